/*
 * Chat screen between the user and one doctor: it reads the doctor and display extras from the
 * launching Intent, loads the message history from the server and lets the user send text replies
 * or photos. Network replies come back to the shared handler (ChatMessageHandler) as what 1
 * (history), 2 (text reply) or 3 (image upload); it appends to the shared messages list and
 * refreshes messageAdapter. Photos arrive in onActivityResult from the gallery (request 1) or the
 * camera (request 2), are shrunk by decodeThumbnail, saved to imagePath and posted by
 * UploadImageThread. A broadcast receiver registered in onCreate reloads the history when a
 * new-message broadcast names this doctor, and onDestroy unregisters it.
 */
package cn.zallelio.communityhospital.activity.chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.data.DoctorItem;
import cn.zallelio.communityhospital.data.InfoItem;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.PrefsHelper;
import cn.zallelio.communityhospital.until.QDApplicationContext;
import cn.zallelio.communityhospital.until.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

public class ChatMainActivity extends Activity
  implements View.OnClickListener
{
  /**
   * Shared backing list for messageAdapter; loadMessages clears it and ChatMessageHandler appends
   * to it.
   */
  List<InfoItem> messages;
  /**
   * Taken from the doc_item extra and null if that extra is absent, yet it is still sent with
   * every request and compared against broadcast doc_id values.
   */
  String doctorId;
  DoctorItem doctorItem;
  ListView messageList;
  ChatMessageAdapter messageAdapter;
  private Button sendButton;
  EditText messageInput;
  PrefsHelper prefs;
  TextView unitNameView;
  TextView depNameView;
  TextView zcidView;
  TextView timeView;
  ImageView doctorPhoto;
  RelativeLayout popupLayout;
  RelativeLayout detailLayout;
  RelativeLayout timeLayout;
  String docName = "";

  private String sendMode = "1";
  String docName2 = "";
  String docHead = "";
  String status = "";
  /**
   * Camera output file, read back in onActivityResult for request 2.
   */
  File tempImageFile;
  /**
   * Path of the last shrunk and saved image; UploadImageThread uploads it, and the handler shows
   * it locally once the upload succeeds.
   */
  String imagePath = "";
  ChatMainActivity hostActivity;
  ProgressDialog uploadDialog;
  /**
   * Upload form field names and values, which UploadImageThread fills just before posting.
   */
  String[] paramKeys = null;
  String[] paramValues = null;
  TextView doctorNameView;
  ImageView avatarView;
  TextView emptyView;
  TextView closedHint;
  public BroadcastReceiver msgReceiver = new NewMessageReceiver(this);

  /**
   * Receives network replies on the main thread; the what codes are handled in ChatMessageHandler.
   */
  Handler handler = new ChatMessageHandler(this);

  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.activity_chatmain);
    // A non-null bundle means the activity is being recreated, and a pending camera result
    // (request 2) still needs tempImageFile, so it is rebuilt with the same fixed name that
    // captureFromCamera uses.
    if (paramBundle != null)
      this.tempImageFile = new File(AppConfig.getPhotoDir(this), "ask_temp_img.jpg");
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    this.hostActivity = this;
    Intent localIntent = getIntent();
    if (localIntent.hasExtra("doc_item"))
    {
      this.doctorItem = ((DoctorItem)localIntent.getSerializableExtra("doc_item"));
      this.doctorId = this.doctorItem.getDoctor_id();
    }

    if (localIntent.hasExtra("doc_name"))this.docName2 = localIntent.getStringExtra("doc_name");

    if (localIntent.hasExtra("doc_head"))this.docHead = localIntent.getStringExtra("doc_head");

    if (localIntent.hasExtra("status")) { this.status = localIntent.getStringExtra("status");
    }
    this.prefs = new PrefsHelper(this.hostActivity);

    this.messages = new ArrayList<InfoItem>();

    ((TextView)findViewById(R.id.tv_top_title)).setText(this.docName2);
    ((TextView)findViewById(R.id.btn_top_right)).setText("");
    ((TextView)findViewById(R.id.btn_top_right)).setVisibility(View.VISIBLE);

    findViewById(R.id.btn_top_back).setOnClickListener(new BackClickListener(this));

    // The reply is handled by ChatMessageHandler, which uses messageAdapter, messageList and
    // emptyView, all assigned further down in this method.
    loadMessages(true);

    if (this.doctorItem != null) {
      this.doctorNameView = ((TextView)findViewById(R.id.tx_docname));
      this.zcidView = ((TextView)findViewById(R.id.tx_zhicheng));
      this.unitNameView = ((TextView)findViewById(R.id.tx_hospital));
      this.depNameView = ((TextView)findViewById(R.id.tx_keshi));
      this.timeView = ((TextView)findViewById(R.id.tx_surplus));
      this.doctorPhoto = ((ImageView)findViewById(R.id.img_dochead));
      this.popupLayout = ((RelativeLayout)findViewById(R.id.rl_top_doc));
      this.detailLayout = ((RelativeLayout)findViewById(R.id.rl_4));
      this.timeLayout = ((RelativeLayout)findViewById(R.id.rl_bottom));
      this.detailLayout.setOnClickListener(new HideLayoutClickListener(this));

      this.doctorNameView.setText(this.doctorItem.getDoctor_name());
      this.depNameView.setText(this.doctorItem.getDep_name());
      this.unitNameView.setText(this.doctorItem.getUnit_name());
      this.zcidView.setText(StringUtils.getTitleName(this.doctorItem.getZcid()));
      // An empty remaining time means the consultation has run out: the label says so and the
      // bottom bar is hidden (8 is View.GONE).
      if (StringUtils.isEmpty(this.doctorItem.getTime())) {
        this.timeView.setText("已过期");
        this.timeLayout.setVisibility(8);
      } else {
        this.timeView.setText("还剩" + this.doctorItem.getTime());
      }

      QDApplicationContext.imageLoader.displayImage(this.doctorItem.getImage(), this.doctorPhoto);
    }

    this.avatarView = ((ImageView)findViewById(R.id.img_send));

    this.closedHint = ((TextView)findViewById(R.id.tv_isclose));

    this.emptyView = ((TextView)findViewById(R.id.empty));
    this.emptyView.setText("暂无对话信息");

    this.messageList = ((ListView)findViewById(R.id.listview));
    this.sendButton = ((Button)findViewById(R.id.btn_send_chat));
    this.messageInput = ((EditText)findViewById(R.id.et_sendmessage_chat));

    // Argument order matters: docHead goes into the adapter's ownAvatarUrl, which is shown on rows
    // whose type is not "1", and userHead goes into doctorAvatarUrl, which is shown on type "1"
    // rows, the type this screen gives the user's own sends.
    this.messageAdapter = new ChatMessageAdapter(this.hostActivity, this.messages, "", this.docHead, QDApplicationContext.userHead);
    this.messageList.setAdapter(this.messageAdapter);
    // Only status "2" reveals the closed-conversation hint; any other value, including the empty
    // default, leaves it as the layout sets it.
    if (this.status.equals("2")) { this.closedHint.setVisibility(View.VISIBLE);
    }
    // Registered here and unregistered in onDestroy, so the receiver lives only as long as this
    // activity.
    IntentFilter localIntentFilter = new IntentFilter();
    localIntentFilter.addAction(AppConfig.ACTION_NEW_MESSAGE);
    registerReceiver(this.msgReceiver, localIntentFilter);
  }
  /**
   * Offers camera or gallery, and the chosen index is handled by ChatMainDialogClickListener; it
   * is shown again after a failed pick so the user can retry.
   */
  private void showImageSourceDialog() {
    CharSequence[] arrayOfCharSequence = { "拍照上传", "从相册选择" };
    new AlertDialog.Builder(this).setTitle("选择图片来源").setItems(arrayOfCharSequence, new ChatMainDialogClickListener(this)).create().show();
  }

  /**
   * Only RESULT_OK (-1) is handled, so cancelled picks are ignored; request 1 comes from
   * pickFromGallery and request 2 from captureFromCamera.
   */
  protected void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    if (paramInt2 == -1)
      switch (paramInt1) {
      case 1:
        if ((paramIntent != null) && (paramIntent.getData() != null)) {
          Uri localUri = paramIntent.getData();
          // Resolves the content URI to a file path through the media store's _data column;
          // managedQuery hands the cursor's lifecycle to the activity, so it is not closed here.
          Cursor localCursor = managedQuery(localUri, new String[] { "_data" }, null, null, null);
          if (localCursor != null) {
            int i = localCursor.getColumnIndexOrThrow("_data");
            localCursor.moveToFirst();
            String str = localCursor.getString(i);
            if (!StringUtils.isEmpty(str)) {
              Bitmap localBitmap = decodeThumbnail(str);
              // The timestamped name gives each saved image its own file, since the handler later
              // shows imagePath as the local image of the sent message.
              this.imagePath = StringUtils.saveBitmap(this.hostActivity, localBitmap, "ask_temp_img_" + System.currentTimeMillis());

              uploadImage();
            } else {
              Toast.makeText(this.hostActivity, "图片获取失败，请重新选择。", Toast.LENGTH_SHORT).show();
              showImageSourceDialog();
            }
          } else {
            Toast.makeText(this.hostActivity, "图片读取失败！", Toast.LENGTH_SHORT).show();
          }
        } else {
          Toast.makeText(this.hostActivity, "图片获取失败，请重新选择。", Toast.LENGTH_SHORT).show();
          showImageSourceDialog();
        }
        break;
      case 2:
        // The camera writes straight into tempImageFile through the output extra, so the Intent
        // data is not needed here.
        if ((this.tempImageFile != null) && (!StringUtils.isEmpty(this.tempImageFile.getAbsolutePath()))) {
          Bitmap localBitmap = decodeThumbnail(this.tempImageFile.getAbsolutePath());
          this.imagePath = StringUtils.saveBitmap(this.hostActivity, localBitmap, "ask_temp_img_" + System.currentTimeMillis());
          uploadImage();
        } else {
          Toast.makeText(this.hostActivity, "图片获取失败，请重新选择。", Toast.LENGTH_SHORT).show();
          showImageSourceDialog();
        }

        break;
      }
  }

  /**
   * Empty input is refused with a toast before any request is made; the image button opens the
   * source chooser.
   */
  public void onClick(View paramView)
  {
    switch (paramView.getId()) {
    default:
      break;
    case R.id.btn_send_chat:
      if (StringUtils.isEmpty(this.messageInput.getText().toString())) {
        Toast.makeText(this.hostActivity, "请输入回复内容", Toast.LENGTH_SHORT).show();
      } else {
        sendReply();
      }

      break;
    case R.id.img_send_chat:
      showImageSourceDialog();
    }
  }

  /**
   * Posts a text reply with class "1" (image uploads use "2"). The response comes back as what 2,
   * and the handler reads messageInput again to build the local echo, so the input must stay
   * unchanged until then.
   */
  public final void sendReply()
  {
    Map<String, String> localHashMap = new HashMap<String, String>();
    localHashMap.put("doctor_id", this.doctorId);
    localHashMap.put("f_id", this.prefs.getString("f_id"));
    localHashMap.put("type", "1");
    localHashMap.put("class", "1");
    localHashMap.put("content", this.messageInput.getText().toString());
    ApiClient.sendRequestWithParams(this.hostActivity, localHashMap, "reply", "mine", 2, true, this.handler);
  }

  /**
   * Request code 1 ties the gallery result to case 1 in onActivityResult.
   */
  public final void pickFromGallery()
  {
    Intent localIntent = new Intent();
    localIntent.setType("image/*");
    localIntent.setAction("android.intent.action.GET_CONTENT");
    startActivityForResult(localIntent, 1);
  }

  /**
   * Request code 2; the camera writes to the fixed file ask_temp_img.jpg, replacing any earlier
   * shot. If the file cannot be created, the error is only logged and the camera is still
   * launched.
   */
  public final void captureFromCamera() {
    Intent localIntent = new Intent("android.media.action.IMAGE_CAPTURE");

    this.tempImageFile = new File(AppConfig.getPhotoDir(this.hostActivity), "ask_temp_img.jpg");

    if (!this.tempImageFile.exists())
      try {
        this.tempImageFile.createNewFile();
      } catch (IOException localIOException) {
        localIOException.printStackTrace();
      }
    localIntent.putExtra("output", Uri.fromFile(this.tempImageFile));
    startActivityForResult(localIntent, 2);
  }

  /**
   * Clears messages at once and then fetches page 1 with up to 1000 items, so the whole history is
   * replaced rather than appended; the list stays empty until the what 1 reply arrives.
   * paramBoolean is passed through unchanged to ApiClient.sendRequest.
   */
  public final void loadMessages(boolean paramBoolean)
  {
    List<BasicNameValuePair> localArrayList = new ArrayList<BasicNameValuePair>();
    this.messages.clear();

    localArrayList.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
    String str1 = this.prefs.getString("city_id");
    localArrayList.add(new BasicNameValuePair("city_id", str1));

    String str2 = this.prefs.getString("f_id");
    localArrayList.add(new BasicNameValuePair("f_id", str2));

    String str3 = this.doctorId;
    localArrayList.add(new BasicNameValuePair("doctor_id", str3));

    localArrayList.add(new BasicNameValuePair("psize", "1000"));
    localArrayList.add(new BasicNameValuePair("p", "1"));

    ApiClient.sendRequest(this.hostActivity, "mine", "getMsg", 1, localArrayList, paramBoolean, "mine_getInfo", false, this.handler);
  }

  /**
   * Does nothing when imagePath is empty. The progress dialog is built once and reused; it cannot
   * be cancelled, and the handler dismisses it on what 3, which UploadImageThread sends on success
   * and on either exception it catches.
   */
  final void uploadImage()
  {
    if (!StringUtils.isEmpty(this.imagePath))
    {
      if ((this.uploadDialog == null) && (this.hostActivity != null)) {
        this.uploadDialog = new ProgressDialog(this.hostActivity, R.style.progress_dialog);
        this.uploadDialog.setCancelable(false);
        this.uploadDialog.setMessage("上传中...");
      }
      this.uploadDialog.show();
      new UploadImageThread(this).start();
    }
  }

  /**
   * A first pass reads only the bounds. The sample size is the smaller of width/800 and
   * height/480, and the result is then scaled and cropped to exactly 800x480; the flag 2 is
   * ThumbnailUtils.OPTIONS_RECYCLE_INPUT, which recycles the intermediate bitmap. Example: a
   * 3264x2448 photo gives 4 and 5, so inSampleSize is 4 and the decode yields 816x612 before
   * extractThumbnail.
   */
  private static Bitmap decodeThumbnail(String paramString)
  {
    BitmapFactory.Options localOptions = new BitmapFactory.Options();
    localOptions.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(paramString, localOptions);

    localOptions.inJustDecodeBounds = false;
    int i = 1;
    int j = localOptions.outHeight;
    int k = localOptions.outWidth;
    int m = k / 800;
    int n = j / 480;
    // sample by the smaller of the two scale ratios
    if (m >= n) i = n; else
      i = m;
    // An image narrower than 800 or shorter than 480 gives a ratio of 0, which is raised to 1, so
    // it is decoded at full size.
    if (i > 0) localOptions.inSampleSize = i; else {
      localOptions.inSampleSize = 1;
    }

    Bitmap localBitmap = BitmapFactory.decodeFile(paramString, localOptions);
    localBitmap = ThumbnailUtils.extractThumbnail(localBitmap, 800, 480, 2);
    return localBitmap;
  }

  /**
   * unregisterReceiver throws if the receiver is not registered; the exception is only logged so
   * that super.onDestroy still runs.
   */
  protected void onDestroy()
  {
    try {
      if (this.msgReceiver != null)
        unregisterReceiver(this.msgReceiver);
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    super.onDestroy();
  }
}
