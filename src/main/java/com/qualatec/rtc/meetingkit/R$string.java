/*
 * Maps string names to fixed int identifiers held as public static final int constants, in a final
 * class with only a private constructor, so it can be neither subclassed nor instantiated. Callers
 * pass one of these ints to an Android API that takes a string resource id, such as
 * Context.getString(int) or Resources.getString(int), and get back the text stored under that id.
 * The class holds no mutable state and runs no code. Names run in alphabetical order and the
 * values rise with them, sometimes with jumps between neighbours, so no caller should work out one
 * id from another by arithmetic.
 */
package com.qualatec.rtc.meetingkit;

/** @noinspection ALL    */
public final class R$string {
  /**
   * Each field is a compile-time constant, so javac copies the number into every class that reads
   * it. A new value here reaches a caller only after that caller is recompiled. Because the fields
   * are final constants, they may also be used as case labels in a switch over an int id.
   */
  public static final int abc_action_bar_home_description = 2132017158;
  
  public static final int abc_action_bar_up_description = 2132017159;
  
  public static final int abc_action_menu_overflow_description = 2132017160;
  
  public static final int abc_action_mode_done = 2132017161;
  
  public static final int abc_activity_chooser_view_see_all = 2132017162;
  
  /**
   * The abc_ entries from here through abc_toolbar_collapse_description hold 27 consecutive
   * values, 2132017158 through 2132017184, one per line, with none skipped.
   */
  public static final int abc_activitychooserview_choose_application = 2132017163;
  
  public static final int abc_capital_off = 2132017164;
  
  public static final int abc_capital_on = 2132017165;
  
  /**
   * The nine abc_menu_*_shortcut_label names, alt through sym, hold 2132017166 through 2132017174
   * in alphabetical order, not in any modifier-key order. A caller that maps a key to its label
   * has to name each constant rather than add an offset to this one.
   */
  public static final int abc_menu_alt_shortcut_label = 2132017166;
  
  public static final int abc_menu_ctrl_shortcut_label = 2132017167;
  
  public static final int abc_menu_delete_shortcut_label = 2132017168;
  
  public static final int abc_menu_enter_shortcut_label = 2132017169;
  
  public static final int abc_menu_function_shortcut_label = 2132017170;
  
  public static final int abc_menu_meta_shortcut_label = 2132017171;
  
  public static final int abc_menu_shift_shortcut_label = 2132017172;
  
  public static final int abc_menu_space_shortcut_label = 2132017173;
  
  public static final int abc_menu_sym_shortcut_label = 2132017174;
  
  /**
   * abc_prepend_shortcut_label takes 2132017175, the value right after
   * abc_menu_sym_shortcut_label, even though the two names do not share the abc_menu_ prefix.
   */
  public static final int abc_prepend_shortcut_label = 2132017175;
  
  public static final int abc_search_hint = 2132017176;
  
  public static final int abc_searchview_description_clear = 2132017177;
  
  public static final int abc_searchview_description_query = 2132017178;
  
  public static final int abc_searchview_description_search = 2132017179;
  
  public static final int abc_searchview_description_submit = 2132017180;
  
  public static final int abc_searchview_description_voice = 2132017181;
  
  public static final int abc_shareactionprovider_share_with = 2132017182;
  
  public static final int abc_shareactionprovider_share_with_application = 2132017183;
  
  public static final int abc_toolbar_collapse_description = 2132017184;
  
  /**
   * The value jumps here from 2132017184 on abc_toolbar_collapse_description to 2132017374. Adding
   * 1 to the previous id gives 2132017185, which no constant in this class holds, so passing it to
   * getString would not give this entry's text.
   */
  public static final int androidx_startup = 2132017374;
  
  /**
   * app_name is an ordinary int like every other field here. Code that needs the app's label reads
   * it by this constant and does not rely on its number.
   */
  public static final int app_name = 2132017417;
  
  public static final int app_private_chat_app_refresh_contact_list = 2132017425;
  
  public static final int appbar_scrolling_view_behavior = 2132017486;
  
  /**
   * The baselib_ entries begin here at 2132017490 and end at baselib_zxing_tips_qrcode_scan with
   * 2132017675. Of the 186 values in that range, 183 have a constant, so the prefix does not cover
   * an unbroken block.
   */
  public static final int baselib_add_one_day = 2132017490;
  
  public static final int baselib_allow_permissions = 2132017491;
  
  public static final int baselib_already_in_the_team = 2132017492;
  
  public static final int baselib_already_join_the_meeting = 2132017493;
  
  public static final int baselib_app_choose_from_album = 2132017494;
  
  public static final int baselib_app_take_a_photo = 2132017495;
  
  public static final int baselib_at = 2132017496;
  
  /**
   * The four baselib_cache_size_name_ ids run b, gb, kb, mb as 2132017497 through 2132017500,
   * which is alphabetical order and not order of size. Code that starts from the _b id and adds 1
   * for each step up in unit would get gb (2132017498) where it wanted kb, so each unit must be
   * picked by name.
   */
  public static final int baselib_cache_size_name_b = 2132017497;
  
  public static final int baselib_cache_size_name_gb = 2132017498;
  
  public static final int baselib_cache_size_name_kb = 2132017499;
  
  public static final int baselib_cache_size_name_mb = 2132017500;
  
  public static final int baselib_call_again = 2132017501;
  
  public static final int baselib_can_not_translate = 2132017502;
  
  /**
   * baselib_cancel, baselib_confirm and baselib_common_confirm are three separate ids: 2132017503,
   * 2132017509 and 2132017506. A caller gets the text of whichever one it names, even though their
   * names are alike.
   */
  public static final int baselib_cancel = 2132017503;
  
  public static final int baselib_canot_resolve_token = 2132017504;
  
  public static final int baselib_canot_send_short_message = 2132017505;
  
  public static final int baselib_common_confirm = 2132017506;
  
  public static final int baselib_common_network_check = 2132017507;
  
  public static final int baselib_common_network_unavailable = 2132017508;
  
  public static final int baselib_confirm = 2132017509;
  
  public static final int baselib_confirm_join_team = 2132017510;
  
  public static final int baselib_count_of_organization_limit = 2132017511;
  
  public static final int baselib_create_whiteboard_error = 2132017512;
  
  /**
   * The baselib_date_ group holds 2132017513 through 2132017526 in alphabetical order: am, day,
   * friday, monday, month, pm and so on. Weekdays therefore cannot be reached as monday plus a day
   * index. For example, monday is 2132017516, but monday + 1 is 2132017517, which is
   * baselib_date_month, while tuesday is 2132017523.
   */
  public static final int baselib_date_am = 2132017513;
  
  public static final int baselib_date_day = 2132017514;
  
  public static final int baselib_date_friday = 2132017515;
  
  public static final int baselib_date_monday = 2132017516;
  
  public static final int baselib_date_month = 2132017517;
  
  public static final int baselib_date_pm = 2132017518;
  
  public static final int baselib_date_saturday = 2132017519;
  
  public static final int baselib_date_sunday = 2132017520;
  
  public static final int baselib_date_thursday = 2132017521;
  
  /**
   * baselib_date_today (2132017522) and baselib_today (2132017653) are different constants, and so
   * are baselib_date_yesterday (2132017526) and baselib_yesterday (2132017666). Changing which one
   * a screen uses changes the text it looks up.
   */
  public static final int baselib_date_today = 2132017522;
  
  public static final int baselib_date_tuesday = 2132017523;
  
  public static final int baselib_date_wednesday = 2132017524;
  
  public static final int baselib_date_year = 2132017525;
  
  public static final int baselib_date_yesterday = 2132017526;
  
  /**
   * baselib_declined is 2132017528, one more than the 2132017526 above it, so no constant in this
   * class holds 2132017527.
   */
  public static final int baselib_declined = 2132017528;
  
  public static final int baselib_device_type_should_between = 2132017529;
  
  public static final int baselib_dialog_black_tip_ok = 2132017530;
  
  public static final int baselib_download_error = 2132017531;
  
  public static final int baselib_end_meeting_record_error = 2132017532;
  
  public static final int baselib_exist_request_join_org = 2132017533;
  
  public static final int baselib_fail_to_create_token = 2132017534;
  
  public static final int baselib_failed_to_join_group = 2132017535;
  
  public static final int baselib_failed_to_save = 2132017536;
  
  public static final int baselib_feedback_limit = 2132017537;
  
  public static final int baselib_have_been_remove_meets = 2132017538;
  
  public static final int baselib_have_been_remove_meets_by_network = 2132017539;
  
  public static final int baselib_have_been_remove_rtc = 2132017540;
  
  public static final int baselib_image_edit_confirm = 2132017541;
  
  public static final int baselib_invalid_org_invite_code = 2132017542;
  
  public static final int baselib_invalid_org_qr_code = 2132017543;
  
  public static final int baselib_invalid_organization_code = 2132017544;
  
  public static final int baselib_invalid_parameters = 2132017545;
  
  public static final int baselib_invalid_phone_number_try_later = 2132017546;
  
  public static final int baselib_invalid_qr_code = 2132017547;
  
  public static final int baselib_invalid_signature = 2132017548;
  
  public static final int baselib_invalid_verify_code = 2132017549;
  
  public static final int baselib_invalid_version = 2132017550;
  
  /**
   * baselib_invited_join_team is 2132017553, three above baselib_invalid_version at 2132017550. No
   * field here holds 2132017551 or 2132017552.
   */
  public static final int baselib_invited_join_team = 2132017553;
  
  public static final int baselib_join_group_qr_code = 2132017554;
  
  public static final int baselib_join_org_already_in = 2132017555;
  
  public static final int baselib_join_org_need_approval = 2132017556;
  
  public static final int baselib_join_team = 2132017557;
  
