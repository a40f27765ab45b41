/*
 * Applies payment replies on the main thread. Message 0 carries a WeChat order reply. With a
 * positive status it is parsed into a WechatResultItem, typeFrom is set to 1 in preferences, and
 * PayActivity starts the payment. Message 1 carries a pay-link reply. With a positive status,
 * data.link opens in WebSameActivity. An empty message 1 reply offers a retry dialog. For either
 * message, a non-positive status shows a toast.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.zallelio.communityhospital.api.WechatPayApi;
import cn.zallelio.communityhospital.data.WechatResultItem;
import cn.zallelio.communityhospital.until.StringUtils;
import cn.zallelio.communityhospital.wxapi.PayActivity;

import org.json.JSONException;
import org.json.JSONObject;

final class JiFenChongZhiWechatHandler  extends Handler {

    final JiFenChongZhiActivity activity;

    JiFenChongZhiWechatHandler(JiFenChongZhiActivity a) {
	activity = a;
    }

    @Override
    public final void handleMessage(Message msg) {
	switch (msg.what) {
	case 0:
	    // An empty message 0 reply is dropped silently; only message 1 offers a retry.
	    if (!StringUtils.isEmpty((String) msg.obj)) {
		try {
		    JSONObject json = new JSONObject((String) msg.obj);
                    json.getString("msg");
		    if (json.getInt("status")>0) {
			WechatResultItem item = WechatPayApi.parseWechatResult(json.toString());
			// If parsing yields null, nothing further happens and the user sees no message.
			if (item != null) {
			    PayActivity payActivity = new PayActivity();
			    // typeFrom is stored before startPay.
			    activity.preferences.put("typeFrom", "1");
			    payActivity.startPay(activity.activity, item);
			}
		    }
		    else {
			Toast.makeText(activity.activity, "充值服务获取失败", 3000)
			    .show();
		    }
                }
		catch (JSONException e) {
		    // Malformed JSON, or a reply without status, is only printed.
		    e.printStackTrace();
		}
	    }
	    return;

	case 1:
	    if (!StringUtils.isEmpty((String) msg.obj)) {
		try {
		    JSONObject json = new JSONObject((String) msg.obj);
		    if (json.getInt("status")>0) {
			JSONObject data = new JSONObject(json.getString("data"));			
			String link = data.getString("link");
			Intent intent = new Intent(activity.activity, WebSameActivity.class);
			intent.putExtra("url", link);
			// Started for a result with request code 1000, so JiFenChongZhiActivity receives the
			// web page's outcome under that code.
			activity.startActivityForResult(intent, 1000);
		    }
		    else {
			Toast.makeText(activity.activity, "充值服务获取失败", 3000).show();
		    }
		}
		catch (JSONException e) {
		    e.printStackTrace();
		}
	    }
	    else {
		StringUtils.showConfirmDialog(activity.activity, "获取支付信息失败，是否重新获取", "提示", "确定", "取消",
			                      new JiFenChongZhiWechatRetryListener(this),
					      new JiFenChongZhiWechatCancelListener(this));
	    }
	    // Any what value other than 0 or 1 is ignored.
	    return;
	}
    }


}
