package cn.zallelio.communityhospital.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.PopupWindow;

/**
 * A filter pop-up that drops down under the filter bar of the doctor lists. show() readies it once
 * it is built; showAsDropDown opens it under a filter; reset() brings its list back to the top for
 * the next opening.
 */
public class DropDownPopup extends PopupWindow {

	private final View content;

	public DropDownPopup(Context context, View content) {
		super(content);
		this.content = content;
	}

	/** Full width and as high as its rows; a touch outside closes it. */
	public void show() {
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setOutsideTouchable(true);
	}

	public void reset() {
		if (content instanceof AbsListView) {
			((AbsListView) content).setSelection(0);
		}
	}
}
