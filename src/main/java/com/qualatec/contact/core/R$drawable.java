/*
 * Maps drawable resource names to int identifiers, one public static final int per name, so Java
 * code can name an image, shape, selector or animation by a checked constant instead of by a
 * string. The class holds no state and has no methods beyond a private constructor. All but one
 * constant are compile-time constants that the Java compiler copies into every class that reads
 * them. One field is a blank final assigned in the static initializer, so it is read from this
 * class at run time. Names are in sorted order and values rise in that same order, so every value
 * is distinct.
 */
package com.qualatec.contact.core;

/**
 * Declared final with only a private constructor, so it cannot be subclassed or instantiated; it
 * exists purely as a namespace for constants. Because each constant but one is a compile-time
 * constant, a class that reads one holds a copy of the number rather than a reference. Editing a
 * value here therefore has no effect on such callers until they are recompiled against this file.
 */
public final class R$drawable {
    /**
     * Values follow the usual Android 32-bit resource ID layout: top byte for the package, next
     * byte for the resource type, low 16 bits for the entry index. Worked example: 0x7F08004F
     * splits into 0x7F, 0x08 and 0x004F (entry 79). Every constant here shares the 0x7F08 prefix,
     * so all of them sit in the same type group and differ only in the entry index.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7F08004F;
    public static final int abc_action_bar_item_background_material = 0x7F080050;
    public static final int abc_btn_borderless_material = 0x7F080051;
    public static final int abc_btn_check_material = 0x7F080052;
    /**
     * The _anim variants and the numbered _000 and _015 entries are separate constants with their
     * own IDs. Choosing one over another means passing a different int, not changing a flag on a
     * shared resource.
     */
    public static final int abc_btn_check_material_anim = 0x7F080053;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7F080054;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7F080055;
    public static final int abc_btn_colored_material = 0x7F080056;
    public static final int abc_btn_default_mtrl_shape = 0x7F080057;
    public static final int abc_btn_radio_material = 0x7F080058;
    public static final int abc_btn_radio_material_anim = 0x7F080059;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F08005A;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F08005B;
    /**
     * The two switch entries differ only in a numeric suffix, yet their values are consecutive,
     * 0x7F08005C and 0x7F08005D. The number in a name has no link to the ID, so never derive one
     * from the other.
     */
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
    /**
     * The abc_ constants form one unbroken run from 0x7F08004F up to 0x7F08009D. That is 0x9D
     * minus 0x4F, which is 78, plus one, giving 79 values for the 79 names. Within this run each
     * next name has the next ID, but that holds only inside the run.
     */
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
    public static final int abc_vector_test = 0x7F08009D;
    /**
     * The value jumps from 0x7F08009D to 0x7F0800B2, skipping the 20 indices 0x9E through 0xB1.
     * IDs are not contiguous across the class, so code must never compute one drawable's ID by
     * adding an offset to another's.
     */
    public static final int avd_hide_password = 0x7F0800B2;
    public static final int avd_show_password = 0x7F0800B3;
    /**
     * The baselib_ constants run without gaps from 0x7F0800B5 to 0x7F0800E0. That is 43 plus one,
     * giving 44 values, and 0x7F0800B4 between this group and the one above is unused. The final
     * entry spelled with an extra e still sorts after the others, because the underscore character
     * sorts before the letter e.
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
     * Each of these img_ constants is just an int handle. Nothing here checks that the int names
     * an image in the content sense, so a caller that mixes up two of these constants gets a
     * different drawable with no error.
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
    public static final int baselib_loading_anim = 0x7F0800D2;
    public static final int baselib_message_anim_loading_dialog_bg = 0x7F0800D3;
    public static final int baselib_message_bottom_background_shape = 0x7F0800D4;
    public static final int baselib_message_bottom_image_background_shape = 0x7F0800D5;
    /**
     * The permission_ names sit in the same unbroken baselib_ run, so their values continue one by
     * one from 0x7F0800D6 to 0x7F0800DA.
     */
    public static final int baselib_permission_dialog2_continue_bkg = 0x7F0800D6;
    public static final int baselib_permission_icon_contacts = 0x7F0800D7;
    public static final int baselib_permission_icon_notification = 0x7F0800D8;
    public static final int baselib_permission_icon_photo_call = 0x7F0800D9;
    public static final int baselib_permission_icon_storage = 0x7F0800DA;
    public static final int baselib_rtc_notification_small_icon = 0x7F0800DB;
    public static final int baselib_shap_bg_bottom_dialog_item = 0x7F0800DC;
    public static final int baselib_tips_progress_bg = 0x7F0800DD;
    public static final int baselib_toast_bg = 0x7F0800DE;
    public static final int baselib_zxing_scanline = 0x7F0800DF;
    public static final int baselibe_dialog_negative_seletor = 0x7F0800E0;
    /**
     * This value, 0x7F0800F3, skips ahead of the baselib_ run's last value, 0x7F0800E0.
     */
    public static final int beem_contact_address_book_permission = 0x7F0800F3;
    /**
     * A blank final: it has no initializer here and gets its value only in the static block at the
     * end of the class, which Java requires to assign it exactly once. Since it is not a constant
     * expression, it cannot appear as a switch case label or an annotation value, unlike its
     * neighbours. Every read goes through this class and triggers its static initialization first.
     * Its value, 0x7F0800FB, still falls between the neighbouring 0x7F0800F3 and 0x7F0802DE, so it
     * keeps the sorted order.
     */
    public static final int beem_contact_ic_conversation_canceled_account_avatar;
    /**
     * Values jump from 0x7F0800FB straight to 0x7F0802DE here, one of the widest gaps in the
     * class.
     */
    public static final int brvah_sample_footer_loading = 0x7F0802DE;
    public static final int brvah_sample_footer_loading_progress = 0x7F0802DF;
    /**
     * The btn_ run rises from 0x7F0802E1 to 0x7F0802E9 but skips 0x7F0802E5 between the checkbox
     * and radio constants. The checked, unchecked and transition entries each have their own ID.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7F0802E1;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F0802E2;
    public static final int btn_checkbox_unchecked_mtrl = 0x7F0802E3;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F0802E4;
    public static final int btn_radio_off_mtrl = 0x7F0802E6;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7F0802E7;
    public static final int btn_radio_on_mtrl = 0x7F0802E8;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7F0802E9;
    /**
     * This prefix group is one unbroken run from 0x7F08037D to 0x7F080393. That is 0x16, which is
     * 22, plus one, giving 23 values for the 23 names.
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
     * The common_business_ constants are not one contiguous range. Values skip 0x7F080398,
     * 0x7F08039D, 0x7F0803C6, 0x7F0803CB to 0x7F0803CC, and 0x7F0803D1 to 0x7F0803D4 at points in
     * the list. Their position in the list therefore says nothing reliable about the numeric
     * distance between two of them.
     */
    public static final int common_business_alert_dialog_bc = 0x7F080396;
    public static final int common_business_beem_user_state_selected_icon = 0x7F080397;
    public static final int common_business_bottom_sheet_dialog_backgroud = 0x7F080399;
    public static final int common_business_default_portrait = 0x7F08039A;
    public static final int common_business_emoji_grid_item_selector = 0x7F08039B;
    public static final int common_business_ic_group_call_conversation_detail = 0x7F08039C;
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
    /**
     * The ic_title_edit_ entries are consecutive from 0x7F0803B0 to 0x7F0803C0. Names are used
     * exactly as spelled, including ranslate, replay and private_replay, and a caller must use the
     * same spelling to reach these IDs.
     */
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
    public static final int common_business_ic_title_setting = 0x7F0803C7;
    public static final int common_business_ic_title_single_call = 0x7F0803C8;
    public static final int common_business_ic_title_top_close_back = 0x7F0803C9;
    public static final int common_business_ic_title_video_call = 0x7F0803CA;
    public static final int common_business_notification_small_icon = 0x7F0803CD;
    public static final int common_business_refresh = 0x7F0803CE;
    public static final int common_business_selector_item_click_state_home_page = 0x7F0803CF;
    public static final int common_business_selector_item_click_state_top_corner_10 = 0x7F0803D0;
    /**
     * Both shape_ entries follow the selector_ entries, but their values resume at 0x7F0803D5
     * after a gap of four indices.
     */
    public static final int common_business_shape_item_click_state_bottom_corner_10 = 0x7F0803D5;
    public static final int common_business_shape_item_click_state_top_corner_10 = 0x7F0803D6;
    /**
     * These u-prefixed constants form one unbroken run from 0x7F0803D7 to 0x7F0803EB. That is
     * 0x14, which is 20, plus one, giving 21 values. They sort by the characters of their names,
     * so one with a shorter suffix, such as u23f0, comes after every u1f entry.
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
     * A lone value at 0x7F0803F6, ten indices past the end of the u-prefixed run.
     */
    public static final int common_full_open_on_phone = 0x7F0803F6;
    /**
     * The following eighteen constants, which share the signin_btn_ naming, run without gaps from
     * 0x7F0803F7 to 0x7F080408. That is 0x11, which is 17, plus one, giving 18. Each colour, state
     * and background combination has its own constant.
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
    /**
     * A two-entry pair at 0x7F080411 and 0x7F080412, separated from the previous group by a gap of
     * eight indices.
     */
    public static final int common_ui_search_action_bar_delete = 0x7F080411;
    public static final int common_ui_search_action_bar_shape = 0x7F080412;
    /**
     * The design_ group is five consecutive values, 0x7F08043A to 0x7F08043E.
     */
    public static final int design_fab_background = 0x7F08043A;
    public static final int design_ic_visibility = 0x7F08043B;
    public static final int design_ic_visibility_off = 0x7F08043C;
    public static final int design_password_eye = 0x7F08043D;
    public static final int design_snackbar_background = 0x7F08043E;
    /**
     * The exo_ constants form the longest unbroken run here, from 0x7F080454 to 0x7F0804A2. That
     * is 0x4E, which is 78, plus one, giving 79 values for 79 names. Similar-sounding names such
     * as controls_, icon_, notification_ and styled_controls_ are separate entries with separate
     * IDs.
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
    public static final int exo_notification_fastforward = 0x7F080484;
    public static final int exo_notification_next = 0x7F080485;
    public static final int exo_notification_pause = 0x7F080486;
    public static final int exo_notification_play = 0x7F080487;
    public static final int exo_notification_previous = 0x7F080488;
    public static final int exo_notification_rewind = 0x7F080489;
    public static final int exo_notification_small_icon = 0x7F08048A;
    public static final int exo_notification_stop = 0x7F08048B;
    public static final int exo_rounded_rectangle = 0x7F08048C;
    /**
     * The styled_controls_ entries continue the same exo_ run, so their IDs follow directly from
     * 0x7F08048C.
     */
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
     * A pair at 0x7F0804AF and 0x7F0804B0; the suffix in the name is part of the identifier only.
     */
    public static final int googleg_disabled_color_18 = 0x7F0804AF;
    public static final int googleg_standard_color_18 = 0x7F0804B0;
    /**
     * The ic_ constants are scattered. Values jump between them, for example 0x7F0804C9 to
     * 0x7F08051E and 0x7F080520 to 0x7F080578. Only small clusters such as the three m3_chip
     * entries or the four mtrl_ entries are consecutive.
     */
    public static final int ic_arrow_back_black_24 = 0x7F0804BF;
    public static final int ic_arrow_down_24dp = 0x7F0804C1;
    public static final int ic_baselib_album = 0x7F0804C8;
    public static final int ic_baselib_take_photo = 0x7F0804C9;
    public static final int ic_clear_black_24 = 0x7F08051E;
    public static final int ic_clock_black_24dp = 0x7F080520;
    public static final int ic_keyboard_black_24dp = 0x7F080578;
    /**
     * The launcher background and foreground are three indices apart, 0x7F08057C and 0x7F08057F,
     * not adjacent.
     */
    public static final int ic_launcher_background = 0x7F08057C;
    public static final int ic_launcher_foreground = 0x7F08057F;
    public static final int ic_m3_chip_check = 0x7F080584;
    public static final int ic_m3_chip_checked_circle = 0x7F080585;
    public static final int ic_m3_chip_close = 0x7F080586;
    public static final int ic_mtrl_checked_circle = 0x7F0805AF;
    public static final int ic_mtrl_chip_checked_black = 0x7F0805B0;
    public static final int ic_mtrl_chip_checked_circle = 0x7F0805B1;
    public static final int ic_mtrl_chip_close_circle = 0x7F0805B2;
    public static final int ic_search_black_24 = 0x7F0805CE;
    /**
     * A single value at 0x7F08068F; the next group starts six indices later.
     */
    public static final int loading_dialog_bg = 0x7F08068F;
    /**
     * The m3_ constants run without gaps from 0x7F080695 to 0x7F08069F, eleven values.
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
     * The material_ group is ten consecutive values from 0x7F0806BF to 0x7F0806C8.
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
     * The messenger_ group is nine consecutive values from 0x7F080714 to 0x7F08071C.
     */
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
     * The mtrl_ constants run unbroken from 0x7F08071F to 0x7F080743. That is 0x24, which is 36,
     * plus one, giving 37, and the navigation entry right after continues at 0x7F080744. Paired
     * names such as checked_unchecked and unchecked_checked are distinct constants, so swapping
     * them selects a different drawable.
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
     * Each switch thumb state and state-pair name gets its own ID, 0x7F080737 through 0x7F080740.
     * Code that picks a thumb by state must choose among these constants itself, since the class
     * offers no lookup.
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
     * The notification_ values run from 0x7F08074A to 0x7F080751, then skip four indices before
     * the template_ entries resume at 0x7F080756.
     */
    public static final int notification_action_background = 0x7F08074A;
    public static final int notification_bg = 0x7F08074B;
    public static final int notification_bg_low = 0x7F08074C;
    public static final int notification_bg_low_normal = 0x7F08074D;
    public static final int notification_bg_low_pressed = 0x7F08074E;
    public static final int notification_bg_normal = 0x7F08074F;
    public static final int notification_bg_normal_pressed = 0x7F080750;
    public static final int notification_icon_background = 0x7F080751;
    public static final int notification_template_icon_bg = 0x7F080756;
    public static final int notification_template_icon_low_bg = 0x7F080757;
    public static final int notification_tile_bg = 0x7F080758;
    public static final int notify_panel_notification_icon_bg = 0x7F080759;
    /**
     * From here on the values are sparse single entries, jumping to 0x7F080786, 0x7F08087B and
     * 0x7F0808C6.
     */
    public static final int official_status_panel_bc = 0x7F08075D;
    public static final int preference_list_divider_material = 0x7F080786;
    public static final int save_to_drive_toast_bc = 0x7F08087B;
    public static final int test_level_drawable = 0x7F0808C6;
    /**
     * The two tooltip_ frames, 0x7F080916 and 0x7F080917, hold the highest values in the class and
     * end the sorted order.
     */
    public static final int tooltip_frame_dark = 0x7F080916;
    public static final int tooltip_frame_light = 0x7F080917;

    static {
        // The one assignment to the blank final field. It runs once, when the class is first
        // initialized, which happens on the first read of that field. Reads of the other constants
        // do not trigger it because their values are inlined. Removing this line or assigning the
        // field twice would fail to compile.
        beem_contact_ic_conversation_canceled_account_avatar = 0x7F0800FB;
    }

    /**
     * Private and empty, so no instance can be created from outside. Together with the final
     * class, this keeps the type a holder of static constants only.
     */
    private R$drawable() {
    }
}
