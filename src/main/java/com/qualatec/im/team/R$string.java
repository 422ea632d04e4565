/*
 * Maps each string resource name to a fixed int identifier, so that code can ask the platform's
 * Resources (for example through Context.getString(int)) for that entry's text in the active
 * locale. Every value here starts with 0x7f14 and follows the Android resource ID layout
 * 0xPPTTEEEE: a package byte, a type byte and a 16-bit entry index. Each field is public static
 * final with a literal initializer, which makes it a compile-time constant that javac copies into
 * every class that reads it. Code compiled against one set of values keeps those numbers even
 * after this file changes, so this file and its callers must be rebuilt together. No state is
 * shared and no call order applies, since nothing here runs beyond class loading.
 */
package com.qualatec.im.team;

/**
 * Declared final, with a private constructor, so it can be neither subclassed nor instantiated and
 * serves only as a namespace, read as R$string.name. The dollar sign is a legal Java identifier
 * character, so the class name compiles as written.
 */
public final class R$string {
  /**
   * Smallest value in the file: 0x7f140000 is entry index 0 under the 0x7f14 prefix. An entry
   * index fits in 16 bits, so every value with this prefix lies between 0x7f140000 and 0x7f14ffff.
   * With 0x7f as the top byte the int stays positive, below Integer.MAX_VALUE (0x7fffffff).
   */
  public static final int Failed_to_download = 0x7f140000;

  /**
   * Because these are constant variables, any of them may be used as a case label in a switch over
   * an int resource ID, or in other constant expressions. That only holds while the field stays
   * static final with a literal value.
   */
  public static final int Other = 0x7f140001;

  /**
   * Differs from the lower-case field select only by letter case. Java names are case-sensitive,
   * so both exist side by side with different values (0x7f140002 here and 0x7f140d3c there). A
   * mistyped capital picks the other entry's text with no compile error.
   */
  public static final int Select = 0x7f140002;

  /**
   * A Java identifier cannot begin with a digit; the leading underscore is what makes this a legal
   * field name. Refer to it exactly as _86.
   */
  public static final int _86 = 0x7f140004;

  public static final int _996 = 0x7f140005;

  public static final int abc_action_bar_home_description = 0x7f140006;

  public static final int abc_action_bar_up_description = 0x7f140007;

  public static final int abc_action_menu_overflow_description = 0x7f140008;

  public static final int abc_action_mode_done = 0x7f140009;

  public static final int abc_activity_chooser_view_see_all = 0x7f14000a;

  public static final int abc_activitychooserview_choose_application = 0x7f14000b;

  public static final int abc_capital_off = 0x7f14000c;

  public static final int abc_capital_on = 0x7f14000d;

  public static final int abc_menu_alt_shortcut_label = 0x7f14000e;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f14000f;

  public static final int abc_menu_delete_shortcut_label = 0x7f140010;

  public static final int abc_menu_enter_shortcut_label = 0x7f140011;

  public static final int abc_menu_function_shortcut_label = 0x7f140012;

  public static final int abc_menu_meta_shortcut_label = 0x7f140013;

  public static final int abc_menu_shift_shortcut_label = 0x7f140014;

  public static final int abc_menu_space_shortcut_label = 0x7f140015;

  public static final int abc_menu_sym_shortcut_label = 0x7f140016;

  public static final int abc_prepend_shortcut_label = 0x7f140017;

  public static final int abc_search_hint = 0x7f140018;

  public static final int abc_searchview_description_clear = 0x7f140019;

  public static final int abc_searchview_description_query = 0x7f14001a;

  public static final int abc_searchview_description_search = 0x7f14001b;

  public static final int abc_searchview_description_submit = 0x7f14001c;

  public static final int abc_searchview_description_voice = 0x7f14001d;

  public static final int abc_shareactionprovider_share_with = 0x7f14001e;

  public static final int abc_shareactionprovider_share_with_application = 0x7f14001f;

  public static final int abc_toolbar_collapse_description = 0x7f140020;

  public static final int account_deleted_registe_remind = 0x7f14002d;

  public static final int account_not_exist = 0x7f14002e;

  public static final int activity_addteammembers_button_copy = 0x7f140032;

  public static final int activity_addteammembers_button_share = 0x7f140033;

  public static final int activity_addteammembers_skip_text = 0x7f140034;

  public static final int activity_addteammembers_text2 = 0x7f140035;

  public static final int activity_addteammembers_text3 = 0x7f140036;

  public static final int activity_addteammembers_text4 = 0x7f140037;

  public static final int activity_addteammembers_text5 = 0x7f140038;

  public static final int activity_addteammembers_text6 = 0x7f140039;

  public static final int activity_addteammembers_text7 = 0x7f14003a;

  public static final int activity_addteammembers_title_text = 0x7f14003b;

  public static final int activity_enter_account_title = 0x7f14003c;

  public static final int activity_enterprise_account_describe = 0x7f14003d;

  public static final int activity_enterteamcode_button_text = 0x7f14003e;

  public static final int activity_enterteamcode_edittext_isnull = 0x7f14003f;

  public static final int activity_enterteamcode_invte_contact_join_dialog_title = 0x7f140040;

  public static final int activity_enterteamcode_text1_text = 0x7f140041;

  public static final int activity_enterteamcode_tip_alreadyin = 0x7f140042;

  public static final int activity_enterteamcode_tip_cancle_text = 0x7f140043;

  public static final int activity_enterteamcode_tip_confirm_text = 0x7f140044;

  public static final int activity_enterteamcode_tip_invalid = 0x7f140045;

  public static final int activity_enterteamcode_tip_invalid_invite_code = 0x7f140046;

  public static final int activity_enterteamcode_tip_invalid_qr_code = 0x7f140047;

  public static final int activity_enterteamecode_text2_text = 0x7f140048;

  public static final int activity_enterteamecode_text3_text = 0x7f140049;

  public static final int activity_join_team_need_approval_tips = 0x7f14004a;

  public static final int activity_jointeam_by_enterprise_account = 0x7f14004b;

  public static final int activity_jointeam_text1_text = 0x7f14004c;

  public static final int activity_jointeam_text4_text = 0x7f14004e;

  public static final int activity_jointeam_text5_text = 0x7f14004f;

  public static final int activity_jointeam_title_text = 0x7f140050;

  public static final int activity_scan_qr_invalid_tip = 0x7f140051;

  public static final int activity_scan_qr_no_bw_tip = 0x7f140052;

  public static final int add_a_caption = 0x7f140053;

  public static final int add_contacts = 0x7f140054;

  public static final int add_description = 0x7f140055;

  public static final int add_group_success = 0x7f140057;

  public static final int add_later = 0x7f140058;

  public static final int add_members = 0x7f140059;

  public static final int add_members_into_team_title = 0x7f14005a;

  public static final int add_members_into_team_txt = 0x7f14005b;

  public static final int add_partcipants = 0x7f14005c;

  public static final int add_schedule_title = 0x7f14005d;

  public static final int add_team_confirm = 0x7f14005e;

  public static final int add_team_create_des = 0x7f14005f;

  public static final int add_team_create_title = 0x7f140060;

  public static final int add_team_des = 0x7f140061;

  public static final int add_team_join_des = 0x7f140062;

  public static final int add_team_join_title = 0x7f140063;

  public static final int add_team_title = 0x7f140064;

  public static final int agree = 0x7f1400da;

  public static final int alias_string = 0x7f1400db;

  public static final int all_member_tag = 0x7f1400dc;

  public static final int all_staff = 0x7f1400dd;

  public static final int androidx_startup = 0x7f1400de;

  public static final int anonymous_choices = 0x7f1400df;

  public static final int anonymous_voting = 0x7f1400e0;

  public static final int app_about = 0x7f1400e1;

  public static final int app_about_beem_work = 0x7f1400e2;

  public static final int app_activity_chat_net_work_title_document = 0x7f1400e3;

  public static final int app_activity_chat_net_work_title_photo = 0x7f1400e4;

  public static final int app_activity_chat_net_work_title_video = 0x7f1400e5;

  public static final int app_activity_chat_setting_auto_media_never = 0x7f1400e6;

  public static final int app_activity_chat_setting_auto_media_wi_fi = 0x7f1400e7;

  public static final int app_activity_chat_setting_auto_media_wi_fi_and_cellular = 0x7f1400e8;

  public static final int app_all = 0x7f1400e9;

  public static final int app_beemwork_has_new_version = 0x7f1400ea;

  public static final int app_broadcast = 0x7f1400eb;

  public static final int app_broadcast_list = 0x7f1400ec;

  public static final int app_calendar = 0x7f1400ed;

  public static final int app_chat_setting_documents_text = 0x7f1400ee;

  public static final int app_chat_setting_photo_text = 0x7f1400ef;

  public static final int app_chat_setting_video_text = 0x7f1400f0;

  public static final int app_check_for_updates = 0x7f1400f1;

  public static final int app_check_privacy_policy = 0x7f1400f2;

  public static final int app_common_load_failed = 0x7f1400f3;

  public static final int app_contacts = 0x7f1400f4;

  public static final int app_dialog_saving = 0x7f1400f5;

  public static final int app_download_message_before_share = 0x7f1400f6;

  public static final int app_exit = 0x7f1400f7;

  public static final int app_failed_set_group_admin = 0x7f1400f8;

  public static final int app_filter_message_count = 0x7f1400f9;

  public static final int app_group_admin_tag = 0x7f1400fa;

  public static final int app_group_admins = 0x7f1400fb;

  public static final int app_group_admins_selected_num = 0x7f1400fc;

  public static final int app_group_external_tag = 0x7f1400fd;

  public static final int app_group_name_member_count = 0x7f1400fe;

  public static final int app_group_setting_manage_group = 0x7f1400ff;

  public static final int app_group_settings = 0x7f140100;

  public static final int app_groups = 0x7f140101;

  public static final int app_have_task_in_the_backgroud = 0x7f140102;

  public static final int app_main_left_calendar = 0x7f140103;

  public static final int app_main_new_contacts = 0x7f140104;

  public static final int app_messages = 0x7f140105;

  public static final int app_mine_about_notifi_loading = 0x7f140106;

  public static final int app_mine_about_notifi_title = 0x7f140107;

  public static final int app_multi = 0x7f140108;

  public static final int app_name = 0x7f140109;

  public static final int app_new_version = 0x7f14010a;

  public static final int app_no_contact_selected = 0x7f14010b;

  public static final int app_no_content = 0x7f14010c;

  public static final int app_no_longer_in_group = 0x7f14010d;

  public static final int app_no_new_version = 0x7f14010e;

  public static final int app_official_account = 0x7f14010f;

  public static final int app_private_chat_app_block_list = 0x7f140110;

  public static final int app_private_chat_app_refresh_contact_list = 0x7f140111;

  public static final int app_private_chat_app_unblock = 0x7f140112;

  public static final int app_private_setting_read_receipt = 0x7f140113;

  public static final int app_private_setting_read_receipt_tips = 0x7f140114;

  public static final int app_private_settings = 0x7f140115;

  public static final int app_search_history = 0x7f140116;

  public static final int app_search_members = 0x7f140117;

  public static final int app_search_schedule_organizer = 0x7f140118;

  public static final int app_select_member_dept_select_member = 0x7f140119;

  public static final int app_select_member_secret_chat = 0x7f14011a;

  public static final int app_setting = 0x7f14011b;

  public static final int app_skip = 0x7f14011c;

  public static final int app_string_beem_sms_invite_friends = 0x7f14011d;

  public static final int app_string_beem_sms_invite_friends_ar = 0x7f14011e;

  public static final int app_string_choose_from_album = 0x7f14011f;

  public static final int app_string_deselect_all = 0x7f140120;

  public static final int app_string_device_login_time = 0x7f140121;

  public static final int app_string_failed_logout_pc = 0x7f140122;

  public static final int app_string_group_create_by_you = 0x7f140123;

  public static final int app_string_group_created_by_user = 0x7f140124;

  public static final int app_string_group_created_time = 0x7f140125;

  public static final int app_string_invite_contact_close = 0x7f140126;

  public static final int app_string_invite_contact_contacts = 0x7f140127;

  public static final int app_string_invite_contacts = 0x7f140128;

  public static final int app_string_invite_friends = 0x7f140129;

  public static final int app_string_invite_more_contact = 0x7f14012a;

  public static final int app_string_log_out_of_beem_desktop = 0x7f14012b;

  public static final int app_string_logged_device = 0x7f14012c;

  public static final int app_string_logged_in_to_beem_desktop = 0x7f14012d;

  public static final int app_string_message_deliver_count_format_text = 0x7f14012e;

  public static final int app_string_message_deliver_empty_text = 0x7f14012f;

  public static final int app_string_message_deliver_text = 0x7f140130;

  public static final int app_string_message_info = 0x7f140131;

  public static final int app_string_message_read_text = 0x7f140133;

  public static final int app_string_mute_notifications_on_this_phone_when_login_desktop = 0x7f140135;

  public static final int app_string_pc_client = 0x7f140136;

  public static final int app_string_scan_qr_login = 0x7f140137;

  public static final int app_string_select_all = 0x7f140138;

  public static final int app_string_send_n_file = 0x7f140139;

  public static final int app_string_send_n_file_more_target = 0x7f14013a;

  public static final int app_string_send_n_video = 0x7f14013b;

  public static final int app_string_send_n_video_more_target = 0x7f14013c;

  public static final int app_string_send_one_file = 0x7f14013d;

  public static final int app_string_send_one_video = 0x7f14013e;

  public static final int app_string_send_sms_need_some_time = 0x7f14013f;

  public static final int app_string_webview_album = 0x7f140141;

  public static final int app_string_webview_camera = 0x7f140142;

  public static final int app_system_download_component_disable = 0x7f140143;

  public static final int app_system_download_description = 0x7f140144;

  public static final int app_system_download_start = 0x7f140145;

  public static final int app_update_later = 0x7f140146;

  public static final int app_update_now = 0x7f140147;

  public static final int app_version_name = 0x7f140148;

  public static final int app_version_update = 0x7f140149;

  public static final int app_view_more = 0x7f14014a;

  public static final int app_what_is_new = 0x7f14014b;

  public static final int app_what_new_version = 0x7f14014c;

  public static final int app_what_s_new = 0x7f14014d;

  public static final int appbar_scrolling_view_behavior = 0x7f14014e;

  public static final int auto = 0x7f14014f;

  public static final int baselib_add_one_day = 0x7f140152;

  public static final int baselib_allow_permissions = 0x7f140153;

  public static final int baselib_already_in_the_team = 0x7f140154;

  public static final int baselib_already_join_the_meeting = 0x7f140155;

  public static final int baselib_app_choose_from_album = 0x7f140156;

  public static final int baselib_app_take_a_photo = 0x7f140157;

  public static final int baselib_at = 0x7f140158;

  public static final int baselib_cache_size_name_b = 0x7f140159;

  public static final int baselib_cache_size_name_gb = 0x7f14015a;

  public static final int baselib_cache_size_name_kb = 0x7f14015b;

  public static final int baselib_cache_size_name_mb = 0x7f14015c;

  public static final int baselib_call_again = 0x7f14015d;

  public static final int baselib_can_not_translate = 0x7f14015e;

  /**
   * Fields with similar names, such as baselib_cancel (0x7f14015f), common_cancel (0x7f140687) and
   * rc_cancel (0x7f140b1b), hold different values and so point at separate entries. Editing the
   * text behind one leaves the others unchanged, and swapping one name for another changes which
   * entry is shown.
   */
  public static final int baselib_cancel = 0x7f14015f;

  public static final int baselib_canot_resolve_token = 0x7f140160;

  public static final int baselib_canot_send_short_message = 0x7f140161;

  public static final int baselib_common_confirm = 0x7f140162;

  public static final int baselib_common_network_check = 0x7f140163;

  public static final int baselib_common_network_unavailable = 0x7f140164;

  /**
   * Like the cancel fields, baselib_confirm (0x7f140165), baselib_common_confirm (0x7f140162) and
   * rc_confirm (0x7f140b2b) are distinct IDs, even though their names suggest the same use.
   */
  public static final int baselib_confirm = 0x7f140165;

  public static final int baselib_confirm_join_team = 0x7f140166;

  public static final int baselib_count_of_organization_limit = 0x7f140167;

  public static final int baselib_create_whiteboard_error = 0x7f140168;

  public static final int baselib_date_am = 0x7f140169;

  public static final int baselib_date_day = 0x7f14016a;

  public static final int baselib_date_friday = 0x7f14016b;

  public static final int baselib_date_monday = 0x7f14016c;

  public static final int baselib_date_month = 0x7f14016d;

  public static final int baselib_date_pm = 0x7f14016e;

  public static final int baselib_date_saturday = 0x7f14016f;

  public static final int baselib_date_sunday = 0x7f140170;

  public static final int baselib_date_thursday = 0x7f140171;

  public static final int baselib_date_today = 0x7f140172;

  public static final int baselib_date_tuesday = 0x7f140173;

  public static final int baselib_date_wednesday = 0x7f140174;

  public static final int baselib_date_year = 0x7f140175;

  public static final int baselib_date_yesterday = 0x7f140176;

  public static final int baselib_decline = 0x7f140177;

  public static final int baselib_declined = 0x7f140178;

  public static final int baselib_device_type_should_between = 0x7f140179;

  public static final int baselib_dialog_black_tip_ok = 0x7f14017a;

  public static final int baselib_download_error = 0x7f14017b;

  public static final int baselib_end_meeting_record_error = 0x7f14017c;

  public static final int baselib_exist_request_join_org = 0x7f14017d;

  public static final int baselib_fail_to_create_token = 0x7f14017e;

  public static final int baselib_failed_to_join_group = 0x7f14017f;

  public static final int baselib_failed_to_save = 0x7f140180;

  public static final int baselib_feedback_limit = 0x7f140181;

  public static final int baselib_have_been_remove_meets = 0x7f140182;

  public static final int baselib_have_been_remove_meets_by_network = 0x7f140183;

  public static final int baselib_have_been_remove_rtc = 0x7f140184;

  public static final int baselib_image_edit_confirm = 0x7f140185;

  public static final int baselib_invalid_org_invite_code = 0x7f140186;

  public static final int baselib_invalid_org_qr_code = 0x7f140187;

  public static final int baselib_invalid_organization_code = 0x7f140188;

  public static final int baselib_invalid_parameters = 0x7f140189;

  public static final int baselib_invalid_phone_number_try_later = 0x7f14018a;

  public static final int baselib_invalid_qr_code = 0x7f14018b;

  public static final int baselib_invalid_signature = 0x7f14018c;

  public static final int baselib_invalid_verify_code = 0x7f14018d;

  public static final int baselib_invalid_version = 0x7f14018e;

  public static final int baselib_invite_friend_share_content = 0x7f14018f;

  public static final int baselib_invite_friend_share_title = 0x7f140190;

  public static final int baselib_invited_join_team = 0x7f140191;

  public static final int baselib_join_group_qr_code = 0x7f140192;

  public static final int baselib_join_org_already_in = 0x7f140193;

  public static final int baselib_join_org_need_approval = 0x7f140194;

  public static final int baselib_join_team = 0x7f140195;

  public static final int baselib_length_of_region_should_between = 0x7f140196;

  public static final int baselib_length_of_verify_code = 0x7f140197;

  public static final int baselib_loading = 0x7f140198;

  public static final int baselib_lock_by_pin_code = 0x7f140199;

  public static final int baselib_markdown_bold = 0x7f14019a;

  public static final int baselib_markdown_italic = 0x7f14019b;

  public static final int baselib_markdown_monospace = 0x7f14019c;

