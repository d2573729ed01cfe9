// Stand-in for the B4A Phone library: LogCat, in place of the device's log reader, hands on the
// lines that the app logs through the runtime (tag B4A); Email builds a send intent.
package anywheresoftware.b4a.phone;

import android.content.Intent;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class Phone {
	public static class LogCat {
		private static final ArrayList<LogCat> readers = new ArrayList<LogCat>();
		private BA ba;
		private String eventName;

		/** From now on (a second start changes nothing) each B4A log line reaches the [eventName]_LogCatData sub as raw text. */
		public void LogCatStart(BA ba, String[] args, String eventName) {
			this.ba = ba;
			this.eventName = eventName.toLowerCase(BA.cul) + "_logcatdata";
			synchronized (readers) {
				if (!readers.contains(this))
					readers.add(this);
			}
		}

		public void LogCatStop() {
			synchronized (readers) {
				readers.remove(this);
			}
		}

		public static void publish(String line) {
			LogCat[] current;
			synchronized (readers) {
				current = readers.toArray(new LogCat[0]);
			}
			byte[] data = (line + "\n").getBytes(StandardCharsets.UTF_8);
			for (LogCat reader : current)
				reader.ba.raiseEvent2(null, true, reader.eventName, false, data, data.length);
		}
	}

	public static class Email {
		public final List To = new List();
		public String Subject = "";
		public String Body = "";

		public Email() {
			To.Initialize();
		}

		public Intent GetIntent() {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("message/rfc822");
			intent.putExtra(Intent.EXTRA_EMAIL, To.getObject().toArray(new String[0]));
			intent.putExtra(Intent.EXTRA_SUBJECT, Subject);
			intent.putExtra(Intent.EXTRA_TEXT, Body);
			return intent;
		}
	}
}
