/*
 * Calls the layout, padding, text-size, font, drawable and environment helpers of the graphic and
 * helper modules directly on views of the started chart screen. Each call gets the activity's BA
 * as its first argument. Expected positions are pixels on the default test screen, so they change
 * with the layout files. Raw views are first put into wrappers, because the helpers take wrappers.
 */
package com.solvinor.bioritmi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
	private actchart a;
	private BA ba;

	@Before
	public void start() throws Exception {
		a = Host.start().get();
		ba = a.activityBA;
	}

	/**
	 * Puts a view into a fresh wrapper; getObject on a wrapper whose object was never set throws,
	 * so every helper argument goes through here first.
	 */
	private static ConcreteViewWrapper wrap(View v) {
		ConcreteViewWrapper w = new ConcreteViewWrapper();
		w.setObject(v);
		return w;
	}

	@Test
	public void edgesCentringAndRelativePlacement() throws Exception {
		ConcreteViewWrapper user = wrap(a.findViewById(R.id.lblUserBirth)), friend = wrap(a.findViewById(R.id.lblFriendBirth));
		ConcreteViewWrapper period = wrap(a.findViewById(R.id.lblPeriod)), image = wrap(a.findViewById(R.id.ivUserBirth));
		ConcreteViewWrapper field = wrap(a.findViewById(R.id.etUserBirth));
		// The right and bottom edges are the label's left plus its width and its top plus its
		// height.
		assertEquals(95, modgraph1._viewgetright(ba, user));
		assertEquals(33, modgraph1._viewgetbottom(ba, user));
		// Each placement call is followed by the one coordinate it is expected to set, so a change
		// to the layout files changes these numbers.
		modgraph1._viewhorcenterbetween(ba, image, user, field);
		assertEquals(99, image.getLeft());
		modgraph1._viewvercenterbetween(ba, friend, user, period);
		assertEquals(43, friend.getTop());
		// The last argument of the relative setters is a gap in pixels: with 2 the friend's top
		// moves from 43 to 52, and with 4 the image's left goes from 99 to 100.
		modgraph1._viewsetrelbottom(ba, friend, period, 2);
		assertEquals(52, friend.getTop());
		modgraph1._viewsetrelright(ba, image, field, 4);
		assertEquals(100, image.getLeft());
	}

	@Test
	public void paddingAndLocationOnScreen() throws Exception {
		ConcreteViewWrapper period = wrap(a.findViewById(R.id.lblPeriod));
		// Padding is given as left, top, right, bottom, which the three reads that follow confirm.
		modgrph._setpadding(ba, period, 1, 2, 3, 4);
		assertEquals(2, modgraph1._getpaddingtop(ba, period));
		assertEquals(4, modgraph1._getpaddingbottom(ba, period));
		assertEquals(1, period.getObject().getPaddingLeft());
		modgraph1._tlocation l = modgraph1._locationonscreen(ba, period);
		assertEquals(4, l.Left);
		// The expected top is written as the chart's 250-pixel height plus 82, so it moves if
		// either the chart height or the label's offset changes.
		assertEquals(250 + 82, l.Top);
	}

	@Test
	public void textSizeFitsTheLabelHeight() throws Exception {
		// The chosen size must be the largest whose measured text height fits in 38 pixels; the
		// check one size up proves this from both sides.
		modgraph1._settextsize(ba, a._lblcoloritem, "Your Physical");
		android.widget.TextView label = a._lblcoloritem.getObject();
		assertTrue(modgraph1._mstringutils.MeasureMultilineTextHeight(label, "Your Physical") <= 38);
		a._lblcoloritem.setTextSize(a._lblcoloritem.getTextSize() + 1);
		assertTrue(modgraph1._mstringutils.MeasureMultilineTextHeight(label, "Your Physical") > 38);
		// A label 5 pixels high with 20 pixels of vertical padding has room for no size. The
		// search runs on a daemon thread, so a search that never ended fails after 20 seconds
		// instead of hanging the run.
		final LabelWrapper tooLow = new LabelWrapper();
		tooLow.setObject(new TextView(a));
		tooLow.getObject().setPadding(0, 10, 0, 10);
		tooLow.SetLayout(0, 0, 100, 5);
		Thread search = new Thread(new Runnable() {
			public void run() {
				try {
					modgraph1._settextsize(ba, tooLow, "Your Physical");
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
		search.setDaemon(true);
		search.start();
		search.join(20000);
		assertFalse("no size fits, yet the search must end", search.isAlive());
	}

	@Test
	public void viewTextFontRejectsOtherViews() throws Exception {
		// An image view holds no text, so the call is expected to log the rejection into the
		// starter's buffer and leave the default font unset.
		modgraph1._setviewtextfont(ba, wrap(a.findViewById(R.id.ivZoom)), "none.ttf");
		assertTrue(starter._logs.getObject().toString().contains("SetViewTextFont - not a valid view"));
		assertNull(modgraph1._default_font.getObjectOrNull());
	}

	@Test
	public void stateListTakesTheFirstMatchingState() throws Exception {
		CanvasWrapper.BitmapWrapper[] bmp = new CanvasWrapper.BitmapWrapper[3];
		for (int i = 0; i < 3; i++) {
			bmp[i] = new CanvasWrapper.BitmapWrapper();
			bmp[i].setObject(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		}
		modgrph._buttonsetstatelistdrawable(ba, a._btndayback, bmp[0], bmp[1], bmp[2]);
		StateListDrawable sld = (StateListDrawable) a._btndayback.getObject().getBackground();
		int enabled = android.R.attr.state_enabled, pressed = android.R.attr.state_pressed;
		// Expected picks: enabled alone gives the first bitmap, enabled with pressed gives the
		// second, and both no state and pressed without enabled give the third.
		int[][] states = { { enabled }, { enabled, pressed }, {}, { pressed } };
		int[] expected = { 0, 1, 2, 2 };
		for (int i = 0; i < states.length; i++) {
			sld.setState(states[i]);
			assertSame(bmp[expected[i]].getObject(), ((BitmapDrawable) sld.getCurrent()).getBitmap());
		}
	}

	@Test
	public void drawFilterGradientAndHostsCheck() throws Exception {
		CanvasWrapper c = new CanvasWrapper();
		c.canvas = new Canvas(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		// Setting the bitmap filter flag is expected to install a PaintFlagsDrawFilter on the
		// canvas.
		modgrph._setantialias(ba, c, modgrph._filter_bitmap_flag);
		assertTrue(c.canvas.getDrawFilter() instanceof PaintFlagsDrawFilter);
		modgrph._setgradientblue(ba, wrap(a._pnlbanner.getObject()));
		GradientDrawable gd = (GradientDrawable) a._pnlbanner.getObject().getBackground();
		// The banner's gradient runs top to bottom, from a dark blue to a lighter blue, given as
		// ARGB.
		assertArrayEquals(new int[] { 0xff000055, 0xff3232ff }, gd.getColors());
		assertEquals(GradientDrawable.Orientation.TOP_BOTTOM, gd.getOrientation());
		// The expected answer is read from the hosts file of the machine that runs the test, so
		// the helper must report the blocker exactly when that file names the ad host it looks
		// for.
		boolean admob = new String(Files.readAllBytes(Paths.get("/etc/hosts"))).toLowerCase().contains("admob");
		assertEquals(admob, modstuffhelper._testblocker(ba));
	}
}
