/*
 * Dialog on the dialog_item layout that offers a move to the recharge screen, carrying the amount
 * and user passed to the constructor. The confirm button forwards both through
 * PointsRechargeClickListener, while cancel only closes the dialog.
 */
package cn.zallelio.communityhospital.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.User;

public final class PointsRechargeDialog extends Dialog {

	Button confirmButton;
	Button cancelButton;
	Context context;
	/**
	 * Sent as an intent extra, so User must be Serializable or Parcelable.
	 */
	User user;
	int money;

	public PointsRechargeDialog(Context context, int money, User user) {
		super(context);
		this.context = context;
		this.money = money;
		this.user = user;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置窗口的主题界面
		setContentView(R.layout.dialog_item);

		confirmButton = (Button) findViewById(R.id.dialog_button);
		cancelButton = (Button) findViewById(R.id.cancel);
		confirmButton.setOnClickListener(new PointsRechargeClickListener(this));
		cancelButton.setOnClickListener(new DismissClickListener(this));
	}
}
