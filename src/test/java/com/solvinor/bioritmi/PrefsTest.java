/*
 * Opens the line colours and widths dialog from the preferences image and drives its list: colour
 * swatches that open the HSV picker, width steppers, and the OK and Default buttons. Rows 0 to 8
 * are colours, with the swatch as child 0 and the text as child 1. Rows 9 and 10 are the widths of
 * the user's and the friend's lines, with the label, minus, value and plus as children 0 to 3. A
 * row's store key is its index plus one.
 */
package com.solvinor.bioritmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {
	private actchart a;

	@Before
	public void openDialog() throws Exception {
		a = Host.start().get();
		// The click only starts the opening; the dialog grows over time, so a test that reads its
		// final layout idles the looper first.
		a._ivpreferences.getObject().performClick();
	}

	private ViewGroup item(int index) {
		return (ViewGroup) a._clvprefcolors._getpanel(index).getObject();
	}

	private static int color(View v) {
		// Swatches have GradientDrawable backgrounds, and the shown colour is the default of their
		// colour state list.
		return ((GradientDrawable) v.getBackground()).getColor().getDefaultColor();
	}

	@Test
	public void dialogOpensAnimatedWithColourAndWidthItems() throws Exception {
		assertEquals(View.VISIBLE, a._pnlbackdialogs.getObject().getVisibility());
		// Right after the click the dialog is visible but zero wide; after the looper runs for 500
		// ms it reaches its full 300 by 400 size.
		assertEquals(0, a._pnldlglinescolors.getWidth());
		Host.idle();
		assertEquals(300, a._pnldlglinescolors.getWidth());
		assertEquals(400, a._pnldlglinescolors.getHeight());
		// Eleven rows: nine colours and two widths, with default widths of 4 for the user's lines
		// and 1 for the friend's.
		assertEquals(11, a._clvprefcolors._getsize());
		assertEquals("Your Physical", ((TextView) item(0).getChildAt(1)).getText().toString());
		assertEquals(Color.GREEN, color(item(0).getChildAt(0)));
		assertEquals("Texts", ((TextView) item(8).getChildAt(1)).getText().toString());
		assertEquals("User's lines", ((TextView) item(9).getChildAt(0)).getText().toString());
		assertEquals("4", ((TextView) item(9).getChildAt(2)).getText().toString());
		assertEquals("1", ((TextView) item(10).getChildAt(2)).getText().toString());
		StartExample.screenshot(a.getWindow().getDecorView(), "target/preferences.png");
	}

	@Test
	public void swatchOpensThePickerThatPreviewsAndKeepsTheColour() {
		View swatch = item(1).getChildAt(0);
		swatch.performClick();
		assertEquals(View.VISIBLE, a._pnldlgcolorpicker.getObject().getVisibility());
		// The picker is expected 95 pixels in, written as the sum of the offsets to its left.
		assertEquals(10 + 5 + 65 + 15, a._hsvcolorpicker1._getbase().getLeft());
		// Two touches are made; only the last one selects the colour, and the swatch previews it
		// before OK.
		Host.touch(a._hsvcolorpicker1._getbase().getObject(), 100, 10);
		Host.touch(a._hsvcolorpicker1._getbase().getObject(), 10, 20);
		int picked = a._hsvcolorpicker1._getselectedcolor();
		assertEquals(picked, color(swatch));
		a._ivcolorpickerok.getObject().performClick();
		assertEquals(View.GONE, a._pnldlgcolorpicker.getObject().getVisibility());
		// OK stores the colour in the screen's colour map under the user's emotional key; Cancel
		// on the next row leaves that row's default blue in place.
		assertEquals(picked, actchart._mmapcolors.Get(actchart._kvspref_color_user_emo));
		item(2).getChildAt(0).performClick();
		a._ivcolorpickercancel.getObject().performClick();
		assertEquals(View.GONE, a._pnldlgcolorpicker.getObject().getVisibility());
		assertEquals(Color.BLUE, actchart._mmapcolors.Get(actchart._kvspref_color_user_int));
	}

	@Test
	public void widthsStayBetweenOneAndFive() {
		TextView width = (TextView) item(9).getChildAt(2);
		// From 4, three presses of plus stop at 5 and six presses of minus stop at 1, so presses
		// past either bound change nothing.
		for (int i = 0; i < 3; i++)
			item(9).getChildAt(3).performClick();
		assertEquals("5", width.getText().toString());
		for (int i = 0; i < 6; i++)
			item(9).getChildAt(1).performClick();
		assertEquals("1", width.getText().toString());
	}

	@Test
	public void okSavesAndRedrawsOnlyWhenSomethingChanged() throws Exception {
		a._ivdlglinescolorsok.getObject().performClick();
		assertEquals(View.GONE, a._pnlbackdialogs.getObject().getVisibility());
		// OK with nothing changed hides the dialog and writes no width key; key 10 belongs to row
		// 9.
		assertNull(starter._kvspref._getdefault("10", null));
		a._ivpreferences.getObject().performClick();
		item(10).getChildAt(3).performClick();
		a._cbxshowfriend.getObject().setChecked(true);
		a._ivdlglinescolorsok.getObject().performClick();
		// After the friend width is raised to 2 and the friend is shown, OK stores 2 under key 11
		// and the first friend line is drawn 2 pixels wide.
		assertEquals(2, starter._kvspref._getdefault("11", null));
		assertEquals(2, a._xchart1.lines.get(3).strokeWidth);
	}

	@Test
	public void defaultRestoresColoursAndWidths() throws Exception {
		// A colour and a width are changed and saved first, so Default has something to undo.
		actchart._mmapcolors.Put(actchart._kvspref_color_user_phy, Color.BLACK);
		item(9).getChildAt(1).performClick();
		a._ivdlglinescolorsok.getObject().performClick();
		a._ivpreferences.getObject().performClick();
		a._ivdlglinescolorsdefault.getObject().performClick();
		// Default writes the defaults back to the store, green for row 0 and 4 for row 9, and
		// rebuilds the list with the same eleven rows.
		assertEquals(Color.GREEN, starter._kvspref._getdefault("1", null));
		assertEquals(4, starter._kvspref._getdefault("10", null));
		assertEquals(11, a._clvprefcolors._getsize());
		assertEquals(Color.GREEN, color(item(0).getChildAt(0)));
		assertEquals("4", ((TextView) item(9).getChildAt(2)).getText().toString());
	}
}
