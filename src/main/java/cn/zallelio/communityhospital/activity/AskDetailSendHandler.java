/*
 * Turns server replies for a conversation into rows shown by AskDetailActivity. Each reply arrives
 * as a JSON string in msg.obj. Both branches append InfoItem rows to the activity's shared
 * messages list, hand that same list back to activity.adapter and call notifyDataSetChanged. A
 * reply that fails to parse, or lacks status, is only printed and changes nothing.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;

import cn.zallelio.communityhospital.data.InfoItem;
import cn.zallelio.communityhospital.until.StringUtils;

import java.text.SimpleDateFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the conversation AskDetailActivity requests on open (what == 0) and the reply to sending
 * a message (what == 1).
 */
final class AskDetailSendHandler extends Handler {
	final AskDetailActivity activity;

	AskDetailSendHandler(AskDetailActivity askDetailActivity) {
		this.activity = askDetailActivity;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// Each message of data.list becomes a row.
			if (!StringUtils.isEmpty((String) msg.obj)) {
				try {
					JSONObject json = new JSONObject((String) msg.obj);
					// A status of zero or less, or a missing data or list key, leaves the list as
					// it was. Fields absent from a row become empty strings through optString.
					if (json.getInt("status") > 0) {
						JSONArray list = json.getJSONObject("data").getJSONArray("list");
						for (int i = 0; i < list.length(); i++) {
							JSONObject one = list.getJSONObject(i);
							InfoItem item = new InfoItem();
							item.setText(one.optString("text"));
							item.setType(one.optString("type"));
							item.setClassv(one.optString("class"));
							item.setTime(one.optString("time"));
							// Rows are appended to whatever the list already holds, because
							// nothing clears it first.
							activity.messages.add(item);
						}
						activity.adapter.setItems(activity.messages);
						activity.adapter.notifyDataSetChanged();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;
		case 1:
			//当response都没有返回
			if (StringUtils.isEmpty((String) msg.obj)) {
				// An empty reply only offers a retry dialog, and only a confirm callback is
				// passed.
				StringUtils.showConfirmDialog(activity.self,
						"获取信息失败，是否重新获取?", "提示", "确定", "取消",
						new ReplySubmitListener(this));
			} else {
				JSONObject jsonObj = null;
				try {
					jsonObj = new JSONObject((String) msg.obj);
					int status = jsonObj.getInt("status");
					if (status > 0) {
						InfoItem newItem = new InfoItem();
						// The new row is built from activity.content, the text that was sent, not
						// from the reply. It gets type "1" and the current time to the minute,
						// with no seconds.
						newItem.setText(activity.content);
						newItem.setType("1");
						SimpleDateFormat sDateFormat = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm");
						newItem.setTime(sDateFormat.format(new java.util.Date()));
						// The input box is cleared only after a positive status, so a failed send
						// keeps the typed text.
						activity.inputView.setText("");
						activity.messages.add(newItem);
						activity.adapter
								.setItems(activity.messages);
						activity.adapter.notifyDataSetChanged();
						// Set only after a successful send.
						activity.replied = true;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;
		default:
			break;
		}
	}
}
