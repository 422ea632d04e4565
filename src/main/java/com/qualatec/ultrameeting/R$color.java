/*
 * Gives each name a fixed int value, and other code reads these constants as lookup keys. Each
 * entry is a public static final int set to a literal, so it is a constant fixed at compile time,
 * and nothing here computes or changes a value. The class holds no instance state and cannot be
 * created, so the fields are the only way in, through the class name. The order of the
 * declarations is unrelated to the size of the values, and the values have gaps, so no key should
 * be derived from another.
 */
package com.qualatec.ultrameeting;

/**
 * The dollar sign is a legal character in a Java identifier, so this is an ordinary top-level
 * class whose source name is R$color exactly as written. Being final, it cannot be subclassed.
 * Together with the private constructor at the end, this means the class exists only as a holder
 * of static constants.
 */
public final class R$color {
  /**
   * Each field like this one is a constant variable in the Java sense: a static final primitive
   * set to a literal. Callers compiled against it copy the literal into their own class files
   * instead of reading the field when they run. If a value here changes, every class that uses it
   * must be recompiled, or it keeps the old number. Being constant also lets these names appear as
   * case labels in a switch.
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
  
  public static final int accent_material_dark = 2131099687;
  
  public static final int accent_material_light = 2131099688;
  
  public static final int adaptive_toolbar_preference_header_background = 2131099689;
  
  public static final int adaptive_toolbar_preference_header_background_dark = 2131099690;
  
  public static final int adaptive_toolbar_preference_header_background_light = 2131099691;
  
  public static final int adaptive_toolbar_preference_header_blue = 2131099692;
  
  public static final int adaptive_toolbar_preference_header_blue_dark = 2131099693;
  
  public static final int adaptive_toolbar_preference_header_blue_light = 2131099694;
  
  public static final int adaptive_toolbar_preference_header_line = 2131099695;
  
  public static final int adaptive_toolbar_preference_header_line_dark = 2131099696;
  
  public static final int adaptive_toolbar_preference_header_line_light = 2131099697;
  
  public static final int adaptive_toolbar_preference_header_omnibox = 2131099698;
  
  public static final int adaptive_toolbar_preference_header_omnibox_dark = 2131099699;
  
  public static final int adaptive_toolbar_preference_header_omnibox_light = 2131099700;
  
  /**
   * The values are not consecutive across the class. This field is 2131099703 while the one before
   * it is 2131099697, and the next one jumps by 40. Code must look up each key by its own name and
   * never reach a neighbour by adding an offset to another field's value.
   */
  public static final int androidx_core_ripple_material_light = 2131099703;
  
  public static final int androidx_core_secondary_text_default_material_light = 2131099704;
  
  public static final int app_common_item_bg_color = 2131099744;
  
  public static final int background_floating_material_dark = 2131099871;
  
  public static final int background_floating_material_light = 2131099872;
  
  public static final int background_material_dark = 2131099873;
  
  public static final int background_material_light = 2131099874;
  
  public static final int base_lib_activity_external_contact_background_color = 2131099876;
  
  public static final int base_lib_activity_external_contact_title_background_color = 2131099877;
  
  public static final int base_lib_activity_title_background_color = 2131099878;
  
  public static final int base_lib_activity_title_pad_view_color = 2131099879;
  
  /**
   * The digits in a name such as this one do not equal the int it holds, which here is 2131099880.
   * Code that needs the number must read the field and must not parse anything from the name.
   */
  public static final int base_lib_app_color_00000000 = 2131099880;
  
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
  
  /**
   * Names in this run differ only in their suffix digits, yet each holds its own value. For
   * example, the ffffffff entry is 2131099915 and the fffffefe entry just above it is 2131099914.
   * A suffix typed one digit off still compiles and quietly selects a different key.
   */
  public static final int base_lib_app_color_ffffffff = 2131099915;
  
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
  
  public static final int base_lib_todo_fragment_background_color = 2131100006;
  
  public static final int base_lib_todo_fragment_search_top_tab_background_color = 2131100007;
  
  public static final int base_lib_todo_fragment_top_tab_background_color = 2131100008;
  
  /**
   * Several fields in separate name groups carry the same digit suffix but hold different values.
   * This one holds 2131100009, while base_lib_app_color_ff1e242a holds 2131099900 and
   * bm_cl_black_1E242A holds 2131100455. They are separate keys, and swapping one for another
   * changes which entry a caller reads.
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
  
  public static final int baselib_app_line_color = 2131100018;
  
  /**
   * The sequence skips 2131100019 between the previous field and this one. Any table or array
   * sized or indexed from these values must allow for holes rather than assume a dense range.
   */
  public static final int baselib_bottom_dialog_bg_color = 2131100020;
  
  public static final int baselib_bottom_dialog_btn_bg_color = 2131100021;
  
  public static final int baselib_bottom_dialog_cancel_text_color = 2131100022;
  
  public static final int baselib_call_bottom_dialog_layout_bg_color = 2131100023;
  
  public static final int baselib_colorAccent = 2131100024;
  
  public static final int baselib_color_1A1A1A_night_FFFFFFE5 = 2131100025;
  
  public static final int baselib_color_1a1a1a_night_ffffff = 2131100026;
  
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
  
  public static final int baselib_white = 2131100080;
  
  public static final int baselib_white_color = 2131100081;
  
  public static final int baseline_error_200 = 2131100082;
  
  public static final int baseline_error_600 = 2131100083;
  
  public static final int baseline_neutral_0 = 2131100084;
  
  public static final int baseline_neutral_0_with_neutral_600_alpha_11_with_primary_600_2 = 2131100085;
  
  public static final int baseline_neutral_0_with_neutral_600_alpha_12_with_primary_600_2 = 2131100086;
  
  public static final int baseline_neutral_0_with_neutral_600_alpha_14_with_primary_600_2 = 2131100087;
  
  public static final int baseline_neutral_0_with_neutral_600_alpha_20_with_primary_600_2 = 2131100088;
  
  public static final int baseline_neutral_0_with_neutral_600_alpha_5_with_primary_600_2 = 2131100089;
  
  public static final int baseline_neutral_0_with_neutral_600_alpha_8_with_primary_600_2 = 2131100090;
  
  public static final int baseline_neutral_10 = 2131100091;
  
  public static final int baseline_neutral_100 = 2131100092;
  
  public static final int baseline_neutral_1000 = 2131100093;
  
  public static final int baseline_neutral_100_alpha_10 = 2131100094;
  
