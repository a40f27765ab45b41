/*
 * onCreate builds the chat views, shows the closed state when needed and calls loadMessages. Text
 * replies go out through sendReply, and paid replies go through the pay dialog. A picture reply
 * runs showPhotoDialog, then pickFromGallery or captureImage, then onActivityResult, which saves a
 * scaled copy and starts AskReplyThread. The listener and handler classes each hold this activity
 * and call back into its fields and methods, such as askPrice, the bars and loadMessages.
 */
package cn.zallelio.communityhospital.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.adapter.CloseConfirmDialog;
import cn.zallelio.communityhospital.adapter.InfoItemAdapter;
import cn.zallelio.communityhospital.adapter.InputDialog;
import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.api.ZixunDetailApi;
import cn.zallelio.communityhospital.data.InfoItem;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.PrefsHelper;
import cn.zallelio.communityhospital.until.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A question's conversation in a chat layout, opened with the extras "que_id", "doctor_name" and
 * "status" ("2" when closed). It replies with text or a picture, closes the question, and pays for
 * more replies once the free ones are used: the pay dialog takes the next question, which is sent
 * when the payment went through. requestHandler gets the answers of ask/getInfo (1), ask/doReply
 * (2 text, 3 picture) and ask/doPay (4); uploadHandler the one of ask/close (1).
 */
public class WeixinChatDemoActivity extends BaseActivity implements View.OnClickListener {

	WeixinChatDemoActivity activity;
	PrefsHelper prefs;
	/**
	 * Defaults to "" when the "que_id" extra is missing, and is then sent as the ask_id and to
	 * ZixunDetailApi.
	 */
	String questionId = "";
	/** The question typed in the pay dialog, sent once the payment went through. */
	String pendingText = "";
	/**
	 * Holds the scaled copy written by onActivityResult, not the path the camera or the gallery
	 * gave.
	 */
	String imagePath;
	/** The form fields of the picture upload and their values, in the same order. */
	String[] imageUrls;
	String[] imageNames;
	File tempImageFile;
	/**
	 * Shown divided by 100 with integer division. For example, 1550 is shown as 15 in the pay
	 * dialog and the pay bar.
	 */
	int askPrice;
	List<InfoItem> messages = new ArrayList<InfoItem>();
	InfoItemAdapter adapter;
	ListView listView;
	TextView emptyView;
	EditText inputView;
	RelativeLayout inputBar;
	RelativeLayout payBar;
	TextView payTips;
	TextView closedView;
	TextView closeButton;

