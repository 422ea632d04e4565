/*
 * Provides a fixed table of named int constants for code that needs an Android view or resource
 * identifier by name, such as a lookup with View.findViewById or a key for View.setTag. Each field
 * is public, static, final and set from a literal, so Java treats it as a constant variable: code
 * that reads it gets the number copied in when that code is compiled, and nothing here runs or
 * changes while the app runs. The class keeps no other state, defines no methods and cannot be
 * created or extended. Its only job is to let callers write a name instead of a ten-digit number.
 */
package com.qualatec.ultrameeting;

/**
 * The class is final and has only a private constructor, so nothing can subclass or instantiate
 * it. Callers reach every field through the class name, for example R$id.BLOCK, which resolves to
 * 2131361793.
 */
public final class R$id {
  /**
   * Because the initializer is a literal, a reference such as R$id.BLOCK in another class is
   * replaced by 2131361793 when that other class is compiled. Changing a number in this file has
   * no effect on callers that are already compiled until they are compiled again, and a mismatched
   * build would keep looking up the old ID. The same rule lets these fields appear as case labels
   * in a switch on an int, which a field that is not final could not do.
   */
  public static final int BLOCK = 2131361793;
  
  public static final int BOTH = 2131361794;
  
  /**
   * BOTTOM (2131361795) and the lower-case bottom further down (2131362080) are separate fields
   * whose names differ only in letter case. Java names are case-sensitive, so both compile. A slip
   * that swaps one for the other also compiles, but it yields an ID 285 away from the intended
   * one, and a view looked up under the wrong one is simply not found.
   */
  public static final int BOTTOM = 2131361795;
  
  public static final int BOTTOM_END = 2131361796;
  
  public static final int BOTTOM_START = 2131361797;
  
  /**
   * Values are not contiguous across the table. BOTTOM_START just above is 2131361797, while this
   * field is 2131361817, a step of 20. Never derive one ID from another by adding or subtracting:
   * the step between neighbours varies, and the result may be another field's ID or no field at
   * all.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131361817;
  
  public static final int BaseQuickAdapter_dragging_support = 2131361818;
  
  public static final int BaseQuickAdapter_swiping_support = 2131361819;
  
  /**
   * The four BaseQuickAdapter_ fields happen to sit at 2131361817 through 2131361820 in a row, but
   * that adjacency comes only from how their names sort. Treat each as an independent value rather
   * than as an offset from the first, because inserting a name between them would shift the run.
   */
  public static final int BaseQuickAdapter_viewholder_support = 2131361820;
  
  public static final int C = 2131361821;
  
  public static final int CE = 2131361822;
  
  public static final int FixedBehind = 2131361829;
  
  public static final int FixedFront = 2131361830;
  
  /**
   * GONE here is 2131361832, a plain identifier, not the visibility flag on the View class, where
   * GONE is 8, INVISIBLE is 4 and VISIBLE is 0. Passing R$id.GONE to View.setVisibility would not
   * mean gone. The compiler cannot catch this, since both are ints, so the two families of
   * constants must never be mixed even though their names match.
   */
  public static final int GONE = 2131361832;
  
  public static final int INVISIBLE = 2131361833;
  
  public static final int LEFT = 2131361834;
  
  /**
   * MULTI (2131361841) and SINGLE (2131361855) are unrelated to multi_mode (2131364098) and
   * single_mode (2131364988) further down. Similar names do not imply shared or related values, so
   * code that checks for one spelling will not match an ID taken from the other.
   */
  public static final int MULTI = 2131361841;
  
  public static final int MatchLayout = 2131361842;
  
  /**
   * NONE is 2131361843 and the lower-case none is 2131364138. Neither is zero or negative. If code
   * uses 0 or -1 to mean "no selection" or "no ID", these fields never collide with that marker,
   * and they cannot serve as one themselves.
   */
  public static final int NONE = 2131361843;
  
  /**
   * NORMAL (2131361844) and normal (2131364140) are distinct constants. A switch can therefore
   * list both as separate case labels without a duplicate-label compile error, and an ID equal to
   * one never reaches the other's branch.
   */
  public static final int NORMAL = 2131361844;
  
  public static final int NO_DEBUG = 2131361845;
  
  public static final int RIGHT = 2131361847;
  
  public static final int SC = 2131361848;
  
  public static final int SCE = 2131361849;
  
  public static final int SELECT = 2131361850;
  
  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS hold 2131361852, 2131361853 and 2131361854. As distinct
   * compile-time constants they suit a switch that picks behaviour by ID. A field added later with
   * a value already used by one of them would make such a switch fail to compile with a duplicate
   * label.
   */
  public static final int SHOW_ALL = 2131361852;
  
  public static final int SHOW_PATH = 2131361853;
  
  public static final int SHOW_PROGRESS = 2131361854;
  
  public static final int SINGLE = 2131361855;
  
  public static final int SINGLE_IRREVOCABLY = 2131361856;
  
  /**
   * Scale (2131361859) and scale (2131364732) differ only in the case of their first letter.
   * Neither is a scale factor, so multiplying by either gives a meaningless number, and comparing
   * a view's ID against the wrong spelling returns false.
   */
  public static final int Scale = 2131361859;
  
  public static final int TOP = 2131361862;
  
  public static final int TOP_END = 2131361863;
  
  public static final int TOP_START = 2131361864;
  
  /**
   * TRIANGLE (2131361865) pairs with the lower-case triangle (2131365354). Like the other case
   * pairs, the two are never equal, so code that receives an ID and must accept either spelling
   * has to test against both.
   */
  public static final int TRIANGLE = 2131361865;
  
  public static final int Translate = 2131361866;
  
  /**
   * VISIBLE is 2131361868 and the lower-case visible is 2131366206, a gap of 4338. Both differ
   * from View.VISIBLE, which is 0, so neither can stand in for a visibility state.
   */
  public static final int VISIBLE = 2131361868;
  
  public static final int ab_top = 2131361870;
  
  public static final int accelerate = 2131361872;
  
  public static final int accessibility_action_clickable_span = 2131361875;
  
  /**
   * The accessibility_custom_action_ fields are numbered by text order, not by the digits in their
   * names. _0 is 2131361876 and _1 is 2131361877, but _10 follows at 2131361878, and _2 only comes
   * at 2131361888. Computing accessibility_custom_action_0 + 2 therefore gives 2131361878, which
   * is _10, not _2. Code that maps an index from 0 to 31 onto these IDs needs an explicit array
   * that lists the fields in numeric order.
   */
  public static final int accessibility_custom_action_0 = 2131361876;
  
  public static final int accessibility_custom_action_1 = 2131361877;
  
  /**
   * _10 through _19 occupy 2131361878 to 2131361887. They sit between _1 and _2 because names are
   * compared character by character, and a "1" followed by more digits still sorts before "2".
   */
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
   * _2 is 2131361888, which is _0 plus 12, and _20 to _29 follow it at 2131361889 to 2131361898. A
   * loop that walks these IDs upward from _0 visits them in the name order 0, 1, 10 to 19, 2, 20
   * to 29, 3, 30, 31, 4 to 9.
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
  
  /**
   * _3 is 2131361899, and _30 and _31 follow at 2131361900 and 2131361901. After them, _4 through
   * _9 run from 2131361902 to 2131361907.
   */
  public static final int accessibility_custom_action_3 = 2131361899;
  
  public static final int accessibility_custom_action_30 = 2131361900;
  
  public static final int accessibility_custom_action_31 = 2131361901;
  
  public static final int accessibility_custom_action_4 = 2131361902;
  
  public static final int accessibility_custom_action_5 = 2131361903;
  
  public static final int accessibility_custom_action_6 = 2131361904;
  
  public static final int accessibility_custom_action_7 = 2131361905;
  
  public static final int accessibility_custom_action_8 = 2131361906;
  
  /**
   * _9, at 2131361907, is the highest of the 32 accessibility_custom_action_ fields, and _0, at
   * 2131361876, is the lowest. Those 32 fields fill the 32 values from 2131361876 to 2131361907,
   * with no other field of this class in between. A range test with exactly those bounds therefore
   * matches just these names, but only while the numbers stay as written here.
   */
  public static final int accessibility_custom_action_9 = 2131361907;
  
  /**
   * action0 is spelled with no underscore and holds 2131361909. It is unrelated to actionDown,
   * actionUp or any action_ name that follows, whose values begin at 2131361910, so a prefix check
   * on names would wrongly group it with them.
   */
  public static final int action0 = 2131361909;
  
  public static final int actionDown = 2131361910;
  
  public static final int actionDownUp = 2131361911;
  
  public static final int actionUp = 2131361912;
  
  /**
   * Having an ID here does not mean a view with it exists at run time. View.findViewById and
   * Activity.findViewById search only the current hierarchy and return null when nothing there
   * carries the ID. Callers that look up action_bar or any other field must handle a null result
   * when the layout in use does not declare it.
   */
  public static final int action_bar = 2131361913;
  
  public static final int action_bar_activity_content = 2131361914;
  
  public static final int action_bar_container = 2131361915;
  
  public static final int action_bar_root = 2131361916;
  
  public static final int action_bar_spinner = 2131361917;
  
  public static final int action_bar_subtitle = 2131361918;
  
  public static final int action_bar_title = 2131361919;
  
  public static final int action_container = 2131361921;
  
  public static final int action_context_bar = 2131361922;
  
  public static final int action_divider = 2131361923;
  
  public static final int action_image = 2131361925;
  
  public static final int action_menu_divider = 2131361927;
  
  public static final int action_menu_presenter = 2131361928;
  
  public static final int action_mode_bar = 2131361929;
  
  public static final int action_mode_bar_stub = 2131361930;
  
  public static final int action_mode_close_button = 2131361931;
  
  public static final int action_text = 2131361936;
  
  public static final int actions = 2131361937;
  
  public static final int activity_chooser_view_content = 2131361939;
  
  public static final int add = 2131361943;
  
  public static final int addToDictionaryButton = 2131361944;
  
