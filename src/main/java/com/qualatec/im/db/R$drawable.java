/*
 * Supplies integer identifiers for drawable resources as compile-time constants, all held in one
 * class that cannot be instantiated. Each field pairs a name with a fixed int, and code elsewhere
 * passes that int to Android APIs that take a drawable resource ID. There are no methods, no
 * mutable state and no call order to respect, so a value only works if it matches an entry in the
 * resources the app is packaged with. Fields are declared in character-code order of their names,
 * with '_' and digits sorting before lowercase letters. Their values rise in that same order, with
 * gaps where no constant in this class holds the numbers in between.
 */
package com.qualatec.im.db;

import androidx.annotation.DrawableRes;

/**
 * The class is final and has only a private constructor, so it can be neither subclassed nor
 * instantiated and serves purely as a namespace for static constants. The '$' is a legal Java
 * identifier character, and referencing code must spell the type name exactly as written here.
 */
public final class R$drawable {

    @DrawableRes
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230799;

    /**
     * The value steps up by one from the previous entry (2131230799 to 2131230800). Code that
     * looks drawables up by value relies on every number being distinct, because a repeated number
     * would make two names resolve to the same drawable.
     */
    @DrawableRes
    public static final int abc_action_bar_item_background_material = 2131230800;

    /**
     * Since these are constant variables, they are valid switch case labels. Two fields sharing a
     * value would make any switch that lists both fail to compile with a duplicate label, which
     * gives one quick check on the distinctness rule.
     */
    @DrawableRes
    public static final int abc_btn_borderless_material = 2131230801;

    @DrawableRes
    public static final int abc_btn_check_material = 2131230802;

    @DrawableRes
    public static final int abc_btn_check_material_anim = 2131230803;

    /**
     * This _000 and _015 pair, like the numbered pairs further down, is two separate constants
     * with consecutive values (2131230804 and 2131230805). The digits belong only to the names and
     * have no bearing on the numbers assigned.
     */
    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230804;

    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230805;

    @DrawableRes
    public static final int abc_btn_colored_material = 2131230806;

    @DrawableRes
    public static final int abc_btn_default_mtrl_shape = 2131230807;

    @DrawableRes
    public static final int abc_btn_radio_material = 2131230808;

    @DrawableRes
    public static final int abc_btn_radio_material_anim = 2131230809;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230810;

    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230811;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230812;

    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230813;

    @DrawableRes
    public static final int abc_cab_background_internal_bg = 2131230814;

    @DrawableRes
    public static final int abc_cab_background_top_material = 2131230815;

    @DrawableRes
    public static final int abc_cab_background_top_mtrl_alpha = 2131230816;

    @DrawableRes
    public static final int abc_control_background_material = 2131230817;

    @DrawableRes
    public static final int abc_dialog_material_background = 2131230818;

    @DrawableRes
    public static final int abc_edit_text_material = 2131230819;

    @DrawableRes
    public static final int abc_ic_ab_back_material = 2131230820;

    @DrawableRes
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230821;

    @DrawableRes
    public static final int abc_ic_clear_material = 2131230822;

    @DrawableRes
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230823;

    @DrawableRes
    public static final int abc_ic_go_search_api_material = 2131230824;

    @DrawableRes
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230825;

    @DrawableRes
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230826;

    @DrawableRes
    public static final int abc_ic_menu_overflow_material = 2131230827;

    @DrawableRes
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230828;

    @DrawableRes
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230829;

    @DrawableRes
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230830;

    @DrawableRes
    public static final int abc_ic_search_api_material = 2131230831;

    @DrawableRes
    public static final int abc_ic_voice_search_api_material = 2131230832;

    @DrawableRes
    public static final int abc_item_background_holo_dark = 2131230833;

    @DrawableRes
    public static final int abc_item_background_holo_light = 2131230834;

    @DrawableRes
    public static final int abc_list_divider_material = 2131230835;

    @DrawableRes
    public static final int abc_list_divider_mtrl_alpha = 2131230836;

    @DrawableRes
    public static final int abc_list_focused_holo = 2131230837;

    @DrawableRes
    public static final int abc_list_longpressed_holo = 2131230838;

    @DrawableRes
    public static final int abc_list_pressed_holo_dark = 2131230839;

    @DrawableRes
    public static final int abc_list_pressed_holo_light = 2131230840;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_dark = 2131230841;

    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_light = 2131230842;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_dark = 2131230843;

    @DrawableRes
    public static final int abc_list_selector_disabled_holo_light = 2131230844;

    @DrawableRes
    public static final int abc_list_selector_holo_dark = 2131230845;

    @DrawableRes
    public static final int abc_list_selector_holo_light = 2131230846;

    @DrawableRes
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230847;

    @DrawableRes
    public static final int abc_popup_background_mtrl_mult = 2131230848;

    @DrawableRes
    public static final int abc_ratingbar_indicator_material = 2131230849;

    @DrawableRes
    public static final int abc_ratingbar_material = 2131230850;

    @DrawableRes
    public static final int abc_ratingbar_small_material = 2131230851;

