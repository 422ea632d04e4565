/*
 * Maps each of a fixed set of names to a distinct int constant and holds no behaviour beyond those
 * values. Most fields are constant variables initialized where they are declared, so the compiler
 * inlines their numbers into any class that reads them. Five fields are blank finals that the
 * static initializer at the bottom assigns, so those are read from the field at run time. Names
 * are declared in ascending alphabetical order, and the values rise with them from 0x7f100001 to
 * 0x7f1003f3, with gaps where no name is declared.
 */
package com.qualatec.im.conversation.restructure;

/**
 * The class is declared top-level with a dollar sign inside its name, so Java source must refer to
 * it as R$mipmap. The dotted form R.mipmap would name a nested class, which this is not. Being
 * final, it cannot be subclassed to add or shadow names.
 */
public final class R$mipmap {
    /**
     * This is the lowest value in the class. Values step by one while the names stay in one
     * unbroken run: add_sticker_button_ic at 0x7f100001 through app_phone_num_permission at
     * 0x7f10000e is fourteen consecutive values for fourteen names. Because the initializer is a
     * constant expression, a reading class gets 0x7f100001 copied into its own bytecode. A changed
     * number here therefore reaches that class only after it is recompiled.
     */
    public static final int add_sticker_button_ic = 0x7f100001;

    public static final int app_contacts_storage_permission = 0x7f100002;

    public static final int app_ic_group_qr = 0x7f100003;

    public static final int app_ic_loading = 0x7f100004;

    public static final int app_ic_new_version = 0x7f100005;

    public static final int app_ic_pc_close = 0x7f100006;

    public static final int app_ic_pc_login = 0x7f100007;

    public static final int app_ic_search_gray = 0x7f100008;

    public static final int app_ic_setting_logo = 0x7f100009;

    public static final int app_im_update_background = 0x7f10000a;

    public static final int app_img_splash_new_bg = 0x7f10000b;

    public static final int app_img_splash_new_logo = 0x7f10000c;

    public static final int app_img_splash_new_logo_word = 0x7f10000d;

    public static final int app_phone_num_permission = 0x7f10000e;

    /**
     * Values jump here from 0x7f10000e to 0x7f100021. That skips eighteen values, 0x0f through
     * 0x20, that no name in this class holds. The values do not form a dense range from the first
     * field, so counting fields cannot stand in for subtracting values.
     */
    public static final int baselib_permission_dialog2_bkg = 0x7f100021;

    public static final int beem_app_ic_dialog_progress = 0x7f100022;

    public static final int beem_app_ic_login_back = 0x7f100023;

    /**
     * This name follows beem_app_ic_login_back (0x7f100023) and skips 0x24 through 0x28. The next
     * name, beem_contact_kit_ic_select_country_delete, skips again, from 0x29 to 0x30.
     */
    public static final int beem_contact_kit_ic_detault_header_place_holder = 0x7f100029;

    public static final int beem_contact_kit_ic_select_country_delete = 0x7f100030;

    public static final int beem_conversation_ic_org_default_logo = 0x7f100033;

    public static final int beem_conversation_new_contact_default_greet_image = 0x7f100034;

    public static final int beem_exo_ic_pause_circle_filled = 0x7f100035;

    public static final int beem_exo_ic_play_circle_filled = 0x7f100036;

    public static final int beem_ic_enable_pin = 0x7f100037;

    public static final int beem_ic_enter_pin_code = 0x7f100038;

    /**
     * The value jumps from 0x7f100038 to 0x7f10003b, leaving 0x39 and 0x3a without a name in this
     * class.
     */
    public static final int beem_ic_pin_code_success = 0x7f10003b;

    public static final int beem_ic_setting_pin_code = 0x7f10003c;

    public static final int beem_icon_invite_group_link_copy = 0x7f10003d;

    public static final int beem_link_non_img_receive = 0x7f10003e;

    /**
     * This is a blank final with no initializer here. The static block assigns it 0x7f10003f,
     * which fits between beem_link_non_img_receive (0x7f10003e) and beem_qr_logo (0x7f100040) in
     * the rising sequence. It is not a constant variable, so other classes load it at run time
     * instead of inlining it. It also cannot serve as a switch case label, because a case label
     * needs a constant expression.
     */
    public static final int beem_link_non_img_send;

    public static final int beem_qr_logo = 0x7f100040;

    public static final int beem_video_clip_default_left_slider_icon = 0x7f100043;

    public static final int beem_video_clip_default_right_slider_icon = 0x7f100044;

    public static final int beem_video_clip_touch_left_slider_icon = 0x7f100045;

    public static final int beem_video_clip_touch_right_slider_icon = 0x7f100046;

    /**
     * The bu_common_file_icon_ names hold fourteen consecutive values, 0x7f100068 through
     * 0x7f100075. There is one value per suffix, from apk to zip in alphabetical order. For
     * example, pdf is the eighth suffix and takes 0x7f100068 + 7 = 0x7f10006f.
     */
    public static final int bu_common_file_icon_apk = 0x7f100068;

    public static final int bu_common_file_icon_audio = 0x7f100069;

    public static final int bu_common_file_icon_else = 0x7f10006a;

    public static final int bu_common_file_icon_excel = 0x7f10006b;

    public static final int bu_common_file_icon_key = 0x7f10006c;

    public static final int bu_common_file_icon_numbers = 0x7f10006d;

    public static final int bu_common_file_icon_pages = 0x7f10006e;

    public static final int bu_common_file_icon_pdf = 0x7f10006f;

    public static final int bu_common_file_icon_picture = 0x7f100070;

    public static final int bu_common_file_icon_ppt = 0x7f100071;

    public static final int bu_common_file_icon_txt = 0x7f100072;

    public static final int bu_common_file_icon_video = 0x7f100073;

    public static final int bu_common_file_icon_word = 0x7f100074;

    public static final int bu_common_file_icon_zip = 0x7f100075;

    public static final int business_private_card_anim_line = 0x7f100078;

    public static final int business_team_card_anim_line = 0x7f100079;

    public static final int calander_gray = 0x7f10007a;

