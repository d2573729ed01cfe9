// Stand-in for the B4A DateUtils library (a code module): periods between dates and month names.
package b4a.example;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;

import anywheresoftware.b4a.BA;

public class dateutils {
	/** A period between two dates; this app reads its whole days only. */
	public static class _period {
		public int Days;
	}

	/** Whole calendar days from start to end in the device's time zone, negative when end is earlier. */
	public static _period _periodbetweenindays(BA ba, long start, long end) {
		ZoneId zone = ZoneId.systemDefault();
		_period p = new _period();
		p.Days = (int) ChronoUnit.DAYS.between(Instant.ofEpochMilli(start).atZone(zone).toLocalDate(),
				Instant.ofEpochMilli(end).atZone(zone).toLocalDate());
		return p;
	}

	/** The month's name in the device language. */
	public static String _getmonthname(BA ba, long ticks) {
		return new SimpleDateFormat("MMMM", ba.context.getResources().getConfiguration().getLocales().get(0))
				.format(new java.util.Date(ticks));
	}
}