  public static final int baseline_neutral_100_alpha_12 = 2131100095;
  
  public static final int baseline_neutral_100_alpha_38 = 2131100096;
  
  public static final int baseline_neutral_200 = 2131100097;
  
  public static final int baseline_neutral_300 = 2131100098;
  
  public static final int baseline_neutral_300_alpha_38 = 2131100099;
  
  public static final int baseline_neutral_400 = 2131100100;
  
  public static final int baseline_neutral_50 = 2131100101;
  
  public static final int baseline_neutral_500 = 2131100102;
  
  public static final int baseline_neutral_600 = 2131100103;
  
  public static final int baseline_neutral_700 = 2131100104;
  
  public static final int baseline_neutral_800 = 2131100105;
  
  public static final int baseline_neutral_800_alpha_38 = 2131100106;
  
  public static final int baseline_neutral_900 = 2131100107;
  
  public static final int baseline_neutral_900_alpha_10 = 2131100108;
  
  public static final int baseline_neutral_900_alpha_12 = 2131100109;
  
  public static final int baseline_neutral_900_alpha_38 = 2131100110;
  
  public static final int baseline_neutral_900_with_neutral_1000_alpha_30 = 2131100111;
  
  public static final int baseline_neutral_900_with_neutral_1000_alpha_30_with_neutral_variant_400_alpha_15 = 2131100112;
  
  public static final int baseline_neutral_900_with_neutral_100_alpha_38 = 2131100113;
  
  public static final int baseline_neutral_900_with_neutral_200_alpha_11_with_primary_200_alpha_2 = 2131100114;
  
  public static final int baseline_neutral_900_with_neutral_200_alpha_12_with_primary_200_alpha_2 = 2131100115;
  
  public static final int baseline_neutral_900_with_neutral_200_alpha_14_with_primary_200_alpha_2 = 2131100116;
  
  public static final int baseline_neutral_900_with_neutral_200_alpha_20_with_primary_200_alpha_2 = 2131100117;
  
  public static final int baseline_neutral_900_with_neutral_200_alpha_5_with_primary_200_alpha_2 = 2131100118;
  
  public static final int baseline_neutral_900_with_neutral_200_alpha_8_with_primary_200_alpha_2 = 2131100119;
  
  public static final int baseline_neutral_variant_100 = 2131100120;
  
  public static final int baseline_neutral_variant_100_alpha_20 = 2131100121;
  
  public static final int baseline_neutral_variant_200 = 2131100122;
  
  public static final int baseline_neutral_variant_200_alpha_15 = 2131100123;
  
  public static final int baseline_neutral_variant_400 = 2131100124;
  
  public static final int baseline_neutral_variant_500 = 2131100125;
  
  public static final int baseline_neutral_variant_700 = 2131100126;
  
  public static final int baseline_primary_0 = 2131100127;
  
  public static final int baseline_primary_100 = 2131100128;
  
  public static final int baseline_primary_200 = 2131100129;
  
  public static final int baseline_primary_200_alpha_10 = 2131100130;
  
  public static final int baseline_primary_200_alpha_20 = 2131100131;
  
  public static final int baseline_primary_200_alpha_50 = 2131100132;
  
  public static final int baseline_primary_600 = 2131100133;
  
  public static final int baseline_primary_600_alpha_10 = 2131100134;
  
  public static final int baseline_primary_600_alpha_12 = 2131100135;
  
  public static final int baseline_primary_600_alpha_6 = 2131100136;
  
  public static final int baseline_primary_600_alpha_65 = 2131100137;
  
  public static final int baseline_primary_700 = 2131100138;
  
  public static final int baseline_primary_800 = 2131100139;
  
  public static final int baseline_primary_900 = 2131100140;
  
  public static final int baseline_secondary_100 = 2131100141;
  
  public static final int baseline_secondary_100_with_neutral_900_alpha_24 = 2131100142;
  
  public static final int baseline_secondary_100_with_neutral_900_alpha_8 = 2131100143;
  
  public static final int baseline_secondary_300 = 2131100144;
  
  public static final int baseline_secondary_300_with_neutral_100_alpha_24 = 2131100145;
  
  public static final int baseline_secondary_300_with_neutral_100_alpha_8 = 2131100146;
  
  public static final int baseline_secondary_700 = 2131100147;
  
  public static final int baseline_secondary_900 = 2131100148;
  
  public static final int baseline_tertiary_100 = 2131100149;
  
  public static final int baseline_tertiary_200 = 2131100150;
  
  public static final int baseline_tertiary_600 = 2131100151;
  
  public static final int baseline_tertiary_700 = 2131100152;
  
  /**
   * This field marks a jump from 2131100152 to 2131100189. The entries in this name group that
   * follow are also spaced unevenly, for example 2131100189, then 2131100195, then 2131100196.
   */
  public static final int beem_contact_color_0a84ff = 2131100189;
  
  public static final int beem_contact_color_616a73 = 2131100195;
  
  public static final int beem_contact_color_616a73_night_f6f6f6 = 2131100196;
  
  public static final int beem_contact_color_7565D0_night_0a84ff = 2131100198;
  
  public static final int beem_contact_color_DAE0E3_night_1AFFFFFF = 2131100201;
  
  public static final int beem_contact_kit_app_abnormal_theme_navigation_bg_color = 2131100211;
  
  public static final int beem_contact_kit_app_private_setting_title_bg_color = 2131100216;
  
  public static final int beem_contact_search_background_color = 2131100272;
  
  public static final int beem_contact_unblock_tip_color = 2131100274;
  
  public static final int beem_setting_item_content = 2131100395;
  
  public static final int beem_setting_item_divider = 2131100396;
  
  public static final int bg_start_meeting = 2131100437;
  
  public static final int black = 2131100439;
  
  public static final int black_alpha_11 = 2131100441;
  
  public static final int black_alpha_12 = 2131100442;
  
  public static final int black_alpha_20 = 2131100443;
  
  public static final int black_alpha_30 = 2131100444;
  
  public static final int black_alpha_38 = 2131100445;
  
  public static final int black_alpha_5 = 2131100446;
  
  public static final int black_alpha_65 = 2131100447;
  
  public static final int blink_divider = 2131100449;
  
  public static final int blink_text_white = 2131100450;
  
  public static final int blink_transparent = 2131100451;
  
  public static final int blue_when_enabled_dark = 2131100452;
  
  public static final int blue_when_enabled_list = 2131100453;
  
  public static final int bm_cl_black_1E242A = 2131100455;
  
