/*
 * Maps color names to fixed int IDs, all held as public static final constants in a final class
 * with no methods, no mutable state and no call order to keep. Code names a color through a field,
 * such as R$color.app_theme_color, and resolves that int through Android resources, for example
 * with ContextCompat.getColor, to get the color itself. The int is a lookup key, not an ARGB
 * value, so drawing with it directly paints a meaningless color. The 323 values run unbroken from
 * 2131099648 to 2131099970 and each appears once, though the lines are not laid out in numeric
 * order.
 */
package com.qualatec.im;

/**
 * The class is final and declares only static constants. Because each field is a compile-time
 * constant, javac copies the number into every class that reads it. Changing a value here
 * therefore does not reach classes compiled earlier until they are rebuilt; they keep using the
 * old number. The constants can also be used as case labels in a switch. Since no two fields share
 * a value, such a switch over several of these names compiles.
 */
public final class R$color {

    /**
     * Numeric order follows the character-code order of the names, not the order of these lines.
     * These seven entries belong between abc_primary_text_material_dark and
     * abc_tint_btn_checkable, both declared further down. Trace: abc_primary_text_material_dark is
     * 2131099673, and adding 1 gives 2131099674 here. The next six names take 2131099675 to
     * 2131099680, and abc_tint_btn_checkable continues at 2131099681. Moving a line changes
     * nothing, because only the assigned number counts.
     */
    public static final int abc_primary_text_material_light = 2131099674;
    public static final int abc_search_url_text = 2131099675;
    public static final int abc_search_url_text_normal = 2131099676;
    public static final int abc_search_url_text_pressed = 2131099677;
    public static final int abc_search_url_text_selected = 2131099678;
    public static final int abc_secondary_text_material_dark = 2131099679;
    public static final int abc_secondary_text_material_light = 2131099680;
    /**
     * The lowest value of the class, 2131099648, starts here. Digits and upper-case letters have
     * lower character codes than lower-case letters, so 12CE18 through FDC405 take 2131099648 to
     * 2131099656. The lower-case accent, black, primary and white follow at 2131099657 to
     * 2131099660. That is why accent and black appear between A06131 and BE38F3 in the source
     * while their numbers jump ahead. The hex-like suffix is only part of the identifier. The
     * color actually returned depends on the resource the ID resolves to.
     */
    public static final int Imageeditlibraryimage_color_12CE18 = 2131099648;
    public static final int Imageeditlibraryimage_color_15CFF4 = 2131099649;
    public static final int Imageeditlibraryimage_color_162CFF = 2131099650;
    public static final int Imageeditlibraryimage_color_A06131 = 2131099651;
    /**
     * accent is 2131099657 and black is 2131099658, so they sit numerically before BE38F3 at
     * 2131099652 only in line order, not in value.
     */
    public static final int Imageeditlibraryimage_color_accent = 2131099657;
    public static final int Imageeditlibraryimage_color_black = 2131099658;
    public static final int Imageeditlibraryimage_color_BE38F3 = 2131099652;
    public static final int Imageeditlibraryimage_color_EE3E27 = 2131099653;
    public static final int Imageeditlibraryimage_color_F7C2B2 = 2131099654;
    public static final int Imageeditlibraryimage_color_FDC07A = 2131099655;
    public static final int Imageeditlibraryimage_color_FDC405 = 2131099656;
    public static final int Imageeditlibraryimage_color_primary = 2131099659;
    public static final int Imageeditlibraryimage_color_white = 2131099660;
    /**
     * This is the last capitalized name, at 2131099661. The next number, 2131099662, opens the
     * lower-case names on the following block.
     */
    public static final int Kit_comment_color = 2131099661;


