/*
 * Recharge-button handler for PointsRechargeDialog: starts JiFenChongZhiActivity from the dialog's
 * context, with the dialog's money as an int "money" extra and its user as "user", then dismisses
 * the dialog.
 */
package cn.zallelio.communityhospital.adapter;

import android.content.Intent;
import android.view.View;

import cn.zallelio.communityhospital.activity.JiFenChongZhiActivity;

final class PointsRechargeClickListener implements View.OnClickListener {
	final PointsRechargeDialog dialog;

	PointsRechargeClickListener(PointsRechargeDialog dialog2) {
		dialog = dialog2;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(dialog.context, JiFenChongZhiActivity.class);
		intent.putExtra("money", dialog.money);
		intent.putExtra("user", dialog.user);
		dialog.context.startActivity(intent);
		dialog.dismiss();
	}
}
