/*
 * Maps dimension resource names to int IDs of type 0x07 in package 0x7f. Code resolves an ID
 * through the context's resources to get a pixel size for the current screen density; the ID is
 * not itself a measurement. The 119 fields span indices 0x0000 to 0x0076, and names that share a
 * prefix mostly sit in contiguous index blocks.
 */
package cn.zallelio.communityhospital;

public final class R$dimen {
	/**
	 * The first ten indices, 0x00 to 0x09, go to activity_horizontal_margin,
	 * activity_vertical_margin, tab_height, tab_img_width, tab_img_width_2, top_height,
	 * btn_height_long, dialog_msg_size, line_height and msg_detail_list_item_head. Other names
	 * without the munion or um_cm prefix, such as alphabet_size, sit near the top at 0x6d to 0x72.
	 */
	public static final int activity_horizontal_margin = 0x7f070000;
	public static final int activity_vertical_margin = 0x7f070001;
	/**
	 * alphabet_size is 0x7f07006d, entry 109 in decimal, just before the three indicator entries
	 * at 0x6e to 0x70.
	 */
	public static final int alphabet_size = 0x7f07006d;
	public static final int btn_height_long = 0x7f070006;
	public static final int dialog_msg_size = 0x7f070007;
	/**
	 * The two header_footer padding IDs are 0x71 and 0x72, the last indices before the um_cm
	 * entries.
	 */
	public static final int header_footer_left_right_padding = 0x7f070071;
	public static final int header_footer_top_bottom_padding = 0x7f070072;
	public static final int indicator_corner_radius = 0x7f07006f;
	public static final int indicator_internal_padding = 0x7f070070;
	public static final int indicator_right_padding = 0x7f07006e;
	public static final int line_height = 0x7f070008;
	public static final int msg_detail_list_item_head = 0x7f070009;
	/**
	 * The munion_actionbar entries fill 0x0c to 0x14, nine IDs. They are distinct from the
	 * um_cm_actionbar entries with the same suffixes, so code must use the family it means;
	 * matching suffixes do not make them the same resource.
	 */
	public static final int munion_actionbar_button_item_width = 0x7f07000f;
	public static final int munion_actionbar_height = 0x7f07000c;
	public static final int munion_actionbar_item_height = 0x7f07000d;
	public static final int munion_actionbar_item_width = 0x7f07000e;
	public static final int munion_actionbar_more_item_height = 0x7f070012;
	public static final int munion_actionbar_more_item_width = 0x7f070014;
	public static final int munion_actionbar_more_padding = 0x7f070011;
	public static final int munion_actionbar_more_textsize = 0x7f070013;
	public static final int munion_actionbar_progress_width = 0x7f070010;
	/**
	 * munion_activity_horizontal_margin and munion_activity_vertical_margin (0x0a, 0x0b) are
	 * separate resources from activity_horizontal_margin and activity_vertical_margin at 0x00 and
	 * 0x01.
	 */
	public static final int munion_activity_horizontal_margin = 0x7f07000a;
	public static final int munion_activity_vertical_margin = 0x7f07000b;
	/**
	 * munion_bottom_banner_height is 0x15, followed by the munion_bottom_goods block at 0x16 to
	 * 0x1d.
	 */
	public static final int munion_bottom_banner_height = 0x7f070015;
	public static final int munion_bottom_goods_bottom_bar_icon_height = 0x7f07001a;
	public static final int munion_bottom_goods_bottom_bar_icon_padding = 0x7f07001d;
	public static final int munion_bottom_goods_bottom_bar_icon_width = 0x7f07001b;
	public static final int munion_bottom_goods_detail_banner_bottom_margin = 0x7f070018;
	public static final int munion_bottom_goods_detail_banner_height = 0x7f070016;
	public static final int munion_bottom_goods_detail_banner_left_margin = 0x7f070017;
	public static final int munion_bottom_goods_detail_banner_right_margin = 0x7f070019;
	public static final int munion_bottom_goods_webview_margin_bottom = 0x7f07001c;
	public static final int munion_default_image_size = 0x7f070067;
	/**
	 * The munion_error sizes occupy 0x5f to 0x66. munion_default_image_size and
	 * munion_search_edit_height come right after, at 0x67 and 0x68.
	 */
	public static final int munion_error_btn_height = 0x7f070064;
	public static final int munion_error_btn_margin_top = 0x7f070063;
	public static final int munion_error_btn_text_size = 0x7f070061;
	public static final int munion_error_btn_width = 0x7f070065;
	public static final int munion_error_label_list_margin_top = 0x7f070066;
	public static final int munion_error_subtitle_margin_top = 0x7f070062;
	public static final int munion_error_subtitle_text_size = 0x7f070060;
	public static final int munion_error_title_text_size = 0x7f07005f;
	/**
	 * Entries starting with munion_label_bottom_bar are spread over 0x3a to 0x51 and interleave
	 * with other munion_label IDs, such as munion_label_list_height at 0x47, so their indices do
	 * not form one block.
	 */
	public static final int munion_label_bottom_bar_delete_height = 0x7f07003a;
	public static final int munion_label_bottom_bar_delete_margin_right = 0x7f07003c;
	public static final int munion_label_bottom_bar_delete_start_height = 0x7f07004b;
	public static final int munion_label_bottom_bar_delete_start_width = 0x7f07004a;
	public static final int munion_label_bottom_bar_delete_width = 0x7f07003b;
	public static final int munion_label_bottom_bar_icon_height = 0x7f070043;
	public static final int munion_label_bottom_bar_icon_width = 0x7f070044;
	public static final int munion_label_bottom_bar_select_height = 0x7f07004e;
	public static final int munion_label_bottom_bar_select_margin_left = 0x7f07004c;
	public static final int munion_label_bottom_bar_select_width = 0x7f07004d;
	public static final int munion_label_bottom_bar_sync_height = 0x7f07003d;
	public static final int munion_label_bottom_bar_sync_margin_right = 0x7f070041;
	public static final int munion_label_bottom_bar_sync_padding_left = 0x7f07003f;
	public static final int munion_label_bottom_bar_sync_padding_right = 0x7f070040;
	public static final int munion_label_bottom_bar_sync_start_height = 0x7f070050;
	public static final int munion_label_bottom_bar_sync_start_margin_right = 0x7f070051;
	public static final int munion_label_bottom_bar_sync_start_width = 0x7f07004f;
	public static final int munion_label_bottom_bar_sync_text_size = 0x7f070042;
	public static final int munion_label_bottom_bar_sync_width = 0x7f07003e;
	public static final int munion_label_botton_select_all_margin_right = 0x7f070058;
	public static final int munion_label_error_margin_bottom = 0x7f070057;
	public static final int munion_label_error_margin_top = 0x7f070056;
	public static final int munion_label_list_divider_height = 0x7f070049;
	public static final int munion_label_list_footer_view_height = 0x7f070055;
	public static final int munion_label_list_height = 0x7f070047;
	/**
	 * The munion_label_list_image and munion_label_list_item sizes use 0x1e to 0x2a, thirteen IDs,
	 * right after the munion_bottom_goods block.
	 */
	public static final int munion_label_list_image_height = 0x7f07001e;
	public static final int munion_label_list_image_margin_top = 0x7f070020;
	public static final int munion_label_list_image_width = 0x7f07001f;
	public static final int munion_label_list_item_padding = 0x7f070021;
	public static final int munion_label_list_item_padding_bottom = 0x7f070023;
	public static final int munion_label_list_item_padding_left = 0x7f070022;
	public static final int munion_label_list_item_right_content_padding_top = 0x7f070024;
	public static final int munion_label_list_item_text_size_button = 0x7f070029;
	public static final int munion_label_list_item_text_size_past_due = 0x7f07002a;
	public static final int munion_label_list_item_text_size_price = 0x7f070028;
	public static final int munion_label_list_item_text_size_title = 0x7f070027;
	public static final int munion_label_list_item_title_padding_right = 0x7f070026;
	public static final int munion_label_list_item_title_padding_top = 0x7f070025;
	/**
	 * The three munion_label_list_sync_list_no_login_error sizes are 0x52 to 0x54. They are placed
	 * after the bottom bar block rather than beside the other label_list entries.
	 */
	public static final int munion_label_list_sync_list_no_login_error_sub_title_text_size = 0x7f070054;
	public static final int munion_label_list_sync_list_no_login_error_title_height = 0x7f070052;
	public static final int munion_label_list_sync_list_no_login_error_title_text_size = 0x7f070053;
	public static final int munion_label_list_undo_height = 0x7f070048;
	/**
	 * The munion_label_radio_button sizes take 0x30 to 0x35 and 0x38 to 0x39, with the two
	 * munion_label_subtitle sizes at 0x36 and 0x37 between them.
	 */
	public static final int munion_label_radio_button_height = 0x7f070039;
	public static final int munion_label_radio_button_margin_bottom = 0x7f070035;
	public static final int munion_label_radio_button_margin_top = 0x7f070034;
	public static final int munion_label_radio_button_pading_bottom = 0x7f070033;
	public static final int munion_label_radio_button_pading_left = 0x7f070030;
	public static final int munion_label_radio_button_pading_right = 0x7f070031;
	public static final int munion_label_radio_button_pading_top = 0x7f070032;
	public static final int munion_label_radio_button_width = 0x7f070038;
	public static final int munion_label_slide_delete_margin_top = 0x7f070046;
	public static final int munion_label_slide_delete_text_size = 0x7f070045;
	public static final int munion_label_subtitle_height = 0x7f070036;
	public static final int munion_label_subtitle_text_size = 0x7f070037;
	/**
	 * The munion_label_switch_button sizes use 0x2b to 0x2f: text size first, then the four
	 * margins.
	 */
	public static final int munion_label_switch_button_margin_bottom = 0x7f07002f;
	public static final int munion_label_switch_button_margin_left = 0x7f07002c;
	public static final int munion_label_switch_button_margin_right = 0x7f07002d;
	public static final int munion_label_switch_button_margin_top = 0x7f07002e;
	public static final int munion_label_switch_button_text_size = 0x7f07002b;
	/**
	 * The four munion_mymunion entries, 0x69 to 0x6c, come as _has_jifenbao and _without_jifenbao
	 * pairs for the user icon top margin and the user name bottom margin.
	 */
	public static final int munion_mymunion_user_icon_margin_top_has_jifenbao = 0x7f070069;
	public static final int munion_mymunion_user_icon_margin_top_without_jifenbao = 0x7f07006a;
	public static final int munion_mymunion_user_name_margin_botton_has_jifenbao = 0x7f07006b;
	public static final int munion_mymunion_user_name_margin_botton_without_jifenbao = 0x7f07006c;
	/**
	 * The munion_pattern sizes fill 0x59 to 0x5e, starting at munion_pattern_top_text_size.
	 */
	public static final int munion_pattern_button_margin_left = 0x7f07005e;
	public static final int munion_pattern_button_margin_top = 0x7f07005d;
	public static final int munion_pattern_button_text_size = 0x7f07005c;
	public static final int munion_pattern_top_text_margin_top = 0x7f07005a;
	public static final int munion_pattern_top_text_size = 0x7f070059;
	public static final int munion_pattern_view_magin_top = 0x7f07005b;
	public static final int munion_search_edit_height = 0x7f070068;
	public static final int tab_height = 0x7f070002;
	public static final int tab_img_width = 0x7f070003;
	public static final int tab_img_width_2 = 0x7f070004;
	public static final int top_height = 0x7f070005;
	/**
	 * um_cm_actionbar_button_item_width holds the highest index, 0x76 (118), so its ID is
	 * 0x7f070076. The um_cm block runs from 0x73 to 0x76.
	 */
	public static final int um_cm_actionbar_button_item_width = 0x7f070076;
	public static final int um_cm_actionbar_height = 0x7f070073;
	public static final int um_cm_actionbar_item_height = 0x7f070074;
	public static final int um_cm_actionbar_item_width = 0x7f070075;
}
