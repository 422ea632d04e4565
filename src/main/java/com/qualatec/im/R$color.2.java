/*
 * Maps color resource names to int IDs for code that loads colors through a resource lookup. The
 * class has no methods and no mutable state, so there is no call order to keep. Each field is a
 * static final int set by a constant expression, which makes it a compile-time constant; any class
 * that reads it fixes the number into its own code when that class is compiled. The 290 IDs run
 * from 2131099971 to 2131100260 in steps of one, and the names rise in character-code order, so
 * sorting the fields by ID or by name gives the same sequence.
 */
package com.qualatec.im;

/**
 * Each field is an int resource ID, not an ARGB color value; pass it to a lookup such as
 * Context.getColor or ContextCompat.getColor to get the color itself. Handing a field straight to
 * a method that expects a color, such as TextView.setTextColor(int), compiles but paints whatever
 * color the ID's bits happen to form. The '$' is part of this top-level class's name, so source
 * code refers to it as R$color. A nested class color inside a class R in this package would have
 * the same binary name, com.qualatec.im.R$color, and the two could not both exist.
 */
public final class R$color {

	/**
	 * This is the lowest ID here. The field at position k, counting from zero in this listing,
	 * holds 2131099971 + k, so base_lib_message_file_size_text_color at position 3 holds
	 * 2131099974. The class declares no constructor, so Java supplies a public no-argument one.
	 * Creating an instance gains nothing, since every field is static and is read through the
	 * class name.
	 */
	public final static int base_lib_meeting_fragment_meeting_item_background_color = (2131099971);
	/**
	 * The value is fixed into each reading class when that class compiles, so changing a number
	 * here reaches only classes compiled afterward. An older compiled caller keeps the old ID and
	 * may load a different resource, or its lookup may throw Resources.NotFoundException.
	 */
	public final static int base_lib_meeting_fragment_meeting_item_decoration_background_color = (2131099972);
	public final static int base_lib_meeting_fragment_meeting_title_background_color = (2131099973);
	public final static int base_lib_message_file_size_text_color = (2131099974);
	public final static int base_lib_message_file_top_background_color = (2131099975);
	public final static int base_lib_message_location_des_text_color = (2131099976);
	/**
	 * Each value is a constant expression, so these fields can serve as case labels in a switch on
	 * a resource ID. No two fields share a value, so any set of them compiles without a
	 * duplicate-label error.
	 */
	public final static int base_lib_message_poll_anonymous_color = (2131099977);
	public final static int base_lib_message_poll_message_background_color = (2131099978);
	public final static int base_lib_message_poll_message_line_background_color = (2131099979);
	public final static int base_lib_message_poll_message_time_background_color = (2131099980);
	/**
	 * Related names sit together only because of sort order. The four poll_result_ fields take
	 * 2131099981 to 2131099984 because they share that prefix, and color comes before people_count
	 * since 'c' precedes 'p'.
	 */
	public final static int base_lib_message_poll_result_color = (2131099981);
	public final static int base_lib_message_poll_result_people_count_color = (2131099982);
	public final static int base_lib_message_poll_result_progress_background_color = (2131099983);
	public final static int base_lib_message_poll_result_progress_color = (2131099984);
	public final static int base_lib_message_poll_title_color = (2131099985);
	public final static int base_lib_message_robot_background_color = (2131099986);
	public final static int base_lib_message_robot_stroke_background_color = (2131099987);
	public final static int base_lib_message_sticker_content_time_color = (2131099988);
	public final static int base_lib_profile_activity_background_color = (2131099989);
	public final static int base_lib_profile_detail_item_key_text_color = (2131099990);
	public final static int base_lib_profile_detail_single_call_start_time_text_color = (2131099991);
	public final static int base_lib_profile_detail_user_name_color = (2131099992);
	public final static int base_lib_select_common_business_empty_background_color = (2131099993);
	public final static int base_lib_select_common_business_fragment_background_color = (2131099994);
	public final static int base_lib_select_common_business_fragment_line_color = (2131099995);
	public final static int base_lib_select_common_business_item_char_background_color = (2131099996);
	public final static int base_lib_select_common_business_search_background_color = (2131099997);
	public final static int base_lib_select_common_business_select_count_background_color = (2131099998);
	public final static int base_lib_select_common_business_select_count_text_color = (2131099999);
	/**
	 * Names compare by character code, and '_' (95) comes before 'e' (101). That is why
	 * select_count_text_color at 2131099999 sits before selected_name_color at 2131100000. The
	 * step of one carries on across that boundary.
	 */
	public final static int base_lib_select_common_business_selected_name_color = (2131100000);
	public final static int base_lib_select_common_business_tag_text_color = (2131100001);
	public final static int base_lib_select_common_business_unselect_mask_item_background_color = (2131100002);
	public final static int base_lib_select_common_business_with_text_item_background_color = (2131100003);
	public final static int base_lib_select_contact_background_color = (2131100004);
	public final static int base_lib_select_contact_title_background_color = (2131100005);
	public final static int base_lib_todo_fragment_background_color = (2131100006);
	public final static int base_lib_todo_fragment_search_top_tab_background_color = (2131100007);
	public final static int base_lib_todo_fragment_top_tab_background_color = (2131100008);
	/**
	 * The hex-like text is only part of the identifier. The field holds 2131100009, and the color
	 * comes from the lookup. Code must not parse the name to get a color, because nothing in this
	 * class ties the looked-up color to the suffix.
	 */
	public final static int baselib_1E242A = (2131100009);
	public final static int baselib_3370FE = (2131100010);
	public final static int baselib_8C959E = (2131100011);
	public final static int baselib_activity_bg_color = (2131100012);
	public final static int baselib_activity_main_bg_color = (2131100013);
	public final static int baselib_activity_stance_bg_color = (2131100014);
	public final static int baselib_activity_stance_black_color = (2131100015);
	public final static int baselib_activity_title_bg_color = (2131100016);
	public final static int baselib_activity_title_right_text_color = (2131100017);
	public final static int baselib_app_line_color = (2131100018);
	public final static int baselib_app_text_color = (2131100019);
	public final static int baselib_bottom_dialog_bg_color = (2131100020);
	public final static int baselib_bottom_dialog_btn_bg_color = (2131100021);
	public final static int baselib_bottom_dialog_cancel_text_color = (2131100022);
	public final static int baselib_call_bottom_dialog_layout_bg_color = (2131100023);
	/**
	 * 'A' (65) sorts before '_' (95), so colorAccent at 2131100024 precedes
	 * color_1A1A1A_night_FFFFFFE5 at 2131100025. Uppercase letters also sort before lowercase, as
	 * the next two lines show with 1A1A1A before 1a1a1a.
	 */
	public final static int baselib_colorAccent = (2131100024);
	/**
	 * However many colors the name spells out, the field is one int ID. Nothing in this class
	 * selects between the two hex parts of the name, and a caller cannot reach either part
	 * separately from this field.
	 */
	public final static int baselib_color_1A1A1A_night_FFFFFFE5 = (2131100025);
	public final static int baselib_color_1a1a1a_night_ffffff = (2131100026);
	public final static int baselib_color_1e242a_night_e6ffffff = (2131100027);
	public final static int baselib_color_3370FE_night_7565D0 = (2131100028);
	public final static int baselib_color_7565D0_night_0A84FF = (2131100029);
	public final static int baselib_color_8C959E_night_66ffffff = (2131100030);
	public final static int baselib_color_999999_night_99FFFFFF = (2131100031);
	public final static int baselib_color_DAE0E3_night_2A2A2A = (2131100032);
	public final static int baselib_color_EBECF0_night_1AFFFFFF = (2131100033);
	public final static int baselib_color_FFFFFF_night_11232E = (2131100034);
	public final static int baselib_color_FFFFFF_night_1AFFFFFF = (2131100035);
	public final static int baselib_color_FFFFFF_night_E6FFFFFF = (2131100036);
	public final static int baselib_color_FFFFFF_night_FF0F1C24 = (2131100037);
	public final static int baselib_color_black_text = (2131100038);
	public final static int baselib_color_ff1e242a_night_e6ffffff = (2131100039);
	public final static int baselib_common_bg_40p_night_60p_alpha = (2131100040);
	public final static int baselib_common_title_background_color = (2131100041);
	public final static int baselib_crop_image_status_bar = (2131100042);
	public final static int baselib_cursor_color = (2131100043);
	public final static int baselib_def_bg_cursor = (2131100044);
	public final static int baselib_def_bg_selected = (2131100045);
	public final static int baselib_default_text_color = (2131100046);
	public final static int baselib_default_text_color_1e242a = (2131100047);
	public final static int baselib_dialog_base_line = (2131100048);
	public final static int baselib_dialog_bg_color = (2131100049);
	public final static int baselib_dialog_black_tip_bg = (2131100050);
	public final static int baselib_dialog_black_tip_ok = (2131100051);
	public final static int baselib_dialog_black_tip_title = (2131100052);
	public final static int baselib_e2ee_info_text_color = (2131100053);
	public final static int baselib_main_theme_color = (2131100054);
	public final static int baselib_main_title_text_color = (2131100055);
	public final static int baselib_pin_code_solid = (2131100056);
	public final static int baselib_pin_code_stroke = (2131100057);
	/**
	 * Names in this group sort center, end, start, so the IDs 2131100058 to 2131100060 follow
	 * alphabetical order. That need not be the order in which a caller uses the three.
	 */
	public final static int baselib_progress_bar_center_color = (2131100058);
	public final static int baselib_progress_bar_end_color = (2131100059);
	public final static int baselib_progress_bar_start_color = (2131100060);
	public final static int baselib_secret_info_text_color = (2131100061);
	public final static int baselib_secret_no_create_color = (2131100062);
	public final static int baselib_share_action_item_bg_color = (2131100063);
	public final static int baselib_share_action_item_line_color = (2131100064);
	public final static int baselib_status_bar_bg_color = (2131100065);
	public final static int baselib_theme_button_text_color_enable = (2131100066);
	public final static int baselib_theme_button_text_color_un_enable = (2131100067);
	public final static int baselib_theme_button_text_selector = (2131100068);
	public final static int baselib_theme_color = (2131100069);
	public final static int baselib_theme_text_color = (2131100070);
	public final static int baselib_tip_dialog_confirm_text_color = (2131100071);
	public final static int baselib_tip_dialog_text_color = (2131100072);
	public final static int baselib_tip_dialog_theme_text_color = (2131100073);
	public final static int baselib_title_bottom_text_color = (2131100074);
	public final static int baselib_title_right_text_color_enable = (2131100075);
	public final static int baselib_title_right_text_color_un_enable = (2131100076);
	public final static int baselib_title_right_text_selector = (2131100077);
	/**
	 * The value 2131100078 is nonzero. Comparing this field with 0, or with a transparent color
	 * constant, tests the ID and not the color. Only the looked-up color can be compared with such
	 * values.
	 */
	public final static int baselib_transparent = (2131100078);
	public final static int baselib_ui_search_action_bar_shape_color = (2131100079);
	public final static int baselib_white = (2131100080);
	public final static int baselib_white_color = (2131100081);
	public final static int baseline_error_200 = (2131100082);
	public final static int baseline_error_600 = (2131100083);
	public final static int baseline_neutral_0 = (2131100084);
	public final static int baseline_neutral_0_with_neutral_600_alpha_11_with_primary_600_2 = (2131100085);
	public final static int baseline_neutral_0_with_neutral_600_alpha_12_with_primary_600_2 = (2131100086);
	public final static int baseline_neutral_0_with_neutral_600_alpha_14_with_primary_600_2 = (2131100087);
	public final static int baseline_neutral_0_with_neutral_600_alpha_20_with_primary_600_2 = (2131100088);
	public final static int baseline_neutral_0_with_neutral_600_alpha_5_with_primary_600_2 = (2131100089);
	public final static int baseline_neutral_0_with_neutral_600_alpha_8_with_primary_600_2 = (2131100090);
	public final static int baseline_neutral_10 = (2131100091);
	public final static int baseline_neutral_100 = (2131100092);
	/**
	 * Digits in names compare as characters, not as numbers. So neutral_100 (2131100092) comes
	 * before neutral_1000 (2131100093), which comes before neutral_100_alpha_10 (2131100094),
	 * because '0' (48) sorts before '_' (95).
	 */
	public final static int baseline_neutral_1000 = (2131100093);
	public final static int baseline_neutral_100_alpha_10 = (2131100094);
	public final static int baseline_neutral_100_alpha_12 = (2131100095);
	public final static int baseline_neutral_100_alpha_38 = (2131100096);
	public final static int baseline_neutral_200 = (2131100097);
	public final static int baseline_neutral_300 = (2131100098);
	public final static int baseline_neutral_300_alpha_38 = (2131100099);
	public final static int baseline_neutral_400 = (2131100100);
	/**
	 * By the same character order, neutral_50 at 2131100101 follows neutral_400 at 2131100100
	 * rather than neutral_10. Adjacent IDs therefore need not name adjacent shade numbers.
	 */
	public final static int baseline_neutral_50 = (2131100101);
	public final static int baseline_neutral_500 = (2131100102);
	public final static int baseline_neutral_600 = (2131100103);
	public final static int baseline_neutral_700 = (2131100104);
	public final static int baseline_neutral_800 = (2131100105);
	public final static int baseline_neutral_800_alpha_38 = (2131100106);
	/**
	 * Arithmetic on IDs moves between fields, not between colors. baseline_neutral_900
	 * (2131100107) plus one is 2131100108, which is baseline_neutral_900_alpha_10, a neighbour
	 * only in name order. Any alpha or blend must be taken from a looked-up color, not added to an
	 * ID.
	 */
	public final static int baseline_neutral_900 = (2131100107);
	public final static int baseline_neutral_900_alpha_10 = (2131100108);
	public final static int baseline_neutral_900_alpha_12 = (2131100109);
	public final static int baseline_neutral_900_alpha_38 = (2131100110);
	public final static int baseline_neutral_900_with_neutral_1000_alpha_30 = (2131100111);
	/**
	 * The name lists several parts, but the field is still a single ID, 2131100112, one more than
	 * the shorter name above it. The parts are not separate values that a caller can reach from
	 * this field.
	 */
	public final static int baseline_neutral_900_with_neutral_1000_alpha_30_with_neutral_variant_400_alpha_15 = (2131100112);
	public final static int baseline_neutral_900_with_neutral_100_alpha_38 = (2131100113);
	public final static int baseline_neutral_900_with_neutral_200_alpha_11_with_primary_200_alpha_2 = (2131100114);
	public final static int baseline_neutral_900_with_neutral_200_alpha_12_with_primary_200_alpha_2 = (2131100115);
	public final static int baseline_neutral_900_with_neutral_200_alpha_14_with_primary_200_alpha_2 = (2131100116);
	public final static int baseline_neutral_900_with_neutral_200_alpha_20_with_primary_200_alpha_2 = (2131100117);
	public final static int baseline_neutral_900_with_neutral_200_alpha_5_with_primary_200_alpha_2 = (2131100118);
	public final static int baseline_neutral_900_with_neutral_200_alpha_8_with_primary_200_alpha_2 = (2131100119);
	public final static int baseline_neutral_variant_100 = (2131100120);
	public final static int baseline_neutral_variant_100_alpha_20 = (2131100121);
	public final static int baseline_neutral_variant_200 = (2131100122);
	public final static int baseline_neutral_variant_200_alpha_15 = (2131100123);
	public final static int baseline_neutral_variant_400 = (2131100124);
	public final static int baseline_neutral_variant_500 = (2131100125);
	public final static int baseline_neutral_variant_700 = (2131100126);
	public final static int baseline_primary_0 = (2131100127);
	public final static int baseline_primary_100 = (2131100128);
	public final static int baseline_primary_200 = (2131100129);
	public final static int baseline_primary_200_alpha_10 = (2131100130);
	public final static int baseline_primary_200_alpha_20 = (2131100131);
	public final static int baseline_primary_200_alpha_50 = (2131100132);
	public final static int baseline_primary_600 = (2131100133);
	public final static int baseline_primary_600_alpha_10 = (2131100134);
	public final static int baseline_primary_600_alpha_12 = (2131100135);
	public final static int baseline_primary_600_alpha_6 = (2131100136);
	/**
	 * alpha_6 at 2131100136 precedes alpha_65 at 2131100137 because a name that is a prefix of
	 * another sorts first. The numbers inside names do not predict IDs numerically.
	 */
	public final static int baseline_primary_600_alpha_65 = (2131100137);
	public final static int baseline_primary_700 = (2131100138);
	public final static int baseline_primary_800 = (2131100139);
	public final static int baseline_primary_900 = (2131100140);
	public final static int baseline_secondary_100 = (2131100141);
	public final static int baseline_secondary_100_with_neutral_900_alpha_24 = (2131100142);
	public final static int baseline_secondary_100_with_neutral_900_alpha_8 = (2131100143);
	public final static int baseline_secondary_300 = (2131100144);
	public final static int baseline_secondary_300_with_neutral_100_alpha_24 = (2131100145);
	public final static int baseline_secondary_300_with_neutral_100_alpha_8 = (2131100146);
	public final static int baseline_secondary_700 = (2131100147);
	public final static int baseline_secondary_900 = (2131100148);
	public final static int baseline_tertiary_100 = (2131100149);
	public final static int baseline_tertiary_200 = (2131100150);
	public final static int baseline_tertiary_600 = (2131100151);
	public final static int baseline_tertiary_700 = (2131100152);
	/**
	 * The beem_ names follow every baseline name because 'e' in beem sorts after 'a' in base. This
	 * block therefore starts one above baseline_tertiary_700, which holds 2131100152.
	 */
	public final static int beem_app_change_pin_code_color = (2131100153);
	public final static int beem_app_disable_pin_color = (2131100154);
	public final static int beem_app_feedback_send_disable_color = (2131100155);
	public final static int beem_app_feedback_send_enable_color = (2131100156);
	public final static int beem_app_feedback_text_color = (2131100157);
	public final static int beem_app_feedback_text_hint_color = (2131100158);
	public final static int beem_app_feedback_total_word_count_color = (2131100159);
	public final static int beem_app_feedback_word_count_color = (2131100160);
	public final static int beem_app_login_kick_color = (2131100161);
	public final static int beem_app_my_account_verification_color = (2131100162);
	public final static int beem_app_pin_code_login_text_disable_color = (2131100163);
	public final static int beem_app_pin_code_setting_back_color = (2131100164);
	public final static int beem_app_set_pin_tip = (2131100165);
	public final static int beem_app_success_tip_color = (2131100166);
	public final static int beem_app_success_title_color = (2131100167);
	public final static int beem_app_two_step_verification_tip = (2131100168);
	public final static int beem_app_two_step_verification_title_color = (2131100169);
	public final static int beem_background_color_setting = (2131100170);
	public final static int beem_biological_lock_text_color = (2131100171);
	public final static int beem_biological_lock_text_secondary_color = (2131100172);
	public final static int beem_biological_lock_view_bc_color = (2131100173);
	public final static int beem_biological_setting_bc_color = (2131100174);
	public final static int beem_black_opacity_80 = (2131100175);
	public final static int beem_black_opacity_90 = (2131100176);
	public final static int beem_block_contact_txt_color = (2131100177);
	public final static int beem_broadcast_item_select_mask_color = (2131100178);
	public final static int beem_btn_edit_menu_default_mode_bg = (2131100179);
	/**
	 * FF4545 precedes f0f5ff, ff6933 and ffe7de because 'F' (70) sorts before 'f' (102). Java
	 * identifiers are case-sensitive, so a reference must match the case used here exactly.
	 */
	public final static int beem_color_FF4545 = (2131100180);
	public final static int beem_color_f0f5ff = (2131100181);
	public final static int beem_color_ff6933 = (2131100182);
	public final static int beem_color_ffe7de = (2131100183);
	public final static int beem_common_dialog_background_color = (2131100184);
	public final static int beem_common_item_text_color = (2131100185);
	public final static int beem_common_main_tab_background_color = (2131100186);
	public final static int beem_contact_card_mobile_click_color_EBECF0_night_1AFFFFFF = (2131100187);
	public final static int beem_contact_chat_fragment_bg_color = (2131100188);
	public final static int beem_contact_color_0a84ff = (2131100189);
	public final static int beem_contact_color_1E1E1E = (2131100190);
	public final static int beem_contact_color_1e242a_night_d2d2d2 = (2131100191);
	public final static int beem_contact_color_1e242a_night_e6ffffff = (2131100192);
	public final static int beem_contact_color_1e242a_night_f6f6f6 = (2131100193);
	public final static int beem_contact_color_4d7565D0_night_03284d = (2131100194);
	public final static int beem_contact_color_616a73 = (2131100195);
	public final static int beem_contact_color_616a73_night_f6f6f6 = (2131100196);
	public final static int beem_contact_color_7565D0_night_007AFF = (2131100197);
	public final static int beem_contact_color_7565D0_night_0a84ff = (2131100198);
	public final static int beem_contact_color_7565D0_night_a16bff = (2131100199);
	public final static int beem_contact_color_801e242a_night_66ffffff = (2131100200);
	/**
	 * DAE0E3 here and dae0e3 on the next line differ only in letter case, yet they are separate
	 * fields with separate IDs, 2131100201 and 2131100202. Swapping the case in a reference
	 * selects the other resource.
	 */
	public final static int beem_contact_color_DAE0E3_night_1AFFFFFF = (2131100201);
	public final static int beem_contact_color_dae0e3_night_3a3a3a = (2131100202);
	public final static int beem_contact_color_e6e6e6_night_2a2a2a = (2131100203);
	public final static int beem_contact_color_f5f6f7_night_000000 = (2131100204);
	public final static int beem_contact_color_ffffff_night_000000 = (2131100205);
	public final static int beem_contact_color_ffffff_night_0f1c24 = (2131100206);
	public final static int beem_contact_color_ffffff_night_1e1e1e_p20 = (2131100207);
	public final static int beem_contact_color_transparent_night_000000 = (2131100208);
	public final static int beem_contact_kit_3370fe_night_097cf0 = (2131100209);
	public final static int beem_contact_kit_activity_title_bg_color = (2131100210);
	public final static int beem_contact_kit_app_abnormal_theme_navigation_bg_color = (2131100211);
	public final static int beem_contact_kit_app_contact_chat_fragment_bg_color = (2131100212);
	public final static int beem_contact_kit_app_contact_group_indicator_color = (2131100213);
	public final static int beem_contact_kit_app_group_adapter_item_bg_color = (2131100214);
	public final static int beem_contact_kit_app_group_bg_color = (2131100215);
	public final static int beem_contact_kit_app_private_setting_title_bg_color = (2131100216);
	public final static int beem_contact_kit_bg_fab_contacts = (2131100217);
	public final static int beem_contact_kit_block_contact_color = (2131100218);
	public final static int beem_contact_kit_business_card_item_content_enable_text_color = (2131100219);
	public final static int beem_contact_kit_business_card_item_content_unable_text_color = (2131100220);
	public final static int beem_contact_kit_business_card_item_value_enable_text_color = (2131100221);
	public final static int beem_contact_kit_business_card_item_value_unable_text_color = (2131100222);
	/**
	 * 'P' (80) sorts before '_' (95), which places colorPrimary at 2131100223 ahead of every
	 * beem_contact_kit_color_ field.
	 */
	public final static int beem_contact_kit_colorPrimary = (2131100223);
	public final static int beem_contact_kit_color_1A1A1A_night_E6FFFFFF = (2131100224);
	public final static int beem_contact_kit_color_1a3370fe_night_ff03284d = (2131100225);
	public final static int beem_contact_kit_color_616a73_night_7a7a7a = (2131100226);
	public final static int beem_contact_kit_color_616a73_night_a0a2a5 = (2131100227);
	public final static int beem_contact_kit_color_666666_night_66FFFFFF = (2131100228);
	public final static int beem_contact_kit_color_7100f_night_a16bff = (2131100229);
	public final static int beem_contact_kit_color_7565D0_night_0A84FF = (2131100230);
	public final static int beem_contact_kit_color_8C959E_night_F6F6F6 = (2131100231);
	public final static int beem_contact_kit_color_8c959e_night_7a7a7a = (2131100232);
	public final static int beem_contact_kit_color_8c959e_night_99ffffff = (2131100233);
	public final static int beem_contact_kit_color_999999_night_6f777c = (2131100234);
	public final static int beem_contact_kit_color_EEEEEE_night_1AFFFFFF = (2131100235);
	public final static int beem_contact_kit_color_F5F6F7_night_2A2A2A = (2131100236);
	public final static int beem_contact_kit_color_FF1E242A_night_E6FFFFFF = (2131100237);
	public final static int beem_contact_kit_color_FF7565D0_night_FF0A84FF = (2131100238);
	public final static int beem_contact_kit_color_FF8C959E_night_66FFFFFF = (2131100239);
	public final static int beem_contact_kit_color_FF999999_night_FF252525 = (2131100240);
	public final static int beem_contact_kit_color_FFE6E6E6_night_4CFCFEFE = (2131100241);
	public final static int beem_contact_kit_color_FFE9ECEE_night_1AFFFFFF = (2131100242);
	public final static int beem_contact_kit_color_FFF4F4F4_night_FF11232E = (2131100243);
	/**
	 * The same six hex digits, FF4545, appear in this name, in beem_contact_kit_color_ff4545 and
	 * in beem_color_FF4545. The three fields still hold 2131100244, 2131100251 and 2131100180.
	 * Similar names give no shared ID, and this class shows nothing that links their colors.
	 */
	public final static int beem_contact_kit_color_FFFF4545_night_FFFF4545 = (2131100244);
	public final static int beem_contact_kit_color_FFFFFFFF_night_FF0F1C24 = (2131100245);
	public final static int beem_contact_kit_color_FFFFFF_night_6f777c = (2131100246);
	public final static int beem_contact_kit_color_FFFFFF_night_E6FFFFFF = (2131100247);
	public final static int beem_contact_kit_color_f5f6f7_night_000000 = (2131100248);
	public final static int beem_contact_kit_color_f5f6f7_night_1e1e1e = (2131100249);
	public final static int beem_contact_kit_color_f8f3ff_night_1c2833_p96 = (2131100250);
	public final static int beem_contact_kit_color_ff4545 = (2131100251);
	public final static int beem_contact_kit_color_ffffff_night_4d0a84ff = (2131100252);
	public final static int beem_contact_kit_color_ffffff_night_ffffff = (2131100253);
	public final static int beem_contact_kit_color_p30_8c959e_night_7a7a7a = (2131100254);
	public final static int beem_contact_kit_color_transparent_night_1e1e1e = (2131100255);
	/**
	 * The spelling deartment is part of the identifier as declared, and references must use
	 * exactly that spelling. It sorts before contact_department on the next line because 'a' (97)
	 * precedes 'p' (112).
	 */
	public final static int beem_contact_kit_contact_deartment_item_background_color = (2131100256);
	public final static int beem_contact_kit_contact_department_cancel_text_color = (2131100257);
	/**
	 * contacts_ follows contact_ because '_' (95) sorts before 's' (115), which gives 2131100258
	 * after 2131100257.
	 */
	public final static int beem_contact_kit_contacts_external_contact_label = (2131100258);
	public final static int beem_contact_kit_conversation_empty_no_chat_text_color = (2131100259);
	/**
	 * This is the highest ID here, 2131100260. With 290 fields counted up from 2131099971, each
	 * value stays below Integer.MAX_VALUE (2147483647). Every field is therefore positive, and a
	 * check such as id != 0 or id > 0 holds for each of them.
	 */
	public final static int beem_contact_kit_conversation_read_empty_text = (2131100260);
}
