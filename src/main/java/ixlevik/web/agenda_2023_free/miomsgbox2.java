package ixlevik.web.agenda_2023_free;

import android.view.MotionEvent;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class miomsgbox2 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * ba is created only once per instance. htSubs is static and filled by reflection only for the
     * first instance. class_globals runs on every call, so each _initialize starts from freshly
     * created wrappers.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ixlevik.web.agenda_2023_free.miomsgbox2");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked directly by reflection. Otherwise it is raised as
        // an event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ixlevik.web.agenda_2023_free.miomsgbox2.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    // ################################## 
    //        CLASS GLOBALS 

    public Common __c = null;
    public rectdrawable rectDrawable = null;
    public ScrollViewWrapper scrollView = null;
    public ImageViewWrapper iconImage = null;
    public Object callbackModule = null;
    public PanelWrapper backPanel = null;
    public PanelWrapper shadowPanel = null;
    public String eventName= "";		//Event name stored when sub is called
    public String orientation= "";
    public int buttonCount= 0;
    public int _pos_box= 0;
    public int _boxcolor= 0;
    public int _bt_textsize= 0;
    public PanelWrapper dialogPanel = null;
    public PanelWrapper yesPanel = null;
    public PanelWrapper noPanel = null;
    public PanelWrapper cancelPanel = null;
    public LabelWrapper titleLabel = null;
    public LabelWrapper messageLabel = null;
    public LabelWrapper yesLabel = null;
    public LabelWrapper noLabel = null;
    public LabelWrapper cancelLabel = null;
    public String clickedTag= "";	//Return variable
    public AnimationWrapper animation = null;
    public AnimationWrapper slideAnimation = null;

	// ################################## 
	//        OTHER MODULES

    public dateutils _dateutils = null;
    public main _main = null;
    public starter _starter = null;
    public slidingpanels _slidingpanels = null;

	/**
	*Inizializza la classe e gli eventi.
	**/

	public String _initialize(BA _ba, ActivityWrapper Root, Object CallbackModule, String EventName,
		String yesText, String noText, String cancelText, String orientamento, int num_but, double width, double height,
		int col_title, int col_frames, int col_message, int back_color, int col_button,
		int buttonHeightDip, CanvasWrapper.BitmapWrapper icon) throws Exception{
	innerInitialize(_ba);
	GradientDrawable box2_drawable = null;
	int shadow = 0;
	int buttonHeight = 0;
	String scala = "";
	String granularity = "";
	double buttonWidth = 0;
	
	//Set Box2 rectangle background
	box2_drawable = new GradientDrawable();
	box2_drawable.Initialize(android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,new int[] {back_color,back_color});
	box2_drawable.setCornerRadius(Common.DipToCurrent(25));
	//Per adeguare l'ombra alla taglia del rettangolo
	shadow = Common.DipToCurrent(5); 
	callbackModule = CallbackModule;
	orientation = orientamento;
	buttonCount = num_but;
	// Screen width plus height, compared with a 320x480 dip reference, minus 1. Both sides are in
	// pixels, so density cancels. Example: a 360x640 dip screen gives 1000/800-1 = 0.25, and
	// granularity 0.3*0.25+1 = 1.075.
	scala = BA.NumberToString((double) (Common.PerXToCurrent((float) (100),ba)+Common.PerYToCurrent((float) (100),ba))/(Common.DipToCurrent(320)+Common.DipToCurrent(480))-1);
	granularity = BA.NumberToString(0.3*Double.parseDouble(scala)+1);
	
	eventName = EventName;
	_boxcolor = back_color;
	
	//Definiamo il pannello di sfondo
	backPanel.Initialize(ba,"BackPanel");
	dialogPanel.Initialize(ba,"");
	shadowPanel.Initialize(ba,"");
	iconImage.Initialize(ba,"");
	iconImage.setGravity(Gravity.FILL);
	// The same drawable instance backs both the dialog and the shadow.
	dialogPanel.setBackground(box2_drawable.getObject());
	dialogPanel.setElevation((float) (shadow));
	shadowPanel.setBackground(box2_drawable.getObject());
	shadowPanel.setElevation((float) (shadow));
	
	titleLabel.Initialize(ba,"");
	scrollView.Initialize(ba,Common.DipToCurrent(0));
	messageLabel.Initialize(ba,"");
	yesPanel.Initialize(ba,"PressedButton");
	noPanel.Initialize(ba,"PressedButton");
	cancelPanel.Initialize(ba,"PressedButton");
	yesLabel.Initialize(ba,"");
	noLabel.Initialize(ba,"");
	cancelLabel.Initialize(ba,"");
	
	//Aggiungiamo il pannello di sfondo alla Activity
	Root.AddView(backPanel.getObject(),Common.PerXToCurrent((float) (100),ba),Common.DipToCurrent((int) (0)),Common.PerXToCurrent((float) (100),ba),Common.PerYToCurrent((float) (100),ba)); 	//Posiziona il pannello di sfondo fuori dalla vista
	// Alpha 160 of 255 is about 63% opaque black.
	backPanel.setColor(Common.Colors.ARGB((int) (160),(int) (0),(int) (0),(int) (0))); 	//Colora lo sfondo
	
	backPanel.AddView(dialogPanel.getObject(),Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (0)),Common.PerXToCurrent((float) (100),ba),Common.PerYToCurrent((float) (100),ba));
	// width and height are in pixels, truncated to int.
	dialogPanel.setWidth((int) (width));
	dialogPanel.setHeight((int) (height));
	dialogPanel.setColor(back_color); 	//Colora il riquadro
	// Example: screen width 1080 and dialog 900 give left 90.
	dialogPanel.setLeft((int) ((Common.PerXToCurrent((float) (100),ba)-dialogPanel.getWidth())/2d)); 	//Centra il riquadro
	dialogPanel.setTop((int) ((Common.PerYToCurrent((float) (100),ba)-dialogPanel.getHeight())/2d)); 	//Centra il riquadro
	
	// The shadow grows by 6dip*granularity to the left and top, 6 to the right and 4 below.
	// Example at granularity 1 and density 1: a 900x600 dialog at (90,500) gets a shadow at
	// (84,494), sized 912x610.
	backPanel.AddView(shadowPanel.getObject(),(int) (dialogPanel.getLeft()-Common.DipToCurrent(6)*Double.parseDouble(granularity)),(int) (dialogPanel.getTop()-Common.DipToCurrent(6)*Double.parseDouble(granularity)),(int) (dialogPanel.getWidth()+Common.DipToCurrent(12)*Double.parseDouble(granularity)),(int) (dialogPanel.getHeight()+Common.DipToCurrent(10)*Double.parseDouble(granularity)));
	// The shadow is added after dialogPanel, so it must be sent back to be drawn beneath it.
	shadowPanel.SendToBack();
	
	buttonHeight = Common.DipToCurrent(buttonHeightDip);
	dialogPanel.AddView(iconImage.getObject(),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (50)),Common.DipToCurrent((int) (50)));
	
	dialogPanel.AddView(titleLabel.getObject(),Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (0)),dialogPanel.getWidth(),Common.DipToCurrent((int) (60)));//Add title label to DialogPanel
	
	dialogPanel.AddView(scrollView.getObject(),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (70)),dialogPanel.getWidth(),Common.DipToCurrent((int) (60)));
	// All three buttons start as buttonHeight-sized squares at the bottom. Width and left are reset
	// further down.
	dialogPanel.AddView(yesPanel.getObject(),Common.DipToCurrent((int) (0)),(int) (dialogPanel.getHeight()-buttonHeight),buttonHeight,buttonHeight-Common.DipToCurrent((int) (1)));
	dialogPanel.AddView(noPanel.getObject(),Common.DipToCurrent((int) (0)),(int) (dialogPanel.getHeight()-buttonHeight),buttonHeight,buttonHeight-Common.DipToCurrent((int) (1)));
	dialogPanel.AddView(cancelPanel.getObject(),Common.DipToCurrent((int) (0)),(int) (dialogPanel.getHeight()-buttonHeight),buttonHeight,buttonHeight-Common.DipToCurrent((int) (1)));
	
	scrollView.getPanel().AddView(messageLabel.getObject(),Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (0)),scrollView.getWidth(),scrollView.getHeight());
	// The message fills from the top of the scroll view to 10dip above the buttons.
	messageLabel.setHeight((int) (yesPanel.getTop()-scrollView.getTop()-messageLabel.getTop()-Common.DipToCurrent((int) (10))));
	
	scrollView.setHeight((int) (dialogPanel.getHeight()*1.5));
	scrollView.getPanel().setHeight(scrollView.getHeight());
	
	// Both "v" and "V" select the vertical layout. orientamento, yesText, noText and cancelText must
	// not be null.
	if ((orientamento.toUpperCase()).equals("V")) { //Set layout for vertical buttons
		// The buttons stack upward from the bottom, 52dip apart. Example with 3 buttons: yes at
		// H-150dip, no at H-98dip, cancel at H-46dip.
		yesPanel.setTop((int) (dialogPanel.getHeight()-Common.DipToCurrent((int) (50))*num_but));
		noPanel.setTop((int) (yesPanel.getTop()+Common.DipToCurrent((int) (52))));
		cancelPanel.setTop((int) (noPanel.getTop()+Common.DipToCurrent((int) (52))));
	};
	
	//If icon exists adapt title label
	if (icon.IsInitialized() == true) {
		iconImage.SetBackgroundImageNew(icon.getObject());
	} 
	else {
		// Without an icon, the title starts at 5dip instead of leaving room for the icon.
		titleLabel.setText(BA.ObjectToCharSequence(titleLabel.getText().trim())); 	//Trim : remove spaces from title text
		titleLabel.setLeft(Common.DipToCurrent((int) (5)));
	};
	
	
	titleLabel.setWidth((int) (dialogPanel.getWidth()-titleLabel.getLeft()-Common.DipToCurrent((int) (10))));
	titleLabel.setGravity(Gravity.CENTER_VERTICAL);
	titleLabel.setTextColor(col_title);
	// Example: size 14 with granularity 1.075 gives 14*1.075+4 = 19.05.
	titleLabel.setTextSize((float) (titleLabel.getTextSize()*Double.parseDouble(granularity)+4));
	
	
	messageLabel.setWidth((int) (dialogPanel.getWidth()-messageLabel.getLeft()-Common.DipToCurrent((int) (10))));
	messageLabel.setGravity(Gravity.CENTER_HORIZONTAL+Gravity.CENTER_VERTICAL);
	messageLabel.setTextColor(col_message);
	messageLabel.setTextSize((float) (messageLabel.getTextSize()*Double.parseDouble(granularity)+1));
	_bt_textsize = (int) (messageLabel.getTextSize());
	// If a third of the button height is below the message text size, the button text shrinks to
	// 2/3. Example: buttonHeight 120 and size 45 give 30.
	if (buttonHeight/3d < _bt_textsize) {
		_bt_textsize = (int) (messageLabel.getTextSize()/1.5);
	};
	yesLabel.setTextSize(_bt_textsize);
	noLabel.setTextSize(_bt_textsize);
	cancelLabel.setTextSize(_bt_textsize);
	
	if ((orientamento.toUpperCase()).equals("V")) { //Set layout for vertical buttons
		buttonWidth = dialogPanel.getWidth();
	} 
	else { //Set layout for horizontal buttons
		// Horizontal buttons share the width with 2px between them. Example: width 900 with 3
		// buttons gives 298 each.
		buttonWidth = dialogPanel.getWidth()/(double)num_but-2d;
	};
	
	yesPanel.setWidth((int) (buttonWidth));
	yesPanel.setLeft(Common.DipToCurrent((int) (1)));
	// This tag is copied to clickedTag on touch up.
	yesPanel.setTag("yes"); 	//Imposta un tag per riconoscere il pulsante selezionato e fare la discriminazione
	yesPanel.AddView(yesLabel.getObject(),Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (0)),yesPanel.getWidth(),yesPanel.getHeight()); 	//Posiziona l'etichetta
	yesLabel.setGravity(Gravity.CENTER);
	yesLabel.setTextColor(col_button);
	// An empty yesText, noText or cancelText falls back to Yes, No or Cancel.
	if (yesText.equals("")) {
		yesLabel.setText(BA.ObjectToCharSequence("Yes"));
	} 
	else {
		yesLabel.setText(BA.ObjectToCharSequence(yesText));
	};
	
	
	noPanel.setWidth((int) (buttonWidth));
	
	if ((orientamento.toUpperCase()).equals("V")) { //Set layout for vertical buttons
		noPanel.setLeft(Common.DipToCurrent((int) (0)));
	} 
	else { //Set layout for horizontal buttons
		// yesPanel starts at 1dip, so this leaves a 2dip gap. At density 1 with width 298: yes
		// spans 1-299, no spans 301-599 and cancel spans 602-900.
		noPanel.setLeft((int) (yesPanel.getWidth()+Common.DipToCurrent((int) (3))));
	};
	noPanel.setTag("no"); 	//Imposta un tag per riconoscere il pulsante selezionato e fare la discriminazione
	noPanel.AddView(noLabel.getObject(),Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (0)),noPanel.getWidth(),noPanel.getHeight()); 	//Posiziona l'etichetta
	noLabel.setGravity(Gravity.CENTER);
	noLabel.setTextColor(col_button);
	if (noText.equals("")) {
		noLabel.setText(BA.ObjectToCharSequence("No"));
	} 
	else {
		noLabel.setText(BA.ObjectToCharSequence(noText));
	};
	
	
	cancelPanel.setWidth((int) (buttonWidth));
	
	if ((orientamento.toUpperCase()).equals("V")) { //Set layout for vertical buttons
		cancelPanel.setLeft(Common.DipToCurrent((int) (0)));
	} 
	else { //Set layout for horizontal buttons
		cancelPanel.setLeft((int) (yesPanel.getWidth()+noPanel.getWidth()+Common.DipToCurrent((int) (6))));
	};
	cancelPanel.setTag("cancel"); 	//Imposta un tag per riconoscere il pulsante selezionato e fare la discriminazione
	cancelPanel.AddView(cancelLabel.getObject(),Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (0)),cancelPanel.getWidth(),cancelPanel.getHeight()); 	//Posiziona l'etichetta
	cancelLabel.setGravity(Gravity.CENTER);
	cancelLabel.setTextColor(col_button);
	if (cancelText.equals("")) {
		cancelLabel.setText(BA.ObjectToCharSequence("Cancel"));
	} 
	else {
		cancelLabel.setText(BA.ObjectToCharSequence(cancelText));
	};
	
	
	//Put in moving action
	_apre_box();

	return "";
}