  public static final int bm_cl_cal_meet_list_text_color = 2131100457;
  
  public static final int bm_cl_calendar_draw_line = 2131100458;
  
  public static final int bm_cl_color_blue = 2131100459;
  
  public static final int bm_cl_color_current_time = 2131100460;
  
  public static final int bm_cl_color_divider = 2131100461;
  
  public static final int bm_cl_color_event_background = 2131100462;
  
  public static final int bm_cl_color_hint_text = 2131100463;
  
  public static final int bm_cl_color_meeting_top_bar_bg = 2131100464;
  
  public static final int bm_cl_color_new_event_blue = 2131100465;
  
  public static final int bm_cl_color_progress_bar = 2131100466;
  
  public static final int bm_cl_color_schedule_edit_bg = 2131100467;
  
  public static final int bm_cl_color_schedule_text = 2131100468;
  
  public static final int bm_cl_color_schedule_text_past = 2131100469;
  
  public static final int bm_cl_color_shadow_divider = 2131100470;
  
  public static final int bm_cl_color_time = 2131100471;
  
  public static final int bm_cl_color_transparent = 2131100472;
  
  public static final int bm_cl_color_white = 2131100473;
  
  public static final int bm_cl_day_of_month_text_color = 2131100474;
  
  public static final int bm_cl_draw_right_select_bg = 2131100475;
  
  public static final int bm_cl_draw_right_text = 2131100476;
  
  public static final int bm_cl_draw_right_text_select = 2131100477;
  
  public static final int bm_cl_draw_right_title = 2131100478;
  
  public static final int bm_cl_event_create_bg = 2131100480;
  
  public static final int bm_cl_event_create_save = 2131100481;
  
  public static final int bm_cl_event_diver = 2131100483;
  
  public static final int bm_cl_event_text = 2131100485;
  
  public static final int bm_cl_event_text_select = 2131100486;
  
  public static final int bm_cl_grey_1E242A = 2131100487;
  
  public static final int bm_cl_grey_616A73 = 2131100488;
  
  public static final int bm_cl_grey_8C959E = 2131100489;
  
  public static final int bm_cl_main_content_bg = 2131100490;
  
  public static final int bm_cl_main_content_month_view_bg = 2131100491;
  
  public static final int bm_cl_main_content_top_shadow = 2131100492;
  
  public static final int bm_cl_main_month_bg = 2131100493;
  
  public static final int bm_cl_main_month_text = 2131100494;
  
  public static final int bm_cl_main_month_view_bg = 2131100495;
  
  public static final int bm_cl_main_text = 2131100496;
  
  public static final int bm_cl_meeting_detail_content = 2131100497;
  
  public static final int bm_cl_meeting_detail_title = 2131100498;
  
  public static final int bm_cl_meeting_file_tips_bg = 2131100499;
  
  public static final int bm_cl_meeting_history_item_title = 2131100500;
  
  public static final int bm_cl_meeting_log_action = 2131100501;
  
  public static final int bm_cl_meeting_log_bg = 2131100502;
  
  public static final int bm_cl_meeting_select_team_des = 2131100503;
  
  public static final int bm_cl_meeting_select_team_title = 2131100504;
  
  public static final int bm_cl_month_text = 2131100505;
  
  public static final int bm_cl_month_view_selected_text_color = 2131100506;
  
  public static final int bm_cl_month_view_text = 2131100507;
  
  public static final int bm_cl_purple_7565D0 = 2131100508;
  
  public static final int bm_cl_red_FF4545 = 2131100509;
  
  public static final int bm_cl_ripple_color = 2131100511;
  
  public static final int bm_cl_schedule_detail_btn_1_bc = 2131100516;
  
  public static final int bm_cl_schedule_detail_btn_ended = 2131100517;
  
  public static final int bm_cl_schedule_event_content_bg = 2131100520;
  
  public static final int bm_cl_schedule_event_content_text = 2131100521;
  
  public static final int bm_cl_schedule_event_day_text = 2131100522;
  
  public static final int bm_cl_schedule_event_nothing = 2131100523;
  
  public static final int bm_cl_schedule_event_week_text = 2131100524;
  
  public static final int bm_cl_schedule_month_text = 2131100525;
  
  public static final int bm_cl_schedule_week_text = 2131100527;
  
  public static final int bm_cl_setting_divider = 2131100529;
  
  public static final int bm_cl_sub_user_event_bc_color_black = 2131100531;
  
  public static final int bm_cl_sub_user_event_bc_color_blue = 2131100532;
  
  public static final int bm_cl_sub_user_event_bc_color_green = 2131100533;
  
  public static final int bm_cl_sub_user_event_bc_color_orange = 2131100534;
  
  public static final int bm_cl_sub_user_event_bc_color_pink = 2131100535;
  
  public static final int bm_cl_sub_user_event_bc_color_purple = 2131100536;
  
  public static final int bm_cl_sub_user_event_bc_color_red = 2131100537;
  
  public static final int bm_cl_sub_user_event_bc_color_yellow = 2131100538;
  
  public static final int bm_cl_sub_user_event_color_black = 2131100539;
  
  public static final int bm_cl_sub_user_event_color_blue = 2131100540;
  
  public static final int bm_cl_sub_user_event_color_green = 2131100541;
  
  public static final int bm_cl_sub_user_event_color_orange = 2131100542;
  
  public static final int bm_cl_sub_user_event_color_pink = 2131100543;
  
  public static final int bm_cl_sub_user_event_color_purple = 2131100544;
  
  public static final int bm_cl_sub_user_event_color_red = 2131100545;
  
  public static final int bm_cl_sub_user_event_color_yellow = 2131100546;
  
  public static final int bm_cl_subtitle_text = 2131100547;
  
  public static final int bm_cl_switch_active_color = 2131100548;
  
  public static final int bm_cl_text_hint_color = 2131100549;
  
  public static final int bm_cl_text_title_hint_color = 2131100550;
  
  public static final int bm_cl_time_picker_text = 2131100551;
  
  public static final int bm_cl_time_picker_text_select = 2131100552;
  
  public static final int bm_meeting_doc_des_color = 2131100554;
  
  public static final int bm_meeting_doc_list_item_color = 2131100555;
  
  public static final int bm_meeting_doc_title_color = 2131100556;
  
  public static final int bright_foreground_disabled_material_dark = 2131100562;
  
  public static final int bright_foreground_disabled_material_light = 2131100563;
  
  public static final int bright_foreground_inverse_material_dark = 2131100564;
  
  public static final int bright_foreground_inverse_material_light = 2131100565;
  
