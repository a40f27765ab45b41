/*
 * Lists the comments on a news article or on a disease, depending on which id extra arrives. The
 * list refreshes through PingLunRefreshListener, with load-more turned off. Two popups are built
 * up front: a copy/share menu and a share-target panel, each wired to its own listeners. Both
 * popups use the same settings, so a touch outside dismisses them. The first load starts only
 * after the adapter, listeners and popups are all in place.
 */
package cn.zallelio.communityhospital.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.PinglunItem;
import cn.zallelio.communityhospital.listview.NyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Comments on a disease ("ill_id" extra) or on a news article ("new_id" extra), paged. Each row's
 * share icon opens a menu to copy the comment or share it to WeChat or Weibo.
 */
public class PingLunListActivity extends BaseActivity implements View.OnClickListener {
	PingLunListActivity self;
	NyListView listView;
	TextView emptyText;
	PingLunAdapter adapter;
	List<PinglunItem> commentList = new ArrayList<PinglunItem>();
	String targetId;
	int page = 1;
	/** The row whose share icon was tapped last. */
	int scrollOffset;
	PopupWindow inputPopup;
	int popupHeight;
	PopupWindow sharePopup;
	Handler handler = new PingLunHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pinglun);
		self = this;
		// When both extras are present, "new_id" wins over "ill_id".
		targetId = getIntent().hasExtra("new_id") ? getIntent().getStringExtra("new_id")
				: getIntent().getStringExtra("ill_id");
		((TextView) findViewById(R.id.title)).setText("评论");
		findViewById(R.id.back).setOnClickListener(this);

		listView = (NyListView) findViewById(R.id.list_comment);
		emptyText = (TextView) findViewById(R.id.commentlist_nodata);
		adapter = new PingLunAdapter(this, this);
		listView.setAdapter(adapter);
		// Only pull-to-refresh loads; the list never asks for a next page by scrolling.
		listView.setLoadMoreEnabled(false);
		listView.setRefreshListener(new PingLunRefreshListener(this));

		LayoutInflater inflater = LayoutInflater.from(this);
		View menu = inflater.inflate(R.layout.pop_view, null);
		menu.findViewById(R.id.copy).setOnClickListener(new CopyCommentClickListener(this));
		menu.findViewById(R.id.share).setOnClickListener(new SharePopupClickListener(this));
		inputPopup = popup(menu);
		// A popup that has not been shown has no size yet, so the menu is measured unbounded here
		// to learn its height in advance.
		menu.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		popupHeight = menu.getMeasuredHeight();

		View share = inflater.inflate(R.layout.pop_share, null);
		share.findViewById(R.id.btn_weixin).setOnClickListener(new ShareWXClickListener2(this));
		share.findViewById(R.id.btn_share).setOnClickListener(new ShareWXTypeClickListener2(this));
		share.findViewById(R.id.btn_sina).setOnClickListener(new ShareSinaClickListener2(this));
		sharePopup = popup(share);

		// Run last, so that any reply finds the adapter and popups ready.
		listView.startRefresh();
	}

	/**
	 * Both popups wrap their content and share these dismiss settings.
	 */
	private static PopupWindow popup(View content) {
		PopupWindow window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// A background lets a touch outside close the menu.
		window.setBackgroundDrawable(new ColorDrawable(0));
		// Lets touches outside the popup reach it, so they can close it.
		window.setOutsideTouchable(true);
		return window;
	}

	@Override
	public void onClick(View v) {
		// The only view using this listener is back, so any click here closes the screen.
		finish();
	}
}
