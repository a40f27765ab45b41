/*
 * Switches the tab host back to tab 0 when run, without using the MyActivity it holds.
 */
package cn.zallelio.communityhospital.activity;

final class ReloadRunnable
  implements Runnable
{
  ReloadRunnable(MyActivity ma)
  {
    activity = ma;
  }

  @Override
  public final void run()
  {
    TabMainActivity.selectTab(0);
  }

  final MyActivity activity;
}
