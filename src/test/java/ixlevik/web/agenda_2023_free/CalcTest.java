/*
 * Drives the calculator through main as a user would. Each test builds main and taps Calc, so main
 * creates a minicalc inside its message box. Keys are then tapped by caption with Start, and the
 * display and tape labels are read back. Saved settings are read from cvar_num.txt. Reopening
 * after Close checks what survives into a new minicalc.
 */
package ixlevik.web.agenda_2023_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.keywords.Common;

/** The calculator's jobs, each started as a user starts it: main, Calc, then taps. */
@RunWith(RobolectricTestRunner.class)
public class CalcTest {
	private main activity;
	private minicalc calc;

	/**
	 * Start.run gives the box a second to slide in before the first tap, so every key is at its
	 * final place.
	 */
	@Before
	public void openCalculator() {
		activity = Robolectric.buildActivity(main.class).setup().get();
		Start.run();
		openAgain();
	}

	/**
	 * main._btncalc_click builds a new minicalc on every tap of Calc, so calc must be fetched
	 * again here. Whatever a test still finds after this was carried over by the calculator
	 * itself.
	 */
	private void openAgain() {
		Start.tap(activity, "Calc");
		Start.run();
		calc = activity._calc;
	}

	/** Taps each space-separated caption. */
	private void keys(String captions) {
		// A single space separates captions, so 00 and TC are one key each. Start.tap prefers a
		// clickable view, so a display showing the same text is not hit.
		for (String caption : captions.split(" "))
			Start.tap(activity, caption);
	}

	private String display() {
		return calc._displaylabel.getText();
	}

	private String tape() {
		return calc._tapelabel.getText();
	}

	private void touchSwitch(float fractionOfHeight) {
		// The decimals switch is a single panel. The mode it sets depends on how far down it is
		// touched, as the bands in decimalsSwitchSetsTheModeAndKeepsIt show.
		Start.tap(activity, calc._virgolapanel.getObject(), 0.5f, fractionOfHeight);
	}

	private String savedNumber(int slot) throws Exception {
		// Settings are kept as a list in cvar_num.txt in the internal folder. These tests read
		// slot 3 for the decimals mode and slot 4 for sound.
		return Common.File.ReadList(Common.File.getDirInternal(), "cvar_num.txt").Get(slot).toString();
	}

	@Test
	public void arithmeticGoesOnTheTapeWithoutPrecedence() {
		// The tape reads 12, then + 3, then a dashed rule, then = 15, and each line ends in a
		// space.
		keys("1 2 + 3 =");
		assertEquals("15", display());
		assertEquals("12 \n+ 3 \n------\n =  15 \n ", tape());
		// Operators apply in the order typed: (2 + 3) * 4 is 20, where precedence would give 14.
		keys("2 + 3 * 4 =");
		assertEquals("20", display());
		String before = tape();
		// A second = with nothing new typed only swaps the tape's final space for a space, a line
		// break and a space.
		keys("=");
		assertEquals(before.substring(0, before.length() - 1) + " \n ", tape());
		// After =, an operator continues from the shown result: 20 + 5 is 25.
		keys("+ 5 =");
		assertEquals("25", display());
	}

	@Test
	public void typingTakesOnePointDoubleZerosAndDeletes() {
		// The second point is ignored, leaving 1.5 on both display and tape.
		keys("1 . 5 .");
		assertEquals("1.5", display());
		assertEquals("1.5 ", tape());
		// The display shows the formatted value without trailing zeros, while _currentinput keeps
		// the typed zeros. After the back key, the input is 1.50.
		keys("00");
		assertEquals("1.5", display());
		assertTrue(calc._backbuttonview.getObject().isShown());
		Start.tap(activity, calc._backbuttonview.getObject(), 0.5f, 0.5f);
		assertEquals("1.50", calc._currentinput);
		assertEquals("1.50 ", tape());
		// C starts a new number, and 00 after 7 gives 700.
		keys("C 7 00");
		assertEquals("700", display());
	}

	@Test
	public void percentMarkupAndDiscount() {
		// 50 % 20 gives 10, half of 20.
		keys("5 0 % 2 0 =");
		assertEquals("10", display());
		// A finished sum, a pending subtraction cleared with C, or a tape cleared with TC all
		// leave the next percent result at 10.
		keys("1 2 + 3 = 5 0 % 2 0 =");
		assertEquals("10", display());
		keys("7 - 2 C 5 0 % 2 0 =");
		assertEquals("10", display());
		keys("7 - 2 TC 5 0 % 2 0 =");
		assertEquals("10", display());
		keys("C 2 + 3 * 5 0 % 2 0 =");
		assertEquals("50", display());
		// Percent right after + or - works as markup or discount. 200 + 10 % is 220, shown on the
		// tape after a % line, and 200 - 10 % is 180.
		keys("2 00 + 1 0 %");
		assertEquals("220", display());
		assertTrue(tape().contains("% \n = 220"));
		keys("C 2 00 - 1 0 %");
		assertEquals("180", display());
	}

