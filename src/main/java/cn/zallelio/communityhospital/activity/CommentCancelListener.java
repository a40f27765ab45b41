/*
 * Click listener that closes the CommentActivityTwo it was built with by calling finish(); it
 * keeps no other state.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

class CommentCancelListener implements android.view.View.OnClickListener {
	final CommentActivityTwo activity;
	
	CommentCancelListener(CommentActivityTwo commentactivitytwo) {
		super();
		activity = commentactivitytwo;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.finish();
		
	}
}
