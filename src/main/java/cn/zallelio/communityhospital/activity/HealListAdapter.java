/*
 * Builds the rows of the health news list from activity.items, where each GetHealthItem is a group
 * of HealthItem entries. A group of exactly one entry becomes a single row with title, time,
 * description and image. Any larger group becomes a header row for entry 0, plus one sub-row for
 * each remaining entry added into a LinearLayout. Every image view gets a tag, and image results
 * go to ImageLoadHandler, which finds the view again in listView by that tag.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.GetHealthItem;
import cn.zallelio.communityhospital.data.HealthItem;
import cn.zallelio.communityhospital.until.ImageLoader;

import java.util.List;

//健康资讯列表的适配器

public  final class HealListAdapter extends BaseAdapter {

	final HealListActivity activity;
	/**
	 * Set from the parent on each getView call. ImageLoadHandler reads it to find image views, so
	 * it stays null until the first row is built.
	 */
	ListView listView;
	
	private LayoutInflater inflater;
	/**
	 * Receives the image load results for every row and sub-row this adapter builds.
	 */
	private Handler imageHandler = new ImageLoadHandler(this);
	
	public HealListAdapter(HealListActivity activity, Context context) {
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}

	//第一项作为头部，其余各项加到容器中
	private void addHealthItems(List<HealthItem> healthItems, LinearLayout container, int groupPosition) {
		// The loop starts at 1 because getView already shows entry 0 as the header. For a group of
		// three entries, i = 1 uses layout dib and i = 2, the last, uses dirudoc.
		for (int i = 1; i < healthItems.size(); i++) {
			HealthItem item = healthItems.get(i);
			View itemView = inflater.inflate(R.layout.dib, null);
			if (i == (healthItems.size() - 1)) {//最后一项使用另一个布局
				itemView = inflater.inflate(R.layout.dirudoc, null);
			}
			// Each sub-row gets its own listener, so tapping it opens that entry rather than the
			// header.
			itemView.setOnClickListener(new SubItemClickListener(this, item));
			TextView nameView = (TextView) itemView.findViewById(R.id.wzljname);//取名字和图片
			ImageView icon = (ImageView)itemView.findViewById(R.id.mainIcon);
			// The tag is a group|index string that ImageLoadHandler rebuilds to find the view; for
			// example, entry 2 of row 4 is tagged "4|2".
			icon.setTag(groupPosition + "|" + i);//标签用于图片加载完成后查找该视图
			nameView.setText(item.getTitle());//标题
			Bitmap bitmap = ImageLoader.loadBitmap(activity.activity, 
					item.getImage(), groupPosition, i, imageHandler);
			// When loadBitmap returns null, the icon keeps whatever the layout defines until a
			// result arrives by tag.
			if (bitmap != null) {
				icon.setImageBitmap(bitmap);
			}
			container.addView(itemView);
		}
	}
	
	//医疗新闻列表大小
	@Override
	public final int getCount() {
		return activity.items.size();
	}
	
	@Override
	public final Object getItem(int position) {
		return activity.items.get(position);
	}
	
	@Override
	public final long getItemId(int position) {
		return position;
	}
	
	/**
	 * Returns type 0 for a group of exactly one entry and type 1 for any other size, which is why
	 * getViewTypeCount returns 2.
	 */
	@Override
	public final int getItemViewType(int position) {
		GetHealthItem item = activity.items.get(position);//位置序号
		if ( item.getHealthItem().size() == 1 )//如果长度为1
			return 0;
		else
			return 1;
	}
	
	@Override
	public final int getViewTypeCount() {
		return 2;
	}
	//一级项目
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// The parent is kept as a ListView so ImageLoadHandler can search it for tagged image
		// views.
		this.listView = (ListView)parent;
		GetHealthItem item = activity.items.get(position);
		TextView nameView;
		TextView timeView;
		TextView desView;
		ImageView icon;
		
		// A fresh view is inflated for every row and convertView is never reused, so the sub-row
		// container is rebuilt each time.
		if ( getItemViewType(position) == 0 )//只有一条
		{
			convertView = inflater.inflate(R.layout.zxzjsy, null);
			nameView = (TextView) convertView.findViewById(R.id.wzljname);
			timeView = (TextView) convertView.findViewById(R.id.wzljsj);
			desView = (TextView) convertView.findViewById(R.id.wzljjsone);
			icon = (ImageView)convertView.findViewById(R.id.mainIcon);
			HealthItem healthItem = item.getHealthItem().get(0);
			// Single rows use the bare Integer position as the tag, and -1 is passed to loadBitmap
			// as the second index, which is the value ImageLoadHandler checks for this form.
			icon.setTag(position);
			nameView.setText(healthItem.getTitle());//名字
			timeView.setText(healthItem.getAdd_time());//时间
			desView.setText(healthItem.getDescription());//描述
			
			Bitmap bitmap = ImageLoader.loadBitmap(activity.activity, healthItem.getImage(), position, -1, imageHandler);
			if (bitmap != null) {
				icon.setImageBitmap(bitmap);
			}
			convertView.setOnClickListener(new SingleItemClickListener(this, healthItem));
			
		} else {
			convertView = inflater.inflate(R.layout.zxzq, null);
			List<HealthItem> healthItems = item.getHealthItem();
			LinearLayout container = (LinearLayout) convertView.findViewById(R.id.wzljlin);
			nameView = (TextView) convertView.findViewById(R.id.wzljname);
			icon = (ImageView)convertView.findViewById(R.id.mainIcon);
			// Headers use 100 as the index, so row 3 is tagged "3|100", matching the 100 passed to
			// loadBitmap below.
			icon.setTag(position + "|100");//头部图片的标签
			
			HealthItem healthItem = item.getHealthItem().get(0);//第一项作为头部
			convertView.setOnClickListener(new HeaderItemClickListener(this, healthItem));//创建头部监听器，传入之
			nameView.setText(healthItem.getTitle());
			
			Bitmap bitmap = ImageLoader.loadBitmap(activity.activity, healthItem.getImage(), position, 100, imageHandler);
			if (bitmap != null) {
				icon.setImageBitmap(bitmap);//放入图标
			}
			container.removeAllViews();//清除所有的项目
			addHealthItems(healthItems, container, position);
		}
		return convertView;
	}

}
