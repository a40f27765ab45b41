/*
 * Shows a doctor's home page: the header, profile views and a grid menu. onCreate reads the
 * doctor, unit and department ids, binds the views and sets a DocMainGridAdapter on the grid. It
 * then asks DoctorDetailApi for the doctor's main data, which is delivered to DoctorInfoHandler,
 * and grid clicks go to DocMainItemClickListener. A child result with code 20 repeats the request,
 * passing false instead of true.
 */
package cn.zallelio.communityhospital.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.DoctorDetailApi;
import cn.zallelio.communityhospital.data.DocDetal;
import cn.zallelio.communityhospital.data.DoctorItem;
import cn.zallelio.communityhospital.until.PrefsHelper;

/**
 * 医生主页
 *
 */
public class DocMainActivity extends BaseActivity {
	/**
	 * Seven icons and seven labels (menuLabels), listed in matching order, so adding a menu entry
	 * means adding to both arrays at the same position.
	 */
	static int[] iconIds = { R.drawable.app_dct_onlineconsult_img,
			R.drawable.app_dct_questions_img,
			R.drawable.app_dct_addnumberavive_img,
			R.drawable.app_dct_personclinic_img, R.drawable.app_dct_pingjia_img,
			R.drawable.app_dct_myback_img, R.drawable.app_dct_noticedoctor_img };
	static String[] menuLabels = { "预约挂号", "咨询", "加号", "私人医生", "点评",
			"介绍", "医生说" };
	GridView gridView;
	DocMainActivity self;
	DocDetal doctorDetail;

	String unitId, depId, doctorId, scheduleDate, scheduleTime;
	ImageView avatarView;
	TextView nameView, levelView, deptView, hospitalView, feeView, introView,
			scoreView, titleView;
	DoctorItem doctor = new DoctorItem();
	PrefsHelper prefs;
	String sessionToken = "", userName = "", userPhone = "", userCard = "",
			userAddress = "";

	public Button followButton;

	Dialog dialog;

	TextView headerView, backView;

	/**
	 * Two separate handlers: AttentionHandler in handler, and DoctorInfoHandler in infoHandler,
	 * which receives the main-data replies from DoctorDetailApi.
	 */
	Handler handler = new AttentionHandler(this);
	Handler infoHandler = new DoctorInfoHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lay_cmty_doctor_main);
		self = this;

		doctorId = getIntent().getStringExtra("doctor_id");
		unitId = getIntent().getStringExtra("unit_id");
		depId = getIntent().getStringExtra("dep_id");
		prefs = new PrefsHelper(self);

		deptView = (TextView) findViewById(R.id.title);
		hospitalView = (TextView) findViewById(R.id.unit);
		feeView = (TextView) findViewById(R.id.more);
		introView = (TextView) findViewById(R.id.level);
		nameView = (TextView) findViewById(R.id.name);
		levelView = (TextView) findViewById(R.id.fee);
		scoreView = (TextView) findViewById(R.id.numscore);
		followButton = (Button) findViewById(R.id.follow_btn);
		avatarView = (ImageView) findViewById(R.id.doc_avatar);

		gridView = (GridView) findViewById(R.id.gridview);
		gridView.setAdapter(new DocMainGridAdapter(this));
		// The first request passes true; the refresh in onActivityResult passes false, and both
		// hand the flag unchanged to DoctorDetailApi.
		DoctorDetailApi.requestDoctorMain(self, unitId, depId, doctorId, true,
				infoHandler);
		gridView.setOnItemClickListener(new DocMainItemClickListener(self));

		// header
		self = this;
		headerView = (TextView) findViewById(R.id.header_title);
		headerView.setText("医生网络诊室");
		backView = (TextView) findViewById(R.id.header_back);
		backView.setOnClickListener(new FinishClickListener(self));
		titleView = (TextView) findViewById(R.id.header_right);
		titleView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 20 triggers a reload of the doctor data; any other result leaves the
		// page as it is.
		if (resultCode == 20) {
			DoctorDetailApi.requestDoctorMain(self, unitId, depId, doctorId,
					false, infoHandler);
		}
	}

}
