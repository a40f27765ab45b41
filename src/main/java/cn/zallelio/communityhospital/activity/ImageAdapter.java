/*
 * Adapter for the small image grid inside a doctor notice row, backed by a list of image URLs that
 * DoctorSayAdapter assigns directly to imageUrls. Each cell is a new 150 by 150 pixel ImageView,
 * centre-cropped and filled by the shared image loader, with an ImageClickListener that holds the
 * cell's URL and position.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zallelio.communityhospital.until.QDApplicationContext;

import java.util.ArrayList;
import java.util.List;

public final class ImageAdapter
  extends BaseAdapter
{
  final DoctorSayListActivity activity;
  /**
   * Starts empty so the grid shows no cells until URLs are assigned.
   */
  List<String> imageUrls = new ArrayList();
  
  public ImageAdapter(DoctorSayListActivity activity)
  {
    this.activity = activity;
  }
  
  private String getImageUrl(int paramInt)
  {
    return this.imageUrls.get(paramInt);
  }
  
  public final int getCount()
  {
    return this.imageUrls.size();
  }
  
  public final Object getItem(int paramInt)
  {
    return getImageUrl(paramInt);
  }
  
  public final long getItemId(int paramInt)
  {
    return 0L;
  }
  
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    String imageUrl = getImageUrl(position);
    // convertView is not reused; a new ImageView is built on each call.
    ImageView localImageView = new ImageView(this.activity.selfRef);
    // The size is in pixels rather than dp, so cells appear smaller on denser screens.
    AbsListView.LayoutParams localLayoutParams = new AbsListView.LayoutParams(150, 150);
    localImageView.setLayoutParams(localLayoutParams);
    localImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    QDApplicationContext.imageLoader.displayImage(imageUrl, localImageView);
    localImageView.setOnClickListener(new ImageClickListener(this, imageUrl, position));
    return localImageView;
  }
}
