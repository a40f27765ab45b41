/*
 * Collects an add-on request for one doctor: whether the patient is returning or new, which of
 * treatment, follow-up and checkup they want, and free-text input. The ids and slot fields arrive
 * as intent extras. The doctor header is filled from the doctor_name, zcid, more and head extras.
 * The doctor detail is requested again through DoctorDetailApi with this activity's handler. The
 * chosen values sit in public fields, and the submit listener is constructed with this activity.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.DoctorDetailApi;
import cn.zallelio.communityhospital.until.ImageLoader;
import cn.zallelio.communityhospital.until.StringUtils;

public class JiahaoRequesActivity extends BaseActivity
		implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener {

	JiahaoRequesActivity self;

	TextView greetingText;

	EditText reasonInput;
	EditText detailInput;

	Button submitButton;

	TextView textA;
	TextView textB;
	TextView textU;
	TextView textV;
	TextView textW;
	TextView textX;
	TextView textY;
	TextView moreText;
	ImageView avatarView;
	TextView backButton;


	public String unitId;
	public String depId;
	public String doctorId;
	public String toDate;
	public String cityId;
	public String zcid;
	public String detlId;
	public String schId;
	public String visitType;

	public String summary;
	public String followUpText;
	public String checkupText;
	public String treatmentText;

	Handler handler;
	TextView titleText;

	/**
	 * detlId and the text parts start as empty strings. onCreate then replaces detlId with the
	 * detl_id extra, which is null if that extra is absent.
	 */
	public JiahaoRequesActivity() {
		summary = "";
		followUpText = "";
		checkupText = "";
		treatmentText = "";
		detlId = "";
		handler = new RequestDoctorHandler(this);
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiahao_requese);

		// Pan mode shifts the window instead of resizing it, which keeps the focused input visible
		// when the keyboard opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		self = this;

		greetingText = (TextView) findViewById(R.id.textview);
		reasonInput = (EditText) findViewById(R.id.edit);
		detailInput = (EditText) findViewById(R.id.description);

		// The name comes straight from the doctor_name extra; if that extra is missing, the
		// sentence shows "null".
		greetingText.setText("您是" + getIntent().getStringExtra("doctor_name") + "医生的老患者/新患者");

		RadioGroup radioGroup = (RadioGroup) findViewById(R.id.group);
		radioGroup.setOnCheckedChangeListener(this);
		findViewById(R.id.treatment).setOnClickListener(this);
		findViewById(R.id.followup).setOnClickListener(this);
		findViewById(R.id.checkup).setOnClickListener(this);

		submitButton = (Button) findViewById(R.id.next_btn);
		submitButton.setOnClickListener(new RequestNextClickListener(this));

		self = this;
		titleText = (TextView) findViewById(R.id.main_text);
		titleText.setText("加号");

		backButton = (TextView) findViewById(R.id.main_back_btn);
		backButton.setOnClickListener(new RequestBackClickListener(this));

		unitId = getIntent().getStringExtra("unit_id");
		doctorId = getIntent().getStringExtra("doctor_id");
		depId = getIntent().getStringExtra("dep_id");
		toDate = getIntent().getStringExtra("to_date");
		// Neither JiaHaoDoctorListActivity nor JiahaoMainActivity puts city_id, so cityId is null
		// when the screen is opened from them.
		cityId = getIntent().getStringExtra("city_id");
		zcid = getIntent().getStringExtra("zcid");
		schId = getIntent().getStringExtra("sch_id");
		detlId = getIntent().getStringExtra("detl_id");

		// Evaluated once, with the values the three parts hold at this moment. onClick later
		// updates the parts but not summary.
		summary = followUpText + checkupText + treatmentText;

		textW = (TextView) findViewById(R.id.text_n);
		textX = (TextView) findViewById(R.id.text_o);
		textY = (TextView) findViewById(R.id.text_p);
		moreText = (TextView) findViewById(R.id.text_q);
		textA = (TextView) findViewById(R.id.text_r);
		textU = (TextView) findViewById(R.id.text_l);
		textV = (TextView) findViewById(R.id.text_f);
		textB = (TextView) findViewById(R.id.text_t);
		avatarView = (ImageView) findViewById(R.id.text_e);

		Intent intent = getIntent();

		if(getIntent().hasExtra("more"))
			moreText.setText(intent.getStringExtra("more"));
		textV.setText(intent.getStringExtra("doctor_name"));
		textA.setText(StringUtils.formatZcid(zcid));

		String head = "";

		if(intent.hasExtra("head")){
			head = intent.getStringExtra("head");
		}

		// Uses the same placeholder fallback as JiahaoMainActivity when no head URL was passed.
		if (!StringUtils.isEmpty(head))
			ImageLoader.display(self, head, avatarView);
		else {
			Bitmap avatarBitmap = BitmapFactory.decodeResource(self.getResources(), R.drawable.placeholder_icon_21);
			avatarView.setImageBitmap(avatarBitmap);
		}

			// Sends the same detail request as JiahaoMainActivity, but with false and this
			// screen's handler.
			DoctorDetailApi.requestDoctorMain(self, unitId, depId, doctorId, false, handler);
    }

	/**
	 * Each tap sets its label and nothing here clears it, so choices accumulate. For example,
	 * tapping checkup and then treatment leaves checkupText "检查/诊断  " and treatmentText "治疗  ".
	 * Joined in follow-up, checkup, treatment order, they give "检查/诊断  治疗  ". The two trailing
	 * spaces keep joined labels apart.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.treatment:
				treatmentText = "治疗  ";
				break;
			case R.id.followup:
				followUpText = "复查  ";
				break;
			case R.id.checkup:
				checkupText = "检查/诊断  ";
				break;
			default:
				break;
		}
	}

	/**
	 * visitType becomes "0" for the old-patient option and "1" for the new one. It stays null
	 * until a choice is made, since nothing sets it earlier.
	 */
	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int id) {
		switch (id) {
			case R.id.old:
				visitType = "0";
				break;
			case R.id.fresh:
				visitType = "1";
				break;
			default:
				break;
		}
	}
}
