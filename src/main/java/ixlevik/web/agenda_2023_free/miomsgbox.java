/*
 * Builds, lays out and animates a custom message box inside an Android activity on the B4A
 * runtime. _initialize makes a transparent full-screen panel just off the right edge and centres a
 * rounded box on it. The box holds a title, an icon, a scrolling message, up to three buttons and
 * a hidden check box; _initialize then slides the panel in through _apre_box. Releasing a button
 * stores its tag in _pressedtag, disables the buttons and queues the caller's "<prefix>_risp" sub,
 * and a touch on the background queues the same sub. The layout helpers read sizes that
 * _initialize set, so they only make sense after it. _chiude_box slides the panel out, clears it
 * and asks main to run "abilita_pan", matching the "disabilita_pan" call made when the box opened.
 */
package ixlevik.web.agenda_2023_free;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class miomsgbox extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Sets up the runtime context on the first call only. Every call re-runs _class_globals, so
     * all views and fields go back to fresh, uninitialized wrappers.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ixlevik.web.agenda_2023_free.miomsgbox");
            // The sub lookup map is static, so it is loaded by reflection once for the class and
            // then shared by every later instance.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is invoked by reflection; otherwise it is raised as an
        // event. Both paths reach _class_globals.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", miomsgbox.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public ixlevik.web.agenda_2023_free.rectdrawable _rectbackground = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _textscroll = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _iconview = null;
/**
 * Module that receives the "<_eventprefix>_risp" callback. It is checked with SubExists before
 * each call, so a caller without that sub gets no callback.
 */
public Object _callermodule = null;
public anywheresoftware.b4a.objects.PanelWrapper _slidepanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _shadowpanel = null;
/**
 * Prefix for the callback sub name, e.g. "ask" gives "ask_risp".
 */
public String _eventprefix = "";
/**
 * "V" (any case) stacks the buttons vertically; any other value places them side by side.
 */
public String _orientation = "";
public String _imagefilename = "";
public int _buttoncount = 0;
/**
 * Final left edge of the slide panel once it is open. It is reset to 0 in _class_globals and
 * nothing here changes it, so by default the panel ends flush with the left of the screen.
 */
public int _pos_box = 0;
/**
 * Box background colour, kept so a pressed button can be restored to it on release.
 */
public int _boxcolor = 0;
public int _bt_textsize = 0;
public int _buttonwidth = 0;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _autobackupbox = null;
public anywheresoftware.b4a.objects.PanelWrapper _boxpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _yesbutton = null;
public anywheresoftware.b4a.objects.PanelWrapper _nobutton = null;
public anywheresoftware.b4a.objects.PanelWrapper _cancelbutton = null;
public anywheresoftware.b4a.objects.LabelWrapper _titlelabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _messagelabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _yeslabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _nolabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _cancellabel = null;
/**
 * Tag of the last released button: "yes", "no" or "cancel". It is "" until a button is released,
 * and a background touch leaves it unchanged.
 */
public String _pressedtag = "";
public anywheresoftware.b4a.objects.AnimationWrapper _showanimation = null;
/**
 * Aliased to _showanimation in _class_globals, so durations set through this name apply to
 * whichever translate was just initialized.
 */
public anywheresoftware.b4a.objects.AnimationWrapper _hideanimation = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _iconbitmap = null;
public b4a.example.dateutils _dateutils = null;
public ixlevik.web.agenda_2023_free.main _main = null;
public ixlevik.web.agenda_2023_free.starter _starter = null;
public ixlevik.web.agenda_2023_free.slidingpanels _slidingpanels = null;

public String  _apre_box() throws Exception{
// The panel was added with its left at the full screen width, so it starts out off screen to the
// right.
_slidepanel.setVisible(__c.True);
_slidepanel.BringToFront();
// Translate deltas are relative to the current left (W = screen width). It starts at W+W and ends
// at W-(W-_pos_box) = _pos_box. With W=1080 and _pos_box=0 the box slides from 2160 to 0.
_showanimation.InitializeTranslate(ba,"apre_box",__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent(0),(float)(-(__c.PerXToCurrent((float) (100),ba)-_pos_box)),__c.DipToCurrent(0));
// Sets the opening slide to 400 ms. Through the alias this is the animation started on the next
// line.
_hideanimation.setDuration((long) (400));
_showanimation.Start((android.view.View)(_slidepanel.getObject()));
return "";
}
public String  _apre_box_animationend() throws Exception{
// Fixes the panel at the animation's end point. Without it the view would jump back to its
// off-screen left once the animation finishes.
_slidepanel.setLeft(_pos_box);
return "";
}
/**
 * Runs for the whole-screen slide panel ("BackPanel" events). It ignores the action, so each touch
 * event queues a callback, and _pressedtag is not updated here.
 */
