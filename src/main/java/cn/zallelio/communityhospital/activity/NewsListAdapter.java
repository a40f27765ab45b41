/*
 * Adapter for ZixunActivity's news list that binds the title, description and image of each item
 * in newsItems. It also listens to scroll state to hold back image loading while the list moves.
 * Each row's ImageView is tagged with its position and ImageLoader is asked for the bitmap, given
 * the idle flag and a NewsImageHandler. A bitmap returned at once is shown directly; otherwise the
 * placeholder is shown and the handler can later swap in a bitmap for that position. When
 * scrolling stops the list is rebound, so rows bound during a fling get another load attempt.
 */
package cn.zallelio.communityhospital.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.NewItem;
import cn.zallelio.communityhospital.until.ImageLoader;

public final class NewsListAdapter extends BaseAdapter implements
		AbsListView.OnScrollListener {

	final ZixunActivity activity;
	/**
	 * It is taken from the parent in getView, so it is null until the first row is bound;
	 * NewsImageHandler finds image views through it.
	 */
	ListView listView;
	private Handler handler = new NewsImageHandler(this);
	/**
	 * True while the list is at rest; its value is passed to ImageLoader on each bind.
	 */
	private volatile boolean idle = true;

	public NewsListAdapter(final ZixunActivity act) {
		super();
		activity = act;
	}

	@Override
	public final int getCount() {
		return activity.newsItems.size();
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		listView = (ListView) parent;
		NewsViewHolder holder;
		if (convertView == null) {
			// Inflated with a null root, so the root layout params of item_news are not resolved
			// against the list.
			convertView = LayoutInflater.from(activity.activity).inflate(
					R.layout.item_news, null);

			holder = new NewsViewHolder(this);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.titleView);
			holder.descriptionView = (TextView) convertView
					.findViewById(R.id.descriptionView);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.imageView);
			convertView.setTag(holder);
		} else {
			holder = (NewsViewHolder) convertView.getTag();
		}

		NewItem item = activity.newsItems.get(position);
		holder.titleView.setText(item.getTitle());
		holder.descriptionView.setText(item.getDescription());

		// the position tag lets the image handler find this view later
		holder.imageView.setTag(Integer.valueOf(position));
		// The placeholder is decoded on every bind, whether or not the loaded image is used.
		Bitmap placeholder = BitmapFactory.decodeResource(
				activity.activity.getResources(), R.drawable.default_image);
		Bitmap image = ImageLoader.loadImage(this.activity.activity,
				item.getImage(), position, this.idle, this.handler);

		if (image == null)
			holder.imageView.setImageBitmap(placeholder);
		else {
			holder.imageView.setImageBitmap(image);
		}

		return convertView;
	}

	@Override
	public final void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
	}

	@Override
	public final void onScrollStateChanged(AbsListView arg0, int arg1) {
		// images are loaded only while the list is idle
		if (arg1 != 0) {
			// Any state other than 0, the idle state, such as a touch scroll or a fling, holds
			// back new loads.
			this.idle = false;
		} else {
			this.idle = true;
			// Rebinding the visible rows when the list settles calls ImageLoader again with idle
			// true.
			notifyDataSetChanged();
		}
	}
}
