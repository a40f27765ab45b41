/*
 * Handles the two buttons of the dialog that DocPrivateListener shows for one of its
 * private-doctor status values. Confirm opens RechargeMyselfDocAcyivity, and cancel opens
 * ChatCompositeActivity. Both read activity.doctor through the parent listener when the button is
 * pressed, so they see the doctor as loaded at that moment. Each intent is built the same way as
 * the matching branch inside DocPrivateListener.onClick.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;

import cn.zallelio.communityhospital.adapter.ConfirmCancelCallback;
import cn.zallelio.communityhospital.chat.ChatCompositeActivity;
import cn.zallelio.communityhospital.data.DoctorItem;

final class DocPrivateChoiceCallback implements ConfirmCancelCallback
{

    final DocPrivateListener parent;

    DocPrivateChoiceCallback(DocPrivateListener docprivatelistener)
    {
        this.parent = docprivatelistener;
    }

    @Override
    public final void onConfirm()
    {
        Intent intent = new Intent(parent.activity.self, RechargeMyselfDocAcyivity.class);
        // Only the fields set below reach the recharge screen. unit, department, title, time, id
        // and image go with the name, and every other DoctorItem field keeps its default.
        DoctorItem doctoritem = new DoctorItem();
        doctoritem.setDoctor_name(parent.activity.doctor.getDoctor_name());
        doctoritem.setUnit_id(parent.activity.doctor.getUnit_id());
        doctoritem.setDep_id(parent.activity.doctor.getDep_id());
        doctoritem.setZcid(parent.activity.doctor.getZcid());
        doctoritem.setDoctor_name(parent.activity.doctor.getDoctor_name());
        doctoritem.setUnit_name(parent.activity.doctor.getUnit_name());
        doctoritem.setDep_name(parent.activity.doctor.getDep_name());
        doctoritem.setTime(parent.activity.doctor.getTime());
        doctoritem.setDoctor_id(parent.activity.doctor.getDoctor_id());
        doctoritem.setImage(parent.activity.doctor.getImage());
        intent.putExtra("item", doctoritem);
        // Sent with the same "docmain" marker that the consult and private-doctor paths send.
        intent.putExtra("docmain", "docmain");
        parent.activity.startActivity(intent);
    }

    @Override
    public final void onCancel()
    {
        // The chat screen gets the doctor's name and head image as separate extras, plus a
        // DoctorItem holding only time, doctor_id and image.
        Intent intent2 = new Intent(parent.activity.self, ChatCompositeActivity.class);
        intent2.putExtra("doc_name", parent.activity.doctor.getDoctor_name());
        intent2.putExtra("doc_head", parent.activity.doctor.getImage());
        DoctorItem doctoritem2 = new DoctorItem();
        doctoritem2.setTime(parent.activity.doctor.getTime());
        doctoritem2.setDoctor_id(parent.activity.doctor.getDoctor_id());
        doctoritem2.setImage(parent.activity.doctor.getImage());
        intent2.putExtra("doc_item", doctoritem2);
        parent.activity.startActivity(intent2);
    }
}
