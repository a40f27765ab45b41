/*
 * Dialog callback that asks CityApi to fetch the city list, using the context and handler of the
 * activity held by the given CityHandler.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.api.CityApi;
import cn.zallelio.communityhospital.callback.ClickCallback;

final class ZixunConfirmListener
  implements ClickCallback
{
  final CityHandler handler;

  ZixunConfirmListener(CityHandler paramCityHandler)
  {
    this.handler = paramCityHandler;
  }

  public final void onFlishOnclik()
  {
    CityApi.requestCityList(this.handler.activity.context, this.handler.activity.handler);
  }
}
