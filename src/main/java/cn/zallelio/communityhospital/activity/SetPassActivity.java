/*
 * Shows the set-password screen with a password field, a confirmation field, a back action and a
 * visible submit action labelled "完成". Submitting goes to SetPassSubmitClickListener and messages
 * to SetPassHandler. The package-private fields, including the pending password and verify code,
 * are state those helpers can use.
 */
package cn.zallelio.communityhospital.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

/**
 * 设置密码
 * 
 */
public class SetPassActivity extends BaseActivity implements View.OnClickListener{
	
	EditText passwordInput,confirmInput;
	SetPassActivity activity;
	String pendingPassword;
	String verifyCode;
	@SuppressLint("HandlerLeak")
	Handler handler = new SetPassHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_password);
		
		activity =this;
		TextView title = (TextView) findViewById(R.id.title);
		title.setText(R.string.confirm_title);
		TextView back = (TextView)findViewById(R.id.back);
		back.setOnClickListener(new SetPassBackClickListener(this));
		TextView submit = (TextView)findViewById(R.id.done);
		submit.setText("完成");
		submit.setVisibility(View.VISIBLE);
		submit.setOnClickListener(new SetPassSubmitClickListener(this));
		confirmInput = (EditText)findViewById(R.id.confirm_passwort);
		passwordInput = (EditText)findViewById(R.id.passwort);
		
	}
	
	/**
	 * Does nothing; no view in this class registers this activity as its click listener.
	 */
	@Override
	public void onClick(View v) {
		
	}
	
	
}
