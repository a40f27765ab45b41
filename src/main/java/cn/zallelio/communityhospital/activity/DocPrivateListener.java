/*
 * Click handler for the doctor detail screen's private-doctor button. It needs the doctor's vip
 * flag to be "1" and a non-null, non-empty "f_id" preference. It then branches on the exact
 * getSurplus text: the first fixed value opens the chat screen and the second shows a
 * ConfirmCancelDialog backed by DocPrivateChoiceCallback. Any other value opens the recharge
 * screen directly. Without a login it toasts and opens LoginActivity, and with vip not "1" it only
 * toasts.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.zallelio.communityhospital.adapter.ConfirmCancelDialog;
import cn.zallelio.communityhospital.chat.ChatCompositeActivity;
import cn.zallelio.communityhospital.data.DoctorItem;
import cn.zallelio.communityhospital.until.PrefsHelper;

final class DocPrivateListener implements View.OnClickListener
{
    final DocDetalActivity activity;

    DocPrivateListener(DocDetalActivity docdetalactivity)
    {
        this.activity = docdetalactivity;
    }

    public final void onClick(View view)
    {

        if(activity.doctor.getVip().equals("1"))
        {
            PrefsHelper prefshelper = new PrefsHelper(activity.self);
            if(prefshelper.get("f_id") != null && !"".equals(prefshelper.get("f_id")))
            {
                Intent intent;
                // Exact string equality decides the branch, so any text that differs from both
                // fixed values, even slightly, falls through to recharge.
                if(activity.doctor.getSurplus().equals("\u6B63\u5E38"))
                {
                    intent = new Intent(activity.self, ChatCompositeActivity.class);
                    intent.putExtra("doc_name", activity.doctor.getDoctor_name());
                    intent.putExtra("doc_head", activity.doctor.getImage());
                    DoctorItem doctoritem = new DoctorItem();
                    doctoritem.setTime(activity.doctor.getTime());
                    doctoritem.setDoctor_id(activity.doctor.getDoctor_id());
                    doctoritem.setImage(activity.doctor.getImage());
                    intent.putExtra("doc_item", doctoritem);
                    activity.startActivity(intent);
                } else
if(activity.doctor.getSurplus().toString().equals("\u5DF2\u8FC7\u671F"))
                {
                    // The dialog is kept in activity.doctorAdapter, replacing any dialog stored
                    // there before, and the choice is handed to DocPrivateChoiceCallback.
                    activity.doctorAdapter = new ConfirmCancelDialog(activity.self, new DocPrivateChoiceCallback(this));
                    activity.doctorAdapter.requestWindowFeature(1);
                    activity.doctorAdapter.show();
                } else
                {
                    // Builds the same DoctorItem and extras as DocPrivateChoiceCallback.onConfirm,
                    // so both routes to the recharge screen receive the same data.
                    intent = new Intent(activity.self, RechargeMyselfDocAcyivity.class);
                    DoctorItem doctoritem2 = new DoctorItem();
                    doctoritem2.setDoctor_name(activity.doctor.getDoctor_name());
                    doctoritem2.setUnit_id(activity.doctor.getUnit_id());
                    doctoritem2.setDep_id(activity.doctor.getDep_id());
                    doctoritem2.setZcid(activity.doctor.getZcid());
                    doctoritem2.setDoctor_name(activity.doctor.getDoctor_name());
                    doctoritem2.setUnit_name(activity.doctor.getUnit_name());
                    doctoritem2.setDep_name(activity.doctor.getDep_name());
                    doctoritem2.setTime(activity.doctor.getTime());
                    doctoritem2.setDoctor_id(activity.doctor.getDoctor_id());
                    doctoritem2.setImage(activity.doctor.getImage());
                    intent.putExtra("item", doctoritem2);
                    intent.putExtra("docmain", "docmain");
                    activity.startActivity(intent);
                }
            } else
            {
                Toast.makeText(activity.self, "请先登陆", 3000).show();
                Intent intent1 = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent1);
            }
        } else
        {
            Toast.makeText(activity.self, (new StringBuilder(String.valueOf(activity.doctor.getDoctor_name()))).append("医生还没有开通私人医生服务").toString(), 0).show();
        }
    }
}
