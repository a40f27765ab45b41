/*
 * Applies a department picked in the filter: its id replaces depId for later list requests, its
 * name is shown, the empty view is cleared, and the list refreshes.
 */
package cn.zallelio.communityhospital.activity;

final class DepartmentFilterCallback implements ResultCallback {
    final SirenDocListActivity activity;

    DepartmentFilterCallback(SirenDocListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String id, String name) {
        activity.depId = id;
        activity.keShiLabel.setText(name);
        activity.listView.setEmptyView(null);
        activity.listView.startRefresh();
    }
}
