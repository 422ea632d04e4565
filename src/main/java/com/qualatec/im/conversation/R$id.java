/*
 * Declares the view id constants for this package as @IdRes int fields, so code can find views and
 * compare ids by field name instead of by raw number; the class holds no state and no logic.
 */
package com.qualatec.im.conversation;

import androidx.annotation.IdRes;

/**
 * The class is final and has only a private constructor, so it can be neither subclassed nor
 * instantiated, and callers read ids as R$id.name. Each field is public static final int set from
 * a literal, which makes it a compile-time constant. javac copies the number into every class that
 * reads it, so a changed value here does not reach callers compiled against the old one until they
 * are rebuilt. As constants, the fields can also serve as case labels in a switch on a view id.
 */
public final class R$id {
  @IdRes
  public static final int BLOCK = 2131361793;

  @IdRes
  public static final int BOTH = 2131361794;

  /**
   * BOTTOM (2131361795) and bottom (2131362080) differ only in case, and Java names are
   * case-sensitive, so they are two unrelated ids; a lookup with one never finds a view tagged
   * with the other. The same split between an uppercase and a lowercase field holds for FILL,
   * GONE, INVISIBLE, LEFT, NONE, NORMAL, RIGHT, STROKE, Scale, TOP, TRIANGLE and VISIBLE.
   */
  @IdRes
  public static final int BOTTOM = 2131361795;

  @IdRes
  public static final int BOTTOM_END = 2131361796;

  @IdRes
  public static final int BOTTOM_START = 2131361797;

  @IdRes
  public static final int Backward = 2131361798;

  /**
   * The four BaseQuickAdapter_ ids take 2131361817 to 2131361820 in a row, while Backward just
   * above is 2131361798, so the numbering has holes; code must not step from one field's value to
   * reach the next field.
   */
  @IdRes
  public static final int BaseQuickAdapter_databinding_support = 2131361817;

  @IdRes
  public static final int BaseQuickAdapter_dragging_support = 2131361818;

  @IdRes
  public static final int BaseQuickAdapter_swiping_support = 2131361819;

  @IdRes
  public static final int BaseQuickAdapter_viewholder_support = 2131361820;

  @IdRes
  public static final int C = 2131361821;

  @IdRes
  public static final int CE = 2131361822;

  @IdRes
  public static final int Clear = 2131361824;

  /**
   * FILL is 2131361826 and the lowercase fill is 2131362768; fill_horizontal and fill_vertical are
   * further separate ids, and none of them can stand in for FILL.
   */
  @IdRes
  public static final int FILL = 2131361826;

  @IdRes
  public static final int FixedBehind = 2131361829;

  @IdRes
  public static final int FixedFront = 2131361830;

  @IdRes
  public static final int Forward = 2131361831;

  /**
   * GONE is the view id 2131361832, not a visibility flag. View.setVisibility expects View.GONE
   * from the platform, and 2131361832 is not one of the values setVisibility accepts. The
   * lowercase gone, 2131362865, is yet another id.
   */
  @IdRes
  public static final int GONE = 2131361832;

  /**
   * INVISIBLE (2131361833) and invisible (2131363105) are two distinct ids; like GONE, neither is
   * the View.INVISIBLE flag that setVisibility takes.
   */
  @IdRes
  public static final int INVISIBLE = 2131361833;

  /**
   * LEFT is 2131361834 while left is 2131363632; leftBottom, leftTop, leftToRight and
   * left_to_right are four more ids beside them, each matched only by its exact spelling.
   */
  @IdRes
  public static final int LEFT = 2131361834;

  @IdRes
  public static final int MatchLayout = 2131361842;

  /**
   * NONE is 2131361843 and none is 2131364138; the case of the name alone decides which id a
   * caller gets.
   */
  @IdRes
  public static final int NONE = 2131361843;

  /**
   * NORMAL (2131361844) and normal (2131364140) are separate constants, and normal_layout
   * (2131364141) is a third.
   */
  @IdRes
  public static final int NORMAL = 2131361844;

  @IdRes
  public static final int NO_DEBUG = 2131361845;

  /**
   * RIGHT is 2131361847 and right is 2131364576; rightBottom, rightTop, rightToLeft and
   * right_to_left are more ids that are not interchangeable with either.
   */
  @IdRes
  public static final int RIGHT = 2131361847;

  @IdRes
  public static final int SC = 2131361848;

  @IdRes
  public static final int SCE = 2131361849;

  @IdRes
  public static final int SELECT = 2131361850;

  @IdRes
  public static final int SHOW_ALL = 2131361852;

  @IdRes
  public static final int SHOW_PATH = 2131361853;

  @IdRes
  public static final int SHOW_PROGRESS = 2131361854;

  /**
   * STROKE is 2131361857; the lowercase stroke is 2131365156.
   */
  @IdRes
  public static final int STROKE = 2131361857;

  /**
   * Scale has only its first letter upper and holds 2131361859, while the all-lowercase scale is
   * 2131364732. Scale comes right after STROKE (2131361857) and TOP at 2131361862 sorts after it,
   * because the lowercase c in its second position sorts after every uppercase letter.
   */
  @IdRes
  public static final int Scale = 2131361859;

  /**
   * TOP is 2131361862 and top is 2131365333; TOP_END and TOP_START follow TOP directly at
   * 2131361863 and 2131361864.
   */
  @IdRes
  public static final int TOP = 2131361862;

  @IdRes
  public static final int TOP_END = 2131361863;

  @IdRes
  public static final int TOP_START = 2131361864;

  /**
   * TRIANGLE (2131361865) and triangle (2131365354) are separate ids.
   */
  @IdRes
  public static final int TRIANGLE = 2131361865;

  /**
   * Translate (2131361866) has no same-spelled lowercase field; translateLayoutParent (2131365351)
   * and translate_loading (2131365352) are unrelated ids.
   */
  @IdRes
  public static final int Translate = 2131361866;

  /**
   * VISIBLE is the view id 2131361868 and not View.VISIBLE, the flag setVisibility takes; the
   * lowercase visible is 2131366206, near the end of the file.
   */
  @IdRes
  public static final int VISIBLE = 2131361868;

  /**
   * accelerate, 2131361872, is the first all-lowercase name and comes after VISIBLE at 2131361868,
   * because uppercase letters order before lowercase ones; no field here takes 2131361869 to
   * 2131361871.
   */
  @IdRes
  public static final int accelerate = 2131361872;

  @IdRes
  public static final int accessibility_action_clickable_span = 2131361875;

  /**
   * The accessibility_custom_action_ ids follow the text order of their suffixes, not numeric
   * order: _0 is 2131361876, _1 is 2131361877, _10 to _19 take 2131361878 to 2131361887, and _2
   * only comes at 2131361888. So _0 plus 2 gives 2131361878, which is _10. The id for index n has
   * to come from a table of these fields, not from adding n to _0.
   */
  @IdRes
  public static final int accessibility_custom_action_0 = 2131361876;

  @IdRes
  public static final int accessibility_custom_action_1 = 2131361877;

  @IdRes
  public static final int accessibility_custom_action_10 = 2131361878;

  @IdRes
  public static final int accessibility_custom_action_11 = 2131361879;

  @IdRes
  public static final int accessibility_custom_action_12 = 2131361880;

  @IdRes
  public static final int accessibility_custom_action_13 = 2131361881;

  @IdRes
  public static final int accessibility_custom_action_14 = 2131361882;

  @IdRes
  public static final int accessibility_custom_action_15 = 2131361883;

  @IdRes
  public static final int accessibility_custom_action_16 = 2131361884;

  @IdRes
  public static final int accessibility_custom_action_17 = 2131361885;

  @IdRes
  public static final int accessibility_custom_action_18 = 2131361886;

  @IdRes
  public static final int accessibility_custom_action_19 = 2131361887;

  /**
   * accessibility_custom_action_2 sits at 2131361888, one above _19 (2131361887) and one below _20
   * (2131361889), matching the text order "19" < "2" < "20".
   */
  @IdRes
  public static final int accessibility_custom_action_2 = 2131361888;

  @IdRes
  public static final int accessibility_custom_action_20 = 2131361889;

  @IdRes
  public static final int accessibility_custom_action_21 = 2131361890;

  @IdRes
  public static final int accessibility_custom_action_22 = 2131361891;

  @IdRes
  public static final int accessibility_custom_action_23 = 2131361892;

  @IdRes
  public static final int accessibility_custom_action_24 = 2131361893;

  @IdRes
  public static final int accessibility_custom_action_25 = 2131361894;

  @IdRes
  public static final int accessibility_custom_action_26 = 2131361895;

  @IdRes
  public static final int accessibility_custom_action_27 = 2131361896;

  @IdRes
  public static final int accessibility_custom_action_28 = 2131361897;

  @IdRes
  public static final int accessibility_custom_action_29 = 2131361898;

  /**
   * accessibility_custom_action_3 is 2131361899, between _29 (2131361898) and _30 (2131361900);
   * _31 follows at 2131361901 and only then _4 at 2131361902.
   */
  @IdRes
  public static final int accessibility_custom_action_3 = 2131361899;

  @IdRes
  public static final int accessibility_custom_action_30 = 2131361900;

  @IdRes
  public static final int accessibility_custom_action_31 = 2131361901;

  @IdRes
  public static final int accessibility_custom_action_4 = 2131361902;

  @IdRes
  public static final int accessibility_custom_action_5 = 2131361903;

  @IdRes
  public static final int accessibility_custom_action_6 = 2131361904;

  @IdRes
  public static final int accessibility_custom_action_7 = 2131361905;

  @IdRes
  public static final int accessibility_custom_action_8 = 2131361906;

  /**
   * _9, at 2131361907, is the highest of the 32 custom action ids _0 through _31, which together
   * fill 2131361876 through 2131361907 with no hole: 1907 minus 1876 plus 1 gives 32.
   */
  @IdRes
  public static final int accessibility_custom_action_9 = 2131361907;

  @IdRes
  public static final int account = 2131361908;

  /**
   * action0 (2131361909) orders before actionDown (2131361910) because the digit 0 sorts before
   * any letter. The camel-case names actionDown, actionDownUp and actionUp all come before
   * action_bar at 2131361913, since uppercase letters sort ahead of the underscore.
   */
  @IdRes
  public static final int action0 = 2131361909;

  @IdRes
  public static final int actionDown = 2131361910;

  @IdRes
  public static final int actionDownUp = 2131361911;

  @IdRes
  public static final int actionUp = 2131361912;

  @IdRes
  public static final int action_bar = 2131361913;

  @IdRes
  public static final int action_bar_activity_content = 2131361914;

  @IdRes
  public static final int action_bar_container = 2131361915;

  @IdRes
  public static final int action_bar_root = 2131361916;

  @IdRes
  public static final int action_bar_spinner = 2131361917;

  @IdRes
  public static final int action_bar_subtitle = 2131361918;

  @IdRes
  public static final int action_bar_title = 2131361919;

  @IdRes
  public static final int action_button_layout = 2131361920;

  @IdRes
  public static final int action_container = 2131361921;

  @IdRes
  public static final int action_context_bar = 2131361922;

  @IdRes
  public static final int action_divider = 2131361923;

  @IdRes
  public static final int action_grid = 2131361924;

  @IdRes
  public static final int action_image = 2131361925;

  @IdRes
  public static final int action_list = 2131361926;

  @IdRes
  public static final int action_menu_divider = 2131361927;

  @IdRes
  public static final int action_menu_presenter = 2131361928;

  @IdRes
  public static final int action_mode_bar = 2131361929;

  @IdRes
  public static final int action_mode_bar_stub = 2131361930;

  @IdRes
  public static final int action_mode_close_button = 2131361931;

  @IdRes
  public static final int action_row_check_box_img = 2131361932;

  @IdRes
  public static final int action_row_des = 2131361933;

  @IdRes
  public static final int action_row_title = 2131361934;

  @IdRes
  public static final int action_section_title = 2131361935;

  @IdRes
  public static final int action_text = 2131361936;

  @IdRes
  public static final int actions = 2131361937;

  @IdRes
  public static final int activity_chooser_view_content = 2131361939;

  @IdRes
  public static final int add = 2131361943;

  @IdRes
  public static final int adjacent = 2131361955;

  @IdRes
  public static final int adjust_height = 2131361956;

  @IdRes
  public static final int adjust_width = 2131361957;

  @IdRes
  public static final int alertTitle = 2131361959;

  @IdRes
  public static final int aligned = 2131361961;

  @IdRes
  public static final int all = 2131361962;

  @IdRes
  public static final int allStates = 2131361963;

  @IdRes
  public static final int always = 2131361966;

  @IdRes
  public static final int alwaysAllow = 2131361967;

  @IdRes
  public static final int alwaysDisallow = 2131361968;

  @IdRes
  public static final int androidx_window_activity_scope = 2131361973;

  @IdRes
  public static final int animateToEnd = 2131361974;

  @IdRes
  public static final int animateToStart = 2131361975;

  @IdRes
  public static final int announcement_title_bar = 2131361977;

  @IdRes
  public static final int antiClockwise = 2131361978;

  @IdRes
  public static final int anticipate = 2131361979;

  @IdRes
  public static final int appbar_layout = 2131361981;

  @IdRes
  public static final int arc = 2131361985;

  @IdRes
  public static final int asConfigured = 2131361990;

  @IdRes
  public static final int async = 2131361993;

  @IdRes
  public static final int audio_progress = 2131361999;

  @IdRes
  public static final int audio_seek_bar = 2131362000;

  @IdRes
  public static final int auth_layout = 2131362003;

  @IdRes
  public static final int auto = 2131362004;

  @IdRes
  public static final int autoComplete = 2131362005;

  @IdRes
  public static final int autoCompleteToEnd = 2131362006;

  @IdRes
  public static final int autoCompleteToStart = 2131362007;

  @IdRes
  public static final int automatic = 2131362010;

  @IdRes
  public static final int back_btn = 2131362013;

  @IdRes
  public static final int back_tv = 2131362015;

  @IdRes
  public static final int bar_body_container = 2131362021;

  @IdRes
  public static final int bar_main_body = 2131362022;

  @IdRes
  public static final int barrier = 2131362023;

  @IdRes
  public static final int baseTitleBar = 2131362024;

  @IdRes
  public static final int base_rc_cl_content = 2131362025;

  @IdRes
  public static final int base_theme_activity_content_container = 2131362026;

  @IdRes
  public static final int base_theme_activity_pad_view = 2131362027;

  @IdRes
  public static final int base_theme_activity_top_area_container = 2131362028;

  @IdRes
  public static final int base_theme_pad_view = 2131362029;

  @IdRes
  public static final int base_theme_top_area_container = 2131362030;

  @IdRes
  public static final int baselib_dialog_tips_content = 2131362031;

  @IdRes
  public static final int baselib_dialog_tips_operation = 2131362032;

  @IdRes
  public static final int baselib_dialog_tips_progress = 2131362033;

  @IdRes
  public static final int baselib_expand_collapse = 2131362034;

  @IdRes
  public static final int baselib_expandable_text = 2131362035;

  @IdRes
  public static final int baselib_zxing_barcode_surface = 2131362036;

  @IdRes
  public static final int baselib_zxing_open_light = 2131362037;

  @IdRes
  public static final int baselib_zxing_select_pic = 2131362038;

  @IdRes
  public static final int baselib_zxing_user_tips = 2131362039;

  @IdRes
  public static final int baselib_zxing_viewfinder_view = 2131362040;

  @IdRes
  public static final int baseline = 2131362041;

  @IdRes
  public static final int beem_new_poll_options_container = 2131362044;

  @IdRes
  public static final int beem_new_poll_question_container = 2131362045;

  @IdRes
  public static final int beem_new_poll_question_et = 2131362046;

  @IdRes
  public static final int beem_new_poll_question_number_count_down = 2131362047;

  @IdRes
  public static final int beem_new_poll_title_bar = 2131362048;

  @IdRes
  public static final int beem_new_poll_title_cancel_tx = 2131362049;

  @IdRes
  public static final int beem_new_poll_title_send_tx = 2131362050;

  @IdRes
  public static final int beem_poll_multiple_choices_siv = 2131362051;

  @IdRes
  public static final int beem_poll_options_add_tx = 2131362052;

  @IdRes
  public static final int beem_poll_options_limit_tip_tx = 2131362053;

  @IdRes
  public static final int bestChoice = 2131362062;

  @IdRes
  public static final int blocking = 2131362065;

  @IdRes
  public static final int boardContainer = 2131362075;

  @IdRes
  public static final int bold = 2131362077;

  @IdRes
  public static final int border = 2131362078;

  /**
   * bottom (2131362080) is the lowercase partner of BOTTOM. bottomToTop (2131362081) and
   * bottom_to_top (2131362094) are also two different ids despite their similar names, so a view
   * tagged with one is not found by the other.
   */
  @IdRes
  public static final int bottom = 2131362080;

  @IdRes
  public static final int bottomToTop = 2131362081;

  @IdRes
  public static final int bottom_bar = 2131362084;

  @IdRes
  public static final int bottom_frame_layout = 2131362087;

  @IdRes
  public static final int bottom_layout = 2131362091;

  @IdRes
  public static final int bottom_to_top = 2131362094;

  @IdRes
  public static final int bounce = 2131362097;

  @IdRes
  public static final int box_count = 2131362101;

  /**
   * broadcast_item_one (2131362102) and broadcast_item_two (2131362103) are adjacent because those
   * two words sort next to each other; word-numbered names elsewhere, such as user_one to
   * user_six, are not in counting order.
   */
  @IdRes
  public static final int broadcast_item_one = 2131362102;

  @IdRes
  public static final int broadcast_item_two = 2131362103;

  @IdRes
  public static final int browser_actions_header_text = 2131362105;

  @IdRes
  public static final int browser_actions_menu_item_icon = 2131362106;

  @IdRes
  public static final int browser_actions_menu_item_text = 2131362107;

  @IdRes
  public static final int browser_actions_menu_items = 2131362108;

  @IdRes
  public static final int browser_actions_menu_view = 2131362109;

  /**
   * bt_dialog_cancle (2131362126), btn_cancel (2131362142), cancel_button (2131362204),
   * dialog_btn_cancel (2131362521) and tv_cancel (2131365467) are five distinct ids; each matches
   * only a view declared with that exact spelling.
   */
  @IdRes
  public static final int bt_dialog_cancle = 2131362126;

  @IdRes
  public static final int bt_join_meeting = 2131362127;

  @IdRes
  public static final int btnCheck = 2131362130;

  @IdRes
  public static final int btnDeleteMessageFile = 2131362133;

  @IdRes
  public static final int btnPlayPause = 2131362134;

  /**
   * btn_cancel, 2131362142, is one of several cancel-named ids here; picking one by meaning rather
   * than by the spelling used in the layout yields a lookup that finds nothing.
   */
  @IdRes
  public static final int btn_cancel = 2131362142;

  @IdRes
  public static final int btn_close = 2131362144;

  @IdRes
  public static final int btn_delete = 2131362146;

  @IdRes
  public static final int btn_join_group = 2131362149;

  @IdRes
  public static final int btn_left = 2131362151;

  @IdRes
  public static final int btn_pinned_action = 2131362157;

  @IdRes
  public static final int btn_privateinfo_next = 2131362158;

  @IdRes
  public static final int btn_right = 2131362161;

  @IdRes
  public static final int btn_save = 2131362162;

  @IdRes
  public static final int business_card_bottom_operation = 2131362169;

  @IdRes
  public static final int button = 2131362170;

  @IdRes
  public static final int buttonPanel = 2131362171;

  @IdRes
  public static final int button_save = 2131362174;

  @IdRes
  public static final int call_log_container = 2131362187;

  @IdRes
  public static final int call_log_divider = 2131362189;

  @IdRes
  public static final int cameraView = 2131362196;

  @IdRes
  public static final int camera_root_layout = 2131362198;

  @IdRes
  public static final int cancel_action = 2131362202;

  @IdRes
  public static final int cancel_button = 2131362204;

  @IdRes
  public static final int card_anim_layout = 2131362207;

  @IdRes
  public static final int card_message_line = 2131362208;

  @IdRes
  public static final int card_name = 2131362209;

  @IdRes
  public static final int card_photo = 2131362210;

  @IdRes
  public static final int card_view = 2131362211;

  @IdRes
  public static final int carryVelocity = 2131362212;

  @IdRes
  public static final int center = 2131362217;

  @IdRes
  public static final int centerCrop = 2131362218;

  @IdRes
  public static final int centerInside = 2131362219;

  @IdRes
  public static final int center_horizontal = 2131362220;

  @IdRes
  public static final int center_vertical = 2131362222;

  @IdRes
  public static final int cg_colors = 2131362223;

  @IdRes
  public static final int chain = 2131362224;

  /**
   * checkbox is a separate constant from the platform's android.R.id.checkbox; a view declared
   * with one of them is found only through that same one.
   */
  @IdRes
  public static final int checkbox = 2131362241;

  @IdRes
  public static final int checkbox_pwd_if_show = 2131362242;

  @IdRes
  public static final int checked = 2131362243;

  @IdRes
  public static final int checkmark = 2131362244;

  @IdRes
  public static final int chronometer = 2131362246;

  @IdRes
  public static final int cimg_header = 2131362248;

  @IdRes
  public static final int circle = 2131362249;

  @IdRes
  public static final int circle_center = 2131362250;

  @IdRes
  public static final int circle_progress = 2131362251;

  @IdRes
  public static final int cl_bottom = 2131362253;

