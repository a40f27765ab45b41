/*
 * Binds the doctor list screen's doctors to card rows and loads each doctor's photo through
 * ImageLoader. A DoctorViewHolder2 caches each card's child views, and each photo view is tagged
 * with its position so DoctorImageHandler2 can find it when a load posts back. The adapter also
 * listens to scroll state and passes an idle flag to ImageLoader on every bind; when scrolling
 * stops it sets the flag and redraws, so visible rows are bound again with idle true.
 */
package cn.zallelio.communityhospital.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.until.ImageLoader;
import cn.zallelio.communityhospital.until.StringUtils;

public final class DoctorListAdapter2 extends BaseAdapter implements AbsListView.OnScrollListener {
final SaixuanDoctorListActivity activity;
/**
 * Handed to ImageLoader with each load; its messages carry a position and a bitmap.
 */
private Handler imageHandler = new DoctorImageHandler2(this);
/**
 * True while the list is at rest; passed to ImageLoader on each bind.
 */
private volatile boolean idle = true;
/**
 * Captured from the parent in getView so DoctorImageHandler2 can search it for tagged photo views.
 */
ListView listView;

public DoctorListAdapter2(SaixuanDoctorListActivity activity) {
    super();
    this.activity = activity;
}

public final int getCount() {
    return activity.doctors.size();
}

public final Object getItem(int position) {
    return activity.doctors.get(position);
}

public final long getItemId(int position) {
	
    return position;
}

/**
 * Doctors whose y_state is "0" are type 0; all others, including a null state, are type 1, so the
 * two kinds are recycled separately.
 */
public final int getItemViewType(int paramInt) {

	return (activity.doctors.get(paramInt).getY_state()!=null 
			&& activity.doctors.get(paramInt).getY_state().equals("0")) ? 0 : 1;
}

public final View getView(int position, View convertView, ViewGroup parent)
{
	
	// The cast requires the adapter to be attached to a ListView.
	listView = (ListView)parent;
	DoctorViewHolder2 viewHolder = null;
	
	View view = convertView;
	if (view == null) {
		view = LayoutInflater.from(activity.activity).inflate(R.layout.doctor_list_item_card, null);
		viewHolder = new DoctorViewHolder2(this);
		viewHolder.nameView = ((TextView)view.findViewById(R.id.hospital_list_item_name));
		viewHolder.titleView = ((TextView)view.findViewById(R.id.dzx_doc_item_title));
		viewHolder.expertView = ((TextView)view.findViewById(R.id.dzx_doc_item_expert));
		viewHolder.tipsView = ((TextView)view.findViewById(R.id.tv_doctor_y_tips));
		viewHolder.photoView = ((ImageView)view.findViewById(R.id.dzx_doc_item_photo));
		// 设置容器
		view.setTag(viewHolder);
	} else {
		viewHolder = (DoctorViewHolder2) view.getTag();
	}
	
	// 设置元素内容
	viewHolder.nameView.setText(activity.doctors.get(position).getDoctor_name());
	viewHolder.titleView.setText(StringUtils.zcidToName(activity.doctors.get(position).getZcid()));
	viewHolder.expertView.setText(activity.doctors.get(position).getExpert());
	// Only state "0" rows get the dark grey tip color; because they form their own view type, a
	// recycled view with that color is reused only for another "0" row.
	if (activity.doctors.get(position).getY_state()!=null && activity.doctors.get(position).getY_state().equals("0")) {
		viewHolder.tipsView.setTextColor(activity.getResources().getColor(R.color.dzx_common_darkgrey));
	}
	viewHolder.tipsView.setText(activity.doctors.get(position).getY_tips());
	
	// 设置图片
	viewHolder.photoView.setTag(position);
	Bitmap defaultPhoto = BitmapFactory.decodeResource(activity.activity.getResources(), R.drawable.default_doc);
	// When this returns null the default photo is shown until a loaded bitmap, if any, arrives
	// through imageHandler.
	Bitmap photo = ImageLoader.load(activity.activity, activity.doctors.get(position).getImage(), position, idle, imageHandler);
	if (photo == null) {
		viewHolder.photoView.setImageBitmap(defaultPhoto);
		
	} else {
		viewHolder.photoView.setImageBitmap(photo);
	}
	
	
    return view;
}

@Override
public int getViewTypeCount()
{
    // Matches the two values, 0 and 1, returned by getItemViewType.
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
 * Touch scrolling and flinging clear idle; coming to rest sets it and calls notifyDataSetChanged
 * so visible rows are bound again.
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
