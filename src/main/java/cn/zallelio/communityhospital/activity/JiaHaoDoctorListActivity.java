/*
 * Lists doctors for the add-on booking flow, filtered by unit, department and city ids, and sends
 * a tapped doctor to JiahaoRequesActivity after a login check. The NyListView drives loading.
 * startRefresh is called in onCreate and again whenever a result with code 12 brings new filter
 * ids. The list listener, adapter, handler and popup callbacks are each constructed with this
 * activity. A user counts as logged in when the stored f_id is neither null nor empty.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.data.DoctorItem;
import cn.zallelio.communityhospital.listview.NyListView;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public class JiaHaoDoctorListActivity extends DoctorListChooiceBaseActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener {
    JiaHaoDoctorListActivity context;
    TextView backButton;
    TextView myButton;
    TextView cityText;
    PrefsHelper userSession;
    TextView subtitleText;

    List<DoctorItem> doctors;

    NyListView doctorList;
    JiaHaoDoctorListAdapter adapter;

    String exitFlag = "0";
    String exitFlagOn = "1";

    int pageNo = 1;

    String unitId2;
    String depId;
    String cityId2;
    String typeFlag;
    String keyword2;

    Handler handler;

    /**
     * Filter ids start empty and typeFlag starts at "0". The handler is built here, before
     * onCreate, so it exists before any view is bound.
     */
    public JiaHaoDoctorListActivity() {
        unitId2 = "";
        depId = "";
        cityId2 = "";
        typeFlag = "0";
        keyword2 = "";
        handler = new JiaHaoDoctorListHandler(this);
    }

    // Stops the list's refresh and load-more states once loading has finished.
    void onLoad() {
        doctorList.stopRefresh();
        doctorList.stopLoadMore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 12 carries new unit, department and city ids, which replace the current
        // filter, including the city read from the session in onCreate. The list is emptied first
        // so the refresh that follows starts with no old rows.
        if (resultCode == 12) {
            doctors.clear();
            Bundle bundle = data.getExtras();
            unitId2 = bundle.getString("unit_id");
            depId = bundle.getString("dep_id");
            cityId2 = bundle.getString("city_id");
            doctorList.startRefresh();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_doctor2:
                PrefsHelper ph = new PrefsHelper(context);
                String flag = ph.getString("f_id");
                // A missing or empty f_id counts as logged out. The user is sent to LoginActivity
                // instead of the search screen.
                if (flag == null || flag.equals("")) {
                    Toast.makeText(context, "请先登陆", 3000).show();
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(JiaHaoDoctorListActivity.this, SearchDoctorListActivity.class);
                    intent.putExtra(AppConfig.doctorListKey, AppConfig.doctorListTypeDefault);
                    startActivity(intent);
                }
                break;
            case R.id.main_back_btn:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiahao_doctor);

        context = this;

        cityText = (TextView) findViewById(R.id.main_text);
        // The city label is a fixed string, independent of the city_id read from the session
        // below.
        cityText.setText("深圳");

        backButton = (TextView) findViewById(R.id.main_back_btn);
        backButton.setOnClickListener(this);

        myButton = (TextView) findViewById(R.id.my_doctor);
        myButton.setOnClickListener(this);
        myButton.setText("我的");
        // The text button is hidden. The image button my_doctor2 below takes its place, and it is
        // the one onClick handles.
        myButton.setVisibility(View.GONE);

        ImageView myButton2 = (ImageView) findViewById(R.id.my_doctor2);
        myButton2.setVisibility(View.VISIBLE);
        myButton2.setOnClickListener(this);
        myButton2.setImageResource(R.drawable.share_30x30);

        subtitleText = (TextView) findViewById(R.id.main_subtitle_text);
        userSession = new PrefsHelper(this);
        // The initial city filter comes from the stored session, and onActivityResult may replace
        // it.
        cityId2 = userSession.getString("city_id");

        doctorList = (NyListView) findViewById(R.id.doctor_list);

        doctors = new ArrayList<DoctorItem>();
        adapter = new JiaHaoDoctorListAdapter(this, this);
        doctorList.setAdapter(adapter);
        doctorList.setOnItemClickListener(this);
        // Only pull-to-refresh is enabled; load-more is switched off.
        doctorList.setPullLoadEnabled(false);
        doctorList.setListViewListener(new JiaHaoDoctorListLoadListener(this));
        // Starts the first refresh as soon as the list has its adapter and listener.
        doctorList.startRefresh();

        // hospitalRow, keShiRow, sortRow and callback are inherited fields, and they are used here
        // only after initViews("sch") has run.
        initViews("sch");
        callback = new JiaHaoDoctorListRegionCallback(this);

        hospitalRow.setOnClickListener(new JiaHaoDoctorListHospitalClickListener(this));

        createHospitalPopup(new JiaHaoDoctorListDepartmentCallback(this));
        createKeShiPopup(new JiaHaoDoctorListGradeCallback(this));
        createCategoryPopup(new JiaHaoDoctorListTitleCallback(this));
        createSortPopup(new JiaHaoDoctorListSortCallback(this));

        keShiRow.setOnClickListener(new JiaHaoDoctorListDepartmentClickListener(this));
        sortRow.setOnClickListener(new JiaHaoDoctorListSortClickListener(this));
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        PrefsHelper ph = new PrefsHelper(context);
        String flag1 = ph.getString("f_id");
        // Same login rule as onClick. It returns before any doctor is read, so a logged-out tap
        // never touches doctors.
        if (flag1 == null || flag1.equals("")) {
            Toast.makeText(context, "请先登陆", 3000).show();
            Intent intent = new Intent(JiaHaoDoctorListActivity.this, LoginActivity.class);
            startActivity(intent);
            return;
        }

        Intent intent = new Intent(JiaHaoDoctorListActivity.this, JiahaoRequesActivity.class);
        // The list's first row is a header, so positions are shifted by one.
        DoctorItem doctor = doctors.get(position - 1);

        // to_date, sch_id and detl_id go out empty because no schedule slot is picked on this
        // screen. "more" carries the doctor's expert text, and "head" carries the image URL that
        // JiahaoRequesActivity shows as the avatar.
        intent.putExtra("unit_id", doctor.getUnit_id());
        intent.putExtra("dep_id", doctor.getDep_id());
        intent.putExtra("doctor_id", doctor.getDoctor_id());
        intent.putExtra("zcid", doctor.getZcid());
        intent.putExtra("doctor_name", doctor.getDoctor_name());
        intent.putExtra("to_date", "");
        intent.putExtra("sch_id", "");
        intent.putExtra("detl_id", "");
        intent.putExtra("more", doctor.getExpert());
        intent.putExtra("head", doctor.getImage());
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a first, non-repeated back press is intercepted, and only when exitFlag is "1".
        // Otherwise the default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0 && exitFlag.equals("1")) {
            showExitAlert();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
