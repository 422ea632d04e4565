/*
 * Declares 1085 int constants, each an Android resource ID that other code passes to lookups such
 * as Context.getColor to get a color at run time; the int is a handle to a resource, not a color
 * itself. Every value has the shape 0x7f06EEEE: 0x7f is the application package byte, 0x06 is the
 * type byte shared by the whole class, and the low 16 bits are the entry index, from 14 at the top
 * to 2959 at the bottom. Values rise strictly down the file, so no two fields share an ID. The
 * class holds no state and needs no call order; readers only load its static fields.
 */
package com.qualatec.widget;

/**
 * Final, so nothing can extend it, and its only constructor is private, so other classes cannot
 * create an instance; every use goes through a static field. Each field is a static final int set
 * from a literal, which makes it a constant variable: javac copies the number into every class
 * that reads it, so a value edited here reaches a reader only after that reader is recompiled. The
 * numbers come from the resource build and can change when resources are added or removed, so
 * other code should name these fields rather than repeat their literals.
 */
public final class R$color {
  /**
   * Worked split of this first value: 0x7f06000e >>> 24 is 0x7f (127), (0x7f06000e >>> 16) & 0xFF
   * is 0x06, and 0x7f06000e & 0xFFFF is 14, the lowest entry index in the class. The run of fields
   * that share this prefix is 25 long and unbroken, from 0x7f06000e to 0x7f060026 (entries 14 to
   * 38): 38 − 14 + 1 = 25.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f06000e;

  /**
   * The _dark name comes one ID before its _light partner (0x...0e, then 0x...0f) because the
   * names are ordered by character code and "dark" sorts before "light". The hint_foreground,
   * primary_text_disable_only, primary_text and secondary_text pairs in this run show the same
   * adjacency.
   */
  public static final int abc_background_cache_hint_selector_material_light = 0x7f06000f;

  public static final int abc_btn_colored_borderless_text_material = 0x7f060010;

  public static final int abc_btn_colored_text_material = 0x7f060011;

  public static final int abc_color_highlight_material = 0x7f060012;

  /**
   * The unsuffixed name takes 0x...13 and its _light variant 0x...14: a name sorts before any
   * longer name it is a prefix of.
   */
  public static final int abc_decor_view_status_guard = 0x7f060013;

  public static final int abc_decor_view_status_guard_light = 0x7f060014;

  public static final int abc_hint_foreground_material_dark = 0x7f060015;

  public static final int abc_hint_foreground_material_light = 0x7f060016;

  public static final int abc_primary_text_disable_only_material_dark = 0x7f060017;

  public static final int abc_primary_text_disable_only_material_light = 0x7f060018;

  public static final int abc_primary_text_material_dark = 0x7f060019;

  public static final int abc_primary_text_material_light = 0x7f06001a;

  /**
   * The same prefix rule places the bare search_url_text entry (0x...1b) ahead of its _normal,
   * _pressed and _selected variants, which follow at 0x...1c to 0x...1e.
   */
  public static final int abc_search_url_text = 0x7f06001b;

  public static final int abc_search_url_text_normal = 0x7f06001c;

  public static final int abc_search_url_text_pressed = 0x7f06001d;

  public static final int abc_search_url_text_selected = 0x7f06001e;

  public static final int abc_secondary_text_material_dark = 0x7f06001f;

  public static final int abc_secondary_text_material_light = 0x7f060020;

  /**
   * Six tint entries, 0x...21 to 0x...26, close the 25-field run at entry 38.
   */
  public static final int abc_tint_btn_checkable = 0x7f060021;

  public static final int abc_tint_default = 0x7f060022;

  public static final int abc_tint_edittext = 0x7f060023;

  public static final int abc_tint_seek_thumb = 0x7f060024;

  public static final int abc_tint_spinner = 0x7f060025;

  public static final int abc_tint_switch_track = 0x7f060026;

  /**
   * This pair takes entries 39 and 40, directly after the run that ends at 38, so the numbering
   * does not restart when the name prefix changes.
   */
  public static final int accent_material_dark = 0x7f060027;

  public static final int accent_material_light = 0x7f060028;

  /**
   * The value jumps here from 0x7f060028 to 0x7f060037 (entry 40 to 55). Fields that sit next to
   * each other in this file need not hold neighbouring IDs, so one ID must never be derived from
   * another by adding an offset unless the run between them is shown to be unbroken.
   */
  public static final int androidx_core_ripple_material_light = 0x7f060037;

  public static final int androidx_core_secondary_text_default_material_light = 0x7f060038;

  /**
   * This is 0x7f060060 (entry 96). A near-identical name, base_lib_common_item_bg_color, holds
   * 0x7f060116 further down; the two are separate resources, and a lookup with one never returns
   * the other's value.
   */
  public static final int app_common_item_bg_color = 0x7f060060;

  /**
   * Four unbroken entries, 0x...df to 0x...e2 (223 to 226); the background_floating pair sorts
   * ahead of the background_material pair because "f" comes before "m".
   */
  public static final int background_floating_material_dark = 0x7f0600df;

  public static final int background_floating_material_light = 0x7f0600e0;

  public static final int background_material_dark = 0x7f0600e1;

  public static final int background_material_light = 0x7f0600e2;

  /**
   * A run of 133 fields with the base_lib_ prefix starts here and is unbroken from 0x7f0600e4 to
   * 0x7f060168: entries 228 to 360, and 360 − 228 + 1 = 133. It begins two above the previous
   * field (226), so entry 227 is not held by any field in this class.
   */
  public static final int base_lib_activity_external_contact_background_color = 0x7f0600e4;

  public static final int base_lib_activity_external_contact_title_background_color = 0x7f0600e5;

  public static final int base_lib_activity_title_background_color = 0x7f0600e6;

  public static final int base_lib_activity_title_pad_view_color = 0x7f0600e7;

  /**
   * A 36-field sub-run, 0x7f0600e8 to 0x7f06010b (entries 232 to 267), whose names end in hex-like
   * suffixes. The suffix is only part of the identifier: the int stored here is a resource ID, and
   * handing it to a setter that wants a color int, such as View.setBackgroundColor, would paint
   * the ID's own bits; resolve it through getColor first.
   */
  public static final int base_lib_app_color_00000000 = 0x7f0600e8;

  /**
   * 11232E sits at 0x...e9, before 1a000000 at 0x...ea, because the second characters compare as
   * "1" against "a" and digits have lower codes than letters. The later field ending ff11232e is a
   * different resource at 0x...f9.
   */
  public static final int base_lib_app_color_11232E = 0x7f0600e9;

  public static final int base_lib_app_color_1a000000 = 0x7f0600ea;

  public static final int base_lib_app_color_1a7565d0 = 0x7f0600eb;

  public static final int base_lib_app_color_1affffff = 0x7f0600ec;

  public static final int base_lib_app_color_38ffffff = 0x7f0600ed;

  public static final int base_lib_app_color_4dffffff = 0x7f0600ee;

  public static final int base_lib_app_color_66ffffff = 0x7f0600ef;

  public static final int base_lib_app_color_998c959e = 0x7f0600f0;

  public static final int base_lib_app_color_99ffffff = 0x7f0600f1;

  public static final int base_lib_app_color_cc0f1c24 = 0x7f0600f2;

  public static final int base_lib_app_color_ccffffff = 0x7f0600f3;

  public static final int base_lib_app_color_e68c959e = 0x7f0600f4;

  public static final int base_lib_app_color_e6ffffff = 0x7f0600f5;

  public static final int base_lib_app_color_f5f8f3ff = 0x7f0600f6;

  public static final int base_lib_app_color_ff0a84ff = 0x7f0600f7;

  public static final int base_lib_app_color_ff0f1c24 = 0x7f0600f8;

  public static final int base_lib_app_color_ff11232e = 0x7f0600f9;

  public static final int base_lib_app_color_ff152b38 = 0x7f0600fa;

  public static final int base_lib_app_color_ff1e1e1e = 0x7f0600fb;

  public static final int base_lib_app_color_ff1e242a = 0x7f0600fc;

  public static final int base_lib_app_color_ff34c759 = 0x7f0600fd;

  public static final int base_lib_app_color_ff5714ab = 0x7f0600fe;

  public static final int base_lib_app_color_ff616a73 = 0x7f0600ff;

  public static final int base_lib_app_color_ff7565d0 = 0x7f060100;

  public static final int base_lib_app_color_ff8c959e = 0x7f060101;

  public static final int base_lib_app_color_ffc9b9ee = 0x7f060102;

  public static final int base_lib_app_color_ffdae0e3 = 0x7f060103;

  public static final int base_lib_app_color_ffe9ecee = 0x7f060104;

  public static final int base_lib_app_color_fff0e5ff = 0x7f060105;

  public static final int base_lib_app_color_fff1f2f3 = 0x7f060106;

  public static final int base_lib_app_color_fff4ebff = 0x7f060107;

  public static final int base_lib_app_color_fff5f6f7 = 0x7f060108;

  public static final int base_lib_app_color_ffff4545 = 0x7f060109;

  public static final int base_lib_app_color_fffffefe = 0x7f06010a;

  public static final int base_lib_app_color_ffffffff = 0x7f06010b;

  /**
   * Six calendar-related entries run without a break from 0x...10c to 0x...111, followed by four
   * call-related entries at 0x...112 to 0x...115.
   */
  public static final int base_lib_calendar_detail_background_color = 0x7f06010c;

  public static final int base_lib_calendar_detail_title_background_color = 0x7f06010d;

  public static final int base_lib_calendar_fragment_background_color = 0x7f06010e;

  public static final int base_lib_calendar_fragment_day_header_background_color = 0x7f06010f;

  public static final int base_lib_calendar_fragment_week_header_background_color = 0x7f060110;

  public static final int base_lib_calendar_setting_item_background_color = 0x7f060111;

  public static final int base_lib_call_detail_activity_title_background_color = 0x7f060112;

  public static final int base_lib_call_detail_start_call_color = 0x7f060113;

  public static final int base_lib_call_detail_view_background_color = 0x7f060114;

  public static final int base_lib_call_fragment_background_color = 0x7f060115;

  public static final int base_lib_common_item_bg_color = 0x7f060116;

  /**
   * 22 unbroken contact-related entries, 0x7f060117 to 0x7f06012c: 0x12c − 0x117 = 21, plus one.
   */
  public static final int base_lib_contact_activity_background_color = 0x7f060117;

  public static final int base_lib_contact_activity_title_background_color = 0x7f060118;

  public static final int base_lib_contact_empty_background_color = 0x7f060119;

  public static final int base_lib_contact_empty_btn_text_color = 0x7f06011a;

  public static final int base_lib_contact_empty_text_color = 0x7f06011b;

  public static final int base_lib_contact_group_activity_background_color = 0x7f06011c;

  public static final int base_lib_contact_group_activity_title_background_color = 0x7f06011d;

  public static final int base_lib_contact_group_indicator_unselect_text_color = 0x7f06011e;

  public static final int base_lib_contact_group_item_member_count_text_color = 0x7f06011f;

  public static final int base_lib_contact_group_item_team_tag_text_color = 0x7f060120;

  public static final int base_lib_contact_invite_more_contact_text_color = 0x7f060121;

  public static final int base_lib_contact_item_background_color = 0x7f060122;

  public static final int base_lib_contact_item_name_text_color = 0x7f060123;

  public static final int base_lib_contact_item_text_color = 0x7f060124;

  public static final int base_lib_contact_no_data_background_color = 0x7f060125;

  public static final int base_lib_contact_no_permission_access_text_color = 0x7f060126;

  public static final int base_lib_contact_no_permission_background_color = 0x7f060127;

  public static final int base_lib_contact_no_permission_text_color = 0x7f060128;

  public static final int base_lib_contact_org_activity_hierarchy_text_color = 0x7f060129;

  public static final int base_lib_contact_org_activity_hierarchy_theme_text_color = 0x7f06012a;

  public static final int base_lib_contact_org_department_name_text_color = 0x7f06012b;

  public static final int base_lib_contact_sidebar_item_text_color = 0x7f06012c;

  /**
   * Eleven conversation-related entries, 0x...12d to 0x...137, with no gaps; the lone input-panel
   * divider entry after them takes 0x...138.
   */
  public static final int base_lib_conversation_activity_background_color = 0x7f06012d;

  public static final int base_lib_conversation_activity_title_background_color = 0x7f06012e;