	@Test
	public void clearKeepsTheTapeAndTotalClearEmptiesIt() {
		// C resets the display to 0 but only appends a -C mark to the tape. TC replaces the whole
		// tape with -TC.
		keys("1 2 + 3 = C");
		assertEquals("0", display());
		assertTrue(tape().startsWith("12 \n+ 3"));
		assertTrue(tape().endsWith("-C\n\n "));
		keys("TC");
		assertEquals("0", display());
		assertEquals("-TC", tape());
	}

	@Test
	public void overflowShowsOutOffThenDropsTheLastDigit() {
		// Fourteen nines go past the thirteen-digit limit, so the display shows out off. Within
		// half a second the last digit is dropped, leaving thirteen nines.
		keys("9 9 9 9 9 9 9 9 9 9 9 9 9 9");
		assertEquals("out off", display());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals("9999999999999", display());
	}

	@Test
	public void decimalsSwitchSetsTheModeAndKeepsIt() throws Exception {
		// Touches at 30, 50, 70 and 90 percent of the switch height give four, two, zero and two
		// decimals for 1/3. The 90 percent band is also the currency mode that Send uses below.
		String[] shown = {"0.3333", "0.33", "0", "0.33"};
		float[] bands = {0.3f, 0.5f, 0.7f, 0.9f};
		for (int i = 0; i < bands.length; i++) {
			touchSwitch(bands[i]);
			keys("1 / 3 =");
			assertEquals(shown[i], display());
		}
		// The top band shows the currency symbol and the currency picture, and slot 3 then holds
		// 5. After Close and a new open, both mode and symbol are back.
		touchSwitch(0.1f);
		assertEquals("$", calc._symbollabel.getText());
		assertSame(calc._switchcurrencydrawable.getObject(), calc._virgolapanel.getObject().getBackground());
		assertEquals(5, Double.valueOf(savedNumber(3)).intValue());
		keys("Close");
		Start.run();
		openAgain();
		assertEquals(5, calc._decimalsmode);
		assertEquals("$", calc._symbollabel.getText());
	}

	@Test
	@Config(qualifiers = "+it-rIT")
	public void euroModeShowsCommaDecimals() {
		// Under an Italian locale, the currency mode turns the decimal key into a comma and groups
		// thousands with points: 1234,5 shows as 1.234,50.
		touchSwitch(0.9f);
		assertEquals(",", calc._btndecimal.getText());
		keys("1 2 3 4 , 5");
		assertEquals("1.234,50", display());
	}

	/** Records the sound effects that are played. */
	@Implements(AudioManager.class)
	public static class SoundEffects extends ShadowAudioManager {
		/**
		 * Static, so it is shared by every test that installs this shadow; each use clears it
		 * first.
		 */
		static final List<Integer> played = new ArrayList<Integer>();

		@Implementation
		protected void playSoundEffect(int effect, float volume) {
			played.add(effect);
		}
	}

	@Test
	@Config(shadows = SoundEffects.class)
	public void soundSwitchTogglesAndKeysPlayTheirEffects() throws Exception {
		SoundEffects.played.clear();
		// One tap on the sound panel turns sound on, shows the on picture and saves 1 in slot 4.
		Start.tap(activity, calc._soundpanel.getObject(), 0.5f, 0.5f);
		assertEquals(1, calc._soundenabled);
		assertSame(calc._soundondrawable.getObject(), calc._soundpanel.getObject().getBackground());
		assertEquals("1", savedNumber(4));
		SoundEffects.played.clear();
		keys("1 =");
		Start.tap(activity, "2");
		Start.tap(activity, calc._backbuttonview.getObject(), 0.5f, 0.5f);
		// Digits play the key click, = plays the return effect and the back key plays the delete
		// effect.
		assertEquals(List.of(AudioManager.FX_KEY_CLICK, AudioManager.FX_KEYPRESS_RETURN, AudioManager.FX_KEY_CLICK, AudioManager.FX_KEYPRESS_DELETE), SoundEffects.played);
		keys("Close");
		Start.run();
		openAgain();
		assertEquals(1, calc._soundenabled);
		// After a new open sound is still on, and a second tap turns it off.
		Start.tap(activity, calc._soundpanel.getObject(), 0.5f, 0.5f);
		assertEquals(0, calc._soundenabled);
		assertSame(calc._soundoffdrawable.getObject(), calc._soundpanel.getObject().getBackground());
	}

