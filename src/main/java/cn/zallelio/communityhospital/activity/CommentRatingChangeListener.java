/*
 * Makes the llayout2 and llayout3 sections of CommentActivityTwo visible on any rating change,
 * whatever the new value and whether the user made it. Nothing here hides them again.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;
import android.widget.RatingBar;

import cn.zallelio.communityhospital.R;

class CommentRatingChangeListener implements android.widget.RatingBar.OnRatingBarChangeListener {

	final CommentActivityTwo activity;
	
	CommentRatingChangeListener(CommentActivityTwo commentactivitytwo) {
		super();
		activity = commentactivitytwo;
	}
	
	public void onRatingChanged(RatingBar rb, float rating, boolean fromUser) {
		activity.findViewById(R.id.llayout2).setVisibility(View.VISIBLE);
		activity.findViewById(R.id.llayout3).setVisibility(View.VISIBLE);
	}

}
