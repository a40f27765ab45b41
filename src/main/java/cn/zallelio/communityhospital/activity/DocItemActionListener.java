/*
 * Answers the two buttons of a prompt about the doctor in selectedDoctor. Confirm opens
 * RechargeMyselfDocAcyivity with that doctor, and cancel opens a chat with them. selectedDoctor
 * must be set before the prompt is shown.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;

import cn.zallelio.communityhospital.adapter.ConfirmCancelCallback;
import cn.zallelio.communityhospital.chat.ChatCompositeActivity;

final class DocItemActionListener implements ConfirmCancelCallback {
    final SirenDocListActivity activity;

    DocItemActionListener(SirenDocListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        // 充值页面
        Intent intent = new Intent(activity.activity,
                RechargeMyselfDocAcyivity.class);
        intent.putExtra("item", activity.selectedDoctor);
        intent.putExtra("docmain", "docmain");
        activity.startActivity(intent);
    }

    @Override
    public final void onCancel() {
        // 咨询
        Intent intent = new Intent(activity.activity, ChatCompositeActivity.class);
        // The chat screen receives the doctor's id, name and image as separate extras, and the
        // whole item as well.
        intent.putExtra("user_id", activity.selectedDoctor.getUser_id());
        intent.putExtra("doc_name", activity.selectedDoctor.getDoctor_name());
        intent.putExtra("doc_head", activity.selectedDoctor.getImage());
        intent.putExtra("doc_item", activity.selectedDoctor);
        activity.startActivity(intent);
    }
}
