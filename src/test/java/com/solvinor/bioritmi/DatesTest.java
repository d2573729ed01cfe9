/*
 * Checks the three ways a date reaches the chart screen: the wheel picker opened from an image,
 * the text fields, and the rule that refuses a period before the birth. An accepted birth is
 * expected to be saved under the UserBirth key of the starter's store and to move the first chart
 * value. A cancelled or refused input must leave every one of these unchanged.
 */
package com.solvinor.bioritmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.keywords.DateTime;

@RunWith(RobolectricTestRunner.class)
public class DatesTest {
	private actchart a;

	@Before
	public void start() throws Exception {
		a = Host.start().get();
	}

	/**
	 * The physical line's first value depends on both the birth and the period, so any accepted
	 * change to either one moves it; this makes it a cheap redraw probe.
	 */
	private double firstValue() {
		return a._xchart1.lines.get(0).values.get(0);
	}

	@Test
	public void wheelSetsTheLabelSavesAndRedraws() throws Exception {
		double before = firstValue();
		a._ivuserbirth.getObject().performClick();
		clswheel wheel = a._whldate;
		assertTrue(wheel._getwheelsbackground().getObject().getVisibility() == View.VISIBLE);
		// The month wheel is zero-based: the default birth's sixth month reads 5, so setting 1
		// below selects the second month, as the label check expects.
		assertEquals(15, wheel.day.getValue());
		assertEquals(5, wheel.month.getValue());
		assertEquals(1988, wheel.year.getValue());
		wheel.day.setValue(4);
		wheel.month.setValue(1);
		wheel.year.setValue(1990);
		wheel.ok.performClick();
		assertEquals("04/02/1990", a._lbluserbirth.getText());
		// The label's tag holds the date as a tick count, and the same number must be in the
		// store, so a restart can show the picked date.
		assertEquals(a._lbluserbirth.getTag(), starter._kvspref._getdefault("UserBirth", 0L));
		assertNotEquals(before, firstValue(), 1e-9);
		assertFalse(wheel._getwheelsbackground().getObject().getVisibility() == View.VISIBLE);
	}

	@Test
	public void cancelledWheelChangesNothing() throws Exception {
		Object tag = a._lblperiod.getTag();
		a._ivperiod.getObject().performClick();
		a._whldate.year.setValue(2000);
		// Cancel must keep the old tag even after a wheel was moved, and it must hide the wheel's
		// backing panel.
		a._whldate.cancel.performClick();
		assertEquals(tag, a._lblperiod.getTag());
		assertFalse(a._whldate._getbackgroundpanel().getObject().getVisibility() == View.VISIBLE);
	}

	@Test
	public void dateFieldsUpdateSaveAndRedraw() throws Exception {
		double before = firstValue();
		EditText user = a.findViewById(R.id.etUserBirth);
		user.setText("02/04/1990");
		// The field is parsed with the month-first format Host set, so the tag equals DateParse of
		// the same text.
		assertEquals(DateTime.DateParse("02/04/1990"), a._lbluserbirth.getTag());
		assertEquals(a._lbluserbirth.getTag(), starter._kvspref._getdefault("UserBirth", 0L));
		assertNotEquals(before, firstValue(), 1e-9);
		// An empty field does not parse, so the previous date stays in the tag instead of being
		// cleared.
		user.setText("");
		assertEquals(DateTime.DateParse("02/04/1990"), a._lbluserbirth.getTag());
	}

	@Test
	public void periodBeforeABirthPutsTheOldTextBack() throws Exception {
		EditText period = a.findViewById(R.id.etPeriod);
		period.setText("01/01/2020");
		double shown = firstValue();
		// A period earlier than the birth is refused: the label text, its tag and the chart value
		// all keep what the previous valid period gave.
		period.setText("01/01/1980");
		assertEquals("01/01/2020", a._lblperiod.getText());
		assertEquals(DateTime.DateParse("01/01/2020"), a._lblperiod.getTag());
		assertEquals(shown, firstValue(), 1e-9);
	}

	@Test
	public void datesColoursAndWidthsSurviveARestart() throws Exception {
		((EditText) a.findViewById(R.id.etFriendBirth)).setText("07/04/1975");
		// Opens the preferences dialog, lowers the user's line width from 4 to 3 with item 9's
		// minus button, and sets the grid colour through item 7's swatch; both the picker's and
		// the dialog's OK must be pressed for the values to be stored.
		a._ivpreferences.getObject().performClick();
		((ViewGroup) a._clvprefcolors._getpanel(9).getObject()).getChildAt(1).performClick();
		((ViewGroup) a._clvprefcolors._getpanel(7).getObject()).getChildAt(0).performClick();
		Host.touch(a._hsvcolorpicker1._getbase().getObject(), 10, 20);
		int grid = a._hsvcolorpicker1._getselectedcolor();
		a._ivcolorpickerok.getObject().performClick();
		a._ivdlglinescolorsok.getObject().performClick();
		// A second Host.start clears every static, so the friend's date, grid colour and width of
		// 3 can only come from what was saved.
		a = Host.start().get();
		assertEquals("04/07/1975", a._lblfriendbirth.getText());
		assertEquals(grid, a._xchart1.gridColor);
		assertEquals(3, a._xchart1.lines.get(0).strokeWidth);
	}
}
