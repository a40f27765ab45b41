/*
 * Handles the pay button. With no pay method chosen in extraInfo, it shows a toast asking for one.
 * If an order already exists in yuYueItem, it pays for that order; otherwise it submits a new
 * order with the selected member's id and the entered health card, and the activity's handler
 * takes the reply.
 */
package cn.zallelio.communityhospital.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

class DoConfirmPayClickListener implements android.view.View.OnClickListener {

	final DoConfirmActivity activity;
	
	DoConfirmPayClickListener(DoConfirmActivity doconfirmactivity) {
		super();
		activity = doconfirmactivity;
	}
	
	public void onClick(View view) {		
		if (!TextUtils.isEmpty(activity.extraInfo)) {
			if (activity.yuYueItem!=null) {
				DoConfirmActivity.goPay(activity, activity.extraInfo,activity.yuYueItem);
			} else {
				// userList and selectedIndex have to point at a loaded member here, since the
				// member id is taken from them directly.
				DoConfirmActivity.submitOrder(activity.self, activity.unitId, activity.schId, activity.depId,activity.userList.get(activity.selectedIndex).getMember_id(), activity.healthCardInput.getText().toString(), activity.extraInfo,activity.handler);
			}
		} else {
			Toast.makeText(activity.self, "请选择支付方式", Toast.LENGTH_SHORT).show();
		}
	}
}
