/*
 * Runs a printing desk calculator inside a message box. Key taps build a typed number string and a
 * paper-tape string, operators fold the typed number into an accumulator, and a display label
 * shows the formatted value while the tape scrolls in a label. _initialize must run first: it
 * calls innerInitialize, which runs _class_globals, then restores saved state from the app's
 * internal files, builds every view and hands the layout to the message box. Digit and operator
 * keys share one click handler, which dispatches on each label's tag to _processkey, _applyop and
 * _appendoperator. The screen is redrawn by _updatetape, often through a delayed call, and
 * _calc_risp, pnlsnd and pnlvirg write state back to disk for the next _initialize.
 */
package ixlevik.web.agenda_2023_free;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Implements SubDelegator so that delayed calls aimed at this instance by name, such as
 * UpdateTape, are dispatched by callSub at the end of the class.
 */
public class minicalc extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is filled from this class's methods when the first instance is built and
     * reused by every later instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    
    
	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.Accessibility.Accessibility2 _accessibility = null;
	public double _fontscale = 0;
	public boolean _tallscreen = false;
	/**
	 * Digits typed since the last operator, as a string such as "12.5". Empty means no number is
	 * pending, which the operator path treats specially.
	 */
	public String _currentinput = "";
	/**
	 * Tag of the last operator handled ("a", "b", "c", "d", "e" or "y"), or empty after a clear.
	 * It is the operation applied when the next operator arrives.
	 */
	public String _lastkey = "";
	/**
	 * The number most recently committed by _processkey, used as the right-hand side of each
	 * operation.
	 */
	public double _operand = 0;
	/**
	 * Running result; each operator folds _operand into it according to _lastkey.
	 */
	public double _accumulator = 0;
	/**
	 * 0 after a clear or fresh start, 1 once the next key is pressed, and 2 once the first number
	 * has been loaded into the accumulator. In state 1 the next operator copies the operand
	 * instead of applying _lastkey.
	 */
	public int _entrystate = 0;
	/**
	 * Maximum decimals shown: 0, 2 or 4, or 5 for currency mode with two fixed decimals and a
	 * symbol. Persisted at index 3 of _cvar_num.
	 */
	public int _decimalsmode = 0;
	/**
	 * 1 plays click sounds and 0 is silent. Persisted at index 4 of _cvar_num.
	 */
	public int _soundenabled = 0;
	/**
	 * Whole tape as printed text, with lines separated by CRLF. It is saved to calc_txt.txt from
	 * the tape label.
	 */
	public String _tapetext = "";
	public String _currencysymbol = "";
	/**
	 * Holds "+", "-" or nothing, and is read only by the percent branch of _appendoperator.
	 */
	public String _pendingoperator = "";
	/**
	 * One hundredth of the keyboard panel width; every key, gap and panel size below is a multiple
	 * of it.
	 */
	public double _unit = 0;
	public double _keywidth = 0;
	public double _fontsize = 0;
	public double _row2top = 0;
	public double _row3top = 0;
	public double _row4top = 0;
	public double _row5top = 0;
	public double _col2left = 0;
	public double _col3left = 0;
	public double _col4left = 0;
	public double _bt_h = 0;
	/**
	 * Message box that hosts the calculator panel; its pressed tag decides what _calc_risp does.
	 */
	public ixlevik.web.agenda_2023_free.miomsgbox _messagebox = null;
	public anywheresoftware.b4a.objects.LabelWrapper _btnzero = null;
	public anywheresoftware.b4a.objects.LabelWrapper _btndoublezero = null;
	public anywheresoftware.b4a.objects.LabelWrapper _btnone = null;
	public anywheresoftware.b4a.objects.LabelWrapper _btntwo = null;
	public anywheresoftware.b4a.objects.LabelWrapper _btnthree = null;
	public anywheresoftware.b4a.objects.LabelWrapper _btnfour = null;
	public anywheresoftware.b4a.objects.LabelWrapper _btnfive = null;
	public anywheresoftware.b4a.objects.LabelWrapper _btnsix = null;
	public anywheresoftware.b4a.objects.LabelWrapper _btnseven = null;
	public anywheresoftware.b4a.objects.LabelWrapper _btneight = null;
	public anywheresoftware.b4a.objects.LabelWrapper _btnnine = null;
	public anywheresoftware.b4a.objects.LabelWrapper _btnplus = null;
	public anywheresoftware.b4a.objects.LabelWrapper _btnminus = null;
	public anywheresoftware.b4a.objects.LabelWrapper _btnmultiply = null;
	public anywheresoftware.b4a.objects.LabelWrapper _btndivide = null;
	public anywheresoftware.b4a.objects.LabelWrapper _btnequals = null;
	public anywheresoftware.b4a.objects.LabelWrapper _btndecimal = null;
	public anywheresoftware.b4a.objects.LabelWrapper _btnpercent = null;
	public anywheresoftware.b4a.objects.LabelWrapper _btnclear = null;
	public anywheresoftware.b4a.objects.LabelWrapper _btntotalclear = null;
	public anywheresoftware.b4a.objects.LabelWrapper _tapelabel = null;
	public anywheresoftware.b4a.objects.LabelWrapper _displaylabel = null;
	public anywheresoftware.b4a.objects.LabelWrapper _symbollabel = null;
	public anywheresoftware.b4a.objects.ScrollViewWrapper _paperscroll = null;
	public anywheresoftware.b4a.objects.PanelWrapper _backpanel = null;
	public anywheresoftware.b4a.objects.PanelWrapper _calcpanel = null;
	public anywheresoftware.b4a.objects.PanelWrapper _keyboardpanel = null;
	public anywheresoftware.b4a.objects.PanelWrapper _totalpanel = null;
	public anywheresoftware.b4a.objects.PanelWrapper _virgolapanel = null;
	public anywheresoftware.b4a.objects.PanelWrapper _soundpanel = null;
	public anywheresoftware.b4a.objects.StringUtils _su = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _backbuttonview = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _calback_off = null;
	public edsmith.click.sound.ClickSound _clicksound = null;
	/**
	 * Numeric state saved to cvar_num.txt: index 0 operand, 1 accumulator, 2 entry state, 3
	 * decimals mode, 4 sound flag.
	 */
	public anywheresoftware.b4a.objects.collections.List _cvar_num = null;
	/**
	 * String state saved to cvar_str.txt: index 0 current input, 1 last key.
	 */
	public anywheresoftware.b4a.objects.collections.List _cvar_str = null;
	public anywheresoftware.b4a.objects.drawable.BitmapDrawable _switch0drawable = null;
	public anywheresoftware.b4a.objects.drawable.BitmapDrawable _switch2drawable = null;
	public anywheresoftware.b4a.objects.drawable.BitmapDrawable _switch4drawable = null;
	public anywheresoftware.b4a.objects.drawable.BitmapDrawable _switchcurrencydrawable = null;
	public anywheresoftware.b4a.objects.drawable.BitmapDrawable _soundoffdrawable = null;
	public anywheresoftware.b4a.objects.drawable.BitmapDrawable _soundondrawable = null;
	public b4a.util.BClipboard _clipboard = null;
	/**
	 * Enabled by _formatnumber on overflow. Its tick removes the last typed character once and
	 * then stops itself.
	 */
	public anywheresoftware.b4a.objects.Timer _timer_out = null;
	public b4a.example.dateutils _dateutils = null;
	public ixlevik.web.agenda_2023_free.main _main = null;
	public ixlevik.web.agenda_2023_free.starter _starter = null;
	public ixlevik.web.agenda_2023_free.slidingpanels _slidingpanels = null;
	
	/**
	 * Creates the BA context once per instance and fills the shared sub map on first use. It then
	 * runs _class_globals, by reflection in shell mode or as a raised event otherwise, so every
	 * field has its starting object before _initialize uses it.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "ixlevik.web.agenda_2023_free.minicalc");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", ixlevik.web.agenda_2023_free.minicalc.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}
	/**
	 * Only the back key is handled. A blocking Yes/No dialog appears: Yes returns false so the
	 * back press carries on to the activity, and No returns true to consume it. Every other key
	 * returns false.
	 */
	public boolean  _activity_keypress(int _keycode) throws Exception{
		int _answer = 0;
		switch (BA.switchObjectToInt(_keycode,__c.KeyCodes.KEYCODE_BACK)) {
		case 0: {
			// The buttons read "Yes" and "No", with an empty middle button and no icon.
			_answer = __c.Msgbox2(BA.ObjectToCharSequence("Do you really want to exit the program?"),BA.ObjectToCharSequence("E x i t"),"Yes","","No",(android.graphics.Bitmap)(__c.Null),ba);
			if (_answer==__c.DialogResponse.POSITIVE) { 
				if (true) return __c.False;
			}else {
				if (true) return __c.True;
			}
		}
		}
;
		return false;
	}
	/**
	 * Redraws the tape and display from the fields when the host activity resumes.
	 */
	public String  _activity_resume() throws Exception{
		_updatetape();
		return "";
	}
	/**
	 * C key: clears the arithmetic state but keeps the tape history, appending a "-C" line so the
	 * clear shows on the paper.
	 */
	public String  _btncclr_click() throws Exception{
		if (_soundenabled==1) { 
			_clicksound.returnFx((float) (0.25));
		};
		_operand = 0;
		_currentinput = "";
		_accumulator = 0;
		_entrystate = (int) (0);
		_tapetext = _tapetext+" "+__c.CRLF+"-C"+__c.CRLF+__c.CRLF;
		_lastkey = "";
		_pendingoperator = "";
		_displaylabel.setText(BA.ObjectToCharSequence("0"));
		// The label is blanked, and both it and the scroll panel shrink back to the viewport
		// height. _updatetape below then grows them again to the real text height.
		_tapelabel.setText(BA.ObjectToCharSequence(""));
		_tapelabel.setHeight(_paperscroll.getHeight());
		_paperscroll.getPanel().setHeight(_paperscroll.getHeight());
		_updatetape();
		return "";
	}
	/**
	 * Handles every digit and operator key, with the sender's tag picking the branch. Digits and
	 * the point build _currentinput and the tape, and operators hand the typed number to
	 * _processkey. The screen is refreshed afterwards through a delayed call.
	 */
	public String  _btncdigit_click() throws Exception{
		anywheresoftware.b4a.objects.ConcreteViewWrapper _btnsender = null;
		String _op = "";
		_btnsender = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
		_btnsender = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_btnsender, (android.view.View)(__c.Sender(ba)));
		// A key pressed in state 0 moves to state 1, so after C, TC or a percent result the next
		// operator loads the accumulator from the operand instead of applying an old _lastkey. A
		// digit typed right after "=" drops the state back to 0 below, so the operator that
		// follows also takes this path.
		if (_entrystate==0) { 
			_entrystate = (int) (1);
		};
		_op = "";
		_op = BA.ObjectToString(_btnsender.getTag());
		if (_soundenabled==1) { 
			// "=" plays the return sound; every other key plays the standard click.
			if ((_op).equals("e")) { 
				_clicksound.returnFx((float) (0.25));
			}else {
				_clicksound.standardFx((float) (0.25));
			};
		};
		// tags: digits and "." are input, a/b/c/d/y are + - * / %, e is =
		switch (BA.switchObjectToInt(_op,"0","00","1","2","3","4","5","6","7","8","9",".","a","b","c","d","e","y")) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11: {
			// new input after "=" starts a fresh calculation
			if ((_lastkey).equals("e")) { 
				// Appends a space and a line break to the tape, which already ends its total with
				// one, leaving a blank line before the new number.
				_tapetext = _tapetext+" "+__c.CRLF;
				_currentinput = "";
				_lastkey = "";
				_accumulator = 0;
				_entrystate = (int) (0);
			};
			// A decimal point is accepted once per number; a second one is dropped from both input
			// and tape. A first one with nothing typed goes to both as "0.".
			if ((_op).equals(".")) { 
				if (_currentinput.indexOf(".")<0) { 
					if ((_currentinput).equals("")) { 
						_op = "0.";};
					_tapetext = _tapetext+_op;
					_currentinput = _currentinput+_op;
				};
			}else {
				_tapetext = _tapetext+_op;
				_currentinput = _currentinput+_op;
			};
			break; }
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 17: {
			// _pendingoperator remembers the last + or - so that a later % can become a markup or
			// discount. _appendoperator, "*", "/", "=", C and TC clear it.
			if ((_op).equals("a")) { 
				_pendingoperator = "+";};
			if ((_op).equals("b")) { 
				_pendingoperator = "-";};
			if ((_op).equals("c") || (_op).equals("d") || (_op).equals("e")) { 
				_pendingoperator = "";};
			// With no typed number, an operator that follows another operator, or one pressed
			// before anything was entered, is dropped before any tape change, although the
			// pending-operator update above still takes effect. Otherwise, which among the stored
			// keys happens only after "=", the result carries on as the new operand: after "= 15",
			// pressing "+" continues from 15.
			if ((_currentinput).equals("")) { 
				switch (BA.switchObjectToInt(_lastkey,"a","b","c","d","y","")) {
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
				case 5: {
					if (true) return "";
					break; }
				default: {
					_currentinput = BA.NumberToString(_accumulator);
					break; }
				}
;
			};
			// _currentinput is never empty at this point, which the number parse in _processkey
			// relies on.
			_processkey(_op);
			break; }
		default: {
			break; }
		}
