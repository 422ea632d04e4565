/*
 * Gives each named drawable a fixed int identifier that Android resource and view APIs accept
 * wherever a drawable resource ID is expected. The class has no behaviour and holds only static
 * state: every field is a public static final int that callers read. Most fields take their value
 * from a constant initializer. Six are blank finals that the static block at the end fills in, so
 * their values exist only once the class has been initialised. No call order is needed, because
 * the first read of any of those six runs that block before the value is returned.
 */
package com.qualatec.im.login;

/**
 * Being final with only a private constructor, the type can be neither subclassed nor
 * instantiated, so it acts purely as a namespace for the constants below. The dollar sign is an
 * ordinary identifier character in Java, so other code writes the class name literally as
 * R$drawable. As a public top-level type, it must live in a file of the same name, so renaming the
 * class also means renaming that file.
 */
public final class R$drawable {
  /**
   * Each value reads as three parts in hex: a top byte of 0x7F, a second byte of 0x08, and a
   * 16-bit entry index in the low half. Every value in this class begins with 0x7F08, so only the
   * low half tells entries apart; here it is 0x004F, which is 79. The top byte is 0x7F rather than
   * 0x80 or above, so the sign bit stays clear and the int is positive: 2,131,230,799 for this
   * field.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7F08004F;

  /**
   * A field with a constant initializer like this one is a compile-time constant. The Java
   * compiler copies the number itself into every class that uses the field, instead of reading it
   * from here at run time. Editing a value in this file therefore does not reach callers that were
   * compiled earlier; they keep the old number until they are recompiled. The same property lets
   * these fields appear as switch case labels and as annotation arguments.
   */
  public static final int abc_action_bar_item_background_material = 0x7F080050;

  public static final int abc_btn_borderless_material = 0x7F080051;

  /**
   * None of the values in this class is zero. So none of them can be confused with the 0 that view
   * setters such as setBackgroundResource treat as removing the drawable, and passing any of these
   * fields always names a real entry rather than clearing one.
   */
  public static final int abc_btn_check_material = 0x7F080052;

  public static final int abc_btn_check_material_anim = 0x7F080053;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7F080054;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7F080055;

  public static final int abc_btn_colored_material = 0x7F080056;

  public static final int abc_btn_default_mtrl_shape = 0x7F080057;

  public static final int abc_btn_radio_material = 0x7F080058;

  public static final int abc_btn_radio_material_anim = 0x7F080059;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F08005A;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F08005B;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F08005C;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F08005D;

  public static final int abc_cab_background_internal_bg = 0x7F08005E;

  public static final int abc_cab_background_top_material = 0x7F08005F;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7F080060;

  public static final int abc_control_background_material = 0x7F080061;

  public static final int abc_dialog_material_background = 0x7F080062;

  public static final int abc_edit_text_material = 0x7F080063;

  public static final int abc_ic_ab_back_material = 0x7F080064;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7F080065;

  public static final int abc_ic_clear_material = 0x7F080066;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7F080067;

  public static final int abc_ic_go_search_api_material = 0x7F080068;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7F080069;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7F08006A;

  public static final int abc_ic_menu_overflow_material = 0x7F08006B;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7F08006C;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7F08006D;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7F08006E;

  public static final int abc_ic_search_api_material = 0x7F08006F;

  public static final int abc_ic_voice_search_api_material = 0x7F080070;

  public static final int abc_item_background_holo_dark = 0x7F080071;

  public static final int abc_item_background_holo_light = 0x7F080072;

  public static final int abc_list_divider_material = 0x7F080073;

  public static final int abc_list_divider_mtrl_alpha = 0x7F080074;

  public static final int abc_list_focused_holo = 0x7F080075;

  public static final int abc_list_longpressed_holo = 0x7F080076;

  public static final int abc_list_pressed_holo_dark = 0x7F080077;

  public static final int abc_list_pressed_holo_light = 0x7F080078;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7F080079;

  public static final int abc_list_selector_background_transition_holo_light = 0x7F08007A;

  public static final int abc_list_selector_disabled_holo_dark = 0x7F08007B;

  public static final int abc_list_selector_disabled_holo_light = 0x7F08007C;

  public static final int abc_list_selector_holo_dark = 0x7F08007D;

  public static final int abc_list_selector_holo_light = 0x7F08007E;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7F08007F;

  public static final int abc_popup_background_mtrl_mult = 0x7F080080;

  public static final int abc_ratingbar_indicator_material = 0x7F080081;

  public static final int abc_ratingbar_material = 0x7F080082;

  public static final int abc_ratingbar_small_material = 0x7F080083;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F080084;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F080085;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F080086;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7F080087;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7F080088;

  public static final int abc_seekbar_thumb_material = 0x7F080089;

  public static final int abc_seekbar_tick_mark_material = 0x7F08008A;

  public static final int abc_seekbar_track_material = 0x7F08008B;

  public static final int abc_spinner_mtrl_am_alpha = 0x7F08008C;

  public static final int abc_spinner_textfield_background_material = 0x7F08008D;

  public static final int abc_star_black_48dp = 0x7F08008E;

  public static final int abc_star_half_black_48dp = 0x7F08008F;

  public static final int abc_switch_thumb_material = 0x7F080090;

  public static final int abc_switch_track_mtrl_alpha = 0x7F080091;

  public static final int abc_tab_indicator_material = 0x7F080092;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7F080093;

  public static final int abc_text_cursor_material = 0x7F080094;

  public static final int abc_text_select_handle_left_mtrl = 0x7F080095;

  public static final int abc_text_select_handle_middle_mtrl = 0x7F080096;

  public static final int abc_text_select_handle_right_mtrl = 0x7F080097;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7F080098;

  public static final int abc_textfield_default_mtrl_alpha = 0x7F080099;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7F08009A;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7F08009B;

  public static final int abc_textfield_search_material = 0x7F08009C;

  /**
   * This entry closes an unbroken run that began with the first field. The indices go from 0x4F to
   * 0x9D, which is 79 values, and the run has 79 fields, so inside it each index follows the
   * previous one by exactly one, with none skipped or repeated.
   */
  public static final int abc_vector_test = 0x7F08009D;

  /**
   * The value jumps here from 0x7F08009D to 0x7F0800A9, a step of 12 rather than 1. Code must not
   * find a neighbouring drawable by adding to or subtracting from an ID; each one has to be
   * reached through its own field.
   */
  public static final int app_main_login_text_selector = 0x7F0800A9;

  public static final int app_webview_reload = 0x7F0800AD;

  public static final int audio_player_progress_bar = 0x7F0800B0;

  public static final int avd_hide_password = 0x7F0800B2;

  public static final int avd_show_password = 0x7F0800B3;

  /**
   * A new unbroken run starts here at index 0xB5 (181) and carries on through index 0xE0 (224),
   * giving 44 fields for 44 indices. It stays unbroken only because the blank final further down
   * receives 0xD9 from the static block, which fills the slot between 0xD8 and 0xDA.
   */
  public static final int baselib_beem_edit_text_custom_cursor_color = 0x7F0800B5;

  public static final int baselib_beem_tips_dialog_background_shape = 0x7F0800B6;

  public static final int baselib_default_btn_dialog_button_sure = 0x7F0800B7;

  public static final int baselib_default_btn_write = 0x7F0800B8;

  public static final int baselib_default_layout_dialog_bg_color = 0x7F0800B9;

  public static final int baselib_default_layout_write = 0x7F0800BA;

  public static final int baselib_dialog_background_shape = 0x7F0800BB;

  public static final int baselib_dialog_black_background = 0x7F0800BC;

  public static final int baselib_dialog_permission_beem_icon = 0x7F0800BD;

  public static final int baselib_dialog_positive_seletor = 0x7F0800BE;

  public static final int baselib_dialog_single_positive_seletor = 0x7F0800BF;

  /**
   * The eighteen fields sharing this prefix take indices 0xC0 through 0xD1, that is 192 to 209, in
   * the same order as their names appear here.
   */
  public static final int baselib_img_content_is_empty = 0x7F0800C0;

  public static final int baselib_img_deleted = 0x7F0800C1;

  public static final int baselib_img_document_deleted = 0x7F0800C2;

  public static final int baselib_img_failed_to_load = 0x7F0800C3;

  public static final int baselib_img_img_no_network = 0x7F0800C4;

  public static final int baselib_img_media_no_content = 0x7F0800C5;

  public static final int baselib_img_no_access = 0x7F0800C6;

  public static final int baselib_img_no_applicant = 0x7F0800C7;

  public static final int baselib_img_no_assignee = 0x7F0800C8;

  public static final int baselib_img_no_chat = 0x7F0800C9;

  public static final int baselib_img_no_gif = 0x7F0800CA;

  public static final int baselib_img_no_link_content = 0x7F0800CB;

  public static final int baselib_img_no_media = 0x7F0800CC;

  public static final int baselib_img_no_permission = 0x7F0800CD;

  public static final int baselib_img_no_recent_emoji = 0x7F0800CE;

  public static final int baselib_img_no_result_found = 0x7F0800CF;

  public static final int baselib_img_no_starred = 0x7F0800D0;

  public static final int baselib_img_no_todo = 0x7F0800D1;

  /**
   * The two fields with loading in their name sit at consecutive indices, 0xD2 and 0xD3. They have
   * no numeric link to the field of the same suffix much lower in the file, loading_anim at
   * 0x7F08068C.
   */
  public static final int baselib_loading_anim = 0x7F0800D2;

  public static final int baselib_message_anim_loading_dialog_bg = 0x7F0800D3;

  public static final int baselib_message_bottom_background_shape = 0x7F0800D4;

  public static final int baselib_message_bottom_image_background_shape = 0x7F0800D5;

  public static final int baselib_permission_dialog2_continue_bkg = 0x7F0800D6;

  public static final int baselib_permission_icon_contacts = 0x7F0800D7;

  public static final int baselib_permission_icon_notification = 0x7F0800D8;

  /**
   * Unlike its neighbours, this field has no initializer, so it is a blank final rather than a
   * compile-time constant. Its value, 0x7F0800D9, comes from the static block at the end of the
   * class. Callers therefore compile to a real field read instead of a copied number, and the
   * field cannot serve as a switch case label or an annotation argument. The first read from
   * anywhere triggers class initialisation. The value fits the sequence between 0x7F0800D8 above
   * and 0x7F0800DA below.
   */
  public static final int baselib_permission_icon_photo_call;

  public static final int baselib_permission_icon_storage = 0x7F0800DA;

