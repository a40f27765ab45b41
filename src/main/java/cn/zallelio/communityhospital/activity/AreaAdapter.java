/*
 * Supplies the area grid of the doctor filter screen from the activity's areaItems list, and marks
 * the cell whose index equals pageIndex as selected. Each cell's text gets an AreaClickListener
 * holding its position, which changes that selection and reloads the data.
 */
package cn.zallelio.communityhospital.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

public final class AreaAdapter extends BaseAdapter
{
  /**
   * Every method reads areaItems through this field, so it must be set before the grid asks for
   * its count.
   */
  DoctorListChooiceBaseActivity activity;

  @Override
  public final int getCount()
  {
    return this.activity.areaItems.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return null;
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return 0L;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    if (paramView == null)
      paramView = LayoutInflater.from(this.activity.mContext).inflate(R.layout.grid_itemhospital, null);
    TextView localTextView = (TextView)paramView.findViewById(R.id.btn);
    RelativeLayout localRelativeLayout = (RelativeLayout)paramView.findViewById(R.id.ll);
    localTextView.setText(this.activity.areaItems.get(paramInt).getArea_name());
    // The default background is set first so that a recycled cell that was once selected does not
    // keep its highlight.
    localRelativeLayout.setBackgroundResource(R.drawable.class_cell_bg);
    // highlight the selected area
    if (this.activity.pageIndex == paramInt)
      localRelativeLayout.setBackgroundResource(R.drawable.class_cell_bg_selected);
    localTextView.setOnClickListener(new AreaClickListener(this, paramInt));
    return paramView;
  }
}