;
		// Delayed so the redraw runs after this event returns; callSub routes the name to
		// _updatetape.
		__c.CallSubDelayed(ba,this,"UpdateTape");
		return "";
	}
	/**
	 * TC key: performs the same reset as C, but restarts the tape with a single "-TC" line and
	 * sets the labels directly instead of calling _updatetape.
	 */
	public String  _btnctclr_click() throws Exception{
		if (_soundenabled==1) { 
			_clicksound.returnFx((float) (0.25));
		};
		_operand = 0;
		_currentinput = "";
		_accumulator = 0;
		_entrystate = (int) (0);
		_tapetext = "-TC"+__c.CRLF+__c.CRLF;
		_lastkey = "";
		_pendingoperator = "";
		_displaylabel.setText(BA.ObjectToCharSequence("0"));
		_tapelabel.setText(BA.ObjectToCharSequence("-TC"));
		_tapelabel.setHeight(_paperscroll.getHeight());
		_paperscroll.getPanel().setHeight(_paperscroll.getHeight());
		return "";
	}
	/**
	 * Builds one state-list background from a two-colour gradient. At rest it runs top to bottom;
	 * when pressed it reverses to bottom to top with a slightly larger corner radius; when
	 * disabled it uses a fixed grey gradient. Each call creates new drawables, so every key owns
	 * its own.
	 */
	public anywheresoftware.b4a.objects.drawable.StateListDrawable  _createkeybackground(int[] _colors) throws Exception{
		anywheresoftware.b4a.objects.drawable.GradientDrawable _normal = null;
		anywheresoftware.b4a.objects.drawable.GradientDrawable _pressed = null;
		anywheresoftware.b4a.objects.drawable.GradientDrawable _disabled = null;
		anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
		_normal = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
		_normal.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colors);
		_normal.setCornerRadius((float) (_unit*3));
		_pressed = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
		_pressed.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"BOTTOM_TOP"),_colors);
		_pressed.setCornerRadius((float) (_unit*4));
		_disabled = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
		_disabled.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{__c.Colors.LightGray,__c.Colors.DarkGray});
		_disabled.setCornerRadius((float) (_unit*3));
		_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
		_sld.Initialize();
		// Order matters because a state list uses the first entry whose states match. The at-rest
		// entry requires "not pressed", so a press falls through to the next entry.
		_sld.AddState2(new int[]{android.R.attr.state_enabled,-android.R.attr.state_pressed},(android.graphics.drawable.Drawable)(_normal.getObject()));
		_sld.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_pressed.getObject()));
		_sld.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_disabled.getObject()));
		if (true) return _sld;
		return null;
	}
	/**
	 * Backspace: drops the last character from both the tape and the typed input. For example,
	 * input "12.5" with a tape ending in "12.5" becomes "12." on both. Nothing happens when no
	 * number is being typed.
	 */
	public String  _calback_click() throws Exception{
		if (_currentinput.length()>0) { 
			_tapetext = _tapetext.substring((int) (0),(int) (_tapetext.length()-1));
			_currentinput = _currentinput.substring((int) (0),(int) (_currentinput.length()-1));
			_updatetape();
			if ((_soundenabled==1)) { 
				_clicksound.deleteFx((float) (0.05));
			};
		};
		return "";
	}
	/**
	 * Saves the calculator state, then acts on the message-box button recorded in
	 * _messagebox._pressedtag. "yes" sends the displayed value to main's agg_ris, "no" just
	 * closes, and "cancel" copies the value to the clipboard with a toast. Any other tag only
	 * saves.
	 */
	public String  _calc_risp() throws Exception{
		String _svalue = "";
		// The tape is saved from the label text, which _updatetape ends with an extra space;
		// _carica_txt trims trailing spaces when it reads the file back.
		__c.File.WriteString(__c.File.getDirInternal(),"calc_txt.txt",_tapelabel.getText());
		_cvar_str.Set((int) (0),(Object)(_currentinput));
		_cvar_str.Set((int) (1),(Object)(_lastkey));
		__c.File.WriteList(__c.File.getDirInternal(),"cvar_str.txt",_cvar_str);
		// Indexes 3 and 4 keep whatever the decimals switch and the sound toggle last stored.
		_cvar_num.Set((int) (0),(Object)(_operand));
		_cvar_num.Set((int) (1),(Object)(_accumulator));
		_cvar_num.Set((int) (2),(Object)(_entrystate));
		__c.File.WriteList(__c.File.getDirInternal(),"cvar_num.txt",_cvar_num);
		if ((_messagebox._pressedtag).equals("yes")) { 
			_svalue = " "+_displaylabel.getText();
			// Currency mode inserts the symbol, as in " € 1.234,50"; otherwise the value is sent
			// with a single leading space.
			if (_decimalsmode==5) { 
				_svalue = " "+_currencysymbol+" "+_displaylabel.getText();};
			// Delayed so main's agg_ris runs after this sub returns.
			__c.CallSubDelayed2(ba,(Object)(ixlevik.web.agenda_2023_free.main.getObject()),"agg_ris",(Object)(_svalue));
			_messagebox._chiude_box();
		}else if((_messagebox._pressedtag).equals("no")) { 
			_messagebox._chiude_box();
		}else if((_messagebox._pressedtag).equals("cancel")) { 
			_clipboard.clrText(ba);
			if (_decimalsmode==5) { 
				__c.ToastMessageShow(BA.ObjectToCharSequence("Copy "+_currencysymbol+" "+_displaylabel.getText()+" in clipboard"),__c.False);
				_clipboard.setText(ba," "+_currencysymbol+" "+_displaylabel.getText());
			}else {
				__c.ToastMessageShow(BA.ObjectToCharSequence("Copy "+_displaylabel.getText()+" in clipboard"),__c.False);
				_clipboard.setText(ba," "+_displaylabel.getText());
			};
			_messagebox._chiude_box();
		};
		return "";
	}
	/**
	 * Folds _operand into _accumulator using op, the previous operator: a adds, b subtracts, c
	 * multiplies, d divides and y takes a percentage, so accumulator 50 with operand 20 under y
	 * gives 50*20/100 = 10. Any other tag, such as "" or "e", leaves the accumulator unchanged.
	 */
	public String  _applyop(String _op) throws Exception{
		switch (BA.switchObjectToInt(_op,"a","b","c","d","y")) {
		case 0: {
			_accumulator = _accumulator+_operand;
			break; }
		case 1: {
			_accumulator = _accumulator-_operand;
			break; }
		case 2: {
			_accumulator = _accumulator*_operand;
			break; }
		case 3: {
			_accumulator = _accumulator/(double)_operand;
			break; }
		case 4: {
			_accumulator = (_accumulator*_operand)/(double)100;
			break; }
		}
;
		return "";
	}
	/**
	 * Reloads the saved tape when the file exists, trimming trailing spaces, then resets the label
	 * and scroll heights so _updatetape sizes them to the restored text. It reaches here through a
	 * delayed call made at the end of _initialize.
	 */
	public String  _carica_txt() throws Exception{
		if (__c.File.Exists(__c.File.getDirInternal(),"calc_txt.txt")) { 
			_tapetext = _trim(__c.File.ReadString(__c.File.getDirInternal(),"calc_txt.txt"));
			_tapelabel.setHeight(_paperscroll.getHeight());
			_paperscroll.getPanel().setHeight(_paperscroll.getHeight());
			_updatetape();
		};
		return "";
	}
	/**
	 * Gives every field its starting value and creates the view and helper objects. _initialize
	 * later initializes those views and overwrites the state with values from disk.
	 */
	public String  _class_globals() throws Exception{
		_accessibility = new anywheresoftware.b4a.objects.Accessibility.Accessibility2();
		_fontscale = 0;
		// user font scale, rounded to two decimals
		_fontscale = Double.parseDouble(__c.NumberFormat(anywheresoftware.b4a.objects.Accessibility.Accessibility2.GetUserFontScale(),(int) (0),(int) (2)));
		_tallscreen = false;
		_currentinput = "";
		_lastkey = "";
		_operand = 0;
		_accumulator = 0;
		_entrystate = (int) (0);
		_decimalsmode = (int) (0);
		_soundenabled = (int) (0);
		_tapetext = "";
		_currencysymbol = "";
		_pendingoperator = "";
		_unit = 0;
		_keywidth = 0;
		_fontsize = 0;
		_row2top = 0;
		_row3top = 0;
		_row4top = 0;
		_row5top = 0;
		_col2left = 0;
		_col3left = 0;
		_col4left = 0;
		_bt_h = 0;
		_messagebox = new ixlevik.web.agenda_2023_free.miomsgbox();
		_btnzero = new anywheresoftware.b4a.objects.LabelWrapper();
		_btndoublezero = new anywheresoftware.b4a.objects.LabelWrapper();
		_btnone = new anywheresoftware.b4a.objects.LabelWrapper();
		_btntwo = new anywheresoftware.b4a.objects.LabelWrapper();
		_btnthree = new anywheresoftware.b4a.objects.LabelWrapper();
		_btnfour = new anywheresoftware.b4a.objects.LabelWrapper();
		_btnfive = new anywheresoftware.b4a.objects.LabelWrapper();
		_btnsix = new anywheresoftware.b4a.objects.LabelWrapper();
		_btnseven = new anywheresoftware.b4a.objects.LabelWrapper();
		_btneight = new anywheresoftware.b4a.objects.LabelWrapper();
		_btnnine = new anywheresoftware.b4a.objects.LabelWrapper();
		_btnplus = new anywheresoftware.b4a.objects.LabelWrapper();
		_btnminus = new anywheresoftware.b4a.objects.LabelWrapper();
		_btnmultiply = new anywheresoftware.b4a.objects.LabelWrapper();
		_btndivide = new anywheresoftware.b4a.objects.LabelWrapper();
		_btnequals = new anywheresoftware.b4a.objects.LabelWrapper();
		_btndecimal = new anywheresoftware.b4a.objects.LabelWrapper();
		_btnpercent = new anywheresoftware.b4a.objects.LabelWrapper();
		_btnclear = new anywheresoftware.b4a.objects.LabelWrapper();
		_btntotalclear = new anywheresoftware.b4a.objects.LabelWrapper();
		_tapelabel = new anywheresoftware.b4a.objects.LabelWrapper();
		_displaylabel = new anywheresoftware.b4a.objects.LabelWrapper();
		_symbollabel = new anywheresoftware.b4a.objects.LabelWrapper();
		_paperscroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
		_backpanel = new anywheresoftware.b4a.objects.PanelWrapper();
		_calcpanel = new anywheresoftware.b4a.objects.PanelWrapper();
		_keyboardpanel = new anywheresoftware.b4a.objects.PanelWrapper();
		_totalpanel = new anywheresoftware.b4a.objects.PanelWrapper();
		_virgolapanel = new anywheresoftware.b4a.objects.PanelWrapper();
		_soundpanel = new anywheresoftware.b4a.objects.PanelWrapper();
		_su = new anywheresoftware.b4a.objects.StringUtils();
		_backbuttonview = new anywheresoftware.b4a.objects.ImageViewWrapper();
		_calback_off = new anywheresoftware.b4a.objects.ImageViewWrapper();
		_clicksound = new edsmith.click.sound.ClickSound();
		_cvar_num = new anywheresoftware.b4a.objects.collections.List();
		_cvar_str = new anywheresoftware.b4a.objects.collections.List();
		// defaults: operand, accumulator, entry state, decimals mode (2), sound
		_cvar_num.Initialize2(__c.ArrayToList(new double[]{0,0,0,2,0,0,0,0,0,0}));
		// Five empty strings; indexes 0 and 1 hold the current input and the last key.
		_cvar_str.Initialize2(__c.ArrayToList(new String[]{"","","","",""}));
		_switch0drawable = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
		_switch2drawable = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
		_switch4drawable = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
		_switchcurrencydrawable = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
		_soundoffdrawable = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
		_soundondrawable = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
		_clipboard = new b4a.util.BClipboard();
		_timer_out = new anywheresoftware.b4a.objects.Timer();
		return "";
	}
	/**
	 * Runs the same exit prompt as the hardware back key; the returned choice is not used here.
	 */
	public String  _exitbtnctclr_click() throws Exception{
		_activity_keypress(__c.KeyCodes.KEYCODE_BACK);
		return "";
	}
	/**
	 * Turns a number into display text. Currency mode shows two decimals with grouping. Other
	 * modes show a whole number with no decimals and any other number with at most _decimalsmode
	 * decimals and no grouping: in mode 2, 1/3 shows as 0.33 and 42.0 as 42.
	 */
	public String  _formatnumber(double _num) throws Exception{
		String _format = "";
		if (_decimalsmode==5) { 
			// Values above 999999999 in currency mode, or above 9999999999999 otherwise, return
			// "out off" and start _timer_out. If a number is being typed, the timer removes its
			// last character 500 ms later.
			if (_num>999999999) { 
				_timer_out.setEnabled(__c.True);
				if (true) return "out off";
			}else {
				_format = __c.NumberFormat2(_num,(int) (1),(int) (2),(int) (2),__c.True);
				// euro: swap the thousands and decimal separators
				if ((_currencysymbol).equals("€")) { 
					// For example, "1,234.50" becomes "1'234.50", then "1'234,50", then
					// "1.234,50". The apostrophe only parks the grouping commas while the point is
					// swapped.
					if (true) return _format.replace(",","'").replace(".",",").replace("'",".");
				};
				if (true) return _format;
			};
		}else {
			if (_num>9999999999999.0) { 
				_timer_out.setEnabled(__c.True);
				if (true) return "out off";
			};
			if (__c.Floor(_num)==_num) { 
				if (true) return __c.NumberFormat2(_num,(int) (1),(int) (2),(int) (0),__c.False);
			}else {
				if (true) return __c.NumberFormat2(_num,(int) (1),_decimalsmode,(int) (0),__c.False);
			};
		};
		return "";
	}
	/**
	 * Commits the typed number as _operand and records op. The first operator after a fresh start
	 * only loads the accumulator. Later operators apply the previous one through _applyop and
	 * print the new one, while "=" applies it and prints an underlined total. _lastkey becomes op
	 * on every path except a repeated "=", which leaves it at "e".
	 */
	public String  _processkey(String _op) throws Exception{
		// The caller ensures _currentinput holds a number; an empty string would make this parse
		// throw.
		_operand = (double)(Double.parseDouble(_currentinput));
		_currentinput = "";
		if (_entrystate==1) { 
			// For example, "12" then "+" sets the accumulator to 12 and prints "+ " on a new tape
			// line. State 2 means later operators apply _lastkey.
			_accumulator = _operand;
			_appendoperator(_op);
			_updatetape();
			_entrystate = (int) (2);
			_lastkey = _op;
			if (true) return "";
		};
		if ((_op).equals("e")) { 
			// A second "=" only adds a blank line to the tape.
			if ((_lastkey).equals("e")) { 
				_tapetext = _tapetext+" "+__c.CRLF;
				if (true) return "";
			}
			_applyop(_lastkey);
			// underline the result as wide as the formatted number
			if (_decimalsmode==5) { 
				// The dash rule is the formatted total's length plus 5 in currency mode, or plus 4
				// otherwise, capped at the 20 dashes in the literal. For example, a plain total of
				// "1234.5" gets 10 dashes.
				_tapetext = _tapetext+" "+__c.CRLF+"--------------------".substring((int) (0),Math.min(_formatnumber(_accumulator).length()+5,20))+__c.CRLF+" =  "+_currencysymbol+" "+_formatnumber(_accumulator)+" "+__c.CRLF;
			}else {
				_tapetext = _tapetext+" "+__c.CRLF+"--------------------".substring((int) (0),Math.min(_formatnumber(_accumulator).length()+4,20))+__c.CRLF+" =  "+_formatnumber(_accumulator)+" "+__c.CRLF;
			};
		}else {
			// Chained operators compute left to right as they arrive: for 10 + 5 * 2 =, the + is
			// applied when "*" arrives (15), and the * is applied at "=" (30).
			_applyop(_lastkey);
			_appendoperator(_op);
		};
		_lastkey = _op;
		return "";
	}
	/**
	 * Builds the calculator for an activity. It restores the saved state, loads switch images
	 * matching the currency symbol, lays out every view in multiples of _unit, then configures the
	 * message box that hosts the panel. sizefactor, basefactor and the user font scale set the
	 * panel size; the three button strings and tot_righe are passed on to the message box.
	 */
	public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,double _sizefactor,double _basefactor,String _strbutton1,String _strbutton2,String _strbutton3,String _stringa_cur,int _tot_righe) throws Exception{
// Must come first: it runs _class_globals, which creates the wrappers and default lists used
// below.
innerInitialize(_ba);
double _factor = 0;
int[] _graycolors = null;
int[] _bluecolors = null;
int[] _greencolors = null;
int[] _claretcolors = null;
_currencysymbol = "";
_currencysymbol = _stringa_cur;
// On first run the default lists from _class_globals are written out, so the reads below find a
// file.
if (__c.Not(__c.File.Exists(__c.File.getDirInternal(),"cvar_num.txt"))) { 
__c.File.WriteList(__c.File.getDirInternal(),"cvar_num.txt",_cvar_num);
 };
if (__c.Not(__c.File.Exists(__c.File.getDirInternal(),"cvar_str.txt"))) { 
__c.File.WriteList(__c.File.getDirInternal(),"cvar_str.txt",_cvar_str);
 };
_cvar_num = __c.File.ReadList(__c.File.getDirInternal(),"cvar_num.txt");
_cvar_str = __c.File.ReadList(__c.File.getDirInternal(),"cvar_str.txt");
_currentinput = BA.ObjectToString(_cvar_str.Get((int) (0)));
_lastkey = BA.ObjectToString(_cvar_str.Get((int) (1)));
_operand = (double)(BA.ObjectToNumber(_cvar_num.Get((int) (0))));
_accumulator = (double)(BA.ObjectToNumber(_cvar_num.Get((int) (1))));
_entrystate = (int) (BA.ObjectToNumber(_cvar_num.Get((int) (2))));
_decimalsmode = (int) (BA.ObjectToNumber(_cvar_num.Get((int) (3))));
_soundenabled = (int) (BA.ObjectToNumber(_cvar_num.Get((int) (4))));
// 500 ms delay used after an overflow; see _formatnumber.
_timer_out.Initialize(ba,"timer_out",(long) (500));
_clicksound.Initialize(ba);
// Each of the three listed symbols has its own set of switch images, and any other symbol uses a
// fourth set.
if ((_currencysymbol).equals("€")) { 
_switch0drawable.Initialize((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"calc/sw0_e.png").getObject()));
_switch2drawable.Initialize((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"calc/sw2_e.png").getObject()));
_switch4drawable.Initialize((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"calc/sw4_e.png").getObject()));
_switchcurrencydrawable.Initialize((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"calc/swe_e.png").getObject()));
 }else if((_currencysymbol).equals("$")) { 
_switch0drawable.Initialize((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"calc/sw0_d.png").getObject()));
_switch2drawable.Initialize((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"calc/sw2_d.png").getObject()));
_switch4drawable.Initialize((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"calc/sw4_d.png").getObject()));
_switchcurrencydrawable.Initialize((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"calc/swe_d.png").getObject()));
 }else if((_currencysymbol).equals("£")) { 
_switch0drawable.Initialize((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"calc/sw0_s.png").getObject()));
_switch2drawable.Initialize((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"calc/sw2_s.png").getObject()));
_switch4drawable.Initialize((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"calc/sw4_s.png").getObject()));
_switchcurrencydrawable.Initialize((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"calc/swe_s.png").getObject()));
 }else {
_switch0drawable.Initialize((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"calc/sw0_c.png").getObject()));
_switch2drawable.Initialize((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"calc/sw2_c.png").getObject()));
_switch4drawable.Initialize((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"calc/sw4_c.png").getObject()));
_switchcurrencydrawable.Initialize((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"calc/swe_c.png").getObject()));
 };