  public static final int baselib_length_of_region_should_between = 2132017558;
  
  public static final int baselib_length_of_verify_code = 2132017559;
  
  public static final int baselib_loading = 2132017560;
  
  /**
   * baselib_lock_by_pin_code sits apart from baselib_wrong_pin_code (2132017665) and
   * baselib_wrong_old_pin_code (2132017664). Each is its own id, so no call maps one to another.
   */
  public static final int baselib_lock_by_pin_code = 2132017561;
  
  /**
   * The four baselib_markdown_ names hold four consecutive values, 2132017562 to 2132017565, in
   * alphabetical order: bold, italic, monospace, strikethrough.
   */
  public static final int baselib_markdown_bold = 2132017562;
  
  public static final int baselib_markdown_italic = 2132017563;
  
  public static final int baselib_markdown_monospace = 2132017564;
  
  public static final int baselib_markdown_strikethrough = 2132017565;
  
  public static final int baselib_meeting_is_end = 2132017566;
  
  public static final int baselib_meeting_is_locked = 2132017567;
  
  public static final int baselib_meeting_is_not_existed = 2132017568;
  
  public static final int baselib_meeting_number_is_occupied = 2132017569;
  
  public static final int baselib_meeting_password_error = 2132017570;
  
  public static final int baselib_missing_parameters = 2132017571;
  
  public static final int baselib_mobile_should_between = 2132017572;
  
  public static final int baselib_name_and_logo = 2132017573;
  
  public static final int baselib_need_login = 2132017574;
  
  public static final int baselib_need_password = 2132017575;
  
  public static final int baselib_need_vote_before_view_result = 2132017576;
  
  public static final int baselib_network_unavailable = 2132017577;
  
  public static final int baselib_off = 2132017578;
  
  public static final int baselib_official_account_scan_failed = 2132017579;
  
  public static final int baselib_operation_not_permitted = 2132017580;
  
  public static final int baselib_organization_code_empty = 2132017581;
  
  public static final int baselib_organization_does_not_exist = 2132017582;
  
  public static final int baselib_organization_name_empty = 2132017583;
  
  public static final int baselib_organization_name_exits = 2132017584;
  
  public static final int baselib_organization_owner_can_operate = 2132017585;
  
  public static final int baselib_organization_qr_code_invalid = 2132017586;
  
  public static final int baselib_permission_access_fail_content_calendar = 2132017587;
  
  /**
   * Several baselib_permission_access_fail_content_ names come in pairs ending above_12/below_12
   * or above_13/below_13, and each pair holds adjacent values, such as call_above_12 at 2132017588
   * and call_below_12 at 2132017589. This class does not choose between the two members of a pair;
   * the caller must pass the one it wants.
   */
  public static final int baselib_permission_access_fail_content_call_above_12 = 2132017588;
  
  public static final int baselib_permission_access_fail_content_call_below_12 = 2132017589;
  
  public static final int baselib_permission_access_fail_content_camera = 2132017590;
  
  public static final int baselib_permission_access_fail_content_choose_from_album_above_13 = 2132017591;
  
  public static final int baselib_permission_access_fail_content_choose_from_album_below_13 = 2132017592;
  
  public static final int baselib_permission_access_fail_content_contacts = 2132017593;
  
  public static final int baselib_permission_access_fail_content_location = 2132017594;
  
  public static final int baselib_permission_access_fail_content_meeting_above_12 = 2132017595;
  
  public static final int baselib_permission_access_fail_content_meeting_below_12 = 2132017596;
  
  /**
   * photo_num, qr_code, record and storage have no above/below pair, while storage_below_13 at
   * 2132017601 stands without an above_13 partner. A caller switching on API level has only the
   * ids shown here to choose from.
   */
  public static final int baselib_permission_access_fail_content_photo_num = 2132017597;
  
  public static final int baselib_permission_access_fail_content_qr_code = 2132017598;
  
  public static final int baselib_permission_access_fail_content_record = 2132017599;
  
  public static final int baselib_permission_access_fail_content_storage = 2132017600;
  
  public static final int baselib_permission_access_fail_content_storage_below_13 = 2132017601;
  
  public static final int baselib_permission_access_fail_content_take_photo_and_album_above_13 = 2132017602;
  
  public static final int baselib_permission_access_fail_content_take_photo_and_album_below_13 = 2132017603;
  
  public static final int baselib_permission_access_fail_content_upload_file_above_13 = 2132017604;
  
  public static final int baselib_permission_access_fail_content_upload_file_below_13 = 2132017605;
  
  public static final int baselib_permission_access_fail_content_video_above_12 = 2132017606;
  
  public static final int baselib_permission_access_fail_content_video_below_12 = 2132017607;
  
  public static final int baselib_permission_dialog_cancel = 2132017608;
  
  public static final int baselib_permission_dialog_ok = 2132017609;
  
  public static final int baselib_permission_grant_needed = 2132017610;
  
  /**
   * The baselib_permission_item_ names come as a title and a _summary one value apart, for example
   * contacts at 2132017611 and contacts_summary at 2132017612. permission_access at 2132017615 has
   * no summary entry.
   */
  public static final int baselib_permission_item_contacts = 2132017611;
  
  public static final int baselib_permission_item_contacts_summary = 2132017612;
  
  public static final int baselib_permission_item_notification = 2132017613;
  
  public static final int baselib_permission_item_notification_summary = 2132017614;
  
  public static final int baselib_permission_item_permission_access = 2132017615;
  
  public static final int baselib_permission_item_photo_call = 2132017616;
  
  public static final int baselib_permission_item_photo_call_summary = 2132017617;
  
  public static final int baselib_permission_item_storage = 2132017618;
  
  public static final int baselib_permission_item_storage_summary = 2132017619;
  
  public static final int baselib_permission_microphone = 2132017620;
  
  public static final int baselib_permission_request_continue = 2132017621;
  
  public static final int baselib_permission_request_not_now = 2132017622;
  
  public static final int baselib_permission_request_reason_summary = 2132017623;
  
  public static final int baselib_permission_required = 2132017624;
  
  /**
   * From this point the baselib_ values keep rising by exactly 1 per line through
   * baselib_zxing_tips_qrcode_scan at 2132017675.
   */
  public static final int baselib_phone_send_code_day_limit = 2132017625;
  
  public static final int baselib_picture_empty_title = 2132017626;
  
  public static final int baselib_please_wait_for_accept = 2132017627;
  
  public static final int baselib_poll_have_expired = 2132017628;
  
  public static final int baselib_poll_have_voted = 2132017629;
  
  public static final int baselib_register_after_fifteen_minute = 2132017630;
  
  public static final int baselib_repeat_to_join_the_default_organization = 2132017631;
  
  public static final int baselib_repeat_to_join_the_organization = 2132017632;
  
  public static final int baselib_repeated_operation = 2132017633;
  
  public static final int baselib_request_failed = 2132017634;
  
  /**
   * The baselib_rtc_ ids 2132017635 through 2132017639 sit in one alphabetical run.
   * baselib_rtc_service_content_of_meeting (2132017639) is a different id from
   * common_business_service_content_of_meeting (2132018819), despite the shared ending.
   */
  public static final int baselib_rtc_confirm_logout_content = 2132017635;
  
  public static final int baselib_rtc_in_other_room = 2132017636;
  
  public static final int baselib_rtc_is_process = 2132017637;
  
  public static final int baselib_rtc_service_content_of_call = 2132017638;
  
  public static final int baselib_rtc_service_content_of_meeting = 2132017639;
  
  public static final int baselib_save_gallery_success = 2132017640;
  
  public static final int baselib_save_success = 2132017641;
  
  public static final int baselib_send = 2132017642;
  
  public static final int baselib_settings = 2132017643;
  
  public static final int baselib_start_meeting_record_error = 2132017644;
  
  public static final int baselib_sticker_already_add_tip = 2132017645;
  
  public static final int baselib_sticker_over_onehundre_tip = 2132017646;
  
  public static final int baselib_system_error = 2132017647;
  
  public static final int baselib_team_owner_cant_quit_owner = 2132017648;
  
  public static final int baselib_the_length_of_name_should_between = 2132017649;
  
  public static final int baselib_the_length_of_uid = 2132017650;
  
  public static final int baselib_tips_dialog_default_title = 2132017651;
  
  public static final int baselib_tips_progress_dialog_default_title = 2132017652;
  
  public static final int baselib_today = 2132017653;
  
  public static final int baselib_user_disabled = 2132017654;
  
  public static final int baselib_user_is_not_in_the_meeting = 2132017655;
  
  public static final int baselib_user_not_in_group = 2132017656;
  
  public static final int baselib_user_not_in_organization = 2132017657;
  
  public static final int baselib_user_org_count_limit = 2132017658;
  
  public static final int baselib_user_self_org_count_limit = 2132017659;
  
  public static final int baselib_verify_code_was_expired = 2132017660;
  
  public static final int baselib_version_not_support = 2132017661;
  
  public static final int baselib_welcome_join_team = 2132017662;
  
  public static final int baselib_wrong_device_type = 2132017663;
  
  public static final int baselib_wrong_old_pin_code = 2132017664;
  
  public static final int baselib_wrong_pin_code = 2132017665;
  
  public static final int baselib_yesterday = 2132017666;
  
  public static final int baselib_you = 2132017667;
  
  public static final int baselib_you_have_sent_join_org_request = 2132017668;
  
  /**
   * The seven baselib_zxing_ names end the baselib_ block. Their values, 2132017669 to 2132017675,
   * follow alphabetical order, so close_light and open_light are not adjacent: they sit at
   * 2132017669 and 2132017672.
   */
  public static final int baselib_zxing_close_light = 2132017669;
  
  public static final int baselib_zxing_distinguish_picture = 2132017670;
  
