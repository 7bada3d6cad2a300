package smm.drawwrapperp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import anywheresoftware.b4a.BA;

/**
 * Example for the drawing library's users: a plain Activity shows drawwrapper's view, a red
 * stroke is drawn on it as a finger would, and the drawing is saved as target/drawing.png.
 * Run it with: mvn -q test -Dtest=DrawExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawExample {

	@Test
	public void drawAndSave() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		BA ba = new BA(activity, activity, null, "example");
		drawwrapper drawing = new drawwrapper();
		drawing.Initialize(ba, "drawing");
		activity.setContentView(drawing.getObject());
		drawing.setDrawBackgroundColor(Color.WHITE);
		drawing.initializePen();
		drawing.setPenColor(Color.RED);
		drawing.setPenSize(12);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

		// One stroke across the view, as a finger would draw it: down, moves, up.
		int[] at = new int[2];
		drawing.getObject().getLocationInWindow(at);
		float y = at[1] + drawing.getObject().getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		for (int step = 0; step <= 10; step++) {
			int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			MotionEvent event = MotionEvent.obtain(down, down + step * 10, action, at[0] + 50 + step * 20, y, 0);
			activity.dispatchTouchEvent(event);
			event.recycle();
		}

		File folder = new File("target");
		drawing.saveImage(folder.getAbsolutePath(), "drawing.png", drawing.COMPRESS_PNG, 100);
		File file = new File(folder, "drawing.png");
		System.out.println(file.getAbsolutePath() + " (" + file.length() + " bytes)");
	}
}
