/*
 * Requests the details of one consultation, chosen by ask_id, from the ask controller's getInfo
 * action along with the stored city_id and f_id.
 */
package cn.zallelio.communityhospital.api;

import android.content.Context;
import android.os.Handler;

import cn.zallelio.communityhospital.until.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public final class ZixunDetailApi extends ApiClient {

	//请求咨询
		public static void requestZixunInfo(Context context,String ask_id,Handler resultHandler){
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();		
			params.add(new BasicNameValuePair("cid","1"));
			params.add(new BasicNameValuePair("token","YOUR_API_TOKEN"));
			
			PrefsHelper ph = new PrefsHelper(context);
			params.add(new BasicNameValuePair("city_id", ph.getString("city_id")));
			params.add(new BasicNameValuePair("f_id", ph.getString("f_id")));
			params.add(new BasicNameValuePair("ask_id", ask_id));
			// Asks for a single page of up to 1000 entries; the reply goes to the handler
			// unparsed, since this class has no parser.
			params.add(new BasicNameValuePair("psize", "1000"));
			params.add(new BasicNameValuePair("p", "1"));
			
			
			sendRequest(context, "ask", "getInfo",
					1,params,false,"getInfo",false,resultHandler);
		}
}
