package ixlevik.web.agenda_2023_free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app with Robolectric as its host: builds main as Android does, taps the view that
 * shows each caption of -Dtaps (space-separated) as a finger would, then saves target/screen.png
 * and prints the texts on screen. Run it with the command in the README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		Activity activity = Robolectric.buildActivity(main.class).setup().get();
		run();
		for (String caption : System.getProperty("taps", "").trim().split("\\s+")) {
			if (caption.isEmpty())
				continue;
			tap(activity, caption);
			run();
		}
		View screen = activity.getWindow().getDecorView();
		Bitmap image = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(image));
		try (OutputStream out = new FileOutputStream("target/screen.png")) {
			image.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		for (TextView text : texts(screen, new ArrayList<TextView>()))
			if (text.getText().length() > 0)
				System.out.println("[" + text.getText() + "]");
	}

	/** Lets the main looper run a second, as the app would between two taps. */
	static void run() {
		run(1000);
	}

	/** Lets the main looper run, frame by frame, for the given time. */
	static void run(long millis) {
		for (long ran = 0; ran < millis; ran += 10)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
	}

	/** The text views on screen, in drawing order. */
	static List<TextView> texts(View view, List<TextView> found) {
		if (!view.isShown())
			return found;
		if (view instanceof TextView)
			found.add((TextView) view);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts(((ViewGroup) view).getChildAt(i), found);
		return found;
	}

	/**
	 * A touch down and up at the centre of the last view drawn that shows the caption, a clickable
	 * one (a key, not a display) first.
	 */
	static void tap(Activity activity, String caption) {
		TextView target = null;
		for (TextView text : texts(activity.getWindow().getDecorView(), new ArrayList<TextView>()))
			if (text.getText().toString().equals(caption) && (target == null || text.isClickable() || !target.isClickable()))
				target = text;
		if (target == null)
			throw new AssertionError("Nothing on screen shows " + caption);
		tap(activity, target, 0.5f, 0.5f);
	}

	/**
	 * A touch down and up on the view, at the given fractions of its width and height; then a
	 * frame's time passes, so that the click that the touch posts is delivered.
	 */
	static void tap(Activity activity, View target, float fx, float fy) {
		touch(activity, target, fx, fy, MotionEvent.ACTION_DOWN);
		touch(activity, target, fx, fy, MotionEvent.ACTION_UP);
		run(20);
	}

	/** One touch action on the view, dispatched through the activity's window. */
	static void touch(Activity activity, View target, float fx, float fy, int action) {
		// A finger would first scroll the view into sight.
		target.requestRectangleOnScreen(new Rect(0, 0, target.getWidth(), target.getHeight()), true);
		int[] at = new int[2];
		target.getLocationInWindow(at);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + target.getWidth() * fx, at[1] + target.getHeight() * fy, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
	}
}
