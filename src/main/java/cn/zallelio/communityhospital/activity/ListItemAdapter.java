/*
 * Adapter for MainActivity's home list; its rows come from the static menuTitles and iconResIds
 * arrays rather than from any loaded data.
 */
package cn.zallelio.communityhospital.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;

/**
 * The home menu: one row a title of menuTitles, with the icon of the same position.
 */
final class ListItemAdapter extends BaseAdapter {

	final MainActivity activity;

	ListItemAdapter(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		// The count follows menuTitles alone, so iconResIds needs at least as many entries or
		// getView fails on the extra rows.
		return MainActivity.menuTitles.length;
	}

	@Override
	public final Object getItem(int position) {
		return MainActivity.menuTitles[position];
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A recycled row is reused; a new one is inflated only when none is given, with
		// attachToRoot false because the list attaches it.
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(R.layout.listitem_main, parent, false);
		}
		((ImageView) view.findViewById(R.id.mainIcon)).setImageResource(MainActivity.iconResIds[position]);
		((TextView) view.findViewById(R.id.main_text)).setText(MainActivity.menuTitles[position]);
		return view;
	}
}
