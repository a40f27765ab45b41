// Stand-in for Baidu's pop-up click callback.
package com.baidu.mapapi.map;

public interface PopupClickListener {

	void onClickedPopup(int index);
}
