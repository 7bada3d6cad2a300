/*
 * Stand-in for the B4A clipboard library (b4a.util.BClipboard): the system clipboard's text.
 */
package b4a.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import anywheresoftware.b4a.BA;

public class BClipboard {

	private static ClipboardManager manager(BA ba) {
		return (ClipboardManager) ba.context.getSystemService(Context.CLIPBOARD_SERVICE);
	}

	public void clrText(BA ba) {
		manager(ba).clearPrimaryClip();
	}

	public void setText(BA ba, String text) {
		manager(ba).setPrimaryClip(ClipData.newPlainText("text", text));
	}
}
