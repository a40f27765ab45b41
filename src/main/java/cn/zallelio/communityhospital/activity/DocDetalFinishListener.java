/*
 * Click listener that finishes DocDetalActivity, closing the doctor detail screen.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

final class DocDetalFinishListener implements View.OnClickListener
{
    final DocDetalActivity activity;

    DocDetalFinishListener(DocDetalActivity docdetalactivity)
    {
        this.activity = docdetalactivity;
    }

    public final void onClick(View view)
    {
        this.activity.finish();
    }
}
