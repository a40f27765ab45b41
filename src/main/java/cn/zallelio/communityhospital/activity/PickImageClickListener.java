/*
 * Uploads the image chosen in Zixun_activity to its uploadUrl and shows the number FileUploader
 * returns in sizeText. Without a chosen image, it only shows a toast.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;
import android.widget.Toast;

import cn.zallelio.communityhospital.until.FileUploader;

import java.io.File;

final class PickImageClickListener implements View.OnClickListener {
  final Zixun_activity activity;

  PickImageClickListener(Zixun_activity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    if (activity.imagePath == null) {
      Toast.makeText(activity, "\u8bf7\u9009\u62e9\u4e00\u5f20\u56fe\u7247", 1000).show();
    }else {
      // The upload runs on its own thread; the size it answers (-1 on failure) is shown on the UI
      // thread.
      final File file = new File(activity.imagePath);
      new Thread(new Runnable() {
        @Override
        public void run() {
          // This runs off the UI thread, so sizeText is touched only inside runOnUiThread.
          final int size = FileUploader.upload(file, Zixun_activity.uploadUrl);
          activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              activity.sizeText.setText(String.valueOf(size));
            }
          });
        }
      }).start();
    }

 
  }
}
