/*
 * Shows the splash layout and starts a SplashThread carrying a SplashDelayRunnable. goNext
 * schedules SplashNavigateRunnable to run 500 ms later.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.os.Handler;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.until.PrefsHelper;

public class SplashActivity extends BaseActivity {

	PrefsHelper prefs;

	/**
	 * new Handler() binds to the looper of the calling thread, so this must be called on a thread
	 * that has one.
	 */
	static void postDelayedStart(SplashActivity activity) {
		new Handler().postDelayed(new SplashNavigateRunnable(activity), 500L);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_splash);

	    prefs=new PrefsHelper(this);

		SplashThread splashThread = new SplashThread(this,
				new SplashDelayRunnable(this));
		splashThread.start();

	}

	Handler handler = new SplashHandler(this);

	void goNext() {
		postDelayedStart(this);
	}

}
