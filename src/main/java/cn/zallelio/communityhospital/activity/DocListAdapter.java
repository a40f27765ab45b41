/*
 * Builds one row per doctor in SirenDocListActivity.doctors, filling in the name, title, hospital,
 * department, expertise and avatar. Counts and items are read from the activity's list on every
 * call. DocListHandler therefore updates the screen by replacing or extending that list and then
 * calling notifyDataSetChanged. Avatars come from ImageLoader: a bitmap returned at once is shown
 * directly, and a later one arrives through AvatarLoadHandler, which finds the row by its position
 * tag.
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
import cn.zallelio.communityhospital.until.ImageLoader;
import cn.zallelio.communityhospital.until.StringUtils;

public final class DocListAdapter extends BaseAdapter {
    /**
     * Set from the parent in getView and searched by AvatarLoadHandler for tagged image views, so
     * it stays null until the first row is built.
     */
    ListView listView;
    final SirenDocListActivity activity;

    private LayoutInflater inflater;

    /**
     * Created along with the adapter, so its messages run on the thread that constructed the
     * adapter.
     */
    private Handler avatarHandler = new AvatarLoadHandler(this);

    /**
     * Passed to ImageLoader with every avatar request.
     */
    private volatile boolean loadImages = true;


    public DocListAdapter(SirenDocListActivity activity, Context context) {
        this.activity = activity;
        inflater = LayoutInflater.from(context);
    }

    public final int getCount() {
        return activity.doctors.size();
    }

    public final Object getItem(int position) {
        return activity.doctors.get(position);
    }

    public final long getItemId(int position) {
        // The position serves as the id, so an id refers to a different doctor once the list is
        // replaced.
        return position;
    }

    public final View getView(final int position, View convertView, ViewGroup viewGroup) {
        listView = (ListView) viewGroup;

        // Each call inflates a new row, so no state from an earlier position carries over.
        convertView = inflater.inflate(R.layout.mch_doc_item, null);
        final TextView name = (TextView) convertView.findViewById(R.id.doctor_name);
        final TextView zhicheng = (TextView) convertView.findViewById(R.id.doctor_zhicheng);
        final TextView hospital = (TextView) convertView.findViewById(R.id.items_hostipal);
        final TextView keshi = (TextView) convertView.findViewById(R.id.items_keshi);
        final TextView good = (TextView) convertView.findViewById(R.id.txt_good);
        final ImageView headimg = (ImageView) convertView.findViewById(R.id.doc_img);
        name.setText(activity.doctors.get(position).getDoctor_name());
        final String zcid = activity.doctors.get(position).getZcid();
        // The title id zcid is turned into display text by StringUtils.getTitleName.
        final String zhic = StringUtils.getTitleName(zcid);
        zhicheng.setText(zhic);
        final String unit_name = activity.doctors.get(position).getUnit_name();
        hospital.setText(unit_name);
        final String dep_name = activity.doctors.get(position).getDep_name();
        keshi.setText(dep_name);
        final String exp = activity.doctors.get(position).getExpert();
        good.setText(exp);

        // The tag must equal the position given to ImageLoader, because AvatarLoadHandler uses
        // msg.what to find this view.
        headimg.setTag(position);
        final Bitmap avatar = ImageLoader.loadBitmap(activity.activity,
                activity.doctors.get(position).getImage(),
                position,
                loadImages,
                avatarHandler);
        // A null result means no bitmap is ready yet; the image stays as inflated until the
        // handler delivers one.
        if (avatar != null) {
            headimg.setImageBitmap(avatar);
        }
        return convertView;
    }

    @Override
    public final boolean isEnabled(int position) {
        // Rows of view type 1 are disabled, and every other type falls back to BaseAdapter's rule.
        final int itemViewType = getItemViewType(position);
        if (itemViewType == 1) {
            return false;
        } else {
            return super.isEnabled(position);
        }
    }
}