//Esegue l'animazione iniziale
	public String _apre_box() throws Exception{
	backPanel.setVisible(true); 	//Rende visibile lo sfondo
	backPanel.BringToFront(); 	//Porta il pannello in primo piano
	animation.InitializeAlpha(ba,"apre_box",(float) (0),(float) (1)); 	//Inizializza l'animazione di comparsa
	// slideAnimation and animation are the same object after _class_globals, so this duration
	// applies to the fade just initialized. The duration must be set after InitializeAlpha,
	// because that call builds a new animation.
	slideAnimation.setDuration((long) (200)); 	//Imposta una durata di 200 ms
	animation.Start(backPanel.getObject()); 	//Avvia l'animazione
	return "";
}

	public String _apre_box_animationend() throws Exception{
	// _pos_box is 0 unless changed elsewhere, so the panel moves from its off-screen left (100%x)
	// to cover the screen.
	backPanel.setLeft(_pos_box); 	//Sposta il pannello per coprire lo schermo
	return "";
}

	//Intercetta i tocchi sullo sfondo
	public String _backpanel_touch(int action, float x, float y) throws Exception{
	__c.SubExists(ba,callbackModule,eventName+"_risp");
	return "";
}

	public String _but_disable() throws Exception{
	yesPanel.setEnabled(false);
	noPanel.setEnabled(false);
	cancelPanel.setEnabled(false);
	return "";
}

	public String _but_enable() throws Exception{
	yesPanel.setEnabled(true);
	noPanel.setEnabled(true);
	cancelPanel.setEnabled(true);
	return "";
}