  public static final int base_lib_conversation_call_missed_message_background_color = 0x7f06012f;

  public static final int base_lib_conversation_extension_emoji_background_color = 0x7f060130;

  public static final int base_lib_conversation_fragment_background_color = 0x7f060131;

  public static final int base_lib_conversation_input_panel_background_color = 0x7f060132;

  public static final int base_lib_conversation_pin_message_background_color = 0x7f060133;

  public static final int base_lib_conversation_record_on_press_background_color = 0x7f060134;

  public static final int base_lib_conversation_sticker_dialog_background_color = 0x7f060135;

  public static final int base_lib_conversation_stranger_container_background_color = 0x7f060136;

  public static final int base_lib_conversation_unread_text_color = 0x7f060137;

  public static final int base_lib_input_panel_divider_color = 0x7f060138;

  /**
   * Five main_ entries at 0x...139 to 0x...13d, then eight meeting_fragment entries at 0x...13e to
   * 0x...145, both unbroken.
   */
  public static final int base_lib_main_activity_background_color = 0x7f060139;

  public static final int base_lib_main_calendar_fragment_title_background_color = 0x7f06013a;

  public static final int base_lib_main_drive_fragment_title_background_color = 0x7f06013b;

  public static final int base_lib_main_meeting_fragment_title_background_color = 0x7f06013c;

  public static final int base_lib_main_todo_fragment_title_background_color = 0x7f06013d;

  public static final int base_lib_meeting_fragment_background_color = 0x7f06013e;

  public static final int base_lib_meeting_fragment_meeting_background_color = 0x7f06013f;

  public static final int base_lib_meeting_fragment_meeting_content_background_color = 0x7f060140;

  public static final int base_lib_meeting_fragment_meeting_detail_background_color = 0x7f060141;

  public static final int base_lib_meeting_fragment_meeting_detail_title_background_color = 0x7f060142;

  public static final int base_lib_meeting_fragment_meeting_item_background_color = 0x7f060143;

  public static final int base_lib_meeting_fragment_meeting_item_decoration_background_color = 0x7f060144;

  public static final int base_lib_meeting_fragment_meeting_title_background_color = 0x7f060145;

  /**
   * Fifteen message_ entries fill 0x...146 to 0x...154 without a break: 0x154 − 0x146 = 14, plus
   * one.
   */
  public static final int base_lib_message_file_size_text_color = 0x7f060146;

  public static final int base_lib_message_file_top_background_color = 0x7f060147;

  public static final int base_lib_message_location_des_text_color = 0x7f060148;

  public static final int base_lib_message_poll_anonymous_color = 0x7f060149;

  public static final int base_lib_message_poll_message_background_color = 0x7f06014a;

  public static final int base_lib_message_poll_message_line_background_color = 0x7f06014b;

  public static final int base_lib_message_poll_message_time_background_color = 0x7f06014c;

  public static final int base_lib_message_poll_result_color = 0x7f06014d;

  public static final int base_lib_message_poll_result_people_count_color = 0x7f06014e;

  public static final int base_lib_message_poll_result_progress_background_color = 0x7f06014f;

  public static final int base_lib_message_poll_result_progress_color = 0x7f060150;

  public static final int base_lib_message_poll_title_color = 0x7f060151;

  public static final int base_lib_message_robot_background_color = 0x7f060152;

  public static final int base_lib_message_robot_stroke_background_color = 0x7f060153;

  public static final int base_lib_message_sticker_content_time_color = 0x7f060154;

  public static final int base_lib_profile_activity_background_color = 0x7f060155;

  public static final int base_lib_profile_detail_item_key_text_color = 0x7f060156;

  public static final int base_lib_profile_detail_single_call_start_time_text_color = 0x7f060157;

  public static final int base_lib_profile_detail_user_name_color = 0x7f060158;

  public static final int base_lib_select_common_business_empty_background_color = 0x7f060159;

  public static final int base_lib_select_common_business_fragment_background_color = 0x7f06015a;

  public static final int base_lib_select_common_business_fragment_line_color = 0x7f06015b;

  public static final int base_lib_select_common_business_item_char_background_color = 0x7f06015c;

  public static final int base_lib_select_common_business_search_background_color = 0x7f06015d;

  public static final int base_lib_select_common_business_select_count_background_color = 0x7f06015e;

  public static final int base_lib_select_common_business_select_count_text_color = 0x7f06015f;

  public static final int base_lib_select_common_business_selected_name_color = 0x7f060160;

  public static final int base_lib_select_common_business_tag_text_color = 0x7f060161;

  public static final int base_lib_select_common_business_unselect_mask_item_background_color = 0x7f060162;

  public static final int base_lib_select_common_business_with_text_item_background_color = 0x7f060163;

  public static final int base_lib_select_contact_background_color = 0x7f060164;

  public static final int base_lib_select_contact_title_background_color = 0x7f060165;

  public static final int base_lib_todo_fragment_background_color = 0x7f060166;

  public static final int base_lib_todo_fragment_search_top_tab_background_color = 0x7f060167;

  public static final int base_lib_todo_fragment_top_tab_background_color = 0x7f060168;

  /**
   * The baselib_ run begins at 0x7f060169, one past the end of base_lib_ at 0x...168; baselib_
   * sorts after base_lib_ because "_" (0x5F) has a lower code than "l" (0x6C). It holds 72 fields
   * spread over the 73 values 0x...169 to 0x...1b1 (entries 361 to 433).
   */
  public static final int baselib_1E242A = 0x7f060169;

  public static final int baselib_3370FE = 0x7f06016a;

  public static final int baselib_8C959E = 0x7f06016b;

  public static final int baselib_activity_bg_color = 0x7f06016c;

  public static final int baselib_activity_main_bg_color = 0x7f06016d;

  public static final int baselib_activity_stance_bg_color = 0x7f06016e;

  public static final int baselib_activity_stance_black_color = 0x7f06016f;

  public static final int baselib_activity_title_bg_color = 0x7f060170;

  public static final int baselib_activity_title_right_text_color = 0x7f060171;

  public static final int baselib_app_line_color = 0x7f060172;

  /**
   * The value steps from 0x...172 above to 0x...174 here, so 0x...173 belongs to no field; because
   * of this step the run's field count cannot be read off its first and last IDs.
   */
  public static final int baselib_bottom_dialog_bg_color = 0x7f060174;

  public static final int baselib_bottom_dialog_btn_bg_color = 0x7f060175;

  public static final int baselib_bottom_dialog_cancel_text_color = 0x7f060176;

  public static final int baselib_call_bottom_dialog_layout_bg_color = 0x7f060177;

  /**
   * colorAccent takes 0x...178, ahead of every baselib_color_ entry (from 0x...179), because "A"
   * (0x41) compares below "_" (0x5F); names are ordered by character code, not without regard to
   * case.
   */
  public static final int baselib_colorAccent = 0x7f060178;

  public static final int baselib_color_1A1A1A_night_FFFFFFE5 = 0x7f060179;

  /**
   * Two fields whose names differ only in letter case hold different IDs: the upper-case form is
   * 0x...179 and this one is 0x...17a, placed after because "A" sorts before "a". Changing the
   * case in a reference switches to a different resource.
   */
  public static final int baselib_color_1a1a1a_night_ffffff = 0x7f06017a;

  public static final int baselib_color_1e242a_night_e6ffffff = 0x7f06017b;

  public static final int baselib_color_3370FE_night_7565D0 = 0x7f06017c;

  public static final int baselib_color_7565D0_night_0A84FF = 0x7f06017d;

  public static final int baselib_color_8C959E_night_66ffffff = 0x7f06017e;

  public static final int baselib_color_999999_night_99FFFFFF = 0x7f06017f;

  public static final int baselib_color_DAE0E3_night_2A2A2A = 0x7f060180;

  public static final int baselib_color_EBECF0_night_1AFFFFFF = 0x7f060181;

  public static final int baselib_color_FFFFFF_night_11232E = 0x7f060182;

  public static final int baselib_color_FFFFFF_night_1AFFFFFF = 0x7f060183;

  public static final int baselib_color_FFFFFF_night_E6FFFFFF = 0x7f060184;

  public static final int baselib_color_FFFFFF_night_FF0F1C24 = 0x7f060185;

  /**
   * black_text lands at 0x...186, between the upper-case FFFFFF_night_FF0F1C24 entry (0x...185)
   * and the lower-case ff1e242a entry (0x...187): upper-case "F", then "b", then lower-case "f" in
   * character-code order.
   */
  public static final int baselib_color_black_text = 0x7f060186;

  /**
   * Three fields with near-identical names hold three separate resources:
   * baselib_color_1e242a_night_e6ffffff is 0x...17b, this one is 0x...187, and
   * color_1E242A_night_E6FFFFFF further down is 0x...452.
   */
  public static final int baselib_color_ff1e242a_night_e6ffffff = 0x7f060187;

  public static final int baselib_common_bg_40p_night_60p_alpha = 0x7f060188;

  public static final int baselib_common_title_background_color = 0x7f060189;

  public static final int baselib_crop_image_status_bar = 0x7f06018a;

  public static final int baselib_cursor_color = 0x7f06018b;

  public static final int baselib_def_bg_cursor = 0x7f06018c;

  public static final int baselib_def_bg_selected = 0x7f06018d;

  public static final int baselib_default_text_color = 0x7f06018e;

  public static final int baselib_default_text_color_1e242a = 0x7f06018f;

  public static final int baselib_dialog_base_line = 0x7f060190;

  public static final int baselib_dialog_bg_color = 0x7f060191;

  public static final int baselib_dialog_black_tip_bg = 0x7f060192;

  public static final int baselib_dialog_black_tip_ok = 0x7f060193;

  public static final int baselib_dialog_black_tip_title = 0x7f060194;

  public static final int baselib_e2ee_info_text_color = 0x7f060195;

  public static final int baselib_main_theme_color = 0x7f060196;

  public static final int baselib_main_title_text_color = 0x7f060197;

  public static final int baselib_pin_code_solid = 0x7f060198;

  public static final int baselib_pin_code_stroke = 0x7f060199;

  public static final int baselib_progress_bar_center_color = 0x7f06019a;

  public static final int baselib_progress_bar_end_color = 0x7f06019b;

  public static final int baselib_progress_bar_start_color = 0x7f06019c;

  public static final int baselib_secret_info_text_color = 0x7f06019d;

  public static final int baselib_secret_no_create_color = 0x7f06019e;

  public static final int baselib_share_action_item_bg_color = 0x7f06019f;

  public static final int baselib_share_action_item_line_color = 0x7f0601a0;

  public static final int baselib_status_bar_bg_color = 0x7f0601a1;

  /**
   * The three theme_button_text entries sit at 0x...1a2, 0x...1a3 and 0x...1a4 in the order
   * enable, un_enable, selector; the title_right_text trio at 0x...1ab to 0x...1ad follows the
   * same pattern.
   */
  public static final int baselib_theme_button_text_color_enable = 0x7f0601a2;

  public static final int baselib_theme_button_text_color_un_enable = 0x7f0601a3;

  public static final int baselib_theme_button_text_selector = 0x7f0601a4;

  public static final int baselib_theme_color = 0x7f0601a5;

  public static final int baselib_theme_text_color = 0x7f0601a6;

  public static final int baselib_tip_dialog_confirm_text_color = 0x7f0601a7;

  public static final int baselib_tip_dialog_text_color = 0x7f0601a8;

  public static final int baselib_tip_dialog_theme_text_color = 0x7f0601a9;

  public static final int baselib_title_bottom_text_color = 0x7f0601aa;

  public static final int baselib_title_right_text_color_enable = 0x7f0601ab;

  public static final int baselib_title_right_text_color_un_enable = 0x7f0601ac;

  public static final int baselib_title_right_text_selector = 0x7f0601ad;

  /**
   * One of three separate transparent entries: this one is 0x7f0601ae, common_business_transparent
   * is 0x7f06054d and zxing_transparent is 0x7f060b8d.
   */
  public static final int baselib_transparent = 0x7f0601ae;

  public static final int baselib_ui_search_action_bar_shape_color = 0x7f0601af;

  /**
   * baselib_white is 0x...1b0 and baselib_white_color 0x...1b1, the last baselib_ entry; the bare
   * white field near the bottom of the class is a distinct resource at 0x7f060b68.
   */
  public static final int baselib_white = 0x7f0601b0;