    @DrawableRes
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230852;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230853;

    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230854;

    @DrawableRes
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230855;

    @DrawableRes
    public static final int abc_scrubber_track_mtrl_alpha = 2131230856;

    @DrawableRes
    public static final int abc_seekbar_thumb_material = 2131230857;

    @DrawableRes
    public static final int abc_seekbar_tick_mark_material = 2131230858;

    @DrawableRes
    public static final int abc_seekbar_track_material = 2131230859;

    @DrawableRes
    public static final int abc_spinner_mtrl_am_alpha = 2131230860;

    @DrawableRes
    public static final int abc_spinner_textfield_background_material = 2131230861;

    @DrawableRes
    public static final int abc_star_black_48dp = 2131230862;

    @DrawableRes
    public static final int abc_star_half_black_48dp = 2131230863;

    @DrawableRes
    public static final int abc_switch_thumb_material = 2131230864;

    @DrawableRes
    public static final int abc_switch_track_mtrl_alpha = 2131230865;

    @DrawableRes
    public static final int abc_tab_indicator_material = 2131230866;

    @DrawableRes
    public static final int abc_tab_indicator_mtrl_alpha = 2131230867;

    @DrawableRes
    public static final int abc_text_cursor_material = 2131230868;

    @DrawableRes
    public static final int abc_text_select_handle_left_mtrl = 2131230869;

    @DrawableRes
    public static final int abc_text_select_handle_middle_mtrl = 2131230870;

    @DrawableRes
    public static final int abc_text_select_handle_right_mtrl = 2131230871;

    @DrawableRes
    public static final int abc_textfield_activated_mtrl_alpha = 2131230872;

    @DrawableRes
    public static final int abc_textfield_default_mtrl_alpha = 2131230873;

    @DrawableRes
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230874;

    @DrawableRes
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230875;

    @DrawableRes
    public static final int abc_textfield_search_material = 2131230876;

    /**
     * This entry ends the run that climbs by exactly one from 2131230799. The next value jumps to
     * 2131230898, so no constant in this class holds 2131230878 through 2131230897, a span of 20
     * numbers.
     */
    @DrawableRes
    public static final int abc_vector_test = 2131230877;

    /**
     * This pair and the later pair with the same suffixes under the m3_ prefix are distinct
     * constants with different values (2131230898 here versus 2131232406). Swapping one name for
     * its look-alike silently selects a different drawable rather than failing to compile.
     */
    @DrawableRes
    public static final int avd_hide_password = 2131230898;

    @DrawableRes
    public static final int avd_show_password = 2131230899;

    /**
     * The baselib_ run starts at 2131230901, skipping 2131230900, and then climbs by one through
     * 2131230943 without gaps.
     */
    @DrawableRes
    public static final int baselib_beem_edit_text_custom_cursor_color = 2131230901;

    @DrawableRes
    public static final int baselib_beem_tips_dialog_background_shape = 2131230902;

    @DrawableRes
    public static final int baselib_default_btn_dialog_button_sure = 2131230903;

    @DrawableRes
    public static final int baselib_default_btn_write = 2131230904;

    @DrawableRes
    public static final int baselib_default_layout_dialog_bg_color = 2131230905;

    @DrawableRes
    public static final int baselib_default_layout_write = 2131230906;

    @DrawableRes
    public static final int baselib_dialog_background_shape = 2131230907;

    @DrawableRes
    public static final int baselib_dialog_black_background = 2131230908;

    @DrawableRes
    public static final int baselib_dialog_permission_beem_icon = 2131230909;

    @DrawableRes
    public static final int baselib_dialog_positive_seletor = 2131230910;

    @DrawableRes
    public static final int baselib_dialog_single_positive_seletor = 2131230911;

    @DrawableRes
    public static final int baselib_img_content_is_empty = 2131230912;

    @DrawableRes
    public static final int baselib_img_deleted = 2131230913;

    @DrawableRes
    public static final int baselib_img_document_deleted = 2131230914;

    @DrawableRes
    public static final int baselib_img_failed_to_load = 2131230915;

    @DrawableRes
    public static final int baselib_img_img_no_network = 2131230916;

    @DrawableRes
    public static final int baselib_img_media_no_content = 2131230917;

    @DrawableRes
    public static final int baselib_img_no_access = 2131230918;

    @DrawableRes
    public static final int baselib_img_no_applicant = 2131230919;

    @DrawableRes
    public static final int baselib_img_no_assignee = 2131230920;

    @DrawableRes
    public static final int baselib_img_no_chat = 2131230921;

    @DrawableRes
    public static final int baselib_img_no_gif = 2131230922;

    @DrawableRes
    public static final int baselib_img_no_link_content = 2131230923;

    @DrawableRes
    public static final int baselib_img_no_media = 2131230924;

    @DrawableRes
    public static final int baselib_img_no_permission = 2131230925;

    @DrawableRes
    public static final int baselib_img_no_recent_emoji = 2131230926;

    @DrawableRes
    public static final int baselib_img_no_result_found = 2131230927;