_soundoffdrawable.Initialize((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"calc/snd_off2.png").getObject()));
_soundondrawable.Initialize((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"calc/snd_on2.png").getObject()));
_switchcurrencydrawable.setGravity(__c.Gravity.FILL);
_switch0drawable.setGravity(__c.Gravity.FILL);
_switch2drawable.setGravity(__c.Gravity.FILL);
_switch4drawable.setGravity(__c.Gravity.FILL);
_soundoffdrawable.setGravity(__c.Gravity.FILL);
_soundondrawable.setGravity(__c.Gravity.FILL);
_virgolapanel.Initialize(ba,"pnlvirg");
_soundpanel.Initialize(ba,"pnlsnd");
_calback_off.Initialize(ba,"");
_calback_off.setGravity(__c.Gravity.FILL);
_calback_off.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"calc/calback_off.png").getObject()));
_backbuttonview.Initialize(ba,"calback");
_backbuttonview.setGravity(__c.Gravity.FILL);
_backbuttonview.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"calc/calback_on.png").getObject()));
_backbuttonview.setVisible(__c.False);
_calcpanel.Initialize(ba,"pnlcalc");
_calcpanel.setColor(__c.Colors.Transparent);
_backpanel.Initialize(ba,"pnlback");
_backpanel.setColor(__c.Colors.Transparent);
_paperscroll.Initialize2(ba,(int) (500),"scvPaperRoll");
_keyboardpanel.Initialize(ba,"pnlKeyboard");
_totalpanel.Initialize(ba,"pnltotal");
// A larger user font scale gives a smaller factor, and so a smaller calculator panel.
_factor = _sizefactor/(double)_fontscale;
// An aspect ratio above 1.8 counts as tall, for example 2400 by 1080 at about 2.22; tall screens
// later get a taller tape.
if ((__c.GetDeviceLayoutValues(ba).Height/(double)__c.GetDeviceLayoutValues(ba).Width)>1.8) { 
_tallscreen = __c.True;
 }else {
_tallscreen = __c.False;
 };
