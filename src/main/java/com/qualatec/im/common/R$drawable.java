/*
 * Holds named int IDs for drawable resources and nothing else: the class has no methods, no
 * mutable state and no required call order, only 1045 public static final int fields and a private
 * constructor. Each value has the Android resource ID form 0x7f08xxxx. The top byte 0x7f is the
 * package byte Android uses for an app's own resources, every field here shares the next byte
 * 0x08, and the low 16 bits are an entry index. Down the list, the indexes rise in the same order
 * as the names, which is character order. Many runs are contiguous, but gaps separate groups, so
 * no ID may be worked out from a neighbour by adding or subtracting.
 */
package com.qualatec.im.common;

/**
 * Because the class is final and its only constructor is private, it can be neither subclassed nor
 * instantiated, and callers read it only through static field access. Each field is a static final
 * int with a constant initializer, so Java copies its value into every class that reads it at
 * compile time. A caller compiled against an old value keeps that old value until it is itself
 * recompiled. Being constant expressions, the fields can also serve as case labels in a switch.
 */
public final class R$drawable {

  /**
   * The first and lowest entry is 0x7f08004f, which is 2131230720 (0x7f080000) plus 79, or
   * 2131230799 in decimal. The top byte 0x7f is below 0x80, so this value and every larger one
   * here stays positive in a 32-bit signed int. The names that begin here run without a gap
   * through 0x7f08009d: 79 constants over the 79 indexes 79 to 157.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08004f;

  public static final int abc_action_bar_item_background_material = 0x7f080050;

  public static final int abc_btn_borderless_material = 0x7f080051;

  public static final int abc_btn_check_material = 0x7f080052;

  public static final int abc_btn_check_material_anim = 0x7f080053;

  /**
   * The _000 and _015 suffixes here, and the matching pairs below, are compared character by
   * character. That makes 0x54 come before 0x55, the same order the suffixes have as digits.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080054;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080055;

  public static final int abc_btn_colored_material = 0x7f080056;

  public static final int abc_btn_default_mtrl_shape = 0x7f080057;

  public static final int abc_btn_radio_material = 0x7f080058;

  public static final int abc_btn_radio_material_anim = 0x7f080059;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08005a;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08005b;

  /**
   * The two switch-related names differ only in their numeric suffix, and their values, 0x5c and
   * 0x5d, are adjacent, matching the character order of "00001" before "00012".
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08005c;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08005d;

  public static final int abc_cab_background_internal_bg = 0x7f08005e;

  public static final int abc_cab_background_top_material = 0x7f08005f;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080060;

  public static final int abc_control_background_material = 0x7f080061;

  public static final int abc_dialog_material_background = 0x7f080062;

  public static final int abc_edit_text_material = 0x7f080063;

  /**
   * The abc_ic_ names from here to 0x72 sit inside the contiguous run, so their low 16 bits go
   * 0x64, 0x65 and so on, one step per line with no skipped index.
   */
  public static final int abc_ic_ab_back_material = 0x7f080064;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080065;

  public static final int abc_ic_clear_material = 0x7f080066;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080067;

  public static final int abc_ic_go_search_api_material = 0x7f080068;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080069;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08006a;

  public static final int abc_ic_menu_overflow_material = 0x7f08006b;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08006c;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08006d;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08006e;

  public static final int abc_ic_search_api_material = 0x7f08006f;

  public static final int abc_ic_voice_search_api_material = 0x7f080070;

  public static final int abc_item_background_holo_dark = 0x7f080071;

  public static final int abc_item_background_holo_light = 0x7f080072;

  public static final int abc_list_divider_material = 0x7f080073;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080074;

  public static final int abc_list_focused_holo = 0x7f080075;

  public static final int abc_list_longpressed_holo = 0x7f080076;

  public static final int abc_list_pressed_holo_dark = 0x7f080077;

  public static final int abc_list_pressed_holo_light = 0x7f080078;

  /**
   * The two transition entries differ only by their final word, and "dark" sorts before "light",
   * so dark takes 0x79 and light takes 0x7a. The same dark-then-light order holds for each holo
   * pair around here.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080079;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f08007a;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f08007b;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08007c;

  public static final int abc_list_selector_holo_dark = 0x7f08007d;

  public static final int abc_list_selector_holo_light = 0x7f08007e;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08007f;

  public static final int abc_popup_background_mtrl_mult = 0x7f080080;

  public static final int abc_ratingbar_indicator_material = 0x7f080081;

  public static final int abc_ratingbar_material = 0x7f080082;

  public static final int abc_ratingbar_small_material = 0x7f080083;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080084;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080085;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080086;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080087;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080088;

  public static final int abc_seekbar_thumb_material = 0x7f080089;

  public static final int abc_seekbar_tick_mark_material = 0x7f08008a;

  public static final int abc_seekbar_track_material = 0x7f08008b;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08008c;

  public static final int abc_spinner_textfield_background_material = 0x7f08008d;

  public static final int abc_star_black_48dp = 0x7f08008e;

  public static final int abc_star_half_black_48dp = 0x7f08008f;

  public static final int abc_switch_thumb_material = 0x7f080090;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080091;

  public static final int abc_tab_indicator_material = 0x7f080092;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080093;

  public static final int abc_text_cursor_material = 0x7f080094;

  public static final int abc_text_select_handle_left_mtrl = 0x7f080095;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f080096;

  public static final int abc_text_select_handle_right_mtrl = 0x7f080097;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080098;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080099;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08009a;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08009b;

  public static final int abc_textfield_search_material = 0x7f08009c;

  /**
   * This is the last entry of the 79-value run, 0x9d, or 2131230877 in decimal. The next value
   * does not follow it directly.
   */
  public static final int abc_vector_test = 0x7f08009d;

  /**
   * The index jumps from 0x9d to 0xa9 here, so the 11 indexes 0x9e to 0xa8 have no constant in
   * this class. A loop or a table that assumed consecutive IDs would hit missing entries in that
   * span.
   */
  public static final int app_main_login_text_selector = 0x7f0800a9;

  /**
   * The index moves from 0xa9 to 0xad, so 0xaa, 0xab and 0xac have no constant in this class.
   */
  public static final int app_webview_reload = 0x7f0800ad;

  /**
   * Two indexes, 0xae and 0xaf, are skipped before this value, 0xb0.
   */
  public static final int audio_player_progress_bar = 0x7f0800b0;

  /**
   * The hide and show entries sit at the adjacent indexes 0xb2 and 0xb3, with 0xb1 absent just
   * before them.
   */
  public static final int avd_hide_password = 0x7f0800b2;

  public static final int avd_show_password = 0x7f0800b3;

  /**
   * The names that begin here hold the 44 consecutive indexes from 0xb5 (181) to 0xe0 (224), with
   * no gap in the span. The last of them, on the baselibe_ line, is included.
   */
  public static final int baselib_beem_edit_text_custom_cursor_color = 0x7f0800b5;

  public static final int baselib_beem_tips_dialog_background_shape = 0x7f0800b6;

  public static final int baselib_default_btn_dialog_button_sure = 0x7f0800b7;

  public static final int baselib_default_btn_write = 0x7f0800b8;

  public static final int baselib_default_layout_dialog_bg_color = 0x7f0800b9;

  public static final int baselib_default_layout_write = 0x7f0800ba;

  public static final int baselib_dialog_background_shape = 0x7f0800bb;

  public static final int baselib_dialog_black_background = 0x7f0800bc;

  public static final int baselib_dialog_permission_beem_icon = 0x7f0800bd;

  public static final int baselib_dialog_positive_seletor = 0x7f0800be;

  public static final int baselib_dialog_single_positive_seletor = 0x7f0800bf;

  /**
   * The baselib_img_ entries form a tight block of 18 constants, 0xc0 to 0xd1 (192 to 209),
   * matching the 18 names from content_is_empty down to no_todo.
   */
  public static final int baselib_img_content_is_empty = 0x7f0800c0;

  public static final int baselib_img_deleted = 0x7f0800c1;

  public static final int baselib_img_document_deleted = 0x7f0800c2;

  public static final int baselib_img_failed_to_load = 0x7f0800c3;

  public static final int baselib_img_img_no_network = 0x7f0800c4;

  public static final int baselib_img_media_no_content = 0x7f0800c5;

  public static final int baselib_img_no_access = 0x7f0800c6;

  public static final int baselib_img_no_applicant = 0x7f0800c7;

  public static final int baselib_img_no_assignee = 0x7f0800c8;

  public static final int baselib_img_no_chat = 0x7f0800c9;

  public static final int baselib_img_no_gif = 0x7f0800ca;

  public static final int baselib_img_no_link_content = 0x7f0800cb;

  public static final int baselib_img_no_media = 0x7f0800cc;

  public static final int baselib_img_no_permission = 0x7f0800cd;

  public static final int baselib_img_no_recent_emoji = 0x7f0800ce;

  public static final int baselib_img_no_result_found = 0x7f0800cf;

  public static final int baselib_img_no_starred = 0x7f0800d0;

  public static final int baselib_img_no_todo = 0x7f0800d1;

  /**
   * Two loading animation IDs live under different prefixes: baselib_loading_anim here is 0xd2,
   * and loading_anim further down is 0x68c. They are separate constants with separate values, so
   * one cannot stand in for the other.
   */
  public static final int baselib_loading_anim = 0x7f0800d2;

  public static final int baselib_message_anim_loading_dialog_bg = 0x7f0800d3;

  public static final int baselib_message_bottom_background_shape = 0x7f0800d4;

  public static final int baselib_message_bottom_image_background_shape = 0x7f0800d5;

  public static final int baselib_permission_dialog2_continue_bkg = 0x7f0800d6;

  public static final int baselib_permission_icon_contacts = 0x7f0800d7;

  public static final int baselib_permission_icon_notification = 0x7f0800d8;

  public static final int baselib_permission_icon_photo_call = 0x7f0800d9;

  public static final int baselib_permission_icon_storage = 0x7f0800da;

  public static final int baselib_rtc_notification_small_icon = 0x7f0800db;

  public static final int baselib_shap_bg_bottom_dialog_item = 0x7f0800dc;

  public static final int baselib_tips_progress_bg = 0x7f0800dd;

  public static final int baselib_toast_bg = 0x7f0800de;

  public static final int baselib_zxing_scanline = 0x7f0800df;

