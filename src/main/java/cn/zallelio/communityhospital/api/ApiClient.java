/*
 * Shared base for the API classes: it routes a request either to a cached result file or to a
 * network task, and builds item beans from JSON objects by reflection. sendRequest checks the
 * cache first. On a hit, the handler gets a message whose what is the method argument and whose
 * obj is the file text. Otherwise RequestTask.startRequest takes the same arguments and handler.
 * Subclasses call parseJsonObject once per JSON array element to fill one bean each.
 */
package cn.zallelio.communityhospital.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.ReflectUtil;
import cn.zallelio.communityhospital.until.StringUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {
	//解析简单数据
		public static <T> T parseJsonObject(JSONObject itemObject,Class<T> cStudent){	
		//利用反射解析json
					Field[] fields = cStudent.getDeclaredFields();
					// Stays null if instantiation fails, so callers can get null back; newInstance
					// needs an accessible no-argument constructor.
					T objs = null;
					try {
						objs = cStudent.newInstance();
						for(int i=0; i<fields.length; i++){		  
							 String fieldName = fields[i].getName();			
							 // isNull is true for a missing key and for a JSON null, so such
							 // fields are skipped and keep the bean's default value.
							 if(itemObject.isNull(fieldName)){
								 continue;
							 }					
							 Object itemValue = itemObject.get(fieldName);
							 //获取set方法
							 Method setMethodName = ReflectUtil.getSetMethod(objs.getClass(), fieldName);
							 //执行方法
							 try {
								 // The raw JSON value is passed unchanged, so a setter whose
								 // parameter type differs (e.g. a String setter given an Integer)
								 // throws here; the trace is printed and the loop moves on to the
								 // next field.
								 setMethodName.invoke(objs, itemValue);
							} catch (Exception e) {
								e.printStackTrace();
							}					
						}
					} catch (SecurityException e1) {
						e1.printStackTrace();
					} catch (IllegalAccessException e) {
					} catch (InstantiationException e) {
						e.printStackTrace();
					} catch (JSONException e) {
						e.printStackTrace();
					}
					return objs;			
			
		}
	
	public static void sendRequest(Context context,
			String controllerName, String actionName, int method,
			List<BasicNameValuePair> postParams, boolean isWaiting,String cacheKey,
			boolean isUsedCache,
			Handler resultHandler){
		//缓存文件
		File cacheResultFile = new File(AppConfig.getCachePath(context)+"/"+cacheKey);
		
		// The cache is read only when the caller asks for it and the file already exists under the
		// cache path; in every other case the request goes to RequestTask.
		if(isUsedCache && cacheResultFile.exists()){
			StringUtils.log("read file:" + cacheKey);
			String result = StringUtils.readFile(context, cacheKey);		
			// The method value becomes the message's what, so one handler can tell which request a
			// result belongs to.
			resultHandler.sendMessage(Message.obtain(resultHandler, method,result));		
		}else{
			RequestTask rt = new RequestTask();
			rt.startRequest(
						context,
						method,
						controllerName,
						actionName,
						postParams,
						isWaiting,
						cacheKey,
						resultHandler);
		}
	}
	
	//按参数表发送请求
	public static void sendRequestWithParams(Context context,Map<String, String> params,String cacheKey,String action, int method,boolean isWaiting,
			Handler resultHandler){
 
		List<BasicNameValuePair> postParams = new ArrayList<BasicNameValuePair>();
		// The fixed cid and token pairs come first, followed by every entry of the caller's map.
		postParams.add(new BasicNameValuePair("cid", "1"));
		postParams.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
		for(Map.Entry<String, String> entry:params.entrySet()){
			postParams.add(new BasicNameValuePair(entry.getKey(), params.get(entry.getKey())));
		}		
		// isUsedCache is passed as false, so this path never reads the cache file.
		sendRequest(context,action, cacheKey, method,postParams,isWaiting, cacheKey, false, resultHandler);
	}
}
