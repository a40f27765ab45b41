package cn.zallelio.communityhospital.chat;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The chat screens' local store of messages. Each path names a table of MessageItem rows: "recent"
 * holds the latest message of each doctor, "_" + doctor id a private-doctor chat and "_ask_" + id a
 * question's conversation. A table is made the first time it is used.
 */
public class MessageProvider extends ContentProvider {

	public static final String AUTHORITY = "cn.zallelio.qdmedical160.provider.MessageProvider";

	private SQLiteOpenHelper helper;

	@Override
	public boolean onCreate() {
		helper = new SQLiteOpenHelper(getContext(), "messages.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	/** Opens the database with the uri's table made; the name may hold only letters, digits and _. */
	private SQLiteDatabase open(Uri uri) {
		String table = table(uri);
		SQLiteDatabase db = helper.getWritableDatabase();
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + table
				+ "\" (_id INTEGER PRIMARY KEY AUTOINCREMENT");
		for (String column : MessageItem.COLUMNS) {
			sql.append(", ").append(column).append(" TEXT");
		}
		db.execSQL(sql.append(", file_play_time REAL)").toString());
		return db;
	}

	private static String table(Uri uri) {
		String table = uri.getLastPathSegment();
		if (table == null || !table.matches("\\w+")) {
			throw new IllegalArgumentException("Unknown table: " + uri);
		}
		return table;
	}

	private void notifyChange(Uri uri) {
		Context context = getContext();
		context.getContentResolver().notifyChange(uri, null);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		Cursor cursor = open(uri).query("\"" + table(uri) + "\"", projection, selection, selectionArgs,
				null, null, sortOrder);
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		long id = open(uri).insert("\"" + table(uri) + "\"", null, values);
		notifyChange(uri);
		return ContentUris.withAppendedId(uri, id);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int count = open(uri).update("\"" + table(uri) + "\"", values, selection, selectionArgs);
		if (count > 0) {
			notifyChange(uri);
		}
		return count;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int count = open(uri).delete("\"" + table(uri) + "\"", selection, selectionArgs);
		if (count > 0) {
			notifyChange(uri);
		}
		return count;
	}

	@Override
	public String getType(Uri uri) {
		return "vnd.android.cursor.dir/vnd.communityhospital.message";
	}
}
