/*
 * Starts push work for the logged-in user on a background thread. It passes the application
 * context and the api_key value read by Utils.getMetaValue. Any exception is printed and
 * swallowed, so the login flow goes on regardless.
 */
package cn.zallelio.communityhospital.activity;

import com.baidu.android.pushservice.PushManager;
import com.baidu.push.example.Utils;

/**
 * 启动推送服务的线程
 * 
 */
final class PushStartThread extends Thread {
    final LoginHandler handler;

    /** 构造函数 */
    PushStartThread(LoginHandler handler) {
        this.handler = handler;
    }

    /** 线程运行函数 */
    public final void run() {
        try {
            PushManager.startWork(this.handler.activity
                    .getApplicationContext(), 0,
                    Utils.getMetaValue(this.handler.activity, "api_key"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
