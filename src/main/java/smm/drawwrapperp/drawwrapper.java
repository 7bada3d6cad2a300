/*
 * Exposes a DrawingView as a B4A view. Initialize creates the view and, when an event name is
 * given, hooks its click to a B4A event. The other methods pass pen, eraser, colour and image
 * calls straight to the wrapped view.
 */
package smm.drawwrapperp;

import android.graphics.Bitmap;
import android.view.View;

import anywheresoftware.b4a.BA;

import com.mukesh.DrawingView;

@BA.Author("Example Author")
@BA.ShortName("DrawingView")
@BA.Version(0.02f)
public class drawwrapper extends anywheresoftware.b4a.objects.ViewWrapper<DrawingView> {
	private com.mukesh.DrawingView cv;
	private BA ba;
	private String eventName;
	/**
	 * Let B4A code pass a compress format to saveImage.
	 */
	public Bitmap.CompressFormat COMPRESS_PNG = Bitmap.CompressFormat.PNG;
	public Bitmap.CompressFormat COMPRESS_JPEG = Bitmap.CompressFormat.JPEG;
	@Override
	public void Initialize(final BA ba, String eventName) {
		// Passes a null canvas, which _initialize does not use.
		_initialize(ba, null, eventName);
	}

	public void _initialize(final BA ba, Object canvas, String eventName) {
		this.ba = ba;
		// Lowercased with BA.cul to match the lowercase sub name looked up on click; a null name
		// would throw here.
		this.eventName = eventName.toLowerCase(BA.cul);
		cv = new com.mukesh.DrawingView(ba.context);
		setObject(cv);
		if (this.eventName.length() > 0) {
			getObject().setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// With no matching _click sub, the click is ignored.
					if (ba.subExists(drawwrapper.this.eventName + "_click"))
						ba.raiseEvent2(ba, false, drawwrapper.this.eventName + "_click", true);
				}
			});
		}

	}
	
 public void initializePen() {
	 getObject().initializePen();
}
	public void initializeEraser() {
		    getObject().initializeEraser();
	}
public void setDrawBackgroundColor(int col){
	
	getObject().setBackgroundColor(col);

	}public void setPenColor(int color){
		  getObject().setPenColor(color);
	 }
	 public void setEraserSize(float size){
		  getObject().setEraserSize(size);
	 }
	 public void setPenSize(float size){
		  getObject().setPenSize(size);
	 }
 public void loadImage (Bitmap bitmap)
 {
	 getObject().loadImage(bitmap);
 }
 public void saveImage(String folder,String fileName,Bitmap.CompressFormat format,int quality)
 {
	 getObject().saveImage(folder, fileName, format, quality); 
 }

 }
