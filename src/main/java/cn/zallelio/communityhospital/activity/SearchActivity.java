/*
 * Searches three local SQLite databases (hospitals, doctors and diseases) for a keyword and lists
 * the matches in three sections of one screen. onCreate opens the databases, fills the hot-keyword
 * flow and hands text changes in the input to SearchTextWatcher. The searchX methods append rows
 * to the three list fields, and the static showX methods read those same lists to draw at most two
 * rows each; the "more" dialogs also read them. Rows, "more" links, the clear icon and hot
 * keywords all report to onClick, which routes first by view id and then by the type of the view's
 * tag.
 */
package cn.zallelio.communityhospital.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.DiseaseItem;
import cn.zallelio.communityhospital.data.DoctorItem;
import cn.zallelio.communityhospital.data.HospitalItem;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.DatabaseHelper;
import cn.zallelio.communityhospital.until.KeywordsFlow;
import cn.zallelio.communityhospital.until.PrefsHelper;
import cn.zallelio.communityhospital.until.StringUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"HandlerLeak", "DefaultLocale"})
public class SearchActivity extends BaseActivity implements View.OnClickListener{
 
    // Opened in onCreate and closed in onDestroy, like the doctor and disease databases below.
    SQLiteDatabase hospitalDb;
    SQLiteDatabase doctorDb;
    EditText input_search;
    ScrollView search_result;
    // The search methods only append to these lists, so a caller that wants fresh results must
    // clear them first; the show methods and the "more" dialogs read them as they are.
    List<HospitalItem> hospitals = new ArrayList<HospitalItem>();
    List<DoctorItem> doctors = new ArrayList<DoctorItem>();
    List<DiseaseItem> diseases = new ArrayList<DiseaseItem>();
    private final int max_count=2;
    // Overwritten in onCreate by the city_id preference, then bound as the CITY_ID filter in the
    // doctor and hospital queries.
    String city_id = "5";
    // Set to this in onCreate. The static show methods, dialogs and intents use it as their
    // Context, so they must run after onCreate.
    SearchActivity activity;
    ImageView clearSearch;
    TextView search;
    KeywordsFlow keywordsFlow;
    PrefsHelper prefs;
    SQLiteDatabase diseasDb;

    // Shows at most two hospitals inline; the "more" link opens the full list
    static void showHospitals(SearchActivity activity, int count) {
        LinearLayout layout = (LinearLayout) activity.findViewById(R.id.search_hospital_list);
        LayoutInflater inflater = LayoutInflater.from(activity.activity);
        // Clearing first lets repeated calls replace the rows instead of stacking them.
        layout.removeAllViews();
        // count must not exceed hospitals.size(), since rows are read by index. For example, count
        // 5 draws rows 0 and 1, count 1 draws row 0, and count 0 draws nothing.
        for (int i = 0; i < count && i != 2; i++) {
            View item = inflater.inflate(R.layout.search_hospital_item, layout, false);
            ((TextView) item.findViewById(R.id.search_hospital_name)).setText(activity.hospitals.get(i).getUnit_name());
            ((TextView) item.findViewById(R.id.search_hospital_level)).setText(activity.hospitals.get(i).getUnit_level());
            item.setOnClickListener(activity);
            // The tag is the HospitalItem itself, which onClick's default branch reads to open
            // that hospital.
            item.setTag(activity.hospitals.get(i));
            layout.addView(item);
        }
        layout.postInvalidate();
        TextView more = (TextView) activity.findViewById(R.id.more_hospital);
        // With more than two hits the link is shown and carries the whole list, and onClick
        // matches its id to open the full dialog; with two or fewer it is hidden.
        if (count > 2) {
            more.setVisibility(View.VISIBLE);
            more.setOnClickListener(activity);
            more.setTag(activity.hospitals);
        } else {
            more.setVisibility(View.GONE);
        }
    }

