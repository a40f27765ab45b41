/*
 * Feedback form with content and contact fields. The title's right button, labelled "done",
 * submits through FeedbackSubmitListener, and its reply arrives at submitHandler.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

public class FeedbackActivity extends BaseActivity {

	EditText contactEdit;

	EditText contentEdit;

	FeedbackActivity selfRef;

	String content = "";

	Handler submitHandler = new FeedbackHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_feedback);
		this.selfRef = this;

		((TextView) this.findViewById(R.id.title_label)).setText(R.string.action_feedback);

		// The back button goes through FeedbackBackListener instead of finishing directly.
		this.findViewById(R.id.title_back).setOnClickListener(new FeedbackBackListener(this));

		TextView submitButton = (TextView) this.findViewById(R.id.title_more);
		submitButton.setVisibility(View.VISIBLE);
		submitButton.setText("完成");

		submitButton.setOnClickListener(new FeedbackSubmitListener(this));

		this.contentEdit = (EditText) this.findViewById(R.id.feedback_content);
		this.contactEdit = (EditText) this.findViewById(R.id.feedback_contact);
	}
}
