/*
 * Holds a row's label TextView so CatAdapter can rebind recycled rows without another lookup.
 */
package cn.zallelio.communityhospital.activity;

import android.widget.TextView;

public final class CatViewHolder
{
  public TextView label;
  final CatAdapter adapter;
  
  public CatViewHolder(CatAdapter paramCatAdapter)
  {
    this.adapter = paramCatAdapter;
  }
}
