/*
 * Declares a holder of 392 named int constants and nothing else, with no methods, no mutable state
 * and no call order to follow. Callers read the fields directly by name. The values start at
 * 0x7f080836, and each one is exactly one more than the one before it, up to 0x7f0809bd. The names
 * also ascend in character order, so the position of a name in the list and its value rise
 * together. The private constructor is the only other member, and it leaves the class with no
 * instances.
 */
package com.qualatec.im;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed or
 * instantiated from outside. Every field is static, so no instance is ever needed. Each field is a
 * public static final int set from a literal, which makes it a compile-time constant. The Java
 * compiler copies such values into the classes that use them, so changing a value here has no
 * effect on those classes until they are recompiled.
 */
public final class R$drawable {
    /**
     * The first value, 0x7f080836, is 2131232822 in decimal. Its top bit is clear, so it and every
     * later value are positive ints. In all 392 constants the upper 16 bits stay 0x7f08, and only
     * the low 16 bits move, from 0x0836 to 0x09bd. These 55 rc_-prefixed names run from 0x7f080836
     * through rc_web_loading_style at 0x7f08086e, which is 0x36, or 54, steps later.
     */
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

    public static final int rc_unread_count_bg_normal = 0x7f080850;

    public static final int rc_unread_msg_arrow = 0x7f080851;

    /**
     * The three receive-play names take 0x7f080852 to 0x7f080854 in numeric order. The send-play
     * names further down follow the same pattern. Because the values have no gaps,
     * rc_voice_receive_play1 plus 2 equals rc_voice_receive_play3.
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
     * The seven volume names take seven consecutive values, so rc_voice_volume_0 plus n equals
     * rc_voice_volume_n for each n from 0 to 6. For example, rc_voice_volume_0 is 0x7f08085a, and
     * adding 4 gives 0x7f08085e, the value of rc_voice_volume_4. The cancel and warning names come
     * right after, at 0x7f080861 and 0x7f080862.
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

    public static final int rc_voip_gesture_selected = 0x7f080867;

    public static final int rc_voip_video_left_cancle = 0x7f080868;

    public static final int rc_voip_video_left_connected = 0x7f080869;

    public static final int rc_voip_video_right_cancle = 0x7f08086a;

    public static final int rc_voip_video_right_connected = 0x7f08086b;

    public static final int rc_web_load_fail = 0x7f08086c;

    public static final int rc_web_loading = 0x7f08086d;

    public static final int rc_web_loading_style = 0x7f08086e;

    /**
     * With no gaps, a constant's offset from the first value equals its place in the list,
     * counting from zero. For example, redo is 0x7f08086f minus 0x7f080836, which is 0x39, or 57,
     * so it is the 58th constant declared. A new name added between existing ones cannot take the
     * next value without colliding with the constant that already holds it.
     */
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

    public static final int rotate_loading = 0x7f08087a;

    public static final int save_to_drive_toast_bc = 0x7f08087b;

    public static final int schedule_icon = 0x7f08087c;

    public static final int schedule_icon_tap = 0x7f08087d;

    public static final int seal_ic_popup_bg_top = 0x7f08087e;

    public static final int search_clear_search_history = 0x7f08087f;

    public static final int search_secret_conversation_icon = 0x7f080880;

    public static final int secret_conversation_provider_icon = 0x7f080881;

    public static final int secret_info_background = 0x7f080882;

    public static final int secret_info_icon = 0x7f080883;

    public static final int secret_mention_background = 0x7f080884;

    /**
     * The select_ and selector_ names sort separately because "select_" and "selector" first
     * differ at the seventh character, where '_' comes before 'o'. That character order is what
     * places select_meeting_screen_share at 0x7f08088c, just before
     * selector_gallery_preview_add_more at 0x7f08088d.
     */
    public static final int select_call_audio = 0x7f080885;

    public static final int select_call_main_mic = 0x7f080886;

    public static final int select_call_mic = 0x7f080887;

    public static final int select_call_radio = 0x7f080888;

    public static final int select_call_user_mic_status = 0x7f080889;

    public static final int select_call_video = 0x7f08088a;

