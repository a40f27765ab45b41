/*
 * Shows one section of a disease's information. The title comes from the "name" extra. onCreate
 * sends a getIllInfo request with the stored city_id and the ill_id and type extras. The reply
 * goes to infoHandler, a JibingdetailnextHandler holding this activity, and the six section views
 * are kept in fields for it to use.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.until.PrefsHelper;

import java.util.HashMap;
import java.util.Map;

//疾病详情的下一级页面
public class JibingdetailnextActivity extends BaseActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jibingnextxq);
		
		pageName = getIntent().getStringExtra("name");
		illId = getIntent().getStringExtra("ill_id");
		type = getIntent().getStringExtra("type");
		activity = this;
		titleView = (TextView)findViewById(R.id.title);
		titleView.setText(pageName);
		backView = (TextView)findViewById(R.id.back);
		backView.setOnClickListener(new JibingdetailnextFinishListener(this));
		// The field names follow the ids (section1 to section6); only the lookup order is
		// shuffled.
		firstSectionView = (TextView)findViewById(R.id.section1);
		thirdSectionView = (TextView)findViewById(R.id.section3);
		fifthSectionView = (TextView)findViewById(R.id.section5);
		secondSectionView = (TextView)findViewById(R.id.section2);
		fourthSectionView = (TextView)findViewById(R.id.section4);
		sixthSectionView = (TextView)findViewById(R.id.section6);
		
		PrefsHelper helper = new PrefsHelper(activity);
		Map<String, String> params = new HashMap<String, String>();
		params.put("city_id", helper.getString("city_id"));
		params.put("ill_id", illId);
		params.put("type", type);
		// Sent at the end of onCreate, after every view field is assigned.
		ApiClient.sendRequestWithParams(activity, params, "getIllInfo", "ill",0, true, infoHandler);
	}
	
	/**
	 * Constructed with the activity when the object is created, so it exists before the request in
	 * onCreate uses it.
	 */
	Handler infoHandler = new JibingdetailnextHandler(this);
	
	/**
	 * Overwritten in onCreate. A missing extra becomes null, and that null is then put into the
	 * request parameters.
	 */
	String pageName = "";
	String illId = "";
	String type = "";
	TextView titleView;
	TextView backView;
	
	TextView firstSectionView;
	TextView secondSectionView;
	TextView thirdSectionView;
	TextView fourthSectionView;
	TextView fifthSectionView;
	TextView sixthSectionView;
	JibingdetailnextActivity activity;
}
