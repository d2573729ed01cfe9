/*
 * Runs an Android screen that plots three sine cycles of 23, 28 and 33 days for a user, and
 * optionally for a friend, over a 33-day window, with date pickers, color and line-width
 * preferences, a zoom toggle and a banner ad. The upper part bridges the Android lifecycle to B4A:
 * onCreate builds the shared BA, WaitForLayout polls until the layout has a size, and
 * afterFirstLayout raises the globals, activity_create and activity_resume events into the static
 * methods below. Those methods share state through mostCurrent's view fields and through static
 * fields: the key numbers 1–11, _mmapcolors (key to color or width), the cycle lengths and the
 * 6×33 value table. Date, checkbox and preference changes end in _calculatedata, which fills the
 * table and hands it to _createchart. Preferences are saved by _writepref into the key-value store
 * held by the starter.
 */
package com.solvinor.bioritmi;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Passes Android callbacks on to B4A event methods through processBA, which this class keeps in a
 * static field, and activityBA, which each instance builds for itself. The static fields let the
 * static event methods reach the live instance through mostCurrent.
 */
public class actchart extends Activity implements B4AActivity{
	/**
	 * The instance currently in front. It is set in onCreate and onResume and cleared in onPause,
	 * and deferred steps check it so that a replaced instance does nothing.
	 */
	public static actchart mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero width for the current creation. Each
	 * onCreate sets it back to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag. It is true only for the first creation in
	 * the process and is cleared right after that event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;

	/**
	 * _initwheeldata hands this class object to the date wheel.
	 */
	public static Class<?> getObject() {
		return actchart.class;
	}