public String  _backpanel_touch(int _action,float _x,float _y) throws Exception{
if (__c.SubExists(ba,_callermodule,_eventprefix+"_risp")) { 
// CallSubDelayed queues the call, so the caller's sub runs after this touch handler returns.
__c.CallSubDelayed(ba,_callermodule,_eventprefix+"_risp");
 }
return "";
}
public String  _but_disable() throws Exception{
_yesbutton.setEnabled(__c.False);
_nobutton.setEnabled(__c.False);
_cancelbutton.setEnabled(__c.False);
return "";
}
/**
 * Re-enables the buttons after _pressedbutton_touch has disabled them. Only an outside call
 * reaches this, because nothing in this class calls it.
 */
public String  _but_enable() throws Exception{
_yesbutton.setEnabled(__c.True);
_nobutton.setEnabled(__c.True);
_cancelbutton.setEnabled(__c.True);
return "";
}
public String  _cc_checkedchange(boolean _checked) throws Exception{
// Main receives the new checked state. The _checked argument is ignored in favour of reading the
// box directly.
if (_autobackupbox.getChecked()==__c.True) { 
__c.CallSubNew2(ba,main.getObject(),"cc_set",(Object)(__c.True));
 }else {
__c.CallSubNew2(ba,main.getObject(),"cc_set",(Object)(__c.False));
 };
return "";
}
/**
 * The check box is hidden by _initialize, and this is the only place that shows it.
 */
public String  _cc_show(boolean _checked) throws Exception{
_autobackupbox.setChecked(_checked);
_autobackupbox.setVisible(__c.True);
return "";
}
public String  _chiude_box() throws Exception{
// Starts from the open position (_pos_box) and moves right by W-_pos_box, so it ends exactly at
// the screen width, off screen.
_showanimation.InitializeTranslate(ba,"chiude_box",__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),(float)(__c.PerXToCurrent((float) (100),ba)-_pos_box),__c.DipToCurrent(0));
// The closing slide lasts 200 ms, half the opening time.
_hideanimation.setDuration((long) (200));
_showanimation.Start((android.view.View)(_slidepanel.getObject()));
return "";
}
public String  _chiude_box_animationend() throws Exception{
// Keeps the panel off screen after the translate ends.
_slidepanel.setLeft(__c.PerXToCurrent((float) (100),ba));
_slidepanel.SendToBack();
// Removes the box and all its children. To show another message, _initialize must run again, and
// it builds a fresh set of views.
_slidepanel.RemoveAllViews();
// Queued rather than direct, so main's "abilita_pan" runs after this event finishes.
__c.CallSubDelayed(ba,main.getObject(),"abilita_pan");
return "";
}
/**
 * Creates new, uninitialized wrappers for every view and resets the scalars. _initialize must
 * initialize each view again before use.
 */