  /**
   * This name sorts after every baselib_ name because "_" (0x5F) is lower than "e" (0x65) in
   * character order. Its value, 0xe0, therefore comes right after 0xdf.
   */
  public static final int baselibe_dialog_negative_seletor = 0x7f0800e0;

  /**
   * A new prefix starts here at 0xe8 (232), after 7 unused indexes, 0xe1 to 0xe7. The 54 names
   * from here through 0x258 (600) are spread across 369 indexes, so gaps inside this group are
   * common.
   */
  public static final int beem_broadcast_conversation_portrait = 0x7f0800e8;

  public static final int beem_contact_address_book_permission = 0x7f0800f3;

  /**
   * The value leaps from 0xf3 to 0x11b, leaving 39 indexes without a constant in this class.
   */
  public static final int beem_contact_kit_ic_item_department = 0x7f08011b;

  public static final int beem_contact_kit_ic_item_external = 0x7f08011c;

  public static final int beem_contact_search_shape = 0x7f080137;

  public static final int beem_contact_shap_bg_bottom_dialog_item = 0x7f08013e;

  public static final int beem_contact_shap_bg_center_dialog_item = 0x7f08013f;

  public static final int beem_contact_shap_bg_reload_btn_selected = 0x7f080141;

  public static final int beem_contact_shap_bg_retry_btn_selected = 0x7f080142;

  public static final int beem_conversation_audio_pause_btn = 0x7f080147;

  public static final int beem_conversation_audio_play_btn = 0x7f080148;

  public static final int beem_conversation_audio_player_close_btn = 0x7f080149;

  public static final int beem_conversation_audio_player_microphone = 0x7f08014a;

  /**
   * Index 0x14b has no constant here: 0x14a above is followed directly by 0x14c.
   */
  public static final int beem_conversation_btn_background_shape = 0x7f08014c;

  public static final int beem_conversation_checkmark = 0x7f080153;

  public static final int beem_conversation_disappearing = 0x7f080157;

  public static final int beem_conversation_drive_permission_selected = 0x7f080159;

  public static final int beem_conversation_drive_permission_unselected = 0x7f08015a;

  /**
   * The jump from 0x15a to 0x1a0 skips 69 indexes, the widest gap inside this prefix group.
   */
  public static final int beem_conversation_limit_time_icon = 0x7f0801a0;

  /**
   * The search clear and the last and next entries hold the seven consecutive indexes 0x1bd to
   * 0x1c3. Each last and next trio sorts as disable, normal, selector, so those three take
   * consecutive IDs in that order.
   */
  public static final int beem_conversation_search_clear = 0x7f0801bd;

  public static final int beem_conversation_search_last_disable = 0x7f0801be;

  public static final int beem_conversation_search_last_normal = 0x7f0801bf;

  public static final int beem_conversation_search_last_selector = 0x7f0801c0;

  public static final int beem_conversation_search_next_disable = 0x7f0801c1;

  public static final int beem_conversation_search_next_normal = 0x7f0801c2;

  public static final int beem_conversation_search_next_selector = 0x7f0801c3;

  public static final int beem_conversation_setting_entrance_icon = 0x7f0801c6;

  public static final int beem_conversation_subscript_disappear_time_bg = 0x7f0801d7;

  public static final int beem_conversation_todo_delete_selected = 0x7f0801d9;

  public static final int beem_conversation_todo_edit_selected = 0x7f0801da;

  public static final int beem_dialog_join_group_avatar_default = 0x7f0801e0;

  public static final int beem_dialog_join_group_shape = 0x7f0801e1;

  public static final int beem_edit_org_dialog_background_shape = 0x7f0801e3;

  public static final int beem_ic_switchbtn_thumb = 0x7f0801ec;

  public static final int beem_icon_file_type_audio = 0x7f0801ed;

  public static final int beem_join_create_org_card_background_shape = 0x7f0801ef;

  public static final int beem_main_btn_click_selector = 0x7f0801f9;

  public static final int beem_material_alert_dialog_backgroud = 0x7f0801fb;

  public static final int beem_meeting_end_for_all = 0x7f0801fd;

  public static final int beem_meeting_leave_meeting = 0x7f0801fe;

  public static final int beem_mine_setting_item_selector = 0x7f080204;

  public static final int beem_progressbar_style = 0x7f080210;

  public static final int beem_rv_item_selector = 0x7f080214;

  public static final int beem_sample_bottom_sheet_dialog_backgroud = 0x7f080215;

  /**
   * The long descriptive name is used exactly as written, and its value 0x21d follows 0x215 with 7
   * unused indexes between them.
   */
  public static final int beem_select_country_color_f7f7f7_radius_4_shape = 0x7f08021d;

  /**
   * Four shape entries run 0x235, 0x236, 0x237, then 0x239, so 0x238 is absent even within this
   * short block.
   */
  public static final int beem_shape_bg_radius_8_8_0_0 = 0x7f080235;

  public static final int beem_shape_cccccc_circle = 0x7f080236;

  public static final int beem_shape_color_radius_20 = 0x7f080237;

  public static final int beem_shape_ffffff_7565d0_circle = 0x7f080239;

  public static final int beem_shape_ffffffff_corner_10 = 0x7f08023c;

  public static final int beem_switchbtn_check_selector = 0x7f080248;

  public static final int beem_team_tag_background = 0x7f080255;

  public static final int beem_ultr_select_file = 0x7f080257;

  public static final int beem_ultr_take_photo = 0x7f080258;

  /**
   * After the group ends at 0x258, 21 indexes are skipped. The three bg_circle_ entries then hold
   * 0x26e to 0x270 in a row.
   */
  public static final int bg_circle_1e1e1e_night_1affffff = 0x7f08026e;

  public static final int bg_circle_f4f4f4_night_1a000000 = 0x7f08026f;

  public static final int bg_circle_f8fafb_night_000000 = 0x7f080270;

  /**
   * Six indexes, 0x271 to 0x276, are unused before this value, 0x277.
   */
  public static final int bg_edit_text_grey = 0x7f080277;

  /**
   * The value jumps from 0x277 to 0x2d8, so 96 indexes in between have no constant in this class.
   */
  public static final int bottom_menu_btn_selector = 0x7f0802d8;

  public static final int bottom_menu_mid_btn_selector = 0x7f0802d9;

  public static final int bottom_menu_top_btn_selector = 0x7f0802da;

  /**
   * The two entries sharing this prefix are adjacent at 0x2de and 0x2df, with "_progress" sorting
   * after the shorter name it extends.
   */
  public static final int brvah_sample_footer_loading = 0x7f0802de;

  public static final int brvah_sample_footer_loading_progress = 0x7f0802df;

  /**
   * The btn_ entries cover 0x2e1 to 0x2e9 but hold only 8 of those 9 indexes, because 0x2e5 is
   * missing between the checkbox and radio names.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0802e1;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0802e2;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0802e3;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0802e4;

  public static final int btn_radio_off_mtrl = 0x7f0802e6;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0802e7;

  public static final int btn_radio_on_mtrl = 0x7f0802e8;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0802e9;

  /**
   * This value, 0x316 (790), stands alone: 44 indexes before it and 75 after it are unused.
   */
  public static final int business_card_loading_anim_bg = 0x7f080316;

  /**
   * The names beginning here fill the 21 consecutive indexes 0x362 (866) to 0x376 (886).
   */
  public static final int cm_item_media_bottom_info_shape_bg = 0x7f080362;

  public static final int cm_item_media_icon_folder_tag = 0x7f080363;

  public static final int cm_item_media_icon_gif_tag = 0x7f080364;

  public static final int cm_item_media_icon_selected_tag = 0x7f080365;

  public static final int cm_item_media_icon_star_tag = 0x7f080366;

  public static final int cm_item_media_icon_video_tag = 0x7f080367;

  public static final int cm_item_media_selected_shape_bg = 0x7f080368;

  public static final int cm_meeting_invite_msg_title_bg_shape = 0x7f080369;

  public static final int cm_poll_msg_sender_title_bg_shape = 0x7f08036a;

  /**
   * The summary entries from contact_card down to voice_receiver hold the 12 indexes 0x36b to
   * 0x376 without a gap. Within them, voice, voice_listened and voice_receiver are consecutive
   * because each extends the one before.
   */
  public static final int cm_summary_emoji_contact_card = 0x7f08036b;

  public static final int cm_summary_emoji_file = 0x7f08036c;

  public static final int cm_summary_emoji_gif = 0x7f08036d;

  public static final int cm_summary_emoji_location = 0x7f08036e;

  public static final int cm_summary_emoji_meet_invite = 0x7f08036f;

  public static final int cm_summary_emoji_photo = 0x7f080370;

  public static final int cm_summary_emoji_poll = 0x7f080371;

  public static final int cm_summary_emoji_sticker = 0x7f080372;

  public static final int cm_summary_emoji_video = 0x7f080373;

  public static final int cm_summary_emoji_voice = 0x7f080374;

  public static final int cm_summary_emoji_voice_listened = 0x7f080375;

  public static final int cm_summary_emoji_voice_receiver = 0x7f080376;

  /**
   * After six unused indexes, the names beginning here fill the 23 consecutive indexes 0x37d (893)
   * to 0x393 (915).
   */
  public static final int com_facebook_auth_dialog_background = 0x7f08037d;

  public static final int com_facebook_auth_dialog_cancel_background = 0x7f08037e;

  public static final int com_facebook_auth_dialog_header_background = 0x7f08037f;

  public static final int com_facebook_button_background = 0x7f080380;

  public static final int com_facebook_button_icon = 0x7f080381;

  public static final int com_facebook_button_like_background = 0x7f080382;

  public static final int com_facebook_button_like_icon_selected = 0x7f080383;

  public static final int com_facebook_button_send_background = 0x7f080384;

  public static final int com_facebook_button_send_icon_blue = 0x7f080385;

  public static final int com_facebook_button_send_icon_white = 0x7f080386;

  public static final int com_facebook_close = 0x7f080387;

  public static final int com_facebook_favicon_blue = 0x7f080388;

  public static final int com_facebook_profile_picture_blank_portrait = 0x7f080389;

  public static final int com_facebook_profile_picture_blank_square = 0x7f08038a;

  public static final int com_facebook_send_button_icon = 0x7f08038b;

  /**
   * The tooltip entries come in black and blue sets of four, and each set sorts background,
   * bottomnub, topnub, xout, so the same word lands 4 indexes apart between the colours, as with
   * 0x38c and 0x390.
   */
  public static final int com_facebook_tooltip_black_background = 0x7f08038c;

