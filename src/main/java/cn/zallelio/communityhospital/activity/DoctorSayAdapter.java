/*
 * Adapter for the doctor notice list that reads straight from the activity's doctors list, so the
 * activity replaces or extends that list and calls notifyDataSetChanged. Each row shows the doctor
 * name, the time and the content. Its avatar comes from the shared image loader or a default
 * drawable. When the item has extra image URLs, the row also holds a nested grid backed by an
 * ImageAdapter. Tapping the avatar opens the doctor's page through DoctorClickListener. The
 * ListView passed to getView is kept so ImageHandler can find image views by their position tag.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.until.QDApplicationContext;
import cn.zallelio.communityhospital.until.StringUtils;
import cn.zallelio.communityhospital.view.ScrollViewIncludeListView;

import java.util.List;

public final class DoctorSayAdapter
  extends BaseAdapter
{
  final DoctorSayListActivity activity;
  /**
   * Sets bitmaps sent by message onto the ImageView tagged with the message's what value; it
   * relies on listView having been set by getView.
   */
  private Handler imageHandler = new ImageHandler(this);
  /**
   * Set from the parent on every getView call, and null until the first row is bound.
   */
  ListView listView;
  private LayoutInflater my_inflater;
  
  public DoctorSayAdapter(DoctorSayListActivity activity, Context paramContext)
  {
    this.activity = activity;
    this.my_inflater = LayoutInflater.from(paramContext);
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
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    listView = ((ListView)parent);
    // A new row is inflated on every call and convertView is not reused, so every field below is
    // set fresh for each bind.
    convertView = this.my_inflater.inflate(R.layout.listitem_doctorsay, null);
    TextView localTextView1 = (TextView)convertView.findViewById(R.id.docname);
    TextView localTextView2 = (TextView)convertView.findViewById(R.id.time);
    ImageButton localImageButton = (ImageButton)convertView.findViewById(R.id.btn_share);
    localTextView1.setText(this.activity.doctors.get(position).getDoctor_name());
    localTextView2.setText(this.activity.doctors.get(position).getTime());
    // The share button is hidden in every row.
    localImageButton.setVisibility(View.GONE);
    TextView localTextView3 = (TextView)convertView.findViewById(R.id.content);
    localTextView3.setText(this.activity.doctors.get(position).getContent());
    ImageView localImageView = (ImageView)convertView.findViewById(R.id.img);
    // Tagging with the position lets ImageHandler find this view through findViewWithTag.
    localImageView.setTag(Integer.valueOf(position));
    if (!StringUtils.isEmpty(this.activity.doctors.get(position).getImage()))
    {
      QDApplicationContext.imageLoader.displayImage(this.activity.doctors.get(position).getImage(), localImageView);
    }
    else
    {
      // The default avatar is decoded from resources on each bind of an item with no image URL.
      Bitmap localBitmap = BitmapFactory.decodeResource(this.activity.selfRef.getResources(), R.drawable.head_default);
      localImageView.setImageBitmap(localBitmap);
    }
    
    DoctorClickListener localDoctorClickListener = new DoctorClickListener(this, position);
    localImageView.setOnClickListener(localDoctorClickListener);
    List<String> more = this.activity.doctors.get(position).getMore();
    ScrollViewIncludeListView localScrollViewIncludeListView = (ScrollViewIncludeListView)convertView.findViewById(R.id.gv_attach);
    // A null or empty more list hides the nested grid; otherwise each bind gets its own
    // ImageAdapter.
    if ((more != null) && (more.size() > 0))
    {
      localScrollViewIncludeListView.setVisibility(View.VISIBLE);
      ImageAdapter localImageAdapter = new ImageAdapter(this.activity);
      localScrollViewIncludeListView.setAdapter(localImageAdapter);
      // imageUrls is assigned after setAdapter but before the row is returned, so the grid has the
      // list when it is laid out.
      localImageAdapter.imageUrls = more;
    }
    else
    {
      localScrollViewIncludeListView.setVisibility(View.GONE);
    }
    return convertView;
  }
  
  @Override
  public final boolean isEnabled(int paramInt)
  {
    // BaseAdapter's default getItemViewType returns 0 for every row, so rows fall through to the
    // superclass check, which returns true.
    if (getItemViewType(paramInt) == 1) {
      return false;
    }
    return super.isEnabled(paramInt);
  }
}