  public static final int baselib_rtc_notification_small_icon = 0x7F0800DB;

  public static final int baselib_shap_bg_bottom_dialog_item = 0x7F0800DC;

  public static final int baselib_tips_progress_bg = 0x7F0800DD;

  public static final int baselib_toast_bg = 0x7F0800DE;

  public static final int baselib_zxing_scanline = 0x7F0800DF;

  /**
   * The prefix of this name is spelled differently from the baselib fields above it, yet the value
   * continues their run: 0xE0 follows 0xDF directly. Sorting or filtering by name prefix and
   * sorting by value do not give the same grouping.
   */
  public static final int baselibe_dialog_negative_seletor = 0x7F0800E0;

  /**
   * Indices jump from 0xE0 to 0xE8 here, a step of 8. Further on the steps grow larger still, for
   * example 0xF3 to 0x11B, which is 40, so a field's position in the file gives no way to compute
   * its ID from another field's.
   */
  public static final int beem_broadcast_conversation_portrait = 0x7F0800E8;

  public static final int beem_contact_address_book_permission = 0x7F0800F3;

  /**
   * These two sit at consecutive indices, 0x11B and 0x11C (283 and 284), and only their last name
   * part differs. They remain two distinct IDs that must each be passed by name.
   */
  public static final int beem_contact_kit_ic_item_department = 0x7F08011B;

  public static final int beem_contact_kit_ic_item_external = 0x7F08011C;

  public static final int beem_contact_search_shape = 0x7F080137;

  public static final int beem_contact_shap_bg_bottom_dialog_item = 0x7F08013E;

  public static final int beem_contact_shap_bg_center_dialog_item = 0x7F08013F;

  public static final int beem_contact_shap_bg_reload_btn_selected = 0x7F080141;

  public static final int beem_contact_shap_bg_retry_btn_selected = 0x7F080142;

  public static final int beem_conversation_audio_pause_btn = 0x7F080147;

  public static final int beem_conversation_audio_play_btn = 0x7F080148;

  public static final int beem_conversation_audio_player_close_btn = 0x7F080149;

  public static final int beem_conversation_audio_player_microphone = 0x7F08014A;

  public static final int beem_conversation_btn_background_shape = 0x7F08014C;

  public static final int beem_conversation_checkmark = 0x7F080153;

  public static final int beem_conversation_disappearing = 0x7F080157;

  public static final int beem_conversation_drive_permission_selected = 0x7F080159;

  public static final int beem_conversation_drive_permission_unselected = 0x7F08015A;

  /**
   * This entry lies 70 indices after the previous one, going from 0x15A (346) to 0x1A0 (416). The
   * next field, at 0x1BD (445), is 29 further on.
   */
  public static final int beem_conversation_limit_time_icon = 0x7F0801A0;

  /**
   * The seven search fields from here take consecutive indices 0x1BD to 0x1C3. Each of the
   * disable, normal and selector variants is therefore its own distinct ID, and none is shared
   * between the last and next groups.
   */
  public static final int beem_conversation_search_clear = 0x7F0801BD;

  public static final int beem_conversation_search_last_disable = 0x7F0801BE;

  public static final int beem_conversation_search_last_normal = 0x7F0801BF;

  public static final int beem_conversation_search_last_selector = 0x7F0801C0;

  public static final int beem_conversation_search_next_disable = 0x7F0801C1;

  public static final int beem_conversation_search_next_normal = 0x7F0801C2;

  public static final int beem_conversation_search_next_selector = 0x7F0801C3;

  public static final int beem_conversation_setting_entrance_icon = 0x7F0801C6;

  public static final int beem_conversation_subscript_disappear_time_bg = 0x7F0801D7;

  public static final int beem_conversation_todo_delete_selected = 0x7F0801D9;

  public static final int beem_conversation_todo_edit_selected = 0x7F0801DA;

  public static final int beem_dialog_join_group_avatar_default = 0x7F0801E0;

  public static final int beem_dialog_join_group_shape = 0x7F0801E1;

  public static final int beem_edit_org_dialog_background_shape = 0x7F0801E3;

  public static final int beem_ic_switchbtn_thumb = 0x7F0801EC;

  public static final int beem_icon_file_type_audio = 0x7F0801ED;

  public static final int beem_join_create_org_card_background_shape = 0x7F0801EF;

  /**
   * A second unbroken run of ten fields begins here, with indices 0x1F0 through 0x1F9 (496 to
   * 505). Five of them, from 0x1F4 to 0x1F8, are blank finals whose values come from the static
   * block, so the run holds all its values only after class initialisation.
   */
  public static final int beem_login_edit_bg = 0x7F0801F0;

  public static final int beem_login_edit_layout_bg = 0x7F0801F1;

  public static final int beem_login_flag_and_area_code = 0x7F0801F2;

  public static final int beem_login_flag_bg = 0x7F0801F3;

  /**
   * This field and the next four are blank finals with no initializer. Each must be assigned
   * exactly once in the static block; the compiler rejects the class if any is left unassigned or
   * assigned twice. Their values, 0x7F0801F4 and 0x7F0801F5 for this pair, are read at run time,
   * so these two cannot be switch case labels even though the fields around them can.
   */
  public static final int beem_login_next_bg_selector_enable_false;

  public static final int beem_login_next_bg_selector_enable_true;

  /**
   * The three numbered fields get the consecutive values 0x7F0801F6, 0x7F0801F7 and 0x7F0801F8 in
   * the static block. The digit in each name and its index are unrelated: suffix 1 maps to index
   * 0x1F6 (502), not to 1. Code that picks one by its number therefore has to go through the named
   * fields rather than through arithmetic on either.
   */
  public static final int beem_login_product_1;

  public static final int beem_login_product_2;

  public static final int beem_login_product_3;

  /**
   * Index 0x1F9 resumes the constant-initialised fields straight after the last blank final. This
   * value is again copied into callers at compile time, while the five above it are not.
   */
  public static final int beem_main_btn_click_selector = 0x7F0801F9;

  public static final int beem_material_alert_dialog_backgroud = 0x7F0801FB;

  public static final int beem_meeting_end_for_all = 0x7F0801FD;

  public static final int beem_meeting_leave_meeting = 0x7F0801FE;

  public static final int beem_mine_setting_item_selector = 0x7F080204;

  public static final int beem_pin_code_login_disable_shape = 0x7F08020B;

  public static final int beem_pin_code_login_enable_shape = 0x7F08020C;

  public static final int beem_pin_code_next_selector = 0x7F08020D;

  public static final int beem_pin_code_next_text_selector = 0x7F08020E;

  public static final int beem_progressbar_style = 0x7F080210;

  public static final int beem_rv_item_selector = 0x7F080214;

  public static final int beem_sample_bottom_sheet_dialog_backgroud = 0x7F080215;

  /**
   * The letter-and-digit groups inside these names are only part of the identifiers; the field
   * values have no relation to them. Here the values are 0x7F08021D and 0x7F08021E, whatever the
   * digits in the names suggest.
   */
  public static final int beem_select_country_color_f7f7f7_radius_4_shape = 0x7F08021D;

  public static final int beem_select_country_color_fefffe_radius_8_shape = 0x7F08021E;

  public static final int beem_send_code_btn_text_selector = 0x7F08021F;

  /**
   * Index 0x235 follows 0x21F on the line above, a step of 22 (543 to 565). The shape fields from
   * here to the end of this prefix group advance by uneven steps of one to twelve.
   */
  public static final int beem_shape_bg_radius_8_8_0_0 = 0x7F080235;

  public static final int beem_shape_cccccc_circle = 0x7F080236;

  public static final int beem_shape_color_radius_20 = 0x7F080237;

  public static final int beem_shape_ffffff_7565d0_circle = 0x7F080239;

  public static final int beem_shape_ffffffff_corner_10 = 0x7F08023C;

  public static final int beem_switchbtn_check_selector = 0x7F080248;

  public static final int beem_team_tag_background = 0x7F080255;

  public static final int beem_ultr_select_file = 0x7F080257;

  public static final int beem_ultr_take_photo = 0x7F080258;

  public static final int bg_circle_1e1e1e_night_1affffff = 0x7F08026E;

  public static final int bg_circle_f4f4f4_night_1a000000 = 0x7F08026F;

  public static final int bg_circle_f8fafb_night_000000 = 0x7F080270;

  public static final int bg_edit_text_grey = 0x7F080277;

  /**
   * The three bottom-menu selectors have the consecutive indices 0x2D8 to 0x2DA (728 to 730). The
   * first of them sits 97 past the 0x277 of the field just above.
   */
  public static final int bottom_menu_btn_selector = 0x7F0802D8;

  public static final int bottom_menu_mid_btn_selector = 0x7F0802D9;

  public static final int bottom_menu_top_btn_selector = 0x7F0802DA;

  public static final int brvah_sample_footer_loading = 0x7F0802DE;

  public static final int brvah_sample_footer_loading_progress = 0x7F0802DF;

  /**
   * The four checkbox fields hold 0x2E1 to 0x2E4, and the four radio fields that follow hold 0x2E6
   * to 0x2E9. Index 0x2E5 between the two groups is not a value of any field in this class.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7F0802E1;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F0802E2;

  public static final int btn_checkbox_unchecked_mtrl = 0x7F0802E3;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F0802E4;

  public static final int btn_radio_off_mtrl = 0x7F0802E6;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7F0802E7;

  public static final int btn_radio_on_mtrl = 0x7F0802E8;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7F0802E9;

  public static final int business_card_loading_anim_bg = 0x7F080316;

  /**
   * From here to the last field of this prefix, the indices run unbroken from 0x362 to 0x376 (866
   * to 886), 21 fields in all. Twelve of them, starting at 0x36B, share the summary part of the
   * name.
   */
  public static final int cm_item_media_bottom_info_shape_bg = 0x7F080362;

  public static final int cm_item_media_icon_folder_tag = 0x7F080363;

  public static final int cm_item_media_icon_gif_tag = 0x7F080364;

  public static final int cm_item_media_icon_selected_tag = 0x7F080365;

  public static final int cm_item_media_icon_star_tag = 0x7F080366;

  public static final int cm_item_media_icon_video_tag = 0x7F080367;

  public static final int cm_item_media_selected_shape_bg = 0x7F080368;

  public static final int cm_meeting_invite_msg_title_bg_shape = 0x7F080369;

  public static final int cm_poll_msg_sender_title_bg_shape = 0x7F08036A;

