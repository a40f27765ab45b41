/*
 * Handles the two payment replies for OrderdPayActivity: what 0 carries WeChat payment parameters
 * and what 1 a web payment link. A positive status starts the payment, either through PayActivity
 * for WeChat or by opening a WebSameActivity page for result 2000. Any other parsed status only
 * shows a toast.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.zallelio.communityhospital.api.WechatPayApi;
import cn.zallelio.communityhospital.data.WechatResultItem;
import cn.zallelio.communityhospital.until.PrefsHelper;
import cn.zallelio.communityhospital.until.StringUtils;
import cn.zallelio.communityhospital.wxapi.PayActivity;

import org.json.JSONException;
import org.json.JSONObject;

final class OrderdPayHandler extends Handler
{
    final OrderdPayActivity orderdPayActivity;

    OrderdPayHandler(OrderdPayActivity orderdPayActivity)
    {
        this.orderdPayActivity = orderdPayActivity;
    }

    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
        case 0:
            // An empty what-0 reply falls through to the break, and nothing is shown.
            if (!StringUtils.isEmpty((String)msg.obj))
            {
                try
                {
                    JSONObject jsonObject = new JSONObject((String)msg.obj);
                    jsonObject.getString("msg");
                    int status = jsonObject.getInt("status");
                    if (status > 0)
                    {
                        // The whole reply is handed to WechatPayApi as text. A null result from it
                        // skips payment with no message.
                        WechatResultItem item = WechatPayApi.parseWechatResult(jsonObject.toString());
                        if (item != null)
                        {
                            PayActivity payActivity = new PayActivity();
                            // typeFrom is written as 0 before startPay, so it is already in
                            // preferences when the payment flow begins.
                            new PrefsHelper(this.orderdPayActivity.activity).putString("typeFrom", "0");
                            payActivity.startPay(this.orderdPayActivity.activity, item);
                        }
                    } else
                    {
                        Toast.makeText(this.orderdPayActivity.activity, "支付信息获取失败", 3000).show();
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
                return;
            }
            break;
        case 1:
            // Only an empty what-1 reply raises the retry dialog. Confirming asks for the link
            // again through PayRetryCallback, and declining closes the screen through
            // FinishActivityCallback.
            if (!StringUtils.isEmpty((String)msg.obj))
                try
                {
                    JSONObject jsonObject = new JSONObject((String)msg.obj);
                    int status = jsonObject.getInt("status");
                    if (status > 0)
                    {
                        // data is read as text and parsed again. This works whether the server
                        // sends a nested object or a JSON string, since getString returns text for
                        // both.
                        String data = jsonObject.getString("data");
                        JSONObject dataJSON = new JSONObject(data);
                        String url = dataJSON.getString("link");
                        Intent intent = new Intent(this.orderdPayActivity.activity, WebSameActivity.class);
                        intent.putExtra("url", url);
                        // Request code 2000 is the same one PayButtonClickListener uses when it
                        // opens a web payment page.
                        this.orderdPayActivity.startActivityForResult(intent, 2000);
                        return;
                    } else
                    {
                        Toast.makeText(this.orderdPayActivity.activity, "充值服务获取失败", 3000).show();
                    }
                }
                catch (JSONException e)
                {
                    // A malformed pay-link reply is only logged.
                    e.printStackTrace();
                }
            else
                StringUtils.showConfirmDialog(this.orderdPayActivity.activity, "获取支付信息失败，是否重新获取", "提示", "确定", "取消", new PayRetryCallback(this), new FinishActivityCallback(this));
            return;
        default:
            return;
        }
    }
}
