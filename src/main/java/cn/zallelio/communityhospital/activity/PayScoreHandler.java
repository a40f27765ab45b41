/*
 * Handles the reply to the score payment for a doctor. It shows the server message and, on a
 * positive status, opens the success screen with the doctor. An empty reply offers a resubmit
 * through PayScoreConfirmCallback.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.zallelio.communityhospital.until.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class PayScoreHandler extends Handler
{
    final PayScoreActivity payScoreActivity;

    PayScoreHandler(PayScoreActivity payScoreActivity)
    {
        this.payScoreActivity = payScoreActivity;
    }

    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        case 0:
            if (!StringUtils.isEmpty((String)msg.obj))
            {
                try
                {
                    JSONObject jsonObject = new JSONObject((String)msg.obj);
                    String message = jsonObject.getString("msg");
                    int status = jsonObject.getInt("status");
                    Toast.makeText(this.payScoreActivity.self, message, Toast.LENGTH_SHORT).show();
                    if (status > 0)
                    {
                        // The pay screen is not finished here, so it stays open beneath the
                        // success screen.
                        Intent intent = new Intent(this.payScoreActivity, PayMyDocSucessActivity.class);
                        intent.putExtra("item", this.payScoreActivity.doctor);
                        this.payScoreActivity.startActivity(intent);
                    }
                }
                catch (JSONException e)
                {
                    // A malformed reply is only logged.
                    e.printStackTrace();
                }
                break;
            }
            StringUtils.showConfirmDialog(this.payScoreActivity.self, "取消失败，是否重新提交?", "提示", "确定", "取消", new PayScoreConfirmCallback(this));
            break;
        }
    }
}
