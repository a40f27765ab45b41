/*
 * Lists the entries in JiahaoMainActivity.items, one row each, showing to_date and more. The
 * adapter reads the activity's list directly and keeps no copy. After that list changes,
 * notifyDataSetChanged is enough to refresh the rows.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

public final class MainRecordAdapter extends BaseAdapter {
    final JiahaoMainActivity activity;
    private LayoutInflater inflater;

    public MainRecordAdapter(JiahaoMainActivity jiahaoMainActivity, Context context) {
        this.activity = jiahaoMainActivity;
        this.inflater = LayoutInflater.from(context);
    }

    public final int getCount() {
        return this.activity.items.size();
    }

    public final Object getItem(int paramInt) {
        // Always null, so callers have to index activity.items themselves.
        return null;
    }

    public final long getItemId(int paramInt) {
        return paramInt;
    }

    public final View getView(int paramInt, View paramView,
                              ViewGroup paramViewGroup) {
        // Each row is inflated anew with no parent and paramView is ignored, so no row view is
        // recycled.
        View localView = this.inflater.inflate(R.layout.listitem_haoyuan, null);
        TextView localTextView1 = (TextView) localView.findViewById(R.id.date);
        TextView localTextView2 = (TextView) localView.findViewById(R.id.more);
        localTextView1.setText(this.activity.items.get(paramInt).getTo_date());
        localTextView2.setText(this.activity.items.get(paramInt).getMore());
        return localView;
    }
}
