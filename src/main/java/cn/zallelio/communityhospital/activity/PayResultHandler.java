/*
 * Handles the booking reply for JiahaopayActivity, which arrives with what 2. The reply is first
 * passed to BookingResultApi.parseOrderId and then parsed here. On a positive status it reads
 * info_id and order_id, starts PayOrderInfoThread to upload the chosen file if activity.path is
 * set, and opens JiahaoSucessActivity. The upload runs while the new screen opens, and its result
 * comes back through activity.confirmHandler.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

import cn.zallelio.communityhospital.api.BookingResultApi;
import cn.zallelio.communityhospital.until.PrefsHelper;
import cn.zallelio.communityhospital.until.StringUtils;

final class PayResultHandler extends Handler {
	final JiahaopayActivity activity;

	PayResultHandler(JiahaopayActivity jiahaopayActivity) {
		this.activity = jiahaopayActivity;
	}

	public final void handleMessage(Message paramMessage) {
		JSONObject jsonObj;
		switch (paramMessage.what) {
		// 预约返回
		case 2:
			// paramMessage为获取的信息
			if (!StringUtils.isEmpty((String) paramMessage.obj)) {
				// Reached only for a non-empty reply; an empty one does nothing at all.
				BookingResultApi.parseOrderId(this.activity.activity, (String) paramMessage.obj);
				try {
					jsonObj = new JSONObject((String) paramMessage.obj);
					jsonObj.getString("msg");
					int status = jsonObj.getInt("status");
					if (status > 0) {
						JSONObject obj = new JSONObject(
								jsonObj.getString("data"));
						String infoId = obj.getString("info_id");
						String orderId = obj.getString("order_id");
						// With no file path no upload starts, but the success screen still opens.
						if(!StringUtils.isEmpty(activity.path)){
							PrefsHelper helper = new PrefsHelper(this.activity.activity);
							// kk and vv are paired by index.
							String[] kk = { "city_id", "f_id", "info_id",
									"order_id" };
							String[] vv = { helper.getString("city_id"),
									helper.getString("f_id"), infoId, orderId };
							PayOrderInfoThread har = new PayOrderInfoThread(this,
									kk, vv);
							har.start();
						}
						Intent intent = new Intent(this.activity.activity, JiahaoSucessActivity.class);
			            this.activity.startActivity(intent);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;
		}
	}
}