  public static final int baselib_white_color = 0x7f0601b1;

  /**
   * The eleven fields from here through the setting item divider do not form an unbroken run:
   * their entries are 0x21d, 0x223, 0x224, 0x226, 0x229, 0x233, 0x238, 0x270, 0x272, 0x2eb and
   * 0x2ec, with only two adjacent pairs (0x223/0x224 and 0x2eb/0x2ec).
   */
  public static final int beem_contact_color_0a84ff = 0x7f06021d;

  public static final int beem_contact_color_616a73 = 0x7f060223;

  public static final int beem_contact_color_616a73_night_f6f6f6 = 0x7f060224;

  public static final int beem_contact_color_7565D0_night_0a84ff = 0x7f060226;

  public static final int beem_contact_color_DAE0E3_night_1AFFFFFF = 0x7f060229;

  public static final int beem_contact_kit_app_abnormal_theme_navigation_bg_color = 0x7f060233;

  public static final int beem_contact_kit_app_private_setting_title_bg_color = 0x7f060238;

  public static final int beem_contact_search_background_color = 0x7f060270;

  public static final int beem_contact_unblock_tip_color = 0x7f060272;

  public static final int beem_setting_item_content = 0x7f0602eb;

  public static final int beem_setting_item_divider = 0x7f0602ec;

  /**
   * The bare black entry is 0x7f060317 (entry 791); m3_ref_palette_black, further down at
   * 0x7f060768, is a separate resource.
   */
  public static final int black = 0x7f060317;

  /**
   * Six unbroken entries, 0x...392 to 0x...397 (914 to 919), in the order disabled, inverse,
   * plain, with each dark name directly ahead of its light partner.
   */
  public static final int bright_foreground_disabled_material_dark = 0x7f060392;

  public static final int bright_foreground_disabled_material_light = 0x7f060393;

  public static final int bright_foreground_inverse_material_dark = 0x7f060394;

  public static final int bright_foreground_inverse_material_light = 0x7f060395;

  public static final int bright_foreground_material_dark = 0x7f060396;

  public static final int bright_foreground_material_light = 0x7f060397;

  /**
   * Four entries at 0x...39d to 0x...3a0, then a two-entry pair at 0x...3db and 0x...3dc that runs
   * straight on into the single call entry at 0x...3dd.
   */
  public static final int browser_actions_bg_grey = 0x7f06039d;

  public static final int browser_actions_divider_color = 0x7f06039e;

  public static final int browser_actions_text_color = 0x7f06039f;

  public static final int browser_actions_title_color = 0x7f0603a0;

  public static final int button_material_dark = 0x7f0603db;

  public static final int button_material_light = 0x7f0603dc;

  public static final int call_1B9746 = 0x7f0603dd;

  /**
   * Four cardview entries, 0x...427 to 0x...42a, unbroken.
   */
  public static final int cardview_dark_background = 0x7f060427;

  public static final int cardview_light_background = 0x7f060428;

  public static final int cardview_shadow_end_color = 0x7f060429;

  public static final int cardview_shadow_start_color = 0x7f06042a;

  /**
   * The nine fields with the plain color_ prefix are scattered: 0x452, 0x465, 0x470, 0x48d, 0x48f,
   * 0x494, 0x4d7, 0x4e4 and 0x4ee, no two of them adjacent. Their order (digits, then upper-case
   * B, then lower-case e and f) again follows character codes.
   */
  public static final int color_1E242A_night_E6FFFFFF = 0x7f060452;

  public static final int color_337565D0_night_330A84FF = 0x7f060465;

  public static final int color_616A73_night_66FFFFFF = 0x7f060470;

  public static final int color_8c959e_night_7a7a7a = 0x7f06048d;

  public static final int color_993C3C43 = 0x7f06048f;

  public static final int color_BDBDBD = 0x7f060494;

  public static final int color_ebebeb = 0x7f0604d7;

  public static final int color_fafafa_night_08ffffff = 0x7f0604e4;

  public static final int color_ffffff_night_0fffffff = 0x7f0604ee;

  /**
   * Sixteen entries sharing a prefix fill 0x7f060513 to 0x7f060522. From here the run stays
   * unbroken through the next field and the whole common_business_ block, up to 0x7f06054e: 60
   * fields covering entries 1299 to 1358.
   */
  public static final int com_facebook_blue = 0x7f060513;

  public static final int com_facebook_button_background_color = 0x7f060514;

  public static final int com_facebook_button_background_color_disabled = 0x7f060515;

  public static final int com_facebook_button_background_color_pressed = 0x7f060516;

  public static final int com_facebook_button_send_background_color = 0x7f060517;

  public static final int com_facebook_button_send_background_color_pressed = 0x7f060518;

  public static final int com_facebook_button_text_color = 0x7f060519;

  public static final int com_facebook_device_auth_text = 0x7f06051a;

  public static final int com_facebook_likeboxcountview_border_color = 0x7f06051b;

  public static final int com_facebook_likeboxcountview_text_color = 0x7f06051c;

  public static final int com_facebook_likeview_text_color = 0x7f06051d;

  public static final int com_facebook_messenger_blue = 0x7f06051e;

  public static final int com_facebook_primary_button_disabled_text_color = 0x7f06051f;

  public static final int com_facebook_primary_button_pressed_text_color = 0x7f060520;

  public static final int com_facebook_primary_button_text_color = 0x7f060521;

  public static final int com_facebook_send_button_text_color = 0x7f060522;

  /**
   * This field lands between the previous sixteen and the common_ names because its fourth
   * character, "_", has a lower code than the "m" of "common".
   */
  public static final int com_smart_login_code = 0x7f060523;

  /**
   * The common_business_ block is 43 unbroken fields, 0x...524 to 0x...54e: 0x54e − 0x524 = 42,
   * plus one.
   */
  public static final int common_business_activity_background_color = 0x7f060524;

  public static final int common_business_alert_dialog_bc_color = 0x7f060525;

  public static final int common_business_alert_dialog_line_color = 0x7f060526;

  public static final int common_business_app_abnormal_theme_navigation_bg_color = 0x7f060527;

  public static final int common_business_app_color_black = 0x7f060528;

  /**
   * colorPrimary (0x...529) comes before the 17 common_business_color_ entries (0x...52a to
   * 0x...53a) because "P" sorts below "_".
   */
  public static final int common_business_colorPrimary = 0x7f060529;

  public static final int common_business_color_0A84FF = 0x7f06052a;

  public static final int common_business_color_0F1C24 = 0x7f06052b;

  public static final int common_business_color_11232E = 0x7f06052c;

  public static final int common_business_color_1E1E1E = 0x7f06052d;

  /**
   * The 1a7565d0 name follows 1E1E1E (0x...52d) at 0x...52e because upper-case "E" sorts before
   * lower-case "a".
   */
  public static final int common_business_color_1a7565d0_night_1a0a84ff = 0x7f06052e;

  public static final int common_business_color_3370fe_night_00eaff = 0x7f06052f;

  public static final int common_business_color_7a7a7a = 0x7f060530;

  public static final int common_business_color_D9D9D9_night_33ffffff = 0x7f060531;

  public static final int common_business_color_EBECF0_night_1AFFFFFF = 0x7f060532;

  public static final int common_business_color_F5F6F7_night_2A2A2A = 0x7f060533;

  public static final int common_business_color_F5F6F7_night_FF11232E = 0x7f060534;

  public static final int common_business_color_FFFFFF_night_11232E = 0x7f060535;

  public static final int common_business_color_e6e6e6_night_1affffff = 0x7f060536;

  public static final int common_business_color_ebecf0 = 0x7f060537;

  public static final int common_business_color_f2f2f2_night_0fffffff = 0x7f060538;

  public static final int common_business_color_ffffff_night_0f1c24 = 0x7f060539;

  public static final int common_business_color_ffffff_night_ffffff = 0x7f06053a;

  public static final int common_business_dialog_main_btn_color = 0x7f06053b;

  public static final int common_business_dialog_title_color = 0x7f06053c;

  public static final int common_business_edit_title_text_color = 0x7f06053d;

  public static final int common_business_emoji_grid_item_bg = 0x7f06053e;

  public static final int common_business_emotion_view_bg_color = 0x7f06053f;

  public static final int common_business_input_ext_emoticon_bg_color = 0x7f060540;

  public static final int common_business_no_recent_emotion_text_color = 0x7f060541;

  public static final int common_business_robot_conversation_tag_bg = 0x7f060542;

  public static final int common_business_robot_conversation_tag_txt = 0x7f060543;

  /**
   * Nine title-related entries take 0x...544 to 0x...54c, then transparent at 0x...54d and the
   * umbrella entry at 0x...54e close the block.
   */
  public static final int common_business_title_right_color = 0x7f060544;

  public static final int common_business_title_right_text_disable_color = 0x7f060545;

  public static final int common_business_title_right_text_enable_color = 0x7f060546;

  public static final int common_business_title_tap_to_view_color = 0x7f060547;

  public static final int common_business_title_text_black_mode_color = 0x7f060548;

  public static final int common_business_title_text_color = 0x7f060549;

  public static final int common_business_title_text_enable_color = 0x7f06054a;

  public static final int common_business_title_text_unable_color = 0x7f06054b;

  public static final int common_business_title_typing_text_color = 0x7f06054c;

  public static final int common_business_transparent = 0x7f06054d;

  public static final int common_business_umbrella_bg = 0x7f06054e;

  /**
   * The next value jumps from 0x...54e to 0x...565, 23 entries higher (1358 to 1381); this field
   * and the one below hold 0x...565 and 0x...566.
   */
  public static final int common_edit_title_bar_bg = 0x7f060565;

  public static final int common_edit_title_menu_color = 0x7f060566;

  /**
   * Eleven unbroken entries, 0x...567 to 0x...571 (1383 to 1393): a base dark entry with its four
   * state-suffixed variants, the same five for light, then one tint entry.
   */
  public static final int common_google_signin_btn_text_dark = 0x7f060567;

  public static final int common_google_signin_btn_text_dark_default = 0x7f060568;

  public static final int common_google_signin_btn_text_dark_disabled = 0x7f060569;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f06056a;

  public static final int common_google_signin_btn_text_dark_pressed = 0x7f06056b;

  public static final int common_google_signin_btn_text_light = 0x7f06056c;

  public static final int common_google_signin_btn_text_light_default = 0x7f06056d;

  public static final int common_google_signin_btn_text_light_disabled = 0x7f06056e;

  public static final int common_google_signin_btn_text_light_focused = 0x7f06056f;

  public static final int common_google_signin_btn_text_light_pressed = 0x7f060570;

  public static final int common_google_signin_btn_tint = 0x7f060571;

  /**
   * common_home_edit_title_bar_bg (0x...572) is a separate resource from common_edit_title_bar_bg
   * (0x...565), even though the names share most of their words.
   */
  public static final int common_home_edit_title_bar_bg = 0x7f060572;

  /**
   * Three dialog entries, 0x...573 to 0x...575; the next field skips to 0x...578.
   */
  public static final int common_m3_dialog_base_bc_color = 0x7f060573;

  public static final int common_m3_dialog_base_btn_color = 0x7f060574;

  public static final int common_m3_dialog_base_title_color = 0x7f060575;

  public static final int common_ui_action_bar_edit_icon_color = 0x7f060578;

  public static final int common_ui_search_action_hint_color = 0x7f060579;

  public static final int common_ui_search_action_text_color = 0x7f06057a;

  /**
   * The last common_ entry is 0x...57b; the design_ run that follows starts 130 entries higher, at
   * 0x...5fd.
   */
  public static final int common_widget_color_1A1A1A_night_FFFFFF = 0x7f06057b;

  /**
   * 38 unbroken design_ entries, 0x7f0605fd to 0x7f060622 (1533 to 1570).
   */
  public static final int design_bottom_navigation_shadow_color = 0x7f0605fd;

  public static final int design_box_stroke_color = 0x7f0605fe;

  /**
   * Thirteen dark default entries fill 0x...5ff to 0x...60b, and the thirteen plain default
   * entries below use the same suffixes in the same order at 0x...60c to 0x...618. Each plain
   * entry is therefore its dark twin plus 13; for example, background: 0x5ff + 0xd = 0x60c.
   */
  public static final int design_dark_default_color_background = 0x7f0605ff;