    /**
     * chat_wall_color_0 through chat_wall_color_8 take the nine consecutive values 0x7f10008b to
     * 0x7f100093. So chat_wall_color_0 + n equals chat_wall_color_n for n from 0 to 8. For
     * example, 0x7f10008b + 5 = 0x7f100090, the value of chat_wall_color_5. Such arithmetic holds
     * only while these nine values stay consecutive and in digit order.
     */
    public static final int chat_wall_color_0 = 0x7f10008b;

    public static final int chat_wall_color_1 = 0x7f10008c;

    public static final int chat_wall_color_2 = 0x7f10008d;

    public static final int chat_wall_color_3 = 0x7f10008e;

    public static final int chat_wall_color_4 = 0x7f10008f;

    public static final int chat_wall_color_5 = 0x7f100090;

    public static final int chat_wall_color_6 = 0x7f100091;

    public static final int chat_wall_color_7 = 0x7f100092;

    public static final int chat_wall_color_8 = 0x7f100093;

    /**
     * clock_grey resumes at 0x7f100096 after chat_wall_color_8 at 0x7f100093, so 0x94 and 0x95
     * have no name here.
     */
    public static final int clock_grey = 0x7f100096;

    public static final int cluster_select_bc = 0x7f100097;

    public static final int cluster_selected = 0x7f100098;

    /**
     * The common_business_emoji_tab_ names come in selected/unselected pairs, one pair per
     * category. Each pair takes two adjacent values with selected first: flags_selected is
     * 0x7f10009d and flags_unselected is 0x7f10009e. common_business_emoji_tab_selected
     * (0x7f1000a5) has no unselected partner. It sorts between the objects pair and the
     * smileys_people pair.
     */
    public static final int common_business_emoji_tab_activity_selected = 0x7f100099;

    public static final int common_business_emoji_tab_activity_unselected = 0x7f10009a;

    public static final int common_business_emoji_tab_animals_nature_selected = 0x7f10009b;

    public static final int common_business_emoji_tab_animals_nature_unselected = 0x7f10009c;

    public static final int common_business_emoji_tab_flags_selected = 0x7f10009d;

    public static final int common_business_emoji_tab_flags_unselected = 0x7f10009e;

    public static final int common_business_emoji_tab_food_drink_selected = 0x7f10009f;

    public static final int common_business_emoji_tab_food_drink_unselected = 0x7f1000a0;

    public static final int common_business_emoji_tab_history_selected = 0x7f1000a1;

    public static final int common_business_emoji_tab_history_unselected = 0x7f1000a2;

    public static final int common_business_emoji_tab_objects_selected = 0x7f1000a3;

    public static final int common_business_emoji_tab_objects_unselected = 0x7f1000a4;

    public static final int common_business_emoji_tab_selected = 0x7f1000a5;

    public static final int common_business_emoji_tab_smileys_people_selected = 0x7f1000a6;

    public static final int common_business_emoji_tab_smileys_people_unselected = 0x7f1000a7;

    public static final int common_business_emoji_tab_symbols_selected = 0x7f1000a8;

    public static final int common_business_emoji_tab_symbols_unselected = 0x7f1000a9;

    public static final int common_business_emoji_tab_travel_places_selected = 0x7f1000aa;

    public static final int common_business_emoji_tab_travel_places_unselected = 0x7f1000ab;

    public static final int common_business_ic_emoji_delete = 0x7f1000ac;

    public static final int common_message_vote_bubble_right = 0x7f1000ad;

    public static final int common_splash_loading = 0x7f1000ae;

    public static final int common_splash_logo = 0x7f1000af;

    public static final int contact_empty_icon_whatsapp = 0x7f1000b0;

    public static final int cwedittext_delete = 0x7f1000bb;

    public static final int drive_guide_pop_bc = 0x7f1000bc;

    /**
     * The emoji_tab_ run repeats the suffixes of the common_business_emoji_tab_ run in the same
     * order. It uses 0x7f1000be to 0x7f1000d0 instead of 0x7f100099 to 0x7f1000ab, and both runs
     * hold nineteen values. Each name's value is its counterpart's plus 0x25: emoji_tab_selected
     * is 0x7f1000a5 + 0x25 = 0x7f1000ca.
     */
    public static final int emoji_tab_activity_selected = 0x7f1000be;

    public static final int emoji_tab_activity_unselected = 0x7f1000bf;

    public static final int emoji_tab_animals_nature_selected = 0x7f1000c0;

    public static final int emoji_tab_animals_nature_unselected = 0x7f1000c1;

    public static final int emoji_tab_flags_selected = 0x7f1000c2;

    public static final int emoji_tab_flags_unselected = 0x7f1000c3;

    public static final int emoji_tab_food_drink_selected = 0x7f1000c4;

    public static final int emoji_tab_food_drink_unselected = 0x7f1000c5;

    public static final int emoji_tab_history_selected = 0x7f1000c6;

    public static final int emoji_tab_history_unselected = 0x7f1000c7;

    public static final int emoji_tab_objects_selected = 0x7f1000c8;

    public static final int emoji_tab_objects_unselected = 0x7f1000c9;

    public static final int emoji_tab_selected = 0x7f1000ca;

    public static final int emoji_tab_smileys_people_selected = 0x7f1000cb;

    public static final int emoji_tab_smileys_people_unselected = 0x7f1000cc;

    public static final int emoji_tab_symbols_selected = 0x7f1000cd;

    public static final int emoji_tab_symbols_unselected = 0x7f1000ce;

    public static final int emoji_tab_travel_places_selected = 0x7f1000cf;

    public static final int emoji_tab_travel_places_unselected = 0x7f1000d0;

    public static final int end_time = 0x7f1000d1;

    /**
     * Between end_time (0x7f1000d1) and this value, 0x7f1001be, lie 236 skipped values (0x7f1000d2
     * through 0x7f1001bd). This is the widest gap between neighbouring names in the class.
     */
    public static final int forward_message_video_ic = 0x7f1001be;

    public static final int forward_voice_message_ic = 0x7f1001bf;

    public static final int forward_voice_top_ic = 0x7f1001c0;

    public static final int ic_app_calendar_head = 0x7f1001c2;

    public static final int ic_app_calendar_id = 0x7f1001c3;

    public static final int ic_app_calendar_start = 0x7f1001c4;

    public static final int ic_app_calendar_time = 0x7f1001c5;

    public static final int ic_app_calendar_title = 0x7f1001c6;

