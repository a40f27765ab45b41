/*
 * Caches a hospital row's name and extra text views so HospitalListAdapter2 can rebind a recycled
 * row without new lookups.
 */
package cn.zallelio.communityhospital.activity;

import android.widget.TextView;

public  final class HospitalViewHolder3{
	final HospitalListAdapter2 adapter;
	
	public HospitalViewHolder3(HospitalListAdapter2 hospitallistadapter2) {
		super();
		adapter = hospitallistadapter2;
		
	}

	public TextView nameView;
	public TextView extraView;
}
