/*
 * Holds integer identifiers for drawable resources as public static final int fields, one per
 * name. Android lookups such as Resources.getDrawable or ContextCompat.getDrawable take these
 * values to find an image, shape, selector or animation. The class has no behaviour and no state
 * that changes; it exists only to be read through its class name. Every initializer is a constant
 * expression, so the Java compiler copies each value into any class that refers to it. A changed
 * value therefore reaches those classes only after they are recompiled as well.
 */
package com.qualatec.ultracalendar;

/**
 * Final with a private constructor, so it can be neither subclassed nor instantiated, and its
 * fields are the whole of its use.
 */
public final class R$drawable {
  /**
   * Each value is a plain int with no check at runtime. A lookup works only if the packaged
   * resources hold an entry with exactly this number; otherwise Resources.getDrawable throws
   * Resources.NotFoundException instead of returning null.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230799;
  
  /**
   * These fields are compile-time constants, so they can serve as case labels in a switch over a
   * drawable ID. Two fields with the same value in one switch would fail to compile as duplicate
   * labels.
   */
  public static final int abc_action_bar_item_background_material = 2131230800;
  
  public static final int abc_btn_borderless_material = 2131230801;
  
  public static final int abc_btn_check_material = 2131230802;
  
  public static final int abc_btn_check_material_anim = 2131230803;
  
  /**
   * Adjacent fields often differ by exactly 1, as 2131230804 here and 2131230805 below. That
   * spacing holds only within a run, so no code should step through IDs by adding 1.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230804;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230805;
  
  public static final int abc_btn_colored_material = 2131230806;
  
  public static final int abc_btn_default_mtrl_shape = 2131230807;
  
  public static final int abc_btn_radio_material = 2131230808;
  
  public static final int abc_btn_radio_material_anim = 2131230809;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230810;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230811;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230812;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230813;
  
  public static final int abc_cab_background_internal_bg = 2131230814;
  
  public static final int abc_cab_background_top_material = 2131230815;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2131230816;
  
  public static final int abc_control_background_material = 2131230817;
  
  public static final int abc_dialog_material_background = 2131230818;
  
  public static final int abc_edit_text_material = 2131230819;
  
  public static final int abc_ic_ab_back_material = 2131230820;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230821;
  
  public static final int abc_ic_clear_material = 2131230822;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230823;
  
  public static final int abc_ic_go_search_api_material = 2131230824;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230825;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230826;
  
  public static final int abc_ic_menu_overflow_material = 2131230827;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230828;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230829;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230830;
  
  public static final int abc_ic_search_api_material = 2131230831;
  
  public static final int abc_ic_voice_search_api_material = 2131230832;
  
  public static final int abc_item_background_holo_dark = 2131230833;
  
  public static final int abc_item_background_holo_light = 2131230834;
  
  public static final int abc_list_divider_material = 2131230835;
  
  public static final int abc_list_divider_mtrl_alpha = 2131230836;
  
  public static final int abc_list_focused_holo = 2131230837;
  
  public static final int abc_list_longpressed_holo = 2131230838;
  
  public static final int abc_list_pressed_holo_dark = 2131230839;
  
  public static final int abc_list_pressed_holo_light = 2131230840;
  
  public static final int abc_list_selector_background_transition_holo_dark = 2131230841;
  
  public static final int abc_list_selector_background_transition_holo_light = 2131230842;
  
  public static final int abc_list_selector_disabled_holo_dark = 2131230843;
  
  public static final int abc_list_selector_disabled_holo_light = 2131230844;
  
  public static final int abc_list_selector_holo_dark = 2131230845;
  
  public static final int abc_list_selector_holo_light = 2131230846;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230847;
  
  public static final int abc_popup_background_mtrl_mult = 2131230848;
  
  public static final int abc_ratingbar_indicator_material = 2131230849;
  
  public static final int abc_ratingbar_material = 2131230850;
  
  public static final int abc_ratingbar_small_material = 2131230851;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230852;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230853;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230854;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230855;
  
  public static final int abc_scrubber_track_mtrl_alpha = 2131230856;
  
  public static final int abc_seekbar_thumb_material = 2131230857;
  
  public static final int abc_seekbar_tick_mark_material = 2131230858;
  
  public static final int abc_seekbar_track_material = 2131230859;
  
  public static final int abc_spinner_mtrl_am_alpha = 2131230860;
  
  public static final int abc_spinner_textfield_background_material = 2131230861;
  
  public static final int abc_star_black_48dp = 2131230862;
  
  public static final int abc_star_half_black_48dp = 2131230863;
  
  public static final int abc_switch_thumb_material = 2131230864;
  
  public static final int abc_switch_track_mtrl_alpha = 2131230865;
  
  public static final int abc_tab_indicator_material = 2131230866;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131230867;
  
  public static final int abc_text_cursor_material = 2131230868;
  
  public static final int abc_text_select_handle_left_mtrl = 2131230869;
  
  public static final int abc_text_select_handle_middle_mtrl = 2131230870;
  
  public static final int abc_text_select_handle_right_mtrl = 2131230871;
  
  public static final int abc_textfield_activated_mtrl_alpha = 2131230872;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131230873;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230874;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230875;
  
  public static final int abc_textfield_search_material = 2131230876;
  
  public static final int abc_vector_test = 2131230877;
  
  /**
   * Numbering jumps here from 2131230877 on the line above to 2131230898. The values are not
   * contiguous, so a range check such as "between the first and last field" would take in numbers
   * that none of these names hold.
   */
  public static final int avd_hide_password = 2131230898;
  
