/*
 * Applies a hospital picked in the filter: its id replaces unitId4, its name is shown, and the
 * list refreshes. The same id decides which department popup KeShiPopClickListener opens.
 */
package cn.zallelio.communityhospital.activity;

final class HospitalFilterCallback implements ResultCallback {
    final SirenDocListActivity activity;

    HospitalFilterCallback(SirenDocListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String id, String name) {
        activity.unitId4 = id;
        activity.hospitalLabel.setText(name);
        activity.listView.setEmptyView(null);
        activity.listView.startRefresh();
    }
}
