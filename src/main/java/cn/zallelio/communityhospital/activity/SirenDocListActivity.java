/*
 * Lists VIP private doctors and adds the hospital, department, category and sort filter popups set
 * up by DoctorListChooiceBaseActivity. onCreate stores doctor_type "1", clears pay_type, reads
 * city_id, wires the pull-to-refresh list and starts a refresh; each filter popup gets its own
 * callback built with this activity. An activity result with code 13 supplies unit, department and
 * city ids and triggers a new DoctorApi request whose response goes to DocListHandler. Tapping a
 * doctor requires a non-empty f_id preference and, depending on the doctor's surplus text, opens
 * chat, a confirm dialog or a recharge screen.
 */
package cn.zallelio.communityhospital.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.adapter.ConfirmCancelDialog;
import cn.zallelio.communityhospital.api.DoctorApi;
import cn.zallelio.communityhospital.chat.ChatCompositeActivity;
import cn.zallelio.communityhospital.data.DoctorItem;
import cn.zallelio.communityhospital.listview.NyListView;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 私人医生（vip）
 */
public class SirenDocListActivity extends DoctorListChooiceBaseActivity implements OnClickListener ,OnItemClickListener {
	/**
	 * Only resultCode 13 is handled, and its data must then carry extras, because getExtras() is
	 * used directly. The list is cleared before the request so the new response does not add to
	 * old rows.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if (resultCode == 13) 
		{
	        doctors.clear();
	        
	        Bundle b=data.getExtras();
	        this.unitId4 = b.getString("unit_id");
	        this.depId = b.getString("dep_id");
	        this.cityId4 = b.getString("city_id");
	        // The current filters, sort, search key and page are sent as strings, and the response
	        // is delivered to handler.
	        DoctorApi.requestVipDoctorList(activity,1,this.unitId4,this.depId,this.cityId4,this.sortType,this.searchKey,String.valueOf(this.page),handler);
		}
	}
	SirenDocListActivity activity;
	
	TextView titleView;
	TextView backView;
	TextView mineView;

	TextView headerView;
	NyListView listView;

	DocListAdapter doctorAdapter;
	List<DoctorItem> doctors;

	Dialog dialog;
	String doctorType="0";

	/**
	 * Receives DoctorApi responses for this activity.
	 */
	Handler handler=new DocListHandler(this);
	
	PrefsHelper prefs3;

    /**
     * Paging starts at 1 and is passed to DoctorApi as a string.
     */
    int page=1;
    
    String unitId4 = "";
	String depId = "";
    String cityId4 = "";
    String sortType="0";
    String searchKey="";

	/**
	 * Stops both the refresh and load-more indicators; it is static and takes the activity so that
	 * helper classes holding it can call it.
	 */
	static void finishLoading(SirenDocListActivity activity) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backView:
			finish();
			break;
		case R.id.addBtn:
			// A user counts as logged in when the f_id preference is non-null and non-empty;
			// otherwise a toast is shown and LoginActivity is opened.
			PrefsHelper prefs = new PrefsHelper(this.activity);
			if (prefs.get("f_id") != null && !prefs.get("f_id").equals("")) 
			{
				Intent intent = new Intent(this, SearchDoctorListActivity.class);
				intent.putExtra(AppConfig.doctorListKey, AppConfig.doctorListTypeQueryAlt);
				startActivity(intent);
			} 
			else 
			{
				Toast.makeText(this.activity, "请先登陆", 3000).show();
				Intent intent2 = new Intent(this.activity, LoginActivity.class);
				this.activity.startActivity(intent2);
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_content_list_private_doctor);
		activity = this;
		titleView = (TextView) findViewById(R.id.titleView);
		titleView.setText("深圳");
		backView = (TextView) findViewById(R.id.backView);
		backView.setOnClickListener(this);
		mineView = (TextView) findViewById(R.id.shareView);
		mineView.setOnClickListener(this);
		mineView.setText("我的");
		// The share view is relabelled but hidden, so only the back view and the search button
		// lead anywhere.
		mineView.setVisibility(View.GONE);
		ImageView addBtn = (ImageView) findViewById(R.id.addBtn);
		addBtn.setVisibility(View.VISIBLE);
		addBtn.setOnClickListener(this);
		addBtn.setImageResource(R.drawable.title_bar_search_btn);

