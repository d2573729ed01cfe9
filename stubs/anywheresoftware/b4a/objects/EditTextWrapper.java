// Stand-in for the B4A runtime's EditTextWrapper: an edit text.
package anywheresoftware.b4a.objects;

public class EditTextWrapper extends TextViewWrapper<android.widget.EditText> {
}