  public static final int cm_summary_emoji_contact_card = 0x7F08036B;

  public static final int cm_summary_emoji_file = 0x7F08036C;

  public static final int cm_summary_emoji_gif = 0x7F08036D;

  public static final int cm_summary_emoji_location = 0x7F08036E;

  public static final int cm_summary_emoji_meet_invite = 0x7F08036F;

  public static final int cm_summary_emoji_photo = 0x7F080370;

  public static final int cm_summary_emoji_poll = 0x7F080371;

  public static final int cm_summary_emoji_sticker = 0x7F080372;

  public static final int cm_summary_emoji_video = 0x7F080373;

  public static final int cm_summary_emoji_voice = 0x7F080374;

  public static final int cm_summary_emoji_voice_listened = 0x7F080375;

  public static final int cm_summary_emoji_voice_receiver = 0x7F080376;

  /**
   * The next 23 fields take indices 0x37D through 0x393 (893 to 915) with no step larger than one.
   * The button, profile picture and tooltip variants are therefore each separate IDs, even where
   * two names differ only in a colour word.
   */
  public static final int com_facebook_auth_dialog_background = 0x7F08037D;

  public static final int com_facebook_auth_dialog_cancel_background = 0x7F08037E;

  public static final int com_facebook_auth_dialog_header_background = 0x7F08037F;

  public static final int com_facebook_button_background = 0x7F080380;

  public static final int com_facebook_button_icon = 0x7F080381;

  public static final int com_facebook_button_like_background = 0x7F080382;

  public static final int com_facebook_button_like_icon_selected = 0x7F080383;

  public static final int com_facebook_button_send_background = 0x7F080384;

  public static final int com_facebook_button_send_icon_blue = 0x7F080385;

  public static final int com_facebook_button_send_icon_white = 0x7F080386;

  public static final int com_facebook_close = 0x7F080387;

  public static final int com_facebook_favicon_blue = 0x7F080388;

  public static final int com_facebook_profile_picture_blank_portrait = 0x7F080389;

  public static final int com_facebook_profile_picture_blank_square = 0x7F08038A;

  public static final int com_facebook_send_button_icon = 0x7F08038B;

  public static final int com_facebook_tooltip_black_background = 0x7F08038C;

  public static final int com_facebook_tooltip_black_bottomnub = 0x7F08038D;

  public static final int com_facebook_tooltip_black_topnub = 0x7F08038E;

  public static final int com_facebook_tooltip_black_xout = 0x7F08038F;

  public static final int com_facebook_tooltip_blue_background = 0x7F080390;

  public static final int com_facebook_tooltip_blue_bottomnub = 0x7F080391;

  public static final int com_facebook_tooltip_blue_topnub = 0x7F080392;

  public static final int com_facebook_tooltip_blue_xout = 0x7F080393;

  /**
   * A long block with a shared prefix begins at index 0x395. It runs to 0x3EB with a single step
   * of two, at the title setting field further down.
   */
  public static final int common_bg_simple_gallery_video = 0x7F080395;

  public static final int common_business_alert_dialog_bc = 0x7F080396;

  public static final int common_business_beem_user_state_selected_icon = 0x7F080397;

  public static final int common_business_bot_background_shape = 0x7F080398;

  public static final int common_business_bottom_sheet_dialog_backgroud = 0x7F080399;

  public static final int common_business_default_portrait = 0x7F08039A;

  public static final int common_business_emoji_grid_item_selector = 0x7F08039B;

  public static final int common_business_ic_group_call_conversation_detail = 0x7F08039C;

  public static final int common_business_ic_save_contact = 0x7F08039D;

  public static final int common_business_ic_title_add = 0x7F08039E;

  public static final int common_business_ic_title_arrow_back = 0x7F08039F;

  public static final int common_business_ic_title_back = 0x7F0803A0;

  public static final int common_business_ic_title_black_mode_back = 0x7F0803A1;

  public static final int common_business_ic_title_calendar = 0x7F0803A2;

  public static final int common_business_ic_title_call = 0x7F0803A3;

  public static final int common_business_ic_title_call_detail = 0x7F0803A4;

  public static final int common_business_ic_title_contact_detail_back = 0x7F0803A5;

  public static final int common_business_ic_title_down_arrow = 0x7F0803A6;

  public static final int common_business_ic_title_drive_commit = 0x7F0803A7;

  public static final int common_business_ic_title_drive_full_page = 0x7F0803A8;

  public static final int common_business_ic_title_drive_paging = 0x7F0803A9;

  public static final int common_business_ic_title_drive_redo = 0x7F0803AA;

  public static final int common_business_ic_title_drive_redo_dis = 0x7F0803AB;

  public static final int common_business_ic_title_drive_transfer = 0x7F0803AC;

  public static final int common_business_ic_title_drive_undo = 0x7F0803AD;

  public static final int common_business_ic_title_drive_undo_dis = 0x7F0803AE;

  public static final int common_business_ic_title_drop_down = 0x7F0803AF;

  public static final int common_business_ic_title_edit = 0x7F0803B0;

  public static final int common_business_ic_title_edit_add_reaction = 0x7F0803B1;

  public static final int common_business_ic_title_edit_back = 0x7F0803B2;

  public static final int common_business_ic_title_edit_copy = 0x7F0803B3;

  public static final int common_business_ic_title_edit_delete = 0x7F0803B4;

  public static final int common_business_ic_title_edit_forward = 0x7F0803B5;

  public static final int common_business_ic_title_edit_more = 0x7F0803B6;

  public static final int common_business_ic_title_edit_pin = 0x7F0803B7;

  public static final int common_business_ic_title_edit_private_replay = 0x7F0803B8;

  public static final int common_business_ic_title_edit_ranslate = 0x7F0803B9;

  public static final int common_business_ic_title_edit_replay = 0x7F0803BA;

  public static final int common_business_ic_title_edit_save = 0x7F0803BB;

  public static final int common_business_ic_title_edit_share = 0x7F0803BC;

  public static final int common_business_ic_title_edit_star = 0x7F0803BD;

  public static final int common_business_ic_title_edit_todo = 0x7F0803BE;

  public static final int common_business_ic_title_edit_unpin = 0x7F0803BF;

  public static final int common_business_ic_title_edit_unstar = 0x7F0803C0;

  public static final int common_business_ic_title_group_member = 0x7F0803C1;

  public static final int common_business_ic_title_more = 0x7F0803C2;

  public static final int common_business_ic_title_net_connect = 0x7F0803C3;

  public static final int common_business_ic_title_picture = 0x7F0803C4;

  public static final int common_business_ic_title_search = 0x7F0803C5;

  /**
   * The value steps from 0x7F0803C5 to 0x7F0803C7 here, a step of two. This is the one break in
   * the run of title icons, so counting fields from the start of that run gives the wrong index
   * for every entry after this point.
   */
  public static final int common_business_ic_title_setting = 0x7F0803C7;

  public static final int common_business_ic_title_single_call = 0x7F0803C8;

  public static final int common_business_ic_title_top_close_back = 0x7F0803C9;

  public static final int common_business_ic_title_video_call = 0x7F0803CA;

  public static final int common_business_ic_titlebar_back = 0x7F0803CB;

  public static final int common_business_meeting_dialog_bkg = 0x7F0803CC;

  public static final int common_business_notification_small_icon = 0x7F0803CD;

  public static final int common_business_refresh = 0x7F0803CE;

  public static final int common_business_selector_item_click_state_home_page = 0x7F0803CF;

  public static final int common_business_selector_item_click_state_top_corner_10 = 0x7F0803D0;

  public static final int common_business_shap_bg_bottom_black_style = 0x7F0803D1;

  public static final int common_business_shape_1a7565d0_night_1a0a84ff_radius_8 = 0x7F0803D2;

  public static final int common_business_shape_337565d0_night_0a84ff_radius_8 = 0x7F0803D3;

  public static final int common_business_shape_ff7565d0_night_0a84ff_radius_8 = 0x7F0803D4;

  public static final int common_business_shape_item_click_state_bottom_corner_10 = 0x7F0803D5;

  public static final int common_business_shape_item_click_state_top_corner_10 = 0x7F0803D6;

  /**
   * The 21 fields from here share the common_business prefix followed by a u-code suffix, and they
   * take indices 0x3D7 to 0x3EB (983 to 1003) without a break. Each is a different ID from the
   * field further down whose name is only the same suffix: this one is 0x3D7, u1f339 is 0x922,
   * which is 1355 entries apart.
   */
  public static final int common_business_u1f339 = 0x7F0803D7;

  public static final int common_business_u1f381 = 0x7F0803D8;

  public static final int common_business_u1f389 = 0x7F0803D9;

  public static final int common_business_u1f44c = 0x7F0803DA;

  public static final int common_business_u1f44d = 0x7F0803DB;

  public static final int common_business_u1f44f = 0x7F0803DC;

  public static final int common_business_u1f4aa = 0x7F0803DD;

  public static final int common_business_u1f4af = 0x7F0803DE;

  public static final int common_business_u1f600 = 0x7F0803DF;

  public static final int common_business_u1f602 = 0x7F0803E0;

  public static final int common_business_u1f609 = 0x7F0803E1;

  public static final int common_business_u1f60a = 0x7F0803E2;

  public static final int common_business_u1f60d = 0x7F0803E3;

  public static final int common_business_u1f618 = 0x7F0803E4;

  public static final int common_business_u1f61d = 0x7F0803E5;

  public static final int common_business_u1f91d = 0x7F0803E6;

  public static final int common_business_u1f973 = 0x7F0803E7;

  public static final int common_business_u23f0 = 0x7F0803E8;

  public static final int common_business_u270b = 0x7F0803E9;

  public static final int common_business_u270c = 0x7F0803EA;

  public static final int common_business_u2764 = 0x7F0803EB;

  /**
   * After the u-code block the steps become irregular again. The values go 0x3EC, 0x3ED, 0x3EE,
   * then 0x3F0, 0x3F3 and 0x3F5, so the three dialog selector fields are not adjacent to one
   * another.
   */
  public static final int common_contact_empty_icon = 0x7F0803EC;

  public static final int common_dialog_bg = 0x7F0803ED;

  public static final int common_dialog_bg_radius14 = 0x7F0803EE;

  public static final int common_dialog_negative_selector = 0x7F0803F0;

  public static final int common_dialog_positive_selector = 0x7F0803F3;

  public static final int common_dialog_single_positive_seletor = 0x7F0803F5;

