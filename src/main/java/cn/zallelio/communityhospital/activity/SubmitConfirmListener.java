/*
 * Dialog callback for CollectionHandler that requests the collection list again, with the reply
 * going to the activity's handler.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.CollectionApi;
import cn.zallelio.communityhospital.callback.ClickCallback;

class SubmitConfirmListener implements ClickCallback {
	final CollectionHandler handler;
	
	SubmitConfirmListener(CollectionHandler collectionhandler) {
		super();
		handler = collectionhandler;
	}
	
	public void onFlishOnclik() {		
		CollectionApi.requestCollectionList(handler.activity.context, handler.activity.handler);
	}
}
