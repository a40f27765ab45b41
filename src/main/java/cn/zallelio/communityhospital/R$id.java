/*
 * Declares a flat table of named int constants and nothing else: no methods, no instance fields
 * and no state that changes at run time. Each field is static final and set from a literal, so
 * each is a compile-time constant that Java copies into every class that reads it. The numbers
 * here and in already-compiled callers therefore only agree after both are built together. Callers
 * use the names as keys, for example to look up a view or as switch labels. What matters when
 * editing is the number each name carries and how those numbers relate.
 */
package cn.zallelio.communityhospital;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * default public one, but no field needs an instance because every member is static. Values are
 * read as R$id.name, or through the constant copied into the caller at build time.
 */
public final class R$id
{
  /**
   * Position in the list says nothing about the value. This first field holds 2131296668, while
   * the field right after it holds 2131297136, the largest value in the table.
   */
  public static final int LinearLayout_1 = 2131296668;
  /**
   * Across the table the smallest value is 2131296256 (munion_actionbar) and the largest is this
   * 2131297136, a span of 880. That range holds 881 integers, the same count as the fields
   * declared here. So the fields can only be pairwise distinct if they cover every integer in that
   * range with no gaps. Distinctness matters wherever two of these names meet as case labels in
   * one switch, since equal constants there fail to compile.
   */
  public static final int action_settings = 2131297136;
  /**
   * Ten actionbar_ fields (actions, home, home_is_back, home_left, item, plus, title,
   * title_indicator, title_view, view_plus) fill the consecutive values 2131296873 to 2131296882.
   * The numeric order differs from the listing: actionbar_home is the lowest at 2131296873 and
   * actionbar_item the highest at 2131296882.
   */
  public static final int actionbar_actions = 2131296881;
  public static final int actionbar_home = 2131296873;
  public static final int actionbar_home_is_back = 2131296878;
  public static final int actionbar_home_left = 2131296877;
  public static final int actionbar_item = 2131296882;
  public static final int actionbar_plus = 2131296880;
  public static final int actionbar_title = 2131296875;
  public static final int actionbar_title_indicator = 2131296876;
  /**
   * Unlike the other actionbar_ names, this one sits far from their run, at 2131297047 rather than
   * within 2131296873 to 2131296882. A shared prefix is therefore no guide to how close two values
   * are.
   */
  public static final int actionbar_title_right = 2131297047;
  public static final int actionbar_title_view = 2131296874;
  public static final int actionbar_view_plus = 2131296879;
  public static final int add_btn = 2131296696;
  public static final int agree = 2131296635;
  /**
   * The answer_ values interleave with the question_ values between 2131296743 and 2131296765. For
   * example, question_image is 2131296743, answer_ll_image 2131296744 and question_detail
   * 2131296748. Numeric closeness here does not follow the answer_ or question_ grouping of the
   * names.
   */
  public static final int answer_detail = 2131296753;
  public static final int answer_detail_image = 2131296747;
  public static final int answer_detail_voice = 2131296764;
  public static final int answer_ll_image = 2131296744;
  public static final int answer_ll_image_fail = 2131296745;
  public static final int answer_ll_text = 2131296750;
  /**
   * This differs from the name on the next line only in its last part, and the two values are
   * 2131296752 and 2131296751. Java names are case-sensitive, so a slip between similar suffixes
   * picks a different id rather than failing to compile.
   */
  public static final int answer_ll_text_Pro = 2131296752;
  public static final int answer_ll_text_fail = 2131296751;
  public static final int answer_ll_voice = 2131296760;
  public static final int answer_ll_voice_Pro = 2131296762;
  public static final int answer_ll_voice_fail = 2131296761;
  public static final int answer_voice_anim_img = 2131296765;
  public static final int answerfile_image_uploadPro = 2131296746;
  public static final int attachment_item_img = 2131296791;
  public static final int attachment_item_title = 2131296792;
  public static final int avatar = 2131296967;
  public static final int avatar_layout = 2131296966;
  public static final int back = 2131296298;
  public static final int balance = 2131296487;
  /**
   * Several short names sit at the very bottom of the range: none is 2131296258, both 2131296259,
   * right 2131296260 and left 2131296261. Here right is numerically below left, the reverse of
   * their listing order.
   */
  public static final int both = 2131296259;
  public static final int bottomBar = 2131296922;
  public static final int bottom_banner_button = 2131296887;
  public static final int bottom_banner_button_left = 2131296886;
  /**
   * The twelve bpush_ fields fill the consecutive values 2131296706 to 2131296717. They run from
   * bpush_download_icon at 2131296706 to bpush_media_list_time_text at 2131296717. Their listing
   * order follows the names, not these numbers.
   */
  public static final int bpush_download_icon = 2131296706;
  public static final int bpush_download_progress = 2131296710;
  public static final int bpush_media_list_from_text = 2131296716;
  public static final int bpush_media_list_img = 2131296714;
  public static final int bpush_media_list_return_btn = 2131296711;
  public static final int bpush_media_list_time_text = 2131296717;
  public static final int bpush_media_list_title = 2131296715;
  public static final int bpush_media_none_layout = 2131296712;
  public static final int bpush_progress_percent = 2131296707;
  public static final int bpush_progress_text = 2131296709;
  public static final int bpush_progress_title = 2131296708;
  public static final int bpush_type_listview = 2131296713;
  public static final int btn = 2131296358;
  public static final int btn_chengche = 2131296507;
  public static final int btn_clear_log = 2131296862;
  public static final int btn_delTags = 2131296867;
  public static final int btn_fu = 2131296469;
  public static final int btn_gu = 2131296465;
  public static final int btn_huifu = 2131296673;
  public static final int btn_init = 2131296871;
  public static final int btn_initAK = 2131296870;
  public static final int btn_jiahao = 2131296321;
  public static final int btn_jing = 2131296464;
  public static final int btn_loginout = 2131296545;
  public static final int btn_mima_cancl = 2131296501;
  public static final int btn_next = 2131296446;
  public static final int btn_penqiang = 2131296460;
  public static final int btn_pick = 2131296408;
  public static final int btn_pyq = 2131297013;
  public static final int btn_qingchu = 2131296642;
  /**
   * Twelve btn_ fields scattered through the listing form one consecutive run. It starts at
   * btn_quanshen (2131296458) and continues through btn_shangzhi, btn_penqiang, btn_shengzhi,
   * btn_xiazhi, btn_tou, btn_jing, btn_gu, btn_xiong, btn_yao and btn_tun to btn_fu (2131296469).
   * Any code that turns one of these ids into an index by subtracting 2131296458 depends on the
   * run staying unbroken.
   */
  public static final int btn_quanshen = 2131296458;
  public static final int btn_queding = 2131296497;
  public static final int btn_querenzhifu = 2131296492;
  public static final int btn_quxiao = 2131296432;
  public static final int btn_rich = 2131296869;
  /**
   * This name and btn_search_cancl differ by one trailing letter yet hold different values,
   * 2131296379 here and 2131296643 there. Choosing the wrong spelling compiles but refers to a
   * different id.
   */
  public static final int btn_search_cancl = 2131296643;
  public static final int btn_search_cancle = 2131296379;
  public static final int btn_selectImage = 2131296621;
  public static final int btn_send = 2131296688;
  public static final int btn_send_chat = 2131296295;
  public static final int btn_setTags = 2131296866;
  public static final int btn_shangzhi = 2131296459;
  public static final int btn_share = 2131296672;
  public static final int btn_shengzhi = 2131296461;
  public static final int btn_sina = 2131297011;
  public static final int btn_sirenyisheng = 2131296323;
  public static final int btn_submit = 2131296412;
  public static final int btn_top_back = 2131296360;
  /**
   * The numeric suffixes do not track the values. btn_top_right is 2131296363 and btn_top_right2
   * is 2131296364, while btn_top_right1 is far away at 2131296990.
   */
  public static final int btn_top_right = 2131296363;
  public static final int btn_top_right1 = 2131296990;
  public static final int btn_top_right2 = 2131296364;
  public static final int btn_tou = 2131296463;
  public static final int btn_tun = 2131296468;
  public static final int btn_weixin = 2131297012;
  public static final int btn_xiazhi = 2131296462;
  public static final int btn_xiong = 2131296466;
  public static final int btn_yao = 2131296467;
  public static final int btn_yishengshuo = 2131296325;
  public static final int btn_yzm = 2131296657;
  public static final int btn_zhanghao_cancl = 2131296499;
  public static final int btn_zijia = 2131296506;
  public static final int btn_zizun = 2131296319;
  public static final int chat_edit = 2131296697;
  public static final int chat_for_question_listview = 2131296725;
  /**
   * checkBox0 to checkBox3 hold the consecutive values 2131296997, 2131296998, 2131296999 and
   * 2131297000. So checkBox0 + i yields checkBox i for i from 0 to 3 only while that spacing
   * holds.
   */
  public static final int checkBox0 = 2131296997;
  public static final int checkBox1 = 2131296998;
  public static final int checkBox2 = 2131296999;
  public static final int checkBox3 = 2131297000;
  public static final int checkBox_pay = 2131296845;
  public static final int city_list = 2131296661;
  public static final int city_name = 2131297017;
  public static final int comment_content = 2131296306;
  public static final int comment_count = 2131296336;
  public static final int comment_layout = 2131296580;
  public static final int comment_text = 2131296582;
  public static final int commentlist_nodata = 2131296338;
  public static final int common_mask_guide = 2131296897;
  public static final int common_mask_icon = 2131296957;
  public static final int common_mask_tips = 2131296896;
  public static final int consultation_reminder_layout = 2131296583;
  public static final int content = 2131296619;
  public static final int copy = 2131297015;
  public static final int danwei = 2131296490;
  public static final int date = 2131296596;
  /**
   * The suffix order is reversed against the values. dialog_button is 2131296768, dialog_button2
   * is 2131296769 and dialog_button1 is 2131296770, so dialog_button1 is not the smaller of the
   * two numbered ids.
   */
  public static final int dialog_button = 2131296768;
  public static final int dialog_button1 = 2131296770;
  public static final int dialog_button2 = 2131296769;
  public static final int diqu = 2131296663;
  public static final int disabled = 2131296267;
  public static final int disease_layout = 2131296650;
  public static final int disease_more = 2131296651;
  public static final int disease_name = 2131296300;
  public static final int disease_type = 2131297018;
  public static final int dismiss = 2131296263;
  public static final int div_main = 2131296772;
  public static final int docname = 2131296393;
  public static final int doctor_department = 2131297020;
  public static final int doctor_hospital = 2131296811;
  public static final int doctor_layout = 2131296648;
  public static final int doctor_level = 2131297019;
  public static final int doctor_more = 2131296649;
  public static final int doctor_name = 2131296592;
  public static final int doctor_title = 2131296810;
  public static final int download_image_pro = 2131296773;
  public static final int effect_layout = 2131296304;
  public static final int effect_rating = 2131296305;
  public static final int empty = 2131296291;
  public static final int entrance = 2131296787;
  public static final int error_layout = 2131296895;
  public static final int et = 2131296676;
  public static final int et_chongzhi = 2131296489;
  public static final int et_content = 2131296389;
  public static final int et_hospital = 2131296445;
  public static final int et_huifu = 2131297007;
  public static final int et_ill = 2131296407;
  public static final int et_jbxx = 2131296447;
  public static final int et_lxfs = 2131296388;
  public static final int et_mima = 2131296500;
  public static final int et_msg_write = 2131296719;
  public static final int et_name = 2131296631;
  public static final int et_nowpass = 2131296611;
  public static final int et_pass = 2131296613;
  /**
   * Two fields differ only by an underscore. et_pass_again is 2131296615 and et_passagain is
   * 2131296652. Nearby, et_nowpass (2131296611), tv_pass (2131296612), et_pass (2131296613),
   * tv_pass_again (2131296614) and this field alternate between the tv_ and et_ prefixes.
   */
  public static final int et_pass_again = 2131296615;
  public static final int et_passagain = 2131296652;
  public static final int et_passwprd = 2131296653;
  public static final int et_paypassword = 2131296771;
  public static final int et_phone = 2131296633;
  public static final int et_repeatpassword = 2131296654;
  public static final int et_search = 2131296378;
  /**
   * Three pairs keep one fixed distance between a plain name and its _chat variant. et_sendmessage
   * is 2131296687 against et_sendmessage_chat at 2131296294. btn_send is 2131296688 against
   * btn_send_chat at 2131296295. img_send is 2131296686 against img_send_chat at 2131296293. Each
   * difference is 393.
   */
  public static final int et_sendmessage = 2131296687;
  public static final int et_sendmessage_chat = 2131296294;
  public static final int et_title = 2131296406;
  public static final int et_yzm = 2131296656;
  public static final int et_zhanghao = 2131296498;
  public static final int et_zhyy = 2131296452;
  public static final int et_zjnumber = 2131296630;
  public static final int expand_layout = 2131296597;
  public static final int face_btn = 2131296698;
  public static final int face_gif_ll = 2131296702;
  public static final int face_pager_gif = 2131296703;
  public static final int fanwei = 2131296413;
  public static final int fanwei_layout = 2131296433;
  public static final int fav_footer = 2131296949;
  public static final int fav_list_container = 2131296941;
  public static final int fav_listview = 2131296948;
  public static final int firstBtnLine = 2131296865;
  public static final int fl_inner = 2131297067;
  public static final int flip = 2131296274;
  public static final int followup_list = 2131296780;
  public static final int followup_manager_list = 2131296779;
  public static final int forgen_icon = 2131296962;
  public static final int fragment_container = 2131296925;
  public static final int frameLayout1 = 2131296644;
  public static final int front = 2131296299;
  public static final int fy = 2131296313;
  public static final int general_rating = 2131296301;
  public static final int goods_detail_dialog_list = 2131296955;
  public static final int goods_detail_item_check_icon = 2131296954;
  public static final int goods_detail_item_icon = 2131296952;
  public static final int goods_detail_item_tag = 2131296953;
  public static final int goods_main_detail = 2131296951;
  public static final int goto_comment = 2131296581;
  public static final int goto_hospital_rule = 2131296599;
  public static final int goto_my_order = 2131296587;
  public static final int goto_nextstep = 2131296812;
  public static final int goto_reminder = 2131296584;
  public static final int grid_attachment = 2131296701;
  public static final int gridview = 2131296264;
  public static final int gv = 2131296342;
  public static final int gv_attach = 2131296818;
  public static final int header = 2131297110;
  public static final int hospital = 2131296835;
  public static final int hospital_layout = 2131296646;
  public static final int hospital_level = 2131297022;
  public static final int hospital_more = 2131296647;
  public static final int hospital_name = 2131297021;
  public static final int hospital_pager = 2131296399;
  public static final int hospital_tabs = 2131296398;
  public static final int huifu = 2131297014;
  public static final int hz = 2131296391;
  public static final int ic_bottom = 2131296575;
  public static final int icon = 2131296326;
  public static final int icon_ask = 2131296320;
  public static final int icon_personal = 2131296324;
  public static final int icon_sch = 2131296322;
  public static final int identifycode = 2131296397;
  public static final int ima_pay = 2131296843;
  /**
   * imageView and imageview differ only in the case of one letter and hold 2131296453 and
   * 2131296543. imageView1, at 2131296996, is nowhere near imageView.
   */
  public static final int imageView = 2131296453;
  public static final int imageView1 = 2131296996;
  public static final int imageview = 2131296543;
  public static final int img = 2131296310;
  public static final int img1 = 2131296329;
  public static final int img_close = 2131296288;
  public static final int img_content = 2131296409;
  public static final int img_delet = 2131296411;
  public static final int img_dochead = 2131296279;
  /**
   * img_indicator_fl is the lowest of this trio at 2131297023, then img_indicator at 2131297024
   * and img_indicator_1 at 2131297025. The unsuffixed name is not the first value.
   */
  public static final int img_indicator = 2131297024;
  public static final int img_indicator_1 = 2131297025;
  public static final int img_indicator_fl = 2131297023;
  public static final int img_listview = 2131296431;
  public static final int img_mine = 2131296387;
  public static final int img_news = 2131296385;
  public static final int img_send = 2131296686;
  public static final int img_send_chat = 2131296293;
  public static final int img_sys = 2131296383;
  public static final int img_tx = 2131296339;
  public static final int img_upload = 2131296410;
  public static final int img_zhifufangshi = 2131296605;
  public static final int indication = 2131296588;
  public static final int indicator_gif = 2131296704;
  public static final int item = 2131296837;
  public static final int iv_addphoto_btn = 2131297003;
  public static final int iv_carme = 2131296718;
  public static final int iv_head = 2131296795;
  public static final int iv_pic = 2131296803;
  public static final int iv_userhead = 2131296740;
  public static final int jf2 = 2131296340;
  public static final int jifen = 2131296404;
  public static final int jifenbao_login = 2131296969;
  public static final int jijen_listview_pay = 2131296491;
  public static final int jiuzhenshijian_layout = 2131296420;
  public static final int keshi = 2131296496;
  public static final int keshi_arrow = 2131296371;
  public static final int keshi_ll = 2131296369;
  public static final int keshi_text = 2131296370;
  public static final int label = 2131296985;
  /**
   * The label_detail_bottom_banner_button_ values run from select_back (2131296928) and select_all
   * (2131296929) to sync (2131296932), delete (2131296933), delete_start (2131296934) and
   * sync_start (2131296935). Two munion_ fields take 2131296930 and 2131296931 between them.
   */
  public static final int label_detail_bottom_banner_button_delete = 2131296933;
  public static final int label_detail_bottom_banner_button_delete_start = 2131296934;
  public static final int label_detail_bottom_banner_button_select_all = 2131296929;
  public static final int label_detail_bottom_banner_button_select_back = 2131296928;
  public static final int label_detail_bottom_banner_button_sync = 2131296932;
  public static final int label_detail_bottom_banner_button_sync_start = 2131296935;
  public static final int label_detail_bottom_bar = 2131296927;
  public static final int label_detail_item_image = 2131296943;
  public static final int label_detail_item_past_due = 2131296947;
  public static final int label_detail_item_price = 2131296946;
  public static final int label_detail_item_price_title = 2131296945;
  public static final int label_detail_item_title = 2131296944;
  public static final int label_detail_radio_group = 2131296938;
  public static final int label_detail_subtitle = 2131296937;
  public static final int label_list_checkbox = 2131296942;
  public static final int last = 2131296426;
  public static final int layout1 = 2131296813;
  public static final int layout_choose = 2131297001;
  public static final int left = 2131296261;
  /**
   * The left_ and right_ sets mirror each other at a fixed distance: each right_ value is its
   * left_ counterpart plus 5. For example, left_rela 2131296730 + 5 = right_rela 2131296735, and
   * left_username 2131296734 + 5 = right_username 2131296739. The same holds for userhead, content
   * and chatcontent.
   */
  public static final int left_chatcontent = 2131296733;
  public static final int left_content = 2131296732;
  public static final int left_image = 2131296742;
  public static final int left_rela = 2131296730;
  public static final int left_userhead = 2131296731;
  public static final int left_username = 2131296734;
  public static final int line = 2131296833;
  public static final int list = 2131296297;
  public static final int list2 = 2131296392;
  /**
   * listView (2131297113) and listview (2131296290) differ only by one letter's case. list is a
   * separate field again at 2131296297. Picking the wrong casing compiles and refers to a
   * different id.
   */
  public static final int listView = 2131297113;
  public static final int list_comment = 2131296337;
  public static final int list_comment_title = 2131296335;
  public static final int list_nodata = 2131296334;
  public static final int listview = 2131296290;
  public static final int listview_left = 2131297009;
  public static final int listview_pay = 2131296609;
  public static final int listview_right = 2131297010;
  public static final int ll = 2131296658;
  public static final int ll_about = 2131296540;
  public static final int ll_address = 2131296532;
  public static final int ll_allyuyue = 2131296549;
  public static final int ll_birthday = 2131296512;
  public static final int ll_broadcast = 2131296384;
  public static final int ll_center = 2131297008;
  public static final int ll_content = 2131296820;
  public static final int ll_daijiuzhen = 2131296548;
  public static final int ll_detail = 2131296309;
  public static final int ll_feedback = 2131296539;
  public static final int ll_findpass = 2131296535;
  public static final int ll_fujian = 2131296577;
  public static final int ll_huifu_top = 2131296830;
  public static final int ll_hunyin = 2131296522;
  public static final int ll_jiahao = 2131296553;
  public static final int ll_jibinggaishu = 2131296476;
  public static final int ll_jifen = 2131296559;
  public static final int ll_jiuzhendaozhen = 2131296477;
  public static final int ll_juzhudi = 2131296529;
  public static final int ll_login = 2131296533;
  public static final int ll_mem = 2131296546;
  public static final int ll_mention = 2131296386;
  public static final int ll_mydoc = 2131296556;
  public static final int ll_name = 2131296508;
  public static final int ll_notice = 2131296382;
  public static final int ll_order_pwd = 2131296600;
  public static final int ll_order_pwd_line = 2131296602;
  public static final int ll_phone = 2131296518;
  public static final int ll_photo = 2131296578;
  public static final int ll_rb = 2131296824;
  public static final int ll_regist = 2131296534;
  public static final int ll_sex = 2131296510;
  public static final int ll_shanchangkeshi = 2131296474;
  public static final int ll_shanchangyisheng = 2131296475;
  public static final int ll_shebaoka = 2131296526;
  public static final int ll_shoucang = 2131296560;
  public static final int ll_surplus_privatedoc = 2131296723;
  public static final int ll_tixing = 2131296328;
  public static final int ll_tuijian = 2131296542;
  public static final int ll_tuisong = 2131296537;
  public static final int ll_update = 2131296541;
  public static final int ll_user = 2131296343;
  public static final int ll_view = 2131296350;
  public static final int ll_xieyi = 2131296634;
  public static final int ll_xiugaipass = 2131296536;
  public static final int ll_xuexing = 2131296520;
  public static final int ll_yinpin = 2131296576;
  public static final int ll_yufangbaojian = 2131296480;
  public static final int ll_zhenduanjianbie = 2131296478;
  public static final int ll_zhenliaoka = 2131296351;
  public static final int ll_zhifu = 2131296348;
  public static final int ll_zhiliao = 2131296479;
  public static final int ll_zhiye = 2131296524;
  public static final int ll_zixun = 2131296550;
  public static final int ll_zjhm = 2131296516;
  public static final int ll_zjlx = 2131296514;
  public static final int llbtn = 2131297133;
  public static final int loading_body = 2131296956;
  public static final int login = 2131296970;
  public static final int logout = 2131296965;
  public static final int logtip_fra = 2131296860;
  public static final int lsv_main = 2131296574;
  public static final int ly = 2131296682;
  public static final int ly_photo = 2131296722;
  public static final int main_layout = 2131296667;
  public static final int manner_layout = 2131296302;
  public static final int manner_rating = 2131296303;
  public static final int manualOnly = 2131296270;
  public static final int mapView = 2131296659;
  public static final int mapview = 2131296505;
  public static final int miaoshu = 2131296834;
  public static final int mid_line = 2131296783;
  public static final int more = 2131296829;
  /**
   * This holds 2131296256, the smallest value in the table. Every other value lies above it by at
   * most 880.
   */
  public static final int munion_actionbar = 2131296256;
  public static final int munion_cancle_search = 2131296980;
  public static final int munion_ew2_new = 2131296888;
  public static final int munion_fav_list = 2131296974;
  public static final int munion_guess_like = 2131296972;
  public static final int munion_his_record = 2131296973;
  public static final int munion_jifenbao = 2131296971;
  public static final int munion_label_select_all_image = 2131296930;
  public static final int munion_main_webview = 2131296921;
  public static final int munion_right_switch = 2131296979;
  public static final int munion_search_content = 2131296982;
  public static final int munion_search_edit = 2131296884;
  public static final int munion_search_edit_content = 2131296883;
  public static final int munion_select_button = 2131296931;
  public static final int munion_slide_delete = 2131296987;
  public static final int munion_slide_undo = 2131296989;
  public static final int munion_suggest_delete = 2131296885;
  public static final int munion_suggest_icon = 2131296983;
  public static final int munion_suggest_keyboard = 2131296975;
  public static final int munion_suggest_list = 2131296981;
  public static final int munion_suggest_text = 2131296984;
  public static final int munion_switch_wall_text = 2131296889;
  public static final int munion_title_content = 2131296976;
  public static final int munion_title_left_button = 2131296977;
  public static final int munion_title_right_button = 2131296978;
  public static final int munion_user_state_content = 2131296964;
  /**
   * my_order1 to my_order4 step by 2, not 1: 2131296589, 2131296591, 2131296593, 2131296595. The
   * gaps are taken by order_id (2131296590), doctor_name (2131296592) and name (2131296594). An
   * offset from my_order1 by i would therefore land on those other fields.
   */
  public static final int my_order1 = 2131296589;
  public static final int my_order2 = 2131296591;
  public static final int my_order3 = 2131296593;
  public static final int my_order4 = 2131296595;
  public static final int my_order_layout = 2131296586;
  public static final int myscore = 2131296570;
  public static final int name = 2131296594;
  public static final int news = 2131296836;
  public static final int newtip_area = 2131296788;
  public static final int newtip_iv = 2131296789;
  public static final int newtip_tv = 2131296790;
  public static final int none = 2131296258;
  /**
   * The four notification_ fields are consecutive but in a different order from the listing. icon
   * is 2131296991, title 2131296992, text 2131296993 and time 2131296994.
   */
  public static final int notification_icon = 2131296991;
  public static final int notification_text = 2131296993;
  public static final int notification_time = 2131296994;
  public static final int notification_title = 2131296992;
  public static final int offline_pay_group = 2131296357;
  public static final int offline_pay_layout = 2131296356;
  public static final int online_pay_group = 2131296355;
  public static final int online_pay_layout = 2131296354;
  public static final int order = 2131296808;
  /**
   * orderBy1 and orderBy2 are adjacent, at 2131296449 and 2131296450, with orderBy1 the lower.
   */
  public static final int orderBy1 = 2131296449;
  public static final int orderBy2 = 2131296450;
  public static final int order_id = 2131296590;
  public static final int order_label = 2131296807;
  public static final int order_state = 2131296809;
  public static final int order_state_layout = 2131296585;
  public static final int pager = 2131296923;
  public static final int pageview = 2131296504;
  public static final int paizhao = 2131297002;
  public static final int pass_vip_layout = 2131296849;
  public static final int pass_vip_tv = 2131296850;
  /**
   * The pattern_ values run top_text 2131296958, view 2131296959, bottom_buttons 2131296960,
   * left_button 2131296961 and right_button 2131296963. forgen_icon takes 2131296962 between the
   * left and right buttons.
   */
  public static final int pattern_bottom_buttons = 2131296960;
  public static final int pattern_left_button = 2131296961;
  public static final int pattern_right_button = 2131296963;
  public static final int pattern_top_text = 2131296958;
  public static final int pattern_view = 2131296959;
  public static final int pay = 2131296691;
  public static final int pay_btn = 2131297135;
  public static final int pay_money = 2131296629;
  public static final int pay_password = 2131296396;
  public static final int pay_result_wechat_tv = 2131297134;
  public static final int pay_score = 2131296616;
  public static final int phone = 2131296395;
  public static final int photodesc = 2131296277;
  public static final int plan_excuse_confirm = 2131296786;
  public static final int plan_name = 2131296774;
  public static final int plan_status = 2131296775;
  public static final int pop_close = 2131297005;
  public static final int pop_confirm = 2131297006;
  public static final int progress = 2131296936;
  public static final int prompting_content = 2131297028;
  public static final int prompting_title = 2131297027;
  /**
   * province_list (2131296660) and city_list (2131296661) are adjacent, province first.
   */
  public static final int province_list = 2131296660;
  /**
   * The pull- names sit near the bottom of the range, next to disabled at 2131296267.
   * pullFromStart is 2131296268, pullFromEnd 2131296269, manualOnly 2131296270, this field
   * 2131296271 and pullUpFromBottom 2131296272.
   */
  public static final int pullDownFromTop = 2131296271;
  public static final int pullFromEnd = 2131296269;
  public static final int pullFromStart = 2131296268;
  public static final int pullUpFromBottom = 2131296272;
  public static final int pull_refresh_webview = 2131296924;
  public static final int pull_to_refresh_image = 2131297068;
  public static final int pull_to_refresh_progress = 2131297069;
  public static final int pull_to_refresh_sub_text = 2131297071;
  public static final int pull_to_refresh_text = 2131297070;
  public static final int qixian = 2131296847;
  public static final int queding = 2131296681;
  public static final int question_detail = 2131296748;
  public static final int question_detail_voice = 2131296755;
  public static final int question_image = 2131296743;
  public static final int question_ll_voice = 2131296754;
  public static final int question_ll_voice_Pro = 2131296758;
  public static final int question_ll_voice_fail = 2131296759;
  public static final int question_voice_anim_img = 2131296756;
  public static final int question_voice_length_text = 2131296757;
  /**
   * radio_btn_async (2131296939) is one below radio_btn_sync (2131296940).
   */
  public static final int radio_btn_async = 2131296939;
  public static final int radio_btn_sync = 2131296940;
  public static final int radio_group = 2131296436;
  public static final int radio_group1 = 2131296440;
  public static final int radiorl1 = 2131296995;
  public static final int radiorl2 = 2131296842;
  /**
   * rb1 and rb2 alternate with tv_rb1 and tv_rb2: tv_rb1 is 2131296825, rb1 2131296826, tv_rb2
   * 2131296827 and rb2 2131296828. So rb2 - rb1 is 2, not 1.
   */
  public static final int rb1 = 2131296826;
  public static final int rb2 = 2131296828;
  public static final int rb_fc = 2131296443;
  public static final int rb_jc = 2131296441;
  public static final int rb_no = 2131296438;
  public static final int rb_yes = 2131296437;
  public static final int rb_zl = 2131296442;
  public static final int recent_del_btn = 2131296816;
  public static final int rel = 2131296814;
  public static final int retry = 2131296926;
  public static final int reveal = 2131296262;
  public static final int right = 2131296260;
  public static final int right_chatcontent = 2131296738;
  public static final int right_content = 2131296737;
  public static final int right_rela = 2131296735;
  public static final int right_userhead = 2131296736;
  public static final int right_username = 2131296739;
  /**
   * The rl_ suffixes do not step evenly: rl_1 is 2131296280, rl_2 2131296283, rl_3 2131296286 and
   * rl_4 2131296287. The gaps hold tx_docname (2131296281), tx_zhicheng (2131296282), tx_hospital
   * (2131296284) and tx_keshi (2131296285).
   */
  public static final int rl_1 = 2131296280;
  public static final int rl_2 = 2131296283;
  public static final int rl_3 = 2131296286;
  public static final int rl_4 = 2131296287;
  public static final int rl_bottom = 2131296292;
  public static final int rl_city = 2131296637;
  public static final int rl_dep = 2131296495;
  public static final int rl_hospital = 2131296493;
  public static final int rl_img = 2131296430;
  public static final int rl_keshi = 2131296639;
  public static final int rl_layout = 2131296683;
  public static final int rl_stu_bottom = 2131296692;
  public static final int rl_stu_bottom_2 = 2131296700;
  public static final int rl_title_pay_type = 2131296608;
  public static final int rl_top = 2131296359;
  public static final int rl_top_doc = 2131296278;
  public static final int rl_yiyuan = 2131296640;
  public static final int rl_zhifufangshi = 2131296603;
  public static final int rotate = 2131296273;
  public static final int sanjia = 2131296846;
  public static final int sb = 2131296538;
  public static final int sc = 2131296315;
  /**
   * sc_1 is 2131296625, sc_2 2131296627 and sc_3 2131296628. tv_qian fills 2131296626, so only
   * sc_2 and sc_3 are adjacent.
   */
  public static final int sc_1 = 2131296625;
  public static final int sc_2 = 2131296627;
  public static final int sc_3 = 2131296628;
  public static final int sc_label = 2131296405;
  public static final int screen = 2131296872;
  public static final int scrollview = 2131296266;
  public static final int search = 2131296377;
  public static final int search_layout = 2131296375;
  public static final int search_scrollview = 2131296645;
  public static final int secondBtnLine = 2131296868;
  public static final int section = 2131297112;
  public static final int selectImage = 2131296454;
  public static final int send_message_btn = 2131296699;
  public static final int send_time = 2131296307;
  public static final int sender = 2131296308;
  public static final int sendingview = 2131296685;
  public static final int shanchang = 2131296848;
  public static final int share = 2131297016;
  public static final int shiduan = 2131296832;
  public static final int slideBar = 2131297114;
  public static final int sort_arrow = 2131296374;
  public static final int sort_ll = 2131296372;
  public static final int sort_text = 2131296373;
  public static final int standalone_action = 2131296257;
  public static final int start_voice_btn = 2131296694;
  public static final int stroll_text = 2131296863;
  public static final int success_prompt_ll = 2131296606;
  /**
   * Three groups of three share one pattern. ll_zixun 2131296550, this field 2131296551 and
   * tag_ask_newmsg 2131296552 form the first. ll_jiahao 2131296553, title_type_sch_arraw
   * 2131296554 and tag_sch_newmsg 2131296555 form the second. ll_mydoc 2131296556,
   * title_type_mine_arraw 2131296557 and tag_mine_newmsg 2131296558 form the third. In each group
   * the arraw value is one above the ll_ value and one below the tag_ value.
   */
  public static final int tag_ask_newmsg = 2131296552;
  public static final int tag_mine_newmsg = 2131296558;
  public static final int tag_sch_newmsg = 2131296555;
  public static final int task_content = 2131296785;
  /**
   * test_step sits between the other two numerically: test_left is 2131297072, test_step
   * 2131297073 and test_right 2131297074. The listing order (left, right, step) does not match.
   */
  public static final int test_left = 2131297072;
  public static final int test_right = 2131297074;
  public static final int test_step = 2131297073;
  public static final int text = 2131296705;
  public static final int text1 = 2131296617;
  public static final int text2 = 2131296618;
  public static final int text_head = 2131296766;
  public static final int text_log = 2131296864;
  public static final int text_log_tip = 2131296861;
  public static final int textViewDistance = 2131297030;
  public static final int textViewNum = 2131297029;
  public static final int textViewPlanContent = 2131297031;
  public static final int textview = 2131296544;
  public static final int time = 2131296819;
  public static final int tishi = 2131296767;
  public static final int title = 2131296327;
  public static final int title_type_ask_arraw = 2131296551;
  public static final int title_type_mine_arraw = 2131296557;
  public static final int title_type_sch_arraw = 2131296554;
  public static final int top = 2131296655;
  public static final int top_layout = 2131296622;
  public static final int top_line = 2131297004;
  public static final int topbase_ll = 2131296365;
  public static final int tt = 2131296632;
  public static final int tv = 2131296509;
  public static final int tv1 = 2131296620;
  public static final int tv4 = 2131296488;
  public static final int tv5 = 2131296571;
  public static final int tv7 = 2131296572;
  public static final int tv8 = 2131296573;
  /**
   * tv_1 to tv_4 are consecutive, 2131296677 to 2131296680, so tv_1 + 3 equals tv_4. These are
   * separate from tv1, tv4, tv5, tv7 and tv8, which have no underscore and hold unrelated values.
   */
  public static final int tv_1 = 2131296677;
  public static final int tv_2 = 2131296678;
  public static final int tv_3 = 2131296679;
  public static final int tv_4 = 2131296680;
  public static final int tv_address = 2131296402;
  public static final int tv_address_label = 2131296562;
  public static final int tv_addtime = 2131296841;
  public static final int tv_again = 2131296424;
  public static final int tv_age = 2131296563;
  public static final int tv_back = 2131296376;
  public static final int tv_birthdate = 2131296564;
  public static final int tv_birthday = 2131296513;
  public static final int tv_blood = 2131296565;
  public static final int tv_bus = 2131296403;
  public static final int tv_buwei = 2131296471;
  public static final int tv_chat_contant = 2131296721;
  public static final int tv_chat_time = 2131296720;
  public static final int tv_chatcontent = 2131296749;
  public static final int tv_city = 2131296638;
  public static final int tv_consume = 2131296799;
  public static final int tv_content = 2131296275;
  public static final int tv_content1 = 2131296482;
  public static final int tv_content2 = 2131296484;
  public static final int tv_content3 = 2131296486;
  public static final int tv_content_img = 2131296796;
  public static final int tv_cy = 2131296547;
  public static final int tv_date = 2131296800;
  public static final int tv_describe = 2131296429;
  public static final int tv_detail = 2131296675;
  public static final int tv_dingdanhao = 2131296414;
  public static final int tv_dingdanzhuangtai = 2131296422;
  public static final int tv_doc = 2131296435;
  public static final int tv_doc_collection = 2131296623;
  public static final int tv_doc_fans = 2131296624;
  public static final int tv_doctor = 2131296311;
  public static final int tv_fabiao = 2131296821;
  public static final int tv_feiyong = 2131296598;
  public static final int tv_find = 2131296502;
  public static final int tv_fy = 2131296314;
  public static final int tv_haoyuan = 2131296840;
  public static final int tv_hospital = 2131296345;
  public static final int tv_huifu = 2131296822;
  public static final int tv_huifushu = 2131296823;
  public static final int tv_hunyin = 2131296523;
  public static final int tv_hy = 2131296817;
  public static final int tv_ill = 2131296423;
  public static final int tv_isclose = 2131296296;
  public static final int tv_jbxx = 2131296434;
  public static final int tv_jiahaoadress = 2131296568;
  public static final int tv_jibie = 2131296400;
  public static final int tv_jibing = 2131296794;
  public static final int tv_jieshao = 2131296381;
  public static final int tv_jijie = 2131296472;
  public static final int tv_jiuzhenkeshi = 2131296417;
  public static final int tv_jiuzhenren = 2131296415;
  public static final int tv_jiuzhenshijian = 2131296421;
  public static final int tv_jiuzhenyisheng = 2131296418;
  public static final int tv_jiuzhenyiyuan = 2131296416;
  public static final int tv_job = 2131296804;
  public static final int tv_juzhudi = 2131296531;
  public static final int tv_juzhudi_label = 2131296530;
  /**
   * This name and tv_juzhudi_label differ by one transposed pair of letters and hold 2131296561
   * and 2131296530. tv_juzhudi is 2131296531, so it is adjacent to the _label spelling, not this
   * one.
   */
  public static final int tv_juzhudi_lable = 2131296561;
  public static final int tv_jzmd = 2131296451;
  public static final int tv_ke = 2131296390;
  public static final int tv_keshi = 2131296346;
  public static final int tv_lasthos = 2131296427;
  public static final int tv_man = 2131296456;
  public static final int tv_mark = 2131296831;
  public static final int tv_merage = 2131296566;
  public static final int tv_name = 2131296470;
  public static final int tv_num = 2131296815;
  public static final int tv_oldersicker = 2131296567;
  public static final int tv_order_no = 2131296607;
  public static final int tv_order_pwd = 2131296601;
  public static final int tv_order_time = 2131296806;
  public static final int tv_pass = 2131296612;
  public static final int tv_pass_again = 2131296614;
  public static final int tv_pay = 2131296844;
  public static final int tv_paytype = 2131296798;
  public static final int tv_phone = 2131296519;
  public static final int tv_pingjia = 2131296341;
  public static final int tv_place = 2131296805;
  public static final int tv_plan_arraw_right = 2131296778;
  public static final int tv_plan_by = 2131296776;
  public static final int tv_plandate = 2131296777;
  public static final int tv_qian = 2131296626;
  public static final int tv_que_num = 2131296839;
  public static final int tv_rb1 = 2131296825;
  public static final int tv_rb2 = 2131296827;
  public static final int tv_renqun = 2131296473;
  public static final int tv_reque = 2131296684;
  public static final int tv_res_no = 2131296801;
  public static final int tv_res_status = 2131296802;
  public static final int tv_sc = 2131296316;
  public static final int tv_search = 2131296380;
  public static final int tv_sendtime = 2131296729;
  public static final int tv_sex = 2131296511;
  public static final int tv_sfjz = 2131296448;
  public static final int tv_shebaoka = 2131296528;
  public static final int tv_shebaoka_label = 2131296527;
  public static final int tv_shiduan = 2131296347;
  public static final int tv_showimg = 2131296569;
  public static final int tv_shuoming = 2131296276;
  public static final int tv_status = 2131296579;
  public static final int tv_taskcontent = 2131296784;
  public static final int tv_taskdate = 2131296781;
  public static final int tv_taskstatus = 2131296782;
  public static final int tv_tel = 2131296401;
  public static final int tv_time = 2131296331;
  public static final int tv_tip = 2131296610;
  public static final int tv_title = 2131296674;
  /**
   * tv_title1 to tv_title3 alternate with tv_content1 to tv_content3 from 2131296481 to
   * 2131296486. So tv_contentN = tv_titleN + 1 for N of 1, 2 or 3, while successive titles differ
   * by 2.
   */
  public static final int tv_title1 = 2131296481;
  public static final int tv_title2 = 2131296483;
  public static final int tv_title3 = 2131296485;
  public static final int tv_tixing = 2131296330;
  public static final int tv_top_city = 2131296362;
  public static final int tv_top_title = 2131296361;
  public static final int tv_type = 2131296797;
  public static final int tv_user = 2131296344;
  public static final int tv_username = 2131296741;
  public static final int tv_woman = 2131296457;
  public static final int tv_xieyi = 2131296636;
  public static final int tv_xuexing = 2131296521;
  public static final int tv_yishengzhicheng = 2131296419;
  public static final int tv_yiyuan = 2131296641;
  public static final int tv_yuyuemudi = 2131296425;
  public static final int tv_yuyueshu = 2131296318;
  public static final int tv_yymd = 2131296439;
  public static final int tv_zc = 2131296312;
  public static final int tv_zhenliaoka = 2131296353;
  public static final int tv_zhifu = 2131296349;
  public static final int tv_zhifufangshi = 2131296604;
  public static final int tv_zhiye = 2131296525;
  public static final int tv_zhyy = 2131296444;
  public static final int tv_zjhm = 2131296517;
  public static final int tv_zjlx = 2131296515;
  public static final int tvjibing = 2131296793;
  public static final int tx1 = 2131296428;
  public static final int tx_docname = 2131296281;
  public static final int tx_hospital = 2131296284;
  public static final int tx_keshi = 2131296285;
  public static final int tx_surplus = 2131296289;
  public static final int tx_surplus_privatedoc = 2131296724;
  public static final int tx_zhicheng = 2131296282;
  public static final int txt_indicator = 2131297026;
  public static final int umeng_actionbar = 2131297108;
  public static final int umeng_cityview = 2131297109;
  public static final int umeng_common_icon_view = 2131297032;
  public static final int umeng_common_notification = 2131297036;
  public static final int umeng_common_notification_controller = 2131297033;
  /**
   * The eight umeng_common_ fields fill 2131297032 to 2131297039. Here progress_text (2131297038)
   * is below progress_bar (2131297039), the opposite of their listing order.
   */
  public static final int umeng_common_progress_bar = 2131297039;
  public static final int umeng_common_progress_text = 2131297038;
  public static final int umeng_common_rich_notification_cancel = 2131297035;
  public static final int umeng_common_rich_notification_continue = 2131297034;
  public static final int umeng_common_title = 2131297037;
  /**
   * The seven umeng_update_ fields fill 2131297040 to 2131297046 in this order: wifi_indicator,
   * id_close, content, id_check, id_ok, id_cancel, id_ignore. The listing order by name does not
   * reflect this.
   */
  public static final int umeng_update_content = 2131297042;
  public static final int umeng_update_id_cancel = 2131297045;
  public static final int umeng_update_id_check = 2131297043;
  public static final int umeng_update_id_close = 2131297041;
  public static final int umeng_update_id_ignore = 2131297046;
  public static final int umeng_update_id_ok = 2131297044;
  public static final int umeng_update_wifi_indicator = 2131297040;
  public static final int umeng_xp_ScrollView = 2131297056;
  public static final int umeng_xp_actionBar = 2131297049;
  public static final int umeng_xp_action_btn = 2131297129;
  public static final int umeng_xp_ad_action_btn = 2131297105;
  public static final int umeng_xp_addr = 2131297130;
  /**
   * umeng_xp_appIcon0 (2131297052) and umeng_xp_appicon0 (2131297078) differ only in one letter's
   * case. They are two distinct fields with values 26 apart.
   */
  public static final int umeng_xp_appIcon0 = 2131297052;
  /**
   * The appicon and apptext fields alternate: appicon0 2131297078, apptext0 2131297079, appicon1
   * 2131297080, and so on up to apptext3 2131297085. So umeng_xp_apptextN = umeng_xp_appiconN + 1,
   * and consecutive icons are 2 apart.
   */
  public static final int umeng_xp_appicon0 = 2131297078;
  public static final int umeng_xp_appicon1 = 2131297080;
  public static final int umeng_xp_appicon2 = 2131297082;
  public static final int umeng_xp_appicon3 = 2131297084;
  public static final int umeng_xp_appname = 2131297053;
  public static final int umeng_xp_apptext0 = 2131297079;
  public static final int umeng_xp_apptext1 = 2131297081;
  public static final int umeng_xp_apptext2 = 2131297083;
  public static final int umeng_xp_apptext3 = 2131297085;
  public static final int umeng_xp_back = 2131297118;
  public static final int umeng_xp_banner = 2131297100;
  public static final int umeng_xp_banner_more_txt = 2131297107;
  public static final int umeng_xp_browser_back = 2131297091;
  public static final int umeng_xp_browser_cancel = 2131297090;
  public static final int umeng_xp_cancel = 2131297050;
  public static final int umeng_xp_cm_title_bar = 2131297087;
  public static final int umeng_xp_cm_title_bar_text = 2131297051;
  public static final int umeng_xp_content = 2131297116;
  public static final int umeng_xp_des = 2131297103;
  public static final int umeng_xp_des0 = 2131297061;
  public static final int umeng_xp_detail0 = 2131297063;
  public static final int umeng_xp_dev = 2131297054;
  public static final int umeng_xp_dlCon = 2131297060;
  public static final int umeng_xp_ew_content_frame = 2131296891;
  public static final int umeng_xp_ew_curtain = 2131296903;
  public static final int umeng_xp_ew_error = 2131296894;
  public static final int umeng_xp_ew_error_btn = 2131296898;
  public static final int umeng_xp_ew_footview = 2131296892;
  public static final int umeng_xp_ew_gridview = 2131296915;
  public static final int umeng_xp_ew_item_describle = 2131296919;
  public static final int umeng_xp_ew_item_imv = 2131296916;
  public static final int umeng_xp_ew_item_price = 2131296917;
  public static final int umeng_xp_ew_item_price_symbol = 2131296918;
  public static final int umeng_xp_ew_item_sells = 2131296920;
  public static final int umeng_xp_ew_layout_content = 2131296899;
  public static final int umeng_xp_ew_layout_logo = 2131296909;
  public static final int umeng_xp_ew_layout_search = 2131296912;
  public static final int umeng_xp_ew_page_loading = 2131296893;
  public static final int umeng_xp_ew_pageIndicator = 2131296901;
  public static final int umeng_xp_ew_pager = 2131296902;
  public static final int umeng_xp_ew_root = 2131296890;
  /**
   * The umeng_xp_ew_ values are split across two areas. Most lie between 2131296890
   * (umeng_xp_ew_root) and 2131296920 (umeng_xp_ew_item_sells). search_text_cancle, search_back,
   * sub_title_layout and search_subtitle instead take 2131297120 to 2131297123. Within the lower
   * area, error_layout and two common_mask_ fields occupy 2131296895 to 2131296897.
   */
  public static final int umeng_xp_ew_search_back = 2131297121;
  public static final int umeng_xp_ew_search_bar = 2131296905;
  public static final int umeng_xp_ew_search_delete = 2131296907;
  public static final int umeng_xp_ew_search_edit = 2131296914;
  public static final int umeng_xp_ew_search_result_content = 2131296908;
  public static final int umeng_xp_ew_search_result_layout = 2131296904;
  public static final int umeng_xp_ew_search_subtitle = 2131297123;
  public static final int umeng_xp_ew_search_text = 2131296906;
  public static final int umeng_xp_ew_search_text_cancle = 2131297120;
  public static final int umeng_xp_ew_sub_title_layout = 2131297122;
  public static final int umeng_xp_ew_title_back = 2131296911;
  public static final int umeng_xp_ew_title_layout = 2131296900;
  public static final int umeng_xp_ew_title_search = 2131296910;
  public static final int umeng_xp_ew_voice_search = 2131296913;
  public static final int umeng_xp_gallery = 2131297093;
  public static final int umeng_xp_gallery_page_pointer = 2131297094;
  public static final int umeng_xp_gallery_parent = 2131297057;
  public static final int umeng_xp_gallery_progress = 2131297059;
  public static final int umeng_xp_handler_grid_item_icon = 2131297096;
  public static final int umeng_xp_handler_grid_item_tv = 2131297098;
  public static final int umeng_xp_header_frame = 2131297115;
  public static final int umeng_xp_horizontalstip = 2131297058;
  public static final int umeng_xp_icon = 2131297101;
  public static final int umeng_xp_icon_area = 2131297095;
  public static final int umeng_xp_image = 2131297124;
  public static final int umeng_xp_list = 2131297099;
  public static final int umeng_xp_message = 2131297064;
  public static final int umeng_xp_more = 2131297062;
  public static final int umeng_xp_name = 2131297102;
  public static final int umeng_xp_new_tip = 2131297097;
  public static final int umeng_xp_ok = 2131297055;
  public static final int umeng_xp_open_type = 2131297104;
  public static final int umeng_xp_order = 2131297125;
  public static final int umeng_xp_orders = 2131297128;
  public static final int umeng_xp_panelHeight = 2131297048;
  public static final int umeng_xp_pb = 2131297106;
  public static final int umeng_xp_photo = 2131297065;
  public static final int umeng_xp_preloading = 2131297117;
  public static final int umeng_xp_price = 2131297127;
  public static final int umeng_xp_progressbar = 2131297092;
  public static final int umeng_xp_promoterPrice = 2131297126;
  public static final int umeng_xp_publisher = 2131297131;
  public static final int umeng_xp_rootId = 2131297086;
  public static final int umeng_xp_size = 2131297066;
  public static final int umeng_xp_suppose = 2131297076;
  public static final int umeng_xp_suppose_iconparent = 2131297077;
  public static final int umeng_xp_swipeview = 2131297075;
  public static final int umeng_xp_template_content = 2131297119;
  public static final int umeng_xp_text = 2131297111;
  public static final int umeng_xp_webview = 2131297088;
  public static final int umeng_xp_webview_contorller_layout = 2131297089;
  /**
   * The undo_row_ fields alternate with munion_slide_ fields: undo_row_texttv 2131296986,
   * munion_slide_delete 2131296987, undo_row_undobutton 2131296988, munion_slide_undo 2131296989.
   */
  public static final int undo_row_texttv = 2131296986;
  public static final int undo_row_undobutton = 2131296988;
  public static final int uploadImage = 2131296455;
  public static final int user_name = 2131296968;
  public static final int view = 2131296332;
  public static final int view_pager = 2131296950;
  public static final int viewpager = 2131297132;
  public static final int viewpager_ad = 2131296503;
  public static final int voice_btn = 2131296693;
  public static final int voice_length_text = 2131296763;
  public static final int voice_other_layout = 2131296695;
  /**
   * voice_show_panel (2131296726), voice_volume_state (2131296727) and voice_time_show
   * (2131296728) are consecutive, in a different order from their listing.
   */
  public static final int voice_show_panel = 2131296726;
  public static final int voice_time_show = 2131296728;
  public static final int voice_volume_state = 2131296727;
  public static final int warn_content = 2131296666;
  public static final int warn_ill = 2131296665;
  public static final int warn_title = 2131296664;
  public static final int webview = 2131296265;
  public static final int webview_content = 2131296671;
  /**
   * webview_progressbar_layout is 2131296669, this field 2131296670 and webview_content
   * 2131296671. This is unrelated to webview, which sits near the bottom of the range at
   * 2131296265.
   */
  public static final int webview_progressBar1 = 2131296670;
  public static final int webview_progressbar_layout = 2131296669;
  public static final int wv = 2131296662;
  /**
   * The xlistview_ fields fill 2131296851 to 2131296859. The footer ids come first: content 851,
   * progressbar 852, hint_textview 853. The header ids follow: content 854, text 855,
   * hint_textview 856, time 857, arrow 858, progressbar 859. The header ids are listed in a
   * different order from these values, with header_progressbar last and highest.
   */
  public static final int xlistview_footer_content = 2131296851;
  public static final int xlistview_footer_hint_textview = 2131296853;
  public static final int xlistview_footer_progressbar = 2131296852;
  public static final int xlistview_header_arrow = 2131296858;
  public static final int xlistview_header_content = 2131296854;
  public static final int xlistview_header_hint_textview = 2131296856;
  public static final int xlistview_header_text = 2131296855;
  public static final int xlistview_header_time = 2131296857;
  public static final int xlistview_header_progressbar = 2131296859;
  public static final int yiyuan = 2131296494;
  public static final int yiyuan_arrow = 2131296368;
  /**
   * Three ll/text/arrow triples run back to back. yiyuan_ll 2131296366, yiyuan_text 2131296367 and
   * yiyuan_arrow 2131296368 come first, then keshi_ll, keshi_text and keshi_arrow at 2131296369 to
   * 2131296371, then sort_ll, sort_text and sort_arrow at 2131296372 to 2131296374. yiyuan itself
   * is apart at 2131296494.
   */
  public static final int yiyuan_ll = 2131296366;
  public static final int yiyuan_text = 2131296367;
  public static final int yuyue = 2131296317;
  public static final int yuyue_fy = 2131296333;
  public static final int zhicheng = 2131296394;
  public static final int zhifu = 2131296689;
  public static final int zhifu_tip = 2131296690;
  public static final int zhuangtai = 2131296838;
  /**
   * zlk holds 2131296352, between ll_zhenliaoka (2131296351) and tv_zhenliaoka (2131296353). Its
   * value is unrelated to its place at the end of the list.
   */
  public static final int zlk = 2131296352;
}
