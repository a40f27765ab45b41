package cn.zallelio.communityhospital.swipelistview;

/**
 * Told by a SwipeListView what the user does to its rows.
 */
public abstract class SwipeItemCallback {

	/** A row was tapped while no row was swiped open. */
	public abstract void onItemClick(int position);

	/** The user touched the list while a row was swiped open: the open row should close. */
	public abstract void onReset();
}
