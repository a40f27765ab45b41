package cn.zallelio.communityhospital.until;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the app's bundled SQLite files (res/raw), copying each into the database folder the
 * first time.
 */
public class DatabaseHelper {

	/** The database folder, known once a DatabaseHelper has been made. */
	public static String databaseDir;

	private final Context context;

	public DatabaseHelper(Context context) {
		this.context = context;
		File dir = context.getDatabasePath("x").getParentFile();
		dir.mkdirs();
		databaseDir = dir.getPath();
	}

	public SQLiteDatabase openDatabase(String path, int rawId) {
		if (!new File(path).exists()) {
			copy(context, rawId, path);
		}
		return SQLiteDatabase.openOrCreateDatabase(path, null);
	}

	/** Copies the raw resource of that file name (area.db is raw/area) over path. */
	public static void copyDatabase(Context context, String name, String path) {
		String raw = name.substring(0, name.lastIndexOf('.'));
		copy(context, context.getResources().getIdentifier(raw, "raw", context.getPackageName()), path);
	}

	private static void copy(Context context, int rawId, String path) {
		try {
			InputStream in = context.getResources().openRawResource(rawId);
			FileOutputStream out = new FileOutputStream(path);
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			out.close();
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
			new File(path).delete();
		}
	}
}