  @IdRes
  public static final int cl_bottom_view = 2131362256;

  @IdRes
  public static final int cl_broadcast_members = 2131362257;

  @IdRes
  public static final int cl_container_emoji = 2131362262;

  @IdRes
  public static final int cl_content_gallery = 2131362264;

  @IdRes
  public static final int cl_content_layout = 2131362265;

  @IdRes
  public static final int cl_copy_invite_url = 2131362266;

  @IdRes
  public static final int cl_create_group_info = 2131362268;

  @IdRes
  public static final int cl_create_group_members_txt = 2131362269;

  @IdRes
  public static final int cl_create_group_portrait = 2131362270;

  @IdRes
  public static final int cl_file_type_name_info = 2131362274;

  @IdRes
  public static final int cl_float_date_view = 2131362275;

  @IdRes
  public static final int cl_fragment_container = 2131362276;

  @IdRes
  public static final int cl_group_member_item_name = 2131362277;

  @IdRes
  public static final int cl_group_members = 2131362278;

  @IdRes
  public static final int cl_home_title = 2131362281;

  @IdRes
  public static final int cl_input = 2131362282;

  @IdRes
  public static final int cl_item = 2131362283;

  @IdRes
  public static final int cl_picture = 2131362295;

  @IdRes
  public static final int cl_qr_code = 2131362296;

  @IdRes
  public static final int cl_quick_action_dialog_container = 2131362297;

  @IdRes
  public static final int cl_remind = 2131362298;

  @IdRes
  public static final int cl_skeleton_count = 2131362304;

  @IdRes
  public static final int cl_speech_to_text = 2131362305;

  @IdRes
  public static final int cl_state = 2131362306;

  @IdRes
  public static final int cl_title_bar = 2131362311;

  @IdRes
  public static final int cl_top = 2131362312;

  @IdRes
  public static final int cl_top_content = 2131362313;

  @IdRes
  public static final int cl_top_layout = 2131362314;

  @IdRes
  public static final int cl_top_menu = 2131362315;

  @IdRes
  public static final int cl_top_view = 2131362316;

  @IdRes
  public static final int cl_translate = 2131362317;

  @IdRes
  public static final int clear_text = 2131362320;

  @IdRes
  public static final int clip_horizontal = 2131362321;

  @IdRes
  public static final int clip_vertical = 2131362322;

  @IdRes
  public static final int clockwise = 2131362324;

  @IdRes
  public static final int closest = 2131362328;

  @IdRes
  public static final int cluster_action_list = 2131362330;

  @IdRes
  public static final int cluster_indicator = 2131362331;

  @IdRes
  public static final int collapsing_layout = 2131362341;

  @IdRes
  public static final int collapsing_view_container = 2131362342;

  @IdRes
  public static final int color_gradient_layout = 2131362345;

  @IdRes
  public static final int color_panel_view = 2131362346;

  @IdRes
  public static final int color_picker_view = 2131362349;

  @IdRes
  public static final int com_facebook_body_frame = 2131362352;

  @IdRes
  public static final int com_facebook_button_xout = 2131362353;

  @IdRes
  public static final int com_facebook_device_auth_instructions = 2131362354;

  @IdRes
  public static final int com_facebook_fragment_container = 2131362355;

  @IdRes
  public static final int com_facebook_login_fragment_progress_bar = 2131362356;

  @IdRes
  public static final int com_facebook_smart_instructions_0 = 2131362357;

  @IdRes
  public static final int com_facebook_smart_instructions_or = 2131362358;

  @IdRes
  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131362359;

  @IdRes
  public static final int com_facebook_tooltip_bubble_view_text_body = 2131362360;

  @IdRes
  public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131362361;

  @IdRes
  public static final int common_dialog_tv_information = 2131362363;

  @IdRes
  public static final int common_team = 2131362364;

  @IdRes
  public static final int common_team_top1 = 2131362365;

  @IdRes
  public static final int common_team_top2 = 2131362366;

  @IdRes
  public static final int common_team_top3 = 2131362367;

  @IdRes
  public static final int compatible = 2131362368;

  @IdRes
  public static final int compress = 2131362371;

  @IdRes
  public static final int confirm_button = 2131362372;

  @IdRes
  public static final int confirmation_code = 2131362374;

  /**
   * constrain_layout (2131362376), constraintLayout (2131362378), constraintLayout2 (2131362379)
   * and constraintLayout_contain (2131362380) are four separate ids. The digit 2 sorts before the
   * underscore, which places constraintLayout2 ahead of constraintLayout_contain, and the
   * underscore in constrain_layout sorts before the t of constraint.
   */
  @IdRes
  public static final int constrain_layout = 2131362376;

  @IdRes
  public static final int constraint = 2131362377;

  /**
   * constraintLayout and the bare constraint (2131362377) sit one value apart yet name different
   * views; neighbouring numbers say nothing about how two ids relate.
   */
  @IdRes
  public static final int constraintLayout = 2131362378;

  @IdRes
  public static final int constraintLayout2 = 2131362379;

  @IdRes
  public static final int constraintLayout_contain = 2131362380;

  @IdRes
  public static final int contact_card = 2131362382;

  @IdRes
  public static final int contact_card_layout = 2131362383;

  /**
   * container (2131362392) and contener (2131362395) differ in spelling and are separate ids, with
   * content directly after contener at 2131362396.
   */
  @IdRes
  public static final int container = 2131362392;

  @IdRes
  public static final int contener = 2131362395;

  /**
   * content is distinct from the platform's android.R.id.content; the two are not interchangeable
   * in lookups or in id comparisons.
   */
  @IdRes
  public static final int content = 2131362396;

  @IdRes
  public static final int contentPanel = 2131362397;

  @IdRes
  public static final int content_container = 2131362398;

  @IdRes
  public static final int content_layout = 2131362399;

  @IdRes
  public static final int content_text = 2131362401;

  @IdRes
  public static final int content_text_replenishment = 2131362402;

  @IdRes
  public static final int content_tv = 2131362403;

  @IdRes
  public static final int contiguous = 2131362404;

  @IdRes
  public static final int continuousVelocity = 2131362405;

  @IdRes
  public static final int conversation_background_iv1 = 2131362409;

  @IdRes
  public static final int conversation_empty = 2131362410;

  @IdRes
  public static final int conversation_iv_empty = 2131362411;

  @IdRes
  public static final int conversation_iv_read_msg_expand = 2131362412;

  @IdRes
  public static final int conversation_loading_layout = 2131362414;

  @IdRes
  public static final int conversation_rl_read_member = 2131362415;

  @IdRes
  public static final int conversation_title = 2131362416;

  @IdRes
  public static final int conversation_title_edit_mode = 2131362417;

  @IdRes
  public static final int conversation_tv_read_member_prompt_text = 2131362418;

  @IdRes
  public static final int conversation_tv_read_send_message = 2131362419;

  @IdRes
  public static final int conversation_tv_read_send_time = 2131362420;

  @IdRes
  public static final int conversation_tv_read_send_user_name = 2131362421;

  @IdRes
  public static final int conversation_tv_read_tab_read = 2131362422;

  @IdRes
  public static final int conversation_tv_read_tab_underline_read = 2131362423;

  @IdRes
  public static final int conversation_tv_read_tab_underline_unread = 2131362424;

  @IdRes
  public static final int conversation_tv_read_tab_unread = 2131362425;

  @IdRes
  public static final int conversation_vp_read_member_page = 2131362426;

  @IdRes
  public static final int coordinator = 2131362427;

  @IdRes
  public static final int cos = 2131362430;

  @IdRes
  public static final int counterclockwise = 2131362431;

  @IdRes
  public static final int cpv_load_progress = 2131362436;

  @IdRes
  public static final int cr_white = 2131362438;

  @IdRes
  public static final int cradle = 2131362439;

  @IdRes
  public static final int create_group_title_bar = 2131362440;

  @IdRes
  public static final int current = 2131362445;

  @IdRes
  public static final int currentState = 2131362446;

  /**
   * custom (2131362447) is distinct from the platform's android.R.id.custom; custom_container and
   * custom_view_container are two further ids.
   */
  @IdRes
  public static final int custom = 2131362447;

  @IdRes
  public static final int customPanel = 2131362448;

  @IdRes
  public static final int custom_container = 2131362449;

  @IdRes
  public static final int custom_view_container = 2131362455;

  /**
   * cut (2131362456) is a package id and not the platform's android.R.id.cut, so a comparison
   * against one does not match an item carrying the other.
   */
  @IdRes
  public static final int cut = 2131362456;

  @IdRes
  public static final int dark = 2131362457;

  @IdRes
  public static final int dataBinding = 2131362458;

  @IdRes
  public static final int date_picker_actions = 2131362462;

  @IdRes
  public static final int deactivated_tag = 2131362473;

  @IdRes
  public static final int decelerate = 2131362489;

  @IdRes
  public static final int decelerateAndComplete = 2131362490;

  @IdRes
  public static final int decor_content_parent = 2131362492;

  @IdRes
  public static final int defaultStrategy = 2131362493;

  @IdRes
  public static final int default_activity_button = 2131362495;

  @IdRes
  public static final int delete_and_unpin_line = 2131362502;

  @IdRes
  public static final int delete_everyone_line = 2131362504;

  @IdRes
  public static final int delete_tips_line = 2131362506;

  @IdRes
  public static final int deltaRelative = 2131362508;

  @IdRes
  public static final int department_container = 2131362509;

  @IdRes
  public static final int department_title = 2131362510;

  @IdRes
  public static final int description = 2131362514;

  @IdRes
  public static final int design_bottom_sheet = 2131362515;

  @IdRes
  public static final int design_menu_item_action_area = 2131362516;

  @IdRes
  public static final int design_menu_item_action_area_stub = 2131362517;

  @IdRes
  public static final int design_menu_item_text = 2131362518;

  @IdRes
  public static final int design_navigation_view = 2131362519;

  @IdRes
  public static final int detail_grid = 2131362520;

  /**
   * dialog_btn_cancel, dialog_btn_negative, dialog_btn_ok and dialog_btn_positive take 2131362521
   * to 2131362524 in name order; dialog_button (2131362525) is yet another id.
   */
  @IdRes
  public static final int dialog_btn_cancel = 2131362521;

  @IdRes
  public static final int dialog_btn_negative = 2131362522;

  @IdRes
  public static final int dialog_btn_ok = 2131362523;

  @IdRes
  public static final int dialog_btn_positive = 2131362524;

  @IdRes
  public static final int dialog_button = 2131362525;

  @IdRes
  public static final int dialog_content = 2131362526;

  @IdRes
  public static final int dialog_content_container = 2131362527;

  @IdRes
  public static final int dialog_iv_title = 2131362529;

  @IdRes
  public static final int dialog_progress_wheel = 2131362530;

  @IdRes
  public static final int dialog_root = 2131362531;

  @IdRes
  public static final int dialog_tips_progress = 2131362532;

  @IdRes
  public static final int dialog_title = 2131362533;

  @IdRes
  public static final int dialog_tv_content = 2131362534;

  @IdRes
  public static final int dialog_tv_title = 2131362535;

  @IdRes
  public static final int dialog_v_btn_separate = 2131362536;

  @IdRes
  public static final int disjoint = 2131362544;

  @IdRes
  public static final int display_always = 2131362546;

  @IdRes
  public static final int divider = 2131362548;

  @IdRes
  public static final int doc_action = 2131362556;

  @IdRes
  public static final int doc_action_icon = 2131362557;

  @IdRes
  public static final int doc_auth_des = 2131362558;

  @IdRes
  public static final int download_info = 2131362561;

  @IdRes
  public static final int dpv_num = 2131362563;

  @IdRes
  public static final int dragAnticlockwise = 2131362564;

  @IdRes
  public static final int dragClockwise = 2131362565;

  @IdRes
  public static final int dragDown = 2131362566;

  @IdRes
  public static final int dragEnd = 2131362567;

  @IdRes
  public static final int dragLeft = 2131362568;

  @IdRes
  public static final int dragRight = 2131362569;

  @IdRes
  public static final int dragStart = 2131362570;

  @IdRes
  public static final int dragUp = 2131362571;

  @IdRes
  public static final int drive_layout = 2131362573;

  @IdRes
  public static final int drive_lottie_view = 2131362574;

  @IdRes
  public static final int dropdown_menu = 2131362583;

  @IdRes
  public static final int duration_list = 2131362589;

  @IdRes
  public static final int duration_text = 2131362590;

  @IdRes
  public static final int e2ee_secret_container = 2131362591;

  @IdRes
  public static final int easeIn = 2131362592;

  @IdRes
  public static final int easeInOut = 2131362593;

  @IdRes
  public static final int easeOut = 2131362594;

  @IdRes
  public static final int east = 2131362595;

  @IdRes
  public static final int edge = 2131362599;

  @IdRes
  public static final int edit_image_touch_view = 2131362603;

  @IdRes
  public static final int edit_image_view = 2131362604;

  @IdRes
  public static final int edit_mode_back_btn = 2131362606;

  @IdRes
  public static final int edit_mode_recycler_btn = 2131362607;

  @IdRes
  public static final int edit_query = 2131362608;

  @IdRes
  public static final int edit_text = 2131362609;

  @IdRes
  public static final int edit_text_input_container = 2131362610;

  @IdRes
  public static final int edit_video_touch_view = 2131362613;

  @IdRes
  public static final int edit_video_view = 2131362614;

  @IdRes
  public static final int edittext_enter_pwd = 2131362616;

  @IdRes
  public static final int elastic = 2131362620;

  @IdRes
  public static final int embed = 2131362621;

  @IdRes
  public static final int emoji_layout = 2131362622;

  @IdRes
  public static final int emoji_list = 2131362623;

  @IdRes
  public static final int emoji_page_container = 2131362624;

  @IdRes
  public static final int emoji_select_bar_layout = 2131362625;

  @IdRes
  public static final int emoji_tab_imv = 2131362626;

  @IdRes
  public static final int emoji_tab_imv_layout = 2131362627;

  /**
   * emoji_type_1 through emoji_type_8 run from 2131362628 to 2131362635 with no gap and with
   * single-digit suffixes, so here, unlike the accessibility ids, emoji_type_1 plus 7 does equal
   * emoji_type_8. That arithmetic holds only for these current values, which callers copy in at
   * compile time.
   */
  @IdRes
  public static final int emoji_type_1 = 2131362628;

  @IdRes
  public static final int emoji_type_2 = 2131362629;

  @IdRes
  public static final int emoji_type_3 = 2131362630;

  @IdRes
  public static final int emoji_type_4 = 2131362631;

  @IdRes
  public static final int emoji_type_5 = 2131362632;

  @IdRes
  public static final int emoji_type_6 = 2131362633;

  @IdRes
  public static final int emoji_type_7 = 2131362634;

  @IdRes
  public static final int emoji_type_8 = 2131362635;

  @IdRes
  public static final int emv_edit_menu = 2131362642;

  @IdRes
  public static final int enable_service_text = 2131362643;

  @IdRes
  public static final int end = 2131362645;

  @IdRes
  public static final int endToStart = 2131362646;

  @IdRes
  public static final int end_padder = 2131362649;

  @IdRes
  public static final int enter = 2131362651;

  @IdRes
  public static final int et_comment = 2131362661;

  @IdRes
  public static final int et_creat_group_name = 2131362662;

  @IdRes
  public static final int et_leave_meassage = 2131362668;

  @IdRes
  public static final int et_privateinfo_name = 2131362670;

  @IdRes
  public static final int et_search = 2131362671;

  @IdRes
  public static final int et_text = 2131362672;

  @IdRes
  public static final int ev_group_announcement_text = 2131362677;

  /**
   * The exo_ ids fill 2131362679 to 2131362728, fifty values with no holes, in name order.
   */
  @IdRes
  public static final int exo_ad_overlay = 2131362679;

  @IdRes
  public static final int exo_artwork = 2131362680;

  @IdRes
  public static final int exo_audio_track = 2131362681;

  @IdRes
  public static final int exo_basic_controls = 2131362682;

  @IdRes
  public static final int exo_bottom_bar = 2131362683;

  @IdRes
  public static final int exo_buffering = 2131362684;

  @IdRes
  public static final int exo_center_controls = 2131362685;

  @IdRes
  public static final int exo_check = 2131362686;

  @IdRes
  public static final int exo_content_frame = 2131362687;

  @IdRes
  public static final int exo_controller = 2131362688;

  @IdRes
  public static final int exo_controller_placeholder = 2131362689;

  @IdRes
  public static final int exo_controls_background = 2131362690;

  @IdRes
  public static final int exo_duration = 2131362691;

  @IdRes
  public static final int exo_error_message = 2131362692;

  @IdRes
  public static final int exo_extra_controls = 2131362693;

  @IdRes
  public static final int exo_extra_controls_scroll_view = 2131362694;

  @IdRes
  public static final int exo_ffwd = 2131362695;

  @IdRes
  public static final int exo_ffwd_with_amount = 2131362696;

  @IdRes
  public static final int exo_fullscreen = 2131362697;

  @IdRes
  public static final int exo_icon = 2131362698;

  @IdRes
  public static final int exo_main_text = 2131362699;

  @IdRes
  public static final int exo_minimal_controls = 2131362700;

  @IdRes
  public static final int exo_minimal_fullscreen = 2131362701;

  @IdRes
  public static final int exo_next = 2131362702;

  @IdRes
  public static final int exo_overflow_hide = 2131362703;

  @IdRes
  public static final int exo_overflow_show = 2131362704;

  @IdRes
  public static final int exo_overlay = 2131362705;

  @IdRes
  public static final int exo_pause = 2131362706;

  @IdRes
  public static final int exo_play = 2131362707;

  /**
   * exo_play_pause (2131362708) comes before exo_playback_speed (2131362709) and exo_player_view
   * (2131362710) because the underscore sorts before lowercase letters; exo_play sits just above
   * at 2131362707.
   */
  @IdRes
  public static final int exo_play_pause = 2131362708;

  @IdRes
  public static final int exo_playback_speed = 2131362709;

  @IdRes
  public static final int exo_player_view = 2131362710;

  @IdRes
  public static final int exo_position = 2131362711;

  @IdRes
  public static final int exo_prev = 2131362712;

  @IdRes
  public static final int exo_progress = 2131362713;

  @IdRes
  public static final int exo_progress_placeholder = 2131362714;

  @IdRes
  public static final int exo_repeat_toggle = 2131362715;

  @IdRes
  public static final int exo_rew = 2131362716;

  @IdRes
  public static final int exo_rew_with_amount = 2131362717;

  @IdRes
  public static final int exo_settings = 2131362718;

  @IdRes
  public static final int exo_settings_listview = 2131362719;

  @IdRes
  public static final int exo_shuffle = 2131362720;

  @IdRes
  public static final int exo_shutter = 2131362721;

  @IdRes
  public static final int exo_sub_text = 2131362722;

  /**
   * exo_subtitle (2131362723) and exo_subtitles (2131362724) differ only by a trailing s and are
   * two separate ids.
   */
  @IdRes
  public static final int exo_subtitle = 2131362723;

  @IdRes
  public static final int exo_subtitles = 2131362724;

  @IdRes
  public static final int exo_text = 2131362725;

  @IdRes
  public static final int exo_time = 2131362726;

  @IdRes
  public static final int exo_track_selection_view = 2131362727;

  /**
   * exo_vr, 2131362728, closes the exo_ run; expand_activities_button follows at 2131362730, so no
   * field here holds 2131362729.
   */
  @IdRes
  public static final int exo_vr = 2131362728;

  @IdRes
  public static final int expand_activities_button = 2131362730;

  @IdRes
  public static final int expanded_menu = 2131362731;

  @IdRes
  public static final int ext_common_phrases = 2131362732;

  @IdRes
  public static final int fab_message = 2131362740;

  @IdRes
  public static final int fade = 2131362741;

  @IdRes
  public static final int file_content_container = 2131362760;

  @IdRes
  public static final int file_preview_error_icon = 2131362761;

  @IdRes
  public static final int file_preview_error_layout = 2131362762;

  @IdRes
  public static final int file_preview_error_text = 2131362763;

  @IdRes
  public static final int file_preview_image = 2131362764;

  @IdRes
  public static final int file_preview_imageView = 2131362765;

  @IdRes
  public static final int file_preview_layout = 2131362766;

  @IdRes
  public static final int file_type_image = 2131362767;

  /**
   * fill is the lowercase partner of FILL (2131361826); fillCenter, fillEnd and fillStart follow
   * at 2131362769 to 2131362771, then fill_horizontal at 2131362772 and fill_vertical at
   * 2131362774.
   */
  @IdRes
  public static final int fill = 2131362768;

  @IdRes
  public static final int fillCenter = 2131362769;

  @IdRes
  public static final int fillEnd = 2131362770;

  @IdRes
  public static final int fillStart = 2131362771;

  @IdRes
  public static final int fill_horizontal = 2131362772;

  @IdRes
  public static final int fill_vertical = 2131362774;

  @IdRes
  public static final int filled = 2131362775;

  @IdRes
  public static final int finderView_placeholder = 2131362776;

  @IdRes
  public static final int fire_icon = 2131362781;

  @IdRes
  public static final int first_image = 2131362784;

  @IdRes
  public static final int first_line = 2131362785;

  @IdRes
  public static final int fit = 2131362786;

  @IdRes
  public static final int fitBottomStart = 2131362787;

  @IdRes
  public static final int fitCenter = 2131362788;

  @IdRes
  public static final int fitEnd = 2131362789;

  @IdRes
  public static final int fitStart = 2131362790;

