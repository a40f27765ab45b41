/*
 * Confirm action for the empty-reply dialog in RegistFinishHandler; its body is empty, so choosing
 * it runs no code.
 */
package cn.zallelio.communityhospital.activity;

import cn.zallelio.communityhospital.callback.ClickCallback;

final class EmptyCallback implements ClickCallback
{
   final RegistFinishHandler handler;

   EmptyCallback(RegistFinishHandler registfinishhandler)
   {
      handler = registfinishhandler;
   }

   public final void onFlishOnclik()
   {
      
   }
}
