// Stand-in for the B4A runtime's CompoundButtonWrapper: the checked state of a check box.
package anywheresoftware.b4a.objects;

import android.widget.CompoundButton;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
	public boolean getChecked() {
		return getObject().isChecked();
	}

	public static class CheckBoxWrapper extends CompoundButtonWrapper<android.widget.CheckBox> {
	}
}