  public static final int com_facebook_tooltip_black_bottomnub = 0x7f08038d;

  public static final int com_facebook_tooltip_black_topnub = 0x7f08038e;

  public static final int com_facebook_tooltip_black_xout = 0x7f08038f;

  public static final int com_facebook_tooltip_blue_background = 0x7f080390;

  public static final int com_facebook_tooltip_blue_bottomnub = 0x7f080391;

  public static final int com_facebook_tooltip_blue_topnub = 0x7f080392;

  public static final int com_facebook_tooltip_blue_xout = 0x7f080393;

  /**
   * Index 0x394 is skipped, and this entry takes 0x395.
   */
  public static final int common_bg_simple_gallery_video = 0x7f080395;

  /**
   * The names with this prefix and no u-code suffix number 64, spread over the 65 indexes 0x396
   * (918) to 0x3d6 (982). Only 0x3c6 has no constant in that span.
   */
  public static final int common_business_alert_dialog_bc = 0x7f080396;

  public static final int common_business_beem_user_state_selected_icon = 0x7f080397;

  public static final int common_business_bot_background_shape = 0x7f080398;

  public static final int common_business_bottom_sheet_dialog_backgroud = 0x7f080399;

  public static final int common_business_default_portrait = 0x7f08039a;

  public static final int common_business_emoji_grid_item_selector = 0x7f08039b;

  public static final int common_business_ic_group_call_conversation_detail = 0x7f08039c;

  public static final int common_business_ic_save_contact = 0x7f08039d;

  public static final int common_business_ic_title_add = 0x7f08039e;

  public static final int common_business_ic_title_arrow_back = 0x7f08039f;

  public static final int common_business_ic_title_back = 0x7f0803a0;

  public static final int common_business_ic_title_black_mode_back = 0x7f0803a1;

  public static final int common_business_ic_title_calendar = 0x7f0803a2;

  public static final int common_business_ic_title_call = 0x7f0803a3;

  public static final int common_business_ic_title_call_detail = 0x7f0803a4;

  public static final int common_business_ic_title_contact_detail_back = 0x7f0803a5;

  public static final int common_business_ic_title_down_arrow = 0x7f0803a6;

  public static final int common_business_ic_title_drive_commit = 0x7f0803a7;

  public static final int common_business_ic_title_drive_full_page = 0x7f0803a8;

  public static final int common_business_ic_title_drive_paging = 0x7f0803a9;

  public static final int common_business_ic_title_drive_redo = 0x7f0803aa;

  public static final int common_business_ic_title_drive_redo_dis = 0x7f0803ab;

  public static final int common_business_ic_title_drive_transfer = 0x7f0803ac;

  public static final int common_business_ic_title_drive_undo = 0x7f0803ad;

  public static final int common_business_ic_title_drive_undo_dis = 0x7f0803ae;

  public static final int common_business_ic_title_drop_down = 0x7f0803af;

  public static final int common_business_ic_title_edit = 0x7f0803b0;

  /**
   * The edit_ entries run in a straight line from 0x3b1 to 0x3c0, and their alphabetical order
   * decides the IDs: add_reaction, back, copy, delete and onward.
   */
  public static final int common_business_ic_title_edit_add_reaction = 0x7f0803b1;

  public static final int common_business_ic_title_edit_back = 0x7f0803b2;

  public static final int common_business_ic_title_edit_copy = 0x7f0803b3;

  public static final int common_business_ic_title_edit_delete = 0x7f0803b4;

  public static final int common_business_ic_title_edit_forward = 0x7f0803b5;

  public static final int common_business_ic_title_edit_more = 0x7f0803b6;

  public static final int common_business_ic_title_edit_pin = 0x7f0803b7;

  public static final int common_business_ic_title_edit_private_replay = 0x7f0803b8;

  public static final int common_business_ic_title_edit_ranslate = 0x7f0803b9;

  public static final int common_business_ic_title_edit_replay = 0x7f0803ba;

  public static final int common_business_ic_title_edit_save = 0x7f0803bb;

  public static final int common_business_ic_title_edit_share = 0x7f0803bc;

  public static final int common_business_ic_title_edit_star = 0x7f0803bd;

  public static final int common_business_ic_title_edit_todo = 0x7f0803be;

  public static final int common_business_ic_title_edit_unpin = 0x7f0803bf;

  public static final int common_business_ic_title_edit_unstar = 0x7f0803c0;

  public static final int common_business_ic_title_group_member = 0x7f0803c1;

  public static final int common_business_ic_title_more = 0x7f0803c2;

  public static final int common_business_ic_title_net_connect = 0x7f0803c3;

  public static final int common_business_ic_title_picture = 0x7f0803c4;

  public static final int common_business_ic_title_search = 0x7f0803c5;

  /**
   * Here is the single gap of the group: search above is 0x3c5, setting is 0x3c7, and 0x3c6 has no
   * constant in this class.
   */
  public static final int common_business_ic_title_setting = 0x7f0803c7;

  public static final int common_business_ic_title_single_call = 0x7f0803c8;

  public static final int common_business_ic_title_top_close_back = 0x7f0803c9;

  public static final int common_business_ic_title_video_call = 0x7f0803ca;

  public static final int common_business_ic_titlebar_back = 0x7f0803cb;

  public static final int common_business_meeting_dialog_bkg = 0x7f0803cc;

  public static final int common_business_notification_small_icon = 0x7f0803cd;

  public static final int common_business_refresh = 0x7f0803ce;

  public static final int common_business_selector_item_click_state_home_page = 0x7f0803cf;

  public static final int common_business_selector_item_click_state_top_corner_10 = 0x7f0803d0;

  public static final int common_business_shap_bg_bottom_black_style = 0x7f0803d1;

  /**
   * The names of these three shapes carry hex-looking fragments, but they are compared as plain
   * text. That is why the one beginning "1a" sorts, and numbers, before the ones beginning "33"
   * and "ff".
   */
  public static final int common_business_shape_1a7565d0_night_1a0a84ff_radius_8 = 0x7f0803d2;

  public static final int common_business_shape_337565d0_night_0a84ff_radius_8 = 0x7f0803d3;

  public static final int common_business_shape_ff7565d0_night_0a84ff_radius_8 = 0x7f0803d4;

  public static final int common_business_shape_item_click_state_bottom_corner_10 = 0x7f0803d5;

  public static final int common_business_shape_item_click_state_top_corner_10 = 0x7f0803d6;

  /**
   * The 21 names with this prefix and a u-code suffix fill 0x3d7 (983) to 0x3eb (1003) with no
   * gap. Each is a different constant from the unprefixed name with the same suffix further down.
   */
  public static final int common_business_u1f339 = 0x7f0803d7;

  public static final int common_business_u1f381 = 0x7f0803d8;

  public static final int common_business_u1f389 = 0x7f0803d9;

  public static final int common_business_u1f44c = 0x7f0803da;

  public static final int common_business_u1f44d = 0x7f0803db;

  public static final int common_business_u1f44f = 0x7f0803dc;

  public static final int common_business_u1f4aa = 0x7f0803dd;

  public static final int common_business_u1f4af = 0x7f0803de;

  public static final int common_business_u1f600 = 0x7f0803df;

  public static final int common_business_u1f602 = 0x7f0803e0;

  public static final int common_business_u1f609 = 0x7f0803e1;

  public static final int common_business_u1f60a = 0x7f0803e2;

  public static final int common_business_u1f60d = 0x7f0803e3;

  public static final int common_business_u1f618 = 0x7f0803e4;

  public static final int common_business_u1f61d = 0x7f0803e5;

  public static final int common_business_u1f91d = 0x7f0803e6;

  public static final int common_business_u1f973 = 0x7f0803e7;

  /**
   * The u23f0, u270b, u270c and u2764 suffixes come after every u1f suffix because "2" is higher
   * than "1" at that character. Character comparison, not numeric size, sets this order.
   */
  public static final int common_business_u23f0 = 0x7f0803e8;

  public static final int common_business_u270b = 0x7f0803e9;

  public static final int common_business_u270c = 0x7f0803ea;

  public static final int common_business_u2764 = 0x7f0803eb;

  /**
   * The group continues straight on: 0x3eb ends the u-code entries and this value is 0x3ec.
   */
  public static final int common_contact_empty_icon = 0x7f0803ec;

  public static final int common_dialog_bg = 0x7f0803ed;

  public static final int common_dialog_bg_radius14 = 0x7f0803ee;

  /**
   * Index 0x3ef is unused before this entry, and 0x3f1 and 0x3f2 are unused after it, so the
   * dialog selectors are not consecutive.
   */
  public static final int common_dialog_negative_selector = 0x7f0803f0;

  public static final int common_dialog_positive_selector = 0x7f0803f3;

  public static final int common_dialog_single_positive_seletor = 0x7f0803f5;

  public static final int common_full_open_on_phone = 0x7f0803f6;

  /**
   * The 18 names that begin here fill 0x3f7 (1015) to 0x408 (1032) without a gap. Each icon and
   * text set sorts as dark, dark_focused, dark_normal, dark_normal_background, then disabled, then
   * the four light variants.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f0803f7;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f0803f8;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f0803f9;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0803fa;

  public static final int common_google_signin_btn_icon_disabled = 0x7f0803fb;

  public static final int common_google_signin_btn_icon_light = 0x7f0803fc;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f0803fd;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f0803fe;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0803ff;

  public static final int common_google_signin_btn_text_dark = 0x7f080400;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f080401;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f080402;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080403;

  public static final int common_google_signin_btn_text_disabled = 0x7f080404;

  public static final int common_google_signin_btn_text_light = 0x7f080405;

  public static final int common_google_signin_btn_text_light_focused = 0x7f080406;

  public static final int common_google_signin_btn_text_light_normal = 0x7f080407;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f080408;

  /**
   * The simple gallery tags run down, normal, up and take 0x409, 0x40a and 0x40b. The order comes
   * from the letters of those words.
   */
  public static final int common_ic_simple_gallery_down_tag = 0x7f080409;

  public static final int common_ic_simple_gallery_normal_tag = 0x7f08040a;

  public static final int common_ic_simple_gallery_up_tag = 0x7f08040b;

  public static final int common_ic_simple_gallery_video = 0x7f08040c;

  public static final int common_ic_unread_bottom_tip = 0x7f08040d;

