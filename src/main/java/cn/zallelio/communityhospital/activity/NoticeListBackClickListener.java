/*
 * Back button handler of the notice list screen. Clicking it finishes the activity.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

/**
 * 点击返回按钮监听器
 */
final class NoticeListBackClickListener implements View.OnClickListener {
	final NoticeListActivity activity;

	NoticeListBackClickListener(NoticeListActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
