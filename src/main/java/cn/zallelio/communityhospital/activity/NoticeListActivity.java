/*
 * Shows a list of system notices parsed from a string handed over by the previous screen. onCreate
 * reads the str extra, sets up the list with a NoticeListAdapter and an empty-view message, and
 * only when str is not empty parses it with NoticeApi.parseNotices. It then stores the first
 * notice's id under sys_id and notifies the adapter. Taps go to a NoticeItemClickListener that
 * receives this activity.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.NoticeApi;
import cn.zallelio.communityhospital.data.NoticeItem;
import cn.zallelio.communityhospital.until.PrefsHelper;
import cn.zallelio.communityhospital.until.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class NoticeListActivity extends BaseActivity {
	PrefsHelper prefs ;
	NoticeListActivity activity ;
	ListView lv ;
	List<NoticeItem> notices ;
	NoticeListAdapter adapter ;
	TextView emptyView ; 
	String str = "" ;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myzixun_activity);
		this.activity = this ;
		str = this.getIntent().getStringExtra("str") ;
		((TextView)findViewById(R.id.tv_activity_title)).setText("系统通知") ;
		findViewById(R.id.tv_activity_left).setOnClickListener(new NoticeListBackClickListener(this));
		prefs = new PrefsHelper(this) ;

		lv = (ListView) findViewById(R.id.lv_qiangdanliebiao) ;
		emptyView = (TextView) findViewById(R.id.tv_empty_view) ;
		emptyView.setText("您还没有系统通知") ;
		// The list shows emptyView whenever the adapter reports zero rows.
		lv.setEmptyView(emptyView) ;

		notices = new ArrayList<NoticeItem>() ;
		adapter = new NoticeListAdapter(this, this) ;
		lv.setAdapter(adapter) ;

		// When StringUtils.isEmpty(str) is true, parsing is skipped, leaving notices as the empty
		// list made above and sys_id unchanged.
		if (!StringUtils.isEmpty(str)) {
			NoticeListActivity current = this.activity ;
			// notices is reassigned to the parsed list here, after the adapter was created.
			notices = NoticeApi.parseNotices(str) ;
			// The size check keeps get(0) from throwing when the string parses to no notices.
			if (notices.size()>0) {
				prefs.putString("sys_id", notices.get(0).getId()) ;
			}
			adapter.notifyDataSetChanged() ;
		}
		lv.setOnItemClickListener(new NoticeItemClickListener(this));
	}
	// NoticeListActivity：系统通知列表页面，继承BaseActivity。
	// 通知列表由上一页通过Intent的“str”传入后解析展示。

}
