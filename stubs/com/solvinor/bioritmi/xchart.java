// Stand-in for the xChart class library that B4A compiles into the app: a line chart drawn on its
// base view, with a title, axis names, y scale and grid, x labels and a legend.
package com.solvinor.bioritmi;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class xchart {
	static class Line {
		String name;
		int color;
		int strokeWidth;
		final ArrayList<Double> values = new ArrayList<Double>();
	}

	private final B4XViewWrapper base = new B4XViewWrapper();
	final ArrayList<Line> lines = new ArrayList<Line>();
	final ArrayList<String> xLabels = new ArrayList<String>();
	private final ArrayList<Boolean> ticks = new ArrayList<Boolean>();
	String title = "", xAxisName = "", yAxisName = "", legendPosition = "NONE", xTextOrientation = "HORIZONTAL";
	double yMax = 1, yMin = -1;
	boolean automaticScale = true;
	int backgroundColor = Color.WHITE, gridColor = Color.LTGRAY, frameColor = Color.BLACK;
	Bitmap bitmap;

	public String _initialize(BA ba, String eventName) {
		return "";
	}

	public String _designercreateview(Object baseView) {
		base.setObject((View) baseView);
		return "";
	}

	public String _cleardata() {
		lines.clear();
		xLabels.clear();
		ticks.clear();
		return "";
	}

	/** Adds a line; only the point type "NONE" (no point markers) is drawn. */
	public String _addline2(String name, int color, int strokeWidth, String pointType, boolean filled, double pointSize) {
		Line l = new Line();
		l.name = name;
		l.color = color;
		l.strokeWidth = strokeWidth;
		lines.add(l);
		return "";
	}

	/** One x label and one value for each line, in the order the lines were added. */
	public String _addlinemultiplepointslist(String xLabel, List values, boolean showTick) {
		xLabels.add(xLabel);
		ticks.add(showTick);
		for (int i = 0; i < values.getSize(); i++)
			lines.get(i).values.add(BA.ObjectToNumber(values.Get(i)));
		return "";
	}

	public String _settitle(String text) {
		title = text;
		return "";
	}

	public String _setxaxisname(String text) {
		xAxisName = text;
		return "";
	}

	public String _setyaxisname(String text) {
		yAxisName = text;
		return "";
	}

	public String _setincludelegend(String position) {
		legendPosition = position;
		return "";
	}

	public String _setyscalemaxvalue(double value) {
		yMax = value;
		return "";
	}

	public String _setyscaleminvalue(double value) {
		yMin = value;
		return "";
	}

	public String _setautomaticscale(boolean value) {
		automaticScale = value;
		return "";
	}

	public String _setxscaletextorientation(String orientation) {
		xTextOrientation = orientation;
		return "";
	}

	public String _setchartbackgroundcolor(int color) {
		backgroundColor = color;
		return "";
	}

	public String _setgridcolor(int color) {
		gridColor = color;
		return "";
	}

	public String _setgridframecolor(int color) {
		frameColor = color;
		return "";
	}

	public int _getheight() {
		return base.getHeight();
	}

	public String _setheight(int height) {
		base.setHeight(height);
		return _drawchart();
	}

	/** The y scale: the given one, or one with round steps around the data when automatic. */
	double[] scale() {
		double min = Double.MAX_VALUE, max = -Double.MAX_VALUE;
		for (Line l : lines)
			for (double v : l.values) {
				min = Math.min(min, v);
				max = Math.max(max, v);
			}
		if (!automaticScale || max <= min)
			return new double[] { yMin, yMax, (yMax - yMin) / 4 };
		double raw = (max - min) / 4, magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
		double f = raw / magnitude, step = (f <= 1 ? 1 : f <= 2 ? 2 : f <= 5 ? 5 : 10) * magnitude;
		return new double[] { Math.floor(min / step) * step, Math.ceil(max / step) * step, step };
	}

	public String _drawchart() {
		int w = base.getWidth(), h = base.getHeight();
		if (w <= 0 || h <= 0)
			return "";
		float d = base.getObject().getResources().getDisplayMetrics().density;
		bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bitmap);
		c.drawColor(backgroundColor);
		Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
		text.setColor(frameColor);
		text.setTextAlign(Paint.Align.CENTER);
		text.setTextSize(14 * d);
		c.drawText(title, w / 2f, 16 * d, text);
		text.setTextSize(10 * d);
		float top = 26 * d, bottom = h - 2 * d, rowHeight = 13 * d;
		// Only BOTTOM draws a legend in this stub, so TOP_RIGHT draws none here, where xChart
		// places the legend at the top right of the chart.
		if ("BOTTOM".equals(legendPosition) && !lines.isEmpty()) {
			int perRow = Math.min(3, lines.size());
			bottom -= rowHeight * ((lines.size() + perRow - 1) / perRow);
			Paint box = new Paint();
			text.setTextAlign(Paint.Align.LEFT);
			for (int i = 0; i < lines.size(); i++) {
				float x = 4 * d + (i % perRow) * (w - 8 * d) / perRow, y = bottom + (i / perRow) * rowHeight;
				box.setColor(lines.get(i).color);
				c.drawRect(x, y + 3 * d, x + 10 * d, y + 11 * d, box);
				c.drawText(lines.get(i).name, x + 13 * d, y + 10 * d, text);
			}
		}
		text.setTextAlign(Paint.Align.CENTER);
		c.drawText(xAxisName, w / 2f, bottom - 2 * d, text);
		bottom -= rowHeight;
		float labelWidth = 0;
		for (String label : xLabels)
			labelWidth = Math.max(labelWidth, text.measureText(label));
		// Any orientation but 45 DEGREES is drawn horizontally in this stub, VERTICAL included,
		// where xChart turns VERTICAL labels upright.
		boolean slanted = "45 DEGREES".equals(xTextOrientation);
		bottom -= (slanted ? (labelWidth + text.getTextSize()) * 0.71f : text.getTextSize()) + 4 * d;
		double[] s = scale();
		float left = 16 * d + Math.max(text.measureText(BA.NumberToString(s[0])), text.measureText(BA.NumberToString(s[1])));
		float right = w - 6 * d;
		c.save();
		c.rotate(-90, 8 * d, (top + bottom) / 2);
		c.drawText(yAxisName, 8 * d, (top + bottom) / 2 + 4 * d, text);
		c.restore();
		Paint grid = new Paint();
		grid.setColor(gridColor);
		text.setTextAlign(Paint.Align.RIGHT);
		for (double v = s[0]; v <= s[1] + s[2] / 1000; v += s[2]) {
			float y = (float) (bottom - (v - s[0]) / (s[1] - s[0]) * (bottom - top));
			c.drawLine(left, y, right, y, grid);
			c.drawText(BA.NumberToString(v), left - 3 * d, y + 3 * d, text);
		}
		int n = xLabels.size();
		float dx = n > 1 ? (right - left) / (n - 1) : 0;
		for (int k = 0; k < n; k++) {
			float x = left + k * dx;
			c.drawLine(x, top, x, bottom, grid);
			if (ticks.get(k))
				c.drawLine(x, bottom, x, bottom + 3 * d, text);
			c.save();
			if (slanted)
				c.rotate(-45, x, bottom + 5 * d);
			c.drawText(xLabels.get(k), x, bottom + 5 * d + (slanted ? 3 * d : text.getTextSize()), text);
			c.restore();
		}
		Paint frame = new Paint();
		frame.setColor(frameColor);
		frame.setStyle(Paint.Style.STROKE);
		c.drawRect(left, top, right, bottom, frame);
		for (Line l : lines) {
			Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
			p.setColor(l.color);
			p.setStyle(Paint.Style.STROKE);
			p.setStrokeWidth(l.strokeWidth);
			p.setStrokeJoin(Paint.Join.ROUND);
			Path path = new Path();
			for (int k = 0; k < l.values.size(); k++) {
				float y = (float) (bottom - (l.values.get(k) - s[0]) / (s[1] - s[0]) * (bottom - top));
				if (k == 0)
					path.moveTo(left, y);
				else
					path.lineTo(left + k * dx, y);
			}
			c.drawPath(path, p);
		}
		base.setBackground(new android.graphics.drawable.BitmapDrawable(base.getObject().getResources(), bitmap));
		return "";
	}
}
