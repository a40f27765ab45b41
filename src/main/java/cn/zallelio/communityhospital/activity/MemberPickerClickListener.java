/*
 * Opens a dialog that lists the family members' names from JiahaopayActivity's options array. A
 * pick is handled by MemberSelectListener and the cancel button by DismissDialogListener. The
 * dialog item indexes match members because options is built in the same order.
 */
package cn.zallelio.communityhospital.activity;

import android.app.AlertDialog;
import android.view.View;

final class MemberPickerClickListener implements View.OnClickListener {
	final JiahaopayActivity activity;

	MemberPickerClickListener(JiahaopayActivity paramJiahaopayActivity) {
		this.activity = paramJiahaopayActivity;
	}

	public final void onClick(View paramView) {
		new AlertDialog.Builder(this.activity.activity)
				.setTitle("选择家庭成员")
				.setItems(this.activity.options,
						new MemberSelectListener(this))
				.setNegativeButton("取消",
						new DismissDialogListener(this)).show();
	}
}
