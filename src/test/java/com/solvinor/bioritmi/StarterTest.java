/*
 * Checks the starter service's process-wide work: the crash handler that mails the log, the
 * bounded log buffer, the banner size for each kind of device, and the receiver that passes a
 * broadcast to the starter. Before each start, Host installs a recording handler as the system's
 * own. This lets a crash test check that the error is still passed on after the mail is started.
 */
package com.solvinor.bioritmi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

@RunWith(RobolectricTestRunner.class)
public class StarterTest {
	@Test
	public void uncaughtErrorMailsTheLogAndStackTrace() throws Exception {
		Host.start();
		IllegalStateException error = new IllegalStateException("chart broke");
		// The starter's handler is expected to wrap the one Host installed, so calling the current
		// default both starts the mail intent and hands the same error to the recording handler.
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error);
		assertSame(error, Host.handedOn);
		Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] { "crash.reports@mail.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Program crashed", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		String body = mail.getStringExtra(Intent.EXTRA_TEXT);
		// The body holds the collected log, including the line logged when the chart screen
		// resumed, followed by the stack trace.
		assertTrue(body.contains("** Activity (actchart) Resume **"));
		assertTrue(body.contains("java.lang.IllegalStateException: chart broke"));
	}

	@Test
	public void logBufferKeepsItsLast4000CharactersPast5000() throws Exception {
		Host.start();
		int before = starter._logs.getLength();
		BA.LogInfo("short line");
		// Each logged message adds its text plus a newline, so ten characters add eleven.
		assertEquals(before + 11, starter._logs.getLength());
		StringBuilder line = new StringBuilder();
		for (int i = 0; i < 5000; i++)
			line.append(i % 10);
		BA.LogInfo(line.toString());
		// The 5000-character line pushes the buffer past 5000, so it is cut to its last 4000
		// characters; digits counting 0 to 9 end the line in 789, followed by the newline.
		assertEquals(4000, starter._logs.getLength());
		assertTrue(starter._logs.getObject().toString().endsWith("789\n"));
	}

	@Test
	public void bannerIs50DipOnAPhone() throws Exception {
		actchart a = Host.start().get();
		// The default test screen has one pixel per dip, so the 50-dip banner is 50 pixels high,
		// and the ad view takes the banner's top and height.
		assertEquals(50, a._pnlbanner.getHeight());
		assertEquals(420, a._pnlbanner.getTop());
		assertEquals(420, a._bannerad.getTop());
		assertEquals(50, a._bannerad.getHeight());
	}

	@Test
	@Config(qualifiers = "land")
	public void bannerIs32DipAndControlsAreOnScreenInLandscape() throws Exception {
		actchart a = Host.start().get();
		assertEquals(32, a._pnlbanner.getHeight());
		a._ivpreferences.getObject().performClick();
		Host.idle();
		assertWhollyShown(a._btndayforward.getObject());
		assertWhollyShown(a._ivdlglinescolorsok.getObject());
	}

	/**
	 * A view is wholly shown when its visible rectangle has its full width and height, so a
	 * control cut off by the shorter landscape screen fails here.
	 */
	private static void assertWhollyShown(View v) {
		Rect shown = new Rect();
		assertTrue(v.getGlobalVisibleRect(shown));
		assertEquals(v.getWidth(), shown.width());
		assertEquals(v.getHeight(), shown.height());
	}

	@Test
	@Config(qualifiers = "w800dp-h1280dp-xhdpi")
	public void bannerIs90DipOnATablet() throws Exception {
		// At xhdpi there are two pixels per dip, so the 90-dip tablet banner is 180 pixels high.
		assertEquals(180, Host.start().get()._pnlbanner.getHeight());
	}

	@Test
	public void receiverStartsTheStarterCarryingTheBroadcast() throws Exception {
		Host.start();
		Intent broadcast = new Intent("com.solvinor.bioritmi.TEST");
		// Calling the receiver directly, as the system would, is expected to start the starter
		// with an intent that carries the broadcast; handleStartIntent unwraps it back to the
		// original action.
		new starter.starter_BR().onReceive(RuntimeEnvironment.getApplication(), broadcast);
		Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(starter.class.getName(), start.getComponent().getClassName());
		Robolectric.buildService(starter.class, start).create().startCommand(0, 0);
		assertEquals("com.solvinor.bioritmi.TEST",
				ServiceHelper.StarterHelper.handleStartIntent(start, null, starter.processBA).getObject().getAction());
	}
}