    @DrawableRes
    public static final int baselib_img_no_starred = 2131230928;

    @DrawableRes
    public static final int baselib_img_no_todo = 2131230929;

    @DrawableRes
    public static final int baselib_loading_anim = 2131230930;

    @DrawableRes
    public static final int baselib_message_anim_loading_dialog_bg = 2131230931;

    @DrawableRes
    public static final int baselib_message_bottom_background_shape = 2131230932;

    @DrawableRes
    public static final int baselib_message_bottom_image_background_shape = 2131230933;

    @DrawableRes
    public static final int baselib_permission_dialog2_continue_bkg = 2131230934;

    @DrawableRes
    public static final int baselib_permission_icon_contacts = 2131230935;

    @DrawableRes
    public static final int baselib_permission_icon_notification = 2131230936;

    @DrawableRes
    public static final int baselib_permission_icon_photo_call = 2131230937;

    @DrawableRes
    public static final int baselib_permission_icon_storage = 2131230938;

    @DrawableRes
    public static final int baselib_rtc_notification_small_icon = 2131230939;

    @DrawableRes
    public static final int baselib_shap_bg_bottom_dialog_item = 2131230940;

    @DrawableRes
    public static final int baselib_tips_progress_bg = 2131230941;

    @DrawableRes
    public static final int baselib_toast_bg = 2131230942;

    @DrawableRes
    public static final int baselib_zxing_scanline = 2131230943;

    /**
     * The trailing 'e' in this prefix sorts after the '_' of every baselib_ name, since '_' (95)
     * is below 'e' (101). That places this entry last in the group, with 2131230944 following
     * 2131230943.
     */
    @DrawableRes
    public static final int baselibe_dialog_negative_seletor = 2131230944;

    /**
     * The value 2131230963 leaves 2131230945 through 2131230962 (18 numbers) without a constant in
     * this class.
     */
    @DrawableRes
    public static final int beem_contact_address_book_permission = 2131230963;

    /**
     * This entry follows the previous value 2131230963 with a jump of 491, so the 490 numbers in
     * between have no name here. A reverse lookup by value would find nothing for any of them.
     */
    @DrawableRes
    public static final int brvah_sample_footer_loading = 2131231454;

    @DrawableRes
    public static final int brvah_sample_footer_loading_progress = 2131231455;

    /**
     * The value 2131231457 skips 2131231456, so the two checkbox entries before it and this one
     * are not contiguous with the preceding pair.
     */
    @DrawableRes
    public static final int btn_checkbox_checked_mtrl = 2131231457;

    @DrawableRes
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231458;

    @DrawableRes
    public static final int btn_checkbox_unchecked_mtrl = 2131231459;

    @DrawableRes
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231460;

    /**
     * The value 2131231462 skips 2131231461 between the last checkbox constant and the first radio
     * constant.
     */
    @DrawableRes
    public static final int btn_radio_off_mtrl = 2131231462;

    @DrawableRes
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231463;

    @DrawableRes
    public static final int btn_radio_on_mtrl = 2131231464;

    @DrawableRes
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231465;

    /**
     * This group begins at 2131231613, 148 above 2131231465, leaving 147 numbers unnamed. It then
     * climbs by one through 2131231635.
     */
    @DrawableRes
    public static final int com_facebook_auth_dialog_background = 2131231613;

    @DrawableRes
    public static final int com_facebook_auth_dialog_cancel_background = 2131231614;

    @DrawableRes
    public static final int com_facebook_auth_dialog_header_background = 2131231615;

    @DrawableRes
    public static final int com_facebook_button_background = 2131231616;

    @DrawableRes
    public static final int com_facebook_button_icon = 2131231617;

    @DrawableRes
    public static final int com_facebook_button_like_background = 2131231618;

    @DrawableRes
    public static final int com_facebook_button_like_icon_selected = 2131231619;

    @DrawableRes
    public static final int com_facebook_button_send_background = 2131231620;

    @DrawableRes
    public static final int com_facebook_button_send_icon_blue = 2131231621;

    @DrawableRes
    public static final int com_facebook_button_send_icon_white = 2131231622;

    @DrawableRes
    public static final int com_facebook_close = 2131231623;

    @DrawableRes
    public static final int com_facebook_favicon_blue = 2131231624;

    @DrawableRes
    public static final int com_facebook_profile_picture_blank_portrait = 2131231625;

    @DrawableRes
    public static final int com_facebook_profile_picture_blank_square = 2131231626;

    @DrawableRes
    public static final int com_facebook_send_button_icon = 2131231627;

    @DrawableRes
    public static final int com_facebook_tooltip_black_background = 2131231628;

    @DrawableRes
    public static final int com_facebook_tooltip_black_bottomnub = 2131231629;

    @DrawableRes
    public static final int com_facebook_tooltip_black_topnub = 2131231630;

    @DrawableRes
    public static final int com_facebook_tooltip_black_xout = 2131231631;

    @DrawableRes
    public static final int com_facebook_tooltip_blue_background = 2131231632;

