// Stand-in for the B4A runtime's Common: the keywords that the generated code calls.
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import java.io.InputStream;
import java.nio.charset.Charset;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static float Density = 1;
	public static final File File = null;
	public static final TypefaceWrapper Typeface = null;

	public static int DipToCurrent(int length) {
		return (int) (BALayout.getDeviceScale() * length);
	}

	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (percentage / 100 * ba.vg.getWidth());
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (percentage / 100 * ba.vg.getHeight());
	}

	public static double SinD(double degrees) {
		return Math.sin(Math.toRadians(degrees));
	}

	/** The view (or object) that raised the event being handled. */
	public static Object Sender(BA ba) {
		return ba.sharedProcessBA.sender;
	}

	/**
	 * The line and color arguments are ignored here, so every message reaches the info log without
	 * a colour. In B4A, LogColor shows the message in that colour in the IDE's log.
	 */
	public static void LogImpl(String line, String message, int color) {
		BA.LogInfo(message);
	}

	public static String BytesToString(byte[] data, int start, int length, String charset) {
		return new String(data, start, length, Charset.forName(charset));
	}

	public static void StartActivity(BA ba, Object activity) {
		// Only an Intent is accepted here; a module name or a class throws ClassCastException.
		// B4A's StartActivity also accepts the target activity's name or class.
		Intent intent = (Intent) activity;
		if (ba.activity == null)
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ba.context.startActivity(intent);
	}

	/** Loads a bitmap scaled to fit width x height, keeping its aspect ratio when asked. */
	public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height,
			boolean keepAspectRatio) throws java.io.IOException {
		InputStream in = anywheresoftware.b4a.objects.streams.File.OpenInput(dir, fileName);
		Bitmap bmp;
		try {
			bmp = BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
		if (keepAspectRatio) {
			float scale = Math.min((float) width / bmp.getWidth(), (float) height / bmp.getHeight());
			width = Math.max(1, Math.round(bmp.getWidth() * scale));
			height = Math.max(1, Math.round(bmp.getHeight() * scale));
		}
		CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
		bw.setObject(Bitmap.createScaledBitmap(bmp, Math.max(1, width), Math.max(1, height), true));
		return bw;
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		lv.Scale = dm.density;
		return lv;
	}

	public static class LayoutValues {
		public int Width, Height;
		public float Scale;

		/** The diagonal in inches, at 160 dots an inch for a scale of 1. */
		public double getApproximateScreenSize() {
			return Math.sqrt(Width * Width + Height * Height) / 160 / Scale;
		}
	}
}
