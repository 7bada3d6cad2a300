/*
 * Stand-in for the B4A runtime's ScrollViewWrapper: a vertical scroll view holding one panel,
 * whose height is the scroll range.
 */
package anywheresoftware.b4a.objects;

import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@SuppressWarnings("deprecation")
public class ScrollViewWrapper extends ViewWrapper<ScrollView> {

	public void Initialize(BA ba, int height) {
		Initialize2(ba, height, "");
	}

	/**
	 * Wires no ScrollChanged event, which B4A's ScrollView raises as the position changes; only a
	 * click sub gets hooked up.
	 */
	public void Initialize2(BA ba, int height, String eventName) {
		ScrollView scroll = new ScrollView(ba.context);
		scroll.addView(new AbsoluteLayout(ba.context), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
		setObject(scroll);
		innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
	}

	public PanelWrapper getPanel() {
		return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0));
	}

	public void setScrollPosition(int position) {
		getObject().scrollTo(0, position);
	}
}