public String  _class_globals() throws Exception{
_rectbackground = new ixlevik.web.agenda_2023_free.rectdrawable();
_textscroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_iconview = new anywheresoftware.b4a.objects.ImageViewWrapper();
_callermodule = new Object();
_slidepanel = new anywheresoftware.b4a.objects.PanelWrapper();
_shadowpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_eventprefix = "";
_orientation = "";
_imagefilename = "";
_buttoncount = (int) (0);
_pos_box = (int) (0);
_boxcolor = (int) (0);
_bt_textsize = (int) (0);
_buttonwidth = (int) (0);
_autobackupbox = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_boxpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_yesbutton = new anywheresoftware.b4a.objects.PanelWrapper();
_nobutton = new anywheresoftware.b4a.objects.PanelWrapper();
_cancelbutton = new anywheresoftware.b4a.objects.PanelWrapper();
_titlelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_messagelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_yeslabel = new anywheresoftware.b4a.objects.LabelWrapper();
_nolabel = new anywheresoftware.b4a.objects.LabelWrapper();
_cancellabel = new anywheresoftware.b4a.objects.LabelWrapper();
_pressedtag = "";
_showanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
_hideanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
// both names refer to the same animation object
_hideanimation = _showanimation;
_pos_box = (int) (0);
_iconbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
return "";
}
/**
 * Builds the whole box and opens it. The three button texts and _msgorientation must be non-null;
 * an empty button text falls back to "Yes", "No" or "Cancel". _msgboxwidth, _msgboxheight and
 * _bt_height are taken as given (the last in dip), and the box size is divided by the user font
 * scale.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _parent,Object _initfrom,String _prefix,String _btyestext,String _btnotext,String _btcanceltext,String _msgorientation,int _btcount,double _msgboxwidth,double _msgboxheight,int _messagetextsize,int _titletextcolor,int _messagetextcolor,int _boxbackcolor,int _buttonstextcolor,int _bt_height,String _warningimagefilename) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.drawable.GradientDrawable _background = null;
int _elevation = 0;
double _fontscale = 0;
String _zoom = "";
String _keyfactor = "";
_background = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// The same colour at both gradient ends gives a solid fill. This drawable object is also set on
// the shadow panel below.
_background.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{_boxbackcolor,_boxbackcolor});
_background.setCornerRadius((float) (__c.DipToCurrent((int) (25))));
_elevation = __c.DipToCurrent((int) (5));
// Rounds the user's font scale to two decimals through a formatted string.
_fontscale = (double)(Double.parseDouble(__c.NumberFormat(anywheresoftware.b4a.objects.Accessibility.Accessibility2.GetUserFontScale(),(int) (0),(int) (2))));
// Called synchronously so main finishes "disabilita_pan" before any view is built.
// _chiude_box_animationend later queues "abilita_pan".
__c.CallSubNew(ba,main.getObject(),"disabilita_pan");
_imagefilename = _warningimagefilename;
// With no file name the bitmap stays uninitialized, which selects the no-icon layout further down.
if (_warningimagefilename != null && (_warningimagefilename).equals("") == false) { 
_iconbitmap = __c.LoadBitmap(__c.File.getDirAssets(),_imagefilename);};
_callermodule = _initfrom;
_orientation = _msgorientation;
_buttoncount = _btcount;
// scale factor of the screen relative to a 320x480 dip reference
_zoom = BA.NumberToString((__c.PerXToCurrent((float) (100),ba)+__c.PerYToCurrent((float) (100),ba))/(double)(__c.DipToCurrent((int) (320))+__c.DipToCurrent((int) (480)))-1);
// Damps the zoom by 0.3: a zoom of 0.25 gives a keyfactor of 1.075, and a 320x480 screen gives
// exactly 1.
_keyfactor = BA.NumberToString(0.3*Double.parseDouble(_zoom)+1);
_eventprefix = _prefix;
_boxcolor = _boxbackcolor;
// The "BackPanel" event name routes touches on the full-screen panel to _backpanel_touch.
_slidepanel.Initialize(ba,"BackPanel");
_boxpanel.Initialize(ba,"");
_shadowpanel.Initialize(ba,"");
_iconview.Initialize(ba,"");
_iconview.setGravity(__c.Gravity.FILL);
_boxpanel.setBackground((android.graphics.drawable.Drawable)(_background.getObject()));
_boxpanel.setElevation((float) (_elevation));
_shadowpanel.setBackground((android.graphics.drawable.Drawable)(_background.getObject()));
_shadowpanel.setElevation((float) (_elevation));
_titlelabel.Initialize(ba,"");
_textscroll.Initialize(ba,__c.DipToCurrent((int) (0)));
_messagelabel.Initialize(ba,"");
// All three buttons share the "PressedButton" event, and the handler tells them apart through the
// sender's tag.
_yesbutton.Initialize(ba,"PressedButton");
_nobutton.Initialize(ba,"PressedButton");
_cancelbutton.Initialize(ba,"PressedButton");
_yeslabel.Initialize(ba,"");
_nolabel.Initialize(ba,"");
_cancellabel.Initialize(ba,"");
// The panel covers the whole screen but sits at left = screen width, hidden until _apre_box slides
// it in.
_parent.AddView((android.view.View)(_slidepanel.getObject()),__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent((int) (0)),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_slidepanel.setColor(__c.Colors.Transparent);
_slidepanel.AddView((android.view.View)(_boxpanel.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
// A larger font scale shrinks the box. For example, 300 px at scale 1.15 becomes 260 px.
_boxpanel.setWidth((int) (_msgboxwidth/(double)_fontscale));
_boxpanel.setHeight((int) (_msgboxheight/(double)_fontscale));
_boxpanel.setColor(_boxbackcolor);
// Centres the box. A width of 1080 with a box of 800 gives a left of 140.
_boxpanel.setLeft((int) ((__c.PerXToCurrent((float) (100),ba)-_boxpanel.getWidth())/(double)2));
_boxpanel.setTop((int) ((__c.PerYToCurrent((float) (100),ba)-_boxpanel.getHeight())/(double)2));
// The shadow panel extends 6 dip times keyfactor past the left and top, and is wider by 12 and
// taller by 10. With keyfactor 1 at density 1, a box at (30,100) sized 300x200 gets a shadow at
// (24,94) sized 312x210.
_slidepanel.AddView((android.view.View)(_shadowpanel.getObject()),(int) (_boxpanel.getLeft()-(__c.DipToCurrent((int) (6))*Double.parseDouble(_keyfactor))),(int) (_boxpanel.getTop()-(__c.DipToCurrent((int) (6))*Double.parseDouble(_keyfactor))),(int) (_boxpanel.getWidth()+(__c.DipToCurrent((int) (12))*Double.parseDouble(_keyfactor))),(int) (_boxpanel.getHeight()+(__c.DipToCurrent((int) (10))*Double.parseDouble(_keyfactor))));
_shadowpanel.SendToBack();
// From here on _bt_height is in pixels.
_bt_height = __c.DipToCurrent(_bt_height);
_boxpanel.AddView((android.view.View)(_iconview.getObject()),__c.DipToCurrent((int) (5)),__c.DipToCurrent((int) (5)),__c.DipToCurrent((int) (50)),__c.DipToCurrent((int) (50)));
_boxpanel.AddView((android.view.View)(_titlelabel.getObject()),__c.DipToCurrent((int) (60)),__c.DipToCurrent((int) (0)),_boxpanel.getWidth(),__c.DipToCurrent((int) (60)));
_boxpanel.AddView((android.view.View)(_textscroll.getObject()),__c.DipToCurrent((int) (5)),__c.DipToCurrent((int) (70)),_boxpanel.getWidth(),__c.DipToCurrent((int) (60)));
// All three buttons start as squares at the bottom-left corner, 1 dip shorter than the button
// height. Their width, left and (when vertical) top are set further down.
_boxpanel.AddView((android.view.View)(_yesbutton.getObject()),__c.DipToCurrent((int) (0)),(int) (_boxpanel.getHeight()-_bt_height),_bt_height,(int) (_bt_height-__c.DipToCurrent((int) (1))));
_boxpanel.AddView((android.view.View)(_nobutton.getObject()),__c.DipToCurrent((int) (0)),(int) (_boxpanel.getHeight()-_bt_height),_bt_height,(int) (_bt_height-__c.DipToCurrent((int) (1))));
_boxpanel.AddView((android.view.View)(_cancelbutton.getObject()),__c.DipToCurrent((int) (0)),(int) (_boxpanel.getHeight()-_bt_height),_bt_height,(int) (_bt_height-__c.DipToCurrent((int) (1))));
_autobackupbox.Initialize(ba,"cc");
_autobackupbox.setText(BA.ObjectToCharSequence("Auto Backup"));
// Placed 50 dip above the yes button's current top, which is computed before the vertical
// restacking. _mbicon_top moves it again.
_boxpanel.AddView((android.view.View)(_autobackupbox.getObject()),__c.DipToCurrent((int) (50)),(int) (_yesbutton.getTop()-__c.DipToCurrent((int) (50))),__c.DipToCurrent((int) (260)),__c.DipToCurrent((int) (30)));
_autobackupbox.setVisible(__c.False);
// At this point the scroll view is as wide as the box, so the label fills the scroll panel.
_textscroll.getPanel().AddView((android.view.View)(_messagelabel.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),_textscroll.getWidth(),_textscroll.getHeight());
// The label's top is 0 inside the scroll panel. With a 400 px box at density 1 and 40 px buttons:
// 360-70-0-10 = 280.
_messagelabel.setHeight((int) (_yesbutton.getTop()-_textscroll.getTop()-_messagelabel.getTop()-__c.DipToCurrent((int) (10))));
_textscroll.setHeight((int) (_boxpanel.getHeight()*1.5));
_textscroll.getPanel().setHeight(_textscroll.getHeight());
if ((_msgorientation.toUpperCase()).equals("V")) { 
// buttons stacked vertically at the bottom of the box
_yesbutton.setTop((int) (_boxpanel.getHeight()-(_bt_height*_btcount)));
_nobutton.setTop((int) (_yesbutton.getTop()+_bt_height+__c.DipToCurrent((int) (2))));
_cancelbutton.setTop((int) (_nobutton.getTop()+_bt_height+__c.DipToCurrent((int) (2))));
 };
if (_iconbitmap.IsInitialized()) { 
_iconview.SetBackgroundImageNew((android.graphics.Bitmap)(_iconbitmap.getObject()));
 }else {
// Without an icon, the title moves left into the 5 dip where the icon would be.
_titlelabel.setText(BA.ObjectToCharSequence(_titlelabel.getText().trim()));
_titlelabel.setLeft(__c.DipToCurrent((int) (5)));
 };
_titlelabel.setWidth((int) (_boxpanel.getWidth()-_titlelabel.getLeft()-__c.DipToCurrent((int) (10))));
_titlelabel.setGravity(__c.Gravity.CENTER_VERTICAL);
_titlelabel.setTextColor(_titletextcolor);
// Scales the title font by keyfactor and adds 4. A size of 14 with keyfactor 1.075 gives about
// 19.05.
_titlelabel.setTextSize((float) (_titlelabel.getTextSize()*Double.parseDouble(_keyfactor)+4));
_messagelabel.setWidth((int) (_boxpanel.getWidth()-_messagelabel.getLeft()-__c.DipToCurrent((int) (10))));
_messagelabel.setGravity(__c.Gravity.CENTER);
_messagelabel.setTextColor(_messagetextcolor);
_messagelabel.setTextSize((float) (_messagelabel.getTextSize()*Double.parseDouble(_keyfactor)+1));
_bt_textsize = (int) (_messagelabel.getTextSize());
// Shrinks button text when it exceeds a third of the button height. A 40 px button with size 16
// becomes 10 (16/1.5 cut to an int).
if (_bt_height/(double)3<_bt_textsize) { 
_bt_textsize = (int) (_messagelabel.getTextSize()/(double)1.5);
 };
_yeslabel.setTextSize(_bt_textsize);
_nolabel.setTextSize(_bt_textsize);
_cancellabel.setTextSize(_bt_textsize);
if ((_msgorientation.toUpperCase()).equals("V")) { 
_buttonwidth = _boxpanel.getWidth();
 }else {
// Splits the width evenly, with a 2 px margin each. A 300 px box and 3 buttons give 98.
_buttonwidth = (int) ((_boxpanel.getWidth()/(double)_btcount)-2);
 };
_yesbutton.setWidth(_buttonwidth);
_yesbutton.setLeft(__c.DipToCurrent((int) (1)));
_yesbutton.setTag((Object)("yes"));
_yesbutton.AddView((android.view.View)(_yeslabel.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),_yesbutton.getWidth(),_yesbutton.getHeight());
_yeslabel.setGravity(__c.Gravity.CENTER);
_yeslabel.setTextColor(_buttonstextcolor);
if ((_btyestext).equals("")) { 
_yeslabel.setText(BA.ObjectToCharSequence("Yes"));
 }else {
_yeslabel.setText(BA.ObjectToCharSequence(_btyestext));
 };
_nobutton.setWidth(_buttonwidth);
if ((_msgorientation.toUpperCase()).equals("V")) { 
_nobutton.setLeft(__c.DipToCurrent((int) (0)));
 }else {
// Side by side, the no button starts after yes plus a 3 dip gap: 98+3 = 101. The cancel button at
// 279 starts at 98+98+6 = 202.
_nobutton.setLeft((int) (_yesbutton.getWidth()+__c.DipToCurrent((int) (3))));
 };
_nobutton.setTag((Object)("no"));
_nobutton.AddView((android.view.View)(_nolabel.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),_nobutton.getWidth(),_nobutton.getHeight());
_nolabel.setGravity(__c.Gravity.CENTER);
_nolabel.setTextColor(_buttonstextcolor);
if ((_btnotext).equals("")) { 
_nolabel.setText(BA.ObjectToCharSequence("No"));
 }else {
_nolabel.setText(BA.ObjectToCharSequence(_btnotext));
 };
_cancelbutton.setWidth(_buttonwidth);
if ((_msgorientation.toUpperCase()).equals("V")) { 
_cancelbutton.setLeft(__c.DipToCurrent((int) (0)));
 }else {
_cancelbutton.setLeft((int) (_yesbutton.getWidth()+_nobutton.getWidth()+__c.DipToCurrent((int) (6))));
 };
_cancelbutton.setTag((Object)("cancel"));
_cancelbutton.AddView((android.view.View)(_cancellabel.getObject()),__c.DipToCurrent((int) (0)),__c.DipToCurrent((int) (0)),_cancelbutton.getWidth(),_cancelbutton.getHeight());
_cancellabel.setGravity(__c.Gravity.CENTER);
_cancellabel.setTextColor(_buttonstextcolor);
if ((_btcanceltext).equals("")) { 
_cancellabel.setText(BA.ObjectToCharSequence("Cancel"));
 }else {
_cancellabel.setText(BA.ObjectToCharSequence(_btcanceltext));
 };
// Opens the box only after every view is sized and placed.
_apre_box();
return "";
}
public String  _mbicon_top() throws Exception{
// Only a box taller than it is wide keeps the icon. The icon is halved in height, made twice as
// wide as tall and centred, so a 50 dip square becomes 50x25 dip.
if (_boxpanel.getHeight()>_boxpanel.getWidth()) { 
_iconview.setTop((int) (1.5*_titlelabel.getHeight()));
_iconview.setHeight((int) (0.5*_iconview.getHeight()));
_iconview.setWidth((int) (2*_iconview.getHeight()));
_iconview.setLeft((int) (0.5*_boxpanel.getWidth()-0.5*_iconview.getWidth()));
// Puts the text below the icon, offset by 45% of the scroll height less half the message height.
// The scroll view is then made exactly as tall as the message.
_textscroll.setTop((int) ((_iconview.getTop()+_iconview.getHeight())+0.45*_textscroll.getHeight()-0.5*_messagelabel.getHeight()));
_textscroll.setHeight(_messagelabel.getHeight());
 }else {
// A wider or square box drops the icon and lets the text fill from under the title down to the
// buttons.
_iconview.setHeight((int) (0));
_textscroll.setTop(_titlelabel.getHeight());
_textscroll.setHeight((int) (_yesbutton.getTop()-_textscroll.getTop()));
 };
// In both cases the check box ends 44 dip above the buttons, aligned with the text.
_autobackupbox.setTop(_yesbutton.getTop()-__c.DipToCurrent((int) (44)));
_autobackupbox.setLeft(_textscroll.getLeft());
return "";
}
public String  _message_text_size(double _factor) throws Exception{
// Multiplies the current size, so repeated calls compound: 0.8 twice gives 0.64.
_messagelabel.setTextSize((float) (_messagelabel.getTextSize()*_factor));
return "";
}
/**
 * The sender is the touched button panel. Down paints it a fixed teal; up restores the box colour.
 */
