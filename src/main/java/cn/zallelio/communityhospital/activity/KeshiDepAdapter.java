/*
 * Renders Keshi_Activity's depItems as rows showing the department name, reusing rows through a
 * DepViewHolder kept in the view tag. It also listens to scroll state: it tracks an idle flag and
 * redraws when scrolling stops. It owns a KeshiImageHandler that looks for image views inside the
 * list by tag, and getView records the parent ListView so that handler has a list to search.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.DepItem;

/**
 * 科室列表内容适配器
 * 
 */
public final class KeshiDepAdapter extends BaseAdapter implements
		AbsListView.OnScrollListener {
	final Keshi_Activity activity;
	ListView listView;
	/**
	 * Created together with the adapter, so it is bound to the looper of the thread that builds
	 * the adapter.
	 */
	private Handler handler = new KeshiImageHandler(this);

	/**
	 * Starts true so the first layout counts as idle, and is rewritten on every scroll state
	 * change.
	 */
	private volatile boolean idle = true;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            驱动此Adapter的Activity
	 */
	public KeshiDepAdapter(Keshi_Activity activity) {
		this.activity = activity;
	}

	/** 获取内容数量 */
	public final int getCount() {
		return this.activity.depItems.size();
	}

	/** 根据位置获取内容对象 */
	public final Object getItem(int paramInt) {
		return this.activity.depItems.get(paramInt);
	}

	/** 根据位置获取内容id */
	public final long getItemId(int paramInt) {
		return paramInt;
	}

	/** 根据位置获取内容类型 */
	@Override
	public int getItemViewType(int position) {
		// Must stay below getViewTypeCount, which is 2, so 1 is the highest type allowed.
		return 1;
	}

	/** 根据当前位置获取对应的视图 */
	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		DepViewHolder localViewHolder;
		DepItem localDepItem;
		// The parent is cast to ListView, so this adapter only works inside a ListView. The field
		// must be set before KeshiImageHandler receives its first message.
		this.listView = ((ListView) paramViewGroup);
		// A new row gets a holder stored as its tag, and a recycled row reuses that holder. The
		// tag must therefore always be a DepViewHolder.
		if (null == paramView) {
			paramView = LayoutInflater.from(this.activity.activity).inflate(
					R.layout.listitem_yiyuan, null);
			localViewHolder = new DepViewHolder(this);
			localViewHolder.nameView = ((TextView) paramView
					.findViewById(R.id.tv_title));
			localViewHolder.countView = ((TextView) paramView
					.findViewById(R.id.tv_haoyuan));

			paramView.setTag(localViewHolder);
		} else {
			localViewHolder = (DepViewHolder) paramView.getTag();
		}
		localDepItem = this.activity.depItems.get(paramInt);
		// countView is not written here, so it shows the text from the layout.
		localViewHolder.nameView.setText(localDepItem.getDep_name());
		return paramView;
	}

	/** 内容样式种类数 */
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	/** 是否允许点击 */
	@Override
	public boolean isEnabled(int position) {
		return super.isEnabled(position);
	}

	/** 滚动回调，未使用 */
	public final void onScroll(AbsListView paramAbsListView, int paramInt1,
			int paramInt2, int paramInt3) {
	}

	/** 滑屏时0-滑动停止，1-移动时，2-手指抬起，但是屏幕还在滚动 */
	public final void onScrollStateChanged(AbsListView paramAbsListView,
			int paramInt) {

		// State 0 means the list has stopped, so the rows are rebound once. Every other state
		// marks the list as scrolling.
		switch (paramInt) {
		case 0:
			idle = true;
			notifyDataSetChanged();
			break;

		default:
			idle = false;
			break;
		}
	}
}
