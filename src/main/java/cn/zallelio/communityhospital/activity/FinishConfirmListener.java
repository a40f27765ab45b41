/*
 * Dialog callback for CollectionHandler that finishes the collection screen when this choice is
 * taken.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.callback.ClickCallback;

class FinishConfirmListener implements ClickCallback {
	final CollectionHandler handler;
	
	FinishConfirmListener(CollectionHandler collectionhandler) {
		super();
		handler = collectionhandler;
	}
	
	public void onFlishOnclik() {
		handler.activity.finish();
	}
}