  @IdRes
  public static final int fitXY = 2131362792;

  @IdRes
  public static final int fix = 2131362793;

  @IdRes
  public static final int fixed = 2131362794;

  @IdRes
  public static final int fixed_height = 2131362795;

  @IdRes
  public static final int fixed_width = 2131362796;

  @IdRes
  public static final int fl_board_content = 2131362797;

  @IdRes
  public static final int fl_container = 2131362800;

  @IdRes
  public static final int fl_content = 2131362802;

  @IdRes
  public static final int fl_fragment_parent = 2131362805;

  @IdRes
  public static final int fl_group_read_receipt = 2131362806;

  @IdRes
  public static final int fl_header_view_container = 2131362807;

  @IdRes
  public static final int fl_play_botton = 2131362811;

  @IdRes
  public static final int fl_reference_content = 2131362812;

  @IdRes
  public static final int fl_top_layout = 2131362819;

  @IdRes
  public static final int fl_video = 2131362820;

  @IdRes
  public static final int flip = 2131362826;

  @IdRes
  public static final int flipper = 2131362827;

  @IdRes
  public static final int floating = 2131362829;

  @IdRes
  public static final int flow_box_layout = 2131362830;

  @IdRes
  public static final int fluxion = 2131362832;

  @IdRes
  public static final int fm_preview_divider_h = 2131362833;

  @IdRes
  public static final int fm_preview_divider_v = 2131362834;

  @IdRes
  public static final int focusCrop = 2131362835;

  @IdRes
  public static final int folder_list = 2131362836;

  @IdRes
  public static final int follow = 2131362837;

  @IdRes
  public static final int forever = 2131362840;

  @IdRes
  public static final int forward_contain = 2131362842;

  @IdRes
  public static final int forward_link_preview = 2131362843;

  @IdRes
  public static final int forward_voice_ic = 2131362844;

  @IdRes
  public static final int forward_voice_top_ic = 2131362845;

  @IdRes
  public static final int fragment_container = 2131362846;

  @IdRes
  public static final int fragment_container_view_tag = 2131362848;

  @IdRes
  public static final int frost = 2131362852;

  @IdRes
  public static final int fullscreen_header = 2131362853;

  @IdRes
  public static final int func = 2131362854;

  @IdRes
  public static final int fvl_load_state = 2131362855;

  @IdRes
  public static final int gallery_view = 2131362856;

  @IdRes
  public static final int ghost_view = 2131362858;

  @IdRes
  public static final int ghost_view_holder = 2131362859;

  @IdRes
  public static final int gif_contain = 2131362860;

  @IdRes
  public static final int glide_custom_view_target_tag = 2131362862;

  /**
   * gone, 2131362865, is the lowercase partner of GONE (2131361832); neither equals View.GONE.
   */
  @IdRes
  public static final int gone = 2131362865;

  @IdRes
  public static final int groupFollowed = 2131362870;

  @IdRes
  public static final int group_admin_avatar_iv = 2131362871;

  @IdRes
  public static final int group_call_tip_layout = 2131362875;

  @IdRes
  public static final int group_create_time_tv = 2131362876;

  @IdRes
  public static final int group_divider = 2131362877;

  @IdRes
  public static final int group_img = 2131362878;

  @IdRes
  public static final int group_member_count_tv = 2131362880;

  @IdRes
  public static final int group_members_layout = 2131362881;

  @IdRes
  public static final int group_name_tv = 2131362884;

  @IdRes
  public static final int group_owner_tv = 2131362885;

  @IdRes
  public static final int group_read_receipt_default = 2131362886;

  @IdRes
  public static final int group_read_receipt_progress = 2131362887;

  @IdRes
  public static final int group_see_all = 2131362889;

  @IdRes
  public static final int guide_line_h_center = 2131362893;

  @IdRes
  public static final int gv_thumb_list = 2131362897;

  @IdRes
  public static final int hardware = 2131362899;

  @IdRes
  public static final int header = 2131362906;

  @IdRes
  public static final int header_title = 2131362912;

  /**
   * home is not android.R.id.home, the platform id given to the action bar's up item, so an item
   * whose id is android.R.id.home does not compare equal to this field.
   */
  @IdRes
  public static final int home = 2131362915;

  @IdRes
  public static final int honorRequest = 2131362917;

  @IdRes
  public static final int horizontal_only = 2131362919;

  @IdRes
  public static final int hybrid = 2131362932;

  /**
   * ic_media_more (2131362944) and ic_media_more1 (2131362945) are separate ids, as are
   * iv_media_more (2131363306) and viewMediaMore (2131366131).
   */
  @IdRes
  public static final int ic_media_more = 2131362944;

  @IdRes
  public static final int ic_media_more1 = 2131362945;

  /**
   * icon (2131362948) is distinct from the platform's android.R.id.icon; icon_frame, icon_group
   * and icon_only are more ids beside it.
   */
  @IdRes
  public static final int icon = 2131362948;

  @IdRes
  public static final int icon_frame = 2131362949;

  @IdRes
  public static final int icon_group = 2131362950;

  @IdRes
  public static final int icon_only = 2131362952;

  @IdRes
  public static final int id_for_refer_header_view_data = 2131362953;

  @IdRes
  public static final int id_for_refer_header_view_width = 2131362954;

  @IdRes
  public static final int id_image = 2131362955;

  @IdRes
  public static final int id_rv_id = 2131362956;

  @IdRes
  public static final int id_seekBarLayout = 2131362957;

  @IdRes
  public static final int ignore = 2131362960;

  @IdRes
  public static final int ignoreRequest = 2131362961;

  /**
   * image (2131362964) and imageView (2131362965) are adjacent values but separate ids, and
   * image_src (2131362973) is another.
   */
  @IdRes
  public static final int image = 2131362964;

  @IdRes
  public static final int imageView = 2131362965;

  @IdRes
  public static final int image_action = 2131362967;

  @IdRes
  public static final int image_content_container = 2131362968;

  @IdRes
  public static final int image_layout_container = 2131362969;

  @IdRes
  public static final int image_message_bubble_download_tag = 2131362970;

  @IdRes
  public static final int image_message_bubble_not_download_tag = 2131362971;

  @IdRes
  public static final int image_select_status = 2131362972;

  @IdRes
  public static final int image_src = 2131362973;

  @IdRes
  public static final int imgIcon = 2131362981;

  @IdRes
  public static final int imgTag = 2131362989;

  @IdRes
  public static final int img_authentication = 2131362995;

  @IdRes
  public static final int immediateStop = 2131363029;

  @IdRes
  public static final int immersion_fits_layout_overlap = 2131363030;

  @IdRes
  public static final int immersion_navigation_bar_view = 2131363031;

  @IdRes
  public static final int immersion_status_bar_view = 2131363032;

  @IdRes
  public static final int imv_edit_name = 2131363034;

  @IdRes
  public static final int imv_group_member_item_photo = 2131363035;

  /**
   * imv_md_dept1 (2131363038), imv_md_dept1_stop (2131363039), imv_md_dept2 (2131363040) and
   * imv_md_dept2_stop (2131363041) interleave: each _stop id sits directly above its plain partner
   * rather than the _stop ids forming a run of their own.
   */
  @IdRes
  public static final int imv_md_dept1 = 2131363038;

  @IdRes
  public static final int imv_md_dept1_stop = 2131363039;

  @IdRes
  public static final int imv_md_dept2 = 2131363040;

  @IdRes
  public static final int imv_md_dept2_stop = 2131363041;

  @IdRes
  public static final int imv_photo_toolbar = 2131363042;

  /**
   * imv_private_chat_setting_media_item_1 to _5 take 2131363043 to 2131363047 in a row.
   */
  @IdRes
  public static final int imv_private_chat_setting_media_item_1 = 2131363043;

  @IdRes
  public static final int imv_private_chat_setting_media_item_2 = 2131363044;

  @IdRes
  public static final int imv_private_chat_setting_media_item_3 = 2131363045;

  @IdRes
  public static final int imv_private_chat_setting_media_item_4 = 2131363046;

  @IdRes
  public static final int imv_private_chat_setting_media_item_5 = 2131363047;

  @IdRes
  public static final int imv_privateinfo = 2131363048;

  @IdRes
  public static final int imv_profile_photo = 2131363049;

  @IdRes
  public static final int imv_share_file_logo = 2131363050;

  @IdRes
  public static final int imv_take_photo = 2131363051;

  @IdRes
  public static final int include = 2131363058;

  @IdRes
  public static final int included = 2131363081;

  @IdRes
  public static final int indeterminate = 2131363086;

  @IdRes
  public static final int info = 2131363087;

  @IdRes
  public static final int information_bg = 2131363088;

  @IdRes
  public static final int inline = 2131363089;

  @IdRes
  public static final int inner = 2131363090;

  @IdRes
  public static final int inputExtractAccessories = 2131363092;

  @IdRes
  public static final int inputExtractAction = 2131363093;

  @IdRes
  public static final int introduction = 2131363104;

  /**
   * invisible, 2131363105, is the lowercase partner of INVISIBLE (2131361833).
   */
  @IdRes
  public static final int invisible = 2131363105;

  @IdRes
  public static final int inward = 2131363114;

  @IdRes
  public static final int italic = 2131363116;

  @IdRes
  public static final int item_container = 2131363120;

  @IdRes
  public static final int item_content = 2131363121;

  @IdRes
  public static final int item_recommend = 2131363132;

  @IdRes
  public static final int item_root = 2131363133;

  @IdRes
  public static final int item_selected = 2131363134;

  @IdRes
  public static final int item_summary = 2131363147;

  @IdRes
  public static final int item_title = 2131363148;

  @IdRes
  public static final int item_touch_helper_previous_elevation = 2131363149;

  @IdRes
  public static final int item_view = 2131363150;

  @IdRes
  public static final int item_view_reference_divider = 2131363151;

  @IdRes
  public static final int items = 2131363153;

  /**
   * iv1 (2131363154), ivAvatar (2131363155) and ivPicture (2131363156) come before iv_action_bar
   * (2131363157), because a digit and uppercase letters sort ahead of the underscore.
   */
  @IdRes
  public static final int iv1 = 2131363154;

  /**
   * ivAvatar (2131363155) and iv_avatar (2131363171) are two distinct ids; the underscore in the
   * name is what decides which view a lookup finds.
   */
  @IdRes
  public static final int ivAvatar = 2131363155;

  /**
   * ivPicture (2131363156) and iv_picture (2131363354) are separate ids, nearly two hundred values
   * apart.
   */
  @IdRes
  public static final int ivPicture = 2131363156;

  @IdRes
  public static final int iv_action_bar = 2131363157;

  @IdRes
  public static final int iv_add_emoji = 2131363159;

  @IdRes
  public static final int iv_add_more = 2131363161;

  @IdRes
  public static final int iv_add_picture = 2131363163;

  @IdRes
  public static final int iv_arrow = 2131363164;

  @IdRes
  public static final int iv_arrow_icon = 2131363165;

  @IdRes
  public static final int iv_avatar = 2131363171;

  @IdRes
  public static final int iv_back = 2131363172;

  @IdRes
  public static final int iv_bg = 2131363175;

  @IdRes
  public static final int iv_broadcast_selected = 2131363176;

  @IdRes
  public static final int iv_brush_mosaic = 2131363177;

  @IdRes
  public static final int iv_brush_normal = 2131363178;

  @IdRes
  public static final int iv_brush_sign = 2131363179;

  @IdRes
  public static final int iv_brush_slender = 2131363180;

  @IdRes
  public static final int iv_brush_thick = 2131363181;

  @IdRes
  public static final int iv_call_talk = 2131363184;

  @IdRes
  public static final int iv_clear = 2131363188;

  @IdRes
  public static final int iv_close = 2131363189;

  @IdRes
  public static final int iv_cluster_image_mask = 2131363190;

  @IdRes
  public static final int iv_connecting = 2131363194;

  @IdRes
  public static final int iv_content = 2131363199;

  @IdRes
  public static final int iv_conversation_disappear_time = 2131363202;

  @IdRes
  public static final int iv_conversation_selected = 2131363203;

  @IdRes
  public static final int iv_create_group_edit_portrait = 2131363204;

  @IdRes
  public static final int iv_create_group_portrait = 2131363205;

  @IdRes
  public static final int iv_crop_view = 2131363209;

  @IdRes
  public static final int iv_delete = 2131363214;

  @IdRes
  public static final int iv_deliver_status = 2131363222;

  @IdRes
  public static final int iv_dialog_navigation = 2131363226;

  @IdRes
  public static final int iv_download = 2131363229;

  @IdRes
  public static final int iv_download_arrow = 2131363230;

  @IdRes
  public static final int iv_edit_clip = 2131363231;

  @IdRes
  public static final int iv_edit_emoji = 2131363232;

  @IdRes
  public static final int iv_edit_pain = 2131363233;

  @IdRes
  public static final int iv_edit_recall = 2131363234;

  @IdRes
  public static final int iv_edit_text = 2131363235;

  @IdRes
  public static final int iv_emoji = 2131363236;

  @IdRes
  public static final int iv_emoji_sign = 2131363238;

  @IdRes
  public static final int iv_empty = 2131363239;

  @IdRes
  public static final int iv_empty_image = 2131363241;

  @IdRes
  public static final int iv_empty_tip = 2131363242;

  @IdRes
  public static final int iv_file_type = 2131363248;

  @IdRes
  public static final int iv_file_video_play_tag = 2131363249;

  @IdRes
  public static final int iv_flag = 2131363250;

  @IdRes
  public static final int iv_folder_tag = 2131363251;

  @IdRes
  public static final int iv_forward = 2131363253;

  @IdRes
  public static final int iv_gif = 2131363255;

  @IdRes
  public static final int iv_go_preview = 2131363256;

  @IdRes
  public static final int iv_green = 2131363257;

  @IdRes
  public static final int iv_greet_image = 2131363258;

  @IdRes
  public static final int iv_group_announcement = 2131363259;

  @IdRes
  public static final int iv_group_announcement_close = 2131363260;

  @IdRes
  public static final int iv_group_call = 2131363261;

  @IdRes
  public static final int iv_group_ex_contacts = 2131363262;

  /**
   * iv_group_image (2131363263) and iv_group_img (2131363264) are adjacent but separate ids.
   */
  @IdRes
  public static final int iv_group_image = 2131363263;

  @IdRes
  public static final int iv_group_img = 2131363264;

  @IdRes
  public static final int iv_group_member_avatar = 2131363265;

  @IdRes
  public static final int iv_group_member_item_select_status = 2131363266;

  @IdRes
  public static final int iv_group_org = 2131363267;

  @IdRes
  public static final int iv_group_org_stop = 2131363268;

  @IdRes
  public static final int iv_group_owner = 2131363269;

  @IdRes
  public static final int iv_group_qr_code = 2131363270;

  /**
   * iv_group_select_all (2131363271) and iv_group_select_all_stop (2131363272) are a pair, as are
   * layout_group_select_all (2131363564) and layout_group_select_all_stop (2131363565).
   */
  @IdRes
  public static final int iv_group_select_all = 2131363271;

  @IdRes
  public static final int iv_group_select_all_stop = 2131363272;

  @IdRes
  public static final int iv_icon = 2131363275;

  @IdRes
  public static final int iv_icon_convert = 2131363276;

  @IdRes
  public static final int iv_icon_copy = 2131363277;

  /**
   * iv_icon_one (2131363278) and iv_icon_two (2131363279) are consecutive; iv_tag_one and
   * iv_tag_two (2131363431 and 2131363432) pair up the same way.
   */
  @IdRes
  public static final int iv_icon_one = 2131363278;

  @IdRes
  public static final int iv_icon_two = 2131363279;

  @IdRes
  public static final int iv_image = 2131363280;

  @IdRes
  public static final int iv_info = 2131363281;

  @IdRes
  public static final int iv_invite_friends = 2131363282;

  @IdRes
  public static final int iv_item_loading = 2131363285;

  @IdRes
  public static final int iv_item_selected = 2131363286;

  @IdRes
  public static final int iv_link_close = 2131363291;

  @IdRes
  public static final int iv_link_logo = 2131363292;

  @IdRes
  public static final int iv_link_preview_image = 2131363293;

  @IdRes
  public static final int iv_location_logo = 2131363295;

  @IdRes
  public static final int iv_mask = 2131363301;

  @IdRes
  public static final int iv_media_delete = 2131363302;

  @IdRes
  public static final int iv_media_image = 2131363303;

  @IdRes
  public static final int iv_media_load_state = 2131363304;

  @IdRes
  public static final int iv_media_logo = 2131363305;

  @IdRes
  public static final int iv_media_more = 2131363306;

  @IdRes
  public static final int iv_media_star_tag = 2131363307;

  @IdRes
  public static final int iv_media_type = 2131363308;

  @IdRes
  public static final int iv_media_type_tag = 2131363309;

  @IdRes
  public static final int iv_media_video_edit = 2131363310;

  @IdRes
  public static final int iv_member_avatar = 2131363314;

  @IdRes
  public static final int iv_member_search = 2131363316;

  @IdRes
  public static final int iv_more = 2131363324;

  @IdRes
  public static final int iv_msg_file_play_button = 2131363325;

  @IdRes
  public static final int iv_multiple = 2131363326;

  @IdRes
  public static final int iv_new_broadcast = 2131363329;

  @IdRes
  public static final int iv_new_group = 2131363330;

  @IdRes
  public static final int iv_new_progress = 2131363331;

  @IdRes
  public static final int iv_next = 2131363333;

  @IdRes
  public static final int iv_no_data = 2131363335;

  @IdRes
  public static final int iv_no_search_found = 2131363336;

  /**
   * iv_one is 2131363343 but iv_three is 2131363436, with many other iv_ ids between them, because
   * the words and not the numbers they spell decide the order.
   */
  @IdRes
  public static final int iv_one = 2131363343;

  @IdRes
  public static final int iv_operation_img = 2131363344;

  @IdRes
  public static final int iv_option = 2131363345;

  @IdRes
  public static final int iv_origin_image = 2131363347;

  @IdRes
  public static final int iv_page_close = 2131363350;

  @IdRes
  public static final int iv_page_forward = 2131363351;

  @IdRes
  public static final int iv_page_more = 2131363352;

  /**
   * iv_picture (2131363354), iv_picture_cancel (2131363355) and iv_picture_ok (2131363356) are
   * three consecutive but distinct ids.
   */
  @IdRes
  public static final int iv_picture = 2131363354;

  @IdRes
  public static final int iv_picture_cancel = 2131363355;

  @IdRes
  public static final int iv_picture_ok = 2131363356;

  @IdRes
  public static final int iv_pin_to_top = 2131363357;

  @IdRes
  public static final int iv_play = 2131363358;

  @IdRes
  public static final int iv_play_controller = 2131363359;

  @IdRes
  public static final int iv_pwd_clear = 2131363366;

  @IdRes
  public static final int iv_quick_reference = 2131363367;

  @IdRes
  public static final int iv_rc_code = 2131363369;

  @IdRes
  public static final int iv_receiver_voice_avatar = 2131363370;

  @IdRes
  public static final int iv_red = 2131363373;

  @IdRes
  public static final int iv_refer_img = 2131363374;

  @IdRes
  public static final int iv_reference_img = 2131363375;

  @IdRes
  public static final int iv_replied_emoji = 2131363381;

  @IdRes
  public static final int iv_replied_msg_thumb = 2131363382;

  @IdRes
  public static final int iv_replied_user_logo = 2131363383;

  @IdRes
  public static final int iv_replied_user_logo_container = 2131363384;

  @IdRes
  public static final int iv_right_image = 2131363385;

  @IdRes
  public static final int iv_rotate = 2131363386;

  @IdRes
  public static final int iv_scan = 2131363387;

  @IdRes
  public static final int iv_search = 2131363389;

  @IdRes
  public static final int iv_search_clear = 2131363390;

  @IdRes
  public static final int iv_search_sticker = 2131363391;

  @IdRes
  public static final int iv_secret_icon = 2131363392;

  @IdRes
  public static final int iv_see_all = 2131363393;

  @IdRes
  public static final int iv_select_image = 2131363395;

  @IdRes
  public static final int iv_selected_tag = 2131363397;

  @IdRes
  public static final int iv_self_selected = 2131363398;

  @IdRes
  public static final int iv_send = 2131363399;

  @IdRes
  public static final int iv_send_status = 2131363400;

  @IdRes
  public static final int iv_sender_voice_avatar = 2131363402;

  @IdRes
  public static final int iv_share_code = 2131363405;

  @IdRes
  public static final int iv_share_from = 2131363406;

  @IdRes
  public static final int iv_share_gif = 2131363407;

  @IdRes
  public static final int iv_share_to = 2131363409;

  @IdRes
  public static final int iv_share_video_duration = 2131363410;

  @IdRes
  public static final int iv_sight_tag = 2131363411;

  @IdRes
  public static final int iv_simple_gallery_tag = 2131363412;

  @IdRes
  public static final int iv_simple_group_img = 2131363413;

  @IdRes
  public static final int iv_simple_group_qr_code = 2131363414;

  @IdRes
  public static final int iv_single_talk = 2131363415;

  @IdRes
  public static final int iv_snap_message = 2131363416;

  @IdRes
  public static final int iv_snap_message_progress = 2131363417;

  @IdRes
  public static final int iv_speech_to_text_error = 2131363418;

  @IdRes
  public static final int iv_speech_to_text_more = 2131363419;

  @IdRes
  public static final int iv_state = 2131363420;

