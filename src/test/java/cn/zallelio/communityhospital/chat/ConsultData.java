package cn.zallelio.communityhospital.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import cn.zallelio.communityhospital.AppTest;
import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.until.AppConfig;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.HospitalServer;
import standin.Store;

/**
 * What the consultation tests set up: a logged-in user of their own, a question with the doctor's
 * replies, the stand-in going away and coming back, and the device's gallery answering a pick with
 * a picture the test made (the media store's DATA column names its file).
 */
public final class ConsultData extends ContentProvider {
	public static final Store store = HospitalServer.get().store;
	static File picture;

	public static JsonObject row(String... fields) {
		JsonObject row = new JsonObject();
		for (int i = 0; i < fields.length; i += 2)
			row.addProperty(fields[i], fields[i + 1]);
		return row;
	}

	/** A new user with the points given, logged in; answers the f_id, from this area's range 14000 on. */
	public static String user(String score) {
		int id = 14000;
		while (store.find("users", "f_id", String.valueOf(id)) != null)
			id++;
		String fId = String.valueOf(id);
		store.table("users").add(row("f_id", fId, "score", score));
		AppTest.logIn(RuntimeEnvironment.getApplication(), fId, "139" + fId);
		return fId;
	}

	/** The user's open question to the doctor, the doctor having replied the times given; answers its id. */
	public static String ask(String fId, String doctorId, int replies) {
		String askId = store.nextId("asks", "ask_id");
		store.table("asks").add(row("ask_id", askId, "f_id", fId, "doctor_id", doctorId, "ill", "胃痛", "content",
				"饭后胃痛一周了", "time", "2024-05-01 08:00", "status", "1", "retype", "2", "paid", "0"));
		for (int i = 0; i <= replies; i++)
			store.table("ask_msgs").add(row("msg_id", store.nextId("ask_msgs", "msg_id"), "ask_id", askId, "type",
					i == 0 ? "1" : "2", "class", "1", "text", i == 0 ? "饭后胃痛一周了" : "医生回复" + i, "time",
					"2024-05-01 08:0" + i));
		return askId;
	}

	public static int messages(String table, String key, String value) {
		return store.filter(table, m -> Store.str(m, key).equals(value)).size();
	}

	/** Requests find no server; the chat's upload URL, fixed once ChatConfig loads, stays as it was. */
	public static void serverDown() {
		ChatConfig.requestUrl.length();
		AppConfig.urlFormat = "http://127.0.0.1:1/%s/%s";
	}

	public static void serverUp() {
		AppConfig.urlFormat = RuntimeEnvironment.getApplication().getString(R.string.api_url_format);
	}

	/** A picture in the gallery; answers its content Uri as the picker does. */
	public static Uri picture() throws IOException {
		picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png");
		FileOutputStream out = new FileOutputStream(picture);
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		Robolectric.setupContentProvider(ConsultData.class, MediaStore.AUTHORITY);
		return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
	}

	/** Waits for the app's dialog with the message (not a request's progress dialog) and answers it. */
	public static AlertDialog dialog(String message) {
		AppTest.waitFor(() -> {
			AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
			return latest != null && latest.isShowing() && message.equals(String.valueOf(shadowOf(latest).getMessage()));
		});
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** The user chooses the gallery in the screen's source dialog and picks the picture. */
	public static void pickPicture(Activity activity) throws IOException {
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().setData(picture()));
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
		MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
		cursor.addRow(new Object[] { picture.getPath() });
		return cursor;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return "image/png";
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
