/*
 * Back button handler for the order screen. Finishing the activity returns to the screen that
 * launched it.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

/**
 * 点击按钮事件监听器
 */
final class JiahaoOrderBackClickListener implements View.OnClickListener {
	final MyJiahaoOrderActivity activity;

	JiahaoOrderBackClickListener(MyJiahaoOrderActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();
	}
}
