/*
 * Lets the user pick a department by walking a category tree stored in the pubcat table of
 * keshi.db, which DatabaseHelper opens from a raw resource. The list starts with the rows whose
 * PARENTID is "0". Tapping a row looks up the rows whose PARENTID equals its CATID and, if there
 * are any, shows them in the same list. Tapping a row with no children ends the screen with result
 * code 1, returning that row's CAT_NO and the names tapped along the way. The adapter reads the
 * items field directly, so the list is changed in place and then notifyDataSetChanged is called.
 */
package cn.zallelio.communityhospital.common;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.activity.BaseActivity;
import cn.zallelio.communityhospital.activity.SaixuanActivity;
import cn.zallelio.communityhospital.data.KeShiItem;
import cn.zallelio.communityhospital.until.DatabaseHelper;
import cn.zallelio.communityhospital.until.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 科室列表页面
 */
public class KeShiListActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	KeShiListActivity activity;
	PrefsHelper contextHelper;
	ListView listView;
	KeShiListAdapter adapter;
	List<KeShiItem> items;
	SQLiteDatabase database;
	TextView titleView;
	TextView backButton;
	String selectedCatNo = "0";
	/**
	 * Collects the name of every tapped row, each followed by a space, as the user goes deeper.
	 */
	String selectedPath = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.keshi_list);
		activity = this;
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("科室");
		backButton = (TextView) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		contextHelper = new PrefsHelper(this);
		listView = (ListView) findViewById(R.id.list);
		items = new ArrayList<KeShiItem>();
		adapter = new KeShiListAdapter(this, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		DatabaseHelper dbHelper = new DatabaseHelper(this);
		database = dbHelper.openDatabase(DatabaseHelper.databaseDir + "/keshi.db",
				R.raw.keshi);
		items.addAll(queryByParentId("0"));
		adapter.notifyDataSetChanged();
	}

	/**
	 * Maps each pubcat row with the given PARENTID to a KeShiItem and closes the cursor. No match
	 * gives an empty list, which onItemClick treats as a leaf.
	 */
	private List<KeShiItem> queryByParentId(String parentId) {
		String sql = "SELECT * from pubcat where PARENTID = " + parentId;
		Cursor cursor = database.rawQuery(sql, null);
		List<KeShiItem> l = new ArrayList<KeShiItem>();
		if (cursor != null && cursor.moveToFirst()) {
			do {
				KeShiItem i = new KeShiItem();
				i.setParentId(cursor.getString(cursor.getColumnIndex("PARENTID")));
				i.setCatName(cursor.getString(cursor.getColumnIndex("CATNAME")));
				i.setCatId(cursor.getString(cursor.getColumnIndex("CATID")));
				i.setCatNo(cursor.getString(cursor.getColumnIndex("CAT_NO")));
				l.add(i);
			} while (cursor.moveToNext());
		}
		if (cursor != null)
			cursor.close();
		return l;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			// Back closes the screen without setting a result; it does not step up one level.
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		selectedCatNo = items.get(position).getCatNo();
		// A row's CATID is the PARENTID of its children, so this fetches the next level down.
		List<KeShiItem> l = queryByParentId(items.get(position).getCatId());
		selectedPath += items.get(position).getCatName() + " ";
		if (!l.isEmpty()) {
			items.clear();
			items.addAll(l);
			adapter.notifyDataSetChanged();
		} else {
			Intent intent = new Intent(activity, SaixuanActivity.class);
			// type is passed through unchanged from the Intent that started this screen.
			intent.putExtra("type", getIntent().getStringExtra("type"));
			intent.putExtra("value", items.get(position).getCatNo());
			// Drops the trailing space: tapping A and then B builds "A B ", and "A B" is returned.
			intent.putExtra("name", selectedPath.substring(0, selectedPath.length()-1));
			setResult(1, intent);
			finish();
		}
	}
}