  /**
   * add_member_btn (2131361950) and the later del_member_btn (2131362498) look like a matching
   * pair, but their values are 548 apart. Nothing about one can be computed from the other.
   */
  public static final int add_member_btn = 2131361950;
  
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
  
  public static final int ampm = 2131361969;
  
  /**
   * Fields such as this one can serve as keys for View.setTag(int, Object). That method accepts
   * only keys that belong to the application's own resources and throws IllegalArgumentException
   * for framework or package-less keys. A small literal such as 1 as a key would fail, while a
   * field from this class is the kind of key the call expects.
   */
  public static final int androidx_compose_ui_view_composition_context = 2131361972;
  
  public static final int androidx_window_activity_scope = 2131361973;
  
  public static final int animateToEnd = 2131361974;
  
  public static final int animateToStart = 2131361975;
  
  public static final int animation_view = 2131361976;
  
  public static final int antiClockwise = 2131361978;
  
  public static final int anticipate = 2131361979;
  
  public static final int appBarLayout = 2131361980;
  
  public static final int arc = 2131361985;
  
  public static final int asConfigured = 2131361990;
  
  public static final int async = 2131361993;
  
  public static final int audio_control_button = 2131361998;
  
  public static final int audio_text = 2131362001;
  
  public static final int auto = 2131362004;
  
  public static final int autoComplete = 2131362005;
  
  public static final int autoCompleteToEnd = 2131362006;
  
  public static final int autoCompleteToStart = 2131362007;
  
  public static final int auto_align_root_layout = 2131362008;
  
  public static final int auto_align_title_layout = 2131362009;
  
  public static final int automatic = 2131362010;
  
  /**
   * back_btn, back_button and back_tv hold 2131362013, 2131362014 and 2131362015. Three names this
   * close are easy to confuse. Each value matches only the view that was given that exact ID, so a
   * click handler comparing against back_btn will not fire for a view tagged back_button.
   */
  public static final int back_btn = 2131362013;
  
  public static final int back_button = 2131362014;
  
  public static final int back_tv = 2131362015;
  
  public static final int bar_body_container = 2131362021;
  
  public static final int bar_main_body = 2131362022;
  
  public static final int barrier = 2131362023;
  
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
  
  public static final int bestChoice = 2131362062;
  
  public static final int blocking = 2131362065;
  
  public static final int blur_bg_horizontal_view = 2131362067;
  
  public static final int blur_bg_vertical_view = 2131362068;
  
  /**
   * bold (2131362077) is an identifier, not the Typeface.BOLD style value 1, and italic further
   * down (2131363116) is likewise not Typeface.ITALIC, which is 2. TextView.setTypeface(Typeface,
   * int) takes an int style, so the compiler would accept either field there, yet neither would
   * select the matching style.
   */
  public static final int bold = 2131362077;
  
  public static final int both_month_week_view = 2131362079;
  
  public static final int bottom = 2131362080;
  
  /**
   * bottomToTop (2131362081) and bottom_to_top (2131362094) name the same idea in two spellings
   * but are two different IDs, 13 apart. Both fields exist, so choosing the wrong spelling raises
   * no compile error and only shows up as a failed match at run time.
   */
  public static final int bottomToTop = 2131362081;
  
  public static final int bottomView = 2131362082;
  
  public static final int bottom_action_layout = 2131362083;
  
  public static final int bottom_divider = 2131362086;
  
  public static final int bottom_label = 2131362088;
  
  public static final int bottom_label_layout = 2131362089;
  
  public static final int bottom_label_line = 2131362090;
  
  public static final int bottom_to_top = 2131362094;
  
  public static final int bounce = 2131362097;
  
  public static final int box_count = 2131362101;
  
  public static final int browser_actions_header_text = 2131362105;
  
  public static final int browser_actions_menu_item_icon = 2131362106;
  
  public static final int browser_actions_menu_item_text = 2131362107;
  
  public static final int browser_actions_menu_items = 2131362108;
  
  public static final int browser_actions_menu_view = 2131362109;
  
  public static final int btn_refresh = 2131362159;
  
  public static final int button = 2131362170;
  
  public static final int buttonPanel = 2131362171;
  
  public static final int callMeasure = 2131362178;
  
  public static final int camera_control_button = 2131362197;
  
  public static final int camera_text = 2131362199;
  
  public static final int camera_waiting_button = 2131362200;
  
  /**
   * cancel, cancel_action and cancel_button hold 2131362201, 2131362202 and 2131362204. There is
   * no field at 2131362203, so code must not assume three near-identical names occupy three
   * consecutive numbers.
   */
  public static final int cancel = 2131362201;
  
  public static final int cancel_action = 2131362202;
  
  public static final int cancel_button = 2131362204;
  
  public static final int cancel_layout = 2131362205;
  
  public static final int carryVelocity = 2131362212;
  
  public static final int cb_host_checker = 2131362214;
  
  /**
   * center (2131362217) is not the Gravity.CENTER value 17, and center_horizontal and
   * center_vertical below are not the Gravity flags either. Gravity setters take plain ints, so
   * passing one of these fields compiles but sets an unrelated bit pattern instead of centring
   * anything.
   */
  public static final int center = 2131362217;
  
  /**
   * centerCrop is an int, 2131362218, not the ImageView.ScaleType.CENTER_CROP enum constant.
   * ImageView.setScaleType takes that enum, so the compiler rejects an attempt to pass this field
   * there. The same holds for centerInside, fitCenter, fitEnd, fitStart, fitXY and matrix.
   */
  public static final int centerCrop = 2131362218;
  
  public static final int centerInside = 2131362219;
  
  public static final int center_horizontal = 2131362220;
  
  public static final int center_vertical = 2131362222;
  
  public static final int chain = 2131362224;
  
  public static final int chain2 = 2131362225;
  
  public static final int chat_room_extension = 2131362227;
  
  public static final int chat_room_layout = 2131362228;
  
  public static final int chat_room_part_txt = 2131362229;
  
  public static final int chatroom_item_chatlit_tv_message = 2131362233;
  
  public static final int chatroom_item_constranint = 2131362234;
  
  /**
   * checkbox (2131362241), checked (2131362243) and the much later unchecked (2131366036) are
   * three unrelated ints, not a flag and its two states. An int cannot be used where Java expects
   * a boolean, and comparing checked with unchecked always returns false.
   */
  public static final int checkbox = 2131362241;
  
  public static final int checked = 2131362243;
  
  public static final int chip_cancel_btn = 2131362245;
  
  public static final int chronometer = 2131362246;
  
  public static final int cimg_header = 2131362248;
  
  public static final int circle = 2131362249;
  
  public static final int circle_center = 2131362250;
  
  public static final int cl_bottom_sheet_root = 2131362255;
  
  public static final int cl_home_title = 2131362281;
  
  public static final int cl_member_view = 2131362287;
  
  public static final int cl_switch_button_layout = 2131362307;
  
  public static final int clean_password = 2131362319;
  
  public static final int clear_text = 2131362320;
  
  public static final int clip_horizontal = 2131362321;
  
  public static final int clip_vertical = 2131362322;
  
  public static final int clmt_actionbar = 2131362323;
  
  public static final int clockwise = 2131362324;
  
  public static final int closest = 2131362328;
  
  public static final int color_button_swatch = 2131362344;
  
  public static final int color_picker_advanced = 2131362347;
  
  public static final int color_picker_simple = 2131362348;
  
  public static final int column = 2131362350;
  
  public static final int column_reverse = 2131362351;
  
  /**
   * The ten com_facebook_ fields run from 2131362352 to 2131362361 one after another. Throughout
   * this class, names are listed in character-code order, with upper-case names first, and the
   * values climb in that same order. That is why related names cluster, and why a new name would
   * land wherever its spelling sorts.
   */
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
  
  public static final int compatible = 2131362368;
  
  public static final int compose_view_saveable_id_tag = 2131362370;
  
  public static final int compress = 2131362371;
  
  public static final int confirm_button = 2131362372;
  
  public static final int confirmation_code = 2131362374;
  
  public static final int constraint = 2131362377;
  
  public static final int constraintLayout_contain = 2131362380;
  
  public static final int consume_window_insets_tag = 2131362381;
  
  public static final int contacts = 2131362389;
  
  public static final int contacts_layout = 2131362390;
  
  public static final int container = 2131362392;
  
  public static final int content = 2131362396;
  
  public static final int contentPanel = 2131362397;
  
  public static final int content_layout = 2131362399;
  
  public static final int content_name = 2131362400;
  
  public static final int content_text = 2131362401;
  
  public static final int content_text_replenishment = 2131362402;
  
  public static final int contiguous = 2131362404;
  
  public static final int continuousVelocity = 2131362405;
  
  public static final int control_device_parent = 2131362407;
  
  public static final int control_screen_layout = 2131362408;
  
  public static final int conversation_title = 2131362416;
  
  public static final int conversation_title_edit_mode = 2131362417;
  
  public static final int coordinator = 2131362427;
  
  public static final int copy_invitation = 2131362428;
  
  public static final int copy_meeting_id = 2131362429;
  
  public static final int cos = 2131362430;
  
  public static final int counterclockwise = 2131362431;
  
  public static final int cradle = 2131362439;
  
  public static final int currentState = 2131362446;
  
  /**
   * custom (2131362447), customPanel (2131362448), custom_container (2131362449) and
   * custom_view_container (2131362455) share a stem but are four separate IDs. A lookup for one
   * never returns a view registered under another.
   */
  public static final int custom = 2131362447;
  
  public static final int customPanel = 2131362448;
  
  public static final int custom_container = 2131362449;
  
  public static final int custom_video_pause = 2131362454;
  
  public static final int custom_view_container = 2131362455;
  
  public static final int cut = 2131362456;
  
  public static final int dark = 2131362457;
  
  public static final int dataBinding = 2131362458;
  
  public static final int date_picker = 2131362461;
  
  public static final int date_picker_actions = 2131362462;
  
