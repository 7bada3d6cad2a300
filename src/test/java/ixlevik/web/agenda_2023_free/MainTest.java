/*
 * Checks the first tap on Calc. The calculator sits in a box titled MiniCalc at its resting place
 * and shows 0. Main's Calc button stays disabled while the box is open.
 */
package ixlevik.web.agenda_2023_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Test
	public void tapOnCalcOpensTheCalculatorInItsBox() {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		Start.run();
		Start.tap(activity, "Calc");
		Start.run();
		miomsgbox box = activity._calc._messagebox;
		assertEquals("MiniCalc", box._titlelabel.getText());
		assertEquals(box._pos_box, box._slidepanel.getLeft());
		assertEquals("0  ", activity._calc._displaylabel.getText());
		assertFalse(activity._btncalc.getObject().isEnabled());
	}
}
