/*
 * Lets the user pick a picture from the gallery and shows it along with its file path.
 * onDialogConfirm starts the gallery pick with request code 1. onActivityResult then looks up the
 * chosen picture's file path in the media store, keeps it in imagePath and shows a scaled bitmap
 * of it.
 */
package cn.zallelio.communityhospital.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.StringUtils;

/**
 * The free question page: picks a picture from the gallery and uploads it; the size the server took
 * is shown under it.
 */
public class Zixun_activity extends BaseActivity {

	public static String uploadUrl = String.format(AppConfig.urlFormat, "ask", "upload");

	/** The picked picture, null until one is picked. */
	String imagePath;
	ImageView imageView;
	TextView sizeText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_potoupload);
		((TextView) findViewById(R.id.tv_activity_title)).setText("免费咨询");
		findViewById(R.id.tv_activity_left).setOnClickListener(new BackClickListener4(this));
		imageView = (ImageView) findViewById(R.id.img_upload);
		sizeText = (TextView) findViewById(R.id.tv_showimg);
		findViewById(R.id.btn_selectImage).setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(android.view.View v) {
				new AlertDialog.Builder(Zixun_activity.this).setTitle("选择图片")
						.setMessage("从相册选择一张图片上传")
						.setPositiveButton("确定", new ZixunDialogClickListener(Zixun_activity.this))
						.setNegativeButton("取消", null).create().show();
			}
		});
		findViewById(R.id.uploadImage).setOnClickListener(new PickImageClickListener(this));
	}

	static void onDialogConfirm(Zixun_activity activity) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		// Request code 1 is the code onActivityResult checks for.
		activity.startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other request, a cancel, or a result without a URI is ignored, and the previous
		// picture stays.
		if (requestCode != 1 || resultCode != RESULT_OK || data == null || data.getData() == null) {
			return;
		}
		// Asks only for the DATA column, which holds the picture's file path.
		Cursor cursor = getContentResolver().query(data.getData(),
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		// query can return null, and then nothing changes.
		if (cursor == null) {
			return;
		}
		// An empty cursor leaves imagePath and the shown picture as they were.
		if (cursor.moveToFirst()) {
			imagePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
			imageView.setImageBitmap(StringUtils.loadScaledBitmap(this, imagePath));
			sizeText.setText(imagePath);
		}
		// Reached on both branches once the query returned a cursor, so the cursor is always
		// closed.
		cursor.close();
	}
}
