/*
 * Maps each string resource name to a fixed int identifier, so that code can fetch localized text
 * with calls such as Context.getString or Resources.getString, and layouts can reach the same
 * entries by name. The class holds only public static final int constants and a private
 * constructor, so it has no state, no methods to call and no required call order. Every value
 * shares the high bits 0x7f14, and the values rise as the names rise in ASCII order, so no two
 * names map to the same identifier. A caller reads a constant, hands it to a resource lookup, and
 * gets back the text for the configuration active at that moment.
 */
package cn.rongcloud.sealmeetinglib;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated, and all access goes through the static fields. Each field is public, so code in
 * any package may read them without an instance.
 */
public final class R$string {
  /**
   * A static final int with a literal initializer is a compile-time constant, so javac copies the
   * number into every class that reads it. After a change here, callers compiled earlier keep the
   * old number until they are rebuilt. Worked number: 0x7f140006 is 0x7f140000 plus 6, which in
   * decimal is 2,132,017,152 + 6 = 2,132,017,158.
   */
  public static final int abc_action_bar_home_description = 0x7f140006;

  /**
   * Pass the value to Resources.getString or Context.getString to obtain the text. The lookup
   * resolves against the locale and configuration of the Context or Resources used, so the same id
   * can yield different text on different devices, or in two contexts with different
   * configurations.
   */
  public static final int abc_action_bar_up_description = 0x7f140007;

  /**
   * Because each field is a constant expression, it may appear as a case label in a switch on an
   * int id. The strictly rising values keep such a switch free of duplicate-label errors.
   */
  public static final int abc_action_menu_overflow_description = 0x7f140008;

  /**
   * The id is only a key, and the text it names is produced at lookup time. Code that caches the
   * returned String instead of the id keeps showing the old language after a locale change, while
   * code that keeps the id and looks it up again follows the new configuration.
   */
  public static final int abc_action_mode_done = 0x7f140009;

  /**
   * The largest value in the table, 0x7f140ed6, is still below Integer.MAX_VALUE (0x7fffffff). So
   * every id here is positive, and it keeps its order when sorted as a signed int or widened to
   * long.
   */
  public static final int abc_activity_chooser_view_see_all = 0x7f14000a;

  /**
   * No value here is 0, which Android reserves as the null resource id (Resources.ID_NULL). A
   * guard such as id != 0 therefore accepts every constant in this class while still rejecting an
   * unset int field.
   */
  public static final int abc_activitychooserview_choose_application = 0x7f14000b;

  /**
   * abc_capital_off and the next field differ by exactly one only because of where they fall
   * alphabetically. Nothing in this class links the two texts, so computing one id from the other
   * by adding or subtracting gives no assurance of reaching the intended entry.
   */
  public static final int abc_capital_off = 0x7f14000c;

  public static final int abc_capital_on = 0x7f14000d;

  /**
   * All fields are plain int, so the compiler cannot tell a string id from any other int. Passing
   * one of these to a getter for another resource type, or passing an arbitrary int to getString,
   * compiles without complaint and is only detected at run time.
   */
  public static final int abc_menu_alt_shortcut_label = 0x7f14000e;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f14000f;

  public static final int abc_menu_delete_shortcut_label = 0x7f140010;

  /**
   * A lookup whose id is absent from the resource table loaded at run time throws
   * Resources.NotFoundException. That can happen when this class and the packaged resources were
   * produced from different resource sets.
   */
  public static final int abc_menu_enter_shortcut_label = 0x7f140011;

  public static final int abc_menu_function_shortcut_label = 0x7f140012;

  public static final int abc_menu_meta_shortcut_label = 0x7f140013;

  public static final int abc_menu_shift_shortcut_label = 0x7f140014;

  /**
   * Ids are regenerated from the resource set, so an id written outside the process, such as into
   * preferences or a file, can point at a different string once the resource set changes. Storing
   * the resource name, or the text itself, avoids depending on the number.
   */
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

  /**
   * androidx_startup sits between the abc_ and app_ entries because the table is ordered by name.
   * The second letter decides it: 'n' in androidx sorts after 'b' in abc and before 'p' in app.
   */
  public static final int androidx_startup = 0x7f1400de;

  /**
   * Worked number: 0x109 is 265, so app_name holds 2,132,017,152 + 265 = 2,132,017,417.
   * Resources.getIdentifier("app_name", "string", packageName) returns this value when it runs
   * against the matching table, and it returns 0 when no such entry exists.
   */
  public static final int app_name = 0x7f140109;

