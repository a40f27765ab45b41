/*
 * Closes the pay screen by finishing PayScoreActivity when the bound view is clicked.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

//给了活支付 点击事件
class PayCloseClickListener implements View.OnClickListener {

	final PayScoreActivity activity;

	PayCloseClickListener(PayScoreActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
