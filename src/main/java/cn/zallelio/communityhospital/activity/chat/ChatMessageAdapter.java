/*
 * List adapter that draws ChatMainActivity's message list as chat bubbles: type "1" rows use the
 * right-hand layout with doctorAvatarUrl, and all other rows use the left-hand layout with
 * ownAvatarUrl. The row body depends on class: "2" loads a remote image, "11" decodes a local file
 * into a 120x120 thumbnail, and any other class shows the text. Every getView inflates a fresh row
 * and ignores convertView. The list is shared with the activity and replaced through setMessages.
 */
package cn.zallelio.communityhospital.activity.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.InfoItem;
import cn.zallelio.communityhospital.until.QDApplicationContext;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public final class ChatMessageAdapter extends BaseAdapter
{
  private List<InfoItem> messages;
  private Context context;
  String ownAvatarUrl = "";
  String doctorAvatarUrl = "";
  String tag;
  DisplayImageOptions displayOptions;

  /**
   * The three strings map in order to tag, ownAvatarUrl and doctorAvatarUrl.
   */
  public ChatMessageAdapter(Context paramContext, List<InfoItem> paramList, String paramString1, String paramString2, String paramString3)
  {
    // Avatar options: the default head is the placeholder and the fallback for empty URIs, images
    // are cached in memory and on disk and decoded at exact size in RGB_565, which uses two bytes
    // per pixel.
    this.displayOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.head_default).showImageForEmptyUri(R.drawable.head_default).resetViewBeforeLoading().cacheInMemory().cacheOnDisc().imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).build();

    this.messages = paramList;
    this.context = paramContext;
    this.ownAvatarUrl = paramString2;
    this.doctorAvatarUrl = paramString3;
    this.tag = paramString1;
  }

  /**
   * Replaces the backing list; callers follow it with notifyDataSetChanged so the ListView
   * redraws.
   */
  public final void setMessages(List<InfoItem> paramList)
  {
    this.messages = paramList;
  }

  public final int getCount()
  {
    return this.messages.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.messages.get(paramInt);
  }

  /**
   * Every row reports id 0, so ids are not used to tell rows apart.
   */
  public final long getItemId(int paramInt)
  {
    return 0L;
  }

  /**
   * Must match the two values getItemViewType returns, 0 and 1.
   */
  public final int getViewTypeCount()
  {
    return 2;
  }

  /**
   * Type "1" maps to view type 0 (right bubble); any other type string maps to 1.
   */
  public final int getItemViewType(int paramInt)
  {
    if (((InfoItem)this.messages.get(paramInt)).getType().equals("1")) return 0;

    return 1;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    LayoutInflater localLayoutInflater = LayoutInflater.from(this.context);
    Object localObject1;
    Object localObject2;
    if (getItemViewType(paramInt) == 0) {
      localObject1 = localLayoutInflater.inflate(R.layout.item_chat_right, null);

      localObject2 = this.doctorAvatarUrl;
    } else {
      localObject1 = localLayoutInflater.inflate(R.layout.item_chat_left, null);

      localObject2 = this.ownAvatarUrl;
    }

    TextView localTextView1 = (TextView)((View)localObject1).findViewById(R.id.tv_content);

    TextView localTextView2 = (TextView)((View)localObject1).findViewById(R.id.tv_time);

    ImageView localImageView = (ImageView)((View)localObject1).findViewById(R.id.iv_head);

    InfoItem localInfoItem = (InfoItem)this.messages.get(paramInt);
    localTextView2.setText(localInfoItem.getTime());

    // A null or empty avatar URL falls back to the bundled default head image.
    if ((localObject2 != null) && (!((String)localObject2).equals("")))
    {
      QDApplicationContext.imageLoader.displayImage((String)localObject2, localImageView, this.displayOptions);
    }
    else
    {
      localImageView.setImageBitmap(BitmapFactory.decodeResource(this.context.getResources(), R.drawable.head_default));
    }

    localImageView.setOnClickListener(new AvatarClickListener(this));

    // Class "2" is an image stored on the server, and its text holds the URL passed to the image
    // loader.
    if ((localInfoItem != null) && (localInfoItem.getClassv().equals("2"))) {
      ImageView localImageView2 = (ImageView)((View)localObject1).findViewById(R.id.tv_content_img);

      localTextView1.setVisibility(View.GONE);
      localImageView2.setVisibility(View.VISIBLE);
      QDApplicationContext.imageLoader.displayImage(localInfoItem.getText(), localImageView2);
      localImageView2.setOnClickListener(new ImageClickListener(this));
    }
    else if ((localInfoItem != null) && (localInfoItem.getClassv().equals("11"))) {
      ImageView localImageView3 = (ImageView)((View)localObject1).findViewById(R.id.tv_content_img);

      localTextView1.setVisibility(View.GONE);
      localImageView3.setVisibility(View.VISIBLE);
      String str = localInfoItem.getText();

      // Same two-pass subsampling as ChatMainActivity.decodeThumbnail, but aimed at 120x120: an
      // 816x612 file gives 6 and 5, so inSampleSize is 5, and the bitmap is then cropped to
      // 120x120.
      BitmapFactory.Options localOptions = new BitmapFactory.Options();
      localOptions.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(str, localOptions);
      localOptions.inJustDecodeBounds = false;
      int j = 1;
      int k = localOptions.outHeight;
      int m = localOptions.outWidth;
      int n = m / 120;
      int i1 = k / 120;
      // sample by the smaller of the two scale ratios
      if (n >= i1) j = i1; else
        j = n;
      if (j <= 0) {
        localOptions.inSampleSize = 1;
      } else {
        localOptions.inSampleSize = j;
      }
      Bitmap localBitmap = BitmapFactory.decodeFile(str, localOptions);
      localBitmap = ThumbnailUtils.extractThumbnail(localBitmap, 120, 120, 2);
      localImageView3.setImageBitmap(localBitmap);
      localImageView3.setOnClickListener(new ThumbnailClickListener(this));
    }
    else {
      // Every other class is shown as plain text.
      localTextView1.setText(localInfoItem.getText());
    }

    return (View)localObject1;
  }
}
