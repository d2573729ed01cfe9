/*
 * Helpers for sizing and placing Android views in pixels and for loading one asset font into three
 * shared typefaces. The font setter fills the three static TypefaceWrapper fields, which start
 * empty from _process_globals, so it must run before any caller reads them; the view-text setter
 * calls it each time it styles a view, so every such call replaces the shared fonts. The placement
 * helpers compute a left or top edge from neighbouring views' edges and use the last-pixel
 * convention of the bottom and right getters. Padding and screen position are read through
 * JavaObject reflection on the underlying View.
 */
package com.solvinor.bioritmi;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

public class modgraph1 {
private static modgraph1 mostCurrent = new modgraph1();
/**
 * A code module has no instance to hand out, so asking for one always fails with a
 * RuntimeException.
 */
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}
 public anywheresoftware.b4a.keywords.Common __c = null;
public static TypefaceWrapper _default_font = null;
public static TypefaceWrapper _default_font_bold = null;
public static TypefaceWrapper _default_font_italic = null;
public static int _gcornerr = 0;
public static int _gborders = 0;
/**
 * Measurer used by _settextsize to get the wrapped text height for the label's current size.
 */
public static anywheresoftware.b4a.objects.StringUtils _mstringutils = null;
public b4a.example.dateutils _dateutils = null;
public com.solvinor.bioritmi.main _main = null;
public com.solvinor.bioritmi.actchart _actchart = null;
public com.solvinor.bioritmi.starter _starter = null;
public com.solvinor.bioritmi.acthelp _acthelp = null;
public com.solvinor.bioritmi.modgrph _modgrph = null;
public com.solvinor.bioritmi.modstuffhelper _modstuffhelper = null;
public com.solvinor.bioritmi.httputils2service _httputils2service = null;
/**
 * Calls View.getPaddingBottom by reflection with no arguments and converts the boxed result to
 * int; Android reports padding in pixels.
 */
public static int  _getpaddingbottom(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((java.lang.Object)(_view.getObject()));
return (int)(BA.ObjectToNumber(_jo.RunMethod("getPaddingBottom",(java.lang.Object[])(anywheresoftware.b4a.keywords.Common.Null))));
}
/**
 * Same reflection call as _getpaddingbottom, for the top padding.
 */
public static int  _getpaddingtop(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((java.lang.Object)(_view.getObject()));
return (int)(BA.ObjectToNumber(_jo.RunMethod("getPaddingTop",(java.lang.Object[])(anywheresoftware.b4a.keywords.Common.Null))));
}
/**
 * Asks Android to fill a two-element array with the view's absolute x and y on screen, then copies
 * element 0 to Left and element 1 to Top; each call returns a new _tlocation.
 */
public static com.solvinor.bioritmi.modgraph1._tlocation  _locationonscreen(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
com.solvinor.bioritmi.modgraph1._tlocation _l = null;
int[] _tmp = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_l = new com.solvinor.bioritmi.modgraph1._tlocation();
// Initialize marks the record initialized and zeroes both coordinates before they are overwritten.
_l.Initialize();
_tmp = new int[(int) (2)];
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((java.lang.Object)(_v.getObject()));
_jo.RunMethod("getLocationOnScreen",new Object[]{(Object)(_tmp)});
_l.Left = _tmp[(int) (0)];
_l.Top = _tmp[(int) (1)];
return _l;
}
/**
 * Runs once per process to create empty font wrappers and the measurer; the fonts hold no typeface
 * until _setfont is called.
 */
public static String  _process_globals() throws Exception{
_default_font = new TypefaceWrapper();
_default_font_bold = new TypefaceWrapper();
_default_font_italic = new TypefaceWrapper();
_gcornerr = (int) (0);
_gborders = (int) (0);
_mstringutils = new anywheresoftware.b4a.objects.StringUtils();
return "";
}
/**
 * Loads the named asset font into _default_font, then derives the bold and italic variants from
 * that typeface, so the plain one has to be set first.
 */
public static String  _setfont(anywheresoftware.b4a.BA _ba,String _fontname) throws Exception{
_default_font.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(_fontname)));
_default_font_bold.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(_default_font.getObject(),anywheresoftware.b4a.keywords.constants.TypefaceWrapper.STYLE_BOLD)));
_default_font_italic.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(_default_font.getObject(),anywheresoftware.b4a.keywords.constants.TypefaceWrapper.STYLE_ITALIC)));
return "";
}
/**
 * Searches for the text size at which the wrapped text plus vertical padding fits the label
 * height. Example with a start of 72 and step 72: the step becomes 36 and the text measured at 72
 * is too tall, so the size drops to 36; the step becomes 18 and 36 fits, so it grows to 54; the
 * step becomes 9 and 54 is too tall, giving 45, and so on.
 */
