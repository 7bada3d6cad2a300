/*
 * Robolectric tests that drive drawwrapper as a B4A program would. Each test builds an activity
 * that shows the wrapper's view, then draws by touch or loads a bitmap. It then saves a PNG and
 * checks pixels of the decoded file. Native graphics mode makes drawing and decoding yield real
 * pixels. The test object is this BA's events target, so a pad_click event raised through it is
 * counted in clicks.
 */
package smm.drawwrapperp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import anywheresoftware.b4a.BA;

/** The drawing library as a program uses it: drawwrapper over its DrawingView. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawTest {
	private Activity activity;
	private drawwrapper drawing;
	private int clicks;

	/**
	 * loadHtSubs maps this method to the sub pad_click, which matches the event name Pad given to
	 * Initialize. The first test expects one call after one stroke.
	 */
	public String _pad_click() {
		clicks++;
		return "";
	}

	@Before
	public void showDrawing() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		BA ba = new BA(activity, this, null, "caller");
		ba.loadHtSubs(DrawTest.class);
		drawing = new drawwrapper();
		drawing.Initialize(ba, "Pad");
		activity.setContentView(drawing.getObject());
		drawing.setDrawBackgroundColor(Color.WHITE);
		// Runs the main-looper work that falls due within 100 ms, before the first touch is sent.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** A stroke along y = 100, from x = 20 to x = 200. */
	private void stroke() {
		int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
		for (int i = 0; i < 3; i++) {
			// The three events come at times 0, 10 and 20 ms and x values 20, 110 and 200, all on
			// y = 100: DOWN, one MOVE, then UP.
			MotionEvent event = MotionEvent.obtain(0, i * 10, actions[i], 20 + i * 90, 100, 0);
			drawing.getObject().dispatchTouchEvent(event);
			event.recycle();
		}
	}

	private Bitmap saved() throws Exception {
		String folder = activity.getFilesDir().getPath();
		drawing.saveImage(folder, "drawing.png", drawing.COMPRESS_PNG, 100);
		byte[] png = Files.readAllBytes(new File(folder, "drawing.png").toPath());
		return BitmapFactory.decodeByteArray(png, 0, png.length);
	}

	@Test
	public void strokeIsSavedAlongItsPathOnly() throws Exception {
		drawing.initializePen();
		drawing.setPenColor(Color.RED);
		drawing.setPenSize(12);
		stroke();
		Bitmap image = saved();
		// Pixel (150, 104) is 4 px off the path, inside a size-12 pen. Pixel (150, 120) is 20 px
		// off, and x 250 is 50 px past the stroke's end at 200, so both are expected to stay
		// white.
		assertEquals(Color.RED, image.getPixel(60, 100));
		assertEquals(Color.RED, image.getPixel(150, 104));
		assertEquals(Color.WHITE, image.getPixel(150, 120));
		assertEquals(Color.WHITE, image.getPixel(250, 100));
		assertEquals(1, clicks);
	}

	@Test
	public void eraserClearsTheStroke() throws Exception {
		drawing.setPenColor(Color.RED);
		stroke();
		drawing.initializeEraser();
		drawing.setEraserSize(30);
		stroke();
		assertEquals(Color.WHITE, saved().getPixel(60, 100));
	}

	@Test
	public void loadImageShowsTheBitmap() throws Exception {
		Bitmap blue = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		blue.eraseColor(Color.BLUE);
		drawing.loadImage(blue);
		// The bitmap is only 4×4 but must cover (30, 30), so the test expects it drawn scaled up.
		assertEquals(Color.BLUE, saved().getPixel(30, 30));
	}
}
