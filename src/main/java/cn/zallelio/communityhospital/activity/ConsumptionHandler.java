/*
 * Receives trade-list replies for ConsumptionActivity. Message 0 is a refresh that replaces the
 * activity's items, and message 1 is a load-more that appends to them. Both cases stop the loading
 * indicator first, and both turn load-more on only when a page comes back exactly pageSize long.
 * When a load-more fails, page is decremented, which undoes the increment made by
 * ConsumptionRefreshListener so the same page is asked for again.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.zallelio.communityhospital.api.AppointmentApi;
import cn.zallelio.communityhospital.data.UserYuYueItem;
import cn.zallelio.communityhospital.until.StringUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

// Referenced classes of package cn.zallelio.communityhospital.activity:
//            ConsumptionActivity

class ConsumptionHandler extends Handler {
	final ConsumptionActivity activity;

	ConsumptionHandler(ConsumptionActivity consumptionactivity) {
		super();
		activity = consumptionactivity;
	}

	public void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			ConsumptionActivity.stopLoading(activity);
			if (!StringUtils.isEmpty((String) message.obj)) {
				
				// After parsing, items may be null or empty; the else branch still passes it to
				// setItems, so the list shows that result.
				activity.items = AppointmentApi.parseUserYuYueList((String) message.obj);

				if (activity.items != null && activity.items.size() > 0) {
					// pageSize is a string: with "10", a reply of 10 rows turns load-more on,
					// while 7 rows turns it off because no further page is expected.
					if (activity.items.size() == Integer
							.valueOf(activity.pageSize))
						activity.listView.setLoadMoreEnabled(true);
					else
						activity.listView.setLoadMoreEnabled(false);
					activity.adapter.setItems(activity.items);
					activity.adapter.notifyDataSetChanged();
				} else {
					activity.listView.setLoadMoreEnabled(false);
					activity.adapter.setItems(activity.items);
					activity.adapter.notifyDataSetChanged();
				}

			} else {
				// Duration 0 is Toast.LENGTH_SHORT; the message asks the user to pull down to
				// refresh.
				Toast.makeText(
						activity.self,
						"您的网络不给力，请下拉重新刷新",
						0).show();
			}
			// The empty view is set after every refresh reply, whether it succeeded or not.
			activity.listView.setEmptyView(activity.emptyView);
			break;

		case 1:
			ConsumptionActivity.stopLoading(activity);
			if (!StringUtils.isEmpty((String) message.obj)) {
				try {
					JSONObject jobj = new JSONObject((String) message.obj);
					// Unlike the refresh case, load-more checks status, and a status of zero still
					// counts as success.
					if (jobj.getInt("status") >= 0) {

						List<UserYuYueItem> userYuYueList = AppointmentApi.parseUserYuYueList((String) message.obj);
						if(userYuYueList!=null && userYuYueList.size()>0){
							if(userYuYueList.size() == Integer.valueOf(activity.pageSize))
								activity.listView.setLoadMoreEnabled(true);
							else
								activity.listView.setLoadMoreEnabled(false);
							// New rows are appended to the items of an earlier refresh, so items
							// has to be non-null here, and the same list is handed back to the
							// adapter.
							activity.items.addAll(userYuYueList);
							activity.adapter.setItems(activity.items);
							activity.adapter.notifyDataSetChanged();
						}else{
							// An empty page keeps page advanced and only turns load-more off.
							activity.listView.setLoadMoreEnabled(false);
						}
						
					} else {
						Toast.makeText(activity.self,jobj.getString("msg"), Toast.LENGTH_SHORT).show();
						// Undoes the onLoadMore increment, so page 3 goes back to 2 and the next
						// pull asks for page 3 again.
						activity.page--;
					}

				} catch (JSONException e) {
					
					e.printStackTrace();
					activity.page--;
				}

			} else {
				activity.page--;
				Toast.makeText(activity.self,"您的网络不给力，请上拉重新加载", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
}