  @IdRes
  public static final int iv_status_icon = 2131363421;

  @IdRes
  public static final int iv_sticker = 2131363422;

  @IdRes
  public static final int iv_tab_icon = 2131363427;

  @IdRes
  public static final int iv_tab_img = 2131363428;

  @IdRes
  public static final int iv_tag = 2131363429;

  @IdRes
  public static final int iv_tag_image = 2131363430;

  @IdRes
  public static final int iv_tag_one = 2131363431;

  @IdRes
  public static final int iv_tag_two = 2131363432;

  @IdRes
  public static final int iv_tag_video = 2131363433;

  @IdRes
  public static final int iv_team_logo = 2131363434;

  @IdRes
  public static final int iv_text_sign = 2131363435;

  @IdRes
  public static final int iv_three = 2131363436;

  /**
   * iv_thumb is 2131363437 and iv_thumb_selected_overlay is 2131363443; no field here holds
   * 2131363438 to 2131363442.
   */
  @IdRes
  public static final int iv_thumb = 2131363437;

  @IdRes
  public static final int iv_thumb_selected_overlay = 2131363443;

  @IdRes
  public static final int iv_tip = 2131363445;

  @IdRes
  public static final int iv_title_disappear_time = 2131363448;

  @IdRes
  public static final int iv_translate_error = 2131363449;

  @IdRes
  public static final int iv_translate_more = 2131363450;

  @IdRes
  public static final int iv_user_avatar = 2131363456;

  @IdRes
  public static final int iv_user_image = 2131363457;

  @IdRes
  public static final int iv_user_name = 2131363459;

  @IdRes
  public static final int iv_value = 2131363462;

  @IdRes
  public static final int iv_value_logo = 2131363463;

  @IdRes
  public static final int iv_video_talk = 2131363466;

  @IdRes
  public static final int iv_video_thumb = 2131363467;

  @IdRes
  public static final int iv_video_thumb_overlay = 2131363468;

  @IdRes
  public static final int iv_warn_icon = 2131363477;

  @IdRes
  public static final int ivl_file_state_view = 2131363479;

  @IdRes
  public static final int ivl_gif_state_view = 2131363480;

  @IdRes
  public static final int ivl_img_state_view = 2131363481;

  @IdRes
  public static final int ivl_state_view = 2131363482;

  @IdRes
  public static final int join_group_content = 2131363486;

  @IdRes
  public static final int join_operation_wrap = 2131363489;

  @IdRes
  public static final int jumpToEnd = 2131363491;

  @IdRes
  public static final int jumpToStart = 2131363492;

  @IdRes
  public static final int keyboard_guideline = 2131363494;

  @IdRes
  public static final int kit_long_click_action_divider = 2131363495;

  @IdRes
  public static final int kit_message_relpyed_emoji_container = 2131363496;

  @IdRes
  public static final int kit_quick_emoji_options = 2131363497;

  @IdRes
  public static final int kit_quick_emoji_options_image_view = 2131363498;

  @IdRes
  public static final int kit_rv_dialog_popup_options = 2131363499;

  @IdRes
  public static final int kit_rv_dialog_popup_starred_options = 2131363500;

  @IdRes
  public static final int kit_tv_forward = 2131363501;

  @IdRes
  public static final int kit_widget_emoji_count = 2131363502;

  @IdRes
  public static final int kit_widget_emoji_view = 2131363503;

  @IdRes
  public static final int label = 2131363504;

  @IdRes
  public static final int labelBackground = 2131363505;

  @IdRes
  public static final int labeled = 2131363506;

  @IdRes
  public static final int large = 2131363508;

  @IdRes
  public static final int lav_loading = 2131363513;

  @IdRes
  public static final int lav_progress = 2131363514;

  @IdRes
  public static final int lav_sending = 2131363515;

  @IdRes
  public static final int lav_sight_loading = 2131363516;

  @IdRes
  public static final int layout = 2131363517;

  /**
   * layoutComment (2131363518), layoutCommentContainer (2131363519) and layoutCustomView
   * (2131363520) sort ahead of layout_action_container (2131363522) because the uppercase C sorts
   * before the underscore.
   */
  @IdRes
  public static final int layoutComment = 2131363518;

  @IdRes
  public static final int layoutCommentContainer = 2131363519;

  @IdRes
  public static final int layoutCustomView = 2131363520;

  @IdRes
  public static final int layout_action_container = 2131363522;

  @IdRes
  public static final int layout_beem_robot_message = 2131363525;

  @IdRes
  public static final int layout_browse_content = 2131363527;

  @IdRes
  public static final int layout_btn_group = 2131363528;

  @IdRes
  public static final int layout_calendar_message = 2131363531;

  @IdRes
  public static final int layout_container = 2131363532;

  @IdRes
  public static final int layout_content = 2131363533;

  @IdRes
  public static final int layout_create_content = 2131363534;

  @IdRes
  public static final int layout_delete = 2131363536;

  @IdRes
  public static final int layout_doc_name = 2131363539;

  @IdRes
  public static final int layout_edit = 2131363540;

  @IdRes
  public static final int layout_edit_text_title = 2131363541;

  @IdRes
  public static final int layout_emoji_item_container = 2131363542;

  @IdRes
  public static final int layout_empty = 2131363543;

  @IdRes
  public static final int layout_empty_container = 2131363544;

  @IdRes
  public static final int layout_empty_view = 2131363545;

  @IdRes
  public static final int layout_end_container = 2131363546;

  @IdRes
  public static final int layout_gif_container = 2131363550;

  @IdRes
  public static final int layout_grid_list = 2131363551;

  @IdRes
  public static final int layout_group_announcement_catainer = 2131363552;

  /**
   * layout_group_container (2131363553) and layout_group_container_stop (2131363554) are a pair of
   * separate ids.
   */
  @IdRes
  public static final int layout_group_container = 2131363553;

  @IdRes
  public static final int layout_group_container_stop = 2131363554;

  @IdRes
  public static final int layout_group_create = 2131363555;

  @IdRes
  public static final int layout_group_ex_contacts = 2131363556;

  @IdRes
  public static final int layout_group_notification_container = 2131363557;

  @IdRes
  public static final int layout_group_org = 2131363558;

  @IdRes
  public static final int layout_group_org_and_dept = 2131363559;

  @IdRes
  public static final int layout_group_org_and_dept_stop = 2131363560;

  @IdRes
  public static final int layout_group_org_stop = 2131363561;

  @IdRes
  public static final int layout_group_person_road = 2131363562;

  @IdRes
  public static final int layout_group_person_road_stop = 2131363563;

  @IdRes
  public static final int layout_group_select_all = 2131363564;

  @IdRes
  public static final int layout_group_select_all_stop = 2131363565;

  @IdRes
  public static final int layout_head = 2131363568;

  @IdRes
  public static final int layout_image_container = 2131363569;

  @IdRes
  public static final int layout_import_empty_view = 2131363570;

  @IdRes
  public static final int layout_info = 2131363571;

  @IdRes
  public static final int layout_item_deliver = 2131363578;

  @IdRes
  public static final int layout_media_bottom_info = 2131363580;

  @IdRes
  public static final int layout_member_count = 2131363582;

  @IdRes
  public static final int layout_member_request_meaasge = 2131363583;

  @IdRes
  public static final int layout_name = 2131363584;

  @IdRes
  public static final int layout_new_contact_greet_notify_container = 2131363585;

  /**
   * layout_org_dept1 (2131363589), its _stop (2131363590), layout_org_dept2 (2131363591) and its
   * _stop (2131363592) interleave in the same way as the imv_md_dept ids.
   */
  @IdRes
  public static final int layout_org_dept1 = 2131363589;

  @IdRes
  public static final int layout_org_dept1_stop = 2131363590;

  @IdRes
  public static final int layout_org_dept2 = 2131363591;

  @IdRes
  public static final int layout_org_dept2_stop = 2131363592;

  @IdRes
  public static final int layout_org_name = 2131363593;

  @IdRes
  public static final int layout_origin_message = 2131363594;

  @IdRes
  public static final int layout_pager_container = 2131363595;

  @IdRes
  public static final int layout_photo = 2131363597;

  @IdRes
  public static final int layout_pic = 2131363598;

  @IdRes
  public static final int layout_preview_menu = 2131363600;

  @IdRes
  public static final int layout_preview_top = 2131363601;

  @IdRes
  public static final int layout_private_info = 2131363602;

  @IdRes
  public static final int layout_read_item = 2131363605;

  @IdRes
  public static final int layout_refer_image = 2131363607;

  @IdRes
  public static final int layout_refer_sticker_img = 2131363608;

  @IdRes
  public static final int layout_refer_text_container = 2131363609;

  @IdRes
  public static final int layout_right = 2131363610;

  @IdRes
  public static final int layout_selected_mask_cover = 2131363612;

  @IdRes
  public static final int layout_sight_thumb_container = 2131363613;

  @IdRes
  public static final int layout_snap_media_container = 2131363614;

  @IdRes
  public static final int layout_star = 2131363622;

  @IdRes
  public static final int layout_title_bar = 2131363624;

  @IdRes
  public static final int layout_to_caramer = 2131363626;

  @IdRes
  public static final int layout_top = 2131363627;

  /**
   * left (2131363632, the lowercase partner of LEFT), leftToRight (2131363634) and left_to_right
   * (2131363643) are three separate ids; the camel-case one sorts first because T comes before the
   * underscore.
   */
  @IdRes
  public static final int left = 2131363632;

  @IdRes
  public static final int leftBottom = 2131363633;

  @IdRes
  public static final int leftToRight = 2131363634;

  @IdRes
  public static final int leftTop = 2131363635;

  @IdRes
  public static final int left_btn = 2131363638;

  @IdRes
  public static final int left_empty = 2131363639;

  @IdRes
  public static final int left_image = 2131363640;

  @IdRes
  public static final int left_pic = 2131363641;

  @IdRes
  public static final int left_to_right = 2131363643;

  @IdRes
  public static final int legacy = 2131363644;

  @IdRes
  public static final int light = 2131363645;

  @IdRes
  public static final int line = 2131363648;

  /**
   * line1 is 2131363649 and line3 is 2131363651; line1 plus 1, 2131363650, belongs to no field
   * here, so numbered suffixes cannot be relied on to step by one.
   */
  @IdRes
  public static final int line1 = 2131363649;

  @IdRes
  public static final int line3 = 2131363651;

  @IdRes
  public static final int line_divider = 2131363652;

  @IdRes
  public static final int linear = 2131363657;

  @IdRes
  public static final int linearLayout = 2131363658;

  @IdRes
  public static final int linelayout_container = 2131363660;

  @IdRes
  public static final int link_container_reference = 2131363662;

  @IdRes
  public static final int link_content_description = 2131363663;

  @IdRes
  public static final int link_content_logo = 2131363665;

  @IdRes
  public static final int link_content_title = 2131363667;

  @IdRes
  public static final int link_description_reference = 2131363670;

  @IdRes
  public static final int link_logo_reference = 2131363673;

  @IdRes
  public static final int link_title_reference = 2131363674;

  @IdRes
  public static final int listMedia = 2131363676;

  @IdRes
  public static final int listMode = 2131363677;

  @IdRes
  public static final int list_item = 2131363678;

  @IdRes
  public static final int ll_album_title = 2131363690;

  @IdRes
  public static final int ll_audio_time = 2131363694;

  @IdRes
  public static final int ll_bottom_action = 2131363698;

  @IdRes
  public static final int ll_content = 2131363709;

  @IdRes
  public static final int ll_create_new_chat = 2131363712;

  @IdRes
  public static final int ll_download_info = 2131363717;

  @IdRes
  public static final int ll_firstchar_select_member = 2131363725;

  @IdRes
  public static final int ll_function_layout = 2131363727;

  @IdRes
  public static final int ll_gif_containerr = 2131363728;

  @IdRes
  public static final int ll_gmap_container = 2131363729;

  @IdRes
  public static final int ll_gmap_empty_container = 2131363730;

  @IdRes
  public static final int ll_group_link = 2131363731;

  @IdRes
  public static final int ll_group_qr_code = 2131363732;

  @IdRes
  public static final int ll_import_tip_containerr = 2131363734;

  @IdRes
  public static final int ll_importing_progress_containerr = 2131363735;

  @IdRes
  public static final int ll_indicator = 2131363736;

  @IdRes
  public static final int ll_link_content_description = 2131363754;

  @IdRes
  public static final int ll_meeting_back = 2131363764;

  @IdRes
  public static final int ll_member_extra_info = 2131363769;

  @IdRes
  public static final int ll_no_data = 2131363779;

  @IdRes
  public static final int ll_position = 2131363784;

  @IdRes
  public static final int ll_preview_action_container = 2131363786;

  @IdRes
  public static final int ll_recent = 2131363789;

  @IdRes
  public static final int ll_replyed_info = 2131363791;

  @IdRes
  public static final int ll_search = 2131363797;

  @IdRes
  public static final int ll_search_root = 2131363798;

  @IdRes
  public static final int ll_selector = 2131363799;

  @IdRes
  public static final int ll_share_message_title = 2131363802;

  @IdRes
  public static final int ll_share_sticker_message_title = 2131363803;

  @IdRes
  public static final int ll_single = 2131363804;

  @IdRes
  public static final int ll_speech_to_text = 2131363805;

  @IdRes
  public static final int ll_stranger_tip = 2131363808;

  @IdRes
  public static final int ll_tap = 2131363809;

  @IdRes
  public static final int ll_title = 2131363814;

  @IdRes
  public static final int ll_top_items = 2131363818;

  @IdRes
  public static final int ll_translate = 2131363819;

  @IdRes
  public static final int ll_type_parent = 2131363820;

  /**
   * ll_user_replied_container (2131363823) and ll_user_replyed_container (2131363824) differ by
   * one letter and are distinct ids.
   */
  @IdRes
  public static final int ll_user_replied_container = 2131363823;

  @IdRes
  public static final int ll_user_replyed_container = 2131363824;

  @IdRes
  public static final int ll_video_time = 2131363826;

  @IdRes
  public static final int ll_voice_back = 2131363827;

  @IdRes
  public static final int load_more_load_complete_view = 2131363830;

  @IdRes
  public static final int load_more_load_end_view = 2131363831;

  @IdRes
  public static final int load_more_load_fail_view = 2131363832;

  @IdRes
  public static final int load_more_loading_view = 2131363833;

  @IdRes
  public static final int loading = 2131363834;

  @IdRes
  public static final int loading_anim = 2131363835;

  @IdRes
  public static final int loading_progress = 2131363838;

  @IdRes
  public static final int loading_text = 2131363839;

  @IdRes
  public static final int loading_view = 2131363840;

  @IdRes
  public static final int locale = 2131363847;

  @IdRes
  public static final int longImg = 2131363857;

  @IdRes
  public static final int long_click_movement_method_highlight_background_span = 2131363858;

  @IdRes
  public static final int lottie_layer_name = 2131363859;

  @IdRes
  public static final int ltr = 2131363860;

  @IdRes
  public static final int lv_group_persons = 2131363862;

  @IdRes
  public static final int m3_side_sheet = 2131363864;

  @IdRes
  public static final int main_content = 2131363866;

  @IdRes
  public static final int manage_group_toolbar = 2131363870;

  @IdRes
  public static final int map = 2131363875;

  /**
   * margin_view_2 (2131363876) and margin_view_3 (2131363877) are consecutive; no field named
   * margin_view_1 is declared in this class.
   */
  @IdRes
  public static final int margin_view_2 = 2131363876;

  @IdRes
  public static final int margin_view_3 = 2131363877;

  @IdRes
  public static final int markwon_drawables_scheduler = 2131363878;

  @IdRes
  public static final int markwon_drawables_scheduler_last_text_hashcode = 2131363879;

  @IdRes
  public static final int marquee = 2131363880;

  @IdRes
  public static final int masked = 2131363882;

  @IdRes
  public static final int match_constraint = 2131363883;

  @IdRes
  public static final int match_parent = 2131363884;

  /**
   * material_clock_display through material_value_index fill 2131363885 to 2131363904, twenty
   * consecutive values.
   */
  @IdRes
  public static final int material_clock_display = 2131363885;

  @IdRes
  public static final int material_clock_display_and_toggle = 2131363886;

  @IdRes
  public static final int material_clock_face = 2131363887;

  @IdRes
  public static final int material_clock_hand = 2131363888;

  @IdRes
  public static final int material_clock_level = 2131363889;

  @IdRes
  public static final int material_clock_period_am_button = 2131363890;

  @IdRes
  public static final int material_clock_period_pm_button = 2131363891;

  @IdRes
  public static final int material_clock_period_toggle = 2131363892;

  @IdRes
  public static final int material_hour_text_input = 2131363893;

  @IdRes
  public static final int material_hour_tv = 2131363894;

  @IdRes
  public static final int material_label = 2131363895;

  @IdRes
  public static final int material_minute_text_input = 2131363896;

  @IdRes
  public static final int material_minute_tv = 2131363897;

  @IdRes
  public static final int material_textinput_timepicker = 2131363898;

  @IdRes
  public static final int material_timepicker_cancel_button = 2131363899;

  @IdRes
  public static final int material_timepicker_container = 2131363900;

  @IdRes
  public static final int material_timepicker_mode_button = 2131363901;

  @IdRes
  public static final int material_timepicker_ok_button = 2131363902;

  @IdRes
  public static final int material_timepicker_view = 2131363903;

  @IdRes
  public static final int material_value_index = 2131363904;

  @IdRes
  public static final int matrix = 2131363905;

  @IdRes
  public static final int media_actions = 2131363906;

  @IdRes
  public static final int media_bottom_line = 2131363908;

  @IdRes
  public static final int media_controller_compat_view_tag = 2131363909;

  @IdRes
  public static final int media_info = 2131363910;

  @IdRes
  public static final int media_layout = 2131363911;

  @IdRes
  public static final int media_layout_root = 2131363912;

  @IdRes
  public static final int media_recall_layout = 2131363913;

  @IdRes
  public static final int media_state_view = 2131363914;

  /**
   * member_choose_layout is 2131364012 while media_state_view just above is 2131363914, a jump of
   * 98; no field here holds 2131363915 to 2131364011.
   */
  @IdRes
  public static final int member_choose_layout = 2131364012;

  @IdRes
  public static final int member_count_icon = 2131364013;

  /**
   * message (2131364026) is distinct from the platform's android.R.id.message.
   */
  @IdRes
  public static final int message = 2131364026;

  @IdRes
  public static final int message_expansion = 2131364027;

  @IdRes
  public static final int message_layout_divider = 2131364028;

  @IdRes
  public static final int message_name_size_contain = 2131364029;

  @IdRes
  public static final int message_read_time = 2131364030;

  @IdRes
  public static final int messenger_send_button = 2131364032;

  @IdRes
  public static final int middle = 2131364036;

  @IdRes
  public static final int mini = 2131364039;

  @IdRes
  public static final int miss_call_container = 2131364042;

  @IdRes
  public static final int monospace = 2131364052;

  @IdRes
  public static final int month_grid = 2131364054;

  @IdRes
  public static final int month_navigation_bar = 2131364055;

  @IdRes
  public static final int month_navigation_fragment_toggle = 2131364056;

  @IdRes
  public static final int month_navigation_next = 2131364057;

  @IdRes
  public static final int month_navigation_previous = 2131364058;

  @IdRes
  public static final int month_title = 2131364059;

  @IdRes
  public static final int motion_base = 2131364073;

  @IdRes
  public static final int msg_state_barrier = 2131364074;

  /**
   * The mtrl_ ids run from 2131364075 to 2131364097, twenty-three consecutive values that start
   * right after msg_state_barrier (2131364074).
   */
  @IdRes
  public static final int mtrl_anchor_parent = 2131364075;

  @IdRes
  public static final int mtrl_calendar_day_selector_frame = 2131364076;

  @IdRes
  public static final int mtrl_calendar_days_of_week = 2131364077;

  @IdRes
  public static final int mtrl_calendar_frame = 2131364078;

  @IdRes
  public static final int mtrl_calendar_main_pane = 2131364079;

  @IdRes
  public static final int mtrl_calendar_months = 2131364080;

  @IdRes
  public static final int mtrl_calendar_selection_frame = 2131364081;

  @IdRes
  public static final int mtrl_calendar_text_input_frame = 2131364082;

  @IdRes
  public static final int mtrl_calendar_year_selector_frame = 2131364083;

  @IdRes
  public static final int mtrl_card_checked_layer_id = 2131364084;

  @IdRes
  public static final int mtrl_child_content_container = 2131364085;

  @IdRes
  public static final int mtrl_internal_children_alpha_tag = 2131364086;

  @IdRes
  public static final int mtrl_motion_snapshot_view = 2131364087;

  @IdRes
  public static final int mtrl_picker_fullscreen = 2131364088;

  @IdRes
  public static final int mtrl_picker_header = 2131364089;

  @IdRes
  public static final int mtrl_picker_header_selection_text = 2131364090;

  @IdRes
  public static final int mtrl_picker_header_title_and_selection = 2131364091;

  @IdRes
  public static final int mtrl_picker_header_toggle = 2131364092;

  @IdRes
  public static final int mtrl_picker_text_input_date = 2131364093;

  @IdRes
  public static final int mtrl_picker_text_input_range_end = 2131364094;

  @IdRes
  public static final int mtrl_picker_text_input_range_start = 2131364095;

  @IdRes
  public static final int mtrl_picker_title_text = 2131364096;

  @IdRes
  public static final int mtrl_view_tag_bottom_padding = 2131364097;

