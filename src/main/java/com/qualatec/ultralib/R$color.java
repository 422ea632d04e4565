/*
 * Maps each color resource name to the int ID that the Android resource system uses to find that
 * color at run time; the color values themselves are not held here. Callers pass a field, for
 * example white, to a lookup such as ContextCompat.getColor(context, id) or Resources.getColor,
 * and the platform resolves it through the resource table for the current Configuration. Each
 * field is a public static final int with a literal initializer, so it is a compile-time constant
 * that javac copies into every class that reads it. The class has no instance state, no methods
 * and no call order to respect; reading a field never triggers any work beyond class loading.
 */
package com.qualatec.ultralib;

import androidx.annotation.ColorRes;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor instantiated
 * from outside and serves purely as a namespace for static reads such as R$color.black. The dollar
 * sign is a legal Java identifier character, so source that refers to this class must spell
 * R$color exactly; writing R.color would name a different nested class, not this one.
 */
public final class R$color {
   @ColorRes
   public static final int abc_background_cache_hint_selector_material_dark = 2131099662;
   /**
    * Consecutive fields often differ by one, as 2131099662 and 2131099663 do here, but nothing in
    * the class ties one field to the next. Code must name each color by its own field and never
    * reach a neighbour by arithmetic such as id + 1, because the values skip ranges further down
    * and a skipped or shifted number would resolve to some other resource or to none.
    */
   @ColorRes
   public static final int abc_background_cache_hint_selector_material_light = 2131099663;
   /**
    * Because the initializer is a literal, javac inlines 2131099664 into each caller's bytecode.
    * If this value ever changes, classes that were compiled against the old number keep using it
    * until they are recompiled themselves, so this class and its readers must be built together.
    */
   @ColorRes
   public static final int abc_btn_colored_borderless_text_material = 2131099664;
   /**
    * As compile-time constants these fields can appear as case labels in a switch over an int, for
    * example to map a chosen color ID to a style. Two labels in one switch must differ, which
    * holds here because each field carries a different number.
    */
   @ColorRes
   public static final int abc_btn_colored_text_material = 2131099665;
   /**
    * None of the values in this class is 0, and all are far above it (the smallest is 2131099662).
    * Resources.getIdentifier returns 0 for a name it cannot find, so a variable meant to hold one
    * of these IDs can use 0 as its unset marker without colliding with any field.
    */
   @ColorRes
   public static final int abc_color_highlight_material = 2131099666;
   @ColorRes
   public static final int abc_decor_view_status_guard = 2131099667;
   @ColorRes
   public static final int abc_decor_view_status_guard_light = 2131099668;
   /**
    * Every value lies between 0x7F060000 (2131099648) and 0x7F06FFFF (2131165183): the smallest,
    * 2131099662, is entry 14 and the largest, 2131102607 at the bottom, is entry 2959. So all
    * fields share the same package and type bytes, and only the low 16 bits tell them apart.
    */
   @ColorRes
   public static final int abc_hint_foreground_material_dark = 2131099669;
   @ColorRes
   public static final int abc_hint_foreground_material_light = 2131099670;
   @ColorRes
   public static final int abc_primary_text_disable_only_material_dark = 2131099671;
   @ColorRes
   public static final int abc_primary_text_disable_only_material_light = 2131099672;
   @ColorRes
   public static final int abc_primary_text_material_dark = 2131099673;
   @ColorRes
   public static final int abc_primary_text_material_light = 2131099674;
   @ColorRes
   public static final int abc_search_url_text = 2131099675;
   @ColorRes
   public static final int abc_search_url_text_normal = 2131099676;
   @ColorRes
   public static final int abc_search_url_text_pressed = 2131099677;
   @ColorRes
   public static final int abc_search_url_text_selected = 2131099678;
   @ColorRes
   public static final int abc_secondary_text_material_dark = 2131099679;
   @ColorRes
   public static final int abc_secondary_text_material_light = 2131099680;
   /**
    * A color resource ID may name either one color or a color state list that picks a value per
    * view state such as pressed or disabled; the int alone does not say which. The caller picks
    * ContextCompat.getColorStateList to get the full list, while Resources.getColor on a
    * state-list resource returns only the list's default color.
    */
   @ColorRes
   public static final int abc_tint_btn_checkable = 2131099681;
   @ColorRes
   public static final int abc_tint_default = 2131099682;
   @ColorRes
   public static final int abc_tint_edittext = 2131099683;
   @ColorRes
   public static final int abc_tint_seek_thumb = 2131099684;
   @ColorRes
   public static final int abc_tint_spinner = 2131099685;
   @ColorRes
   public static final int abc_tint_switch_track = 2131099686;
   /**
    * Reading one of these fields costs nothing at run time beyond the constant itself; the
    * resource lookup happens only when the ID reaches a Resources or Context method, and that
    * lookup can throw Resources.NotFoundException if the ID does not exist in the resource table
    * that the running package carries.
    */
   @ColorRes
   public static final int accent_material_dark = 2131099687;
   @ColorRes
   public static final int accent_material_light = 2131099688;
   /**
    * Names in the plain, _dark and _light pattern, here and in several groups below, are three
    * separate resources with three IDs (2131099689, 2131099690 and 2131099691 for this trio).
    * Which of them a screen shows depends on the field the calling code names; this class does not
    * choose between them or link them.
    */
   @ColorRes
   public static final int adaptive_toolbar_preference_header_background = 2131099689;
   @ColorRes
   public static final int adaptive_toolbar_preference_header_background_dark = 2131099690;
   @ColorRes
   public static final int adaptive_toolbar_preference_header_background_light = 2131099691;
   @ColorRes
   public static final int adaptive_toolbar_preference_header_blue = 2131099692;
   @ColorRes
   public static final int adaptive_toolbar_preference_header_blue_dark = 2131099693;
   @ColorRes
   public static final int adaptive_toolbar_preference_header_blue_light = 2131099694;
   @ColorRes
   public static final int adaptive_toolbar_preference_header_line = 2131099695;
   @ColorRes
   public static final int adaptive_toolbar_preference_header_line_dark = 2131099696;
   @ColorRes
   public static final int adaptive_toolbar_preference_header_line_light = 2131099697;
   @ColorRes
   public static final int adaptive_toolbar_preference_header_omnibox = 2131099698;
   @ColorRes
   public static final int adaptive_toolbar_preference_header_omnibox_dark = 2131099699;
   @ColorRes
   public static final int adaptive_toolbar_preference_header_omnibox_light = 2131099700;
   /**
    * The value 2131099703 follows 2131099700 above, and after this pair the next field jumps from
    * 2131099704 to 2131099871, a step of 167. The numbering therefore carries no meaning beyond
    * identity, and a range check such as id >= first && id <= last over a group of fields would
    * also accept IDs that are not listed in that group.
    */
   @ColorRes
   public static final int androidx_core_ripple_material_light = 2131099703;
   @ColorRes
   public static final int androidx_core_secondary_text_default_material_light = 2131099704;
   /**
    * Entries 223 to 226 (0x7F0600DF to 0x7F0600E2) form this background group; the values rise in
    * the same order as the names, dark before light, because the names sort that way as strings.
    */
   @ColorRes
   public static final int background_floating_material_dark = 2131099871;
   @ColorRes
   public static final int background_floating_material_light = 2131099872;
   @ColorRes
   public static final int background_material_dark = 2131099873;
   @ColorRes
   public static final int background_material_light = 2131099874;
   /**
    * This base_lib_ block runs without a break from 2131099876 to 2131100008: 133 fields over 133
    * consecutive values, so here each step of one is a new name. The run is still no promise of
    * order for code, since adding or removing one resource name would shift every later number at
    * the next build.
    */
   @ColorRes
   public static final int base_lib_activity_external_contact_background_color = 2131099876;
   @ColorRes
   public static final int base_lib_activity_external_contact_title_background_color = 2131099877;
   @ColorRes
   public static final int base_lib_activity_title_background_color = 2131099878;
   @ColorRes
   public static final int base_lib_activity_title_pad_view_color = 2131099879;
   @ColorRes
   public static final int base_lib_app_color_00000000 = 2131099880;
   @ColorRes
   public static final int base_lib_app_color_11232E = 2131099881;
   @ColorRes
   public static final int base_lib_app_color_1a000000 = 2131099882;
   @ColorRes
   public static final int base_lib_app_color_1a7565d0 = 2131099883;
   @ColorRes
   public static final int base_lib_app_color_1affffff = 2131099884;
   @ColorRes
   public static final int base_lib_app_color_38ffffff = 2131099885;
   @ColorRes
   public static final int base_lib_app_color_4dffffff = 2131099886;
   @ColorRes
   public static final int base_lib_app_color_66ffffff = 2131099887;
   @ColorRes
   public static final int base_lib_app_color_998c959e = 2131099888;
   @ColorRes
   public static final int base_lib_app_color_99ffffff = 2131099889;
   @ColorRes
   public static final int base_lib_app_color_cc0f1c24 = 2131099890;
   @ColorRes
   public static final int base_lib_app_color_ccffffff = 2131099891;
   @ColorRes
   public static final int base_lib_app_color_e68c959e = 2131099892;
   @ColorRes
   public static final int base_lib_app_color_e6ffffff = 2131099893;
   @ColorRes
   public static final int base_lib_app_color_f5f8f3ff = 2131099894;
   /**
    * Fields in this run sort by the text after color_ as strings, so names starting with ff come
    * after those starting with e6 or f5; the values climb one per name in that same sorted order,
    * from 2131099880 up to 2131099915 at the end of the run.
    */
   @ColorRes
   public static final int base_lib_app_color_ff0a84ff = 2131099895;
   @ColorRes
   public static final int base_lib_app_color_ff0f1c24 = 2131099896;
   @ColorRes
   public static final int base_lib_app_color_ff11232e = 2131099897;
   @ColorRes
   public static final int base_lib_app_color_ff152b38 = 2131099898;
   @ColorRes
   public static final int base_lib_app_color_ff1e1e1e = 2131099899;
   @ColorRes
   public static final int base_lib_app_color_ff1e242a = 2131099900;
   @ColorRes
   public static final int base_lib_app_color_ff34c759 = 2131099901;
   @ColorRes
   public static final int base_lib_app_color_ff5714ab = 2131099902;
   @ColorRes
   public static final int base_lib_app_color_ff616a73 = 2131099903;
   @ColorRes
   public static final int base_lib_app_color_ff7565d0 = 2131099904;
   @ColorRes
   public static final int base_lib_app_color_ff8c959e = 2131099905;
   @ColorRes
   public static final int base_lib_app_color_ffc9b9ee = 2131099906;
   @ColorRes
   public static final int base_lib_app_color_ffdae0e3 = 2131099907;
   @ColorRes
   public static final int base_lib_app_color_ffe9ecee = 2131099908;
   @ColorRes
   public static final int base_lib_app_color_fff0e5ff = 2131099909;
   @ColorRes
   public static final int base_lib_app_color_fff1f2f3 = 2131099910;
   @ColorRes
   public static final int base_lib_app_color_fff4ebff = 2131099911;
   @ColorRes
   public static final int base_lib_app_color_fff5f6f7 = 2131099912;
   @ColorRes
   public static final int base_lib_app_color_ffff4545 = 2131099913;
   @ColorRes
   public static final int base_lib_app_color_fffffefe = 2131099914;
   @ColorRes
   public static final int base_lib_app_color_ffffffff = 2131099915;
   @ColorRes
   public static final int base_lib_calendar_detail_background_color = 2131099916;
   @ColorRes
   public static final int base_lib_calendar_detail_title_background_color = 2131099917;
   @ColorRes
   public static final int base_lib_calendar_fragment_background_color = 2131099918;
   @ColorRes
   public static final int base_lib_calendar_fragment_day_header_background_color = 2131099919;
   @ColorRes
   public static final int base_lib_calendar_fragment_week_header_background_color = 2131099920;
   @ColorRes
   public static final int base_lib_calendar_setting_item_background_color = 2131099921;
   @ColorRes
   public static final int base_lib_call_detail_activity_title_background_color = 2131099922;
   /**
    * A name that mentions text, background or a button part says nothing the compiler checks; lint
    * checks only that the ID is a color resource, so using a background field for text color
    * compiles and runs and simply shows whatever color that resource holds.
    */
   @ColorRes
   public static final int base_lib_call_detail_start_call_color = 2131099923;
   @ColorRes
   public static final int base_lib_call_detail_view_background_color = 2131099924;
   @ColorRes
   public static final int base_lib_call_fragment_background_color = 2131099925;
   @ColorRes
   public static final int base_lib_common_item_bg_color = 2131099926;
   @ColorRes
   public static final int base_lib_contact_activity_background_color = 2131099927;
   @ColorRes
   public static final int base_lib_contact_activity_title_background_color = 2131099928;
   @ColorRes
   public static final int base_lib_contact_empty_background_color = 2131099929;
   @ColorRes
   public static final int base_lib_contact_empty_btn_text_color = 2131099930;
   @ColorRes
   public static final int base_lib_contact_empty_text_color = 2131099931;
   @ColorRes
   public static final int base_lib_contact_group_activity_background_color = 2131099932;
   @ColorRes
   public static final int base_lib_contact_group_activity_title_background_color = 2131099933;
   @ColorRes
   public static final int base_lib_contact_group_indicator_unselect_text_color = 2131099934;
   @ColorRes
   public static final int base_lib_contact_group_item_member_count_text_color = 2131099935;
   @ColorRes
   public static final int base_lib_contact_group_item_team_tag_text_color = 2131099936;
   @ColorRes
   public static final int base_lib_contact_invite_more_contact_text_color = 2131099937;
   @ColorRes
   public static final int base_lib_contact_item_background_color = 2131099938;
   @ColorRes
   public static final int base_lib_contact_item_name_text_color = 2131099939;
   @ColorRes
   public static final int base_lib_contact_item_text_color = 2131099940;
   @ColorRes
   public static final int base_lib_contact_no_data_background_color = 2131099941;
   @ColorRes
   public static final int base_lib_contact_no_permission_access_text_color = 2131099942;
   @ColorRes
   public static final int base_lib_contact_no_permission_background_color = 2131099943;
   @ColorRes
   public static final int base_lib_contact_no_permission_text_color = 2131099944;
   @ColorRes
   public static final int base_lib_contact_org_activity_hierarchy_text_color = 2131099945;
   @ColorRes
   public static final int base_lib_contact_org_activity_hierarchy_theme_text_color = 2131099946;
   @ColorRes
   public static final int base_lib_contact_org_department_name_text_color = 2131099947;
   @ColorRes
   public static final int base_lib_contact_sidebar_item_text_color = 2131099948;
   /**
    * The conversation fields occupy 2131099949 to 2131099959, eleven consecutive values in name
    * order, continuing the unbroken base_lib_ run.
    */
   @ColorRes
   public static final int base_lib_conversation_activity_background_color = 2131099949;
   @ColorRes
   public static final int base_lib_conversation_activity_title_background_color = 2131099950;
   @ColorRes
   public static final int base_lib_conversation_call_missed_message_background_color = 2131099951;
   @ColorRes
   public static final int base_lib_conversation_extension_emoji_background_color = 2131099952;
   @ColorRes
   public static final int base_lib_conversation_fragment_background_color = 2131099953;
   @ColorRes
   public static final int base_lib_conversation_input_panel_background_color = 2131099954;
   @ColorRes
   public static final int base_lib_conversation_pin_message_background_color = 2131099955;
   @ColorRes
   public static final int base_lib_conversation_record_on_press_background_color = 2131099956;
   @ColorRes
   public static final int base_lib_conversation_sticker_dialog_background_color = 2131099957;
   @ColorRes
   public static final int base_lib_conversation_stranger_container_background_color = 2131099958;
   @ColorRes
   public static final int base_lib_conversation_unread_text_color = 2131099959;
   @ColorRes
   public static final int base_lib_input_panel_divider_color = 2131099960;
   @ColorRes
   public static final int base_lib_main_activity_background_color = 2131099961;
   @ColorRes
   public static final int base_lib_main_calendar_fragment_title_background_color = 2131099962;
   @ColorRes
   public static final int base_lib_main_drive_fragment_title_background_color = 2131099963;
   @ColorRes
   public static final int base_lib_main_meeting_fragment_title_background_color = 2131099964;
   @ColorRes
   public static final int base_lib_main_todo_fragment_title_background_color = 2131099965;
   @ColorRes
   public static final int base_lib_meeting_fragment_background_color = 2131099966;
   @ColorRes
   public static final int base_lib_meeting_fragment_meeting_background_color = 2131099967;
   @ColorRes
   public static final int base_lib_meeting_fragment_meeting_content_background_color = 2131099968;
   @ColorRes
   public static final int base_lib_meeting_fragment_meeting_detail_background_color = 2131099969;
   @ColorRes
   public static final int base_lib_meeting_fragment_meeting_detail_title_background_color = 2131099970;
   @ColorRes
   public static final int base_lib_meeting_fragment_meeting_item_background_color = 2131099971;
   @ColorRes
   public static final int base_lib_meeting_fragment_meeting_item_decoration_background_color = 2131099972;
   @ColorRes
   public static final int base_lib_meeting_fragment_meeting_title_background_color = 2131099973;
   /**
    * Message-related fields continue at 2131099974; as everywhere in the class, the value is the
    * lookup key and the displayed color comes from the resource table at the moment of the lookup,
    * so a configuration change such as switching UI mode can yield a different color for the same
    * field after the view reloads its resources.
    */
   @ColorRes
   public static final int base_lib_message_file_size_text_color = 2131099974;
   @ColorRes
   public static final int base_lib_message_file_top_background_color = 2131099975;
   @ColorRes
   public static final int base_lib_message_location_des_text_color = 2131099976;
   @ColorRes
   public static final int base_lib_message_poll_anonymous_color = 2131099977;
   @ColorRes
   public static final int base_lib_message_poll_message_background_color = 2131099978;
   @ColorRes
   public static final int base_lib_message_poll_message_line_background_color = 2131099979;
   @ColorRes
   public static final int base_lib_message_poll_message_time_background_color = 2131099980;
   @ColorRes
   public static final int base_lib_message_poll_result_color = 2131099981;
   @ColorRes
   public static final int base_lib_message_poll_result_people_count_color = 2131099982;
   @ColorRes
   public static final int base_lib_message_poll_result_progress_background_color = 2131099983;
   @ColorRes
   public static final int base_lib_message_poll_result_progress_color = 2131099984;
   @ColorRes
   public static final int base_lib_message_poll_title_color = 2131099985;
   @ColorRes
   public static final int base_lib_message_robot_background_color = 2131099986;
   @ColorRes
   public static final int base_lib_message_robot_stroke_background_color = 2131099987;
   @ColorRes
   public static final int base_lib_message_sticker_content_time_color = 2131099988;
   /**
    * The profile group picks up directly at 2131099989 after the message group ends at 2131099988.
    */
   @ColorRes
   public static final int base_lib_profile_activity_background_color = 2131099989;
   @ColorRes
   public static final int base_lib_profile_detail_item_key_text_color = 2131099990;
   @ColorRes
   public static final int base_lib_profile_detail_single_call_start_time_text_color = 2131099991;
   @ColorRes
   public static final int base_lib_profile_detail_user_name_color = 2131099992;
   @ColorRes
   public static final int base_lib_select_common_business_empty_background_color = 2131099993;
   @ColorRes
   public static final int base_lib_select_common_business_fragment_background_color = 2131099994;
   @ColorRes
   public static final int base_lib_select_common_business_fragment_line_color = 2131099995;
   @ColorRes
   public static final int base_lib_select_common_business_item_char_background_color = 2131099996;
   @ColorRes
   public static final int base_lib_select_common_business_search_background_color = 2131099997;
   @ColorRes
   public static final int base_lib_select_common_business_select_count_background_color = 2131099998;
   @ColorRes
   public static final int base_lib_select_common_business_select_count_text_color = 2131099999;
   /**
    * The value 2131100000 is 0x7F0600F8 written with the entry part 0xF8 (248); round-looking
    * decimal values have no special meaning in the resource layout.
    */
   @ColorRes
   public static final int base_lib_select_common_business_selected_name_color = 2131100000;
   @ColorRes
   public static final int base_lib_select_common_business_tag_text_color = 2131100001;
   @ColorRes
   public static final int base_lib_select_common_business_unselect_mask_item_background_color = 2131100002;
   @ColorRes
   public static final int base_lib_select_common_business_with_text_item_background_color = 2131100003;
   @ColorRes
   public static final int base_lib_select_contact_background_color = 2131100004;
   @ColorRes
   public static final int base_lib_select_contact_title_background_color = 2131100005;
   @ColorRes
   public static final int base_lib_todo_fragment_background_color = 2131100006;
   @ColorRes
   public static final int base_lib_todo_fragment_search_top_tab_background_color = 2131100007;
   @ColorRes
   public static final int base_lib_todo_fragment_top_tab_background_color = 2131100008;
   /**
    * The baselib_ prefix, with no underscore between its two words, is a different set of names
    * from base_lib_ above. Both compile as separate fields, so a maintainer who mixes up the
    * prefixes gets a compile error only when the mistyped name does not exist; if it does, the
    * code silently reads a different resource.
    */
   @ColorRes
   public static final int baselib_1E242A = 2131100009;
   @ColorRes
   public static final int baselib_3370FE = 2131100010;
   @ColorRes
   public static final int baselib_8C959E = 2131100011;
   @ColorRes
   public static final int baselib_activity_bg_color = 2131100012;
   @ColorRes
   public static final int baselib_activity_main_bg_color = 2131100013;
   @ColorRes
   public static final int baselib_activity_stance_bg_color = 2131100014;
   @ColorRes
   public static final int baselib_activity_stance_black_color = 2131100015;
   @ColorRes
   public static final int baselib_activity_title_bg_color = 2131100016;
   @ColorRes
   public static final int baselib_activity_title_right_text_color = 2131100017;
   @ColorRes
   public static final int baselib_app_line_color = 2131100018;
   /**
    * The value steps from 2131100018 to 2131100020 here, skipping 2131100019, so even within one
    * prefix the fields are not guaranteed to be contiguous.
    */
   @ColorRes
   public static final int baselib_bottom_dialog_bg_color = 2131100020;
   @ColorRes
   public static final int baselib_bottom_dialog_btn_bg_color = 2131100021;
   @ColorRes
   public static final int baselib_bottom_dialog_cancel_text_color = 2131100022;
   @ColorRes
   public static final int baselib_call_bottom_dialog_layout_bg_color = 2131100023;
   @ColorRes
   public static final int baselib_colorAccent = 2131100024;
   /**
    * Letters and digits in these names are identifiers only and are used as written. Whatever
    * value the resource system returns for the current Configuration is what a caller gets; this
    * class holds the same single ID for every mode.
    */
   @ColorRes
   public static final int baselib_color_1A1A1A_night_FFFFFFE5 = 2131100025;
   @ColorRes
   public static final int baselib_color_1a1a1a_night_ffffff = 2131100026;
   @ColorRes
   public static final int baselib_color_1e242a_night_e6ffffff = 2131100027;
   @ColorRes
   public static final int baselib_color_3370FE_night_7565D0 = 2131100028;
   @ColorRes
   public static final int baselib_color_7565D0_night_0A84FF = 2131100029;
   @ColorRes
   public static final int baselib_color_8C959E_night_66ffffff = 2131100030;
   @ColorRes
   public static final int baselib_color_999999_night_99FFFFFF = 2131100031;
   @ColorRes
   public static final int baselib_color_DAE0E3_night_2A2A2A = 2131100032;
   @ColorRes
   public static final int baselib_color_EBECF0_night_1AFFFFFF = 2131100033;
   @ColorRes
   public static final int baselib_color_FFFFFF_night_11232E = 2131100034;
   @ColorRes
   public static final int baselib_color_FFFFFF_night_1AFFFFFF = 2131100035;
   @ColorRes
   public static final int baselib_color_FFFFFF_night_E6FFFFFF = 2131100036;
   @ColorRes
   public static final int baselib_color_FFFFFF_night_FF0F1C24 = 2131100037;
   @ColorRes
   public static final int baselib_color_black_text = 2131100038;
   @ColorRes
   public static final int baselib_color_ff1e242a_night_e6ffffff = 2131100039;
   /**
    * Fields in this part of the list keep rising by one per name from 2131100040 to 2131100081, in
    * string order of the names after baselib_.
    */
   @ColorRes
   public static final int baselib_common_bg_40p_night_60p_alpha = 2131100040;
   @ColorRes
   public static final int baselib_common_title_background_color = 2131100041;
   @ColorRes
   public static final int baselib_crop_image_status_bar = 2131100042;
   @ColorRes
   public static final int baselib_cursor_color = 2131100043;
   @ColorRes
   public static final int baselib_def_bg_cursor = 2131100044;
   @ColorRes
   public static final int baselib_def_bg_selected = 2131100045;
   @ColorRes
   public static final int baselib_default_text_color = 2131100046;
   @ColorRes
   public static final int baselib_default_text_color_1e242a = 2131100047;
   @ColorRes
   public static final int baselib_dialog_base_line = 2131100048;
   @ColorRes
   public static final int baselib_dialog_bg_color = 2131100049;
   @ColorRes
   public static final int baselib_dialog_black_tip_bg = 2131100050;
   @ColorRes
   public static final int baselib_dialog_black_tip_ok = 2131100051;
   @ColorRes
   public static final int baselib_dialog_black_tip_title = 2131100052;
   @ColorRes
   public static final int baselib_e2ee_info_text_color = 2131100053;
   /**
    * Fields such as this one are plain ints, so they can be stored in a Bundle or passed between
    * components like any other int. They stay meaningful only while the reader runs against the
    * same build, because the number is fixed at build time in this class.
    */
   @ColorRes
   public static final int baselib_main_theme_color = 2131100054;
   @ColorRes
   public static final int baselib_main_title_text_color = 2131100055;
   @ColorRes
   public static final int baselib_pin_code_solid = 2131100056;
   @ColorRes
   public static final int baselib_pin_code_stroke = 2131100057;
   @ColorRes
   public static final int baselib_progress_bar_center_color = 2131100058;
   @ColorRes
   public static final int baselib_progress_bar_end_color = 2131100059;
   @ColorRes
   public static final int baselib_progress_bar_start_color = 2131100060;
   @ColorRes
   public static final int baselib_secret_info_text_color = 2131100061;
   @ColorRes
   public static final int baselib_secret_no_create_color = 2131100062;
   @ColorRes
   public static final int baselib_share_action_item_bg_color = 2131100063;
   @ColorRes
   public static final int baselib_share_action_item_line_color = 2131100064;
   @ColorRes
   public static final int baselib_status_bar_bg_color = 2131100065;
   @ColorRes
   public static final int baselib_theme_button_text_color_enable = 2131100066;
   @ColorRes
   public static final int baselib_theme_button_text_color_un_enable = 2131100067;
   /**
    * A name ending in _selector is still only one ID here; whether the resource behind it is a
    * single color or a state list is set in the resource files, so the caller needs
    * getColorStateList to see all of its states.
    */
   @ColorRes
   public static final int baselib_theme_button_text_selector = 2131100068;
   @ColorRes
   public static final int baselib_theme_color = 2131100069;
   @ColorRes
   public static final int baselib_theme_text_color = 2131100070;
   @ColorRes
   public static final int baselib_tip_dialog_confirm_text_color = 2131100071;
   @ColorRes
   public static final int baselib_tip_dialog_text_color = 2131100072;
   @ColorRes
   public static final int baselib_tip_dialog_theme_text_color = 2131100073;
   @ColorRes
   public static final int baselib_title_bottom_text_color = 2131100074;
   @ColorRes
   public static final int baselib_title_right_text_color_enable = 2131100075;
   @ColorRes
   public static final int baselib_title_right_text_color_un_enable = 2131100076;
   @ColorRes
   public static final int baselib_title_right_text_selector = 2131100077;
   /**
    * Entry 430 (0x7F0601AE); the transparent name implies nothing that code can rely on, since the
    * resolved color is read from resources at lookup time.
    */
   @ColorRes
   public static final int baselib_transparent = 2131100078;
   @ColorRes
   public static final int baselib_ui_search_action_bar_shape_color = 2131100079;
   @ColorRes
   public static final int baselib_white = 2131100080;
   @ColorRes
   public static final int baselib_white_color = 2131100081;
   /**
    * The baseline_ names form ordered scales by their numbers, but the IDs follow string order. So
    * baseline_neutral_10 (2131100091) sits between the neutral_0 variants and neutral_100, and
    * baseline_neutral_50 (2131100101) comes after neutral_400 (2131100100). Code that walks a
    * scale must list the fields it wants explicitly rather than step through the IDs.
    */
   @ColorRes
   public static final int baseline_error_200 = 2131100082;
   @ColorRes
   public static final int baseline_error_600 = 2131100083;
   @ColorRes
   public static final int baseline_neutral_0 = 2131100084;
   /**
    * This long compound name is one resource with one ID, 2131100085. Nothing in this class
    * combines other fields to produce it, and the words in the name are not read by any code
    * shown.
    */
   @ColorRes
   public static final int baseline_neutral_0_with_neutral_600_alpha_11_with_primary_600_2 = 2131100085;
   @ColorRes
   public static final int baseline_neutral_0_with_neutral_600_alpha_12_with_primary_600_2 = 2131100086;
   @ColorRes
   public static final int baseline_neutral_0_with_neutral_600_alpha_14_with_primary_600_2 = 2131100087;
   @ColorRes
   public static final int baseline_neutral_0_with_neutral_600_alpha_20_with_primary_600_2 = 2131100088;
   @ColorRes
   public static final int baseline_neutral_0_with_neutral_600_alpha_5_with_primary_600_2 = 2131100089;
   @ColorRes
   public static final int baseline_neutral_0_with_neutral_600_alpha_8_with_primary_600_2 = 2131100090;
   /**
    * Sorting as strings puts neutral_10, neutral_100 and neutral_1000 at 2131100091, 2131100092
    * and 2131100093, ahead of neutral_200 at 2131100097; the alpha variants of each step fall
    * straight after their base name because they share its prefix.
    */
   @ColorRes
   public static final int baseline_neutral_10 = 2131100091;
   @ColorRes
   public static final int baseline_neutral_100 = 2131100092;
   @ColorRes
   public static final int baseline_neutral_1000 = 2131100093;
   @ColorRes
   public static final int baseline_neutral_100_alpha_10 = 2131100094;
   @ColorRes
   public static final int baseline_neutral_100_alpha_12 = 2131100095;
   @ColorRes
   public static final int baseline_neutral_100_alpha_38 = 2131100096;
   @ColorRes
   public static final int baseline_neutral_200 = 2131100097;
   @ColorRes
   public static final int baseline_neutral_300 = 2131100098;
   @ColorRes
   public static final int baseline_neutral_300_alpha_38 = 2131100099;
   @ColorRes
   public static final int baseline_neutral_400 = 2131100100;
   @ColorRes
   public static final int baseline_neutral_50 = 2131100101;
   @ColorRes
   public static final int baseline_neutral_500 = 2131100102;
   @ColorRes
   public static final int baseline_neutral_600 = 2131100103;
   @ColorRes
   public static final int baseline_neutral_700 = 2131100104;
   @ColorRes
   public static final int baseline_neutral_800 = 2131100105;
   @ColorRes
   public static final int baseline_neutral_800_alpha_38 = 2131100106;
   @ColorRes
   public static final int baseline_neutral_900 = 2131100107;
   @ColorRes
   public static final int baseline_neutral_900_alpha_10 = 2131100108;
   @ColorRes
   public static final int baseline_neutral_900_alpha_12 = 2131100109;
   @ColorRes
   public static final int baseline_neutral_900_alpha_38 = 2131100110;
   @ColorRes
   public static final int baseline_neutral_900_with_neutral_1000_alpha_30 = 2131100111;
   @ColorRes
   public static final int baseline_neutral_900_with_neutral_1000_alpha_30_with_neutral_variant_400_alpha_15 = 2131100112;
   @ColorRes
   public static final int baseline_neutral_900_with_neutral_100_alpha_38 = 2131100113;
   @ColorRes
   public static final int baseline_neutral_900_with_neutral_200_alpha_11_with_primary_200_alpha_2 = 2131100114;
   @ColorRes
   public static final int baseline_neutral_900_with_neutral_200_alpha_12_with_primary_200_alpha_2 = 2131100115;
   @ColorRes
   public static final int baseline_neutral_900_with_neutral_200_alpha_14_with_primary_200_alpha_2 = 2131100116;
   @ColorRes
   public static final int baseline_neutral_900_with_neutral_200_alpha_20_with_primary_200_alpha_2 = 2131100117;
   @ColorRes
   public static final int baseline_neutral_900_with_neutral_200_alpha_5_with_primary_200_alpha_2 = 2131100118;
   @ColorRes
   public static final int baseline_neutral_900_with_neutral_200_alpha_8_with_primary_200_alpha_2 = 2131100119;
   /**
    * The neutral_variant fields run from 2131100120 to 2131100126 with no gap, seven values for
    * seven names.
    */
   @ColorRes
   public static final int baseline_neutral_variant_100 = 2131100120;
   @ColorRes
   public static final int baseline_neutral_variant_100_alpha_20 = 2131100121;
   @ColorRes
   public static final int baseline_neutral_variant_200 = 2131100122;
   @ColorRes
   public static final int baseline_neutral_variant_200_alpha_15 = 2131100123;
   @ColorRes
   public static final int baseline_neutral_variant_400 = 2131100124;
   @ColorRes
   public static final int baseline_neutral_variant_500 = 2131100125;
   @ColorRes
   public static final int baseline_neutral_variant_700 = 2131100126;
   /**
    * The primary scale repeats the string-order effect: primary_0, primary_100, primary_200 and
    * its alpha variants, then primary_600 and its variants sorted as alpha_10, alpha_12, alpha_6,
    * alpha_65, so alpha_6 (2131100136) comes after alpha_12 (2131100135).
    */
   @ColorRes
   public static final int baseline_primary_0 = 2131100127;
   @ColorRes
   public static final int baseline_primary_100 = 2131100128;
   @ColorRes
   public static final int baseline_primary_200 = 2131100129;
   @ColorRes
   public static final int baseline_primary_200_alpha_10 = 2131100130;
   @ColorRes
   public static final int baseline_primary_200_alpha_20 = 2131100131;
   @ColorRes
   public static final int baseline_primary_200_alpha_50 = 2131100132;
   @ColorRes
   public static final int baseline_primary_600 = 2131100133;
   @ColorRes
   public static final int baseline_primary_600_alpha_10 = 2131100134;
   @ColorRes
   public static final int baseline_primary_600_alpha_12 = 2131100135;
   @ColorRes
   public static final int baseline_primary_600_alpha_6 = 2131100136;
   @ColorRes
   public static final int baseline_primary_600_alpha_65 = 2131100137;
   @ColorRes
   public static final int baseline_primary_700 = 2131100138;
   @ColorRes
   public static final int baseline_primary_800 = 2131100139;
   @ColorRes
   public static final int baseline_primary_900 = 2131100140;
   /**
    * The secondary and tertiary scales end at 2131100152, entry 504, the last of the contiguous
    * run that began at 2131099876.
    */
   @ColorRes
   public static final int baseline_secondary_100 = 2131100141;
   @ColorRes
   public static final int baseline_secondary_100_with_neutral_900_alpha_24 = 2131100142;
   @ColorRes
   public static final int baseline_secondary_100_with_neutral_900_alpha_8 = 2131100143;
   @ColorRes
   public static final int baseline_secondary_300 = 2131100144;
   @ColorRes
   public static final int baseline_secondary_300_with_neutral_100_alpha_24 = 2131100145;
   @ColorRes
   public static final int baseline_secondary_300_with_neutral_100_alpha_8 = 2131100146;
   @ColorRes
   public static final int baseline_secondary_700 = 2131100147;
   @ColorRes
   public static final int baseline_secondary_900 = 2131100148;
   @ColorRes
   public static final int baseline_tertiary_100 = 2131100149;
   @ColorRes
   public static final int baseline_tertiary_200 = 2131100150;
   @ColorRes
   public static final int baseline_tertiary_600 = 2131100151;
   @ColorRes
   public static final int baseline_tertiary_700 = 2131100152;
   /**
    * After the baseline_ scales the values jump from 2131100152 to 2131100439, a step of 287. The
    * field black is 0x7F060317, entry 791, and black_alpha_11 then resumes at 2131100441, skipping
    * 2131100440.
    */
   @ColorRes
   public static final int black = 2131100439;
   @ColorRes
   public static final int black_alpha_11 = 2131100441;
   @ColorRes
   public static final int black_alpha_12 = 2131100442;
   @ColorRes
   public static final int black_alpha_20 = 2131100443;
   @ColorRes
   public static final int black_alpha_30 = 2131100444;
   @ColorRes
   public static final int black_alpha_38 = 2131100445;
   /**
    * black_alpha_5 (2131100446) comes after black_alpha_38 (2131100445) and before black_alpha_65,
    * again because the names sort as strings and not as numbers.
    */
   @ColorRes
   public static final int black_alpha_5 = 2131100446;
   @ColorRes
   public static final int black_alpha_65 = 2131100447;
   /**
    * Another jump follows: from 2131100447 to 2131100452 here, then from 2131100453 to 2131100562
    * at the next group, a step of 109.
    */
   @ColorRes
   public static final int blue_when_enabled_dark = 2131100452;
   @ColorRes
   public static final int blue_when_enabled_list = 2131100453;
   @ColorRes
   public static final int bright_foreground_disabled_material_dark = 2131100562;
   @ColorRes
   public static final int bright_foreground_disabled_material_light = 2131100563;
   @ColorRes
   public static final int bright_foreground_inverse_material_dark = 2131100564;
   @ColorRes
   public static final int bright_foreground_inverse_material_light = 2131100565;
   @ColorRes
   public static final int bright_foreground_material_dark = 2131100566;
   @ColorRes
   public static final int bright_foreground_material_light = 2131100567;
   /**
    * The browser_actions_ fields hold 2131100573 to 2131100576 in a row.
    */
   @ColorRes
   public static final int browser_actions_bg_grey = 2131100573;
   @ColorRes
   public static final int browser_actions_divider_color = 2131100574;
   @ColorRes
   public static final int browser_actions_text_color = 2131100575;
   @ColorRes
   public static final int browser_actions_title_color = 2131100576;
   @ColorRes
   public static final int button_material_dark = 2131100635;
   @ColorRes
   public static final int button_material_light = 2131100636;
   /**
    * The suffix of this name is used as written and is not a value the code reads; the field's
    * only content is the ID 2131100637.
    */
   @ColorRes
   public static final int call_1B9746 = 2131100637;
   /**
    * The cardview_ fields start at 2131100711, 74 above the previous field, and run four in a row.
    */
   @ColorRes
   public static final int cardview_dark_background = 2131100711;
   @ColorRes
   public static final int cardview_light_background = 2131100712;
   @ColorRes
   public static final int cardview_shadow_end_color = 2131100713;
   @ColorRes
   public static final int cardview_shadow_start_color = 2131100714;
   /**
    * The color_ fields begin at 2131100900, a step of 186 from 2131100714 above.
    */
   @ColorRes
   public static final int color_fafafa_night_08ffffff = 2131100900;
   @ColorRes
   public static final int color_picker_background_color = 2131100925;
   @ColorRes
   public static final int color_picker_border_color = 2131100926;
   /**
    * Groups under several library-style prefixes (com_facebook_, common_google_signin_, exo_,
    * zxing_ and others) share this one class with the module's own names. A Java class cannot hold
    * two fields of the same name, so each resource name here appears once and one name maps to
    * exactly one ID, whichever group it came from.
    */
   @ColorRes
   public static final int com_facebook_blue = 2131100947;
   @ColorRes
   public static final int com_facebook_button_background_color = 2131100948;
   @ColorRes
   public static final int com_facebook_button_background_color_disabled = 2131100949;
   @ColorRes
   public static final int com_facebook_button_background_color_pressed = 2131100950;
   @ColorRes
   public static final int com_facebook_button_send_background_color = 2131100951;
   @ColorRes
   public static final int com_facebook_button_send_background_color_pressed = 2131100952;
   @ColorRes
   public static final int com_facebook_button_text_color = 2131100953;
   @ColorRes
   public static final int com_facebook_device_auth_text = 2131100954;
   @ColorRes
   public static final int com_facebook_likeboxcountview_border_color = 2131100955;
   @ColorRes
   public static final int com_facebook_likeboxcountview_text_color = 2131100956;
   @ColorRes
   public static final int com_facebook_likeview_text_color = 2131100957;
   @ColorRes
   public static final int com_facebook_messenger_blue = 2131100958;
   @ColorRes
   public static final int com_facebook_primary_button_disabled_text_color = 2131100959;
   @ColorRes
   public static final int com_facebook_primary_button_pressed_text_color = 2131100960;
   @ColorRes
   public static final int com_facebook_primary_button_text_color = 2131100961;
   @ColorRes
   public static final int com_facebook_send_button_text_color = 2131100962;
   /**
    * com_smart_login_code (2131100963) sits alphabetically between the com_facebook_ run and the
    * common_business_ run and takes the value right between them.
    */
   @ColorRes
   public static final int com_smart_login_code = 2131100963;
   /**
    * The common_business_ fields are not contiguous: 2131100969 is followed by 2131100972, then
    * 2131100975, 2131100977, 2131100979, 2131100983 and 2131100987, so gaps appear even inside a
    * group that shares one prefix.
    */
   @ColorRes
   public static final int common_business_activity_background_color = 2131100964;
   @ColorRes
   public static final int common_business_alert_dialog_bc_color = 2131100965;
   @ColorRes
   public static final int common_business_alert_dialog_line_color = 2131100966;
   @ColorRes
   public static final int common_business_app_abnormal_theme_navigation_bg_color = 2131100967;
   @ColorRes
   public static final int common_business_app_color_black = 2131100968;
   @ColorRes
   public static final int common_business_colorPrimary = 2131100969;
   @ColorRes
   public static final int common_business_color_11232E = 2131100972;
   @ColorRes
   public static final int common_business_color_3370fe_night_00eaff = 2131100975;
   @ColorRes
   public static final int common_business_color_7a7a7a = 2131100976;
   @ColorRes
   public static final int common_business_color_D9D9D9_night_33ffffff = 2131100977;
   @ColorRes
   public static final int common_business_color_F5F6F7_night_2A2A2A = 2131100979;
   @ColorRes
   public static final int common_business_color_ebecf0 = 2131100983;
   /**
    * From 2131100987 the common_business_ fields run one per name to 2131101006, twenty
    * consecutive values.
    */
   @ColorRes
   public static final int common_business_dialog_main_btn_color = 2131100987;
   @ColorRes
   public static final int common_business_dialog_title_color = 2131100988;
   @ColorRes
   public static final int common_business_edit_title_text_color = 2131100989;
   @ColorRes
   public static final int common_business_emoji_grid_item_bg = 2131100990;
   @ColorRes
   public static final int common_business_emotion_view_bg_color = 2131100991;
   @ColorRes
   public static final int common_business_input_ext_emoticon_bg_color = 2131100992;
   @ColorRes
   public static final int common_business_no_recent_emotion_text_color = 2131100993;
   @ColorRes
   public static final int common_business_robot_conversation_tag_bg = 2131100994;
   @ColorRes
   public static final int common_business_robot_conversation_tag_txt = 2131100995;
   @ColorRes
   public static final int common_business_title_right_color = 2131100996;
   @ColorRes
   public static final int common_business_title_right_text_disable_color = 2131100997;
   @ColorRes
   public static final int common_business_title_right_text_enable_color = 2131100998;
   @ColorRes
   public static final int common_business_title_tap_to_view_color = 2131100999;
   @ColorRes
   public static final int common_business_title_text_black_mode_color = 2131101000;
   @ColorRes
   public static final int common_business_title_text_color = 2131101001;
   @ColorRes
   public static final int common_business_title_text_enable_color = 2131101002;
   @ColorRes
   public static final int common_business_title_text_unable_color = 2131101003;
   @ColorRes
   public static final int common_business_title_typing_text_color = 2131101004;
   @ColorRes
   public static final int common_business_transparent = 2131101005;
   @ColorRes
   public static final int common_business_umbrella_bg = 2131101006;
   /**
    * The common_google_signin_btn_text_ fields run from 2131101031 to 2131101041; dark comes
    * before its _default, _disabled, _focused and _pressed forms because a shorter string that is
    * a prefix sorts first.
    */
   @ColorRes
   public static final int common_google_signin_btn_text_dark = 2131101031;
   @ColorRes
   public static final int common_google_signin_btn_text_dark_default = 2131101032;
   @ColorRes
   public static final int common_google_signin_btn_text_dark_disabled = 2131101033;
   @ColorRes
   public static final int common_google_signin_btn_text_dark_focused = 2131101034;
   @ColorRes
   public static final int common_google_signin_btn_text_dark_pressed = 2131101035;
   @ColorRes
   public static final int common_google_signin_btn_text_light = 2131101036;
   @ColorRes
   public static final int common_google_signin_btn_text_light_default = 2131101037;
   @ColorRes
   public static final int common_google_signin_btn_text_light_disabled = 2131101038;
   @ColorRes
   public static final int common_google_signin_btn_text_light_focused = 2131101039;
   @ColorRes
   public static final int common_google_signin_btn_text_light_pressed = 2131101040;
   @ColorRes
   public static final int common_google_signin_btn_tint = 2131101041;
   /**
    * This single field, 2131101048, stands apart from its neighbours by 7 below and 26 above.
    */
   @ColorRes
   public static final int common_ui_action_bar_edit_icon_color = 2131101048;
   /**
    * The default_bg_color_ names with elev_1 to elev_6 are six separate IDs per family (2131101079
    * to 2131101084 for the dark family). The digit in the name is not an offset code can add,
    * because the plain, dark and light families interleave with other names in the sorted list.
    */
   @ColorRes
   public static final int default_bg_color_baseline = 2131101074;
   @ColorRes
   public static final int default_bg_color_blue = 2131101075;
   @ColorRes
   public static final int default_bg_color_blue_dark = 2131101076;
   @ColorRes
   public static final int default_bg_color_blue_light = 2131101077;
   @ColorRes
   public static final int default_bg_color_dark = 2131101078;
   @ColorRes
   public static final int default_bg_color_dark_elev_1_baseline = 2131101079;
   @ColorRes
   public static final int default_bg_color_dark_elev_2_baseline = 2131101080;
   @ColorRes
   public static final int default_bg_color_dark_elev_3_baseline = 2131101081;
   @ColorRes
   public static final int default_bg_color_dark_elev_4_baseline = 2131101082;
   @ColorRes
   public static final int default_bg_color_dark_elev_5_baseline = 2131101083;
   @ColorRes
   public static final int default_bg_color_dark_elev_6_baseline = 2131101084;
   @ColorRes
   public static final int default_bg_color_elev_1_baseline = 2131101085;
   @ColorRes
   public static final int default_bg_color_elev_2_baseline = 2131101086;
   @ColorRes
   public static final int default_bg_color_elev_3_baseline = 2131101087;
   @ColorRes
   public static final int default_bg_color_elev_4_baseline = 2131101088;
   @ColorRes
   public static final int default_bg_color_elev_5_baseline = 2131101089;
   @ColorRes
   public static final int default_bg_color_elev_6_baseline = 2131101090;
   /**
    * default_bg_color_light (2131101091) precedes its six elev_ forms, which take 2131101092 to
    * 2131101097; the secondary trio follows at 2131101098 to 2131101100.
    */
   @ColorRes
   public static final int default_bg_color_light = 2131101091;
   @ColorRes
   public static final int default_bg_color_light_elev_1_baseline = 2131101092;
   @ColorRes
   public static final int default_bg_color_light_elev_2_baseline = 2131101093;
   @ColorRes
   public static final int default_bg_color_light_elev_3_baseline = 2131101094;
   @ColorRes
   public static final int default_bg_color_light_elev_4_baseline = 2131101095;
   @ColorRes
   public static final int default_bg_color_light_elev_5_baseline = 2131101096;
   @ColorRes
   public static final int default_bg_color_light_elev_6_baseline = 2131101097;
   @ColorRes
   public static final int default_bg_color_secondary = 2131101098;
   @ColorRes
   public static final int default_bg_color_secondary_dark = 2131101099;
   @ColorRes
   public static final int default_bg_color_secondary_light = 2131101100;
   /**
    * The value jumps from 2131101100 to 2131101108 before the control colors; from here the
    * _baseline, _dark and _light forms of a name sort as strings, so _active_baseline comes before
    * _active_dark.
    */
   @ColorRes
   public static final int default_control_color_active_baseline = 2131101108;
   @ColorRes
   public static final int default_control_color_active_dark = 2131101109;
   @ColorRes
   public static final int default_control_color_active_light = 2131101110;
   @ColorRes
   public static final int default_control_color_highlight_dark = 2131101111;
   @ColorRes
   public static final int default_control_color_highlight_light = 2131101112;
   @ColorRes
   public static final int default_control_color_normal_baseline = 2131101113;
   @ColorRes
   public static final int default_control_color_normal_dark = 2131101114;
   @ColorRes
   public static final int default_control_color_normal_light = 2131101115;
   @ColorRes
   public static final int default_green = 2131101119;
   @ColorRes
   public static final int default_green_dark = 2131101120;
   @ColorRes
   public static final int default_green_light = 2131101121;
   /**
    * The default_icon_color_ fields run from 2131101122 to 2131101140 without a gap, nineteen
    * values.
    */
   @ColorRes
   public static final int default_icon_color_accent1_baseline = 2131101122;
   @ColorRes
   public static final int default_icon_color_baseline = 2131101123;
   @ColorRes
   public static final int default_icon_color_blue_dark = 2131101124;
   @ColorRes
   public static final int default_icon_color_blue_light = 2131101125;
   @ColorRes
   public static final int default_icon_color_dark = 2131101126;
   @ColorRes
   public static final int default_icon_color_disabled_baseline = 2131101127;
   @ColorRes
   public static final int default_icon_color_disabled_dark = 2131101128;
   @ColorRes
   public static final int default_icon_color_disabled_inverse_baseline = 2131101129;
   @ColorRes
   public static final int default_icon_color_disabled_light = 2131101130;
   @ColorRes
   public static final int default_icon_color_inverse_baseline = 2131101131;
   @ColorRes
   public static final int default_icon_color_inverse_dark = 2131101132;
   @ColorRes
   public static final int default_icon_color_inverse_light = 2131101133;
   @ColorRes
   public static final int default_icon_color_light = 2131101134;
   @ColorRes
   public static final int default_icon_color_on_accent1_baseline = 2131101135;
   @ColorRes
   public static final int default_icon_color_on_accent1_dark = 2131101136;
   @ColorRes
   public static final int default_icon_color_on_accent1_light = 2131101137;
   @ColorRes
   public static final int default_icon_color_secondary_baseline = 2131101138;
   @ColorRes
   public static final int default_icon_color_secondary_dark = 2131101139;
   @ColorRes
   public static final int default_icon_color_secondary_light = 2131101140;
   /**
    * default_red and its two forms take 2131101142 to 2131101144, after a skip of 2131101141.
    */
   @ColorRes
   public static final int default_red = 2131101142;
   @ColorRes
   public static final int default_red_dark = 2131101143;
   @ColorRes
   public static final int default_red_light = 2131101144;
   @ColorRes
   public static final int default_scrim_color = 2131101145;
   /**
    * The default_text_color_ run from 2131101149 to 2131101178 has thirty fields over thirty
    * values. A name ending in _list is still one ID; whether it points to a state list is decided
    * by the resource files, not by this class.
    */
   @ColorRes
   public static final int default_text_color_baseline = 2131101149;
   @ColorRes
   public static final int default_text_color_blue_baseline = 2131101150;
   @ColorRes
   public static final int default_text_color_blue_dark = 2131101151;
   @ColorRes
   public static final int default_text_color_blue_light = 2131101152;
   @ColorRes
   public static final int default_text_color_dark = 2131101153;
   @ColorRes
   public static final int default_text_color_disabled_dark = 2131101154;
   @ColorRes
   public static final int default_text_color_disabled_light = 2131101155;
   @ColorRes
   public static final int default_text_color_error = 2131101156;
   @ColorRes
   public static final int default_text_color_error_dark = 2131101157;
   @ColorRes
   public static final int default_text_color_error_light = 2131101158;
   @ColorRes
   public static final int default_text_color_light = 2131101159;
   @ColorRes
   public static final int default_text_color_light_list = 2131101160;
   /**
    * Link color fields sit between 2131101161 and 2131101166; the _disabled forms come before
    * _light because "disabled" sorts before "light".
    */
   @ColorRes
   public static final int default_text_color_link_baseline = 2131101161;
   @ColorRes
   public static final int default_text_color_link_dark = 2131101162;
   @ColorRes
   public static final int default_text_color_link_disabled_baseline = 2131101163;
   @ColorRes
   public static final int default_text_color_link_disabled_dark = 2131101164;
   @ColorRes
   public static final int default_text_color_link_disabled_light = 2131101165;
   @ColorRes
   public static final int default_text_color_link_light = 2131101166;
   @ColorRes
   public static final int default_text_color_list_baseline = 2131101167;
   @ColorRes
   public static final int default_text_color_on_accent1_baseline = 2131101168;
   @ColorRes
   public static final int default_text_color_on_accent1_baseline_list = 2131101169;
   @ColorRes
   public static final int default_text_color_on_accent1_dark = 2131101170;
   @ColorRes
   public static final int default_text_color_on_accent1_disabled_baseline = 2131101171;
   @ColorRes
   public static final int default_text_color_on_accent1_light = 2131101172;
   @ColorRes
   public static final int default_text_color_on_accent2_container_baseline = 2131101173;
   @ColorRes
   public static final int default_text_color_secondary_baseline = 2131101174;
   @ColorRes
   public static final int default_text_color_secondary_dark = 2131101175;
   @ColorRes
   public static final int default_text_color_secondary_light = 2131101176;
   @ColorRes
   public static final int default_text_color_secondary_light_list = 2131101177;
   @ColorRes
   public static final int default_text_color_secondary_list_baseline = 2131101178;
   /**
    * The design_ fields run from 2131101181 to 2131101218, the dark defaults first because "dark"
    * sorts before "default".
    */
   @ColorRes
   public static final int design_bottom_navigation_shadow_color = 2131101181;
   @ColorRes
   public static final int design_box_stroke_color = 2131101182;
   @ColorRes
   public static final int design_dark_default_color_background = 2131101183;
   @ColorRes
   public static final int design_dark_default_color_error = 2131101184;
   @ColorRes
   public static final int design_dark_default_color_on_background = 2131101185;
   @ColorRes
   public static final int design_dark_default_color_on_error = 2131101186;
   @ColorRes
   public static final int design_dark_default_color_on_primary = 2131101187;
   @ColorRes
   public static final int design_dark_default_color_on_secondary = 2131101188;
   @ColorRes
   public static final int design_dark_default_color_on_surface = 2131101189;
   @ColorRes
   public static final int design_dark_default_color_primary = 2131101190;
   @ColorRes
   public static final int design_dark_default_color_primary_dark = 2131101191;
   @ColorRes
   public static final int design_dark_default_color_primary_variant = 2131101192;
   @ColorRes
   public static final int design_dark_default_color_secondary = 2131101193;
   @ColorRes
   public static final int design_dark_default_color_secondary_variant = 2131101194;
   @ColorRes
   public static final int design_dark_default_color_surface = 2131101195;
   @ColorRes
   public static final int design_default_color_background = 2131101196;
   @ColorRes
   public static final int design_default_color_error = 2131101197;
   @ColorRes
   public static final int design_default_color_on_background = 2131101198;
   @ColorRes
   public static final int design_default_color_on_error = 2131101199;
   @ColorRes
   public static final int design_default_color_on_primary = 2131101200;
   @ColorRes
   public static final int design_default_color_on_secondary = 2131101201;
   @ColorRes
   public static final int design_default_color_on_surface = 2131101202;
   @ColorRes
   public static final int design_default_color_primary = 2131101203;
   @ColorRes
   public static final int design_default_color_primary_dark = 2131101204;
   @ColorRes
   public static final int design_default_color_primary_variant = 2131101205;
   @ColorRes
   public static final int design_default_color_secondary = 2131101206;
   @ColorRes
   public static final int design_default_color_secondary_variant = 2131101207;
   @ColorRes
   public static final int design_default_color_surface = 2131101208;
   @ColorRes
   public static final int design_error = 2131101209;
   @ColorRes
   public static final int design_fab_shadow_end_color = 2131101210;
   @ColorRes
   public static final int design_fab_shadow_mid_color = 2131101211;
   @ColorRes
   public static final int design_fab_shadow_start_color = 2131101212;
   @ColorRes
   public static final int design_fab_stroke_end_inner_color = 2131101213;
   @ColorRes
   public static final int design_fab_stroke_end_outer_color = 2131101214;
   @ColorRes
   public static final int design_fab_stroke_top_inner_color = 2131101215;
   @ColorRes
   public static final int design_fab_stroke_top_outer_color = 2131101216;
   @ColorRes
   public static final int design_icon_tint = 2131101217;
   @ColorRes
   public static final int design_snackbar_background_color = 2131101218;
   /**
    * dialog_bg_color_ and the dim_foreground_ fields follow directly, with a skip of 2131101222 to
    * 2131101226 between them.
    */
   @ColorRes
   public static final int dialog_bg_color_baseline = 2131101219;
   @ColorRes
   public static final int dialog_bg_color_dark_baseline = 2131101220;
   @ColorRes
   public static final int dialog_bg_color_light_baseline = 2131101221;
   @ColorRes
   public static final int dim_foreground_disabled_material_dark = 2131101227;
   @ColorRes
   public static final int dim_foreground_disabled_material_light = 2131101228;
   @ColorRes
   public static final int dim_foreground_material_dark = 2131101229;
   @ColorRes
   public static final int dim_foreground_material_light = 2131101230;
   @ColorRes
   public static final int divider_line_bg_color_baseline = 2131101231;
   @ColorRes
   public static final int divider_line_bg_color_dark = 2131101232;
   @ColorRes
   public static final int divider_line_bg_color_light = 2131101233;
   @ColorRes
   public static final int drag_handlebar_color_baseline = 2131101234;
   @ColorRes
   public static final int dropdown_dark_divider_color = 2131101235;
   @ColorRes
   public static final int dropdown_divider_color = 2131101236;
   /**
    * String order again: emui_color_gray_1 is 2131101237, gray_10 is 2131101238 and gray_7 is
    * 2131101239, so the ID order puts 10 before 7.
    */
   @ColorRes
   public static final int emui_color_gray_1 = 2131101237;
   @ColorRes
   public static final int emui_color_gray_10 = 2131101238;
   @ColorRes
   public static final int emui_color_gray_7 = 2131101239;
   @ColorRes
   public static final int error_color_material_dark = 2131101240;
   @ColorRes
   public static final int error_color_material_light = 2131101241;
   /**
    * The exo_ fields take 2131101243 to 2131101250 in name order, after one skipped value at
    * 2131101242.
    */
   @ColorRes
   public static final int exo_black_opacity_60 = 2131101243;
   @ColorRes
   public static final int exo_black_opacity_70 = 2131101244;
   @ColorRes
   public static final int exo_bottom_bar_background = 2131101245;
   @ColorRes
   public static final int exo_edit_mode_background_color = 2131101246;
   @ColorRes
   public static final int exo_error_message_background_color = 2131101247;
   @ColorRes
   public static final int exo_styled_error_message_background = 2131101248;
   @ColorRes
   public static final int exo_white = 2131101249;
   @ColorRes
   public static final int exo_white_opacity_70 = 2131101250;
   /**
    * The feed_header_ fields hold 2131101251 to 2131101253; the filled_button_ fields then start
    * at 2131101257.
    */
   @ColorRes
   public static final int feed_header_active_tab_bg_color_baseline = 2131101251;
   @ColorRes
   public static final int feed_header_section_bg_color_baseline = 2131101252;
   @ColorRes
   public static final int feed_header_section_bg_color_disabled_baseline = 2131101253;
   /**
    * filled_button_bg (2131101257) and filled_button_bg_color (2131101258) are separate resources
    * even though one name is a prefix of the other; code must not assume they resolve to the same
    * value.
    */
   @ColorRes
   public static final int filled_button_bg = 2131101257;
   @ColorRes
   public static final int filled_button_bg_color = 2131101258;
   @ColorRes
   public static final int filled_button_bg_color_dark = 2131101259;
   @ColorRes
   public static final int filled_button_bg_color_disabled = 2131101260;
   @ColorRes
   public static final int filled_button_bg_color_disabled_dark = 2131101261;
   @ColorRes
   public static final int filled_button_bg_color_disabled_light = 2131101262;
   @ColorRes
   public static final int filled_button_bg_color_light = 2131101263;
   @ColorRes
   public static final int filled_button_ripple_color = 2131101264;
   /**
    * find_result_bar_ fields take 2131101267 to 2131101270.
    */
   @ColorRes
   public static final int find_result_bar_active = 2131101267;
   @ColorRes
   public static final int find_result_bar_active_border = 2131101268;
   @ColorRes
   public static final int find_result_bar_result = 2131101269;
   @ColorRes
   public static final int find_result_bar_result_border = 2131101270;
   @ColorRes
   public static final int foreground_material_dark = 2131101272;
   @ColorRes
   public static final int foreground_material_light = 2131101273;
   /**
    * The google_ color fields take 2131101278 to 2131101284, seven in a row, with green_50 right
    * after at 2131101285.
    */
   @ColorRes
   public static final int google_blue_50 = 2131101278;
   @ColorRes
   public static final int google_blue_grey_500 = 2131101279;
   @ColorRes
   public static final int google_blue_grey_900 = 2131101280;
   @ColorRes
   public static final int google_green_300 = 2131101281;
   @ColorRes
   public static final int google_green_600 = 2131101282;
   @ColorRes
   public static final int google_red_300 = 2131101283;
   @ColorRes
   public static final int google_red_600 = 2131101284;
   @ColorRes
   public static final int green_50 = 2131101285;
   /**
    * hairline_stroke_ and header_ through highlighted_text_ run from 2131101292 to 2131101299 with
    * no gap.
    */
   @ColorRes
   public static final int hairline_stroke_color_baseline = 2131101292;
   @ColorRes
   public static final int hairline_stroke_color_dark = 2131101293;
   @ColorRes
   public static final int hairline_stroke_color_light = 2131101294;
   @ColorRes
   public static final int header_background_dark = 2131101295;
   @ColorRes
   public static final int highlight_color_on_dark_text = 2131101296;
   @ColorRes
   public static final int highlight_color_on_light_text = 2131101297;
   @ColorRes
   public static final int highlighted_text_material_dark = 2131101298;
   @ColorRes
   public static final int highlighted_text_material_light = 2131101299;
   /**
    * image_loading_color and its two forms take 2131101304 to 2131101306.
    */
   @ColorRes
   public static final int image_loading_color = 2131101304;
   @ColorRes
   public static final int image_loading_color_dark = 2131101305;
   @ColorRes
   public static final int image_loading_color_light = 2131101306;
   /**
    * The incognito_ fields run from 2131101311 to 2131101316; infobar_ and the next two names
    * follow at 2131101317, 2131101319 and 2131101320.
    */
   @ColorRes
   public static final int incognito_card_bg_color = 2131101311;
   @ColorRes
   public static final int incognito_history_placeholder_bottom_circle_color = 2131101312;
   @ColorRes
   public static final int incognito_history_placeholder_stroke_color = 2131101313;
   @ColorRes
   public static final int incognito_icon_filled_bg_color = 2131101314;
   @ColorRes
   public static final int incognito_icon_filled_bg_color_dark = 2131101315;
   @ColorRes
   public static final int incognito_icon_filled_bg_color_light = 2131101316;
   @ColorRes
   public static final int infobar_background_color = 2131101317;
   @ColorRes
   public static final int insecure_context_payment_disabled_message_text = 2131101319;
   @ColorRes
   public static final int iph_highlight_blue = 2131101320;
   @ColorRes
   public static final int iph_highlight_blue_dark = 2131101321;
   @ColorRes
   public static final int iph_highlight_blue_light = 2131101322;
   /**
    * The legacy_ fields start after a step of 141, from 2131101322 to 2131101463, and run six in a
    * row to 2131101468.
    */
   @ColorRes
   public static final int legacy_bg_color_dark_elev_1 = 2131101463;
   @ColorRes
   public static final int legacy_bg_color_dark_elev_4 = 2131101464;
   @ColorRes
   public static final int legacy_bg_color_elev_1 = 2131101465;
   @ColorRes
   public static final int legacy_bg_color_elev_4 = 2131101466;
   @ColorRes
   public static final int legacy_bg_color_light_elev_1 = 2131101467;
   @ColorRes
   public static final int legacy_bg_color_light_elev_4 = 2131101468;
   /**
    * The m3_ fields run without a gap from 2131101484 to 2131101895: 412 values for the names from
    * here through m3_tonal_button_ripple_color_selector.
    */
   @ColorRes
   public static final int m3_appbar_overlay_color = 2131101484;
   @ColorRes
   public static final int m3_assist_chip_icon_tint_color = 2131101485;
   @ColorRes
   public static final int m3_assist_chip_stroke_color = 2131101486;
   @ColorRes
   public static final int m3_button_background_color_selector = 2131101487;
   @ColorRes
   public static final int m3_button_foreground_color_selector = 2131101488;
   @ColorRes
   public static final int m3_button_outline_color_selector = 2131101489;
   @ColorRes
   public static final int m3_button_ripple_color = 2131101490;
   @ColorRes
   public static final int m3_button_ripple_color_selector = 2131101491;
   @ColorRes
   public static final int m3_calendar_item_disabled_text = 2131101492;
   @ColorRes
   public static final int m3_calendar_item_stroke_color = 2131101493;
   @ColorRes
   public static final int m3_card_foreground_color = 2131101494;
   @ColorRes
   public static final int m3_card_ripple_color = 2131101495;
   @ColorRes
   public static final int m3_card_stroke_color = 2131101496;
   @ColorRes
   public static final int m3_checkbox_button_icon_tint = 2131101497;
   @ColorRes
   public static final int m3_checkbox_button_tint = 2131101498;
   @ColorRes
   public static final int m3_chip_assist_text_color = 2131101499;
   @ColorRes
   public static final int m3_chip_background_color = 2131101500;
   @ColorRes
   public static final int m3_chip_ripple_color = 2131101501;
   @ColorRes
   public static final int m3_chip_stroke_color = 2131101502;
   @ColorRes
   public static final int m3_chip_text_color = 2131101503;
   /**
    * The dark and dynamic_dark text fields sort ahead of the default ones because of the string
    * order of the words after m3_.
    */
   @ColorRes
   public static final int m3_dark_default_color_primary_text = 2131101504;
   @ColorRes
   public static final int m3_dark_default_color_secondary_text = 2131101505;
   @ColorRes
   public static final int m3_dark_highlighted_text = 2131101506;
   @ColorRes
   public static final int m3_dark_hint_foreground = 2131101507;
   @ColorRes
   public static final int m3_dark_primary_text_disable_only = 2131101508;
   @ColorRes
   public static final int m3_default_color_primary_text = 2131101509;
   @ColorRes
   public static final int m3_default_color_secondary_text = 2131101510;
   @ColorRes
   public static final int m3_dynamic_dark_default_color_primary_text = 2131101511;
   @ColorRes
   public static final int m3_dynamic_dark_default_color_secondary_text = 2131101512;
   @ColorRes
   public static final int m3_dynamic_dark_highlighted_text = 2131101513;
   @ColorRes
   public static final int m3_dynamic_dark_hint_foreground = 2131101514;
   @ColorRes
   public static final int m3_dynamic_dark_primary_text_disable_only = 2131101515;
   @ColorRes
   public static final int m3_dynamic_default_color_primary_text = 2131101516;
   @ColorRes
   public static final int m3_dynamic_default_color_secondary_text = 2131101517;
   @ColorRes
   public static final int m3_dynamic_highlighted_text = 2131101518;
   @ColorRes
   public static final int m3_dynamic_hint_foreground = 2131101519;
   @ColorRes
   public static final int m3_dynamic_primary_text_disable_only = 2131101520;
   @ColorRes
   public static final int m3_efab_ripple_color_selector = 2131101521;
   @ColorRes
   public static final int m3_elevated_chip_background_color = 2131101522;
   @ColorRes
   public static final int m3_fab_efab_background_color_selector = 2131101523;
   @ColorRes
   public static final int m3_fab_efab_foreground_color_selector = 2131101524;
   @ColorRes
   public static final int m3_fab_ripple_color_selector = 2131101525;
   @ColorRes
   public static final int m3_filled_icon_button_container_color_selector = 2131101526;
   @ColorRes
   public static final int m3_highlighted_text = 2131101527;
   @ColorRes
   public static final int m3_hint_foreground = 2131101528;
   @ColorRes
   public static final int m3_icon_button_icon_color_selector = 2131101529;
   @ColorRes
   public static final int m3_navigation_bar_item_with_indicator_icon_tint = 2131101530;
   @ColorRes
   public static final int m3_navigation_bar_item_with_indicator_label_tint = 2131101531;
   @ColorRes
   public static final int m3_navigation_bar_ripple_color_selector = 2131101532;
   @ColorRes
   public static final int m3_navigation_item_background_color = 2131101533;
   @ColorRes
   public static final int m3_navigation_item_icon_tint = 2131101534;
   @ColorRes
   public static final int m3_navigation_item_ripple_color = 2131101535;
   @ColorRes
   public static final int m3_navigation_item_text_color = 2131101536;
   @ColorRes
   public static final int m3_navigation_rail_item_with_indicator_icon_tint = 2131101537;
   @ColorRes
   public static final int m3_navigation_rail_item_with_indicator_label_tint = 2131101538;
   @ColorRes
   public static final int m3_navigation_rail_ripple_color_selector = 2131101539;
   @ColorRes
   public static final int m3_popupmenu_overlay_color = 2131101540;
   @ColorRes
   public static final int m3_primary_text_disable_only = 2131101541;
   @ColorRes
   public static final int m3_radiobutton_button_tint = 2131101542;
   @ColorRes
   public static final int m3_radiobutton_ripple_tint = 2131101543;
   /**
    * The m3_ref_palette_ tones sort as strings: neutral0, neutral10, neutral100, neutral12,
    * neutral17 and so on, with neutral4 (2131101554) after neutral30 and before neutral40. A loop
    * over tone numbers must map each tone to its field by name, not by adding to a base ID.
    */
   @ColorRes
   public static final int m3_ref_palette_black = 2131101544;
   @ColorRes
   public static final int m3_ref_palette_dynamic_neutral0 = 2131101545;
   @ColorRes
   public static final int m3_ref_palette_dynamic_neutral10 = 2131101546;
   @ColorRes
   public static final int m3_ref_palette_dynamic_neutral100 = 2131101547;
   @ColorRes
   public static final int m3_ref_palette_dynamic_neutral12 = 2131101548;
   @ColorRes
   public static final int m3_ref_palette_dynamic_neutral17 = 2131101549;
   @ColorRes
   public static final int m3_ref_palette_dynamic_neutral20 = 2131101550;
   @ColorRes
   public static final int m3_ref_palette_dynamic_neutral22 = 2131101551;
   @ColorRes
   public static final int m3_ref_palette_dynamic_neutral24 = 2131101552;
   @ColorRes
   public static final int m3_ref_palette_dynamic_neutral30 = 2131101553;
   @ColorRes
   public static final int m3_ref_palette_dynamic_neutral4 = 2131101554;
   @ColorRes
   public static final int m3_ref_palette_dynamic_neutral40 = 2131101555;
   @ColorRes
   public static final int m3_ref_palette_dynamic_neutral50 = 2131101556;
   @ColorRes
   public static final int m3_ref_palette_dynamic_neutral6 = 2131101557;
   @ColorRes
   public static final int m3_ref_palette_dynamic_neutral60 = 2131101558;
   @ColorRes
   public static final int m3_ref_palette_dynamic_neutral70 = 2131101559;
   @ColorRes
   public static final int m3_ref_palette_dynamic_neutral80 = 2131101560;
   @ColorRes
   public static final int m3_ref_palette_dynamic_neutral87 = 2131101561;
   @ColorRes
   public static final int m3_ref_palette_dynamic_neutral90 = 2131101562;
   @ColorRes
   public static final int m3_ref_palette_dynamic_neutral92 = 2131101563;
   @ColorRes
   public static final int m3_ref_palette_dynamic_neutral94 = 2131101564;
   @ColorRes
   public static final int m3_ref_palette_dynamic_neutral95 = 2131101565;
   @ColorRes
   public static final int m3_ref_palette_dynamic_neutral96 = 2131101566;
   @ColorRes
   public static final int m3_ref_palette_dynamic_neutral98 = 2131101567;
   @ColorRes
   public static final int m3_ref_palette_dynamic_neutral99 = 2131101568;
   /**
    * Each palette family holds thirteen or more tone fields; the neutral_variant family here takes
    * 2131101569 to 2131101581, thirteen values.
    */
   @ColorRes
   public static final int m3_ref_palette_dynamic_neutral_variant0 = 2131101569;
   @ColorRes
   public static final int m3_ref_palette_dynamic_neutral_variant10 = 2131101570;
   @ColorRes
   public static final int m3_ref_palette_dynamic_neutral_variant100 = 2131101571;
   @ColorRes
   public static final int m3_ref_palette_dynamic_neutral_variant20 = 2131101572;
   @ColorRes
   public static final int m3_ref_palette_dynamic_neutral_variant30 = 2131101573;
   @ColorRes
   public static final int m3_ref_palette_dynamic_neutral_variant40 = 2131101574;
   @ColorRes
   public static final int m3_ref_palette_dynamic_neutral_variant50 = 2131101575;
   @ColorRes
   public static final int m3_ref_palette_dynamic_neutral_variant60 = 2131101576;
   @ColorRes
   public static final int m3_ref_palette_dynamic_neutral_variant70 = 2131101577;
   @ColorRes
   public static final int m3_ref_palette_dynamic_neutral_variant80 = 2131101578;
   @ColorRes
   public static final int m3_ref_palette_dynamic_neutral_variant90 = 2131101579;
   @ColorRes
   public static final int m3_ref_palette_dynamic_neutral_variant95 = 2131101580;
   @ColorRes
   public static final int m3_ref_palette_dynamic_neutral_variant99 = 2131101581;
   @ColorRes
   public static final int m3_ref_palette_dynamic_primary0 = 2131101582;
   @ColorRes
   public static final int m3_ref_palette_dynamic_primary10 = 2131101583;
   @ColorRes
   public static final int m3_ref_palette_dynamic_primary100 = 2131101584;
   @ColorRes
   public static final int m3_ref_palette_dynamic_primary20 = 2131101585;
   @ColorRes
   public static final int m3_ref_palette_dynamic_primary30 = 2131101586;
   @ColorRes
   public static final int m3_ref_palette_dynamic_primary40 = 2131101587;
   @ColorRes
   public static final int m3_ref_palette_dynamic_primary50 = 2131101588;
   @ColorRes
   public static final int m3_ref_palette_dynamic_primary60 = 2131101589;
   @ColorRes
   public static final int m3_ref_palette_dynamic_primary70 = 2131101590;
   @ColorRes
   public static final int m3_ref_palette_dynamic_primary80 = 2131101591;
   @ColorRes
   public static final int m3_ref_palette_dynamic_primary90 = 2131101592;
   @ColorRes
   public static final int m3_ref_palette_dynamic_primary95 = 2131101593;
   @ColorRes
   public static final int m3_ref_palette_dynamic_primary99 = 2131101594;
   @ColorRes
   public static final int m3_ref_palette_dynamic_secondary0 = 2131101595;
   @ColorRes
   public static final int m3_ref_palette_dynamic_secondary10 = 2131101596;
   @ColorRes
   public static final int m3_ref_palette_dynamic_secondary100 = 2131101597;
   @ColorRes
   public static final int m3_ref_palette_dynamic_secondary20 = 2131101598;
   @ColorRes
   public static final int m3_ref_palette_dynamic_secondary30 = 2131101599;
   @ColorRes
   public static final int m3_ref_palette_dynamic_secondary40 = 2131101600;
   @ColorRes
   public static final int m3_ref_palette_dynamic_secondary50 = 2131101601;
   @ColorRes
   public static final int m3_ref_palette_dynamic_secondary60 = 2131101602;
   @ColorRes
   public static final int m3_ref_palette_dynamic_secondary70 = 2131101603;
   @ColorRes
   public static final int m3_ref_palette_dynamic_secondary80 = 2131101604;
   @ColorRes
   public static final int m3_ref_palette_dynamic_secondary90 = 2131101605;
   @ColorRes
   public static final int m3_ref_palette_dynamic_secondary95 = 2131101606;
   @ColorRes
   public static final int m3_ref_palette_dynamic_secondary99 = 2131101607;
   @ColorRes
   public static final int m3_ref_palette_dynamic_tertiary0 = 2131101608;
   @ColorRes
   public static final int m3_ref_palette_dynamic_tertiary10 = 2131101609;
   @ColorRes
   public static final int m3_ref_palette_dynamic_tertiary100 = 2131101610;
   @ColorRes
   public static final int m3_ref_palette_dynamic_tertiary20 = 2131101611;
   @ColorRes
   public static final int m3_ref_palette_dynamic_tertiary30 = 2131101612;
   @ColorRes
   public static final int m3_ref_palette_dynamic_tertiary40 = 2131101613;
   @ColorRes
   public static final int m3_ref_palette_dynamic_tertiary50 = 2131101614;
   @ColorRes
   public static final int m3_ref_palette_dynamic_tertiary60 = 2131101615;
   @ColorRes
   public static final int m3_ref_palette_dynamic_tertiary70 = 2131101616;
   @ColorRes
   public static final int m3_ref_palette_dynamic_tertiary80 = 2131101617;
   @ColorRes
   public static final int m3_ref_palette_dynamic_tertiary90 = 2131101618;
   @ColorRes
   public static final int m3_ref_palette_dynamic_tertiary95 = 2131101619;
   @ColorRes
   public static final int m3_ref_palette_dynamic_tertiary99 = 2131101620;
   /**
    * The non-dynamic palettes start with error0 at 2131101621 and follow the same string ordering
    * as the dynamic ones above.
    */
   @ColorRes
   public static final int m3_ref_palette_error0 = 2131101621;
   @ColorRes
   public static final int m3_ref_palette_error10 = 2131101622;
   @ColorRes
   public static final int m3_ref_palette_error100 = 2131101623;
   @ColorRes
   public static final int m3_ref_palette_error20 = 2131101624;
   @ColorRes
   public static final int m3_ref_palette_error30 = 2131101625;
   @ColorRes
   public static final int m3_ref_palette_error40 = 2131101626;
   @ColorRes
   public static final int m3_ref_palette_error50 = 2131101627;
   @ColorRes
   public static final int m3_ref_palette_error60 = 2131101628;
   @ColorRes
   public static final int m3_ref_palette_error70 = 2131101629;
   @ColorRes
   public static final int m3_ref_palette_error80 = 2131101630;
   @ColorRes
   public static final int m3_ref_palette_error90 = 2131101631;
   @ColorRes
   public static final int m3_ref_palette_error95 = 2131101632;
   @ColorRes
   public static final int m3_ref_palette_error99 = 2131101633;
   /**
    * The neutral palette here has the same extra tones as its dynamic counterpart (12, 17, 22, 24,
    * 4, 6, 87, 92, 94, 96, 98) in the same string order, taking 2131101634 to 2131101657.
    */
   @ColorRes
   public static final int m3_ref_palette_neutral0 = 2131101634;
   @ColorRes
   public static final int m3_ref_palette_neutral10 = 2131101635;
   @ColorRes
   public static final int m3_ref_palette_neutral100 = 2131101636;
   @ColorRes
   public static final int m3_ref_palette_neutral12 = 2131101637;
   @ColorRes
   public static final int m3_ref_palette_neutral17 = 2131101638;
   @ColorRes
   public static final int m3_ref_palette_neutral20 = 2131101639;
   @ColorRes
   public static final int m3_ref_palette_neutral22 = 2131101640;
   @ColorRes
   public static final int m3_ref_palette_neutral24 = 2131101641;
   @ColorRes
   public static final int m3_ref_palette_neutral30 = 2131101642;
   @ColorRes
   public static final int m3_ref_palette_neutral4 = 2131101643;
   @ColorRes
   public static final int m3_ref_palette_neutral40 = 2131101644;
   @ColorRes
   public static final int m3_ref_palette_neutral50 = 2131101645;
   @ColorRes
   public static final int m3_ref_palette_neutral6 = 2131101646;
   @ColorRes
   public static final int m3_ref_palette_neutral60 = 2131101647;
   @ColorRes
   public static final int m3_ref_palette_neutral70 = 2131101648;
   @ColorRes
   public static final int m3_ref_palette_neutral80 = 2131101649;
   @ColorRes
   public static final int m3_ref_palette_neutral87 = 2131101650;
   @ColorRes
   public static final int m3_ref_palette_neutral90 = 2131101651;
   @ColorRes
   public static final int m3_ref_palette_neutral92 = 2131101652;
   @ColorRes
   public static final int m3_ref_palette_neutral94 = 2131101653;
   @ColorRes
   public static final int m3_ref_palette_neutral95 = 2131101654;
   @ColorRes
   public static final int m3_ref_palette_neutral96 = 2131101655;
   @ColorRes
   public static final int m3_ref_palette_neutral98 = 2131101656;
   @ColorRes
   public static final int m3_ref_palette_neutral99 = 2131101657;
   @ColorRes
   public static final int m3_ref_palette_neutral_variant0 = 2131101658;
   @ColorRes
   public static final int m3_ref_palette_neutral_variant10 = 2131101659;
   @ColorRes
   public static final int m3_ref_palette_neutral_variant100 = 2131101660;
   @ColorRes
   public static final int m3_ref_palette_neutral_variant20 = 2131101661;
   @ColorRes
   public static final int m3_ref_palette_neutral_variant30 = 2131101662;
   @ColorRes
   public static final int m3_ref_palette_neutral_variant40 = 2131101663;
   @ColorRes
   public static final int m3_ref_palette_neutral_variant50 = 2131101664;
   @ColorRes
   public static final int m3_ref_palette_neutral_variant60 = 2131101665;
   @ColorRes
   public static final int m3_ref_palette_neutral_variant70 = 2131101666;
   @ColorRes
   public static final int m3_ref_palette_neutral_variant80 = 2131101667;
   @ColorRes
   public static final int m3_ref_palette_neutral_variant90 = 2131101668;
   @ColorRes
   public static final int m3_ref_palette_neutral_variant95 = 2131101669;
   @ColorRes
   public static final int m3_ref_palette_neutral_variant99 = 2131101670;
   @ColorRes
   public static final int m3_ref_palette_primary0 = 2131101671;
   @ColorRes
   public static final int m3_ref_palette_primary10 = 2131101672;
   @ColorRes
   public static final int m3_ref_palette_primary100 = 2131101673;
   @ColorRes
   public static final int m3_ref_palette_primary20 = 2131101674;
   @ColorRes
   public static final int m3_ref_palette_primary30 = 2131101675;
   @ColorRes
   public static final int m3_ref_palette_primary40 = 2131101676;
   @ColorRes
   public static final int m3_ref_palette_primary50 = 2131101677;
   @ColorRes
   public static final int m3_ref_palette_primary60 = 2131101678;
   @ColorRes
   public static final int m3_ref_palette_primary70 = 2131101679;
   @ColorRes
   public static final int m3_ref_palette_primary80 = 2131101680;
   @ColorRes
   public static final int m3_ref_palette_primary90 = 2131101681;
   @ColorRes
   public static final int m3_ref_palette_primary95 = 2131101682;
   @ColorRes
   public static final int m3_ref_palette_primary99 = 2131101683;
   @ColorRes
   public static final int m3_ref_palette_secondary0 = 2131101684;
   @ColorRes
   public static final int m3_ref_palette_secondary10 = 2131101685;
   @ColorRes
   public static final int m3_ref_palette_secondary100 = 2131101686;
   @ColorRes
   public static final int m3_ref_palette_secondary20 = 2131101687;
   @ColorRes
   public static final int m3_ref_palette_secondary30 = 2131101688;
   @ColorRes
   public static final int m3_ref_palette_secondary40 = 2131101689;
   @ColorRes
   public static final int m3_ref_palette_secondary50 = 2131101690;
   @ColorRes
   public static final int m3_ref_palette_secondary60 = 2131101691;
   @ColorRes
   public static final int m3_ref_palette_secondary70 = 2131101692;
   @ColorRes
   public static final int m3_ref_palette_secondary80 = 2131101693;
   @ColorRes
   public static final int m3_ref_palette_secondary90 = 2131101694;
   @ColorRes
   public static final int m3_ref_palette_secondary95 = 2131101695;
   @ColorRes
   public static final int m3_ref_palette_secondary99 = 2131101696;
   @ColorRes
   public static final int m3_ref_palette_tertiary0 = 2131101697;
   @ColorRes
   public static final int m3_ref_palette_tertiary10 = 2131101698;
   @ColorRes
   public static final int m3_ref_palette_tertiary100 = 2131101699;
   @ColorRes
   public static final int m3_ref_palette_tertiary20 = 2131101700;
   @ColorRes
   public static final int m3_ref_palette_tertiary30 = 2131101701;
   @ColorRes
   public static final int m3_ref_palette_tertiary40 = 2131101702;
   @ColorRes
   public static final int m3_ref_palette_tertiary50 = 2131101703;
   @ColorRes
   public static final int m3_ref_palette_tertiary60 = 2131101704;
   @ColorRes
   public static final int m3_ref_palette_tertiary70 = 2131101705;
   @ColorRes
   public static final int m3_ref_palette_tertiary80 = 2131101706;
   @ColorRes
   public static final int m3_ref_palette_tertiary90 = 2131101707;
   @ColorRes
   public static final int m3_ref_palette_tertiary95 = 2131101708;
   @ColorRes
   public static final int m3_ref_palette_tertiary99 = 2131101709;
   /**
    * m3_ref_palette_white at 2131101710 closes the palette run.
    */
   @ColorRes
   public static final int m3_ref_palette_white = 2131101710;
   @ColorRes
   public static final int m3_selection_control_ripple_color_selector = 2131101711;
   @ColorRes
   public static final int m3_simple_item_ripple_color = 2131101712;
   @ColorRes
   public static final int m3_slider_active_track_color = 2131101713;
   @ColorRes
   public static final int m3_slider_halo_color = 2131101714;
   @ColorRes
   public static final int m3_slider_inactive_track_color = 2131101715;
   @ColorRes
   public static final int m3_slider_thumb_color = 2131101716;
   @ColorRes
   public static final int m3_switch_thumb_tint = 2131101717;
   @ColorRes
   public static final int m3_switch_track_tint = 2131101718;
   /**
    * The m3_sys_color_dark_ group runs from 2131101719 to 2131101752. Its dynamic counterpart
    * further down lacks the error fields, so the two groups are not the same length and cannot be
    * matched by a fixed ID offset.
    */
   @ColorRes
   public static final int m3_sys_color_dark_background = 2131101719;
   @ColorRes
   public static final int m3_sys_color_dark_error = 2131101720;
   @ColorRes
   public static final int m3_sys_color_dark_error_container = 2131101721;
   @ColorRes
   public static final int m3_sys_color_dark_inverse_on_surface = 2131101722;
   @ColorRes
   public static final int m3_sys_color_dark_inverse_primary = 2131101723;
   @ColorRes
   public static final int m3_sys_color_dark_inverse_surface = 2131101724;
   @ColorRes
   public static final int m3_sys_color_dark_on_background = 2131101725;
   @ColorRes
   public static final int m3_sys_color_dark_on_error = 2131101726;
   @ColorRes
   public static final int m3_sys_color_dark_on_error_container = 2131101727;
   @ColorRes
   public static final int m3_sys_color_dark_on_primary = 2131101728;
   @ColorRes
   public static final int m3_sys_color_dark_on_primary_container = 2131101729;
   @ColorRes
   public static final int m3_sys_color_dark_on_secondary = 2131101730;
   @ColorRes
   public static final int m3_sys_color_dark_on_secondary_container = 2131101731;
   @ColorRes
   public static final int m3_sys_color_dark_on_surface = 2131101732;
   @ColorRes
   public static final int m3_sys_color_dark_on_surface_variant = 2131101733;
   @ColorRes
   public static final int m3_sys_color_dark_on_tertiary = 2131101734;
   @ColorRes
   public static final int m3_sys_color_dark_on_tertiary_container = 2131101735;
   @ColorRes
   public static final int m3_sys_color_dark_outline = 2131101736;
   @ColorRes
   public static final int m3_sys_color_dark_outline_variant = 2131101737;
   @ColorRes
   public static final int m3_sys_color_dark_primary = 2131101738;
   @ColorRes
   public static final int m3_sys_color_dark_primary_container = 2131101739;
   @ColorRes
   public static final int m3_sys_color_dark_secondary = 2131101740;
   @ColorRes
   public static final int m3_sys_color_dark_secondary_container = 2131101741;
   @ColorRes
   public static final int m3_sys_color_dark_surface = 2131101742;
   @ColorRes
   public static final int m3_sys_color_dark_surface_bright = 2131101743;
   @ColorRes
   public static final int m3_sys_color_dark_surface_container = 2131101744;
   @ColorRes
   public static final int m3_sys_color_dark_surface_container_high = 2131101745;
   @ColorRes
   public static final int m3_sys_color_dark_surface_container_highest = 2131101746;
   @ColorRes
   public static final int m3_sys_color_dark_surface_container_low = 2131101747;
   @ColorRes
   public static final int m3_sys_color_dark_surface_container_lowest = 2131101748;
   @ColorRes
   public static final int m3_sys_color_dark_surface_dim = 2131101749;
   @ColorRes
   public static final int m3_sys_color_dark_surface_variant = 2131101750;
   @ColorRes
   public static final int m3_sys_color_dark_tertiary = 2131101751;
   @ColorRes
   public static final int m3_sys_color_dark_tertiary_container = 2131101752;
   /**
    * The dynamic dark group takes 2131101753 to 2131101782, thirty values, against thirty-four for
    * the dark group above.
    */
   @ColorRes
   public static final int m3_sys_color_dynamic_dark_background = 2131101753;
   @ColorRes
   public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 2131101754;
   @ColorRes
   public static final int m3_sys_color_dynamic_dark_inverse_primary = 2131101755;
   @ColorRes
   public static final int m3_sys_color_dynamic_dark_inverse_surface = 2131101756;
   @ColorRes
   public static final int m3_sys_color_dynamic_dark_on_background = 2131101757;
   @ColorRes
   public static final int m3_sys_color_dynamic_dark_on_primary = 2131101758;
   @ColorRes
   public static final int m3_sys_color_dynamic_dark_on_primary_container = 2131101759;
   @ColorRes
   public static final int m3_sys_color_dynamic_dark_on_secondary = 2131101760;
   @ColorRes
   public static final int m3_sys_color_dynamic_dark_on_secondary_container = 2131101761;
   @ColorRes
   public static final int m3_sys_color_dynamic_dark_on_surface = 2131101762;
   @ColorRes
   public static final int m3_sys_color_dynamic_dark_on_surface_variant = 2131101763;
   @ColorRes
   public static final int m3_sys_color_dynamic_dark_on_tertiary = 2131101764;
   @ColorRes
   public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 2131101765;
   @ColorRes
   public static final int m3_sys_color_dynamic_dark_outline = 2131101766;
   @ColorRes
   public static final int m3_sys_color_dynamic_dark_outline_variant = 2131101767;
   @ColorRes
   public static final int m3_sys_color_dynamic_dark_primary = 2131101768;
   @ColorRes
   public static final int m3_sys_color_dynamic_dark_primary_container = 2131101769;
   @ColorRes
   public static final int m3_sys_color_dynamic_dark_secondary = 2131101770;
   @ColorRes
   public static final int m3_sys_color_dynamic_dark_secondary_container = 2131101771;
   @ColorRes
   public static final int m3_sys_color_dynamic_dark_surface = 2131101772;
   @ColorRes
   public static final int m3_sys_color_dynamic_dark_surface_bright = 2131101773;
   @ColorRes
   public static final int m3_sys_color_dynamic_dark_surface_container = 2131101774;
   @ColorRes
   public static final int m3_sys_color_dynamic_dark_surface_container_high = 2131101775;
   @ColorRes
   public static final int m3_sys_color_dynamic_dark_surface_container_highest = 2131101776;
   @ColorRes
   public static final int m3_sys_color_dynamic_dark_surface_container_low = 2131101777;
   @ColorRes
   public static final int m3_sys_color_dynamic_dark_surface_container_lowest = 2131101778;
   @ColorRes
   public static final int m3_sys_color_dynamic_dark_surface_dim = 2131101779;
   @ColorRes
   public static final int m3_sys_color_dynamic_dark_surface_variant = 2131101780;
   @ColorRes
   public static final int m3_sys_color_dynamic_dark_tertiary = 2131101781;
   @ColorRes
   public static final int m3_sys_color_dynamic_dark_tertiary_container = 2131101782;
   /**
    * The dynamic light group mirrors the dynamic dark one name for name and takes 2131101783 to
    * 2131101812, thirty values.
    */
   @ColorRes
   public static final int m3_sys_color_dynamic_light_background = 2131101783;
   @ColorRes
   public static final int m3_sys_color_dynamic_light_inverse_on_surface = 2131101784;
   @ColorRes
   public static final int m3_sys_color_dynamic_light_inverse_primary = 2131101785;
   @ColorRes
   public static final int m3_sys_color_dynamic_light_inverse_surface = 2131101786;
   @ColorRes
   public static final int m3_sys_color_dynamic_light_on_background = 2131101787;
   @ColorRes
   public static final int m3_sys_color_dynamic_light_on_primary = 2131101788;
   @ColorRes
   public static final int m3_sys_color_dynamic_light_on_primary_container = 2131101789;
   @ColorRes
   public static final int m3_sys_color_dynamic_light_on_secondary = 2131101790;
   @ColorRes
   public static final int m3_sys_color_dynamic_light_on_secondary_container = 2131101791;
   @ColorRes
   public static final int m3_sys_color_dynamic_light_on_surface = 2131101792;
   @ColorRes
   public static final int m3_sys_color_dynamic_light_on_surface_variant = 2131101793;
   @ColorRes
   public static final int m3_sys_color_dynamic_light_on_tertiary = 2131101794;
   @ColorRes
   public static final int m3_sys_color_dynamic_light_on_tertiary_container = 2131101795;
   @ColorRes
   public static final int m3_sys_color_dynamic_light_outline = 2131101796;
   @ColorRes
   public static final int m3_sys_color_dynamic_light_outline_variant = 2131101797;
   @ColorRes
   public static final int m3_sys_color_dynamic_light_primary = 2131101798;
   @ColorRes
   public static final int m3_sys_color_dynamic_light_primary_container = 2131101799;
   @ColorRes
   public static final int m3_sys_color_dynamic_light_secondary = 2131101800;
   @ColorRes
   public static final int m3_sys_color_dynamic_light_secondary_container = 2131101801;
   @ColorRes
   public static final int m3_sys_color_dynamic_light_surface = 2131101802;
   @ColorRes
   public static final int m3_sys_color_dynamic_light_surface_bright = 2131101803;
   @ColorRes
   public static final int m3_sys_color_dynamic_light_surface_container = 2131101804;
   @ColorRes
   public static final int m3_sys_color_dynamic_light_surface_container_high = 2131101805;
   @ColorRes
   public static final int m3_sys_color_dynamic_light_surface_container_highest = 2131101806;
   @ColorRes
   public static final int m3_sys_color_dynamic_light_surface_container_low = 2131101807;
   @ColorRes
   public static final int m3_sys_color_dynamic_light_surface_container_lowest = 2131101808;
   @ColorRes
   public static final int m3_sys_color_dynamic_light_surface_dim = 2131101809;
   @ColorRes
   public static final int m3_sys_color_dynamic_light_surface_variant = 2131101810;
   @ColorRes
   public static final int m3_sys_color_dynamic_light_tertiary = 2131101811;
   @ColorRes
   public static final int m3_sys_color_dynamic_light_tertiary_container = 2131101812;
   /**
    * The fixed and fixed_dim names sort with on_ forms first, so
    * m3_sys_color_dynamic_on_primary_fixed (2131101813) comes before
    * m3_sys_color_dynamic_primary_fixed (2131101819).
    */
   @ColorRes
   public static final int m3_sys_color_dynamic_on_primary_fixed = 2131101813;
   @ColorRes
   public static final int m3_sys_color_dynamic_on_primary_fixed_variant = 2131101814;
   @ColorRes
   public static final int m3_sys_color_dynamic_on_secondary_fixed = 2131101815;
   @ColorRes
   public static final int m3_sys_color_dynamic_on_secondary_fixed_variant = 2131101816;
   @ColorRes
   public static final int m3_sys_color_dynamic_on_tertiary_fixed = 2131101817;
   @ColorRes
   public static final int m3_sys_color_dynamic_on_tertiary_fixed_variant = 2131101818;
   @ColorRes
   public static final int m3_sys_color_dynamic_primary_fixed = 2131101819;
   @ColorRes
   public static final int m3_sys_color_dynamic_primary_fixed_dim = 2131101820;
   @ColorRes
   public static final int m3_sys_color_dynamic_secondary_fixed = 2131101821;
   @ColorRes
   public static final int m3_sys_color_dynamic_secondary_fixed_dim = 2131101822;
   @ColorRes
   public static final int m3_sys_color_dynamic_tertiary_fixed = 2131101823;
   @ColorRes
   public static final int m3_sys_color_dynamic_tertiary_fixed_dim = 2131101824;
   /**
    * The light group takes 2131101825 to 2131101858, thirty-four values, matching the count of the
    * dark group.
    */
   @ColorRes
   public static final int m3_sys_color_light_background = 2131101825;
   @ColorRes
   public static final int m3_sys_color_light_error = 2131101826;
   @ColorRes
   public static final int m3_sys_color_light_error_container = 2131101827;
   @ColorRes
   public static final int m3_sys_color_light_inverse_on_surface = 2131101828;
   @ColorRes
   public static final int m3_sys_color_light_inverse_primary = 2131101829;
   @ColorRes
   public static final int m3_sys_color_light_inverse_surface = 2131101830;
   @ColorRes
   public static final int m3_sys_color_light_on_background = 2131101831;
   @ColorRes
   public static final int m3_sys_color_light_on_error = 2131101832;
   @ColorRes
   public static final int m3_sys_color_light_on_error_container = 2131101833;
   @ColorRes
   public static final int m3_sys_color_light_on_primary = 2131101834;
   @ColorRes
   public static final int m3_sys_color_light_on_primary_container = 2131101835;
   @ColorRes
   public static final int m3_sys_color_light_on_secondary = 2131101836;
   @ColorRes
   public static final int m3_sys_color_light_on_secondary_container = 2131101837;
   @ColorRes
   public static final int m3_sys_color_light_on_surface = 2131101838;
   @ColorRes
   public static final int m3_sys_color_light_on_surface_variant = 2131101839;
   @ColorRes
   public static final int m3_sys_color_light_on_tertiary = 2131101840;
   @ColorRes
   public static final int m3_sys_color_light_on_tertiary_container = 2131101841;
   @ColorRes
   public static final int m3_sys_color_light_outline = 2131101842;
   @ColorRes
   public static final int m3_sys_color_light_outline_variant = 2131101843;
   @ColorRes
   public static final int m3_sys_color_light_primary = 2131101844;
   @ColorRes
   public static final int m3_sys_color_light_primary_container = 2131101845;
   @ColorRes
   public static final int m3_sys_color_light_secondary = 2131101846;
   @ColorRes
   public static final int m3_sys_color_light_secondary_container = 2131101847;
   @ColorRes
   public static final int m3_sys_color_light_surface = 2131101848;
   @ColorRes
   public static final int m3_sys_color_light_surface_bright = 2131101849;
   @ColorRes
   public static final int m3_sys_color_light_surface_container = 2131101850;
   @ColorRes
   public static final int m3_sys_color_light_surface_container_high = 2131101851;
   @ColorRes
   public static final int m3_sys_color_light_surface_container_highest = 2131101852;
   @ColorRes
   public static final int m3_sys_color_light_surface_container_low = 2131101853;
   @ColorRes
   public static final int m3_sys_color_light_surface_container_lowest = 2131101854;
   @ColorRes
   public static final int m3_sys_color_light_surface_dim = 2131101855;
   @ColorRes
   public static final int m3_sys_color_light_surface_variant = 2131101856;
   @ColorRes
   public static final int m3_sys_color_light_tertiary = 2131101857;
   @ColorRes
   public static final int m3_sys_color_light_tertiary_container = 2131101858;
   @ColorRes
   public static final int m3_sys_color_on_primary_fixed = 2131101859;
   @ColorRes
   public static final int m3_sys_color_on_primary_fixed_variant = 2131101860;
   @ColorRes
   public static final int m3_sys_color_on_secondary_fixed = 2131101861;
   @ColorRes
   public static final int m3_sys_color_on_secondary_fixed_variant = 2131101862;
   @ColorRes
   public static final int m3_sys_color_on_tertiary_fixed = 2131101863;
   @ColorRes
   public static final int m3_sys_color_on_tertiary_fixed_variant = 2131101864;
   @ColorRes
   public static final int m3_sys_color_primary_fixed = 2131101865;
   @ColorRes
   public static final int m3_sys_color_primary_fixed_dim = 2131101866;
   @ColorRes
   public static final int m3_sys_color_secondary_fixed = 2131101867;
   @ColorRes
   public static final int m3_sys_color_secondary_fixed_dim = 2131101868;
   @ColorRes
   public static final int m3_sys_color_tertiary_fixed = 2131101869;
   @ColorRes
   public static final int m3_sys_color_tertiary_fixed_dim = 2131101870;
   /**
    * The tab and text button fields run from 2131101871; each _secondary form comes right after
    * its plain name because it extends that name.
    */
   @ColorRes
   public static final int m3_tabs_icon_color = 2131101871;
   @ColorRes
   public static final int m3_tabs_icon_color_secondary = 2131101872;
   @ColorRes
   public static final int m3_tabs_ripple_color = 2131101873;
   @ColorRes
   public static final int m3_tabs_ripple_color_secondary = 2131101874;
   @ColorRes
   public static final int m3_tabs_text_color = 2131101875;
   @ColorRes
   public static final int m3_tabs_text_color_secondary = 2131101876;
   @ColorRes
   public static final int m3_text_button_background_color_selector = 2131101877;
   @ColorRes
   public static final int m3_text_button_foreground_color_selector = 2131101878;
   @ColorRes
   public static final int m3_text_button_ripple_color_selector = 2131101879;
   @ColorRes
   public static final int m3_textfield_filled_background_color = 2131101880;
   @ColorRes
   public static final int m3_textfield_indicator_text_color = 2131101881;
   @ColorRes
   public static final int m3_textfield_input_text_color = 2131101882;
   @ColorRes
   public static final int m3_textfield_label_color = 2131101883;
   @ColorRes
   public static final int m3_textfield_stroke_color = 2131101884;
   @ColorRes
   public static final int m3_timepicker_button_background_color = 2131101885;
   @ColorRes
   public static final int m3_timepicker_button_ripple_color = 2131101886;
   @ColorRes
   public static final int m3_timepicker_button_text_color = 2131101887;
   @ColorRes
   public static final int m3_timepicker_clock_text_color = 2131101888;
   @ColorRes
   public static final int m3_timepicker_display_background_color = 2131101889;
   @ColorRes
   public static final int m3_timepicker_display_ripple_color = 2131101890;
   @ColorRes
   public static final int m3_timepicker_display_text_color = 2131101891;
   @ColorRes
   public static final int m3_timepicker_secondary_text_button_ripple_color = 2131101892;
   @ColorRes
   public static final int m3_timepicker_secondary_text_button_text_color = 2131101893;
   @ColorRes
   public static final int m3_timepicker_time_input_stroke_color = 2131101894;
   @ColorRes
   public static final int m3_tonal_button_ripple_color_selector = 2131101895;
   /**
    * After m3_ ends at 2131101895, the material_ fields start at 2131101905, a step of 10.
    */
   @ColorRes
   public static final int material_blue_grey_800 = 2131101905;
   @ColorRes
   public static final int material_blue_grey_900 = 2131101906;
   @ColorRes
   public static final int material_blue_grey_950 = 2131101907;
   @ColorRes
   public static final int material_cursor_color = 2131101908;
   @ColorRes
   public static final int material_deep_teal_200 = 2131101909;
   @ColorRes
   public static final int material_deep_teal_500 = 2131101910;
   @ColorRes
   public static final int material_divider_color = 2131101911;
   /**
    * The material_dynamic_ families have thirteen tones each, sorted as 0, 10, 100, 20 and up to
    * 99; neutral runs from 2131101912 to 2131101924.
    */
   @ColorRes
   public static final int material_dynamic_neutral0 = 2131101912;
   @ColorRes
   public static final int material_dynamic_neutral10 = 2131101913;
   @ColorRes
   public static final int material_dynamic_neutral100 = 2131101914;
   @ColorRes
   public static final int material_dynamic_neutral20 = 2131101915;
   @ColorRes
   public static final int material_dynamic_neutral30 = 2131101916;
   @ColorRes
   public static final int material_dynamic_neutral40 = 2131101917;
   @ColorRes
   public static final int material_dynamic_neutral50 = 2131101918;
   @ColorRes
   public static final int material_dynamic_neutral60 = 2131101919;
   @ColorRes
   public static final int material_dynamic_neutral70 = 2131101920;
   @ColorRes
   public static final int material_dynamic_neutral80 = 2131101921;
   @ColorRes
   public static final int material_dynamic_neutral90 = 2131101922;
   @ColorRes
   public static final int material_dynamic_neutral95 = 2131101923;
   @ColorRes
   public static final int material_dynamic_neutral99 = 2131101924;
   @ColorRes
   public static final int material_dynamic_neutral_variant0 = 2131101925;
   @ColorRes
   public static final int material_dynamic_neutral_variant10 = 2131101926;
   @ColorRes
   public static final int material_dynamic_neutral_variant100 = 2131101927;
   @ColorRes
   public static final int material_dynamic_neutral_variant20 = 2131101928;
   @ColorRes
   public static final int material_dynamic_neutral_variant30 = 2131101929;
   @ColorRes
   public static final int material_dynamic_neutral_variant40 = 2131101930;
   @ColorRes
   public static final int material_dynamic_neutral_variant50 = 2131101931;
   @ColorRes
   public static final int material_dynamic_neutral_variant60 = 2131101932;
   @ColorRes
   public static final int material_dynamic_neutral_variant70 = 2131101933;
   @ColorRes
   public static final int material_dynamic_neutral_variant80 = 2131101934;
   @ColorRes
   public static final int material_dynamic_neutral_variant90 = 2131101935;
   @ColorRes
   public static final int material_dynamic_neutral_variant95 = 2131101936;
   @ColorRes
   public static final int material_dynamic_neutral_variant99 = 2131101937;
   @ColorRes
   public static final int material_dynamic_primary0 = 2131101938;
   @ColorRes
   public static final int material_dynamic_primary10 = 2131101939;
   @ColorRes
   public static final int material_dynamic_primary100 = 2131101940;
   @ColorRes
   public static final int material_dynamic_primary20 = 2131101941;
   @ColorRes
   public static final int material_dynamic_primary30 = 2131101942;
   @ColorRes
   public static final int material_dynamic_primary40 = 2131101943;
   @ColorRes
   public static final int material_dynamic_primary50 = 2131101944;
   @ColorRes
   public static final int material_dynamic_primary60 = 2131101945;
   @ColorRes
   public static final int material_dynamic_primary70 = 2131101946;
   @ColorRes
   public static final int material_dynamic_primary80 = 2131101947;
   @ColorRes
   public static final int material_dynamic_primary90 = 2131101948;
   @ColorRes
   public static final int material_dynamic_primary95 = 2131101949;
   @ColorRes
   public static final int material_dynamic_primary99 = 2131101950;
   @ColorRes
   public static final int material_dynamic_secondary0 = 2131101951;
   @ColorRes
   public static final int material_dynamic_secondary10 = 2131101952;
   @ColorRes
   public static final int material_dynamic_secondary100 = 2131101953;
   @ColorRes
   public static final int material_dynamic_secondary20 = 2131101954;
   @ColorRes
   public static final int material_dynamic_secondary30 = 2131101955;
   @ColorRes
   public static final int material_dynamic_secondary40 = 2131101956;
   @ColorRes
   public static final int material_dynamic_secondary50 = 2131101957;
   @ColorRes
   public static final int material_dynamic_secondary60 = 2131101958;
   @ColorRes
   public static final int material_dynamic_secondary70 = 2131101959;
   @ColorRes
   public static final int material_dynamic_secondary80 = 2131101960;
   @ColorRes
   public static final int material_dynamic_secondary90 = 2131101961;
   @ColorRes
   public static final int material_dynamic_secondary95 = 2131101962;
   @ColorRes
   public static final int material_dynamic_secondary99 = 2131101963;
   @ColorRes
   public static final int material_dynamic_tertiary0 = 2131101964;
   @ColorRes
   public static final int material_dynamic_tertiary10 = 2131101965;
   @ColorRes
   public static final int material_dynamic_tertiary100 = 2131101966;
   @ColorRes
   public static final int material_dynamic_tertiary20 = 2131101967;
   @ColorRes
   public static final int material_dynamic_tertiary30 = 2131101968;
   @ColorRes
   public static final int material_dynamic_tertiary40 = 2131101969;
   @ColorRes
   public static final int material_dynamic_tertiary50 = 2131101970;
   @ColorRes
   public static final int material_dynamic_tertiary60 = 2131101971;
   @ColorRes
   public static final int material_dynamic_tertiary70 = 2131101972;
   @ColorRes
   public static final int material_dynamic_tertiary80 = 2131101973;
   @ColorRes
   public static final int material_dynamic_tertiary90 = 2131101974;
   @ColorRes
   public static final int material_dynamic_tertiary95 = 2131101975;
   @ColorRes
   public static final int material_dynamic_tertiary99 = 2131101976;
   /**
    * material_grey_ tones sort as 100, 300, 50, 600, 800, 850, 900, so grey_50 (2131101979) falls
    * between grey_300 and grey_600.
    */
   @ColorRes
   public static final int material_grey_100 = 2131101977;
   @ColorRes
   public static final int material_grey_300 = 2131101978;
   @ColorRes
   public static final int material_grey_50 = 2131101979;
   @ColorRes
   public static final int material_grey_600 = 2131101980;
   @ColorRes
   public static final int material_grey_800 = 2131101981;
   @ColorRes
   public static final int material_grey_850 = 2131101982;
   @ColorRes
   public static final int material_grey_900 = 2131101983;
   /**
    * The material_harmonized_ fields take 2131101984 to 2131101987, four values.
    */
   @ColorRes
   public static final int material_harmonized_color_error = 2131101984;
   @ColorRes
   public static final int material_harmonized_color_error_container = 2131101985;
   @ColorRes
   public static final int material_harmonized_color_on_error = 2131101986;
   @ColorRes
   public static final int material_harmonized_color_on_error_container = 2131101987;
   @ColorRes
   public static final int material_on_background_disabled = 2131101988;
   @ColorRes
   public static final int material_on_background_emphasis_high_type = 2131101989;
   @ColorRes
   public static final int material_on_background_emphasis_medium = 2131101990;
   @ColorRes
   public static final int material_on_primary_disabled = 2131101991;
   @ColorRes
   public static final int material_on_primary_emphasis_high_type = 2131101992;
   @ColorRes
   public static final int material_on_primary_emphasis_medium = 2131101993;
   @ColorRes
   public static final int material_on_surface_disabled = 2131101994;
   @ColorRes
   public static final int material_on_surface_emphasis_high_type = 2131101995;
   @ColorRes
   public static final int material_on_surface_emphasis_medium = 2131101996;
   @ColorRes
   public static final int material_on_surface_stroke = 2131101997;
   /**
    * The double underscore in this name is part of the identifier as written; removing it would
    * name a different field that does not exist here, and javac would reject the reference.
    */
   @ColorRes
   public static final int material_personalized__highlighted_text = 2131101998;
   @ColorRes
   public static final int material_personalized__highlighted_text_inverse = 2131101999;
   /**
    * The material_personalized_color_ run is unbroken from 2131102000 to 2131102045, and the
    * fields that keep the same prefix without _color_ follow at 2131102046 to 2131102049.
    */
   @ColorRes
   public static final int material_personalized_color_background = 2131102000;
   @ColorRes
   public static final int material_personalized_color_control_activated = 2131102001;
   @ColorRes
   public static final int material_personalized_color_control_highlight = 2131102002;
   @ColorRes
   public static final int material_personalized_color_control_normal = 2131102003;
   @ColorRes
   public static final int material_personalized_color_error = 2131102004;
   @ColorRes
   public static final int material_personalized_color_error_container = 2131102005;
   @ColorRes
   public static final int material_personalized_color_on_background = 2131102006;
   @ColorRes
   public static final int material_personalized_color_on_error = 2131102007;
   @ColorRes
   public static final int material_personalized_color_on_error_container = 2131102008;
   @ColorRes
   public static final int material_personalized_color_on_primary = 2131102009;
   @ColorRes
   public static final int material_personalized_color_on_primary_container = 2131102010;
   @ColorRes
   public static final int material_personalized_color_on_secondary = 2131102011;
   @ColorRes
   public static final int material_personalized_color_on_secondary_container = 2131102012;
   @ColorRes
   public static final int material_personalized_color_on_surface = 2131102013;
   @ColorRes
   public static final int material_personalized_color_on_surface_inverse = 2131102014;
   @ColorRes
   public static final int material_personalized_color_on_surface_variant = 2131102015;
   @ColorRes
   public static final int material_personalized_color_on_tertiary = 2131102016;
   @ColorRes
   public static final int material_personalized_color_on_tertiary_container = 2131102017;
   @ColorRes
   public static final int material_personalized_color_outline = 2131102018;
   @ColorRes
   public static final int material_personalized_color_outline_variant = 2131102019;
   @ColorRes
   public static final int material_personalized_color_primary = 2131102020;
   @ColorRes
   public static final int material_personalized_color_primary_container = 2131102021;
   @ColorRes
   public static final int material_personalized_color_primary_inverse = 2131102022;
   @ColorRes
   public static final int material_personalized_color_primary_text = 2131102023;
   @ColorRes
   public static final int material_personalized_color_primary_text_inverse = 2131102024;
   @ColorRes
   public static final int material_personalized_color_secondary = 2131102025;
   @ColorRes
   public static final int material_personalized_color_secondary_container = 2131102026;
   @ColorRes
   public static final int material_personalized_color_secondary_text = 2131102027;
   @ColorRes
   public static final int material_personalized_color_secondary_text_inverse = 2131102028;
   @ColorRes
   public static final int material_personalized_color_surface = 2131102029;
   @ColorRes
   public static final int material_personalized_color_surface_bright = 2131102030;
   @ColorRes
   public static final int material_personalized_color_surface_container = 2131102031;
   @ColorRes
   public static final int material_personalized_color_surface_container_high = 2131102032;
   @ColorRes
   public static final int material_personalized_color_surface_container_highest = 2131102033;
   @ColorRes
   public static final int material_personalized_color_surface_container_low = 2131102034;
   @ColorRes
   public static final int material_personalized_color_surface_container_lowest = 2131102035;
   @ColorRes
   public static final int material_personalized_color_surface_dim = 2131102036;
   @ColorRes
   public static final int material_personalized_color_surface_inverse = 2131102037;
   @ColorRes
   public static final int material_personalized_color_surface_variant = 2131102038;
   @ColorRes
   public static final int material_personalized_color_tertiary = 2131102039;
   @ColorRes
   public static final int material_personalized_color_tertiary_container = 2131102040;
   @ColorRes
   public static final int material_personalized_color_text_hint_foreground_inverse = 2131102041;
   @ColorRes
   public static final int material_personalized_color_text_primary_inverse = 2131102042;
   @ColorRes
   public static final int material_personalized_color_text_primary_inverse_disable_only = 2131102043;
   @ColorRes
   public static final int material_personalized_color_text_secondary_and_tertiary_inverse = 2131102044;
   @ColorRes
   public static final int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 2131102045;
   @ColorRes
   public static final int material_personalized_hint_foreground = 2131102046;
   @ColorRes
   public static final int material_personalized_hint_foreground_inverse = 2131102047;
   @ColorRes
   public static final int material_personalized_primary_inverse_text_disable_only = 2131102048;
   @ColorRes
   public static final int material_personalized_primary_text_disable_only = 2131102049;
   /**
    * The material_slider_ and material_timepicker_ fields continue without a gap to 2131102060,
    * entry 1412.
    */
   @ColorRes
   public static final int material_slider_active_tick_marks_color = 2131102050;
   @ColorRes
   public static final int material_slider_active_track_color = 2131102051;
   @ColorRes
   public static final int material_slider_halo_color = 2131102052;
   @ColorRes
   public static final int material_slider_inactive_tick_marks_color = 2131102053;
   @ColorRes
   public static final int material_slider_inactive_track_color = 2131102054;
   @ColorRes
   public static final int material_slider_thumb_color = 2131102055;
   @ColorRes
   public static final int material_timepicker_button_background = 2131102056;
   @ColorRes
   public static final int material_timepicker_button_stroke = 2131102057;
   @ColorRes
   public static final int material_timepicker_clock_text_color = 2131102058;
   @ColorRes
   public static final int material_timepicker_clockface = 2131102059;
   @ColorRes
   public static final int material_timepicker_modebutton_tint = 2131102060;
   /**
    * A step of 41, from 2131102060 to 2131102101, separates the material_ fields from the menu_
    * fields.
    */
   @ColorRes
   public static final int menu_action_bar_bg_color_baseline = 2131102101;
   @ColorRes
   public static final int menu_action_bar_bg_color_dark_baseline = 2131102102;
   @ColorRes
   public static final int menu_action_bar_bg_color_light_baseline = 2131102103;
   @ColorRes
   public static final int menu_item_bg_color = 2131102104;
   @ColorRes
   public static final int menu_item_bg_color_baseline = 2131102105;
   @ColorRes
   public static final int menu_item_bg_color_dark_baseline = 2131102106;
   @ColorRes
   public static final int menu_item_bg_color_light_baseline = 2131102107;
   /**
    * modern_ fields start at 2131102111; like the baseline_ scales, grey_50 (2131102127) sorts
    * after grey_400 and not first.
    */
   @ColorRes
   public static final int modern_blue_300 = 2131102111;
   @ColorRes
   public static final int modern_blue_300_alpha_10 = 2131102112;
   @ColorRes
   public static final int modern_blue_300_alpha_50 = 2131102113;
   @ColorRes
   public static final int modern_blue_600 = 2131102114;
   @ColorRes
   public static final int modern_blue_600_alpha_10 = 2131102115;
   @ColorRes
   public static final int modern_blue_600_alpha_12 = 2131102116;
   @ColorRes
   public static final int modern_blue_600_alpha_6 = 2131102117;
   @ColorRes
   public static final int modern_blue_600_alpha_65 = 2131102118;
   @ColorRes
   public static final int modern_blue_700 = 2131102119;
   @ColorRes
   public static final int modern_blue_800 = 2131102120;
   @ColorRes
   public static final int modern_grey_100 = 2131102121;
   @ColorRes
   public static final int modern_grey_100_alpha_38 = 2131102122;
   @ColorRes
   public static final int modern_grey_200 = 2131102123;
   @ColorRes
   public static final int modern_grey_300 = 2131102124;
   @ColorRes
   public static final int modern_grey_300_alpha_38 = 2131102125;
   @ColorRes
   public static final int modern_grey_400 = 2131102126;
   @ColorRes
   public static final int modern_grey_50 = 2131102127;
   @ColorRes
   public static final int modern_grey_500 = 2131102128;
   @ColorRes
   public static final int modern_grey_600 = 2131102129;
   @ColorRes
   public static final int modern_grey_700 = 2131102130;
   @ColorRes
   public static final int modern_grey_800 = 2131102131;
   @ColorRes
   public static final int modern_grey_800_alpha_38 = 2131102132;
   @ColorRes
   public static final int modern_grey_900 = 2131102133;
   @ColorRes
   public static final int modern_grey_900_alpha_38 = 2131102134;
   /**
    * This compound name is a single ID, 2131102135; the modern_ run ends at 2131102138.
    */
   @ColorRes
   public static final int modern_grey_900_with_grey_200_alpha_11 = 2131102135;
   @ColorRes
   public static final int modern_white = 2131102136;
   @ColorRes
   public static final int modern_yellow_300 = 2131102137;
   @ColorRes
   public static final int modern_yellow_500 = 2131102138;
   /**
    * The mtrl_ fields take 2131102139 to 2131102193 with no gap, fifty-five values for fifty-five
    * names.
    */
   @ColorRes
   public static final int mtrl_btn_bg_color_selector = 2131102139;
   @ColorRes
   public static final int mtrl_btn_ripple_color = 2131102140;
   @ColorRes
   public static final int mtrl_btn_stroke_color_selector = 2131102141;
   @ColorRes
   public static final int mtrl_btn_text_btn_bg_color_selector = 2131102142;
   @ColorRes
   public static final int mtrl_btn_text_btn_ripple_color = 2131102143;
   @ColorRes
   public static final int mtrl_btn_text_color_disabled = 2131102144;
   @ColorRes
   public static final int mtrl_btn_text_color_selector = 2131102145;
   @ColorRes
   public static final int mtrl_btn_transparent_bg_color = 2131102146;
   @ColorRes
   public static final int mtrl_calendar_item_stroke_color = 2131102147;
   @ColorRes
   public static final int mtrl_calendar_selected_range = 2131102148;
   @ColorRes
   public static final int mtrl_card_view_foreground = 2131102149;
   @ColorRes
   public static final int mtrl_card_view_ripple = 2131102150;
   @ColorRes
   public static final int mtrl_chip_background_color = 2131102151;
   @ColorRes
   public static final int mtrl_chip_close_icon_tint = 2131102152;
   @ColorRes
   public static final int mtrl_chip_surface_color = 2131102153;
   @ColorRes
   public static final int mtrl_chip_text_color = 2131102154;
   @ColorRes
   public static final int mtrl_choice_chip_background_color = 2131102155;
   @ColorRes
   public static final int mtrl_choice_chip_ripple_color = 2131102156;
   @ColorRes
   public static final int mtrl_choice_chip_text_color = 2131102157;
   /**
    * mtrl_error sits alone among selector and tint names; as with every field here, code gets its
    * color only by resolving the ID through resources.
    */
   @ColorRes
   public static final int mtrl_error = 2131102158;
   @ColorRes
   public static final int mtrl_fab_bg_color_selector = 2131102159;
   @ColorRes
   public static final int mtrl_fab_icon_text_color_selector = 2131102160;
   @ColorRes
   public static final int mtrl_fab_ripple_color = 2131102161;
   @ColorRes
   public static final int mtrl_filled_background_color = 2131102162;
   @ColorRes
   public static final int mtrl_filled_icon_tint = 2131102163;
   @ColorRes
   public static final int mtrl_filled_stroke_color = 2131102164;
   @ColorRes
   public static final int mtrl_indicator_text_color = 2131102165;
   @ColorRes
   public static final int mtrl_navigation_bar_colored_item_tint = 2131102166;
   @ColorRes
   public static final int mtrl_navigation_bar_colored_ripple_color = 2131102167;
   @ColorRes
   public static final int mtrl_navigation_bar_item_tint = 2131102168;
   @ColorRes
   public static final int mtrl_navigation_bar_ripple_color = 2131102169;
   @ColorRes
   public static final int mtrl_navigation_item_background_color = 2131102170;
   @ColorRes
   public static final int mtrl_navigation_item_icon_tint = 2131102171;
   @ColorRes
   public static final int mtrl_navigation_item_text_color = 2131102172;
   @ColorRes
   public static final int mtrl_on_primary_text_btn_text_color_selector = 2131102173;
   @ColorRes
   public static final int mtrl_on_surface_ripple_color = 2131102174;
   @ColorRes
   public static final int mtrl_outlined_icon_tint = 2131102175;
   @ColorRes
   public static final int mtrl_outlined_stroke_color = 2131102176;
   @ColorRes
   public static final int mtrl_popupmenu_overlay_color = 2131102177;
   @ColorRes
   public static final int mtrl_scrim_color = 2131102178;
   @ColorRes
   public static final int mtrl_switch_thumb_icon_tint = 2131102179;
   @ColorRes
   public static final int mtrl_switch_thumb_tint = 2131102180;
   @ColorRes
   public static final int mtrl_switch_track_decoration_tint = 2131102181;
   @ColorRes
   public static final int mtrl_switch_track_tint = 2131102182;
   @ColorRes
   public static final int mtrl_tabs_colored_ripple_color = 2131102183;
   @ColorRes
   public static final int mtrl_tabs_icon_color_selector = 2131102184;
   @ColorRes
   public static final int mtrl_tabs_icon_color_selector_colored = 2131102185;
   @ColorRes
   public static final int mtrl_tabs_legacy_text_color_selector = 2131102186;
   @ColorRes
   public static final int mtrl_tabs_ripple_color = 2131102187;
   @ColorRes
   public static final int mtrl_text_btn_text_color_selector = 2131102188;
   @ColorRes
   public static final int mtrl_textinput_default_box_stroke_color = 2131102189;
   @ColorRes
   public static final int mtrl_textinput_disabled_color = 2131102190;
   @ColorRes
   public static final int mtrl_textinput_filled_box_default_background_color = 2131102191;
   @ColorRes
   public static final int mtrl_textinput_focused_box_stroke_color = 2131102192;
   @ColorRes
   public static final int mtrl_textinput_hovered_box_stroke_color = 2131102193;
   /**
    * The notification_ fields start after a skip of 2131102194 to 2131102197 and hold three
    * consecutive values.
    */
   @ColorRes
   public static final int notification_action_color_filter = 2131102198;
   @ColorRes
   public static final int notification_icon_bg_color = 2131102199;
   @ColorRes
   public static final int notification_material_background_media_default_color = 2131102200;
   @ColorRes
   public static final int ntp_incognito_icon_color = 2131102201;
   /**
    * omnibox_bg_color and its three forms take 2131102219 to 2131102222; "dark" and "incognito"
    * sort before "light".
    */
   @ColorRes
   public static final int omnibox_bg_color = 2131102219;
   @ColorRes
   public static final int omnibox_bg_color_dark = 2131102220;
   @ColorRes
   public static final int omnibox_bg_color_incognito = 2131102221;
   @ColorRes
   public static final int omnibox_bg_color_light = 2131102222;
   /**
    * preference_ fields begin after a step of 65, from 2131102222 to 2131102287.
    */
   @ColorRes
   public static final int preference_fallback_accent_color = 2131102287;
   @ColorRes
   public static final int preference_highlighted_bg_color = 2131102288;
   @ColorRes
   public static final int preference_highlighted_bg_color_dark = 2131102289;
   @ColorRes
   public static final int preference_highlighted_bg_color_light = 2131102290;
   /**
    * price_drop_annotation_ fields take 2131102294 to 2131102299, six in a row, and the primary_
    * and promo_ fields continue unbroken to 2131102310.
    */
   @ColorRes
   public static final int price_drop_annotation_bg_color = 2131102294;
   @ColorRes
   public static final int price_drop_annotation_bg_color_dark = 2131102295;
   @ColorRes
   public static final int price_drop_annotation_bg_color_light = 2131102296;
   @ColorRes
   public static final int price_drop_annotation_text_green = 2131102297;
   @ColorRes
   public static final int price_drop_annotation_text_green_dark = 2131102298;
   @ColorRes
   public static final int price_drop_annotation_text_green_light = 2131102299;
   @ColorRes
   public static final int primary_dark_material_dark = 2131102300;
   @ColorRes
   public static final int primary_dark_material_light = 2131102301;
   @ColorRes
   public static final int primary_material_dark = 2131102302;
   @ColorRes
   public static final int primary_material_light = 2131102303;
   @ColorRes
   public static final int primary_text_default_material_dark = 2131102304;
   @ColorRes
   public static final int primary_text_default_material_light = 2131102305;
   @ColorRes
   public static final int primary_text_disabled_material_dark = 2131102306;
   @ColorRes
   public static final int primary_text_disabled_material_light = 2131102307;
   @ColorRes
   public static final int promo_illustration_bg_color = 2131102308;
   @ColorRes
   public static final int promo_illustration_bg_color_dark = 2131102309;
   @ColorRes
   public static final int promo_illustration_bg_color_light = 2131102310;
   /**
    * The rating_star_yellow trio takes 2131102317 to 2131102319; the next group starts 62 higher.
    */
   @ColorRes
   public static final int rating_star_yellow = 2131102317;
   @ColorRes
   public static final int rating_star_yellow_dark = 2131102318;
   @ColorRes
   public static final int rating_star_yellow_light = 2131102319;
   /**
    * ripple_ fields run from 2131102381 to 2131102385; the secondary_text_ fields start at
    * 2131102405.
    */
   @ColorRes
   public static final int ripple_color_blue = 2131102381;
   @ColorRes
   public static final int ripple_color_blue_dark = 2131102382;
   @ColorRes
   public static final int ripple_color_blue_light = 2131102383;
   @ColorRes
   public static final int ripple_material_dark = 2131102384;
   @ColorRes
   public static final int ripple_material_light = 2131102385;
   @ColorRes
   public static final int secondary_text_default_material_dark = 2131102405;
   @ColorRes
   public static final int secondary_text_default_material_light = 2131102406;
   @ColorRes
   public static final int secondary_text_disabled_material_dark = 2131102407;
   @ColorRes
   public static final int secondary_text_disabled_material_light = 2131102408;
   /**
    * sheet_bg_color_baseline (2131102425) and snackbar_background_color_baseline (2131102427) have
    * a skipped value between them.
    */
   @ColorRes
   public static final int sheet_bg_color_baseline = 2131102425;
   @ColorRes
   public static final int snackbar_background_color_baseline = 2131102427;
   /**
    * The switch_thumb_ fields take 2131102435 to 2131102440, and the system_neutral1_ pair follows
    * at 2131102441 and 2131102442.
    */
   @ColorRes
   public static final int switch_thumb_disabled_material_dark = 2131102435;
   @ColorRes
   public static final int switch_thumb_disabled_material_light = 2131102436;
   @ColorRes
   public static final int switch_thumb_material_dark = 2131102437;
   @ColorRes
   public static final int switch_thumb_material_light = 2131102438;
   @ColorRes
   public static final int switch_thumb_normal_material_dark = 2131102439;
   @ColorRes
   public static final int switch_thumb_normal_material_light = 2131102440;
   @ColorRes
   public static final int system_neutral1_10 = 2131102441;
   @ColorRes
   public static final int system_neutral1_900 = 2131102442;
   /**
    * text_button_ripple_color stands at 2131102461; the tips_dialog_ and toast_ fields follow at
    * 2131102474 to 2131102476.
    */
   @ColorRes
   public static final int text_button_ripple_color = 2131102461;
   @ColorRes
   public static final int tips_dialog_progress_bar_bg_color = 2131102474;
   @ColorRes
   public static final int tips_dialog_progress_bar_pro_color = 2131102475;
   @ColorRes
   public static final int toast_bg_color_baseline = 2131102476;
   /**
    * The tooltip_ pair is at 2131102546 and 2131102547, a step of 70 from the toast field above.
    */
   @ColorRes
   public static final int tooltip_background_dark = 2131102546;
   @ColorRes
   public static final int tooltip_background_light = 2131102547;
   /**
    * The field white is 0x7F060B68, entry 2920. Its alpha forms sort as 12, 20, 24, 32, 38, 5, 50,
    * 6, 60, 65, 70, 75, 8, so white_alpha_5 (2131102575) follows white_alpha_38 and white_alpha_8
    * (2131102582) is last.
    */
   @ColorRes
   public static final int white = 2131102568;
   @ColorRes
   public static final int white_alpha_12 = 2131102570;
   @ColorRes
   public static final int white_alpha_20 = 2131102571;
   @ColorRes
   public static final int white_alpha_24 = 2131102572;
   @ColorRes
   public static final int white_alpha_32 = 2131102573;
   @ColorRes
   public static final int white_alpha_38 = 2131102574;
   @ColorRes
   public static final int white_alpha_5 = 2131102575;
   @ColorRes
   public static final int white_alpha_50 = 2131102576;
   @ColorRes
   public static final int white_alpha_6 = 2131102577;
   @ColorRes
   public static final int white_alpha_60 = 2131102578;
   @ColorRes
   public static final int white_alpha_65 = 2131102579;
   @ColorRes
   public static final int white_alpha_70 = 2131102580;
   @ColorRes
   public static final int white_alpha_75 = 2131102581;
   @ColorRes
   public static final int white_alpha_8 = 2131102582;
   /**
    * The zxing_ fields close the class. The last value, 2131102607, is 0x7F060B8F or entry 2959,
    * the largest ID here and still far below 0x7F06FFFF, so every field shares the same package
    * and type bytes.
    */
   @ColorRes
   public static final int zxing_custom_possible_result_points = 2131102598;
   @ColorRes
   public static final int zxing_custom_result_view = 2131102599;
   @ColorRes
   public static final int zxing_custom_viewfinder_laser = 2131102600;
   @ColorRes
   public static final int zxing_custom_viewfinder_mask = 2131102601;
   /**
    * The zxing_ names without custom_ come after those with it, since "custom" sorts before
    * "possible", "result" and "viewfinder".
    */
   @ColorRes
   public static final int zxing_possible_result_points = 2131102602;
   @ColorRes
   public static final int zxing_result_view = 2131102603;
   @ColorRes
   public static final int zxing_status_text = 2131102604;
   @ColorRes
   public static final int zxing_transparent = 2131102605;
   @ColorRes
   public static final int zxing_viewfinder_laser = 2131102606;
   @ColorRes
   public static final int zxing_viewfinder_mask = 2131102607;

   /**
    * The only constructor is private and empty, so new R$color() does not compile outside this
    * class. An instance made by reflection would hold nothing, because every field is static.
    */
   private R$color() {
   }
}
