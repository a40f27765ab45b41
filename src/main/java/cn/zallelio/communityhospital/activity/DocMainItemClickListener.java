/*
 * Routes taps on the doctor page's menu grid by position: 0 opens DocDetalActivity, 1
 * ZixunDocActivity, 2 JiahaoMainActivity, 3 chat, 4 ThkListActivity, 5 DoctorjieshaoActivity and 6
 * DoctorSayListActivity. Positions 1 to 3 first need a non-empty f_id in prefs; without one they
 * toast and open LoginActivity. They then need the matching service flag to equal "1". For chat,
 * the doctor's surplus label picks between opening chat, an expiry dialog and the recharge page.
 * Those flags, the surplus label and most extras come from fields that DoctorInfoHandler fills
 * after the detail request.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.zallelio.communityhospital.adapter.ConfirmCancelDialog;
import cn.zallelio.communityhospital.chat.ChatCompositeActivity;
import cn.zallelio.communityhospital.until.PrefsHelper;

final class DocMainItemClickListener implements AdapterView.OnItemClickListener {
	final DocMainActivity activity;

	DocMainItemClickListener(DocMainActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		Intent intent;
		PrefsHelper prefs;

		switch (position) {

		case 0:
			intent = new Intent(activity.self, DocDetalActivity.class);
			intent.putExtra("unit_id", activity.unitId);
			intent.putExtra("dep_id", activity.depId);
			intent.putExtra("docmain", "0");

			// pass the doctorid to scheduling page
			intent.putExtra("doc_id", activity.doctorId);
			// The doc_name extra carries scheduleDate, which DoctorInfoHandler sets to the
			// doctor's name.
			intent.putExtra("doc_name", activity.scheduleDate);
			activity.startActivity(intent);

			break;
		case 1: 
			prefs=new PrefsHelper(activity.self);
			String f_id=  prefs.getString("f_id");
			
			// A non-null, non-empty f_id is the login test used by positions 1 to 3. Prefs are
			// re-read on each tap, so a login made after the page opened counts.
			if(f_id!=null&&!f_id.equals("")){


			// userCard holds the detail's ask flag, and only "1" enables this entry. The img extra
			// carries scheduleTime, which holds the doctor's image URL.
			if (activity.userCard.equals("1")) {
				intent = new Intent(activity.self, ZixunDocActivity.class);
				intent.putExtra("unit_id", activity.unitId);
				intent.putExtra("dep_id", activity.depId);

				intent.putExtra("img", activity.scheduleTime);
				intent.putExtra("doctor_id", activity.doctorId);
				intent.putExtra("type", "2");
				intent.putExtra("docmain", "1");
				activity.startActivity(intent);

			} else {
				Toast.makeText(activity.self, "\u8be5\u533b\u751f\u672a\u5f00\u542f\u8be5\u9879\u670d\u52a1", 2000).show();
			}
			}else{
				Toast.makeText(activity.self, "\u8bf7\u5148\u767b\u9646", 3000).show();
				
				intent = new Intent(activity, LoginActivity.class);
				activity.startActivity(intent);			}
			break;
		case 2:
			prefs=new PrefsHelper(activity.self);
			String f_id2=  prefs.getString("f_id");
			
			if(f_id2!=null&&!f_id2.equals("")){
			
		
			// userPhone holds the detail's sch flag and gates this entry in the same way.
			if (activity.userPhone.equals("1")) {
				intent = new Intent(activity.self, JiahaoMainActivity.class);
				intent.putExtra("unit_id", activity.unitId);
				intent.putExtra("unit_id", activity.unitId);
				intent.putExtra("dep_id", activity.depId);

				intent.putExtra("img", activity.scheduleTime);
				intent.putExtra("doctor_id", activity.doctorId);
				intent.putExtra("type", "2");
				activity.startActivity(intent);
			} else {
				Toast.makeText(activity.self, "\u8be5\u533b\u751f\u672a\u5f00\u542f\u8be5\u9879\u670d\u52a1", 2000).show();
			}
			}else{
				Toast.makeText(activity.self, "\u8bf7\u5148\u767b\u9646", 3000).show();
				
				intent = new Intent(activity, LoginActivity.class);
				activity.startActivity(intent);			}
			break;
		case 3: // 聊天
			prefs=new PrefsHelper(activity.self);
			String f_id3=  prefs.getString("f_id");
			
			if(f_id3!=null&&!f_id3.equals("")){
			
			// userName holds the detail's vip flag. If doctor is null, the tap does nothing.
			if (activity.userName.equals("1")) {
				if (activity.doctor != null) {
					// This compares against the label DoctorInfoHandler sets for surplus type 1,
					// and the next branch matches its type 0 label. The empty string and "newUser"
					// fall through to the recharge page.
					if (activity.doctor.getSurplus().equals("\u6b63\u5e38")) {
						intent = new Intent(activity.self, ChatCompositeActivity.class);

						intent.putExtra("user_id", activity.doctor.getUser_id());
						intent.putExtra("doc_name", activity.doctor.getDoctor_name());
						intent.putExtra("doc_head", activity.doctor.getImage());
						intent.putExtra("doc_item", activity.doctor);
						activity.startActivity(intent);
					}else if(activity.doctor.getSurplus().equals("\u5df2\u8fc7\u671f")){
						
						// ServiceDialogListener gets this listener so it can reach the activity:
						// confirm opens recharge, and cancel still opens chat. Feature 1 is
						// Window.FEATURE_NO_TITLE, which must be requested before show().
						activity.dialog = new  ConfirmCancelDialog(activity.self, new ServiceDialogListener(this));
						activity.dialog.requestWindowFeature(1);
						activity.dialog.show();
						
								
					}else {
						intent = new Intent(activity.self, RechargeMyselfDocAcyivity.class);
						// pass the doctor item to the putExtra with an activity object
						intent.putExtra("item",activity.doctor);
						intent.putExtra("docmain", "2");
						activity.startActivity(intent);
						

					}
				}
			} else {
				Toast.makeText(activity.self, "\u8be5\u533b\u751f\u672a\u5f00\u542f\u8be5\u9879\u670d\u52a1", 2000).show();

			}
			}else{
				Toast.makeText(activity.self, "\u8bf7\u5148\u767b\u9646", 3000).show();
				
				intent = new Intent(activity, LoginActivity.class);
				activity.startActivity(intent);			}
			break;
		case 4:
			// 查看评价
			intent = new Intent(activity.self, ThkListActivity.class);
			intent.putExtra("doc_id", activity.doctorId);
			intent.putExtra("dep_id", activity.depId);
			intent.putExtra("type", "1");
			activity.startActivity(intent);
			break;

		case 5:// 医生介绍
			intent = new Intent(activity.self, DoctorjieshaoActivity.class);
			intent.putExtra("item", activity.doctorDetail);
			// Unlike the other entries, this one is started for a result, with request code 20.
			activity.startActivityForResult(intent, 20);
			break;

		case 6:

			intent = new Intent(activity.self, DoctorSayListActivity.class);
			intent.putExtra("item", activity.doctorDetail);
			intent.putExtra("doctor_id", activity.doctorId);
			intent.putExtra("docmain", "docsay");
			activity.startActivity(intent);

			break;
		}

	}
}
