/*
 * Builds the "more" tab: account rows, a push-notification switch, a logout button and an update
 * check. onResume switches between the login/register rows and the password/logout rows depending
 * on whether a non-empty "f_id" is stored in preferences. Because this runs on every resume, the
 * rows change when the user comes back from logging in or out. updatePushState either starts the
 * push service or, when a push channel id is stored, posts a close request for that channel whose
 * reply goes to pushHandler. Row taps reach onClick, which only opens other screens or starts an
 * update check.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.PrefsHelper;
import cn.zallelio.communityhospital.until.StringUtils;
import cn.zallelio.communityhospital.until.SwitchButton1;

import com.baidu.android.pushservice.PushManager;
import com.baidu.push.example.Utils;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class MoreActivity extends BaseActivity implements OnClickListener{

	TextView backView;
	TextView titleText;
	
	PrefsHelper prefs;
	
	RelativeLayout loginRow;
	
	RelativeLayout registerRow;
	
	RelativeLayout registerTypeRow;
	RelativeLayout passwordRow;
	RelativeLayout hiddenRow;
	
	SwitchButton1 pushSwitch;
	
	PrefsHelper pushPrefs;
	
	RelativeLayout logoutRow;
	
	MoreActivity activity;
	
	private Button logoutButton;
	
	// Starts the push service when the switch is on; otherwise tells the server to stop pushing to the registered channel
	static void updatePushState(MoreActivity activity) {
		if(activity.pushSwitch.isChecked()) {
			// Reads the api_key value each time the switch is found on.
			PushManager.startWork(activity.getApplicationContext(), 0, Utils.getMetaValue(activity, "api_key"));
		} else if(activity.pushPrefs.getString("bd_channelId") != null && !activity.pushPrefs.getString("bd_channelId").equals("")) {
			String userId = activity.pushPrefs.getString("bd_userId");
			String channelId = activity.pushPrefs.getString("bd_channelId");
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("token", "YOUR_PUSH_TOKEN"));
			// The stored channel id is sent twice, as deviceToken and as channel_id, alongside the
			// stored user id and mobile.
			params.add(new BasicNameValuePair("deviceToken", channelId));
			params.add(new BasicNameValuePair("phone", activity.pushPrefs.getString("mobile")));
			params.add(new BasicNameValuePair("user_id", userId));
			params.add(new BasicNameValuePair("channel_id", channelId));
			params.add(new BasicNameValuePair("close", "1"));
			params.add(new BasicNameValuePair("version", StringUtils.getVersionName(activity.activity)));
			// activity.activity is the same instance, assigned in onCreate; the server's reply is
			// handled by pushHandler.
			ApiClient.sendRequest(activity.activity, "sys", "apns", 1, params, false, "sys_apns", false, activity.pushHandler);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.more_login_row:
			startActivity(new Intent(activity, LoginActivity.class));
			break;
			
		case R.id.more_register_row:
			startActivity(new Intent(activity, RegistOneActivity.class));
			break;
			
		case R.id.more_password_row:
			
			startActivity(new Intent(activity, PassWordModifyActivity.class));
			
			break;
			
		case R.id.more_feedback_row:
			startActivity(new Intent(activity, FeedbackActivity.class));
			break;
			
		case R.id.more_about_row:
			startActivity(new Intent(activity, AboutActivity.class));
			break;
			
		case R.id.more_register_type_row:
			// Opens the same registration screen as the register row, but with type "1" in the
			// extra.
			Intent intent = new Intent(activity, RegistOneActivity.class);
			intent.putExtra("type", "1");
			startActivity(intent);
			break;
			
		case R.id.more_update_row:
			// The listener and config are set before forceUpdate starts the check, so this check
			// reports to UpdateResponseListener.
			UmengUpdateAgent.setUpdateListener(new UpdateResponseListener(this));
			UmengUpdateAgent.setUpdateCheckConfig(true);
			UmengUpdateAgent.forceUpdate(activity);
			break;
		}
	}

	int spareState = 1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// Assigned before super.onCreate and again below; both times it is this instance.
		activity = this;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);

		pushPrefs = new PrefsHelper(activity);
		
		activity = this;
		
		titleText = (TextView)findViewById(R.id.title_top_text);
		titleText.setText("更多");
		
		backView = (TextView)findViewById(R.id.title_top_back);
		// This screen has no back button.
		backView.setVisibility(View.GONE);
		
		prefs = new PrefsHelper(this);
		
		prefs = new PrefsHelper(activity);
		
		loginRow = (RelativeLayout)findViewById(R.id.more_login_row);
		registerRow = (RelativeLayout)findViewById(R.id.more_register_row);
		registerTypeRow = (RelativeLayout)findViewById(R.id.more_register_type_row);
		passwordRow = (RelativeLayout)findViewById(R.id.more_password_row);
		logoutRow = (RelativeLayout)findViewById(R.id.more_logout_row);
		
		hiddenRow = (RelativeLayout)findViewById(R.id.more_hidden_row);
		// The hidden row is hidden here whatever hiddenMode holds.
		hiddenRow.setVisibility(View.GONE);
		if(AppConfig.hiddenMode.equals("0")) {
			hiddenRow.setVisibility(View.GONE);
		}
		
		pushSwitch=(SwitchButton1)findViewById(R.id.more_push_btn);
		
		// Set before the listener is attached, so CheckChangeListener is not told of this initial
		// state.
		pushSwitch.setChecked(true);
		
		pushSwitch.setOnCheckedChangeListener(new CheckChangeListener(this));
		
		logoutButton = (Button)findViewById(R.id.more_logout_btn);
		logoutButton.setOnClickListener(new LogoutClickListener(this));
	}
	
	/**
	 * As a field initializer it exists before onCreate runs, even though it is declared after it.
	 */
	Handler pushHandler = new StatusHandler(this);

	@Override
	protected void onResume() {
		
		super.onResume();
		// The "" default makes a missing f_id count the same as an empty one, which shows the
		// login and register rows.
		if(!prefs.get("f_id", "").equals("")){
			loginRow.setVisibility(View.GONE);
			registerRow.setVisibility(View.GONE);
			registerTypeRow.setVisibility(View.GONE);
			logoutRow.setVisibility(View.VISIBLE);
			passwordRow.setVisibility(View.VISIBLE);
			logoutButton.setVisibility(View.VISIBLE);
		}else {
			loginRow.setVisibility(View.VISIBLE);
			registerRow.setVisibility(View.VISIBLE);
			registerTypeRow.setVisibility(View.VISIBLE);
			passwordRow.setVisibility(View.GONE);
			logoutRow.setVisibility(View.GONE);
			logoutButton.setVisibility(View.GONE);
		}
	}
	
}
