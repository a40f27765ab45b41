/*
 * Applies doctor-list responses to ZixunDocListActivity on the UI thread. Code 1 is a refresh that
 * replaces the doctors list, and code 2 is a load-more that appends to it; both stop the loading
 * indicator first. The page size from AppConfig decides whether more pages are offered: a full
 * page sets hasMore, and a short one clears it. On a failed load-more the handler decrements
 * pageNumber, undoing the increment made before the request.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cn.zallelio.communityhospital.api.DoctorApi;
import cn.zallelio.communityhospital.data.DoctorItem;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class DocListHandler2 extends Handler {
  final ZixunDocListActivity activity;

  DocListHandler2(ZixunDocListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message message) {
    switch(message.what){
    case 1:
      ZixunDocListActivity.stopLoading(activity);

      if (StringUtils.isEmpty((String)message.obj)){
        // An empty response only shows a toast and leaves the current list and its hasMore state
        // untouched.
        Toast.makeText(activity.activity, "\u60a8\u7684\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u4e0a\u62c9\u91cd\u65b0\u52a0\u8f7d", Toast.LENGTH_SHORT).show();
        return;
      }

      activity.doctors = DoctorApi.parseDoctorList((String)message.obj);

      if (activity.doctors != null && activity.doctors.size() > 0){

        // For example, with a pageSize of 10, exactly 10 doctors means another page may exist,
        // while 7 means this was the last.
        if (activity.doctors.size() == Integer.valueOf(AppConfig.pageSize)){
          activity.listView.setHasMore(true);
        }else{
          activity.listView.setHasMore(false);
        }

        activity.adapter.notifyDataSetChanged();
      }else{
        activity.listView.setHasMore(false);
        activity.emptyText.setVisibility(View.VISIBLE);
        activity.emptyText.setText("\u4eb2,\u6682\u65f6\u8fd8\u6ca1\u6709\u533b\u751f\u54e6!");
        activity.listView.setEmptyView(activity.emptyText);
        // A null parse result is replaced by an empty list because the adapter's getCount and
        // getItem read doctors directly.
        if (activity.doctors == null)
          activity.doctors = new ArrayList<DoctorItem>();
        activity.adapter.notifyDataSetChanged();
      }
      break;
    case 2:
      ZixunDocListActivity.stopLoading(activity);

      if (StringUtils.isEmpty((String)message.obj)){
        activity.pageNumber--;
        Toast.makeText(activity.activity, "\u60a8\u7684\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u4e0a\u62c9\u91cd\u65b0\u52a0\u8f7d", Toast.LENGTH_SHORT).show();
        return;
      }
      
      try {
    	JSONObject jb = new JSONObject((String)message.obj);
    	// A negative status shows the server's msg and rolls the page number back.
    	if(jb.getInt("status")<0){
    		Toast.makeText(activity.activity, jb.getString("msg"), Toast.LENGTH_SHORT).show();
    		activity.pageNumber--;
    		return;
    	}  
        List<DoctorItem>  LoadMoreDoctors =  DoctorApi.parseDoctorList((String)message.obj);
        
        if (LoadMoreDoctors != null && LoadMoreDoctors.size() > 0){
          if (LoadMoreDoctors.size() == Integer.valueOf(AppConfig.pageSize)){
          	activity.listView.setHasMore(true);
          }else{
          	activity.listView.setHasMore(false);
          }

          activity.doctors.addAll(LoadMoreDoctors);

          activity.adapter.notifyDataSetChanged();
        }else{
          activity.listView.setHasMore(false);
        }
      } catch (JSONException e) {
		e.printStackTrace();
		activity.pageNumber--;
	}
      
      break;
    }
  }
}
