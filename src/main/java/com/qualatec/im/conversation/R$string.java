/*
 * Defines named int constants in the layout of an Android R.string class, so that callers can
 * refer to string resources by field name instead of by raw number. Among the fields that carry a
 * value, each value is larger than the one above it, so no two of them share a value. The values
 * rise unevenly, with gaps such as 2132018129 followed by 2132018135. All members are static, so
 * callers read them through the class name and never need an instance. The class holds no methods
 * and no mutable state, so no call order applies.
 */
package com.qualatec.im.conversation;

/**
 * Declared final so it cannot be subclassed. Every member is a static final int, so the class is
 * only a namespace for constants and carries no behaviour of its own.
 */
public final class R$string {

	/**
	 * Fields with an initializer like this one are compile-time constants. Java copies their
	 * values into each class that reads them, so a changed value here only reaches callers once
	 * they are recompiled. Being constants, they are also legal as case labels in a switch.
	 */
	public static final int beem_kit_quick_reply_push = 2132018127;

	public static final int beem_kit_recent_gifs = 2132018128;

	public static final int beem_kit_secret_chat_not_support_message_type = 2132018129;
	public static final int beem_login_code_resend;
	/**
	 * The beem_login_ block runs alphabetically, from password confirmation through phone-number
	 * and verification-code toasts. Its values skip some numbers, for example 2132018140 then
	 * 2132018146, so a value cannot be guessed from its neighbours. Look each one up by name.
	 */
	public static final int beem_login_confirm_password = 2132018135;

	public static final int beem_login_connect_time_out = 2132018136;
	public static final int beem_login_domestic_forget_password = 2132018137;
	public static final int beem_login_domestic_password = 2132018138;
	public static final int beem_login_domestic_password_input_tip = 2132018139;
	public static final int beem_login_domestic_text = 2132018140;
	public static final int beem_login_forget_password_tip = 2132018146;
	public static final int beem_login_input_login_pwd_tip = 2132018148;

