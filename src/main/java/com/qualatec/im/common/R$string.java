/*
 * Maps each named string entry to a fixed int resource ID. Android resource APIs such as
 * Resources.getString, Resources.getText or TextView.setText(int) take that ID and fetch the text
 * for the device's current configuration. The class holds only public static final int fields and
 * a private constructor, so there are no methods, no instance state and no call order to keep.
 * Each field is a compile-time constant, so javac copies its value into every class that reads it
 * rather than reading this class at run time. The number alone carries no text; the text is found
 * in the packaged resource table only when a lookup runs.
 */
package com.qualatec.im.common;

import androidx.annotation.StringRes;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated, and every use goes through a static field such as R$string.Select.
 */
public final class R$string {
  /**
   * Concatenating this ID into a string, or passing it to String.valueOf, yields the digits
   * 2132017152, not the text. The text has to come from a Resources or Context lookup, and that
   * lookup throws Resources.NotFoundException if the app's resource table has no entry with this
   * ID.
   */
  @StringRes
  public static final int Failed_to_download = 2132017152;

  /**
   * Neighbouring IDs here differ by 1: Failed_to_download is 2132017152 and Other is 2132017153.
   * The next step below shows that this spacing does not hold throughout.
   */
  @StringRes
  public static final int Other = 2132017153;

  @StringRes
  public static final int Select = 2132017154;

  /**
   * Select is 2132017154 and this field is 2132017156, a step of 2. Adding a fixed offset to a
   * known ID therefore does not reach the next field; each ID must be named directly.
   */
  @StringRes
  public static final int _86 = 2132017156;

  @StringRes
  public static final int _996 = 2132017157;

  /**
   * Names here start with an uppercase letter, an underscore or a lowercase letter, and all are
   * legal Java identifiers. Only the name is part of the source API: renaming a field breaks every
   * caller at compile time, while a new value compiles silently.
   */
  @StringRes
  public static final int abc_action_bar_home_description = 2132017158;

  @StringRes
  public static final int abc_action_bar_up_description = 2132017159;

  @StringRes
  public static final int abc_action_menu_overflow_description = 2132017160;

  @StringRes
  public static final int abc_action_mode_done = 2132017161;

  @StringRes
  public static final int abc_activity_chooser_view_see_all = 2132017162;

  @StringRes
  public static final int abc_activitychooserview_choose_application = 2132017163;

  @StringRes
  public static final int abc_capital_off = 2132017164;

  @StringRes
  public static final int abc_capital_on = 2132017165;

  @StringRes
  public static final int abc_menu_alt_shortcut_label = 2132017166;

  @StringRes
  public static final int abc_menu_ctrl_shortcut_label = 2132017167;

  @StringRes
  public static final int abc_menu_delete_shortcut_label = 2132017168;

  @StringRes
  public static final int abc_menu_enter_shortcut_label = 2132017169;

  @StringRes
  public static final int abc_menu_function_shortcut_label = 2132017170;

  @StringRes
  public static final int abc_menu_meta_shortcut_label = 2132017171;

  @StringRes
  public static final int abc_menu_shift_shortcut_label = 2132017172;

  @StringRes
  public static final int abc_menu_space_shortcut_label = 2132017173;

  @StringRes
  public static final int abc_menu_sym_shortcut_label = 2132017174;

  @StringRes
  public static final int abc_prepend_shortcut_label = 2132017175;

  @StringRes
  public static final int abc_search_hint = 2132017176;

  @StringRes
  public static final int abc_searchview_description_clear = 2132017177;

  @StringRes
  public static final int abc_searchview_description_query = 2132017178;

  @StringRes
  public static final int abc_searchview_description_search = 2132017179;

  @StringRes
  public static final int abc_searchview_description_submit = 2132017180;

  @StringRes
  public static final int abc_searchview_description_voice = 2132017181;

  @StringRes
  public static final int abc_shareactionprovider_share_with = 2132017182;

  @StringRes
  public static final int abc_shareactionprovider_share_with_application = 2132017183;

  @StringRes
  public static final int abc_toolbar_collapse_description = 2132017184;

  /**
   * The step from abc_toolbar_collapse_description (2132017184) to this field (2132017197) is 13.
   * A table indexed by id minus 2132017152 would therefore need 13 slots in this stretch, 12 of
   * which match no field listed here.
   */
  @StringRes
  public static final int account_deleted_registe_remind = 2132017197;

  @StringRes
  public static final int account_not_exist = 2132017198;

  /**
   * The step is 4 here, from 2132017198 to 2132017202, so the IDs do not line up with the order of
   * the fields.
   */
  @StringRes
  public static final int activity_addteammembers_button_copy = 2132017202;

  @StringRes
  public static final int activity_addteammembers_button_share = 2132017203;

  @StringRes
  public static final int activity_addteammembers_skip_text = 2132017204;

  @StringRes
  public static final int activity_addteammembers_text2 = 2132017205;

  @StringRes
  public static final int activity_addteammembers_text3 = 2132017206;

  @StringRes
  public static final int activity_addteammembers_text4 = 2132017207;

  @StringRes
  public static final int activity_addteammembers_text5 = 2132017208;

  @StringRes
  public static final int activity_addteammembers_text6 = 2132017209;

  @StringRes
  public static final int activity_addteammembers_text7 = 2132017210;

  @StringRes
  public static final int activity_addteammembers_title_text = 2132017211;

  @StringRes
  public static final int activity_enter_account_title = 2132017212;

  @StringRes
  public static final int activity_enterprise_account_describe = 2132017213;

  @StringRes
  public static final int activity_enterteamcode_button_text = 2132017214;

  @StringRes
  public static final int activity_enterteamcode_edittext_isnull = 2132017215;

  @StringRes
  public static final int activity_enterteamcode_invte_contact_join_dialog_title = 2132017216;

  @StringRes
  public static final int activity_enterteamcode_text1_text = 2132017217;

  @StringRes
  public static final int activity_enterteamcode_tip_alreadyin = 2132017218;

  @StringRes
  public static final int activity_enterteamcode_tip_cancle_text = 2132017219;

  @StringRes
  public static final int activity_enterteamcode_tip_confirm_text = 2132017220;

  @StringRes
  public static final int activity_enterteamcode_tip_invalid = 2132017221;

  @StringRes
  public static final int activity_enterteamcode_tip_invalid_invite_code = 2132017222;

  @StringRes
  public static final int activity_enterteamcode_tip_invalid_qr_code = 2132017223;

  @StringRes
  public static final int activity_enterteamecode_text2_text = 2132017224;

  @StringRes
  public static final int activity_enterteamecode_text3_text = 2132017225;

  @StringRes
  public static final int activity_join_team_need_approval_tips = 2132017226;

  @StringRes
  public static final int activity_jointeam_by_enterprise_account = 2132017227;

  @StringRes
  public static final int activity_jointeam_text1_text = 2132017228;

  /**
   * The names number text1, text4 and text5, but their IDs are 2132017228, 2132017230 and
   * 2132017231. A mapping such as 2132017227 + n would give 2132017231 for n = 4, which is text5's
   * ID, not text4's.
   */
  @StringRes
  public static final int activity_jointeam_text4_text = 2132017230;

  @StringRes
  public static final int activity_jointeam_text5_text = 2132017231;

  @StringRes
  public static final int activity_jointeam_title_text = 2132017232;

  @StringRes
  public static final int activity_scan_qr_invalid_tip = 2132017233;

  @StringRes
  public static final int activity_scan_qr_no_bw_tip = 2132017234;

  @StringRes
  public static final int add_a_caption = 2132017235;

  @StringRes
  public static final int add_contacts = 2132017236;

  @StringRes
  public static final int add_description = 2132017237;

  @StringRes
  public static final int add_group_success = 2132017239;

  @StringRes
  public static final int add_later = 2132017240;

  @StringRes
  public static final int add_members = 2132017241;

  @StringRes
  public static final int add_members_into_team_title = 2132017242;

  @StringRes
  public static final int add_members_into_team_txt = 2132017243;

  @StringRes
  public static final int add_partcipants = 2132017244;

  @StringRes
  public static final int add_schedule_title = 2132017245;

  @StringRes
  public static final int add_team_confirm = 2132017246;

  @StringRes
  public static final int add_team_create_des = 2132017247;

  @StringRes
  public static final int add_team_create_title = 2132017248;

  @StringRes
  public static final int add_team_des = 2132017249;

  @StringRes
  public static final int add_team_join_des = 2132017250;

  @StringRes
  public static final int add_team_join_title = 2132017251;

  @StringRes
  public static final int add_team_title = 2132017252;

  /**
   * The largest step in this stretch comes here: add_team_title is 2132017252 and agree is
   * 2132017370, a difference of 118.
   */
  @StringRes
  public static final int agree = 2132017370;

  @StringRes
  public static final int alias_string = 2132017371;

  @StringRes
  public static final int all_member_tag = 2132017372;

  @StringRes
  public static final int all_staff = 2132017373;

  @StringRes
  public static final int androidx_startup = 2132017374;

  @StringRes
  public static final int anonymous_choices = 2132017375;

  @StringRes
  public static final int anonymous_voting = 2132017376;

  @StringRes
  public static final int app_about = 2132017377;

  @StringRes
  public static final int app_about_beem_work = 2132017378;

  @StringRes
  public static final int app_activity_chat_net_work_title_document = 2132017379;

  @StringRes
  public static final int app_activity_chat_net_work_title_photo = 2132017380;

  @StringRes
  public static final int app_activity_chat_net_work_title_video = 2132017381;

  @StringRes
  public static final int app_activity_chat_setting_auto_media_never = 2132017382;

  @StringRes
  public static final int app_activity_chat_setting_auto_media_wi_fi = 2132017383;

  @StringRes
  public static final int app_activity_chat_setting_auto_media_wi_fi_and_cellular = 2132017384;

  @StringRes
  public static final int app_all = 2132017385;

  @StringRes
  public static final int app_beemwork_has_new_version = 2132017386;

  @StringRes
  public static final int app_broadcast = 2132017387;

  @StringRes
  public static final int app_broadcast_list = 2132017388;

  @StringRes
  public static final int app_calendar = 2132017389;

  @StringRes
  public static final int app_chat_setting_documents_text = 2132017390;

  @StringRes
  public static final int app_chat_setting_photo_text = 2132017391;

  @StringRes
  public static final int app_chat_setting_video_text = 2132017392;

  @StringRes
  public static final int app_check_for_updates = 2132017393;

  @StringRes
  public static final int app_check_privacy_policy = 2132017394;

  @StringRes
  public static final int app_common_load_failed = 2132017395;

  @StringRes
  public static final int app_contacts = 2132017396;

  @StringRes
  public static final int app_dialog_saving = 2132017397;

  @StringRes
  public static final int app_download_message_before_share = 2132017398;

  @StringRes
  public static final int app_exit = 2132017399;

  @StringRes
  public static final int app_failed_set_group_admin = 2132017400;

  @StringRes
  public static final int app_filter_message_count = 2132017401;

  @StringRes
  public static final int app_group_admin_tag = 2132017402;

  @StringRes
  public static final int app_group_admins = 2132017403;

  @StringRes
  public static final int app_group_admins_selected_num = 2132017404;

  @StringRes
  public static final int app_group_external_tag = 2132017405;

  @StringRes
  public static final int app_group_name_member_count = 2132017406;

  @StringRes
  public static final int app_group_setting_manage_group = 2132017407;

  @StringRes
  public static final int app_group_settings = 2132017408;

  @StringRes
  public static final int app_groups = 2132017409;

  @StringRes
  public static final int app_have_task_in_the_backgroud = 2132017410;

  @StringRes
  public static final int app_main_left_calendar = 2132017411;

  @StringRes
  public static final int app_main_new_contacts = 2132017412;

  @StringRes
  public static final int app_messages = 2132017413;

  @StringRes
  public static final int app_mine_about_notifi_loading = 2132017414;

  @StringRes
  public static final int app_mine_about_notifi_title = 2132017415;

  @StringRes
  public static final int app_multi = 2132017416;

  /**
   * Because the value is inlined into callers at compile time, a class built against an older
   * value of this field keeps that older number until it is recompiled. After this file is
   * regenerated, callers must be rebuilt along with it, or their lookups may resolve to another
   * entry or throw.
   */
  @StringRes
  public static final int app_name = 2132017417;

  @StringRes
  public static final int app_new_version = 2132017418;

  @StringRes
  public static final int app_no_contact_selected = 2132017419;

  @StringRes
  public static final int app_no_content = 2132017420;

  @StringRes
  public static final int app_no_longer_in_group = 2132017421;

  @StringRes
  public static final int app_no_new_version = 2132017422;

  @StringRes
  public static final int app_official_account = 2132017423;

  @StringRes
  public static final int app_private_chat_app_block_list = 2132017424;

  @StringRes
  public static final int app_private_chat_app_refresh_contact_list = 2132017425;

  @StringRes
  public static final int app_private_chat_app_unblock = 2132017426;

  @StringRes
  public static final int app_private_setting_read_receipt = 2132017427;

  @StringRes
  public static final int app_private_setting_read_receipt_tips = 2132017428;

  @StringRes
  public static final int app_private_settings = 2132017429;

  @StringRes
  public static final int app_search_history = 2132017430;

  @StringRes
  public static final int app_search_members = 2132017431;

  @StringRes
  public static final int app_search_schedule_organizer = 2132017432;

  @StringRes
  public static final int app_select_member_dept_select_member = 2132017433;

  @StringRes
  public static final int app_select_member_secret_chat = 2132017434;

  @StringRes
  public static final int app_setting = 2132017435;

  @StringRes
  public static final int app_skip = 2132017436;

  @StringRes
  public static final int app_string_beem_sms_invite_friends = 2132017437;

  @StringRes
  public static final int app_string_beem_sms_invite_friends_ar = 2132017438;

  @StringRes
  public static final int app_string_choose_from_album = 2132017439;

  @StringRes
  public static final int app_string_deselect_all = 2132017440;

  @StringRes
  public static final int app_string_device_login_time = 2132017441;

  @StringRes
  public static final int app_string_failed_logout_pc = 2132017442;

  @StringRes
  public static final int app_string_group_create_by_you = 2132017443;

  @StringRes
  public static final int app_string_group_created_by_user = 2132017444;

  @StringRes
  public static final int app_string_group_created_time = 2132017445;

  @StringRes
  public static final int app_string_invite_contact_close = 2132017446;

  @StringRes
  public static final int app_string_invite_contact_contacts = 2132017447;

  @StringRes
  public static final int app_string_invite_contacts = 2132017448;

  @StringRes
  public static final int app_string_invite_friends = 2132017449;

  @StringRes
  public static final int app_string_invite_more_contact = 2132017450;

  @StringRes
  public static final int app_string_log_out_of_beem_desktop = 2132017451;

  @StringRes
  public static final int app_string_logged_device = 2132017452;

  @StringRes
  public static final int app_string_logged_in_to_beem_desktop = 2132017453;

  /**
   * If the stored text contains format specifiers, getString(id, args) fills them in. This class
   * does not show which entries contain specifiers, so the number and types of the arguments must
   * be checked against the string resource itself.
   */
  @StringRes
  public static final int app_string_message_deliver_count_format_text = 2132017454;

  @StringRes
  public static final int app_string_message_deliver_empty_text = 2132017455;

  @StringRes
  public static final int app_string_message_deliver_text = 2132017456;

  @StringRes
  public static final int app_string_message_info = 2132017457;

  /**
   * The value 2132017459 follows app_string_message_info at 2132017457, a step of 2, and the next
   * field steps by 2 again, to 2132017461.
   */
  @StringRes
  public static final int app_string_message_read_text = 2132017459;

  @StringRes
  public static final int app_string_mute_notifications_on_this_phone_when_login_desktop = 2132017461;

  @StringRes
  public static final int app_string_pc_client = 2132017462;

  @StringRes
  public static final int app_string_scan_qr_login = 2132017463;

  @StringRes
  public static final int app_string_select_all = 2132017464;

  @StringRes
  public static final int app_string_send_n_file = 2132017465;

  @StringRes
  public static final int app_string_send_n_file_more_target = 2132017466;

  @StringRes
  public static final int app_string_send_n_video = 2132017467;

  @StringRes
  public static final int app_string_send_n_video_more_target = 2132017468;

  @StringRes
  public static final int app_string_send_one_file = 2132017469;

  @StringRes
  public static final int app_string_send_one_video = 2132017470;

  @StringRes
  public static final int app_string_send_sms_need_some_time = 2132017471;

  @StringRes
  public static final int app_string_webview_album = 2132017473;

  @StringRes
  public static final int app_string_webview_camera = 2132017474;

  @StringRes
  public static final int app_system_download_component_disable = 2132017475;

  @StringRes
  public static final int app_system_download_description = 2132017476;

  @StringRes
  public static final int app_system_download_start = 2132017477;

  @StringRes
  public static final int app_update_later = 2132017478;

  @StringRes
  public static final int app_update_now = 2132017479;

  @StringRes
  public static final int app_version_name = 2132017480;

  @StringRes
  public static final int app_version_update = 2132017481;

  @StringRes
  public static final int app_view_more = 2132017482;

  @StringRes
  public static final int app_what_is_new = 2132017483;

  @StringRes
  public static final int app_what_new_version = 2132017484;

  @StringRes
  public static final int app_what_s_new = 2132017485;

  @StringRes
  public static final int appbar_scrolling_view_behavior = 2132017486;

  @StringRes
  public static final int auto = 2132017487;

  /**
   * Here the step is 3: auto is 2132017487 and this field is 2132017490.
   */
  @StringRes
  public static final int baselib_add_one_day = 2132017490;

  @StringRes
  public static final int baselib_allow_permissions = 2132017491;

  @StringRes
  public static final int baselib_already_in_the_team = 2132017492;

  @StringRes
  public static final int baselib_already_join_the_meeting = 2132017493;

  @StringRes
  public static final int baselib_app_choose_from_album = 2132017494;

  @StringRes
  public static final int baselib_app_take_a_photo = 2132017495;

  @StringRes
  public static final int baselib_at = 2132017496;

  @StringRes
  public static final int baselib_cache_size_name_b = 2132017497;

  @StringRes
  public static final int baselib_cache_size_name_gb = 2132017498;

  @StringRes
  public static final int baselib_cache_size_name_kb = 2132017499;

  @StringRes
  public static final int baselib_cache_size_name_mb = 2132017500;

  @StringRes
  public static final int baselib_call_again = 2132017501;

  @StringRes
  public static final int baselib_can_not_translate = 2132017502;

  @StringRes
  public static final int baselib_cancel = 2132017503;

  @StringRes
  public static final int baselib_canot_resolve_token = 2132017504;

  @StringRes
  public static final int baselib_canot_send_short_message = 2132017505;

  @StringRes
  public static final int baselib_common_confirm = 2132017506;

  @StringRes
  public static final int baselib_common_network_check = 2132017507;

  @StringRes
  public static final int baselib_common_network_unavailable = 2132017508;

  @StringRes
  public static final int baselib_confirm = 2132017509;

  @StringRes
  public static final int baselib_confirm_join_team = 2132017510;

  @StringRes
  public static final int baselib_count_of_organization_limit = 2132017511;

  @StringRes
  public static final int baselib_create_whiteboard_error = 2132017512;

  @StringRes
  public static final int baselib_date_am = 2132017513;

  @StringRes
  public static final int baselib_date_day = 2132017514;

  @StringRes
  public static final int baselib_date_friday = 2132017515;

  @StringRes
  public static final int baselib_date_monday = 2132017516;

  @StringRes
  public static final int baselib_date_month = 2132017517;

  @StringRes
  public static final int baselib_date_pm = 2132017518;

  @StringRes
  public static final int baselib_date_saturday = 2132017519;

  @StringRes
  public static final int baselib_date_sunday = 2132017520;

  @StringRes
  public static final int baselib_date_thursday = 2132017521;

  @StringRes
  public static final int baselib_date_today = 2132017522;

  @StringRes
  public static final int baselib_date_tuesday = 2132017523;

  @StringRes
  public static final int baselib_date_wednesday = 2132017524;

  @StringRes
  public static final int baselib_date_year = 2132017525;

  @StringRes
  public static final int baselib_date_yesterday = 2132017526;

  @StringRes
  public static final int baselib_decline = 2132017527;

  @StringRes
  public static final int baselib_declined = 2132017528;

  @StringRes
  public static final int baselib_device_type_should_between = 2132017529;

  @StringRes
  public static final int baselib_dialog_black_tip_ok = 2132017530;

  @StringRes
  public static final int baselib_download_error = 2132017531;

  @StringRes
  public static final int baselib_end_meeting_record_error = 2132017532;

  @StringRes
  public static final int baselib_exist_request_join_org = 2132017533;

  @StringRes
  public static final int baselib_fail_to_create_token = 2132017534;

  @StringRes
  public static final int baselib_failed_to_join_group = 2132017535;

  @StringRes
  public static final int baselib_failed_to_save = 2132017536;

  @StringRes
  public static final int baselib_feedback_limit = 2132017537;

  @StringRes
  public static final int baselib_have_been_remove_meets = 2132017538;

  @StringRes
  public static final int baselib_have_been_remove_meets_by_network = 2132017539;

  @StringRes
  public static final int baselib_have_been_remove_rtc = 2132017540;

  @StringRes
  public static final int baselib_image_edit_confirm = 2132017541;

  @StringRes
  public static final int baselib_invalid_org_invite_code = 2132017542;

  @StringRes
  public static final int baselib_invalid_org_qr_code = 2132017543;

  @StringRes
  public static final int baselib_invalid_organization_code = 2132017544;

  @StringRes
  public static final int baselib_invalid_parameters = 2132017545;

  @StringRes
  public static final int baselib_invalid_phone_number_try_later = 2132017546;

  @StringRes
  public static final int baselib_invalid_qr_code = 2132017547;

  @StringRes
  public static final int baselib_invalid_signature = 2132017548;

  @StringRes
  public static final int baselib_invalid_verify_code = 2132017549;

  @StringRes
  public static final int baselib_invalid_version = 2132017550;

  @StringRes
  public static final int baselib_invite_friend_share_content = 2132017551;

  @StringRes
  public static final int baselib_invite_friend_share_title = 2132017552;

  @StringRes
  public static final int baselib_invited_join_team = 2132017553;

  @StringRes
  public static final int baselib_join_group_qr_code = 2132017554;

  @StringRes
  public static final int baselib_join_org_already_in = 2132017555;

  @StringRes
  public static final int baselib_join_org_need_approval = 2132017556;

  @StringRes
  public static final int baselib_join_team = 2132017557;

  @StringRes
  public static final int baselib_length_of_region_should_between = 2132017558;

  @StringRes
  public static final int baselib_length_of_verify_code = 2132017559;

  @StringRes
  public static final int baselib_loading = 2132017560;

  @StringRes
  public static final int baselib_lock_by_pin_code = 2132017561;

  @StringRes
  public static final int baselib_markdown_bold = 2132017562;

