/*
 * Retries the department request after a failure. It builds the parameters by hand and sends a
 * dep/getDepList request to dataHandler, passing 5, the code whose empty reply shows this retry.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import cn.zallelio.communityhospital.api.DepartmentApi;
import cn.zallelio.communityhospital.callback.ClickCallback;
import cn.zallelio.communityhospital.until.PrefsHelper;

import org.apache.http.message.BasicNameValuePair;

final class RetryDepListCallback
  implements ClickCallback
{
  final DoctorListHandler2 handler;

  RetryDepListCallback(DoctorListHandler2 paramDoctorListHandler2)
  {
    this.handler = paramDoctorListHandler2;
  }

  @Override
  public final void onFlishOnclik()
  {
    BaseActivity localBaseActivity = this.handler.activity.mContext;
    String str = this.handler.activity.selectedKeShi;
    Handler localHandler = this.handler.activity.dataHandler;
    List<BasicNameValuePair> localList = new ArrayList<>();
    localList.add(new BasicNameValuePair("cid", "1"));
    localList.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
    // city_id comes from the stored preferences, and unit_id comes from selectedKeShi, the
    // hospital chosen in HospitalSelectListener.
    PrefsHelper localPrefsHelper = new PrefsHelper(localBaseActivity);
    localList.add(new BasicNameValuePair("city_id", localPrefsHelper.getValue("city_id")));
    localList.add(new BasicNameValuePair("unit_id", str));
    DepartmentApi.sendRequest(localBaseActivity, "dep", "getDepList", 5, localList, true, "getDepList", false, localHandler);
  }
}