    public static final int select_meeting_barrage_switch = 0x7f08088b;

    public static final int select_meeting_screen_share = 0x7f08088c;

    public static final int selector_gallery_preview_add_more = 0x7f08088d;

    public static final int selector_join_meets = 0x7f08088e;

    public static final int selector_pickerview_btn = 0x7f08088f;

    public static final int selector_quick_meets = 0x7f080890;

    public static final int selector_schedule_meets = 0x7f080891;

    public static final int self_destruct_fire = 0x7f080892;

    public static final int send_audio = 0x7f080893;

    public static final int setting_chat_wall_select_btn = 0x7f080894;

    public static final int setting_wall_paper_color = 0x7f080895;

    /**
     * The twelve shape_ names hold the contiguous values 0x7f080896 through 0x7f0808a6. The
     * numbered variant shape_skeleton_rectangle_round_corner_2 sorts ahead of the _drive_receiver
     * and _drive_sender names because the digit '2' comes before 'd'.
     */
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

    public static final int shape_rate_cancel_bg = 0x7f0808a0;

    public static final int shape_rate_edit = 0x7f0808a1;

    public static final int shape_rate_label_bg = 0x7f0808a2;

    public static final int shape_rate_taost = 0x7f0808a3;

    public static final int shape_skeleton_rectangle_round_corner_2 = 0x7f0808a4;

    public static final int shape_skeleton_rectangle_round_corner_drive_receiver = 0x7f0808a5;

    public static final int shape_skeleton_rectangle_round_corner_drive_sender = 0x7f0808a6;

    public static final int share_progress_bg = 0x7f0808a7;

    public static final int share_whats_app_message = 0x7f0808a8;

    public static final int share_whats_app_message_rtl = 0x7f0808a9;

    public static final int small_window_bg = 0x7f0808aa;

    public static final int small_window_shadow_4 = 0x7f0808ab;

    public static final int speaking_persons_bg = 0x7f0808ac;

    public static final int splash_bg = 0x7f0808ad;

    public static final int starred_message_kit_ic_bubble_left = 0x7f0808ae;

    public static final int starred_message_kit_ic_bubble_left_light = 0x7f0808af;

    public static final int starred_message_kit_img_left_bubble = 0x7f0808b0;

    public static final int starred_message_kit_voice_left_bubble = 0x7f0808b1;

    public static final int start_meeting_audio_selector = 0x7f0808b2;

    public static final int start_meeting_edit_text_cursor = 0x7f0808b3;

    public static final int start_or_join_meeting_close_ic = 0x7f0808b4;

    public static final int sticker_auto_clip_selector = 0x7f0808b5;

    public static final int sticker_clip_text_selector = 0x7f0808b6;

    public static final int sticker_delete = 0x7f0808b7;

    public static final int sticker_list_bar = 0x7f0808b8;

    public static final int sticker_manual_clip_selector = 0x7f0808b9;

    public static final int sticker_normal_clip_selector = 0x7f0808ba;

    public static final int sticker_rotate = 0x7f0808bb;

    public static final int tab_text_color_selector = 0x7f0808bc;

    public static final int tap_to_return_video = 0x7f0808bd;

    public static final int tap_to_return_voice = 0x7f0808be;

    public static final int team_btn_bg = 0x7f0808bf;

    public static final int team_btn_hl = 0x7f0808c0;

    public static final int team_btn_normal = 0x7f0808c1;

    public static final int team_code_tv_bg = 0x7f0808c2;

    public static final int team_edit_custom_cursor_error_colr = 0x7f0808c3;

    public static final int team_invite_progress_loading_style = 0x7f0808c4;

    public static final int team_success_invite_card_bg = 0x7f0808c5;

    public static final int test_level_drawable = 0x7f0808c6;

    public static final int tips_dialog_background_shape = 0x7f0808c7;

    public static final int todo_actionbar_left_side_icon = 0x7f0808c8;

    public static final int todo_alert_dialog_bc = 0x7f0808c9;

    public static final int todo_back = 0x7f0808ca;

    public static final int todo_back_white = 0x7f0808cb;