//Esegue l'animazione finale
	public String _chiude_box() throws Exception{
	//punta fuori dallo schermo
	animation.InitializeTranslate(ba,"chiude_box",Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (0)),Common.PerXToCurrent((float) (100),ba)-_pos_box,Common.DipToCurrent((int) (0))); 	//Porta pannello fuori vista
	// slideAnimation is the same object as animation, so this sets the slide's duration. It must
	// come after InitializeTranslate.
	slideAnimation.setDuration((long) (200)); 	//Imposta una durata di 200 ms
	animation.Start(backPanel.getObject()); 	//Avvia l'animazione
	return "";
}

//Riporta tutto nelle condizioni originali
	public String _chiude_box_animationend() throws Exception{
	// Returns the panel to the same off-screen position as in _initialize. Its children are
	// removed, so _initialize must run again before the next display.
	backPanel.setLeft(Common.PerXToCurrent((float) (100),ba)); 	//Riporta il pannello alla posizione iniziale
	backPanel.SendToBack(); 	//Invia dietro il pannello
	backPanel.RemoveAllViews(); 	//Cancella gli elementi dal pannello
	return "";
}

	public String _class_globals() throws Exception{
rectDrawable = new rectdrawable();
scrollView = new ScrollViewWrapper();
iconImage = new ImageViewWrapper();
callbackModule = new Object();
backPanel = new PanelWrapper();
shadowPanel = new PanelWrapper();
eventName = "";
orientation = "";
buttonCount = 0;
_pos_box = 0;
_boxcolor = 0;
_bt_textsize = 0;
dialogPanel = new PanelWrapper();
yesPanel = new PanelWrapper();
noPanel = new PanelWrapper();
cancelPanel = new PanelWrapper();
titleLabel = new LabelWrapper();
messageLabel = new LabelWrapper();
yesLabel = new LabelWrapper();
noLabel = new LabelWrapper();
cancelLabel = new LabelWrapper();
clickedTag = "";
animation = new AnimationWrapper();
slideAnimation = new AnimationWrapper();
//Entrambe le animazioni usano lo stesso oggetto
slideAnimation = animation;
_pos_box = 0;
return "";
}
public String  _mbicon_top() throws Exception{
// A portrait-shaped dialog gets a centred, half-height icon under the title. Otherwise the icon is
// hidden and the scroll view fills down to the buttons.
if (dialogPanel.getHeight()>dialogPanel.getWidth()) { 
iconImage.setTop((int) (titleLabel.getHeight()*1.5));
iconImage.setHeight((int) (iconImage.getHeight()*0.5));
iconImage.setWidth((int) (iconImage.getHeight()*2));
iconImage.setLeft((int) (dialogPanel.getWidth()*0.5-iconImage.getWidth()*0.5));
scrollView.setTop((int) (iconImage.getTop()+iconImage.getHeight()+scrollView.getHeight()*0.45-messageLabel.getHeight()*0.5));
//Align scroll view to message
scrollView.setHeight(messageLabel.getHeight());
 }else {
iconImage.setHeight((int) (0));
scrollView.setTop(titleLabel.getHeight());
scrollView.setHeight((int) (yesPanel.getTop()-scrollView.getTop()));
 };
return "";
}
public String  _message_text_size(double _scale) throws Exception{
messageLabel.setTextSize((float) (messageLabel.getTextSize()*_scale));
return "";
}
public String  _pressedbutton_touch(int _action,float _x,float _y) throws Exception{
PanelWrapper _button = null;
_button = new PanelWrapper();
// Sender is cast to ViewGroup, so only the panels created with event "PressedButton" may route
// here.
_button = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(__c.Sender(ba)));
//Animazione per dare colore al pulsante se clickato
if (_action==MotionEvent.ACTION_DOWN) { 
_button.setColor(Colors.ARGB((int) (255),(int) (0),(int) (140),(int) (140)));
 };