    // Shows at most two doctors inline; the "more" link opens the full list
    static void showDoctors(SearchActivity activity, int count) {
        LinearLayout layout = (LinearLayout) activity.findViewById(R.id.search_doctor_list);
        LayoutInflater inflater = LayoutInflater.from(activity.activity);
        layout.removeAllViews();
        // Same two-row cap as the hospital section. Each row shows the doctor's name, the ZName
        // value and the unit name.
        for (int i = 0; i < count && i != 2; i++) {
            View item = inflater.inflate(R.layout.search_doctor_item, layout, false);
            ((TextView) item.findViewById(R.id.search_doctor_name)).setText(activity.doctors.get(i).getDoctor_name());
            ((TextView) item.findViewById(R.id.search_doctor_title)).setText(activity.doctors.get(i).getZName());
            ((TextView) item.findViewById(R.id.search_doctor_unit)).setText(activity.doctors.get(i).getUnit_name());
            item.setOnClickListener(activity);
            item.setTag(activity.doctors.get(i));
            layout.addView(item);
        }
        layout.postInvalidate();
        TextView more = (TextView) activity.findViewById(R.id.more_doctor);
        if (count > 2) {
            more.setVisibility(View.VISIBLE);
            more.setOnClickListener(activity);
            more.setTag(activity.doctors);
        } else {
            more.setVisibility(View.GONE);
        }
    }

    // Shows at most two diseases inline; the "more" link opens the full list
    static void showDiseases(SearchActivity activity, int count) {
        LinearLayout layout = (LinearLayout) activity.findViewById(R.id.search_disease_list);
        LayoutInflater inflater = LayoutInflater.from(activity.activity);
        layout.removeAllViews();
        // Same two-row cap. Each row shows the disease name and its category.
        for (int i = 0; i < count && i != 2; i++) {
            View item = inflater.inflate(R.layout.search_disease_item, layout, false);
            ((TextView) item.findViewById(R.id.search_disease_name)).setText(activity.diseases.get(i).getIll_name());
            ((TextView) item.findViewById(R.id.search_disease_category)).setText(activity.diseases.get(i).getCat_name());
            item.setOnClickListener(activity);
            item.setTag(activity.diseases.get(i));
            layout.addView(item);
        }
        layout.postInvalidate();
        TextView more = (TextView) activity.findViewById(R.id.more_disease);
        if (count > 2) {
            more.setVisibility(View.VISIBLE);
            more.setOnClickListener(activity);
            more.setTag(activity.diseases);
        } else {
            more.setVisibility(View.GONE);
        }
    }
    
