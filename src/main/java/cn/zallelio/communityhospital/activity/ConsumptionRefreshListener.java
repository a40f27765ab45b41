/*
 * Pull-list callbacks for ConsumptionActivity. A refresh resets page to 1 and requests the trade
 * list with code 0; a load-more advances page and requests with code 1. The activity's handler
 * receives both replies.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.AppointmentApi;
import cn.zallelio.communityhospital.listview.PullRefreshListener;

// Referenced classes of package cn.zallelio.communityhospital.activity:
//            ConsumptionActivity

class ConsumptionRefreshListener implements PullRefreshListener {

	final ConsumptionActivity activity;

	ConsumptionRefreshListener(ConsumptionActivity consumptionactivity) {
		super();
		activity = consumptionactivity;
	}

	@Override
	public void onRefresh() {
		activity.page = 1;
		AppointmentApi.fetchTradeList(activity.self, 0, activity.type,String.valueOf(activity.page),activity.pageSize,
				activity.handler);
	}

	@Override
	public void onLoadMore() {
		// page is incremented before the request, and ConsumptionHandler decrements it again if
		// the load fails.
		activity.page++;
		AppointmentApi.fetchTradeList(activity.self, 1, activity.type,String.valueOf(activity.page),activity.pageSize,
				activity.handler);
	}
}
