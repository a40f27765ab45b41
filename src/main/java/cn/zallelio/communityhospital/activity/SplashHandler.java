/*
 * Calls SplashActivity.goNext for every message it receives, whatever its what value.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;

final class SplashHandler extends Handler {
    final SplashActivity activity;

    SplashHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        activity.goNext();
    }
}