		prefs3 = new PrefsHelper(this);
		// doctor_type is set to "1" and pay_type is cleared for the screens that follow; cityId4
		// starts from the stored city_id.
		prefs3.put("doctor_type", "1");
		prefs3.put("pay_type", "");
		 cityId4 = prefs3.get("city_id");

		listView = (NyListView) findViewById(R.id.listView);

		doctors = new ArrayList<DoctorItem>();
		doctorAdapter = new DocListAdapter(this, this);
		listView.setAdapter(doctorAdapter);

		headerView = (TextView) findViewById(R.id.headerView);

		listView.setOnItemClickListener(this);
		// Load-more is turned off, so rows come only from pull-to-refresh through
		// DocListRefreshListener; startRefresh triggers the first load.
		listView.setLoadMoreEnabled(false);
		listView.setRefreshListener(new DocListRefreshListener(this));
		listView.startRefresh();

		// initViews("vip") runs before the popups are created and before listeners are attached to
		// hospitalRow, keShiRow and sortRow below.
		initViews("vip");
		
        callback=new RegionFilterCallback(this);

		hospitalRow.setOnClickListener(new HospitalPopClickListener(this));

        createHospitalPopup(new HospitalFilterCallback(this));
        
        createKeShiPopup(new DepartmentFilterCallback(this));
        
        createCategoryPopup(new SecondaryDepartmentFilterCallback(this));
        
        createSortPopup(new LevelFilterCallback(this));
        
		keShiRow.setOnClickListener(new KeShiPopClickListener(this));
		sortRow.setOnClickListener(new SortPopClickListener(this));

	}

	/**
	 * Public; holds the last tapped doctor and is set before the chat, dialog or recharge screen
	 * opens.
	 */
	public DoctorItem selectedDoctor;
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		PrefsHelper prefs = new PrefsHelper(this.activity);
		if (prefs.get("f_id") != null && !prefs.get("f_id").equals("")) {
			// List positions are one ahead of the doctors list: position 1 maps to doctors.get(0).
			this.selectedDoctor = (DoctorItem) this.doctors.get(position - 1);
			// Surplus "正常" opens chat with the doctor's user id, name, image and the item itself,
			// "已过期" shows a ConfirmCancelDialog, and any other value opens the recharge screen
			// with a "docmain" marker.
			if (this.selectedDoctor.getSurplus().equals("正常")) {
				Intent intent = new Intent(this.activity,
						ChatCompositeActivity.class);
				intent.putExtra("user_id", this.selectedDoctor.getUser_id()); //好友userid
				intent.putExtra("doc_name", this.selectedDoctor
						.getDoctor_name());
				intent.putExtra("doc_head", this.selectedDoctor.getImage());
				intent.putExtra("doc_item", this.selectedDoctor);
				startActivity(intent);

			} else if (this.selectedDoctor.getSurplus().toString()
					.equals("已过期")) {
				this.dialog = new ConfirmCancelDialog(this,
						new DocItemActionListener(this));
				this.dialog.requestWindowFeature(1);
				this.dialog.show();
			}else {
				Intent intent = new Intent(this.activity,
						RechargeMyselfDocAcyivity.class);
				intent.putExtra("item", this.selectedDoctor);
				intent.putExtra("docmain", "docmain");
				startActivity(intent);
			}
		} else {
			Toast.makeText(this.activity, "请先登陆", 3000).show();
			Intent intent2 = new Intent(this.activity, LoginActivity.class);
			startActivity(intent2);
		}
	}
}
