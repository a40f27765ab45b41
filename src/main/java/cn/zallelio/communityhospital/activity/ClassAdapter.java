/*
 * Grid adapter over the activity's unitItems that shows each item's class_name in a cell and
 * highlights the cell whose position equals the activity's pageIndex. Each bound cell gets a new
 * ClassClickListener, which writes the tapped position back into the activity and reloads the
 * department list.
 */
package cn.zallelio.communityhospital.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

public final class ClassAdapter
  extends BaseAdapter
{
  final DoctorListChooiceBaseActivity activity;
  
  public ClassAdapter(DoctorListChooiceBaseActivity activity)
  {
    this.activity = activity;
  }
  
  public final int getCount()
  {
    // A null or empty unitItems yields zero cells, so getView is never asked for a position.
    if ((activity.unitItems != null) && (activity.unitItems.size() > 0)) {
      return activity.unitItems.size();
    }
    return 0;
  }
  
  public final Object getItem(int paramInt)
  {
    return null;
  }
  
  public final long getItemId(int paramInt)
  {
    return 0L;
  }
  
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // Inflates only when there is no view to recycle; the lookups and bindings below run on every
    // bind.
    if (convertView == null) {
      convertView = LayoutInflater.from(activity.mContext).inflate(R.layout.grid_itemhospital, null);
    }
    TextView localTextView = (TextView)convertView.findViewById(R.id.btn);
    RelativeLayout localRelativeLayout = (RelativeLayout)convertView.findViewById(R.id.ll);
    localTextView.setText(activity.unitItems.get(position).getClass_name());
    // The plain background is set first so a recycled cell that was highlighted before loses it;
    // for example, a pageIndex of 2 highlights only the third cell.
    localRelativeLayout.setBackgroundResource(R.drawable.class_cell_bg);
    if (activity.pageIndex == position) {
      localRelativeLayout.setBackgroundResource(R.drawable.class_cell_bg_selected);
    }
    // A new listener is made on each bind so it always carries the position this cell now shows.
    ClassClickListener listener = new ClassClickListener(this, position);
    localTextView.setOnClickListener(listener);
    
    return convertView;
  }
}