  @StringRes
  public static final int baselib_markdown_italic = 2132017563;

  @StringRes
  public static final int baselib_markdown_monospace = 2132017564;

  @StringRes
  public static final int baselib_markdown_strikethrough = 2132017565;

  @StringRes
  public static final int baselib_meeting_is_end = 2132017566;

  @StringRes
  public static final int baselib_meeting_is_locked = 2132017567;

  @StringRes
  public static final int baselib_meeting_is_not_existed = 2132017568;

  @StringRes
  public static final int baselib_meeting_number_is_occupied = 2132017569;

  @StringRes
  public static final int baselib_meeting_password_error = 2132017570;

  @StringRes
  public static final int baselib_missing_parameters = 2132017571;

  @StringRes
  public static final int baselib_mobile_should_between = 2132017572;

  @StringRes
  public static final int baselib_name_and_logo = 2132017573;

  @StringRes
  public static final int baselib_need_login = 2132017574;

  @StringRes
  public static final int baselib_need_password = 2132017575;

  @StringRes
  public static final int baselib_need_vote_before_view_result = 2132017576;

  @StringRes
  public static final int baselib_network_unavailable = 2132017577;

  @StringRes
  public static final int baselib_off = 2132017578;

  @StringRes
  public static final int baselib_official_account_scan_failed = 2132017579;

  @StringRes
  public static final int baselib_operation_not_permitted = 2132017580;

  @StringRes
  public static final int baselib_organization_code_empty = 2132017581;

  @StringRes
  public static final int baselib_organization_does_not_exist = 2132017582;

  @StringRes
  public static final int baselib_organization_name_empty = 2132017583;

  @StringRes
  public static final int baselib_organization_name_exits = 2132017584;

  @StringRes
  public static final int baselib_organization_owner_can_operate = 2132017585;

  @StringRes
  public static final int baselib_organization_qr_code_invalid = 2132017586;

  @StringRes
  public static final int baselib_permission_access_fail_content_calendar = 2132017587;

  @StringRes
  public static final int baselib_permission_access_fail_content_call_above_12 = 2132017588;

  @StringRes
  public static final int baselib_permission_access_fail_content_call_below_12 = 2132017589;

  @StringRes
  public static final int baselib_permission_access_fail_content_camera = 2132017590;

  @StringRes
  public static final int baselib_permission_access_fail_content_choose_from_album_above_13 = 2132017591;

  @StringRes
  public static final int baselib_permission_access_fail_content_choose_from_album_below_13 = 2132017592;

  @StringRes
  public static final int baselib_permission_access_fail_content_contacts = 2132017593;

  @StringRes
  public static final int baselib_permission_access_fail_content_location = 2132017594;

  @StringRes
  public static final int baselib_permission_access_fail_content_meeting_above_12 = 2132017595;

  @StringRes
  public static final int baselib_permission_access_fail_content_meeting_below_12 = 2132017596;

  @StringRes
  public static final int baselib_permission_access_fail_content_photo_num = 2132017597;

  @StringRes
  public static final int baselib_permission_access_fail_content_qr_code = 2132017598;

  @StringRes
  public static final int baselib_permission_access_fail_content_record = 2132017599;

  @StringRes
  public static final int baselib_permission_access_fail_content_storage = 2132017600;

  @StringRes
  public static final int baselib_permission_access_fail_content_storage_below_13 = 2132017601;

  @StringRes
  public static final int baselib_permission_access_fail_content_take_photo_and_album_above_13 = 2132017602;

  @StringRes
  public static final int baselib_permission_access_fail_content_take_photo_and_album_below_13 = 2132017603;

  @StringRes
  public static final int baselib_permission_access_fail_content_upload_file_above_13 = 2132017604;

  @StringRes
  public static final int baselib_permission_access_fail_content_upload_file_below_13 = 2132017605;

  @StringRes
  public static final int baselib_permission_access_fail_content_video_above_12 = 2132017606;

  @StringRes
  public static final int baselib_permission_access_fail_content_video_below_12 = 2132017607;

  @StringRes
  public static final int baselib_permission_dialog_cancel = 2132017608;

  @StringRes
  public static final int baselib_permission_dialog_ok = 2132017609;

  @StringRes
  public static final int baselib_permission_grant_needed = 2132017610;

  @StringRes
  public static final int baselib_permission_item_contacts = 2132017611;

  @StringRes
  public static final int baselib_permission_item_contacts_summary = 2132017612;

  @StringRes
  public static final int baselib_permission_item_notification = 2132017613;

  @StringRes
  public static final int baselib_permission_item_notification_summary = 2132017614;

  @StringRes
  public static final int baselib_permission_item_permission_access = 2132017615;

  @StringRes
  public static final int baselib_permission_item_photo_call = 2132017616;

  @StringRes
  public static final int baselib_permission_item_photo_call_summary = 2132017617;

  @StringRes
  public static final int baselib_permission_item_storage = 2132017618;

  @StringRes
  public static final int baselib_permission_item_storage_summary = 2132017619;

  @StringRes
  public static final int baselib_permission_microphone = 2132017620;

  @StringRes
  public static final int baselib_permission_request_continue = 2132017621;

  @StringRes
  public static final int baselib_permission_request_not_now = 2132017622;

  @StringRes
  public static final int baselib_permission_request_reason_summary = 2132017623;

  @StringRes
  public static final int baselib_permission_required = 2132017624;

  @StringRes
  public static final int baselib_phone_send_code_day_limit = 2132017625;

  @StringRes
  public static final int baselib_picture_empty_title = 2132017626;

  @StringRes
  public static final int baselib_please_wait_for_accept = 2132017627;

  @StringRes
  public static final int baselib_poll_have_expired = 2132017628;

  @StringRes
  public static final int baselib_poll_have_voted = 2132017629;

  @StringRes
  public static final int baselib_register_after_fifteen_minute = 2132017630;

  @StringRes
  public static final int baselib_repeat_to_join_the_default_organization = 2132017631;

  @StringRes
  public static final int baselib_repeat_to_join_the_organization = 2132017632;

  @StringRes
  public static final int baselib_repeated_operation = 2132017633;

  @StringRes
  public static final int baselib_request_failed = 2132017634;

  @StringRes
  public static final int baselib_rtc_confirm_logout_content = 2132017635;

  @StringRes
  public static final int baselib_rtc_in_other_room = 2132017636;

  @StringRes
  public static final int baselib_rtc_is_process = 2132017637;

  @StringRes
  public static final int baselib_rtc_service_content_of_call = 2132017638;

  @StringRes
  public static final int baselib_rtc_service_content_of_meeting = 2132017639;

  @StringRes
  public static final int baselib_save_gallery_success = 2132017640;

  @StringRes
  public static final int baselib_save_success = 2132017641;

  @StringRes
  public static final int baselib_send = 2132017642;

  @StringRes
  public static final int baselib_settings = 2132017643;

  @StringRes
  public static final int baselib_start_meeting_record_error = 2132017644;

  @StringRes
  public static final int baselib_sticker_already_add_tip = 2132017645;

  @StringRes
  public static final int baselib_sticker_over_onehundre_tip = 2132017646;

  @StringRes
  public static final int baselib_system_error = 2132017647;

  @StringRes
  public static final int baselib_team_owner_cant_quit_owner = 2132017648;

  @StringRes
  public static final int baselib_the_length_of_name_should_between = 2132017649;

  @StringRes
  public static final int baselib_the_length_of_uid = 2132017650;

  @StringRes
  public static final int baselib_tips_dialog_default_title = 2132017651;

  @StringRes
  public static final int baselib_tips_progress_dialog_default_title = 2132017652;

  @StringRes
  public static final int baselib_today = 2132017653;

  @StringRes
  public static final int baselib_user_disabled = 2132017654;

  @StringRes
  public static final int baselib_user_is_not_in_the_meeting = 2132017655;

  @StringRes
  public static final int baselib_user_not_in_group = 2132017656;

  @StringRes
  public static final int baselib_user_not_in_organization = 2132017657;

  @StringRes
  public static final int baselib_user_org_count_limit = 2132017658;

  @StringRes
  public static final int baselib_user_self_org_count_limit = 2132017659;

  @StringRes
  public static final int baselib_verify_code_was_expired = 2132017660;

  @StringRes
  public static final int baselib_version_not_support = 2132017661;

  @StringRes
  public static final int baselib_welcome_join_team = 2132017662;

  @StringRes
  public static final int baselib_wrong_device_type = 2132017663;

  @StringRes
  public static final int baselib_wrong_old_pin_code = 2132017664;

  @StringRes
  public static final int baselib_wrong_pin_code = 2132017665;

  @StringRes
  public static final int baselib_yesterday = 2132017666;

  @StringRes
  public static final int baselib_you = 2132017667;

  @StringRes
  public static final int baselib_you_have_sent_join_org_request = 2132017668;

  @StringRes
  public static final int baselib_zxing_close_light = 2132017669;

  @StringRes
  public static final int baselib_zxing_distinguish_picture = 2132017670;

  @StringRes
  public static final int baselib_zxing_msg_camera_framework_bug = 2132017671;

  @StringRes
  public static final int baselib_zxing_open_light = 2132017672;

  @StringRes
  public static final int baselib_zxing_qr_can_not_recognized = 2132017673;

  @StringRes
  public static final int baselib_zxing_scan_from_picture = 2132017674;

  @StringRes
  public static final int baselib_zxing_tips_qrcode_scan = 2132017675;

  @StringRes
  public static final int basic_info = 2132017676;

  /**
   * basic_info is 2132017676 and this field is 2132017680, a step of 4.
   */
  @StringRes
  public static final int beam_popup_recent_picture_tip = 2132017680;

  @StringRes
  public static final int beeem_notification_setting_title = 2132017681;

  @StringRes
  public static final int beem_2c_setting_phone_title = 2132017682;

  @StringRes
  public static final int beem_2c_setting_title_my_account = 2132017683;

  @StringRes
  public static final int beem_activity_attribution_tag_main = 2132017684;

  @StringRes
  public static final int beem_activity_attribution_tag_placeholder = 2132017685;

  @StringRes
  public static final int beem_activity_attribution_tag_setting = 2132017686;

  @StringRes
  public static final int beem_activity_attribution_tag_single = 2132017687;

  @StringRes
  public static final int beem_add_a_option = 2132017688;

  @StringRes
  public static final int beem_add_an_option = 2132017689;

  @StringRes
  public static final int beem_add_to_contact = 2132017690;

  @StringRes
  public static final int beem_app_change_pin_code = 2132017691;

  @StringRes
  public static final int beem_app_disable_pin = 2132017692;

  @StringRes
  public static final int beem_app_enable_pin_button_text = 2132017693;

  @StringRes
  public static final int beem_app_enable_pin_tip = 2132017694;

  @StringRes
  public static final int beem_app_failed_to_save_last_seen = 2132017695;

  @StringRes
  public static final int beem_app_failed_to_sync_privacy_settings = 2132017696;

  @StringRes
  public static final int beem_app_feedback = 2132017697;

  @StringRes
  public static final int beem_app_feedback_content_limit = 2132017698;

  @StringRes
  public static final int beem_app_feedback_email = 2132017699;

  @StringRes
  public static final int beem_app_feedback_email_error = 2132017700;

  @StringRes
  public static final int beem_app_feedback_happen_time = 2132017701;

  @StringRes
  public static final int beem_app_feedback_hint = 2132017702;

  @StringRes
  public static final int beem_app_feedback_image = 2132017703;

  @StringRes
  public static final int beem_app_feedback_info = 2132017704;

  @StringRes
  public static final int beem_app_feedback_info_describe = 2132017705;

  @StringRes
  public static final int beem_app_feedback_select = 2132017706;

  @StringRes
  public static final int beem_app_feedback_send = 2132017707;

  @StringRes
  public static final int beem_app_feedback_send_error = 2132017708;

  @StringRes
  public static final int beem_app_feedback_send_success = 2132017709;

  @StringRes
  public static final int beem_app_feedback_time_select_limit = 2132017710;

  @StringRes
  public static final int beem_app_feedback_video = 2132017711;

  @StringRes
  public static final int beem_app_first_enter_pin_tip = 2132017712;

  @StringRes
  public static final int beem_app_last_seen = 2132017713;

  @StringRes
  public static final int beem_app_last_seen_contacts = 2132017714;

  @StringRes
  public static final int beem_app_last_seen_everyone = 2132017715;

  @StringRes
  public static final int beem_app_last_seen_nobody = 2132017716;

  @StringRes
  public static final int beem_app_last_seen_normal = 2132017717;

  @StringRes
  public static final int beem_app_last_seen_offline = 2132017718;

  @StringRes
  public static final int beem_app_last_seen_online = 2132017719;

  @StringRes
  public static final int beem_app_last_seen_save = 2132017720;

  @StringRes
  public static final int beem_app_last_seen_today = 2132017721;

  @StringRes
  public static final int beem_app_last_seen_yesterday = 2132017722;

  @StringRes
  public static final int beem_app_login = 2132017723;

  @StringRes
  public static final int beem_app_pc_scan_qr_login_confirm = 2132017724;

  @StringRes
  public static final int beem_app_pc_scan_qr_login_expired = 2132017725;

  @StringRes
  public static final int beem_app_pin_code_does_not_match_please_try_again = 2132017726;

  @StringRes
  public static final int beem_app_pin_code_login = 2132017727;

  @StringRes
  public static final int beem_app_pin_status_off = 2132017728;

  @StringRes
  public static final int beem_app_pin_status_on = 2132017729;

  @StringRes
  public static final int beem_app_please_enter_correct_pin = 2132017730;

  @StringRes
  public static final int beem_app_return_to_settings = 2132017731;

  @StringRes
  public static final int beem_app_second_enter_pin_tip = 2132017732;

  @StringRes
  public static final int beem_app_set_successfully = 2132017733;

  @StringRes
  public static final int beem_app_success_tip = 2132017734;

  @StringRes
  public static final int beem_app_two_step_verification = 2132017735;

  @StringRes
  public static final int beem_app_two_step_verification_title = 2132017736;

  @StringRes
  public static final int beem_app_verification_tip = 2132017737;

  @StringRes
  public static final int beem_app_who_can_add_me_to_groups = 2132017738;

  @StringRes
  public static final int beem_app_who_can_see_my_last_seen_time = 2132017739;

  @StringRes
  public static final int beem_ask_a_question = 2132017742;

  /**
   * The step from beem_ask_a_question (2132017742) to here (2132017752) is 10.
   */
  @StringRes
  public static final int beem_block_contact = 2132017752;

  @StringRes
  public static final int beem_broadcast_conversation_permission_tips = 2132017755;

  @StringRes
  public static final int beem_broadcast_default_name = 2132017757;

  @StringRes
  public static final int beem_broadcast_list = 2132017765;

  @StringRes
  public static final int beem_broadcast_list_deleted_tips = 2132017766;

  /**
   * The step is 19 here, from 2132017766 to 2132017785.
   */
  @StringRes
  public static final int beem_button_done_text = 2132017785;

  @StringRes
  public static final int beem_cancle_string = 2132017786;

  @StringRes
  public static final int beem_character_limited_up_to_64_without_special_symbol_such_as = 2132017787;

  @StringRes
  public static final int beem_clear_string = 2132017788;

  @StringRes
  public static final int beem_close = 2132017789;

  @StringRes
  public static final int beem_common_audio_player_you = 2132017795;

  @StringRes
  public static final int beem_common_clear_all_search_history = 2132017796;

  @StringRes
  public static final int beem_common_speech_to_text_no_recognized_tip = 2132017799;

  @StringRes
  public static final int beem_common_speech_to_text_service_error_tip = 2132017800;

  @StringRes
  public static final int beem_confirm_join_team = 2132017801;

  @StringRes
  public static final int beem_contact_address_book_allow_access = 2132017802;

  @StringRes
  public static final int beem_contact_cancel = 2132017805;

  @StringRes
  public static final int beem_contact_contact_external_contacts = 2132017806;

  @StringRes
  public static final int beem_contact_detail_edit_alias = 2132017808;

  @StringRes
  public static final int beem_contact_detail_edit_alias_tip = 2132017809;

  @StringRes
  public static final int beem_contact_invite_to_beem = 2132017813;

  @StringRes
  public static final int beem_contact_kit_business_card_edit_error = 2132017817;

  @StringRes
  public static final int beem_contact_kit_loading_error = 2132017841;

  @StringRes
  public static final int beem_contact_kit_no_net_work = 2132017852;

  @StringRes
  public static final int beem_contact_kit_search = 2132017866;

  @StringRes
  public static final int beem_contact_kit_settings_recommender = 2132017872;

  @StringRes
  public static final int beem_contact_kit_unblock_contact = 2132017880;

  @StringRes
  public static final int beem_contact_kit_unblock_contact_tip = 2132017881;

  @StringRes
  public static final int beem_contact_kit_unblock_service_error_tip = 2132017882;

  @StringRes
  public static final int beem_contact_load_failed_retry_again_all = 2132017883;

  @StringRes
  public static final int beem_contact_load_failed_retry_again_part = 2132017884;

  @StringRes
  public static final int beem_contact_loading = 2132017885;

  @StringRes
  public static final int beem_contact_no_address_book_permission = 2132017888;

  @StringRes
  public static final int beem_contact_no_result = 2132017890;

  @StringRes
  public static final int beem_contact_select = 2132017896;

  @StringRes
  public static final int beem_contact_tag_admin = 2132017902;

  @StringRes
  public static final int beem_conversation_broadcast_default_name = 2132017910;

  @StringRes
  public static final int beem_conversation_delete_everyone_with_count = 2132017931;

  @StringRes
  public static final int beem_conversation_delete_me_with_count = 2132017932;

  @StringRes
  public static final int beem_conversation_new_contact_join_app_message = 2132017975;

  @StringRes
  public static final int beem_conversation_new_contact_send_hello_message = 2132017976;

  /**
   * beem_conversation_new_contact_send_hello_message is 2132017976 and this field is 2132018029, a
   * step of 53. So two fields that sit next to each other in this class can have IDs far apart.
   */
  @StringRes
  public static final int beem_conversation_read_receipt_list = 2132018029;

  @StringRes
  public static final int beem_conversation_read_receipt_no_person_read = 2132018030;

  @StringRes
  public static final int beem_conversation_read_receipt_no_person_unread = 2132018031;

  @StringRes
  public static final int beem_conversation_read_receipt_read_persons_default = 2132018032;

  @StringRes
  public static final int beem_conversation_read_receipt_read_persons_format = 2132018033;

  @StringRes
  public static final int beem_conversation_read_receipt_unread_persons_default = 2132018034;

  @StringRes
  public static final int beem_conversation_read_receipt_unread_persons_format = 2132018035;

  @StringRes
  public static final int beem_conversation_tap_to_change = 2132018044;

  @StringRes
  public static final int beem_conversation_turn_off_disappearing_message = 2132018045;

  @StringRes
  public static final int beem_conversation_turn_on_disappearing_message = 2132018046;

  @StringRes
  public static final int beem_conversation_update_disappearing_message = 2132018052;

  @StringRes
  public static final int beem_create = 2132018057;

  @StringRes
  public static final int beem_delete_chat = 2132018058;

  @StringRes
  public static final int beem_delete_secret_chat_content = 2132018059;

  @StringRes
  public static final int beem_drive_apply = 2132018066;

  @StringRes
  public static final int beem_drive_auth_can_comment = 2132018067;

  @StringRes
  public static final int beem_drive_auth_can_edit = 2132018068;

  @StringRes
  public static final int beem_drive_auth_can_view = 2132018069;

  @StringRes
  public static final int beem_drive_auth_commentable = 2132018070;

  @StringRes
  public static final int beem_drive_auth_editable = 2132018071;

  @StringRes
  public static final int beem_drive_auth_no_access = 2132018072;

  @StringRes
  public static final int beem_drive_auth_no_permission = 2132018073;

  @StringRes
  public static final int beem_drive_auth_viewable = 2132018074;

  @StringRes
  public static final int beem_drive_auth_you_can_comment = 2132018075;

  @StringRes
  public static final int beem_drive_auth_you_can_edit = 2132018076;

  @StringRes
  public static final int beem_drive_auth_you_can_view = 2132018077;

  @StringRes
  public static final int beem_drive_downloadfile_download_done = 2132018078;

  @StringRes
  public static final int beem_drive_downloadfile_download_fail = 2132018079;

  @StringRes
  public static final int beem_drive_members_can_request_owner = 2132018080;

  @StringRes
  public static final int beem_drive_not_support_external = 2132018081;

  @StringRes
  public static final int beem_drive_not_support_external_member_unable = 2132018082;

  @StringRes
  public static final int beem_drive_recipient_can_not_access = 2132018083;

  @StringRes
  public static final int beem_drive_request_error = 2132018084;

  @StringRes
  public static final int beem_drive_success_operation = 2132018085;

  @StringRes
  public static final int beem_drive_try_again_in_minutes = 2132018086;

  @StringRes
  public static final int beem_drive_uploadfile_upload_done = 2132018087;

  @StringRes
  public static final int beem_drive_uploadfile_upload_fail = 2132018088;

  @StringRes
  public static final int beem_drive_user_have_not_activated_drive = 2132018089;

  @StringRes
  public static final int beem_drive_you_can_not_permission_to_share = 2132018090;

  @StringRes
  public static final int beem_drive_you_need_permission_to_share = 2132018091;

  @StringRes
  public static final int beem_file_size_format = 2132018106;

  @StringRes
  public static final int beem_file_size_format_1f = 2132018107;

  @StringRes
  public static final int beem_forward_all_recall_tips = 2132018108;

  @StringRes
  public static final int beem_forward_singel_recall_tips = 2132018109;

  @StringRes
  public static final int beem_forward_some_recall_tips = 2132018110;

  @StringRes
  public static final int beem_getcode = 2132018111;

  @StringRes
  public static final int beem_group_link = 2132018112;

  @StringRes
  public static final int beem_group_member_count = 2132018113;

  @StringRes
  public static final int beem_info_update_fail = 2132018114;

  @StringRes
  public static final int beem_invite_group_copy_link = 2132018115;

  @StringRes
  public static final int beem_invite_group_error_dialog_content = 2132018116;

  @StringRes
  public static final int beem_invite_group_link = 2132018117;

  @StringRes
  public static final int beem_invite_group_share_explain = 2132018118;

  @StringRes
  public static final int beem_join_create_org_create_newteam = 2132018119;

  @StringRes
  public static final int beem_join_create_org_create_newteam_description = 2132018120;

  @StringRes
  public static final int beem_join_create_org_join_newteam = 2132018121;

  @StringRes
  public static final int beem_join_create_org_join_newteam_description = 2132018122;

  @StringRes
  public static final int beem_join_create_org_title = 2132018123;

  @StringRes
  public static final int beem_kit_more = 2132018124;

  @StringRes
  public static final int beem_kit_no_recent_emoji = 2132018125;

  @StringRes
  public static final int beem_kit_quick_action_all = 2132018126;

