/*
 * Maps each layout name to a fixed int resource ID, which code passes to Android calls such as
 * Activity.setContentView or LayoutInflater.inflate to pick an XML layout. Each value has the
 * Android 0xPPTTEEEE form: package byte 0x7f, a type byte of 0x03 that every entry here shares,
 * and a 16-bit entry index. The fields are read-only constants, so they hold no state and need no
 * call order.
 */
package cn.zallelio.communityhospital;

/**
 * Final and made only of static final int fields with constant initializers, so Java copies each
 * value into the code that reads it; a changed value reaches a caller only after that caller is
 * recompiled. The fields can also serve as switch case labels.
 */
public final class R$layout {
    /**
     * Entry numbers start at 0x0000 here and rise by one per field down to 0x0110, giving 273
     * layouts. Names ascend in character order, so inserting a name while keeping the run
     * consecutive would shift the ID of every name after it.
     */
    public static final int activity_about = 0x7f030000;
    public static final int activity_apeal = 0x7f030001;
    public static final int activity_chatmain = 0x7f030002;
    public static final int activity_city = 0x7f030003;
    public static final int activity_collection = 0x7f030004;
    public static final int activity_comment_one = 0x7f030005;
    public static final int activity_comment_two = 0x7f030006;
    public static final int activity_consultation_reminder = 0x7f030007;
    public static final int activity_docdetal = 0x7f030008;
    public static final int activity_docmain = 0x7f030009;
    public static final int activity_doconfirm = 0x7f03000a;
    public static final int activity_docsay = 0x7f03000b;
    public static final int activity_docsay_list = 0x7f03000c;
    public static final int activity_doctor = 0x7f03000d;
    /**
     * Because '_' sorts before letters, activity_doctor_search takes entry 0x0e ahead of
     * activity_doctorjieshao at 0x0f, even though it is the longer name.
     */
    public static final int activity_doctor_search = 0x7f03000e;
    public static final int activity_doctorjieshao = 0x7f03000f;
    public static final int activity_dynamic = 0x7f030010;
    public static final int activity_feedback = 0x7f030011;
    /**
     * activity_fenyuan and activity_fenyuan1 are separate layouts with IDs one apart (0x12 and
     * 0x13). Using the wrong name still compiles and simply loads the other layout.
     */
    public static final int activity_fenyuan = 0x7f030012;
    public static final int activity_fenyuan1 = 0x7f030013;
    public static final int activity_findkeshi = 0x7f030014;
    public static final int activity_getidentifycode = 0x7f030015;
    public static final int activity_hospital = 0x7f030016;
    public static final int activity_hospitaljieshao = 0x7f030017;
    public static final int activity_jiahao_doctor = 0x7f030018;
    public static final int activity_jiahaodocdetal = 0x7f030019;
    public static final int activity_jiahaomain = 0x7f03001a;
    public static final int activity_jiahaoorder = 0x7f03001b;
    public static final int activity_jiahaoorderdetail = 0x7f03001c;
    public static final int activity_jiahaopay = 0x7f03001d;
    /**
     * Four near-identical names map to four distinct IDs, 0x1e through 0x21. Because 'reques'
     * sorts before 'requs', activity_jiahaorequest and activity_jiahaorequest1 come before
     * activity_jiahaorequstl.
     */
    public static final int activity_jiahaorequest = 0x7f03001e;
    public static final int activity_jiahaorequest1 = 0x7f03001f;
    public static final int activity_jiahaorequstl = 0x7f030020;
    public static final int activity_jiahaorequstsecondstep = 0x7f030021;
    public static final int activity_jibing = 0x7f030022;
    public static final int activity_jibingdetail = 0x7f030023;
    public static final int activity_jibingdetailnext = 0x7f030024;
    public static final int activity_jifenchongzhi = 0x7f030025;
    public static final int activity_kuaisuyuyue = 0x7f030026;
    public static final int activity_login = 0x7f030027;
    /**
     * Entry 0x28 is 40, so this is the 41st layout counting from activity_about at entry 0. It is
     * unrelated to fragment_main (0x77) and main (0xa1), which carry their own IDs.
     */
    public static final int activity_main = 0x7f030028;
    public static final int activity_map = 0x7f030029;
    public static final int activity_memadd = 0x7f03002a;
    public static final int activity_more = 0x7f03002b;
    public static final int activity_my = 0x7f03002c;
    public static final int activity_myedit = 0x7f03002d;
    public static final int activity_myjiahaoorderdetail = 0x7f03002e;
    public static final int activity_myscore = 0x7f03002f;
    public static final int activity_myzixun = 0x7f030030;
    public static final int activity_myzixundetail = 0x7f030031;
    public static final int activity_near = 0x7f030032;
    public static final int activity_news = 0x7f030033;
    public static final int activity_notice = 0x7f030034;
    public static final int activity_noticelist = 0x7f030035;
    public static final int activity_order = 0x7f030036;
    public static final int activity_order_page = 0x7f030037;
    public static final int activity_orderdetail = 0x7f030038;
    public static final int activity_orderdpay = 0x7f030039;
    public static final int activity_passmodify = 0x7f03003a;
    public static final int activity_payscore = 0x7f03003b;
    public static final int activity_potoupload = 0x7f03003c;
    public static final int activity_recharge_doc = 0x7f03003d;
    public static final int activity_regist_finish = 0x7f03003e;
    public static final int activity_regist_one = 0x7f03003f;
    public static final int activity_saixuan = 0x7f030040;
    public static final int activity_search = 0x7f030041;
    public static final int activity_setpass = 0x7f030042;
    public static final int activity_setpaypassword = 0x7f030043;
    public static final int activity_setyzm = 0x7f030044;
    public static final int activity_share_sina = 0x7f030045;
    public static final int activity_sirendoc = 0x7f030046;
    public static final int activity_splash = 0x7f030047;
    public static final int activity_success = 0x7f030048;
    public static final int activity_tabhost = 0x7f030049;
    public static final int activity_thklist = 0x7f03004a;
    public static final int activity_travelroutes = 0x7f03004b;
    public static final int activity_twolayer_city = 0x7f03004c;
    public static final int activity_xieyi = 0x7f03004d;
    public static final int activity_xuanzeyiyuan = 0x7f03004e;
    public static final int activity_yiyuan = 0x7f03004f;
    public static final int activity_zixun_doctor = 0x7f030050;
    /**
     * activity_zixundetail (0x51), activity_zixundetal (0x52) and activity_zxundetail (0x55)
     * differ by only a letter or two, but they are three separate layout IDs.
     */
    public static final int activity_zixundetail = 0x7f030051;
    public static final int activity_zixundetal = 0x7f030052;
    public static final int activity_zixunquerenl = 0x7f030053;
    public static final int activity_zixunsuccess = 0x7f030054;
    public static final int activity_zxundetail = 0x7f030055;
    /**
     * Names with other prefixes follow from entry 0x56. They sit after every activity_ name
     * because 'ac' sorts before 'an', which keeps the whole class in one character order rather
     * than grouping by purpose.
     */
    public static final int answer_bottom_input_bar = 0x7f030056;
    public static final int answer_bottom_input_face_panel = 0x7f030057;
    public static final int baidu_popview_yuyue = 0x7f030058;
    public static final int bpush_download_progress = 0x7f030059;
    public static final int bpush_media_list = 0x7f03005a;
    public static final int bpush_media_list_item = 0x7f03005b;
    public static final int chat_bar = 0x7f03005c;
    public static final int chat_listview_item_me = 0x7f03005d;
    public static final int chat_listview_item_other = 0x7f03005e;
    public static final int chat_question_list = 0x7f03005f;
    /**
     * The chat_ names come before the chatting_ names because '_' sorts before 't'. Each left,
     * right and _old variant below gets its own entry, from 0x60 to 0x68, so the variant is chosen
     * only by the name used.
     */
    public static final int chatting_item_msg = 0x7f030060;
    public static final int chatting_item_msg_image_left = 0x7f030061;
    public static final int chatting_item_msg_image_right = 0x7f030062;
    public static final int chatting_item_msg_text_left = 0x7f030063;
    public static final int chatting_item_msg_text_left_old = 0x7f030064;
    public static final int chatting_item_msg_text_right = 0x7f030065;
    public static final int chatting_item_msg_text_right_old = 0x7f030066;
    public static final int chatting_item_msg_voice_left = 0x7f030067;
    public static final int chatting_item_msg_voice_right = 0x7f030068;
    public static final int common_top = 0x7f030069;
    public static final int custom_activity = 0x7f03006a;
    /**
     * dialog_item through dialog_item4 take entries 0x6b to 0x6e. The unsuffixed name comes first
     * because a shorter name that is a prefix of a longer one sorts ahead of it.
     */
    public static final int dialog_item = 0x7f03006b;
    public static final int dialog_item2 = 0x7f03006c;
    public static final int dialog_item3 = 0x7f03006d;
    public static final int dialog_item4 = 0x7f03006e;
    public static final int dialog_zhifu = 0x7f03006f;
    public static final int dragimageview = 0x7f030070;
    public static final int followup_healthmanager_item = 0x7f030071;
    public static final int followup_healthmanager_list = 0x7f030072;
    public static final int followup_list = 0x7f030073;
    public static final int followup_list_item = 0x7f030074;
    public static final int followup_task_detail = 0x7f030075;
    public static final int fragment_hospital_list = 0x7f030076;
    public static final int fragment_main = 0x7f030077;
    public static final int grid_attachment_item = 0x7f030078;
    public static final int grid_item = 0x7f030079;
    public static final int grid_item_keshi = 0x7f03007a;
    public static final int grid_itemhospital = 0x7f03007b;
    public static final int item_ask = 0x7f03007c;
    public static final int item_chat_left = 0x7f03007d;
    public static final int item_chat_right = 0x7f03007e;
    public static final int item_consumption = 0x7f03007f;
    public static final int item_duihuamy = 0x7f030080;
    public static final int item_duihuaother = 0x7f030081;
    public static final int item_fengyuan = 0x7f030082;
    public static final int item_jiahao_order_new = 0x7f030083;
    public static final int item_useryuyue = 0x7f030084;
    /**
     * line, at entry 0x85, sits just before the listitem_ run because its third character 'n'
     * sorts before 's'.
     */
    public static final int line = 0x7f030085;
    public static final int listitem_city = 0x7f030086;
    public static final int listitem_collection = 0x7f030087;
    public static final int listitem_doctor = 0x7f030088;
    public static final int listitem_doctorsay = 0x7f030089;
    public static final int listitem_fenyuan = 0x7f03008a;
    public static final int listitem_ganxiexin = 0x7f03008b;
    public static final int listitem_haoyuan = 0x7f03008c;
    public static final int listitem_heal = 0x7f03008d;
    public static final int listitem_heal_more = 0x7f03008e;
    public static final int listitem_hospital = 0x7f03008f;
    public static final int listitem_huifu = 0x7f030090;
    public static final int listitem_jiahaoorder = 0x7f030091;
    public static final int listitem_keshi = 0x7f030092;
    public static final int listitem_member = 0x7f030093;
    public static final int listitem_myguanzhudoc = 0x7f030094;
    public static final int listitem_myzixun = 0x7f030095;
    public static final int listitem_new = 0x7f030096;
    public static final int listitem_notice = 0x7f030097;
    public static final int listitem_paymethod = 0x7f030098;
    public static final int listitem_sch = 0x7f030099;
    public static final int listitem_schtime = 0x7f03009a;
    public static final int listitem_search = 0x7f03009b;
    public static final int listitem_yiyuan = 0x7f03009c;
    public static final int listitem_zixundoctor = 0x7f03009d;
    public static final int listitem_zixundoctor2 = 0x7f03009e;
    /**
     * listview_footer and listview_header (0x9f and 0xa0) are distinct from xlistview_footer and
     * xlistview_header at the end of the class (0x10f and 0x110). Code that inflates a list footer
     * or header must name the pair whose XML it expects.
     */
    public static final int listview_footer = 0x7f03009f;
    public static final int listview_header = 0x7f0300a0;
    public static final int main = 0x7f0300a1;
    /**
     * A run of 37 entries sharing one prefix starts here at 0xa2 and ends at 0xc6. Digits sort
     * before '_', so the names with ew2 come before those with ew_, and those with ewall2 come
     * before ewall_container.
     */
    public static final int munion_actionbar = 0x7f0300a2;
    public static final int munion_actionbar_image_item = 0x7f0300a3;
    public static final int munion_actionbar_title_edittext = 0x7f0300a4;
    public static final int munion_actionbar_view_item = 0x7f0300a5;
    public static final int munion_banner_bottom = 0x7f0300a6;
    public static final int munion_ew2_itaobao = 0x7f0300a7;
    public static final int munion_ew2_switch_wall = 0x7f0300a8;
    public static final int munion_ew_fragment = 0x7f0300a9;
    public static final int munion_ew_main = 0x7f0300aa;
    public static final int munion_ew_main_title = 0x7f0300ab;
    public static final int munion_ew_template_grid = 0x7f0300ac;
    public static final int munion_ew_template_item_gaigai = 0x7f0300ad;
    public static final int munion_ew_template_item_waterfall = 0x7f0300ae;
    public static final int munion_ew_template_list = 0x7f0300af;
    public static final int munion_ewall2_common_webview = 0x7f0300b0;
    public static final int munion_ewall2_main = 0x7f0300b1;
    public static final int munion_ewall2_middle_view = 0x7f0300b2;
    public static final int munion_ewall_container = 0x7f0300b3;
    public static final int munion_failed_mask = 0x7f0300b4;
    public static final int munion_fav_list_bottom_bar = 0x7f0300b5;
    public static final int munion_fav_list_group = 0x7f0300b6;
    public static final int munion_fav_list_item = 0x7f0300b7;
    public static final int munion_fav_list_view = 0x7f0300b8;
    public static final int munion_gestured_viewpager = 0x7f0300b9;
    public static final int munion_goods_detail = 0x7f0300ba;
    public static final int munion_goods_detail_dialog_item = 0x7f0300bb;
    public static final int munion_goods_detail_tag_dialog = 0x7f0300bc;
    public static final int munion_loading_mask = 0x7f0300bd;
    public static final int munion_lock_pattern = 0x7f0300be;
    public static final int munion_my_munion = 0x7f0300bf;
    public static final int munion_search_page = 0x7f0300c0;
    public static final int munion_search_suggest_fragment = 0x7f0300c1;
    public static final int munion_search_suggest_list_footer_view = 0x7f0300c2;
    public static final int munion_search_suggest_list_item = 0x7f0300c3;
    public static final int munion_tabwidget_indicator = 0x7f0300c4;
    public static final int munion_test_main = 0x7f0300c5;
    public static final int munion_undo_row = 0x7f0300c6;
    public static final int new_top = 0x7f0300c7;
    public static final int notification_custom_builder = 0x7f0300c8;
    /**
     * pay_type_choice comes before paymethod_item because '_' sorts before 'm'. The two names are
     * separate layouts with adjacent IDs, 0xc9 and 0xca.
     */
    public static final int pay_type_choice = 0x7f0300c9;
    public static final int paymethod_item = 0x7f0300ca;
    public static final int photo_fragment = 0x7f0300cb;
    public static final int pop_dep = 0x7f0300cc;
    public static final int pop_edit = 0x7f0300cd;
    public static final int pop_hospital = 0x7f0300ce;
    public static final int pop_hospital_2 = 0x7f0300cf;
    public static final int pop_share = 0x7f0300d0;
    public static final int pop_view = 0x7f0300d1;
    public static final int province_city_item = 0x7f0300d2;
    public static final int search_item_disease = 0x7f0300d3;
    public static final int search_item_doctor = 0x7f0300d4;
    public static final int search_item_hospital = 0x7f0300d5;
    public static final int settings_webview = 0x7f0300d6;
    public static final int tab = 0x7f0300d7;
    public static final int template_prompting_view = 0x7f0300d8;
    public static final int traveroutes_simpleadapter_view = 0x7f0300d9;
    public static final int traverouteslist_simpleadapter_view = 0x7f0300da;
    /**
     * The longest prefix run begins here and spans entries 0xdb to 0x107, 45 layouts in all. The
     * two entries without the _xp_ segment come first because 'c' and 'u' sort before 'x'.
     */
    public static final int umeng_common_download_notification = 0x7f0300db;
    public static final int umeng_update_dialog = 0x7f0300dc;
    /**
     * cm_action_back (0xdd) comes before cm_actionbar (0xde) because, after the shared 'action',
     * '_' sorts before 'b'.
     */
    public static final int umeng_xp_cm_action_back = 0x7f0300dd;
    public static final int umeng_xp_cm_actionbar = 0x7f0300de;
    public static final int umeng_xp_cm_actionbar_image_item = 0x7f0300df;
    public static final int umeng_xp_cm_actionbar_title = 0x7f0300e0;
    public static final int umeng_xp_cm_actionbar_view_item = 0x7f0300e1;
    public static final int umeng_xp_cm_download_detail = 0x7f0300e2;
    public static final int umeng_xp_cm_download_dialog = 0x7f0300e3;
    public static final int umeng_xp_cm_ptf_header_horizontal = 0x7f0300e4;
    public static final int umeng_xp_cm_ptf_header_vertical = 0x7f0300e5;
    public static final int umeng_xp_cm_screenshot = 0x7f0300e6;
    public static final int umeng_xp_cm_suppose = 0x7f0300e7;
    public static final int umeng_xp_cm_webview = 0x7f0300e8;
    public static final int umeng_xp_dc_template_grid = 0x7f0300e9;
    public static final int umeng_xp_dc_template_grid_item = 0x7f0300ea;
    public static final int umeng_xp_dc_template_list = 0x7f0300eb;
    public static final int umeng_xp_dc_template_list_item = 0x7f0300ec;
    public static final int umeng_xp_dc_template_list_more = 0x7f0300ed;
    /**
     * The hl_ names follow the dc_ names, and within them body_ precedes city, ew_, frame, search,
     * template_ and title_ in plain character order. The entry numbers continue without a gap from
     * 0xee.
     */
    public static final int umeng_xp_hl_body_default = 0x7f0300ee;
    public static final int umeng_xp_hl_body_tb = 0x7f0300ef;
    public static final int umeng_xp_hl_city = 0x7f0300f0;
    public static final int umeng_xp_hl_city_composer_header = 0x7f0300f1;
    public static final int umeng_xp_hl_city_indicator = 0x7f0300f2;
    public static final int umeng_xp_hl_city_item = 0x7f0300f3;
    public static final int umeng_xp_hl_city_overlay = 0x7f0300f4;
    public static final int umeng_xp_hl_city_selected = 0x7f0300f5;
    public static final int umeng_xp_hl_ew_fragment = 0x7f0300f6;
    public static final int umeng_xp_hl_ew_main = 0x7f0300f7;
    public static final int umeng_xp_hl_ew_main_title = 0x7f0300f8;
    public static final int umeng_xp_hl_ew_search = 0x7f0300f9;
    public static final int umeng_xp_hl_frame = 0x7f0300fa;
    public static final int umeng_xp_hl_search = 0x7f0300fb;
    public static final int umeng_xp_hl_template_grid = 0x7f0300fc;
    public static final int umeng_xp_hl_template_grid_app = 0x7f0300fd;
    public static final int umeng_xp_hl_template_grid_waterflow = 0x7f0300fe;
    public static final int umeng_xp_hl_template_item_banner_app = 0x7f0300ff;
    public static final int umeng_xp_hl_template_item_gaigai = 0x7f030100;
    public static final int umeng_xp_hl_template_item_grid_app = 0x7f030101;
    public static final int umeng_xp_hl_template_item_tuan = 0x7f030102;
    public static final int umeng_xp_hl_template_item_tuan_app = 0x7f030103;
    public static final int umeng_xp_hl_template_item_waterfall = 0x7f030104;
    public static final int umeng_xp_hl_template_list = 0x7f030105;
    public static final int umeng_xp_hl_title_default = 0x7f030106;
    public static final int umeng_xp_hl_title_tb = 0x7f030107;
    /**
     * The final nine names take entries 0x108 through 0x110. viewpagerimg precedes
     * viewpagerimgregist because a name sorts ahead of any longer name it is a prefix of.
     */
    public static final int view_bobao_bottom = 0x7f030108;
    public static final int view_bobao_center = 0x7f030109;
    public static final int view_huifu = 0x7f03010a;
    public static final int viewpagerimg = 0x7f03010b;
    public static final int viewpagerimgregist = 0x7f03010c;
    public static final int wechat_pay_result = 0x7f03010d;
    public static final int wx_pay = 0x7f03010e;
    public static final int xlistview_footer = 0x7f03010f;
    /**
     * xlistview_header holds the highest entry, 0x110. The next free layout entry would be 0x111,
     * and that stays below 0xffff, the largest value the 16-bit entry field can hold.
     */
    public static final int xlistview_header = 0x7f030110;
}
