/*
 * Shows the list of step strings passed by the launching intent under a title, with a back button.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A details page: the steps passed as the "steps" string list, one a row, under the "title" extra.
 */
public class XiangQingActivity extends BaseActivity {
	/**
	 * Starts empty so the adapter has a list even when no steps extra is passed.
	 */
	List<String> stepList = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xiangqing);
		String title = getIntent().getStringExtra("title");
		((TextView) findViewById(R.id.title)).setText(title == null ? "详情" : title);
		findViewById(R.id.back).setOnClickListener(new XiangQingBackListener(this));
		// Without the extra the empty default stays, so the list shows no rows.
		if (getIntent().getStringArrayListExtra("steps") != null)
			stepList = getIntent().getStringArrayListExtra("steps");
		((ListView) findViewById(R.id.list)).setAdapter(new XiangQingAdapter(this, this));
	}
}