  public static final int baselib_zxing_msg_camera_framework_bug = 2132017671;
  
  public static final int baselib_zxing_open_light = 2132017672;
  
  public static final int baselib_zxing_qr_can_not_recognized = 2132017673;
  
  public static final int baselib_zxing_scan_from_picture = 2132017674;
  
  public static final int baselib_zxing_tips_qrcode_scan = 2132017675;
  
  /**
   * The beem_ entries, from 2132017684 to 2132018422, are spread out. Only the four
   * beem_activity_attribution_tag_ ids, 2132017684 to 2132017687, sit in a consecutive run; after
   * them the next value here is beem_contact_address_book_allow_access at 2132017802.
   */
  public static final int beem_activity_attribution_tag_main = 2132017684;
  
  public static final int beem_activity_attribution_tag_placeholder = 2132017685;
  
  public static final int beem_activity_attribution_tag_setting = 2132017686;
  
  public static final int beem_activity_attribution_tag_single = 2132017687;
  
  public static final int beem_contact_address_book_allow_access = 2132017802;
  
  public static final int beem_contact_cancel = 2132017805;
  
  public static final int beem_contact_contact_external_contacts = 2132017806;
  
  public static final int beem_contact_invite_to_beem = 2132017813;
  
  public static final int beem_contact_kit_business_card_edit_error = 2132017817;
  
  public static final int beem_contact_kit_loading_error = 2132017841;
  
  public static final int beem_contact_kit_no_net_work = 2132017852;
  
  public static final int beem_contact_kit_search = 2132017866;
  
  public static final int beem_contact_kit_settings_recommender = 2132017872;
  
  public static final int beem_contact_kit_unblock_contact = 2132017880;
  
  public static final int beem_contact_kit_unblock_contact_tip = 2132017881;
  
  public static final int beem_contact_kit_unblock_service_error_tip = 2132017882;
  
  public static final int beem_contact_load_failed_retry_again_all = 2132017883;
  
  public static final int beem_contact_load_failed_retry_again_part = 2132017884;
  
  public static final int beem_contact_loading = 2132017885;
  
  public static final int beem_contact_no_address_book_permission = 2132017888;
  
  public static final int beem_contact_no_result = 2132017890;
  
  public static final int beem_contact_select = 2132017896;
  
  /**
   * beem_file_size_format and beem_file_size_format_1f are separate ids, 2132018106 and
   * 2132018107. A caller picks one by name, and this class gives no link between them beyond their
   * order.
   */
  public static final int beem_file_size_format = 2132018106;
  
  public static final int beem_file_size_format_1f = 2132018107;
  
  /**
   * The three beem_forward_*_recall_tips names run all, singel, some as 2132018108 to 2132018110,
   * in alphabetical order, and the singel spelling is the field's name as declared.
   */
  public static final int beem_forward_all_recall_tips = 2132018108;
  
  public static final int beem_forward_singel_recall_tips = 2132018109;
  
  public static final int beem_forward_some_recall_tips = 2132018110;
  
  public static final int beem_info_update_fail = 2132018114;
  
  public static final int beem_kit_no_recent_emoji = 2132018125;
  
  public static final int beem_ok = 2132018335;
  
  public static final int beem_share_no_app = 2132018422;
  
  /**
   * bottom_sheet_behavior at 2132018670 is a plain string id like the rest. Whatever reads its
   * text does so through the int here, not through the name.
   */
  public static final int bottom_sheet_behavior = 2132018670;
  
  public static final int bottomsheet_action_collapse = 2132018675;
  
  public static final int bottomsheet_action_expand = 2132018676;
  
  public static final int bottomsheet_action_expand_halfway = 2132018677;
  
  public static final int bottomsheet_drag_handle_clicked = 2132018678;
  
  public static final int bottomsheet_drag_handle_content_description = 2132018679;
  
  /**
   * The four brvah_ ids run 2132018683 to 2132018686, with load_complete, load_end and load_failed
   * before loading because the order is alphabetical.
   */
  public static final int brvah_load_complete = 2132018683;
  
  public static final int brvah_load_end = 2132018684;
  
  public static final int brvah_load_failed = 2132018685;
  
  public static final int brvah_loading = 2132018686;
  
  public static final int btn_leave = 2132018687;
  
  public static final int character_counter_content_description = 2132018748;
  
  public static final int character_counter_overflowed_content_description = 2132018749;
  
  public static final int character_counter_pattern = 2132018750;
  
  public static final int clear_text_end_icon_content_description = 2132018757;
  
  public static final int close_drawer = 2132018759;
  
  public static final int close_sheet = 2132018760;
  
  /**
   * The com_facebook_ names take 23 consecutive values, 2132018779 to 2132018801. The next value,
   * 2132018802, goes to common_business_call_in_progress, so the run ends where the prefix
   * changes.
   */
  public static final int com_facebook_device_auth_instructions = 2132018779;
  
  public static final int com_facebook_image_download_unknown_error = 2132018780;
  
  public static final int com_facebook_internet_permission_error_message = 2132018781;
  
  public static final int com_facebook_internet_permission_error_title = 2132018782;
  
  public static final int com_facebook_like_button_liked = 2132018783;
  
  public static final int com_facebook_like_button_not_liked = 2132018784;
  
  public static final int com_facebook_loading = 2132018785;
  
  public static final int com_facebook_loginview_cancel_action = 2132018786;
  
  public static final int com_facebook_loginview_log_in_button = 2132018787;
  
  public static final int com_facebook_loginview_log_in_button_continue = 2132018788;
  
  public static final int com_facebook_loginview_log_in_button_long = 2132018789;
  
  public static final int com_facebook_loginview_log_out_action = 2132018790;
  
  public static final int com_facebook_loginview_log_out_button = 2132018791;
  
  public static final int com_facebook_loginview_logged_in_as = 2132018792;
  
  public static final int com_facebook_loginview_logged_in_using_facebook = 2132018793;
  
  public static final int com_facebook_send_button_text = 2132018794;
  
  public static final int com_facebook_share_button_text = 2132018795;
  
  public static final int com_facebook_smart_device_instructions = 2132018796;
  
  public static final int com_facebook_smart_device_instructions_or = 2132018797;
  
  public static final int com_facebook_smart_login_confirmation_cancel = 2132018798;
  
  public static final int com_facebook_smart_login_confirmation_continue_as = 2132018799;
  
  public static final int com_facebook_smart_login_confirmation_title = 2132018800;
  
  public static final int com_facebook_tooltip_default = 2132018801;
  
  public static final int common_business_call_in_progress = 2132018802;
  
  /**
   * After common_business_call_in_progress at 2132018802, the values jump to 2132018807. The
   * common_business_ run then goes on by one per line through 2132018822.
   */
  public static final int common_business_delete_account_is_org_owner = 2132018807;
  
  public static final int common_business_delete_account_num_dismatch = 2132018808;
  
  public static final int common_business_got_it = 2132018809;
  
  public static final int common_business_no_permission_dialog_dse = 2132018810;
  
  public static final int common_business_no_recent_emoji = 2132018811;
  
  public static final int common_business_no_response = 2132018812;
  
  public static final int common_business_notification_ticker_name = 2132018813;
  
  public static final int common_business_operation_too_frequently = 2132018814;
  
  public static final int common_business_permission_camera_required_toast = 2132018815;
  
  public static final int common_business_permission_dialog_title = 2132018816;
  
  public static final int common_business_robot_repeat_operation = 2132018817;
  
  public static final int common_business_secret_new_message = 2132018818;
  
  public static final int common_business_service_content_of_meeting = 2132018819;
  
  public static final int common_business_state_deleting = 2132018820;
  
  public static final int common_business_team_disband_on_other_client_need_refresh = 2132018821;
  
  public static final int common_business_team_has_disband_success = 2132018822;
  
  public static final int common_days = 2132018824;
  
  /**
   * The common_google_play_services_ names hold 15 consecutive values, 2132018825 to 2132018839,
   * ordered by name as enable, install, notification, unknown, unsupported, update, updating,
   * wear.
   */
  public static final int common_google_play_services_enable_button = 2132018825;
  
  public static final int common_google_play_services_enable_text = 2132018826;
  
  public static final int common_google_play_services_enable_title = 2132018827;
  
  public static final int common_google_play_services_install_button = 2132018828;
  
  public static final int common_google_play_services_install_text = 2132018829;
  
  public static final int common_google_play_services_install_title = 2132018830;
  
  public static final int common_google_play_services_notification_channel_name = 2132018831;
  
  public static final int common_google_play_services_notification_ticker = 2132018832;
  
  public static final int common_google_play_services_unknown_issue = 2132018833;
  
  public static final int common_google_play_services_unsupported_text = 2132018834;
  
  public static final int common_google_play_services_update_button = 2132018835;
  
  public static final int common_google_play_services_update_text = 2132018836;
  
  public static final int common_google_play_services_update_title = 2132018837;
  
  public static final int common_google_play_services_updating_text = 2132018838;
  
  public static final int common_google_play_services_wear_update_text = 2132018839;
  
  public static final int common_got_it = 2132018840;
  
  /**
   * common_hours_caps, common_minutes_caps and common_seconds_caps are 2132018845, 2132018847 and
   * 2132018855, with their one_ counterparts between, so time units cannot be stepped through by
   * offset.
   */
  public static final int common_hours_caps = 2132018845;
  
  public static final int common_minutes_caps = 2132018847;
  
  public static final int common_one_hour_caps = 2132018849;
  
  public static final int common_one_minute_caps = 2132018850;
  
  public static final int common_one_second_caps = 2132018851;
  
  public static final int common_open_on_phone = 2132018852;
  
  public static final int common_percent = 2132018853;
  
  public static final int common_seconds_caps = 2132018855;
  
