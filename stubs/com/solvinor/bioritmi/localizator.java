// Stand-in for the Localizator class library that B4A compiles into the app: texts for the device
// language from an SQLite database of (key, lang, value) rows; a key without a row stays as it is.
package com.solvinor.bioritmi;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class localizator {
	private final HashMap<String, String> strings = new HashMap<String, String>();

	/** Opens the database (copied out of the assets, where SQLite cannot open it) and reads the device language's rows. */
	public String _initialize(BA ba, String dir, String fileName) throws Exception {
		java.io.File db = new java.io.File(File.getDirInternal(), fileName);
		InputStream in = File.OpenInput(dir, fileName);
		OutputStream out = new FileOutputStream(db);
		try {
			byte[] buffer = new byte[8192];
			for (int n = in.read(buffer); n > 0; n = in.read(buffer))
				out.write(buffer, 0, n);
		} finally {
			in.close();
			out.close();
		}
		String lang = ba.context.getResources().getConfiguration().getLocales().get(0).getLanguage();
		SQLiteDatabase sql = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		Cursor c = sql.rawQuery("SELECT key, value FROM strings WHERE lang = ?", new String[] { lang });
		strings.clear();
		while (c.moveToNext())
			strings.put(c.getString(0), c.getString(1));
		c.close();
		sql.close();
		return "";
	}

	public String _localize(String key) {
		String text = strings.get(key);
		return text == null ? key : text;
	}

	/** Replaces the text of every label, button, check box and edit text under the panel. */
	public String _localizelayout(PanelWrapper panel) {
		localizeViews(panel.getObject());
		return "";
	}

	private void localizeViews(View v) {
		if (v instanceof TextView) {
			TextView tv = (TextView) v;
			if (tv.getText().length() > 0)
				tv.setText(_localize(tv.getText().toString()));
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				localizeViews(((ViewGroup) v).getChildAt(i));
		}
	}
}