public String  _pressedbutton_touch(int _action,float _x,float _y) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _button = null;
_button = new anywheresoftware.b4a.objects.PanelWrapper();
_button = (anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(__c.Sender(ba))));
if (_action==android.view.MotionEvent.ACTION_DOWN) { 
_button.setColor(__c.Colors.ARGB((int) (255),(int) (0),(int) (140),(int) (140)));
 };
if (_action==android.view.MotionEvent.ACTION_UP) { 
_button.setColor(_boxcolor);
// The tag set in _initialize ("yes", "no" or "cancel") is what the caller can read after the
// callback.
_pressedtag = BA.ObjectToString(_button.getTag());
// Disables the buttons so further presses are ignored until _but_enable runs.
_but_disable();
if (__c.SubExists(ba,_callermodule,_eventprefix+"_risp")) { 
__c.CallSubDelayed(ba,_callermodule,_eventprefix+"_risp");
 }
 };
return "";
}
public String  _set_icon() throws Exception{
_iconbitmap = __c.LoadBitmap(__c.File.getDirAssets(),_imagefilename);
_iconview.SetBackgroundImageNew((android.graphics.Bitmap)(_iconbitmap.getObject()));
return "";
}
public String  _set_icon_of() throws Exception{
// Replaces the last six characters of the file name, e.g. "bell_on.png" becomes "bell_of.png". The
// name must have at least six characters, or substring throws.
_iconbitmap = __c.LoadBitmap(__c.File.getDirAssets(),_imagefilename.substring((int) (0),(int) (_imagefilename.length()-6))+"of.png");
_iconview.SetBackgroundImageNew((android.graphics.Bitmap)(_iconbitmap.getObject()));
return "";
}
public String  _set_icon_on() throws Exception{
_iconbitmap = __c.LoadBitmap(__c.File.getDirAssets(),_imagefilename.substring((int) (0),(int) (_imagefilename.length()-6))+"on.png");
_iconview.SetBackgroundImageNew((android.graphics.Bitmap)(_iconbitmap.getObject()));
return "";
}
public String  _set_icon2() throws Exception{
// Loads the same asset name with "2_" in front.
_iconbitmap = __c.LoadBitmap(__c.File.getDirAssets(),"2_"+_imagefilename);
_iconview.SetBackgroundImageNew((android.graphics.Bitmap)(_iconbitmap.getObject()));
return "";
}
public String  _allinea_messaggio(String _message,String _alignment) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
String _gravity = "";
_su = new anywheresoftware.b4a.objects.StringUtils();
_gravity = BA.NumberToString(__c.Gravity.LEFT);
// Alignment matches "L", "C" or "R" in any case, and anything else keeps LEFT. The alignment must
// be non-null.
switch (BA.switchObjectToInt(_alignment.toUpperCase(),"L","C","R")) {
case 0:
_gravity = BA.NumberToString(__c.Gravity.LEFT);
 break;
case 1:
_gravity = BA.NumberToString(__c.Gravity.CENTER);
 break;
case 2:
_gravity = BA.NumberToString(__c.Gravity.RIGHT);
 break;
}
;
_messagelabel.setText(BA.ObjectToCharSequence(_message));
_messagelabel.setGravity((int) (Double.parseDouble(_gravity)));
// Sizes both the scroll panel and the label to the measured text height, so the scroll view can
// reach every line of a long message.
_textscroll.getPanel().setHeight(_su.MeasureMultilineTextHeight((android.widget.TextView)(_messagelabel.getObject()),BA.ObjectToCharSequence(_messagelabel.getText())));
_messagelabel.setHeight(_su.MeasureMultilineTextHeight((android.widget.TextView)(_messagelabel.getObject()),BA.ObjectToCharSequence(_messagelabel.getText())));
return "";
}
/**
 * Hides the icon and fits the scroll view between the title (plus 5 px) and 5 dip above the
 * buttons. The given panel goes inside with an 8 dip right margin, and the inner height is set to
 * _contenitorheight so scrolling covers all of it.
 */
