package cn.zallelio.communityhospital.chat;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.activity.BaseActivity;
import cn.zallelio.communityhospital.until.StringUtils;

import java.io.File;
import java.util.Map;

/**
 * Base of the chat screens: the input bar (text, voice panel, picture button), the system tools it
 * opens (camera with request code 10, gallery with 11), voice recording and playback, picture
 * thumbnails and the upload of a file message. The subclass handles the picked file in
 * onActivityResult; filePath names it.
 */
public class OpenSysToolsBaseActivity extends BaseActivity {

	/** The file of the message being made: the photo taken, the picture picked or the recording. */
	public String filePath = "";
	public String tempFilePathVideo = "";
	/** 1 while the text box shows, 2 while the voice panel does. */
	public int inputModeFlag = 1;
	public RelativeLayout rl_bottom;
	public RelativeLayout rl_stu_bottom_2;
	public EditText chat_edit;
	public Button send_message_btn;
	public Button start_voice_btn;
	public ImageView voice_btn;
	MediaRecorder recorder;
	MediaPlayer player;

	/** The input bar of the layout; the hold-to-talk button is start_voice_btn or speaker. */
	public void initInputBar() {
		rl_bottom = (RelativeLayout) findViewById(R.id.rl_bottom);
		rl_stu_bottom_2 = (RelativeLayout) findViewById(R.id.rl_stu_bottom_2);
		chat_edit = (EditText) findViewById(R.id.chat_edit);
		send_message_btn = (Button) findViewById(R.id.send_message_btn);
		start_voice_btn = (Button) findViewById(R.id.start_voice_btn);
		if (start_voice_btn == null) {
			start_voice_btn = (Button) findViewById(R.id.speaker);
		}
		voice_btn = (ImageView) findViewById(R.id.voice_btn);
		voice_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (inputModeFlag == 1) {
					rl_stu_bottom_2.setVisibility(View.VISIBLE);
					voice_btn.setImageResource(R.drawable.chat_keyboard);
					inputModeFlag = 2;
				} else {
					rl_stu_bottom_2.setVisibility(View.GONE);
					voice_btn.setImageResource(R.drawable.voice);
					inputModeFlag = 1;
				}
			}
		});
	}

	/** The picture button of the bar asks for the camera or the gallery. */
	public void initFaceAndGif() {
		findViewById(R.id.iv_addphoto_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CharSequence[] items = { "拍照", "从相册选择" };
				new AlertDialog.Builder(OpenSysToolsBaseActivity.this).setTitle("发送图片")
						.setItems(items, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								if (which == 1) {
									pickPicture();
								} else {
									takePicture();
								}
							}
						}).create().show();
			}
		});
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("filePath", filePath);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		filePath = savedInstanceState.getString("filePath", "");
	}

	public void takePicture() {
		filePath = new File(ChatConfig.DOWNLOADPATH, "photo_" + System.currentTimeMillis() + ".jpg").getPath();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(filePath)));
		startActivityForResult(intent, 10);
	}

	public void pickPicture() {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setType("image/*");
		startActivityForResult(intent, 11);
	}

	/** Prepares a recording into a new file, which becomes filePath. */
	public void initRecorder() {
		filePath = new File(ChatConfig.DOWNLOADPATH, "voice_" + System.currentTimeMillis() + ".amr").getPath();
		recorder = new MediaRecorder();
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		recorder.setOutputFile(filePath);
	}

	public void startRecorder() {
		try {
			recorder.prepare();
			recorder.start();
		} catch (Exception e) {
			StringUtils.log("recorder", e.toString());
		}
	}

	public void stopRecorder() {
		if (recorder == null) {
			return;
		}
		try {
			recorder.stop();
		} catch (Exception e) {
			StringUtils.log("recorder", e.toString());
		}
		recorder.release();
		recorder = null;
	}

	/** Plays the voice file, stopping the one that plays. */
	public void startPlayVoice(String path) {
		if (player != null) {
			player.release();
		}
		player = new MediaPlayer();
		try {
			player.setDataSource(path);
			player.prepare();
			player.start();
		} catch (Exception e) {
			StringUtils.log("player", e.toString());
		}
	}

	/** The length of the voice file in milliseconds, 0 when it can't be read. */
	public int getVoiceLength(String path) {
		MediaPlayer mp = new MediaPlayer();
		try {
			mp.setDataSource(path);
			mp.prepare();
			return Math.max(0, mp.getDuration());
		} catch (Exception e) {
			return 0;
		} finally {
			mp.release();
		}
	}

	/** The length of the video file in seconds, 0 when it can't be read. */
	public double getVideoLength(String path) {
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			retriever.setDataSource(path);
			String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			return duration == null ? 0 : Long.parseLong(duration) / 1000.0;
		} catch (Exception e) {
			return 0;
		} finally {
			try {
				retriever.release();
			} catch (Exception e) {
				StringUtils.log("retriever", e.toString());
			}
		}
	}

	/** The picture at path cropped to width x height, or null when it can't be decoded. */
	public Bitmap getImageThumbnail(String path, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inJustDecodeBounds = false;
		int sample = Math.min(options.outWidth / width, options.outHeight / height);
		options.inSampleSize = Math.max(1, sample);
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null) {
			return null;
		}
		return ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
	}

	/** The bitmap scaled down to fit width x height, keeping its shape. */
	public Bitmap comp(Bitmap bitmap, int width, int height) {
		float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
		if (scale >= 1) {
			return bitmap;
		}
		return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
				Math.max(1, (int) (bitmap.getHeight() * scale)), true);
	}

	/**
	 * Posts filePath with the params to url on its own thread: progress goes to updatePro, the
	 * outcome to statusHandler (what 1 without a network), each with arg1 = the row id.
	 */
	public void uploadFile(Handler updatePro, Handler statusHandler, String url, Context context,
			int uploadingId, int rev_id, boolean isquestion, Map<String, String> params) {
		if (!StringUtils.isNetworkAvailable(context)) {
			statusHandler.sendMessage(statusHandler.obtainMessage(1, uploadingId, 0));
			return;
		}
		new UploadFile(filePath, updatePro, statusHandler, url, context, uploadingId, rev_id,
				isquestion, params).start();
	}

	@Override
	protected void onDestroy() {
		stopRecorder();
		if (player != null) {
			player.release();
			player = null;
		}
		super.onDestroy();
	}
}