  public static final int common_signin_button_text = 2132018856;
  
  public static final int common_signin_button_text_long = 2132018857;
  
  public static final int common_ui_search = 2132018862;
  
  public static final int copy = 2132018892;
  
  public static final int copy_string = 2132018893;
  
  public static final int crop_image_choose = 2132018932;
  
  public static final int default_error_message = 2132018973;
  
  public static final int default_popup_window_title = 2132018975;
  
  public static final int dest_title = 2132018985;
  
  public static final int dropdown_menu = 2132019003;
  
  public static final int enter_password = 2132019011;
  
  public static final int error_a11y_label = 2132019015;
  
  public static final int error_icon_content_description = 2132019016;
  
  /**
   * The exo_ names take 54 consecutive values, 2132019017 to 2132019070, split into controls,
   * download, item, track and track_selection entries in alphabetical order.
   */
  public static final int exo_controls_cc_disabled_description = 2132019017;
  
  public static final int exo_controls_cc_enabled_description = 2132019018;
  
  public static final int exo_controls_custom_playback_speed = 2132019019;
  
  public static final int exo_controls_fastforward_description = 2132019020;
  
  public static final int exo_controls_fullscreen_enter_description = 2132019021;
  
  public static final int exo_controls_fullscreen_exit_description = 2132019022;
  
  public static final int exo_controls_hide = 2132019023;
  
  public static final int exo_controls_next_description = 2132019024;
  
  public static final int exo_controls_overflow_hide_description = 2132019025;
  
  public static final int exo_controls_overflow_show_description = 2132019026;
  
  public static final int exo_controls_pause_description = 2132019027;
  
  public static final int exo_controls_play_description = 2132019028;
  
  public static final int exo_controls_playback_speed = 2132019029;
  
  public static final int exo_controls_playback_speed_normal = 2132019030;
  
  public static final int exo_controls_previous_description = 2132019031;
  
  public static final int exo_controls_repeat_all_description = 2132019032;
  
  public static final int exo_controls_repeat_off_description = 2132019033;
  
  public static final int exo_controls_repeat_one_description = 2132019034;
  
  public static final int exo_controls_rewind_description = 2132019035;
  
  public static final int exo_controls_seek_bar_description = 2132019036;
  
  public static final int exo_controls_settings_description = 2132019037;
  
  public static final int exo_controls_show = 2132019038;
  
  public static final int exo_controls_shuffle_off_description = 2132019039;
  
  public static final int exo_controls_shuffle_on_description = 2132019040;
  
  public static final int exo_controls_stop_description = 2132019041;
  
  public static final int exo_controls_time_placeholder = 2132019042;
  
  public static final int exo_controls_vr_description = 2132019043;
  
  /**
   * The exo_download_ ids run 2132019044 to 2132019052. Paused, paused_for_network and
   * paused_for_wifi are three distinct values, 2132019049 to 2132019051, so a status display must
   * name the one it means.
   */
  public static final int exo_download_completed = 2132019044;
  
  public static final int exo_download_description = 2132019045;
  
  public static final int exo_download_downloading = 2132019046;
  
  public static final int exo_download_failed = 2132019047;
  
  public static final int exo_download_notification_channel_name = 2132019048;
  
  public static final int exo_download_paused = 2132019049;
  
  public static final int exo_download_paused_for_network = 2132019050;
  
  public static final int exo_download_paused_for_wifi = 2132019051;
  
  public static final int exo_download_removing = 2132019052;
  
  public static final int exo_item_list = 2132019053;
  
  public static final int exo_track_bitrate = 2132019054;
  
  public static final int exo_track_mono = 2132019055;
  
  public static final int exo_track_resolution = 2132019056;
  
  public static final int exo_track_role_alternate = 2132019057;
  
  public static final int exo_track_role_closed_captions = 2132019058;
  
  public static final int exo_track_role_commentary = 2132019059;
  
  public static final int exo_track_role_supplementary = 2132019060;
  
  public static final int exo_track_selection_auto = 2132019061;
  
  public static final int exo_track_selection_none = 2132019062;
  
  public static final int exo_track_selection_title_audio = 2132019063;
  
  public static final int exo_track_selection_title_text = 2132019064;
  
  public static final int exo_track_selection_title_video = 2132019065;
  
  public static final int exo_track_stereo = 2132019066;
  
  public static final int exo_track_surround = 2132019067;
  
  /**
   * exo_track_surround_5_point_1 and exo_track_surround_7_point_1 are 2132019068 and 2132019069,
   * right after exo_track_surround at 2132019067, and each is its own id.
   */
  public static final int exo_track_surround_5_point_1 = 2132019068;
  
  public static final int exo_track_surround_7_point_1 = 2132019069;
  
  public static final int exo_track_unknown = 2132019070;
  
  public static final int expand_button_title = 2132019071;
  
  public static final int exposed_dropdown_menu_content_description = 2132019073;
  
  public static final int fab_transformation_scrim_behavior = 2132019080;
  
  public static final int fab_transformation_sheet_behavior = 2132019081;
  
  /**
   * facebook_app_id is declared as a string id like every other field here, so code reading it
   * gets an int to resolve, not the text itself.
   */
  public static final int facebook_app_id = 2132019083;
  
  public static final int fcm_fallback_notification_channel_label = 2132019089;
  
  public static final int hide_bottom_view_on_scroll_behavior = 2132019154;
  
  /**
   * The nine hms_ names hold 2132019156 to 2132019164 with none skipped, in alphabetical order
   * from apk_not_installed_hints to spoof_hints.
   */
  public static final int hms_apk_not_installed_hints = 2132019156;
  
  public static final int hms_bindfaildlg_message = 2132019157;
  
  public static final int hms_bindfaildlg_title = 2132019158;
  
  public static final int hms_confirm = 2132019159;
  
  public static final int hms_is_spoof = 2132019160;
  
  public static final int hms_push_channel = 2132019161;
  
  public static final int hms_push_google = 2132019162;
  
  public static final int hms_push_vmall = 2132019163;
  
  public static final int hms_spoof_hints = 2132019164;
  
  public static final int icon_content_description = 2132019166;
  
  public static final int in_progress = 2132019178;
  
  public static final int indeterminate = 2132019179;
  
  public static final int item_view_role_description = 2132019188;
  
  public static final int join = 2132019194;
  
  public static final int join_group = 2132019196;
  
  /**
   * The nine library_android_database_sqlcipher_ fields take 2132019337 to 2132019345, one value
   * per name in the alphabetical order of their suffixes.
   */
  public static final int library_android_database_sqlcipher_author = 2132019337;
  
  public static final int library_android_database_sqlcipher_authorWebsite = 2132019338;
  
  public static final int library_android_database_sqlcipher_isOpenSource = 2132019339;
  
  public static final int library_android_database_sqlcipher_libraryDescription = 2132019340;
  
  public static final int library_android_database_sqlcipher_libraryName = 2132019341;
  
  public static final int library_android_database_sqlcipher_libraryVersion = 2132019342;
  
  public static final int library_android_database_sqlcipher_libraryWebsite = 2132019343;
  
  public static final int library_android_database_sqlcipher_licenseLink = 2132019344;
  
  public static final int library_android_database_sqlcipher_repositoryLink = 2132019345;
  
  /**
   * The m3_ entries hold 15 consecutive values, 2132019368 to 2132019382. They are then followed
   * directly by the 22 material_ ids, 2132019397 to 2132019418.
   */
  public static final int m3_ref_typeface_brand_medium = 2132019368;
  
  public static final int m3_ref_typeface_brand_regular = 2132019369;
  
  public static final int m3_ref_typeface_plain_medium = 2132019370;
  
  public static final int m3_ref_typeface_plain_regular = 2132019371;
  
  public static final int m3_sys_motion_easing_emphasized = 2132019372;
  
  public static final int m3_sys_motion_easing_emphasized_accelerate = 2132019373;
  
  public static final int m3_sys_motion_easing_emphasized_decelerate = 2132019374;
  
  public static final int m3_sys_motion_easing_emphasized_path_data = 2132019375;
  
  public static final int m3_sys_motion_easing_legacy = 2132019376;
  
  public static final int m3_sys_motion_easing_legacy_accelerate = 2132019377;
  
  public static final int m3_sys_motion_easing_legacy_decelerate = 2132019378;
  
  public static final int m3_sys_motion_easing_linear = 2132019379;
  
  public static final int m3_sys_motion_easing_standard = 2132019380;
  
  public static final int m3_sys_motion_easing_standard_accelerate = 2132019381;
  
  public static final int m3_sys_motion_easing_standard_decelerate = 2132019382;
  
  public static final int material_clock_display_divider = 2132019397;
  
  public static final int material_clock_toggle_content_description = 2132019398;
  
  public static final int material_hour_24h_suffix = 2132019399;
  
  public static final int material_hour_selection = 2132019400;
  
  public static final int material_hour_suffix = 2132019401;
  
  public static final int material_minute_selection = 2132019402;
  
  public static final int material_minute_suffix = 2132019403;
  
  public static final int material_motion_easing_accelerated = 2132019404;
  
  public static final int material_motion_easing_decelerated = 2132019405;
  
  public static final int material_motion_easing_emphasized = 2132019406;
  
  public static final int material_motion_easing_linear = 2132019407;
  
  public static final int material_motion_easing_standard = 2132019408;
  
  public static final int material_slider_range_end = 2132019409;
  
  public static final int material_slider_range_start = 2132019410;
  
  public static final int material_slider_value = 2132019411;
  
  public static final int material_timepicker_am = 2132019412;
  
  public static final int material_timepicker_clock_mode_description = 2132019413;
  
  public static final int material_timepicker_hour = 2132019414;
  
  public static final int material_timepicker_minute = 2132019415;
  