  public static final int design_dark_default_color_error = 0x7f060600;

  public static final int design_dark_default_color_on_background = 0x7f060601;

  public static final int design_dark_default_color_on_error = 0x7f060602;

  public static final int design_dark_default_color_on_primary = 0x7f060603;

  public static final int design_dark_default_color_on_secondary = 0x7f060604;

  public static final int design_dark_default_color_on_surface = 0x7f060605;

  public static final int design_dark_default_color_primary = 0x7f060606;

  public static final int design_dark_default_color_primary_dark = 0x7f060607;

  public static final int design_dark_default_color_primary_variant = 0x7f060608;

  public static final int design_dark_default_color_secondary = 0x7f060609;

  public static final int design_dark_default_color_secondary_variant = 0x7f06060a;

  public static final int design_dark_default_color_surface = 0x7f06060b;

  public static final int design_default_color_background = 0x7f06060c;

  public static final int design_default_color_error = 0x7f06060d;

  public static final int design_default_color_on_background = 0x7f06060e;

  public static final int design_default_color_on_error = 0x7f06060f;

  public static final int design_default_color_on_primary = 0x7f060610;

  public static final int design_default_color_on_secondary = 0x7f060611;

  public static final int design_default_color_on_surface = 0x7f060612;

  public static final int design_default_color_primary = 0x7f060613;

  public static final int design_default_color_primary_dark = 0x7f060614;

  public static final int design_default_color_primary_variant = 0x7f060615;

  public static final int design_default_color_secondary = 0x7f060616;

  public static final int design_default_color_secondary_variant = 0x7f060617;

  public static final int design_default_color_surface = 0x7f060618;

  /**
   * design_error (0x...619) is distinct from design_default_color_error (0x...60d) and
   * design_dark_default_color_error (0x...600).
   */
  public static final int design_error = 0x7f060619;

  /**
   * Seven fab entries, 0x...61a to 0x...620. The shadow trio runs end, mid, start, which is
   * alphabetical order rather than any order along a shadow.
   */
  public static final int design_fab_shadow_end_color = 0x7f06061a;

  public static final int design_fab_shadow_mid_color = 0x7f06061b;

  public static final int design_fab_shadow_start_color = 0x7f06061c;

  public static final int design_fab_stroke_end_inner_color = 0x7f06061d;

  public static final int design_fab_stroke_end_outer_color = 0x7f06061e;

  public static final int design_fab_stroke_top_inner_color = 0x7f06061f;

  public static final int design_fab_stroke_top_outer_color = 0x7f060620;

  public static final int design_icon_tint = 0x7f060621;

  public static final int design_snackbar_background_color = 0x7f060622;

  /**
   * Four dim_foreground entries, 0x...62b to 0x...62e, unbroken.
   */
  public static final int dim_foreground_disabled_material_dark = 0x7f06062b;

  public static final int dim_foreground_disabled_material_light = 0x7f06062c;

  public static final int dim_foreground_material_dark = 0x7f06062d;

  public static final int dim_foreground_material_light = 0x7f06062e;

  /**
   * These three take 0x...635, 0x...636 and 0x...637 with suffixes 1, 10 and 7. Text ordering puts
   * "10" before "7", so the ID order does not follow the numeric suffix.
   */
  public static final int emui_color_gray_1 = 0x7f060635;

  public static final int emui_color_gray_10 = 0x7f060636;

  public static final int emui_color_gray_7 = 0x7f060637;

  /**
   * The error_color pair at 0x...638 and 0x...639 runs straight on from the previous three; the
   * next eight fields then fill 0x...63b to 0x...642 without a break.
   */
  public static final int error_color_material_dark = 0x7f060638;

  public static final int error_color_material_light = 0x7f060639;

  public static final int exo_black_opacity_60 = 0x7f06063b;

  public static final int exo_black_opacity_70 = 0x7f06063c;

  public static final int exo_bottom_bar_background = 0x7f06063d;

  public static final int exo_edit_mode_background_color = 0x7f06063e;

  public static final int exo_error_message_background_color = 0x7f06063f;

  public static final int exo_styled_error_message_background = 0x7f060640;

  public static final int exo_white = 0x7f060641;

  public static final int exo_white_opacity_70 = 0x7f060642;

  /**
   * Two pairs: foreground at 0x...658/0x...659 and highlighted_text at 0x...672/0x...673, each
   * with dark ahead of light.
   */
  public static final int foreground_material_dark = 0x7f060658;

  public static final int foreground_material_light = 0x7f060659;

  public static final int highlighted_text_material_dark = 0x7f060672;

  public static final int highlighted_text_material_light = 0x7f060673;

  /**
   * The m3_ block is 412 unbroken fields, 0x7f06072c to 0x7f0608c7 (entries 1836 to 2247): 2247 −
   * 1836 + 1 = 412.
   */
  public static final int m3_appbar_overlay_color = 0x7f06072c;

  public static final int m3_assist_chip_icon_tint_color = 0x7f06072d;

  public static final int m3_assist_chip_stroke_color = 0x7f06072e;

  /**
   * Five button entries, 0x...72f to 0x...733. m3_button_ripple_color (0x...732) comes directly
   * before m3_button_ripple_color_selector (0x...733) because a name sorts ahead of any longer
   * name it prefixes.
   */
  public static final int m3_button_background_color_selector = 0x7f06072f;

  public static final int m3_button_foreground_color_selector = 0x7f060730;

  public static final int m3_button_outline_color_selector = 0x7f060731;

  public static final int m3_button_ripple_color = 0x7f060732;

  public static final int m3_button_ripple_color_selector = 0x7f060733;

  public static final int m3_calendar_item_disabled_text = 0x7f060734;

  public static final int m3_calendar_item_stroke_color = 0x7f060735;

  public static final int m3_card_foreground_color = 0x7f060736;

  public static final int m3_card_ripple_color = 0x7f060737;

  public static final int m3_card_stroke_color = 0x7f060738;

  public static final int m3_checkbox_button_icon_tint = 0x7f060739;

  public static final int m3_checkbox_button_tint = 0x7f06073a;

  public static final int m3_chip_assist_text_color = 0x7f06073b;

  public static final int m3_chip_background_color = 0x7f06073c;

  public static final int m3_chip_ripple_color = 0x7f06073d;

  public static final int m3_chip_stroke_color = 0x7f06073e;

  public static final int m3_chip_text_color = 0x7f06073f;

  /**
   * The five m3_dark_ text entries (0x...740 to 0x...744) and the five m3_dynamic_dark_ ones
   * (0x...747 to 0x...74b) share suffixes in the same order, seven entries apart; the two
   * m3_default_ entries (0x...745, 0x...746) and the two m3_dynamic_default_ ones (0x...74c,
   * 0x...74d) are also seven apart.
   */
  public static final int m3_dark_default_color_primary_text = 0x7f060740;

  public static final int m3_dark_default_color_secondary_text = 0x7f060741;

  public static final int m3_dark_highlighted_text = 0x7f060742;

  public static final int m3_dark_hint_foreground = 0x7f060743;

  public static final int m3_dark_primary_text_disable_only = 0x7f060744;

  public static final int m3_default_color_primary_text = 0x7f060745;

  public static final int m3_default_color_secondary_text = 0x7f060746;

  public static final int m3_dynamic_dark_default_color_primary_text = 0x7f060747;

  public static final int m3_dynamic_dark_default_color_secondary_text = 0x7f060748;

  public static final int m3_dynamic_dark_highlighted_text = 0x7f060749;

  public static final int m3_dynamic_dark_hint_foreground = 0x7f06074a;

  public static final int m3_dynamic_dark_primary_text_disable_only = 0x7f06074b;

  public static final int m3_dynamic_default_color_primary_text = 0x7f06074c;

  public static final int m3_dynamic_default_color_secondary_text = 0x7f06074d;

  public static final int m3_dynamic_highlighted_text = 0x7f06074e;

  public static final int m3_dynamic_hint_foreground = 0x7f06074f;

  public static final int m3_dynamic_primary_text_disable_only = 0x7f060750;

  public static final int m3_efab_ripple_color_selector = 0x7f060751;

  public static final int m3_elevated_chip_background_color = 0x7f060752;

  public static final int m3_fab_efab_background_color_selector = 0x7f060753;

  public static final int m3_fab_efab_foreground_color_selector = 0x7f060754;

  public static final int m3_fab_ripple_color_selector = 0x7f060755;

  public static final int m3_filled_icon_button_container_color_selector = 0x7f060756;

  public static final int m3_highlighted_text = 0x7f060757;

  public static final int m3_hint_foreground = 0x7f060758;

  public static final int m3_icon_button_icon_color_selector = 0x7f060759;

  public static final int m3_navigation_bar_item_with_indicator_icon_tint = 0x7f06075a;

  public static final int m3_navigation_bar_item_with_indicator_label_tint = 0x7f06075b;

  public static final int m3_navigation_bar_ripple_color_selector = 0x7f06075c;

  public static final int m3_navigation_item_background_color = 0x7f06075d;

  public static final int m3_navigation_item_icon_tint = 0x7f06075e;

  public static final int m3_navigation_item_ripple_color = 0x7f06075f;

  public static final int m3_navigation_item_text_color = 0x7f060760;

  /**
   * The three rail entries (0x...761 to 0x...763) mirror the three bar entries (0x...75a to
   * 0x...75c) at a distance of seven.
   */
  public static final int m3_navigation_rail_item_with_indicator_icon_tint = 0x7f060761;

  public static final int m3_navigation_rail_item_with_indicator_label_tint = 0x7f060762;

  public static final int m3_navigation_rail_ripple_color_selector = 0x7f060763;

  public static final int m3_popupmenu_overlay_color = 0x7f060764;

  public static final int m3_primary_text_disable_only = 0x7f060765;

  public static final int m3_radiobutton_button_tint = 0x7f060766;

  public static final int m3_radiobutton_ripple_tint = 0x7f060767;

  /**
   * The m3_ref_palette_ run is 167 unbroken fields, 0x...768 to 0x...80e (1896 to 2062), opened by
   * black and closed by white.
   */
  public static final int m3_ref_palette_black = 0x7f060768;

  /**
   * 24 dynamic neutral tones, 0x...769 to 0x...780, in text order 0, 10, 100, 12, 17 and so on, so
   * neutral4 (0x...772) sits between neutral30 (0x...771) and neutral40 (0x...773).
   */
  public static final int m3_ref_palette_dynamic_neutral0 = 0x7f060769;

  public static final int m3_ref_palette_dynamic_neutral10 = 0x7f06076a;

  public static final int m3_ref_palette_dynamic_neutral100 = 0x7f06076b;

  public static final int m3_ref_palette_dynamic_neutral12 = 0x7f06076c;

  public static final int m3_ref_palette_dynamic_neutral17 = 0x7f06076d;

  public static final int m3_ref_palette_dynamic_neutral20 = 0x7f06076e;

  public static final int m3_ref_palette_dynamic_neutral22 = 0x7f06076f;

  public static final int m3_ref_palette_dynamic_neutral24 = 0x7f060770;

  public static final int m3_ref_palette_dynamic_neutral30 = 0x7f060771;

  public static final int m3_ref_palette_dynamic_neutral4 = 0x7f060772;

  public static final int m3_ref_palette_dynamic_neutral40 = 0x7f060773;

  public static final int m3_ref_palette_dynamic_neutral50 = 0x7f060774;

  public static final int m3_ref_palette_dynamic_neutral6 = 0x7f060775;

  public static final int m3_ref_palette_dynamic_neutral60 = 0x7f060776;

  public static final int m3_ref_palette_dynamic_neutral70 = 0x7f060777;

  public static final int m3_ref_palette_dynamic_neutral80 = 0x7f060778;

  public static final int m3_ref_palette_dynamic_neutral87 = 0x7f060779;

  public static final int m3_ref_palette_dynamic_neutral90 = 0x7f06077a;

  public static final int m3_ref_palette_dynamic_neutral92 = 0x7f06077b;

  public static final int m3_ref_palette_dynamic_neutral94 = 0x7f06077c;

  public static final int m3_ref_palette_dynamic_neutral95 = 0x7f06077d;

  public static final int m3_ref_palette_dynamic_neutral96 = 0x7f06077e;

  public static final int m3_ref_palette_dynamic_neutral98 = 0x7f06077f;

  public static final int m3_ref_palette_dynamic_neutral99 = 0x7f060780;

