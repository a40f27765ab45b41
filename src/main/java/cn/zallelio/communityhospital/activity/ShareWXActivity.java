/*
 * Sends a share request to WeChat from onCreate and finishes at once, choosing chat or timeline
 * from the "type" extra. A "str" extra is shared as plain text; otherwise the "content" extra is
 * rendered into a preview bitmap and shared as an image with a 150x150 thumbnail. The Weibo share
 * layout is reused, and onClick handles only the back view, so every send happens in onCreate.
 */
package cn.zallelio.communityhospital.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.until.StringUtils;
import cn.zallelio.communityhospital.wxapi.ThumbUtils;

public class ShareWXActivity extends BaseActivity implements  OnClickListener{
	
	ShareWXActivity activity;
	TextView titleView;
	TextView backView;
	TextView shareView;
	TextView extraView;
	
	ImageView previewImage;

	private IWXAPI wxApi;
	
	String shareText="";
	/**
	 * "0", the default, sends to a chat session; any other value taken from the "type" extra sends
	 * to the timeline.
	 */
	String sceneType="0";

	/**
	 * Appends the current milliseconds to the prefix: "text" at time 1000 gives "text1000", and a
	 * null type gives just "1000".
	 */
	private static String buildTransaction(final String type) { 
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis(); 
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		case R.id.backView:
			finish();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_sina);
		activity=this;
		titleView=(TextView)findViewById(R.id.titleView);
		titleView.setText("微信");
		
		backView=(TextView)findViewById(R.id.backView);
		backView.setOnClickListener(this);
		
		shareView=(TextView)findViewById(R.id.shareView);
		shareView.setVisibility(View.VISIBLE);
		shareView.setOnClickListener(this);

		shareView.setText("分享 >");

		previewImage=(ImageView)findViewById(R.id.previewImage);
		
		extraView=(TextView)findViewById(R.id.extraView);

		// The same app id is used to create and to register the API, and registration comes before
		// both sendReq calls below.
		wxApi=WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
		
        if(getIntent().hasExtra("type"))
        {
        	sceneType=getIntent().getStringExtra("type");
        }
        
        if(getIntent().hasExtra("str"))
        {
			shareText=getIntent().getStringExtra("str");

            WXTextObject textObj = new WXTextObject();
            textObj.text = shareText;
   
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = textObj;
            // The description repeats the shared text.
            msg.description = shareText;
   
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("text");
            req.message = msg;
            if(sceneType.equals("0"))
            {
                req.scene = SendMessageToWX.Req.WXSceneSession;            	
            }
            else
            {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            
            wxApi.sendReq(req);
    		finish();
        }
        else
        {
			// Without "str" the caller must supply "content", since length() is called on it next.
			shareText=getIntent().getStringExtra("content");

			String extraText=shareText;
			// Over 85 characters, the text is cut to its first 84 characters plus "...", the same
			// rule as on the Weibo screen.
			if(shareText.length()>85)
			{
				extraText=shareText.substring(0, 84)+"...";
			}
			

			Bitmap bmp=StringUtils.createPreviewBitmap(activity, extraText);
			previewImage.setImageBitmap(bmp);
			
			WXImageObject imgObj = new WXImageObject(bmp);
   
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;
   
            // The thumbnail is scaled from bmp before bmp.recycle(), because a recycled bitmap can
            // no longer be read.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
            bmp.recycle();
            // The thumbnail is sent as bytes produced by ThumbUtils.
            msg.thumbData = ThumbUtils.bmpToByteArray(thumbBmp);
   
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("img");
            req.message = msg;
            // Same scene rule as the text path: "0" gives the chat session and anything else gives
            // the timeline.
            if(sceneType.equals("0"))
            {
                req.scene = SendMessageToWX.Req.WXSceneSession;            	
            }
            else
            {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            wxApi.sendReq(req);
    		finish();
        }
	}

}