    public static final int ic_app_meeting_password = 0x7f1001c7;

    public static final int ic_app_refresh_contact = 0x7f1001c8;

    /**
     * The three ic_appbar_back names take 0x7f1001c9 to 0x7f1001cb. ic_back_to_bottom then skips
     * 0x7f1001cc.
     */
    public static final int ic_appbar_back = 0x7f1001c9;

    public static final int ic_appbar_back_light = 0x7f1001ca;

    public static final int ic_appbar_back_white = 0x7f1001cb;

    public static final int ic_back_to_bottom = 0x7f1001cd;

    public static final int ic_back_to_top = 0x7f1001ce;

    public static final int ic_baselib_album = 0x7f1001cf;

    public static final int ic_baselib_take_photo = 0x7f1001d0;

    public static final int ic_beem_default_launcher = 0x7f1001d1;

    public static final int ic_beem_launcher = 0x7f1001d2;

    public static final int ic_beem_launcher_background = 0x7f1001d3;

    public static final int ic_beem_launcher_round = 0x7f1001d4;

    public static final int ic_business_card_share = 0x7f1001d5;

    public static final int ic_business_team_card_share = 0x7f1001d6;

    public static final int ic_calendar = 0x7f1001d7;

    public static final int ic_calendar_add_schedule = 0x7f1001d8;

    public static final int ic_calendar_expand = 0x7f1001d9;

    public static final int ic_calendar_history = 0x7f1001da;

    public static final int ic_calendar_more = 0x7f1001db;

    public static final int ic_calendar_select = 0x7f1001dc;

    public static final int ic_calendar_shrink = 0x7f1001dd;

    public static final int ic_calendar_tab_day = 0x7f1001de;

    public static final int ic_calendar_tab_day_selected = 0x7f1001df;

    public static final int ic_calendar_tab_month = 0x7f1001e0;

    public static final int ic_calendar_title_bg = 0x7f1001e1;

    public static final int ic_chat_history = 0x7f1001e2;

    public static final int ic_chat_item_time_bc = 0x7f1001e3;

    public static final int ic_chat_setting_net_work = 0x7f1001e4;

    public static final int ic_check_mark = 0x7f1001e5;

    /**
     * ic_check_mark is 0x7f1001e5 and this is 0x7f1001e7, so 0x7f1001e6 has no name in this class.
     */
    public static final int ic_connecting_chat = 0x7f1001e7;

    public static final int ic_contact_detail_chat = 0x7f1001e8;

    public static final int ic_contact_detail_meeting = 0x7f1001e9;

    public static final int ic_contact_detail_more = 0x7f1001ea;

    public static final int ic_contact_group_work_tag = 0x7f1001eb;

    public static final int ic_contact_history = 0x7f1001ec;

    public static final int ic_contact_organization_more = 0x7f1001ed;

    public static final int ic_current_loc = 0x7f1001ee;

    /**
     * This blank final gets 0x7f1001ef in the static block. That places it after ic_current_loc
     * (0x7f1001ee) and before ic_detault_header_place_holder (0x7f1001f0). Like the other four
     * static-assigned fields, it is read through the field at run time rather than copied into
     * callers at compile time. A read from another class first forces this class's static
     * initializer to run.
     */
    public static final int ic_detault_group_header_place_holder;

    /**
     * This blank final is assigned 0x7f1001f0, the value just below ic_download (0x7f1001f1). Java
     * rejects it wherever a constant expression is required, such as a switch case label or an
     * annotation element.
     */
    public static final int ic_detault_header_place_holder;

    /**
     * The ic_drive_file_ names take the eleven consecutive values 0x7f1001f2 through 0x7f1001fc,
     * in alphabetical suffix order from audio to zip.
     */
    public static final int ic_download = 0x7f1001f1;

    public static final int ic_drive_file_audio = 0x7f1001f2;

    public static final int ic_drive_file_folder = 0x7f1001f3;

    public static final int ic_drive_file_img = 0x7f1001f4;

    public static final int ic_drive_file_install = 0x7f1001f5;

    public static final int ic_drive_file_keynote = 0x7f1001f6;

    public static final int ic_drive_file_number = 0x7f1001f7;

    public static final int ic_drive_file_page = 0x7f1001f8;

    public static final int ic_drive_file_space = 0x7f1001f9;

    public static final int ic_drive_file_unknow = 0x7f1001fa;

    public static final int ic_drive_file_video = 0x7f1001fb;

    public static final int ic_drive_file_zip = 0x7f1001fc;

    public static final int ic_drop_down = 0x7f1001fd;

    public static final int ic_edit_brush_mosaic = 0x7f1001fe;

    public static final int ic_edit_brush_normal = 0x7f1001ff;

    public static final int ic_edit_brush_slender = 0x7f100200;

    public static final int ic_edit_brush_thick = 0x7f100201;

    public static final int ic_forward_contacts = 0x7f100202;

    public static final int ic_group_call = 0x7f100203;

    public static final int ic_group_call_triangle = 0x7f100204;

    public static final int ic_group_default_portrait = 0x7f100205;

    public static final int ic_group_edit_portrait = 0x7f100206;

    public static final int ic_group_ex_contancts = 0x7f100207;

    public static final int ic_group_name_edit = 0x7f100208;

    public static final int ic_group_nomal_portrai = 0x7f100209;

    public static final int ic_group_org = 0x7f10020a;

    /**
     * ic_group_org is 0x7f10020a and this name is 0x7f10020c, so 0x7f10020b is unnamed.
     */
    public static final int ic_guid_convert_to_text_detail = 0x7f10020c;

    public static final int ic_inputpanel_close_link = 0x7f10020d;

    public static final int ic_invite_contact_select = 0x7f10020e;

    public static final int ic_invite_friends = 0x7f10020f;

    public static final int ic_invite_share_beem = 0x7f100210;

    /**
     * The value jumps from ic_invite_share_beem (0x7f100210) to 0x7f100219. That skips eight
     * values, 0x211 through 0x218.
     */
    public static final int ic_join_org_close = 0x7f100219;

    public static final int ic_launcher = 0x7f10021a;

    public static final int ic_launcher_domestic = 0x7f10021b;

    public static final int ic_launcher_domestic_foreground = 0x7f10021c;

    public static final int ic_launcher_domestic_round = 0x7f10021d;