  public static final int avd_show_password = 2131230899;
  
  public static final int baselib_beem_edit_text_custom_cursor_color = 2131230901;
  
  public static final int baselib_beem_tips_dialog_background_shape = 2131230902;
  
  public static final int baselib_default_btn_dialog_button_sure = 2131230903;
  
  public static final int baselib_default_btn_write = 2131230904;
  
  public static final int baselib_default_layout_dialog_bg_color = 2131230905;
  
  public static final int baselib_default_layout_write = 2131230906;
  
  public static final int baselib_dialog_background_shape = 2131230907;
  
  public static final int baselib_dialog_black_background = 2131230908;
  
  public static final int baselib_dialog_permission_beem_icon = 2131230909;
  
  public static final int baselib_dialog_positive_seletor = 2131230910;
  
  public static final int baselib_dialog_single_positive_seletor = 2131230911;
  
  public static final int baselib_img_content_is_empty = 2131230912;
  
  public static final int baselib_img_deleted = 2131230913;
  
  public static final int baselib_img_document_deleted = 2131230914;
  
  public static final int baselib_img_failed_to_load = 2131230915;
  
  public static final int baselib_img_img_no_network = 2131230916;
  
  public static final int baselib_img_media_no_content = 2131230917;
  
  public static final int baselib_img_no_access = 2131230918;
  
  public static final int baselib_img_no_applicant = 2131230919;
  
  public static final int baselib_img_no_assignee = 2131230920;
  
  public static final int baselib_img_no_chat = 2131230921;
  
  public static final int baselib_img_no_gif = 2131230922;
  
  public static final int baselib_img_no_link_content = 2131230923;
  
  public static final int baselib_img_no_media = 2131230924;
  
  public static final int baselib_img_no_permission = 2131230925;
  
  public static final int baselib_img_no_recent_emoji = 2131230926;
  
  public static final int baselib_img_no_result_found = 2131230927;
  
  public static final int baselib_img_no_starred = 2131230928;
  
  public static final int baselib_img_no_todo = 2131230929;
  
  public static final int baselib_loading_anim = 2131230930;
  
  public static final int baselib_message_anim_loading_dialog_bg = 2131230931;
  
  public static final int baselib_message_bottom_background_shape = 2131230932;
  
  public static final int baselib_message_bottom_image_background_shape = 2131230933;
  
  public static final int baselib_permission_dialog2_continue_bkg = 2131230934;
  
  public static final int baselib_permission_icon_contacts = 2131230935;
  
  public static final int baselib_permission_icon_notification = 2131230936;
  
  public static final int baselib_permission_icon_photo_call = 2131230937;
  
  public static final int baselib_permission_icon_storage = 2131230938;
  
  public static final int baselib_rtc_notification_small_icon = 2131230939;
  
  public static final int baselib_shap_bg_bottom_dialog_item = 2131230940;
  
  public static final int baselib_tips_progress_bg = 2131230941;
  
  public static final int baselib_toast_bg = 2131230942;
  
  public static final int baselib_zxing_scanline = 2131230943;
  
  public static final int baselibe_dialog_negative_seletor = 2131230944;
  
  /**
   * Another jump, from 2131230944 to 2131230963. A loop or array indexed by (id minus the first
   * value) would leave holes for the missing numbers.
   */
  public static final int beem_contact_address_book_permission = 2131230963;
  
  /**
   * The jump here is from 2131230963 to 2131231003, forty numbers between two fields with the same
   * leading word. Sharing a name prefix does not mean sharing a contiguous block of values.
   */
  public static final int beem_contact_kit_ic_item_department = 2131231003;
  
  public static final int beem_contact_kit_ic_item_external = 2131231004;
  
  public static final int beem_contact_search_shape = 2131231031;
  
  public static final int beem_contact_shap_bg_bottom_dialog_item = 2131231038;
  
  public static final int beem_contact_shap_bg_center_dialog_item = 2131231039;
  
  public static final int beem_contact_shap_bg_reload_btn_selected = 2131231041;
  
  public static final int beem_contact_shap_bg_retry_btn_selected = 2131231042;
  
  public static final int beem_conversation_drive_permission_selected = 2131231065;
  
  public static final int beem_conversation_drive_permission_unselected = 2131231066;
  
  public static final int beem_conversation_limit_time_icon = 2131231136;
  
  public static final int beem_conversation_search_clear = 2131231165;
  
  public static final int beem_conversation_search_last_disable = 2131231166;
  
  public static final int beem_conversation_search_last_normal = 2131231167;
  
  public static final int beem_conversation_search_last_selector = 2131231168;
  
  public static final int beem_conversation_search_next_disable = 2131231169;
  
  public static final int beem_conversation_search_next_normal = 2131231170;
  
  public static final int beem_conversation_search_next_selector = 2131231171;
  
  public static final int beem_conversation_setting_entrance_icon = 2131231174;
  
  public static final int beem_conversation_subscript_disappear_time_bg = 2131231191;
  
  public static final int beem_conversation_todo_delete_selected = 2131231193;
  
  public static final int beem_conversation_todo_edit_selected = 2131231194;
  
  public static final int beem_dialog_join_group_avatar_default = 2131231200;
  