  public static final int material_timepicker_pm = 2132019416;
  
  public static final int material_timepicker_select_time = 2132019417;
  
  public static final int material_timepicker_text_input_mode_description = 2132019418;
  
  /**
   * The meeting_ block starts here at 2132019424 and ends at meeting_weblink_invite_topic with
   * 2132019684. meeting_admin_feat_disabled and meeting_admin_feature_disabled are two ids,
   * 2132019424 and 2132019425, so a caller gets only the text of the one it names.
   */
  public static final int meeting_admin_feat_disabled = 2132019424;
  
  public static final int meeting_admin_feature_disabled = 2132019425;
  
  public static final int meeting_allow_mute_all = 2132019426;
  
  public static final int meeting_basic_info_me = 2132019427;
  
  public static final int meeting_become_co_host = 2132019428;
  
  public static final int meeting_become_host = 2132019429;
  
  public static final int meeting_begin_recording_content_kit = 2132019431;
  
  public static final int meeting_begin_recording_title = 2132019432;
  
  public static final int meeting_bg_add = 2132019435;
  
  public static final int meeting_bg_add_image_format_restrict = 2132019436;
  
  public static final int meeting_bg_blur = 2132019437;
  
  public static final int meeting_bg_none = 2132019438;
  
  public static final int meeting_bg_update_toast = 2132019439;
  
  public static final int meeting_camera_control = 2132019440;
  
  public static final int meeting_camera_control_notification = 2132019441;
  
  public static final int meeting_camera_force_off_hint = 2132019442;
  
  public static final int meeting_camera_force_on_hint = 2132019443;
  
  public static final int meeting_camera_force_to_close = 2132019444;
  
  public static final int meeting_camera_force_to_open = 2132019445;
  
  public static final int meeting_camera_leave = 2132019446;
  
  public static final int meeting_camera_none = 2132019447;
  
  public static final int meeting_camera_off_hint = 2132019448;
  
  public static final int meeting_camera_on_hint = 2132019449;
  
  public static final int meeting_camera_opt_confirm_tips = 2132019450;
  
  public static final int meeting_camera_security = 2132019451;
  
  public static final int meeting_chat_inputpannel_hint = 2132019452;
  
  public static final int meeting_chat_room_name = 2132019453;
  
  public static final int meeting_chat_room_title = 2132019454;
  
  public static final int meeting_co_host = 2132019455;
  
  public static final int meeting_co_host_guide = 2132019456;
  
  public static final int meeting_co_host_mute = 2132019457;
  
  public static final int meeting_co_host_removed = 2132019458;
  
  public static final int meeting_co_host_start_video = 2132019459;
  
  public static final int meeting_co_host_stop_video = 2132019460;
  
  public static final int meeting_co_host_unmute = 2132019461;
  
  public static final int meeting_confirm = 2132019462;
  
  public static final int meeting_connecting = 2132019463;
  
  public static final int meeting_copied = 2132019464;
  
  public static final int meeting_designate_new_host = 2132019465;
  
  public static final int meeting_designate_new_host_description = 2132019466;
  
  public static final int meeting_device_already_have_share_screen_new = 2132019468;
  
  /**
   * The meeting_device_ names keep the spelling cancle in ask_open_camera_cancle and
   * ask_open_mic_cancle. Code must use the name as declared, and these two ids are 2132019474 and
   * 2132019477.
   */
  public static final int meeting_device_controller_host_close_mine_camera = 2132019469;
  
  public static final int meeting_device_controller_host_close_mine_mic = 2132019470;
  
  public static final int meeting_device_controller_host_mute_all = 2132019471;
  
  public static final int meeting_device_controller_user_reject_open_camera = 2132019472;
  
  public static final int meeting_device_dialog_ask_open_camera = 2132019473;
  
  public static final int meeting_device_dialog_ask_open_camera_cancle = 2132019474;
  
  public static final int meeting_device_dialog_ask_open_camera_confirm = 2132019475;
  
  public static final int meeting_device_dialog_ask_open_mic = 2132019476;
  
  public static final int meeting_device_dialog_ask_open_mic_cancle = 2132019477;
  
  public static final int meeting_device_dialog_ask_open_mic_confirm = 2132019478;
  
  public static final int meeting_device_host_have_share_screen = 2132019479;
  
  public static final int meeting_device_unmute_lock = 2132019480;
  
  /**
   * The meeting_dialog_on_ ids pair a _content with a _title one above it, for example
   * camera_content at 2132019481 and camera_title at 2132019482, with mic_and_camera sorted
   * between camera and mic.
   */
  public static final int meeting_dialog_on_camera_content = 2132019481;
  
  public static final int meeting_dialog_on_camera_title = 2132019482;
  
  public static final int meeting_dialog_on_mic_and_camera_content = 2132019483;
  
  public static final int meeting_dialog_on_mic_and_camera_title = 2132019484;
  
  public static final int meeting_dialog_on_mic_content = 2132019485;
  
  public static final int meeting_dialog_on_mic_title = 2132019486;
  
  public static final int meeting_dlg_link_cancel = 2132019487;
  
  public static final int meeting_dlg_link_contacts = 2132019488;
  
  public static final int meeting_dlg_link_invitation = 2132019489;
  
  public static final int meeting_dlg_link_join_meeting_title = 2132019490;
  
  public static final int meeting_dlg_link_link = 2132019491;
  
  public static final int meeting_dlg_link_me = 2132019492;
  
  public static final int meeting_dlg_link_passcode = 2132019493;
  
  public static final int meeting_dlg_link_toast_invitation = 2132019494;
  
  public static final int meeting_dlg_link_toast_link = 2132019495;
  
  public static final int meeting_don_allow_mute_all = 2132019496;
  
  public static final int meeting_edit_done = 2132019497;
  
  public static final int meeting_end = 2132019498;
  
  public static final int meeting_end_meeting_by_self = 2132019499;
  
  public static final int meeting_host_removed = 2132019500;
  
  public static final int meeting_id = 2132019501;
  
  public static final int meeting_id_str = 2132019502;
  
  public static final int meeting_image_fail_to_load = 2132019503;
  
  public static final int meeting_inhibit_close_description = 2132019504;
  
  public static final int meeting_is_full_tip = 2132019514;
  
  public static final int meeting_leave = 2132019515;
  
  public static final int meeting_leave_member_empty = 2132019516;
  
  public static final int meeting_lower_hand = 2132019517;
  
  public static final int meeting_main_join_meeting = 2132019518;
  
  public static final int meeting_main_no_upcoming_meetings = 2132019519;
  
  public static final int meeting_main_order_meeting = 2132019520;
  
  public static final int meeting_main_start_meeting = 2132019521;
  
  public static final int meeting_make_co_host = 2132019522;
  
  public static final int meeting_member_allow_attendees_unmute = 2132019523;
  
  public static final int meeting_member_dialog_cancel = 2132019524;
  
  /**
   * meeting_member_dialog_cancel (2132019524) and meeting_dlg_link_cancel (2132019487) are
   * unrelated ids, as are meeting_member_dialog_confirm (2132019526) and meeting_confirm
   * (2132019462).
   */
  public static final int meeting_member_dialog_cancel_speaker = 2132019525;
  
  public static final int meeting_member_dialog_confirm = 2132019526;
  
  public static final int meeting_member_dialog_reset_speaker = 2132019527;
  
  public static final int meeting_member_dialog_transfer_host = 2132019528;
  
  public static final int meeting_member_dialog_transfer_speaker = 2132019529;
  
  public static final int meeting_member_host_end_meeting = 2132019530;
  
  public static final int meeting_member_invite_member = 2132019531;
  
  public static final int meeting_member_mute_all = 2132019532;
  
  public static final int meeting_member_mute_all_attendees = 2132019533;
  
  public static final int meeting_member_mute_all_cancle = 2132019534;
  
  public static final int meeting_member_mute_all_confirm = 2132019535;
  
  public static final int meeting_member_mute_all_content = 2132019536;
  
  public static final int meeting_member_mute_all_fail = 2132019537;
  
  public static final int meeting_member_new_user_join = 2132019538;
  
  public static final int meeting_member_old_user_leave = 2132019539;
  
  public static final int meeting_member_remove_from_meeting = 2132019540;
  
  public static final int meeting_member_remove_speaker_failed = 2132019541;
  
  public static final int meeting_member_remove_speaker_success = 2132019542;
  
  public static final int meeting_member_role_host = 2132019543;
  
  public static final int meeting_member_role_me = 2132019544;
  
  public static final int meeting_member_role_speaker = 2132019545;
  
  public static final int meeting_member_self_transfered_host = 2132019546;
  
  public static final int meeting_member_self_was_seted_as_speaker = 2132019547;
  
  public static final int meeting_member_send_invite_message_failed = 2132019548;
  
  public static final int meeting_member_send_invite_message_success = 2132019549;
  
  public static final int meeting_member_set_as_host = 2132019550;
  
  public static final int meeting_member_set_as_speaker = 2132019551;
  
  public static final int meeting_member_set_speaker_failed = 2132019552;
  
  public static final int meeting_member_set_speaker_success = 2132019553;
  
  public static final int meeting_member_title = 2132019554;
  
  public static final int meeting_member_transform_host_fail = 2132019555;
  
  public static final int meeting_member_transform_host_success = 2132019556;
  
  public static final int meeting_member_turn_off_camera = 2132019557;
  
  public static final int meeting_member_turn_off_microphone = 2132019558;
  
  public static final int meeting_member_turn_on_camera = 2132019559;
  
  public static final int meeting_member_turn_on_microphone = 2132019560;
  
  public static final int meeting_member_unset_speaker = 2132019561;
  
  public static final int meeting_member_unset_speaker_failed = 2132019562;
  