  public static final int app_private_chat_app_refresh_contact_list = 0x7f140111;

  /**
   * This field follows app_private_chat_app_refresh_contact_list because '_' (0x5f) sorts before
   * 'b' (0x62) in ASCII, so the name starting app_ comes before the one starting appb.
   */
  public static final int appbar_scrolling_view_behavior = 0x7f14014e;

  public static final int baselib_add_one_day = 0x7f140152;

  public static final int baselib_allow_permissions = 0x7f140153;

  public static final int baselib_already_in_the_team = 0x7f140154;

  public static final int baselib_already_join_the_meeting = 0x7f140155;

  public static final int baselib_app_choose_from_album = 0x7f140156;

  public static final int baselib_app_take_a_photo = 0x7f140157;

  public static final int baselib_at = 0x7f140158;

  public static final int baselib_cache_size_name_b = 0x7f140159;

  /**
   * The four cache_size_name fields are declared in name order: b, gb, kb, mb. Any other sequence
   * a caller needs, such as b, kb, mb, gb, has to be spelled out field by field, because indexing
   * by declaration order would put gb second.
   */
  public static final int baselib_cache_size_name_gb = 0x7f14015a;

  public static final int baselib_cache_size_name_kb = 0x7f14015b;

  public static final int baselib_cache_size_name_mb = 0x7f14015c;

  public static final int baselib_call_again = 0x7f14015d;

  public static final int baselib_can_not_translate = 0x7f14015e;

  public static final int baselib_cancel = 0x7f14015f;

  public static final int baselib_canot_resolve_token = 0x7f140160;

  public static final int baselib_canot_send_short_message = 0x7f140161;

  /**
   * baselib_common_confirm (0x7f140162) and baselib_confirm (0x7f140165) are separate ids.
   * Comparing ids with == shows whether two fields name the same entry, not whether their texts
   * match, so equal text can only be checked on the Strings that getString returns.
   */
  public static final int baselib_common_confirm = 0x7f140162;

  public static final int baselib_common_network_check = 0x7f140163;

  public static final int baselib_common_network_unavailable = 0x7f140164;

  public static final int baselib_confirm = 0x7f140165;

  public static final int baselib_confirm_join_team = 0x7f140166;

  public static final int baselib_count_of_organization_limit = 0x7f140167;

  public static final int baselib_create_whiteboard_error = 0x7f140168;

  public static final int baselib_date_am = 0x7f140169;

  public static final int baselib_date_day = 0x7f14016a;

  /**
   * The weekday fields run in alphabetical order (friday, monday, saturday, sunday, thursday,
   * tuesday, wednesday), with the day, month and pm entries mixed in. Their values therefore
   * cannot serve as a weekday index, and a lookup keyed by day number needs an explicit array of
   * these fields.
   */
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

  /**
   * Worked number: 0x178 is 376, so baselib_declined resolves as 2,132,017,152 + 376 =
   * 2,132,017,528.
   */
  public static final int baselib_declined = 0x7f140178;

  public static final int baselib_device_type_should_between = 0x7f140179;

  public static final int baselib_dialog_black_tip_ok = 0x7f14017a;

  /**
   * Worked number: 0x17b is 379, giving 2,132,017,531 for baselib_download_error. Logging the
   * decimal form and matching it against this table identifies the entry.
   */
  public static final int baselib_download_error = 0x7f14017b;

  public static final int baselib_end_meeting_record_error = 0x7f14017c;

  public static final int baselib_exist_request_join_org = 0x7f14017d;

  public static final int baselib_fail_to_create_token = 0x7f14017e;

  public static final int baselib_failed_to_join_group = 0x7f14017f;

  public static final int baselib_failed_to_save = 0x7f140180;

  public static final int baselib_feedback_limit = 0x7f140181;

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

  public static final int baselib_invited_join_team = 0x7f140191;

  public static final int baselib_join_group_qr_code = 0x7f140192;

  public static final int baselib_join_org_already_in = 0x7f140193;

  public static final int baselib_join_org_need_approval = 0x7f140194;

  public static final int baselib_join_team = 0x7f140195;

  public static final int baselib_length_of_region_should_between = 0x7f140196;

  public static final int baselib_length_of_verify_code = 0x7f140197;

  /**
   * Several fields end in loading under different prefixes: baselib at 0x198 (408), beem_contact
   * at 0x2dd (733), brvah at 0x5fe (1534), and the srl footer and header at 0xdef and 0xdf6. Each
   * is its own entry, so switching a caller from one to another changes which text it shows even
   * though the names look alike.
   */
  public static final int baselib_loading = 0x7f140198;