  public static final int bright_foreground_material_dark = 2131100566;
  
  public static final int bright_foreground_material_light = 2131100567;
  
  public static final int browser_actions_bg_grey = 2131100573;
  
  public static final int browser_actions_divider_color = 2131100574;
  
  public static final int browser_actions_text_color = 2131100575;
  
  public static final int browser_actions_title_color = 2131100576;
  
  public static final int bu_common_calendar_view_current_date = 2131100578;
  
  public static final int bu_common_content_bg = 2131100579;
  
  public static final int bu_common_delete_dialog_bg_color = 2131100580;
  
  public static final int bu_common_delete_dialog_cancel_txt_color = 2131100581;
  
  public static final int bu_common_delete_dialog_txt_color = 2131100582;
  
  public static final int bu_common_detail_btn_1 = 2131100583;
  
  public static final int bu_common_detail_text_1 = 2131100584;
  
  public static final int bu_common_detail_text_minor = 2131100585;
  
  public static final int bu_common_dialog_bg_color = 2131100586;
  
  public static final int bu_common_dialog_btn_text_color = 2131100587;
  
  public static final int bu_common_dialog_gray_bg_color = 2131100588;
  
  public static final int bu_common_dialog_gray_bg_item_color = 2131100589;
  
  public static final int bu_common_dialog_text_color = 2131100590;
  
  public static final int bu_common_dialog_title_color = 2131100591;
  
  public static final int bu_common_divider = 2131100592;
  
  public static final int bu_common_item_bc = 2131100593;
  
  public static final int bu_common_list_top_bc = 2131100594;
  
  public static final int bu_common_network_error_tip_color = 2131100595;
  
  public static final int bu_common_picker_bg = 2131100596;
  
  public static final int bu_common_picker_default_divider_color = 2131100597;
  
  public static final int bu_common_picker_default_selected_text_color = 2131100598;
  
  public static final int bu_common_picker_default_selector_color = 2131100599;
  
  public static final int bu_common_picker_default_text_color = 2131100600;
  
  public static final int bu_common_process_tint_color = 2131100601;
  
  public static final int bu_common_schedule_detail_btn_1_bc = 2131100602;
  
  public static final int bu_common_select_dialog_item_drive_color = 2131100603;
  
  public static final int bu_common_select_dialog_item_org_name_color = 2131100604;
  
  public static final int bu_common_sub_item = 2131100605;
  
  public static final int bu_common_text_black = 2131100606;
  
  public static final int bu_common_text_blue_color = 2131100607;
  
  public static final int bu_common_title_text = 2131100608;
  
  public static final int bu_common_top_bar_bg_color = 2131100609;
  
  public static final int bu_common_white_color = 2131100610;
  
  public static final int bu_meeting_record_dialog_bc_color = 2131100611;
  
  public static final int bu_meeting_record_dialog_btn_color = 2131100612;
  
  public static final int bu_not_enable_color = 2131100613;
  
  public static final int button_material_dark = 2131100635;
  
  public static final int button_material_light = 2131100636;
  
  public static final int call_1B9746 = 2131100637;
  
  public static final int cardview_dark_background = 2131100711;
  
  public static final int cardview_light_background = 2131100712;
  
  public static final int cardview_shadow_end_color = 2131100713;
  
  public static final int cardview_shadow_start_color = 2131100714;
  
  public static final int cell_bg_color_99000000 = 2131100715;
  
  /**
   * The order of the declarations does not follow the values. This field holds 2131100726, but the
   * color00AAFF field declared further down holds the smaller 2131100721. Reordering these lines
   * has no effect on any value, and the position of a line says nothing about its number.
   */
  public static final int colorAccent = 2131100726;
  
  public static final int colorCACDCE = 2131100727;
  
  public static final int colorD8D8D8 = 2131100728;
  
  public static final int colorE4E6E7 = 2131100729;
  
  public static final int colorFF564F = 2131100730;
  
  public static final int colorPrimary = 2131100731;
  
  public static final int colorPrimaryDark = 2131100732;
  
  /**
   * This field and the four below it hold 2131100721 to 2131100725. They sit numerically just
   * below colorAccent even though they are declared after colorPrimaryDark.
   */
  public static final int color00AAFF = 2131100721;
  
  public static final int color2E3538 = 2131100722;
  
  public static final int color5C6970 = 2131100723;
  
  /**
   * The same digits also appear in color_8C959E (2131100807) and baselib_8C959E (2131100011). All
   * three are separate constants with unequal values, so they are not interchangeable.
   */
  public static final int color8C959E = 2131100724;
  
  public static final int color8F9CA3 = 2131100725;
  
  public static final int color_0A84FF = 2131100735;
  
  public static final int color_0F1C24 = 2131100736;
  
  public static final int color_11232E = 2131100738;
  
  public static final int color_151515 = 2131100739;
  
  public static final int color_152B38 = 2131100741;
  
  public static final int color_1AFFFFFF = 2131100745;
  
  public static final int color_1E1E1E = 2131100746;
  
  public static final int color_1E242A_night_E6FFFFFF = 2131100754;
  
  public static final int color_242424 = 2131100763;
  
  public static final int color_2A2A2A = 2131100766;
  
  public static final int color_33363B = 2131100769;
  
  public static final int color_3370FE = 2131100770;
  
  public static final int color_337565D0_night_330A84FF = 2131100773;
  
  public static final int color_616A73_night_66FFFFFF = 2131100784;
  
  public static final int color_66FFFFFF = 2131100790;
  
  /**
   * This field and the next one have names that differ only in letter case, and they hold
   * different values: 2131100799 for this one and 2131100800 for the next. Java identifiers are
   * case sensitive, so both compile side by side, and choosing the wrong case gives no compile
   * error.
   */
  public static final int color_7A7A7A = 2131100799;
  
  public static final int color_7a7a7a = 2131100800;
  
  public static final int color_8C959E = 2131100807;
  
  public static final int color_8c959e_night_7a7a7a = 2131100813;
  
  public static final int color_993C3C43 = 2131100815;
  
  public static final int color_BDBDBD = 2131100820;
  
  /**
   * The names of this field and color_E6FFFFFF, two lines below, differ by a single character.
   * Their values, 2131100829 and 2131100833, are unrelated to those characters.
   */
  public static final int color_E5FFFFFF = 2131100829;
  
  public static final int color_E611232E = 2131100830;
  
  public static final int color_E6FFFFFF = 2131100833;
  
  public static final int color_F6F6F6 = 2131100846;
  
