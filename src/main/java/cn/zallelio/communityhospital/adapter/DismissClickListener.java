/*
 * Cancel-button handler for PointsRechargeDialog: closes the dialog without starting the recharge
 * screen.
 */
package cn.zallelio.communityhospital.adapter;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	final PointsRechargeDialog dialog;

	DismissClickListener(PointsRechargeDialog dialog2) {
		dialog = dialog2;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
