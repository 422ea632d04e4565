/*
 * Maps color resource names to int IDs, one public constant per name, so code can pass a color by
 * ID wherever an int color ID is taken, such as a Resources or ContextCompat color lookup. The
 * class holds no state and no behaviour: no field is computed from another and nothing runs at
 * load beyond assigning literals. Fields appear in ASCII order of their names, and their values
 * rise strictly from one field to the next, so no two names share an ID. The numbering has many
 * gaps, so an ID here can never be found by adding an offset to another.
 */
package com.qualatec.protocol;

/**
 * The class is final and has only static fields, so it serves purely as a namespace for the
 * constants. The dollar sign is a legal identifier character in Java. The name is also the binary
 * name javac would give a nested class color inside a class R in this package, so declaring such a
 * nested class here as well would put two classes on the same class-file name.
 */
public final class R$color {
	
	/**
	 * A private constructor with no body keeps callers from creating instances. Every member is
	 * static, so an instance would carry nothing. Java's reflection can still reach this
	 * constructor, but the shown code never calls it.
	 */
	private R$color() {}

	/**
	 * Each field is a static final int set from a literal, which makes it a constant variable in
	 * Java's terms. Javac copies the value into every class that reads it instead of reading this
	 * field at run time. If a value here changes, any class compiled against the old value keeps
	 * the old number until it is recompiled. Constant variables also qualify as switch case
	 * labels, and making a field non-final would take that away. This first run, up to the accent
	 * fields, counts up by exactly one per field.
	 */
	public static final int abc_background_cache_hint_selector_material_dark = 2131099662;

	public static final int abc_background_cache_hint_selector_material_light = 2131099663;

	public static final int abc_btn_colored_borderless_text_material = 2131099664;

	public static final int abc_btn_colored_text_material = 2131099665;

	public static final int abc_color_highlight_material = 2131099666;

	public static final int abc_decor_view_status_guard = 2131099667;

	public static final int abc_decor_view_status_guard_light = 2131099668;

	public static final int abc_hint_foreground_material_dark = 2131099669;

	public static final int abc_hint_foreground_material_light = 2131099670;

	public static final int abc_primary_text_disable_only_material_dark = 2131099671;

	public static final int abc_primary_text_disable_only_material_light = 2131099672;

	public static final int abc_primary_text_material_dark = 2131099673;

	public static final int abc_primary_text_material_light = 2131099674;

	public static final int abc_search_url_text = 2131099675;

	public static final int abc_search_url_text_normal = 2131099676;

	public static final int abc_search_url_text_pressed = 2131099677;

	public static final int abc_search_url_text_selected = 2131099678;

	public static final int abc_secondary_text_material_dark = 2131099679;

	public static final int abc_secondary_text_material_light = 2131099680;

	public static final int abc_tint_btn_checkable = 2131099681;

	public static final int abc_tint_default = 2131099682;

	public static final int abc_tint_edittext = 2131099683;

	public static final int abc_tint_seek_thumb = 2131099684;

	public static final int abc_tint_spinner = 2131099685;

	public static final int abc_tint_switch_track = 2131099686;

	/**
	 * These two values follow the prior run with no gap, 2131099686 then 2131099687 and
	 * 2131099688. The next field jumps.
	 */
	public static final int accent_material_dark = 2131099687;

	public static final int accent_material_light = 2131099688;

	/**
	 * The value jumps from 2131099688 to 2131099703 here, skipping fourteen numbers. This class
	 * declares no name for any of them, so code must not assume an ID just above or below a known
	 * field also names a color in this class.
	 */
	public static final int androidx_core_ripple_material_light = 2131099703;

	public static final int androidx_core_secondary_text_default_material_light = 2131099704;

	/**
	 * A second, larger gap sits here, from 2131099704 to 2131099871. The four background fields
	 * then run consecutively to 2131099874, and 2131099875 is skipped before the base_lib fields.
	 */
	public static final int background_floating_material_dark = 2131099871;

	public static final int background_floating_material_light = 2131099872;

	public static final int background_material_dark = 2131099873;

	public static final int background_material_light = 2131099874;

	public static final int base_lib_activity_external_contact_background_color = 2131099876;

	public static final int base_lib_activity_external_contact_title_background_color = 2131099877;

	public static final int base_lib_activity_title_background_color = 2131099878;

	public static final int base_lib_activity_title_pad_view_color = 2131099879;

	/**
	 * Names in this run end in hex-like strings, but a field only identifies a resource and does
	 * not hold a color. The value it resolves to is set wherever the resource itself is defined
	 * and may not match the digits in the name. Code should read the color through the ID, not
	 * parse the name.
	 */
	public static final int base_lib_app_color_00000000 = 2131099880;

	/**
	 * Two fields that differ only in letter case elsewhere, such as 11232E here and ff11232e
	 * further on, are separate identifiers in Java with separate IDs. This one is 2131099881 and
	 * the ff11232e field is 2131099897, so they cannot be swapped in code without changing which
	 * resource is looked up.
	 */
	public static final int base_lib_app_color_11232E = 2131099881;

	public static final int base_lib_app_color_1a000000 = 2131099882;

	public static final int base_lib_app_color_1a7565d0 = 2131099883;

	public static final int base_lib_app_color_1affffff = 2131099884;

	public static final int base_lib_app_color_38ffffff = 2131099885;

	public static final int base_lib_app_color_4dffffff = 2131099886;

	public static final int base_lib_app_color_66ffffff = 2131099887;

	public static final int base_lib_app_color_998c959e = 2131099888;

	public static final int base_lib_app_color_99ffffff = 2131099889;

	public static final int base_lib_app_color_cc0f1c24 = 2131099890;

	public static final int base_lib_app_color_ccffffff = 2131099891;

	public static final int base_lib_app_color_e68c959e = 2131099892;

	public static final int base_lib_app_color_e6ffffff = 2131099893;

	/**
	 * The 36 base_lib_app_color fields, from 00000000 to ffffffff, take the consecutive IDs
	 * 2131099880 through 2131099915. That count matches the span: 2131099915 minus 2131099880 plus
	 * one is 36.
	 */
	public static final int base_lib_app_color_f5f8f3ff = 2131099894;

	public static final int base_lib_app_color_ff0a84ff = 2131099895;

	public static final int base_lib_app_color_ff0f1c24 = 2131099896;

	public static final int base_lib_app_color_ff11232e = 2131099897;

	public static final int base_lib_app_color_ff152b38 = 2131099898;

	public static final int base_lib_app_color_ff1e1e1e = 2131099899;

	public static final int base_lib_app_color_ff1e242a = 2131099900;

	public static final int base_lib_app_color_ff34c759 = 2131099901;

	public static final int base_lib_app_color_ff5714ab = 2131099902;

	public static final int base_lib_app_color_ff616a73 = 2131099903;

	public static final int base_lib_app_color_ff7565d0 = 2131099904;

	public static final int base_lib_app_color_ff8c959e = 2131099905;

	public static final int base_lib_app_color_ffc9b9ee = 2131099906;

	public static final int base_lib_app_color_ffdae0e3 = 2131099907;

	public static final int base_lib_app_color_ffe9ecee = 2131099908;

	public static final int base_lib_app_color_fff0e5ff = 2131099909;

	public static final int base_lib_app_color_fff1f2f3 = 2131099910;

	public static final int base_lib_app_color_fff4ebff = 2131099911;

	public static final int base_lib_app_color_fff5f6f7 = 2131099912;

	public static final int base_lib_app_color_ffff4545 = 2131099913;

	public static final int base_lib_app_color_fffffefe = 2131099914;

	public static final int base_lib_app_color_ffffffff = 2131099915;

	/**
	 * Grouping by feature prefix here, such as calendar, call, contact and conversation, is only a
	 * naming pattern. The fields have no nesting or other link at the language level, and each is
	 * looked up on its own.
	 */
	public static final int base_lib_calendar_detail_background_color = 2131099916;

	public static final int base_lib_calendar_detail_title_background_color = 2131099917;

	public static final int base_lib_calendar_fragment_background_color = 2131099918;

	public static final int base_lib_calendar_fragment_day_header_background_color = 2131099919;

	public static final int base_lib_calendar_fragment_week_header_background_color = 2131099920;

	public static final int base_lib_calendar_setting_item_background_color = 2131099921;

	public static final int base_lib_call_detail_activity_title_background_color = 2131099922;

	public static final int base_lib_call_detail_start_call_color = 2131099923;

	public static final int base_lib_call_detail_view_background_color = 2131099924;

	public static final int base_lib_call_fragment_background_color = 2131099925;

	public static final int base_lib_common_item_bg_color = 2131099926;

	public static final int base_lib_contact_activity_background_color = 2131099927;

	public static final int base_lib_contact_activity_title_background_color = 2131099928;

	public static final int base_lib_contact_empty_background_color = 2131099929;

	public static final int base_lib_contact_empty_btn_text_color = 2131099930;

	public static final int base_lib_contact_empty_text_color = 2131099931;

	public static final int base_lib_contact_group_activity_background_color = 2131099932;

	public static final int base_lib_contact_group_activity_title_background_color = 2131099933;

	public static final int base_lib_contact_group_indicator_unselect_text_color = 2131099934;

	public static final int base_lib_contact_group_item_member_count_text_color = 2131099935;

	public static final int base_lib_contact_group_item_team_tag_text_color = 2131099936;

	public static final int base_lib_contact_invite_more_contact_text_color = 2131099937;

	public static final int base_lib_contact_item_background_color = 2131099938;

	public static final int base_lib_contact_item_name_text_color = 2131099939;

	public static final int base_lib_contact_item_text_color = 2131099940;

	public static final int base_lib_contact_no_data_background_color = 2131099941;

	public static final int base_lib_contact_no_permission_access_text_color = 2131099942;

	public static final int base_lib_contact_no_permission_background_color = 2131099943;

	public static final int base_lib_contact_no_permission_text_color = 2131099944;

	public static final int base_lib_contact_org_activity_hierarchy_text_color = 2131099945;

	public static final int base_lib_contact_org_activity_hierarchy_theme_text_color = 2131099946;

	public static final int base_lib_contact_org_department_name_text_color = 2131099947;

	public static final int base_lib_contact_sidebar_item_text_color = 2131099948;

	/**
	 * The conversation fields continue the same contiguous run. 2131099949 follows the sidebar
	 * field's 2131099948 directly.
	 */
	public static final int base_lib_conversation_activity_background_color = 2131099949;

