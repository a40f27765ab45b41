/*
 * Callbacks for the dialog shown when a chat tap finds the doctor's service expired. Confirm opens
 * RechargeMyselfDocAcyivity with the doctor item and docmain "2", as the recharge branch does.
 * Cancel opens ChatCompositeActivity with the same extras a normal chat tap passes. Both read
 * activity.doctor when clicked.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;

import cn.zallelio.communityhospital.adapter.ConfirmCancelCallback;
import cn.zallelio.communityhospital.chat.ChatCompositeActivity;

final class ServiceDialogListener implements ConfirmCancelCallback {
	final DocMainItemClickListener item;

	ServiceDialogListener(DocMainItemClickListener item) {
		this.item = item;
	}

	public final void onConfirm() {
		Intent intent = new Intent(item.activity.self, RechargeMyselfDocAcyivity.class);
		intent.putExtra("docmain", "2");
		intent.putExtra("item", item.activity.doctor);
		item.activity.startActivity(intent);
	}

	public final void onCancel() {
		Intent intent = new Intent(item.activity.self, ChatCompositeActivity.class);

		intent.putExtra("user_id", item.activity.doctor.getUser_id());
		intent.putExtra("doc_name", item.activity.doctor.getDoctor_name());
		intent.putExtra("doc_head", item.activity.doctor.getImage());
		intent.putExtra("doc_item", item.activity.doctor);
		item.activity.startActivity(intent);
	}
}