	public static final int beem_login_kick_by_other = 2132018149;
	public static final int beem_login_modify_pwd = 2132018150;
	public static final int beem_login_modify_pwd_tip = 2132018151;
	public static final int beem_login_new_password = 2132018152;
	public static final int beem_login_new_pwd_modify_success_tip = 2132018153;
	public static final int beem_login_new_pwd_modify_tip = 2132018154;
	public static final int beem_login_password_text = 2132018155;
	public static final int beem_login_phone_number = 2132018156;
	public static final int beem_login_please_input = 2132018157;
	public static final int beem_login_pwd_filter_tip = 2132018165;
	public static final int beem_login_pwd_has_modify_relogin_tip = 2132018166;
	public static final int beem_login_pwd_input_not_match_tip = 2132018167;
	public static final int beem_login_pwd_length_tip = 2132018168;
	/**
	 * The register_default_country_code and register_default_country_name entries sit next to each
	 * other with consecutive values, 2132018169 and 2132018170. Code that pairs a code with a name
	 * refers to both fields separately.
	 */
	public static final int beem_login_register_default_country_code = 2132018169;
	public static final int beem_login_register_default_country_name = 2132018170;
	public static final int beem_login_register_enter_phone_error = 2132018171;
	public static final int beem_login_register_registering = 2132018172;
	public static final int beem_login_register_tip_agree_rules = 2132018173;
	public static final int beem_login_register_toast_register_success = 2132018174;
	public static final int beem_login_set_password = 2132018175;
	public static final int beem_login_set_password_tip = 2132018176;
	public static final int beem_login_toast_code_is_null = 2132018179;
	public static final int beem_login_toast_not_send_code = 2132018180;
	public static final int beem_login_toast_phone_number_is_null = 2132018181;
	public static final int beem_login_toast_send_code_success = 2132018182;
	/**
	 * The beem_main_ entries start here and run to beem_main_teams. Note the spelling in names
	 * such as beem_main_no_messagees_Tap. Identifiers must be used exactly as declared, including
	 * the capital letter, or the reference will not compile.
	 */
	public static final int beem_main_about = 2132018183;
	public static final int beem_main_active_session = 2132018185;
	public static final int beem_main_call_status_tip = 2132018191;
	public static final int beem_main_call_status_title = 2132018192;
	public static final int beem_main_chat_setting = 2132018193;
	public static final int beem_main_current_device_offline = 2132018194;
	public static final int beem_main_current_device_online = 2132018195;
	public static final int beem_main_current_session = 2132018196;
	public static final int beem_main_feed_back = 2132018199;
	public static final int beem_main_go_to_data_and_storage = 2132018200;
	public static final int beem_main_group_qr_code = 2132018201;
	public static final int beem_main_link_desktop_device = 2132018202;
	public static final int beem_main_linked_devices = 2132018203;
	public static final int beem_main_log_out = 2132018204;
	public static final int beem_main_log_out_confirm = 2132018205;
	public static final int beem_main_log_out_error = 2132018206;
	public static final int beem_main_login_other_devices = 2132018207;
	public static final int beem_main_login_time = 2132018208;
	public static final int beem_main_my_account = 2132018210;
	public static final int beem_main_new_version = 2132018211;
	public static final int beem_main_no_messagees_Tap = 2132018215;
	public static final int beem_main_no_messagees_Tap_other = 2132018216;
	public static final int beem_main_no_messagees_title = 2132018217;
	public static final int beem_main_notifications = 2132018218;
	public static final int beem_main_operation_failed = 2132018219;
	/**
	 * These four power_limit entries run consecutively from 2132018220 to 2132018223. A guide
	 * dialog built from them needs all four fields to stay in this class.
	 */
	public static final int beem_main_power_limit_dont_show_again = 2132018220;
	public static final int beem_main_power_limit_guide_des = 2132018221;
	public static final int beem_main_power_limit_guide_title = 2132018222;
	public static final int beem_main_power_limit_setting_des = 2132018223;
	public static final int beem_main_privacy = 2132018224;
	public static final int beem_main_scanning_qr_code = 2132018225;
	public static final int beem_main_settings = 2132018228;
	public static final int beem_main_settings_add_team = 2132018229;
	public static final int beem_main_settings_appearance = 2132018230;
	public static final int beem_main_settings_language = 2132018231;
	public static final int beem_main_starred_message = 2132018232;
	public static final int beem_main_storage_almost_full = 2132018234;
	public static final int beem_main_storage_insufficient_tip = 2132018239;
	public static final int beem_main_storage_setting = 2132018241;

	/**
	 * The beem_main_team_ block covers admin text, dangerous-file prompts, disbanding,
	 * invitations, joining, quitting and undo. The sub-groups below are ordered alphabetically by
	 * suffix, not by any flow.
	 */
	public static final int beem_main_team_add_contact_tip = 2132018242;

	public static final int beem_main_team_admin_txt = 2132018243;

	/**
	 * The dangerous_file_tip set spans cancel, content, continue and title, with values 2132018244
	 * through 2132018247. Renaming one field breaks every caller that reads it by name.
	 */
	public static final int beem_main_team_dangerous_file_tip_cancel = 2132018244;

	public static final int beem_main_team_dangerous_file_tip_content = 2132018245;
	public static final int beem_main_team_dangerous_file_tip_continue = 2132018246;
	public static final int beem_main_team_dangerous_file_tip_title = 2132018247;

	public static final int beem_main_team_disband_again_text = 2132018248;

