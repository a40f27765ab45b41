package cn.zallelio.communityhospital.until;

import android.content.Context;

import cn.zallelio.communityhospital.data.Hot;
import cn.zallelio.communityhospital.data.User;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Settings and shared state of the app. urlFormat is filled from the api_url_format string
 * resource when the application starts.
 */
public final class AppConfig {

	/** The API URL, filled with the controller and the action. */
	public static String urlFormat;

	/** Rows asked for per page. */
	public static final String pageSize = "10";
	public static final String PAGE_SIZE = pageSize;

	public static final String ACTION_REFRESH = "cn.zallelio.communityhospital.action.REFRESH";
	public static final String ACTION_NEW_MESSAGE = "cn.zallelio.communityhospital.action.NEW_MESSAGE";
	public static final String ACTION_UPDATE = "cn.zallelio.communityhospital.action.UPDATE";
	public static final String DOCTOR_CHECK_ACTION = "cn.zallelio.communityhospital.action.DOCTOR_CHECK";

	/** The extra that tells SearchDoctorListActivity which list it pages. */
	public static final String doctorListKey = "doctor_list_type";
	public static final String doctorListTypeDefault = "0";
	public static final String doctorListTypeQuery = "1";
	public static final String doctorListTypeQueryAlt = "2";

	/** The signed-in user's details, null until they are fetched. */
	public static User user;
	public static List<Hot> hotList;
	public static String isShowAd = "0";
	public static String hiddenMode = "0";
	public static String regionName = "";
	public static String phone = "";
	public static String verifyCode = "";
	public static String uploadPath = "";

	/** "have" once a follow or a collection changed, until the favourites reload. */
	public static String collectionChanged = "";
	/** "have" once an order changed. */
	public static String orderState = "";

	/** Doctors with a new message, by doctor id. */
	public static Map<String, String> checkedDoctors = new HashMap<String, String>();

	public static String getCachePath(Context context) {
		return context.getCacheDir().getPath();
	}

	public static File getPhotoDir(Context context) {
		File dir = new File(context.getFilesDir(), "photo");
		dir.mkdirs();
		return dir;
	}
}
