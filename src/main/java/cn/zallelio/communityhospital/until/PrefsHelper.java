package cn.zallelio.communityhospital.until;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings (f_id, city_id, mobile, ...), all as strings.
 */
public class PrefsHelper {

	private final SharedPreferences prefs;

	public PrefsHelper(Context context) {
		prefs = context.getSharedPreferences("communityhospital", Context.MODE_PRIVATE);
	}

	/** Returns "" when the key is missing. */
	public String getString(String key) {
		return prefs.getString(key, "");
	}

	public String getStringOrDefault(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public String getValue(String key) {
		return getString(key);
	}

	public String getValue(String key, String defValue) {
		return getStringOrDefault(key, defValue);
	}

	public String get(String key) {
		return getString(key);
	}

	public String get(String key, String defValue) {
		return getStringOrDefault(key, defValue);
	}

	public String getOrDefault(String key, String defValue) {
		return getStringOrDefault(key, defValue);
	}

	public void putString(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}

	public void put(String key, String value) {
		putString(key, value);
	}
}
