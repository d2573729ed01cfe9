// Stand-in for the CustomListView class library that B4A compiles into the app: a vertical list of
// panels in a ScrollView (view 0 of its base), raising ItemClick(index, value) on a tap on an item.
package com.solvinor.bioritmi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

@SuppressWarnings("deprecation")
public class customlistview {
	private BA ba;
	private String eventName;
	private final B4XViewWrapper base = new B4XViewWrapper();
	private ScrollView scrollView;
	private BALayout items;
	private final ArrayList<View> panels = new ArrayList<View>();
	private final ArrayList<Object> values = new ArrayList<Object>();
	private float dividerSize;

	public String _initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName;
		dividerSize = Common.DipToCurrent(2);
		return "";
	}

	public String _designercreateview(Object baseView) {
		base.setObject((View) baseView);
		scrollView = new ScrollView(ba.context);
		items = new BALayout(ba.context);
		scrollView.addView(items, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		((ViewGroup) baseView).addView(scrollView, 0,
				new AbsoluteLayout.LayoutParams(base.getWidth(), base.getHeight(), 0, 0));
		return "";
	}

	public B4XViewWrapper _asview() {
		return base;
	}

	public float _getdividersize() {
		return dividerSize;
	}

	public String _setverticalscrollbarenabled(boolean enabled) {
		scrollView.setVerticalScrollBarEnabled(enabled);
		return "";
	}

	/** Adds the panel below the others, keeping its height, across the list's width. */
	public String _add(B4XViewWrapper panel, final Object value) {
		final View p = panel.getObject();
		int top = items.getLayoutParams().height;
		items.addView(p, new AbsoluteLayout.LayoutParams(base.getWidth(), panel.getHeight(), 0, top));
		items.getLayoutParams().height = top + panel.getHeight() + (int) dividerSize;
		items.requestLayout();
		panels.add(p);
		values.add(value);
		p.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ba.raiseEvent(base.getObject(), eventName + "_itemclick", panels.indexOf(p), value);
			}
		});
		return "";
	}

	public String _clear() {
		items.removeAllViews();
		panels.clear();
		values.clear();
		items.getLayoutParams().height = 0;
		items.requestLayout();
		return "";
	}

	public int _getsize() {
		return panels.size();
	}

	public B4XViewWrapper _getpanel(int index) {
		B4XViewWrapper p = new B4XViewWrapper();
		p.setObject(panels.get(index));
		return p;
	}

	/** The index of the item that holds the view. */
	public int _getitemfromview(B4XViewWrapper view) {
		View v = view.getObject();
		while (v.getParent() != items)
			v = (View) v.getParent();
		return panels.indexOf(v);
	}
}
