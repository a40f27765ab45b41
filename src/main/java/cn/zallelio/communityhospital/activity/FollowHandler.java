/*
 * Applies the reply to a follow or unfollow request on the doctor detail screen. On message 1 with
 * a status above zero it flips docDetail's collect flag, moves the fan count by one in the
 * matching direction, and refreshes the button label and the fan text.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.until.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关注
 */
class FollowHandler extends Handler {

	final RechargeMyselfDocAcyivity activity;

	FollowHandler(RechargeMyselfDocAcyivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// An empty reply leaves the screen unchanged.
			if (!StringUtils.isEmpty((String) msg.obj)) {
				try {
					JSONObject json = new JSONObject((String) msg.obj);
					if (json.getInt("status") > 0) {
						// Fans is stored as text and parsed here, so "12" becomes 12 before the
						// toggle below.
						int fansCount = Integer.valueOf(activity.docDetail.getFans());
						// Collect "1" means already followed, so success means unfollow: fans "12"
						// becomes "11" with collect "0"; otherwise it becomes "13" with collect
						// "1".
						if (activity.docDetail.getCollect().equals("1")) {
							activity.docDetail.setFans(String.valueOf(--fansCount));
							activity.docDetail.setCollect("0");
							activity.fieldOneText.setText("+关注");
						} else {
							activity.docDetail.setFans(String.valueOf(++fansCount));
							activity.docDetail.setCollect("1");
							activity.fieldOneText.setText("已关注");
						}
						activity.fieldTwoText.setText(activity.getResources().getString(R.string.doc_detail_field_two, activity.docDetail.getFans()));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			break;
		default:
			break;
		}
	}
}
