/*
 * Hub for three feeds — notices, health items and activities — each shown as a row with a badge.
 * On every resume it sends a notice request carrying the saved city id and three stored ids joined
 * by '|', and the reply goes to dataHandler. Tapping a row hides its badge and opens that feed's
 * list activity. The activities row does this only when a network is available.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.NoticeApi;
import cn.zallelio.communityhospital.until.PrefsHelper;
import cn.zallelio.communityhospital.until.StringUtils;

public class DynamicActivity extends BaseActivity implements View.OnClickListener {

	RelativeLayout noticeRow;

	RelativeLayout healRow;

	RelativeLayout activeRow;

	TextView noticeBadge;

	TextView healBadge;

	TextView activeBadge;

	TextView titleView;

	DynamicActivity selfRef;

	PrefsHelper prefs;

	Handler dataHandler = new DynamicHandler(this);

	String noticeUnread;

	String noticeExtra = "";

	String healExtra = "0";

	String activeUnread;

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		// Clears the notice unread flag and passes noticeExtra on as "str".
		case R.id.row_notice:
			this.noticeUnread = "0";
			this.noticeBadge.setVisibility(View.GONE);
			intent = new Intent(this.selfRef, NoticeListActivity.class);
			intent.putExtra("str", this.noticeExtra);
			this.startActivity(intent);
			break;

		// healExtra is put into the intent before it is reset to "0", so the list still receives
		// the old value.
		case R.id.row_heal:
			intent = new Intent(this.selfRef, HealListActivity.class);
			intent.putExtra("str", this.healExtra);
			this.startActivity(intent);
			this.healBadge.setVisibility(View.GONE);
			this.healExtra = "0";
			break;

		case R.id.row_active:
			// With no network, the tap does nothing and the badge stays.
			if (StringUtils.isNetworkAvailable(this.selfRef)) {
				intent = new Intent(this.selfRef, ActiveListActivity.class);
				this.startActivity(intent);
				this.activeBadge.setVisibility(View.GONE);
				this.activeUnread = "0";
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_dynamic);

		this.selfRef = this;

		this.titleView = (TextView) this.findViewById(R.id.title_label);

		this.titleView.setText("动态");

		TextView backButton = (TextView) this.findViewById(R.id.title_back);
		backButton.setVisibility(View.GONE);

		this.prefs = new PrefsHelper(this);

		this.noticeRow = (RelativeLayout) this.findViewById(R.id.row_notice);
		this.healRow = (RelativeLayout) this.findViewById(R.id.row_heal);
		this.activeRow = (RelativeLayout) this.findViewById(R.id.row_active);

		this.noticeBadge = (TextView) this.findViewById(R.id.badge_notice);
		this.healBadge = (TextView) this.findViewById(R.id.badge_heal);
		this.activeBadge = (TextView) this.findViewById(R.id.badge_active);

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Runs on every resume, so the request repeats each time the user comes back from a list
		// screen.
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("cid", "1"));
		params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		PrefsHelper prefsHelper = new PrefsHelper(this.selfRef);
		params.add(new BasicNameValuePair("city_id", prefsHelper.getString("city_id")));
		// Joins the sys_id, news_id and mine_id prefs with '|'; when none is stored, the value is
		// "0|0|0".
		params.add(new BasicNameValuePair("sys_id", prefsHelper.getStringOrDefault("sys_id", "0") + "|"
				+ prefsHelper.getStringOrDefault("news_id", "0") + "|" + prefsHelper.getStringOrDefault("mine_id", "0")));

		NoticeApi.sendRequest(this.selfRef, "notice", "mine", 1, params, false,
				"mine", false, this.dataHandler);
	}
}