  @StringRes
  public static final int beem_kit_quick_reply_push = 2132018127;

  @StringRes
  public static final int beem_kit_recent_gifs = 2132018128;

  @StringRes
  public static final int beem_kit_secret_chat_not_support_message_type = 2132018129;

  @StringRes
  public static final int beem_login_code_resend = 2132018134;

  @StringRes
  public static final int beem_login_confirm_password = 2132018135;

  @StringRes
  public static final int beem_login_connect_time_out = 2132018136;

  @StringRes
  public static final int beem_login_domestic_forget_password = 2132018137;

  @StringRes
  public static final int beem_login_domestic_password = 2132018138;

  @StringRes
  public static final int beem_login_domestic_password_input_tip = 2132018139;

  @StringRes
  public static final int beem_login_domestic_text = 2132018140;

  @StringRes
  public static final int beem_login_forget_password_tip = 2132018146;

  @StringRes
  public static final int beem_login_input_login_pwd_tip = 2132018148;

  @StringRes
  public static final int beem_login_kick_by_other = 2132018149;

  @StringRes
  public static final int beem_login_modify_pwd = 2132018150;

  @StringRes
  public static final int beem_login_modify_pwd_tip = 2132018151;

  @StringRes
  public static final int beem_login_new_password = 2132018152;

  @StringRes
  public static final int beem_login_new_pwd_modify_success_tip = 2132018153;

  @StringRes
  public static final int beem_login_new_pwd_modify_tip = 2132018154;

  @StringRes
  public static final int beem_login_password_text = 2132018155;

  @StringRes
  public static final int beem_login_phone_number = 2132018156;

  @StringRes
  public static final int beem_login_please_input = 2132018157;

  @StringRes
  public static final int beem_login_pwd_filter_tip = 2132018165;

  @StringRes
  public static final int beem_login_pwd_has_modify_relogin_tip = 2132018166;

  @StringRes
  public static final int beem_login_pwd_input_not_match_tip = 2132018167;

  @StringRes
  public static final int beem_login_pwd_length_tip = 2132018168;

  @StringRes
  public static final int beem_login_register_default_country_code = 2132018169;

  @StringRes
  public static final int beem_login_register_default_country_name = 2132018170;

  @StringRes
  public static final int beem_login_register_enter_phone_error = 2132018171;

  @StringRes
  public static final int beem_login_register_registering = 2132018172;

  @StringRes
  public static final int beem_login_register_tip_agree_rules = 2132018173;

  @StringRes
  public static final int beem_login_register_toast_register_success = 2132018174;

  @StringRes
  public static final int beem_login_set_password = 2132018175;

  @StringRes
  public static final int beem_login_set_password_tip = 2132018176;

  @StringRes
  public static final int beem_login_toast_code_is_null = 2132018179;

  @StringRes
  public static final int beem_login_toast_not_send_code = 2132018180;

  @StringRes
  public static final int beem_login_toast_phone_number_is_null = 2132018181;

  @StringRes
  public static final int beem_login_toast_send_code_success = 2132018182;

  @StringRes
  public static final int beem_main_about = 2132018183;

  @StringRes
  public static final int beem_main_active_session = 2132018185;

  @StringRes
  public static final int beem_main_call_status_tip = 2132018191;

  @StringRes
  public static final int beem_main_call_status_title = 2132018192;

  @StringRes
  public static final int beem_main_chat_setting = 2132018193;

  @StringRes
  public static final int beem_main_current_device_offline = 2132018194;

  @StringRes
  public static final int beem_main_current_device_online = 2132018195;

  @StringRes
  public static final int beem_main_current_session = 2132018196;

  @StringRes
  public static final int beem_main_feed_back = 2132018199;

  @StringRes
  public static final int beem_main_go_to_data_and_storage = 2132018200;

  @StringRes
  public static final int beem_main_group_qr_code = 2132018201;

  @StringRes
  public static final int beem_main_link_desktop_device = 2132018202;

  @StringRes
  public static final int beem_main_linked_devices = 2132018203;

  @StringRes
  public static final int beem_main_log_out = 2132018204;

  @StringRes
  public static final int beem_main_log_out_confirm = 2132018205;

  @StringRes
  public static final int beem_main_log_out_error = 2132018206;

  @StringRes
  public static final int beem_main_login_other_devices = 2132018207;

  @StringRes
  public static final int beem_main_login_time = 2132018208;

  @StringRes
  public static final int beem_main_my_account = 2132018210;

  @StringRes
  public static final int beem_main_new_version = 2132018211;

  @StringRes
  public static final int beem_main_no_messagees_Tap = 2132018215;

  @StringRes
  public static final int beem_main_no_messagees_Tap_other = 2132018216;

  @StringRes
  public static final int beem_main_no_messagees_title = 2132018217;

  @StringRes
  public static final int beem_main_notifications = 2132018218;

  @StringRes
  public static final int beem_main_operation_failed = 2132018219;

  @StringRes
  public static final int beem_main_power_limit_dont_show_again = 2132018220;

  @StringRes
  public static final int beem_main_power_limit_guide_des = 2132018221;

  @StringRes
  public static final int beem_main_power_limit_guide_title = 2132018222;

  @StringRes
  public static final int beem_main_power_limit_setting_des = 2132018223;

  @StringRes
  public static final int beem_main_privacy = 2132018224;

  @StringRes
  public static final int beem_main_scanning_qr_code = 2132018225;

  @StringRes
  public static final int beem_main_settings = 2132018228;

  @StringRes
  public static final int beem_main_settings_add_team = 2132018229;

  @StringRes
  public static final int beem_main_settings_appearance = 2132018230;

  @StringRes
  public static final int beem_main_settings_language = 2132018231;

  @StringRes
  public static final int beem_main_starred_message = 2132018232;

  @StringRes
  public static final int beem_main_storage_almost_full = 2132018234;

  @StringRes
  public static final int beem_main_storage_insufficient_tip = 2132018239;

  @StringRes
  public static final int beem_main_storage_setting = 2132018241;

  @StringRes
  public static final int beem_main_team_add_contact_tip = 2132018242;

  @StringRes
  public static final int beem_main_team_admin_txt = 2132018243;

  @StringRes
  public static final int beem_main_team_dangerous_file_tip_cancel = 2132018244;

  @StringRes
  public static final int beem_main_team_dangerous_file_tip_content = 2132018245;

  @StringRes
  public static final int beem_main_team_dangerous_file_tip_continue = 2132018246;

  @StringRes
  public static final int beem_main_team_dangerous_file_tip_title = 2132018247;

  @StringRes
  public static final int beem_main_team_disband_again_text = 2132018248;

  @StringRes
  public static final int beem_main_team_disband_btn_txt = 2132018249;

  @StringRes
  public static final int beem_main_team_disband_confirm_desc_txt1 = 2132018250;

  @StringRes
  public static final int beem_main_team_disband_confirm_desc_txt2 = 2132018251;

  @StringRes
  public static final int beem_main_team_disband_confirm_desc_txt3 = 2132018252;

  @StringRes
  public static final int beem_main_team_disband_confirm_title_txt = 2132018253;

  @StringRes
  public static final int beem_main_team_disband_count_down_text = 2132018254;

  @StringRes
  public static final int beem_main_team_disband_input_error_text = 2132018255;

  @StringRes
  public static final int beem_main_team_disband_input_hint_text = 2132018256;

  @StringRes
  public static final int beem_main_team_disband_status_txt = 2132018257;

  @StringRes
  public static final int beem_main_team_disband_tip_txt = 2132018258;

  @StringRes
  public static final int beem_main_team_disband_top_dialog_content = 2132018259;

  @StringRes
  public static final int beem_main_team_disband_verify_code_resend_count = 2132018260;

  @StringRes
  public static final int beem_main_team_disband_verify_code_title_desc = 2132018261;

  @StringRes
  public static final int beem_main_team_disband_verify_code_title_text = 2132018262;

  @StringRes
  public static final int beem_main_team_disband_verify_code_wrong = 2132018263;

  @StringRes
  public static final int beem_main_team_info_title = 2132018264;

  @StringRes
  public static final int beem_main_team_invite_btn_txt = 2132018265;

  @StringRes
  public static final int beem_main_team_invite_code_desc_txt = 2132018266;

  @StringRes
  public static final int beem_main_team_invite_code_txt = 2132018267;

  @StringRes
  public static final int beem_main_team_invite_copy_code_txt = 2132018268;

  @StringRes
  public static final int beem_main_team_invite_member_txt = 2132018269;

  @StringRes
  public static final int beem_main_team_invite_qr_code_desc_txt = 2132018270;

  @StringRes
  public static final int beem_main_team_invite_qrcode_card_txt = 2132018271;

  @StringRes
  public static final int beem_main_team_invite_share_link_txt = 2132018272;

  @StringRes
  public static final int beem_main_team_invite_share_qr_txt = 2132018273;

  @StringRes
  public static final int beem_main_team_invite_title_txt = 2132018274;

  @StringRes
  public static final int beem_main_team_join_btn_txt = 2132018275;

  @StringRes
  public static final int beem_main_team_join_time = 2132018276;

  @StringRes
  public static final int beem_main_team_quit_btn_txt = 2132018277;

  @StringRes
  public static final int beem_main_team_quit_owner_tip = 2132018278;

  @StringRes
  public static final int beem_main_team_quit_tip = 2132018279;

  @StringRes
  public static final int beem_main_team_refresh_qrcode_tip = 2132018280;

  @StringRes
  public static final int beem_main_team_scan_qrcode_tip1 = 2132018281;

  @StringRes
  public static final int beem_main_team_scan_qrcode_tip2 = 2132018282;

  @StringRes
  public static final int beem_main_team_share_link_txt = 2132018283;

  @StringRes
  public static final int beem_main_team_undo_dialog_content_txt = 2132018284;

  @StringRes
  public static final int beem_main_team_undo_disband_btn_txt = 2132018285;

  @StringRes
  public static final int beem_main_team_undo_disband_dialog_title_txt = 2132018286;

  @StringRes
  public static final int beem_main_team_undo_disband_success_txt = 2132018287;

  @StringRes
  public static final int beem_main_teams = 2132018288;

  @StringRes
  public static final int beem_media = 2132018289;

  @StringRes
  public static final int beem_media_file = 2132018290;

  @StringRes
  public static final int beem_media_file_pages = 2132018291;

  @StringRes
  public static final int beem_members_string = 2132018292;

  @StringRes
  public static final int beem_new_poll = 2132018293;

  @StringRes
  public static final int beem_new_poll_bottom_expired_time = 2132018294;

  @StringRes
  public static final int beem_new_poll_option_et_hint = 2132018295;

  @StringRes
  public static final int beem_new_poll_result_discard_tip = 2132018296;

  @StringRes
  public static final int beem_new_poll_send_empty_option_tip = 2132018297;

  @StringRes
  public static final int beem_next_txt = 2132018298;

  @StringRes
  public static final int beem_no_blocked_contact = 2132018299;

  @StringRes
  public static final int beem_no_groups = 2132018300;

  @StringRes
  public static final int beem_no_result_search_found = 2132018301;

  @StringRes
  public static final int beem_no_schedule = 2132018302;

  @StringRes
  public static final int beem_notification_cancel_reaction_1v1 = 2132018303;

  @StringRes
  public static final int beem_notification_cancel_reaction_group = 2132018304;

  @StringRes
  public static final int beem_notification_empty_text_tip_message = 2132018305;

  @StringRes
  public static final int beem_notification_reaction_1v1 = 2132018306;

  @StringRes
  public static final int beem_notification_reaction_group = 2132018307;

  @StringRes
  public static final int beem_notification_replay_title = 2132018308;

  @StringRes
  public static final int beem_notification_replied_to_you_with_group_name = 2132018309;

  @StringRes
  public static final int beem_notification_you_text = 2132018310;

  @StringRes
  public static final int beem_official_account_deactivated = 2132018312;

  @StringRes
  public static final int beem_official_account_not_in_team = 2132018322;

  /**
   * This field follows beem_official_account_not_in_team (2132018322) at 2132018335, a step of 13.
   * That field itself stepped 10 from 2132018312.
   */
  @StringRes
  public static final int beem_ok = 2132018335;

  @StringRes
  public static final int beem_org_admin_help = 2132018336;

  @StringRes
  public static final int beem_org_admin_org_info = 2132018337;

  @StringRes
  public static final int beem_org_admin_org_members = 2132018338;

  @StringRes
  public static final int beem_org_admin_permission = 2132018339;

  @StringRes
  public static final int beem_org_admin_title = 2132018340;

  @StringRes
  public static final int beem_org_base_info_copy_success = 2132018341;

  @StringRes
  public static final int beem_org_base_info_disband_organization = 2132018342;

  @StringRes
  public static final int beem_org_base_info_name_edit = 2132018343;

  @StringRes
  public static final int beem_org_base_info_name_edit_sure = 2132018344;

  @StringRes
  public static final int beem_org_base_info_no_certified = 2132018345;

  @StringRes
  public static final int beem_org_base_info_org_certification = 2132018346;

  @StringRes
  public static final int beem_org_base_info_org_id = 2132018347;

  @StringRes
  public static final int beem_org_base_info_org_logo = 2132018348;

  @StringRes
  public static final int beem_org_base_info_org_name = 2132018349;

  @StringRes
  public static final int beem_org_contact_detail_alias_edit = 2132018350;

  @StringRes
  public static final int beem_org_name_please_enter_org_name = 2132018351;

  @StringRes
  public static final int beem_organization_qr_code_invalid = 2132018352;

  @StringRes
  public static final int beem_participants_invitation = 2132018353;

  @StringRes
  public static final int beem_password_error_text = 2132018354;

  @StringRes
  public static final int beem_password_input_error_limit = 2132018355;

  @StringRes
  public static final int beem_password_new_same_to_old = 2132018356;

  @StringRes
  public static final int beem_password_no_be_decrypted = 2132018357;

  @StringRes
  public static final int beem_plugins_vote = 2132018359;

  @StringRes
  public static final int beem_poll_message_title = 2132018360;

  @StringRes
  public static final int beem_poll_multiple_choices_content = 2132018361;

  @StringRes
  public static final int beem_poll_options_limit_tip = 2132018362;

  @StringRes
  public static final int beem_poll_options_tip_with_s = 2132018363;

  @StringRes
  public static final int beem_poll_result_detail_title = 2132018364;

  @StringRes
  public static final int beem_poll_result_option_title = 2132018365;

  @StringRes
  public static final int beem_poll_results = 2132018366;

  @StringRes
  public static final int beem_polling_options = 2132018367;

  @StringRes
  public static final int beem_private_chat_setings_block = 2132018368;

  @StringRes
  public static final int beem_private_chat_setings_block_tips = 2132018369;

  @StringRes
  public static final int beem_private_chat_setings_clear_chat_history = 2132018370;

  @StringRes
  public static final int beem_private_chat_setings_common_team = 2132018371;

  @StringRes
  public static final int beem_private_chat_setings_custom_notifications = 2132018372;

  @StringRes
  public static final int beem_private_chat_setings_department = 2132018373;

  @StringRes
  public static final int beem_private_chat_setings_edit_txt = 2132018374;

  @StringRes
  public static final int beem_private_chat_setings_media = 2132018375;

  @StringRes
  public static final int beem_private_chat_setings_mute_notifications = 2132018376;

  @StringRes
  public static final int beem_private_chat_setings_phone_number = 2132018377;

  @StringRes
  public static final int beem_private_chat_setings_pint_to_top = 2132018378;

  @StringRes
  public static final int beem_private_chat_setings_real_name = 2132018379;

  @StringRes
  public static final int beem_private_chat_setings_recommendar = 2132018380;

  @StringRes
  public static final int beem_private_chat_setings_search_txt = 2132018381;

  @StringRes
  public static final int beem_private_chat_setings_team = 2132018382;

  @StringRes
  public static final int beem_private_chat_setings_un_block = 2132018383;

  @StringRes
  public static final int beem_private_chat_settings_new_group = 2132018384;

  @StringRes
  public static final int beem_private_chat_settings_secret_chat = 2132018385;

  @StringRes
  public static final int beem_private_push_content_setting = 2132018386;

  @StringRes
  public static final int beem_question = 2132018387;

  @StringRes
  public static final int beem_register_number_reach_max = 2132018388;

  @StringRes
  public static final int beem_remove_members_string = 2132018389;

  @StringRes
  public static final int beem_remove_recipients_string = 2132018390;

  @StringRes
  public static final int beem_robot_calendar_assistant_title = 2132018395;

  @StringRes
  public static final int beem_robot_conversation_tag = 2132018396;

  @StringRes
  public static final int beem_robot_conversation_title = 2132018397;

  @StringRes
  public static final int beem_schedule_reminder = 2132018398;

  @StringRes
  public static final int beem_screen_shot_notification = 2132018399;

  @StringRes
  public static final int beem_search = 2132018400;

  @StringRes
  public static final int beem_select_contact_filter_reminder = 2132018401;

  @StringRes
  public static final int beem_select_up_9 = 2132018402;

  @StringRes
  public static final int beem_send = 2132018403;

  @StringRes
  public static final int beem_send_join_org_request = 2132018405;

  @StringRes
  public static final int beem_setting_battery_tips = 2132018406;

  @StringRes
  public static final int beem_setting_meeting = 2132018407;

  @StringRes
  public static final int beem_setting_meeting_title = 2132018408;

  @StringRes
  public static final int beem_setting_my_team_join_limit_hint = 2132018409;

  @StringRes
  public static final int beem_setting_my_team_join_not_up_three_hint = 2132018410;

  @StringRes
  public static final int beem_setting_my_team_to_join_hint = 2132018411;

  @StringRes
  public static final int beem_setting_new_contact_receive_notification_jump_tips = 2132018412;

  @StringRes
  public static final int beem_setting_new_contact_receive_notification_open_tips = 2132018413;

  @StringRes
  public static final int beem_setting_new_contact_receive_notification_tips = 2132018414;

  @StringRes
  public static final int beem_share_in_open_log_tip = 2132018415;

  @StringRes
  public static final int beem_share_in_send_to_chat = 2132018416;

  @StringRes
  public static final int beem_share_in_send_to_self = 2132018417;

  @StringRes
  public static final int beem_share_in_tip_btn = 2132018418;

  @StringRes
  public static final int beem_share_in_tip_title = 2132018419;

  @StringRes
  public static final int beem_share_in_title = 2132018420;

  @StringRes
  public static final int beem_share_in_title_cancle = 2132018421;

  @StringRes
  public static final int beem_share_no_app = 2132018422;

  @StringRes
  public static final int beem_share_sending = 2132018423;

  /**
   * The step is 28 here: beem_share_sending is 2132018423 and this field is 2132018451.
   */
  @StringRes
  public static final int beem_stranger = 2132018451;

  @StringRes
  public static final int beem_stranger_add_to_contact_add = 2132018452;

  @StringRes
  public static final int beem_stranger_add_to_contact_edit = 2132018453;

  @StringRes
  public static final int beem_team_invite_expire_btn_click_tip = 2132018455;

  @StringRes
  public static final int beem_the_sender_is_not_in_your_contacts = 2132018456;

  @StringRes
  public static final int beem_tips_dialog_agree_text = 2132018457;

  @StringRes
  public static final int beem_tips_dialog_cancel_text = 2132018458;

  @StringRes
  public static final int beem_tips_dialog_clear_text = 2132018459;

  @StringRes
  public static final int beem_tips_dialog_conform_text = 2132018460;

  @StringRes
  public static final int beem_tips_dialog_default_title = 2132018461;

  @StringRes
  public static final int beem_toast_empty = 2132018462;

  @StringRes
  public static final int beem_update_success = 2132018463;

  @StringRes
  public static final int beem_verifi_code_title = 2132018464;

  @StringRes
  public static final int beem_verifi_phone_title = 2132018465;

  @StringRes
  public static final int beem_verifi_recent_code = 2132018466;

  @StringRes
  public static final int beem_verifi_stop_tips_btn_continue = 2132018467;

  @StringRes
  public static final int beem_verifi_stop_tips_btn_stop = 2132018468;

  @StringRes
  public static final int beem_verifi_stop_tips_text = 2132018469;

  @StringRes
  public static final int beem_verifi_stop_tips_title = 2132018470;

  @StringRes
  public static final int beem_verify_format_tip = 2132018471;

  @StringRes
  public static final int beem_video_link_error = 2132018472;

  @StringRes
  public static final int beem_view_result = 2132018473;

  @StringRes
  public static final int beem_view_vote = 2132018474;

  @StringRes
  public static final int beem_waiting_room = 2132018475;

  @StringRes
  public static final int beem_wallpaper_preview = 2132018476;

  @StringRes
  public static final int beem_wallpaper_set = 2132018477;

  @StringRes
  public static final int beem_you_have_blocked_the_contact = 2132018478;

  @StringRes
  public static final int bluetooth = 2132018479;

  /**
   * This is the largest step visible in this class: bluetooth is 2132018479 and this field is
   * 2132018669, a difference of 190.
   */
  @StringRes
  public static final int bots = 2132018669;

  @StringRes
  public static final int bottom_sheet_behavior = 2132018670;

  @StringRes
  public static final int bottomsheet_action_collapse = 2132018675;

  @StringRes
  public static final int bottomsheet_action_expand = 2132018676;

  @StringRes
  public static final int bottomsheet_action_expand_halfway = 2132018677;

  @StringRes
  public static final int bottomsheet_drag_handle_clicked = 2132018678;

  @StringRes
  public static final int bottomsheet_drag_handle_content_description = 2132018679;

  @StringRes
  public static final int brackets_number = 2132018680;

  @StringRes
  public static final int broadcast_edit_name_title = 2132018682;

  /**
   * Each field is final with a constant initializer, so it can be used as a case label in a switch
   * on an int ID, and as an annotation element value, both of which need compile-time constants.
   */
  @StringRes
  public static final int brvah_load_complete = 2132018683;

  @StringRes
  public static final int brvah_load_end = 2132018684;

  @StringRes
  public static final int brvah_load_failed = 2132018685;

  @StringRes
  public static final int brvah_loading = 2132018686;

  @StringRes
  public static final int business_card_module_has_not_been_implemented = 2132018711;

  /**
   * Reading these fields needs no synchronization because they are final constants, and a
   * reference to such a constant does not trigger initialization of this class.
   */
  @StringRes
  public static final int button_login = 2132018712;

  @StringRes
  public static final int calendar_tab_day = 2132018731;

  @StringRes
  public static final int calendar_tab_month = 2132018732;

  @StringRes
  public static final int calendar_tab_schedule = 2132018733;

  @StringRes
  public static final int calender = 2132018735;

  @StringRes
  public static final int can_not_transfer_to_self = 2132018744;

  @StringRes
  public static final int cerete_group_road_contancts = 2132018746;

  @StringRes
  public static final int cerete_group_road_organization = 2132018747;

  @StringRes
  public static final int character_counter_content_description = 2132018748;

