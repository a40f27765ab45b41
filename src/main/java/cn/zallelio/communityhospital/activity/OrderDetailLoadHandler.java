/*
 * Fills JiahaoOrderdetailActivity from the order-info reply that arrives with what 1. An empty
 * reply opens a dialog whose confirm callback, OrderDetailRetryListener, fetches the order again.
 * For a positive status, the data object's last_unit, cancel and prefix values go into a text view
 * and the activity's unitId and doctorId. Each non-empty attach entry, prefixed with doctorId,
 * becomes an image URL for AttachmentImageAdapter.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.zallelio.communityhospital.until.StringUtils;

final class OrderDetailLoadHandler extends Handler {
	final JiahaoOrderdetailActivity activity;

	OrderDetailLoadHandler(
			JiahaoOrderdetailActivity jiahaoOrderdetailActivity) {
		this.activity = jiahaoOrderdetailActivity;
	}

	public final void handleMessage(Message paramMessage) {
		JSONObject jsonObj;
		switch (paramMessage.what) {
		case 1:
			// paramMessage为获取的信息
			if (StringUtils.isEmpty((String) paramMessage.obj)) {
				StringUtils.showConfirmDialog(activity.self,
						"取消失败，是否重新提交?", "提示", "确定", "取消",
						new OrderDetailRetryListener(this));
			} else {
				try {
					jsonObj = new JSONObject((String) paramMessage.obj);
					// The msg value is not used, but if it is missing the exception stops the
					// whole update.
					jsonObj.getString("msg");
					int status = jsonObj.getInt("status");
					if (status > 0) {
						// data is read as a string and then parsed again. A nested object comes
						// back from getString as its JSON text, so both an object and a string
						// holding one work.
						JSONObject obj = new JSONObject(
								jsonObj.getString("data"));
						this.activity.lastUnitText
								.setText(obj.getString("last_unit"));
						this.activity.unitId = obj.getString("cancel");
						// doctorId holds the prefix that turns attachment paths into full URLs;
						// for example, prefix "p/" and entry "a.jpg" give "p/a.jpg".
						this.activity.doctorId = obj.getString("prefix");
						ArrayList<String> attach_lists = new ArrayList<String>();
						if (obj.has("attach") && !obj.isNull("attach")) {
							try {
								JSONArray attach_list = obj
										.getJSONArray("attach");
								for (int i = 0; i < attach_list.length(); i++){
									if(!StringUtils.isEmpty(attach_list.get(i)
										.toString())){
										attach_lists.add(this.activity.doctorId + attach_list.get(i)
												.toString());
									}
								}
								// The adapter is set only when at least one entry is left. If
								// every attach entry is empty, the container stays visible with no
								// adapter.
								if(attach_lists.size() > 0){
									AttachmentImageAdapter adapter = new AttachmentImageAdapter(this.activity, attach_lists);
									this.activity.scrollListView.setAdapter(adapter);
								}
								Log.i("11111111111111", this.activity.doctorId+this.activity.depId);
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							// A missing or null attach hides the whole attachment container.
							this.activity.container.setVisibility(View.GONE);
						}
						// When cancel is "0" the action button is hidden. unitId cannot be null
						// here, because getString throws rather than return null.
						if (this.activity.unitId.equals("0")) {
							this.activity.actionButton.setVisibility(View.GONE);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;
		}
	}
}