  public static final int beem_dialog_join_group_shape = 2131231201;
  
  public static final int beem_material_alert_dialog_backgroud = 2131231227;
  
  public static final int beem_meeting_end_for_all = 2131231229;
  
  public static final int beem_meeting_leave_meeting = 2131231230;
  
  public static final int beem_sample_bottom_sheet_dialog_backgroud = 2131231253;
  
  /**
   * Values move from 2131231253 to 2131231319 at this point. Any code that maps these IDs to
   * something else should use a lookup keyed by the exact value, not arithmetic on the offset.
   */
  public static final int beem_ultr_select_file = 2131231319;
  
  public static final int beem_ultr_take_photo = 2131231320;
  
  /**
   * The next run starts at 2131231409 after 2131231320 above. It then climbs by 1 per field
   * through 2131231434 at the end of this prefix, giving 26 consecutive values.
   */
  public static final int bm_cl_attachment_item_bg = 2131231409;
  
  public static final int bm_cl_attachment_item_progress_bg = 2131231410;
  
  public static final int bm_cl_attachment_select_file_item_bg = 2131231411;
  
  public static final int bm_cl_event_current_circle = 2131231412;
  
  public static final int bm_cl_fab_add = 2131231413;
  
  public static final int bm_cl_horizonal_line_with_shadow = 2131231414;
  
  public static final int bm_cl_input_cursor_drawable = 2131231415;
  
  public static final int bm_cl_organize_bg = 2131231416;
  
  public static final int bm_cl_schedule_accept_bg = 2131231417;
  
  public static final int bm_cl_schedule_arrow_forward = 2131231418;
  
  public static final int bm_cl_schedule_current_time_point = 2131231419;
  
  public static final int bm_cl_schedule_decline_bg = 2131231420;
  
  public static final int bm_cl_schedule_detail_host_bg = 2131231421;
  
  public static final int bm_cl_schedule_dialog_bg = 2131231422;
  
  public static final int bm_cl_schedule_edit_bg = 2131231423;
  
  public static final int bm_cl_schedule_edit_point = 2131231424;
  
  public static final int bm_cl_schedule_event_bg = 2131231425;
  
  public static final int bm_cl_schedule_mode_bg = 2131231426;
  
  public static final int bm_cl_shape_circle_blue = 2131231427;
  
  public static final int bm_cl_shape_schedule_bg = 2131231428;
  
  public static final int bm_cl_shape_schedule_circle_bg = 2131231429;
  
  public static final int bm_cl_shape_schedule_detail_ended_meet_btn_bc = 2131231430;
  
  public static final int bm_cl_shape_schedule_detail_start_meet_btn_bc = 2131231431;
  
  public static final int bm_cl_shape_set_color = 2131231432;
  
  public static final int bm_cl_subscribe_select_purple = 2131231433;
  
  public static final int bm_cl_week_view_top_shadow = 2131231434;
  
  public static final int brvah_sample_footer_loading = 2131231454;
  
  public static final int brvah_sample_footer_loading_progress = 2131231455;
  
  public static final int btn_checkbox_checked_mtrl = 2131231457;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231458;
  
  public static final int btn_checkbox_unchecked_mtrl = 2131231459;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231460;
  
  public static final int btn_close = 2131231461;
  
  public static final int btn_radio_off_mtrl = 2131231462;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 2131231463;
  
  public static final int btn_radio_on_mtrl = 2131231464;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 2131231465;
  
  public static final int bu_common_actionbar_left_drawer = 2131231466;
  
  public static final int bu_common_actionbar_more = 2131231467;
  
  public static final int bu_common_actionbar_search = 2131231468;
  
  public static final int bu_common_actionbar_transfer = 2131231469;
  
  public static final int bu_common_back = 2131231470;
  
  public static final int bu_common_back_white = 2131231471;
  
  public static final int bu_common_bottom_sheet_behavior_bg = 2131231472;
  
  public static final int bu_common_circle_portrait_bg = 2131231473;
  
  /**
   * This value is 2131231475, while the field above holds 2131231473, so even inside one name
   * prefix a single number can be skipped.
   */
  public static final int bu_common_create_event_header = 2131231475;
  
  public static final int bu_common_create_event_no_video = 2131231476;
  
  public static final int bu_common_create_event_time = 2131231477;
  
  public static final int bu_common_default_header_place_holder = 2131231478;
  
  public static final int bu_common_dialog_bg = 2131231479;
  
  public static final int bu_common_dialog_gray_bg = 2131231480;
  
  public static final int bu_common_fake_checkbox = 2131231481;
  
  public static final int bu_common_fake_checkbox_bc = 2131231482;
  
  public static final int bu_common_forward = 2131231483;
  
  public static final int bu_common_forward_white = 2131231484;
  
  public static final int bu_common_gray_stroke_btn_bc = 2131231485;
  
  public static final int bu_common_item_arrow = 2131231486;
  
  public static final int bu_common_main_btn_bc = 2131231487;
  
  public static final int bu_common_main_stroke_btn_bc = 2131231488;
  
  /**
   * The same one-number skip occurs here, from 2131231488 to 2131231490, again inside one name
   * prefix.
   */
  public static final int bu_common_meeting_selector_item_click_state_home_page = 2131231490;
  
  public static final int bu_common_schedule_accept_bg = 2131231491;
  