	public static final int beem_main_team_disband_btn_txt = 2132018249;
	/**
	 * The confirm_desc_txt1 to txt3 fields are separate constants with consecutive values,
	 * 2132018250 to 2132018252. Code should name each field rather than add an offset to the
	 * first. Ascending order here holds only by value, and nothing in the code promises it will
	 * continue.
	 */
	public static final int beem_main_team_disband_confirm_desc_txt1 = 2132018250;
	public static final int beem_main_team_disband_confirm_desc_txt2 = 2132018251;
	public static final int beem_main_team_disband_confirm_desc_txt3 = 2132018252;
	public static final int beem_main_team_disband_confirm_title_txt = 2132018253;
	public static final int beem_main_team_disband_count_down_text = 2132018254;
	public static final int beem_main_team_disband_input_error_text = 2132018255;
	public static final int beem_main_team_disband_input_hint_text = 2132018256;
	public static final int beem_main_team_disband_status_txt = 2132018257;
	public static final int beem_main_team_disband_tip_txt = 2132018258;
	public static final int beem_main_team_disband_top_dialog_content = 2132018259;
	/**
	 * The verify_code_ entries for disbanding, namely resend_count, title_desc, title_text and
	 * wrong, follow straight on from the disband input and tip fields. Together they run from
	 * 2132018260 to 2132018263.
	 */
	public static final int beem_main_team_disband_verify_code_resend_count = 2132018260;
	public static final int beem_main_team_disband_verify_code_title_desc = 2132018261;
	public static final int beem_main_team_disband_verify_code_title_text = 2132018262;
	public static final int beem_main_team_disband_verify_code_wrong = 2132018263;

	public static final int beem_main_team_info_title = 2132018264;
	/**
	 * The invite entries run from btn_txt through title_txt, with consecutive values 2132018265 to
	 * 2132018274. QR-code and share-link variants each have their own field.
	 */
	public static final int beem_main_team_invite_btn_txt = 2132018265;
	public static final int beem_main_team_invite_code_desc_txt = 2132018266;
	public static final int beem_main_team_invite_code_txt = 2132018267;
	public static final int beem_main_team_invite_copy_code_txt = 2132018268;
	public static final int beem_main_team_invite_member_txt = 2132018269;
	public static final int beem_main_team_invite_qr_code_desc_txt = 2132018270;
	public static final int beem_main_team_invite_qrcode_card_txt = 2132018271;
	public static final int beem_main_team_invite_share_link_txt = 2132018272;
	public static final int beem_main_team_invite_share_qr_txt = 2132018273;
	public static final int beem_main_team_invite_title_txt = 2132018274;
	public static final int beem_main_team_join_btn_txt = 2132018275;
	public static final int beem_main_team_join_time = 2132018276;
	public static final int beem_main_team_quit_btn_txt = 2132018277;
	public static final int beem_main_team_quit_owner_tip = 2132018278;
	public static final int beem_main_team_quit_tip = 2132018279;
	public static final int beem_main_team_refresh_qrcode_tip = 2132018280;
	public static final int beem_main_team_scan_qrcode_tip1 = 2132018281;
	public static final int beem_main_team_scan_qrcode_tip2 = 2132018282;
	public static final int beem_main_team_share_link_txt = 2132018283;
	public static final int beem_main_team_undo_dialog_content_txt = 2132018284;
	public static final int beem_main_team_undo_disband_btn_txt = 2132018285;
	public static final int beem_main_team_undo_disband_dialog_title_txt = 2132018286;
	public static final int beem_main_team_undo_disband_success_txt = 2132018287;
	public static final int beem_main_teams = 2132018288;
	/**
	 * From here the initialized fields continue alphabetically through single-word and short
	 * prefixes, for example beem_members_string and beem_new_poll. Fields declared without a value
	 * are mixed in where their names fall.
	 */
	public static final int beem_members_string = 2132018292;
	public static final int beem_new_poll = 2132018293;
	public static final int beem_new_poll_bottom_expired_time = 2132018294;
	public static final int beem_next_txt;
	public static final int beem_no_blocked_contact = 2132018299;
	public static final int beem_no_groups = 2132018300;
	public static final int beem_no_result_search_found = 2132018301;
	public static final int beem_no_schedule = 2132018302;
	/**
	 * Reaction notifications come in pairs, a 1v1 variant and a group variant, for both setting
	 * and cancelling. Callers choose between the pair themselves, since this class holds no logic
	 * to select one.
	 */
	public static final int beem_notification_cancel_reaction_1v1 = 2132018303;
	public static final int beem_notification_cancel_reaction_group = 2132018304;
	public static final int beem_notification_empty_text_tip_message = 2132018305;
	public static final int beem_notification_reaction_1v1 = 2132018306;
	public static final int beem_notification_reaction_group = 2132018307;
	public static final int beem_notification_replay_title = 2132018308;

