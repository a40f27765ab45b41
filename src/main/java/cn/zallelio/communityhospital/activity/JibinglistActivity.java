/*
 * Lists the diseases under one body region, read from the local SQLite database illposition.db.
 * onCreate opens the database, and loadDiseases fills the diseases list from rows of ill_position
 * whose parentid matches the "id" extra. The adapter, built with this activity, is then notified.
 * Tapping a row opens JibinglistnextActivity with the type, a combined "region - disease" title
 * and the row id.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.DiseaseItem;
import cn.zallelio.communityhospital.until.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

//某一个分类下包含的疾病名字的列表
public class JibinglistActivity extends BaseActivity implements OnClickListener, OnItemClickListener{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comemntlist);
		
		// All three extras are read only when "type" is present. Otherwise pageName and
		// illParentId stay "", type stays "0", and the query looks for parentid "".
		if(getIntent().hasExtra("type"))
		{
			type = getIntent().getStringExtra("type");
			pageName = getIntent().getStringExtra("name");
			illParentId = getIntent().getStringExtra("id");
		}
		
		activity = this;
		titleView = (TextView)findViewById(R.id.title);
		titleView.setText(pageName);
		backView = (TextView)findViewById(R.id.back);
		backView.setOnClickListener(this);
		listView = (ListView)findViewById(R.id.pl_list);
		diseaseAdapter = new JibinglistAdapter(this,this);
		listView.setAdapter(diseaseAdapter);
		listView.setOnItemClickListener(this);
		TextView emptyView = (TextView)findViewById(R.id.empty);
		emptyView.setText("暂无疾病信息~！");
		listView.setEmptyView(emptyView);
		DatabaseHelper helper = new DatabaseHelper(this);
		String dbpath = DatabaseHelper.databaseDir+"/illposition.db";
		// Opens illposition.db under databaseDir, backed by the raw resource illposition.
		database = helper.openDatabase(dbpath,R.raw.illposition);
		// Must run after database is assigned, because loadDiseases queries it directly.
		loadDiseases();
		// The adapter was attached before the list was filled, so it has to be told about the new
		// rows.
		diseaseAdapter.notifyDataSetChanged();
		
	}
	private int loadDiseases()
	{
		String sql = "SELECT * from ill_position where  parentid=?";
		// The parent id is passed as a bound argument rather than concatenated into the SQL.
		Cursor cursor = database.rawQuery(sql, new String[]{illParentId});
		if(cursor!=null)
		{
			
			// moveToFirst returns false for an empty result, which skips the loop and leaves the
			// list empty so the empty view shows.
			if(cursor.moveToFirst())
			{
				 
					do{
					int columnIndex = cursor.getColumnIndex("id");
					String illId=cursor.getString(columnIndex);
					
				   columnIndex = cursor.getColumnIndex("name");
					String name = cursor.getString(columnIndex);
					DiseaseItem diseaseItem = new DiseaseItem();
					diseaseItem.setIll_id(illId);
					diseaseItem.setIll_name(name);
					// Rows are appended without clearing the list, so a second call would
					// duplicate every entry.
					diseases.add(diseaseItem);
				}while(cursor.moveToNext());
			}
			cursor.close();
		}
		
		return diseases.size();
	 
	}
	List<DiseaseItem> diseases = new ArrayList<DiseaseItem>();
	String illParentId = "";
	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
			case R.id.back:
			{
				finish();
			}
		}
	}
	
	JibinglistAdapter diseaseAdapter;
	Handler loadHandler = new JibinglistHandler(this);
	ListView listView;
	
	JibinglistActivity activity;
	TextView titleView;
	TextView backView;
	String pageName = "";
	String type = "0";
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// The position indexes diseases directly, so the adapter's rows must match the list's
		// order one for one.
		DiseaseItem item = diseases.get(position);
		Intent intent = new Intent(this, JibinglistnextActivity.class);
		intent.putExtra("type",type );
		// Builds the next page's title from the region label and the disease name, for example
		// region "A" and disease "B" give "A - B".
		intent.putExtra("name",pageName+" - "+item.getIll_name() );
		intent.putExtra("id", item.getIll_id());
		startActivity(intent);
	}
	SQLiteDatabase database;
}