  public static final int baselib_markdown_strikethrough = 0x7f14019d;

  public static final int baselib_meeting_is_end = 0x7f14019e;

  public static final int baselib_meeting_is_locked = 0x7f14019f;

  public static final int baselib_meeting_is_not_existed = 0x7f1401a0;

  public static final int baselib_meeting_number_is_occupied = 0x7f1401a1;

  public static final int baselib_meeting_password_error = 0x7f1401a2;

  public static final int baselib_missing_parameters = 0x7f1401a3;

  public static final int baselib_mobile_should_between = 0x7f1401a4;

  public static final int baselib_name_and_logo = 0x7f1401a5;

  public static final int baselib_need_login = 0x7f1401a6;

  public static final int baselib_need_password = 0x7f1401a7;

  public static final int baselib_need_vote_before_view_result = 0x7f1401a8;

  public static final int baselib_network_unavailable = 0x7f1401a9;

  public static final int baselib_off = 0x7f1401aa;

  public static final int baselib_official_account_scan_failed = 0x7f1401ab;

  public static final int baselib_operation_not_permitted = 0x7f1401ac;

  public static final int baselib_organization_code_empty = 0x7f1401ad;

  public static final int baselib_organization_does_not_exist = 0x7f1401ae;

  public static final int baselib_organization_name_empty = 0x7f1401af;

  public static final int baselib_organization_name_exits = 0x7f1401b0;

  public static final int baselib_organization_owner_can_operate = 0x7f1401b1;

  public static final int baselib_organization_qr_code_invalid = 0x7f1401b2;

  public static final int baselib_permission_access_fail_content_calendar = 0x7f1401b3;

  public static final int baselib_permission_access_fail_content_call_above_12 = 0x7f1401b4;

  public static final int baselib_permission_access_fail_content_call_below_12 = 0x7f1401b5;

  public static final int baselib_permission_access_fail_content_camera = 0x7f1401b6;

  public static final int baselib_permission_access_fail_content_choose_from_album_above_13 = 0x7f1401b7;

  public static final int baselib_permission_access_fail_content_choose_from_album_below_13 = 0x7f1401b8;

  public static final int baselib_permission_access_fail_content_contacts = 0x7f1401b9;

  public static final int baselib_permission_access_fail_content_location = 0x7f1401ba;

  public static final int baselib_permission_access_fail_content_meeting_above_12 = 0x7f1401bb;

  public static final int baselib_permission_access_fail_content_meeting_below_12 = 0x7f1401bc;

  public static final int baselib_permission_access_fail_content_photo_num = 0x7f1401bd;

  public static final int baselib_permission_access_fail_content_qr_code = 0x7f1401be;

  public static final int baselib_permission_access_fail_content_record = 0x7f1401bf;

  public static final int baselib_permission_access_fail_content_storage = 0x7f1401c0;

  public static final int baselib_permission_access_fail_content_storage_below_13 = 0x7f1401c1;

  public static final int baselib_permission_access_fail_content_take_photo_and_album_above_13 = 0x7f1401c2;

  public static final int baselib_permission_access_fail_content_take_photo_and_album_below_13 = 0x7f1401c3;

  public static final int baselib_permission_access_fail_content_upload_file_above_13 = 0x7f1401c4;

  public static final int baselib_permission_access_fail_content_upload_file_below_13 = 0x7f1401c5;

  public static final int baselib_permission_access_fail_content_video_above_12 = 0x7f1401c6;

  public static final int baselib_permission_access_fail_content_video_below_12 = 0x7f1401c7;

  public static final int baselib_permission_dialog_cancel = 0x7f1401c8;

  public static final int baselib_permission_dialog_ok = 0x7f1401c9;

  public static final int baselib_permission_grant_needed = 0x7f1401ca;

  public static final int baselib_permission_item_contacts = 0x7f1401cb;

  public static final int baselib_permission_item_contacts_summary = 0x7f1401cc;

  public static final int baselib_permission_item_notification = 0x7f1401cd;

  public static final int baselib_permission_item_notification_summary = 0x7f1401ce;

  public static final int baselib_permission_item_permission_access = 0x7f1401cf;

  public static final int baselib_permission_item_photo_call = 0x7f1401d0;

  public static final int baselib_permission_item_photo_call_summary = 0x7f1401d1;

  public static final int baselib_permission_item_storage = 0x7f1401d2;

  public static final int baselib_permission_item_storage_summary = 0x7f1401d3;

  public static final int baselib_permission_microphone = 0x7f1401d4;

  public static final int baselib_permission_request_continue = 0x7f1401d5;

  public static final int baselib_permission_request_not_now = 0x7f1401d6;

  public static final int baselib_permission_request_reason_summary = 0x7f1401d7;

  public static final int baselib_permission_required = 0x7f1401d8;

  public static final int baselib_phone_send_code_day_limit = 0x7f1401d9;

  public static final int baselib_picture_empty_title = 0x7f1401da;

  public static final int baselib_please_wait_for_accept = 0x7f1401db;

  public static final int baselib_poll_have_expired = 0x7f1401dc;

  public static final int baselib_poll_have_voted = 0x7f1401dd;

  public static final int baselib_register_after_fifteen_minute = 0x7f1401de;

  public static final int baselib_repeat_to_join_the_default_organization = 0x7f1401df;

  public static final int baselib_repeat_to_join_the_organization = 0x7f1401e0;

  public static final int baselib_repeated_operation = 0x7f1401e1;

  public static final int baselib_request_failed = 0x7f1401e2;

  public static final int baselib_rtc_confirm_logout_content = 0x7f1401e3;

  public static final int baselib_rtc_in_other_room = 0x7f1401e4;

  public static final int baselib_rtc_is_process = 0x7f1401e5;

  public static final int baselib_rtc_service_content_of_call = 0x7f1401e6;

  public static final int baselib_rtc_service_content_of_meeting = 0x7f1401e7;

  public static final int baselib_save_gallery_success = 0x7f1401e8;

  public static final int baselib_save_success = 0x7f1401e9;

  public static final int baselib_send = 0x7f1401ea;

  public static final int baselib_settings = 0x7f1401eb;

  public static final int baselib_start_meeting_record_error = 0x7f1401ec;

  public static final int baselib_sticker_already_add_tip = 0x7f1401ed;

  public static final int baselib_sticker_over_onehundre_tip = 0x7f1401ee;

  public static final int baselib_system_error = 0x7f1401ef;

  public static final int baselib_team_owner_cant_quit_owner = 0x7f1401f0;

  public static final int baselib_the_length_of_name_should_between = 0x7f1401f1;

  public static final int baselib_the_length_of_uid = 0x7f1401f2;

  public static final int baselib_tips_dialog_default_title = 0x7f1401f3;

  public static final int baselib_tips_progress_dialog_default_title = 0x7f1401f4;

  public static final int baselib_today = 0x7f1401f5;

  public static final int baselib_user_disabled = 0x7f1401f6;

  public static final int baselib_user_is_not_in_the_meeting = 0x7f1401f7;

  public static final int baselib_user_not_in_group = 0x7f1401f8;

  public static final int baselib_user_not_in_organization = 0x7f1401f9;

  public static final int baselib_user_org_count_limit = 0x7f1401fa;

  public static final int baselib_user_self_org_count_limit = 0x7f1401fb;

  public static final int baselib_verify_code_was_expired = 0x7f1401fc;

  public static final int baselib_version_not_support = 0x7f1401fd;

  public static final int baselib_welcome_join_team = 0x7f1401fe;

  public static final int baselib_wrong_device_type = 0x7f1401ff;

  public static final int baselib_wrong_old_pin_code = 0x7f140200;

  public static final int baselib_wrong_pin_code = 0x7f140201;

  public static final int baselib_yesterday = 0x7f140202;

  public static final int baselib_you = 0x7f140203;

  public static final int baselib_you_have_sent_join_org_request = 0x7f140204;

  public static final int baselib_zxing_close_light = 0x7f140205;

  public static final int baselib_zxing_distinguish_picture = 0x7f140206;

  public static final int baselib_zxing_msg_camera_framework_bug = 0x7f140207;

  public static final int baselib_zxing_open_light = 0x7f140208;

  public static final int baselib_zxing_qr_can_not_recognized = 0x7f140209;

  public static final int baselib_zxing_scan_from_picture = 0x7f14020a;

  public static final int baselib_zxing_tips_qrcode_scan = 0x7f14020b;

  public static final int basic_info = 0x7f14020c;

  public static final int beam_popup_recent_picture_tip = 0x7f140210;

  public static final int beeem_notification_setting_title = 0x7f140211;

  public static final int beem_2c_setting_phone_title = 0x7f140212;

  public static final int beem_2c_setting_title_my_account = 0x7f140213;

  public static final int beem_activity_attribution_tag_main = 0x7f140214;

  public static final int beem_activity_attribution_tag_placeholder = 0x7f140215;

  public static final int beem_activity_attribution_tag_setting = 0x7f140216;

  public static final int beem_activity_attribution_tag_single = 0x7f140217;

  public static final int beem_add_a_option = 0x7f140218;

  public static final int beem_add_an_option = 0x7f140219;

  public static final int beem_add_to_contact = 0x7f14021a;

  public static final int beem_app_change_pin_code = 0x7f14021b;

  public static final int beem_app_disable_pin = 0x7f14021c;

  public static final int beem_app_enable_pin_button_text = 0x7f14021d;

  public static final int beem_app_enable_pin_tip = 0x7f14021e;

  public static final int beem_app_failed_to_save_last_seen = 0x7f14021f;

  public static final int beem_app_failed_to_sync_privacy_settings = 0x7f140220;

  public static final int beem_app_feedback = 0x7f140221;

  public static final int beem_app_feedback_content_limit = 0x7f140222;

  public static final int beem_app_feedback_email = 0x7f140223;

  public static final int beem_app_feedback_email_error = 0x7f140224;

  public static final int beem_app_feedback_happen_time = 0x7f140225;

  public static final int beem_app_feedback_hint = 0x7f140226;

  public static final int beem_app_feedback_image = 0x7f140227;

  public static final int beem_app_feedback_info = 0x7f140228;

  public static final int beem_app_feedback_info_describe = 0x7f140229;

  public static final int beem_app_feedback_select = 0x7f14022a;

  public static final int beem_app_feedback_send = 0x7f14022b;

  public static final int beem_app_feedback_send_error = 0x7f14022c;

  public static final int beem_app_feedback_send_success = 0x7f14022d;

  public static final int beem_app_feedback_time_select_limit = 0x7f14022e;

  public static final int beem_app_feedback_video = 0x7f14022f;

  public static final int beem_app_first_enter_pin_tip = 0x7f140230;

  public static final int beem_app_last_seen = 0x7f140231;

  public static final int beem_app_last_seen_contacts = 0x7f140232;

  public static final int beem_app_last_seen_everyone = 0x7f140233;

  public static final int beem_app_last_seen_nobody = 0x7f140234;

  public static final int beem_app_last_seen_normal = 0x7f140235;

  public static final int beem_app_last_seen_offline = 0x7f140236;

  public static final int beem_app_last_seen_online = 0x7f140237;

  public static final int beem_app_last_seen_save = 0x7f140238;

  public static final int beem_app_last_seen_today = 0x7f140239;

  public static final int beem_app_last_seen_yesterday = 0x7f14023a;

  public static final int beem_app_login = 0x7f14023b;

  public static final int beem_app_pc_scan_qr_login_confirm = 0x7f14023c;

  public static final int beem_app_pc_scan_qr_login_expired = 0x7f14023d;

  public static final int beem_app_pin_code_does_not_match_please_try_again = 0x7f14023e;

  public static final int beem_app_pin_code_login = 0x7f14023f;

  public static final int beem_app_pin_status_off = 0x7f140240;

  public static final int beem_app_pin_status_on = 0x7f140241;

  public static final int beem_app_please_enter_correct_pin = 0x7f140242;

  public static final int beem_app_return_to_settings = 0x7f140243;

  public static final int beem_app_second_enter_pin_tip = 0x7f140244;

  public static final int beem_app_set_successfully = 0x7f140245;

  public static final int beem_app_success_tip = 0x7f140246;

  public static final int beem_app_two_step_verification = 0x7f140247;

  public static final int beem_app_two_step_verification_title = 0x7f140248;

  public static final int beem_app_verification_tip = 0x7f140249;

  public static final int beem_app_who_can_add_me_to_groups = 0x7f14024a;

  public static final int beem_app_who_can_see_my_last_seen_time = 0x7f14024b;

  public static final int beem_ask_a_question = 0x7f14024e;

  public static final int beem_block_contact = 0x7f140258;

  public static final int beem_broadcast_conversation_permission_tips = 0x7f14025b;

  public static final int beem_broadcast_default_name = 0x7f14025d;

  public static final int beem_broadcast_list = 0x7f140265;

  public static final int beem_broadcast_list_deleted_tips = 0x7f140266;

  public static final int beem_button_done_text = 0x7f140279;

  public static final int beem_cancle_string = 0x7f14027a;

  public static final int beem_character_limited_up_to_64_without_special_symbol_such_as = 0x7f14027b;

  public static final int beem_clear_string = 0x7f14027c;

  public static final int beem_close = 0x7f14027d;

  public static final int beem_common_audio_player_you = 0x7f140283;

  public static final int beem_common_clear_all_search_history = 0x7f140284;

  public static final int beem_common_speech_to_text_no_recognized_tip = 0x7f140287;

  public static final int beem_common_speech_to_text_service_error_tip = 0x7f140288;

  public static final int beem_confirm_join_team = 0x7f140289;

  public static final int beem_contact_address_book_allow_access = 0x7f14028a;

  public static final int beem_contact_cancel = 0x7f14028d;

  public static final int beem_contact_contact_external_contacts = 0x7f14028e;

  public static final int beem_contact_detail_edit_alias = 0x7f140290;

  public static final int beem_contact_detail_edit_alias_tip = 0x7f140291;

  public static final int beem_contact_invite_to_beem = 0x7f140295;

  public static final int beem_contact_kit_business_card_edit_error = 0x7f140299;

  public static final int beem_contact_kit_loading_error = 0x7f1402b1;

  public static final int beem_contact_kit_no_net_work = 0x7f1402bc;

  public static final int beem_contact_kit_search = 0x7f1402ca;

  public static final int beem_contact_kit_settings_recommender = 0x7f1402d0;

  public static final int beem_contact_kit_unblock_contact = 0x7f1402d8;

  public static final int beem_contact_kit_unblock_contact_tip = 0x7f1402d9;

  public static final int beem_contact_kit_unblock_service_error_tip = 0x7f1402da;

  public static final int beem_contact_load_failed_retry_again_all = 0x7f1402db;

  public static final int beem_contact_load_failed_retry_again_part = 0x7f1402dc;

  public static final int beem_contact_loading = 0x7f1402dd;

  public static final int beem_contact_no_address_book_permission = 0x7f1402e0;

  public static final int beem_contact_no_result = 0x7f1402e2;

  public static final int beem_contact_select = 0x7f1402e8;

  public static final int beem_contact_tag_admin = 0x7f1402ee;

  public static final int beem_conversation_broadcast_default_name = 0x7f1402f6;

  public static final int beem_conversation_delete_everyone_with_count = 0x7f14030b;

  public static final int beem_conversation_delete_me_with_count = 0x7f14030c;

  public static final int beem_conversation_new_contact_join_app_message = 0x7f140337;

  public static final int beem_conversation_new_contact_send_hello_message = 0x7f140338;

  public static final int beem_conversation_read_receipt_list = 0x7f14036d;

  public static final int beem_conversation_read_receipt_no_person_read = 0x7f14036e;

  public static final int beem_conversation_read_receipt_no_person_unread = 0x7f14036f;

  public static final int beem_conversation_read_receipt_read_persons_default = 0x7f140370;

  public static final int beem_conversation_read_receipt_read_persons_format = 0x7f140371;

  public static final int beem_conversation_read_receipt_unread_persons_default = 0x7f140372;

  public static final int beem_conversation_read_receipt_unread_persons_format = 0x7f140373;

  public static final int beem_conversation_tap_to_change = 0x7f14037c;

  public static final int beem_conversation_turn_off_disappearing_message = 0x7f14037d;

  public static final int beem_conversation_turn_on_disappearing_message = 0x7f14037e;

  public static final int beem_conversation_update_disappearing_message = 0x7f140384;

  public static final int beem_create = 0x7f140389;

  public static final int beem_delete_chat = 0x7f14038a;

  public static final int beem_delete_secret_chat_content = 0x7f14038b;

  public static final int beem_drive_apply = 0x7f140392;

  public static final int beem_drive_auth_can_comment = 0x7f140393;

  public static final int beem_drive_auth_can_edit = 0x7f140394;

  public static final int beem_drive_auth_can_view = 0x7f140395;

  public static final int beem_drive_auth_commentable = 0x7f140396;

  public static final int beem_drive_auth_editable = 0x7f140397;

  public static final int beem_drive_auth_no_access = 0x7f140398;

  public static final int beem_drive_auth_no_permission = 0x7f140399;

  public static final int beem_drive_auth_viewable = 0x7f14039a;

  public static final int beem_drive_auth_you_can_comment = 0x7f14039b;

  public static final int beem_drive_auth_you_can_edit = 0x7f14039c;

  public static final int beem_drive_auth_you_can_view = 0x7f14039d;

  public static final int beem_drive_downloadfile_download_done = 0x7f14039e;

  public static final int beem_drive_downloadfile_download_fail = 0x7f14039f;

  public static final int beem_drive_members_can_request_owner = 0x7f1403a0;

  public static final int beem_drive_not_support_external = 0x7f1403a1;

  public static final int beem_drive_not_support_external_member_unable = 0x7f1403a2;

  public static final int beem_drive_recipient_can_not_access = 0x7f1403a3;

  public static final int beem_drive_request_error = 0x7f1403a4;

  public static final int beem_drive_success_operation = 0x7f1403a5;

  public static final int beem_drive_try_again_in_minutes = 0x7f1403a6;

  public static final int beem_drive_uploadfile_upload_done = 0x7f1403a7;

  public static final int beem_drive_uploadfile_upload_fail = 0x7f1403a8;

  public static final int beem_drive_user_have_not_activated_drive = 0x7f1403a9;

  public static final int beem_drive_you_can_not_permission_to_share = 0x7f1403aa;

  public static final int beem_drive_you_need_permission_to_share = 0x7f1403ab;

  public static final int beem_file_size_format = 0x7f1403ba;

  public static final int beem_file_size_format_1f = 0x7f1403bb;

  public static final int beem_forward_all_recall_tips = 0x7f1403bc;

  public static final int beem_forward_singel_recall_tips = 0x7f1403bd;

  public static final int beem_forward_some_recall_tips = 0x7f1403be;

  public static final int beem_getcode = 0x7f1403bf;

  public static final int beem_group_link = 0x7f1403c0;

  public static final int beem_group_member_count = 0x7f1403c1;

  public static final int beem_info_update_fail = 0x7f1403c2;

  public static final int beem_invite_group_copy_link = 0x7f1403c3;

  public static final int beem_invite_group_error_dialog_content = 0x7f1403c4;

  public static final int beem_invite_group_link = 0x7f1403c5;

  public static final int beem_invite_group_share_explain = 0x7f1403c6;

  public static final int beem_join_create_org_create_newteam = 0x7f1403c7;

  public static final int beem_join_create_org_create_newteam_description = 0x7f1403c8;

  public static final int beem_join_create_org_join_newteam = 0x7f1403c9;

  public static final int beem_join_create_org_join_newteam_description = 0x7f1403ca;

