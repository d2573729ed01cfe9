// Stand-in for the B4A StringUtils library: the height of wrapped text in a text view.
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
	/** The height in pixels that text takes when wrapped to the view's inner width. */
	public int MeasureMultilineTextHeight(TextView view, CharSequence text) {
		ViewWrapper<TextView> w = new ViewWrapper<TextView>();
		w.setObject(view);
		int width = Math.max(1, w.getWidth() - view.getPaddingLeft() - view.getPaddingRight());
		return StaticLayout.Builder.obtain(text, 0, text.length(), view.getPaint(), width)
				.setAlignment(Layout.Alignment.ALIGN_NORMAL).setIncludePad(true).build().getHeight();
	}
}
