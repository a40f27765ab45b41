/*
 * A Thread that runs the given runnable and keeps a reference to SplashActivity.
 */
package cn.zallelio.communityhospital.activity;

final class SplashThread extends Thread {
    final SplashActivity activity;

    SplashThread(SplashActivity activity, Runnable runnable) {
        super(runnable);
        this.activity = activity;
    }
}
