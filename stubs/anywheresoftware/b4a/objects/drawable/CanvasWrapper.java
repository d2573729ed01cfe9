// Stand-in for the B4A runtime's CanvasWrapper: the canvas that B4A code draws on, and
// BitmapWrapper, a bitmap as B4A code holds it.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class CanvasWrapper {
	public Canvas canvas;

	public static class BitmapWrapper extends anywheresoftware.b4a.AbsObjectWrapper<Bitmap> {
	}
}