    @DrawableRes
    public static final int com_facebook_tooltip_blue_bottomnub = 2131231633;

    @DrawableRes
    public static final int com_facebook_tooltip_blue_topnub = 2131231634;

    @DrawableRes
    public static final int com_facebook_tooltip_blue_xout = 2131231635;

    /**
     * The value 2131231641 leaves 2131231636 through 2131231640 (5 numbers) without a constant
     * here.
     */
    @DrawableRes
    public static final int common_business_bottom_sheet_dialog_backgroud = 2131231641;

    /**
     * The value 2131231644 skips 2131231642 and 2131231643. The next entry skips 2131231645 in
     * turn, so this prefix group is not one contiguous block.
     */
    @DrawableRes
    public static final int common_business_ic_group_call_conversation_detail = 2131231644;

    @DrawableRes
    public static final int common_business_ic_title_add = 2131231646;

    @DrawableRes
    public static final int common_business_ic_title_arrow_back = 2131231647;

    @DrawableRes
    public static final int common_business_ic_title_back = 2131231648;

    @DrawableRes
    public static final int common_business_ic_title_black_mode_back = 2131231649;

    @DrawableRes
    public static final int common_business_ic_title_calendar = 2131231650;

    @DrawableRes
    public static final int common_business_ic_title_call = 2131231651;

    @DrawableRes
    public static final int common_business_ic_title_call_detail = 2131231652;

    @DrawableRes
    public static final int common_business_ic_title_contact_detail_back = 2131231653;

    @DrawableRes
    public static final int common_business_ic_title_down_arrow = 2131231654;

    @DrawableRes
    public static final int common_business_ic_title_drive_commit = 2131231655;

    @DrawableRes
    public static final int common_business_ic_title_drive_full_page = 2131231656;

    @DrawableRes
    public static final int common_business_ic_title_drive_paging = 2131231657;

    @DrawableRes
    public static final int common_business_ic_title_drive_redo = 2131231658;

    @DrawableRes
    public static final int common_business_ic_title_drive_redo_dis = 2131231659;

    @DrawableRes
    public static final int common_business_ic_title_drive_transfer = 2131231660;

    @DrawableRes
    public static final int common_business_ic_title_drive_undo = 2131231661;

    @DrawableRes
    public static final int common_business_ic_title_drive_undo_dis = 2131231662;

    @DrawableRes
    public static final int common_business_ic_title_drop_down = 2131231663;

    @DrawableRes
    public static final int common_business_ic_title_edit = 2131231664;

    @DrawableRes
    public static final int common_business_ic_title_edit_add_reaction = 2131231665;

    @DrawableRes
    public static final int common_business_ic_title_edit_back = 2131231666;

    @DrawableRes
    public static final int common_business_ic_title_edit_copy = 2131231667;

    @DrawableRes
    public static final int common_business_ic_title_edit_delete = 2131231668;

    @DrawableRes
    public static final int common_business_ic_title_edit_forward = 2131231669;

    @DrawableRes
    public static final int common_business_ic_title_edit_more = 2131231670;

    @DrawableRes
    public static final int common_business_ic_title_edit_pin = 2131231671;

    @DrawableRes
    public static final int common_business_ic_title_edit_private_replay = 2131231672;

    @DrawableRes
    public static final int common_business_ic_title_edit_ranslate = 2131231673;

    @DrawableRes
    public static final int common_business_ic_title_edit_replay = 2131231674;

    @DrawableRes
    public static final int common_business_ic_title_edit_save = 2131231675;

    @DrawableRes
    public static final int common_business_ic_title_edit_share = 2131231676;

    @DrawableRes
    public static final int common_business_ic_title_edit_star = 2131231677;

    @DrawableRes
    public static final int common_business_ic_title_edit_todo = 2131231678;

    @DrawableRes
    public static final int common_business_ic_title_edit_unpin = 2131231679;

    @DrawableRes
    public static final int common_business_ic_title_edit_unstar = 2131231680;

    @DrawableRes
    public static final int common_business_ic_title_group_member = 2131231681;

    @DrawableRes
    public static final int common_business_ic_title_more = 2131231682;

    @DrawableRes
    public static final int common_business_ic_title_net_connect = 2131231683;

    @DrawableRes
    public static final int common_business_ic_title_picture = 2131231684;

    @DrawableRes
    public static final int common_business_ic_title_search = 2131231685;

    /**
     * The value 2131231687 skips 2131231686. Code that computes a neighbouring icon by adding or
     * subtracting one from a value here would therefore land on a number with no constant.
     */
    @DrawableRes
    public static final int common_business_ic_title_setting = 2131231687;

    @DrawableRes
    public static final int common_business_ic_title_single_call = 2131231688;

    @DrawableRes
    public static final int common_business_ic_title_top_close_back = 2131231689;

    @DrawableRes
    public static final int common_business_ic_title_video_call = 2131231690;

    /**
     * The value 2131231734 follows 2131231690, leaving 43 numbers unnamed before this group.
     */
    @DrawableRes
    public static final int common_full_open_on_phone = 2131231734;

