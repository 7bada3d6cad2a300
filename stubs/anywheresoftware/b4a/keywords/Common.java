/*
 * Stand-in for the B4A runtime's Common: the keywords that generated code calls through __c.
 * Written from the callers.
 */
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static final Colors Colors = null;
	public static final Gravity Gravity = null;
	public static final KeyCodes KeyCodes = null;
	public static final DialogResponse DialogResponse = null;
	public static final TypefaceWrapper Typeface = null;
	public static final Bit Bit = null;
	public static final File File = null;

	private static DisplayMetrics metrics(BA ba) {
		return (ba == null ? BA.applicationContext : ba.context).getResources().getDisplayMetrics();
	}

	public static int DipToCurrent(int length) {
		return (int) (length * metrics(null).density);
	}

	/**
	 * Takes the display's width in pixels, where B4A's PerXToCurrent uses the activity's width.
	 * PerYToCurrent below likewise uses the display height.
	 */
	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (metrics(ba).widthPixels * percentage / 100);
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (metrics(ba).heightPixels * percentage / 100);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics metrics = metrics(ba);
		// Fills only Width and Height, where B4A's GetDeviceLayoutValues also gives a Scale.
		LayoutValues values = new LayoutValues();
		values.Width = metrics.widthPixels;
		values.Height = metrics.heightPixels;
		return values;
	}

	public static double Floor(double number) {
		return Math.floor(number);
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static int Asc(String ch) {
		return ch.charAt(0);
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
	}

	/** "," groups thousands and "." separates decimals, whatever the device's locale. */
	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
		java.text.NumberFormat format = java.text.NumberFormat.getInstance(BA.cul);
		format.setMinimumIntegerDigits(minimumIntegers);
		format.setMaximumFractionDigits(maximumFractions);
		format.setMinimumFractionDigits(minimumFractions);
		format.setGroupingUsed(groupingUsed);
		return format.format(number);
	}

	public static List ArrayToList(Object[] array) {
		List list = new List();
		list.setObject(new ArrayList<Object>(Arrays.asList(array)));
		return list;
	}

	public static List ArrayToList(double[] array) {
		Object[] items = new Object[array.length];
		for (int i = 0; i < array.length; i++)
			items[i] = array[i];
		return ArrayToList(items);
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		InputStream in = dir.equals(File.getDirAssets()) ? BA.applicationContext.getAssets().open(fileName)
				: new FileInputStream(new java.io.File(dir, fileName));
		try {
			return AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), BitmapFactory.decodeStream(in));
		} finally {
			in.close();
		}
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** The sender of the event that is running. */
	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	/** The BA of a class instance, or the live BA of an activity given by its class. */
	private static BA component(Object component) {
		if (component instanceof B4AClass)
			return ((B4AClass) component).getBA();
		if (component instanceof Class)
			return BA.findComponent((Class<?>) component);
		return null;
	}

	public static boolean SubExists(BA ba, Object component, String sub) {
		BA target = component(component);
		return target != null && target.subExists(sub);
	}

	private static Object callSub(Object component, String sub, Object... args) {
		BA target = component(component);
		return target == null ? null : target.raiseEvent2(null, true, sub, false, args);
	}

	public static Object CallSubNew(BA ba, Object component, String sub) {
		return callSub(component, sub);
	}

	public static Object CallSubNew2(BA ba, Object component, String sub, Object argument) {
		return callSub(component, sub, argument);
	}

	/** Runs the sub once the running event is over. */
	private static void callSubDelayed(final Object component, final String sub, final Object... args) {
		// Only posts to the main looper. When the component has no live BA, callSub returns null
		// and the call is dropped. B4A's CallSubDelayed instead starts or resumes an activity or
		// service that isn't running.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callSub(component, sub, args);
			}
		});
	}

	public static void CallSubDelayed(BA ba, Object component, String sub) {
		callSubDelayed(component, sub);
	}

	public static void CallSubDelayed2(BA ba, Object component, String sub, Object argument) {
		callSubDelayed(component, sub, argument);
	}

	private static Method next;

	/** Waits for the main looper's next message and dispatches it. */
	private static void dispatchNextMessage() {
		try {
			if (next == null) {
				next = MessageQueue.class.getDeclaredMethod("next");
				next.setAccessible(true);
			}
			Message message = (Message) next.invoke(Looper.myQueue());
			message.getTarget().dispatchMessage(message);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Dispatches the messages that are already due. */
	public static void DoEvents() {
		while (!Looper.myQueue().isIdle())
			dispatchNextMessage();
	}

	/**
	 * Shows a dialog with the non-empty buttons and returns DialogResponse POSITIVE, CANCEL or
	 * NEGATIVE for the one pressed; until then the main looper's messages go on running.
	 */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		final int[] result = new int[1];
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				result[0] = which;
			}
		};
		AlertDialog.Builder builder = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message).setCancelable(false);
		if (positive.length() > 0)
			builder.setPositiveButton(positive, listener);
		if (cancel.length() > 0)
			builder.setNeutralButton(cancel, listener);
		if (negative.length() > 0)
			builder.setNegativeButton(negative, listener);
		if (icon != null)
			builder.setIcon(new android.graphics.drawable.BitmapDrawable(ba.context.getResources(), icon));
		builder.show();
		while (result[0] == 0)
			dispatchNextMessage();
		return result[0];
	}
}