  /**
   * The dynamic neutral_variant, primary, secondary and tertiary families each hold 13 tones (0,
   * 10, 100, 20 through 90, 95, 99), four families of 13 fields from 0x...781 to 0x...7b4, against
   * the 24 tones of the dynamic neutral family above.
   */
  public static final int m3_ref_palette_dynamic_neutral_variant0 = 0x7f060781;

  public static final int m3_ref_palette_dynamic_neutral_variant10 = 0x7f060782;

  public static final int m3_ref_palette_dynamic_neutral_variant100 = 0x7f060783;

  public static final int m3_ref_palette_dynamic_neutral_variant20 = 0x7f060784;

  public static final int m3_ref_palette_dynamic_neutral_variant30 = 0x7f060785;

  public static final int m3_ref_palette_dynamic_neutral_variant40 = 0x7f060786;

  public static final int m3_ref_palette_dynamic_neutral_variant50 = 0x7f060787;

  public static final int m3_ref_palette_dynamic_neutral_variant60 = 0x7f060788;

  public static final int m3_ref_palette_dynamic_neutral_variant70 = 0x7f060789;

  public static final int m3_ref_palette_dynamic_neutral_variant80 = 0x7f06078a;

  public static final int m3_ref_palette_dynamic_neutral_variant90 = 0x7f06078b;

  public static final int m3_ref_palette_dynamic_neutral_variant95 = 0x7f06078c;

  public static final int m3_ref_palette_dynamic_neutral_variant99 = 0x7f06078d;

  public static final int m3_ref_palette_dynamic_primary0 = 0x7f06078e;

  public static final int m3_ref_palette_dynamic_primary10 = 0x7f06078f;

  public static final int m3_ref_palette_dynamic_primary100 = 0x7f060790;

  public static final int m3_ref_palette_dynamic_primary20 = 0x7f060791;

  public static final int m3_ref_palette_dynamic_primary30 = 0x7f060792;

  public static final int m3_ref_palette_dynamic_primary40 = 0x7f060793;

  public static final int m3_ref_palette_dynamic_primary50 = 0x7f060794;

  public static final int m3_ref_palette_dynamic_primary60 = 0x7f060795;

  public static final int m3_ref_palette_dynamic_primary70 = 0x7f060796;

  public static final int m3_ref_palette_dynamic_primary80 = 0x7f060797;

  public static final int m3_ref_palette_dynamic_primary90 = 0x7f060798;

  public static final int m3_ref_palette_dynamic_primary95 = 0x7f060799;

  public static final int m3_ref_palette_dynamic_primary99 = 0x7f06079a;

  public static final int m3_ref_palette_dynamic_secondary0 = 0x7f06079b;

  public static final int m3_ref_palette_dynamic_secondary10 = 0x7f06079c;

  public static final int m3_ref_palette_dynamic_secondary100 = 0x7f06079d;

  public static final int m3_ref_palette_dynamic_secondary20 = 0x7f06079e;

  public static final int m3_ref_palette_dynamic_secondary30 = 0x7f06079f;

  public static final int m3_ref_palette_dynamic_secondary40 = 0x7f0607a0;

  public static final int m3_ref_palette_dynamic_secondary50 = 0x7f0607a1;

  public static final int m3_ref_palette_dynamic_secondary60 = 0x7f0607a2;

  public static final int m3_ref_palette_dynamic_secondary70 = 0x7f0607a3;

  public static final int m3_ref_palette_dynamic_secondary80 = 0x7f0607a4;

  public static final int m3_ref_palette_dynamic_secondary90 = 0x7f0607a5;

  public static final int m3_ref_palette_dynamic_secondary95 = 0x7f0607a6;

  public static final int m3_ref_palette_dynamic_secondary99 = 0x7f0607a7;

  public static final int m3_ref_palette_dynamic_tertiary0 = 0x7f0607a8;

  public static final int m3_ref_palette_dynamic_tertiary10 = 0x7f0607a9;

  public static final int m3_ref_palette_dynamic_tertiary100 = 0x7f0607aa;

  public static final int m3_ref_palette_dynamic_tertiary20 = 0x7f0607ab;

  public static final int m3_ref_palette_dynamic_tertiary30 = 0x7f0607ac;

  public static final int m3_ref_palette_dynamic_tertiary40 = 0x7f0607ad;

  public static final int m3_ref_palette_dynamic_tertiary50 = 0x7f0607ae;

  public static final int m3_ref_palette_dynamic_tertiary60 = 0x7f0607af;

  public static final int m3_ref_palette_dynamic_tertiary70 = 0x7f0607b0;

  public static final int m3_ref_palette_dynamic_tertiary80 = 0x7f0607b1;

  public static final int m3_ref_palette_dynamic_tertiary90 = 0x7f0607b2;

  public static final int m3_ref_palette_dynamic_tertiary95 = 0x7f0607b3;

  public static final int m3_ref_palette_dynamic_tertiary99 = 0x7f0607b4;

  /**
   * Thirteen error tones, 0x...7b5 to 0x...7c1, have no dynamic counterpart and sit between the
   * dynamic and non-dynamic tone blocks.
   */
  public static final int m3_ref_palette_error0 = 0x7f0607b5;

  public static final int m3_ref_palette_error10 = 0x7f0607b6;

  public static final int m3_ref_palette_error100 = 0x7f0607b7;

  public static final int m3_ref_palette_error20 = 0x7f0607b8;

  public static final int m3_ref_palette_error30 = 0x7f0607b9;

  public static final int m3_ref_palette_error40 = 0x7f0607ba;

  public static final int m3_ref_palette_error50 = 0x7f0607bb;

  public static final int m3_ref_palette_error60 = 0x7f0607bc;

  public static final int m3_ref_palette_error70 = 0x7f0607bd;

  public static final int m3_ref_palette_error80 = 0x7f0607be;

  public static final int m3_ref_palette_error90 = 0x7f0607bf;

  public static final int m3_ref_palette_error95 = 0x7f0607c0;

  public static final int m3_ref_palette_error99 = 0x7f0607c1;

  /**
   * Each non-dynamic tone is its dynamic twin plus 89 (0x59): neutral0 is 0x769 + 0x59 = 0x7c2,
   * and tertiary99 is 0x7b4 + 0x59 = 0x80d. This holds because both blocks have 76 fields in the
   * same order (24 + 4 × 13) and the 13 error tones sit between them: 76 + 13 = 89.
   */
  public static final int m3_ref_palette_neutral0 = 0x7f0607c2;

  public static final int m3_ref_palette_neutral10 = 0x7f0607c3;

  public static final int m3_ref_palette_neutral100 = 0x7f0607c4;

  public static final int m3_ref_palette_neutral12 = 0x7f0607c5;

  public static final int m3_ref_palette_neutral17 = 0x7f0607c6;

  public static final int m3_ref_palette_neutral20 = 0x7f0607c7;

  public static final int m3_ref_palette_neutral22 = 0x7f0607c8;

  public static final int m3_ref_palette_neutral24 = 0x7f0607c9;

  public static final int m3_ref_palette_neutral30 = 0x7f0607ca;

  public static final int m3_ref_palette_neutral4 = 0x7f0607cb;

  public static final int m3_ref_palette_neutral40 = 0x7f0607cc;

  public static final int m3_ref_palette_neutral50 = 0x7f0607cd;

  public static final int m3_ref_palette_neutral6 = 0x7f0607ce;

  public static final int m3_ref_palette_neutral60 = 0x7f0607cf;

  public static final int m3_ref_palette_neutral70 = 0x7f0607d0;

  public static final int m3_ref_palette_neutral80 = 0x7f0607d1;

  public static final int m3_ref_palette_neutral87 = 0x7f0607d2;

  public static final int m3_ref_palette_neutral90 = 0x7f0607d3;

  public static final int m3_ref_palette_neutral92 = 0x7f0607d4;

  public static final int m3_ref_palette_neutral94 = 0x7f0607d5;

  public static final int m3_ref_palette_neutral95 = 0x7f0607d6;

  public static final int m3_ref_palette_neutral96 = 0x7f0607d7;

  public static final int m3_ref_palette_neutral98 = 0x7f0607d8;

  public static final int m3_ref_palette_neutral99 = 0x7f0607d9;

  public static final int m3_ref_palette_neutral_variant0 = 0x7f0607da;

  public static final int m3_ref_palette_neutral_variant10 = 0x7f0607db;

  public static final int m3_ref_palette_neutral_variant100 = 0x7f0607dc;

  public static final int m3_ref_palette_neutral_variant20 = 0x7f0607dd;

  public static final int m3_ref_palette_neutral_variant30 = 0x7f0607de;

  public static final int m3_ref_palette_neutral_variant40 = 0x7f0607df;

  public static final int m3_ref_palette_neutral_variant50 = 0x7f0607e0;

  public static final int m3_ref_palette_neutral_variant60 = 0x7f0607e1;

  public static final int m3_ref_palette_neutral_variant70 = 0x7f0607e2;

  public static final int m3_ref_palette_neutral_variant80 = 0x7f0607e3;

  public static final int m3_ref_palette_neutral_variant90 = 0x7f0607e4;

  public static final int m3_ref_palette_neutral_variant95 = 0x7f0607e5;

  public static final int m3_ref_palette_neutral_variant99 = 0x7f0607e6;

  public static final int m3_ref_palette_primary0 = 0x7f0607e7;

  public static final int m3_ref_palette_primary10 = 0x7f0607e8;

  public static final int m3_ref_palette_primary100 = 0x7f0607e9;

  public static final int m3_ref_palette_primary20 = 0x7f0607ea;

  public static final int m3_ref_palette_primary30 = 0x7f0607eb;

  public static final int m3_ref_palette_primary40 = 0x7f0607ec;

  public static final int m3_ref_palette_primary50 = 0x7f0607ed;

  public static final int m3_ref_palette_primary60 = 0x7f0607ee;

  public static final int m3_ref_palette_primary70 = 0x7f0607ef;

  public static final int m3_ref_palette_primary80 = 0x7f0607f0;

  public static final int m3_ref_palette_primary90 = 0x7f0607f1;

  public static final int m3_ref_palette_primary95 = 0x7f0607f2;

  public static final int m3_ref_palette_primary99 = 0x7f0607f3;

  public static final int m3_ref_palette_secondary0 = 0x7f0607f4;

  public static final int m3_ref_palette_secondary10 = 0x7f0607f5;

  public static final int m3_ref_palette_secondary100 = 0x7f0607f6;

  public static final int m3_ref_palette_secondary20 = 0x7f0607f7;

  public static final int m3_ref_palette_secondary30 = 0x7f0607f8;

  public static final int m3_ref_palette_secondary40 = 0x7f0607f9;

  public static final int m3_ref_palette_secondary50 = 0x7f0607fa;

  public static final int m3_ref_palette_secondary60 = 0x7f0607fb;

  public static final int m3_ref_palette_secondary70 = 0x7f0607fc;

  public static final int m3_ref_palette_secondary80 = 0x7f0607fd;

  public static final int m3_ref_palette_secondary90 = 0x7f0607fe;

  public static final int m3_ref_palette_secondary95 = 0x7f0607ff;

  public static final int m3_ref_palette_secondary99 = 0x7f060800;

  public static final int m3_ref_palette_tertiary0 = 0x7f060801;

  public static final int m3_ref_palette_tertiary10 = 0x7f060802;

  public static final int m3_ref_palette_tertiary100 = 0x7f060803;

  public static final int m3_ref_palette_tertiary20 = 0x7f060804;

  public static final int m3_ref_palette_tertiary30 = 0x7f060805;

  public static final int m3_ref_palette_tertiary40 = 0x7f060806;

  public static final int m3_ref_palette_tertiary50 = 0x7f060807;

  public static final int m3_ref_palette_tertiary60 = 0x7f060808;

  public static final int m3_ref_palette_tertiary70 = 0x7f060809;

  public static final int m3_ref_palette_tertiary80 = 0x7f06080a;

  public static final int m3_ref_palette_tertiary90 = 0x7f06080b;

  public static final int m3_ref_palette_tertiary95 = 0x7f06080c;

  public static final int m3_ref_palette_tertiary99 = 0x7f06080d;

  public static final int m3_ref_palette_white = 0x7f06080e;

  public static final int m3_selection_control_ripple_color_selector = 0x7f06080f;

  public static final int m3_simple_item_ripple_color = 0x7f060810;

