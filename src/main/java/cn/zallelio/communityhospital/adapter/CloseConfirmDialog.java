/*
 * Shows a fixed close-confirmation prompt with confirm and cancel buttons and hands each press to
 * a CloseConfirmCallback. onCreate fills the shared dialog_item3 layout, sets the message and both
 * button labels, and attaches CloseConfirmClickListener and CloseCancelClickListener. Each
 * listener calls the callback and then dismisses the dialog.
 */
package cn.zallelio.communityhospital.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

public final class CloseConfirmDialog extends Dialog {

	Button confirmButton;
	Button cancelButton;
	TextView messageView;
	Context context;
	/**
	 * Read by both listeners at click time, not at creation, so the value present at the press is
	 * the one called; a null value throws on click.
	 */
	public CloseConfirmCallback callback;

	public CloseConfirmDialog(Context context, CloseConfirmCallback callback) {
		super(context);
		this.context = context;
		this.callback = callback;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_item3);

		messageView = (TextView) findViewById(R.id.message);
		messageView.setText("确认关闭？");
		
		confirmButton = (Button) findViewById(R.id.confirm);
		confirmButton.setText("确定");
		confirmButton.setOnClickListener(new CloseConfirmClickListener(this));
		
		cancelButton = (Button) findViewById(R.id.cancel);
		cancelButton.setText("取消");
		cancelButton.setOnClickListener(new CloseCancelClickListener(this));
	}
}