    @Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The process-wide BA is built only when processBA is still null. Later creations reuse it
		// and instead finish any leftover paused instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.solvinor.bioritmi", "com.solvinor.bioritmi.actchart");
			processBA.loadHtSubs(this.getClass());
	        // Screen density is recorded when the BA is first built, so layout scaling is set
	        // before any view is sized.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actchart).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout has raised activity_create and clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android requires window features to be requested before setContentView, so the no-title
		// and full-screen setup comes first.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Drops the previous instance's activity BA reference. afterFirstLayout installs the new
        // one once the layout has a size.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// WaitForLayout reposts itself every 5 ms until the layout has a width, then calls
		// afterFirstLayout. The first poll is scheduled here only when the starter helper returns
		// true.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A width of 0 means the layout has not been measured yet, so it tries again 5 ms
            // later. afterFirstLayout therefore never runs against an unsized layout.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Fixes the layout params to the measured pixel size before any views are added to the
			// layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout was pending. Only
        // mostCurrent builds its BA and raises events.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.solvinor.bioritmi", "com.solvinor.bioritmi.actchart");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids start again from 0 for each new activity layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime also gets a SHELL event on the first creation and a CREATE
        // event carrying the new BA objects. The activity wrapper is then rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.solvinor.bioritmi.actchart", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters here. Process globals come first, then this instance's globals (fresh view
        // wrappers), then activity_create, which calls methods on those wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actchart) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have opened another activity that replaced mostCurrent. In that case
		// resume is not raised for this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actchart) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and up, invalidateOptionsMenu is called by reflection so that the menu is
        // rebuilt after activity_create had the chance to add items.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
                android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created lazily. onCreateOptionsMenu returns false, so no menu is shown,
		// while it is still null.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled by reflection only when an
            // activity_actionbarhomeclick handler exists. onOptionsItemSelected then routes
            // android.R.id.home to that handler.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu building completely, and the items below are
        // skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // On API 11 and up, items flagged for the bar are shown as actions when there
                    // is room.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Each item click raises the lowercased event name plus "_click", with the item title
			// as the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Always returns true, so the menu is shown after the hook has had its chance to change it.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Focus changes are forwarded only when a handler exists for them.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// Returning true marks the click as handled, so Android does no further processing of
			// it.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	 @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// Key handling goes in order. A hook that returns true wins; otherwise activity_keypress
		// decides if it exists; otherwise the default Activity handling applies.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		// Whether activity_keypress exists is looked up on the first key press and cached for this
		// instance.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and up the back key is always consumed here, and a posted HandleKeyDelayed
			// asks the handler later. That later call may finish the activity.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Returns true when the key is consumed. A null or true result from activity_keypress
		 * consumes it. A false result lets it through, except for the back key, which then
		 * finishes the activity. For example, false for back calls finish() and returns true,
		 * while false for volume-up returns false and the default handling runs.
		 */
		public boolean runDirectly(int kc) {
			Boolean res;
			res =(Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, kc);
			if (res != null && res == false) {
				 if (kc == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
			            finish();
						return true;
	
				}

			}else
				return true;
			return false;
		}
		
	}
	 
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		// As for key-down, the existence check is done once per instance and cached.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =(Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null or true result consumes the key-up. Only an explicit false falls through to
			// the default handling.
			if (res == null || res == true)
				return true;
            
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent, so later getIntent calls return it instead of the launch intent.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Null means the handler has not been looked up yet. The first key event fills each field.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public void onPause() {
		super.onPause();
        // A pause that arrives before afterFirstLayout, or on a replaced instance, raises no
        // events.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are closed before activity_pause runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (actchart) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // activity_pause is told whether the activity is finishing. _activity_pause uses this to
        // restore the date format.
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes WaitForLayout and ResumeMessage skip this instance if either
        // runs later.
        mostCurrent = null;
		// A pause without finishing records this instance, so the next onCreate can finish it.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Once destroyed, the instance no longer needs to be finished by the next creation.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
	@Override
	public void onResume() {
        super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // activityBA is null only before the first layout. In that case afterFirstLayout raises
        // resume itself, so the message is posted only on later resumes.
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume later on the handler. It does so only if the instance it was built
     * for is still mostCurrent when it runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actchart) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The result goes to the BA first. The onactivityresult hook then gets only the request
		// and result codes, without the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which gives every view field of the current instance a fresh empty
	 * wrapper.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised per permission.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            // The payload pairs the permission name with a boolean that is true only when that
            // permission was granted.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

    /**
     * Calls the static initializeProcessGlobals of the package's main class by reflection. Any
     * failure, including a missing class or method, is rethrown unchecked and propagates out of
     * afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * View and helper wrappers for the live instance. _globals creates each one empty, and the layout
 * loads in _activity_create bind them to real views before they are used.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _bannerad = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public xchart _xchart1 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbxshowfriend = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndayback = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndayforward = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbackdialogs = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivpreferences = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnldlglinescolors = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivdlglinescolorsok = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivdlglinescolorsdefault = null;
public customlistview _clvprefcolors = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcoloritem = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcolor = null;
public clswheel _whldate = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnldlgselectdate = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivfriendbirth = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivperiod = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivuserbirth = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbluserbirth = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblfriendbirth = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblperiod = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcommands = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbanner = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivzoom = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbxemo = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbxint = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cbxphy = null;
public hsvcolorpicker _hsvcolorpicker1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivcolorpickercancel = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivcolorpickerok = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnldlgcolorpicker = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlchangingcolor = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivprefdecrease = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivprefincrease = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblprefstroketext = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblprefstrokewidth = null;
public b4a.example.dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
public modgraph1 _modgraph1 = null;
public acthelp _acthelp = null;
public modgrph _modgrph = null;
public modstuffhelper _modstuffhelper = null;
public httputils2service _httputils2service = null;
/**
 * A record holding a preference key and a color. Initialize sets IsInitialized and zeroes both
 * numbers, and toString uses the runtime's type formatter.
 */
public static class _tcolorprefitem{
public boolean IsInitialized;
public int ID;
public int Color;
public void Initialize() {
IsInitialized = true;
ID = 0;
Color = 0;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * Current colors and the two line widths, keyed by the preference numbers 1–11. _createchart and
 * the preference dialog read it, and _writepref saves it.
 */
public static anywheresoftware.b4a.objects.collections.Map _mmapcolors = null;
/**
 * Factory colors for keys 1–9 only. _resetdefaultcolors copies them over _mmapcolors.
 */
public static anywheresoftware.b4a.objects.collections.Map _mmapdefaultcolors = null;
public static int _mbannerheight = 0;
/**
 * Cycle length in days for each row: rows 0–2 are the user and rows 3–5 the friend. Rows three
 * apart share a length.
 */
public static int[] _mbiolen = null;
/**
 * One row per cycle and one column per day of the window, filled by _calculatedata and read by
 * _createchart.
 */
public static double[][] _mbiovalues = null;
/**
 * The date format in effect when the activity was created. It is put back after each temporary
 * switch to dd/MM/yyyy.
 */
public static String _mdefaultdateformat = "";
/**
 * Store keys. Birth dates are stored under these two strings, and colors and widths under the
 * numbers 1–11 turned into text.
 */
public static String _kvspref_user_birth = "";
public static String _kvspref_friend_birth = "";
public static int _kvspref_color_user_phy = 0;
public static int _kvspref_color_user_emo = 0;
public static int _kvspref_color_user_int = 0;
public static int _kvspref_color_friend_phy = 0;
public static int _kvspref_color_friend_emo = 0;
public static int _kvspref_color_friend_int = 0;
public static int _kvspref_color_background = 0;
public static int _kvspref_color_grid = 0;
public static int _kvspref_color_texts = 0;
public static int _kvspref_user_strokew = 0;
public static int _kvspref_friend_strokew = 0;
/**
 * Set by the color picker's OK and by the width arrows. _ivdlglinescolorsok saves and redraws only
 * while it is true.
 */
public static boolean _mprefcolorschanged = false;
/**
 * Chart and command-panel heights captured at startup. _ivzoom_click compares against them and
 * restores them.
 */
public static int _mdefaultchartheight = 0;
public static int _mdefaultcommandsheight = 0;
/**
 * Line widths in pixels. The defaults are 4 dip for the user and 1 dip for the friend, and the
 * live values come from the store.
 */
public static int _mfriendstrokewidth = 0;
public static int _mdefaultfriendstrokewidth = 0;
public static int _muserstrokewidth = 0;
public static int _mdefaultuserstrokewidth = 0;
/**
 * The zoom button's two images, loaded once at startup and swapped by _ivzoom_click.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpexpand = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmpcollapse = null;
/**
 * Builds the whole screen for each creation. It sizes the banner, sets the cycle lengths, loads
 * the layouts, prepares the color maps and preferences, styles the views, and then draws the first
 * chart and adds the ad view. _readpref must come after the default maps and widths are set,
 * because it falls back to them, and before the preference list is built from _mmapcolors.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
// Banner height is 90 dip on tablets. Otherwise it is 32 dip when the width is greater than the
// height (landscape) and 50 dip when it is not.
if (mostCurrent._starter._istablet) { 
_mbannerheight = Common.DipToCurrent((int) (90));
 }else {
if ((((double)(1.0*Common.PerXToCurrent((float) (100),mostCurrent.activityBA))) > ((double)(1*Common.PerYToCurrent((float) (100),mostCurrent.activityBA))))) { 
_mbannerheight = Common.DipToCurrent((int) (32));
 }else {
_mbannerheight = Common.DipToCurrent((int) (50));
 };
 };
// cycle lengths in days: user rows 0-2, friend rows 3-5
_mbiolen[(int) (0)] = (int) (23);
_mbiolen[(int) (1)] = (int) (28);
_mbiolen[(int) (2)] = (int) (33);
// The friend rows copy the user lengths, so the loops can pick a length by row index alone.
_mbiolen[(int) (3)] = _mbiolen[(int) (0)];
_mbiolen[(int) (4)] = _mbiolen[(int) (1)];
_mbiolen[(int) (5)] = _mbiolen[(int) (2)];
// Captured before any code here switches the format, so every later restore returns to the
// device's own format.
_mdefaultdateformat = DateTime.getDateFormat();
mostCurrent._activity.LoadLayout("layChart",mostCurrent.activityBA);
// The colors dialog's layout is loaded into its panel, which is bound by the layChart load just
// above.
mostCurrent._pnldlglinescolors.LoadLayout("layDlgLinesColors",mostCurrent.activityBA);
_mmapcolors.Initialize();
_mmapdefaultcolors.Initialize();
// Default keys are the color key numbers 1–9, put in this order. _resetdefaultcolors walks them by
// position.
_mmapdefaultcolors.Put((Object)(_kvspref_color_user_phy),(Object)(mostCurrent._xui.Color_Green));
_mmapdefaultcolors.Put((Object)(_kvspref_color_user_emo),(Object)(mostCurrent._xui.Color_Red));
_mmapdefaultcolors.Put((Object)(_kvspref_color_user_int),(Object)(mostCurrent._xui.Color_Blue));
_mmapdefaultcolors.Put((Object)(_kvspref_color_friend_phy),(Object)(mostCurrent._xui.Color_ARGB((int) (255),(int) (0),(int) (128),(int) (0))));
_mmapdefaultcolors.Put((Object)(_kvspref_color_friend_emo),(Object)(mostCurrent._xui.Color_ARGB((int) (255),(int) (128),(int) (0),(int) (0))));
_mmapdefaultcolors.Put((Object)(_kvspref_color_friend_int),(Object)(mostCurrent._xui.Color_ARGB((int) (255),(int) (0),(int) (0),(int) (128))));
_mmapdefaultcolors.Put((Object)(_kvspref_color_background),(Object)(mostCurrent._xui.Color_ARGB((int) (255),(int) (207),(int) (220),(int) (220))));
_mmapdefaultcolors.Put((Object)(_kvspref_color_grid),(Object)(mostCurrent._xui.Color_ARGB((int) (255),(int) (169),(int) (169),(int) (169))));
_mmapdefaultcolors.Put((Object)(_kvspref_color_texts),(Object)(mostCurrent._xui.Color_ARGB((int) (255),(int) (0),(int) (0),(int) (0))));
// Default widths are set before _readpref, which uses them when the store has no saved width.
_mdefaultuserstrokewidth = Common.DipToCurrent((int) (4));
_mdefaultfriendstrokewidth = Common.DipToCurrent((int) (1));
_muserstrokewidth = _mdefaultuserstrokewidth;
_mfriendstrokewidth = _mdefaultfriendstrokewidth;
_readpref();
// The banner panel sits at the bottom, with top equal to 100%y minus its height. For example, an
// 800 px screen with a 100 px banner gives a top of 700.
mostCurrent._pnlbanner.setHeight(_mbannerheight);
mostCurrent._pnlbanner.setTop((int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pnlbanner.getHeight()));
mostCurrent._ivuserbirth.setBitmap((android.graphics.Bitmap)(Common.LoadBitmapResize(File.getDirAssets(),"cal.png",mostCurrent._ivuserbirth.getWidth(),mostCurrent._ivuserbirth.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject()));
mostCurrent._ivfriendbirth.setBitmap((android.graphics.Bitmap)(Common.LoadBitmapResize(File.getDirAssets(),"cal.png",mostCurrent._ivfriendbirth.getWidth(),mostCurrent._ivfriendbirth.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject()));
mostCurrent._ivperiod.setBitmap((android.graphics.Bitmap)(Common.LoadBitmapResize(File.getDirAssets(),"cal.png",mostCurrent._ivperiod.getWidth(),mostCurrent._ivperiod.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject()));
mostCurrent._ivpreferences.setBitmap((android.graphics.Bitmap)(Common.LoadBitmapResize(File.getDirAssets(),"preferences96.png",mostCurrent._ivpreferences.getWidth(),mostCurrent._ivpreferences.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject()));
mostCurrent._clvprefcolors._setverticalscrollbarenabled(Common.False);
// Color items must be added before the width items. This puts the width items at positions 9 and
// 10, which _ivdlglinescolorsok reads.
_createcolorpanels();
_createstrokepanels();
// Rising elevations stack the overlays: backdrop 4, colors dialog 5, date dialog 6 and color
// picker 7 dip.
mostCurrent._pnlbackdialogs.setElevation((float)(Common.DipToCurrent((int) (4))));
mostCurrent._pnldlglinescolors.setElevation((float)(Common.DipToCurrent((int) (5))));
mostCurrent._pnldlgselectdate.setElevation((float)(Common.DipToCurrent((int) (6))));
mostCurrent._pnldlgcolorpicker.setElevation((float)(Common.DipToCurrent((int) (7))));
mostCurrent._btndayback.SendToBack();
mostCurrent._btndayforward.SendToBack();
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd.Initialize((android.graphics.Bitmap)(Common.LoadBitmapResize(File.getDirAssets(),"Back_96.png",mostCurrent._btndayback.getWidth(),mostCurrent._btndayback.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject()));
mostCurrent._btndayback.setBackground(_bd.getObject());
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bd.Initialize((android.graphics.Bitmap)(Common.LoadBitmapResize(File.getDirAssets(),"forward_96.png",mostCurrent._btndayforward.getWidth(),mostCurrent._btndayforward.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject()));
mostCurrent._btndayforward.setBackground(_bd.getObject());
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Transparent fill with a 10 dip corner radius and a 2 dip white border, shared by the two
// dialogs.
_cd.Initialize2(Colors.Transparent,Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (2)),Colors.White);
mostCurrent._pnldlglinescolors.setBackground(_cd.getObject());
mostCurrent._pnldlgselectdate.setBackground(_cd.getObject());
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// A blue rounded background with a white border, shared by the three date labels.
_cd.Initialize2(Colors.Blue,Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (2)),Colors.White);
mostCurrent._lbluserbirth.setBackground(_cd.getObject());
mostCurrent._lblfriendbirth.setBackground(_cd.getObject());
mostCurrent._lblperiod.setBackground(_cd.getObject());
mostCurrent._ivdlglinescolorsok.setBitmap((android.graphics.Bitmap)(Common.LoadBitmapResize(File.getDirAssets(),"Done90.png",mostCurrent._ivdlglinescolorsok.getWidth(),mostCurrent._ivdlglinescolorsok.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject()));
mostCurrent._ivdlglinescolorsdefault.setBitmap((android.graphics.Bitmap)(Common.LoadBitmapResize(File.getDirAssets(),"FabbricaTasto.png",mostCurrent._ivdlglinescolorsdefault.getWidth(),mostCurrent._ivdlglinescolorsdefault.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject()));
// heights remembered for the zoom toggle
_mdefaultchartheight = mostCurrent._xchart1._getheight();
_bmpcollapse = Common.LoadBitmapResize(File.getDirAssets(),"Collapse.png",mostCurrent._ivzoom.getWidth(),mostCurrent._ivzoom.getHeight(),anywheresoftware.b4a.keywords.Common.True);
_bmpexpand = Common.LoadBitmapResize(File.getDirAssets(),"Expand.png",mostCurrent._ivzoom.getWidth(),mostCurrent._ivzoom.getHeight(),anywheresoftware.b4a.keywords.Common.True);
// The zoom button starts with the expand image, which matches the default heights captured here.
mostCurrent._ivzoom.setBitmap((android.graphics.Bitmap)(_bmpexpand.getObject()));
_mdefaultcommandsheight = mostCurrent._pnlcommands.getHeight();
// Sets zero padding on the three date labels and the three cycle checkboxes.
mostCurrent._modgrph._setpadding(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lbluserbirth.getObject())),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._modgrph._setpadding(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lblfriendbirth.getObject())),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._modgrph._setpadding(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._lblperiod.getObject())),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._modgrph._setpadding(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._cbxphy.getObject())),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._modgrph._setpadding(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._cbxemo.getObject())),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._modgrph._setpadding(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._cbxint.getObject())),(int) (0),(int) (0),(int) (0),(int) (0));
mostCurrent._hsvcolorpicker1._setselectedhsvcolor(new Object[]{(Object)(236),(Object)(0.5),(Object)(0.5),(Object)(255)});
mostCurrent._ivcolorpickercancel.setBitmap((android.graphics.Bitmap)(Common.LoadBitmapResize(File.getDirAssets(),"cancel rossa 96.png",mostCurrent._ivcolorpickercancel.getWidth(),mostCurrent._ivcolorpickercancel.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject()));
mostCurrent._ivcolorpickerok.setBitmap((android.graphics.Bitmap)(Common.LoadBitmapResize(File.getDirAssets(),"done_96.png",mostCurrent._ivcolorpickerok.getWidth(),mostCurrent._ivcolorpickerok.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject()));
// Passes the activity's root panel to the starter's localizer, so the texts under it are localized
// once the layouts are in place.
mostCurrent._starter._loc._localizelayout((anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject())));
// The period label's tag holds the chart start in ticks. It starts at the current time.
mostCurrent._lblperiod.setTag((Object)(DateTime.getNow()));
// The wheel setup and the label texts rely on the tags set by _readpref and by the line above.
_initwheeldata();
_showbuttonsdates();
// First chart. The three tags give the start, the user's birth and the friend's birth in ticks.
_calculatedata(BA.ObjectToLongNumber(mostCurrent._lblperiod.getTag()),BA.ObjectToLongNumber(mostCurrent._lbluserbirth.getTag()),BA.ObjectToLongNumber(mostCurrent._lblfriendbirth.getTag()),mostCurrent._cbxshowfriend.getChecked());
mostCurrent._bannerad.Initialize2(mostCurrent.activityBA,"BannerAd","ca-app-pub-0000000000000000/0000000000",mostCurrent._bannerad.SIZE_SMART_BANNER);
// The ad view is placed exactly over the banner panel, with full width and the same top and
// height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bannerad.getObject()),Common.DipToCurrent((int) (0)),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pnlbanner.getHeight()),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._pnlbanner.getHeight());
mostCurrent._bannerad.LoadAd();
return "";
}
/**
 * Restores the saved date format only when the user closes the activity. A pause for any other
 * reason leaves the format as it is.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
DateTime.setDateFormat(_mdefaultdateformat);
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Moves the chart start back one day. It shifts the tag in ticks, shows the label as dd/MM/yyyy
 * with the format restored straight after, and then recomputes the chart from all three tags.
 */
public static String  _btndayback_click() throws Exception{
mostCurrent._lblperiod.setTag((Object)(DateTime.Add(BA.ObjectToLongNumber(mostCurrent._lblperiod.getTag()),(int) (0),(int) (0),(int) (-1))));
DateTime.setDateFormat("dd/MM/yyyy");
mostCurrent._lblperiod.setText(BA.ObjectToCharSequence(DateTime.Date(BA.ObjectToLongNumber(mostCurrent._lblperiod.getTag()))));
DateTime.setDateFormat(_mdefaultdateformat);
_calculatedata(BA.ObjectToLongNumber(mostCurrent._lblperiod.getTag()),BA.ObjectToLongNumber(mostCurrent._lbluserbirth.getTag()),BA.ObjectToLongNumber(mostCurrent._lblfriendbirth.getTag()),mostCurrent._cbxshowfriend.getChecked());
return "";
}
/**
 * Same steps as _btndayback_click, but one day forward.
 */
public static String  _btndayforward_click() throws Exception{
mostCurrent._lblperiod.setTag((Object)(DateTime.Add(BA.ObjectToLongNumber(mostCurrent._lblperiod.getTag()),(int) (0),(int) (0),(int) (1))));
DateTime.setDateFormat("dd/MM/yyyy");
mostCurrent._lblperiod.setText(BA.ObjectToCharSequence(DateTime.Date(BA.ObjectToLongNumber(mostCurrent._lblperiod.getTag()))));
DateTime.setDateFormat(_mdefaultdateformat);
_calculatedata(BA.ObjectToLongNumber(mostCurrent._lblperiod.getTag()),BA.ObjectToLongNumber(mostCurrent._lbluserbirth.getTag()),BA.ObjectToLongNumber(mostCurrent._lblfriendbirth.getTag()),mostCurrent._cbxshowfriend.getChecked());
return "";
}
/**
 * Fills _mbiovalues for the 33 days from _startdate and passes it to _createchart. Each row starts
 * at the phase reached since the matching birth, 360·(days mod length)/length degrees, and day i
 * adds 360/length·i degrees. For example, 100 days with length 23 gives 100 mod 23 = 8, so the
 * start is 360·8/23 ≈ 125.2°.
 */
public static String  _calculatedata(long _startdate,long _userbirth,long _friendbirth,boolean _showfriend) throws Exception{
b4a.example.dateutils._period _userperiod = null;
b4a.example.dateutils._period _friendperiod = null;
float[] _bioinitialvalues = null;
int _i = 0;
int _j = 0;
float _valuerad = 0f;
// The global date format is left at MM/dd/yyyy. Later DateParse calls in this class read with that
// format until something else sets one.
DateTime.setDateFormat("MM/dd/yyyy");
_userperiod = new b4a.example.dateutils._period();
_friendperiod = new b4a.example.dateutils._period();
// Whole days from each birth to the start. A start before a birth gives a negative count, and
// Java's remainder keeps that sign.
_userperiod = mostCurrent._dateutils._periodbetweenindays(mostCurrent.activityBA,_userbirth,_startdate);
_friendperiod = mostCurrent._dateutils._periodbetweenindays(mostCurrent.activityBA,_friendbirth,_startdate);
// starting phase in degrees of each cycle
_bioinitialvalues = new float[(int) (6)];
;
{
final int step16 = 1;
final int limit16 = (int) (_mbiolen.length-1);
for (_i = (int) (0) ; (step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16); _i = ((int)(0 + _i + step16)) ) {
// Rows 0–2 use the user's day count and rows 3–5 use the friend's.
if (_i<=2) { 
_bioinitialvalues[_i] = (float) ((360.0f*((_userperiod.Days%_mbiolen[_i])))/(double)_mbiolen[_i]);
 }else {
_bioinitialvalues[_i] = (float) ((360.0f*((_friendperiod.Days%_mbiolen[_i])))/(double)_mbiolen[_i]);
 };
 }
};
_i = 0;
_j = 0;
_valuerad = 0f;
// 33 days; the friend rows (3-5) only when the friend is shown
{
final int step20 = 1;
final int limit20 = (int) (32);
for (_i = (int) (0) ; (step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20); _i = ((int)(0 + _i + step20)) ) {
{
final int step21 = 1;
final int limit21 = (int) (_mbiolen.length-1);
for (_j = (int) (0) ; (step21 > 0 && _j <= limit21) || (step21 < 0 && _j >= limit21); _j = ((int)(0 + _j + step21)) ) {
// When the friend is hidden, the inner loop stops at row 3, so rows 3–5 keep whatever values they
// held before.
if (_j>2 && (_showfriend==Common.False)) { 
if (true) break;};
// For example, day i = 5 of a 23-day row starting at 125.2° gives 125.2 + 360/23·5 ≈ 203.5°, which
// stores about −39.9.
_valuerad = (float) (_bioinitialvalues[_j]+(360.0/(double)_mbiolen[_j])*_i);
// SinD takes degrees, so each stored value is 100·sin(angle) and lies between -100 and 100. For
// example, an angle of 90 gives 100, and an angle of 0 or 180 gives 0.
_mbiovalues[_j][_i] = anywheresoftware.b4a.keywords.Common.SinD(_valuerad)*100.0;
 }
};
 }
};
_createchart(_startdate,_mbiovalues,_showfriend);
return "";
}
/**
 * Ticking a cycle box only redraws. _createchart reads all three boxes to decide which lines to
 * draw.
 */
public static String  _cbxemo_checkedchange(boolean _checked) throws Exception{
_calculatedata(BA.ObjectToLongNumber(mostCurrent._lblperiod.getTag()),BA.ObjectToLongNumber(mostCurrent._lbluserbirth.getTag()),BA.ObjectToLongNumber(mostCurrent._lblfriendbirth.getTag()),mostCurrent._cbxshowfriend.getChecked());
return "";
}
/**
 * Same as _cbxemo_checkedchange. The box's new state is read back through _createchart.
 */
public static String  _cbxint_checkedchange(boolean _checked) throws Exception{
_calculatedata(BA.ObjectToLongNumber(mostCurrent._lblperiod.getTag()),BA.ObjectToLongNumber(mostCurrent._lbluserbirth.getTag()),BA.ObjectToLongNumber(mostCurrent._lblfriendbirth.getTag()),mostCurrent._cbxshowfriend.getChecked());
return "";
}
/**
 * Same as _cbxemo_checkedchange for the physical cycle.
 */
public static String  _cbxphy_checkedchange(boolean _checked) throws Exception{
_calculatedata(BA.ObjectToLongNumber(mostCurrent._lblperiod.getTag()),BA.ObjectToLongNumber(mostCurrent._lbluserbirth.getTag()),BA.ObjectToLongNumber(mostCurrent._lblfriendbirth.getTag()),mostCurrent._cbxshowfriend.getChecked());
return "";
}
/**
 * The friend's date button is enabled only while the friend is shown, and the chart is then
 * recomputed with the new flag.
 */
public static String  _cbxshowfriend_checkedchange(boolean _checked) throws Exception{
mostCurrent._ivfriendbirth.setEnabled(_checked);
_calculatedata(BA.ObjectToLongNumber(mostCurrent._lblperiod.getTag()),BA.ObjectToLongNumber(mostCurrent._lbluserbirth.getTag()),BA.ObjectToLongNumber(mostCurrent._lblfriendbirth.getTag()),mostCurrent._cbxshowfriend.getChecked());
return "";
}
public static String  _clvprefcolors_itemclick(int _index,Object _value) throws Exception{
return "";
}
/**
 * Rebuilds the chart from scratch. It clears the data, adds one line for each checked cycle for
 * the user and, if shown, for the friend, and then adds one set of points per day. The values
 * added for each day must follow the same order as the lines: user phy, emo, int, then friend phy,
 * emo, int, skipping any that are unchecked.
 */
public static String  _createchart(long _startdate,double[][] _lsbiovalues,boolean _showfriend) throws Exception{
boolean _bphysical = false;
boolean _bemotional = false;
boolean _bintellectual = false;
int _npeople = 0;
int _iusercolorwidth = 0;
int _ifriendcolorwidth = 0;
String _stryear = "";
anywheresoftware.b4a.objects.collections.List _alv = null;
int _u = 0;
int _p = 0;
String _strdateshort = "";
// Drawing the chart also hides the dialog backdrop.
mostCurrent._pnlbackdialogs.setVisible(Common.False);
_bphysical = false;
_bemotional = false;
_bintellectual = false;
// The number of people drives the per-day loop. Rows p*3 to p*3+2 belong to person p.
_npeople = _showfriend ? 2 : 1;
_bphysical = mostCurrent._cbxphy.getChecked();
_bemotional = mostCurrent._cbxemo.getChecked();
_bintellectual = mostCurrent._cbxint.getChecked();
mostCurrent._xchart1._cleardata();
_iusercolorwidth = 0;
_ifriendcolorwidth = 0;
// The user's line width comes from the map under key 10. The friend's width is read further down
// under key 11.
_iusercolorwidth = (int)(BA.ObjectToNumber(_mmapcolors.Get((Object)(_kvspref_user_strokew))));
if (_bphysical) { 
mostCurrent._xchart1._addline2(mostCurrent._starter._loc._localize("Physical"),(int)(BA.ObjectToNumber(_mmapcolors.Get((Object)(_kvspref_color_user_phy)))),_iusercolorwidth,"NONE",anywheresoftware.b4a.keywords.Common.False,(double) (-1));
 };
if (_bemotional) { 
mostCurrent._xchart1._addline2(mostCurrent._starter._loc._localize("Emotional"),(int)(BA.ObjectToNumber(_mmapcolors.Get((Object)(_kvspref_color_user_emo)))),_iusercolorwidth,"NONE",anywheresoftware.b4a.keywords.Common.False,(double) (-1));
 };
if (_bintellectual) { 
mostCurrent._xchart1._addline2(mostCurrent._starter._loc._localize("Intellectual"),(int)(BA.ObjectToNumber(_mmapcolors.Get((Object)(_kvspref_color_user_int)))),_iusercolorwidth,"NONE",anywheresoftware.b4a.keywords.Common.False,(double) (-1));
 };
if (_showfriend) { 
_ifriendcolorwidth = (int)(BA.ObjectToNumber(_mmapcolors.Get((Object)(_kvspref_friend_strokew))));
if (_bphysical) { 
mostCurrent._xchart1._addline2(mostCurrent._starter._loc._localize("Friend Phy"),(int)(BA.ObjectToNumber(_mmapcolors.Get((Object)(_kvspref_color_friend_phy)))),_ifriendcolorwidth,"NONE",anywheresoftware.b4a.keywords.Common.False,(double) (-1));
 };
if (_bemotional) { 
mostCurrent._xchart1._addline2(mostCurrent._starter._loc._localize("Friend Emo"),(int)(BA.ObjectToNumber(_mmapcolors.Get((Object)(_kvspref_color_friend_emo)))),_ifriendcolorwidth,"NONE",anywheresoftware.b4a.keywords.Common.False,(double) (-1));
 };
if (_bintellectual) { 
mostCurrent._xchart1._addline2(mostCurrent._starter._loc._localize("Friend Int"),(int)(BA.ObjectToNumber(_mmapcolors.Get((Object)(_kvspref_color_friend_int)))),_ifriendcolorwidth,"NONE",anywheresoftware.b4a.keywords.Common.False,(double) (-1));
 };
 };
// title shows both years when the 33 days span a new year
_stryear = "";
_stryear = BA.NumberToString(DateTime.GetYear(_startdate));
// The window ends at start + 32 days, which is the last of the 33 columns.
_stryear = BA.NumberToString(DateTime.GetYear(_startdate)).equals(BA.NumberToString(DateTime.GetYear(DateTime.Add(_startdate,(int) (0),(int) (0),(int) (32))))) ? _stryear : _stryear+" / "+BA.NumberToString(DateTime.GetYear(DateTime.Add(_startdate,(int) (0),(int) (0),(int) (32))));
mostCurrent._xchart1._settitle(mostCurrent._starter._loc._localize("Biorhythms")+"  -  "+_stryear);
_alv = new anywheresoftware.b4a.objects.collections.List();
_alv.Initialize();
{
final int step69 = 1;
final int limit69 = (int) (32);
for (_u = (int) (0) ; (step69 > 0 && _u <= limit69) || (step69 < 0 && _u >= limit69); _u = ((int)(0 + _u + step69)) ) {
_strdateshort = "";
// The day label is the day of the month plus the first three letters of the month name. For
// example, day 7 of a month named "March" gives "7 Mar".
_strdateshort = BA.NumberToString(DateTime.GetDayOfMonth(DateTime.Add(_startdate,(int) (0),(int) (0),_u)))+" "+BA.ObjectToString(mostCurrent._dateutils._getmonthname(mostCurrent.activityBA,DateTime.Add(_startdate,(int) (0),(int) (0),_u))).substring((int) (0),(int) (3));
_alv.Clear();
{
final int step74 = 1;
final int limit74 = (int) (_npeople-1);
for (_p = (int) (0) ; (step74 > 0 && _p <= limit74) || (step74 < 0 && _p >= limit74); _p = ((int)(0 + _p + step74)) ) {
if (_bphysical) { 
// For example, with the friend shown and only Physical checked, rows 0 and 3 are added for each
// day, matching the two lines added above.
_alv.Add((Object)(_lsbiovalues[(int) (_p*3+0)][_u]));};
if (_bemotional) { 
_alv.Add((Object)(_lsbiovalues[(int) (_p*3+1)][_u]));};
if (_bintellectual) { 
_alv.Add((Object)(_lsbiovalues[(int) (_p*3+2)][_u]));};
 }
};
mostCurrent._xchart1._addlinemultiplepointslist(_strdateshort,_alv,anywheresoftware.b4a.keywords.Common.True);
 }
};
mostCurrent._xchart1._setxaxisname(mostCurrent._starter._loc._localize("Days"));
mostCurrent._xchart1._setyaxisname(mostCurrent._starter._loc._localize("Levels"));
mostCurrent._xchart1._setincludelegend("BOTTOM");
mostCurrent._xchart1._setyscalemaxvalue(1);
mostCurrent._xchart1._setyscaleminvalue(-1);
mostCurrent._xchart1._setautomaticscale(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._xchart1._setxscaletextorientation("45 DEGREES");
// The background, grid and frame colors come from keys 7, 8 and 9 of _mmapcolors.
mostCurrent._xchart1._setchartbackgroundcolor((int)(BA.ObjectToNumber(_mmapcolors.Get((Object)(_kvspref_color_background)))));
mostCurrent._xchart1._setgridcolor((int)(BA.ObjectToNumber(_mmapcolors.Get((Object)(_kvspref_color_grid)))));
mostCurrent._xchart1._setgridframecolor((int)(BA.ObjectToNumber(_mmapcolors.Get((Object)(_kvspref_color_texts)))));
mostCurrent._xchart1._drawchart();
return "";
}
/**
 * Clears the preference list and adds the nine color items in key order 1–9, each with its key as
 * the item value, so an item's position equals its key minus 1.
 */
public static String  _createcolorpanels() throws Exception{
mostCurrent._clvprefcolors._clear();
mostCurrent._clvprefcolors._add((anywheresoftware.b4a.objects.B4XViewWrapper)(_createprefcoloritem(_kvspref_color_user_phy,"Your Physical")),(Object)(_kvspref_color_user_phy));
mostCurrent._clvprefcolors._add((anywheresoftware.b4a.objects.B4XViewWrapper)(_createprefcoloritem(_kvspref_color_user_emo,"Your Emotional")),(Object)(_kvspref_color_user_emo));
mostCurrent._clvprefcolors._add((anywheresoftware.b4a.objects.B4XViewWrapper)(_createprefcoloritem(_kvspref_color_user_int,"Your Intellectual")),(Object)(_kvspref_color_user_int));
mostCurrent._clvprefcolors._add((anywheresoftware.b4a.objects.B4XViewWrapper)(_createprefcoloritem(_kvspref_color_friend_phy,"Friend Physical")),(Object)(_kvspref_color_friend_phy));
mostCurrent._clvprefcolors._add((anywheresoftware.b4a.objects.B4XViewWrapper)(_createprefcoloritem(_kvspref_color_friend_emo,"Friend Emotional")),(Object)(_kvspref_color_friend_emo));
mostCurrent._clvprefcolors._add((anywheresoftware.b4a.objects.B4XViewWrapper)(_createprefcoloritem(_kvspref_color_friend_int,"Friend Intellectual")),(Object)(_kvspref_color_friend_int));
mostCurrent._clvprefcolors._add((anywheresoftware.b4a.objects.B4XViewWrapper)(_createprefcoloritem(_kvspref_color_background,"Background")),(Object)(_kvspref_color_background));
mostCurrent._clvprefcolors._add((anywheresoftware.b4a.objects.B4XViewWrapper)(_createprefcoloritem(_kvspref_color_grid,"Grid")),(Object)(_kvspref_color_grid));
mostCurrent._clvprefcolors._add((anywheresoftware.b4a.objects.B4XViewWrapper)(_createprefcoloritem(_kvspref_color_texts,"Texts")),(Object)(_kvspref_color_texts));
return "";
}
/**
 * Builds one color item. It makes the list and its inner scroll panel transparent, sizes a panel
 * so that six items fill the list, loads the item layout into it, sets the caption, and gives the
 * swatch the key's current color and the key as its tag. For example, a list height of 600 with a
 * divider of 2 gives (600 − 12)/6 = 98 px per item.
 */
public static anywheresoftware.b4a.objects.B4XViewWrapper  _createprefcoloritem(int _keycolor,String _colortext) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _showpanel = null;
anywheresoftware.b4a.objects.B4XViewWrapper _xui_view = null;
int _panelheight = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnllayoutcolor = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_p = mostCurrent._clvprefcolors._asview();
_p.setColor(Colors.Transparent);
_showpanel = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_showpanel.setObject((android.widget.ScrollView)(mostCurrent._clvprefcolors._asview().GetView((int) (0)).getObject()));
_showpanel.getPanel().setColor(Colors.Transparent);
_xui_view = new anywheresoftware.b4a.objects.B4XViewWrapper();
_panelheight = (int) ((mostCurrent._clvprefcolors._asview().getHeight()-mostCurrent._clvprefcolors._getdividersize()*6.0f)/6.0);
_pnllayoutcolor = new anywheresoftware.b4a.objects.PanelWrapper();
_pnllayoutcolor.Initialize(mostCurrent.activityBA,"");
// added to the activity only so the layout can be loaded with a size
mostCurrent._activity.AddView((android.view.View)(_pnllayoutcolor.getObject()),(int) (0),(int) (0),mostCurrent._clvprefcolors._asview().getWidth(),_panelheight);
_pnllayoutcolor.LoadLayout("layPreColorItem",mostCurrent.activityBA);
_pnllayoutcolor.setColor(mostCurrent._xui.Color_Transparent);
// Right after the load, this wrapper refers to the caption label of the item just built.
mostCurrent._lblcoloritem.setText(BA.ObjectToCharSequence(_colortext));
mostCurrent._pnlcolor = new anywheresoftware.b4a.objects.PanelWrapper();
// The item layout's first child is the color swatch. Its tag carries the key through
// _prefcolorline_click to _ivcolorpickerok.
mostCurrent._pnlcolor.setObject((android.view.ViewGroup)(_pnllayoutcolor.GetView((int) (0)).getObject()));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize((int)(BA.ObjectToNumber(_mmapcolors.Get((Object)(_keycolor)))),Common.DipToCurrent((int) (10)));
mostCurrent._pnlcolor.setBackground(_cd.getObject());
mostCurrent._pnlcolor.setTag((Object)(_keycolor));
_xui_view.setObject(_pnllayoutcolor.getObject());
// Android allows a view only one parent, so the panel is detached from the activity before the
// list takes it.
_pnllayoutcolor.RemoveView();
return _xui_view;
}
/**
 * Builds a width item the same way and at the same height as the color items, with decrease and
 * increase arrows. The width is shown as text, and the arrow handlers and _ivdlglinescolorsok
 * parse that text back.
 */
public static anywheresoftware.b4a.objects.B4XViewWrapper  _createprefstrokeitem(int _strokewidth,String _colortext) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _xui_view = null;
int _panelheight = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnllayoutstroke = null;
_xui_view = new anywheresoftware.b4a.objects.B4XViewWrapper();
_panelheight = (int) ((mostCurrent._clvprefcolors._asview().getHeight()-mostCurrent._clvprefcolors._getdividersize()*6.0f)/6.0);
_pnllayoutstroke = new anywheresoftware.b4a.objects.PanelWrapper();
_pnllayoutstroke.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_pnllayoutstroke.getObject()),(int) (0),(int) (0),mostCurrent._clvprefcolors._asview().getWidth(),_panelheight);
_pnllayoutstroke.LoadLayout("layPrefStrokeItem",mostCurrent.activityBA);
_pnllayoutstroke.setColor(Colors.Transparent);
mostCurrent._ivprefdecrease.setBitmap((android.graphics.Bitmap)(Common.LoadBitmapResize(File.getDirAssets(),"Back_96.png",mostCurrent._ivprefdecrease.getWidth(),mostCurrent._ivprefdecrease.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject()));
mostCurrent._ivprefincrease.setBitmap((android.graphics.Bitmap)(Common.LoadBitmapResize(File.getDirAssets(),"forward_96.png",mostCurrent._ivprefincrease.getWidth(),mostCurrent._ivprefincrease.getHeight(),anywheresoftware.b4a.keywords.Common.True).getObject()));
mostCurrent._lblprefstroketext.setText(BA.ObjectToCharSequence(_colortext));
mostCurrent._lblprefstrokewidth.setText(BA.ObjectToCharSequence(Integer.valueOf(_strokewidth)));
_xui_view.setObject(_pnllayoutstroke.getObject());
_pnllayoutstroke.RemoveView();
return _xui_view;
}
/**
 * Appends the user and then the friend width items after the color items. Their positions, 9 and
 * 10, equal key minus 1 for keys 10 and 11.
 */
public static String  _createstrokepanels() throws Exception{
mostCurrent._clvprefcolors._add((anywheresoftware.b4a.objects.B4XViewWrapper)(_createprefstrokeitem(_muserstrokewidth,"User's lines")),(Object)(_muserstrokewidth));
mostCurrent._clvprefcolors._add((anywheresoftware.b4a.objects.B4XViewWrapper)(_createprefstrokeitem(_mfriendstrokewidth,"Friend's lines")),(Object)(_mfriendstrokewidth));
return "";
}
/**
 * Takes a date string for label _lb and parses it with the format in effect. It stores the ticks
 * in the tag, shows the date as dd/MM/yyyy, saves the preferences and redraws. _writepref stores
 * only the two birth tags, so a new period is shown but not saved.
 */
public static String  _dateselected(anywheresoftware.b4a.objects.LabelWrapper _lb,String _datestring) throws Exception{
long _d1 = 0L;
_d1 = DateTime.DateParse(_datestring);
_lb.setTag((Object)(_d1));
DateTime.setDateFormat("dd/MM/yyyy");
_lb.setText(BA.ObjectToCharSequence(DateTime.Date(_d1)));
DateTime.setDateFormat(_mdefaultdateformat);
_writepref();
_calculatedata(BA.ObjectToLongNumber(mostCurrent._lblperiod.getTag()),BA.ObjectToLongNumber(mostCurrent._lbluserbirth.getTag()),BA.ObjectToLongNumber(mostCurrent._lblfriendbirth.getTag()),mostCurrent._cbxshowfriend.getChecked());
return "";
}
/**
 * Empty text is ignored. Otherwise the parsed date becomes the friend's birth tag and is saved and
 * redrawn. DateParse throws if the text does not match the current format.
 */
public static String  _etfriendbirth_textchanged(String _old,String _new) throws Exception{
if (_new.length()>0) { 
mostCurrent._lblfriendbirth.setTag((Object)(DateTime.DateParse(_new)));
_writepref();
_calculatedata(BA.ObjectToLongNumber(mostCurrent._lblperiod.getTag()),BA.ObjectToLongNumber(mostCurrent._lbluserbirth.getTag()),BA.ObjectToLongNumber(mostCurrent._lblfriendbirth.getTag()),mostCurrent._cbxshowfriend.getChecked());
 };
return "";
}
/**
 * Unlike the birth handlers, this one does not save the period. It first checks the new date
 * against both births.
 */
public static String  _etperiod_textchanged(String _old,String _new) throws Exception{
long _ln = 0L;
long _userbirth = 0L;
long _friendbirth = 0L;
if (_new.length()>0) { 
_ln = DateTime.DateParse(_new);
_userbirth = BA.ObjectToLongNumber(mostCurrent._lbluserbirth.getTag());
_friendbirth = BA.ObjectToLongNumber(mostCurrent._lblfriendbirth.getTag());
// a date before either birth puts the old text back and keeps the old period
if ((mostCurrent._dateutils._periodbetweenindays(mostCurrent.activityBA,_userbirth,_ln).Days>=0) == false || (mostCurrent._dateutils._periodbetweenindays(mostCurrent.activityBA,_friendbirth,_ln).Days>=0) == false) { 
// For a rejected date the text reverts and the tag keeps the earlier start, but the chart is still
// recomputed below.
mostCurrent._lblperiod.setText(BA.ObjectToCharSequence(_old));
 }else {
mostCurrent._lblperiod.setTag((Object)(_ln));
 };
_calculatedata(BA.ObjectToLongNumber(mostCurrent._lblperiod.getTag()),BA.ObjectToLongNumber(mostCurrent._lbluserbirth.getTag()),BA.ObjectToLongNumber(mostCurrent._lblfriendbirth.getTag()),mostCurrent._cbxshowfriend.getChecked());
 };
return "";
}
/**
 * Same flow as _etfriendbirth_textchanged, for the user's birth tag.
 */
public static String  _etuserbirth_textchanged(String _old,String _new) throws Exception{
if (_new.length()>0) { 
mostCurrent._lbluserbirth.setTag((Object)(DateTime.DateParse(_new)));
_writepref();
_calculatedata(BA.ObjectToLongNumber(mostCurrent._lblperiod.getTag()),BA.ObjectToLongNumber(mostCurrent._lbluserbirth.getTag()),BA.ObjectToLongNumber(mostCurrent._lblfriendbirth.getTag()),mostCurrent._cbxshowfriend.getChecked());
 };
return "";
}
/**
 * Gives every view field a fresh empty wrapper. initializeGlobals runs this before
 * activity_create, and the layout loads there bind the wrappers to real views.
 */
public static String  _globals() throws Exception{
mostCurrent._bannerad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._xchart1 = new xchart();
mostCurrent._cbxshowfriend = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._btndayback = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btndayforward = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnlbackdialogs = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ivpreferences = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._pnldlglinescolors = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ivdlglinescolorsok = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._ivdlglinescolorsdefault = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._clvprefcolors = new customlistview();
mostCurrent._lblcoloritem = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlcolor = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._whldate = new clswheel();
mostCurrent._pnldlgselectdate = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ivfriendbirth = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._ivperiod = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._ivuserbirth = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lbluserbirth = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblfriendbirth = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblperiod = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlcommands = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlbanner = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ivzoom = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._cbxemo = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._cbxint = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._cbxphy = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._hsvcolorpicker1 = new hsvcolorpicker();
mostCurrent._ivcolorpickercancel = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._ivcolorpickerok = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._pnldlgcolorpicker = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlchangingcolor = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._ivprefdecrease = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._ivprefincrease = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblprefstroketext = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblprefstrokewidth = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Live preview. Each picker change recolors the swatch being edited, before OK is pressed.
 */
public static String  _hsvcolorpicker1_colorchanged(int _color) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(_color,Common.DipToCurrent((int) (10)));
mostCurrent._pnlchangingcolor.setBackground(_cd.getObject());
return "";
}
/**
 * Sets up the date wheel for this activity with 1918 as the first year and a year count that
 * reaches 50 years past the current one. For example, if the current year is 100 years after the
 * first, the count is 100 + 50 + 1 = 151 years.
 */
public static String  _initwheeldata() throws Exception{
int _yearslide = 0;
mostCurrent._whldate._initialize(mostCurrent.activityBA,actchart.getObject(),mostCurrent._activity.getObject(),"Enter date",(int) (3),(anywheresoftware.b4a.objects.collections.List[]) (anywheresoftware.b4a.keywords.Common.Null),(float) (24),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._whldate._setfirstyear((int) (1918));
_yearslide = mostCurrent._whldate._getfirstyear();
// years from the first one up to 50 years after the current one
mostCurrent._whldate._setnumberofyears((int)((DateTime.GetYear(DateTime.getNow())-_yearslide)+50+1));
return "";
}
/**
 * Cancel only hides the picker and leaves _mmapcolors unchanged.
 */
public static String  _ivcolorpickercancel_click() throws Exception{
mostCurrent._pnldlgcolorpicker.setVisible(Common.False);
return "";
}
/**
 * Applies the chosen color to the swatch and to _mmapcolors under the swatch's key, and raises the
 * changed flag. Nothing is saved until the colors dialog's OK.
 */
public static String  _ivcolorpickerok_click() throws Exception{
int _c = 0;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
int _colnum = 0;
mostCurrent._pnldlgcolorpicker.setVisible(Common.False);
_c = mostCurrent._hsvcolorpicker1._getselectedcolor();
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(_c,Common.DipToCurrent((int) (10)));
mostCurrent._pnlchangingcolor.setBackground(_cd.getObject());
// the tag of the color panel is its preference key
_colnum = (int)(BA.ObjectToNumber(mostCurrent._pnlchangingcolor.getTag()));
_mmapcolors.Put((Object)(_colnum),(Object)(_c));
_mprefcolorschanged = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Resets both widths and all colors. The widths are set first, so the _writepref inside
 * _resetdefaultcolors saves them too. The list is then rebuilt as a clear, nine colors and two
 * widths, giving 11 items.
 */
public static String  _ivdlglinescolorsdefault_click() throws Exception{
_muserstrokewidth = _mdefaultuserstrokewidth;
_mfriendstrokewidth = _mdefaultfriendstrokewidth;
_mmapcolors.Put((Object)(_kvspref_user_strokew),(Object)(_muserstrokewidth));
_mmapcolors.Put((Object)(_kvspref_friend_strokew),(Object)(_mfriendstrokewidth));
_resetdefaultcolors();
_createcolorpanels();
_createstrokepanels();
return "";
}
/**
 * Closes the backdrop. Only when something changed does it read both widths back from the list,
 * save everything and redraw.
 */
public static String  _ivdlglinescolorsok_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _lblstroke = null;
anywheresoftware.b4a.objects.LabelWrapper _lblstroke1 = null;
mostCurrent._pnlbackdialogs.setVisible(Common.False);
if (_mprefcolorschanged) { 
Common.LogImpl("21703942",BA.NumberToString(mostCurrent._clvprefcolors._getsize()),(int) (0));
// stroke items follow the nine color items; the width label is view 2 of the item
_p = new anywheresoftware.b4a.objects.PanelWrapper();
// The user's width item is at position 10 − 1 = 9, and the friend's below is at 11 − 1 = 10.
_p.setObject((android.view.ViewGroup)(mostCurrent._clvprefcolors._getpanel((int) (_kvspref_user_strokew-1)).getObject()));
_lblstroke = new anywheresoftware.b4a.objects.LabelWrapper();
_lblstroke.setObject((android.widget.TextView)(_p.GetView((int) (2)).getObject()));
// The text is parsed as a double and truncated. It holds an integer written either by
// _createprefstrokeitem or by an arrow handler.
_muserstrokewidth = (int) (Double.parseDouble(_lblstroke.getText()));
_mmapcolors.Put((Object)(_kvspref_user_strokew),(Object)(_muserstrokewidth));
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(mostCurrent._clvprefcolors._getpanel((int) (_kvspref_friend_strokew-1)).getObject()));
_lblstroke1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblstroke1.setObject((android.widget.TextView)(_p.GetView((int) (2)).getObject()));
_mfriendstrokewidth = (int) (Double.parseDouble(_lblstroke1.getText()));
_mmapcolors.Put((Object)(_kvspref_friend_strokew),(Object)(_mfriendstrokewidth));
_writepref();
_calculatedata(BA.ObjectToLongNumber(mostCurrent._lblperiod.getTag()),BA.ObjectToLongNumber(mostCurrent._lbluserbirth.getTag()),BA.ObjectToLongNumber(mostCurrent._lblfriendbirth.getTag()),mostCurrent._cbxshowfriend.getChecked());
 };
return "";
}
/**
 * Opens the date wheel for the friend's birth label.
 */
public static String  _ivfriendbirth_click() throws Exception{
_selectdate(mostCurrent._lblfriendbirth);
return "";
}
/**
 * Opens the date wheel for the chart start label.
 */
public static String  _ivperiod_click() throws Exception{
_selectdate(mostCurrent._lblperiod);
return "";
}
/**
 * Finds which list item the tapped arrow belongs to, reads that item's width text (child view 2)
 * and lowers it by 1, but not below 1. For example, 1 stays 1 and no change is flagged. Only the
 * label changes here, and OK later copies it into the widths.
 */
public static String  _ivprefdecrease_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
int _pos = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _lblsize = null;
int _wid = 0;
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.setObject((android.widget.ImageView)(Common.Sender(mostCurrent.activityBA)));
_pos = mostCurrent._clvprefcolors._getitemfromview((anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_iv.getObject())));
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(mostCurrent._clvprefcolors._getpanel(_pos).getObject()));
_lblsize = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsize.setObject((android.widget.TextView)(_p.GetView((int) (2)).getObject()));
_wid = (int) (Double.parseDouble(_lblsize.getText()));
if (_wid>1) { 
_wid = (int) (_wid-1);
_lblsize.setText(BA.ObjectToCharSequence(Integer.valueOf(_wid)));
_mprefcolorschanged = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
/**
 * Hides the date dialog before opening the colors dialog over the backdrop, so only one dialog is
 * up.
 */
public static String  _ivpreferences_click() throws Exception{
int _w = 0;
int _h = 0;
mostCurrent._pnldlgselectdate.setVisible(Common.False);
mostCurrent._pnldlglinescolors.setVisible(anywheresoftware.b4a.keywords.Common.True);
// shrink to nothing, then animate back to the full size
_w = mostCurrent._pnldlglinescolors.getWidth();
_h = mostCurrent._pnldlglinescolors.getHeight();
mostCurrent._pnldlglinescolors.SetLayout(mostCurrent._pnldlglinescolors.getLeft(),mostCurrent._pnldlglinescolors.getTop(),(int) (0),(int) (0));
mostCurrent._pnlbackdialogs.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnldlglinescolors.SetLayoutAnimated((int) (300),mostCurrent._pnldlglinescolors.getLeft(),mostCurrent._pnldlglinescolors.getTop(),_w,_h);
return "";
}
/**
 * Mirror of _ivprefdecrease_click, raising the width by 1. Values of 5 or more stay as they are
 * and flag no change.
 */
public static String  _ivprefincrease_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
int _pos = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _lblsize = null;
int _wid = 0;
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.setObject((android.widget.ImageView)(Common.Sender(mostCurrent.activityBA)));
_pos = mostCurrent._clvprefcolors._getitemfromview((anywheresoftware.b4a.objects.B4XViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (android.view.View)(_iv.getObject())));
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(mostCurrent._clvprefcolors._getpanel(_pos).getObject()));
_lblsize = new anywheresoftware.b4a.objects.LabelWrapper();
_lblsize.setObject((android.widget.TextView)(_p.GetView((int) (2)).getObject()));
_wid = (int) (Double.parseDouble(_lblsize.getText()));
if (_wid<5) { 
_wid = (int) (_wid+1);
_lblsize.setText(BA.ObjectToCharSequence(Integer.valueOf(_wid)));
_mprefcolorschanged = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
/**
 * Opens the date wheel for the user's birth label.
 */
public static String  _ivuserbirth_click() throws Exception{
_selectdate(mostCurrent._lbluserbirth);
return "";
}
/**
 * Toggles by height. At the default chart height it hides the command panel and stretches the
 * chart down to the banner's top; otherwise it restores both saved heights. The icon shows
 * collapse while the chart is expanded.
 */
public static String  _ivzoom_click() throws Exception{
if (mostCurrent._xchart1._getheight()==_mdefaultchartheight) { 
mostCurrent._pnlcommands.setHeight((int) (0));
mostCurrent._xchart1._setheight(mostCurrent._pnlbanner.getTop());
mostCurrent._ivzoom.setBitmap((android.graphics.Bitmap)(_bmpcollapse.getObject()));
 }else {
mostCurrent._xchart1._setheight(_mdefaultchartheight);
mostCurrent._pnlcommands.setHeight(_mdefaultcommandsheight);
mostCurrent._ivzoom.setBitmap((android.graphics.Bitmap)(_bmpexpand.getObject()));
 };
return "";
}
public static String  _pnlbackdialogs_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public static String  _pnldlgcolorpicker_touch(int _action,float _x,float _y) throws Exception{
return "";
}
/**
 * Opens the color picker for the tapped swatch. The sender becomes _pnlchangingcolor, whose tag
 * holds the key that OK writes into.
 */
public static String  _prefcolorline_click() throws Exception{
int _mleft = 0;
mostCurrent._pnlchangingcolor.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// place the picker to the right of the clicked color panel, centred vertically
_mleft = (int) (mostCurrent._pnldlglinescolors.getLeft()+Common.DipToCurrent((int) (5)));
mostCurrent._hsvcolorpicker1._getbase().setLeft((int) (_mleft+mostCurrent._modgraph1._viewgetright(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnlchangingcolor.getObject())))+Common.DipToCurrent((int) (15))));
// For example, 50%y on a 1000 px screen is 500, so a 400 px picker gets a top of 300.
mostCurrent._hsvcolorpicker1._getbase().setTop((int) (Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-mostCurrent._hsvcolorpicker1._getbase().getHeight()/(double)2));
// Both buttons sit 10 dip below the picker. Cancel lines up with the picker's left edge, and OK is
// right-aligned with its right edge.
mostCurrent._ivcolorpickercancel.setTop((int) (mostCurrent._modgraph1._viewgetbottom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._hsvcolorpicker1._getbase().getObject())))+Common.DipToCurrent((int) (10))));
mostCurrent._ivcolorpickerok.setTop(mostCurrent._ivcolorpickercancel.getTop());
mostCurrent._ivcolorpickercancel.setLeft(mostCurrent._hsvcolorpicker1._getbase().getLeft());
mostCurrent._ivcolorpickerok.setLeft((int) (mostCurrent._modgraph1._viewgetright(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._hsvcolorpicker1._getbase().getObject())))-mostCurrent._ivcolorpickerok.getWidth()));
mostCurrent._pnldlgcolorpicker.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Sets the static state to its starting values: empty maps, a zeroed table, zero sizes and widths,
 * empty bitmap wrappers and the fixed key numbers.
 */
