/*
 * Deletes one family member at a fixed list position. It sends a delMember request, then removes
 * the entry from the local users list and refreshes both the adapter and the list view.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;

import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.until.PrefsHelper;

import java.util.HashMap;
import java.util.Map;

final class DeleteMemberClickListener
  implements View.OnClickListener
{
  DeleteMemberClickListener(MemberAdapter ma, int p)
  {
    this.adapter = ma;
    position = p;
  }

  @Override
  public final void onClick(View paramView)
  {
    PrefsHelper helper = new PrefsHelper(adapter.activity);
    Map<String, String> localHashMap = new HashMap<>();
    localHashMap.put("city_id", helper.get("city_id"));
    localHashMap.put("f_id", helper.get("f_id"));
    // The member id is read before the local removal below, because after that this position holds
    // a different entry.
    localHashMap.put("member_id", adapter.activity.users.get(position).getMember_id());
    // The request is only sent here and the row is removed straight away, without waiting for the
    // reply. The reply goes to the activity's handler with code 2.
    ApiClient.sendRequestWithParams(adapter.activity, localHashMap, "delMember", "user", 2, true, adapter.activity.handler);
    adapter.activity.users.remove(position);
    adapter.notifyDataSetChanged();
    if (adapter.activity.listView != null)
      adapter.activity.listView.resetItems();
  }

  final MemberAdapter adapter;
  /**
   * Set at construction and never updated. It is used both to look up the member id and to remove
   * the list entry.
   */
  private final int position;
}