  @StringRes
  public static final int character_counter_overflowed_content_description = 2132018749;

  @StringRes
  public static final int character_counter_pattern = 2132018750;

  @StringRes
  public static final int characters_remaining = 2132018751;

  @StringRes
  public static final int china = 2132018753;

  @StringRes
  public static final int clear_chat_history = 2132018756;

  @StringRes
  public static final int clear_text_end_icon_content_description = 2132018757;

  @StringRes
  public static final int click_to_create_schedule = 2132018758;

  @StringRes
  public static final int codehasbeensent = 2132018761;

  @StringRes
  public static final int com_facebook_device_auth_instructions = 2132018779;

  @StringRes
  public static final int com_facebook_image_download_unknown_error = 2132018780;

  @StringRes
  public static final int com_facebook_internet_permission_error_message = 2132018781;

  @StringRes
  public static final int com_facebook_internet_permission_error_title = 2132018782;

  @StringRes
  public static final int com_facebook_like_button_liked = 2132018783;

  @StringRes
  public static final int com_facebook_like_button_not_liked = 2132018784;

  @StringRes
  public static final int com_facebook_loading = 2132018785;

  @StringRes
  public static final int com_facebook_loginview_cancel_action = 2132018786;

  @StringRes
  public static final int com_facebook_loginview_log_in_button = 2132018787;

  @StringRes
  public static final int com_facebook_loginview_log_in_button_continue = 2132018788;

  @StringRes
  public static final int com_facebook_loginview_log_in_button_long = 2132018789;

  @StringRes
  public static final int com_facebook_loginview_log_out_action = 2132018790;

  @StringRes
  public static final int com_facebook_loginview_log_out_button = 2132018791;

  @StringRes
  public static final int com_facebook_loginview_logged_in_as = 2132018792;

  @StringRes
  public static final int com_facebook_loginview_logged_in_using_facebook = 2132018793;

  @StringRes
  public static final int com_facebook_send_button_text = 2132018794;

  @StringRes
  public static final int com_facebook_share_button_text = 2132018795;

  @StringRes
  public static final int com_facebook_smart_device_instructions = 2132018796;

  @StringRes
  public static final int com_facebook_smart_device_instructions_or = 2132018797;

  @StringRes
  public static final int com_facebook_smart_login_confirmation_cancel = 2132018798;

  @StringRes
  public static final int com_facebook_smart_login_confirmation_continue_as = 2132018799;

  @StringRes
  public static final int com_facebook_smart_login_confirmation_title = 2132018800;

  @StringRes
  public static final int com_facebook_tooltip_default = 2132018801;

  @StringRes
  public static final int common_business_call_in_progress = 2132018802;

  @StringRes
  public static final int common_business_config_downgrade_tip = 2132018803;

  @StringRes
  public static final int common_business_config_expires_admin_member_tip = 2132018804;

  @StringRes
  public static final int common_business_config_expires_normal_member_tip = 2132018805;

  @StringRes
  public static final int common_business_config_upgrade_tip = 2132018806;

  @StringRes
  public static final int common_business_delete_account_is_org_owner = 2132018807;

  @StringRes
  public static final int common_business_delete_account_num_dismatch = 2132018808;

  @StringRes
  public static final int common_business_got_it = 2132018809;

  @StringRes
  public static final int common_business_no_permission_dialog_dse = 2132018810;

  @StringRes
  public static final int common_business_no_recent_emoji = 2132018811;

  @StringRes
  public static final int common_business_no_response = 2132018812;

  @StringRes
  public static final int common_business_notification_ticker_name = 2132018813;

  @StringRes
  public static final int common_business_operation_too_frequently = 2132018814;

  @StringRes
  public static final int common_business_permission_camera_required_toast = 2132018815;

  @StringRes
  public static final int common_business_permission_dialog_title = 2132018816;

  @StringRes
  public static final int common_business_robot_repeat_operation = 2132018817;

  @StringRes
  public static final int common_business_secret_new_message = 2132018818;

  @StringRes
  public static final int common_business_service_content_of_meeting = 2132018819;

  @StringRes
  public static final int common_business_state_deleting = 2132018820;

  @StringRes
  public static final int common_business_team_disband_on_other_client_need_refresh = 2132018821;

  @StringRes
  public static final int common_business_team_has_disband_success = 2132018822;

  /**
   * The same ID is used in every locale. The lookup picks the variant for the current
   * configuration, so text fetched once and cached can go stale after a locale change, while the
   * ID itself stays valid.
   */
  @StringRes
  public static final int common_cancel = 2132018823;

  @StringRes
  public static final int common_days = 2132018824;

  @StringRes
  public static final int common_google_play_services_enable_button = 2132018825;

  @StringRes
  public static final int common_google_play_services_enable_text = 2132018826;

  @StringRes
  public static final int common_google_play_services_enable_title = 2132018827;

  @StringRes
  public static final int common_google_play_services_install_button = 2132018828;

  @StringRes
  public static final int common_google_play_services_install_text = 2132018829;

  @StringRes
  public static final int common_google_play_services_install_title = 2132018830;

  @StringRes
  public static final int common_google_play_services_notification_channel_name = 2132018831;

  @StringRes
  public static final int common_google_play_services_notification_ticker = 2132018832;

  @StringRes
  public static final int common_google_play_services_unknown_issue = 2132018833;

  @StringRes
  public static final int common_google_play_services_unsupported_text = 2132018834;

  @StringRes
  public static final int common_google_play_services_update_button = 2132018835;

  @StringRes
  public static final int common_google_play_services_update_text = 2132018836;

  @StringRes
  public static final int common_google_play_services_update_title = 2132018837;

  @StringRes
  public static final int common_google_play_services_updating_text = 2132018838;

  @StringRes
  public static final int common_google_play_services_wear_update_text = 2132018839;

  @StringRes
  public static final int common_got_it = 2132018840;

  @StringRes
  public static final int common_group_tag_department = 2132018841;

  @StringRes
  public static final int common_group_tag_team = 2132018842;

  @StringRes
  public static final int common_hour = 2132018843;

  @StringRes
  public static final int common_hours = 2132018844;

  @StringRes
  public static final int common_hours_caps = 2132018845;

  @StringRes
  public static final int common_item_message_long_click_more = 2132018846;

  @StringRes
  public static final int common_minutes_caps = 2132018847;

  @StringRes
  public static final int common_network_unavailable = 2132018848;

  @StringRes
  public static final int common_one_hour_caps = 2132018849;

  @StringRes
  public static final int common_one_minute_caps = 2132018850;

  @StringRes
  public static final int common_one_second_caps = 2132018851;

  @StringRes
  public static final int common_open_on_phone = 2132018852;

  @StringRes
  public static final int common_percent = 2132018853;

  @StringRes
  public static final int common_refresh_failed_try_again = 2132018854;

  @StringRes
  public static final int common_seconds_caps = 2132018855;

  @StringRes
  public static final int common_signin_button_text = 2132018856;

  @StringRes
  public static final int common_signin_button_text_long = 2132018857;

  @StringRes
  public static final int common_time_format_day = 2132018858;

  @StringRes
  public static final int common_time_format_month = 2132018859;

  @StringRes
  public static final int common_time_format_year = 2132018860;

  @StringRes
  public static final int common_ui_search = 2132018862;

  @StringRes
  public static final int confirm_group_dissolved = 2132018865;

  @StringRes
  public static final int confirm_with_num = 2132018866;

  @StringRes
  public static final int contact_card = 2132018868;

  @StringRes
  public static final int contact_empty_click_tip_more_text = 2132018869;

  @StringRes
  public static final int contact_empty_click_tip_text = 2132018870;

  @StringRes
  public static final int contact_empty_invite_button_text = 2132018871;

  @StringRes
  public static final int contact_empty_tip_text = 2132018877;

  @StringRes
  public static final int contact_private = 2132018878;

  @StringRes
  public static final int contact_us = 2132018879;

  @StringRes
  public static final int contacts = 2132018880;

  @StringRes
  public static final int contacts_selected_with_space = 2132018881;

  @StringRes
  public static final int conversation_tag_dept_group = 2132018885;

  @StringRes
  public static final int conversation_tag_org_group = 2132018886;

  @StringRes
  public static final int copy = 2132018892;

  @StringRes
  public static final int copy_string = 2132018893;

  @StringRes
  public static final int creat_group_meber_txt = 2132018895;

  @StringRes
  public static final int creat_team_btn_creat_switch = 2132018896;

  @StringRes
  public static final int creat_team_name_hint = 2132018897;

  @StringRes
  public static final int creat_team_title = 2132018898;

  @StringRes
  public static final int creat_team_txt = 2132018899;

  @StringRes
  public static final int create_contact_card_recent_chat = 2132018900;

  @StringRes
  public static final int create_group_road_excontact = 2132018902;

  @StringRes
  public static final int create_group_road_org = 2132018903;

  @StringRes
  public static final int create_group_road_recent_chat = 2132018904;

  @StringRes
  public static final int create_group_select_all = 2132018905;

  @StringRes
  public static final int create_group_selected_create_new = 2132018906;

  @StringRes
  public static final int create_group_selected_num = 2132018907;

  @StringRes
  public static final int create_group_selected_num_default = 2132018908;

  @StringRes
  public static final int create_group_title = 2132018909;

  @StringRes
  public static final int create_new_chat = 2132018910;

  @StringRes
  public static final int create_past_time_schedule = 2132018911;

  @StringRes
  public static final int create_team_abbreviation_hint = 2132018912;

  @StringRes
  public static final int create_team_abbreviation_name = 2132018913;

  @StringRes
  public static final int create_team_des = 2132018914;

  @StringRes
  public static final int create_team_error_can_not_create_txt = 2132018915;

  @StringRes
  public static final int create_team_error_name_exists_txt = 2132018916;

  /**
   * Whether the text behind an ID carries styling is decided by the resource value, not here.
   * getString returns a plain String without styling spans, whereas getText returns a CharSequence
   * that keeps them.
   */
  @StringRes
  public static final int create_team_html = 2132018917;

  @StringRes
  public static final int create_team_name = 2132018918;

  @StringRes
  public static final int create_team_name_error = 2132018919;

  @StringRes
  public static final int create_team_name_hint = 2132018920;

  @StringRes
  public static final int create_team_name_lengh_tip = 2132018921;

  @StringRes
  public static final int create_team_name_text_tip = 2132018922;

  @StringRes
  public static final int create_team_statement = 2132018923;

  @StringRes
  public static final int create_team_success_des = 2132018924;

  @StringRes
  public static final int create_team_success_invite_des_head = 2132018925;

  @StringRes
  public static final int create_team_success_invite_des_tail = 2132018926;

  @StringRes
  public static final int create_team_success_invite_team_code = 2132018927;

  @StringRes
  public static final int create_team_success_title = 2132018928;

  @StringRes
  public static final int create_team_title = 2132018929;

  @StringRes
  public static final int created = 2132018930;

  @StringRes
  public static final int crop = 2132018931;

  @StringRes
  public static final int crop_image_choose = 2132018932;

  @StringRes
  public static final int cut_out = 2132018933;

  @StringRes
  public static final int dark = 2132018935;

  /**
   * dark is 2132018935 and this field is 2132018979, a step of 44.
   */
  @StringRes
  public static final int delete_broadcast_list = 2132018979;

  @StringRes
  public static final int delete_my_account = 2132018980;

  @StringRes
  public static final int delete_successful = 2132018981;

  @StringRes
  public static final int dest_title = 2132018985;

  @StringRes
  public static final int devices = 2132018986;

  @StringRes
  public static final int dialog_notification_warn_negative_text = 2132018989;

  @StringRes
  public static final int dialog_notification_warn_subtitle_text = 2132018990;

  @StringRes
  public static final int dialog_notification_warn_title_text = 2132018991;

  @StringRes
  public static final int dialog_notification_warn_toast_text = 2132018992;

  @StringRes
  public static final int dialog_uploading_txt = 2132018993;

  @StringRes
  public static final int disband_group = 2132018995;

  @StringRes
  public static final int disconnect = 2132018996;

  @StringRes
  public static final int don_t_allow_forwarding_in_secret_chat = 2132018997;

  @StringRes
  public static final int download = 2132018998;

  @StringRes
  public static final int download_success = 2132018999;

  @StringRes
  public static final int drive_doc = 2132019000;

  /**
   * The step is 5 here, from drive_doc at 2132019000 to 2132019005.
   */
  @StringRes
  public static final int edit_group_name_hint = 2132019005;

  @StringRes
  public static final int edit_profile_photo = 2132019006;

  @StringRes
  public static final int edit_schedule_title = 2132019007;

  @StringRes
  public static final int empty_conversation_no_chat_text = 2132019008;

  @StringRes
  public static final int end_time_wrong = 2132019009;

  @StringRes
  public static final int enter_location = 2132019010;

  @StringRes
  public static final int enter_subject = 2132019012;

  @StringRes
  public static final int enter_team_code = 2132019013;

  @StringRes
  public static final int enterprise_account = 2132019014;

  @StringRes
  public static final int error_a11y_label = 2132019015;

  @StringRes
  public static final int error_icon_content_description = 2132019016;

  @StringRes
  public static final int exo_controls_cc_disabled_description = 2132019017;

  @StringRes
  public static final int exo_controls_cc_enabled_description = 2132019018;

  @StringRes
  public static final int exo_controls_custom_playback_speed = 2132019019;

  @StringRes
  public static final int exo_controls_fastforward_description = 2132019020;

  @StringRes
  public static final int exo_controls_fullscreen_enter_description = 2132019021;

  @StringRes
  public static final int exo_controls_fullscreen_exit_description = 2132019022;

  @StringRes
  public static final int exo_controls_hide = 2132019023;

  @StringRes
  public static final int exo_controls_next_description = 2132019024;

  @StringRes
  public static final int exo_controls_overflow_hide_description = 2132019025;

  @StringRes
  public static final int exo_controls_overflow_show_description = 2132019026;

  @StringRes
  public static final int exo_controls_pause_description = 2132019027;

  @StringRes
  public static final int exo_controls_play_description = 2132019028;

  @StringRes
  public static final int exo_controls_playback_speed = 2132019029;

  @StringRes
  public static final int exo_controls_playback_speed_normal = 2132019030;

  @StringRes
  public static final int exo_controls_previous_description = 2132019031;

  @StringRes
  public static final int exo_controls_repeat_all_description = 2132019032;

  @StringRes
  public static final int exo_controls_repeat_off_description = 2132019033;

  @StringRes
  public static final int exo_controls_repeat_one_description = 2132019034;

  @StringRes
  public static final int exo_controls_rewind_description = 2132019035;

  @StringRes
  public static final int exo_controls_seek_bar_description = 2132019036;

  @StringRes
  public static final int exo_controls_settings_description = 2132019037;

  @StringRes
  public static final int exo_controls_show = 2132019038;

  @StringRes
  public static final int exo_controls_shuffle_off_description = 2132019039;

  @StringRes
  public static final int exo_controls_shuffle_on_description = 2132019040;

  @StringRes
  public static final int exo_controls_stop_description = 2132019041;

  @StringRes
  public static final int exo_controls_time_placeholder = 2132019042;

  @StringRes
  public static final int exo_controls_vr_description = 2132019043;

  @StringRes
  public static final int exo_download_completed = 2132019044;

  @StringRes
  public static final int exo_download_description = 2132019045;

  @StringRes
  public static final int exo_download_downloading = 2132019046;

  @StringRes
  public static final int exo_download_failed = 2132019047;

  @StringRes
  public static final int exo_download_notification_channel_name = 2132019048;

  @StringRes
  public static final int exo_download_paused = 2132019049;

  @StringRes
  public static final int exo_download_paused_for_network = 2132019050;

  @StringRes
  public static final int exo_download_paused_for_wifi = 2132019051;

  @StringRes
  public static final int exo_download_removing = 2132019052;

  @StringRes
  public static final int exo_item_list = 2132019053;

  @StringRes
  public static final int exo_track_bitrate = 2132019054;

  @StringRes
  public static final int exo_track_mono = 2132019055;

  @StringRes
  public static final int exo_track_resolution = 2132019056;

  @StringRes
  public static final int exo_track_role_alternate = 2132019057;

  @StringRes
  public static final int exo_track_role_closed_captions = 2132019058;

  @StringRes
  public static final int exo_track_role_commentary = 2132019059;

  @StringRes
  public static final int exo_track_role_supplementary = 2132019060;

  @StringRes
  public static final int exo_track_selection_auto = 2132019061;

  @StringRes
  public static final int exo_track_selection_none = 2132019062;

  @StringRes
  public static final int exo_track_selection_title_audio = 2132019063;

  @StringRes
  public static final int exo_track_selection_title_text = 2132019064;

  @StringRes
  public static final int exo_track_selection_title_video = 2132019065;

  @StringRes
  public static final int exo_track_stereo = 2132019066;

  @StringRes
  public static final int exo_track_surround = 2132019067;

  @StringRes
  public static final int exo_track_surround_5_point_1 = 2132019068;

  @StringRes
  public static final int exo_track_surround_7_point_1 = 2132019069;

  @StringRes
  public static final int exo_track_unknown = 2132019070;

  @StringRes
  public static final int expand_button_title = 2132019071;

  @StringRes
  public static final int exposed_dropdown_menu_content_description = 2132019073;

  @StringRes
  public static final int external_contacts = 2132019074;

  @StringRes
  public static final int external_str = 2132019075;

  @StringRes
  public static final int external_tag = 2132019076;

  @StringRes
  public static final int fab_transformation_scrim_behavior = 2132019080;

  @StringRes
  public static final int fab_transformation_sheet_behavior = 2132019081;

  @StringRes
  public static final int facebook_app_id = 2132019083;

  @StringRes
  public static final int failed_to_forward = 2132019085;

  @StringRes
  public static final int failed_to_save = 2132019087;

  @StringRes
  public static final int favorites = 2132019088;

  @StringRes
  public static final int fcm_fallback_notification_channel_label = 2132019089;

  @StringRes
  public static final int forward_contacts = 2132019098;

  @StringRes
  public static final int forward_create_new_chat = 2132019099;

  @StringRes
  public static final int forward_message_over_onehundre = 2132019100;

  @StringRes
  public static final int forward_message_select_minmum_one = 2132019101;

  @StringRes
  public static final int forward_successfully = 2132019102;

  @StringRes
  public static final int fri = 2132019103;

  @StringRes
  public static final int general_dialog_confirm_knows = 2132019105;

  @StringRes
  public static final int general_dialog_title = 2132019106;

  @StringRes
  public static final int gif = 2132019110;

  @StringRes
  public static final int gif_no_result_search_found = 2132019111;

  @StringRes
  public static final int git_olm_revision = 2132019112;

  @StringRes
  public static final int git_olm_revision_date = 2132019113;

  @StringRes
  public static final int git_olm_revision_unix_date = 2132019114;

  @StringRes
  public static final int group_all_num = 2132019119;

  @StringRes
  public static final int group_announcement = 2132019120;

  @StringRes
  public static final int group_announcement_done = 2132019121;

  @StringRes
  public static final int group_announcement_edit = 2132019122;

  @StringRes
  public static final int group_announcement_has_been_delete = 2132019123;

  @StringRes
  public static final int group_announcement_hint_txt = 2132019124;

  @StringRes
  public static final int group_announcement_lengh_limit = 2132019125;

  @StringRes
  public static final int group_announcement_member_out_group_tip = 2132019126;

  @StringRes
  public static final int group_announcement_modified_by_admin_tip = 2132019127;

  @StringRes
  public static final int group_announcement_no_save_tip = 2132019128;

  @StringRes
  public static final int group_announcement_not_admin_can_not_edit_tip = 2132019129;

  @StringRes
  public static final int group_announcement_published = 2132019130;

  @StringRes
  public static final int group_announcement_published_click_tip = 2132019131;

  @StringRes
  public static final int group_announcement_save_error_tips = 2132019132;

  @StringRes
  public static final int group_avatar_photo = 2132019133;

  @StringRes
  public static final int group_avatar_photo_edit = 2132019134;

  @StringRes
  public static final int group_call_tip_str = 2132019135;

  @StringRes
  public static final int group_edit_my_alias_hint = 2132019136;

  @StringRes
  public static final int group_edit_my_alias_title = 2132019137;

  @StringRes
  public static final int group_edit_name_hint = 2132019138;

  @StringRes
  public static final int group_edit_name_title = 2132019139;

  @StringRes
  public static final int group_management = 2132019140;

  @StringRes
  public static final int group_member_mention = 2132019141;

  @StringRes
  public static final int group_members = 2132019142;

  @StringRes
  public static final int group_operation_ok = 2132019143;

  @StringRes
  public static final int group_owner = 2132019144;

  @StringRes
  public static final int group_qr_code = 2132019145;

  @StringRes
  public static final int group_selected_add_members = 2132019146;

  @StringRes
  public static final int group_selected_members_existed = 2132019147;

  @StringRes
  public static final int group_setting_media = 2132019148;

  @StringRes
  public static final int group_setting_no_announcement_toast = 2132019149;

  @StringRes
  public static final int groups = 2132019150;

  @StringRes
  public static final int guide_2b_pop_btn = 2132019151;

  @StringRes
  public static final int guide_2b_pop_text = 2132019152;

  @StringRes
  public static final int help = 2132019153;

  @StringRes
  public static final int hide_bottom_view_on_scroll_behavior = 2132019154;

  @StringRes
  public static final int highlight = 2132019155;

  @StringRes
  public static final int hms_apk_not_installed_hints = 2132019156;

  @StringRes
  public static final int hms_bindfaildlg_message = 2132019157;

  @StringRes
  public static final int hms_bindfaildlg_title = 2132019158;

  @StringRes
  public static final int hms_confirm = 2132019159;

  @StringRes
  public static final int hms_is_spoof = 2132019160;

  @StringRes
  public static final int hms_push_channel = 2132019161;

  @StringRes
  public static final int hms_push_google = 2132019162;

  @StringRes
  public static final int hms_push_vmall = 2132019163;

  @StringRes
  public static final int hms_spoof_hints = 2132019164;

  @StringRes
  public static final int http_string = 2132019165;

  @StringRes
  public static final int icon_content_description = 2132019166;

  /**
   * icon_content_description is 2132019166 and this field is 2132019181, a step of 15.
   */
  @StringRes
  public static final int info_img_upload_fail = 2132019181;

  @StringRes
  public static final int invite = 2132019182;

  @StringRes
  public static final int invite_friends = 2132019183;

  @StringRes
  public static final int invite_members = 2132019184;

  @StringRes
  public static final int invite_team_member_by_sms_txt_1 = 2132019185;

  @StringRes
  public static final int invite_team_member_by_sms_txt_2 = 2132019186;

  @StringRes
  public static final int item_view_role_description = 2132019188;

  @StringRes
  public static final int join_by_enter_team_code = 2132019195;

  @StringRes
  public static final int join_group = 2132019196;

  @StringRes
  public static final int join_new_team = 2132019197;

