/*
 * Applies the doctor detail reply to DocMainActivity on message 1. An empty reply shows a retry
 * dialog wired to DoctorInfoRetryCallback and CloseDocMainCallback. Otherwise it parses the detail
 * into doctorDetail and copies its summary fields into the doctor item that chat and recharge use.
 * It then derives the surplus label, fills the page's views, and stores the service flags and
 * image URL that DocMainItemClickListener reads. It also attaches AttentionClickListener to the
 * title label.
 */
package cn.zallelio.communityhospital.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.DoctorDetailApi;
import cn.zallelio.communityhospital.until.ImageLoader;
import cn.zallelio.communityhospital.until.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class DoctorInfoHandler extends Handler {
	final DocMainActivity activity;

	DoctorInfoHandler(DocMainActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:

			// 如果服务器异常
			if (StringUtils.isEmpty((String) msg.obj)) {
				StringUtils.showDialog(activity.self,
						"\u83b7\u53d6\u533b\u751f\u4fe1\u606f\u5931\u8d25\uff0c\u662f\u5426\u91cd\u65b0\u83b7\u53d6", "\u63d0\u793a",
						"\u786e\u5b9a", "\u53d6\u6d88", new DoctorInfoRetryCallback(this),
						new CloseDocMainCallback(this));
				// Returning here leaves every view and flag as it was. The retry callback resends
				// the request, and the reply comes back to infoHandler.
				return;
			}

			try {
				// The reply is parsed twice: once by DoctorDetailApi for the detail, then directly
				// as JSON for the surplus object. activity.doctor must already exist when this
				// message arrives.
				activity.doctorDetail = DoctorDetailApi.parseDoctorDetail((String) msg.obj);
				activity.doctor.setDoctor_id(activity.doctorDetail.getDoctor_id());
				activity.doctor.setDoctor_name(activity.doctorDetail.getDoctor_name());
				activity.doctor.setDep_name(activity.doctorDetail.getDep_name());
				activity.doctor.setZcid(activity.doctorDetail.getZcid());
				activity.doctor.setUnit_name(activity.doctorDetail.getUnit_name());
				activity.doctor.setImage(activity.doctorDetail.getImage());
				// Time and surplus are reset first, so a reply without surplus data leaves them
				// empty instead of keeping earlier values.
				activity.doctor.setTime("");
				activity.doctor.setSurplus("");
				
				String response = (String) msg.obj;
				JSONObject jo = new JSONObject(response);
				jo.getString("msg");
				// Surplus is recomputed only when status is positive. Type "1" yields the label
				// chat treats as active and copies text into time, "0" yields the expired label,
				// any other type gives "newUser", and a missing or null surplus gives the empty
				// string.
				if (jo.getInt("status") > 0) {
					jo = new JSONObject(jo.getString("data"));
					String isOrrdered="";
					
					if (jo.has("surplus") && !jo.isNull("surplus")) {
						try {
							JSONObject obj = jo.getJSONObject("surplus");
							

							if (obj.getString("type").equals("1")) {
								
								isOrrdered = "\u6b63\u5e38";
								if (obj.has("text")) {
									activity.doctor.setTime(obj.getString("text"));
								}

							} else if (obj.getString("type").equals("0")) {
								
								isOrrdered = "\u5df2\u8fc7\u671f";
								
							} else {
								
								isOrrdered = "newUser";
							}


						} catch (Exception e1) {
							e1.printStackTrace();
						}
					} 
					activity.doctor.setSurplus(isOrrdered);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

			// Each view gets the detail field named on its line; for example, nameView shows
			// getPatient and levelView shows the doctor name.
			activity.nameView.setText(activity.doctorDetail.getPatient());
			activity.levelView.setText(activity.doctorDetail.getDoctor_name());
			activity.feeView.setText(activity.doctorDetail.getExpert());
			if (activity.doctorDetail.getZcid() != null) {
				activity.introView.setText(StringUtils
						.formatZcid(activity.doctorDetail.getZcid()));
			}
			activity.deptView.setText(activity.doctorDetail.getScore());
			activity.scheduleDate = activity.doctorDetail.getDoctor_name();
			activity.scoreView.setText("(" + activity.doctorDetail.getComm()
					+ "\u4efd\u8bc4\u4ef7)");

			// These fields feed DocMainItemClickListener: scheduleTime is passed on as the img
			// extra, and the vip, ask and sch flags gate chat, position 1 and position 2.
			activity.scheduleTime = activity.doctorDetail.getImage();
			activity.userName = activity.doctorDetail.getVip();
			activity.userCard = activity.doctorDetail.getAsk();
			activity.userPhone = activity.doctorDetail.getSch();
			// A collect value of "0" shows the unfollowed label and any other non-null value shows
			// the followed one, matching AttentionHandler's toggle.
			if (activity.doctorDetail.getCollect() != null) {
				if (activity.doctorDetail.getCollect().equals("0")) {
					activity.titleView.setText("\u5173\u6ce8");
				} else {
					activity.titleView.setText("\u5df2\u5173\u6ce8");
				}
			}

			activity.titleView.setOnClickListener(new AttentionClickListener(this));
				
			
			// Without an image URL, the bundled doc_logo drawable is shown instead.
			if (!StringUtils.isEmpty(activity.doctorDetail.getImage())) {
				ImageLoader.loadImage(activity.self,activity.doctorDetail.getImage(),
						activity.avatarView);
			} else {
				Bitmap map= BitmapFactory.decodeResource(activity.self.getResources(), R.drawable.doc_logo);
				activity.avatarView.setImageBitmap(map);
			}
			
			activity.deptView.setText(activity.doctorDetail.getScore());
			break;
		}
	}
}
