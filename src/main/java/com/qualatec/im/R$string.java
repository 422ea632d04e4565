/*
 * Declares integer identifiers for string entries, one public static final int per name, with no
 * methods, no mutable state and no required call order. The values run one apart from 0x7f1400cd
 * to 0x7f140221, which is 341 constants, listed in ascending name order so that list position and
 * value rise together. In the Android resource ID layout, the top byte 0x7f is the package, 0x14
 * is the type and the low 16 bits are the entry index. Each member is set by a constant
 * expression, so Java copies its value into every class that reads it at compile time.
 */
package com.qualatec.im;

/*
 * This file is an excerpt of the R.string resource-ID class. It holds the
 * constants from the agc_plugin entries through beem_app_feedback. The code
 * here uses no members declared elsewhere in the class.
 */
public final class R$string {
  /**
   * The agc_plugin constants differ only in a 64-hex-digit suffix and are ordered by that suffix
   * as text: BB before BC, then C3, C4, C5, C6, C8, then DA, E0, EB, EE, F8 and FD. The first
   * takes 0x7f1400cd, whose low entry 0x00cd is 205, and each later one adds 1, so the thirteenth
   * ends at 0x7f1400d9.
   */
  public static final int agc_plugin_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D= 0x7f1400cd;
  public static final int agc_plugin_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004= 0x7f1400ce;
  public static final int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666= 0x7f1400cf;
  public static final int agc_plugin_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E= 0x7f1400d0;
  public static final int agc_plugin_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5= 0x7f1400d1;
  public static final int agc_plugin_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB= 0x7f1400d2;
  public static final int agc_plugin_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19= 0x7f1400d3;
  public static final int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4= 0x7f1400d4;
  public static final int agc_plugin_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168= 0x7f1400d5;
  public static final int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633= 0x7f1400d6;
  public static final int agc_plugin_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D= 0x7f1400d7;
  public static final int agc_plugin_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862= 0x7f1400d8;
  public static final int agc_plugin_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5= 0x7f1400d9;
  /**
   * The plain names start directly after the last agc_plugin value: 0x7f1400d9 + 1 = 0x7f1400da. A
   * name inserted anywhere in the run would push every later value up by one. Classes compiled
   * against the old numbers keep those numbers, because the values are inlined, until they are
   * compiled again.
   */
  public static final int agree=0x7f1400da;
  public static final int alias_string=0x7f1400db;
  public static final int all_member_tag=0x7f1400dc;
  public static final int all_staff=0x7f1400dd;
  /**
   * Lowercase names sort after the agc_plugin group because its uppercase hex suffixes are not
   * reached; ordering is decided at the fourth character, so agc_ comes before agree and alias,
   * and androidx_startup lands at 0x7f1400de.
   */
  public static final int androidx_startup=0x7f1400de;
  public static final int anonymous_choices=0x7f1400df;
  public static final int anonymous_voting=0x7f1400e0;
  /**
   * A name that is a prefix of another sorts first, so app_about at 0x7f1400e1 precedes
   * app_about_beem_work at 0x7f1400e2. The same rule places each shorter name in this list just
   * before its longer variants.
   */
  public static final int app_about=0x7f1400e1;
  public static final int app_about_beem_work=0x7f1400e2;
  public static final int app_activity_chat_net_work_title_document=0x7f1400e3;
  public static final int app_activity_chat_net_work_title_photo=0x7f1400e4;
  public static final int app_activity_chat_net_work_title_video=0x7f1400e5;
  public static final int app_activity_chat_setting_auto_media_never=0x7f1400e6;
  public static final int app_activity_chat_setting_auto_media_wi_fi=0x7f1400e7;
  public static final int app_activity_chat_setting_auto_media_wi_fi_and_cellular=0x7f1400e8;
  /**
   * app_all follows the app_activity_ names because 'l' comes after 'c', giving 0x7f1400e9 after
   * the three auto_media entries end at 0x7f1400e8.
   */
  public static final int app_all=0x7f1400e9;
  public static final int app_beemwork_has_new_version=0x7f1400ea;
  public static final int app_broadcast=0x7f1400eb;
  public static final int app_broadcast_list=0x7f1400ec;
  public static final int app_calendar=0x7f1400ed;
  public static final int app_chat_setting_documents_text=0x7f1400ee;
  public static final int app_chat_setting_photo_text=0x7f1400ef;
  public static final int app_chat_setting_video_text=0x7f1400f0;
  public static final int app_check_for_updates=0x7f1400f1;
  public static final int app_check_privacy_policy=0x7f1400f2;
  public static final int app_common_load_failed=0x7f1400f3;
  public static final int app_contacts=0x7f1400f4;
  public static final int app_dialog_saving=0x7f1400f5;
  public static final int app_download_message_before_share=0x7f1400f6;
  public static final int app_exit=0x7f1400f7;
  public static final int app_failed_set_group_admin=0x7f1400f8;
  public static final int app_filter_message_count=0x7f1400f9;
  public static final int app_group_admin_tag=0x7f1400fa;
  public static final int app_group_admins=0x7f1400fb;
  public static final int app_group_admins_selected_num=0x7f1400fc;
  public static final int app_group_external_tag=0x7f1400fd;
  public static final int app_group_name_member_count=0x7f1400fe;
  public static final int app_group_setting_manage_group=0x7f1400ff;
  /**
   * Here the low byte wraps: app_group_setting_manage_group holds 0x7f1400ff and the next,
   * app_group_settings, holds 0x7f140100. The entry index goes from 255 to 256 by plain int
   * addition, and the package and type bytes stay 0x7f and 0x14.
   */
  public static final int app_group_settings=0x7f140100;
  public static final int app_groups=0x7f140101;
  /**
   * app_have_task_in_the_backgroud sorts after app_groups because 'h' follows 'g', and it keeps
   * its exact spelling; a reference must use the name exactly as written here.
   */
  public static final int app_have_task_in_the_backgroud=0x7f140102;
  public static final int app_main_left_calendar=0x7f140103;
  public static final int app_main_new_contacts=0x7f140104;
  public static final int app_messages=0x7f140105;
  public static final int app_mine_about_notifi_loading=0x7f140106;
  public static final int app_mine_about_notifi_title=0x7f140107;
  public static final int app_multi=0x7f140108;
  public static final int app_name=0x7f140109;
  public static final int app_new_version=0x7f14010a;
  public static final int app_no_contact_selected=0x7f14010b;
  public static final int app_no_content=0x7f14010c;
  public static final int app_no_longer_in_group=0x7f14010d;
  public static final int app_no_new_version=0x7f14010e;
  public static final int app_official_account=0x7f14010f;
  public static final int app_private_chat_app_block_list=0x7f140110;
  public static final int app_private_chat_app_refresh_contact_list=0x7f140111;
  public static final int app_private_chat_app_unblock=0x7f140112;
  public static final int app_private_setting_read_receipt=0x7f140113;
  public static final int app_private_setting_read_receipt_tips=0x7f140114;
  public static final int app_private_settings=0x7f140115;
  public static final int app_search_history=0x7f140116;
  public static final int app_search_members=0x7f140117;
  public static final int app_search_schedule_organizer=0x7f140118;
  public static final int app_select_member_dept_select_member=0x7f140119;
  public static final int app_select_member_secret_chat=0x7f14011a;
  public static final int app_setting=0x7f14011b;
  public static final int app_skip=0x7f14011c;
  /**
   * The _ar variant gets the next value, 0x7f14011e, purely through the prefix rule. It is a
   * separate constant from app_string_beem_sms_invite_friends at 0x7f14011d, and code that wants
   * one entry gains nothing from holding the other.
   */
  public static final int app_string_beem_sms_invite_friends=0x7f14011d;
  public static final int app_string_beem_sms_invite_friends_ar=0x7f14011e;
  public static final int app_string_choose_from_album=0x7f14011f;
  public static final int app_string_deselect_all=0x7f140120;
  public static final int app_string_device_login_time=0x7f140121;
  public static final int app_string_failed_logout_pc=0x7f140122;
  public static final int app_string_group_create_by_you=0x7f140123;
  public static final int app_string_group_created_by_user=0x7f140124;
  public static final int app_string_group_created_time=0x7f140125;
  public static final int app_string_invite_contact_close=0x7f140126;
  public static final int app_string_invite_contact_contacts=0x7f140127;
  public static final int app_string_invite_contacts=0x7f140128;
  public static final int app_string_invite_friends=0x7f140129;
  public static final int app_string_invite_more_contact=0x7f14012a;
  public static final int app_string_log_out_of_beem_desktop=0x7f14012b;
  public static final int app_string_logged_device=0x7f14012c;
  public static final int app_string_logged_in_to_beem_desktop=0x7f14012d;
  /**
   * Names sharing the app_string_message_ prefix are ordered by the word that follows it:
   * deliver_count_format_text, deliver_empty_text and deliver_text, then info, opened, read and
   * seen, running from 0x7f14012e to 0x7f140134.
   */
  public static final int app_string_message_deliver_count_format_text=0x7f14012e;
  public static final int app_string_message_deliver_empty_text=0x7f14012f;
  public static final int app_string_message_deliver_text=0x7f140130;
  public static final int app_string_message_info=0x7f140131;
  public static final int app_string_message_opened_text=0x7f140132;
  public static final int app_string_message_read_text=0x7f140133;
  public static final int app_string_message_seen_text=0x7f140134;
  public static final int app_string_mute_notifications_on_this_phone_when_login_desktop=0x7f140135;
  public static final int app_string_pc_client=0x7f140136;
  public static final int app_string_scan_qr_login=0x7f140137;
  public static final int app_string_select_all=0x7f140138;
  /**
   * The send group sorts the n forms before the one forms because 'n' precedes 'o'. It gives
   * send_n_file 0x7f140139 through send_n_video_more_target 0x7f14013c, then send_one_file
   * 0x7f14013d and send_one_video 0x7f14013e.
   */
  public static final int app_string_send_n_file=0x7f140139;
  public static final int app_string_send_n_file_more_target=0x7f14013a;
  public static final int app_string_send_n_video=0x7f14013b;
  public static final int app_string_send_n_video_more_target=0x7f14013c;
  public static final int app_string_send_one_file=0x7f14013d;
  public static final int app_string_send_one_video=0x7f14013e;
  public static final int app_string_send_sms_need_some_time=0x7f14013f;
  public static final int app_string_share_beem=0x7f140140;
  public static final int app_string_webview_album=0x7f140141;
  public static final int app_string_webview_camera=0x7f140142;
  /**
   * The three app_system_download_ names take 0x7f140143 to 0x7f140145 in the order
   * component_disable, description, start, which follows their letters c, d, s.
   */
  public static final int app_system_download_component_disable=0x7f140143;
  public static final int app_system_download_description=0x7f140144;
  public static final int app_system_download_start=0x7f140145;
  public static final int app_update_later=0x7f140146;
  public static final int app_update_now=0x7f140147;
  public static final int app_version_name=0x7f140148;
  public static final int app_version_update=0x7f140149;
  public static final int app_view_more=0x7f14014a;
  /**
   * app_what_is_new, app_what_new_version and app_what_s_new hold three distinct values,
   * 0x7f14014b, 0x7f14014c and 0x7f14014d. Swapping one name for another still compiles but reads
   * a different entry.
   */
  public static final int app_what_is_new=0x7f14014b;
  public static final int app_what_new_version=0x7f14014c;
  public static final int app_what_s_new=0x7f14014d;
  /**
   * appbar_scrolling_view_behavior comes after every app_ name because '_' (0x5F) is lower than
   * 'b' (0x62), so the whole app_ block ends at 0x7f14014d before this value.
   */
  public static final int appbar_scrolling_view_behavior=0x7f14014e;
  public static final int auto=0x7f14014f;
  public static final int autofill_popup_content_description=0x7f140150;
  /**
   * banner_adapter_null_error at 0x7f140151 is the only banner_ name here and sits between
   * autofill_ and baselib_ by first letters.
   */
  public static final int banner_adapter_null_error=0x7f140151;
  /**
   * The baselib_ run starts here at 0x7f140152 and ends with baselib_zxing_tips_qrcode_scan at
   * 0x7f14020b. That is 0x20b − 0x152 + 1 = 186 constants, the largest shared-prefix run in the
   * class.
   */
  public static final int baselib_add_one_day=0x7f140152;
  public static final int baselib_allow_permissions=0x7f140153;
  public static final int baselib_already_in_the_team=0x7f140154;
  public static final int baselib_already_join_the_meeting=0x7f140155;
  public static final int baselib_app_choose_from_album=0x7f140156;
  public static final int baselib_app_take_a_photo=0x7f140157;
  public static final int baselib_at=0x7f140158;
  /**
   * The four cache size units are ordered b, gb, kb, mb by the letter after name_, not by size,
   * holding 0x7f140159 to 0x7f14015c. Code that picks a unit by magnitude cannot compute it by
   * adding to the first value.
   */
  public static final int baselib_cache_size_name_b=0x7f140159;
  public static final int baselib_cache_size_name_gb=0x7f14015a;
  public static final int baselib_cache_size_name_kb=0x7f14015b;
  public static final int baselib_cache_size_name_mb=0x7f14015c;
  public static final int baselib_call_again=0x7f14015d;
  public static final int baselib_can_not_translate=0x7f14015e;
  /**
   * baselib_cancel, baselib_common_confirm and baselib_confirm sit at 0x7f14015f, 0x7f140162 and
   * 0x7f140165. The two confirm names are distinct entries despite the shared word.
   */
  public static final int baselib_cancel=0x7f14015f;
  public static final int baselib_canot_resolve_token=0x7f140160;
  public static final int baselib_canot_send_short_message=0x7f140161;
  public static final int baselib_common_confirm=0x7f140162;
  public static final int baselib_common_network_check=0x7f140163;
  public static final int baselib_common_network_unavailable=0x7f140164;
  public static final int baselib_confirm=0x7f140165;
  public static final int baselib_confirm_join_team=0x7f140166;
  public static final int baselib_count_of_organization_limit=0x7f140167;
  public static final int baselib_create_whiteboard_error=0x7f140168;
  /**
   * The fourteen baselib_date_ constants, 0x7f140169 to 0x7f140176, are ordered alphabetically,
   * not by calendar: friday 0x7f14016b precedes monday 0x7f14016c. A weekday cannot be reached by
   * adding a day number to one of them.
   */
  public static final int baselib_date_am=0x7f140169;
  public static final int baselib_date_day=0x7f14016a;
  public static final int baselib_date_friday=0x7f14016b;
  public static final int baselib_date_monday=0x7f14016c;
  public static final int baselib_date_month=0x7f14016d;
  public static final int baselib_date_pm=0x7f14016e;
  public static final int baselib_date_saturday=0x7f14016f;
  public static final int baselib_date_sunday=0x7f140170;
  public static final int baselib_date_thursday=0x7f140171;
  /**
   * baselib_date_today here at 0x7f140172 and baselib_today further down at 0x7f1401f5 are
   * separate values, as are baselib_date_yesterday at 0x7f140176 and baselib_yesterday at
   * 0x7f140202.
   */
  public static final int baselib_date_today=0x7f140172;
  public static final int baselib_date_tuesday=0x7f140173;
  public static final int baselib_date_wednesday=0x7f140174;
  public static final int baselib_date_year=0x7f140175;
  public static final int baselib_date_yesterday=0x7f140176;
  public static final int baselib_decline=0x7f140177;
  public static final int baselib_declined=0x7f140178;
  public static final int baselib_device_type_should_between=0x7f140179;
  public static final int baselib_dialog_black_tip_ok=0x7f14017a;
  public static final int baselib_download_error=0x7f14017b;
  public static final int baselib_end_meeting_record_error=0x7f14017c;
  public static final int baselib_exist_request_join_org=0x7f14017d;
  public static final int baselib_fail_to_create_token=0x7f14017e;
  public static final int baselib_failed_to_join_group=0x7f14017f;
  public static final int baselib_failed_to_save=0x7f140180;
  public static final int baselib_feedback_limit=0x7f140181;
  public static final int baselib_have_been_remove_meets=0x7f140182;
  public static final int baselib_have_been_remove_meets_by_network=0x7f140183;
  public static final int baselib_have_been_remove_rtc=0x7f140184;
  public static final int baselib_image_edit_confirm=0x7f140185;
  public static final int baselib_invalid_org_invite_code=0x7f140186;
  public static final int baselib_invalid_org_qr_code=0x7f140187;
  public static final int baselib_invalid_organization_code=0x7f140188;
  public static final int baselib_invalid_parameters=0x7f140189;
  public static final int baselib_invalid_phone_number_try_later=0x7f14018a;
  public static final int baselib_invalid_qr_code=0x7f14018b;
  public static final int baselib_invalid_signature=0x7f14018c;
  public static final int baselib_invalid_verify_code=0x7f14018d;
  public static final int baselib_invalid_version=0x7f14018e;
  public static final int baselib_invite_friend_share_content=0x7f14018f;
  public static final int baselib_invite_friend_share_title=0x7f140190;
  public static final int baselib_invited_join_team=0x7f140191;
  public static final int baselib_join_group_qr_code=0x7f140192;
  public static final int baselib_join_org_already_in=0x7f140193;
  public static final int baselib_join_org_need_approval=0x7f140194;
  public static final int baselib_join_team=0x7f140195;
  public static final int baselib_length_of_region_should_between=0x7f140196;
  public static final int baselib_length_of_verify_code=0x7f140197;
  public static final int baselib_loading=0x7f140198;
  public static final int baselib_lock_by_pin_code=0x7f140199;
  /**
   * The four markdown names take 0x7f14019a to 0x7f14019d in the order bold, italic, monospace,
   * strikethrough.
   */
  public static final int baselib_markdown_bold=0x7f14019a;
  public static final int baselib_markdown_italic=0x7f14019b;
  public static final int baselib_markdown_monospace=0x7f14019c;
  public static final int baselib_markdown_strikethrough=0x7f14019d;
  public static final int baselib_meeting_is_end=0x7f14019e;
  public static final int baselib_meeting_is_locked=0x7f14019f;
  public static final int baselib_meeting_is_not_existed=0x7f1401a0;
  public static final int baselib_meeting_number_is_occupied=0x7f1401a1;
  public static final int baselib_meeting_password_error=0x7f1401a2;
  public static final int baselib_missing_parameters=0x7f1401a3;
  public static final int baselib_mobile_should_between=0x7f1401a4;
  public static final int baselib_name_and_logo=0x7f1401a5;
  public static final int baselib_need_login=0x7f1401a6;
  public static final int baselib_need_password=0x7f1401a7;
  public static final int baselib_need_vote_before_view_result=0x7f1401a8;
  public static final int baselib_network_unavailable=0x7f1401a9;
  public static final int baselib_off=0x7f1401aa;
  public static final int baselib_official_account_scan_failed=0x7f1401ab;
  public static final int baselib_operation_not_permitted=0x7f1401ac;
  public static final int baselib_organization_code_empty=0x7f1401ad;
  public static final int baselib_organization_does_not_exist=0x7f1401ae;
  public static final int baselib_organization_name_empty=0x7f1401af;
  public static final int baselib_organization_name_exits=0x7f1401b0;
  public static final int baselib_organization_owner_can_operate=0x7f1401b1;
  public static final int baselib_organization_qr_code_invalid=0x7f1401b2;
  /**
   * In the permission_access_fail_content_ run, each _above_ name precedes its _below_ partner
   * because 'a' comes before 'b'. For example, call_above_12 is 0x7f1401b4 and call_below_12 is
   * 0x7f1401b5.
   */
  public static final int baselib_permission_access_fail_content_calendar=0x7f1401b3;
  public static final int baselib_permission_access_fail_content_call_above_12=0x7f1401b4;
  public static final int baselib_permission_access_fail_content_call_below_12=0x7f1401b5;
  public static final int baselib_permission_access_fail_content_camera=0x7f1401b6;
  public static final int baselib_permission_access_fail_content_choose_from_album_above_13=0x7f1401b7;
  public static final int baselib_permission_access_fail_content_choose_from_album_below_13=0x7f1401b8;
  public static final int baselib_permission_access_fail_content_contacts=0x7f1401b9;
  public static final int baselib_permission_access_fail_content_location=0x7f1401ba;
  public static final int baselib_permission_access_fail_content_meeting_above_12=0x7f1401bb;
  public static final int baselib_permission_access_fail_content_meeting_below_12=0x7f1401bc;
  public static final int baselib_permission_access_fail_content_photo_num=0x7f1401bd;
  public static final int baselib_permission_access_fail_content_qr_code=0x7f1401be;
  public static final int baselib_permission_access_fail_content_record=0x7f1401bf;
  /**
   * storage has no _above_ partner: the bare name at 0x7f1401c0 sorts before storage_below_13 at
   * 0x7f1401c1 by the prefix rule.
   */
  public static final int baselib_permission_access_fail_content_storage=0x7f1401c0;
  public static final int baselib_permission_access_fail_content_storage_below_13=0x7f1401c1;
  public static final int baselib_permission_access_fail_content_take_photo_and_album_above_13=0x7f1401c2;
  public static final int baselib_permission_access_fail_content_take_photo_and_album_below_13=0x7f1401c3;
  public static final int baselib_permission_access_fail_content_upload_file_above_13=0x7f1401c4;
  public static final int baselib_permission_access_fail_content_upload_file_below_13=0x7f1401c5;
  public static final int baselib_permission_access_fail_content_video_above_12=0x7f1401c6;
  public static final int baselib_permission_access_fail_content_video_below_12=0x7f1401c7;
  /**
   * The permission_dialog_ names cancel 0x7f1401c8 and ok 0x7f1401c9 are separate from
   * baselib_cancel and baselib_confirm above; each pair is its own set of entries.
   */
  public static final int baselib_permission_dialog_cancel=0x7f1401c8;
  public static final int baselib_permission_dialog_ok=0x7f1401c9;
  public static final int baselib_permission_grant_needed=0x7f1401ca;
  /**
   * permission_item_ names pair a base name with a _summary name at the next value, as with
   * contacts 0x7f1401cb and contacts_summary 0x7f1401cc; permission_access sits alone at
   * 0x7f1401cf.
   */
  public static final int baselib_permission_item_contacts=0x7f1401cb;
  public static final int baselib_permission_item_contacts_summary=0x7f1401cc;
  public static final int baselib_permission_item_notification=0x7f1401cd;
  public static final int baselib_permission_item_notification_summary=0x7f1401ce;
  public static final int baselib_permission_item_permission_access=0x7f1401cf;
  public static final int baselib_permission_item_photo_call=0x7f1401d0;
  public static final int baselib_permission_item_photo_call_summary=0x7f1401d1;
  public static final int baselib_permission_item_storage=0x7f1401d2;
  public static final int baselib_permission_item_storage_summary=0x7f1401d3;
  public static final int baselib_permission_microphone=0x7f1401d4;
  public static final int baselib_permission_request_continue=0x7f1401d5;
  public static final int baselib_permission_request_not_now=0x7f1401d6;
  public static final int baselib_permission_request_reason_summary=0x7f1401d7;
  public static final int baselib_permission_required=0x7f1401d8;
  public static final int baselib_phone_send_code_day_limit=0x7f1401d9;
  public static final int baselib_picture_empty_title=0x7f1401da;
  public static final int baselib_please_wait_for_accept=0x7f1401db;
  public static final int baselib_poll_have_expired=0x7f1401dc;
  public static final int baselib_poll_have_voted=0x7f1401dd;
  public static final int baselib_register_after_fifteen_minute=0x7f1401de;
  public static final int baselib_repeat_to_join_the_default_organization=0x7f1401df;
  public static final int baselib_repeat_to_join_the_organization=0x7f1401e0;
  public static final int baselib_repeated_operation=0x7f1401e1;
  public static final int baselib_request_failed=0x7f1401e2;
  /**
   * The baselib_rtc_ names run from 0x7f1401e3 to 0x7f1401e7. service_content_of_call precedes
   * service_content_of_meeting because 'c' comes before 'm'.
   */
  public static final int baselib_rtc_confirm_logout_content=0x7f1401e3;
  public static final int baselib_rtc_in_other_room=0x7f1401e4;
  public static final int baselib_rtc_is_process=0x7f1401e5;
  public static final int baselib_rtc_service_content_of_call=0x7f1401e6;
  public static final int baselib_rtc_service_content_of_meeting=0x7f1401e7;
  public static final int baselib_save_gallery_success=0x7f1401e8;
  public static final int baselib_save_success=0x7f1401e9;
  public static final int baselib_send=0x7f1401ea;
  public static final int baselib_settings=0x7f1401eb;
  public static final int baselib_start_meeting_record_error=0x7f1401ec;
  public static final int baselib_sticker_already_add_tip=0x7f1401ed;
  public static final int baselib_sticker_over_onehundre_tip=0x7f1401ee;
  public static final int baselib_system_error=0x7f1401ef;
  public static final int baselib_team_owner_cant_quit_owner=0x7f1401f0;
  public static final int baselib_the_length_of_name_should_between=0x7f1401f1;
  public static final int baselib_the_length_of_uid=0x7f1401f2;
  public static final int baselib_tips_dialog_default_title=0x7f1401f3;
  public static final int baselib_tips_progress_dialog_default_title=0x7f1401f4;
  public static final int baselib_today=0x7f1401f5;
  public static final int baselib_user_disabled=0x7f1401f6;
  public static final int baselib_user_is_not_in_the_meeting=0x7f1401f7;
  public static final int baselib_user_not_in_group=0x7f1401f8;
  public static final int baselib_user_not_in_organization=0x7f1401f9;
  /**
   * baselib_user_org_count_limit at 0x7f1401fa and baselib_user_self_org_count_limit at 0x7f1401fb
   * are adjacent but distinct; 'o' sorts before 's'.
   */
  public static final int baselib_user_org_count_limit=0x7f1401fa;
  public static final int baselib_user_self_org_count_limit=0x7f1401fb;
  public static final int baselib_verify_code_was_expired=0x7f1401fc;
  public static final int baselib_version_not_support=0x7f1401fd;
  public static final int baselib_welcome_join_team=0x7f1401fe;
  public static final int baselib_wrong_device_type=0x7f1401ff;
  public static final int baselib_wrong_old_pin_code=0x7f140200;
  public static final int baselib_wrong_pin_code=0x7f140201;
  public static final int baselib_yesterday=0x7f140202;
  public static final int baselib_you=0x7f140203;
  public static final int baselib_you_have_sent_join_org_request=0x7f140204;
  /**
   * The seven baselib_zxing_ constants fill 0x7f140205 to 0x7f14020b. close_light and open_light
   * are not adjacent, because distinguish_picture and msg_camera_framework_bug sort between them.
   */
  public static final int baselib_zxing_close_light=0x7f140205;
  public static final int baselib_zxing_distinguish_picture=0x7f140206;
  public static final int baselib_zxing_msg_camera_framework_bug=0x7f140207;
  public static final int baselib_zxing_open_light=0x7f140208;
  public static final int baselib_zxing_qr_can_not_recognized=0x7f140209;
  public static final int baselib_zxing_scan_from_picture=0x7f14020a;
  public static final int baselib_zxing_tips_qrcode_scan=0x7f14020b;
  /**
   * basic_info at 0x7f14020c follows the baselib_ run because the names part at the fourth letter,
   * where 'e' comes before 'i'.
   */
  public static final int basic_info=0x7f14020c;
  public static final int bc_reference_media_gif_type=0x7f14020d;
  public static final int bc_reference_media_image_type=0x7f14020e;
  public static final int bc_reference_media_video_type=0x7f14020f;
  public static final int beam_popup_recent_picture_tip=0x7f140210;
  /**
   * beeem_notification_setting_title sorts before every beem_ name because at the fourth letter
   * 'e' comes before 'm', and it keeps its spelling as written.
   */
  public static final int beeem_notification_setting_title=0x7f140211;
  /**
   * beem_2c_ names precede beem_activity_ because the digit '2' (0x32) sorts below any lowercase
   * letter.
   */
  public static final int beem_2c_setting_phone_title=0x7f140212;
  public static final int beem_2c_setting_title_my_account=0x7f140213;
  public static final int beem_activity_attribution_tag_main=0x7f140214;
  public static final int beem_activity_attribution_tag_placeholder=0x7f140215;
  public static final int beem_activity_attribution_tag_setting=0x7f140216;
  public static final int beem_activity_attribution_tag_single=0x7f140217;
  /**
   * beem_add_a_option at 0x7f140218 and beem_add_an_option at 0x7f140219 are separate constants
   * with separate values.
   */
  public static final int beem_add_a_option=0x7f140218;
  public static final int beem_add_an_option=0x7f140219;
  public static final int beem_add_to_contact=0x7f14021a;
  /**
   * The beem_app_ names here run from change_pin_code at 0x7f14021b to
   * failed_to_sync_privacy_settings at 0x7f140220, in letter order c, d, e, e, f, f.
   */
  public static final int beem_app_change_pin_code=0x7f14021b;
  public static final int beem_app_disable_pin=0x7f14021c;
  public static final int beem_app_enable_pin_button_text=0x7f14021d;
  public static final int beem_app_enable_pin_tip=0x7f14021e;
  public static final int beem_app_failed_to_save_last_seen=0x7f14021f;
  public static final int beem_app_failed_to_sync_privacy_settings=0x7f140220;
  /**
   * This is the last value, 0x7f140221. Its entry 0x221 is 545, and 545 − 205 + 1 = 341 constants,
   * matching the one-apart run. As a decimal int it is 2132017697, positive because the top byte
   * 0x7f leaves the sign bit clear.
   */
  public static final int beem_app_feedback=0x7f140221;
}
