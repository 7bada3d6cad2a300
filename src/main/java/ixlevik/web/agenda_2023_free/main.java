package ixlevik.web.agenda_2023_free;

import anywheresoftware.b4a.BA;

/**
 * The launcher activity: a note and a Calc button that opens the calculator. Its BA is the live
 * target of the subs that other modules call through main.getObject().
 */
public class main extends android.app.Activity {
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	public static BA processBA;

	public static Class<?> getObject() {
		return main.class;
	}

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		processBA = new BA(this, this, htSubs, "ixlevik.web.agenda_2023_free.main");
		if (htSubs == null) {
			processBA.loadHtSubs(this.getClass());
			htSubs = processBA.htSubs;
		}
		processBA.raiseEvent2(null, true, "globals", false);
		_activity.Initialize(processBA, "activity");
		processBA.raiseEvent2(null, true, "activity_create", false, true);
	}
	@Override
	public void onResume() {
		super.onResume();
		processBA.raiseEvent2(null, true, "activity_resume", false);
	}
	/**
	 * The key goes to Activity_KeyPress first; only when that returns false does Android handle it
	 * (the back key then leaves the app).
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (Boolean.TRUE.equals(processBA.raiseEvent2(_activity.getObject(), false, "activity_keypress", false, keyCode)))
			return true;
		return super.onKeyDown(keyCode, event);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmain = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnote = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncalc = null;
public ixlevik.web.agenda_2023_free.minicalc _calc = null;
public boolean _autobackup = false;
public b4a.example.dateutils _dateutils = null;
public ixlevik.web.agenda_2023_free.starter _starter = null;
public ixlevik.web.agenda_2023_free.slidingpanels _slidingpanels = null;
public String  _globals() throws Exception{
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
_pnlmain = new anywheresoftware.b4a.objects.PanelWrapper();
_lblnote = new anywheresoftware.b4a.objects.LabelWrapper();
_btncalc = new anywheresoftware.b4a.objects.ButtonWrapper();
_calc = null;
_autobackup = false;
return "";
}
public String  _activity_create(boolean _firsttime) throws Exception{
_pnlmain.Initialize(processBA,"");
_activity.AddView((android.view.View)(_pnlmain.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),processBA),__c.PerYToCurrent((float) (100),processBA));
_btncalc.Initialize(processBA,"btncalc");
_btncalc.setText(BA.ObjectToCharSequence("Calc"));
_pnlmain.AddView((android.view.View)(_btncalc.getObject()),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (100)),__c.DipToCurrent((int) (50)));
_lblnote.Initialize(processBA,"");
_lblnote.setText(BA.ObjectToCharSequence("Notes"));
_pnlmain.AddView((android.view.View)(_lblnote.getObject()),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (70)),(int) (__c.PerXToCurrent((float) (100),processBA)-__c.DipToCurrent((int) (20))),(int) (__c.PerYToCurrent((float) (100),processBA)-__c.DipToCurrent((int) (80))));
return "";
}
// The calculator's box gets a light background; the last argument of minicalc's _initialize.
public String  _btncalc_click() throws Exception{
_calc = new ixlevik.web.agenda_2023_free.minicalc();
_calc._initialize(processBA,_activity,1,1,"Send","Close","Copy",java.util.Currency.getInstance(java.util.Locale.getDefault()).getSymbol(),__c.Colors.RGB((int) (235),(int) (235),(int) (245)));
return "";
}
// Called by minicalc with the value to add to the note, on a line of its own.
public String  _agg_ris(String _value) throws Exception{
_lblnote.setText(BA.ObjectToCharSequence(_lblnote.getText()+__c.CRLF+_value));
return "";
}
// The message box disables the Calc button while it is open and enables it when it closes.
public String  _disabilita_pan() throws Exception{
_btncalc.setEnabled(__c.False);
return "";
}
public String  _abilita_pan() throws Exception{
_btncalc.setEnabled(__c.True);
return "";
}
// The message box's Auto Backup check box sends its setting here.
public String  _cc_set(boolean _flag) throws Exception{
_autobackup = _flag;
return "";
}
public boolean  _activity_keypress(int _keycode) throws Exception{
if (_calc == null) { 
if (true) return __c.False;};
if (true) return _calc._activity_keypress(_keycode);
return false;
}
public String  _activity_resume() throws Exception{
if (_calc != null) { 
_calc._activity_resume();};
return "";
}
}
