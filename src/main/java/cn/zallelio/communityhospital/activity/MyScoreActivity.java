/*
 * Shows the user's score and balance, loaded with UserApi.fetchScore into MyScoreHandler in
 * onCreate and again on every restart. The back key picks the next screen from the pay_type
 * preference: "1" opens ZixunDocActivity, "2" opens RechargeMyselfDocAcyivity, and anything else
 * opens the main tab. MyActivity empties this key when it is created.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.UserApi;
import cn.zallelio.communityhospital.data.User;
import cn.zallelio.communityhospital.until.PrefsHelper;

public class MyScoreActivity extends BaseActivity {

	public MyScoreActivity self;
	User user;
	
	PrefsHelper prefs;
	
	TextView titleText;
	TextView backText;
	TextView consumeText;
	
	private Button payButton;
	
	TextView scoreText;
	TextView balanceText;
	Handler handler=new MyScoreHandler(this);
	
	public final void openZixunDoc(){
		Intent intent = new Intent(MyScoreActivity.this, ZixunDocActivity.class);
		intent.putExtra("pay_type", "1");
		startActivity(intent);
	}
	
	public final void openRechargeMyselfDoc(){
		Intent intent = new Intent(MyScoreActivity.this, RechargeMyselfDocAcyivity.class);
		intent.putExtra("pay_type", "2");
		
		startActivity(intent);
	}
	
	public final void openMainTab(){
		Intent intent =new Intent(MyScoreActivity.this,TabMainActivity.class);
		
		// The tab choice is made before the main tab screen is started.
		TabMainActivity.selectTab(2);
		
		startActivity(intent);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.page_user_score);
		
		self = this;
		prefs = new PrefsHelper(self);
		payButton = (Button) findViewById(R.id.button);
		scoreText=(TextView) findViewById(R.id.text_score);
		balanceText=(TextView) findViewById(R.id.text_balance);
		payButton.setOnClickListener(new MyScoreRechargeClickListener(this));
		UserApi.fetchScore(self, true, handler);
		self = this;
		titleText = (TextView) findViewById(R.id.text_title);
		titleText.setText("积分充值");
		backText = (TextView) findViewById(R.id.text_back);

		backText.setOnClickListener(new MyScorePayClickListener(this));

		consumeText = (TextView) findViewById(R.id.text_right);

		consumeText.setVisibility(View.VISIBLE);
		consumeText.setText("消费明细");
		consumeText.setOnClickListener(new MyScoreConsumptionClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Only the first press counts, not auto-repeats. super.onKeyDown still runs
			// afterwards, so the usual back handling follows the launch of the new screen.
			if (event.getRepeatCount() == 0) {
				if (prefs.getString("pay_type").equals("1")) {
					openZixunDoc();
				} else if (prefs.getString("pay_type").equals("2")) {
					openRechargeMyselfDoc();
				} else {
					openMainTab();
				}

			}
		}

		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onRestart(){
		// Reloads with false where onCreate passes true, so the figures update after returning
		// from another screen.
		UserApi.fetchScore(self, false, handler);
		super.onRestart();
	}
}