	public static final int base_lib_conversation_activity_title_background_color = 2131099950;

	public static final int base_lib_conversation_call_missed_message_background_color = 2131099951;

	public static final int base_lib_conversation_extension_emoji_background_color = 2131099952;

	public static final int base_lib_conversation_fragment_background_color = 2131099953;

	public static final int base_lib_conversation_input_panel_background_color = 2131099954;

	public static final int base_lib_conversation_pin_message_background_color = 2131099955;

	public static final int base_lib_conversation_record_on_press_background_color = 2131099956;

	public static final int base_lib_conversation_sticker_dialog_background_color = 2131099957;

	public static final int base_lib_conversation_stranger_container_background_color = 2131099958;

	public static final int base_lib_conversation_unread_text_color = 2131099959;

	public static final int base_lib_input_panel_divider_color = 2131099960;

	/**
	 * Main and meeting fields keep the one-per-field step, 2131099961 to 2131099973, with nothing
	 * separating them from the conversation fields before.
	 */
	public static final int base_lib_main_activity_background_color = 2131099961;

	public static final int base_lib_main_calendar_fragment_title_background_color = 2131099962;

	public static final int base_lib_main_drive_fragment_title_background_color = 2131099963;

	public static final int base_lib_main_meeting_fragment_title_background_color = 2131099964;

	public static final int base_lib_main_todo_fragment_title_background_color = 2131099965;

	public static final int base_lib_meeting_fragment_background_color = 2131099966;

	public static final int base_lib_meeting_fragment_meeting_background_color = 2131099967;

	public static final int base_lib_meeting_fragment_meeting_content_background_color = 2131099968;

	public static final int base_lib_meeting_fragment_meeting_detail_background_color = 2131099969;

	public static final int base_lib_meeting_fragment_meeting_detail_title_background_color = 2131099970;

	public static final int base_lib_meeting_fragment_meeting_item_background_color = 2131099971;

	public static final int base_lib_meeting_fragment_meeting_item_decoration_background_color = 2131099972;

	public static final int base_lib_meeting_fragment_meeting_title_background_color = 2131099973;

	/**
	 * The message fields, including the poll and robot ones, run 2131099974 to 2131099988. Their
	 * order follows the names, so poll_anonymous sorts before poll_message and poll_result.
	 */
	public static final int base_lib_message_file_size_text_color = 2131099974;

	public static final int base_lib_message_file_top_background_color = 2131099975;

	public static final int base_lib_message_location_des_text_color = 2131099976;

	public static final int base_lib_message_poll_anonymous_color = 2131099977;

	public static final int base_lib_message_poll_message_background_color = 2131099978;

	public static final int base_lib_message_poll_message_line_background_color = 2131099979;

	public static final int base_lib_message_poll_message_time_background_color = 2131099980;

	public static final int base_lib_message_poll_result_color = 2131099981;

	public static final int base_lib_message_poll_result_people_count_color = 2131099982;

	public static final int base_lib_message_poll_result_progress_background_color = 2131099983;

	public static final int base_lib_message_poll_result_progress_color = 2131099984;

	public static final int base_lib_message_poll_title_color = 2131099985;

	public static final int base_lib_message_robot_background_color = 2131099986;

	public static final int base_lib_message_robot_stroke_background_color = 2131099987;

	public static final int base_lib_message_sticker_content_time_color = 2131099988;

	/**
	 * The profile and select_common_business fields continue the run. 2131100000 falls on the
	 * selected_name field, where the values cross a round decimal boundary without any change in
	 * step.
	 */
	public static final int base_lib_profile_activity_background_color = 2131099989;

	public static final int base_lib_profile_detail_item_key_text_color = 2131099990;

	public static final int base_lib_profile_detail_single_call_start_time_text_color = 2131099991;

	public static final int base_lib_profile_detail_user_name_color = 2131099992;

	public static final int base_lib_select_common_business_empty_background_color = 2131099993;

	public static final int base_lib_select_common_business_fragment_background_color = 2131099994;

	public static final int base_lib_select_common_business_fragment_line_color = 2131099995;

	public static final int base_lib_select_common_business_item_char_background_color = 2131099996;

	public static final int base_lib_select_common_business_search_background_color = 2131099997;

	public static final int base_lib_select_common_business_select_count_background_color = 2131099998;

	public static final int base_lib_select_common_business_select_count_text_color = 2131099999;

	public static final int base_lib_select_common_business_selected_name_color = 2131100000;

	public static final int base_lib_select_common_business_tag_text_color = 2131100001;

	public static final int base_lib_select_common_business_unselect_mask_item_background_color = 2131100002;

	public static final int base_lib_select_common_business_with_text_item_background_color = 2131100003;

	public static final int base_lib_select_contact_background_color = 2131100004;

	public static final int base_lib_select_contact_title_background_color = 2131100005;

	/**
	 * The last three base_lib fields end the contiguous block at 2131100008. The baselib fields
	 * below pick up at 2131100009 with no gap, even though the prefix changes from base_lib to
	 * baselib.
	 */
	public static final int base_lib_todo_fragment_background_color = 2131100006;

	public static final int base_lib_todo_fragment_search_top_tab_background_color = 2131100007;

	public static final int base_lib_todo_fragment_top_tab_background_color = 2131100008;

	/**
	 * Fields whose names start with a digit after the prefix sort first in this baselib group,
	 * because ASCII digits come before letters. So 1E242A, 3370FE and 8C959E precede
	 * activity_bg_color here.
	 */
	public static final int baselib_1E242A = 2131100009;

	public static final int baselib_3370FE = 2131100010;

	public static final int baselib_8C959E = 2131100011;

	public static final int baselib_activity_bg_color = 2131100012;

	public static final int baselib_activity_main_bg_color = 2131100013;

	public static final int baselib_activity_stance_bg_color = 2131100014;

	public static final int baselib_activity_stance_black_color = 2131100015;

	public static final int baselib_activity_title_bg_color = 2131100016;

	public static final int baselib_activity_title_right_text_color = 2131100017;

	/**
	 * After this field, at 2131100018, the value skips 2131100019 and the next field is
	 * 2131100020. No field here names the skipped number.
	 */
	public static final int baselib_app_line_color = 2131100018;

	public static final int baselib_bottom_dialog_bg_color = 2131100020;

	public static final int baselib_bottom_dialog_btn_bg_color = 2131100021;

	public static final int baselib_bottom_dialog_cancel_text_color = 2131100022;

	public static final int baselib_call_bottom_dialog_layout_bg_color = 2131100023;

	/**
	 * baselib_colorAccent sorts before baselib_color_1A1A1A because an ASCII capital A, 0x41,
	 * comes before the underscore, 0x5F. IDs follow the same order: this field is 2131100024 and
	 * the next is 2131100025.
	 */
	public static final int baselib_colorAccent = 2131100024;

	/**
	 * This field and the next differ only in letter case and in the last part of the name. They
	 * hold separate IDs, 2131100025 and 2131100026, and ASCII puts the uppercase form first, 'A'
	 * 0x41 before 'a' 0x61.
	 */
	public static final int baselib_color_1A1A1A_night_FFFFFFE5 = 2131100025;

	public static final int baselib_color_1a1a1a_night_ffffff = 2131100026;

	/**
	 * Names carrying a night segment pair two hex-like strings, but like every field here each one
	 * holds just one int ID. Whatever varies by mode is settled in the resource lookup, not in
	 * this class.
	 */
	public static final int baselib_color_1e242a_night_e6ffffff = 2131100027;

	public static final int baselib_color_3370FE_night_7565D0 = 2131100028;

	public static final int baselib_color_7565D0_night_0A84FF = 2131100029;

	public static final int baselib_color_8C959E_night_66ffffff = 2131100030;

	public static final int baselib_color_999999_night_99FFFFFF = 2131100031;

	public static final int baselib_color_DAE0E3_night_2A2A2A = 2131100032;

	public static final int baselib_color_EBECF0_night_1AFFFFFF = 2131100033;

	public static final int baselib_color_FFFFFF_night_11232E = 2131100034;

	public static final int baselib_color_FFFFFF_night_1AFFFFFF = 2131100035;

	public static final int baselib_color_FFFFFF_night_E6FFFFFF = 2131100036;

	public static final int baselib_color_FFFFFF_night_FF0F1C24 = 2131100037;

	public static final int baselib_color_black_text = 2131100038;

	/**
	 * This ff1e242a_night field and the 1e242a_night field above hold different IDs, 2131100039
	 * and 2131100027, so they name two separate resources despite the close names.
	 */
	public static final int baselib_color_ff1e242a_night_e6ffffff = 2131100039;

	public static final int baselib_common_bg_40p_night_60p_alpha = 2131100040;

	public static final int baselib_common_title_background_color = 2131100041;

	public static final int baselib_crop_image_status_bar = 2131100042;

	public static final int baselib_cursor_color = 2131100043;

	public static final int baselib_def_bg_cursor = 2131100044;

	public static final int baselib_def_bg_selected = 2131100045;

	public static final int baselib_default_text_color = 2131100046;

	public static final int baselib_default_text_color_1e242a = 2131100047;

	public static final int baselib_dialog_base_line = 2131100048;

	public static final int baselib_dialog_bg_color = 2131100049;

	public static final int baselib_dialog_black_tip_bg = 2131100050;

	public static final int baselib_dialog_black_tip_ok = 2131100051;

	public static final int baselib_dialog_black_tip_title = 2131100052;

	public static final int baselib_e2ee_info_text_color = 2131100053;

	/**
	 * The main_theme and main_title fields continue the run at 2131100054 and 2131100055. The
	 * baselib group stays contiguous from 2131100020 to its end at 2131100081.
	 */
	public static final int baselib_main_theme_color = 2131100054;

	public static final int baselib_main_title_text_color = 2131100055;

	public static final int baselib_pin_code_solid = 2131100056;

	public static final int baselib_pin_code_stroke = 2131100057;

	public static final int baselib_progress_bar_center_color = 2131100058;

	public static final int baselib_progress_bar_end_color = 2131100059;

	public static final int baselib_progress_bar_start_color = 2131100060;

	public static final int baselib_secret_info_text_color = 2131100061;

	public static final int baselib_secret_no_create_color = 2131100062;

	public static final int baselib_share_action_item_bg_color = 2131100063;

	public static final int baselib_share_action_item_line_color = 2131100064;

	public static final int baselib_status_bar_bg_color = 2131100065;

