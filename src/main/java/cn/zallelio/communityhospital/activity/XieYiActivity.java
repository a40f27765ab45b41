/*
 * Shows the user agreement page with a fixed title and a back button.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

/**
 * 用户协议
 */
public class XieYiActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xieyi);
		TextView title = (TextView) findViewById(R.id.title);
		title.setText("用户协议");
		// The back label is set in code here.
		TextView back = (TextView) findViewById(R.id.back);
		back.setText("返回");
		back.setOnClickListener(new XieYiBackListener(this));
	}
}