public String  _aggiungi_contenitore(anywheresoftware.b4a.objects.PanelWrapper _panel,int _contenitorheight) throws Exception{
_iconview.setHeight((int) (0));
_textscroll.setTop((int) (_titlelabel.getHeight()+_iconview.getHeight()+5));
_textscroll.setHeight((int) (_boxpanel.getHeight()-_textscroll.getTop()-_yesbutton.getHeight()-__c.DipToCurrent((int) (5))));
_textscroll.getPanel().AddView((android.view.View)(_panel.getObject()),(int) (0),(int) (0),(int) (_textscroll.getWidth()-__c.DipToCurrent((int) (8))),_contenitorheight);
_textscroll.getPanel().setHeight(_contenitorheight);
return "";
}
public String  _aggiungi_contenitore2(anywheresoftware.b4a.objects.PanelWrapper _panel,int _contenitorheight) throws Exception{
// Keeps the icon and starts the content below twice the title height.
_textscroll.setTop((int) (_iconview.getHeight()+_titlelabel.getHeight()*2));
_textscroll.setHeight((int) (_boxpanel.getHeight()-_textscroll.getTop()-_yesbutton.getHeight()-__c.DipToCurrent((int) (5))));
_textscroll.getPanel().AddView((android.view.View)(_panel.getObject()),(int) (0),(int) (0),(int) (_textscroll.getWidth()-__c.DipToCurrent((int) (8))),_contenitorheight);
_textscroll.getPanel().setHeight(_contenitorheight);
return "";
}
public String  _aggiungi_contenitore3(anywheresoftware.b4a.objects.PanelWrapper _panel,int _contenitorheight) throws Exception{
_titlelabel.setHeight((int) (0));
_iconview.setHeight((int) (0));
// Both heights are now 0, so the content starts 5 px from the top of the box.
_textscroll.setTop((int) (_titlelabel.getHeight()+_iconview.getHeight()+5));
_textscroll.setHeight((int) (_boxpanel.getHeight()-_textscroll.getTop()-_yesbutton.getHeight()-__c.DipToCurrent((int) (5))));
// panel centered vertically inside the scroll area
_textscroll.getPanel().AddView((android.view.View)(_panel.getObject()),(int) (0),(int) ((_textscroll.getHeight()-_contenitorheight)/(double)2),(int) (_textscroll.getWidth()-__c.DipToCurrent((int) (8))),_contenitorheight);
// The inner panel matches the visible height, so nothing scrolls here.
_textscroll.getPanel().setHeight(_textscroll.getHeight());
return "";
}
public String  _aggiungi_contenitore4(anywheresoftware.b4a.objects.PanelWrapper _panel,int _contenitorheight) throws Exception{
// The panel goes straight onto the box at (0,0), not into the scroll view, so it can overlap the
// title.
_boxpanel.AddView((android.view.View)(_panel.getObject()),(int) (0),(int) (0),(int) (_textscroll.getWidth()-__c.DipToCurrent((int) (2))),_contenitorheight);
_iconview.setHeight((int) (0));
_textscroll.getPanel().setHeight(_contenitorheight);
return "";
}
public String  _disegna_linee(int _linetop,int _toplinecolor,int _linecolor) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
// Draws straight onto the box panel, and Invalidate at the end makes it redraw.
_canvas.Initialize((android.view.View)(_boxpanel.getObject()));
// The top line is optional. Its position is in dip, and it is 3 px thick.
if (_linetop>0) { 
_canvas.DrawLine((float)(__c.DipToCurrent((int) (0))),(float)(__c.DipToCurrent(_linetop)),__c.PerXToCurrent((float) (100),ba),(float)(__c.DipToCurrent(_linetop)),_toplinecolor,(float) (3));};
_canvas.DrawLine((float)(__c.DipToCurrent((int) (0))),(float)(_yesbutton.getTop()-__c.DipToCurrent((int) (2))),__c.PerXToCurrent((float) (100),ba),(float)(_yesbutton.getTop()-__c.DipToCurrent((int) (2))),_linecolor,(float) (1));
// separators between the buttons: vertical when side by side, horizontal when stacked
if (_buttoncount==2 && (_orientation.toUpperCase()).equals("V") == false) { 
_canvas.DrawLine((float)(_boxpanel.getWidth()/(double)2),(float)(_yesbutton.getTop()-__c.DipToCurrent((int) (2))),(float)(_boxpanel.getWidth()/(double)2),(float)(_boxpanel.getHeight()),_linecolor,(float) (1));
 }else {
// Side by side, the no button's top equals the yes button's top, so this line overlaps the one
// above.
_canvas.DrawLine((float)(__c.DipToCurrent((int) (0))),(float)(_nobutton.getTop()-__c.DipToCurrent((int) (2))),(float)(_boxpanel.getWidth()),(float)(_nobutton.getTop()-__c.DipToCurrent((int) (2))),_linecolor,(float) (1));
 };