  public static final int meeting_member_unset_speaker_success = 2132019563;
  
  /**
   * meeting_mute, meeting_mute_all and meeting_member_mute_all are three different ids:
   * 2132019564, 2132019565 and 2132019532. Swapping one for another in a call changes which text
   * is shown.
   */
  public static final int meeting_mute = 2132019564;
  
  public static final int meeting_mute_all = 2132019565;
  
  public static final int meeting_mute_all_attendees = 2132019566;
  
  public static final int meeting_mute_all_turn_off = 2132019567;
  
  public static final int meeting_mute_all_turn_on = 2132019568;
  
  public static final int meeting_mute_control = 2132019569;
  
  public static final int meeting_newwork_error_join_limit = 2132019570;
  
  public static final int meeting_newwork_error_tip_retry = 2132019571;
  
  public static final int meeting_operation_failed = 2132019572;
  
  public static final int meeting_opt_failed = 2132019573;
  
  public static final int meeting_packages_expired_admin = 2132019574;
  
  public static final int meeting_packages_expired_member = 2132019575;
  
  public static final int meeting_page_title = 2132019576;
  
  public static final int meeting_password_error = 2132019577;
  
  public static final int meeting_password_hint = 2132019578;
  
  public static final int meeting_pause = 2132019579;
  
  public static final int meeting_paused = 2132019580;
  
  public static final int meeting_preview_default_title = 2132019581;
  
  public static final int meeting_preview_enter_meeting_id = 2132019582;
  
  public static final int meeting_preview_enter_password_hint = 2132019583;
  
  public static final int meeting_preview_enter_password_join = 2132019584;
  
  public static final int meeting_preview_enter_topic = 2132019585;
  
  public static final int meeting_preview_join_meeting = 2132019586;
  
  public static final int meeting_preview_join_meeting_code_null = 2132019587;
  
  public static final int meeting_preview_locked = 2132019588;
  
  public static final int meeting_preview_meeting_name_null = 2132019589;
  
  public static final int meeting_preview_password_length_hint = 2132019590;
  
  public static final int meeting_preview_permission_second_request_content = 2132019591;
  
  public static final int meeting_preview_start_meeting = 2132019592;
  
  public static final int meeting_preview_start_meets = 2132019593;
  
  public static final int meeting_raise_hand = 2132019594;
  
  public static final int meeting_read_receipt_status = 2132019595;
  
  public static final int meeting_recoding_stoped_content = 2132019596;
  
  public static final int meeting_recoding_stoped_title = 2132019597;
  
  public static final int meeting_record = 2132019598;
  
  public static final int meeting_record_insuffcient_space_content = 2132019599;
  
  public static final int meeting_record_insuffcient_space_title = 2132019600;
  
  public static final int meeting_recording_mark_tip = 2132019601;
  
  public static final int meeting_remove_co_host = 2132019602;
  
  public static final int meeting_resume = 2132019603;
  
  public static final int meeting_resume_recording = 2132019604;
  
  public static final int meeting_save = 2132019605;
  
  public static final int meeting_setting = 2132019606;
  
  /**
   * The meeting_setting_video_resolution_ choices run high, low, standard at 2132019608 to
   * 2132019610. That is alphabetical order, so a quality index cannot be added to the base entry
   * at 2132019607.
   */
  public static final int meeting_setting_video_resolution = 2132019607;
  
  public static final int meeting_setting_video_resolution_high = 2132019608;
  
  public static final int meeting_setting_video_resolution_low = 2132019609;
  
  public static final int meeting_setting_video_resolution_standard = 2132019610;
  
  public static final int meeting_share_file_doc_text = 2132019611;
  
  public static final int meeting_share_file_share_button_text = 2132019612;
  
  public static final int meeting_share_file_tips_text = 2132019613;
  
  public static final int meeting_share_not_supported_record = 2132019614;
  
  public static final int meeting_share_other_is_sharing = 2132019615;
  
  public static final int meeting_share_you_are_sharing = 2132019616;
  
  public static final int meeting_slogan = 2132019617;
  
  public static final int meeting_speaker_earphone = 2132019618;
  
  public static final int meeting_start = 2132019619;
  
  public static final int meeting_start_time = 2132019620;
  
  public static final int meeting_start_video = 2132019621;
  
  public static final int meeting_stop = 2132019622;
  
  public static final int meeting_stop_video = 2132019623;
  
  /**
   * meeting_tab_for_host is 2132019624 and meeting_tab_link is 2132019626, and no field here holds
   * 2132019625. A similar skip comes later, from meeting_tab_title at 2132019629 to meeting_title
   * at 2132019631.
   */
  public static final int meeting_tab_for_host = 2132019624;
  
  public static final int meeting_tab_link = 2132019626;
  
  public static final int meeting_tab_meeting_id = 2132019627;
  
  public static final int meeting_tab_passcode = 2132019628;
  
  public static final int meeting_tab_title = 2132019629;
  
  public static final int meeting_title = 2132019631;
  
  public static final int meeting_today = 2132019632;
  
  public static final int meeting_unmute = 2132019633;
  
  public static final int meeting_unmute_all = 2132019634;
  
  public static final int meeting_video_camera = 2132019635;
  
  public static final int meeting_video_change_local_speaker_fail = 2132019636;
  
  public static final int meeting_video_change_local_speaker_success = 2132019637;
  
  public static final int meeting_video_chat = 2132019638;
  
  public static final int meeting_video_co_host_end_screen_share = 2132019639;
  
  public static final int meeting_video_custom_video_name = 2132019640;
  
  public static final int meeting_video_enable_waiting = 2132019641;
  
  public static final int meeting_video_host_end_screen_share = 2132019642;
  
  public static final int meeting_video_invite = 2132019643;
  
  public static final int meeting_video_lock = 2132019644;
  
  public static final int meeting_video_lock_audio = 2132019645;
  
  public static final int meeting_video_lock_video = 2132019646;
  
  public static final int meeting_video_mic = 2132019647;
  
  public static final int meeting_video_more = 2132019648;
  
  public static final int meeting_video_participants = 2132019649;
  
  public static final int meeting_video_paused_screen_sharing = 2132019650;
  
  public static final int meeting_video_remove_local_speaker_fail = 2132019651;
  
  public static final int meeting_video_remove_local_speaker_success = 2132019652;
  
  public static final int meeting_video_screen_share_fail = 2132019653;
  
  public static final int meeting_video_share = 2132019654;
  
  public static final int meeting_video_share_new = 2132019655;
  
  public static final int meeting_video_share_new_guide = 2132019656;
  
  public static final int meeting_video_share_stop = 2132019657;
  
  public static final int meeting_video_sharing_screen = 2132019658;
  
  public static final int meeting_video_speaker = 2132019659;
  
  public static final int meeting_video_stop_share = 2132019660;
  
  public static final int meeting_video_unstable_connection = 2132019661;
  
  public static final int meeting_virtual_background = 2132019662;
  
  public static final int meeting_wait_for_finish_before_share = 2132019663;
  
  public static final int meeting_wait_room_expired_confirm = 2132019664;
  
  public static final int meeting_wait_room_expired_content = 2132019665;
  
  public static final int meeting_wait_room_for_host_to_join = 2132019666;
  
  public static final int meeting_wait_room_for_host_to_start = 2132019667;
  
  /**
   * The meeting_waiting_ ids from admit_all to view hold 2132019668 to 2132019681, covering
   * one_join and more_join as separate _desc and _name pairs.
   */
  public static final int meeting_waiting_admit_all = 2132019668;
  
  public static final int meeting_waiting_joined = 2132019669;
  
  public static final int meeting_waiting_joining = 2132019670;
  
  public static final int meeting_waiting_let_in = 2132019671;
  
  public static final int meeting_waiting_more_join_desc = 2132019672;
  
  public static final int meeting_waiting_more_join_name = 2132019673;
  
  public static final int meeting_waiting_one_join_desc = 2132019674;
  
  public static final int meeting_waiting_one_join_name = 2132019675;
  
  public static final int meeting_waiting_remove_all = 2132019676;
  
  public static final int meeting_waiting_room = 2132019677;
  
  public static final int meeting_waiting_room_disabled = 2132019678;
  
  public static final int meeting_waiting_room_enable_tip = 2132019679;
  
  public static final int meeting_waiting_room_enabled = 2132019680;
  
  public static final int meeting_waiting_view = 2132019681;
  
  public static final int meeting_weblink_invite_body = 2132019682;
  
  public static final int meeting_weblink_invite_time = 2132019683;
  
  public static final int meeting_weblink_invite_topic = 2132019684;
  
  public static final int messenger_send_button_text = 2132019701;
  
  /**
   * The mtrl_ names take 62 consecutive values, 2132019709 to 2132019770, grouped by suffix order
   * into badge, checkbox, chip, picker, switch and timepicker entries.
   */
  public static final int mtrl_badge_numberless_content_description = 2132019709;
  
  public static final int mtrl_checkbox_button_icon_path_checked = 2132019710;
  
  public static final int mtrl_checkbox_button_icon_path_group_name = 2132019711;
  
  public static final int mtrl_checkbox_button_icon_path_indeterminate = 2132019712;
  
  public static final int mtrl_checkbox_button_icon_path_name = 2132019713;
  
  public static final int mtrl_checkbox_button_path_checked = 2132019714;
  
  public static final int mtrl_checkbox_button_path_group_name = 2132019715;
  
  public static final int mtrl_checkbox_button_path_name = 2132019716;
  
  public static final int mtrl_checkbox_button_path_unchecked = 2132019717;
  
  public static final int mtrl_checkbox_state_description_checked = 2132019718;
  
  public static final int mtrl_checkbox_state_description_indeterminate = 2132019719;
  
  public static final int mtrl_checkbox_state_description_unchecked = 2132019720;
  