  public static final int date_time_suggestion = 2131362463;
  
  public static final int date_time_suggestion_label = 2131362464;
  
  public static final int date_time_suggestion_value = 2131362465;
  
  public static final int decelerate = 2131362489;
  
  public static final int decelerateAndComplete = 2131362490;
  
  public static final int decor_content_parent = 2131362492;
  
  public static final int defaultStrategy = 2131362493;
  
  public static final int default_activity_button = 2131362495;
  
  public static final int default_mode = 2131362497;
  
  /**
   * del_member_btn (2131362498) and del_members_btn (2131362499) differ by a single s in the name
   * and by 1 in value. Referencing the wrong one compiles without any warning and simply fails to
   * match the intended view.
   */
  public static final int del_member_btn = 2131362498;
  
  public static final int del_members_btn = 2131362499;
  
  public static final int deleteButton = 2131362501;
  
  public static final int deltaRelative = 2131362508;
  
  public static final int design_bottom_sheet = 2131362515;
  
  public static final int design_menu_item_action_area = 2131362516;
  
  public static final int design_menu_item_action_area_stub = 2131362517;
  
  public static final int design_menu_item_text = 2131362518;
  
  public static final int design_navigation_view = 2131362519;
  
  /**
   * dialog_btn_cancel, dialog_btn_negative, dialog_btn_ok and dialog_btn_positive hold 2131362521
   * to 2131362524. Whatever pairing a reader sees in their names, in the code they are four
   * independent numbers. A handler that treats ok and positive as the same button must compare
   * against both.
   */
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
  
  public static final int dialog_v_btn_separate = 2131362536;
  
  public static final int disabled = 2131362543;
  
  public static final int disjoint = 2131362544;
  
  public static final int display_always = 2131362546;
  
  public static final int divide_line = 2131362547;
  
  public static final int divider = 2131362548;
  
  public static final int doc_list_layout = 2131362559;
  
  public static final int doc_list_view = 2131362560;
  
  /**
   * The eight drag fields, from dragAnticlockwise at 2131362564 to dragUp at 2131362571, are
   * ordinary identifiers. None encodes a direction as a number, so code cannot, for example, find
   * the opposite direction by negating or offsetting one of them.
   */
  public static final int dragAnticlockwise = 2131362564;
  
  public static final int dragClockwise = 2131362565;
  
  public static final int dragDown = 2131362566;
  
  public static final int dragEnd = 2131362567;
  
  public static final int dragLeft = 2131362568;
  
  public static final int dragRight = 2131362569;
  
  public static final int dragStart = 2131362570;
  
  public static final int dragUp = 2131362571;
  
  public static final int dropdown_body_footer_divider = 2131362575;
  
  public static final int dropdown_body_list = 2131362576;
  
  public static final int dropdown_footer = 2131362577;
  
  public static final int dropdown_icon = 2131362578;
  
  public static final int dropdown_item_tag = 2131362579;
  
  public static final int dropdown_label = 2131362580;
  
  public static final int dropdown_label_wrapper = 2131362581;
  
  public static final int dropdown_layout = 2131362582;
  
  public static final int dropdown_menu = 2131362583;
  
  public static final int dropdown_popup_window = 2131362584;
  
  public static final int dropdown_sublabel = 2131362585;
  
  public static final int dtSelector = 2131362586;
  
  public static final int easeIn = 2131362592;
  
  public static final int easeInOut = 2131362593;
  
  public static final int easeOut = 2131362594;
  
  /**
   * east (2131362595), north (2131364144), south (2131365075) and west (2131366248) carry no angle
   * or compass value. Their numbers follow name order only, so west is the largest and east the
   * smallest of the four, which says nothing about direction.
   */
  public static final int east = 2131362595;
  
  public static final int edge = 2131362599;
  
  public static final int edit_btn = 2131362601;
  
  public static final int edit_mode_back_btn = 2131362606;
  
  public static final int edit_mode_recycler_btn = 2131362607;
  
  public static final int edit_query = 2131362608;
  
  public static final int elastic = 2131362620;
  
  public static final int embed = 2131362621;
  
  public static final int emoji_page_container = 2131362624;
  
  public static final int emoji_tab_imv = 2131362626;
  
  public static final int emoji_tab_imv_layout = 2131362627;
  
  public static final int empty_view = 2131362641;
  
  public static final int enable_service_text = 2131362643;
  
  public static final int end = 2131362645;
  
  public static final int endToStart = 2131362646;
  
  public static final int end_dropdown_icon = 2131362648;
  
  public static final int end_padder = 2131362649;
  
  public static final int error = 2131362655;
  
  public static final int error_layout = 2131362656;
  
  public static final int error_text = 2131362658;
  
  public static final int error_text_title = 2131362659;
  
  public static final int et_search = 2131362671;
  
  /**
   * The exo_ fields form a run from exo_ad_overlay at 2131362679 to exo_vr at 2131362728. Most
   * steps are 1, but exo_playback_speed at 2131362709 is followed by exo_position at 2131362711.
   * Counting fields from the start of the run does not give the value of a later one.
   */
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
  
  public static final int expand = 2131362729;
  
  public static final int expand_activities_button = 2131362730;
  
  public static final int expanded_menu = 2131362731;
  
  public static final int fade = 2131362741;
  
  public static final int fill = 2131362768;
  
  public static final int fillCenter = 2131362769;
  
  public static final int fillEnd = 2131362770;
  
  public static final int fillStart = 2131362771;
  
  public static final int fill_horizontal = 2131362772;
  
  public static final int fill_parent = 2131362773;
  
  public static final int fill_vertical = 2131362774;
  
  public static final int filled = 2131362775;
  
  public static final int finderView_placeholder = 2131362776;
  
  public static final int first_day_of_month = 2131362782;
  
  public static final int fit = 2131362786;
  
  public static final int fitCenter = 2131362788;
  
  public static final int fitEnd = 2131362789;
  
  public static final int fitStart = 2131362790;
  
  public static final int fitXY = 2131362792;
  
  public static final int fixed = 2131362794;
  
  public static final int fixed_height = 2131362795;
  
  public static final int fixed_width = 2131362796;
  
  public static final int fl_bottom_selection = 2131362798;
  
  public static final int fl_content = 2131362802;
  
  public static final int fl_forward_layout = 2131362804;
  
  public static final int fl_reminder = 2131362813;
  
  public static final int fl_share_button = 2131362814;
  
  public static final int fl_video_container = 2131362821;
  
  public static final int flex_end = 2131362824;
  
  public static final int flex_start = 2131362825;
  
  public static final int flip = 2131362826;
  
  public static final int floating = 2131362829;
  
  public static final int forever = 2131362840;
  
  public static final int fragment_container_view_tag = 2131362848;
  
  public static final int fragment_content_main = 2131362849;
  
  public static final int frameContent = 2131362850;
  
  public static final int frost = 2131362852;
  
  public static final int fullscreen_header = 2131362853;
  
  public static final int ghost_view = 2131362858;
  
  public static final int ghost_view_holder = 2131362859;
  
  public static final int glide_custom_view_target_tag = 2131362862;
  
  /**
   * gone is 2131362865 and GONE is 2131361832, 1033 apart. A search-and-replace that ignores case
   * would merge two different fields, so any rename here must match letter case exactly.
   */
  public static final int gone = 2131362865;
  
  public static final int gradient = 2131362866;
  
  public static final int gradient_border = 2131362867;
  
  public static final int group_admin_avatar_iv = 2131362871;
  
  public static final int group_allow = 2131362872;
  
  public static final int group_create_time_tv = 2131362876;
  
  public static final int group_divider = 2131362877;
  
  public static final int group_img = 2131362878;
  
  public static final int group_indicator = 2131362879;
  
  public static final int group_member_count_tv = 2131362880;
  
  public static final int group_more = 2131362882;
  
  public static final int group_name = 2131362883;
  
  public static final int group_name_tv = 2131362884;
  
  public static final int group_owner_tv = 2131362885;
  
  public static final int guide_container = 2131362892;
  
  public static final int guide_name = 2131362894;
  
  public static final int guideline_bottom = 2131362895;
  
  public static final int h_tip_view = 2131362898;
  
  public static final int hardware = 2131362899;
  
  public static final int has_host_summary = 2131362900;
  
  public static final int header_list_layout = 2131362909;
  
  public static final int header_list_view = 2131362910;
  
  public static final int header_title = 2131362912;
  
  public static final int hide_in_inspector_tag = 2131362913;
  
  public static final int home = 2131362915;
  
  public static final int honorRequest = 2131362917;
  
  public static final int horizontal_only = 2131362919;
  
  public static final int host_camera_access = 2131362920;
  
  public static final int host_cancel = 2131362921;
  
  public static final int host_end = 2131362922;
  
  public static final int host_icon = 2131362923;
  
  public static final int host_info = 2131362924;
  
  public static final int host_info_layout = 2131362925;
  
  public static final int host_info_me = 2131362926;
  
  public static final int host_leave = 2131362928;
  
  public static final int host_virtual_background = 2131362929;
  
  /**
   * hour (2131362930), milli (2131364037), minute (2131364040) and second (2131364842) are
   * identifiers, not amounts of time. Arithmetic such as minute * 60 gives a meaningless product
   * that also overflows int, because each value already exceeds 2.1 billion.
   */
  public static final int hour = 2131362930;
  
  public static final int hoursPicker = 2131362931;
  
  public static final int hybrid = 2131362932;
  
  public static final int icon = 2131362948;
  
  public static final int icon_frame = 2131362949;
  
  public static final int icon_group = 2131362950;
  
  public static final int icon_only = 2131362952;
  
  public static final int ignore = 2131362960;
  
  public static final int ignoreRequest = 2131362961;
  
  public static final int image = 2131362964;
  
  public static final int img_doc_type = 2131363004;
  
  public static final int img_has_doc = 2131363011;
  
  public static final int immediateStop = 2131363029;
  
  public static final int include_ongoing_bottom = 2131363073;
  
