/*
 * Submit action of FeedbackActivity. If text was entered, it posts phone, city_id and content
 * through ApiClient under feedback and sys, and submitHandler receives the reply.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.until.PrefsHelper;
import cn.zallelio.communityhospital.until.StringUtils;

final class FeedbackSubmitListener implements View.OnClickListener {
	final FeedbackActivity activity;

	FeedbackSubmitListener(FeedbackActivity paramFeedbackActivity) {
		this.activity = paramFeedbackActivity;
	}

	@Override
	public final void onClick(View paramView) {
		// The text is stored on the activity before it is checked, so content holds the latest
		// entry even when that entry is empty.
		this.activity.content = this.activity.contentEdit.getText().toString();
		// Empty input only shows a short toast asking for input, and nothing is sent.
		if (StringUtils.isEmpty(this.activity.content)) {
			Toast.makeText(this.activity.selfRef, "请输入您的意见或建议", Toast.LENGTH_SHORT).show();
			return;
		}
		PrefsHelper localPrefsHelper = new PrefsHelper(this.activity.selfRef);
		Map<String, String> localHashMap = new HashMap<String, String>();
		localHashMap.put("phone", this.activity.contactEdit.getText().toString());
		// city_id comes from the app's saved preferences, not from this screen.
		localHashMap.put("city_id", localPrefsHelper.getString("city_id"));
		localHashMap.put("content", this.activity.content);
		ApiClient.sendRequestWithParams(this.activity.selfRef, localHashMap, "feedback",
				"sys", 0, true, this.activity.submitHandler);
	}
}
