/*
 * Declares a final holder of public static final int constants, one per named string entry, so
 * other code can refer to each entry by a symbolic name instead of a literal number. The class has
 * no state and no behavior: every member is a constant fixed at compile time, and the private
 * constructor leaves nothing to instantiate. Because each initializer is a constant expression,
 * classes that reference these fields get the numbers inlined when they are compiled. A value
 * edited here therefore reaches them only after they are recompiled as well. Those same constants
 * are also valid case labels in a switch.
 */
package com.qualatec.im.conversation.restructure;

/**
 * The '$' is a legal Java identifier character, so source that uses these constants must spell the
 * class exactly as R$string. Marking it final prevents subclassing, which keeps the set of
 * constants confined to this one declaration.
 */
public final class R$string {

    /**
     * The declarations form two ascending runs. This first run starts at 2132020730 and climbs to
     * 2132020976 at you_need_to_long_press_to_select, while the run beginning at
     * app_common_load_failed restarts lower at 2132017395. Lookups by name are unaffected, but
     * code that scanned or binary-searched these values in declaration order would not find them
     * sorted.
     */
    public static final int srl_header_secondary = 2132020730;
    public static final int srl_header_update = 2132020731;
    /**
     * The value 2132020733 follows 2132020731 on the line above. The skipped 2132020732 is held by
     * start_beem at the end of the class, so the two runs interleave at this point rather than
     * overlap, and no two constants here share a value.
     */
    public static final int status_bar_notification_info_overflow = 2132020733;
    public static final int sticker_auto = 2132020734;
    public static final int sticker_manual = 2132020735;
    public static final int summary_collapsed_preference_list = 2132020738;
    public static final int sun = 2132020739;
    public static final int super_administrator = 2132020740;
    public static final int support_types = 2132020741;
    /**
     * The step from 2132020741 to 2132020743 skips a number, and wider gaps appear further on,
     * such as 2132020802 to 2132020876. Neighbouring ids therefore cannot be derived from one
     * another by adding one; each must be referenced by its own name.
     */
    public static final int system_default_channel = 2132020743;
    public static final int team_admin_copy_cuccess = 2132020748;
    public static final int team_admin_des = 2132020749;
    public static final int team_admin_title = 2132020750;
    public static final int team_invite_expiration_time = 2132020751;
    public static final int team_string = 2132020752;
    public static final int tenor_core_name = 2132020754;
    public static final int the_group_has_been_disbanded = 2132020762;
    public static final int the_user_has_leaved_from = 2132020763;
    public static final int thu = 2132020764;
    public static final int tip = 2132020783;
    public static final int tips_has_call = 2132020785;
    public static final int tips_has_call_self_devices = 2132020786;
    public static final int tips_send_disappearing_exceed = 2132020790;
    public static final int tips_send_file_exceed = 2132020791;
    public static final int title_new_call = 2132020797;
    public static final int title_new_group_call = 2132020798;
    public static final int toast_login_success = 2132020799;
    public static final int toast_rightnumber = 2132020800;
    public static final int toast_upload_successful_txt = 2132020801;
    public static final int toast_verification_incorrect = 2132020802;
    /**
     * These four values are consecutive, 2132020876 through 2132020879, but nothing in the class
     * ties them to any numbering of error codes. Any mapping from a code to one of these entries
     * has to name each constant explicitly rather than compute an offset.
     */
    public static final int todo_robot_message_action_error_code_operate_data_exception = 2132020876;
    public static final int todo_robot_message_action_error_code_operate_has_finished = 2132020877;
    public static final int todo_robot_message_action_error_code_operate_try_again = 2132020878;
    public static final int todo_robot_message_action_error_code_todo_has_deleted = 2132020879;
    public static final int track_the_area_to_cut = 2132020906;
    public static final int transfer_group_owner = 2132020907;
    public static final int transfer_group_owner_to = 2132020908;
    public static final int transfer_owner = 2132020909;
    public static final int tue = 2132020910;
    /**
     * Names are kept exactly as declared, misspellings included. Renaming a field breaks every
     * source file that refers to it by name, yet already compiled classes keep working because
     * they carry the inlined number rather than the name.
     */
    public static final int umbrella_conversation_title_defult = 2132020911;
    public static final int umbrella_conversation_title_discussion_group = 2132020912;
    public static final int umbrella_conversation_title_feedback = 2132020913;
    public static final int umbrella_conversation_title_system = 2132020914;
    public static final int umbrella_describe_alias = 2132020915;
    public static final int umbrella_describe_alias_hint = 2132020916;
    public static final int umbrella_describe_more = 2132020917;
    public static final int umbrella_describe_more_btn_complete = 2132020918;
    public static final int umbrella_describe_more_btn_set_fail = 2132020919;
    public static final int umbrella_describe_more_btn_set_success = 2132020920;
    public static final int umbrella_describe_more_hint = 2132020921;
    public static final int umbrella_describe_more_num = 2132020922;
    public static final int umbrella_describe_more_photo = 2132020923;
    public static final int umbrella_describe_more_photo_hint = 2132020924;
    public static final int umbrella_describe_more_save_tips = 2132020925;
    public static final int umbrella_describe_phone = 2132020926;
    public static final int umbrella_describe_phone_hint = 2132020927;
    public static final int umbrella_dialog_describe_more_cancel = 2132020928;
    public static final int umbrella_dialog_describe_more_delete = 2132020929;
    public static final int umbrella_dialog_describe_more_save = 2132020930;
    public static final int umbrella_dialog_describe_more_save_success = 2132020931;
    /**
     * This run of names from umbrella_conversation_title_defult through
     * umbrella_select_chat_bg_title is fully contiguous, 2132020911 through 2132020941, one apart
     * each.
     */
    public static final int umbrella_main_title_add_friends = 2132020932;
    public static final int umbrella_main_title_create_group = 2132020933;
    public static final int umbrella_main_title_scan = 2132020934;
    public static final int umbrella_main_title_start_chat = 2132020935;
    public static final int umbrella_member_mention_all_member = 2132020936;
    public static final int umbrella_select_chat_bg_cancel = 2132020937;
    public static final int umbrella_select_chat_bg_origin = 2132020938;
    public static final int umbrella_select_chat_bg_send = 2132020939;
    public static final int umbrella_select_chat_bg_set = 2132020940;
    public static final int umbrella_select_chat_bg_title = 2132020941;
    public static final int unable_get_phone_tips = 2132020942;
    public static final int user_guide = 2132020947;
    public static final int user_is_not_in_the_group = 2132020948;
    public static final int v7_preference_off = 2132020949;
    public static final int v7_preference_on = 2132020950;
    public static final int verificat_text = 2132020951;
    public static final int vote_number_string = 2132020952;
    public static final int vote_number_string_without_s = 2132020953;
    public static final int welcome_create_team_txt = 2132020958;
    public static final int welcome_join_team_txt = 2132020959;
    public static final int welcome_login = 2132020960;
    public static final int welcome_product_info1 = 2132020961;
    public static final int welcome_product_info2 = 2132020962;
    public static final int welcome_product_info3 = 2132020963;
    public static final int welcome_product_info4 = 2132020964;
    public static final int welcome_rules = 2132020965;
    public static final int welcome_rules_privacy_policy = 2132020966;
    public static final int welcome_rules_terms_service = 2132020967;
    public static final int welcome_team_title = 2132020968;
    public static final int welcome_title = 2132020969;
    public static final int you_can_click_it_directly = 2132020971;
    public static final int you_don_t_have_stick_yet = 2132020972;
    public static final int you_have_been_removed = 2132020973;
    public static final int you_have_invited_xxx_join_a_secret_chat = 2132020974;
    /**
     * Java places no limit on identifier length, so this name compiles as written; shortening it
     * means updating every reference to it.
     */
    public static final int you_have_sent_join_organization_request_to_administrator_please_wait_to_approval_you_can_continue_to_create_or_join_new_organization = 2132020975;
    public static final int you_need_to_long_press_to_select = 2132020976;
    /**
     * Here the second ascending run begins at 2132017395, well below the 2132020976 on the line
     * above. From here to start_beem each value is larger than the one before it.
     */
    public static final int app_common_load_failed = 2132017395;
    public static final int app_string_message_deliver_text = 2132017456;
    public static final int app_string_message_opened_text = 2132017458;
    public static final int app_string_message_read_text = 2132017459;
    public static final int app_string_message_seen_text = 2132017460;
    public static final int app_string_webview_camera = 2132017474;
    public static final int baselib_can_not_translate = 2132017502;
    public static final int baselib_cancel = 2132017503;
    public static final int baselib_common_network_unavailable = 2132017508;
    public static final int baselib_image_edit_confirm = 2132017541;
    /**
     * The step from 2132017541 to 2132017717 shows how sparse this run is, so the count of
     * constants says nothing about the span of values they cover.
     */
    public static final int beem_app_last_seen_normal = 2132017717;
    public static final int beem_app_last_seen_offline = 2132017718;
    public static final int beem_app_last_seen_today = 2132017721;
    public static final int beem_app_last_seen_yesterday = 2132017722;
    public static final int beem_broadcast_conversation_permission_tips = 2132017755;
    public static final int beem_broadcast_default_name = 2132017757;
    public static final int beem_broadcast_list_deleted_tips = 2132017766;
    public static final int beem_conversation_ask_delete_message_tips = 2132017907;
    public static final int beem_conversation_delete_message_tips = 2132017933;
    public static final int beem_conversation_failed_to_unpin = 2132017940;
    public static final int beem_conversation_failed_to_unpin_multiple_messages = 2132017941;
    public static final int beem_conversation_failed_to_unpin_one_message = 2132017942;
    public static final int beem_conversation_new_contact_block_can_not_send_message = 2132017972;
    public static final int beem_conversation_only_pin = 2132017980;
    public static final int beem_conversation_pin_and_notify_all = 2132017982;
    public static final int beem_conversation_pin_no_permissions_tips = 2132017983;
    public static final int beem_conversation_pin_tips = 2132017984;
    public static final int beem_conversation_pinned_messages_title = 2132018004;
    public static final int beem_conversation_reply_privately_block = 2132018038;
    public static final int beem_conversation_unpin = 2132018047;
    public static final int beem_conversation_unpin_all_message_tips = 2132018048;
    public static final int beem_conversation_unpin_no_permissions_tips = 2132018050;
    public static final int beem_conversation_unpin_tips = 2132018051;
    public static final int beem_disapear_message_net_gardanex_text = 2132018061;
    public static final int beem_disapear_message_not_admin_text = 2132018062;
    public static final int beem_disapear_message_server_error_text = 2132018063;
    public static final int beem_disappear_message_not_supported_text = 2132018064;
    public static final int beem_disappear_message_other_error_text = 2132018065;
    public static final int beem_forward_all_recall_tips = 2132018108;
    public static final int beem_forward_singel_recall_tips = 2132018109;
    public static final int beem_forward_some_recall_tips = 2132018110;
    public static final int beem_official_account_deactivated = 2132018312;
    public static final int beem_official_account_deactivated_status_title = 2132018313;
    public static final int beem_official_account_unfollow_status_title = 2132018329;
    public static final int beem_ok = 2132018335;
    public static final int beem_setting_new_contact_receive_notification_jump_tips = 2132018412;
    public static final int beem_setting_new_contact_receive_notification_open_tips = 2132018413;
    public static final int beem_you_have_blocked_the_contact = 2132018478;
    public static final int cut_out = 2132018933;
    public static final int forward_message_over_onehundre = 2132019100;
    public static final int kit_auto_clip_fail = 2132019216;
    /**
     * kit_delete_message_and_unpin, kit_delete_message_for_everyone and kit_delete_message_for_me
     * sit at 2132019233, 2132019234 and 2132019235. They are adjacent in value only because of
     * their declared initializers, not because of any relation the class enforces.
     */
    public static final int kit_delete_message_and_unpin = 2132019233;
    public static final int kit_delete_message_for_everyone = 2132019234;
    public static final int kit_delete_message_for_me = 2132019235;
    public static final int kit_sticker_add_fail_tip = 2132019313;
    public static final int kit_sticker_add_success_tip = 2132019314;
    public static final int kit_sticker_del_fail_tip = 2132019315;
    public static final int kit_sticker_done = 2132019316;
    public static final int kit_the_message_was_deleted = 2132019321;
    public static final int kit_tips_input_exceeded = 2132019322;
    public static final int kit_unable_to_locate_message = 2132019325;
    public static final int limit_time_setting_page_content_second = 2132019348;
    public static final int limit_time_setting_page_content_second_admin = 2132019349;
    public static final int next = 2132019787;
    public static final int played = 2132019903;
    public static final int played_by = 2132019904;
    public static final int rc_recall_failed_for_network_unavailable = 2132020366;
    public static final int rc_recall_overtime = 2132020367;
    public static final int rc_recall_overtime_single = 2132020368;
    public static final int rc_recalled_a_message = 2132020370;
    public static final int rc_you_recalled_edit = 2132020481;
    public static final int read = 2132020482;
    public static final int read_by = 2132020483;
    public static final int seen = 2132020538;
    public static final int seen_by = 2132020539;
    /**
     * From this line through setting_wall_paper_dark_title the values run without a gap,
     * 2132020561 through 2132020684, which is 124 consecutive numbers.
     */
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
    public static final int sent_join_request_successful = 2132020662;
    public static final int set_alias = 2132020663;
    public static final int set_it_now = 2132020664;
    public static final int setting_chat_auto_download_media = 2132020665;
    public static final int setting_chat_reset_wall_paper = 2132020666;
    public static final int setting_chat_wall_paper = 2132020667;
    public static final int setting_chat_wall_paper_settings_title = 2132020668;
    public static final int setting_chat_wall_reset_success_tip = 2132020669;
    public static final int setting_chat_wall_select_set_tip = 2132020670;
    public static final int setting_delete_account = 2132020671;
    public static final int setting_notification_battery = 2132020672;
    public static final int setting_notification_call_notification_title = 2132020673;
    public static final int setting_notification_explain = 2132020674;
    public static final int setting_notification_group_sound_title = 2132020675;
    public static final int setting_notification_one_on_one_sound_title = 2132020676;
    public static final int setting_notification_ringtone_title = 2132020677;
    public static final int setting_notification_show_notification = 2132020678;
    public static final int setting_notification_show_notification_title = 2132020679;
    public static final int setting_notification_show_preview = 2132020680;
    public static final int setting_notification_show_preview_title = 2132020681;
    public static final int setting_wall_paper_bright_title = 2132020682;
    public static final int setting_wall_paper_color_title = 2132020683;
    public static final int setting_wall_paper_dark_title = 2132020684;
    /**
     * The sequence jumps from 2132020684 to 2132020702 here, after which
     * share_message_dialog_progress_text through side_sheet_behavior run consecutively to
     * 2132020712.
     */
    public static final int share_message_dialog_progress_text = 2132020702;
    public static final int share_message_dialog_share_fail_text = 2132020703;
    public static final int share_message_dialog_share_import_btn_txt = 2132020704;
    public static final int share_message_dialog_share_import_text = 2132020705;
    public static final int share_message_dialog_share_success_text = 2132020706;
    public static final int share_message_dialog_title = 2132020707;
    public static final int share_message_dialog_title_seding = 2132020708;
    public static final int share_message_time = 2132020709;
    public static final int share_message_title = 2132020710;
    public static final int side_sheet_accessibility_pane_title = 2132020711;
    public static final int side_sheet_behavior = 2132020712;
    /**
     * After the gap following 2132020712, this run resumes at 2132020715 and continues one apart
     * through srl_header_release at 2132020729. That places it directly below the 2132020730 that
     * opens the class, with srl_header_secondary and srl_header_update continuing the same prefix
     * from there.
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
     * Declared last although its name sorts earlier, this field holds 2132020732. That is the
     * largest value in the second run and exactly the number missing between srl_header_update and
     * status_bar_notification_info_overflow in the first run.
     */
    public static final int start_beem = 2132020732;

    /**
     * The private no-argument constructor stops any other class from creating an instance, so the
     * fields are reachable only through the class name, for example R$string.sun.
     */
    private R$string() {}
}