if (__c.GetDeviceLayoutValues(ba).Height>__c.GetDeviceLayoutValues(ba).Width) { 
// Portrait uses 70% of the width and 74% of the height, and landscape 28% and 80%. Each is scaled
// by factor over basefactor and reduced by 10.
_backpanel.AddView((android.view.View)(_calcpanel.getObject()),__c.PerXToCurrent((float) (1.5),ba),(int) (0),(int) (__c.PerXToCurrent((float) (70),ba)/(double)_basefactor*_factor-10),(int) (__c.PerYToCurrent((float) (74),ba)/(double)_basefactor*_factor-10));
 }else {
_backpanel.AddView((android.view.View)(_calcpanel.getObject()),__c.PerXToCurrent((float) (1.5),ba),(int) (0),(int) (__c.PerXToCurrent((float) (28),ba)/(double)_basefactor*_factor-10),(int) (__c.PerYToCurrent((float) (80),ba)/(double)_basefactor*_factor-10));
 };
// Added first at full width so its width, and with it _unit, can be read. Its real height is set
// once the key grid is known.
_calcpanel.AddView((android.view.View)(_keyboardpanel.getObject()),(int) (0),(int) (0),_calcpanel.getWidth(),(int) (100));
_unit = _keyboardpanel.getWidth()/(double)100;
_calcpanel.AddView((android.view.View)(_paperscroll.getObject()),(int) (0),(int) (0),_calcpanel.getWidth(),(int) (_unit*35));
// Keys are 23 units wide, so four keys with 2-unit gaps start at 1 unit and end at 99, leaving a
// 1-unit margin on each side.
_keywidth = _unit*23;
// Text size is a fifth of the key width, divided by 1.3 times factor and multiplied by basefactor.
// Portrait screens less than 1030 high get it doubled.
_fontsize = ((_keywidth*0.2)/(double)(1.3*_factor)*_basefactor);
if (__c.GetDeviceLayoutValues(ba).Height>__c.GetDeviceLayoutValues(ba).Width && __c.GetDeviceLayoutValues(ba).Height<1030) { 
_fontsize = _fontsize*2;
 };
