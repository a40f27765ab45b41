/*
 * Confirmation screen for an add-number booking. onCreate copies the booking extras from the
 * previous step, including the history text ("more") and the image path ("path"). It then binds
 * the info views, member picker and submit button, and immediately sends a doConfirm request. The
 * response is delivered to confirmHandler, a JiahaopayActivityHandler built with this activity.
 * The member picker and submit listeners also receive the activity, so they work from the fields
 * kept here (members, confirmData, memberId, the IDs). The fields are therefore package-visible
 * shared state rather than locals.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.data.DoConfirm;
import cn.zallelio.communityhospital.data.MemberItem;
import cn.zallelio.communityhospital.until.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

//加号界面
public class JiahaopayActivity extends BaseActivity {
	
	/**
	 * These empty defaults are overwritten in onCreate. getStringExtra returns null for an absent
	 * key, so a missing extra leaves null, not "".
	 */
	String unitId = "";
	String schId = "";
	String depId = "";
	String doctorId = "";
	String toDate = "";
	String zcId = "";
	String intentType;
	String againFlag;
	String lastUnitId;
	String illName;
	String detailId;
	
	String more;
	String path;
	
	JiahaopayActivity activity;
	
	TextView infoView1;
	TextView infoView2;
	TextView infoView3;
	TextView infoView4;
	TextView infoView5;
	TextView infoView6;
	String memberId;
	
	RelativeLayout clickableLayout;
	LinearLayout listLayout;
	Button confirmButton;
	List<MemberItem> members;
	DoConfirm confirmData;
	
	String[] options;
			
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.confirm);
		
		activity = this;
		unitId = getIntent().getStringExtra("unit_id");
		doctorId = getIntent().getStringExtra("doctor_id");
		depId = getIntent().getStringExtra("dep_id");
		zcId = getIntent().getStringExtra("zcid");
		intentType = getIntent().getStringExtra("intent");
		againFlag = getIntent().getStringExtra("again");
		lastUnitId = getIntent().getStringExtra("last_unit");
		illName = getIntent().getStringExtra("ill_name");
		schId = getIntent().getStringExtra("sch_id");
		toDate = getIntent().getStringExtra("to_date");
		zcId = getIntent().getStringExtra("zcid");
		detailId = getIntent().getStringExtra("detl_id");
		path = getIntent().getStringExtra("path");
		more = getIntent().getStringExtra("more");
		// Starts empty on every creation; nothing in onCreate adds members.
		members = new ArrayList<MemberItem>();
		
		((TextView)findViewById(R.id.title)).setText("确认加号");
		findViewById(R.id.back).setOnClickListener(new JiahaopayFinishListener(this));
		
		infoView1 = (TextView)findViewById(R.id.info1);
		infoView2 = (TextView)findViewById(R.id.info2);
		infoView3 = (TextView)findViewById(R.id.info3);
		infoView4 = (TextView)findViewById(R.id.haoyuan_time);
		infoView5 = (TextView)findViewById(R.id.haoyuan_address);
		
		infoView6 = (TextView)findViewById(R.id.hid_id);
		clickableLayout = (RelativeLayout)findViewById(R.id.hid);
		clickableLayout.setOnClickListener(new MemberPickerClickListener(this));
		listLayout = (LinearLayout)findViewById(R.id.hid_list);
		confirmButton = (Button)findViewById(R.id.conform_submit);
		confirmButton.setOnClickListener(new SubmitAppointmentListener(this));
		
		// The doConfirm request carries city_id and f_id from preferences, plus the unit, doctor
		// and detail IDs from the intent.
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("cid", "1"));
		params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		PrefsHelper helper = new PrefsHelper(activity);
		params.add(new BasicNameValuePair("city_id", helper.getString("city_id")));
		// f_id falls back to "" when the preference is absent.
		params.add(new BasicNameValuePair("f_id", helper.getStringOrDefault("f_id", "")));
		params.add(new BasicNameValuePair("unit_id", unitId));
		params.add(new BasicNameValuePair("doctor_id", doctorId));
		params.add(new BasicNameValuePair("detl_id", detailId));
		// Sent last, after every view and listener is bound, so the handler can update them when
		// the response arrives.
		ApiClient.sendRequest(activity, "sch", "doConfirm", 1, params, true, "doConfirm", false, confirmHandler);
	
	}
	int counter = 0;
	Handler resultHandler = new PayResultHandler(this);
	String[] choices = null;
	 String[] selections = null;
	 
	/**
	 * Field initializers run when the object is constructed, before onCreate, so confirmHandler is
	 * already non-null when it is passed to sendRequest.
	 */
	Handler confirmHandler = new JiahaopayActivityHandler(this);
	 
}