//Al touch up
if (_action==MotionEvent.ACTION_UP) { 
// Restores the dialog background colour saved in _initialize.
_button.setColor(_boxcolor);
//Imposta l'etichetta di ritorno
clickedTag = BA.ObjectToString(_button.getTag());
//Disabilita i tocchi durante il freeze del modulo
_but_disable();
//Verifica se il sottoprogramma esiste
if (__c.SubExists(ba,callbackModule,eventName+"_risp")) { 
// The callback runs after this touch event returns and gets no arguments. The pressed button's tag
// ("yes", "no" or "cancel") is left in clickedTag.
__c.CallSubDelayed(ba,callbackModule,eventName+"_risp");
 };
 };
return "";
}
public String  _setmessagetext(String _message,String _alignment) throws Exception{
StringUtils _su = null;
String _gravity = "";
_su = new StringUtils();
_gravity = BA.NumberToString(Gravity.LEFT);
//L = sinistra, C = centro, R = destra
switch (BA.switchObjectToInt(_alignment.toUpperCase(),"L","C","R")) {
case 0:
_gravity = BA.NumberToString(Gravity.LEFT);
break;
case 1:
_gravity = BA.NumberToString(Gravity.CENTER);
break;
case 2:
_gravity = BA.NumberToString(Gravity.RIGHT);
break;
}
messageLabel.setText(BA.ObjectToCharSequence(_message));
messageLabel.setGravity((int)(Double.parseDouble(_gravity)));
// The measurement uses the label's current width and text size. Text size changes made after this
// call are not re-measured.
scrollView.getPanel().setHeight(_su.MeasureMultilineTextHeight(messageLabel.getObject(),BA.ObjectToCharSequence(messageLabel.getText())));
messageLabel.setHeight(_su.MeasureMultilineTextHeight(messageLabel.getObject(),BA.ObjectToCharSequence(messageLabel.getText())));
return "";
}
//First layout in order to have a custom panel to display multiple information
public String  _addfirstitem(PanelWrapper _panel,int _panelheight) throws Exception{
//Hide the app icon
iconImage.setHeight((int) (0));
// The icon height is now 0, so this is the title height plus 5px.
scrollView.setTop((int) (titleLabel.getHeight()+iconImage.getHeight()+5));
scrollView.setHeight((int) (dialogPanel.getHeight()-scrollView.getTop()-yesPanel.getHeight()-__c.DipToCurrent((int) (5))));
//Add (with reduced width) a custom panel to ScrollView
scrollView.getPanel().AddView(_panel.getObject(),(int) (0),(int) (0),(int) (scrollView.getWidth()-__c.DipToCurrent((int) (8))),_panelheight);
scrollView.getPanel().setHeight(_panelheight);
return "";
}
//Successive layouts in order to have a custom panel to display multiple information
public String  _addnextitem(PanelWrapper _panel,int _panelheight) throws Exception{
scrollView.setTop((int) (titleLabel.getHeight()*2+iconImage.getHeight()));
scrollView.setHeight((int) (dialogPanel.getHeight()-scrollView.getTop()-yesPanel.getHeight()-__c.DipToCurrent((int) (5))));
//Add (with reduced width) a custom panel to ScrollView
scrollView.getPanel().AddView(_panel.getObject(),(int) (0),(int) (0),(int) (scrollView.getWidth()-__c.DipToCurrent((int) (8))),_panelheight);
scrollView.getPanel().setHeight(_panelheight);
return "";
}
public String  _adddirectitem(PanelWrapper _panel,int _panelheight) throws Exception{
//Add (with reduced width) a custom panel to DialogPanel
dialogPanel.AddView(_panel.getObject(),(int) (0),(int) (0),(int) (scrollView.getWidth()-__c.DipToCurrent((int) (2))),_panelheight);
//Hide the app icon
iconImage.setHeight((int) (0));
scrollView.getPanel().setHeight(_panelheight);
return "";
}
public String  _drawlines(int _linetop,int _toplinecolor,int _linecolor) throws Exception{
CanvasWrapper _canvas = null;
_canvas = new CanvasWrapper();
_canvas.Initialize(dialogPanel.getObject());
// A height of 0 or less skips the 3px title separator.
if (_linetop>0) { 
_canvas.DrawLine((float) (__c.DipToCurrent((int) (0))),(float) (__c.DipToCurrent(_linetop)),__c.PerXToCurrent((float) (100),ba),(float) (__c.DipToCurrent(_linetop)),_toplinecolor,(float) (3));
 };
_canvas.DrawLine((float) (__c.DipToCurrent((int) (0))),(float) (yesPanel.getTop()-__c.DipToCurrent((int) (2))),__c.PerXToCurrent((float) (100),ba),(float) (yesPanel.getTop()-__c.DipToCurrent((int) (2))),_linecolor,(float) (1));
//Set layout for horizontal buttons (2 buttons)
if (buttonCount==2 && (orientation.toUpperCase()).equals("V")!=__c.True) { 
_canvas.DrawLine((float) ((dialogPanel.getWidth()/(double)2)),(float) (yesPanel.getTop()-__c.DipToCurrent((int) (2))),(float) (dialogPanel.getWidth()/(double)2),(float) (dialogPanel.getHeight()),_linecolor,(float) (1));
 }else {
_canvas.DrawLine((float) (__c.DipToCurrent((int) (0))),(float) (noPanel.getTop()-__c.DipToCurrent((int) (2))),(float) (dialogPanel.getWidth()),(float) (noPanel.getTop()-__c.DipToCurrent((int) (2))),_linecolor,(float) (1));
 };
//Set layout for horizontal buttons (3 buttons)
if (buttonCount==3 && (orientation.toUpperCase()).equals("V")!=__c.True) { 
_canvas.DrawLine((float) ((dialogPanel.getWidth()/(double)3)),(float) (yesPanel.getTop()-__c.DipToCurrent((int) (2))),(float) (dialogPanel.getWidth()/(double)3),(float) (dialogPanel.getHeight()),_linecolor,(float) (1));
_canvas.DrawLine((float) ((dialogPanel.getWidth()/(double)3)+yesPanel.getWidth()+__c.DipToCurrent((int) (3))),(float) (yesPanel.getTop()-__c.DipToCurrent((int) (2))),(float) ((dialogPanel.getWidth()/(double)3)+yesPanel.getWidth()+__c.DipToCurrent((int) (3))),(float) (dialogPanel.getHeight()),_linecolor,(float) (1));
 }else {
_canvas.DrawLine((float) (__c.DipToCurrent((int) (0))),(float) (cancelPanel.getTop()-__c.DipToCurrent((int) (2))),(float) (dialogPanel.getWidth()),(float) (cancelPanel.getTop()-__c.DipToCurrent((int) (2))),_linecolor,(float) (1));
 };
// Forces a redraw so the canvas lines appear.
dialogPanel.Invalidate();
return "";
}
public String  _setshadowbackground() throws Exception{
shadowPanel.setBackground(rectDrawable._initialize(ba,Colors.Black,(int) (0),(float) (0.78),dialogPanel.getWidth(),dialogPanel.getHeight()).getObject());
return "";
}
public String  _layoutdialog() throws Exception{
String _scala = "";
String _granularity = "";
_scala = BA.NumberToString((double) (__c.PerXToCurrent((float) (100),ba)+__c.PerYToCurrent((float) (100),ba))/(__c.DipToCurrent((int) (320))+__c.DipToCurrent((int) (480)))-1);
//Font granularity (in % of increase from 320x480 to factual dimension) -- 0.3 is the smoothing factor
_granularity = BA.NumberToString(0.30*Double.parseDouble(_scala)+1);
_titleLabelReset();
_titleLabelHeight(_granularity);
iconImage.setLeft(__c.DipToCurrent((int) (10)));
iconImage.setWidth((int) (dialogPanel.getWidth()-__c.DipToCurrent((int) (20))));
// The icon keeps a 2:1 ratio, centred at a quarter of the height below the title.
iconImage.setHeight((int) (iconImage.getWidth()/2.0));
iconImage.setTop((int) (dialogPanel.getHeight()*0.25-iconImage.getHeight()/2.0+titleLabel.getHeight()));
iconImage.setGravity(Gravity.FILL);
scrollView.setTop((int) (iconImage.getTop()+iconImage.getHeight()));
scrollView.setHeight((int) (dialogPanel.getHeight()-scrollView.getTop()-yesPanel.getHeight()-__c.DipToCurrent((int) (5))));
return "";
}
private void _titleLabelReset() {
titleLabel.setTop((int) (0));
//Move label from position
titleLabel.setLeft((int) (0));
titleLabel.setWidth(dialogPanel.getWidth());
}
private void _titleLabelHeight(String _granularity) {
//Adjust label new height
titleLabel.setHeight((int) ((titleLabel.getHeight()/2.0)*Double.parseDouble(_granularity)));
titleLabel.setGravity(Gravity.CENTER);
}

    @Override
    public Object callSub(String method, Object sender, Object[] args) throws Exception {
        // Stores the sender so Sender(ba) can read it inside handlers.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
