/*
 * Processes the login reply for LoginActivity. An empty reply opens a dialog that offers a retry
 * or closes the screen. A reply with a positive status and data stores f_id in
 * QDApplicationContext and in preferences together with the typed account. It then starts push on
 * a separate thread and finishes the screen. The server's msg text is shown as a toast whenever
 * status and msg parse.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.zallelio.communityhospital.until.QDApplicationContext;
import cn.zallelio.communityhospital.until.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录回调处理
 * 
 */
final class LoginHandler extends Handler {
    final LoginActivity activity;

    LoginHandler(LoginActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            if (StringUtils.isEmpty((String) msg.obj)) {
                StringUtils.showConfirmCancelDialog(this.activity.activity, "登录失败，是否重新登录", "提示",
                        "确定", "取消", new LoginRetryCallback(this),
                        new LoginCancelCallback(this));
                return;
            }
            try {
                JSONObject localJSONObject = new JSONObject((String) msg.obj);
                int status = localJSONObject.getInt("status");
                // msg is read before status is checked, so a reply without msg throws
                // JSONException and shows nothing.
                String msgContent = localJSONObject.getString("msg");
                if ((status > 0) && (!localJSONObject.isNull("data"))) {
                    JSONObject userObject = localJSONObject
                            .getJSONObject("data");
                    QDApplicationContext.fId = userObject
                            .getString("f_id");
                    // The f_id saved here is what AskReplyClickListener sends with its requests
                    // and what MainHandler2 clears when the user state is above 1.
                    this.activity.helper.putString("f_id",
                            QDApplicationContext.fId);
                    this.activity.helper.putString("mobile",
                            this.activity.account);
                    // Push registration runs off this handler's thread. The thread holds the
                    // handler only to reach the activity context.
                    new PushStartThread(this).start();
                    activity.finish();
                }
                // The toast is shown after finish as well, so a success message still appears
                // while the screen closes.
                Toast.makeText(this.activity.activity, msgContent, Toast.LENGTH_LONG).show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            break;
        }
    }
}
