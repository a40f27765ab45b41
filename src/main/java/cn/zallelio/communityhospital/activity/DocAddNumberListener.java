/*
 * Click handler for the doctor detail screen's add-number button. It opens JiahaoRequesActivity
 * for the shown doctor only when the doctor's sch flag is "1" and a user is logged in. The login
 * test is a non-null, non-empty "f_id" preference. Without it, a toast asks the user to log in and
 * LoginActivity opens. If sch is not "1", a toast names the doctor and says the service is not
 * open.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.zallelio.communityhospital.until.PrefsHelper;

final class DocAddNumberListener implements View.OnClickListener
{

    final DocDetalActivity activity;

    DocAddNumberListener(DocDetalActivity docdetalactivity)
    {
        this.activity = docdetalactivity;
    }

    public final void onClick(View view)
    {
        // activity.doctor must already be filled by DocDetalHandler, since its fields are read
        // with no null check.
        boolean flag = activity.doctor.getSch().equals("1");
        Intent intent = null;
        if(flag)
        {
            PrefsHelper prefshelper = new PrefsHelper(activity.self);
            if(prefshelper.get("f_id") != null && !"".equals(prefshelper.get("f_id")))
            {
                intent = new Intent(activity.self, JiahaoRequesActivity.class);
                intent.putExtra("unit_id", activity.doctor.getUnit_id());
                intent.putExtra("dep_id", activity.doctor.getDep_id());
                intent.putExtra("doctor_id", activity.doctor.getDoctor_id());
                intent.putExtra("zcid", activity.doctor.getZcid());
                intent.putExtra("doctor_name", activity.doctor.getDoctor_name());
                // to_date, sch_id and detl_id are sent as empty strings because no schedule slot
                // is picked from this button.
                intent.putExtra("to_date", "");
                intent.putExtra("sch_id", "");
                intent.putExtra("detl_id", "");
                // The target receives the doctor's expert text as "more" and the image as "head",
                // alongside the ids and name above.
                intent.putExtra("more", activity.doctor.getExpert());
                intent.putExtra("head", activity.doctor.getImage());
                activity.startActivity(intent);
            } else
            {
                Toast.makeText(activity.self, "请先登陆", 3000).show();
                intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
            }
        } else
        {
            Toast.makeText(activity.self, (new StringBuilder(String.valueOf(activity.doctor.getDoctor_name()))).append("医生还没有开通加号服务").toString(), Toast.LENGTH_SHORT).show();
        }
    }

}
