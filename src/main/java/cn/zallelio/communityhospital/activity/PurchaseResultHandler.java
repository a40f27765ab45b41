/*
 * Handles the purchase response for GetIdentifyCodeActivity. Message 1 with content is read as
 * JSON, and a positive status shows a success toast and opens RechargeMyselfDocAcyivity. An empty
 * response shows a dialog whose confirm does nothing and whose cancel finishes the activity.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.zallelio.communityhospital.until.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

//购物的Handler
final class PurchaseResultHandler extends Handler {
	
	final GetIdentifyCodeActivity activity;
	
	PurchaseResultHandler(GetIdentifyCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if ( !StringUtils.isEmpty((String) msg.obj) ) {
				try {
					JSONObject dataJson = new JSONObject((String) msg.obj);
					String info = dataJson.getString("msg");

					int code = dataJson.getInt("status");
					// A status of zero or below shows nothing, and a JSONException from a bad body
					// or a missing key is only printed.
					if(code > 0)
					{
						Toast.makeText(activity.activity, "购买成功", 3000).show();
						Intent intent = new Intent(activity, RechargeMyselfDocAcyivity.class); 
						activity.startActivity(intent);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				
				StringUtils.showConfirmDialog(activity.activity, "获取医院信息，是否重新获取", 
						"提示", "确定", "取消", new EmptyConfirmListener(this), new FinishActivityListener(this));
			}
			break;

		default:
			break;
		}
	}

}