    // Runs a parameterised LIKE query on dep_doc_link limited to the current city. For example,
    // keyword "li" becomes "%li%" and matches any name containing it, and a % or _ typed by the
    // user acts as a wildcard. Each row becomes a DoctorItem appended to doctors. The result is
    // the list's whole size, which includes earlier entries if the list was not cleared.
    public final int searchDoctors(String keyword) {
        String sql = "SELECT * from dep_doc_link where CITY_ID=? and  DOCTOR_NAME like ? ";
        Cursor cursor = doctorDb.rawQuery(sql, new String[]{String.valueOf(city_id), "%" + keyword + "%"});
        if (cursor != null) {
            // moveToFirst returns false on an empty result, so no row is read then; the cursor is
            // still closed below.
            if (cursor.moveToFirst()) {
                do {
                    DoctorItem doc = new DoctorItem();
                    doc.setDoctor_id(cursor.getString(cursor.getColumnIndex("DOCTOR_ID")));
                    doc.setDoctor_name(cursor.getString(cursor.getColumnIndex("DOCTOR_NAME")));
                    // ZCNAME becomes the title text shown in each doctor row.
                    doc.setZName(cursor.getString(cursor.getColumnIndex("ZCNAME")));
                    doc.setDep_id(cursor.getString(cursor.getColumnIndex("DEP_ID")));
                    doc.setUnit_id(cursor.getString(cursor.getColumnIndex("UNIT_ID")));
                    doc.setUnit_id(cursor.getString(cursor.getColumnIndex("UNIT_ID")));
                    doc.setUnit_name(cursor.getString(cursor.getColumnIndex("UNIT_NAME")));
                    doctors.add(doc);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return doctors.size();
    }

    // Same pattern as the doctor search, on table unit. The level shown in each row comes from
    // CFG_VALUE.
    public final int searchHospitals(String keyword) {
        String sql = "SELECT * from unit where CITY_ID=? and  UNIT_NAME like ? ";
        Cursor cursor = hospitalDb.rawQuery(sql, new String[]{String.valueOf(city_id), "%" + keyword + "%"});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    HospitalItem hos = new HospitalItem();
                    hos.setAddress(cursor.getString(cursor.getColumnIndex("ADDRESS")));
                    hos.setUnit_id(cursor.getString(cursor.getColumnIndex("UNIT_ID")));
                    hos.setUnit_name(cursor.getString(cursor.getColumnIndex("UNIT_NAME")));
                    hos.setUnit_level(cursor.getString(cursor.getColumnIndex("CFG_VALUE")));
                    hospitals.add(hos);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return hospitals.size();
    }
    // Unlike the other two searches this has no city filter. Diseases match on ill_name alone and
    // keep every column, so the detail screen receives a complete item.
    public final int searchDiseases(String keyword) {
        String sql = "SELECT * from ill where  ill_name like ? ";
        Cursor cursor = diseasDb.rawQuery(sql, new String[]{"%" + keyword + "%"});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    DiseaseItem hos = new DiseaseItem();
                    hos.setIll_id(cursor.getString(cursor.getColumnIndex("ill_id")));
                    hos.setIll_name(cursor.getString(cursor.getColumnIndex("ill_name")));
                    hos.setSex(cursor.getString(cursor.getColumnIndex("sex")));
                    hos.setAges(cursor.getString(cursor.getColumnIndex("ages")));
                    hos.setPosition(cursor.getString(cursor.getColumnIndex("position")));
                    hos.setIdx_position(cursor.getString(cursor.getColumnIndex("idx_position")));
                    hos.setCat_no_list(cursor.getString(cursor.getColumnIndex("cat_no_list")));
                    hos.setCrowd(cursor.getString(cursor.getColumnIndex("crowd")));
                    hos.setIll_intro(cursor.getString(cursor.getColumnIndex("ill_intro")));
                    hos.setSeason(cursor.getString(cursor.getColumnIndex("season")));
                    hos.setCat_name(cursor.getString(cursor.getColumnIndex("cat_name")));
                    hos.setPosition_name(cursor.getString(cursor.getColumnIndex("position_name")));
                    diseases.add(hos);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return diseases.size();
    }
   
    // Fixed ids are handled first. Every other view falls to the default branch, where its tag
    // decides the action.
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_clear:
                input_search.setText("");
                break;
            case R.id.more_hospital:
                // The dialog lists the full hospitals list, not just the two inline rows; a pick
                // goes to SearchHospitalClickListener.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("更多医院").setAdapter(new HospitalListAdapter3(this,activity, hospitals),
                		new SearchHospitalClickListener(this));
                builder.show();
                break;
            case R.id.more_doctor:
            	 AlertDialog.Builder builder2 = new AlertDialog.Builder(activity).setTitle("更多医生").setAdapter(new DoctorListAdapter3(this,activity, doctors),
                 		new SearchDoctorClickListener(this));
                 builder2.show();
                break;
            case R.id.more_disease:
           	 AlertDialog.Builder builder3 = new AlertDialog.Builder(activity).setTitle("更多疾病").setAdapter(new DiseaseListAdapter(this,activity, diseases),
                		new SearchDiseaseClickListener(this));
                builder3.show();
               break;
            default:

                // A view with no tag does nothing here.
                if (v.getTag() != null) {
                	if(v.getTag() instanceof HospitalItem){
                		HospitalItem item = (HospitalItem) v.getTag();
                		// Opens FenYuanActivity with the hospital's unit id and name.
                		Intent intent = new Intent(activity, FenYuanActivity.class);
                		intent.putExtra("unit_id", item.getUnit_id());
                		intent.putExtra("unit_name", item.getUnit_name());
                		startActivity(intent);
                	}else if (v.getTag() instanceof DoctorItem) {
                		DoctorItem item = (DoctorItem) v.getTag();
                		// Doctor details get the unit, department and doctor ids plus the name;
                		// SearchDoctorListActivity.onItemClick sends the same four extras.
                		Intent intent = new Intent(activity, DocDetalActivity.class);
                		intent.putExtra("unit_id", item.getUnit_id());
                		intent.putExtra("dep_id", item.getDep_id());
                		intent.putExtra("doc_id", item.getDoctor_id());
                		intent.putExtra("doc_name", item.getDoctor_name());
                		startActivity(intent);
					}else if (v.getTag() instanceof DiseaseItem) {
						DiseaseItem item = (DiseaseItem) v.getTag();
						Intent intent = new Intent(activity, JibingdetailActivity.class);
						// The whole DiseaseItem travels as one extra, which putExtra accepts only
						// for Serializable or Parcelable types.
						intent.putExtra("item", item);
						startActivity(intent);
					}else {
						// Any other tagged view is cast to TextView and its text becomes the
						// search input. setText fires the TextWatcher added in onCreate, so this
						// takes the same path as typing.
						TextView hot = (TextView) v;
                      	String key= hot.getText().toString();
                      	input_search.setText(key);
					}
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search);
        activity = this;

        prefs = new PrefsHelper(activity);
        // The stored city replaces the default before any search can run.
        city_id = prefs.get("city_id");
        
        keywordsFlow = (KeywordsFlow) findViewById(R.id.keywordsFlow);
        keywordsFlow.clearKeywords();
        keywordsFlow.setKeywordClickListener(this);
        // When hotList is null, nothing is fed and showKeywords runs on an empty flow.
        if(AppConfig.hotList!=null){
        	for (int i = 0; i < AppConfig.hotList.size(); i++) {
        		// Each keyword is trimmed, so surrounding whitespace never reaches the flow or,
        		// after a click, the search input.
        		keywordsFlow.feedKeyword(AppConfig.hotList.get(i).getText().trim());
        	}
        }
        keywordsFlow.showKeywords();
        
        
        input_search = (EditText) findViewById(R.id.input_search);
        clearSearch = (ImageView) findViewById(R.id.search_clear);
        clearSearch.setOnClickListener(this);
        search = (TextView) findViewById(R.id.search);
        search.setOnClickListener(new SearchBackClickListener(this));
        search_result = (ScrollView) findViewById(R.id.search_result);
        input_search.addTextChangedListener(new SearchTextWatcher(this));
      
        DatabaseHelper dbHelper = new DatabaseHelper(this);
        PrefsHelper prefs = new PrefsHelper(activity);
        // The stored value records whether the bundled hospital.db has been copied. A missing
        // value reads as "0", and a non-numeric one makes Integer.valueOf throw.
        String oldVersion = prefs.getOrDefault("hospitalDatabase", "0");
        //数据库Version
        int dataBaseVersion =Integer.valueOf(oldVersion);
        // At 0 or below, hospital.db is copied into databaseDir and 1 is stored, so later launches
        // skip the copy. The copy must come before openDatabase opens that file.
        if(dataBaseVersion<=0){
        	StringUtils.log("database", "delete database");
			DatabaseHelper.copyDatabase(activity, "hospital.db", DatabaseHelper.databaseDir+"/hospital.db");
			prefs.put("hospitalDatabase", String.valueOf(1));
        }

        // Each database is opened by path together with a raw resource id. Only hospital.db goes
        // through the version check above.
        hospitalDb = dbHelper.openDatabase(DatabaseHelper.databaseDir+"/hospital.db", R.raw.hospital);
        doctorDb = dbHelper.openDatabase(DatabaseHelper.databaseDir+"/doctors.db", R.raw.doctors);
        diseasDb=dbHelper.openDatabase(DatabaseHelper.databaseDir+"/ill.db", R.raw.ill);
      
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover an onCreate that ended before the databases were opened.
        if (hospitalDb != null) {
            hospitalDb.close();
        }
        if (doctorDb != null) {
            doctorDb.close();
        }
        if (diseasDb != null) {
        	diseasDb.close();
        }
    }
    
    
}