public static String  _settextsize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,String _txt) throws Exception{
int _txtheight = 0;
int _diff = 0;
float _delta = 0f;
// Padding is added to every measured height so the comparison is against the label's full height;
// the 15% term is subtracted only when the wrapped object is not a TextView, otherwise it
// contributes 0.
_diff = (int) (_getpaddingtop(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbl.getObject())))+_getpaddingbottom(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbl.getObject())))-(int) (((_lbl.getObjectOrNull() instanceof android.widget.TextView)?0:(int) (0.15*_lbl.getHeight()))));
_lbl.setText(BA.ObjectToCharSequence(_txt));
_lbl.setTextSize((float) (72));
// The first step equals the starting size read back from the label, and the halved steps add up to
// about that size, so the search can end anywhere from near 0 to about twice the start.
_delta = (float) (_lbl.getTextSize());
// Initial measurement at the starting size, so the loop condition has a height to test on its
// first pass.
_txtheight = _mstringutils.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_txt))+_diff;
// halve the step on every pass, shrinking or growing the text until it fits the label height or
// no step is left (when no size fits, the search ends at the smallest size it reached)
while ((_delta>0.5 || (_txtheight>_lbl.getHeight() && _delta>0))) {
_delta = (float) (_delta/(double)2);
_txtheight = _mstringutils.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_txt))+_diff;
// The height is measured before this pass changes the size, so the loop keeps going while that
// measurement is still taller than the label and a step is left.
if (_txtheight>_lbl.getHeight()) { 
_lbl.setTextSize((float) (_lbl.getTextSize()-_delta));
 }else {
_lbl.setTextSize((float) (_lbl.getTextSize()+_delta));
 };
 }
return "";
}
/**
 * Loads the font into the shared module typefaces and applies the plain one to the view; bold and
 * italic are refreshed too but not applied. A view that fails both type tests is left unchanged
 * and only a log line is written.
 */
public static String  _setviewtextfont(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _cw,String _fontname) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.EditTextWrapper _txt = null;
if (_cw.getObjectOrNull() instanceof android.widget.TextView) { 
_setfont(_ba,_fontname);
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(_cw.getObject()));
_lbl.setTypeface((android.graphics.Typeface)(_default_font.getObject()));
 }else if(_cw.getObjectOrNull() instanceof android.widget.EditText) { 
_setfont(_ba,_fontname);
_txt = new anywheresoftware.b4a.objects.EditTextWrapper();
_txt.setObject((android.widget.EditText)(_cw.getObject()));
_txt.setTypeface((android.graphics.Typeface)(_default_font.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("213303818","SetViewTextFont - not a valid view. Pass labels or edittexts",0);
 };
return "";
}
/**
 * Returns the last pixel row inside the view, one less than top plus height: top 10 and height 20
 * give 29.
 */
public static int  _viewgetbottom(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
return (int) (_view.getTop()+_view.getHeight()-1);
}
/**
 * Same last-pixel convention horizontally: left 10 and width 20 give 29.
 */
public static int  _viewgetright(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
return (int) (_view.getLeft()+_view.getWidth()-1);
}
/**
 * Sets the view's left so it sits midway in the gap between leftView's last pixel column and
 * rightView's left edge; the int cast truncates the halved value. Example: a left view at 10 that
 * is 20 wide ends at 29, the right view starts at 89, so the gap is 60, and a view 20 wide gets
 * left (60-20)/2+29 = 49.
 */
public static String  _viewhorcenterbetween(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,anywheresoftware.b4a.objects.ConcreteViewWrapper _leftview,anywheresoftware.b4a.objects.ConcreteViewWrapper _rightview) throws Exception{
int _spacing = 0;
_spacing = (int) (_rightview.getLeft()-_viewgetright(_ba,_leftview));
_view.setLeft((int) ((_spacing-_view.getWidth())/(double)2+_viewgetright(_ba,_leftview)));
return "";
}
/**
 * Places the view above relView so its bottom edge stops relativeOffset pixels above relView's
 * top: relView top 200, view height 50 and offset 10 give top 140, leaving rows 190 to 199 empty.
 * A negative offset makes the views overlap.
 */
public static String  _viewsetrelbottom(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,anywheresoftware.b4a.objects.ConcreteViewWrapper _relview,int _relativeoffset) throws Exception{
_view.setTop((int) (_relview.getTop()-_view.getHeight()-_relativeoffset));
return "";
}
/**
 * Horizontal twin of _viewsetrelbottom: puts the view to the left of relView with relativeOffset
 * pixels between them.
 */
public static String  _viewsetrelright(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,anywheresoftware.b4a.objects.ConcreteViewWrapper _relview,int _relativeoffset) throws Exception{
_view.setLeft((int) (_relview.getLeft()-_view.getWidth()-_relativeoffset));
return "";
}
/**
 * Centres the view vertically between topView's last pixel row and bottomView's top: a top view at
 * 0 that is 50 high ends at 49, the bottom view starts at 149, and a view 40 high gets
 * (149-49-40)/2+49 = 79.
 */
public static String  _viewvercenterbetween(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,anywheresoftware.b4a.objects.ConcreteViewWrapper _topview,anywheresoftware.b4a.objects.ConcreteViewWrapper _bottomview) throws Exception{
int _topbottom = 0;
_topbottom = (int) (_viewgetbottom(_ba,_topview));
_view.setTop((int) ((_bottomview.getTop()-_topbottom-_view.getHeight())/(double)2+_topbottom));
return "";
}
/**
 * Screen position record filled by _locationonscreen; both coordinates start at 0 and
 * IsInitialized stays false until Initialize is called.
 */
public static class _tlocation {
public boolean IsInitialized;
public int Left;
public int Top;
public void Initialize() {
IsInitialized = true;
Left = 0;
Top = 0;
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
}