public static String  _process_globals() throws Exception{
_mmapcolors = new anywheresoftware.b4a.objects.collections.Map();
_mmapdefaultcolors = new anywheresoftware.b4a.objects.collections.Map();
_mbannerheight = 0;
_mbiolen = new int[(int) (6)];
;
// 6 cycle rows (3 user, 3 friend) by 33 days
_mbiovalues = new double[(int) (6)][(int) (33)];
{
int rows = _mbiovalues.length;
int cols = 33;
for (int r = 0;r < rows;r++) {
for (int c = 0;c < cols;c++) {
_mbiovalues[r][c] = 0;
}
}
}
;
_mdefaultdateformat = "";
_kvspref_user_birth = "UserBirth";
_kvspref_friend_birth = "FriendBirth";
// Keys 1–9 are the colors and also their list positions plus 1. Keys 10 and 11 are the two widths.
_kvspref_color_user_phy = (int) (1);
_kvspref_color_user_emo = (int) (2);
_kvspref_color_user_int = (int) (3);
_kvspref_color_friend_phy = (int) (4);
_kvspref_color_friend_emo = (int) (5);
_kvspref_color_friend_int = (int) (6);
_kvspref_color_background = (int) (7);
_kvspref_color_grid = (int) (8);
_kvspref_color_texts = (int) (9);
_kvspref_user_strokew = (int) (10);
_kvspref_friend_strokew = (int) (11);
_mprefcolorschanged = Common.False;
_mdefaultchartheight = 0;
_mdefaultcommandsheight = 0;
_mfriendstrokewidth = 0;
_mdefaultfriendstrokewidth = 0;
_muserstrokewidth = 0;
_mdefaultuserstrokewidth = 0;
_bmpexpand = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmpcollapse = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
return "";
}
/**
 * Loads the birth dates into the label tags, and the colors and widths into _mmapcolors. Each
 * falls back to _mmapdefaultcolors or to the default widths, which must already be set.
 */
