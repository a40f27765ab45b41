/*
 * Opens DoctorSayListActivity for the shown doctor with the doctor object, its doctor_id and a
 * "docsay" marker when the "f_id" preference is non-null and non-empty. Otherwise it shows a
 * log-in toast and opens LoginActivity. Unlike the other doctor buttons, it checks no service flag
 * on the doctor.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.zallelio.communityhospital.until.PrefsHelper;

final class DocSayListener implements View.OnClickListener
{
    final DocDetalActivity activity;

    DocSayListener(DocDetalActivity docdetalactivity)
    {
        this.activity = docdetalactivity;
    }

    public final void onClick(View view)
    {
        PrefsHelper prefshelper = new PrefsHelper(activity.self);
        if(prefshelper.get("f_id") != null && !"".equals(prefshelper.get("f_id")))
        {
            Intent intent = new Intent(activity.self, DoctorSayListActivity.class);
            intent.putExtra("item", activity.doctor);
            intent.putExtra("doctor_id", activity.doctor.getDoctor_id());
            intent.putExtra("docmain", "docsay");
            activity.startActivity(intent);
        } else
        {
            Toast.makeText(activity.self, "请先登陆", Toast.LENGTH_SHORT).show();
            Intent intent2 = new Intent(activity.self, LoginActivity.class);
            activity.startActivity(intent2);
        }
        
    }
}
