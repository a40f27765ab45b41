/*
 * Dialog callback that finishes the activity reached through the held CityHandler when its confirm
 * action fires.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.callback.ClickCallback;

final class ZixunFinishListener
  implements ClickCallback
{
  final CityHandler handler;

  ZixunFinishListener(CityHandler paramCityHandler)
  {
    this.handler = paramCityHandler;
  }

  public final void onFlishOnclik()
  {
    this.handler.activity.finish();
  }
}