    public static final int todo_bottom_sheet_behavior_bg = 0x7f0808cc;

    public static final int todo_btn_bc_fill_purple = 0x7f0808cd;

    public static final int todo_btn_bc_stroke_black = 0x7f0808ce;

    public static final int todo_btn_bc_stroke_purple = 0x7f0808cf;

    public static final int todo_btn_main_bc = 0x7f0808d0;

    public static final int todo_btn_main_disable_bc = 0x7f0808d1;

    public static final int todo_checkbox_style = 0x7f0808d2;

    public static final int todo_detault_header_place_holder = 0x7f0808d3;

    public static final int todo_dialog_bg = 0x7f0808d4;

    public static final int todo_edit_cursor = 0x7f0808d5;

    public static final int todo_ic_action_back = 0x7f0808d6;

    public static final int todo_ic_action_bar_more = 0x7f0808d7;

    public static final int todo_ic_actionbar_down_arrow = 0x7f0808d8;

    public static final int todo_ic_attachment_close = 0x7f0808d9;

    public static final int todo_ic_attachment_warn = 0x7f0808da;

    public static final int todo_ic_calendar = 0x7f0808db;

    public static final int todo_ic_check_close = 0x7f0808dc;

    public static final int todo_ic_circular_close = 0x7f0808dd;

    public static final int todo_ic_close_black = 0x7f0808de;

    public static final int todo_ic_create_deadline = 0x7f0808df;

    public static final int todo_ic_create_dialog_add = 0x7f0808e0;

    public static final int todo_ic_create_dialog_add_big = 0x7f0808e1;

    public static final int todo_ic_create_dialog_arrow = 0x7f0808e2;

    public static final int todo_ic_create_dialog_arrow_dis = 0x7f0808e3;

    public static final int todo_ic_create_organization = 0x7f0808e4;

    public static final int todo_ic_create_organization_dis = 0x7f0808e5;

    public static final int todo_ic_create_personal = 0x7f0808e6;

    public static final int todo_ic_create_task_type = 0x7f0808e7;

    public static final int todo_ic_deadline_del = 0x7f0808e8;

    public static final int todo_ic_detail_assignee = 0x7f0808e9;

    public static final int todo_ic_detail_attachment = 0x7f0808ea;

    public static final int todo_ic_detail_calendar = 0x7f0808eb;

    public static final int todo_ic_detail_describe = 0x7f0808ec;

    public static final int todo_ic_detail_followed = 0x7f0808ed;

    public static final int todo_ic_detail_host = 0x7f0808ee;

    public static final int todo_ic_detail_product = 0x7f0808ef;

    public static final int todo_ic_detail_repeat = 0x7f0808f0;

    public static final int todo_ic_detault_header_place_holder = 0x7f0808f1;

    public static final int todo_ic_dialog_back = 0x7f0808f2;

    public static final int todo_ic_dialog_retract = 0x7f0808f3;

    public static final int todo_ic_file_pic = 0x7f0808f4;

    public static final int todo_ic_float_btn_add = 0x7f0808f5;

    public static final int todo_ic_float_btn_bc = 0x7f0808f6;

    public static final int todo_ic_float_btn_check = 0x7f0808f7;

    public static final int todo_ic_float_btn_close = 0x7f0808f8;

    public static final int todo_ic_float_btn_edit = 0x7f0808f9;

    public static final int todo_ic_guest_cancel = 0x7f0808fa;

    public static final int todo_ic_has_more_user = 0x7f0808fb;

    public static final int todo_ic_item_attachment = 0x7f0808fc;

    public static final int todo_ic_loading_pro = 0x7f0808fd;

    public static final int todo_ic_search = 0x7f0808fe;

    public static final int todo_ic_search_action_bar = 0x7f0808ff;

    public static final int todo_ic_sieve_action_bar = 0x7f080900;

    public static final int todo_ic_staff_detail_more = 0x7f080901;

    public static final int todo_ic_staff_list_more = 0x7f080902;

    public static final int todo_ic_staff_more = 0x7f080903;

    public static final int todo_ic_task = 0x7f080904;