	public static final int beem_notification_replied_to_you_with_group_name = 2132018309;
	public static final int beem_notification_you_text = 2132018310;

	/**
	 * The official-account entries in this alphabetical run cover deactivated status, description,
	 * follow, see-more, send, tap-to-select and unfollow. Further beem_official_account_ fields
	 * are declared later in the class, so a search by prefix must cover both places.
	 */
	public static final int beem_official_account_deactivated_status_title = 2132018313;
	public static final int beem_official_account_description = 2132018314;
	public static final int beem_official_account_follow = 2132018315;
	public static final int beem_official_account_follow_tips = 2132018316;

	public static final int beem_official_account_see_more = 2132018323;
	public static final int beem_official_account_send = 2132018324;
	public static final int beem_official_account_tap_to_select = 2132018325;

	public static final int beem_official_account_unfollow_guide = 2132018328;
	public static final int beem_official_account_unfollow_status_title = 2132018329;

	/**
	 * The beem_official_ver_code entries, namely copy_code, copy_to and shared_by, form their own
	 * prefix group. They sit between the official-account fields and beem_ok purely by
	 * alphabetical order.
	 */
	public static final int beem_official_ver_code = 2132018331;
	public static final int beem_official_ver_code_copy_code = 2132018332;
	public static final int beem_official_ver_code_copy_to = 2132018333;
	public static final int beem_official_ver_code_shared_by = 2132018334;
	public static final int beem_ok = 2132018335;
	/**
	 * The beem_org_admin_ and beem_org_base_info_ entries are adjacent. base_info values skip
	 * 2132018344, going from 2132018343 to 2132018345.
	 */
	public static final int beem_org_admin_help = 2132018336;
	public static final int beem_org_admin_org_info = 2132018337;
	public static final int beem_org_admin_org_members = 2132018338;
	public static final int beem_org_admin_permission = 2132018339;
	public static final int beem_org_admin_title = 2132018340;
	public static final int beem_org_base_info_copy_success = 2132018341;
	public static final int beem_org_base_info_disband_organization = 2132018342;
	public static final int beem_org_base_info_name_edit = 2132018343;
	public static final int beem_org_base_info_no_certified = 2132018345;
	public static final int beem_org_base_info_org_certification = 2132018346;
	public static final int beem_org_base_info_org_id = 2132018347;
	public static final int beem_org_base_info_org_logo = 2132018348;
	public static final int beem_org_base_info_org_name = 2132018349;
	public static final int beem_org_contact_detail_alias_edit = 2132018350;
	public static final int beem_org_name_please_enter_org_name = 2132018351;
	public static final int beem_organization_qr_code_invalid = 2132018352;
	public static final int beem_participants_invitation = 2132018353;
	/**
	 * The four password entries cover a wrong password, an input limit, a new password equal to
	 * the old one, and a password that cannot be decrypted. They have consecutive values,
	 * 2132018354 to 2132018357.
	 */
	public static final int beem_password_error_text = 2132018354;
	public static final int beem_password_input_error_limit = 2132018355;
	public static final int beem_password_new_same_to_old = 2132018356;
	public static final int beem_password_no_be_decrypted = 2132018357;
	/**
	 * The poll entries here are placed alphabetically. Many more poll and vote fields are declared
	 * near the end of the class, so a change to poll text usually touches both groups.
	 */
	public static final int beem_poll_message_title = 2132018360;
	public static final int beem_poll_multiple_choices_content = 2132018361;
	public static final int beem_poll_results = 2132018366;
	public static final int beem_polling_options = 2132018367;