public static String  _readpref() throws Exception{
// Stored birth values are converted to long ticks before they become tags.
mostCurrent._lbluserbirth.setTag((Object)(BA.ObjectToLongNumber(mostCurrent._starter._kvspref._getdefault(_kvspref_user_birth,(Object)(DateTime.DateParse("06/15/1988"))))));
mostCurrent._lblfriendbirth.setTag((Object)(BA.ObjectToLongNumber(mostCurrent._starter._kvspref._getdefault(_kvspref_friend_birth,(Object)(DateTime.DateParse("06/15/1988"))))));
// color keys are stored in the store as their numbers in text form
_mmapcolors.Put((Object)(_kvspref_color_user_phy),mostCurrent._starter._kvspref._getdefault(BA.NumberToString(_kvspref_color_user_phy),_mmapdefaultcolors.Get((Object)(_kvspref_color_user_phy))));
_mmapcolors.Put((Object)(_kvspref_color_user_emo),mostCurrent._starter._kvspref._getdefault(BA.NumberToString(_kvspref_color_user_emo),_mmapdefaultcolors.Get((Object)(_kvspref_color_user_emo))));
_mmapcolors.Put((Object)(_kvspref_color_user_int),mostCurrent._starter._kvspref._getdefault(BA.NumberToString(_kvspref_color_user_int),_mmapdefaultcolors.Get((Object)(_kvspref_color_user_int))));
_mmapcolors.Put((Object)(_kvspref_color_friend_phy),mostCurrent._starter._kvspref._getdefault(BA.NumberToString(_kvspref_color_friend_phy),_mmapdefaultcolors.Get((Object)(_kvspref_color_friend_phy))));
_mmapcolors.Put((Object)(_kvspref_color_friend_emo),mostCurrent._starter._kvspref._getdefault(BA.NumberToString(_kvspref_color_friend_emo),_mmapdefaultcolors.Get((Object)(_kvspref_color_friend_emo))));
_mmapcolors.Put((Object)(_kvspref_color_friend_int),mostCurrent._starter._kvspref._getdefault(BA.NumberToString(_kvspref_color_friend_int),_mmapdefaultcolors.Get((Object)(_kvspref_color_friend_int))));
_mmapcolors.Put((Object)(_kvspref_color_background),mostCurrent._starter._kvspref._getdefault(BA.NumberToString(_kvspref_color_background),_mmapdefaultcolors.Get((Object)(_kvspref_color_background))));
_mmapcolors.Put((Object)(_kvspref_color_grid),mostCurrent._starter._kvspref._getdefault(BA.NumberToString(_kvspref_color_grid),_mmapdefaultcolors.Get((Object)(_kvspref_color_grid))));
_mmapcolors.Put((Object)(_kvspref_color_texts),mostCurrent._starter._kvspref._getdefault(BA.NumberToString(_kvspref_color_texts),_mmapdefaultcolors.Get((Object)(_kvspref_color_texts))));
// The widths are also copied into _mmapcolors under keys 10 and 11, where _createchart reads them.
_muserstrokewidth = (int)(BA.ObjectToNumber(mostCurrent._starter._kvspref._getdefault(BA.NumberToString(_kvspref_user_strokew),(Object)(_mdefaultuserstrokewidth))));
_mfriendstrokewidth = (int)(BA.ObjectToNumber(mostCurrent._starter._kvspref._getdefault(BA.NumberToString(_kvspref_friend_strokew),(Object)(_mdefaultfriendstrokewidth))));
_mmapcolors.Put((Object)(_kvspref_user_strokew),(Object)(_muserstrokewidth));
_mmapcolors.Put((Object)(_kvspref_friend_strokew),(Object)(_mfriendstrokewidth));
return "";
}
/**
 * Copies each default entry by position into _mmapcolors, which overwrites keys 1–9 only, and then
 * saves. The widths are not touched here.
 */
