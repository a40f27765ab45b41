/*
 * Supplies the rows of the doctor list and also listens to the list's scroll state. Rows are read
 * from the doctors list owned by JiaHaoDoctorListActivity on every call. Each row shows the name,
 * formatted title, hospital, department and expertise, and asks ImageLoader for the avatar,
 * passing the position, whether scrolling is idle, and imageHandler. A bitmap returned at once is
 * set directly. A later one reaches JiaHaoDoctorListImageHandler, which finds the row by its
 * position tag. When scrolling stops, the list redraws so rows drawn while it moved ask again.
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

public final class JiaHaoDoctorListAdapter extends BaseAdapter implements AbsListView.OnScrollListener {
    
    final JiaHaoDoctorListActivity activity;
    /**
     * Set from the parent in getView and used by the image handler to find rows by tag; it is null
     * until the first row is drawn.
     */
    ListView listView;
    private LayoutInflater inflater;
    /**
     * Built with this adapter so that late bitmaps can be routed back to listView.
     */
    private Handler imageHandler = new JiaHaoDoctorListImageHandler(this);
    /**
     * False while the list is moving. Its current value is handed to ImageLoader for each row
     * drawn.
     */
    private volatile boolean scrollIdle = true;

    public JiaHaoDoctorListAdapter(JiaHaoDoctorListActivity a, Context context) {
	activity = a;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return activity.doctors.size();
    }

    @Override
    public final Object getItem(int i) {
        return activity.doctors.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long)i;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
	
	View view;
	listView = (ListView) parent;
	// A new row is inflated for each call with no parent, so the row's own root layout parameters
	// are not applied and convertView is never reused.
	view = inflater.inflate(R.layout.zx_doctor_list_item, null);
	TextView doctorNameTextView = (TextView)view.findViewById(R.id.textViewDoctorName);
	TextView doctorTitleTextView = (TextView)view.findViewById(R.id.textViewDoctorTitle);
	TextView hospitalTextView = (TextView)view.findViewById(R.id.textViewHospital);
	TextView departmentTextView = (TextView)view.findViewById(R.id.textViewDepartment);
	TextView doctorContentTextView = (TextView)view.findViewById(R.id.textViewDoctorContent);
	ImageView avatarImageView = (ImageView)view.findViewById(R.id.imageViewAvatar);

	doctorNameTextView.setText(activity.doctors.get(position).getDoctor_name());
	doctorTitleTextView.setText(StringUtils.formatTitle(activity.doctors.get(position).getZcid()));
	hospitalTextView.setText(activity.doctors.get(position).getUnit_name());
	departmentTextView.setText(activity.doctors.get(position).getDep_name());
	doctorContentTextView.setText(activity.doctors.get(position).getExpert());
	String imgurl = activity.doctors.get(position).getImage();
	// The Integer tag is what the image handler matches with findViewWithTag(msg.what). For
	// example, row 3 is tagged 3, and a message with what 3 sets its avatar.
	avatarImageView.setTag(position);
	Bitmap bitmap = ImageLoader.load(activity.context, imgurl, 
                                         position, scrollIdle, imageHandler);
	// A null result leaves the layout's default image until a later message or redraw.
	if (bitmap != null)
	    avatarImageView.setImageBitmap(bitmap);

	return view;
    }

    @Override
    public final boolean isEnabled(int position) {
        // BaseAdapter's default getItemViewType returns 0 for every position, so each row falls
        // through to super.isEnabled.
        if (getItemViewType(position) == 1)
            return false;
        else
            return super.isEnabled(position);
    }

    @Override
    public final void onScroll(AbsListView absListView, int i, int j, int k) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int i) {
       // State 0 is AbsListView.SCROLL_STATE_IDLE; touch scrolling and flinging both mark the list
       // as not idle.
       if (i != 0) {
          scrollIdle = false;
       } 
       else {
          scrollIdle = true;
          // Redrawing after scrollIdle becomes true lets the visible rows call ImageLoader again
          // with the idle flag set.
          this.notifyDataSetChanged();
       }
    }
}
