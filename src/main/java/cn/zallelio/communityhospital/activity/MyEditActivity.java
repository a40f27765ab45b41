/*
 * Edits the user's profile. Each row opens a choice dialog, a date picker, a sub-screen or a photo
 * source, and the chosen values stay in fields and labels until saving. A new avatar comes from
 * the camera (request 2) or the gallery (request 1) and then goes through the system crop action
 * (request 12); all three write to one temp file under the cache path. saveProfile checks the
 * birthday, sends the form as a "doFamily" request and, if a cropped photo exists, starts
 * UploadIconThread. saveHandler receives both the user-info load started in onCreate and the save
 * reply.
 */
package cn.zallelio.communityhospital.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.api.UserApi;
import cn.zallelio.communityhospital.data.User;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.PrefsHelper;
import cn.zallelio.communityhospital.until.QDApplicationContext;
import cn.zallelio.communityhospital.until.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MyEditActivity extends BaseActivity implements View.OnClickListener {

	MyEditActivity self;
	TextView titleText;
	TextView backText;
	TextView saveText;
	RelativeLayout photoRow;
	RelativeLayout nameRow;
	RelativeLayout sexRow;
	RelativeLayout certTypeRow;
	RelativeLayout idNumberRow;
	RelativeLayout phoneRow;
	RelativeLayout bloodTypeRow;
	RelativeLayout marryRow;
	RelativeLayout jobRow;
	RelativeLayout birthdayRow;
	RelativeLayout socialCardRow;
	RelativeLayout areaRow;
	RelativeLayout addressRow;

	TextView jobText;
	TextView phoneText;

	User user;

	TextView nicknameText;
	TextView nameText;
	TextView certTypeText;
	TextView idNumberText;
	TextView bloodTypeText;
	TextView marryText;
	TextView certNumText;
	TextView educationText;
	TextView socialCardText;
	TextView areaText;
	TextView addressText;
	ImageView avatarImage;

	String sex = "男";
	String birthday = "0";
	String certNumber = "";
	String nickname = "";
	String hobby = "";
	String education = "";
	String job = "";
	String bloodType = "";
	String marry = "";

	PrefsHelper prefs;

	String selectedPhotoPath = "";

	@Override
	protected void onResume() {
		super.onResume();

		// 更新工作
		if (AppConfig.regionName != "") {
			jobText.setText(AppConfig.regionName);
		
		}

	}

	/**
	 * One handler serves both fetchUserInfo in onCreate and the doFamily save request.
	 */
	Handler saveHandler = new EditResultHandler(this);

	/**
	 * Set in onCreate to userprofile.jpg inside AppConfig's cache path; the camera, gallery, crop
	 * and upload steps all use this one path.
	 */
	String photoTempPath;
	String[] certTypes;
	String[] genderOptions;
	String[] regionOptions;
	String[] jobOptions;
	/**
	 * Side length in pixels of the square crop output. The decode in onActivityResult halves it,
	 * so a 300 crop is shown at 150 by 150.
	 */
	public int photoSize = 300;

	/**
	 * Needs photoFile to be set already, because the crop writes its result there. The 1:1 aspect
	 * and photoSize give a square image, and the result comes back as request 12.
	 */
	private void cropImage(Uri uri) {// 裁剪图片
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("output", Uri.fromFile(photoFile));
		intent.putExtra("crop", true);
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", photoSize);
		intent.putExtra("outputY", photoSize);
		startActivityForResult(intent, 12);

	}
	
	/**
	 * The index order matches the dialog list, so which maps straight to the chosen entry.
	 */
	String bloodTypes[] = new String[] { "A", "B", "AB", "O" };

	class BloodTypeSelectListener2 implements
			DialogInterface.OnClickListener {

		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			bloodTypeText.setText(bloodTypes[which]);
			bloodType = bloodTypes[which];
		}

	}

	String[] marryOptions = new String[] { "未婚", "已婚" };
	class MarrySelectListener implements DialogInterface.OnClickListener{

		@Override
		public void onClick(DialogInterface dialog, int which) {
			marryText.setText(marryOptions[which]);
			marry = marryOptions[which];
		}
		
	}

	/**
	 * Shows the label from jobOptions but keeps the value at the same index of regionOptions
	 * (R.array.zhiye_value), so both arrays must have the same length and order.
	 */
	class JobSelectListener implements DialogInterface.OnClickListener
	{

		@Override
		public void onClick(DialogInterface dialog, int which) {
			jobText.setText(jobOptions[which]);
			job = regionOptions[which];
		}
		
	}
	

	
	/**
	 * Only updates the label; no field holds the chosen type and saveProfile sends none.
	 */
	class CardTypeSelectListener2 implements
			DialogInterface.OnClickListener {

		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			certTypeText.setText(certTypes[which]);
		}

	}

	/**
	 * Item 0 is 男 and any other index is 女, matching the two-item list built in onClick. The
	 * choice is stored through StringUtils.saveCurSex and shown, but it is not added to the save
	 * request.
	 */
	class SexSelectListener implements DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialogInterface, int which) {
			if (which == 0) {
				sex = "男";

			} else {
				sex = "女";
			}
			StringUtils.saveCurSex(self, sex);
			((TextView) findViewById(R.id.text_sex)).setText(sex);

			dialogInterface.cancel();
		}
	}

	/**
	 * Filled only from the juzhudi result of the area screen; otherwise it is sent empty.
	 */
	String area_id = "";
	/**
	 * Saving is refused only when birthday is empty or still "0". f_id and city_id come from prefs. bloodtype,
	 * job and marry are sent only when set, and job and marry get a trailing space. area_id and
	 * the text fields are always sent.
	 */
	public final void saveProfile() {
		// birthday stays "0" until the date picker sets it to a value such as "1990-3-7".
		if(birthday.equals("") || birthday.equals("0")){
			Toast.makeText(self, "请选择生日", Toast.LENGTH_LONG).show();
			return;
		}
		PrefsHelper prefs = new PrefsHelper(self);
		Map<String, String> params = new HashMap<String, String>();
		params.put("f_id", prefs.getString("f_id"));// f_id
		params.put("city_id", prefs.getString("city_id"));
		params.put("birthday", birthday);
		
		if(!StringUtils.isEmpty(bloodType))
			params.put("bloodtype", bloodType);
		
		if(!StringUtils.isEmpty(job))
			params.put("job", job+" ");
		
		if(!StringUtils.isEmpty(marry))
			params.put("marry", marry+" ");
		
	
		params.put("area_id", area_id );
		params.put("addr", addressText.getText().toString() );
		params.put("social_card", socialCardText.getText().toString() );

		
		// The icon upload below starts right after this call on its own thread; it does not go
		// through saveHandler or wait for the save reply.
		ApiClient.sendRequestWithParams(self, params, "doFamily", "user", 0,
				true, saveHandler);

		// 上传图片
		if (!StringUtils.isEmpty(selectedPhotoPath)) {
			// keys and values are parallel arrays: city_id and f_id come from prefs, and file is
			// given the name "icon".
			String[] keys = new String[] { "city_id", "f_id", "file" };
			String[] values = new String[] { prefs.getString("city_id"),
					prefs.getString("f_id"), "icon" };
			new UploadIconThread(this, keys, values).start();
		}
	}

	class SaveClickListener3 implements View.OnClickListener {
		
		@Override
		public void onClick(View v) {
			// 保存个人资料
			if (!QDApplicationContext.islogin()) {
				StringUtils.reLogin(self);
			} else {
				saveProfile();
			}
		}

	}

	/**
	 * Makes sure the temp file exists before passing it as EXTRA_OUTPUT. A failed create is only
	 * logged and the picker still opens. The picked image's Uri comes back as request 1 and is
	 * then cropped.
	 */
	public final void pickFromGallery() {

		Intent intent = new Intent();

		// 创建存放图片的文件
		photoFile = new File(photoTempPath);
		if (!photoFile.exists()) {
			try {
				photoFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_PICK);

		startActivityForResult(intent, 1);

	}

	File photoFile;

	/**
	 * The camera writes straight into photoFile, so the request 2 result carries no Uri and the
	 * crop reads the file instead.
	 */
	public final void takePhoto() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// 创建存放图片的文件
		photoFile = new File(photoTempPath);

		if (!photoFile.exists()) {
			try {
				photoFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));

		startActivityForResult(intent, 2);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Results that are not RESULT_OK are ignored for every request code.
		if (resultCode == MyEditActivity.RESULT_OK) {

			switch (requestCode) {
			case 1:
				// A picker result without a Uri is dropped and no crop starts.
				if (data != null && data.getData() != null) {
					cropImage(data.getData());
				}

				break;

			case 2:
				cropImage(Uri.fromFile(photoFile));
				break;

			case 3:
				// Address, social card and area all use request 3, so the returned "type" extra
				// picks the field, and data must be present with that extra here. For juzhudi,
				// name is shown and value is kept as area_id.
				if (data.getStringExtra("type").equals("shebaoka"))
					this.socialCardText.setText(data.getStringExtra("value"));
				else if (data.getStringExtra("type").equals("juzhudi"))
				{
					areaText.setText(data.getStringExtra("name"));
					area_id = data.getStringExtra("value");
				}
				else if (data.getStringExtra("type").equals("address")){
					addressText.setText(data.getStringExtra("value"));
				}
				break;
				
			case 12:
				
		        BitmapFactory.Options options=new BitmapFactory.Options();
		        // Sample size 2 decodes the image at half its width and height; for example, a
		        // 300x300 crop becomes 150x150.
		        options.inSampleSize = 2;

		        Bitmap btp =BitmapFactory.decodeFile(photoTempPath,options); // 按照路径读取获得bitmap
		        avatarImage.setImageBitmap(btp);
				// Marks the cropped file for upload by saveProfile.
				selectedPhotoPath = photoTempPath;
				
				break;

			}

			return;
		}

	}

	class EditActionDialogListener implements DialogInterface.OnClickListener {
		public void onClick(DialogInterface dialog, int which) {
			// Indexes follow the item order built for photo_row: 0 is camera, 1 is gallery.
			switch (which) {
			case 0:
				takePhoto();
				break;
			case 1:
				pickFromGallery();
				break;
			}
		}
	}

	/**
	 * DatePicker months are zero-based, so month+1 is stored. Year 1990, month 2, day 7 becomes
	 * "1990-3-7", both in the text_age label and in birthday.
	 */
	class BirthdateSetListener implements DatePickerDialog.OnDateSetListener {
		@Override
		public void onDateSet(DatePicker view, int year, int month, int day) {
			((TextView) findViewById(R.id.text_age)).setText("" + year + "-"
					+ (month + 1) + "-" + day);
			birthday = "" + year + "-" + (month + 1) + "-" + day;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Opens RegistOneActivity with type "2"; no result is read back.
		case R.id.phone_row:
			Intent intent0 = new Intent(self, RegistOneActivity.class);
			intent0.putExtra("type", "2");
			startActivity(intent0);

			break;

		case R.id.bloodtype_row:

			new AlertDialog.Builder(self).setTitle("选择血型")
					.setItems(bloodTypes,new MyEditActivity.BloodTypeSelectListener2()).show();

			break;
			
		case R.id.marry_row:

			new AlertDialog.Builder(self).setTitle("选择婚姻").setItems(marryOptions,new MyEditActivity.MarrySelectListener()).show();

			break;
			
		case R.id.job_row:

			new AlertDialog.Builder(self).setTitle("选择职业").setItems(jobOptions,new MyEditActivity.JobSelectListener()).show();

			break;
		
		case R.id.cardType_row:

			new AlertDialog.Builder(this).setTitle("选择证件类型")
					.setItems(certTypes,new MyEditActivity.CardTypeSelectListener2()).show();

			break;
			
		case R.id.sex_row:
			new AlertDialog.Builder(this).setTitle("选择性别")
					.setItems(new String[] { "男", "女" }, new SexSelectListener())
					.show();

			break;

		case R.id.birth_row:
			// The default start date is 1 January 1990, because month 0 is January for
			// DatePickerDialog.
			int yearTemp = 1990;
			int mouthTemp = 0;
			int dayTemp = 1;
			// Only a stored date with dashes is parsed, so "0" or "" keeps the default.
			// "1985-12-3" gives year 1985, month 11 and day 3, with the month turned back to
			// zero-based.
			if (birthday.contains("-")) {

				yearTemp = Integer.valueOf(birthday.split("-")[0]).intValue();
				mouthTemp = Integer.valueOf(birthday.split("-")[1]).intValue() - 1;

				dayTemp = Integer.valueOf(birthday.split("-")[2]).intValue();
			}
			(new DatePickerDialog(self, new BirthdateSetListener(), yearTemp,
					mouthTemp, dayTemp)).show();
			break;

		case R.id.addr_row:
			Intent intent = new Intent(self, UserEditSomeActivity.class);
			intent.putExtra("type", "address");
			intent.putExtra("name", "住址");
			// Request 3 is shared with the social card and area rows; onActivityResult tells them
			// apart by the returned type.
			startActivityForResult(intent, 3);
			break;

		case R.id.scard_row:
			intent = new Intent(self, UserEditSomeActivity.class);
			intent.putExtra("type", "shebaoka");
			intent.putExtra("name", "社保卡");
			startActivityForResult(intent, 3);
			break;
			
		case R.id.area_row:
			intent = new Intent(self, AreaActivity.class);
			intent.putExtra("type", "juzhudi");
			startActivityForResult(intent, 3);
			break;
		case R.id.photo_row:
			CharSequence[] items = { "拍照上传", "从相册选择" };
			new AlertDialog.Builder(this).setTitle("选择图片来源").setItems(items, new EditActionDialogListener()).create().show();

			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_myedit);

		self = this;
		photoTempPath = AppConfig.getCachePath(self) + "/userprofile.jpg";
		// After recreation the File is rebuilt from the same path, so a camera or crop result that
		// arrives then still finds photoFile.
		if (savedInstanceState != null)
			photoFile = new File(photoTempPath);

		titleText = (TextView) findViewById(R.id.text_title);
		titleText.setText("修改资料");
		backText = (TextView) findViewById(R.id.text_back);
		backText.setOnClickListener(new CloseClickListener(this));

		saveText = (TextView) findViewById(R.id.text_right);
		saveText.setVisibility(View.VISIBLE);
		saveText.setText("保存");
		saveText.setOnClickListener(new MyEditActivity.SaveClickListener3());

		// certTypes and genderOptions come from card and card_id, and jobOptions and regionOptions
		// from zhiye and zhiye_value. JobSelectListener reads the last two as a label/value pair.
		certTypes = getResources().getStringArray(R.array.card);
		genderOptions = getResources()
				.getStringArray(R.array.card_id);
		regionOptions = getResources().getStringArray(R.array.zhiye_value);
		jobOptions = getResources().getStringArray(R.array.zhiye);

		prefs = new PrefsHelper(this);

		photoRow = (RelativeLayout) findViewById(R.id.photo_row);
		nameRow = (RelativeLayout) findViewById(R.id.name_row);
		sexRow = (RelativeLayout) findViewById(R.id.sex_row);
		certTypeRow = (RelativeLayout) findViewById(R.id.cardType_row);
		idNumberRow = (RelativeLayout) findViewById(R.id.idNumber_row);
		phoneRow = (RelativeLayout) findViewById(R.id.phone_row);

		bloodTypeRow = (RelativeLayout) findViewById(R.id.bloodtype_row);
		marryRow = (RelativeLayout) findViewById(R.id.marry_row);

		jobRow = (RelativeLayout) findViewById(R.id.job_row);
		birthdayRow = (RelativeLayout) findViewById(R.id.birth_row);
		socialCardRow = (RelativeLayout) findViewById(R.id.scard_row);
		areaRow = (RelativeLayout) findViewById(R.id.area_row);
		addressRow = (RelativeLayout) findViewById(R.id.addr_row);
		
		
		// Nine rows report to onClick; the name, sex, card type and id number rows get no listener
		// here.
		photoRow.setOnClickListener(self);
		phoneRow.setOnClickListener(self);
		bloodTypeRow.setOnClickListener(self);
		marryRow.setOnClickListener(self);
		jobRow.setOnClickListener(self);
		birthdayRow.setOnClickListener(self);
		socialCardRow.setOnClickListener(self);
		areaRow.setOnClickListener(self);
		addressRow.setOnClickListener(self);
		

		nicknameText = (TextView) findViewById(R.id.text_name);
		
		addressText = (TextView) findViewById(R.id.text_addr);
		certNumText = (TextView) findViewById(R.id.text_age);
		marryText = (TextView) findViewById(R.id.text_age2);
		areaText = (TextView) findViewById(R.id.text_age3);
		// jobText and educationText share the text_job view; certNumText is the text_age view the
		// birthday picker writes to, and nameText is the text_sex view.
		jobText = (TextView) findViewById(R.id.text_job);
		nameText = (TextView) findViewById(R.id.text_sex);
		socialCardText = (TextView) findViewById(R.id.text_scard);
		bloodTypeText = (TextView) findViewById(R.id.text_age0);
		educationText = (TextView) findViewById(R.id.text_job);
		certTypeText = (TextView) findViewById(R.id.text_cardType);
		idNumberText = (TextView) findViewById(R.id.text_idNumber);
		phoneText = (TextView) findViewById(R.id.text_phone);
		avatarImage = (ImageView) findViewById(R.id.avatar);

		// The loaded user info arrives at saveHandler, the same handler that gets the save reply.
		UserApi.fetchUserInfo(self, saveHandler);
	}
}
