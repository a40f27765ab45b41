/*
 * Lets the user edit one family member's profile and post the changes to the server. onCreate
 * reads the User passed in the "item" extra and fills every row. It maps the stored card-type and
 * job codes to display names through resource arrays that are paired by index. Tapping a row opens
 * a choice dialog, a date picker, or a separate edit screen started with request code 3, whose
 * reply comes back through onActivityResult keyed by the "type" extra. The text views and the code
 * fields (sex, birthday, cardType, job, bloodType, marry, areaId) are the shared state that
 * saveMember later reads to build the request.
 */
package cn.zallelio.communityhospital.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.data.User;
import cn.zallelio.communityhospital.until.PrefsHelper;
import cn.zallelio.communityhospital.until.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class MemEditActivity extends BaseActivity implements OnClickListener{
	
	TextView titleText;
	TextView backView;
	
	TextView saveView;
	
	RelativeLayout nameRow;
	RelativeLayout sexRow;
	RelativeLayout cardTypeRow;
	RelativeLayout cardRow;
	RelativeLayout phoneRow;
	RelativeLayout bloodTypeRow;
	RelativeLayout marryRow;
	RelativeLayout jobRow;
	RelativeLayout birthdayRow;
	RelativeLayout socialCardRow;
	RelativeLayout areaRow;
	RelativeLayout addressRow;
	
	TextView nameText;
	TextView sexText;
	TextView cardTypeText;
	TextView cardText;
	TextView phoneText;
	TextView bloodTypeText;
	TextView marryText;
	TextView jobText;
	TextView birthdayText;
	TextView socialCardText;
	TextView areaText;
	TextView addressText;
	
	/**
	 * Defaults that onCreate replaces with the member's stored sex and birth date before any row
	 * can be tapped.
	 */
	String sex="0";
	String birthday = "0";
	String spareValue1 = "";
	String spareValue2 = "";
	String spareValue3 = "";
	String cardType = "";
	String job = "";
	String spareValue4 = "";
	
	/**
	 * Each names array pairs with its values array by index: cardTypeNames[i] is shown for code
	 * cardTypeValues[i], and jobNames[i] for jobValues[i].
	 */
	String[] cardTypeValues;
	String[] jobNames;
	String[] jobValues;
	
	String[] bloodTypes = {"A","B","AB","O"};
	String[] marrys = {"未婚","已婚"};
	
	/**
	 * Starts empty, and onCreate does not fill it from the User, so unless it is set after
	 * loading, saveMember leaves the bloodtype key out.
	 */
	String bloodType = "";
	
	/**
	 * Same as bloodType: onCreate only sets the marry text, so while this stays empty the marry
	 * key is not sent.
	 */
	String marry = "";
	
	/**
	 * Area code sent as area_id; the area row shows the name while this holds the value returned
	 * from AreaActivity.
	 */
	String areaId = "";
	
	PrefsHelper prefs;
	
	MemEditActivity activity;
	
	User user;
	
	/**
	 * Receives the reply of the save request sent in saveMember.
	 */
	Handler handler = new MemEditHandler(this);
	/**
	 * Checks the name, the shown sex text and the birthday, and stops with a toast at the first
	 * one that is missing. It then posts the fields as action "doMember" of the "user" module. Sex
	 * and birthday come from the code fields rather than their views, while name, phone, card,
	 * address and social card number are read from the views at call time.
	 */
	public final void saveMember() {
		final String truename = nameText.getText().toString();
		if(StringUtils.isEmpty(truename)) {
			Toast.makeText(activity, "请输入姓名", Toast.LENGTH_LONG).show();
			return;
		}
		
		if(StringUtils.isEmpty(sexText.getText().toString())) {
			Toast.makeText(activity, "请选择性别", Toast.LENGTH_LONG).show();
			return;
		}
		
		String phone = phoneText.getText().toString();
		String card = cardText.getText().toString();
		
		if(birthday.equals("")){
			Toast.makeText(activity, "请选择出生日期", Toast.LENGTH_LONG).show();
			return;
		}
		
		// f_id and city_id come from preferences, and member_id from the User this screen was
		// opened with.
		PrefsHelper prefs = new PrefsHelper(activity);
		Map<String, String> params = new HashMap<String, String>();
		params.put("f_id", prefs.getString("f_id"));
		params.put("city_id", prefs.getString("city_id"));
		params.put("member_id", user.getMember_id());
		params.put("truename", truename);
		params.put("sex", sex+" ");
		params.put("card_type", cardType);
		params.put("card", card);
		params.put("phone", phone);
		params.put("birthday", birthday);
		// Optional fields: when empty, their keys are left out of the request rather than sent
		// blank.
		if(!StringUtils.isEmpty(bloodType))
			params.put("bloodtype", bloodType);
		if(!StringUtils.isEmpty(job))
			params.put("job", job+" ");
		if(!StringUtils.isEmpty(marry))
			params.put("marry", marry+" ");
		// Sent even when empty, unlike the three optional keys above.
		params.put("area_id", areaId);
		params.put("addr",addressText.getText().toString());
		params.put("social_card", socialCardText.getText().toString());
		ApiClient.sendRequestWithParams(activity, params, "doMember", "user",
				0, true, handler);
				
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled or failed edit changes nothing.
		if(resultCode==RESULT_OK) {
			switch (requestCode) {
			// Every edit screen started from onClick uses request code 3, so the returned "type"
			// extra decides which field to update, and a type not listed here is ignored.
			case 3:
				if(data.getStringExtra("type").equals("shebaoka")) {
					socialCardText.setText(data.getStringExtra("value"));
				}
				else if(data.getStringExtra("type").equals("juzhudi")) {
					// For the area, the "name" extra is shown and the "value" extra is kept as
					// areaId for saving.
					areaText.setText(data.getStringExtra("name"));
					areaId = data.getStringExtra("value");
				}
				else if(data.getStringExtra("type").equals("address")) {
					addressText.setText(data.getStringExtra("value"));
				}
				else if(data.getStringExtra("type").equals("name")){
					nameText.setText(data.getStringExtra("value"));
				}
				else if(data.getStringExtra("type").equals("zjhm")) {
					cardText.setText(data.getStringExtra("value"));
				}
				else if(data.getStringExtra("type").equals("phone")) {
					phoneText.setText(data.getStringExtra("value"));
				}
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Picker start values used when the stored birthday has no dash: 1 January 1990, since the
		// picker's month is zero-based.
		Intent intent = null;
		int year = 1990;
		int month = 0;
		int day = 1;
		switch (v.getId()) {
		case R.id.mem_modify_name_row:
			intent = new Intent(activity, UserEditSomeActivity.class);
			intent.putExtra("type", "name");
			intent.putExtra("name", "名字");
			startActivityForResult(intent, 3);
			break;
			
		case R.id.mem_modify_sex_row:
			
			new AlertDialog.Builder(this)
			.setTitle("选择性别")
			.setItems(new String[]{"男","女"}, new SexPickerListener(this))
			.show();
			break;
			
		case R.id.mem_modify_card_type_row:
			
			new AlertDialog.Builder(this)
			.setTitle("选择证件类型")
			.setItems(cardTypeNames, new CardTypeListener(this))
			.show();
			break;

		case R.id.mem_modify_job_row:
			
			new AlertDialog.Builder(activity)
			.setTitle("选择职业")
			.setItems(jobNames, new JobListener(this))
			.show();
			
			break;
			
		case R.id.mem_modify_marry_row:
			
			new AlertDialog.Builder(activity)
			.setTitle("选择婚姻")
			.setItems(marrys, new MarryListener(this))
			.show();
			break;
			
		case R.id.mem_modify_blood_type_row:
			
			new AlertDialog.Builder(activity)
			.setTitle("选择血型")
			.setItems(bloodTypes, new BloodTypeListener(this))
			.show();
			
			break;
			
		case R.id.mem_modify_birthday_row:
			
			// birthday is stored as year-month-day; the picker wants a zero-based month
			if(birthday.contains("-")) {
				year = Integer.valueOf(birthday.split("-")[0]);
				// Example: "1985-07-23" gives year 1985, month 6 and day 23.
				month = Integer.valueOf(birthday.split("-")[1]) -1;
				day = Integer.valueOf(birthday.split("-")[2]);
			}
			new DatePickerDialog(activity, 
					new BirthdayPickedListener(this),
					year,
					month,
					day).show();
			
			break;
			
		case R.id.mem_modify_health_card_row:
			intent = new Intent(activity,UserEditSomeActivity.class);
			intent.putExtra("type", "shebaoka");
			intent.putExtra("name", "社保卡");
			startActivityForResult(intent, 3);
			
			break;
			
		case R.id.mem_modify_card_row:
			intent = new Intent(activity,UserEditSomeActivity.class);
			intent.putExtra("type", "zjhm");
			intent.putExtra("name", "证件号码");
			startActivityForResult(intent, 3);
			break;
			
		case R.id.mem_modify_phone_row:
			intent = new Intent(activity,UserEditSomeActivity.class);
			intent.putExtra("type", "phone");
			intent.putExtra("name", "手机号码");
			startActivityForResult(intent, 3);
			break;
			
		case R.id.mem_modify_area_row:
			// Unlike the text edit screens, the area screen gets no "name" extra.
			intent = new Intent(activity,AreaActivity.class);
			intent.putExtra("type", "juzhudi");
			startActivityForResult(intent, 3);
			break;
			
		case R.id.mem_modify_address_row:
			intent = new Intent(activity,UserEditSomeActivity.class);
			intent.putExtra("type", "address");
			intent.putExtra("name", "住址");
			startActivityForResult(intent, 3);
			break;
		default:
			break;
		}
		
	}

	/**
	 * Filled in onCreate before any row listener is attached, so the card-type dialog has its list
	 * by the time it can open.
	 */
	String[] cardTypeNames ;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mem_info);
		// The member being edited; its member_id identifies the record in saveMember.
		user = (User)getIntent().getSerializableExtra("item");
		// Set before the rows register it as their click listener below, and before any dialog or
		// request uses it.
		activity = this;
		titleText = (TextView)findViewById(R.id.title_top_text);
		titleText.setText("修改资料");
		
		backView = (TextView)findViewById(R.id.title_top_back);
		backView.setOnClickListener(new BackClickListener3(this));
		
		saveView = (TextView)findViewById(R.id.title_top_right);
		saveView.setVisibility(View.VISIBLE);
		saveView.setText("保存");
		saveView.setOnClickListener(new SaveClickListener2(this));
		
		// Resource arrays are read once here, and each names array must line up index by index
		// with its values array.
		cardTypeNames = getResources().getStringArray(R.array.card);
		cardTypeValues = getResources().getStringArray(R.array.card_id);
		jobValues = getResources().getStringArray(R.array.zhiye_value);
		jobNames = getResources().getStringArray(R.array.zhiye);
		
		prefs = new PrefsHelper(this);
		nameRow = (RelativeLayout)findViewById(R.id.mem_modify_name_row);
		sexRow = (RelativeLayout)findViewById(R.id.mem_modify_sex_row);
		cardTypeRow = (RelativeLayout)findViewById(R.id.mem_modify_card_type_row);
		cardRow = (RelativeLayout)findViewById(R.id.mem_modify_card_row);
		phoneRow = (RelativeLayout)findViewById(R.id.mem_modify_phone_row);
		bloodTypeRow = (RelativeLayout)findViewById(R.id.mem_modify_blood_type_row);
		marryRow = (RelativeLayout)findViewById(R.id.mem_modify_marry_row);
		jobRow = (RelativeLayout)findViewById(R.id.mem_modify_job_row);
		birthdayRow = (RelativeLayout)findViewById(R.id.mem_modify_birthday_row);
		socialCardRow = (RelativeLayout)findViewById(R.id.mem_modify_health_card_row);
		areaRow = (RelativeLayout)findViewById(R.id.mem_modify_area_row);
		addressRow = (RelativeLayout)findViewById(R.id.mem_modify_address_row);
		
		// All twelve rows share this activity's onClick, which dispatches on the row id.
		nameRow.setOnClickListener(activity);
		sexRow.setOnClickListener(activity);
		cardTypeRow.setOnClickListener(activity);
		cardRow.setOnClickListener(activity);
		phoneRow.setOnClickListener(activity);
		bloodTypeRow.setOnClickListener(activity);
		marryRow.setOnClickListener(activity);
		jobRow.setOnClickListener(activity);
		birthdayRow.setOnClickListener(activity);
		socialCardRow.setOnClickListener(activity);
		areaRow.setOnClickListener(activity);
		addressRow.setOnClickListener(activity);
		
		nameText = (TextView)findViewById(R.id.mem_modify_name);
		addressText = (TextView)findViewById(R.id.mem_modify_address);
		birthdayText = (TextView)findViewById(R.id.mem_modify_birthday);
		marryText = (TextView)findViewById(R.id.mem_modify_marry);
		areaText = (TextView)findViewById(R.id.mem_modify_area);
		phoneText = (TextView)findViewById(R.id.mem_modify_phone);
		sexText = (TextView)findViewById(R.id.mem_modify_sex);
		socialCardText = (TextView)findViewById(R.id.mem_modify_health_card);
		bloodTypeText = (TextView)findViewById(R.id.mem_modify_blood_type);
		jobText = (TextView)findViewById(R.id.mem_modify_job);
		cardText = (TextView)findViewById(R.id.mem_modify_card);
		cardTypeText = (TextView)findViewById(R.id.mem_modify_card_type);
		
		nameText.setText(user.getTruename());
		birthdayText.setText(user.getBirth());
		// Keeps the stored string, which onClick splits into picker values only if it contains a
		// dash.
		birthday = user.getBirth();
		addressText.setText(user.getAddr());
		if(user.getMarry() != null) {
			marryText.setText(StringUtils.marryName(user.getMarry()));
		}
		areaText.setText(user.getArea_name());
		areaId = user.getArea_id();
		phoneText.setText(user.getPhone());
		sexText.setText(StringUtils.sexName(user.getSex()));
		// The code itself is kept for saving, while the row shows the name from
		// StringUtils.sexName.
		sex = user.getSex();
		socialCardText.setText(user.getHealth_card());
		bloodTypeText.setText(user.getBloodtype());
		
		
		// Shows the raw job code first. The loop below replaces it with the name when the code is
		// in jobValues; otherwise job stays empty and saveMember omits it.
		jobText.setText(user.getJob());
		
		
		cardText.setText(user.getCard());
		
		// show the display name that belongs to the stored card type code
		for(int i=0;i<cardTypeValues.length;i++) {
			// If no code matches, cardType stays empty and the card-type row keeps its layout
			// text; with duplicate codes the last match wins.
			if(user.getCard_type().equals(cardTypeValues[i])){
				cardType = user.getCard_type();
				cardTypeText.setText(cardTypeNames[i]);
			}
		}
			
		
		// show the display name that belongs to the stored job code
		for(int i=0;i<jobValues.length;i++) {
			if(user.getJob().equals(jobValues[i])){
				job = jobValues[i];
				jobText.setText(jobNames[i]);
			}
		}
			
		
	}

}