	/**
	 * The enable, un_enable and selector fields come in name order, with enable first because 'e'
	 * sorts before 's' and the bare enable name is a prefix of un_enable's sort position. Each has
	 * its own consecutive ID, 2131100066 to 2131100068.
	 */
	public static final int baselib_theme_button_text_color_enable = 2131100066;

	public static final int baselib_theme_button_text_color_un_enable = 2131100067;

	public static final int baselib_theme_button_text_selector = 2131100068;

	public static final int baselib_theme_color = 2131100069;

	public static final int baselib_theme_text_color = 2131100070;

	public static final int baselib_tip_dialog_confirm_text_color = 2131100071;

	public static final int baselib_tip_dialog_text_color = 2131100072;

	public static final int baselib_tip_dialog_theme_text_color = 2131100073;

	public static final int baselib_title_bottom_text_color = 2131100074;

	public static final int baselib_title_right_text_color_enable = 2131100075;

	public static final int baselib_title_right_text_color_un_enable = 2131100076;

	public static final int baselib_title_right_text_selector = 2131100077;

	public static final int baselib_transparent = 2131100078;

	public static final int baselib_ui_search_action_bar_shape_color = 2131100079;

	/**
	 * baselib_white and baselib_white_color are two distinct constants, 2131100080 and 2131100081.
	 * The shorter name sorts first because it is a prefix of the longer one.
	 */
	public static final int baselib_white = 2131100080;

	public static final int baselib_white_color = 2131100081;

	/**
	 * The value leaps here from 2131100081 to 2131100439, the widest gap so far. The single-word
	 * name black sorts after every baselib field because 'l' follows 'a' in baselib.
	 */
	public static final int black = 2131100439;

	/**
	 * The bright_foreground fields run 2131100562 to 2131100567 after another gap. Each dark and
	 * light pair sits side by side because 'd' sorts before 'l'.
	 */
	public static final int bright_foreground_disabled_material_dark = 2131100562;

	public static final int bright_foreground_disabled_material_light = 2131100563;

	public static final int bright_foreground_inverse_material_dark = 2131100564;

	public static final int bright_foreground_inverse_material_light = 2131100565;

	public static final int bright_foreground_material_dark = 2131100566;

	public static final int bright_foreground_material_light = 2131100567;

	/**
	 * The browser_actions fields step by one from 2131100573, six numbers past the last
	 * bright_foreground value.
	 */
	public static final int browser_actions_bg_grey = 2131100573;

	public static final int browser_actions_divider_color = 2131100574;

	public static final int browser_actions_text_color = 2131100575;

	public static final int browser_actions_title_color = 2131100576;

	public static final int button_material_dark = 2131100635;

	public static final int button_material_light = 2131100636;

	/**
	 * call_1B9746 at 2131100637 follows button_material_light at 2131100636 with no gap. The
	 * cardview fields then resume at 2131100711.
	 */
	public static final int call_1B9746 = 2131100637;

	public static final int cardview_dark_background = 2131100711;

	public static final int cardview_light_background = 2131100712;

	public static final int cardview_shadow_end_color = 2131100713;

	public static final int cardview_shadow_start_color = 2131100714;

	/**
	 * This single field sits alone at 2131100900. Gaps on both sides separate it from cardview at
	 * 2131100714 and the com_facebook fields at 2131100947.
	 */
	public static final int color_fafafa_night_08ffffff = 2131100900;

	/**
	 * The com_facebook fields run without a break from 2131100947 to 2131100962. The
	 * com_smart_login_code field follows directly at 2131100963.
	 */
	public static final int com_facebook_blue = 2131100947;

	public static final int com_facebook_button_background_color = 2131100948;

	public static final int com_facebook_button_background_color_disabled = 2131100949;

	public static final int com_facebook_button_background_color_pressed = 2131100950;

	public static final int com_facebook_button_send_background_color = 2131100951;

	public static final int com_facebook_button_send_background_color_pressed = 2131100952;

	public static final int com_facebook_button_text_color = 2131100953;

	public static final int com_facebook_device_auth_text = 2131100954;

	public static final int com_facebook_likeboxcountview_border_color = 2131100955;

	public static final int com_facebook_likeboxcountview_text_color = 2131100956;

	public static final int com_facebook_likeview_text_color = 2131100957;

	public static final int com_facebook_messenger_blue = 2131100958;

	public static final int com_facebook_primary_button_disabled_text_color = 2131100959;

	public static final int com_facebook_primary_button_pressed_text_color = 2131100960;

	public static final int com_facebook_primary_button_text_color = 2131100961;

	public static final int com_facebook_send_button_text_color = 2131100962;

	public static final int com_smart_login_code = 2131100963;

	/**
	 * The common_business fields start at 2131100964. Several gaps appear inside this group, for
	 * example from 2131100969 to 2131100972 and from 2131100977 to 2131100979.
	 */
	public static final int common_business_activity_background_color = 2131100964;

	public static final int common_business_alert_dialog_bc_color = 2131100965;

	public static final int common_business_alert_dialog_line_color = 2131100966;

	public static final int common_business_app_abnormal_theme_navigation_bg_color = 2131100967;

	public static final int common_business_app_color_black = 2131100968;

	/**
	 * common_business_colorPrimary sorts ahead of the common_business_color_ fields because 'P',
	 * 0x50, comes before the underscore, 0x5F, mirroring baselib_colorAccent above.
	 */
	public static final int common_business_colorPrimary = 2131100969;

	public static final int common_business_color_11232E = 2131100972;

	public static final int common_business_color_3370fe_night_00eaff = 2131100975;

	public static final int common_business_color_7a7a7a = 2131100976;

	/**
	 * Within the common_business_color_ fields, uppercase names such as D9D9D9 and F5F6F7 sort
	 * before lowercase ebecf0, since ASCII capitals precede lowercase letters. The IDs follow:
	 * 2131100977, 2131100979, then 2131100983.
	 */
	public static final int common_business_color_D9D9D9_night_33ffffff = 2131100977;

	public static final int common_business_color_F5F6F7_night_2A2A2A = 2131100979;

	public static final int common_business_color_ebecf0 = 2131100983;

	/**
	 * From the dialog fields to the umbrella field, the common_business group is contiguous again,
	 * 2131100987 through 2131101006.
	 */
	public static final int common_business_dialog_main_btn_color = 2131100987;

	public static final int common_business_dialog_title_color = 2131100988;

	public static final int common_business_edit_title_text_color = 2131100989;

	public static final int common_business_emoji_grid_item_bg = 2131100990;

	public static final int common_business_emotion_view_bg_color = 2131100991;

	public static final int common_business_input_ext_emoticon_bg_color = 2131100992;

	public static final int common_business_no_recent_emotion_text_color = 2131100993;

	public static final int common_business_robot_conversation_tag_bg = 2131100994;

	public static final int common_business_robot_conversation_tag_txt = 2131100995;

	public static final int common_business_title_right_color = 2131100996;

	public static final int common_business_title_right_text_disable_color = 2131100997;

	public static final int common_business_title_right_text_enable_color = 2131100998;

	public static final int common_business_title_tap_to_view_color = 2131100999;

	public static final int common_business_title_text_black_mode_color = 2131101000;

	public static final int common_business_title_text_color = 2131101001;

	public static final int common_business_title_text_enable_color = 2131101002;

	public static final int common_business_title_text_unable_color = 2131101003;

	public static final int common_business_title_typing_text_color = 2131101004;

	public static final int common_business_transparent = 2131101005;

	public static final int common_business_umbrella_bg = 2131101006;

	/**
	 * The common_google_signin_btn fields run 2131101031 to 2131101041. Dark variants come before
	 * light, and the bare text_dark name precedes its default, disabled, focused and pressed forms
	 * because a name sorts before any longer name it is a prefix of.
	 */
	public static final int common_google_signin_btn_text_dark = 2131101031;

	public static final int common_google_signin_btn_text_dark_default = 2131101032;

	public static final int common_google_signin_btn_text_dark_disabled = 2131101033;

	public static final int common_google_signin_btn_text_dark_focused = 2131101034;

	public static final int common_google_signin_btn_text_dark_pressed = 2131101035;

	public static final int common_google_signin_btn_text_light = 2131101036;

	public static final int common_google_signin_btn_text_light_default = 2131101037;

	public static final int common_google_signin_btn_text_light_disabled = 2131101038;

	public static final int common_google_signin_btn_text_light_focused = 2131101039;

	public static final int common_google_signin_btn_text_light_pressed = 2131101040;

	public static final int common_google_signin_btn_tint = 2131101041;

	/**
	 * This field stands alone at 2131101048 between two gaps, from 2131101041 below and to
	 * 2131101181 above.
	 */
	public static final int common_ui_action_bar_edit_icon_color = 2131101048;

	/**
	 * The design fields run contiguously from 2131101181 to 2131101218. design_dark_default
	 * precedes design_default because 'da' sorts before 'de'.
	 */
	public static final int design_bottom_navigation_shadow_color = 2131101181;

	public static final int design_box_stroke_color = 2131101182;

	public static final int design_dark_default_color_background = 2131101183;

	public static final int design_dark_default_color_error = 2131101184;

	public static final int design_dark_default_color_on_background = 2131101185;

	public static final int design_dark_default_color_on_error = 2131101186;

	public static final int design_dark_default_color_on_primary = 2131101187;

	public static final int design_dark_default_color_on_secondary = 2131101188;

	public static final int design_dark_default_color_on_surface = 2131101189;

	public static final int design_dark_default_color_primary = 2131101190;

	public static final int design_dark_default_color_primary_dark = 2131101191;

	public static final int design_dark_default_color_primary_variant = 2131101192;

	public static final int design_dark_default_color_secondary = 2131101193;

	public static final int design_dark_default_color_secondary_variant = 2131101194;

	public static final int design_dark_default_color_surface = 2131101195;

	public static final int design_default_color_background = 2131101196;

	public static final int design_default_color_error = 2131101197;

	public static final int design_default_color_on_background = 2131101198;

	public static final int design_default_color_on_error = 2131101199;

	public static final int design_default_color_on_primary = 2131101200;

	public static final int design_default_color_on_secondary = 2131101201;

	public static final int design_default_color_on_surface = 2131101202;

	public static final int design_default_color_primary = 2131101203;

	public static final int design_default_color_primary_dark = 2131101204;

	public static final int design_default_color_primary_variant = 2131101205;

	public static final int design_default_color_secondary = 2131101206;

