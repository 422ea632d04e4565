/*
 * Holds a flat table of named `int` constants so other code can refer to each number by name
 * instead of repeating the literal. The class has no methods, only a private constructor, so it is
 * never instantiated and keeps no mutable state. Every field is a `static final int` with a
 * literal initializer, which makes it a constant variable. Java copies the value into each
 * referencing class at compile time, so changing a number here reaches already-compiled callers
 * only after they are rebuilt. Being compile-time constants, the fields can also serve as `case`
 * labels in a `switch` and are compared with `==`.
 */
package com.qualatec.im.conversation.restructure;

/**
 * The class is `final` and its only constructor is private, so it can be neither subclassed nor
 * instantiated; every member is read statically, as in `R$id.BLOCK`.
 */
public final class R$id {

  /**
   * Empty and private, and nothing in the class calls it, so no instance of this type is ever
   * created.
   */
  private R$id() {}

  /**
   * The table starts here at 2131361793. Every value listed below is a large positive `int`
   * beginning with 213136, so none is ever 0 or negative, and a 0 read from elsewhere cannot match
   * any of these names.
   */
  public static final int BLOCK = 2131361793;

  public static final int BOTH = 2131361794;

  public static final int BOTTOM = 2131361795;

  public static final int BOTTOM_END = 2131361796;

  public static final int BOTTOM_START = 2131361797;

  /**
   * Values are not contiguous: `Backward` is 2131361798, but the next field jumps to 2131361817.
   * An id therefore cannot be found by adding an offset to its neighbour's value.
   */
  public static final int Backward = 2131361798;

  /**
   * These four names take the consecutive values 2131361817 through 2131361820.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131361817;

  public static final int BaseQuickAdapter_dragging_support = 2131361818;

  public static final int BaseQuickAdapter_swiping_support = 2131361819;

  public static final int BaseQuickAdapter_viewholder_support = 2131361820;

  public static final int C = 2131361821;

  public static final int CE = 2131361822;

  public static final int Clear = 2131361824;

  public static final int FILL = 2131361826;

  public static final int FixedBehind = 2131361829;

  public static final int FixedFront = 2131361830;

  public static final int Forward = 2131361831;

  /**
   * `GONE` and `gone` (further down) differ only in case, and Java treats them as separate fields
   * with different values, 2131361832 against 2131362865. Using the wrong spelling still compiles
   * but yields a different number.
   */
  public static final int GONE = 2131361832;

  public static final int INVISIBLE = 2131361833;

  /**
   * `LEFT` is 2131361834, while the lower-case `left` further down is 2131363632. The same applies
   * to `RIGHT` and `right`, 2131361847 against 2131364576.
   */
  public static final int LEFT = 2131361834;

  public static final int MatchLayout = 2131361842;

  public static final int NONE = 2131361843;

  public static final int NORMAL = 2131361844;

  public static final int NO_DEBUG = 2131361845;

  public static final int RIGHT = 2131361847;

  public static final int SC = 2131361848;

  public static final int SCE = 2131361849;

  public static final int SELECT = 2131361850;

  public static final int SHOW_ALL = 2131361852;

  public static final int SHOW_PATH = 2131361853;

  public static final int SHOW_PROGRESS = 2131361854;

  public static final int STROKE = 2131361857;

  public static final int Scale = 2131361859;

  public static final int TOP = 2131361862;

  public static final int TOP_END = 2131361863;

  public static final int TOP_START = 2131361864;

  public static final int TRIANGLE = 2131361865;

  public static final int Translate = 2131361866;

  /**
   * `VISIBLE` (2131361868) and `INVISIBLE` (2131361833) are distinct from `visible` (2131366206)
   * and `invisible` (2131363105) later in the table.
   */
  public static final int VISIBLE = 2131361868;

  public static final int _lock_top = 2131361869;

  public static final int accelerate = 2131361872;

  public static final int accessibility_action_clickable_span = 2131361875;

  /**
   * The numbered series is ordered by the spelling of the suffix, not by its numeric value: `_0`
   * is 2131361876, `_1` is 2131361877, and `_10` is 2131361878. The number in a name therefore
   * cannot be added to `_0`'s value to reach the matching field.
   */
  public static final int accessibility_custom_action_0 = 2131361876;

  public static final int accessibility_custom_action_1 = 2131361877;

  public static final int accessibility_custom_action_10 = 2131361878;

  public static final int accessibility_custom_action_11 = 2131361879;

  public static final int accessibility_custom_action_12 = 2131361880;

  public static final int accessibility_custom_action_13 = 2131361881;

  public static final int accessibility_custom_action_14 = 2131361882;

  public static final int accessibility_custom_action_15 = 2131361883;

  public static final int accessibility_custom_action_16 = 2131361884;

  public static final int accessibility_custom_action_17 = 2131361885;

  public static final int accessibility_custom_action_18 = 2131361886;

  public static final int accessibility_custom_action_19 = 2131361887;

  /**
   * Because of that spelling order, `_2` is 2131361888, one above `_19` at 2131361887. `_3` comes
   * after `_29`, and `_31` is 2131361901 while `_9` is 2131361907.
   */
  public static final int accessibility_custom_action_2 = 2131361888;

  public static final int accessibility_custom_action_20 = 2131361889;

  public static final int accessibility_custom_action_21 = 2131361890;

  public static final int accessibility_custom_action_22 = 2131361891;

  public static final int accessibility_custom_action_23 = 2131361892;

  public static final int accessibility_custom_action_24 = 2131361893;

  public static final int accessibility_custom_action_25 = 2131361894;

  public static final int accessibility_custom_action_26 = 2131361895;

  public static final int accessibility_custom_action_27 = 2131361896;

  public static final int accessibility_custom_action_28 = 2131361897;

  public static final int accessibility_custom_action_29 = 2131361898;

  public static final int accessibility_custom_action_3 = 2131361899;

  public static final int accessibility_custom_action_30 = 2131361900;

  public static final int accessibility_custom_action_31 = 2131361901;

  public static final int accessibility_custom_action_4 = 2131361902;

  public static final int accessibility_custom_action_5 = 2131361903;

  public static final int accessibility_custom_action_6 = 2131361904;

  public static final int accessibility_custom_action_7 = 2131361905;

  public static final int accessibility_custom_action_8 = 2131361906;

  public static final int accessibility_custom_action_9 = 2131361907;

  public static final int account = 2131361908;

  public static final int action0 = 2131361909;

  public static final int actionDown = 2131361910;

  public static final int actionDownUp = 2131361911;

  public static final int actionUp = 2131361912;

  public static final int action_bar = 2131361913;

  public static final int action_bar_activity_content = 2131361914;

  public static final int action_bar_container = 2131361915;

  public static final int action_bar_root = 2131361916;

  public static final int action_bar_spinner = 2131361917;

  public static final int action_bar_subtitle = 2131361918;

  public static final int action_bar_title = 2131361919;

  public static final int action_button_layout = 2131361920;

  public static final int action_container = 2131361921;

  public static final int action_context_bar = 2131361922;

  public static final int action_divider = 2131361923;

  public static final int action_grid = 2131361924;

  public static final int action_image = 2131361925;

  public static final int action_list = 2131361926;

  public static final int action_menu_divider = 2131361927;

  public static final int action_menu_presenter = 2131361928;

  public static final int action_mode_bar = 2131361929;

  public static final int action_mode_bar_stub = 2131361930;

  public static final int action_mode_close_button = 2131361931;

  public static final int action_row_check_box_img = 2131361932;

  public static final int action_row_des = 2131361933;

  public static final int action_row_title = 2131361934;

  public static final int action_section_title = 2131361935;

  public static final int action_text = 2131361936;

  public static final int actions = 2131361937;

  public static final int activity_chooser_view_content = 2131361939;

  public static final int add = 2131361943;

  public static final int adjacent = 2131361955;

  public static final int adjust_height = 2131361956;

  public static final int adjust_width = 2131361957;

  public static final int alertTitle = 2131361959;

  public static final int aligned = 2131361961;

  public static final int all = 2131361962;

  public static final int allStates = 2131361963;

  public static final int always = 2131361966;

  public static final int alwaysAllow = 2131361967;

  public static final int alwaysDisallow = 2131361968;

  public static final int androidx_window_activity_scope = 2131361973;

  public static final int animateToEnd = 2131361974;

  public static final int animateToStart = 2131361975;

  public static final int announcement_title_bar = 2131361977;

  public static final int antiClockwise = 2131361978;

  public static final int anticipate = 2131361979;

  public static final int appbar_layout = 2131361981;

  public static final int arc = 2131361985;

  public static final int asConfigured = 2131361990;

  public static final int async = 2131361993;

  public static final int audio_progress = 2131361999;

  public static final int audio_seek_bar = 2131362000;

  public static final int auth_layout = 2131362003;

  public static final int auto = 2131362004;

  public static final int autoComplete = 2131362005;

  public static final int autoCompleteToEnd = 2131362006;

  public static final int autoCompleteToStart = 2131362007;

  public static final int automatic = 2131362010;

  public static final int back_btn = 2131362013;

  public static final int back_tv = 2131362015;

  public static final int bar_body_container = 2131362021;

  public static final int bar_main_body = 2131362022;

  public static final int barrier = 2131362023;

  public static final int baseTitleBar = 2131362024;

  public static final int base_rc_cl_content = 2131362025;

  public static final int base_theme_activity_content_container = 2131362026;

  public static final int base_theme_activity_pad_view = 2131362027;

  public static final int base_theme_activity_top_area_container = 2131362028;

  public static final int base_theme_pad_view = 2131362029;

  public static final int base_theme_top_area_container = 2131362030;

  public static final int baselib_dialog_tips_content = 2131362031;

  public static final int baselib_dialog_tips_operation = 2131362032;

  public static final int baselib_dialog_tips_progress = 2131362033;

  public static final int baselib_expand_collapse = 2131362034;

  public static final int baselib_expandable_text = 2131362035;

  public static final int baselib_zxing_barcode_surface = 2131362036;

  public static final int baselib_zxing_open_light = 2131362037;

  public static final int baselib_zxing_select_pic = 2131362038;

  public static final int baselib_zxing_user_tips = 2131362039;

  public static final int baselib_zxing_viewfinder_view = 2131362040;

  public static final int baseline = 2131362041;

  public static final int beem_new_poll_options_container = 2131362044;

  public static final int beem_new_poll_question_container = 2131362045;

  public static final int beem_new_poll_question_et = 2131362046;

  public static final int beem_new_poll_question_number_count_down = 2131362047;

  public static final int beem_new_poll_title_bar = 2131362048;

  public static final int beem_new_poll_title_cancel_tx = 2131362049;

  public static final int beem_new_poll_title_send_tx = 2131362050;

  public static final int beem_poll_multiple_choices_siv = 2131362051;

  public static final int beem_poll_options_add_tx = 2131362052;

  public static final int beem_poll_options_limit_tip_tx = 2131362053;

  public static final int bestChoice = 2131362062;

  public static final int blocking = 2131362065;

  public static final int boardContainer = 2131362075;

  public static final int board_container = 2131362076;

  public static final int bold = 2131362077;

  public static final int border = 2131362078;

  /**
   * `bottom` (2131362080) is a separate field from the upper-case `BOTTOM` (2131361795).
   */
  public static final int bottom = 2131362080;

  /**
   * `bottomToTop` is 2131362081 and `bottom_to_top` below is 2131362094, so the two spellings are
   * not interchangeable.
   */
  public static final int bottomToTop = 2131362081;

  public static final int bottom_bar = 2131362084;

  public static final int bottom_contain = 2131362085;

  public static final int bottom_frame_layout = 2131362087;

  public static final int bottom_layout = 2131362091;

  public static final int bottom_to_top = 2131362094;

  public static final int bounce = 2131362097;

  public static final int box_count = 2131362101;

  public static final int broadcast_item_one = 2131362102;

  public static final int broadcast_item_two = 2131362103;

  public static final int browser_actions_header_text = 2131362105;

  public static final int browser_actions_menu_item_icon = 2131362106;

  public static final int browser_actions_menu_item_text = 2131362107;

  public static final int browser_actions_menu_items = 2131362108;

  public static final int browser_actions_menu_view = 2131362109;

  public static final int bt_dialog_cancle = 2131362126;

  public static final int bt_join_meeting = 2131362127;

  public static final int btnCheck = 2131362130;

  public static final int btnDeleteMessageFile = 2131362133;

  public static final int btnPlayPause = 2131362134;

  public static final int btn_add_img = 2131362139;

  public static final int btn_cancel = 2131362142;

  public static final int btn_close = 2131362144;

  public static final int btn_delete = 2131362146;

  public static final int btn_join_group = 2131362149;

  public static final int btn_left = 2131362151;

  public static final int btn_pinned_action = 2131362157;

  public static final int btn_privateinfo_next = 2131362158;

  public static final int btn_right = 2131362161;

  public static final int btn_save = 2131362162;

  public static final int btn_text = 2131362165;

  public static final int btn_undo = 2131362166;

  public static final int business_card_bottom_operation = 2131362169;

  public static final int button = 2131362170;

  public static final int buttonPanel = 2131362171;

  public static final int button_save = 2131362174;

  public static final int callMeasure = 2131362178;

  public static final int call_log_container = 2131362187;

  public static final int call_log_divider = 2131362189;

  public static final int cameraView = 2131362196;

  public static final int camera_root_layout = 2131362198;

  public static final int cancel_action = 2131362202;

  public static final int cancel_button = 2131362204;

  public static final int card_anim_layout = 2131362207;

  public static final int card_message_line = 2131362208;

  public static final int card_name = 2131362209;

  public static final int card_photo = 2131362210;

  public static final int card_view = 2131362211;

  public static final int carryVelocity = 2131362212;

  public static final int center = 2131362217;

  public static final int centerCrop = 2131362218;

  public static final int centerInside = 2131362219;

  public static final int center_horizontal = 2131362220;

  public static final int center_vertical = 2131362222;

  public static final int cg_colors = 2131362223;

  public static final int chain = 2131362224;

  public static final int checkbox = 2131362241;

  public static final int checkbox_pwd_if_show = 2131362242;

  public static final int checked = 2131362243;

  public static final int checkmark = 2131362244;

  public static final int chronometer = 2131362246;

  public static final int cimg_header = 2131362248;

  public static final int circle = 2131362249;

  public static final int circle_center = 2131362250;

  public static final int circle_progress = 2131362251;

  public static final int cl_bottom = 2131362253;

  public static final int cl_bottom_function = 2131362254;

  public static final int cl_bottom_view = 2131362256;

  public static final int cl_broadcast_members = 2131362257;

  public static final int cl_common_remind_view = 2131362260;

  public static final int cl_container_emoji = 2131362262;

  public static final int cl_content_gallery = 2131362264;

  public static final int cl_content_layout = 2131362265;

  public static final int cl_copy_invite_url = 2131362266;

  public static final int cl_create_group_info = 2131362268;

  public static final int cl_create_group_members_txt = 2131362269;

  public static final int cl_create_group_portrait = 2131362270;

  public static final int cl_file_type_name_info = 2131362274;

  public static final int cl_float_date_view = 2131362275;

  public static final int cl_fragment_container = 2131362276;

  public static final int cl_group_member_item_name = 2131362277;

  public static final int cl_group_members = 2131362278;

  public static final int cl_home_title = 2131362281;

  public static final int cl_input = 2131362282;

  public static final int cl_item = 2131362283;

  public static final int cl_lock_guard_container = 2131362285;

  public static final int cl_message_list_container = 2131362288;

  public static final int cl_picture = 2131362295;

  public static final int cl_qr_code = 2131362296;