  public static final int bu_common_shape_dialog_item_bg = 2131231492;
  
  public static final int bu_common_shape_grey_circle = 2131231493;
  
  public static final int bu_common_shape_notification_pick_bc = 2131231494;
  
  public static final int bu_common_shape_refresh_bg = 2131231495;
  
  public static final int bu_common_shape_schedule_detail_start_meet_btn_bc = 2131231496;
  
  public static final int bu_common_shape_time_picker_bg = 2131231497;
  
  public static final int bu_common_shape_white_rectangle = 2131231498;
  
  public static final int bu_common_small_arrow = 2131231499;
  
  public static final int bu_meeting_record_dialog_bg = 2131231500;
  
  /**
   * Values leap from 2131231500 to 2131231607 at this point. Both neighbours are valid drawable
   * IDs, and the numbers between them are not fields of this class.
   */
  public static final int color_button_background = 2131231607;
  
  public static final int color_picker_advanced_select_handle = 2131231608;
  
  public static final int color_picker_border = 2131231609;
  
  public static final int com_facebook_auth_dialog_background = 2131231613;
  
  public static final int com_facebook_auth_dialog_cancel_background = 2131231614;
  
  public static final int com_facebook_auth_dialog_header_background = 2131231615;
  
  public static final int com_facebook_button_background = 2131231616;
  
  public static final int com_facebook_button_icon = 2131231617;
  
  public static final int com_facebook_button_like_background = 2131231618;
  
  public static final int com_facebook_button_like_icon_selected = 2131231619;
  
  public static final int com_facebook_button_send_background = 2131231620;
  
  public static final int com_facebook_button_send_icon_blue = 2131231621;
  
  public static final int com_facebook_button_send_icon_white = 2131231622;
  
  public static final int com_facebook_close = 2131231623;
  
  public static final int com_facebook_favicon_blue = 2131231624;
  
  public static final int com_facebook_profile_picture_blank_portrait = 2131231625;
  
  public static final int com_facebook_profile_picture_blank_square = 2131231626;
  
  public static final int com_facebook_send_button_icon = 2131231627;
  
  public static final int com_facebook_tooltip_black_background = 2131231628;
  
  public static final int com_facebook_tooltip_black_bottomnub = 2131231629;
  
  public static final int com_facebook_tooltip_black_topnub = 2131231630;
  
  public static final int com_facebook_tooltip_black_xout = 2131231631;
  
  public static final int com_facebook_tooltip_blue_background = 2131231632;
  
  public static final int com_facebook_tooltip_blue_bottomnub = 2131231633;
  
  public static final int com_facebook_tooltip_blue_topnub = 2131231634;
  
  public static final int com_facebook_tooltip_blue_xout = 2131231635;
  
  public static final int common_business_alert_dialog_bc = 2131231638;
  
  public static final int common_business_beem_user_state_selected_icon = 2131231639;
  
  public static final int common_business_bot_background_shape = 2131231640;
  
  public static final int common_business_bottom_sheet_dialog_backgroud = 2131231641;
  
  public static final int common_business_default_portrait = 2131231642;
  
  public static final int common_business_emoji_grid_item_selector = 2131231643;
  
  public static final int common_business_ic_group_call_conversation_detail = 2131231644;
  
  public static final int common_business_ic_save_contact = 2131231645;
  
  public static final int common_business_ic_title_add = 2131231646;
  
  public static final int common_business_ic_title_arrow_back = 2131231647;
  
  public static final int common_business_ic_title_back = 2131231648;
  
  public static final int common_business_ic_title_black_mode_back = 2131231649;
  
  public static final int common_business_ic_title_calendar = 2131231650;
  
  public static final int common_business_ic_title_call = 2131231651;
  
  public static final int common_business_ic_title_call_detail = 2131231652;
  
  public static final int common_business_ic_title_contact_detail_back = 2131231653;
  
  public static final int common_business_ic_title_down_arrow = 2131231654;
  
  public static final int common_business_ic_title_drive_commit = 2131231655;
  
  public static final int common_business_ic_title_drive_full_page = 2131231656;
  
  public static final int common_business_ic_title_drive_paging = 2131231657;
  
  public static final int common_business_ic_title_drive_redo = 2131231658;
  
  public static final int common_business_ic_title_drive_redo_dis = 2131231659;
  
  public static final int common_business_ic_title_drive_transfer = 2131231660;
  
  public static final int common_business_ic_title_drive_undo = 2131231661;
  
  public static final int common_business_ic_title_drive_undo_dis = 2131231662;
  
  public static final int common_business_ic_title_drop_down = 2131231663;
  
  public static final int common_business_ic_title_edit = 2131231664;
  
  public static final int common_business_ic_title_edit_add_reaction = 2131231665;
  
  public static final int common_business_ic_title_edit_back = 2131231666;
  
  public static final int common_business_ic_title_edit_copy = 2131231667;
  
  public static final int common_business_ic_title_edit_delete = 2131231668;
  
  public static final int common_business_ic_title_edit_forward = 2131231669;
  
  public static final int common_business_ic_title_edit_more = 2131231670;
  
  public static final int common_business_ic_title_edit_pin = 2131231671;
  
  public static final int common_business_ic_title_edit_private_replay = 2131231672;
  
  public static final int common_business_ic_title_edit_ranslate = 2131231673;
  
  public static final int common_business_ic_title_edit_replay = 2131231674;
  
