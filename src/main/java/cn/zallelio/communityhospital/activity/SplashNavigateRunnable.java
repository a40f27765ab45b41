/*
 * Picks the first screen to show after the splash, then finishes SplashActivity.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;

final class SplashNavigateRunnable implements Runnable {
    final SplashActivity activity;

    SplashNavigateRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        // A missing guide preference counts as "0": the default city id "5" and the name 深圳 are
        // stored and the guide pager opens. Any other value goes to TabMainActivity.
        if (activity.prefs.getStringOrDefault("guide", "0").equals("0")) {//第一次点进去引导页
            activity.prefs.putString("city_id", "5");
            activity.prefs.putString("city", "深圳");
            activity.startActivity(new Intent(activity, ViewPagerImgActivity.class));
        } else {
            Intent intent = new Intent(activity, TabMainActivity.class);
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
