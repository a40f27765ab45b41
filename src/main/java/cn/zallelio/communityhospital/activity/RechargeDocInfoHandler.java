/*
 * Fills a RechargeMyselfDocAcyivity from a doctor detail reply delivered as message what 1. A
 * non-empty reply is parsed into docDetail, and its fields are copied into the text views and the
 * avatar. The balance, fee and collectState numbers are also derived from it. An empty reply opens
 * a dialog that either repeats the detail request or closes the screen. When the launching intent
 * carries pay_type, the recharge dialog opens as soon as the data is in place.
 */
package cn.zallelio.communityhospital.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.DoctorDetailApi;
import cn.zallelio.communityhospital.until.ImageLoader;
import cn.zallelio.communityhospital.until.StringUtils;

final class RechargeDocInfoHandler extends Handler {
    final RechargeMyselfDocAcyivity activity;
    
    RechargeDocInfoHandler(RechargeMyselfDocAcyivity activity) {  this.activity = activity; }

    @Override
	public final void handleMessage(Message msg) {
		
		switch (msg.what) {
		
		case 1 :
			if (!StringUtils.isEmpty((String) msg.obj)) {
				this.activity.docDetail = DoctorDetailApi.parseDoctorDetail((String) msg.obj);
				//填数据
				this.activity.levelText.setText(this.activity.docDetail.getPatient());
				this.activity.nameText.setText(this.activity.docDetail.getDoctor_name());
				
				// The follow listener is attached only once detail data exists, because it reads
				// the doctor id from docDetail.
				this.activity.fieldOneText.setOnClickListener(new FollowClickListener(this));
				
				 // A collect value of "1" shows the followed label; any other value shows the
				 // follow prompt.
				 if (this.activity.docDetail.getCollect().equals("1")) {
					 this.activity.fieldOneText.setText("已关注");
				 } else {
					 this.activity.fieldOneText.setText("+关注");
				 }
				 
				this.activity.fieldTwoText.setText(activity.getResources().getString(R.string.docdetail_fans, this.activity.docDetail.getFans()));
				
				if (!TextUtils.isEmpty(this.activity.docDetail.getExpert())) {
					this.activity.hospitalText.setText(this.activity.docDetail.getExpert());
				} else {
					this.activity.hospitalText.setVisibility(View.GONE);
				}
				
				this.activity.titleText.setText(StringUtils.getTitleName(this.activity.docDetail.getZcid()));
				
				this.activity.priceText.setText(this.activity.docDetail.getVip_pri());
				
				 if (this.activity.docDetail.getMyscore() != null) {
					 // myscore must hold an integer string, because Integer.parseInt throws on
					 // anything else; a null value gives a balance of zero.
					 this.activity.balance = Integer.parseInt(this.activity.docDetail.getMyscore());
				 } else {
					 this.activity.balance = 0;
				 }
				 
				 if (!StringUtils.isEmpty(this.activity.docDetail.getImage())) {
						ImageLoader.loadImage(this.activity.self, this.activity.docDetail.getImage(), this.activity.avatarView);
					} else {
						Bitmap  bm = BitmapFactory.decodeResource( this.activity.self.getResources(), R.drawable.default_doctor);
						this.activity.avatarView.setImageBitmap(bm);
					}
				 
				 this.activity.docMain = this.activity.docDetail.getVip_pri();
				 
				 if (this.activity.docMain != null) {
				 this.activity.fee = Integer.parseInt(this.activity.docMain);
				 } else {
					 this.activity.fee=0;
				 }
				 
				 // Integer division drops the remainder: a vip price of 2550 gives fee 2550 and
				 // collectState 25, which introText then shows.
				 this.activity.collectState = this.activity.fee/100;

				 
				 
					 
				this.activity.introText.setText(new StringBuilder(String.valueOf(this.activity.collectState)).toString());
				
				if (activity.getIntent().hasExtra("pay_type")) {
					activity.showRechargeDialog();
				}
			} else {
				StringUtils.showDialog(this.activity.self, "获取医生信息失败，是否重新获取", "提示" , "确定", "取消", new RetryDoctorInfoCallback(this), new FinishCallback4(this));
			}				
			
			break;

		default:
			break;
		}
	
	}
}
