package cn.zallelio.communityhospital.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Class column adapter. It has no list of its own and reads the activity's unitItems directly.
 */
public final class ClassAdapter
  extends BaseAdapter
{
  final DoctorListChooiceBaseActivity activity;
  
  public ClassAdapter(DoctorListChooiceBaseActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * A null or empty unitItems gives zero rows.
   */
  public final int getCount()
  {
    if ((activity.unitItems != null) && (activity.unitItems.size() > 0)) {
      return activity.unitItems.size();
    }
    return 0;
  }
  
  /**
   * getItem and getItemId return no data; rows are known only by position.
   */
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
    if (convertView == null) {
      convertView = LayoutInflater.from(((DoctorListChooiceBaseActivity) activity).mContext).inflate(2130903163, null);
    }
    TextView localTextView = (TextView)convertView.findViewById(2131296358);
    RelativeLayout localRelativeLayout = (RelativeLayout)convertView.findViewById(2131296658);
    localTextView.setText(activity.unitItems.get(position).getClass_name());
    // The background is reset first, because a recycled row may still show the selected background
    // of another position.
    localRelativeLayout.setBackgroundResource(2130837545);
    // The row whose position equals pageIndex is drawn as selected.
    if (activity.pageIndex == position) {
      localRelativeLayout.setBackgroundResource(2130837558);
    }
    // A new listener is made on each bind so the click carries this row's position.
    ClassClickListener listener = new ClassClickListener(this, position);
    localTextView.setOnClickListener(listener);
    
    return convertView;
  }
}
