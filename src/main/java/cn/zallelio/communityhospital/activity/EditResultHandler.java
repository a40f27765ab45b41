/*
 * Processes replies posted to MyEditActivity's handler. Code 0 is a profile submit: an empty reply
 * offers a resubmit, otherwise the server's msg is toasted and a positive status closes the screen
 * with an OK result. Code 1 is the profile load: an empty reply offers a refetch, otherwise the
 * parsed user fills every form view and the birthday, area_id and job fields. Code 2 passes its
 * payload to StringUtils.showMessage.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.zallelio.communityhospital.api.UserApi;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.ImageLoader;
import cn.zallelio.communityhospital.until.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class EditResultHandler extends Handler {
    
    EditResultHandler(MyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message paramMessage) {
    	switch (paramMessage.what) {
    	default:
    		break;
    	case 0:
    		if (StringUtils.isEmpty((String)paramMessage.obj)) {
    			// The dialog asks "submit failed, resubmit?", and confirming calls saveProfile
    			// through EditReloadListener.
    			StringUtils.showConfirmDialog(activity.self, "提交失败，是否重新提交?", "提示", "确定", "取消", new EditReloadListener(this));
    		} else {
    			// A reply that is not JSON, or that lacks msg or status, is only logged and the
    			// screen stays open.
    			try {
    				JSONObject jsonObject = new JSONObject((String)paramMessage.obj);
    				String msg = jsonObject.getString("msg");
    				int status = jsonObject.getInt("status");

    				Toast.makeText(this.activity.self, msg, Toast.LENGTH_SHORT).show();
    				if (status > 0) {
    					// -1 is Activity.RESULT_OK, so whoever started this screen for a result
    					// sees success.
    					activity.setResult(-1);
    					activity.finish();
    				}
    			} catch (JSONException ex) {
    				ex.printStackTrace();
    			}
    		}
    		break;
    	case 1:
    		if (StringUtils.isEmpty((String)paramMessage.obj)) {
    			// The dialog asks "load failed, reload?", and confirming refetches user info
    			// through EditSubmitRetryListener.
    			StringUtils.showConfirmDialog(activity.self, "加载失败，是否重新加载?", "提示", "确定", "取消", new EditSubmitRetryListener(this));
    		} else {
    			MyEditActivity myEditActivity = this.activity;
    			Context context = this.activity.self;
    			myEditActivity.user = UserApi.parseUser((String)paramMessage.obj);
    			// If parsing gives null, the form is left untouched.
    			if (this.activity.user != null) {
    				this.activity.nicknameText.setText(this.activity.user.getTruename());
    				this.activity.certNumText.setText(this.activity.user.getBirth());
    				// birthday mirrors the shown date, just as BirthdateSetListener keeps them in
    				// step when the user picks one.
    				this.activity.birthday = this.activity.user.getBirth();
    				this.activity.addressText.setText(this.activity.user.getAddr());
    				if (this.activity.user.getMarry() != null) {
    					this.activity.marryText.setText(StringUtils.marryLabel(this.activity.user.getMarry()));
    				}
    				this.activity.areaText.setText(this.activity.user.getArea_name());
    				this.activity.area_id = this.activity.user.getArea_id();
    				this.activity.phoneText.setText(this.activity.user.getPhone());
    				// The phone number is also kept globally in AppConfig.phone.
    				AppConfig.phone = this.activity.user.getPhone();
    				this.activity.nameText.setText(StringUtils.sexLabel(this.activity.user.getSex()));
    				this.activity.socialCardText.setText(this.activity.user.getHealth_card());
    				this.activity.bloodTypeText.setText(this.activity.user.getBloodtype());
    				this.activity.educationText.setText(this.activity.user.getJob());
    				this.activity.idNumberText.setText(this.activity.user.getCard());
    				 // genderOptions and certTypes are parallel arrays: a card_type equal to
    				 // genderOptions[i] shows certTypes[i], and no match leaves the label as it
    				 // was.
    				 for (int i = 0;i < activity.genderOptions.length; i++) {
    					 if (activity.user.getCard_type().equals(activity.genderOptions[i])) {
    						 activity.certTypeText.setText(activity.certTypes[i]);
    					 }
    				 }
    				// educationText first receives the raw job value. This loop replaces it with
    				// jobOptions[i] and stores regionOptions[i] as job when the value equals
    				// regionOptions[i].
    				if (this.activity.user.getJob() != null) {
    					for (int i = 0; i < this.activity.regionOptions.length; i++) {
    						if (this.activity.user.getJob().equals(this.activity.regionOptions[i])) {
    							this.activity.job = this.activity.regionOptions[i];
    							this.activity.educationText.setText(this.activity.jobOptions[i]);
    						}
    					}
    				}
    				// The avatar is loaded only when the user has one.
    				if (this.activity.user.getAvatar() != null) {
    					ImageLoader.display(this.activity.self, this.activity.user.getAvatar(), this.activity.avatarImage);
    				}
    			}
    		}
    		break;
    	case 2:
    		StringUtils.showMessage(paramMessage.obj);
    		break;
    	}
    }
    
    final MyEditActivity activity;
}
