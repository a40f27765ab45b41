/*
 * Submits the comment by rounding the three ratings up to whole numbers and passing them, with the
 * content text, to CommentActivityTwo.submitRemark.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

class CommentSubmitClickListener implements android.view.View.OnClickListener {
	final CommentActivityTwo activity;
	
	CommentSubmitClickListener(CommentActivityTwo commentactivitytwo) {
		super();
		activity = commentactivitytwo;
	}
	
	public void onClick(View v) {
		// Math.ceil rounds a half-star up, so 2.5 becomes 3, while 0 stays 0.
		int treatment = (int) Math.ceil(activity.ratingOverall.getRating());
		int servicelevel = (int) Math.ceil(activity.ratingAssess.getRating());
		int effectlevel = (int) Math.ceil(activity.ratingEffect.getRating());
		CommentActivityTwo.submitRemark(activity, treatment, servicelevel, effectlevel,
				activity.contentEdit.getText().toString());
	}
}