  public static final int beem_join_create_org_title = 0x7f1403cb;

  public static final int beem_kit_more = 0x7f1403cc;

  public static final int beem_kit_no_recent_emoji = 0x7f1403cd;

  public static final int beem_kit_quick_action_all = 0x7f1403ce;

  public static final int beem_kit_quick_reply_push = 0x7f1403cf;

  public static final int beem_kit_recent_gifs = 0x7f1403d0;

  public static final int beem_kit_secret_chat_not_support_message_type = 0x7f1403d1;

  public static final int beem_login_code_resend = 0x7f1403d6;

  public static final int beem_login_confirm_password = 0x7f1403d7;

  public static final int beem_login_connect_time_out = 0x7f1403d8;

  public static final int beem_login_domestic_forget_password = 0x7f1403d9;

  public static final int beem_login_domestic_password = 0x7f1403da;

  public static final int beem_login_domestic_password_input_tip = 0x7f1403db;

  public static final int beem_login_domestic_text = 0x7f1403dc;

  public static final int beem_login_forget_password_tip = 0x7f1403e2;

  public static final int beem_login_input_login_pwd_tip = 0x7f1403e4;

  public static final int beem_login_kick_by_other = 0x7f1403e5;

  public static final int beem_login_modify_pwd = 0x7f1403e6;

  public static final int beem_login_modify_pwd_tip = 0x7f1403e7;

  public static final int beem_login_new_password = 0x7f1403e8;

  public static final int beem_login_new_pwd_modify_success_tip = 0x7f1403e9;

  public static final int beem_login_new_pwd_modify_tip = 0x7f1403ea;

  public static final int beem_login_password_text = 0x7f1403eb;

  public static final int beem_login_phone_number = 0x7f1403ec;

  public static final int beem_login_please_input = 0x7f1403ed;

  public static final int beem_login_pwd_filter_tip = 0x7f1403f5;

  public static final int beem_login_pwd_has_modify_relogin_tip = 0x7f1403f6;

  public static final int beem_login_pwd_input_not_match_tip = 0x7f1403f7;

  public static final int beem_login_pwd_length_tip = 0x7f1403f8;

  public static final int beem_login_register_default_country_code = 0x7f1403f9;

  public static final int beem_login_register_default_country_name = 0x7f1403fa;

  public static final int beem_login_register_enter_phone_error = 0x7f1403fb;

  public static final int beem_login_register_registering = 0x7f1403fc;

  public static final int beem_login_register_tip_agree_rules = 0x7f1403fd;

  public static final int beem_login_register_toast_register_success = 0x7f1403fe;

  public static final int beem_login_set_password = 0x7f1403ff;

  public static final int beem_login_set_password_tip = 0x7f140400;

  public static final int beem_login_toast_code_is_null = 0x7f140403;

  public static final int beem_login_toast_not_send_code = 0x7f140404;

  public static final int beem_login_toast_phone_number_is_null = 0x7f140405;

  public static final int beem_login_toast_send_code_success = 0x7f140406;

  public static final int beem_main_about = 0x7f140407;

  public static final int beem_main_active_session = 0x7f140409;

  public static final int beem_main_call_status_tip = 0x7f14040f;

  public static final int beem_main_call_status_title = 0x7f140410;

  public static final int beem_main_chat_setting = 0x7f140411;

  public static final int beem_main_current_device_offline = 0x7f140412;

  public static final int beem_main_current_device_online = 0x7f140413;

  public static final int beem_main_current_session = 0x7f140414;

  public static final int beem_main_feed_back = 0x7f140417;

  public static final int beem_main_go_to_data_and_storage = 0x7f140418;

  public static final int beem_main_group_qr_code = 0x7f140419;

  public static final int beem_main_link_desktop_device = 0x7f14041a;

  public static final int beem_main_linked_devices = 0x7f14041b;

  public static final int beem_main_log_out = 0x7f14041c;

  public static final int beem_main_log_out_confirm = 0x7f14041d;

  public static final int beem_main_log_out_error = 0x7f14041e;

  public static final int beem_main_login_other_devices = 0x7f14041f;

  public static final int beem_main_login_time = 0x7f140420;

  public static final int beem_main_my_account = 0x7f140422;

  public static final int beem_main_new_version = 0x7f140423;

  public static final int beem_main_no_messagees_Tap = 0x7f140427;

  public static final int beem_main_no_messagees_Tap_other = 0x7f140428;

  public static final int beem_main_no_messagees_title = 0x7f140429;

  public static final int beem_main_notifications = 0x7f14042a;

  public static final int beem_main_operation_failed = 0x7f14042b;

  public static final int beem_main_power_limit_dont_show_again = 0x7f14042c;

  public static final int beem_main_power_limit_guide_des = 0x7f14042d;

  public static final int beem_main_power_limit_guide_title = 0x7f14042e;

  public static final int beem_main_power_limit_setting_des = 0x7f14042f;

  public static final int beem_main_privacy = 0x7f140430;

  public static final int beem_main_scanning_qr_code = 0x7f140431;

  public static final int beem_main_settings = 0x7f140434;

  public static final int beem_main_settings_add_team = 0x7f140435;

  public static final int beem_main_settings_appearance = 0x7f140436;

  public static final int beem_main_settings_language = 0x7f140437;

  public static final int beem_main_starred_message = 0x7f140438;

  public static final int beem_main_storage_almost_full = 0x7f14043a;

  public static final int beem_main_storage_insufficient_tip = 0x7f14043f;

  public static final int beem_main_storage_setting = 0x7f140441;

  public static final int beem_main_team_add_contact_tip = 0x7f140442;

  public static final int beem_main_team_admin_txt = 0x7f140443;

  public static final int beem_main_team_dangerous_file_tip_cancel = 0x7f140444;

  public static final int beem_main_team_dangerous_file_tip_content = 0x7f140445;

  public static final int beem_main_team_dangerous_file_tip_continue = 0x7f140446;

  public static final int beem_main_team_dangerous_file_tip_title = 0x7f140447;

  public static final int beem_main_team_disband_again_text = 0x7f140448;

  public static final int beem_main_team_disband_btn_txt = 0x7f140449;

  public static final int beem_main_team_disband_confirm_desc_txt1 = 0x7f14044a;

  public static final int beem_main_team_disband_confirm_desc_txt2 = 0x7f14044b;

  public static final int beem_main_team_disband_confirm_desc_txt3 = 0x7f14044c;

  public static final int beem_main_team_disband_confirm_title_txt = 0x7f14044d;

  public static final int beem_main_team_disband_count_down_text = 0x7f14044e;

  public static final int beem_main_team_disband_input_error_text = 0x7f14044f;

  public static final int beem_main_team_disband_input_hint_text = 0x7f140450;

  public static final int beem_main_team_disband_status_txt = 0x7f140451;

  public static final int beem_main_team_disband_tip_txt = 0x7f140452;

  public static final int beem_main_team_disband_top_dialog_content = 0x7f140453;

  public static final int beem_main_team_disband_verify_code_resend_count = 0x7f140454;

  public static final int beem_main_team_disband_verify_code_title_desc = 0x7f140455;

  public static final int beem_main_team_disband_verify_code_title_text = 0x7f140456;

  public static final int beem_main_team_disband_verify_code_wrong = 0x7f140457;

  public static final int beem_main_team_info_title = 0x7f140458;

  public static final int beem_main_team_invite_btn_txt = 0x7f140459;

  public static final int beem_main_team_invite_code_desc_txt = 0x7f14045a;

  public static final int beem_main_team_invite_code_txt = 0x7f14045b;

  public static final int beem_main_team_invite_copy_code_txt = 0x7f14045c;

  public static final int beem_main_team_invite_member_txt = 0x7f14045d;

  public static final int beem_main_team_invite_qr_code_desc_txt = 0x7f14045e;

  public static final int beem_main_team_invite_qrcode_card_txt = 0x7f14045f;

  public static final int beem_main_team_invite_share_link_txt = 0x7f140460;

  public static final int beem_main_team_invite_share_qr_txt = 0x7f140461;

  public static final int beem_main_team_invite_title_txt = 0x7f140462;

  public static final int beem_main_team_join_btn_txt = 0x7f140463;

  public static final int beem_main_team_join_time = 0x7f140464;

  public static final int beem_main_team_quit_btn_txt = 0x7f140465;

  public static final int beem_main_team_quit_owner_tip = 0x7f140466;

  public static final int beem_main_team_quit_tip = 0x7f140467;

  public static final int beem_main_team_refresh_qrcode_tip = 0x7f140468;

  public static final int beem_main_team_scan_qrcode_tip1 = 0x7f140469;

  public static final int beem_main_team_scan_qrcode_tip2 = 0x7f14046a;

  public static final int beem_main_team_share_link_txt = 0x7f14046b;

  public static final int beem_main_team_undo_dialog_content_txt = 0x7f14046c;

  public static final int beem_main_team_undo_disband_btn_txt = 0x7f14046d;

  public static final int beem_main_team_undo_disband_dialog_title_txt = 0x7f14046e;

  public static final int beem_main_team_undo_disband_success_txt = 0x7f14046f;

  public static final int beem_main_teams = 0x7f140470;

  public static final int beem_media = 0x7f140471;

  public static final int beem_media_file = 0x7f140472;

  public static final int beem_media_file_pages = 0x7f140473;

  public static final int beem_members_string = 0x7f140474;

  public static final int beem_new_poll = 0x7f140475;

  public static final int beem_new_poll_bottom_expired_time = 0x7f140476;

  public static final int beem_new_poll_option_et_hint = 0x7f140477;

  public static final int beem_new_poll_result_discard_tip = 0x7f140478;

  public static final int beem_new_poll_send_empty_option_tip = 0x7f140479;

  public static final int beem_next_txt = 0x7f14047a;

  public static final int beem_no_blocked_contact = 0x7f14047b;

  public static final int beem_no_groups = 0x7f14047c;

  public static final int beem_no_result_search_found = 0x7f14047d;

  public static final int beem_no_schedule = 0x7f14047e;

  public static final int beem_notification_cancel_reaction_1v1 = 0x7f14047f;

  public static final int beem_notification_cancel_reaction_group = 0x7f140480;

  public static final int beem_notification_empty_text_tip_message = 0x7f140481;

  public static final int beem_notification_reaction_1v1 = 0x7f140482;

  public static final int beem_notification_reaction_group = 0x7f140483;

  public static final int beem_notification_replay_title = 0x7f140484;

  public static final int beem_notification_replied_to_you_with_group_name = 0x7f140485;

  public static final int beem_notification_you_text = 0x7f140486;

  public static final int beem_official_account_deactivated = 0x7f140488;

  public static final int beem_official_account_not_in_team = 0x7f140492;

  public static final int beem_ok = 0x7f14049f;

  public static final int beem_org_admin_help = 0x7f1404a0;

  public static final int beem_org_admin_org_info = 0x7f1404a1;

  public static final int beem_org_admin_org_members = 0x7f1404a2;

  public static final int beem_org_admin_permission = 0x7f1404a3;

  public static final int beem_org_admin_title = 0x7f1404a4;

  public static final int beem_org_base_info_copy_success = 0x7f1404a5;

  public static final int beem_org_base_info_disband_organization = 0x7f1404a6;

  public static final int beem_org_base_info_name_edit = 0x7f1404a7;

  public static final int beem_org_base_info_name_edit_sure = 0x7f1404a8;

  public static final int beem_org_base_info_no_certified = 0x7f1404a9;

  public static final int beem_org_base_info_org_certification = 0x7f1404aa;

  public static final int beem_org_base_info_org_id = 0x7f1404ab;

  public static final int beem_org_base_info_org_logo = 0x7f1404ac;

  public static final int beem_org_base_info_org_name = 0x7f1404ad;

  public static final int beem_org_contact_detail_alias_edit = 0x7f1404ae;

  public static final int beem_org_name_please_enter_org_name = 0x7f1404af;

  public static final int beem_organization_qr_code_invalid = 0x7f1404b0;

  public static final int beem_participants_invitation = 0x7f1404b1;

  public static final int beem_password_error_text = 0x7f1404b2;

  public static final int beem_password_input_error_limit = 0x7f1404b3;

  public static final int beem_password_new_same_to_old = 0x7f1404b4;

  public static final int beem_password_no_be_decrypted = 0x7f1404b5;

  public static final int beem_plugins_vote = 0x7f1404b7;

  public static final int beem_poll_message_title = 0x7f1404b8;

  public static final int beem_poll_multiple_choices_content = 0x7f1404b9;

  public static final int beem_poll_options_limit_tip = 0x7f1404ba;

  public static final int beem_poll_options_tip_with_s = 0x7f1404bb;

  public static final int beem_poll_result_detail_title = 0x7f1404bc;

  public static final int beem_poll_result_option_title = 0x7f1404bd;

  public static final int beem_poll_results = 0x7f1404be;

  public static final int beem_polling_options = 0x7f1404bf;

  public static final int beem_private_chat_setings_block = 0x7f1404c0;

  public static final int beem_private_chat_setings_block_tips = 0x7f1404c1;

  public static final int beem_private_chat_setings_clear_chat_history = 0x7f1404c2;

  public static final int beem_private_chat_setings_common_team = 0x7f1404c3;

  public static final int beem_private_chat_setings_custom_notifications = 0x7f1404c4;

  public static final int beem_private_chat_setings_department = 0x7f1404c5;

  public static final int beem_private_chat_setings_edit_txt = 0x7f1404c6;

  public static final int beem_private_chat_setings_media = 0x7f1404c7;

  public static final int beem_private_chat_setings_mute_notifications = 0x7f1404c8;

  public static final int beem_private_chat_setings_phone_number = 0x7f1404c9;

  public static final int beem_private_chat_setings_pint_to_top = 0x7f1404ca;

  public static final int beem_private_chat_setings_real_name = 0x7f1404cb;

  public static final int beem_private_chat_setings_recommendar = 0x7f1404cc;

  public static final int beem_private_chat_setings_search_txt = 0x7f1404cd;

  public static final int beem_private_chat_setings_team = 0x7f1404ce;

  public static final int beem_private_chat_setings_un_block = 0x7f1404cf;

  public static final int beem_private_chat_settings_new_group = 0x7f1404d0;

  public static final int beem_private_chat_settings_secret_chat = 0x7f1404d1;

  public static final int beem_private_push_content_setting = 0x7f1404d2;

  public static final int beem_question = 0x7f1404d3;

  public static final int beem_register_number_reach_max = 0x7f1404d4;

  public static final int beem_remove_members_string = 0x7f1404d5;

  public static final int beem_remove_recipients_string = 0x7f1404d6;

  public static final int beem_robot_calendar_assistant_title = 0x7f1404db;

  public static final int beem_robot_conversation_tag = 0x7f1404dc;

  public static final int beem_robot_conversation_title = 0x7f1404dd;

  public static final int beem_schedule_reminder = 0x7f1404de;

  public static final int beem_screen_shot_notification = 0x7f1404df;

  public static final int beem_search = 0x7f1404e0;

  public static final int beem_select_contact_filter_reminder = 0x7f1404e1;

  public static final int beem_select_up_9 = 0x7f1404e2;

  public static final int beem_send = 0x7f1404e3;

  public static final int beem_send_join_org_request = 0x7f1404e5;

  public static final int beem_setting_battery_tips = 0x7f1404e6;

  public static final int beem_setting_meeting = 0x7f1404e7;

  public static final int beem_setting_meeting_title = 0x7f1404e8;

  public static final int beem_setting_my_team_join_limit_hint = 0x7f1404e9;

  public static final int beem_setting_my_team_join_not_up_three_hint = 0x7f1404ea;

  public static final int beem_setting_my_team_to_join_hint = 0x7f1404eb;

  public static final int beem_setting_new_contact_receive_notification_jump_tips = 0x7f1404ec;

  public static final int beem_setting_new_contact_receive_notification_open_tips = 0x7f1404ed;

  public static final int beem_setting_new_contact_receive_notification_tips = 0x7f1404ee;

  public static final int beem_share_in_open_log_tip = 0x7f1404ef;

  public static final int beem_share_in_send_to_chat = 0x7f1404f0;

  public static final int beem_share_in_send_to_self = 0x7f1404f1;

  public static final int beem_share_in_tip_btn = 0x7f1404f2;

  public static final int beem_share_in_tip_title = 0x7f1404f3;

  public static final int beem_share_in_title = 0x7f1404f4;

  public static final int beem_share_in_title_cancle = 0x7f1404f5;

  public static final int beem_share_no_app = 0x7f1404f6;

  public static final int beem_share_sending = 0x7f1404f7;

  public static final int beem_stranger = 0x7f140513;

  public static final int beem_stranger_add_to_contact_add = 0x7f140514;

  public static final int beem_stranger_add_to_contact_edit = 0x7f140515;

  public static final int beem_team_invite_expire_btn_click_tip = 0x7f140517;

  public static final int beem_the_sender_is_not_in_your_contacts = 0x7f140518;

  public static final int beem_tips_dialog_agree_text = 0x7f140519;

  public static final int beem_tips_dialog_cancel_text = 0x7f14051a;

  public static final int beem_tips_dialog_clear_text = 0x7f14051b;

  public static final int beem_tips_dialog_conform_text = 0x7f14051c;

  public static final int beem_tips_dialog_default_title = 0x7f14051d;

  public static final int beem_toast_empty = 0x7f14051e;

  public static final int beem_update_success = 0x7f14051f;

  public static final int beem_verifi_code_title = 0x7f140520;

  public static final int beem_verifi_phone_title = 0x7f140521;

  public static final int beem_verifi_recent_code = 0x7f140522;

  public static final int beem_verifi_stop_tips_btn_continue = 0x7f140523;

  public static final int beem_verifi_stop_tips_btn_stop = 0x7f140524;

  public static final int beem_verifi_stop_tips_text = 0x7f140525;

  public static final int beem_verifi_stop_tips_title = 0x7f140526;

  public static final int beem_verify_format_tip = 0x7f140527;

  public static final int beem_video_link_error = 0x7f140528;

  public static final int beem_view_result = 0x7f140529;

  public static final int beem_view_vote = 0x7f14052a;

  public static final int beem_waiting_room = 0x7f14052b;

  public static final int beem_wallpaper_preview = 0x7f14052c;

  public static final int beem_wallpaper_set = 0x7f14052d;

  public static final int beem_you_have_blocked_the_contact = 0x7f14052e;

  public static final int bluetooth = 0x7f14052f;

  public static final int bots = 0x7f1405ed;

  public static final int bottom_sheet_behavior = 0x7f1405ee;

  public static final int bottomsheet_action_collapse = 0x7f1405f3;

  public static final int bottomsheet_action_expand = 0x7f1405f4;

  public static final int bottomsheet_action_expand_halfway = 0x7f1405f5;

  public static final int bottomsheet_drag_handle_clicked = 0x7f1405f6;

  public static final int bottomsheet_drag_handle_content_description = 0x7f1405f7;

  public static final int brackets_number = 0x7f1405f8;

  public static final int broadcast_edit_name_title = 0x7f1405fa;

  public static final int brvah_load_complete = 0x7f1405fb;

  public static final int brvah_load_end = 0x7f1405fc;

  public static final int brvah_load_failed = 0x7f1405fd;

  public static final int brvah_loading = 0x7f1405fe;

  public static final int business_card_module_has_not_been_implemented = 0x7f140617;

  public static final int button_login = 0x7f140618;

  public static final int calendar_tab_day = 0x7f14062b;

  public static final int calendar_tab_month = 0x7f14062c;

  public static final int calendar_tab_schedule = 0x7f14062d;

