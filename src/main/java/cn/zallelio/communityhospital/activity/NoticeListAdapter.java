/*
 * Feeds the notice list to a ListView. It reads the activity's notices list directly, so the count
 * and the rows come from its current contents.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

public final class NoticeListAdapter extends BaseAdapter
{
    final NoticeListActivity activity;
    private LayoutInflater inflater;

    public NoticeListAdapter(NoticeListActivity activity, Context context)
    {
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
    }

    public final int getCount()
    {
        return this.activity.notices.size();
    }

    public final Object getItem(int position)
    {
        // No item object is exposed. Rows are built by position in getView instead.
        return null;
    }

    public final long getItemId(int position)
    {
        return position;
    }

    public final View getView(int position, View view, ViewGroup parent)
    {
        // Each call inflates a new row from listitem_schtime and ignores the passed view. It fills
        // tv with the notice title and tv_status with its time.
        View convertView = this.inflater.inflate(R.layout.listitem_schtime, null);
        TextView tv1 = (TextView)convertView.findViewById(R.id.tv);
        TextView tv2 = (TextView)convertView.findViewById(R.id.tv_status);
        tv1.setText(this.activity.notices.get(position).getTitle());
        tv2.setText(this.activity.notices.get(position).getTime());
        return convertView;
    }
}
