/*
 * Handles the server's reply to a cancel request from the order detail screen. It shows the
 * reply's message. On success it marks the order state, returns RESULT_OK and closes the screen.
 * An empty reply offers a retry through OrderDetailCancelCallback.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class OrderDetailHandler extends Handler
{
    final OrderdetailActivity orderdetailActivity;

    OrderDetailHandler(OrderdetailActivity orderdetailActivity)
    {
        this.orderdetailActivity = orderdetailActivity;
    }

    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        case 0:
            // A non-empty reply is parsed. Only a status above zero counts as success, so 0 or a
            // negative value just shows the message.
            if (!StringUtils.isEmpty((String)msg.obj))
            {
                try
                {
                    JSONObject jsonObject = new JSONObject((String)msg.obj);
                    String message = jsonObject.getString("msg");
                    int status = jsonObject.getInt("status");
                    Toast.makeText(this.orderdetailActivity.self, message, Toast.LENGTH_SHORT).show();
                    if (status > 0)
                    {
                        // Success sets the shared AppConfig.orderState to have, then reports
                        // RESULT_OK (-1) to the caller.
                        AppConfig.orderState = "have";
                        this.orderdetailActivity.setResult(-1);
                        this.orderdetailActivity.finish();
                    }
                }
                catch (JSONException e)
                {
                    // A malformed reply is only logged, with no toast and no retry.
                    e.printStackTrace();
                }
                return;
            }
            StringUtils.showConfirmDialog(this.orderdetailActivity.self, "取消失败，是否重新提交?", "提示", "确定", "取消", new OrderDetailCancelCallback(this));
            break;
        }
   }
}
