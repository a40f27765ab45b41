/*
 * Renders DocDetalActivity's ticketList as ThkItem rows. Each row shows optional ratings, the
 * author, the time, a reply count, the content and an inline list of replies. When a ticket has
 * more than two replies, the rest sit behind an expand view; its ExpandRepliesListener calls back
 * into fillReplies to append them. The list belongs to the activity and every method here reads it
 * directly, so the adapter must be notified after ticketList changes.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.RelistItem;
import cn.zallelio.communityhospital.data.ThkItem;
import cn.zallelio.communityhospital.until.StringUtils;

import java.util.List;

public final class AskListAdapter extends BaseAdapter {
	final DocDetalActivity activity;
	private LayoutInflater inflater;

	public AskListAdapter(DocDetalActivity activity, Context context) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
	}
	
	public final int getCount() {
		return activity.ticketList.size();
	}

	public final Object getItem(int position) {
		return activity.ticketList.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	// 绘制Item的函数
	public final View getView(int position, View convertView, ViewGroup parent) {

		// A recycled row is reused as it is, so each field below is set or reset on every call;
		// otherwise the previous item's content would show through.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.ticket_page_list_item, null);
		}

		// The cast assumes ticketList holds only ThkItem elements.
		ThkItem item = (ThkItem) activity.ticketList.get(position);

		// if a rating eval value exists
		if (!StringUtils.isEmpty(item.getAssess())) {

			// display the rating info to the client
			convertView.findViewById(R.id.ev_ratings_ph).setVisibility(
					View.VISIBLE);
			RatingBar attitudeRatingBar = (RatingBar) convertView
					.findViewById(R.id.attitude_rating_pj);
			RatingBar recoverRatingBar = (RatingBar) convertView
					.findViewById(R.id.recover_rating_pj);

			// Assess and effect are numeric strings shown inverted, so a stored 1 renders as 4
			// stars and 0 as 5. Only assess is checked for emptiness: effect is parsed whenever
			// assess is present, and a non-numeric value throws NumberFormatException.
			int attitudeValue = Integer.valueOf(item.getAssess());
			attitudeRatingBar.setRating(5 - attitudeValue);

			int recoverValue = Integer.valueOf(item.getEffect());
			recoverRatingBar.setRating(5 - recoverValue);
		} else {
			convertView.findViewById(R.id.ev_ratings_ph).setVisibility(
					View.GONE);
		}

		TextView userName = (TextView) convertView
				.findViewById(R.id.ticket_user_name);
		TextView time = (TextView) convertView
				.findViewById(R.id.ticket_info_addtime);
		TextView countTv = (TextView) convertView.findViewById(R.id.ask_num);
		TextView ticket = (TextView) convertView.findViewById(R.id.ticket);

		userName.setText(item.getUsername());
		if (!StringUtils.isEmpty(item.getAdd_time())) {
			time.setText(StringUtils.formatTime(item.getAdd_time()));
		} else {
			time.setText("");
		}
		countTv.setText("("+item.getRenum()+")");
		ticket.setText(item.getContent());

		List<RelistItem> replies = item.getRelist();
		LinearLayout container = (LinearLayout) convertView
				.findViewById(R.id.ticke_reply_ph);
		// The container is cleared first because a recycled row still holds the reply views of the
		// item it showed before.
		container.removeAllViews();

		if (replies != null) {
			// With more than two replies, only indexes 0 and 1 are inflated now. For example, 5
			// replies show two rows plus an expand view whose label carries the count 3.
			if (replies.size() > 2) {
				fillReplies(replies, container, 0, 2);
				View expandView = inflater.inflate(R.layout.show_more_comments, null);
				container.addView(expandView);
				TextView tv = (TextView) expandView.findViewById(R.id.ticket);
				tv.setText("\u5c55\u5f00\u5269\u4e0b" + (replies.size() - 2) + "\u6761\u56de\u590d");
				expandView.setOnClickListener(new ExpandRepliesListener(
						this, container, expandView, replies));
			} else {
				fillReplies(replies, container, 0, replies.size());
			}
		}
		return convertView;
	}

	
	
	/**
	 * Inflates one reply view for each index in [startIndex, endIndex) and appends it to the
	 * container. Each reply is numbered index + 1 followed by " #", so replies appended later
	 * continue the numbering (index 2 shows "3 #"). endIndex must not exceed replies.size().
	 */
	public final void fillReplies(List<RelistItem> replies, LinearLayout container,
			int startIndex, int endIndex) {
		for (int i = startIndex; i < endIndex; i++) {
			RelistItem rItem = replies.get(i);
			View replyItemView = inflater.inflate(R.layout.each_reply_item, null);
			TextView userName = (TextView) replyItemView
					.findViewById(R.id.ticket_user_name);
			TextView time = (TextView) replyItemView
					.findViewById(R.id.ticket_info_addtime);
			TextView context = (TextView) replyItemView
					.findViewById(R.id.ticket);
			TextView countText = (TextView) replyItemView
					.findViewById(R.id.count_tv);

			userName.setText(rItem.getUsername());
			time.setText(StringUtils.formatTime(rItem.getAdd_time()));
			context.setText(rItem.getContent());
			countText.setText((i + 1) + " #");
			container.addView(replyItemView);
		}		
	}
}