  public static final int baselib_lock_by_pin_code = 0x7f140199;

  public static final int baselib_markdown_bold = 0x7f14019a;

  public static final int baselib_markdown_italic = 0x7f14019b;

  public static final int baselib_markdown_monospace = 0x7f14019c;

  public static final int baselib_markdown_strikethrough = 0x7f14019d;

  /**
   * getString returns a plain String, and any styling markup in the stored text is dropped.
   * Resources.getText with the same id returns a CharSequence that keeps such spans, so the getter
   * a caller picks decides whether formatting survives.
   */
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

  /**
   * baselib_network_unavailable (0x1a9 = 425) and baselib_common_network_unavailable (0x164 = 356)
   * are separate entries 69 apart. A caller that tests a received id against one of them will
   * never match the other.
   */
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

  /**
   * The above and below variants differ only in their suffix. This class supplies both ids, and
   * choosing between them is left entirely to the calling code.
   */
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

  /**
   * Widget methods such as TextView.setText(int) and Toast.makeText(Context, int, int) accept
   * these ids directly and do the lookup themselves, so a caller need not call getString first.
   */
  public static final int baselib_picture_empty_title = 0x7f1401da;

  public static final int baselib_please_wait_for_accept = 0x7f1401db;

  public static final int baselib_poll_have_expired = 0x7f1401dc;

  public static final int baselib_poll_have_voted = 0x7f1401dd;

  public static final int baselib_register_after_fifteen_minute = 0x7f1401de;

  public static final int baselib_repeat_to_join_the_default_organization = 0x7f1401df;

  public static final int baselib_repeat_to_join_the_organization = 0x7f1401e0;

  public static final int baselib_repeated_operation = 0x7f1401e1;

  /**
   * Resources.getResourceEntryName with this id returns the field's name, which makes a log entry
   * readable without carrying this table's numbers around by hand.
   */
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

  /**
   * The Context used for the lookup matters. An application context and an activity whose
   * configuration overrides the locale can return different texts for the same id.
   */
  public static final int baselib_tips_dialog_default_title = 0x7f1401f3;

  public static final int baselib_tips_progress_dialog_default_title = 0x7f1401f4;

  /**
   * baselib_today (0x7f1401f5) and baselib_date_today (0x7f140172) are distinct entries. 0x1f5 is
   * 501 and 0x172 is 370, so they sit 131 apart and never compare equal.
   */
  public static final int baselib_today = 0x7f1401f5;

  public static final int baselib_user_disabled = 0x7f1401f6;

  public static final int baselib_user_is_not_in_the_meeting = 0x7f1401f7;

  public static final int baselib_user_not_in_group = 0x7f1401f8;

  public static final int baselib_user_not_in_organization = 0x7f1401f9;

  public static final int baselib_user_org_count_limit = 0x7f1401fa;

  public static final int baselib_user_self_org_count_limit = 0x7f1401fb;

  public static final int baselib_verify_code_was_expired = 0x7f1401fc;

  /**
   * Worked number: 0x1fd is 509, giving 2,132,017,152 + 509 = 2,132,017,661 for
   * baselib_version_not_support.
   */
  public static final int baselib_version_not_support = 0x7f1401fd;

  public static final int baselib_welcome_join_team = 0x7f1401fe;

  public static final int baselib_wrong_device_type = 0x7f1401ff;

  public static final int baselib_wrong_old_pin_code = 0x7f140200;

  public static final int baselib_wrong_pin_code = 0x7f140201;

  public static final int baselib_yesterday = 0x7f140202;

  public static final int baselib_you = 0x7f140203;

  public static final int baselib_you_have_sent_join_org_request = 0x7f140204;

  /**
   * The zxing close_light and open_light fields (0x205 and 0x208) are not adjacent, because
   * distinguish and msg sort between close and open. A toggle between the two has to name both
   * fields directly.
   */
  public static final int baselib_zxing_close_light = 0x7f140205;

  public static final int baselib_zxing_distinguish_picture = 0x7f140206;

  public static final int baselib_zxing_msg_camera_framework_bug = 0x7f140207;

  public static final int baselib_zxing_open_light = 0x7f140208;

  public static final int baselib_zxing_qr_can_not_recognized = 0x7f140209;

  public static final int baselib_zxing_scan_from_picture = 0x7f14020a;