public static String  _resetdefaultcolors() throws Exception{
int _i = 0;
{
final int step2 = 1;
// With the nine defaults, the loop runs from i = 0 to 8.
final int limit2 = (int) (_mmapdefaultcolors.getSize()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_mmapcolors.Put(_mmapdefaultcolors.GetKeyAt(_i),_mmapdefaultcolors.GetValueAt(_i));
 }
};
_writepref();
return "";
}
/**
 * Shows the date wheel for _lb, starting at the date in its tag as formatted by the format
 * currently in effect.
 */
public static String  _selectdate(anywheresoftware.b4a.objects.LabelWrapper _lb) throws Exception{
// keep the wheel above the dialogs
mostCurrent._whldate._getbackgroundpanel().BringToFront();
// The wheel's panels are raised to 15 and 20 dip, above the dialogs' 4–7 dip.
mostCurrent._whldate._getbackgroundpanel().setElevation((float)(Common.DipToCurrent((int) (15))));
mostCurrent._whldate._getwheelsbackground().BringToFront();
mostCurrent._whldate._getwheelsbackground().setElevation((float)(Common.DipToCurrent((int) (20))));
mostCurrent._whldate._show((Object)(_lb.getObject()),DateTime.Date(BA.ObjectToLongNumber(_lb.getTag())));
mostCurrent._whldate._setbackgroundcolor(Colors.Red);
mostCurrent._whldate._setwindowlinecolor(Colors.Blue);
mostCurrent._whldate._setwindowcolor(Colors.ARGB((int) (96),(int) (0),(int) (0),(int) (255)));
mostCurrent._whldate._setwindowcolor((int) (0));
return "";
}
/**
 * Writes all three label texts as dd/MM/yyyy from their tags, then puts the saved format back.
 */
