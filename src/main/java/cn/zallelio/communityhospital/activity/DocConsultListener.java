/*
 * Click handler for the doctor detail screen's consult button. It opens ZixunDocActivity when the
 * doctor's ask flag is "1" and the "f_id" preference is non-null and non-empty. A missing login
 * gives a log-in toast and opens LoginActivity. An ask value other than "1" only shows a toast
 * saying the doctor has not opened consultations.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.zallelio.communityhospital.data.DoctorItem;
import cn.zallelio.communityhospital.until.PrefsHelper;

final class DocConsultListener implements View.OnClickListener
{

    final DocDetalActivity activity;

    DocConsultListener(DocDetalActivity docdetalactivity)
    {
        this.activity = docdetalactivity;
    }

    public final void onClick(View view)
    {
        Intent intent = null;
        if(activity.doctor.getAsk().equals("1"))
        {
            PrefsHelper prefshelper = new PrefsHelper(activity.self);
            if(prefshelper.get("f_id") != null && !"".equals(prefshelper.get("f_id")))
            {
                intent = new Intent(activity.self, ZixunDocActivity.class);
                // A fresh DoctorItem carries only the five fields copied below, not the whole
                // doctor object, so any other field stays at its default.
                DoctorItem doctoritem = new DoctorItem();
                doctoritem.setDep_id(activity.doctor.getDep_id());
                doctoritem.setUnit_id(activity.doctor.getUnit_id());
                doctoritem.setDoctor_id(activity.doctor.getDoctor_id());
                doctoritem.setDoctor_name(activity.doctor.getDoctor_name());
                doctoritem.setImage(activity.doctor.getImage());
                // The fixed "type" value "1" and the "docmain" marker are sent with the item.
                intent.putExtra("type", "1");
                intent.putExtra("item", doctoritem);
                intent.putExtra("docmain", "docmain");
                activity.startActivity(intent);
            } else
            {
                Toast.makeText(activity.self, "请先登陆", 3000).show();
                intent = new Intent(activity.self, LoginActivity.class);
                activity.startActivity(intent);
            }
        } else
        {
            Toast.makeText(activity.self, (new StringBuilder(String.valueOf(activity.doctor.getDoctor_name()))).append("医生还没有开通咨询服务").toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