  public static final int cl_quick_action_dialog_container = 2131362297;

  public static final int cl_remind = 2131362298;

  public static final int cl_skeleton_count = 2131362304;

  public static final int cl_speech_to_text = 2131362305;

  public static final int cl_state = 2131362306;

  public static final int cl_title_bar = 2131362311;

  public static final int cl_top = 2131362312;

  public static final int cl_top_content = 2131362313;

  public static final int cl_top_layout = 2131362314;

  public static final int cl_top_menu = 2131362315;

  public static final int cl_top_view = 2131362316;

  public static final int cl_translate = 2131362317;

  public static final int clear_text = 2131362320;

  public static final int clip_horizontal = 2131362321;

  public static final int clip_vertical = 2131362322;

  public static final int clockwise = 2131362324;

  public static final int closest = 2131362328;

  public static final int cluster_action_list = 2131362330;

  public static final int cluster_indicator = 2131362331;

  public static final int collapsing_layout = 2131362341;

  public static final int collapsing_view_container = 2131362342;

  public static final int color_gradient_layout = 2131362345;

  public static final int color_panel_view = 2131362346;

  public static final int color_picker_view = 2131362349;

  public static final int com_facebook_body_frame = 2131362352;

  public static final int com_facebook_button_xout = 2131362353;

  public static final int com_facebook_device_auth_instructions = 2131362354;

  public static final int com_facebook_fragment_container = 2131362355;

  public static final int com_facebook_login_fragment_progress_bar = 2131362356;

  public static final int com_facebook_smart_instructions_0 = 2131362357;

  public static final int com_facebook_smart_instructions_or = 2131362358;

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131362359;

  public static final int com_facebook_tooltip_bubble_view_text_body = 2131362360;

  public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131362361;

  public static final int common_dialog_tv_information = 2131362363;

  public static final int common_team = 2131362364;

  /**
   * `common_team` is 2131362364, and `top1` through `top3` follow it one apart, from 2131362365 to
   * 2131362367.
   */
  public static final int common_team_top1 = 2131362365;

  public static final int common_team_top2 = 2131362366;

  public static final int common_team_top3 = 2131362367;

  public static final int compatible = 2131362368;

  public static final int compress = 2131362371;

  public static final int confirm_button = 2131362372;

  public static final int confirmation_code = 2131362374;

  public static final int constrain_layout = 2131362376;

  public static final int constraint = 2131362377;

  public static final int constraintLayout = 2131362378;

  public static final int constraintLayout2 = 2131362379;

  public static final int constraintLayout_contain = 2131362380;

  public static final int contact_card = 2131362382;

  public static final int contact_card_layout = 2131362383;

  /**
   * `container` is 2131362392, and the similarly spelled `contener` a few fields down is
   * 2131362395. They are two independent constants.
   */
  public static final int container = 2131362392;

  public static final int container_record_on_lock = 2131362393;

  public static final int container_record_on_press = 2131362394;

  public static final int contener = 2131362395;

  public static final int content = 2131362396;

  public static final int contentPanel = 2131362397;

  public static final int content_container = 2131362398;

  public static final int content_layout = 2131362399;

  public static final int content_text = 2131362401;

  public static final int content_text_replenishment = 2131362402;

  public static final int content_tv = 2131362403;

  public static final int contiguous = 2131362404;

  public static final int continuousVelocity = 2131362405;

  public static final int conversation_background_iv1 = 2131362409;

  public static final int conversation_empty = 2131362410;

  public static final int conversation_iv_empty = 2131362411;

  public static final int conversation_iv_read_msg_expand = 2131362412;

  public static final int conversation_loading = 2131362413;

  public static final int conversation_loading_layout = 2131362414;

  public static final int conversation_rl_read_member = 2131362415;

  public static final int conversation_title = 2131362416;

  public static final int conversation_title_edit_mode = 2131362417;

  public static final int conversation_tv_read_member_prompt_text = 2131362418;

  public static final int conversation_tv_read_send_message = 2131362419;

  public static final int conversation_tv_read_send_time = 2131362420;

  public static final int conversation_tv_read_send_user_name = 2131362421;

  public static final int conversation_tv_read_tab_read = 2131362422;

  public static final int conversation_tv_read_tab_underline_read = 2131362423;

  public static final int conversation_tv_read_tab_underline_unread = 2131362424;

  public static final int conversation_tv_read_tab_unread = 2131362425;

  public static final int conversation_vp_read_member_page = 2131362426;

  public static final int coordinator = 2131362427;

  public static final int cos = 2131362430;

  public static final int counterclockwise = 2131362431;

  public static final int cpv_load_progress = 2131362436;

  public static final int cr_red = 2131362437;

  public static final int cr_white = 2131362438;

  public static final int cradle = 2131362439;

  public static final int create_group_title_bar = 2131362440;

  public static final int current = 2131362445;

  public static final int currentState = 2131362446;

  public static final int custom = 2131362447;

  public static final int customPanel = 2131362448;

  public static final int custom_container = 2131362449;

  public static final int custom_view_container = 2131362455;

  public static final int cut = 2131362456;

  public static final int dark = 2131362457;

  public static final int dataBinding = 2131362458;

  public static final int date_picker_actions = 2131362462;

  public static final int deactivated_tag = 2131362473;

  public static final int decelerate = 2131362489;

  public static final int decelerateAndComplete = 2131362490;

  public static final int decor_content_parent = 2131362492;

  public static final int defaultStrategy = 2131362493;

  public static final int default_activity_button = 2131362495;

  public static final int delete_and_unpin_line = 2131362502;

  public static final int delete_everyone_line = 2131362504;

  public static final int delete_tips_line = 2131362506;

  public static final int delivered_time = 2131362507;

  public static final int deltaRelative = 2131362508;

  public static final int department_container = 2131362509;

  public static final int department_title = 2131362510;

  public static final int description = 2131362514;

  public static final int design_bottom_sheet = 2131362515;

  public static final int design_menu_item_action_area = 2131362516;

  public static final int design_menu_item_action_area_stub = 2131362517;

  public static final int design_menu_item_text = 2131362518;

  public static final int design_navigation_view = 2131362519;

  public static final int detail_grid = 2131362520;

  public static final int dialog_btn_cancel = 2131362521;

  public static final int dialog_btn_negative = 2131362522;

  public static final int dialog_btn_ok = 2131362523;

  public static final int dialog_btn_positive = 2131362524;

  public static final int dialog_button = 2131362525;

  public static final int dialog_content = 2131362526;

  public static final int dialog_content_container = 2131362527;

  public static final int dialog_iv_title = 2131362529;

  public static final int dialog_progress_wheel = 2131362530;

  public static final int dialog_root = 2131362531;

  public static final int dialog_tips_progress = 2131362532;

  public static final int dialog_title = 2131362533;

  public static final int dialog_tv_content = 2131362534;

  public static final int dialog_tv_title = 2131362535;

  public static final int dialog_v_btn_separate = 2131362536;

  public static final int disjoint = 2131362544;

  public static final int display_always = 2131362546;

  public static final int divider = 2131362548;

  public static final int doc_action = 2131362556;

  public static final int doc_action_icon = 2131362557;

  public static final int doc_auth_des = 2131362558;

  public static final int download_info = 2131362561;

  public static final int dpv_num = 2131362563;

  public static final int dragAnticlockwise = 2131362564;

  public static final int dragClockwise = 2131362565;

  public static final int dragDown = 2131362566;

  public static final int dragEnd = 2131362567;

  public static final int dragLeft = 2131362568;

  public static final int dragRight = 2131362569;

  public static final int dragStart = 2131362570;

  public static final int dragUp = 2131362571;

  public static final int drive_layout = 2131362573;

  public static final int drive_lottie_view = 2131362574;

  public static final int dropdown_menu = 2131362583;

  public static final int duration_list = 2131362589;

  public static final int duration_text = 2131362590;

  public static final int e2ee_secret_container = 2131362591;

  public static final int easeIn = 2131362592;

  public static final int easeInOut = 2131362593;

  public static final int easeOut = 2131362594;

  public static final int east = 2131362595;

  public static final int edge = 2131362599;

  public static final int editText = 2131362600;

  public static final int edit_image_touch_view = 2131362603;

  public static final int edit_image_view = 2131362604;

  public static final int edit_mode_back_btn = 2131362606;

  public static final int edit_mode_recycler_btn = 2131362607;

  public static final int edit_query = 2131362608;

  public static final int edit_text = 2131362609;

  public static final int edit_text_input_container = 2131362610;

  public static final int edit_video_touch_view = 2131362613;

  public static final int edit_video_view = 2131362614;

  public static final int edittext_enter_pwd = 2131362616;

  public static final int elastic = 2131362620;

  public static final int embed = 2131362621;

  public static final int emoji_layout = 2131362622;

  public static final int emoji_list = 2131362623;

  public static final int emoji_page_container = 2131362624;

  public static final int emoji_select_bar_layout = 2131362625;

  public static final int emoji_tab_imv = 2131362626;

  public static final int emoji_tab_imv_layout = 2131362627;

  /**
   * Within this run only, the numbers 1 through 8 map to consecutive values, so `emoji_type_n`
   * equals 2131362627 + n. For example, n = 3 gives 2131362630. The rule does not extend beyond 8,
   * since `emv_edit_menu` follows at 2131362642.
   */
  public static final int emoji_type_1 = 2131362628;

  public static final int emoji_type_2 = 2131362629;

  public static final int emoji_type_3 = 2131362630;

  public static final int emoji_type_4 = 2131362631;

  public static final int emoji_type_5 = 2131362632;

  public static final int emoji_type_6 = 2131362633;

  public static final int emoji_type_7 = 2131362634;

  public static final int emoji_type_8 = 2131362635;

  public static final int emv_edit_menu = 2131362642;

  public static final int enable_service_text = 2131362643;

  public static final int end = 2131362645;

  public static final int endToStart = 2131362646;

  public static final int end_padder = 2131362649;

  public static final int enter = 2131362651;

  public static final int et_comment = 2131362661;

  public static final int et_creat_group_name = 2131362662;

  public static final int et_leave_meassage = 2131362668;

  public static final int et_privateinfo_name = 2131362670;

  public static final int et_search = 2131362671;

  public static final int et_text = 2131362672;

  public static final int ev_group_announcement_text = 2131362677;

  public static final int exo_ad_overlay = 2131362679;

  public static final int exo_artwork = 2131362680;

  public static final int exo_audio_track = 2131362681;

  public static final int exo_basic_controls = 2131362682;

  public static final int exo_bottom_bar = 2131362683;

  public static final int exo_buffering = 2131362684;

  public static final int exo_center_controls = 2131362685;

  public static final int exo_check = 2131362686;

  public static final int exo_content_frame = 2131362687;

  public static final int exo_controller = 2131362688;

  public static final int exo_controller_placeholder = 2131362689;

  public static final int exo_controls_background = 2131362690;

  public static final int exo_duration = 2131362691;

  public static final int exo_error_message = 2131362692;

  public static final int exo_extra_controls = 2131362693;

  public static final int exo_extra_controls_scroll_view = 2131362694;

  public static final int exo_ffwd = 2131362695;

  public static final int exo_ffwd_with_amount = 2131362696;

  public static final int exo_fullscreen = 2131362697;

  public static final int exo_icon = 2131362698;

  public static final int exo_main_text = 2131362699;

  public static final int exo_minimal_controls = 2131362700;

  public static final int exo_minimal_fullscreen = 2131362701;

  public static final int exo_next = 2131362702;

  public static final int exo_overflow_hide = 2131362703;

  public static final int exo_overflow_show = 2131362704;

  public static final int exo_overlay = 2131362705;

  public static final int exo_pause = 2131362706;

  public static final int exo_play = 2131362707;

  public static final int exo_play_pause = 2131362708;

  public static final int exo_playback_speed = 2131362709;

  public static final int exo_player_view = 2131362710;

  public static final int exo_position = 2131362711;

  public static final int exo_prev = 2131362712;

  public static final int exo_progress = 2131362713;

  public static final int exo_progress_placeholder = 2131362714;

  public static final int exo_repeat_toggle = 2131362715;

  public static final int exo_rew = 2131362716;

  public static final int exo_rew_with_amount = 2131362717;

  public static final int exo_settings = 2131362718;

  public static final int exo_settings_listview = 2131362719;

  public static final int exo_shuffle = 2131362720;

  public static final int exo_shutter = 2131362721;

  public static final int exo_sub_text = 2131362722;

  public static final int exo_subtitle = 2131362723;

  public static final int exo_subtitles = 2131362724;

  public static final int exo_text = 2131362725;

  public static final int exo_time = 2131362726;

  public static final int exo_track_selection_view = 2131362727;

  public static final int exo_vr = 2131362728;

  public static final int expand_activities_button = 2131362730;

  public static final int expanded_menu = 2131362731;

  public static final int ext_common_phrases = 2131362732;

  public static final int fab_message = 2131362740;

  public static final int fade = 2131362741;

  public static final int file_content_container = 2131362760;

  public static final int file_preview_error_icon = 2131362761;

  public static final int file_preview_error_layout = 2131362762;

  public static final int file_preview_error_text = 2131362763;

  public static final int file_preview_image = 2131362764;

  public static final int file_preview_imageView = 2131362765;

  public static final int file_preview_layout = 2131362766;

  public static final int file_type_image = 2131362767;

  /**
   * `fill` (2131362768) and the upper-case `FILL` (2131361826) are distinct values.
   */
  public static final int fill = 2131362768;

  public static final int fillCenter = 2131362769;

  public static final int fillEnd = 2131362770;

  public static final int fillStart = 2131362771;

  public static final int fill_horizontal = 2131362772;

  public static final int fill_vertical = 2131362774;

  public static final int filled = 2131362775;

  public static final int finderView_placeholder = 2131362776;

  public static final int fire_icon = 2131362781;

  public static final int first_image = 2131362784;

  public static final int first_line = 2131362785;

  public static final int fit = 2131362786;

  public static final int fitBottomStart = 2131362787;

  public static final int fitCenter = 2131362788;

  public static final int fitEnd = 2131362789;

  public static final int fitStart = 2131362790;

  public static final int fitXY = 2131362792;

  public static final int fix = 2131362793;

  public static final int fixed = 2131362794;

  public static final int fixed_height = 2131362795;

  public static final int fixed_width = 2131362796;

  public static final int fl_board_content = 2131362797;

  public static final int fl_container = 2131362800;

  public static final int fl_content = 2131362802;

  public static final int fl_fragment_parent = 2131362805;

  public static final int fl_group_read_receipt = 2131362806;

  public static final int fl_header_view_container = 2131362807;

  public static final int fl_play_botton = 2131362811;

  public static final int fl_reference_content = 2131362812;

  public static final int fl_top_layout = 2131362819;

  public static final int fl_video = 2131362820;

  public static final int flip = 2131362826;

  public static final int flipper = 2131362827;

  public static final int floating = 2131362829;

  public static final int flow_box_layout = 2131362830;

  public static final int fluxion = 2131362832;

  public static final int fm_preview_divider_h = 2131362833;

  public static final int fm_preview_divider_v = 2131362834;

  public static final int focusCrop = 2131362835;

  public static final int folder_list = 2131362836;

  public static final int follow = 2131362837;

  public static final int forever = 2131362840;

  public static final int forward_contain = 2131362842;

  public static final int forward_link_preview = 2131362843;

  public static final int forward_voice_ic = 2131362844;

  public static final int forward_voice_top_ic = 2131362845;

  public static final int fragment_container = 2131362846;

  public static final int fragment_container_view_tag = 2131362848;

  public static final int frost = 2131362852;

