/*
 * Applies doctor notice replies to DoctorSayListActivity. Message 1 carries a first page or a
 * refresh: the parsed list replaces doctors, and if it comes back empty the empty view is shown
 * with a placeholder text. Message 2 carries a next page: its items are appended, while a negative
 * status, a parse error or an empty body moves pageNo back so the next load more asks for the same
 * page. In both cases load more stays on only when the page came back full, meaning its size
 * equals AppConfig.pageSize.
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

final class DoctorSayHandler extends Handler
{
  final DoctorSayListActivity activity;
  
  DoctorSayHandler(DoctorSayListActivity paramDoctorSayListActivity)
  {
    this.activity = paramDoctorSayListActivity;
  }
  
  public final void handleMessage(Message paramMessage)
  {
    List<DoctorItem> localList;
    switch (paramMessage.what)
    {
    case 1:
      // Loading is stopped before the body is checked, so the pull indicator ends even on an empty
      // reply.
      DoctorSayListActivity.stopListLoading(this.activity);
      if (!StringUtils.isEmpty((String)paramMessage.obj))
      {
        localList = DoctorApi.parseDoctorListGson((String)paramMessage.obj);
        // A null parse result becomes an empty list, so the adapter, which calls doctors.size(),
        // never sees null.
        this.activity.doctors = (localList != null) ? localList : new ArrayList<DoctorItem>();
        if ((this.activity.doctors != null) && (this.activity.doctors.size() > 0))
        {
          // For example, with a pageSize of 10, a page of 10 items turns load more on and a page
          // of 7 turns it off, because a short page is taken as the last one.
          if (this.activity.doctors.size() == Integer.valueOf(AppConfig.pageSize).intValue()) {
            this.activity.doctorList.setLoadMoreEnabled(true);
          } else {
            this.activity.doctorList.setLoadMoreEnabled(false);
          }
          this.activity.doctorAdapter.notifyDataSetChanged();
        }
        else
        {
          // With no items, load more is turned off and the empty view takes the list's place with
          // a placeholder message.
          this.activity.doctorList.setLoadMoreEnabled(false);
          this.activity.emptyView.setVisibility(View.VISIBLE);
          this.activity.emptyView.setText("亲,暂时还没有医生说哦!");
          this.activity.doctorList.setEmptyView(this.activity.emptyView);
          this.activity.doctorAdapter.notifyDataSetChanged();
        }
      }
      else
      {
        // An empty body leaves the current list as it is and only shows a toast.
        Toast.makeText(this.activity.selfRef, "您的网络不给力，请上拉重新加载", Toast.LENGTH_SHORT).show();
      }
      break;
    case 2:
      DoctorSayListActivity.stopListLoading(this.activity);
      if (!StringUtils.isEmpty((String)paramMessage.obj))
      {
        try
        {
          JSONObject localJSONObject = new JSONObject((String)paramMessage.obj);
          // Unlike case 1, a load-more reply is checked for status first; a negative status shows
          // the server's msg and undoes the pageNo increment, while 0 or above goes on to parsing.
          int i = localJSONObject.getInt("status");
          if (i < 0)
          {
            String str = localJSONObject.getString("msg");
            Toast.makeText(this.activity.selfRef, str, Toast.LENGTH_SHORT).show();
            this.activity.pageNo--;
          }
          else
          {
            localList = DoctorApi.parseDoctorListGson((String)paramMessage.obj);
            if ((localList != null) && (localList.size() > 0))
            {
              if (localList.size() == Integer.valueOf(AppConfig.pageSize).intValue()) {
                this.activity.doctorList.setLoadMoreEnabled(true);
              } else {
                this.activity.doctorList.setLoadMoreEnabled(false);
              }
              this.activity.doctors.addAll(localList);
              this.activity.doctorAdapter.notifyDataSetChanged();
            }
            else
            {
              // An empty next page ends paging but leaves pageNo advanced.
              this.activity.doctorList.setLoadMoreEnabled(false);
            }
          }
        }
        catch (JSONException localJSONException)
        {
          localJSONException.printStackTrace();
          this.activity.pageNo--;
        }
      }
      else
      {
        this.activity.pageNo--;
        Toast.makeText(this.activity.selfRef, "您的网络不给力，请上拉重新加载", Toast.LENGTH_SHORT).show();
      }
      break;
    default:
      break;
    }
  }
}