	public static final int design_default_color_secondary_variant = 2131101207;

	public static final int design_default_color_surface = 2131101208;

	public static final int design_error = 2131101209;

	public static final int design_fab_shadow_end_color = 2131101210;

	public static final int design_fab_shadow_mid_color = 2131101211;

	public static final int design_fab_shadow_start_color = 2131101212;

	public static final int design_fab_stroke_end_inner_color = 2131101213;

	public static final int design_fab_stroke_end_outer_color = 2131101214;

	public static final int design_fab_stroke_top_inner_color = 2131101215;

	public static final int design_fab_stroke_top_outer_color = 2131101216;

	public static final int design_icon_tint = 2131101217;

	public static final int design_snackbar_background_color = 2131101218;

	/**
	 * The dim_foreground fields occupy 2131101227 to 2131101230 after an eight-number gap from the
	 * snackbar field.
	 */
	public static final int dim_foreground_disabled_material_dark = 2131101227;

	public static final int dim_foreground_disabled_material_light = 2131101228;

	public static final int dim_foreground_material_dark = 2131101229;

	public static final int dim_foreground_material_light = 2131101230;

	/**
	 * The emui gray fields sort as strings, not numbers, so the order is 1, 10, 7. A maintainer
	 * adding a field such as gray_2 should expect it to land between 10 and 7, not after 1.
	 */
	public static final int emui_color_gray_1 = 2131101237;

	public static final int emui_color_gray_10 = 2131101238;

	public static final int emui_color_gray_7 = 2131101239;

	public static final int error_color_material_dark = 2131101240;

	public static final int error_color_material_light = 2131101241;

	/**
	 * The exo fields run 2131101243 to 2131101250. 2131101242 is skipped between the error_color
	 * fields and these.
	 */
	public static final int exo_black_opacity_60 = 2131101243;

	public static final int exo_black_opacity_70 = 2131101244;

	public static final int exo_bottom_bar_background = 2131101245;

	public static final int exo_edit_mode_background_color = 2131101246;

	public static final int exo_error_message_background_color = 2131101247;

	public static final int exo_styled_error_message_background = 2131101248;

	public static final int exo_white = 2131101249;

	public static final int exo_white_opacity_70 = 2131101250;

	/**
	 * The foreground and highlighted_text fields come in two pairs, 2131101272 and 2131101273,
	 * then 2131101298 and 2131101299, with a gap between the pairs.
	 */
	public static final int foreground_material_dark = 2131101272;

	public static final int foreground_material_light = 2131101273;

	public static final int highlighted_text_material_dark = 2131101298;

	public static final int highlighted_text_material_light = 2131101299;

	/**
	 * The m3 fields form the largest contiguous block, rising by one from 2131101484 to
	 * 2131101895. That is 412 values, from the appbar overlay field through the tonal button
	 * ripple field.
	 */
	public static final int m3_appbar_overlay_color = 2131101484;

	public static final int m3_assist_chip_icon_tint_color = 2131101485;

	public static final int m3_assist_chip_stroke_color = 2131101486;

	public static final int m3_button_background_color_selector = 2131101487;

	public static final int m3_button_foreground_color_selector = 2131101488;

	public static final int m3_button_outline_color_selector = 2131101489;

	public static final int m3_button_ripple_color = 2131101490;

	public static final int m3_button_ripple_color_selector = 2131101491;

	public static final int m3_calendar_item_disabled_text = 2131101492;

	public static final int m3_calendar_item_stroke_color = 2131101493;

	public static final int m3_card_foreground_color = 2131101494;

	public static final int m3_card_ripple_color = 2131101495;

	public static final int m3_card_stroke_color = 2131101496;

	public static final int m3_checkbox_button_icon_tint = 2131101497;

	public static final int m3_checkbox_button_tint = 2131101498;

	public static final int m3_chip_assist_text_color = 2131101499;

	public static final int m3_chip_background_color = 2131101500;

	public static final int m3_chip_ripple_color = 2131101501;

	public static final int m3_chip_stroke_color = 2131101502;

	public static final int m3_chip_text_color = 2131101503;

	public static final int m3_dark_default_color_primary_text = 2131101504;

	public static final int m3_dark_default_color_secondary_text = 2131101505;

	public static final int m3_dark_highlighted_text = 2131101506;

	public static final int m3_dark_hint_foreground = 2131101507;

	public static final int m3_dark_primary_text_disable_only = 2131101508;

	public static final int m3_default_color_primary_text = 2131101509;

	public static final int m3_default_color_secondary_text = 2131101510;

	public static final int m3_dynamic_dark_default_color_primary_text = 2131101511;

	public static final int m3_dynamic_dark_default_color_secondary_text = 2131101512;

	public static final int m3_dynamic_dark_highlighted_text = 2131101513;

	public static final int m3_dynamic_dark_hint_foreground = 2131101514;

	public static final int m3_dynamic_dark_primary_text_disable_only = 2131101515;

	public static final int m3_dynamic_default_color_primary_text = 2131101516;

	public static final int m3_dynamic_default_color_secondary_text = 2131101517;

	public static final int m3_dynamic_highlighted_text = 2131101518;

	public static final int m3_dynamic_hint_foreground = 2131101519;

	public static final int m3_dynamic_primary_text_disable_only = 2131101520;

	public static final int m3_efab_ripple_color_selector = 2131101521;

	public static final int m3_elevated_chip_background_color = 2131101522;

	public static final int m3_fab_efab_background_color_selector = 2131101523;

	public static final int m3_fab_efab_foreground_color_selector = 2131101524;

	public static final int m3_fab_ripple_color_selector = 2131101525;

	public static final int m3_filled_icon_button_container_color_selector = 2131101526;

	public static final int m3_highlighted_text = 2131101527;

	public static final int m3_hint_foreground = 2131101528;

	public static final int m3_icon_button_icon_color_selector = 2131101529;

	public static final int m3_navigation_bar_item_with_indicator_icon_tint = 2131101530;

	public static final int m3_navigation_bar_item_with_indicator_label_tint = 2131101531;

	public static final int m3_navigation_bar_ripple_color_selector = 2131101532;

	public static final int m3_navigation_item_background_color = 2131101533;

	public static final int m3_navigation_item_icon_tint = 2131101534;

	public static final int m3_navigation_item_ripple_color = 2131101535;

	public static final int m3_navigation_item_text_color = 2131101536;

	public static final int m3_navigation_rail_item_with_indicator_icon_tint = 2131101537;

	public static final int m3_navigation_rail_item_with_indicator_label_tint = 2131101538;

	public static final int m3_navigation_rail_ripple_color_selector = 2131101539;

	public static final int m3_popupmenu_overlay_color = 2131101540;

	public static final int m3_primary_text_disable_only = 2131101541;

	public static final int m3_radiobutton_button_tint = 2131101542;

	public static final int m3_radiobutton_ripple_tint = 2131101543;

	public static final int m3_ref_palette_black = 2131101544;

	/**
	 * Palette fields with numeric suffixes sort as text, so the order here is 0, 10, 100, 12, 17
	 * and so on. The suffix is part of the name and gives no numeric order to the IDs.
	 */
	public static final int m3_ref_palette_dynamic_neutral0 = 2131101545;

	public static final int m3_ref_palette_dynamic_neutral10 = 2131101546;

	public static final int m3_ref_palette_dynamic_neutral100 = 2131101547;

	public static final int m3_ref_palette_dynamic_neutral12 = 2131101548;

	public static final int m3_ref_palette_dynamic_neutral17 = 2131101549;

	public static final int m3_ref_palette_dynamic_neutral20 = 2131101550;

	public static final int m3_ref_palette_dynamic_neutral22 = 2131101551;

	public static final int m3_ref_palette_dynamic_neutral24 = 2131101552;

	public static final int m3_ref_palette_dynamic_neutral30 = 2131101553;

	public static final int m3_ref_palette_dynamic_neutral4 = 2131101554;

	public static final int m3_ref_palette_dynamic_neutral40 = 2131101555;

	public static final int m3_ref_palette_dynamic_neutral50 = 2131101556;

	public static final int m3_ref_palette_dynamic_neutral6 = 2131101557;

	public static final int m3_ref_palette_dynamic_neutral60 = 2131101558;

	public static final int m3_ref_palette_dynamic_neutral70 = 2131101559;

	public static final int m3_ref_palette_dynamic_neutral80 = 2131101560;

	public static final int m3_ref_palette_dynamic_neutral87 = 2131101561;

	public static final int m3_ref_palette_dynamic_neutral90 = 2131101562;

	public static final int m3_ref_palette_dynamic_neutral92 = 2131101563;

	public static final int m3_ref_palette_dynamic_neutral94 = 2131101564;

	public static final int m3_ref_palette_dynamic_neutral95 = 2131101565;

	public static final int m3_ref_palette_dynamic_neutral96 = 2131101566;

	public static final int m3_ref_palette_dynamic_neutral98 = 2131101567;

	public static final int m3_ref_palette_dynamic_neutral99 = 2131101568;

	public static final int m3_ref_palette_dynamic_neutral_variant0 = 2131101569;

	public static final int m3_ref_palette_dynamic_neutral_variant10 = 2131101570;

	public static final int m3_ref_palette_dynamic_neutral_variant100 = 2131101571;

	public static final int m3_ref_palette_dynamic_neutral_variant20 = 2131101572;

	public static final int m3_ref_palette_dynamic_neutral_variant30 = 2131101573;

	public static final int m3_ref_palette_dynamic_neutral_variant40 = 2131101574;

	public static final int m3_ref_palette_dynamic_neutral_variant50 = 2131101575;

	public static final int m3_ref_palette_dynamic_neutral_variant60 = 2131101576;

	public static final int m3_ref_palette_dynamic_neutral_variant70 = 2131101577;

	public static final int m3_ref_palette_dynamic_neutral_variant80 = 2131101578;

	public static final int m3_ref_palette_dynamic_neutral_variant90 = 2131101579;

	public static final int m3_ref_palette_dynamic_neutral_variant95 = 2131101580;

	public static final int m3_ref_palette_dynamic_neutral_variant99 = 2131101581;

	public static final int m3_ref_palette_dynamic_primary0 = 2131101582;

	public static final int m3_ref_palette_dynamic_primary10 = 2131101583;

	public static final int m3_ref_palette_dynamic_primary100 = 2131101584;

	public static final int m3_ref_palette_dynamic_primary20 = 2131101585;