  @StringRes
  public static final int join_org_invited_by = 2132019198;

  @StringRes
  public static final int join_organization_invite = 2132019199;

  @StringRes
  public static final int join_organization_new_request = 2132019200;

  @StringRes
  public static final int join_organization_new_request_agreed = 2132019201;

  @StringRes
  public static final int join_organization_new_request_expired = 2132019202;

  @StringRes
  public static final int join_organization_new_request_invited_by = 2132019203;

  @StringRes
  public static final int join_organization_new_request_rejected = 2132019204;

  @StringRes
  public static final int join_team_approval = 2132019205;

  @StringRes
  public static final int join_team_failed = 2132019206;

  @StringRes
  public static final int join_team_html = 2132019207;

  @StringRes
  public static final int join_team_using_the_phone_number = 2132019208;

  @StringRes
  public static final int join_the_organization = 2132019209;

  @StringRes
  public static final int joined = 2132019210;

  @StringRes
  public static final int kic_hold_to_talk = 2132019211;

  @StringRes
  public static final int kick_meeting_string = 2132019212;

  @StringRes
  public static final int kit_add_group_admin = 2132019213;

  @StringRes
  public static final int kit_add_group_fail = 2132019214;

  @StringRes
  public static final int kit_add_to_my_sticker = 2132019215;

  @StringRes
  public static final int kit_auto_clip_fail = 2132019216;

  @StringRes
  public static final int kit_back_to_bottom = 2132019217;

  @StringRes
  public static final int kit_browse_sticker_class = 2132019218;

  @StringRes
  public static final int kit_calendar_schedule = 2132019219;

  @StringRes
  public static final int kit_calendar_today = 2132019220;

  @StringRes
  public static final int kit_cant_quick_action_emoji_txt = 2132019221;

  @StringRes
  public static final int kit_chat_history = 2132019222;

  @StringRes
  public static final int kit_common_permission_comment = 2132019223;

  @StringRes
  public static final int kit_contact_summary = 2132019224;

  @StringRes
  public static final int kit_contact_summary_private = 2132019225;

  @StringRes
  public static final int kit_conversation_remote_side_group_speaking = 2132019226;

  @StringRes
  public static final int kit_conversation_remote_side_group_typing = 2132019227;

  @StringRes
  public static final int kit_conversation_remote_side_is_typing = 2132019228;

  @StringRes
  public static final int kit_conversation_remote_side_speaking = 2132019229;

  @StringRes
  public static final int kit_create_sticker_class = 2132019230;

  @StringRes
  public static final int kit_current_locatin_txt = 2132019231;

  @StringRes
  public static final int kit_delete = 2132019232;

  @StringRes
  public static final int kit_delete_message_and_unpin = 2132019233;

  @StringRes
  public static final int kit_delete_message_for_everyone = 2132019234;

  @StringRes
  public static final int kit_delete_message_for_me = 2132019235;

  @StringRes
  public static final int kit_download_fail_try_later = 2132019236;

  @StringRes
  public static final int kit_drive_file_message_des = 2132019237;

  @StringRes
  public static final int kit_event_date = 2132019238;

  @StringRes
  public static final int kit_event_event = 2132019239;

  @StringRes
  public static final int kit_event_notify = 2132019240;

  @StringRes
  public static final int kit_event_time = 2132019241;

  @StringRes
  public static final int kit_file_message_sending_or_faile_tip = 2132019242;

  @StringRes
  public static final int kit_file_message_wait_to_download_tip = 2132019243;

  @StringRes
  public static final int kit_file_page = 2132019244;

  @StringRes
  public static final int kit_file_upload_cancel = 2132019245;

  @StringRes
  public static final int kit_forward = 2132019246;

  @StringRes
  public static final int kit_forward_mark_tv = 2132019247;

  @StringRes
  public static final int kit_forward_multi = 2132019248;

  @StringRes
  public static final int kit_forward_single = 2132019249;

  @StringRes
  public static final int kit_gallery_no_image = 2132019250;

  @StringRes
  public static final int kit_gallery_send = 2132019251;

  @StringRes
  public static final int kit_gallery_take_photo = 2132019252;

  @StringRes
  public static final int kit_gif_recent = 2132019253;

  @StringRes
  public static final int kit_gif_search_cancel = 2132019254;

  @StringRes
  public static final int kit_gif_too_large = 2132019255;

  @StringRes
  public static final int kit_input_hint = 2132019256;

  @StringRes
  public static final int kit_invited_join_team = 2132019257;

  @StringRes
  public static final int kit_join_group_link_share = 2132019258;

  @StringRes
  public static final int kit_join_group_link_share_by_you = 2132019259;

  @StringRes
  public static final int kit_join_group_link_share_with_you = 2132019260;

  @StringRes
  public static final int kit_join_group_qr_code = 2132019261;

  @StringRes
  public static final int kit_join_group_qr_code_by_you = 2132019262;

  @StringRes
  public static final int kit_join_group_qr_code_with_you = 2132019263;

  @StringRes
  public static final int kit_join_team = 2132019264;

  @StringRes
  public static final int kit_leave_a_message = 2132019265;

  @StringRes
  public static final int kit_location_accurate = 2132019266;

  @StringRes
  public static final int kit_location_map_settings = 2132019267;

  @StringRes
  public static final int kit_location_model_hybrid = 2132019268;

  @StringRes
  public static final int kit_location_model_map = 2132019269;

  @StringRes
  public static final int kit_location_model_satellite = 2132019270;

  @StringRes
  public static final int kit_location_permission_comment = 2132019271;

  @StringRes
  public static final int kit_manage_storage_permission_comment = 2132019272;

  @StringRes
  public static final int kit_media_wait_to_download = 2132019273;

  @StringRes
  public static final int kit_no_gif = 2132019274;

  @StringRes
  public static final int kit_no_sticker = 2132019275;

  @StringRes
  public static final int kit_not_support_gmap = 2132019276;

  @StringRes
  public static final int kit_notification_group_message = 2132019277;

  @StringRes
  public static final int kit_notification_total_message = 2132019278;

  @StringRes
  public static final int kit_original_image = 2132019279;

  @StringRes
  public static final int kit_permission_camera_required_toast = 2132019280;

  @StringRes
  public static final int kit_permission_contacts_required_toast = 2132019281;

  @StringRes
  public static final int kit_permission_gallery_required_toast = 2132019282;

  @StringRes
  public static final int kit_permission_location_required_toast = 2132019283;

  @StringRes
  public static final int kit_permission_phone_number_required_toast = 2132019284;

  @StringRes
  public static final int kit_permission_storage_required_toast = 2132019285;

  @StringRes
  public static final int kit_permission_voice_required_toast = 2132019286;

  @StringRes
  public static final int kit_phone_num_permission_comment = 2132019287;

  @StringRes
  public static final int kit_picture_preview_edit = 2132019288;

  @StringRes
  public static final int kit_plugin_contact = 2132019289;

  @StringRes
  public static final int kit_plugin_sight = 2132019290;

  @StringRes
  public static final int kit_plugin_video_clip = 2132019291;

  @StringRes
  public static final int kit_quick_action_replyed_emoji_cancle_txt = 2132019292;

  @StringRes
  public static final int kit_read_more = 2132019293;

  @StringRes
  public static final int kit_release_cancel_send_voice_message = 2132019294;

  @StringRes
  public static final int kit_release_to_send_voice_message = 2132019295;

  @StringRes
  public static final int kit_remove_group_admin = 2132019296;

  @StringRes
  public static final int kit_save = 2132019297;

  @StringRes
  public static final int kit_save_fail_try_later = 2132019298;

  @StringRes
  public static final int kit_save_success = 2132019299;

  @StringRes
  public static final int kit_save_video = 2132019300;

  @StringRes
  public static final int kit_save_video_success = 2132019301;

  @StringRes
  public static final int kit_search = 2132019302;

  @StringRes
  public static final int kit_search_gifs = 2132019303;

  @StringRes
  public static final int kit_secret_new_message = 2132019304;

  @StringRes
  public static final int kit_secret_new_request = 2132019305;

  @StringRes
  public static final int kit_send_to = 2132019306;

  @StringRes
  public static final int kit_share_need_download = 2132019307;

  @StringRes
  public static final int kit_sight_download_failed = 2132019308;

  @StringRes
  public static final int kit_sight_list_title = 2132019309;

  @StringRes
  public static final int kit_sight_message_recalled = 2132019310;

  @StringRes
  public static final int kit_sight_record_too_short_time = 2132019311;

  @StringRes
  public static final int kit_sight_reminder = 2132019312;

  @StringRes
  public static final int kit_sticker_add_fail_tip = 2132019313;

  @StringRes
  public static final int kit_sticker_add_success_tip = 2132019314;

  @StringRes
  public static final int kit_sticker_del_fail_tip = 2132019315;

  @StringRes
  public static final int kit_sticker_done = 2132019316;

  @StringRes
  public static final int kit_stranger = 2132019317;

  @StringRes
  public static final int kit_string_group_remove_you = 2132019318;

  @StringRes
  public static final int kit_string_group_remove_you_updater = 2132019319;

  @StringRes
  public static final int kit_the_message_has_been_recalled = 2132019320;

  @StringRes
  public static final int kit_the_message_was_deleted = 2132019321;

  @StringRes
  public static final int kit_tips_input_exceeded = 2132019322;

  @StringRes
  public static final int kit_trending_gifs = 2132019323;

  @StringRes
  public static final int kit_trending_sticker_type = 2132019324;

  @StringRes
  public static final int kit_unable_to_locate_message = 2132019325;

  @StringRes
  public static final int kit_unable_to_share_video_with_a_duration_longer_than_5_minutes = 2132019326;

  @StringRes
  public static final int kit_unblock = 2132019327;

  @StringRes
  public static final int kit_vote_num = 2132019328;

  @StringRes
  public static final int kit_welcome_join_team = 2132019329;

  @StringRes
  public static final int kit_you_have_delete_message = 2132019330;

  @StringRes
  public static final int kit_you_invited_join_team = 2132019331;

  @StringRes
  public static final int leave_from_group = 2132019332;

  @StringRes
  public static final int leave_group = 2132019333;

  @StringRes
  public static final int leave_group_already = 2132019334;

  @StringRes
  public static final int leave_no_trace_on_our_servers = 2132019335;

  @StringRes
  public static final int leave_organiztion = 2132019336;

  @StringRes
  public static final int library_android_database_sqlcipher_author = 2132019337;

  @StringRes
  public static final int library_android_database_sqlcipher_authorWebsite = 2132019338;

  @StringRes
  public static final int library_android_database_sqlcipher_isOpenSource = 2132019339;

  @StringRes
  public static final int library_android_database_sqlcipher_libraryDescription = 2132019340;

  @StringRes
  public static final int library_android_database_sqlcipher_libraryName = 2132019341;

  @StringRes
  public static final int library_android_database_sqlcipher_libraryVersion = 2132019342;

  @StringRes
  public static final int library_android_database_sqlcipher_libraryWebsite = 2132019343;

  @StringRes
  public static final int library_android_database_sqlcipher_licenseLink = 2132019344;

  @StringRes
  public static final int library_android_database_sqlcipher_repositoryLink = 2132019345;

  @StringRes
  public static final int light = 2132019346;

  /**
   * light is 2132019346 and this field is 2132019357, a step of 11.
   */
  @StringRes
  public static final int location_permission_denied = 2132019357;

  @StringRes
  public static final int log_out = 2132019358;

  @StringRes
  public static final int login = 2132019359;

  @StringRes
  public static final int login_choose_country_invalid_text = 2132019360;

  @StringRes
  public static final int login_choose_country_text = 2132019361;

  @StringRes
  public static final int login_fragment_login_tip = 2132019362;

  @StringRes
  public static final int login_fragment_login_title = 2132019363;

  @StringRes
  public static final int login_fragment_what_my_number = 2132019364;

  @StringRes
  public static final int login_phone_invalid_text = 2132019365;

  @StringRes
  public static final int login_rules = 2132019366;

  @StringRes
  public static final int m3_ref_typeface_brand_medium = 2132019368;

  @StringRes
  public static final int m3_ref_typeface_brand_regular = 2132019369;

  @StringRes
  public static final int m3_ref_typeface_plain_medium = 2132019370;

  @StringRes
  public static final int m3_ref_typeface_plain_regular = 2132019371;

  @StringRes
  public static final int m3_sys_motion_easing_emphasized = 2132019372;

  @StringRes
  public static final int m3_sys_motion_easing_emphasized_accelerate = 2132019373;

  @StringRes
  public static final int m3_sys_motion_easing_emphasized_decelerate = 2132019374;

  @StringRes
  public static final int m3_sys_motion_easing_emphasized_path_data = 2132019375;

  @StringRes
  public static final int m3_sys_motion_easing_legacy = 2132019376;

  @StringRes
  public static final int m3_sys_motion_easing_legacy_accelerate = 2132019377;

  @StringRes
  public static final int m3_sys_motion_easing_legacy_decelerate = 2132019378;

  @StringRes
  public static final int m3_sys_motion_easing_linear = 2132019379;

  @StringRes
  public static final int m3_sys_motion_easing_standard = 2132019380;

  @StringRes
  public static final int m3_sys_motion_easing_standard_accelerate = 2132019381;

  @StringRes
  public static final int m3_sys_motion_easing_standard_decelerate = 2132019382;

  @StringRes
  public static final int main_chat_tab_more_read_message = 2132019384;

  @StringRes
  public static final int main_more_tab_todo = 2132019387;

  @StringRes
  public static final int main_set_message_not_disturb_error_tip = 2132019388;

  @StringRes
  public static final int main_tab_calendar = 2132019389;

  @StringRes
  public static final int main_tab_calls = 2132019390;

  @StringRes
  public static final int main_tab_contacts = 2132019391;

  @StringRes
  public static final int main_tab_drive = 2132019392;

  @StringRes
  public static final int main_tab_meets = 2132019393;

  @StringRes
  public static final int main_tab_messages = 2132019394;

  @StringRes
  public static final int main_tab_more = 2132019395;

  @StringRes
  public static final int main_tab_workbench = 2132019396;

  @StringRes
  public static final int material_clock_display_divider = 2132019397;

  @StringRes
  public static final int material_clock_toggle_content_description = 2132019398;

  @StringRes
  public static final int material_hour_24h_suffix = 2132019399;

  @StringRes
  public static final int material_hour_selection = 2132019400;

  @StringRes
  public static final int material_hour_suffix = 2132019401;

  @StringRes
  public static final int material_minute_selection = 2132019402;

  @StringRes
  public static final int material_minute_suffix = 2132019403;

  @StringRes
  public static final int material_motion_easing_accelerated = 2132019404;

  @StringRes
  public static final int material_motion_easing_decelerated = 2132019405;

  @StringRes
  public static final int material_motion_easing_emphasized = 2132019406;

  @StringRes
  public static final int material_motion_easing_linear = 2132019407;

  @StringRes
  public static final int material_motion_easing_standard = 2132019408;

  @StringRes
  public static final int material_slider_range_end = 2132019409;

  @StringRes
  public static final int material_slider_range_start = 2132019410;

  @StringRes
  public static final int material_slider_value = 2132019411;

  @StringRes
  public static final int material_timepicker_am = 2132019412;

  @StringRes
  public static final int material_timepicker_clock_mode_description = 2132019413;

  @StringRes
  public static final int material_timepicker_hour = 2132019414;

  @StringRes
  public static final int material_timepicker_minute = 2132019415;

  @StringRes
  public static final int material_timepicker_pm = 2132019416;

  @StringRes
  public static final int material_timepicker_select_time = 2132019417;

  @StringRes
  public static final int material_timepicker_text_input_mode_description = 2132019418;

  @StringRes
  public static final int media_forward = 2132019419;

  @StringRes
  public static final int media_message_has_be_recall = 2132019420;

  @StringRes
  public static final int meeting = 2132019423;

  /**
   * meeting is 2132019423 and this field is 2132019433, a step of 10, while the next field follows
   * at 2132019434, a step of 1.
   */
  @StringRes
  public static final int meeting_begin_time_today = 2132019433;

  @StringRes
  public static final int meeting_begin_time_yesterday = 2132019434;

  /**
   * meeting_begin_time_yesterday is 2132019434 and this field is 2132019499, a step of 65.
   */
  @StringRes
  public static final int meeting_end_meeting_by_self = 2132019499;

  @StringRes
  public static final int meeting_invitation = 2132019505;

  @StringRes
  public static final int meeting_invitation_title = 2132019506;

  @StringRes
  public static final int meeting_invite_creator = 2132019507;

  @StringRes
  public static final int meeting_invite_end = 2132019508;

  @StringRes
  public static final int meeting_invite_join = 2132019509;

  @StringRes
  public static final int meeting_invite_number = 2132019510;

  @StringRes
  public static final int meeting_invite_password = 2132019511;

  @StringRes
  public static final int meeting_invite_time = 2132019512;

  @StringRes
  public static final int meeting_invite_topic = 2132019513;

  @StringRes
  public static final int meeting_is_full_tip = 2132019514;

  @StringRes
  public static final int meeting_member_host_end_meeting = 2132019530;

  /**
   * meeting_member_host_end_meeting is 2132019530 and this field is 2132019574, a step of 44. The
   * admin and member variants then sit 1 apart.
   */
  @StringRes
  public static final int meeting_packages_expired_admin = 2132019574;

  @StringRes
  public static final int meeting_packages_expired_member = 2132019575;

  /**
   * The step from 2132019575 to 2132019630 is 55.
   */
  @StringRes
  public static final int meeting_time_right_now = 2132019630;

  @StringRes
  public static final int meeting_today = 2132019632;

  /**
   * meeting_today is 2132019632 and this field is 2132019685, a step of 53.
   */
  @StringRes
  public static final int member_and_dept = 2132019685;

  @StringRes
  public static final int member_and_dept_pager_title = 2132019686;

  @StringRes
  public static final int member_dept1_title = 2132019687;

  @StringRes
  public static final int member_dept2_title = 2132019688;

  @StringRes
  public static final int member_dept_add_dept = 2132019689;

  @StringRes
  public static final int member_dept_add_member = 2132019690;

  @StringRes
  public static final int member_dept_batch = 2132019691;

  @StringRes
  public static final int member_dept_batch_delete = 2132019692;

  @StringRes
  public static final int member_dept_batch_transfer = 2132019693;

  @StringRes
  public static final int member_dept_delete_member_notification = 2132019694;

  @StringRes
  public static final int member_dept_delete_txt = 2132019695;

  @StringRes
  public static final int member_dept_select_member = 2132019696;

  @StringRes
  public static final int member_dept_title = 2132019697;

  @StringRes
  public static final int member_request_join_org_conversation_title = 2132019698;

  @StringRes
  public static final int messages_in_secret_chat_are_private_and_protected_by_end_to_end_encrypted = 2132019700;

  @StringRes
  public static final int messenger_send_button_text = 2132019701;

  @StringRes
  public static final int mobile_string = 2132019705;

  @StringRes
  public static final int mon = 2132019706;

  @StringRes
  public static final int more_schedule = 2132019708;

  @StringRes
  public static final int mtrl_badge_numberless_content_description = 2132019709;

  @StringRes
  public static final int mtrl_checkbox_button_icon_path_checked = 2132019710;

  @StringRes
  public static final int mtrl_checkbox_button_icon_path_group_name = 2132019711;

  @StringRes
  public static final int mtrl_checkbox_button_icon_path_indeterminate = 2132019712;

  @StringRes
  public static final int mtrl_checkbox_button_icon_path_name = 2132019713;

  @StringRes
  public static final int mtrl_checkbox_button_path_checked = 2132019714;

  @StringRes
  public static final int mtrl_checkbox_button_path_group_name = 2132019715;

  @StringRes
  public static final int mtrl_checkbox_button_path_name = 2132019716;

  @StringRes
  public static final int mtrl_checkbox_button_path_unchecked = 2132019717;

  @StringRes
  public static final int mtrl_checkbox_state_description_checked = 2132019718;

  @StringRes
  public static final int mtrl_checkbox_state_description_indeterminate = 2132019719;

  @StringRes
  public static final int mtrl_checkbox_state_description_unchecked = 2132019720;

  @StringRes
  public static final int mtrl_chip_close_icon_content_description = 2132019721;

  @StringRes
  public static final int mtrl_exceed_max_badge_number_content_description = 2132019722;

  @StringRes
  public static final int mtrl_exceed_max_badge_number_suffix = 2132019723;

  @StringRes
  public static final int mtrl_picker_a11y_next_month = 2132019724;

  @StringRes
  public static final int mtrl_picker_a11y_prev_month = 2132019725;

  @StringRes
  public static final int mtrl_picker_announce_current_range_selection = 2132019726;

  @StringRes
  public static final int mtrl_picker_announce_current_selection = 2132019727;

  @StringRes
  public static final int mtrl_picker_announce_current_selection_none = 2132019728;

  @StringRes
  public static final int mtrl_picker_cancel = 2132019729;

  @StringRes
  public static final int mtrl_picker_confirm = 2132019730;

  @StringRes
  public static final int mtrl_picker_date_header_selected = 2132019731;

  @StringRes
  public static final int mtrl_picker_date_header_title = 2132019732;

  @StringRes
  public static final int mtrl_picker_date_header_unselected = 2132019733;

  @StringRes
  public static final int mtrl_picker_day_of_week_column_header = 2132019734;

  @StringRes
  public static final int mtrl_picker_end_date_description = 2132019735;

  @StringRes
  public static final int mtrl_picker_invalid_format = 2132019736;

  @StringRes
  public static final int mtrl_picker_invalid_format_example = 2132019737;

  @StringRes
  public static final int mtrl_picker_invalid_format_use = 2132019738;

  @StringRes
  public static final int mtrl_picker_invalid_range = 2132019739;

  @StringRes
  public static final int mtrl_picker_navigate_to_current_year_description = 2132019740;

  @StringRes
  public static final int mtrl_picker_navigate_to_year_description = 2132019741;

  @StringRes
  public static final int mtrl_picker_out_of_range = 2132019742;

  @StringRes
  public static final int mtrl_picker_range_header_only_end_selected = 2132019743;

  @StringRes
  public static final int mtrl_picker_range_header_only_start_selected = 2132019744;

  @StringRes
  public static final int mtrl_picker_range_header_selected = 2132019745;

  @StringRes
  public static final int mtrl_picker_range_header_title = 2132019746;

  @StringRes
  public static final int mtrl_picker_range_header_unselected = 2132019747;

  @StringRes
  public static final int mtrl_picker_save = 2132019748;

  @StringRes
  public static final int mtrl_picker_start_date_description = 2132019749;

  @StringRes
  public static final int mtrl_picker_text_input_date_hint = 2132019750;

  @StringRes
  public static final int mtrl_picker_text_input_date_range_end_hint = 2132019751;

  @StringRes
  public static final int mtrl_picker_text_input_date_range_start_hint = 2132019752;

  @StringRes
  public static final int mtrl_picker_text_input_day_abbr = 2132019753;

