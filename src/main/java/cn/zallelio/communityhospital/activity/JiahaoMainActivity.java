/*
 * Shows one doctor's add-on slots in a list and opens JiahaoRequesActivity for a tapped slot. The
 * doctor comes either from a serialized DoctorItem under "item" or, when the "type" extra is "2",
 * from separate unit, doctor, department, image and name extras. Either way the ids end up in the
 * current* fields. onCreate starts two requests: the doctor detail through DoctorDetailApi with
 * detailHandler, and the slot schedule through the retry listener wrapped around handler.
 * onItemClick reads both items and docDetail, so both must be filled before a row is tapped.
 */
package cn.zallelio.communityhospital.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.adapter.SingleButtonDialog;
import cn.zallelio.communityhospital.api.DoctorDetailApi;
import cn.zallelio.communityhospital.data.DocDetal;
import cn.zallelio.communityhospital.data.DoctorItem;
import cn.zallelio.communityhospital.data.HaoyuanItem;
import cn.zallelio.communityhospital.until.ImageLoader;
import cn.zallelio.communityhospital.until.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class JiahaoMainActivity extends BaseActivity
		implements AdapterView.OnItemClickListener {

	String currentDoctorId;
	String currentDepId;
	String currentUnitId;

	ImageView avatarView;

	String searchText = "";

	TextView textL;
	TextView textN;
	TextView textO;
	TextView textP;
	TextView textQ;
	TextView textR;
	TextView textS;
	TextView textT;
	TextView textU;
	TextView textW;

	List<HaoyuanItem> items;
	DoctorItem doctorItem;
	DocDetal docDetail;

	TextView backButton;
	ListView listView;

	MainRecordAdapter adapter;

	JiahaoMainActivity self;

	/**
	 * Both handlers are created as fields, so they exist before onCreate starts either request.
	 */
	Handler handler = new JiahaoMainScheduleHandler(this);
	Handler detailHandler = new MainHandler(this);

	String unitId;
	String depId;
	String doctorId;
	String imageUrl;
	String doctorName;

	TextView titleText;
	TextView departmentButton;

	String typeFlag = "0";
	String avatarUrl;
	TextView doctorNameText;
	TextView emptyText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_jiahao_main);

		// The single-button dialog is shown each time the screen is created, before any data is
		// loaded.
		Dialog dialog = new SingleButtonDialog(JiahaoMainActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.show();

        doctorItem = (DoctorItem) getIntent().getSerializableExtra("item");

		// Type "2" passes the doctor's fields one by one instead of a DoctorItem.
		if(getIntent().hasExtra("type")){
			typeFlag = getIntent().getStringExtra("type");
			if(typeFlag.equals("2")){
				unitId = getIntent().getStringExtra("unit_id");
				doctorId = getIntent().getStringExtra("doctor_id");
				depId = getIntent().getStringExtra("dep_id");
				imageUrl = getIntent().getStringExtra("img");
				doctorName = getIntent().getStringExtra("doctor_name");
			}
		}

		self = this;

		items = new ArrayList<HaoyuanItem>();
		listView = (ListView) findViewById(R.id.doctor_list);

		adapter = new MainRecordAdapter(this, self);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		textN = (TextView) findViewById(R.id.text_n);
		textO = (TextView) findViewById(R.id.text_o);
		textP = (TextView) findViewById(R.id.text_p);
		textU = (TextView) findViewById(R.id.text_u);
		textQ = (TextView) findViewById(R.id.text_q);
		textR = (TextView) findViewById(R.id.text_r);
		textS = (TextView) findViewById(R.id.text_s);
		textL = (TextView) findViewById(R.id.text_l);
		doctorNameText = (TextView) findViewById(R.id.text_f);
		textT = (TextView) findViewById(R.id.text_t);
		avatarView = (ImageView) findViewById(R.id.text_e);
		textW = (TextView) findViewById(R.id.main_subtitle_text);
		emptyText = (TextView) findViewById(R.id.empty);

		doctorItem = (DoctorItem) getIntent().getSerializableExtra("item");

		// Without type "2", doctorItem must be present in the intent, because its getters are
		// called directly.
		if(typeFlag.equals("2")){
			currentUnitId = unitId;
			currentDepId = depId;
			currentDoctorId = doctorId;
			doctorNameText.setText(doctorName);
			avatarUrl = imageUrl;
		}else{
			currentUnitId = doctorItem.getUnit_id();
			currentDepId = doctorItem.getDep_id();
			currentDoctorId = doctorItem.getDoctor_id();
			doctorNameText.setText(doctorItem.getDoctor_name());
			avatarUrl = doctorItem.getImage();
		}

		// An empty avatar URL falls back to the bundled placeholder bitmap instead of ImageLoader.
		if (!StringUtils.isEmpty(avatarUrl))
			ImageLoader.display(self, avatarUrl, avatarView);
		else {
			Bitmap avatarBitmap = BitmapFactory.decodeResource(self.getResources(), R.drawable.placeholder_icon_21);
			avatarView.setImageBitmap(avatarBitmap);
		}

		// The true argument is passed as given; JiahaoRequesActivity sends the same request with
		// false.
		DoctorDetailApi.requestDoctorMain(self, currentUnitId, currentDepId, currentDoctorId, true, detailHandler);
		// The slots load with the doctor, by the same request the schedule handler's retry sends.
		new JiahaoMainScheduleRetryListener((JiahaoMainScheduleHandler) handler).onFlishOnclik();

		self = this;
		titleText = (TextView) findViewById(R.id.main_text);
		titleText.setText("加号");

		backButton = (TextView) findViewById(R.id.main_back_btn);
		backButton.setOnClickListener(new MainBackClickListener(this));

		departmentButton = (TextView) findViewById(R.id.my_doctor);
		departmentButton.setVisibility(View.VISIBLE);
		departmentButton.setText("诊室");

		// typeFlag is read from the intent again. For type "2" the department button is hidden,
		// but its click listener is still attached below.
		if(getIntent().hasExtra("type")){
			typeFlag = getIntent().getStringExtra("type");
			if(typeFlag.equals("2")){
				departmentButton.setVisibility(View.GONE);
			}
		}
		departmentButton.setOnClickListener(new MainDoctorClickListener(this));
    }

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		Intent intent = new Intent(JiahaoMainActivity.this, JiahaoRequesActivity.class);
		// No header row is added to this ListView, so position indexes items directly, unlike the
		// doctor list, which subtracts one.
		HaoyuanItem rItem = items.get(position);
		intent.putExtra("unit_id", currentUnitId);
		intent.putExtra("dep_id", currentDepId);
		intent.putExtra("doctor_id", currentDoctorId);
		// zcid and the doctor name come from the loaded docDetail, while to_date, sch_id and
		// detl_id identify the tapped slot.
		intent.putExtra("zcid", docDetail.getZcid());
		intent.putExtra("doctor_name", docDetail.getDoctor_name());
		intent.putExtra("to_date", rItem.getTo_date());
		intent.putExtra("sch_id", rItem.getSch_id());
		intent.putExtra("detl_id", rItem.getDetl_id());
		Log.i("999999999444", rItem.getDetl_id());
		intent.putExtra("more", rItem.getMore());
		startActivity(intent);
	}
}
