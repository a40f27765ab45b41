/*
 * Positive button of the booking-success dialog. It dismisses the dialog, then calls goPay with
 * the activity's chosen pay method in extraInfo and the yuYueItem that DoConfirmHandler has just
 * built.
 */
package cn.zallelio.communityhospital.activity;

import android.content.DialogInterface;

class DoConfirmDialogClickListener implements android.content.DialogInterface.OnClickListener {
	final DoConfirmHandler handler;
	DoConfirmDialogClickListener(DoConfirmHandler nessagehandler) {
		super();
		handler = nessagehandler;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		DoConfirmActivity.goPay(handler.activity, handler.activity.extraInfo, handler.activity.yuYueItem);
	}
}
