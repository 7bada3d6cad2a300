/*
 * Builds a 100x100 bitmap of nested filled rectangles whose colour blends from a start colour to
 * an end colour, and returns it wrapped in a BitmapDrawable. Callers use _initialize, which first
 * runs innerInitialize to set up the BA runtime and the class globals (creating _drawable), then
 * draws and returns that drawable. _splitargb supplies the per-channel values used for the linear
 * colour blend. callSub resolves no sub by name.
 */
package ixlevik.web.agenda_2023_free;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class rectdrawable extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: filled by loadHtSubs on the first initialisation and reused
     * afterwards.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // ba is created only once per instance, so later _initialize calls reuse it.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ixlevik.web.agenda_2023_free.rectdrawable");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run the class_globals sub, so each initialisation replaces _drawable with
        // a new BitmapDrawable.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ixlevik.web.agenda_2023_free.rectdrawable.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _drawable = null;
public b4a.example.dateutils _dateutils = null;
public ixlevik.web.agenda_2023_free.main _main = null;
public ixlevik.web.agenda_2023_free.starter _starter = null;
public ixlevik.web.agenda_2023_free.slidingpanels _slidingpanels = null;
public String _class_globals() throws Exception{
		_drawable = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
		return "";
	}
// Splits a color into its alpha, red, green and blue components.
public int[] _splitargb(int _argb) throws Exception{
int[] _values = null;
		_values = new int[(int) (4)];
		// The unsigned shift keeps alpha in 0..255 instead of going negative, e.g. 0x80FF0000
		// gives 128.
		_values[(int) (0)] = (int) (__c.Bit.UnsignedShiftRight(__c.Bit.And(_argb,0xff000000),(int) (24)));
		_values[(int) (1)] = (int) (__c.Bit.UnsignedShiftRight(__c.Bit.And(_argb,0xff0000),(int) (16)));
		_values[(int) (2)] = (int) (__c.Bit.UnsignedShiftRight(__c.Bit.And(_argb,0xff00),(int) (8)));
		// Index order alpha, red, green, blue matches the argument order of Colors.ARGB below.
		_values[(int) (3)] = (int) (__c.Bit.And(_argb,0xff));
		return _values;
	}
public anywheresoftware.b4a.objects.drawable.BitmapDrawable  _initialize(BA _ba,int _endcolor,int _startcolor,float _krit,int _w,int _h) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
int _res = 0;
int _i = 0;
int[] _startcolorvector = null;
int[] _endcolorvector = null;
		_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
		_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
		_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
		// The bitmap is 100x100 whatever _w and _h are; those two only set the ratio of the
		// insets.
		_bmp.InitializeMutable((int) (100),(int) (100));
		_cvs.Initialize2((android.graphics.Bitmap)(_bmp.getObject()));
		_startcolorvector = _splitargb(_startcolor);
		_endcolorvector = _splitargb(_endcolor);
		// Number of rectangles drawn, truncated: krit 0.5 gives 50, and krit 1 or more gives 0 or
		// less, so the loop draws nothing.
		_res = (int) ((1-_krit)*100);
		// Draws nested rectangles, blending from the start color to the end color.
		{
final int step18 = 1;
final int limit18 = _res;
_i = (int) (1) ;
for (;_i <= limit18 ;_i = _i + step18 ) {
			// Vertical inset is i*w/h, e.g. w=200, h=100, i=10 gives offset 20 and a rect from
			// (10,20) to (90,80).
			double _offset = _i/(_h/(double)(_w));
			_rect.Initialize(_i,(int) (_offset),(int) (100-_i),(int) (100-_offset));
			// Each channel is start + i*(end-start)/res, reaching the end colour at i=res, e.g.
			// red 0 to 255 with res 50 gives 127 at i=25; rectangles are filled, so later, smaller
			// ones paint over the centre.
			_cvs.DrawRect(_rect.getObject(),__c.Colors.ARGB((int) (_startcolorvector[(int) (0)]+(_i*(_endcolorvector[(int) (0)]-_startcolorvector[(int) (0)])/(double)(_res))),(int) (_startcolorvector[(int) (1)]+(_i*(_endcolorvector[(int) (1)]-_startcolorvector[(int) (1)])/(double)(_res))),(int) (_startcolorvector[(int) (2)]+(_i*(_endcolorvector[(int) (2)]-_startcolorvector[(int) (2)])/(double)(_res))),(int) (_startcolorvector[(int) (3)]+(_i*(_endcolorvector[(int) (3)]-_startcolorvector[(int) (3)])/(double)(_res)))),__c.True,__c.DipToCurrent((int) (1)));
		}
};
		_drawable.Initialize((android.graphics.Bitmap)(_bmp.getObject()));
		return _drawable;
	}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
	// Stores the sender, then reports every sub as not found.
	BA.senderHolder.set(sender);
	return BA.SubDelegator.SubNotFound;
}
}