	Handler requestHandler = new WeixinChatHandler(this);
	Handler uploadHandler = new WeixinCloseHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myzixundetail);
		// After the activity is recreated, for example while the camera was open, the field would
		// be null. It is rebuilt with the same path captureImage uses, so a request code 2 result
		// still finds the photo.
		if (savedInstanceState != null)
			tempImageFile = new File(AppConfig.getPhotoDir(this), "ask_temp_img.jpg");
		activity = this;
		prefs = new PrefsHelper(this);
		if (getIntent().hasExtra("que_id")) {
			questionId = getIntent().getStringExtra("que_id");
		}
		((TextView) findViewById(R.id.tv_activity_title)).setText(getIntent().getStringExtra("doctor_name"));
		findViewById(R.id.tv_activity_left).setOnClickListener(new OpenZixunClickListener(this));
		closeButton = (TextView) findViewById(R.id.tv_activity_right);
		closeButton.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.info_list);
		emptyView = (TextView) findViewById(R.id.list_empty);
		adapter = new InfoItemAdapter(this, messages);
		listView.setAdapter(adapter);
		inputBar = (RelativeLayout) findViewById(R.id.rl_bottom);
		inputView = (EditText) findViewById(R.id.input_content);
		findViewById(R.id.send_button).setOnClickListener(this);
		findViewById(R.id.img_send).setOnClickListener(new ChatDemoClickListener(this));
		payBar = (RelativeLayout) findViewById(R.id.zx_linear_zhifu);
		payTips = (TextView) findViewById(R.id.zx_chat_tv_zhifu_tips);
		findViewById(R.id.zx_chat_btn_pay).setOnClickListener(this);
		closedView = (TextView) findViewById(R.id.tv_isclose);
		// Only the exact status "2" hides the input, the pay bar and the close control. Messages
		// are still loaded either way.
		if ("2".equals(getIntent().getStringExtra("status"))) {
			showClosed();
		}
		loadMessages();
	}

	final void loadMessages() {
		ZixunDetailApi.requestZixunInfo(this, questionId, requestHandler);
	}

	final void sendReply(String content) {
		Map<String, String> params = new HashMap<String, String>();
		// The reply carries the stored f_id and city_id settings and the question id; type and
		// class are always "1" for a text reply.
		params.put("f_id", prefs.getString("f_id"));
		params.put("city_id", prefs.getString("city_id"));
		params.put("ask_id", questionId);
		params.put("type", "1");
		params.put("class", "1");
		params.put("content", content);
		ApiClient.sendRequestWithParams(this, params, "doReply", "ask", 2, true, requestHandler);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.send_button:
			// The send button does not clear inputView here; the text stays until something else
			// changes it.
			if (StringUtils.isEmpty(inputView.getText().toString())) {
				Toast.makeText(this, "请输入回复内容", Toast.LENGTH_SHORT).show();
			} else {
				sendReply(inputView.getText().toString());
			}
			break;
		case R.id.zx_chat_btn_pay:
			showPayDialog();
			break;
		case R.id.tv_activity_right:
			CloseConfirmDialog dialog = new CloseConfirmDialog(this, new AskCloseConfirmListener(this));
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.show();
			break;
		default:
			break;
		}
	}

	final void showPayDialog() {
		InputDialog dialog = new InputDialog(this, new AskReplyConfirmListener(this),
				getResources().getString(R.string.price_txt, String.valueOf(askPrice / 100)));
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.show();
	}

	final void showPayBar() {
		payBar.setVisibility(View.VISIBLE);
		payTips.setText("医生已经免费回复五次,您需要支付" + askPrice / 100 + "元才能继续向医生提问。");
	}

	final void showClosed() {
		payBar.setVisibility(View.GONE);
		inputBar.setVisibility(View.GONE);
		closeButton.setVisibility(View.GONE);
		closedView.setVisibility(View.VISIBLE);
	}

	/** The photo source dialog; ChatDialogClickListener gets the index of the choice. */
	final void showPhotoDialog() {
		// The order matters: ChatDialogClickListener gets index 0 for the camera and 1 for the
		// gallery.
		CharSequence[] items = { "拍照上传", "从相册选择" };
		new AlertDialog.Builder(this).setTitle("选择图片来源")
				.setItems(items, new ChatDialogClickListener(this)).create().show();
	}

	final void pickFromGallery() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		// Request code 1 marks a gallery pick in onActivityResult.
		startActivityForResult(intent, 1);
	}

	final void captureImage() {
		// The camera writes the photo to this fixed file, which is why onCreate rebuilds the same
		// path after a restore; each new capture replaces the earlier one.
		tempImageFile = new File(AppConfig.getPhotoDir(this), "ask_temp_img.jpg");
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempImageFile));
		// Request code 2 marks a camera result, which is read from tempImageFile rather than from
		// data.
		startActivityForResult(intent, 2);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or capture does nothing, with no toast.
		if (resultCode != RESULT_OK) {
			return;
		}
		String path = null;
		if (requestCode == 1 && data != null && data.getData() != null) {
			// Gallery results are resolved to a file path through the MediaStore DATA column. The
			// cursor is closed whether or not it has a row.
			Cursor cursor = getContentResolver().query(data.getData(),
					new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
				}
				cursor.close();
			}
		} else if (requestCode == 2 && tempImageFile != null) {
			path = tempImageFile.getPath();
		}
		// A null path and a path that is not an existing file get the same toast, and nothing is
		// sent.
		if (StringUtils.isEmpty(path) || !new File(path).isFile()) {
			Toast.makeText(this, "图片获取失败，请重新选择。", Toast.LENGTH_SHORT).show();
			return;
		}
		// The file name includes the current time in milliseconds, so successive pictures do not
		// share a file name.
		imagePath = StringUtils.saveBitmap(this, StringUtils.loadScaledBitmap(this, path),
				"ask_img_" + System.currentTimeMillis());
		new AskReplyThread(this).start();
	}
}