	@Test
	public void boxButtonsSendCloseAndKeepTheState() throws Exception {
		// Send passes the result to main._agg_ris, which adds it on a new line under the note. The
		// box closing enables Calc again.
		keys("1 2 + 3 = Send");
		Start.run();
		assertEquals("Notes\n 15", activity._lblnote.getText());
		assertTrue(activity._btncalc.getObject().isEnabled());
		String tape = tape();
		// A new open shows the last result and the same tape.
		openAgain();
		assertEquals("15", display());
		assertEquals(tape, tape());
		// In currency mode the sent value carries the symbol and two decimals.
		touchSwitch(0.9f);
		keys("1 2 + 3 = Send");
		Start.run();
		assertEquals("Notes\n 15\n $ 15.00", activity._lblnote.getText());
		openAgain();
		// Close adds nothing to the note and leaves the box at 100 percent of the width, off the
		// right edge.
		keys("Close");
		Start.run();
		assertEquals("Notes\n 15\n $ 15.00", activity._lblnote.getText());
		assertEquals(Common.PerXToCurrent(100, calc.getBA()), calc._messagebox._slidepanel.getLeft());
		// The third button, tagged cancel, is Copy here. Answering with it copies the value to the
		// clipboard and shows a toast.
		calc._messagebox._pressedtag = "cancel";
		calc._calc_risp();
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(" $ 15.00", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Copy $ 15.00 in clipboard", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Sets the mode directly, without the switch, so each case below stands alone.
	 */
	private String format(int mode, double number) throws Exception {
		calc._decimalsmode = mode;
		return calc._formatnumber(number);
	}

	@Test
	public void formattingFollowsTheModeAndItsLimit() throws Exception {
		// Mode 2 shows at most two decimals and no trailing zeros, and mode 0 rounds 1.5 to 2.
		// Mode 5 groups thousands with two decimals, up to 999,999,999.00. Mode 2 allows thirteen
		// digits. With the euro symbol, points group and a comma marks decimals.
		assertEquals("1234", format(2, 1234));
		assertEquals("3.14", format(2, 3.14159));
		assertEquals("0.3333", format(4, 1 / 3.0));
		assertEquals("2", format(0, 1.5));
		assertEquals("1,234.50", format(5, 1234.5));
		assertEquals("999,999,999.00", format(5, 999999999));
		assertEquals("out off", format(5, 1000000000));
		assertEquals("9999999999999", format(2, 9999999999999.0));
		assertEquals("out off", format(2, 10000000000000.0));
		assertEquals("-100000000000000", format(2, -100000000000000.0));
		calc._currencysymbol = "€";
		assertEquals("1.234.567,89", format(5, 1234567.891));
	}

	@Test
	public void operatorWithNothingTypedIsIgnoredAndLoadTrimsTrailingSpaces() throws Exception {
		// The leading + has no number before it, and * follows + with nothing typed, so both are
		// dropped and 1 + 2 gives 3.
		keys("+ 1 + * 2 =");
		assertEquals("3", display());
		assertTrue(tape().startsWith("1 \n+ 2 \n"));
		// _trim strips trailing spaces only, keeping the line break, and a string of spaces
		// becomes empty.
		assertEquals("12 \r\n", calc._trim("12 \r\n  "));
		assertEquals("", calc._trim("   "));
	}

	/** Presses the back key while the exit question is answered with the given button. */
	private void back(final String answer) {
		// The answer is posted before the key is sent and expects the exit question to be showing
		// when the looper reaches it. -1 and -2 are the dialog's positive and negative buttons.
		new Handler(Looper.getMainLooper()).post(() -> {
			assertEquals("Do you really want to exit the program?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
			ShadowAlertDialog.getLatestAlertDialog().getButton(answer.equals("Yes") ? -1 : -2).performClick();
		});
		// main.onKeyDown asks the calculator's _activity_keypress first, and Android handles the
		// key only when that returns false.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backKeyAsksBeforeLeaving() {
		// No keeps the activity running; Yes finishes it.
		back("No");
		assertFalse(activity.isFinishing());
		back("Yes");
		assertTrue(activity.isFinishing());
	}
}