  public static final int common_business_ic_title_edit_save = 2131231675;
  
  public static final int common_business_ic_title_edit_share = 2131231676;
  
  public static final int common_business_ic_title_edit_star = 2131231677;
  
  public static final int common_business_ic_title_edit_todo = 2131231678;
  
  public static final int common_business_ic_title_edit_unpin = 2131231679;
  
  public static final int common_business_ic_title_edit_unstar = 2131231680;
  
  public static final int common_business_ic_title_group_member = 2131231681;
  
  public static final int common_business_ic_title_more = 2131231682;
  
  public static final int common_business_ic_title_net_connect = 2131231683;
  
  public static final int common_business_ic_title_picture = 2131231684;
  
  public static final int common_business_ic_title_search = 2131231685;
  
  /**
   * The field above holds 2131231685 and this one 2131231687, so a lookup for 2131231686 has no
   * matching name in this class.
   */
  public static final int common_business_ic_title_setting = 2131231687;
  
  public static final int common_business_ic_title_single_call = 2131231688;
  
  public static final int common_business_ic_title_top_close_back = 2131231689;
  
  public static final int common_business_ic_title_video_call = 2131231690;
  
  public static final int common_business_ic_titlebar_back = 2131231691;
  
  public static final int common_business_meeting_dialog_bkg = 2131231692;
  
  public static final int common_business_notification_small_icon = 2131231693;
  
  public static final int common_business_refresh = 2131231694;
  
  public static final int common_business_selector_item_click_state_home_page = 2131231695;
  
  public static final int common_business_selector_item_click_state_top_corner_10 = 2131231696;
  
  public static final int common_business_shap_bg_bottom_black_style = 2131231697;
  
  public static final int common_business_shape_1a7565d0_night_1a0a84ff_radius_8 = 2131231698;
  
  public static final int common_business_shape_337565d0_night_0a84ff_radius_8 = 2131231699;
  
  public static final int common_business_shape_ff7565d0_night_0a84ff_radius_8 = 2131231700;
  
  public static final int common_business_shape_item_click_state_bottom_corner_10 = 2131231701;
  
  public static final int common_business_shape_item_click_state_top_corner_10 = 2131231702;
  
  public static final int common_business_u1f339 = 2131231703;
  
  public static final int common_business_u1f381 = 2131231704;
  
  public static final int common_business_u1f389 = 2131231705;
  
  public static final int common_business_u1f44c = 2131231706;
  
  public static final int common_business_u1f44d = 2131231707;
  
  public static final int common_business_u1f44f = 2131231708;
  
  public static final int common_business_u1f4aa = 2131231709;
  
  public static final int common_business_u1f4af = 2131231710;
  
  public static final int common_business_u1f600 = 2131231711;
  
  public static final int common_business_u1f602 = 2131231712;
  
  public static final int common_business_u1f609 = 2131231713;
  
  public static final int common_business_u1f60a = 2131231714;
  
  public static final int common_business_u1f60d = 2131231715;
  
  public static final int common_business_u1f618 = 2131231716;
  
  public static final int common_business_u1f61d = 2131231717;
  
  public static final int common_business_u1f91d = 2131231718;
  
  public static final int common_business_u1f973 = 2131231719;
  
  public static final int common_business_u23f0 = 2131231720;
  
  public static final int common_business_u270b = 2131231721;
  
  public static final int common_business_u270c = 2131231722;
  
  public static final int common_business_u2764 = 2131231723;
  
  public static final int common_dialog_bg = 2131231725;
  
  public static final int common_dialog_negative_seletor = 2131231729;
  
  public static final int common_dialog_positive_seletor = 2131231732;
  
  public static final int common_dialog_single_positive_seletor = 2131231733;
  
  public static final int common_full_open_on_phone = 2131231734;
  
  public static final int common_google_signin_btn_icon_dark = 2131231735;
  
  public static final int common_google_signin_btn_icon_dark_focused = 2131231736;
  
  public static final int common_google_signin_btn_icon_dark_normal = 2131231737;
  
  public static final int common_google_signin_btn_icon_dark_normal_background = 2131231738;
  
  public static final int common_google_signin_btn_icon_disabled = 2131231739;
  
  public static final int common_google_signin_btn_icon_light = 2131231740;
  
  public static final int common_google_signin_btn_icon_light_focused = 2131231741;
  
  public static final int common_google_signin_btn_icon_light_normal = 2131231742;
  
  public static final int common_google_signin_btn_icon_light_normal_background = 2131231743;
  
  public static final int common_google_signin_btn_text_dark = 2131231744;
  
  public static final int common_google_signin_btn_text_dark_focused = 2131231745;
  
  public static final int common_google_signin_btn_text_dark_normal = 2131231746;
  
  public static final int common_google_signin_btn_text_dark_normal_background = 2131231747;
  
  public static final int common_google_signin_btn_text_disabled = 2131231748;
  
  public static final int common_google_signin_btn_text_light = 2131231749;
  
  public static final int common_google_signin_btn_text_light_focused = 2131231750;
  
  public static final int common_google_signin_btn_text_light_normal = 2131231751;
  
  public static final int common_google_signin_btn_text_light_normal_background = 2131231752;
  
  public static final int common_ui_search_action_bar_delete = 2131231761;
  
  public static final int common_ui_search_action_bar_shape = 2131231762;
  
