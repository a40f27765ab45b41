/*
 * Runs when the user confirms closing a question on the chat screen. It builds a parameter map
 * from the stored f_id and city_id plus the activity's questionId. It sends this as the "close"
 * action of "ask" with code 1, and the activity's uploadHandler gets the reply. The second
 * callback does nothing.
 */
package cn.zallelio.communityhospital.activity;

import java.util.HashMap;
import java.util.Map;

import cn.zallelio.communityhospital.adapter.CloseConfirmCallback;
import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.until.PrefsHelper;

final class AskCloseConfirmListener implements CloseConfirmCallback {

	final WeixinChatDemoActivity activity;

	AskCloseConfirmListener(WeixinChatDemoActivity act) {
		activity = act;
	}

	@Override
	public final void onComfirmClick() {
		// Prefs are read fresh on each click, so the latest stored f_id and city_id are sent.
		PrefsHelper helper = new PrefsHelper(activity.activity);
		Map<String, String> params = new HashMap<String, String>();
		params.put("f_id", helper.getString("f_id"));
		params.put("city_id", helper.getString("city_id"));
		params.put("ask_id", activity.questionId);
		ApiClient.sendRequestWithParams(activity.activity, params, "close",
				"ask", 1, true, activity.uploadHandler);
	}

	@Override
	public final void onComfirmClick2(String content) {

	}

}
