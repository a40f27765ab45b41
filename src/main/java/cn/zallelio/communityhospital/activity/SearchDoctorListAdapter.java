/*
 * Binds the search doctor list straight from activity.doctors, so callers change that list and
 * then call notifyDataSetChanged. It also tracks scrolling: the idle flag goes to ImageLoader.load
 * with each row, and bitmaps sent later to DoctorImageHandler3 find their thumbnail in listView by
 * position tag.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Context;
import android.graphics.Bitmap;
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

/**
 * 查询界面医生列表适配器
 */

public final class SearchDoctorListAdapter extends BaseAdapter implements
		AbsListView.OnScrollListener {

	final SearchDoctorListActivity activity;

	private LayoutInflater inflater;
	private Handler handler = new DoctorImageHandler3(this);
	private volatile boolean idle = true;
	/**
	 * Taken from the parent on every getView call and read by DoctorImageHandler3; it is null
	 * until the first row is bound.
	 */
	ListView listView;

	public SearchDoctorListAdapter(SearchDoctorListActivity activity,
			Context context) {
		super();
		this.activity = activity;

		this.inflater = LayoutInflater.from(context);
	}

	public final int getCount() {
		// activity.doctors must not be null when the list asks for its count; SearchDoctorHandler
		// puts an empty list in place of null.
		return activity.doctors.size();
	}

	public final Object getItem(int position) {
		return activity.doctors.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {

		this.listView = (ListView) parent;
		View layout = null;

		layout = inflater.inflate(R.layout.search_doctor_list, null);
		TextView top = (TextView) layout
				.findViewById(R.id.search_doctor_list_name); // 医生名
		TextView common = (TextView) layout
				.findViewById(R.id.search_doctor_list_zcid_name); // 职称名
		TextView bottom = (TextView) layout
				.findViewById(R.id.search_doctor_list_hospital_name); // 医院名
		TextView dep = (TextView) layout.findViewById(R.id.dep_name);// 科室名
		TextView contact = (TextView) layout.findViewById(R.id.contact);
		ImageView icon = (ImageView) layout
				.findViewById(R.id.search_doctor_list_thumb);

		top.setText(activity.doctors.get(position).getDoctor_name());
		common.setText(StringUtils.formatZcid(activity.doctors.get(position)
				.getZcid()));
		bottom.setText(activity.doctors.get(position).getUnit_name());
		dep.setText(activity.doctors.get(position).getDep_name());
		contact.setText(activity.doctors.get(position).getExpert());

		// The boxed Integer tag lets findViewWithTag(position) in DoctorImageHandler3 match this
		// icon by equals.
		icon.setTag(position);
		Bitmap tmpBitmap = ImageLoader.load(activity.activity, activity.doctors.get(position).getImage(), position, idle, handler);
		// A null result leaves the icon with the image from the inflated layout.
		if (tmpBitmap != null) {
			icon.setImageBitmap(tmpBitmap);
		}

		return layout;
	}

	@Override
	public boolean isEnabled(int position) {
		if (getItemViewType(position) == 1) {
			return false;
		} else {
			return super.isEnabled(position);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			idle = false;
		} else {
			idle = true;
			// Returning to idle rebinds the visible rows with idle true, so each calls
			// ImageLoader.load again.
			notifyDataSetChanged();
		}
	}

}
