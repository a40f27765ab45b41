/*
 * Confirm-dialog callback that CommentSubmitHandler uses to resubmit a comment whose save failed.
 * It reads the three rating bars and the content text from the activity again and calls
 * submitRemark.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.callback.ClickCallback;

class CommentRetryListener implements ClickCallback {
	
	final CommentSubmitHandler holder;
	
	CommentRetryListener(CommentSubmitHandler commentsubmitlistener) {
		super();
		holder = commentsubmitlistener;
	}
	
	public void onFlishOnclik() {
		// The int cast truncates, so a rating of 3.5 is sent as 3, whereas the first submit uses
		// Math.ceil and sends 4.
		int treatment = (int) holder.activity.ratingOverall.getRating();
		int servicelevel = (int) holder.activity.ratingAssess.getRating();
		int effectlevel = (int) holder.activity.ratingEffect.getRating();
		CommentActivityTwo.submitRemark(holder.activity, treatment, servicelevel, effectlevel,
				holder.activity.contentEdit.getText().toString());
	}
}
