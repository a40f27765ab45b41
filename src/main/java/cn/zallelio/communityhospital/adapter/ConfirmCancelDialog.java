/*
 * Two-button dialog on the dialog_item3 layout that reports confirm or cancel to a
 * ConfirmCancelCallback and then closes. Unlike CloseConfirmDialog and MessageConfirmDialog, it
 * sets no texts, so the layout's own message and button labels show.
 */
package cn.zallelio.communityhospital.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import cn.zallelio.communityhospital.R;

public final class ConfirmCancelDialog extends Dialog {

	Button confirmButton;
	Button cancelButton;
	Context context;
	public ConfirmCancelCallback callback;

	public ConfirmCancelDialog(Context context, ConfirmCancelCallback callback) {
		super(context);
		this.context = context;
		this.callback = callback;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置窗口的主题界面
		setContentView(R.layout.dialog_item3);

		// The listeners keep this dialog and read its callback field only when pressed.
		confirmButton = (Button) findViewById(R.id.confirm);
		confirmButton.setOnClickListener(new ConfirmCallbackClickListener(this));
		cancelButton = (Button) findViewById(R.id.cancel);
		cancelButton.setOnClickListener(new CancelCallbackClickListener(this));
	}
}