  public static final int include_upcoming_bottom = 2131363080;
  
  public static final int included = 2131363081;
  
  public static final int included_detail_actionbar = 2131363084;
  
  public static final int indeterminate = 2131363086;
  
  public static final int info = 2131363087;
  
  public static final int inline = 2131363089;
  
  public static final int input = 2131363091;
  
  public static final int inputExtractAccessories = 2131363092;
  
  public static final int inputExtractAction = 2131363093;
  
  public static final int input_meeting_id = 2131363095;
  
  public static final int input_panel_send_btn = 2131363099;
  
  public static final int inspection_slot_table_set = 2131363100;
  
  public static final int intercept_click_view = 2131363102;
  
  public static final int intro_guide_view = 2131363103;
  
  /**
   * invisible is 2131363105 and INVISIBLE is 2131361833, 1272 apart. Once stored, for example in
   * saved state, an ID is just an int. Nothing ties the stored number back to its name, so a build
   * in which the numbers differ would look up a different view.
   */
  public static final int invisible = 2131363105;
  
  public static final int invitation = 2131363106;
  
  public static final int invitation_layout = 2131363107;
  
  public static final int invite_member = 2131363110;
  
  public static final int inward = 2131363114;
  
  public static final int italic = 2131363116;
  
  public static final int item_edge_line = 2131363124;
  
  public static final int item_password_protection = 2131363131;
  
  public static final int item_share_this_record = 2131363146;
  
  public static final int item_summary = 2131363147;
  
  public static final int item_title = 2131363148;
  
  public static final int item_touch_helper_previous_elevation = 2131363149;
  
  public static final int item_viewer_can_download = 2131363152;
  
  public static final int items = 2131363153;
  
  public static final int iv_action_bar = 2131363157;
  
  public static final int iv_arrow = 2131363164;
  
  public static final int iv_audio = 2131363168;
  
  public static final int iv_auto_align_icon = 2131363170;
  
  public static final int iv_avatar = 2131363171;
  
  public static final int iv_back = 2131363172;
  
  public static final int iv_background = 2131363173;
  
  public static final int iv_background_icon = 2131363174;
  
  public static final int iv_camera = 2131363186;
  
  public static final int iv_camera_switch = 2131363187;
  
  public static final int iv_clear = 2131363188;
  
  public static final int iv_close = 2131363189;
  
  public static final int iv_co_host_avatar = 2131363191;
  
  public static final int iv_co_host_flag = 2131363192;
  
  public static final int iv_connecting = 2131363194;
  
  public static final int iv_crop_view = 2131363209;
  
  public static final int iv_cursor = 2131363211;
  
  public static final int iv_emoji = 2131363236;
  
  public static final int iv_empty = 2131363239;
  
  public static final int iv_magic_wand = 2131363300;
  
  public static final int iv_meeting_founder = 2131363311;
  
  public static final int iv_meeting_more = 2131363312;
  
  public static final int iv_meeting_share = 2131363313;
  
  public static final int iv_member_list_more = 2131363315;
  
  public static final int iv_microphone = 2131363322;
  
  public static final int iv_new_progress = 2131363331;
  
  public static final int iv_picture_cancel = 2131363355;
  
  public static final int iv_picture_ok = 2131363356;
  
  public static final int iv_raise_hand_tips = 2131363368;
  
  public static final int iv_recording_mark = 2131363371;
  
  public static final int iv_remind_bg = 2131363377;
  
  public static final int iv_reminder = 2131363378;
  
  public static final int iv_search = 2131363389;
  
  public static final int iv_share_rule_tips = 2131363408;
  
  public static final int iv_tab_icon = 2131363427;
  
  public static final int iv_title_disappear_time = 2131363448;
  
  public static final int iv_trash = 2131363451;
  
  public static final int iv_turn_camera = 2131363452;
  
  public static final int iv_unverified_flag = 2131363455;
  
  public static final int iv_user_state = 2131363461;
  
  public static final int join = 2131363483;
  
  public static final int join_divider = 2131363485;
  
  public static final int join_group_content = 2131363486;
  
  public static final int join_meeting = 2131363487;
  
  public static final int join_meets = 2131363488;
  
  public static final int join_operation_wrap = 2131363489;
  
  public static final int jumpToEnd = 2131363491;
  
  public static final int jumpToStart = 2131363492;
  
  public static final int jump_first_btn = 2131363493;
  
  public static final int labeled = 2131363506;
  
  public static final int labels = 2131363507;
  
  public static final int large = 2131363508;
  
  public static final int last_select_day = 2131363511;
  
  public static final int last_select_day_ignore_current = 2131363512;
  
  public static final int lav_loading = 2131363513;
  
  public static final int layout = 2131363517;
  
  public static final int layout_file_web_container = 2131363549;
  
  public static final int layout_head = 2131363568;
  
  public static final int layout_meeting_status = 2131363581;
  
  public static final int layout_top = 2131363627;
  
  /**
   * left (2131363632) and LEFT (2131361834) sit 1798 apart. Neither is the Gravity.LEFT flag, so
   * neither can be passed as a gravity.
   */
  public static final int left = 2131363632;
  
  public static final int leftToRight = 2131363634;
  
  public static final int left_btn = 2131363638;
  
  public static final int left_empty = 2131363639;
  
  public static final int left_image = 2131363640;
  
  /**
   * left_to_right (2131363643) and leftToRight (2131363634) are separate fields 9 apart, as are
   * the other camel-case and underscore spellings of the same direction. Code accepting either
   * form must test both values.
   */
  public static final int left_to_right = 2131363643;
  
  public static final int legacy = 2131363644;
  
  public static final int light = 2131363645;
  
  public static final int line = 2131363648;
  
  /**
   * line1 is 2131363649 and line3 is 2131363651. The digits in the names are not indexes, and no
   * arithmetic on one field yields the other.
   */
  public static final int line1 = 2131363649;
  
  public static final int line3 = 2131363651;
  
  public static final int linear = 2131363657;
  
  public static final int linearLayout = 2131363658;
  
  public static final int linelayout_container = 2131363660;
  
  public static final int link_copy = 2131363669;
  
  public static final int link_info = 2131363671;
  
  public static final int listMode = 2131363677;
  
  public static final int list_item = 2131363678;
  
  public static final int list_parent = 2131363679;
  
  public static final int list_top_layout = 2131363680;
  
  public static final int ll_action_view = 2131363687;
  
  public static final int ll_actions = 2131363688;
  
  public static final int ll_appbar = 2131363691;
  
  public static final int ll_back = 2131363695;
  
  public static final int ll_background_item_view = 2131363696;
  
  public static final int ll_bottom_dumb_view = 2131363699;
  
  public static final int ll_cancel = 2131363702;
  
  public static final int ll_chat_button = 2131363705;
  
  public static final int ll_co_host_layout = 2131363707;
  
  public static final int ll_content = 2131363709;
  
  public static final int ll_corner_circle = 2131363710;
  
  public static final int ll_delete_view = 2131363716;
  
  public static final int ll_end_meeting = 2131363719;
  
  public static final int ll_error_group = 2131363721;
  
  public static final int ll_founder_layout = 2131363726;
  
  public static final int ll_intro_tip_layout = 2131363739;
  
  public static final int ll_leave_meeting = 2131363753;
  
  public static final int ll_links_layout = 2131363756;
  
  public static final int ll_lower_hand_button = 2131363760;
  
  public static final int ll_meeting_action = 2131363761;
  
  public static final int ll_meeting_alert_dialog_content = 2131363762;
  
  public static final int ll_meeting_appbar = 2131363763;
  
  public static final int ll_meeting_history_list_layout = 2131363765;
  
  public static final int ll_meeting_host_layout = 2131363766;
  
  public static final int ll_meeting_input_view = 2131363767;
  
  public static final int ll_meeting_root_layout = 2131363768;
  
  public static final int ll_member_layout = 2131363770;
  
  public static final int ll_member_list_layout = 2131363771;
  
  public static final int ll_member_more = 2131363772;
  
  public static final int ll_msg_toast_layout = 2131363776;
  
  public static final int ll_mute_all = 2131363777;
  
  public static final int ll_preview = 2131363785;
  
  public static final int ll_raise_hand_button = 2131363787;
  
  public static final int ll_raise_hand_layout = 2131363788;
  
  public static final int ll_session_id_layout = 2131363800;
  
  public static final int ll_share = 2131363801;
  
  public static final int ll_tap = 2131363809;
  
  public static final int ll_time_layout = 2131363813;
  
  public static final int ll_top_bar = 2131363816;
  
  public static final int ll_unmute_all = 2131363821;
  
  public static final int ll_week = 2131363828;
  
  /**
   * The four load_more_ fields take 2131363830 to 2131363833 in name order: complete, end, fail,
   * loading. Any state order a reader might expect is not reflected in the numbers, so comparing
   * them with less-than or greater-than carries no meaning.
   */
  public static final int load_more_load_complete_view = 2131363830;
  
  public static final int load_more_load_end_view = 2131363831;
  
  public static final int load_more_load_fail_view = 2131363832;
  
  public static final int load_more_loading_view = 2131363833;
  
  public static final int loading_anim = 2131363835;
  
  public static final int loading_anim_text = 2131363836;
  
  public static final int loading_layout = 2131363837;
  
  public static final int loading_progress = 2131363838;
  
  public static final int loading_text = 2131363839;
  
  public static final int loading_view = 2131363840;
  
  public static final int local_doc_share_file_name = 2131363841;
  
  public static final int local_doc_share_stop = 2131363842;
  
  public static final int local_doc_share_text = 2131363843;
  
  public static final int local_doc_share_view = 2131363844;
  
  public static final int local_doc_share_view_container = 2131363845;
  
  public static final int local_doc_share_view_name_layout = 2131363846;
  
  public static final int locale = 2131363847;
  
  public static final int lottie_layer_name = 2131363859;
  
