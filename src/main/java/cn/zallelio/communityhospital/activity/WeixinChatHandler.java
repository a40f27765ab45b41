/*
 * Turns the server's JSON answers for the consultation chat into changes on the activity it holds.
 * Each message carries the answer body in obj and the request kind in what. An empty answer gets a
 * retry dialog for the conversation and a toast for anything else. A successful reply reloads the
 * conversation, and a payment refusal shows the pay bar and dialog. A successful payment hides the
 * bar and sends any text kept in pendingText. showMessages rebuilds the activity's message list,
 * adapter and scroll position.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cn.zallelio.communityhospital.callback.ClickCallback;
import cn.zallelio.communityhospital.data.InfoItem;
import cn.zallelio.communityhospital.until.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers of WeixinChatDemoActivity's requests: 1 the conversation, 2 a text reply, 3 a picture
 * reply, 4 the payment. A reply the server refuses with -777 needs a payment first.
 */
final class WeixinChatHandler extends Handler {

	final WeixinChatDemoActivity activity;

	WeixinChatHandler(WeixinChatDemoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// A null or empty body counts as a failed request.
		final String text = (String) msg.obj;
		if (StringUtils.isEmpty(text)) {
			// Only a failed conversation load offers a retry, which calls loadMessages again.
			if (msg.what == 1) {
				StringUtils.showConfirmDialog(activity, "获取信息失败，是否重新获取?", "提示", "确定", "取消",
						new ClickCallback() {
							@Override
							public void onFlishOnclik() {
								activity.loadMessages();
							}
						});
			} else {
				Toast.makeText(activity, "提交失败，请稍后再试", Toast.LENGTH_SHORT).show();
			}
			return;
		}
		try {
			JSONObject json = new JSONObject(text);
			// A missing or non-numeric status throws JSONException into the catch, leaving the
			// screen as it was.
			int status = json.getInt("status");
			switch (msg.what) {
			case 1:
				if (status > 0) {
					showMessages(json.getJSONObject("data"));
				} else {
					Toast.makeText(activity, json.optString("msg"), Toast.LENGTH_SHORT).show();
				}
				break;
			case 2:
			case 3:
				if (status > 0) {
					// Only a text reply clears the input box; a picture reply keeps what was
					// typed.
					if (msg.what == 2) {
						activity.inputView.setText("");
					}
					activity.loadMessages();
				} else if (status == -777) {
					activity.showPayBar();
					activity.showPayDialog();
				} else {
					Toast.makeText(activity, json.optString("msg"), Toast.LENGTH_SHORT).show();
				}
				break;
			case 4:
				Toast.makeText(activity, json.optString("msg"), Toast.LENGTH_SHORT).show();
				if (status > 0) {
					activity.payBar.setVisibility(View.GONE);
					// The held-back text is cleared after sending, so a second payment answer does
					// not send it twice.
					if (!StringUtils.isEmpty(activity.pendingText)) {
						activity.sendReply(activity.pendingText);
						activity.pendingText = "";
					}
				}
				break;
			default:
				break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replaces the activity's messages with the list in data, rather than appending to them.
	 * ask_pri must hold an integer string, because parseInt is not covered by the JSONException
	 * catch.
	 */
	private void showMessages(JSONObject data) throws JSONException {
		if (data.has("ask_pri")) {
			activity.askPrice = Integer.parseInt(data.getString("ask_pri"));
		}
		if ("1".equals(data.optString("need_pay"))) {
			activity.showPayBar();
		}
		activity.messages.clear();
		JSONArray list = data.optJSONArray("list");
		// When list is missing, the messages stay empty and the empty view shows.
		for (int i = 0; list != null && i < list.length(); i++) {
			JSONObject one = list.getJSONObject(i);
			InfoItem item = new InfoItem();
			item.setMsg_id(one.optString("msg_id"));
			item.setType(one.optString("type", "1"));
			item.setClassv(one.optString("class", "1"));
			item.setText(one.optString("text"));
			item.setTime(one.optString("time"));
			activity.messages.add(item);
		}
		activity.adapter.setItems(activity.messages);
		activity.adapter.notifyDataSetChanged();
		activity.listView.setEmptyView(activity.emptyView);
		// Selects the last row to scroll to the newest message; an empty list is skipped because
		// size - 1 would be -1.
		if (activity.messages.size() > 0) {
			activity.listView.setSelection(activity.messages.size() - 1);
		}
	}
}
