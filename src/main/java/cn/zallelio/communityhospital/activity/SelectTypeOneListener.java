/*
 * Sets JibingActivity's type to "1" and swaps the icon and the two tab backgrounds.
 * SelectTypeZeroListener applies the mirror image, so the backgrounds switch between the two
 * states.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

import cn.zallelio.communityhospital.R;

final class SelectTypeOneListener implements View.OnClickListener {
	final JibingActivity activity;

	SelectTypeOneListener(JibingActivity paramJibingActivity) {
		this.activity = paramJibingActivity;
	}

	public final void onClick(View paramView) {
		this.activity.type = "1";
		this.activity.iconView
				.setImageResource(R.drawable.jbjj_ic_wy);
		this.activity.leftTab
				.setBackgroundResource(R.drawable.img_right);
		this.activity.rightTab
				.setBackgroundResource(R.drawable.img_left);
	}
}