  /**
   * ltr (2131363860) and rtl (2131364666) are not the View.LAYOUT_DIRECTION_LTR and
   * LAYOUT_DIRECTION_RTL values 0 and 1. View.setLayoutDirection takes an int, so the compiler
   * would accept these fields there, but the call would not get a valid direction.
   */
  public static final int ltr = 2131363860;
  
  public static final int m3_side_sheet = 2131363864;
  
  public static final int manager_button_lin = 2131363871;
  
  public static final int manager_custom = 2131363872;
  
  public static final int manager_recyclerView = 2131363873;
  
  public static final int markwon_drawables_scheduler = 2131363878;
  
  /**
   * The word hashcode in this name describes nothing this class computes. The field holds the
   * fixed value 2131363879 like every other field here, and no hashing takes place.
   */
  public static final int markwon_drawables_scheduler_last_text_hashcode = 2131363879;
  
  public static final int marquee = 2131363880;
  
  public static final int masked = 2131363882;
  
  public static final int match_constraint = 2131363883;
  
  /**
   * match_parent (2131363884), fill_parent (2131362773) and wrap_content (2131366260) are not the
   * ViewGroup.LayoutParams sizes MATCH_PARENT and FILL_PARENT (-1) or WRAP_CONTENT (-2). Passed as
   * a width or height, the compiler would accept them as ints, but the layout would read them as
   * huge pixel sizes.
   */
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
  
  public static final int media_controller_compat_view_tag = 2131363909;
  
  public static final int meeting_allow_muteall = 2131363916;
  
  public static final int meeting_ban_unmute_mute_all = 2131363917;
  
  public static final int meeting_barrage_close = 2131363918;
  
  public static final int meeting_barrage_controller_layout = 2131363919;
  
  public static final int meeting_barrage_emoji = 2131363920;
  
  public static final int meeting_bottom_chat_room_img = 2131363921;
  
  public static final int meeting_bottom_layout = 2131363922;
  
  public static final int meeting_bottom_lower_hand_img = 2131363923;
  
  public static final int meeting_bottom_message_un_read = 2131363924;
  
  public static final int meeting_bottom_raise_hand_img = 2131363925;
  
  public static final int meeting_bottom_view = 2131363926;
  
  public static final int meeting_chat_button = 2131363927;
  
  public static final int meeting_chat_message_list_chat = 2131363928;
  
  public static final int meeting_connecting_text = 2131363929;
  
  public static final int meeting_control_layout = 2131363930;
  
  public static final int meeting_control_layout_one = 2131363931;
  
  public static final int meeting_doc_des = 2131363932;
  
  public static final int meeting_doc_name = 2131363933;
  
  public static final int meeting_end_button = 2131363934;
  
  public static final int meeting_ext_board_container = 2131363935;
  
  public static final int meeting_ext_input_container = 2131363936;
  
  public static final int meeting_high_light = 2131363937;
  
  public static final int meeting_id_copy = 2131363939;
  
  public static final int meeting_id_flag = 2131363940;
  
  public static final int meeting_id_info = 2131363941;
  
  public static final int meeting_id_parent = 2131363942;
  
  public static final int meeting_input_keyboard = 2131363944;
  
  public static final int meeting_list_lin = 2131363946;
  
  public static final int meeting_list_mic = 2131363947;
  
  public static final int meeting_list_name = 2131363948;
  
  public static final int meeting_list_portrait = 2131363949;
  
  public static final int meeting_list_recycler_view = 2131363950;
  
  public static final int meeting_list_top = 2131363951;
  
  public static final int meeting_message_img = 2131363952;
  
  public static final int meeting_message_list = 2131363953;
  
  public static final int meeting_mic = 2131363954;
  
  public static final int meeting_more = 2131363956;
  
  public static final int meeting_more_container = 2131363957;
  
  public static final int meeting_more_message_un_read = 2131363958;
  
  public static final int meeting_msg_layout = 2131363959;
  
  public static final int meeting_msg_list_layout = 2131363960;
  
  public static final int meeting_opt_text = 2131363962;
  
  public static final int meeting_participants_button = 2131363963;
  
  public static final int meeting_pip_buttom = 2131363964;
  
  public static final int meeting_quick_emoji_gv = 2131363965;
  
  public static final int meeting_quick_emoji_layout = 2131363966;
  
  public static final int meeting_raise_hand_anim = 2131363973;
  
  public static final int meeting_role_img_host = 2131363974;
  
  public static final int meeting_role_img_speaker = 2131363975;
  
  public static final int meeting_role_layout = 2131363976;
  
  public static final int meeting_root = 2131363977;
  
  public static final int meeting_setting_layout = 2131363982;
  
  public static final int meeting_speaking_tips = 2131363983;
  
  public static final int meeting_speaking_tv = 2131363984;
  
  public static final int meeting_status = 2131363986;
  
  public static final int meeting_status_layout = 2131363987;
  
  public static final int meeting_status_pipe = 2131363988;
  
  public static final int meeting_switch_camera_button = 2131363990;
  
  public static final int meeting_test_button = 2131363991;
  
  public static final int meeting_time = 2131363992;
  
  public static final int meeting_time_net_state_layout = 2131363993;
  
  public static final int meeting_tiny_screen = 2131363994;
  
  public static final int meeting_title = 2131363995;
  
  public static final int meeting_title_for_set = 2131363996;
  
  public static final int meeting_title_info = 2131363997;
  
  public static final int meeting_top_layout = 2131363998;
  
  public static final int meeting_top_net_state = 2131363999;
  
  public static final int meeting_top_time = 2131364000;
  
  public static final int meeting_top_title = 2131364001;
  
  public static final int meeting_top_view = 2131364002;
  
  public static final int meeting_unmute_cancel = 2131364003;
  
  public static final int meeting_user_head = 2131364004;
  
  public static final int meeting_view_pager = 2131364005;
  
  public static final int meeting_wait_room_text = 2131364007;
  
  public static final int member_all_control = 2131364009;
  
  public static final int member_allow = 2131364010;
  
  public static final int member_camera = 2131364011;
  
  public static final int member_hand = 2131364015;
  
  public static final int member_head_img = 2131364016;
  
  public static final int member_joining = 2131364017;
  
  public static final int member_list_container = 2131364018;
  
  public static final int member_more = 2131364019;
  
  public static final int member_name = 2131364020;
  
  public static final int member_progressBar = 2131364022;
  
  public static final int member_set_top = 2131364023;
  
  public static final int member_speak = 2131364024;
  
  public static final int member_type = 2131364025;
  
  public static final int message = 2131364026;
  
  public static final int messenger_send_button = 2131364032;
  
  public static final int mic_control_button = 2131364033;
  
  public static final int mic_text = 2131364034;
  
  public static final int mic_waiting_button = 2131364035;
  
  public static final int middle = 2131364036;
  
  public static final int milli = 2131364037;
  
  public static final int mini = 2131364039;
  
  public static final int minute = 2131364040;
  
  public static final int minutesPicker = 2131364041;
  
  /**
   * mode_all, mode_fix and mode_only_current hold 2131364044, 2131364045 and 2131364046. Their
   * consecutive values come only from name order, so code that picks a mode must compare against
   * each field by name rather than relying on that order.
   */
  public static final int mode_all = 2131364044;
  
  public static final int mode_fix = 2131364045;
  
  public static final int mode_only_current = 2131364046;
  
  /**
   * mon (2131364051), sat (2131364722) and sun (2131365164) are not Calendar day constants, where
   * SUNDAY is 1, MONDAY is 2 and SATURDAY is 7. A Calendar call given one of these ints would not
   * receive a real weekday.
   */
  public static final int mon = 2131364051;
  
  public static final int monospace = 2131364052;
  
  public static final int month_grid = 2131364054;
  
  public static final int month_navigation_bar = 2131364055;
  
  public static final int month_navigation_fragment_toggle = 2131364056;
  
  public static final int month_navigation_next = 2131364057;
  
  public static final int month_navigation_previous = 2131364058;
  
  public static final int month_title = 2131364059;
  
  public static final int more_alert_cancel = 2131364060;
  
  public static final int more_alert_remove_from_meeting = 2131364061;
  
  public static final int more_alert_set_co_host = 2131364062;
  
  public static final int more_alert_set_host = 2131364063;
  
  public static final int more_alert_turn_off_camera = 2131364065;
  
  public static final int more_alert_turn_off_microphone = 2131364066;
  
  public static final int more_colors_button = 2131364068;
  
  public static final int more_name = 2131364070;
  
  public static final int more_name_divider = 2131364071;
  
  public static final int more_set_speaker = 2131364072;
  
  public static final int motion_base = 2131364073;
  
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
  
  public static final int multi_mode = 2131364098;
  
  public static final int multiply = 2131364099;
  
  public static final int nav_controller_view_tag = 2131364104;
  
  public static final int nav_host_fragment_container = 2131364106;
  
  public static final int navigation_bar_item_active_indicator_view = 2131364108;
  
  public static final int navigation_bar_item_icon_container = 2131364109;
  
  public static final int navigation_bar_item_icon_view = 2131364110;
  
  public static final int navigation_bar_item_labels_group = 2131364111;
  
  public static final int navigation_bar_item_large_label_view = 2131364112;
  
  public static final int navigation_bar_item_small_label_view = 2131364113;
  
  public static final int navigation_header_container = 2131364115;
  
  public static final int never = 2131364119;
  
  public static final int neverCompleteToEnd = 2131364120;
  
  public static final int neverCompleteToStart = 2131364121;
  
  public static final int never_display = 2131364122;
  
  /**
   * noState (2131364133) is a normal positive identifier. It does not mean zero or an empty value,
   * and tests such as id == 0 never match it.
   */
  public static final int noState = 2131364133;
  
  /**
   * Whatever its name suggests, nonExistent holds an ordinary positive identifier, 2131364137, not
   * View.NO_ID (-1) or 0. Code that checks for "no ID" must not use this field as that marker, and
   * a view given this ID is found like any other.
   */
  public static final int nonExistent = 2131364137;
  
  public static final int none = 2131364138;
  