  public static final int calender = 0x7f14062f;

  public static final int can_not_transfer_to_self = 0x7f140638;

  public static final int cerete_group_road_contancts = 0x7f14063a;

  public static final int cerete_group_road_organization = 0x7f14063b;

  public static final int character_counter_content_description = 0x7f14063c;

  public static final int character_counter_overflowed_content_description = 0x7f14063d;

  public static final int character_counter_pattern = 0x7f14063e;

  public static final int characters_remaining = 0x7f14063f;

  public static final int china = 0x7f140641;

  public static final int clear_chat_history = 0x7f140644;

  public static final int clear_text_end_icon_content_description = 0x7f140645;

  public static final int click_to_create_schedule = 0x7f140646;

  public static final int codehasbeensent = 0x7f140649;

  public static final int com_facebook_device_auth_instructions = 0x7f14065b;

  public static final int com_facebook_image_download_unknown_error = 0x7f14065c;

  public static final int com_facebook_internet_permission_error_message = 0x7f14065d;

  public static final int com_facebook_internet_permission_error_title = 0x7f14065e;

  public static final int com_facebook_like_button_liked = 0x7f14065f;

  public static final int com_facebook_like_button_not_liked = 0x7f140660;

  public static final int com_facebook_loading = 0x7f140661;

  public static final int com_facebook_loginview_cancel_action = 0x7f140662;

  public static final int com_facebook_loginview_log_in_button = 0x7f140663;

  public static final int com_facebook_loginview_log_in_button_continue = 0x7f140664;

  public static final int com_facebook_loginview_log_in_button_long = 0x7f140665;

  public static final int com_facebook_loginview_log_out_action = 0x7f140666;

  public static final int com_facebook_loginview_log_out_button = 0x7f140667;

  public static final int com_facebook_loginview_logged_in_as = 0x7f140668;

  public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f140669;

  public static final int com_facebook_send_button_text = 0x7f14066a;

  public static final int com_facebook_share_button_text = 0x7f14066b;

  public static final int com_facebook_smart_device_instructions = 0x7f14066c;

  public static final int com_facebook_smart_device_instructions_or = 0x7f14066d;

  public static final int com_facebook_smart_login_confirmation_cancel = 0x7f14066e;

  public static final int com_facebook_smart_login_confirmation_continue_as = 0x7f14066f;

  public static final int com_facebook_smart_login_confirmation_title = 0x7f140670;

  public static final int com_facebook_tooltip_default = 0x7f140671;

  public static final int common_business_call_in_progress = 0x7f140672;

  public static final int common_business_config_downgrade_tip = 0x7f140673;

  public static final int common_business_config_expires_admin_member_tip = 0x7f140674;

  public static final int common_business_config_expires_normal_member_tip = 0x7f140675;

  public static final int common_business_config_upgrade_tip = 0x7f140676;

  public static final int common_business_delete_account_is_org_owner = 0x7f140677;

  public static final int common_business_delete_account_num_dismatch = 0x7f140678;

  public static final int common_business_got_it = 0x7f140679;

  public static final int common_business_no_permission_dialog_dse = 0x7f14067a;

  public static final int common_business_no_recent_emoji = 0x7f14067b;

  public static final int common_business_no_response = 0x7f14067c;

  public static final int common_business_notification_ticker_name = 0x7f14067d;

  public static final int common_business_operation_too_frequently = 0x7f14067e;

  public static final int common_business_permission_camera_required_toast = 0x7f14067f;

  public static final int common_business_permission_dialog_title = 0x7f140680;

  public static final int common_business_robot_repeat_operation = 0x7f140681;

  public static final int common_business_secret_new_message = 0x7f140682;

  public static final int common_business_service_content_of_meeting = 0x7f140683;

  public static final int common_business_state_deleting = 0x7f140684;

  public static final int common_business_team_disband_on_other_client_need_refresh = 0x7f140685;

  public static final int common_business_team_has_disband_success = 0x7f140686;

  public static final int common_cancel = 0x7f140687;

  public static final int common_days = 0x7f140688;

  public static final int common_google_play_services_enable_button = 0x7f140689;

  public static final int common_google_play_services_enable_text = 0x7f14068a;

  public static final int common_google_play_services_enable_title = 0x7f14068b;

  public static final int common_google_play_services_install_button = 0x7f14068c;

  public static final int common_google_play_services_install_text = 0x7f14068d;

  public static final int common_google_play_services_install_title = 0x7f14068e;

  public static final int common_google_play_services_notification_channel_name = 0x7f14068f;

  public static final int common_google_play_services_notification_ticker = 0x7f140690;

  public static final int common_google_play_services_unknown_issue = 0x7f140691;

  public static final int common_google_play_services_unsupported_text = 0x7f140692;

  public static final int common_google_play_services_update_button = 0x7f140693;

  public static final int common_google_play_services_update_text = 0x7f140694;

  public static final int common_google_play_services_update_title = 0x7f140695;

  public static final int common_google_play_services_updating_text = 0x7f140696;

  public static final int common_google_play_services_wear_update_text = 0x7f140697;

  public static final int common_got_it = 0x7f140698;

  public static final int common_group_tag_department = 0x7f140699;

  public static final int common_group_tag_team = 0x7f14069a;

  public static final int common_hour = 0x7f14069b;

  public static final int common_hours = 0x7f14069c;

  public static final int common_hours_caps = 0x7f14069d;

  public static final int common_item_message_long_click_more = 0x7f14069e;

  public static final int common_minutes_caps = 0x7f14069f;

  public static final int common_network_unavailable = 0x7f1406a0;

  public static final int common_one_hour_caps = 0x7f1406a1;

  public static final int common_one_minute_caps = 0x7f1406a2;

  public static final int common_one_second_caps = 0x7f1406a3;

  public static final int common_open_on_phone = 0x7f1406a4;

  public static final int common_percent = 0x7f1406a5;

  public static final int common_refresh_failed_try_again = 0x7f1406a6;

  public static final int common_seconds_caps = 0x7f1406a7;

  public static final int common_signin_button_text = 0x7f1406a8;

  public static final int common_signin_button_text_long = 0x7f1406a9;

  public static final int common_time_format_day = 0x7f1406aa;

  public static final int common_time_format_month = 0x7f1406ab;

  public static final int common_time_format_year = 0x7f1406ac;

  public static final int common_ui_search = 0x7f1406ae;

  public static final int confirm_group_dissolved = 0x7f1406b1;

  public static final int confirm_with_num = 0x7f1406b2;

  public static final int contact_card = 0x7f1406b4;

  public static final int contact_empty_click_tip_more_text = 0x7f1406b5;

  public static final int contact_empty_click_tip_text = 0x7f1406b6;

  public static final int contact_empty_invite_button_text = 0x7f1406b7;

  public static final int contact_empty_tip_text = 0x7f1406bd;

  public static final int contact_private = 0x7f1406be;

  public static final int contact_us = 0x7f1406bf;

  public static final int contacts = 0x7f1406c0;

  public static final int contacts_selected_with_space = 0x7f1406c1;

  public static final int conversation_tag_dept_group = 0x7f1406c5;

  public static final int conversation_tag_org_group = 0x7f1406c6;

  public static final int copy = 0x7f1406cc;

  public static final int copy_string = 0x7f1406cd;

  public static final int creat_group_meber_txt = 0x7f1406cf;

  public static final int creat_team_btn_creat_switch = 0x7f1406d0;

  public static final int creat_team_name_hint = 0x7f1406d1;

  public static final int creat_team_title = 0x7f1406d2;

  public static final int creat_team_txt = 0x7f1406d3;

  public static final int create_contact_card_recent_chat = 0x7f1406d4;

  public static final int create_group_road_excontact = 0x7f1406d6;

  public static final int create_group_road_org = 0x7f1406d7;

  public static final int create_group_road_recent_chat = 0x7f1406d8;

  public static final int create_group_select_all = 0x7f1406d9;

  public static final int create_group_selected_create_new = 0x7f1406da;

  public static final int create_group_selected_num = 0x7f1406db;

  public static final int create_group_selected_num_default = 0x7f1406dc;

  public static final int create_group_title = 0x7f1406dd;

  public static final int create_new_chat = 0x7f1406de;

  public static final int create_past_time_schedule = 0x7f1406df;

  public static final int create_team_abbreviation_hint = 0x7f1406e0;

  public static final int create_team_abbreviation_name = 0x7f1406e1;

  public static final int create_team_des = 0x7f1406e2;

  public static final int create_team_error_can_not_create_txt = 0x7f1406e3;

  public static final int create_team_error_name_exists_txt = 0x7f1406e4;

  public static final int create_team_html = 0x7f1406e5;

  public static final int create_team_name = 0x7f1406e6;

  public static final int create_team_name_error = 0x7f1406e7;

  public static final int create_team_name_hint = 0x7f1406e8;

  public static final int create_team_name_lengh_tip = 0x7f1406e9;

  public static final int create_team_name_text_tip = 0x7f1406ea;

  public static final int create_team_statement = 0x7f1406eb;

  public static final int create_team_success_des = 0x7f1406ec;

  public static final int create_team_success_invite_des_head = 0x7f1406ed;

  public static final int create_team_success_invite_des_tail = 0x7f1406ee;

  public static final int create_team_success_invite_team_code = 0x7f1406ef;

  public static final int create_team_success_title = 0x7f1406f0;

  public static final int create_team_title = 0x7f1406f1;

  public static final int created = 0x7f1406f2;

  public static final int crop = 0x7f1406f3;

  public static final int crop_image_choose = 0x7f1406f4;

  public static final int cut_out = 0x7f1406f5;

  public static final int dark = 0x7f1406f7;

  public static final int delete_broadcast_list = 0x7f140723;

  public static final int delete_my_account = 0x7f140724;

  public static final int delete_successful = 0x7f140725;

  public static final int dest_title = 0x7f140729;

  public static final int devices = 0x7f14072a;

  public static final int dialog_notification_warn_negative_text = 0x7f14072d;

  public static final int dialog_notification_warn_subtitle_text = 0x7f14072e;

  public static final int dialog_notification_warn_title_text = 0x7f14072f;

  public static final int dialog_notification_warn_toast_text = 0x7f140730;

  public static final int dialog_uploading_txt = 0x7f140731;

  public static final int disband_group = 0x7f140733;

  public static final int disconnect = 0x7f140734;

  public static final int don_t_allow_forwarding_in_secret_chat = 0x7f140735;

  public static final int download = 0x7f140736;

  public static final int download_success = 0x7f140737;

  public static final int drive_doc = 0x7f140738;

  public static final int edit_group_name_hint = 0x7f14073d;

  public static final int edit_profile_photo = 0x7f14073e;

  public static final int edit_schedule_title = 0x7f14073f;

  public static final int empty_conversation_no_chat_text = 0x7f140740;

  public static final int end_time_wrong = 0x7f140741;

  public static final int enter_location = 0x7f140742;

  public static final int enter_subject = 0x7f140744;

  public static final int enter_team_code = 0x7f140745;

  public static final int enterprise_account = 0x7f140746;

  public static final int error_a11y_label = 0x7f140747;

  public static final int error_icon_content_description = 0x7f140748;

  public static final int exo_controls_cc_disabled_description = 0x7f140749;

  public static final int exo_controls_cc_enabled_description = 0x7f14074a;

  public static final int exo_controls_custom_playback_speed = 0x7f14074b;

  public static final int exo_controls_fastforward_description = 0x7f14074c;

  public static final int exo_controls_fullscreen_enter_description = 0x7f14074d;

  public static final int exo_controls_fullscreen_exit_description = 0x7f14074e;

  public static final int exo_controls_hide = 0x7f14074f;

  public static final int exo_controls_next_description = 0x7f140750;

  public static final int exo_controls_overflow_hide_description = 0x7f140751;

  public static final int exo_controls_overflow_show_description = 0x7f140752;

  public static final int exo_controls_pause_description = 0x7f140753;

  public static final int exo_controls_play_description = 0x7f140754;

  public static final int exo_controls_playback_speed = 0x7f140755;

  public static final int exo_controls_playback_speed_normal = 0x7f140756;

  public static final int exo_controls_previous_description = 0x7f140757;

  public static final int exo_controls_repeat_all_description = 0x7f140758;

  public static final int exo_controls_repeat_off_description = 0x7f140759;

  public static final int exo_controls_repeat_one_description = 0x7f14075a;

  public static final int exo_controls_rewind_description = 0x7f14075b;

  public static final int exo_controls_seek_bar_description = 0x7f14075c;

  public static final int exo_controls_settings_description = 0x7f14075d;

  public static final int exo_controls_show = 0x7f14075e;

  public static final int exo_controls_shuffle_off_description = 0x7f14075f;

  public static final int exo_controls_shuffle_on_description = 0x7f140760;

  public static final int exo_controls_stop_description = 0x7f140761;

  public static final int exo_controls_time_placeholder = 0x7f140762;

  public static final int exo_controls_vr_description = 0x7f140763;

  public static final int exo_download_completed = 0x7f140764;

  public static final int exo_download_description = 0x7f140765;

  public static final int exo_download_downloading = 0x7f140766;

  public static final int exo_download_failed = 0x7f140767;

  public static final int exo_download_notification_channel_name = 0x7f140768;

  public static final int exo_download_paused = 0x7f140769;

  public static final int exo_download_paused_for_network = 0x7f14076a;

  public static final int exo_download_paused_for_wifi = 0x7f14076b;

  public static final int exo_download_removing = 0x7f14076c;

  public static final int exo_item_list = 0x7f14076d;

  public static final int exo_track_bitrate = 0x7f14076e;

  public static final int exo_track_mono = 0x7f14076f;

  public static final int exo_track_resolution = 0x7f140770;

  public static final int exo_track_role_alternate = 0x7f140771;

  public static final int exo_track_role_closed_captions = 0x7f140772;

  public static final int exo_track_role_commentary = 0x7f140773;

  public static final int exo_track_role_supplementary = 0x7f140774;

  public static final int exo_track_selection_auto = 0x7f140775;

  public static final int exo_track_selection_none = 0x7f140776;

  public static final int exo_track_selection_title_audio = 0x7f140777;

  public static final int exo_track_selection_title_text = 0x7f140778;

  public static final int exo_track_selection_title_video = 0x7f140779;

  public static final int exo_track_stereo = 0x7f14077a;

  public static final int exo_track_surround = 0x7f14077b;

  public static final int exo_track_surround_5_point_1 = 0x7f14077c;

  public static final int exo_track_surround_7_point_1 = 0x7f14077d;

  public static final int exo_track_unknown = 0x7f14077e;

  public static final int expand_button_title = 0x7f14077f;

  public static final int exposed_dropdown_menu_content_description = 0x7f140781;

  public static final int external_contacts = 0x7f140782;

  public static final int external_str = 0x7f140783;

  public static final int external_tag = 0x7f140784;

  public static final int fab_transformation_scrim_behavior = 0x7f140788;

  public static final int fab_transformation_sheet_behavior = 0x7f140789;

  public static final int facebook_app_id = 0x7f14078b;

  public static final int failed_to_forward = 0x7f14078d;

  public static final int failed_to_save = 0x7f14078f;

  public static final int favorites = 0x7f140790;

  public static final int fcm_fallback_notification_channel_label = 0x7f140791;

  public static final int forward_contacts = 0x7f14079a;

  public static final int forward_create_new_chat = 0x7f14079b;

  public static final int forward_message_over_onehundre = 0x7f14079c;

  public static final int forward_message_select_minmum_one = 0x7f14079d;

  public static final int forward_successfully = 0x7f14079e;

  public static final int fri = 0x7f14079f;

  public static final int general_dialog_confirm_knows = 0x7f1407a1;

  public static final int general_dialog_title = 0x7f1407a2;

  public static final int gif = 0x7f1407a6;

  public static final int gif_no_result_search_found = 0x7f1407a7;

  public static final int git_olm_revision = 0x7f1407a8;

  public static final int git_olm_revision_date = 0x7f1407a9;

  public static final int git_olm_revision_unix_date = 0x7f1407aa;

  public static final int group_all_num = 0x7f1407af;

  public static final int group_announcement = 0x7f1407b0;

  public static final int group_announcement_done = 0x7f1407b1;

  public static final int group_announcement_edit = 0x7f1407b2;

  public static final int group_announcement_has_been_delete = 0x7f1407b3;

  public static final int group_announcement_hint_txt = 0x7f1407b4;

  public static final int group_announcement_lengh_limit = 0x7f1407b5;

  public static final int group_announcement_member_out_group_tip = 0x7f1407b6;

  public static final int group_announcement_modified_by_admin_tip = 0x7f1407b7;

  public static final int group_announcement_no_save_tip = 0x7f1407b8;

  public static final int group_announcement_not_admin_can_not_edit_tip = 0x7f1407b9;

  public static final int group_announcement_published = 0x7f1407ba;

  public static final int group_announcement_published_click_tip = 0x7f1407bb;

  public static final int group_announcement_save_error_tips = 0x7f1407bc;

  public static final int group_avatar_photo = 0x7f1407bd;

  public static final int group_avatar_photo_edit = 0x7f1407be;

  public static final int group_call_tip_str = 0x7f1407bf;

  public static final int group_edit_my_alias_hint = 0x7f1407c0;

  public static final int group_edit_my_alias_title = 0x7f1407c1;

  public static final int group_edit_name_hint = 0x7f1407c2;

  public static final int group_edit_name_title = 0x7f1407c3;

  public static final int group_management = 0x7f1407c4;

  public static final int group_member_mention = 0x7f1407c5;

  public static final int group_members = 0x7f1407c6;

  public static final int group_operation_ok = 0x7f1407c7;

  public static final int group_owner = 0x7f1407c8;

  public static final int group_qr_code = 0x7f1407c9;

  public static final int group_selected_add_members = 0x7f1407ca;

  public static final int group_selected_members_existed = 0x7f1407cb;

  public static final int group_setting_media = 0x7f1407cc;

  public static final int group_setting_no_announcement_toast = 0x7f1407cd;

  public static final int groups = 0x7f1407ce;

  public static final int guide_2b_pop_btn = 0x7f1407cf;

  public static final int guide_2b_pop_text = 0x7f1407d0;

  public static final int help = 0x7f1407d1;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1407d2;

  public static final int highlight = 0x7f1407d3;

  public static final int hms_apk_not_installed_hints = 0x7f1407d4;

  public static final int hms_bindfaildlg_message = 0x7f1407d5;

  public static final int hms_bindfaildlg_title = 0x7f1407d6;

  public static final int hms_confirm = 0x7f1407d7;

  public static final int hms_is_spoof = 0x7f1407d8;

  public static final int hms_push_channel = 0x7f1407d9;

  public static final int hms_push_google = 0x7f1407da;

  public static final int hms_push_vmall = 0x7f1407db;

  public static final int hms_spoof_hints = 0x7f1407dc;

  public static final int http_string = 0x7f1407dd;

  public static final int icon_content_description = 0x7f1407de;

  public static final int info_img_upload_fail = 0x7f1407ed;

  public static final int invite = 0x7f1407ee;

  public static final int invite_friends = 0x7f1407ef;

  public static final int invite_members = 0x7f1407f0;

  public static final int invite_team_member_by_sms_txt_1 = 0x7f1407f1;

  public static final int invite_team_member_by_sms_txt_2 = 0x7f1407f2;

  public static final int item_view_role_description = 0x7f1407f4;

  public static final int join_by_enter_team_code = 0x7f1407fb;

  public static final int join_group = 0x7f1407fc;

  public static final int join_new_team = 0x7f1407fd;

  public static final int join_org_invited_by = 0x7f1407fe;

