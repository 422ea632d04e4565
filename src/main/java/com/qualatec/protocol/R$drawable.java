/*
 * Maps drawable names to fixed int IDs, held as public static final fields of one holder class, so
 * calling code can pass a name-checked int wherever a drawable resource ID is expected instead of
 * a bare number. All but two fields have a constant initializer, which makes them compile-time
 * constants: the compiler copies their values into every class that reads them. The other two are
 * blank finals that the static block at the end fills in, so callers read those at run time
 * through class initialization. No mutable state is shared and no call order applies, because the
 * private constructor leaves only static reads.
 */
package com.qualatec.protocol;

/**
 * The dollar sign is part of this top-level class's own identifier, so code names the class with
 * the dollar written out. Declaring it final stops any subclass from adding fields under this type
 * or hiding the ones declared here.
 */
public final class R$drawable {
    /**
     * Values rise down the list as the names do, and all share the upper half 0x7f08. This first
     * one, 0x7f08004f, is 2131230799 in decimal (0x7f080000 is 2131230720, plus 0x4f, which is
     * 79), and that is the number a plain int format prints for it in logs.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08004f;
    public static final int abc_action_bar_item_background_material = 0x7f080050;
    public static final int abc_btn_borderless_material = 0x7f080051;
    public static final int abc_btn_check_material = 0x7f080052;
    /**
     * Neighbouring entries often differ by exactly one, as 0x7f080052 and 0x7f080053 do here. The
     * list also has gaps, though, so an ID has to be taken from its own field, not computed as
     * another field plus an offset.
     */
    public static final int abc_btn_check_material_anim = 0x7f080053;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080054;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080055;
    public static final int abc_btn_colored_material = 0x7f080056;
    public static final int abc_btn_default_mtrl_shape = 0x7f080057;
    public static final int abc_btn_radio_material = 0x7f080058;
    public static final int abc_btn_radio_material_anim = 0x7f080059;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08005a;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08005b;
    /**
     * The digit runs _00001 and _00012 are part of two separate identifiers with separate IDs,
     * 0x7f08005c and 0x7f08005d. A caller must spell each name out in full and cannot get one from
     * the other by arithmetic on this class.
     */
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
     * The step from 0x7f08009d on the line above to 0x7f0800b2 here is 0x15, or 21, and no field
     * in this class takes any of the 20 values in between. Code that walks IDs by adding one would
     * land on numbers that no field here declares.
     */
    public static final int avd_hide_password = 0x7f0800b2;
    public static final int avd_show_password = 0x7f0800b3;
    /**
     * Fields keep their spelling exactly as declared, including seletor and shap further down.
     * Renaming one changes the identifier every caller compiles against. For the constant fields,
     * already compiled callers keep the int value they copied, whatever the name.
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
    /**
     * A blank final: it has no initializer on this line and gets 0x7f0800db in the static block
     * below, which puts it between its neighbours 0x7f0800da and 0x7f0800dc. Because it is not a
     * constant variable, its value is not copied into callers, and it cannot appear as a case
     * label in a switch statement, unlike the fields around it.
     */
    public static final int baselib_rtc_notification_small_icon;
    public static final int baselib_shap_bg_bottom_dialog_item = 0x7f0800dc;
    public static final int baselib_tips_progress_bg = 0x7f0800dd;
    public static final int baselib_toast_bg = 0x7f0800de;
    public static final int baselib_zxing_scanline = 0x7f0800df;
    /**
     * The baselibe_ entry sorts after every baselib_ entry because the underscore (0x5F) comes
     * before lower-case e (0x65) in character order. That matches its value, 0x7f0800e0, which
     * directly follows baselib_zxing_scanline at 0x7f0800df.
     */
    public static final int baselibe_dialog_negative_seletor = 0x7f0800e0;
    /**
     * From 0x7f0800e0 to 0x7f0800f3 is a step of 0x13, or 19, leaving 18 values that no field in
     * this class takes.
     */
    public static final int beem_contact_address_book_permission = 0x7f0800f3;
    /**
     * This value, 0x7f0802de, lies 0x1eb (491) above the previous field's 0x7f0800f3, the widest
     * step in the class so far, which shows how sparse the IDs declared here are.
     */
    public static final int brvah_sample_footer_loading = 0x7f0802de;
    public static final int brvah_sample_footer_loading_progress = 0x7f0802df;
    /**
     * This value follows brvah_sample_footer_loading_progress (0x7f0802df) with 0x7f0802e0
     * skipped, and the radio entries below skip 0x7f0802e5. Even a short run inside one name
     * family is therefore not contiguous.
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
     * The com_facebook_ entries form one unbroken run from 0x7f08037d to 0x7f080393: 23 fields for
     * 23 values. Each value is written out, so inserting a field here shifts nothing, but its
     * value must differ from all the others, since no two fields in this class share one.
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
    public static final int com_facebook_tooltip_black_background = 0x7f08038c;
    public static final int com_facebook_tooltip_black_bottomnub = 0x7f08038d;
    public static final int com_facebook_tooltip_black_topnub = 0x7f08038e;
    public static final int com_facebook_tooltip_black_xout = 0x7f08038f;
    public static final int com_facebook_tooltip_blue_background = 0x7f080390;
    public static final int com_facebook_tooltip_blue_bottomnub = 0x7f080391;
    public static final int com_facebook_tooltip_blue_topnub = 0x7f080392;
    public static final int com_facebook_tooltip_blue_xout = 0x7f080393;
    /**
     * The common_business_ entries skip 0x7f080398, 0x7f08039d, 0x7f0803c6, 0x7f0803cb to
     * 0x7f0803cc and 0x7f0803d1 to 0x7f0803d4. Their IDs therefore cannot be enumerated as a
     * single range from the first to the last.
     */
    public static final int common_business_alert_dialog_bc = 0x7f080396;
    public static final int common_business_beem_user_state_selected_icon = 0x7f080397;
    public static final int common_business_bottom_sheet_dialog_backgroud = 0x7f080399;
    public static final int common_business_default_portrait = 0x7f08039a;
    public static final int common_business_emoji_grid_item_selector = 0x7f08039b;
    public static final int common_business_ic_group_call_conversation_detail = 0x7f08039c;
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
    public static final int common_business_ic_title_setting = 0x7f0803c7;
    public static final int common_business_ic_title_single_call = 0x7f0803c8;
    public static final int common_business_ic_title_top_close_back = 0x7f0803c9;
    public static final int common_business_ic_title_video_call = 0x7f0803ca;
    public static final int common_business_notification_small_icon = 0x7f0803cd;
    /**
     * Second blank final, set to 0x7f0803ce by the static block, which keeps it between 0x7f0803cd
     * above and 0x7f0803cf below. Like baselib_rtc_notification_small_icon, it is read at run time
     * rather than copied into callers, so a switch over drawable IDs cannot list it as a case.
     */
    public static final int common_business_refresh;
    public static final int common_business_selector_item_click_state_home_page = 0x7f0803cf;
    public static final int common_business_selector_item_click_state_top_corner_10 = 0x7f0803d0;
    public static final int common_business_shape_item_click_state_bottom_corner_10 = 0x7f0803d5;
    public static final int common_business_shape_item_click_state_top_corner_10 = 0x7f0803d6;
    /**
     * From here through common_business_u2764, the values run without a gap from 0x7f0803d7 to
     * 0x7f0803eb: 21 fields for 21 values, because 0x3eb minus 0x3d7 is 20.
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
    public static final int common_business_u23f0 = 0x7f0803e8;
    public static final int common_business_u270b = 0x7f0803e9;
    public static final int common_business_u270c = 0x7f0803ea;
    public static final int common_business_u2764 = 0x7f0803eb;
    /**
     * The next value after 0x7f0803eb is 0x7f0803f6, a step of 11 that leaves ten values with no
     * field in this class.
     */
    public static final int common_full_open_on_phone = 0x7f0803f6;
    /**
     * Eighteen fields run from 0x7f0803f7 through 0x7f080408 with no gap. Each dark, light,
     * focused, normal or disabled variant has its own ID, so picking a variant means picking a
     * field, not adjusting a value.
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
     * The value jumps from 0x7f080408 to 0x7f080411 here, a step of 9 that leaves eight values
     * undeclared in this class.
     */
    public static final int common_ui_search_action_bar_delete = 0x7f080411;
    public static final int common_ui_search_action_bar_shape = 0x7f080412;
    /**
     * From 0x7f080412 the list steps to 0x7f08043a, so the 39 values between have no field here.
     */
    public static final int design_fab_background = 0x7f08043a;
    public static final int design_ic_visibility = 0x7f08043b;
    public static final int design_ic_visibility_off = 0x7f08043c;
    public static final int design_password_eye = 0x7f08043d;
    public static final int design_snackbar_background = 0x7f08043e;
    /**
     * The exo_ entries cover 0x7f080454 to 0x7f0804a2 with no gap: 79 fields down to
     * exo_styled_controls_vr for 79 values, because 0x4a2 minus 0x454 is 0x4e, or 78.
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
    /**
     * exo_icon_ sorts after exo_ic_ because the underscore (0x5F) comes before o (0x6F). So
     * exo_ic_subtitle_on at 0x7f080473 is followed directly by this entry at 0x7f080474.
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
     * The exo_styled_controls_ set repeats many of the action names above, but each is a separate
     * field with a separate value, so a caller switching between sets must change the field it
     * reads.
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
     * After exo_styled_controls_vr at 0x7f0804a2 the next value is 0x7f0804af, a step of 13 that
     * leaves twelve values undeclared here.
     */
    public static final int googleg_disabled_color_18 = 0x7f0804af;
    public static final int googleg_standard_color_18 = 0x7f0804b0;
    /**
     * The ic_ entries are sparse: 0x7f0804bf, 0x7f0804c1, 0x7f0804c8 and so on, up to 0x7f0805ce.
     * This class exposes only some of the values in that span.
     */
    public static final int ic_arrow_back_black_24 = 0x7f0804bf;
    public static final int ic_arrow_down_24dp = 0x7f0804c1;
    public static final int ic_baselib_album = 0x7f0804c8;
    public static final int ic_baselib_take_photo = 0x7f0804c9;
    public static final int ic_clear_black_24 = 0x7f08051e;
    public static final int ic_clock_black_24dp = 0x7f080520;
    public static final int ic_keyboard_black_24dp = 0x7f080578;
    /**
     * ic_launcher_background and ic_launcher_foreground are 0x7f08057c and 0x7f08057f, three
     * apart, and this class declares nothing for the two values between them.
     */
    public static final int ic_launcher_background = 0x7f08057c;
    public static final int ic_launcher_foreground = 0x7f08057f;
    public static final int ic_m3_chip_check = 0x7f080584;
    public static final int ic_m3_chip_checked_circle = 0x7f080585;
    public static final int ic_m3_chip_close = 0x7f080586;
    public static final int ic_mtrl_checked_circle = 0x7f0805af;
    public static final int ic_mtrl_chip_checked_black = 0x7f0805b0;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0805b1;
    public static final int ic_mtrl_chip_close_circle = 0x7f0805b2;
    public static final int ic_search_black_24 = 0x7f0805ce;
    /**
     * This value lies 0xc1, or 193, above ic_search_black_24 at 0x7f0805ce, so 192 values between
     * them have no field here.
     */
    public static final int loading_dialog_bg = 0x7f08068f;
    /**
     * The m3_ entries are contiguous from 0x7f080695 to 0x7f08069f: eleven fields for eleven
     * values.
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
     * After a step from 0x7f08069f, the material_ entries run without a gap from 0x7f0806bf to
     * 0x7f0806c8, ten fields for ten values.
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
     * The messenger_ entries run contiguously from 0x7f080714 to 0x7f08071c, nine fields for nine
     * values.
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
     * The mtrl_ entries run without a gap from 0x7f08071f to 0x7f080743: 37 fields, because 0x743
     * minus 0x71f is 0x24, or 36.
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
     * Word order in these names selects different fields with different values. checked_pressed is
     * 0x7f080739 and pressed_checked is 0x7f08073c, so swapping the words in a reference changes
     * which ID is passed.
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
    /**
     * This value, 0x7f080744, directly follows mtrl_tabs_default_indicator at 0x7f080743, even
     * though the name prefix changes.
     */
    public static final int navigation_empty_icon = 0x7f080744;
    /**
     * The notification_ entries run contiguously from 0x7f08074a to 0x7f080751, eight fields for
     * eight values.
     */
    public static final int notification_action_background = 0x7f08074a;
    public static final int notification_bg = 0x7f08074b;
    public static final int notification_bg_low = 0x7f08074c;
    public static final int notification_bg_low_normal = 0x7f08074d;
    public static final int notification_bg_low_pressed = 0x7f08074e;
    public static final int notification_bg_normal = 0x7f08074f;
    public static final int notification_bg_normal_pressed = 0x7f080750;
    public static final int notification_icon_background = 0x7f080751;
    /**
     * This entry resumes at 0x7f080756 after notification_icon_background at 0x7f080751, leaving
     * four values between them undeclared.
     */
    public static final int notification_template_icon_bg = 0x7f080756;
    public static final int notification_template_icon_low_bg = 0x7f080757;
    public static final int notification_tile_bg = 0x7f080758;
    public static final int notify_panel_notification_icon_bg = 0x7f080759;
    /**
     * From here on the values are widely spaced: 0x7f08075d, 0x7f080786, 0x7f08087b and
     * 0x7f0808c6. Neighbouring fields are no guide to the value of a new one.
     */
    public static final int official_status_panel_bc = 0x7f08075d;
    public static final int preference_list_divider_material = 0x7f080786;
    public static final int save_to_drive_toast_bc = 0x7f08087b;
    public static final int test_level_drawable = 0x7f0808c6;
    /**
     * The last two fields hold the highest values in the class, so every value declared here lies
     * between 0x7f08004f and 0x7f080917.
     */
    public static final int tooltip_frame_dark = 0x7f080916;
    public static final int tooltip_frame_light = 0x7f080917;

    static {
        // This block runs once, when the class is initialized. Another class's first read of
        // either blank final triggers that; reads of the constant fields are compiled to their
        // literal values and do not. Each blank final must be assigned exactly once here, or the
        // class does not compile.
        baselib_rtc_notification_small_icon = 0x7f0800db;
        // Neither assignment reads the other field, so their order within the block does not
        // change either result.
        common_business_refresh = 0x7f0803ce;
    }

    /**
     * Being private and the only constructor, it stops any instance from being created. Every
     * field is static, so an instance would hold nothing of its own.
     */
    private R$drawable() {}
}
