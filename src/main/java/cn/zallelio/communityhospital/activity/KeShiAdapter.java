/*
 * List adapter that shows the cat name of each KeShiItem in a listitem_yiyuan row. setItems stores
 * only the reference, so notifyDataSetChanged must be called before the list view reflects a new
 * list.
 */
package cn.zallelio.communityhospital.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.KeShiItem;

import java.util.ArrayList;
import java.util.List;

public final class KeShiAdapter
  extends BaseAdapter
{
  final DoctorListChooiceBaseActivity activity;
  /**
   * Empty until setItems is called, so getCount starts at 0.
   */
  List<KeShiItem> items = new ArrayList();
  
  public KeShiAdapter(DoctorListChooiceBaseActivity paramDoctorListChooiceBaseActivity)
  {
    this.activity = paramDoctorListChooiceBaseActivity;
  }
  
  public final void setItems(List<KeShiItem> paramList)
  {
    this.items = paramList;
  }
  
  public final int getCount()
  {
    return this.items.size();
  }
  
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }
  
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // A new row is inflated on every call, ignoring convertView, and only tv_title is bound.
    convertView = LayoutInflater.from(this.activity.mContext).inflate(R.layout.listitem_yiyuan, null);
    TextView localTextView1 = (TextView)convertView.findViewById(R.id.tv_title);
    KeShiItem localKeShiItem = this.items.get(position);
    localTextView1.setText(localKeShiItem.getCatName());
    return convertView;
  }
}
