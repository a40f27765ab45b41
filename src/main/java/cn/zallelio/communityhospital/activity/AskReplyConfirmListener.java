/*
 * Runs when the user confirms the reply input dialog. It keeps the typed text on the activity,
 * then sends the stored f_id and city_id with the questionId as the "doPay" action of "ask", with
 * code 4, to requestHandler.
 */
package cn.zallelio.communityhospital.activity;

import java.util.HashMap;
import java.util.Map;

import cn.zallelio.communityhospital.adapter.InputConfirmCallback;
import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.until.PrefsHelper;

final class AskReplyConfirmListener implements InputConfirmCallback {

	final WeixinChatDemoActivity activity;

	AskReplyConfirmListener(WeixinChatDemoActivity act) {
		activity = act;
	}

	@Override
	public final void onComfirmClick2(String content) {
		// The typed text is not one of this request's parameters; it is only kept on the activity
		// in pendingText.
		this.activity.pendingText = content;
		PrefsHelper helper = new PrefsHelper(this.activity.activity);
		Map<String, String> params = new HashMap<String, String>();
		params.put("f_id", helper.getString("f_id"));
		params.put("city_id", helper.getString("city_id"));
		params.put("ask_id", this.activity.questionId);
		// Code 4 is distinct from the 3 that AskReplyThread posts to this same requestHandler.
		ApiClient.sendRequestWithParams(this.activity.activity, params, "doPay",
				"ask", 4, true, this.activity.requestHandler);
	}
}