  public static final int conversation_search_cursor_drawable = 2131231781;
  
  public static final int custom_toast_background = 2131231795;
  
  public static final int design_fab_background = 2131231802;
  
  public static final int design_ic_visibility = 2131231803;
  
  public static final int design_ic_visibility_off = 2131231804;
  
  public static final int design_password_eye = 2131231805;
  
  public static final int design_snackbar_background = 2131231806;
  
  public static final int dialog_bg_baseline = 2131231807;
  
  public static final int drag_handlebar = 2131231816;
  
  public static final int drag_shadow_background = 2131231817;
  
  /**
   * From here to the last field with this prefix, the values run without a gap from 2131231828 to
   * 2131231906. That is 79 fields for 79 consecutive numbers.
   */
  public static final int exo_controls_fastforward = 2131231828;
  
  public static final int exo_controls_fullscreen_enter = 2131231829;
  
  public static final int exo_controls_fullscreen_exit = 2131231830;
  
  public static final int exo_controls_next = 2131231831;
  
  public static final int exo_controls_pause = 2131231832;
  
  public static final int exo_controls_play = 2131231833;
  
  public static final int exo_controls_previous = 2131231834;
  
  public static final int exo_controls_repeat_all = 2131231835;
  
  public static final int exo_controls_repeat_off = 2131231836;
  
  public static final int exo_controls_repeat_one = 2131231837;
  
  public static final int exo_controls_rewind = 2131231838;
  
  public static final int exo_controls_shuffle_off = 2131231839;
  
  public static final int exo_controls_shuffle_on = 2131231840;
  
  public static final int exo_controls_vr = 2131231841;
  
  public static final int exo_edit_mode_logo = 2131231842;
  
  public static final int exo_ic_audiotrack = 2131231843;
  
  public static final int exo_ic_check = 2131231844;
  
  public static final int exo_ic_chevron_left = 2131231845;
  
  public static final int exo_ic_chevron_right = 2131231846;
  
  public static final int exo_ic_default_album_image = 2131231847;
  
  public static final int exo_ic_forward = 2131231848;
  
  public static final int exo_ic_fullscreen_enter = 2131231849;
  
  public static final int exo_ic_fullscreen_exit = 2131231850;
  
  public static final int exo_ic_pause_circle_filled = 2131231851;
  
  public static final int exo_ic_play_circle_filled = 2131231852;
  
  public static final int exo_ic_rewind = 2131231853;
  
  public static final int exo_ic_settings = 2131231854;
  
  public static final int exo_ic_skip_next = 2131231855;
  
  public static final int exo_ic_skip_previous = 2131231856;
  
  public static final int exo_ic_speed = 2131231857;
  
  public static final int exo_ic_subtitle_off = 2131231858;
  
  public static final int exo_ic_subtitle_on = 2131231859;
  
  public static final int exo_icon_circular_play = 2131231860;
  
  public static final int exo_icon_fastforward = 2131231861;
  
  public static final int exo_icon_fullscreen_enter = 2131231862;
  
  public static final int exo_icon_fullscreen_exit = 2131231863;
  
  public static final int exo_icon_next = 2131231864;
  
  public static final int exo_icon_pause = 2131231865;
  
  public static final int exo_icon_play = 2131231866;
  
  public static final int exo_icon_previous = 2131231867;
  
  public static final int exo_icon_repeat_all = 2131231868;
  
  public static final int exo_icon_repeat_off = 2131231869;
  
  public static final int exo_icon_repeat_one = 2131231870;
  
  public static final int exo_icon_rewind = 2131231871;
  
  public static final int exo_icon_shuffle_off = 2131231872;
  
  public static final int exo_icon_shuffle_on = 2131231873;
  
  public static final int exo_icon_stop = 2131231874;
  
  public static final int exo_icon_vr = 2131231875;
  
  public static final int exo_notification_fastforward = 2131231876;
  
  public static final int exo_notification_next = 2131231877;
  
  public static final int exo_notification_pause = 2131231878;
  
  public static final int exo_notification_play = 2131231879;
  
  public static final int exo_notification_previous = 2131231880;
  
  public static final int exo_notification_rewind = 2131231881;
  
  public static final int exo_notification_small_icon = 2131231882;
  
  public static final int exo_notification_stop = 2131231883;
  
  public static final int exo_rounded_rectangle = 2131231884;
  
  public static final int exo_styled_controls_audiotrack = 2131231885;
  
  public static final int exo_styled_controls_check = 2131231886;
  
  public static final int exo_styled_controls_fastforward = 2131231887;
  
  public static final int exo_styled_controls_fullscreen_enter = 2131231888;
  
  public static final int exo_styled_controls_fullscreen_exit = 2131231889;
  
  public static final int exo_styled_controls_next = 2131231890;
  
  public static final int exo_styled_controls_overflow_hide = 2131231891;
  
  public static final int exo_styled_controls_overflow_show = 2131231892;
  
  public static final int exo_styled_controls_pause = 2131231893;
  
  public static final int exo_styled_controls_play = 2131231894;
  
  public static final int exo_styled_controls_previous = 2131231895;
  
  public static final int exo_styled_controls_repeat_all = 2131231896;
  
  public static final int exo_styled_controls_repeat_off = 2131231897;
  
  public static final int exo_styled_controls_repeat_one = 2131231898;
  
  public static final int exo_styled_controls_rewind = 2131231899;
  
