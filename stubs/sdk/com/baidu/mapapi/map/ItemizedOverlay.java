// Stand-in for Baidu's marker overlay: it keeps its items; a tap is passed to onTap by the app.
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay<T extends OverlayItem> extends Overlay {

	private final List<T> items = new ArrayList<T>();
	protected final Drawable marker;
	protected final MapView mapView;

	public ItemizedOverlay(Drawable marker, MapView mapView) {
		this.marker = marker;
		this.mapView = mapView;
	}

	public void addItem(T item) {
		items.add(item);
	}

	public T getItem(int index) {
		return items.get(index);
	}

	protected boolean onTap(int index) {
		return false;
	}
}