// With the scroll view still at the full panel width W, this places it at one unit plus one key
// width and makes it W minus 2 units minus a key width wide. The tape therefore starts right of
// the first key column and ends one unit short of the right edge.
_paperscroll.setLeft((int) (_calcpanel.getWidth()/(double)2-_paperscroll.getWidth()/(double)2+_unit+_keywidth));
_paperscroll.setWidth((int) (_paperscroll.getWidth()-2*_unit-_keywidth));
_keyboardpanel.setLeft((int) (_calcpanel.getWidth()/(double)2-_keyboardpanel.getWidth()/(double)2));
_paperscroll.setTop(_keyboardpanel.getLeft());
_paperscroll.setHeight(_paperscroll.getHeight()-_paperscroll.getTop());
// The total panel is 18 units high and one unit in from each side; its top is moved just above the
// keyboard further down.
_calcpanel.AddView((android.view.View)(_totalpanel.getObject()),(int) (_unit),(int) (_unit),(int) (_keyboardpanel.getWidth()-_unit*2),(int) (_unit*18));
_totalpanel.setBackground((android.graphics.drawable.Drawable)(_createkeybackground(new int[]{__c.Colors.RGB((int) (2),(int) (20),(int) (2)),__c.Colors.RGB((int) (50),(int) (80),(int) (50))}).getObject()));
// The off image and the back button share the square at the right end of the total panel. The back
// button, added later, draws on top and is shown only while a number is being typed.
_totalpanel.AddView((android.view.View)(_calback_off.getObject()),(int) (_totalpanel.getWidth()-_totalpanel.getHeight()),(int) (0),(int) (_totalpanel.getHeight()),(int) (_totalpanel.getHeight()));
_totalpanel.AddView((android.view.View)(_backbuttonview.getObject()),(int) (_totalpanel.getWidth()-_totalpanel.getHeight()),(int) (0),(int) (_totalpanel.getHeight()),(int) (_totalpanel.getHeight()));
_displaylabel.Initialize(ba,"");
_totalpanel.AddView((android.view.View)(_displaylabel.getObject()),(int) (_unit*7),(int) (_unit*2),(int) (_unit*75),(int) (_totalpanel.getHeight()-_unit*6));
_displaylabel.setTextSize((float) (_fontsize*1.3/(double)_fontscale));
_displaylabel.setColor(__c.Colors.Transparent);
_displaylabel.setTextColor(__c.Colors.Green);
_displaylabel.setGravity(__c.Bit.Or(__c.Gravity.RIGHT,__c.Gravity.CENTER_VERTICAL));
_btnone.Initialize(ba,"btncDigit");
_btnone.setText(BA.ObjectToCharSequence("1"));
_btnone.setTextColor(__c.Colors.White);
_btnone.setTextSize((float) (_fontsize));
_btnone.setGravity(__c.Gravity.CENTER);
_btnone.setTag((Object)("1"));
_btntwo.Initialize(ba,"btncDigit");
_btntwo.setText(BA.ObjectToCharSequence("2"));
_btntwo.setTextColor(__c.Colors.White);
_btntwo.setTextSize((float) (_fontsize));
_btntwo.setGravity(__c.Gravity.CENTER);
_btntwo.setTag((Object)("2"));
_btnthree.Initialize(ba,"btncDigit");
_btnthree.setText(BA.ObjectToCharSequence("3"));
_btnthree.setTextColor(__c.Colors.White);
_btnthree.setTextSize((float) (_fontsize));
_btnthree.setGravity(__c.Gravity.CENTER);
_btnthree.setTag((Object)("3"));
_btnfour.Initialize(ba,"btncDigit");
_btnfour.setText(BA.ObjectToCharSequence("4"));
_btnfour.setTextColor(__c.Colors.White);
_btnfour.setTextSize((float) (_fontsize));
_btnfour.setGravity(__c.Gravity.CENTER);
_btnfour.setTag((Object)("4"));
_btnfive.Initialize(ba,"btncDigit");
_btnfive.setText(BA.ObjectToCharSequence("5"));
_btnfive.setTextColor(__c.Colors.White);
_btnfive.setTextSize((float) (_fontsize));
_btnfive.setGravity(__c.Gravity.CENTER);
_btnfive.setTag((Object)("5"));
_btnsix.Initialize(ba,"btncDigit");
_btnsix.setText(BA.ObjectToCharSequence("6"));
_btnsix.setTextColor(__c.Colors.White);
_btnsix.setTextSize((float) (_fontsize));
_btnsix.setGravity(__c.Gravity.CENTER);
_btnsix.setTag((Object)("6"));
_btnseven.Initialize(ba,"btncDigit");
_btnseven.setText(BA.ObjectToCharSequence("7"));
_btnseven.setTextColor(__c.Colors.White);
_btnseven.setTextSize((float) (_fontsize));
_btnseven.setGravity(__c.Gravity.CENTER);
_btnseven.setTag((Object)("7"));
_btneight.Initialize(ba,"btncDigit");
_btneight.setText(BA.ObjectToCharSequence("8"));
_btneight.setTextColor(__c.Colors.White);
_btneight.setTextSize((float) (_fontsize));
_btneight.setGravity(__c.Gravity.CENTER);
_btneight.setTag((Object)("8"));
_btnnine.Initialize(ba,"btncDigit");
_btnnine.setText(BA.ObjectToCharSequence("9"));
_btnnine.setTextColor(__c.Colors.White);
_btnnine.setTextSize((float) (_fontsize));
_btnnine.setGravity(__c.Gravity.CENTER);
_btnnine.setTag((Object)("9"));
_btnzero.Initialize(ba,"btncDigit");
_btnzero.setText(BA.ObjectToCharSequence("0"));
_btnzero.setTextColor(__c.Colors.White);
_btnzero.setTextSize((float) (_fontsize));
_btnzero.setGravity(__c.Gravity.CENTER);
_btnzero.setTag((Object)("0"));
_btndoublezero.Initialize(ba,"btncDigit");
_btndoublezero.setText(BA.ObjectToCharSequence("00"));
_btndoublezero.setTextColor(__c.Colors.White);
_btndoublezero.setTextSize((float) (_fontsize));
_btndoublezero.setGravity(__c.Gravity.CENTER);
_btndoublezero.setTag((Object)("00"));
_btnplus.Initialize(ba,"btncDigit");
_btnplus.setText(BA.ObjectToCharSequence("+"));
_btnplus.setTextColor(__c.Colors.White);
_btnplus.setTextSize((float) (_fontsize));
_btnplus.setGravity(__c.Gravity.CENTER);
_btnplus.setTag((Object)("a"));
_btnminus.Initialize(ba,"btncDigit");
_btnminus.setText(BA.ObjectToCharSequence("-"));
_btnminus.setTextColor(__c.Colors.White);
_btnminus.setTextSize((float) (_fontsize));
_btnminus.setGravity(__c.Gravity.CENTER);
_btnminus.setTag((Object)("b"));
_btnmultiply.Initialize(ba,"btncDigit");
_btnmultiply.setText(BA.ObjectToCharSequence("*"));
_btnmultiply.setTextColor(__c.Colors.White);
_btnmultiply.setTextSize((float) (_fontsize));
_btnmultiply.setGravity(__c.Gravity.CENTER);
_btnmultiply.setTag((Object)("c"));
_btndivide.Initialize(ba,"btncDigit");
_btndivide.setText(BA.ObjectToCharSequence("/"));
_btndivide.setTextColor(__c.Colors.White);
_btndivide.setTextSize((float) (_fontsize));
_btndivide.setGravity(__c.Gravity.CENTER);
_btndivide.setTag((Object)("d"));
_btnequals.Initialize(ba,"btncDigit");
_btnequals.setText(BA.ObjectToCharSequence("="));
_btnequals.setTextColor(__c.Colors.White);
_btnequals.setTextSize((float) (_fontsize));
_btnequals.setGravity(__c.Gravity.CENTER);
_btnequals.setTag((Object)("e"));
_btndecimal.Initialize(ba,"btncDigit");
_btndecimal.setText(BA.ObjectToCharSequence("."));
_btndecimal.setTextColor(__c.Colors.White);
_btndecimal.setTextSize((float) (_fontsize));
_btndecimal.setGravity(__c.Gravity.CENTER);
_btndecimal.setTag((Object)("."));
_btnpercent.Initialize(ba,"btncDigit");
_btnpercent.setText(BA.ObjectToCharSequence("%"));
_btnpercent.setTextColor(__c.Colors.White);
_btnpercent.setTextSize((float) (_fontsize));
_btnpercent.setGravity(__c.Gravity.CENTER);
_btnpercent.setTag((Object)("y"));
// C and TC raise their own click events instead of btncDigit, and carry no tag.
_btnclear.Initialize(ba,"btncClr");
_btnclear.setText(BA.ObjectToCharSequence("C"));
_btnclear.setTextColor(__c.Colors.White);
_btnclear.setTextSize((float) (_fontsize));
_btnclear.setGravity(__c.Gravity.CENTER);
_btntotalclear.Initialize(ba,"btncTclr");
_btntotalclear.setText(BA.ObjectToCharSequence("TC"));
_btntotalclear.setTextColor(__c.Colors.White);
_btntotalclear.setTextSize((float) (_fontsize));
_btntotalclear.setGravity(__c.Gravity.CENTER);
// keypad grid: columns at unit, 26, 51, 76 units; rows spaced by button height
_bt_h = 20*_unit;
_col2left = 26*_unit;
_col3left = 51*_unit;
_col4left = 76*_unit;
// Row 1 starts at 2 units and rows 2 to 5 at 24, 46, 68 and 90 units, each 20 units high with
// 2-unit gaps between them.
_row2top = 4*_unit+_bt_h;
_row3top = 6*_unit+_bt_h*2;
_row4top = _bt_h*3+8*_unit;
_row5top = 4*_bt_h+10*_unit;
// 112 units: five 20-unit rows, four 2-unit gaps, and 2 units at the top and bottom. The keyboard
// is then aligned to the bottom of the calculator panel.
_keyboardpanel.setHeight((int) (_bt_h*5+_unit*12));
_keyboardpanel.setTop((int) (_calcpanel.getHeight()-_keyboardpanel.getHeight()));
// Rows from the top: TC C % /, then 7 8 9 *, 4 5 6 -, 1 2 3 +, and 0 00 . =.
_keyboardpanel.AddView((android.view.View)(_btntotalclear.getObject()),(int) (_unit),(int) (_unit*2),(int) (_keywidth),(int) (_bt_h));
_keyboardpanel.AddView((android.view.View)(_btnclear.getObject()),(int) (_col2left),(int) (_unit*2),(int) (_keywidth),(int) (_bt_h));
_keyboardpanel.AddView((android.view.View)(_btnpercent.getObject()),(int) (_col3left),(int) (_unit*2),(int) (_keywidth),(int) (_bt_h));
_keyboardpanel.AddView((android.view.View)(_btndivide.getObject()),(int) (_col4left),(int) (_unit*2),(int) (_keywidth),(int) (_bt_h));
_keyboardpanel.AddView((android.view.View)(_btnseven.getObject()),(int) (_unit),(int) (_row2top),(int) (_keywidth),(int) (_bt_h));
_keyboardpanel.AddView((android.view.View)(_btneight.getObject()),(int) (_col2left),(int) (_row2top),(int) (_keywidth),(int) (_bt_h));
_keyboardpanel.AddView((android.view.View)(_btnnine.getObject()),(int) (_col3left),(int) (_row2top),(int) (_keywidth),(int) (_bt_h));
_keyboardpanel.AddView((android.view.View)(_btnmultiply.getObject()),(int) (_col4left),(int) (_row2top),(int) (_keywidth),(int) (_bt_h));
_keyboardpanel.AddView((android.view.View)(_btnfour.getObject()),(int) (_unit),(int) (_row3top),(int) (_keywidth),(int) (_bt_h));
_keyboardpanel.AddView((android.view.View)(_btnfive.getObject()),(int) (_col2left),(int) (_row3top),(int) (_keywidth),(int) (_bt_h));
_keyboardpanel.AddView((android.view.View)(_btnsix.getObject()),(int) (_col3left),(int) (_row3top),(int) (_keywidth),(int) (_bt_h));
_keyboardpanel.AddView((android.view.View)(_btnminus.getObject()),(int) (_col4left),(int) (_row3top),(int) (_keywidth),(int) (_bt_h));
_keyboardpanel.AddView((android.view.View)(_btnone.getObject()),(int) (_unit),(int) (_row4top),(int) (_keywidth),(int) (_bt_h));
_keyboardpanel.AddView((android.view.View)(_btntwo.getObject()),(int) (_col2left),(int) (_row4top),(int) (_keywidth),(int) (_bt_h));
_keyboardpanel.AddView((android.view.View)(_btnthree.getObject()),(int) (_col3left),(int) (_row4top),(int) (_keywidth),(int) (_bt_h));
_keyboardpanel.AddView((android.view.View)(_btnplus.getObject()),(int) (_col4left),(int) (_row4top),(int) (_keywidth),(int) (_bt_h));
_keyboardpanel.AddView((android.view.View)(_btnzero.getObject()),(int) (_unit),(int) (_row5top),(int) (_keywidth),(int) (_bt_h));
_keyboardpanel.AddView((android.view.View)(_btndoublezero.getObject()),(int) (_col2left),(int) (_row5top),(int) (_keywidth),(int) (_bt_h));
_keyboardpanel.AddView((android.view.View)(_btndecimal.getObject()),(int) (_col3left),(int) (_row5top),(int) (_keywidth),(int) (_bt_h));
_keyboardpanel.AddView((android.view.View)(_btnequals.getObject()),(int) (_col4left),(int) (_row5top),(int) (_keywidth),(int) (_bt_h));
_graycolors = new int[]{__c.Colors.RGB((int) (150),(int) (150),(int) (150)),__c.Colors.RGB((int) (40),(int) (40),(int) (40))};
_bluecolors = new int[]{__c.Colors.RGB((int) (150),(int) (160),(int) (223)),__c.Colors.RGB((int) (5),(int) (10),(int) (160))};
_greencolors = new int[]{__c.Colors.RGB((int) (10),(int) (246),(int) (25)),__c.Colors.RGB((int) (10),(int) (70),(int) (11))};
_claretcolors = new int[]{__c.Colors.RGB((int) (253),(int) (150),(int) (150)),__c.Colors.RGB((int) (200),(int) (0),(int) (0))};
// Digits and the point are grey, C is blue, the operators and = are green, and TC is claret.
_btnone.setBackground((android.graphics.drawable.Drawable)(_createkeybackground(_graycolors).getObject()));
_btntwo.setBackground((android.graphics.drawable.Drawable)(_createkeybackground(_graycolors).getObject()));
_btnthree.setBackground((android.graphics.drawable.Drawable)(_createkeybackground(_graycolors).getObject()));
_btnfour.setBackground((android.graphics.drawable.Drawable)(_createkeybackground(_graycolors).getObject()));
_btnfive.setBackground((android.graphics.drawable.Drawable)(_createkeybackground(_graycolors).getObject()));
_btnsix.setBackground((android.graphics.drawable.Drawable)(_createkeybackground(_graycolors).getObject()));
_btnseven.setBackground((android.graphics.drawable.Drawable)(_createkeybackground(_graycolors).getObject()));
_btneight.setBackground((android.graphics.drawable.Drawable)(_createkeybackground(_graycolors).getObject()));
_btnnine.setBackground((android.graphics.drawable.Drawable)(_createkeybackground(_graycolors).getObject()));
_btnzero.setBackground((android.graphics.drawable.Drawable)(_createkeybackground(_graycolors).getObject()));
_btndoublezero.setBackground((android.graphics.drawable.Drawable)(_createkeybackground(_graycolors).getObject()));
_btndecimal.setBackground((android.graphics.drawable.Drawable)(_createkeybackground(_graycolors).getObject()));
_btnclear.setBackground((android.graphics.drawable.Drawable)(_createkeybackground(_bluecolors).getObject()));
_btnplus.setBackground((android.graphics.drawable.Drawable)(_createkeybackground(_greencolors).getObject()));
_btnminus.setBackground((android.graphics.drawable.Drawable)(_createkeybackground(_greencolors).getObject()));
_btnmultiply.setBackground((android.graphics.drawable.Drawable)(_createkeybackground(_greencolors).getObject()));
_btndivide.setBackground((android.graphics.drawable.Drawable)(_createkeybackground(_greencolors).getObject()));
_btnequals.setBackground((android.graphics.drawable.Drawable)(_createkeybackground(_greencolors).getObject()));
_btnpercent.setBackground((android.graphics.drawable.Drawable)(_createkeybackground(_greencolors).getObject()));
_btntotalclear.setBackground((android.graphics.drawable.Drawable)(_createkeybackground(_claretcolors).getObject()));
// Places the total panel just above the keyboard, one unit plus 2 pixels clear of it.
_totalpanel.setTop((int) (_keyboardpanel.getTop()-(_totalpanel.getHeight()+_unit+2)));
_symbollabel.Initialize(ba,"");
_tapelabel.Initialize(ba,"");
// The tape is 35 units high at this point. On tall screens it becomes 1.75 times as high and ends
// 3 units plus a twentieth of its old height above the total panel; otherwise it ends 3 units
// above it.
if (_tallscreen) { 
_paperscroll.setTop((int) (_totalpanel.getTop()-(_paperscroll.getHeight()*1.8+_unit*3)));
_paperscroll.setHeight((int) (_paperscroll.getHeight()*1.75));
 }else {
_paperscroll.setTop((int) (_totalpanel.getTop()-(_paperscroll.getHeight()+_unit*3)));
 };