	/**
	 * The beem_private_chat_setings_ prefix, spelled as declared, collects the entries from
	 * 2132018370 to 2132018382. The next group switches to the prefix beem_private_chat_settings_.
	 * The two spellings are different identifiers and cannot be swapped.
	 */
	public static final int beem_private_chat_setings_clear_chat_history = 2132018370;
	public static final int beem_private_chat_setings_common_team = 2132018371;
	public static final int beem_private_chat_setings_custom_notifications = 2132018372;
	public static final int beem_private_chat_setings_department = 2132018373;
	public static final int beem_private_chat_setings_edit_txt = 2132018374;

	public static final int beem_private_chat_setings_mute_notifications = 2132018376;
	public static final int beem_private_chat_setings_phone_number = 2132018377;
	public static final int beem_private_chat_setings_pint_to_top = 2132018378;
	public static final int beem_private_chat_setings_real_name = 2132018379;
	public static final int beem_private_chat_setings_recommendar = 2132018380;
	public static final int beem_private_chat_setings_search_txt = 2132018381;
	public static final int beem_private_chat_setings_team = 2132018382;

	public static final int beem_private_chat_settings_new_group = 2132018384;
	public static final int beem_private_chat_settings_secret_chat = 2132018385;
	public static final int beem_private_push_content_setting = 2132018386;
	public static final int beem_question = 2132018387;
	public static final int beem_register_number_reach_max = 2132018388;
	public static final int beem_remove_members_string = 2132018389;

	/**
	 * Only the vibrate titles for calls and messages appear here. The matching notification-tone
	 * titles are declared further down, under the same beem_ringtone_setting_ prefix.
	 */
	public static final int beem_ringtone_setting_call_vibrate_title = 2132018392;
	public static final int beem_ringtone_setting_msg_vibrate_title = 2132018394;
	public static final int beem_robot_calendar_assistant_title = 2132018395;

	public static final int beem_schedule_reminder = 2132018398;
	public static final int beem_search = 2132018400;
	public static final int beem_select_contact_filter_reminder = 2132018401;
	public static final int beem_send = 2132018403;
	public static final int beem_send_join_org_request = 2132018405;
	public static final int beem_setting_battery_tips = 2132018406;
	public static final int beem_setting_meeting = 2132018407;
	public static final int beem_setting_meeting_title = 2132018408;
	public static final int beem_setting_my_team_join_limit_hint = 2132018409;

	public static final int beem_setting_my_team_join_not_up_three_hint = 2132018410;

	public static final int beem_setting_my_team_to_join_hint = 2132018411;

	/**
	 * The three new_contact_receive_notification entries, jump_tips, open_tips and tips, are
	 * consecutive values, 2132018412 to 2132018414. They belong together as one group of tips.
	 */
	public static final int beem_setting_new_contact_receive_notification_jump_tips = 2132018412;

	public static final int beem_setting_new_contact_receive_notification_open_tips = 2132018413;
	public static final int beem_setting_new_contact_receive_notification_tips = 2132018414;
	/**
	 * The beem_share_in_ entries here cover send-to-chat, send-to-self and title. Further share_in
	 * tip fields appear near the end of the class.
	 */
	public static final int beem_share_in_send_to_chat = 2132018416;
	public static final int beem_share_in_send_to_self = 2132018417;
	public static final int beem_share_in_title = 2132018420;

	public static final int beem_share_in_title_cancle = 2132018421;
	public static final int beem_share_no_app;

	public static final int beem_share_sending = 2132018423;

	public static final int beem_stranger_add_to_contact_add = 2132018452;

	public static final int beem_stranger_add_to_contact_edit = 2132018453;
	public static final int beem_team_invite_expire_btn_click_tip = 2132018455;
	public static final int beem_the_sender_is_not_in_your_contacts = 2132018456;