    @DrawableRes
    public static final int common_google_signin_btn_icon_dark = 2131231735;

    @DrawableRes
    public static final int common_google_signin_btn_icon_dark_focused = 2131231736;

    @DrawableRes
    public static final int common_google_signin_btn_icon_dark_normal = 2131231737;

    @DrawableRes
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231738;

    @DrawableRes
    public static final int common_google_signin_btn_icon_disabled = 2131231739;

    @DrawableRes
    public static final int common_google_signin_btn_icon_light = 2131231740;

    @DrawableRes
    public static final int common_google_signin_btn_icon_light_focused = 2131231741;

    @DrawableRes
    public static final int common_google_signin_btn_icon_light_normal = 2131231742;

    @DrawableRes
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231743;

    @DrawableRes
    public static final int common_google_signin_btn_text_dark = 2131231744;

    @DrawableRes
    public static final int common_google_signin_btn_text_dark_focused = 2131231745;

    @DrawableRes
    public static final int common_google_signin_btn_text_dark_normal = 2131231746;

    @DrawableRes
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231747;

    @DrawableRes
    public static final int common_google_signin_btn_text_disabled = 2131231748;

    @DrawableRes
    public static final int common_google_signin_btn_text_light = 2131231749;

    @DrawableRes
    public static final int common_google_signin_btn_text_light_focused = 2131231750;

    @DrawableRes
    public static final int common_google_signin_btn_text_light_normal = 2131231751;

    @DrawableRes
    public static final int common_google_signin_btn_text_light_normal_background = 2131231752;

    /**
     * The value 2131231761 leaves 2131231753 through 2131231760 (8 numbers) unnamed after the last
     * sign-in constant.
     */
    @DrawableRes
    public static final int common_ui_search_action_bar_delete = 2131231761;

    @DrawableRes
    public static final int common_ui_search_action_bar_shape = 2131231762;

    /**
     * The value 2131231802 follows 2131231762, leaving 39 numbers unnamed.
     */
    @DrawableRes
    public static final int design_fab_background = 2131231802;

    @DrawableRes
    public static final int design_ic_visibility = 2131231803;

    @DrawableRes
    public static final int design_ic_visibility_off = 2131231804;

    @DrawableRes
    public static final int design_password_eye = 2131231805;

    @DrawableRes
    public static final int design_snackbar_background = 2131231806;

    /**
     * This prefix group starts at 2131231828, 21 numbers after 2131231806 with 2131231807 through
     * 2131231827 unnamed. It runs without a break through 2131231906, which makes it the longest
     * contiguous run in the class.
     */
    @DrawableRes
    public static final int exo_controls_fastforward = 2131231828;

    @DrawableRes
    public static final int exo_controls_fullscreen_enter = 2131231829;

    @DrawableRes
    public static final int exo_controls_fullscreen_exit = 2131231830;

    @DrawableRes
    public static final int exo_controls_next = 2131231831;

    @DrawableRes
    public static final int exo_controls_pause = 2131231832;

    @DrawableRes
    public static final int exo_controls_play = 2131231833;

    @DrawableRes
    public static final int exo_controls_previous = 2131231834;

    @DrawableRes
    public static final int exo_controls_repeat_all = 2131231835;

    @DrawableRes
    public static final int exo_controls_repeat_off = 2131231836;

    @DrawableRes
    public static final int exo_controls_repeat_one = 2131231837;

    @DrawableRes
    public static final int exo_controls_rewind = 2131231838;

    @DrawableRes
    public static final int exo_controls_shuffle_off = 2131231839;

    @DrawableRes
    public static final int exo_controls_shuffle_on = 2131231840;

    @DrawableRes
    public static final int exo_controls_vr = 2131231841;

    @DrawableRes
    public static final int exo_edit_mode_logo = 2131231842;

    @DrawableRes
    public static final int exo_ic_audiotrack = 2131231843;

    @DrawableRes
    public static final int exo_ic_check = 2131231844;

    @DrawableRes
    public static final int exo_ic_chevron_left = 2131231845;

    @DrawableRes
    public static final int exo_ic_chevron_right = 2131231846;

    @DrawableRes
    public static final int exo_ic_default_album_image = 2131231847;

    @DrawableRes
    public static final int exo_ic_forward = 2131231848;

    @DrawableRes
    public static final int exo_ic_fullscreen_enter = 2131231849;

    @DrawableRes
    public static final int exo_ic_fullscreen_exit = 2131231850;

    @DrawableRes
    public static final int exo_ic_pause_circle_filled = 2131231851;

    @DrawableRes
    public static final int exo_ic_play_circle_filled = 2131231852;

    @DrawableRes
    public static final int exo_ic_rewind = 2131231853;

    @DrawableRes
    public static final int exo_ic_settings = 2131231854;

    @DrawableRes
    public static final int exo_ic_skip_next = 2131231855;

    @DrawableRes
    public static final int exo_ic_skip_previous = 2131231856;

    @DrawableRes
    public static final int exo_ic_speed = 2131231857;

