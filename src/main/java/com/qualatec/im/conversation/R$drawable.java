/*
 * Maps each drawable name to a fixed int resource identifier, held as a public static final int
 * field on a final class that can never be instantiated. There are no methods and no mutable
 * state, so callers need no call order; the only contract is the name-to-number pairing written
 * here. Each field is a compile-time constant, so javac copies its number into any class that
 * reads it, and a changed value only reaches callers that are compiled again. Every value here
 * begins 0x7f08, but the values have gaps, and source order does not always match numeric order.
 */
package com.qualatec.im.conversation;

/**
 * The class is final and its only constructor is private, so it is neither subclassed nor
 * instantiated and serves only as a namespace for constants. The dollar sign is a legal Java
 * identifier character, so source code names this class as R$drawable exactly as written.
 */
public final class R$drawable {
  /**
   * Each constant is an int literal, so it can also serve as a case label in a switch. Because
   * javac inlines it into the reading class, editing the number here does not change classes that
   * were compiled against the old number.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08004f;

  public static final int abc_action_bar_item_background_material = 0x7f080050;

  public static final int abc_btn_borderless_material = 0x7f080051;

  public static final int abc_btn_check_material = 0x7f080052;

  public static final int abc_btn_check_material_anim = 0x7f080053;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080054;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080055;

  public static final int abc_btn_colored_material = 0x7f080056;

  public static final int abc_btn_default_mtrl_shape = 0x7f080057;

  public static final int abc_btn_radio_material = 0x7f080058;

  public static final int abc_btn_radio_material_anim = 0x7f080059;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08005a;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08005b;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08005c;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08005d;

  public static final int abc_cab_background_internal_bg = 0x7f08005e;

  public static final int abc_cab_background_top_material = 0x7f08005f;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080060;

  public static final int abc_control_background_material = 0x7f080061;

  public static final int abc_dialog_material_background = 0x7f080062;

  public static final int abc_edit_text_material = 0x7f080063;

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

  public static final int abc_vector_test = 0x7f08009d;

  /**
   * 0x7f0800a1 to the next field's 0x7f0800a9 is a step of 8, so seven values in between are not
   * declared in this class.
   */
  public static final int add_to_existing_contact = 0x7f0800a1;

  public static final int app_main_login_text_selector = 0x7f0800a9;

  public static final int app_webview_reload = 0x7f0800ad;

  public static final int audio_player_progress_bar = 0x7f0800b0;

  public static final int avd_hide_password = 0x7f0800b2;

  public static final int avd_show_password = 0x7f0800b3;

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

  public static final int baselibe_dialog_negative_seletor = 0x7f0800e0;

  public static final int bc_contact_msg_arrow = 0x7f0800e1;

  public static final int bc_reference_input_close_icon = 0x7f0800e2;

  public static final int beam_dialog_select_picture_btn_selector = 0x7f0800e3;

  public static final int beem_bg_official_account_deactivated = 0x7f0800e4;

  public static final int beem_broadcast_conversation_portrait = 0x7f0800e8;

  public static final int beem_broadcast_ic_add = 0x7f0800e9;

  public static final int beem_broadcast_ic_info = 0x7f0800ea;

  public static final int beem_broadcast_icon_guide = 0x7f0800eb;

  public static final int beem_btn_edit_menu_default_bg = 0x7f0800ec;

  public static final int beem_btn_gray_bg = 0x7f0800ed;

  public static final int beem_btn_purple_bg = 0x7f0800ee;

  public static final int beem_btn_red_bg = 0x7f0800ef;

  public static final int beem_calendar_message_bottom_half_gray_shape = 0x7f0800f0;

  public static final int beem_color_gradient_parent_shape = 0x7f0800f2;

  public static final int beem_contact_address_book_permission = 0x7f0800f3;

  public static final int beem_contact_admin_background_shape = 0x7f0800f4;

  public static final int beem_contact_group_all_staff_background_shape = 0x7f0800f9;

  public static final int beem_contact_group_bot_background_shape = 0x7f0800fa;

  public static final int beem_contact_kit_ic_item_department = 0x7f08011b;

  public static final int beem_contact_kit_ic_item_external = 0x7f08011c;

  public static final int beem_contact_robot_background_shape = 0x7f080136;

  public static final int beem_contact_search_shape = 0x7f080137;

  public static final int beem_contact_shap_bg_bottom_dialog_item = 0x7f08013e;

  public static final int beem_contact_shap_bg_center_dialog_item = 0x7f08013f;

  public static final int beem_contact_shap_bg_reload_btn_selected = 0x7f080141;

  public static final int beem_contact_shap_bg_retry_btn_selected = 0x7f080142;

  public static final int beem_conversaion_icon_duration_backgrounnd = 0x7f080144;

  public static final int beem_conversation_attach_announcement_bg = 0x7f080145;

  public static final int beem_conversation_audio_delete = 0x7f080146;

  public static final int beem_conversation_audio_pause_btn = 0x7f080147;

  public static final int beem_conversation_audio_play_btn = 0x7f080148;

  public static final int beem_conversation_audio_player_close_btn = 0x7f080149;

  public static final int beem_conversation_audio_player_microphone = 0x7f08014a;

  public static final int beem_conversation_bg_selected_media_count = 0x7f08014b;

  public static final int beem_conversation_btn_background_shape = 0x7f08014c;

  public static final int beem_conversation_btn_forward_selector = 0x7f08014d;

  public static final int beem_conversation_btn_media_go_preview = 0x7f08014e;

  public static final int beem_conversation_btn_sight_record_close = 0x7f08014f;

  public static final int beem_conversation_btn_simplegallery_switch_camera = 0x7f080150;

  public static final int beem_conversation_btn_simplegallery_to_gallery = 0x7f080151;

  public static final int beem_conversation_check_mark = 0x7f080152;

  public static final int beem_conversation_checkmark = 0x7f080153;

  public static final int beem_conversation_circle_check_mark = 0x7f080154;

  public static final int beem_conversation_cluster_mask_bg = 0x7f080155;

  public static final int beem_conversation_delete_selected = 0x7f080156;

  public static final int beem_conversation_disappearing = 0x7f080157;

  public static final int beem_conversation_disppearing_dialog_bg = 0x7f080158;

  public static final int beem_conversation_drive_permission_selected = 0x7f080159;

  public static final int beem_conversation_drive_permission_unselected = 0x7f08015a;

  public static final int beem_conversation_duration_item_selected = 0x7f08015b;

  public static final int beem_conversation_emoji_msg_time_bc = 0x7f08015c;

  public static final int beem_conversation_extension_plugin_camera = 0x7f08015d;

  public static final int beem_conversation_extension_plugin_contact_card = 0x7f08015e;

  public static final int beem_conversation_extension_plugin_encrypt_chat = 0x7f08015f;

  public static final int beem_conversation_extension_plugin_file = 0x7f080160;

  public static final int beem_conversation_extension_plugin_gallery = 0x7f080161;

  public static final int beem_conversation_extension_plugin_group_call = 0x7f080162;

  public static final int beem_conversation_extension_plugin_location = 0x7f080163;

  public static final int beem_conversation_extension_plugin_meeting = 0x7f080164;

  public static final int beem_conversation_extension_plugin_poll = 0x7f080165;

  public static final int beem_conversation_file_load_state_pause = 0x7f080166;

  public static final int beem_conversation_gallery_select_multiple = 0x7f080167;

  public static final int beem_conversation_group_setting_selector_item_click_state = 0x7f080168;

  public static final int beem_conversation_group_setting_selector_item_click_state_below = 0x7f080169;

  public static final int beem_conversation_group_setting_selector_item_click_state_top = 0x7f08016a;

  public static final int beem_conversation_ic_group_member_search = 0x7f08016b;

  public static final int beem_conversation_ic_group_profile_add_member = 0x7f08016c;

  public static final int beem_conversation_ic_group_profile_call = 0x7f08016d;

  public static final int beem_conversation_ic_group_profile_edit = 0x7f08016e;

  public static final int beem_conversation_ic_group_profile_link = 0x7f08016f;

  public static final int beem_conversation_ic_group_profile_meeting = 0x7f080170;

  public static final int beem_conversation_ic_group_profile_remove_member = 0x7f080171;

  public static final int beem_conversation_ic_imag_state_loading = 0x7f080172;

  public static final int beem_conversation_ic_imag_state_to_download = 0x7f080173;

  public static final int beem_conversation_ic_imag_state_to_upload = 0x7f080174;

