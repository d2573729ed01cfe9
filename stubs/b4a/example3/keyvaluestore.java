// Stand-in for the B4A KeyValueStore class: values kept under keys in an SQLite file, read back
// as the type they were put.
package b4a.example3;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import anywheresoftware.b4a.BA;

public class keyvaluestore {
	private SQLiteDatabase db;

	public String _initialize(BA ba, String dir, String fileName) {
		if (db != null)
			db.close();
		db = SQLiteDatabase.openOrCreateDatabase(new java.io.File(dir, fileName), null);
		db.execSQL("CREATE TABLE IF NOT EXISTS main (key TEXT PRIMARY KEY, value BLOB)");
		return "";
	}

	/**
	 * Values are stored with Java serialization here, so each must be Serializable. B4A's
	 * KeyValueStore stores them with B4XSerializator instead.
	 */
	public String _put(String key, Object value) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(value);
		out.close();
		db.execSQL("INSERT OR REPLACE INTO main VALUES (?, ?)", new Object[] { key, bytes.toByteArray() });
		return "";
	}

	public Object _getdefault(String key, Object defaultValue) throws Exception {
		Cursor c = db.rawQuery("SELECT value FROM main WHERE key = ?", new String[] { key });
		try {
			if (!c.moveToFirst())
				return defaultValue;
			return new ObjectInputStream(new ByteArrayInputStream(c.getBlob(0))).readObject();
		} finally {
			c.close();
		}
	}
}