  public static final int baselib_zxing_tips_qrcode_scan = 0x7f14020b;

  public static final int beem_activity_attribution_tag_main = 0x7f140214;

  public static final int beem_activity_attribution_tag_placeholder = 0x7f140215;

  public static final int beem_activity_attribution_tag_setting = 0x7f140216;

  public static final int beem_activity_attribution_tag_single = 0x7f140217;

  /**
   * The step from 0x217 on the previous field to 0x28a here is 650 − 535 = 115. Neighbouring names
   * need not carry consecutive values, so looping over a numeric range is no way to visit the
   * fields of this class.
   */
  public static final int beem_contact_address_book_allow_access = 0x7f14028a;

  public static final int beem_contact_cancel = 0x7f14028d;

  public static final int beem_contact_contact_external_contacts = 0x7f14028e;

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

  /**
   * If the stored text holds format specifiers, fetch it with getString(int, Object...), which
   * runs String.format with the current locale. A mismatch between specifiers and arguments raises
   * an IllegalFormatException at run time, because the compiler never sees the text.
   */
  public static final int beem_file_size_format = 0x7f1403ba;

  /**
   * This field sorts right after beem_file_size_format because the shorter name is a prefix of the
   * longer one. Their values are consecutive (0x3ba = 954, 0x3bb = 955), yet they are independent
   * entries.
   */
  public static final int beem_file_size_format_1f = 0x7f1403bb;

  /**
   * The three forward recall tips fields sort as all, singel, some. A caller choosing among them
   * must map each case to its field by name, not by position.
   */
  public static final int beem_forward_all_recall_tips = 0x7f1403bc;

  public static final int beem_forward_singel_recall_tips = 0x7f1403bd;

  public static final int beem_forward_some_recall_tips = 0x7f1403be;

  public static final int beem_info_update_fail = 0x7f1403c2;

  public static final int beem_kit_no_recent_emoji = 0x7f1403cd;

  public static final int beem_share_no_app = 0x7f1404f6;

  public static final int bottom_sheet_behavior = 0x7f1405ee;

  public static final int bottomsheet_action_collapse = 0x7f1405f3;

  public static final int bottomsheet_action_expand = 0x7f1405f4;

  public static final int bottomsheet_action_expand_halfway = 0x7f1405f5;

  public static final int bottomsheet_drag_handle_clicked = 0x7f1405f6;

  public static final int bottomsheet_drag_handle_content_description = 0x7f1405f7;

  /**
   * The four brvah entries, complete, end, failed and loading, take the consecutive values 0x5fb
   * through 0x5fe in name order, not in the order a loading sequence would reach them.
   */
  public static final int brvah_load_complete = 0x7f1405fb;

  public static final int brvah_load_end = 0x7f1405fc;

  public static final int brvah_load_failed = 0x7f1405fd;

  public static final int brvah_loading = 0x7f1405fe;

  public static final int character_counter_content_description = 0x7f14063c;

  public static final int character_counter_overflowed_content_description = 0x7f14063d;

  public static final int character_counter_pattern = 0x7f14063e;

  public static final int clear_text_end_icon_content_description = 0x7f140645;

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

  public static final int common_business_delete_account_is_org_owner = 0x7f140677;

  public static final int common_business_delete_account_num_dismatch = 0x7f140678;

  public static final int common_business_got_it = 0x7f140679;

  public static final int common_business_no_permission_dialog_dse = 0x7f14067a;

  /**
   * common_business_no_recent_emoji (0x67b) and beem_kit_no_recent_emoji (0x3cd) are separate
   * entries. Replacing one with the other in a caller swaps which text is fetched, even where the
   * two texts read the same.
   */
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

  public static final int common_hours_caps = 0x7f14069d;

  public static final int common_minutes_caps = 0x7f14069f;

  /**
   * The one_ forms and the other hour, minute and second forms are separate string entries. Any
   * choice by count therefore happens in the caller, since a lookup here returns one fixed text
   * and never selects a form by quantity.
   */
  public static final int common_one_hour_caps = 0x7f1406a1;

  public static final int common_one_minute_caps = 0x7f1406a2;

  public static final int common_one_second_caps = 0x7f1406a3;

  public static final int common_open_on_phone = 0x7f1406a4;

  /**
   * Worked number: 0x6a5 is 1701, giving 2,132,017,152 + 1701 = 2,132,018,853 for common_percent.
   */
  public static final int common_percent = 0x7f1406a5;

