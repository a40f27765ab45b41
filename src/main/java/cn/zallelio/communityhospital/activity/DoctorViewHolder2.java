/*
 * Caches the five child views of one doctor card so DoctorListAdapter2 can rebind a recycled row
 * without repeating findViewById.
 */
package cn.zallelio.communityhospital.activity;

import android.widget.ImageView;
import android.widget.TextView;

public  final class DoctorViewHolder2{
	final DoctorListAdapter2 adapter;
	
	public DoctorViewHolder2(DoctorListAdapter2 doctorlistadapter2) {
		super();
		adapter = doctorlistadapter2;
		
	}

	public TextView nameView;
	public TextView expertView;
	public TextView titleView;
	public TextView tipsView;
	public ImageView photoView;
}