  public static final int beem_conversation_ic_invite_friends = 0x7f080175;

  public static final int beem_conversation_ic_leave_group = 0x7f080176;

  public static final int beem_conversation_ic_limit_dialog_navigation = 0x7f080177;

  public static final int beem_conversation_ic_message_send_state_error = 0x7f080178;

  public static final int beem_conversation_ic_more = 0x7f080179;

  public static final int beem_conversation_ic_new_broadcast = 0x7f08017a;

  public static final int beem_conversation_ic_new_group = 0x7f08017b;

  public static final int beem_conversation_ic_profile_add = 0x7f08017c;

  public static final int beem_conversation_ic_profile_audio = 0x7f08017d;

  public static final int beem_conversation_ic_profile_back = 0x7f08017e;

  public static final int beem_conversation_ic_profile_block = 0x7f08017f;

  public static final int beem_conversation_ic_profile_clear = 0x7f080180;

  public static final int beem_conversation_ic_profile_custom_notification = 0x7f080181;

  public static final int beem_conversation_ic_profile_delete = 0x7f080182;

  public static final int beem_conversation_ic_profile_media_more = 0x7f080183;

  public static final int beem_conversation_ic_profile_member_search = 0x7f080184;

  public static final int beem_conversation_ic_profile_message = 0x7f080185;

  public static final int beem_conversation_ic_profile_mute = 0x7f080186;

  public static final int beem_conversation_ic_profile_pin = 0x7f080187;

  public static final int beem_conversation_ic_profile_search = 0x7f080188;

  public static final int beem_conversation_ic_profile_secret_chat = 0x7f080189;

  public static final int beem_conversation_ic_profile_star = 0x7f08018a;

  public static final int beem_conversation_ic_profile_video = 0x7f08018b;

  public static final int beem_conversation_ic_scan_qr = 0x7f08018c;

  public static final int beem_conversation_icon_camera = 0x7f08018d;

  public static final int beem_conversation_icon_emoji = 0x7f08018e;

  public static final int beem_conversation_icon_input_record = 0x7f08018f;

  public static final int beem_conversation_icon_keyboard = 0x7f080190;

  /**
   * The icon_more_close and icon_more_open values (0x7f080191 and 0x7f080192) are adjacent.
   * Toggling between them means choosing one of two named constants, not computing one from the
   * other.
   */
  public static final int beem_conversation_icon_more_close = 0x7f080191;

  public static final int beem_conversation_icon_more_open = 0x7f080192;

  public static final int beem_conversation_icon_multi_delete = 0x7f080193;

  public static final int beem_conversation_icon_multi_forward = 0x7f080194;

  public static final int beem_conversation_icon_new_broadcast = 0x7f080195;

  public static final int beem_conversation_icon_new_group = 0x7f080196;

  public static final int beem_conversation_icon_pinned_close = 0x7f080197;

  public static final int beem_conversation_icon_pinned_list = 0x7f080198;

  public static final int beem_conversation_icon_scan_qr_code = 0x7f080199;

  public static final int beem_conversation_icon_send_message = 0x7f08019a;

  public static final int beem_conversation_icon_sticker = 0x7f08019b;

  public static final int beem_conversation_icon_translate = 0x7f08019c;

  public static final int beem_conversation_icon_translate_more = 0x7f08019d;

  public static final int beem_conversation_icon_voice_mic = 0x7f08019e;

  public static final int beem_conversation_item_ripple = 0x7f08019f;

  public static final int beem_conversation_limit_time_icon = 0x7f0801a0;

  public static final int beem_conversation_link_message_next_step = 0x7f0801a1;

  public static final int beem_conversation_link_message_star = 0x7f0801a2;

  public static final int beem_conversation_list_external_bg_shape = 0x7f0801a3;

  public static final int beem_conversation_list_item_mark_read_icon = 0x7f0801a4;

  public static final int beem_conversation_list_item_mute_icon = 0x7f0801a5;

  public static final int beem_conversation_list_item_pin_icon = 0x7f0801a6;

  public static final int beem_conversation_list_item_unmute_icon = 0x7f0801a7;

  public static final int beem_conversation_list_item_unpin_icon = 0x7f0801a8;

  public static final int beem_conversation_list_strangerl_bg_shape = 0x7f0801a9;

  public static final int beem_conversation_load_state_download = 0x7f0801aa;

  public static final int beem_conversation_load_state_small_loading = 0x7f0801ab;

  public static final int beem_conversation_lock_body = 0x7f0801ac;

  public static final int beem_conversation_lock_head = 0x7f0801ad;

  public static final int beem_conversation_main_notification_sound_dialog_bg = 0x7f0801ae;

  public static final int beem_conversation_msg_read_more_icon = 0x7f0801af;

  public static final int beem_conversation_new_contact_greet_notify_bg = 0x7f0801b0;

  public static final int beem_conversation_placeholder_link_message_icon = 0x7f0801b1;

  public static final int beem_conversation_popub_bg = 0x7f0801b2;

  public static final int beem_conversation_popwindow_background = 0x7f0801b3;

  public static final int beem_conversation_quick_emoji_add_icon = 0x7f0801b4;

  public static final int beem_conversation_quick_emoji_more_icon = 0x7f0801b5;

  public static final int beem_conversation_record_arrow_left = 0x7f0801b6;

  public static final int beem_conversation_record_arrow_up = 0x7f0801b7;

  public static final int beem_conversation_record_btn_selector = 0x7f0801b8;

  public static final int beem_conversation_record_bubble = 0x7f0801b9;

  public static final int beem_conversation_ripple_circle = 0x7f0801ba;

  public static final int beem_conversation_robot_avatar_placeholder = 0x7f0801bb;

  public static final int beem_conversation_role_background_shape = 0x7f0801bc;

  public static final int beem_conversation_search_clear = 0x7f0801bd;

  public static final int beem_conversation_search_last_disable = 0x7f0801be;

  public static final int beem_conversation_search_last_normal = 0x7f0801bf;

  public static final int beem_conversation_search_last_selector = 0x7f0801c0;

  public static final int beem_conversation_search_next_disable = 0x7f0801c1;

  public static final int beem_conversation_search_next_normal = 0x7f0801c2;

  public static final int beem_conversation_search_next_selector = 0x7f0801c3;

  public static final int beem_conversation_selector_video_preview_play_state = 0x7f0801c4;

  public static final int beem_conversation_send_state_exception = 0x7f0801c5;

  public static final int beem_conversation_setting_entrance_icon = 0x7f0801c6;

  public static final int beem_conversation_setting_item_click_selector = 0x7f0801c7;

  public static final int beem_conversation_shape_bg_vote_message_sender_normal = 0x7f0801c8;

  public static final int beem_conversation_shape_group_profile_redpoint = 0x7f0801c9;

  public static final int beem_conversation_shape_group_setting_dialog = 0x7f0801ca;

  public static final int beem_conversation_shape_input_gallery_img_bg = 0x7f0801cb;

  public static final int beem_conversation_shape_input_msg_bg = 0x7f0801cc;

  public static final int beem_conversation_shape_input_msg_bg_bottom_0_top_12 = 0x7f0801cd;

  public static final int beem_conversation_shape_input_msg_bg_top_0 = 0x7f0801ce;

  public static final int beem_conversation_shape_input_msg_bg_top_12 = 0x7f0801cf;

  public static final int beem_conversation_shape_upload_pause_btn = 0x7f0801d0;

  public static final int beem_conversation_share_invite_link = 0x7f0801d1;

  public static final int beem_conversation_snap_countdown = 0x7f0801d2;

  public static final int beem_conversation_snap_fire = 0x7f0801d3;

  public static final int beem_conversation_snap_view_once = 0x7f0801d4;

  public static final int beem_conversation_speech_to_text = 0x7f0801d5;

  public static final int beem_conversation_stop_record = 0x7f0801d6;

  public static final int beem_conversation_subscript_disappear_time_bg = 0x7f0801d7;

  public static final int beem_conversation_tag_background_shape = 0x7f0801d8;

  public static final int beem_conversation_todo_delete_selected = 0x7f0801d9;

  public static final int beem_conversation_todo_edit_selected = 0x7f0801da;

  public static final int beem_conversation_trashcan_open = 0x7f0801db;

  public static final int beem_conversation_user_avatar_more = 0x7f0801dc;

  public static final int beem_conversation_voice_pause = 0x7f0801dd;

  public static final int beem_conversation_voice_play = 0x7f0801de;

