/*
 * Stores a picked region id in cityId4 and refreshes the list; unlike the other filter callbacks,
 * it does not show the name argument anywhere.
 */
package cn.zallelio.communityhospital.activity;

final class RegionFilterCallback implements ResultCallback {
    final SirenDocListActivity activity;

    RegionFilterCallback(SirenDocListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String id, String name) {
        activity.cityId4 = id;
        activity.listView.setEmptyView(null);
        activity.listView.startRefresh();
    }
}
