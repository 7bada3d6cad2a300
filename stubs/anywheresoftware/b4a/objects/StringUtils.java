/*
 * Stand-in for the B4A runtime's StringUtils: the height that a text takes in a label.
 */
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StringUtils {

	/** The height of the text laid out at the label's width, with its font and paddings. */
	public int MeasureMultilineTextHeight(TextView label, CharSequence text) {
		int width = AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), label).getWidth() - label.getPaddingLeft() - label.getPaddingRight();
		StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), label.getPaint(), Math.max(width, 0))
				.setLineSpacing(label.getLineSpacingExtra(), label.getLineSpacingMultiplier())
				.setIncludePad(label.getIncludeFontPadding()).build();
		return layout.getHeight() + label.getPaddingTop() + label.getPaddingBottom();
	}
}