  public static final int beem_coversation_self_destruct_pop_window_background = 0x7f0801df;

  public static final int beem_dialog_join_group_avatar_default = 0x7f0801e0;

  public static final int beem_dialog_join_group_shape = 0x7f0801e1;

  public static final int beem_edit_delete_btn_bg = 0x7f0801e2;

  public static final int beem_edit_org_dialog_background_shape = 0x7f0801e3;

  public static final int beem_group_qr_code_card_background_shape = 0x7f0801e8;

  /**
   * The three guide_broadcast_item fields run in name order, not in counting order: _one is
   * 0x7f0801e9, _three is 0x7f0801ea and _two is 0x7f0801eb. Code that needs item 2 must use the
   * _two constant rather than _one plus 1, which would give the _three drawable.
   */
  public static final int beem_guide_broadcast_item_one = 0x7f0801e9;

  public static final int beem_guide_broadcast_item_three = 0x7f0801ea;

  public static final int beem_guide_broadcast_item_two = 0x7f0801eb;

  public static final int beem_ic_switchbtn_thumb = 0x7f0801ec;

  public static final int beem_icon_file_type_audio = 0x7f0801ed;

  public static final int beem_item_message_placeholder = 0x7f0801ee;

  public static final int beem_join_create_org_card_background_shape = 0x7f0801ef;

  public static final int beem_main_btn_click_selector = 0x7f0801f9;

  public static final int beem_material_alert_dialog_backgroud = 0x7f0801fb;

  public static final int beem_meeting_end_for_all = 0x7f0801fd;

  public static final int beem_meeting_leave_meeting = 0x7f0801fe;

  public static final int beem_memtion_dialog_full_pop_selector = 0x7f0801ff;

  public static final int beem_memtion_dialog_full_selector = 0x7f080200;

  public static final int beem_memtion_dialog_netscapte_pop_selector = 0x7f080201;

  public static final int beem_memtion_dialog_netscapte_selector = 0x7f080202;

  public static final int beem_memtion_dialog_netscapte_selector_night = 0x7f080203;

  public static final int beem_mine_setting_item_selector = 0x7f080204;

  public static final int beem_off_ver_code_btn_bg = 0x7f080207;

  public static final int beem_off_ver_code_btn_clicked_bg = 0x7f080208;

  public static final int beem_off_ver_code_btn_selector = 0x7f080209;

  public static final int beem_off_ver_code_msg_bg = 0x7f08020a;

  public static final int beem_preview_exo_player_bottom_bg = 0x7f08020f;

  public static final int beem_progressbar_style = 0x7f080210;

  public static final int beem_robot_bar_bg = 0x7f080211;

  public static final int beem_robot_card_bg = 0x7f080212;

  public static final int beem_robot_username_label_transparent = 0x7f080213;

  public static final int beem_rv_item_selector = 0x7f080214;

  public static final int beem_sample_bottom_sheet_dialog_backgroud = 0x7f080215;

  public static final int beem_save_to_drive_anim_bg = 0x7f080216;

  public static final int beem_search_forward_edit_background = 0x7f080219;

  /**
   * 0x7f08021d follows 0x7f080219, with three values skipped.
   */
  public static final int beem_select_country_color_f7f7f7_radius_4_shape = 0x7f08021d;

  /**
   * From 0x7f08021d to 0x7f080235 is a step of 0x18, which is 24, so 23 values are not declared
   * here.
   */
  public static final int beem_shape_bg_radius_8_8_0_0 = 0x7f080235;

  public static final int beem_shape_cccccc_circle = 0x7f080236;

  public static final int beem_shape_color_radius_20 = 0x7f080237;

  public static final int beem_shape_dae0e3_corner_4 = 0x7f080238;

  public static final int beem_shape_ffffff_7565d0_circle = 0x7f080239;

  public static final int beem_shape_ffffff_corner_100 = 0x7f08023a;

  public static final int beem_shape_ffffff_corner_4 = 0x7f08023b;

  public static final int beem_shape_ffffffff_corner_10 = 0x7f08023c;

  public static final int beem_shape_long_click_more_menu_bg = 0x7f08023d;

  public static final int beem_shape_member_choose_dialog_bg = 0x7f08023e;

  public static final int beem_shape_member_choose_dialog_full_bg = 0x7f08023f;

  public static final int beem_shape_member_choose_tag_bg = 0x7f080240;

  public static final int beem_shape_video_duration_circle = 0x7f080241;

  public static final int beem_switchbtn_check_selector = 0x7f080248;

  /**
   * 0x7f080248 to 0x7f080255 is a step of 13, so twelve values in between have no field.
   */
  public static final int beem_team_tag_background = 0x7f080255;

  public static final int beem_ultr_select_file = 0x7f080257;

  public static final int beem_ultr_take_photo = 0x7f080258;

  public static final int beem_video_preview_clip_area_default_bg = 0x7f080259;

  public static final int beem_video_preview_clip_area_touch_bg = 0x7f08025a;

  public static final int beem_video_preview_duration_bg = 0x7f08025b;

  public static final int bg_beem_robot_mark = 0x7f08025e;

  public static final int bg_beem_robot_username_label = 0x7f08025f;

  public static final int bg_beem_stranger_mark = 0x7f080260;

  public static final int bg_circle_1e1e1e_night_1affffff = 0x7f08026e;

  public static final int bg_circle_f4f4f4_night_1a000000 = 0x7f08026f;

  public static final int bg_circle_f8fafb_night_000000 = 0x7f080270;

  public static final int bg_conversation_external_mark = 0x7f080271;

  public static final int bg_conversation_org_or_dept_mark = 0x7f080272;

  public static final int bg_edit_text_grey = 0x7f080277;

  /**
   * From 0x7f080277 to 0x7f08029f is a step of 0x28, which is 40, so 39 values lie between these
   * two fields without a name here.
   */
  public static final int bg_read = 0x7f08029f;

  public static final int bg_recipient = 0x7f0802a0;

  public static final int bg_recipient_bottom = 0x7f0802a1;

  public static final int bg_recipient_top = 0x7f0802a2;

  public static final int bottom_menu_btn_selector = 0x7f0802d8;

  public static final int bottom_menu_mid_btn_selector = 0x7f0802d9;

  public static final int bottom_menu_top_btn_selector = 0x7f0802da;

  public static final int broadcast_ic_title_edit_delete = 0x7f0802db;

  public static final int broadcast_list_new_bg_selector = 0x7f0802dc;

  public static final int broadcast_tab_indicator = 0x7f0802dd;

  public static final int brvah_sample_footer_loading = 0x7f0802de;

  public static final int brvah_sample_footer_loading_progress = 0x7f0802df;

  public static final int btn_checkbox_checked_mtrl = 0x7f0802e1;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0802e2;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0802e3;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0802e4;

  public static final int btn_radio_off_mtrl = 0x7f0802e6;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0802e7;

  public static final int btn_radio_on_mtrl = 0x7f0802e8;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0802e9;

  public static final int business_card_anim_line = 0x7f080314;

  public static final int business_card_bg = 0x7f080315;

  public static final int business_card_loading_anim_bg = 0x7f080316;

  public static final int business_card_private_reload_bc = 0x7f080317;

  public static final int business_card_rc_code_bc = 0x7f080319;

  public static final int business_card_team_logo_bg = 0x7f08031a;

  public static final int business_card_team_reload_bc = 0x7f08031b;

  public static final int business_new_friend_info_bc = 0x7f08031c;

  public static final int business_team_card_bg = 0x7f08031d;

  public static final int check_mark = 0x7f080357;

  public static final int checkbox_select_button_selecter = 0x7f080358;

  public static final int checkbox_selector = 0x7f080359;

  public static final int circle_check_mark_selected = 0x7f08035c;

  public static final int circle_check_mark_unselected = 0x7f08035d;

  public static final int cluster_detail_pic_time_bg = 0x7f080360;

  public static final int cluster_message_icon = 0x7f080361;

  public static final int cm_item_media_bottom_info_shape_bg = 0x7f080362;

  public static final int cm_item_media_icon_folder_tag = 0x7f080363;

  public static final int cm_item_media_icon_gif_tag = 0x7f080364;

  public static final int cm_item_media_icon_selected_tag = 0x7f080365;

  public static final int cm_item_media_icon_star_tag = 0x7f080366;

  public static final int cm_item_media_icon_video_tag = 0x7f080367;

  public static final int cm_item_media_selected_shape_bg = 0x7f080368;

  public static final int cm_meeting_invite_msg_title_bg_shape = 0x7f080369;