  public static final int common_ic_vote_message_receiver_selected = 0x7f08040e;

  public static final int common_ic_vote_message_sender_selected = 0x7f08040f;

  public static final int common_tv_comment_bg = 0x7f080410;

  public static final int common_ui_search_action_bar_delete = 0x7f080411;

  public static final int common_ui_search_action_bar_shape = 0x7f080412;

  public static final int common_vote_message_receiver_option_selected_state = 0x7f080413;

  public static final int common_vote_message_sender_option_selected_state = 0x7f080414;

  /**
   * Twelve indexes, 0x415 to 0x420, are skipped before the conversation entries at 0x421 and
   * 0x422.
   */
  public static final int conversation_ic_read_receipt_down_arrow = 0x7f080421;

  public static final int conversation_ic_read_receipt_up_arrow = 0x7f080422;

  public static final int conversation_input_cursor_drawable = 0x7f080424;

  public static final int conversation_search_cursor_drawable = 0x7f080425;

  /**
   * The six corners_ entries take 0x42a to 0x42f. Each base name comes right before its _press
   * variant, because a name sorts before any longer name that starts with it.
   */
  public static final int corners_bg = 0x7f08042a;

  public static final int corners_bg_mid_btn = 0x7f08042b;

  public static final int corners_bg_mid_btn_press = 0x7f08042c;

  public static final int corners_bg_press = 0x7f08042d;

  public static final int corners_bg_top_btn = 0x7f08042e;

  public static final int corners_bg_top_btn_press = 0x7f08042f;

  /**
   * The three default button entries hold 0x435 to 0x437 after two unused indexes, 0x433 and
   * 0x434.
   */
  public static final int default_btn_bg = 0x7f080435;

  public static final int default_btn_normal = 0x7f080436;

  public static final int default_btn_unenable = 0x7f080437;

  /**
   * The design_ entries hold five consecutive indexes, 0x43a to 0x43e, and visibility and
   * visibility_off sit next to each other at 0x43b and 0x43c.
   */
  public static final int design_fab_background = 0x7f08043a;

  public static final int design_ic_visibility = 0x7f08043b;

  public static final int design_ic_visibility_off = 0x7f08043c;

  public static final int design_password_eye = 0x7f08043d;

  public static final int design_snackbar_background = 0x7f08043e;

  public static final int dialog_notification_close_warn_shape_fillet = 0x7f080440;

  /**
   * After 19 unused indexes, the 79 names that begin here fill 0x454 (1108) to 0x4a2 (1186) with
   * no gap. The controls, ic, icon, notification and styled subgroups therefore follow each other
   * directly.
   */
  public static final int exo_controls_fastforward = 0x7f080454;

  public static final int exo_controls_fullscreen_enter = 0x7f080455;

  public static final int exo_controls_fullscreen_exit = 0x7f080456;

  public static final int exo_controls_next = 0x7f080457;

  public static final int exo_controls_pause = 0x7f080458;

  public static final int exo_controls_play = 0x7f080459;

  public static final int exo_controls_previous = 0x7f08045a;

  public static final int exo_controls_repeat_all = 0x7f08045b;

  public static final int exo_controls_repeat_off = 0x7f08045c;

  public static final int exo_controls_repeat_one = 0x7f08045d;

  public static final int exo_controls_rewind = 0x7f08045e;

  public static final int exo_controls_shuffle_off = 0x7f08045f;

  public static final int exo_controls_shuffle_on = 0x7f080460;

  public static final int exo_controls_vr = 0x7f080461;

  /**
   * The single edit_mode entry at 0x462 separates the 14 controls entries (0x454 to 0x461) from
   * the 17 ic entries (0x463 to 0x473).
   */
  public static final int exo_edit_mode_logo = 0x7f080462;

  public static final int exo_ic_audiotrack = 0x7f080463;

  public static final int exo_ic_check = 0x7f080464;

  public static final int exo_ic_chevron_left = 0x7f080465;

  public static final int exo_ic_chevron_right = 0x7f080466;

  public static final int exo_ic_default_album_image = 0x7f080467;

  public static final int exo_ic_forward = 0x7f080468;

  public static final int exo_ic_fullscreen_enter = 0x7f080469;

  public static final int exo_ic_fullscreen_exit = 0x7f08046a;

  public static final int exo_ic_pause_circle_filled = 0x7f08046b;

  public static final int exo_ic_play_circle_filled = 0x7f08046c;

  public static final int exo_ic_rewind = 0x7f08046d;

  public static final int exo_ic_settings = 0x7f08046e;

  public static final int exo_ic_skip_next = 0x7f08046f;

  public static final int exo_ic_skip_previous = 0x7f080470;

  public static final int exo_ic_speed = 0x7f080471;

  public static final int exo_ic_subtitle_off = 0x7f080472;

  public static final int exo_ic_subtitle_on = 0x7f080473;

  /**
   * The icon subgroup starts at 0x474 and holds 16 entries up to 0x483, just before notification_
   * starts at 0x484.
   */
  public static final int exo_icon_circular_play = 0x7f080474;

  public static final int exo_icon_fastforward = 0x7f080475;

  public static final int exo_icon_fullscreen_enter = 0x7f080476;

  public static final int exo_icon_fullscreen_exit = 0x7f080477;

  public static final int exo_icon_next = 0x7f080478;

  public static final int exo_icon_pause = 0x7f080479;

  public static final int exo_icon_play = 0x7f08047a;

  public static final int exo_icon_previous = 0x7f08047b;

  public static final int exo_icon_repeat_all = 0x7f08047c;

  public static final int exo_icon_repeat_off = 0x7f08047d;

  public static final int exo_icon_repeat_one = 0x7f08047e;

  public static final int exo_icon_rewind = 0x7f08047f;

  public static final int exo_icon_shuffle_off = 0x7f080480;

  public static final int exo_icon_shuffle_on = 0x7f080481;

  public static final int exo_icon_stop = 0x7f080482;

  public static final int exo_icon_vr = 0x7f080483;

  /**
   * The notification subgroup holds 8 entries, 0x484 to 0x48b, and exo_rounded_rectangle at 0x48c
   * sits between it and the styled controls.
   */
  public static final int exo_notification_fastforward = 0x7f080484;

  public static final int exo_notification_next = 0x7f080485;

  public static final int exo_notification_pause = 0x7f080486;

  public static final int exo_notification_play = 0x7f080487;

  public static final int exo_notification_previous = 0x7f080488;

  public static final int exo_notification_rewind = 0x7f080489;

  public static final int exo_notification_small_icon = 0x7f08048a;

  public static final int exo_notification_stop = 0x7f08048b;

  public static final int exo_rounded_rectangle = 0x7f08048c;

  /**
   * The styled subgroup fills the last 22 indexes of the run, 0x48d (1165) to 0x4a2 (1186).
   */
  public static final int exo_styled_controls_audiotrack = 0x7f08048d;

  public static final int exo_styled_controls_check = 0x7f08048e;

  public static final int exo_styled_controls_fastforward = 0x7f08048f;

  public static final int exo_styled_controls_fullscreen_enter = 0x7f080490;

  public static final int exo_styled_controls_fullscreen_exit = 0x7f080491;

  public static final int exo_styled_controls_next = 0x7f080492;

  public static final int exo_styled_controls_overflow_hide = 0x7f080493;

  public static final int exo_styled_controls_overflow_show = 0x7f080494;

  public static final int exo_styled_controls_pause = 0x7f080495;

  public static final int exo_styled_controls_play = 0x7f080496;

  public static final int exo_styled_controls_previous = 0x7f080497;

  public static final int exo_styled_controls_repeat_all = 0x7f080498;

  public static final int exo_styled_controls_repeat_off = 0x7f080499;

  public static final int exo_styled_controls_repeat_one = 0x7f08049a;

  public static final int exo_styled_controls_rewind = 0x7f08049b;

  public static final int exo_styled_controls_settings = 0x7f08049c;

  public static final int exo_styled_controls_shuffle_off = 0x7f08049d;

  public static final int exo_styled_controls_shuffle_on = 0x7f08049e;

  public static final int exo_styled_controls_speed = 0x7f08049f;

  public static final int exo_styled_controls_subtitle_off = 0x7f0804a0;

  public static final int exo_styled_controls_subtitle_on = 0x7f0804a1;

  public static final int exo_styled_controls_vr = 0x7f0804a2;

  /**
   * Eight indexes, 0x4a3 to 0x4aa, have no constant in this class before this entry at 0x4ab.
   */
  public static final int forward_create_group_tv_selector = 0x7f0804ab;

  public static final int forward_splash_bg = 0x7f0804ac;

  /**
   * The disabled and standard colour entries sit next to each other at 0x4af and 0x4b0.
   */
  public static final int googleg_disabled_color_18 = 0x7f0804af;

  public static final int googleg_standard_color_18 = 0x7f0804b0;

  public static final int group_call_tip_bg = 0x7f0804b1;

  public static final int guide_2b_pop_bg = 0x7f0804b3;

  public static final int guide_2b_pop_btn_bg = 0x7f0804b4;

  /**
   * The 72 ic_ names that begin here spread over the 295 indexes 0x4b9 (1209) to 0x5df (1503), so
   * most indexes in this span have no constant in this class.
   */
  public static final int ic_add_group_member = 0x7f0804b9;

  public static final int ic_announce = 0x7f0804ba;

  public static final int ic_announce_arrow = 0x7f0804bb;

  public static final int ic_announcement_edit = 0x7f0804bc;

  public static final int ic_arrow_back = 0x7f0804be;

  public static final int ic_arrow_back_black_24 = 0x7f0804bf;

  public static final int ic_arrow_back_white_24dp = 0x7f0804c0;

  public static final int ic_arrow_down_24dp = 0x7f0804c1;

  public static final int ic_attach_announcement_close = 0x7f0804c3;

  public static final int ic_audio_player_notification_pause = 0x7f0804c4;

  public static final int ic_audio_player_notification_play = 0x7f0804c5;

  public static final int ic_back_arrow_blue = 0x7f0804c7;

  public static final int ic_baselib_album = 0x7f0804c8;

  public static final int ic_baselib_take_photo = 0x7f0804c9;

  public static final int ic_beem_contact_avatar_groups = 0x7f0804ce;

  public static final int ic_beem_contact_avatar_private_contact = 0x7f0804cf;

  public static final int ic_beem_contact_avatar_team = 0x7f0804d0;

