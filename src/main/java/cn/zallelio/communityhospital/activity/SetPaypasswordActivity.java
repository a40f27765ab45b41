/*
 * Shows the set-payment-password form, with a password field, a confirmation field, a submit
 * button handled by PayPwdConfirmClickListener and a back view handled by CloseClickListener3. The
 * activity owns two handlers, built from SetPaypasswordHandler and SetPaypasswordLoadHandler, and
 * keeps its views in package-private fields that those helpers can reach.
 */
package cn.zallelio.communityhospital.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.User;

/**
 * 设置支付密码
 * 
 */
public class SetPaypasswordActivity extends BaseActivity {
	EditText payPassword;
	EditText confirmPayPassword;
	Button submitButton;
	User user ;
	TextView titleView,backButton;
	SetPaypasswordActivity activity;
	@SuppressLint("HandlerLeak")
	Handler handler = new SetPaypasswordHandler(this);
	@SuppressLint("HandlerLeak")
	Handler resultHandler = new SetPaypasswordLoadHandler(SetPaypasswordActivity.this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// activity is assigned before super.onCreate, so it is already set if anything reached
		// from the superclass reads it.
		activity = SetPaypasswordActivity.this;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_paypassword_activity);
		payPassword = (EditText)findViewById(R.id.pay_password);
		confirmPayPassword = (EditText)findViewById(R.id.confirm_pay_password);
		submitButton = (Button)findViewById(R.id.submit_ensure);
		submitButton.setOnClickListener(new PayPwdConfirmClickListener(this));
		titleView = (TextView)findViewById(R.id.title);
		titleView.setText("设置支付密码");
		backButton = (TextView)findViewById(R.id.back);
		backButton.setOnClickListener(new CloseClickListener3(this));
	}
	
	
}
