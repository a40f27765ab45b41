/*
 * Handles the reply to a password change. It shows the server message and closes the screen when
 * the status is positive. On an empty reply it offers to resubmit through PasswordUpdateCallback.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.zallelio.communityhospital.until.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class PasswordModifyHandler extends Handler
{
    final PassWordModifyActivity passWordModifyActivity;

    PasswordModifyHandler(PassWordModifyActivity passWordModifyActivity)
    {
        this.passWordModifyActivity = passWordModifyActivity;
    }

    public final void handleMessage(Message msg)
    {
        switch(msg.what)
        {
        case 0:
            if (!StringUtils.isEmpty((String)msg.obj))
            {
                try
                {
                    JSONObject jsonObject = new JSONObject((String)msg.obj);
                    String message = jsonObject.getString("msg");
                    int status = jsonObject.getInt("status");
                    Toast.makeText(this.passWordModifyActivity.self, message, Toast.LENGTH_SHORT).show();
                    // Status 0 or a negative status leaves the screen open with its fields as they
                    // were.
                    if (status > 0)
                    {
                        this.passWordModifyActivity.finish();
                    }
                }
                catch (JSONException e)
                {
                    // A malformed reply is only logged, with no message and no retry.
                    e.printStackTrace();
                }
                return;
            }
            StringUtils.showConfirmDialog(this.passWordModifyActivity.self, "修改密码失败，是否重新提交?", "提示", "确定", "取消", new PasswordUpdateCallback(this));
            break;
        }
    }
}
