package cn.zallelio.communityhospital.activity;

/**
 * A tap on the name bubble closes it.
 */
final class PopupClickListener implements com.baidu.mapapi.map.PopupClickListener {
	final MapActivity activity;

	PopupClickListener(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClickedPopup(int index) {
		activity.popup.hidePop();
	}
}