  public static final int color_FF453A = 2131100854;
  
  public static final int color_FF4545 = 2131100855;
  
  public static final int color_FFFFFF = 2131100860;
  
  public static final int color_ebebeb = 2131100887;
  
  public static final int color_fafafa_night_08ffffff = 2131100900;
  
  public static final int color_ffffff_night_0fffffff = 2131100910;
  
  public static final int color_picker_background_color = 2131100925;
  
  public static final int color_picker_border_color = 2131100926;
  
  public static final int color_rate_bg = 2131100927;
  
  public static final int color_rate_edit = 2131100928;
  
  public static final int color_rate_edit_hint = 2131100929;
  
  public static final int color_rate_title = 2131100930;
  
  public static final int color_rate_toast_bg = 2131100931;
  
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
  
  public static final int common_business_activity_background_color = 2131100964;
  
  public static final int common_business_alert_dialog_bc_color = 2131100965;
  
  public static final int common_business_alert_dialog_line_color = 2131100966;
  
  public static final int common_business_app_abnormal_theme_navigation_bg_color = 2131100967;
  
  public static final int common_business_app_color_black = 2131100968;
  
  public static final int common_business_colorPrimary = 2131100969;
  
  public static final int common_business_color_0A84FF = 2131100970;
  
  public static final int common_business_color_0F1C24 = 2131100971;
  
  public static final int common_business_color_11232E = 2131100972;
  
  public static final int common_business_color_1E1E1E = 2131100973;
  
  public static final int common_business_color_1a7565d0_night_1a0a84ff = 2131100974;
  
  public static final int common_business_color_3370fe_night_00eaff = 2131100975;
  
  public static final int common_business_color_7a7a7a = 2131100976;
  
  public static final int common_business_color_D9D9D9_night_33ffffff = 2131100977;
  
  public static final int common_business_color_EBECF0_night_1AFFFFFF = 2131100978;
  
  public static final int common_business_color_F5F6F7_night_2A2A2A = 2131100979;
  
  public static final int common_business_color_F5F6F7_night_FF11232E = 2131100980;
  
  public static final int common_business_color_FFFFFF_night_11232E = 2131100981;
  
  public static final int common_business_color_e6e6e6_night_1affffff = 2131100982;
  
  public static final int common_business_color_ebecf0 = 2131100983;
  
  public static final int common_business_color_f2f2f2_night_0fffffff = 2131100984;
  
  public static final int common_business_color_ffffff_night_0f1c24 = 2131100985;
  
  public static final int common_business_color_ffffff_night_ffffff = 2131100986;
  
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
   * The values jump here from 2131101006 to 2131101026. This is another place where neighbouring
   * fields are far apart numerically.
   */
  public static final int common_dialog_base_line = 2131101026;
  
  public static final int common_dialog_base_text = 2131101027;
  
  public static final int common_edit_title_bar_bg = 2131101029;
  
  public static final int common_edit_title_menu_color = 2131101030;
  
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
  
  public static final int common_home_edit_title_bar_bg = 2131101042;
  
  public static final int common_m3_dialog_base_bc_color = 2131101043;
  
  public static final int common_m3_dialog_base_btn_color = 2131101044;
  
  public static final int common_m3_dialog_base_title_color = 2131101045;
  
  public static final int common_switch_button_bg_color = 2131101047;
  
  public static final int common_ui_action_bar_edit_icon_color = 2131101048;
  
  public static final int common_ui_search_action_hint_color = 2131101049;
  
  public static final int common_ui_search_action_text_color = 2131101050;
  
  public static final int common_widget_color_1A1A1A_night_FFFFFF = 2131101051;
  
  public static final int default_bg_color_baseline = 2131101074;
  
  public static final int default_bg_color_blue = 2131101075;
  
  public static final int default_bg_color_blue_dark = 2131101076;
  
  public static final int default_bg_color_blue_light = 2131101077;
  
  public static final int default_bg_color_dark = 2131101078;
  
  public static final int default_bg_color_dark_elev_1_baseline = 2131101079;
  
  public static final int default_bg_color_dark_elev_2_baseline = 2131101080;
  
  public static final int default_bg_color_dark_elev_3_baseline = 2131101081;
  
  public static final int default_bg_color_dark_elev_4_baseline = 2131101082;
  
  public static final int default_bg_color_dark_elev_5_baseline = 2131101083;
  
  public static final int default_bg_color_dark_elev_6_baseline = 2131101084;
  
  public static final int default_bg_color_elev_1_baseline = 2131101085;
  
  public static final int default_bg_color_elev_2_baseline = 2131101086;
  
  public static final int default_bg_color_elev_3_baseline = 2131101087;
  
  public static final int default_bg_color_elev_4_baseline = 2131101088;
  
  public static final int default_bg_color_elev_5_baseline = 2131101089;
  
  public static final int default_bg_color_elev_6_baseline = 2131101090;
  
  public static final int default_bg_color_light = 2131101091;
  
  public static final int default_bg_color_light_elev_1_baseline = 2131101092;
  
  public static final int default_bg_color_light_elev_2_baseline = 2131101093;
  
  public static final int default_bg_color_light_elev_3_baseline = 2131101094;
  
  public static final int default_bg_color_light_elev_4_baseline = 2131101095;
  
  public static final int default_bg_color_light_elev_5_baseline = 2131101096;
  
  public static final int default_bg_color_light_elev_6_baseline = 2131101097;
  
  public static final int default_bg_color_secondary = 2131101098;
  
  public static final int default_bg_color_secondary_dark = 2131101099;
  
  public static final int default_bg_color_secondary_light = 2131101100;
  
  public static final int default_control_color_active_baseline = 2131101108;
  
  public static final int default_control_color_active_dark = 2131101109;
  
  public static final int default_control_color_active_light = 2131101110;
  
  public static final int default_control_color_highlight_dark = 2131101111;
  
  public static final int default_control_color_highlight_light = 2131101112;
  
  public static final int default_control_color_normal_baseline = 2131101113;
  
  public static final int default_control_color_normal_dark = 2131101114;
  
  public static final int default_control_color_normal_light = 2131101115;
  
  public static final int default_green = 2131101119;
  
  public static final int default_green_dark = 2131101120;
  
  public static final int default_green_light = 2131101121;
  
  public static final int default_icon_color_accent1_baseline = 2131101122;
  
  public static final int default_icon_color_baseline = 2131101123;
  
  public static final int default_icon_color_blue_dark = 2131101124;
  
