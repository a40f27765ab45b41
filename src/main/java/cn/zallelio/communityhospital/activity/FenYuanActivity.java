/*
 * Shows a hospital's departments as a one-row grid of units above a list of categories, both
 * filled from one request that uses the unit and class ids from the intent. The reply arrives at
 * dataHandler. updateUnitGrid must run after units changes so the grid width matches the unit
 * count. The title shows the unit name, and its right button opens an introduction.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.DepartmentApi;
import cn.zallelio.communityhospital.data.CatItem;
import cn.zallelio.communityhospital.data.UnitItem;

import java.util.ArrayList;
import java.util.List;

public class FenYuanActivity extends BaseActivity {

	FenYuanActivity selfRef;

	GridView unitGrid;

	ClassAdapter2 unitAdapter;

	int selectedIndex = 0;

	String selectedId = "0";

	String unitId = "";

	String classId = "";

	String unitName = "";

	ListView categoryList;

	CatAdapter2 categoryAdapter;

	TextView hintView;

	HorizontalScrollView categoryScroll;

	List<UnitItem> units;

	List<CatItem> categories;

	/**
	 * Sizes the grid as a single row, 141 dp of width per unit and 140 dp per column. For 2 units
	 * at density 1.5, the width is 141*2*1.5 = 423 px and each column is 210 px. The -1 height is
	 * MATCH_PARENT, and stretch mode 0 keeps the columns at their set width.
	 */
	public final void updateUnitGrid() {
		int size = this.units.size();
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		float density = dm.density;
		int width = (int) ((141 * size) * density);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, 0xFFFFFFFF);
		this.unitGrid.setLayoutParams(params);
		int columnWidth = (int) (140 * density);
		this.unitGrid.setColumnWidth(columnWidth);
		this.unitGrid.setStretchMode(0);
		this.unitGrid.setNumColumns(size);
	}

	Handler dataHandler = new FenYuanHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.doctor_list_category_filter_2);

		this.selfRef = this;

		// These extras are null when absent and are passed unchecked to the request below.
		this.unitId = this.getIntent().getStringExtra("unit_id");

		this.classId = this.getIntent().getStringExtra("class_id");

		this.unitName = this.getIntent().getStringExtra("unit_name");

		((TextView) this.findViewById(R.id.title_label)).setText(this.unitName);

		((TextView) this.findViewById(R.id.title_more)).setText("介绍 >");

		this.findViewById(R.id.title_back).setOnClickListener(new FenYuanCloseListener(this));

		this.findViewById(R.id.title_more).setVisibility(View.VISIBLE);
		this.findViewById(R.id.title_more).setOnClickListener(new HospitalIntroClickListener(this));

		this.categoryScroll = (HorizontalScrollView) this.findViewById(R.id.category_scrollview);

		this.hintView = (TextView) this.findViewById(R.id.category_empty_hint);

		this.units = new ArrayList<UnitItem>();

		this.categories = new ArrayList<CatItem>();

		this.unitGrid = (GridView) this.findViewById(R.id.unit_grid);
		this.unitAdapter = new ClassAdapter2(this);

		this.unitGrid.setAdapter(this.unitAdapter);

		this.categoryList = (ListView) this.findViewById(R.id.category_list);
		this.categoryAdapter = new CatAdapter2(this);

		this.categoryList.setAdapter(this.categoryAdapter);
		this.categoryList.setOnItemClickListener(new FenYuanCategoryClickListener(this));

		// Sent last, after both adapters are attached, so the handler has lists to fill when the
		// reply arrives.
		DepartmentApi.requestDepListByClass(this.selfRef, this.unitId, this.classId, this.dataHandler);
	}
}