  public static final int mtrl_chip_close_icon_content_description = 2132019721;
  
  public static final int mtrl_exceed_max_badge_number_content_description = 2132019722;
  
  public static final int mtrl_exceed_max_badge_number_suffix = 2132019723;
  
  public static final int mtrl_picker_a11y_next_month = 2132019724;
  
  public static final int mtrl_picker_a11y_prev_month = 2132019725;
  
  public static final int mtrl_picker_announce_current_range_selection = 2132019726;
  
  public static final int mtrl_picker_announce_current_selection = 2132019727;
  
  public static final int mtrl_picker_announce_current_selection_none = 2132019728;
  
  public static final int mtrl_picker_cancel = 2132019729;
  
  public static final int mtrl_picker_confirm = 2132019730;
  
  public static final int mtrl_picker_date_header_selected = 2132019731;
  
  public static final int mtrl_picker_date_header_title = 2132019732;
  
  public static final int mtrl_picker_date_header_unselected = 2132019733;
  
  public static final int mtrl_picker_day_of_week_column_header = 2132019734;
  
  public static final int mtrl_picker_end_date_description = 2132019735;
  
  public static final int mtrl_picker_invalid_format = 2132019736;
  
  public static final int mtrl_picker_invalid_format_example = 2132019737;
  
  public static final int mtrl_picker_invalid_format_use = 2132019738;
  
  public static final int mtrl_picker_invalid_range = 2132019739;
  
  public static final int mtrl_picker_navigate_to_current_year_description = 2132019740;
  
  public static final int mtrl_picker_navigate_to_year_description = 2132019741;
  
  public static final int mtrl_picker_out_of_range = 2132019742;
  
  public static final int mtrl_picker_range_header_only_end_selected = 2132019743;
  
  public static final int mtrl_picker_range_header_only_start_selected = 2132019744;
  
  public static final int mtrl_picker_range_header_selected = 2132019745;
  
  public static final int mtrl_picker_range_header_title = 2132019746;
  
  public static final int mtrl_picker_range_header_unselected = 2132019747;
  
  public static final int mtrl_picker_save = 2132019748;
  
  public static final int mtrl_picker_start_date_description = 2132019749;
  
  public static final int mtrl_picker_text_input_date_hint = 2132019750;
  
  public static final int mtrl_picker_text_input_date_range_end_hint = 2132019751;
  
  public static final int mtrl_picker_text_input_date_range_start_hint = 2132019752;
  
  public static final int mtrl_picker_text_input_day_abbr = 2132019753;
  
  public static final int mtrl_picker_text_input_month_abbr = 2132019754;
  
  public static final int mtrl_picker_text_input_year_abbr = 2132019755;
  
  public static final int mtrl_picker_today_description = 2132019756;
  
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132019757;
  
  public static final int mtrl_picker_toggle_to_day_selection = 2132019758;
  
  public static final int mtrl_picker_toggle_to_text_input_mode = 2132019759;
  
  public static final int mtrl_picker_toggle_to_year_selection = 2132019760;
  
  public static final int mtrl_switch_thumb_group_name = 2132019761;
  
  public static final int mtrl_switch_thumb_path_checked = 2132019762;
  
  public static final int mtrl_switch_thumb_path_morphing = 2132019763;
  
  public static final int mtrl_switch_thumb_path_name = 2132019764;
  
  public static final int mtrl_switch_thumb_path_pressed = 2132019765;
  
  public static final int mtrl_switch_thumb_path_unchecked = 2132019766;
  
  public static final int mtrl_switch_track_decoration_path = 2132019767;
  
  public static final int mtrl_switch_track_path = 2132019768;
  
  public static final int mtrl_timepicker_cancel = 2132019769;
  
  public static final int mtrl_timepicker_confirm = 2132019770;
  
  public static final int nav_app_bar_navigate_up_description = 2132019777;
  
  public static final int nav_app_bar_open_drawer_description = 2132019778;
  
  public static final int navigation_menu = 2132019779;
  
  public static final int not_selected = 2132019805;
  
  public static final int not_set = 2132019806;
  
  /**
   * The notification_ongong_ names are spelled as declared and hold 2132019810 to 2132019814, so
   * call, group_call, hang_up, video_call and voice_call are five separate ids.
   */
  public static final int notification_ongong_call = 2132019810;
  
  public static final int notification_ongong_group_call = 2132019811;
  
  public static final int notification_ongong_hang_up = 2132019812;
  
  public static final int notification_ongong_video_call = 2132019813;
  
  public static final int notification_ongong_voice_call = 2132019814;
  
  public static final int notify_host = 2132019815;
  
  public static final int notify_host_disable = 2132019816;
  
  public static final int notify_host_success = 2132019817;
  
  public static final int off = 2132019818;
  
  /**
   * The old_meeting_ fields are ids separate from their meeting_ namesakes. For example,
   * old_meeting_tab_meeting_id is 2132019820 while meeting_tab_meeting_id is 2132019627, so moving
   * a caller between the two changes which entry it reads.
   */
  public static final int old_meeting_dlg_link_join_meeting_title = 2132019819;
  
  public static final int old_meeting_tab_meeting_id = 2132019820;
  
  public static final int old_meeting_tab_passcode = 2132019821;
  
  public static final int old_meeting_weblink_invite_body = 2132019822;
  
  public static final int old_meeting_weblink_invite_time = 2132019823;
  
  public static final int old_meeting_weblink_invite_topic = 2132019824;
  
  public static final int on = 2132019825;
  
  public static final int operation_failed_please_try_again = 2132019830;
  
  public static final int password_digits = 2132019838;
  
  public static final int password_toggle_content_description = 2132019839;
  
  public static final int path_password_eye = 2132019840;
  
  public static final int path_password_eye_mask_strike_through = 2132019841;
  
  public static final int path_password_eye_mask_visible = 2132019842;
  
  public static final int path_password_strike_through = 2132019843;
  
  public static final int preference_copied = 2132019908;
  
  public static final int push_cat_body = 2132019937;
  
  public static final int push_cat_head = 2132019938;
  
  public static final int push_heartbeat_timer = 2132019939;
  
  public static final int quick_meeting_fail_toast = 2132019956;
  
  public static final int quick_meeting_org_fail_toast = 2132019957;
  
  public static final int range_end = 2132019960;
  
  public static final int range_start = 2132019961;
  
  /**
   * The seven rate_ ids run 2132019962 to 2132019968, with finish_5_toast before finish_toast
   * because of how the digit sorts.
   */
  public static final int rate_cancel = 2132019962;
  
  public static final int rate_finish_5_toast = 2132019963;
  
  public static final int rate_finish_toast = 2132019964;
  
  public static final int rate_submit = 2132019965;
  
  public static final int rate_submit_hint = 2132019966;
  
  public static final int rate_tag_title = 2132019967;
  
  public static final int rate_title = 2132019968;
  
  /**
   * The rc_ names are sparse: rc_dialog_got_it is 2132020082, and the next rc_ value is
   * 2132020263. Neighbouring rc_ constants cannot be assumed to differ by 1.
   */
  public static final int rc_dialog_got_it = 2132020082;
  
  public static final int rc_heartbeat_acquire_time = 2132020263;
  
  public static final int rc_heartbeat_timer = 2132020264;
  
  public static final int rc_init_failed = 2132020271;
  
  public static final int rc_location_sharing_ended = 2132020304;
  
  public static final int rc_notification_channel_name = 2132020340;
  
  public static final int rc_notification_new_msg = 2132020342;
  
  public static final int rc_notification_new_plural_msg = 2132020343;
  
  public static final int rc_notification_ticker_text = 2132020344;
  
  public static final int rc_quit_custom_service = 2132020359;
  
  public static final int rc_receive_location_share_msg = 2132020371;
  
  public static final int search_menu_title = 2132020521;
  
  public static final int searchbar_scrolling_view_behavior = 2132020527;
  
  public static final int searchview_clear_text_content_description = 2132020528;
  
  public static final int searchview_navigation_content_description = 2132020529;
  
  public static final int selected = 2132020543;
  
  /**
   * The sensors_analytics_ names hold 104 consecutive values, 2132020558 to 2132020661. Their
   * suffixes sort ad, carrier, common, debug, encrypt, heatmap, popwindow, remote, visual.
   */
  public static final int sensors_analytics_ad_channel = 2132020558;
  
  public static final int sensors_analytics_ad_create_link_callback_missing = 2132020559;
  
  public static final int sensors_analytics_ad_create_link_channel_name_missing = 2132020560;
  
  public static final int sensors_analytics_ad_create_link_common_redirect_url_missing = 2132020561;
  
  public static final int sensors_analytics_ad_create_link_custom_url_error = 2132020562;
  
  public static final int sensors_analytics_ad_create_link_no_network = 2132020563;
  
  public static final int sensors_analytics_ad_create_link_response_data_error = 2132020564;
  
  public static final int sensors_analytics_ad_create_link_success = 2132020565;
  
  public static final int sensors_analytics_ad_create_link_template_id_missing = 2132020566;
  
  public static final int sensors_analytics_ad_create_link_token_missing = 2132020567;
  
  public static final int sensors_analytics_ad_dialog_activate = 2132020568;
  
  public static final int sensors_analytics_ad_dialog_cancel = 2132020569;
  
  public static final int sensors_analytics_ad_dialog_content = 2132020570;
  
  public static final int sensors_analytics_ad_dialog_ok = 2132020571;
  
  public static final int sensors_analytics_ad_dialog_starting = 2132020572;
  
  public static final int sensors_analytics_ad_dialog_title = 2132020573;
  
  public static final int sensors_analytics_ad_error_debug_fail_content = 2132020574;
  
  public static final int sensors_analytics_ad_error_debug_fail_title = 2132020575;
  
