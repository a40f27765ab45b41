/*
 * Closes the share popup and opens ShareWXActivity with the content of the comment at
 * scrollOffset.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;

class ShareWXClickListener2 implements android.view.View.OnClickListener {

	 final PingLunListActivity activity;

	 ShareWXClickListener2(PingLunListActivity activity) {
		 this.activity = activity;
	 }
	 
	 @Override
	 public void onClick(View v) {
                	activity.sharePopup.dismiss();
                	Intent intent = new Intent(activity.self, ShareWXActivity.class);
                	// No "type" extra is set here, so ShareWXActivity receives only the content.
                	intent.putExtra("content", activity.commentList.get(activity.scrollOffset).getContent());
                	activity.startActivity(intent);
	 }
}