public static String  _showbuttonsdates() throws Exception{
DateTime.setDateFormat("dd/MM/yyyy");
mostCurrent._lbluserbirth.setText(BA.ObjectToCharSequence(DateTime.Date(BA.ObjectToLongNumber(mostCurrent._lbluserbirth.getTag()))));
mostCurrent._lblfriendbirth.setText(BA.ObjectToCharSequence(DateTime.Date(BA.ObjectToLongNumber(mostCurrent._lblfriendbirth.getTag()))));
mostCurrent._lblperiod.setText(BA.ObjectToCharSequence(DateTime.Date(BA.ObjectToLongNumber(mostCurrent._lblperiod.getTag()))));
DateTime.setDateFormat(_mdefaultdateformat);
return "";
}
/**
 * Saves both birth tags under their names, and the nine colors and two widths under their key
 * numbers as text. These are the same keys _readpref reads.
 */
public static String  _writepref() throws Exception{
mostCurrent._starter._kvspref._put(_kvspref_user_birth,mostCurrent._lbluserbirth.getTag());
mostCurrent._starter._kvspref._put(_kvspref_friend_birth,mostCurrent._lblfriendbirth.getTag());
mostCurrent._starter._kvspref._put(BA.NumberToString(_kvspref_color_user_phy),_mmapcolors.Get((Object)(_kvspref_color_user_phy)));
mostCurrent._starter._kvspref._put(BA.NumberToString(_kvspref_color_user_emo),_mmapcolors.Get((Object)(_kvspref_color_user_emo)));
mostCurrent._starter._kvspref._put(BA.NumberToString(_kvspref_color_user_int),_mmapcolors.Get((Object)(_kvspref_color_user_int)));
mostCurrent._starter._kvspref._put(BA.NumberToString(_kvspref_color_friend_phy),_mmapcolors.Get((Object)(_kvspref_color_friend_phy)));
mostCurrent._starter._kvspref._put(BA.NumberToString(_kvspref_color_friend_emo),_mmapcolors.Get((Object)(_kvspref_color_friend_emo)));
mostCurrent._starter._kvspref._put(BA.NumberToString(_kvspref_color_friend_int),_mmapcolors.Get((Object)(_kvspref_color_friend_int)));
mostCurrent._starter._kvspref._put(BA.NumberToString(_kvspref_color_background),_mmapcolors.Get((Object)(_kvspref_color_background)));
mostCurrent._starter._kvspref._put(BA.NumberToString(_kvspref_color_grid),_mmapcolors.Get((Object)(_kvspref_color_grid)));
mostCurrent._starter._kvspref._put(BA.NumberToString(_kvspref_color_texts),_mmapcolors.Get((Object)(_kvspref_color_texts)));
mostCurrent._starter._kvspref._put(BA.NumberToString(_kvspref_user_strokew),(Object)(_muserstrokewidth));
mostCurrent._starter._kvspref._put(BA.NumberToString(_kvspref_friend_strokew),(Object)(_mfriendstrokewidth));
return "";
}
}
