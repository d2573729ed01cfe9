/*
 * Drawing and styling helpers for views and canvases: a button background that follows press and
 * enabled state, a vertical blue gradient fill, padding, font loading into wrappers the caller
 * supplies, and a draw filter on a canvas. _process_globals stores the Android bitmap-filter paint
 * flag so callers can pass it to _setantialias. The methods share no other state, and the flag is
 * 0 until _process_globals has run.
 */
package com.solvinor.bioritmi;

import anywheresoftware.b4a.BA;

public class modgrph {
private static modgrph mostCurrent = new modgrph();
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}
 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Holds Paint.FILTER_BITMAP_FLAG after _process_globals; passing it to _setantialias turns on
 * bitmap filtering for every draw on that canvas.
 */
public static int _filter_bitmap_flag = 0;
public b4a.example.dateutils _dateutils = null;
public com.solvinor.bioritmi.main _main = null;
public com.solvinor.bioritmi.actchart _actchart = null;
public com.solvinor.bioritmi.starter _starter = null;
public com.solvinor.bioritmi.modgraph1 _modgraph1 = null;
public com.solvinor.bioritmi.acthelp _acthelp = null;
public com.solvinor.bioritmi.modstuffhelper _modstuffhelper = null;
public com.solvinor.bioritmi.httputils2service _httputils2service = null;
/**
 * Builds one StateListDrawable from three bitmaps and makes it the button's background. Android
 * picks the first entry whose states all match, so the order matters: enabled and not pressed
 * first, then any other enabled state, then disabled.
 */
public static String  _buttonsetstatelistdrawable(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ButtonWrapper _btn,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpdefault,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmppressed,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpdisabled) throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmpdrwdef = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmpdrwpr = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmpdrwdis = null;
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_bmpdrwdef = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmpdrwdef.Initialize((android.graphics.Bitmap)(_bmpdefault.getObject()));
_bmpdrwpr = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmpdrwpr.Initialize((android.graphics.Bitmap)(_bmppressed.getObject()));
_bmpdrwdis = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmpdrwdis.Initialize((android.graphics.Bitmap)(_bmpdisabled.getObject()));
_sld.Initialize();
// enabled and not pressed
_sld.AddState2(new int[]{android.R.attr.state_enabled,-android.R.attr.state_pressed},(android.graphics.drawable.Drawable)(_bmpdrwdef.getObject()));
// Reached only when the button is enabled and pressed, because the entry above already takes
// enabled and not pressed.
_sld.AddState2(new int[]{android.R.attr.state_enabled},(android.graphics.drawable.Drawable)(_bmpdrwpr.getObject()));
// A minus sign before a state means the state must be absent, so this entry matches any disabled
// button.
_sld.AddState2(new int[]{-android.R.attr.state_enabled},(android.graphics.drawable.Drawable)(_bmpdrwdis.getObject()));
_btn.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
_filter_bitmap_flag = android.graphics.Paint.FILTER_BITMAP_FLAG;
return "";
}
/**
 * Reads the Android canvas from the wrapper's field named canvas by reflection and installs a
 * PaintFlagsDrawFilter that sets the given paint flags on every later draw. The new filter takes
 * the place of any filter set before, and a flg of 0 sets nothing.
 */
public static String  _setantialias(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper _c,int _flg) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
Object _canvcls = null;
Object _filterflgs = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_canvcls = new Object();
_filterflgs = new Object();
_r.Target = (Object)(_c);
_canvcls = _r.GetField("canvas");
// The constructor takes the bits to clear first and the bits to set second, so the 0 here means no
// flag is removed.
_filterflgs = _r.CreateObject2("android.graphics.PaintFlagsDrawFilter",new Object[]{(Object)(0),(Object)(_flg)},new String[]{"java.lang.int","java.lang.int"});
_r.Target = _canvcls;
_r.RunMethod4("setDrawFilter",new Object[]{_filterflgs},new String[]{"android.graphics.DrawFilter"});
return "";
}
/**
 * Works like the font loader in modgraph1 but writes into the three wrappers passed in, so each
 * caller owns its typefaces; bold and italic are derived from the plain one, which is therefore
 * loaded first.
 */
public static String  _setfont(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typf,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typbold,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typitalic,String _fontname) throws Exception{
_typf.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_fontname)));
_typbold.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(_typf.getObject(),anywheresoftware.b4a.keywords.constants.TypefaceWrapper.STYLE_BOLD)));
_typitalic.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(_typf.getObject(),anywheresoftware.b4a.keywords.constants.TypefaceWrapper.STYLE_ITALIC)));
return "";
}
/**
 * Replaces the view's background with a gradient from the first colour at the top to the second at
 * the bottom; both colours are fully opaque ARGB values.
 */
public static String  _setgradientblue(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _pnl) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
int[] _colors = null;
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_colors = new int[]{(int) (0xff000055),(int) (0xff3232ff)};
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colors);
_pnl.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
return "";
}
/**
 * Calls View.setPadding by reflection with the four values in pixels, which replaces all four
 * sides at once, so a side that should stay as it is must be passed its current value.
 */
public static String  _setpadding(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _left,int _top,int _right,int _bottom) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((java.lang.Object)(_view.getObject()));
_jo.RunMethod("setPadding",new Object[]{(Object)(_left),(Object)(_top),(Object)(_right),(Object)(_bottom)});
return "";
}
}