    public static final int ic_launcher_round = 0x7f10021e;

    public static final int ic_left_fragment_device_gray = 0x7f10021f;

    public static final int ic_left_fragment_favorite_gray = 0x7f100220;

    public static final int ic_list_cancel_pin_to_top = 0x7f100221;

    public static final int ic_list_delete = 0x7f100222;

    public static final int ic_list_pin_to_top = 0x7f100223;

    public static final int ic_location_poi = 0x7f100225;

    public static final int ic_main_contacts_item_department = 0x7f100227;

    public static final int ic_main_contacts_item_external_contacts = 0x7f100228;

    public static final int ic_main_contacts_item_org_icon = 0x7f100229;

    public static final int ic_main_left_fragment_about = 0x7f10022b;

    public static final int ic_main_left_fragment_light_uncheck = 0x7f10022c;

    public static final int ic_main_left_fragment_logout = 0x7f10022d;

    public static final int ic_main_left_fragment_messge = 0x7f10022e;

    public static final int ic_main_left_fragment_messge_not_disturb = 0x7f10022f;

    public static final int ic_main_left_fragment_new_version = 0x7f100230;

    public static final int ic_main_left_fragment_notification = 0x7f100231;

    public static final int ic_main_left_fragment_privacy = 0x7f100232;

    public static final int ic_main_left_fragment_privacy_to_c = 0x7f100233;

    public static final int ic_main_left_fragment_settings = 0x7f100234;

    public static final int ic_main_left_org_select = 0x7f100235;

    public static final int ic_main_meeting_check = 0x7f100236;

    public static final int ic_main_meeting_uncheck = 0x7f100237;

    public static final int ic_map_navigation = 0x7f100238;

    public static final int ic_media_delete_place_holder = 0x7f100239;

    public static final int ic_media_loading = 0x7f10023a;

    public static final int ic_media_preview_back = 0x7f10023b;

    public static final int ic_media_preview_forward = 0x7f10023c;

    public static final int ic_media_preview_more = 0x7f10023d;

    public static final int ic_media_preview_open_drive = 0x7f10023e;

    public static final int ic_media_preview_save_drive = 0x7f10023f;

    /**
     * ic_media_preview_save_drive ends at 0x7f10023f, so 0x240 through 0x242, three values, have
     * no name before this one.
     */
    public static final int ic_mention_all = 0x7f100243;

    public static final int ic_message_long_click_action_pin = 0x7f100244;

    public static final int ic_message_long_click_action_unpin = 0x7f100245;

    public static final int ic_message_read_icon = 0x7f100246;

    public static final int ic_miss_video_call = 0x7f100247;

    public static final int ic_new_group = 0x7f100248;

    public static final int ic_next_step = 0x7f100249;

    public static final int ic_no_access = 0x7f10024a;

    public static final int ic_no_schedule = 0x7f10024b;

    public static final int ic_notification_close_warn_icon = 0x7f10024c;

    public static final int ic_official_authentication = 0x7f10024d;

    public static final int ic_official_disable = 0x7f10024e;

    public static final int ic_org = 0x7f10024f;

    public static final int ic_org_group_default = 0x7f100250;

    public static final int ic_org_id_copy = 0x7f100251;

    public static final int ic_out_share_download_error = 0x7f100252;

    public static final int ic_out_share_download_success = 0x7f100253;

    public static final int ic_pc_icon = 0x7f100255;

    public static final int ic_pc_logout_cancel = 0x7f100256;

    public static final int ic_poll_add = 0x7f100257;

    public static final int ic_preview_delete = 0x7f100258;

    public static final int ic_preview_download = 0x7f100259;

    public static final int ic_preview_forward = 0x7f10025a;

    public static final int ic_private_chat_setting_canceled_account_avatar = 0x7f10025b;

    public static final int ic_private_setting_org_member_status_resign = 0x7f10025c;

    public static final int ic_profile_in_cur_team_status = 0x7f10025d;

    public static final int ic_profile_leave_cur_team_status = 0x7f10025e;

    public static final int ic_qrcode_refresh = 0x7f10025f;

    /**
     * ic_qrcode_refresh is 0x7f10025f, so the five values 0x260 through 0x264 are skipped before
     * this name. 0x266 is skipped before ic_reply_dialog_close.
     */
    public static final int ic_receive_file_item_preview_bc = 0x7f100265;

    public static final int ic_reply_dialog_close = 0x7f100267;

    public static final int ic_retry_btn = 0x7f100268;

    public static final int ic_road = 0x7f100269;

    /**
     * This blank final is assigned 0x7f10026a in the static block. That fills the single value
     * between ic_road (0x7f100269) and ic_save_to_drive_toast (0x7f10026b), so the rising order
     * holds with no gap at this point.
     */
    public static final int ic_robot_photo;

    public static final int ic_save_to_drive_toast = 0x7f10026b;

    public static final int ic_scan = 0x7f10026c;

    public static final int ic_scan_corner_left_bottom = 0x7f10026d;

    public static final int ic_scan_corner_left_top = 0x7f10026e;

    public static final int ic_scan_corner_right_bottom = 0x7f10026f;

    public static final int ic_scan_corner_right_top = 0x7f100270;

    public static final int ic_search_contact = 0x7f100271;

    public static final int ic_search_country_close = 0x7f100272;

    public static final int ic_secret_chat = 0x7f100273;

    public static final int ic_secret_mention_drawable = 0x7f100274;

    public static final int ic_select = 0x7f100275;

    public static final int ic_select_country_delete = 0x7f100276;

    public static final int ic_select_country_down = 0x7f100277;

    public static final int ic_select_pc_logout = 0x7f100278;

    public static final int ic_send_file_item_preview_bc = 0x7f100279;

    public static final int ic_share = 0x7f10027a;

    public static final int ic_share_beem = 0x7f10027b;

    public static final int ic_share_send_to_chat = 0x7f10027c;

    public static final int ic_share_send_to_self = 0x7f10027d;

    public static final int ic_share_whatsapp = 0x7f10027e;

    /**
     * The value jumps from ic_share_whatsapp (0x7f10027e) to 0x7f10028a, skipping eleven values.
     * ic_team_invite_card_app_logo then skips two more, 0x28b and 0x28c.
     */
    public static final int ic_store_drive = 0x7f10028a;

