/*
 * Holds a flat table of named int constants, one public static final field per color entry, for
 * other code to read by field name. There are no methods, no mutable state and no call order to
 * respect; the only other member is a private constructor. Each field is set from an int literal,
 * so Java treats it as a compile-time constant and copies its value into any class that reads it
 * when that class is compiled. Values climb in field order but skip numbers in places, so a
 * field's value must be read from its own declaration and never worked out from its neighbours.
 */
package com.xinlan.imageeditlibrary;

/**
 * Being final, the class cannot be extended, and its private constructor blocks instances from
 * outside. Its constants can therefore only be reached statically, as in R$color.white. Because
 * every field is a compile-time constant, any of them can serve as a case label in a switch on an
 * int.
 */
public final class R$color {
  /**
   * This is the smallest value in the table at 2131099648. Later fields rise from it, mostly by 1
   * per field, so app_color_black further down is 2131099721, which is 73 above this one.
   */
  public static final int Imageeditlibraryimage_color_12CE18 = 2131099648;
  
  public static final int Imageeditlibraryimage_color_15CFF4 = 2131099649;
  
  public static final int Imageeditlibraryimage_color_162CFF = 2131099650;
  
  public static final int Imageeditlibraryimage_color_A06131 = 2131099651;
  
  public static final int Imageeditlibraryimage_color_BE38F3 = 2131099652;
  
  public static final int Imageeditlibraryimage_color_EE3E27 = 2131099653;
  
  public static final int Imageeditlibraryimage_color_F7C2B2 = 2131099654;
  
  public static final int Imageeditlibraryimage_color_FDC07A = 2131099655;
  
  public static final int Imageeditlibraryimage_color_FDC405 = 2131099656;
  
  public static final int Imageeditlibraryimage_color_accent = 2131099657;
  
  public static final int Imageeditlibraryimage_color_black = 2131099658;
  
  public static final int Imageeditlibraryimage_color_primary = 2131099659;
  
  public static final int Imageeditlibraryimage_color_white = 2131099660;
  
  public static final int Kit_comment_color = 2131099661;
  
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
  
  /**
   * The value jumps from 2131099688 on accent_material_light to 2131099701 here, a step of 13
   * rather than 1. Code that adds an offset to one constant to reach another would land on a
   * number that no field in this class holds.
   */
  public static final int add_team_card2 = 2131099701;
  
  /**
   * There is another gap here, from 2131099701 to 2131099703, a step of 2. This shows again that
   * neighbouring fields need not be consecutive.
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
  
  public static final int app_color_white_66ffffff = 2131099743;
  
  public static final int app_common_item_bg_color = 2131099744;
  
  public static final int app_contact_chat_fragment_bg_color = 2131099745;
  
  public static final int app_contact_detail_item_text_color = 2131099746;
  
  public static final int app_contact_detail_value_text_color = 2131099747;
  
  public static final int app_contact_group_indicator_color = 2131099748;
  
  public static final int app_contact_group_indicator_uncheck_color = 2131099749;
  
  public static final int app_contact_group_owner_tag_color = 2131099750;
  
  /**
   * This value is 2131099753, while app_contact_group_owner_tag_color just above is 2131099750.
   * That gives a step of 3 between two fields that sit next to each other in the source.
   */
  public static final int app_contact_select_next_text_color = 2131099753;
  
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
  
  /**
   * This value is 2131099793, which is 4 above the 2131099789 on app_main_contact_item_bg_color.
   * Such gaps occur throughout the table.
   */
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
  
  public static final int app_setting_chat_wall_item_bg_pressed_color = 2131099855;
  
  public static final int app_setting_chat_wall_select_btn_text_color = 2131099856;
  
  public static final int app_setting_device_subtitle_text_color = 2131099857;
  
  public static final int app_setting_device_title_text_color = 2131099858;
  
  public static final int app_setting_linked_device_bg = 2131099859;
  
  public static final int app_setting_linked_device_line = 2131099860;
  
  public static final int app_setting_version_text_color = 2131099861;
  
  public static final int app_team_mark_text_color = 2131099862;
  
  public static final int app_theme_color = 2131099863;
  
  public static final int app_title_bar_bg_color = 2131099864;
  
  public static final int app_title_bar_title_color = 2131099865;
  
  public static final int app_vote_item_line_color = 2131099866;
  
  public static final int app_vote_list_item_line_color = 2131099867;
  
  public static final int app_vote_message_item_title_text_color = 2131099868;
  
  public static final int app_welcome_by_rong_cloud_text_color = 2131099869;
  
  public static final int appbar_title_text_color = 2131099870;
  
  public static final int background_floating_material_dark = 2131099871;
  
  public static final int background_floating_material_light = 2131099872;
  
  public static final int background_material_dark = 2131099873;
  
  public static final int background_material_light = 2131099874;
  
  public static final int base_app_sub_text_color = 2131099875;
  
  public static final int base_lib_activity_external_contact_background_color = 2131099876;
  
  public static final int base_lib_activity_external_contact_title_background_color = 2131099877;
  
  public static final int base_lib_activity_title_background_color = 2131099878;
  
  public static final int base_lib_activity_title_pad_view_color = 2131099879;
  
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
  
  public static final int baselib_app_text_color = 2131100019;
  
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
  
  /**
   * There is a long jump here, from 2131100081 on baselib_white_color to 2131100153, a difference
   * of 72. Any loop or range check that assumes one value per integer between the first and last
   * field would visit many numbers that match no field here.
   */
  public static final int beem_app_change_pin_code_color = 2131100153;
  
  public static final int beem_app_disable_pin_color = 2131100154;
  
  public static final int beem_app_feedback_send_disable_color = 2131100155;
  
  public static final int beem_app_feedback_send_enable_color = 2131100156;
  
  public static final int beem_app_feedback_text_color = 2131100157;
  
  public static final int beem_app_feedback_text_hint_color = 2131100158;
  
  public static final int beem_app_feedback_total_word_count_color = 2131100159;
  
  public static final int beem_app_feedback_word_count_color = 2131100160;
  
  public static final int beem_app_login_kick_color = 2131100161;
  
  public static final int beem_app_my_account_verification_color = 2131100162;
  
  public static final int beem_app_pin_code_login_text_disable_color = 2131100163;
  
  public static final int beem_app_pin_code_setting_back_color = 2131100164;
  
  public static final int beem_app_set_pin_tip = 2131100165;
  
  public static final int beem_app_success_tip_color = 2131100166;
  
  public static final int beem_app_success_title_color = 2131100167;
  
  public static final int beem_app_two_step_verification_tip = 2131100168;
  
  public static final int beem_app_two_step_verification_title_color = 2131100169;
  
  public static final int beem_background_color_setting = 2131100170;
  
  public static final int beem_black_opacity_80 = 2131100175;
  
  public static final int beem_block_contact_txt_color = 2131100177;
  
  public static final int beem_btn_edit_menu_default_mode_bg = 2131100179;
  
  public static final int beem_color_FF4545 = 2131100180;
  
  public static final int beem_color_f0f5ff = 2131100181;
  
  public static final int beem_color_ff6933 = 2131100182;
  
  public static final int beem_color_ffe7de = 2131100183;
  
  public static final int beem_common_dialog_background_color = 2131100184;
  
  public static final int beem_common_item_text_color = 2131100185;
  
  public static final int beem_common_main_tab_background_color = 2131100186;
  
  public static final int beem_contact_color_0a84ff = 2131100189;
  
  public static final int beem_contact_color_616a73 = 2131100195;
  