  public static final int exo_styled_controls_settings = 2131231900;
  
  public static final int exo_styled_controls_shuffle_off = 2131231901;
  
  public static final int exo_styled_controls_shuffle_on = 2131231902;
  
  public static final int exo_styled_controls_speed = 2131231903;
  
  public static final int exo_styled_controls_subtitle_off = 2131231904;
  
  public static final int exo_styled_controls_subtitle_on = 2131231905;
  
  public static final int exo_styled_controls_vr = 2131231906;
  
  public static final int floating_popup_background = 2131231913;
  
  public static final int googleg_disabled_color_18 = 2131231919;
  
  public static final int googleg_standard_color_18 = 2131231920;
  
  public static final int ic_apps_blue_24dp = 2131231933;
  
  public static final int ic_arrow_back_black_24 = 2131231935;
  
  public static final int ic_arrow_down_24dp = 2131231937;
  
  public static final int ic_baselib_album = 2131231944;
  
  public static final int ic_baselib_take_photo = 2131231945;
  
  public static final int ic_baseline_cancel_24 = 2131231947;
  
  public static final int ic_baseline_check = 2131231948;
  
  public static final int ic_baseline_fiber_manual_record_24 = 2131231949;
  
  public static final int ic_beem_contact_avatar_groups = 2131231950;
  
  public static final int ic_beem_contact_avatar_private_contact = 2131231951;
  
  public static final int ic_beem_contact_avatar_team = 2131231952;
  
  public static final int ic_beem_contact_contact_select_department_selected = 2131231960;
  
  public static final int ic_beem_contact_contact_select_external_item_selected = 2131231961;
  
  public static final int ic_calendar_alert = 2131231993;
  
  public static final int ic_calendar_arrow_back = 2131231994;
  
  public static final int ic_calendar_attachment = 2131231995;
  
  public static final int ic_calendar_bell = 2131231996;
  
  public static final int ic_calendar_camera = 2131231997;
  
  public static final int ic_calendar_clock = 2131231998;
  
  public static final int ic_calendar_comment = 2131231999;
  
  public static final int ic_calendar_copy = 2131232000;
  
  public static final int ic_calendar_edit = 2131232001;
  
  public static final int ic_calendar_file = 2131232002;
  
  public static final int ic_calendar_forward = 2131232003;
  
  public static final int ic_calendar_host = 2131232004;
  
  public static final int ic_calendar_host_flag = 2131232005;
  
  public static final int ic_calendar_invite_accept = 2131232006;
  
  public static final int ic_calendar_invite_reject = 2131232007;
  
  public static final int ic_calendar_member = 2131232008;
  
  public static final int ic_calendar_more = 2131232009;
  
  public static final int ic_calendar_phone = 2131232010;
  
  public static final int ic_calendar_repeat = 2131232011;
  
  public static final int ic_clear_black_24 = 2131232030;
  
  public static final int ic_clock_black_24dp = 2131232032;
  
  public static final int ic_dialog_close = 2131232052;
  
  public static final int ic_expand_less_black_24dp = 2131232076;
  
  public static final int ic_expand_more_black_24dp = 2131232077;
  
  public static final int ic_expand_more_horizontal_black_24dp = 2131232078;
  
  public static final int ic_fab_add = 2131232079;
  
  public static final int ic_globe_24dp = 2131232091;
  
  public static final int ic_keyboard_black_24dp = 2131232120;
  
  public static final int ic_launcher_background = 2131232124;
  
  public static final int ic_launcher_foreground = 2131232127;
  
  public static final int ic_m3_chip_check = 2131232132;
  
  public static final int ic_m3_chip_checked_circle = 2131232133;
  
  public static final int ic_m3_chip_close = 2131232134;
  
  public static final int ic_menu_share_holo_light = 2131232170;
  
  public static final int ic_mtrl_checked_circle = 2131232175;
  
  public static final int ic_mtrl_chip_checked_black = 2131232176;
  
  public static final int ic_mtrl_chip_checked_circle = 2131232177;
  
  public static final int ic_mtrl_chip_close_circle = 2131232178;
  
  public static final int ic_search = 2131232205;
  
  public static final int ic_search_black_24 = 2131232206;
  
  /**
   * Values jump from 2131232206 to 2131232399 here, one of the widest gaps in the list.
   */
  public static final int loading_dialog_bg = 2131232399;
  
  public static final int m3_appbar_background = 2131232405;
  
  public static final int m3_avd_hide_password = 2131232406;
  
  public static final int m3_avd_show_password = 2131232407;
  
  public static final int m3_password_eye = 2131232408;
  
  public static final int m3_popupmenu_background_overlay = 2131232409;
  
  public static final int m3_radiobutton_ripple = 2131232410;
  
  public static final int m3_selection_control_ripple = 2131232411;
  
  public static final int m3_tabs_background = 2131232412;
  
  public static final int m3_tabs_line_indicator = 2131232413;
  
  public static final int m3_tabs_rounded_line_indicator = 2131232414;
  
  public static final int m3_tabs_transparent_background = 2131232415;
  
  public static final int material_cursor_drawable = 2131232447;
  
  public static final int material_ic_calendar_black_24dp = 2131232448;
  
  public static final int material_ic_clear_black_24dp = 2131232449;
  
  public static final int material_ic_edit_black_24dp = 2131232450;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232451;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232452;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232453;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232454;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 2131232455;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 2131232456;
  
