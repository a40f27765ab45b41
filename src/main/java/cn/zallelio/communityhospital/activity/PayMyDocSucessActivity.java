package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.DoctorItem;

/**
 * Shown once a private-doctor service is bought: back to the home tab, or straight to the chat
 * with the doctor. The doctor comes as the "item" extra, or as "doctor_id" and "doc_name".
 */
public class PayMyDocSucessActivity extends BaseActivity {
	DoctorItem doctor;
	String doctorId = "", docName = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_success);
		doctor = (DoctorItem) getIntent().getSerializableExtra("item");
		if (doctor != null) {
			doctorId = doctor.getDoctor_id();
			docName = doctor.getDoctor_name();
		} else {
			doctorId = getIntent().getStringExtra("doctor_id");
			docName = getIntent().getStringExtra("doc_name");
		}
		((TextView) findViewById(R.id.title_label)).setText("购买成功");
		((TextView) findViewById(R.id.message)).setText(getResources().getString(
				R.string.pay_mydoc_success, docName));
		findViewById(R.id.back).setOnClickListener(new BackToMainClickListener(this));
		findViewById(R.id.button).setOnClickListener(new DoctorChatClickListener(this));
	}
}
