package com.solvinor.bioritmi;

import android.app.Activity;

/**
 * The launcher activity. It holds the process globals of every module and opens the chart screen,
 * which waits for the starter service itself.
 */
public class main extends Activity {
    private static boolean processGlobalsRun = false;

    /** Runs each module's process globals once per process. */
    public static void initializeProcessGlobals() {
        if (main.processGlobalsRun == false) {
            main.processGlobalsRun = true;
            try {
                main._process_globals();
                starter._process_globals();
                actchart._process_globals();
                modgraph1._process_globals();
                modgrph._process_globals();
                modstuffhelper._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new android.content.Intent(this, actchart.class));
        finish();
    }

public static String  _process_globals() throws Exception{
return "";
}
}
