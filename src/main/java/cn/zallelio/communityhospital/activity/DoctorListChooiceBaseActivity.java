/*
 * Base activity that builds and shows four drop-down filters for a doctor list: hospitals,
 * departments read from a bundled SQLite database, a unit and category picker, and a fixed
 * three-entry sort menu. initViews must run first, because it reads the saved city from
 * preferences and binds the filter-bar rows, labels and check boxes that every show method later
 * toggles. Each create method inflates a layout, attaches an adapter and a click listener that
 * gets the passed ResultCallback, then builds a DropDownPopup. Each show method clears all three
 * check boxes, checks one and anchors its popup below the given view, while network replies arrive
 * through the shared dataHandler.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.DepartmentApi;
import cn.zallelio.communityhospital.api.HospitalApi;
import cn.zallelio.communityhospital.data.AreaItem;
import cn.zallelio.communityhospital.data.CatItem;
import cn.zallelio.communityhospital.data.HospitalItem;
import cn.zallelio.communityhospital.data.KeShiItem;
import cn.zallelio.communityhospital.data.UnitItem;
import cn.zallelio.communityhospital.until.DatabaseHelper;
import cn.zallelio.communityhospital.until.PrefsHelper;
import cn.zallelio.communityhospital.view.DropDownPopup;

import java.util.ArrayList;
import java.util.List;

public class DoctorListChooiceBaseActivity extends BaseActivity {

	int pageIndex = 0;

	int selectedIndex = 0;

	SQLiteDatabase database;

	KeShiAdapter keShiAdapter;

	List<KeShiItem> keShiItems;

	RelativeLayout hospitalRow;

	RelativeLayout keShiRow;

	RelativeLayout sortRow;

	TextView hospitalLabel;

	TextView keShiLabel;

	TextView sortLabel;

	CheckBox hospitalCheck;

	CheckBox keShiCheck;

	CheckBox sortCheck;
	PrefsHelper prefs;

	HorizontalScrollView categoryScroll;

	GridView unitGrid;

	ClassAdapter unitAdapter;

	CatAdapter categoryAdapter;

	List<UnitItem> unitItems;

	Context appContext;

	List<CatItem> catItems;

	ListView hospitalList;

	ListView keShiList;

	ListView categoryList;

	ListView sortList;

	AreaAdapter hospitalLoader;

	HospitalAdapter hospitalAdapter;

	LinearLayout filterBar;

	List<AreaItem> areaItems;

	List<HospitalItem> hospitalItems;

	List<KeShiItem> sortItems;

	String selectedHospitalId = "0";

	String selectedKeShi = "";

	String hospitalName = "";
	
	String keShiName = "";
	
	String sortName = "";

	String unitId = "";

	String categoryName = "";

	String cityId = "";

	String cityName = "";

	String keShiId = "0";

	String categoryId = "0";

	String hospitalFilterId = "0";

	String sortId = "0";

	String unitFilterId = "0";

	String keyword = "";

	String hospitalSearch = "";

	String sortOrder = "0";

	DropDownPopup hospitalPopup;

	DropDownPopup keShiPopup;

	DropDownPopup subKeShiPopup;

	DropDownPopup sortPopup;

	/**
	 * Called in onActivityResult with the new city id and name, without a null check, so it must
	 * be assigned before a city result can come back.
	 */
	ResultCallback callback;

	/**
	 * Builds one KeShiItem per pubcat row whose PARENTID equals parentId, copying the parent id,
	 * name, id and number columns. With no matching rows or a null cursor it returns an empty
	 * list. parentId goes into the SQL text unquoted, so callers pass numeric strings such as "0".
	 * this.database must already be open, as createKeShiPopup ensures.
	 */
	private List<KeShiItem> queryKeShiByParent(String parentId) {
		String sql = "SELECT * from pubcat where PARENTID = " + parentId;
		Cursor c = this.database.rawQuery(sql, null);
		List<KeShiItem> keshis = new ArrayList<KeShiItem>();
		// moveToFirst returns false on an empty cursor, so the do-while body never runs on zero
		// rows.
		if (c != null && c.moveToFirst()) {
			do {
				KeShiItem keshi = new KeShiItem();
				keshi.setParentId(c.getString(c.getColumnIndex("PARENTID")));
				keshi.setCatName(c.getString(c.getColumnIndex("CATNAME")));
				keshi.setCatId(c.getString(c.getColumnIndex("CATID")));
				keshi.setCatNo(c.getString(c.getColumnIndex("CAT_NO")));
				keshis.add(keshi);
			} while (c.moveToNext());
		}
		// Closed on every non-null path, including the empty one.
		if (c != null)
			c.close();
		return keshis;
	}

	/**
	 * Shared target for the replies to loadHospitals, showHospitalPop and showKeShiPop3.
	 */
	Handler dataHandler = new DoctorListHandler2(this);

	public final void loadHospitals() {
		HospitalApi.requestMunityListWithDialog(mContext, false, this.dataHandler);
	}

	/**
	 * Looks up filter-bar views, so it needs the content view to be set already. data is kept as
	 * the search text sent with every hospital list request in showHospitalPop.
	 */
	public final void initViews(String data) {
		this.prefs = new PrefsHelper(this);
		// cityId is sent with the hospital and department requests; cityName falls back to the
		// "select city" label when no city is saved.
		this.cityId = this.prefs.getString("city_id");
		this.cityName = this.prefs.getStringOrDefault("city", "选择城市");

		this.filterBar = (LinearLayout) this.findViewById(R.id.filter_bar);

		this.hospitalRow = (RelativeLayout) this.findViewById(R.id.row_hospital);
		this.keShiRow = (RelativeLayout) this.findViewById(R.id.row_keshi);
		this.sortRow = (RelativeLayout) this.findViewById(R.id.row_sort);

		this.hospitalLabel = (TextView) this.findViewById(R.id.label_hospital);
		this.keShiLabel = (TextView) this.findViewById(R.id.label_keshi);
		this.sortLabel = (TextView) this.findViewById(R.id.label_sort);

		this.hospitalCheck = (CheckBox) this.findViewById(R.id.check_hospital);
		this.keShiCheck = (CheckBox) this.findViewById(R.id.check_keshi);
		this.sortCheck = (CheckBox) this.findViewById(R.id.check_sort);

		this.filterBar.setVisibility(View.VISIBLE);
		loadDisplayMetrics();

		this.hospitalSearch = data;

	}

	public final void loadDisplayMetrics() {
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
	}

	/**
	 * Starts with an empty hospital list that is filled later. The adapter is also the list's
	 * scroll listener, and taps go to HospitalSelectListener, which reports through callback.
	 */
	public final void createHospitalPopup(final ResultCallback callback) {
		View layout = LayoutInflater.from(this.mContext).inflate(R.layout.item_keshi_list, null);
		this.hospitalItems = new ArrayList<HospitalItem>();

		this.hospitalList = (ListView) layout.findViewById(R.id.keshi_list);

		this.hospitalAdapter = new HospitalAdapter(this);
		this.hospitalList.setAdapter(this.hospitalAdapter);
		this.hospitalList.setOnScrollListener(this.hospitalAdapter);
		this.hospitalList.setOnItemClickListener(new HospitalSelectListener(this, callback));

		this.hospitalPopup = new DropDownPopup(this.mContext, layout);
		this.hospitalPopup.setOnDismissListener(new PopupDismissListenerTwo(this));
		this.hospitalPopup.setFocusable(true);
		this.hospitalPopup.setBackgroundDrawable(new BitmapDrawable());
		this.hospitalPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		this.hospitalPopup.show();
	}

	/**
	 * Fills the department popup from the local database and stores it in subKeShiPopup, which is
	 * what showKeShiPop2 displays.
	 */
	public final void createKeShiPopup(final ResultCallback callback) {
		View layout = LayoutInflater.from(this.mContext).inflate(R.layout.item_keshi_list, null);
		this.keShiItems = new ArrayList<KeShiItem>();

		DatabaseHelper dbHelper = new DatabaseHelper(this);
		// The database must be opened before queryKeShiByParent runs, since the query reads
		// this.database.
		this.database = dbHelper
				.openDatabase(String.valueOf(DatabaseHelper.databaseDir) + "/keshi" + ".db", R.raw.keshi);

		loadDisplayMetrics();

		this.keShiList = (ListView) layout.findViewById(R.id.keshi_list);

		this.keShiAdapter = new KeShiAdapter(this);
		this.keShiList.setAdapter(this.keShiAdapter);

		// Parent id "0" selects the top-level departments.
		this.keShiItems = this.queryKeShiByParent("0");

		KeShiItem keshi = new KeShiItem();

		keshi.setCatId("0");
		keshi.setCatName("全部科室");
		keshi.setCatNo("0");

		// A synthetic "all departments" entry with id and number "0" is put at index 0, so the
		// list always opens with it ahead of the database rows.
		this.keShiItems.add(0, keshi);

		this.keShiAdapter.setItems(this.keShiItems);
		this.keShiAdapter.notifyDataSetChanged();
		this.keShiList.setOnItemClickListener(new CatNoSelectListener(this, callback));

		this.subKeShiPopup = new DropDownPopup(this.mContext, layout);
		this.subKeShiPopup.setOnDismissListener(new PopupDismissListenerThree(this));
		this.subKeShiPopup.setFocusable(true);
		this.subKeShiPopup.setBackgroundDrawable(new BitmapDrawable());
		this.subKeShiPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		this.subKeShiPopup.show();
	}

	/**
	 * Lays the unit grid out as one row: one column per unit, 140 dp per column, and 141 dp of
	 * total width per unit, all converted to pixels with the display density. For 4 units at
	 * density 2.0, the width is 141*4*2 = 1128 px and each column is 280 px. Needs unitGrid and
	 * unitItems from createCategoryPopup, and should run again whenever unitItems changes. With no
	 * units, both the width and the column count are 0.
	 */
	public final void updateUnitGridWidth() {
		int size = this.unitItems.size();
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		float density = dm.density;
		int width = (int) ((141 * size) * density);
		// 0xFFFFFFFF is the int -1, which LayoutParams reads as MATCH_PARENT, so the grid takes
		// the parent's height.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, 0xFFFFFFFF);
		this.unitGrid.setLayoutParams(params);
		int columnWidth = (int) (140 * density);
		this.unitGrid.setColumnWidth(columnWidth);
		// Stretch mode 0 is NO_STRETCH, so columns stay at exactly 140 dp instead of filling the
		// extra width.
		this.unitGrid.setStretchMode(0);
		this.unitGrid.setNumColumns(size);
	}

	/**
	 * Builds a two-level picker: a horizontally scrolling grid of units above a list of
	 * categories. Both lists start empty. Only category taps get a listener here. The popup goes
	 * into keShiPopup, which showKeShiPop and showKeShiPop3 display, and unlike the other popups
	 * it gets no dismiss listener.
	 */
	public final void createCategoryPopup(final ResultCallback callback) {
		View layout = LayoutInflater.from(this.mContext).inflate(R.layout.doctor_list_category_filter,
				null);
		this.categoryScroll = (HorizontalScrollView) layout.findViewById(R.id.category_scrollview);
		this.unitItems = new ArrayList<UnitItem>();
		this.catItems = new ArrayList<CatItem>();

		this.unitGrid = (GridView) layout.findViewById(R.id.unit_grid);
		this.unitAdapter = new ClassAdapter(this);

		this.unitGrid.setAdapter(this.unitAdapter);

		this.categoryList = (ListView) layout.findViewById(R.id.category_list);
		this.categoryAdapter = new CatAdapter(this);

		this.categoryList.setAdapter(this.categoryAdapter);
		this.categoryList.setOnItemClickListener(new CatItemSelectListener(this, callback));

		this.keShiPopup = new DropDownPopup(this.mContext, layout);

		this.keShiPopup.setFocusable(true);
		this.keShiPopup.setBackgroundDrawable(new BitmapDrawable());
		this.keShiPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		this.keShiPopup.show();
	}

	/**
	 * Every show method calls this first, so after it runs only the box for the open popup is
	 * checked.
	 */
	public final void resetFilterChecks() {
		this.hospitalCheck.setChecked(false);
		this.keShiCheck.setChecked(false);
		this.sortCheck.setChecked(false);
	}

	/**
	 * Builds the sort menu from three fixed entries: default order, top-grade hospitals and by
	 * activity. Their ids and numbers are "0", "1" and "2", with KeShiItem reused as the holder.
	 * It uses its own local adapter, leaving keShiAdapter untouched.
	 */
	public final void createSortPopup(final ResultCallback callback) {
		View layout = LayoutInflater.from(this.mContext).inflate(R.layout.item_keshi_list, null);

		this.sortItems = new ArrayList<KeShiItem>();

		List<KeShiItem> sortKeSHIItems = this.sortItems;

		KeShiItem keshi = new KeShiItem();
		keshi.setCatId("0");
		keshi.setCatName("默认排序");
		keshi.setCatNo("0");

		sortKeSHIItems.add(keshi);

		keshi = new KeShiItem();
		keshi.setCatId("1");
		keshi.setCatName("三甲医院");
		keshi.setCatNo("1");

		sortKeSHIItems.add(keshi);

		keshi = new KeShiItem();
		keshi.setCatId("2");
		keshi.setCatName("按活跃度");
		keshi.setCatNo("2");

		sortKeSHIItems.add(keshi);
		this.sortItems = sortKeSHIItems;

		this.sortList = (ListView) layout.findViewById(R.id.keshi_list);
		KeShiAdapter keShiAdapter = new KeShiAdapter(this);

		this.sortList.setAdapter(keShiAdapter);
		keShiAdapter.setItems(this.sortItems);

		this.sortList.setOnItemClickListener(new KeShiSelectListener(this, callback));

		this.sortPopup = new DropDownPopup(this.mContext, layout);
		this.sortPopup.setOnDismissListener(new PopupDismissListener(this));
		this.sortPopup.setFocusable(true);
		this.sortPopup.setBackgroundDrawable(new BitmapDrawable());
		this.sortPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		this.sortPopup.show();
	}

	/**
	 * Asks for the unit list of the current city and search text every time the popup opens,
	 * before showing it. The list is filled when the reply reaches dataHandler.
	 */
	public void showHospitalPop(View anchor) {
		HospitalApi.requestUnitList(this.mContext, this.cityId, this.dataHandler, this.hospitalSearch);

		this.resetFilterChecks();

		this.hospitalCheck.setChecked(true);
		this.hospitalPopup.showAsDropDown(anchor, 0, 0);
	}

	public void showKeShiPop(View anchor) {
		this.resetFilterChecks();

		this.keShiCheck.setChecked(true);

		this.keShiPopup.showAsDropDown(anchor, 0, 0);
	}

	public void showKeShiPop2(View anchor) {
		this.resetFilterChecks();

		this.keShiCheck.setChecked(true);
		this.subKeShiPopup.showAsDropDown(anchor, 0, 0);
	}

	/**
	 * Requests the departments for the current city and selectedKeShi before showing keShiPopup; 5
	 * and the two flags are passed as given.
	 */
	public void showKeShiPop3(View anchor) {
		DepartmentApi.requestDepListNoSon(this.mContext, this.cityId, this.selectedKeShi, true, this.dataHandler, 5,
				false);

		this.resetFilterChecks();

		this.keShiCheck.setChecked(true);
		this.keShiPopup.showAsDropDown(anchor, 0, 0);
	}

	public void showSortPop(View anchor) {
		this.resetFilterChecks();

		this.sortCheck.setChecked(true);
		this.sortPopup.showAsDropDown(anchor, 0, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only this result code carries a city. data must then hold city_name and city_id, which
		// replace the current city and are passed on to callback.
		if (resultCode == 0x2711) {
			this.cityName = data.getStringExtra("city_name");
			this.cityId = data.getStringExtra("city_id");
			this.callback.onResult(this.cityId, this.cityName);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.appContext = this;
	}

}