  public static final int join_organization_invite = 0x7f1407ff;

  public static final int join_organization_new_request = 0x7f140800;

  public static final int join_organization_new_request_agreed = 0x7f140801;

  public static final int join_organization_new_request_expired = 0x7f140802;

  public static final int join_organization_new_request_invited_by = 0x7f140803;

  public static final int join_organization_new_request_rejected = 0x7f140804;

  public static final int join_team_approval = 0x7f140805;

  public static final int join_team_failed = 0x7f140806;

  public static final int join_team_html = 0x7f140807;

  public static final int join_team_using_the_phone_number = 0x7f140808;

  public static final int join_the_organization = 0x7f140809;

  public static final int joined = 0x7f14080a;

  public static final int kic_hold_to_talk = 0x7f14080b;

  public static final int kick_meeting_string = 0x7f14080c;

  public static final int kit_add_group_admin = 0x7f14080d;

  public static final int kit_add_group_fail = 0x7f14080e;

  public static final int kit_add_to_my_sticker = 0x7f14080f;

  public static final int kit_auto_clip_fail = 0x7f140810;

  public static final int kit_back_to_bottom = 0x7f140811;

  public static final int kit_browse_sticker_class = 0x7f140812;

  public static final int kit_calendar_schedule = 0x7f140813;

  public static final int kit_calendar_today = 0x7f140814;

  public static final int kit_cant_quick_action_emoji_txt = 0x7f140815;

  public static final int kit_chat_history = 0x7f140816;

  public static final int kit_common_permission_comment = 0x7f140817;

  public static final int kit_contact_summary = 0x7f140818;

  public static final int kit_contact_summary_private = 0x7f140819;

  public static final int kit_conversation_remote_side_group_speaking = 0x7f14081a;

  public static final int kit_conversation_remote_side_group_typing = 0x7f14081b;

  public static final int kit_conversation_remote_side_is_typing = 0x7f14081c;

  public static final int kit_conversation_remote_side_speaking = 0x7f14081d;

  public static final int kit_create_sticker_class = 0x7f14081e;

  public static final int kit_current_locatin_txt = 0x7f14081f;

  public static final int kit_delete = 0x7f140820;

  public static final int kit_delete_message_and_unpin = 0x7f140821;

  public static final int kit_delete_message_for_everyone = 0x7f140822;

  public static final int kit_delete_message_for_me = 0x7f140823;

  public static final int kit_download_fail_try_later = 0x7f140824;

  public static final int kit_drive_file_message_des = 0x7f140825;

  public static final int kit_event_date = 0x7f140826;

  public static final int kit_event_event = 0x7f140827;

  public static final int kit_event_notify = 0x7f140828;

  public static final int kit_event_time = 0x7f140829;

  public static final int kit_file_message_sending_or_faile_tip = 0x7f14082a;

  public static final int kit_file_message_wait_to_download_tip = 0x7f14082b;

  public static final int kit_file_page = 0x7f14082c;

  public static final int kit_file_upload_cancel = 0x7f14082d;

  public static final int kit_forward = 0x7f14082e;

  public static final int kit_forward_mark_tv = 0x7f14082f;

  public static final int kit_forward_multi = 0x7f140830;

  public static final int kit_forward_single = 0x7f140831;

  public static final int kit_gallery_no_image = 0x7f140832;

  public static final int kit_gallery_send = 0x7f140833;

  public static final int kit_gallery_take_photo = 0x7f140834;

  public static final int kit_gif_recent = 0x7f140835;

  public static final int kit_gif_search_cancel = 0x7f140836;

  public static final int kit_gif_too_large = 0x7f140837;

  public static final int kit_input_hint = 0x7f140838;

  public static final int kit_invited_join_team = 0x7f140839;

  public static final int kit_join_group_link_share = 0x7f14083a;

  public static final int kit_join_group_link_share_by_you = 0x7f14083b;

  public static final int kit_join_group_link_share_with_you = 0x7f14083c;

  public static final int kit_join_group_qr_code = 0x7f14083d;

  public static final int kit_join_group_qr_code_by_you = 0x7f14083e;

  public static final int kit_join_group_qr_code_with_you = 0x7f14083f;

  public static final int kit_join_team = 0x7f140840;

  public static final int kit_leave_a_message = 0x7f140841;

  public static final int kit_location_accurate = 0x7f140842;

  public static final int kit_location_map_settings = 0x7f140843;

  public static final int kit_location_model_hybrid = 0x7f140844;

  public static final int kit_location_model_map = 0x7f140845;

  public static final int kit_location_model_satellite = 0x7f140846;

  public static final int kit_location_permission_comment = 0x7f140847;

  public static final int kit_manage_storage_permission_comment = 0x7f140848;

  public static final int kit_media_wait_to_download = 0x7f140849;

  public static final int kit_no_gif = 0x7f14084a;

  public static final int kit_no_sticker = 0x7f14084b;

  public static final int kit_not_support_gmap = 0x7f14084c;

  public static final int kit_notification_group_message = 0x7f14084d;

  public static final int kit_notification_total_message = 0x7f14084e;

  public static final int kit_original_image = 0x7f14084f;

  public static final int kit_permission_camera_required_toast = 0x7f140850;

  public static final int kit_permission_contacts_required_toast = 0x7f140851;

  public static final int kit_permission_gallery_required_toast = 0x7f140852;

  public static final int kit_permission_location_required_toast = 0x7f140853;

  public static final int kit_permission_phone_number_required_toast = 0x7f140854;

  public static final int kit_permission_storage_required_toast = 0x7f140855;

  public static final int kit_permission_voice_required_toast = 0x7f140856;

  public static final int kit_phone_num_permission_comment = 0x7f140857;

  public static final int kit_picture_preview_edit = 0x7f140858;

  public static final int kit_plugin_contact = 0x7f140859;

  public static final int kit_plugin_sight = 0x7f14085a;

  public static final int kit_plugin_video_clip = 0x7f14085b;

  public static final int kit_quick_action_replyed_emoji_cancle_txt = 0x7f14085c;

  public static final int kit_read_more = 0x7f14085d;

  public static final int kit_release_cancel_send_voice_message = 0x7f14085e;

  public static final int kit_release_to_send_voice_message = 0x7f14085f;

  public static final int kit_remove_group_admin = 0x7f140860;

  public static final int kit_save = 0x7f140861;

  public static final int kit_save_fail_try_later = 0x7f140862;

  public static final int kit_save_success = 0x7f140863;

  public static final int kit_save_video = 0x7f140864;

  public static final int kit_save_video_success = 0x7f140865;

  public static final int kit_search = 0x7f140866;

  public static final int kit_search_gifs = 0x7f140867;

  public static final int kit_secret_new_message = 0x7f140868;

  public static final int kit_secret_new_request = 0x7f140869;

  public static final int kit_send_to = 0x7f14086a;

  public static final int kit_share_need_download = 0x7f14086b;

  public static final int kit_sight_download_failed = 0x7f14086c;

  public static final int kit_sight_list_title = 0x7f14086d;

  public static final int kit_sight_message_recalled = 0x7f14086e;

  public static final int kit_sight_record_too_short_time = 0x7f14086f;

  public static final int kit_sight_reminder = 0x7f140870;

  public static final int kit_sticker_add_fail_tip = 0x7f140871;

  public static final int kit_sticker_add_success_tip = 0x7f140872;

  public static final int kit_sticker_del_fail_tip = 0x7f140873;

  public static final int kit_sticker_done = 0x7f140874;

  public static final int kit_stranger = 0x7f140875;

  public static final int kit_string_group_remove_you = 0x7f140876;

  public static final int kit_string_group_remove_you_updater = 0x7f140877;

  public static final int kit_the_message_has_been_recalled = 0x7f140878;

  public static final int kit_the_message_was_deleted = 0x7f140879;

  public static final int kit_tips_input_exceeded = 0x7f14087a;

  public static final int kit_trending_gifs = 0x7f14087b;

  public static final int kit_trending_sticker_type = 0x7f14087c;

  public static final int kit_unable_to_locate_message = 0x7f14087d;

  public static final int kit_unable_to_share_video_with_a_duration_longer_than_5_minutes = 0x7f14087e;

  public static final int kit_unblock = 0x7f14087f;

  public static final int kit_vote_num = 0x7f140880;

  public static final int kit_welcome_join_team = 0x7f140881;

  public static final int kit_you_have_delete_message = 0x7f140882;

  public static final int kit_you_invited_join_team = 0x7f140883;

  public static final int leave_from_group = 0x7f140884;

  public static final int leave_group = 0x7f140885;

  public static final int leave_group_already = 0x7f140886;

  public static final int leave_no_trace_on_our_servers = 0x7f140887;

  public static final int leave_organiztion = 0x7f140888;

  public static final int library_android_database_sqlcipher_author = 0x7f140889;

  public static final int library_android_database_sqlcipher_authorWebsite = 0x7f14088a;

  public static final int library_android_database_sqlcipher_isOpenSource = 0x7f14088b;

  public static final int library_android_database_sqlcipher_libraryDescription = 0x7f14088c;

  public static final int library_android_database_sqlcipher_libraryName = 0x7f14088d;

  public static final int library_android_database_sqlcipher_libraryVersion = 0x7f14088e;

  public static final int library_android_database_sqlcipher_libraryWebsite = 0x7f14088f;

  public static final int library_android_database_sqlcipher_licenseLink = 0x7f140890;

  public static final int library_android_database_sqlcipher_repositoryLink = 0x7f140891;

  public static final int light = 0x7f140892;

  public static final int location_permission_denied = 0x7f14089d;

  public static final int log_out = 0x7f14089e;

  public static final int login = 0x7f14089f;

  public static final int login_choose_country_invalid_text = 0x7f1408a0;

  public static final int login_choose_country_text = 0x7f1408a1;

  public static final int login_fragment_login_tip = 0x7f1408a2;

  public static final int login_fragment_login_title = 0x7f1408a3;

  public static final int login_fragment_what_my_number = 0x7f1408a4;

  public static final int login_phone_invalid_text = 0x7f1408a5;

  public static final int login_rules = 0x7f1408a6;

  public static final int m3_ref_typeface_brand_medium = 0x7f1408a8;

  public static final int m3_ref_typeface_brand_regular = 0x7f1408a9;

  public static final int m3_ref_typeface_plain_medium = 0x7f1408aa;

  public static final int m3_ref_typeface_plain_regular = 0x7f1408ab;

  public static final int m3_sys_motion_easing_emphasized = 0x7f1408ac;

  public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f1408ad;

  public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f1408ae;

  public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f1408af;

  public static final int m3_sys_motion_easing_legacy = 0x7f1408b0;

  public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f1408b1;

  public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f1408b2;

  public static final int m3_sys_motion_easing_linear = 0x7f1408b3;

  public static final int m3_sys_motion_easing_standard = 0x7f1408b4;

  public static final int m3_sys_motion_easing_standard_accelerate = 0x7f1408b5;

  public static final int m3_sys_motion_easing_standard_decelerate = 0x7f1408b6;

  public static final int main_chat_tab_more_read_message = 0x7f1408b8;

  public static final int main_more_tab_todo = 0x7f1408bb;

  public static final int main_set_message_not_disturb_error_tip = 0x7f1408bc;

  public static final int main_tab_calendar = 0x7f1408bd;

  public static final int main_tab_calls = 0x7f1408be;

  public static final int main_tab_contacts = 0x7f1408bf;

  public static final int main_tab_drive = 0x7f1408c0;

  public static final int main_tab_meets = 0x7f1408c1;

  public static final int main_tab_messages = 0x7f1408c2;

  public static final int main_tab_more = 0x7f1408c3;

  public static final int main_tab_workbench = 0x7f1408c4;

  public static final int material_clock_display_divider = 0x7f1408c5;

  public static final int material_clock_toggle_content_description = 0x7f1408c6;

  public static final int material_hour_24h_suffix = 0x7f1408c7;

  public static final int material_hour_selection = 0x7f1408c8;

  public static final int material_hour_suffix = 0x7f1408c9;

  public static final int material_minute_selection = 0x7f1408ca;

  public static final int material_minute_suffix = 0x7f1408cb;

  public static final int material_motion_easing_accelerated = 0x7f1408cc;

  public static final int material_motion_easing_decelerated = 0x7f1408cd;

  public static final int material_motion_easing_emphasized = 0x7f1408ce;

  public static final int material_motion_easing_linear = 0x7f1408cf;

  public static final int material_motion_easing_standard = 0x7f1408d0;

  public static final int material_slider_range_end = 0x7f1408d1;

  public static final int material_slider_range_start = 0x7f1408d2;

  public static final int material_slider_value = 0x7f1408d3;

  public static final int material_timepicker_am = 0x7f1408d4;

  public static final int material_timepicker_clock_mode_description = 0x7f1408d5;

  public static final int material_timepicker_hour = 0x7f1408d6;

  public static final int material_timepicker_minute = 0x7f1408d7;

  public static final int material_timepicker_pm = 0x7f1408d8;

  public static final int material_timepicker_select_time = 0x7f1408d9;

  public static final int material_timepicker_text_input_mode_description = 0x7f1408da;

  public static final int media_forward = 0x7f1408db;

  public static final int media_message_has_be_recall = 0x7f1408dc;

  public static final int meeting = 0x7f1408df;

  public static final int meeting_begin_time_today = 0x7f1408e9;

  public static final int meeting_begin_time_yesterday = 0x7f1408ea;

  public static final int meeting_end_meeting_by_self = 0x7f14092b;

  public static final int meeting_invitation = 0x7f140931;

  public static final int meeting_invitation_title = 0x7f140932;

  public static final int meeting_invite_creator = 0x7f140933;

  public static final int meeting_invite_end = 0x7f140934;

  public static final int meeting_invite_join = 0x7f140935;

  public static final int meeting_invite_number = 0x7f140936;

  public static final int meeting_invite_password = 0x7f140937;

  public static final int meeting_invite_time = 0x7f140938;

  public static final int meeting_invite_topic = 0x7f140939;

  public static final int meeting_is_full_tip = 0x7f14093a;

  public static final int meeting_member_host_end_meeting = 0x7f14094a;

  public static final int meeting_packages_expired_admin = 0x7f140976;

  public static final int meeting_packages_expired_member = 0x7f140977;

  public static final int meeting_time_right_now = 0x7f1409ae;

  public static final int meeting_today = 0x7f1409b0;

  public static final int member_and_dept = 0x7f1409e5;

  public static final int member_and_dept_pager_title = 0x7f1409e6;

  public static final int member_dept1_title = 0x7f1409e7;

  public static final int member_dept2_title = 0x7f1409e8;

  public static final int member_dept_add_dept = 0x7f1409e9;

  public static final int member_dept_add_member = 0x7f1409ea;

  public static final int member_dept_batch = 0x7f1409eb;

  public static final int member_dept_batch_delete = 0x7f1409ec;

  public static final int member_dept_batch_transfer = 0x7f1409ed;

  public static final int member_dept_delete_member_notification = 0x7f1409ee;

  public static final int member_dept_delete_txt = 0x7f1409ef;

  public static final int member_dept_select_member = 0x7f1409f0;

  public static final int member_dept_title = 0x7f1409f1;

  public static final int member_request_join_org_conversation_title = 0x7f1409f2;

  public static final int messages_in_secret_chat_are_private_and_protected_by_end_to_end_encrypted = 0x7f1409f4;

  public static final int messenger_send_button_text = 0x7f1409f5;

  public static final int mobile_string = 0x7f1409f9;

  public static final int mon = 0x7f1409fa;

  public static final int more_schedule = 0x7f1409fc;

  public static final int mtrl_badge_numberless_content_description = 0x7f1409fd;

  public static final int mtrl_checkbox_button_icon_path_checked = 0x7f1409fe;

  public static final int mtrl_checkbox_button_icon_path_group_name = 0x7f1409ff;

  public static final int mtrl_checkbox_button_icon_path_indeterminate = 0x7f140a00;

  public static final int mtrl_checkbox_button_icon_path_name = 0x7f140a01;

  public static final int mtrl_checkbox_button_path_checked = 0x7f140a02;

  public static final int mtrl_checkbox_button_path_group_name = 0x7f140a03;

  public static final int mtrl_checkbox_button_path_name = 0x7f140a04;

  public static final int mtrl_checkbox_button_path_unchecked = 0x7f140a05;

  public static final int mtrl_checkbox_state_description_checked = 0x7f140a06;

  public static final int mtrl_checkbox_state_description_indeterminate = 0x7f140a07;

  public static final int mtrl_checkbox_state_description_unchecked = 0x7f140a08;

  public static final int mtrl_chip_close_icon_content_description = 0x7f140a09;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f140a0a;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f140a0b;

  public static final int mtrl_picker_a11y_next_month = 0x7f140a0c;

  public static final int mtrl_picker_a11y_prev_month = 0x7f140a0d;

  public static final int mtrl_picker_announce_current_range_selection = 0x7f140a0e;

  public static final int mtrl_picker_announce_current_selection = 0x7f140a0f;

  public static final int mtrl_picker_announce_current_selection_none = 0x7f140a10;

  public static final int mtrl_picker_cancel = 0x7f140a11;

  public static final int mtrl_picker_confirm = 0x7f140a12;

  public static final int mtrl_picker_date_header_selected = 0x7f140a13;

  public static final int mtrl_picker_date_header_title = 0x7f140a14;

  public static final int mtrl_picker_date_header_unselected = 0x7f140a15;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f140a16;

  public static final int mtrl_picker_end_date_description = 0x7f140a17;

  public static final int mtrl_picker_invalid_format = 0x7f140a18;

  public static final int mtrl_picker_invalid_format_example = 0x7f140a19;

  public static final int mtrl_picker_invalid_format_use = 0x7f140a1a;

  public static final int mtrl_picker_invalid_range = 0x7f140a1b;

  public static final int mtrl_picker_navigate_to_current_year_description = 0x7f140a1c;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f140a1d;

  public static final int mtrl_picker_out_of_range = 0x7f140a1e;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f140a1f;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f140a20;

  public static final int mtrl_picker_range_header_selected = 0x7f140a21;

  public static final int mtrl_picker_range_header_title = 0x7f140a22;

  public static final int mtrl_picker_range_header_unselected = 0x7f140a23;

  public static final int mtrl_picker_save = 0x7f140a24;

  public static final int mtrl_picker_start_date_description = 0x7f140a25;

  public static final int mtrl_picker_text_input_date_hint = 0x7f140a26;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f140a27;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f140a28;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f140a29;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f140a2a;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f140a2b;

  public static final int mtrl_picker_today_description = 0x7f140a2c;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f140a2d;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f140a2e;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f140a2f;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f140a30;

  public static final int mtrl_switch_thumb_group_name = 0x7f140a31;

  public static final int mtrl_switch_thumb_path_checked = 0x7f140a32;

  public static final int mtrl_switch_thumb_path_morphing = 0x7f140a33;

  public static final int mtrl_switch_thumb_path_name = 0x7f140a34;

  public static final int mtrl_switch_thumb_path_pressed = 0x7f140a35;

  public static final int mtrl_switch_thumb_path_unchecked = 0x7f140a36;

  public static final int mtrl_switch_track_decoration_path = 0x7f140a37;

  public static final int mtrl_switch_track_path = 0x7f140a38;

  public static final int mtrl_timepicker_cancel = 0x7f140a39;

  public static final int mtrl_timepicker_confirm = 0x7f140a3a;

  public static final int multiple_choices = 0x7f140a3b;

  public static final int mute_notifications = 0x7f140a3c;

  public static final int my_alias_in_group = 0x7f140a3d;

