/*
 * Maps 704 view id names to int values and holds nothing else: no methods, no instances and no
 * mutable state, so no call order applies. Android code passes these ints wherever the platform
 * expects a view id, such as View.findViewById or View.setTag(int, Object). The values rise
 * strictly down the listing, from 2131361793 at BLOCK to 2131366283 at zxing_prewiew_size_ready,
 * so no two names share a value. The range spans 4491 values but holds only 704 names, so there
 * are gaps and index arithmetic between names is only safe inside a run that is shown to be
 * contiguous.
 */
package com.qualatec.baselib;

/**
 * Acts only as a namespace: it is final, so it cannot be subclassed, and its one constructor is
 * private. Callers read fields as R$id.name. Every field is a static final int set from a literal,
 * which makes it a compile-time constant. Java copies such values into each class that reads them,
 * and also lets them appear as case labels in a switch. If a value here changes, classes compiled
 * against the old value keep the old number until they are rebuilt.
 */
public final class R$id {
   /**
    * The lowest value in the class. Upper-case names come first because the listing follows
    * character-code order, where 'A' to 'Z' (65 to 90) sort before 'a' to 'z' (97 to 122). Every
    * value is positive and none is 0, so none collides with View.NO_ID (-1) or with a default int
    * field.
    */
   public static final int BLOCK = 2131361793;
   public static final int BOTH = 2131361794;
   /**
    * Java names are case-sensitive, so BOTTOM (2131361795) and bottom (2131362080) are two
    * different ids. Swapping one for the other still compiles, but it looks up or tags a different
    * view. A findViewById call then returns null if the layout has no view with that id.
    */
   public static final int BOTTOM = 2131361795;
   public static final int BOTTOM_END = 2131361796;
   public static final int BOTTOM_START = 2131361797;
   /**
    * Four consecutive values, 2131361817 to 2131361820. The jump from BOTTOM_START (2131361797) to
    * this field skips 19 values, so code must not treat neighbouring names as neighbouring numbers
    * without checking the listing.
    */
   public static final int BaseQuickAdapter_databinding_support = 2131361817;
   public static final int BaseQuickAdapter_dragging_support = 2131361818;
   public static final int BaseQuickAdapter_swiping_support = 2131361819;
   public static final int BaseQuickAdapter_viewholder_support = 2131361820;
   /**
    * FixedBehind (2131361829) and FixedFront (2131361830) are adjacent values. No other field here
    * shares their spelling in another case.
    */
   public static final int FixedBehind = 2131361829;
   public static final int FixedFront = 2131361830;
   /**
    * LEFT (2131361834) is a separate id from left (2131363632) and leftToRight (2131363634). A
    * lookup with one will not find a view declared with the other.
    */
   public static final int LEFT = 2131361834;
   public static final int MatchLayout = 2131361842;
   /**
    * NONE (2131361843) and none (2131364138) are distinct, and so are NORMAL (2131361844) and
    * normal (2131364140). NORMAL comes before NO_DEBUG because 'R' (82) sorts below '_' (95).
    */
   public static final int NONE = 2131361843;
   public static final int NORMAL = 2131361844;
   public static final int NO_DEBUG = 2131361845;
   public static final int RIGHT = 2131361847;
   /**
    * SELECT (2131361850) and selected (2131364877) differ in both case and spelling and are
    * unrelated values. Names with the same root do not imply related numbers.
    */
   public static final int SELECT = 2131361850;
   public static final int SHOW_ALL = 2131361852;
   public static final int SHOW_PATH = 2131361853;
   public static final int SHOW_PROGRESS = 2131361854;
   /**
    * Scale follows SHOW_PROGRESS because 'H' (72) sorts below 'c' (99). It is a different id from
    * scale (2131364732), just as Translate is not matched by any lower-case field.
    */
   public static final int Scale = 2131361859;
   public static final int TOP = 2131361862;
   public static final int TOP_END = 2131361863;
   public static final int TOP_START = 2131361864;
   /**
    * TRIANGLE (2131361865) and triangle (2131365354) are distinct ids, 3489 apart. Code that
    * switches on an id needs a separate case label for each spelling it accepts.
    */
   public static final int TRIANGLE = 2131361865;
   public static final int Translate = 2131361866;
   /**
    * First lower-case name. Its value jumps 6 past Translate (2131361866), which is another gap in
    * the numbering.
    */
   public static final int accelerate = 2131361872;
   /**
    * accessibility_action_clickable_span sorts before the accessibility_custom_action run because
    * 'a' (97) sorts below 'c' (99). It sits one below accessibility_custom_action_0 (2131361876).
    */
   public static final int accessibility_action_clickable_span = 2131361875;
   /**
    * The 32 accessibility_custom_action fields fill 2131361876 to 2131361907 with no gap. Their
    * names sort as text, not as numbers, so the suffixes run 0, 1, 10 to 19, 2, 20 to 29, 3, 30,
    * 31, 4 to 9. As a result, the field for suffix n is not accessibility_custom_action_0 + n. For
    * example, 2131361876 + 2 = 2131361878, which is accessibility_custom_action_10, not _2.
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
    * Suffix 2 lands 12 above suffix 0 (2131361888 against 2131361876), because the ten names from
    * _10 to _19 sort in between. To reach a given suffix, use the named field or an array built
    * from the named fields.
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
    * Suffix 3 is 2131361899, 23 above suffix 0. The two-digit suffixes 20 to 29 fill the values
    * before it.
    */
   public static final int accessibility_custom_action_3 = 2131361899;
   public static final int accessibility_custom_action_30 = 2131361900;
   public static final int accessibility_custom_action_31 = 2131361901;
   /**
    * Suffix 4 is 2131361902, but suffixes 4 to 9 are consecutive among themselves. This gives, for
    * example, _4 + 5 = 2131361907 = _9, which holds only within this sub-run.
    */
   public static final int accessibility_custom_action_4 = 2131361902;
   public static final int accessibility_custom_action_5 = 2131361903;
   public static final int accessibility_custom_action_6 = 2131361904;
   public static final int accessibility_custom_action_7 = 2131361905;
   public static final int accessibility_custom_action_8 = 2131361906;
   public static final int accessibility_custom_action_9 = 2131361907;
   /**
    * action0 sorts before actionDown because '0' (48) sorts below 'D' (68). actionUp is followed
    * by action_bar because 'U' (85) sorts below '_' (95).
    */
   public static final int action0 = 2131361909;
   public static final int actionDown = 2131361910;
   public static final int actionDownUp = 2131361911;
   public static final int actionUp = 2131361912;
   /**
    * The action_bar to action_bar_title fields are consecutive, 2131361913 to 2131361919. The next
    * field, action_container, skips to 2131361921.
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
   public static final int adjust_height = 2131361956;
   public static final int adjust_width = 2131361957;
   public static final int alertTitle = 2131361959;
   public static final int aligned = 2131361961;
   public static final int all = 2131361962;
   public static final int allStates = 2131361963;
   public static final int always = 2131361966;
   public static final int animateToEnd = 2131361974;
   public static final int animateToStart = 2131361975;
   public static final int antiClockwise = 2131361978;
   public static final int anticipate = 2131361979;
   public static final int arc = 2131361985;
   public static final int asConfigured = 2131361990;
   public static final int async = 2131361993;
   public static final int auto = 2131362004;
   public static final int autoComplete = 2131362005;
   public static final int autoCompleteToEnd = 2131362006;
   public static final int autoCompleteToStart = 2131362007;
   public static final int automatic = 2131362010;
   /**
    * back_btn (2131362013) and back_tv (2131362015) are two apart, not adjacent. Being next to
    * each other in the listing does not guarantee consecutive values.
    */
   public static final int back_btn = 2131362013;
   public static final int back_tv = 2131362015;
   public static final int bar_main_body = 2131362022;
   public static final int barrier = 2131362023;
   /**
    * The ten baselib fields fill 2131362031 to 2131362040 without a gap. For example,
    * baselib_dialog_tips_content + 9 = 2131362040 = baselib_zxing_viewfinder_view. Any arithmetic
    * like this depends on these exact values staying as listed.
    */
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
   public static final int bold = 2131362077;
   public static final int bottom = 2131362080;
   public static final int bounce = 2131362097;
   public static final int box_count = 2131362101;
   public static final int browser_actions_header_text = 2131362105;
   public static final int browser_actions_menu_item_icon = 2131362106;
   public static final int browser_actions_menu_item_text = 2131362107;
   public static final int browser_actions_menu_items = 2131362108;
   public static final int browser_actions_menu_view = 2131362109;
   /**
    * button (2131362170) is 61 above browser_actions_menu_view (2131362109). This is one of the
    * larger gaps between neighbouring fields.
    */
   public static final int button = 2131362170;
   public static final int buttonPanel = 2131362171;
   public static final int cancel_action = 2131362202;
   public static final int cancel_button = 2131362204;
   public static final int carryVelocity = 2131362212;
   public static final int center = 2131362217;
   public static final int centerCrop = 2131362218;
   public static final int centerInside = 2131362219;
   public static final int chain = 2131362224;
   public static final int checkbox = 2131362241;
   public static final int checked = 2131362243;
   public static final int chronometer = 2131362246;
   public static final int circle = 2131362249;
   public static final int circle_center = 2131362250;
   public static final int clear_text = 2131362320;
   public static final int clockwise = 2131362324;
   public static final int closest = 2131362328;
   /**
    * The ten com_facebook fields fill 2131362352 to 2131362361 consecutively.
    * common_dialog_tv_information then follows at 2131362363, skipping one value.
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
   public static final int compress = 2131362371;
   public static final int confirm_button = 2131362372;
   public static final int confirmation_code = 2131362374;
   public static final int constraint = 2131362377;
   public static final int container = 2131362392;
   public static final int content = 2131362396;
   public static final int contentPanel = 2131362397;
   public static final int content_layout = 2131362399;
   public static final int content_text = 2131362401;
   public static final int content_text_replenishment = 2131362402;
   public static final int contiguous = 2131362404;
   public static final int continuousVelocity = 2131362405;
   public static final int coordinator = 2131362427;
   public static final int cos = 2131362430;
   public static final int counterclockwise = 2131362431;
   public static final int cradle = 2131362439;
   public static final int currentState = 2131362446;
   public static final int custom = 2131362447;
   public static final int customPanel = 2131362448;
   public static final int cut = 2131362456;
   public static final int dark = 2131362457;
   public static final int dataBinding = 2131362458;
   public static final int date_picker_actions = 2131362462;
   public static final int decelerate = 2131362489;
   public static final int decelerateAndComplete = 2131362490;
   public static final int decor_content_parent = 2131362492;
   public static final int defaultStrategy = 2131362493;
   public static final int default_activity_button = 2131362495;
   public static final int deltaRelative = 2131362508;
   public static final int design_bottom_sheet = 2131362515;
   public static final int design_menu_item_action_area = 2131362516;
   public static final int design_menu_item_action_area_stub = 2131362517;
   public static final int design_menu_item_text = 2131362518;
   public static final int design_navigation_view = 2131362519;
   /**
    * The dialog_ fields have gaps inside their run: dialog_btn_negative is 2131362522 and
    * dialog_btn_positive is 2131362524. The run ends at dialog_v_btn_separate, 2131362536.
    */
   public static final int dialog_btn_negative = 2131362522;
   public static final int dialog_btn_positive = 2131362524;
   public static final int dialog_button = 2131362525;
   public static final int dialog_content_container = 2131362527;
   public static final int dialog_iv_title = 2131362529;
   public static final int dialog_progress_wheel = 2131362530;
   public static final int dialog_root = 2131362531;
   public static final int dialog_tips_progress = 2131362532;
   public static final int dialog_tv_content = 2131362534;
   public static final int dialog_v_btn_separate = 2131362536;
   public static final int disjoint = 2131362544;
   public static final int display_always = 2131362546;
   public static final int divider = 2131362548;
   public static final int dragAnticlockwise = 2131362564;
   public static final int dragClockwise = 2131362565;
   public static final int dragDown = 2131362566;
   public static final int dragEnd = 2131362567;
   public static final int dragLeft = 2131362568;
   public static final int dragRight = 2131362569;
   public static final int dragStart = 2131362570;
   public static final int dragUp = 2131362571;
   public static final int dropdown_menu = 2131362583;
   public static final int easeIn = 2131362592;
   public static final int easeInOut = 2131362593;
   public static final int easeOut = 2131362594;
   public static final int east = 2131362595;
   public static final int edge = 2131362599;
   public static final int edit_query = 2131362608;
   public static final int elastic = 2131362620;
   public static final int embed = 2131362621;
   public static final int enable_service_text = 2131362643;
   public static final int end = 2131362645;
   public static final int endToStart = 2131362646;
   public static final int end_padder = 2131362649;
   /**
    * The 49 exo_ fields cover 50 values, from 2131362679 to 2131362728. The single hole is between
    * exo_playback_speed and exo_position.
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
   /**
    * exo_position is 2131362711, two above exo_playback_speed (2131362709). An offset from
    * exo_ad_overlay is therefore off by one for every exo_ field from this one onward.
    */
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
   public static final int fade = 2131362741;
   /**
    * fill, fillCenter, fillEnd and fillStart take 2131362768 to 2131362771 consecutively. filled
    * then jumps to 2131362775.
    */
   public static final int fill = 2131362768;
   public static final int fillCenter = 2131362769;
   public static final int fillEnd = 2131362770;
   public static final int fillStart = 2131362771;
   public static final int filled = 2131362775;
   public static final int finderView_placeholder = 2131362776;
   /**
    * fit (2131362786) and fitCenter (2131362788) skip a value, and fitXY (2131362792) skips two
    * more after fitStart (2131362790). Do not assume adjacent scale-type names have adjacent
    * numbers.
    */
   public static final int fit = 2131362786;
   public static final int fitCenter = 2131362788;
   public static final int fitEnd = 2131362789;
   public static final int fitStart = 2131362790;
   public static final int fitXY = 2131362792;
   public static final int fixed = 2131362794;
   public static final int fixed_height = 2131362795;
   public static final int fixed_width = 2131362796;
   public static final int flip = 2131362826;
   public static final int floating = 2131362829;
   public static final int forever = 2131362840;
   public static final int fragment_container_view_tag = 2131362848;
   public static final int frost = 2131362852;
   public static final int fullscreen_header = 2131362853;
   public static final int ghost_view = 2131362858;
   public static final int ghost_view_holder = 2131362859;
   public static final int glide_custom_view_target_tag = 2131362862;
   public static final int gone = 2131362865;
   public static final int group_divider = 2131362877;
   public static final int hardware = 2131362899;
   public static final int header_title = 2131362912;
   public static final int home = 2131362915;
   public static final int honorRequest = 2131362917;
   public static final int horizontal_only = 2131362919;
   public static final int icon = 2131362948;
   public static final int icon_frame = 2131362949;
   public static final int icon_group = 2131362950;
   public static final int icon_only = 2131362952;
   public static final int ignore = 2131362960;
   public static final int ignoreRequest = 2131362961;
   public static final int image = 2131362964;
   /**
    * immediateStop (2131363029) is 65 above image (2131362964). Every value from here to the end
    * of the listing is higher than every value above it.
    */
   public static final int immediateStop = 2131363029;
   public static final int included = 2131363081;
   public static final int indeterminate = 2131363086;
   public static final int info = 2131363087;
   public static final int inline = 2131363089;
   public static final int inputExtractAccessories = 2131363092;
   public static final int inputExtractAction = 2131363093;
   public static final int invisible = 2131363105;
   public static final int inward = 2131363114;
   public static final int italic = 2131363116;
   public static final int item_summary = 2131363147;
   public static final int item_title = 2131363148;
   public static final int item_touch_helper_previous_elevation = 2131363149;
   public static final int iv_crop_view = 2131363209;
   public static final int iv_new_progress = 2131363331;
   public static final int iv_picture_cancel = 2131363355;
   public static final int iv_picture_ok = 2131363356;
   public static final int iv_tab_icon = 2131363427;
   public static final int jumpToEnd = 2131363491;
   public static final int jumpToStart = 2131363492;
   public static final int labeled = 2131363506;
   public static final int large = 2131363508;
   public static final int layout = 2131363517;
   public static final int left = 2131363632;
   public static final int leftToRight = 2131363634;
   public static final int legacy = 2131363644;
   public static final int light = 2131363645;
   public static final int line = 2131363648;
   /**
    * line1 is 2131363649 and line3 is 2131363651. Only these two line-numbered names exist here,
    * so code cannot refer to any other.
    */
   public static final int line1 = 2131363649;
   public static final int line3 = 2131363651;
   public static final int linear = 2131363657;
   /**
    * listMode sorts before list_item because 'M' (77) sorts below '_' (95). The two values are
    * adjacent, 2131363677 and 2131363678.
    */
   public static final int listMode = 2131363677;
   public static final int list_item = 2131363678;
   public static final int ll_tap = 2131363809;
   /**
    * The four load_more fields are consecutive, 2131363830 to 2131363833. loading_progress then
    * follows at 2131363838.
    */
   public static final int load_more_load_complete_view = 2131363830;
   public static final int load_more_load_end_view = 2131363831;
   public static final int load_more_load_fail_view = 2131363832;
   public static final int load_more_loading_view = 2131363833;
   public static final int loading_progress = 2131363838;
   public static final int loading_text = 2131363839;
   public static final int lottie_layer_name = 2131363859;
   public static final int m3_side_sheet = 2131363864;
   public static final int markwon_drawables_scheduler = 2131363878;
   public static final int markwon_drawables_scheduler_last_text_hashcode = 2131363879;
   public static final int marquee = 2131363880;
   public static final int masked = 2131363882;
   public static final int match_constraint = 2131363883;
   public static final int match_parent = 2131363884;
   /**
    * The twenty material_ fields fill 2131363885 to 2131363904 with no gap. The word order inside
    * the names decides their order, so material_hour_tv sits between material_hour_text_input and
    * material_label.
    */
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
   public static final int message = 2131364026;
   public static final int messenger_send_button = 2131364032;
   public static final int middle = 2131364036;
   public static final int mini = 2131364039;
   public static final int monospace = 2131364052;
   public static final int month_grid = 2131364054;
   public static final int month_navigation_bar = 2131364055;
   public static final int month_navigation_fragment_toggle = 2131364056;
   public static final int month_navigation_next = 2131364057;
   public static final int month_navigation_previous = 2131364058;
   public static final int month_title = 2131364059;
   public static final int motion_base = 2131364073;
   /**
    * The 23 mtrl_ fields fill 2131364075 to 2131364097 consecutively. multiply follows at
    * 2131364099.
    */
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
   public static final int nav_controller_view_tag = 2131364104;
   public static final int nav_host_fragment_container = 2131364106;
   /**
    * The six navigation_bar_item fields are consecutive, 2131364108 to 2131364113.
    * navigation_header_container skips one value, to 2131364115.
    */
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
   public static final int noState = 2131364133;
   /**
    * nonExistent (2131364137) sorts before none (2131364138) because 'E' (69) sorts below 'e'
    * (101). none is the lower-case counterpart of NONE, but its value is a separate one.
    */
   public static final int nonExistent = 2131364137;
   public static final int none = 2131364138;
   public static final int normal = 2131364140;
   public static final int north = 2131364144;
   public static final int not_now = 2131364146;
   public static final int notification_background = 2131364151;
   public static final int notification_main_column = 2131364152;
   public static final int notification_main_column_container = 2131364153;
   public static final int off = 2131364166;
   public static final int on = 2131364175;
   public static final int onAttachStateChangeListener = 2131364176;
   public static final int onDateChanged = 2131364177;
   public static final int open_graph = 2131364182;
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
   public static final int percent = 2131364239;
   public static final int performance = 2131364240;
   public static final int permission_list = 2131364241;
   public static final int pin = 2131364250;
   public static final int position = 2131364277;
   public static final int postLayout = 2131364280;
   public static final int pressed = 2131364282;
   public static final int progress_bar = 2131364303;
   public static final int progress_circular = 2131364306;
   public static final int progress_horizontal = 2131364307;
   public static final int radio = 2131364313;
   /**
    * rectangle (2131364509) is 196 above radio (2131364313). This is the widest jump between
    * neighbours in this part of the listing.
    */
   public static final int rectangle = 2131364509;
   public static final int rectangles = 2131364510;
   public static final int recycler_view = 2131364513;
   public static final int report_drawn = 2131364564;
   public static final int restart = 2131364566;
   public static final int reverse = 2131364570;
   public static final int reverseSawtooth = 2131364571;
   public static final int right = 2131364576;
   public static final int rightToLeft = 2131364578;
   public static final int right_icon = 2131364584;
   public static final int right_img_btn = 2131364586;
   public static final int right_loading = 2131364587;
   public static final int right_side = 2131364588;
   public static final int right_text_btn = 2131364589;
   public static final int rounded = 2131364661;
   public static final int row_index_key = 2131364663;
   public static final int rtv_msg_tip = 2131364667;
   public static final int save_non_transition_alpha = 2131364724;
   public static final int save_overlay_view = 2131364725;
   public static final int sawtooth = 2131364728;
   public static final int scale = 2131364732;
   public static final int screen = 2131364784;
   public static final int scrollIndicatorDown = 2131364791;
   public static final int scrollIndicatorUp = 2131364792;
   public static final int scrollView = 2131364793;
   public static final int scrollable = 2131364794;
   public static final int search_badge = 2131364795;
   public static final int search_bar = 2131364796;
   public static final int search_bar_text_view = 2131364800;
   public static final int search_button = 2131364801;
   public static final int search_close_btn = 2131364803;
   public static final int search_edit_frame = 2131364805;
   public static final int search_go_btn = 2131364808;
   public static final int search_mag_icon = 2131364811;
   public static final int search_plate = 2131364816;
   public static final int search_src_text = 2131364825;
   /**
    * The thirteen search_view fields run consecutively from 2131364828 to 2131364840.
    * search_voice_btn follows at 2131364841, so the run continues one step further under a
    * different prefix.
    */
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
   public static final int seekbar = 2131364852;
   public static final int seekbar_value = 2131364853;
   public static final int select_dialog_listview = 2131364871;
   public static final int selected = 2131364877;
   public static final int selection_type = 2131364885;
   /**
    * The sensors_analytics and sensorsdata_analytics fields together fill 2131364891 to
    * 2131364916, which is 26 values with no gap.
    */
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
    * The four loading image fields are consecutive, so image1 + (n - 1) gives image n for n from 1
    * to 4. For example, 2131364913 + 3 = 2131364916, which is
    * sensorsdata_analytics_loading_image4. A value outside 1 to 4 lands on an unrelated id.
    */
   public static final int sensorsdata_analytics_loading_image1 = 2131364913;
   public static final int sensorsdata_analytics_loading_image2 = 2131364914;
   public static final int sensorsdata_analytics_loading_image3 = 2131364915;
   public static final int sensorsdata_analytics_loading_image4 = 2131364916;
   public static final int sharedValueSet = 2131364973;
   public static final int sharedValueUnset = 2131364974;
   public static final int shortcut = 2131364976;
   public static final int sin = 2131364986;
   public static final int skipped = 2131365057;
   public static final int slide = 2131365058;
   public static final int sliding_pane_detail_container = 2131365061;
   public static final int sliding_pane_layout = 2131365062;
   public static final int small = 2131365063;
   public static final int snackbar_action = 2131365066;
   public static final int snackbar_text = 2131365067;
   public static final int software = 2131365072;
   public static final int solid = 2131365073;
   public static final int south = 2131365075;
   public static final int spacer = 2131365079;
   public static final int special_effects_controller_view_tag = 2131365081;
   public static final int spherical_gl_surface_view = 2131365083;
   public static final int spinner = 2131365084;
   public static final int spline = 2131365086;
   public static final int split_action_bar = 2131365087;
   public static final int spread = 2131365088;
   public static final int spread_inside = 2131365089;
   public static final int spring = 2131365090;
   public static final int square = 2131365092;
   public static final int src_atop = 2131365093;
   public static final int src_in = 2131365094;
   public static final int src_over = 2131365095;
   /**
    * The five srl_classics fields fill 2131365096 to 2131365100. srl_tag then jumps to 2131365103.
    */
   public static final int srl_classics_arrow = 2131365096;
   public static final int srl_classics_center = 2131365097;
   public static final int srl_classics_progress = 2131365098;
   public static final int srl_classics_title = 2131365099;
   public static final int srl_classics_update = 2131365100;
   public static final int srl_tag = 2131365103;
   public static final int standard = 2131365106;
   public static final int start = 2131365115;
   public static final int startHorizontal = 2131365116;
   public static final int startToEnd = 2131365117;
   public static final int startVertical = 2131365118;
   public static final int staticLayout = 2131365132;
   public static final int staticPostLayout = 2131365133;
   public static final int status_bar_latest_event_content = 2131365135;
   public static final int stop = 2131365151;
   public static final int stretch = 2131365154;
   public static final int strikethrough = 2131365155;
   public static final int stroke = 2131365156;
   public static final int submenuarrow = 2131365158;
   public static final int submit_area = 2131365160;
   public static final int summary = 2131365163;
   public static final int surface_view = 2131365167;
   public static final int switchWidget = 2131365184;
   public static final int tabMode = 2131365191;
   /**
    * The tag_ fields have two holes: tag_accessibility_pane_title (2131365200) is followed by
    * tag_on_apply_window_listener (2131365205), and tag_unhandled_key_listeners (2131365212) by
    * tag_window_insets_animation_callback (2131365214).
    */
   public static final int tag_accessibility_actions = 2131365197;
   public static final int tag_accessibility_clickable_spans = 2131365198;
   public static final int tag_accessibility_heading = 2131365199;
   public static final int tag_accessibility_pane_title = 2131365200;
   public static final int tag_on_apply_window_listener = 2131365205;
   public static final int tag_on_receive_content_listener = 2131365206;
   public static final int tag_on_receive_content_mime_types = 2131365207;
   public static final int tag_screen_reader_focusable = 2131365208;
   public static final int tag_state_description = 2131365209;
   public static final int tag_transition_group = 2131365210;
   public static final int tag_unhandled_key_event_manager = 2131365211;
   public static final int tag_unhandled_key_listeners = 2131365212;
   public static final int tag_window_insets_animation_callback = 2131365214;
   /**
    * The text fields sort by character code: text1_layout and text2 come before
    * textSpacerNoButtons because digits sort below letters, and text_input_end_icon comes before
    * textinput_counter because '_' (95) sorts below 'i' (105).
    */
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
   public static final int textinput_counter = 2131365259;
   public static final int textinput_error = 2131365260;
   public static final int textinput_helper_text = 2131365261;
   public static final int textinput_placeholder = 2131365262;
   public static final int textinput_prefix_text = 2131365263;
   public static final int textinput_suffix_text = 2131365264;
   public static final int texture_view = 2131365265;
   public static final int time = 2131365268;
   public static final int title = 2131365280;
   public static final int titleDividerNoCustom = 2131365283;
   public static final int title_bottom_text = 2131365289;
   public static final int title_template = 2131365303;
   public static final int title_text = 2131365304;
   public static final int to_continue = 2131365314;
   public static final int top = 2131365333;
   public static final int topPanel = 2131365334;
   public static final int touch_outside = 2131365342;
   /**
    * transition_current_scene to transition_scene_layoutid_cache fill 2131365345 to 2131365348.
    * transition_transform then skips to 2131365350.
    */
   public static final int transition_current_scene = 2131365345;
   public static final int transition_layout_save = 2131365346;
   public static final int transition_position = 2131365347;
   public static final int transition_scene_layoutid_cache = 2131365348;
   public static final int transition_transform = 2131365350;
   public static final int triangle = 2131365354;
   /**
    * The tv_ fields spread from 2131365468 to 2131365979. There are wide gaps, such as 2131365490
    * at tv_content to 2131365823 at tv_prompt, so the prefix does not define a contiguous range.
    */
   public static final int tv_cancel_btn = 2131365468;
   public static final int tv_choose_photo = 2131365477;
   public static final int tv_confirm = 2131365485;
   public static final int tv_content = 2131365490;
   public static final int tv_prompt = 2131365823;
   public static final int tv_sure_btn = 2131365946;
   public static final int tv_tab_title = 2131365950;
   public static final int tv_take_photo = 2131365952;
   public static final int tv_tips_progress_content = 2131365976;
   public static final int tv_tips_progress_title = 2131365977;
   public static final int tv_tips_title = 2131365978;
   public static final int tv_title = 2131365979;
   public static final int txt_msg = 2131366033;
   public static final int unchecked = 2131366036;
   public static final int underline = 2131366037;
   public static final int uniform = 2131366039;
   public static final int unknown = 2131366042;
   public static final int unlabeled = 2131366043;
   public static final int up = 2131366046;
   public static final int v_tip_view = 2131366078;
   public static final int vertical_only = 2131366084;
   public static final int video_decoder_gl_surface_view = 2131366090;
   public static final int view_offset_helper = 2131366181;
   public static final int view_transition = 2131366194;
   /**
    * The four view_tree fields are consecutive, 2131366195 to 2131366198. They directly follow
    * view_transition at 2131366194.
    */
   public static final int view_tree_lifecycle_owner = 2131366195;
   public static final int view_tree_on_back_pressed_dispatcher_owner = 2131366196;
   public static final int view_tree_saved_state_registry_owner = 2131366197;
   public static final int view_tree_view_model_store_owner = 2131366198;
   public static final int visible = 2131366206;
   public static final int visible_removing_fragment_view_tag = 2131366207;
   public static final int west = 2131366248;
   public static final int when_playing = 2131366251;
   public static final int wide = 2131366252;
   public static final int with_icon = 2131366255;
   public static final int withinBounds = 2131366256;
   public static final int wrap = 2131366259;
   public static final int wrap_content = 2131366260;
   public static final int wrap_content_constrained = 2131366261;
   /**
    * x_left (2131366270) and x_right (2131366271) are adjacent. zoom follows three values later.
    */
   public static final int x_left = 2131366270;
   public static final int x_right = 2131366271;
   public static final int zoom = 2131366274;
   /**
    * The nine zxing_ fields fill 2131366275 to 2131366283 consecutively. The value 2131366283 is
    * the highest in the class and is 16117364 below Integer.MAX_VALUE (2147483647), so every value
    * fits in a positive int.
    */
   public static final int zxing_back_button = 2131366275;
   public static final int zxing_barcode_scanner = 2131366276;
   public static final int zxing_camera_error = 2131366277;
   public static final int zxing_decode = 2131366278;
   public static final int zxing_decode_failed = 2131366279;
   public static final int zxing_decode_succeeded = 2131366280;
   public static final int zxing_possible_result_points = 2131366281;
   public static final int zxing_preview_failed = 2131366282;
   public static final int zxing_prewiew_size_ready = 2131366283;

   /**
    * Private and empty, so the class can be used only through its static fields. Nothing creates
    * an instance of it.
    */
   private R$id() {
   }
}