  @IdRes
  public static final int multiply = 2131364099;

  @IdRes
  public static final int my_broadcast_title = 2131364100;

  @IdRes
  public static final int name = 2131364102;

  @IdRes
  public static final int nav_controller_view_tag = 2131364104;

  @IdRes
  public static final int nav_host_fragment_container = 2131364106;

  /**
   * The navigation_bar_item_ ids take 2131364108 to 2131364113, six values in name order.
   */
  @IdRes
  public static final int navigation_bar_item_active_indicator_view = 2131364108;

  @IdRes
  public static final int navigation_bar_item_icon_container = 2131364109;

  @IdRes
  public static final int navigation_bar_item_icon_view = 2131364110;

  @IdRes
  public static final int navigation_bar_item_labels_group = 2131364111;

  @IdRes
  public static final int navigation_bar_item_large_label_view = 2131364112;

  @IdRes
  public static final int navigation_bar_item_small_label_view = 2131364113;

  @IdRes
  public static final int navigation_button = 2131364114;

  @IdRes
  public static final int navigation_header_container = 2131364115;

  @IdRes
  public static final int nested_scroll_view = 2131364116;

  @IdRes
  public static final int never = 2131364119;

  @IdRes
  public static final int neverCompleteToEnd = 2131364120;

  @IdRes
  public static final int neverCompleteToStart = 2131364121;

  @IdRes
  public static final int never_display = 2131364122;

  @IdRes
  public static final int new_group_title = 2131364123;

  @IdRes
  public static final int new_poll_item_option_et = 2131364124;

  @IdRes
  public static final int new_poll_option_left_icon_iv = 2131364125;

  @IdRes
  public static final int new_tip = 2131364127;

  @IdRes
  public static final int nickname_tip_view_text = 2131364131;

  @IdRes
  public static final int noState = 2131364133;

  @IdRes
  public static final int no_access_layout = 2131364134;

  @IdRes
  public static final int no_access_reason = 2131364135;

  @IdRes
  public static final int no_call_lottie = 2131364136;

  @IdRes
  public static final int nonExistent = 2131364137;

  /**
   * none, 2131364138, is the lowercase partner of NONE (2131361843).
   */
  @IdRes
  public static final int none = 2131364138;

  /**
   * normal, 2131364140, is the lowercase partner of NORMAL (2131361844); normal_layout follows at
   * 2131364141.
   */
  @IdRes
  public static final int normal = 2131364140;

  @IdRes
  public static final int normal_layout = 2131364141;

  @IdRes
  public static final int north = 2131364144;

  @IdRes
  public static final int not_now = 2131364146;

  @IdRes
  public static final int not_support_tip = 2131364148;

  @IdRes
  public static final int notification = 2131364149;

  @IdRes
  public static final int notification_background = 2131364151;

  @IdRes
  public static final int notification_main_column = 2131364152;

  @IdRes
  public static final int notification_main_column_container = 2131364153;

  @IdRes
  public static final int notify_greet_container = 2131364156;

  @IdRes
  public static final int notify_progress_bar = 2131364158;

  @IdRes
  public static final int off = 2131364166;

  @IdRes
  public static final int official_org_name = 2131364173;

  @IdRes
  public static final int official_status = 2131364174;

  @IdRes
  public static final int on = 2131364175;

  @IdRes
  public static final int onAttachStateChangeListener = 2131364176;

  @IdRes
  public static final int onDateChanged = 2131364177;

  @IdRes
  public static final int open_graph = 2131364182;

  @IdRes
  public static final int operation_bar = 2131364183;

  @IdRes
  public static final int operation_btn = 2131364184;

  @IdRes
  public static final int operation_item = 2131364185;

  @IdRes
  public static final int operation_result = 2131364186;

  @IdRes
  public static final int option_surplus_tx = 2131364187;

  @IdRes
  public static final int organization_toolbar = 2131364193;

  /**
   * out_share_downlaod_dialog_btn_split (2131364202) sorts before the out_share_download_ ids
   * (2131364203 to 2131364211) because its sixth-from-"out_share_" letter is a, not o; a lookup
   * must use this spelling.
   */
  @IdRes
  public static final int out_share_downlaod_dialog_btn_split = 2131364202;

  @IdRes
  public static final int out_share_download_cancel_btn = 2131364203;

  @IdRes
  public static final int out_share_download_progress_bar = 2131364204;

  @IdRes
  public static final int out_share_download_progress_container = 2131364205;

  @IdRes
  public static final int out_share_download_progress_txt = 2131364206;

  @IdRes
  public static final int out_share_download_retry_btn = 2131364207;

  @IdRes
  public static final int out_share_download_split_line = 2131364208;

  @IdRes
  public static final int out_share_download_state_error = 2131364209;

  @IdRes
  public static final int out_share_download_state_success = 2131364210;

  @IdRes
  public static final int out_share_download_tips_title = 2131364211;

  @IdRes
  public static final int outer = 2131364212;

  @IdRes
  public static final int outline = 2131364213;

  @IdRes
  public static final int outward = 2131364215;

  @IdRes
  public static final int overshoot = 2131364216;

  @IdRes
  public static final int packed = 2131364217;

  @IdRes
  public static final int pad_view = 2131364218;

  @IdRes
  public static final int page = 2131364219;

  @IdRes
  public static final int parallax = 2131364221;

  @IdRes
  public static final int parent = 2131364222;

  @IdRes
  public static final int parentPanel = 2131364223;

  @IdRes
  public static final int parentRelative = 2131364224;

  @IdRes
  public static final int parent_matrix = 2131364225;

  @IdRes
  public static final int password = 2131364227;

  @IdRes
  public static final int password_toggle = 2131364228;

  @IdRes
  public static final int path = 2131364229;

  @IdRes
  public static final int pathRelative = 2131364230;

  @IdRes
  public static final int pb_option_bar = 2131364234;

  @IdRes
  public static final int pb_sound_loading = 2131364235;

  @IdRes
  public static final int percent = 2131364239;

  @IdRes
  public static final int performance = 2131364240;

  @IdRes
  public static final int permission_list = 2131364241;

  @IdRes
  public static final int pin = 2131364250;

  @IdRes
  public static final int pinned_content = 2131364251;

  @IdRes
  public static final int pinned_counter = 2131364252;

  @IdRes
  public static final int pinned_message_list = 2131364253;

  @IdRes
  public static final int pinned_message_list_close = 2131364254;

  @IdRes
  public static final int pinned_message_list_title = 2131364255;

  @IdRes
  public static final int pinned_thumb = 2131364256;

  @IdRes
  public static final int pinned_title = 2131364257;

  @IdRes
  public static final int pinned_view = 2131364258;

  @IdRes
  public static final int pl_loading = 2131364264;

  @IdRes
  public static final int poll_option_select_item_option_check_iv = 2131364267;

  @IdRes
  public static final int poll_option_select_item_option_tx = 2131364268;

  @IdRes
  public static final int popup_dialog_button_cancel = 2131364271;

  @IdRes
  public static final int popup_dialog_button_ok = 2131364272;

  @IdRes
  public static final int popup_dialog_message = 2131364273;

  @IdRes
  public static final int popup_dialog_prompt_button = 2131364274;

  @IdRes
  public static final int popup_dialog_title = 2131364275;

  @IdRes
  public static final int portrait = 2131364276;

  @IdRes
  public static final int position = 2131364277;

  @IdRes
  public static final int positionIcon = 2131364278;

  @IdRes
  public static final int postLayout = 2131364280;

  @IdRes
  public static final int pressed = 2131364282;

  @IdRes
  public static final int preview_bg = 2131364283;

  @IdRes
  public static final int preview_image = 2131364284;

  @IdRes
  public static final int privacy_toolbar = 2131364289;

  @IdRes
  public static final int private_card = 2131364290;

  @IdRes
  public static final int private_title = 2131364291;

  @IdRes
  public static final int profile_iv_grid_member_avatar = 2131364294;

  @IdRes
  public static final int profile_iv_grid_tv_username = 2131364295;

  @IdRes
  public static final int profile_photo_toolbar = 2131364296;

  @IdRes
  public static final int profile_toolbar = 2131364297;

  @IdRes
  public static final int profile_tv_first_level = 2131364298;

  @IdRes
  public static final int profile_tv_second_level = 2131364299;

  @IdRes
  public static final int profile_tv_user_name = 2131364300;

  /**
   * progress (2131364301) is distinct from the platform's android.R.id.progress; progress_bar,
   * progress_bar_layout, progress_circular and progress_horizontal take 2131364303 and 2131364305
   * to 2131364307.
   */
  @IdRes
  public static final int progress = 2131364301;

  @IdRes
  public static final int progress_bar = 2131364303;

  @IdRes
  public static final int progress_bar_layout = 2131364305;

  @IdRes
  public static final int progress_circular = 2131364306;

  @IdRes
  public static final int progress_horizontal = 2131364307;

  @IdRes
  public static final int qr_code_background = 2131364310;

  @IdRes
  public static final int radial = 2131364312;

  @IdRes
  public static final int radio = 2131364313;

  /**
   * The rc_ac_ ids take 2131364327 to 2131364334, eight consecutive values in name order.
   */
  @IdRes
  public static final int rc_ac_btn_download_button = 2131364327;

  @IdRes
  public static final int rc_ac_iv_file_type_image = 2131364328;

  @IdRes
  public static final int rc_ac_layout_preview_container = 2131364329;

  @IdRes
  public static final int rc_ac_ll_content_container = 2131364330;

  @IdRes
  public static final int rc_ac_ll_download_file_detail_info = 2131364331;

  @IdRes
  public static final int rc_ac_pb_file_progress = 2131364332;

  @IdRes
  public static final int rc_ac_tv_file_name = 2131364333;

  @IdRes
  public static final int rc_ac_tv_file_size = 2131364334;

  @IdRes
  public static final int rc_base_container = 2131364335;

  @IdRes
  public static final int rc_beem_poll_message_item_layout = 2131364336;

  @IdRes
  public static final int rc_beem_poll_message_item_options_container = 2131364337;

  @IdRes
  public static final int rc_beem_poll_message_item_title = 2131364338;

  @IdRes
  public static final int rc_beem_poll_message_item_vote_result = 2131364339;

  @IdRes
  public static final int rc_cl_content = 2131364340;

  @IdRes
  public static final int rc_click_view_image_id = 2131364341;

  @IdRes
  public static final int rc_cluster_mask = 2131364342;

  @IdRes
  public static final int rc_contact_img = 2131364343;

  @IdRes
  public static final int rc_contact_layout = 2131364344;

  @IdRes
  public static final int rc_contact_name = 2131364345;

  @IdRes
  public static final int rc_content = 2131364347;

  @IdRes
  public static final int rc_content_common_read_more = 2131364348;

  @IdRes
  public static final int rc_content_read_more = 2131364349;

  @IdRes
  public static final int rc_content_time = 2131364350;

  @IdRes
  public static final int rc_content_time_bc = 2131364351;

  @IdRes
  public static final int rc_content_time_layout = 2131364352;

  @IdRes
  public static final int rc_content_time_multi = 2131364353;

  @IdRes
  public static final int rc_content_time_single = 2131364354;

  @IdRes
  public static final int rc_conversation_call_status = 2131364355;

  @IdRes
  public static final int rc_conversation_content = 2131364356;

  @IdRes
  public static final int rc_conversation_content_container_layout = 2131364357;

  @IdRes
  public static final int rc_conversation_date = 2131364358;

  @IdRes
  public static final int rc_conversation_item = 2131364359;

  @IdRes
  public static final int rc_conversation_list = 2131364360;

  @IdRes
  public static final int rc_conversation_no_disturb = 2131364361;

  @IdRes
  public static final int rc_conversation_portrait = 2131364363;

  @IdRes
  public static final int rc_conversation_refresh = 2131364364;

  @IdRes
  public static final int rc_conversation_title = 2131364365;

  @IdRes
  public static final int rc_conversation_typing_name = 2131364366;

  @IdRes
  public static final int rc_conversation_unread_count = 2131364367;

  @IdRes
  public static final int rc_conversationlist_notice_container = 2131364368;

  @IdRes
  public static final int rc_conversationlist_notice_icon_iv = 2131364369;

  @IdRes
  public static final int rc_conversationlist_notice_tv = 2131364370;

  @IdRes
  public static final int rc_detail = 2131364371;

  @IdRes
  public static final int rc_detail_address = 2131364372;

  @IdRes
  public static final int rc_dialog_bottom_container = 2131364373;

  @IdRes
  public static final int rc_dialog_bottom_item_cancel = 2131364374;

  @IdRes
  public static final int rc_dialog_popup_item_name = 2131364375;

  @IdRes
  public static final int rc_divider = 2131364376;

  @IdRes
  public static final int rc_download_failed = 2131364377;

  @IdRes
  public static final int rc_duration = 2131364378;

  @IdRes
  public static final int rc_edit = 2131364379;

  @IdRes
  public static final int rc_emoji_board_delete = 2131364380;

  @IdRes
  public static final int rc_emoji_view_pager = 2131364381;

  @IdRes
  public static final int rc_ext_emoji_item = 2131364383;

  @IdRes
  public static final int rc_ext_loading = 2131364384;

  @IdRes
  public static final int rc_ext_location_marker = 2131364385;

  @IdRes
  public static final int rc_ext_model = 2131364386;

  @IdRes
  public static final int rc_ext_my_location = 2131364387;

  @IdRes
  public static final int rc_ext_plugin_icon = 2131364388;

  @IdRes
  public static final int rc_ext_plugin_title = 2131364389;

  @IdRes
  public static final int rc_ext_red_tip = 2131364390;

  @IdRes
  public static final int rc_forward_icon = 2131364391;

  @IdRes
  public static final int rc_forward_layout = 2131364392;

  @IdRes
  public static final int rc_gif_content_time = 2131364393;

  @IdRes
  public static final int rc_gif_mask = 2131364394;

  @IdRes
  public static final int rc_group_name = 2131364396;

  @IdRes
  public static final int rc_image_content_time = 2131364397;

  @IdRes
  public static final int rc_image_mask = 2131364398;

  @IdRes
  public static final int rc_img = 2131364399;

  @IdRes
  public static final int rc_indicator = 2131364400;

  @IdRes
  public static final int rc_layout = 2131364401;

  @IdRes
  public static final int rc_left_portrait = 2131364402;

  @IdRes
  public static final int rc_length = 2131364403;

  @IdRes
  public static final int rc_list = 2131364404;

  @IdRes
  public static final int rc_list_dialog_popup_options = 2131364405;

  @IdRes
  public static final int rc_list_nearby = 2131364406;

  @IdRes
  public static final int rc_location_content = 2131364407;

  @IdRes
  public static final int rc_location_detail_address = 2131364408;

  @IdRes
  public static final int rc_location_img = 2131364409;

  @IdRes
  public static final int rc_menu_bar = 2131364410;

  @IdRes
  public static final int rc_menu_container = 2131364411;

  @IdRes
  public static final int rc_menu_icon = 2131364412;

  @IdRes
  public static final int rc_menu_title = 2131364413;

  @IdRes
  public static final int rc_message = 2131364414;

  @IdRes
  public static final int rc_message_expansion_placeholder = 2131364415;

  @IdRes
  public static final int rc_message_expansion_result = 2131364416;

  @IdRes
  public static final int rc_message_info = 2131364417;

  @IdRes
  public static final int rc_message_list = 2131364418;

  @IdRes
  public static final int rc_msg = 2131364419;

  @IdRes
  public static final int rc_msg_iv_file_type_image = 2131364420;

  @IdRes
  public static final int rc_msg_tv_file_info = 2131364421;

  @IdRes
  public static final int rc_msg_tv_file_name = 2131364422;

  @IdRes
  public static final int rc_msg_tv_reference_content = 2131364423;

  @IdRes
  public static final int rc_msg_tv_reference_file_name = 2131364424;

  @IdRes
  public static final int rc_msg_tv_reference_name = 2131364425;

  @IdRes
  public static final int rc_msg_tv_reference_send_content = 2131364426;

  @IdRes
  public static final int rc_name = 2131364427;

  @IdRes
  public static final int rc_nearby_address = 2131364428;

  @IdRes
  public static final int rc_nearby_checked = 2131364429;

  @IdRes
  public static final int rc_nearby_name = 2131364430;

  @IdRes
  public static final int rc_new_title_bar = 2131364431;

  @IdRes
  public static final int rc_online_file_msg_time = 2131364432;

  @IdRes
  public static final int rc_phrases_tv = 2131364434;

  @IdRes
  public static final int rc_portrait = 2131364435;

  @IdRes
  public static final int rc_pre_progress = 2131364436;

  @IdRes
  public static final int rc_progress = 2131364437;

  /**
   * rc_read_receipt through rc_read_receipt_status take 2131364438 to 2131364443, six separate
   * ids.
   */
  @IdRes
  public static final int rc_read_receipt = 2131364438;

  @IdRes
  public static final int rc_read_receipt_default = 2131364439;

  @IdRes
  public static final int rc_read_receipt_layout = 2131364440;

  @IdRes
  public static final int rc_read_receipt_progress = 2131364441;

  @IdRes
  public static final int rc_read_receipt_request = 2131364442;

  @IdRes
  public static final int rc_read_receipt_status = 2131364443;

  @IdRes
  public static final int rc_reference_cancel = 2131364445;

  @IdRes
  public static final int rc_reference_content = 2131364446;

  @IdRes
  public static final int rc_reference_root_view = 2131364447;

  @IdRes
  public static final int rc_reference_sender_name = 2131364448;

  @IdRes
  public static final int rc_refresh = 2131364449;

  @IdRes
  public static final int rc_result_list = 2131364450;

  @IdRes
  public static final int rc_robot_content_time = 2131364451;

  @IdRes
  public static final int rc_see_detail = 2131364453;

  @IdRes
  public static final int rc_send_time = 2131364454;

  @IdRes
  public static final int rc_sight_content_time = 2131364456;

  /**
   * rc_sight_duration (2131364457) and rc_sight_duration2 (2131364458) are separate, and
   * tv_sight_duration (2131365904) is a third.
   */
  @IdRes
  public static final int rc_sight_duration = 2131364457;

  @IdRes
  public static final int rc_sight_duration2 = 2131364458;

  @IdRes
  public static final int rc_sight_record_bottom = 2131364459;

  @IdRes
  public static final int rc_sight_tag = 2131364460;

  @IdRes
  public static final int rc_snap_media_content_time = 2131364461;

  @IdRes
  public static final int rc_snap_media_countdown = 2131364462;

  @IdRes
  public static final int rc_snap_media_progress = 2131364463;

  @IdRes
  public static final int rc_start_download = 2131364464;

  @IdRes
  public static final int rc_status_layout = 2131364465;

  @IdRes
  public static final int rc_sticker_img = 2131364466;

  @IdRes
  public static final int rc_sticker_mask = 2131364467;

  @IdRes
  public static final int rc_sticker_progress = 2131364468;

  @IdRes
  public static final int rc_sticker_view_pager = 2131364469;

  @IdRes
  public static final int rc_sub_list_status_layout = 2131364470;

  @IdRes
  public static final int rc_sub_menu_divider_line = 2131364471;

  @IdRes
  public static final int rc_sub_menu_title = 2131364472;

  @IdRes
  public static final int rc_switch_button = 2131364473;

  @IdRes
  public static final int rc_switch_divider = 2131364474;

  @IdRes
  public static final int rc_text = 2131364475;

  @IdRes
  public static final int rc_text_autolink = 2131364476;

  @IdRes
  public static final int rc_text_container = 2131364477;

  @IdRes
  public static final int rc_text_container_layout = 2131364478;

  @IdRes
  public static final int rc_text_emoji_animation = 2131364479;

  @IdRes
  public static final int rc_text_full_emoji = 2131364480;

  @IdRes
  public static final int rc_time = 2131364481;

  @IdRes
  public static final int rc_title = 2131364482;

  @IdRes
  public static final int rc_title_bar = 2131364483;

  @IdRes
  public static final int rc_view_pager = 2131364484;

  @IdRes
  public static final int rc_voice = 2131364485;

  @IdRes
  public static final int rc_voice_bg = 2131364486;

  @IdRes
  public static final int rc_voice_send = 2131364487;

  @IdRes
  public static final int rc_voice_unread = 2131364488;

  @IdRes
  public static final int rc_warning = 2131364489;

  @IdRes
  public static final int rc_web_download_failed = 2131364490;

  @IdRes
  public static final int rc_web_download_text = 2131364491;

  @IdRes
  public static final int rc_web_progress = 2131364492;

  @IdRes
  public static final int rc_web_progressbar = 2131364493;

  @IdRes
  public static final int rc_webview = 2131364494;

  @IdRes
  public static final int rc_webview_container = 2131364495;

  @IdRes
  public static final int reading_duration = 2131364500;

  @IdRes
  public static final int receiver_touch_area = 2131364501;

  @IdRes
  public static final int recipient_delivered_title = 2131364502;

  @IdRes
  public static final int rectangle = 2131364509;

  @IdRes
  public static final int rectangles = 2131364510;

  @IdRes
  public static final int recycler_contents = 2131364512;

  @IdRes
  public static final int recycler_view = 2131364513;

  @IdRes
  public static final int refer_msg_header_view = 2131364515;

  @IdRes
  public static final int register_time = 2131364518;

  @IdRes
  public static final int rel_group_intro = 2131364519;

  @IdRes
  public static final int relativeLayout = 2131364520;