  public static final int default_icon_color_blue_light = 2131101125;
  
  public static final int default_icon_color_dark = 2131101126;
  
  public static final int default_icon_color_disabled_baseline = 2131101127;
  
  public static final int default_icon_color_disabled_dark = 2131101128;
  
  public static final int default_icon_color_disabled_inverse_baseline = 2131101129;
  
  public static final int default_icon_color_disabled_light = 2131101130;
  
  public static final int default_icon_color_inverse_baseline = 2131101131;
  
  public static final int default_icon_color_inverse_dark = 2131101132;
  
  public static final int default_icon_color_inverse_light = 2131101133;
  
  public static final int default_icon_color_light = 2131101134;
  
  public static final int default_icon_color_on_accent1_baseline = 2131101135;
  
  public static final int default_icon_color_on_accent1_dark = 2131101136;
  
  public static final int default_icon_color_on_accent1_light = 2131101137;
  
  public static final int default_icon_color_secondary_baseline = 2131101138;
  
  public static final int default_icon_color_secondary_dark = 2131101139;
  
  public static final int default_icon_color_secondary_light = 2131101140;
  
  public static final int default_red = 2131101142;
  
  public static final int default_red_dark = 2131101143;
  
  public static final int default_red_light = 2131101144;
  
  public static final int default_scrim_color = 2131101145;
  
  public static final int default_text_color_baseline = 2131101149;
  
  public static final int default_text_color_blue_baseline = 2131101150;
  
  public static final int default_text_color_blue_dark = 2131101151;
  
  public static final int default_text_color_blue_light = 2131101152;
  
  public static final int default_text_color_dark = 2131101153;
  
  public static final int default_text_color_disabled_dark = 2131101154;
  
  public static final int default_text_color_disabled_light = 2131101155;
  
  public static final int default_text_color_error = 2131101156;
  
  public static final int default_text_color_error_dark = 2131101157;
  
  public static final int default_text_color_error_light = 2131101158;
  
  public static final int default_text_color_light = 2131101159;
  
  public static final int default_text_color_light_list = 2131101160;
  
  public static final int default_text_color_link_baseline = 2131101161;
  
  public static final int default_text_color_link_dark = 2131101162;
  
  public static final int default_text_color_link_disabled_baseline = 2131101163;
  
  public static final int default_text_color_link_disabled_dark = 2131101164;
  
  public static final int default_text_color_link_disabled_light = 2131101165;
  
  public static final int default_text_color_link_light = 2131101166;
  
  public static final int default_text_color_list_baseline = 2131101167;
  
  public static final int default_text_color_on_accent1_baseline = 2131101168;
  
  public static final int default_text_color_on_accent1_baseline_list = 2131101169;
  
  public static final int default_text_color_on_accent1_dark = 2131101170;
  
  public static final int default_text_color_on_accent1_disabled_baseline = 2131101171;
  
  public static final int default_text_color_on_accent1_light = 2131101172;
  
  public static final int default_text_color_on_accent2_container_baseline = 2131101173;
  
  public static final int default_text_color_secondary_baseline = 2131101174;
  
  public static final int default_text_color_secondary_dark = 2131101175;
  
  public static final int default_text_color_secondary_light = 2131101176;
  
  public static final int default_text_color_secondary_light_list = 2131101177;
  
  public static final int default_text_color_secondary_list_baseline = 2131101178;
  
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
  
  public static final int dialog_bg_color_baseline = 2131101219;
  
  public static final int dialog_bg_color_dark_baseline = 2131101220;
  
  public static final int dialog_bg_color_light_baseline = 2131101221;
  
  public static final int dim_foreground_disabled_material_dark = 2131101227;
  
  public static final int dim_foreground_disabled_material_light = 2131101228;
  
  public static final int dim_foreground_material_dark = 2131101229;
  
  public static final int dim_foreground_material_light = 2131101230;
  
  public static final int divider_line_bg_color_baseline = 2131101231;
  
  public static final int divider_line_bg_color_dark = 2131101232;
  
  public static final int divider_line_bg_color_light = 2131101233;
  
  public static final int drag_handlebar_color_baseline = 2131101234;
  
  public static final int dropdown_dark_divider_color = 2131101235;
  
  public static final int dropdown_divider_color = 2131101236;
  
  public static final int emui_color_gray_1 = 2131101237;
  
  public static final int emui_color_gray_10 = 2131101238;
  
  public static final int emui_color_gray_7 = 2131101239;
  
  public static final int error_color_material_dark = 2131101240;
  
  public static final int error_color_material_light = 2131101241;
  
  public static final int exo_black_opacity_60 = 2131101243;
  
  public static final int exo_black_opacity_70 = 2131101244;
  
  public static final int exo_bottom_bar_background = 2131101245;
  
  public static final int exo_edit_mode_background_color = 2131101246;
  
  public static final int exo_error_message_background_color = 2131101247;
  
  public static final int exo_styled_error_message_background = 2131101248;
  
  public static final int exo_white = 2131101249;
  
  public static final int exo_white_opacity_70 = 2131101250;
  
  public static final int feed_header_active_tab_bg_color_baseline = 2131101251;
  
  public static final int feed_header_section_bg_color_baseline = 2131101252;
  
  public static final int feed_header_section_bg_color_disabled_baseline = 2131101253;
  
  public static final int filled_button_bg = 2131101257;
  
  public static final int filled_button_bg_color = 2131101258;
  
  public static final int filled_button_bg_color_dark = 2131101259;
  
  public static final int filled_button_bg_color_disabled = 2131101260;
  
  public static final int filled_button_bg_color_disabled_dark = 2131101261;
  
  public static final int filled_button_bg_color_disabled_light = 2131101262;
  
  public static final int filled_button_bg_color_light = 2131101263;
  
  public static final int filled_button_ripple_color = 2131101264;
  
  public static final int find_result_bar_active = 2131101267;
  
  public static final int find_result_bar_active_border = 2131101268;
  
  public static final int find_result_bar_result = 2131101269;
  
  public static final int find_result_bar_result_border = 2131101270;
  
  public static final int foreground_material_dark = 2131101272;
  
  public static final int foreground_material_light = 2131101273;
  
  public static final int google_blue_50 = 2131101278;
  
  public static final int google_blue_grey_500 = 2131101279;
  
  public static final int google_blue_grey_900 = 2131101280;
  
  public static final int google_green_300 = 2131101281;
  
  public static final int google_green_600 = 2131101282;
  
  public static final int google_red_300 = 2131101283;
  
