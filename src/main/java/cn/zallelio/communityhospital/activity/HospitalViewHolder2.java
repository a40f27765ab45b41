/*
 * Holds a row's name TextView so HospitalListAdapter can reuse it without searching the row again.
 */
package cn.zallelio.communityhospital.activity;

import android.widget.TextView;

public final class HospitalViewHolder2 {

	public TextView nameView;
	final HospitalListAdapter adapter;
	
	public HospitalViewHolder2(HospitalListAdapter adapter) {
		this.adapter = adapter;
	}
}
