/*
 * Opens RegistOneActivity from the login screen, passing the string extra type with the value "1".
 * The activity itself starts the intent.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;

/**
 * 注册点击事件
 * 
 */
final class RegisterClickListener implements View.OnClickListener {
    final LoginActivity activity;

    RegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View paramAnonymousView) {
        Intent i = new Intent(this.activity.activity, RegistOneActivity.class);
        i.putExtra("type", "1");
        this.activity.startActivity(i);
    }
}