    public static final int ic_team_invite_card_app_logo = 0x7f10028d;

    public static final int ic_title_bar_back = 0x7f10028e;

    public static final int ic_un_click = 0x7f10028f;

    public static final int ic_unselect = 0x7f100290;

    public static final int ic_up = 0x7f100291;

    public static final int ic_ver_code_msg = 0x7f100292;

    public static final int ic_video_preview_bottom_pause = 0x7f100293;

    public static final int ic_video_preview_bottom_play = 0x7f100294;

    public static final int icon_empty_gmap = 0x7f100295;

    public static final int icon_meeting_scroll_remid_bg = 0x7f100296;

    /**
     * icon_meeting_scroll_remid_bg is 0x7f100296, so three values, 0x297 through 0x299, are
     * skipped before the icon_message_ run starts.
     */
    public static final int icon_message_broadcast = 0x7f10029a;

    public static final int icon_message_broadcast_white = 0x7f10029b;

    public static final int icon_message_followed = 0x7f10029c;

    public static final int icon_message_pinned = 0x7f10029d;

    public static final int icon_message_pinned_white = 0x7f10029e;

    public static final int icon_message_star_white = 0x7f10029f;

    public static final int icon_message_starred = 0x7f1002a0;

    public static final int icon_miss_voice_call = 0x7f1002a1;

    public static final int icon_new_people_guide_files = 0x7f1002a2;

    public static final int icon_new_people_guide_pictures = 0x7f1002a3;

    public static final int ifc_logo = 0x7f1002a4;

    public static final int im_contact_detail_logo_cover = 0x7f1002a5;

    public static final int im_group_qr_code_background = 0x7f1002a6;

    public static final int im_join_create_org = 0x7f1002a7;

    public static final int im_pc_logout_icon = 0x7f1002a8;

    public static final int im_simple_qr_to_bitmap_background = 0x7f1002a9;

    public static final int image_ic_adjust = 0x7f1002aa;

    public static final int image_ic_cancel = 0x7f1002ab;

    public static final int image_ic_cancel_pressed = 0x7f1002ac;

    public static final int image_ic_delete = 0x7f1002ad;

    public static final int image_ic_mosaic = 0x7f1002ae;

    public static final int image_ic_ok = 0x7f1002af;

    public static final int image_ic_ok_pressed = 0x7f1002b0;

    public static final int image_ic_undo = 0x7f1002b1;

    public static final int image_ic_undo_disable = 0x7f1002b2;

    /**
     * image_ic_undo_disable ends at 0x7f1002b2, so 0x2b3 and 0x2b4 are unnamed here. 0x2b7 and
     * 0x2b9 are skipped just after, around img_welcome_team.
     */
    public static final int img_private_info_logo = 0x7f1002b5;

    public static final int img_private_take_photo = 0x7f1002b6;

    public static final int img_welcome_team = 0x7f1002b8;

    /**
     * From iqc_logo (0x7f1002ba) through login_pwd_visible_icon (0x7f10036e), every value is taken
     * by exactly one name. That is 0x36e - 0x2ba + 1 = 181 names in a row.
     */
    public static final int iqc_logo = 0x7f1002ba;

    public static final int iv_album_send_button_ic = 0x7f1002bb;

    public static final int kic_ic_input_panel_send = 0x7f1002bc;

    /**
     * The kit_file_detail_icon_ names take eleven consecutive values, 0x7f1002bd to 0x7f1002c7.
     */
    public static final int kit_file_detail_icon_apk = 0x7f1002bd;

    public static final int kit_file_detail_icon_audio = 0x7f1002be;

    public static final int kit_file_detail_icon_else = 0x7f1002bf;

    public static final int kit_file_detail_icon_excel = 0x7f1002c0;

    public static final int kit_file_detail_icon_pdf = 0x7f1002c1;

    public static final int kit_file_detail_icon_picture = 0x7f1002c2;

    public static final int kit_file_detail_icon_ppt = 0x7f1002c3;

    public static final int kit_file_detail_icon_txt = 0x7f1002c4;

    public static final int kit_file_detail_icon_video = 0x7f1002c5;

    public static final int kit_file_detail_icon_word = 0x7f1002c6;

    public static final int kit_file_detail_icon_zip = 0x7f1002c7;

    /**
     * The kit_file_icon_ run that follows takes nineteen values, 0x7f1002c8 to 0x7f1002da. It has
     * more suffixes than the kit_file_detail_icon_ run, such as audio_empty and the four share_
     * names. So the two runs cannot be mapped to each other by a fixed offset.
     */
    public static final int kit_file_icon_apk = 0x7f1002c8;

    public static final int kit_file_icon_audio = 0x7f1002c9;

    public static final int kit_file_icon_audio_empty = 0x7f1002ca;

    public static final int kit_file_icon_else = 0x7f1002cb;

    public static final int kit_file_icon_excel = 0x7f1002cc;

    public static final int kit_file_icon_key = 0x7f1002cd;

    public static final int kit_file_icon_numbers = 0x7f1002ce;

    public static final int kit_file_icon_pages = 0x7f1002cf;

    public static final int kit_file_icon_pdf = 0x7f1002d0;

    public static final int kit_file_icon_picture = 0x7f1002d1;

    public static final int kit_file_icon_ppt = 0x7f1002d2;

    public static final int kit_file_icon_share_docs = 0x7f1002d3;

    public static final int kit_file_icon_share_docslite = 0x7f1002d4;

    public static final int kit_file_icon_share_presentation = 0x7f1002d5;

    public static final int kit_file_icon_share_sheets = 0x7f1002d6;

    public static final int kit_file_icon_txt = 0x7f1002d7;

    public static final int kit_file_icon_video = 0x7f1002d8;

    public static final int kit_file_icon_word = 0x7f1002d9;

    public static final int kit_file_icon_zip = 0x7f1002da;

    public static final int kit_gif_default = 0x7f1002db;

    public static final int kit_ic_audio_file_message_play = 0x7f1002dc;

    public static final int kit_ic_conversation_list_read = 0x7f1002dd;

    public static final int kit_ic_conversation_member_count = 0x7f1002de;

    public static final int kit_ic_conversation_read = 0x7f1002df;

    public static final int kit_ic_conversation_unread = 0x7f1002e0;

