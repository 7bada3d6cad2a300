/*
 * Stand-in for the B4A runtime's ActivityWrapper: the activity's content, a panel that fills it.
 */
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
	@Override
	protected void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		((Activity) ba.context).setContentView(getObject());
	}
}