  public static final int common_seconds_caps = 0x7f1406a7;

  public static final int common_signin_button_text = 0x7f1406a8;

  public static final int common_signin_button_text_long = 0x7f1406a9;

  public static final int common_ui_search = 0x7f1406ae;

  /**
   * A field named copy is an ordinary identifier, not a Java keyword, so it compiles as is. 0x6cc
   * is 1740, and copy_string follows at 1741.
   */
  public static final int copy = 0x7f1406cc;

  public static final int copy_string = 0x7f1406cd;

  public static final int crop_image_choose = 0x7f1406f4;

  public static final int dest_title = 0x7f140729;

  public static final int error_a11y_label = 0x7f140747;

  public static final int error_icon_content_description = 0x7f140748;

  /**
   * The fields beginning exo_ fill every value from 0x749 to 0x77e without a break, that is 1918 −
   * 1865 + 1 = 54 values, and the count of fields matches.
   */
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

  public static final int fab_transformation_scrim_behavior = 0x7f140788;

  public static final int fab_transformation_sheet_behavior = 0x7f140789;

  public static final int facebook_app_id = 0x7f14078b;

  public static final int fcm_fallback_notification_channel_label = 0x7f140791;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1407d2;

  public static final int hms_apk_not_installed_hints = 0x7f1407d4;

  public static final int hms_bindfaildlg_message = 0x7f1407d5;

  public static final int hms_bindfaildlg_title = 0x7f1407d6;

  public static final int hms_confirm = 0x7f1407d7;

  public static final int hms_is_spoof = 0x7f1407d8;

  public static final int hms_push_channel = 0x7f1407d9;

  public static final int hms_push_google = 0x7f1407da;

  public static final int hms_push_vmall = 0x7f1407db;

  public static final int hms_spoof_hints = 0x7f1407dc;

  public static final int icon_content_description = 0x7f1407de;

  public static final int item_view_role_description = 0x7f1407f4;

  public static final int join_group = 0x7f1407fc;

  public static final int library_android_database_sqlcipher_author = 0x7f140889;

  public static final int library_android_database_sqlcipher_authorWebsite = 0x7f14088a;

  /**
   * Like every entry in this class, this one is a string resource. getString returns text here, so
   * a caller that wants a boolean from it must parse the returned String itself.
   */
  public static final int library_android_database_sqlcipher_isOpenSource = 0x7f14088b;

  public static final int library_android_database_sqlcipher_libraryDescription = 0x7f14088c;

  public static final int library_android_database_sqlcipher_libraryName = 0x7f14088d;

  public static final int library_android_database_sqlcipher_libraryVersion = 0x7f14088e;

  public static final int library_android_database_sqlcipher_libraryWebsite = 0x7f14088f;

  public static final int library_android_database_sqlcipher_licenseLink = 0x7f140890;

  public static final int library_android_database_sqlcipher_repositoryLink = 0x7f140891;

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

  public static final int meeting_dlg_link_toast_invitation = 0x7f140926;

  public static final int meeting_is_full_tip = 0x7f14093a;

  public static final int meeting_packages_expired_admin = 0x7f140976;

  public static final int meeting_packages_expired_member = 0x7f140977;

  public static final int messenger_send_button_text = 0x7f1409f5;

  /**
   * The fields beginning mtrl_ run without a break from 0x9fd (2557) to 0xa3a (2618), which is 62
   * values, one for each field.
   */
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

  public static final int nav_app_bar_navigate_up_description = 0x7f140a41;

  public static final int nav_app_bar_open_drawer_description = 0x7f140a42;

  public static final int not_set = 0x7f140a5e;

  public static final int notification_ongong_call = 0x7f140a62;

  public static final int notification_ongong_group_call = 0x7f140a63;

  public static final int notification_ongong_hang_up = 0x7f140a64;

  public static final int notification_ongong_video_call = 0x7f140a65;

  public static final int notification_ongong_voice_call = 0x7f140a66;

  public static final int old_meeting_dlg_link_join_meeting_title = 0x7f140a6b;

  public static final int old_meeting_tab_meeting_id = 0x7f140a6c;

  public static final int old_meeting_tab_passcode = 0x7f140a6d;

  public static final int old_meeting_weblink_invite_body = 0x7f140a6e;

  public static final int old_meeting_weblink_invite_time = 0x7f140a6f;

  public static final int old_meeting_weblink_invite_topic = 0x7f140a70;

  public static final int operation_failed_please_try_again = 0x7f140a76;