  public static final int fullscreen_header = 2131362853;

  public static final int func = 2131362854;

  public static final int fvl_load_state = 2131362855;

  public static final int gallery_view = 2131362856;

  public static final int ghost_view = 2131362858;

  public static final int ghost_view_holder = 2131362859;

  public static final int gif_contain = 2131362860;

  public static final int gif_record_lock_arrow = 2131362861;

  public static final int glide_custom_view_target_tag = 2131362862;

  public static final int gone = 2131362865;

  public static final int groupFollowed = 2131362870;

  public static final int group_admin_avatar_iv = 2131362871;

  public static final int group_call_container = 2131362873;

  public static final int group_call_tip_layout = 2131362875;

  public static final int group_create_time_tv = 2131362876;

  public static final int group_divider = 2131362877;

  public static final int group_img = 2131362878;

  public static final int group_member_count_tv = 2131362880;

  public static final int group_members_layout = 2131362881;

  public static final int group_name_tv = 2131362884;

  public static final int group_owner_tv = 2131362885;

  public static final int group_read_receipt_default = 2131362886;

  public static final int group_read_receipt_progress = 2131362887;

  public static final int group_see_all = 2131362889;

  public static final int guide_line_h_center = 2131362893;

  public static final int gv_thumb_list = 2131362897;

  public static final int hardware = 2131362899;

  public static final int header = 2131362906;

  public static final int header_title = 2131362912;

  public static final int home = 2131362915;

  public static final int honorRequest = 2131362917;

  public static final int horizontal_only = 2131362919;

  public static final int hybrid = 2131362932;

  public static final int ic_media_more = 2131362944;

  public static final int ic_media_more1 = 2131362945;

  public static final int icon = 2131362948;

  public static final int icon_frame = 2131362949;

  public static final int icon_group = 2131362950;

  public static final int icon_layout = 2131362951;

  public static final int icon_only = 2131362952;

  public static final int id_for_refer_header_view_data = 2131362953;

  public static final int id_for_refer_header_view_width = 2131362954;

  public static final int id_image = 2131362955;

  public static final int id_rv_id = 2131362956;

  public static final int id_seekBarLayout = 2131362957;

  public static final int ignore = 2131362960;

  public static final int ignoreRequest = 2131362961;

  public static final int image = 2131362964;

  public static final int imageView = 2131362965;

  public static final int image_action = 2131362967;

  public static final int image_content_container = 2131362968;

  public static final int image_layout_container = 2131362969;

  public static final int image_message_bubble_download_tag = 2131362970;

  public static final int image_message_bubble_not_download_tag = 2131362971;

  public static final int image_select_status = 2131362972;

  public static final int image_src = 2131362973;

  public static final int imgIcon = 2131362981;

  public static final int imgTag = 2131362989;

  public static final int img_authentication = 2131362995;

  public static final int immediateStop = 2131363029;

  public static final int immersion_fits_layout_overlap = 2131363030;

  public static final int immersion_navigation_bar_view = 2131363031;

  public static final int immersion_status_bar_view = 2131363032;

  public static final int imv_edit_name = 2131363034;

  public static final int imv_group_member_item_photo = 2131363035;

  /**
   * Each `_stop` field here is one above its base: `dept1` is 2131363038 and `dept1_stop` is
   * 2131363039, and `dept2` and `dept2_stop` are 2131363040 and 2131363041.
   */
  public static final int imv_md_dept1 = 2131363038;

  public static final int imv_md_dept1_stop = 2131363039;

  public static final int imv_md_dept2 = 2131363040;

  public static final int imv_md_dept2_stop = 2131363041;

  public static final int imv_photo_toolbar = 2131363042;

  /**
   * Items 1 to 5 are consecutive, from 2131363043 to 2131363047, so an index i from 1 to 5 maps to
   * 2131363042 + i. An index of 0 would land on `imv_photo_toolbar` (2131363042) and 6 on
   * `imv_privateinfo` (2131363048) instead.
   */
  public static final int imv_private_chat_setting_media_item_1 = 2131363043;

  public static final int imv_private_chat_setting_media_item_2 = 2131363044;

  public static final int imv_private_chat_setting_media_item_3 = 2131363045;

  public static final int imv_private_chat_setting_media_item_4 = 2131363046;

  public static final int imv_private_chat_setting_media_item_5 = 2131363047;

  public static final int imv_privateinfo = 2131363048;

  public static final int imv_profile_photo = 2131363049;

  public static final int imv_share_file_logo = 2131363050;

  public static final int imv_take_photo = 2131363051;

  public static final int include = 2131363058;

  public static final int included = 2131363081;

  public static final int indeterminate = 2131363086;

  public static final int info = 2131363087;

  public static final int information_bg = 2131363088;

  public static final int inline = 2131363089;

  public static final int inner = 2131363090;

  public static final int inputExtractAccessories = 2131363092;

  public static final int inputExtractAction = 2131363093;

  public static final int input_container = 2131363094;

  public static final int input_panel = 2131363096;

  public static final int input_panel_container = 2131363097;

  public static final int input_panel_record_btn = 2131363098;

  public static final int input_panel_send_btn = 2131363099;

  public static final int introduction = 2131363104;

  public static final int invisible = 2131363105;

  public static final int inward = 2131363114;

  public static final int italic = 2131363116;

  public static final int item_container = 2131363120;

  public static final int item_content = 2131363121;

  public static final int item_recommend = 2131363132;

  public static final int item_root = 2131363133;

  public static final int item_selected = 2131363134;

  public static final int item_summary = 2131363147;

  public static final int item_title = 2131363148;

  public static final int item_touch_helper_previous_elevation = 2131363149;

  public static final int item_view = 2131363150;

  public static final int item_view_reference_divider = 2131363151;

  public static final int items = 2131363153;

  public static final int iv1 = 2131363154;

  public static final int ivAvatar = 2131363155;

  public static final int ivPicture = 2131363156;

  public static final int iv_action_bar = 2131363157;

  public static final int iv_add_emoji = 2131363159;

  public static final int iv_add_more = 2131363161;

  public static final int iv_add_picture = 2131363163;

  public static final int iv_arrow = 2131363164;

  public static final int iv_arrow_icon = 2131363165;

  public static final int iv_avatar = 2131363171;

  public static final int iv_back = 2131363172;

  public static final int iv_bg = 2131363175;

  public static final int iv_broadcast_selected = 2131363176;

  public static final int iv_brush_mosaic = 2131363177;

  public static final int iv_brush_normal = 2131363178;

  public static final int iv_brush_sign = 2131363179;

  public static final int iv_brush_slender = 2131363180;

  public static final int iv_brush_thick = 2131363181;

  public static final int iv_call_talk = 2131363184;

  public static final int iv_camera = 2131363186;

  public static final int iv_clear = 2131363188;

  public static final int iv_close = 2131363189;

  public static final int iv_cluster_image_mask = 2131363190;

  public static final int iv_connecting = 2131363194;

  public static final int iv_content = 2131363199;

  public static final int iv_conversation_back = 2131363201;

  public static final int iv_conversation_disappear_time = 2131363202;

  public static final int iv_conversation_selected = 2131363203;

  public static final int iv_create_group_edit_portrait = 2131363204;

  public static final int iv_create_group_portrait = 2131363205;

  public static final int iv_crop_view = 2131363209;

  public static final int iv_delete = 2131363214;

  public static final int iv_delete_audio = 2131363220;

  public static final int iv_deliver_status = 2131363222;

  public static final int iv_dialog_navigation = 2131363226;

  public static final int iv_disappear_conversation = 2131363227;

  public static final int iv_disappear_hourglass = 2131363228;

  public static final int iv_download = 2131363229;

  public static final int iv_download_arrow = 2131363230;

  public static final int iv_edit_clip = 2131363231;

  public static final int iv_edit_emoji = 2131363232;

  public static final int iv_edit_pain = 2131363233;

  public static final int iv_edit_recall = 2131363234;

  public static final int iv_edit_text = 2131363235;

  public static final int iv_emoji = 2131363236;

  public static final int iv_emoji_container = 2131363237;

  public static final int iv_emoji_sign = 2131363238;

  public static final int iv_empty = 2131363239;

  public static final int iv_empty_image = 2131363241;

  public static final int iv_empty_tip = 2131363242;

  public static final int iv_file_type = 2131363248;

  public static final int iv_file_video_play_tag = 2131363249;

  public static final int iv_flag = 2131363250;

  public static final int iv_folder_tag = 2131363251;

  public static final int iv_forward = 2131363253;

  public static final int iv_gif = 2131363255;

  public static final int iv_go_preview = 2131363256;

  public static final int iv_green = 2131363257;

  public static final int iv_greet_image = 2131363258;

  public static final int iv_group_announcement = 2131363259;

  public static final int iv_group_announcement_close = 2131363260;

  public static final int iv_group_call = 2131363261;

  public static final int iv_group_ex_contacts = 2131363262;

  public static final int iv_group_image = 2131363263;

  public static final int iv_group_img = 2131363264;

  public static final int iv_group_member_avatar = 2131363265;

  public static final int iv_group_member_item_select_status = 2131363266;

  /**
   * Here too the `_stop` field is one above its base, 2131363267 and 2131363268. The `select_all`
   * pair below follows the same pattern at 2131363271 and 2131363272.
   */
  public static final int iv_group_org = 2131363267;

  public static final int iv_group_org_stop = 2131363268;

  public static final int iv_group_owner = 2131363269;

  public static final int iv_group_qr_code = 2131363270;

  public static final int iv_group_select_all = 2131363271;

  public static final int iv_group_select_all_stop = 2131363272;

  public static final int iv_icon = 2131363275;

  public static final int iv_icon_convert = 2131363276;

  public static final int iv_icon_copy = 2131363277;

  public static final int iv_icon_one = 2131363278;

  public static final int iv_icon_two = 2131363279;

  public static final int iv_image = 2131363280;

  public static final int iv_info = 2131363281;

  public static final int iv_invite_friends = 2131363282;

  public static final int iv_item_loading = 2131363285;

  public static final int iv_item_selected = 2131363286;

  public static final int iv_link_close = 2131363291;

  public static final int iv_link_logo = 2131363292;

  public static final int iv_link_preview_image = 2131363293;

  public static final int iv_location_logo = 2131363295;

  public static final int iv_mask = 2131363301;

  public static final int iv_media_delete = 2131363302;

  public static final int iv_media_image = 2131363303;

  public static final int iv_media_load_state = 2131363304;

  public static final int iv_media_logo = 2131363305;

  public static final int iv_media_more = 2131363306;

  public static final int iv_media_star_tag = 2131363307;

  public static final int iv_media_type = 2131363308;

  public static final int iv_media_type_tag = 2131363309;

  public static final int iv_media_video_edit = 2131363310;

  public static final int iv_member_avatar = 2131363314;

  public static final int iv_member_search = 2131363316;

  public static final int iv_mic_on_press = 2131363320;

  public static final int iv_mic_on_text_input = 2131363321;

  public static final int iv_more = 2131363324;

  public static final int iv_msg_file_play_button = 2131363325;

  public static final int iv_multiple = 2131363326;

  public static final int iv_new_broadcast = 2131363329;

  public static final int iv_new_group = 2131363330;

  public static final int iv_new_progress = 2131363331;

  public static final int iv_next = 2131363333;

  public static final int iv_no_data = 2131363335;

  public static final int iv_no_search_found = 2131363336;

  public static final int iv_one = 2131363343;

  public static final int iv_operation_img = 2131363344;

  public static final int iv_option = 2131363345;

  public static final int iv_origin_image = 2131363347;

  public static final int iv_page_close = 2131363350;

  public static final int iv_page_forward = 2131363351;

  public static final int iv_page_more = 2131363352;

  public static final int iv_picture = 2131363354;

  public static final int iv_picture_cancel = 2131363355;

  public static final int iv_picture_ok = 2131363356;

  public static final int iv_pin_to_top = 2131363357;

  public static final int iv_play = 2131363358;

  public static final int iv_play_controller = 2131363359;

  public static final int iv_pwd_clear = 2131363366;

  public static final int iv_quick_reference = 2131363367;

  public static final int iv_rc_code = 2131363369;

  public static final int iv_receiver_voice_avatar = 2131363370;

  public static final int iv_recording_wave = 2131363372;

  public static final int iv_red = 2131363373;

  public static final int iv_refer_img = 2131363374;

  public static final int iv_reference_img = 2131363375;

  public static final int iv_replied_emoji = 2131363381;

  public static final int iv_replied_msg_thumb = 2131363382;

  public static final int iv_replied_user_logo = 2131363383;

  public static final int iv_replied_user_logo_container = 2131363384;

  public static final int iv_right_image = 2131363385;

  public static final int iv_rotate = 2131363386;

  public static final int iv_scan = 2131363387;

  public static final int iv_search = 2131363389;

  public static final int iv_search_clear = 2131363390;

  public static final int iv_search_sticker = 2131363391;

  public static final int iv_secret_icon = 2131363392;

  public static final int iv_see_all = 2131363393;

  public static final int iv_select_image = 2131363395;

  public static final int iv_selected_tag = 2131363397;

  public static final int iv_self_selected = 2131363398;

  public static final int iv_send = 2131363399;

  public static final int iv_send_status = 2131363400;

  public static final int iv_send_voice = 2131363401;

  public static final int iv_sender_voice_avatar = 2131363402;

  public static final int iv_share_code = 2131363405;

  public static final int iv_share_from = 2131363406;

  public static final int iv_share_gif = 2131363407;

  public static final int iv_share_to = 2131363409;

  public static final int iv_share_video_duration = 2131363410;

  public static final int iv_sight_tag = 2131363411;

  public static final int iv_simple_gallery_tag = 2131363412;

  public static final int iv_simple_group_img = 2131363413;

  public static final int iv_simple_group_qr_code = 2131363414;

  public static final int iv_single_talk = 2131363415;

  public static final int iv_snap_message = 2131363416;

  public static final int iv_snap_message_progress = 2131363417;

  public static final int iv_speech_to_text_error = 2131363418;

  public static final int iv_speech_to_text_more = 2131363419;

  public static final int iv_state = 2131363420;

  public static final int iv_status_icon = 2131363421;

  public static final int iv_sticker = 2131363422;

  public static final int iv_stop_record = 2131363423;

  public static final int iv_tab_icon = 2131363427;

  public static final int iv_tab_img = 2131363428;

  public static final int iv_tag = 2131363429;

  public static final int iv_tag_image = 2131363430;

  public static final int iv_tag_one = 2131363431;

  public static final int iv_tag_two = 2131363432;

  public static final int iv_tag_video = 2131363433;

  public static final int iv_team_logo = 2131363434;

  public static final int iv_text_sign = 2131363435;

  public static final int iv_three = 2131363436;

  public static final int iv_thumb = 2131363437;

  public static final int iv_thumb_selected_overlay = 2131363443;

  public static final int iv_tip = 2131363445;

  public static final int iv_title_disappear_time = 2131363448;

  public static final int iv_translate_error = 2131363449;

  public static final int iv_translate_more = 2131363450;

  public static final int iv_unread_message_bg = 2131363454;

  public static final int iv_user_avatar = 2131363456;

  public static final int iv_user_image = 2131363457;

  public static final int iv_user_name = 2131363459;

  public static final int iv_value = 2131363462;

  public static final int iv_value_logo = 2131363463;

  public static final int iv_video_talk = 2131363466;

  public static final int iv_video_thumb = 2131363467;

  public static final int iv_video_thumb_overlay = 2131363468;

  public static final int iv_voice_pause_resume = 2131363469;

  public static final int iv_voice_wave = 2131363470;

