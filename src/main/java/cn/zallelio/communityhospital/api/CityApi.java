/*
 * Fetches the province-city list and the city list from the base controller and parses the replies
 * into item lists. Each request sends the fixed cid and token with method value 1 and caching off.
 * The handler then receives the raw response, and the matching parse method turns it into a list.
 * Province cities are mapped by Gson through ProvinceCityTypeToken, and plain cities one object at
 * a time by the reflective parseJsonObject.
 */
package cn.zallelio.communityhospital.api;

import android.content.Context;
import android.os.Handler;

import cn.zallelio.communityhospital.data.CityItem;
import cn.zallelio.communityhospital.data.ProvinceCityItem;

import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CityApi extends ApiClient{
	
	//解析省会城市简单数据	
	public static List<ProvinceCityItem> parseProvinceCityList(String items){
		
		// Null or empty input gives null. A reply whose status is 0 or below, or whose data is
		// null, gives an empty list, so callers can tell the two cases apart.
		if(items == null || items.length() <=0){
			return null;
		}
		
		try {
			List<ProvinceCityItem> list = new ArrayList<ProvinceCityItem>();
			JSONObject obj = new JSONObject(items);
			if(obj.getInt("status") > 0){
				if(!obj.isNull("data")){
					// Gson reads the data text as a whole; the TypeToken subclass keeps the List
					// element type available at runtime.
					list = new GsonBuilder().create().fromJson(obj.getString("data"), new ProvinceCityTypeToken().getType());
				}
			}
			
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// Reached only after a JSONException, such as malformed text or a missing status key.
		return null;
	}
	
	//加载省会城市列表
	public static void requestProvinceCity(Context context,Handler resultHandler){
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();		
		params.add(new BasicNameValuePair("cid","1"));
		params.add(new BasicNameValuePair("token","YOUR_API_TOKEN"));
				
		sendRequest(context, "base", "getProvinceCity",
				1,params,true,"getProvinceCity",false,resultHandler);
	}
	
	//解析城市简单数据	
	public static List<CityItem> parseCityList(String items){
		
		if(items == null || items.length() <=0){
				return null;
		}
		
		try {
			List<CityItem> list = new ArrayList<CityItem>();
			JSONObject json = new JSONObject(items);
			
			if(json.getInt("status") > 0){
				if(!json.isNull("data")){
					JSONArray itemArray = json.getJSONArray("data");
					for(int i=0;i<itemArray.length(); i++){
						JSONObject itemObject = itemArray.getJSONObject(i);			
						// Each array element becomes one bean; an element whose bean could not be
						// built is added as null.
						CityItem city = (CityItem) parseJsonObject(itemObject,CityItem.class);
						list.add(city);
					}
					
				}
				
			}
			
			return list;	
			
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		
		return null;
	}
	
	//加载城市列表
	public static void requestCityList(Context context,Handler resultHandler){
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();		
		params.add(new BasicNameValuePair("cid","1"));
		params.add(new BasicNameValuePair("token","YOUR_API_TOKEN"));
		
		sendRequest(context, "base", "getCity",
				1,params,true,"getCity",false,resultHandler);
	}
	
}
