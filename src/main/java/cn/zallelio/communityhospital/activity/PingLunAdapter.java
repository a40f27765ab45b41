/*
 * Shows the activity's commentList as rows with author, time, review status and content. The list
 * is read through the activity on every call, so assigning or growing commentList and then calling
 * notifyDataSetChanged refreshes the rows. Each row's share icon gets a listener bound to that
 * row's position.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.PinglunItem;

// 适配器
public class PingLunAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	final PingLunListActivity activity;

	public PingLunAdapter(PingLunListActivity activity, Context context) {
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		// Reads the activity's field each time, so a new list assigned by PingLunHandler is picked
		// up.
		return activity.commentList.size();
	}

	public Object getItem(int position) {
		return activity.commentList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			// Rows are recycled: a view is inflated only when convertView is null, so every field
			// below must be reset for the new item.
			convertView = inflater.inflate(R.layout.item_pinglun_info, null);
		}
		// A new listener is attached on each bind, so a recycled row's icon always points at its
		// current position.
		convertView.findViewById(R.id.iv_share).setOnClickListener(
				new PingLunItemClickListener(this, position));
		PinglunItem item = activity.commentList.get(position);
		TextView user_name = (TextView) convertView.findViewById(R.id.tv_name);
		TextView add_time = (TextView) convertView.findViewById(R.id.tv_time);
		// The count view is hidden on every row.
		convertView.findViewById(R.id.tv_num).setVisibility(View.GONE);
		TextView tv_status = (TextView) convertView.findViewById(R.id.tv_status);
		TextView tv_content = (TextView) convertView.findViewById(R.id.tv_pinglun_content);
		user_name.setText(item.getUser_name());
		add_time.setText(item.getAdd_time());
		// Status "0" marks an unreviewed comment; any other value clears the label so a recycled
		// row drops an old marker.
		if (item.getStatus().equals("0")) {
			tv_status.setText("(未审核)");
		} else {
			tv_status.setText("");
		}
		tv_content.setText(item.getContent());

		return convertView;
	}
}