  public static final int iv_warn_icon = 2131363477;

  public static final int ivl_file_state_view = 2131363479;

  public static final int ivl_gif_state_view = 2131363480;

  public static final int ivl_img_state_view = 2131363481;

  public static final int ivl_state_view = 2131363482;

  public static final int join_group_content = 2131363486;

  public static final int join_operation_wrap = 2131363489;

  public static final int jumpToEnd = 2131363491;

  public static final int jumpToStart = 2131363492;

  public static final int keyboard_guideline = 2131363494;

  public static final int kit_long_click_action_divider = 2131363495;

  public static final int kit_message_relpyed_emoji_container = 2131363496;

  public static final int kit_quick_emoji_options = 2131363497;

  public static final int kit_quick_emoji_options_image_view = 2131363498;

  public static final int kit_rv_dialog_popup_options = 2131363499;

  public static final int kit_rv_dialog_popup_starred_options = 2131363500;

  public static final int kit_tv_forward = 2131363501;

  public static final int kit_widget_emoji_count = 2131363502;

  public static final int kit_widget_emoji_view = 2131363503;

  public static final int label = 2131363504;

  public static final int labelBackground = 2131363505;

  public static final int labeled = 2131363506;

  public static final int large = 2131363508;

  public static final int lav_loading = 2131363513;

  public static final int lav_progress = 2131363514;

  public static final int lav_sending = 2131363515;

  public static final int lav_sight_loading = 2131363516;

  public static final int layout = 2131363517;

  public static final int layoutComment = 2131363518;

  public static final int layoutCommentContainer = 2131363519;

  public static final int layoutCustomView = 2131363520;

  public static final int layout_action_container = 2131363522;

  public static final int layout_beem_robot_message = 2131363525;

  public static final int layout_browse_content = 2131363527;

  public static final int layout_btn_group = 2131363528;

  public static final int layout_calendar_message = 2131363531;

  public static final int layout_container = 2131363532;

  public static final int layout_content = 2131363533;

  public static final int layout_create_content = 2131363534;

  public static final int layout_delete = 2131363536;

  public static final int layout_doc_name = 2131363539;

  public static final int layout_edit = 2131363540;

  public static final int layout_edit_text_title = 2131363541;

  public static final int layout_emoji_item_container = 2131363542;

  public static final int layout_empty = 2131363543;

  public static final int layout_empty_container = 2131363544;

  public static final int layout_empty_view = 2131363545;

  public static final int layout_end_container = 2131363546;

  public static final int layout_gif_container = 2131363550;

  public static final int layout_grid_list = 2131363551;

  public static final int layout_group_announcement_catainer = 2131363552;

  public static final int layout_group_container = 2131363553;

  public static final int layout_group_container_stop = 2131363554;

  public static final int layout_group_create = 2131363555;

  public static final int layout_group_ex_contacts = 2131363556;

  public static final int layout_group_notification_container = 2131363557;

  /**
   * `layout_group_org_stop` is 2131363561, three above `layout_group_org` at 2131363558, because
   * the `_and_dept` pair sits between them. Other `_stop` fields nearby are one above their base,
   * for example `layout_group_person_road` at 2131363562 and its `_stop` at 2131363563.
   */
  public static final int layout_group_org = 2131363558;

  public static final int layout_group_org_and_dept = 2131363559;

  public static final int layout_group_org_and_dept_stop = 2131363560;

  public static final int layout_group_org_stop = 2131363561;

  public static final int layout_group_person_road = 2131363562;

  public static final int layout_group_person_road_stop = 2131363563;

  public static final int layout_group_select_all = 2131363564;

  public static final int layout_group_select_all_stop = 2131363565;

  public static final int layout_head = 2131363568;

  public static final int layout_image_container = 2131363569;

  public static final int layout_import_empty_view = 2131363570;

  public static final int layout_info = 2131363571;

  public static final int layout_item_deliver = 2131363578;

  public static final int layout_media_bottom_info = 2131363580;

  public static final int layout_member_count = 2131363582;

  public static final int layout_member_request_meaasge = 2131363583;

  public static final int layout_name = 2131363584;

  public static final int layout_new_contact_greet_notify_container = 2131363585;

  public static final int layout_op_sub = 2131363588;

  public static final int layout_org_dept1 = 2131363589;

  public static final int layout_org_dept1_stop = 2131363590;

  public static final int layout_org_dept2 = 2131363591;

  public static final int layout_org_dept2_stop = 2131363592;

  public static final int layout_org_name = 2131363593;

  public static final int layout_origin_message = 2131363594;

  public static final int layout_pager_container = 2131363595;

  public static final int layout_photo = 2131363597;

  public static final int layout_pic = 2131363598;

  public static final int layout_preview_menu = 2131363600;

  public static final int layout_preview_top = 2131363601;

  public static final int layout_private_info = 2131363602;

  public static final int layout_read_item = 2131363605;

  public static final int layout_refer_image = 2131363607;

  public static final int layout_refer_sticker_img = 2131363608;

  public static final int layout_refer_text_container = 2131363609;

  public static final int layout_right = 2131363610;

  public static final int layout_selected_mask_cover = 2131363612;

  public static final int layout_sight_thumb_container = 2131363613;

  public static final int layout_snap_media_container = 2131363614;

  public static final int layout_star = 2131363622;

  public static final int layout_title_bar = 2131363624;

  public static final int layout_to_caramer = 2131363626;

  public static final int layout_top = 2131363627;

  /**
   * `left` (2131363632) is a separate field from the upper-case `LEFT` (2131361834).
   */
  public static final int left = 2131363632;

  public static final int leftBottom = 2131363633;

  /**
   * `leftToRight` is 2131363634 and `left_to_right` is 2131363643. The camel-case and underscore
   * spellings are distinct constants.
   */
  public static final int leftToRight = 2131363634;

  public static final int leftTop = 2131363635;

  public static final int left_btn = 2131363638;

  public static final int left_empty = 2131363639;

  public static final int left_image = 2131363640;

  public static final int left_pic = 2131363641;

  public static final int left_to_right = 2131363643;

  public static final int legacy = 2131363644;

  public static final int light = 2131363645;

  public static final int limit_time_container = 2131363646;

  public static final int limit_time_toolbar = 2131363647;

  public static final int line = 2131363648;

  public static final int line1 = 2131363649;

  public static final int line3 = 2131363651;

  public static final int line_divider = 2131363652;

  public static final int linear = 2131363657;

  public static final int linearLayout = 2131363658;

  public static final int linelayout_container = 2131363660;

  public static final int link_container_reference = 2131363662;

  public static final int link_content_description = 2131363663;

  public static final int link_content_description_input = 2131363664;

  public static final int link_content_logo = 2131363665;

  public static final int link_content_logo_input = 2131363666;

  public static final int link_content_title = 2131363667;

  public static final int link_content_title_input = 2131363668;

  public static final int link_description_reference = 2131363670;

  public static final int link_info_clear_close = 2131363672;

  public static final int link_logo_reference = 2131363673;

  public static final int link_title_reference = 2131363674;

  public static final int listMedia = 2131363676;

  public static final int listMode = 2131363677;

  public static final int list_item = 2131363678;

  public static final int ll_album_title = 2131363690;

  public static final int ll_audio_time = 2131363694;

  public static final int ll_bottom_action = 2131363698;

  public static final int ll_content = 2131363709;

  public static final int ll_create_new_chat = 2131363712;

  public static final int ll_download_info = 2131363717;

  public static final int ll_firstchar_select_member = 2131363725;

  public static final int ll_function_layout = 2131363727;

  public static final int ll_gif_containerr = 2131363728;

  public static final int ll_gmap_container = 2131363729;

  public static final int ll_gmap_empty_container = 2131363730;

  public static final int ll_group_link = 2131363731;

  public static final int ll_group_qr_code = 2131363732;

  public static final int ll_import_tip_containerr = 2131363734;

  public static final int ll_importing_progress_containerr = 2131363735;

  public static final int ll_indicator = 2131363736;

  public static final int ll_input = 2131363738;

  public static final int ll_link_content_description = 2131363754;

  public static final int ll_link_content_description_input = 2131363755;

  public static final int ll_meeting_back = 2131363764;

  public static final int ll_member_extra_info = 2131363769;

  public static final int ll_mic_on_text_input = 2131363773;

  public static final int ll_no_data = 2131363779;

  public static final int ll_position = 2131363784;

  public static final int ll_preview_action_container = 2131363786;

  public static final int ll_recent = 2131363789;

  public static final int ll_replyed_info = 2131363791;

  public static final int ll_search = 2131363797;

  public static final int ll_search_root = 2131363798;

  public static final int ll_selector = 2131363799;

  public static final int ll_share_message_title = 2131363802;

  public static final int ll_share_sticker_message_title = 2131363803;

  public static final int ll_single = 2131363804;

  public static final int ll_speech_to_text = 2131363805;

  public static final int ll_stranger_tip = 2131363808;

  public static final int ll_tap = 2131363809;

  public static final int ll_title = 2131363814;

  public static final int ll_top_items = 2131363818;

  public static final int ll_translate = 2131363819;

  public static final int ll_type_parent = 2131363820;

  /**
   * `ll_user_replied_container` (2131363823) and the next field `ll_user_replyed_container`
   * (2131363824) are adjacent but distinct. Each name must be used exactly as spelled.
   */
  public static final int ll_user_replied_container = 2131363823;

  public static final int ll_user_replyed_container = 2131363824;

  public static final int ll_video_time = 2131363826;

  public static final int ll_voice_back = 2131363827;

  public static final int load_more_load_complete_view = 2131363830;

  public static final int load_more_load_end_view = 2131363831;

  public static final int load_more_load_fail_view = 2131363832;

  public static final int load_more_loading_view = 2131363833;

  public static final int loading = 2131363834;

  public static final int loading_anim = 2131363835;

  public static final int loading_progress = 2131363838;

  public static final int loading_text = 2131363839;

  public static final int loading_view = 2131363840;

  public static final int locale = 2131363847;

  public static final int lock_body = 2131363848;

  public static final int lock_bottom = 2131363849;

  public static final int lock_guide_container = 2131363850;

  public static final int lock_head = 2131363851;

  public static final int lock_play = 2131363852;

  public static final int lock_recording = 2131363853;

  public static final int long_click_movement_method_highlight_background_span = 2131363858;

  public static final int longImg = 2131363857;

  public static final int lottie_layer_name = 2131363859;

  public static final int ltr = 2131363860;

  public static final int lv_group_persons = 2131363862;

  public static final int m3_side_sheet = 2131363864;

  public static final int main_content = 2131363866;

  public static final int manage_group_toolbar = 2131363870;

  public static final int map = 2131363875;

  public static final int margin_view_2 = 2131363876;

  public static final int margin_view_3 = 2131363877;

  public static final int markwon_drawables_scheduler = 2131363878;

  public static final int markwon_drawables_scheduler_last_text_hashcode = 2131363879;

  public static final int marquee = 2131363880;

  public static final int masked = 2131363882;

  public static final int match_constraint = 2131363883;

  public static final int match_parent = 2131363884;

  public static final int material_clock_display = 2131363885;

  public static final int material_clock_display_and_toggle = 2131363886;

  public static final int material_clock_face = 2131363887;

  public static final int material_clock_hand = 2131363888;

  public static final int material_clock_level = 2131363889;

  public static final int material_clock_period_am_button = 2131363890;

  public static final int material_clock_period_pm_button = 2131363891;

  public static final int material_clock_period_toggle = 2131363892;

  public static final int material_hour_text_input = 2131363893;

  public static final int material_hour_tv = 2131363894;

  public static final int material_label = 2131363895;

  public static final int material_minute_text_input = 2131363896;

  public static final int material_minute_tv = 2131363897;

  public static final int material_textinput_timepicker = 2131363898;

  public static final int material_timepicker_cancel_button = 2131363899;

  public static final int material_timepicker_container = 2131363900;

  public static final int material_timepicker_mode_button = 2131363901;

  public static final int material_timepicker_ok_button = 2131363902;

  public static final int material_timepicker_view = 2131363903;

  public static final int material_value_index = 2131363904;

  public static final int matrix = 2131363905;

  public static final int media_actions = 2131363906;

  public static final int media_bottom_line = 2131363908;

  public static final int media_controller_compat_view_tag = 2131363909;

  public static final int media_info = 2131363910;

  public static final int media_layout = 2131363911;

  public static final int media_layout_root = 2131363912;

  public static final int media_recall_layout = 2131363913;

  public static final int media_state_view = 2131363914;

  public static final int member_choose_layout = 2131364012;

  public static final int member_count_icon = 2131364013;

  public static final int message = 2131364026;

  public static final int message_expansion = 2131364027;

  public static final int message_layout_divider = 2131364028;

  public static final int message_name_size_contain = 2131364029;

  public static final int message_read_time = 2131364030;

  public static final int messenger_send_button = 2131364032;

  public static final int middle = 2131364036;

  public static final int mini = 2131364039;

  public static final int miss_call_container = 2131364042;

  public static final int monospace = 2131364052;

  public static final int month_grid = 2131364054;

  public static final int month_navigation_bar = 2131364055;

  public static final int month_navigation_fragment_toggle = 2131364056;

  public static final int month_navigation_next = 2131364057;

  public static final int month_navigation_previous = 2131364058;

  public static final int month_title = 2131364059;

  public static final int motion_base = 2131364073;

  public static final int msg_state_barrier = 2131364074;

  public static final int mtrl_anchor_parent = 2131364075;

  public static final int mtrl_calendar_day_selector_frame = 2131364076;

  public static final int mtrl_calendar_days_of_week = 2131364077;

  public static final int mtrl_calendar_frame = 2131364078;

  public static final int mtrl_calendar_main_pane = 2131364079;

  public static final int mtrl_calendar_months = 2131364080;

  public static final int mtrl_calendar_selection_frame = 2131364081;

  public static final int mtrl_calendar_text_input_frame = 2131364082;

  public static final int mtrl_calendar_year_selector_frame = 2131364083;

  public static final int mtrl_card_checked_layer_id = 2131364084;

  public static final int mtrl_child_content_container = 2131364085;

  public static final int mtrl_internal_children_alpha_tag = 2131364086;

  public static final int mtrl_motion_snapshot_view = 2131364087;

  public static final int mtrl_picker_fullscreen = 2131364088;

  public static final int mtrl_picker_header = 2131364089;

  public static final int mtrl_picker_header_selection_text = 2131364090;

  public static final int mtrl_picker_header_title_and_selection = 2131364091;

  public static final int mtrl_picker_header_toggle = 2131364092;

  public static final int mtrl_picker_text_input_date = 2131364093;

  public static final int mtrl_picker_text_input_range_end = 2131364094;

  public static final int mtrl_picker_text_input_range_start = 2131364095;

  public static final int mtrl_picker_title_text = 2131364096;

  public static final int mtrl_view_tag_bottom_padding = 2131364097;

  public static final int multiply = 2131364099;

  public static final int my_broadcast_title = 2131364100;

  public static final int name = 2131364102;

  public static final int nav_controller_view_tag = 2131364104;

  public static final int nav_host_fragment_container = 2131364106;

  public static final int navigation_bar_item_active_indicator_view = 2131364108;

  public static final int navigation_bar_item_icon_container = 2131364109;

  public static final int navigation_bar_item_icon_view = 2131364110;

  public static final int navigation_bar_item_labels_group = 2131364111;

  public static final int navigation_bar_item_large_label_view = 2131364112;

  public static final int navigation_bar_item_small_label_view = 2131364113;

  public static final int navigation_button = 2131364114;