  public static final int google_red_600 = 2131101284;
  
  public static final int green_50 = 2131101285;
  
  public static final int hairline_stroke_color_baseline = 2131101292;
  
  public static final int hairline_stroke_color_dark = 2131101293;
  
  public static final int hairline_stroke_color_light = 2131101294;
  
  public static final int header_background_dark = 2131101295;
  
  public static final int highlight_color_on_dark_text = 2131101296;
  
  public static final int highlight_color_on_light_text = 2131101297;
  
  public static final int highlighted_text_material_dark = 2131101298;
  
  public static final int highlighted_text_material_light = 2131101299;
  
  public static final int image_loading_color = 2131101304;
  
  public static final int image_loading_color_dark = 2131101305;
  
  public static final int image_loading_color_light = 2131101306;
  
  public static final int incognito_card_bg_color = 2131101311;
  
  public static final int incognito_history_placeholder_bottom_circle_color = 2131101312;
  
  public static final int incognito_history_placeholder_stroke_color = 2131101313;
  
  public static final int incognito_icon_filled_bg_color = 2131101314;
  
  public static final int incognito_icon_filled_bg_color_dark = 2131101315;
  
  public static final int incognito_icon_filled_bg_color_light = 2131101316;
  
  public static final int infobar_background_color = 2131101317;
  
  public static final int insecure_context_payment_disabled_message_text = 2131101319;
  
  public static final int iph_highlight_blue = 2131101320;
  
  public static final int iph_highlight_blue_dark = 2131101321;
  
  public static final int iph_highlight_blue_light = 2131101322;
  
  /**
   * This field follows a gap from 2131101322 to 2131101463, one of the widest in the class. It
   * shows again that the spread of values cannot be inferred from how many fields are declared.
   */
  public static final int legacy_bg_color_dark_elev_1 = 2131101463;
  
  public static final int legacy_bg_color_dark_elev_4 = 2131101464;
  
  public static final int legacy_bg_color_elev_1 = 2131101465;
  
  public static final int legacy_bg_color_elev_4 = 2131101466;
  
  public static final int legacy_bg_color_light_elev_1 = 2131101467;
  
  public static final int legacy_bg_color_light_elev_4 = 2131101468;
  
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
   * The values skip from 2131101895 to 2131101905 between the previous field and this one.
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
  
  public static final int meeting_activity_bg_color = 2131102072;
  
  public static final int meeting_activity_title_bg_color = 2131102073;
  
  public static final int meeting_activity_title_status_bar_bg_color = 2131102074;
  
  public static final int meeting_background_color = 2131102075;
  
  public static final int meeting_bg_progress_meeting_notice = 2131102076;
  
  public static final int meeting_chat_room_activity_bg_color = 2131102077;
  
  public static final int meeting_chat_room_text_color = 2131102078;
  
  public static final int meeting_conversation_status_bar_color = 2131102079;
  
  public static final int meeting_dialog_host_quit_line_color = 2131102080;
  
  public static final int meeting_extension_input_bg_color = 2131102081;
  
  public static final int meeting_fragment_chat_text_color = 2131102082;
  
  public static final int meeting_input_edit_hint = 2131102083;
  
  public static final int meeting_input_edit_text = 2131102084;
  
  public static final int meeting_member_manager_activity_bg_color = 2131102085;
  
  public static final int meeting_member_manager_invite_text_color = 2131102086;
  
  public static final int meeting_member_manager_text_color = 2131102087;
  
  public static final int meeting_read_receipt_status = 2131102088;
  
  public static final int meeting_secondary_color = 2131102089;
  
  public static final int meeting_setting_item_bg_color = 2131102090;
  
  public static final int meeting_text_color = 2131102091;
  
  public static final int meeting_text_color_return_to_meeting = 2131102092;
  
  public static final int meeting_video_setting_text_color = 2131102093;
  
  public static final int menu_action_bar_bg_color_baseline = 2131102101;
  
  public static final int menu_action_bar_bg_color_dark_baseline = 2131102102;
  
  public static final int menu_action_bar_bg_color_light_baseline = 2131102103;
  
  public static final int menu_item_bg_color = 2131102104;
  
  public static final int menu_item_bg_color_baseline = 2131102105;
  
  public static final int menu_item_bg_color_dark_baseline = 2131102106;
  
  public static final int menu_item_bg_color_light_baseline = 2131102107;
  
  public static final int modern_blue_300 = 2131102111;
  
  public static final int modern_blue_300_alpha_10 = 2131102112;
  
  public static final int modern_blue_300_alpha_50 = 2131102113;
  
  public static final int modern_blue_600 = 2131102114;
  
  public static final int modern_blue_600_alpha_10 = 2131102115;
  
  public static final int modern_blue_600_alpha_12 = 2131102116;
  
  public static final int modern_blue_600_alpha_6 = 2131102117;
  
  public static final int modern_blue_600_alpha_65 = 2131102118;
  
  public static final int modern_blue_700 = 2131102119;
  
  public static final int modern_blue_800 = 2131102120;
  
  public static final int modern_grey_100 = 2131102121;
  
  public static final int modern_grey_100_alpha_38 = 2131102122;
  
  public static final int modern_grey_200 = 2131102123;
  
  public static final int modern_grey_300 = 2131102124;
  
  public static final int modern_grey_300_alpha_38 = 2131102125;
  
  public static final int modern_grey_400 = 2131102126;
  
  public static final int modern_grey_50 = 2131102127;
  
  public static final int modern_grey_500 = 2131102128;
  
  public static final int modern_grey_600 = 2131102129;
  
  public static final int modern_grey_700 = 2131102130;
  
  public static final int modern_grey_800 = 2131102131;
  
  public static final int modern_grey_800_alpha_38 = 2131102132;
  
  public static final int modern_grey_900 = 2131102133;
  
  public static final int modern_grey_900_alpha_38 = 2131102134;
  
  public static final int modern_grey_900_with_grey_200_alpha_11 = 2131102135;
  
  public static final int modern_white = 2131102136;
  
  public static final int modern_yellow_300 = 2131102137;
  
  public static final int modern_yellow_500 = 2131102138;
  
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
   * The sequence skips from 2131102193 to 2131102198 here.
   */
  public static final int notification_action_color_filter = 2131102198;
  
  public static final int notification_icon_bg_color = 2131102199;
  
  public static final int notification_material_background_media_default_color = 2131102200;
  
  public static final int ntp_incognito_icon_color = 2131102201;
  