  public static final int beem_contact_color_616a73_night_f6f6f6 = 2131100196;
  
  public static final int beem_contact_color_7565D0_night_0a84ff = 2131100198;
  
  public static final int beem_contact_color_DAE0E3_night_1AFFFFFF = 2131100201;
  
  public static final int beem_contact_kit_app_abnormal_theme_navigation_bg_color = 2131100211;
  
  public static final int beem_contact_kit_app_private_setting_title_bg_color = 2131100216;
  
  public static final int beem_contact_kit_setting_item_value = 2131100269;
  
  public static final int beem_contact_search_background_color = 2131100272;
  
  public static final int beem_contact_unblock_tip_color = 2131100274;
  
  public static final int beem_department_name = 2131100323;
  
  public static final int beem_duration_number_color = 2131100326;
  
  public static final int beem_edit_delete_bg = 2131100327;
  
  public static final int beem_emoji_dialog_tool_bg = 2131100328;
  
  public static final int beem_emoji_list_bg = 2131100329;
  
  public static final int beem_enable_pin_not_match_color = 2131100330;
  
  public static final int beem_enable_pin_tip_color = 2131100331;
  
  public static final int beem_fragment_main_left_backgound_color = 2131100332;
  
  public static final int beem_invite_group_link_tag = 2131100333;
  
  public static final int beem_invite_group_link_text_color = 2131100334;
  
  public static final int beem_join_create_org_card_solid_color = 2131100335;
  
  public static final int beem_join_create_org_card_stroke_color = 2131100336;
  
  public static final int beem_login_guide_text_color = 2131100356;
  
  public static final int beem_login_register_login_now_text_color = 2131100357;
  
  public static final int beem_month_view_backgroud_gray = 2131100358;
  
  public static final int beem_org_admin_background_color = 2131100362;
  
  public static final int beem_org_group_all_staff_background_color = 2131100363;
  
  public static final int beem_org_group_all_staff_text_color = 2131100364;
  
  public static final int beem_org_group_disband_text_color = 2131100365;
  
  public static final int beem_org_group_external_background_color = 2131100366;
  
  public static final int beem_org_group_external_text_color = 2131100367;
  
  public static final int beem_org_item_background_color = 2131100368;
  
  public static final int beem_org_item_divider_color = 2131100369;
  
  public static final int beem_poll_result_background_color = 2131100370;
  
  public static final int beem_robot_conversation_tag_bg = 2131100377;
  
  public static final int beem_robot_conversation_tag_txt = 2131100378;
  
  public static final int beem_schedule_background_color = 2131100379;
  
  public static final int beem_select_country_background_color_FEFFFE = 2131100381;
  
  public static final int beem_select_country_code_line = 2131100382;
  
  public static final int beem_select_country_fragment_background_color_white = 2131100383;
  
  public static final int beem_select_country_link_color_3370FE = 2131100384;
  
  public static final int beem_select_country_link_color_white = 2131100385;
  
  public static final int beem_select_country_text_color_1E242A = 2131100386;
  
  public static final int beem_select_kit_color_FFE6E6E6_night_4CFCFEFE = 2131100387;
  
  public static final int beem_setting_item_content = 2131100395;
  
  public static final int beem_setting_item_divider = 2131100396;
  
  public static final int beem_tips_dialog_agree_text_color = 2131100417;
  
  public static final int beem_tips_dialog_cancel_text_color = 2131100418;
  
  public static final int beem_tips_dialog_title_text_color = 2131100419;
  
  public static final int beem_tips_three_dialog_view_color = 2131100420;
  
  public static final int beem_video_clip_shadow_color = 2131100424;
  
  public static final int beem_video_clip_side_touch_color = 2131100425;
  
  public static final int beem_welcome_login_text_color = 2131100426;
  
  /**
   * This is the field named black, at 2131100439. It is distinct from app_color_black
   * (2131099721), picture_color_black (2131102261) and other fields with black in their names, so
   * each name must be used exactly as declared.
   */
  public static final int black = 2131100439;
  
  public static final int black_70_percent = 2131100440;
  
  public static final int black_overlay = 2131100448;
  
  public static final int blink_divider = 2131100449;
  
  public static final int blink_text_white = 2131100450;
  
  public static final int blink_transparent = 2131100451;
  
  /**
   * The step from blink_transparent at 2131100451 to this 2131100557 is 106, one of the widest
   * gaps between adjacent fields.
   */
  public static final int bottom_menu_btn_bg_common_color = 2131100557;
  
  public static final int bottom_menu_btn_bg_press_color = 2131100558;
  
  public static final int bottom_menu_btn_text_commom_color = 2131100559;
  
  public static final int bottom_menu_btn_text_stress_color = 2131100560;
  
  public static final int bottom_menu_layout_color = 2131100561;
  
  public static final int bright_foreground_disabled_material_dark = 2131100562;
  
  public static final int bright_foreground_disabled_material_light = 2131100563;
  
  public static final int bright_foreground_inverse_material_dark = 2131100564;
  
  public static final int bright_foreground_inverse_material_light = 2131100565;
  
  public static final int bright_foreground_material_dark = 2131100566;
  
  public static final int bright_foreground_material_light = 2131100567;
  
  public static final int broadcast_setting_item_bg = 2131100568;
  
  public static final int browser_actions_bg_grey = 2131100573;
  
  public static final int browser_actions_divider_color = 2131100574;
  
  public static final int browser_actions_text_color = 2131100575;
  
  public static final int browser_actions_title_color = 2131100576;
  
  public static final int bt_join_meeting_textcolor = 2131100577;
  
  public static final int business_activity_bg_color = 2131100624;
  
  public static final int business_card_bg_color = 2131100625;
  
  public static final int business_card_bottom_text_color = 2131100626;
  
  public static final int business_card_team_bg_color = 2131100631;
  
  public static final int business_card_title_text_color = 2131100632;
  
  public static final int business_card_vp_indicator_color = 2131100633;
  
  public static final int business_card_vp_indicator_select_color = 2131100634;
  
  public static final int button_material_dark = 2131100635;
  
  public static final int button_material_light = 2131100636;
  
  public static final int call_1B9746 = 2131100637;
  
  /**
   * This value is 2131100711, which is 74 above the 2131100637 on call_1B9746 just before it.
   */
  public static final int cardview_dark_background = 2131100711;
  
  public static final int cardview_light_background = 2131100712;
  
  public static final int cardview_shadow_end_color = 2131100713;
  
  public static final int cardview_shadow_start_color = 2131100714;
  
  public static final int cell_bg_color_99000000 = 2131100715;
  
  public static final int cm_unread_bubble_fill_blue_color = 2131100718;
  
  public static final int cm_unread_bubble_fill_color = 2131100719;
  
  public static final int cm_unread_bubble_frame_color = 2131100720;
  
  public static final int color00AAFF = 2131100721;
  
  public static final int color2E3538 = 2131100722;
  
  public static final int color5C6970 = 2131100723;
  
  /**
   * This field (color8C959E, no underscore) holds 2131100724. color_8c959e further down holds
   * 2131100810 and differs from it by an underscore and letter case. Java identifiers are
   * case-sensitive, so both exist side by side with different values.
   */
  public static final int color8C959E = 2131100724;
  
  public static final int color8F9CA3 = 2131100725;
  
  public static final int colorAccent = 2131100726;
  
  public static final int colorCACDCE = 2131100727;
  
  public static final int colorD8D8D8 = 2131100728;
  
  public static final int colorE4E6E7 = 2131100729;
  
