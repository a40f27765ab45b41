/*
 * Back button listener for JiahaoOrderdetailActivity: a click finishes the activity without
 * setting a result.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class OrderDetailBackListener implements View.OnClickListener {
	final JiahaoOrderdetailActivity activity;

	OrderDetailBackListener(JiahaoOrderdetailActivity jiahaoOrderdetailActivity) {
		this.activity = jiahaoOrderdetailActivity;
	}

	public final void onClick(View paramView) {
		this.activity.finish();
	}
}