	/**
	 * beem_tips_dialog_agree_text and clear_text carry values here. The default title, cancel and
	 * conform texts for the same dialog prefix are declared later without values.
	 */
	public static final int beem_tips_dialog_agree_text = 2132018457;

	public static final int beem_tips_dialog_clear_text = 2132018459;
	public static final int beem_toast_empty = 2132018462;
	public static final int beem_update_success = 2132018463;
	/**
	 * The beem_verifi_ prefix, spelled as declared, differs from beem_verify_format_tip just
	 * below. Both must be referenced by their exact spelling.
	 */
	public static final int beem_verifi_code_title = 2132018464;
	public static final int beem_verifi_phone_title = 2132018465;
	public static final int beem_verifi_recent_code = 2132018466;
	public static final int beem_verifi_stop_tips_btn_continue = 2132018467;
	public static final int beem_verifi_stop_tips_btn_stop = 2132018468;
	public static final int beem_verifi_stop_tips_text = 2132018469;
	public static final int beem_verifi_stop_tips_title = 2132018470;
	public static final int beem_verify_format_tip = 2132018471;
	public static final int beem_video_link_error = 2132018472;

	public static final int beem_waiting_room = 2132018475;
	public static final int beem_wallpaper_preview = 2132018476;
	public static final int beem_wallpaper_set = 2132018477;
	/**
	 * From bluetooth onward the names lose the beem_ prefix, and the values jump from 2132018479
	 * to 2132018669. Neighbouring fields here can be far apart in value while staying in
	 * alphabetical order.
	 */
	public static final int bluetooth = 2132018479;
	public static final int bots = 2132018669;
	public static final int bottom_sheet_behavior = 2132018670;
	/**
	 * The bottomsheet_ entries run consecutively from 2132018675 to 2132018679, covering collapse,
	 * expand, expand halfway and the drag handle.
	 */
	public static final int bottomsheet_action_collapse = 2132018675;
	public static final int bottomsheet_action_expand = 2132018676;
	public static final int bottomsheet_action_expand_halfway = 2132018677;
	public static final int bottomsheet_drag_handle_clicked = 2132018678;
	public static final int bottomsheet_drag_handle_content_description = 2132018679;
	public static final int brackets_number = 2132018680;

	/**
	 * The four brvah_ entries, load_complete, load_end, load_failed and loading, run consecutively
	 * from 2132018683 to 2132018686.
	 */
	public static final int brvah_load_complete = 2132018683;
	public static final int brvah_load_end = 2132018684;
	public static final int brvah_load_failed = 2132018685;
	public static final int brvah_loading = 2132018686;
	public static final int button_login = 2132018712;
	/**
	 * The calendar_tab_ day, month and schedule entries are consecutive. calender, spelled as
	 * declared, is a separate field that follows after a gap.
	 */
	public static final int calendar_tab_day = 2132018731;

	public static final int calendar_tab_month = 2132018732;

	public static final int calendar_tab_schedule = 2132018733;
	public static final int calender = 2132018735;
	public static final int cerete_group_road_contancts = 2132018746;
	public static final int cerete_group_road_organization = 2132018747;

	/**
	 * The character_counter_ entries, content_description, overflowed_content_description and
	 * pattern, run consecutively from 2132018748 to 2132018750.
	 */
	public static final int character_counter_content_description = 2132018748;

	public static final int character_counter_overflowed_content_description = 2132018749;

	public static final int character_counter_pattern = 2132018750;
	public static final int china = 2132018753;
	public static final int clear_chat_history = 2132018756;

	public static final int clear_text_end_icon_content_description = 2132018757;

	public static final int click_to_create_schedule = 2132018758;
	public static final int codehasbeensent = 2132018761;

