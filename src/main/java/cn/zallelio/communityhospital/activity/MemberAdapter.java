/*
 * Builds one row per entry of MemberListActivity's users list, reading that list directly on every
 * call. Whoever changes the list must call notifyDataSetChanged so that the count and the rows
 * match it again. Each row gets a new DeleteMemberClickListener holding its position.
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
import cn.zallelio.communityhospital.data.User;
import cn.zallelio.communityhospital.until.StringUtils;

/**
 * The rows of MemberListActivity's users: name, sex and birth date, phone, and the delete button
 * that a swipe shows.
 */
public class MemberAdapter extends BaseAdapter {

	/**
	 * The list lives on the activity, and the adapter never copies it.
	 */
	final MemberListActivity activity;
	private final LayoutInflater inflater;

	public MemberAdapter(Context context, MemberListActivity activity) {
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return activity.users.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.users.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they shift after a row is removed.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A recycled row is reused, and every field and the delete listener below are set again,
		// so no value from its previous position survives.
		if (view == null)
			view = inflater.inflate(R.layout.listitem_member, parent, false);
		// The delete listener is rebuilt with this position, so a reused row deletes the user it
		// now shows.
		User user = activity.users.get(position);
		((TextView) view.findViewById(R.id.title_text)).setText(user.getTruename());
		((TextView) view.findViewById(R.id.subtitle_text)).setText(StringUtils.sexLabel(user.getSex()) + "  " + user.getBirth());
		((TextView) view.findViewById(R.id.body_text2)).setText(user.getPhone());
		((Button) view.findViewById(R.id.delete_button)).setOnClickListener(new DeleteMemberClickListener(this, position));
		return view;
	}
}
