package cn.zallelio.communityhospital;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import cn.zallelio.communityhospital.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTabHost;

/**
 * The app's run, with Robolectric as its host: starts at the launcher screen, waits as a user
 * would, goes through the first run's guide and opens each tab, saving each screen it reaches as
 * target/screens/NN_Activity.png and printing its visible texts. Run it with
 * mvn test -Dtest=AppRun (the stand-in server starts with it).
 */
@RunWith(StandInTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

	private int screens;

	@Test
	public void run() throws Exception {
		Activity activity = show(Robolectric.buildActivity(SplashActivity.class).setup().get());
		for (int step = 0; step < 20 && !(activity instanceof TabActivity); step++) {
			if (activity.getClass().getSimpleName().equals("ViewPagerImgActivity")) {
				// A user swipes to the last guide page and taps its button.
				ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
				pager.setCurrentItem(pager.getAdapter().getCount() - 1);
				idle(200);
				activity.findViewById(R.id.btn_start).performClick();
			}
			Intent next = waitForNextScreen();
			activity = show(Robolectric.buildActivity(classOf(next), next).setup().get());
		}
		// The host's part: TabHost runs each tab's screen inside the tab activity.
		TabHost tabs = ((TabActivity) activity).getTabHost();
		ShadowTabHost host = shadowOf(tabs);
		for (String tag : new String[] { "首页", "动态", "我的", "更多" }) {
			Intent intent = shadowOf(host.getSpecByTag(tag)).getContentAsIntent();
			show(Robolectric.buildActivity(classOf(intent), intent).setup().get());
		}
	}

	private static Intent waitForNextScreen() {
		for (int i = 0; i < 200; i++) {
			idle(50);
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null)
				return next;
		}
		throw new AssertionError("no next screen");
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> classOf(Intent intent) throws ClassNotFoundException {
		return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
	}

	private static void idle(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Lets the screen's requests come back, then saves and prints it. */
	private Activity show(Activity activity) throws Exception {
		for (int i = 0; i < 20; i++)
			idle(50);
		View root = activity.getWindow().getDecorView();
		String name = String.format("%02d_%s", ++screens, activity.getClass().getSimpleName());
		if (root.getWidth() > 0 && root.getHeight() > 0) {
			Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			File dir = new File("target/screens");
			dir.mkdirs();
			try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
		StringBuilder texts = new StringBuilder();
		collectTexts(root, texts);
		System.out.println("== " + name + " (" + activity.getClass().getName() + ")" + texts);
		return activity;
	}

	private static void collectTexts(View view, StringBuilder texts) {
		if (!view.isShown())
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			texts.append("\n   ").append(((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collectTexts(((ViewGroup) view).getChildAt(i), texts);
	}
}