  @StringRes
  public static final int mtrl_picker_text_input_month_abbr = 2132019754;

  @StringRes
  public static final int mtrl_picker_text_input_year_abbr = 2132019755;

  @StringRes
  public static final int mtrl_picker_today_description = 2132019756;

  @StringRes
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132019757;

  @StringRes
  public static final int mtrl_picker_toggle_to_day_selection = 2132019758;

  @StringRes
  public static final int mtrl_picker_toggle_to_text_input_mode = 2132019759;

  @StringRes
  public static final int mtrl_picker_toggle_to_year_selection = 2132019760;

  @StringRes
  public static final int mtrl_switch_thumb_group_name = 2132019761;

  @StringRes
  public static final int mtrl_switch_thumb_path_checked = 2132019762;

  @StringRes
  public static final int mtrl_switch_thumb_path_morphing = 2132019763;

  @StringRes
  public static final int mtrl_switch_thumb_path_name = 2132019764;

  @StringRes
  public static final int mtrl_switch_thumb_path_pressed = 2132019765;

  @StringRes
  public static final int mtrl_switch_thumb_path_unchecked = 2132019766;

  @StringRes
  public static final int mtrl_switch_track_decoration_path = 2132019767;

  @StringRes
  public static final int mtrl_switch_track_path = 2132019768;

  @StringRes
  public static final int mtrl_timepicker_cancel = 2132019769;

  @StringRes
  public static final int mtrl_timepicker_confirm = 2132019770;

  @StringRes
  public static final int multiple_choices = 2132019771;

  @StringRes
  public static final int mute_notifications = 2132019772;

  @StringRes
  public static final int my_alias_in_group = 2132019773;

  @StringRes
  public static final int my_groups = 2132019774;

  @StringRes
  public static final int my_qr_code = 2132019776;

  @StringRes
  public static final int nav_app_bar_navigate_up_description = 2132019777;

  @StringRes
  public static final int nav_app_bar_open_drawer_description = 2132019778;

  @StringRes
  public static final int new_broadcast = 2132019781;

  @StringRes
  public static final int new_group = 2132019782;

  @StringRes
  public static final int new_group_call = 2132019783;

  @StringRes
  public static final int new_request = 2132019784;

  @StringRes
  public static final int new_team = 2132019785;

  @StringRes
  public static final int new_tip = 2132019786;

  @StringRes
  public static final int next = 2132019787;

  @StringRes
  public static final int nickname_tip_text = 2132019788;

  @StringRes
  public static final int no_description = 2132019791;

  @StringRes
  public static final int no_file = 2132019793;

  @StringRes
  public static final int no_location = 2132019795;

  @StringRes
  public static final int no_map_app = 2132019796;

  @StringRes
  public static final int no_media = 2132019797;

  @StringRes
  public static final int no_starred_message_tips = 2132019798;

  @StringRes
  public static final int no_starred_messages_tips_title = 2132019799;

  @StringRes
  public static final int no_sticker = 2132019800;

  /**
   * None of the fields shown holds 0, and getString(0) throws Resources.NotFoundException. A
   * caller that uses 0 to mean "no text" must test for it before looking anything up.
   */
  @StringRes
  public static final int no_subject = 2132019801;

  @StringRes
  public static final int normal_confirm_logout = 2132019803;

  @StringRes
  public static final int not_now = 2132019804;

  @StringRes
  public static final int not_set = 2132019806;

  @StringRes
  public static final int notice = 2132019808;

  @StringRes
  public static final int notification_name = 2132019809;

  @StringRes
  public static final int notification_ongong_call = 2132019810;

  @StringRes
  public static final int notification_ongong_group_call = 2132019811;

  @StringRes
  public static final int notification_ongong_hang_up = 2132019812;

  @StringRes
  public static final int notification_ongong_video_call = 2132019813;

  @StringRes
  public static final int notification_ongong_voice_call = 2132019814;

  @StringRes
  public static final int operation_failed_please_try_again = 2132019830;

  @StringRes
  public static final int org_administrators = 2132019831;

  @StringRes
  public static final int org_id = 2132019832;

  @StringRes
  public static final int organization = 2132019833;

  @StringRes
  public static final int organization_leave_tip = 2132019834;

  @StringRes
  public static final int organization_level = 2132019835;

  @StringRes
  public static final int out_share_download_dialog_retry_btn = 2132019836;

  @StringRes
  public static final int out_share_download_dialog_tittle = 2132019837;

  @StringRes
  public static final int password_toggle_content_description = 2132019839;

  @StringRes
  public static final int path_password_eye = 2132019840;

  @StringRes
  public static final int path_password_eye_mask_strike_through = 2132019841;

  @StringRes
  public static final int path_password_eye_mask_visible = 2132019842;

  @StringRes
  public static final int path_password_strike_through = 2132019843;

  @StringRes
  public static final int payment = 2132019844;

  @StringRes
  public static final int permission_rationale_location = 2132019845;

  @StringRes
  public static final int permission_required_toast = 2132019846;

  @StringRes
  public static final int picture_audio = 2132019857;

  @StringRes
  public static final int picture_audio_error = 2132019858;

  @StringRes
  public static final int picture_camera = 2132019859;

  @StringRes
  public static final int picture_camera_roll = 2132019860;

  @StringRes
  public static final int picture_camera_roll_num = 2132019861;

  @StringRes
  public static final int picture_cancel = 2132019862;

  @StringRes
  public static final int picture_completed = 2132019863;

  @StringRes
  public static final int picture_confirm = 2132019864;

  @StringRes
  public static final int picture_data_exception = 2132019865;

  @StringRes
  public static final int picture_done = 2132019866;

  @StringRes
  public static final int picture_done_front_num = 2132019867;

  @StringRes
  public static final int picture_empty = 2132019868;

  @StringRes
  public static final int picture_empty_title = 2132019869;

  @StringRes
  public static final int picture_error = 2132019870;

  @StringRes
  public static final int picture_gif_tag = 2132019871;

  @StringRes
  public static final int picture_jurisdiction = 2132019872;

  @StringRes
  public static final int picture_long_chart = 2132019873;

  @StringRes
  public static final int picture_message_max_num_fir = 2132019874;

  @StringRes
  public static final int picture_min_img_num = 2132019875;

  @StringRes
  public static final int picture_min_video_num = 2132019876;

  @StringRes
  public static final int picture_not_crop_data = 2132019877;

  @StringRes
  public static final int picture_original_image = 2132019878;

  @StringRes
  public static final int picture_original_image_size = 2132019879;

  @StringRes
  public static final int picture_pause_audio = 2132019880;

  @StringRes
  public static final int picture_photograph = 2132019881;

  @StringRes
  public static final int picture_play_audio = 2132019882;

  @StringRes
  public static final int picture_please = 2132019883;

  @StringRes
  public static final int picture_please_select = 2132019884;

  @StringRes
  public static final int picture_preview = 2132019885;

  @StringRes
  public static final int picture_preview_image_num = 2132019886;

  @StringRes
  public static final int picture_prompt = 2132019887;

  @StringRes
  public static final int picture_prompt_content = 2132019888;

  @StringRes
  public static final int picture_quit_audio = 2132019889;

  @StringRes
  public static final int picture_record_video = 2132019890;

  @StringRes
  public static final int picture_rule = 2132019891;

  @StringRes
  public static final int picture_save_error = 2132019892;

  @StringRes
  public static final int picture_save_success = 2132019893;

  @StringRes
  public static final int picture_select = 2132019894;

  @StringRes
  public static final int picture_select_max_num = 2132019895;

  @StringRes
  public static final int picture_stop_audio = 2132019896;

  @StringRes
  public static final int picture_take_picture = 2132019897;

  @StringRes
  public static final int picture_video_error = 2132019898;

  @StringRes
  public static final int picture_video_toast = 2132019899;

  @StringRes
  public static final int picture_warning = 2132019900;

  @StringRes
  public static final int pin_to_top = 2132019902;

  @StringRes
  public static final int please_edit_your_name = 2132019905;

  @StringRes
  public static final int please_enter_your_name = 2132019906;

  @StringRes
  public static final int powered_by_stickarat = 2132019907;

  @StringRes
  public static final int preference_copied = 2132019908;

  @StringRes
  public static final int privateinfo_name_hint = 2132019909;

  @StringRes
  public static final int privateinfo_next_btn = 2132019910;

  @StringRes
  public static final int privateinfo_title = 2132019911;

  @StringRes
  public static final int privateinfo_txt = 2132019912;

  @StringRes
  public static final int process = 2132019913;

  @StringRes
  public static final int profile_add_to_existing_contact = 2132019914;

  @StringRes
  public static final int profile_clean_group_chat_history = 2132019915;

  @StringRes
  public static final int profile_create_new_contact = 2132019916;

  @StringRes
  public static final int profile_edit_name_title = 2132019917;

  @StringRes
  public static final int profile_group_not_exist = 2132019918;

  @StringRes
  public static final int profile_image = 2132019919;

  @StringRes
  public static final int profile_mobile_text = 2132019920;

  @StringRes
  public static final int profile_name = 2132019921;

  @StringRes
  public static final int profile_photo = 2132019922;

  @StringRes
  public static final int profile_picture_detail = 2132019923;

  @StringRes
  public static final int profile_picture_more = 2132019924;

  @StringRes
  public static final int profile_screen_shot_notification_tips = 2132019925;

  @StringRes
  public static final int profile_search_message = 2132019926;

  @StringRes
  public static final int profile_set_display_name = 2132019927;

  @StringRes
  public static final int profile_skip = 2132019928;

  @StringRes
  public static final int profile_team = 2132019929;

  @StringRes
  public static final int profile_title = 2132019930;

  @StringRes
  public static final int pulling_previous_year = 2132019936;

  @StringRes
  public static final int push_cat_body = 2132019937;

  @StringRes
  public static final int push_cat_head = 2132019938;

  @StringRes
  public static final int push_heartbeat_timer = 2132019939;

  @StringRes
  public static final int qrcode_card_download = 2132019940;

  @StringRes
  public static final int qrcode_card_invite = 2132019941;

  @StringRes
  public static final int qrcode_card_invite2 = 2132019942;

  @StringRes
  public static final int qrcode_card_team_code = 2132019943;

  @StringRes
  public static final int qrcode_copy = 2132019944;

  @StringRes
  public static final int qrcode_expiration_time = 2132019945;

  @StringRes
  public static final int qrcode_join_tip = 2132019946;

  @StringRes
  public static final int qrcode_link_txt = 2132019947;

  @StringRes
  public static final int qrcode_org_title = 2132019948;

  @StringRes
  public static final int qrcode_refresh = 2132019949;

  @StringRes
  public static final int qrcode_refresh_txt = 2132019950;

  @StringRes
  public static final int qrcode_save = 2132019951;

  @StringRes
  public static final int qrcode_scan_txt = 2132019952;

  @StringRes
  public static final int qrcode_share = 2132019953;

  @StringRes
  public static final int qrcode_share_txt = 2132019954;

  @StringRes
  public static final int quick_action_dialog_title = 2132019955;

  @StringRes
  public static final int quick_meeting_org_fail_toast = 2132019957;

  @StringRes
  public static final int quick_meets = 2132019958;

  @StringRes
  public static final int quit_group_text_tip = 2132019959;

  /**
   * quit_group_text_tip is 2132019959 and this field is 2132019969, a step of 10.
   */
  @StringRes
  public static final int rc_ac_file_download_open_file_btn = 2132019969;

  @StringRes
  public static final int rc_ac_file_download_preview = 2132019970;

  @StringRes
  public static final int rc_ac_file_download_progress_pause = 2132019971;

  @StringRes
  public static final int rc_ac_file_download_progress_tv = 2132019972;

  @StringRes
  public static final int rc_ac_file_download_request_permission = 2132019973;

  @StringRes
  public static final int rc_ac_file_preview_begin_download = 2132019974;

  @StringRes
  public static final int rc_ac_file_preview_can_not_open_file = 2132019975;

  @StringRes
  public static final int rc_ac_file_preview_download_cancel = 2132019976;

  @StringRes
  public static final int rc_ac_file_preview_download_error = 2132019977;

  @StringRes
  public static final int rc_ac_file_preview_download_resume = 2132019978;

  @StringRes
  public static final int rc_ac_file_preview_downloaded = 2132019979;

  @StringRes
  public static final int rc_ac_file_preview_un_supported = 2132019980;

  @StringRes
  public static final int rc_ac_file_url_error = 2132019981;

  @StringRes
  public static final int rc_action_bar_back = 2132019982;

  @StringRes
  public static final int rc_action_bar_ok = 2132019983;

  @StringRes
  public static final int rc_afternoon_format = 2132019984;

  @StringRes
  public static final int rc_android_permission_ACCESS_COARSE_LOCATION = 2132019985;

  @StringRes
  public static final int rc_android_permission_ACCESS_FINE_LOCATION = 2132019986;

  @StringRes
  public static final int rc_android_permission_CAMERA = 2132019987;

  @StringRes
  public static final int rc_android_permission_PROCESS_OUTGOING_CALLS = 2132019988;

  @StringRes
  public static final int rc_android_permission_READ_EXTERNAL_STORAGE = 2132019989;

  @StringRes
  public static final int rc_android_permission_READ_PHONE_STATE = 2132019990;

  @StringRes
  public static final int rc_android_permission_RECORD_AUDIO = 2132019991;

  @StringRes
  public static final int rc_android_permission_WRITE_EXTERNAL_STORAGE = 2132019992;

  @StringRes
  public static final int rc_authorities_fileprovider = 2132019993;

  @StringRes
  public static final int rc_blacklist_prompt = 2132019994;

  @StringRes
  public static final int rc_cancel = 2132019995;

  @StringRes
  public static final int rc_choose_members = 2132019996;

  @StringRes
  public static final int rc_clear = 2132019997;

  @StringRes
  public static final int rc_click_to_play = 2132019998;

  @StringRes
  public static final int rc_click_to_view = 2132019999;

  @StringRes
  public static final int rc_combine_and = 2132020000;

  @StringRes
  public static final int rc_combine_chat_history = 2132020001;

  @StringRes
  public static final int rc_combine_forwarding = 2132020002;

  @StringRes
  public static final int rc_combine_group_chat = 2132020003;

  @StringRes
  public static final int rc_combine_history_deleted = 2132020004;

  @StringRes
  public static final int rc_combine_stepwise_forwarding = 2132020005;

  @StringRes
  public static final int rc_combine_the_group_chat_of = 2132020006;

  @StringRes
  public static final int rc_combine_unsupported = 2132020007;

  @StringRes
  public static final int rc_combine_unsupported_step = 2132020008;

  @StringRes
  public static final int rc_combine_webview_download_failed = 2132020009;

  @StringRes
  public static final int rc_combine_webview_loading = 2132020010;

  @StringRes
  public static final int rc_confirm = 2132020011;

  @StringRes
  public static final int rc_contact_group_member_count = 2132020012;

  @StringRes
  public static final int rc_conversation_list_dialog_cancel_top = 2132020013;

  @StringRes
  public static final int rc_conversation_list_dialog_remove = 2132020014;

  @StringRes
  public static final int rc_conversation_list_dialog_set_top = 2132020015;

  @StringRes
  public static final int rc_conversation_list_notice_connecting = 2132020016;

  @StringRes
  public static final int rc_conversation_list_notice_disconnect = 2132020017;

  @StringRes
  public static final int rc_conversation_list_notice_kicked = 2132020018;

  @StringRes
  public static final int rc_conversation_list_notice_network_unavailable = 2132020019;

  @StringRes
  public static final int rc_conversation_list_popup_cancel_top = 2132020020;

  @StringRes
  public static final int rc_conversation_list_popup_set_top = 2132020021;

  @StringRes
  public static final int rc_conversation_summary_content_GIF = 2132020022;

  @StringRes
  public static final int rc_conversation_summary_content_burn = 2132020023;

  @StringRes
  public static final int rc_conversation_summary_content_card = 2132020024;

  @StringRes
  public static final int rc_conversation_summary_content_combine = 2132020025;

  @StringRes
  public static final int rc_conversation_summary_content_docs = 2132020026;

  @StringRes
  public static final int rc_conversation_summary_content_draft = 2132020027;

  @StringRes
  public static final int rc_conversation_summary_content_drive = 2132020028;

  @StringRes
  public static final int rc_conversation_summary_content_file = 2132020029;

  @StringRes
  public static final int rc_conversation_summary_content_image = 2132020030;

  @StringRes
  public static final int rc_conversation_summary_content_location = 2132020031;

  @StringRes
  public static final int rc_conversation_summary_content_mentioned = 2132020032;

  @StringRes
  public static final int rc_conversation_summary_content_poll = 2132020033;

  @StringRes
  public static final int rc_conversation_summary_content_rich_text = 2132020034;

  @StringRes
  public static final int rc_conversation_summary_content_rp = 2132020035;

  @StringRes
  public static final int rc_conversation_summary_content_sight = 2132020036;

  @StringRes
  public static final int rc_conversation_summary_content_sticker = 2132020037;

  @StringRes
  public static final int rc_conversation_summary_content_voice = 2132020038;

  @StringRes
  public static final int rc_conversation_summary_content_vst = 2132020039;

  @StringRes
  public static final int rc_conversation_unread_dot = 2132020040;

  @StringRes
  public static final int rc_conversation_unread_dot_new = 2132020041;

  @StringRes
  public static final int rc_cs_average = 2132020042;

  @StringRes
  public static final int rc_cs_cancel = 2132020043;

  @StringRes
  public static final int rc_cs_default = 2132020044;

  @StringRes
  public static final int rc_cs_evaluate = 2132020045;

  @StringRes
  public static final int rc_cs_evaluate_human = 2132020046;

  @StringRes
  public static final int rc_cs_evaluate_robot = 2132020047;

  @StringRes
  public static final int rc_cs_evaluate_title = 2132020048;

  @StringRes
  public static final int rc_cs_leave_message = 2132020049;

  @StringRes
  public static final int rc_cs_message_submited = 2132020050;

  @StringRes
  public static final int rc_cs_none = 2132020051;

  @StringRes
  public static final int rc_cs_please_comment = 2132020052;

  @StringRes
  public static final int rc_cs_please_leave_message = 2132020053;

  @StringRes
  public static final int rc_cs_resolved_or_not = 2132020054;

  @StringRes
  public static final int rc_cs_satisfactory = 2132020055;

  @StringRes
  public static final int rc_cs_select_group = 2132020056;

  @StringRes
  public static final int rc_cs_submit = 2132020057;

  @StringRes
  public static final int rc_cs_submit_evaluate_content = 2132020058;

  @StringRes
  public static final int rc_cs_submit_message = 2132020059;

  @StringRes
  public static final int rc_cs_unsatisfactory = 2132020060;

  @StringRes
  public static final int rc_cs_very_satisfactory = 2132020061;

  @StringRes
  public static final int rc_cs_very_unsatisfactory = 2132020062;

  @StringRes
  public static final int rc_date_am = 2132020063;

  @StringRes
  public static final int rc_date_day = 2132020064;

  @StringRes
  public static final int rc_date_friday = 2132020065;

  @StringRes
  public static final int rc_date_monday = 2132020066;

  @StringRes
  public static final int rc_date_month = 2132020067;

  @StringRes
  public static final int rc_date_morning = 2132020068;

  @StringRes
  public static final int rc_date_night = 2132020069;

  @StringRes
  public static final int rc_date_noon = 2132020070;

  @StringRes
  public static final int rc_date_pm = 2132020071;

  @StringRes
  public static final int rc_date_saturday = 2132020072;

  @StringRes
  public static final int rc_date_sunday = 2132020073;

  @StringRes
  public static final int rc_date_thursday = 2132020074;

  @StringRes
  public static final int rc_date_tuesday = 2132020075;

  @StringRes
  public static final int rc_date_wednesday = 2132020076;

  @StringRes
  public static final int rc_date_year = 2132020077;

  @StringRes
  public static final int rc_date_yesterday = 2132020078;

  @StringRes
  public static final int rc_daybreak_format = 2132020079;

  @StringRes
  public static final int rc_default_message = 2132020080;

  @StringRes
  public static final int rc_dialog_destruct_hint = 2132020081;

  @StringRes
  public static final int rc_dialog_got_it = 2132020082;

  @StringRes
  public static final int rc_dialog_item_message_copy = 2132020083;

  @StringRes
  public static final int rc_dialog_item_message_delete = 2132020084;

  @StringRes
  public static final int rc_dialog_item_message_forward = 2132020085;

  @StringRes
  public static final int rc_dialog_item_message_more = 2132020086;

  @StringRes
  public static final int rc_dialog_item_message_private_reply = 2132020087;

  @StringRes
  public static final int rc_dialog_item_message_recall = 2132020088;

  @StringRes
  public static final int rc_dialog_item_message_reference = 2132020089;

  @StringRes
  public static final int rc_dialog_item_message_reply = 2132020090;

  @StringRes
  public static final int rc_dialog_item_message_save = 2132020091;

  @StringRes
  public static final int rc_dialog_item_message_share = 2132020092;

  @StringRes
  public static final int rc_dialog_item_message_speech_to_text = 2132020093;

  @StringRes
  public static final int rc_dialog_item_message_star = 2132020094;

  @StringRes
  public static final int rc_dialog_item_message_translate = 2132020095;

  @StringRes
  public static final int rc_dialog_item_message_translate_hide = 2132020096;

  @StringRes
  public static final int rc_dialog_item_message_un_star = 2132020097;

  @StringRes
  public static final int rc_dialog_item_select_from_album = 2132020098;

  @StringRes
  public static final int rc_dialog_item_sight = 2132020099;

  @StringRes
  public static final int rc_dialog_item_sticker_message_add = 2132020100;

  @StringRes
  public static final int rc_dialog_no_plugin_warning = 2132020101;

  @StringRes
  public static final int rc_dialog_ok = 2132020102;

  @StringRes
  public static final int rc_download = 2132020103;

  @StringRes
  public static final int rc_emoji_alarm_clock = 2132020104;

  @StringRes
  public static final int rc_emoji_alien = 2132020105;

  @StringRes
  public static final int rc_emoji_anger = 2132020106;

  @StringRes
  public static final int rc_emoji_angry_face = 2132020107;

  @StringRes
  public static final int rc_emoji_baby_angel = 2132020108;

  @StringRes
  public static final int rc_emoji_barbecue = 2132020109;

  @StringRes
  public static final int rc_emoji_basketball = 2132020110;

  @StringRes
  public static final int rc_emoji_big_grin = 2132020111;

  @StringRes
  public static final int rc_emoji_birthday_cake = 2132020112;

  @StringRes
  public static final int rc_emoji_blowing_kiss = 2132020113;

  @StringRes
  public static final int rc_emoji_bomb = 2132020114;

  @StringRes
  public static final int rc_emoji_books = 2132020115;

  @StringRes
  public static final int rc_emoji_broken_heart = 2132020116;

