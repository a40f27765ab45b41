package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.DepartmentApi;
import cn.zallelio.communityhospital.data.CatItem;
import cn.zallelio.communityhospital.data.DepItem;
import cn.zallelio.communityhospital.data.UnitItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Department picker of quick booking: the hospital's classes in a row, its categories on the left
 * and the chosen category's departments on the right. A tapped department goes back to the caller
 * with result code 1. The unit_id, class_id and unit_name extras name the hospital.
 */
public class FenYuan_Activity extends BaseActivity {

	FenYuan_Activity activity;

	String unitId = "", unitName = "";

	/** The class that categories are parsed for, and the one the departments are filtered by. */
	String areaId = "", classId = "";

	/** The chosen category's number and name. */
	String cityId = "", hospitalId = "";

	int selectedIndex = 0;

	List<UnitItem> units;

	List<CatItem> categories;

	List<DepItem> departments;

	HorizontalScrollView scrollView;

	GridView unitGrid;

	ClassGridAdapter unitAdapter;

	CatGridAdapter categoryAdapter;

	DepartmentAdapter departmentAdapter;

	/** The class list and category replies. */
	Handler departmentHandler = new CatHandler(this);

	/** The department replies. */
	Handler unitHandler = new DepartmentHandler(this);

	/** One row of 141 dp a class, in 140 dp columns, as the other class grids. */
	public final void setupGridLayout() {
		int size = this.units.size();
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		float density = dm.density;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) ((141 * size) * density),
				LinearLayout.LayoutParams.MATCH_PARENT);
		this.unitGrid.setLayoutParams(params);
		this.unitGrid.setColumnWidth((int) (140 * density));
		this.unitGrid.setStretchMode(GridView.NO_STRETCH);
		this.unitGrid.setNumColumns(size);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fenyuan);
		activity = this;

		unitId = getIntent().getStringExtra("unit_id");
		classId = getIntent().getStringExtra("class_id");
		unitName = getIntent().getStringExtra("unit_name");

		((TextView) findViewById(R.id.top_title)).setText(unitName);
		findViewById(R.id.top_back).setOnClickListener(new FenYuanExitListener(this));

		units = new ArrayList<UnitItem>();
		categories = new ArrayList<CatItem>();
		departments = new ArrayList<DepItem>();

		scrollView = (HorizontalScrollView) findViewById(R.id.category_scrollview);
		unitGrid = (GridView) findViewById(R.id.unit_grid);
		unitAdapter = new ClassGridAdapter(this);
		unitGrid.setAdapter(unitAdapter);

		ListView categoryList = (ListView) findViewById(R.id.category_list);
		categoryAdapter = new CatGridAdapter(this);
		categoryList.setAdapter(categoryAdapter);
		categoryList.setOnItemClickListener(new CatItemClickListener(this));

		ListView departmentList = (ListView) findViewById(R.id.com_list_view);
		departmentAdapter = new DepartmentAdapter(this);
		departmentList.setAdapter(departmentAdapter);
		departmentList.setOnItemClickListener(new DepartmentItemClickListener(this));

		DepartmentApi.requestDepListByClass(activity, unitId, classId, departmentHandler);
	}
}
