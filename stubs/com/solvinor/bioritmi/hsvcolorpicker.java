// Stand-in for the HSVColorPicker class library that B4A compiles into the app: a saturation/value
// square and a hue bar drawn on its base; touching or moving over them raises ColorChanged(color).
package com.solvinor.bioritmi;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * Hue, saturation, value and alpha live in fields. Touches and _setselectedhsvcolor both redraw a
 * fresh bitmap as the base's background, which is skipped while the base has no size. Only touches
 * raise the event, and only the setter changes alpha.
 */
public class hsvcolorpicker {
	private BA ba;
	private String eventName;
	private final B4XViewWrapper base = new B4XViewWrapper();
	private float hue, saturation = 1, value = 1;
	private int alpha = 255;

	public String _initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName;
		return "";
	}

	public String _designercreateview(Object baseView) {
		base.setObject((View) baseView);
		base.getObject().setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent e) {
				if (e.getAction() == MotionEvent.ACTION_DOWN || e.getAction() == MotionEvent.ACTION_MOVE)
					touched(e.getX(), e.getY());
				return true;
			}
		});
		draw();
		return "";
	}

	private int squareWidth() {
		return base.getWidth() * 4 / 5;
	}

	/** The square sets saturation (left to right) and value (top to bottom); the bar on the right sets hue. */
	void touched(float x, float y) {
		float fy = Math.max(0, Math.min(1, y / base.getHeight()));
		if (x < squareWidth()) {
			saturation = Math.max(0, Math.min(1, x / squareWidth()));
			value = 1 - fy;
		} else
			hue = fy * 360;
		draw();
		ba.raiseEvent(base.getObject(), eventName + "_colorchanged", _getselectedcolor());
	}

	public B4XViewWrapper _getbase() {
		return base;
	}

	/** hsva: hue (0-360), saturation and value (0-1), alpha (0-255). */
	public String _setselectedhsvcolor(Object[] hsva) {
		hue = (float) BA.ObjectToNumber(hsva[0]);
		saturation = (float) BA.ObjectToNumber(hsva[1]);
		value = (float) BA.ObjectToNumber(hsva[2]);
		alpha = (int) BA.ObjectToNumber(hsva[3]);
		draw();
		return "";
	}

	public int _getselectedcolor() {
		return Color.HSVToColor(alpha, new float[] { hue, saturation, value });
	}

	private void draw() {
		int w = base.getWidth(), h = base.getHeight(), sw = squareWidth();
		if (w <= 0 || h <= 0)
			return;
		Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bmp);
		Paint p = new Paint();
		Shader saturationShader = new LinearGradient(0, 0, sw, 0, Color.WHITE,
				Color.HSVToColor(new float[] { hue, 1, 1 }), Shader.TileMode.CLAMP);
		Shader valueShader = new LinearGradient(0, 0, 0, h, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP);
		p.setShader(new ComposeShader(saturationShader, valueShader, PorterDuff.Mode.SRC_OVER));
		c.drawRect(0, 0, sw, h, p);
		int[] hues = new int[7];
		for (int i = 0; i < hues.length; i++)
			hues[i] = Color.HSVToColor(new float[] { i * 60 % 360, 1, 1 });
		p.setShader(new LinearGradient(0, 0, 0, h, hues, null, Shader.TileMode.CLAMP));
		c.drawRect(sw + 4, 0, w, h, p);
		p.setShader(null);
		p.setStyle(Paint.Style.STROKE);
		p.setStrokeWidth(2);
		p.setColor(value > 0.5f ? Color.BLACK : Color.WHITE);
		c.drawCircle(saturation * sw, (1 - value) * h, 6, p);
		p.setColor(Color.BLACK);
		c.drawRect(sw + 4, hue / 360 * h - 2, w - 1, hue / 360 * h + 2, p);
		base.setBackground(new android.graphics.drawable.BitmapDrawable(base.getObject().getResources(), bmp));
	}
}
