/*
 * Sends the user to RegistOneActivity and closes this screen.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;

final class RegistRedirectClickListener implements View.OnClickListener {
    final SetyzmActivity activity;

    RegistRedirectClickListener(SetyzmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
        // 注册页面
        if (activity.payType.equals("2")) {
            Intent intent = new Intent(activity.activity, RegistOneActivity.class);
            intent.putExtra("pay_type", "2");
            intent.putExtra("type", "1");
            activity.startActivity(intent);
            activity.finish();
        } else {
            Intent intent = new Intent(activity.activity, RegistOneActivity.class);
            intent.putExtra("type", activity.type);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
