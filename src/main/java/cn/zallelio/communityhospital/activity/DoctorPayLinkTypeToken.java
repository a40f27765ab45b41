package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.data.PayLinkItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

// Type token for parsing the pay link list of the confirm data.
class DoctorPayLinkTypeToken extends TypeToken<List<PayLinkItem>> {

	final DoConfirmHandler handler;
			 
	/**
	 * Created for each parse of pay_link in case 1 of DoConfirmHandler.
	 */
	DoctorPayLinkTypeToken(DoConfirmHandler nessagehandler) {
		super();
		handler = nessagehandler;	
	}
}
