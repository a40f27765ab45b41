/*
 * Shows a paged list of thanks letters. onCreate reads the four extras, wires the list and starts
 * a refresh. ThkListRefreshListener sets page and calls request with a what code. ThkListHandler
 * reads that code back as msg.what, updates the shared letters list and the paging state, and
 * ThkListAdapter draws from the same list. The activity, refresh listener, handler and adapter all
 * share the page counter and the letter list through the activity reference each of them holds.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.ThkApi;
import cn.zallelio.communityhospital.data.RelistItem;
import cn.zallelio.communityhospital.data.ThkItem;
import cn.zallelio.communityhospital.listview.NyListView;
import cn.zallelio.communityhospital.listview.PullRefreshListener;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The thanks letters of a doctor ("doc_id", "dep_id"), or the one letter a mention points at
 * ("msg_id"), with their replies, paged from "thks/getThkList". "type" is the letter kind asked for.
 */
public class ThkListActivity extends BaseActivity implements View.OnClickListener {
	ThkListActivity self;
	NyListView listView;
	TextView emptyView;
	ThkListAdapter adapter;
	/**
	 * Owned by the activity: the handler fills it, and the adapter only reads it, so
	 * notifyDataSetChanged must follow every change.
	 */
	List<ThkItem> letters = new ArrayList<ThkItem>();
	String docId, depId, msgId, type;
	/**
	 * One-based. Refresh resets it to 1 and load-more raises it before the request, so a failed
	 * load-more has to lower it again.
	 */
	int page = 1;
	/**
	 * Built during field initialisation, so the no-argument Handler binds to the looper of the
	 * thread creating the activity, and replies are handled there.
	 */
	Handler handler = new ThkListHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_thklist);
		self = this;
		// Missing extras become "" through extra(), so request never passes null for any of the
		// four values.
		docId = extra("doc_id");
		depId = extra("dep_id");
		msgId = extra("msg_id");
		type = extra("type");
		((TextView) findViewById(R.id.title)).setText("感谢信");
		findViewById(R.id.back).setOnClickListener(this);
		listView = (NyListView) findViewById(R.id.list);
		emptyView = (TextView) findViewById(R.id.empty);
		adapter = new ThkListAdapter(this);
		listView.setAdapter(adapter);
		// Off until the first reply gives a total; ThkListHandler decides later whether more pages
		// exist.
		listView.setLoadMoreEnabled(false);
		listView.setRefreshListener(new ThkListRefreshListener(this));
		// The first load goes through the same refresh path as a pull, so onRefresh sets page 1
		// and sends what 0.
		listView.startRefresh();
	}

	private String extra(String key) {
		String value = getIntent().getStringExtra(key);
		return value == null ? "" : value;
	}

	void request(int what) {
		// The page goes out as a string, together with the page size from AppConfig; handler
		// receives the reply, and what tells it whether to replace or append.
		ThkApi.requestThkList(this, what, type, msgId, String.valueOf(page), docId, depId, AppConfig.pageSize, handler);
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	/** Pull asks for page 1 (what 0), the footer for the next page (what 1). */
	static final class ThkListRefreshListener implements PullRefreshListener {
		final ThkListActivity activity;

		ThkListRefreshListener(ThkListActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onRefresh() {
			activity.page = 1;
			activity.request(0);
		}

		@Override
		public void onLoadMore() {
			activity.page++;
			activity.request(1);
		}
	}

	/** what 0 replaces the letters, what 1 appends; more pages follow while fewer than total are shown. */
	static final class ThkListHandler extends Handler {
		final ThkListActivity activity;

		ThkListHandler(ThkListActivity activity) {
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			// Both indicators are stopped because the handler cannot tell which one is running;
			// what alone decides the list change below.
			activity.listView.stopRefresh();
			activity.listView.stopLoadMore();
			List<ThkItem> list = ThkApi.parseThkList((String) msg.obj);
			if (list == null) {
				// A failed load-more rolls page back, so the next footer request asks for the same
				// page again. A failed refresh keeps page at 1.
				if (msg.what == 1)
					activity.page--;
				Toast.makeText(activity, "您的网络不给力，请稍后再试", Toast.LENGTH_SHORT).show();
				return;
			}
			if (msg.what == 0)
				activity.letters.clear();
			activity.letters.addAll(list);
			// The server total is taken from the first letter. For example, a total of 25 with 10
			// letters shown enables load-more, and once all 25 are shown it is turned off. An
			// empty list gives 0, which also turns it off.
			int total = activity.letters.isEmpty() ? 0 : Integer.parseInt(activity.letters.get(0).getTotal());
			activity.listView.setLoadMoreEnabled(total > activity.letters.size());
			// The empty view is attached only after a reply, so the empty text cannot appear while
			// the first load is running.
			activity.listView.setEmptyView(activity.emptyView);
			activity.adapter.notifyDataSetChanged();
		}
	}

	/** A letter with its writer, time, text and replies. */
	static final class ThkListAdapter extends BaseAdapter {
		final ThkListActivity activity;

		ThkListAdapter(ThkListActivity activity) {
			this.activity = activity;
		}

		@Override
		public int getCount() {
			return activity.letters.size();
		}

		@Override
		public Object getItem(int position) {
			return activity.letters.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row keeps its old texts, so every field below is set again for each
			// position.
			if (convertView == null)
				convertView = LayoutInflater.from(activity).inflate(R.layout.listitem_ganxiexin, parent, false);
			ThkItem item = activity.letters.get(position);
			((TextView) convertView.findViewById(R.id.ticket_user_name)).setText(item.getUsername());
			((TextView) convertView.findViewById(R.id.ticket_info_addtime)).setText(StringUtils.formatTime(item.getAdd_time()));
			((TextView) convertView.findViewById(R.id.ticket)).setText(item.getContent());
			// Replies are joined as name：content, one per line. For example, replies from A "hi"
			// and B "ok" give "A：hi", a line break, then "B：ok", with no leading break.
			StringBuilder replies = new StringBuilder();
			if (item.getRelist() != null)
				for (RelistItem reply : item.getRelist())
					replies.append(replies.length() > 0 ? "\n" : "").append(reply.getUsername()).append("：").append(reply.getContent());
			TextView replyView = (TextView) convertView.findViewById(R.id.ticket_reply);
			replyView.setText(replies);
			// Visibility is set each time, because a recycled row may still show the replies of an
			// earlier letter.
			replyView.setVisibility(replies.length() > 0 ? View.VISIBLE : View.GONE);
			return convertView;
		}
	}
}
