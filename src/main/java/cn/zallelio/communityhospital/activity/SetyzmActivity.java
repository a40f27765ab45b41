/*
 * Verification-code step. It shows the phone number passed in the intent, starts the code
 * countdown as soon as the screen opens, and moves on through NextStepClickListener. The optional
 * extras type, code and pay_type keep their field defaults when absent. The back key leaves for
 * RegistOneActivity instead of returning normally.
 */
package cn.zallelio.communityhospital.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

/**
 * 验证码页面
 * 
 */
public class SetyzmActivity extends BaseActivity{
	EditText codeInput;
	String inputCode ="";
	String payType="0";
	String type="0";
	String code="";
	//获取验证码
	TextView phoneView,sendButton;
	String phone;
	SetyzmActivity activity;
	@SuppressLint("HandlerLeak")
	Handler handler = new SetyzmHandler(this);
	/**
	 * The send button is disabled before the countdown thread starts, so it cannot be pressed
	 * again while CountdownRunnable runs. sendButton must already be found, which is why onCreate
	 * assigns it before calling this.
	 */
	public final void sendCode(){
		sendButton.setEnabled(false);
		Thread countDownThread = new Thread(new CountdownRunnable(this));
		countDownThread.start();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_register_two);
		activity = SetyzmActivity.this;
        // Each extra keeps its default ("0", "" and "0") when the caller does not send it.
        if (getIntent().hasExtra("type")) {
        	type = getIntent().getStringExtra("type");
        }
        if (getIntent().hasExtra("code")) {
        	code = getIntent().getStringExtra("code");
        }
        if (getIntent().hasExtra("pay_type")) {
        	payType = getIntent().getStringExtra("pay_type");
        }
		TextView title = (TextView) findViewById(R.id.title);
		title.setText("验证码");
		TextView back = (TextView)findViewById(R.id.back);
		back.setText("返回");
		back.setOnClickListener(new RegistRedirectClickListener(this));

		
		TextView submit = (TextView)findViewById(R.id.done);
		submit.setText("下一步 >");
		submit.setVisibility(View.VISIBLE);
		submit.setOnClickListener(new NextStepClickListener(this));
		codeInput = (EditText)findViewById(R.id.code);
		
		
		phoneView = (TextView)findViewById(R.id.phone_number);
		phone = getIntent().getStringExtra("phone");
		phoneView.setText(phone);
		//开始发送
		sendButton = (TextView)findViewById(R.id.get_code);
		sendButton.setOnClickListener(new SendCodeClickListener(this));
		// Sending starts at once, without waiting for a tap on the send button.
		sendCode();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
	    	// The first back press opens RegistOneActivity and finishes this screen; repeated
	    	// presses fall through to the default handling.
	    	Intent intent = new Intent(activity,RegistOneActivity.class);
	    	startActivity(intent);
	    	finish();
	        return true;
	    }
	    else {
	        return super.onKeyDown(keyCode, event);
	    }
	}
	

}