  public static final int colorFF564F = 2131100730;
  
  public static final int colorPrimary = 2131100731;
  
  public static final int colorPrimaryDark = 2131100732;
  
  public static final int color_0A84FF = 2131100735;
  
  public static final int color_111F2C = 2131100737;
  
  public static final int color_151A1A1A_night_15747480 = 2131100740;
  
  public static final int color_1A7565D0_night_337565D0 = 2131100743;
  
  public static final int color_1AFF4545_night_33FF4545 = 2131100744;
  
  public static final int color_1E1E1E = 2131100746;
  
  public static final int color_1E1E1E_night_1AFFFFFF = 2131100747;
  
  public static final int color_1E1E1E_night_383838 = 2131100748;
  
  /**
   * color_1E242A holds 2131100749, while color_1e242a a few fields below holds 2131100761. The two
   * names differ only in letter case, so choosing the wrong one silently yields the other number.
   */
  public static final int color_1E242A = 2131100749;
  
  public static final int color_1E242A_night_66FFFFFF = 2131100751;
  
  public static final int color_1E242A_night_7A7A7A = 2131100752;
  
  public static final int color_1E242A_night_E0E0E1 = 2131100753;
  
  public static final int color_1E242A_night_E6FFFFFF = 2131100754;
  
  public static final int color_1E242A_night_F6F6F6 = 2131100755;
  
  public static final int color_1a000000_night_1affffff = 2131100756;
  
  public static final int color_1a1a1a_night_0f1c24 = 2131100757;
  
  public static final int color_1a1a1a_night_e6ffffff = 2131100758;
  
  /**
   * This is the lower-case twin of color_1E242A above. Its value is 2131100761, 12 higher, not the
   * same constant.
   */
  public static final int color_1e242a = 2131100761;
  
  public static final int color_24BF71 = 2131100764;
  
  public static final int color_26000000_night_33FFFFFF = 2131100765;
  
  public static final int color_30AFEE = 2131100767;
  
  public static final int color_33000000 = 2131100768;
  
  public static final int color_33363B = 2131100769;
  
  public static final int color_3370FE = 2131100770;
  
  public static final int color_3370FE_night_0A84FF = 2131100771;
  
  public static final int color_3370FE_night_0A84FF_alpha_10 = 2131100772;
  
  public static final int color_337565D0_night_330A84FF = 2131100773;
  
  public static final int color_337666d1_night_330a85ff = 2131100774;
  
  public static final int color_33D9D9D9 = 2131100775;
  
  public static final int color_4C000000_night_7A7A7A = 2131100776;
  
  public static final int color_5555F2 = 2131100780;
  
  public static final int color_5e51a6 = 2131100781;
  
  public static final int color_6050BF = 2131100782;
  
  public static final int color_616A73 = 2131100783;
  
  public static final int color_616A73_night_66FFFFFF = 2131100784;
  
  public static final int color_616A73_night_7a7a7a = 2131100785;
  
  public static final int color_616A73_night_99FFFFFF = 2131100786;
  
  public static final int color_666666_night_616A73 = 2131100788;
  
  public static final int color_666666_night_99ffffff = 2131100789;
  
  public static final int color_6AB7E9 = 2131100791;
  
  public static final int color_7565D0 = 2131100792;
  
  public static final int color_7565D0_night_0A84FF = 2131100793;
  
  public static final int color_7565D0_night_27333A = 2131100794;
  
  public static final int color_80000000 = 2131100801;
  
  public static final int color_80000000_night_33FFFFFF = 2131100802;
  
  public static final int color_8673FB = 2131100805;
  
  public static final int color_89D3CB = 2131100806;
  
  public static final int color_8C959E_night_7A7A7A = 2131100808;
  
  public static final int color_8C959E_night_A0A2A5 = 2131100809;
  
  public static final int color_8c959e = 2131100810;
  
  public static final int color_8c959e_night_223e50 = 2131100811;
  
  public static final int color_8c959e_night_66ffffff = 2131100812;
  
  public static final int color_8c959e_night_7a7a7a = 2131100813;
  
  public static final int color_993C3C43 = 2131100815;
  
  public static final int color_999999 = 2131100816;
  
  public static final int color_999999_night_66ffffff = 2131100817;
  
  public static final int color_A1C8A2 = 2131100818;
  
  public static final int color_B3CDE1 = 2131100819;
  
  public static final int color_BDBDBD = 2131100820;
  
  public static final int color_BDBDBD_night_7A7A7A = 2131100821;
  
  public static final int color_BEBDE7 = 2131100822;
  
  public static final int color_D6E2FF_night_1B2734 = 2131100823;
  
  public static final int color_D8A0BA = 2131100824;
  
  /**
   * color_DAE0E3 holds 2131100825, while color_dae0e3 later holds 2131100883. They differ only in
   * letter case and are separate constants.
   */
  public static final int color_DAE0E3 = 2131100825;
  
  public static final int color_DAE0E3_night_1AFFFFFF = 2131100826;
  
  public static final int color_DAE0E3_night_2A2A2A = 2131100827;
  
  public static final int color_DAE0E3_night_66FFFFFF = 2131100828;
  
  public static final int color_E6E6E6 = 2131100831;
  
  public static final int color_E6E6E6_night_2A2A2A = 2131100832;
  
  public static final int color_E9EDEE = 2131100835;
  
  public static final int color_E9EEEE_night_2A2A2A = 2131100836;
  
  public static final int color_EBECF0_night_1AFFFFFF = 2131100837;
  
  public static final int color_F4F4F4_night_1affffff = 2131100839;
  
  public static final int color_F5F6F7_night_000000 = 2131100840;
  
  public static final int color_F5F6F7_night_0F1C24 = 2131100841;
  
  public static final int color_F5F6F7_night_1AFFFFFF = 2131100842;
  
  public static final int color_F5F6F7_night_1E1E1E = 2131100843;
  
  public static final int color_F5F6F7_night_383838 = 2131100845;
  
  public static final int color_F7F7F7_night_1E1E1E = 2131100847;
  
  public static final int color_F8FAFB_night_1E1E1E = 2131100848;
  
  public static final int color_F8FAFB_night_66000000 = 2131100849;
  
  public static final int color_FDB66D = 2131100850;
  
  public static final int color_FEAFAE = 2131100851;
  
  public static final int color_FED6AD = 2131100852;
  
  public static final int color_FF3B30 = 2131100853;
  
  /**
   * color_FF4545 holds 2131100855. The lower-case color_ff4545 below holds 2131100901, and
   * beem_color_FF4545 holds 2131100180, so three distinct values share nearly the same spelling.
   */
  public static final int color_FF4545 = 2131100855;
  
  public static final int color_FF7565D0_night_1AFFFFFF = 2131100856;
  
  public static final int color_FF7565D0_night_27333A = 2131100857;
  
  public static final int color_FFEDD6_night_29FFA633 = 2131100858;
  
  public static final int color_FFFEFE_night_1E1E1E = 2131100859;
  
  public static final int color_FFFFFFFF_night_0F1C24 = 2131100861;
  
  public static final int color_FFFFFFFF_night_1AFFFFFF = 2131100862;
  
  public static final int color_FFFFFFFF_night_E6FFFFFF = 2131100863;
  
  public static final int color_FFFFFF_night_0F1C24 = 2131100864;
  
  public static final int color_FFFFFF_night_11232E = 2131100865;
  
  public static final int color_FFFFFF_night_152B38 = 2131100866;
  
  public static final int color_FFFFFF_night_1E1E1E = 2131100868;
  