  public static final int ic_beem_contact_contact_select_department_selected = 0x7f0804d8;

  public static final int ic_beem_contact_contact_select_external_item_selected = 0x7f0804d9;

  /**
   * The index jumps from 0x4d9 to 0x4ed here, and 19 indexes are skipped.
   */
  public static final int ic_beem_launcher_foreground = 0x7f0804ed;

  public static final int ic_btn_player_pause = 0x7f0804f6;

  public static final int ic_btn_player_play = 0x7f0804f7;

  /**
   * Another gap: 0x4f7 is followed by 0x51a, which leaves 34 indexes unused.
   */
  public static final int ic_checkbox_disable = 0x7f08051a;

  public static final int ic_checkbox_full = 0x7f08051b;

  public static final int ic_checkbox_full_gray_disable = 0x7f08051c;

  public static final int ic_circle_f8fafb = 0x7f08051d;

  public static final int ic_clear_black_24 = 0x7f08051e;

  public static final int ic_clock_black_24dp = 0x7f080520;

  public static final int ic_comment_media_edit_send = 0x7f080524;

  public static final int ic_common_sight_record_submit = 0x7f080525;

  public static final int ic_conversation_canceled_account_avatar = 0x7f080527;

  public static final int ic_cross = 0x7f080529;

  public static final int ic_delete_group_member = 0x7f08052c;

  /**
   * This name is used as written. Its value 0x532 follows 0x52c with five unused indexes between
   * them.
   */
  public static final int ic_detault_header_place_holder = 0x7f080532;

  public static final int ic_dialog_close = 0x7f080534;

  public static final int ic_edit_setting = 0x7f08053f;

  public static final int ic_et_search = 0x7f08054a;

  public static final int ic_exclamation_mark = 0x7f08054b;

  public static final int ic_group_call_detail_chat = 0x7f08055e;

  public static final int ic_group_default_avatar = 0x7f08055f;

  public static final int ic_guide_2b_arrow = 0x7f080561;

  public static final int ic_keyboard_black_24dp = 0x7f080578;

  public static final int ic_kit_file_message_pause_download = 0x7f080579;

  public static final int ic_kit_file_message_pause_upload = 0x7f08057a;

  public static final int ic_kit_image_message_start_state_transparent = 0x7f08057b;

  /**
   * The four launcher entries hold 0x57c to 0x57f in a row. background comes before
   * domestic_background and domestic_foreground, and foreground comes last, in character order.
   */
  public static final int ic_launcher_background = 0x7f08057c;

  public static final int ic_launcher_domestic_background = 0x7f08057d;

  public static final int ic_launcher_domestic_foreground = 0x7f08057e;

  public static final int ic_launcher_foreground = 0x7f08057f;

  public static final int ic_logo_white = 0x7f080583;

  public static final int ic_m3_chip_check = 0x7f080584;

  public static final int ic_m3_chip_checked_circle = 0x7f080585;

  public static final int ic_m3_chip_close = 0x7f080586;

  /**
   * The index jumps from 0x586 to 0x5ab, so 36 indexes are skipped.
   */
  public static final int ic_message_long_click_action_hide_translate = 0x7f0805ab;

  public static final int ic_message_long_click_action_todo = 0x7f0805ac;

  public static final int ic_mine_go = 0x7f0805ad;

  public static final int ic_modify_group_name = 0x7f0805ae;

  /**
   * The chip and checked_circle entries from here to 0x5b4 are consecutive, eight values in all.
   */
  public static final int ic_mtrl_checked_circle = 0x7f0805af;

  public static final int ic_mtrl_chip_checked_black = 0x7f0805b0;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0805b1;

  public static final int ic_mtrl_chip_close_circle = 0x7f0805b2;

  public static final int ic_mute_message = 0x7f0805b3;

  public static final int ic_new_announcement = 0x7f0805b4;

  public static final int ic_official_account_certified = 0x7f0805b7;

  public static final int ic_open_in_drive = 0x7f0805be;

  public static final int ic_pc_login_icon = 0x7f0805c0;

  public static final int ic_pin_to_top = 0x7f0805c1;

  public static final int ic_save_to_drive = 0x7f0805cb;

  public static final int ic_save_to_drive_first = 0x7f0805cc;

  public static final int ic_search_black_24 = 0x7f0805ce;

  public static final int ic_search_close = 0x7f0805cf;

  /**
   * Fifteen indexes are unused between ic_search_close at 0x5cf and this last ic_ entry at 0x5df.
   */
  public static final int ic_tenor_cursor = 0x7f0805df;

  /**
   * Twenty-eight indexes are skipped before the three iv_ entries, which take 0x5fc to 0x5fe.
   */
  public static final int iv_enter_enterprise_account = 0x7f0805fc;

  public static final int iv_enter_team = 0x7f0805fd;

  public static final int iv_scan_qr_code = 0x7f0805fe;

  /**
   * The 37 kit_ names that begin here spread over the 120 indexes 0x601 (1537) to 0x678 (1656), so
   * large parts of that span have no constant in this class.
   */
  public static final int kit_choose_album_dialog_more = 0x7f080601;

  public static final int kit_emoji_selected_shape = 0x7f080606;

  public static final int kit_gallery_select_bg_shape = 0x7f08060f;

  /**
   * Each bubble entry is followed by its _light variant at the next index, 0x611 then 0x612 and
   * 0x613 then 0x614.
   */
  public static final int kit_ic_bubble_left = 0x7f080611;

  public static final int kit_ic_bubble_left_light = 0x7f080612;

  public static final int kit_ic_bubble_right = 0x7f080613;

  public static final int kit_ic_bubble_right_light = 0x7f080614;

  public static final int kit_ic_forward_mark_selector = 0x7f080615;

  public static final int kit_ic_plugin_contact = 0x7f080616;

  public static final int kit_ic_plugin_poll = 0x7f080617;

  public static final int kit_ic_quick_reference = 0x7f080618;

  public static final int kit_ic_sticker = 0x7f080619;

  public static final int kit_ic_sticker_selected = 0x7f08061a;

  public static final int kit_ic_voice_message_play = 0x7f08061b;

  public static final int kit_ic_voice_message_stop = 0x7f08061c;

  /**
   * Index 0x61f is absent between the left and right image bubbles, so kit_img_left_bubble_light
   * at 0x61e and kit_img_right_bubble at 0x620 are not adjacent.
   */
  public static final int kit_img_left_bubble = 0x7f08061d;

  public static final int kit_img_left_bubble_light = 0x7f08061e;

  public static final int kit_img_right_bubble = 0x7f080620;

  public static final int kit_img_right_bubble_light = 0x7f080621;

  /**
   * Seventeen indexes are skipped before the four no-disturb entries at 0x633 to 0x636.
   */
  public static final int kit_nodisturb_unread_count_big = 0x7f080633;

  public static final int kit_nodisturb_unread_count_large = 0x7f080634;

  public static final int kit_nodisturb_unread_count_middle = 0x7f080635;

  public static final int kit_nodisturb_unread_count_normal = 0x7f080636;

  /**
   * The value leaps from 0x636 to 0x667, so 48 indexes are unused. The sticker entries then take
   * 0x667, 0x668 and 0x66a, leaving out 0x669.
   */
  public static final int kit_sticker_arrow_down = 0x7f080667;

  public static final int kit_sticker_dialog_close = 0x7f080668;

  public static final int kit_sticker_type_btn_shape = 0x7f08066a;

  /**
   * The nine unread count entries hold 0x66d to 0x675 in a row. Their suffixes sort as big, large,
   * middle, normal, small by letters, so this order follows spelling and not size.
   */
  public static final int kit_unread_count_big = 0x7f08066d;

  public static final int kit_unread_count_blue_big = 0x7f08066e;

  public static final int kit_unread_count_blue_large = 0x7f08066f;

  public static final int kit_unread_count_blue_middle = 0x7f080670;

  public static final int kit_unread_count_blue_normal = 0x7f080671;

  public static final int kit_unread_count_large = 0x7f080672;

  public static final int kit_unread_count_middle = 0x7f080673;

  public static final int kit_unread_count_normal = 0x7f080674;

  public static final int kit_unread_count_small = 0x7f080675;

  public static final int kit_voice_bubble_left = 0x7f080677;

  public static final int kit_voice_bubble_left_light = 0x7f080678;

  /**
   * The two loading entries here are 0x68c and 0x68f, with 0x68d and 0x68e unused between them.
   */
  public static final int loading_anim = 0x7f08068c;

  public static final int loading_dialog_bg = 0x7f08068f;

  public static final int login_button_bg = 0x7f080690;

  public static final int login_show_pwd_checkbox_selector = 0x7f080692;

  /**
   * The 11 names that begin here fill 0x695 (1685) to 0x69f (1695) with no gap.
   */
  public static final int m3_appbar_background = 0x7f080695;

  public static final int m3_avd_hide_password = 0x7f080696;

  public static final int m3_avd_show_password = 0x7f080697;

  public static final int m3_password_eye = 0x7f080698;

  public static final int m3_popupmenu_background_overlay = 0x7f080699;

  public static final int m3_radiobutton_ripple = 0x7f08069a;

  public static final int m3_selection_control_ripple = 0x7f08069b;

  public static final int m3_tabs_background = 0x7f08069c;

  public static final int m3_tabs_line_indicator = 0x7f08069d;

  public static final int m3_tabs_rounded_line_indicator = 0x7f08069e;

  public static final int m3_tabs_transparent_background = 0x7f08069f;

  /**
   * Thirty-one indexes are skipped before the 10 consecutive material_ entries, 0x6bf (1727) to
   * 0x6c8 (1736).
   */
  public static final int material_cursor_drawable = 0x7f0806bf;

  public static final int material_ic_calendar_black_24dp = 0x7f0806c0;

  public static final int material_ic_clear_black_24dp = 0x7f0806c1;

  public static final int material_ic_edit_black_24dp = 0x7f0806c2;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0806c3;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0806c4;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0806c5;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0806c6;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0806c7;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0806c8;

  /**
   * After 31 more unused indexes, the meeting join entries take the four consecutive values 0x6e8
   * to 0x6eb.
   */
  public static final int meeting_join_bt_bg = 0x7f0806e8;

  public static final int meeting_join_bt_bg_disable = 0x7f0806e9;

  public static final int meeting_join_bt_bg_selector = 0x7f0806ea;

  public static final int meeting_join_bt_press_true_bg = 0x7f0806eb;

