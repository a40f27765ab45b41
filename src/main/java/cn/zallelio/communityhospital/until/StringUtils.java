package cn.zallelio.communityhospital.until;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.Toast;

import cn.zallelio.communityhospital.callback.ClickCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * Text, file, bitmap and dialog helpers shared by the screens.
 */
public final class StringUtils {

	private static final String TAG = "communityhospital";
	private static final String LOGIN_ACTIVITY = "cn.zallelio.communityhospital.activity.LoginActivity";
	private static final String[] TITLES = { "", "主任医师", "副主任医师", "主治医师", "医师" };
	private static final String[] LEVELS = { "", "一级医院", "二级医院", "三级医院" };

	private static Context appContext;

	public static void init(Context context) {
		appContext = context.getApplicationContext();
	}

	public static boolean isEmpty(String text) {
		return text == null || text.trim().length() == 0;
	}

	public static void log(Object text) {
		Log.d(TAG, String.valueOf(text));
	}

	public static void log(String tag, String text) {
		Log.d(tag, text);
	}

	public static void logValue(String text) {
		log(text);
	}

	/** Shows the msg of an API answer. */
	public static void showMessage(Object answer) {
		log(answer);
		if (appContext == null || isEmpty((String) answer)) {
			return;
		}
		try {
			Toast.makeText(appContext, new JSONObject((String) answer).getString("msg"), Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** Logged in means a stored f_id. */
	public static boolean isLogin(Context context) {
		return !isEmpty(new PrefsHelper(context).getString("f_id"));
	}

	/** True when logged in; otherwise opens the log-in screen. */
	public static boolean checkLogin(Context context) {
		if (isLogin(context)) {
			return true;
		}
		Toast.makeText(context, "请先登陆", Toast.LENGTH_SHORT).show();
		reLogin(context);
		return false;
	}

	public static void reLogin(Context context) {
		context.startActivity(new Intent().setClassName(context, LOGIN_ACTIVITY));
	}

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static String getAppVersion(Context context) {
		return getVersionName(context);
	}

	public static void saveCurSex(Context context, String sex) {
		new PrefsHelper(context).putString("sex", sex);
	}

	/** The professional title for a doctor's zcid. */
	public static String getTitleName(String zcid) {
		try {
			return TITLES[Integer.parseInt(zcid)];
		} catch (Exception e) {
			return "";
		}
	}

	public static String formatZcid(String zcid) {
		return getTitleName(zcid);
	}

	public static String zcidToText(String zcid) {
		return getTitleName(zcid);
	}

	public static String zcidToName(String zcid) {
		return getTitleName(zcid);
	}

	public static String formatTitle(String zcid) {
		return getTitleName(zcid);
	}

	public static String getZcidName(String zcid) {
		return getTitleName(zcid);
	}

	public static String getTitleByZcid(String zcid) {
		return getTitleName(zcid);
	}

	/** The name of a hospital's level code. */
	public static String getLevelName(String level) {
		try {
			return LEVELS[Integer.parseInt(level)];
		} catch (Exception e) {
			return "";
		}
	}

	/** "1" is 男, "2" is 女, anything else is unknown. */
	public static String sexLabel(String sex) {
		return "1".equals(sex) ? "男" : "2".equals(sex) ? "女" : "未知";
	}

	public static String sexName(String sex) {
		return sexLabel(sex);
	}

	public static String sexText(String sex) {
		return sexLabel(sex);
	}

	/** "1" is 已婚, anything else 未婚. */
	public static String marryLabel(String marry) {
		return "1".equals(marry) ? "已婚" : "未婚";
	}

	public static String marryName(String marry) {
		return marryLabel(marry);
	}

	/** A time in seconds since 1970 as "yyyy-MM-dd HH:mm"; other text unchanged. */
	public static String formatTime(String seconds) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(seconds) * 1000));
		} catch (NumberFormatException e) {
			return seconds == null ? "" : seconds;
		}
	}

	/** Colours the text after its label (up to end). */
	public static CharSequence highlight(String text, String color, int end) {
		SpannableString span = new SpannableString(text);
		span.setSpan(new ForegroundColorSpan(Color.parseColor(color)), text.indexOf('：') + 1, end,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return span;
	}

	public static void showConfirmDialog(Context context, String message, String title, String ok,
			String cancel, ClickCallback onOk) {
		showConfirmDialog(context, message, title, ok, cancel, onOk, null);
	}

	/** A dialog whose buttons run their callbacks; a null callback just closes it. */
	public static void showConfirmDialog(Context context, String message, String title, String ok,
			String cancel, final ClickCallback onOk, final ClickCallback onCancel) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false)
				.setPositiveButton(ok, new android.content.DialogInterface.OnClickListener() {
					public void onClick(android.content.DialogInterface dialog, int which) {
						if (onOk != null) {
							onOk.onFlishOnclik();
						}
					}
				}).setNegativeButton(cancel, new android.content.DialogInterface.OnClickListener() {
					public void onClick(android.content.DialogInterface dialog, int which) {
						if (onCancel != null) {
							onCancel.onFlishOnclik();
						}
					}
				}).show();
	}

	public static void showDialog(Context context, String message, String title, String ok, String cancel,
			ClickCallback onOk) {
		showConfirmDialog(context, message, title, ok, cancel, onOk, null);
	}

	public static void showDialog(Context context, String message, String title, String ok, String cancel,
			ClickCallback onOk, ClickCallback onCancel) {
		showConfirmDialog(context, message, title, ok, cancel, onOk, onCancel);
	}

	public static void showAlertDialog(Context context, String message, String title, String ok, String cancel,
			ClickCallback onOk) {
		showConfirmDialog(context, message, title, ok, cancel, onOk, null);
	}

	public static void showConfirmCancelDialog(Context context, String message, String title, String ok,
			String cancel, ClickCallback onOk, ClickCallback onCancel) {
		showConfirmDialog(context, message, title, ok, cancel, onOk, onCancel);
	}

	public static void showConfirmDialogWithCancel(Context context, String message, String title, String ok,
			String cancel, ClickCallback onOk, ClickCallback onCancel) {
		showConfirmDialog(context, message, title, ok, cancel, onOk, onCancel);
	}

	/** Writes an answer under the cache path, named by its cache key. */
	public static void writeCache(Context context, String name, String text) {
		try {
			FileOutputStream out = new FileOutputStream(new File(AppConfig.getCachePath(context), name));
			out.write(text.getBytes("UTF-8"));
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static String readFile(Context context, String name) {
		try {
			File file = new File(AppConfig.getCachePath(context), name);
			byte[] data = new byte[(int) file.length()];
			FileInputStream in = new FileInputStream(file);
			int read = 0;
			while (read < data.length) {
				read += in.read(data, read, data.length - read);
			}
			in.close();
			return new String(data, "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static Bitmap loadBitmap(Context context, String path) {
		return BitmapFactory.decodeFile(path);
	}

	/** Decodes the image at about 800 pixels on its longer side. */
	public static Bitmap loadScaledBitmap(Context context, String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 800);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	/** Saves the bitmap as a JPEG in the photo folder and returns its path. */
	public static String saveBitmap(Context context, Bitmap bitmap, String name) {
		File file = new File(AppConfig.getPhotoDir(context), name + ".jpg");
		try {
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return file.getPath();
	}

	public static String saveBitmapToFile(Context context, Bitmap bitmap, String name) {
		return saveBitmap(context, bitmap, name);
	}

	/** The text drawn on a white card, for sharing it as an image. */
	public static Bitmap createPreviewBitmap(Context context, String text) {
		int width = 480, lineChars = 16, lineHeight = 36;
		int lines = Math.max(1, (text.length() + lineChars - 1) / lineChars);
		Bitmap bitmap = Bitmap.createBitmap(width, lines * lineHeight + 40, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.BLACK);
		paint.setTextSize(26);
		paint.setTypeface(Typeface.DEFAULT);
		for (int i = 0; i < lines; i++) {
			String line = text.substring(i * lineChars, Math.min(text.length(), (i + 1) * lineChars));
			canvas.drawText(line, 20, 20 + (i + 1) * lineHeight - 10, paint);
		}
		return bitmap;
	}
}