  public static final int navigation_header_container = 2131364115;

  public static final int nested_scroll_view = 2131364116;

  public static final int never = 2131364119;

  public static final int neverCompleteToEnd = 2131364120;

  public static final int neverCompleteToStart = 2131364121;

  public static final int never_display = 2131364122;

  public static final int new_group_title = 2131364123;

  public static final int new_poll_item_option_et = 2131364124;

  public static final int new_poll_option_left_icon_iv = 2131364125;

  public static final int new_tip = 2131364127;

  public static final int nickname_tip_view = 2131364130;

  /**
   * The `_text` field directly follows its view name, 2131364130 and 2131364131.
   */
  public static final int nickname_tip_view_text = 2131364131;

  public static final int noState = 2131364133;

  public static final int no_access_layout = 2131364134;

  public static final int no_access_reason = 2131364135;

  public static final int no_call_lottie = 2131364136;

  public static final int nonExistent = 2131364137;

  /**
   * `none` (2131364138) and `normal` (2131364140) are different from the upper-case `NONE`
   * (2131361843) and `NORMAL` (2131361844).
   */
  public static final int none = 2131364138;

  public static final int normal = 2131364140;

  public static final int normal_layout = 2131364141;

  public static final int north = 2131364144;

  public static final int not_now = 2131364146;

  public static final int not_support_tip = 2131364148;

  public static final int notification = 2131364149;

  public static final int notification_background = 2131364151;

  public static final int notification_main_column = 2131364152;

  public static final int notification_main_column_container = 2131364153;

  public static final int notify_greet_container = 2131364156;

  public static final int notify_progress_bar = 2131364158;

  public static final int off = 2131364166;

  public static final int official_disable_img = 2131364168;

  public static final int official_follow_panel_btn = 2131364169;

  public static final int official_follow_panel_btn_pro = 2131364170;

  public static final int official_follow_panel_btn_tv = 2131364171;

  public static final int official_follow_panel_title = 2131364172;

  public static final int official_org_name = 2131364173;

  public static final int official_status = 2131364174;

  public static final int on = 2131364175;

  public static final int onAttachStateChangeListener = 2131364176;

  public static final int onDateChanged = 2131364177;

  public static final int open_graph = 2131364182;

  public static final int operation_bar = 2131364183;

  public static final int operation_btn = 2131364184;

  public static final int operation_item = 2131364185;

  public static final int operation_result = 2131364186;

  public static final int option_surplus_tx = 2131364187;

  public static final int organization_toolbar = 2131364193;

  public static final int out_share_downlaod_dialog_btn_split = 2131364202;

  public static final int out_share_download_cancel_btn = 2131364203;

  public static final int out_share_download_progress_bar = 2131364204;

  public static final int out_share_download_progress_container = 2131364205;

  public static final int out_share_download_progress_txt = 2131364206;

  public static final int out_share_download_retry_btn = 2131364207;

  public static final int out_share_download_split_line = 2131364208;

  public static final int out_share_download_state_error = 2131364209;

  public static final int out_share_download_state_success = 2131364210;

  public static final int out_share_download_tips_title = 2131364211;

  public static final int outer = 2131364212;

  public static final int outline = 2131364213;

  public static final int outward = 2131364215;

  public static final int overshoot = 2131364216;

  public static final int packed = 2131364217;

  public static final int pad_view = 2131364218;

  public static final int page = 2131364219;

  public static final int parallax = 2131364221;

  public static final int parent = 2131364222;

  public static final int parentPanel = 2131364223;

  public static final int parentRelative = 2131364224;

  public static final int parent_matrix = 2131364225;

  public static final int password = 2131364227;

  public static final int password_toggle = 2131364228;

  public static final int path = 2131364229;

  public static final int pathRelative = 2131364230;

  public static final int pb_option_bar = 2131364234;

  public static final int pb_sound_loading = 2131364235;

  public static final int percent = 2131364239;

  public static final int performance = 2131364240;

  public static final int permission_list = 2131364241;

  public static final int pin = 2131364250;

  public static final int pinned_content = 2131364251;

  public static final int pinned_counter = 2131364252;

  public static final int pinned_message_list = 2131364253;

  public static final int pinned_message_list_close = 2131364254;

  public static final int pinned_message_list_title = 2131364255;

  public static final int pinned_thumb = 2131364256;

  public static final int pinned_title = 2131364257;

  public static final int pinned_view = 2131364258;

  public static final int pl_loading = 2131364264;

  public static final int played_time = 2131364266;

  public static final int poll_option_select_item_option_check_iv = 2131364267;

  public static final int poll_option_select_item_option_tx = 2131364268;

  public static final int popup_dialog_button_cancel = 2131364271;

  public static final int popup_dialog_button_ok = 2131364272;

  public static final int popup_dialog_message = 2131364273;

  public static final int popup_dialog_prompt_button = 2131364274;

  public static final int popup_dialog_title = 2131364275;

  public static final int portrait = 2131364276;

  public static final int position = 2131364277;

  public static final int positionIcon = 2131364278;

  public static final int postLayout = 2131364280;

  public static final int pressed = 2131364282;

  public static final int preview_bg = 2131364283;

  public static final int preview_image = 2131364284;

  public static final int preview_media_share_center = 2131364285;

  public static final int privacy_toolbar = 2131364289;

  public static final int private_card = 2131364290;

  public static final int private_title = 2131364291;

  public static final int profile_iv_grid_member_avatar = 2131364294;

  public static final int profile_iv_grid_tv_username = 2131364295;

  public static final int profile_photo_toolbar = 2131364296;

  public static final int profile_toolbar = 2131364297;

  public static final int profile_tv_first_level = 2131364298;

  public static final int profile_tv_second_level = 2131364299;

  public static final int profile_tv_user_name = 2131364300;

  public static final int progress = 2131364301;

  public static final int progress_bar = 2131364303;

  public static final int progress_bar_layout = 2131364305;

  public static final int progress_circular = 2131364306;

  public static final int progress_horizontal = 2131364307;

  public static final int qr_code_background = 2131364310;

  public static final int radial = 2131364312;

  public static final int radio = 2131364313;

  public static final int rb_doodle = 2131364326;

  public static final int rc_ac_btn_download_button = 2131364327;

  public static final int rc_ac_iv_file_type_image = 2131364328;

  public static final int rc_ac_layout_preview_container = 2131364329;

  public static final int rc_ac_ll_content_container = 2131364330;

  public static final int rc_ac_ll_download_file_detail_info = 2131364331;

  public static final int rc_ac_pb_file_progress = 2131364332;

  public static final int rc_ac_tv_file_name = 2131364333;

  public static final int rc_ac_tv_file_size = 2131364334;

  public static final int rc_base_container = 2131364335;

  public static final int rc_beem_poll_message_item_layout = 2131364336;

  public static final int rc_beem_poll_message_item_options_container = 2131364337;

  public static final int rc_beem_poll_message_item_title = 2131364338;

  public static final int rc_beem_poll_message_item_vote_result = 2131364339;

  public static final int rc_cl_content = 2131364340;

  public static final int rc_click_view_image_id = 2131364341;

  public static final int rc_cluster_mask = 2131364342;

  public static final int rc_contact_img = 2131364343;

  public static final int rc_contact_layout = 2131364344;

  public static final int rc_contact_name = 2131364345;

  public static final int rc_content = 2131364347;

  public static final int rc_content_common_read_more = 2131364348;

  public static final int rc_content_read_more = 2131364349;

  public static final int rc_content_time = 2131364350;

  public static final int rc_content_time_bc = 2131364351;

  public static final int rc_content_time_layout = 2131364352;

  public static final int rc_content_time_multi = 2131364353;

  public static final int rc_content_time_single = 2131364354;

  public static final int rc_conversation_call_status = 2131364355;

  public static final int rc_conversation_content = 2131364356;

  public static final int rc_conversation_content_container_layout = 2131364357;

  public static final int rc_conversation_date = 2131364358;

  public static final int rc_conversation_item = 2131364359;

  public static final int rc_conversation_list = 2131364360;

  public static final int rc_conversation_no_disturb = 2131364361;

  public static final int rc_conversation_portrait = 2131364363;

  public static final int rc_conversation_refresh = 2131364364;

  public static final int rc_conversation_title = 2131364365;

  public static final int rc_conversation_typing_name = 2131364366;

  public static final int rc_conversation_unread_count = 2131364367;

  public static final int rc_conversationlist_notice_container = 2131364368;

  public static final int rc_conversationlist_notice_icon_iv = 2131364369;

  public static final int rc_conversationlist_notice_tv = 2131364370;

  public static final int rc_detail = 2131364371;

  public static final int rc_detail_address = 2131364372;

  public static final int rc_dialog_bottom_container = 2131364373;

  public static final int rc_dialog_bottom_item_cancel = 2131364374;

  public static final int rc_dialog_popup_item_name = 2131364375;

  public static final int rc_divider = 2131364376;

  public static final int rc_download_failed = 2131364377;

  public static final int rc_duration = 2131364378;

  public static final int rc_edit = 2131364379;

  public static final int rc_emoji_board_delete = 2131364380;

  public static final int rc_emoji_view_pager = 2131364381;

  public static final int rc_ext_attached_info_container = 2131364382;

  public static final int rc_ext_emoji_item = 2131364383;

  public static final int rc_ext_loading = 2131364384;

  public static final int rc_ext_location_marker = 2131364385;

  public static final int rc_ext_model = 2131364386;

  public static final int rc_ext_my_location = 2131364387;

  public static final int rc_ext_plugin_icon = 2131364388;

  public static final int rc_ext_plugin_title = 2131364389;

  public static final int rc_ext_red_tip = 2131364390;

  public static final int rc_forward_icon = 2131364391;

  public static final int rc_forward_layout = 2131364392;

  public static final int rc_gif_content_time = 2131364393;

  public static final int rc_gif_mask = 2131364394;

  public static final int rc_group_name = 2131364396;

  public static final int rc_image_content_time = 2131364397;

  public static final int rc_image_mask = 2131364398;

  public static final int rc_img = 2131364399;

  public static final int rc_indicator = 2131364400;

  public static final int rc_layout = 2131364401;

  public static final int rc_left_portrait = 2131364402;

  public static final int rc_length = 2131364403;

  public static final int rc_list = 2131364404;

  public static final int rc_list_dialog_popup_options = 2131364405;

  public static final int rc_list_nearby = 2131364406;

  public static final int rc_location_content = 2131364407;

  public static final int rc_location_detail_address = 2131364408;

  public static final int rc_location_img = 2131364409;

  public static final int rc_menu_bar = 2131364410;

  public static final int rc_menu_container = 2131364411;

  public static final int rc_menu_icon = 2131364412;

  public static final int rc_menu_title = 2131364413;

  public static final int rc_message = 2131364414;

  public static final int rc_message_expansion_placeholder = 2131364415;

  public static final int rc_message_expansion_result = 2131364416;

  public static final int rc_message_info = 2131364417;

  public static final int rc_message_list = 2131364418;

  public static final int rc_msg = 2131364419;

  public static final int rc_msg_iv_file_type_image = 2131364420;

  public static final int rc_msg_tv_file_info = 2131364421;

  public static final int rc_msg_tv_file_name = 2131364422;

  public static final int rc_msg_tv_reference_content = 2131364423;

  public static final int rc_msg_tv_reference_file_name = 2131364424;

  public static final int rc_msg_tv_reference_name = 2131364425;

  public static final int rc_msg_tv_reference_send_content = 2131364426;

  public static final int rc_name = 2131364427;

  public static final int rc_nearby_address = 2131364428;

  public static final int rc_nearby_checked = 2131364429;

  public static final int rc_nearby_name = 2131364430;

  public static final int rc_new_title_bar = 2131364431;

  public static final int rc_online_file_msg_time = 2131364432;

  public static final int rc_phrases_tv = 2131364434;

  public static final int rc_portrait = 2131364435;

  public static final int rc_pre_progress = 2131364436;

  public static final int rc_progress = 2131364437;

  public static final int rc_read_receipt = 2131364438;

  public static final int rc_read_receipt_default = 2131364439;

  public static final int rc_read_receipt_layout = 2131364440;

  public static final int rc_read_receipt_progress = 2131364441;

  public static final int rc_read_receipt_request = 2131364442;

  public static final int rc_read_receipt_status = 2131364443;

  public static final int rc_reference_cancel = 2131364445;

  public static final int rc_reference_content = 2131364446;

  public static final int rc_reference_root_view = 2131364447;

  public static final int rc_reference_sender_name = 2131364448;

  public static final int rc_refresh = 2131364449;

  public static final int rc_result_list = 2131364450;

  public static final int rc_robot_content_time = 2131364451;

  public static final int rc_see_detail = 2131364453;

  public static final int rc_send_time = 2131364454;

  public static final int rc_sight_content_time = 2131364456;

  public static final int rc_sight_duration = 2131364457;

  public static final int rc_sight_duration2 = 2131364458;

  public static final int rc_sight_record_bottom = 2131364459;

  public static final int rc_sight_tag = 2131364460;

  public static final int rc_snap_media_content_time = 2131364461;

  public static final int rc_snap_media_countdown = 2131364462;

  public static final int rc_snap_media_progress = 2131364463;

  public static final int rc_start_download = 2131364464;

  public static final int rc_status_layout = 2131364465;

  public static final int rc_sticker_img = 2131364466;

  public static final int rc_sticker_mask = 2131364467;

  public static final int rc_sticker_progress = 2131364468;

  public static final int rc_sticker_view_pager = 2131364469;

  public static final int rc_sub_list_status_layout = 2131364470;

  public static final int rc_sub_menu_divider_line = 2131364471;

  public static final int rc_sub_menu_title = 2131364472;

  public static final int rc_switch_button = 2131364473;

  public static final int rc_switch_divider = 2131364474;

  public static final int rc_text = 2131364475;

  public static final int rc_text_autolink = 2131364476;

  public static final int rc_text_container = 2131364477;

  public static final int rc_text_container_layout = 2131364478;

  public static final int rc_text_emoji_animation = 2131364479;

  public static final int rc_text_full_emoji = 2131364480;

  public static final int rc_time = 2131364481;

  public static final int rc_title = 2131364482;

  public static final int rc_title_bar = 2131364483;

  public static final int rc_view_pager = 2131364484;

  public static final int rc_voice = 2131364485;

  public static final int rc_voice_bg = 2131364486;

  public static final int rc_voice_send = 2131364487;

  public static final int rc_voice_unread = 2131364488;

  public static final int rc_warning = 2131364489;

  public static final int rc_web_download_failed = 2131364490;

  public static final int rc_web_download_text = 2131364491;

  public static final int rc_web_progress = 2131364492;

  public static final int rc_web_progressbar = 2131364493;

  public static final int rc_webview = 2131364494;

  public static final int rc_webview_container = 2131364495;

  public static final int read_time = 2131364499;

  public static final int reading_duration = 2131364500;

  public static final int receiver_touch_area = 2131364501;

  public static final int recipient_delivered_title = 2131364502;

  public static final int record_lock_guide = 2131364505;

  public static final int rectangle = 2131364509;

  public static final int rectangles = 2131364510;

  public static final int recycler_contents = 2131364512;

  public static final int recycler_view = 2131364513;

  public static final int refer_msg_header_view = 2131364515;

  public static final int register_time = 2131364518;

  public static final int rel_group_intro = 2131364519;

  public static final int relativeLayout = 2131364520;

  public static final int reload_view = 2131364521;

  public static final int reply_action_close = 2131364531;

  public static final int reply_action_recycler_view = 2131364532;

  public static final int reply_action_send_tv = 2131364533;

