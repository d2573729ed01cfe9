// Stand-in for the B4A runtime's GradientDrawable.
package anywheresoftware.b4a.objects.drawable;

public class GradientDrawable extends anywheresoftware.b4a.AbsObjectWrapper<android.graphics.drawable.GradientDrawable> {
	/**
	 * Takes the Android orientation enum here, where B4A's GradientDrawable takes its name as a
	 * string.
	 */
	public void Initialize(android.graphics.drawable.GradientDrawable.Orientation orientation, int[] colors) {
		setObject(new android.graphics.drawable.GradientDrawable(orientation, colors));
	}
}