  public static final int m3_slider_active_track_color = 0x7f060811;

  public static final int m3_slider_halo_color = 0x7f060812;

  public static final int m3_slider_inactive_track_color = 0x7f060813;

  public static final int m3_slider_thumb_color = 0x7f060814;

  public static final int m3_switch_thumb_tint = 0x7f060815;

  public static final int m3_switch_track_tint = 0x7f060816;

  /**
   * 34 dark system entries, 0x...817 to 0x...838 (2071 to 2104). The light entries further down
   * use the same suffixes in the same order, each 106 higher, for example background 0x817 → 0x881
   * and tertiary_container 0x838 → 0x8a2. 106 = 34 dark + 30 dynamic dark + 30 dynamic light + 12
   * dynamic fixed.
   */
  public static final int m3_sys_color_dark_background = 0x7f060817;

  public static final int m3_sys_color_dark_error = 0x7f060818;

  public static final int m3_sys_color_dark_error_container = 0x7f060819;

  public static final int m3_sys_color_dark_inverse_on_surface = 0x7f06081a;

  public static final int m3_sys_color_dark_inverse_primary = 0x7f06081b;

  public static final int m3_sys_color_dark_inverse_surface = 0x7f06081c;

  public static final int m3_sys_color_dark_on_background = 0x7f06081d;

  public static final int m3_sys_color_dark_on_error = 0x7f06081e;

  public static final int m3_sys_color_dark_on_error_container = 0x7f06081f;

  public static final int m3_sys_color_dark_on_primary = 0x7f060820;

  public static final int m3_sys_color_dark_on_primary_container = 0x7f060821;

  public static final int m3_sys_color_dark_on_secondary = 0x7f060822;

  public static final int m3_sys_color_dark_on_secondary_container = 0x7f060823;

  public static final int m3_sys_color_dark_on_surface = 0x7f060824;

  public static final int m3_sys_color_dark_on_surface_variant = 0x7f060825;

  public static final int m3_sys_color_dark_on_tertiary = 0x7f060826;

  public static final int m3_sys_color_dark_on_tertiary_container = 0x7f060827;

  public static final int m3_sys_color_dark_outline = 0x7f060828;

  public static final int m3_sys_color_dark_outline_variant = 0x7f060829;

  public static final int m3_sys_color_dark_primary = 0x7f06082a;

  public static final int m3_sys_color_dark_primary_container = 0x7f06082b;

  public static final int m3_sys_color_dark_secondary = 0x7f06082c;

  public static final int m3_sys_color_dark_secondary_container = 0x7f06082d;

  /**
   * Text ordering sets the surface entries out as surface, bright, container, container_high,
   * container_highest, container_low, container_lowest, dim, variant, so the container tiers do
   * not appear in level order.
   */
  public static final int m3_sys_color_dark_surface = 0x7f06082e;

  public static final int m3_sys_color_dark_surface_bright = 0x7f06082f;

  public static final int m3_sys_color_dark_surface_container = 0x7f060830;

  public static final int m3_sys_color_dark_surface_container_high = 0x7f060831;

  public static final int m3_sys_color_dark_surface_container_highest = 0x7f060832;

  public static final int m3_sys_color_dark_surface_container_low = 0x7f060833;

  public static final int m3_sys_color_dark_surface_container_lowest = 0x7f060834;

  public static final int m3_sys_color_dark_surface_dim = 0x7f060835;

  public static final int m3_sys_color_dark_surface_variant = 0x7f060836;

  public static final int m3_sys_color_dark_tertiary = 0x7f060837;

  public static final int m3_sys_color_dark_tertiary_container = 0x7f060838;

  /**
   * The 30 dynamic dark entries (0x...839 to 0x...856) lack the four error suffixes of the dark
   * block, so there is no single offset between the two: background is +34 (0x817 → 0x839),
   * inverse_on_surface is +32 (0x81a → 0x83a), and on_primary is +30 (0x820 → 0x83e).
   */
  public static final int m3_sys_color_dynamic_dark_background = 0x7f060839;

  public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 0x7f06083a;

  public static final int m3_sys_color_dynamic_dark_inverse_primary = 0x7f06083b;

  public static final int m3_sys_color_dynamic_dark_inverse_surface = 0x7f06083c;

  public static final int m3_sys_color_dynamic_dark_on_background = 0x7f06083d;

  public static final int m3_sys_color_dynamic_dark_on_primary = 0x7f06083e;

  public static final int m3_sys_color_dynamic_dark_on_primary_container = 0x7f06083f;

  public static final int m3_sys_color_dynamic_dark_on_secondary = 0x7f060840;

  public static final int m3_sys_color_dynamic_dark_on_secondary_container = 0x7f060841;

  public static final int m3_sys_color_dynamic_dark_on_surface = 0x7f060842;

  public static final int m3_sys_color_dynamic_dark_on_surface_variant = 0x7f060843;

  public static final int m3_sys_color_dynamic_dark_on_tertiary = 0x7f060844;

  public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 0x7f060845;

  public static final int m3_sys_color_dynamic_dark_outline = 0x7f060846;

  public static final int m3_sys_color_dynamic_dark_outline_variant = 0x7f060847;

  public static final int m3_sys_color_dynamic_dark_primary = 0x7f060848;

  public static final int m3_sys_color_dynamic_dark_primary_container = 0x7f060849;

  public static final int m3_sys_color_dynamic_dark_secondary = 0x7f06084a;

  public static final int m3_sys_color_dynamic_dark_secondary_container = 0x7f06084b;

  public static final int m3_sys_color_dynamic_dark_surface = 0x7f06084c;

  public static final int m3_sys_color_dynamic_dark_surface_bright = 0x7f06084d;

  public static final int m3_sys_color_dynamic_dark_surface_container = 0x7f06084e;

  public static final int m3_sys_color_dynamic_dark_surface_container_high = 0x7f06084f;

  public static final int m3_sys_color_dynamic_dark_surface_container_highest = 0x7f060850;

  public static final int m3_sys_color_dynamic_dark_surface_container_low = 0x7f060851;

  public static final int m3_sys_color_dynamic_dark_surface_container_lowest = 0x7f060852;

  public static final int m3_sys_color_dynamic_dark_surface_dim = 0x7f060853;

  public static final int m3_sys_color_dynamic_dark_surface_variant = 0x7f060854;

  public static final int m3_sys_color_dynamic_dark_tertiary = 0x7f060855;

  public static final int m3_sys_color_dynamic_dark_tertiary_container = 0x7f060856;

  /**
   * Each dynamic light entry is its dynamic dark twin plus 30, as both lists match: background
   * 0x839 + 0x1e = 0x857; the run ends at 0x...874.
   */
  public static final int m3_sys_color_dynamic_light_background = 0x7f060857;

  public static final int m3_sys_color_dynamic_light_inverse_on_surface = 0x7f060858;

  public static final int m3_sys_color_dynamic_light_inverse_primary = 0x7f060859;

  public static final int m3_sys_color_dynamic_light_inverse_surface = 0x7f06085a;

  public static final int m3_sys_color_dynamic_light_on_background = 0x7f06085b;

  public static final int m3_sys_color_dynamic_light_on_primary = 0x7f06085c;

  public static final int m3_sys_color_dynamic_light_on_primary_container = 0x7f06085d;

  public static final int m3_sys_color_dynamic_light_on_secondary = 0x7f06085e;

  public static final int m3_sys_color_dynamic_light_on_secondary_container = 0x7f06085f;

  public static final int m3_sys_color_dynamic_light_on_surface = 0x7f060860;

  public static final int m3_sys_color_dynamic_light_on_surface_variant = 0x7f060861;

  public static final int m3_sys_color_dynamic_light_on_tertiary = 0x7f060862;

  public static final int m3_sys_color_dynamic_light_on_tertiary_container = 0x7f060863;

  public static final int m3_sys_color_dynamic_light_outline = 0x7f060864;

  public static final int m3_sys_color_dynamic_light_outline_variant = 0x7f060865;

  public static final int m3_sys_color_dynamic_light_primary = 0x7f060866;

  public static final int m3_sys_color_dynamic_light_primary_container = 0x7f060867;

  public static final int m3_sys_color_dynamic_light_secondary = 0x7f060868;

  public static final int m3_sys_color_dynamic_light_secondary_container = 0x7f060869;

  public static final int m3_sys_color_dynamic_light_surface = 0x7f06086a;

  public static final int m3_sys_color_dynamic_light_surface_bright = 0x7f06086b;

  public static final int m3_sys_color_dynamic_light_surface_container = 0x7f06086c;

  public static final int m3_sys_color_dynamic_light_surface_container_high = 0x7f06086d;

  public static final int m3_sys_color_dynamic_light_surface_container_highest = 0x7f06086e;

  public static final int m3_sys_color_dynamic_light_surface_container_low = 0x7f06086f;

  public static final int m3_sys_color_dynamic_light_surface_container_lowest = 0x7f060870;

  public static final int m3_sys_color_dynamic_light_surface_dim = 0x7f060871;

  public static final int m3_sys_color_dynamic_light_surface_variant = 0x7f060872;

  public static final int m3_sys_color_dynamic_light_tertiary = 0x7f060873;

  public static final int m3_sys_color_dynamic_light_tertiary_container = 0x7f060874;

  /**
   * Twelve dynamic fixed entries, 0x...875 to 0x...880. The non-dynamic fixed twelve below share
   * their order at +46 (12 + 34 light entries between them): on_primary_fixed 0x875 → 0x8a3.
   */
  public static final int m3_sys_color_dynamic_on_primary_fixed = 0x7f060875;

  public static final int m3_sys_color_dynamic_on_primary_fixed_variant = 0x7f060876;

  public static final int m3_sys_color_dynamic_on_secondary_fixed = 0x7f060877;

  public static final int m3_sys_color_dynamic_on_secondary_fixed_variant = 0x7f060878;

  public static final int m3_sys_color_dynamic_on_tertiary_fixed = 0x7f060879;

  public static final int m3_sys_color_dynamic_on_tertiary_fixed_variant = 0x7f06087a;

  public static final int m3_sys_color_dynamic_primary_fixed = 0x7f06087b;

  public static final int m3_sys_color_dynamic_primary_fixed_dim = 0x7f06087c;

  public static final int m3_sys_color_dynamic_secondary_fixed = 0x7f06087d;

  public static final int m3_sys_color_dynamic_secondary_fixed_dim = 0x7f06087e;

  public static final int m3_sys_color_dynamic_tertiary_fixed = 0x7f06087f;

  public static final int m3_sys_color_dynamic_tertiary_fixed_dim = 0x7f060880;

  public static final int m3_sys_color_light_background = 0x7f060881;

  public static final int m3_sys_color_light_error = 0x7f060882;

  public static final int m3_sys_color_light_error_container = 0x7f060883;

  public static final int m3_sys_color_light_inverse_on_surface = 0x7f060884;

  public static final int m3_sys_color_light_inverse_primary = 0x7f060885;

  public static final int m3_sys_color_light_inverse_surface = 0x7f060886;

  public static final int m3_sys_color_light_on_background = 0x7f060887;

  public static final int m3_sys_color_light_on_error = 0x7f060888;

  public static final int m3_sys_color_light_on_error_container = 0x7f060889;

  public static final int m3_sys_color_light_on_primary = 0x7f06088a;

  public static final int m3_sys_color_light_on_primary_container = 0x7f06088b;

  public static final int m3_sys_color_light_on_secondary = 0x7f06088c;

  public static final int m3_sys_color_light_on_secondary_container = 0x7f06088d;

  public static final int m3_sys_color_light_on_surface = 0x7f06088e;

  public static final int m3_sys_color_light_on_surface_variant = 0x7f06088f;

  public static final int m3_sys_color_light_on_tertiary = 0x7f060890;

  public static final int m3_sys_color_light_on_tertiary_container = 0x7f060891;

  public static final int m3_sys_color_light_outline = 0x7f060892;

  public static final int m3_sys_color_light_outline_variant = 0x7f060893;

  public static final int m3_sys_color_light_primary = 0x7f060894;

  public static final int m3_sys_color_light_primary_container = 0x7f060895;

  public static final int m3_sys_color_light_secondary = 0x7f060896;

  public static final int m3_sys_color_light_secondary_container = 0x7f060897;

  public static final int m3_sys_color_light_surface = 0x7f060898;