_calcpanel.AddView((android.view.View)(_virgolapanel.getObject()),(int) (_totalpanel.getLeft()+_unit),(int) (_totalpanel.getTop()-1.2*_keywidth),(int) (.6*_keywidth),(int) (_keywidth));
_calcpanel.AddView((android.view.View)(_soundpanel.getObject()),(int) (_virgolapanel.getLeft()+_virgolapanel.getWidth()*.3),(int) (_paperscroll.getTop()+_unit),(int) (_virgolapanel.getWidth()*.75),(int) (_virgolapanel.getWidth()*.75));
_paperscroll.getPanel().AddView((android.view.View)(_tapelabel.getObject()),(int) (_unit),(int) (0),(int) (_paperscroll.getWidth()-_unit*2),_paperscroll.getHeight());
_totalpanel.AddView((android.view.View)(_symbollabel.getObject()),(int) (_unit*2),(int) (-__c.DipToCurrent((int) (1))),(int) (_keywidth*.4),(int) (_totalpanel.getHeight()*.7));
_paperscroll.getPanel().setHeight(_paperscroll.getHeight());
_paperscroll.setColor(__c.Colors.RGB((int) (170),(int) (170),(int) (170)));
_tapelabel.setTextSize((float) (_fontsize*0.5));
_tapelabel.setColor(__c.Colors.White);
_tapelabel.setTextColor(__c.Colors.DarkGray);
_tapelabel.setGravity(__c.Gravity.RIGHT);
_tapelabel.setTypeface(__c.Typeface.LoadFromAssets("dot.ttf"));
_symbollabel.setTextSize((float) (_fontsize*0.8));
_symbollabel.setColor(__c.Colors.Transparent);
_symbollabel.setTextColor(__c.Colors.Green);
_symbollabel.setGravity(__c.Gravity.TOP);
_symbollabel.setText(BA.ObjectToCharSequence(""));
// Restores the saved mode's switch image; an unrecognised stored value falls back to 2 decimals.
if (_decimalsmode==0) { 
_virgolapanel.setBackground((android.graphics.drawable.Drawable)(_switch0drawable.getObject()));
 }else if(_decimalsmode==2) { 
_virgolapanel.setBackground((android.graphics.drawable.Drawable)(_switch2drawable.getObject()));
 }else if(_decimalsmode==4) { 
_virgolapanel.setBackground((android.graphics.drawable.Drawable)(_switch4drawable.getObject()));
 }else if(_decimalsmode==5) { 
_symbollabel.setText(BA.ObjectToCharSequence(_currencysymbol));
_virgolapanel.setBackground((android.graphics.drawable.Drawable)(_switchcurrencydrawable.getObject()));
 }else {
_decimalsmode = (int) (2);
_virgolapanel.setBackground((android.graphics.drawable.Drawable)(_switch2drawable.getObject()));
 };
