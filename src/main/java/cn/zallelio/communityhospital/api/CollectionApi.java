/*
 * Requests the user's collection list from the user controller's getMarkList action and parses the
 * reply into CollectionItem beans. The request adds the stored city_id and f_id, type 1 and a
 * single page of up to 1000 entries. parseCollectionList keeps only replies with a positive status
 * and maps each data element by reflection.
 */
package cn.zallelio.communityhospital.api;

import android.content.Context;
import android.os.Handler;

import cn.zallelio.communityhospital.data.CollectionItem;
import cn.zallelio.communityhospital.until.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CollectionApi extends ApiClient {
	
	//请求我的收藏解析
	public static List<CollectionItem> parseCollectionList(String items){
		// Null or empty text gives null, and so does a JSON syntax error; a non-positive status
		// gives an empty list instead.
		if(items == null || items.length() <=0){
			return null;
		}
		
		try {
			List<CollectionItem> list = new ArrayList<CollectionItem>();
			JSONObject json = new JSONObject(items);
			
			if(json.getInt("status") > 0){
				if(!json.isNull("data")){
					JSONArray itemArray = json.getJSONArray("data");
					for(int i=0;i<itemArray.length(); i++){
						JSONObject itemObject = itemArray.getJSONObject(i);			
						CollectionItem collect = (CollectionItem) parseJsonObject(itemObject,CollectionItem.class);
						list.add(collect);
					}
					
				}
				
			}
			
			return list;	
			
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		
		return null;
	}
	
	//请求收藏
	public static void requestCollectionList(Context context,Handler resultHandle){
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();		
		params.add(new BasicNameValuePair("cid","1"));
		params.add(new BasicNameValuePair("token","YOUR_API_TOKEN"));
		
		PrefsHelper ph = new PrefsHelper(context);
		params.add(new BasicNameValuePair("city_id", ph.getString("city_id")));
		// Unlike city_id, f_id falls back to an empty string when nothing is stored.
		params.add(new BasicNameValuePair("f_id", ph.getStringOrDefault("f_id", "")));
		params.add(new BasicNameValuePair("type", "1"));
		params.add(new BasicNameValuePair("p", "1"));		
		params.add(new BasicNameValuePair("psize","1000"));
		
		sendRequest(context, "user", "getMarkList",
				1,params,true,"getMarkList",false,resultHandle);
	}
}
