/*
 * Adapts the activity's doctors list to rows of the doctor list view. It reads the shared list on
 * each call, so changes made by the list handler show after notifyDataSetChanged. Each row shows
 * name, formatted title, hospital, department, expertise and an avatar. When ImageLoader.load
 * returns a bitmap it is set at once; otherwise the bitmap may arrive later through imageHandler,
 * whose ImageLoadHandler3 finds the avatar by its position tag.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.until.ImageLoader;
import cn.zallelio.communityhospital.until.StringUtils;

public final class DocListAdapter2 extends BaseAdapter {
	final ZixunDocListActivity activity;
  /**
   * Taken from the parent in getView so the image handler can look up avatar views by tag; it
   * stays null until the first row is built.
   */
  ListView listView;
  private Handler imageHandler  = new ImageLoadHandler3(this);
  private volatile boolean enableImageLoad = true;
  private LayoutInflater inflater;

  public DocListAdapter2(ZixunDocListActivity activity, Context paramContext){
    this.activity = activity;
    this.inflater = LayoutInflater.from(paramContext);
  }

  @Override
  public final int getCount(){
    return activity.doctors.size();
  }

  @Override
  public final Object getItem(int paramInt){
    return activity.doctors.get(paramInt);
  }

  @Override
  public final boolean isEnabled(int paramInt){
    // Rows of view type 1 are not clickable; other types defer to the base class.
    if (getItemViewType(paramInt) == 1){
      return false;
    }
    return super.isEnabled(paramInt);
  }

  @Override
  public final long getItemId(int paramInt){
    return paramInt;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent){
    listView = (ListView)parent;
    // A new row is inflated on every call, and convertView is not reused.
    View view = inflater.inflate(R.layout.list_doc_list, null);

    TextView nameText  = (TextView)view.findViewById(R.id.name);
    TextView insText   = (TextView)view.findViewById(R.id.ins);
    TextView hosText   = (TextView)view.findViewById(R.id.hos);
    TextView depText   = (TextView)view.findViewById(R.id.dep);
    TextView expertText = (TextView)view.findViewById(R.id.expert);
    ImageView avatarView = (ImageView)view.findViewById(R.id.pic);

    nameText.setText(activity.doctors.get(position).getDoctor_name());
    insText.setText(StringUtils.formatZcid(activity.doctors.get(position).getZcid()));
    hosText.setText(activity.doctors.get(position).getUnit_name());
    depText.setText(activity.doctors.get(position).getDep_name());
    expertText.setText(activity.doctors.get(position).getExpert());
    // The position tag is the key ImageLoadHandler3 uses to find this avatar when a later load
    // completes.
    avatarView.setTag(Integer.valueOf(position));

    Bitmap bitmap = ImageLoader.load(activity.activity, activity.doctors.get(position).getImage(), position, enableImageLoad, imageHandler);

    if (bitmap != null){
      avatarView.setImageBitmap(bitmap);
    }

    return view;
  }
}