if (_soundenabled==0) { 
_soundpanel.setBackground((android.graphics.drawable.Drawable)(_soundoffdrawable.getObject()));
 }else {
_soundpanel.setBackground((android.graphics.drawable.Drawable)(_soundondrawable.getObject()));
 };
// In euro currency mode the point key shows ","; its tag stays ".", so typed input is still parsed
// with a point.
if ((_currencysymbol).equals("€") && _decimalsmode==5) { 
_btndecimal.setText(BA.ObjectToCharSequence(","));
 };
_displaylabel.setText(BA.ObjectToCharSequence("0  "));
_displaylabel.setTypeface(__c.Typeface.LoadFromAssets("ds-digii.ttf"));
// Portrait and landscape give the message box different sizes, each multiplied back by the font
// scale, and a different last numeric argument.
if (__c.GetDeviceLayoutValues(ba).Height>__c.GetDeviceLayoutValues(ba).Width) { 
_messagebox._initialize(ba,_activity,this,"calc",_strbutton1,_strbutton2,_strbutton3,"h",(int) (2),(double)(__c.PerXToCurrent((float) (74),ba)/(double)_basefactor*_factor*_fontscale),(double)(__c.PerYToCurrent((float) (80),ba)/(double)_basefactor*_factor*_fontscale),__c.Colors.RGB((int) (200),(int) (200),(int) (220)),__c.Colors.ARGB((int) (255),(int) (40),(int) (40),(int) (60)),__c.Colors.RGB((int) (16),(int) (41),(int) (110)),_tot_righe,__c.Colors.ARGB((int) (255),(int) (40),(int) (40),(int) (60)),(int) (50),"");
 }else {
_messagebox._initialize(ba,_activity,this,"calc",_strbutton1,_strbutton2,_strbutton3,"h",(int) (2),(double)(__c.PerXToCurrent((float) (31),ba)/(double)_basefactor*_factor*_fontscale),(double)(__c.PerYToCurrent((float) (90),ba)/(double)_basefactor*_factor*_fontscale),__c.Colors.RGB((int) (200),(int) (200),(int) (220)),__c.Colors.ARGB((int) (255),(int) (40),(int) (40),(int) (60)),__c.Colors.RGB((int) (16),(int) (41),(int) (110)),_tot_righe,__c.Colors.ARGB((int) (255),(int) (40),(int) (40),(int) (60)),(int) (25),"");
 };