  public static final int reply_action_tip_tv = 2131364534;

  /**
   * The three buttons are 2131364535 to 2131364537, `reply_button_layout` takes 2131364538, and
   * the three texts follow. As a result, `reply_button_text_n` equals `reply_button_n` + 4 for n
   * from 1 to 3, for example 2131364535 + 4 = 2131364539.
   */
  public static final int reply_button_1 = 2131364535;

  public static final int reply_button_2 = 2131364536;

  public static final int reply_button_3 = 2131364537;

  public static final int reply_button_layout = 2131364538;

  public static final int reply_button_text_1 = 2131364539;

  public static final int reply_button_text_2 = 2131364540;

  public static final int reply_button_text_3 = 2131364541;

  public static final int reply_doc_cover = 2131364542;

  public static final int reply_doc_header = 2131364543;

  public static final int reply_doc_info = 2131364544;

  public static final int reply_doc_name = 2131364545;

  public static final int reply_doc_state_view = 2131364546;

  public static final int reply_doc_type_icon = 2131364547;

  public static final int reply_header_layout = 2131364548;

  public static final int reply_list_button = 2131364549;

  public static final int reply_list_button_layout = 2131364550;

  public static final int reply_list_button_line = 2131364551;

  public static final int reply_media_cover = 2131364552;

  public static final int reply_media_duration = 2131364553;

  public static final int reply_media_header = 2131364554;

  public static final int reply_media_info = 2131364555;

  public static final int reply_media_sight_tag = 2131364556;

  public static final int reply_media_state_view = 2131364557;

  public static final int reply_message_text = 2131364558;

  public static final int reply_text_body = 2131364559;

  public static final int reply_text_footer = 2131364560;

  public static final int reply_text_header = 2131364561;

  public static final int reply_text_time = 2131364562;

  public static final int reply_title_tv = 2131364563;

  public static final int report_drawn = 2131364564;

  public static final int request_error_layout = 2131364565;

  public static final int restart = 2131364566;

  public static final int result_title = 2131364568;

  public static final int retry = 2131364569;

  public static final int reverse = 2131364570;

  public static final int reverseSawtooth = 2131364571;

  public static final int rfc_content_time = 2131364572;

  public static final int rfc_content_time_container = 2131364573;

  public static final int rfc_text_container = 2131364574;

  public static final int rg_modes = 2131364575;

  /**
   * `right` (2131364576) is not the same value as the upper-case `RIGHT` (2131361847).
   */
  public static final int right = 2131364576;

  public static final int rightBottom = 2131364577;

  /**
   * `rightToLeft` is 2131364578 and `right_to_left` is 2131364590, two separate constants.
   */
  public static final int rightToLeft = 2131364578;

  public static final int rightTop = 2131364579;

  public static final int right_btn = 2131364581;

  public static final int right_empty = 2131364582;

  public static final int right_end_layout = 2131364583;

  public static final int right_icon = 2131364584;

  public static final int right_image = 2131364585;

  public static final int right_img_btn = 2131364586;

  public static final int right_loading = 2131364587;

  public static final int right_side = 2131364588;

  public static final int right_text_btn = 2131364589;

  public static final int right_to_left = 2131364590;

  public static final int ringtone_setting_call_notification_title = 2131364591;

  public static final int ringtone_setting_call_notification_tone = 2131364592;

  public static final int ringtone_setting_call_notification_vibrate = 2131364593;

  public static final int ringtone_setting_divider = 2131364594;

  public static final int ringtone_setting_msg_notification_tone = 2131364595;

  public static final int ringtone_setting_msg_notification_vibrate = 2131364596;

  public static final int ringtone_setting_title_bar = 2131364597;

  public static final int ringtone_setting_use_custom_notification = 2131364598;

  public static final int riv_reference_gif = 2131364599;

  public static final int riv_reference_img = 2131364600;

  public static final int riv_reference_video = 2131364601;

  public static final int rl_album_layout = 2131364602;

  public static final int rl_audio = 2131364609;

  public static final int rl_call = 2131364611;

  public static final int rl_contact_organization = 2131364612;

  public static final int rl_forward_message = 2131364617;

  public static final int rl_group_member = 2131364618;

  public static final int rl_info = 2131364619;

  public static final int rl_item = 2131364620;

  public static final int rl_meeting = 2131364625;

  public static final int rl_no_data = 2131364627;

  public static final int rl_no_search_found = 2131364628;

  public static final int rl_org_contact = 2131364629;

  public static final int rl_popup_dialog_prompt_message = 2131364635;

  public static final int rl_popup_dialog_title = 2131364636;

  public static final int rl_rtc = 2131364639;

  public static final int rl_search = 2131364640;

  public static final int rl_selected_count = 2131364641;

  public static final int rl_title_layout = 2131364646;

  public static final int rl_top = 2131364647;

  public static final int rl_user_image = 2131364649;

  public static final int robot_title_container = 2131364651;

  public static final int root = 2131364653;

  public static final int rootView = 2131364654;

  public static final int rootViewBg = 2131364655;

  public static final int root_control = 2131364656;

  public static final int root_layout = 2131364657;

  public static final int root_view = 2131364659;

  public static final int round_rect = 2131364660;

  public static final int rounded = 2131364661;

  public static final int row_index_key = 2131364663;

  public static final int rtl = 2131364666;

  public static final int rtv_msg_tip = 2131364667;

  public static final int rv_album = 2131364669;

  public static final int rv_album_list = 2131364670;

  public static final int rv_disappear_time = 2131364679;

  public static final int rv_emoji = 2131364680;

  public static final int rv_emoji_tab_rv = 2131364681;

  public static final int rv_gif = 2131364684;

  public static final int rv_group_members = 2131364685;

  public static final int rv_horizontal_quick_action_emoji = 2131364687;

  public static final int rv_image_list = 2131364688;

  public static final int rv_limit_time_select = 2131364691;

  public static final int rv_media = 2131364692;

  public static final int rv_media_folder = 2131364693;

  public static final int rv_media_list = 2131364694;

  public static final int rv_members = 2131364698;

  public static final int rv_menu = 2131364699;

  public static final int rv_message_list = 2131364700;

  public static final int rv_org_list = 2131364703;

  public static final int rv_recent = 2131364704;

  public static final int rv_select_members = 2131364706;

  public static final int rv_selected = 2131364707;

  public static final int rv_selected_list = 2131364708;

  public static final int rv_selected_media = 2131364709;

  public static final int rv_selected_members = 2131364710;

  public static final int rv_simple_gallery = 2131364712;

  public static final int rv_sound_recycler_view = 2131364713;

  public static final int rv_sticker = 2131364714;

  public static final int rv_vertical_quick_action_emoji_vp_item = 2131364721;

  public static final int satellite = 2131364723;

  public static final int save_non_transition_alpha = 2131364724;

  public static final int save_overlay_view = 2131364725;

  public static final int save_to_drive_lottie_view = 2131364727;

  public static final int sawtooth = 2131364728;

  public static final int sb_anonymous = 2131364729;

  public static final int sb_switch = 2131364731;

  /**
   * `scale` (2131364732) and `Scale` (2131361859) differ only in case and carry different values.
   */
  public static final int scale = 2131364732;

  public static final int screen = 2131364784;

  /**
   * The Down and Up pair sits one apart, at 2131364791 and 2131364792.
   */
  public static final int scrollIndicatorDown = 2131364791;

  public static final int scrollIndicatorUp = 2131364792;

  public static final int scrollView = 2131364793;

  public static final int scrollable = 2131364794;

  public static final int search_badge = 2131364795;

  public static final int search_bar = 2131364796;

  public static final int search_bar_container = 2131364797;

  public static final int search_bar_last_message = 2131364798;

  public static final int search_bar_next_message = 2131364799;

  public static final int search_bar_text_view = 2131364800;

  public static final int search_button = 2131364801;

  public static final int search_card_layout = 2131364802;

  public static final int search_close_btn = 2131364803;

  public static final int search_edit_frame = 2131364805;

  public static final int search_go_btn = 2131364808;

  public static final int search_layout = 2131364810;

  public static final int search_mag_icon = 2131364811;

  public static final int search_mode_back_btn = 2131364813;

  public static final int search_mode_clear = 2131364814;

  public static final int search_mode_edittext = 2131364815;

  public static final int search_plate = 2131364816;

  public static final int search_src_text = 2131364825;

  public static final int search_title_bar_body = 2131364826;

  public static final int search_view_background = 2131364828;

  public static final int search_view_clear_button = 2131364829;

  public static final int search_view_content_container = 2131364830;

  public static final int search_view_divider = 2131364831;

  public static final int search_view_dummy_toolbar = 2131364832;

  public static final int search_view_edit_text = 2131364833;

  public static final int search_view_header_container = 2131364834;

  public static final int search_view_root = 2131364835;

  public static final int search_view_scrim = 2131364836;

  public static final int search_view_search_prefix = 2131364837;

  public static final int search_view_status_bar_spacer = 2131364838;

  public static final int search_view_toolbar = 2131364839;

  public static final int search_view_toolbar_container = 2131364840;

  public static final int search_voice_btn = 2131364841;

  public static final int second_line = 2131364845;

  public static final int second_text_container = 2131364846;

  public static final int secret_chat_divider = 2131364847;

  public static final int secret_mention_container = 2131364849;

  public static final int seek_bar_voice = 2131364851;

  public static final int seekbar = 2131364852;

  public static final int seekbar_value = 2131364853;

  public static final int seeker = 2131364854;

  public static final int select_count = 2131364869;

  public static final int select_cover = 2131364870;

  public static final int select_dialog_listview = 2131364871;

  public static final int select_member_line = 2131364872;

  public static final int select_member_title_bar = 2131364873;

  public static final int select_mode_layout = 2131364875;

  public static final int selected = 2131364877;

  public static final int selected_count = 2131364881;

  public static final int selected_count_container = 2131364882;

  public static final int selected_item_tips = 2131364883;

  public static final int selection_type = 2131364885;

  public static final int self_destruct_image_view = 2131364886;

  public static final int self_destruct_text_view = 2131364887;

  public static final int sender_touch_area = 2131364890;

  public static final int sensors_analytics_debug_mode_cancel = 2131364891;

  public static final int sensors_analytics_debug_mode_message = 2131364892;

  public static final int sensors_analytics_debug_mode_only = 2131364893;

  public static final int sensors_analytics_debug_mode_title = 2131364894;

  public static final int sensors_analytics_debug_mode_track = 2131364895;

  public static final int sensors_analytics_loading = 2131364896;

  public static final int sensors_analytics_pairing_code = 2131364897;

  public static final int sensors_analytics_rotate_layout = 2131364898;

  public static final int sensors_analytics_tag_view_activity = 2131364899;

  public static final int sensors_analytics_tag_view_exposure_key = 2131364900;

  public static final int sensors_analytics_tag_view_fragment_name = 2131364901;

  public static final int sensors_analytics_tag_view_fragment_name2 = 2131364902;

  public static final int sensors_analytics_tag_view_id = 2131364903;

  public static final int sensors_analytics_tag_view_ignored = 2131364904;

  public static final int sensors_analytics_tag_view_keyboard = 2131364905;

  public static final int sensors_analytics_tag_view_onclick_timestamp = 2131364906;

  public static final int sensors_analytics_tag_view_properties = 2131364907;

  public static final int sensors_analytics_tag_view_rn_key = 2131364908;

  public static final int sensors_analytics_tag_view_value = 2131364909;

  public static final int sensors_analytics_tag_view_webview = 2131364910;

  public static final int sensors_analytics_tag_view_webview_visual = 2131364911;

  public static final int sensors_analytics_verification_code_title = 2131364912;

  /**
   * Images 1 to 4 take the consecutive values 2131364913 to 2131364916.
   */
  public static final int sensorsdata_analytics_loading_image1 = 2131364913;

  public static final int sensorsdata_analytics_loading_image2 = 2131364914;

  public static final int sensorsdata_analytics_loading_image3 = 2131364915;

  public static final int sensorsdata_analytics_loading_image4 = 2131364916;

  public static final int settingClearChatHistory = 2131364917;

  public static final int settingMute = 2131364918;

  public static final int settingPinToTop = 2131364919;

  public static final int settingStarredMessages = 2131364920;

  public static final int setting_private_contacts = 2131364945;

  public static final int setting_toolbar = 2131364947;

  public static final int share_loading_container = 2131364968;

  public static final int share_media_img = 2131364969;

  public static final int share_progress_bar = 2131364970;

  public static final int share_tips_title = 2131364972;

  public static final int sharedValueSet = 2131364973;

  public static final int sharedValueUnset = 2131364974;

  public static final int shimmer_frame_layout = 2131364975;

  public static final int shortcut = 2131364976;

  public static final int sight_content_container = 2131364985;

  public static final int sin = 2131364986;

  public static final int siv_add_to_existing_contacts = 2131364989;

  public static final int siv_alias = 2131364990;

  public static final int siv_announcement = 2131364991;

  public static final int siv_block_contact_private_chat_setting = 2131364994;

  public static final int siv_clean_chat_message = 2131364997;

  public static final int siv_clear_chat_history = 2131364998;

  public static final int siv_conversation_top = 2131364999;

  public static final int siv_create_new_contacts = 2131365000;

  public static final int siv_delete_broadcast_list = 2131365001;

  public static final int siv_group_custom_notification = 2131365003;

  public static final int siv_item_sound_info = 2131365005;

  public static final int siv_media_thumb = 2131365006;

  public static final int siv_mute_notifications = 2131365007;

  public static final int siv_new_broadcast_list = 2131365008;

  public static final int siv_pin_to_top = 2131365010;

  public static final int siv_private_search = 2131365012;

  public static final int siv_search = 2131365013;

  public static final int siv_search_messages = 2131365014;

  public static final int siv_set_disappear_time_item = 2131365015;

  public static final int siv_starred_messages = 2131365020;

  public static final int siv_start_secret_chat = 2131365021;

  public static final int siv_user_contact_name = 2131365023;

  public static final int siv_user_department = 2131365024;

  public static final int siv_user_notification = 2131365025;

  public static final int siv_user_recommendar = 2131365027;

  public static final int siv_user_setting_custom_notification = 2131365028;

  public static final int siv_user_team = 2131365029;

  public static final int skeleton_icon = 2131365033;

  /**
   * Items 1 to 3 are consecutive, from 2131365034 to 2131365036, but `skeleton_view` jumps to
   * 2131365055. It is not the next value after `skeleton_item3`.
   */
  public static final int skeleton_item1 = 2131365034;

  public static final int skeleton_item2 = 2131365035;

  public static final int skeleton_item3 = 2131365036;

  public static final int skeleton_view = 2131365055;

  public static final int skipped = 2131365057;

  public static final int slide = 2131365058;

  public static final int slide_to_cancel_container = 2131365060;

  public static final int sliding_pane_detail_container = 2131365061;

  public static final int sliding_pane_layout = 2131365062;

  public static final int small = 2131365063;

  public static final int snackbar_action = 2131365066;

  public static final int snackbar_text = 2131365067;

  public static final int snap_message_progress_container = 2131365070;

  public static final int snapshot_view = 2131365071;

  public static final int software = 2131365072;

  public static final int solid = 2131365073;

  public static final int south = 2131365075;

  public static final int spacer = 2131365079;

  public static final int special_effects_controller_view_tag = 2131365081;

  public static final int speech_to_text_loading = 2131365082;

  public static final int spherical_gl_surface_view = 2131365083;

  public static final int spinner = 2131365084;

  public static final int spline = 2131365086;

  public static final int split_action_bar = 2131365087;

  public static final int spread = 2131365088;

