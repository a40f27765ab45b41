/*
 * Handles doctor list replies for SaixuanDoctorListActivity on the main thread. Message what 1
 * replaces the activity's doctors with a freshly parsed first page, and what 2 appends a further
 * page; both stop the loading indicator first. Load-more stays enabled only while a reply fills a
 * whole page of AppConfig.pageSize entries. The activity's page counter is stepped back when a
 * further page is refused, unparseable or empty.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.zallelio.communityhospital.api.DoctorListApi;
import cn.zallelio.communityhospital.data.DoctorItem;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.StringUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class DoctorListHandler3 extends Handler {
	final SaixuanDoctorListActivity activity;
	
	DoctorListHandler3(SaixuanDoctorListActivity doctorlistactivity2) {  this.activity = doctorlistactivity2; }

	@Override
	public final void handleMessage(Message msg)
	{
		switch (msg.what) {
		case 1:
			this.activity.stopLoading();
			if (!StringUtils.isEmpty((String) msg.obj))
			{
					this.activity.doctors = DoctorListApi.parseDoctors((String) msg.obj);
				if ((this.activity.doctors != null) && (this.activity.doctors.size() > 0)) {
					// A full page means more may follow: with a page size of 10, a reply of 10
					// doctors enables load-more, while a reply of 7 disables it.
					if (this.activity.doctors.size() == Integer.valueOf(AppConfig.pageSize)) {
						this.activity.doctorList.setLoadMoreEnabled(true);
					} else {
						this.activity.doctorList.setLoadMoreEnabled(false);
					}
					// Without a unit_id extra in the launching intent, load-more stays off
					// whatever the page size.
					if (!activity.getIntent().hasExtra("unit_id")) {
						activity.doctorList.setLoadMoreEnabled(false);
					}
					this.activity.adapter.notifyDataSetChanged();
				} else {
					this.activity.doctorList.setLoadMoreEnabled(false);
					this.activity.adapter.notifyDataSetChanged();
				}
					this.activity.doctorList.setEmptyView(this.activity.emptyView);
			} else {
				Toast.makeText(this.activity.activity, "您的网络不给力，请下拉重新刷新", Toast.LENGTH_SHORT).show();
			}
			break;
		case 2:
			this.activity.stopLoading();
			if (!StringUtils.isEmpty((String) msg.obj))
			{
				JSONObject jb;
				try {
					jb = new JSONObject((String) msg.obj);
				int sta = jb.getInt("status");
		        // A negative status means the server refused the page: its msg is shown and page
		        // is decremented by one.
		        if(sta<0){
		        	Toast.makeText(activity.activity, jb.getString("msg"), Toast.LENGTH_SHORT).show();
		        	this.activity.page--;
		        }else{
					List<DoctorItem> docs = DoctorListApi.parseDoctors((String) msg.obj);
				if ((docs != null) && (docs.size() > 0))
				{
					if (docs.size() ==Integer.valueOf(AppConfig.pageSize))  {
					this.activity.doctorList.setLoadMoreEnabled(true);
				} else {
					this.activity.doctorList.setLoadMoreEnabled(false);
				}
					this.activity.doctors.addAll(docs);
					this.activity.adapter.notifyDataSetChanged();
				}
				else
				{
					this.activity.doctorList.setLoadMoreEnabled(false);
				}
		        }
			} catch (JSONException e) {
				e.printStackTrace();
				this.activity.page--;
			}
			} else {
				this.activity.page--;
				Toast.makeText(this.activity.activity, "您的网络不给力，请上拉重新加载", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}
}