  public static final int m3_sys_color_light_surface_bright = 0x7f060899;

  public static final int m3_sys_color_light_surface_container = 0x7f06089a;

  public static final int m3_sys_color_light_surface_container_high = 0x7f06089b;

  public static final int m3_sys_color_light_surface_container_highest = 0x7f06089c;

  public static final int m3_sys_color_light_surface_container_low = 0x7f06089d;

  public static final int m3_sys_color_light_surface_container_lowest = 0x7f06089e;

  public static final int m3_sys_color_light_surface_dim = 0x7f06089f;

  public static final int m3_sys_color_light_surface_variant = 0x7f0608a0;

  public static final int m3_sys_color_light_tertiary = 0x7f0608a1;

  public static final int m3_sys_color_light_tertiary_container = 0x7f0608a2;

  public static final int m3_sys_color_on_primary_fixed = 0x7f0608a3;

  public static final int m3_sys_color_on_primary_fixed_variant = 0x7f0608a4;

  public static final int m3_sys_color_on_secondary_fixed = 0x7f0608a5;

  public static final int m3_sys_color_on_secondary_fixed_variant = 0x7f0608a6;

  public static final int m3_sys_color_on_tertiary_fixed = 0x7f0608a7;

  public static final int m3_sys_color_on_tertiary_fixed_variant = 0x7f0608a8;

  public static final int m3_sys_color_primary_fixed = 0x7f0608a9;

  public static final int m3_sys_color_primary_fixed_dim = 0x7f0608aa;

  public static final int m3_sys_color_secondary_fixed = 0x7f0608ab;

  public static final int m3_sys_color_secondary_fixed_dim = 0x7f0608ac;

  public static final int m3_sys_color_tertiary_fixed = 0x7f0608ad;

  public static final int m3_sys_color_tertiary_fixed_dim = 0x7f0608ae;

  /**
   * Six tab entries, 0x...8af to 0x...8b4, with each _secondary name directly after its plain one.
   */
  public static final int m3_tabs_icon_color = 0x7f0608af;

  public static final int m3_tabs_icon_color_secondary = 0x7f0608b0;

  public static final int m3_tabs_ripple_color = 0x7f0608b1;

  public static final int m3_tabs_ripple_color_secondary = 0x7f0608b2;

  public static final int m3_tabs_text_color = 0x7f0608b3;

  public static final int m3_tabs_text_color_secondary = 0x7f0608b4;

  public static final int m3_text_button_background_color_selector = 0x7f0608b5;

  public static final int m3_text_button_foreground_color_selector = 0x7f0608b6;

  public static final int m3_text_button_ripple_color_selector = 0x7f0608b7;

  /**
   * Five textfield entries (0x...8b8 to 0x...8bc) are followed by ten timepicker entries (0x...8bd
   * to 0x...8c6) without a break.
   */
  public static final int m3_textfield_filled_background_color = 0x7f0608b8;

  public static final int m3_textfield_indicator_text_color = 0x7f0608b9;

  public static final int m3_textfield_input_text_color = 0x7f0608ba;

  public static final int m3_textfield_label_color = 0x7f0608bb;

  public static final int m3_textfield_stroke_color = 0x7f0608bc;

  public static final int m3_timepicker_button_background_color = 0x7f0608bd;

  public static final int m3_timepicker_button_ripple_color = 0x7f0608be;

  public static final int m3_timepicker_button_text_color = 0x7f0608bf;

  public static final int m3_timepicker_clock_text_color = 0x7f0608c0;

  public static final int m3_timepicker_display_background_color = 0x7f0608c1;

  public static final int m3_timepicker_display_ripple_color = 0x7f0608c2;

  public static final int m3_timepicker_display_text_color = 0x7f0608c3;

  public static final int m3_timepicker_secondary_text_button_ripple_color = 0x7f0608c4;

  public static final int m3_timepicker_secondary_text_button_text_color = 0x7f0608c5;

  public static final int m3_timepicker_time_input_stroke_color = 0x7f0608c6;

  /**
   * 0x...8c7 ends the m3_ block; the material_ run starts ten entries higher, at 0x...8d1.
   */
  public static final int m3_tonal_button_ripple_color_selector = 0x7f0608c7;

  /**
   * 156 unbroken material_ entries, 0x...8d1 to 0x...96c (2257 to 2412).
   */
  public static final int material_blue_grey_800 = 0x7f0608d1;

  public static final int material_blue_grey_900 = 0x7f0608d2;

  public static final int material_blue_grey_950 = 0x7f0608d3;

  public static final int material_cursor_color = 0x7f0608d4;

  public static final int material_deep_teal_200 = 0x7f0608d5;

  public static final int material_deep_teal_500 = 0x7f0608d6;

  public static final int material_divider_color = 0x7f0608d7;

  /**
   * Five dynamic families of 13 tones each fill 65 entries, 0x...8d8 to 0x...918. They use the
   * 13-tone suffix list for neutral as well, unlike m3_ref_palette_dynamic_neutral with its 24.
   */
  public static final int material_dynamic_neutral0 = 0x7f0608d8;

  public static final int material_dynamic_neutral10 = 0x7f0608d9;

  public static final int material_dynamic_neutral100 = 0x7f0608da;

  public static final int material_dynamic_neutral20 = 0x7f0608db;

  public static final int material_dynamic_neutral30 = 0x7f0608dc;

  public static final int material_dynamic_neutral40 = 0x7f0608dd;

  public static final int material_dynamic_neutral50 = 0x7f0608de;

  public static final int material_dynamic_neutral60 = 0x7f0608df;

  public static final int material_dynamic_neutral70 = 0x7f0608e0;

  public static final int material_dynamic_neutral80 = 0x7f0608e1;

  public static final int material_dynamic_neutral90 = 0x7f0608e2;

  public static final int material_dynamic_neutral95 = 0x7f0608e3;

  public static final int material_dynamic_neutral99 = 0x7f0608e4;

  public static final int material_dynamic_neutral_variant0 = 0x7f0608e5;

  public static final int material_dynamic_neutral_variant10 = 0x7f0608e6;

  public static final int material_dynamic_neutral_variant100 = 0x7f0608e7;

  public static final int material_dynamic_neutral_variant20 = 0x7f0608e8;

  public static final int material_dynamic_neutral_variant30 = 0x7f0608e9;

  public static final int material_dynamic_neutral_variant40 = 0x7f0608ea;

  public static final int material_dynamic_neutral_variant50 = 0x7f0608eb;

  public static final int material_dynamic_neutral_variant60 = 0x7f0608ec;

  public static final int material_dynamic_neutral_variant70 = 0x7f0608ed;

  public static final int material_dynamic_neutral_variant80 = 0x7f0608ee;

  public static final int material_dynamic_neutral_variant90 = 0x7f0608ef;

  public static final int material_dynamic_neutral_variant95 = 0x7f0608f0;

  public static final int material_dynamic_neutral_variant99 = 0x7f0608f1;

  public static final int material_dynamic_primary0 = 0x7f0608f2;

  public static final int material_dynamic_primary10 = 0x7f0608f3;

  public static final int material_dynamic_primary100 = 0x7f0608f4;

  public static final int material_dynamic_primary20 = 0x7f0608f5;

  public static final int material_dynamic_primary30 = 0x7f0608f6;

  public static final int material_dynamic_primary40 = 0x7f0608f7;

  public static final int material_dynamic_primary50 = 0x7f0608f8;

  public static final int material_dynamic_primary60 = 0x7f0608f9;

  public static final int material_dynamic_primary70 = 0x7f0608fa;

  public static final int material_dynamic_primary80 = 0x7f0608fb;

  public static final int material_dynamic_primary90 = 0x7f0608fc;

  public static final int material_dynamic_primary95 = 0x7f0608fd;

  public static final int material_dynamic_primary99 = 0x7f0608fe;

  public static final int material_dynamic_secondary0 = 0x7f0608ff;

  public static final int material_dynamic_secondary10 = 0x7f060900;

  public static final int material_dynamic_secondary100 = 0x7f060901;

  public static final int material_dynamic_secondary20 = 0x7f060902;

  public static final int material_dynamic_secondary30 = 0x7f060903;

  public static final int material_dynamic_secondary40 = 0x7f060904;

  public static final int material_dynamic_secondary50 = 0x7f060905;

  public static final int material_dynamic_secondary60 = 0x7f060906;

  public static final int material_dynamic_secondary70 = 0x7f060907;

  public static final int material_dynamic_secondary80 = 0x7f060908;

  public static final int material_dynamic_secondary90 = 0x7f060909;

  public static final int material_dynamic_secondary95 = 0x7f06090a;

  public static final int material_dynamic_secondary99 = 0x7f06090b;

  public static final int material_dynamic_tertiary0 = 0x7f06090c;

  public static final int material_dynamic_tertiary10 = 0x7f06090d;

  public static final int material_dynamic_tertiary100 = 0x7f06090e;

  public static final int material_dynamic_tertiary20 = 0x7f06090f;

  public static final int material_dynamic_tertiary30 = 0x7f060910;

  public static final int material_dynamic_tertiary40 = 0x7f060911;

  public static final int material_dynamic_tertiary50 = 0x7f060912;

  public static final int material_dynamic_tertiary60 = 0x7f060913;

  public static final int material_dynamic_tertiary70 = 0x7f060914;

  public static final int material_dynamic_tertiary80 = 0x7f060915;

  public static final int material_dynamic_tertiary90 = 0x7f060916;

  public static final int material_dynamic_tertiary95 = 0x7f060917;

  public static final int material_dynamic_tertiary99 = 0x7f060918;

  /**
   * Seven grey entries, 0x...919 to 0x...91f, in text order 100, 300, 50, 600, 800, 850, 900, so
   * grey_50 comes after grey_300.
   */
  public static final int material_grey_100 = 0x7f060919;

  public static final int material_grey_300 = 0x7f06091a;

  public static final int material_grey_50 = 0x7f06091b;

  public static final int material_grey_600 = 0x7f06091c;

  public static final int material_grey_800 = 0x7f06091d;

  public static final int material_grey_850 = 0x7f06091e;

  public static final int material_grey_900 = 0x7f06091f;

  public static final int material_harmonized_color_error = 0x7f060920;

  public static final int material_harmonized_color_error_container = 0x7f060921;

  public static final int material_harmonized_color_on_error = 0x7f060922;

  public static final int material_harmonized_color_on_error_container = 0x7f060923;

  /**
   * Ten on_ entries, 0x...924 to 0x...92d, ending with the lone stroke entry.
   */
  public static final int material_on_background_disabled = 0x7f060924;

  public static final int material_on_background_emphasis_high_type = 0x7f060925;

  public static final int material_on_background_emphasis_medium = 0x7f060926;

  public static final int material_on_primary_disabled = 0x7f060927;

  public static final int material_on_primary_emphasis_high_type = 0x7f060928;

  public static final int material_on_primary_emphasis_medium = 0x7f060929;

  public static final int material_on_surface_disabled = 0x7f06092a;

  public static final int material_on_surface_emphasis_high_type = 0x7f06092b;

  public static final int material_on_surface_emphasis_medium = 0x7f06092c;

  public static final int material_on_surface_stroke = 0x7f06092d;

  /**
   * 52 personalized entries fill 0x...92e to 0x...961. The two with a doubled underscore come
   * first because "_" sorts below the "c" of "color".
   */
  public static final int material_personalized__highlighted_text = 0x7f06092e;

  public static final int material_personalized__highlighted_text_inverse = 0x7f06092f;

  public static final int material_personalized_color_background = 0x7f060930;

  public static final int material_personalized_color_control_activated = 0x7f060931;

  public static final int material_personalized_color_control_highlight = 0x7f060932;

  public static final int material_personalized_color_control_normal = 0x7f060933;

  public static final int material_personalized_color_error = 0x7f060934;

  public static final int material_personalized_color_error_container = 0x7f060935;

  public static final int material_personalized_color_on_background = 0x7f060936;

  public static final int material_personalized_color_on_error = 0x7f060937;

  public static final int material_personalized_color_on_error_container = 0x7f060938;

  public static final int material_personalized_color_on_primary = 0x7f060939;

  public static final int material_personalized_color_on_primary_container = 0x7f06093a;

  public static final int material_personalized_color_on_secondary = 0x7f06093b;

  public static final int material_personalized_color_on_secondary_container = 0x7f06093c;

