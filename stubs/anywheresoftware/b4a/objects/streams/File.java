/*
 * Stand-in for the B4A runtime's File keyword: the assets and files folders, and whole-file
 * reads and writes (UTF-8; a list keeps one item a line).
 */
package anywheresoftware.b4a.objects.streams;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class File {

	/** The name that stands for the app's assets. */
	public static String getDirAssets() {
		return "AssetsDir";
	}

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	public static boolean Exists(String dir, String fileName) {
		return new java.io.File(dir, fileName).exists();
	}

	public static String ReadString(String dir, String fileName) throws IOException {
		return new String(Files.readAllBytes(new java.io.File(dir, fileName).toPath()), StandardCharsets.UTF_8);
	}

	public static void WriteString(String dir, String fileName, String text) throws IOException {
		Files.write(new java.io.File(dir, fileName).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	public static List ReadList(String dir, String fileName) throws IOException {
		List list = new List();
		list.Initialize();
		BufferedReader reader = new BufferedReader(new StringReader(ReadString(dir, fileName)));
		for (String line = reader.readLine(); line != null; line = reader.readLine())
			list.getObject().add(line);
		return list;
	}

	public static void WriteList(String dir, String fileName, List list) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (Object item : list.getObject())
			sb.append(item).append('\n');
		WriteString(dir, fileName, sb.toString());
	}
}
