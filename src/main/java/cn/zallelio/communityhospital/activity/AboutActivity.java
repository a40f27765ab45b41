/*
 * Shows the about screen: loads its layout, titles the shared header bar, and hands the header's
 * left label to a listener built with this activity.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

public class AboutActivity extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);

		TextView tvLabelTitle = (TextView) findViewById(R.id.label_title);
		tvLabelTitle.setText("关于我们");

		TextView tvLabelLeft = (TextView) findViewById(R.id.label_left);
		tvLabelLeft.setOnClickListener(new AboutCloseListener(this));
	}
}