  @IdRes
  public static final int reload_view = 2131364521;

  @IdRes
  public static final int reply_action_close = 2131364531;

  @IdRes
  public static final int reply_action_recycler_view = 2131364532;

  @IdRes
  public static final int reply_action_send_tv = 2131364533;

  @IdRes
  public static final int reply_action_tip_tv = 2131364534;

  /**
   * reply_button_1 to _3 take 2131364535 to 2131364537, then reply_button_layout at 2131364538
   * splits them from reply_button_text_1 to _3 at 2131364539 to 2131364541, because digits sort
   * before l and l before t.
   */
  @IdRes
  public static final int reply_button_1 = 2131364535;

  @IdRes
  public static final int reply_button_2 = 2131364536;

  @IdRes
  public static final int reply_button_3 = 2131364537;

  @IdRes
  public static final int reply_button_layout = 2131364538;

  @IdRes
  public static final int reply_button_text_1 = 2131364539;

  @IdRes
  public static final int reply_button_text_2 = 2131364540;

  @IdRes
  public static final int reply_button_text_3 = 2131364541;

  @IdRes
  public static final int reply_doc_cover = 2131364542;

  @IdRes
  public static final int reply_doc_header = 2131364543;

  @IdRes
  public static final int reply_doc_info = 2131364544;

  @IdRes
  public static final int reply_doc_name = 2131364545;

  @IdRes
  public static final int reply_doc_state_view = 2131364546;

  @IdRes
  public static final int reply_doc_type_icon = 2131364547;

  @IdRes
  public static final int reply_header_layout = 2131364548;

  @IdRes
  public static final int reply_list_button = 2131364549;

  @IdRes
  public static final int reply_list_button_layout = 2131364550;

  @IdRes
  public static final int reply_list_button_line = 2131364551;

  @IdRes
  public static final int reply_media_cover = 2131364552;

  @IdRes
  public static final int reply_media_duration = 2131364553;

  @IdRes
  public static final int reply_media_header = 2131364554;

  @IdRes
  public static final int reply_media_info = 2131364555;

  @IdRes
  public static final int reply_media_sight_tag = 2131364556;

  @IdRes
  public static final int reply_media_state_view = 2131364557;

  @IdRes
  public static final int reply_message_text = 2131364558;

  @IdRes
  public static final int reply_text_body = 2131364559;

  @IdRes
  public static final int reply_text_footer = 2131364560;

  @IdRes
  public static final int reply_text_header = 2131364561;

  @IdRes
  public static final int reply_text_time = 2131364562;

  @IdRes
  public static final int reply_title_tv = 2131364563;

  @IdRes
  public static final int report_drawn = 2131364564;

  @IdRes
  public static final int request_error_layout = 2131364565;

  @IdRes
  public static final int restart = 2131364566;

  @IdRes
  public static final int result_title = 2131364568;

  @IdRes
  public static final int retry = 2131364569;

  @IdRes
  public static final int reverse = 2131364570;

  @IdRes
  public static final int reverseSawtooth = 2131364571;

  @IdRes
  public static final int rfc_content_time = 2131364572;

  @IdRes
  public static final int rfc_content_time_container = 2131364573;

  @IdRes
  public static final int rfc_text_container = 2131364574;

  /**
   * right, 2131364576, is the lowercase partner of RIGHT (2131361847); rightToLeft (2131364578)
   * and right_to_left (2131364590) are two more separate ids.
   */
  @IdRes
  public static final int right = 2131364576;

  @IdRes
  public static final int rightBottom = 2131364577;

  @IdRes
  public static final int rightToLeft = 2131364578;

  @IdRes
  public static final int rightTop = 2131364579;

  @IdRes
  public static final int right_btn = 2131364581;

  @IdRes
  public static final int right_empty = 2131364582;

  @IdRes
  public static final int right_end_layout = 2131364583;

  @IdRes
  public static final int right_icon = 2131364584;

  @IdRes
  public static final int right_image = 2131364585;

  @IdRes
  public static final int right_img_btn = 2131364586;

  @IdRes
  public static final int right_loading = 2131364587;

  @IdRes
  public static final int right_side = 2131364588;

  @IdRes
  public static final int right_text_btn = 2131364589;

  @IdRes
  public static final int right_to_left = 2131364590;

  @IdRes
  public static final int ringtone_setting_call_notification_title = 2131364591;

  @IdRes
  public static final int ringtone_setting_call_notification_tone = 2131364592;

  @IdRes
  public static final int ringtone_setting_call_notification_vibrate = 2131364593;

  @IdRes
  public static final int ringtone_setting_divider = 2131364594;

  @IdRes
  public static final int ringtone_setting_msg_notification_tone = 2131364595;

  @IdRes
  public static final int ringtone_setting_msg_notification_vibrate = 2131364596;

  @IdRes
  public static final int ringtone_setting_title_bar = 2131364597;

  @IdRes
  public static final int ringtone_setting_use_custom_notification = 2131364598;

  @IdRes
  public static final int riv_reference_gif = 2131364599;

  @IdRes
  public static final int riv_reference_img = 2131364600;

  @IdRes
  public static final int riv_reference_video = 2131364601;

  @IdRes
  public static final int rl_album_layout = 2131364602;

  @IdRes
  public static final int rl_audio = 2131364609;

  @IdRes
  public static final int rl_call = 2131364611;

  @IdRes
  public static final int rl_contact_organization = 2131364612;

  @IdRes
  public static final int rl_forward_message = 2131364617;

  @IdRes
  public static final int rl_group_member = 2131364618;

  @IdRes
  public static final int rl_info = 2131364619;

  @IdRes
  public static final int rl_item = 2131364620;

  @IdRes
  public static final int rl_meeting = 2131364625;

  @IdRes
  public static final int rl_no_data = 2131364627;

  @IdRes
  public static final int rl_no_search_found = 2131364628;

  @IdRes
  public static final int rl_org_contact = 2131364629;

  @IdRes
  public static final int rl_popup_dialog_prompt_message = 2131364635;

  @IdRes
  public static final int rl_popup_dialog_title = 2131364636;

  @IdRes
  public static final int rl_rtc = 2131364639;

  @IdRes
  public static final int rl_search = 2131364640;

  @IdRes
  public static final int rl_selected_count = 2131364641;

  @IdRes
  public static final int rl_title_layout = 2131364646;

  @IdRes
  public static final int rl_top = 2131364647;

  @IdRes
  public static final int rl_user_image = 2131364649;

  @IdRes
  public static final int robot_title_container = 2131364651;

  /**
   * root (2131364653), rootView (2131364654), rootViewBg (2131364655), root_control (2131364656),
   * root_layout (2131364657) and root_view (2131364659) are six distinct ids; rootView and
   * root_view never match each other.
   */
  @IdRes
  public static final int root = 2131364653;

  @IdRes
  public static final int rootView = 2131364654;

  @IdRes
  public static final int rootViewBg = 2131364655;

  @IdRes
  public static final int root_control = 2131364656;

  @IdRes
  public static final int root_layout = 2131364657;

  @IdRes
  public static final int root_view = 2131364659;

  @IdRes
  public static final int round_rect = 2131364660;

  @IdRes
  public static final int rounded = 2131364661;

  @IdRes
  public static final int row_index_key = 2131364663;

  @IdRes
  public static final int rtl = 2131364666;

  @IdRes
  public static final int rtv_msg_tip = 2131364667;

  @IdRes
  public static final int rv_album = 2131364669;

  @IdRes
  public static final int rv_album_list = 2131364670;

  @IdRes
  public static final int rv_disappear_time = 2131364679;

  @IdRes
  public static final int rv_emoji = 2131364680;

  @IdRes
  public static final int rv_emoji_tab_rv = 2131364681;

  @IdRes
  public static final int rv_gif = 2131364684;

  @IdRes
  public static final int rv_group_members = 2131364685;

  @IdRes
  public static final int rv_horizontal_quick_action_emoji = 2131364687;

  @IdRes
  public static final int rv_image_list = 2131364688;

  @IdRes
  public static final int rv_media = 2131364692;

  @IdRes
  public static final int rv_media_folder = 2131364693;

  @IdRes
  public static final int rv_media_list = 2131364694;

  @IdRes
  public static final int rv_members = 2131364698;

  @IdRes
  public static final int rv_menu = 2131364699;

  @IdRes
  public static final int rv_org_list = 2131364703;

  @IdRes
  public static final int rv_recent = 2131364704;

  @IdRes
  public static final int rv_select_members = 2131364706;

  @IdRes
  public static final int rv_selected = 2131364707;

  @IdRes
  public static final int rv_selected_list = 2131364708;

  @IdRes
  public static final int rv_selected_media = 2131364709;

  @IdRes
  public static final int rv_selected_members = 2131364710;

  @IdRes
  public static final int rv_simple_gallery = 2131364712;

  @IdRes
  public static final int rv_sound_recycler_view = 2131364713;

  @IdRes
  public static final int rv_sticker = 2131364714;

  @IdRes
  public static final int rv_vertical_quick_action_emoji_vp_item = 2131364721;

  @IdRes
  public static final int satellite = 2131364723;

  /**
   * sawtooth is declared after satellite and before the save_ ids, yet its value, 2131364728, is
   * above save_to_drive_lottie_view's 2131364727, and the save_ ids take 2131364724, 2131364725
   * and 2131364727. The values match the ASCII order of the names, where sav sorts before saw, not
   * the declaration order, so walking the fields from top to bottom does not give rising numbers
   * here.
   */
  @IdRes
  public static final int sawtooth = 2131364728;

  @IdRes
  public static final int save_non_transition_alpha = 2131364724;

  @IdRes
  public static final int save_overlay_view = 2131364725;

  @IdRes
  public static final int save_to_drive_lottie_view = 2131364727;

  /**
   * sb_anonymous, 2131364729, follows sawtooth's 2131364728, so the run from satellite to
   * sb_anonymous covers 2131364723 to 2131364729 except 2131364726.
   */
  @IdRes
  public static final int sb_anonymous = 2131364729;

  @IdRes
  public static final int sb_switch = 2131364731;

  /**
   * scale, 2131364732, is the lowercase partner of Scale (2131361859).
   */
  @IdRes
  public static final int scale = 2131364732;

  /**
   * screen is 2131364784 and scale just above is 2131364732; no field here holds 2131364733 to
   * 2131364783.
   */
  @IdRes
  public static final int screen = 2131364784;

  @IdRes
  public static final int scrollIndicatorDown = 2131364791;

  @IdRes
  public static final int scrollIndicatorUp = 2131364792;

  @IdRes
  public static final int scrollView = 2131364793;

  @IdRes
  public static final int scrollable = 2131364794;

  @IdRes
  public static final int search_badge = 2131364795;

  @IdRes
  public static final int search_bar = 2131364796;

  @IdRes
  public static final int search_bar_last_message = 2131364798;

  @IdRes
  public static final int search_bar_next_message = 2131364799;

  @IdRes
  public static final int search_bar_text_view = 2131364800;

  @IdRes
  public static final int search_button = 2131364801;

  @IdRes
  public static final int search_card_layout = 2131364802;

  @IdRes
  public static final int search_close_btn = 2131364803;

  @IdRes
  public static final int search_edit_frame = 2131364805;

  @IdRes
  public static final int search_go_btn = 2131364808;

  @IdRes
  public static final int search_layout = 2131364810;

  @IdRes
  public static final int search_mag_icon = 2131364811;

  @IdRes
  public static final int search_mode_back_btn = 2131364813;

  @IdRes
  public static final int search_mode_clear = 2131364814;

  @IdRes
  public static final int search_mode_edittext = 2131364815;

  @IdRes
  public static final int search_plate = 2131364816;

  @IdRes
  public static final int search_src_text = 2131364825;

  @IdRes
  public static final int search_title_bar_body = 2131364826;

  /**
   * The search_view_ ids take 2131364828 to 2131364840, thirteen consecutive values, with
   * search_voice_btn following at 2131364841.
   */
  @IdRes
  public static final int search_view_background = 2131364828;

  @IdRes
  public static final int search_view_clear_button = 2131364829;

  @IdRes
  public static final int search_view_content_container = 2131364830;

  @IdRes
  public static final int search_view_divider = 2131364831;

  @IdRes
  public static final int search_view_dummy_toolbar = 2131364832;

  @IdRes
  public static final int search_view_edit_text = 2131364833;

  @IdRes
  public static final int search_view_header_container = 2131364834;

  @IdRes
  public static final int search_view_root = 2131364835;

  @IdRes
  public static final int search_view_scrim = 2131364836;

  @IdRes
  public static final int search_view_search_prefix = 2131364837;

  @IdRes
  public static final int search_view_status_bar_spacer = 2131364838;

  @IdRes
  public static final int search_view_toolbar = 2131364839;

  @IdRes
  public static final int search_view_toolbar_container = 2131364840;

  @IdRes
  public static final int search_voice_btn = 2131364841;

  @IdRes
  public static final int second_line = 2131364845;

  @IdRes
  public static final int second_text_container = 2131364846;

  @IdRes
  public static final int secret_chat_divider = 2131364847;

  @IdRes
  public static final int secret_mention_container = 2131364849;

  @IdRes
  public static final int seek_bar_voice = 2131364851;

  @IdRes
  public static final int seekbar = 2131364852;

  @IdRes
  public static final int seekbar_value = 2131364853;

  @IdRes
  public static final int seeker = 2131364854;

  @IdRes
  public static final int select_count = 2131364869;

  @IdRes
  public static final int select_cover = 2131364870;

  @IdRes
  public static final int select_dialog_listview = 2131364871;

  @IdRes
  public static final int select_member_line = 2131364872;

  @IdRes
  public static final int select_member_title_bar = 2131364873;

  @IdRes
  public static final int select_mode_layout = 2131364875;

  @IdRes
  public static final int selected = 2131364877;

  @IdRes
  public static final int selected_count = 2131364881;

  @IdRes
  public static final int selected_count_container = 2131364882;

  @IdRes
  public static final int selected_item_tips = 2131364883;

  @IdRes
  public static final int selection_type = 2131364885;

  @IdRes
  public static final int self_destruct_image_view = 2131364886;

  @IdRes
  public static final int self_destruct_text_view = 2131364887;

  @IdRes
  public static final int sender_touch_area = 2131364890;

  /**
   * The sensors_analytics_ ids take 2131364891 to 2131364912, twenty-two values, and the
   * sensorsdata_ ids follow at 2131364913 to 2131364916 because the underscore sorts before d.
   */
  @IdRes
  public static final int sensors_analytics_debug_mode_cancel = 2131364891;

  @IdRes
  public static final int sensors_analytics_debug_mode_message = 2131364892;

  @IdRes
  public static final int sensors_analytics_debug_mode_only = 2131364893;

  @IdRes
  public static final int sensors_analytics_debug_mode_title = 2131364894;

  @IdRes
  public static final int sensors_analytics_debug_mode_track = 2131364895;

  @IdRes
  public static final int sensors_analytics_loading = 2131364896;

  @IdRes
  public static final int sensors_analytics_pairing_code = 2131364897;

  @IdRes
  public static final int sensors_analytics_rotate_layout = 2131364898;

  @IdRes
  public static final int sensors_analytics_tag_view_activity = 2131364899;

  @IdRes
  public static final int sensors_analytics_tag_view_exposure_key = 2131364900;

  /**
   * sensors_analytics_tag_view_fragment_name (2131364901) and
   * sensors_analytics_tag_view_fragment_name2 (2131364902) are two separate ids.
   */
  @IdRes
  public static final int sensors_analytics_tag_view_fragment_name = 2131364901;

  @IdRes
  public static final int sensors_analytics_tag_view_fragment_name2 = 2131364902;

  @IdRes
  public static final int sensors_analytics_tag_view_id = 2131364903;

  @IdRes
  public static final int sensors_analytics_tag_view_ignored = 2131364904;

  @IdRes
  public static final int sensors_analytics_tag_view_keyboard = 2131364905;

  @IdRes
  public static final int sensors_analytics_tag_view_onclick_timestamp = 2131364906;

  @IdRes
  public static final int sensors_analytics_tag_view_properties = 2131364907;

  @IdRes
  public static final int sensors_analytics_tag_view_rn_key = 2131364908;

  @IdRes
  public static final int sensors_analytics_tag_view_value = 2131364909;

  @IdRes
  public static final int sensors_analytics_tag_view_webview = 2131364910;

  @IdRes
  public static final int sensors_analytics_tag_view_webview_visual = 2131364911;

  @IdRes
  public static final int sensors_analytics_verification_code_title = 2131364912;

  @IdRes
  public static final int sensorsdata_analytics_loading_image1 = 2131364913;

  @IdRes
  public static final int sensorsdata_analytics_loading_image2 = 2131364914;

  @IdRes
  public static final int sensorsdata_analytics_loading_image3 = 2131364915;

  @IdRes
  public static final int sensorsdata_analytics_loading_image4 = 2131364916;

  @IdRes
  public static final int settingClearChatHistory = 2131364917;

  @IdRes
  public static final int settingMute = 2131364918;

  @IdRes
  public static final int settingPinToTop = 2131364919;

  @IdRes
  public static final int settingStarredMessages = 2131364920;

  @IdRes
  public static final int setting_private_contacts = 2131364945;

  @IdRes
  public static final int setting_toolbar = 2131364947;

  @IdRes
  public static final int share_loading_container = 2131364968;

  @IdRes
  public static final int share_media_img = 2131364969;

  @IdRes
  public static final int share_progress_bar = 2131364970;

  @IdRes
  public static final int share_tips_title = 2131364972;

  @IdRes
  public static final int sharedValueSet = 2131364973;

  @IdRes
  public static final int sharedValueUnset = 2131364974;

  @IdRes
  public static final int shimmer_frame_layout = 2131364975;

  @IdRes
  public static final int shortcut = 2131364976;

  @IdRes
  public static final int sight_content_container = 2131364985;

  @IdRes
  public static final int sin = 2131364986;

  @IdRes
  public static final int siv_add_to_existing_contacts = 2131364989;

  @IdRes
  public static final int siv_alias = 2131364990;

  @IdRes
  public static final int siv_announcement = 2131364991;

  @IdRes
  public static final int siv_block_contact_private_chat_setting = 2131364994;

  @IdRes
  public static final int siv_clean_chat_message = 2131364997;

  @IdRes
  public static final int siv_clear_chat_history = 2131364998;

  @IdRes
  public static final int siv_conversation_top = 2131364999;

  @IdRes
  public static final int siv_create_new_contacts = 2131365000;

  @IdRes
  public static final int siv_delete_broadcast_list = 2131365001;

  @IdRes
  public static final int siv_group_custom_notification = 2131365003;

  @IdRes
  public static final int siv_item_sound_info = 2131365005;

  @IdRes
  public static final int siv_media_thumb = 2131365006;

  @IdRes
  public static final int siv_mute_notifications = 2131365007;

  @IdRes
  public static final int siv_new_broadcast_list = 2131365008;

  @IdRes
  public static final int siv_pin_to_top = 2131365010;

  @IdRes
  public static final int siv_private_search = 2131365012;

  @IdRes
  public static final int siv_search = 2131365013;

  @IdRes
  public static final int siv_search_messages = 2131365014;

  @IdRes
  public static final int siv_set_disappear_time_item = 2131365015;

  @IdRes
  public static final int siv_starred_messages = 2131365020;

  @IdRes
  public static final int siv_start_secret_chat = 2131365021;

  @IdRes
  public static final int siv_user_contact_name = 2131365023;

  @IdRes
  public static final int siv_user_department = 2131365024;

  @IdRes
  public static final int siv_user_notification = 2131365025;

  @IdRes
  public static final int siv_user_recommendar = 2131365027;

  @IdRes
  public static final int siv_user_setting_custom_notification = 2131365028;

  @IdRes
  public static final int siv_user_team = 2131365029;

  @IdRes
  public static final int skeleton_icon = 2131365033;

  /**
   * skeleton_item1 to skeleton_item3 take 2131365034 to 2131365036, while skeleton_view is
   * 2131365055; no field here holds 2131365037 to 2131365054.
   */
  @IdRes
  public static final int skeleton_item1 = 2131365034;

  @IdRes
  public static final int skeleton_item2 = 2131365035;

  @IdRes
  public static final int skeleton_item3 = 2131365036;

  @IdRes
  public static final int skeleton_view = 2131365055;

  @IdRes
  public static final int skipped = 2131365057;

  @IdRes
  public static final int slide = 2131365058;

  @IdRes
  public static final int sliding_pane_detail_container = 2131365061;

  @IdRes
  public static final int sliding_pane_layout = 2131365062;

  @IdRes
  public static final int small = 2131365063;

  @IdRes
  public static final int snackbar_action = 2131365066;

  @IdRes
  public static final int snackbar_text = 2131365067;

  @IdRes
  public static final int snap_message_progress_container = 2131365070;

  @IdRes
  public static final int snapshot_view = 2131365071;

  @IdRes
  public static final int software = 2131365072;

  @IdRes
  public static final int solid = 2131365073;

  @IdRes
  public static final int south = 2131365075;

  @IdRes
  public static final int spacer = 2131365079;

  @IdRes
  public static final int special_effects_controller_view_tag = 2131365081;

  @IdRes
  public static final int speech_to_text_loading = 2131365082;

  @IdRes
  public static final int spherical_gl_surface_view = 2131365083;

  @IdRes
  public static final int spinner = 2131365084;

  @IdRes
  public static final int spline = 2131365086;

  @IdRes
  public static final int split_action_bar = 2131365087;

