/*
 * Builds doctor requests (doctor list, VIP list, notices, the user's own doctors) and parses
 * doctor replies into DoctorItem lists in four ways. The request methods put cid and token first,
 * add stored or passed filters, and hand everything to sendRequest with caching off. The parsers
 * share one contract: null or empty text gives null, a positive status with data gives the filled
 * list, and any other status gives an empty list. They differ in how fields are filled: by hand
 * with appointment status, by hand with score, by reflection, or by Gson.
 */
package cn.zallelio.communityhospital.api;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import cn.zallelio.communityhospital.data.DoctorItem;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.PrefsHelper;

import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DoctorApi extends ApiClient {
	
	

	//请求医生公告
	public static void requestDoctorNotice(Context context, int updateMethod,String doctor_id,String p,Handler resultHandle){
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();		
		params.add(new BasicNameValuePair("cid","1"));
		params.add(new BasicNameValuePair("token","YOUR_API_TOKEN"));
		
		// city_id and f_id come from preferences, so they are whatever was last stored; psize is
		// the shared page size and p picks the page.
		PrefsHelper ph = new PrefsHelper(context);
		params.add(new BasicNameValuePair("doctor_id", doctor_id));
		params.add(new BasicNameValuePair("city_id", ph.getString("city_id")));
		params.add(new BasicNameValuePair("f_id", ph.getString("f_id")));
		params.add(new BasicNameValuePair("psize", AppConfig.PAGE_SIZE));
		params.add(new BasicNameValuePair("p", p));
		
		// requestDoctorNoticeAlt uses the same action and cache key.
		sendRequest(context, "doc", "notice",
				updateMethod,params,false,"notice",false,resultHandle);
	}
	
	//详细解析数据
	public static List<DoctorItem> parseDoctorListDetailed(String items){
		if(items == null || items.length() <=0){
			return null;
		}
		
		// A JSONException anywhere, for example a data value that is not an array, abandons the
		// whole list and returns null; errors inside the surplus block are caught per doctor
		// instead.
		try {
			List<DoctorItem> list = new ArrayList<DoctorItem>();
			JSONObject json = new JSONObject(items);
			
			if(json.getInt("status") > 0){
				if(!json.isNull("data")){
					JSONArray itemArray = json.getJSONArray("data");
					for(int i=0;i<itemArray.length(); i++){
						JSONObject itemObject = itemArray.getJSONObject(i);
						
						// Only keys present in the JSON are copied; absent ones leave the bean's
						// defaults.
						DoctorItem doctor = new DoctorItem();					
						
						if(itemObject.has("doctor_id")){
							doctor.setDoctor_id(itemObject.getString("doctor_id"));
						}
						
						if(itemObject.has("doctor_name")){
							doctor.setDoctor_name(itemObject.getString("doctor_name"));
						}
						
						if(itemObject.has("dep_id")){
							doctor.setDep_id(itemObject.getString("dep_id"));
						}
						
						if(itemObject.has("dep_name")){
							doctor.setDep_name(itemObject.getString("dep_name"));
						}
						
						if(itemObject.has("unit_name")){
							doctor.setUnit_name(itemObject.getString("unit_name"));
						}
						
						if(itemObject.has("unit_id")){
							doctor.setUnit_id(itemObject.getString("unit_id"));
						}
						
						if(itemObject.has("image")){
							doctor.setImage(itemObject.getString("image"));
						}
						
						if(itemObject.has("expert")){
							doctor.setExpert(itemObject.getString("expert"));
						}
						
						if(itemObject.has("zcid")){
							doctor.setZcid(itemObject.getString("zcid"));
						}
						
						if(itemObject.has("plan")){
							doctor.setPlan(itemObject.getString("plan"));
						}
					
						// time is reset to empty first, so it holds text only when surplus has
						// type "1" and a text key.
						String surplus = "";
						//加号状态
						doctor.setTime("");
						if(itemObject.has("surplus") && !itemObject.isNull("surplus")){
							try {
								JSONObject planObject = itemObject.getJSONObject("surplus");
								// Type "1" sets the normal label and copies text into time; any
								// other type, such as "0" or "2", gets the expired label. A
								// surplus that is not an object or has no type throws, the trace
								// is printed and surplus stays empty.
								if(planObject.getString("type").equals("1")){
									surplus = "正常";
									if(planObject.has("text")){
										doctor.setTime(planObject.getString("text"));
									}
								}else{
									surplus = "已过期";
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						
						doctor.setSurplus(surplus);					
						
						list.add(doctor);
					}
					
				}
				
			}
			
			return list;	
			
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		
		return null;
	}
	
	//请求普通分定医生列表
	public static void requestDoctorList(Context context,int updateMethod,
			String unit_id,String cat_no,String city_id,String sort,String keyword,
			String p,Handler resultHandle){
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();		
		params.add(new BasicNameValuePair("cid","1"));
		params.add(new BasicNameValuePair("token","YOUR_API_TOKEN"));
		
		PrefsHelper ph = new PrefsHelper(context);
		params.add(new BasicNameValuePair("city_id", city_id));
		params.add(new BasicNameValuePair("f_id", ph.getString("f_id")));
		params.add(new BasicNameValuePair("psize", AppConfig.PAGE_SIZE));
		params.add(new BasicNameValuePair("unit_id", unit_id));
		params.add(new BasicNameValuePair("cat_no", cat_no));
		params.add(new BasicNameValuePair("sort", sort));
		params.add(new BasicNameValuePair("keyword", keyword));
		// ask=1 is what sets this list apart from requestVipDoctorList, which sends vip=1 to the
		// same docList action under the same cache key.
		params.add(new BasicNameValuePair("ask", "1"));
		params.add(new BasicNameValuePair("p", p));
		
		sendRequest(context, "doc", "docList",
				updateMethod,params,false,"docList",false,resultHandle);
	}
	
	
	
	//请求VIP医生列表
	public static void requestVipDoctorList(Context context,int updateMethod,
			String unit_id,String cat_no,String city_id,String sort,String keyword,
			String p,Handler resultHandle){
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();		
		params.add(new BasicNameValuePair("cid","1"));
		params.add(new BasicNameValuePair("token","YOUR_API_TOKEN"));
		
		PrefsHelper ph = new PrefsHelper(context);
		params.add(new BasicNameValuePair("city_id", city_id));
		params.add(new BasicNameValuePair("f_id", ph.getString("f_id")));
		params.add(new BasicNameValuePair("unit_id", unit_id));
		params.add(new BasicNameValuePair("cat_no", cat_no));
		params.add(new BasicNameValuePair("psize", AppConfig.PAGE_SIZE));
		params.add(new BasicNameValuePair("sort", sort));
		params.add(new BasicNameValuePair("keyword", keyword));
		params.add(new BasicNameValuePair("vip","1"));
		params.add(new BasicNameValuePair("p", p));
		
		sendRequest(context, "doc", "docList",
				updateMethod,params,false,"docList",false,resultHandle);
	}
	
	//解析详细数据    带评分
	public static List<DoctorItem> parseDoctorListWithScore(String items){
		if(items == null || items.length() <= 0)
			return null;
		
		try {
			List<DoctorItem> list = new ArrayList<DoctorItem>();
			JSONObject json = new JSONObject(items);
			if(json.getInt("status") > 0){
				if(!json.isNull("data")){
					JSONArray itemArray = json.getJSONArray("data");
					for(int i=0;i<itemArray.length(); i++){
						JSONObject itemObject = itemArray.getJSONObject(i);
						
						DoctorItem doctor = new DoctorItem();					
						
						if(itemObject.has("doctor_id")){
							doctor.setDoctor_id(itemObject.getString("doctor_id"));
						}
						
						if(itemObject.has("doctor_name")){
							doctor.setDoctor_name(itemObject.getString("doctor_name"));
						}
						
						if(itemObject.has("dep_id")){
							doctor.setDep_id(itemObject.getString("dep_id"));
						}
						
						if(itemObject.has("dep_name")){
							doctor.setDep_name(itemObject.getString("dep_name"));
						}
						
						if(itemObject.has("unit_name")){
							doctor.setUnit_name(itemObject.getString("unit_name"));
						}
						
						if(itemObject.has("unit_id")){
							doctor.setUnit_id(itemObject.getString("unit_id"));
						}
						
						if(itemObject.has("image")){
							doctor.setImage(itemObject.getString("image"));
						}
						Log.i("999999999999", itemObject.optString("image"));
						if(itemObject.has("expert")){
							doctor.setExpert(itemObject.getString("expert"));
						}
						
						if(itemObject.has("zcid")){
							doctor.setZcid(itemObject.getString("zcid"));
						}
						
						// Unlike parseDoctorListDetailed, this parser copies score and skips plan.
						if(itemObject.has("score")){
							doctor.setScore(itemObject.getString("score"));
						}
						
						String surplus = "";
						//加号状态
						doctor.setTime("");
						if(itemObject.has("surplus") && !itemObject.isNull("surplus")){
							try {
								JSONObject planObject = itemObject.getJSONObject("surplus");
								if(planObject.getString("type").equals("1")){
									surplus = "正常";
									if(planObject.has("text")){
										doctor.setTime(planObject.getString("text"));
									}
								}else if(planObject.getString("type").equals("0")){
									surplus = "已过期";
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						
						doctor.setSurplus(surplus);					
						
						list.add(doctor);
					}
				}					
			}			
			
			return list;			
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		
		return null;
	}
	//解析简单数据
	public static List<DoctorItem> parseDoctorList(String items){
		if(items == null || items.length() <=0){
			return null;
		}
		
		try {
			List<DoctorItem> list = new ArrayList<DoctorItem>();
			JSONObject json = new JSONObject(items);
			
			if(json.getInt("status") > 0){
				if(!json.isNull("data")){
					JSONArray itemArray = json.getJSONArray("data");
					for(int i=0;i<itemArray.length(); i++){
						JSONObject itemObject = itemArray.getJSONObject(i);				
						// parseJsonObject sets only the keys that match DoctorItem field names
						// that have setters.
						DoctorItem doctor = (DoctorItem) parseJsonObject(itemObject,DoctorItem.class);
						list.add(doctor);
					}
					
				}
				
			}
			
			return list;	
			
		} catch (JSONException ex) {
		}
		
		// Reached only after a JSONException, which this parser drops without printing a trace.
		return null;
	}
	
	//请求自己医生
	public static void requestMyDoctors(Context context,Handler resultHandle){
		
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();		
		params.add(new BasicNameValuePair("cid","1"));
		params.add(new BasicNameValuePair("token","YOUR_API_TOKEN"));
		
		PrefsHelper ph = new PrefsHelper(context);
		params.add(new BasicNameValuePair("city_id", ph.getString("city_id")));
		params.add(new BasicNameValuePair("f_id", ph.getStringOrDefault("f_id", "")));
		// Asks for up to 100 of the user's doctors in one request with no p parameter; the stored
		// f_id falls back to an empty string.
		params.add(new BasicNameValuePair("psize", "100"));
		
		sendRequest(context, "mine", "myDoc",
				1,params,true,"myDoc",false,resultHandle);
	}	
	
	/////读取数据  Gson
	public static List<DoctorItem> parseDoctorListGson(String items){
		if(items == null || items.length() <= 0)
			return null;
		
		try {
			List<DoctorItem> list = new ArrayList<DoctorItem>();
			JSONObject json = new JSONObject(items);
			if(json.getInt("status") > 0){
				if(!json.isNull("data")){
					JSONArray itemArray = json.getJSONArray("data");
					
					// Gson maps the whole data array text in one pass through DoctorListTypeToken,
					// and by default it matches JSON keys to DoctorItem field names.
					list.addAll(new GsonBuilder().create().fromJson(json.getString("data"), new DoctorListTypeToken().getType()));
					
				}					
			}			
			
			return list;			
		} catch (JSONException ex) {
			
		}
		
		return null;
	}
	
	//请求Doctor公告  msg
	public static void requestDoctorNoticeAlt(Context context,int updateMethod,
			String doctor_id,String p,
			Handler resultHandle){
		// Builds the same notice request as requestDoctorNotice but sends no f_id.
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();	
		
		params.add(new BasicNameValuePair("cid","1"));
		params.add(new BasicNameValuePair("token","YOUR_API_TOKEN"));
		
		PrefsHelper ph = new PrefsHelper(context);
		params.add(new BasicNameValuePair("doctor_id", doctor_id));
		params.add(new BasicNameValuePair("city_id", ph.getString("city_id")));
		params.add(new BasicNameValuePair("psize", AppConfig.PAGE_SIZE));
		params.add(new BasicNameValuePair("p", p));
		
		sendRequest(context, "doc", "notice",
				updateMethod,params,false,"notice",false,resultHandle);
	}
}
