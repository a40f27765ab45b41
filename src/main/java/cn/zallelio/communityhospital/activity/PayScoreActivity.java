package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.DoctorItem;
import cn.zallelio.communityhospital.until.PrefsHelper;

/**
 * 积分支付: buys the doctor's private service with points after the pay password is entered.
 */
public class PayScoreActivity extends BaseActivity {
	PayScoreActivity self;
	EditText scoreEdit;
	DoctorItem doctor;
	String doctorId = "";
	Handler handler = new PayScoreHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payscore);
		self = this;
		// Without a doctor item the doctor is the one the doctor screens stored last; the success
		// screen reads its name from the item.
		if (getIntent().hasExtra("item")) {
			doctor = (DoctorItem) getIntent().getSerializableExtra("item");
		} else {
			PrefsHelper prefs = new PrefsHelper(this);
			doctor = new DoctorItem();
			doctor.setDoctor_id(prefs.getString("doctor_id"));
			doctor.setDoctor_name(prefs.getString("doc_name"));
		}
		doctorId = doctor.getDoctor_id();
		TextView title = (TextView) findViewById(R.id.title);
		title.setText("积分支付");
		TextView back = (TextView) findViewById(R.id.back);
		back.setText("返回");
		back.setOnClickListener(new PayCloseClickListener(this));
		scoreEdit = (EditText) findViewById(R.id.pay_password);
		Button pay = (Button) findViewById(R.id.submit_ensure);
		pay.setOnClickListener(new PayPwdClickListener(this));
	}
}
