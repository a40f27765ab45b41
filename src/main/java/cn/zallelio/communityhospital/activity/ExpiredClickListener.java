/*
 * Click handler that MyselfDocAdapter attaches to the time view of an expired doctor row. It
 * currently takes no action.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

/**
 * 过期按钮监听器
 */
final class ExpiredClickListener implements View.OnClickListener {
	final MyselfDocAdapter adapter;

	ExpiredClickListener(MyselfDocAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		// 暂不处理点击
	}

}
