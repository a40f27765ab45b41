/*
 * Screen that asks for one hospital's detail by id. The reply goes to a handler that is built with
 * this activity, so the handler can reach the views looked up in onCreate. The back button and the
 * map button each get a listener that holds this activity.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.HospitalApi;
import cn.zallelio.communityhospital.data.HospitalItem;

/**
 * A hospital's introduction: photo, level, phone, address, route and description, with a button
 * to its map. The unit_id and unit_name extras name the hospital.
 */
public class HospitaljieshaoActivity extends BaseActivity {

	HospitaljieshaoActivity activity;

	/**
	 * Taken from the unit_id extra; it is the id sent with the detail request.
	 */
	String hospitalId = "";

	HospitalItem hospital;

	TextView nameView, levelView, phoneView, addressView, timeView, descView;

	ImageView photoView;

	/**
	 * Built in a field initializer, so it already holds this activity before onCreate runs; it
	 * receives the detail reply.
	 */
	Handler handler = new HospitalInfoHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hospitaljieshao);
		activity = this;
		hospitalId = getIntent().getStringExtra("unit_id");

		((TextView) findViewById(R.id.top_title)).setText(getIntent().getStringExtra("unit_name"));
		findViewById(R.id.top_back).setOnClickListener(new HospitalInfoBackClickListener(this));

		photoView = (ImageView) findViewById(R.id.hospital_image);
		nameView = (TextView) findViewById(R.id.hospital_name);
		levelView = (TextView) findViewById(R.id.hospital_level);
		phoneView = (TextView) findViewById(R.id.hospital_phone);
		addressView = (TextView) findViewById(R.id.hospital_address);
		// timeView is bound to the hospital_route view, so it shows the route.
		timeView = (TextView) findViewById(R.id.hospital_route);
		descView = (TextView) findViewById(R.id.hospital_detail);
		findViewById(R.id.hospital_map).setOnClickListener(new HospitalMapClickListener(this));

		// The request is sent only after every view has been looked up.
		HospitalApi.requestUnitDetail(activity, hospitalId, handler);
	}
}