  public static final int material_personalized_color_on_surface = 0x7f06093d;

  public static final int material_personalized_color_on_surface_inverse = 0x7f06093e;

  public static final int material_personalized_color_on_surface_variant = 0x7f06093f;

  public static final int material_personalized_color_on_tertiary = 0x7f060940;

  public static final int material_personalized_color_on_tertiary_container = 0x7f060941;

  public static final int material_personalized_color_outline = 0x7f060942;

  public static final int material_personalized_color_outline_variant = 0x7f060943;

  public static final int material_personalized_color_primary = 0x7f060944;

  public static final int material_personalized_color_primary_container = 0x7f060945;

  public static final int material_personalized_color_primary_inverse = 0x7f060946;

  public static final int material_personalized_color_primary_text = 0x7f060947;

  public static final int material_personalized_color_primary_text_inverse = 0x7f060948;

  public static final int material_personalized_color_secondary = 0x7f060949;

  public static final int material_personalized_color_secondary_container = 0x7f06094a;

  public static final int material_personalized_color_secondary_text = 0x7f06094b;

  public static final int material_personalized_color_secondary_text_inverse = 0x7f06094c;

  public static final int material_personalized_color_surface = 0x7f06094d;

  public static final int material_personalized_color_surface_bright = 0x7f06094e;

  public static final int material_personalized_color_surface_container = 0x7f06094f;

  public static final int material_personalized_color_surface_container_high = 0x7f060950;

  public static final int material_personalized_color_surface_container_highest = 0x7f060951;

  public static final int material_personalized_color_surface_container_low = 0x7f060952;

  public static final int material_personalized_color_surface_container_lowest = 0x7f060953;

  public static final int material_personalized_color_surface_dim = 0x7f060954;

  public static final int material_personalized_color_surface_inverse = 0x7f060955;

  public static final int material_personalized_color_surface_variant = 0x7f060956;

  public static final int material_personalized_color_tertiary = 0x7f060957;

  public static final int material_personalized_color_tertiary_container = 0x7f060958;

  public static final int material_personalized_color_text_hint_foreground_inverse = 0x7f060959;

  public static final int material_personalized_color_text_primary_inverse = 0x7f06095a;

  public static final int material_personalized_color_text_primary_inverse_disable_only = 0x7f06095b;

  public static final int material_personalized_color_text_secondary_and_tertiary_inverse = 0x7f06095c;

  public static final int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 0x7f06095d;

  public static final int material_personalized_hint_foreground = 0x7f06095e;

  public static final int material_personalized_hint_foreground_inverse = 0x7f06095f;

  public static final int material_personalized_primary_inverse_text_disable_only = 0x7f060960;

  public static final int material_personalized_primary_text_disable_only = 0x7f060961;

  /**
   * Six slider entries (0x...962 to 0x...967) and five timepicker entries (0x...968 to 0x...96c)
   * close the material_ run.
   */
  public static final int material_slider_active_tick_marks_color = 0x7f060962;

  public static final int material_slider_active_track_color = 0x7f060963;

  public static final int material_slider_halo_color = 0x7f060964;

  public static final int material_slider_inactive_tick_marks_color = 0x7f060965;

  public static final int material_slider_inactive_track_color = 0x7f060966;

  public static final int material_slider_thumb_color = 0x7f060967;

  public static final int material_timepicker_button_background = 0x7f060968;

  public static final int material_timepicker_button_stroke = 0x7f060969;

  public static final int material_timepicker_clock_text_color = 0x7f06096a;

  public static final int material_timepicker_clockface = 0x7f06096b;

  public static final int material_timepicker_modebutton_tint = 0x7f06096c;

  /**
   * 55 unbroken mtrl_ entries, 0x...9bb to 0x...9f1 (2491 to 2545), starting 79 above the end of
   * the material_ run.
   */
  public static final int mtrl_btn_bg_color_selector = 0x7f0609bb;

  public static final int mtrl_btn_ripple_color = 0x7f0609bc;

  public static final int mtrl_btn_stroke_color_selector = 0x7f0609bd;

  public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0609be;

  public static final int mtrl_btn_text_btn_ripple_color = 0x7f0609bf;

  public static final int mtrl_btn_text_color_disabled = 0x7f0609c0;

  public static final int mtrl_btn_text_color_selector = 0x7f0609c1;

  public static final int mtrl_btn_transparent_bg_color = 0x7f0609c2;

  public static final int mtrl_calendar_item_stroke_color = 0x7f0609c3;

  public static final int mtrl_calendar_selected_range = 0x7f0609c4;

  public static final int mtrl_card_view_foreground = 0x7f0609c5;

  public static final int mtrl_card_view_ripple = 0x7f0609c6;

  public static final int mtrl_chip_background_color = 0x7f0609c7;

  public static final int mtrl_chip_close_icon_tint = 0x7f0609c8;

  public static final int mtrl_chip_surface_color = 0x7f0609c9;

  public static final int mtrl_chip_text_color = 0x7f0609ca;

  public static final int mtrl_choice_chip_background_color = 0x7f0609cb;

  public static final int mtrl_choice_chip_ripple_color = 0x7f0609cc;

  public static final int mtrl_choice_chip_text_color = 0x7f0609cd;

  public static final int mtrl_error = 0x7f0609ce;

  public static final int mtrl_fab_bg_color_selector = 0x7f0609cf;

  public static final int mtrl_fab_icon_text_color_selector = 0x7f0609d0;

  public static final int mtrl_fab_ripple_color = 0x7f0609d1;

  public static final int mtrl_filled_background_color = 0x7f0609d2;

  public static final int mtrl_filled_icon_tint = 0x7f0609d3;

  public static final int mtrl_filled_stroke_color = 0x7f0609d4;

  public static final int mtrl_indicator_text_color = 0x7f0609d5;

  public static final int mtrl_navigation_bar_colored_item_tint = 0x7f0609d6;

  public static final int mtrl_navigation_bar_colored_ripple_color = 0x7f0609d7;

  public static final int mtrl_navigation_bar_item_tint = 0x7f0609d8;

  public static final int mtrl_navigation_bar_ripple_color = 0x7f0609d9;

  public static final int mtrl_navigation_item_background_color = 0x7f0609da;

  public static final int mtrl_navigation_item_icon_tint = 0x7f0609db;

  public static final int mtrl_navigation_item_text_color = 0x7f0609dc;

  public static final int mtrl_on_primary_text_btn_text_color_selector = 0x7f0609dd;

  public static final int mtrl_on_surface_ripple_color = 0x7f0609de;

  public static final int mtrl_outlined_icon_tint = 0x7f0609df;

  public static final int mtrl_outlined_stroke_color = 0x7f0609e0;

  public static final int mtrl_popupmenu_overlay_color = 0x7f0609e1;

  public static final int mtrl_scrim_color = 0x7f0609e2;

  public static final int mtrl_switch_thumb_icon_tint = 0x7f0609e3;

  public static final int mtrl_switch_thumb_tint = 0x7f0609e4;

  public static final int mtrl_switch_track_decoration_tint = 0x7f0609e5;

  public static final int mtrl_switch_track_tint = 0x7f0609e6;

  public static final int mtrl_tabs_colored_ripple_color = 0x7f0609e7;

  public static final int mtrl_tabs_icon_color_selector = 0x7f0609e8;

  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f0609e9;

  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f0609ea;

  public static final int mtrl_tabs_ripple_color = 0x7f0609eb;

  public static final int mtrl_text_btn_text_color_selector = 0x7f0609ec;

  public static final int mtrl_textinput_default_box_stroke_color = 0x7f0609ed;

  public static final int mtrl_textinput_disabled_color = 0x7f0609ee;

  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f0609ef;

  public static final int mtrl_textinput_focused_box_stroke_color = 0x7f0609f0;

  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f0609f1;

  /**
   * Three entries at 0x...9f6 to 0x...9f8, then a lone entry at 0x...a4f and eight primary_
   * entries at 0x...a5c to 0x...a63.
   */
  public static final int notification_action_color_filter = 0x7f0609f6;

  public static final int notification_icon_bg_color = 0x7f0609f7;

  public static final int notification_material_background_media_default_color = 0x7f0609f8;

  public static final int preference_fallback_accent_color = 0x7f060a4f;

  public static final int primary_dark_material_dark = 0x7f060a5c;

  public static final int primary_dark_material_light = 0x7f060a5d;

  public static final int primary_material_dark = 0x7f060a5e;

  public static final int primary_material_light = 0x7f060a5f;

  public static final int primary_text_default_material_dark = 0x7f060a60;

  public static final int primary_text_default_material_light = 0x7f060a61;

  public static final int primary_text_disabled_material_dark = 0x7f060a62;

  public static final int primary_text_disabled_material_light = 0x7f060a63;

  /**
   * Two ripple entries (0x...ab0, 0x...ab1) and four secondary_text entries (0x...ac5 to
   * 0x...ac8), each with dark ahead of light.
   */
  public static final int ripple_material_dark = 0x7f060ab0;

  public static final int ripple_material_light = 0x7f060ab1;

  public static final int secondary_text_default_material_dark = 0x7f060ac5;

  public static final int secondary_text_default_material_light = 0x7f060ac6;

  public static final int secondary_text_disabled_material_dark = 0x7f060ac7;

  public static final int secondary_text_disabled_material_light = 0x7f060ac8;

  public static final int setting_item_bg = 0x7f060ad0;

  /**
   * Six switch_thumb entries, 0x...ae3 to 0x...ae8, in the order disabled, plain, normal, with
   * dark ahead of light in each pair.
   */
  public static final int switch_thumb_disabled_material_dark = 0x7f060ae3;

  public static final int switch_thumb_disabled_material_light = 0x7f060ae4;

  public static final int switch_thumb_material_dark = 0x7f060ae5;

  public static final int switch_thumb_material_light = 0x7f060ae6;

  public static final int switch_thumb_normal_material_dark = 0x7f060ae7;

  public static final int switch_thumb_normal_material_light = 0x7f060ae8;

  /**
   * Two pairs, tips_dialog at 0x...b0a/0x...b0b and tooltip at 0x...b52/0x...b53.
   */
  public static final int tips_dialog_progress_bar_bg_color = 0x7f060b0a;

  public static final int tips_dialog_progress_bar_pro_color = 0x7f060b0b;

  public static final int tooltip_background_dark = 0x7f060b52;

  public static final int tooltip_background_light = 0x7f060b53;

  /**
   * The bare white entry is 0x7f060b68 (2816 + 96 + 8 = 2920).
   */
  public static final int white = 0x7f060b68;

  /**
   * The last 15 fields form one unbroken run, 0x...b81 to 0x...b8f (2945 to 2959): five
   * widget_color entries, then ten with the zxing_ prefix.
   */
  public static final int widget_color_e3ceff_night_1affffff = 0x7f060b81;

  public static final int widget_color_ececec_night_54626b = 0x7f060b82;

  public static final int widget_color_f2f2f2_night_1affffff = 0x7f060b83;

  public static final int widget_color_ffffff_night_0f1c24 = 0x7f060b84;

  public static final int widget_color_ffffff_night_b0c0cb = 0x7f060b85;

  /**
   * The four custom_ entries (0x...b86 to 0x...b89) each have an uncustomised twin:
   * possible_result_points and result_view at +4 (0x...b8a, 0x...b8b), viewfinder_laser and
   * viewfinder_mask at +6 (0x...b8e, 0x...b8f).
   */
  public static final int zxing_custom_possible_result_points = 0x7f060b86;

  public static final int zxing_custom_result_view = 0x7f060b87;

  public static final int zxing_custom_viewfinder_laser = 0x7f060b88;

  public static final int zxing_custom_viewfinder_mask = 0x7f060b89;

  public static final int zxing_possible_result_points = 0x7f060b8a;

  public static final int zxing_result_view = 0x7f060b8b;

  public static final int zxing_status_text = 0x7f060b8c;

  public static final int zxing_transparent = 0x7f060b8d;

  public static final int zxing_viewfinder_laser = 0x7f060b8e;

  /**
   * 0x7f060b8f is the highest value in the class, entry 0xb8f = 2959.
   */
  public static final int zxing_viewfinder_mask = 0x7f060b8f;

  /**
   * Empty and private, so no other class can call new R$color(); since the class has no instance
   * members, an instance would carry no data anyway.
   */
  private R$color() {
  }
}
