/*
 * Binds the activity's doctors list to list rows and watches the list's scroll state. Each row
 * shows the name, a title text converted from zcid, the expertise and a tip line, and the tip
 * turns orange when y_state is "0". The photo starts as a default head image and is replaced
 * through the shared image loader when the doctor has an image URL. The photo is tagged with the
 * row position so DoctorImageHandler can find it, and all rows are redrawn when scrolling stops.
 */
package cn.zallelio.communityhospital.activity;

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
import cn.zallelio.communityhospital.data.DoctorItem;
import cn.zallelio.communityhospital.until.QDApplicationContext;
import cn.zallelio.communityhospital.until.StringUtils;

public final class DoctorListAdapter extends BaseAdapter
  implements AbsListView.OnScrollListener
{
  /**
   * Captured from getView's parent so DoctorImageHandler can look up photo views; it stays null
   * until the first row is bound.
   */
  ListView listView;
  final DoctorListActivity activity;
  private Handler imageHandler = new DoctorImageHandler(this);
  private volatile boolean scrollIdle = true;

  public DoctorListAdapter(DoctorListActivity paramDoctorListActivity)
  {
    this.activity = paramDoctorListActivity;
  }

  @Override
  public final int getCount()
  {
    return this.activity.doctors.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.activity.doctors.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final int getItemViewType(int paramInt)
  {
    // Rows whose y_state is "0" are type 0, and all others, including a null y_state, are type 1,
    // matching the two types that getViewTypeCount declares.
    return this.activity.doctors.get(paramInt).getY_state() != null && this.activity.doctors.get(paramInt).getY_state().equals("0") ? 0 : 1;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    this.listView = ((ListView)paramViewGroup);
    DoctorViewHolder localDoctorViewHolder;
    // A fresh row is inflated and its child views are cached in a holder stored as the tag; a
    // recycled row reuses that holder.
    if (paramView == null)
    {
      paramView = LayoutInflater.from(this.activity.self).inflate(R.layout.listitem_doctor, null);
      localDoctorViewHolder = new DoctorViewHolder(this);
      localDoctorViewHolder.name = ((TextView)paramView.findViewById(R.id.tv_title));
      localDoctorViewHolder.zone = ((TextView)paramView.findViewById(R.id.tv_zc));
      localDoctorViewHolder.expert = ((TextView)paramView.findViewById(R.id.tv_sc));
      localDoctorViewHolder.tips = ((TextView)paramView.findViewById(R.id.tv_hy));
      localDoctorViewHolder.photo = ((ImageView)paramView.findViewById(R.id.img));
      paramView.setTag(localDoctorViewHolder);
    }
    else
    {
      localDoctorViewHolder = (DoctorViewHolder)paramView.getTag();
    }
    DoctorItem localDoctorItem = this.activity.doctors.get(paramInt);
    localDoctorViewHolder.name.setText(localDoctorItem.getDoctor_name());
    localDoctorViewHolder.zone.setText(StringUtils.zcidToText(localDoctorItem.getZcid()));
    localDoctorViewHolder.expert.setText(localDoctorItem.getExpert());
    if ((this.activity.doctors.get(paramInt).getY_state() != null) && (localDoctorItem.getY_state().equals("0")))
      localDoctorViewHolder.tips.setTextColor(this.activity.getResources().getColor(R.color.orange));
    localDoctorViewHolder.tips.setText(localDoctorItem.getY_tips());
    // the position tag lets the image handler find this view again
    localDoctorViewHolder.photo.setTag(Integer.valueOf(paramInt));
    // Resetting to the default image before loading keeps a recycled row from showing the previous
    // doctor's photo.
    localDoctorViewHolder.photo.setImageResource(R.drawable.head_default);
    if (!StringUtils.isEmpty(localDoctorItem.getImage()))
      QDApplicationContext.imageLoader.displayImage(localDoctorItem.getImage(), localDoctorViewHolder.photo);
    return paramView;
  }

  @Override
  public final int getViewTypeCount()
  {
    return 2;
  }

  @Override
  public final boolean isEnabled(int paramInt)
  {
    return super.isEnabled(paramInt);
  }

  @Override
  public final void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  @Override
  public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
    // State 0 is SCROLL_STATE_IDLE. Any other state only clears the flag, while reaching idle
    // redraws the visible rows.
    if (paramInt != 0)
    {
      this.scrollIdle = false;
      return;
    }
    this.scrollIdle = true;
    notifyDataSetChanged();
  }
}
