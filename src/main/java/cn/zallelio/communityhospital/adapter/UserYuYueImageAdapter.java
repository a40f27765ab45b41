/*
 * Lists a user's appointments with patient name, visit slot, state text and an action link,
 * loading doctor photos through the ImageLoader in the until package. getView inflates a fresh row
 * on each call and records the parent ListView. When a bitmap arrives, ImageLoadHandler searches
 * that ListView for the ImageView tagged with the bitmap's row position. The link offers payment
 * for state_id 1 with pay links, and a review for state_id 5 with is_thks -1.
 */
package cn.zallelio.communityhospital.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.UserYuYueItem;
import cn.zallelio.communityhospital.until.ImageLoader;
import cn.zallelio.communityhospital.until.StringUtils;

import java.util.List;

public final class UserYuYueImageAdapter extends BaseAdapter {
	
	Context context;
	/**
	 * Null until the first getView; ImageLoadHandler reads it to find the image for a position.
	 */
	ListView listView;
	private List<UserYuYueItem> items;
	private volatile boolean loadEnabled = true;
	/**
	 * Created without a Looper, so it binds to the thread that builds the adapter and
	 * handleMessage runs there.
	 */
	private Handler handler = new ImageLoadHandler(this);
	private LayoutInflater inflater;

	public UserYuYueImageAdapter(Context context, List<UserYuYueItem> items) {
		this.items = items;
		this.context = context;
		inflater = LayoutInflater.from(context);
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
		return 0;
	}

	@Override
	public final View getView(final int position, View view, ViewGroup parent) {
		// The parent is cast to ListView, so this adapter works only inside a ListView.
		listView = (ListView) parent;
		view = inflater.inflate(R.layout.item_useryuyue, null);
		TextView order_no = (TextView) view.findViewById(R.id.order_no);
		TextView state = (TextView) view.findViewById(R.id.order_state);
		TextView doctor = (TextView) view.findViewById(R.id.doctor_name);
		TextView title = (TextView) view.findViewById(R.id.doctor_title);
		TextView unit = (TextView) view.findViewById(R.id.doctor_hospital);
		TextView truename = (TextView) view.findViewById(R.id.truename);
		TextView to_time = (TextView) view.findViewById(R.id.to_time);
		TextView pay_link = (TextView) view.findViewById(R.id.pay_link);
		ImageView image = (ImageView) view.findViewById(R.id.img);

		UserYuYueItem item = items.get(position);

		order_no.setText(item.getOrder_no());
		state.setText(item.getState());
		doctor.setText(item.getDoctor_name());
		title.setText(StringUtils.getTitleByZcid(item.getZcid()));
		unit.setText(item.getUnit_name() + " | " + item.getDep_name());
		truename.setText(item.getTruename());
		// Split on '-' and parts 1 and 2 shown; a year-month-day value with a 09:00 to 10:00 slot
		// gives "month.day 09:00-10:00". Fewer than three parts throws.
		String[] to_date = item.getTo_date().split("-");
		to_time.setText(to_date[1] + "." + to_date[2] + " " + item.getBegin_time() + "-" + item.getEnd_time());
		
		// state_id and is_thks are numeric strings; a non-numeric value throws
		// NumberFormatException.
		int state_id = Integer.valueOf(item.getState_id());
		if(state_id == 1 && (item.getPay_link()!=null&&item.getPay_link().size()>0)){
			pay_link.setText("去支付");
			pay_link.setVisibility(View.VISIBLE);
			pay_link.setOnClickListener(new OrderPayClickListener(this, item));
		}else if(state_id == 5 && Integer.valueOf(item.getIs_thks()) == -1){
			pay_link.setText("写点评");
			pay_link.setVisibility(View.VISIBLE);
			pay_link.setOnClickListener(new OrderCommentClickListener(this, item));
		}else{
			pay_link.setVisibility(View.GONE);
		}
		
		// The autoboxed position tag is what ImageLoadHandler matches with
		// findViewWithTag(Integer.valueOf(what)), since Integer equality is by value.
		image.setTag(position);
		// A non-null result is shown at once; null leaves the inflated image in place.
		Bitmap bitmap = ImageLoader.loadImage(context, item.getImage(), position, loadEnabled, handler);
		if(bitmap!=null){
			image.setImageBitmap(bitmap);
		}
		return view;
	}
}
