/*
 * Handles the home data reply for MainActivity. A non-empty reply is forwarded to
 * autoScrollHandler and parsed into AppConfig.user. If the user's f_state is above 1, the stored
 * login is wiped, and 100 ms later TabMainActivity switches tabs and push is stopped. An empty
 * reply offers a reload through MainReloadCallback.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;

import cn.zallelio.communityhospital.api.UserApi;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.StringUtils;

/**
 * 扩展的Handler
 * 
 */
final class MainHandler2 extends Handler {
    final MainActivity activity;

    MainHandler2(MainActivity activity) {
        this.activity = activity;
    }

    /** 处理消息 */
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            if (!StringUtils.isEmpty((String) msg.obj)) {
                MainActivity localTabMainActivity = this.activity.activity;
                // The same answer carries the banners, which BannerHandler reads as its message 1.
                this.activity.autoScrollHandler.obtainMessage(1, msg.obj).sendToTarget();
                AppConfig.user = UserApi.parseUser((String) msg.obj);
                // A missing user or an f_state of "1" keeps the session, while "2" logs out.
                // Integer.valueOf throws NumberFormatException on a non-numeric state.
                if ((AppConfig.user == null) || (Integer.valueOf(AppConfig.user.getF_state()).intValue() <= 1)) 
                    break;
                this.activity.prefs.putString("f_id", "");
                this.activity.prefs.putString("mobile", "");
                AppConfig.user = null;
                // The new Handler binds to the looper of the thread running this method.
                new Handler().postDelayed(new PushStopRunnable(this), 100L);
                break;
            }
            StringUtils.showConfirmDialog(this.activity.activity, "加载失败，是否重新加载?", "提示", "确定", "取消",
                    new MainReloadCallback(this));
            break;
        default:
            break;
        }

    }
}