    public static final int todo_ic_task_checkbox_bc = 0x7f080905;

    public static final int todo_ic_task_checkbox_selected = 0x7f080906;

    public static final int todo_ic_task_creator = 0x7f080907;

    public static final int todo_ic_task_staff = 0x7f080908;

    public static final int todo_ic_team_selected = 0x7f080909;

    public static final int todo_ic_tick = 0x7f08090a;

    public static final int todo_item_attachment_bg = 0x7f08090b;

    public static final int todo_item_task_bg = 0x7f08090c;

    public static final int todo_loading_progressbar = 0x7f08090d;

    public static final int todo_search_bg = 0x7f08090e;

    public static final int todo_search_cursor = 0x7f08090f;

    public static final int todo_sieve = 0x7f080910;

    public static final int todo_sort = 0x7f080911;

    public static final int todo_staff_tab_bg = 0x7f080912;

    public static final int todo_staff_tab_selected_bg = 0x7f080913;

    public static final int todo_staff_task_status_bc = 0x7f080914;

    public static final int todo_tab_indicator = 0x7f080915;

    public static final int tooltip_frame_dark = 0x7f080916;

    public static final int tooltip_frame_light = 0x7f080917;

    public static final int transition_expand_less_expand_more_black_24dp = 0x7f080918;

    public static final int transition_expand_more_expand_less_black_24dp = 0x7f080919;

    public static final int translate_background = 0x7f08091a;

    public static final int translate_progress = 0x7f08091b;

    public static final int transparent = 0x7f08091c;

    /**
     * These 135 u-prefixed names run from 0x7f08091d to u2b50 at 0x7f0809a3, which is 0x86, or
     * 134, steps. They are ordered by comparing characters, not by reading the names as numbers.
     * u1f12 therefore sits after u1f004 and before u1f30f, even though it is shorter. u1f973 comes
     * before u23f0 because its second character, '1', is lower than '2'.
     */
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

    /**
     * The shorter names starting with u2 follow every name starting with u1, because the second
     * character decides the order before length matters. u23f0 takes 0x7f080991, one step after
     * u1f973.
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
     * Names with a letter after the u, such as ultra_ and umbrella_, come after every u-and-digit
     * name, since digits sort before letters. That is why ultra_meet_actionbar_left_side_icon
     * follows u2b50 directly, at 0x7f0809a4.
     */
    public static final int ultra_meet_actionbar_left_side_icon = 0x7f0809a4;

    public static final int ultra_meet_ic_detault_header_place_holder = 0x7f0809a5;

    /**
     * The 14 umbrella_ names take 0x7f0809a6 through 0x7f0809b3. uodo then follows at 0x7f0809b4,
     * because 'o' comes after 'm' in the second character.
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

    public static final int umbrella_main_tab_red = 0x7f0809b0;

    public static final int umbrella_tab_meets_checked = 0x7f0809b1;

    public static final int umbrella_tab_meets_normal = 0x7f0809b2;

    public static final int umbrella_tab_workbench_checked = 0x7f0809b3;

    public static final int uodo = 0x7f0809b4;

    public static final int upload_overlay_black = 0x7f0809b5;

    public static final int upload_overlay_trans = 0x7f0809b6;

    public static final int user_name_bg = 0x7f0809b7;

    public static final int video_alter_window_background = 0x7f0809b8;

    public static final int video_resolution_selector = 0x7f0809b9;

    public static final int waiting_for_decrypt_clock_icon = 0x7f0809ba;

    public static final int waiting_for_decrypt_icon = 0x7f0809bb;

    public static final int white_download_arrow = 0x7f0809bc;

    /**
     * The last constant, 0x7f0809bd, is 2131233213 in decimal. That is 391 more than the first
     * value, 2131232822, which matches 392 constants with no gaps and no repeated value. Because
     * every value is distinct, a value maps back to exactly one name in this class.
     */
    public static final int yd_image_tx = 0x7f0809bd;

    /**
     * The empty private constructor replaces the public default constructor Java would otherwise
     * add. Without it, code outside the class could create instances that serve no purpose, since
     * every member is static.
     */
    private R$drawable() {
    }
}