_messagebox._titlelabel.setText(BA.ObjectToCharSequence("MiniCalc"));
_messagebox._disegna_linee(__c.Colors.Transparent,__c.Colors.Red,__c.Colors.DarkGray);
_messagebox._disegna_ombra();
// Hands the back panel, which holds the calculator panel, to the message box along with the
// calculator panel's height.
_messagebox._aggiungi_contenitore(_backpanel,_calcpanel.getHeight());
// Delayed so the saved tape loads after _initialize returns.
__c.CallSubDelayed(ba,this,"carica_txt");
return "";
}
	/**
	 * Prints the operator on a new tape line. For %, a missing _pendingoperator just prints "%",
	 * and the percentage is taken when the next operator applies it. After + or -, the percentage
	 * is applied at once as a markup or discount, and the result is left in _currentinput with
	 * state 0 so it can serve as the next operand.
	 */
	public String  _appendoperator(String _op) throws Exception{
		switch (BA.switchObjectToInt(_op,"a","b","c","d","y")) {
		case 0: {
			_tapetext = _tapetext+" "+__c.CRLF+"+ ";
			break; }
		case 1: {
			_tapetext = _tapetext+" "+__c.CRLF+"- ";
			break; }
		case 2: {
			_tapetext = _tapetext+" "+__c.CRLF+"* ";
			break; }
		case 3: {
			_tapetext = _tapetext+" "+__c.CRLF+"/ ";
			break; }
		case 4: {
			if ((_pendingoperator).equals("")) { 
				_tapetext = _tapetext+" "+__c.CRLF+"% ";
			}else if((_pendingoperator).equals("+")) { 
				// markup: undo the sum, then add the percentage of the base
				_pendingoperator = "";
				// _processkey has just added the operand, so this restores the base: 200 + 10 %
				// first gave 210, goes back to 200, then 200 + 20 = 220.
				_accumulator = _accumulator-_operand;
				_accumulator = _accumulator+((_accumulator*_operand)/(double)100);
				// The result goes on the same line as "%" rather than below a dash rule.
				_tapetext = _tapetext+"% "+__c.CRLF+" = "+_formatnumber(_accumulator);
				_currentinput = BA.NumberToString(_accumulator);
				_entrystate = (int) (0);
			}else if((_pendingoperator).equals("-")) { 
				// discount: undo the difference, then subtract the percentage of the base
				_pendingoperator = "";
				// Likewise 200 - 10 % first gave 190, goes back to 200, then 200 - 20 = 180.
				_accumulator = _accumulator+_operand;
				_accumulator = _accumulator-((_accumulator*_operand)/(double)100);
				_tapetext = _tapetext+"% "+__c.CRLF+" = "+_formatnumber(_accumulator);
				_currentinput = BA.NumberToString(_accumulator);
				_entrystate = (int) (0);
			};
			break; }
		}
;
		return "";
	}
	/**
	 * Toggles click sounds and swaps the icon. It saves index 4 at once and plays a click in
	 * either case as feedback.
	 */
	public String  _pnlsnd_click() throws Exception{
		if (_soundenabled==0) { 
			_soundpanel.setBackground((android.graphics.drawable.Drawable)(_soundondrawable.getObject()));
			_soundenabled = (int) (1);
		}else {
			_soundpanel.setBackground((android.graphics.drawable.Drawable)(_soundoffdrawable.getObject()));
			_soundenabled = (int) (0);
		};
		_cvar_num.Set((int) (4),(Object)(_soundenabled));
		__c.File.WriteList(__c.File.getDirInternal(),"cvar_num.txt",_cvar_num);
		_clicksound.standardFx((float) (0.05));
		return "";
	}
	public String  _pnlvirg_touch(int _action,float _x,float _y) throws Exception{
		// on release, the touched height band selects the decimals mode
		switch (BA.switchObjectToInt(_action,android.view.MotionEvent.ACTION_UP)) {
		case 0: {
			// The bands split the panel height: 20–40% gives 4 decimals, 40–60% gives 2, 60–80%
			// gives 0 and 80–100% gives currency. On a 100-pixel panel, a release at y 50 selects
			// 2 decimals; the top fifth and the exact band edges do nothing.
			if (_y>_virgolapanel.getHeight()*0.2 && _y<_virgolapanel.getHeight()*0.4) { 
				_virgolapanel.setBackground((android.graphics.drawable.Drawable)(_switch4drawable.getObject()));
				_decimalsmode = (int) (4);
			}else if(_y>_virgolapanel.getHeight()*0.4 && _y<_virgolapanel.getHeight()*0.6) { 
				_virgolapanel.setBackground((android.graphics.drawable.Drawable)(_switch2drawable.getObject()));
				_decimalsmode = (int) (2);
			}else if(_y>_virgolapanel.getHeight()*0.6 && _y<_virgolapanel.getHeight()*0.8) { 
				_virgolapanel.setBackground((android.graphics.drawable.Drawable)(_switch0drawable.getObject()));
				_decimalsmode = (int) (0);
			}else if(_y>_virgolapanel.getHeight()*0.8 && _y<_virgolapanel.getHeight()*1.0) { 
				_virgolapanel.setBackground((android.graphics.drawable.Drawable)(_switchcurrencydrawable.getObject()));
				_decimalsmode = (int) (5);
				_symbollabel.setText(BA.ObjectToCharSequence(_currencysymbol));
				if ((_currencysymbol).equals("€") && _decimalsmode==5) { 
					_btndecimal.setText(BA.ObjectToCharSequence(","));
				};
			}else {
				if (true) return "";
			};
			// A matched band other than currency clears the currency symbol and "," caption.
			if (_decimalsmode!=5) { 
				_symbollabel.setText(BA.ObjectToCharSequence(""));
				_btndecimal.setText(BA.ObjectToCharSequence("."));
			};
			if (_soundenabled==1) { 
				_clicksound.standardFx((float) (0.01));
			};
			// The new mode is saved at once; the display keeps its current text until _updatetape
			// next runs.
			_cvar_num.Set((int) (3),(Object)(_decimalsmode));
			__c.File.WriteList(__c.File.getDirInternal(),"cvar_num.txt",_cvar_num);
			break; }
		}
;
		return "";
	}
	// removes trailing spaces
	public String  _trim(String _str) throws Exception{
		// For example, "12 + " gives "12 +", and an empty or all-space string gives "".
		int _end = 0;
		_end = _str.length()-1;
		while (_end>=0 && _str.charAt(_end)==(__c.Asc(" "))) {
			_end = _end-1;
		}
;
		if (true) return _str.substring((int) (0),(int) (_end+1));
		return "";
	}
	/**
	 * Fires 500 ms after an overflow to delete the last typed character, then disables itself so
	 * it does not tick again.
	 */
	public String  _timer_out_tick() throws Exception{
		_calback_click();
		_timer_out.setEnabled(__c.False);
		return "";
	}
	/**
	 * Redraws from the fields. The tape label gets the full tape text, and the display shows the
	 * typed number if there is one, otherwise the accumulator. The back button is visible only
	 * while a number is being typed.
	 */
	public String  _updatetape() throws Exception{
		float _taglia = 0f;
		_tapelabel.setText(BA.ObjectToCharSequence(_tapetext+" "));
		if ((_currentinput).equals("") == false) { 
			// A lone point is replaced by "0." so the parse below succeeds.
			if ((_currentinput).equals(".")) { 
				_currentinput = "0.";
			};
			_displaylabel.setText(BA.ObjectToCharSequence(_formatnumber(Double.parseDouble(_currentinput))));
			_backbuttonview.setVisible(__c.True);
		}else {
			_backbuttonview.setVisible(__c.False);
			_displaylabel.setText(BA.ObjectToCharSequence("0"));
			// A zero accumulator shows as a plain "0" without going through _formatnumber.
			if (_accumulator!=0) { 
				_displaylabel.setText(BA.ObjectToCharSequence(_formatnumber(_accumulator)));
			};
			// The colour changes only on this path, so a number being typed keeps the colour of
			// the last shown result.
			if (_accumulator<0) { 
				_displaylabel.setTextColor(__c.Colors.Red);
			}else {
				_displaylabel.setTextColor(__c.Colors.Green);
			};
		};
		_taglia = _su.MeasureMultilineTextHeight((android.widget.TextView)(_tapelabel.getObject()),BA.ObjectToCharSequence(_tapetext));
		// grow the tape and scroll to its end
		if ((_taglia>_paperscroll.getHeight())) { 
			_tapelabel.setHeight((int) (_taglia));
			_paperscroll.getPanel().setHeight((int) (_taglia));
			// Processes pending UI messages so the new heights apply before scrolling to the
			// bottom.
			__c.DoEvents();
			_paperscroll.setScrollPosition((int) (_taglia));
		};
		return "";
	}
	/**
	 * Routes the names used by this class's delayed calls, carica_txt and UpdateTape, to their
	 * methods after recording the sender; any other name returns SubNotFound.
	 */
	@Override
	public Object callSub(String method, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(method, "CARICA_TXT"))
			return _carica_txt();
		if (BA.fastSubCompare(method, "UPDATETAPE"))
			return _updatetape();
		return BA.SubDelegator.SubNotFound;
	}
}
