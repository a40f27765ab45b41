/*
 * Binds the hosting CollectionActivity's collections list to list rows, and reads that list afresh
 * on every call, so the count, the items and the rows follow whatever the activity currently
 * holds. Each row shows the doctor name in fake bold, a subtitle made of the department name, a
 * space and the StringUtils-formatted zcid, and the unit name. Each row's delete button gets a
 * CollectionDeleteClickListener bound to that row's position.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.CollectionItem;
import cn.zallelio.communityhospital.until.StringUtils;

public class CollectionAdapter extends BaseAdapter {

	final CollectionActivity activity;
	private LayoutInflater inflater;

	public CollectionAdapter(CollectionActivity collectionactivity,
			Context context) {
		super();
		activity = collectionactivity;
		inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return activity.collections.size();
	}

	public Object getItem(int i) {
		return activity.collections.get(i);
	}

	public long getItemId(int i) {
		// The id is just the position, so the ids of later rows shift after a removal.
		return (long) i;
	}

	/**
	 * A new delete listener is attached on every bind, so a recycled row always deletes the entry
	 * it now shows and not the one it showed before.
	 */
	public View getView(final int position, View view, ViewGroup viewgroup) {
		// A recycled view is reused when one is passed in; a row is inflated without a parent only
		// when none is given.
		if (view == null)
			view = inflater.inflate(R.layout.listitem_collection, null);

		TextView textView = (TextView) view.findViewById(R.id.title_text);
		textView.getPaint().setFakeBoldText(true);
		textView.setText(((CollectionItem) (activity.collections.get(position)))
				.getDoctor_name());

		((TextView) view.findViewById(R.id.subtitle_text))
				.setText((new StringBuilder(
						String.valueOf(((CollectionItem) (activity.collections
								.get(position))).getDep_name())))
						.append(" ")
						.append(StringUtils
								.formatZcid(((CollectionItem) (activity.collections
										.get(position))).getZcid())).toString());

		((TextView) view.findViewById(R.id.body_text2))
				.setText(((CollectionItem) (activity.collections.get(position)))
						.getUnit_name());

		((Button) view.findViewById(R.id.delete_button))
				.setOnClickListener(new CollectionDeleteClickListener(this,
						position));
		return view;
	}

}