  public static final int my_groups = 0x7f140a3e;

  public static final int my_qr_code = 0x7f140a40;

  public static final int nav_app_bar_navigate_up_description = 0x7f140a41;

  public static final int nav_app_bar_open_drawer_description = 0x7f140a42;

  public static final int new_broadcast = 0x7f140a45;

  public static final int new_group = 0x7f140a46;

  public static final int new_group_call = 0x7f140a47;

  public static final int new_request = 0x7f140a48;

  public static final int new_team = 0x7f140a49;

  public static final int new_tip = 0x7f140a4a;

  public static final int next = 0x7f140a4b;

  public static final int nickname_tip_text = 0x7f140a4c;

  public static final int no_description = 0x7f140a4f;

  public static final int no_file = 0x7f140a51;

  public static final int no_location = 0x7f140a53;

  public static final int no_map_app = 0x7f140a54;

  public static final int no_media = 0x7f140a55;

  public static final int no_starred_message_tips = 0x7f140a56;

  public static final int no_starred_messages_tips_title = 0x7f140a57;

  public static final int no_sticker = 0x7f140a58;

  public static final int no_subject = 0x7f140a59;

  public static final int normal_confirm_logout = 0x7f140a5b;

  public static final int not_now = 0x7f140a5c;

  public static final int not_set = 0x7f140a5e;

  public static final int notice = 0x7f140a60;

  public static final int notification_name = 0x7f140a61;

  public static final int notification_ongong_call = 0x7f140a62;

  public static final int notification_ongong_group_call = 0x7f140a63;

  public static final int notification_ongong_hang_up = 0x7f140a64;

  public static final int notification_ongong_video_call = 0x7f140a65;

  public static final int notification_ongong_voice_call = 0x7f140a66;

  public static final int operation_failed_please_try_again = 0x7f140a76;

  public static final int org_administrators = 0x7f140a77;

  public static final int org_id = 0x7f140a78;

  public static final int organization = 0x7f140a79;

  public static final int organization_leave_tip = 0x7f140a7a;

  public static final int organization_level = 0x7f140a7b;

  public static final int out_share_download_dialog_retry_btn = 0x7f140a7c;

  public static final int out_share_download_dialog_tittle = 0x7f140a7d;

  public static final int password_toggle_content_description = 0x7f140a7f;

  public static final int path_password_eye = 0x7f140a80;

  public static final int path_password_eye_mask_strike_through = 0x7f140a81;

  public static final int path_password_eye_mask_visible = 0x7f140a82;

  public static final int path_password_strike_through = 0x7f140a83;

  public static final int payment = 0x7f140a84;

  public static final int permission_rationale_location = 0x7f140a85;

  public static final int permission_required_toast = 0x7f140a86;

  public static final int picture_audio = 0x7f140a91;

  public static final int picture_audio_error = 0x7f140a92;

  public static final int picture_camera = 0x7f140a93;

  public static final int picture_camera_roll = 0x7f140a94;

  public static final int picture_camera_roll_num = 0x7f140a95;

  public static final int picture_cancel = 0x7f140a96;

  public static final int picture_completed = 0x7f140a97;

  public static final int picture_confirm = 0x7f140a98;

  public static final int picture_data_exception = 0x7f140a99;

  public static final int picture_done = 0x7f140a9a;

  public static final int picture_done_front_num = 0x7f140a9b;

  public static final int picture_empty = 0x7f140a9c;

  public static final int picture_empty_title = 0x7f140a9d;

  public static final int picture_error = 0x7f140a9e;

  public static final int picture_gif_tag = 0x7f140a9f;

  public static final int picture_jurisdiction = 0x7f140aa0;

  public static final int picture_long_chart = 0x7f140aa1;

  public static final int picture_message_max_num_fir = 0x7f140aa2;

  public static final int picture_min_img_num = 0x7f140aa3;

  public static final int picture_min_video_num = 0x7f140aa4;

  public static final int picture_not_crop_data = 0x7f140aa5;

  public static final int picture_original_image = 0x7f140aa6;

  public static final int picture_original_image_size = 0x7f140aa7;

  public static final int picture_pause_audio = 0x7f140aa8;

  public static final int picture_photograph = 0x7f140aa9;

  public static final int picture_play_audio = 0x7f140aaa;

  public static final int picture_please = 0x7f140aab;

  public static final int picture_please_select = 0x7f140aac;

  public static final int picture_preview = 0x7f140aad;

  public static final int picture_preview_image_num = 0x7f140aae;

  public static final int picture_prompt = 0x7f140aaf;

  public static final int picture_prompt_content = 0x7f140ab0;

  public static final int picture_quit_audio = 0x7f140ab1;

  public static final int picture_record_video = 0x7f140ab2;

  public static final int picture_rule = 0x7f140ab3;

  public static final int picture_save_error = 0x7f140ab4;

  public static final int picture_save_success = 0x7f140ab5;

  public static final int picture_select = 0x7f140ab6;

  public static final int picture_select_max_num = 0x7f140ab7;

  public static final int picture_stop_audio = 0x7f140ab8;

  public static final int picture_take_picture = 0x7f140ab9;

  public static final int picture_video_error = 0x7f140aba;

  public static final int picture_video_toast = 0x7f140abb;

  public static final int picture_warning = 0x7f140abc;

  public static final int pin_to_top = 0x7f140abe;

  public static final int please_edit_your_name = 0x7f140ac1;

  public static final int please_enter_your_name = 0x7f140ac2;

  public static final int powered_by_stickarat = 0x7f140ac3;

  public static final int preference_copied = 0x7f140ac4;

  public static final int privateinfo_name_hint = 0x7f140ac5;

  public static final int privateinfo_next_btn = 0x7f140ac6;

  public static final int privateinfo_title = 0x7f140ac7;

  public static final int privateinfo_txt = 0x7f140ac8;

  public static final int process = 0x7f140ac9;

  public static final int profile_add_to_existing_contact = 0x7f140aca;

  public static final int profile_clean_group_chat_history = 0x7f140acb;

  public static final int profile_create_new_contact = 0x7f140acc;

  public static final int profile_edit_name_title = 0x7f140acd;

  public static final int profile_group_not_exist = 0x7f140ace;

  public static final int profile_image = 0x7f140acf;

  public static final int profile_mobile_text = 0x7f140ad0;

  public static final int profile_name = 0x7f140ad1;

  public static final int profile_photo = 0x7f140ad2;

  public static final int profile_picture_detail = 0x7f140ad3;

  public static final int profile_picture_more = 0x7f140ad4;

  public static final int profile_screen_shot_notification_tips = 0x7f140ad5;

  public static final int profile_search_message = 0x7f140ad6;

  public static final int profile_set_display_name = 0x7f140ad7;

  public static final int profile_skip = 0x7f140ad8;

  public static final int profile_team = 0x7f140ad9;

  public static final int profile_title = 0x7f140ada;

  public static final int pulling_previous_year = 0x7f140ae0;

  public static final int push_cat_body = 0x7f140ae1;

  public static final int push_cat_head = 0x7f140ae2;

  public static final int push_heartbeat_timer = 0x7f140ae3;

  public static final int qrcode_card_download = 0x7f140ae4;

  public static final int qrcode_card_invite = 0x7f140ae5;

  public static final int qrcode_card_invite2 = 0x7f140ae6;

  public static final int qrcode_card_team_code = 0x7f140ae7;

  public static final int qrcode_copy = 0x7f140ae8;

  public static final int qrcode_expiration_time = 0x7f140ae9;

  public static final int qrcode_join_tip = 0x7f140aea;

  public static final int qrcode_link_txt = 0x7f140aeb;

  public static final int qrcode_org_title = 0x7f140aec;

  public static final int qrcode_refresh = 0x7f140aed;

  public static final int qrcode_refresh_txt = 0x7f140aee;

  public static final int qrcode_save = 0x7f140aef;

  public static final int qrcode_scan_txt = 0x7f140af0;

  public static final int qrcode_share = 0x7f140af1;

  public static final int qrcode_share_txt = 0x7f140af2;

  public static final int quick_action_dialog_title = 0x7f140af3;

  public static final int quick_meeting_org_fail_toast = 0x7f140af5;

  public static final int quick_meets = 0x7f140af6;

  public static final int quit_group_text_tip = 0x7f140af7;

  public static final int rc_ac_file_download_open_file_btn = 0x7f140b01;

  public static final int rc_ac_file_download_preview = 0x7f140b02;

  public static final int rc_ac_file_download_progress_pause = 0x7f140b03;

  public static final int rc_ac_file_download_progress_tv = 0x7f140b04;

  public static final int rc_ac_file_download_request_permission = 0x7f140b05;

  public static final int rc_ac_file_preview_begin_download = 0x7f140b06;

  public static final int rc_ac_file_preview_can_not_open_file = 0x7f140b07;

  public static final int rc_ac_file_preview_download_cancel = 0x7f140b08;

  public static final int rc_ac_file_preview_download_error = 0x7f140b09;

  public static final int rc_ac_file_preview_download_resume = 0x7f140b0a;

  public static final int rc_ac_file_preview_downloaded = 0x7f140b0b;

  public static final int rc_ac_file_preview_un_supported = 0x7f140b0c;

  public static final int rc_ac_file_url_error = 0x7f140b0d;

  public static final int rc_action_bar_back = 0x7f140b0e;

  public static final int rc_action_bar_ok = 0x7f140b0f;

  public static final int rc_afternoon_format = 0x7f140b10;

  public static final int rc_android_permission_ACCESS_COARSE_LOCATION = 0x7f140b11;

  public static final int rc_android_permission_ACCESS_FINE_LOCATION = 0x7f140b12;

  public static final int rc_android_permission_CAMERA = 0x7f140b13;

  public static final int rc_android_permission_PROCESS_OUTGOING_CALLS = 0x7f140b14;

  public static final int rc_android_permission_READ_EXTERNAL_STORAGE = 0x7f140b15;

  public static final int rc_android_permission_READ_PHONE_STATE = 0x7f140b16;

  public static final int rc_android_permission_RECORD_AUDIO = 0x7f140b17;

  public static final int rc_android_permission_WRITE_EXTERNAL_STORAGE = 0x7f140b18;

  public static final int rc_authorities_fileprovider = 0x7f140b19;

  public static final int rc_blacklist_prompt = 0x7f140b1a;

  public static final int rc_cancel = 0x7f140b1b;

  public static final int rc_choose_members = 0x7f140b1c;

  public static final int rc_clear = 0x7f140b1d;

  public static final int rc_click_to_play = 0x7f140b1e;

  public static final int rc_click_to_view = 0x7f140b1f;

  public static final int rc_combine_and = 0x7f140b20;

  public static final int rc_combine_chat_history = 0x7f140b21;

  public static final int rc_combine_forwarding = 0x7f140b22;

  public static final int rc_combine_group_chat = 0x7f140b23;

  public static final int rc_combine_history_deleted = 0x7f140b24;

  public static final int rc_combine_stepwise_forwarding = 0x7f140b25;

  public static final int rc_combine_the_group_chat_of = 0x7f140b26;

  public static final int rc_combine_unsupported = 0x7f140b27;

  public static final int rc_combine_unsupported_step = 0x7f140b28;

  public static final int rc_combine_webview_download_failed = 0x7f140b29;

  public static final int rc_combine_webview_loading = 0x7f140b2a;

  public static final int rc_confirm = 0x7f140b2b;

  public static final int rc_contact_group_member_count = 0x7f140b2c;

  public static final int rc_conversation_list_dialog_cancel_top = 0x7f140b2d;

  public static final int rc_conversation_list_dialog_remove = 0x7f140b2e;

  public static final int rc_conversation_list_dialog_set_top = 0x7f140b2f;

  public static final int rc_conversation_list_notice_connecting = 0x7f140b30;

  public static final int rc_conversation_list_notice_disconnect = 0x7f140b31;

  public static final int rc_conversation_list_notice_kicked = 0x7f140b32;

  public static final int rc_conversation_list_notice_network_unavailable = 0x7f140b33;

  public static final int rc_conversation_list_popup_cancel_top = 0x7f140b34;

  public static final int rc_conversation_list_popup_set_top = 0x7f140b35;

  public static final int rc_conversation_summary_content_GIF = 0x7f140b36;

  public static final int rc_conversation_summary_content_burn = 0x7f140b37;

  public static final int rc_conversation_summary_content_card = 0x7f140b38;

  public static final int rc_conversation_summary_content_combine = 0x7f140b39;

  public static final int rc_conversation_summary_content_docs = 0x7f140b3a;

  public static final int rc_conversation_summary_content_draft = 0x7f140b3b;

  public static final int rc_conversation_summary_content_drive = 0x7f140b3c;

  public static final int rc_conversation_summary_content_file = 0x7f140b3d;

  public static final int rc_conversation_summary_content_image = 0x7f140b3e;

  public static final int rc_conversation_summary_content_location = 0x7f140b3f;

  public static final int rc_conversation_summary_content_mentioned = 0x7f140b40;

  public static final int rc_conversation_summary_content_poll = 0x7f140b41;

  public static final int rc_conversation_summary_content_rich_text = 0x7f140b42;

  public static final int rc_conversation_summary_content_rp = 0x7f140b43;

  public static final int rc_conversation_summary_content_sight = 0x7f140b44;

  public static final int rc_conversation_summary_content_sticker = 0x7f140b45;

  public static final int rc_conversation_summary_content_voice = 0x7f140b46;

  public static final int rc_conversation_summary_content_vst = 0x7f140b47;

  public static final int rc_conversation_unread_dot = 0x7f140b48;

  public static final int rc_conversation_unread_dot_new = 0x7f140b49;

  public static final int rc_cs_average = 0x7f140b4a;

  public static final int rc_cs_cancel = 0x7f140b4b;

  public static final int rc_cs_default = 0x7f140b4c;

  public static final int rc_cs_evaluate = 0x7f140b4d;

  public static final int rc_cs_evaluate_human = 0x7f140b4e;

  public static final int rc_cs_evaluate_robot = 0x7f140b4f;

  public static final int rc_cs_evaluate_title = 0x7f140b50;

  public static final int rc_cs_leave_message = 0x7f140b51;

  public static final int rc_cs_message_submited = 0x7f140b52;

  public static final int rc_cs_none = 0x7f140b53;

  public static final int rc_cs_please_comment = 0x7f140b54;

  public static final int rc_cs_please_leave_message = 0x7f140b55;

  public static final int rc_cs_resolved_or_not = 0x7f140b56;

  public static final int rc_cs_satisfactory = 0x7f140b57;

  public static final int rc_cs_select_group = 0x7f140b58;

  public static final int rc_cs_submit = 0x7f140b59;

  public static final int rc_cs_submit_evaluate_content = 0x7f140b5a;

  public static final int rc_cs_submit_message = 0x7f140b5b;

  public static final int rc_cs_unsatisfactory = 0x7f140b5c;

  public static final int rc_cs_very_satisfactory = 0x7f140b5d;

  public static final int rc_cs_very_unsatisfactory = 0x7f140b5e;

  public static final int rc_date_am = 0x7f140b5f;

  public static final int rc_date_day = 0x7f140b60;

  public static final int rc_date_friday = 0x7f140b61;

  public static final int rc_date_monday = 0x7f140b62;

  public static final int rc_date_month = 0x7f140b63;

  public static final int rc_date_morning = 0x7f140b64;

  public static final int rc_date_night = 0x7f140b65;

  public static final int rc_date_noon = 0x7f140b66;

  public static final int rc_date_pm = 0x7f140b67;

  public static final int rc_date_saturday = 0x7f140b68;

  public static final int rc_date_sunday = 0x7f140b69;

  public static final int rc_date_thursday = 0x7f140b6a;

  public static final int rc_date_tuesday = 0x7f140b6b;

  public static final int rc_date_wednesday = 0x7f140b6c;

  public static final int rc_date_year = 0x7f140b6d;

  public static final int rc_date_yesterday = 0x7f140b6e;

  public static final int rc_daybreak_format = 0x7f140b6f;

  public static final int rc_default_message = 0x7f140b70;

  public static final int rc_dialog_destruct_hint = 0x7f140b71;

  public static final int rc_dialog_got_it = 0x7f140b72;

  public static final int rc_dialog_item_message_copy = 0x7f140b73;

  public static final int rc_dialog_item_message_delete = 0x7f140b74;

  public static final int rc_dialog_item_message_forward = 0x7f140b75;

  public static final int rc_dialog_item_message_more = 0x7f140b76;

  public static final int rc_dialog_item_message_private_reply = 0x7f140b77;

  public static final int rc_dialog_item_message_recall = 0x7f140b78;

  public static final int rc_dialog_item_message_reference = 0x7f140b79;

  public static final int rc_dialog_item_message_reply = 0x7f140b7a;

  public static final int rc_dialog_item_message_save = 0x7f140b7b;

  public static final int rc_dialog_item_message_share = 0x7f140b7c;

  public static final int rc_dialog_item_message_speech_to_text = 0x7f140b7d;

  public static final int rc_dialog_item_message_star = 0x7f140b7e;

  public static final int rc_dialog_item_message_translate = 0x7f140b7f;

  public static final int rc_dialog_item_message_translate_hide = 0x7f140b80;

  public static final int rc_dialog_item_message_un_star = 0x7f140b81;

  public static final int rc_dialog_item_select_from_album = 0x7f140b82;

  public static final int rc_dialog_item_sight = 0x7f140b83;

  public static final int rc_dialog_item_sticker_message_add = 0x7f140b84;

  public static final int rc_dialog_no_plugin_warning = 0x7f140b85;

  public static final int rc_dialog_ok = 0x7f140b86;

  public static final int rc_download = 0x7f140b87;

  public static final int rc_emoji_alarm_clock = 0x7f140b88;

  public static final int rc_emoji_alien = 0x7f140b89;

  public static final int rc_emoji_anger = 0x7f140b8a;

  public static final int rc_emoji_angry_face = 0x7f140b8b;

  public static final int rc_emoji_baby_angel = 0x7f140b8c;

  public static final int rc_emoji_barbecue = 0x7f140b8d;

  public static final int rc_emoji_basketball = 0x7f140b8e;

  public static final int rc_emoji_big_grin = 0x7f140b8f;

  public static final int rc_emoji_birthday_cake = 0x7f140b90;

  public static final int rc_emoji_blowing_kiss = 0x7f140b91;

  public static final int rc_emoji_bomb = 0x7f140b92;

  public static final int rc_emoji_books = 0x7f140b93;

  public static final int rc_emoji_broken_heart = 0x7f140b94;

  public static final int rc_emoji_capsule = 0x7f140b95;

  public static final int rc_emoji_cheers = 0x7f140b96;

  public static final int rc_emoji_chocolate_bar = 0x7f140b97;

  public static final int rc_emoji_christmas_tree = 0x7f140b98;

  public static final int rc_emoji_clapping_hands = 0x7f140b99;

  public static final int rc_emoji_clock = 0x7f140b9a;

  public static final int rc_emoji_cloud = 0x7f140b9b;

  public static final int rc_emoji_cloudy = 0x7f140b9c;

  public static final int rc_emoji_coffee = 0x7f140b9d;

  public static final int rc_emoji_cold_sweat = 0x7f140b9e;

  public static final int rc_emoji_confounded_face = 0x7f140b9f;

  public static final int rc_emoji_confused = 0x7f140ba0;

  public static final int rc_emoji_cooked_rice = 0x7f140ba1;

  public static final int rc_emoji_couple = 0x7f140ba2;

  public static final int rc_emoji_crazy_face = 0x7f140ba3;

