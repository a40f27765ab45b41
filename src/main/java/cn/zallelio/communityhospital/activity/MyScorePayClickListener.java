/*
 * Chooses the pay button's destination from the stored pay_type value: "1" calls openZixunDoc, "2"
 * calls openRechargeMyselfDoc, and any other value calls openMainTab.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

/**
 * 点击按钮事件监听器
 */
final class MyScorePayClickListener implements View.OnClickListener {
	final MyScoreActivity activity;

	MyScorePayClickListener(MyScoreActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		// The stored value must be non-null, since equals is called on it.
		if(activity.prefs.getString("pay_type").equals("1")){
			activity.openZixunDoc();
		}else if(activity.prefs.getString("pay_type").equals("2")){
			activity.openRechargeMyselfDoc();
		}else{	
			activity.openMainTab();
		}
	}
}
