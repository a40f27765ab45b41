package cn.zallelio.communityhospital.until;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * An on/off switch: each click flips it. Its background shows the state (a checked and an
 * unchecked look) and its text says 开 or 关.
 */
public class SwitchButton1 extends CompoundButton {

	public SwitchButton1(Context context) {
		this(context, null);
	}

	public SwitchButton1(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setChecked(boolean checked) {
		super.setChecked(checked);
		setText(checked ? "开" : "关");
	}
}
