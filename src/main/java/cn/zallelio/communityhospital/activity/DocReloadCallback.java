/*
 * Retry action for the failed-load dialog. It asks DoctorDetailApi to fetch the doctor detail
 * again with the activity's unitId, depId and doctorId, and delivers the result to
 * activity.handler.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.DoctorDetailApi;
import cn.zallelio.communityhospital.callback.ClickCallback;

final class DocReloadCallback implements ClickCallback
{
    final DocDetalHandler handler;

    DocReloadCallback(DocDetalHandler docdetalhandler)
    {
        this.handler = docdetalhandler;
    }

    public final void onFlishOnclik()
    {
        DoctorDetailApi.requestDoctorDetail(this.handler.activity.self, handler.activity.unitId, handler.activity.depId, handler.activity.doctorId, handler.activity.handler);
    }
}