  public static final int color_FFFFFF_night_1E1E1E_P20 = 2131100869;
  
  public static final int color_FFFFFF_night_242424 = 2131100870;
  
  public static final int color_FFFFFF_night_2A2A2A = 2131100871;
  
  public static final int color_FFFFFF_night_F6F6F6 = 2131100872;
  
  public static final int color_a0a2b8 = 2131100873;
  
  public static final int color_announcement_notification_clickable_txt = 2131100874;
  
  public static final int color_b3b3b3_night_4cffffff = 2131100875;
  
  public static final int color_babdd6 = 2131100876;
  
  public static final int color_black_38 = 2131100877;
  
  public static final int color_black_text = 2131100879;
  
  public static final int color_blue_9F = 2131100880;
  
  public static final int color_c7c7cc = 2131100881;
  
  public static final int color_d8dbde_night_454545 = 2131100882;
  
  public static final int color_dae0e3 = 2131100883;
  
  public static final int color_divider_line = 2131100884;
  
  public static final int color_e9ecee = 2131100886;
  
  public static final int color_ebebeb = 2131100887;
  
  public static final int color_edit_hint = 2131100889;
  
  public static final int color_eeeeee_night_1affffff = 2131100890;
  
  public static final int color_extension_emoji_board_bottom_select_bar_bg = 2131100891;
  
  public static final int color_f0e5ff = 2131100892;
  
  public static final int color_f1f1f1_night_11232e = 2131100893;
  
  public static final int color_f5f6f7 = 2131100896;
  
  public static final int color_f8fafb_night_1affffff = 2131100899;
  
  public static final int color_fafafa_night_08ffffff = 2131100900;
  
  /**
   * This is the lower-case counterpart of color_FF4545, with value 2131100901, which is 46 above
   * the upper-case field.
   */
  public static final int color_ff4545 = 2131100901;
  
  public static final int color_ff616a73 = 2131100902;
  
  public static final int color_ff616a73_night_ff000000 = 2131100903;
  
  public static final int color_ff7565D0 = 2131100904;
  
  public static final int color_ffc7e6c8 = 2131100905;
  
  public static final int color_ffe97a = 2131100906;
  
  public static final int color_fffefe_night_11232e = 2131100907;
  
  public static final int color_ffffff = 2131100908;
  
  public static final int color_ffffff_night_000000 = 2131100909;
  
  public static final int color_ffffff_night_0fffffff = 2131100910;
  
  public static final int color_ffffff_night_19303e = 2131100911;
  
  public static final int color_gray_97 = 2131100913;
  
  public static final int color_gray_text = 2131100914;
  
  public static final int color_input_edit_hint = 2131100915;
  
  public static final int color_input_edit_text = 2131100916;
  
  public static final int color_list_item_hover = 2131100917;
  
  public static final int color_location_adress = 2131100918;
  
  public static final int color_locaton_cotent = 2131100919;
  
  public static final int color_main_tab = 2131100920;
  
  public static final int color_read_receip_detail_tab_selected = 2131100932;
  
  public static final int color_read_receip_detail_tab_unselected = 2131100933;
  
  public static final int color_send_time = 2131100935;
  
  public static final int color_sight_7565D0 = 2131100936;
  
  public static final int color_sight_black = 2131100937;
  
  public static final int color_sight_capture_button_circle_outer = 2131100938;
  
  public static final int color_sight_divider_line = 2131100939;
  
  public static final int color_sight_primary = 2131100940;
  
  public static final int color_sight_record_reminder_shadow = 2131100941;
  
  public static final int color_sight_white = 2131100942;
  
  public static final int color_text_enable = 2131100943;
  
  public static final int color_text_unable = 2131100944;
  
  public static final int color_transparent = 2131100945;
  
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
  
  public static final int common_color_111F2C_night_E6FFFFFF = 2131101007;
  
  public static final int common_color_1AFFFFFF = 2131101008;
  
  public static final int common_color_1a000000_night_1a000000 = 2131101009;
  
  public static final int common_color_1a7565D0_night_4d0a84ff = 2131101010;
  
  public static final int common_color_1a7565D0_night_4dab43f7 = 2131101011;
  
  public static final int common_color_33000000 = 2131101012;
  
  public static final int common_color_66000000 = 2131101013;
  
  public static final int common_color_7565D0_night_0a84ff = 2131101014;
  
  public static final int common_color_7565D0_night_A16BFF = 2131101015;
  
  public static final int common_color_7565D0_night_E6FFFFFF = 2131101016;
  
  public static final int common_color_7565D0_night_ab43f7 = 2131101017;
  
  public static final int common_color_8C959E_night_66ffffff = 2131101018;
  
  public static final int common_color_8C959E_night_99ffffff = 2131101019;
  
  public static final int common_color_998c959e_night_7a7a7a = 2131101020;
  
  public static final int common_color_E9ECEE = 2131101021;
  
  public static final int common_color_E9ECEE_night_1AFFFFFF = 2131101022;
  
  public static final int common_color_E9ECEE_night_2A2A2A = 2131101023;
  
  public static final int common_color_ffe9ecee_night_1AFFFFFF = 2131101024;
  
  public static final int common_color_white_p60_night_same = 2131101025;
  
  public static final int common_dialog_base_line = 2131101026;
  
  public static final int common_dialog_base_text = 2131101027;
  
  public static final int common_divider = 2131101028;
  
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
  
  public static final int common_shape_long_click_more_menu_bg_color = 2131101046;
  
  public static final int common_switch_button_bg_color = 2131101047;
  
  public static final int common_ui_action_bar_edit_icon_color = 2131101048;
  
  public static final int common_ui_search_action_hint_color = 2131101049;
  
  public static final int common_ui_search_action_text_color = 2131101050;
  
  public static final int common_widget_color_1A1A1A_night_FFFFFF = 2131101051;
  
  public static final int congversation_activity_titlrbar_bot_bg = 2131101052;
  
  public static final int congversation_activity_titlrbar_bot_text_color = 2131101053;
  
  public static final int congversation_activity_titlrbar_external_bg = 2131101054;
  
  public static final int congversation_activity_titlrbar_external_text_color = 2131101055;
  
  public static final int congversation_activity_titlrbar_org_or_dept_group__bg = 2131101056;
  
  public static final int congversation_activity_titlrbar_org_or_dept_group_text_color = 2131101057;
  
  public static final int congversation_activity_titlrbar_stranger_bg = 2131101058;
  
  public static final int congversation_activity_titlrbar_stranger_text_color = 2131101059;
  
  public static final int congversation_list_fragment_tag_bot_bg = 2131101060;
  
  public static final int congversation_list_fragment_tag_external_bg = 2131101061;
  
  public static final int congversation_list_fragment_tag_external_text_color = 2131101062;
  
  public static final int congversation_list_fragment_tag_stranger_bg = 2131101063;
  
  public static final int congversation_list_fragment_tag_stranger_text_color = 2131101064;
  
  public static final int contact_empty_click_tip_text_color = 2131101065;
  
  public static final int conversation_empty_no_chat_text_color = 2131101066;
  
  public static final int conversation_float_date_text_color = 2131101067;
  
  public static final int conversation_list_last_message_text_color = 2131101069;
  
  public static final int conversation_read_empty_text = 2131101070;
  
  public static final int conversation_team_name_txt_clor = 2131101071;
  
  public static final int default_btn_focus_background_062F6E = 2131101101;
  
  public static final int default_btn_focus_background_ffa633 = 2131101102;
  
