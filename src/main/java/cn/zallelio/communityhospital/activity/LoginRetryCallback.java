/*
 * Retry action of LoginHandler's failed-login dialog. It sends the login again with the account
 * and password the activity kept from the first attempt, and the reply goes back to the activity's
 * handler.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.UserApi2;
import cn.zallelio.communityhospital.callback.ClickCallback;

/**
 * 回调-重试
 * 
 */
final class LoginRetryCallback implements ClickCallback {
    final LoginHandler handler;

    LoginRetryCallback(LoginHandler handler) {
        this.handler = handler;
    }

    public final void onFlishOnclik() {
        UserApi2.login(this.handler.activity.activity,
                this.handler.activity.account, this.handler.activity.password,
                this.handler.activity.handler);
    }
}
