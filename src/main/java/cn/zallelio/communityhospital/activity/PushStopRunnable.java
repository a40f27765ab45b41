/*
 * Runs after a forced logout. It calls TabMainActivity.selectTab(0) and then stops push work using
 * the application context.
 */
package cn.zallelio.communityhospital.activity;

import com.baidu.android.pushservice.PushManager;

/**
 * 切换到首页并停止推送
 * 
 */
final class PushStopRunnable implements Runnable {
    final MainHandler2 handler;

    /** 构造函数 */
    PushStopRunnable(MainHandler2 handler) {
        this.handler = handler;
    }

    /** 线程运行函数 */
    public final void run() {
        TabMainActivity.selectTab(0);
        PushManager.stopWork(this.handler.activity.getApplicationContext());
    }
}
