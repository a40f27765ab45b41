/*
 * Sets JibingActivity's type to "0" and restores the matching icon and tab backgrounds.
 * SelectTypeOneListener applies the opposite backgrounds, so the two tabs switch places on each
 * selection.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

import cn.zallelio.communityhospital.R;

final class SelectTypeZeroListener implements View.OnClickListener {
	final JibingActivity activity;

	SelectTypeZeroListener(JibingActivity paramJibingActivity) {
		this.activity = paramJibingActivity;
	}

	public final void onClick(View paramView) {
		this.activity.type = "0";
		this.activity.iconView
				.setImageResource(R.drawable.jbjj_ic_img_1);
		this.activity.leftTab
				.setBackgroundResource(R.drawable.img_left);
		this.activity.rightTab
				.setBackgroundResource(R.drawable.img_right);
	}
}
