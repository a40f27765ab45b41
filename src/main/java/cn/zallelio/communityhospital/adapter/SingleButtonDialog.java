/*
 * One-button notice on the dialog_item2 layout whose only control closes it through
 * DialogCancelClickListener. Closing uses cancel(), so an OnCancelListener set on this dialog by
 * the caller runs.
 */
package cn.zallelio.communityhospital.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import cn.zallelio.communityhospital.R;

public final class SingleButtonDialog extends Dialog {

	Button closeButton;
	Context context;

	public SingleButtonDialog(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置窗口的主题界面
		setContentView(R.layout.dialog_item2);

		closeButton = (Button) findViewById(R.id.dialog_button);
		closeButton.setOnClickListener(new DialogCancelClickListener(this));
	}
}