    /**
     * These seven entries take 2131099662 to 2131099668, continuing straight from
     * Kit_comment_color. Together with the next block (2131099669 to 2131099673) and the block at
     * the top of the class (2131099674 to 2131099680), they fill the range so that no number is
     * skipped before 2131099681.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099662;
    public static final int abc_background_cache_hint_selector_material_light = 2131099663;
    public static final int abc_btn_colored_borderless_text_material = 2131099664;
    public static final int abc_btn_colored_text_material = 2131099665;
    public static final int abc_color_highlight_material = 2131099666;
    public static final int abc_decor_view_status_guard = 2131099667;
    public static final int abc_decor_view_status_guard_light = 2131099668;


    /**
     * This block takes 2131099669 to 2131099673. Its last entry, abc_primary_text_material_dark,
     * is the direct predecessor of abc_primary_text_material_light, which is declared at the top
     * of the class.
     */
    public static final int abc_hint_foreground_material_dark = 2131099669;
    public static final int abc_hint_foreground_material_light = 2131099670;
    public static final int abc_primary_text_disable_only_material_dark = 2131099671;
    public static final int abc_primary_text_disable_only_material_light = 2131099672;
    public static final int abc_primary_text_material_dark = 2131099673;
    /**
     * From here to the end of the class, each line is exactly one more than the line above. A
     * value can therefore be worked out from its position. For example, app_color_white lies 61
     * lines below this one, and 2131099681 + 61 = 2131099742, which matches its declared value.
     */
    public static final int abc_tint_btn_checkable = 2131099681;
    public static final int abc_tint_default = 2131099682;
    public static final int abc_tint_edittext = 2131099683;
    public static final int abc_tint_seek_thumb = 2131099684;
    public static final int abc_tint_spinner = 2131099685;
    public static final int abc_tint_switch_track = 2131099686;
    /**
     * The dark and light variants are separate IDs, for example 2131099687 and 2131099688. Nothing
     * in this class chooses between them. Whichever constant the caller passes decides which
     * resource is looked up.
     */
    public static final int accent_material_dark = 2131099687;
    public static final int accent_material_light = 2131099688;
    /**
     * Each header part comes as a triple of plain, _dark and _light names with consecutive values.
     * For example, background is 2131099689, background_dark is 2131099690 and background_light is
     * 2131099691. Mixing members of different triples gives whatever those separate resources
     * hold.
     */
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
    public static final int add_team_card2 = 2131099701;
    public static final int add_team_cell_stroke_color = 2131099702;
    /**
     * These two names carry the androidx_core prefix but live in this class under their own
     * numbers, 2131099703 and 2131099704. Code must reference them through this class for these
     * values to apply.
     */
    public static final int androidx_core_ripple_material_light = 2131099703;
    public static final int androidx_core_secondary_text_default_material_light = 2131099704;
    public static final int app_about_beem_update_text_color = 2131099705;
    public static final int app_activity_block_list_item_line_color = 2131099706;
    public static final int app_activity_block_list_list_bg_color = 2131099707;
    public static final int app_activity_block_list_status_color = 2131099708;
    public static final int app_activity_block_list_title_color = 2131099709;
    public static final int app_activity_member_item_bg_color = 2131099710;
    public static final int app_activity_new_poll_bg_color = 2131099711;
    public static final int app_activity_privacy_item_bg_color = 2131099712;
    public static final int app_activity_privacy_status_bg_color = 2131099713;
    public static final int app_activity_privacy_title_bg_color = 2131099714;
    public static final int app_activity_title_bg_color = 2131099715;
    public static final int app_add_contact_text_color = 2131099716;
    public static final int app_add_contact_tip_text_color = 2131099717;
    public static final int app_block_item_unblock_text_color = 2131099718;
    public static final int app_blocklist_empty_text_color = 2131099719;
    public static final int app_bottom_select_picture_cancel_text_color = 2131099720;
    /**
     * The app_color_* names run from 2131099721 to 2131099743 in character-code order. For this
     * reason app_color_white, at 2131099742, comes after
     * app_color_select_member_no_result_text_color, at 2131099741.
     */
    public static final int app_color_black = 2131099721;
    public static final int app_color_blue = 2131099722;
    public static final int app_color_burn = 2131099723;
    public static final int app_color_create_group_time_user = 2131099724;
    public static final int app_color_custom_wall_pager_count = 2131099725;
    public static final int app_color_device_login_pc_text = 2131099726;
    public static final int app_color_device_manage_cancel = 2131099727;
    public static final int app_color_device_manage_line = 2131099728;
    public static final int app_color_device_mute_notification_text = 2131099729;
    public static final int app_color_grey = 2131099730;
    public static final int app_color_hight_light_text_color = 2131099731;
    public static final int app_color_invite_contact_control_bg = 2131099732;
    public static final int app_color_invite_contact_text_bg = 2131099733;
    public static final int app_color_invite_more_contact_phone_number = 2131099734;
    public static final int app_color_message_read_info_item_background_color = 2131099735;
    public static final int app_color_message_read_item_divider_color = 2131099736;
    public static final int app_color_message_read_page_bg_color = 2131099737;
    public static final int app_color_message_read_text_color = 2131099738;
    public static final int app_color_pc_login_background_color = 2131099739;
    public static final int app_color_pc_login_text_color = 2131099740;
    public static final int app_color_select_member_no_result_text_color = 2131099741;
    public static final int app_color_white = 2131099742;
    /**
     * This entry, at 2131099743, and base_lib_app_color_66ffffff, at 2131099887, share a suffix
     * but are different IDs. Comparing two of these ints tells whether the same name was used, not
     * whether the resolved colors match.
     */
    public static final int app_color_white_66ffffff = 2131099743;
    public static final int app_common_item_bg_color = 2131099744;
    public static final int app_contact_chat_fragment_bg_color = 2131099745;
    public static final int app_contact_detail_item_text_color = 2131099746;
    public static final int app_contact_detail_value_text_color = 2131099747;
    public static final int app_contact_group_indicator_color = 2131099748;
    public static final int app_contact_group_indicator_uncheck_color = 2131099749;
    public static final int app_contact_group_owner_tag_color = 2131099750;
    public static final int app_contact_item_bg_color = 2131099751;
    public static final int app_contact_item_first_char_bg_color = 2131099752;
    public static final int app_contact_select_next_text_color = 2131099753;
    /**
     * The enabled and disabled text colors are consecutive IDs, 2131099753 and 2131099754. Code
     * that switches a button between states has to pass the matching constant each time, because
     * the ID carries no state of its own.
     */
    public static final int app_contact_select_next_text_un_enable_color = 2131099754;
    public static final int app_create_group_item_bg_color = 2131099755;
    public static final int app_create_group_list_divider_color = 2131099756;
    public static final int app_create_group_name_hint_color = 2131099757;
    public static final int app_create_group_text_color = 2131099758;
    public static final int app_dialog_chat_wall_pager_preview_title_background_color = 2131099759;
    public static final int app_dialog_chat_wall_pager_preview_title_text_color = 2131099760;
    public static final int app_dialog_update_text_color = 2131099761;
    public static final int app_edit_name_line_color = 2131099762;
    public static final int app_forward_conversation_bg_color = 2131099763;
    public static final int app_forward_recent_bg_color = 2131099764;
    public static final int app_group_adapter_item_bg_color = 2131099765;
    public static final int app_group_bg_color = 2131099766;
    public static final int app_group_detail_item_bg_color = 2131099767;
    public static final int app_group_member_item_bg_color = 2131099768;
    public static final int app_group_member_mention_all_bg_color = 2131099769;
    public static final int app_group_member_mention_text_color = 2131099770;
    public static final int app_group_member_owner_text_color = 2131099771;
    public static final int app_group_member_read_time_text_color = 2131099772;
    public static final int app_group_owner_tag_text_color = 2131099773;
    public static final int app_group_qr_group_name_text_color = 2131099774;
    public static final int app_group_qr_name_text_color = 2131099775;
    public static final int app_group_read_receipt_indicator_color = 2131099776;
    public static final int app_group_setting_activity_bg_color = 2131099777;
    public static final int app_group_setting_activity_title_main_bg_color = 2131099778;
    public static final int app_group_setting_item_bg_color = 2131099779;
    public static final int app_group_setting_operation_item_bg_color = 2131099780;
    public static final int app_input_panel_bg_color = 2131099781;
    public static final int app_input_panel_link_split_color = 2131099782;
    public static final int app_last_seen_background = 2131099783;
    public static final int app_last_seen_content_background = 2131099784;
    public static final int app_last_seen_item_background_color = 2131099785;
    public static final int app_last_seen_tip_text_color = 2131099786;
    public static final int app_line_color = 2131099787;
    public static final int app_login_bg_color = 2131099788;
    public static final int app_main_contact_item_bg_color = 2131099789;
    public static final int app_main_contact_new_contact_bg_color = 2131099790;
    public static final int app_main_contact_new_contacts_bg_color = 2131099791;
    public static final int app_main_drawer_nickname_color = 2131099792;
    public static final int app_main_left_dark_line_bg_color = 2131099793;
    public static final int app_main_new_contact_text_color = 2131099794;
    public static final int app_media_text_color = 2131099795;
    public static final int app_mian_left_text_color = 2131099796;
    public static final int app_my_account_item_value_text_color = 2131099797;
    public static final int app_new_poll_add_an_option_text_color = 2131099798;
    public static final int app_new_poll_add_option_hint_color = 2131099799;
    public static final int app_new_poll_add_option_text_color = 2131099800;
    public static final int app_new_poll_edit_bg_color = 2131099801;
    public static final int app_new_poll_item_bg_color = 2131099802;
    public static final int app_new_poll_question_text_count_text_color = 2131099803;
    /**
     * As with the contact pair, the enabled and un_enabled receiver colors are adjacent IDs,
     * 2131099804 and 2131099805. Neither is derived from the other.
     */
    public static final int app_new_poll_result_receiver_enabled_text_color = 2131099804;
    public static final int app_new_poll_result_receiver_un_enabled_text_color = 2131099805;
    public static final int app_new_poll_result_send_enabled_text_color = 2131099806;
    public static final int app_new_poll_sure_text_color = 2131099807;
    public static final int app_new_poll_text_bg_color = 2131099808;
    public static final int app_new_poll_title_cancel_text_color = 2131099809;
    public static final int app_new_poll_title_main_bg_color = 2131099810;
    public static final int app_new_poll_title_text_color = 2131099811;
    public static final int app_pc_scan_qr_login_cancel_color = 2131099812;
    public static final int app_pc_scan_qr_login_confirm_color = 2131099813;
    public static final int app_pc_title_bar_bg_color = 2131099814;
    public static final int app_pin_code_login_text = 2131099815;
    public static final int app_poll_activity_bg_color = 2131099816;
    public static final int app_poll_activity_question_bg_color = 2131099817;
    public static final int app_poll_message_item_send_title_bg_color = 2131099818;
    public static final int app_poll_message_item_text_message_color = 2131099819;
    public static final int app_poll_message_item_text_poll_color = 2131099820;
    public static final int app_poll_option_item_line_color = 2131099821;
    public static final int app_poll_option_item_text_color = 2131099822;
    public static final int app_poll_option_item_text_hint_color = 2131099823;
    public static final int app_poll_result_activity_bg_color = 2131099824;
    public static final int app_poll_result_activity_title_bg_color = 2131099825;
    public static final int app_poll_result_adapter_item_title_color = 2131099826;
    public static final int app_poll_result_close_text_color = 2131099827;
    public static final int app_poll_result_detail_activity_bg_color = 2131099828;
    public static final int app_poll_result_detail_activity_title_bg_color = 2131099829;
    public static final int app_poll_result_detail_item_bg_color = 2131099830;
    public static final int app_poll_result_detail_recycle_bg_color = 2131099831;
    public static final int app_poll_result_recycle_bg_color = 2131099832;
    public static final int app_poll_result_recycle_item_bg_color = 2131099833;
    public static final int app_poll_result_text_number_color = 2131099834;
    public static final int app_poll_title_text_color = 2131099835;
    public static final int app_privacy_setting_item_value_text_color = 2131099836;
    public static final int app_private_setting_bg_color = 2131099837;
    public static final int app_private_setting_title_bg_color = 2131099838;
    public static final int app_private_text_color = 2131099839;
    public static final int app_profile_photo_navigation_bar_color = 2131099840;
    public static final int app_remove_member_item_line_color = 2131099841;
    public static final int app_search_all_fragment_indicator_color = 2131099842;
    public static final int app_search_default_text_color = 2131099843;
    public static final int app_search_history_item_color = 2131099844;
    public static final int app_search_history_text_color = 2131099845;
    public static final int app_search_no_result_text_color = 2131099846;
    public static final int app_search_result_bg_color = 2131099847;
    public static final int app_select_country_adapter_item_bg_color = 2131099848;
    public static final int app_select_country_item_bg_color = 2131099849;
    public static final int app_select_country_text_color = 2131099850;
    public static final int app_select_member_line_color = 2131099851;
    public static final int app_select_member_text_color = 2131099852;
    public static final int app_send_card_list_bg_color = 2131099853;
    public static final int app_setting_chat_wall_item_bg_color = 2131099854;
    /**
     * The normal and pressed backgrounds are two independent IDs, 2131099854 and 2131099855. Any
     * state handling that picks one or the other lives outside this class.
     */
    public static final int app_setting_chat_wall_item_bg_pressed_color = 2131099855;
    public static final int app_setting_chat_wall_select_btn_text_color = 2131099856;
    public static final int app_setting_device_subtitle_text_color = 2131099857;
    public static final int app_setting_device_title_text_color = 2131099858;
    public static final int app_setting_linked_device_bg = 2131099859;
    public static final int app_setting_linked_device_line = 2131099860;
    public static final int app_setting_version_text_color = 2131099861;
    public static final int app_team_mark_text_color = 2131099862;
    /**
     * app_theme_color is 2131099863. Like every entry here, it is fixed at compile time, so a
     * theme change at runtime does not alter this number. Only the color it resolves to can
     * differ.
     */
    public static final int app_theme_color = 2131099863;
    public static final int app_title_bar_bg_color = 2131099864;
    public static final int app_title_bar_title_color = 2131099865;
    public static final int app_vote_item_line_color = 2131099866;
    public static final int app_vote_list_item_line_color = 2131099867;
    public static final int app_vote_message_item_title_text_color = 2131099868;
    public static final int app_welcome_by_rong_cloud_text_color = 2131099869;
    /**
     * appbar_title_text_color, at 2131099870, sorts after every app_ name because the character b
     * in appbar has a higher code than the underscore in app_. This is why it follows
     * app_welcome_by_rong_cloud_text_color, at 2131099869.
     */
    public static final int appbar_title_text_color = 2131099870;
    public static final int background_floating_material_dark = 2131099871;
    public static final int background_floating_material_light = 2131099872;
    public static final int background_material_dark = 2131099873;
    public static final int background_material_light = 2131099874;
    /**
     * This entry, at 2131099875, comes before the base_lib_ names because base_app sorts ahead of
     * base_lib by character code, since a is lower than l.
     */
    public static final int base_app_sub_text_color = 2131099875;
    public static final int base_lib_activity_external_contact_background_color = 2131099876;
    public static final int base_lib_activity_external_contact_title_background_color = 2131099877;
    public static final int base_lib_activity_title_background_color = 2131099878;
    public static final int base_lib_activity_title_pad_view_color = 2131099879;
    /**
     * The base_lib_app_color_* names span 2131099880 to 2131099915, which is 36 entries. Within
     * them, digits sort before letters and upper-case letters before lower-case letters. For
     * example, base_lib_app_color_11232E at 2131099881 and base_lib_app_color_ff11232e at
     * 2131099897 differ only by case and prefix, yet they are distinct names with distinct IDs.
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
     * base_lib_app_color_ffffffff, at 2131099915, ends the hex-suffixed run. It is a different ID
     * from app_color_white, at 2131099742, whatever their names suggest.
     */
    public static final int base_lib_app_color_ffffffff = 2131099915;
    /**
     * The calendar names take 2131099916 to 2131099921 in character-code order. detail sorts
     * before fragment, and fragment before setting.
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
    public static final int base_lib_conversation_activity_background_color = 2131099949;
    public static final int base_lib_conversation_activity_title_background_color = 2131099950;
    /**
     * The conversation_* entries run from 2131099949 to 2131099959. Each screen element has its
     * own ID even where the names describe similar backgrounds, so they can be passed to resource
     * lookups independently.
     */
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
    /**
     * This entry holds the highest value in the class, 2131099970. With the block that starts at
     * 2131099648, this gives 2131099970 − 2131099648 + 1 = 323 distinct IDs, one for each field
     * declared here.
     */
    public static final int base_lib_meeting_fragment_meeting_detail_title_background_color = 2131099970;

}