  public static final int cm_poll_msg_sender_title_bg_shape = 0x7f08036a;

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

  public static final int com_facebook_tooltip_black_background = 0x7f08038c;

  public static final int com_facebook_tooltip_black_bottomnub = 0x7f08038d;

  public static final int com_facebook_tooltip_black_topnub = 0x7f08038e;

  public static final int com_facebook_tooltip_black_xout = 0x7f08038f;

  public static final int com_facebook_tooltip_blue_background = 0x7f080390;

  public static final int com_facebook_tooltip_blue_bottomnub = 0x7f080391;

  public static final int com_facebook_tooltip_blue_topnub = 0x7f080392;

  public static final int com_facebook_tooltip_blue_xout = 0x7f080393;

  public static final int combine_title_start_drawable = 0x7f080394;

  public static final int common_bg_simple_gallery_video = 0x7f080395;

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

  public static final int common_business_ic_title_secret_mention = 0x7f0803c6;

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

  /**
   * This field is 0x7f0803d2, but the next line holds 0x7f0803d1. Values therefore do not always
   * rise in source order, and code must not assume a field's number is larger than that of the one
   * above it.
   */
  public static final int common_business_shape_1a7565d0_night_1a0a84ff_radius_8 = 0x7f0803d2;

  public static final int common_business_shap_bg_bottom_black_style = 0x7f0803d1;

  public static final int common_business_shape_337565d0_night_0a84ff_radius_8 = 0x7f0803d3;

  public static final int common_business_shape_ff7565d0_night_0a84ff_radius_8 = 0x7f0803d4;

  public static final int common_business_shape_item_click_state_bottom_corner_10 = 0x7f0803d5;

  public static final int common_business_shape_item_click_state_top_corner_10 = 0x7f0803d6;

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

  public static final int common_business_u23f0 = 0x7f0803e8;

  public static final int common_business_u270b = 0x7f0803e9;

  public static final int common_business_u270c = 0x7f0803ea;

  public static final int common_business_u2764 = 0x7f0803eb;

  public static final int common_contact_empty_icon = 0x7f0803ec;

  public static final int common_dialog_bg = 0x7f0803ed;

  public static final int common_dialog_bg_radius14 = 0x7f0803ee;

  public static final int common_dialog_negative_rtl_seletor = 0x7f0803ef;

  public static final int common_dialog_negative_selector = 0x7f0803f0;

  public static final int common_dialog_positive_rtl_seletor = 0x7f0803f2;

  public static final int common_dialog_positive_selector = 0x7f0803f3;

  public static final int common_dialog_single_positive_seletor = 0x7f0803f5;

  public static final int common_full_open_on_phone = 0x7f0803f6;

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

  public static final int contact_card_info_bg = 0x7f080415;

  public static final int conversation_date_float_bg = 0x7f080417;

  /**
   * 0x7f080417 to 0x7f080421 is a step of 10, so nine values have no field here.
   */
  public static final int conversation_ic_read_receipt_down_arrow = 0x7f080421;

  public static final int conversation_ic_read_receipt_up_arrow = 0x7f080422;

  public static final int conversation_input_cursor_drawable = 0x7f080424;

  public static final int conversation_search_cursor_drawable = 0x7f080425;

  public static final int conversation_secret_icon = 0x7f080426;

  public static final int conversation_title_secret_icon = 0x7f080427;

  public static final int corners_bg = 0x7f08042a;

  public static final int corners_bg_mid_btn = 0x7f08042b;

  public static final int corners_bg_mid_btn_press = 0x7f08042c;

  public static final int corners_bg_press = 0x7f08042d;

  public static final int corners_bg_top_btn = 0x7f08042e;

  public static final int corners_bg_top_btn_press = 0x7f08042f;

  public static final int create_new_contact = 0x7f080430;

  public static final int default_btn_bg = 0x7f080435;

  public static final int default_btn_normal = 0x7f080436;

  public static final int default_btn_unenable = 0x7f080437;

  public static final int default_btn_write = 0x7f080438;

  public static final int design_fab_background = 0x7f08043a;

  public static final int design_ic_visibility = 0x7f08043b;

  public static final int design_ic_visibility_off = 0x7f08043c;

  public static final int design_password_eye = 0x7f08043d;

  public static final int design_snackbar_background = 0x7f08043e;

  public static final int dialog_notification_close_warn_shape_fillet = 0x7f080440;

  public static final int disappear_time_check_mark = 0x7f080444;

  public static final int e2ee_conversation_profile_icon = 0x7f08044e;

  public static final int emoji_reaction_background = 0x7f08044f;

  public static final int eraser_normal = 0x7f080452;

  public static final int eraser_seleced = 0x7f080453;

  /**
   * The exo_controls fields, together with the exo_ic, exo_icon, exo_notification and
   * exo_styled_controls groups that follow, hold consecutive values from 0x7f080454 to 0x7f0804a2.
   * Names that differ only by group prefix, such as exo_controls_play (0x7f080459) and
   * exo_icon_play (0x7f08047a), are different ids.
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

  public static final int exo_notification_fastforward = 0x7f080484;

  public static final int exo_notification_next = 0x7f080485;

  public static final int exo_notification_pause = 0x7f080486;

  public static final int exo_notification_play = 0x7f080487;

  public static final int exo_notification_previous = 0x7f080488;

  public static final int exo_notification_rewind = 0x7f080489;

  public static final int exo_notification_small_icon = 0x7f08048a;

  public static final int exo_notification_stop = 0x7f08048b;

  public static final int exo_rounded_rectangle = 0x7f08048c;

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

  public static final int fire_ic_background = 0x7f0804a7;

  public static final int fire_ic_background_with_padding = 0x7f0804a8;

  public static final int forward_contain_bg = 0x7f0804aa;

  public static final int forward_create_group_tv_selector = 0x7f0804ab;

  public static final int forward_splash_bg = 0x7f0804ac;

  public static final int gif_icon_bg = 0x7f0804ae;

  public static final int googleg_disabled_color_18 = 0x7f0804af;

  public static final int googleg_standard_color_18 = 0x7f0804b0;

  public static final int group_call_tip_bg = 0x7f0804b1;

  public static final int group_shape_fff0e5ff_radius_2 = 0x7f0804b2;

  public static final int guide_2b_pop_bg = 0x7f0804b3;

  public static final int guide_2b_pop_btn_bg = 0x7f0804b4;

  public static final int handle_left = 0x7f0804b5;

  public static final int handle_right = 0x7f0804b6;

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

  public static final int ic_beem_conversation_gallery_edit_keyboard = 0x7f0804e4;

  public static final int ic_beem_conversation_gallery_img_add_more_clickable = 0x7f0804e5;

  public static final int ic_beem_conversation_gallery_img_add_more_unclickable = 0x7f0804e6;

  public static final int ic_beem_conversation_gallery_img_delete = 0x7f0804e7;

  public static final int ic_beem_conversation_new_broadcast_contacts = 0x7f0804e8;

  public static final int ic_beem_conversation_new_group_contacts = 0x7f0804e9;

  public static final int ic_beem_conversation_video_preview_bottom_pause = 0x7f0804ea;

  public static final int ic_beem_conversation_video_preview_bottom_play = 0x7f0804eb;

  public static final int ic_beem_launcher_foreground = 0x7f0804ed;

  public static final int ic_brush_bg_selector = 0x7f0804f4;

  public static final int ic_brush_edit_selected_shape = 0x7f0804f5;

  public static final int ic_btn_player_pause = 0x7f0804f6;

  public static final int ic_btn_player_play = 0x7f0804f7;

  public static final int ic_business_card_share = 0x7f0804f8;

  public static final int ic_cancle = 0x7f080519;

  public static final int ic_checkbox_disable = 0x7f08051a;

  public static final int ic_checkbox_full = 0x7f08051b;

  public static final int ic_checkbox_full_gray_disable = 0x7f08051c;

  public static final int ic_circle_f8fafb = 0x7f08051d;

  public static final int ic_clear_black_24 = 0x7f08051e;

  public static final int ic_clock_black_24dp = 0x7f080520;

  public static final int ic_code_private_reload = 0x7f080522;

  public static final int ic_code_reload = 0x7f080523;

  public static final int ic_comment_media_edit_send = 0x7f080524;

  public static final int ic_common_sight_record_submit = 0x7f080525;

  public static final int ic_conversation_canceled_account_avatar = 0x7f080527;

  public static final int ic_cross = 0x7f080529;

  public static final int ic_delete_group_member = 0x7f08052c;

  public static final int ic_delivered_flag = 0x7f08052f;

  public static final int ic_delivered_group_flag = 0x7f080530;

  public static final int ic_detault_header_place_holder = 0x7f080532;

  public static final int ic_dialog_close = 0x7f080534;

  public static final int ic_edit_crop_icon = 0x7f08053c;

  public static final int ic_edit_recall_icon = 0x7f08053d;

  public static final int ic_edit_rotate_clip = 0x7f08053e;

  public static final int ic_edit_setting = 0x7f08053f;

  public static final int ic_emoji_select_back_arrow = 0x7f080540;

  public static final int ic_emoji_type_eight = 0x7f080541;

  public static final int ic_emoji_type_five = 0x7f080542;

  public static final int ic_emoji_type_four = 0x7f080543;

  public static final int ic_emoji_type_one = 0x7f080544;

  public static final int ic_emoji_type_seven = 0x7f080545;

  public static final int ic_emoji_type_six = 0x7f080546;

  public static final int ic_emoji_type_three = 0x7f080547;

  public static final int ic_emoji_type_two = 0x7f080548;

  public static final int ic_et_search = 0x7f08054a;

  public static final int ic_exclamation_mark = 0x7f08054b;

  public static final int ic_fab_message = 0x7f080553;

  /**
   * 0x7f080553 to 0x7f08055e is a step of 11, leaving ten values undeclared.
   */
  public static final int ic_group_call_detail_chat = 0x7f08055e;

