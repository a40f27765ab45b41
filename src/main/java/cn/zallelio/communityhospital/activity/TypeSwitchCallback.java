/*
 * Confirm and cancel actions for a dialog shown by BaseFragmentActivity. Confirm opens the screen
 * that matches the stored type (sch, ask or mine) and resets that type's count in NewMsgNum to
 * zero. Both actions dismiss the activity's dialog.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;

import com.baidu.push.example.NewMsgNum;

import cn.zallelio.communityhospital.adapter.MessageConfirmCancelCallback;

final class TypeSwitchCallback implements MessageConfirmCancelCallback{
	private final String type;
	final BaseFragmentActivity activity;
	TypeSwitchCallback(BaseFragmentActivity basefragActivity, String parType) { this.activity = basefragActivity; this.type = parType; }

	@Override
	public void onConfirm() {
		// An unknown type opens nothing; confirm then only dismisses the dialog.
		if(type.equals("sch")){
			Intent yu = new Intent(activity.mContext,
					MyJiahaoOrderActivity.class);
			NewMsgNum.updateNewNum(activity.mContext, "sch", 0);
			activity.startActivity(yu);
		}
		else if(type.equals("ask")){
			Intent zx = new Intent(activity.mContext, MyZixun_Activity.class);
			NewMsgNum.updateNewNum(activity.mContext, "ask", 0);
			activity.startActivity(zx);
		} else if(type.equals("mine")){
			Intent zhenliao = new Intent(activity.mContext, MyselfDocListActivity.class);
			NewMsgNum.updateNewNum(activity.mContext, "mine", 0);
			activity.startActivity(zhenliao);
		}
		activity.dialog.dismiss();
		
		
	}

	@Override
	public void onCancel() {
		activity.dialog.dismiss();
		
	}
	
}