	public static final int m3_ref_palette_dynamic_primary30 = 2131101586;

	public static final int m3_ref_palette_dynamic_primary40 = 2131101587;

	public static final int m3_ref_palette_dynamic_primary50 = 2131101588;

	public static final int m3_ref_palette_dynamic_primary60 = 2131101589;

	public static final int m3_ref_palette_dynamic_primary70 = 2131101590;

	public static final int m3_ref_palette_dynamic_primary80 = 2131101591;

	public static final int m3_ref_palette_dynamic_primary90 = 2131101592;

	public static final int m3_ref_palette_dynamic_primary95 = 2131101593;

	public static final int m3_ref_palette_dynamic_primary99 = 2131101594;

	public static final int m3_ref_palette_dynamic_secondary0 = 2131101595;

	public static final int m3_ref_palette_dynamic_secondary10 = 2131101596;

	public static final int m3_ref_palette_dynamic_secondary100 = 2131101597;

	public static final int m3_ref_palette_dynamic_secondary20 = 2131101598;

	public static final int m3_ref_palette_dynamic_secondary30 = 2131101599;

	public static final int m3_ref_palette_dynamic_secondary40 = 2131101600;

	public static final int m3_ref_palette_dynamic_secondary50 = 2131101601;

	public static final int m3_ref_palette_dynamic_secondary60 = 2131101602;

	public static final int m3_ref_palette_dynamic_secondary70 = 2131101603;

	public static final int m3_ref_palette_dynamic_secondary80 = 2131101604;

	public static final int m3_ref_palette_dynamic_secondary90 = 2131101605;

	public static final int m3_ref_palette_dynamic_secondary95 = 2131101606;

	public static final int m3_ref_palette_dynamic_secondary99 = 2131101607;

	public static final int m3_ref_palette_dynamic_tertiary0 = 2131101608;

	public static final int m3_ref_palette_dynamic_tertiary10 = 2131101609;

	public static final int m3_ref_palette_dynamic_tertiary100 = 2131101610;

	public static final int m3_ref_palette_dynamic_tertiary20 = 2131101611;

	public static final int m3_ref_palette_dynamic_tertiary30 = 2131101612;

	public static final int m3_ref_palette_dynamic_tertiary40 = 2131101613;

	public static final int m3_ref_palette_dynamic_tertiary50 = 2131101614;

	public static final int m3_ref_palette_dynamic_tertiary60 = 2131101615;

	public static final int m3_ref_palette_dynamic_tertiary70 = 2131101616;

	public static final int m3_ref_palette_dynamic_tertiary80 = 2131101617;

	public static final int m3_ref_palette_dynamic_tertiary90 = 2131101618;

	public static final int m3_ref_palette_dynamic_tertiary95 = 2131101619;

	public static final int m3_ref_palette_dynamic_tertiary99 = 2131101620;

	/**
	 * The error palette fields follow the dynamic tertiary ones directly, 2131101620 then
	 * 2131101621. The non-dynamic palettes keep the same string order of suffixes as the dynamic
	 * ones.
	 */
	public static final int m3_ref_palette_error0 = 2131101621;

	public static final int m3_ref_palette_error10 = 2131101622;

	public static final int m3_ref_palette_error100 = 2131101623;

	public static final int m3_ref_palette_error20 = 2131101624;

	public static final int m3_ref_palette_error30 = 2131101625;

	public static final int m3_ref_palette_error40 = 2131101626;

	public static final int m3_ref_palette_error50 = 2131101627;

	public static final int m3_ref_palette_error60 = 2131101628;

	public static final int m3_ref_palette_error70 = 2131101629;

	public static final int m3_ref_palette_error80 = 2131101630;

	public static final int m3_ref_palette_error90 = 2131101631;

	public static final int m3_ref_palette_error95 = 2131101632;

	public static final int m3_ref_palette_error99 = 2131101633;

	public static final int m3_ref_palette_neutral0 = 2131101634;

	public static final int m3_ref_palette_neutral10 = 2131101635;

	public static final int m3_ref_palette_neutral100 = 2131101636;

	public static final int m3_ref_palette_neutral12 = 2131101637;

	public static final int m3_ref_palette_neutral17 = 2131101638;

	public static final int m3_ref_palette_neutral20 = 2131101639;

	public static final int m3_ref_palette_neutral22 = 2131101640;

	public static final int m3_ref_palette_neutral24 = 2131101641;

	public static final int m3_ref_palette_neutral30 = 2131101642;

	public static final int m3_ref_palette_neutral4 = 2131101643;

	public static final int m3_ref_palette_neutral40 = 2131101644;

	public static final int m3_ref_palette_neutral50 = 2131101645;

	public static final int m3_ref_palette_neutral6 = 2131101646;

	public static final int m3_ref_palette_neutral60 = 2131101647;

	public static final int m3_ref_palette_neutral70 = 2131101648;

	public static final int m3_ref_palette_neutral80 = 2131101649;

	public static final int m3_ref_palette_neutral87 = 2131101650;

	public static final int m3_ref_palette_neutral90 = 2131101651;

	public static final int m3_ref_palette_neutral92 = 2131101652;

	public static final int m3_ref_palette_neutral94 = 2131101653;

	public static final int m3_ref_palette_neutral95 = 2131101654;

	public static final int m3_ref_palette_neutral96 = 2131101655;

	public static final int m3_ref_palette_neutral98 = 2131101656;

	public static final int m3_ref_palette_neutral99 = 2131101657;

	public static final int m3_ref_palette_neutral_variant0 = 2131101658;

	public static final int m3_ref_palette_neutral_variant10 = 2131101659;

	public static final int m3_ref_palette_neutral_variant100 = 2131101660;

	public static final int m3_ref_palette_neutral_variant20 = 2131101661;

	public static final int m3_ref_palette_neutral_variant30 = 2131101662;

	public static final int m3_ref_palette_neutral_variant40 = 2131101663;

	public static final int m3_ref_palette_neutral_variant50 = 2131101664;

	public static final int m3_ref_palette_neutral_variant60 = 2131101665;

	public static final int m3_ref_palette_neutral_variant70 = 2131101666;

	public static final int m3_ref_palette_neutral_variant80 = 2131101667;

	public static final int m3_ref_palette_neutral_variant90 = 2131101668;

	public static final int m3_ref_palette_neutral_variant95 = 2131101669;

	public static final int m3_ref_palette_neutral_variant99 = 2131101670;

	public static final int m3_ref_palette_primary0 = 2131101671;

	public static final int m3_ref_palette_primary10 = 2131101672;

	public static final int m3_ref_palette_primary100 = 2131101673;

	public static final int m3_ref_palette_primary20 = 2131101674;

	public static final int m3_ref_palette_primary30 = 2131101675;

	public static final int m3_ref_palette_primary40 = 2131101676;

	public static final int m3_ref_palette_primary50 = 2131101677;

	public static final int m3_ref_palette_primary60 = 2131101678;

	public static final int m3_ref_palette_primary70 = 2131101679;

	public static final int m3_ref_palette_primary80 = 2131101680;

	public static final int m3_ref_palette_primary90 = 2131101681;

	public static final int m3_ref_palette_primary95 = 2131101682;

	public static final int m3_ref_palette_primary99 = 2131101683;

	public static final int m3_ref_palette_secondary0 = 2131101684;

	public static final int m3_ref_palette_secondary10 = 2131101685;

	public static final int m3_ref_palette_secondary100 = 2131101686;

	public static final int m3_ref_palette_secondary20 = 2131101687;

	public static final int m3_ref_palette_secondary30 = 2131101688;

	public static final int m3_ref_palette_secondary40 = 2131101689;

	public static final int m3_ref_palette_secondary50 = 2131101690;

	public static final int m3_ref_palette_secondary60 = 2131101691;

	public static final int m3_ref_palette_secondary70 = 2131101692;

	public static final int m3_ref_palette_secondary80 = 2131101693;

	public static final int m3_ref_palette_secondary90 = 2131101694;

	public static final int m3_ref_palette_secondary95 = 2131101695;

	public static final int m3_ref_palette_secondary99 = 2131101696;

	public static final int m3_ref_palette_tertiary0 = 2131101697;

	public static final int m3_ref_palette_tertiary10 = 2131101698;

	public static final int m3_ref_palette_tertiary100 = 2131101699;

	public static final int m3_ref_palette_tertiary20 = 2131101700;

	public static final int m3_ref_palette_tertiary30 = 2131101701;

	public static final int m3_ref_palette_tertiary40 = 2131101702;

	public static final int m3_ref_palette_tertiary50 = 2131101703;

	public static final int m3_ref_palette_tertiary60 = 2131101704;

	public static final int m3_ref_palette_tertiary70 = 2131101705;

	public static final int m3_ref_palette_tertiary80 = 2131101706;

	public static final int m3_ref_palette_tertiary90 = 2131101707;

	public static final int m3_ref_palette_tertiary95 = 2131101708;

	public static final int m3_ref_palette_tertiary99 = 2131101709;

	public static final int m3_ref_palette_white = 2131101710;

	public static final int m3_selection_control_ripple_color_selector = 2131101711;

	public static final int m3_simple_item_ripple_color = 2131101712;

	public static final int m3_slider_active_track_color = 2131101713;

	public static final int m3_slider_halo_color = 2131101714;

	public static final int m3_slider_inactive_track_color = 2131101715;

	public static final int m3_slider_thumb_color = 2131101716;

	public static final int m3_switch_thumb_tint = 2131101717;

	public static final int m3_switch_track_tint = 2131101718;

	/**
	 * The m3_sys_color fields group as dark, dynamic_dark, dynamic_light, dynamic fixed, light,
	 * then the plain fixed names. That follows from 'dark' < 'dynamic' < 'light' < 'on' <
	 * 'primary' in ASCII, with the IDs rising along that order.
	 */
	public static final int m3_sys_color_dark_background = 2131101719;

	public static final int m3_sys_color_dark_error = 2131101720;

	public static final int m3_sys_color_dark_error_container = 2131101721;

	public static final int m3_sys_color_dark_inverse_on_surface = 2131101722;

	public static final int m3_sys_color_dark_inverse_primary = 2131101723;

	public static final int m3_sys_color_dark_inverse_surface = 2131101724;

	public static final int m3_sys_color_dark_on_background = 2131101725;

	public static final int m3_sys_color_dark_on_error = 2131101726;

	public static final int m3_sys_color_dark_on_error_container = 2131101727;

