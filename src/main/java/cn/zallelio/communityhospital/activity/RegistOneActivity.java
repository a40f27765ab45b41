/*
 * Collects a phone number and asks SmsApi to send a verification code for it, with the reply
 * posted to a VerifyCodeHandler bound to this activity. The intent's "type" extra sets the mode:
 * "0" keeps the linear4 view and requires the agreement checkbox, "2" changes the title, and any
 * value other than "0" hides linear4. When a "pay_type" extra is present, the mobile saved in
 * PrefsHelper fills the field and is submitted at once, without a tap on next.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.SmsApi;
import cn.zallelio.communityhospital.until.PrefsHelper;
import cn.zallelio.communityhospital.until.StringUtils;

public class RegistOneActivity extends BaseActivity implements OnClickListener {
	RegistOneActivity activity;
	TextView titleView;
	EditText phoneEdit;
	TextView cancelView;
	TextView nextView;
	TextView agreementView;
	private CheckBox agreeCheckBox;
	/**
	 * Mode code taken from the intent, "0" when the extra is absent; it drives both the layout and
	 * the agreement check in submitPhone.
	 */
	String type = "0";
	String payType = "0";
	String mobile = "";
	Handler handler = new VerifyCodeHandler(this);
	String phone = "";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_total);

		if (this.getIntent().hasExtra("type")) {
			type = this.getIntent().getStringExtra("type");
		}
		
		if (this.getIntent().hasExtra("pay_type")) {
			payType = this.getIntent().getStringExtra("pay_type");
			PrefsHelper ph = new PrefsHelper(this);
			mobile = ph.getString("mobile");
			
			Log.i("11111", payType);
		}
		activity = this;
		titleView = (TextView) this.findViewById(R.id.title);
		if(!type.equals("0")){
			this.findViewById(R.id.linear4).setVisibility(View.GONE);
		}
		titleView.setText("填写手机号");
		if (type.equals("2")) {
			titleView.setText("更换手机号");
		}
		cancelView = (TextView) this.findViewById(R.id.cancel);
		cancelView.setText("取消");
		cancelView.setOnClickListener(this);

		nextView = (TextView) this.findViewById(R.id.next);
		nextView.setText("下一步 >");
		nextView.setOnClickListener(this);
		nextView.setVisibility(View.VISIBLE);
		phoneEdit = (EditText) this.findViewById(R.id.phone);
		
		agreeCheckBox = (CheckBox)findViewById(R.id.agree);
		agreementView = (TextView)findViewById(R.id.agreement_text);
		agreementView.setOnClickListener(new OpenAgreementListener(this));
		phoneEdit.setText(mobile);
		// Auto-submit happens only on the pay_type path with a stored number; otherwise mobile
		// keeps its empty default and the user must tap next.
		if(!mobile.equals("")){
			submitPhone();
		}
	}
	/**
	 * Checks run in order: an empty number is refused first, then in mode "0" an unticked
	 * agreement box is refused, and only when both pass is the SMS request sent; the number sent
	 * is kept in phone.
	 */
	private void submitPhone(){
		phone = phoneEdit.getText().toString();
		if (StringUtils.isEmpty(phone)) {
			Toast.makeText(activity, "请输入手机号！", Toast.LENGTH_SHORT).show();
		} else if(type.equals("0")&&!agreeCheckBox.isChecked()){
			Toast.makeText(activity, "请先同意就医160用户协议再继续！", Toast.LENGTH_SHORT).show();
		} else {
			SmsApi.sendSms(activity,type,phone, handler);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel:
			this.finish();
			break;
		case R.id.next:
			submitPhone();
		}

	}

}
