/*
 * Asks for a new SMS code for the activity's phone; the activity's handler receives the reply.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

import cn.zallelio.communityhospital.api.SmsApi;

final class SendCodeClickListener implements View.OnClickListener {
    final SetyzmActivity activity;

    SendCodeClickListener(SetyzmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.sendCode();
        // Type "0" sends "0" as the SMS type; every other type, including "2", sends "1".
        if (activity.type.equals("0")) {
            SmsApi.sendSms(activity.activity, "0", activity.phone, activity.handler);
        } else {
            SmsApi.sendSms(activity.activity, "1", activity.phone, activity.handler);
        }
    }
}
