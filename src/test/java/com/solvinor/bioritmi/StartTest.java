/*
 * Starts the app through Host and checks the first screen, the date format restored when the chart
 * screen closes, and closing with Back.
 */
package com.solvinor.bioritmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import anywheresoftware.b4a.keywords.DateTime;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startOpensTheChartOnTodaysPeriodWithDefaultBirths() throws Exception {
		actchart a = Host.start().get();
		assertEquals("15/06/1988", a._lbluserbirth.getText());
		assertEquals("15/06/1988", a._lblfriendbirth.getText());
		// The period label is expected to show today in day/month/year, although Host set the
		// field format month first.
		assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), a._lblperiod.getText());
		assertEquals(3, a._xchart1.lines.size());
		assertEquals(33, a._xchart1.xLabels.size());
	}

	@Test
	public void closingTheScreenRestoresTheDateFormat() throws Exception {
		ActivityController<actchart> c = Host.start();
		// Changes the global date format while the screen is open; pausing the finishing screen
		// must restore the month-first format that Host set.
		DateTime.setDateFormat("yyyy");
		c.get().finish();
		c.pause();
		assertEquals("MM/dd/yyyy", DateTime.getDateFormat());
	}

	@Test
	public void backClosesTheScreen() throws Exception {
		actchart a = Host.start().get();
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// The finish is only expected after the main looper has run past the key release.
		Host.idle();
		assertTrue(a.isFinishing());
	}
}
