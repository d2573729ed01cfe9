package com.solvinor.bioritmi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ServiceHelper;

/** The host's part, as Android does it: a new process, the launch, the starter service. */
final class Host {
	/** The error that reached the system's own handler, which ends the process. */
	static Throwable handedOn;
	private static final Thread.UncaughtExceptionHandler SYSTEM_HANDLER = new Thread.UncaughtExceptionHandler() {
		public void uncaughtException(Thread thread, Throwable error) {
			handedOn = error;
		}
	};

	/** Clears what a new process would not have: the statics of the modules and the runtime. */
	static void newProcess() throws Exception {
		if (starter._logcat != null)
			starter._logcat.LogCatStop();
		Thread.setDefaultUncaughtExceptionHandler(SYSTEM_HANDLER);
		starter.processBA = null;
		actchart.processBA = null;
		actchart.mostCurrent = null;
		actchart.previousOne = null;
		set(actchart.class, "isFirst", true);
		set(main.class, "processGlobalsRun", false);
		set(ServiceHelper.StarterHelper.class, "starterStarted", false);
		DateTime.setDateFormat("MM/dd/yyyy");
	}

	private static void set(Class<?> cls, String name, boolean value) throws Exception {
		Field f = cls.getDeclaredField(name);
		f.setAccessible(true);
		f.setBoolean(null, value);
	}

	/** Launches main in a new process and follows it to the chart screen, the starter created on its request. */
	static ActivityController<actchart> start() throws Exception {
		newProcess();
		Robolectric.buildActivity(main.class).setup();
		Intent chart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		ActivityController<actchart> controller = Robolectric.buildActivity(actchart.class, chart).setup();
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		Robolectric.buildService(starter.class, service).create().startCommand(0, 0);
		idle();
		return controller;
	}

	static void touch(View v, float x, float y) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}
}
