/*
 * Maps each string resource name to a fixed int, with one public static final field per name.
 * Names are listed in ASCII order, and the values rise in step with them down the listing. Every
 * field is a compile-time constant, so the class holds no mutable state and needs no setup or call
 * order. Because the class is final and has only a private constructor, the fields can only be
 * read statically, as in R$string.app_name. Values are not contiguous, and several groups sort by
 * spelling rather than meaning, so each ID must be named directly rather than derived from
 * another.
 */
package com.qualatec.ultracalendar;

/**
 * Each field here is a Java constant variable: static, final, of primitive type, and set by a
 * constant expression. The compiler therefore copies its number into every class that reads it.
 * Editing a value here changes nothing in classes already compiled against the old number until
 * they are rebuilt. The fields can also serve as case labels in a switch, which rejects two labels
 * with the same value.
 */
public final class R$string {
    /**
     * The 27 abc_ fields from here through abc_toolbar_collapse_description run without a break,
     * from 2132017158 to 2132017184. Within this run alone, one value plus one gives the next name
     * down. Nothing in the class keeps that true across runs.
     */
    public static final int abc_action_bar_home_description = 2132017158;
    public static final int abc_action_bar_up_description = 2132017159;
    public static final int abc_action_menu_overflow_description = 2132017160;
    public static final int abc_action_mode_done = 2132017161;
    public static final int abc_activity_chooser_view_see_all = 2132017162;
    public static final int abc_activitychooserview_choose_application = 2132017163;
    public static final int abc_capital_off = 2132017164;
    public static final int abc_capital_on = 2132017165;
    public static final int abc_menu_alt_shortcut_label = 2132017166;
    public static final int abc_menu_ctrl_shortcut_label = 2132017167;
    public static final int abc_menu_delete_shortcut_label = 2132017168;
    public static final int abc_menu_enter_shortcut_label = 2132017169;
    public static final int abc_menu_function_shortcut_label = 2132017170;
    public static final int abc_menu_meta_shortcut_label = 2132017171;
    public static final int abc_menu_shift_shortcut_label = 2132017172;
    public static final int abc_menu_space_shortcut_label = 2132017173;
    public static final int abc_menu_sym_shortcut_label = 2132017174;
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
     * The step from 2132017184 above to 2132017187 here skips two numbers. Jumps like this recur
     * through the listing: 906 fields spread over the 3800 numbers from 2132017158 to 2132020957.
     * Counting fields from a known ID therefore lands on a wrong or unassigned value.
     */
    public static final int accessibility_date_picker_month = 2132017187;
    public static final int accessibility_date_picker_week = 2132017188;
    public static final int accessibility_date_picker_year = 2132017189;
    public static final int accessibility_datetime_picker_date = 2132017190;
    public static final int accessibility_datetime_picker_time = 2132017191;
    /**
     * The five time-picker fields sort by spelling, not by unit size: ampm, hour, milli, minute,
     * second. Hour is 2132017193, but the next value, 2132017194, is milli, not minute.
     */
    public static final int accessibility_time_picker_ampm = 2132017192;
    public static final int accessibility_time_picker_hour = 2132017193;
    public static final int accessibility_time_picker_milli = 2132017194;
    public static final int accessibility_time_picker_minute = 2132017195;
    public static final int accessibility_time_picker_second = 2132017196;
    /**
     * The three actionbar_ fields are consecutive, 2132017199 to 2132017201. After them,
     * add_to_dictionary jumps to 2132017253 and androidx_startup to 2132017374. The ASCII order of
     * names holds even where the values leap.
     */
    public static final int actionbar_share = 2132017199;
    public static final int actionbar_textselection_title = 2132017200;
    public static final int actionbar_web_search = 2132017201;
    public static final int add_to_dictionary = 2132017253;
    public static final int androidx_startup = 2132017374;
    /**
     * Holds only an int key. Reading this field never yields the application's name as text; the
     * text has to be fetched with this key.
     */
    public static final int app_name = 2132017417;
    public static final int app_private_chat_app_refresh_contact_list = 2132017425;
    /**
     * app_string_deselect_all sorts before appbar_scrolling_view_behavior because '_' (0x5F) has a
     * lower code than 'b' (0x62). Any new name must follow the same byte order to keep names and
     * values rising together.
     */
    public static final int app_string_deselect_all = 2132017440;
    public static final int appbar_scrolling_view_behavior = 2132017486;
    public static final int autofill_popup_content_description = 2132017488;
    /**
     * The baselib_ fields run from here to 2132017675. The only breaks are single skips at
     * 2132017527 and 2132017538, and a double skip at 2132017551–552. Everything else in this run
     * is consecutive.
     */
    public static final int baselib_add_one_day = 2132017490;
    public static final int baselib_allow_permissions = 2132017491;
    public static final int baselib_already_in_the_team = 2132017492;
    public static final int baselib_already_join_the_meeting = 2132017493;
    public static final int baselib_app_choose_from_album = 2132017494;
    public static final int baselib_app_take_a_photo = 2132017495;
    public static final int baselib_at = 2132017496;
    /**
     * The four cache-size unit names sort as b, gb, kb, mb, with values 2132017497 to 2132017500.
     * That is not size order. Indexing from b by unit rank fails: b + 1 = 2132017498 is the gb
     * field, not kb. Each unit must be picked by its own name.
     */
    public static final int baselib_cache_size_name_b = 2132017497;
    public static final int baselib_cache_size_name_gb = 2132017498;
    public static final int baselib_cache_size_name_kb = 2132017499;
    public static final int baselib_cache_size_name_mb = 2132017500;
    public static final int baselib_call_again = 2132017501;
    public static final int baselib_can_not_translate = 2132017502;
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
     * The baselib_date_ fields sort by spelling, so weekdays, periods and relative days are mixed.
     * Monday is 2132017516, but 2132017516 + 1 = 2132017517 is baselib_date_month, and tuesday is
     * 2132017523. A weekday number therefore cannot be turned into an ID by adding it to monday's
     * value.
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
    public static final int baselib_date_today = 2132017522;
    public static final int baselib_date_tuesday = 2132017523;
    public static final int baselib_date_wednesday = 2132017524;
    public static final int baselib_date_year = 2132017525;
    /**
     * baselib_date_yesterday at 2132017526 ends the date group. The next field, baselib_declined,
     * is 2132017528, one of the skips in the baselib_ run.
     */
    public static final int baselib_date_yesterday = 2132017526;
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
    /**
     * The value moves from 2132017537 on the line above to 2132017539 here. This is the second
     * skip in the baselib_ run.
     */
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
     * baselib_invited_join_team is 2132017553, after baselib_invalid_version at 2132017550. Two
     * numbers are skipped, the widest gap in the baselib_ run.
     */
    public static final int baselib_invited_join_team = 2132017553;
    public static final int baselib_join_group_qr_code = 2132017554;
    public static final int baselib_join_org_already_in = 2132017555;
    public static final int baselib_join_org_need_approval = 2132017556;
    public static final int baselib_join_team = 2132017557;
    public static final int baselib_length_of_region_should_between = 2132017558;
    public static final int baselib_length_of_verify_code = 2132017559;
    public static final int baselib_loading = 2132017560;
    public static final int baselib_lock_by_pin_code = 2132017561;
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
    /**
     * Several topics in the permission_access_fail_content_ group come as an _above_ and _below_
     * pair with the same number suffix. Because "above" sorts before "below", each pair is
     * adjacent, with the above form one lower: call_above_12 is 2132017588 and call_below_12 is
     * 2132017589. Which member of a pair applies is not decided in this class.
     */
    public static final int baselib_permission_access_fail_content_calendar = 2132017587;
    public static final int baselib_permission_access_fail_content_call_above_12 = 2132017588;
    public static final int baselib_permission_access_fail_content_call_below_12 = 2132017589;
    public static final int baselib_permission_access_fail_content_camera = 2132017590;
    /**
     * The suffix number differs by topic. Call, meeting and video pairs end in 12; album, photo,
     * upload and the second storage field end in 13. A shared threshold cannot be assumed when
     * choosing among these fields.
     */
    public static final int baselib_permission_access_fail_content_choose_from_album_above_13 = 2132017591;
    public static final int baselib_permission_access_fail_content_choose_from_album_below_13 = 2132017592;
    public static final int baselib_permission_access_fail_content_contacts = 2132017593;
    public static final int baselib_permission_access_fail_content_location = 2132017594;
    public static final int baselib_permission_access_fail_content_meeting_above_12 = 2132017595;
    public static final int baselib_permission_access_fail_content_meeting_below_12 = 2132017596;
    public static final int baselib_permission_access_fail_content_photo_num = 2132017597;
    public static final int baselib_permission_access_fail_content_qr_code = 2132017598;
    public static final int baselib_permission_access_fail_content_record = 2132017599;
    /**
     * Storage has a plain field at 2132017600 and a _below_13 field at 2132017601, but no
     * _above_13 partner. Storage therefore does not follow the pair pattern of the neighbouring
     * topics.
     */
    public static final int baselib_permission_access_fail_content_storage = 2132017600;
    public static final int baselib_permission_access_fail_content_storage_below_13 = 2132017601;
    public static final int baselib_permission_access_fail_content_take_photo_and_album_above_13 = 2132017602;
    public static final int baselib_permission_access_fail_content_take_photo_and_album_below_13 = 2132017603;
    public static final int baselib_permission_access_fail_content_upload_file_above_13 = 2132017604;
    public static final int baselib_permission_access_fail_content_upload_file_below_13 = 2132017605;
    public static final int baselib_permission_access_fail_content_video_above_12 = 2132017606;
    public static final int baselib_permission_access_fail_content_video_below_12 = 2132017607;
    /**
     * The permission dialog buttons, cancel 2132017608 and ok 2132017609, are separate IDs from
     * baselib_cancel at 2132017503 and baselib_confirm at 2132017509. An equality test between
     * these IDs is false even if the texts happen to read the same.
     */
    public static final int baselib_permission_dialog_cancel = 2132017608;
    public static final int baselib_permission_dialog_ok = 2132017609;
    /**
     * baselib_permission_item_ fields come in name/summary pairs, each summary one above its item:
     * contacts 2132017611 and contacts_summary 2132017612. permission_item_permission_access at
     * 2132017615 has no summary partner, so the pairing cannot be assumed across the group.
     */
    public static final int baselib_permission_grant_needed = 2132017610;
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
    /**
     * The two default-title fields differ only by the _progress_ infix and are consecutive,
     * 2132017651 and 2132017652. Code choosing between a plain and a progress dialog title must
     * name the right one.
     */
    public static final int baselib_tips_dialog_default_title = 2132017651;
    public static final int baselib_tips_progress_dialog_default_title = 2132017652;
    /**
     * baselib_today at 2132017653 and baselib_yesterday at 2132017666 are distinct from
     * baselib_date_today at 2132017522 and baselib_date_yesterday at 2132017526. Checks against
     * one set never match the other set's IDs.
     */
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
     * The seven fields that close the baselib_ run share a further sub-prefix and are consecutive,
     * 2132017669 to 2132017675. Close_light is the lowest value and open_light the fourth, because
     * names sort by spelling.
     */
    public static final int baselib_zxing_close_light = 2132017669;
    public static final int baselib_zxing_distinguish_picture = 2132017670;
    public static final int baselib_zxing_msg_camera_framework_bug = 2132017671;
    public static final int baselib_zxing_open_light = 2132017672;
    public static final int baselib_zxing_qr_can_not_recognized = 2132017673;
    public static final int baselib_zxing_scan_from_picture = 2132017674;
    public static final int baselib_zxing_tips_qrcode_scan = 2132017675;
    /**
     * The four activity_attribution_tag_ fields here are consecutive, 2132017684 to 2132017687.
     * The contact fields after them start at 2132017802 and are sparse (802, 805, 806, 813, 817
     * and so on), so only the first four can be stepped through by adding one.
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
    /**
     * The two load_failed_retry_again_ fields differ only by their all and part endings and sit at
     * 2132017883 and 2132017884. All sorts first, so a two-way choice must name each field rather
     * than offset from one.
     */
    public static final int beem_contact_load_failed_retry_again_all = 2132017883;
    public static final int beem_contact_load_failed_retry_again_part = 2132017884;
    public static final int beem_contact_loading = 2132017885;
    public static final int beem_contact_no_address_book_permission = 2132017888;
    public static final int beem_contact_no_result = 2132017890;
    public static final int beem_contact_select = 2132017896;
    /**
     * file_size_format and file_size_format_1f are two separate IDs, 2132018106 and 2132018107.
     * Nothing here ties either one to a number of decimal places; the choice of format belongs to
     * whoever reads the value.
     */
    public static final int beem_file_size_format = 2132018106;
    public static final int beem_file_size_format_1f = 2132018107;
    /**
     * The three forward recall tip fields use the endings all, singel and some, with values
     * 2132018108 to 2132018110. The singel spelling is the actual field name, and a corrected
     * spelling will not compile.
     */
    public static final int beem_forward_all_recall_tips = 2132018108;
    public static final int beem_forward_singel_recall_tips = 2132018109;
    public static final int beem_forward_some_recall_tips = 2132018110;
    public static final int beem_info_update_fail = 2132018114;
    public static final int beem_kit_no_recent_emoji = 2132018125;
    public static final int beem_share_no_app = 2132018422;
    /**
     * The bm_cl_ fields run from 2132018480 here to 2132018581 at bm_cl_yesterday. Across 101
     * fields there is one skip: bm_cl_password at 2132018527 is followed by bm_cl_privacy at
     * 2132018529.
     */
    public static final int bm_cl_alert = 2132018480;
    public static final int bm_cl_awaiting = 2132018481;
    public static final int bm_cl_busy = 2132018482;
    public static final int bm_cl_calendar = 2132018483;
    public static final int bm_cl_calendar_color = 2132018484;
    public static final int bm_cl_calendar_setting = 2132018485;
    public static final int bm_cl_calendar_sync_failed = 2132018486;
    public static final int bm_cl_co_host_function_title = 2132018487;
    public static final int bm_cl_content_open = 2132018488;
    public static final int bm_cl_content_open_busy = 2132018489;
    public static final int bm_cl_copy_meeting_id_toast = 2132018490;
    public static final int bm_cl_default_reminder = 2132018491;
    public static final int bm_cl_description = 2132018492;
    public static final int bm_cl_detail_attachments = 2132018493;
    public static final int bm_cl_detail_attachments_fail_tip = 2132018494;
    public static final int bm_cl_detail_attachments_length_limit_tips = 2132018495;
    public static final int bm_cl_detailed_content = 2132018496;
    public static final int bm_cl_enable_waiting_room = 2132018497;
    public static final int bm_cl_ended = 2132018498;
    public static final int bm_cl_ends_time = 2132018499;
    public static final int bm_cl_first_day = 2132018500;
    public static final int bm_cl_guest = 2132018501;
    public static final int bm_cl_guest_status = 2132018502;
    public static final int bm_cl_icloud = 2132018503;
    public static final int bm_cl_id = 2132018504;
    public static final int bm_cl_invite_people_error = 2132018505;
    /**
     * Delete and edit each offer three scopes, all, current and current_and_follow, in that
     * spelling order. Delete runs 2132018506 to 2132018508 and edit runs 2132018509 to 2132018511,
     * so the same scope in each group is exactly three apart. This holds only while no name is
     * inserted between them.
     */
    public static final int bm_cl_local_select_delete_all = 2132018506;
    public static final int bm_cl_local_select_delete_current = 2132018507;
    public static final int bm_cl_local_select_delete_current_and_follow = 2132018508;
    public static final int bm_cl_local_select_edit_all = 2132018509;
    public static final int bm_cl_local_select_edit_current = 2132018510;
    public static final int bm_cl_local_select_edit_current_and_follow = 2132018511;
    /**
     * The right-draw view names sort by spelling, so the time spans are not adjacent: day is
     * 2132018512, month 2132018513 and week 2132018519, with my_calendar, schedule and the
     * subscribe entries in between. Day, week and month must each be named directly.
     */
    public static final int bm_cl_main_right_draw_day = 2132018512;
    public static final int bm_cl_main_right_draw_month = 2132018513;
    public static final int bm_cl_main_right_draw_my_calendar = 2132018514;
    public static final int bm_cl_main_right_draw_schedule = 2132018515;
    public static final int bm_cl_main_right_draw_subscribe = 2132018516;
    public static final int bm_cl_main_right_draw_subscribe_calendar = 2132018517;
    public static final int bm_cl_main_right_draw_third_calendar = 2132018518;
    public static final int bm_cl_main_right_draw_week = 2132018519;
    public static final int bm_cl_make_co_host = 2132018520;
    public static final int bm_cl_meeting_id = 2132018521;
    public static final int bm_cl_more = 2132018522;
    public static final int bm_cl_network_error = 2132018523;
    public static final int bm_cl_never_ends = 2132018524;
    public static final int bm_cl_new_schedule = 2132018525;
    public static final int bm_cl_participants_invitation = 2132018526;
    /**
     * Between the value here, 2132018527, and bm_cl_privacy at 2132018529 the value 2132018528 is
     * skipped. This is the only break in the bm_cl_ run.
     */
    public static final int bm_cl_password = 2132018527;
    public static final int bm_cl_privacy = 2132018529;
    public static final int bm_cl_repeat = 2132018530;
    public static final int bm_cl_repeat_end_warn = 2132018531;
    public static final int bm_cl_require_meeting_pass = 2132018532;
    public static final int bm_cl_schedule_accept = 2132018533;
    public static final int bm_cl_schedule_add_attachments = 2132018534;
    public static final int bm_cl_schedule_add_meeting = 2132018535;
    public static final int bm_cl_schedule_add_notification = 2132018536;
    public static final int bm_cl_schedule_add_participants = 2132018537;
    public static final int bm_cl_schedule_beem_meeting = 2132018538;
    public static final int bm_cl_schedule_cancel = 2132018539;
    public static final int bm_cl_schedule_decline = 2132018540;
    public static final int bm_cl_schedule_delete = 2132018541;
    public static final int bm_cl_schedule_delete_error = 2132018542;
    public static final int bm_cl_schedule_detail_host = 2132018543;
    public static final int bm_cl_schedule_detail_start_meets = 2132018544;
    public static final int bm_cl_schedule_meeting_settings = 2132018545;
    public static final int bm_cl_schedule_no_title = 2132018546;
    public static final int bm_cl_schedule_none = 2132018547;
    public static final int bm_cl_schedule_notification = 2132018548;
    /**
     * The reminder offsets sort by spelling, not duration. In rising time they are 5_m 2132018556,
     * 15_m 2132018549, 30_m 2132018555, 1_h 2132018551, 2_h 2132018554, 1_d 2132018550, 2_d
     * 2132018553 and 1_w 2132018552. Code listing them shortest first cannot iterate the values in
     * order.
     */
    public static final int bm_cl_schedule_notification_15_m = 2132018549;
    public static final int bm_cl_schedule_notification_1_d = 2132018550;
    public static final int bm_cl_schedule_notification_1_h = 2132018551;
    public static final int bm_cl_schedule_notification_1_w = 2132018552;
    public static final int bm_cl_schedule_notification_2_d = 2132018553;
    public static final int bm_cl_schedule_notification_2_h = 2132018554;
    public static final int bm_cl_schedule_notification_30_m = 2132018555;
    public static final int bm_cl_schedule_notification_5_m = 2132018556;
    /**
     * The remaining notification fields cover other choices: at_time, custom, the unit words hours
     * and minutes, the formats n_h, n_h_n_m and n_m, and same_day. The count-based formats are
     * separate IDs from the fixed offsets above, so a free-form duration does not map onto a
     * fixed-offset field.
     */
    public static final int bm_cl_schedule_notification_at_time = 2132018557;
    public static final int bm_cl_schedule_notification_custom = 2132018558;
    public static final int bm_cl_schedule_notification_hours = 2132018559;
    public static final int bm_cl_schedule_notification_minutes = 2132018560;
    public static final int bm_cl_schedule_notification_n_h = 2132018561;
    public static final int bm_cl_schedule_notification_n_h_n_m = 2132018562;
    public static final int bm_cl_schedule_notification_n_m = 2132018563;
    public static final int bm_cl_schedule_notification_same_day = 2132018564;
    public static final int bm_cl_schedule_save_error = 2132018565;
    public static final int bm_cl_schedule_save_error_meeting_holding = 2132018566;
    public static final int bm_cl_schedule_save_invitee_not_exist = 2132018567;
    public static final int bm_cl_schedule_save_not_exist = 2132018568;
    public static final int bm_cl_schedule_save_time_error = 2132018569;
    public static final int bm_cl_schedule_view_detail = 2132018570;
    /**
     * bm_cl_subscribe at 2132018571 and bm_cl_unsubscribe at 2132018577 are six apart, with other
     * names sorted between them. A toggle between the two must name both fields.
     */
    public static final int bm_cl_subscribe = 2132018571;
    public static final int bm_cl_third_party_calendar = 2132018572;
    public static final int bm_cl_time = 2132018573;
    public static final int bm_cl_time_zone = 2132018574;
    /**
     * bm_cl_today 2132018575, bm_cl_tomorrow 2132018576 and bm_cl_yesterday 2132018581 are a third
     * set of relative-day IDs, distinct from the baselib_ sets. Yesterday is not adjacent to the
     * other two, so the three cannot be treated as a block of consecutive values.
     */
    public static final int bm_cl_today = 2132018575;
    public static final int bm_cl_tomorrow = 2132018576;
    public static final int bm_cl_unsubscribe = 2132018577;
    public static final int bm_cl_who_s_meeting = 2132018578;
    public static final int bm_cl_will_be_add = 2132018579;
    public static final int bm_cl_working_day = 2132018580;
    public static final int bm_cl_yesterday = 2132018581;
    /**
     * From this field through bm_schedule_no_event the 23 values run unbroken, 2132018646 to
     * 2132018668, across the bm_meeting_, bm_repeat_ and bm_schedule_ prefixes. Then
     * bottom_sheet_behavior jumps to 2132018670.
     */
    public static final int bm_meeting_join_meets = 2132018646;
    public static final int bm_meeting_number_tip = 2132018647;
    public static final int bm_meeting_organize_name = 2132018648;
    public static final int bm_meeting_organize_number = 2132018649;
    /**
     * bm_repeat_count at 2132018650 and bm_repeat_count_one_time at 2132018651 are separate
     * fields. The one-time case has its own ID rather than a count formatted with 1.
     */
    public static final int bm_repeat_count = 2132018650;
    public static final int bm_repeat_count_one_time = 2132018651;
    /**
     * The bm_repeat_custom_ fields sort by spelling, so each_month forms sit between day and week:
     * every_day 2132018652, every_month 2132018653, every_week 2132018657, every_year 2132018659.
     * Frequency order cannot be used to step through them.
     */
    public static final int bm_repeat_custom_every_day = 2132018652;
    public static final int bm_repeat_custom_every_month = 2132018653;
    public static final int bm_repeat_custom_every_month_day = 2132018654;
    public static final int bm_repeat_custom_every_month_week = 2132018655;
    public static final int bm_repeat_custom_every_one_month = 2132018656;
    public static final int bm_repeat_custom_every_week = 2132018657;
    public static final int bm_repeat_custom_every_week_day = 2132018658;
    public static final int bm_repeat_custom_every_year = 2132018659;
    public static final int bm_repeat_custom_month_same_day = 2132018660;
    public static final int bm_repeat_custom_monthly_day = 2132018661;
    public static final int bm_repeat_custom_monthly_week = 2132018662;
    public static final int bm_repeat_custom_week_click_current_tip = 2132018663;
    public static final int bm_repeat_custom_weekly_day = 2132018664;
    public static final int bm_repeat_done = 2132018665;
    public static final int bm_repeat_until = 2132018666;
    public static final int bm_schedule_across_day = 2132018667;
    public static final int bm_schedule_no_event = 2132018668;
    /**
     * bottom_sheet_behavior at 2132018670 and the bottomsheet_ fields from 2132018675 are spelled
     * differently. The underscore puts bottom_sheet_ first. A search for one spelling will not
     * find the other.
     */
    public static final int bottom_sheet_behavior = 2132018670;
    public static final int bottomsheet_action_collapse = 2132018675;
    public static final int bottomsheet_action_expand = 2132018676;
    public static final int bottomsheet_action_expand_halfway = 2132018677;
    public static final int bottomsheet_drag_handle_clicked = 2132018678;
    public static final int bottomsheet_drag_handle_content_description = 2132018679;
    /**
     * The four brvah_ fields are consecutive, 2132018683 to 2132018686. Loading sorts after
     * load_failed because '_' is lower than 'i' in ASCII.
     */
    public static final int brvah_load_complete = 2132018683;
    public static final int brvah_load_end = 2132018684;
    public static final int brvah_load_failed = 2132018685;
    public static final int brvah_loading = 2132018686;
    /**
     * The twelve bu_common_ fields are consecutive, 2132018688 to 2132018699. Their today,
     * tomorrow and yesterday fields at the end are IDs apart from the other relative-day sets, for
     * example bu_common_today 2132018697 against bm_cl_today 2132018575.
     */
    public static final int bu_common_attachments_size_limit_tips = 2132018688;
    public static final int bu_common_dialog_cancel = 2132018689;
    public static final int bu_common_dialog_select_album = 2132018690;
    public static final int bu_common_dialog_select_file = 2132018691;
    public static final int bu_common_dialog_tip_title = 2132018692;
    public static final int bu_common_failed_retry_tip = 2132018693;
    public static final int bu_common_permission_storage_required_toast = 2132018694;
    public static final int bu_common_refresh = 2132018695;
    public static final int bu_common_server_error = 2132018696;
    public static final int bu_common_today = 2132018697;
    public static final int bu_common_tomorrow = 2132018698;
    public static final int bu_common_yesterday = 2132018699;
    /**
     * The calendar_ fields from here to calendar_save run unbroken, 2132018713 to 2132018730.
     * calendar_time_all_day then jumps to 2132018734.
     */
    public static final int calendar_add_title = 2132018713;
    public static final int calendar_create_event_description = 2132018714;
    public static final int calendar_create_event_repeat_annually = 2132018715;
    public static final int calendar_create_event_repeat_custom = 2132018716;
    public static final int calendar_create_event_repeat_every = 2132018717;
    public static final int calendar_create_event_repeat_monthly = 2132018718;
    public static final int calendar_create_event_repeat_not = 2132018719;
    public static final int calendar_create_event_repeat_weekly = 2132018720;
    /**
     * The unit fields pair singular and plural, with each plural one above its singular: day
     * 2132018721 and days 2132018722, month 723 and months 724, week 725 and weeks 726, year 727
     * and years 728. The count decides which field of a pair fits, for example 1 for day and 2 for
     * days.
     */
    public static final int calendar_create_event_unit_day = 2132018721;
    public static final int calendar_create_event_unit_days = 2132018722;
    public static final int calendar_create_event_unit_month = 2132018723;
    public static final int calendar_create_event_unit_months = 2132018724;
    public static final int calendar_create_event_unit_week = 2132018725;
    public static final int calendar_create_event_unit_weeks = 2132018726;
    public static final int calendar_create_event_unit_year = 2132018727;
    public static final int calendar_create_event_unit_years = 2132018728;
    public static final int calendar_ends = 2132018729;
    public static final int calendar_save = 2132018730;
    public static final int calendar_time_all_day = 2132018734;
    /**
     * The three character_counter_ fields are consecutive, 2132018748 to 2132018750. The
     * overflowed description is a separate ID from the normal one, so a count past its limit needs
     * the second field named explicitly.
     */
    public static final int character_counter_content_description = 2132018748;
    public static final int character_counter_overflowed_content_description = 2132018749;
    public static final int character_counter_pattern = 2132018750;
    public static final int cl_tap_to_create = 2132018754;
    public static final int cl_view_more = 2132018755;
    public static final int clear_text_end_icon_content_description = 2132018757;
    /**
     * The fifteen color_picker_ fields are consecutive, 2132018763 to 2132018777. Colours sort by
     * name (black, blue, cyan, green, magenta, red, white, yellow), and the cancel, more and set
     * buttons are mixed between them. The colour fields are therefore not a contiguous block.
     */
    public static final int color_picker_button_black = 2132018763;
    public static final int color_picker_button_blue = 2132018764;
    public static final int color_picker_button_cancel = 2132018765;
    public static final int color_picker_button_cyan = 2132018766;
    public static final int color_picker_button_green = 2132018767;
    public static final int color_picker_button_magenta = 2132018768;
    public static final int color_picker_button_more = 2132018769;
    public static final int color_picker_button_red = 2132018770;
    public static final int color_picker_button_set = 2132018771;
    public static final int color_picker_button_white = 2132018772;
    public static final int color_picker_button_yellow = 2132018773;
    public static final int color_picker_dialog_title = 2132018774;
    public static final int color_picker_hue = 2132018775;
    public static final int color_picker_saturation = 2132018776;
    public static final int color_picker_value = 2132018777;
    /**
     * The 23 fields with the com_ prefix run from here without a break, 2132018779 to 2132018801.
     * The common_business_ field after them continues at 2132018802, since com_ sorts before
     * common_.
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
    /**
     * common_business_call_in_progress at 2132018802 is followed by a jump to 2132018807. From
     * there the common_business_ fields run unbroken to 2132018822, and common_cancel follows at
     * 2132018823.
     */
    public static final int common_business_call_in_progress = 2132018802;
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
    public static final int common_cancel = 2132018823;
    public static final int common_days = 2132018824;
    /**
     * The fifteen fields from here through the wear_update_text field share one longer prefix and
     * run unbroken, 2132018825 to 2132018839. Install, update and enable each have their own
     * button, text and title IDs, but they are interleaved by spelling rather than grouped by
     * action.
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
     * The caps unit fields keep singular and plural apart and non-adjacent: common_hours_caps is
     * 2132018845, while common_one_hour_caps is 2132018849. Minutes (847 and 850) and seconds (855
     * and 851) are likewise separate pairs. Choosing the singular form needs its own named field.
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
    /**
     * copy, copy_string and copy_to_clipboard_failure_message are three separate IDs, 2132018892
     * to 2132018894. The first two differ only by suffix, so they are easy to swap by mistake.
     */
    public static final int copy = 2132018892;
    public static final int copy_string = 2132018893;
    public static final int copy_to_clipboard_failure_message = 2132018894;
    public static final int crop_image_choose = 2132018932;
    public static final int cv_app_name = 2132018934;
    /**
     * The four date_picker_dialog_ fields are consecutive, 2132018944 to 2132018947.
     * date_time_picker_dialog_title at 2132018971 is a different ID from date_picker_dialog_title
     * at 2132018947, even though the names overlap.
     */
    public static final int date_picker_dialog_clear = 2132018944;
    public static final int date_picker_dialog_other_button_label = 2132018945;
    public static final int date_picker_dialog_set = 2132018946;
    public static final int date_picker_dialog_title = 2132018947;
    public static final int date_time_picker_dialog_title = 2132018971;
    public static final int delete_suggestion_text = 2132018982;
    public static final int dest_title = 2132018985;
    public static final int error_a11y_label = 2132019015;
    public static final int error_icon_content_description = 2132019016;
    /**
     * The 54 exo_ fields run from here without a break, 2132019017 to 2132019070.
     * expand_button_title continues at 2132019071, and exposed_dropdown_menu_content_description
     * jumps to 2132019073.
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
    /**
     * The three repeat fields sort as all, off, one, at 2132019032 to 2132019034. This is not the
     * order a repeat button typically steps through, so cycling by adding one to the value does
     * not give a defined sequence.
     */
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
    /**
     * The surround fields differ by trailing numbers: plain surround is 2132019067, 5_point_1 is
     * 2132019068 and 7_point_1 is 2132019069. The channel layout text cannot be built from one ID
     * plus an offset beyond this block.
     */
    public static final int exo_track_stereo = 2132019066;
    public static final int exo_track_surround = 2132019067;
    public static final int exo_track_surround_5_point_1 = 2132019068;
    public static final int exo_track_surround_7_point_1 = 2132019069;
    public static final int exo_track_unknown = 2132019070;
    public static final int expand_button_title = 2132019071;
    public static final int exposed_dropdown_menu_content_description = 2132019073;
    public static final int fab_calendar = 2132019077;
    public static final int fab_transformation_scrim_behavior = 2132019080;
    public static final int fab_transformation_sheet_behavior = 2132019081;
    /**
     * This field holds an int resource ID from the same rising sequence as its neighbours,
     * 2132019083. It does not hold the identifier its name mentions.
     */
    public static final int facebook_app_id = 2132019083;
    public static final int fcm_fallback_notification_channel_label = 2132019089;
    /**
     * fri at 2132019103 is one of seven short weekday fields spread through the listing by
     * spelling: mon 2132019706, sat 2132020501, sun 2132020739, thu 2132020764, tue 2132020910,
     * wed 2132020956. These fields share no block, so a weekday index must be mapped to each field
     * by name.
     */
    public static final int fri = 2132019103;
    public static final int hide_bottom_view_on_scroll_behavior = 2132019154;
    /**
     * The nine hms_ fields are consecutive, 2132019156 to 2132019164. The field before them,
     * hide_bottom_view_on_scroll_behavior, is at 2132019154, with 2132019155 skipped.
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
    public static final int item_view_role_description = 2132019188;
    /**
     * The four fields starting here share one prefix and run unbroken, 2132019190 to 2132019193.
     * join_group follows at 2132019196.
     */
    public static final int joda_time_android_date_time = 2132019190;
    public static final int joda_time_android_preposition_for_date = 2132019191;
    public static final int joda_time_android_preposition_for_time = 2132019192;
    public static final int joda_time_android_relative_time = 2132019193;
    public static final int join_group = 2132019196;
    /**
     * The nine library_ fields run unbroken, 2132019337 to 2132019345. Each is an int ID,
     * including the one ending in isOpenSource. Reading that one as a true/false flag would treat
     * any nonzero ID as true.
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
    public static final int link_copied = 2132019351;
    /**
     * low_memory_error at 2132019367 begins an unbroken stretch through the m3_ fields to
     * 2132019382. The m3_ names mention typefaces and easing curves, but each field still holds
     * only an int ID.
     */
    public static final int low_memory_error = 2132019367;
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
    /**
     * The 22 material_ fields run unbroken, 2132019397 to 2132019418. The motion easing names here
     * are IDs apart from the m3_sys_motion_easing_ fields above, so material_motion_easing_linear
     * 2132019407 is not equal to m3_sys_motion_easing_linear 2132019379.
     */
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
    public static final int meeting_is_full_tip = 2132019514;
    /**
     * The two package-expired fields differ only by their admin and member endings, at 2132019574
     * and 2132019575. The choice between them depends on the viewer's role and is made outside
     * this class.
     */
    public static final int meeting_packages_expired_admin = 2132019574;
    public static final int meeting_packages_expired_member = 2132019575;
    public static final int messenger_send_button_text = 2132019701;
    public static final int mon = 2132019706;
    public static final int month_picker_dialog_title = 2132019707;
    /**
     * The 62 mtrl_ fields run unbroken, 2132019709 to 2132019770. Their checkbox and switch path
     * names are still int IDs here; any path data has to be fetched with them.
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
    /**
     * The mtrl_picker_ fields mix accessibility, header, range and input hints in spelling order.
     * For example, a11y_next_month is 2132019724 and a11y_prev_month is 2132019725, while the
     * range header fields sit at 2132019743 to 2132019747.
     */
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
    public static final int not_set = 2132019806;
    /**
     * The five notification_ongong_ fields are consecutive, 2132019810 to 2132019814. The ongong
     * spelling is the actual field name.
     */
    public static final int notification_ongong_call = 2132019810;
    public static final int notification_ongong_group_call = 2132019811;
    public static final int notification_ongong_hang_up = 2132019812;
    public static final int notification_ongong_video_call = 2132019813;
    public static final int notification_ongong_voice_call = 2132019814;
    public static final int opening_file_error = 2132019829;
    public static final int operation_failed_please_try_again = 2132019830;
    /**
     * password_toggle_content_description at 2132019839 is followed by four path_password_ fields,
     * 2132019840 to 2132019843. Although the names look related, the toggle field is a description
     * ID, not one of the path fields.
     */
    public static final int password_toggle_content_description = 2132019839;
    public static final int path_password_eye = 2132019840;
    public static final int path_password_eye_mask_strike_through = 2132019841;
    public static final int path_password_eye_mask_visible = 2132019842;
    public static final int path_password_strike_through = 2132019843;
    public static final int picker_today = 2132019848;
    public static final int preference_copied = 2132019908;
    /**
     * The four profiler_ fields are consecutive, 2132019931 to 2132019934, and the three push_
     * fields after them are consecutive at 2132019937 to 2132019939. The two blocks are separated
     * by two numbers.
     */
    public static final int profiler_error_toast = 2132019931;
    public static final int profiler_no_storage_toast = 2132019932;
    public static final int profiler_started_toast = 2132019933;
    public static final int profiler_stopped_toast = 2132019934;
    public static final int push_cat_body = 2132019937;
    public static final int push_cat_head = 2132019938;
    public static final int push_heartbeat_timer = 2132019939;
    public static final int quick_meeting_org_fail_toast = 2132019957;
    /**
     * The rc_ fields are sparse: 2132020263, 264, 271, 304, 340, 342 to 344, 359 and 371. Most
     * neighbours here do not differ by one.
     */
    public static final int rc_heartbeat_acquire_time = 2132020263;
    public static final int rc_heartbeat_timer = 2132020264;
    public static final int rc_init_failed = 2132020271;
    public static final int rc_location_sharing_ended = 2132020304;
    public static final int rc_notification_channel_name = 2132020340;
    /**
     * rc_notification_new_msg at 2132020342 and rc_notification_new_plural_msg at 2132020343 are
     * separate IDs for a single message and for more than one. A count of 1 fits the first and 2
     * or more fits the second.
     */
    public static final int rc_notification_new_msg = 2132020342;
    public static final int rc_notification_new_plural_msg = 2132020343;
    public static final int rc_notification_ticker_text = 2132020344;
    public static final int rc_quit_custom_service = 2132020359;
    public static final int rc_receive_location_share_msg = 2132020371;
    public static final int sat = 2132020501;
    public static final int schedule_week = 2132020512;
    public static final int search_menu_title = 2132020521;
    public static final int searchbar_scrolling_view_behavior = 2132020527;
    public static final int searchview_clear_text_content_description = 2132020528;
    public static final int searchview_navigation_content_description = 2132020529;
    /**
     * The 104 fields from here through the field ending in visual_wifi_name share one long prefix
     * and run unbroken, 2132020558 to 2132020661. This is the longest unbroken run in the listing.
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
     * carrier, carrier1 and carrier2 are three distinct IDs, 2132020587 to 2132020589, and the
     * named carrier fields follow from 2132020590. The numbered suffixes are part of the names
     * only; nothing here ties them to a slot or index.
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
    /**
     * side_sheet_behavior at 2132020712 is spelled with an underscore between side and sheet,
     * matching bottom_sheet_behavior rather than the bottomsheet_ fields.
     * speech_recognition_service_not_found follows at 2132020714, skipping one number.
     */
    public static final int side_sheet_accessibility_pane_title = 2132020711;
    public static final int side_sheet_behavior = 2132020712;
    public static final int speech_recognition_service_not_found = 2132020714;
    /**
     * The seventeen srl_ fields run unbroken, 2132020715 to 2132020731. Header and footer versions
     * of the same state are separate IDs: srl_footer_loading is 2132020719 and srl_header_loading
     * is 2132020726, seven apart.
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
    /**
     * srl_header_secondary and srl_header_update have no srl_footer_ counterpart, while
     * srl_footer_nothing has no header one. Code pairing header and footer states must not assume
     * a match for every name.
     */
    public static final int srl_header_secondary = 2132020730;
    public static final int srl_header_update = 2132020731;
    public static final int status_bar_notification_info_overflow = 2132020733;
    public static final int summary_collapsed_preference_list = 2132020738;
    public static final int sun = 2132020739;
    public static final int system_default_channel = 2132020743;
    public static final int thu = 2132020764;
    /**
     * The six time_picker_dialog_ fields are consecutive, 2132020766 to 2132020771. The three
     * separator fields (hour_minute, minute_second, second_subsecond) are distinct IDs, so each
     * field boundary must name its own separator.
     */
    public static final int time_picker_dialog_am = 2132020766;
    public static final int time_picker_dialog_hour_minute_separator = 2132020767;
    public static final int time_picker_dialog_minute_second_separator = 2132020768;
    public static final int time_picker_dialog_pm = 2132020769;
    public static final int time_picker_dialog_second_subsecond_separator = 2132020770;
    public static final int time_picker_dialog_title = 2132020771;
    /**
     * tips_has_call at 2132020785 and tips_has_call_self_devices at 2132020786 are two separate
     * IDs. The second is not a formatted form of the first.
     */
    public static final int tips_has_call = 2132020785;
    public static final int tips_has_call_self_devices = 2132020786;
    public static final int tue = 2132020910;
    /**
     * v7_preference_off is 2132020949 and v7_preference_on is 2132020950. Off sorts first, so the
     * lower value is off, not on.
     */
    public static final int v7_preference_off = 2132020949;
    public static final int v7_preference_on = 2132020950;
    public static final int wed = 2132020956;
    /**
     * At 2132020957 this is the highest value in the listing. It lies 15,462,690 below
     * Integer.MAX_VALUE (2147483647), so adding a sum that large to any ID here wraps to a
     * negative int.
     */
    public static final int week_picker_dialog_title = 2132020957;

    /**
     * The only constructor is private and empty. No other class can create an instance, and since
     * every field is static, nothing would be gained from one.
     */
    private R$string() {}
}