  @StringRes
  public static final int rc_emoji_capsule = 2132020117;

  @StringRes
  public static final int rc_emoji_cheers = 2132020118;

  @StringRes
  public static final int rc_emoji_chocolate_bar = 2132020119;

  @StringRes
  public static final int rc_emoji_christmas_tree = 2132020120;

  @StringRes
  public static final int rc_emoji_clapping_hands = 2132020121;

  @StringRes
  public static final int rc_emoji_clock = 2132020122;

  @StringRes
  public static final int rc_emoji_cloud = 2132020123;

  @StringRes
  public static final int rc_emoji_cloudy = 2132020124;

  @StringRes
  public static final int rc_emoji_coffee = 2132020125;

  @StringRes
  public static final int rc_emoji_cold_sweat = 2132020126;

  @StringRes
  public static final int rc_emoji_confounded_face = 2132020127;

  @StringRes
  public static final int rc_emoji_confused = 2132020128;

  @StringRes
  public static final int rc_emoji_cooked_rice = 2132020129;

  @StringRes
  public static final int rc_emoji_couple = 2132020130;

  @StringRes
  public static final int rc_emoji_crazy_face = 2132020131;

  @StringRes
  public static final int rc_emoji_crescent_moon = 2132020132;

  @StringRes
  public static final int rc_emoji_crown = 2132020133;

  @StringRes
  public static final int rc_emoji_crying = 2132020134;

  @StringRes
  public static final int rc_emoji_cute = 2132020135;

  @StringRes
  public static final int rc_emoji_devil = 2132020136;

  @StringRes
  public static final int rc_emoji_disappointed_face = 2132020137;

  @StringRes
  public static final int rc_emoji_dissatisfied = 2132020138;

  @StringRes
  public static final int rc_emoji_dizzy_face = 2132020139;

  @StringRes
  public static final int rc_emoji_dog = 2132020140;

  @StringRes
  public static final int rc_emoji_expressionless_face = 2132020141;

  @StringRes
  public static final int rc_emoji_family = 2132020142;

  @StringRes
  public static final int rc_emoji_fearful_face = 2132020143;

  @StringRes
  public static final int rc_emoji_fire = 2132020144;

  @StringRes
  public static final int rc_emoji_flexed_biceps = 2132020145;

  @StringRes
  public static final int rc_emoji_flushed_face = 2132020146;

  @StringRes
  public static final int rc_emoji_folded_hands = 2132020147;

  @StringRes
  public static final int rc_emoji_game_die = 2132020148;

  @StringRes
  public static final int rc_emoji_ghost = 2132020149;

  @StringRes
  public static final int rc_emoji_globe = 2132020150;

  @StringRes
  public static final int rc_emoji_graduation_cap = 2132020151;

  @StringRes
  public static final int rc_emoji_grimacing_face = 2132020152;

  @StringRes
  public static final int rc_emoji_grinning_face = 2132020153;

  @StringRes
  public static final int rc_emoji_grinning_with_smiling = 2132020154;

  @StringRes
  public static final int rc_emoji_halo = 2132020155;

  @StringRes
  public static final int rc_emoji_happy_sweat = 2132020156;

  @StringRes
  public static final int rc_emoji_hear_no_monkey = 2132020157;

  @StringRes
  public static final int rc_emoji_heart_eyes = 2132020158;

  @StringRes
  public static final int rc_emoji_helpless_face = 2132020159;

  @StringRes
  public static final int rc_emoji_horse = 2132020160;

  @StringRes
  public static final int rc_emoji_hourglass = 2132020161;

  @StringRes
  public static final int rc_emoji_house_with_garden = 2132020162;

  @StringRes
  public static final int rc_emoji_hungry = 2132020163;

  @StringRes
  public static final int rc_emoji_ice_cream = 2132020164;

  @StringRes
  public static final int rc_emoji_kiss = 2132020165;

  @StringRes
  public static final int rc_emoji_kiss_face = 2132020166;

  @StringRes
  public static final int rc_emoji_laughing_tears = 2132020167;

  @StringRes
  public static final int rc_emoji_light_bulb = 2132020168;

  @StringRes
  public static final int rc_emoji_lightning_bolt = 2132020169;

  @StringRes
  public static final int rc_emoji_lipstick = 2132020170;

  @StringRes
  public static final int rc_emoji_loudspeaker = 2132020171;

  @StringRes
  public static final int rc_emoji_love_heart = 2132020172;

  @StringRes
  public static final int rc_emoji_mad_face = 2132020173;

  @StringRes
  public static final int rc_emoji_mahjone_red_dragon = 2132020174;

  @StringRes
  public static final int rc_emoji_mask_face = 2132020175;

  @StringRes
  public static final int rc_emoji_microphone = 2132020176;

  @StringRes
  public static final int rc_emoji_money_bag = 2132020177;

  @StringRes
  public static final int rc_emoji_mouthless = 2132020178;

  @StringRes
  public static final int rc_emoji_musical_note = 2132020179;

  @StringRes
  public static final int rc_emoji_no_speaking = 2132020180;

  @StringRes
  public static final int rc_emoji_ok_hand = 2132020181;

  @StringRes
  public static final int rc_emoji_oncoming_fist = 2132020182;

  @StringRes
  public static final int rc_emoji_party_popper = 2132020183;

  @StringRes
  public static final int rc_emoji_pencil = 2132020184;

  @StringRes
  public static final int rc_emoji_pensive = 2132020185;

  @StringRes
  public static final int rc_emoji_pig = 2132020186;

  @StringRes
  public static final int rc_emoji_pile_of_poo = 2132020187;

  @StringRes
  public static final int rc_emoji_pine_tree = 2132020188;

  @StringRes
  public static final int rc_emoji_pistol = 2132020189;

  @StringRes
  public static final int rc_emoji_pleased = 2132020190;

  @StringRes
  public static final int rc_emoji_pointing_up = 2132020191;

  @StringRes
  public static final int rc_emoji_prohibited = 2132020192;

  @StringRes
  public static final int rc_emoji_purple_devil = 2132020193;

  @StringRes
  public static final int rc_emoji_raised_fist = 2132020194;

  @StringRes
  public static final int rc_emoji_raised_hand = 2132020195;

  @StringRes
  public static final int rc_emoji_ring = 2132020196;

  @StringRes
  public static final int rc_emoji_rocket = 2132020197;

  @StringRes
  public static final int rc_emoji_rose = 2132020198;

  @StringRes
  public static final int rc_emoji_scream = 2132020199;

  @StringRes
  public static final int rc_emoji_see_no_monkey = 2132020200;

  @StringRes
  public static final int rc_emoji_shake_hand = 2132020201;

  @StringRes
  public static final int rc_emoji_shocked_face = 2132020202;

  @StringRes
  public static final int rc_emoji_shower = 2132020203;

  @StringRes
  public static final int rc_emoji_sleeping = 2132020204;

  @StringRes
  public static final int rc_emoji_sleepy_face = 2132020205;

  @StringRes
  public static final int rc_emoji_smiley = 2132020206;

  @StringRes
  public static final int rc_emoji_smiley_face = 2132020207;

  @StringRes
  public static final int rc_emoji_smirking_face = 2132020208;

  @StringRes
  public static final int rc_emoji_snowboarder = 2132020209;

  @StringRes
  public static final int rc_emoji_snowflake = 2132020210;

  @StringRes
  public static final int rc_emoji_snowman = 2132020211;

  @StringRes
  public static final int rc_emoji_sobbing = 2132020212;

  @StringRes
  public static final int rc_emoji_soccer_ball = 2132020213;

  @StringRes
  public static final int rc_emoji_star = 2132020214;

  @StringRes
  public static final int rc_emoji_sunflower = 2132020215;

  @StringRes
  public static final int rc_emoji_sunglasses = 2132020216;

  @StringRes
  public static final int rc_emoji_sunny = 2132020217;

  @StringRes
  public static final int rc_emoji_surprised_face = 2132020218;

  @StringRes
  public static final int rc_emoji_sweat = 2132020219;

  @StringRes
  public static final int rc_emoji_telephone_receiver = 2132020220;

  @StringRes
  public static final int rc_emoji_thumbs_down = 2132020221;

  @StringRes
  public static final int rc_emoji_thumbs_up = 2132020222;

  @StringRes
  public static final int rc_emoji_tired_face = 2132020223;

  @StringRes
  public static final int rc_emoji_tongue_out = 2132020224;

  @StringRes
  public static final int rc_emoji_umbrella = 2132020225;

  @StringRes
  public static final int rc_emoji_victory_hand = 2132020226;

  @StringRes
  public static final int rc_emoji_watermelon = 2132020227;

  @StringRes
  public static final int rc_emoji_weary_face = 2132020228;

  @StringRes
  public static final int rc_emoji_wine_glass = 2132020229;

  @StringRes
  public static final int rc_emoji_winking_face = 2132020230;

  @StringRes
  public static final int rc_emoji_worried_face = 2132020231;

  @StringRes
  public static final int rc_emoji_wrapped_gift = 2132020232;

  @StringRes
  public static final int rc_emoji_zzz = 2132020233;

  @StringRes
  public static final int rc_ext_common_phrase = 2132020234;

  @StringRes
  public static final int rc_ext_plugin_destruct = 2132020235;

  @StringRes
  public static final int rc_ext_plugin_file = 2132020236;

  @StringRes
  public static final int rc_ext_plugin_image = 2132020237;

  @StringRes
  public static final int rc_ext_plugin_location = 2132020238;

  @StringRes
  public static final int rc_ext_plugin_location_message = 2132020239;

  @StringRes
  public static final int rc_ext_plugin_location_sharing = 2132020240;

  @StringRes
  public static final int rc_ext_voice_btn_press_to_speak = 2132020241;

  @StringRes
  public static final int rc_file_not_exist = 2132020242;

  @StringRes
  public static final int rc_fm_drive = 2132020243;

  @StringRes
  public static final int rc_fm_drive_site_des = 2132020244;

  @StringRes
  public static final int rc_fm_open_locally = 2132020245;

  @StringRes
  public static final int rc_fm_open_to_drive = 2132020246;

  @StringRes
  public static final int rc_fm_preview_online = 2132020247;

  @StringRes
  public static final int rc_fm_save_to = 2132020248;

  @StringRes
  public static final int rc_fm_save_to_drive = 2132020249;

  @StringRes
  public static final int rc_fm_save_to_drive_failed = 2132020250;

  @StringRes
  public static final int rc_fm_save_to_drive_set_path_failed = 2132020251;

  @StringRes
  public static final int rc_fm_save_to_drive_success = 2132020252;

  @StringRes
  public static final int rc_fm_update = 2132020253;

  @StringRes
  public static final int rc_forbidden_in_chatroom = 2132020254;

  @StringRes
  public static final int rc_forward_messages = 2132020255;

  @StringRes
  public static final int rc_forward_to_chat = 2132020256;

  @StringRes
  public static final int rc_gathered_conversation_chatroom_title = 2132020257;

  @StringRes
  public static final int rc_gathered_conversation_custom_title = 2132020258;

  @StringRes
  public static final int rc_gathered_conversation_group_title = 2132020259;

  @StringRes
  public static final int rc_gathered_conversation_private_title = 2132020260;

  @StringRes
  public static final int rc_gathered_conversation_system_title = 2132020261;

  @StringRes
  public static final int rc_gathered_conversation_unkown_title = 2132020262;

  @StringRes
  public static final int rc_heartbeat_acquire_time = 2132020263;

  @StringRes
  public static final int rc_heartbeat_timer = 2132020264;

  @StringRes
  public static final int rc_im_common_empty_content_text = 2132020265;

  @StringRes
  public static final int rc_im_conversation_private_tag = 2132020266;

  @StringRes
  public static final int rc_info_forbidden_to_talk = 2132020267;

  @StringRes
  public static final int rc_info_not_in_chatroom = 2132020268;

  @StringRes
  public static final int rc_info_not_in_discussion = 2132020269;

  @StringRes
  public static final int rc_info_not_in_group = 2132020270;

  @StringRes
  public static final int rc_init_failed = 2132020271;

  @StringRes
  public static final int rc_item_change_group_name = 2132020272;

  @StringRes
  public static final int rc_item_created_group = 2132020273;

  @StringRes
  public static final int rc_item_dismiss_groups = 2132020274;

  @StringRes
  public static final int rc_item_divided_string = 2132020275;

  @StringRes
  public static final int rc_item_group_notification_summary = 2132020276;

  @StringRes
  public static final int rc_item_invitation = 2132020277;

  @StringRes
  public static final int rc_item_invited_member_into_group = 2132020278;

  @StringRes
  public static final int rc_item_join_group = 2132020279;

  @StringRes
  public static final int rc_item_quit_groups = 2132020281;

  @StringRes
  public static final int rc_item_remove_group_member = 2132020282;

  @StringRes
  public static final int rc_item_transfer_groups = 2132020283;

  @StringRes
  public static final int rc_item_you_change_group_name = 2132020284;

  @StringRes
  public static final int rc_item_you_created_group = 2132020285;

  @StringRes
  public static final int rc_item_you_invitation = 2132020286;

  @StringRes
  public static final int rc_item_you_remove_group_member = 2132020287;

  @StringRes
  public static final int rc_item_you_remove_self = 2132020288;

  @StringRes
  public static final int rc_join_chatroom_failure = 2132020289;

  @StringRes
  public static final int rc_kicked_from_chatroom = 2132020290;

  @StringRes
  public static final int rc_license_has_been_expired_tip = 2132020291;

  @StringRes
  public static final int rc_loadmore_loading = 2132020292;

  @StringRes
  public static final int rc_location_exit_location_sharing = 2132020293;

  @StringRes
  public static final int rc_location_exit_sharing_confirm = 2132020294;

  @StringRes
  public static final int rc_location_fail = 2132020295;

  @StringRes
  public static final int rc_location_fetching = 2132020296;

  @StringRes
  public static final int rc_location_fetching_gmap = 2132020297;

  @StringRes
  public static final int rc_location_other_is_sharing = 2132020298;

  @StringRes
  public static final int rc_location_others_are_sharing = 2132020299;

  @StringRes
  public static final int rc_location_others_sharing = 2132020300;

  @StringRes
  public static final int rc_location_permission_failed = 2132020301;

  @StringRes
  public static final int rc_location_real_time_exit_notification = 2132020302;

  @StringRes
  public static final int rc_location_real_time_join_notification = 2132020303;

  @StringRes
  public static final int rc_location_sharing_ended = 2132020304;

  @StringRes
  public static final int rc_location_sharing_exceed_max = 2132020305;

  @StringRes
  public static final int rc_location_temp_failed = 2132020306;

  @StringRes
  public static final int rc_location_title = 2132020307;

  @StringRes
  public static final int rc_location_warning = 2132020308;

  @StringRes
  public static final int rc_location_you_are_sharing = 2132020309;

  @StringRes
  public static final int rc_mention_title_choose_members = 2132020310;

  @StringRes
  public static final int rc_message_content_burn = 2132020311;

  @StringRes
  public static final int rc_message_content_card = 2132020312;

  @StringRes
  public static final int rc_message_content_combine = 2132020313;

  @StringRes
  public static final int rc_message_content_draft = 2132020314;

  @StringRes
  public static final int rc_message_content_file = 2132020315;

  @StringRes
  public static final int rc_message_content_image = 2132020316;

  @StringRes
  public static final int rc_message_content_location = 2132020317;

  @StringRes
  public static final int rc_message_content_mentioned = 2132020318;

  @StringRes
  public static final int rc_message_content_rich_text = 2132020319;

  @StringRes
  public static final int rc_message_content_rp = 2132020320;

  @StringRes
  public static final int rc_message_content_sight = 2132020321;

  @StringRes
  public static final int rc_message_content_sticker = 2132020322;

  @StringRes
  public static final int rc_message_content_voice = 2132020323;

  @StringRes
  public static final int rc_message_content_vst = 2132020324;

  @StringRes
  public static final int rc_message_docs_creator_txt = 2132020325;

  @StringRes
  public static final int rc_message_open_docs_btn = 2132020326;

  @StringRes
  public static final int rc_message_retry = 2132020327;

  @StringRes
  public static final int rc_message_to_friend = 2132020328;

  @StringRes
  public static final int rc_message_unknown = 2132020329;

  @StringRes
  public static final int rc_morning_format = 2132020330;

  @StringRes
  public static final int rc_network_exception = 2132020331;

  @StringRes
  public static final int rc_new_message_divider_content = 2132020332;

  @StringRes
  public static final int rc_new_message_divider_content_single = 2132020333;

  @StringRes
  public static final int rc_new_message_divider_uncount_content = 2132020334;

  @StringRes
  public static final int rc_new_messages = 2132020335;

  @StringRes
  public static final int rc_night_format = 2132020336;

  @StringRes
  public static final int rc_noon_format = 2132020337;

  @StringRes
  public static final int rc_notice_network_unavailable = 2132020338;

  @StringRes
  public static final int rc_notification_channel_low_name = 2132020339;

  @StringRes
  public static final int rc_notification_channel_name = 2132020340;

  @StringRes
  public static final int rc_notification_error_ssl_cert_invalid = 2132020341;

  @StringRes
  public static final int rc_notification_new_msg = 2132020342;

  @StringRes
  public static final int rc_notification_new_plural_msg = 2132020343;

  @StringRes
  public static final int rc_notification_ticker_text = 2132020344;

  @StringRes
  public static final int rc_permission_camera = 2132020345;

  @StringRes
  public static final int rc_permission_grant_needed = 2132020346;

  @StringRes
  public static final int rc_permission_microphone = 2132020347;

  @StringRes
  public static final int rc_permission_microphone_and_camera = 2132020348;

  @StringRes
  public static final int rc_picsel_video_corrupted = 2132020349;

  @StringRes
  public static final int rc_plugin_location_message = 2132020350;

  @StringRes
  public static final int rc_plugin_location_sharing = 2132020351;

  @StringRes
  public static final int rc_plugins_contact = 2132020352;

  @StringRes
  public static final int rc_pub_service_info_account = 2132020353;

  @StringRes
  public static final int rc_pub_service_info_description = 2132020354;

  @StringRes
  public static final int rc_pub_service_info_enter = 2132020355;

  @StringRes
  public static final int rc_pub_service_info_follow = 2132020356;

  @StringRes
  public static final int rc_pub_service_info_unfollow = 2132020357;

  @StringRes
  public static final int rc_pub_service_notification = 2132020358;

  @StringRes
  public static final int rc_quit_custom_service = 2132020359;

  @StringRes
  public static final int rc_read_receipt = 2132020360;

  @StringRes
  public static final int rc_read_receipt_status = 2132020361;

  @StringRes
  public static final int rc_real_time_join_notification = 2132020362;

  @StringRes
  public static final int rc_real_time_location_sharing = 2132020363;

  @StringRes
  public static final int rc_real_time_location_start = 2132020364;

  @StringRes
  public static final int rc_recall_failed = 2132020365;

  @StringRes
  public static final int rc_recall_failed_for_network_unavailable = 2132020366;

  @StringRes
  public static final int rc_recall_overtime = 2132020367;

  @StringRes
  public static final int rc_recall_overtime_single = 2132020368;

  @StringRes
  public static final int rc_recall_success = 2132020369;

  @StringRes
  public static final int rc_recalled_a_message = 2132020370;

  @StringRes
  public static final int rc_receive_location_share_msg = 2132020371;

  @StringRes
  public static final int rc_recent_chat = 2132020372;

  @StringRes
  public static final int rc_recent_chat_selected_count = 2132020373;

  @StringRes
  public static final int rc_recommend_clause_to_me = 2132020374;

  @StringRes
  public static final int rc_recommend_clause_to_others = 2132020375;

  @StringRes
  public static final int rc_reference = 2132020376;

  @StringRes
  public static final int rc_reference_file = 2132020377;

  @StringRes
  public static final int rc_reference_link = 2132020378;

  @StringRes
  public static final int rc_rejected_by_blacklist_prompt = 2132020379;

  @StringRes
  public static final int rc_save_picture = 2132020380;

  @StringRes
  public static final int rc_save_picture_at = 2132020381;

  @StringRes
  public static final int rc_save_to_beem_drive = 2132020382;

  @StringRes
  public static final int rc_search_file_prefix = 2132020383;

  @StringRes
  public static final int rc_search_no_result = 2132020384;

  @StringRes
  public static final int rc_select = 2132020385;

  @StringRes
  public static final int rc_send = 2132020386;

  @StringRes
  public static final int rc_send_to = 2132020387;

  @StringRes
  public static final int rc_settings = 2132020388;

  @StringRes
  public static final int rc_src_file_not_found = 2132020389;

  @StringRes
  public static final int rc_unknow = 2132020390;

  @StringRes
  public static final int rc_unread_message = 2132020391;

  @StringRes
  public static final int rc_user_recalled_message = 2132020392;

  @StringRes
  public static final int rc_voice_cancel = 2132020393;

  @StringRes
  public static final int rc_voice_failure = 2132020394;

  @StringRes
  public static final int rc_voice_press_to_input = 2132020395;

  @StringRes
  public static final int rc_voice_rec = 2132020396;

  @StringRes
  public static final int rc_voice_release_to_send = 2132020397;

  @StringRes
  public static final int rc_voice_short = 2132020398;

  @StringRes
  public static final int rc_voice_too_long = 2132020399;

  /**
   * rc_voice_too_long is 2132020399 and this field is 2132020447, a step of 48.
   */
  @StringRes
  public static final int rc_voip_occupying = 2132020447;

  /**
   * The step from rc_voip_occupying (2132020447) to here (2132020479) is 32.
   */
  @StringRes
  public static final int rc_yesterday_format = 2132020479;

  @StringRes
  public static final int rc_you_recalled_edit = 2132020481;

  /**
   * rc_you_recalled_edit is 2132020481 and this field is 2132020485, a step of 4.
   */
  @StringRes
  public static final int referring_d_messages_history = 2132020485;

  @StringRes
  public static final int region_phone = 2132020488;

  @StringRes
  public static final int region_phone_number = 2132020489;

  @StringRes
  public static final int registraton_time = 2132020490;

  @StringRes
  public static final int reject = 2132020491;

  @StringRes
  public static final int release_previous_year = 2132020492;

  @StringRes
  public static final int release_previous_year_finish = 2132020493;

  @StringRes
  public static final int release_previous_year_loading = 2132020494;

  @StringRes
  public static final int remove = 2132020496;

  @StringRes
  public static final int remove_group_member = 2132020498;

  @StringRes
  public static final int request_to_join_org = 2132020499;

  @StringRes
  public static final int resend_code_second = 2132020500;

  @StringRes
  public static final int sat = 2132020501;

  @StringRes
  public static final int save_to_album = 2132020502;

  @StringRes
  public static final int save_to_beem_drive = 2132020503;

  @StringRes
  public static final int scan_qr_code = 2132020504;

  @StringRes
  public static final int scan_team_qr_code = 2132020505;

  @StringRes
  public static final int scan_the_group_qr_code_to_join_the_group = 2132020506;

