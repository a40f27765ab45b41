/*
 * Fills ZixunDocActivity's doctor screen from the doctor-detail response on message code 1. An
 * empty response opens a confirm dialog whose listeners retry the request or finish the activity.
 * A detail without a doctor id shows a toast and finishes. Otherwise the handler fills the text
 * views and derives the displayed price and the free-question quota. When the activity was opened
 * with a pay_type extra, it also restores the saved illness and content text and resubmits the
 * question.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.DoctorDetailApi;
import cn.zallelio.communityhospital.until.StringUtils;

final class DoctorInfoHandler2 extends Handler {
	final ZixunDocActivity activity;

	DoctorInfoHandler2(ZixunDocActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
			case 1:
				if (StringUtils.isEmpty((String) message.obj)) {
					StringUtils.showConfirmDialog(activity.activity, "\u83b7\u53d6\u533b\u751f\u4fe1\u606f\u5931\u8d25\uff0c\u662f\u5426\u91cd\u65b0\u83b7\u53d6", "\u63d0\u793a", "\u786e\u5b9a", "\u53d6\u6d88",
							new DoctorInfoRetryListener(this), new FinishOnClickListener(this));
					break;
				}
				activity.docDetail = DoctorDetailApi.parseDoctorDetail((String) message.obj);
				if (activity.docDetail == null || StringUtils.isEmpty(activity.docDetail.getDoctor_id())) {
					Toast.makeText(activity.activity, "\u6b64\u533b\u751f\u6682\u65f6\u672a\u5f00\u901a\u54a8\u8be2\u529f\u80fd\u3002", 3000).show();
					activity.finish();
					break;
				}
				activity.infoText.setText(activity.docDetail.getPatient());
				activity.doctorNameText.setText(activity.docDetail.getDoctor_name());
				activity.feeText.setText(activity.docDetail.getExpert());
				activity.introText.setText(StringUtils.formatZcid(activity.docDetail.getZcid()));
				activity.paidAmount = Integer.parseInt(activity.docDetail.getMyscore());
				
				if (activity.docDetail.getAsk_pri() != null) {
					try {
						activity.priceAmount = Integer.parseInt(activity.docDetail.getAsk_pri());
					} catch (Exception e) {
						e.printStackTrace();
						activity.priceAmount = 0;
					}
				}
				
				// Integer division by 100: an ask_pri of 250 shows 2, and 99 shows 0. When ask_pri
				// is null, the earlier priceAmount is kept.
				activity.minFee = activity.priceAmount / 100;

				activity.priceText.setText(activity.minFee + "");
				
				if (activity.docDetail.getScore() != null && !TextUtils.isEmpty(activity.docDetail.getScore().trim())) {
					activity.findViewById(R.id.txtHiddenRatingTag).setVisibility(View.VISIBLE);
				}
				
				activity.hospitalText.setText(activity.docDetail.getScore());
				activity.scoreText.setText("(" + activity.docDetail.getComm() + "\u4efd\u8bc4\u4ef7)");
				
				activity.pendingTitle = activity.docDetail.getAsk_free();
				
				// A null, empty or "0" ask_free leaves freeQuota unchanged; any other value is
				// parsed as the quota.
				if (activity.pendingTitle != null && !activity.pendingTitle.equals("0") && !activity.pendingTitle.equals("")) {
					activity.freeQuota = Integer.parseInt(activity.pendingTitle);
				}
				
				// With no free questions left, contentLayout is shown.
				if (activity.freeQuota <= 0) {
					activity.contentLayout.setVisibility(View.VISIBLE);
				}
				
				if (activity.getIntent().hasExtra("pay_type")) {
					activity.illInput.setText(activity.prefs.get("ask_ill"));
					activity.contentInput.setText(activity.prefs.get("ask_content"));
					
					activity.submitQuestion();
				}
				break;
		}

	}
}