  public static final int sensors_analytics_ad_error_network = 2132020576;
  
  public static final int sensors_analytics_ad_error_project = 2132020577;
  
  public static final int sensors_analytics_ad_error_request = 2132020578;
  
  public static final int sensors_analytics_ad_error_retry = 2132020579;
  
  public static final int sensors_analytics_ad_error_url = 2132020580;
  
  public static final int sensors_analytics_ad_error_whitelist = 2132020581;
  
  public static final int sensors_analytics_ad_listener = 2132020582;
  
  public static final int sensors_analytics_ad_whitelist_platform_error = 2132020583;
  
  public static final int sensors_analytics_ad_whitelist_project_error = 2132020584;
  
  public static final int sensors_analytics_ad_whitelist_request_falied = 2132020585;
  
  public static final int sensors_analytics_ad_whitelist_request_success = 2132020586;
  
  /**
   * sensors_analytics_carrier, carrier1 and carrier2 are 2132020587, 2132020588 and 2132020589.
   * The named carriers follow at 2132020590 onward, so carrier1 is not the first named carrier.
   */
  public static final int sensors_analytics_carrier = 2132020587;
  
  public static final int sensors_analytics_carrier1 = 2132020588;
  
  public static final int sensors_analytics_carrier2 = 2132020589;
  
  public static final int sensors_analytics_carrier_mobile = 2132020590;
  
  public static final int sensors_analytics_carrier_satellite = 2132020591;
  
  public static final int sensors_analytics_carrier_telecom = 2132020592;
  
  public static final int sensors_analytics_carrier_tietong = 2132020593;
  
  public static final int sensors_analytics_carrier_unicom = 2132020594;
  
  public static final int sensors_analytics_carrier_unknown = 2132020595;
  
  public static final int sensors_analytics_common_cancel = 2132020596;
  
  public static final int sensors_analytics_common_continue = 2132020597;
  
  public static final int sensors_analytics_common_no = 2132020598;
  
  public static final int sensors_analytics_common_ok = 2132020599;
  
  public static final int sensors_analytics_common_title = 2132020600;
  
  public static final int sensors_analytics_debug_and_track = 2132020601;
  
  public static final int sensors_analytics_debug_name_default = 2132020602;
  
  public static final int sensors_analytics_debug_name_only = 2132020603;
  
  public static final int sensors_analytics_debug_name_track = 2132020604;
  
  public static final int sensors_analytics_debug_only = 2132020605;
  
  public static final int sensors_analytics_debug_tip_off = 2132020606;
  
  public static final int sensors_analytics_debug_tip_only = 2132020607;
  
  public static final int sensors_analytics_debug_tip_track = 2132020608;
  
  public static final int sensors_analytics_debug_view_title = 2132020609;
  
  public static final int sensors_analytics_encrypt_disable = 2132020610;
  
  public static final int sensors_analytics_encrypt_fail = 2132020611;
  
  public static final int sensors_analytics_encrypt_key_null = 2132020612;
  
  public static final int sensors_analytics_encrypt_pass = 2132020613;
  
  public static final int sensors_analytics_encrypt_sdk_fail = 2132020614;
  
  public static final int sensors_analytics_encrypt_verify_fail_type = 2132020615;
  
  public static final int sensors_analytics_encrypt_verify_fail_version = 2132020616;
  
  public static final int sensors_analytics_heatmap = 2132020617;
  
  public static final int sensors_analytics_heatmap_dialog_error = 2132020618;
  
  public static final int sensors_analytics_heatmap_mobile_name = 2132020619;
  
  public static final int sensors_analytics_heatmap_network_fail = 2132020620;
  
  public static final int sensors_analytics_heatmap_sdk_fail = 2132020621;
  
  public static final int sensors_analytics_heatmap_wifi_name = 2132020622;
  
  public static final int sensors_analytics_popwindow_fail = 2132020623;
  
  public static final int sensors_analytics_remote_config = 2132020624;
  
  public static final int sensors_analytics_remote_fail = 2132020625;
  
  public static final int sensors_analytics_remote_other_error = 2132020626;
  
  public static final int sensors_analytics_remote_succeed = 2132020627;
  
  public static final int sensors_analytics_remote_tip_error_appid = 2132020628;
  
  public static final int sensors_analytics_remote_tip_error_disable_network = 2132020629;
  
  public static final int sensors_analytics_remote_tip_error_disable_remote = 2132020630;
  
  public static final int sensors_analytics_remote_tip_error_network = 2132020631;
  
  public static final int sensors_analytics_remote_tip_error_os = 2132020632;
  
  public static final int sensors_analytics_remote_tip_error_project = 2132020633;
  
  public static final int sensors_analytics_remote_tip_error_qrcode = 2132020634;
  
  public static final int sensors_analytics_remote_version_error = 2132020635;
  
  public static final int sensors_analytics_remote_version_tip = 2132020636;
  
  public static final int sensors_analytics_visual = 2132020637;
  
  public static final int sensors_analytics_visual_appid_error = 2132020638;
  
  public static final int sensors_analytics_visual_cache_error = 2132020639;
  
  public static final int sensors_analytics_visual_cache_no_property_error = 2132020640;
  
  public static final int sensors_analytics_visual_code_loading = 2132020641;
  
  public static final int sensors_analytics_visual_code_title = 2132020642;
  
  public static final int sensors_analytics_visual_config_error = 2132020643;
  
  public static final int sensors_analytics_visual_dialog_error = 2132020644;
  
  public static final int sensors_analytics_visual_event_error = 2132020645;
  
  public static final int sensors_analytics_visual_getProperty_error = 2132020646;
  
  public static final int sensors_analytics_visual_heatmap_sdk_fail = 2132020647;
  
  public static final int sensors_analytics_visual_mobile_name = 2132020648;
  
  public static final int sensors_analytics_visual_network_fail = 2132020649;
  
  public static final int sensors_analytics_visual_other_error = 2132020650;
  
  public static final int sensors_analytics_visual_parseProperty_error = 2132020651;
  
  public static final int sensors_analytics_visual_property_error = 2132020652;
  
  public static final int sensors_analytics_visual_property_switch_error = 2132020653;
  
  public static final int sensors_analytics_visual_regex_error = 2132020654;
  
  public static final int sensors_analytics_visual_sa_flutter_error = 2132020655;
  
  public static final int sensors_analytics_visual_sa_h5 = 2132020656;
  
  public static final int sensors_analytics_visual_sa_h5_error = 2132020657;
  
  public static final int sensors_analytics_visual_sa_h5_error_link = 2132020658;
  
  public static final int sensors_analytics_visual_sdk_fail = 2132020659;
  
  public static final int sensors_analytics_visual_switch_error = 2132020660;
  
  public static final int sensors_analytics_visual_wifi_name = 2132020661;
  
  public static final int side_sheet_accessibility_pane_title = 2132020711;
  
  public static final int side_sheet_behavior = 2132020712;
  
  /**
   * The 17 srl_ ids, 2132020715 to 2132020731, list every footer state before every header state.
   * A header state is therefore not a footer state plus a fixed offset, except where the
   * alphabetical lists happen to line up.
   */
  public static final int srl_component_falsify = 2132020715;
  
  public static final int srl_content_empty = 2132020716;
  
  public static final int srl_footer_failed = 2132020717;
  
  public static final int srl_footer_finish = 2132020718;
  
  public static final int srl_footer_loading = 2132020719;
  
  public static final int srl_footer_nothing = 2132020720;
  
  public static final int srl_footer_pulling = 2132020721;
  
  public static final int srl_footer_refreshing = 2132020722;
  
  public static final int srl_footer_release = 2132020723;
  
  public static final int srl_header_failed = 2132020724;
  
  public static final int srl_header_finish = 2132020725;
  
  public static final int srl_header_loading = 2132020726;
  
  public static final int srl_header_pulling = 2132020727;
  
  public static final int srl_header_refreshing = 2132020728;
  
  public static final int srl_header_release = 2132020729;
  
  public static final int srl_header_secondary = 2132020730;
  
  public static final int srl_header_update = 2132020731;
  
  public static final int status_bar_notification_info_overflow = 2132020733;
  
  public static final int stop_recording_toast = 2132020736;
  
  public static final int summary_collapsed_preference_list = 2132020738;
  
  public static final int system_default_channel = 2132020743;
  
  public static final int tab = 2132020744;
  
  public static final int tap_to_return_meeting = 2132020747;
  
  public static final int template_percent = 2132020753;
  
  /**
   * tips_has_call and tips_has_call_self_devices are 2132020785 and 2132020786, two ids a caller
   * chooses between by name.
   */
  public static final int tips_has_call = 2132020785;
  
  public static final int tips_has_call_self_devices = 2132020786;
  
  public static final int upgrade_dialog_confirm = 2132020944;
  
  public static final int upgrade_dialog_dse = 2132020945;
  
  public static final int upgrade_dialog_title = 2132020946;
  
  /**
   * v7_preference_off and v7_preference_on (2132020949, 2132020950) are different ids from off
   * (2132019818), on (2132019825) and baselib_off (2132017578).
   */
  public static final int v7_preference_off = 2132020949;
  
  public static final int v7_preference_on = 2132020950;
  
  public static final int waiting_summary = 2132020954;
  
  /**
   * This field holds the largest value in the class, 2132020955, and the smallest is 2132017158.
   * Every value is positive and below Integer.MAX_VALUE, 2147483647, so each fits an int without
   * wrapping. None equals 0, which Android APIs treat as meaning no resource.
   */
  public static final int waiting_summary_no_host = 2132020955;
  
  /**
   * Private and empty, so no other class can create an instance. Together with the final modifier,
   * the class exists only to carry the static fields above, which are read as R$string.name.
   */
  private R$string() {}
}
