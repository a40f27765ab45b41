/*
 * Confirm/cancel dialog on dialog_item3 that shows a caller-given message with fixed button labels
 * and forwards presses to a MessageConfirmCancelCallback. Its listeners never dismiss it. The
 * dialog therefore stays on screen until the callback or other code closes it.
 */
package cn.zallelio.communityhospital.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

public final class MessageConfirmDialog extends Dialog {

	Button confirmButton;
	Button cancelButton;
	TextView messageView;
	String message;
	Context context;
	public MessageConfirmCancelCallback callback;

	public MessageConfirmDialog(Context context, MessageConfirmCancelCallback callback, String message) {
		super(context);
		this.context = context;
		this.callback = callback;
		this.message = message;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_item3);

		messageView = (TextView) findViewById(R.id.message);
		confirmButton = (Button) findViewById(R.id.confirm);
		cancelButton = (Button) findViewById(R.id.cancel);
		// Texts are applied in onCreate, so the message held at creation is shown; changing the
		// field afterwards does not update the view.
		messageView.setText(message);
		confirmButton.setText("确定");
		cancelButton.setText("取消");
		
		confirmButton.setOnClickListener(new MessageConfirmClickListener(this));
		cancelButton.setOnClickListener(new MessageCancelClickListener(this));
	}
}
