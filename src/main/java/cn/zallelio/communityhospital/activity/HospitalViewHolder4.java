/*
 * Holds a hospital row's title view, stored as the row's tag by HospitalListAdapter4, along with a
 * reference to that adapter.
 */
package cn.zallelio.communityhospital.activity;

import android.widget.TextView;

public final class HospitalViewHolder4 {

	final HospitalListAdapter4 adapter;
	public TextView titleView;

	public HospitalViewHolder4(final HospitalListAdapter4 hospitalListAdapter4) {
		adapter = hospitalListAdapter4;
	}
}