  public static final int password_toggle_content_description = 0x7f140a7f;

  public static final int path_password_eye = 0x7f140a80;

  public static final int path_password_eye_mask_strike_through = 0x7f140a81;

  public static final int path_password_eye_mask_visible = 0x7f140a82;

  public static final int path_password_strike_through = 0x7f140a83;

  public static final int preference_copied = 0x7f140ac4;

  public static final int push_cat_body = 0x7f140ae1;

  public static final int push_cat_head = 0x7f140ae2;

  public static final int push_heartbeat_timer = 0x7f140ae3;

  public static final int quick_meeting_org_fail_toast = 0x7f140af5;

  public static final int rate_cancel = 0x7f140afa;

  /**
   * rate_finish_5_toast sorts before rate_finish_toast because '5' (0x35) comes before 't' (0x74)
   * in ASCII. The two are still independent entries, one value apart.
   */
  public static final int rate_finish_5_toast = 0x7f140afb;

  public static final int rate_finish_toast = 0x7f140afc;

  public static final int rate_submit = 0x7f140afd;

  public static final int rate_submit_hint = 0x7f140afe;

  public static final int rate_tag_title = 0x7f140aff;

  public static final int rate_title = 0x7f140b00;

  public static final int rc_heartbeat_acquire_time = 0x7f140c27;

  public static final int rc_heartbeat_timer = 0x7f140c28;

  public static final int rc_init_failed = 0x7f140c2f;

  public static final int rc_location_sharing_ended = 0x7f140c50;

  public static final int rc_notification_channel_name = 0x7f140c74;

  public static final int rc_notification_new_msg = 0x7f140c76;

  /**
   * Because it sits in the string table, this id resolves through getString to a single text. The
   * number of messages does not select a different form; the caller must supply any count through
   * format arguments.
   */
  public static final int rc_notification_new_plural_msg = 0x7f140c77;

  public static final int rc_notification_ticker_text = 0x7f140c78;

  public static final int rc_quit_custom_service = 0x7f140c87;

  public static final int rc_receive_location_share_msg = 0x7f140c93;

  public static final int search_menu_title = 0x7f140d29;

  public static final int searchbar_scrolling_view_behavior = 0x7f140d2f;

  public static final int searchview_clear_text_content_description = 0x7f140d30;

  public static final int searchview_navigation_content_description = 0x7f140d31;

  /**
   * From here the values run without a break to 0xdb5. That span covers 3509 − 3406 + 1 = 104
   * values, one for each field in the run.
   */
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

  /**
   * carrier1 and carrier2 sort between carrier and carrier_mobile because the digits '1' and '2'
   * (0x31, 0x32) come before '_' (0x5f). A name ending in a digit therefore does not land after
   * its underscore siblings.
   */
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

  /**
   * Java identifiers are case-sensitive, so the mixed-case getProperty in this name must be
   * written exactly as declared, and XML or getIdentifier lookups must match that casing too.
   */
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

  public static final int side_sheet_accessibility_pane_title = 0x7f140de7;

  public static final int side_sheet_behavior = 0x7f140de8;

  public static final int srl_component_falsify = 0x7f140deb;

  public static final int srl_content_empty = 0x7f140dec;

  /**
   * Footer and header entries are grouped by that word first, so srl_footer_loading (0xdef) and
   * srl_header_loading (0xdf6) sit seven apart. Code that handles both ends must pick each field
   * by name.
   */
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

  public static final int status_bar_notification_info_overflow = 0x7f140dfd;

  public static final int summary_collapsed_preference_list = 0x7f140e02;

  public static final int system_default_channel = 0x7f140e07;

  public static final int tips_has_call = 0x7f140e31;

  public static final int tips_has_call_self_devices = 0x7f140e32;

  public static final int upgrade_dialog_confirm = 0x7f140ed0;

  public static final int upgrade_dialog_dse = 0x7f140ed1;

  public static final int upgrade_dialog_title = 0x7f140ed2;

  public static final int v7_preference_off = 0x7f140ed5;

  /**
   * The last and largest value in the table: 0xed6 is 3798, so v7_preference_on holds
   * 2,132,017,152 + 3798 = 2,132,020,950. The span from the first field, 0x006, is 3792, all
   * within the low sixteen bits.
   */
  public static final int v7_preference_on = 0x7f140ed6;

  /**
   * Private, so no code outside the class can create an instance. An instance would hold nothing
   * anyway, since every field is static.
   */
  private R$string() {}
}
