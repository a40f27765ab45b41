/*
 * Closes the share popup and opens ShareWXActivity with type "1" and the content of the comment at
 * scrollOffset.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;

class ShareWXTypeClickListener2 implements android.view.View.OnClickListener {
	final PingLunListActivity activity;

	ShareWXTypeClickListener2(PingLunListActivity activity) {
		this.activity = activity;
	}
	 
	@Override
	public void onClick(View v) {
		activity.sharePopup.dismiss();
		Intent intent = new Intent(activity.self, ShareWXActivity.class);
		// This extra is the only difference from ShareWXClickListener2.
		intent.putExtra("type", "1");
		intent.putExtra("content", activity.commentList.get(activity.scrollOffset).getContent());
		activity.startActivity(intent);
	}	
}