  public static final int common_full_open_on_phone = 0x7F0803F6;

  /**
   * The 18 sign-in button fields from here hold 0x3F7 to 0x408 (1015 to 1032). The fields after
   * them continue without a break to 0x414, so 30 consecutive fields in this part of the file
   * cover 30 consecutive indices.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7F0803F7;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7F0803F8;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7F0803F9;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7F0803FA;

  public static final int common_google_signin_btn_icon_disabled = 0x7F0803FB;

  public static final int common_google_signin_btn_icon_light = 0x7F0803FC;

  public static final int common_google_signin_btn_icon_light_focused = 0x7F0803FD;

  public static final int common_google_signin_btn_icon_light_normal = 0x7F0803FE;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7F0803FF;

  public static final int common_google_signin_btn_text_dark = 0x7F080400;

  public static final int common_google_signin_btn_text_dark_focused = 0x7F080401;

  public static final int common_google_signin_btn_text_dark_normal = 0x7F080402;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7F080403;

  public static final int common_google_signin_btn_text_disabled = 0x7F080404;

  public static final int common_google_signin_btn_text_light = 0x7F080405;

  public static final int common_google_signin_btn_text_light_focused = 0x7F080406;

  public static final int common_google_signin_btn_text_light_normal = 0x7F080407;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7F080408;

  public static final int common_ic_simple_gallery_down_tag = 0x7F080409;

  public static final int common_ic_simple_gallery_normal_tag = 0x7F08040A;

  public static final int common_ic_simple_gallery_up_tag = 0x7F08040B;

  public static final int common_ic_simple_gallery_video = 0x7F08040C;

  public static final int common_ic_unread_bottom_tip = 0x7F08040D;

  public static final int common_ic_vote_message_receiver_selected = 0x7F08040E;

  public static final int common_ic_vote_message_sender_selected = 0x7F08040F;

  public static final int common_tv_comment_bg = 0x7F080410;

  public static final int common_ui_search_action_bar_delete = 0x7F080411;

  public static final int common_ui_search_action_bar_shape = 0x7F080412;

  public static final int common_vote_message_receiver_option_selected_state = 0x7F080413;

  public static final int common_vote_message_sender_option_selected_state = 0x7F080414;

  /**
   * The value jumps by 13 here, from 0x414 (1044) to 0x421 (1057). The pair of read-receipt arrows
   * and the two cursor fields that follow are adjacent only within each pair.
   */
  public static final int conversation_ic_read_receipt_down_arrow = 0x7F080421;

  public static final int conversation_ic_read_receipt_up_arrow = 0x7F080422;

  public static final int conversation_input_cursor_drawable = 0x7F080424;

  public static final int conversation_search_cursor_drawable = 0x7F080425;

  /**
   * The six corner fields hold the consecutive indices 0x42A to 0x42F. The unpressed and pressed
   * variants of each shape sit next to each other, one apart.
   */
  public static final int corners_bg = 0x7F08042A;

  public static final int corners_bg_mid_btn = 0x7F08042B;

  public static final int corners_bg_mid_btn_press = 0x7F08042C;

  public static final int corners_bg_press = 0x7F08042D;

  public static final int corners_bg_top_btn = 0x7F08042E;

  public static final int corners_bg_top_btn_press = 0x7F08042F;

  public static final int default_btn_bg = 0x7F080435;

  public static final int default_btn_normal = 0x7F080436;

  public static final int default_btn_unenable = 0x7F080437;

  public static final int design_fab_background = 0x7F08043A;

  public static final int design_ic_visibility = 0x7F08043B;

  public static final int design_ic_visibility_off = 0x7F08043C;

  public static final int design_password_eye = 0x7F08043D;

  public static final int design_snackbar_background = 0x7F08043E;

  public static final int dialog_notification_close_warn_shape_fillet = 0x7F080440;

  /**
   * The 79 fields from here to the end of this prefix run from index 0x454 to 0x4A2 (1108 to 1186)
   * with every index used once. Controls, icons, notification and styled variants with the same
   * last word, such as play, are four separate values.
   */
  public static final int exo_controls_fastforward = 0x7F080454;

  public static final int exo_controls_fullscreen_enter = 0x7F080455;

  public static final int exo_controls_fullscreen_exit = 0x7F080456;

  public static final int exo_controls_next = 0x7F080457;

  public static final int exo_controls_pause = 0x7F080458;

  public static final int exo_controls_play = 0x7F080459;

  public static final int exo_controls_previous = 0x7F08045A;

  public static final int exo_controls_repeat_all = 0x7F08045B;

  public static final int exo_controls_repeat_off = 0x7F08045C;

  public static final int exo_controls_repeat_one = 0x7F08045D;

  public static final int exo_controls_rewind = 0x7F08045E;

  public static final int exo_controls_shuffle_off = 0x7F08045F;

  public static final int exo_controls_shuffle_on = 0x7F080460;

  public static final int exo_controls_vr = 0x7F080461;

  public static final int exo_edit_mode_logo = 0x7F080462;

  public static final int exo_ic_audiotrack = 0x7F080463;

  public static final int exo_ic_check = 0x7F080464;

  public static final int exo_ic_chevron_left = 0x7F080465;

  public static final int exo_ic_chevron_right = 0x7F080466;

  public static final int exo_ic_default_album_image = 0x7F080467;

  public static final int exo_ic_forward = 0x7F080468;

  public static final int exo_ic_fullscreen_enter = 0x7F080469;

  public static final int exo_ic_fullscreen_exit = 0x7F08046A;

  public static final int exo_ic_pause_circle_filled = 0x7F08046B;

  public static final int exo_ic_play_circle_filled = 0x7F08046C;

  public static final int exo_ic_rewind = 0x7F08046D;

  public static final int exo_ic_settings = 0x7F08046E;

  public static final int exo_ic_skip_next = 0x7F08046F;

  public static final int exo_ic_skip_previous = 0x7F080470;

  public static final int exo_ic_speed = 0x7F080471;

  public static final int exo_ic_subtitle_off = 0x7F080472;

  public static final int exo_ic_subtitle_on = 0x7F080473;

  public static final int exo_icon_circular_play = 0x7F080474;

  public static final int exo_icon_fastforward = 0x7F080475;

  public static final int exo_icon_fullscreen_enter = 0x7F080476;

  public static final int exo_icon_fullscreen_exit = 0x7F080477;

  public static final int exo_icon_next = 0x7F080478;

  public static final int exo_icon_pause = 0x7F080479;

  public static final int exo_icon_play = 0x7F08047A;

  public static final int exo_icon_previous = 0x7F08047B;

  public static final int exo_icon_repeat_all = 0x7F08047C;

  public static final int exo_icon_repeat_off = 0x7F08047D;

  public static final int exo_icon_repeat_one = 0x7F08047E;

  public static final int exo_icon_rewind = 0x7F08047F;

  public static final int exo_icon_shuffle_off = 0x7F080480;

  public static final int exo_icon_shuffle_on = 0x7F080481;

  public static final int exo_icon_stop = 0x7F080482;

  public static final int exo_icon_vr = 0x7F080483;

  /**
   * Within the long run above, the eight notification fields take 0x484 to 0x48B. The plain play
   * control at 0x459 and the notification play entry at 0x487 differ by 46, so neither can be
   * derived from the other.
   */
  public static final int exo_notification_fastforward = 0x7F080484;

  public static final int exo_notification_next = 0x7F080485;

  public static final int exo_notification_pause = 0x7F080486;

  public static final int exo_notification_play = 0x7F080487;

  public static final int exo_notification_previous = 0x7F080488;

  public static final int exo_notification_rewind = 0x7F080489;

  public static final int exo_notification_small_icon = 0x7F08048A;

  public static final int exo_notification_stop = 0x7F08048B;

  public static final int exo_rounded_rectangle = 0x7F08048C;

  public static final int exo_styled_controls_audiotrack = 0x7F08048D;

  public static final int exo_styled_controls_check = 0x7F08048E;

  public static final int exo_styled_controls_fastforward = 0x7F08048F;

  public static final int exo_styled_controls_fullscreen_enter = 0x7F080490;

  public static final int exo_styled_controls_fullscreen_exit = 0x7F080491;

  public static final int exo_styled_controls_next = 0x7F080492;

  public static final int exo_styled_controls_overflow_hide = 0x7F080493;

  public static final int exo_styled_controls_overflow_show = 0x7F080494;

  public static final int exo_styled_controls_pause = 0x7F080495;

  public static final int exo_styled_controls_play = 0x7F080496;

  public static final int exo_styled_controls_previous = 0x7F080497;

  public static final int exo_styled_controls_repeat_all = 0x7F080498;

  public static final int exo_styled_controls_repeat_off = 0x7F080499;

  public static final int exo_styled_controls_repeat_one = 0x7F08049A;

  public static final int exo_styled_controls_rewind = 0x7F08049B;

  public static final int exo_styled_controls_settings = 0x7F08049C;

  public static final int exo_styled_controls_shuffle_off = 0x7F08049D;

  public static final int exo_styled_controls_shuffle_on = 0x7F08049E;

  public static final int exo_styled_controls_speed = 0x7F08049F;

  public static final int exo_styled_controls_subtitle_off = 0x7F0804A0;

  public static final int exo_styled_controls_subtitle_on = 0x7F0804A1;

  public static final int exo_styled_controls_vr = 0x7F0804A2;

  /**
   * A step of 9 from 0x4A2 leads to this field at 0x4AB. The following fields at 0x4AC, 0x4AD,
   * 0x4AF, 0x4B0 and 0x4B1 show that single gaps appear inside short groups as well as between
   * them.
   */
  public static final int forward_create_group_tv_selector = 0x7F0804AB;

  public static final int forward_splash_bg = 0x7F0804AC;

  public static final int get_started = 0x7F0804AD;

  public static final int googleg_disabled_color_18 = 0x7F0804AF;

  public static final int googleg_standard_color_18 = 0x7F0804B0;

  public static final int group_call_tip_bg = 0x7F0804B1;

  public static final int guide_2b_pop_bg = 0x7F0804B3;

  public static final int guide_2b_pop_btn_bg = 0x7F0804B4;

  /**
   * A long block of fields named with an ic prefix starts here at 0x4B9 and reaches 0x5CF. Its
   * steps range from one up to 37, so these values are only ever meaningful through their own
   * field names.
   */
  public static final int ic_add_group_member = 0x7F0804B9;

  public static final int ic_announce = 0x7F0804BA;

