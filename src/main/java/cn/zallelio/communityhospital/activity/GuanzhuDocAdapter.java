/*
 * List adapter for the followed-doctor screen. It always reports two rows, each a freshly inflated
 * doc_item layout with no data bound to it.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zallelio.communityhospital.R;

public final class GuanzhuDocAdapter extends BaseAdapter
{
  public GuanzhuDocAdapter(MyGuanzhuDocActivity act, Context context)
  {
    this.activity = act;
    this.inflater = LayoutInflater.from(context);
  }

  @Override
  public final int getCount()
  {
    // The count is fixed, so the list shows exactly two rows.
    return 2;
  }

  @Override
  public final Object getItem(int position)
  {
    // Every position returns the same boxed 1.
    return Integer.valueOf(1);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // convertView is not reused, so a new view is inflated on every call.
    convertView = this.inflater.inflate(R.layout.doc_item, null);
	convertView.findViewById(R.id.line_view);
    return convertView;
  }

  @Override
  public final boolean isEnabled(int position)
  {
    // getItemViewType is not overridden, so BaseAdapter's default of 0 applies and every row stays
    // enabled.
    if (getItemViewType(position) == 1)
      return false;
    else
      return super.isEnabled(position);
  }

  private LayoutInflater inflater;
final MyGuanzhuDocActivity activity;
}
