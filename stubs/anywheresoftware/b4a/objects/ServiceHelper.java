// Stand-in for the B4A runtime's ServiceHelper: the service side of a module, the uncaught-error
// handler, and StarterHelper, which makes the starter service run before any activity event.
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ServiceHelper {
	/** A service module's helper; this app's starter asks it for nothing but the static calls below. */
	public ServiceHelper(Service service) {
	}

	/**
	 * Once per process: an uncaught error on any thread raises the starter's Application_Error; the
	 * error goes on to the handler that was there before when the sub returns True.
	 */
	public static void init() {
		final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			public void uncaughtException(Thread thread, Throwable error) {
				BA ba = StarterHelper.starterBA();
				Object handOn = Boolean.TRUE;
				if (ba != null && ba.subExists("application_error")) {
					StringWriter trace = new StringWriter();
					error.printStackTrace(new PrintWriter(trace));
					handOn = ba.raiseEvent2(null, true, "application_error", false,
							AbsObjectWrapper.ConvertToWrapper(new B4AException(), error), trace.toString());
				}
				if (Boolean.TRUE.equals(handOn) && previous != null)
					previous.uncaughtException(thread, error);
			}
		});
	}

	public static class StarterHelper {
		private static final ArrayList<Runnable> waitForStarter = new ArrayList<Runnable>();
		private static final ArrayList<Runnable> waitForLayouts = new ArrayList<Runnable>();
		private static boolean starterStarted;

		static BA starterBA() {
			try {
				return (BA) Class.forName(BA.applicationContext.getPackageName() + ".starter").getField("processBA")
						.get(null);
			} catch (Exception e) {
				return null;
			}
		}

		/**
		 * True when the starter service has been created and started, so the activity can go on;
		 * otherwise the runnable waits for the starter, which is started now.
		 */
		public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean unused) {
			if (starterStarted)
				return true;
			waitForStarter.add(waitForLayout);
			Context ctx = BA.applicationContext;
			ctx.startService(new Intent().setClassName(ctx, ctx.getPackageName() + ".starter"));
			return false;
		}

		/** The starter's start runs at once; then the activities that waited for it go on. */
		public static boolean onStartCommand(BA processBA, Runnable handleStart) {
			handleStart.run();
			starterStarted = true;
			for (Runnable r : waitForStarter)
				BA.handler.post(r);
			waitForStarter.clear();
			return true;
		}

		/** Called once the starter is created: the starts that were queued until then run. */
		public static void runWaitForLayouts() {
			for (Runnable r : new ArrayList<Runnable>(waitForLayouts))
				BA.handler.post(r);
		}

		public static void addWaitForLayout(Runnable r) {
			waitForLayouts.add(r);
		}

		/** Called by a queued start once it has run. */
		public static void removeWaitForLayout() {
			if (!waitForLayouts.isEmpty())
				waitForLayouts.remove(0);
		}

		public static void startServiceFromReceiver(Context context, Intent intent, boolean unused, Class<?> baClass) {
			context.startService(intent);
		}

		/** The intent that Service_Start receives: the broadcast carried by a receiver, or the start intent. */
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper serviceHelper, BA processBA) {
			IntentWrapper iw = new IntentWrapper();
			if (intent != null && intent.hasExtra("b4a_internal_intent"))
				intent = (Intent) intent.getParcelableExtra("b4a_internal_intent");
			iw.setObject(intent);
			return iw;
		}
	}
}
