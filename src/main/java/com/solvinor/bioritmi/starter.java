/*
 * Android service that starts first in the process and sets up state the whole process shares. It
 * creates the shared BA context once, runs the main module's process-global setup by reflection,
 * then raises service_create, which loads the localizer database, starts capturing logcat output
 * into a text buffer and sets the tablet flag. Each start raises service_start, which reopens the
 * preferences store. After a crash, _application_error sends that buffer plus the stack trace to
 * an email app, and a nested receiver forwards broadcasts into this service.
 */
package com.solvinor.bioritmi;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class starter extends Service {
	/**
	 * Starts this service for any broadcast it receives and passes the original intent as an extra
	 * under the internal key, so the start handler can unwrap it.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (starter) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, starter.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
					(context, in, true, BA.class);
		}

	}
    static starter mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA is static, so the setup inside runs only for the first instance created in a
        // process; a later re-creation reuses it.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.solvinor.bioritmi", "com.solvinor.bioritmi.starter");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
			try {
                // Finds main by the package name at run time and invokes its static process-global
                // setup; any failure is rethrown unchecked and stops service creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            processBA.loadHtSubs(this.getClass());
	        ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.solvinor.bioritmi.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the helper can deliver the start now, it runs handleStart itself. Otherwise the
    	// start is queued until layouts are ready, and the queued task raises service_create
    	// before the start event and then removes its wait.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
				handleStart(intent);
			}}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
					ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// With START_NOT_STICKY, a service the system kills is not restarted until another start
		// arrives.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
    }
    /**
     * Raises service_start only if a handler is registered; the wrapped intent is built and passed
     * only when that handler declares a parameter.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        // Only logs; no destroy event is raised from here.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

    @Override
    public android.os.IBinder onBind(android.content.Intent intent) {
        // Binding is not supported, so clients can only start the service.
        return null;
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Preferences store, reopened on every service start.
 */
public static b4a.example3.keyvaluestore _kvspref = null;
public static com.solvinor.bioritmi.localizator _loc = null;
public static boolean _closeapp = false;
public static boolean _istablet = false;
/**
 * Rolling buffer of captured logcat text, trimmed by _logcat_logcatdata and sent by email on a
 * crash.
 */
public static anywheresoftware.b4a.keywords.StringBuilderWrapper _logs = null;
public static anywheresoftware.b4a.phone.Phone.LogCat _logcat = null;
public static String _myemailaddress = "";
public static String _googleplaypageurl = "";
public b4a.example.dateutils _dateutils = null;
public com.solvinor.bioritmi.main _main = null;
public com.solvinor.bioritmi.actchart _actchart = null;
public com.solvinor.bioritmi.modgraph1 _modgraph1 = null;
public com.solvinor.bioritmi.acthelp _acthelp = null;
public com.solvinor.bioritmi.modgrph _modgrph = null;
public com.solvinor.bioritmi.modstuffhelper _modstuffhelper = null;
public com.solvinor.bioritmi.httputils2service _httputils2service = null;
/**
 * Waits 500 ms on the current thread, stops the capture, appends the stack trace to the captured
 * log and opens an email app with the log as its body, addressed to the crash address field; it
 * always returns true.
 */
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.phone.Phone.Email _mail = null;
// give the logcat reader time to collect the last lines before stopping it
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeStatic("java.lang.Thread");
_jo.RunMethod("sleep",new Object[]{(Object)(500L)});
_logcat.LogCatStop();
_logs.Append(_stacktrace);
_mail = new anywheresoftware.b4a.phone.Phone.Email();
_mail.To.Add(_myemailaddress);
_mail.Subject = "Program crashed";
_mail.Body = BA.ObjectToString(_logs);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_mail.GetIntent()));
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Decodes each chunk as UTF-8, using only the bytes actually read. Once the buffer passes 5000
 * characters it is cut to its last 4000: at 5200 the first 1200 are removed.
 */
public static String  _logcat_logcatdata(byte[] _data,int _bytesread) throws Exception{
_logs.Append(anywheresoftware.b4a.keywords.Common.BytesToString(_data,(int) (0),_bytesread,"utf8"));
// keep only the most recent part of the log
if (_logs.getLength()>5000) { 
_logs.Remove((int) (0),(int) (_logs.getLength()-4000));
 };
return "";
}
public static String  _process_globals() throws Exception{
_kvspref = new b4a.example3.keyvaluestore();
_loc = new com.solvinor.bioritmi.localizator();
_closeapp = anywheresoftware.b4a.keywords.Common.False;
_istablet = anywheresoftware.b4a.keywords.Common.False;
_logs = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_logcat = new anywheresoftware.b4a.phone.Phone.LogCat();
_myemailaddress = "crash.reports@mail.example";
_googleplaypageurl = "https://play.google.com/store/apps/details?id=com.solvinor.bioritmi";
return "";
}
/**
 * Order matters: _logs is initialized before the capture starts, because captured data is appended
 * to it. The arguments ask for raw lines, fatal messages from every tag and all levels from the
 * B4A tag, and data arrives in the logcat-prefixed handler.
 */
public static String  _service_create() throws Exception{
_loc._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bioritmi.db");
_logs.Initialize();
_logcat.LogCatStart(processBA,new String[]{"-v","raw","*:F","B4A:v"},"logcat");
// The tablet flag is true when the approximate screen size is above 6.5.
_istablet = (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(processBA).getApproximateScreenSize()>6.5);
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Reopens the preferences store in the internal folder on every start, not only the first.
_kvspref._initialize(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"kvsPref");
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
}