if (_buttoncount==3 && (_orientation.toUpperCase()).equals("V") == false) { 
// With a 300 px box and 98 px buttons at density 1, the separators fall at 100 and 100+98+3 = 201,
// inside the gaps at 99 to 101 and 199 to 202.
_canvas.DrawLine((float)(_boxpanel.getWidth()/(double)3),(float)(_yesbutton.getTop()-__c.DipToCurrent((int) (2))),(float)(_boxpanel.getWidth()/(double)3),(float)(_boxpanel.getHeight()),_linecolor,(float) (1));
_canvas.DrawLine((float)(_boxpanel.getWidth()/(double)3+_yesbutton.getWidth()+__c.DipToCurrent((int) (3))),(float)(_yesbutton.getTop()-__c.DipToCurrent((int) (2))),(float)(_boxpanel.getWidth()/(double)3+_yesbutton.getWidth()+__c.DipToCurrent((int) (3))),(float)(_boxpanel.getHeight()),_linecolor,(float) (1));
 }else {
_canvas.DrawLine((float)(__c.DipToCurrent((int) (0))),(float)(_cancelbutton.getTop()-__c.DipToCurrent((int) (2))),(float)(_boxpanel.getWidth()),(float)(_cancelbutton.getTop()-__c.DipToCurrent((int) (2))),_linecolor,(float) (1));
 };
