package cn.zallelio.communityhospital.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same full-height list under the name the doctor and payment screens use.
 */
public class ScrollViewIncludeListView2 extends ScrollViewIncludeListView {

	public ScrollViewIncludeListView2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
