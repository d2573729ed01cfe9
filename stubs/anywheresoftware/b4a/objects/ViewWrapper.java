// Stand-in for the B4A runtime's ViewWrapper: the properties that B4A code reads and sets on any
// view. Positions and sizes are the absolute layout's, so they hold before any layout pass.
package anywheresoftware.b4a.objects;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	private AbsoluteLayout.LayoutParams params() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp instanceof AbsoluteLayout.LayoutParams ? (AbsoluteLayout.LayoutParams) lp : null;
	}

	public int getLeft() {
		AbsoluteLayout.LayoutParams lp = params();
		return lp == null ? getObject().getLeft() : lp.x;
	}

	public int getTop() {
		AbsoluteLayout.LayoutParams lp = params();
		return lp == null ? getObject().getTop() : lp.y;
	}

	public int getWidth() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp == null || lp.width < 0 ? getObject().getWidth() : lp.width;
	}

	public int getHeight() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp == null || lp.height < 0 ? getObject().getHeight() : lp.height;
	}

	public void setLeft(int left) {
		SetLayout(left, getTop(), getWidth(), getHeight());
	}

	public void setTop(int top) {
		SetLayout(getLeft(), top, getWidth(), getHeight());
	}

	public void setHeight(int height) {
		SetLayout(getLeft(), getTop(), getWidth(), height);
	}

	public void SetLayout(int left, int top, int width, int height) {
		getObject().setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	/** Moves and resizes the view to the new layout over the given milliseconds. */
	public void SetLayoutAnimated(int duration, final int left, final int top, final int width, final int height) {
		final int l = getLeft(), t = getTop(), w = getWidth(), h = getHeight();
		ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
		animator.setDuration(duration);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			public void onAnimationUpdate(ValueAnimator a) {
				float f = a.getAnimatedFraction();
				SetLayout(Math.round(l + (left - l) * f), Math.round(t + (top - t) * f), Math.round(w + (width - w) * f),
						Math.round(h + (height - h) * f));
			}
		});
		animator.start();
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setElevation(float elevation) {
		getObject().setElevation(elevation);
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	public void SendToBack() {
		View v = getObject();
		ViewGroup parent = (ViewGroup) v.getParent();
		parent.removeView(v);
		parent.addView(v, 0);
	}

	public void RemoveView() {
		View v = getObject();
		if (v.getParent() != null)
			((ViewGroup) v.getParent()).removeView(v);
	}
}
