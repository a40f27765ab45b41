/*
 * Screen listing doctor posts in a pull-to-refresh list with load-more turned off. onCreate builds
 * the list and its adapter, the title buttons, and a share popup with three share buttons, then
 * starts a refresh straight away. Which refresh listener is used depends on the launching intent:
 * one when it carries a docmain extra, another otherwise. Replies come through dataHandler, and
 * stopListLoading ends both loading states once data is handled.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.DocDetal;
import cn.zallelio.communityhospital.data.DoctorItem;
import cn.zallelio.communityhospital.listview.NyListView;
import cn.zallelio.communityhospital.until.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public class DoctorSayListActivity extends BaseActivity implements View.OnClickListener {

	int offset = 0;

	LayoutInflater inflator;

	NyListView doctorList;

	DoctorSayAdapter doctorAdapter;

	List<DoctorItem> doctors;

	String listMode = "0";

	String defaultMode = "1";

	int pageNo = 1;

	String doctorId = "";

	TextView titleView;

	DoctorSayListActivity selfRef;

	PopupWindow sortPopup;

	ColorDrawable transparentBackground = new ColorDrawable(0);

	TextView backButton;

	TextView moreButton;

	PrefsHelper prefs;

	DocDetal selectedDoctor;

	Handler dataHandler = new DoctorSayHandler(this);

	TextView emptyView;

	// Ends both the refresh and the load-more state of the list.
	static void stopListLoading(DoctorSayListActivity activity) {
		activity.doctorList.stopRefresh();
		activity.doctorList.stopLoadMore();
	}

	@Override
	public void onClick(View v) {
		// The back button closes the screen; the more button opens MyGuanzhuDocActivity.
		switch (v.getId()) {
		case R.id.title_back:
			this.finish();
			break;

		case R.id.title_more:
			Intent intent = new Intent(this, MyGuanzhuDocActivity.class);
			this.startActivity(intent);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.selfRef = this;
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_doctor_say);

		// null when the launching intent has no "item" extra.
		this.selectedDoctor = (DocDetal) this.getIntent().getSerializableExtra("item");

		this.inflator = LayoutInflater.from(this);
		this.selfRef = this;

		this.titleView = (TextView) this.findViewById(R.id.title_label);
		this.titleView.setText("医生说");

		this.backButton = (TextView) this.findViewById(R.id.title_back);
		this.backButton.setOnClickListener(this);

		this.moreButton = (TextView) this.findViewById(R.id.title_more);
		this.moreButton.setOnClickListener(this);

		this.prefs = new PrefsHelper(this);

		this.doctorList = (NyListView) this.findViewById(R.id.category_list);

		this.doctors = new ArrayList<DoctorItem>();

		this.doctorAdapter = new DoctorSayAdapter(this, this);
		this.doctorList.setAdapter(this.doctorAdapter);
		this.doctorList.setEnabled(true);

		this.sortPopup = new PopupWindow(this.selfRef);

		View layout = this.inflator.inflate(R.layout.share, null);

		// Replaces the popup created just above. Both sizes are -1 (MATCH_PARENT), and the final
		// true makes it focusable.
		this.sortPopup = new PopupWindow(layout, 0xFFFFFFFF, 0xFFFFFFFF, true);
		this.sortPopup.setFocusable(true);
		// ColorDrawable(0) is fully transparent, so only the inflated layout is drawn.
		this.sortPopup.setBackgroundDrawable(this.transparentBackground);

		layout.findViewById(R.id.share_sina).setOnClickListener(new ShareSinaClickListener(this));
		layout.findViewById(R.id.share_weixin_pengyouquan).setOnClickListener(new ShareWXClickListener(this));
		layout.findViewById(R.id.share_weixin_weixin).setOnClickListener(new ShareWXTypeClickListener(this));

		this.emptyView = (TextView) this.findViewById(R.id.activity_list_empty);

		this.doctorId = this.getIntent().getStringExtra("doctor_id");
		this.doctorList.setLoadMoreEnabled(false);

		// An intent with a docmain extra gets DoctorSayRefreshListener; any other gets
		// DoctorListRefreshListener2.
		if (!this.getIntent().hasExtra("docmain")) {
			this.doctorList.setRefreshListener(new DoctorListRefreshListener2(this));
		} else {
			this.doctorList.setRefreshListener(new DoctorSayRefreshListener(this));
		}
		// Triggers the first load without waiting for the user to pull.
		this.doctorList.startRefresh();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press while listMode is "1" shows the exit prompt; otherwise back
		// behaves normally.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0) && this.listMode.equals("1")) {
			this.showExitAlert();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

}
