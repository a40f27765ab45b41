/*
 * Shows the appeal screen: loads its layout, sets the header title, and attaches a back-click
 * listener built with this activity to the header's left label.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

public class ApealActivity extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apeal);

		TextView tvLabelTitle = (TextView) findViewById(R.id.label_title);
		tvLabelTitle.setText("我要申诉");

		TextView tvLabelLeft = (TextView) findViewById(R.id.label_left);
		tvLabelLeft.setOnClickListener(new ApealBackClickListener(this));
	}
}
