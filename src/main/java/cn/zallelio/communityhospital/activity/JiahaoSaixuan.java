/*
 * Shows the static jiahaosaixuan layout and adds no behaviour; unlike its neighbours, it extends
 * Activity directly.
 */
package cn.zallelio.communityhospital.activity;

import android.app.Activity;
import android.os.Bundle;

import cn.zallelio.communityhospital.R;

public class JiahaoSaixuan extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jiahaosaixuan);
	}
  
}