  public static final int default_btn_focus_background_ffffff = 2131101103;
  
  public static final int default_btn_focus_text_color_ffffff = 2131101104;
  
  public static final int default_btn_text_color_dae0e3 = 2131101105;
  
  public static final int default_btn_unenable_background_4d3370fe = 2131101106;
  
  public static final int default_clickable_text = 2131101107;
  
  public static final int default_divider_color_ffdae0e3 = 2131101116;
  
  public static final int default_edittext_stroke_color_2a2a2a = 2131101117;
  
  public static final int default_error_text_color_f14a46 = 2131101118;
  
  public static final int default_point_text_color_3370FE = 2131101141;
  
  public static final int default_text_color_1e242a = 2131101147;
  
  public static final int default_text_color_8c959e = 2131101148;
  
  public static final int delete_line_color = 2131101180;
  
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
  
  public static final int dialog_notification_divider_color = 2131101223;
  
  public static final int dialog_notification_title_text_color = 2131101224;
  
  public static final int dialog_notify_open_tip_bg_color = 2131101225;
  
  public static final int dim_foreground_disabled_material_dark = 2131101227;
  
  public static final int dim_foreground_disabled_material_light = 2131101228;
  
  public static final int dim_foreground_material_dark = 2131101229;
  
  public static final int dim_foreground_material_light = 2131101230;
  
  public static final int emui_color_gray_1 = 2131101237;
  
  public static final int emui_color_gray_10 = 2131101238;
  
  public static final int emui_color_gray_7 = 2131101239;
  
  public static final int error_color_material_dark = 2131101240;
  
  public static final int error_color_material_light = 2131101241;
  
  public static final int error_stroke_color = 2131101242;
  
  public static final int exo_black_opacity_60 = 2131101243;
  
  public static final int exo_black_opacity_70 = 2131101244;
  
  public static final int exo_bottom_bar_background = 2131101245;
  
  public static final int exo_edit_mode_background_color = 2131101246;
  
  public static final int exo_error_message_background_color = 2131101247;
  
  public static final int exo_styled_error_message_background = 2131101248;
  
  public static final int exo_white = 2131101249;
  
  public static final int exo_white_opacity_70 = 2131101250;
  
  public static final int file_message_preview_action_btn_txt_color = 2131101254;
  
  public static final int file_message_preview_action_divider_color_recevier = 2131101255;
  
  public static final int file_message_preview_action_divider_color_sender = 2131101256;
  
  public static final int filter_category_greenish_dummy = 2131101265;
  
  public static final int filter_category_greenish_normal = 2131101266;
  
  public static final int foreground_material_dark = 2131101272;
  
  public static final int foreground_material_light = 2131101273;
  
  public static final int forward_contain_bg_color = 2131101274;
  
  public static final int forward_linkpreview_description = 2131101275;
  
  public static final int forward_linkpreview_title = 2131101276;
  
  public static final int forward_voice_message_contain_bg_color = 2131101277;
  
  public static final int group_announcement_hint_txt = 2131101286;
  
  public static final int group_detail_clean_tips = 2131101289;
  
  public static final int guide_2b_pop_btn_bg_color = 2131101290;
  
  public static final int guide_2b_pop_tip_text_color = 2131101291;
  
  public static final int highlighted_text_material_dark = 2131101298;
  
  public static final int highlighted_text_material_light = 2131101299;
  
  public static final int hint_foreground_material_dark = 2131101300;
  
  public static final int hint_foreground_material_light = 2131101301;
  
  public static final int image_edit_bottom_bg_color = 2131101302;
  
  public static final int image_edit_top_bg_color = 2131101303;
  
  public static final int imageeditlibrary_black_90 = 2131101307;
  
  public static final int imageeditlibrary_image_color_text = 2131101308;
  
  public static final int imageeditlibrary_send_text_color_enable = 2131101309;
  
  public static final int imageeditlibrary_send_text_color_un_enable = 2131101310;
  
  public static final int kit_album_folder_textcolor = 2131101323;
  
  public static final int kit_alt_bg_color = 2131101324;
  
  public static final int kit_audio_file_progress_background_color = 2131101325;
  
  public static final int kit_audio_file_progress_bg_color_receive = 2131101326;
  
  public static final int kit_audio_file_progress_color = 2131101327;
  
  public static final int kit_audio_file_progress_color_receive = 2131101328;
  
  public static final int kit_audio_file_progress_thumb_color = 2131101329;
  
  public static final int kit_auto_link_text_color = 2131101330;
  
  public static final int kit_back_to_end_text_color = 2131101331;
  
  public static final int kit_base_title_bottom_text_color = 2131101332;
  
  public static final int kit_bottom_dialog_item_text_color = 2131101333;
  
  public static final int kit_calendar_message_text_color = 2131101334;
  
  public static final int kit_color_d6e2ff = 2131101335;
  
  public static final int kit_color_translate = 2131101336;
  
  public static final int kit_combine_message_chat_history = 2131101337;
  
  public static final int kit_combine_message_summary = 2131101338;
  
  public static final int kit_combine_message_title = 2131101339;
  
  public static final int kit_contact_card_message_line_accept_color = 2131101340;
  
  public static final int kit_contact_card_message_line_sender_color = 2131101341;
  
  public static final int kit_contact_card_tag_send_text_color = 2131101342;
  
  public static final int kit_contact_card_tag_text_color = 2131101343;
  
  public static final int kit_conversation_activity_bg_color = 2131101345;
  
  public static final int kit_conversation_back_to_end_stroke_color = 2131101346;
  
  public static final int kit_conversation_input_mention_text_color = 2131101347;
  
  public static final int kit_conversation_status_bar_color = 2131101348;
  
  public static final int kit_conversation_unread_count = 2131101349;
  
  public static final int kit_conversationlist_unread_count = 2131101350;
  
  public static final int kit_deliver_progress_color = 2131101351;
  
  public static final int kit_divider_line_color = 2131101352;
  
  public static final int kit_emoji_reaction_background = 2131101355;
  
  public static final int kit_emoji_reaction_stroke = 2131101356;
  
  public static final int kit_file_preview_button_bg_color = 2131101357;
  
  public static final int kit_file_preview_download_progress_color = 2131101358;
  
  public static final int kit_forward_conversation_item_bg_color = 2131101359;
  
  public static final int kit_forward_mark_receive_text_color = 2131101360;
  
  public static final int kit_forward_mark_send_text_color = 2131101361;
  
  public static final int kit_forward_message_search_bg_color = 2131101362;
  
  public static final int kit_forward_recent_chat_bg = 2131101363;
  
  public static final int kit_forward_search_layout_bg_color = 2131101364;
  
  public static final int kit_forward_voice_message_size_color = 2131101365;
  
  public static final int kit_gallery_send_text_color_enable = 2131101366;
  
  public static final int kit_gallery_send_text_color_un_enable = 2131101367;
  
  public static final int kit_gif_background = 2131101368;
  
  public static final int kit_gif_load_more_text_color = 2131101369;
  
  public static final int kit_gif_recent_color = 2131101370;
  
  public static final int kit_gif_search_cancel_color = 2131101371;
  
  public static final int kit_gif_trending_text_color = 2131101372;
  
  public static final int kit_group_detail_read_receipt_item_bg_color = 2131101373;
  
  public static final int kit_hq_voice_duration_color = 2131101374;
  
  public static final int kit_hq_voice_duration_disable_color = 2131101375;
  
  public static final int kit_hq_voice_message_time_color = 2131101376;
  
  public static final int kit_hq_voice_message_time_disable_color = 2131101377;
  