  public static final int ic_group_default_avatar = 0x7f08055f;

  public static final int ic_guid_convert_to_text_top = 0x7f080560;

  public static final int ic_guide_2b_arrow = 0x7f080561;

  public static final int ic_image_crop = 0x7f080562;

  public static final int ic_image_emoji = 0x7f080563;

  public static final int ic_image_flip = 0x7f080564;

  public static final int ic_image_paint = 0x7f080565;

  public static final int ic_image_text = 0x7f080566;

  public static final int ic_incoming_miss_call = 0x7f080568;

  public static final int ic_incoming_miss_video = 0x7f080569;

  public static final int ic_info = 0x7f08056b;

  public static final int ic_keyboard_2arrows_left_black_24dp = 0x7f080574;

  public static final int ic_keyboard_2arrows_right_black_24dp = 0x7f080575;

  public static final int ic_keyboard_arrow_left_black_24dp = 0x7f080576;

  public static final int ic_keyboard_arrow_right_black_24dp = 0x7f080577;

  public static final int ic_keyboard_black_24dp = 0x7f080578;

  public static final int ic_kit_file_message_pause_download = 0x7f080579;

  public static final int ic_kit_file_message_pause_upload = 0x7f08057a;

  public static final int ic_kit_image_message_start_state_transparent = 0x7f08057b;

  public static final int ic_launcher_background = 0x7f08057c;

  public static final int ic_launcher_domestic_background = 0x7f08057d;

  public static final int ic_launcher_domestic_foreground = 0x7f08057e;

  public static final int ic_launcher_foreground = 0x7f08057f;

  public static final int ic_left_bottom = 0x7f080580;

  public static final int ic_left_top = 0x7f080581;

  public static final int ic_logo_white = 0x7f080583;

  public static final int ic_m3_chip_check = 0x7f080584;

  public static final int ic_m3_chip_checked_circle = 0x7f080585;

  public static final int ic_m3_chip_close = 0x7f080586;

  public static final int ic_menu_gallery = 0x7f0805a9;

  public static final int ic_message_long_click_action_hide_translate = 0x7f0805ab;

  public static final int ic_message_long_click_action_todo = 0x7f0805ac;

  public static final int ic_mine_go = 0x7f0805ad;

  public static final int ic_modify_group_name = 0x7f0805ae;

  public static final int ic_mtrl_checked_circle = 0x7f0805af;

  public static final int ic_mtrl_chip_checked_black = 0x7f0805b0;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0805b1;

  public static final int ic_mtrl_chip_close_circle = 0x7f0805b2;

  public static final int ic_mute_message = 0x7f0805b3;

  public static final int ic_new_announcement = 0x7f0805b4;

  public static final int ic_official_account_certified = 0x7f0805b7;

  public static final int ic_official_account_profile_followed = 0x7f0805b8;

  public static final int ic_official_account_profile_share = 0x7f0805b9;

  public static final int ic_official_account_profile_unfollow = 0x7f0805ba;

  public static final int ic_official_account_see_more = 0x7f0805bb;

  public static final int ic_official_account_tip = 0x7f0805bc;

  public static final int ic_ok = 0x7f0805bd;

  public static final int ic_open_in_drive = 0x7f0805be;

  public static final int ic_pc_login_icon = 0x7f0805c0;

  public static final int ic_pin_to_top = 0x7f0805c1;

  public static final int ic_readed_flag = 0x7f0805c7;

  public static final int ic_right_bottom = 0x7f0805c8;

  public static final int ic_right_top = 0x7f0805c9;

  public static final int ic_roll = 0x7f0805ca;

  public static final int ic_save_to_drive = 0x7f0805cb;

  public static final int ic_save_to_drive_first = 0x7f0805cc;

  public static final int ic_search_black_24 = 0x7f0805ce;

  public static final int ic_search_close = 0x7f0805cf;

  public static final int ic_stat_upload = 0x7f0805db;

  /**
   * 0x7f0805db to 0x7f0805df skips three values.
   */
  public static final int ic_tenor_cursor = 0x7f0805df;

  public static final int icon_conversation_voice_mic_gray = 0x7f0805e2;

  public static final int icon_conversation_voice_mic_red = 0x7f0805e3;

  public static final int icon_miss_video_call = 0x7f0805e5;

  public static final int icon_miss_voice_call = 0x7f0805e6;

  public static final int icon_new_people_guide_save_to_drive = 0x7f0805e7;

  public static final int icon_record_lock = 0x7f0805e8;

  public static final int image_bg_bottom = 0x7f0805e9;

  public static final int image_bg_top = 0x7f0805ea;

  public static final int image_btn_cancel = 0x7f0805eb;

  public static final int image_btn_ok = 0x7f0805ec;

  public static final int image_btn_undo = 0x7f0805ed;

  public static final int image_edit_back = 0x7f0805ee;

  public static final int image_edit_text_input_cursor_color = 0x7f0805ef;

  public static final int imageeditlibrary_color_picker_parent_bg = 0x7f0805f0;

  public static final int imageeditlibrary_color_picker_parent_bg_transparent = 0x7f0805f1;

  public static final int imageeditlibrary_emoji_bg_selector = 0x7f0805f2;

  public static final int imageeditlibrary_lf_ugc_publish_pos = 0x7f0805f3;

  public static final int imageeditlibrary_ok_background = 0x7f0805f4;

  public static final int input_media_select_num_drawable = 0x7f0805f7;

  public static final int iv_enter_enterprise_account = 0x7f0805fc;

  public static final int iv_enter_team = 0x7f0805fd;

  public static final int iv_scan_qr_code = 0x7f0805fe;

  public static final int kit_choose_album_dialog_more = 0x7f080601;

  public static final int kit_cluster_quick_action_replyed_bg = 0x7f080602;

  public static final int kit_default_btn_bg = 0x7f080603;

  public static final int kit_docs_file_message_receive_bg = 0x7f080604;

  public static final int kit_docs_file_message_sender_bg = 0x7f080605;

  public static final int kit_emoji_selected_shape = 0x7f080606;

  public static final int kit_file_message_item_receive_bg_shape = 0x7f080607;

  public static final int kit_file_message_item_send_bg_shape = 0x7f080608;

  public static final int kit_file_message_receive_bg = 0x7f080609;

  public static final int kit_file_message_receive_top_bg = 0x7f08060a;

  public static final int kit_file_message_send_bg = 0x7f08060b;

  public static final int kit_file_message_send_top_bg = 0x7f08060c;

  public static final int kit_forward_voice_forward_bg = 0x7f08060d;

  public static final int kit_gallery_check_original_selector = 0x7f08060e;

  public static final int kit_gallery_select_bg_shape = 0x7f08060f;

  public static final int kit_gallery_send_button_selector = 0x7f080610;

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

  public static final int kit_img_left_bubble = 0x7f08061d;

  public static final int kit_img_left_bubble_light = 0x7f08061e;

  public static final int kit_img_left_bubble_light_bg = 0x7f08061f;

  public static final int kit_img_right_bubble = 0x7f080620;