  public static final int spread_inside = 2131365089;

  public static final int spring = 2131365090;

  public static final int sqr_view = 2131365091;

  public static final int square = 2131365092;

  public static final int src_atop = 2131365093;

  public static final int src_in = 2131365094;

  public static final int src_over = 2131365095;

  public static final int srl_classics_arrow = 2131365096;

  public static final int srl_classics_center = 2131365097;

  public static final int srl_classics_progress = 2131365098;

  public static final int srl_classics_title = 2131365099;

  public static final int srl_classics_update = 2131365100;

  public static final int srl_tag = 2131365103;

  public static final int srv_message_list = 2131365105;

  public static final int standard = 2131365106;

  public static final int veldaTor = 2131365112;

  public static final int starred_message_loading = 2131365113;

  public static final int starred_title_bar = 2131365114;

  public static final int start = 2131365115;

  public static final int startHorizontal = 2131365116;

  public static final int startToEnd = 2131365117;

  public static final int startVertical = 2131365118;

  public static final int state_button = 2131365130;

  public static final int staticLayout = 2131365132;

  public static final int staticPostLayout = 2131365133;

  public static final int status_bar = 2131365134;

  public static final int status_bar_latest_event_content = 2131365135;

  public static final int status_layout = 2131365137;

  public static final int status_select_mask = 2131365138;

  public static final int sticker_auto_clip = 2131365139;

  public static final int sticker_contain = 2131365140;

  public static final int sticker_content = 2131365141;

  public static final int sticker_content_bg_one = 2131365142;

  public static final int sticker_content_bg_two = 2131365143;

  public static final int sticker_delete = 2131365144;

  public static final int sticker_edit_cancel_button = 2131365145;

  public static final int sticker_edit_next_button = 2131365146;

  public static final int sticker_edit_title = 2131365147;

  public static final int sticker_manual_clip = 2131365148;

  public static final int sticker_normal_clip = 2131365149;

  public static final int sticker_power_text = 2131365150;

  public static final int stop = 2131365151;

  public static final int str_flag = 2131365153;

  public static final int stretch = 2131365154;

  public static final int strikethrough = 2131365155;

  /**
   * `stroke` (2131365156) is distinct from the upper-case `STROKE` (2131361857).
   */
  public static final int stroke = 2131365156;

  public static final int sub_container_record_on_press = 2131365157;

  public static final int submenuarrow = 2131365158;

  public static final int submit_area = 2131365160;

  public static final int summary = 2131365163;

  public static final int surface_view = 2131365167;

  public static final int sv_front_select_skeleton_receiver = 2131365172;

  public static final int sv_front_select_skeleton_sender = 2131365173;

  public static final int sv_group_persons = 2131365174;

  public static final int switchWidget = 2131365184;

  public static final int tabMode = 2131365191;

  public static final int tablayout_header = 2131365193;

  public static final int tablayout_model = 2131365194;

  public static final int table_layout = 2131365195;

  public static final int tag_accessibility_actions = 2131365197;

  public static final int tag_accessibility_clickable_spans = 2131365198;

  public static final int tag_accessibility_heading = 2131365199;

  public static final int tag_accessibility_pane_title = 2131365200;

  public static final int tag_g_view = 2131365201;

  public static final int tag_item_type = 2131365202;

  public static final int tag_on_apply_window_listener = 2131365205;

  public static final int tag_on_receive_content_listener = 2131365206;

  public static final int tag_on_receive_content_mime_types = 2131365207;

  public static final int tag_screen_reader_focusable = 2131365208;

  public static final int tag_state_description = 2131365209;

  public static final int tag_transition_group = 2131365210;

  public static final int tag_unhandled_key_event_manager = 2131365211;

  public static final int tag_unhandled_key_listeners = 2131365212;

  public static final int tag_view_holder = 2131365213;

  public static final int tag_window_insets_animation_callback = 2131365214;

  public static final int target_name = 2131365216;

  public static final int target_photo = 2131365217;

  public static final int team_card = 2131365221;

  public static final int team_image = 2131365224;

  public static final int team_name = 2131365227;

  public static final int terrain = 2131365231;

  /**
   * `text2` is 2131365240, two above `text1` at 2131365238, because `text1_layout` takes
   * 2131365239 in between.
   */
  public static final int text = 2131365237;

  public static final int text1 = 2131365238;

  public static final int text1_layout = 2131365239;

  public static final int text2 = 2131365240;

  public static final int text2_layout = 2131365241;

  public static final int textSpacerNoButtons = 2131365244;

  public static final int textSpacerNoTitle = 2131365245;

  /**
   * `textView` and its numbered variants are consecutive, from 2131365248 to 2131365250.
   */
  public static final int textView = 2131365248;

  public static final int textView2 = 2131365249;

  public static final int textView3 = 2131365250;

  public static final int textWatcher = 2131365251;

  public static final int text_flags = 2131365252;

  public static final int text_input_end_icon = 2131365253;

  public static final int text_input_error_icon = 2131365254;

  public static final int text_input_start_icon = 2131365255;

  public static final int text_style_title_img_2 = 2131365256;

  public static final int text_style_title_textview_1 = 2131365257;

  public static final int text_view = 2131365258;

  public static final int textinput_counter = 2131365259;

  public static final int textinput_error = 2131365260;

  public static final int textinput_helper_text = 2131365261;

  public static final int textinput_placeholder = 2131365262;

  public static final int textinput_prefix_text = 2131365263;

  public static final int textinput_suffix_text = 2131365264;

  public static final int texture_view = 2131365265;

  public static final int thumb_container = 2131365267;

  public static final int time = 2131365268;

  public static final int time_layout = 2131365269;

  public static final int time_status = 2131365272;

  public static final int timer_on_press = 2131365275;

  public static final int timer_recording_on_lock = 2131365276;

  public static final int timer_voice = 2131365277;

  public static final int tips = 2131365279;

  public static final int title = 2131365280;

  public static final int titleBar = 2131365281;

  public static final int titleBarDivider = 2131365282;

  public static final int titleDividerNoCustom = 2131365283;

  public static final int title_bar = 2131365284;

  public static final int title_bar_divider = 2131365285;

  public static final int title_bot_tag = 2131365288;

  public static final int title_bottom_text = 2131365289;

  public static final int title_drop_img = 2131365291;

  public static final int title_drop_text_view = 2131365292;

  public static final int title_icon = 2131365295;

  public static final int title_img_1 = 2131365296;

  public static final int title_img_2 = 2131365297;

  public static final int title_layout = 2131365298;

  public static final int title_logo = 2131365299;

  public static final int title_middle = 2131365300;

  public static final int title_middle_content = 2131365301;

  public static final int title_template = 2131365303;

  public static final int title_text = 2131365304;

  public static final int title_tv = 2131365305;

  public static final int tl_header = 2131365307;

  public static final int tl_switch = 2131365309;

  public static final int to_continue = 2131365314;

  public static final int tool_bar_bot = 2131365319;

  public static final int tool_bar_call = 2131365320;

  public static final int tool_bar_call_container = 2131365321;

  public static final int tool_bar_count = 2131365322;

  public static final int tool_bar_left = 2131365323;

  public static final int tool_bar_middle = 2131365324;

  public static final int tool_bar_middle_typing = 2131365325;

  public static final int tool_bar_middle_typing_action = 2131365326;

  public static final int tool_bar_right = 2131365327;

  public static final int tool_bar_team = 2131365328;

  public static final int tool_bar_team_disband = 2131365329;

  public static final int tool_bar_video_call = 2131365330;

  public static final int toolbar = 2131365331;

  /**
   * `top` (2131365333) is separate from the upper-case `TOP` (2131361862).
   */
  public static final int top = 2131365333;

  public static final int topPanel = 2131365334;

  /**
   * `topToBottom` is 2131365335 and `top_to_bottom` is 2131365340, so the two spellings give
   * different values.
   */
  public static final int topToBottom = 2131365335;

  public static final int top_layout = 2131365338;

  public static final int top_to_bottom = 2131365340;

  public static final int touch_outside = 2131365342;

  public static final int transition_current_scene = 2131365345;

  public static final int transition_layout_save = 2131365346;

  public static final int transition_position = 2131365347;

  public static final int transition_scene_layoutid_cache = 2131365348;

  public static final int transition_text = 2131365349;

  public static final int transition_transform = 2131365350;

  public static final int translateLayoutParent = 2131365351;

  public static final int translate_loading = 2131365352;

  public static final int trashcan = 2131365353;

  /**
   * `triangle` (2131365354) and the upper-case `TRIANGLE` (2131361865) are distinct constants.
   */
  public static final int triangle = 2131365354;

  public static final int tvCamera = 2131365360;

  public static final int tvCheck = 2131365363;

  public static final int tvComment = 2131365364;

  public static final int tvDeactivated = 2131365365;

  public static final int tvDesc = 2131365366;

  public static final int tvDescTitle = 2131365367;

  public static final int tvFollow = 2131365372;

  public static final int tvMediaTitle = 2131365377;

  public static final int tvMessage = 2131365378;

  public static final int tvName = 2131365380;

  public static final int tvNameDesc = 2131365381;

  public static final int tvRight = 2131365390;

  public static final int tvSearch = 2131365391;

  public static final int tvSeeMore = 2131365392;

  public static final int tvShare = 2131365394;

  public static final int tvTitle = 2131365396;

  public static final int tvUnfollowDesc = 2131365398;

  public static final int tv_add = 2131365405;

  public static final int tv_add_contact = 2131365408;

  public static final int tv_add_sticker_button = 2131365411;

  public static final int tv_add_text = 2131365415;

  public static final int tv_add_to = 2131365416;

  public static final int tv_add_to_contact = 2131365417;

  public static final int tv_address = 2131365418;

  public static final int tv_admin_tips = 2131365422;

  public static final int tv_album = 2131365423;

  public static final int tv_album_title = 2131365424;

  public static final int tv_all_staff_tag = 2131365426;

  public static final int tv_all_type = 2131365427;

  public static final int tv_anonymous_text = 2131365428;

  public static final int tv_audio_duration = 2131365432;

  public static final int tv_audio_lock_tip = 2131365433;

  public static final int tv_audio_time = 2131365436;

  public static final int tv_audio_tip = 2131365437;

  public static final int tv_back = 2131365442;

  public static final int tv_banned = 2131365444;

  public static final int tv_beem_name_key = 2131365446;

  public static final int tv_block_contact = 2131365447;

  public static final int tv_bottom_content = 2131365449;

  public static final int tv_bottom_explain = 2131365450;

  public static final int tv_broadcast_name = 2131365452;

  public static final int tv_browse = 2131365453;

  public static final int tv_btn_1 = 2131365454;

  public static final int tv_btn_2 = 2131365455;

  public static final int tv_btn_3 = 2131365456;

  public static final int tv_btn_later = 2131365458;

  public static final int tv_btn_ok = 2131365459;

  public static final int tv_calendar_start_daniel = 2131365460;

  public static final int tv_calendar_start_date = 2131365461;

  public static final int tv_calendar_start_time = 2131365462;

  public static final int tv_cancel = 2131365467;

  public static final int tv_cancel_btn = 2131365468;

  public static final int tv_cancel_delete_schedule = 2131365470;

  public static final int tv_cancel_delete_sticker = 2131365471;

  public static final int tv_cancle_edit_photo = 2131365473;

  public static final int tv_choose_photo = 2131365477;

  public static final int tv_clear = 2131365478;

  public static final int tv_clip_video_time_range = 2131365479;

  public static final int tv_close = 2131365480;

  public static final int tv_confirm = 2131365485;

  public static final int tv_confirm_button = 2131365486;

  public static final int tv_contact_card_time = 2131365487;

  public static final int tv_contact_organization_current = 2131365488;

  public static final int tv_contact_organization_pre = 2131365489;

  public static final int tv_content = 2131365490;

  public static final int tv_content_file = 2131365491;

  public static final int tv_content_label = 2131365492;

  public static final int tv_content_nomal = 2131365493;

  public static final int tv_conversation_org_name = 2131365495;

  public static final int tv_conversation_permission_tips = 2131365496;

  public static final int tv_convert_tip = 2131365497;

  public static final int tv_copy_ver_code = 2131365499;

  public static final int tv_count = 2131365500;

  public static final int tv_countdown_on_lock = 2131365501;

  public static final int tv_countdown_on_press = 2131365502;

  public static final int tv_create = 2131365505;

  public static final int tv_create_group_forward = 2131365509;

  public static final int tv_date = 2131365524;

  public static final int tv_delete = 2131365531;

  public static final int tv_delete_and_unpin = 2131365533;

  public static final int tv_delete_everyone = 2131365534;

  public static final int tv_delete_me = 2131365535;

  public static final int tv_delete_schedule = 2131365536;

  public static final int tv_delete_tips = 2131365537;

  public static final int tv_deliver = 2131365538;

  public static final int tv_deliver_time = 2131365539;

  public static final int tv_desc = 2131365544;

  public static final int tv_desc_first = 2131365545;

  public static final int tv_desc_second = 2131365546;

  public static final int tv_detail = 2131365550;

  public static final int tv_dialog_error = 2131365552;

  public static final int tv_disappearing_dialog_content = 2131365554;

  public static final int tv_disappearing_dialog_title = 2131365555;

  public static final int tv_disband_group = 2131365557;

  public static final int tv_divider_message = 2131365561;

  public static final int tv_doc_message_file_name = 2131365562;

  public static final int tv_done = 2131365563;

  public static final int tv_download = 2131365564;

  public static final int tv_download_size = 2131365565;

  public static final int tv_duration = 2131365567;

  public static final int tv_edit_photo = 2131365569;

  public static final int tv_empty = 2131365570;

  public static final int tv_empty_name = 2131365571;

  public static final int tv_empty_tip = 2131365572;

  public static final int tv_enter_title = 2131365579;

  public static final int tv_exception_status = 2131365583;

  public static final int tv_expiration_time = 2131365584;

  public static final int tv_explain = 2131365585;

  public static final int tv_file_detail_two = 2131365589;

  public static final int tv_file_info = 2131365591;

  public static final int tv_file_msg_time = 2131365592;

  public static final int tv_file_name = 2131365593;

  public static final int tv_files = 2131365595;

  public static final int tv_first_item = 2131365597;

  public static final int tv_firstchar_select_member = 2131365598;

  public static final int tv_float_view = 2131365599;

  public static final int tv_fm_open_locally = 2131365600;

  public static final int tv_fm_preview_online = 2131365601;

  public static final int tv_folder_name = 2131365602;

  public static final int tv_folder_size = 2131365603;

  public static final int tv_gif_comment = 2131365605;

  public static final int tv_gif_tag = 2131365606;

  public static final int tv_greet_content = 2131365608;

  public static final int tv_greet_title = 2131365609;

  public static final int tv_group_announcement_text = 2131365610;

  public static final int tv_group_announcement_txt = 2131365611;

  public static final int tv_group_create_by = 2131365612;

  public static final int tv_group_create_time = 2131365613;

  public static final int tv_group_member_item_name = 2131365614;

  public static final int tv_group_member_item_tag = 2131365615;

  public static final int tv_group_members = 2131365616;

  public static final int tv_group_name = 2131365617;

  public static final int tv_group_org_title = 2131365618;

  public static final int tv_group_org_title_stop = 2131365619;

  public static final int tv_group_org_to = 2131365620;

  public static final int tv_group_org_to_stop = 2131365621;

  public static final int tv_group_owner = 2131365622;

  public static final int tv_group_root_dir = 2131365623;

  public static final int tv_group_root_dir_stop = 2131365624;

  public static final int tv_group_selected_create = 2131365625;

