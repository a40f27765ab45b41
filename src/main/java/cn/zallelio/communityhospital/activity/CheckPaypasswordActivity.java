/*
 * Collects a phone number and, on the "next" title action, passes it with the screen's type to
 * SmsApi.sendSms; the result is delivered to a CheckPayHandler bound to this activity. The type
 * extra defaults to "0". Any other value hides the head image, and "2" switches the title to the
 * change-number text. The forget link is handled by a separate CheckPaypasswordAgreementListener.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.SmsApi;
import cn.zallelio.communityhospital.until.StringUtils;

public class CheckPaypasswordActivity extends BaseActivity implements OnClickListener{
	CheckPaypasswordActivity context;
	EditText phoneEdit;
	String phone ="";
	TextView titleView;
	TextView cancelView;
	TextView nextView;
	TextView forgetView;
	/**
	 * Forwarded unchanged to SmsApi.sendSms, so the request carries the same code that shaped this
	 * screen's header.
	 */
	String type="0";
	Handler handler = new CheckPayHandler(this);
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.edit_phone);
		if(this.getIntent().hasExtra("type")){
			type = this.getIntent().getStringExtra("type");
		}
		context = this;
		titleView = (TextView) this.findViewById(R.id.title_title);
		if(!this.type.equals("0")){
			this.findViewById(R.id.title_head_image).setVisibility(View.GONE);
		}
		titleView.setText("填写手机号");
		if(type.equals("2"))
			titleView.setText("更换手机号");
		cancelView = (TextView) this.findViewById(R.id.title_cancle);
		cancelView.setText("取消");
		cancelView.setOnClickListener(this);
		nextView = (TextView) this.findViewById(R.id.title_next);
		nextView.setText("下一步 >");
		nextView.setOnClickListener(this);
		nextView.setVisibility(View.VISIBLE);
		phoneEdit = (EditText) this.findViewById(R.id.edit_phone_edit);
		forgetView = (TextView) this.findViewById(R.id.edit_phone_forget_lock);
		forgetView.setOnClickListener(new CheckPaypasswordAgreementListener(this));
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.title_cancle:
				this.finish();
				break;
			case R.id.title_next:
				phone = phoneEdit.getText().toString();
				// Only emptiness is checked before sending. An empty entry shows a toast and sends
				// nothing, while any non-empty text goes to the API.
				if(StringUtils.isEmpty(phone)){
					Toast.makeText(context, "请输入手机号", Toast.LENGTH_LONG).show();
					break;
				}
				SmsApi.sendSms(context, type, phone, handler);
				break;
		}
	}

}
