/*
 * Collects an account and password and, once neither is empty, passes them to UserApi2.login
 * together with this activity's handler. The title bar's left button cancels, and the right one
 * opens registration and closes this screen. The two small clear icons empty their fields, and the
 * forgot-password link has its own listener. Text watchers on both fields are attached in
 * onCreate; their effects live in their own classes.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.UserApi2;
import cn.zallelio.communityhospital.until.PrefsHelper;
import cn.zallelio.communityhospital.until.StringUtils;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

	LoginActivity activity;

	
	//主页面控件
	TextView titleView, registerButton, cancelButton, forgotView;
	Button loginButton;
	EditText accountInput, passwordInput;
	ImageView clearAccountButton, clearPasswordButton;

	/**
	 * These hold the values captured at the last login tap, not the live field text.
	 */
	String account = "", password = "";
	PrefsHelper helper;
	Handler handler = new LoginHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hongrenlogin); // 登录的大界面

		activity = this;

		// 控件初始化
		titleView = (TextView) findViewById(R.id.top_title);// 顶层标题
		titleView.setText("登录"); // 显示登录字样
		//顶部的一个登录字样
		
		cancelButton = (TextView) findViewById(R.id.top_back);//顶层布局的3个字 "取消"
		cancelButton.setText("取消");  //文字显示取消
		cancelButton.setOnClickListener(this); // 给view加监听事件
		
		registerButton = (TextView) findViewById(R.id.top_add); //顶层右边的"注册"
		registerButton.setText("注册 >"); //文字显示注册
		registerButton.setOnClickListener(this); //添加监听事件 跳到注册界面
		registerButton.setVisibility(View.VISIBLE); //设置显示不显示
		helper = new PrefsHelper(this);

		clearAccountButton = (ImageView) findViewById(R.id.iv_username_clear);//登录用户名的小×
		clearAccountButton.setOnClickListener(this);
		
		//账户邮箱文本框
		accountInput = (EditText) findViewById(R.id.et_username);
		accountInput.addTextChangedListener(new LoginUsernameWatcher(this)); //添加监听事件
		
		//密码文本框
		clearPasswordButton = (ImageView) findViewById(R.id.iv_password_clear); //密码后方的小×
		clearPasswordButton.setOnClickListener(this);
		passwordInput = (EditText) findViewById(R.id.et_password);
		passwordInput.addTextChangedListener(new LoginPasswordWatcher(this)); //添加监听事件
		loginButton = (Button) findViewById(R.id.login_login);
		loginButton.setOnClickListener(this);


		forgotView = (TextView) findViewById(R.id.login_forgot_pass);
		forgotView.setOnClickListener(new RegisterClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_back:
			finish();
			break;
		case R.id.top_add:
			startActivity(new Intent(activity, RegistOneActivity.class));
			// This screen closes once registration opens, so backing out of registration does not
			// return here.
			finish();
			break;
		case R.id.login_login:
			account = accountInput.getText().toString();
			password = passwordInput.getText().toString();
			// The account is checked first, so only one toast shows: with both fields empty the
			// user sees only the account prompt.
			if (StringUtils.isEmpty(account)) {
				Toast.makeText(activity, "请输入您的账号", Toast.LENGTH_LONG).show();
			} else if (StringUtils.isEmpty(password)) {
				Toast.makeText(activity, "请输入您的密码", Toast.LENGTH_LONG).show();
			} else {
				// The handler is passed along; what happens on success or failure is decided
				// there.
				UserApi2.login(activity, account, password, handler);
			}
			break;
		case R.id.iv_username_clear:
			// setText("") also notifies the field's text watcher, just as typing would.
			accountInput.setText("");
			break;
		case R.id.iv_password_clear:
			passwordInput.setText("");
			break;
		}
	}
}
