package cn.zallelio.communityhospital.until;

import android.app.Activity;
import android.app.Application;

import com.baidu.mapapi.BMapManager;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * State shared by the screens: the open activities, the image loader and who is logged in. The
 * screens cast the application to it for its map manager, so the app's application class extends it.
 */
public class QDApplicationContext extends Application {

	/** Every open screen, in the order they were created. */
	public static List<Activity> activityList = new ArrayList<Activity>();
	public static ImageLoader imageLoader = ImageLoader.getInstance();
	/** The logged-in user's f_id, set at log-in. */
	public static String fId;
	/** The logged-in user's avatar URL. */
	public static String userHead;
	public static int autologincount = 0;

	private static QDApplicationContext app;

	@Override
	public void onCreate() {
		super.onCreate();
		app = this;
	}

	/** Logged in while the f_id that log-in stored is there; log-out empties it. */
	public static boolean islogin() {
		return StringUtils.isLogin(app);
	}

	/** Baidu's map engine; the exit dialogs release it. */
	public BMapManager mapManager;
}
