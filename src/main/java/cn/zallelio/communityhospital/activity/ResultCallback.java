/*
 * Callback that receives a result as two strings through onResult.
 */
package cn.zallelio.communityhospital.activity;

public abstract interface ResultCallback
{
  public abstract void onResult(String paramString1, String paramString2);
}