  public static final int ic_announce_arrow = 0x7F0804BB;

  public static final int ic_announcement_edit = 0x7F0804BC;

  public static final int ic_arrow_back = 0x7F0804BE;

  public static final int ic_arrow_back_black_24 = 0x7F0804BF;

  public static final int ic_arrow_back_white_24dp = 0x7F0804C0;

  public static final int ic_arrow_down_24dp = 0x7F0804C1;

  public static final int ic_attach_announcement_close = 0x7F0804C3;

  public static final int ic_audio_player_notification_pause = 0x7F0804C4;

  public static final int ic_audio_player_notification_play = 0x7F0804C5;

  public static final int ic_back_arrow_blue = 0x7F0804C7;

  public static final int ic_baselib_album = 0x7F0804C8;

  public static final int ic_baselib_take_photo = 0x7F0804C9;

  public static final int ic_beem_contact_avatar_groups = 0x7F0804CE;

  public static final int ic_beem_contact_avatar_private_contact = 0x7F0804CF;

  public static final int ic_beem_contact_avatar_team = 0x7F0804D0;

  public static final int ic_beem_contact_contact_select_department_selected = 0x7F0804D8;

  public static final int ic_beem_contact_contact_select_external_item_selected = 0x7F0804D9;

  /**
   * This value lies 20 past the field above, going from 0x4D9 (1241) to 0x4ED (1261), and the next
   * field follows at 0x4EE.
   */
  public static final int ic_beem_launcher_foreground = 0x7F0804ED;

  public static final int ic_beem_login_next_arrow = 0x7F0804EE;

  public static final int ic_btn_player_pause = 0x7F0804F6;

  public static final int ic_btn_player_play = 0x7F0804F7;

  public static final int ic_checkbox_disable = 0x7F08051A;

  public static final int ic_checkbox_full = 0x7F08051B;

  public static final int ic_checkbox_full_gray_disable = 0x7F08051C;

  public static final int ic_circle_f8fafb = 0x7F08051D;

  public static final int ic_clear_black_24 = 0x7F08051E;

  public static final int ic_clock_black_24dp = 0x7F080520;

  public static final int ic_comment_media_edit_send = 0x7F080524;

  public static final int ic_common_sight_record_submit = 0x7F080525;

  public static final int ic_conversation_canceled_account_avatar = 0x7F080527;

  public static final int ic_cross = 0x7F080529;

  public static final int ic_delete_group_member = 0x7F08052C;

  public static final int ic_detault_header_place_holder = 0x7F080532;

  public static final int ic_dialog_close = 0x7F080534;

  public static final int ic_edit_setting = 0x7F08053F;

  public static final int ic_et_search = 0x7F08054A;

  public static final int ic_exclamation_mark = 0x7F08054B;

  public static final int ic_group_call_detail_chat = 0x7F08055E;

  public static final int ic_group_default_avatar = 0x7F08055F;

  public static final int ic_guide_2b_arrow = 0x7F080561;

  public static final int ic_keyboard_black_24dp = 0x7F080578;

  public static final int ic_kit_file_message_pause_download = 0x7F080579;

  public static final int ic_kit_file_message_pause_upload = 0x7F08057A;

  public static final int ic_kit_image_message_start_state_transparent = 0x7F08057B;

  /**
   * The four launcher fields sit at the consecutive indices 0x57C to 0x57F. The foreground and
   * background members of each pair are therefore one apart, and the domestic pair is nested
   * between the plain background and foreground values.
   */
  public static final int ic_launcher_background = 0x7F08057C;

  public static final int ic_launcher_domestic_background = 0x7F08057D;

  public static final int ic_launcher_domestic_foreground = 0x7F08057E;

  public static final int ic_launcher_foreground = 0x7F08057F;

  public static final int ic_logo_white = 0x7F080583;

  public static final int ic_m3_chip_check = 0x7F080584;

  public static final int ic_m3_chip_checked_circle = 0x7F080585;

  public static final int ic_m3_chip_close = 0x7F080586;

  /**
   * The value jumps from 0x586 (1414) to 0x5AB (1451), a step of 37. After that, the indices 0x5AB
   * to 0x5B4 continue one at a time through the chip and announcement fields.
   */
  public static final int ic_message_long_click_action_hide_translate = 0x7F0805AB;

  public static final int ic_message_long_click_action_todo = 0x7F0805AC;

  public static final int ic_mine_go = 0x7F0805AD;

  public static final int ic_modify_group_name = 0x7F0805AE;

  public static final int ic_mtrl_checked_circle = 0x7F0805AF;

  public static final int ic_mtrl_chip_checked_black = 0x7F0805B0;

  public static final int ic_mtrl_chip_checked_circle = 0x7F0805B1;

  public static final int ic_mtrl_chip_close_circle = 0x7F0805B2;

  public static final int ic_mute_message = 0x7F0805B3;

  public static final int ic_new_announcement = 0x7F0805B4;

  public static final int ic_official_account_certified = 0x7F0805B7;

  public static final int ic_open_in_drive = 0x7F0805BE;

  public static final int ic_pc_login_icon = 0x7F0805C0;

  public static final int ic_pin_to_top = 0x7F0805C1;

  public static final int ic_save_to_drive = 0x7F0805CB;

  public static final int ic_save_to_drive_first = 0x7F0805CC;

  public static final int ic_search_black_24 = 0x7F0805CE;

  public static final int ic_search_close = 0x7F0805CF;

  public static final int ic_tenor_cursor = 0x7F0805DF;

  /**
   * The selected and unselected indicator fields take the adjacent indices 0x5F5 and 0x5F6. A
   * caller switching between them has to name each field, since the pair is related only by
   * position here.
   */
  public static final int indicator_item_selected = 0x7F0805F5;

  public static final int indicator_item_unselected = 0x7F0805F6;

  public static final int iv_enter_enterprise_account = 0x7F0805FC;

  public static final int iv_enter_team = 0x7F0805FD;

  public static final int iv_scan_qr_code = 0x7F0805FE;

  public static final int kit_choose_album_dialog_more = 0x7F080601;

  public static final int kit_emoji_selected_shape = 0x7F080606;

  public static final int kit_gallery_select_bg_shape = 0x7F08060F;

  public static final int kit_ic_bubble_left = 0x7F080611;

  public static final int kit_ic_bubble_left_light = 0x7F080612;

  public static final int kit_ic_bubble_right = 0x7F080613;

  public static final int kit_ic_bubble_right_light = 0x7F080614;

  public static final int kit_ic_forward_mark_selector = 0x7F080615;

  public static final int kit_ic_plugin_contact = 0x7F080616;

  public static final int kit_ic_plugin_poll = 0x7F080617;

  public static final int kit_ic_quick_reference = 0x7F080618;

  public static final int kit_ic_sticker = 0x7F080619;

  public static final int kit_ic_sticker_selected = 0x7F08061A;

  public static final int kit_ic_voice_message_play = 0x7F08061B;

  public static final int kit_ic_voice_message_stop = 0x7F08061C;

  public static final int kit_img_left_bubble = 0x7F08061D;

  public static final int kit_img_left_bubble_light = 0x7F08061E;

  /**
   * The value goes from 0x61E on the line above to 0x620 here, a step of two. The four
   * image-bubble fields, unlike the four plain bubble fields just above them at 0x611 to 0x614,
   * are therefore not one unbroken run.
   */
  public static final int kit_img_right_bubble = 0x7F080620;

  public static final int kit_img_right_bubble_light = 0x7F080621;

  /**
   * The four no-disturb unread-count fields hold 0x633 to 0x636. The nine plain unread-count
   * fields further down hold 0x66D to 0x675, so a size word such as big maps to unrelated indices
   * in the two groups: 0x633 against 0x66D.
   */
  public static final int kit_nodisturb_unread_count_big = 0x7F080633;

  public static final int kit_nodisturb_unread_count_large = 0x7F080634;

  public static final int kit_nodisturb_unread_count_middle = 0x7F080635;

  public static final int kit_nodisturb_unread_count_normal = 0x7F080636;

  public static final int kit_sticker_arrow_down = 0x7F080667;

  public static final int kit_sticker_dialog_close = 0x7F080668;

  public static final int kit_sticker_type_btn_shape = 0x7F08066A;

  public static final int kit_unread_count_big = 0x7F08066D;

  public static final int kit_unread_count_blue_big = 0x7F08066E;

  public static final int kit_unread_count_blue_large = 0x7F08066F;

  public static final int kit_unread_count_blue_middle = 0x7F080670;

  public static final int kit_unread_count_blue_normal = 0x7F080671;

  public static final int kit_unread_count_large = 0x7F080672;

  public static final int kit_unread_count_middle = 0x7F080673;

  public static final int kit_unread_count_normal = 0x7F080674;

  public static final int kit_unread_count_small = 0x7F080675;

  public static final int kit_voice_bubble_left = 0x7F080677;

  public static final int kit_voice_bubble_left_light = 0x7F080678;

  public static final int loading_anim = 0x7F08068C;

  public static final int loading_dialog_bg = 0x7F08068F;

  public static final int login_button_bg = 0x7F080690;

  public static final int login_show_pwd_checkbox_selector = 0x7F080692;

  public static final int login_toast_bg = 0x7F080693;

  public static final int logout_pc_button_bg = 0x7F080694;

  /**
   * The eleven fields from here take indices 0x695 to 0x69F (1685 to 1695) without a break.
   */
  public static final int m3_appbar_background = 0x7F080695;

  public static final int m3_avd_hide_password = 0x7F080696;

  public static final int m3_avd_show_password = 0x7F080697;

  public static final int m3_password_eye = 0x7F080698;

  public static final int m3_popupmenu_background_overlay = 0x7F080699;

  public static final int m3_radiobutton_ripple = 0x7F08069A;

  public static final int m3_selection_control_ripple = 0x7F08069B;

  public static final int m3_tabs_background = 0x7F08069C;

  public static final int m3_tabs_line_indicator = 0x7F08069D;

  public static final int m3_tabs_rounded_line_indicator = 0x7F08069E;

  public static final int m3_tabs_transparent_background = 0x7F08069F;

  /**
   * The ten fields from here take 0x6BF to 0x6C8 (1727 to 1736) one at a time. The four keyboard
   * arrow fields among them are adjacent, but that adjacency follows their name order, not any
   * direction.
   */
  public static final int material_cursor_drawable = 0x7F0806BF;

  public static final int material_ic_calendar_black_24dp = 0x7F0806C0;