  @IdRes
  public static final int spread = 2131365088;

  @IdRes
  public static final int spread_inside = 2131365089;

  @IdRes
  public static final int spring = 2131365090;

  @IdRes
  public static final int sqr_view = 2131365091;

  @IdRes
  public static final int square = 2131365092;

  @IdRes
  public static final int src_atop = 2131365093;

  @IdRes
  public static final int src_in = 2131365094;

  @IdRes
  public static final int src_over = 2131365095;

  @IdRes
  public static final int srl_classics_arrow = 2131365096;

  @IdRes
  public static final int srl_classics_center = 2131365097;

  @IdRes
  public static final int srl_classics_progress = 2131365098;

  @IdRes
  public static final int srl_classics_title = 2131365099;

  @IdRes
  public static final int srl_classics_update = 2131365100;

  @IdRes
  public static final int srl_tag = 2131365103;

  /**
   * standard is 2131365106 and the next value held by a field is veldaTor's 2131365112, so
   * 2131365107 to 2131365111 belong to no field here.
   */
  @IdRes
  public static final int standard = 2131365106;

  /**
   * veldaTor is 2131365112, and the two starred_ ids below startVertical take 2131365113 and
   * 2131365114. 'M' sorts before '_', and "starred" sorts before "start", which is 2131365115.
   */
  @IdRes
  public static final int veldaTor = 2131365112;

  /**
   * start, startHorizontal, startToEnd and startVertical take 2131365115 to 2131365118 in order;
   * the two starred_ fields declared after them are the second place in the file where declaration
   * order and value order part.
   */
  @IdRes
  public static final int start = 2131365115;

  @IdRes
  public static final int startHorizontal = 2131365116;

  @IdRes
  public static final int startToEnd = 2131365117;

  @IdRes
  public static final int startVertical = 2131365118;

  /**
   * Declared after startVertical (2131365118), yet its value, 2131365113, lies between
   * veldaTor and start. Only the name decides where the number falls.
   */
  @IdRes
  public static final int starred_message_loading = 2131365113;

  /**
   * Source order has no effect on these values: each field is fixed by its own literal, so moving
   * a declaration elsewhere in the class changes no number.
   */
  @IdRes
  public static final int starred_title_bar = 2131365114;

  /**
   * state_button is 2131365130, the next value after startVertical's 2131365118 held by any field
   * here.
   */
  @IdRes
  public static final int state_button = 2131365130;

  @IdRes
  public static final int staticLayout = 2131365132;

  @IdRes
  public static final int staticPostLayout = 2131365133;

  @IdRes
  public static final int status_bar = 2131365134;

  @IdRes
  public static final int status_bar_latest_event_content = 2131365135;

  @IdRes
  public static final int status_select_mask = 2131365138;

  @IdRes
  public static final int sticker_contain = 2131365140;

  @IdRes
  public static final int sticker_delete = 2131365144;

  @IdRes
  public static final int sticker_power_text = 2131365150;

  @IdRes
  public static final int stop = 2131365151;

  @IdRes
  public static final int str_flag = 2131365153;

  @IdRes
  public static final int stretch = 2131365154;

  @IdRes
  public static final int strikethrough = 2131365155;

  /**
   * stroke, 2131365156, is the lowercase partner of STROKE (2131361857).
   */
  @IdRes
  public static final int stroke = 2131365156;

  @IdRes
  public static final int submenuarrow = 2131365158;

  @IdRes
  public static final int submit_area = 2131365160;

  /**
   * summary (2131365163) is distinct from the platform's android.R.id.summary.
   */
  @IdRes
  public static final int summary = 2131365163;

  @IdRes
  public static final int surface_view = 2131365167;

  @IdRes
  public static final int sv_front_select_skeleton_receiver = 2131365172;

  @IdRes
  public static final int sv_front_select_skeleton_sender = 2131365173;

  @IdRes
  public static final int sv_group_persons = 2131365174;

  @IdRes
  public static final int switchWidget = 2131365184;

  @IdRes
  public static final int tabMode = 2131365191;

  @IdRes
  public static final int tablayout_header = 2131365193;

  @IdRes
  public static final int tablayout_model = 2131365194;

  @IdRes
  public static final int table_layout = 2131365195;

  /**
   * The tag_ ids run from 2131365197 to 2131365214 in name order, but tag_item_type is 2131365202
   * and tag_on_apply_window_listener is 2131365205, leaving 2131365203 and 2131365204 unheld.
   */
  @IdRes
  public static final int tag_accessibility_actions = 2131365197;

  @IdRes
  public static final int tag_accessibility_clickable_spans = 2131365198;

  @IdRes
  public static final int tag_accessibility_heading = 2131365199;

  @IdRes
  public static final int tag_accessibility_pane_title = 2131365200;

  @IdRes
  public static final int tag_g_view = 2131365201;

  @IdRes
  public static final int tag_item_type = 2131365202;

  @IdRes
  public static final int tag_on_apply_window_listener = 2131365205;

  @IdRes
  public static final int tag_on_receive_content_listener = 2131365206;

  @IdRes
  public static final int tag_on_receive_content_mime_types = 2131365207;

  @IdRes
  public static final int tag_screen_reader_focusable = 2131365208;

  @IdRes
  public static final int tag_state_description = 2131365209;

  @IdRes
  public static final int tag_transition_group = 2131365210;

  @IdRes
  public static final int tag_unhandled_key_event_manager = 2131365211;

  @IdRes
  public static final int tag_unhandled_key_listeners = 2131365212;

  @IdRes
  public static final int tag_view_holder = 2131365213;

  @IdRes
  public static final int tag_window_insets_animation_callback = 2131365214;

  @IdRes
  public static final int target_name = 2131365216;

  @IdRes
  public static final int target_photo = 2131365217;

  @IdRes
  public static final int team_card = 2131365221;

  @IdRes
  public static final int team_image = 2131365224;

  @IdRes
  public static final int team_name = 2131365227;

  @IdRes
  public static final int terrain = 2131365231;

  /**
   * text is 2131365237, then text1 (2131365238), text1_layout (2131365239) and text2 (2131365240),
   * so text1 plus 1 is text1_layout, not text2. text1 and text2 are also separate from the
   * platform's android.R.id.text1 and android.R.id.text2.
   */
  @IdRes
  public static final int text = 2131365237;

  @IdRes
  public static final int text1 = 2131365238;

  @IdRes
  public static final int text1_layout = 2131365239;

  @IdRes
  public static final int text2 = 2131365240;

  @IdRes
  public static final int text2_layout = 2131365241;

  @IdRes
  public static final int textSpacerNoButtons = 2131365244;

  @IdRes
  public static final int textSpacerNoTitle = 2131365245;

  /**
   * textView (2131365248), textView2 (2131365249) and textView3 (2131365250) are consecutive,
   * while text_view (2131365258) is a separate id that a lookup with textView never finds.
   */
  @IdRes
  public static final int textView = 2131365248;

  @IdRes
  public static final int textView2 = 2131365249;

  @IdRes
  public static final int textView3 = 2131365250;

  @IdRes
  public static final int textWatcher = 2131365251;

  @IdRes
  public static final int text_input_end_icon = 2131365253;

  @IdRes
  public static final int text_input_error_icon = 2131365254;

  @IdRes
  public static final int text_input_start_icon = 2131365255;

  @IdRes
  public static final int text_style_title_img_2 = 2131365256;

  @IdRes
  public static final int text_style_title_textview_1 = 2131365257;

  @IdRes
  public static final int text_view = 2131365258;

  @IdRes
  public static final int textinput_counter = 2131365259;

  @IdRes
  public static final int textinput_error = 2131365260;

  @IdRes
  public static final int textinput_helper_text = 2131365261;

  @IdRes
  public static final int textinput_placeholder = 2131365262;

  @IdRes
  public static final int textinput_prefix_text = 2131365263;

  @IdRes
  public static final int textinput_suffix_text = 2131365264;

  @IdRes
  public static final int texture_view = 2131365265;

  @IdRes
  public static final int thumb_container = 2131365267;

  @IdRes
  public static final int time = 2131365268;

  @IdRes
  public static final int time_layout = 2131365269;

  @IdRes
  public static final int time_status = 2131365272;

  @IdRes
  public static final int tips = 2131365279;

  /**
   * title (2131365280) is distinct from the platform's android.R.id.title; titleBar (2131365281),
   * titleBarDivider (2131365282) and titleDividerNoCustom (2131365283) come before title_bar
   * because uppercase letters sort ahead of the underscore.
   */
  @IdRes
  public static final int title = 2131365280;

  @IdRes
  public static final int titleBar = 2131365281;

  @IdRes
  public static final int titleBarDivider = 2131365282;

  @IdRes
  public static final int titleDividerNoCustom = 2131365283;

  /**
   * title_bar (2131365284) and titleBar (2131365281) are separate ids, as are title_bar_divider
   * (2131365285) and titleBarDivider (2131365282).
   */
  @IdRes
  public static final int title_bar = 2131365284;

  @IdRes
  public static final int title_bar_divider = 2131365285;

  @IdRes
  public static final int title_bot_tag = 2131365288;

  @IdRes
  public static final int title_bottom_text = 2131365289;

  @IdRes
  public static final int title_drop_img = 2131365291;

  @IdRes
  public static final int title_drop_text_view = 2131365292;

  @IdRes
  public static final int title_icon = 2131365295;

  /**
   * title_img_1 (2131365296) and title_img_2 (2131365297) are consecutive; text_style_title_img_2
   * (2131365256) is an unrelated id with a similar ending.
   */
  @IdRes
  public static final int title_img_1 = 2131365296;

  @IdRes
  public static final int title_img_2 = 2131365297;

  @IdRes
  public static final int title_layout = 2131365298;

  @IdRes
  public static final int title_logo = 2131365299;

  @IdRes
  public static final int title_middle = 2131365300;

  @IdRes
  public static final int title_middle_content = 2131365301;

  @IdRes
  public static final int title_template = 2131365303;

  @IdRes
  public static final int title_text = 2131365304;

  @IdRes
  public static final int title_tv = 2131365305;

  @IdRes
  public static final int tl_header = 2131365307;

  @IdRes
  public static final int tl_switch = 2131365309;

  @IdRes
  public static final int to_continue = 2131365314;

  @IdRes
  public static final int tool_bar_bot = 2131365319;

  @IdRes
  public static final int tool_bar_call = 2131365320;

  @IdRes
  public static final int tool_bar_call_container = 2131365321;

  @IdRes
  public static final int tool_bar_count = 2131365322;

  @IdRes
  public static final int tool_bar_left = 2131365323;

  @IdRes
  public static final int tool_bar_middle = 2131365324;

  @IdRes
  public static final int tool_bar_middle_typing = 2131365325;

  @IdRes
  public static final int tool_bar_middle_typing_action = 2131365326;

  @IdRes
  public static final int tool_bar_right = 2131365327;

  @IdRes
  public static final int tool_bar_team = 2131365328;

  @IdRes
  public static final int tool_bar_team_disband = 2131365329;

  @IdRes
  public static final int tool_bar_video_call = 2131365330;

  @IdRes
  public static final int toolbar = 2131365331;

  /**
   * top, 2131365333, is the lowercase partner of TOP (2131361862); topToBottom (2131365335) and
   * top_to_bottom (2131365340) are two more separate ids.
   */
  @IdRes
  public static final int top = 2131365333;

  @IdRes
  public static final int topPanel = 2131365334;

  @IdRes
  public static final int topToBottom = 2131365335;

  @IdRes
  public static final int top_layout = 2131365338;

  @IdRes
  public static final int top_to_bottom = 2131365340;

  @IdRes
  public static final int touch_outside = 2131365342;

  @IdRes
  public static final int transition_current_scene = 2131365345;

  @IdRes
  public static final int transition_layout_save = 2131365346;

  @IdRes
  public static final int transition_position = 2131365347;

  @IdRes
  public static final int transition_scene_layoutid_cache = 2131365348;

  @IdRes
  public static final int transition_text = 2131365349;

  @IdRes
  public static final int transition_transform = 2131365350;

  @IdRes
  public static final int translateLayoutParent = 2131365351;

  @IdRes
  public static final int translate_loading = 2131365352;

  /**
   * triangle, 2131365354, is the lowercase partner of TRIANGLE (2131361865).
   */
  @IdRes
  public static final int triangle = 2131365354;

  /**
   * The camel-case tv ids from tvCamera (2131365360) to tvUnfollowDesc (2131365398) all precede
   * tv_add (2131365405) because uppercase letters sort ahead of the underscore. Several have
   * underscore partners that are different ids: tvDesc and tv_desc, tvName and tv_name, tvRight
   * and tv_right, tvSearch and tv_search, tvShare and tv_share, tvTitle and tv_title.
   */
  @IdRes
  public static final int tvCamera = 2131365360;

  @IdRes
  public static final int tvCheck = 2131365363;

  @IdRes
  public static final int tvComment = 2131365364;

  @IdRes
  public static final int tvDeactivated = 2131365365;

  @IdRes
  public static final int tvDesc = 2131365366;

  @IdRes
  public static final int tvDescTitle = 2131365367;

  @IdRes
  public static final int tvFollow = 2131365372;

  @IdRes
  public static final int tvMediaTitle = 2131365377;

  @IdRes
  public static final int tvMessage = 2131365378;

  /**
   * tvName is 2131365380 while tv_name is 2131365761; a view declared with one is never found
   * through the other.
   */
  @IdRes
  public static final int tvName = 2131365380;

  @IdRes
  public static final int tvNameDesc = 2131365381;

  @IdRes
  public static final int tvRight = 2131365390;

  @IdRes
  public static final int tvSearch = 2131365391;

  @IdRes
  public static final int tvSeeMore = 2131365392;

  @IdRes
  public static final int tvShare = 2131365394;

  /**
   * tvTitle is 2131365396 while tv_title is 2131365979, two distinct ids for lookups and
   * comparisons.
   */
  @IdRes
  public static final int tvTitle = 2131365396;

  @IdRes
  public static final int tvUnfollowDesc = 2131365398;

  @IdRes
  public static final int tv_add = 2131365405;

  @IdRes
  public static final int tv_add_contact = 2131365408;

  @IdRes
  public static final int tv_add_sticker_button = 2131365411;

  @IdRes
  public static final int tv_add_text = 2131365415;

  @IdRes
  public static final int tv_add_to = 2131365416;

  @IdRes
  public static final int tv_add_to_contact = 2131365417;

  @IdRes
  public static final int tv_address = 2131365418;

  @IdRes
  public static final int tv_admin_tips = 2131365422;

  @IdRes
  public static final int tv_album = 2131365423;

  @IdRes
  public static final int tv_album_title = 2131365424;

  @IdRes
  public static final int tv_all_staff_tag = 2131365426;

  @IdRes
  public static final int tv_all_type = 2131365427;

  @IdRes
  public static final int tv_anonymous_text = 2131365428;

  @IdRes
  public static final int tv_audio_duration = 2131365432;

  @IdRes
  public static final int tv_audio_time = 2131365436;

  @IdRes
  public static final int tv_back = 2131365442;

  @IdRes
  public static final int tv_beem_name_key = 2131365446;

  @IdRes
  public static final int tv_block_contact = 2131365447;

  @IdRes
  public static final int tv_bottom_content = 2131365449;

  @IdRes
  public static final int tv_bottom_explain = 2131365450;

  @IdRes
  public static final int tv_broadcast_name = 2131365452;

  @IdRes
  public static final int tv_browse = 2131365453;

  /**
   * tv_btn_1 to tv_btn_3 take 2131365454 to 2131365456 in a row.
   */
  @IdRes
  public static final int tv_btn_1 = 2131365454;

  @IdRes
  public static final int tv_btn_2 = 2131365455;

  @IdRes
  public static final int tv_btn_3 = 2131365456;

  @IdRes
  public static final int tv_btn_later = 2131365458;

  @IdRes
  public static final int tv_btn_ok = 2131365459;

  @IdRes
  public static final int tv_calendar_start_daniel = 2131365460;

  @IdRes
  public static final int tv_calendar_start_date = 2131365461;

  @IdRes
  public static final int tv_calendar_start_time = 2131365462;

  /**
   * tv_cancel (2131365467) and tv_cancel_btn (2131365468) are adjacent but separate ids.
   */
  @IdRes
  public static final int tv_cancel = 2131365467;

  @IdRes
  public static final int tv_cancel_btn = 2131365468;

  @IdRes
  public static final int tv_cancel_delete_schedule = 2131365470;

  @IdRes
  public static final int tv_cancel_delete_sticker = 2131365471;

  @IdRes
  public static final int tv_cancle_edit_photo = 2131365473;

  @IdRes
  public static final int tv_choose_photo = 2131365477;

  @IdRes
  public static final int tv_clear = 2131365478;

  @IdRes
  public static final int tv_clip_video_time_range = 2131365479;

  @IdRes
  public static final int tv_close = 2131365480;

  @IdRes
  public static final int tv_confirm = 2131365485;

  @IdRes
  public static final int tv_contact_card_time = 2131365487;

  @IdRes
  public static final int tv_contact_organization_current = 2131365488;

  @IdRes
  public static final int tv_contact_organization_pre = 2131365489;

  @IdRes
  public static final int tv_content = 2131365490;

  @IdRes
  public static final int tv_content_file = 2131365491;

  @IdRes
  public static final int tv_content_label = 2131365492;

  @IdRes
  public static final int tv_content_nomal = 2131365493;

  @IdRes
  public static final int tv_conversation_org_name = 2131365495;

  @IdRes
  public static final int tv_convert_tip = 2131365497;

  @IdRes
  public static final int tv_copy_ver_code = 2131365499;

  @IdRes
  public static final int tv_count = 2131365500;

  @IdRes
  public static final int tv_create = 2131365505;

  @IdRes
  public static final int tv_create_group_forward = 2131365509;

  @IdRes
  public static final int tv_date = 2131365524;

  @IdRes
  public static final int tv_delete = 2131365531;

  @IdRes
  public static final int tv_delete_and_unpin = 2131365533;

  @IdRes
  public static final int tv_delete_everyone = 2131365534;

  @IdRes
  public static final int tv_delete_me = 2131365535;

  @IdRes
  public static final int tv_delete_schedule = 2131365536;

  @IdRes
  public static final int tv_delete_tips = 2131365537;

  @IdRes
  public static final int tv_deliver = 2131365538;

  @IdRes
  public static final int tv_deliver_time = 2131365539;

  /**
   * tv_desc, 2131365544, is the underscore partner of tvDesc (2131365366); tv_desc_first and
   * tv_desc_second follow at 2131365545 and 2131365546.
   */
  @IdRes
  public static final int tv_desc = 2131365544;

  @IdRes
  public static final int tv_desc_first = 2131365545;

  @IdRes
  public static final int tv_desc_second = 2131365546;

  @IdRes
  public static final int tv_detail = 2131365550;

  @IdRes
  public static final int tv_disappearing_dialog_content = 2131365554;

  @IdRes
  public static final int tv_disappearing_dialog_title = 2131365555;

  @IdRes
  public static final int tv_disband_group = 2131365557;

  @IdRes
  public static final int tv_divider_message = 2131365561;

  @IdRes
  public static final int tv_doc_message_file_name = 2131365562;

  @IdRes
  public static final int tv_done = 2131365563;

  @IdRes
  public static final int tv_download = 2131365564;

  @IdRes
  public static final int tv_download_size = 2131365565;

  @IdRes
  public static final int tv_duration = 2131365567;

  @IdRes
  public static final int tv_edit_photo = 2131365569;

  @IdRes
  public static final int tv_empty = 2131365570;

  @IdRes
  public static final int tv_empty_name = 2131365571;

  @IdRes
  public static final int tv_empty_tip = 2131365572;

  @IdRes
  public static final int tv_enter_title = 2131365579;

  @IdRes
  public static final int tv_exception_status = 2131365583;

  @IdRes
  public static final int tv_expiration_time = 2131365584;

  @IdRes
  public static final int tv_explain = 2131365585;

  @IdRes
  public static final int tv_file_detail_two = 2131365589;

  @IdRes
  public static final int tv_file_info = 2131365591;

  @IdRes
  public static final int tv_file_msg_time = 2131365592;

  @IdRes
  public static final int tv_file_name = 2131365593;

  @IdRes
  public static final int tv_files = 2131365595;

  /**
   * tv_first_item is 2131365597, tv_second_item 2131365876 and tv_third_item 2131365967, far apart
   * because the ordinal words, not their order in counting, place them.
   */
  @IdRes
  public static final int tv_first_item = 2131365597;

  @IdRes
  public static final int tv_firstchar_select_member = 2131365598;

  @IdRes
  public static final int tv_fm_open_locally = 2131365600;

  @IdRes
  public static final int tv_fm_preview_online = 2131365601;

  @IdRes
  public static final int tv_folder_name = 2131365602;

  @IdRes
  public static final int tv_folder_size = 2131365603;

  @IdRes
  public static final int tv_gif_comment = 2131365605;

  @IdRes
  public static final int tv_gif_tag = 2131365606;

  @IdRes
  public static final int tv_greet_content = 2131365608;

  @IdRes
  public static final int tv_greet_title = 2131365609;

  @IdRes
  public static final int tv_group_announcement_text = 2131365610;

  @IdRes
  public static final int tv_group_announcement_txt = 2131365611;

  @IdRes
  public static final int tv_group_create_by = 2131365612;

  @IdRes
  public static final int tv_group_create_time = 2131365613;

  @IdRes
  public static final int tv_group_member_item_name = 2131365614;

