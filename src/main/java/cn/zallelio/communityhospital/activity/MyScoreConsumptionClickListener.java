/*
 * Opens the consumption screen from the score page when its button is clicked. No extras are
 * passed to it.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;

/**
 * 点击按钮事件监听器
 */
final class MyScoreConsumptionClickListener implements View.OnClickListener {
	final MyScoreActivity activity;

	MyScoreConsumptionClickListener(MyScoreActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Intent intent=new Intent(activity,ConsumptionActivity.class);
		activity.startActivity(intent);
	}
}
