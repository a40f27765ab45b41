/*
 * Shows the result screen for creating a consultation. The back button uses HomeTabClickListener
 * and the done button uses MyZixunClickListener, and each listener is given this activity. The
 * hardware Back key starts TabMainActivity on tab 0, then passes the event on to the default
 * handling.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

public class ZixunSucessActivity extends BaseActivity {
	TextView titleText;
	TextView backButton;
	private Button doneButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zixun_creat_sucess_main);
		titleText = (TextView) findViewById(R.id.navigathion_title);
		titleText.setText("创建咨询");
		backButton = (TextView) findViewById(R.id.leftup_go);
		backButton.setOnClickListener(new HomeTabClickListener(
				this));
		doneButton = (Button) findViewById(R.id.note_now);
		doneButton.setOnClickListener(new MyZixunClickListener(
				this));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Key repeats are ignored, so holding Back starts the home tab only once.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {

			Intent intent = new Intent(ZixunSucessActivity.this,
					TabMainActivity.class);
			TabMainActivity.selectTab(0);
			startActivity(intent);
		}

		return super.onKeyDown(keyCode, event);
	}
}
