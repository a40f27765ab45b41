/*
 * Click listener that closes the ConsumptionActivity it was built with by calling finish(); it
 * keeps no other state.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

class ConsumptionCloseListener implements android.view.View.OnClickListener {

	final ConsumptionActivity activity;

	ConsumptionCloseListener(ConsumptionActivity consumptionactivity) {
		super();
		activity = consumptionactivity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
