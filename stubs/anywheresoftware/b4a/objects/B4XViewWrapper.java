// Stand-in for the B4A runtime's B4XViewWrapper (a cross-platform view) and XUI (its colours).
package anywheresoftware.b4a.objects;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class B4XViewWrapper extends ViewWrapper<View> {
	public B4XViewWrapper GetView(int index) {
		B4XViewWrapper v = new B4XViewWrapper();
		v.setObject(((ViewGroup) getObject()).getChildAt(index));
		return v;
	}

	public static class XUI {
		public final int Color_Transparent = Color.TRANSPARENT;
		public final int Color_Red = Color.RED;
		public final int Color_Green = Color.GREEN;
		public final int Color_Blue = Color.BLUE;

		public int Color_ARGB(int alpha, int red, int green, int blue) {
			return Color.argb(alpha, red, green, blue);
		}
	}
}
