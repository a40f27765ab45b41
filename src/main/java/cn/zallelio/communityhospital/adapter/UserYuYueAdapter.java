/*
 * Lists appointment orders with a status label and colour derived from the state code, plus the
 * order number, doctor, title, unit and department, booking time and a doctor photo. Rows are
 * recycled through UserYuYueViewHolder, so any view not set on a call keeps the previous row's
 * value. Photos come from the shared Universal Image Loader configured in DoctorApplication.
 */
package cn.zallelio.communityhospital.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.UserYuYueItem;
import cn.zallelio.communityhospital.until.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class UserYuYueAdapter extends BaseAdapter {

	/** What a tap on a row of the list holding this adapter reaches. */
	public enum mItemSate {
		ITEM_IS_CLICKABLE, ITEM_IS_LOADING, ITEM_IS_UNDEFINED, ITEM_IS_REFRESH
	}
	
	private Context context;
	private List<UserYuYueItem> items;

	public UserYuYueAdapter(Context context, List<UserYuYueItem> items) {
		this.items = items;
		this.context = context;
	}

	public final void setItems(List<UserYuYueItem> items) {
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int id) {
		return null;
	}

	@Override
	public final long getItemId(int id) {
		// Unlike the sibling adapters, the id is the position itself.
		return id;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		UserYuYueViewHolder viewHolder;
		// First use of a row: the views are looked up once and kept in the tag; later calls reuse
		// them.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_jiahao_order_new, null);
			viewHolder = new UserYuYueViewHolder();
			viewHolder.orderIdView = (TextView) view.findViewById(R.id.order_id);
			viewHolder.stateView = (TextView) view.findViewById(R.id.state);
			viewHolder.doctorView = (TextView) view.findViewById(R.id.doctor);
			viewHolder.titleView = (TextView) view.findViewById(R.id.title);
			viewHolder.unitView = (TextView) view.findViewById(R.id.unit);
			viewHolder.timeView = (TextView) view.findViewById(R.id.time);
			viewHolder.imageView = (ImageView) view.findViewById(R.id.image);
			view.setTag(viewHolder);
		}else{
			viewHolder = (UserYuYueViewHolder) view.getTag();
		}
		
		UserYuYueItem item = items.get(position);
		
		// Codes "1", "-1", "-2", "3" and "2" each get a label; "-1" and "-2" share order_state_2.
		// A null state throws here. Any other code leaves the label empty and keeps the colour of
		// the row that last used this view.
		String state = item.getState();
		String stateStr = "";
		if(state.equals("1")){
			stateStr = "待确认";
			viewHolder.stateView.setTextColor(context.getResources().getColor(R.color.order_state_1));
		}else if(state.equals("-1")){
			stateStr = "已取消";
			viewHolder.stateView.setTextColor(context.getResources().getColor(R.color.order_state_2));
		}else if(state.equals("-2")){
			stateStr = "已拒绝";
			viewHolder.stateView.setTextColor(context.getResources().getColor(R.color.order_state_2));
		}else if(state.equals("3")){
			stateStr = "已完成";
			viewHolder.stateView.setTextColor(context.getResources().getColor(R.color.order_state_3));
		}else if(state.equals("2")){
			// State "2" shows the same label as state "3" once the current time is after add_time,
			// and the waiting label otherwise. For example, add_time an hour ahead gives the
			// waiting label, and an hour past gives the finished one.
			String add_time = item.getAdd_time();
			boolean isTimeOver = false;
			// A null or unparsable add_time is caught and leaves isTimeOver false, so the row
			// shows as waiting.
			try{
				SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
				Date dateObj = formatter.parse(add_time);   
				Date date = new Date();
				isTimeOver = date.after(dateObj);
			}catch(Exception ex){}
			if(isTimeOver){
				stateStr = "已完成";
			}else{
				stateStr = "待就诊";
			}
			viewHolder.stateView.setTextColor(context.getResources().getColor(R.color.order_state_4));
		}
		
		String numStr = "预约号："+item.getOrder_id();
		// The highlight call receives numStr, the colour #fe682d and numStr's full length.
		viewHolder.orderIdView.setText(StringUtils.highlight(numStr, "#fe682d", numStr.length()));
		viewHolder.stateView.setText(stateStr);
		viewHolder.doctorView.setText(item.getDoctor_name());
		viewHolder.titleView.setText(StringUtils.getTitleByZcid(item.getZcid()));
		viewHolder.unitView.setText(item.getUnit_name()+" "+item.getDep_name());
		// Visibility is set both ways because the row may be reused; a blank or whitespace-only
		// add_time hides the time line, and a null one throws at trim.
		if(TextUtils.isEmpty((item.getAdd_time().trim()))){
			viewHolder.timeView.setVisibility(View.GONE);
		}else{
			viewHolder.timeView.setVisibility(View.VISIBLE);
		}
		viewHolder.timeView.setText("预约时间: "+item.getAdd_time());

		// An empty image starts no load and shows the placeholder, so a reused row drops its photo.
		if(!StringUtils.isEmpty(item.getImage()))
		DoctorApplication.imageLoader.displayImage(item.getImage(), viewHolder.imageView);
		else
		viewHolder.imageView.setImageResource(R.drawable.placeholder_icon_21);
		return view;
	}
}