  @StringRes
  public static final int scan_the_group_qr_code_to_join_the_group_chat = 2132020507;

  /**
   * The length of a field name has no effect on its value. Reads are compiled to the literal
   * number, so even this long name does not appear in the callers' lookups at run time.
   */
  @StringRes
  public static final int scan_the_group_qr_code_to_join_the_group_chat_now_organization_group_only_allow_organization_members_to_scan_to_join = 2132020508;

  @StringRes
  public static final int schedule_add_description = 2132020509;

  @StringRes
  public static final int schedule_delete = 2132020510;

  @StringRes
  public static final int schedule_enter_location = 2132020511;

  @StringRes
  public static final int screen_density = 2132020513;

  @StringRes
  public static final int screen_density_suffix = 2132020514;

  @StringRes
  public static final int search = 2132020515;

  @StringRes
  public static final int search_chat_history = 2132020517;

  @StringRes
  public static final int search_country_text = 2132020519;

  @StringRes
  public static final int search_menu_title = 2132020521;

  @StringRes
  public static final int searchbar_scrolling_view_behavior = 2132020527;

  @StringRes
  public static final int searchview_clear_text_content_description = 2132020528;

  @StringRes
  public static final int searchview_navigation_content_description = 2132020529;

  @StringRes
  public static final int second = 2132020530;

  @StringRes
  public static final int secret_chat = 2132020531;

  @StringRes
  public static final int secret_chat_block = 2132020532;

  @StringRes
  public static final int secret_chat_invite_string_request = 2132020533;

  @StringRes
  public static final int secret_chat_invite_string_response = 2132020534;

  @StringRes
  public static final int secret_chat_terminated = 2132020535;

  @StringRes
  public static final int secret_invalid_text = 2132020536;

  @StringRes
  public static final int secret_wait_text = 2132020537;

  @StringRes
  public static final int select = 2132020540;

  @StringRes
  public static final int select_members = 2132020541;

  @StringRes
  public static final int self_org_count_limit_tips = 2132020556;

  @StringRes
  public static final int send_to = 2132020557;

  /**
   * The numbers are assigned when the resources are built. An ID written to persistent storage or
   * sent to another build of the app may point to a different entry, or to none, once the
   * resources are rebuilt; storing the field name, or the resolved text, avoids that.
   */
  @StringRes
  public static final int sensors_analytics_ad_channel = 2132020558;

  @StringRes
  public static final int sensors_analytics_ad_create_link_callback_missing = 2132020559;

  @StringRes
  public static final int sensors_analytics_ad_create_link_channel_name_missing = 2132020560;

  @StringRes
  public static final int sensors_analytics_ad_create_link_common_redirect_url_missing = 2132020561;

  @StringRes
  public static final int sensors_analytics_ad_create_link_custom_url_error = 2132020562;

  @StringRes
  public static final int sensors_analytics_ad_create_link_no_network = 2132020563;

  @StringRes
  public static final int sensors_analytics_ad_create_link_response_data_error = 2132020564;

  @StringRes
  public static final int sensors_analytics_ad_create_link_success = 2132020565;

  @StringRes
  public static final int sensors_analytics_ad_create_link_template_id_missing = 2132020566;

  @StringRes
  public static final int sensors_analytics_ad_create_link_token_missing = 2132020567;

  @StringRes
  public static final int sensors_analytics_ad_dialog_activate = 2132020568;

  @StringRes
  public static final int sensors_analytics_ad_dialog_cancel = 2132020569;

  @StringRes
  public static final int sensors_analytics_ad_dialog_content = 2132020570;

  @StringRes
  public static final int sensors_analytics_ad_dialog_ok = 2132020571;

  @StringRes
  public static final int sensors_analytics_ad_dialog_starting = 2132020572;

  @StringRes
  public static final int sensors_analytics_ad_dialog_title = 2132020573;

  @StringRes
  public static final int sensors_analytics_ad_error_debug_fail_content = 2132020574;

  @StringRes
  public static final int sensors_analytics_ad_error_debug_fail_title = 2132020575;

  @StringRes
  public static final int sensors_analytics_ad_error_network = 2132020576;

  @StringRes
  public static final int sensors_analytics_ad_error_project = 2132020577;

  @StringRes
  public static final int sensors_analytics_ad_error_request = 2132020578;

  @StringRes
  public static final int sensors_analytics_ad_error_retry = 2132020579;

  @StringRes
  public static final int sensors_analytics_ad_error_url = 2132020580;

  @StringRes
  public static final int sensors_analytics_ad_error_whitelist = 2132020581;

  @StringRes
  public static final int sensors_analytics_ad_listener = 2132020582;

  @StringRes
  public static final int sensors_analytics_ad_whitelist_platform_error = 2132020583;

  @StringRes
  public static final int sensors_analytics_ad_whitelist_project_error = 2132020584;

  @StringRes
  public static final int sensors_analytics_ad_whitelist_request_falied = 2132020585;

  @StringRes
  public static final int sensors_analytics_ad_whitelist_request_success = 2132020586;

  @StringRes
  public static final int sensors_analytics_carrier = 2132020587;

  @StringRes
  public static final int sensors_analytics_carrier1 = 2132020588;

  @StringRes
  public static final int sensors_analytics_carrier2 = 2132020589;

  @StringRes
  public static final int sensors_analytics_carrier_mobile = 2132020590;

  @StringRes
  public static final int sensors_analytics_carrier_satellite = 2132020591;

  @StringRes
  public static final int sensors_analytics_carrier_telecom = 2132020592;

  @StringRes
  public static final int sensors_analytics_carrier_tietong = 2132020593;

  @StringRes
  public static final int sensors_analytics_carrier_unicom = 2132020594;

  @StringRes
  public static final int sensors_analytics_carrier_unknown = 2132020595;

  @StringRes
  public static final int sensors_analytics_common_cancel = 2132020596;

  @StringRes
  public static final int sensors_analytics_common_continue = 2132020597;

  @StringRes
  public static final int sensors_analytics_common_no = 2132020598;

  @StringRes
  public static final int sensors_analytics_common_ok = 2132020599;

  @StringRes
  public static final int sensors_analytics_common_title = 2132020600;

  @StringRes
  public static final int sensors_analytics_debug_and_track = 2132020601;

  @StringRes
  public static final int sensors_analytics_debug_name_default = 2132020602;

  @StringRes
  public static final int sensors_analytics_debug_name_only = 2132020603;

  @StringRes
  public static final int sensors_analytics_debug_name_track = 2132020604;

  @StringRes
  public static final int sensors_analytics_debug_only = 2132020605;

  @StringRes
  public static final int sensors_analytics_debug_tip_off = 2132020606;

  @StringRes
  public static final int sensors_analytics_debug_tip_only = 2132020607;

  @StringRes
  public static final int sensors_analytics_debug_tip_track = 2132020608;

  @StringRes
  public static final int sensors_analytics_debug_view_title = 2132020609;

  @StringRes
  public static final int sensors_analytics_encrypt_disable = 2132020610;

  @StringRes
  public static final int sensors_analytics_encrypt_fail = 2132020611;

  @StringRes
  public static final int sensors_analytics_encrypt_key_null = 2132020612;

  @StringRes
  public static final int sensors_analytics_encrypt_pass = 2132020613;

  @StringRes
  public static final int sensors_analytics_encrypt_sdk_fail = 2132020614;

  @StringRes
  public static final int sensors_analytics_encrypt_verify_fail_type = 2132020615;

  @StringRes
  public static final int sensors_analytics_encrypt_verify_fail_version = 2132020616;

  @StringRes
  public static final int sensors_analytics_heatmap = 2132020617;

  @StringRes
  public static final int sensors_analytics_heatmap_dialog_error = 2132020618;

  @StringRes
  public static final int sensors_analytics_heatmap_mobile_name = 2132020619;

  @StringRes
  public static final int sensors_analytics_heatmap_network_fail = 2132020620;

  @StringRes
  public static final int sensors_analytics_heatmap_sdk_fail = 2132020621;

  @StringRes
  public static final int sensors_analytics_heatmap_wifi_name = 2132020622;

  @StringRes
  public static final int sensors_analytics_popwindow_fail = 2132020623;

  @StringRes
  public static final int sensors_analytics_remote_config = 2132020624;

  @StringRes
  public static final int sensors_analytics_remote_fail = 2132020625;

  @StringRes
  public static final int sensors_analytics_remote_other_error = 2132020626;

  @StringRes
  public static final int sensors_analytics_remote_succeed = 2132020627;

  @StringRes
  public static final int sensors_analytics_remote_tip_error_appid = 2132020628;

  @StringRes
  public static final int sensors_analytics_remote_tip_error_disable_network = 2132020629;

  @StringRes
  public static final int sensors_analytics_remote_tip_error_disable_remote = 2132020630;

  @StringRes
  public static final int sensors_analytics_remote_tip_error_network = 2132020631;

  @StringRes
  public static final int sensors_analytics_remote_tip_error_os = 2132020632;

  @StringRes
  public static final int sensors_analytics_remote_tip_error_project = 2132020633;

  @StringRes
  public static final int sensors_analytics_remote_tip_error_qrcode = 2132020634;

  @StringRes
  public static final int sensors_analytics_remote_version_error = 2132020635;

  @StringRes
  public static final int sensors_analytics_remote_version_tip = 2132020636;

  @StringRes
  public static final int sensors_analytics_visual = 2132020637;

  @StringRes
  public static final int sensors_analytics_visual_appid_error = 2132020638;

  @StringRes
  public static final int sensors_analytics_visual_cache_error = 2132020639;

  @StringRes
  public static final int sensors_analytics_visual_cache_no_property_error = 2132020640;

  @StringRes
  public static final int sensors_analytics_visual_code_loading = 2132020641;

  @StringRes
  public static final int sensors_analytics_visual_code_title = 2132020642;

  @StringRes
  public static final int sensors_analytics_visual_config_error = 2132020643;

  @StringRes
  public static final int sensors_analytics_visual_dialog_error = 2132020644;

  @StringRes
  public static final int sensors_analytics_visual_event_error = 2132020645;

  @StringRes
  public static final int sensors_analytics_visual_getProperty_error = 2132020646;

  @StringRes
  public static final int sensors_analytics_visual_heatmap_sdk_fail = 2132020647;

  @StringRes
  public static final int sensors_analytics_visual_mobile_name = 2132020648;

  @StringRes
  public static final int sensors_analytics_visual_network_fail = 2132020649;

  @StringRes
  public static final int sensors_analytics_visual_other_error = 2132020650;

  @StringRes
  public static final int sensors_analytics_visual_parseProperty_error = 2132020651;

  @StringRes
  public static final int sensors_analytics_visual_property_error = 2132020652;

  @StringRes
  public static final int sensors_analytics_visual_property_switch_error = 2132020653;

  @StringRes
  public static final int sensors_analytics_visual_regex_error = 2132020654;

  @StringRes
  public static final int sensors_analytics_visual_sa_flutter_error = 2132020655;

  @StringRes
  public static final int sensors_analytics_visual_sa_h5 = 2132020656;

  @StringRes
  public static final int sensors_analytics_visual_sa_h5_error = 2132020657;

  @StringRes
  public static final int sensors_analytics_visual_sa_h5_error_link = 2132020658;

  @StringRes
  public static final int sensors_analytics_visual_sdk_fail = 2132020659;

  @StringRes
  public static final int sensors_analytics_visual_switch_error = 2132020660;

  @StringRes
  public static final int sensors_analytics_visual_wifi_name = 2132020661;

  @StringRes
  public static final int sent_join_request_successful = 2132020662;

  @StringRes
  public static final int set_alias = 2132020663;

  @StringRes
  public static final int set_it_now = 2132020664;

  @StringRes
  public static final int setting_chat_auto_download_media = 2132020665;

  @StringRes
  public static final int setting_chat_reset_wall_paper = 2132020666;

  @StringRes
  public static final int setting_chat_wall_paper = 2132020667;

  @StringRes
  public static final int setting_chat_wall_paper_settings_title = 2132020668;

  @StringRes
  public static final int setting_chat_wall_reset_success_tip = 2132020669;

  @StringRes
  public static final int setting_chat_wall_select_set_tip = 2132020670;

  @StringRes
  public static final int setting_delete_account = 2132020671;

  @StringRes
  public static final int setting_notification_battery = 2132020672;

  @StringRes
  public static final int setting_notification_call_notification_title = 2132020673;

  @StringRes
  public static final int setting_notification_explain = 2132020674;

  @StringRes
  public static final int setting_notification_group_sound_title = 2132020675;

  @StringRes
  public static final int setting_notification_one_on_one_sound_title = 2132020676;

  @StringRes
  public static final int setting_notification_ringtone_title = 2132020677;

  @StringRes
  public static final int setting_notification_show_notification = 2132020678;

  @StringRes
  public static final int setting_notification_show_notification_title = 2132020679;

  @StringRes
  public static final int setting_notification_show_preview = 2132020680;

  @StringRes
  public static final int setting_notification_show_preview_title = 2132020681;

  @StringRes
  public static final int setting_wall_paper_bright_title = 2132020682;

  @StringRes
  public static final int setting_wall_paper_color_title = 2132020683;

  @StringRes
  public static final int setting_wall_paper_dark_title = 2132020684;

  @StringRes
  public static final int share_message_dialog_progress_text = 2132020702;

  @StringRes
  public static final int share_message_dialog_share_fail_text = 2132020703;

  @StringRes
  public static final int share_message_dialog_share_import_btn_txt = 2132020704;

  @StringRes
  public static final int share_message_dialog_share_import_text = 2132020705;

  @StringRes
  public static final int share_message_dialog_share_success_text = 2132020706;

  @StringRes
  public static final int share_message_dialog_title = 2132020707;

  @StringRes
  public static final int share_message_dialog_title_seding = 2132020708;

  @StringRes
  public static final int share_message_time = 2132020709;

  @StringRes
  public static final int share_message_title = 2132020710;

  @StringRes
  public static final int side_sheet_accessibility_pane_title = 2132020711;

  @StringRes
  public static final int side_sheet_behavior = 2132020712;

  @StringRes
  public static final int srl_component_falsify = 2132020715;

  @StringRes
  public static final int srl_content_empty = 2132020716;

  @StringRes
  public static final int srl_footer_failed = 2132020717;

  @StringRes
  public static final int srl_footer_finish = 2132020718;

  @StringRes
  public static final int srl_footer_loading = 2132020719;

  @StringRes
  public static final int srl_footer_nothing = 2132020720;

  @StringRes
  public static final int srl_footer_pulling = 2132020721;

  @StringRes
  public static final int srl_footer_refreshing = 2132020722;

  @StringRes
  public static final int srl_footer_release = 2132020723;

  @StringRes
  public static final int srl_header_failed = 2132020724;

  @StringRes
  public static final int srl_header_finish = 2132020725;

  @StringRes
  public static final int srl_header_loading = 2132020726;

  @StringRes
  public static final int srl_header_pulling = 2132020727;

  @StringRes
  public static final int srl_header_refreshing = 2132020728;

  @StringRes
  public static final int srl_header_release = 2132020729;

  @StringRes
  public static final int srl_header_secondary = 2132020730;

  @StringRes
  public static final int srl_header_update = 2132020731;

  @StringRes
  public static final int start_beem = 2132020732;

  @StringRes
  public static final int status_bar_notification_info_overflow = 2132020733;

  @StringRes
  public static final int sticker_auto = 2132020734;

  @StringRes
  public static final int sticker_manual = 2132020735;

  @StringRes
  public static final int summary_collapsed_preference_list = 2132020738;

  @StringRes
  public static final int sun = 2132020739;

  @StringRes
  public static final int super_administrator = 2132020740;

  @StringRes
  public static final int system_default_channel = 2132020743;

  @StringRes
  public static final int team_admin_copy_cuccess = 2132020748;

  @StringRes
  public static final int team_admin_des = 2132020749;

  @StringRes
  public static final int team_admin_title = 2132020750;

  @StringRes
  public static final int team_invite_expiration_time = 2132020751;

  @StringRes
  public static final int team_string = 2132020752;

  @StringRes
  public static final int tenor_core_name = 2132020754;

  /**
   * tenor_core_name is 2132020754 and this field is 2132020762, a step of 8.
   */
  @StringRes
  public static final int the_group_has_been_disbanded = 2132020762;

  @StringRes
  public static final int the_user_has_leaved_from = 2132020763;

  @StringRes
  public static final int thu = 2132020764;

  /**
   * thu is 2132020764 and this field is 2132020783, a step of 19.
   */
  @StringRes
  public static final int tip = 2132020783;

  @StringRes
  public static final int tips_has_call = 2132020785;

  @StringRes
  public static final int tips_has_call_self_devices = 2132020786;

  @StringRes
  public static final int tips_send_disappearing_exceed = 2132020790;

  @StringRes
  public static final int tips_send_file_exceed = 2132020791;

  @StringRes
  public static final int title_new_call = 2132020797;

  @StringRes
  public static final int title_new_group_call = 2132020798;

  @StringRes
  public static final int toast_login_success = 2132020799;

  @StringRes
  public static final int toast_rightnumber = 2132020800;

  @StringRes
  public static final int toast_upload_successful_txt = 2132020801;

  @StringRes
  public static final int toast_verification_incorrect = 2132020802;

  /**
   * toast_verification_incorrect is 2132020802 and this field is 2132020876, a step of 74.
   */
  @StringRes
  public static final int todo_robot_message_action_error_code_operate_data_exception = 2132020876;

  @StringRes
  public static final int todo_robot_message_action_error_code_operate_has_finished = 2132020877;

  @StringRes
  public static final int todo_robot_message_action_error_code_operate_try_again = 2132020878;

  @StringRes
  public static final int todo_robot_message_action_error_code_todo_has_deleted = 2132020879;

  @StringRes
  public static final int track_the_area_to_cut = 2132020906;

  @StringRes
  public static final int transfer_group_owner = 2132020907;

  @StringRes
  public static final int transfer_group_owner_to = 2132020908;

  @StringRes
  public static final int transfer_owner = 2132020909;

  @StringRes
  public static final int tue = 2132020910;

  @StringRes
  public static final int umbrella_conversation_title_defult = 2132020911;

  @StringRes
  public static final int umbrella_conversation_title_discussion_group = 2132020912;

  @StringRes
  public static final int umbrella_conversation_title_feedback = 2132020913;

  @StringRes
  public static final int umbrella_conversation_title_system = 2132020914;

  @StringRes
  public static final int umbrella_describe_alias = 2132020915;

  @StringRes
  public static final int umbrella_describe_alias_hint = 2132020916;

  @StringRes
  public static final int umbrella_describe_more = 2132020917;

  @StringRes
  public static final int umbrella_describe_more_btn_complete = 2132020918;

  @StringRes
  public static final int umbrella_describe_more_btn_set_fail = 2132020919;

  @StringRes
  public static final int umbrella_describe_more_btn_set_success = 2132020920;

  @StringRes
  public static final int umbrella_describe_more_hint = 2132020921;

  @StringRes
  public static final int umbrella_describe_more_num = 2132020922;

  @StringRes
  public static final int umbrella_describe_more_photo = 2132020923;

  @StringRes
  public static final int umbrella_describe_more_photo_hint = 2132020924;

  @StringRes
  public static final int umbrella_describe_more_save_tips = 2132020925;

  @StringRes
  public static final int umbrella_describe_phone = 2132020926;

  @StringRes
  public static final int umbrella_describe_phone_hint = 2132020927;

  @StringRes
  public static final int umbrella_dialog_describe_more_cancel = 2132020928;

  @StringRes
  public static final int umbrella_dialog_describe_more_delete = 2132020929;

  @StringRes
  public static final int umbrella_dialog_describe_more_save = 2132020930;

  @StringRes
  public static final int umbrella_dialog_describe_more_save_success = 2132020931;

  @StringRes
  public static final int umbrella_main_title_add_friends = 2132020932;

  @StringRes
  public static final int umbrella_main_title_create_group = 2132020933;

  @StringRes
  public static final int umbrella_main_title_scan = 2132020934;

  @StringRes
  public static final int umbrella_main_title_start_chat = 2132020935;

  @StringRes
  public static final int umbrella_member_mention_all_member = 2132020936;

  @StringRes
  public static final int umbrella_select_chat_bg_cancel = 2132020937;

  @StringRes
  public static final int umbrella_select_chat_bg_origin = 2132020938;

  @StringRes
  public static final int umbrella_select_chat_bg_send = 2132020939;

  @StringRes
  public static final int umbrella_select_chat_bg_set = 2132020940;

  @StringRes
  public static final int umbrella_select_chat_bg_title = 2132020941;

  @StringRes
  public static final int unable_get_phone_tips = 2132020942;

  @StringRes
  public static final int user_guide = 2132020947;

  @StringRes
  public static final int user_is_not_in_the_group = 2132020948;

  @StringRes
  public static final int v7_preference_off = 2132020949;

  @StringRes
  public static final int v7_preference_on = 2132020950;

  @StringRes
  public static final int verificat_text = 2132020951;

  @StringRes
  public static final int vote_number_string = 2132020952;

  @StringRes
  public static final int vote_number_string_without_s = 2132020953;

  /**
   * vote_number_string_without_s is 2132020953 and this field is 2132020958, a step of 5.
   */
  @StringRes
  public static final int welcome_create_team_txt = 2132020958;

  @StringRes
  public static final int welcome_join_team_txt = 2132020959;

  @StringRes
  public static final int welcome_login = 2132020960;

  @StringRes
  public static final int welcome_product_info1 = 2132020961;

  @StringRes
  public static final int welcome_product_info2 = 2132020962;

  @StringRes
  public static final int welcome_product_info3 = 2132020963;

  @StringRes
  public static final int welcome_product_info4 = 2132020964;

  @StringRes
  public static final int welcome_rules = 2132020965;

  @StringRes
  public static final int welcome_rules_privacy_policy = 2132020966;

  @StringRes
  public static final int welcome_rules_terms_service = 2132020967;

  @StringRes
  public static final int welcome_team_title = 2132020968;

  @StringRes
  public static final int welcome_title = 2132020969;

  /**
   * welcome_title is 2132020969 and this field is 2132020972, a step of 3.
   */
  @StringRes
  public static final int you_don_t_have_stick_yet = 2132020972;

  @StringRes
  public static final int you_have_been_removed = 2132020973;

  @StringRes
  public static final int you_have_invited_xxx_join_a_secret_chat = 2132020974;

  /**
   * From Failed_to_download at 2132017152 to this field at 2132020975 the span is 3823. Because of
   * the steps above, that span is larger than the number of fields listed, so it cannot be used as
   * a count.
   */
  @StringRes
  public static final int you_have_sent_join_organization_request_to_administrator_please_wait_to_approval_you_can_continue_to_create_or_join_new_organization = 2132020975;

  /**
   * The empty private constructor can be called only from inside this class, and nothing in this
   * class calls it, so no instance is ever made.
   */
  private R$string() {}
}
