/*
 * Applies the member picked in the dialog: the clicked index becomes the activity's counter, the
 * member's name goes into infoView1, and the member id goes into memberId.
 * SubmitAppointmentListener later sends memberId as member_id.
 */
package cn.zallelio.communityhospital.activity;

import android.content.DialogInterface;

final class MemberSelectListener implements DialogInterface.OnClickListener {
	final MemberPickerClickListener parent;

	MemberSelectListener(MemberPickerClickListener paramBdzyyxzActivity1) {
		this.parent = paramBdzyyxzActivity1;
	}

	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt) {
		this.parent.activity.counter = paramInt;
		this.parent.activity.infoView1
				.setText(this.parent.activity.members.get(paramInt)
						.getTruename());
		this.parent.activity.memberId = this.parent.activity.members
				.get(paramInt).getMember_id();
	}
}