  /**
   * This single entry at 0x712 (1810) comes after 38 unused indexes.
   */
  public static final int message_info_voice_listened = 0x7f080712;

  /**
   * The nine names that begin here fill 0x714 (1812) to 0x71c (1820), with 0x713 unused just
   * before them.
   */
  public static final int messenger_bubble_large_blue = 0x7f080714;

  public static final int messenger_bubble_large_white = 0x7f080715;

  public static final int messenger_bubble_small_blue = 0x7f080716;

  public static final int messenger_bubble_small_white = 0x7f080717;

  public static final int messenger_button_blue_bg_round = 0x7f080718;

  public static final int messenger_button_blue_bg_selector = 0x7f080719;

  public static final int messenger_button_send_round_shadow = 0x7f08071a;

  public static final int messenger_button_white_bg_round = 0x7f08071b;

  public static final int messenger_button_white_bg_selector = 0x7f08071c;

  /**
   * The 37 names that begin here fill 0x71f (1823) to 0x743 (1859) with no gap, and
   * navigation_empty_icon continues the run at 0x744.
   */
  public static final int mtrl_bottomsheet_drag_handle = 0x7f08071f;

  public static final int mtrl_checkbox_button = 0x7f080720;

  public static final int mtrl_checkbox_button_checked_unchecked = 0x7f080721;

  public static final int mtrl_checkbox_button_icon = 0x7f080722;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080723;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080724;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080725;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080726;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080727;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080728;

  public static final int mtrl_checkbox_button_unchecked_checked = 0x7f080729;

  public static final int mtrl_dialog_background = 0x7f08072a;

  public static final int mtrl_dropdown_arrow = 0x7f08072b;

  public static final int mtrl_ic_arrow_drop_down = 0x7f08072c;

  public static final int mtrl_ic_arrow_drop_up = 0x7f08072d;

  public static final int mtrl_ic_cancel = 0x7f08072e;

  public static final int mtrl_ic_check_mark = 0x7f08072f;

  public static final int mtrl_ic_checkbox_checked = 0x7f080730;

  public static final int mtrl_ic_checkbox_unchecked = 0x7f080731;

  public static final int mtrl_ic_error = 0x7f080732;

  public static final int mtrl_ic_indeterminate = 0x7f080733;

  public static final int mtrl_navigation_bar_item_background = 0x7f080734;

  public static final int mtrl_popupmenu_background = 0x7f080735;

  public static final int mtrl_popupmenu_background_overlay = 0x7f080736;

  /**
   * The switch thumb variants take 0x737 to 0x740 in character order, so, for example,
   * checked_pressed (0x739) and pressed_checked (0x73c) are separate IDs three apart.
   */
  public static final int mtrl_switch_thumb = 0x7f080737;

  public static final int mtrl_switch_thumb_checked = 0x7f080738;

  public static final int mtrl_switch_thumb_checked_pressed = 0x7f080739;

  public static final int mtrl_switch_thumb_checked_unchecked = 0x7f08073a;

  public static final int mtrl_switch_thumb_pressed = 0x7f08073b;

  public static final int mtrl_switch_thumb_pressed_checked = 0x7f08073c;

  public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f08073d;

  public static final int mtrl_switch_thumb_unchecked = 0x7f08073e;

  public static final int mtrl_switch_thumb_unchecked_checked = 0x7f08073f;

  public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f080740;

  public static final int mtrl_switch_track = 0x7f080741;

  public static final int mtrl_switch_track_decoration = 0x7f080742;

  public static final int mtrl_tabs_default_indicator = 0x7f080743;

  public static final int navigation_empty_icon = 0x7f080744;

  /**
   * The 12 names that begin here spread over the 15 indexes 0x74a (1866) to 0x758 (1880). Indexes
   * 0x753, 0x754 and 0x755 have no constant, between notification_small_icon and
   * notification_template_icon_bg.
   */
  public static final int notification_action_background = 0x7f08074a;

  public static final int notification_bg = 0x7f08074b;

  public static final int notification_bg_low = 0x7f08074c;

  public static final int notification_bg_low_normal = 0x7f08074d;

  public static final int notification_bg_low_pressed = 0x7f08074e;

  public static final int notification_bg_normal = 0x7f08074f;

  public static final int notification_bg_normal_pressed = 0x7f080750;

  public static final int notification_icon_background = 0x7f080751;

  public static final int notification_small_icon = 0x7f080752;

  public static final int notification_template_icon_bg = 0x7f080756;

  public static final int notification_template_icon_low_bg = 0x7f080757;

  public static final int notification_tile_bg = 0x7f080758;

  public static final int notify_panel_notification_icon_bg = 0x7f080759;

  /**
   * Values in this area are sparse: 0x75a here, then 0x75d and 0x75e, then 0x762.
   */
  public static final int num_oval_blue = 0x7f08075a;

  public static final int official_status_panel_bc = 0x7f08075d;

  public static final int officical_account_deactivated_tag_bg = 0x7f08075e;

  public static final int phone_number_line_hint = 0x7f080762;

  /**
   * The 28 names that begin here fill 0x765 (1893) to 0x780 (1920) with no gap.
   */
  public static final int picture_anim_progress = 0x7f080765;

  public static final int picture_check_green = 0x7f080766;

  public static final int picture_check_selector = 0x7f080767;

  public static final int picture_checkbox_selector = 0x7f080768;

  public static final int picture_dialog_custom_bg = 0x7f080769;

  public static final int picture_dialog_shadow = 0x7f08076a;

  public static final int picture_gif_tag = 0x7f08076b;

  public static final int picture_icon_blue_org_normal = 0x7f08076c;

  public static final int picture_icon_checked = 0x7f08076d;

  public static final int picture_icon_close = 0x7f08076e;

  public static final int picture_icon_data_error = 0x7f08076f;

  public static final int picture_icon_def = 0x7f080770;

  public static final int picture_icon_def_qq = 0x7f080771;

  public static final int picture_icon_delete = 0x7f080772;

  public static final int picture_icon_delete_photo = 0x7f080773;

  public static final int picture_icon_grey_org_normal = 0x7f080774;

  public static final int picture_icon_placeholder = 0x7f080775;

  public static final int picture_icon_progress = 0x7f080776;

  public static final int picture_icon_sel = 0x7f080777;

  public static final int picture_icon_sel_qq = 0x7f080778;

  public static final int picture_icon_shadow_bg = 0x7f080779;

  public static final int picture_icon_video = 0x7f08077a;

  public static final int picture_icon_video_play = 0x7f08077b;

  public static final int picture_icon_wechat_check = 0x7f08077c;

  public static final int picture_icon_wechat_down = 0x7f08077d;

  public static final int picture_icon_wechat_up = 0x7f08077e;

  public static final int picture_item_select_bg = 0x7f08077f;

  public static final int picture_orange_oval = 0x7f080780;

  /**
   * Three indexes, 0x781 to 0x783, are unused before this value, 0x784.
   */
  public static final int popup_shadow_background = 0x7f080784;

  public static final int preference_list_divider_material = 0x7f080786;

  public static final int profile_ic_qrcode = 0x7f080787;

  /**
   * The 171 names that begin here spread over the 221 indexes 0x791 (1937) to 0x86d (2157), so 50
   * indexes inside that span have no constant in this class.
   */
  public static final int rc_action_bar_back_icon = 0x7f080791;

  public static final int rc_action_bar_back_press = 0x7f080792;

  public static final int rc_action_bar_search_icon = 0x7f080793;

  /**
   * The index moves from 0x793 to 0x797, leaving 0x794 to 0x796 unused.
   */
  public static final int rc_bg_toast = 0x7f080797;

  public static final int rc_btn_pub_service_enter_hover = 0x7f08079c;

  public static final int rc_btn_pub_service_enter_normal = 0x7f08079d;

  public static final int rc_btn_pub_service_follow_hover = 0x7f08079e;

  public static final int rc_btn_pub_service_follow_normal = 0x7f08079f;

  public static final int rc_contact_group_arrow = 0x7f0807a3;

  public static final int rc_contact_plugin_icon_hover = 0x7f0807a4;

  public static final int rc_contact_plugin_icon_unpressed = 0x7f0807a5;

  public static final int rc_conversation_newmsg = 0x7f0807a7;

  public static final int rc_corner_style = 0x7f0807a8;

  public static final int rc_cs_admin = 0x7f0807a9;

  public static final int rc_cs_admin_hover = 0x7f0807aa;

  public static final int rc_cs_back_icon = 0x7f0807ac;

  public static final int rc_cs_back_press = 0x7f0807ad;

  public static final int rc_cs_comment_bg = 0x7f0807ae;

  /**
   * Three default portrait IDs appear under different prefixes: 0x39a on the common_business_
   * line, 0x7af here and 0x7d2 on rc_default_portrait. Each is its own constant and value.
   */
  public static final int rc_cs_default_portrait = 0x7f0807af;

  public static final int rc_cs_evaluate_plugin = 0x7f0807b0;

  public static final int rc_cs_evaluate_plugin_hover = 0x7f0807b1;

  public static final int rc_cs_follow = 0x7f0807b3;

  public static final int rc_cs_follow_hover = 0x7f0807b4;

  public static final int rc_cs_group_cancel_normal = 0x7f0807b5;

  public static final int rc_cs_group_cancel_pressed = 0x7f0807b6;

  public static final int rc_cs_group_check = 0x7f0807b7;

  public static final int rc_cs_group_list_divide_line = 0x7f0807bb;

  public static final int rc_cs_group_ok_disabled = 0x7f0807bc;

  public static final int rc_cs_group_ok_normal = 0x7f0807bd;

  public static final int rc_cs_group_ok_pressed = 0x7f0807be;

  public static final int rc_cs_group_uncheck = 0x7f0807c0;

  public static final int rc_cs_leave_message_bg = 0x7f0807c1;

  public static final int rc_cs_leave_message_bg_hover = 0x7f0807c2;

  public static final int rc_cs_resolved = 0x7f0807c5;

  public static final int rc_cs_resolved_hover = 0x7f0807c6;

  public static final int rc_cs_star = 0x7f0807c7;

  public static final int rc_cs_star_hover = 0x7f0807c8;

  public static final int rc_cs_unresolved = 0x7f0807ca;

  public static final int rc_cs_unresolved_hover = 0x7f0807cb;

  public static final int rc_cs_yes_btn = 0x7f0807cc;