  public static final int rc_emoji_crescent_moon = 0x7f140ba4;

  public static final int rc_emoji_crown = 0x7f140ba5;

  public static final int rc_emoji_crying = 0x7f140ba6;

  public static final int rc_emoji_cute = 0x7f140ba7;

  public static final int rc_emoji_devil = 0x7f140ba8;

  public static final int rc_emoji_disappointed_face = 0x7f140ba9;

  public static final int rc_emoji_dissatisfied = 0x7f140baa;

  public static final int rc_emoji_dizzy_face = 0x7f140bab;

  public static final int rc_emoji_dog = 0x7f140bac;

  public static final int rc_emoji_expressionless_face = 0x7f140bad;

  public static final int rc_emoji_family = 0x7f140bae;

  public static final int rc_emoji_fearful_face = 0x7f140baf;

  public static final int rc_emoji_fire = 0x7f140bb0;

  public static final int rc_emoji_flexed_biceps = 0x7f140bb1;

  public static final int rc_emoji_flushed_face = 0x7f140bb2;

  public static final int rc_emoji_folded_hands = 0x7f140bb3;

  public static final int rc_emoji_game_die = 0x7f140bb4;

  public static final int rc_emoji_ghost = 0x7f140bb5;

  public static final int rc_emoji_globe = 0x7f140bb6;

  public static final int rc_emoji_graduation_cap = 0x7f140bb7;

  public static final int rc_emoji_grimacing_face = 0x7f140bb8;

  public static final int rc_emoji_grinning_face = 0x7f140bb9;

  public static final int rc_emoji_grinning_with_smiling = 0x7f140bba;

  public static final int rc_emoji_halo = 0x7f140bbb;

  public static final int rc_emoji_happy_sweat = 0x7f140bbc;

  public static final int rc_emoji_hear_no_monkey = 0x7f140bbd;

  public static final int rc_emoji_heart_eyes = 0x7f140bbe;

  public static final int rc_emoji_helpless_face = 0x7f140bbf;

  public static final int rc_emoji_horse = 0x7f140bc0;

  public static final int rc_emoji_hourglass = 0x7f140bc1;

  public static final int rc_emoji_house_with_garden = 0x7f140bc2;

  public static final int rc_emoji_hungry = 0x7f140bc3;

  public static final int rc_emoji_ice_cream = 0x7f140bc4;

  public static final int rc_emoji_kiss = 0x7f140bc5;

  public static final int rc_emoji_kiss_face = 0x7f140bc6;

  public static final int rc_emoji_laughing_tears = 0x7f140bc7;

  public static final int rc_emoji_light_bulb = 0x7f140bc8;

  public static final int rc_emoji_lightning_bolt = 0x7f140bc9;

  public static final int rc_emoji_lipstick = 0x7f140bca;

  public static final int rc_emoji_loudspeaker = 0x7f140bcb;

  public static final int rc_emoji_love_heart = 0x7f140bcc;

  public static final int rc_emoji_mad_face = 0x7f140bcd;

  public static final int rc_emoji_mahjone_red_dragon = 0x7f140bce;

  public static final int rc_emoji_mask_face = 0x7f140bcf;

  public static final int rc_emoji_microphone = 0x7f140bd0;

  public static final int rc_emoji_money_bag = 0x7f140bd1;

  public static final int rc_emoji_mouthless = 0x7f140bd2;

  public static final int rc_emoji_musical_note = 0x7f140bd3;

  public static final int rc_emoji_no_speaking = 0x7f140bd4;

  public static final int rc_emoji_ok_hand = 0x7f140bd5;

  public static final int rc_emoji_oncoming_fist = 0x7f140bd6;

  public static final int rc_emoji_party_popper = 0x7f140bd7;

  public static final int rc_emoji_pencil = 0x7f140bd8;

  public static final int rc_emoji_pensive = 0x7f140bd9;

  public static final int rc_emoji_pig = 0x7f140bda;

  public static final int rc_emoji_pile_of_poo = 0x7f140bdb;

  public static final int rc_emoji_pine_tree = 0x7f140bdc;

  public static final int rc_emoji_pistol = 0x7f140bdd;

  public static final int rc_emoji_pleased = 0x7f140bde;

  public static final int rc_emoji_pointing_up = 0x7f140bdf;

  public static final int rc_emoji_prohibited = 0x7f140be0;

  public static final int rc_emoji_purple_devil = 0x7f140be1;

  public static final int rc_emoji_raised_fist = 0x7f140be2;

  public static final int rc_emoji_raised_hand = 0x7f140be3;

  public static final int rc_emoji_ring = 0x7f140be4;

  public static final int rc_emoji_rocket = 0x7f140be5;

  public static final int rc_emoji_rose = 0x7f140be6;

  public static final int rc_emoji_scream = 0x7f140be7;

  public static final int rc_emoji_see_no_monkey = 0x7f140be8;

  public static final int rc_emoji_shake_hand = 0x7f140be9;

  public static final int rc_emoji_shocked_face = 0x7f140bea;

  public static final int rc_emoji_shower = 0x7f140beb;

  public static final int rc_emoji_sleeping = 0x7f140bec;

  public static final int rc_emoji_sleepy_face = 0x7f140bed;

  public static final int rc_emoji_smiley = 0x7f140bee;

  public static final int rc_emoji_smiley_face = 0x7f140bef;

  public static final int rc_emoji_smirking_face = 0x7f140bf0;

  public static final int rc_emoji_snowboarder = 0x7f140bf1;

  public static final int rc_emoji_snowflake = 0x7f140bf2;

  public static final int rc_emoji_snowman = 0x7f140bf3;

  public static final int rc_emoji_sobbing = 0x7f140bf4;

  public static final int rc_emoji_soccer_ball = 0x7f140bf5;

  public static final int rc_emoji_star = 0x7f140bf6;

  public static final int rc_emoji_sunflower = 0x7f140bf7;

  public static final int rc_emoji_sunglasses = 0x7f140bf8;

  public static final int rc_emoji_sunny = 0x7f140bf9;

  public static final int rc_emoji_surprised_face = 0x7f140bfa;

  public static final int rc_emoji_sweat = 0x7f140bfb;

  public static final int rc_emoji_telephone_receiver = 0x7f140bfc;

  public static final int rc_emoji_thumbs_down = 0x7f140bfd;

  public static final int rc_emoji_thumbs_up = 0x7f140bfe;

  public static final int rc_emoji_tired_face = 0x7f140bff;

  public static final int rc_emoji_tongue_out = 0x7f140c00;

  public static final int rc_emoji_umbrella = 0x7f140c01;

  public static final int rc_emoji_victory_hand = 0x7f140c02;

  public static final int rc_emoji_watermelon = 0x7f140c03;

  public static final int rc_emoji_weary_face = 0x7f140c04;

  public static final int rc_emoji_wine_glass = 0x7f140c05;

  public static final int rc_emoji_winking_face = 0x7f140c06;

  public static final int rc_emoji_worried_face = 0x7f140c07;

  public static final int rc_emoji_wrapped_gift = 0x7f140c08;

  public static final int rc_emoji_zzz = 0x7f140c09;

  public static final int rc_ext_common_phrase = 0x7f140c0a;

  public static final int rc_ext_plugin_destruct = 0x7f140c0b;

  public static final int rc_ext_plugin_file = 0x7f140c0c;

  public static final int rc_ext_plugin_image = 0x7f140c0d;

  public static final int rc_ext_plugin_location = 0x7f140c0e;

  public static final int rc_ext_plugin_location_message = 0x7f140c0f;

  public static final int rc_ext_plugin_location_sharing = 0x7f140c10;

  public static final int rc_ext_voice_btn_press_to_speak = 0x7f140c11;

  public static final int rc_file_not_exist = 0x7f140c12;

  public static final int rc_fm_drive = 0x7f140c13;

  public static final int rc_fm_drive_site_des = 0x7f140c14;

  public static final int rc_fm_open_locally = 0x7f140c15;

  public static final int rc_fm_open_to_drive = 0x7f140c16;

  public static final int rc_fm_preview_online = 0x7f140c17;

  public static final int rc_fm_save_to = 0x7f140c18;

  public static final int rc_fm_save_to_drive = 0x7f140c19;

  public static final int rc_fm_save_to_drive_failed = 0x7f140c1a;

  public static final int rc_fm_save_to_drive_set_path_failed = 0x7f140c1b;

  public static final int rc_fm_save_to_drive_success = 0x7f140c1c;

  public static final int rc_fm_update = 0x7f140c1d;

  public static final int rc_forbidden_in_chatroom = 0x7f140c1e;

  public static final int rc_forward_messages = 0x7f140c1f;

  public static final int rc_forward_to_chat = 0x7f140c20;

  public static final int rc_gathered_conversation_chatroom_title = 0x7f140c21;

  public static final int rc_gathered_conversation_custom_title = 0x7f140c22;

  public static final int rc_gathered_conversation_group_title = 0x7f140c23;

  public static final int rc_gathered_conversation_private_title = 0x7f140c24;

  public static final int rc_gathered_conversation_system_title = 0x7f140c25;

  public static final int rc_gathered_conversation_unkown_title = 0x7f140c26;

  public static final int rc_heartbeat_acquire_time = 0x7f140c27;

  public static final int rc_heartbeat_timer = 0x7f140c28;

  public static final int rc_im_common_empty_content_text = 0x7f140c29;

  public static final int rc_im_conversation_private_tag = 0x7f140c2a;

  public static final int rc_info_forbidden_to_talk = 0x7f140c2b;

  public static final int rc_info_not_in_chatroom = 0x7f140c2c;

  public static final int rc_info_not_in_discussion = 0x7f140c2d;

  public static final int rc_info_not_in_group = 0x7f140c2e;

  public static final int rc_init_failed = 0x7f140c2f;

  public static final int rc_item_change_group_name = 0x7f140c30;

  public static final int rc_item_created_group = 0x7f140c31;

  public static final int rc_item_dismiss_groups = 0x7f140c32;

  public static final int rc_item_divided_string = 0x7f140c33;

  public static final int rc_item_group_notification_summary = 0x7f140c34;

  public static final int rc_item_invitation = 0x7f140c35;

  public static final int rc_item_invited_member_into_group = 0x7f140c36;

  public static final int rc_item_join_group = 0x7f140c37;

  public static final int rc_item_quit_groups = 0x7f140c39;

  public static final int rc_item_remove_group_member = 0x7f140c3a;

  public static final int rc_item_transfer_groups = 0x7f140c3b;

  public static final int rc_item_you_change_group_name = 0x7f140c3c;

  public static final int rc_item_you_created_group = 0x7f140c3d;

  public static final int rc_item_you_invitation = 0x7f140c3e;

  public static final int rc_item_you_remove_group_member = 0x7f140c3f;

  public static final int rc_item_you_remove_self = 0x7f140c40;

  public static final int rc_join_chatroom_failure = 0x7f140c41;

  public static final int rc_kicked_from_chatroom = 0x7f140c42;

  public static final int rc_license_has_been_expired_tip = 0x7f140c43;

  public static final int rc_loadmore_loading = 0x7f140c44;

  public static final int rc_location_exit_location_sharing = 0x7f140c45;

  public static final int rc_location_exit_sharing_confirm = 0x7f140c46;

  public static final int rc_location_fail = 0x7f140c47;

  public static final int rc_location_fetching = 0x7f140c48;

  public static final int rc_location_fetching_gmap = 0x7f140c49;

  public static final int rc_location_other_is_sharing = 0x7f140c4a;

  public static final int rc_location_others_are_sharing = 0x7f140c4b;

  public static final int rc_location_others_sharing = 0x7f140c4c;

  public static final int rc_location_permission_failed = 0x7f140c4d;

  public static final int rc_location_real_time_exit_notification = 0x7f140c4e;

  public static final int rc_location_real_time_join_notification = 0x7f140c4f;

  public static final int rc_location_sharing_ended = 0x7f140c50;

  public static final int rc_location_sharing_exceed_max = 0x7f140c51;

  public static final int rc_location_temp_failed = 0x7f140c52;

  public static final int rc_location_title = 0x7f140c53;

  public static final int rc_location_warning = 0x7f140c54;

  public static final int rc_location_you_are_sharing = 0x7f140c55;

  public static final int rc_mention_title_choose_members = 0x7f140c56;

  public static final int rc_message_content_burn = 0x7f140c57;

  public static final int rc_message_content_card = 0x7f140c58;

  public static final int rc_message_content_combine = 0x7f140c59;

  public static final int rc_message_content_draft = 0x7f140c5a;

  public static final int rc_message_content_file = 0x7f140c5b;

  public static final int rc_message_content_image = 0x7f140c5c;

  public static final int rc_message_content_location = 0x7f140c5d;

  public static final int rc_message_content_mentioned = 0x7f140c5e;

  public static final int rc_message_content_rich_text = 0x7f140c5f;

  public static final int rc_message_content_rp = 0x7f140c60;

  public static final int rc_message_content_sight = 0x7f140c61;

  public static final int rc_message_content_sticker = 0x7f140c62;

  public static final int rc_message_content_voice = 0x7f140c63;

  public static final int rc_message_content_vst = 0x7f140c64;

  public static final int rc_message_docs_creator_txt = 0x7f140c65;

  public static final int rc_message_open_docs_btn = 0x7f140c66;

  public static final int rc_message_retry = 0x7f140c67;

  public static final int rc_message_to_friend = 0x7f140c68;

  public static final int rc_message_unknown = 0x7f140c69;

  public static final int rc_morning_format = 0x7f140c6a;

  public static final int rc_network_exception = 0x7f140c6b;

  public static final int rc_new_message_divider_content = 0x7f140c6c;

  public static final int rc_new_message_divider_content_single = 0x7f140c6d;

  public static final int rc_new_message_divider_uncount_content = 0x7f140c6e;

  public static final int rc_new_messages = 0x7f140c6f;

  public static final int rc_night_format = 0x7f140c70;

  public static final int rc_noon_format = 0x7f140c71;

  public static final int rc_notice_network_unavailable = 0x7f140c72;

  public static final int rc_notification_channel_low_name = 0x7f140c73;

  public static final int rc_notification_channel_name = 0x7f140c74;

  public static final int rc_notification_error_ssl_cert_invalid = 0x7f140c75;

  public static final int rc_notification_new_msg = 0x7f140c76;

  public static final int rc_notification_new_plural_msg = 0x7f140c77;

  public static final int rc_notification_ticker_text = 0x7f140c78;

  public static final int rc_permission_camera = 0x7f140c79;

  public static final int rc_permission_grant_needed = 0x7f140c7a;

  public static final int rc_permission_microphone = 0x7f140c7b;

  public static final int rc_permission_microphone_and_camera = 0x7f140c7c;

  public static final int rc_picsel_video_corrupted = 0x7f140c7d;

  public static final int rc_plugin_location_message = 0x7f140c7e;

  public static final int rc_plugin_location_sharing = 0x7f140c7f;

  public static final int rc_plugins_contact = 0x7f140c80;

  public static final int rc_pub_service_info_account = 0x7f140c81;

  public static final int rc_pub_service_info_description = 0x7f140c82;

  public static final int rc_pub_service_info_enter = 0x7f140c83;

  public static final int rc_pub_service_info_follow = 0x7f140c84;

  public static final int rc_pub_service_info_unfollow = 0x7f140c85;

  public static final int rc_pub_service_notification = 0x7f140c86;

  public static final int rc_quit_custom_service = 0x7f140c87;

  public static final int rc_read_receipt = 0x7f140c88;

  public static final int rc_read_receipt_status = 0x7f140c89;

  public static final int rc_real_time_join_notification = 0x7f140c8a;

  public static final int rc_real_time_location_sharing = 0x7f140c8b;

  public static final int rc_real_time_location_start = 0x7f140c8c;

  public static final int rc_recall_failed = 0x7f140c8d;

  public static final int rc_recall_failed_for_network_unavailable = 0x7f140c8e;

  public static final int rc_recall_overtime = 0x7f140c8f;

  public static final int rc_recall_overtime_single = 0x7f140c90;

  public static final int rc_recall_success = 0x7f140c91;

  public static final int rc_recalled_a_message = 0x7f140c92;

  public static final int rc_receive_location_share_msg = 0x7f140c93;

  public static final int rc_recent_chat = 0x7f140c94;

  public static final int rc_recent_chat_selected_count = 0x7f140c95;

  public static final int rc_recommend_clause_to_me = 0x7f140c96;

  public static final int rc_recommend_clause_to_others = 0x7f140c97;

  public static final int rc_reference = 0x7f140c98;

  public static final int rc_reference_file = 0x7f140c99;

  public static final int rc_reference_link = 0x7f140c9a;

  public static final int rc_rejected_by_blacklist_prompt = 0x7f140c9b;

  public static final int rc_save_picture = 0x7f140c9c;

  public static final int rc_save_picture_at = 0x7f140c9d;

  public static final int rc_save_to_beem_drive = 0x7f140c9e;

  public static final int rc_search_file_prefix = 0x7f140c9f;

  public static final int rc_search_no_result = 0x7f140ca0;

  public static final int rc_select = 0x7f140ca1;

  public static final int rc_send = 0x7f140ca2;

  public static final int rc_send_to = 0x7f140ca3;

  public static final int rc_settings = 0x7f140ca4;

  public static final int rc_src_file_not_found = 0x7f140ca5;

  public static final int rc_unknow = 0x7f140ca6;

  public static final int rc_unread_message = 0x7f140ca7;

  public static final int rc_user_recalled_message = 0x7f140ca8;

  public static final int rc_voice_cancel = 0x7f140ca9;

  public static final int rc_voice_failure = 0x7f140caa;

  public static final int rc_voice_press_to_input = 0x7f140cab;

  public static final int rc_voice_rec = 0x7f140cac;

  public static final int rc_voice_release_to_send = 0x7f140cad;

  public static final int rc_voice_short = 0x7f140cae;

  public static final int rc_voice_too_long = 0x7f140caf;

  public static final int rc_voip_occupying = 0x7f140cdf;

  public static final int rc_yesterday_format = 0x7f140cff;

  public static final int rc_you_recalled_edit = 0x7f140d01;

  public static final int referring_d_messages_history = 0x7f140d05;

  public static final int region_phone = 0x7f140d08;

  public static final int region_phone_number = 0x7f140d09;

  public static final int registraton_time = 0x7f140d0a;

  public static final int reject = 0x7f140d0b;

  public static final int release_previous_year = 0x7f140d0c;

  public static final int release_previous_year_finish = 0x7f140d0d;

  public static final int release_previous_year_loading = 0x7f140d0e;

  public static final int remove = 0x7f140d10;

  public static final int remove_group_member = 0x7f140d12;

  public static final int request_to_join_org = 0x7f140d13;

  public static final int resend_code_second = 0x7f140d14;

  public static final int sat = 0x7f140d15;

  public static final int save_to_album = 0x7f140d16;

  public static final int save_to_beem_drive = 0x7f140d17;

  public static final int scan_qr_code = 0x7f140d18;

  public static final int scan_team_qr_code = 0x7f140d19;

  public static final int scan_the_group_qr_code_to_join_the_group = 0x7f140d1a;

  public static final int scan_the_group_qr_code_to_join_the_group_chat = 0x7f140d1b;

  /**
   * Java sets no practical limit on identifier length, so this name compiles as it stands. Every
   * reference elsewhere must match its exact spelling, so renaming it means changing each use as
   * well.
   */
  public static final int scan_the_group_qr_code_to_join_the_group_chat_now_organization_group_only_allow_organization_members_to_scan_to_join = 0x7f140d1c;

  public static final int schedule_add_description = 0x7f140d1d;

