/*
 * Lists diseases from a local SQLite file whose position column contains the id passed in the
 * launching intent, and opens a detail screen for the tapped row. onCreate reads the extras, wires
 * the title bar and list, and opens the bundled database through DatabaseHelper. It then fills
 * diseaseItems synchronously and only after that asks the adapter to redraw. A tap's list position
 * indexes straight into diseaseItems, so the adapter's rows must follow that list's order.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.DiseaseItem;
import cn.zallelio.communityhospital.until.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class JibinglistnextActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{

	//上下文
	JibinglistnextActivity activity;
	/**
	 * These defaults apply when the intent has no "type" extra; the title then stays empty.
	 */
	String type = "0", name = "";
	ListView listView;
	TextView titleView, backButton;
	JibinglistnextAdapter adapter;
	List<DiseaseItem> diseaseItems = new ArrayList<DiseaseItem>();
	Handler handler = new JibinglistnextHandler(this);
	SQLiteDatabase database;
	/**
	 * Left as "" when no extra arrives, the query pattern becomes "%%", which matches every row
	 * whose position is not null.
	 */
	String positionId = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doctor_list); 
		
		// All three extras are read only when "type" is present, so "name" and "id" must travel
		// with it.
		if(getIntent().hasExtra("type")){
			type = getIntent().getStringExtra("type");
			name = getIntent().getStringExtra("name");
			positionId = getIntent().getStringExtra("id");
		}
		activity = this;
		
		//顶部标题栏
		titleView = (TextView)findViewById(R.id.top_title);
		titleView.setText(name);
		backButton = (TextView)findViewById(R.id.top_back);
		backButton.setOnClickListener(this);
		
		//列表
		listView = (ListView)findViewById(R.id.com_list_view);
		adapter = new JibinglistnextAdapter(this, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		TextView emptyView = (TextView)findViewById(R.id.default_list_empty);
		emptyView.setText("暂无疾病信息~！");
		listView.setEmptyView(emptyView);
		
		DatabaseHelper helper = new DatabaseHelper(this);
		// Must run before loadDiseases, which queries this handle.
		database = helper.openDatabase(DatabaseHelper.databaseDir + "/ill.db", R.raw.ill);
		
		loadDiseases();
		
		// The rows are already loaded at this point, so one redraw shows the whole list.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.top_back:
			finish();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// pos indexes diseaseItems directly; the empty view is not a row, so taps come only from
		// loaded items.
		DiseaseItem dItem = diseaseItems.get(pos);
		Intent intent = new Intent(this, JibingdetailActivity.class);
		// The whole item travels as one extra, so DiseaseItem must be a type putExtra accepts.
		intent.putExtra("item", dItem);
		startActivity(intent);
	}
	
	/**
	 * Appends to diseaseItems without clearing it, so a second call would list every row twice;
	 * onCreate ignores the returned count.
	 */
	private int loadDiseases(){
		
		String sql = "SELECT * from ill where position like ?";
		// The bound argument wraps positionId in % for a substring match: id "3" matches positions
		// "3", "13" and "3,5" alike.
		Cursor cursor = database.rawQuery(sql, new String[] { "%" + positionId + "%" });
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					DiseaseItem item = new DiseaseItem();
					// Each column named below must exist in the ill table, because getColumnIndex
					// gives -1 for an unknown name.
					item.setIll_id(cursor.getString(cursor.getColumnIndex("ill_id")));
					item.setIll_name(cursor.getString(cursor.getColumnIndex("ill_name")));
					item.setSex(cursor.getString(cursor.getColumnIndex("sex")));
					item.setAges(cursor.getString(cursor.getColumnIndex("ages")));
					item.setPosition(cursor.getString(cursor.getColumnIndex("position")));
					item.setIdx_position(cursor.getString(cursor.getColumnIndex("idx_position")));
					item.setCat_no_list(cursor.getString(cursor.getColumnIndex("cat_no_list")));
					item.setCrowd(cursor.getString(cursor.getColumnIndex("crowd")));
					item.setIll_intro(cursor.getString(cursor.getColumnIndex("ill_intro")));
					item.setSeason(cursor.getString(cursor.getColumnIndex("season")));
					item.setCat_name(cursor.getString(cursor.getColumnIndex("cat_name")));
					item.setPosition_name(cursor.getString(cursor.getColumnIndex("position_name")));
					diseaseItems.add(item);
				} while (cursor.moveToNext());
			}
			cursor.close();
		}
		
		return diseaseItems.size();
	}

	
}
