/*
 * Cancel action for the empty-reply dialog in RegistFinishHandler; it finishes the
 * RegistFinishActivity reached through that handler.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.callback.ClickCallback;

final class FinishActivityCallback2 implements ClickCallback
{
   final RegistFinishHandler handler;

   FinishActivityCallback2(RegistFinishHandler registfinishhandler)
   {
      handler = registfinishhandler;
   }

   public final void onFlishOnclik()
   {
       handler.activity.finish();
      
   }
}
