// Stand-in for the B4A runtime's IntentWrapper: an intent as B4A code holds it.
package anywheresoftware.b4a.objects;

public class IntentWrapper extends anywheresoftware.b4a.AbsObjectWrapper<android.content.Intent> {
}