  public static final int kit_input_ext_emoticon_bg_color = 2131101378;
  
  public static final int kit_input_ext_emotion_tab_container_line_color = 2131101379;
  
  public static final int kit_input_gallery_board_bg_color = 2131101380;
  
  public static final int kit_input_more_bg_color = 2131101381;
  
  public static final int kit_input_panel_bg_color = 2131101382;
  
  public static final int kit_input_plugin_bg_color = 2131101383;
  
  public static final int kit_input_plugin_item_text_color = 2131101384;
  
  public static final int kit_input_send_text_color = 2131101385;
  
  public static final int kit_input_voice_board_bg_color = 2131101386;
  
  public static final int kit_iv_album_drawable_color = 2131101387;
  
  public static final int kit_link_message_receiver_bg = 2131101388;
  
  public static final int kit_link_message_sender_bg = 2131101389;
  
  public static final int kit_location_divider_color = 2131101390;
  
  public static final int kit_location_indicator_background_color = 2131101391;
  
  public static final int kit_location_indicator_color = 2131101392;
  
  public static final int kit_location_indicator_text_selected_color = 2131101393;
  
  public static final int kit_location_message_content_color = 2131101394;
  
  public static final int kit_location_text_color = 2131101395;
  
  public static final int kit_meeting_1A7565D0_night_337565D0 = 2131101396;
  
  public static final int kit_meeting_btn_disable = 2131101397;
  
  public static final int kit_meeting_disable_color = 2131101398;
  
  public static final int kit_meeting_enable_color = 2131101399;
  
  public static final int kit_meeting_invite_message_text_color = 2131101400;
  
  public static final int kit_mention_input_text_color = 2131101401;
  
  public static final int kit_mention_text_color = 2131101402;
  
  public static final int kit_message_mention_text_bc_color_dark = 2131101403;
  
  public static final int kit_message_mention_text_bc_color_light = 2131101404;
  
  public static final int kit_message_mention_text_color = 2131101405;
  
  public static final int kit_message_mention_text_color_dark = 2131101406;
  
  public static final int kit_message_mention_text_color_light = 2131101407;
  
  public static final int kit_message_options_color = 2131101408;
  
  public static final int kit_msg_hight_light_bg_color = 2131101409;
  
  public static final int kit_msg_read_more = 2131101410;
  
  public static final int kit_network_unavailable_color = 2131101411;
  
  public static final int kit_not_suppot_gmap_txt_color = 2131101412;
  
  public static final int kit_online_file_preview_button_bg_color = 2131101413;
  
  public static final int kit_picture_select_send_color = 2131101414;
  
  public static final int kit_point_height_light_color = 2131101415;
  
  public static final int kit_point_normal_color = 2131101416;
  
  public static final int kit_quick_action_replied_emoji_cancel_txt_color = 2131101417;
  
  public static final int kit_quick_action_replied_emoji_user_div_color = 2131101418;
  
  public static final int kit_quick_action_replied_item_selector_bg_color = 2131101419;
  
  public static final int kit_quick_action_top_btn_bg_color = 2131101420;
  
  public static final int kit_rc_content_time = 2131101421;
  
  public static final int kit_rc_msg_send_time = 2131101422;
  
  public static final int kit_read_receipt_progress_color = 2131101423;
  
  public static final int kit_reference_attach_view_bg = 2131101424;
  
  public static final int kit_reference_attach_view_divide = 2131101425;
  
  public static final int kit_reference_attach_view_divide_media = 2131101426;
  
  public static final int kit_reference_attach_view_media_text = 2131101427;
  
  public static final int kit_reference_attach_view_sender_text = 2131101428;
  
  public static final int kit_reference_attach_view_text = 2131101429;
  
  public static final int kit_reference_link_content = 2131101430;
  
  public static final int kit_reference_link_title = 2131101431;
  
  public static final int kit_reference_media_comment = 2131101432;
  
  public static final int kit_reference_message_content_hight_light_color = 2131101433;
  
  public static final int kit_reference_message_identifier = 2131101434;
  
  public static final int kit_reference_message_identifier_received = 2131101435;
  
  public static final int kit_reference_message_identifier_send = 2131101436;
  
  public static final int kit_reference_message_origin_content_bg_receive = 2131101437;
  
  public static final int kit_reference_message_origin_content_bg_send = 2131101438;
  
  public static final int kit_reference_name = 2131101439;
  
  public static final int kit_reference_name_receivd = 2131101440;
  
  public static final int kit_reference_name_send = 2131101441;
  
  public static final int kit_reference_text_link_content = 2131101442;
  
  public static final int kit_reference_text_link_title = 2131101443;
  
  public static final int kit_search_bar_hint_text_color = 2131101444;
  
  public static final int kit_search_bg_color = 2131101445;
  
  public static final int kit_search_tip_text_color = 2131101446;
  
  public static final int kit_search_title_edit_bg_color = 2131101447;
  
  public static final int kit_secret_title_color = 2131101448;
  
  public static final int kit_select_delete_message_type_text_color = 2131101449;
  
  public static final int kit_share_file_message_file_bg_color = 2131101450;
  
  public static final int kit_single_call_status_bar_bg_color = 2131101451;
  
  public static final int kit_sticker_bottom_divider_color = 2131101452;
  
  public static final int kit_sticker_empty_text_color = 2131101453;
  
  public static final int kit_sticker_folder_text_color = 2131101454;
  
  public static final int kit_sticker_search_list_bg_color = 2131101455;
  
  public static final int kit_title_middle_color = 2131101456;
  
  public static final int kit_unblock_text_color = 2131101457;
  
  public static final int kit_video_progress_sight_loading_color = 2131101458;
  
  public static final int kit_whatapp_message_title_text_clor = 2131101462;
  
  public static final int light_blue_600 = 2131101469;
  
  public static final int light_blue_900 = 2131101470;
  
  public static final int light_blue_A200 = 2131101471;
  
  public static final int light_blue_A400 = 2131101472;
  
  public static final int location_message_address_detail_sender_color = 2131101474;
  
  public static final int login_domestic_divider_color = 2131101475;
  
  public static final int login_domestic_forget_pwd_color = 2131101476;
  
  public static final int login_domestic_pwd_color = 2131101477;
  
  public static final int login_forget_pwd_tip_color = 2131101478;
  
  public static final int login_fragment_register_code_color_1e242a = 2131101479;
  
  public static final int login_line_gray_color = 2131101480;
  
  public static final int login_text_color = 2131101481;
  
  public static final int login_text_gray_color = 2131101482;
  
  public static final int login_title_color = 2131101483;
  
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
  
  public static final int main_backgroud = 2131101896;
  
  public static final int main_btn_normal = 2131101898;
  
  public static final int main_btn_on_click_color = 2131101899;
  
  public static final int main_conversation_list_top_tab_layout_bg = 2131101900;
  
  public static final int main_left_layout_bg_color = 2131101901;
  
  public static final int main_theme_color = 2131101904;
  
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
  
  public static final int materialcolorpicker__black = 2131102061;
  
  public static final int materialcolorpicker__blue = 2131102062;
  
  public static final int materialcolorpicker__dialogcolor = 2131102063;
  
  public static final int materialcolorpicker__dribble = 2131102064;
  
  public static final int materialcolorpicker__dribbledark = 2131102065;
  
  public static final int materialcolorpicker__green = 2131102066;
  
  public static final int materialcolorpicker__grey = 2131102067;
  
  public static final int materialcolorpicker__lightgrey = 2131102068;
  
