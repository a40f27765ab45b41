/*
 * Fills the doctor summary on JiahaoRequesActivity from the doctor-detail reply that arrives with
 * what 1. An empty reply opens a dialog: RequestRetryListener fetches the detail again, and
 * RequestFinishListener closes the screen. Otherwise the parsed detail fills the text views.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.DoctorDetailApi;
import cn.zallelio.communityhospital.data.DocDetal;
import cn.zallelio.communityhospital.until.StringUtils;

final class RequestDoctorHandler extends Handler {
	final JiahaoRequesActivity activity;

	RequestDoctorHandler(JiahaoRequesActivity jiahaoRequesActivity) {
		this.activity = jiahaoRequesActivity;
	}

	public final void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		case 1:
			// paramMessage为获取的信息
			if (StringUtils.isEmpty((String) paramMessage.obj)) {
				StringUtils.showConfirmDialog(activity.self,
						"获取医生信息失败，是否重新获取", "提示", "确定", "取消",
						new RequestRetryListener(this), new RequestFinishListener(this));
			} else {
				DocDetal info = DoctorDetailApi.parseDoctorDetail((String) paramMessage.obj);
				activity.textU.setText(info.getPatient());
				activity.textV.setText(info.getDoctor_name());
				activity.moreText.setText(info.getExpert());
				activity.textX.setText(info.getScore());
				// The yisheng view is made visible and filled only when welcome is non-empty;
				// otherwise that view keeps its current visibility.
				if (!TextUtils.isEmpty(info.getWelcome())) {
					this.activity.findViewById(R.id.yisheng)
							.setVisibility(View.VISIBLE);
					activity.textB.setText(info.getWelcome());
				}
			}
			break;
		}
	}
}
