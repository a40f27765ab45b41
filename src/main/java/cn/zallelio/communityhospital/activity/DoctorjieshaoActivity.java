/*
 * Shows one doctor's introduction, passed as a DocDetal in the "item" extra: the name as the
 * title, the detail and expertise text, and a follow button whose label follows the collect flag.
 * A hideCollection extra hides the follow button. Leaving with the back key returns the current
 * collect flag under "shoucang" with result code 0x14.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.DocDetal;
import cn.zallelio.communityhospital.until.PrefsHelper;

public class DoctorjieshaoActivity extends BaseActivity {

	DoctorjieshaoActivity selfRef;

	DocDetal doctor;

	TextView collectButton;

	PrefsHelper prefs;

	TextView detailView;

	TextView expertView;

	Handler collectHandler = new CollectHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_doctorjieshao);

		this.selfRef = this;

		// Read without a null check, so the intent must carry "item".
		this.doctor = (DocDetal) this.getIntent().getSerializableExtra("item");

		this.prefs = new PrefsHelper(this.selfRef);

		TextView titleView = (TextView) this.findViewById(R.id.title_label);

		titleView.setText(this.doctor.getDoctor_name());

		this.collectButton = (TextView) this.findViewById(R.id.title_more);

		if (this.getIntent().hasExtra("hideCollection")) {
			this.collectButton.setVisibility(View.GONE);
		} else {
			this.collectButton.setVisibility(View.VISIBLE);
		}

		// "0" shows the follow label; any other value shows the already-followed label.
		if (this.doctor.getCollect().equals("0")) {
			this.collectButton.setText("关注");
		} else {
			this.collectButton.setText("已关注");
		}

		// The title back button goes through CollectResultListener rather than calling finish
		// directly.
		this.findViewById(R.id.title_back).setOnClickListener(new CollectResultListener(this));

		this.collectButton.setOnClickListener(new CollectClickListener(this));

		this.detailView = (TextView) this.findViewById(R.id.description);

		this.detailView.setText(this.doctor.getDetail());

		this.expertView = (TextView) this.findViewById(R.id.doctor_good);
		this.expertView.setText(this.doctor.getExpert());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			Intent intent = new Intent();
			intent.putExtra("shoucang", this.doctor.getCollect());
			this.setResult(0x14, intent);
			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
