/*
 * Swaps the row action popup for the share popup, centred over the comment list.
 */
package cn.zallelio.communityhospital.activity;

import android.view.Gravity;
import android.view.View;

class SharePopupClickListener implements View.OnClickListener   {
	final PingLunListActivity activity;

	SharePopupClickListener(PingLunListActivity activity) {
		this.activity = activity;
	}
	 
	 @Override
	 public void onClick(View v)
    {
       	// Dismissing first keeps both popups from showing at once.
       	activity.inputPopup.dismiss();
            activity.sharePopup.showAtLocation(activity.listView, Gravity.CENTER, 0, 0);
    }
}