	/**
	 * The com_facebook_ entries run from 2132018779 to 2132018801 with no gaps. They cover device
	 * auth, login view, like, send and share buttons, and smart-login confirmation.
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
	 * The common_business_ entries cover call-in-progress, config changes for admin and normal
	 * members, and account deletion by an organization owner. Theirs are the last values in the
	 * ascending run, ending at 2132018807.
	 */
	public static final int common_business_call_in_progress = 2132018802;

	public static final int common_business_config_downgrade_tip = 2132018803;
	public static final int common_business_config_expires_admin_member_tip = 2132018804;
	public static final int common_business_config_expires_normal_member_tip = 2132018805;
	public static final int common_business_config_upgrade_tip = 2132018806;
	public static final int common_business_delete_account_is_org_owner = 2132018807;
	public static final int beem_links;
	public static final int beem_link_copied;
	public static final int beem_phone_num_copied;
	public static final int beem_media;

	public static final int beem_media_file;
	public static final int beem_media_file_pages;
	/**
	 * These poll and vote fields complement beem_new_poll, beem_poll_message_title and the other
	 * poll constants declared alphabetically above. They include the option hint, the option
	 * limit, the result detail titles and beem_select_up_9.
	 */
	public static final int beem_plugins_vote;
	public static final int beem_new_poll_send_empty_option_tip;
	public static final int beem_view_vote;
	public static final int beem_view_result;
	public static final int beem_poll_result_detail_title;
	public static final int beem_poll_result_option_title;
	public static final int beem_new_poll_option_et_hint;
	public static final int beem_poll_options_tip_with_s;
	public static final int beem_poll_options_limit_tip;
	public static final int beem_new_poll_result_discard_tip;
	public static final int beem_select_up_9;

	public static final int can_not_transfer_to_self;
	public static final int beem_you_have_blocked_the_contact;

	public static final int call_block_can_not_call;
	public static final int beem_stranger;

	public static final int beem_tips_dialog_default_title;
	public static final int beem_tips_dialog_cancel_text;
	public static final int beem_tips_dialog_conform_text;


	public static final int beem_share_in_tip_btn;
	public static final int beem_share_in_tip_title;
	public static final int beem_share_in_open_log_tip;

	/**
	 * This second official-account group covers follow and unfollow states, the card title, the
	 * name format and deactivation tips. Together with the group above, it makes up every
	 * beem_official_account_ field in the class.
	 */
	public static final int beem_official_account_have_unfollowed;
	public static final int beem_official_account_have_followed;
	public static final int beem_official_account_following;
	public static final int beem_official_account_unfollow_tips;
	public static final int beem_official_account_card_title;
	public static final int beem_official_account_name_format;
	public static final int beem_official_account_tip_follow;
	public static final int beem_official_account_tip_deactivated;
	public static final int beem_official_account_has_been_deactivated;
	public static final int beem_official_account_deactivated;
	public static final int beem_official_account_not_in_team;
	public static final int beem_remove_recipients_string;

	/**
	 * These notification-tone titles pair with the vibrate titles declared earlier under
	 * beem_ringtone_setting_. Code that builds a ringtone settings screen needs both.
	 */
	public static final int beem_ringtone_setting_msg_notification_tone_title;
	public static final int beem_ringtone_setting_call_notification_tone_title;
	/**
	 * The media and block entries extend the beem_private_chat_setings_ group, keeping its
	 * spelling. The un_block and block fields are distinct identifiers.
	 */
	public static final int beem_private_chat_setings_media;
	public static final int beem_private_chat_setings_un_block;
	public static final int beem_private_chat_setings_block_tips;
	public static final int beem_private_chat_setings_block;
	public static final int beem_robot_conversation_tag;
	public static final int beem_robot_conversation_title;
	/**
	 * These final fields do not share one prefix and are not in alphabetical order. Look them up
	 * by exact name rather than expecting them near related entries.
	 */
	public static final int broadcast_edit_name_title;
	public static final int characters_remaining;
	public static final int beem_screen_shot_notification;
	public static final int business_card_module_has_not_been_implemented;
	public static final int beem_org_base_info_name_edit_sure;

}