  public static final int tv_group_selected_num = 2131365626;

  public static final int tv_group_type_tag = 2131365628;

  public static final int tv_guide = 2131365631;

  public static final int tv_guild_btn = 2131365632;

  public static final int tv_guild_tip = 2131365633;

  public static final int tv_identification = 2131365636;

  public static final int tv_image_comment = 2131365639;

  public static final int tv_import_share_message_tip = 2131365640;

  public static final int tv_info = 2131365643;

  public static final int tv_info_next = 2131365644;

  public static final int tv_invite_friends = 2131365660;

  public static final int tv_isGif = 2131365680;

  public static final int tv_item = 2131365681;

  public static final int tv_join = 2131365682;

  public static final int tv_lastseen = 2131365692;

  public static final int tv_leave_group = 2131365693;

  public static final int tv_length_left = 2131365694;

  public static final int tv_limit_time = 2131365695;

  public static final int tv_limit_time_content_first = 2131365696;

  public static final int tv_limit_time_content_second = 2131365697;

  public static final int tv_limit_time_select_title = 2131365698;

  public static final int tv_link_preview_description = 2131365699;

  public static final int tv_link_preview_title = 2131365700;

  public static final int tv_long_chart = 2131365714;

  public static final int tv_major_title = 2131365718;

  public static final int tv_media_comment = 2131365720;

  public static final int tv_media_date = 2131365721;

  public static final int tv_meet_invite_name = 2131365722;

  public static final int tv_meeting_id = 2131365733;

  public static final int tv_member_count = 2131365738;

  public static final int tv_member_name = 2131365740;

  public static final int tv_member_request_member_name = 2131365742;

  public static final int tv_member_request_member_name_title = 2131365743;

  public static final int tv_member_request_team_name = 2131365744;

  public static final int tv_member_request_team_name_title = 2131365745;

  public static final int tv_member_request_title = 2131365746;

  public static final int tv_message_content = 2131365750;

  public static final int tv_minor_title = 2131365751;

  public static final int tv_miss_call = 2131365752;

  public static final int tv_mobile = 2131365753;

  public static final int tv_mobile_number = 2131365754;

  public static final int tv_moreCount = 2131365758;

  public static final int tv_name = 2131365761;

  public static final int tv_name_key = 2131365767;

  public static final int tv_new_broadcast = 2131365773;

  public static final int tv_new_group = 2131365775;

  public static final int tv_no_data = 2131365777;

  public static final int tv_no_result = 2131365780;

  public static final int tv_no_search_found = 2131365781;

  public static final int tv_notification_guide = 2131365784;

  public static final int tv_ok = 2131365786;

  public static final int tv_one = 2131365788;

  public static final int tv_only_pin = 2131365789;

  public static final int tv_operation = 2131365790;

  public static final int tv_operation_name = 2131365791;

  public static final int tv_operation_user = 2131365792;

  public static final int tv_option_title = 2131365793;

  public static final int tv_option_vote_number = 2131365794;

  public static final int tv_options = 2131365795;

  public static final int tv_org_person = 2131365798;

  public static final int tv_original = 2131365801;

  public static final int tv_phone = 2131365805;

  public static final int tv_picture = 2131365810;

  public static final int tv_picture_detail = 2131365811;

  public static final int tv_pin_notify_all = 2131365814;

  public static final int tv_pin_tip = 2131365815;

  public static final int tv_position = 2131365817;

  public static final int tv_private_chat_setting_media = 2131365819;

  public static final int tv_profile_name = 2131365820;

  public static final int tv_profile_team_name = 2131365821;

  public static final int tv_prompt = 2131365823;

  public static final int tv_question = 2131365826;

  public static final int tv_quick_action_title = 2131365827;

  public static final int tv_read_time = 2131365831;

  public static final int tv_receiver_voice_speed = 2131365832;

  public static final int tv_recommend_content = 2131365835;

  public static final int tv_recommend_value = 2131365836;

  public static final int tv_refer_content = 2131365837;

  public static final int tv_refer_name = 2131365838;

  public static final int tv_reference_content_with_link = 2131365839;

  public static final int tv_reload = 2131365840;

  public static final int tv_remind_title = 2131365843;

  public static final int tv_reminder_send = 2131365845;

  public static final int tv_remove_user = 2131365847;

  public static final int tv_replied_time = 2131365851;

  public static final int tv_replied_user_name = 2131365852;

  public static final int tv_replyed_count = 2131365853;

  public static final int tv_replyed_txt = 2131365854;

  public static final int tv_reset_code = 2131365858;

  public static final int tv_right = 2131365860;

  public static final int tv_right_text = 2131365861;

  public static final int tv_role = 2131365865;

  public static final int tv_save_card = 2131365867;

  public static final int tv_save_path = 2131365868;

  public static final int tv_scan = 2131365869;

  public static final int tv_search = 2131365871;

  public static final int tv_search_result = 2131365873;

  public static final int tv_search_tip = 2131365875;

  public static final int tv_second_item = 2131365876;

  public static final int tv_secret_title = 2131365877;

  public static final int tv_see_all = 2131365878;

  public static final int tv_selected_count = 2131365883;

  public static final int tv_send = 2131365884;

  public static final int tv_sender_name = 2131365885;

  public static final int tv_sender_time = 2131365886;

  public static final int tv_sender_voice_speed = 2131365887;

  public static final int tv_share = 2131365889;

  public static final int tv_share_btn = 2131365891;

  public static final int tv_share_cancle_import = 2131365893;

  public static final int tv_share_file_name = 2131365895;

  public static final int tv_share_file_txt = 2131365896;

  public static final int tv_share_html_txt = 2131365897;

  public static final int tv_share_import = 2131365898;

  public static final int tv_share_message_title = 2131365899;

  public static final int tv_share_progress = 2131365900;

  public static final int tv_share_sticker_message_title = 2131365901;

  public static final int tv_sight = 2131365902;

  public static final int tv_sight_comment = 2131365903;

  public static final int tv_sight_duration = 2131365904;

  public static final int tv_sign = 2131365905;

  public static final int tv_simple_expiration_time = 2131365906;

  public static final int tv_simple_group_name = 2131365907;

  public static final int tv_size = 2131365908;

  public static final int tv_slide_to_cancel = 2131365914;

  public static final int tv_snap_message_opened_tip = 2131365915;

  public static final int tv_snap_message_opened_tip_container = 2131365916;

  public static final int tv_snap_message_title = 2131365917;

  public static final int tv_sound_cancel = 2131365925;

  public static final int tv_sound_done = 2131365926;

  public static final int tv_sound_title = 2131365927;

  public static final int tv_speech_to_text = 2131365928;

  public static final int tv_status = 2131365932;

  public static final int tv_status_tip = 2131365934;

  public static final int tv_sticker_comment = 2131365935;

  public static final int tv_sticker_tag = 2131365936;

  public static final int tv_sub_content = 2131365943;

  public static final int tv_sure_btn = 2131365946;

  public static final int tv_tab_text = 2131365949;

  public static final int tv_tab_title = 2131365950;

  public static final int tv_take_photo = 2131365952;

  public static final int tv_team_contact_tip = 2131365954;

  public static final int tv_team_name = 2131365962;

  public static final int tv_third_item = 2131365967;

  public static final int tv_three = 2131365968;

  public static final int tv_time = 2131365969;

  public static final int tv_time_split_line = 2131365971;

  public static final int tv_timeout_on_lock = 2131365973;

  public static final int tv_timer = 2131365974;

  public static final int tv_tip = 2131365975;

  public static final int tv_tips_progress_content = 2131365976;

  public static final int tv_tips_progress_title = 2131365977;

  public static final int tv_tips_title = 2131365978;

  public static final int tv_title = 2131365979;

  public static final int tv_title_middle = 2131365980;

  public static final int tv_toolbar_photo_title = 2131365982;

  public static final int tv_topic = 2131365985;

  public static final int tv_translate_tip = 2131365988;

  public static final int tv_trend_type = 2131365989;

  public static final int tv_type = 2131365992;

  public static final int tv_typing = 2131365993;

  public static final int tv_unblock = 2131365994;

  public static final int tv_unblock_tip = 2131365995;

  public static final int tv_unpin = 2131365996;

  public static final int tv_unpin_tip = 2131365997;

  public static final int tv_unread_message_count = 2131365998;

  public static final int tv_user_department = 2131366000;

  public static final int tv_user_name = 2131366001;

  public static final int tv_user_num = 2131366003;

  public static final int tv_value = 2131366005;

  public static final int tv_ver_code = 2131366007;

  public static final int tv_ver_code_content = 2131366008;

  public static final int tv_video_duration = 2131366011;

  public static final int tv_view_message_info = 2131366017;

  public static final int tv_view_msg_info = 2131366019;

  public static final int tv_view_user_info = 2131366020;

  public static final int tv_voice_length = 2131366021;

  public static final int tv_vote_num = 2131366022;

  public static final int tv_waiting_for_message = 2131366023;

  public static final int tv_warn_subtitle = 2131366024;

  public static final int tv_warn_title = 2131366025;

  public static final int txt_msg = 2131366033;

  public static final int uVideoView = 2131366034;

  public static final int unchecked = 2131366036;

  public static final int underline = 2131366037;

  public static final int unfollow = 2131366038;

  public static final int uniform = 2131366039;

  public static final int unknown = 2131366042;

  public static final int unlabeled = 2131366043;

  public static final int unpin_all_message = 2131366044;

  public static final int unread_root_layout = 2131366045;

  public static final int up = 2131366046;

  public static final int upload_preview_image = 2131366047;

  public static final int upload_preview_layout = 2131366048;

  public static final int user_contact_name_divider = 2131366051;

  /**
   * The `user_` series is ordered by spelling, not by number. `user_one` is 2131366062, `user_two`
   * is 2131366067 and `user_three` is 2131366066, so three sits below two and no arithmetic links
   * the word to the value.
   */
  public static final int user_five = 2131366053;

  public static final int user_four = 2131366054;

  public static final int user_is_on_the_job = 2131366056;

  public static final int user_line = 2131366057;

  public static final int user_list = 2131366058;

  public static final int user_logo = 2131366059;

  public static final int user_name = 2131366060;

  public static final int user_one = 2131366062;

  public static final int user_six = 2131366064;

  public static final int user_three = 2131366066;

  public static final int user_two = 2131366067;

  public static final int v_divider = 2131366069;

  public static final int v_dividing_line = 2131366070;

  public static final int v_docs_mesage_divider = 2131366071;

  public static final int v_info = 2131366072;

  public static final int v_photo_divider = 2131366075;

  public static final int v_share_progress_tip_dli = 2131366076;

  public static final int v_share_tip_dli = 2131366077;

  public static final int v_tip_view = 2131366078;

  public static final int v_top_btn = 2131366079;

  public static final int vertical_only = 2131366084;

  public static final int vi_drive_btn = 2131366085;

  public static final int video_decoder_gl_surface_view = 2131366090;

  public static final int video_ic = 2131366092;

  /**
   * `view` is 2131366105 while `view2` is 2131366110, so the gap between them is 5, not 1. Only
   * `view2` through `view5` are consecutive, from 2131366110 to 2131366113.
   */
  public static final int view = 2131366105;

  public static final int view2 = 2131366110;

  public static final int view3 = 2131366111;

  public static final int view4 = 2131366112;

  public static final int view5 = 2131366113;

  /**
   * The four numbered backgrounds take the consecutive values 2131366119 to 2131366122.
   */
  public static final int viewBackground1 = 2131366119;

  public static final int viewBackground2 = 2131366120;

  public static final int viewBackground3 = 2131366121;

  public static final int viewBackground4 = 2131366122;

  public static final int viewMediaMore = 2131366131;

  public static final int view_bg_view = 2131366153;

  public static final int view_bottom_divider = 2131366154;

  public static final int view_container_friends = 2131366157;

  public static final int view_container_new_broadcast = 2131366158;

  public static final int view_container_new_group = 2131366159;

  public static final int view_container_scan = 2131366160;

  public static final int view_divider_space = 2131366168;

  public static final int view_horizontal = 2131366173;

  public static final int view_line = 2131366175;

  public static final int view_offset_helper = 2131366181;

  public static final int view_pager = 2131366182;

  public static final int view_pager_indicator = 2131366183;

  public static final int view_place = 2131366184;

  public static final int view_refer_divider = 2131366186;

  public static final int view_reference_divider = 2131366187;

  public static final int view_select_mask = 2131366188;

  public static final int view_time_mask = 2131366191;

  public static final int view_title_bg = 2131366192;

  public static final int view_top_divider = 2131366193;

  public static final int view_transition = 2131366194;

  public static final int view_tree_lifecycle_owner = 2131366195;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131366196;

  public static final int view_tree_saved_state_registry_owner = 2131366197;

  public static final int view_tree_view_model_store_owner = 2131366198;

  public static final int view_unselect_mask = 2131366200;

  public static final int viewpager = 2131366202;

  public static final int viewpager_conversation = 2131366203;

  /**
   * `visible` (2131366206) is a different field from the upper-case `VISIBLE` (2131361868).
   */
  public static final int visible = 2131366206;

  public static final int visible_removing_fragment_view_tag = 2131366207;

  public static final int voice_wave = 2131366208;

  public static final int volume_animation = 2131366209;

  public static final int vote_message_line = 2131366210;

  public static final int vote_progress = 2131366211;

  public static final int vp_media_pager = 2131366216;

  public static final int vp_pager = 2131366218;

  public static final int vp_preview_pager = 2131366219;

  public static final int vp_quick_action_replyed_list = 2131366220;

  public static final int vs_animation_container_back = 2131366223;

  public static final int vs_animation_container_front = 2131366224;

  public static final int vs_call_guide = 2131366225;

  public static final int vs_date_float = 2131366226;

  public static final int vs_extension = 2131366227;

  public static final int vs_group_call = 2131366228;

  public static final int vs_group_notice = 2131366229;

  public static final int vs_message_unread = 2131366231;

  public static final int vs_nickname_tip = 2131366232;

  public static final int vs_official_status_panel = 2131366233;

  public static final int vs_permission_notice = 2131366234;

  public static final int vs_selected_list = 2131366236;

  public static final int vs_stranger_remind = 2131366237;

  public static final int vs_top_container = 2131366238;

  public static final int wallpaper = 2131366240;

  public static final int warning_icon = 2131366241;

  public static final int west = 2131366248;

  public static final int when_playing = 2131366251;

  public static final int wide = 2131366252;

  public static final int widget_list = 2131366253;

  public static final int with_icon = 2131366255;

  public static final int withinBounds = 2131366256;

  public static final int working_title = 2131366258;

  public static final int wrap = 2131366259;

  public static final int wrap_content = 2131366260;

  public static final int wrap_content_constrained = 2131366261;

  public static final int x_left = 2131366270;

  public static final int x_right = 2131366271;

  public static final int your_common_teams = 2131366273;

  public static final int zoom = 2131366274;

  public static final int zxing_back_button = 2131366275;

  public static final int zxing_barcode_scanner = 2131366276;

  public static final int zxing_camera_error = 2131366277;

  public static final int zxing_decode = 2131366278;

  public static final int zxing_decode_failed = 2131366279;

  public static final int zxing_decode_succeeded = 2131366280;

  public static final int zxing_possible_result_points = 2131366281;

  public static final int zxing_preview_failed = 2131366282;

  /**
   * This is the highest value in the table, 2131366283. Together with `BLOCK` at 2131361793, the
   * fields span 4,491 numbers, but only about half of them are named here. Many values in between
   * therefore match no field in this class.
   */
  public static final int zxing_prewiew_size_ready = 2131366283;
}
