/*
 * Handles clicks on the expand view that AskListAdapter adds under a ticket's first two replies.
 * It removes that view from the row's reply container and appends replies from index 2 to the end
 * through fillReplies, numbered from "3 #".
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

final class ExpandRepliesListener implements View.OnClickListener {
	final AskListAdapter adapter;
	private final LinearLayout layout;
	private final View expandView;
	private final List replies;

	ExpandRepliesListener(AskListAdapter adapter, LinearLayout layout,
			View expandView, List replies) {
		this.adapter = adapter;
		this.layout = layout;
		this.expandView = expandView;
		this.replies = replies;
	}

	public final void onClick(View v) {
		layout.removeView(expandView);
		adapter.fillReplies(replies, layout, 2, replies.size());
	}
}
