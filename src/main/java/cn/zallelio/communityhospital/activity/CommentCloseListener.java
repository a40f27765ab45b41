/*
 * Click listener that closes the CommentActivityOne it was built with by calling finish(); it
 * keeps no other state.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

class CommentCloseListener implements android.view.View.OnClickListener {
	
	final CommentActivityOne activity;	 
	CommentCloseListener(CommentActivityOne commentactivityone) {
		super();
	    activity = commentactivityone;
	}
	
	@Override
	public void onClick(View v) {
		this.activity.finish();
		
	}
	
}
