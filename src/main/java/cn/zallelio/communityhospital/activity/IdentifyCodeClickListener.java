/*
 * On click, calls UserApi.checkPayPassword with the activity and its sendHandler, so the answer
 * arrives on that handler rather than here.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

import cn.zallelio.communityhospital.api.UserApi;

//验证监听
final class IdentifyCodeClickListener implements View.OnClickListener {

	final GetIdentifyCodeActivity activity;
	IdentifyCodeClickListener(GetIdentifyCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		UserApi.checkPayPassword(activity.activity, activity.sendHandler);
	}

}
