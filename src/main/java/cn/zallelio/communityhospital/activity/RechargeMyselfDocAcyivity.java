package cn.zallelio.communityhospital.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.adapter.InputDialog;
import cn.zallelio.communityhospital.adapter.PointsRechargeDialog;
import cn.zallelio.communityhospital.api.DoctorDetailApi;
import cn.zallelio.communityhospital.api.UserApi;
import cn.zallelio.communityhospital.data.DocDetal;
import cn.zallelio.communityhospital.data.DoctorItem;
import cn.zallelio.communityhospital.data.User;
import cn.zallelio.communityhospital.until.PrefsHelper;

/**
 * Buying a month of a doctor's private-doctor service with points (mine/customize). The doctor
 * comes as the "item" extra; without it (back from a points recharge, "pay_type" "2") it comes
 * from the ids kept in prefs.
 */
public class RechargeMyselfDocAcyivity extends BaseActivity {
	RechargeMyselfDocAcyivity self;
	PrefsHelper prefs;
	DoctorItem doctor;
	DocDetal docDetail;
	User user;
	String unitId = "", depId = "", doctorId = "", doctorName = "";
	// The text typed in the confirm dialog: the pay password that mine/customize checks.
	String docTitle = "";
	String docMain;
	int balance, fee, collectState;

	ImageView avatarView;
	TextView nameText, levelText, titleText, hospitalText, priceText, introText,
			fieldOneText, fieldTwoText;
	Dialog dialog, payDialog;

	Handler detailHandler = new RechargeDocInfoHandler(this);
	Handler docHandler = new FollowHandler(this);
	Handler infoHandler = new PayHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge_doc);
		self = this;
		prefs = new PrefsHelper(self);
		doctor = (DoctorItem) getIntent().getSerializableExtra("item");
		if (doctor != null) {
			unitId = doctor.getUnit_id();
			depId = doctor.getDep_id();
			doctorId = doctor.getDoctor_id();
			doctorName = doctor.getDoctor_name();
			prefs.putString("unit_id", unitId);
			prefs.putString("dep_id", depId);
			prefs.putString("doctor_id", doctorId);
			prefs.putString("doc_name", doctorName);
		} else {
			unitId = prefs.getString("unit_id");
			depId = prefs.getString("dep_id");
			doctorId = prefs.getString("doctor_id");
			doctorName = prefs.getString("doc_name");
		}

		((TextView) findViewById(R.id.title_label)).setText("私人医生");
		findViewById(R.id.title_back).setOnClickListener(new DismissAndFinishListener(this));
		findViewById(R.id.title_more).setOnClickListener(new OpenDocMainListener(this));
		findViewById(R.id.intro_layout).setOnClickListener(new OpenDoctorIntroListener(this));
		findViewById(R.id.btn_buy).setOnClickListener(new PayClickListener(this));

		avatarView = (ImageView) findViewById(R.id.doc_avatar);
		nameText = (TextView) findViewById(R.id.name);
		levelText = (TextView) findViewById(R.id.level);
		titleText = (TextView) findViewById(R.id.title);
		hospitalText = (TextView) findViewById(R.id.expert);
		priceText = (TextView) findViewById(R.id.price);
		introText = (TextView) findViewById(R.id.intro);
		fieldOneText = (TextView) findViewById(R.id.follow_btn);
		fieldTwoText = (TextView) findViewById(R.id.info);
		nameText.setText(doctorName);

		DoctorDetailApi.requestDoctorMain(self, unitId, depId, doctorId, true, detailHandler);
		// The user travels on to the points recharge when the balance is short.
		UserApi.fetchScore(self, false, infoHandler);
	}

	/**
	 * Asks for the pay password when the balance covers the fee; otherwise offers to buy the
	 * missing points and marks "pay_type" "2" so the points screen comes back here.
	 */
	public final void showRechargeDialog() {
		if (balance < fee) {
			prefs.putString("pay_type", "2");
			payDialog = new PointsRechargeDialog(self, fee - balance, user);
			payDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			payDialog.show();
		} else {
			dialog = new InputDialog(self, new CustomizeConfirmListener(this),
					getResources().getString(R.string.recharge_doc_price, String.valueOf(fee)));
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == 20 && docDetail != null) {
			docDetail.setCollect(data.getStringExtra("shoucang"));
		}
	}

	@Override
	protected void onRestart() {
		// Back from the points recharge: the balance may have grown.
		UserApi.fetchScore(self, false, infoHandler);
		super.onRestart();
	}
}
