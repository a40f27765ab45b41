/*
 * Lets the user pick an area by drilling down a region hierarchy stored in a bundled SQLite
 * database. On first run, tracked by an "areaDatabase" preference, onCreate copies the database
 * file into place. It then opens the file and lists the rows whose parent is the starting id. Each
 * tap makes the tapped row the new parent. If that row has children, the list is replaced with
 * them; otherwise the activity returns RESULT_OK with the tapped id, the space-joined names tapped
 * so far, and the caller's "type" extra. The database stays open until onDestroy.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.CityItem;
import cn.zallelio.communityhospital.until.DatabaseHelper;
import cn.zallelio.communityhospital.until.PrefsHelper;
import cn.zallelio.communityhospital.until.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AreaActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	PrefsHelper preferences;
	AreaActivity activity;
	TextView titleView;
	TextView backButton;
	AreaCityAdapter adapter;
	ListView listView;

	List<CityItem> cities;
	/**
	 * Parent id of the rows being listed. Each tap replaces it, so loadCities queries the level
	 * below the last tap.
	 */
	String parentId = "1";
	String cityPath = "";

	SQLiteDatabase database;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.area);
		activity = this;

		titleView = (TextView) findViewById(R.id.label_title);
		titleView.setText("地区选择");
		backButton = (TextView) findViewById(R.id.label_left);
		backButton.setOnClickListener(this);

		preferences = new PrefsHelper(this);

		listView = (ListView) findViewById(R.id.listview);
		cities = new ArrayList<CityItem>();
		adapter = new AreaCityAdapter(this, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

		// 判断数据是否需要更新数据库
		DatabaseHelper databaseHelper = new DatabaseHelper(this);
		PrefsHelper preferences = new PrefsHelper(activity);
		int areaVersion = Integer.valueOf(preferences.get("areaDatabase", "0"));

		// A stored value of 0, or the "0" default when nothing is stored, means the bundled file
		// has not been copied yet. After the copy the flag becomes 1, so later launches skip this
		// step.
		if (areaVersion <= 0) {
			StringUtils.log("database", "delete database");
			DatabaseHelper.copyDatabase(activity, "area.db",
					DatabaseHelper.databaseDir + "/area.db");
			preferences.put("areaDatabase", String.valueOf(1));
		}

		database = databaseHelper.openDatabase(DatabaseHelper.databaseDir
				+ "/area.db", R.raw.area);

		cities.addAll(loadCities());
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (database != null) {
			database.close();
		}
	}

	private List<CityItem> loadCities() {
		String query = "SELECT * from jyt_area where PARENT_ID=" + parentId;
		Cursor cursor = database.rawQuery(query, null);
		List<CityItem> tempCities = new ArrayList<CityItem>();
		// 如果数据存在
		if (cursor != null && cursor.moveToFirst()) {
			do {
				CityItem item = new CityItem();
				item.setCity_id(cursor.getString(cursor
						.getColumnIndex("AREA_ID")));
				item.setCity_name(cursor.getString(cursor.getColumnIndex("NAME")));
				tempCities.add(item);
			} while (cursor.moveToNext());
		}
		if (cursor != null)
			cursor.close();
		return tempCities;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.label_left:
			finish();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		parentId = cities.get(position).getCity_id();
		List<CityItem> tempCities = loadCities();
		// The name is read here, before the list is cleared below. It gets a trailing space even
		// when the tap only drills down a level.
		cityPath += cities.get(position).getCity_name() + " ";
		if (!tempCities.isEmpty()) {
			cities.clear();
			cities.addAll(tempCities);
			adapter.notifyDataSetChanged();
		} else {
			Intent intent = new Intent(activity, MyEditActivity.class);
			intent.putExtra("type", getIntent().getStringExtra("type"));
			intent.putExtra("value", cities.get(position).getCity_id());
			// Drops the final trailing space: tapping A then B builds "A B " and returns the name
			// "A B".
			intent.putExtra("name",
					cityPath.substring(0, cityPath.length() - 1));
			setResult(RESULT_OK, intent);
			finish();
		}
	}
}
