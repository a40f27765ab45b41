/*
 * Opens the chat screen with the doctor from the payment success screen. It uses the full doctor
 * object when the activity has one, and its separate id and name fields otherwise.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;

import cn.zallelio.communityhospital.chat.ChatCompositeActivity;

final class DoctorChatClickListener
    implements android.view.View.OnClickListener
{

    final PayMyDocSucessActivity activity;

    DoctorChatClickListener(PayMyDocSucessActivity activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        if (this.activity.doctor != null)
        {
            // The doctor's time field is overwritten with a fixed label before the object travels
            // in the intent as doc_item.
            this.activity.doctor.setTime("29天23小时");
            Intent doctorIntent = new Intent(this.activity.mContext, ChatCompositeActivity.class);
            doctorIntent.putExtra("doctor_id", this.activity.doctor.getUser_id());
            doctorIntent.putExtra("doc_name", this.activity.doctor.getDoctor_name());
            doctorIntent.putExtra("doc_head", this.activity.doctor.getImage());
            doctorIntent.putExtra("doc_item", this.activity.doctor);
            this.activity.startActivity(doctorIntent);
            return;
        }
        // Without a doctor object, no doc_item extra is sent and doc_head is an empty string.
        Intent intent = new Intent(this.activity.mContext, ChatCompositeActivity.class);
        intent.putExtra("doctor_id", this.activity.doctorId);
        intent.putExtra("doc_name", this.activity.docName);
        intent.putExtra("doc_head", "");
        this.activity.startActivity(intent);
    }
}
