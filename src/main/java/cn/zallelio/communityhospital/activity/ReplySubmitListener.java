/*
 * Confirm action that posts a reply to a question. It gathers the stored f_id, the activity's
 * askId and content, and fixed type and class values of 1. It then sends the doReply action of the
 * ask module through ApiClient, with the activity's handler receiving the result.
 */
package cn.zallelio.communityhospital.activity;

import java.util.HashMap;
import java.util.Map;

import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.callback.ClickCallback;
import cn.zallelio.communityhospital.until.PrefsHelper;

final class ReplySubmitListener implements ClickCallback {
	final AskDetailSendHandler parent;

	ReplySubmitListener(AskDetailSendHandler paramAskDetailSendHandler) {
		this.parent = paramAskDetailSendHandler;
	}

	public final void onFlishOnclik() {
		Map<String, String> localHashMap = new HashMap<String, String>();
		PrefsHelper prefs = new PrefsHelper(
				this.parent.activity.self);
		// f_id is read with getString and no default, unlike the getStringOrDefault reads in the
		// booking listeners.
		localHashMap.put("f_id", prefs.getString("f_id"));
		localHashMap.put("ask_id", this.parent.activity.askId);
		localHashMap.put("type", "1");
		localHashMap.put("class", "1");
		// content is read from the activity at the moment of the click, so it holds whatever text
		// was stored before the dialog was confirmed.
		localHashMap.put("content", this.parent.activity.content);
		ApiClient.sendRequestWithParams(
				this.parent.activity.self, localHashMap, "doReply",
				"ask", 1, true, this.parent.activity.handler);
	}
}
