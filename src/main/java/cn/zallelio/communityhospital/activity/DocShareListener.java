/*
 * Builds a plain-text ACTION_SEND share of the doctor's page. The subject names the doctor, the
 * text is a fixed line followed by a web address formatted from the three ids, and a chooser
 * titled with the activity title lets the user pick an app.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;

final class DocShareListener implements View.OnClickListener
{
    final DocDetalActivity activity;

    DocShareListener(DocDetalActivity docdetalactivity)
    {
        this.activity = docdetalactivity;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", (new StringBuilder(String.valueOf(activity.doctorName))).append("医生的移动诊室：预约挂号、便捷咨询、患者点评").toString());
        // The three ids fill the %s slots in order as unit_id, dep_id and doctor_id, and a null id
        // is formatted as the text "null".
        String unit_info = String.format("http://wap.clinic.example/index.php?c=site&a=docinfo&unit_id=%s&dep_id=%s&doctor_id=%s", new Object[] {
            activity.unitId, activity.depId, activity.doctorId
        });
        intent.putExtra("android.intent.extra.TEXT", (new StringBuilder("健康助手 帮助您预约挂号，不用排队 ")).append(unit_info).toString());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(Intent.createChooser(intent, activity.getTitle()));
    }
}