  public static final int normal = 2131364140;
  
  public static final int normal_screen_layout = 2131364142;
  
  public static final int north = 2131364144;
  
  public static final int not_now = 2131364146;
  
  public static final int not_support_record = 2131364147;
  
  public static final int notification = 2131364149;
  
  public static final int notification_background = 2131364151;
  
  public static final int notification_main_column = 2131364152;
  
  public static final int notification_main_column_container = 2131364153;
  
  public static final int notify_host = 2131364157;
  
  public static final int nowrap = 2131364159;
  
  public static final int numberPicker = 2131364165;
  
  /**
   * off (2131364166) and on (2131364175) are ints, not booleans. Java will not accept them in a
   * condition, and both are non-zero, so treating either as a numeric false is impossible.
   */
  public static final int off = 2131364166;
  
  public static final int on = 2131364175;
  
  public static final int onAttachStateChangeListener = 2131364176;
  
  public static final int onDateChanged = 2131364177;
  
  public static final int only_month_view = 2131364180;
  
  public static final int only_week_view = 2131364181;
  
  public static final int open_graph = 2131364182;
  
  public static final int operation_bar = 2131364183;
  
  public static final int other_recording_status_img = 2131364198;
  
  public static final int other_recording_status_layout = 2131364199;
  
  public static final int other_recording_status_txt = 2131364200;
  
  public static final int outline = 2131364213;
  
  public static final int outward = 2131364215;
  
  public static final int overshoot = 2131364216;
  
  public static final int packed = 2131364217;
  
  public static final int pad_view = 2131364218;
  
  public static final int page = 2131364219;
  
  public static final int pager_indicator = 2131364220;
  
  public static final int parallax = 2131364221;
  
  public static final int parent = 2131364222;
  
  public static final int parentPanel = 2131364223;
  
  public static final int parentRelative = 2131364224;
  
  public static final int parent_matrix = 2131364225;
  
  public static final int passcode_info = 2131364226;
  
  public static final int password = 2131364227;
  
  public static final int password_toggle = 2131364228;
  
  public static final int path = 2131364229;
  
  public static final int pathRelative = 2131364230;
  
  /**
   * percent (2131364239) is not a percentage. Using it as one, for example dividing by 100, yields
   * 21313642 (integer division), which has no meaning.
   */
  public static final int percent = 2131364239;
  
  public static final int performance = 2131364240;
  
  public static final int permission_list = 2131364241;
  
  public static final int picker_divider_1 = 2131364247;
  
  public static final int picker_divider_2 = 2131364248;
  
  public static final int pickers = 2131364249;
  
  public static final int pin = 2131364250;
  
  public static final int pip_mode_btn = 2131364259;
  
  public static final int pip_screen_layout = 2131364260;
  
  public static final int pip_video_view = 2131364263;
  
  public static final int pop_title = 2131364270;
  
  public static final int position = 2131364277;
  
  public static final int position_in_year = 2131364279;
  
  public static final int postLayout = 2131364280;
  
  public static final int pressed = 2131364282;
  
  public static final int progress_bar = 2131364303;
  
  public static final int progress_circular = 2131364306;
  
  public static final int progress_horizontal = 2131364307;
  
  public static final int quick_meets = 2131364311;
  
  public static final int radial = 2131364312;
  
  public static final int radio = 2131364313;
  
  public static final int radio_button_force_to_close = 2131364314;
  
  public static final int radio_button_force_to_open = 2131364315;
  
  public static final int radio_button_group = 2131364316;
  
  public static final int radio_button_nothing = 2131364317;
  
  public static final int raise_hand_anim_view = 2131364318;
  
  public static final int raise_hand_tips = 2131364319;
  
  public static final int raise_hand_tips_stub = 2131364320;
  
  public static final int range_mode = 2131364321;
  
  public static final int rate_content = 2131364322;
  
  public static final int rate_tag_title = 2131364323;
  
  public static final int rate_title = 2131364324;
  
  public static final int rc_cl_content = 2131364340;
  
  public static final int rc_content = 2131364347;
  
  public static final int rc_emoji_board_delete = 2131364380;
  
  public static final int rc_emoji_view_pager = 2131364381;
  
  public static final int rc_ext_emoji_item = 2131364383;
  
  public static final int rc_layout = 2131364401;
  
  public static final int rc_progress = 2131364437;
  
  public static final int rc_read_receipt = 2131364438;
  
  public static final int rc_read_receipt_request = 2131364442;
  
  public static final int rc_read_receipt_status = 2131364443;
  
  public static final int rc_receiver_title = 2131364444;
  
  public static final int rc_sender_title = 2131364455;
  
  public static final int rc_text = 2131364475;
  
  public static final int rc_time = 2131364481;
  
  public static final int rc_warning = 2131364489;
  
  public static final int rce_container = 2131364496;
  
  public static final int rce_details_label = 2131364497;
  
  public static final int rcv_hand_view = 2131364498;
  
  public static final int record_layout = 2131364504;
  
  public static final int record_mask_view = 2131364506;
  
  public static final int record_title = 2131364507;
  
  public static final int recording_mark_layout = 2131364508;
  
  public static final int rectangle = 2131364509;
  
  public static final int rectangles = 2131364510;
  
  public static final int recycler_view = 2131364513;
  
  public static final int remote_doc_share_file_name = 2131364523;
  
  public static final int remote_doc_share_stop = 2131364524;
  
  public static final int remote_doc_share_text = 2131364525;
  
  public static final int remote_doc_share_view = 2131364526;
  
  public static final int remote_doc_share_view_container = 2131364527;
  
  public static final int remote_doc_share_view_name_layout = 2131364528;
  
  public static final int report_drawn = 2131364564;
  
  public static final int restart = 2131364566;
  
  public static final int reverse = 2131364570;
  
  public static final int reverseSawtooth = 2131364571;
  
  /**
   * right (2131364576) and RIGHT (2131361847) are 2729 apart. A case label for one never catches
   * an ID equal to the other.
   */
  public static final int right = 2131364576;
  
  public static final int rightToLeft = 2131364578;
  
  public static final int right_btn = 2131364581;
  
  public static final int right_empty = 2131364582;
  
  public static final int right_icon = 2131364584;
  
  public static final int right_image = 2131364585;
  
  public static final int right_img_btn = 2131364586;
  
  public static final int right_loading = 2131364587;
  
  public static final int right_side = 2131364588;
  
  public static final int right_text_btn = 2131364589;
  
  /**
   * right_to_left (2131364590) and rightToLeft (2131364578) are separate fields 12 apart. Choosing
   * between them is a matter of matching the exact ID a view carries.
   */
  public static final int right_to_left = 2131364590;
  
  public static final int rl_audio = 2131364609;
  
  public static final int rl_call = 2131364611;
  
  public static final int rl_item = 2131364620;
  
  public static final int rl_lower_hand = 2131364624;
  
  public static final int rl_meeting = 2131364625;
  
  public static final int rl_raise_hand = 2131364637;
  
  public static final int rl_rtc = 2131364639;
  
  public static final int role_wrap = 2131364652;
  
  public static final int root = 2131364653;
  
  public static final int root_layout = 2131364657;
  
  public static final int root_view = 2131364659;
  
  public static final int rounded = 2131364661;
  
  public static final int row = 2131364662;
  
  public static final int row_index_key = 2131364663;
  
  public static final int row_reverse = 2131364664;
  
  public static final int rtl = 2131364666;
  
  public static final int rtv_msg_tip = 2131364667;
  
  public static final int rv_emoji_tab_rv = 2131364681;
  
  public static final int rv_file_list = 2131364683;
  
  public static final int rv_meeting_history_list = 2131364695;
  
  public static final int rv_member_list = 2131364697;
  
  public static final int rv_shared_docs = 2131364711;
  
  public static final int rv_vb_list = 2131364720;
  
  public static final int sat = 2131364722;
  
  public static final int satellite = 2131364723;
  
  public static final int save_non_transition_alpha = 2131364724;
  
  public static final int save_overlay_view = 2131364725;
  
  public static final int sawtooth = 2131364728;
  
  public static final int scale = 2131364732;
  
  public static final int schedule_accept = 2131364746;
  
  public static final int schedule_decline = 2131364747;
  
  public static final int schedule_detail_bar_back = 2131364748;
  
  public static final int schedule_detail_bar_forward = 2131364750;
  
  public static final int schedule_detail_des = 2131364754;
  
  public static final int schedule_detail_des_layout = 2131364755;
  
  public static final int schedule_detail_forward = 2131364756;
  
  public static final int schedule_detail_guests_header_list = 2131364758;
  
  public static final int schedule_detail_guests_icon = 2131364759;
  
  public static final int schedule_detail_guests_num = 2131364761;
  
  public static final int schedule_detail_guests_status = 2131364762;
  
  public static final int schedule_detail_host_header = 2131364767;
  
  public static final int schedule_detail_host_name = 2131364769;
  
  public static final int schedule_detail_meeting_copy = 2131364770;
  
  public static final int schedule_detail_meeting_icon = 2131364772;
  
  public static final int schedule_detail_meeting_id = 2131364773;
  
  public static final int schedule_detail_meeting_layout = 2131364774;
  
  public static final int schedule_detail_notify = 2131364777;
  
  public static final int schedule_detail_start_meet_btn = 2131364778;
  
  public static final int schedule_detail_title = 2131364780;
  
  public static final int schedule_meets = 2131364782;
  
  public static final int screen = 2131364784;
  
  public static final int screen_share_control_button = 2131364785;
  
  public static final int screen_share_text = 2131364786;
  
  public static final int screen_share_title = 2131364787;
  
  public static final int screen_share_view = 2131364788;
  
  public static final int screen_timer = 2131364789;
  
  public static final int scrollIndicatorDown = 2131364791;
  
  public static final int scrollIndicatorUp = 2131364792;
  
  public static final int scrollView = 2131364793;
  
  public static final int scrollable = 2131364794;
  
  public static final int search_badge = 2131364795;
  
