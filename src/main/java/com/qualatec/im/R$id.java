/*
 * Maps each view and menu-item name to a fixed int identifier, held as public static final fields
 * of a single final class that has no methods and no other state. The values form one unbroken
 * run: it starts at 0x7f0a0000, rises by exactly one per field, and ends at 0x7f0a01c2 for the
 * 451st field. The fields appear in the order of their names compared character by character on
 * character code. Each field is a constant variable set from a literal, so the Java compiler
 * copies its value into every class that reads it. A caller therefore keeps the values it was
 * compiled against until the caller itself is recompiled.
 */
package com.qualatec.im;

/**
 * Resource IDs for views and menu items.
 */
public final class R$id {

    /**
     * Names starting with an uppercase letter fill the first values, because uppercase letters
     * have lower character codes than lowercase ones. ALT therefore takes 0x7f0a0000, even though
     * lowercase names such as accept would sort ahead of it if case were ignored. Every field is a
     * compile-time constant, so any of them can serve as a switch case label, and no two of them
     * share a value.
     */
    public static final int ALT                             = 0x7f0a0000;
    public static final int BLOCK                           = 0x7f0a0001;
    public static final int BOTH                            = 0x7f0a0002;
    public static final int BOTTOM                          = 0x7f0a0003;
    public static final int BOTTOM_END                      = 0x7f0a0004;
    public static final int BOTTOM_START                    = 0x7f0a0005;
    /**
     * Backward lands at 0x7f0a0006, after BOTTOM_START at 0x7f0a0005. Both names begin with B, and
     * the next characters decide: the uppercase O of BOTTOM_START (code 0x4F) is below the
     * lowercase a of Backward (code 0x61).
     */
    public static final int Backward                        = 0x7f0a0006;
    public static final int BallBeat                        = 0x7f0a0007;
    public static final int BallClipRotate                  = 0x7f0a0008;
    public static final int BallClipRotateMultiple          = 0x7f0a0009;
    public static final int BallClipRotatePulse             = 0x7f0a000a;
    public static final int BallGridBeat                    = 0x7f0a000b;
    public static final int BallGridPulse                   = 0x7f0a000c;
    public static final int BallPulse                       = 0x7f0a000d;
    public static final int BallPulseRise                   = 0x7f0a000e;
    public static final int BallPulseSync                   = 0x7f0a000f;
    public static final int BallRotate                      = 0x7f0a0010;
    public static final int BallScale                       = 0x7f0a0011;
    public static final int BallScaleMultiple               = 0x7f0a0012;
    public static final int BallScaleRipple                 = 0x7f0a0013;
    public static final int BallScaleRippleMultiple         = 0x7f0a0014;
    public static final int BallSpinFadeLoader              = 0x7f0a0015;
    public static final int BallTrianglePath                = 0x7f0a0016;
    public static final int BallZigZag                      = 0x7f0a0017;
    public static final int BallZigZagDeflect               = 0x7f0a0018;
    /**
     * These four names begin with Bas and so sort after BallZigZagDeflect, because s (0x73) is
     * above l (0x6C). They take the next four values, 0x7f0a0019 through 0x7f0a001c.
     */
    public static final int BaseQuickAdapter_databinding_support = 0x7f0a0019;
    public static final int BaseQuickAdapter_dragging_support = 0x7f0a001a;
    public static final int BaseQuickAdapter_swiping_support = 0x7f0a001b;
    public static final int BaseQuickAdapter_viewholder_support = 0x7f0a001c;
    /**
     * A name that is a prefix of a longer name sorts first. So C (0x7f0a001d) precedes CE
     * (0x7f0a001e), and the same rule puts SC at 0x7f0a0038 just ahead of SCE at 0x7f0a0039.
     */
    public static final int C                               = 0x7f0a001d;
    public static final int CE                              = 0x7f0a001e;
    public static final int CTRL                            = 0x7f0a001f;
    public static final int Clear                           = 0x7f0a0020;
    public static final int CubeTransition                  = 0x7f0a0021;
    public static final int FILL                            = 0x7f0a0022;
    public static final int FUNCTION                        = 0x7f0a0023;
    public static final int FirstFragment                   = 0x7f0a0024;
    public static final int FixedBehind                     = 0x7f0a0025;
    public static final int FixedFront                      = 0x7f0a0026;
    public static final int Forward                         = 0x7f0a0027;
    /**
     * GONE, INVISIBLE and VISIBLE are ordinary identifiers here, with three distinct values
     * (0x7f0a0028, 0x7f0a0029 and 0x7f0a004c). They are not the visibility flags the platform's
     * View class defines.
     */
    public static final int GONE                            = 0x7f0a0028;
    public static final int INVISIBLE                       = 0x7f0a0029;
    public static final int LEFT                            = 0x7f0a002a;
    public static final int LineScale                       = 0x7f0a002b;
    public static final int LineScaleParty                  = 0x7f0a002c;
    public static final int LineScalePulseOut               = 0x7f0a002d;
    public static final int LineScalePulseOutRapid          = 0x7f0a002e;
    public static final int LineSpinFadeLoader              = 0x7f0a002f;
    public static final int META                            = 0x7f0a0030;
    public static final int MULTI                           = 0x7f0a0031;
    public static final int MatchLayout                     = 0x7f0a0032;
    public static final int NONE                            = 0x7f0a0033;
    public static final int NORMAL                          = 0x7f0a0034;
    public static final int NO_DEBUG                        = 0x7f0a0035;
    public static final int Pacman                          = 0x7f0a0036;
    public static final int RIGHT                           = 0x7f0a0037;
    public static final int SC                              = 0x7f0a0038;
    public static final int SCE                             = 0x7f0a0039;
    public static final int SELECT                          = 0x7f0a003a;
    public static final int SHIFT                           = 0x7f0a003b;
    public static final int SHOW_ALL                        = 0x7f0a003c;
    public static final int SHOW_PATH                       = 0x7f0a003d;
    public static final int SHOW_PROGRESS                   = 0x7f0a003e;
    public static final int SINGLE                          = 0x7f0a003f;
    public static final int SINGLE_IRREVOCABLY              = 0x7f0a0040;
    public static final int STROKE                          = 0x7f0a0041;
    public static final int SYM                             = 0x7f0a0042;
    public static final int Scale                           = 0x7f0a0043;
    public static final int SemiCircleSpin                  = 0x7f0a0044;
    public static final int SquareSpin                      = 0x7f0a0045;
    public static final int TOP                             = 0x7f0a0046;
    public static final int TOP_END                         = 0x7f0a0047;
    public static final int TOP_START                       = 0x7f0a0048;
    public static final int TRIANGLE                        = 0x7f0a0049;
    public static final int Translate                       = 0x7f0a004a;
    public static final int TriangleSkewSpin                = 0x7f0a004b;
    public static final int VISIBLE                         = 0x7f0a004c;
    /**
     * _lock_top sits between the uppercase block and the lowercase block. The underscore's code,
     * 0x5F, falls between Z (0x5A) and a (0x61), so this field takes 0x7f0a004d, right after
     * VISIBLE at 0x7f0a004c.
     */
    public static final int _lock_top                       = 0x7f0a004d;
    public static final int ab_top                          = 0x7f0a004e;
    public static final int about_red_point                 = 0x7f0a004f;
    public static final int accelerate                      = 0x7f0a0050;
    public static final int accept                          = 0x7f0a0051;
    public static final int access                          = 0x7f0a0052;
    public static final int accessibility_action_clickable_span = 0x7f0a0053;
    /**
     * The 32 accessibility_custom_action_ fields run from 0x7f0a0054 to 0x7f0a0073 in text order,
     * not numeric order. _10 therefore sits at 0x7f0a0056, between _1 and _2. The id for index n
     * cannot be computed as the _0 value plus n: for n = 2 that sum gives 0x7f0a0056, which is the
     * _10 field.
     */
    public static final int accessibility_custom_action_0   = 0x7f0a0054;
    public static final int accessibility_custom_action_1   = 0x7f0a0055;
    public static final int accessibility_custom_action_10  = 0x7f0a0056;
    public static final int accessibility_custom_action_11  = 0x7f0a0057;
    public static final int accessibility_custom_action_12  = 0x7f0a0058;
    public static final int accessibility_custom_action_13  = 0x7f0a0059;
    public static final int accessibility_custom_action_14  = 0x7f0a005a;
    public static final int accessibility_custom_action_15  = 0x7f0a005b;
    public static final int accessibility_custom_action_16  = 0x7f0a005c;
    public static final int accessibility_custom_action_17  = 0x7f0a005d;
    public static final int accessibility_custom_action_18  = 0x7f0a005e;
    public static final int accessibility_custom_action_19  = 0x7f0a005f;
    /**
     * _2 takes 0x7f0a0060, directly after _19 at 0x7f0a005f, because all ten two-digit names
     * beginning with 1 come before it.
     */
    public static final int accessibility_custom_action_2   = 0x7f0a0060;
    public static final int accessibility_custom_action_20  = 0x7f0a0061;
    public static final int accessibility_custom_action_21  = 0x7f0a0062;
    public static final int accessibility_custom_action_22  = 0x7f0a0063;
    public static final int accessibility_custom_action_23  = 0x7f0a0064;
    public static final int accessibility_custom_action_24  = 0x7f0a0065;
    public static final int accessibility_custom_action_25  = 0x7f0a0066;
    public static final int accessibility_custom_action_26  = 0x7f0a0067;
    public static final int accessibility_custom_action_27  = 0x7f0a0068;
    public static final int accessibility_custom_action_28  = 0x7f0a0069;
    public static final int accessibility_custom_action_29  = 0x7f0a006a;
    /**
     * _3 follows _29 and comes before _30 and _31. The single-digit names _4 through _9 then close
     * this run, with _9 at 0x7f0a0073.
     */
    public static final int accessibility_custom_action_3   = 0x7f0a006b;
    public static final int accessibility_custom_action_30  = 0x7f0a006c;
    public static final int accessibility_custom_action_31  = 0x7f0a006d;
    public static final int accessibility_custom_action_4   = 0x7f0a006e;
    public static final int accessibility_custom_action_5   = 0x7f0a006f;
    public static final int accessibility_custom_action_6   = 0x7f0a0070;
    public static final int accessibility_custom_action_7   = 0x7f0a0071;
    public static final int accessibility_custom_action_8   = 0x7f0a0072;
    public static final int accessibility_custom_action_9   = 0x7f0a0073;
    /**
     * The lowercase names carry on the same run without a gap: account takes 0x7f0a0074, one above
     * the last accessibility field.
     */
    public static final int account                         = 0x7f0a0074;
    /**
     * action0 sorts before actionDown because the digit 0 (code 0x30) is below D (0x44). actionUp
     * then comes before action_bar, because U (0x55) is below the underscore (0x5F).
     */
    public static final int action0                         = 0x7f0a0075;
    public static final int actionDown                      = 0x7f0a0076;
    public static final int actionDownUp                    = 0x7f0a0077;
    public static final int actionUp                        = 0x7f0a0078;
    /**
     * The action_ names sit between actionUp and actions. The underscore is above every uppercase
     * letter but below s, which places actions at 0x7f0a0091, after action_text.
     */
    public static final int action_bar                      = 0x7f0a0079;
    public static final int action_bar_activity_content     = 0x7f0a007a;
    public static final int action_bar_container            = 0x7f0a007b;
    public static final int action_bar_root                 = 0x7f0a007c;
    public static final int action_bar_spinner              = 0x7f0a007d;
    public static final int action_bar_subtitle             = 0x7f0a007e;
    public static final int action_bar_title                = 0x7f0a007f;
    public static final int action_button_layout            = 0x7f0a0080;
    public static final int action_container                = 0x7f0a0081;
    public static final int action_context_bar              = 0x7f0a0082;
    public static final int action_divider                  = 0x7f0a0083;
    public static final int action_grid                     = 0x7f0a0084;
    public static final int action_image                    = 0x7f0a0085;
    public static final int action_list                     = 0x7f0a0086;
    public static final int action_menu_divider             = 0x7f0a0087;
    public static final int action_menu_presenter           = 0x7f0a0088;
    public static final int action_mode_bar                 = 0x7f0a0089;
    public static final int action_mode_bar_stub            = 0x7f0a008a;
    public static final int action_mode_close_button        = 0x7f0a008b;
    public static final int action_row_check_box_img        = 0x7f0a008c;
    public static final int action_row_des                  = 0x7f0a008d;
    public static final int action_row_title                = 0x7f0a008e;
    public static final int action_section_title            = 0x7f0a008f;
    public static final int action_text                     = 0x7f0a0090;
    public static final int actions                         = 0x7f0a0091;
    public static final int actions_list                    = 0x7f0a0092;
    public static final int activity_chooser_view_content   = 0x7f0a0093;
    public static final int activity_enterteamcode_button   = 0x7f0a0094;
    public static final int activity_enterteamcode_edittext = 0x7f0a0095;
    public static final int activity_enterteamcode_title    = 0x7f0a0096;
    /**
     * addToDictionaryButton (0x7f0a0098) comes before every add_ name, because T (0x54) is below
     * the underscore. The plain prefix add comes first of all at 0x7f0a0097.
     */
    public static final int add                             = 0x7f0a0097;
    public static final int addToDictionaryButton           = 0x7f0a0098;
    public static final int add_assignee_layout             = 0x7f0a0099;
    public static final int add_attachment_btn              = 0x7f0a009a;
    public static final int add_attachment_layout           = 0x7f0a009b;
    public static final int add_des_layout                  = 0x7f0a009c;
    public static final int add_guest                       = 0x7f0a009d;
    public static final int add_member_btn                  = 0x7f0a009e;
    public static final int add_people_arrow                = 0x7f0a009f;
    public static final int add_people_recycler_view        = 0x7f0a00a0;
    public static final int add_repeat_layout               = 0x7f0a00a1;
    public static final int add_team_toolbar                = 0x7f0a00a2;
    public static final int adjacent                        = 0x7f0a00a3;
    public static final int adjust_height                   = 0x7f0a00a4;
    public static final int adjust_width                    = 0x7f0a00a5;
    public static final int after_call_tip                  = 0x7f0a00a6;
    public static final int alertTitle                      = 0x7f0a00a7;
    public static final int alert_password_input            = 0x7f0a00a8;
    public static final int aligned                         = 0x7f0a00a9;
    public static final int all                             = 0x7f0a00aa;
    public static final int allStates                       = 0x7f0a00ab;
    public static final int all_day                         = 0x7f0a00ac;
    public static final int all_guest_recycleview           = 0x7f0a00ad;
    public static final int always                          = 0x7f0a00ae;
    public static final int alwaysAllow                     = 0x7f0a00af;
    public static final int alwaysDisallow                  = 0x7f0a00b0;
    public static final int ampm                            = 0x7f0a00b1;
    public static final int analyze_image_loading           = 0x7f0a00b2;
    public static final int and                             = 0x7f0a00b3;
    public static final int androidx_compose_ui_view_composition_context = 0x7f0a00b4;
    public static final int androidx_window_activity_scope  = 0x7f0a00b5;
    public static final int animateToEnd                    = 0x7f0a00b6;
    public static final int animateToStart                  = 0x7f0a00b7;
    public static final int animation_view                  = 0x7f0a00b8;
    public static final int announcement_title_bar          = 0x7f0a00b9;
    public static final int antiClockwise                   = 0x7f0a00ba;
    public static final int anticipate                      = 0x7f0a00bb;
    /**
     * appBarLayout and appbar_layout are separate fields with different values (0x7f0a00bc and
     * 0x7f0a00bd). The same holds for boardContainer and board_container (0x7f0a011b and
     * 0x7f0a011c) and for calendarView and calendar_view (0x7f0a0180 and 0x7f0a0181). Code that
     * uses one name of such a pair gets a different int from code that uses the other, so the two
     * never match.
     */
    public static final int appBarLayout                    = 0x7f0a00bc;
    public static final int appbar_layout                   = 0x7f0a00bd;
    public static final int appearance_toolbar              = 0x7f0a00be;
    public static final int append_display                  = 0x7f0a00bf;
    public static final int append_parent                   = 0x7f0a00c0;
    public static final int arc                             = 0x7f0a00c1;
    public static final int area_enterprise_account         = 0x7f0a00c2;
    public static final int area_enterteam                  = 0x7f0a00c3;
    public static final int area_scanqr                     = 0x7f0a00c4;
    public static final int arrowLargeFiles                 = 0x7f0a00c5;
    public static final int asConfigured                    = 0x7f0a00c6;
    public static final int assignees_layout                = 0x7f0a00c7;
    public static final int assignees_recycler_view         = 0x7f0a00c8;
    public static final int async                           = 0x7f0a00c9;
    public static final int attachment_layout               = 0x7f0a00ca;
    public static final int audio_call_content              = 0x7f0a00cb;
    public static final int audio_call_layout               = 0x7f0a00cc;
    public static final int audio_call_view                 = 0x7f0a00cd;
    public static final int audio_control_button            = 0x7f0a00ce;
    public static final int audio_progress                  = 0x7f0a00cf;
    public static final int audio_seek_bar                  = 0x7f0a00d0;
    public static final int audio_text                      = 0x7f0a00d1;
    public static final int audio_time                      = 0x7f0a00d2;
    public static final int auth_layout                     = 0x7f0a00d3;
    public static final int auto                            = 0x7f0a00d4;
    public static final int autoComplete                    = 0x7f0a00d5;
    public static final int autoCompleteToEnd               = 0x7f0a00d6;
    public static final int autoCompleteToStart             = 0x7f0a00d7;
    public static final int auto_align_root_layout          = 0x7f0a00d8;
    public static final int auto_align_title_layout         = 0x7f0a00d9;
    public static final int automatic                       = 0x7f0a00da;
    public static final int av_loading_animation            = 0x7f0a00db;
    /**
     * back, back_btn, back_button and back_tv are four distinct ids, and btnBack and btn_back
     * further down are two more. Swapping one of these names for another changes the int that is
     * compared.
     */
    public static final int back                            = 0x7f0a00dc;
    public static final int back_btn                        = 0x7f0a00dd;
    public static final int back_button                     = 0x7f0a00de;
    public static final int back_tv                         = 0x7f0a00df;
    public static final int banner                          = 0x7f0a00e0;
    public static final int banner_data_key                 = 0x7f0a00e1;
    public static final int banner_layout                   = 0x7f0a00e2;
    public static final int banner_pos_key                  = 0x7f0a00e3;
    public static final int bar_body                        = 0x7f0a00e4;
    public static final int bar_body_container              = 0x7f0a00e5;
    public static final int bar_main_body                   = 0x7f0a00e6;
    public static final int barrier                         = 0x7f0a00e7;
    public static final int baseTitleBar                    = 0x7f0a00e8;
    public static final int base_rc_cl_content              = 0x7f0a00e9;
    public static final int base_theme_activity_content_container = 0x7f0a00ea;
    public static final int base_theme_activity_pad_view    = 0x7f0a00eb;
    public static final int base_theme_activity_top_area_container = 0x7f0a00ec;
    public static final int base_theme_pad_view             = 0x7f0a00ed;
    public static final int base_theme_top_area_container   = 0x7f0a00ee;
    public static final int baselib_dialog_tips_content     = 0x7f0a00ef;
    public static final int baselib_dialog_tips_operation   = 0x7f0a00f0;
    public static final int baselib_dialog_tips_progress    = 0x7f0a00f1;
    public static final int baselib_expand_collapse         = 0x7f0a00f2;
    public static final int baselib_expandable_text         = 0x7f0a00f3;
    public static final int baselib_zxing_barcode_surface   = 0x7f0a00f4;
    public static final int baselib_zxing_open_light        = 0x7f0a00f5;
    public static final int baselib_zxing_select_pic        = 0x7f0a00f6;
    public static final int baselib_zxing_user_tips         = 0x7f0a00f7;
    public static final int baselib_zxing_viewfinder_view   = 0x7f0a00f8;
    public static final int baseline                        = 0x7f0a00f9;
    public static final int battery_layout                  = 0x7f0a00fa;
    public static final int beem_contact_address_book_permission = 0x7f0a00fb;
    public static final int beem_new_poll_options_container = 0x7f0a00fc;
    public static final int beem_new_poll_question_container = 0x7f0a00fd;
    public static final int beem_new_poll_question_et       = 0x7f0a00fe;
    public static final int beem_new_poll_question_number_count_down = 0x7f0a00ff;
    public static final int beem_new_poll_title_bar         = 0x7f0a0100;
    public static final int beem_new_poll_title_cancel_tx   = 0x7f0a0101;
    public static final int beem_new_poll_title_send_tx     = 0x7f0a0102;
    public static final int beem_poll_multiple_choices_siv  = 0x7f0a0103;
    public static final int beem_poll_options_add_tx        = 0x7f0a0104;
    public static final int beem_poll_options_limit_tip_tx  = 0x7f0a0105;
    public static final int beem_setting_2c_chat_toolbar    = 0x7f0a0106;
    public static final int beem_setting_2c_chat_wall_paper_toolbar = 0x7f0a0107;
    public static final int beem_setting_2c_chat_wall_select_toolbar = 0x7f0a0108;
    public static final int beem_setting_2c_my_account_toolbar = 0x7f0a0109;
    public static final int beem_setting_2c_notification_toolbar = 0x7f0a010a;
    public static final int beem_setting_chat_net_work_toolbar = 0x7f0a010b;
    public static final int beginOnFirstDraw                = 0x7f0a010c;
    public static final int beginning                       = 0x7f0a010d;
    public static final int bestChoice                      = 0x7f0a010e;
    public static final int bison_view                      = 0x7f0a010f;
    public static final int blank                           = 0x7f0a0110;
    public static final int blocking                        = 0x7f0a0111;
    public static final int blocklist_toolbar               = 0x7f0a0112;
    public static final int blur_bg_horizontal_view         = 0x7f0a0113;
    public static final int blur_bg_vertical_view           = 0x7f0a0114;
    public static final int bm_cl_schedule_detail_cancel    = 0x7f0a0115;
    public static final int bm_cl_schedule_detail_delete    = 0x7f0a0116;
    public static final int bmcl_arrow_down                 = 0x7f0a0117;
    public static final int bmcl_goto_current               = 0x7f0a0118;
    public static final int bmcl_right_bar                  = 0x7f0a0119;
    public static final int bmcl_search                     = 0x7f0a011a;
    public static final int boardContainer                  = 0x7f0a011b;
    public static final int board_container                 = 0x7f0a011c;
    public static final int bold                            = 0x7f0a011d;
    public static final int border                          = 0x7f0a011e;
    public static final int both_month_week_view            = 0x7f0a011f;
    /**
     * bottom (0x7f0a0120) and BOTTOM (0x7f0a0003) differ only in case, yet Java treats them as
     * unrelated identifiers. Their values are 0x11D apart. bottomView (0x7f0a0122) and bottom_view
     * (0x7f0a0130) are likewise two separate ids.
     */
    public static final int bottom                          = 0x7f0a0120;
    public static final int bottomToTop                     = 0x7f0a0121;
    public static final int bottomView                      = 0x7f0a0122;
    public static final int bottom_action_layout            = 0x7f0a0123;
    public static final int bottom_bar                      = 0x7f0a0124;
    public static final int bottom_contain                  = 0x7f0a0125;
    public static final int bottom_divider                  = 0x7f0a0126;
    public static final int bottom_frame_layout             = 0x7f0a0127;
    public static final int bottom_label                    = 0x7f0a0128;
    public static final int bottom_label_layout             = 0x7f0a0129;
    public static final int bottom_label_line               = 0x7f0a012a;
    public static final int bottom_layout                   = 0x7f0a012b;
    public static final int bottom_shadow                   = 0x7f0a012c;
    public static final int bottom_text2                    = 0x7f0a012d;
    public static final int bottom_to_top                   = 0x7f0a012e;
    public static final int bottom_touch                    = 0x7f0a012f;
    public static final int bottom_view                     = 0x7f0a0130;
    public static final int bounce                          = 0x7f0a0131;
    public static final int bounceBoth                      = 0x7f0a0132;
    public static final int bounceEnd                       = 0x7f0a0133;
    public static final int bounceStart                     = 0x7f0a0134;
    public static final int box_count                       = 0x7f0a0135;
    public static final int broadcast_item_one              = 0x7f0a0136;
    public static final int broadcast_item_two              = 0x7f0a0137;
    public static final int broadcast_search_result         = 0x7f0a0138;
    public static final int browser_actions_header_text     = 0x7f0a0139;
    public static final int browser_actions_menu_item_icon  = 0x7f0a013a;
    public static final int browser_actions_menu_item_text  = 0x7f0a013b;
    public static final int browser_actions_menu_items      = 0x7f0a013c;
    public static final int browser_actions_menu_view       = 0x7f0a013d;
    public static final int bst_annually                    = 0x7f0a013e;
    public static final int bst_custom                      = 0x7f0a013f;
    public static final int bst_every_day                   = 0x7f0a0140;
    public static final int bst_monthly                     = 0x7f0a0141;
    public static final int bst_not                         = 0x7f0a0142;
    public static final int bst_same_day                    = 0x7f0a0143;
    public static final int bst_same_week                   = 0x7f0a0144;
    /**
     * bst_week1 through bst_week7 hold 0x7f0a0145 through 0x7f0a014b. Their suffixes are single
     * digits, so text order matches numeric order here, and in the shown values week n equals the
     * bst_week1 value plus n minus 1. For example, week 3 is 0x7f0a0145 + 2 = 0x7f0a0147.
     * bst_weekly follows at 0x7f0a014c, because every digit sorts below l.
     */
    public static final int bst_week1                       = 0x7f0a0145;
    public static final int bst_week2                       = 0x7f0a0146;
    public static final int bst_week3                       = 0x7f0a0147;
    public static final int bst_week4                       = 0x7f0a0148;
    public static final int bst_week5                       = 0x7f0a0149;
    public static final int bst_week6                       = 0x7f0a014a;
    public static final int bst_week7                       = 0x7f0a014b;
    public static final int bst_weekly                      = 0x7f0a014c;
    public static final int bt_cancel                       = 0x7f0a014d;
    public static final int bt_dialog_cancle                = 0x7f0a014e;
    public static final int bt_join_meeting                 = 0x7f0a014f;
    /**
     * The camel-case btn names sort ahead of the btn_ names, because their uppercase letters have
     * lower codes than the underscore. btnSubmit therefore ends at 0x7f0a0159, and btn_add starts
     * at 0x7f0a015a. All of them come after bt_cancel, since the underscore is below n.
     */
    public static final int btnBack                         = 0x7f0a0150;
    public static final int btnCancel                       = 0x7f0a0151;
    public static final int btnCheck                        = 0x7f0a0152;
    public static final int btnClearCache                   = 0x7f0a0153;
    public static final int btnDelete                       = 0x7f0a0154;
    public static final int btnDeleteMessageFile            = 0x7f0a0155;
    public static final int btnPlayPause                    = 0x7f0a0156;
    public static final int btnSearch                       = 0x7f0a0157;
    public static final int btnSelectAll                    = 0x7f0a0158;
    public static final int btnSubmit                       = 0x7f0a0159;
    public static final int btn_add                         = 0x7f0a015a;
    public static final int btn_add_img                     = 0x7f0a015b;
    public static final int btn_add_team                    = 0x7f0a015c;
    public static final int btn_back                        = 0x7f0a015d;
    public static final int btn_cancel                      = 0x7f0a015e;
    public static final int btn_check                       = 0x7f0a015f;
    public static final int btn_close                       = 0x7f0a0160;
    public static final int btn_create_new_team             = 0x7f0a0161;
    public static final int btn_delete                      = 0x7f0a0162;
    public static final int btn_exit_beem                   = 0x7f0a0163;
    public static final int btn_external_contact_delete     = 0x7f0a0164;
    public static final int btn_join_group                  = 0x7f0a0165;
    public static final int btn_join_team                   = 0x7f0a0166;
    public static final int btn_left                        = 0x7f0a0167;
    public static final int btn_lind_desktop_device         = 0x7f0a0168;
    public static final int btn_line                        = 0x7f0a0169;
    public static final int btn_log_out                     = 0x7f0a016a;
    public static final int btn_login_container             = 0x7f0a016b;
    public static final int btn_next                        = 0x7f0a016c;
    public static final int btn_pinned_action               = 0x7f0a016d;
    public static final int btn_privateinfo_next            = 0x7f0a016e;
    public static final int btn_refresh                     = 0x7f0a016f;
    public static final int btn_retry                       = 0x7f0a0170;
    public static final int btn_right                       = 0x7f0a0171;
    public static final int btn_save                        = 0x7f0a0172;
    public static final int btn_sure                        = 0x7f0a0173;
    public static final int btn_switch                      = 0x7f0a0174;
    public static final int btn_text                        = 0x7f0a0175;
    public static final int btn_undo                        = 0x7f0a0176;
    public static final int btn_update_later                = 0x7f0a0177;
    public static final int btn_update_now                  = 0x7f0a0178;
    public static final int business_card_bottom_operation  = 0x7f0a0179;
    public static final int button                          = 0x7f0a017a;
    public static final int buttonPanel                     = 0x7f0a017b;
    public static final int button_invite                   = 0x7f0a017c;
    public static final int button_login                    = 0x7f0a017d;
    public static final int button_save                     = 0x7f0a017e;
    public static final int cache_measures                  = 0x7f0a017f;
    public static final int calendarView                    = 0x7f0a0180;
    public static final int calendar_view                   = 0x7f0a0181;
    public static final int callMeasure                     = 0x7f0a0182;
    public static final int call_activity_root_view         = 0x7f0a0183;
    public static final int call_bottom_view                = 0x7f0a0184;
    public static final int call_end                        = 0x7f0a0185;
    public static final int call_flag                       = 0x7f0a0186;
    public static final int call_invite_notify              = 0x7f0a0187;
    public static final int call_invoke                     = 0x7f0a0188;
    public static final int call_invoke_btn                 = 0x7f0a0189;
    public static final int call_layout                     = 0x7f0a018a;
    public static final int call_log_container              = 0x7f0a018b;
    public static final int call_log_detail_list            = 0x7f0a018c;
    public static final int call_log_divider                = 0x7f0a018d;
    public static final int call_log_empty                  = 0x7f0a018e;
    public static final int call_log_item_icon              = 0x7f0a018f;
    public static final int call_log_list                   = 0x7f0a0190;
    public static final int call_status_title_bar           = 0x7f0a0191;
    public static final int call_type_flag                  = 0x7f0a0192;
    public static final int calllog_rv_user_avatar_tag      = 0x7f0a0193;
    public static final int cameraView                      = 0x7f0a0194;
    public static final int camera_control_button           = 0x7f0a0195;
    public static final int camera_root_layout              = 0x7f0a0196;
    public static final int camera_text                     = 0x7f0a0197;
    public static final int camera_waiting_button           = 0x7f0a0198;
    /**
     * The prefix rule puts the bare cancel at 0x7f0a0199, ahead of cancel_action, cancel_bt and
     * cancel_button. Those three follow in character order at the next three values.
     */
    public static final int cancel                          = 0x7f0a0199;
    public static final int cancel_action                   = 0x7f0a019a;
    public static final int cancel_bt                       = 0x7f0a019b;
    public static final int cancel_button                   = 0x7f0a019c;
    public static final int cancel_layout                   = 0x7f0a019d;
    public static final int cancel_meeting                  = 0x7f0a019e;
    public static final int card_anim_layout                = 0x7f0a019f;
    public static final int card_message_line               = 0x7f0a01a0;
    public static final int card_name                       = 0x7f0a01a1;
    public static final int card_photo                      = 0x7f0a01a2;
    public static final int card_view                       = 0x7f0a01a3;
    public static final int carryVelocity                   = 0x7f0a01a4;
    public static final int cb_co_host_checked              = 0x7f0a01a5;
    public static final int cb_host_checker                 = 0x7f0a01a6;
    public static final int cb_mute_notification            = 0x7f0a01a7;
    public static final int cdl_bottom                      = 0x7f0a01a8;
    public static final int center                          = 0x7f0a01a9;
    public static final int centerCrop                      = 0x7f0a01aa;
    public static final int centerInside                    = 0x7f0a01ab;
    public static final int center_horizontal               = 0x7f0a01ac;
    public static final int center_title                    = 0x7f0a01ad;
    public static final int center_vertical                 = 0x7f0a01ae;
    public static final int cg_colors                       = 0x7f0a01af;
    public static final int chain                           = 0x7f0a01b0;
    public static final int chain2                          = 0x7f0a01b1;
    public static final int chains                          = 0x7f0a01b2;
    public static final int chat_room_extension             = 0x7f0a01b3;
    public static final int chat_room_layout                = 0x7f0a01b4;
    public static final int chat_room_part_txt              = 0x7f0a01b5;
    public static final int chat_setting_net_work_never     = 0x7f0a01b6;
    public static final int chat_setting_net_work_wifi      = 0x7f0a01b7;
    public static final int chat_setting_net_work_wifi_cellular = 0x7f0a01b8;
    public static final int chatroom_item_chatlit_tv_message = 0x7f0a01b9;
    public static final int chatroom_item_constranint       = 0x7f0a01ba;
    /**
     * check_box (0x7f0a01be) and checkbox (0x7f0a01c1) are different fields. The underscore is
     * below b, which puts check_box, check_box_area and check_color_recycler_view between them.
     */
    public static final int check                           = 0x7f0a01bb;
    public static final int check_all                       = 0x7f0a01bc;
    public static final int check_all_layout                = 0x7f0a01bd;
    public static final int check_box                       = 0x7f0a01be;
    public static final int check_box_area                  = 0x7f0a01bf;
    public static final int check_color_recycler_view       = 0x7f0a01c0;
    public static final int checkbox                        = 0x7f0a01c1;
    /**
     * checkbox_pwd_if_show closes the run at 0x7f0a01c2. That value is 0x1C2, or 450, above ALT's
     * 0x7f0a0000, which matches the 451 fields here.
     */
    public static final int checkbox_pwd_if_show            = 0x7f0a01c2;
}