  public static final int kit_img_right_bubble_light = 0x7f080621;

  public static final int kit_img_right_bubble_light_bg = 0x7f080622;

  public static final int kit_input_camera_selector = 0x7f080623;

  public static final int kit_input_emoji_selector = 0x7f080624;

  public static final int kit_input_gallery_selector = 0x7f080625;

  public static final int kit_input_gif_selector = 0x7f080626;

  public static final int kit_input_mention_selector = 0x7f080627;

  public static final int kit_input_more_selector = 0x7f080628;

  public static final int kit_input_sticker_selector = 0x7f080629;

  public static final int kit_input_voice_selector = 0x7f08062a;

  public static final int kit_link_message_receiver_bg = 0x7f08062b;

  public static final int kit_link_message_sender_bg = 0x7f08062c;

  public static final int kit_location_ext = 0x7f08062d;

  public static final int kit_location_model_background = 0x7f08062e;

  public static final int kit_long_click_pop_background_circle = 0x7f08062f;

  public static final int kit_manual_clip_pomp_background = 0x7f080630;

  public static final int kit_map_info_background = 0x7f080631;

  public static final int kit_map_info_title_bg = 0x7f080632;

  public static final int kit_nodisturb_unread_count_big = 0x7f080633;

  public static final int kit_nodisturb_unread_count_large = 0x7f080634;

  public static final int kit_nodisturb_unread_count_middle = 0x7f080635;

  public static final int kit_nodisturb_unread_count_normal = 0x7f080636;

  public static final int kit_online_receive_file_message_bg = 0x7f080637;

  public static final int kit_online_receive_file_message_top_bg = 0x7f080638;

  public static final int kit_online_send_file_message_bg = 0x7f080639;

  public static final int kit_online_send_file_message_top_bg = 0x7f08063a;

  public static final int kit_plugin_sight_selector = 0x7f08063b;

  public static final int kit_quick_action_emoji_item_selector_bg = 0x7f08063c;

  public static final int kit_quick_action_replyed_bg = 0x7f08063d;

  public static final int kit_quick_action_replyed_top_btn_bg = 0x7f08063e;

  public static final int kit_recent_gif_shape = 0x7f08063f;

  public static final int kit_reference_receiver_back_shape = 0x7f080640;

  public static final int kit_reference_sender_back_shape = 0x7f080641;

  public static final int kit_shape_03284d_radius_48 = 0x7f080642;

  public static final int kit_shape_0a84ff_radius_48 = 0x7f080643;

  public static final int kit_shape_5e51a6_circle = 0x7f080644;

  public static final int kit_shape_7565d0_circle = 0x7f080645;

  public static final int kit_shape_80000000_circle = 0x7f080646;

  public static final int kit_shape_80000000_radius_10 = 0x7f080647;

  public static final int kit_shape_80000000_radius_30 = 0x7f080648;

  public static final int kit_shape_8673fb_circle = 0x7f080649;

  public static final int kit_shape_8673fb_rectangle = 0x7f08064a;

  public static final int kit_shape_8c959e_circle = 0x7f08064b;

  public static final int kit_shape_audio_file_progress = 0x7f08064c;

  public static final int kit_shape_audio_file_progress_receive = 0x7f08064d;

  public static final int kit_shape_dot = 0x7f08064e;

  public static final int kit_shape_e3ccff_radius_48 = 0x7f08064f;

  public static final int kit_shape_f5f6f7_radius_4_shape = 0x7f080650;

  public static final int kit_shape_ff7565d0_radius_48 = 0x7f080651;

  public static final int kit_shape_fff0e5ff_redius_2 = 0x7f080652;

  public static final int kit_shape_ffff4545_radius_4 = 0x7f080653;

  public static final int kit_shape_ffffff_corner_14 = 0x7f080654;

  public static final int kit_shape_horizontal_line = 0x7f080655;

  public static final int kit_shape_link_receiver_radius_10 = 0x7f080656;

  public static final int kit_shape_link_sender_radius_10 = 0x7f080657;

  public static final int kit_shape_location_title_back_receiver_radius_10 = 0x7f080658;

  public static final int kit_shape_location_title_back_sender_radius_10 = 0x7f080659;

  public static final int kit_shape_location_title_light_receiver_radius_10 = 0x7f08065a;

  public static final int kit_shape_location_title_light_sender_radius_10 = 0x7f08065b;

  public static final int kit_shape_location_title_receiver_radius_10 = 0x7f08065c;

  public static final int kit_shape_location_title_sender_radius_10 = 0x7f08065d;

  public static final int kit_shape_mention_radius_10 = 0x7f08065e;

  public static final int kit_shape_mention_radius_dark = 0x7f08065f;

  public static final int kit_shape_mention_radius_light = 0x7f080660;

  public static final int kit_shape_sticker_time_bc = 0x7f080661;

  public static final int kit_shape_vertical_line = 0x7f080662;

  public static final int kit_shape_voice_speed_bg = 0x7f080663;

  public static final int kit_shape_voice_timer = 0x7f080664;

  public static final int kit_share_file_message_file_bg = 0x7f080665;

  public static final int kit_share_file_message_file_receive_bg = 0x7f080666;

  public static final int kit_sticker_arrow_down = 0x7f080667;

  public static final int kit_sticker_dialog_close = 0x7f080668;

  public static final int kit_sticker_item_holder_bg = 0x7f080669;

  public static final int kit_sticker_type_btn_shape = 0x7f08066a;

  public static final int kit_sticker_under_line_shape = 0x7f08066b;

  public static final int kit_tv_comment_bg = 0x7f08066c;

  public static final int kit_unread_count_big = 0x7f08066d;

  public static final int kit_unread_count_blue_big = 0x7f08066e;

  public static final int kit_unread_count_blue_large = 0x7f08066f;

  public static final int kit_unread_count_blue_middle = 0x7f080670;

  public static final int kit_unread_count_blue_normal = 0x7f080671;

  public static final int kit_unread_count_large = 0x7f080672;

  public static final int kit_unread_count_middle = 0x7f080673;

  public static final int kit_unread_count_normal = 0x7f080674;

  public static final int kit_unread_count_small = 0x7f080675;

  public static final int kit_video_play_icon = 0x7f080676;

  public static final int kit_voice_bubble_left = 0x7f080677;

  public static final int kit_voice_bubble_left_light = 0x7f080678;

  public static final int kit_voice_message_seek_bar = 0x7f080679;

  public static final int kit_voice_seek_bar_listened_dot = 0x7f08067a;

  public static final int kit_voice_seek_bar_receiver_dot = 0x7f08067b;

  public static final int kit_voice_seek_bar_sender_dot = 0x7f08067c;

  public static final int kit_vote_right_bubble_light_bg = 0x7f08067d;

  public static final int loading_anim = 0x7f08068c;

  /**
   * 0x7f08068c to 0x7f08068f skips two values.
   */
  public static final int loading_dialog_bg = 0x7f08068f;

  public static final int login_button_bg = 0x7f080690;

  public static final int login_button_gray_bg = 0x7f080691;

  public static final int login_show_pwd_checkbox_selector = 0x7f080692;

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

  public static final int media_img_background = 0x7f0806c9;

  public static final int meeting_invitation_head_icon = 0x7f0806df;

  public static final int meeting_invitation_id_icon = 0x7f0806e0;

  public static final int meeting_invitation_time_icon = 0x7f0806e1;

  public static final int meeting_invite_message_bg = 0x7f0806e2;

  public static final int meeting_invite_message_light_bg = 0x7f0806e3;

  public static final int meeting_join_bt_bg = 0x7f0806e8;

  public static final int meeting_join_bt_bg_disable = 0x7f0806e9;

  public static final int meeting_join_bt_bg_selector = 0x7f0806ea;

  public static final int meeting_join_bt_press_true_bg = 0x7f0806eb;

  public static final int message_info_voice_listened = 0x7f080712;

  public static final int message_voice_forwarded_portrait = 0x7f080713;

  public static final int messenger_bubble_large_blue = 0x7f080714;

  public static final int messenger_bubble_large_white = 0x7f080715;

  public static final int messenger_bubble_small_blue = 0x7f080716;

  public static final int messenger_bubble_small_white = 0x7f080717;

  public static final int messenger_button_blue_bg_round = 0x7f080718;

  public static final int messenger_button_blue_bg_selector = 0x7f080719;

  public static final int messenger_button_send_round_shadow = 0x7f08071a;

