// Stand-in for the clsWheel class library that B4A compiles into the app: a date chooser of three
// wheels (day, month, year) over a backdrop. OK calls the module's DateSelected(label, date) with
// the date in the current DateFormat; Cancel closes it and calls nothing.
package com.solvinor.bioritmi;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Builds all views once in _initialize, which must run before _show or any setter because they
 * read the wheels, and leaves them hidden until _show. Any wheel change caps the day wheel at the
 * length of the chosen month and year. OK builds the date from the three wheels, hides both panels
 * and raises dateselected on the view given to _show, passing that view wrapped as a label. The
 * half-transparent backdrop is clickable, so taps do not reach views beneath it.
 */
@SuppressWarnings("deprecation")
public class clswheel {
	private BA ba;
	private final PanelWrapper backgroundPanel = new PanelWrapper(), wheelsBackground = new PanelWrapper();
	private final GradientDrawable window = new GradientDrawable();
	private int windowLineColor = Color.GRAY, windowColor = Color.TRANSPARENT;
	NumberPicker day, month, year;
	Button ok, cancel;
	private Object target;

	/**
	 * Builds the chooser, hidden, in the activity. This app asks for date wheels only (three wheels,
	 * no lists, date mode): day, month and year.
	 */
	public String _initialize(BA ba, Object module, Object activity, String title, int numberOfWheels, List[] lists,
			float textSize, int spacing, boolean dateMode) {
		this.ba = ba;
		ViewGroup parent = (ViewGroup) activity;
		backgroundPanel.Initialize(ba, "");
		backgroundPanel.setColor(Color.argb(128, 0, 0, 0));
		backgroundPanel.getObject().setClickable(true);
		parent.addView(backgroundPanel.getObject(), new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, 0, 0));
		int w = Math.min(parent.getWidth() - Common.DipToCurrent(20), Common.DipToCurrent(300));
		int titleHeight = Common.DipToCurrent(44), wheelHeight = Common.DipToCurrent(180), buttons = Common.DipToCurrent(48);
		int h = titleHeight + wheelHeight + buttons;
		wheelsBackground.Initialize(ba, "");
		wheelsBackground.setColor(Color.WHITE);
		wheelsBackground.getObject().setClickable(true);
		parent.addView(wheelsBackground.getObject(),
				new AbsoluteLayout.LayoutParams(w, h, (parent.getWidth() - w) / 2, (parent.getHeight() - h) / 2));
		TextView titleView = new TextView(ba.context);
		titleView.setText(title);
		titleView.setTextSize(textSize);
		titleView.setGravity(Gravity.CENTER);
		wheelsBackground.AddView(titleView, 0, 0, w, titleHeight);
		View windowView = new View(ba.context);
		windowView.setBackground(window);
		int rowHeight = Common.DipToCurrent(48);
		wheelsBackground.AddView(windowView, spacing, titleHeight + (wheelHeight - rowHeight) / 2, w - 2 * spacing, rowHeight);
		updateWindow();
		NumberPicker.OnValueChangeListener daysOfMonth = new NumberPicker.OnValueChangeListener() {
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				updateDays();
			}
		};
		NumberPicker[] wheels = new NumberPicker[3];
		for (int i = 0; i < 3; i++) {
			wheels[i] = new NumberPicker(ba.context);
			wheels[i].setOnValueChangedListener(daysOfMonth);
			wheelsBackground.AddView(wheels[i], spacing + i * w / 3, titleHeight, w / 3 - 2 * spacing, wheelHeight);
		}
		day = wheels[0];
		month = wheels[1];
		year = wheels[2];
		day.setMinValue(1);
		day.setMaxValue(31);
		month.setMinValue(0);
		month.setMaxValue(11);
		String[] months = DateFormatSymbols.getInstance(ba.context.getResources().getConfiguration().getLocales().get(0))
				.getShortMonths();
		month.setDisplayedValues(Arrays.copyOf(months, 12));
		year.setMinValue(1900);
		year.setMaxValue(2100);
		ok = new Button(ba.context);
		ok.setText("OK");
		cancel = new Button(ba.context);
		cancel.setText("Cancel");
		wheelsBackground.AddView(cancel, 0, h - buttons, w / 2, buttons);
		wheelsBackground.AddView(ok, w / 2, h - buttons, w - w / 2, buttons);
		ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				confirm();
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				close();
			}
		});
		close();
		return "";
	}

	private void updateDays() {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year.getValue(), month.getValue(), 1);
		day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
	}

	private void updateWindow() {
		window.setColor(windowColor);
		window.setStroke(Common.DipToCurrent(2), windowLineColor);
	}

	private void close() {
		backgroundPanel.setVisible(false);
		wheelsBackground.setVisible(false);
	}

	private void confirm() {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year.getValue(), month.getValue(), day.getValue());
		close();
		ba.raiseEvent(target, "dateselected", AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), target),
				DateTime.Date(c.getTimeInMillis()));
	}

	/** Opens the wheels on the date (in the current DateFormat) for the view that DateSelected will receive. */
	public String _show(Object view, String date) throws Exception {
		target = view;
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(DateTime.DateParse(date));
		year.setValue(c.get(Calendar.YEAR));
		month.setValue(c.get(Calendar.MONTH));
		updateDays();
		day.setValue(c.get(Calendar.DAY_OF_MONTH));
		backgroundPanel.setVisible(true);
		wheelsBackground.setVisible(true);
		return "";
	}

	public String _setfirstyear(int firstYear) {
		year.setMinValue(firstYear);
		return "";
	}

	public int _getfirstyear() {
		return year.getMinValue();
	}

	public String _setnumberofyears(int count) {
		year.setMaxValue(year.getMinValue() + count - 1);
		return "";
	}

	public PanelWrapper _getbackgroundpanel() {
		return backgroundPanel;
	}

	public PanelWrapper _getwheelsbackground() {
		return wheelsBackground;
	}

	public String _setbackgroundcolor(int color) {
		wheelsBackground.setColor(color);
		return "";
	}

	public String _setwindowlinecolor(int color) {
		windowLineColor = color;
		updateWindow();
		return "";
	}

	public String _setwindowcolor(int color) {
		windowColor = color;
		updateWindow();
		return "";
	}
}
