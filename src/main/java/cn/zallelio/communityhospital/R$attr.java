/*
 * Maps custom XML attribute names to int IDs under type 0x01 of package 0x7f, so views can read
 * the values a layout or style sets for them. The 49 entries fill indices 0x00 to 0x30 without
 * gaps. Each name-prefix family sits in one contiguous block, noted below at its first field.
 */
package cn.zallelio.communityhospital;

public final class R$attr {
	/**
	 * aspect through indicator_code_lock_drag_direction_warn use indices 0x0b to 0x12. aspect
	 * itself is 0x7f01000b: type 0x01, entry 11.
	 */
	public static final int aspect = 0x7f01000b;
	public static final int default_show_cell_src = 0x7f01000c;
	public static final int default_touch_cell_src = 0x7f01000d;
	public static final int indicator_code_lock_drag_direction_normal = 0x7f010011;
	public static final int indicator_code_lock_drag_direction_warn = 0x7f010012;
	public static final int indicator_code_lock_point_area_normal = 0x7f01000f;
	public static final int indicator_code_lock_point_area_warn = 0x7f010010;
	public static final int indicator_lock_point_area_default = 0x7f01000e;
	/**
	 * The psts entries take the first block, from index 0x00 (pstsIndicatorColor) to 0x0a
	 * (pstsTextAllCaps).
	 */
	public static final int pstsDividerColor = 0x7f010002;
	public static final int pstsDividerPadding = 0x7f010005;
	public static final int pstsIndicatorColor = 0x7f010000;
	public static final int pstsIndicatorHeight = 0x7f010003;
	public static final int pstsScrollOffset = 0x7f010007;
	public static final int pstsShouldExpand = 0x7f010009;
	public static final int pstsTabBackground = 0x7f010008;
	public static final int pstsTabPaddingLeftRight = 0x7f010006;
	public static final int pstsTextAllCaps = 0x7f01000a;
	public static final int pstsUnderlineColor = 0x7f010001;
	public static final int pstsUnderlineHeight = 0x7f010004;
	/**
	 * The ptr entries span 0x1d to 0x2f, nineteen IDs. They are placed after the swipe block even
	 * though they are listed before it here.
	 */
	public static final int ptrAdapterViewBackground = 0x7f01002d;
	public static final int ptrAnimationStyle = 0x7f010029;
	public static final int ptrDrawable = 0x7f010023;
	public static final int ptrDrawableBottom = 0x7f01002f;
	public static final int ptrDrawableEnd = 0x7f010025;
	public static final int ptrDrawableStart = 0x7f010024;
	public static final int ptrDrawableTop = 0x7f01002e;
	public static final int ptrHeaderBackground = 0x7f01001e;
	public static final int ptrHeaderSubTextColor = 0x7f010020;
	public static final int ptrHeaderTextAppearance = 0x7f010027;
	public static final int ptrHeaderTextColor = 0x7f01001f;
	public static final int ptrListViewExtrasEnabled = 0x7f01002b;
	public static final int ptrMode = 0x7f010021;
	public static final int ptrOverScroll = 0x7f010026;
	public static final int ptrRefreshableViewBackground = 0x7f01001d;
	public static final int ptrRotateDrawableWhilePulling = 0x7f01002c;
	public static final int ptrScrollingWhileRefreshingEnabled = 0x7f01002a;
	public static final int ptrShowIndicator = 0x7f010022;
	public static final int ptrSubHeaderTextAppearance = 0x7f010028;
	/**
	 * The swipe entries occupy 0x13 to 0x1c, between the aspect block and the ptr block.
	 */
	public static final int swipeActionLeft = 0x7f01001b;
	public static final int swipeActionRight = 0x7f01001c;
	public static final int swipeAnimationTime = 0x7f010014;
	public static final int swipeBackView = 0x7f010019;
	public static final int swipeCloseAllItemsWhenMoveList = 0x7f010017;
	public static final int swipeFrontView = 0x7f010018;
	public static final int swipeMode = 0x7f01001a;
	public static final int swipeOffsetLeft = 0x7f010015;
	public static final int swipeOffsetRight = 0x7f010016;
	public static final int swipeOpenOnLongPress = 0x7f010013;
	/**
	 * This is the last and highest index, 0x30 (48), which closes the gap-free run of 49 IDs.
	 */
	public static final int vpiTabPageIndicatorStyle = 0x7f010030;
}