  public static final int rc_cs_yes_btn_hover = 0x7f0807cd;

  public static final int rc_default_chatroom_portrait = 0x7f0807cf;

  public static final int rc_default_cs_portrait = 0x7f0807d0;

  public static final int rc_default_group_portrait = 0x7f0807d1;

  public static final int rc_default_portrait = 0x7f0807d2;

  public static final int rc_edit_text_background = 0x7f0807d3;

  public static final int rc_edit_text_background_hover = 0x7f0807d4;

  public static final int rc_emoji_grid_item_selector = 0x7f0807d5;

  public static final int rc_ext_indicator = 0x7f0807d7;

  public static final int rc_ext_indicator_hover = 0x7f0807d8;

  public static final int rc_ext_input_panel_add = 0x7f0807d9;

  public static final int rc_ext_input_panel_emoji = 0x7f0807da;

  public static final int rc_ext_menu_trangle = 0x7f0807db;

  public static final int rc_ext_plugin_fire = 0x7f0807dc;

  public static final int rc_ext_plugin_fire_pressed = 0x7f0807dd;

  public static final int rc_ext_plugin_image = 0x7f0807df;

  public static final int rc_ext_plugin_image_pressed = 0x7f0807e0;

  public static final int rc_ext_plugin_sight = 0x7f0807e2;

  public static final int rc_ext_plugin_sight_hover = 0x7f0807e3;

  public static final int rc_ext_public_service_input_mode = 0x7f0807e4;

  public static final int rc_ext_public_service_menu_mode = 0x7f0807e5;

  public static final int rc_ext_search_cancel = 0x7f0807e6;

  public static final int rc_ext_search_loading = 0x7f0807e7;

  public static final int rc_ext_tab_add = 0x7f0807e8;

  public static final int rc_ext_tab_setting = 0x7f0807e9;

  public static final int rc_ext_toggle_keyboard = 0x7f0807ea;

  public static final int rc_ext_toggle_keyboard_hover = 0x7f0807eb;

  public static final int rc_ext_toggle_voice = 0x7f0807ec;

  public static final int rc_ext_toggle_voice_hover = 0x7f0807ed;

  public static final int rc_ext_voice_btn_hover = 0x7f0807ee;

  public static final int rc_ext_voice_btn_normal = 0x7f0807ef;

  /**
   * The fourteen file icon entries hold 0x7f2 (2034) to 0x7ff (2047) in a row, ordered by the
   * letters of their suffixes, from apk to word.
   */
  public static final int rc_file_icon_apk = 0x7f0807f2;

  public static final int rc_file_icon_audio = 0x7f0807f3;

  public static final int rc_file_icon_cancel = 0x7f0807f4;

  public static final int rc_file_icon_else = 0x7f0807f5;

  public static final int rc_file_icon_excel = 0x7f0807f6;

  public static final int rc_file_icon_file = 0x7f0807f7;

  public static final int rc_file_icon_key = 0x7f0807f8;

  public static final int rc_file_icon_numbers = 0x7f0807f9;

  public static final int rc_file_icon_pages = 0x7f0807fa;

  public static final int rc_file_icon_pdf = 0x7f0807fb;

  public static final int rc_file_icon_picture = 0x7f0807fc;

  public static final int rc_file_icon_ppt = 0x7f0807fd;

  public static final int rc_file_icon_video = 0x7f0807fe;

  public static final int rc_file_icon_word = 0x7f0807ff;

  public static final int rc_fire_receiver_album = 0x7f080800;

  public static final int rc_fire_sender_album = 0x7f080801;

  public static final int rc_fire_sender_album_n = 0x7f080802;

  public static final int rc_fire_sender_album_p = 0x7f080803;

  /**
   * Three left-bubble IDs exist under different prefixes, 0x611 on the kit_ line, 0x805 here and
   * 0x8ae on the starred_message_kit_ line. A caller must name the exact one it wants.
   */
  public static final int rc_ic_bubble_left = 0x7f080805;

  public static final int rc_ic_bubble_right = 0x7f080806;

  public static final int rc_ic_checkbox_full = 0x7f080807;

  public static final int rc_ic_checkbox_none = 0x7f080808;

  public static final int rc_ic_def_rich_content = 0x7f080809;

  public static final int rc_ic_error_notice = 0x7f08080a;

  public static final int rc_ic_files_normal = 0x7f08080b;

  public static final int rc_ic_files_pressed = 0x7f08080c;

  public static final int rc_ic_notice_process = 0x7f08080d;

  public static final int rc_ic_sight_close = 0x7f08080e;

  public static final int rc_ic_sight_list = 0x7f08080f;

  public static final int rc_ic_sight_pause = 0x7f080810;

  public static final int rc_ic_sight_record_edit = 0x7f080811;

  public static final int rc_ic_sight_record_pause = 0x7f080812;

  public static final int rc_ic_sight_record_play = 0x7f080813;

  public static final int rc_ic_sight_record_retry = 0x7f080814;

  public static final int rc_ic_sight_seek_bar_thumb = 0x7f080815;

  public static final int rc_ic_sight_try_download_again = 0x7f080816;

  public static final int rc_ic_sight_video = 0x7f080817;

  public static final int rc_ic_warning = 0x7f080818;

  public static final int rc_icon_fire_video_play = 0x7f080819;

  public static final int rc_icon_rt_message_left = 0x7f08081a;

  public static final int rc_icon_rt_message_right = 0x7f08081b;

  public static final int rc_icon_video_play = 0x7f08081c;

  public static final int rc_image_download = 0x7f08081f;

  public static final int rc_image_download_failed = 0x7f080820;

  public static final int rc_input_sub_menu_bg = 0x7f080821;

  public static final int rc_item_fire_t = 0x7f080822;

  public static final int rc_loading = 0x7f080823;

  public static final int rc_location_bubble = 0x7f080824;

  public static final int rc_location_locator = 0x7f080825;

  public static final int rc_location_marker = 0x7f080826;

  public static final int rc_location_my_locator = 0x7f080827;

  public static final int rc_location_plugin = 0x7f080828;

  public static final int rc_location_plugin_pressed = 0x7f080829;

  public static final int rc_location_realtime_default_avatar = 0x7f08082a;

  public static final int rc_location_rt_arrow = 0x7f08082b;

  public static final int rc_location_rt_bar = 0x7f08082c;

  public static final int rc_location_rt_loc_myself = 0x7f08082d;

  public static final int rc_location_rt_loc_other = 0x7f08082e;

  public static final int rc_location_tip = 0x7f08082f;

  public static final int rc_no_disturb = 0x7f080833;

  public static final int rc_official_default_portrait = 0x7f080834;

  public static final int rc_pb_file_download_progress = 0x7f080835;

  /**
   * The download progress entries take 0x835, 0x836 and 0x837. The base name comes first and
   * _background comes before _progress in character order.
   */
  public static final int rc_pb_file_download_progress_background = 0x7f080836;

  public static final int rc_pb_file_download_progress_progress = 0x7f080837;

  public static final int rc_read_receipt = 0x7f08083a;

  public static final int rc_read_receipt_request = 0x7f08083b;

  public static final int rc_read_receipt_request_hover = 0x7f08083c;

  public static final int rc_real_time_location_exit = 0x7f08083d;

  public static final int rc_real_time_location_hide = 0x7f08083e;

  public static final int rc_reference_cancel_btn = 0x7f08083f;

  public static final int rc_search = 0x7f080841;

  public static final int rc_search_icon = 0x7f080842;

  public static final int rc_selector_title_pic_back_press = 0x7f080847;

  public static final int rc_send_toggle = 0x7f080848;

  public static final int rc_send_toggle_hover = 0x7f080849;

  public static final int rc_sidebar_letter_popup_bg = 0x7f08084a;

  public static final int rc_starred_message_ic_bubble_left = 0x7f08084c;

  /**
   * This thumb, at 0x84d, is a different constant from the similarly named beem_ switch thumb at
   * 0x1ec.
   */
  public static final int rc_switchbtn_thumb = 0x7f08084d;

  public static final int rc_title_bar_back = 0x7f08084e;

  public static final int rc_title_bar_more = 0x7f08084f;

  public static final int rc_unread_msg_arrow = 0x7f080851;

  /**
   * The receive play frames 1 to 3 hold 0x852 to 0x854, and the send play frames hold 0x856 to
   * 0x858. The record popup background at 0x855 sits between them.
   */
  public static final int rc_voice_receive_play1 = 0x7f080852;

  public static final int rc_voice_receive_play2 = 0x7f080853;

  public static final int rc_voice_receive_play3 = 0x7f080854;

  public static final int rc_voice_record_popup_bg = 0x7f080855;

  public static final int rc_voice_send_play1 = 0x7f080856;

  public static final int rc_voice_send_play2 = 0x7f080857;

  public static final int rc_voice_send_play3 = 0x7f080858;

  public static final int rc_voice_unread = 0x7f080859;

  /**
   * The seven numbered volume entries, 0 to 6, take 0x85a to 0x860, and cancel and warning follow
   * at 0x861 and 0x862. The digits sort before the letters.
   */
  public static final int rc_voice_volume_0 = 0x7f08085a;

  public static final int rc_voice_volume_1 = 0x7f08085b;

  public static final int rc_voice_volume_2 = 0x7f08085c;

  public static final int rc_voice_volume_3 = 0x7f08085d;

  public static final int rc_voice_volume_4 = 0x7f08085e;

  public static final int rc_voice_volume_5 = 0x7f08085f;

  public static final int rc_voice_volume_6 = 0x7f080860;

  public static final int rc_voice_volume_cancel = 0x7f080861;

  public static final int rc_voice_volume_warning = 0x7f080862;

  /**
   * Nine indexes, 0x863 to 0x86b, are unused before the two web entries at 0x86c and 0x86d, which
   * end the group.
   */
  public static final int rc_web_load_fail = 0x7f08086c;

  public static final int rc_web_loading = 0x7f08086d;

  /**
   * Thirteen indexes are skipped after the group, so this value is 0x87b (2171).
   */
  public static final int save_to_drive_toast_bc = 0x7f08087b;

  public static final int seal_ic_popup_bg_top = 0x7f08087e;

  public static final int secret_conversation_provider_icon = 0x7f080881;

  public static final int shape_bg_dialog_m3_base = 0x7f080896;

  public static final int shape_bg_media_select_item = 0x7f08089b;

