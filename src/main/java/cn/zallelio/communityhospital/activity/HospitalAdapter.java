/*
 * Binds the activity's hospitalItems to list rows that show the unit name and, when doc_num is
 * present, a doctor count line; without doc_num the count view is hidden. It also listens to the
 * scroll state and redraws the rows when scrolling stops. DoctorListHandler2 replaces the list on
 * the activity and then calls notifyDataSetChanged here.
 */
package cn.zallelio.communityhospital.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.HospitalItem;
import cn.zallelio.communityhospital.until.StringUtils;

public final class HospitalAdapter extends BaseAdapter
  implements AbsListView.OnScrollListener
{
  private ListView listView;
  final DoctorListChooiceBaseActivity activity;
  private volatile boolean scrollIdle = true;

  public HospitalAdapter(DoctorListChooiceBaseActivity paramDoctorListChooiceBaseActivity)
  {
    this.activity = paramDoctorListChooiceBaseActivity;
  }

  @Override
  public final int getCount()
  {
    return this.activity.hospitalItems.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.activity.hospitalItems.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final int getItemViewType(int paramInt)
  {
    // Every row is type 1, so all rows share one recycle pool.
    return 1;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    this.listView = ((ListView)paramViewGroup);
    HospitalViewHolder localHospitalViewHolder;
    // New rows are inflated and their views cached in a holder stored as the tag; recycled rows
    // reuse it.
    if (paramView == null)
    {
      paramView = LayoutInflater.from(this.activity.mContext).inflate(R.layout.listitem_yiyuan, null);
      localHospitalViewHolder = new HospitalViewHolder(this);
      localHospitalViewHolder.name = ((TextView)paramView.findViewById(R.id.tv_title));
      localHospitalViewHolder.extra = ((TextView)paramView.findViewById(R.id.tv_haoyuan));
      localHospitalViewHolder.docCount = ((TextView)paramView.findViewById(R.id.tv_num));
      paramView.setTag(localHospitalViewHolder);
    }
    else
    {
      localHospitalViewHolder = (HospitalViewHolder)paramView.getTag();
    }
    // Rows index hospitalItems directly, so the list must not be replaced without notifying this
    // adapter.
    HospitalItem localHospitalItem = this.activity.hospitalItems.get(paramInt);
    localHospitalViewHolder.name.setText(localHospitalItem.getUnit_name());
    // Both branches set the visibility, so a recycled row that showed a count is hidden again when
    // this hospital has none.
    if (!StringUtils.isEmpty(localHospitalItem.getDoc_num()))
    {
      // With a doc_num of "12", the row reads "12位医生".
      localHospitalViewHolder.docCount.setText(localHospitalItem.getDoc_num() + "位医生");
      localHospitalViewHolder.docCount.setVisibility(View.VISIBLE);
    }
    else
    {
      localHospitalViewHolder.docCount.setVisibility(View.GONE);
    }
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
    // Non-idle states only clear the flag, and returning to idle (0) triggers a full redraw.
    if (paramInt != 0)
    {
      this.scrollIdle = false;
      return;
    }
    this.scrollIdle = true;
    notifyDataSetChanged();
  }
}
