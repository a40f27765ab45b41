/*
 * Handles the reply to a cancelOrder request from JiahaoOrderdetailActivity, which arrives with
 * what 0. An empty reply opens a dialog whose confirm callback, OrderDetailCancelConfirm, submits
 * the request again. A non-empty reply is parsed as JSON that must hold msg and status.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.StringUtils;

final class OrderDetailCancelHandler extends Handler {
	final JiahaoOrderdetailActivity activity;

	OrderDetailCancelHandler(JiahaoOrderdetailActivity jiahaoOrderdetailActivity) {
		this.activity = jiahaoOrderdetailActivity;
	}
	
	public final void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		case 0:
			//paramMessage为获取的信息			
			if (StringUtils.isEmpty((String) paramMessage.obj)) {
				StringUtils.showConfirmDialog(activity.self,
						"取消失败，是否重新提交?", "提示", "确定", "取消",
						new OrderDetailCancelConfirm(this));
			} else {
				try {
					JSONObject jsonObj = new JSONObject((String) paramMessage.obj);
					// If msg or status is missing, a JSONException is thrown and only printed, so
					// no toast appears and the screen stays open.
					String msg = jsonObj.getString("msg");
					int status = jsonObj.getInt("status");
					// The server's msg is shown whatever the status. Only a positive status sets
					// AppConfig.orderState, returns RESULT_OK (-1) and closes the screen.
					Toast.makeText(activity.self,
						msg, Toast.LENGTH_SHORT).show();
					if(status > 0){
						// AppConfig.orderState is static, so its value outlives this activity once
						// it finishes.
						AppConfig.orderState = "have";
						activity.setResult(-1);
						activity.finish();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;
		}
	}
}
