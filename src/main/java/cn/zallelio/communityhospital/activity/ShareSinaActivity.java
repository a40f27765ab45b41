/*
 * Shares text, and optionally a rendered preview image, to Weibo through the Weibo share SDK.
 * onCreate creates the share API and takes one of two paths. With a "str" extra it sends a
 * text-only request at once and finishes. Otherwise it reads the "content" extra, renders a
 * shortened preview bitmap, saves it to a file and waits for the share button, whose click in
 * onClick sends shareText together with imagePath. Results arrive through onNewIntent, or through
 * onCreate on re-creation, and go to handleWeiboResponse, which calls onResponse to show a toast
 * for success, cancel or failure.
 */
package cn.zallelio.communityhospital.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.constant.WBConstants;
import com.sina.weibo.sdk.exception.WeiboShareException;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.until.StringUtils;

public class ShareSinaActivity extends BaseActivity implements  OnClickListener, IWeiboHandler.Response{
	
	/**
	 * Set to this in onCreate and used as the context for the error toast and the StringUtils
	 * bitmap helpers.
	 */
	ShareSinaActivity activity;
	TextView titleView;
	TextView backView;
	TextView shareView;
	TextView extraView;
	
	ImageView previewImage;
	RelativeLayout containerLayout;

	/**
	 * Set only on the "content" path of onCreate and attached as the image in onClick; otherwise
	 * it stays "".
	 */
	String imagePath="";
	String shareText="";
	
	private IWeiboShareAPI weiboApi = null;
	/**
	 * Wraps whatever shareText holds at call time, so shareText must be assigned first; both send
	 * paths assign it before calling.
	 */
	private TextObject buildTextObject() {
		TextObject textObject = new TextObject();
		textObject.text=shareText;
		return textObject;
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		case R.id.backView:
			finish();
			break;
		case R.id.shareView:
            // Any WeiboShareException thrown by the SDK calls in this block is caught below,
            // printed, and its message shown as a long toast.
            try
            {
	            if(weiboApi.checkEnvironment(true))
	            {
	            	WeiboMultiMessage msg=new WeiboMultiMessage();
	            	// registerApp runs on every click, before the support check and the send.
	            	weiboApi.registerApp();
	            	if(weiboApi.isWeiboAppSupportAPI())
	            	{
	            		msg.textObject=buildTextObject();
	            		ImageObject imgObj=new ImageObject();
	            		imgObj.imagePath=imagePath;
	            		msg.imageObject=imgObj;
		            	SendMultiMessageToWeiboRequest request=new SendMultiMessageToWeiboRequest();
		            	// The transaction id is the current time in milliseconds, so requests sent
		            	// at least one millisecond apart get different ids.
		            	request.transaction = String.valueOf(System.currentTimeMillis());
		            	request.multiMessage=msg;
		            	weiboApi.sendRequest(request);
	            	}
	            	else
	            	{
	            		Toast.makeText(this, R.string.weibosdk_not_support_api_hint, Toast.LENGTH_SHORT).show();
	            	}
	            }
            }
            catch(WeiboShareException e)
            {
            	e.printStackTrace();
            	Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
			break;
		}
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_sina);
		activity=this;
		titleView=(TextView)findViewById(R.id.titleView);
		titleView.setText("新浪微博");
		
		backView=(TextView)findViewById(R.id.backView);
		backView.setOnClickListener(this);
		
		shareView=(TextView)findViewById(R.id.shareView);
		shareView.setVisibility(View.VISIBLE);
		shareView.setOnClickListener(this);

		shareView.setText("分享 >");

		
		previewImage=(ImageView)findViewById(R.id.previewImage);
		
		extraView=(TextView)findViewById(R.id.extraView);
		containerLayout=(RelativeLayout)findViewById(R.id.containerLayout);

		// The API is created before anything else because both branches below, onClick and
		// onNewIntent all use weiboApi.
		weiboApi=WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
        if (! weiboApi.isWeiboAppInstalled()) {
            // If Weibo is not installed, a WeiboDownloadCancelListener built with this activity is
            // registered with the SDK.
            weiboApi.registerWeiboDownloadListener( new WeiboDownloadCancelListener(this) ) ;
        }
        // On re-creation the launching intent is passed to the SDK so that a share result it
        // carries still reaches onResponse.
        if(savedInstanceState!=null)
        {
            weiboApi.handleWeiboResponse(getIntent(), this);
        }
        
        // "str" selects the immediate text-only share; finish() runs afterwards whether the send
        // happened, the environment check failed or API support was missing.
        if(getIntent().hasExtra("str"))
        {
            if(weiboApi.checkEnvironment(true))
            {
            	weiboApi.registerApp();
            	if(weiboApi.isWeiboAppSupportAPI())
            	{
                	WeiboMultiMessage msg=new WeiboMultiMessage();
                	shareText=getIntent().getStringExtra("str");
            		msg.textObject=buildTextObject();
	            	SendMultiMessageToWeiboRequest request=new SendMultiMessageToWeiboRequest();
	            	request.transaction = String.valueOf(System.currentTimeMillis());
	            	request.multiMessage=msg;
	            	weiboApi.sendRequest(request);
            	}
            	else
            	{
            		Toast.makeText(this, R.string.weibosdk_not_support_api_hint, Toast.LENGTH_SHORT).show();
            	}
            	
            }
    		finish();
        }
        else
        {
			// When "str" is absent the caller must supply "content", because shareText.length()
			// below needs a non-null value.
			shareText=getIntent().getStringExtra("content");

			String extraText=shareText;
			// Texts longer than 85 characters become their first 84 characters plus "...": a
			// 100-character text becomes 87 characters, and one of exactly 85 is kept whole.
			if(shareText.length()>85)
			{
				extraText=shareText.substring(0, 84)+"...";
			}

			Bitmap bmp=StringUtils.createPreviewBitmap(activity, extraText);
			// The bitmap is saved through StringUtils under the name "1", and the returned path is
			// the image that onClick later shares.
			imagePath=StringUtils.saveBitmapToFile(activity, bmp, "1");

			previewImage.setImageBitmap(bmp);
        }
	}
	

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Results of a send come back as a new intent to this activity; passing it to the SDK
		// routes it to onResponse.
		weiboApi.handleWeiboResponse(intent, this);
	}
	@Override
	public void onResponse(BaseResponse baseResp) {
		  // Only these three error codes show a toast; any other code does nothing. The failure
		  // toast appends the SDK's errMsg.
		  switch (baseResp.errCode) {
		  case WBConstants.ErrorCode.ERR_OK:
			  Toast.makeText(this, R.string.weibosdk_demo_toast_share_success, Toast.LENGTH_LONG).show();
              break;
		  case WBConstants.ErrorCode.ERR_CANCEL:
              Toast.makeText(this, 
              R.string.weibosdk_demo_toast_share_canceled, 
              Toast.LENGTH_LONG).show();
              break;
		  case WBConstants.ErrorCode.ERR_FAIL:
              Toast.makeText(this, 
              getString(R.string.weibosdk_demo_toast_share_failed) + "Error Message: " + baseResp.errMsg, 
              Toast.LENGTH_LONG).show();
              break;
         }
	}

}
