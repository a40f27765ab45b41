/*
 * Shows the signed-in user's name, person number and avatar, with rows that open the profile
 * editor and the member, to-do, consultation, booking, doctor-list, recharge and collection
 * screens, plus new-message badges. onCreate binds the views and registers a broadcast receiver,
 * which onDestroy removes. onResume either draws the cached AppConfig.user or asks
 * UserApi.fetchHome, whose reply goes to resultHandler. A badge is made visible only by
 * refreshBadges and hidden only when its row is tapped, and that tap also zeroes the matching
 * NewMsgNum counter.
 */
package cn.zallelio.communityhospital.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.UserApi;
import cn.zallelio.communityhospital.data.User;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.ImageLoader;
import cn.zallelio.communityhospital.until.PrefsHelper;
import cn.zallelio.communityhospital.until.QDApplicationContext;
import cn.zallelio.communityhospital.until.StringUtils;

import com.baidu.push.example.NewMsgNum;

public class MyActivity extends BaseActivity implements
		View.OnClickListener {

	MyActivity self;
	TextView titleText;
	TextView rightText;
	
	RelativeLayout editRow;
	RelativeLayout memberRow;
	RelativeLayout waitDoRow;
	RelativeLayout collectionRow;
	RelativeLayout zixunRow;
	RelativeLayout rechargeRow;
	RelativeLayout orderRow;
	RelativeLayout docListRow;
	ImageView avatarImage;
	TextView nameText;
	TextView personNumText;
	ImageView askBadge;
	ImageView schBadge;
	ImageView mineBadge;

	PrefsHelper prefs;
	public String doctorId = "";

	/**
	 * Keys "ask", "sch" and "mine" drive askBadge, schBadge and mineBadge; a false result leaves a
	 * badge as it was rather than hiding it. The self check covers calls made before onCreate has
	 * set it.
	 */
	public final void refreshBadges() {
		if (self != null) {
			boolean askNew = NewMsgNum.isNew(self,"ask");
			boolean schNew = NewMsgNum.isNew(self,"sch");
			boolean mineNew = NewMsgNum.isNew(self,"mine");
			NewMsgNum.isNew(self,"health");
			
			if (askNew)
				this.askBadge.setVisibility(View.VISIBLE);

			if (schNew)
				this.schBadge.setVisibility(View.VISIBLE);

			if (mineNew)
				this.mineBadge.setVisibility(View.VISIBLE);
			
		}
	}

	@Override
	public void InitReceiver() {
		// Listens for AppConfig.ACTION_UPDATE; this registration pairs with the unregisterReceiver
		// call in onDestroy.
		IntentFilter filter = new IntentFilter();
		filter.addAction(AppConfig.ACTION_UPDATE);
		registerReceiver(receiver, filter);
	}

	/**
	 * Built with this activity when the object is constructed, so it already exists when
	 * InitReceiver registers it in onCreate.
	 */
	public BroadcastReceiver receiver = new DocIdReceiver(this);

	/**
	 * Receives the replies of every fetchHome call in this class: from onResume, reload and
	 * onActivityResult.
	 */
	Handler resultHandler = new UserInfoHandler(this);

	/** Loads the home data again, as the update broadcast asks. */
	public void reload() {
		UserApi.fetchHome(self, false, resultHandler);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 1000 is the request code the photo row uses to open MyEditActivity, so only a successful
		// return from the editor reloads the home data.
		if (requestCode == 1000
				&& resultCode == RESULT_OK)
			// 更新数据
			UserApi.fetchHome(self, false, resultHandler);

	}

	@Override
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
		case R.id.photo_row:
			startActivityForResult(new Intent(self, MyEditActivity.class),
					1000);
			break;
		case R.id.member_row:
			startActivity(new Intent(self, MemberListActivity.class));
			break;
		case R.id.wait_do_row:
			startActivity(new Intent(self, WaitDoListActivity.class));
			break;
		case R.id.order_row:
			intent = new Intent(self, MyJiahaoOrderActivity.class);
			// Zeroes the stored "sch" count and hides its badge at once; it shows again only when
			// refreshBadges runs and finds a new item.
			NewMsgNum.updateNewNum(self, "sch", 0);
			schBadge.setVisibility(View.GONE);
			startActivity(intent);
			break;
		case R.id.docList_row:
			intent = new Intent(self, MyselfDocListActivity.class);
			NewMsgNum.updateNewNum(self, "mine", 0);
			mineBadge.setVisibility(View.GONE);
			// doctorId starts empty and is passed on as it stands.
			intent.putExtra("doctor_id", this.doctorId);
			startActivity(intent);
			break;
		case R.id.zixun_row:
			intent = new Intent(self, MyZixun_Activity.class);
			intent.putExtra("type", "1");
			NewMsgNum.updateNewNum(self, "ask", 0);
			askBadge.setVisibility(View.GONE);
			startActivity(intent);
			break;

		case R.id.recharge_row: // 积分充值
			startActivity(new Intent(self, JiFenChongZhiActivity.class));
			break;
		case R.id.collection_row: // 收藏
			startActivity(new Intent(self, CollectionActivity.class));
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my);

		self = this;
		// 标题栏
		titleText = (TextView) findViewById(R.id.text_title);
		titleText.setText("我的");
		rightText = (TextView) findViewById(R.id.text_back);
		rightText.setVisibility(View.GONE);
		askBadge = (ImageView) findViewById(R.id.askTip);
		schBadge = (ImageView) findViewById(R.id.schTip);
		mineBadge = (ImageView) findViewById(R.id.mineTip);

		prefs = new PrefsHelper(this);
		
		// Empties pay_type, so MyScoreActivity's back-key handling, which reads this key, falls
		// through to opening the main tab.
		prefs.putString("pay_type", "");//清除页面标记
		
		// 初始化标签
		editRow = (RelativeLayout) findViewById(R.id.photo_row);
		memberRow = (RelativeLayout) findViewById(R.id.member_row);
		waitDoRow = (RelativeLayout) findViewById(R.id.wait_do_row);
		collectionRow = (RelativeLayout) findViewById(R.id.collection_row);
		zixunRow = (RelativeLayout) findViewById(R.id.zixun_row);
		rechargeRow = (RelativeLayout) findViewById(R.id.recharge_row);
		orderRow = (RelativeLayout) findViewById(R.id.order_row);
		docListRow = (RelativeLayout) findViewById(R.id.docList_row);

		memberRow.setOnClickListener(self);
		editRow.setOnClickListener(self);
		waitDoRow.setOnClickListener(self);
		collectionRow.setOnClickListener(self);
		zixunRow.setOnClickListener(self);
		rechargeRow.setOnClickListener(self);
		orderRow.setOnClickListener(self);
		docListRow.setOnClickListener(self);

		nameText = (TextView) findViewById(R.id.text_name);
		personNumText = (TextView) findViewById(R.id.text_person);
		avatarImage = (ImageView) findViewById(R.id.avatar);

		// 广播
		InitReceiver();
		// Runs after the badge views are bound and self is set, since refreshBadges relies on
		// both.
		this.refreshBadges();
	}

	@Override
	protected void onDestroy() {
		try {
			// Any failure here, such as a receiver that is not registered, is only logged, so
			// super.onDestroy still runs.
			if (receiver != null)
				unregisterReceiver(receiver);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// With no cached user, the old name and avatar are cleared before the login check decides
		// what to show.
		if(AppConfig.user==null){
			nameText.setText("");
			avatarImage.setImageBitmap(null);
		}
		if (StringUtils.isLogin(self)) {

			if (AppConfig.user == null) {
				// Storing an empty User first makes a later resume take the display branch instead
				// of starting another fetch.
				AppConfig.user = new User();
				UserApi.fetchHome(self, false, resultHandler);
			} else {
				// 开始显示
				nameText.setText(AppConfig.user.getTruename());
				personNumText.setText(AppConfig.user.getPerson_num());

				ImageLoader.load(self, AppConfig.user.getAvatar(),
						avatarImage);
				// The avatar URL and name are also copied to QDApplicationContext and to prefs
				// under login_username and login_userhead.
				QDApplicationContext.userHead  = AppConfig.user.getAvatar();
				prefs.putString("login_username", AppConfig.user.getTruename() );
				prefs.putString("login_userhead", AppConfig.user.getAvatar() );
			}

		} else {
			// Not logged in: after 100 ms, relogin starts only if login is still missing and
			// autologincount is 0. Any exception in this check is dropped.
			Handler handler = new Handler();
			Runnable r = new Runnable() {
				public void run() {
					try {
						if (!QDApplicationContext.islogin()
								&& QDApplicationContext.autologincount == 0) {
							StringUtils.reLogin(self);
						}
					} catch (Exception ex) {
					}
				}
			};
			handler.postDelayed(r, 100);

		}
		// Clears the "allstatus" counter on every resume and lets TabMainActivity redraw its
		// badge.
		NewMsgNum.updateNewNum(self, "allstatus", 0);
		TabMainActivity.refreshNewMsgBadge();
	}
	
	
	
}
