/*
 * Maps color resource names to int IDs of type 0x06 in package 0x7f. An ID only names a color:
 * code must resolve it through the context's resources to get the ARGB value. Passing the ID
 * straight to a method that expects a color would paint with the ID's own bits instead. The 83
 * entries fill indices 0x00 to 0x52 without gaps.
 */
package cn.zallelio.communityhospital;

public final class R$color {
	/**
	 * This entry is index 0x27, which shows that IDs do not follow the alphabetical order in which
	 * the fields are listed.
	 */
	public static final int about_policy_txt_color = 0x7f060027;
	public static final int alpha_00 = 0x7f06000b;
	public static final int alpha_black = 0x7f060020;
	public static final int background_tab_pressed = 0x7f060028;
	public static final int bg_color = 0x7f06000e;
	/**
	 * black is entry 2 and real_black is entry 1. They are separate resources, so each can be
	 * looked up on its own.
	 */
	public static final int black = 0x7f060002;
	public static final int black_2 = 0x7f060003;
	public static final int blue = 0x7f060006;
	public static final int blue_tip = 0x7f060007;
	public static final int button = 0x7f060009;
	public static final int gold = 0x7f06000f;
	public static final int gray = 0x7f060008;
	public static final int green = 0x7f060005;
	public static final int line = 0x7f060017;
	public static final int line_gray = 0x7f06001f;
	public static final int main_bg = 0x7f060015;
	public static final int main_bule = 0x7f060013;
	public static final int main_gray = 0x7f060014;
	/**
	 * The munion colors fill the upper block of indices, from 0x29 (munion_banner_background) to
	 * 0x52 (munion_indicator_text_color_selected), after all the other entries.
	 */
	public static final int munion_actionbar_bg = 0x7f06003e;
	public static final int munion_actionbar_text_color = 0x7f06003f;
	public static final int munion_banner_background = 0x7f060029;
	public static final int munion_black = 0x7f060036;
	public static final int munion_bottom_bar_background = 0x7f060048;
	public static final int munion_bottom_bar_line_color = 0x7f060043;
	/**
	 * munion_bottom_button_sync_start_click and munion_botton_button_sync_start_normal are spelled
	 * differently beyond their suffixes, so code must name each field exactly as declared.
	 */
	public static final int munion_bottom_button_sync_start_click = 0x7f06004e;
	public static final int munion_botton_button_sync_start_normal = 0x7f06004f;
	public static final int munion_color_bottom_bar_text_normal = 0x7f060037;
	public static final int munion_color_bottom_bar_text_selected = 0x7f060038;
	public static final int munion_color_text_normal = 0x7f060035;
	public static final int munion_color_text_selected = 0x7f060034;
	public static final int munion_error_btn_background_click = 0x7f06003c;
	public static final int munion_error_btn_normal = 0x7f06003b;
	public static final int munion_error_btn_stroke = 0x7f06003d;
	public static final int munion_error_subtitle = 0x7f06003a;
	public static final int munion_error_title = 0x7f060039;
	public static final int munion_fav_banner_background = 0x7f06002a;
	public static final int munion_gray = 0x7f06002b;
	public static final int munion_indicator_background = 0x7f060050;
	public static final int munion_indicator_text_color = 0x7f060051;
	public static final int munion_indicator_text_color_selected = 0x7f060052;
	public static final int munion_myunion_logout_color = 0x7f060041;
	public static final int munion_myunion_logout_press_color = 0x7f060042;
	public static final int munion_myunion_username_color = 0x7f060040;
	public static final int munion_paint_color_green = 0x7f06002c;
	public static final int munion_paint_color_red = 0x7f06002d;
	public static final int munion_pattern_title_color_gray = 0x7f060030;
	public static final int munion_pattern_title_color_green = 0x7f06002e;
	public static final int munion_pattern_title_color_red = 0x7f06002f;
	public static final int munion_price_color = 0x7f060031;
	public static final int munion_price_color_header = 0x7f060032;
	public static final int munion_slide_delete_click_background = 0x7f060049;
	public static final int munion_slide_delete_normal_background = 0x7f06004a;
	public static final int munion_slide_undo_click_background = 0x7f06004c;
	public static final int munion_slide_undo_normal_background = 0x7f06004b;
	public static final int munion_slide_undo_text_color = 0x7f06004d;
	public static final int munion_sync_switch_button_background_checked = 0x7f060044;
	public static final int munion_sync_switch_button_background_unchecked = 0x7f060045;
	public static final int munion_sync_switch_button_text_checked = 0x7f060046;
	public static final int munion_sync_switch_button_text_unchecked = 0x7f060047;
	public static final int munion_title_bar_color = 0x7f060033;
	public static final int orange = 0x7f06000c;
	public static final int orange_price = 0x7f06000d;
	/**
	 * The four order_state IDs are consecutive, 0x7f060021 to 0x7f060024. Android may renumber IDs
	 * whenever resources change, so select among them by name rather than by adding an offset to
	 * the first.
	 */
	public static final int order_state_1 = 0x7f060021;
	public static final int order_state_2 = 0x7f060022;
	public static final int order_state_3 = 0x7f060023;
	public static final int order_state_4 = 0x7f060024;
	/**
	 * progressbar_startColor, progressbar_centerColor and progressbar_endColor take entries 0x1c,
	 * 0x1d and 0x1e, in start, center, end order, although center is listed first.
	 */
	public static final int progressbar_centerColor = 0x7f06001d;
	public static final int progressbar_endColor = 0x7f06001e;
	public static final int progressbar_startColor = 0x7f06001c;
	public static final int real_black = 0x7f060001;
	public static final int red = 0x7f060018;
	public static final int search_tab_color = 0x7f06001b;
	public static final int tab_main_normal = 0x7f060011;
	public static final int tab_main_selected = 0x7f060010;
	public static final int text_color = 0x7f06000a;
	public static final int text_name = 0x7f060012;
	public static final int thirty_transparent_black = 0x7f060025;
	public static final int top_color = 0x7f060019;
	/**
	 * transparent holds entry 0x00, the first index of this type, so its full ID is 0x7f060000.
	 */
	public static final int transparent = 0x7f060000;
	public static final int veryLightGrey = 0x7f060026;
	public static final int wanshan_color = 0x7f060016;
	/**
	 * white, 0x7f060004, splits into package 0x7f, type 0x06 and entry 0x0004.
	 */
	public static final int white = 0x7f060004;
	/**
	 * zi is the final field but not the highest index; it is entry 0x1a.
	 */
	public static final int zi = 0x7f06001a;
}