_boxpanel.Invalidate();
return "";
}
public String  _disegna_ombra() throws Exception{
// Replaces the rounded background that _initialize put on the shadow panel with one built by
// rectdrawable at the box's current size.
_shadowpanel.setBackground((android.graphics.drawable.Drawable)(_rectbackground._initialize(ba,__c.Colors.Black,__c.Colors.Transparent,(float) (0.78),_boxpanel.getWidth(),_boxpanel.getHeight()).getObject()));
return "";
}
public String  _title_top(double _topposition) throws Exception{
String _zoom = "";
String _keyfactor = "";
// Repeats the zoom and keyfactor calculation from _initialize, because those values are locals
// there.
_zoom = BA.NumberToString((__c.PerXToCurrent((float) (100),ba)+__c.PerYToCurrent((float) (100),ba))/(double)(__c.DipToCurrent((int) (320))+__c.DipToCurrent((int) (480)))-1);
_keyfactor = BA.NumberToString(0.3*Double.parseDouble(_zoom)+1);
_titlelabel.setTop((int) (0));
_titlelabel.setLeft((int) (0));
_titlelabel.setWidth(_boxpanel.getWidth());
// Halves the title height and scales it by keyfactor. A 60 dip title with keyfactor 1.075 becomes
// about 32 dip.
_titlelabel.setHeight((int) ((_titlelabel.getHeight()/(double)2)*Double.parseDouble(_keyfactor)));
_titlelabel.setGravity(__c.Gravity.CENTER);
_iconview.setLeft(__c.DipToCurrent((int) (10)));
_iconview.setWidth(_boxpanel.getWidth()-__c.DipToCurrent((int) (20)));
// The icon becomes a wide banner 20 dip narrower than the box, with a height of half its width, at
// the given top. The text starts right under it.
_iconview.setHeight((int) (_iconview.getWidth()/(double)2));
_iconview.setTop((int) (_topposition));
_iconview.setGravity(__c.Gravity.FILL);
_textscroll.setTop((int) (_iconview.getTop()+_iconview.getHeight()));
_textscroll.setHeight((int) (_boxpanel.getHeight()-_textscroll.getTop()-_yesbutton.getHeight()-__c.DipToCurrent((int) (5))));
return "";
}
public String  _title_top_content() throws Exception{
String _zoom = "";
String _keyfactor = "";
_zoom = BA.NumberToString((__c.PerXToCurrent((float) (100),ba)+__c.PerYToCurrent((float) (100),ba))/(double)(__c.DipToCurrent((int) (320))+__c.DipToCurrent((int) (480)))-1);
_keyfactor = BA.NumberToString(0.3*Double.parseDouble(_zoom)+1);
_titlelabel.setTop((int) (0));
_titlelabel.setLeft((int) (0));
_titlelabel.setWidth(_boxpanel.getWidth());
_titlelabel.setHeight((int) ((_titlelabel.getHeight()/(double)2)*Double.parseDouble(_keyfactor)));
_titlelabel.setGravity(__c.Gravity.CENTER);
_iconview.setLeft(__c.DipToCurrent((int) (10)));
_iconview.setWidth(_boxpanel.getWidth()-__c.DipToCurrent((int) (20)));
_iconview.setHeight((int) (_iconview.getWidth()/(double)2));
// Centres the icon on a quarter of the box height, then shifts it down by the title height. A 400
// px box, 140 px icon and 32 px title give 100-70+32 = 62.
_iconview.setTop((int) (_boxpanel.getHeight()*0.25-_iconview.getHeight()/(double)2+_titlelabel.getHeight()));
_iconview.setGravity(__c.Gravity.FILL);
_textscroll.setTop((int) (_iconview.getTop()+_iconview.getHeight()));
_textscroll.setHeight((int) (_boxpanel.getHeight()-_textscroll.getTop()-_yesbutton.getHeight()-__c.DipToCurrent((int) (5))));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
