/*
 * Stand-in for the B4A runtime's Timer: raises <event>_tick every interval while enabled.
 */
package anywheresoftware.b4a.objects;

import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.BA;

/**
 * Has no Interval property and no Enabled getter, both of which B4A's Timer offers. The interval
 * here is set only by Initialize.
 */
public class Timer {
	private BA ba;
	private String eventName;
	private long interval;
	private boolean enabled;
	private Handler handler;
	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			handler.postDelayed(this, interval);
			ba.raiseEvent2(Timer.this, false, eventName + "_tick", false);
		}
	};

	public void Initialize(BA ba, String eventName, long interval) {
		setEnabled(false);
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		this.interval = interval;
		handler = new Handler(Looper.getMainLooper());
	}

	public void setEnabled(boolean enabled) {
		if (handler == null || enabled == this.enabled)
			return;
		this.enabled = enabled;
		handler.removeCallbacks(tick);
		if (enabled)
			handler.postDelayed(tick, interval);
	}
}
