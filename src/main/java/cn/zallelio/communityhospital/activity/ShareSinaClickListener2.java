/*
 * Closes the share popup and opens ShareSinaActivity with the content of the comment whose row was
 * last tapped, read from commentList at scrollOffset.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;

class ShareSinaClickListener2 implements android.view.View.OnClickListener {
	final PingLunListActivity activity;

	ShareSinaClickListener2(PingLunListActivity activity) {
		this.activity = activity;
	}
	 
	@Override
	public void onClick(View v) {
		activity.sharePopup.dismiss();
		Intent intent = new Intent(activity.self, ShareSinaActivity.class);
		intent.putExtra("content", activity.commentList.get(activity.scrollOffset).getContent());
		activity.startActivity(intent);
	}
}
