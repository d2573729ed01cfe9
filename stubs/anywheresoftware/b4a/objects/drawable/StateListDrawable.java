// Stand-in for the B4A runtime's StateListDrawable: the first state set that matches wins.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;

public class StateListDrawable extends anywheresoftware.b4a.AbsObjectWrapper<android.graphics.drawable.StateListDrawable> {
	public void Initialize() {
		setObject(new android.graphics.drawable.StateListDrawable());
	}

	public void AddState2(int[] stateSet, Drawable drawable) {
		getObject().addState(stateSet, drawable);
	}
}