  /**
   * The values jump from 2131102201 to 2131102219 at this field.
   */
  public static final int omnibox_bg_color = 2131102219;
  
  public static final int omnibox_bg_color_dark = 2131102220;
  
  public static final int omnibox_bg_color_incognito = 2131102221;
  
  public static final int omnibox_bg_color_light = 2131102222;
  
  public static final int password_cancel_color = 2131102236;
  
  public static final int password_join_color = 2131102237;
  
  public static final int preference_fallback_accent_color = 2131102287;
  
  public static final int preference_highlighted_bg_color = 2131102288;
  
  public static final int preference_highlighted_bg_color_dark = 2131102289;
  
  public static final int preference_highlighted_bg_color_light = 2131102290;
  
  public static final int price_drop_annotation_bg_color = 2131102294;
  
  public static final int price_drop_annotation_bg_color_dark = 2131102295;
  
  public static final int price_drop_annotation_bg_color_light = 2131102296;
  
  public static final int price_drop_annotation_text_green = 2131102297;
  
  public static final int price_drop_annotation_text_green_dark = 2131102298;
  
  public static final int price_drop_annotation_text_green_light = 2131102299;
  
  public static final int primary_dark_material_dark = 2131102300;
  
  public static final int primary_dark_material_light = 2131102301;
  
  public static final int primary_material_dark = 2131102302;
  
  public static final int primary_material_light = 2131102303;
  
  public static final int primary_text_default_material_dark = 2131102304;
  
  public static final int primary_text_default_material_light = 2131102305;
  
  public static final int primary_text_disabled_material_dark = 2131102306;
  
  public static final int primary_text_disabled_material_light = 2131102307;
  
  public static final int promo_illustration_bg_color = 2131102308;
  
  public static final int promo_illustration_bg_color_dark = 2131102309;
  
  public static final int promo_illustration_bg_color_light = 2131102310;
  
  public static final int rating_star_yellow = 2131102317;
  
  public static final int rating_star_yellow_dark = 2131102318;
  
  public static final int rating_star_yellow_light = 2131102319;
  
  /**
   * This field follows a gap from 2131102319 to 2131102381.
   */
  public static final int ripple_color_blue = 2131102381;
  
  public static final int ripple_color_blue_dark = 2131102382;
  
  public static final int ripple_color_blue_light = 2131102383;
  
  public static final int ripple_material_dark = 2131102384;
  
  public static final int ripple_material_light = 2131102385;
  
  public static final int secondary_text_default_material_dark = 2131102405;
  
  public static final int secondary_text_default_material_light = 2131102406;
  
  public static final int secondary_text_disabled_material_dark = 2131102407;
  
  public static final int secondary_text_disabled_material_light = 2131102408;
  
  public static final int setting_item_bg = 2131102416;
  
  public static final int sheet_bg_color_baseline = 2131102425;
  
  public static final int snackbar_background_color_baseline = 2131102427;
  
  public static final int switch_item_thumb = 2131102432;
  
  public static final int switch_item_track = 2131102433;
  
  public static final int switch_thumb_disabled_material_dark = 2131102435;
  
  public static final int switch_thumb_disabled_material_light = 2131102436;
  
  public static final int switch_thumb_material_dark = 2131102437;
  
  public static final int switch_thumb_material_light = 2131102438;
  
  public static final int switch_thumb_normal_material_dark = 2131102439;
  
  public static final int switch_thumb_normal_material_light = 2131102440;
  
  public static final int system_neutral1_10 = 2131102441;
  
  public static final int system_neutral1_900 = 2131102442;
  
  public static final int text_button_ripple_color = 2131102461;
  
  public static final int tips_dialog_progress_bar_bg_color = 2131102474;
  
  public static final int tips_dialog_progress_bar_pro_color = 2131102475;
  
  public static final int toast_bg_color_baseline = 2131102476;
  
  /**
   * The values jump from 2131102476 to 2131102546 here, between two neighbouring declarations.
   */
  public static final int tooltip_background_dark = 2131102546;
  
  public static final int tooltip_background_light = 2131102547;
  
  public static final int vector_tint_color = 2131102563;
  
  public static final int vector_tint_theme_color = 2131102564;
  
  /**
   * This field is 2131102568, while the field before it is 2131102564. Nothing in between is
   * declared, so a lookup by an in-between number matches no name in this class.
   */
  public static final int white = 2131102568;
  
  public static final int white_alpha_12 = 2131102570;
  
  public static final int white_alpha_20 = 2131102571;
  
  public static final int white_alpha_24 = 2131102572;
  
  public static final int white_alpha_32 = 2131102573;
  
  public static final int white_alpha_38 = 2131102574;
  
  public static final int white_alpha_5 = 2131102575;
  
  public static final int white_alpha_50 = 2131102576;
  
  public static final int white_alpha_6 = 2131102577;
  
  public static final int white_alpha_60 = 2131102578;
  
  public static final int white_alpha_65 = 2131102579;
  
  public static final int white_alpha_70 = 2131102580;
  
  public static final int white_alpha_75 = 2131102581;
  
  public static final int white_alpha_8 = 2131102582;
  
  public static final int white_board_pencil_color_black = 2131102583;
  
  public static final int white_board_pencil_color_blue = 2131102584;
  
  public static final int white_board_pencil_color_cyan = 2131102585;
  
  public static final int white_board_pencil_color_gray = 2131102586;
  
  public static final int white_board_pencil_color_green = 2131102587;
  
  public static final int white_board_pencil_color_orange = 2131102588;
  
  public static final int white_board_pencil_color_purple = 2131102589;
  
  public static final int white_board_pencil_color_red = 2131102590;
  
  public static final int white_board_pencil_color_yellow = 2131102591;
  
  public static final int widget_color_e3ceff_night_1affffff = 2131102593;
  
  public static final int widget_color_ececec_night_54626b = 2131102594;
  
  public static final int widget_color_f2f2f2_night_1affffff = 2131102595;
  
  public static final int widget_color_ffffff_night_0f1c24 = 2131102596;
  
  public static final int widget_color_ffffff_night_b0c0cb = 2131102597;
  
  /**
   * The zxing fields come in pairs of similar names, such as zxing_custom_result_view and
   * zxing_result_view. Each name of a pair holds its own distinct value, so the two are not
   * aliases.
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
  
  public static final int zxing_viewfinder_mask = 2131102607;
  
  /**
   * The constructor is private and empty, so no code outside this class can create an instance.
   * The fields are reached only through the class name, as R$color.white for example.
   */
  private R$color() {}
}
