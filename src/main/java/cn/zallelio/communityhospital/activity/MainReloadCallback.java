/*
 * Reload action of MainHandler2's failure dialog. It calls UserApi.fetchHome again with true and
 * sends the reply to the activity's syncHandler.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.UserApi;
import cn.zallelio.communityhospital.callback.ClickCallback;

/**
 * 重新加载
 * 
 */
final class MainReloadCallback implements ClickCallback {
    final MainHandler2 handler;

    MainReloadCallback(MainHandler2 handler) {
        this.handler = handler;
    }

    public final void onFlishOnclik() {
        UserApi.fetchHome(this.handler.activity.activity, true,
                this.handler.activity.syncHandler);
    }
}