  public static final int material_ic_clear_black_24dp = 0x7F0806C1;

  public static final int material_ic_edit_black_24dp = 0x7F0806C2;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7F0806C3;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7F0806C4;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7F0806C5;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7F0806C6;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7F0806C7;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7F0806C8;

  /**
   * The four meeting join fields take 0x6E8 to 0x6EB. The selector at 0x6EA sits between the
   * disable variant at 0x6E9 and the pressed variant at 0x6EB.
   */
  public static final int meeting_join_bt_bg = 0x7F0806E8;

  public static final int meeting_join_bt_bg_disable = 0x7F0806E9;

  public static final int meeting_join_bt_bg_selector = 0x7F0806EA;

  public static final int meeting_join_bt_press_true_bg = 0x7F0806EB;

  public static final int message_info_voice_listened = 0x7F080712;

  public static final int messenger_bubble_large_blue = 0x7F080714;

  public static final int messenger_bubble_large_white = 0x7F080715;

  public static final int messenger_bubble_small_blue = 0x7F080716;

  public static final int messenger_bubble_small_white = 0x7F080717;

  public static final int messenger_button_blue_bg_round = 0x7F080718;

  public static final int messenger_button_blue_bg_selector = 0x7F080719;

  public static final int messenger_button_send_round_shadow = 0x7F08071A;

  public static final int messenger_button_white_bg_round = 0x7F08071B;

  public static final int messenger_button_white_bg_selector = 0x7F08071C;

  /**
   * From here through the navigation field at index 0x744, 38 fields cover 38 consecutive indices,
   * 0x71F to 0x744 (1823 to 1860).
   */
  public static final int mtrl_bottomsheet_drag_handle = 0x7F08071F;

  public static final int mtrl_checkbox_button = 0x7F080720;

  public static final int mtrl_checkbox_button_checked_unchecked = 0x7F080721;

  public static final int mtrl_checkbox_button_icon = 0x7F080722;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7F080723;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7F080724;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7F080725;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7F080726;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7F080727;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7F080728;

  public static final int mtrl_checkbox_button_unchecked_checked = 0x7F080729;

  public static final int mtrl_dialog_background = 0x7F08072A;

  public static final int mtrl_dropdown_arrow = 0x7F08072B;

  public static final int mtrl_ic_arrow_drop_down = 0x7F08072C;

  public static final int mtrl_ic_arrow_drop_up = 0x7F08072D;

  public static final int mtrl_ic_cancel = 0x7F08072E;

  public static final int mtrl_ic_check_mark = 0x7F08072F;

  public static final int mtrl_ic_checkbox_checked = 0x7F080730;

  public static final int mtrl_ic_checkbox_unchecked = 0x7F080731;

  public static final int mtrl_ic_error = 0x7F080732;

  public static final int mtrl_ic_indeterminate = 0x7F080733;

  public static final int mtrl_navigation_bar_item_background = 0x7F080734;

  public static final int mtrl_popupmenu_background = 0x7F080735;

  public static final int mtrl_popupmenu_background_overlay = 0x7F080736;

  /**
   * The ten switch-thumb fields in the middle of that run hold 0x737 to 0x740. Names that combine
   * the same state words in a different order, such as checked then pressed against pressed then
   * checked, are distinct values one apart.
   */
  public static final int mtrl_switch_thumb = 0x7F080737;

  public static final int mtrl_switch_thumb_checked = 0x7F080738;

  public static final int mtrl_switch_thumb_checked_pressed = 0x7F080739;

  public static final int mtrl_switch_thumb_checked_unchecked = 0x7F08073A;

  public static final int mtrl_switch_thumb_pressed = 0x7F08073B;

  public static final int mtrl_switch_thumb_pressed_checked = 0x7F08073C;

  public static final int mtrl_switch_thumb_pressed_unchecked = 0x7F08073D;

  public static final int mtrl_switch_thumb_unchecked = 0x7F08073E;

  public static final int mtrl_switch_thumb_unchecked_checked = 0x7F08073F;

  public static final int mtrl_switch_thumb_unchecked_pressed = 0x7F080740;

  public static final int mtrl_switch_track = 0x7F080741;

  public static final int mtrl_switch_track_decoration = 0x7F080742;

  public static final int mtrl_tabs_default_indicator = 0x7F080743;

  public static final int navigation_empty_icon = 0x7F080744;

  /**
   * The notification fields run from 0x74A to 0x752. The template field after them jumps to 0x756,
   * a step of four, and the last two step one at a time again to 0x759.
   */
  public static final int notification_action_background = 0x7F08074A;

  public static final int notification_bg = 0x7F08074B;

  public static final int notification_bg_low = 0x7F08074C;

  public static final int notification_bg_low_normal = 0x7F08074D;

  public static final int notification_bg_low_pressed = 0x7F08074E;

  public static final int notification_bg_normal = 0x7F08074F;

  public static final int notification_bg_normal_pressed = 0x7F080750;

  public static final int notification_icon_background = 0x7F080751;

  public static final int notification_small_icon = 0x7F080752;

  public static final int notification_template_icon_bg = 0x7F080756;

  public static final int notification_template_icon_low_bg = 0x7F080757;

  public static final int notification_tile_bg = 0x7F080758;

  public static final int notify_panel_notification_icon_bg = 0x7F080759;

  public static final int num_oval_blue = 0x7F08075A;

  public static final int official_status_panel_bc = 0x7F08075D;

  public static final int officical_account_deactivated_tag_bg = 0x7F08075E;

  public static final int pc_logout_checkbox_select_button_selecter = 0x7F080761;

  public static final int phone_number_line_hint = 0x7F080762;

  /**
   * The 29 fields from here take indices 0x764 to 0x780 (1892 to 1920) with no index skipped.
   */
  public static final int photo_vector = 0x7F080764;

  public static final int picture_anim_progress = 0x7F080765;

  public static final int picture_check_green = 0x7F080766;

  public static final int picture_check_selector = 0x7F080767;

  public static final int picture_checkbox_selector = 0x7F080768;

  public static final int picture_dialog_custom_bg = 0x7F080769;

  public static final int picture_dialog_shadow = 0x7F08076A;

  public static final int picture_gif_tag = 0x7F08076B;

  public static final int picture_icon_blue_org_normal = 0x7F08076C;

  public static final int picture_icon_checked = 0x7F08076D;

  public static final int picture_icon_close = 0x7F08076E;

  public static final int picture_icon_data_error = 0x7F08076F;

  public static final int picture_icon_def = 0x7F080770;

  public static final int picture_icon_def_qq = 0x7F080771;

  public static final int picture_icon_delete = 0x7F080772;

  public static final int picture_icon_delete_photo = 0x7F080773;

  public static final int picture_icon_grey_org_normal = 0x7F080774;

  public static final int picture_icon_placeholder = 0x7F080775;

  public static final int picture_icon_progress = 0x7F080776;

  public static final int picture_icon_sel = 0x7F080777;

  public static final int picture_icon_sel_qq = 0x7F080778;

  public static final int picture_icon_shadow_bg = 0x7F080779;

  public static final int picture_icon_video = 0x7F08077A;

  public static final int picture_icon_video_play = 0x7F08077B;

  public static final int picture_icon_wechat_check = 0x7F08077C;

  public static final int picture_icon_wechat_down = 0x7F08077D;

  public static final int picture_icon_wechat_up = 0x7F08077E;

  public static final int picture_item_select_bg = 0x7F08077F;

  public static final int picture_orange_oval = 0x7F080780;

  public static final int popup_shadow_background = 0x7F080784;

  public static final int preference_list_divider_material = 0x7F080786;

  public static final int profile_ic_qrcode = 0x7F080787;

  /**
   * A long block begins here at 0x791 and runs to 0x86D. Many of its normal and hover or pressed
   * pairs are adjacent, yet the block as a whole has frequent gaps of two to four indices.
   */
  public static final int rc_action_bar_back_icon = 0x7F080791;

  public static final int rc_action_bar_back_press = 0x7F080792;

  public static final int rc_action_bar_search_icon = 0x7F080793;

  public static final int rc_bg_toast = 0x7F080797;

  public static final int rc_btn_pub_service_enter_hover = 0x7F08079C;

  public static final int rc_btn_pub_service_enter_normal = 0x7F08079D;

  public static final int rc_btn_pub_service_follow_hover = 0x7F08079E;

  public static final int rc_btn_pub_service_follow_normal = 0x7F08079F;

  public static final int rc_contact_group_arrow = 0x7F0807A3;

  public static final int rc_contact_plugin_icon_hover = 0x7F0807A4;

  public static final int rc_contact_plugin_icon_unpressed = 0x7F0807A5;

  public static final int rc_conversation_newmsg = 0x7F0807A7;

  public static final int rc_corner_style = 0x7F0807A8;

  public static final int rc_cs_admin = 0x7F0807A9;

  public static final int rc_cs_admin_hover = 0x7F0807AA;

  public static final int rc_cs_back_icon = 0x7F0807AC;

  public static final int rc_cs_back_press = 0x7F0807AD;

  public static final int rc_cs_comment_bg = 0x7F0807AE;

  public static final int rc_cs_default_portrait = 0x7F0807AF;

  public static final int rc_cs_evaluate_plugin = 0x7F0807B0;

  public static final int rc_cs_evaluate_plugin_hover = 0x7F0807B1;

  public static final int rc_cs_follow = 0x7F0807B3;

  public static final int rc_cs_follow_hover = 0x7F0807B4;

  public static final int rc_cs_group_cancel_normal = 0x7F0807B5;

  public static final int rc_cs_group_cancel_pressed = 0x7F0807B6;

  public static final int rc_cs_group_check = 0x7F0807B7;

  public static final int rc_cs_group_list_divide_line = 0x7F0807BB;

  public static final int rc_cs_group_ok_disabled = 0x7F0807BC;

  public static final int rc_cs_group_ok_normal = 0x7F0807BD;

  public static final int rc_cs_group_ok_pressed = 0x7F0807BE;

  public static final int rc_cs_group_uncheck = 0x7F0807C0;

  public static final int rc_cs_leave_message_bg = 0x7F0807C1;

  public static final int rc_cs_leave_message_bg_hover = 0x7F0807C2;

  public static final int rc_cs_resolved = 0x7F0807C5;

  public static final int rc_cs_resolved_hover = 0x7F0807C6;

  public static final int rc_cs_star = 0x7F0807C7;

  public static final int rc_cs_star_hover = 0x7F0807C8;

