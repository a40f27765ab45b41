/*
 * Fills the doctor header of JiahaoMainActivity from the doctor-detail reply that arrives with
 * what 1. An empty reply opens a dialog: MainRetryListener requests the detail again, and
 * MainFinishListener closes the screen. Otherwise the parsed detail is stored in
 * activity.docDetail and copied into the text views.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;

import cn.zallelio.communityhospital.api.DoctorDetailApi;
import cn.zallelio.communityhospital.until.StringUtils;

final class MainHandler extends Handler {
	final JiahaoMainActivity activity;

	MainHandler(JiahaoMainActivity jiahaoMainActivity) {
		this.activity = jiahaoMainActivity;
	}

	public final void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		case 1:
			if (StringUtils.isEmpty((String) paramMessage.obj)) {
				StringUtils.showConfirmDialog(activity.self,
						"获取医生信息失败，是否重新获取", "提示", "确定", "取消",
						new MainRetryListener(this), new MainFinishListener(this));
			} else {
				this.activity.docDetail = DoctorDetailApi.parseDoctorDetail((String) paramMessage.obj);
				this.activity.textL.setText(this.activity.docDetail.getPatient());
				this.activity.doctorNameText.setText(this.activity.docDetail.getDoctor_name());
				this.activity.textQ.setText(this.activity.docDetail.getExpert());
				// The raw zcid value goes through StringUtils.getZcidName and is not shown
				// directly.
				this.activity.textR.setText(StringUtils.getZcidName(this.activity.docDetail.getZcid()));
				this.activity.textO.setText(this.activity.docDetail.getScore());
				// The review count is wrapped in text; for example, comm 12 is shown as "(12份评价)".
				this.activity.textU.setText("(" + this.activity.docDetail.getComm() + "份评价)");
				this.activity.textT.setText(this.activity.docDetail.getWelcome());
			}
			break;
		}
	}
}
