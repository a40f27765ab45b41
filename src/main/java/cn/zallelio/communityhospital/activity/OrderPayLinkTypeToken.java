package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.data.PayLinkItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

// Type token for parsing the pay link list of a new order.
class OrderPayLinkTypeToken extends TypeToken<List<PayLinkItem>> {

	final DoConfirmHandler handler;
			 
	/**
	 * Created for each parse of pay_link in case 3 of DoConfirmHandler.
	 */
	OrderPayLinkTypeToken(DoConfirmHandler nessagehandler) {
		super();
		handler = nessagehandler;	
	}
}
