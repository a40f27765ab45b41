/*
 * Applies a department picked in the second-level popup the same way a first-level choice is
 * applied: depId is replaced, the name is shown, and the list refreshes.
 */
package cn.zallelio.communityhospital.activity;

final class SecondaryDepartmentFilterCallback implements ResultCallback {
    final SirenDocListActivity activity;

    SecondaryDepartmentFilterCallback(SirenDocListActivity activity) {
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