  public static final int search_bar = 2131364796;
  
  public static final int search_bar_last_message = 2131364798;
  
  public static final int search_bar_next_message = 2131364799;
  
  public static final int search_bar_text_view = 2131364800;
  
  public static final int search_button = 2131364801;
  
  public static final int search_close_btn = 2131364803;
  
  public static final int search_edit_frame = 2131364805;
  
  public static final int search_go_btn = 2131364808;
  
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
  
  public static final int second = 2131364842;
  
  public static final int second_colon = 2131364843;
  
  public static final int second_dot = 2131364844;
  
  /**
   * seek_bar (2131364850), seekbar (2131364852) and seekbar_value (2131364853) differ by an
   * underscore or a suffix. A view found under one of these is never returned for the others.
   */
  public static final int seek_bar = 2131364850;
  
  public static final int seekbar = 2131364852;
  
  public static final int seekbar_value = 2131364853;
  
  public static final int selectLayout = 2131364855;
  
  public static final int select_action_menu_assist_items = 2131364856;
  
  public static final int select_action_menu_copy = 2131364857;
  
  public static final int select_action_menu_cut = 2131364858;
  
  public static final int select_action_menu_default_items = 2131364859;
  
  public static final int select_action_menu_paste = 2131364860;
  
  public static final int select_action_menu_paste_as_plain_text = 2131364861;
  
  public static final int select_action_menu_select_all = 2131364862;
  
  public static final int select_action_menu_share = 2131364863;
  
  public static final int select_action_menu_text_processing_menus = 2131364864;
  
  public static final int select_action_menu_web_search = 2131364865;
  
  public static final int select_count = 2131364869;
  
  public static final int select_dialog_listview = 2131364871;
  
  public static final int selected = 2131364877;
  
  public static final int selected_color_view = 2131364878;
  
  public static final int selected_color_view_border = 2131364879;
  
  public static final int selected_corner_view = 2131364880;
  
  public static final int selection_type = 2131364885;
  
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
   * The four sensorsdata_analytics_loading_image fields run from 2131364913 to 2131364916. With
   * single-digit suffixes, name order and digit order agree here, unlike the
   * accessibility_custom_action_ group near the top, but code should still list the fields
   * explicitly rather than add an index to image1.
   */
  public static final int sensorsdata_analytics_loading_image1 = 2131364913;
  
  public static final int sensorsdata_analytics_loading_image2 = 2131364914;
  
  public static final int sensorsdata_analytics_loading_image3 = 2131364915;
  
  public static final int sensorsdata_analytics_loading_image4 = 2131364916;
  
  public static final int setting_enable_waiting = 2131364935;
  
  public static final int setting_enable_waiting_desc = 2131364936;
  
  public static final int setting_lock_meeting = 2131364937;
  
  public static final int shadow = 2131364965;
  
  public static final int share_close_txt = 2131364966;
  
  public static final int share_icon = 2131364967;
  
  public static final int share_timer = 2131364971;
  
  public static final int sharedValueSet = 2131364973;
  
  public static final int sharedValueUnset = 2131364974;
  
  public static final int shimmer_frame_layout = 2131364975;
  
  public static final int shortcut = 2131364976;
  
  public static final int shrink = 2131364980;
  
  public static final int sin = 2131364986;
  
  public static final int single_mode = 2131364988;
  
  public static final int skipped = 2131365057;
  
  public static final int slide = 2131365058;
  
  public static final int sliding_pane_detail_container = 2131365061;
  
  public static final int sliding_pane_layout = 2131365062;
  
  /**
   * small (2131365063), large (2131363508) and mini (2131364039) are identifiers, not sizes. Their
   * values do not rank by size either: large is the smallest number of the three.
   */
  public static final int small = 2131365063;
  
  public static final int snackbar_action = 2131365066;
  
  public static final int snackbar_text = 2131365067;
  
  /**
   * software (2131365072) and hardware (2131362899) are not View.LAYER_TYPE_SOFTWARE (1) or
   * LAYER_TYPE_HARDWARE (2). View.setLayerType takes an int, so passing one of these fields
   * compiles but supplies no valid layer type.
   */
  public static final int software = 2131365072;
  
  public static final int solid = 2131365073;
  
  public static final int south = 2131365075;
  
  public static final int space_around = 2131365076;
  
  public static final int space_between = 2131365077;
  
  public static final int space_evenly = 2131365078;
  
  public static final int spacer = 2131365079;
  
  public static final int speaker_icon = 2131365080;
  
  public static final int special_effects_controller_view_tag = 2131365081;
  
  public static final int spherical_gl_surface_view = 2131365083;
  
  public static final int spinner = 2131365084;
  
  public static final int spline = 2131365086;
  
  public static final int split_action_bar = 2131365087;
  
  public static final int spread = 2131365088;
  
  public static final int spread_inside = 2131365089;
  
  public static final int spring = 2131365090;
  
  public static final int square = 2131365092;
  
  /**
   * src_atop, src_in and src_over (2131365093 to 2131365095), and multiply above them, are ints,
   * not PorterDuff.Mode enum constants. APIs that take a PorterDuff.Mode reject them at compile
   * time.
   */
  public static final int src_atop = 2131365093;
  
  public static final int src_in = 2131365094;
  
  public static final int src_over = 2131365095;
  
  public static final int srl_classics_arrow = 2131365096;
  
  public static final int srl_classics_center = 2131365097;
  
  public static final int srl_classics_progress = 2131365098;
  
  public static final int srl_classics_title = 2131365099;
  
  public static final int srl_classics_update = 2131365100;
  
  public static final int srl_tag = 2131365103;
  
  public static final int standard = 2131365106;
  
  /**
   * star1 through star5 take 2131365107 to 2131365111 in order. A loop computing star1 + i works
   * only while no name that sorts between them is added, so an array of the five fields keeps
   * lookups tied to names.
   */
  public static final int star1 = 2131365107;
  
  public static final int star2 = 2131365108;
  
  public static final int star3 = 2131365109;
  
  public static final int star4 = 2131365110;
  
  public static final int star5 = 2131365111;
  
  public static final int start = 2131365115;
  
  public static final int startHorizontal = 2131365116;
  
  public static final int startToEnd = 2131365117;
  
  public static final int startVertical = 2131365118;
  
  public static final int start_button = 2131365120;
  
  public static final int start_button_parent = 2131365121;
  
  public static final int start_dropdown_icon = 2131365123;
  
  public static final int start_or_stop_recording_img = 2131365124;
  
  public static final int start_or_stop_recording_layout = 2131365125;
  
  public static final int start_progressBar = 2131365126;
  
  public static final int staticLayout = 2131365132;
  
  public static final int staticPostLayout = 2131365133;
  
  public static final int status_bar_latest_event_content = 2131365135;
  
  public static final int stop = 2131365151;
  
  public static final int stop_share_button = 2131365152;
  
  public static final int stretch = 2131365154;
  
  public static final int strikethrough = 2131365155;
  
  public static final int stroke = 2131365156;
  
  public static final int submenuarrow = 2131365158;
  
  public static final int submit = 2131365159;
  
  public static final int submit_area = 2131365160;
  
  public static final int suggestionContainer = 2131365162;
  
  public static final int summary = 2131365163;
  
  public static final int sun = 2131365164;
  
  public static final int surface_view = 2131365167;
  
  public static final int sv_content_container = 2131365169;
  
  public static final int sw_btn = 2131365180;
  
  public static final int swipe_ref_layout = 2131365183;
  
  public static final int switchWidget = 2131365184;
  
  public static final int switch_button = 2131365186;
  
  public static final int tabMode = 2131365191;
  
  public static final int tag_accessibility_actions = 2131365197;
  
  public static final int tag_accessibility_clickable_spans = 2131365198;
  
  public static final int tag_accessibility_heading = 2131365199;
  
  public static final int tag_accessibility_pane_title = 2131365200;
  
  /**
   * When one of these IDs is stored as a map key or in a collection, it is boxed into an Integer.
   * Integer.valueOf is only guaranteed to reuse objects for -128 to 127, so two boxed copies of
   * 2131365203 may be different objects. Compare boxed IDs with equals, or unbox them, never with
   * ==.
   */
  public static final int tag_key_data = 2131365203;
  
  public static final int tag_key_position = 2131365204;
  
  public static final int tag_on_apply_window_listener = 2131365205;
  
  public static final int tag_on_receive_content_listener = 2131365206;
  
  public static final int tag_on_receive_content_mime_types = 2131365207;
  
  public static final int tag_screen_reader_focusable = 2131365208;
  
  public static final int tag_state_description = 2131365209;
  
  public static final int tag_transition_group = 2131365210;
  
  public static final int tag_unhandled_key_event_manager = 2131365211;
  
  public static final int tag_unhandled_key_listeners = 2131365212;
  
  public static final int tag_window_insets_animation_callback = 2131365214;
  
  public static final int telephone_status = 2131365228;
  
  public static final int terrain = 2131365231;
  
  public static final int test_members_btn = 2131365235;
  
  public static final int test_panel_layout = 2131365236;
  
  public static final int text = 2131365237;
  
  public static final int text1_layout = 2131365239;
  
  public static final int text2 = 2131365240;
  
  public static final int text2_layout = 2131365241;
  
  public static final int textSpacerNoButtons = 2131365244;
  
  public static final int textSpacerNoTitle = 2131365245;
  
  public static final int textWatcher = 2131365251;
  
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
  
  public static final int time = 2131365268;
  
  public static final int time_picker = 2131365271;
  
  public static final int tips = 2131365279;
  
  public static final int title = 2131365280;
  
  public static final int titleDividerNoCustom = 2131365283;
  
  public static final int title_bar = 2131365284;
  
  public static final int title_bot_tag = 2131365288;
  
  public static final int title_bottom_text = 2131365289;
  
  public static final int title_drop_img = 2131365291;
  
  public static final int title_drop_text_view = 2131365292;
  
  public static final int title_img_1 = 2131365296;
  