  public static final int rc_cs_unresolved = 0x7F0807CA;

  public static final int rc_cs_unresolved_hover = 0x7F0807CB;

  public static final int rc_cs_yes_btn = 0x7F0807CC;

  public static final int rc_cs_yes_btn_hover = 0x7F0807CD;

  public static final int rc_default_chatroom_portrait = 0x7F0807CF;

  public static final int rc_default_cs_portrait = 0x7F0807D0;

  public static final int rc_default_group_portrait = 0x7F0807D1;

  public static final int rc_default_portrait = 0x7F0807D2;

  public static final int rc_edit_text_background = 0x7F0807D3;

  public static final int rc_edit_text_background_hover = 0x7F0807D4;

  public static final int rc_emoji_grid_item_selector = 0x7F0807D5;

  public static final int rc_ext_indicator = 0x7F0807D7;

  public static final int rc_ext_indicator_hover = 0x7F0807D8;

  public static final int rc_ext_input_panel_add = 0x7F0807D9;

  public static final int rc_ext_input_panel_emoji = 0x7F0807DA;

  public static final int rc_ext_menu_trangle = 0x7F0807DB;

  public static final int rc_ext_plugin_fire = 0x7F0807DC;

  public static final int rc_ext_plugin_fire_pressed = 0x7F0807DD;

  public static final int rc_ext_plugin_image = 0x7F0807DF;

  public static final int rc_ext_plugin_image_pressed = 0x7F0807E0;

  public static final int rc_ext_plugin_sight = 0x7F0807E2;

  public static final int rc_ext_plugin_sight_hover = 0x7F0807E3;

  public static final int rc_ext_public_service_input_mode = 0x7F0807E4;

  public static final int rc_ext_public_service_menu_mode = 0x7F0807E5;

  public static final int rc_ext_search_cancel = 0x7F0807E6;

  public static final int rc_ext_search_loading = 0x7F0807E7;

  public static final int rc_ext_tab_add = 0x7F0807E8;

  public static final int rc_ext_tab_setting = 0x7F0807E9;

  public static final int rc_ext_toggle_keyboard = 0x7F0807EA;

  public static final int rc_ext_toggle_keyboard_hover = 0x7F0807EB;

  public static final int rc_ext_toggle_voice = 0x7F0807EC;

  public static final int rc_ext_toggle_voice_hover = 0x7F0807ED;

  public static final int rc_ext_voice_btn_hover = 0x7F0807EE;

  public static final int rc_ext_voice_btn_normal = 0x7F0807EF;

  /**
   * The fourteen file-icon fields take 0x7F2 to 0x7FF (2034 to 2047) one at a time, so they are
   * the only unbroken stretch of this size in the surrounding block.
   */
  public static final int rc_file_icon_apk = 0x7F0807F2;

  public static final int rc_file_icon_audio = 0x7F0807F3;

  public static final int rc_file_icon_cancel = 0x7F0807F4;

  public static final int rc_file_icon_else = 0x7F0807F5;

  public static final int rc_file_icon_excel = 0x7F0807F6;

  public static final int rc_file_icon_file = 0x7F0807F7;

  public static final int rc_file_icon_key = 0x7F0807F8;

  public static final int rc_file_icon_numbers = 0x7F0807F9;

  public static final int rc_file_icon_pages = 0x7F0807FA;

  public static final int rc_file_icon_pdf = 0x7F0807FB;

  public static final int rc_file_icon_picture = 0x7F0807FC;

  public static final int rc_file_icon_ppt = 0x7F0807FD;

  public static final int rc_file_icon_video = 0x7F0807FE;

  public static final int rc_file_icon_word = 0x7F0807FF;

  /**
   * Here the entry index passes from 0x7FF to 0x800 (2047 to 2048). Only the low half of the value
   * changes; the leading 0x7F08 stays the same, so nothing about the value's form shifts at this
   * point.
   */
  public static final int rc_fire_receiver_album = 0x7F080800;

  public static final int rc_fire_sender_album = 0x7F080801;

  public static final int rc_fire_sender_album_n = 0x7F080802;

  public static final int rc_fire_sender_album_p = 0x7F080803;

  public static final int rc_ic_bubble_left = 0x7F080805;

  public static final int rc_ic_bubble_right = 0x7F080806;

  public static final int rc_ic_checkbox_full = 0x7F080807;

  public static final int rc_ic_checkbox_none = 0x7F080808;

  public static final int rc_ic_def_rich_content = 0x7F080809;

  public static final int rc_ic_error_notice = 0x7F08080A;

  public static final int rc_ic_files_normal = 0x7F08080B;

  public static final int rc_ic_files_pressed = 0x7F08080C;

  public static final int rc_ic_notice_process = 0x7F08080D;

  public static final int rc_ic_sight_close = 0x7F08080E;

  public static final int rc_ic_sight_list = 0x7F08080F;

  public static final int rc_ic_sight_pause = 0x7F080810;

  public static final int rc_ic_sight_record_edit = 0x7F080811;

  public static final int rc_ic_sight_record_pause = 0x7F080812;

  public static final int rc_ic_sight_record_play = 0x7F080813;

  public static final int rc_ic_sight_record_retry = 0x7F080814;

  public static final int rc_ic_sight_seek_bar_thumb = 0x7F080815;

  public static final int rc_ic_sight_try_download_again = 0x7F080816;

  public static final int rc_ic_sight_video = 0x7F080817;

  public static final int rc_ic_warning = 0x7F080818;

  public static final int rc_icon_fire_video_play = 0x7F080819;

  public static final int rc_icon_rt_message_left = 0x7F08081A;

  public static final int rc_icon_rt_message_right = 0x7F08081B;

  public static final int rc_icon_video_play = 0x7F08081C;

  public static final int rc_image_download = 0x7F08081F;

  public static final int rc_image_download_failed = 0x7F080820;

  public static final int rc_input_sub_menu_bg = 0x7F080821;

  public static final int rc_item_fire_t = 0x7F080822;

  public static final int rc_loading = 0x7F080823;

  public static final int rc_location_bubble = 0x7F080824;

  public static final int rc_location_locator = 0x7F080825;

  public static final int rc_location_marker = 0x7F080826;

  public static final int rc_location_my_locator = 0x7F080827;

  public static final int rc_location_plugin = 0x7F080828;

  public static final int rc_location_plugin_pressed = 0x7F080829;

  public static final int rc_location_realtime_default_avatar = 0x7F08082A;

  public static final int rc_location_rt_arrow = 0x7F08082B;

  public static final int rc_location_rt_bar = 0x7F08082C;

  public static final int rc_location_rt_loc_myself = 0x7F08082D;

  public static final int rc_location_rt_loc_other = 0x7F08082E;

  public static final int rc_location_tip = 0x7F08082F;

  public static final int rc_no_disturb = 0x7F080833;

  public static final int rc_official_default_portrait = 0x7F080834;

  public static final int rc_pb_file_download_progress = 0x7F080835;

  public static final int rc_pb_file_download_progress_background = 0x7F080836;

  public static final int rc_pb_file_download_progress_progress = 0x7F080837;

  public static final int rc_read_receipt = 0x7F08083A;

  public static final int rc_read_receipt_request = 0x7F08083B;

  public static final int rc_read_receipt_request_hover = 0x7F08083C;

  public static final int rc_real_time_location_exit = 0x7F08083D;

  public static final int rc_real_time_location_hide = 0x7F08083E;

  public static final int rc_reference_cancel_btn = 0x7F08083F;

  public static final int rc_search = 0x7F080841;

  public static final int rc_search_icon = 0x7F080842;

  public static final int rc_selector_title_pic_back_press = 0x7F080847;

  public static final int rc_send_toggle = 0x7F080848;

  public static final int rc_send_toggle_hover = 0x7F080849;

  public static final int rc_sidebar_letter_popup_bg = 0x7F08084A;

  public static final int rc_starred_message_ic_bubble_left = 0x7F08084C;

  public static final int rc_switchbtn_thumb = 0x7F08084D;

  public static final int rc_title_bar_back = 0x7F08084E;

  public static final int rc_title_bar_more = 0x7F08084F;

  public static final int rc_unread_msg_arrow = 0x7F080851;

  /**
   * The 17 voice fields from here take 0x852 to 0x862 (2130 to 2146) without a break. The play
   * fields numbered 1 to 3 for each direction occupy adjacent indices.
   */
  public static final int rc_voice_receive_play1 = 0x7F080852;

  public static final int rc_voice_receive_play2 = 0x7F080853;

  public static final int rc_voice_receive_play3 = 0x7F080854;

  public static final int rc_voice_record_popup_bg = 0x7F080855;

  public static final int rc_voice_send_play1 = 0x7F080856;

  public static final int rc_voice_send_play2 = 0x7F080857;

  public static final int rc_voice_send_play3 = 0x7F080858;

  public static final int rc_voice_unread = 0x7F080859;

  /**
   * The seven volume level fields happen to be consecutive: level 0 is 0x7F08085A and level 3 is
   * 0x7F08085A + 3 = 0x7F08085D. The cancel and warning fields come straight after level 6, at
   * 0x861 and 0x862.
   */
  public static final int rc_voice_volume_0 = 0x7F08085A;

  public static final int rc_voice_volume_1 = 0x7F08085B;

  public static final int rc_voice_volume_2 = 0x7F08085C;

  public static final int rc_voice_volume_3 = 0x7F08085D;

  public static final int rc_voice_volume_4 = 0x7F08085E;

  public static final int rc_voice_volume_5 = 0x7F08085F;

  public static final int rc_voice_volume_6 = 0x7F080860;

  public static final int rc_voice_volume_cancel = 0x7F080861;

  public static final int rc_voice_volume_warning = 0x7F080862;

  public static final int rc_web_load_fail = 0x7F08086C;

  public static final int rc_web_loading = 0x7F08086D;

  public static final int save_to_drive_toast_bc = 0x7F08087B;

  public static final int seal_ic_popup_bg_top = 0x7F08087E;

  public static final int secret_conversation_provider_icon = 0x7F080881;

  public static final int shape_bg_dialog_m3_base = 0x7F080896;

  public static final int shape_bg_media_select_item = 0x7F08089B;

  public static final int shape_skeleton_rectangle_round_corner_2 = 0x7F0808A4;

  public static final int shape_skeleton_rectangle_round_corner_drive_receiver = 0x7F0808A5;

  public static final int shape_skeleton_rectangle_round_corner_drive_sender = 0x7F0808A6;

