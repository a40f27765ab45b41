/*
 * Handles the health news response for HealListActivity on the main thread. Message 0 carries the
 * raw response string, which is parsed into activity.items, sorted, and shown with the list
 * scrolled to the last group.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;

import cn.zallelio.communityhospital.api.HealthApi;
import cn.zallelio.communityhospital.until.StringUtils;

import java.util.Collections;

//健康资讯列表加载完成的处理
final class HealListLoadHandler extends Handler {

	final HealListActivity activity;
	
	HealListLoadHandler(HealListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what)
		{
			case 0:
				// Both pull indicators are stopped before the content check, so an empty response
				// still ends the refresh but keeps the old items.
				activity.listView.stopLoadMore();
				activity.listView.stopRefresh();
				if (!StringUtils.isEmpty((String) message.obj))
				{
					activity.typeId = "0";
					activity.items = HealthApi.parseHealthNotices(activity.activity, (String) message.obj);
					
					if ( activity.items.size() > 0 )
					{
						Collections.sort(activity.items, HealListActivity.TIME_ORDER);//重新排序
						
						// After sorting, the time of the last group is saved under news_id in
						// preferences.
						activity.preferences.putString("news_id", activity.items.get(activity.items.size() - 1).getTime());
					}
					activity.adapter.notifyDataSetChanged();
					activity.listView.setSelection(activity.items.size() - 1);//定位到最后一项
				}
				break;

		default:
			break;
		}
	}

}