  public static final int messenger_button_white_bg_round = 0x7f08071b;

  public static final int messenger_button_white_bg_selector = 0x7f08071c;

  public static final int mic_on = 0x7f08071d;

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

  public static final int new_contact_back = 0x7f080746;

  public static final int new_contact_default_image = 0x7f080747;

  public static final int new_contact_default_image_rect = 0x7f080749;

  public static final int notification_action_background = 0x7f08074a;

  public static final int notification_bg = 0x7f08074b;

  public static final int notification_bg_low = 0x7f08074c;

  public static final int notification_bg_low_normal = 0x7f08074d;

  public static final int notification_bg_low_pressed = 0x7f08074e;

  public static final int notification_bg_normal = 0x7f08074f;

  public static final int notification_bg_normal_pressed = 0x7f080750;

  public static final int notification_icon_background = 0x7f080751;

  public static final int notification_small_icon = 0x7f080752;

  public static final int notification_small_upload_file_icon = 0x7f080753;

  public static final int notification_small_upload_file_icon_1 = 0x7f080754;

  public static final int notification_small_upload_file_icon_2 = 0x7f080755;

  public static final int notification_template_icon_bg = 0x7f080756;

  public static final int notification_template_icon_low_bg = 0x7f080757;

  public static final int notification_tile_bg = 0x7f080758;

  public static final int notify_panel_notification_icon_bg = 0x7f080759;

  public static final int num_oval_blue = 0x7f08075a;

  public static final int off_ver_code_msg_bc = 0x7f08075b;

  public static final int official_card_deactivated_bc = 0x7f08075c;

  public static final int official_status_panel_bc = 0x7f08075d;

  public static final int officical_account_deactivated_tag_bg = 0x7f08075e;

  public static final int pb_pd_sp_blog = 0x7f080760;

  public static final int phone_number_line_hint = 0x7f080762;

  public static final int photo_progress_layout_bg = 0x7f080763;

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

  public static final int poll_receive_progress_bar_drawable = 0x7f080781;

  public static final int poll_send_progress_bar_drawable = 0x7f080782;

  public static final int popup_shadow_background = 0x7f080784;

  public static final int preference_list_divider_material = 0x7f080786;

  public static final int profile_ic_qrcode = 0x7f080787;

  public static final int quick_emoji_popup_menu_bg = 0x7f08078c;

  public static final int quick_emoji_popup_menu_item_bg = 0x7f08078d;

  public static final int rc_ac_btn_file_download_open_button = 0x7f080790;

  public static final int rc_action_bar_back_icon = 0x7f080791;

  public static final int rc_action_bar_back_press = 0x7f080792;

  public static final int rc_action_bar_search_icon = 0x7f080793;

  public static final int rc_an_voice_receive = 0x7f080794;

  public static final int rc_an_voice_send = 0x7f080795;

  public static final int rc_bg_sidebar = 0x7f080796;

  public static final int rc_bg_toast = 0x7f080797;

  public static final int rc_bottom_dialog_bg = 0x7f080798;

  public static final int rc_bottom_menu_dialog_style = 0x7f080799;

  public static final int rc_btn_pub_service_enter_hover = 0x7f08079c;

  public static final int rc_btn_pub_service_enter_normal = 0x7f08079d;

  public static final int rc_btn_pub_service_follow_hover = 0x7f08079e;

  public static final int rc_btn_pub_service_follow_normal = 0x7f08079f;

  public static final int rc_btn_public_service_enter_selector = 0x7f0807a0;

  public static final int rc_btn_public_service_unfollow_selector = 0x7f0807a1;

  public static final int rc_conner_gray_shape = 0x7f0807a2;

  public static final int rc_contact_group_arrow = 0x7f0807a3;

  public static final int rc_contact_plugin_icon_hover = 0x7f0807a4;

  public static final int rc_contact_plugin_icon_unpressed = 0x7f0807a5;

  public static final int rc_conversation_back_to_end = 0x7f0807a6;

  public static final int rc_conversation_newmsg = 0x7f0807a7;

  public static final int rc_corner_style = 0x7f0807a8;

  public static final int rc_cs_admin = 0x7f0807a9;

  public static final int rc_cs_admin_hover = 0x7f0807aa;

  public static final int rc_cs_admin_selector = 0x7f0807ab;

  public static final int rc_cs_back_icon = 0x7f0807ac;

  public static final int rc_cs_back_press = 0x7f0807ad;

  public static final int rc_cs_comment_bg = 0x7f0807ae;

  public static final int rc_cs_default_portrait = 0x7f0807af;

  public static final int rc_cs_evaluate_plugin = 0x7f0807b0;

  public static final int rc_cs_evaluate_plugin_hover = 0x7f0807b1;

  public static final int rc_cs_evaluate_selector = 0x7f0807b2;

  public static final int rc_cs_follow = 0x7f0807b3;

  public static final int rc_cs_follow_hover = 0x7f0807b4;

  public static final int rc_cs_group_cancel_normal = 0x7f0807b5;

  public static final int rc_cs_group_cancel_pressed = 0x7f0807b6;

  public static final int rc_cs_group_check = 0x7f0807b7;

  public static final int rc_cs_group_checkbox_selector = 0x7f0807b8;

  public static final int rc_cs_group_dialog_cancel_selector = 0x7f0807b9;

  public static final int rc_cs_group_dialog_ok_selector = 0x7f0807ba;

  public static final int rc_cs_group_list_divide_line = 0x7f0807bb;

  public static final int rc_cs_group_ok_disabled = 0x7f0807bc;

  public static final int rc_cs_group_ok_normal = 0x7f0807bd;

  public static final int rc_cs_group_ok_pressed = 0x7f0807be;

  public static final int rc_cs_group_ok_text_selector = 0x7f0807bf;

  public static final int rc_cs_group_uncheck = 0x7f0807c0;

  public static final int rc_cs_leave_message_bg = 0x7f0807c1;

  public static final int rc_cs_leave_message_bg_hover = 0x7f0807c2;

  public static final int rc_cs_list_divider_style = 0x7f0807c3;

  public static final int rc_cs_ratingbar = 0x7f0807c4;

  public static final int rc_cs_resolved = 0x7f0807c5;

  public static final int rc_cs_resolved_hover = 0x7f0807c6;

  public static final int rc_cs_star = 0x7f0807c7;

  public static final int rc_cs_star_hover = 0x7f0807c8;

  public static final int rc_cs_star_selector = 0x7f0807c9;

  public static final int rc_cs_unresolved = 0x7f0807ca;

  public static final int rc_cs_unresolved_hover = 0x7f0807cb;

  public static final int rc_cs_yes_btn = 0x7f0807cc;

  public static final int rc_cs_yes_btn_hover = 0x7f0807cd;

  public static final int rc_cs_yes_selector = 0x7f0807ce;

  public static final int rc_default_chatroom_portrait = 0x7f0807cf;

  public static final int rc_default_cs_portrait = 0x7f0807d0;

  public static final int rc_default_group_portrait = 0x7f0807d1;

  public static final int rc_default_portrait = 0x7f0807d2;

  public static final int rc_edit_text_background = 0x7f0807d3;

  public static final int rc_edit_text_background_hover = 0x7f0807d4;

  public static final int rc_emoji_grid_item_selector = 0x7f0807d5;

  public static final int rc_ext_bg_edit_text_white = 0x7f0807d6;

  public static final int rc_ext_indicator = 0x7f0807d7;

  public static final int rc_ext_indicator_hover = 0x7f0807d8;

  public static final int rc_ext_input_panel_add = 0x7f0807d9;

  public static final int rc_ext_input_panel_emoji = 0x7f0807da;

  public static final int rc_ext_menu_trangle = 0x7f0807db;

  public static final int rc_ext_plugin_fire = 0x7f0807dc;

  public static final int rc_ext_plugin_fire_pressed = 0x7f0807dd;

  public static final int rc_ext_plugin_fire_selector = 0x7f0807de;

  public static final int rc_ext_plugin_image = 0x7f0807df;

  public static final int rc_ext_plugin_image_pressed = 0x7f0807e0;

  public static final int rc_ext_plugin_image_selector = 0x7f0807e1;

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

  public static final int rc_ext_voice_idle_button = 0x7f0807f0;

  public static final int rc_ext_voice_touched_button = 0x7f0807f1;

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

  public static final int rc_fire_sender_album_selector = 0x7f080804;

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

  public static final int rc_im_conversation_top_tab_text_selector = 0x7f08081d;

