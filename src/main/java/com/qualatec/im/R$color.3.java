/*
 * Holds integer resource IDs for color resources, one public static final int field per name. Java
 * code passes them to Android calls such as Context.getColor or ContextCompat.getColor, which look
 * up the real color for the current configuration. Every field shares the high half 0x7F06. The
 * low 16 bits rise by exactly one per field, from 0x0265 on the first to 0x039A on the last,
 * giving 310 consecutive IDs with no gaps, and they follow the ASCII order of the field names.
 * There are no methods and no mutable state, so no call order matters.
 */
package com.qualatec.im;

/**
 * The class is final and has only static constants, so nothing here needs an instance or a
 * subclass. Java treats each static final int with a constant initializer as a compile-time
 * constant, so code that uses a field carries the number itself rather than reading this class
 * when it runs.
 */
public final class R$color {
    /**
     * Android resource IDs use the form 0xPPTTEEEE: package byte, type byte, then a 16-bit entry
     * index. Here PP is 0x7F and TT is 0x06, so the entry index is 0x0265, which is 613. As a Java
     * int, 0x7F060265 equals 2131100261 and is positive, because 0x7F leaves the sign bit clear.
     * The same holds for every field below, since the high byte never changes.
     */
    public static final int beem_contact_kit_department_count_text_color = 0x7F060265;
    public static final int beem_contact_kit_department_list_dialog_background_color = 0x7F060266;
    public static final int beem_contact_kit_department_tag_backgroud_color = 0x7F060267;
    public static final int beem_contact_kit_department_tag_text_color = 0x7F060268;
    public static final int beem_contact_kit_item_contact_department_text_color = 0x7F060269;
    public static final int beem_contact_kit_private_setting_bg_color = 0x7F06026A;
    public static final int beem_contact_kit_private_text_color = 0x7F06026B;
    public static final int beem_contact_kit_selector_confirm_text_color = 0x7F06026C;
    public static final int beem_contact_kit_setting_item_value = 0x7F06026D;
    public static final int beem_contact_login_line_gray_color = 0x7F06026E;
    public static final int beem_contact_main_background_color = 0x7F06026F;
    public static final int beem_contact_search_background_color = 0x7F060270;
    public static final int beem_contact_sub_text_color = 0x7F060271;
    public static final int beem_contact_unblock_tip_color = 0x7F060272;
    public static final int beem_conversation_cluster_detail_bc_color = 0x7F060273;
    public static final int beem_conversation_cluster_detail_select_color = 0x7F060274;
    /**
     * The hex-like text in these names is only part of each identifier. The field value is a
     * resource ID, not a packed ARGB color, so passing 0x7F060275 straight to a method that
     * expects a color int would paint the wrong color. Resolve it through getColor first.
     */
    public static final int beem_conversation_color_007AFF = 0x7F060275;
    /**
     * Each field's value is the previous one plus one. Here 0x7F060275 + 1 gives 0x7F060276, and
     * the pattern continues down to the last field without a skip.
     */
    public static final int beem_conversation_color_1a1a1a_night_e5ffffff = 0x7F060276;
    public static final int beem_conversation_color_1a1a1a_night_ffffff = 0x7F060277;
    public static final int beem_conversation_color_1a3370fe_night_ff03284d = 0x7F060278;
    public static final int beem_conversation_color_1e242a_night_f6f6f6 = 0x7F060279;
    public static final int beem_conversation_color_3370fe_night_097cf0 = 0x7F06027A;
    public static final int beem_conversation_color_40000000_night_40FFFFFF = 0x7F06027B;
    public static final int beem_conversation_color_7565d0_night_007aff = 0x7F06027C;
    public static final int beem_conversation_color_7565d0_night_0a84ff = 0x7F06027D;
    public static final int beem_conversation_color_8c959e_night_7a7a7a = 0x7F06027E;
    public static final int beem_conversation_color_8c959e_night_e6ffffff = 0x7F06027F;
    public static final int beem_conversation_color_999999_night_66FFFFFF = 0x7F060280;
    /**
     * Ordering is by raw character codes, so uppercase letters sort before lowercase. For example,
     * "999999" at 0x280 comes before "FF1E242A" here at 0x281, which comes before "cccccc" at
     * 0x290, because '9' is 0x39, 'F' is 0x46 and 'c' is 0x63.
     */
    public static final int beem_conversation_color_FF1E242A_night_E6FFFFFF = 0x7F060281;
    public static final int beem_conversation_color_FF3370FE_night_FF03284D = 0x7F060282;
    public static final int beem_conversation_color_FF3370FE_night_FF097CF0 = 0x7F060283;
    public static final int beem_conversation_color_FF616A73_night_99FFFFFF = 0x7F060284;
    public static final int beem_conversation_color_FF7565D0_night_FF0A84FF = 0x7F060285;
    public static final int beem_conversation_color_FF8C959E_night_66FFFFFF = 0x7F060286;
    public static final int beem_conversation_color_FFD8D8D8_night_1AFFFFFF = 0x7F060287;
    public static final int beem_conversation_color_FFE9ECEE_night_1AFFFFFF = 0x7F060288;
    public static final int beem_conversation_color_FFEBECF0_night_1AFFFFFF = 0x7F060289;
    public static final int beem_conversation_color_FFEBECF0_night_33FFFFFF = 0x7F06028A;
    public static final int beem_conversation_color_FFF4F4F4_night_FF11232E = 0x7F06028B;
    public static final int beem_conversation_color_FFFF4545_night_FFFF4545 = 0x7F06028C;
    public static final int beem_conversation_color_FFFFFFFF_night_FF0F1C24 = 0x7F06028D;
    public static final int beem_conversation_color_FFFFFFFF_night_FF11232E = 0x7F06028E;
    /**
     * The ordering places "FFFFFF_night" after both "FFFFFFFF_night" names. The first six
     * characters match, and at the seventh 'F' (0x46) is lower than '_' (0x5F), so the longer run
     * of F sorts first, giving 0x28D and 0x28E before this entry's 0x28F.
     */
    public static final int beem_conversation_color_FFFFFF_night_11232E = 0x7F06028F;
    public static final int beem_conversation_color_cccccc_night_33ffffff = 0x7F060290;
    public static final int beem_conversation_color_dae0e3_night_1affffff = 0x7F060291;
    public static final int beem_conversation_color_eeedf5_night_0f2639 = 0x7F060292;
    public static final int beem_conversation_color_eeeeee_night_1affffff = 0x7F060293;
    public static final int beem_conversation_color_f6f6f6_night_1e1e1e = 0x7F060294;
    public static final int beem_conversation_color_ffecec_night_342121 = 0x7F060295;
    public static final int beem_conversation_color_ffffff_night_1affffff = 0x7F060296;
    public static final int beem_conversation_color_ffffff_night_1e1e1e_p20 = 0x7F060297;
    public static final int beem_conversation_color_ffffff_night_223749 = 0x7F060298;
    public static final int beem_conversation_item_first_char_bg_color = 0x7F060299;
    public static final int beem_conversation_item_select_mask_color = 0x7F06029A;
    public static final int beem_conversation_main_more = 0x7F06029B;
    public static final int beem_conversation_message_item_select_mask_color = 0x7F06029C;
    public static final int beem_conversation_new_contact_greet_bg_color = 0x7F06029D;
    public static final int beem_conversation_new_contact_greet_guide_jump_color = 0x7F06029E;
    public static final int beem_conversation_new_contact_greet_guide_notification_color = 0x7F06029F;
    public static final int beem_conversation_new_contact_greet_title_color = 0x7F0602A0;
    public static final int beem_conversation_quit_group_bg_color = 0x7F0602A1;
    public static final int beem_conversation_secret_no_create_bg_color = 0x7F0602A2;
    /**
     * This is a worked check of the arithmetic: the field sits 62 entries after the first one, and
     * 0x0265 + 0x3E = 0x02A3, which matches 0x7F0602A3. Any field's value can be checked the same
     * way from its position in the list.
     */
    public static final int beem_department_name = 0x7F0602A3;
    public static final int beem_dirve_auth_item_receiver_skeleton_line_color = 0x7F0602A4;
    public static final int beem_dirve_auth_item_sender_skeleton_line_color = 0x7F0602A5;
    public static final int beem_duration_number_color = 0x7F0602A6;
    public static final int beem_edit_delete_bg = 0x7F0602A7;
    public static final int beem_emoji_dialog_tool_bg = 0x7F0602A8;
    public static final int beem_emoji_list_bg = 0x7F0602A9;
    public static final int beem_enable_pin_not_match_color = 0x7F0602AA;
    public static final int beem_enable_pin_tip_color = 0x7F0602AB;
    public static final int beem_fragment_main_left_backgound_color = 0x7F0602AC;
    public static final int beem_invite_group_link_tag = 0x7F0602AD;
    public static final int beem_invite_group_link_text_color = 0x7F0602AE;
    public static final int beem_join_create_org_card_solid_color = 0x7F0602AF;
    public static final int beem_join_create_org_card_stroke_color = 0x7F0602B0;
    /**
     * The beem_login_ group starts here at 0x2B1 and runs to 0x2C5. Within it, names made only of
     * digits and uppercase hex letters come before the longer names with lowercase words, such as
     * beem_login_guide_text_color at 0x2C4.
     */
    public static final int beem_login_0F1C24 = 0x7F0602B1;
    public static final int beem_login_1A1A1A_night_1AFFFFFF = 0x7F0602B2;
    public static final int beem_login_1A1A1A_night_E6FFFFFF = 0x7F0602B3;
    public static final int beem_login_1AFFFFFF = 0x7F0602B4;
    public static final int beem_login_24BF71 = 0x7F0602B5;
    public static final int beem_login_26000000_night_26FFFFFF = 0x7F0602B6;
    public static final int beem_login_7565D0 = 0x7F0602B7;
    public static final int beem_login_7565D0_night_007AFF = 0x7F0602B8;
    public static final int beem_login_999999_night_99FFFFFF = 0x7F0602B9;
    public static final int beem_login_B3B3B3_night_4DFFFFFF = 0x7F0602BA;
    public static final int beem_login_B3B3B3_night_B3FFFFFF = 0x7F0602BB;
    public static final int beem_login_CCCCCC = 0x7F0602BC;
    public static final int beem_login_CCE3E0F6 = 0x7F0602BD;
    public static final int beem_login_E3E0F6 = 0x7F0602BE;
    public static final int beem_login_E6E6E6 = 0x7F0602BF;
    public static final int beem_login_E8FFFFFF = 0x7F0602C0;
    public static final int beem_login_F2F2F2 = 0x7F0602C1;
    public static final int beem_login_F2F2F2_night_1AFFFFFF = 0x7F0602C2;
    public static final int beem_login_F2F4FC_night_000000 = 0x7F0602C3;
    /**
     * Offset 95 from the first field gives 0x0265 + 0x5F = 0x02C4, which matches this value. Code
     * should refer to fields by name rather than copy such numbers, since a number is tied to a
     * name only through its place in this sequence.
     */
    public static final int beem_login_guide_text_color = 0x7F0602C4;
    public static final int beem_login_register_login_now_text_color = 0x7F0602C5;
    public static final int beem_month_view_backgroud_gray = 0x7F0602C6;
    public static final int beem_new_poll_result_reciever_enable_selector = 0x7F0602C7;
    public static final int beem_new_poll_result_send_enable_selector = 0x7F0602C8;
    public static final int beem_new_poll_send_enable_selector = 0x7F0602C9;
    public static final int beem_org_admin_background_color = 0x7F0602CA;
    public static final int beem_org_group_all_staff_background_color = 0x7F0602CB;
    public static final int beem_org_group_all_staff_text_color = 0x7F0602CC;
    public static final int beem_org_group_disband_text_color = 0x7F0602CD;
    public static final int beem_org_group_external_background_color = 0x7F0602CE;
    public static final int beem_org_group_external_text_color = 0x7F0602CF;
    public static final int beem_org_item_background_color = 0x7F0602D0;
    public static final int beem_org_item_divider_color = 0x7F0602D1;
    public static final int beem_poll_result_background_color = 0x7F0602D2;
    /**
     * Names that end the same way still get separate IDs. This entry is 0x2D3, while
     * beem_setting_color_8c959e_night_66ffffff further down is 0x2E8. The two are distinct
     * resources as far as any lookup is concerned, even if they resolve to equal colors.
     */
    public static final int beem_ringtone_setting_color_8c959e_night_66ffffff = 0x7F0602D3;
    public static final int beem_ringtone_setting_default_text_color = 0x7F0602D4;
    public static final int beem_ringtone_setting_disable_color = 0x7F0602D5;
    /**
     * This entry is 0x2D6, while the same-suffixed beem_setting_item_bg_color_ffffff_night_0f1c24
     * is 0x2E9. Comparing two of these IDs with == tests whether they are the same resource, not
     * whether the colors match.
     */
    public static final int beem_ringtone_setting_item_bg_color_ffffff_night_0f1c24 = 0x7F0602D6;
    public static final int beem_ringtone_setting_item_click_bg_color_ebecf0_night_1affffff = 0x7F0602D7;
    public static final int beem_ringtone_setting_ringtone_disable_color = 0x7F0602D8;
    public static final int beem_robot_conversation_tag_bg = 0x7F0602D9;
    public static final int beem_robot_conversation_tag_txt = 0x7F0602DA;
    public static final int beem_schedule_background_color = 0x7F0602DB;
    /**
     * The name is used exactly as spelled. It is a separate field from
     * beem_ringtone_setting_disable_color at 0x2D5 and from
     * beem_ringtone_setting_ringtone_disable_color at 0x2D8, so each of the three IDs resolves
     * independently.
     */
    public static final int beem_seeting_ringtone_disable_color = 0x7F0602DC;
    public static final int beem_select_country_background_color_FEFFFE = 0x7F0602DD;
    public static final int beem_select_country_code_line = 0x7F0602DE;
    public static final int beem_select_country_fragment_background_color_white = 0x7F0602DF;
    public static final int beem_select_country_link_color_3370FE = 0x7F0602E0;
    public static final int beem_select_country_link_color_white = 0x7F0602E1;
    public static final int beem_select_country_text_color_1E242A = 0x7F0602E2;
    public static final int beem_select_kit_color_FFE6E6E6_night_4CFCFEFE = 0x7F0602E3;
    public static final int beem_setting_bg_color = 0x7F0602E4;
    public static final int beem_setting_business_package_buy_bg_color = 0x7F0602E5;
    public static final int beem_setting_business_package_buy_subtitle_color = 0x7F0602E6;
    public static final int beem_setting_business_package_buy_title_color = 0x7F0602E7;
    public static final int beem_setting_color_8c959e_night_66ffffff = 0x7F0602E8;
    public static final int beem_setting_item_bg_color_ffffff_night_0f1c24 = 0x7F0602E9;
    public static final int beem_setting_item_click_bg_color_ebecf0_night_1affffff = 0x7F0602EA;
    public static final int beem_setting_item_content = 0x7F0602EB;
    /**
     * beem_setting_item_divider at 0x2EC and beem_setting_item_divider_color at 0x2ED are adjacent
     * because one name is a prefix of the other. A name that is a prefix of another always sorts
     * directly before the longer name.
     */
    public static final int beem_setting_item_divider = 0x7F0602EC;
    public static final int beem_setting_item_divider_color = 0x7F0602ED;
    /**
     * Suffixes compare as text, so p20 sorts before p25 because '0' is lower than '5'. The IDs are
     * 0x2EE and 0x2EF.
     */
    public static final int beem_team_color_black_p20 = 0x7F0602EE;
    public static final int beem_team_color_black_p25 = 0x7F0602EF;
    public static final int beem_team_disband_again_button_default_color_FFFFFF = 0x7F0602F0;
    public static final int beem_team_disband_again_button_enable_color_FFFFFF = 0x7F0602F1;
    public static final int beem_team_disband_again_text_color_selector = 0x7F0602F2;
    public static final int beem_team_disband_cancel_bg_color = 0x7F0602F3;
    public static final int beem_team_disband_color = 0x7F0602F4;
    public static final int beem_team_disband_desc_text_color_616A73_night_99FFFFFF = 0x7F0602F5;
    public static final int beem_team_disband_desc_text_color_F44A45 = 0x7F0602F6;
    public static final int beem_team_disband_desc_text_color_F44A45_ap30 = 0x7F0602F7;
    public static final int beem_team_disband_input_bg_stroke_color = 0x7F0602F8;
    public static final int beem_team_disband_input_focus_bg_stroke_color = 0x7F0602F9;
    public static final int beem_team_disband_item_color = 0x7F0602FA;
    public static final int beem_team_disband_name_hint_color_8C959E_night_66FFFFFF = 0x7F0602FB;
    public static final int beem_team_disband_text_color_1E242A_night_E6FFFFFF = 0x7F0602FC;
    public static final int beem_team_disband_text_indicator_color = 0x7F0602FD;
    public static final int beem_team_disband_verify_code_title_bar_color = 0x7F0602FE;
    public static final int beem_team_info_invite_text_color_selector = 0x7F0602FF;
    public static final int beem_team_invite_button_color_FFFFFF = 0x7F060300;
    public static final int beem_tips_dialog_agree_text_color = 0x7F060301;
    public static final int beem_tips_dialog_cancel_text_color = 0x7F060302;
    public static final int beem_tips_dialog_title_text_color = 0x7F060303;
    public static final int beem_tips_three_dialog_view_color = 0x7F060304;
    public static final int beem_ver_code_msg_btn_text_color = 0x7F060305;
    public static final int beem_ver_code_msg_code_color = 0x7F060306;
    public static final int beem_ver_code_msg_title_color = 0x7F060307;
    public static final int beem_video_clip_shadow_color = 0x7F060308;
    public static final int beem_video_clip_side_touch_color = 0x7F060309;
    public static final int beem_welcome_login_text_color = 0x7F06030A;
    /**
     * The prefix changes from beem_ to bg_ here, and 'e' (0x65) is lower than 'g' (0x67). That is
     * why every beem_ entry, ending at 0x30A, comes before the first bg_ entry at 0x30B.
     */
    public static final int bg_color_dialog_search = 0x7F06030B;
    public static final int bg_dialog_contact_flag = 0x7F06030C;
    public static final int bg_fab = 0x7F06030D;
    public static final int bg_fab_call = 0x7F06030E;
    public static final int bg_fab_message = 0x7F06030F;
    public static final int bg_group_call_detail = 0x7F060310;
    public static final int bg_group_call_notice = 0x7F060311;
    public static final int bg_name_divider = 0x7F060312;
    public static final int bg_progress_call_item = 0x7F060313;
    public static final int bg_start_call_dialog = 0x7F060314;
    public static final int bg_start_meeting = 0x7F060315;
    public static final int biometric_error_color = 0x7F060316;
    /**
     * black sits 178 entries after the first field, and 0x0265 + 0xB2 = 0x0317. It is a different
     * resource from bm_cl_black_1E242A at 0x327, despite the shared word.
     */
    public static final int black = 0x7F060317;
    public static final int black_70_percent = 0x7F060318;
    /**
     * The alpha suffixes sort as text, not as numbers, so the order is 11, 12, 20, 30, 38, 5, 65.
     * The single-digit black_alpha_5 gets 0x31E, after black_alpha_38 at 0x31D, because the
     * character '5' is compared with '3'.
     */
    public static final int black_alpha_11 = 0x7F060319;
    public static final int black_alpha_12 = 0x7F06031A;
    public static final int black_alpha_20 = 0x7F06031B;
    public static final int black_alpha_30 = 0x7F06031C;
    public static final int black_alpha_38 = 0x7F06031D;
    public static final int black_alpha_5 = 0x7F06031E;
    public static final int black_alpha_65 = 0x7F06031F;
    public static final int black_overlay = 0x7F060320;
    public static final int blink_divider = 0x7F060321;
    public static final int blink_text_white = 0x7F060322;
    public static final int blink_transparent = 0x7F060323;
    /**
     * blue_when_enabled_dark and blue_when_enabled_list are two entries, 0x324 and 0x325, ordered
     * by 'd' before 'l' after their shared prefix. Each needs its own lookup.
     */
    public static final int blue_when_enabled_dark = 0x7F060324;
    public static final int blue_when_enabled_list = 0x7F060325;
    /**
     * Within bm_cl_, the uppercase suffix E1E1E1 sorts before black_1E242A ('E' is 0x45, 'b' is
     * 0x62), so the bm_cl_ block starts at 0x326 with this entry. It continues to
     * bm_cl_week_selected_enable at 0x389.
     */
    public static final int bm_cl_E1E1E1 = 0x7F060326;
    public static final int bm_cl_black_1E242A = 0x7F060327;
    public static final int bm_cl_btn_unable_color = 0x7F060328;
    public static final int bm_cl_cal_meet_list_text_color = 0x7F060329;
    public static final int bm_cl_calendar_draw_line = 0x7F06032A;
    public static final int bm_cl_color_blue = 0x7F06032B;
    public static final int bm_cl_color_current_time = 0x7F06032C;
    public static final int bm_cl_color_divider = 0x7F06032D;
    public static final int bm_cl_color_event_background = 0x7F06032E;
    public static final int bm_cl_color_hint_text = 0x7F06032F;
    public static final int bm_cl_color_meeting_top_bar_bg = 0x7F060330;
    public static final int bm_cl_color_new_event_blue = 0x7F060331;
    public static final int bm_cl_color_progress_bar = 0x7F060332;
    public static final int bm_cl_color_schedule_edit_bg = 0x7F060333;
    public static final int bm_cl_color_schedule_text = 0x7F060334;
    public static final int bm_cl_color_schedule_text_past = 0x7F060335;
    public static final int bm_cl_color_shadow_divider = 0x7F060336;
    public static final int bm_cl_color_time = 0x7F060337;
    public static final int bm_cl_color_transparent = 0x7F060338;
    public static final int bm_cl_color_white = 0x7F060339;
    public static final int bm_cl_day_of_month_text_color = 0x7F06033A;
    public static final int bm_cl_draw_right_select_bg = 0x7F06033B;
    public static final int bm_cl_draw_right_text = 0x7F06033C;
    public static final int bm_cl_draw_right_text_select = 0x7F06033D;
    public static final int bm_cl_draw_right_title = 0x7F06033E;
    public static final int bm_cl_error_tip_color = 0x7F06033F;
    public static final int bm_cl_event_create_bg = 0x7F060340;
    public static final int bm_cl_event_create_save = 0x7F060341;
    public static final int bm_cl_event_create_save_not_enable = 0x7F060342;
    public static final int bm_cl_event_diver = 0x7F060343;
    public static final int bm_cl_event_repeat_title = 0x7F060344;
    public static final int bm_cl_event_text = 0x7F060345;
    public static final int bm_cl_event_text_select = 0x7F060346;
    public static final int bm_cl_grey_1E242A = 0x7F060347;
    public static final int bm_cl_grey_616A73 = 0x7F060348;
    public static final int bm_cl_grey_8C959E = 0x7F060349;
    public static final int bm_cl_main_content_bg = 0x7F06034A;
    public static final int bm_cl_main_content_month_view_bg = 0x7F06034B;
    public static final int bm_cl_main_content_top_shadow = 0x7F06034C;
    public static final int bm_cl_main_month_bg = 0x7F06034D;
    public static final int bm_cl_main_month_text = 0x7F06034E;
    public static final int bm_cl_main_month_view_bg = 0x7F06034F;
    public static final int bm_cl_main_text = 0x7F060350;
    public static final int bm_cl_meeting_detail_content = 0x7F060351;
    public static final int bm_cl_meeting_detail_title = 0x7F060352;
    public static final int bm_cl_meeting_file_tips_bg = 0x7F060353;
    public static final int bm_cl_meeting_history_item_title = 0x7F060354;
    public static final int bm_cl_meeting_log_action = 0x7F060355;
    public static final int bm_cl_meeting_log_bg = 0x7F060356;
    public static final int bm_cl_meeting_select_team_des = 0x7F060357;
    public static final int bm_cl_meeting_select_team_title = 0x7F060358;
    public static final int bm_cl_month_text = 0x7F060359;
    public static final int bm_cl_month_view_selected_text_color = 0x7F06035A;
    public static final int bm_cl_month_view_text = 0x7F06035B;
    public static final int bm_cl_purple_7565D0 = 0x7F06035C;
    /**
     * bm_cl_red_FF4545 sits at offset 248, and 0x0265 + 0xF8 = 0x035D, which matches the value.
     * Nearby purple and red names keep their own IDs in the same sorted order.
     */
    public static final int bm_cl_red_FF4545 = 0x7F06035D;
    public static final int bm_cl_repeat_end_selected = 0x7F06035E;
    public static final int bm_cl_ripple_color = 0x7F06035F;
    public static final int bm_cl_schedule_action_txt = 0x7F060360;
    public static final int bm_cl_schedule_check_box = 0x7F060361;
    public static final int bm_cl_schedule_comment = 0x7F060362;
    public static final int bm_cl_schedule_detail_bg = 0x7F060363;
    public static final int bm_cl_schedule_detail_btn_1_bc = 0x7F060364;
    public static final int bm_cl_schedule_detail_btn_ended = 0x7F060365;
    public static final int bm_cl_schedule_detail_title = 0x7F060366;
    public static final int bm_cl_schedule_detail_txt = 0x7F060367;
    public static final int bm_cl_schedule_event_content_bg = 0x7F060368;
    public static final int bm_cl_schedule_event_content_text = 0x7F060369;
    public static final int bm_cl_schedule_event_day_text = 0x7F06036A;
    public static final int bm_cl_schedule_event_nothing = 0x7F06036B;
    public static final int bm_cl_schedule_event_week_text = 0x7F06036C;
    public static final int bm_cl_schedule_month_text = 0x7F06036D;
    public static final int bm_cl_schedule_text_grey = 0x7F06036E;
    public static final int bm_cl_schedule_week_text = 0x7F06036F;
    public static final int bm_cl_select_file_divider = 0x7F060370;
    public static final int bm_cl_setting_divider = 0x7F060371;
    public static final int bm_cl_sub_item = 0x7F060372;
    /**
     * The eight bc_color_ fields run from 0x373 to 0x37A, and the eight color_ fields that follow
     * run from 0x37B to 0x382. That is because "bc_" sorts before "color" at the character 'b'.
     * Within each set the colors appear alphabetically from black to yellow.
     */
    public static final int bm_cl_sub_user_event_bc_color_black = 0x7F060373;
    public static final int bm_cl_sub_user_event_bc_color_blue = 0x7F060374;
    public static final int bm_cl_sub_user_event_bc_color_green = 0x7F060375;
    public static final int bm_cl_sub_user_event_bc_color_orange = 0x7F060376;
    public static final int bm_cl_sub_user_event_bc_color_pink = 0x7F060377;
    public static final int bm_cl_sub_user_event_bc_color_purple = 0x7F060378;
    public static final int bm_cl_sub_user_event_bc_color_red = 0x7F060379;
    public static final int bm_cl_sub_user_event_bc_color_yellow = 0x7F06037A;
    /**
     * The matching plain and bc_ entries for one color differ by 8 only because of this ordering.
     * For example, blue is 0x37C here and 0x374 above. Nothing in the code links the two, so look
     * up each one by its own field rather than adding 8.
     */
    public static final int bm_cl_sub_user_event_color_black = 0x7F06037B;
    public static final int bm_cl_sub_user_event_color_blue = 0x7F06037C;
    public static final int bm_cl_sub_user_event_color_green = 0x7F06037D;
    public static final int bm_cl_sub_user_event_color_orange = 0x7F06037E;
    public static final int bm_cl_sub_user_event_color_pink = 0x7F06037F;
    public static final int bm_cl_sub_user_event_color_purple = 0x7F060380;
    public static final int bm_cl_sub_user_event_color_red = 0x7F060381;
    public static final int bm_cl_sub_user_event_color_yellow = 0x7F060382;
    public static final int bm_cl_subtitle_text = 0x7F060383;
    public static final int bm_cl_switch_active_color = 0x7F060384;
    public static final int bm_cl_text_hint_color = 0x7F060385;
    public static final int bm_cl_text_title_hint_color = 0x7F060386;
    public static final int bm_cl_time_picker_text = 0x7F060387;
    public static final int bm_cl_time_picker_text_select = 0x7F060388;
    public static final int bm_cl_week_selected_enable = 0x7F060389;
    /**
     * The bm_meeting_doc_ names come after every bm_cl_ name because 'm' is higher than 'c' in the
     * third character after "bm_". That is why they start at 0x38A, right after
     * bm_cl_week_selected_enable at 0x389.
     */
    public static final int bm_meeting_doc_des_color = 0x7F06038A;
    public static final int bm_meeting_doc_list_item_color = 0x7F06038B;
    public static final int bm_meeting_doc_title_color = 0x7F06038C;
    public static final int bottom_menu_btn_bg_common_color = 0x7F06038D;
    public static final int bottom_menu_btn_bg_press_color = 0x7F06038E;
    /**
     * The field name is used exactly as spelled. It takes 0x38F, between the common-color and
     * press-color entries at 0x38D and 0x38E and the stress-color entry at 0x390, since "btn_t"
     * sorts after "btn_b".
     */
    public static final int bottom_menu_btn_text_commom_color = 0x7F06038F;
    public static final int bottom_menu_btn_text_stress_color = 0x7F060390;
    public static final int bottom_menu_layout_color = 0x7F060391;
    /**
     * bright_ follows bottom_ because 'r' is higher than 'o' in the second character. So the six
     * material dark and light foreground entries fill 0x392 to 0x397, each dark name just before
     * its light name.
     */
    public static final int bright_foreground_disabled_material_dark = 0x7F060392;
    public static final int bright_foreground_disabled_material_light = 0x7F060393;
    public static final int bright_foreground_inverse_material_dark = 0x7F060394;
    public static final int bright_foreground_inverse_material_light = 0x7F060395;
    public static final int bright_foreground_material_dark = 0x7F060396;
    public static final int bright_foreground_material_light = 0x7F060397;
    public static final int broadcast_setting_item_bg = 0x7F060398;
    public static final int broadcast_tab_indicator_color = 0x7F060399;
    /**
     * The final field ends the sequence at entry index 0x039A, which is 922. As a signed int,
     * 0x7F06039A equals 2131100570. Counting from 613 to 922 inclusive gives the 310 fields
     * declared, with every step exactly one.
     */
    public static final int broadcast_tab_indicator_selected_color = 0x7F06039A;
}