    public static final int kit_ic_copy = 0x7f1002e1;

    public static final int kit_ic_delete = 0x7f1002e2;

    public static final int kit_ic_deliver_unread = 0x7f1002e3;

    public static final int kit_ic_download = 0x7f1002e4;

    public static final int kit_ic_emoji = 0x7f1002e5;

    public static final int kit_ic_emoji_delete = 0x7f1002e6;

    public static final int kit_ic_emoji_selected = 0x7f1002e7;

    public static final int kit_ic_file = 0x7f1002e8;

    public static final int kit_ic_file_audio_seek_button = 0x7f1002e9;

    public static final int kit_ic_file_message_pause_bg = 0x7f1002ea;

    public static final int kit_ic_file_message_start_bg = 0x7f1002eb;

    public static final int kit_ic_file_pause = 0x7f1002ec;

    public static final int kit_ic_file_play = 0x7f1002ed;

    public static final int kit_ic_file_retry_icon = 0x7f1002ee;

    public static final int kit_ic_forward_mark_receive = 0x7f1002ef;

    public static final int kit_ic_forward_mark_send = 0x7f1002f0;

    public static final int kit_ic_foward = 0x7f1002f1;

    public static final int kit_ic_gallery = 0x7f1002f2;

    public static final int kit_ic_gallery_album_background = 0x7f1002f3;

    public static final int kit_ic_gallery_camera = 0x7f1002f4;

    public static final int kit_ic_gallery_original_selected = 0x7f1002f5;

    public static final int kit_ic_gallery_original_unselect = 0x7f1002f6;

    public static final int kit_ic_gallery_selected = 0x7f1002f7;

    public static final int kit_ic_gif_search = 0x7f1002f8;

    public static final int kit_ic_gif_search_clear = 0x7f1002f9;

    public static final int kit_ic_gif_selected = 0x7f1002fa;

    public static final int kit_ic_gif_unselect = 0x7f1002fb;

    public static final int kit_ic_group_check = 0x7f1002fc;

    public static final int kit_ic_group_read_all = 0x7f1002fd;

    public static final int kit_ic_group_read_none = 0x7f1002fe;

    public static final int kit_ic_group_read_some = 0x7f1002ff;

    public static final int kit_ic_image_message_pause_bg = 0x7f100300;

    public static final int kit_ic_input_close_more = 0x7f100301;

    public static final int kit_ic_input_panel_send_input = 0x7f100302;

    public static final int kit_ic_input_panel_send_uninput = 0x7f100303;

    public static final int kit_ic_keyboard = 0x7f100304;

    public static final int kit_ic_loading = 0x7f100305;

    public static final int kit_ic_location = 0x7f100306;

    public static final int kit_ic_location_model = 0x7f100307;

    public static final int kit_ic_location_model_close = 0x7f100308;

    public static final int kit_ic_media_message_start_bg = 0x7f100309;

    public static final int kit_ic_mention = 0x7f10030a;

    public static final int kit_ic_mention_selected = 0x7f10030b;

    public static final int kit_ic_more = 0x7f10030c;

    public static final int kit_ic_msg_forward_icon_normal = 0x7f10030d;

    public static final int kit_ic_msg_forward_icon_pressed = 0x7f10030e;

    public static final int kit_ic_multi_select = 0x7f10030f;

    public static final int kit_ic_network_unavailable = 0x7f100310;

    public static final int kit_ic_picture_check_normal = 0x7f100311;

    public static final int kit_ic_picture_check_selected = 0x7f100312;

    public static final int kit_ic_plugin_sight = 0x7f100313;

    public static final int kit_ic_read = 0x7f100314;

    public static final int kit_ic_recall = 0x7f100315;

    public static final int kit_ic_recent_gif = 0x7f100316;

    public static final int kit_ic_reply = 0x7f100317;

    public static final int kit_ic_resend_warning = 0x7f100318;

    public static final int kit_ic_retry_icon = 0x7f100319;

    public static final int kit_ic_right_arrow = 0x7f10031a;

    public static final int kit_ic_search = 0x7f10031b;

    public static final int kit_ic_selected = 0x7f10031c;

    public static final int kit_ic_send_status_sending = 0x7f10031d;

    public static final int kit_ic_share = 0x7f10031e;

    public static final int kit_ic_sticker_add = 0x7f10031f;

    public static final int kit_ic_sticker_search_clear = 0x7f100320;

    public static final int kit_ic_tab_emoji = 0x7f100321;

    public static final int kit_ic_translate = 0x7f100322;

    public static final int kit_ic_undeliver_unread = 0x7f100323;

    public static final int kit_ic_unread = 0x7f100324;

    public static final int kit_ic_unread_count_small = 0x7f100325;

    public static final int kit_ic_video = 0x7f100326;

    public static final int kit_ic_video_play = 0x7f100327;

    public static final int kit_ic_vioce = 0x7f100328;

    public static final int kit_ic_voice_button_delete = 0x7f100329;

    public static final int kit_ic_voice_button_normal = 0x7f10032a;

    public static final int kit_ic_voice_button_press = 0x7f10032b;

    public static final int kit_ic_voice_delete_normal = 0x7f10032c;

    public static final int kit_ic_voice_delete_press = 0x7f10032d;

    public static final int kit_ic_voice_selected = 0x7f10032e;

    public static final int kit_ic_warning = 0x7f10032f;

    public static final int kit_icon_camera = 0x7f100330;

    public static final int kit_icon_voice_message_back = 0x7f100331;

    public static final int kit_icon_voice_message_front = 0x7f100332;

    public static final int kit_icon_voice_message_receiver_thumb = 0x7f100333;

    public static final int kit_icon_voice_message_sender_thumb = 0x7f100334;

    public static final int kit_img_gif_placeholder = 0x7f100335;

    public static final int kit_input_camera = 0x7f100336;

    public static final int kit_input_camera_selected = 0x7f100337;

    public static final int kit_link_preview_placeholder = 0x7f100338;

    public static final int kit_location_permission = 0x7f100339;

    public static final int kit_map_info_title = 0x7f10033a;

    public static final int kit_msg_file_pause = 0x7f10033b;

