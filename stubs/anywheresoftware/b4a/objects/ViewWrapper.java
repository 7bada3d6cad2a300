/*
 * Stand-in for the B4A runtime's ViewWrapper: a view's properties and its click event.
 * Left, Top, Width and Height live in the view's absolute layout params.
 */
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {

	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
	}

	/** Wires the click event where its sub exists; subclasses make the view first. */
	protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		// Only the click event is wired here, while B4A's views also raise LongClick.
		if (ba.subExists(eventName + "_click")) {
			getObject().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					ba.raiseEvent2(view, false, eventName + "_click", false);
				}
			});
		}
	}

	private ViewGroup.LayoutParams params() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp == null) {
			lp = new AbsoluteLayout.LayoutParams(0, 0, 0, 0);
			getObject().setLayoutParams(lp);
		}
		return lp;
	}

	private AbsoluteLayout.LayoutParams absolute() {
		ViewGroup.LayoutParams lp = params();
		return lp instanceof AbsoluteLayout.LayoutParams ? (AbsoluteLayout.LayoutParams) lp : null;
	}

	public int getLeft() {
		AbsoluteLayout.LayoutParams lp = absolute();
		return lp == null ? getObject().getLeft() : lp.x;
	}

	public void setLeft(int left) {
		AbsoluteLayout.LayoutParams lp = absolute();
		if (lp != null) {
			lp.x = left;
			getObject().setLayoutParams(lp);
		}
	}

	public int getTop() {
		AbsoluteLayout.LayoutParams lp = absolute();
		return lp == null ? getObject().getTop() : lp.y;
	}

	public void setTop(int top) {
		AbsoluteLayout.LayoutParams lp = absolute();
		if (lp != null) {
			lp.y = top;
			getObject().setLayoutParams(lp);
		}
	}

	public int getWidth() {
		int w = params().width;
		return w >= 0 ? w : getObject().getWidth();
	}

	public void setWidth(int width) {
		ViewGroup.LayoutParams lp = params();
		lp.width = width;
		getObject().setLayoutParams(lp);
	}

	public int getHeight() {
		int h = params().height;
		return h >= 0 ? h : getObject().getHeight();
	}

	public void setHeight(int height) {
		ViewGroup.LayoutParams lp = params();
		lp.height = height;
		getObject().setLayoutParams(lp);
	}

	/** A solid background; a gradient background keeps its shape and takes the colour. */
	public void setColor(int color) {
		Drawable d = getObject().getBackground();
		if (d instanceof GradientDrawable) {
			GradientDrawable g = (GradientDrawable) d.mutate();
			g.setColor(color);
			getObject().setBackground(g);
		} else
			getObject().setBackgroundColor(color);
	}

	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public void setElevation(float elevation) {
		getObject().setElevation(elevation);
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	public void SendToBack() {
		ViewGroup parent = (ViewGroup) getObject().getParent();
		if (parent != null) {
			parent.removeView(getObject());
			parent.addView(getObject(), 0);
		}
	}

	public void Invalidate() {
		getObject().invalidate();
	}
}
