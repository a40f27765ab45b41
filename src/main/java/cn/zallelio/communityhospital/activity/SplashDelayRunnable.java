/*
 * Posts an empty message with what 0 to SplashActivity's handler, which then calls goNext.
 */
package cn.zallelio.communityhospital.activity;

final class SplashDelayRunnable implements Runnable {
    final SplashActivity activity;

    SplashDelayRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.handler.sendEmptyMessage(0);
    }
}
