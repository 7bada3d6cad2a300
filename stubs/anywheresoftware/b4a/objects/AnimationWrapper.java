/*
 * Stand-in for the B4A runtime's AnimationWrapper: a translation or a fade of a view that raises
 * <event>_animationend when it ends. As with a view animation, the view is back in its own place
 * and fully opaque once it ends.
 */
package anywheresoftware.b4a.objects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import anywheresoftware.b4a.BA;

public class AnimationWrapper {
	private BA ba;
	private String eventName;
	private PropertyValuesHolder[] values;
	private long duration;

	public void InitializeTranslate(BA ba, String eventName, float fromX, float fromY, float toX, float toY) {
		init(ba, eventName, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, fromX, toX), PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, fromY, toY));
	}

	public void InitializeAlpha(BA ba, String eventName, float from, float to) {
		init(ba, eventName, PropertyValuesHolder.ofFloat(View.ALPHA, from, to));
	}

	private void init(BA ba, String eventName, PropertyValuesHolder... values) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		this.values = values;
		duration = 0;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void Start(final View view) {
		final BA ba = this.ba;
		final String event = eventName + "_animationend";
		ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, values);
		animator.setDuration(duration);
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				view.setTranslationX(0);
				view.setTranslationY(0);
				view.setAlpha(1);
				ba.raiseEvent2(AnimationWrapper.this, false, event, false);
			}
		});
		animator.start();
	}
}
