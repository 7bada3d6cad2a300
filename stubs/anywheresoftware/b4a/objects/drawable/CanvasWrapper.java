/*
 * Stand-in for the B4A runtime's Canvas: draws lines and rectangles on a bitmap, or on a view,
 * whose background becomes that bitmap (starting from the background it had).
 */
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

/**
 * Offers only DrawLine and DrawRect, where the B4A Canvas also draws circles, ovals, text, bitmaps
 * and paths; each call here builds a new Paint from its arguments.
 */
public class CanvasWrapper {
	private Canvas canvas;

	public void Initialize(View view) {
		ConcreteViewWrapper wrapper = AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), view);
		int width = wrapper.getWidth();
		int height = wrapper.getHeight();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		Drawable background = view.getBackground();
		if (background != null) {
			background.setBounds(0, 0, width, height);
			background.draw(canvas);
		}
		view.setBackground(new android.graphics.drawable.BitmapDrawable(view.getResources(), bitmap));
	}

	public void Initialize2(Bitmap bitmap) {
		canvas = new Canvas(bitmap);
	}

	private static Paint paint(int color, boolean filled, float strokeWidth) {
		Paint paint = new Paint();
		paint.setColor(color);
		paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		return paint;
	}

	public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
		canvas.drawLine(x1, y1, x2, y2, paint(color, false, strokeWidth));
	}

	public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
		canvas.drawRect(rect, paint(color, filled, strokeWidth));
	}

	/**
	 * Has only InitializeMutable, where the B4A Bitmap also loads images from files.
	 */
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void InitializeMutable(int width, int height) {
			setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
		}
	}

	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) {
			setObject(new Rect(left, top, right, bottom));
		}
	}
}
