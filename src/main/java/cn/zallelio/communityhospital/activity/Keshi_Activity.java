/*
 * Shows a hospital screen, titled with the unit_name extra, with a category column on the left and
 * a department list beside it. onCreate creates the three empty lists, attaches adapters and click
 * listeners, and then starts a request through HospitalApi with this activity's handler.
 * updateViews shows the category column only for two or more categories, so it has to be called
 * after catItems is filled.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.HospitalApi;
import cn.zallelio.communityhospital.data.CatItem;
import cn.zallelio.communityhospital.data.DepItem;
import cn.zallelio.communityhospital.data.UnitItem;

import java.util.ArrayList;
import java.util.List;

public class Keshi_Activity extends BaseActivity {

	ListView categoryListView, listView;
	CategoryAdapter categoryAdapter;
	KeshiDepAdapter listAdapter;
	int position = 0;
	String title;
	List<UnitItem> unitItems;
	List<CatItem> catItems;
	List<DepItem> depItems;
	String unitId = "", sortKey = "", filterKey = "", searchKey = "", unitName = "";

	Handler handler = new KeshiDetailHandler(this);
	
	Keshi_Activity activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hospital_detail);
		Bundle extras = getIntent().getExtras();

		// Both extras are read without a hasExtra check, unlike the other screens here.
		unitId = getIntent().getStringExtra("unit_id");
		unitName = getIntent().getStringExtra("unit_name");
		// Logs with the unit id as the tag and the unit name as the message.
		Log.i(unitId,unitName);
		
		activity = this;
		//顶部标题栏
		TextView hostName = (TextView) findViewById(R.id.top_title); //中间标题文字
		hostName.setText(unitName);
		TextView backButton = (TextView) findViewById(R.id.top_back); //返回按钮 
		backButton.setOnClickListener(new KeshiBackClickListener(this));
		
		// Created before the adapters are attached, so no list is null when a view first asks for
		// data.
		unitItems = new ArrayList<UnitItem>();
		catItems = new ArrayList<CatItem>();
		depItems = new ArrayList<DepItem>();

		categoryListView = (ListView) findViewById(R.id.listview); //左面列表
		categoryAdapter = new CategoryAdapter(this);
		categoryListView.setAdapter(categoryAdapter);

		loadScreenMetrics();

		listView = (ListView) findViewById(R.id.com_list_view); //科室列表
		listAdapter = new KeshiDepAdapter(this);
		listView.setAdapter(listAdapter);
		// The same adapter also handles scroll events, so KeshiDepAdapter must implement
		// OnScrollListener.
		listView.setOnScrollListener(listAdapter);
		listView.setOnItemClickListener(new DepItemClickListener(this));
		HospitalApi.requestMunityListWithDialog(activity, true, handler);
	}

	public final void loadScreenMetrics() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
	}

	/** The category column shows only when there is more than one category to choose from. */
	public final void updateViews() {
		// For example, one category gives GONE, so the column takes no space, while two give
		// VISIBLE.
		categoryListView.setVisibility(catItems.size() > 1 ? View.VISIBLE : View.GONE);
	}
}
