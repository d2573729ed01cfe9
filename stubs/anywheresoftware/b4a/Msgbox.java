// Stand-in for the B4A runtime's Msgbox: the modal dialogs of an activity.
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	/** This app shows no modal dialog, so a pausing activity has none to close. */
	public static void dismiss(boolean includeOtherDialogs) {
	}
}
