/*
 * Shows a doctor's details and schedules. onCreate reads the unit, department and doctor ids and
 * the doctor's name from the intent. It then binds the header, four action rows and two nested
 * list views with their adapters before requesting the detail through DoctorDetailApi. The reply
 * reaches DocDetalHandler, and onActivityResult copies a changed "shoucang" value back into the
 * doctor field.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.adapter.ConfirmCancelDialog;
import cn.zallelio.communityhospital.api.DoctorDetailApi;
import cn.zallelio.communityhospital.data.DocDetal;
import cn.zallelio.communityhospital.data.SchItem;
import cn.zallelio.communityhospital.data.ThkItem;
import cn.zallelio.communityhospital.view.ScrollViewIncludeListView2;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生信息
 *
 */
public class DocDetalActivity extends BaseActivity {
	ImageView avatarView;
	TextView nameView, levelView, deptView, titleRankView, hospitalView,
			moreView, feeView, fullNoticeView, nextTimeView, priceView,
			introView, commentView, titleView;
	RelativeLayout scheduleLayout, addressLayout, phoneLayout, commentLayout,
			introLayout;
	ScrollViewIncludeListView2 ticketListView, scheduleListView;
	/**
	 * Field names and list ids cross over: ticketAdapter is a ScheduleAdapter on R.id.listview,
	 * and scheduleAdapter is an AskListAdapter on R.id.schedules_listview.
	 */
	AskListAdapter scheduleAdapter;
	ScheduleAdapter ticketAdapter;
	List<ThkItem> ticketList;
	List<SchItem> scheduleItems;
	/**
	 * onActivityResult writes into this object, so it must be non-null by the time a child screen
	 * returns result code 20.
	 */
	DocDetal doctor;
	DocDetalActivity self;
	String unitId = "", doctorId = "", depId = "", doctorName = "";
	ConfirmCancelDialog doctorAdapter;

	Handler handler = new DocDetalHandler(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 20 is handled: the "shoucang" extra is stored with setCollect, so data
		// must be non-null in that case.
		if (resultCode == 20) {
			String shoucang = data.getStringExtra("shoucang");
			doctor.setCollect(shoucang);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lay_cmty_doctor_detail);
		self = this;
		unitId = getIntent().getStringExtra("unit_id");
		doctorId = getIntent().getStringExtra("doc_id");
		depId = getIntent().getStringExtra("dep_id");
		doctorName = getIntent().getStringExtra("doc_name");
		TextView headerTitle = (TextView) findViewById(R.id.header_title);
		headerTitle.setText(doctorName);
		// The header's right view is made visible only when the intent lacks "docmain"; otherwise
		// it keeps the visibility set by the layout.
		if (!getIntent().hasExtra("docmain")) {
			TextView headerRight = (TextView) findViewById(R.id.header_right);
			headerRight.setVisibility(View.VISIBLE);
		}
		View headerBack = findViewById(R.id.header_back);
		headerBack.setOnClickListener(new DocDetalFinishListener(this));
		// The same view is looked up again, so its icon and DocShareListener are set whether or
		// not it was made visible.
		TextView headerRight = (TextView) findViewById(R.id.header_right);
		Drawable drawable = getResources().getDrawable(
				R.drawable.onclik_share_img);
		headerRight.setCompoundDrawablesWithIntrinsicBounds(drawable, null,
				null, null);
		headerRight.setOnClickListener(new DocShareListener(self));

		addressLayout = (RelativeLayout) findViewById(R.id.address_layout);
		phoneLayout = (RelativeLayout) findViewById(R.id.phone_layout);
		commentLayout = (RelativeLayout) findViewById(R.id.comment_layout);
		introLayout = (RelativeLayout) findViewById(R.id.intro_layout);
		// The row ids do not match the listener names: address_layout gets DocConsultListener,
		// phone_layout DocAddNumberListener, comment_layout DocPrivateListener and intro_layout
		// DocSayListener.
		addressLayout.setOnClickListener(new DocConsultListener(self));
		phoneLayout.setOnClickListener(new DocAddNumberListener(self));
		commentLayout.setOnClickListener(new DocPrivateListener(self));
		introLayout.setOnClickListener(new DocSayListener(self));

		scheduleLayout = (RelativeLayout) findViewById(R.id.schedule_layout);
		deptView = (TextView) findViewById(R.id.department);
		commentView = (TextView) findViewById(R.id.comment);
		titleRankView = (TextView) findViewById(R.id.title);
		hospitalView = (TextView) findViewById(R.id.unit);
		moreView = (TextView) findViewById(R.id.more);
		moreView.setOnClickListener(new DocIntroListener(self));

		levelView = (TextView) findViewById(R.id.level);
		nameView = (TextView) findViewById(R.id.name);
		feeView = (TextView) findViewById(R.id.fee);
		fullNoticeView = (TextView) findViewById(R.id.full_notice);
		nextTimeView = (TextView) findViewById(R.id.next_time);
		fullNoticeView.getPaint().setFakeBoldText(true);
		fullNoticeView.setText("该医生所有号源已约满");
		nextTimeView.setText("下次放号时间");
		nameView.getPaint().setFakeBoldText(true);
		feeView.getPaint().setFakeBoldText(true);
		titleRankView.getPaint().setFakeBoldText(true);
		hospitalView.getPaint().setFakeBoldText(true);
		avatarView = (ImageView) findViewById(R.id.avatar);
		titleView = (TextView) findViewById(R.id.id_no);
		priceView = (TextView) findViewById(R.id.price);
		introView = (TextView) findViewById(R.id.intro);
		scheduleItems = new ArrayList<SchItem>();
		ticketList = new ArrayList<ThkItem>();

		ticketListView = (ScrollViewIncludeListView2) findViewById(R.id.listview);
		scheduleListView = (ScrollViewIncludeListView2) findViewById(R.id.schedules_listview);

		// Only the ticket list gets an item-click listener; the schedule list has none here.
		ticketListView
				.setOnItemClickListener(new DocScheduleItemClickListener(self));

		// Both adapters receive the activity in both arguments.
		ticketAdapter = new ScheduleAdapter(self, self);
		scheduleAdapter = new AskListAdapter(self, self);
		ticketListView.setAdapter(ticketAdapter);
		scheduleListView.setAdapter(scheduleAdapter);

		// The request goes out last, once every view and adapter exists, so its handler can fill
		// them.
		DoctorDetailApi.requestDoctorDetail(self, unitId, depId, doctorId,
				handler);
	}

}
