/*
 * Holds the row views that UserYuYueAdapter looks up once per inflated row and stores in the view
 * tag, so recycled rows skip findViewById.
 */
package cn.zallelio.communityhospital.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class UserYuYueViewHolder {
	public TextView orderIdView;
	public TextView stateView;
	public TextView doctorView;
	public TextView titleView;
	public TextView unitView;
	public TextView timeView;
	public ImageView imageView;
}
