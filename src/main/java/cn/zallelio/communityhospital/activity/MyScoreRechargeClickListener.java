/*
 * Opens the points recharge screen, passing the loaded user and its scale as extras.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;

/**
 * 点击按钮事件监听器
 */
final class MyScoreRechargeClickListener implements View.OnClickListener {
	final MyScoreActivity activity;
	MyScoreRechargeClickListener(MyScoreActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// Any exception is swallowed. If activity.user is still null, the NullPointerException is
		// caught and the click does nothing.
		try{
			Intent intent=new Intent(activity,JiFenChongZhiActivity.class);
			intent.putExtra("scale",activity.user.getScale());
			intent.putExtra("user",activity.user);
			activity.startActivity(intent);
		}catch(Exception e){}
	}
}
