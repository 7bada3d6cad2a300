/*
 * Stand-in for the finger-drawing view com.mukesh.DrawingView, written from drawwrapper's calls:
 * strokes of the pen or the eraser are drawn onto the view's own bitmap, over its background.
 */
package com.mukesh;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class DrawingView extends View {
	private final Paint pen = new Paint();
	private Bitmap drawing;
	private Canvas canvas;
	private int penColor = Color.BLACK;
	private float penSize = 10;
	private float eraserSize = 20;
	private boolean erasing;
	private float lastX, lastY;

	public DrawingView(Context context) {
		super(context);
		pen.setAntiAlias(true);
		pen.setStyle(Paint.Style.STROKE);
		pen.setStrokeCap(Paint.Cap.ROUND);
		pen.setStrokeJoin(Paint.Join.ROUND);
		initializePen();
	}

	public void initializePen() {
		erasing = false;
		pen.setXfermode(null);
		pen.setColor(penColor);
		pen.setStrokeWidth(penSize);
	}

	/** Strokes clear what was drawn, so the background shows again. */
	public void initializeEraser() {
		erasing = true;
		pen.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		pen.setStrokeWidth(eraserSize);
	}

	public void setPenColor(int color) {
		penColor = color;
		if (!erasing)
			pen.setColor(color);
	}

	public void setPenSize(float size) {
		penSize = size;
		if (!erasing)
			pen.setStrokeWidth(size);
	}

	public void setEraserSize(float size) {
		eraserSize = size;
		if (erasing)
			pen.setStrokeWidth(size);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		Bitmap old = drawing;
		drawing = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(drawing);
		if (old != null)
			canvas.drawBitmap(old, 0, 0, null);
	}

	@Override
	protected void onDraw(Canvas viewCanvas) {
		super.onDraw(viewCanvas);
		if (drawing != null)
			viewCanvas.drawBitmap(drawing, 0, 0, null);
	}

	/** Draws a stroke while the finger moves; lifting it ends the stroke and counts as a click. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (canvas == null)
			return false;
		float x = event.getX(), y = event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			canvas.drawPoint(x, y, pen);
			break;
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_UP:
			canvas.drawLine(lastX, lastY, x, y, pen);
			break;
		default:
			return false;
		}
		lastX = x;
		lastY = y;
		invalidate();
		if (event.getActionMasked() == MotionEvent.ACTION_UP)
			performClick();
		return true;
	}

	/** Draws the bitmap into the drawing, over the whole view. */
	public void loadImage(Bitmap bitmap) {
		if (canvas == null)
			return;
		canvas.drawBitmap(bitmap, null, new Rect(0, 0, drawing.getWidth(), drawing.getHeight()), null);
		invalidate();
	}

	/** Writes what the view shows (background and drawing) to folder/fileName. */
	public void saveImage(String folder, String fileName, Bitmap.CompressFormat format, int quality) {
		Bitmap image = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
		draw(new Canvas(image));
		try (OutputStream out = new FileOutputStream(new java.io.File(folder, fileName))) {
			image.compress(format, quality, out);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
