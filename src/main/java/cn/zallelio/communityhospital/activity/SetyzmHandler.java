/*
 * Handles three kinds of messages for SetyzmActivity. what 1 is the reply to an SMS code request,
 * what 2 is a countdown tick from CountdownRunnable, and what 3 is the reply to the bindPhone
 * request from NextStepClickListener. The code received under what 1 is stored in activity.code,
 * which NextStepClickListener later compares with the user's input.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.CodeFormatter;
import cn.zallelio.communityhospital.until.StringUtils;

final class SetyzmHandler extends Handler {
    final SetyzmActivity activity;

    SetyzmHandler(SetyzmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {

            case 1: // 发送验证码
                if (!StringUtils.isEmpty((String) msg.obj)) {
                    // activity.sendCode is called for any non-empty reply, even one whose status
                    // is not positive.
                    activity.sendCode();
                    try {
                        JSONObject json = new JSONObject((String) msg.obj);
                        int status = json.getInt("status");
                        String message = json.getString("msg");
                        if (status > 0) {
                            JSONObject josnitem = json.getJSONObject("data");
                            // The code is stored both in AppConfig and in the activity's field.
                            AppConfig.verifyCode = josnitem.getString("ncode");
                            activity.code = josnitem.getString("ncode");
                            String formated = CodeFormatter.format(josnitem.getString("ncode"));
                            StringUtils.log(formated);
                        }
                        // The server's message is shown whatever the status.
                        Toast.makeText(activity.activity, message, Toast.LENGTH_LONG).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 2://倒计时
                // A positive count shows the seconds left, so arg1 12 gives the label followed by
                // (12); 0 restores the plain label and re-enables the button.
                if (msg.arg1 > 0) {
                    activity.sendButton.setText("重新获取验证码(" + msg.arg1 + ")");
                } else {
                    activity.sendButton.setText("重新获取验证码");
                    activity.sendButton.setEnabled(true);
                }
                break;
            case 3://改手机号提交
                try {
                    JSONObject json = new JSONObject((String) msg.obj);
                    int status = json.getInt("status");
                    String message = json.getString("msg");
                    if (status > 0) {
                        // A positive status saves the new phone number in AppConfig and closes the
                        // screen.
                        AppConfig.phone = activity.phone;
                        activity.finish();
                    }
                    Toast.makeText(activity.activity, message, Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
