/*
 * Drives the chart screen through its widgets and checks the chart object it produces: the line
 * names in order, the sine value of each cycle, the axis and title texts, a line's colour and
 * width, and the pixels of its bitmap. Each test starts a new process through Host, so no chart
 * state carries over between tests. The period field is set before every test, so the expected
 * values do not depend on today's date.
 */
package com.solvinor.bioritmi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.EditText;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChartTest {
	private actchart a;

	@Before
	public void start() throws Exception {
		// Host.start resets the date format to month/day/year, so field text is typed month first,
		// while the labels checked elsewhere read day first.
		a = Host.start().get();
		((EditText) a.findViewById(R.id.etPeriod)).setText("12/20/2026");
	}

	/**
	 * Collects the line names in drawing order, so one array comparison checks both which lines
	 * exist and their order.
	 */
	private String[] names() {
		ArrayList<String> names = new ArrayList<String>();
		for (xchart.Line l : a._xchart1.lines)
			names.add(l.name);
		return names.toArray(new String[0]);
	}

	@Test
	public void chartShowsThreeCyclesFromTheBirthDate() {
		xchart chart = a._xchart1;
		assertArrayEquals(new String[] { "Physical", "Emotional", "Intellectual" }, names());
		// The expected phase is the day count from the default birth to the period start; adding u
		// moves one day per x position, and 33 positions match the label count that StartTest
		// asserts.
		long days = ChronoUnit.DAYS.between(LocalDate.of(1988, 6, 15), LocalDate.of(2026, 12, 20));
		int[] cycles = { 23, 28, 33 };
		for (int i = 0; i < 3; i++)
			for (int u = 0; u < 33; u++)
				assertEquals(100 * Math.sin(2 * Math.PI * (days + u) / cycles[i]), chart.lines.get(i).values.get(u), 1e-3);
		// The title names two years because this 33-day window crosses a year end; the mid-year
		// period set at the end of the test expects a single year.
		assertEquals("Biorhythms  -  2026 / 2027", chart.title);
		assertEquals("20 Dec", chart.xLabels.get(0));
		assertEquals("21 Jan", chart.xLabels.get(32));
		assertEquals("Days", chart.xAxisName);
		assertEquals("Levels", chart.yAxisName);
		assertEquals("BOTTOM", chart.legendPosition);
		assertEquals(Color.GREEN, chart.lines.get(0).color);
		assertEquals(4, chart.lines.get(0).strokeWidth);
		// Counts exactly green pixels over the whole bitmap; more than 100 shows the 4-pixel
		// physical line was really drawn, which needs the package's native graphics mode.
		int green = 0;
		for (int x = 0; x < chart.bitmap.getWidth(); x++)
			for (int y = 0; y < chart.bitmap.getHeight(); y++)
				green += chart.bitmap.getPixel(x, y) == Color.GREEN ? 1 : 0;
		assertTrue(green > 100);
		((EditText) a.findViewById(R.id.etPeriod)).setText("06/01/2026");
		assertEquals("Biorhythms  -  2026", chart.title);
	}

	@Test
	public void cycleBoxesChooseTheLines() {
		a._cbxemo.getObject().setChecked(false);
		assertArrayEquals(new String[] { "Physical", "Intellectual" }, names());
		a._cbxemo.getObject().setChecked(true);
		assertArrayEquals(new String[] { "Physical", "Emotional", "Intellectual" }, names());
	}

	@Test
	public void showFriendAddsTheFriendsLinesAndDatePicker() {
		assertFalse(a._ivfriendbirth.getObject().isEnabled());
		a._cbxshowfriend.getObject().setChecked(true);
		assertArrayEquals(new String[] { "Physical", "Emotional", "Intellectual", "Friend Phy", "Friend Emo", "Friend Int" },
				names());
		assertEquals(1, a._xchart1.lines.get(3).strokeWidth);
		assertTrue(a._ivfriendbirth.getObject().isEnabled());
		a._cbxshowfriend.getObject().setChecked(false);
		assertEquals(3, a._xchart1.lines.size());
		assertFalse(a._ivfriendbirth.getObject().isEnabled());
	}

	@Test
	public void dayButtonsMoveThePeriodByADay() {
		a._btndayforward.getObject().performClick();
		assertEquals("21/12/2026", a._lblperiod.getText());
		assertEquals("21 Dec", a._xchart1.xLabels.get(0));
		a._btndayback.getObject().performClick();
		a._btndayback.getObject().performClick();
		assertEquals("19/12/2026", a._lblperiod.getText());
		assertEquals("19 Dec", a._xchart1.xLabels.get(0));
	}

	@Test
	public void zoomGrowsTheChartToTheBannerAndBack() {
		a._ivzoom.getObject().performClick();
		assertEquals(a._pnlbanner.getTop(), a._xchart1._getheight());
		assertEquals(0, a._pnlcommands.getHeight());
		assertEquals(a._pnlbanner.getTop(), a._xchart1.bitmap.getHeight());
		a._ivzoom.getObject().performClick();
		assertEquals(250, a._xchart1._getheight());
		assertEquals(170, a._pnlcommands.getHeight());
	}
}