  public static final int menu_bg_baseline = 2131232529;
  
  public static final int messenger_bubble_large_blue = 2131232532;
  
  public static final int messenger_bubble_large_white = 2131232533;
  
  public static final int messenger_bubble_small_blue = 2131232534;
  
  public static final int messenger_bubble_small_white = 2131232535;
  
  public static final int messenger_button_blue_bg_round = 2131232536;
  
  public static final int messenger_button_blue_bg_selector = 2131232537;
  
  public static final int messenger_button_send_round_shadow = 2131232538;
  
  public static final int messenger_button_white_bg_round = 2131232539;
  
  public static final int messenger_button_white_bg_selector = 2131232540;
  
  public static final int mtrl_bottomsheet_drag_handle = 2131232543;
  
  public static final int mtrl_checkbox_button = 2131232544;
  
  public static final int mtrl_checkbox_button_checked_unchecked = 2131232545;
  
  public static final int mtrl_checkbox_button_icon = 2131232546;
  
  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131232547;
  
  public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131232548;
  
  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131232549;
  
  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232550;
  
  public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131232551;
  
  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232552;
  
  public static final int mtrl_checkbox_button_unchecked_checked = 2131232553;
  
  public static final int mtrl_dialog_background = 2131232554;
  
  public static final int mtrl_dropdown_arrow = 2131232555;
  
  public static final int mtrl_ic_arrow_drop_down = 2131232556;
  
  public static final int mtrl_ic_arrow_drop_up = 2131232557;
  
  public static final int mtrl_ic_cancel = 2131232558;
  
  public static final int mtrl_ic_check_mark = 2131232559;
  
  public static final int mtrl_ic_checkbox_checked = 2131232560;
  
  public static final int mtrl_ic_checkbox_unchecked = 2131232561;
  
  public static final int mtrl_ic_error = 2131232562;
  
  public static final int mtrl_ic_indeterminate = 2131232563;
  
  public static final int mtrl_navigation_bar_item_background = 2131232564;
  
  public static final int mtrl_popupmenu_background = 2131232565;
  
  public static final int mtrl_popupmenu_background_overlay = 2131232566;
  
  public static final int mtrl_switch_thumb = 2131232567;
  
  public static final int mtrl_switch_thumb_checked = 2131232568;
  
  public static final int mtrl_switch_thumb_checked_pressed = 2131232569;
  
  public static final int mtrl_switch_thumb_checked_unchecked = 2131232570;
  
  public static final int mtrl_switch_thumb_pressed = 2131232571;
  
  public static final int mtrl_switch_thumb_pressed_checked = 2131232572;
  
  public static final int mtrl_switch_thumb_pressed_unchecked = 2131232573;
  
  public static final int mtrl_switch_thumb_unchecked = 2131232574;
  
  public static final int mtrl_switch_thumb_unchecked_checked = 2131232575;
  
  public static final int mtrl_switch_thumb_unchecked_pressed = 2131232576;
  
  public static final int mtrl_switch_track = 2131232577;
  
  public static final int mtrl_switch_track_decoration = 2131232578;
  
  public static final int mtrl_tabs_default_indicator = 2131232579;
  
  public static final int navigation_empty_icon = 2131232580;
  
  public static final int notification_action_background = 2131232586;
  
  public static final int notification_bg = 2131232587;
  
  public static final int notification_bg_low = 2131232588;
  
  public static final int notification_bg_low_normal = 2131232589;
  
  public static final int notification_bg_low_pressed = 2131232590;
  
  public static final int notification_bg_normal = 2131232591;
  
  public static final int notification_bg_normal_pressed = 2131232592;
  
  public static final int notification_icon_background = 2131232593;
  
  public static final int notification_template_icon_bg = 2131232598;
  
  public static final int notification_template_icon_low_bg = 2131232599;
  
  public static final int notification_tile_bg = 2131232600;
  
  public static final int notify_panel_notification_icon_bg = 2131232601;
  
  public static final int official_status_panel_bc = 2131232605;
  
  public static final int popup_bg = 2131232643;
  
  public static final int preference_list_divider_material = 2131232646;
  
  public static final int rc_emoji_grid_item_selector = 2131232725;
  
  public static final int save_to_drive_toast_bc = 2131232891;
  
  public static final int shape_bg_dialog_m3_base = 2131232918;
  
  public static final int shape_bg_media_select_item = 2131232923;
  
  public static final int shape_skeleton_rectangle_round_corner_2 = 2131232932;
  
  public static final int shape_skeleton_rectangle_round_corner_drive_receiver = 2131232933;
  
  public static final int shape_skeleton_rectangle_round_corner_drive_sender = 2131232934;
  
  public static final int test_level_drawable = 2131232966;
  
  /**
   * The last gap in the list runs from 2131232966 to 2131233046. The final field below holds the
   * largest value, 2131233049.
   */
  public static final int tooltip_frame_dark = 2131233046;
  
  public static final int tooltip_frame_light = 2131233047;
  
  public static final int transition_expand_less_expand_more_black_24dp = 2131233048;
  
  public static final int transition_expand_more_expand_less_black_24dp = 2131233049;
  
  /**
   * Private and empty, so no object of this class is ever made. Callers reach each identifier
   * through the class name, and the compiler inlines the value at each use.
   */
  private R$drawable() {}
}