  public static final int rc_im_tab_indicator = 0x7f08081e;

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

  public static final int rc_location_white_bg = 0x7f080830;

  public static final int rc_mention_select_list_item = 0x7f080831;

  public static final int rc_more_action_multi_delete = 0x7f080832;

  public static final int rc_no_disturb = 0x7f080833;

  public static final int rc_official_default_portrait = 0x7f080834;

  public static final int rc_pb_file_download_progress = 0x7f080835;

  public static final int rc_pb_file_download_progress_background = 0x7f080836;

  public static final int rc_pb_file_download_progress_progress = 0x7f080837;

  public static final int rc_popup_dialog_corner_style = 0x7f080838;

  public static final int rc_progress_sending_style = 0x7f080839;

  public static final int rc_read_receipt = 0x7f08083a;

  public static final int rc_read_receipt_request = 0x7f08083b;

  public static final int rc_read_receipt_request_hover = 0x7f08083c;

  public static final int rc_real_time_location_exit = 0x7f08083d;

  public static final int rc_real_time_location_hide = 0x7f08083e;

  public static final int rc_reference_cancel_btn = 0x7f08083f;

  public static final int rc_refresh = 0x7f080840;

  public static final int rc_search = 0x7f080841;

  public static final int rc_search_icon = 0x7f080842;

  public static final int rc_selector_item_hover = 0x7f080843;

  public static final int rc_selector_item_hover_top = 0x7f080844;

  public static final int rc_selector_multi_forward = 0x7f080845;

  public static final int rc_selector_selected = 0x7f080846;

  public static final int rc_selector_title_pic_back_press = 0x7f080847;

  public static final int rc_send_toggle = 0x7f080848;

  public static final int rc_send_toggle_hover = 0x7f080849;

  public static final int rc_sidebar_letter_popup_bg = 0x7f08084a;

  public static final int rc_sight_selector_item_hover = 0x7f08084b;

  public static final int rc_starred_message_ic_bubble_left = 0x7f08084c;

  public static final int rc_switchbtn_thumb = 0x7f08084d;

  public static final int rc_title_bar_back = 0x7f08084e;

  public static final int rc_title_bar_more = 0x7f08084f;

  public static final int rc_unread_msg_arrow = 0x7f080851;

  public static final int rc_voice_receive_play1 = 0x7f080852;

  public static final int rc_voice_receive_play2 = 0x7f080853;

  public static final int rc_voice_receive_play3 = 0x7f080854;

  public static final int rc_voice_record_popup_bg = 0x7f080855;

  public static final int rc_voice_send_play1 = 0x7f080856;

  public static final int rc_voice_send_play2 = 0x7f080857;

  public static final int rc_voice_send_play3 = 0x7f080858;

  public static final int rc_voice_unread = 0x7f080859;

  /**
   * rc_voice_volume_0 through rc_voice_volume_6 are consecutive here, 0x7f08085a to 0x7f080860.
   * Level 3, for example, is 0x7f08085d. The _cancel and _warning fields follow at 0x7f080861 and
   * 0x7f080862.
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

  public static final int rc_voip_audio_left_cancel = 0x7f080863;

  public static final int rc_voip_audio_left_connected = 0x7f080864;

  public static final int rc_voip_audio_right_cancel = 0x7f080865;

  public static final int rc_voip_audio_right_connected = 0x7f080866;

  public static final int rc_voip_video_left_cancle = 0x7f080868;

  public static final int rc_voip_video_left_connected = 0x7f080869;

  public static final int rc_voip_video_right_cancle = 0x7f08086a;

  public static final int rc_voip_video_right_connected = 0x7f08086b;

  public static final int rc_web_load_fail = 0x7f08086c;

  public static final int rc_web_loading = 0x7f08086d;

  public static final int rc_web_loading_style = 0x7f08086e;

  public static final int redo = 0x7f08086f;

  public static final int reply_action_send_button_bg = 0x7f080870;

  public static final int reply_bottom_button_bg = 0x7f080871;

  public static final int reply_bottom_button_on_click_bg = 0x7f080872;

  public static final int reply_bottom_button_selector = 0x7f080873;

  public static final int reply_bottom_list_bg = 0x7f080874;

  public static final int reply_bottom_list_on_click_bg = 0x7f080875;

  public static final int reply_bottom_list_selector = 0x7f080876;

  public static final int reply_content_reference_bg = 0x7f080877;

  public static final int reply_document_bg = 0x7f080878;

  public static final int reply_list_dialog_bg = 0x7f080879;

  public static final int save_to_drive_toast_bc = 0x7f08087b;

  public static final int seal_ic_popup_bg_top = 0x7f08087e;

  public static final int secret_conversation_provider_icon = 0x7f080881;

  public static final int secret_info_background = 0x7f080882;

  public static final int secret_info_icon = 0x7f080883;

  public static final int secret_mention_background = 0x7f080884;

  public static final int selector_gallery_preview_add_more = 0x7f08088d;

  /**
   * 0x7f08088d to 0x7f080892 skips four values.
   */
  public static final int self_destruct_fire = 0x7f080892;

  public static final int send_audio = 0x7f080893;

  public static final int shape_bg_dialog_m3_base = 0x7f080896;

  public static final int shape_bg_item_message_with_file = 0x7f080897;

  public static final int shape_bg_item_message_with_link_bottom = 0x7f080898;

  public static final int shape_bg_item_message_with_link_root = 0x7f080899;

  public static final int shape_bg_item_message_with_link_top = 0x7f08089a;

  public static final int shape_bg_media_select_item = 0x7f08089b;

  public static final int shape_cross = 0x7f08089c;

  public static final int shape_gallery_preview_selected_delete = 0x7f08089d;

  public static final int shape_new_people_guide_drive_selected_indicator = 0x7f08089e;

  public static final int shape_new_people_guide_drive_unselected_indicator = 0x7f08089f;

  public static final int shape_skeleton_rectangle_round_corner_2 = 0x7f0808a4;

  public static final int shape_skeleton_rectangle_round_corner_drive_receiver = 0x7f0808a5;

  public static final int shape_skeleton_rectangle_round_corner_drive_sender = 0x7f0808a6;

  public static final int share_progress_bg = 0x7f0808a7;

  public static final int share_whats_app_message = 0x7f0808a8;

  public static final int share_whats_app_message_rtl = 0x7f0808a9;

  public static final int starred_message_kit_ic_bubble_left = 0x7f0808ae;

  public static final int starred_message_kit_ic_bubble_left_light = 0x7f0808af;

  public static final int starred_message_kit_img_left_bubble = 0x7f0808b0;

  public static final int starred_message_kit_voice_left_bubble = 0x7f0808b1;

  public static final int sticker_auto_clip_selector = 0x7f0808b5;

  public static final int sticker_clip_text_selector = 0x7f0808b6;

  public static final int sticker_delete = 0x7f0808b7;

  public static final int sticker_list_bar = 0x7f0808b8;

  public static final int sticker_manual_clip_selector = 0x7f0808b9;

  public static final int sticker_normal_clip_selector = 0x7f0808ba;

  public static final int sticker_rotate = 0x7f0808bb;

  public static final int tab_text_color_selector = 0x7f0808bc;

  public static final int test_level_drawable = 0x7f0808c6;

  public static final int tooltip_frame_dark = 0x7f080916;

  public static final int tooltip_frame_light = 0x7f080917;

  public static final int translate_background = 0x7f08091a;

  public static final int translate_progress = 0x7f08091b;

  public static final int u1f004 = 0x7f08091d;

  public static final int u1f12 = 0x7f08091e;

  public static final int u1f30f = 0x7f08091f;

  public static final int u1f319 = 0x7f080920;

  public static final int u1f332 = 0x7f080921;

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

  public static final int umbrella_main_tab_red = 0x7f0809b0;

  public static final int uodo = 0x7f0809b4;

  public static final int upload_overlay_black = 0x7f0809b5;

  public static final int upload_overlay_trans = 0x7f0809b6;

  public static final int waiting_for_decrypt_clock_icon = 0x7f0809ba;

  public static final int waiting_for_decrypt_icon = 0x7f0809bb;

  public static final int white_download_arrow = 0x7f0809bc;

  /**
   * This is the last field and holds the largest value in the class, 0x7f0809bd.
   */
  public static final int yd_image_tx = 0x7f0809bd;

  /**
   * The private constructor is the only constructor, and nothing in the class calls it. No
   * instance of the class can exist, so the fields are reached only through the class name.
   */
  private R$drawable() {
  }
}