  public static final int title_img_2 = 2131365297;
  
  public static final int title_layout = 2131365298;
  
  public static final int title_logo = 2131365299;
  
  public static final int title_number = 2131365302;
  
  public static final int title_template = 2131365303;
  
  public static final int title_text = 2131365304;
  
  /**
   * tmp_host, tmp_link, tmp_meeting_id and tmp_passcode take 2131365310 to 2131365313. The prefix
   * is part of each name and changes nothing about how the values behave.
   */
  public static final int tmp_host = 2131365310;
  
  public static final int tmp_link = 2131365311;
  
  public static final int tmp_meeting_id = 2131365312;
  
  public static final int tmp_passcode = 2131365313;
  
  public static final int to_continue = 2131365314;
  
  public static final int toast_text = 2131365315;
  
  public static final int toast_view = 2131365316;
  
  /**
   * top (2131365333) and TOP (2131361862) are 3471 apart, the widest of the case pairs along one
   * edge. Like the rest, they are unrelated numbers.
   */
  public static final int top = 2131365333;
  
  public static final int topPanel = 2131365334;
  
  /**
   * topToBottom (2131365335) and top_to_bottom (2131365340) are separate fields 5 apart. Code that
   * accepts either spelling must test both values.
   */
  public static final int topToBottom = 2131365335;
  
  public static final int top_to_bottom = 2131365340;
  
  public static final int touch_outside = 2131365342;
  
  public static final int transition_current_scene = 2131365345;
  
  public static final int transition_layout_save = 2131365346;
  
  public static final int transition_position = 2131365347;
  
  public static final int transition_scene_layoutid_cache = 2131365348;
  
  public static final int transition_transform = 2131365350;
  
  public static final int triangle = 2131365354;
  
  public static final int tv_auto_align_content = 2131365439;
  
  public static final int tv_auto_align_title = 2131365440;
  
  public static final int tv_background_name = 2131365443;
  
  public static final int tv_cancel = 2131365467;
  
  public static final int tv_cancel_btn = 2131365468;
  
  public static final int tv_chat = 2131365476;
  
  public static final int tv_choose_photo = 2131365477;
  
  public static final int tv_confirm = 2131365485;
  
  public static final int tv_content = 2131365490;
  
  public static final int tv_copy_share = 2131365498;
  
  public static final int tv_description = 2131365549;
  
  public static final int tv_done = 2131365563;
  
  public static final int tv_file = 2131365588;
  
  public static final int tv_join = 2131365682;
  
  public static final int tv_lower_hand = 2131365715;
  
  public static final int tv_meeting = 2131365723;
  
  public static final int tv_meeting_alert_dialog_cancel = 2131365724;
  
  public static final int tv_meeting_alert_dialog_confirm = 2131365725;
  
  public static final int tv_meeting_alert_dialog_description = 2131365726;
  
  public static final int tv_meeting_alert_dialog_title = 2131365727;
  
  public static final int tv_meeting_attendance_list_forward = 2131365728;
  
  public static final int tv_meeting_bottom_lower_hand = 2131365729;
  
  public static final int tv_meeting_bottom_raise_hand = 2131365730;
  
  public static final int tv_meeting_calendar_forward = 2131365731;
  
  public static final int tv_meeting_founder_name = 2131365732;
  
  public static final int tv_meeting_id = 2131365733;
  
  public static final int tv_meeting_join_btn = 2131365734;
  
  public static final int tv_meeting_status = 2131365735;
  
  public static final int tv_meeting_time_and_id = 2131365736;
  
  public static final int tv_meeting_title = 2131365737;
  
  public static final int tv_member_number = 2131365741;
  
  public static final int tv_member_title = 2131365747;
  
  public static final int tv_msg_toast = 2131365759;
  
  public static final int tv_name = 2131365761;
  
  public static final int tv_no_member = 2131365779;
  
  public static final int tv_no_result = 2131365780;
  
  public static final int tv_num = 2131365785;
  
  public static final int tv_photo = 2131365808;
  
  public static final int tv_prompt = 2131365823;
  
  public static final int tv_raise_hand = 2131365828;
  
  public static final int tv_raise_hand_description = 2131365829;
  
  public static final int tv_raise_hand_name = 2131365830;
  
  public static final int tv_recommend_content = 2131365835;
  
  public static final int tv_recommend_value = 2131365836;
  
  public static final int tv_reload = 2131365840;
  
  public static final int tv_right_text = 2131365861;
  
  public static final int tv_save_path = 2131365868;
  
  public static final int tv_search_result = 2131365873;
  
  public static final int tv_share = 2131365889;
  
  public static final int tv_share_button = 2131365892;
  
  public static final int tv_share_doc = 2131365894;
  
  public static final int tv_sure_btn = 2131365946;
  
  public static final int tv_tab_title = 2131365950;
  
  public static final int tv_take_photo = 2131365952;
  
  public static final int tv_team_name = 2131365962;
  
  public static final int tv_text = 2131365965;
  
  public static final int tv_tips_progress_content = 2131365976;
  
  public static final int tv_tips_progress_title = 2131365977;
  
  public static final int tv_tips_title = 2131365978;
  
  public static final int tv_title = 2131365979;
  
  public static final int tv_unblock = 2131365994;
  
  public static final int tv_unblock_tip = 2131365995;
  
  public static final int tv_unverified_tag = 2131365999;
  
  public static final int tv_view_all_files = 2131366015;
  
  public static final int tv_view_calendar = 2131366016;
  
  public static final int txt_msg = 2131366033;
  
  public static final int unchecked = 2131366036;
  
  public static final int underline = 2131366037;
  
  public static final int uniform = 2131366039;
  
  /**
   * unitPicker (2131366040) and unit_picker (2131366041) differ only by an underscore and by 1 in
   * value. Picking the wrong one still compiles and only shows up as a failed lookup.
   */
  public static final int unitPicker = 2131366040;
  
  public static final int unit_picker = 2131366041;
  
  public static final int unknown = 2131366042;
  
  public static final int unlabeled = 2131366043;
  
  public static final int up = 2131366046;
  
  /**
   * userIcon (2131366050) and user_icon (2131366055) are two distinct IDs with the same words.
   * Views tagged with one are invisible to lookups that use the other.
   */
  public static final int userIcon = 2131366050;
  
  public static final int user_content_parent = 2131366052;
  
  public static final int user_icon = 2131366055;
  
  public static final int user_name = 2131366060;
  
  public static final int v_divider = 2131366069;
  
  public static final int v_dividing_line = 2131366070;
  
  public static final int v_tip_view = 2131366078;
  
  public static final int vertical_only = 2131366084;
  
  public static final int video_container = 2131366088;
  
  public static final int video_cover = 2131366089;
  
  public static final int video_decoder_gl_surface_view = 2131366090;
  
  /**
   * The video_ fields sort by their spelled-out numbers, not by count. video_four is the lowest at
   * 2131366091, then video_one at 2131366095, video_three at 2131366101 and video_two at
   * 2131366103. Iterating by value would visit four, one, three, two.
   */
  public static final int video_four = 2131366091;
  
  public static final int video_layout = 2131366093;
  
  public static final int video_loading = 2131366094;
  
  public static final int video_one = 2131366095;
  
  public static final int video_rate_loading = 2131366097;
  
  public static final int video_share_anim = 2131366099;
  
  public static final int video_share_layout = 2131366100;
  
  public static final int video_three = 2131366101;
  
  public static final int video_two = 2131366103;
  
  public static final int video_view = 2131366104;
  
  public static final int view_mcp = 2131366179;
  
  public static final int view_model = 2131366180;
  
  public static final int view_offset_helper = 2131366181;
  
  public static final int view_sub_content_1 = 2131366189;
  
  public static final int view_transition = 2131366194;
  
  public static final int view_tree_lifecycle_owner = 2131366195;
  
  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131366196;
  
  public static final int view_tree_saved_state_registry_owner = 2131366197;
  
  public static final int view_tree_view_model_store_owner = 2131366198;
  
  public static final int view_type = 2131366199;
  
  public static final int virtual_bg_selection_container = 2131366205;
  
  public static final int visible = 2131366206;
  
  public static final int visible_removing_fragment_view_tag = 2131366207;
  
  public static final int vp_month = 2131366217;
  
  public static final int vp_week = 2131366221;
  
  public static final int waiting_root = 2131366239;
  
  public static final int west = 2131366248;
  
  public static final int when_playing = 2131366251;
  
  public static final int wide = 2131366252;
  
  public static final int with_icon = 2131366255;
  
  public static final int withinBounds = 2131366256;
  
  public static final int wrap = 2131366259;
  
  public static final int wrap_content = 2131366260;
  
  public static final int wrap_content_constrained = 2131366261;
  
  public static final int wrap_reverse = 2131366262;
  
  /**
   * wrap_video_four through wrap_video_two are consecutive, 2131366264 to 2131366267, but in the
   * same word order of four, one, three, two. An index 0 to 3 added to the first field lands on
   * four, one, three and two, not one to four.
   */
  public static final int wrap_video_four = 2131366264;
  
  public static final int wrap_video_one = 2131366265;
  
  public static final int wrap_video_three = 2131366266;
  
  public static final int wrap_video_two = 2131366267;
  
  public static final int wrap_view = 2131366268;
  
  public static final int wrapped_composition_tag = 2131366269;
  
  public static final int x_left = 2131366270;
  
  public static final int x_right = 2131366271;
  
  public static final int year = 2131366272;
  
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
   * The last field holds the largest value, 2131366283, which is 4490 above BLOCK at 2131361793
   * and 16117364 below Integer.MAX_VALUE. Every value fits in a positive int, but a narrowing cast
   * to short or char would drop the high bits and could make different IDs look equal.
   */
  public static final int zxing_prewiew_size_ready = 2131366283;
  
  /**
   * The private constructor has no body. Its only effect is that no code outside the class can
   * create an instance, and since every field is static, an instance would carry nothing anyway.
   */
  private R$id() {}
}
