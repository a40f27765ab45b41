/*
 * Adapter for the private doctor list, reading activity.doctors directly on each call. Each row
 * shows the name, title, unit and department. It also shows a check mark for ids in
 * AppConfig.checkedDoctors, plus either a remaining-time or an expiry state. Preview images come
 * from ImageLoader. Each row's ImageView is tagged with its position, so DocImageHandler can later
 * find it through listView and set the bitmap.
 */
package cn.zallelio.communityhospital.activity;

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
import cn.zallelio.communityhospital.data.DoctorItem;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.ImageLoader;
import cn.zallelio.communityhospital.until.StringUtils;

public final class MyselfDocAdapter extends BaseAdapter {
    final MyselfDocListActivity activity;
    /**
     * Set from the parent on each getView call. DocImageHandler searches it for tagged image
     * views, so it is null until the first row is built.
     */
    ListView listView;
    /**
     * Created when the adapter is constructed, so it is bound to the constructing thread's Looper.
     */
    private Handler imageHandler = new DocImageHandler(this);
    private volatile boolean loadImages = true;
    private LayoutInflater inflater;

    public MyselfDocAdapter(MyselfDocListActivity activity, Context context) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public boolean isEnabled(int position) {
        if (getItemViewType(position) == 1) {
            return false;
        }
        return super.isEnabled(position);
    }

    @Override
    public int getCount() {
        return activity.doctors.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.doctors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        listView = (ListView) parent;
        DoctorItem item = activity.doctors.get(position);
        // Inflating against the parent without attaching gives the row the list's layout params.
        // Because a fresh row is built on each call, the check mark and expiry views start from
        // their layout defaults.
        View convertView = inflater.inflate(R.layout.myself_doc_item, parent, false);
        TextView doctor, goodat, dep, unit, doc_time, doc_time_out;
        doctor = (TextView) convertView.findViewById(R.id.doc_desc);
        goodat = (TextView) convertView.findViewById(R.id.goodat);
        unit = (TextView) convertView.findViewById(R.id.unit);
        dep = (TextView) convertView.findViewById(R.id.dep);
        doc_time = (TextView) convertView.findViewById(R.id.doc_time);
        doc_time_out = (TextView) convertView.findViewById(R.id.doc_time_out);
        ImageView doc_image = (ImageView) convertView.findViewById(R.id.doc_image);

        doctor.setText(activity.doctors.get(position).getDoctor_name());
        goodat.setText(StringUtils.getTitleName(activity.doctors.get(position).getZcid()));
        unit.setText(activity.doctors.get(position).getUnit_name());
        dep.setText(activity.doctors.get(position).getDep_name());
        ImageView flag = (ImageView) convertView.findViewById(R.id.CHeckImg);
        // The check mark tracks DocIdBroadcastReceiver, which adds ids to checkedDoctors and then
        // notifies this adapter.
        if (AppConfig.checkedDoctors.containsKey(item.getDoctor_id())) {
            flag.setVisibility(View.VISIBLE);
        }
        // getSurplus() must be non-null. "正常" shows the remaining time, e.g. "还剩：3天" for a time of
        // "3天". "已过期" hides the time and shows the expired view. Any other value is shown as is.
        if (activity.doctors.get(position).getSurplus().equals("正常")) {
            doc_time.setText("还剩：" + activity.doctors.get(position).getTime());
        } else if (activity.doctors.get(position).getSurplus().equals("已过期")) {
            doc_time.setVisibility(View.GONE);
            convertView.findViewById(R.id.doc_time_over).setVisibility(View.VISIBLE);
            doc_time_out.setOnClickListener(new ExpiredClickListener(this));
        } else {
            doc_time.setText(activity.doctors.get(position).getSurplus());
        }
        // The Integer tag must equal the position handed to ImageLoader, because DocImageHandler
        // looks the view up by msg.what.
        doc_image.setTag(Integer.valueOf(position));
        // A non-null bitmap is shown at once. A null one leaves the image to a later message on
        // imageHandler, if one arrives.
        Bitmap bitmap = ImageLoader.loadImage(activity.activity, activity.doctors.get(position).getImage(), position,loadImages, imageHandler);
        if (bitmap != null) {
            doc_image.setImageBitmap(bitmap);
        }

        return convertView;
    }
}
