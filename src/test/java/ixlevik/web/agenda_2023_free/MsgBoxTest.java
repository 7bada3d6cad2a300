/*
 * Uses the two message box classes directly, as another module would. Caller is a B4A class whose
 * box_risp and box2_risp subs record each answer, built on main's processBA. Tests that check an
 * animation midway pause the choreographer, then step time with Start.run. Graphics run natively,
 * so drawn backgrounds hold real pixels for pixel() to read. Layout checks trace positions from
 * the sizes given to _initialize.
 */
package ixlevik.web.agenda_2023_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/** The message boxes as a caller of their own uses them, over main. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MsgBoxTest {
	private main activity;
	private BA ba;
	private Caller caller;

	/** A caller with the subs that the boxes answer to. */
	public static class Caller extends B4AClass.ImplB4AClass {
		/**
		 * Tags in the order the boxes reported them.
		 */
		final List<String> answers = new ArrayList<String>();
		miomsgbox box;
		miomsgbox2 box2;

		/**
		 * loadHtSubs registers _box_risp and _box2_risp by name, so boxes initialised with the
		 * event names box and box2 can call them.
		 */
		Caller(BA parent) {
			ba = new BA(parent, this, null, "caller");
			ba.loadHtSubs(Caller.class);
		}

		public String _box_risp() {
			// The tag is read from the box itself, which sets _pressedtag before calling back.
			answers.add(box._pressedtag);
			return "";
		}

		public String _box2_risp() {
			answers.add(box2.clickedTag);
			return "";
		}
	}

	@Before
	public void startMain() {
		activity = Robolectric.buildActivity(main.class).setup().get();
		Start.run();
		// main's processBA is the parent BA for the caller and every box here.
		ba = main.processBA;
		caller = new Caller(ba);
	}

	/** No animation is left running into the next test. */
	@After
	public void finishAnimations() {
		Start.run();
	}

	private miomsgbox openBox(String orientation) throws Exception {
		caller.box = new miomsgbox();
		// H puts the buttons in a row and V stacks them. The vertical checks below use 50 dip as
		// each button's height.
		caller.box._initialize(ba, activity._activity, caller, "box", "", "", "", orientation, 3, Common.PerXToCurrent(80, ba), Common.PerYToCurrent(60, ba), 14, Color.BLACK, Color.DKGRAY, Color.WHITE, Color.BLUE, 50, "");
		caller.box._titlelabel.setText("Title");
		caller.box._allinea_messaggio("A message", "C");
		return caller.box;
	}

	private miomsgbox2 openBox2(CanvasWrapper.BitmapWrapper icon, String orientation) throws Exception {
		caller.box2 = new miomsgbox2();
		caller.box2._initialize(ba, activity._activity, caller, "box2", "", "", "", orientation, 3, 500, 800, Color.BLACK, Color.GRAY, Color.DKGRAY, Color.WHITE, Color.BLUE, 50, icon);
		return caller.box2;
	}

	private static int pixel(View view, int x, int y) {
		// The drawing methods paint into a bitmap set as the view's background; the cast assumes
		// that background.
		return ((BitmapDrawable) view.getBackground()).getBitmap().getPixel(x, y);
	}

	@Test
	public void miomsgboxSlidesInAnswersTheCallerAndSlidesOut() throws Exception {
		// With the choreographer paused, animations move only as Start.run advances time, so the
		// slide can be caught midway.
		ShadowChoreographer.setPaused(true);
		miomsgbox box = openBox("H");
		assertFalse(activity._btncalc.getObject().isEnabled());
		View slide = box._slidepanel.getObject();
		Start.run(200);
		// After 200 ms the panel is still coming in from the right, between its resting place and
		// twice the screen width.
		assertTrue(slide.getX() > box._pos_box && slide.getX() < Common.PerXToCurrent(200, ba));
		Start.run();
		assertEquals(box._pos_box, box._slidepanel.getLeft());
		assertEquals(box._pos_box, slide.getX(), 0);
		// In H the three buttons share one row, ordered yes, no, cancel from the left.
		assertEquals(box._yesbutton.getTop(), box._cancelbutton.getTop());
		assertTrue(box._yesbutton.getLeft() < box._nobutton.getLeft() && box._nobutton.getLeft() < box._cancelbutton.getLeft());
		// Touch down shows the pressed colour. The up, after 20 ms, restores white and answers.
		Start.touch(activity, box._nobutton.getObject(), 0.5f, 0.5f, MotionEvent.ACTION_DOWN);
		assertEquals(Color.argb(255, 0, 140, 140), ((ColorDrawable) box._nobutton.getObject().getBackground()).getColor());
		Start.touch(activity, box._nobutton.getObject(), 0.5f, 0.5f, MotionEvent.ACTION_UP);
		Start.run(20);
		assertEquals(Color.WHITE, ((ColorDrawable) box._nobutton.getObject().getBackground()).getColor());
		assertEquals("no", box._pressedtag);
		// Once answered, all three buttons are disabled, so no second answer follows.
		assertFalse(box._yesbutton.getObject().isEnabled() || box._nobutton.getObject().isEnabled() || box._cancelbutton.getObject().isEnabled());
		assertEquals(List.of("no"), caller.answers);
		// Wider than tall: the text area ends where the buttons start.
		box._boxpanel.setHeight(box._boxpanel.getWidth() / 2);
		box._mbicon_top();
		assertEquals(box._yesbutton.getTop(), box._textscroll.getTop() + box._textscroll.getHeight());
		// _chiude_box slides the panel out to the right. At the end it sits at the right edge with
		// no children, and Calc is enabled again.
		box._chiude_box();
		Start.run(100);
		assertTrue(slide.getX() > box._pos_box);
		Start.run();
		assertEquals(Common.PerXToCurrent(100, ba), box._slidepanel.getLeft());
		assertEquals(0, ((ViewGroup) slide).getChildCount());
		assertTrue(activity._btncalc.getObject().isEnabled());

		box = openBox("V");
		Start.run();
		// In V each button sits one height plus 3 dip below the previous one. The first starts 3 ×
		// 50 dip above the box bottom, and each spans the box width.
		int step = box._yesbutton.getHeight() + Common.DipToCurrent(1) + Common.DipToCurrent(2);
		assertEquals(box._boxpanel.getHeight() - Common.DipToCurrent(50) * 3, box._yesbutton.getTop());
		assertEquals(box._yesbutton.getTop() + step, box._nobutton.getTop());
		assertEquals(box._nobutton.getTop() + step, box._cancelbutton.getTop());
		assertEquals(box._boxpanel.getWidth(), box._cancelbutton.getWidth());
		// Tapping cancel records a second answer after the earlier no.
		Start.tap(activity, box._cancelbutton.getObject(), 0.5f, 0.5f);
		assertEquals(List.of("no", "cancel"), caller.answers);
	}

	@Test
	public void autoBackupBoxTellsMain() throws Exception {
		miomsgbox box = openBox("H");
		Start.run();
		// _cc_show(true) shows the Auto Backup box checked. Each tap flips it and passes the new
		// state to main._cc_set, which stores it in _autobackup.
		box._cc_show(true);
		Start.run();
		assertTrue(box._autobackupbox.getObject().isShown() && box._autobackupbox.getChecked());
		Start.tap(activity, box._autobackupbox.getObject(), 0.5f, 0.5f);
		assertFalse(box._autobackupbox.getChecked());
		assertFalse(activity._autobackup);
		Start.tap(activity, box._autobackupbox.getObject(), 0.5f, 0.5f);
		assertTrue(activity._autobackup);
	}

	@Test
	public void miomsgbox2FadesInAnswersTheCallerAndMovesOff() throws Exception {
		ShadowChoreographer.setPaused(true);
		CanvasWrapper.BitmapWrapper icon = new CanvasWrapper.BitmapWrapper();
		icon.InitializeMutable(10, 10);
		miomsgbox2 box = openBox2(icon, "H");
		// The icon bitmap becomes the icon view's background. The box fades in, part transparent
		// at 100 ms, and ends fully opaque at its resting place.
		assertSame(icon.getObject(), ((BitmapDrawable) box.iconImage.getObject().getBackground()).getBitmap());
		Start.run(100);
		float alpha = box.backPanel.getObject().getAlpha();
		assertTrue(alpha > 0 && alpha < 1);
		Start.run();
		assertEquals(1, box.backPanel.getObject().getAlpha(), 0);
		assertEquals(box._pos_box, box.backPanel.getLeft());
		// A tap on the yes panel sets clickedTag and calls the caller back.
		Start.tap(activity, box.yesPanel.getObject(), 0.5f, 0.5f);
		assertEquals("yes", box.clickedTag);
		assertEquals(List.of("yes"), caller.answers);
		// _chiude_box moves the panel to the right edge and removes its children.
		box._chiude_box();
		Start.run();
		assertEquals(Common.PerXToCurrent(100, ba), box.backPanel.getLeft());
		assertEquals(0, box.backPanel.getObject().getChildCount());

		// An uninitialised bitmap gives no icon, so the title starts 5 dip from the left.
		box = openBox2(new CanvasWrapper.BitmapWrapper(), "H");
		assertEquals(Common.DipToCurrent(5), box.titleLabel.getLeft());
	}

	@Test
	public void rectdrawableGradientRunsFromTheEdgeToTheMiddle() throws Exception {
		// The fill runs from the edge colour at the border to the inner colour, solid in the
		// middle. The first pixel in has alpha 255/22, which is 11 in integer arithmetic.
		Bitmap square = new rectdrawable()._initialize(ba, Color.BLACK, Color.TRANSPARENT, 0.78f, 100, 100).getObject().getBitmap();
		assertEquals(Color.TRANSPARENT, square.getPixel(0, 50));
		assertEquals(255 / 22, Color.alpha(square.getPixel(1, 50)));
		assertEquals(Color.BLACK, square.getPixel(50, 50));
		assertEquals(Color.BLACK, square.getPixel(50, 40));
		// Twice as wide as tall: the vertical insets are twice the horizontal ones.
		Bitmap wide = new rectdrawable()._initialize(ba, Color.BLACK, Color.TRANSPARENT, 0.78f, 200, 100).getObject().getBitmap();
		// On the 200 by 100 bitmap, one pixel below the top is still transparent, while 30 pixels
		// in from the side is already solid.
		assertEquals(Color.TRANSPARENT, wide.getPixel(50, 1));
		assertEquals(Color.BLACK, wide.getPixel(30, 50));
		// On the square, four pixels from the top and four from the left match; on the wide one,
		// the top is fainter.
		assertEquals(square.getPixel(50, 4), square.getPixel(4, 50));
		assertTrue(Color.alpha(wide.getPixel(50, 4)) < Color.alpha(wide.getPixel(4, 50)));
		// With a ratio of 1 no solid area remains, and even the centre is transparent.
		Bitmap none = new rectdrawable()._initialize(ba, Color.BLACK, Color.TRANSPARENT, 1, 100, 100).getObject().getBitmap();
		assertEquals(Color.TRANSPARENT, none.getPixel(50, 50));
	}

	@Test
	public void miomsgboxLayoutAndLook() throws Exception {
		miomsgbox box = openBox("H");
		Start.run();
		PanelWrapper content = new PanelWrapper();
		content.Initialize(ba, "");
		// _aggiungi_contenitore puts the content in the scroll's inner panel at the given height.
		// The scroll starts 5 pixels under the title.
		box._aggiungi_contenitore(content, 300);
		assertSame(box._textscroll.getPanel().getObject(), content.getObject().getParent());
		assertEquals(300, box._textscroll.getPanel().getHeight());
		assertEquals(box._titlelabel.getHeight() + 5, box._textscroll.getTop());
		PanelWrapper centred = new PanelWrapper();
		centred.Initialize(ba, "");
		// _aggiungi_contenitore3 centres the content vertically in the scroll: for 100 pixels, its
		// top is half the height left over.
		box._aggiungi_contenitore3(centred, 100);
		assertEquals((box._textscroll.getHeight() - 100) / 2, centred.getTop());
		PanelWrapper direct = new PanelWrapper();
		direct.Initialize(ba, "");
		// _aggiungi_contenitore4 adds the content straight to the box panel, outside the scroll.
		box._aggiungi_contenitore4(direct, 100);
		assertSame(box._boxpanel.getObject(), direct.getObject().getParent());

		// _title_top(40) puts the icon at 40, half as tall as wide, with the text area right under
		// it.
		box._title_top(40);
		assertEquals(40, box._iconview.getTop());
		assertEquals(box._iconview.getWidth() / 2, box._iconview.getHeight());
		assertEquals(box._iconview.getTop() + box._iconview.getHeight(), box._textscroll.getTop());
		// Taller than wide: the icon goes below the title, twice as wide as tall.
		box._mbicon_top();
		// The icon sits 1.5 title heights down, and the Auto Backup box sits 44 dip above the
		// buttons.
		assertEquals((int) (1.5 * box._titlelabel.getHeight()), box._iconview.getTop());
		assertEquals(2 * box._iconview.getHeight(), box._iconview.getWidth());
		assertEquals(box._yesbutton.getTop() - Common.DipToCurrent(44), box._autobackupbox.getTop());
		float size = box._messagelabel.getTextSize();
		// _message_text_size scales the current size, so a factor of 2 doubles it.
		box._message_text_size(2);
		assertEquals(2 * size, box._messagelabel.getTextSize(), 0.01);

		// The first colour is drawn 20 dip from the top, the second 2 dip above the buttons. That
		// second check accepts a blend: full blue, under half red.
		box._disegna_linee(20, Color.RED, Color.BLUE);
		View panel = box._boxpanel.getObject();
		assertEquals(Color.RED, pixel(panel, box._boxpanel.getWidth() / 2, Common.DipToCurrent(20)));
		int line = pixel(panel, box._boxpanel.getWidth() / 4, box._yesbutton.getTop() - Common.DipToCurrent(2));
		assertTrue(Color.blue(line) == 255 && Color.red(line) < 128);
		// _disegna_ombra leaves the shadow panel black in the middle and transparent at its
		// corner.
		box._disegna_ombra();
		assertEquals(Color.BLACK, pixel(box._shadowpanel.getObject(), 50, 50));
		assertEquals(Color.TRANSPARENT, pixel(box._shadowpanel.getObject(), 0, 0));
	}

	@Test
	public void miomsgbox2LayoutAndLook() throws Exception {
		// Lowercase v also stacks the buttons, 52 dip apart.
		miomsgbox2 box = openBox2(new CanvasWrapper.BitmapWrapper(), "v");
		Start.run();
		assertEquals(box.yesPanel.getTop() + Common.DipToCurrent(52), box.noPanel.getTop());
		// The l alignment sets left gravity, and the scroll's inner panel takes the message
		// label's height.
		box._setmessagetext("Left", "l");
		assertEquals(android.view.Gravity.LEFT, box.messageLabel.getObject().getGravity() & android.view.Gravity.HORIZONTAL_GRAVITY_MASK);
		assertEquals(box.messageLabel.getHeight(), box.scrollView.getPanel().getHeight());
		PanelWrapper item = new PanelWrapper();
		item.Initialize(ba, "");
		// _addfirstitem collapses the icon and sizes the scroll content to the item's 200 pixels.
		// _layoutdialog then widens the icon to the dialog width less 20 dip, with the scroll
		// below it.
		box._addfirstitem(item, 200);
		assertEquals(0, box.iconImage.getHeight());
		assertEquals(200, box.scrollView.getPanel().getHeight());
		box._layoutdialog();
		assertEquals(box.dialogPanel.getWidth() - Common.DipToCurrent(20), box.iconImage.getWidth());
		assertEquals(box.iconImage.getTop() + box.iconImage.getHeight(), box.scrollView.getTop());
		// The dialog is 500 pixels wide, so x 250 is its middle, and the red line lies 20 dip
		// down.
		box._drawlines(20, Color.RED, Color.BLUE);
		assertEquals(Color.RED, pixel(box.dialogPanel.getObject(), 250, Common.DipToCurrent(20)));
		// _setshadowbackground leaves the shadow panel black at its centre.
		box._setshadowbackground();
		assertEquals(Color.BLACK, pixel(box.shadowPanel.getObject(), 50, 50));
		// Wider than tall: the text area ends where the buttons start.
		box.dialogPanel.setHeight(box.dialogPanel.getWidth() / 2);
		box._mbicon_top();
		assertEquals(box.yesPanel.getTop(), box.scrollView.getTop() + box.scrollView.getHeight());
	}
}
