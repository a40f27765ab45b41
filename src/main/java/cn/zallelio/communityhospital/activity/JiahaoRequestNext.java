/*
 * Collects a written medical history and an optional photo for an add-number request, then
 * forwards them with the booking details to JiahaopayActivity. Booking identifiers arrive as
 * intent extras in onCreate and are copied unchanged into the outgoing intent on submit. Gallery
 * picks use request code 1 and camera captures use request code 2. Both are handled in
 * onActivityResult, which decodes the image, shows it in an overlay and stores a saved copy's path
 * in imagePath. The camera target file survives activity recreation through onSaveInstanceState
 * and onCreate, so the result branch can still find it.
 */
package cn.zallelio.communityhospital.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.MediaStore.MediaColumns;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.StringUtils;

import java.io.File;

public class JiahaoRequestNext extends BaseActivity implements View.OnClickListener{
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	
		super.onActivityResult(requestCode, resultCode, data);		
		// Cancelled or failed pickers leave the overlay, preview and imagePath exactly as they
		// were.
		if(resultCode==RESULT_OK)
		{
			// The overlay is shown and the source button hidden before the image is decoded. The
			// close button reverses both.
			overlayLayout.setVisibility(View.VISIBLE);
			sourceButton.setVisibility(View.GONE);
			switch (requestCode) {
			case 1:{
						Uri selectedImage = data.getData();
						String [] filePathColumn = {MediaColumns.DATA};
						// Asks the media provider for the file-system path of the picked content
						// URI, because loadBitmap takes a path rather than a URI.
						Cursor cursor = managedQuery(selectedImage, filePathColumn, null, null, null);

						// check null point
						if(null != cursor){
							int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
							cursor.moveToFirst();
							String picturePath = cursor.getString(columnIndex);
							Bitmap bitmap = StringUtils.loadBitmap(activity, picturePath);
							photoView.setImageBitmap(bitmap);
							// The path of the re-saved bitmap, not the original gallery path, is
							// what gets submitted as the "path" extra.
							imagePath = StringUtils.saveBitmap(activity , bitmap, "usermodify");
						}else{
							Toast.makeText(activity, "图片读取失败！", Toast.LENGTH_SHORT).show();
						}
					
					break;
				  }
			case 2:
				{
					// The camera wrote straight into imageFile through EXTRA_OUTPUT, so the result
					// Intent's data is not read here.
					Bitmap bitmap = StringUtils.loadBitmap(activity, imageFile.getAbsolutePath());
					photoView.setImageBitmap(bitmap);
					imagePath = StringUtils.saveBitmap(activity , bitmap, "usermodify");
					break;
				}
			default :
					break;
			}
		}
		
	}
	JiahaoRequestNext activity;
	/**
	 * Stays "" until an image is loaded, so a request without a photo sends an empty "path".
	 */
	String imagePath = "";
	public final void pickImageFromGallery()
	{
		Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(intent,1);
	}
	File imageFile;
	public final void captureImage()
	{
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);		
		// The file name is fixed, so each capture overwrites the previous photo in the photo
		// directory.
		imageFile	= new File(AppConfig.getPhotoDir(activity),"a.jpg");
	    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
		startActivityForResult(intent, 2);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		 case R.id.image:
		{
			String [] items = new String []{"拍照上传","从相册选择"};
			// RequestNextDialogListener receives this activity and the two-item array in the order
			// camera, then gallery.
			new AlertDialog.Builder(this).setTitle("选择图片来源").setItems(items, new RequestNextDialogListener(this)).create().show();		
		 }
		 break;
		 case R.id.resend:
		 {
			 // Two checks on the trimmed text: empty, then fewer than 20 characters. For example,
			 // 15 characters pass the first check but stop at the second, and nothing is sent.
			 if(descriptionInput.getText().toString().trim().equals(""))
			 {
				 Toast.makeText(activity, "请描述您的病史", 2000).show();
				 return;
			 }
		     if(descriptionInput.getText().toString().trim().length()<20)
		     {
			 
		    	 Toast.makeText(activity, "您的病史描述不能少于20个字。", 2000).show();
		    	 return;
		     }
				Intent intent = new Intent(this, JiahaopayActivity.class);
				intent.putExtra("unit_id", unitId);
				intent.putExtra("dep_id", depId);
				intent.putExtra("doctor_id", doctorId);
				intent.putExtra("city_id", cityId);
				intent.putExtra("to_date", toDate);
				intent.putExtra("zcid", zcId);
				// The original, untrimmed text is sent, even though validation used the trimmed
				// length.
				intent.putExtra("more",descriptionInput.getText().toString());
				intent.putExtra("again", reapplyFlag);
				intent.putExtra("intent", intentType);
				intent.putExtra("last_unit", lastUnitId);
				intent.putExtra("ill_name", illName);
				intent.putExtra("sch_id", schId);
				intent.putExtra("detl_id",detailId);
				intent.putExtra("path", imagePath);
				startActivity(intent);
				break;
		 }
		 case R.id.close:
		 {
			 overlayLayout.setVisibility(View.GONE);
			 sourceButton.setVisibility(View.VISIBLE);
			 break;
		 }
		 default:
			 break;
		}
	}
	String unitId;
	String depId;
	String doctorId;
	String toDate;
	String cityId;
	String zcId;
	String reapplyFlag;
	String intentType;
	String illName;
	String lastUnitId;
	String schId;
	String detailId;
	RelativeLayout overlayLayout;
	ImageView photoView;
	ImageView closeButton;
	Button submitButton;
	EditText descriptionInput;
	private ImageButton sourceButton;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the camera target path when the activity is recreated; without this, imageFile
		// would be null when the request-code-2 result arrives.
		if(savedInstanceState != null && savedInstanceState.getString("imageFile") != null)
		{
			imageFile = new File(savedInstanceState.getString("imageFile"));
		}
		setContentView(R.layout.jiahaorequestnext);		
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		unitId = getIntent().getStringExtra("unit_id");
		doctorId = getIntent().getStringExtra("doctor_id");
		depId = getIntent().getStringExtra("dep_id");		
		toDate = getIntent().getStringExtra("to_date");
		cityId = getIntent().getStringExtra("city_id");
		zcId = getIntent().getStringExtra("zcid");
		intentType = getIntent().getStringExtra("intent");
		reapplyFlag = getIntent().getStringExtra("again");
		lastUnitId = getIntent().getStringExtra("last_unit");
		illName = getIntent().getStringExtra("ill_name");
		schId = getIntent().getStringExtra("sch_id");
		detailId = getIntent().getStringExtra("detl_id");	
		activity = this;
		titleView = (TextView)findViewById(R.id.title);
		titleView.setText("申请加号");
		backView = ( TextView)findViewById(R.id.back);
		backView.setOnClickListener(new RequestNextBackListener(this));
		activity = this;
		overlayLayout = (RelativeLayout)findViewById(R.id.overlay);
		overlayLayout.setOnClickListener(activity);
		photoView = (ImageView)findViewById(R.id.photo);
		closeButton = (ImageView)findViewById(R.id.close);
		closeButton.setOnClickListener(this);
		sourceButton = (ImageButton)findViewById(R.id.image);
		sourceButton .setOnClickListener(this);
		descriptionInput = (EditText)findViewById(R.id.desc);
		submitButton = (Button)findViewById(R.id.resend);
		submitButton.setOnClickListener(this);
		
	}
	
	
	TextView titleView;
	TextView backView;
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only set once captureImage has run; a gallery-only session saves nothing here.
		if(imageFile != null)
		{
			outState.putString("imageFile", imageFile.getAbsolutePath());
		}
	}
	
}
