/*
 * List adapter that shows one row per CatItem, labelling each row with the item's cat_name. The
 * whole item list is replaced through setCats. Rows are inflated with the activity's mContext and
 * keep a CatViewHolder as their view tag, so a recycled row is only rebound and its label is not
 * looked up again.
 */
package cn.zallelio.communityhospital.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.CatItem;

import java.util.ArrayList;
import java.util.List;

public final class CatAdapter
  extends BaseAdapter
{
  final DoctorListChooiceBaseActivity activity;
  /**
   * Starts empty so getCount returns 0 before setCats is called.
   */
  List<CatItem> cats = new ArrayList();
  
  public CatAdapter(DoctorListChooiceBaseActivity paramDoctorListChooiceBaseActivity)
  {
    this.activity = paramDoctorListChooiceBaseActivity;
  }
  
  /**
   * Keeps the given list reference itself; notifyDataSetChanged is needed before the list view
   * shows it, and a null list would make getCount throw.
   */
  public final void setCats(List<CatItem> paramList)
  {
    this.cats = paramList;
  }
  
  public final int getCount()
  {
    return this.cats.size();
  }
  
  public final Object getItem(int paramInt)
  {
    return this.cats.get(paramInt);
  }
  
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }
  
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    CatViewHolder localViewHolder;
    // A null convertView means there is no row to recycle, so one is inflated and its holder
    // stored as the tag; otherwise the holder is taken back from the tag.
    if (convertView == null)
    {
      convertView = LayoutInflater.from(this.activity.mContext).inflate(R.layout.listitem_city, null);
      localViewHolder = new CatViewHolder(this);
      localViewHolder.label = ((TextView)convertView.findViewById(R.id.tv));
      convertView.setTag(localViewHolder);
    }
    else
    {
      localViewHolder = (CatViewHolder)convertView.getTag();
    }
    // Runs for new and recycled rows alike, so a reused row always gets the label of its current
    // position.
    CatItem localCatItem = this.cats.get(position);
    localViewHolder.label.setText(localCatItem.getCat_name());
    return convertView;
  }
  
  public final boolean isEnabled(int position)
  {
    return super.isEnabled(position);
  }
}