  public static final int materialcolorpicker__red = 2131102069;
  
  public static final int materialcolorpicker__white = 2131102070;
  
  public static final int media_preview_file_size_text_color = 2131102071;
  
  public static final int meeting_activity_bg_color = 2131102072;
  
  public static final int meeting_activity_title_bg_color = 2131102073;
  
  public static final int meeting_activity_title_status_bar_bg_color = 2131102074;
  
  public static final int meeting_chat_room_text_color = 2131102078;
  
  public static final int meeting_dialog_host_quit_line_color = 2131102080;
  
  public static final int meeting_extension_input_bg_color = 2131102081;
  
  public static final int meeting_fragment_chat_text_color = 2131102082;
  
  public static final int meeting_member_manager_activity_bg_color = 2131102085;
  
  public static final int meeting_member_manager_invite_text_color = 2131102086;
  
  public static final int meeting_member_manager_text_color = 2131102087;
  
  public static final int meeting_setting_item_bg_color = 2131102090;
  
  public static final int meeting_text_color = 2131102091;
  
  public static final int meeting_video_setting_text_color = 2131102093;
  
  public static final int mention_bg = 2131102100;
  
  public static final int message_content_height_light_color = 2131102108;
  
  public static final int message_no_disturb_unread_bg = 2131102109;
  
  public static final int message_reedit_text_color = 2131102110;
  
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
  
  public static final int new_user_profile_text_color = 2131102195;
  
  public static final int new_user_profile_theme_color = 2131102196;
  
  public static final int new_user_profile_title_color = 2131102197;
  
  public static final int notification_action_color_filter = 2131102198;
  
  public static final int notification_icon_bg_color = 2131102199;
  
  public static final int notification_material_background_media_default_color = 2131102200;
  
  public static final int off_ver_code_btn_bc = 2131102202;
  
  public static final int off_ver_code_btn_clicked_bc = 2131102203;
  
  public static final int official_account_deactivated_tag_bc_color = 2131102210;
  
  public static final int online_file_receive_message_item_bc_color = 2131102223;
  
  public static final int online_file_receive_message_item_top_bc_color = 2131102224;
  
  public static final int online_file_receive_skeleton_item_bc_color = 2131102225;
  
  public static final int online_file_send_message_item_bc_color = 2131102226;
  
  public static final int online_file_send_message_item_drive_color = 2131102227;
  
  public static final int online_file_send_message_item_time_color = 2131102228;
  
  public static final int online_file_send_message_item_top_bc_color = 2131102229;
  
  public static final int online_file_send_skeleton_item_bc_color = 2131102230;
  
  public static final int out_share_download_dialog_progress_bg_color = 2131102231;
  
  public static final int out_share_download_dialog_progress_color = 2131102232;
  
  public static final int out_share_download_dialog_progress_error_color = 2131102233;
  
  public static final int out_share_download_dialog_retry_enabke_clor = 2131102234;
  
  public static final int out_share_download_dialog_retry_unenabke_clor = 2131102235;
  
  public static final int picture_color_20 = 2131102248;
  
  public static final int picture_color_20c064 = 2131102249;
  
  public static final int picture_color_394a3e = 2131102250;
  
  public static final int picture_color_4d = 2131102251;
  
  public static final int picture_color_4e4d4e = 2131102252;
  
  public static final int picture_color_53575e = 2131102253;
  
  public static final int picture_color_70 = 2131102254;
  
  public static final int picture_color_80 = 2131102255;
  
  public static final int picture_color_9b = 2131102256;
  
  public static final int picture_color_a83 = 2131102257;
  
  public static final int picture_color_aab2bd = 2131102258;
  
  public static final int picture_color_ba3 = 2131102259;
  
  public static final int picture_color_bfe85d = 2131102260;
  
  public static final int picture_color_black = 2131102261;
  
  public static final int picture_color_blue = 2131102262;
  
  public static final int picture_color_db = 2131102263;
  
  public static final int picture_color_e = 2131102264;
  
  public static final int picture_color_e0ff6100 = 2131102265;
  
  public static final int picture_color_eb = 2131102266;
  
  public static final int picture_color_ec = 2131102267;
  
  public static final int picture_color_f0 = 2131102268;
  
  public static final int picture_color_f2 = 2131102269;
  
  public static final int picture_color_fa = 2131102270;
  
  public static final int picture_color_fa632d = 2131102271;
  
  public static final int picture_color_ffd042 = 2131102272;
  
  public static final int picture_color_ffe85d = 2131102273;
  
  public static final int picture_color_grey = 2131102274;
  
  public static final int picture_color_grey_3e = 2131102275;
  
  public static final int picture_color_half_grey = 2131102276;
  
  public static final int picture_color_layout_bg = 2131102277;
  
  public static final int picture_color_light_grey = 2131102278;
  
  public static final int picture_color_top = 2131102279;
  
  public static final int picture_color_transparent = 2131102280;
  
  public static final int picture_color_transparent_e0db = 2131102281;
  
  public static final int picture_color_transparent_white = 2131102282;
  
  public static final int picture_color_white = 2131102283;
  
  public static final int player_buffered_color = 2131102285;
  
  public static final int player_unplayed_color = 2131102286;
  
  public static final int preference_fallback_accent_color = 2131102287;
  
  public static final int preview_comment_text_color = 2131102291;
  
  public static final int preview_mentioned_text_color = 2131102293;
  
  public static final int primary_dark_material_dark = 2131102300;
  
  public static final int primary_dark_material_light = 2131102301;
  
  public static final int primary_material_dark = 2131102302;
  
  public static final int primary_material_light = 2131102303;
  
  public static final int primary_text_default_material_dark = 2131102304;
  
  public static final int primary_text_default_material_light = 2131102305;
  
  public static final int primary_text_disabled_material_dark = 2131102306;
  
  public static final int primary_text_disabled_material_light = 2131102307;
  
  public static final int quit_group_text_color = 2131102316;
  
  public static final int rc_EmoticonTab_bg_select_color = 2131102320;
  
  public static final int rc_auxiliary_color = 2131102321;
  
  public static final int rc_background_color = 2131102322;
  
  public static final int rc_background_main_color = 2131102323;
  
  public static final int rc_blue = 2131102324;
  
  public static final int rc_conversation_list_item_divider = 2131102325;
  
  public static final int rc_destruct_base_color = 2131102326;
  
  public static final int rc_dialog_bottom_item_space_color = 2131102327;
  
  public static final int rc_dialog_bottom_selection_separate_color = 2131102328;
  
  public static final int rc_dialog_bottom_text_color = 2131102329;
  
  public static final int rc_dialog_bottom_text_title_color = 2131102330;
  
  public static final int rc_divider_color = 2131102331;
  
  public static final int rc_extension_normal = 2131102332;
  
  public static final int rc_file_preview_name = 2131102333;
  
  public static final int rc_image_count_down = 2131102336;
  
  public static final int rc_item_background_color = 2131102337;
  
  public static final int rc_item_space_color = 2131102338;
  
  public static final int rc_item_top_color = 2131102339;
  
  public static final int rc_link_message_description = 2131102340;
  
  public static final int rc_link_message_dividing = 2131102341;
  
  public static final int rc_link_message_title = 2131102342;
  
  public static final int rc_location_text = 2131102343;
  
  public static final int rc_main_theme = 2131102344;
  
  public static final int rc_map_list_divider_color = 2131102345;
  
  public static final int rc_map_list_text_color = 2131102346;
  
  public static final int rc_map_list_text_grey_color = 2131102347;
  
