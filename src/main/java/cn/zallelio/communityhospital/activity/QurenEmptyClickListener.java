/*
 * Click listener for JiahaoQurenActivity whose onClick has no body, so a click on its view has no
 * effect.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class QurenEmptyClickListener implements View.OnClickListener {
	final JiahaoQurenActivity activity;

	QurenEmptyClickListener(JiahaoQurenActivity jiahaoQurenActivity) {
		this.activity = jiahaoQurenActivity;
	}

	public final void onClick(View paramView) {
	}
}
