package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

/**
 * The department finder: a grid of the main department categories, each opening its
 * sub-departments, and a "more" button for the remaining ones.
 */
public class FindkeshiActivity extends BaseActivity {

	/**
	 * "cat_id-cat_no-cat_name" of each category in the grid, in iconIds' order, then the one the
	 * "more" button opens. They are the top rows of the department table (raw keshi, pubcat).
	 */
	static String[] deptNames = { "1-01-内科", "2-02-外科", "3-03-妇产科", "4-04-儿科", "5-05-五官科",
			"6-06-中医科", "7-07-口腔科", "8-08-皮肤科", "9-09-其他科室" };

	int[] iconIds = { R.drawable.keshi_neike, R.drawable.keshi_waike, R.drawable.keshi_fuchanke,
			R.drawable.keshi_erke, R.drawable.keshi_wuguanke, R.drawable.keshi_zhongyike,
			R.drawable.keshi_kouqiangke, R.drawable.keshi_pifuke };

	FindkeshiActivity activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_findkeshi);
		activity = this;

		((TextView) findViewById(R.id.top_title)).setText("找科室");
		findViewById(R.id.top_back).setOnClickListener(new FindkeshiCloseListener(this));

		GridView grid = (GridView) findViewById(R.id.keshi_grid);
		grid.setAdapter(new FindkeshiImageAdapter(this));
		grid.setOnItemClickListener(new KeshiCategoryClickListener(this));

		findViewById(R.id.keshi_more).setOnClickListener(new FindkeshiMoreListener(this));
	}
}