    @DrawableRes
    public static final int exo_ic_subtitle_off = 2131231858;

    @DrawableRes
    public static final int exo_ic_subtitle_on = 2131231859;

    /**
     * The exo_icon_ names sort after every exo_ic_ name because '_' (95) is below 'o' (111). The
     * values keep rising across that boundary, from 2131231859 to 2131231860.
     */
    @DrawableRes
    public static final int exo_icon_circular_play = 2131231860;

    @DrawableRes
    public static final int exo_icon_fastforward = 2131231861;

    @DrawableRes
    public static final int exo_icon_fullscreen_enter = 2131231862;

    @DrawableRes
    public static final int exo_icon_fullscreen_exit = 2131231863;

    @DrawableRes
    public static final int exo_icon_next = 2131231864;

    @DrawableRes
    public static final int exo_icon_pause = 2131231865;

    @DrawableRes
    public static final int exo_icon_play = 2131231866;

    @DrawableRes
    public static final int exo_icon_previous = 2131231867;

    @DrawableRes
    public static final int exo_icon_repeat_all = 2131231868;

    @DrawableRes
    public static final int exo_icon_repeat_off = 2131231869;

    @DrawableRes
    public static final int exo_icon_repeat_one = 2131231870;

    @DrawableRes
    public static final int exo_icon_rewind = 2131231871;

    @DrawableRes
    public static final int exo_icon_shuffle_off = 2131231872;

    @DrawableRes
    public static final int exo_icon_shuffle_on = 2131231873;

    @DrawableRes
    public static final int exo_icon_stop = 2131231874;

    @DrawableRes
    public static final int exo_icon_vr = 2131231875;

    @DrawableRes
    public static final int exo_notification_fastforward = 2131231876;

    @DrawableRes
    public static final int exo_notification_next = 2131231877;

    @DrawableRes
    public static final int exo_notification_pause = 2131231878;

    @DrawableRes
    public static final int exo_notification_play = 2131231879;

    @DrawableRes
    public static final int exo_notification_previous = 2131231880;

    @DrawableRes
    public static final int exo_notification_rewind = 2131231881;

    @DrawableRes
    public static final int exo_notification_small_icon = 2131231882;

    @DrawableRes
    public static final int exo_notification_stop = 2131231883;

    @DrawableRes
    public static final int exo_rounded_rectangle = 2131231884;

    @DrawableRes
    public static final int exo_styled_controls_audiotrack = 2131231885;

    @DrawableRes
    public static final int exo_styled_controls_check = 2131231886;

    @DrawableRes
    public static final int exo_styled_controls_fastforward = 2131231887;

    @DrawableRes
    public static final int exo_styled_controls_fullscreen_enter = 2131231888;

    @DrawableRes
    public static final int exo_styled_controls_fullscreen_exit = 2131231889;

    @DrawableRes
    public static final int exo_styled_controls_next = 2131231890;

    @DrawableRes
    public static final int exo_styled_controls_overflow_hide = 2131231891;

    @DrawableRes
    public static final int exo_styled_controls_overflow_show = 2131231892;

    @DrawableRes
    public static final int exo_styled_controls_pause = 2131231893;

    @DrawableRes
    public static final int exo_styled_controls_play = 2131231894;

    @DrawableRes
    public static final int exo_styled_controls_previous = 2131231895;

    @DrawableRes
    public static final int exo_styled_controls_repeat_all = 2131231896;

    @DrawableRes
    public static final int exo_styled_controls_repeat_off = 2131231897;

    @DrawableRes
    public static final int exo_styled_controls_repeat_one = 2131231898;

    @DrawableRes
    public static final int exo_styled_controls_rewind = 2131231899;

    @DrawableRes
    public static final int exo_styled_controls_settings = 2131231900;

    @DrawableRes
    public static final int exo_styled_controls_shuffle_off = 2131231901;

    @DrawableRes
    public static final int exo_styled_controls_shuffle_on = 2131231902;

    @DrawableRes
    public static final int exo_styled_controls_speed = 2131231903;

    @DrawableRes
    public static final int exo_styled_controls_subtitle_off = 2131231904;

    @DrawableRes
    public static final int exo_styled_controls_subtitle_on = 2131231905;

    @DrawableRes
    public static final int exo_styled_controls_vr = 2131231906;

    /**
     * The value 2131231919 follows 2131231906, leaving 12 numbers unnamed.
     */
    @DrawableRes
    public static final int googleg_disabled_color_18 = 2131231919;

    @DrawableRes
    public static final int googleg_standard_color_18 = 2131231920;

    /**
     * The value 2131231935 leaves 2131231921 through 2131231934 (14 numbers) unnamed.
     */
    @DrawableRes
    public static final int ic_arrow_back_black_24 = 2131231935;

    @DrawableRes
    public static final int ic_arrow_down_24dp = 2131231937;

    /**
     * The value 2131231944 skips 2131231938 through 2131231943 (6 numbers) after the previous
     * entry's 2131231937.
     */
    @DrawableRes
    public static final int ic_baselib_album = 2131231944;