  /**
   * The three skeleton shapes are consecutive, 0x8a4 to 0x8a6, after four unused indexes following
   * 0x89b.
   */
  public static final int shape_skeleton_rectangle_round_corner_2 = 0x7f0808a4;

  public static final int shape_skeleton_rectangle_round_corner_drive_receiver = 0x7f0808a5;

  public static final int shape_skeleton_rectangle_round_corner_drive_sender = 0x7f0808a6;

  public static final int share_whats_app_message_rtl = 0x7f0808a9;

  /**
   * The four entries that begin here fill 0x8ae to 0x8b1 with no gap.
   */
  public static final int starred_message_kit_ic_bubble_left = 0x7f0808ae;

  public static final int starred_message_kit_ic_bubble_left_light = 0x7f0808af;

  public static final int starred_message_kit_img_left_bubble = 0x7f0808b0;

  public static final int starred_message_kit_voice_left_bubble = 0x7f0808b1;

  public static final int sticker_clip_text_selector = 0x7f0808b6;

  public static final int sticker_list_bar = 0x7f0808b8;

  public static final int tab_text_color_selector = 0x7f0808bc;

  public static final int test_level_drawable = 0x7f0808c6;

  /**
   * The value jumps from 0x8c6 to 0x916, leaving 79 indexes without a constant in this class, the
   * widest gap in the list.
   */
  public static final int tooltip_frame_dark = 0x7f080916;

  public static final int tooltip_frame_light = 0x7f080917;

  /**
   * The 135 u-code names that begin here fill 0x91d (2333) to 0x9a3 (2467) with no gap: each
   * following line is exactly one index higher.
   */
  public static final int u1f004 = 0x7f08091d;

  /**
   * This name sorts after u1f004 because at the fifth character "1" is higher than "0". Its value,
   * 0x91e, is one higher.
   */
  public static final int u1f12 = 0x7f08091e;

  public static final int u1f30f = 0x7f08091f;

  public static final int u1f319 = 0x7f080920;

  public static final int u1f332 = 0x7f080921;

  /**
   * This unprefixed entry is 0x7f080922 (2131233058), while the common_business_ entry with the
   * same suffix is 0x7f0803d7 (2131231703). Swapping the two would compile but pick a different
   * drawable.
   */
  public static final int u1f339 = 0x7f080922;

  public static final int u1f33b = 0x7f080923;

  public static final int u1f349 = 0x7f080924;

  public static final int u1f356 = 0x7f080925;

  public static final int u1f35a = 0x7f080926;

  public static final int u1f366 = 0x7f080927;

  public static final int u1f36b = 0x7f080928;

  public static final int u1f377 = 0x7f080929;

  public static final int u1f37b = 0x7f08092a;

  public static final int u1f381 = 0x7f08092b;

  public static final int u1f382 = 0x7f08092c;

  public static final int u1f384 = 0x7f08092d;

  public static final int u1f389 = 0x7f08092e;

  public static final int u1f393 = 0x7f08092f;

  public static final int u1f3a4 = 0x7f080930;

  public static final int u1f3b2 = 0x7f080931;

  public static final int u1f3b5 = 0x7f080932;

  public static final int u1f3c0 = 0x7f080933;

  public static final int u1f3c2 = 0x7f080934;

  public static final int u1f3e1 = 0x7f080935;

  public static final int u1f434 = 0x7f080936;

  public static final int u1f436 = 0x7f080937;

  public static final int u1f437 = 0x7f080938;

  public static final int u1f44a = 0x7f080939;

  public static final int u1f44c = 0x7f08093a;

  public static final int u1f44d = 0x7f08093b;

  public static final int u1f44e = 0x7f08093c;

  public static final int u1f44f = 0x7f08093d;

  public static final int u1f451 = 0x7f08093e;

  public static final int u1f46a = 0x7f08093f;

  public static final int u1f46b = 0x7f080940;

  public static final int u1f47b = 0x7f080941;

  public static final int u1f47c = 0x7f080942;

  public static final int u1f47d = 0x7f080943;

  public static final int u1f47f = 0x7f080944;

  public static final int u1f484 = 0x7f080945;

  public static final int u1f48a = 0x7f080946;

  public static final int u1f48b = 0x7f080947;

  public static final int u1f48d = 0x7f080948;

  public static final int u1f494 = 0x7f080949;

  public static final int u1f4a1 = 0x7f08094a;

  public static final int u1f4a2 = 0x7f08094b;

  public static final int u1f4a3 = 0x7f08094c;

  public static final int u1f4a4 = 0x7f08094d;

  public static final int u1f4a9 = 0x7f08094e;

  public static final int u1f4aa = 0x7f08094f;

  public static final int u1f4af = 0x7f080950;

  public static final int u1f4b0 = 0x7f080951;

  public static final int u1f4da = 0x7f080952;

  public static final int u1f4de = 0x7f080953;

  public static final int u1f4e2 = 0x7f080954;

  public static final int u1f525 = 0x7f080955;

  public static final int u1f52b = 0x7f080956;

  /**
   * Names of different lengths are compared character by character, so u1f556 (0x957) sorts before
   * u1f600 (0x958) because "5" is lower than "6" at the fifth character.
   */
  public static final int u1f556 = 0x7f080957;

  public static final int u1f600 = 0x7f080958;

  public static final int u1f601 = 0x7f080959;

  public static final int u1f602 = 0x7f08095a;

  public static final int u1f603 = 0x7f08095b;

  public static final int u1f605 = 0x7f08095c;

  public static final int u1f606 = 0x7f08095d;

  public static final int u1f607 = 0x7f08095e;

  public static final int u1f608 = 0x7f08095f;

  public static final int u1f609 = 0x7f080960;

  public static final int u1f60a = 0x7f080961;

  public static final int u1f60b = 0x7f080962;

  public static final int u1f60c = 0x7f080963;

  public static final int u1f60d = 0x7f080964;

  public static final int u1f60e = 0x7f080965;

  public static final int u1f60f = 0x7f080966;

  public static final int u1f611 = 0x7f080967;

  public static final int u1f612 = 0x7f080968;

  public static final int u1f613 = 0x7f080969;

  public static final int u1f614 = 0x7f08096a;

  public static final int u1f615 = 0x7f08096b;

  public static final int u1f616 = 0x7f08096c;

  public static final int u1f618 = 0x7f08096d;

  public static final int u1f61a = 0x7f08096e;

  public static final int u1f61c = 0x7f08096f;

  public static final int u1f61d = 0x7f080970;

  public static final int u1f61e = 0x7f080971;

  public static final int u1f61f = 0x7f080972;

  public static final int u1f621 = 0x7f080973;

  public static final int u1f622 = 0x7f080974;

  public static final int u1f623 = 0x7f080975;

  public static final int u1f624 = 0x7f080976;

  public static final int u1f628 = 0x7f080977;

  public static final int u1f629 = 0x7f080978;

  public static final int u1f62a = 0x7f080979;

  public static final int u1f62b = 0x7f08097a;

  public static final int u1f62c = 0x7f08097b;

  public static final int u1f62d = 0x7f08097c;

  public static final int u1f62e = 0x7f08097d;

  public static final int u1f62f = 0x7f08097e;

  public static final int u1f630 = 0x7f08097f;

  public static final int u1f631 = 0x7f080980;

  public static final int u1f632 = 0x7f080981;

  public static final int u1f633 = 0x7f080982;

  public static final int u1f634 = 0x7f080983;

  public static final int u1f635 = 0x7f080984;

  public static final int u1f636 = 0x7f080985;

  public static final int u1f637 = 0x7f080986;

  public static final int u1f648 = 0x7f080987;

  public static final int u1f649 = 0x7f080988;

  public static final int u1f64a = 0x7f080989;

  public static final int u1f64f = 0x7f08098a;

  public static final int u1f680 = 0x7f08098b;

  public static final int u1f6ab = 0x7f08098c;

  public static final int u1f6b2 = 0x7f08098d;

  public static final int u1f6bf = 0x7f08098e;

  public static final int u1f91d = 0x7f08098f;

  public static final int u1f973 = 0x7f080990;

  /**
   * The suffixes from here on start with u2 and come after every u1f name, and the run stays
   * contiguous up to u2b50 at 0x9a3.
   */
  public static final int u23f0 = 0x7f080991;

  public static final int u23f3 = 0x7f080992;

  public static final int u2600 = 0x7f080993;

  public static final int u2601 = 0x7f080994;

  public static final int u2614 = 0x7f080995;

  public static final int u2615 = 0x7f080996;

  public static final int u261d = 0x7f080997;

  public static final int u263a = 0x7f080998;

  public static final int u26a1 = 0x7f080999;

  public static final int u26bd = 0x7f08099a;

  public static final int u26c4 = 0x7f08099b;

  public static final int u26c5 = 0x7f08099c;

  public static final int u270a = 0x7f08099d;

  public static final int u270b = 0x7f08099e;

  public static final int u270c = 0x7f08099f;

  public static final int u270f = 0x7f0809a0;

  public static final int u2744 = 0x7f0809a1;

  public static final int u2764 = 0x7f0809a2;

  public static final int u2b50 = 0x7f0809a3;

  /**
   * Two indexes, 0x9a4 and 0x9a5, are unused before the 11 names that begin here, which fill 0x9a6
   * (2470) to 0x9b0 (2480) with no gap.
   */
  public static final int umbrella_ic_back = 0x7f0809a6;

  public static final int umbrella_ic_et_search = 0x7f0809a7;

  public static final int umbrella_ic_mention_at = 0x7f0809a8;

  public static final int umbrella_ic_pop_add = 0x7f0809a9;

  public static final int umbrella_ic_pop_chat = 0x7f0809aa;

  public static final int umbrella_ic_pop_group = 0x7f0809ab;

  public static final int umbrella_ic_popup_bg = 0x7f0809ac;

  public static final int umbrella_ic_search_cancel = 0x7f0809ad;

  public static final int umbrella_login_btn_selector = 0x7f0809ae;

  public static final int umbrella_main_tab_green = 0x7f0809af;

  /**
   * This is the largest value in the class, 0x7f0809b0, which is 2131233200 in decimal. It is well
   * under the int maximum of 2147483647, so none of the 1045 constants here is negative.
   */
  public static final int umbrella_main_tab_red = 0x7f0809b0;

  /**
   * The private, empty constructor means no instance of this class can be created from outside it.
   * The class serves only as a holder for its static constants.
   */
  private R$drawable() {}
}
