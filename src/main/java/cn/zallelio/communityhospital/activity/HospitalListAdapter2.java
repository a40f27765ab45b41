/*
 * Shows the hospital filter screen's hospitals as rows that display the unit name, caching child
 * views in a HospitalViewHolder3. The list view is captured in getView so HospitalImageHandler can
 * search it for tagged views. The adapter also tracks scroll state, clearing an idle flag while
 * the list moves and redrawing every visible row when scrolling stops.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

public final class HospitalListAdapter2 extends BaseAdapter implements AbsListView.OnScrollListener {
final SaixuanYiyuanActivity activity;
private Handler imageHandler = new HospitalImageHandler(this);
private volatile boolean idle = true;
ListView listView;

public HospitalListAdapter2(SaixuanYiyuanActivity activity) {
    super();
    this.activity = activity;
}

public final int getCount() {
    return activity.hospitals.size();
}

public final Object getItem(int position) {
    return activity.hospitals.get(position);
}

public final long getItemId(int position) {
	
    return position;
}

/**
 * Every row is type 1, which lies within the two types declared by getViewTypeCount, so all rows
 * share one recycle pool.
 */
public final int getItemViewType(int paramInt)
{
	return 1;
}


public final View getView(int position, View convertView, ViewGroup parent)
{
	
	// Kept for HospitalImageHandler's tag lookup; the cast requires a ListView parent.
	listView = (ListView)parent;
	HospitalViewHolder3 viewHolder = null;
	
	View view = convertView;
	if (view == null) {
		view = LayoutInflater.from(activity.activity).inflate(R.layout.hospital_list_item, null);
		viewHolder = new HospitalViewHolder3(this);
		viewHolder.nameView = (TextView)view.findViewById(R.id.hospital_list_item_name);
		viewHolder.extraView = (TextView)view.findViewById(R.id.hospital_list_item_extra);
		// 设置容器
		view.setTag(viewHolder);
	} else {
		viewHolder = (HospitalViewHolder3) view.getTag();
	}
	
	// 设置元素内容
	viewHolder.nameView.setText((activity.hospitals.get(position)).getUnit_name());
    return view;
}


@Override
public int getViewTypeCount()
{
    return 2;
}

public boolean isEnabled(int position)
{
	return super.isEnabled(position);
}

public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
{
	
}

/**
 * Touch scrolling and flinging clear idle; coming to rest sets it and calls notifyDataSetChanged.
 */
public void onScrollStateChanged(AbsListView view, int scrollState)
{
	switch (scrollState)
	{
	case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: // 滚动停止
		idle = true;
		this.notifyDataSetChanged();
		break;
	case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: // 滚动
		idle = false;
		break;
	case AbsListView.OnScrollListener.SCROLL_STATE_FLING: // 抛动
		idle = false;
		break;
	}
}
}