    @DrawableRes
    public static final int ic_baselib_take_photo = 2131231945;

    /**
     * The value 2131232030 follows 2131231945, leaving 84 numbers unnamed. The next entry skips
     * 2131232031 as well.
     */
    @DrawableRes
    public static final int ic_clear_black_24 = 2131232030;

    @DrawableRes
    public static final int ic_clock_black_24dp = 2131232032;

    /**
     * The value 2131232120 follows 2131232032, leaving 87 numbers unnamed.
     */
    @DrawableRes
    public static final int ic_keyboard_black_24dp = 2131232120;

    /**
     * The ic_m3_ names sort before ic_mtrl_ because the digit '3' (51) is below 't' (116). Their
     * values, 2131232132 through 2131232134, also sit below the ic_mtrl_ block that starts at
     * 2131232175.
     */
    @DrawableRes
    public static final int ic_m3_chip_check = 2131232132;

    @DrawableRes
    public static final int ic_m3_chip_checked_circle = 2131232133;

    @DrawableRes
    public static final int ic_m3_chip_close = 2131232134;

    @DrawableRes
    public static final int ic_mtrl_checked_circle = 2131232175;

    @DrawableRes
    public static final int ic_mtrl_chip_checked_black = 2131232176;

    @DrawableRes
    public static final int ic_mtrl_chip_checked_circle = 2131232177;

    @DrawableRes
    public static final int ic_mtrl_chip_close_circle = 2131232178;

    /**
     * The value 2131232206 follows 2131232178, leaving 27 numbers unnamed.
     */
    @DrawableRes
    public static final int ic_search_black_24 = 2131232206;

    /**
     * The value 2131232399 follows 2131232206, leaving 192 numbers unnamed, the second-largest gap
     * in the class.
     */
    @DrawableRes
    public static final int loading_dialog_bg = 2131232399;

    /**
     * The value 2131232405 leaves 2131232400 through 2131232404 (5 numbers) unnamed, and the m3_
     * block then runs contiguously through 2131232415.
     */
    @DrawableRes
    public static final int m3_appbar_background = 2131232405;

    @DrawableRes
    public static final int m3_avd_hide_password = 2131232406;

    @DrawableRes
    public static final int m3_avd_show_password = 2131232407;

    @DrawableRes
    public static final int m3_password_eye = 2131232408;

    @DrawableRes
    public static final int m3_popupmenu_background_overlay = 2131232409;

    @DrawableRes
    public static final int m3_radiobutton_ripple = 2131232410;

    @DrawableRes
    public static final int m3_selection_control_ripple = 2131232411;

    @DrawableRes
    public static final int m3_tabs_background = 2131232412;

    @DrawableRes
    public static final int m3_tabs_line_indicator = 2131232413;

    @DrawableRes
    public static final int m3_tabs_rounded_line_indicator = 2131232414;

    @DrawableRes
    public static final int m3_tabs_transparent_background = 2131232415;

    /**
     * The value 2131232447 follows 2131232415, leaving 31 numbers unnamed.
     */
    @DrawableRes
    public static final int material_cursor_drawable = 2131232447;

    @DrawableRes
    public static final int material_ic_calendar_black_24dp = 2131232448;

    @DrawableRes
    public static final int material_ic_clear_black_24dp = 2131232449;

    @DrawableRes
    public static final int material_ic_edit_black_24dp = 2131232450;

    @DrawableRes
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232451;

    @DrawableRes
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232452;

    @DrawableRes
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232453;

    @DrawableRes
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232454;

    @DrawableRes
    public static final int material_ic_menu_arrow_down_black_24dp = 2131232455;

    @DrawableRes
    public static final int material_ic_menu_arrow_up_black_24dp = 2131232456;

    /**
     * The value 2131232532 follows 2131232456, leaving 75 numbers unnamed.
     */
    @DrawableRes
    public static final int messenger_bubble_large_blue = 2131232532;

    @DrawableRes
    public static final int messenger_bubble_large_white = 2131232533;

    @DrawableRes
    public static final int messenger_bubble_small_blue = 2131232534;

    @DrawableRes
    public static final int messenger_bubble_small_white = 2131232535;

    @DrawableRes
    public static final int messenger_button_blue_bg_round = 2131232536;

    @DrawableRes
    public static final int messenger_button_blue_bg_selector = 2131232537;

    @DrawableRes
    public static final int messenger_button_send_round_shadow = 2131232538;

    @DrawableRes
    public static final int messenger_button_white_bg_round = 2131232539;

    @DrawableRes
    public static final int messenger_button_white_bg_selector = 2131232540;

    /**
     * The value 2131232543 skips 2131232541 and 2131232542. From here the mtrl_ block, and
     * navigation_empty_icon after it, climb by one through 2131232580.
     */
    @DrawableRes
    public static final int mtrl_bottomsheet_drag_handle = 2131232543;

    @DrawableRes
    public static final int mtrl_checkbox_button = 2131232544;