    /**
     * The kit_online_file_icon_ names come in pairs: a base name, then the same name with _on_msg
     * one value above it. For example, kit_online_file_icon_pdf is 0x7f100350 and
     * kit_online_file_icon_pdf_on_msg is 0x7f100351. The run holds seventeen pairs, 0x7f10033c to
     * 0x7f10035d, thirty-four values. Within it, each base name is at an even offset from
     * 0x7f10033c.
     */
    public static final int kit_online_file_icon_apk = 0x7f10033c;

    public static final int kit_online_file_icon_apk_on_msg = 0x7f10033d;

    public static final int kit_online_file_icon_audio = 0x7f10033e;

    public static final int kit_online_file_icon_audio_on_msg = 0x7f10033f;

    public static final int kit_online_file_icon_doc = 0x7f100340;

    public static final int kit_online_file_icon_doc_on_msg = 0x7f100341;

    public static final int kit_online_file_icon_else = 0x7f100342;

    public static final int kit_online_file_icon_else_on_msg = 0x7f100343;

    public static final int kit_online_file_icon_folder = 0x7f100344;

    public static final int kit_online_file_icon_folder_on_msg = 0x7f100345;

    public static final int kit_online_file_icon_image = 0x7f100346;

    public static final int kit_online_file_icon_image_on_msg = 0x7f100347;

    public static final int kit_online_file_icon_key = 0x7f100348;

    public static final int kit_online_file_icon_key_on_msg = 0x7f100349;

    public static final int kit_online_file_icon_keynote = 0x7f10034a;

    public static final int kit_online_file_icon_keynote_on_msg = 0x7f10034b;

    public static final int kit_online_file_icon_number = 0x7f10034c;

    public static final int kit_online_file_icon_number_on_msg = 0x7f10034d;

    public static final int kit_online_file_icon_page = 0x7f10034e;

    public static final int kit_online_file_icon_page_on_msg = 0x7f10034f;

    public static final int kit_online_file_icon_pdf = 0x7f100350;

    public static final int kit_online_file_icon_pdf_on_msg = 0x7f100351;

    public static final int kit_online_file_icon_ppt = 0x7f100352;

    public static final int kit_online_file_icon_ppt_on_msg = 0x7f100353;

    public static final int kit_online_file_icon_space = 0x7f100354;

    public static final int kit_online_file_icon_space_on_msg = 0x7f100355;

    public static final int kit_online_file_icon_table = 0x7f100356;

    public static final int kit_online_file_icon_table_on_msg = 0x7f100357;

    public static final int kit_online_file_icon_txt = 0x7f100358;

    public static final int kit_online_file_icon_txt_on_msg = 0x7f100359;

    public static final int kit_online_file_icon_video = 0x7f10035a;

    public static final int kit_online_file_icon_video_on_msg = 0x7f10035b;

    public static final int kit_online_file_icon_zip = 0x7f10035c;

    public static final int kit_online_file_icon_zip_on_msg = 0x7f10035d;

    /**
     * The kit_share_file_icon_ names take twelve consecutive values, 0x7f10035e to 0x7f100369.
     * This run has no excel or ppt suffix, unlike the bu_common_file_icon_ run. A suffix's
     * position differs between the two runs, so no fixed offset links them.
     */
    public static final int kit_share_file_icon_apk = 0x7f10035e;

    public static final int kit_share_file_icon_audio = 0x7f10035f;

    public static final int kit_share_file_icon_else = 0x7f100360;

    public static final int kit_share_file_icon_key = 0x7f100361;

    public static final int kit_share_file_icon_numbers = 0x7f100362;

    public static final int kit_share_file_icon_pages = 0x7f100363;

    public static final int kit_share_file_icon_pdf = 0x7f100364;

    public static final int kit_share_file_icon_picture = 0x7f100365;

    public static final int kit_share_file_icon_txt = 0x7f100366;

    public static final int kit_share_file_icon_video = 0x7f100367;

    public static final int kit_share_file_icon_word = 0x7f100368;

    public static final int kit_share_file_icon_zip = 0x7f100369;

    public static final int kit_share_video_type = 0x7f10036a;

    public static final int kit_sticker_empty_ic = 0x7f10036b;

    public static final int login_pwd_clear_icon = 0x7f10036c;

    public static final int login_pwd_invisible_icon = 0x7f10036d;

    public static final int login_pwd_visible_icon = 0x7f10036e;

    /**
     * login_pwd_visible_icon ends at 0x7f10036e, so nine values, 0x36f through 0x377, are skipped
     * before this name.
     */
    public static final int manual_clip_pomp_ic = 0x7f100378;

    public static final int media_download_bg = 0x7f100379;

    public static final int media_download_bg_outside = 0x7f10037a;

    public static final int media_item_img_placeholder = 0x7f10037b;

    /**
     * media_item_img_placeholder is 0x7f10037b, so 32 values, 0x37c through 0x39b, are skipped
     * before this name. 0x39e is skipped again before notice_gray.
     */
    public static final int more_white = 0x7f10039c;

    public static final int new_poll_option_left_icon = 0x7f10039d;

    public static final int notice_gray = 0x7f10039f;

    /**
     * The rc_ names take sixteen consecutive values, 0x7f1003a0 to 0x7f1003af.
     */
    public static final int rc_emoji_img_comment = 0x7f1003a0;

    public static final int rc_ic_location_item_default = 0x7f1003a1;

    public static final int rc_ic_multi_delete_enable = 0x7f1003a2;

    public static final int rc_ic_sight_player_paly = 0x7f1003a3;

    public static final int rc_multi_forward_enable = 0x7f1003a4;

    public static final int rc_nearby_checked = 0x7f1003a5;

    public static final int rc_secret_chat_title_drawable = 0x7f1003a6;

    public static final int rc_selected = 0x7f1003a7;

    public static final int rc_sight_upload_background = 0x7f1003a8;

    public static final int rc_sight_upload_cancel = 0x7f1003a9;

    public static final int rc_sight_upload_continue = 0x7f1003aa;

    public static final int rc_sticker_download_failed = 0x7f1003ab;

    public static final int rc_title_bar_more = 0x7f1003ac;

    public static final int rc_unread_count_bg_big = 0x7f1003ad;

    public static final int rc_unread_count_bg_normal = 0x7f1003ae;

    public static final int rc_unselected = 0x7f1003af;