	public static final int m3_sys_color_dark_on_primary = 2131101728;

	public static final int m3_sys_color_dark_on_primary_container = 2131101729;

	public static final int m3_sys_color_dark_on_secondary = 2131101730;

	public static final int m3_sys_color_dark_on_secondary_container = 2131101731;

	public static final int m3_sys_color_dark_on_surface = 2131101732;

	public static final int m3_sys_color_dark_on_surface_variant = 2131101733;

	public static final int m3_sys_color_dark_on_tertiary = 2131101734;

	public static final int m3_sys_color_dark_on_tertiary_container = 2131101735;

	public static final int m3_sys_color_dark_outline = 2131101736;

	public static final int m3_sys_color_dark_outline_variant = 2131101737;

	public static final int m3_sys_color_dark_primary = 2131101738;

	public static final int m3_sys_color_dark_primary_container = 2131101739;

	public static final int m3_sys_color_dark_secondary = 2131101740;

	public static final int m3_sys_color_dark_secondary_container = 2131101741;

	public static final int m3_sys_color_dark_surface = 2131101742;

	public static final int m3_sys_color_dark_surface_bright = 2131101743;

	public static final int m3_sys_color_dark_surface_container = 2131101744;

	public static final int m3_sys_color_dark_surface_container_high = 2131101745;

	public static final int m3_sys_color_dark_surface_container_highest = 2131101746;

	public static final int m3_sys_color_dark_surface_container_low = 2131101747;

	public static final int m3_sys_color_dark_surface_container_lowest = 2131101748;

	public static final int m3_sys_color_dark_surface_dim = 2131101749;

	public static final int m3_sys_color_dark_surface_variant = 2131101750;

	public static final int m3_sys_color_dark_tertiary = 2131101751;

	public static final int m3_sys_color_dark_tertiary_container = 2131101752;

	public static final int m3_sys_color_dynamic_dark_background = 2131101753;

	public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 2131101754;

	public static final int m3_sys_color_dynamic_dark_inverse_primary = 2131101755;

	public static final int m3_sys_color_dynamic_dark_inverse_surface = 2131101756;

	public static final int m3_sys_color_dynamic_dark_on_background = 2131101757;

	public static final int m3_sys_color_dynamic_dark_on_primary = 2131101758;

	public static final int m3_sys_color_dynamic_dark_on_primary_container = 2131101759;

	public static final int m3_sys_color_dynamic_dark_on_secondary = 2131101760;

	public static final int m3_sys_color_dynamic_dark_on_secondary_container = 2131101761;

	public static final int m3_sys_color_dynamic_dark_on_surface = 2131101762;

	public static final int m3_sys_color_dynamic_dark_on_surface_variant = 2131101763;

	public static final int m3_sys_color_dynamic_dark_on_tertiary = 2131101764;

	public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 2131101765;

	public static final int m3_sys_color_dynamic_dark_outline = 2131101766;

	public static final int m3_sys_color_dynamic_dark_outline_variant = 2131101767;

	public static final int m3_sys_color_dynamic_dark_primary = 2131101768;

	public static final int m3_sys_color_dynamic_dark_primary_container = 2131101769;

	public static final int m3_sys_color_dynamic_dark_secondary = 2131101770;

	public static final int m3_sys_color_dynamic_dark_secondary_container = 2131101771;

	public static final int m3_sys_color_dynamic_dark_surface = 2131101772;

	public static final int m3_sys_color_dynamic_dark_surface_bright = 2131101773;

	public static final int m3_sys_color_dynamic_dark_surface_container = 2131101774;

	public static final int m3_sys_color_dynamic_dark_surface_container_high = 2131101775;

	public static final int m3_sys_color_dynamic_dark_surface_container_highest = 2131101776;

	public static final int m3_sys_color_dynamic_dark_surface_container_low = 2131101777;

	public static final int m3_sys_color_dynamic_dark_surface_container_lowest = 2131101778;

	public static final int m3_sys_color_dynamic_dark_surface_dim = 2131101779;

	public static final int m3_sys_color_dynamic_dark_surface_variant = 2131101780;

	public static final int m3_sys_color_dynamic_dark_tertiary = 2131101781;

	public static final int m3_sys_color_dynamic_dark_tertiary_container = 2131101782;

	public static final int m3_sys_color_dynamic_light_background = 2131101783;

	public static final int m3_sys_color_dynamic_light_inverse_on_surface = 2131101784;

	public static final int m3_sys_color_dynamic_light_inverse_primary = 2131101785;

	public static final int m3_sys_color_dynamic_light_inverse_surface = 2131101786;

	public static final int m3_sys_color_dynamic_light_on_background = 2131101787;

	public static final int m3_sys_color_dynamic_light_on_primary = 2131101788;

	public static final int m3_sys_color_dynamic_light_on_primary_container = 2131101789;

	public static final int m3_sys_color_dynamic_light_on_secondary = 2131101790;

	public static final int m3_sys_color_dynamic_light_on_secondary_container = 2131101791;

	public static final int m3_sys_color_dynamic_light_on_surface = 2131101792;

	public static final int m3_sys_color_dynamic_light_on_surface_variant = 2131101793;

	public static final int m3_sys_color_dynamic_light_on_tertiary = 2131101794;

	public static final int m3_sys_color_dynamic_light_on_tertiary_container = 2131101795;

	public static final int m3_sys_color_dynamic_light_outline = 2131101796;

	public static final int m3_sys_color_dynamic_light_outline_variant = 2131101797;

	public static final int m3_sys_color_dynamic_light_primary = 2131101798;

	public static final int m3_sys_color_dynamic_light_primary_container = 2131101799;

	public static final int m3_sys_color_dynamic_light_secondary = 2131101800;

	public static final int m3_sys_color_dynamic_light_secondary_container = 2131101801;

	public static final int m3_sys_color_dynamic_light_surface = 2131101802;

	public static final int m3_sys_color_dynamic_light_surface_bright = 2131101803;

	public static final int m3_sys_color_dynamic_light_surface_container = 2131101804;

	public static final int m3_sys_color_dynamic_light_surface_container_high = 2131101805;

	public static final int m3_sys_color_dynamic_light_surface_container_highest = 2131101806;

	public static final int m3_sys_color_dynamic_light_surface_container_low = 2131101807;

	public static final int m3_sys_color_dynamic_light_surface_container_lowest = 2131101808;

	public static final int m3_sys_color_dynamic_light_surface_dim = 2131101809;

	public static final int m3_sys_color_dynamic_light_surface_variant = 2131101810;

	public static final int m3_sys_color_dynamic_light_tertiary = 2131101811;

	public static final int m3_sys_color_dynamic_light_tertiary_container = 2131101812;

	/**
	 * The dynamic fixed fields begin at 2131101813, directly after the dynamic_light tertiary
	 * container at 2131101812. The on_ forms sort before primary_, secondary_ and tertiary_
	 * because 'o' precedes 'p', 's' and 't'.
	 */
	public static final int m3_sys_color_dynamic_on_primary_fixed = 2131101813;

	public static final int m3_sys_color_dynamic_on_primary_fixed_variant = 2131101814;

	public static final int m3_sys_color_dynamic_on_secondary_fixed = 2131101815;

	public static final int m3_sys_color_dynamic_on_secondary_fixed_variant = 2131101816;

	public static final int m3_sys_color_dynamic_on_tertiary_fixed = 2131101817;

	public static final int m3_sys_color_dynamic_on_tertiary_fixed_variant = 2131101818;

	public static final int m3_sys_color_dynamic_primary_fixed = 2131101819;

	public static final int m3_sys_color_dynamic_primary_fixed_dim = 2131101820;

	public static final int m3_sys_color_dynamic_secondary_fixed = 2131101821;

	public static final int m3_sys_color_dynamic_secondary_fixed_dim = 2131101822;

	public static final int m3_sys_color_dynamic_tertiary_fixed = 2131101823;

	public static final int m3_sys_color_dynamic_tertiary_fixed_dim = 2131101824;

	public static final int m3_sys_color_light_background = 2131101825;

	public static final int m3_sys_color_light_error = 2131101826;

	public static final int m3_sys_color_light_error_container = 2131101827;

	public static final int m3_sys_color_light_inverse_on_surface = 2131101828;

	public static final int m3_sys_color_light_inverse_primary = 2131101829;

	public static final int m3_sys_color_light_inverse_surface = 2131101830;

	public static final int m3_sys_color_light_on_background = 2131101831;

	public static final int m3_sys_color_light_on_error = 2131101832;

	public static final int m3_sys_color_light_on_error_container = 2131101833;

	public static final int m3_sys_color_light_on_primary = 2131101834;

	public static final int m3_sys_color_light_on_primary_container = 2131101835;

	public static final int m3_sys_color_light_on_secondary = 2131101836;

	public static final int m3_sys_color_light_on_secondary_container = 2131101837;

	public static final int m3_sys_color_light_on_surface = 2131101838;

	public static final int m3_sys_color_light_on_surface_variant = 2131101839;

	public static final int m3_sys_color_light_on_tertiary = 2131101840;

	public static final int m3_sys_color_light_on_tertiary_container = 2131101841;

	public static final int m3_sys_color_light_outline = 2131101842;

	public static final int m3_sys_color_light_outline_variant = 2131101843;

	public static final int m3_sys_color_light_primary = 2131101844;

	public static final int m3_sys_color_light_primary_container = 2131101845;

	public static final int m3_sys_color_light_secondary = 2131101846;

	public static final int m3_sys_color_light_secondary_container = 2131101847;

	public static final int m3_sys_color_light_surface = 2131101848;

	public static final int m3_sys_color_light_surface_bright = 2131101849;

	public static final int m3_sys_color_light_surface_container = 2131101850;

	public static final int m3_sys_color_light_surface_container_high = 2131101851;

	public static final int m3_sys_color_light_surface_container_highest = 2131101852;

	public static final int m3_sys_color_light_surface_container_low = 2131101853;

	public static final int m3_sys_color_light_surface_container_lowest = 2131101854;

	public static final int m3_sys_color_light_surface_dim = 2131101855;

	public static final int m3_sys_color_light_surface_variant = 2131101856;

	public static final int m3_sys_color_light_tertiary = 2131101857;

	public static final int m3_sys_color_light_tertiary_container = 2131101858;

	public static final int m3_sys_color_on_primary_fixed = 2131101859;

	public static final int m3_sys_color_on_primary_fixed_variant = 2131101860;

