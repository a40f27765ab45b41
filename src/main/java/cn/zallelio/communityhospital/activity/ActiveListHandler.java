/*
 * Updates the activity list screen from the JSON text carried in message.obj. Message 0 replaces
 * the list with a freshly loaded first page, and message 1 appends a further page. Both stop the
 * loading indicator, turn load-more on or off by comparing the item count with AppConfig.pageSize,
 * and notify the adapter. Each failed further page lowers the activity's page counter by one. The
 * handler reads and writes ActiveListActivity fields directly, and the no-argument Handler
 * constructor ties it to the Looper of the thread that creates it.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.zallelio.communityhospital.api.ActiveApi;
import cn.zallelio.communityhospital.data.ActiveItem;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.StringUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class ActiveListHandler extends Handler
{

    /**
     * Activity whose items, adapter, listView, page and preferences fields are read and replaced
     * by both message branches.
     */
    final ActiveListActivity activity;

	ActiveListHandler(ActiveListActivity activelistactivity)
    {
		super();
		this.activity = activelistactivity;
	}

	public final void handleMessage(Message message)
    {
		switch (message.what)
        {
		case 0: /* '\0' */
			ActiveListActivity.stopLoading(this.activity);
			// Null or empty text counts as a network failure, so the toast asks the user to pull
			// down and refresh.
			if (StringUtils.isEmpty((String) message.obj))
            {
				Toast.makeText(this.activity.self, "您的网络不给力，请下拉重新刷新", Toast.LENGTH_SHORT).show();
			}
            else
            {
				// Assigns a new list to items rather than merging, so a first-page load discards
				// whatever the field held before.
				this.activity.items = ActiveApi.parseActiveItems((String) message.obj);
				if (this.activity.items != null && this.activity.items.size() > 0)
                {
					// Stores the lid of the first parsed item under the "mine_id" preference key.
					this.activity.preferences.put("mine_id", this.activity.items.get(0).getLid());
					// a full page means more items may follow
					if (this.activity.items.size() == Integer.valueOf(AppConfig.pageSize).intValue())
						this.activity.listView.setLoadMoreEnabled(true);
					else
						this.activity.listView.setLoadMoreEnabled(false);
					this.activity.adapter.notifyDataSetChanged();
				}
                else
                {
					this.activity.listView.setLoadMoreEnabled(false);
					this.activity.adapter.notifyDataSetChanged();
				}
			}
			// Set after either outcome, so the placeholder view appears whenever the list ends up
			// empty.
			this.activity.listView.setEmptyView(this.activity.emptyView);
			break;

		case 1: /* '\001' */
			ActiveListActivity.stopLoading(this.activity);
			if (StringUtils.isEmpty((String) message.obj))
            {
				// Lowers page by one, like the server-error and JSON-error paths below, so the
				// counter does not advance past a page that never arrived.
				this.activity.page--;
				Toast.makeText(this.activity.self, "您的网络不给力，请上拉重新加载", Toast.LENGTH_SHORT).show();
			}
            else
            {
				try
                {
					JSONObject jsonobject = new JSONObject((String) message.obj);
					// A negative status means the server refused the page: its msg text is shown
					// and the page is given back.
					if (jsonobject.getInt("status") < 0)
                    {
						Toast.makeText(this.activity.self, jsonobject.getString("msg"), Toast.LENGTH_SHORT).show();
						this.activity.page--;
					}
                    else
                    {
						List<ActiveItem> list = ActiveApi.parseActiveItems((String) message.obj);
						// An empty or unparsable page turns load-more off and keeps the items
						// already shown.
						if (list == null || list.size() <= 0)
                        {
							this.activity.listView.setLoadMoreEnabled(false);
						}
                        else
                        {
							// With a page size of 10, a page of 10 items keeps load-more on and a
							// page of 7 turns it off.
							if (list.size() == Integer.valueOf(AppConfig.pageSize).intValue())
                            {
								this.activity.listView.setLoadMoreEnabled(true);
							}
                            else
                            {
								this.activity.listView.setLoadMoreEnabled(false);
							}
							this.activity.items.addAll(list);
							this.activity.adapter.notifyDataSetChanged();
						}
					}
				}
				catch (JSONException jsonexception)
                {
					// Malformed JSON is logged and its page given back. The list and load-more state stay
					// unchanged.
					jsonexception.printStackTrace();
					this.activity.page--;
				}
				break;
			}
		}
	}
}