    public static final int rect_clip_pomp_ic = 0x7f1003b0;

    public static final int reply_list_button = 0x7f1003b1;

    public static final int reply_msg_list_select_bc = 0x7f1003b2;

    public static final int reply_msg_list_selected = 0x7f1003b3;

    public static final int ringtone_setting_select = 0x7f1003b4;

    /**
     * There are six bright names and six dark names. The first of each set carries no digit, and
     * the next five are numbered 2 to 6. So setting_chat_original_wall_bright4 is 0x7f1003be,
     * three above the undigited 0x7f1003bb. Each dark name sits six above the bright name with the
     * same digit: dark4 is 0x7f1003c4.
     */
    public static final int setting_chat_original_wall_bright = 0x7f1003bb;

    public static final int setting_chat_original_wall_bright2 = 0x7f1003bc;

    public static final int setting_chat_original_wall_bright3 = 0x7f1003bd;

    public static final int setting_chat_original_wall_bright4 = 0x7f1003be;

    public static final int setting_chat_original_wall_bright5 = 0x7f1003bf;

    public static final int setting_chat_original_wall_bright6 = 0x7f1003c0;

    public static final int setting_chat_original_wall_dark = 0x7f1003c1;

    public static final int setting_chat_original_wall_dark2 = 0x7f1003c2;

    public static final int setting_chat_original_wall_dark3 = 0x7f1003c3;

    public static final int setting_chat_original_wall_dark4 = 0x7f1003c4;

    public static final int setting_chat_original_wall_dark5 = 0x7f1003c5;

    public static final int setting_chat_original_wall_dark6 = 0x7f1003c6;

    /**
     * This uses the same six-and-six layout as the original_wall names, with
     * setting_chat_wall_category_dark (0x7f1003cd) six above setting_chat_wall_bright_category
     * (0x7f1003c7). The word order differs between the bright and dark names, so they sort in two
     * separate blocks.
     */
    public static final int setting_chat_wall_bright_category = 0x7f1003c7;

    public static final int setting_chat_wall_bright_category2 = 0x7f1003c8;

    public static final int setting_chat_wall_bright_category3 = 0x7f1003c9;

    public static final int setting_chat_wall_bright_category4 = 0x7f1003ca;

    public static final int setting_chat_wall_bright_category5 = 0x7f1003cb;

    public static final int setting_chat_wall_bright_category6 = 0x7f1003cc;

    public static final int setting_chat_wall_category_dark = 0x7f1003cd;

    public static final int setting_chat_wall_category_dark2 = 0x7f1003ce;

    public static final int setting_chat_wall_category_dark3 = 0x7f1003cf;

    public static final int setting_chat_wall_category_dark4 = 0x7f1003d0;

    public static final int setting_chat_wall_category_dark5 = 0x7f1003d1;

    public static final int setting_chat_wall_category_dark6 = 0x7f1003d2;

    /**
     * Ten color_thumb names take 0x7f1003d3 to 0x7f1003dc, ordered by their suffix as text. That
     * order places _default (0x7f1003d9) between _d8a0ba and _fdb66d.
     */
    public static final int setting_chat_wall_color_thumb_6ab7e9 = 0x7f1003d3;

    public static final int setting_chat_wall_color_thumb_89d3cb = 0x7f1003d4;

    public static final int setting_chat_wall_color_thumb_a1c8a2 = 0x7f1003d5;

    public static final int setting_chat_wall_color_thumb_b3cde1 = 0x7f1003d6;

    public static final int setting_chat_wall_color_thumb_bebde7 = 0x7f1003d7;

    public static final int setting_chat_wall_color_thumb_d8a0ba = 0x7f1003d8;

    public static final int setting_chat_wall_color_thumb_default = 0x7f1003d9;

    public static final int setting_chat_wall_color_thumb_fdb66d = 0x7f1003da;

    public static final int setting_chat_wall_color_thumb_feafae = 0x7f1003db;

    public static final int setting_chat_wall_color_thumb_fed6ad = 0x7f1003dc;

    public static final int setting_chat_wall_preview_message1 = 0x7f1003dd;

    public static final int setting_chat_wall_preview_message2 = 0x7f1003de;

    /**
     * setting_chat_wall_selected is 0x7f1003df, so eleven values, 0x3e0 through 0x3ea, are unnamed
     * before sticker_auto_clip_ic.
     */
    public static final int setting_chat_wall_selected = 0x7f1003df;

    public static final int sticker_auto_clip_ic = 0x7f1003eb;

    public static final int sticker_auto_clip_ic_selected = 0x7f1003ec;

    /**
     * This blank final is assigned 0x7f1003ed in the static block, between
     * sticker_auto_clip_ic_selected (0x7f1003ec) and sticker_icon_close_bar (0x7f1003ee). It is
     * the last of the five fields not inlined at compile time.
     */
    public static final int sticker_eidt_background_ic;

    public static final int sticker_icon_close_bar = 0x7f1003ee;

    public static final int sticker_manual_clip_ic = 0x7f1003ef;

    public static final int sticker_manual_ic_selected = 0x7f1003f0;

    public static final int sticker_normal_ic = 0x7f1003f1;

    public static final int sticker_normal_ic_selected = 0x7f1003f2;

    /**
     * This is the highest value in the class. Every value here lies from 0x7f100001 to 0x7f1003f3,
     * a span of 1011 values, wider than the number of names because of the gaps noted above.
     */
    public static final int sticker_power_ic = 0x7f1003f3;

    static {
        // This block runs once, when the class is first initialized, and assigns the five blank
        // finals declared above. Java requires each of them to be definitely assigned exactly once
        // here. Dropping a line or repeating one fails to compile. Until this block runs, the five
        // fields read as 0, which only code running during this class's own initialization could
        // observe.
        beem_link_non_img_send = 0x7f10003f;
        // The two header placeholder values are adjacent, with the group one first, matching their
        // alphabetical declaration order.
        ic_detault_group_header_place_holder = 0x7f1001ef;
        ic_detault_header_place_holder = 0x7f1001f0;
        ic_robot_photo = 0x7f10026a;
        sticker_eidt_background_ic = 0x7f1003ed;
    }

    /**
     * Private and empty, so no instance can be created outside this class. Nothing inside calls it
     * either.
     */
    private R$mipmap() {
    }
}
