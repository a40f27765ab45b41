/*
 * Opens the tapped attachment image in a viewer. A single image goes to ImageZoomActivity with its
 * URL, while two or more open ViewPagerActivity with every URL and the tapped position as the
 * start page. The URL list is read from the adapter at click time.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;

import uk.co.senab.photoview.sample.ImageZoomActivity;
import uk.co.senab.photoview.sample.ViewPagerActivity;

final class ImageClickListener
  implements View.OnClickListener
{
  final ImageAdapter adapter;
  private final String url;
  private final int position;

  ImageClickListener(ImageAdapter paramImageAdapter, String paramString, int paramInt)
  {
    this.adapter = paramImageAdapter;
    this.url = paramString;
    this.position = paramInt;
  }

  public final void onClick(View v)
  {
    // Branches on the list size at click time; an empty list opens nothing.
    if (this.adapter.imageUrls.size() == 1)
    {
      Intent localIntent2 = new Intent(this.adapter.activity.selfRef, ImageZoomActivity.class);
      localIntent2.putExtra("imgUrl", this.url);
      this.adapter.activity.selfRef.startActivity(localIntent2);
      return;
    }
    if (this.adapter.imageUrls.size() > 1)
    {
      // Copies the list into an array for the imgPaths extra; for example, with three URLs and the
      // second one tapped, imgPaths holds all three and currentPage is 1.
      String[] arrayOfString = new String[this.adapter.imageUrls.size()];
      for (int i = 0; i < this.adapter.imageUrls.size(); i++) {
        arrayOfString[i] = this.adapter.imageUrls.get(i);
      }
      Intent localIntent1 = new Intent(this.adapter.activity.selfRef, ViewPagerActivity.class);
      localIntent1.putExtra("imgPaths", arrayOfString);
      localIntent1.putExtra("currentPage", this.position);
      this.adapter.activity.selfRef.startActivity(localIntent1);
      return;
    }
  }
}
