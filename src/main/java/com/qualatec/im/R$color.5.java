/*
 * Gives names to a run of 368 Android color resource IDs, so that code can pass a name to a
 * resource lookup instead of a raw number. The class holds no state beyond these compile-time
 * constants and cannot be instantiated, so nothing needs setting up and no calls have to happen in
 * a set order. The fields appear in ascending order of both name and value. Sorting the names by
 * character code gives the same order as sorting the IDs, and each ID is exactly one more than the
 * one above it. The values run from 0x7f060a20 up to 0x7f060b8f.
 */
package com.qualatec.im;

/**
 * Holds the numeric IDs of color resources for package com.qualatec.im. Each value packs three fields
 * as 0xPPTTEEEE: the package byte 0x7f, the type byte 0x06 and a 16-bit entry index. Because the
 * top byte is 0x7f, every value is positive as a Java int, and none of them is 0, the value
 * Android uses for "no resource". These are static final ints with constant initializers, so Java
 * copies their values into each class that reads them at compile time. A class built against a
 * different set of values keeps the old numbers until it is recompiled.
 */
public final class R$color {
    /**
     * Decoding the first ID by shifts and masks: 0x7f060a20 >>> 24 gives 0x7f, (0x7f060a20 >>> 16)
     * & 0xFF gives 0x06, and 0x7f060a20 & 0xFFFF gives 0x0a20, which is 2592, the lowest entry
     * index here. As a decimal int, the whole value is 0x7f000000 (2130706432) plus 0x060000
     * (393216) plus 2592, which is 2131102240. Use >>> rather than >> if this code ever meets IDs
     * whose top bit is set; for 0x7f the two give the same result.
     */
    public static final int pickerview_bgColor_overlay = 0x7f060a20;
    public static final int pickerview_bg_topbar = 0x7f060a21;
    public static final int pickerview_timebtn_nor = 0x7f060a22;
    public static final int pickerview_timebtn_pre = 0x7f060a23;
    public static final int pickerview_topbar_title = 0x7f060a24;
    /**
     * The eight pickerview_ entries take the consecutive indices 0x0a20 to 0x0a27. The order
     * follows the full names, not any grouping by meaning: for example, textcolor_center comes
     * before textcolor_divider only because 'c' sorts before 'd'.
     */
    public static final int pickerview_wheelview_textcolor_center = 0x7f060a25;
    public static final int pickerview_wheelview_textcolor_divider = 0x7f060a26;
    public static final int pickerview_wheelview_textcolor_out = 0x7f060a27;
    /**
     * The text after picture_color_ is part of the identifier only; the field's value does not
     * encode it. When one name is a prefix of another, as picture_color_20 is of
     * picture_color_20c064, the shorter name sorts first, so it gets 0x7f060a28 and the longer one
     * gets 0x7f060a29.
     */
    public static final int picture_color_20 = 0x7f060a28;
    public static final int picture_color_20c064 = 0x7f060a29;
    public static final int picture_color_394a3e = 0x7f060a2a;
    public static final int picture_color_4d = 0x7f060a2b;
    public static final int picture_color_4e4d4e = 0x7f060a2c;
    public static final int picture_color_53575e = 0x7f060a2d;
    public static final int picture_color_70 = 0x7f060a2e;
    public static final int picture_color_80 = 0x7f060a2f;
    public static final int picture_color_9b = 0x7f060a30;
    public static final int picture_color_a83 = 0x7f060a31;
    public static final int picture_color_aab2bd = 0x7f060a32;
    public static final int picture_color_ba3 = 0x7f060a33;
    public static final int picture_color_bfe85d = 0x7f060a34;
    /**
     * Names that read as plain colors, such as picture_color_black here and white or transparent
     * further down, still hold resource IDs, not ARGB values. Passing 0x7f060a35 straight to a
     * method that expects a packed color would draw whatever those bits mean as a color rather
     * than the resource's color.
     */
    public static final int picture_color_black = 0x7f060a35;
    public static final int picture_color_blue = 0x7f060a36;
    public static final int picture_color_db = 0x7f060a37;
    public static final int picture_color_e = 0x7f060a38;
    public static final int picture_color_e0ff6100 = 0x7f060a39;
    public static final int picture_color_eb = 0x7f060a3a;
    public static final int picture_color_ec = 0x7f060a3b;
    public static final int picture_color_f0 = 0x7f060a3c;
    public static final int picture_color_f2 = 0x7f060a3d;
    public static final int picture_color_fa = 0x7f060a3e;
    public static final int picture_color_fa632d = 0x7f060a3f;
    public static final int picture_color_ffd042 = 0x7f060a40;
    public static final int picture_color_ffe85d = 0x7f060a41;
    public static final int picture_color_grey = 0x7f060a42;
    public static final int picture_color_grey_3e = 0x7f060a43;
    public static final int picture_color_half_grey = 0x7f060a44;
    public static final int picture_color_layout_bg = 0x7f060a45;
    public static final int picture_color_light_grey = 0x7f060a46;
    public static final int picture_color_top = 0x7f060a47;
    public static final int picture_color_transparent = 0x7f060a48;
    public static final int picture_color_transparent_e0db = 0x7f060a49;
    public static final int picture_color_transparent_white = 0x7f060a4a;
    public static final int picture_color_white = 0x7f060a4b;
    public static final int pin_view_top_divider_color = 0x7f060a4c;
    public static final int player_buffered_color = 0x7f060a4d;
    public static final int player_unplayed_color = 0x7f060a4e;
    /**
     * A base name and its _dark and _light variants, as in this group of three, are separate IDs
     * that sit next to each other: 0x7f060a51, 0x7f060a52 and 0x7f060a50 for the base name.
     * Nothing in this class links them, so any choice among them has to be made by the code that
     * reads the fields.
     */
    public static final int preference_fallback_accent_color = 0x7f060a4f;
    public static final int preference_highlighted_bg_color = 0x7f060a50;
    public static final int preference_highlighted_bg_color_dark = 0x7f060a51;
    public static final int preference_highlighted_bg_color_light = 0x7f060a52;
    public static final int preview_comment_text_color = 0x7f060a53;
    public static final int preview_member_choose_list_match_key_color = 0x7f060a54;
    public static final int preview_mentioned_text_color = 0x7f060a55;
    public static final int price_drop_annotation_bg_color = 0x7f060a56;
    public static final int price_drop_annotation_bg_color_dark = 0x7f060a57;
    public static final int price_drop_annotation_bg_color_light = 0x7f060a58;
    public static final int price_drop_annotation_text_green = 0x7f060a59;
    public static final int price_drop_annotation_text_green_dark = 0x7f060a5a;
    public static final int price_drop_annotation_text_green_light = 0x7f060a5b;
    /**
     * The four primary_*_material_* entries sort as primary_dark_material_dark,
     * primary_dark_material_light, primary_material_dark and primary_material_light. They follow
     * 'd' before 'm' in the second word, giving 0x7f060a5c up to 0x7f060a5f.
     */
    public static final int primary_dark_material_dark = 0x7f060a5c;
    public static final int primary_dark_material_light = 0x7f060a5d;
    public static final int primary_material_dark = 0x7f060a5e;
    public static final int primary_material_light = 0x7f060a5f;
    public static final int primary_text_default_material_dark = 0x7f060a60;
    public static final int primary_text_default_material_light = 0x7f060a61;
    public static final int primary_text_disabled_material_dark = 0x7f060a62;
    public static final int primary_text_disabled_material_light = 0x7f060a63;
    public static final int promo_illustration_bg_color = 0x7f060a64;
    public static final int promo_illustration_bg_color_dark = 0x7f060a65;
    public static final int promo_illustration_bg_color_light = 0x7f060a66;
    public static final int purple_200 = 0x7f060a67;
    public static final int purple_500 = 0x7f060a68;
    public static final int purple_700 = 0x7f060a69;
    public static final int quick_emoji_popup_menu_bg_color = 0x7f060a6a;
    public static final int quick_emoji_popup_menu_item_color = 0x7f060a6b;
    public static final int quit_group_text_color = 0x7f060a6c;
    public static final int rating_star_yellow = 0x7f060a6d;
    public static final int rating_star_yellow_dark = 0x7f060a6e;
    public static final int rating_star_yellow_light = 0x7f060a6f;
    /**
     * This entry sorts before rc_auxiliary_color because uppercase 'E' (0x45) has a lower
     * character code than lowercase 'a' (0x61). The ordering is case-sensitive, not alphabetical
     * in the dictionary sense, which matters when predicting where a new name would land.
     */
    public static final int rc_EmoticonTab_bg_select_color = 0x7f060a70;
    public static final int rc_auxiliary_color = 0x7f060a71;
    public static final int rc_background_color = 0x7f060a72;
    public static final int rc_background_main_color = 0x7f060a73;
    public static final int rc_blue = 0x7f060a74;
    public static final int rc_conversation_list_item_divider = 0x7f060a75;
    public static final int rc_destruct_base_color = 0x7f060a76;
    public static final int rc_dialog_bottom_item_space_color = 0x7f060a77;
    public static final int rc_dialog_bottom_selection_separate_color = 0x7f060a78;
    public static final int rc_dialog_bottom_text_color = 0x7f060a79;
    public static final int rc_dialog_bottom_text_title_color = 0x7f060a7a;
    public static final int rc_divider_color = 0x7f060a7b;
    public static final int rc_extension_normal = 0x7f060a7c;
    public static final int rc_file_preview_name = 0x7f060a7d;
    public static final int rc_im_tab_bottom_divider_color = 0x7f060a7e;
    public static final int rc_im_tab_indicator_color = 0x7f060a7f;
    public static final int rc_image_count_down = 0x7f060a80;
    public static final int rc_item_background_color = 0x7f060a81;
    public static final int rc_item_space_color = 0x7f060a82;
    public static final int rc_item_top_color = 0x7f060a83;
    public static final int rc_link_message_description = 0x7f060a84;
    public static final int rc_link_message_dividing = 0x7f060a85;
    public static final int rc_link_message_title = 0x7f060a86;
    public static final int rc_location_text = 0x7f060a87;
    /**
     * Each field is a constant variable of type int, so it can appear directly as a case label in
     * a switch on an int, and in other constant expressions. No two fields share a value, so two
     * of them never clash as case labels in the same switch.
     */
    public static final int rc_main_theme = 0x7f060a88;
    public static final int rc_map_list_divider_color = 0x7f060a89;
    public static final int rc_map_list_text_color = 0x7f060a8a;
    public static final int rc_map_list_text_grey_color = 0x7f060a8b;
    public static final int rc_map_search_highlight_color = 0x7f060a8c;
    public static final int rc_map_send_enabled = 0x7f060a8d;
    public static final int rc_map_send_not_enabled = 0x7f060a8e;
    public static final int rc_message_long_click_pop_shadow_color = 0x7f060a8f;
    public static final int rc_new_message_divider_text_color = 0x7f060a90;
    public static final int rc_notice_error_bg = 0x7f060a91;
    public static final int rc_popup_dialog_list_divider_color = 0x7f060a92;
    public static final int rc_popup_dialog_prompt_cancel_color = 0x7f060a93;
    public static final int rc_popup_dialog_prompt_clear_color = 0x7f060a94;
    public static final int rc_popup_dialog_prompt_ok_color = 0x7f060a95;
    public static final int rc_popup_dialog_text_color = 0x7f060a96;
    public static final int rc_read_receipt_status = 0x7f060a97;
    public static final int rc_reference_content_send_color = 0x7f060a98;
    public static final int rc_reference_file_name = 0x7f060a99;
    public static final int rc_reference_sent_mark_bg = 0x7f060a9a;
    public static final int rc_reference_text_link_color = 0x7f060a9b;
    public static final int rc_reference_title_color = 0x7f060a9c;
    public static final int rc_rich_content = 0x7f060a9d;
    public static final int rc_rich_title = 0x7f060a9e;
    public static final int rc_secondary_color = 0x7f060a9f;
    public static final int rc_text_color_notification = 0x7f060aa0;
    public static final int rc_text_color_primary_inverse = 0x7f060aa1;
    public static final int rc_text_main_color = 0x7f060aa2;
    public static final int rc_transparent_color = 0x7f060aa3;
    public static final int rc_voice_color = 0x7f060aa4;
    public static final int rc_voip_connected_color = 0x7f060aa5;
    public static final int rc_voip_miss_color = 0x7f060aa6;
    public static final int rc_warning_color = 0x7f060aa7;
    public static final int rc_white_color = 0x7f060aa8;
    public static final int red_dark = 0x7f060aa9;
    /**
     * The hex-like text inside this name is only part of the identifier. The value 0x7f060aaa is
     * the next index after rc_white_color's 0x7f060aa8 and red_dark's 0x7f060aa9, with nothing of
     * the name's digits in it.
     */
    public static final int reference_msg_span_receive_color_8C959E_night_7A7A7A = 0x7f060aaa;
    public static final int reference_msg_span_sender_color_8C959E_night_BD9BD6 = 0x7f060aab;
    public static final int reference_span_drawable_color = 0x7f060aac;
    public static final int ripple_color_blue = 0x7f060aad;
    public static final int ripple_color_blue_dark = 0x7f060aae;
    public static final int ripple_color_blue_light = 0x7f060aaf;
    /**
     * Entries with the same base name in different prefixes, such as ripple_color_blue and
     * ripple_material_dark, still each get their own index. Here they are 0x7f060aad and
     * 0x7f060ab0, with the ripple_color_blue variants filling the three slots between.
     */
    public static final int ripple_material_dark = 0x7f060ab0;
    public static final int ripple_material_light = 0x7f060ab1;
    public static final int robot_card_end_color = 0x7f060ab2;
    public static final int robot_card_start_color = 0x7f060ab3;
    public static final int robot_title_color = 0x7f060ab4;
    public static final int scan_team_qr_switch_hl_text_color = 0x7f060ab5;
    public static final int scan_team_qr_switch_text_color = 0x7f060ab6;
    public static final int search_activity_background_color = 0x7f060ab7;
    public static final int search_clear_search_history_text_color = 0x7f060ab8;
    public static final int search_item_background_color = 0x7f060ab9;
    public static final int search_loading_text_color = 0x7f060aba;
    public static final int search_message_item_group_member_color = 0x7f060abb;
    public static final int search_message_item_high_light_color = 0x7f060abc;
    public static final int search_message_item_org_short_name_color = 0x7f060abd;
    public static final int search_part_error_bottom_color = 0x7f060abe;
    public static final int search_part_error_retry_btn_color = 0x7f060abf;
    public static final int search_result_background_color = 0x7f060ac0;
    public static final int search_result_end_text_color = 0x7f060ac1;
    public static final int search_result_line_bg_color = 0x7f060ac2;
    public static final int search_team_name_txt_color = 0x7f060ac3;
    public static final int search_title_right_text_color = 0x7f060ac4;
    public static final int secondary_text_default_material_dark = 0x7f060ac5;
    public static final int secondary_text_default_material_light = 0x7f060ac6;
    public static final int secondary_text_disabled_material_dark = 0x7f060ac7;
    public static final int secondary_text_disabled_material_light = 0x7f060ac8;
    public static final int seekbar_color = 0x7f060ac9;
    public static final int select_reading_duration_tips_color = 0x7f060aca;
    public static final int selected_item_reading_duration_tips_color = 0x7f060acb;
    public static final int self_destruct_icon_background_color = 0x7f060acc;
    public static final int self_destruct_item_selected_status = 0x7f060acd;
    public static final int self_destruct_selector_background_color = 0x7f060ace;
    public static final int send_button_text_color_text_selector = 0x7f060acf;
    public static final int setting_item_bg = 0x7f060ad0;
    public static final int setting_item_bg_press = 0x7f060ad1;
    public static final int shallow_text_color = 0x7f060ad2;
    public static final int share_dialog_faile_text_color = 0x7f060ad3;
    public static final int share_dialog_import_btn_text_color = 0x7f060ad4;
    public static final int share_dialog_progress_bar_bg_color = 0x7f060ad5;
    public static final int share_dialog_progress_bar_pro_color = 0x7f060ad6;
    public static final int share_dialog_progress_text_color = 0x7f060ad7;
    public static final int share_file_title_text_color = 0x7f060ad8;
    public static final int sheet_bg_color_baseline = 0x7f060ad9;
    public static final int single_info_detail_title_color = 0x7f060ada;
    public static final int snackbar_background_color_baseline = 0x7f060adb;
    public static final int starred_empty_tips_color = 0x7f060adc;
    public static final int start_call_content_bg = 0x7f060add;
    public static final int status_bar_bg_color = 0x7f060ade;
    public static final int summary_span_drawable_color = 0x7f060adf;
    public static final int switch_item_thumb = 0x7f060ae0;
    public static final int switch_item_track = 0x7f060ae1;
    public static final int switch_select = 0x7f060ae2;
    public static final int switch_thumb_disabled_material_dark = 0x7f060ae3;
    public static final int switch_thumb_disabled_material_light = 0x7f060ae4;
    public static final int switch_thumb_material_dark = 0x7f060ae5;
    public static final int switch_thumb_material_light = 0x7f060ae6;
    public static final int switch_thumb_normal_material_dark = 0x7f060ae7;
    public static final int switch_thumb_normal_material_light = 0x7f060ae8;
    /**
     * Despite the system_ prefix, this ID has the package byte 0x7f, the same as every other entry
     * here. It is therefore an entry of this package's own table, not of the framework's, whose
     * resource IDs use package byte 0x01.
     */
    public static final int system_neutral1_10 = 0x7f060ae9;
    public static final int system_neutral1_900 = 0x7f060aea;
    public static final int teal_200 = 0x7f060aeb;
    public static final int teal_700 = 0x7f060aec;
    public static final int team_descrip_txt_color = 0x7f060aed;
    public static final int team_error_color = 0x7f060aee;
    public static final int team_hight_ling_txt_color = 0x7f060aef;
    public static final int team_info_invite_btn_disable_color = 0x7f060af0;
    public static final int team_info_invite_btn_enable_color = 0x7f060af1;
    public static final int team_invite_btn_bg_stroke_color = 0x7f060af2;
    public static final int team_invite_code_bg_color = 0x7f060af3;
    public static final int team_invite_container_bg_color = 0x7f060af4;
    public static final int team_invite_layput_bg_color = 0x7f060af5;
    public static final int team_invite_save_btn_bg_color = 0x7f060af6;
    public static final int team_title_bar_pad_color = 0x7f060af7;
    public static final int team_title_txt_color = 0x7f060af8;
    public static final int tenor_sdk_primary_color = 0x7f060af9;
    public static final int tenor_sdk_primary_dark_color = 0x7f060afa;
    public static final int text_black = 0x7f060afb;
    public static final int text_blue = 0x7f060afc;
    public static final int text_button_ripple_color = 0x7f060afd;
    public static final int text_color_call_log_progress_call = 0x7f060afe;
    /**
     * Between this entry and the next, the index crosses a byte boundary: 0x7f060aff + 1 =
     * 0x7f060b00. The carry stays inside the 16-bit entry field, so the type byte remains 0x06. In
     * decimal the entry goes from 2815 to 2816, far below the 0xFFFF limit of 65535.
     */
    public static final int text_color_contact_dialog_selected = 0x7f060aff;
    public static final int text_color_contacts = 0x7f060b00;
    public static final int text_color_dialog_contact_flag = 0x7f060b01;
    public static final int text_color_dialog_contact_name = 0x7f060b02;
    public static final int text_color_dialog_title_feature = 0x7f060b03;
    public static final int text_color_empty_list = 0x7f060b04;
    public static final int text_color_return_to_call_duration = 0x7f060b05;
    public static final int text_color_select_count = 0x7f060b06;
    public static final int text_dialog_search_hint = 0x7f060b07;
    public static final int text_hint_gray = 0x7f060b08;
    /**
     * Entry 0x7f060b09 decodes to index 0x0b09, which is 2825. Its offset from the first field is
     * 2825 - 2592 = 233, and since the steps are all 1, timer_bg_color is the 234th field in
     * declaration order.
     */
    public static final int timer_bg_color = 0x7f060b09;
    public static final int tips_dialog_progress_bar_bg_color = 0x7f060b0a;
    public static final int tips_dialog_progress_bar_pro_color = 0x7f060b0b;
    public static final int toast_bg_color_baseline = 0x7f060b0c;
    public static final int todo_actionbar_status_color = 0x7f060b0d;
    public static final int todo_alert_dialog_bc = 0x7f060b0e;
    public static final int todo_alert_dialog_left_btn = 0x7f060b0f;
    public static final int todo_alert_dialog_line_color = 0x7f060b10;
    public static final int todo_alert_dialog_right_btn = 0x7f060b11;
    public static final int todo_alert_dialog_title = 0x7f060b12;
    public static final int todo_bottom_menu_line_color = 0x7f060b13;
    public static final int todo_bottom_menu_text_color = 0x7f060b14;
    public static final int todo_bottom_menu_text_color_selected = 0x7f060b15;
    public static final int todo_bottom_menu_text_red_color = 0x7f060b16;
    public static final int todo_cal_main_month_text = 0x7f060b17;
    public static final int todo_cal_selected_text_color_white_color = 0x7f060b18;
    public static final int todo_check_mode_bc_color = 0x7f060b19;
    public static final int todo_check_mode_line_color = 0x7f060b1a;
    public static final int todo_color_blue = 0x7f060b1b;
    public static final int todo_completed_button_bg_stroke_color = 0x7f060b1c;
    public static final int todo_completed_button_color = 0x7f060b1d;
    public static final int todo_completed_button_solid_color = 0x7f060b1e;
    public static final int todo_completed_dark_button_color = 0x7f060b1f;
    public static final int todo_create_task_save_disabled_color = 0x7f060b20;
    public static final int todo_detail_line_color = 0x7f060b21;
    public static final int todo_detail_status_completed_color = 0x7f060b22;
    public static final int todo_detail_status_i_finished_color = 0x7f060b23;
    public static final int todo_detail_status_ongoing_color = 0x7f060b24;
    public static final int todo_detail_status_overdue_color = 0x7f060b25;
    public static final int todo_detail_status_will_overdue_color = 0x7f060b26;
    public static final int todo_dialog_bg_color = 0x7f060b27;
    public static final int todo_dialog_edit_hint_color = 0x7f060b28;
    public static final int todo_dialog_edit_text_color = 0x7f060b29;
    public static final int todo_dialog_line_color = 0x7f060b2a;
    public static final int todo_dialog_small_text_color = 0x7f060b2b;
    public static final int todo_dialog_title_edit_hint_color = 0x7f060b2c;
    public static final int todo_empty_view_text_color = 0x7f060b2d;
    public static final int todo_fragment_bc_color = 0x7f060b2e;
    public static final int todo_item_attachment_bc_color = 0x7f060b2f;
    public static final int todo_item_create_time_text_color = 0x7f060b30;
    public static final int todo_item_end_time_text_color = 0x7f060b31;
    public static final int todo_item_line_color = 0x7f060b32;
    public static final int todo_item_staff_bc_color = 0x7f060b33;
    public static final int todo_item_staff_org_name = 0x7f060b34;
    public static final int todo_item_staff_task_status_text_bc_color = 0x7f060b35;
    public static final int todo_item_staff_task_status_text_color = 0x7f060b36;
    public static final int todo_item_staff_user_name = 0x7f060b37;
    public static final int todo_item_status_completed = 0x7f060b38;
    public static final int todo_item_status_overdue_color = 0x7f060b39;
    public static final int todo_item_status_will_overdue_color = 0x7f060b3a;
    public static final int todo_item_task_bc_color = 0x7f060b3b;
    public static final int todo_item_title_text_color = 0x7f060b3c;
    public static final int todo_main_btn_bc_color_purple = 0x7f060b3d;
    public static final int todo_main_fragment_bc_color = 0x7f060b3e;
    public static final int todo_main_text_color = 0x7f060b3f;
    public static final int todo_main_text_disable_color = 0x7f060b40;
    public static final int todo_main_text_sub_color = 0x7f060b41;
    public static final int todo_main_text_write_color = 0x7f060b42;
    public static final int todo_meeting_top_bar_bg_color = 0x7f060b43;
    public static final int todo_save_btn_enable_color = 0x7f060b44;
    public static final int todo_search_activity_action_bar_color = 0x7f060b45;
    public static final int todo_search_bc = 0x7f060b46;
    public static final int todo_search_hint_color = 0x7f060b47;
    public static final int todo_search_text_color = 0x7f060b48;
    public static final int todo_staff_tab_bc_color = 0x7f060b49;
    public static final int todo_staff_tab_selected_bc_color = 0x7f060b4a;
    public static final int todo_staff_tab_selected_text_color = 0x7f060b4b;
    public static final int todo_staff_tab_text_color = 0x7f060b4c;
    public static final int todo_subtitle_text_color = 0x7f060b4d;
    public static final int todo_tab_indicator_color = 0x7f060b4e;
    public static final int todo_tab_indicator_selected_color = 0x7f060b4f;
    public static final int todo_tab_indicator_text_color = 0x7f060b50;
    public static final int todo_transparent = 0x7f060b51;
    public static final int tooltip_background_dark = 0x7f060b52;
    public static final int tooltip_background_light = 0x7f060b53;
    public static final int transparent = 0x7f060b54;
    public static final int umbrella_bg = 0x7f060b55;
    public static final int umbrella_conversation_annouce_bg = 0x7f060b56;
    public static final int umbrella_conversation_annouce_text = 0x7f060b57;
    public static final int umbrella_dialog_select_picture_btn_text = 0x7f060b58;
    public static final int umbrella_login_text_button_color = 0x7f060b59;
    public static final int umbrella_main_title_more_text_color = 0x7f060b5a;
    public static final int umbrella_new_friends_divider = 0x7f060b5b;
    public static final int umbrella_new_friends_is_null_text = 0x7f060b5c;
    public static final int umbrella_privacy_blacklist_text = 0x7f060b5d;
    public static final int umbrella_search_title_bar_et_hite = 0x7f060b5e;
    public static final int umbrella_set_account_update_password_tag = 0x7f060b5f;
    public static final int umbrella_tab_text_selector = 0x7f060b60;
    public static final int umbrella_title_bar_line = 0x7f060b61;
    public static final int umbrella_title_bg = 0x7f060b62;
    public static final int vector_tint_color = 0x7f060b63;
    public static final int vector_tint_theme_color = 0x7f060b64;
    public static final int verifi_code_time_out_text_color = 0x7f060b65;
    public static final int verifi_code_under_line_color = 0x7f060b66;
    public static final int verify_code_title_text_color = 0x7f060b67;
    /**
     * white (0x7f060b68) and white_no_adapt (0x7f060b80) are separate entries even though the
     * names share a stem. Because the shorter name sorts first, white is followed directly by the
     * white_75p and white_alpha_ entries.
     */
    public static final int white = 0x7f060b68;
    public static final int white_75p = 0x7f060b69;
    /**
     * The white_alpha_ suffixes sort as text, not as numbers: 12, 20, 24, 32, 38, 5, 50, 6, 60,
     * 65, 70, 75, 8. So white_alpha_5 (0x7f060b6f) has a larger ID than white_alpha_38
     * (0x7f060b6e), and no arithmetic on the suffix gives an entry's ID.
     */
    public static final int white_alpha_12 = 0x7f060b6a;
    public static final int white_alpha_20 = 0x7f060b6b;
    public static final int white_alpha_24 = 0x7f060b6c;
    public static final int white_alpha_32 = 0x7f060b6d;
    public static final int white_alpha_38 = 0x7f060b6e;
    public static final int white_alpha_5 = 0x7f060b6f;
    public static final int white_alpha_50 = 0x7f060b70;
    public static final int white_alpha_6 = 0x7f060b71;
    public static final int white_alpha_60 = 0x7f060b72;
    public static final int white_alpha_65 = 0x7f060b73;
    public static final int white_alpha_70 = 0x7f060b74;
    public static final int white_alpha_75 = 0x7f060b75;
    public static final int white_alpha_8 = 0x7f060b76;
    /**
     * The nine white_board_pencil_ entries happen to be adjacent, from 0x7f060b77 to 0x7f060b7f,
     * in name order: black, blue, cyan, gray, green, orange, purple, red, yellow. Nothing in the
     * class fixes that spacing, so pick each by name rather than as an offset from the first.
     */
    public static final int white_board_pencil_color_black = 0x7f060b77;
    public static final int white_board_pencil_color_blue = 0x7f060b78;
    public static final int white_board_pencil_color_cyan = 0x7f060b79;
    public static final int white_board_pencil_color_gray = 0x7f060b7a;
    public static final int white_board_pencil_color_green = 0x7f060b7b;
    public static final int white_board_pencil_color_orange = 0x7f060b7c;
    public static final int white_board_pencil_color_purple = 0x7f060b7d;
    public static final int white_board_pencil_color_red = 0x7f060b7e;
    public static final int white_board_pencil_color_yellow = 0x7f060b7f;
    public static final int white_no_adapt = 0x7f060b80;
    /**
     * As with the other long names, the letter and digit groups in the widget_color_ names are
     * part of the identifier, and the constants carry only the sequential indices 0x0b81 to
     * 0x0b85. Two names that start with the same group still differ by the rest of the name, so
     * each has its own ID.
     */
    public static final int widget_color_e3ceff_night_1affffff = 0x7f060b81;
    public static final int widget_color_ececec_night_54626b = 0x7f060b82;
    public static final int widget_color_f2f2f2_night_1affffff = 0x7f060b83;
    public static final int widget_color_ffffff_night_0f1c24 = 0x7f060b84;
    public static final int widget_color_ffffff_night_b0c0cb = 0x7f060b85;
    /**
     * The zxing_custom_ names sort before the plain zxing_ ones because 'c' comes before 'p', 'r',
     * 's', 't' and 'v'. That is why zxing_custom_viewfinder_mask (0x7f060b89) comes ahead of
     * zxing_possible_result_points (0x7f060b8a).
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
     * This is the highest ID in the class: 0x7f060b8f, index 2959, decimal 2131102607. From 2592
     * to 2959 inclusive is 2959 - 2592 + 1 = 368 entries, matching the number of fields, which
     * confirms that no index in the range is skipped or used twice.
     */
    public static final int zxing_viewfinder_mask = 0x7f060b8f;

    /**
     * The private constructor, together with the final modifier, means no other class can create
     * or subclass R$color. The fields are all static, so they are read as R$color.name without any
     * instance. Inside the class nothing calls this constructor, so no object of the type ever
     * exists.
     */
    private R$color() {
    }
}
