/*
 * Handles the KeshifenleiActivity list reply. A non-empty reply with a positive status and data
 * sets the activity's mode, appends the parsed dep and unit entries to depItems and hospitalItems,
 * and then refreshes the adapter. An empty reply shows a confirm dialog whose confirm action runs
 * ReloadCallback to request the list again.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;

import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.data.DepItem;
import cn.zallelio.communityhospital.data.HospitalItem;
import cn.zallelio.communityhospital.until.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class KeshifenleiHandler extends Handler {
	final KeshifenleiActivity activity;

	KeshifenleiHandler(KeshifenleiActivity activity) {
		this.activity = activity;
	}

	/** 处理消息 */
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// The break at the end of this block skips the dialog, so only an empty reply reaches
			// it. A status of 0 or a JSON error passes silently.
			if (!StringUtils.isEmpty((String) msg.obj)) {
				try {
					JSONObject localJSONObject = new JSONObject((String) msg.obj);
					if (localJSONObject.getInt("status") > 0
							&& !localJSONObject.isNull("data")) {
						JSONObject dataObject = localJSONObject
								.getJSONObject("data");
						// mode is set before the lists are filled, so DepUnitAdapter picks its
						// branch from this reply's type.
						this.activity.mode = dataObject.getString("type");
						// dep and unit are each optional. A missing or null key leaves that list
						// as it was.
						if (!dataObject.isNull("dep")) {
							JSONArray localJSONArray1 = dataObject
									.getJSONArray("dep");
							for (int i = 0; i < localJSONArray1.length(); i++) {
								JSONObject itemObject = localJSONArray1
										.getJSONObject(i);
								// Items are appended rather than replaced, so a second successful
								// reply adds to the existing entries.
								this.activity.depItems
										.add((DepItem) ApiClient.parseJsonObject(
												itemObject, DepItem.class));
							}
						}
						if (!dataObject.isNull("unit")) {
							JSONArray localJSONArray2 = dataObject
									.getJSONArray("unit");
							for (int j = 0; j < localJSONArray2.length(); j++) {
								JSONObject itemObject = localJSONArray2
										.getJSONObject(j);
								this.activity.hospitalItems
										.add((HospitalItem) ApiClient
												.parseJsonObject(itemObject,
														HospitalItem.class));
							}
						}
						this.activity.adapter.notifyDataSetChanged();
					}
				} catch (JSONException localJSONException) {
					localJSONException.printStackTrace();
				}
				break;

			}
			StringUtils.showConfirmDialog(this.activity.activity,
					"加载失败，是否重新加载?", "提示", "确定", "取消", new ReloadCallback(
							this));
			break;

		}
	}
}