	public static final int m3_sys_color_on_secondary_fixed = 2131101861;

	public static final int m3_sys_color_on_secondary_fixed_variant = 2131101862;

	public static final int m3_sys_color_on_tertiary_fixed = 2131101863;

	public static final int m3_sys_color_on_tertiary_fixed_variant = 2131101864;

	public static final int m3_sys_color_primary_fixed = 2131101865;

	public static final int m3_sys_color_primary_fixed_dim = 2131101866;

	public static final int m3_sys_color_secondary_fixed = 2131101867;

	public static final int m3_sys_color_secondary_fixed_dim = 2131101868;

	public static final int m3_sys_color_tertiary_fixed = 2131101869;

	public static final int m3_sys_color_tertiary_fixed_dim = 2131101870;

	/**
	 * The tabs, text button, textfield and timepicker fields close the m3 block. The last m3
	 * value, 2131101895, is followed by a gap of nine before the material fields.
	 */
	public static final int m3_tabs_icon_color = 2131101871;

	public static final int m3_tabs_icon_color_secondary = 2131101872;

	public static final int m3_tabs_ripple_color = 2131101873;

	public static final int m3_tabs_ripple_color_secondary = 2131101874;

	public static final int m3_tabs_text_color = 2131101875;

	public static final int m3_tabs_text_color_secondary = 2131101876;

	public static final int m3_text_button_background_color_selector = 2131101877;

	public static final int m3_text_button_foreground_color_selector = 2131101878;

	public static final int m3_text_button_ripple_color_selector = 2131101879;

	public static final int m3_textfield_filled_background_color = 2131101880;

	public static final int m3_textfield_indicator_text_color = 2131101881;

	public static final int m3_textfield_input_text_color = 2131101882;

	public static final int m3_textfield_label_color = 2131101883;

	public static final int m3_textfield_stroke_color = 2131101884;

	public static final int m3_timepicker_button_background_color = 2131101885;

	public static final int m3_timepicker_button_ripple_color = 2131101886;

	public static final int m3_timepicker_button_text_color = 2131101887;

	public static final int m3_timepicker_clock_text_color = 2131101888;

	public static final int m3_timepicker_display_background_color = 2131101889;

	public static final int m3_timepicker_display_ripple_color = 2131101890;

	public static final int m3_timepicker_display_text_color = 2131101891;

	public static final int m3_timepicker_secondary_text_button_ripple_color = 2131101892;

	public static final int m3_timepicker_secondary_text_button_text_color = 2131101893;

	public static final int m3_timepicker_time_input_stroke_color = 2131101894;

	public static final int m3_tonal_button_ripple_color_selector = 2131101895;

	/**
	 * The material fields start at 2131101905. The blue_grey, cursor, deep_teal and divider fields
	 * come before the material_dynamic palette in plain ASCII order.
	 */
	public static final int material_blue_grey_800 = 2131101905;

	public static final int material_blue_grey_900 = 2131101906;

	public static final int material_blue_grey_950 = 2131101907;

	public static final int material_cursor_color = 2131101908;

	public static final int material_deep_teal_200 = 2131101909;

	public static final int material_deep_teal_500 = 2131101910;

	public static final int material_divider_color = 2131101911;

	public static final int material_dynamic_neutral0 = 2131101912;

	public static final int material_dynamic_neutral10 = 2131101913;

	public static final int material_dynamic_neutral100 = 2131101914;

	public static final int material_dynamic_neutral20 = 2131101915;

	public static final int material_dynamic_neutral30 = 2131101916;

	public static final int material_dynamic_neutral40 = 2131101917;

	public static final int material_dynamic_neutral50 = 2131101918;

	public static final int material_dynamic_neutral60 = 2131101919;

	public static final int material_dynamic_neutral70 = 2131101920;

	public static final int material_dynamic_neutral80 = 2131101921;

	public static final int material_dynamic_neutral90 = 2131101922;

	public static final int material_dynamic_neutral95 = 2131101923;

	public static final int material_dynamic_neutral99 = 2131101924;

	public static final int material_dynamic_neutral_variant0 = 2131101925;

	public static final int material_dynamic_neutral_variant10 = 2131101926;

	public static final int material_dynamic_neutral_variant100 = 2131101927;

	public static final int material_dynamic_neutral_variant20 = 2131101928;

	public static final int material_dynamic_neutral_variant30 = 2131101929;

	public static final int material_dynamic_neutral_variant40 = 2131101930;

	public static final int material_dynamic_neutral_variant50 = 2131101931;

	public static final int material_dynamic_neutral_variant60 = 2131101932;

	public static final int material_dynamic_neutral_variant70 = 2131101933;

	public static final int material_dynamic_neutral_variant80 = 2131101934;

	public static final int material_dynamic_neutral_variant90 = 2131101935;

	public static final int material_dynamic_neutral_variant95 = 2131101936;

	public static final int material_dynamic_neutral_variant99 = 2131101937;

	public static final int material_dynamic_primary0 = 2131101938;

	public static final int material_dynamic_primary10 = 2131101939;

	public static final int material_dynamic_primary100 = 2131101940;

	public static final int material_dynamic_primary20 = 2131101941;

	public static final int material_dynamic_primary30 = 2131101942;

	public static final int material_dynamic_primary40 = 2131101943;

	public static final int material_dynamic_primary50 = 2131101944;

	public static final int material_dynamic_primary60 = 2131101945;

	public static final int material_dynamic_primary70 = 2131101946;

	public static final int material_dynamic_primary80 = 2131101947;

	public static final int material_dynamic_primary90 = 2131101948;

	public static final int material_dynamic_primary95 = 2131101949;

	public static final int material_dynamic_primary99 = 2131101950;

	public static final int material_dynamic_secondary0 = 2131101951;

	public static final int material_dynamic_secondary10 = 2131101952;

	public static final int material_dynamic_secondary100 = 2131101953;

	public static final int material_dynamic_secondary20 = 2131101954;

	public static final int material_dynamic_secondary30 = 2131101955;

	public static final int material_dynamic_secondary40 = 2131101956;

	public static final int material_dynamic_secondary50 = 2131101957;

	public static final int material_dynamic_secondary60 = 2131101958;

	public static final int material_dynamic_secondary70 = 2131101959;

	public static final int material_dynamic_secondary80 = 2131101960;

	public static final int material_dynamic_secondary90 = 2131101961;

	public static final int material_dynamic_secondary95 = 2131101962;

	public static final int material_dynamic_secondary99 = 2131101963;

	public static final int material_dynamic_tertiary0 = 2131101964;

	public static final int material_dynamic_tertiary10 = 2131101965;

	public static final int material_dynamic_tertiary100 = 2131101966;

	public static final int material_dynamic_tertiary20 = 2131101967;

	public static final int material_dynamic_tertiary30 = 2131101968;

	public static final int material_dynamic_tertiary40 = 2131101969;

	public static final int material_dynamic_tertiary50 = 2131101970;

	public static final int material_dynamic_tertiary60 = 2131101971;

	public static final int material_dynamic_tertiary70 = 2131101972;

	public static final int material_dynamic_tertiary80 = 2131101973;

	public static final int material_dynamic_tertiary90 = 2131101974;

	public static final int material_dynamic_tertiary95 = 2131101975;

	public static final int material_dynamic_tertiary99 = 2131101976;

	/**
	 * The material_grey fields also sort as text, so 100 and 300 precede 50. Their IDs, 2131101977
	 * to 2131101983, rise in that text order, not by the numbers in the names.
	 */
	public static final int material_grey_100 = 2131101977;

	public static final int material_grey_300 = 2131101978;

	public static final int material_grey_50 = 2131101979;

	public static final int material_grey_600 = 2131101980;

	public static final int material_grey_800 = 2131101981;

	public static final int material_grey_850 = 2131101982;

	public static final int material_grey_900 = 2131101983;

	public static final int material_harmonized_color_error = 2131101984;

	public static final int material_harmonized_color_error_container = 2131101985;

	public static final int material_harmonized_color_on_error = 2131101986;

	public static final int material_harmonized_color_on_error_container = 2131101987;

	public static final int material_on_background_disabled = 2131101988;

	public static final int material_on_background_emphasis_high_type = 2131101989;

	public static final int material_on_background_emphasis_medium = 2131101990;

	public static final int material_on_primary_disabled = 2131101991;

	public static final int material_on_primary_emphasis_high_type = 2131101992;

	public static final int material_on_primary_emphasis_medium = 2131101993;

	public static final int material_on_surface_disabled = 2131101994;

	public static final int material_on_surface_emphasis_high_type = 2131101995;

	public static final int material_on_surface_emphasis_medium = 2131101996;

	public static final int material_on_surface_stroke = 2131101997;

	/**
	 * The double underscore in this name makes it sort before every material_personalized_color
	 * field, because '_' (0x5F) is less than 'c' (0x63). Its ID, 2131101998, is accordingly lower
	 * than theirs.
	 */
	public static final int material_personalized__highlighted_text = 2131101998;

	public static final int material_personalized__highlighted_text_inverse = 2131101999;

	public static final int material_personalized_color_background = 2131102000;

	public static final int material_personalized_color_control_activated = 2131102001;

	public static final int material_personalized_color_control_highlight = 2131102002;

	public static final int material_personalized_color_control_normal = 2131102003;

	public static final int material_personalized_color_error = 2131102004;

	public static final int material_personalized_color_error_container = 2131102005;

	public static final int material_personalized_color_on_background = 2131102006;

	public static final int material_personalized_color_on_error = 2131102007;

	public static final int material_personalized_color_on_error_container = 2131102008;

	public static final int material_personalized_color_on_primary = 2131102009;

	public static final int material_personalized_color_on_primary_container = 2131102010;

	public static final int material_personalized_color_on_secondary = 2131102011;

	public static final int material_personalized_color_on_secondary_container = 2131102012;

	public static final int material_personalized_color_on_surface = 2131102013;

	public static final int material_personalized_color_on_surface_inverse = 2131102014;

	public static final int material_personalized_color_on_surface_variant = 2131102015;

	public static final int material_personalized_color_on_tertiary = 2131102016;

	public static final int material_personalized_color_on_tertiary_container = 2131102017;

	public static final int material_personalized_color_outline = 2131102018;

	public static final int material_personalized_color_outline_variant = 2131102019;

	public static final int material_personalized_color_primary = 2131102020;

	public static final int material_personalized_color_primary_container = 2131102021;

