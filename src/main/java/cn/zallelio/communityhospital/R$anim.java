/*
 * Maps animation resource names to constant int IDs, which callers pass to Android's animation and
 * resource loaders in place of the XML names. Each value follows the platform's 0xPPTTEEEE layout:
 * 0x7f is the application package, 0x04 is the type that every entry here shares, and the low 16
 * bits are the entry index.
 */
package cn.zallelio.communityhospital;

public final class R$anim {
	/**
	 * Indices run without gaps from 0x0000 here to 0x0019 on the last field, 26 entries in all.
	 * For example, push_up_in is 0x7f040006, which is entry 6.
	 */
	public static final int gradually = 0x7f040000;
	public static final int munion_push_in_left = 0x7f040001;
	public static final int munion_push_in_right = 0x7f040002;
	public static final int munion_push_out_left = 0x7f040003;
	public static final int munion_push_out_right = 0x7f040004;
	public static final int push_down_out = 0x7f040005;
	public static final int push_up_in = 0x7f040006;
	public static final int umeng_xp_cm_fade_in = 0x7f040007;
	public static final int umeng_xp_cm_fade_out = 0x7f040008;
	public static final int umeng_xp_cm_progressbar = 0x7f040009;
	public static final int umeng_xp_cm_ptf_slide_in_from_bottom = 0x7f04000a;
	public static final int umeng_xp_cm_ptf_slide_in_from_top = 0x7f04000b;
	public static final int umeng_xp_cm_ptf_slide_out_to_bottom = 0x7f04000c;
	public static final int umeng_xp_cm_ptf_slide_out_to_top = 0x7f04000d;
	public static final int umeng_xp_cm_push_up_in = 0x7f04000e;
	public static final int umeng_xp_cm_push_up_out = 0x7f04000f;
	public static final int umeng_xp_cm_slide_in_from_bottom = 0x7f040010;
	public static final int umeng_xp_cm_slide_in_from_left = 0x7f040011;
	public static final int umeng_xp_cm_slide_in_from_right = 0x7f040012;
	public static final int umeng_xp_cm_slide_in_from_top = 0x7f040013;
	public static final int umeng_xp_cm_slide_out_from_bottom = 0x7f040014;
	public static final int umeng_xp_cm_slide_out_from_left = 0x7f040015;
	public static final int umeng_xp_cm_slide_out_from_right = 0x7f040016;
	public static final int umeng_xp_cm_slide_out_from_top = 0x7f040017;
	public static final int umeng_xp_cm_zoom_in = 0x7f040018;
	public static final int umeng_xp_cm_zoom_out = 0x7f040019;
}
