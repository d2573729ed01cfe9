/*
 * Holds one check that reads the device's hosts file and reports whether any line contains a fixed
 * marker text, compared in lower case. The module keeps no state, and _process_globals does
 * nothing.
 */
package com.solvinor.bioritmi;

import anywheresoftware.b4a.BA;

public class modstuffhelper {
private static modstuffhelper mostCurrent = new modstuffhelper();
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}
 public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public com.solvinor.bioritmi.main _main = null;
public com.solvinor.bioritmi.actchart _actchart = null;
public com.solvinor.bioritmi.starter _starter = null;
public com.solvinor.bioritmi.modgraph1 _modgraph1 = null;
public com.solvinor.bioritmi.acthelp _acthelp = null;
public com.solvinor.bioritmi.modgrph _modgrph = null;
public com.solvinor.bioritmi.httputils2service _httputils2service = null;
public static String  _process_globals() throws Exception{
return "";
}
// true when the hosts file mentions admob, i.e. an ad blocker is active
public static boolean  _testblocker(anywheresoftware.b4a.BA _ba) throws Exception{
// Each line is lowercased before the substring test, so the match ignores case, and the loop keeps
// scanning after a hit; the result is true if any line matches. An empty file gives a limit of -1,
// so the body never runs and false is returned. Nothing here catches a read failure, so it reaches
// the caller.
anywheresoftware.b4a.objects.collections.List _f = null;
boolean _ret = false;
int _i = 0;
_f = new anywheresoftware.b4a.objects.collections.List();
_ret = anywheresoftware.b4a.keywords.Common.False;
_f = anywheresoftware.b4a.keywords.Common.File.ReadList("/etc/","hosts");
{
final int step4 = 1;
final int limit4 = (int) (_f.getSize()-1);
for (_i = (int) (0); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
if (BA.ObjectToString(_f.Get(_i)).toLowerCase().contains("admob")) { 
_ret = anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
return _ret;
}
}
