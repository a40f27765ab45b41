package cn.zallelio.communityhospital.activity;

import android.util.SparseArray;
import android.view.View;

/**
 * Finds a row's child views once and keeps them in the row's tag, so a recycled row skips the
 * lookup.
 */
final class ViewTagCache {

	@SuppressWarnings("unchecked")
	static View findCachedView(View row, int id) {
		SparseArray<View> cache = (SparseArray<View>) row.getTag();
		if (cache == null) {
			cache = new SparseArray<View>();
			row.setTag(cache);
		}
		View child = cache.get(id);
		if (child == null) {
			child = row.findViewById(id);
			cache.put(id, child);
		}
		return child;
	}
}
