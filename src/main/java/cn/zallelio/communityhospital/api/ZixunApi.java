/*
 * Loads the user's consultation list from the ask controller and parses each reply element into a
 * MyZixun bean. requestZixunList sends cid, token, the stored city_id and f_id and the shared page
 * size, with method 1 and caching off. parseZixunList first fills matching fields by reflection.
 * It then copies server keys whose names differ from the bean's setters.
 */
package cn.zallelio.communityhospital.api;

import android.content.Context;
import android.os.Handler;

import cn.zallelio.communityhospital.data.MyZixun;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ZixunApi extends ApiClient {
	//解析咨询列表
		public static List<MyZixun> parseZixunList(String items){
			// Null or empty text gives null; a JSON syntax error is dropped without a trace and
			// also gives null.
			if(items == null || items.length() <=0){
				return null;
			}
			
			try {
				List<MyZixun> list = new ArrayList<MyZixun>();
				JSONObject json = new JSONObject(items);
				
				if(json.getInt("status") > 0){
					if(!json.isNull("data")){
						JSONArray itemArray = json.getJSONArray("data");
						for(int i=0;i<itemArray.length(); i++){
							JSONObject itemObject = itemArray.getJSONObject(i);				
							// Reflection sets the fields whose names match keys. The explicit
							// copies below map differently named keys, for example title to que,
							// ask_id to que_id, num to que_num and renum to asw_num. They also
							// overwrite any field that reflection already set from the same key.
							MyZixun item = (MyZixun) parseJsonObject(itemObject,MyZixun.class);
							if(!itemObject.isNull("title")){
								item.setQue(itemObject.getString("title"));
							}
							if(!itemObject.isNull("ask_id")){
								item.setQue_id(itemObject.getString("ask_id"));
							}
							if(!itemObject.isNull("time")){
								item.setTime(itemObject.getString("time"));
							}
							if(!itemObject.isNull("ill")){
								item.setIll(itemObject.getString("ill"));
							}
							if(!itemObject.isNull("num")){
								item.setQue_num(itemObject.getString("num"));
							}
							if(!itemObject.isNull("renum")){
								item.setAsw_num(itemObject.getString("renum"));
							}
							if(!itemObject.isNull("retype")){
								item.setRetype(itemObject.getString("retype"));
							}
							if(!itemObject.isNull("status")){
								item.setStatus(itemObject.getString("status"));
							}
							if(!itemObject.isNull("doctor_name")){
								item.setDoctor_name(itemObject.getString("doctor_name"));
							}
							if(!itemObject.isNull("avatar")){
								item.setAvatar(itemObject.getString("avatar"));
							}
							if(!itemObject.isNull("need_pay")){
								item.setNeed_pay(itemObject.getString("need_pay"));
							}
							
							list.add(item);
						}
						
					}
					
				}
				
				return list;	
				
			} catch (JSONException ex) {
				
			}
			
			return null;
		}
		
		//加载咨询列表
		public static void requestZixunList(Context context,Handler resultHandler){
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();		
			params.add(new BasicNameValuePair("cid","1"));
			params.add(new BasicNameValuePair("token","YOUR_API_TOKEN"));
			
			PrefsHelper ph = new PrefsHelper(context);
			params.add(new BasicNameValuePair("city_id", ph.getString("city_id")));
			params.add(new BasicNameValuePair("f_id", ph.getString("f_id")));
			// Unlike most list requests, no p parameter is sent here.
			params.add(new BasicNameValuePair("psize", AppConfig.PAGE_SIZE));
			
			sendRequest(context, "ask", "getList",
					1,params,true,"getList",false,resultHandler);
		}
}