	public static final int material_personalized_color_primary_inverse = 2131102022;

	public static final int material_personalized_color_primary_text = 2131102023;

	public static final int material_personalized_color_primary_text_inverse = 2131102024;

	public static final int material_personalized_color_secondary = 2131102025;

	public static final int material_personalized_color_secondary_container = 2131102026;

	public static final int material_personalized_color_secondary_text = 2131102027;

	public static final int material_personalized_color_secondary_text_inverse = 2131102028;

	public static final int material_personalized_color_surface = 2131102029;

	public static final int material_personalized_color_surface_bright = 2131102030;

	public static final int material_personalized_color_surface_container = 2131102031;

	public static final int material_personalized_color_surface_container_high = 2131102032;

	public static final int material_personalized_color_surface_container_highest = 2131102033;

	public static final int material_personalized_color_surface_container_low = 2131102034;

	public static final int material_personalized_color_surface_container_lowest = 2131102035;

	public static final int material_personalized_color_surface_dim = 2131102036;

	public static final int material_personalized_color_surface_inverse = 2131102037;

	public static final int material_personalized_color_surface_variant = 2131102038;

	public static final int material_personalized_color_tertiary = 2131102039;

	public static final int material_personalized_color_tertiary_container = 2131102040;

	public static final int material_personalized_color_text_hint_foreground_inverse = 2131102041;

	public static final int material_personalized_color_text_primary_inverse = 2131102042;

	public static final int material_personalized_color_text_primary_inverse_disable_only = 2131102043;

	public static final int material_personalized_color_text_secondary_and_tertiary_inverse = 2131102044;

	public static final int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 2131102045;

	public static final int material_personalized_hint_foreground = 2131102046;

	public static final int material_personalized_hint_foreground_inverse = 2131102047;

	public static final int material_personalized_primary_inverse_text_disable_only = 2131102048;

	public static final int material_personalized_primary_text_disable_only = 2131102049;

	/**
	 * The slider and timepicker fields close the material run at 2131102060, after which the
	 * numbering jumps to 2131102139 for the mtrl fields.
	 */
	public static final int material_slider_active_tick_marks_color = 2131102050;

	public static final int material_slider_active_track_color = 2131102051;

	public static final int material_slider_halo_color = 2131102052;

	public static final int material_slider_inactive_tick_marks_color = 2131102053;

	public static final int material_slider_inactive_track_color = 2131102054;

	public static final int material_slider_thumb_color = 2131102055;

	public static final int material_timepicker_button_background = 2131102056;

	public static final int material_timepicker_button_stroke = 2131102057;

	public static final int material_timepicker_clock_text_color = 2131102058;

	public static final int material_timepicker_clockface = 2131102059;

	public static final int material_timepicker_modebutton_tint = 2131102060;

	/**
	 * The mtrl fields run contiguously from 2131102139 to 2131102193. Within them, btn_text_btn
	 * sorts before btn_text_color because 'b' precedes 'c' at the point where the names differ.
	 */
	public static final int mtrl_btn_bg_color_selector = 2131102139;

	public static final int mtrl_btn_ripple_color = 2131102140;

	public static final int mtrl_btn_stroke_color_selector = 2131102141;

	public static final int mtrl_btn_text_btn_bg_color_selector = 2131102142;

	public static final int mtrl_btn_text_btn_ripple_color = 2131102143;

	public static final int mtrl_btn_text_color_disabled = 2131102144;

	public static final int mtrl_btn_text_color_selector = 2131102145;

	public static final int mtrl_btn_transparent_bg_color = 2131102146;

	public static final int mtrl_calendar_item_stroke_color = 2131102147;

	public static final int mtrl_calendar_selected_range = 2131102148;

	public static final int mtrl_card_view_foreground = 2131102149;

	public static final int mtrl_card_view_ripple = 2131102150;

	public static final int mtrl_chip_background_color = 2131102151;

	public static final int mtrl_chip_close_icon_tint = 2131102152;

	public static final int mtrl_chip_surface_color = 2131102153;

	public static final int mtrl_chip_text_color = 2131102154;

	public static final int mtrl_choice_chip_background_color = 2131102155;

	public static final int mtrl_choice_chip_ripple_color = 2131102156;

	public static final int mtrl_choice_chip_text_color = 2131102157;

	public static final int mtrl_error = 2131102158;

	public static final int mtrl_fab_bg_color_selector = 2131102159;

	public static final int mtrl_fab_icon_text_color_selector = 2131102160;

	public static final int mtrl_fab_ripple_color = 2131102161;

	public static final int mtrl_filled_background_color = 2131102162;

	public static final int mtrl_filled_icon_tint = 2131102163;

	public static final int mtrl_filled_stroke_color = 2131102164;

	public static final int mtrl_indicator_text_color = 2131102165;

	public static final int mtrl_navigation_bar_colored_item_tint = 2131102166;

	public static final int mtrl_navigation_bar_colored_ripple_color = 2131102167;

	public static final int mtrl_navigation_bar_item_tint = 2131102168;

	public static final int mtrl_navigation_bar_ripple_color = 2131102169;

	public static final int mtrl_navigation_item_background_color = 2131102170;

	public static final int mtrl_navigation_item_icon_tint = 2131102171;

	public static final int mtrl_navigation_item_text_color = 2131102172;

	public static final int mtrl_on_primary_text_btn_text_color_selector = 2131102173;

	public static final int mtrl_on_surface_ripple_color = 2131102174;

	public static final int mtrl_outlined_icon_tint = 2131102175;

	public static final int mtrl_outlined_stroke_color = 2131102176;

	public static final int mtrl_popupmenu_overlay_color = 2131102177;

	public static final int mtrl_scrim_color = 2131102178;

	public static final int mtrl_switch_thumb_icon_tint = 2131102179;

	public static final int mtrl_switch_thumb_tint = 2131102180;

	public static final int mtrl_switch_track_decoration_tint = 2131102181;

	public static final int mtrl_switch_track_tint = 2131102182;

	public static final int mtrl_tabs_colored_ripple_color = 2131102183;

	public static final int mtrl_tabs_icon_color_selector = 2131102184;

	public static final int mtrl_tabs_icon_color_selector_colored = 2131102185;

	public static final int mtrl_tabs_legacy_text_color_selector = 2131102186;

	public static final int mtrl_tabs_ripple_color = 2131102187;

	public static final int mtrl_text_btn_text_color_selector = 2131102188;

	public static final int mtrl_textinput_default_box_stroke_color = 2131102189;

	public static final int mtrl_textinput_disabled_color = 2131102190;

	public static final int mtrl_textinput_filled_box_default_background_color = 2131102191;

	public static final int mtrl_textinput_focused_box_stroke_color = 2131102192;

	public static final int mtrl_textinput_hovered_box_stroke_color = 2131102193;

	/**
	 * The notification fields take 2131102198 to 2131102200 after a four-number gap, and
	 * preference_fallback_accent_color follows alone at 2131102287.
	 */
	public static final int notification_action_color_filter = 2131102198;

	public static final int notification_icon_bg_color = 2131102199;

	public static final int notification_material_background_media_default_color = 2131102200;

	public static final int preference_fallback_accent_color = 2131102287;

	/**
	 * The primary fields pair dark and light variants side by side, 2131102300 to 2131102307.
	 * primary_dark_material sorts before primary_material because 'd' precedes 'm'.
	 */
	public static final int primary_dark_material_dark = 2131102300;

	public static final int primary_dark_material_light = 2131102301;

	public static final int primary_material_dark = 2131102302;

	public static final int primary_material_light = 2131102303;

	public static final int primary_text_default_material_dark = 2131102304;

	public static final int primary_text_default_material_light = 2131102305;

	public static final int primary_text_disabled_material_dark = 2131102306;

	public static final int primary_text_disabled_material_light = 2131102307;

	/**
	 * The ripple, secondary_text and switch_thumb fields appear in three separate runs with gaps
	 * between them: 2131102384 to 2131102385, 2131102405 to 2131102408, and 2131102435 to
	 * 2131102440.
	 */
	public static final int ripple_material_dark = 2131102384;

	public static final int ripple_material_light = 2131102385;

	public static final int secondary_text_default_material_dark = 2131102405;

	public static final int secondary_text_default_material_light = 2131102406;

	public static final int secondary_text_disabled_material_dark = 2131102407;

	public static final int secondary_text_disabled_material_light = 2131102408;

	public static final int switch_thumb_disabled_material_dark = 2131102435;

	public static final int switch_thumb_disabled_material_light = 2131102436;

	public static final int switch_thumb_material_dark = 2131102437;

	public static final int switch_thumb_material_light = 2131102438;

	public static final int switch_thumb_normal_material_dark = 2131102439;

	public static final int switch_thumb_normal_material_light = 2131102440;

	/**
	 * The tips_dialog fields at 2131102474 and 2131102475 and the tooltip fields at 2131102546 and
	 * 2131102547 each form a pair between gaps.
	 */
	public static final int tips_dialog_progress_bar_bg_color = 2131102474;

	public static final int tips_dialog_progress_bar_pro_color = 2131102475;

	public static final int tooltip_background_dark = 2131102546;

	public static final int tooltip_background_light = 2131102547;

	/**
	 * The single-word name white sits at 2131102568, well apart from baselib_white and exo_white.
	 * Those are separate constants with their own IDs, so the three cannot be used in place of one
	 * another.
	 */
	public static final int white = 2131102568;

	/**
	 * The zxing fields close the class with a contiguous run from 2131102598 to 2131102607. The
	 * custom_ forms sort before the plain ones because 'c' precedes 'p', 'r', 's', 't' and 'v'.
	 */
	public static final int zxing_custom_possible_result_points = 2131102598;

	public static final int zxing_custom_result_view = 2131102599;

	public static final int zxing_custom_viewfinder_laser = 2131102600;

	public static final int zxing_custom_viewfinder_mask = 2131102601;

	public static final int zxing_possible_result_points = 2131102602;

	public static final int zxing_result_view = 2131102603;

	public static final int zxing_status_text = 2131102604;

	public static final int zxing_transparent = 2131102605;

	public static final int zxing_viewfinder_laser = 2131102606;

	/**
	 * This last field holds the highest value in the class, 2131102607, still far below
	 * Integer.MAX_VALUE at 2147483647, so every ID fits a positive int. The class ends with no
	 * methods, so all of its use is through these constants.
	 */
	public static final int zxing_viewfinder_mask = 2131102607;
}