  public static final int schedule_delete = 0x7f140d1e;

  public static final int schedule_enter_location = 0x7f140d1f;

  public static final int screen_density = 0x7f140d21;

  public static final int screen_density_suffix = 0x7f140d22;

  public static final int search = 0x7f140d23;

  public static final int search_chat_history = 0x7f140d25;

  public static final int search_country_text = 0x7f140d27;

  public static final int search_menu_title = 0x7f140d29;

  public static final int searchbar_scrolling_view_behavior = 0x7f140d2f;

  public static final int searchview_clear_text_content_description = 0x7f140d30;

  public static final int searchview_navigation_content_description = 0x7f140d31;

  public static final int second = 0x7f140d32;

  public static final int secret_chat = 0x7f140d33;

  public static final int secret_chat_block = 0x7f140d34;

  public static final int secret_chat_invite_string_request = 0x7f140d35;

  public static final int secret_chat_invite_string_response = 0x7f140d36;

  public static final int secret_chat_terminated = 0x7f140d37;

  public static final int secret_invalid_text = 0x7f140d38;

  public static final int secret_wait_text = 0x7f140d39;

  /**
   * Lower-case counterpart of Select; see the note there on case-sensitive names.
   */
  public static final int select = 0x7f140d3c;

  public static final int select_members = 0x7f140d3d;

  public static final int self_org_count_limit_tips = 0x7f140d4c;

  public static final int send_to = 0x7f140d4d;

  public static final int sensors_analytics_ad_channel = 0x7f140d4e;

  public static final int sensors_analytics_ad_create_link_callback_missing = 0x7f140d4f;

  public static final int sensors_analytics_ad_create_link_channel_name_missing = 0x7f140d50;

  public static final int sensors_analytics_ad_create_link_common_redirect_url_missing = 0x7f140d51;

  public static final int sensors_analytics_ad_create_link_custom_url_error = 0x7f140d52;

  public static final int sensors_analytics_ad_create_link_no_network = 0x7f140d53;

  public static final int sensors_analytics_ad_create_link_response_data_error = 0x7f140d54;

  public static final int sensors_analytics_ad_create_link_success = 0x7f140d55;

  public static final int sensors_analytics_ad_create_link_template_id_missing = 0x7f140d56;

  public static final int sensors_analytics_ad_create_link_token_missing = 0x7f140d57;

  public static final int sensors_analytics_ad_dialog_activate = 0x7f140d58;

  public static final int sensors_analytics_ad_dialog_cancel = 0x7f140d59;

  public static final int sensors_analytics_ad_dialog_content = 0x7f140d5a;

  public static final int sensors_analytics_ad_dialog_ok = 0x7f140d5b;

  public static final int sensors_analytics_ad_dialog_starting = 0x7f140d5c;

  public static final int sensors_analytics_ad_dialog_title = 0x7f140d5d;

  public static final int sensors_analytics_ad_error_debug_fail_content = 0x7f140d5e;

  public static final int sensors_analytics_ad_error_debug_fail_title = 0x7f140d5f;

  public static final int sensors_analytics_ad_error_network = 0x7f140d60;

  public static final int sensors_analytics_ad_error_project = 0x7f140d61;

  public static final int sensors_analytics_ad_error_request = 0x7f140d62;

  public static final int sensors_analytics_ad_error_retry = 0x7f140d63;

  public static final int sensors_analytics_ad_error_url = 0x7f140d64;

  public static final int sensors_analytics_ad_error_whitelist = 0x7f140d65;

  public static final int sensors_analytics_ad_listener = 0x7f140d66;

  public static final int sensors_analytics_ad_whitelist_platform_error = 0x7f140d67;

  public static final int sensors_analytics_ad_whitelist_project_error = 0x7f140d68;

  public static final int sensors_analytics_ad_whitelist_request_falied = 0x7f140d69;

  public static final int sensors_analytics_ad_whitelist_request_success = 0x7f140d6a;

  public static final int sensors_analytics_carrier = 0x7f140d6b;

  public static final int sensors_analytics_carrier1 = 0x7f140d6c;

  public static final int sensors_analytics_carrier2 = 0x7f140d6d;

  public static final int sensors_analytics_carrier_mobile = 0x7f140d6e;

  public static final int sensors_analytics_carrier_satellite = 0x7f140d6f;

  public static final int sensors_analytics_carrier_telecom = 0x7f140d70;

  public static final int sensors_analytics_carrier_tietong = 0x7f140d71;

  public static final int sensors_analytics_carrier_unicom = 0x7f140d72;

  public static final int sensors_analytics_carrier_unknown = 0x7f140d73;

  public static final int sensors_analytics_common_cancel = 0x7f140d74;

  public static final int sensors_analytics_common_continue = 0x7f140d75;

  public static final int sensors_analytics_common_no = 0x7f140d76;

  public static final int sensors_analytics_common_ok = 0x7f140d77;

  public static final int sensors_analytics_common_title = 0x7f140d78;

  public static final int sensors_analytics_debug_and_track = 0x7f140d79;

  public static final int sensors_analytics_debug_name_default = 0x7f140d7a;

  public static final int sensors_analytics_debug_name_only = 0x7f140d7b;

  public static final int sensors_analytics_debug_name_track = 0x7f140d7c;

  public static final int sensors_analytics_debug_only = 0x7f140d7d;

  public static final int sensors_analytics_debug_tip_off = 0x7f140d7e;

  public static final int sensors_analytics_debug_tip_only = 0x7f140d7f;

  public static final int sensors_analytics_debug_tip_track = 0x7f140d80;

  public static final int sensors_analytics_debug_view_title = 0x7f140d81;

  public static final int sensors_analytics_encrypt_disable = 0x7f140d82;

  public static final int sensors_analytics_encrypt_fail = 0x7f140d83;

  public static final int sensors_analytics_encrypt_key_null = 0x7f140d84;

  public static final int sensors_analytics_encrypt_pass = 0x7f140d85;

  public static final int sensors_analytics_encrypt_sdk_fail = 0x7f140d86;

  public static final int sensors_analytics_encrypt_verify_fail_type = 0x7f140d87;

  public static final int sensors_analytics_encrypt_verify_fail_version = 0x7f140d88;

  public static final int sensors_analytics_heatmap = 0x7f140d89;

  public static final int sensors_analytics_heatmap_dialog_error = 0x7f140d8a;

  public static final int sensors_analytics_heatmap_mobile_name = 0x7f140d8b;

  public static final int sensors_analytics_heatmap_network_fail = 0x7f140d8c;

  public static final int sensors_analytics_heatmap_sdk_fail = 0x7f140d8d;

  public static final int sensors_analytics_heatmap_wifi_name = 0x7f140d8e;

  public static final int sensors_analytics_popwindow_fail = 0x7f140d8f;

  public static final int sensors_analytics_remote_config = 0x7f140d90;

  public static final int sensors_analytics_remote_fail = 0x7f140d91;

  public static final int sensors_analytics_remote_other_error = 0x7f140d92;

  public static final int sensors_analytics_remote_succeed = 0x7f140d93;

  public static final int sensors_analytics_remote_tip_error_appid = 0x7f140d94;

  public static final int sensors_analytics_remote_tip_error_disable_network = 0x7f140d95;

  public static final int sensors_analytics_remote_tip_error_disable_remote = 0x7f140d96;

  public static final int sensors_analytics_remote_tip_error_network = 0x7f140d97;

  public static final int sensors_analytics_remote_tip_error_os = 0x7f140d98;

  public static final int sensors_analytics_remote_tip_error_project = 0x7f140d99;

  public static final int sensors_analytics_remote_tip_error_qrcode = 0x7f140d9a;

  public static final int sensors_analytics_remote_version_error = 0x7f140d9b;

  public static final int sensors_analytics_remote_version_tip = 0x7f140d9c;

  public static final int sensors_analytics_visual = 0x7f140d9d;

  public static final int sensors_analytics_visual_appid_error = 0x7f140d9e;

  public static final int sensors_analytics_visual_cache_error = 0x7f140d9f;

  public static final int sensors_analytics_visual_cache_no_property_error = 0x7f140da0;

  public static final int sensors_analytics_visual_code_loading = 0x7f140da1;

  public static final int sensors_analytics_visual_code_title = 0x7f140da2;

  public static final int sensors_analytics_visual_config_error = 0x7f140da3;

  public static final int sensors_analytics_visual_dialog_error = 0x7f140da4;

  public static final int sensors_analytics_visual_event_error = 0x7f140da5;

  public static final int sensors_analytics_visual_getProperty_error = 0x7f140da6;

  public static final int sensors_analytics_visual_heatmap_sdk_fail = 0x7f140da7;

  public static final int sensors_analytics_visual_mobile_name = 0x7f140da8;

  public static final int sensors_analytics_visual_network_fail = 0x7f140da9;

  public static final int sensors_analytics_visual_other_error = 0x7f140daa;

  public static final int sensors_analytics_visual_parseProperty_error = 0x7f140dab;

  public static final int sensors_analytics_visual_property_error = 0x7f140dac;

  public static final int sensors_analytics_visual_property_switch_error = 0x7f140dad;

  public static final int sensors_analytics_visual_regex_error = 0x7f140dae;

  public static final int sensors_analytics_visual_sa_flutter_error = 0x7f140daf;

  public static final int sensors_analytics_visual_sa_h5 = 0x7f140db0;

  public static final int sensors_analytics_visual_sa_h5_error = 0x7f140db1;

  public static final int sensors_analytics_visual_sa_h5_error_link = 0x7f140db2;

  public static final int sensors_analytics_visual_sdk_fail = 0x7f140db3;

  public static final int sensors_analytics_visual_switch_error = 0x7f140db4;

  public static final int sensors_analytics_visual_wifi_name = 0x7f140db5;

  public static final int sent_join_request_successful = 0x7f140db6;

  public static final int set_alias = 0x7f140db7;

  public static final int set_it_now = 0x7f140db8;

  public static final int setting_chat_auto_download_media = 0x7f140db9;

  public static final int setting_chat_reset_wall_paper = 0x7f140dba;

  public static final int setting_chat_wall_paper = 0x7f140dbb;

  public static final int setting_chat_wall_paper_settings_title = 0x7f140dbc;

  public static final int setting_chat_wall_reset_success_tip = 0x7f140dbd;

  public static final int setting_chat_wall_select_set_tip = 0x7f140dbe;

  public static final int setting_delete_account = 0x7f140dbf;

  public static final int setting_notification_battery = 0x7f140dc0;

  public static final int setting_notification_call_notification_title = 0x7f140dc1;

  public static final int setting_notification_explain = 0x7f140dc2;

  public static final int setting_notification_group_sound_title = 0x7f140dc3;

  public static final int setting_notification_one_on_one_sound_title = 0x7f140dc4;

  public static final int setting_notification_ringtone_title = 0x7f140dc5;

  public static final int setting_notification_show_notification = 0x7f140dc6;

  public static final int setting_notification_show_notification_title = 0x7f140dc7;

  public static final int setting_notification_show_preview = 0x7f140dc8;

  public static final int setting_notification_show_preview_title = 0x7f140dc9;

  public static final int setting_wall_paper_bright_title = 0x7f140dca;

  public static final int setting_wall_paper_color_title = 0x7f140dcb;

  public static final int setting_wall_paper_dark_title = 0x7f140dcc;

  public static final int share_message_dialog_progress_text = 0x7f140dde;

  public static final int share_message_dialog_share_fail_text = 0x7f140ddf;

  public static final int share_message_dialog_share_import_btn_txt = 0x7f140de0;

  public static final int share_message_dialog_share_import_text = 0x7f140de1;

  public static final int share_message_dialog_share_success_text = 0x7f140de2;

  public static final int share_message_dialog_title = 0x7f140de3;

  public static final int share_message_dialog_title_seding = 0x7f140de4;

  public static final int share_message_time = 0x7f140de5;

  public static final int share_message_title = 0x7f140de6;

  public static final int side_sheet_accessibility_pane_title = 0x7f140de7;

  public static final int side_sheet_behavior = 0x7f140de8;

  public static final int srl_component_falsify = 0x7f140deb;

  public static final int srl_content_empty = 0x7f140dec;

  public static final int srl_footer_failed = 0x7f140ded;

  public static final int srl_footer_finish = 0x7f140dee;

  public static final int srl_footer_loading = 0x7f140def;

  public static final int srl_footer_nothing = 0x7f140df0;

  public static final int srl_footer_pulling = 0x7f140df1;

  public static final int srl_footer_refreshing = 0x7f140df2;

  public static final int srl_footer_release = 0x7f140df3;

  public static final int srl_header_failed = 0x7f140df4;

  public static final int srl_header_finish = 0x7f140df5;

  public static final int srl_header_loading = 0x7f140df6;

  public static final int srl_header_pulling = 0x7f140df7;

  public static final int srl_header_refreshing = 0x7f140df8;

  public static final int srl_header_release = 0x7f140df9;

  public static final int srl_header_secondary = 0x7f140dfa;

  public static final int srl_header_update = 0x7f140dfb;

  public static final int start_beem = 0x7f140dfc;

  public static final int status_bar_notification_info_overflow = 0x7f140dfd;

  public static final int sticker_auto = 0x7f140dfe;

  public static final int sticker_manual = 0x7f140dff;

  public static final int summary_collapsed_preference_list = 0x7f140e02;

  public static final int sun = 0x7f140e03;

  public static final int super_administrator = 0x7f140e04;

  public static final int system_default_channel = 0x7f140e07;

  public static final int team_admin_copy_cuccess = 0x7f140e0c;

  public static final int team_admin_des = 0x7f140e0d;

  public static final int team_admin_title = 0x7f140e0e;

  public static final int team_invite_expiration_time = 0x7f140e0f;

  public static final int team_string = 0x7f140e10;

  public static final int tenor_core_name = 0x7f140e12;

  public static final int the_group_has_been_disbanded = 0x7f140e1a;

  public static final int the_user_has_leaved_from = 0x7f140e1b;

  public static final int thu = 0x7f140e1c;

  public static final int tip = 0x7f140e2f;

  public static final int tips_has_call = 0x7f140e31;

  public static final int tips_has_call_self_devices = 0x7f140e32;

  public static final int tips_send_disappearing_exceed = 0x7f140e36;

  public static final int tips_send_file_exceed = 0x7f140e37;

  public static final int title_new_call = 0x7f140e3d;

  public static final int title_new_group_call = 0x7f140e3e;

  public static final int toast_login_success = 0x7f140e3f;

  public static final int toast_rightnumber = 0x7f140e40;

  public static final int toast_upload_successful_txt = 0x7f140e41;

  public static final int toast_verification_incorrect = 0x7f140e42;

  public static final int todo_robot_message_action_error_code_operate_data_exception = 0x7f140e8c;

  public static final int todo_robot_message_action_error_code_operate_has_finished = 0x7f140e8d;

  public static final int todo_robot_message_action_error_code_operate_try_again = 0x7f140e8e;

  public static final int todo_robot_message_action_error_code_todo_has_deleted = 0x7f140e8f;

  public static final int track_the_area_to_cut = 0x7f140eaa;

  public static final int transfer_group_owner = 0x7f140eab;

  public static final int transfer_group_owner_to = 0x7f140eac;

  public static final int transfer_owner = 0x7f140ead;

  public static final int tue = 0x7f140eae;

  public static final int umbrella_conversation_title_defult = 0x7f140eaf;

  public static final int umbrella_conversation_title_discussion_group = 0x7f140eb0;

  public static final int umbrella_conversation_title_feedback = 0x7f140eb1;

  public static final int umbrella_conversation_title_system = 0x7f140eb2;

  public static final int umbrella_describe_alias = 0x7f140eb3;

  public static final int umbrella_describe_alias_hint = 0x7f140eb4;

  public static final int umbrella_describe_more = 0x7f140eb5;

  public static final int umbrella_describe_more_btn_complete = 0x7f140eb6;

  public static final int umbrella_describe_more_btn_set_fail = 0x7f140eb7;

  public static final int umbrella_describe_more_btn_set_success = 0x7f140eb8;

  public static final int umbrella_describe_more_hint = 0x7f140eb9;

  public static final int umbrella_describe_more_num = 0x7f140eba;

  public static final int umbrella_describe_more_photo = 0x7f140ebb;

  public static final int umbrella_describe_more_photo_hint = 0x7f140ebc;

  public static final int umbrella_describe_more_save_tips = 0x7f140ebd;

  public static final int umbrella_describe_phone = 0x7f140ebe;

  public static final int umbrella_describe_phone_hint = 0x7f140ebf;

  public static final int umbrella_dialog_describe_more_cancel = 0x7f140ec0;

  public static final int umbrella_dialog_describe_more_delete = 0x7f140ec1;

  public static final int umbrella_dialog_describe_more_save = 0x7f140ec2;

  public static final int umbrella_dialog_describe_more_save_success = 0x7f140ec3;

  public static final int umbrella_main_title_add_friends = 0x7f140ec4;

  public static final int umbrella_main_title_create_group = 0x7f140ec5;

  public static final int umbrella_main_title_scan = 0x7f140ec6;

  public static final int umbrella_main_title_start_chat = 0x7f140ec7;

  public static final int umbrella_member_mention_all_member = 0x7f140ec8;

  public static final int umbrella_select_chat_bg_cancel = 0x7f140ec9;

  public static final int umbrella_select_chat_bg_origin = 0x7f140eca;

  public static final int umbrella_select_chat_bg_send = 0x7f140ecb;

  public static final int umbrella_select_chat_bg_set = 0x7f140ecc;

  public static final int umbrella_select_chat_bg_title = 0x7f140ecd;

  public static final int unable_get_phone_tips = 0x7f140ece;

  public static final int user_guide = 0x7f140ed3;

  public static final int user_is_not_in_the_group = 0x7f140ed4;

  public static final int v7_preference_off = 0x7f140ed5;

  public static final int v7_preference_on = 0x7f140ed6;

  public static final int verificat_text = 0x7f140ed7;

  public static final int vote_number_string = 0x7f140ed8;

  public static final int vote_number_string_without_s = 0x7f140ed9;

  public static final int welcome_create_team_txt = 0x7f140ede;

  public static final int welcome_join_team_txt = 0x7f140edf;

  public static final int welcome_login = 0x7f140ee0;

  public static final int welcome_product_info1 = 0x7f140ee1;

  public static final int welcome_product_info2 = 0x7f140ee2;

  public static final int welcome_product_info3 = 0x7f140ee3;

  public static final int welcome_product_info4 = 0x7f140ee4;

  public static final int welcome_rules = 0x7f140ee5;

  public static final int welcome_rules_privacy_policy = 0x7f140ee6;

  public static final int welcome_rules_terms_service = 0x7f140ee7;

  public static final int welcome_team_title = 0x7f140ee8;

  public static final int welcome_title = 0x7f140ee9;

  public static final int you_don_t_have_stick_yet = 0x7f140eec;

  public static final int you_have_been_removed = 0x7f140eed;

  public static final int you_have_invited_xxx_join_a_secret_chat = 0x7f140eee;

  /**
   * Largest value here: 0x7f140eef has entry index 0x0eef, which is 14*256 + 14*16 + 15 = 3823.
   * The fields in this file therefore fall within indices 0 through 3823 under the 0x7f14 prefix.
   */
  public static final int you_have_sent_join_organization_request_to_administrator_please_wait_to_approval_you_can_continue_to_create_or_join_new_organization = 0x7f140eef;

  /**
   * Private and empty, so no instance can be created from outside. Every member is static and is
   * read through the class name, so no instance is needed.
   */
  private R$string() {
  }
}
