/*
 * Stand-in for the B4A runtime's PanelWrapper: a panel that lays its children out absolutely
 * and raises <event>_touch(action, x, y).
 */
package anywheresoftware.b4a.objects;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class PanelWrapper extends ViewWrapper<ViewGroup> {
	@Override
	protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new AbsoluteLayout(ba.context));
		super.innerInitialize(ba, eventName, true);
		if (ba.subExists(eventName + "_touch")) {
			getObject().setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent event) {
					ba.raiseEvent2(view, false, eventName + "_touch", false, event.getActionMasked(), event.getX(), event.getY());
					// Always consumes the touch and ignores what the sub returns, whereas B4A lets
					// a Boolean touch sub decide.
					return true;
				}
			});
		}
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}
}
