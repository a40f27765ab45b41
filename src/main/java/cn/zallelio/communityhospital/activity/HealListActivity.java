package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.api.HealthApi;
import cn.zallelio.communityhospital.data.GetHealthItem;
import cn.zallelio.communityhospital.listview.NyListView;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.PrefsHelper;

import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Health articles in groups, oldest first with the newest at the bottom. The groups saved on the
 * phone show at once; the server is asked when the dynamic tab counted new ones ("str" extra), when
 * nothing is saved yet, and on each pull.
 */
public class HealListActivity extends BaseActivity implements View.OnClickListener {
	static final Comparator TIME_ORDER = new HealthItemTimeComparator();

	HealListActivity activity;
	NyListView listView;
	HealListAdapter adapter;
	List<GetHealthItem> items;
	PrefsHelper preferences;
	/** The count of new groups the dynamic tab reported, "0" once they are loaded. */
	String typeId = "0";
	Handler loadHandler = new HealListLoadHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_heallist);
		activity = this;
		preferences = new PrefsHelper(this);
		if (getIntent().getStringExtra("str") != null)
			typeId = getIntent().getStringExtra("str");
		((TextView) findViewById(R.id.title)).setText("健康资讯");
		findViewById(R.id.back).setOnClickListener(this);

		items = HealthApi.loadHealthItems(this, "");
		if (items == null)
			items = new ArrayList<GetHealthItem>();
		Collections.sort(items, TIME_ORDER);
		listView = (NyListView) findViewById(R.id.list);
		adapter = new HealListAdapter(this, this);
		listView.setAdapter(adapter);
		listView.setLoadMoreEnabled(false);
		listView.setRefreshListener(new HealListListener(this));
		if (items.isEmpty() || !typeId.equals("0"))
			listView.startRefresh();
		else
			listView.setSelection(items.size() - 1);
	}

	/** Asks "notice/news" for the newest groups of the city; the answer replaces the list. */
	void loadItems() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("cid", "1"));
		params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		params.add(new BasicNameValuePair("city_id", preferences.getString("city_id")));
		params.add(new BasicNameValuePair("p", "1"));
		params.add(new BasicNameValuePair("psize", AppConfig.pageSize));
		ApiClient.sendRequest(this, "notice", "news", 0, params, false, "news", false, loadHandler);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
