/*
 * Handles the reply to a verification-code request made from CheckPaypasswordActivity. A non-empty
 * JSON reply with a positive status stores the code, saves f_id when present, and opens
 * SetyzmActivity with the phone and code. An empty reply opens a dialog instead. The handler reads
 * type, phone and context from the activity, so those fields must be set before the request is
 * sent.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.CodeFormatter;
import cn.zallelio.communityhospital.until.PrefsHelper;
import cn.zallelio.communityhospital.until.StringUtils;

final class CheckPayHandler extends Handler {
    final CheckPaypasswordActivity activity;

    CheckPayHandler(CheckPaypasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {

            // Only what 1 is handled; any other message code falls through and is ignored.
            case 1://短信请求验证码
                // An empty body is treated as a failed request and goes to the dialog without any
                // parsing.
                if (!StringUtils.isEmpty((String) msg.obj)) {
                    try {
                        JSONObject json = new JSONObject((String) msg.obj);
                        int status = json.getInt("status");
                        String message = json.getString("msg");
                        // A status of zero or below skips navigation, but the server's msg is
                        // still shown as a toast.
                        if (status > 0) {
                            JSONObject josnitem = json.getJSONObject("data");
                            // The raw code is kept in the shared AppConfig field as well as being
                            // passed in the intent below.
                            AppConfig.verifyCode = josnitem.getString("ncode");
                            String formated = CodeFormatter.format(josnitem.getString("ncode"));

                            StringUtils.log(formated);

                            // f_id is written to preferences only when the data object has a
                            // non-null value, so a previously stored f_id otherwise stays in
                            // place.
                            if (!josnitem.isNull("f_id")) {
                                new PrefsHelper(activity.context).putString("f_id", josnitem.getString("f_id"));
                            }

                            // 进入验证码页面
                            Intent intent = new Intent(activity.context, SetyzmActivity.class);
                            intent.putExtra("type", activity.type);
                            intent.putExtra("pay_type", "2");
                            intent.putExtra("phone", activity.phone);
                            intent.putExtra("code", josnitem.getString("ncode"));
                            activity.startActivity(intent);
                            // This screen closes once the code screen starts, so back navigation
                            // skips it.
                            activity.finish();
                        }
                        // Shown for both positive and non-positive statuses, after any navigation
                        // has started.
                        Toast.makeText(activity.context, message, Toast.LENGTH_LONG).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Both dialog listeners receive this handler, which gives them access to the
                    // activity.
                    StringUtils.showDialog(activity.context, "获取验证码失败，是否重新登录",
                            "提示", "确定", "取消", new CheckPayDialogConfirmListener(this),
                            new CheckPayDialogCancelListener(this)
                    );
                }
                break;
        }
    }
}
