/*
 * Main-thread receiver for JiahaopayActivity's responses. A what of 1 carries the confirmation
 * JSON, which is parsed into confirmData and the members list. The member names are copied into
 * options for the picker that MemberPickerClickListener opens, and the info labels are filled. An
 * empty response instead shows a dialog: its confirm button re-sends the request through
 * RefetchDoctorListener and its cancel button finishes the activity. A what of 2 is parsed as
 * JSON, and its msg and status keys are read.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

import cn.zallelio.communityhospital.api.OrderApi;
import cn.zallelio.communityhospital.until.CommonUtil;

final class JiahaopayActivityHandler extends Handler {
	final JiahaopayActivity activity;

	JiahaopayActivityHandler(JiahaopayActivity paramJiahaopayActivity) {
		this.activity = paramJiahaopayActivity;
	}

	public final void handleMessage(Message paramMessage) {
		JSONObject localJSONObject;
		switch (paramMessage.what) {
		case 1:
			if (!CommonUtil.isEmpty((String) paramMessage.obj)) {
				this.activity.confirmData = OrderApi
						.parseConfirm((String) paramMessage.obj);
				this.activity.members = OrderApi
						.parseMembers((String) paramMessage.obj);
				// options is rebuilt in the same order as members, so an index picked in the
				// dialog maps to the same member in MemberSelectListener.
				this.activity.options = new String[this.activity.members
						.size()];
				for (int i = 0; i < this.activity.members.size(); i++)
					this.activity.options[i] = this.activity.members
							.get(i).getTruename();
				// counter must be a valid index into members. An empty member list sets no member.
				if (this.activity.members.size() > 0) {
					this.activity.infoView1.setText(this.activity.members
							.get(this.activity.counter).getTruename());
					this.activity.memberId = this.activity.members
							.get(this.activity.counter).getMember_id();
				}
				this.activity.infoView4
						.setText(this.activity.confirmData.getDoctor_name());
				this.activity.infoView2
						.setText(this.activity.confirmData.getUnit_name());
				this.activity.infoView3
						.setText(this.activity.confirmData.getDep_name());
				this.activity.infoView5.setText(CommonUtil
						.formatText(this.activity.zcId));
				break;
			}
			// Reached only when CommonUtil.isEmpty reports the response as empty; the fields
			// parsed from earlier responses keep their values.
			CommonUtil.showConfirmDialog(
					this.activity.activity,
					"获取医院信息，是否重新获取",
					"提示",
					"确定",
					"取消",
					new RefetchDoctorListener(this),
					new FinishOnConfirmListener(this));
			break;
		case 2:
			try {
				String str = (String) paramMessage.obj;
				if (str != null) {
					// Malformed JSON or a missing msg or status key throws, and the exception is
					// caught and printed below.
					localJSONObject = new JSONObject((String) paramMessage.obj);
					localJSONObject.getString("msg");
					localJSONObject.getInt("status");
				}
			} catch (Exception localException) {
				localException.printStackTrace();
			}
			break;
		default:
			break;
		}
	}
}
