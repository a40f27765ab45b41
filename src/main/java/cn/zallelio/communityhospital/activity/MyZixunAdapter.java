/*
 * List adapter for the consultation list. It reads the activity's items list directly, so new data
 * appears by replacing that list and calling notifyDataSetChanged. Each row shows the doctor name,
 * time and question. The name and question are painted red for status "2", and the item_messgae
 * layout is made visible for retype "2".
 */
package cn.zallelio.communityhospital.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

public final class MyZixunAdapter extends BaseAdapter {

    final MyZixun_Activity activity;
    private LayoutInflater inflater;

    public MyZixunAdapter(MyZixun_Activity activity, Context context) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public boolean isEnabled(int position) {
        // Rows of view type 1 are not clickable. All other rows defer to BaseAdapter.
        if (getItemViewType(position) == 1) {
            return false;
        }
        return super.isEnabled(position);
    }

    @Override
    public int getCount() {
        return activity.items.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Each call stores the queried position in activity.total, so that field holds the last
        // position asked for.
        activity.total = position;
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused. Red text and the
        // visible layout are therefore never carried over from another item, which is why they are
        // only ever set and never reset.
        View convertView = inflater.inflate(R.layout.message_item, null);
        TextView doctor, zixun, time, qiandao;
        doctor = (TextView) convertView.findViewById(R.id.doc_name);
        zixun = (TextView) convertView.findViewById(R.id.zixun);
        time = (TextView) convertView.findViewById(R.id.time);
        qiandao = (TextView) convertView.findViewById(R.id.item_qiandao);
        doctor.setText(activity.items.get(position).getDoctor_name());
        time.setText(activity.items.get(position).getTime());
        zixun.setText(activity.items.get(position).getQue());
        qiandao.setText("");
        LinearLayout top = (LinearLayout) convertView.findViewById(R.id.item_messgae);
        // getStatus() and getRetype() must be non-null, since equals is called on both.
        if (activity.items.get(position).getStatus().equals("2")) {
            zixun.setTextColor(activity.getResources().getColor(R.color.red));
            doctor.setTextColor(activity.getResources().getColor(R.color.red));
        }
        if (activity.items.get(position).getRetype().equals("2")) {
            top.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
