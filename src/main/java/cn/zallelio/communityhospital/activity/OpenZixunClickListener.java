/*
 * Chat-screen click listener that clears the stored pay_type and opens MyZixun_Activity with the
 * extra back_type set to "1".
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;

final class OpenZixunClickListener implements View.OnClickListener {

	final WeixinChatDemoActivity activity;

	OpenZixunClickListener(final WeixinChatDemoActivity act) {
		this.activity = act;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity, MyZixun_Activity.class);
		activity.prefs.putString("pay_type", "");
		intent.putExtra("back_type", "1");
		activity.startActivity(intent);
	}
}