  public static final int rc_map_search_highlight_color = 2131102348;
  
  public static final int rc_map_send_enabled = 2131102349;
  
  public static final int rc_map_send_not_enabled = 2131102350;
  
  public static final int rc_message_long_click_pop_shadow_color = 2131102351;
  
  public static final int rc_new_message_divider_text_color = 2131102352;
  
  public static final int rc_notice_error_bg = 2131102353;
  
  public static final int rc_popup_dialog_list_divider_color = 2131102354;
  
  public static final int rc_popup_dialog_prompt_cancel_color = 2131102355;
  
  public static final int rc_popup_dialog_prompt_clear_color = 2131102356;
  
  public static final int rc_popup_dialog_prompt_ok_color = 2131102357;
  
  public static final int rc_popup_dialog_text_color = 2131102358;
  
  public static final int rc_read_receipt_status = 2131102359;
  
  public static final int rc_reference_content_send_color = 2131102360;
  
  public static final int rc_reference_file_name = 2131102361;
  
  public static final int rc_reference_sent_mark_bg = 2131102362;
  
  public static final int rc_reference_text_link_color = 2131102363;
  
  public static final int rc_reference_title_color = 2131102364;
  
  public static final int rc_rich_content = 2131102365;
  
  public static final int rc_rich_title = 2131102366;
  
  public static final int rc_secondary_color = 2131102367;
  
  public static final int rc_text_color_notification = 2131102368;
  
  public static final int rc_text_color_primary_inverse = 2131102369;
  
  public static final int rc_text_main_color = 2131102370;
  
  public static final int rc_transparent_color = 2131102371;
  
  public static final int rc_voice_color = 2131102372;
  
  public static final int rc_warning_color = 2131102375;
  
  public static final int rc_white_color = 2131102376;
  
  public static final int red_dark = 2131102377;
  
  public static final int reference_msg_span_receive_color_8C959E_night_7A7A7A = 2131102378;
  
  public static final int reference_msg_span_sender_color_8C959E_night_BD9BD6 = 2131102379;
  
  public static final int reference_span_drawable_color = 2131102380;
  
  public static final int ripple_material_dark = 2131102384;
  
  public static final int ripple_material_light = 2131102385;
  
  public static final int robot_card_end_color = 2131102386;
  
  public static final int robot_card_start_color = 2131102387;
  
  public static final int robot_title_color = 2131102388;
  
  public static final int search_team_name_txt_color = 2131102403;
  
  public static final int secondary_text_default_material_dark = 2131102405;
  
  public static final int secondary_text_default_material_light = 2131102406;
  
  public static final int secondary_text_disabled_material_dark = 2131102407;
  
  public static final int secondary_text_disabled_material_light = 2131102408;
  
  public static final int seekbar_color = 2131102409;
  
  public static final int send_button_text_color_text_selector = 2131102415;
  
  public static final int setting_item_bg = 2131102416;
  
  public static final int setting_item_bg_press = 2131102417;
  
  public static final int shallow_text_color = 2131102418;
  
  public static final int share_dialog_faile_text_color = 2131102419;
  
  public static final int share_dialog_import_btn_text_color = 2131102420;
  
  public static final int share_dialog_progress_bar_bg_color = 2131102421;
  
  public static final int share_dialog_progress_bar_pro_color = 2131102422;
  
  public static final int share_dialog_progress_text_color = 2131102423;
  
  public static final int starred_empty_tips_color = 2131102428;
  
  public static final int summary_span_drawable_color = 2131102431;
  
  public static final int switch_thumb_disabled_material_dark = 2131102435;
  
  public static final int switch_thumb_disabled_material_light = 2131102436;
  
  public static final int switch_thumb_material_dark = 2131102437;
  
  public static final int switch_thumb_material_light = 2131102438;
  
  public static final int switch_thumb_normal_material_dark = 2131102439;
  
  public static final int switch_thumb_normal_material_light = 2131102440;
  
  public static final int tenor_sdk_primary_color = 2131102457;
  
  public static final int tenor_sdk_primary_dark_color = 2131102458;
  
  public static final int text_black = 2131102459;
  
  public static final int text_blue = 2131102460;
  
  public static final int text_hint_gray = 2131102472;
  
  public static final int timer_bg_color = 2131102473;
  
  public static final int tips_dialog_progress_bar_bg_color = 2131102474;
  
  public static final int tips_dialog_progress_bar_pro_color = 2131102475;
  
  /**
   * The jump from 2131102475 on tips_dialog_progress_bar_pro_color to 2131102546 here is 71.
   */
  public static final int tooltip_background_dark = 2131102546;
  
  public static final int tooltip_background_light = 2131102547;
  
  public static final int transparent = 2131102548;
  
  public static final int umbrella_bg = 2131102549;
  
  public static final int umbrella_conversation_annouce_bg = 2131102550;
  
  public static final int umbrella_conversation_annouce_text = 2131102551;
  
  public static final int umbrella_dialog_select_picture_btn_text = 2131102552;
  
  public static final int umbrella_login_text_button_color = 2131102553;
  
  public static final int umbrella_main_title_more_text_color = 2131102554;
  
  public static final int umbrella_new_friends_divider = 2131102555;
  
  public static final int umbrella_new_friends_is_null_text = 2131102556;
  
  public static final int umbrella_privacy_blacklist_text = 2131102557;
  
  public static final int umbrella_search_title_bar_et_hite = 2131102558;
  
  public static final int umbrella_set_account_update_password_tag = 2131102559;
  
  public static final int umbrella_tab_text_selector = 2131102560;
  
  public static final int umbrella_title_bar_line = 2131102561;
  
  public static final int umbrella_title_bg = 2131102562;
  
  public static final int verifi_code_time_out_text_color = 2131102565;
  
  public static final int verifi_code_under_line_color = 2131102566;
  
  public static final int verify_code_title_text_color = 2131102567;
  
  public static final int white = 2131102568;
  
  public static final int white_75p = 2131102569;
  
  public static final int white_board_pencil_color_black = 2131102583;
  
  public static final int white_board_pencil_color_blue = 2131102584;
  
  public static final int white_board_pencil_color_cyan = 2131102585;
  
  public static final int white_board_pencil_color_gray = 2131102586;
  
  public static final int white_board_pencil_color_green = 2131102587;
  
  public static final int white_board_pencil_color_orange = 2131102588;
  
  public static final int white_board_pencil_color_purple = 2131102589;
  
  public static final int white_board_pencil_color_red = 2131102590;
  
  public static final int white_board_pencil_color_yellow = 2131102591;
  
  public static final int white_no_adapt = 2131102592;
  
  public static final int widget_color_e3ceff_night_1affffff = 2131102593;
  
  public static final int widget_color_ececec_night_54626b = 2131102594;
  
  public static final int widget_color_f2f2f2_night_1affffff = 2131102595;
  
  public static final int widget_color_ffffff_night_0f1c24 = 2131102596;
  
  public static final int widget_color_ffffff_night_b0c0cb = 2131102597;
  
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
   * This is the largest value in the table at 2131102607, yet the count of fields is far smaller
   * than the 2959 integers from 2131099648 up to here. The span between the first and last
   * constant therefore cannot be used as a size for arrays indexed by these values.
   */
  public static final int zxing_viewfinder_mask = 2131102607;
  
  /**
   * This is the only constructor, and it is private, so no code outside the class can create an
   * instance. Since the class holds nothing but static constants, an instance would carry no state
   * anyway.
   */
  private R$color() {}
}
