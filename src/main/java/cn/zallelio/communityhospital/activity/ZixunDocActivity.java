/*
 * Builds a consultation question addressed to one doctor. The doctor's unit, department, id and
 * image come from one of three sources: extras when type is 2, preferences on a return flagged by
 * pay_type, or otherwise a serialized DoctorItem. The doctor's details are then requested, and the
 * user can attach a photo from the gallery or the camera. Submitting checks the text lengths, then
 * either posts the question at once while free quota remains or fetches the user's score. Replies
 * come back through the handler objects created here, each of which is given this activity.
 */
package cn.zallelio.communityhospital.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.adapter.InputDialog;
import cn.zallelio.communityhospital.adapter.PointsRechargeDialog;
import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.api.DoctorDetailApi;
import cn.zallelio.communityhospital.api.UserApi;
import cn.zallelio.communityhospital.data.DocDetal;
import cn.zallelio.communityhospital.data.DoctorItem;
import cn.zallelio.communityhospital.data.User;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.ImageLoader;
import cn.zallelio.communityhospital.until.PrefsHelper;
import cn.zallelio.communityhospital.until.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ZixunDocActivity extends BaseActivity implements View.OnClickListener,
		View.OnFocusChangeListener {
	/**
	 * Request code for a gallery pick. pickPhoto passes the literal 1, which must stay equal to
	 * this value.
	 */
	private static final int PHOTOZOOM = 1; // 相册
	private static final int PHOTOTAKE = 2; // 拍照
	/**
	 * Every camera capture targets this single file name in the app's photo directory.
	 */
	private static final String PHOTO_FILE_NAME = "a.jpg";
	public Button pickButton;
	public Button submitButton;// 完成
	TextView backButton;// 返回
	TextView deptButton;// 诊室
	ImageView hideButton;
	EditText illInput;
	EditText contentInput;
	EditText titleInput;
	LinearLayout contentLayout;
	RelativeLayout pickerLayout;
	ImageView photoView;
	DocDetal docDetail;
	DoctorItem doctorItem;
	PrefsHelper prefs;
	User user;

	File photoFile;
	/**
	 * Path of the scaled copy saved after a pick or capture; it stays empty until then.
	 */
	String imagePath = "";
	int minFee;
	/**
	 * submitQuestion posts the question directly only while this is above zero; at zero it fetches
	 * the score instead.
	 */
	int freeQuota;// 剩余免费次数
	String unitId;
	String depId;
	String doctorId;
	String imageUrl;
	/**
	 * Compared with priceAmount in showPayDialog. When it is lower, the difference is offered as a
	 * recharge.
	 */
	int paidAmount;
	/**
	 * Shown divided by 100 with integer division, so 1500 displays as 15 and 1550 also displays as
	 * 15.
	 */
	int priceAmount;
	TextView infoText;
	TextView hospitalText;
	TextView levelText;
	TextView feeText;
	TextView introText;
	TextView titleText;
	TextView priceText;
	TextView scoreText;
	TextView doctorNameText;
	ImageView doctorImage;
	String pendingTitle;
	/**
	 * Set to this in onCreate; callers that run before onCreate would see null.
	 */
	ZixunDocActivity activity;
	TextView illWarning, titleWarning, contentWarning;
	/**
	 * A type of "2" means the doctor fields come from explicit extras. The value stays "0" when no
	 * type extra is sent.
	 */
	String type = "0";
	String intentUnitId;
	String intentDepId;
	String intentDoctorId;
	String intentImage;
	String intentDoctorName;

	/**
	 * Receives the score result requested by submitQuestion when no free quota is left.
	 */
	Handler errorHandler = new ZixunDocHandler(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled pick leaves the picker hidden. Only a successful result reveals the preview
		// and hides the pick button.
		if (resultCode == Activity.RESULT_OK) {

			pickerLayout.setVisibility(View.VISIBLE);
			pickButton.setVisibility(View.GONE);

			switch (requestCode) {
			case PHOTOZOOM: // 选中相册后传回的data
				// Resolves the gallery URI to a file path through the MediaStore DATA column.
				// managedQuery ties the cursor to this activity's lifecycle.
				Uri uri = data.getData();
				Cursor cursor = this.managedQuery(uri,
						new String[] { MediaStore.Images.Media.DATA }, null,
						null, null);
				if (cursor != null) {
					int column_index = cursor
							.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					cursor.moveToFirst();
					String path = cursor.getString(column_index);
					// The picked image is scaled, displayed, and saved again under the name
					// usermodify, and imagePath then points at that saved copy.
					Bitmap smallImage = StringUtils.loadScaledBitmap(
							activity, path);
					photoView.setImageBitmap(smallImage);
					imagePath = StringUtils.saveBitmap(activity, smallImage,
							"usermodify");
				} else {
					Toast.makeText(activity, "图片读取失败！", Toast.LENGTH_SHORT).show();
				}
				break;

			case PHOTOTAKE:
				// photoFile comes from takePhoto, or from onCreate when this activity was
				// recreated while the camera ran. Any failure while loading it is only logged.
				try {
					Bitmap smallImage = StringUtils.loadScaledBitmap(
							activity, photoFile.getAbsolutePath());
					photoView.setImageBitmap(smallImage);
					imagePath = StringUtils.saveBitmap(activity, smallImage,
							"usermodify");
				} catch (Exception e) {
					e.printStackTrace();
				}

				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.save:
			submitQuestion();
			break;
		case R.id.select_img:

			// Hides all three validation warnings before the source chooser opens.
			titleWarning.setVisibility(View.GONE);
			illWarning.setVisibility(View.GONE);
			contentWarning.setVisibility(View.GONE);

			CharSequence[] items = { "拍照上传", "从相册选择" };
			// DialogChoiceListener receives this activity, and the items are listed with capture
			// first and gallery second.
			new AlertDialog.Builder(this).setTitle("选择图片来源")
					.setItems(items, new DialogChoiceListener(this))
					.create().show();
			break;
		case R.id.hide_picker:
			pickerLayout.setVisibility(View.GONE);
			pickButton.setVisibility(View.VISIBLE);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setContentView(R.layout.zixun_doc_main);
		prefs = new PrefsHelper(activity);
		// The pay_type extra marks a return from the payment flow. showPayDialog stored the
		// doctor's ids and image in preferences under these same keys, and the stored flag is
		// cleared here.
		if (this.getIntent().hasExtra("pay_type")) {
			unitId = prefs.getString("unit_id");
			depId = prefs.getString("dep_id");
			doctorId = prefs.getString("doctor_id");
			imageUrl = prefs.getString("url_img");
			prefs.putString("pay_type", "");
		} else if (this.getIntent().hasExtra("type")) {
			type = this.getIntent().getStringExtra("type");
			// Only type 2 copies the doctor identity from extras; for other types the intent
			// fields stay null.
			if (type.equals("2")) {
				intentUnitId = this.getIntent().getStringExtra("unit_id");
				intentDoctorId = this.getIntent().getStringExtra("doctor_id");
				intentDepId = this.getIntent().getStringExtra("dep_id");
				intentImage = this.getIntent().getStringExtra("img");
				intentDoctorName = this.getIntent()
						.getStringExtra("doctor_name");
			}
		}

		titleText = (TextView) this.findViewById(R.id.navigathion_title);
		titleText.setText("创建咨询");
		backButton = (TextView) this.findViewById(R.id.leftup_go);
		backButton.setOnClickListener(new DocListOrFinishClickListener(this));
		deptButton = (TextView) findViewById(R.id.rightup_clin);
		// The clinic button is made visible only outside the type 2 flow; with type 2 it keeps the
		// layout's own visibility.
		if (!type.equals("2"))
			deptButton.setVisibility(View.VISIBLE);
		deptButton.setText("诊室");
		deptButton.setOnClickListener(new OpenDocMainClickListener(this));

		illWarning = (TextView) findViewById(R.id.ill_warning);
		titleWarning = (TextView) findViewById(R.id.title_warning);
		contentWarning = (TextView) findViewById(R.id.result_warning);
		hospitalText = (TextView) findViewById(R.id.hospital_name);
		levelText = (TextView) findViewById(R.id.doctor_member_level);
		feeText = (TextView) findViewById(R.id.doctor_type_main);
		introText = (TextView) findViewById(R.id.doctor_skill);
		priceText = (TextView) findViewById(R.id.doctor_price);
		infoText = (TextView) findViewById(R.id.doctor_info_main);
		doctorNameText = (TextView) findViewById(R.id.doctor_name);
		scoreText = (TextView) findViewById(R.id.doctor_evaluate);
		pickerLayout = (RelativeLayout) this.findViewById(R.id.up);
		pickButton = (Button) this.findViewById(R.id.select_img);
		submitButton = (Button) this.findViewById(R.id.save);
		submitButton.setOnClickListener(this);
		pickerLayout.setOnClickListener(activity);
		pickButton.setOnClickListener(this);
		contentLayout = (LinearLayout) this.findViewById(R.id.content_up);
		titleInput = (EditText) findViewById(R.id.title_txt);
		illInput = (EditText) findViewById(R.id.text_cont_text);
		contentInput = (EditText) findViewById(R.id.result_txt);
		photoView = (ImageView) findViewById(R.id.imgPhoto);
		doctorImage = (ImageView) findViewById(R.id.doctor_image);
		hideButton = (ImageView) findViewById(R.id.hide_picker);
		hideButton.setOnClickListener(this);
		// This is null when the sender put no item extra. The final branch below reads from it, so
		// a caller that sends neither type 2 nor pay_type must supply item.
		doctorItem = (DoctorItem) this.getIntent().getSerializableExtra("item");

		illInput.setOnFocusChangeListener(this);
		contentInput.setOnFocusChangeListener(this);

		// The sources are tried in order: type 2 extras, then preferences for pay_type, and
		// otherwise the DoctorItem. The pay_type branch reloads the same keys already read above.
		if (type.equals("2")) {
			unitId = intentUnitId;
			depId = intentDepId;
			doctorId = intentDoctorId;
			doctorNameText.setText(intentDoctorName);
			imageUrl = intentImage;
		} else if (this.getIntent().hasExtra("pay_type")) {
			unitId = prefs.getString("unit_id");
			depId = prefs.getString("dep_id");
			doctorId = prefs.getString("doctor_id");
			imageUrl = prefs.getString("url_img");
		} else {
			unitId = doctorItem.getUnit_id();
			depId = doctorItem.getDep_id();
			doctorId = doctorItem.getDoctor_id();
			doctorNameText.setText(doctorItem.getDoctor_name());
			imageUrl = doctorItem.getImage();
		}
		// Without an image URL, the bundled default drawable is shown instead.
		if (!StringUtils.isEmpty(imageUrl)) {
			ImageLoader.loadImage(activity, imageUrl,
					(ImageView) doctorImage);
		} else {
			Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(),
					R.drawable.defaile_img);
			doctorImage.setImageBitmap(bitmap);
		}

		// Doctor details arrive at doctorHandler. That handler is a field initialiser, so it
		// already exists when onCreate runs.
		DoctorDetailApi.requestDoctorMain(activity, unitId, depId,
				doctorId, true, doctorHandler);
		// Restores the typed text after recreation and rebuilds photoFile at the same fixed path
		// takePhoto used, so a pending camera result can still be read.
		if (savedInstanceState != null) {
			String title = savedInstanceState.getString("title");
			String ill = savedInstanceState.getString("ill");
			String content = savedInstanceState.getString("content");
			contentInput.setText(content);
			illInput.setText(ill);
			titleInput.setText(title);
			photoFile = new File(AppConfig.getPhotoDir(activity), PHOTO_FILE_NAME);
		}

	}

	Handler doctorHandler = new DoctorInfoHandler2(this);

	public final void submitQuestion() {
		// illInput must hold 2 to 20 characters inclusive: 1 or 21 characters fail, while 2 and 20
		// pass. A failure shows the warning held in titleWarning.
		if (illInput.getText().length() > 20
				|| illInput.getText().length() < 2) {

			titleWarning.setVisibility(View.VISIBLE);// 咨询标题要大于2个字，小于20个字
			illInput.requestFocus();
		} else if (contentInput.getText().length() < 10
				|| contentInput.getText().length() > 100) {
			contentWarning.setVisibility(View.VISIBLE);// 咨询内容要大于10个字，小于100个字
			contentInput.requestFocus();
		} else {

			if (freeQuota > 0) {
				// Free path: the question is posted with its title to doAsk in ask, and the reply
				// goes to submitHandler.
				Map<String, String> params = new HashMap<String, String>();
				params.put("f_id", prefs.getString("f_id"));
				params.put("city_id", prefs.getString("city_id"));
				params.put("title", titleInput.getText().toString());
				params.put("ill", illInput.getText().toString());
				params.put("content", contentInput.getText().toString());
				params.put("doctor_id", doctorId);
				params.put("type", "1");
				params.put("class", "1");
				params.put("dep_id", depId);
				params.put("unit_id", unitId);

				ApiClient.sendRequestWithParams(activity, params, "doAsk",
						"ask", 0, true, submitHandler);

			} else {
				// With no free quota left, nothing is posted here; the user's score is fetched and
				// handled by errorHandler.
				UserApi.fetchScore(activity, true,
						errorHandler);
			}
		}
	}

	/**
	 * 弹出支付对话框
	 */
	public final void showPayDialog() {
		// Shortfall case: paid 300 against a price of 1000 offers a recharge of 700. The form text
		// and the doctor identity are written to preferences first, and pay_type 1 marks the
		// pending payment.
		if (paidAmount < priceAmount) {
			// 提供充值界面
			prefs.putString("ask_ill", illInput.getText().toString());
			prefs.putString("ask_content", contentInput.getText().toString());
			prefs.putString("pay_type", "1");
			prefs.putString("unit_id", unitId);
			prefs.putString("dep_id", depId);
			prefs.putString("doctor_id", doctorId);
			prefs.putString("doctor_name", doctorNameText.getText().toString());
			prefs.putString("url_img", imageUrl);
			Dialog recDialog = new PointsRechargeDialog(activity,
					Math.abs(paidAmount - priceAmount), user);
			recDialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // 设置无标题
			recDialog.show();
		} else {

			// Enough has been paid: this asks for confirmation showing priceAmount / 100.
			// ConfirmClickListener2 receives this activity to carry on.
			Dialog dialog = new InputDialog(
					ZixunDocActivity.this,
					new ConfirmClickListener2(this),
					getResources().getString(R.string.price_txt,
							String.valueOf(priceAmount / 100)));
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // 设置无标题
			dialog.show();
		}
	}

	Handler submitHandler = new ZixunReplyHandler(this);

	public final void pickPhoto() {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_PICK);
		// The result arrives in onActivityResult under code 1, the PHOTOZOOM case.
		startActivityForResult(intent, 1);
	}

	public final void takePhoto() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Capture runs only with mounted external storage; otherwise just a toast appears. With
		// EXTRA_OUTPUT set, the image goes to photoFile instead of being returned in the result
		// data.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			photoFile = new File(AppConfig.getPhotoDir(activity),
					PHOTO_FILE_NAME);
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(photoFile));
			startActivityForResult(intent,
					ZixunDocActivity.PHOTOTAKE);
		} else {
			Toast.makeText(activity, "请检查您的SD卡", Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * Sends the same request as the free path in submitQuestion, but without the title parameter,
	 * and replies also go to submitHandler.
	 */
	public final void submitWithoutTitle() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("f_id", prefs.getString("f_id"));
		params.put("city_id", prefs.getString("city_id"));
		params.put("ill", illInput.getText().toString());
		params.put("content", contentInput.getText().toString());
		params.put("doctor_id", doctorId);
		params.put("type", "1");
		params.put("class", "1");
		params.put("dep_id", depId);
		params.put("unit_id", unitId);

		ApiClient.sendRequestWithParams(activity, params, "doAsk", "ask",
				0, true, submitHandler);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Each case hides two of the warnings and leaves the third as it is. In onCreate, only
		// illInput and contentInput register this listener.
		switch (v.getId()) {
		case R.id.title_txt:
			titleWarning.setVisibility(View.GONE);
			contentWarning.setVisibility(View.GONE);
			break;
		case R.id.text_cont_text:
			illWarning.setVisibility(View.GONE);
			contentWarning.setVisibility(View.GONE);
			break;
		case R.id.result_txt:
			titleWarning.setVisibility(View.GONE);
			illWarning.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			// When opened from the doctor list with the docmain extra, Back finishes this screen;
			// otherwise it starts the doctor list. In both cases super.onKeyDown still receives
			// the event afterwards.
			if (this.getIntent().hasExtra("docmain"))
				this.finish();
			else
				this.startActivity(new Intent(activity,
						ZixunDocListActivity.class));
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saves the three text fields that onCreate restores; the photo and imagePath are not put
		// in the bundle.
		outState.putString("title", titleInput.getText().toString());
		outState.putString("ill", illInput.getText().toString());
		outState.putString("content", contentInput.getText().toString());
		super.onSaveInstanceState(outState);
	}
}