  @IdRes
  public static final int tv_group_member_item_tag = 2131365615;

  @IdRes
  public static final int tv_group_members = 2131365616;

  @IdRes
  public static final int tv_group_name = 2131365617;

  @IdRes
  public static final int tv_group_org_title = 2131365618;

  @IdRes
  public static final int tv_group_org_title_stop = 2131365619;

  @IdRes
  public static final int tv_group_org_to = 2131365620;

  @IdRes
  public static final int tv_group_org_to_stop = 2131365621;

  @IdRes
  public static final int tv_group_owner = 2131365622;

  @IdRes
  public static final int tv_group_root_dir = 2131365623;

  @IdRes
  public static final int tv_group_root_dir_stop = 2131365624;

  @IdRes
  public static final int tv_group_selected_create = 2131365625;

  @IdRes
  public static final int tv_group_selected_num = 2131365626;

  @IdRes
  public static final int tv_group_type_tag = 2131365628;

  @IdRes
  public static final int tv_guide = 2131365631;

  @IdRes
  public static final int tv_guild_btn = 2131365632;

  @IdRes
  public static final int tv_guild_tip = 2131365633;

  @IdRes
  public static final int tv_identification = 2131365636;

  @IdRes
  public static final int tv_image_comment = 2131365639;

  @IdRes
  public static final int tv_import_share_message_tip = 2131365640;

  @IdRes
  public static final int tv_info = 2131365643;

  @IdRes
  public static final int tv_info_next = 2131365644;

  @IdRes
  public static final int tv_invite_friends = 2131365660;

  @IdRes
  public static final int tv_isGif = 2131365680;

  @IdRes
  public static final int tv_item = 2131365681;

  @IdRes
  public static final int tv_join = 2131365682;

  @IdRes
  public static final int tv_lastseen = 2131365692;

  @IdRes
  public static final int tv_leave_group = 2131365693;

  @IdRes
  public static final int tv_length_left = 2131365694;

  @IdRes
  public static final int tv_limit_time = 2131365695;

  @IdRes
  public static final int tv_link_preview_description = 2131365699;

  @IdRes
  public static final int tv_link_preview_title = 2131365700;

  @IdRes
  public static final int tv_long_chart = 2131365714;

  @IdRes
  public static final int tv_major_title = 2131365718;

  @IdRes
  public static final int tv_media_comment = 2131365720;

  @IdRes
  public static final int tv_media_date = 2131365721;

  @IdRes
  public static final int tv_meet_invite_name = 2131365722;

  @IdRes
  public static final int tv_meeting_id = 2131365733;

  @IdRes
  public static final int tv_member_count = 2131365738;

  @IdRes
  public static final int tv_member_name = 2131365740;

  @IdRes
  public static final int tv_member_request_member_name = 2131365742;

  @IdRes
  public static final int tv_member_request_member_name_title = 2131365743;

  @IdRes
  public static final int tv_member_request_team_name = 2131365744;

  @IdRes
  public static final int tv_member_request_team_name_title = 2131365745;

  @IdRes
  public static final int tv_member_request_title = 2131365746;

  @IdRes
  public static final int tv_message_content = 2131365750;

  @IdRes
  public static final int tv_minor_title = 2131365751;

  @IdRes
  public static final int tv_miss_call = 2131365752;

  @IdRes
  public static final int tv_mobile = 2131365753;

  @IdRes
  public static final int tv_mobile_number = 2131365754;

  @IdRes
  public static final int tv_moreCount = 2131365758;

  /**
   * tv_name (2131365761) and tv_name_key (2131365767) are separate, and both differ from tvName
   * (2131365380).
   */
  @IdRes
  public static final int tv_name = 2131365761;

  @IdRes
  public static final int tv_name_key = 2131365767;

  @IdRes
  public static final int tv_new_broadcast = 2131365773;

  @IdRes
  public static final int tv_new_group = 2131365775;

  @IdRes
  public static final int tv_no_data = 2131365777;

  @IdRes
  public static final int tv_no_result = 2131365780;

  @IdRes
  public static final int tv_no_search_found = 2131365781;

  @IdRes
  public static final int tv_notification_guide = 2131365784;

  @IdRes
  public static final int tv_ok = 2131365786;

  /**
   * tv_one is 2131365788 and tv_three is 2131365968; as with iv_one and iv_three, the words decide
   * their positions.
   */
  @IdRes
  public static final int tv_one = 2131365788;

  @IdRes
  public static final int tv_only_pin = 2131365789;

  @IdRes
  public static final int tv_operation = 2131365790;

  @IdRes
  public static final int tv_operation_name = 2131365791;

  @IdRes
  public static final int tv_operation_user = 2131365792;

  @IdRes
  public static final int tv_option_title = 2131365793;

  @IdRes
  public static final int tv_option_vote_number = 2131365794;

  @IdRes
  public static final int tv_options = 2131365795;

  @IdRes
  public static final int tv_org_person = 2131365798;

  @IdRes
  public static final int tv_original = 2131365801;

  @IdRes
  public static final int tv_phone = 2131365805;

  @IdRes
  public static final int tv_picture = 2131365810;

  @IdRes
  public static final int tv_picture_detail = 2131365811;

  @IdRes
  public static final int tv_pin_notify_all = 2131365814;

  @IdRes
  public static final int tv_pin_tip = 2131365815;

  @IdRes
  public static final int tv_position = 2131365817;

  @IdRes
  public static final int tv_private_chat_setting_media = 2131365819;

  @IdRes
  public static final int tv_profile_name = 2131365820;

  @IdRes
  public static final int tv_profile_team_name = 2131365821;

  @IdRes
  public static final int tv_prompt = 2131365823;

  @IdRes
  public static final int tv_question = 2131365826;

  @IdRes
  public static final int tv_quick_action_title = 2131365827;

  @IdRes
  public static final int tv_read_time = 2131365831;

  @IdRes
  public static final int tv_receiver_voice_speed = 2131365832;

  @IdRes
  public static final int tv_recommend_content = 2131365835;

  @IdRes
  public static final int tv_recommend_value = 2131365836;

  @IdRes
  public static final int tv_refer_content = 2131365837;

  @IdRes
  public static final int tv_refer_name = 2131365838;

  @IdRes
  public static final int tv_reference_content_with_link = 2131365839;

  @IdRes
  public static final int tv_reload = 2131365840;

  @IdRes
  public static final int tv_remind_title = 2131365843;

  @IdRes
  public static final int tv_reminder_send = 2131365845;

  @IdRes
  public static final int tv_remove_user = 2131365847;

  @IdRes
  public static final int tv_replied_time = 2131365851;

  @IdRes
  public static final int tv_replied_user_name = 2131365852;

  @IdRes
  public static final int tv_replyed_count = 2131365853;

  @IdRes
  public static final int tv_replyed_txt = 2131365854;

  @IdRes
  public static final int tv_reset_code = 2131365858;

  /**
   * tv_right (2131365860) and tv_right_text (2131365861) are adjacent but distinct, and tvRight
   * (2131365390) is a third id.
   */
  @IdRes
  public static final int tv_right = 2131365860;

  @IdRes
  public static final int tv_right_text = 2131365861;

  @IdRes
  public static final int tv_role = 2131365865;

  @IdRes
  public static final int tv_save_card = 2131365867;

  @IdRes
  public static final int tv_save_path = 2131365868;

  @IdRes
  public static final int tv_scan = 2131365869;

  /**
   * tv_search (2131365871) and tvSearch (2131365391) are separate ids, as are tv_search_result and
   * tv_search_tip after it.
   */
  @IdRes
  public static final int tv_search = 2131365871;

  @IdRes
  public static final int tv_search_result = 2131365873;

  @IdRes
  public static final int tv_search_tip = 2131365875;

  @IdRes
  public static final int tv_second_item = 2131365876;

  @IdRes
  public static final int tv_secret_title = 2131365877;

  @IdRes
  public static final int tv_see_all = 2131365878;

  @IdRes
  public static final int tv_selected_count = 2131365883;

  @IdRes
  public static final int tv_send = 2131365884;

  @IdRes
  public static final int tv_sender_name = 2131365885;

  @IdRes
  public static final int tv_sender_time = 2131365886;

  @IdRes
  public static final int tv_sender_voice_speed = 2131365887;

  /**
   * tv_share (2131365889) and tvShare (2131365394) are separate ids.
   */
  @IdRes
  public static final int tv_share = 2131365889;

  @IdRes
  public static final int tv_share_btn = 2131365891;

  @IdRes
  public static final int tv_share_cancle_import = 2131365893;

  @IdRes
  public static final int tv_share_file_name = 2131365895;

  @IdRes
  public static final int tv_share_file_txt = 2131365896;

  @IdRes
  public static final int tv_share_html_txt = 2131365897;

  @IdRes
  public static final int tv_share_import = 2131365898;

  @IdRes
  public static final int tv_share_message_title = 2131365899;

  @IdRes
  public static final int tv_share_progress = 2131365900;

  @IdRes
  public static final int tv_share_sticker_message_title = 2131365901;

  @IdRes
  public static final int tv_sight = 2131365902;

  @IdRes
  public static final int tv_sight_comment = 2131365903;

  @IdRes
  public static final int tv_sight_duration = 2131365904;

  @IdRes
  public static final int tv_sign = 2131365905;

  @IdRes
  public static final int tv_simple_expiration_time = 2131365906;

  @IdRes
  public static final int tv_simple_group_name = 2131365907;

  @IdRes
  public static final int tv_size = 2131365908;

  @IdRes
  public static final int tv_snap_message_opened_tip = 2131365915;

  @IdRes
  public static final int tv_snap_message_opened_tip_container = 2131365916;

  @IdRes
  public static final int tv_snap_message_title = 2131365917;

  @IdRes
  public static final int tv_sound_cancel = 2131365925;

  @IdRes
  public static final int tv_sound_done = 2131365926;

  @IdRes
  public static final int tv_sound_title = 2131365927;

  @IdRes
  public static final int tv_speech_to_text = 2131365928;

  @IdRes
  public static final int tv_status = 2131365932;

  @IdRes
  public static final int tv_status_tip = 2131365934;

  @IdRes
  public static final int tv_sticker_comment = 2131365935;

  @IdRes
  public static final int tv_sticker_tag = 2131365936;

  @IdRes
  public static final int tv_sub_content = 2131365943;

  @IdRes
  public static final int tv_sure_btn = 2131365946;

  @IdRes
  public static final int tv_tab_text = 2131365949;

  @IdRes
  public static final int tv_tab_title = 2131365950;

  @IdRes
  public static final int tv_take_photo = 2131365952;

  @IdRes
  public static final int tv_team_contact_tip = 2131365954;

  @IdRes
  public static final int tv_team_name = 2131365962;

  @IdRes
  public static final int tv_third_item = 2131365967;

  @IdRes
  public static final int tv_three = 2131365968;

  @IdRes
  public static final int tv_time = 2131365969;

  @IdRes
  public static final int tv_time_split_line = 2131365971;

  @IdRes
  public static final int tv_timer = 2131365974;

  @IdRes
  public static final int tv_tip = 2131365975;

  @IdRes
  public static final int tv_tips_progress_content = 2131365976;

  @IdRes
  public static final int tv_tips_progress_title = 2131365977;

  @IdRes
  public static final int tv_tips_title = 2131365978;

  /**
   * tv_title (2131365979) and tv_title_middle (2131365980) are adjacent but separate, and both
   * differ from tvTitle (2131365396).
   */
  @IdRes
  public static final int tv_title = 2131365979;

  @IdRes
  public static final int tv_title_middle = 2131365980;

  @IdRes
  public static final int tv_toolbar_photo_title = 2131365982;

  @IdRes
  public static final int tv_topic = 2131365985;

  @IdRes
  public static final int tv_translate_tip = 2131365988;

  @IdRes
  public static final int tv_trend_type = 2131365989;

  @IdRes
  public static final int tv_type = 2131365992;

  @IdRes
  public static final int tv_typing = 2131365993;

  @IdRes
  public static final int tv_unblock = 2131365994;

  @IdRes
  public static final int tv_unblock_tip = 2131365995;

  @IdRes
  public static final int tv_unpin = 2131365996;

  @IdRes
  public static final int tv_unpin_tip = 2131365997;

  @IdRes
  public static final int tv_user_department = 2131366000;

  @IdRes
  public static final int tv_user_name = 2131366001;

  @IdRes
  public static final int tv_user_num = 2131366003;

  @IdRes
  public static final int tv_value = 2131366005;

  @IdRes
  public static final int tv_ver_code = 2131366007;

  @IdRes
  public static final int tv_ver_code_content = 2131366008;

  @IdRes
  public static final int tv_video_duration = 2131366011;

  /**
   * tv_view_message_info (2131366017) and tv_view_msg_info (2131366019) are distinct ids despite
   * their similar names.
   */
  @IdRes
  public static final int tv_view_message_info = 2131366017;

  @IdRes
  public static final int tv_view_msg_info = 2131366019;

  @IdRes
  public static final int tv_view_user_info = 2131366020;

  @IdRes
  public static final int tv_voice_length = 2131366021;

  @IdRes
  public static final int tv_vote_num = 2131366022;

  @IdRes
  public static final int tv_waiting_for_message = 2131366023;

  @IdRes
  public static final int tv_warn_subtitle = 2131366024;

  @IdRes
  public static final int tv_warn_title = 2131366025;

  @IdRes
  public static final int txt_msg = 2131366033;

  /**
   * uVideoView (2131366034) sorts before unchecked (2131366036) because the uppercase V comes
   * before the lowercase n.
   */
  @IdRes
  public static final int uVideoView = 2131366034;

  @IdRes
  public static final int unchecked = 2131366036;

  @IdRes
  public static final int underline = 2131366037;

  @IdRes
  public static final int unfollow = 2131366038;

  @IdRes
  public static final int uniform = 2131366039;

  @IdRes
  public static final int unknown = 2131366042;

  @IdRes
  public static final int unlabeled = 2131366043;

  @IdRes
  public static final int unpin_all_message = 2131366044;

  @IdRes
  public static final int up = 2131366046;

  @IdRes
  public static final int upload_preview_image = 2131366047;

  @IdRes
  public static final int upload_preview_layout = 2131366048;

  @IdRes
  public static final int user_contact_name_divider = 2131366051;

  /**
   * user_five (2131366053), user_four (2131366054), user_one (2131366062), user_six (2131366064),
   * user_three (2131366066) and user_two (2131366067) follow the alphabetical order of their
   * words, so none of them can be reached by counting up from user_one.
   */
  @IdRes
  public static final int user_five = 2131366053;

  @IdRes
  public static final int user_four = 2131366054;

  @IdRes
  public static final int user_is_on_the_job = 2131366056;

  @IdRes
  public static final int user_line = 2131366057;

  @IdRes
  public static final int user_list = 2131366058;

  @IdRes
  public static final int user_logo = 2131366059;

  @IdRes
  public static final int user_name = 2131366060;

  @IdRes
  public static final int user_one = 2131366062;

  @IdRes
  public static final int user_six = 2131366064;

  @IdRes
  public static final int user_three = 2131366066;

  @IdRes
  public static final int user_two = 2131366067;

  @IdRes
  public static final int v_divider = 2131366069;

  @IdRes
  public static final int v_dividing_line = 2131366070;

  @IdRes
  public static final int v_docs_mesage_divider = 2131366071;

  @IdRes
  public static final int v_info = 2131366072;

  @IdRes
  public static final int v_photo_divider = 2131366075;

  @IdRes
  public static final int v_share_progress_tip_dli = 2131366076;

  @IdRes
  public static final int v_share_tip_dli = 2131366077;

  @IdRes
  public static final int v_tip_view = 2131366078;

  @IdRes
  public static final int v_top_btn = 2131366079;

  @IdRes
  public static final int vertical_only = 2131366084;

  @IdRes
  public static final int vi_drive_btn = 2131366085;

  @IdRes
  public static final int video_decoder_gl_surface_view = 2131366090;

  @IdRes
  public static final int video_ic = 2131366092;

  /**
   * view is 2131366105 and view2 is 2131366110, so view plus 1 is not view2; view2 to view5 then
   * run from 2131366110 to 2131366113.
   */
  @IdRes
  public static final int view = 2131366105;

  @IdRes
  public static final int view2 = 2131366110;

  @IdRes
  public static final int view3 = 2131366111;

  @IdRes
  public static final int view4 = 2131366112;

  @IdRes
  public static final int view5 = 2131366113;

  /**
   * viewBackground1 to viewBackground4 take 2131366119 to 2131366122 in a row.
   */
  @IdRes
  public static final int viewBackground1 = 2131366119;

  @IdRes
  public static final int viewBackground2 = 2131366120;

  @IdRes
  public static final int viewBackground3 = 2131366121;

  @IdRes
  public static final int viewBackground4 = 2131366122;

  @IdRes
  public static final int viewMediaMore = 2131366131;

  @IdRes
  public static final int view_bg_view = 2131366153;

  @IdRes
  public static final int view_bottom_divider = 2131366154;

  @IdRes
  public static final int view_container_friends = 2131366157;

  @IdRes
  public static final int view_container_new_broadcast = 2131366158;

  @IdRes
  public static final int view_container_new_group = 2131366159;

  @IdRes
  public static final int view_container_scan = 2131366160;

  @IdRes
  public static final int view_divider_space = 2131366168;

  @IdRes
  public static final int view_horizontal = 2131366173;

  @IdRes
  public static final int view_line = 2131366175;

  @IdRes
  public static final int view_offset_helper = 2131366181;

  /**
   * view_pager (2131366182) and viewpager (2131366202) are separate ids, as are vp_pager
   * (2131366218) and vp_preview_pager (2131366219).
   */
  @IdRes
  public static final int view_pager = 2131366182;

  @IdRes
  public static final int view_pager_indicator = 2131366183;

  @IdRes
  public static final int view_place = 2131366184;

  @IdRes
  public static final int view_refer_divider = 2131366186;

  @IdRes
  public static final int view_reference_divider = 2131366187;

  @IdRes
  public static final int view_select_mask = 2131366188;

  @IdRes
  public static final int view_time_mask = 2131366191;

  @IdRes
  public static final int view_title_bg = 2131366192;

  @IdRes
  public static final int view_top_divider = 2131366193;

  @IdRes
  public static final int view_transition = 2131366194;

  /**
   * The view_tree_ ids take 2131366195 to 2131366198, four consecutive values.
   */
  @IdRes
  public static final int view_tree_lifecycle_owner = 2131366195;

  @IdRes
  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131366196;

  @IdRes
  public static final int view_tree_saved_state_registry_owner = 2131366197;

  @IdRes
  public static final int view_tree_view_model_store_owner = 2131366198;

  @IdRes
  public static final int view_unselect_mask = 2131366200;

  @IdRes
  public static final int viewpager = 2131366202;

  @IdRes
  public static final int viewpager_conversation = 2131366203;

  /**
   * visible, 2131366206, is the lowercase partner of VISIBLE (2131361868), and like it is not the
   * View.VISIBLE flag.
   */
  @IdRes
  public static final int visible = 2131366206;

  @IdRes
  public static final int visible_removing_fragment_view_tag = 2131366207;

  @IdRes
  public static final int voice_wave = 2131366208;

  @IdRes
  public static final int volume_animation = 2131366209;

  @IdRes
  public static final int vote_message_line = 2131366210;

  @IdRes
  public static final int vote_progress = 2131366211;

  @IdRes
  public static final int vp_media_pager = 2131366216;

  @IdRes
  public static final int vp_pager = 2131366218;

  @IdRes
  public static final int vp_preview_pager = 2131366219;

  @IdRes
  public static final int vp_quick_action_replyed_list = 2131366220;

  @IdRes
  public static final int vs_selected_list = 2131366236;

  @IdRes
  public static final int warning_icon = 2131366241;

  @IdRes
  public static final int west = 2131366248;

  @IdRes
  public static final int when_playing = 2131366251;

  @IdRes
  public static final int wide = 2131366252;

  @IdRes
  public static final int with_icon = 2131366255;

  @IdRes
  public static final int withinBounds = 2131366256;

  @IdRes
  public static final int working_title = 2131366258;

  @IdRes
  public static final int wrap = 2131366259;

  @IdRes
  public static final int wrap_content = 2131366260;

  @IdRes
  public static final int wrap_content_constrained = 2131366261;

  @IdRes
  public static final int x_left = 2131366270;

  @IdRes
  public static final int x_right = 2131366271;

  @IdRes
  public static final int your_common_teams = 2131366273;

  @IdRes
  public static final int zoom = 2131366274;

  /**
   * The zxing_ ids take 2131366275 to 2131366283, nine consecutive values that close the file.
   */
  @IdRes
  public static final int zxing_back_button = 2131366275;

  @IdRes
  public static final int zxing_barcode_scanner = 2131366276;

  @IdRes
  public static final int zxing_camera_error = 2131366277;

  @IdRes
  public static final int zxing_decode = 2131366278;

  @IdRes
  public static final int zxing_decode_failed = 2131366279;

  @IdRes
  public static final int zxing_decode_succeeded = 2131366280;

  @IdRes
  public static final int zxing_possible_result_points = 2131366281;

  @IdRes
  public static final int zxing_preview_failed = 2131366282;

  @IdRes
  public static final int zxing_prewiew_size_ready = 2131366283;

  /**
   * This is the only constructor and it is private, so no code outside the class can create an
   * R$id; an instance would carry nothing anyway, since every member is static.
   */
  private R$id() {}
}
