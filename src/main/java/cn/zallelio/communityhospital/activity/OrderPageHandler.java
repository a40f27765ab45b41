/*
 * Receives server replies for OrderPageActivity: what 0 carries a cancel result and what 1 carries
 * the order detail. Non-empty replies are parsed as JSON with a status field. An empty reply opens
 * a confirm dialog whose callback repeats the same request: CancelOrderRetryCallback for a cancel,
 * ReloadOrderCallback for the detail.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.zallelio.communityhospital.api.OrderDetailApi;
import cn.zallelio.communityhospital.data.OrderDetail;
import cn.zallelio.communityhospital.until.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class OrderPageHandler extends Handler
{
    final OrderPageActivity activity;

    OrderPageHandler(OrderPageActivity activity)
    {
        this.activity = activity;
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
                        String str = jsonObject.getString("msg");
                        int status = jsonObject.getInt("status");
                        Toast.makeText(this.activity.mContext, str, Toast.LENGTH_SHORT).show();
                        // Only a positive status closes the page with RESULT_OK. The message toast
                        // appears for every parsed cancel reply.
                        if (status > 0)
                        {
                            this.activity.setResult(-1);
                            this.activity.finish();
                        }
                    }
                    catch (JSONException e)
                    {
                        // A malformed cancel reply is only logged, and the page stays open.
                        e.printStackTrace();
                    }
                    return;
                }
                StringUtils.showConfirmDialog(this.activity.mContext, "取消失败，是否重新提交?", "提示", "确定", "取消", new CancelOrderRetryCallback(this));
                return;
            case 1:
                if (!StringUtils.isEmpty((String)msg.obj))
                {
                    try
                    {
                        JSONObject jsonObject = new JSONObject((String)msg.obj);
                        // Only a negative status counts as failure here. Status 0 or above goes on
                        // to parsing, so a reply with status 0 reaches showOrderDetail.
                        if (jsonObject.getInt("status") < 0)
                        {
                            Toast.makeText(this.activity.mContext, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // hand the parsed order detail over to the activity
                        OrderDetail detail = OrderDetailApi.parseOrderDetail((String)msg.obj);
                        OrderPageActivity.showOrderDetail(this.activity, detail);
                    }
                    catch (JSONException e)
                    {
                        // A malformed detail reply is only logged, and the page keeps what it
                        // showed before.
                        e.printStackTrace();
                    }
                    return;
                }
                // The reload dialog is given ReloadOrderCallback, which fetches the detail again
                // by orderNo.
                StringUtils.showConfirmDialog(this.activity.mContext, "取消失败，是否重新加载?", "提示", "确定", "取消", new ReloadOrderCallback(this));
                return;
        }
    }
}
