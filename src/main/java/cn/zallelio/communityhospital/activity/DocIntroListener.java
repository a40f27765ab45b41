/*
 * Opens DoctorjieshaoActivity with the whole doctor object as the "item" extra, started for a
 * result with request code 20.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;

final class DocIntroListener implements View.OnClickListener
{
    final DocDetalActivity activity;

    DocIntroListener(DocDetalActivity docdetalactivity)
    {
        this.activity = docdetalactivity;
    }

    @Override
    public final void onClick(View view)
    {

        Intent intent = new Intent(activity.self, DoctorjieshaoActivity.class);
        intent.putExtra("item", activity.doctor);
        activity.startActivityForResult(intent, 20);
    }
}