  public static final int share_whats_app_message_rtl = 0x7F0808A9;

  public static final int starred_message_kit_ic_bubble_left = 0x7F0808AE;

  public static final int starred_message_kit_ic_bubble_left_light = 0x7F0808AF;

  public static final int starred_message_kit_img_left_bubble = 0x7F0808B0;

  public static final int starred_message_kit_voice_left_bubble = 0x7F0808B1;

  public static final int sticker_clip_text_selector = 0x7F0808B6;

  public static final int sticker_list_bar = 0x7F0808B8;

  public static final int tab_text_color_selector = 0x7F0808BC;

  public static final int test_level_drawable = 0x7F0808C6;

  public static final int tooltip_frame_dark = 0x7F080916;

  public static final int tooltip_frame_light = 0x7F080917;

  /**
   * The 135 fields from here to the last one with a u-code name take 0x91D to 0x9A3 (2333 to
   * 2467), each index used once. Their names are compared as plain strings, so u1f12 sorts after
   * u1f004 and takes the next index.
   */
  public static final int u1f004 = 0x7F08091D;

  public static final int u1f12 = 0x7F08091E;

  public static final int u1f30f = 0x7F08091F;

  public static final int u1f319 = 0x7F080920;

  public static final int u1f332 = 0x7F080921;

  /**
   * This field and the common_business field with the same suffix are different IDs, 0x922 and
   * 0x3D7. Code that holds one of them never refers to the other.
   */
  public static final int u1f339 = 0x7F080922;

  public static final int u1f33b = 0x7F080923;

  public static final int u1f349 = 0x7F080924;

  public static final int u1f356 = 0x7F080925;

  public static final int u1f35a = 0x7F080926;

  public static final int u1f366 = 0x7F080927;

  public static final int u1f36b = 0x7F080928;

  public static final int u1f377 = 0x7F080929;

  public static final int u1f37b = 0x7F08092A;

  public static final int u1f381 = 0x7F08092B;

  public static final int u1f382 = 0x7F08092C;

  public static final int u1f384 = 0x7F08092D;

  public static final int u1f389 = 0x7F08092E;

  public static final int u1f393 = 0x7F08092F;

  public static final int u1f3a4 = 0x7F080930;

  public static final int u1f3b2 = 0x7F080931;

  public static final int u1f3b5 = 0x7F080932;

  public static final int u1f3c0 = 0x7F080933;

  public static final int u1f3c2 = 0x7F080934;

  public static final int u1f3e1 = 0x7F080935;

  public static final int u1f434 = 0x7F080936;

  public static final int u1f436 = 0x7F080937;

  public static final int u1f437 = 0x7F080938;

  public static final int u1f44a = 0x7F080939;

  public static final int u1f44c = 0x7F08093A;

  public static final int u1f44d = 0x7F08093B;

  public static final int u1f44e = 0x7F08093C;

  public static final int u1f44f = 0x7F08093D;

  public static final int u1f451 = 0x7F08093E;

  public static final int u1f46a = 0x7F08093F;

  public static final int u1f46b = 0x7F080940;

  public static final int u1f47b = 0x7F080941;

  public static final int u1f47c = 0x7F080942;

  public static final int u1f47d = 0x7F080943;

  public static final int u1f47f = 0x7F080944;

  public static final int u1f484 = 0x7F080945;

  public static final int u1f48a = 0x7F080946;

  public static final int u1f48b = 0x7F080947;

  public static final int u1f48d = 0x7F080948;

  public static final int u1f494 = 0x7F080949;

  public static final int u1f4a1 = 0x7F08094A;

  public static final int u1f4a2 = 0x7F08094B;

  public static final int u1f4a3 = 0x7F08094C;

  public static final int u1f4a4 = 0x7F08094D;

  public static final int u1f4a9 = 0x7F08094E;

  public static final int u1f4aa = 0x7F08094F;

  public static final int u1f4af = 0x7F080950;

  public static final int u1f4b0 = 0x7F080951;

  public static final int u1f4da = 0x7F080952;

  public static final int u1f4de = 0x7F080953;

  public static final int u1f4e2 = 0x7F080954;

  public static final int u1f525 = 0x7F080955;

  public static final int u1f52b = 0x7F080956;

  public static final int u1f556 = 0x7F080957;

  public static final int u1f600 = 0x7F080958;

  public static final int u1f601 = 0x7F080959;

  public static final int u1f602 = 0x7F08095A;

  public static final int u1f603 = 0x7F08095B;

  public static final int u1f605 = 0x7F08095C;

  public static final int u1f606 = 0x7F08095D;

  public static final int u1f607 = 0x7F08095E;

  public static final int u1f608 = 0x7F08095F;

  public static final int u1f609 = 0x7F080960;

  public static final int u1f60a = 0x7F080961;

  public static final int u1f60b = 0x7F080962;

  public static final int u1f60c = 0x7F080963;

  public static final int u1f60d = 0x7F080964;

  public static final int u1f60e = 0x7F080965;

  public static final int u1f60f = 0x7F080966;

  public static final int u1f611 = 0x7F080967;

  public static final int u1f612 = 0x7F080968;

  public static final int u1f613 = 0x7F080969;

  public static final int u1f614 = 0x7F08096A;

  public static final int u1f615 = 0x7F08096B;

  public static final int u1f616 = 0x7F08096C;

  public static final int u1f618 = 0x7F08096D;

  public static final int u1f61a = 0x7F08096E;

  public static final int u1f61c = 0x7F08096F;

  public static final int u1f61d = 0x7F080970;

  public static final int u1f61e = 0x7F080971;

  public static final int u1f61f = 0x7F080972;

  public static final int u1f621 = 0x7F080973;

  public static final int u1f622 = 0x7F080974;

  public static final int u1f623 = 0x7F080975;

  public static final int u1f624 = 0x7F080976;

  public static final int u1f628 = 0x7F080977;

  public static final int u1f629 = 0x7F080978;

  public static final int u1f62a = 0x7F080979;

  public static final int u1f62b = 0x7F08097A;

  public static final int u1f62c = 0x7F08097B;

  public static final int u1f62d = 0x7F08097C;

  public static final int u1f62e = 0x7F08097D;

  public static final int u1f62f = 0x7F08097E;

  public static final int u1f630 = 0x7F08097F;

  public static final int u1f631 = 0x7F080980;

  public static final int u1f632 = 0x7F080981;

  public static final int u1f633 = 0x7F080982;

  public static final int u1f634 = 0x7F080983;

  public static final int u1f635 = 0x7F080984;

  public static final int u1f636 = 0x7F080985;

  public static final int u1f637 = 0x7F080986;

  public static final int u1f648 = 0x7F080987;

  public static final int u1f649 = 0x7F080988;

  public static final int u1f64a = 0x7F080989;

  public static final int u1f64f = 0x7F08098A;

  public static final int u1f680 = 0x7F08098B;

  public static final int u1f6ab = 0x7F08098C;

  public static final int u1f6b2 = 0x7F08098D;

  public static final int u1f6bf = 0x7F08098E;

  public static final int u1f91d = 0x7F08098F;

  public static final int u1f973 = 0x7F080990;

  /**
   * The same applies to this field: its value 0x991 (2449) is 1449 entries past
   * common_business_u23f0 at 0x3E8 (1000).
   */
  public static final int u23f0 = 0x7F080991;

  public static final int u23f3 = 0x7F080992;

  public static final int u2600 = 0x7F080993;

  public static final int u2601 = 0x7F080994;

  public static final int u2614 = 0x7F080995;

  public static final int u2615 = 0x7F080996;

  public static final int u261d = 0x7F080997;

  public static final int u263a = 0x7F080998;

  public static final int u26a1 = 0x7F080999;

  public static final int u26bd = 0x7F08099A;

  public static final int u26c4 = 0x7F08099B;

  public static final int u26c5 = 0x7F08099C;

  public static final int u270a = 0x7F08099D;

  public static final int u270b = 0x7F08099E;

  public static final int u270c = 0x7F08099F;

  public static final int u270f = 0x7F0809A0;

  public static final int u2744 = 0x7F0809A1;

  public static final int u2764 = 0x7F0809A2;

  public static final int u2b50 = 0x7F0809A3;

  /**
   * The eleven fields from here take 0x9A6 to 0x9B0 (2470 to 2480) one at a time. The step of
   * three from 0x9A3 above is the last gap in the class.
   */
  public static final int umbrella_ic_back = 0x7F0809A6;

  public static final int umbrella_ic_et_search = 0x7F0809A7;

  public static final int umbrella_ic_mention_at = 0x7F0809A8;

  public static final int umbrella_ic_pop_add = 0x7F0809A9;

  public static final int umbrella_ic_pop_chat = 0x7F0809AA;

  public static final int umbrella_ic_pop_group = 0x7F0809AB;

  public static final int umbrella_ic_popup_bg = 0x7F0809AC;

  public static final int umbrella_ic_search_cancel = 0x7F0809AD;

  public static final int umbrella_login_btn_selector = 0x7F0809AE;

  public static final int umbrella_main_tab_green = 0x7F0809AF;

  /**
   * This is the largest value in the class, 0x7F0809B0, which is 2,131,233,200 in decimal. That is
   * below Integer.MAX_VALUE, so every value here fits in an int as a positive number. Its entry
   * index 0x9B0 (2480) is far below the 16-bit limit of 0xFFFF.
   */
  public static final int umbrella_main_tab_red = 0x7F0809B0;

  static {
    // This static initializer runs once, when the class is first initialised, and the language
    // guarantees it finishes before any read of these six fields returns. None of the assignments
    // reads another field, so their order inside the block does not change any result. Each blank
    // final must be assigned here exactly once, or the class does not compile. This value,
    // 0x7F0800D9, is index 217.
    baselib_permission_icon_photo_call = 0x7F0800D9;
    beem_login_next_bg_selector_enable_false = 0x7F0801F4;
    beem_login_next_bg_selector_enable_true = 0x7F0801F5;
    // These three consecutive values, indices 502 to 504, follow the enable pair on the two lines
    // above. Together they fill indices 0x1F4 to 0x1F8 between the constant fields at 0x1F3 and
    // 0x1F9.
    beem_login_product_1 = 0x7F0801F6;
    beem_login_product_2 = 0x7F0801F7;
    beem_login_product_3 = 0x7F0801F8;
  }

  /**
   * Because the constructor is private, nothing outside this class can create an instance. All
   * access goes through the static fields, which need no object.
   */
  private R$drawable() {}
}