    @DrawableRes
    public static final int mtrl_checkbox_button_checked_unchecked = 2131232545;

    @DrawableRes
    public static final int mtrl_checkbox_button_icon = 2131232546;

    @DrawableRes
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131232547;

    @DrawableRes
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131232548;

    @DrawableRes
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131232549;

    @DrawableRes
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131232550;

    @DrawableRes
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131232551;

    @DrawableRes
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131232552;

    @DrawableRes
    public static final int mtrl_checkbox_button_unchecked_checked = 2131232553;

    @DrawableRes
    public static final int mtrl_dialog_background = 2131232554;

    @DrawableRes
    public static final int mtrl_dropdown_arrow = 2131232555;

    @DrawableRes
    public static final int mtrl_ic_arrow_drop_down = 2131232556;

    @DrawableRes
    public static final int mtrl_ic_arrow_drop_up = 2131232557;

    @DrawableRes
    public static final int mtrl_ic_cancel = 2131232558;

    @DrawableRes
    public static final int mtrl_ic_check_mark = 2131232559;

    @DrawableRes
    public static final int mtrl_ic_checkbox_checked = 2131232560;

    @DrawableRes
    public static final int mtrl_ic_checkbox_unchecked = 2131232561;

    @DrawableRes
    public static final int mtrl_ic_error = 2131232562;

    @DrawableRes
    public static final int mtrl_ic_indeterminate = 2131232563;

    @DrawableRes
    public static final int mtrl_navigation_bar_item_background = 2131232564;

    @DrawableRes
    public static final int mtrl_popupmenu_background = 2131232565;

    @DrawableRes
    public static final int mtrl_popupmenu_background_overlay = 2131232566;

    @DrawableRes
    public static final int mtrl_switch_thumb = 2131232567;

    @DrawableRes
    public static final int mtrl_switch_thumb_checked = 2131232568;

    @DrawableRes
    public static final int mtrl_switch_thumb_checked_pressed = 2131232569;

    @DrawableRes
    public static final int mtrl_switch_thumb_checked_unchecked = 2131232570;

    @DrawableRes
    public static final int mtrl_switch_thumb_pressed = 2131232571;

    @DrawableRes
    public static final int mtrl_switch_thumb_pressed_checked = 2131232572;

    @DrawableRes
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131232573;

    @DrawableRes
    public static final int mtrl_switch_thumb_unchecked = 2131232574;

    @DrawableRes
    public static final int mtrl_switch_thumb_unchecked_checked = 2131232575;

    @DrawableRes
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131232576;

    @DrawableRes
    public static final int mtrl_switch_track = 2131232577;

    @DrawableRes
    public static final int mtrl_switch_track_decoration = 2131232578;

    @DrawableRes
    public static final int mtrl_tabs_default_indicator = 2131232579;

    @DrawableRes
    public static final int navigation_empty_icon = 2131232580;

    /**
     * The value 2131232586 leaves 2131232581 through 2131232585 (5 numbers) unnamed.
     */
    @DrawableRes
    public static final int notification_action_background = 2131232586;

    @DrawableRes
    public static final int notification_bg = 2131232587;

    @DrawableRes
    public static final int notification_bg_low = 2131232588;

    @DrawableRes
    public static final int notification_bg_low_normal = 2131232589;

    @DrawableRes
    public static final int notification_bg_low_pressed = 2131232590;

    @DrawableRes
    public static final int notification_bg_normal = 2131232591;

    @DrawableRes
    public static final int notification_bg_normal_pressed = 2131232592;

    @DrawableRes
    public static final int notification_icon_background = 2131232593;

    /**
     * The value 2131232598 skips 2131232594 through 2131232597 (4 numbers). Those numbers fall
     * inside what would otherwise be one contiguous notification block.
     */
    @DrawableRes
    public static final int notification_template_icon_bg = 2131232598;

    @DrawableRes
    public static final int notification_template_icon_low_bg = 2131232599;

    @DrawableRes
    public static final int notification_tile_bg = 2131232600;

    @DrawableRes
    public static final int notify_panel_notification_icon_bg = 2131232601;

    /**
     * The value 2131232646 follows 2131232601, leaving 44 numbers unnamed.
     */
    @DrawableRes
    public static final int preference_list_divider_material = 2131232646;

    /**
     * The value 2131232966 follows 2131232646, leaving 319 numbers unnamed.
     */
    @DrawableRes
    public static final int test_level_drawable = 2131232966;

    /**
     * The value 2131233046 follows 2131232966, leaving 79 numbers unnamed.
     */
    @DrawableRes
    public static final int tooltip_frame_dark = 2131233046;

    /**
     * This is the largest value in the class. 2131233047 sits 16250600 below Integer.MAX_VALUE
     * (2147483647), so every constant here is positive and compares correctly as a signed int.
     */
    @DrawableRes
    public static final int tooltip_frame_light = 2131233047;

    /**
     * Nothing in the class calls this constructor, and its private access stops callers elsewhere
     * from creating an instance. Every field is static, so an instance would add nothing.
     */
    private R$drawable() {
    }
}
