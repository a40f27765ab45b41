/*
 * Shows a short toast on ShareSinaActivity when the Weibo SDK reports that a download was
 * cancelled.
 */
package cn.zallelio.communityhospital.activity;

import android.widget.Toast;

import com.sina.weibo.sdk.api.share.IWeiboDownloadListener;

final class WeiboDownloadCancelListener implements IWeiboDownloadListener {
    final ShareSinaActivity activity;

    WeiboDownloadCancelListener(ShareSinaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
        Toast.makeText(activity.activity, "取消下载", Toast.LENGTH_SHORT).show();
    }
}
