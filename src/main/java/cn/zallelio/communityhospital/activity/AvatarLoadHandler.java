/*
 * Receives bitmaps delivered for list rows and sets each one on its row's image view, if a view
 * carrying that row's tag is still in the list.
 */
package cn.zallelio.communityhospital.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

final class AvatarLoadHandler extends Handler {
    final DocListAdapter adapter;

    AvatarLoadHandler(DocListAdapter parent) {
        this.adapter = parent;
    }

    @Override
    public final void handleMessage(Message msg) {
        // msg.what carries the row position, and DocListAdapter tags each avatar view with its
        // position, so the lookup returns null when no current row has that tag.
        final ImageView imageView = (ImageView) adapter.listView.findViewWithTag(msg.what);
        Bitmap bitmap = (Bitmap) msg.obj;
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
