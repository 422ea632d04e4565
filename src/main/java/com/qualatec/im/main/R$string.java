/*
 * Holds named int constants, one per text entry, with no methods and no state besides these
 * fields. Declaration order follows the names alphabetically, and the values mostly rise with it,
 * in runs that climb by one and are broken by gaps. Other code reads a field by name and gets the
 * number it holds. Related entries share a prefix, such as beem_storage_, com_facebook_,
 * common_google_play_services_ or exo_controls_, so they sit next to each other in the list.
 */
package com.qualatec.im.main;

/**
 * Declared final, so no subclass can add or shadow constants, and every member is static, so
 * callers read a value as R$string.name without making an instance. A field set from an int
 * literal is a compile-time constant, so the Java compiler copies its number into each class that
 * reads it. Changing a number here without recompiling those readers leaves them holding the old
 * one.
 */
public final class R$string {
	public static final int beem_official_account_not_in_team;
	public static final int beem_ok;
	/**
	 * The beem_org_admin_ run climbs by one per line, from 2132018336 here through 2132018340 for
	 * beem_org_admin_title. A constant added inside this run needs a number that its neighbours do
	 * not already hold.
	 */
	public static final int beem_org_admin_help = 2132018336;
	public static final int beem_org_admin_org_info = 2132018337;
	public static final int beem_org_admin_org_members = 2132018338;
	public static final int beem_org_admin_permission = 2132018339;
	public static final int beem_org_admin_title = 2132018340;
	/**
	 * The beem_org_base_info_ run continues straight on from the admin entries, 2132018341 through
	 * 2132018349, nine constants in nine consecutive numbers.
	 */
	public static final int beem_org_base_info_copy_success = 2132018341;
	public static final int beem_org_base_info_disband_organization = 2132018342;
	public static final int beem_org_base_info_name_edit = 2132018343;
	public static final int beem_org_base_info_name_edit_sure = 2132018344;
	public static final int beem_org_base_info_no_certified = 2132018345;
	public static final int beem_org_base_info_org_certification = 2132018346;
	public static final int beem_org_base_info_org_id = 2132018347;
	public static final int beem_org_base_info_org_logo = 2132018348;
	public static final int beem_org_base_info_org_name = 2132018349;
	public static final int beem_org_contact_detail_alias_edit = 2132018350;
	public static final int beem_org_name_please_enter_org_name = 2132018351;
	public static final int beem_organization_qr_code_invalid = 2132018352;
	public static final int beem_participants_invitation = 2132018353;
	public static final int beem_password_error_text = 2132018354;
	public static final int beem_password_input_error_limit = 2132018355;
	public static final int beem_password_new_same_to_old = 2132018356;
	/**
	 * The next line skips one number. This holds 2132018357 and beem_plugins_vote holds
	 * 2132018359, so no constant in this class carries 2132018358. Code that walks a numeric range
	 * cannot assume that every number in it has a name here.
	 */
	public static final int beem_password_no_be_decrypted = 2132018357;
	public static final int beem_plugins_vote = 2132018359;
	/**
	 * The beem_poll_ entries run from 2132018360 to 2132018366, and beem_polling_options takes
	 * 2132018367. That is because "poll_" sorts before "polli" ('_' is 95, 'i' is 105), so name
	 * order and number order agree.
	 */
	public static final int beem_poll_message_title = 2132018360;
	public static final int beem_poll_multiple_choices_content = 2132018361;
	public static final int beem_poll_options_limit_tip = 2132018362;
	public static final int beem_poll_options_tip_with_s = 2132018363;
	public static final int beem_poll_result_detail_title = 2132018364;
	public static final int beem_poll_result_option_title = 2132018365;
	public static final int beem_poll_results = 2132018366;
	public static final int beem_polling_options = 2132018367;
	/**
	 * This line is out of both orders. Its value, 2132018312, is lower than both neighbours
	 * (2132018367 above, 2132018368 below), and beem_official_account_deactivated sorts before
	 * beem_ok, not here. A constant's position in the list does not tell its value, so look it up
	 * by name and never by offset from the line next to it.
	 */
	public static final int beem_official_account_deactivated = 2132018312;
	/**
	 * The beem_private_chat_setings_ run covers sixteen lines and sixteen consecutive numbers,
	 * 2132018368 through 2132018383. These names are identifiers that other code compiles against
	 * as written, so renaming one breaks each reference to it.
	 */
	public static final int beem_private_chat_setings_block = 2132018368;
	public static final int beem_private_chat_setings_block_tips = 2132018369;
	public static final int beem_private_chat_setings_clear_chat_history = 2132018370;
	public static final int beem_private_chat_setings_common_team = 2132018371;
	public static final int beem_private_chat_setings_custom_notifications = 2132018372;
	public static final int beem_private_chat_setings_department = 2132018373;
	public static final int beem_private_chat_setings_edit_txt = 2132018374;
	public static final int beem_private_chat_setings_media = 2132018375;
	public static final int beem_private_chat_setings_mute_notifications = 2132018376;
	public static final int beem_private_chat_setings_phone_number = 2132018377;
	public static final int beem_private_chat_setings_pint_to_top = 2132018378;
	public static final int beem_private_chat_setings_real_name = 2132018379;
	public static final int beem_private_chat_setings_recommendar = 2132018380;
	public static final int beem_private_chat_setings_search_txt = 2132018381;
	public static final int beem_private_chat_setings_team = 2132018382;
	public static final int beem_private_chat_setings_un_block = 2132018383;
	/**
	 * These two use the prefix beem_private_chat_settings_, which differs from the run above. A
	 * search by one prefix misses the other group, even though the numbers carry on at 2132018384
	 * and 2132018385.
	 */
	public static final int beem_private_chat_settings_new_group = 2132018384;
	public static final int beem_private_chat_settings_secret_chat = 2132018385;
	public static final int beem_private_push_content_setting = 2132018386;
	public static final int beem_question = 2132018387;
	public static final int beem_register_number_reach_max = 2132018388;
	public static final int beem_remove_members_string = 2132018389;
	public static final int beem_remove_recipients_string = 2132018390;
	/**
	 * A gap of four comes before this line. The line above holds 2132018390 and this one holds
	 * 2132018395, so 2132018391 through 2132018394 belong to no constant in this class.
	 */
	public static final int beem_robot_calendar_assistant_title = 2132018395;
	public static final int beem_robot_conversation_tag = 2132018396;
	public static final int beem_robot_conversation_title = 2132018397;
	public static final int beem_schedule_reminder = 2132018398;
	public static final int beem_screen_shot_notification = 2132018399;
	public static final int beem_search = 2132018400;
	public static final int beem_select_contact_filter_reminder = 2132018401;
	public static final int beem_select_up_9 = 2132018402;
	/**
	 * Because its initializer is a literal, beem_send can serve as a case label in a switch or as
	 * an annotation value. A field with no literal initializer cannot be used that way.
	 */
	public static final int beem_send = 2132018403;
	/**
	 * One number is skipped here: 2132018403 above, 2132018405 on this line, and nothing here
	 * holds 2132018404.
	 */
	public static final int beem_send_join_org_request = 2132018405;
	public static final int beem_setting_battery_tips = 2132018406;
	public static final int beem_setting_meeting = 2132018407;
	public static final int beem_setting_meeting_title = 2132018408;
	public static final int beem_setting_my_team_join_limit_hint;
	public static final int beem_setting_my_team_join_not_up_three_hint;
	public static final int beem_setting_my_team_to_join_hint = 2132018411;
	public static final int beem_setting_new_contact_receive_notification_jump_tips = 2132018412;
	public static final int beem_setting_new_contact_receive_notification_open_tips = 2132018413;
	public static final int beem_setting_new_contact_receive_notification_tips;
	/**
	 * The beem_share_ entries climb by one from 2132018415 to 2132018423, nine names over nine
	 * lines. This includes beem_share_in_title_cancle, whose spelling is part of the identifier.
	 */
	public static final int beem_share_in_open_log_tip = 2132018415;
	public static final int beem_share_in_send_to_chat = 2132018416;
	public static final int beem_share_in_send_to_self = 2132018417;
	public static final int beem_share_in_tip_btn = 2132018418;
	public static final int beem_share_in_tip_title = 2132018419;
	public static final int beem_share_in_title = 2132018420;
	public static final int beem_share_in_title_cancle = 2132018421;
	public static final int beem_share_no_app = 2132018422;
	public static final int beem_share_sending = 2132018423;
	public static final int beem_storage_beem_data = 2132018424;
	public static final int beem_storage_cache_cleared;
	public static final int beem_storage_cache_data = 2132018426;
	public static final int beem_storage_cache_tips = 2132018427;
	public static final int beem_storage_calculating_percent;
	public static final int beem_storage_chats = 2132018429;
	public static final int beem_storage_clear = 2132018430;
	public static final int beem_storage_clearing;
	public static final int beem_storage_delete_completed;
	public static final int beem_storage_delete_items;
	public static final int beem_storage_delete_items_tips;
	public static final int beem_storage_deleting;
	public static final int beem_storage_free;
	public static final int beem_storage_large_files;
	public static final int beem_storage_message_list_item_count;
	public static final int beem_storage_message_list_items_count;
	public static final int beem_storage_no_chats = 2132018440;
	public static final int beem_storage_no_item;
	public static final int beem_storage_no_large_files;
	public static final int beem_storage_others_data = 2132018443;
	public static final int beem_storage_review_title = 2132018444;
	public static final int beem_storage_search_hint = 2132018445;
	public static final int beem_storage_tab_photos;
	public static final int beem_storage_tab_videos;
	public static final int beem_storage_tab_voices;
	public static final int beem_storage_used = 2132018449;
	public static final int beem_storage_used_tips = 2132018450;
	public static final int beem_stranger = 2132018451;
	public static final int beem_stranger_add_to_contact_add = 2132018452;
	public static final int beem_stranger_add_to_contact_edit = 2132018453;
	/**
	 * One number is skipped before this: beem_stranger_add_to_contact_edit holds 2132018453 and
	 * this holds 2132018455, so 2132018454 has no name in this class.
	 */
	public static final int beem_team_invite_expire_btn_click_tip = 2132018455;
	public static final int beem_the_sender_is_not_in_your_contacts = 2132018456;
	public static final int beem_tips_dialog_agree_text = 2132018457;
	public static final int beem_tips_dialog_cancel_text;
	public static final int beem_tips_dialog_clear_text;
	public static final int beem_tips_dialog_conform_text;
	/**
	 * From here to beem_you_have_blocked_the_contact the numbers climb by one with no break,
	 * 2132018461 through 2132018478: eighteen lines, eighteen values.
	 */
	public static final int beem_tips_dialog_default_title = 2132018461;
	public static final int beem_toast_empty = 2132018462;
	public static final int beem_update_success = 2132018463;
	public static final int beem_verifi_code_title = 2132018464;
	public static final int beem_verifi_phone_title = 2132018465;
	public static final int beem_verifi_recent_code = 2132018466;
	public static final int beem_verifi_stop_tips_btn_continue = 2132018467;
	public static final int beem_verifi_stop_tips_btn_stop = 2132018468;
	public static final int beem_verifi_stop_tips_text = 2132018469;
	public static final int beem_verifi_stop_tips_title = 2132018470;
	public static final int beem_verify_format_tip = 2132018471;
	public static final int beem_video_link_error = 2132018472;
	public static final int beem_view_result = 2132018473;
	public static final int beem_view_vote = 2132018474;
	public static final int beem_waiting_room = 2132018475;
	public static final int beem_wallpaper_preview = 2132018476;
	public static final int beem_wallpaper_set = 2132018477;
	public static final int beem_you_have_blocked_the_contact = 2132018478;
	public static final int bluetooth = 2132018479;
	/**
	 * The largest jump in the class: bluetooth above holds 2132018479 and bots holds 2132018669.
	 * That is a difference of 190 with no constant in between, so neighbouring names here are far
	 * apart in number.
	 */
	public static final int bots = 2132018669;
	public static final int bottom_sheet_behavior = 2132018670;
	public static final int bottomsheet_action_collapse = 2132018675;
	public static final int bottomsheet_action_expand = 2132018676;
	public static final int bottomsheet_action_expand_halfway = 2132018677;
	public static final int bottomsheet_drag_handle_clicked = 2132018678;
	public static final int bottomsheet_drag_handle_content_description = 2132018679;
	/**
	 * brackets_number holds 2132018680 and broadcast_edit_name_title holds 2132018682, so
	 * 2132018681 is unassigned among these fields.
	 */
	public static final int brackets_number = 2132018680;
	public static final int broadcast_edit_name_title = 2132018682;
	public static final int brvah_load_complete = 2132018683;
	public static final int brvah_load_end = 2132018684;
	public static final int brvah_load_failed = 2132018685;
	public static final int brvah_loading = 2132018686;
	public static final int business_card_module_has_not_been_implemented = 2132018711;
	public static final int button_login = 2132018712;
	public static final int calendar_tab_day = 2132018731;
	public static final int calendar_tab_month = 2132018732;
	public static final int calendar_tab_schedule = 2132018733;
	public static final int calender = 2132018735;
	public static final int can_not_transfer_to_self = 2132018744;
	public static final int cerete_group_road_contancts = 2132018746;
	public static final int cerete_group_road_organization = 2132018747;
	public static final int character_counter_content_description = 2132018748;
	public static final int character_counter_overflowed_content_description = 2132018749;
	public static final int character_counter_pattern = 2132018750;
	public static final int characters_remaining = 2132018751;
	public static final int chat_setting_auto_download_tip;
	public static final int china = 2132018753;
	public static final int clear_chat_history = 2132018756;
	public static final int clear_text_end_icon_content_description = 2132018757;
	public static final int click_to_create_schedule = 2132018758;
	public static final int close_drawer = 2132018759;
	public static final int close_sheet = 2132018760;
	public static final int codehasbeensent = 2132018761;
	/**
	 * The com_facebook_ run takes twenty-three consecutive numbers, 2132018779 through 2132018801.
	 * It sorts after codehasbeensent because "cod" comes before "com".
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
	 * The common_business_ entries come after com_facebook_ because '_' (95) sorts before 'm'
	 * (109) in "com_" against "comm". Their numbers begin at 2132018802, one past the last
	 * facebook entry.
	 */
	public static final int common_business_call_in_progress = 2132018802;
	public static final int common_business_config_downgrade_tip = 2132018803;
	public static final int common_business_config_expires_admin_member_tip = 2132018804;
	public static final int common_business_config_expires_normal_member_tip = 2132018805;
	public static final int common_business_config_upgrade_tip = 2132018806;
	public static final int common_business_delete_account_is_org_owner = 2132018807;
	public static final int common_business_delete_account_num_dismatch;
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
	public static final int common_business_state_deleting;
	public static final int common_business_team_disband_on_other_client_need_refresh = 2132018821;
	public static final int common_business_team_has_disband_success = 2132018822;
	public static final int common_cancel = 2132018823;
	public static final int common_days = 2132018824;
	/**
	 * The common_google_play_services_ run has fifteen lines on fifteen consecutive numbers,
	 * 2132018825 through 2132018839. common_got_it follows at 2132018840 because "goo" sorts
	 * before "got".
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
	public static final int common_group_tag_department = 2132018841;
	public static final int common_group_tag_team = 2132018842;
	public static final int common_hour;
	public static final int common_hours;
	public static final int common_hours_caps = 2132018845;
	public static final int common_item_message_long_click_more = 2132018846;
	public static final int common_minutes_caps = 2132018847;
	public static final int common_network_unavailable;
	public static final int common_one_hour_caps = 2132018849;
	public static final int common_one_minute_caps = 2132018850;
	public static final int common_one_second_caps = 2132018851;
	public static final int common_open_on_phone = 2132018852;
	public static final int common_percent = 2132018853;
	public static final int common_refresh_failed_try_again = 2132018854;
	public static final int common_seconds_caps = 2132018855;
	public static final int common_signin_button_text = 2132018856;
	public static final int common_signin_button_text_long = 2132018857;
	/**
	 * The three common_time_format_ entries run day, month, year at 2132018858, 2132018859 and
	 * 2132018860. That is alphabetical order, not calendar order, so do not infer a unit from the
	 * offset.
	 */
	public static final int common_time_format_day = 2132018858;
	public static final int common_time_format_month = 2132018859;
	public static final int common_time_format_year = 2132018860;
	public static final int common_ui_search = 2132018862;
	public static final int confirm_delete_account_question;
	public static final int confirm_device_credential_password = 2132018864;
	public static final int confirm_group_dissolved = 2132018865;
	public static final int confirm_with_num = 2132018866;
	public static final int contact_card = 2132018868;
	public static final int contact_empty_click_tip_more_text = 2132018869;
	public static final int contact_empty_click_tip_text = 2132018870;
	public static final int contact_empty_invite_button_text = 2132018871;
	/**
	 * Five numbers are skipped before this line: contact_empty_invite_button_text holds 2132018871
	 * and this holds 2132018877, leaving 2132018872 through 2132018876 with no name here.
	 */
	public static final int contact_empty_tip_text = 2132018877;
	public static final int contact_private = 2132018878;
	public static final int contact_us = 2132018879;
	public static final int contacts = 2132018880;
	public static final int contacts_selected_with_space = 2132018881;
	public static final int conversation_tag_dept_group = 2132018885;
	public static final int conversation_tag_org_group = 2132018886;
	public static final int copy = 2132018892;
	public static final int copy_string = 2132018893;
	/**
	 * From creat_group_meber_txt at 2132018895 the creat_ and create_ entries continue to cut_out
	 * at 2132018933. creat_team_txt sorts before create_contact_card_recent_chat because '_' is
	 * lower than 'e'.
	 */
	public static final int creat_group_meber_txt = 2132018895;
	public static final int creat_team_btn_creat_switch = 2132018896;
	public static final int creat_team_name_hint = 2132018897;
	public static final int creat_team_title = 2132018898;
	public static final int creat_team_txt = 2132018899;
	public static final int create_contact_card_recent_chat = 2132018900;
	public static final int create_group_road_excontact = 2132018902;
	public static final int create_group_road_org = 2132018903;
	public static final int create_group_road_recent_chat = 2132018904;
	public static final int create_group_select_all = 2132018905;
	public static final int create_group_selected_create_new = 2132018906;
	public static final int create_group_selected_num = 2132018907;
	public static final int create_group_selected_num_default = 2132018908;
	public static final int create_group_title = 2132018909;
	public static final int create_new_chat = 2132018910;
	public static final int create_past_time_schedule = 2132018911;
	public static final int create_team_abbreviation_hint = 2132018912;
	public static final int create_team_abbreviation_name = 2132018913;
	public static final int create_team_des = 2132018914;
	public static final int create_team_error_can_not_create_txt = 2132018915;
	public static final int create_team_error_name_exists_txt = 2132018916;
	public static final int create_team_html = 2132018917;
	public static final int create_team_name = 2132018918;
	public static final int create_team_name_error = 2132018919;
	public static final int create_team_name_hint = 2132018920;
	public static final int create_team_name_lengh_tip = 2132018921;
	public static final int create_team_name_text_tip = 2132018922;
	public static final int create_team_statement = 2132018923;
	public static final int create_team_success_des = 2132018924;
	public static final int create_team_success_invite_des_head = 2132018925;
	public static final int create_team_success_invite_des_tail = 2132018926;
	public static final int create_team_success_invite_team_code = 2132018927;
	public static final int create_team_success_title = 2132018928;
	public static final int create_team_title = 2132018929;
	public static final int created = 2132018930;
	public static final int crop = 2132018931;
	public static final int crop_image_choose = 2132018932;
	public static final int cut_out = 2132018933;
	public static final int dark;
	public static final int default_error_message = 2132018973;
	public static final int default_error_msg = 2132018974;
	public static final int default_popup_window_title = 2132018975;
	public static final int delete_account_confirm_remind;
	public static final int delete_account_failed_retry;
	public static final int delete_broadcast_list = 2132018979;
	public static final int delete_my_account = 2132018980;
	public static final int delete_successful = 2132018981;
	public static final int dest_title = 2132018985;
	public static final int devices = 2132018986;
	public static final int dialog_notification_warn_negative_text = 2132018989;
	public static final int dialog_notification_warn_subtitle_text = 2132018990;
	public static final int dialog_notification_warn_title_text = 2132018991;
	public static final int dialog_notification_warn_toast_text = 2132018992;
	public static final int dialog_uploading_txt = 2132018993;
	public static final int disband_group = 2132018995;
	public static final int disconnect = 2132018996;
	public static final int don_t_allow_forwarding_in_secret_chat = 2132018997;
	public static final int download = 2132018998;
	public static final int download_success = 2132018999;
	public static final int drive_doc = 2132019000;
	/**
	 * dropdown_menu holds 2132019003 and drive_doc above holds 2132019000, so 2132019001 and
	 * 2132019002 are unassigned here. "dri" sorts before "dro", which keeps the order.
	 */
	public static final int dropdown_menu = 2132019003;
	public static final int edit_group_name_hint = 2132019005;
	public static final int edit_profile_photo = 2132019006;
	public static final int edit_schedule_title = 2132019007;
	public static final int empty_conversation_no_chat_text = 2132019008;
	public static final int end_time_wrong = 2132019009;
	public static final int enter_location = 2132019010;
	/**
	 * enter_location holds 2132019010 and enter_subject 2132019012, so 2132019011 has no name
	 * here. From enter_team_code at 2132019013 the numbers climb by one without a break to the end
	 * of the class.
	 */
	public static final int enter_subject = 2132019012;
	public static final int enter_team_code = 2132019013;
	public static final int enterprise_account = 2132019014;
	public static final int error_a11y_label = 2132019015;
	public static final int error_icon_content_description = 2132019016;
	/**
	 * The exo_controls_ run spans twenty-seven lines on twenty-seven consecutive numbers,
	 * 2132019017 through 2132019043, ordered by name, such as cc_disabled before cc_enabled.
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
	 * exo_download_ takes the nine numbers 2132019044 through 2132019052, and exo_item_list sits
	 * between it and the exo_track_ group at 2132019053.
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
	/**
	 * The highest value in the class, 2132019060, ends the seven exo_track_ entries begun at
	 * 2132019054. It is 748 above the lowest, 2132018312, and 15464587 below Integer.MAX_VALUE, so
	 * every value here is a positive int.
	 */
	public static final int exo_track_role_supplementary = 2132019060;
}
