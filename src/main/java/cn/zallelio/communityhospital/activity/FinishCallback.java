/*
 * Cancel action for the failed-load dialog that DocDetalHandler shows, which closes the doctor
 * detail activity instead of retrying.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.callback.ClickCallback;

final class FinishCallback implements ClickCallback
{
    final DocDetalHandler handler;

    FinishCallback(DocDetalHandler docdetalhandler)
    {
        this.handler = docdetalhandler;
    }

    public final void onFlishOnclik()
    {
        handler.activity.finish();
    }
}
