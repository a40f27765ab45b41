/*
 * Dialog on the dialog_zhifu layout that shows a caller-given message above a text field. Its
 * confirm button is handled by ConfirmClickListener, and its cancel button only closes the dialog.
 * The input view and callback fields are package-visible, so listeners in this package can reach
 * them.
 */
package cn.zallelio.communityhospital.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

public final class InputDialog extends Dialog {

	Button confirmButton;
	Button cancelButton;
	EditText inputView;
	TextView messageView;
	String message;
	Context context;
	public InputConfirmCallback callback;

	public InputDialog(Context context, InputConfirmCallback callback, String message) {
		super(context);
		this.context = context;
		this.callback = callback;
		this.message = message;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_zhifu);

		inputView = (EditText) findViewById(R.id.input);
		confirmButton = (Button) findViewById(R.id.confirm);
		messageView = (TextView) findViewById(R.id.message);
		// Forced visible whatever the layout sets, so the constructor's message always shows.
		messageView.setVisibility(View.VISIBLE);
		messageView.setText(message);
		
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
		cancelButton = (Button) findViewById(R.id.cancel);
		// Cancel never calls the callback, so closing this way reports nothing.
		cancelButton.setOnClickListener(new InputDismissClickListener(this));
	}
}
