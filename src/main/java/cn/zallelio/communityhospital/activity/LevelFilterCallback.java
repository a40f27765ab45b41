/*
 * Applies a sort option picked in the filter: its id becomes sortType for later list requests, its
 * name is shown, and the list refreshes.
 */
package cn.zallelio.communityhospital.activity;

final class LevelFilterCallback implements ResultCallback {
    final SirenDocListActivity activity;

    LevelFilterCallback(SirenDocListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String id, String name) {
        activity.sortType = id;
        activity.sortLabel.setText(name);
        activity.listView.setEmptyView(null);
        activity.listView.startRefresh();
    }
}
