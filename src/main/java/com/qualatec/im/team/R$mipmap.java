/*
 * Gives code a named int for each image resource that Android Resources and view APIs take, as 507
 * public static final fields on a final class that cannot be instantiated. 505 of the fields have
 * a constant initializer, so javac copies their numbers straight into every class that reads them.
 * A change to one of those values reaches a caller only once that caller is recompiled. The two
 * team-switch fields are declared blank and set in the static block, so they are read from this
 * class at run time. The empty private constructor is the only method, and no code here changes a
 * field after class initialization.
 */
package com.qualatec.im.team;

/**
 * Holds the int resource IDs for the mipmap resources of package com.qualatec.im.team, one public
 * static field per resource, and nothing else. Each value must equal the ID the platform gives
 * that resource in the resource table packaged with the app. A mismatched value makes a Resources
 * lookup throw Resources.NotFoundException or silently load a different image. Fields are sorted
 * by name and their values rise in the same order, so an entry added out of order breaks that
 * pattern without any compile error.
 */
public final class R$mipmap {
    /**
     * Every value has the form 0x7f10EEEE. Under the platform's resource ID layout, the top byte
     * 0x7f marks the app's own package, the next byte 0x10 is the resource type shared by every
     * field here, and the low 16 bits are the entry number. This field holds entry 1, which prints
     * as 2131755009 when shown as a decimal int. All values stay below 0x80000000, so each int is
     * positive.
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
     * The values jump here from 0x7f10000e to 0x7f100021, passing over the 18 entry numbers 0x0f
     * through 0x20. A field's value therefore cannot be taken as its predecessor plus one. A
     * resource whose name sorts into this spot still needs its ID read from the packaged resource
     * table, not picked from the gap.
     */
    public static final int baselib_permission_dialog2_bkg = 0x7f100021;
    public static final int beem_app_ic_dialog_progress = 0x7f100022;
    public static final int beem_app_ic_login_back = 0x7f100023;
    public static final int beem_contact_kit_ic_detault_header_place_holder = 0x7f100029;
    /**
     * 0x7f100029 is followed by 0x7f100030, a step of 7 rather than 1. The hex digits 29 and 30
     * look adjacent, but 0x2a through 0x2f lie between them, so reading these values as decimal
     * when comparing or copying them gives wrong answers.
     */
    public static final int beem_contact_kit_ic_select_country_delete = 0x7f100030;
    public static final int beem_exo_ic_pause_circle_filled = 0x7f100035;
    public static final int beem_exo_ic_play_circle_filled = 0x7f100036;
    public static final int beem_ic_enable_pin = 0x7f100037;
    public static final int beem_ic_enter_pin_code = 0x7f100038;
    public static final int beem_ic_pin_code_success = 0x7f10003b;
    public static final int beem_ic_setting_pin_code = 0x7f10003c;
    public static final int beem_icon_invite_group_link_copy = 0x7f10003d;
    public static final int beem_link_non_img_receive = 0x7f10003e;
    public static final int beem_link_non_img_send = 0x7f10003f;
    /**
     * After a step from 0x3f to 0x68, the 14 bu_common_file_icon_ fields take the unbroken run
     * 0x68 through 0x75. Within this group each value is exactly one above the previous: apk is
     * 0x68, and zip, thirteen places later, is 0x68 + 13 = 0x75.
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
    public static final int calander_gray = 0x7f10007a;
    /**
     * The nine chat_wall_color_ fields fill the unbroken run 0x8b to 0x93, so chat_wall_color_0 +
     * n equals chat_wall_color_n for n from 0 to 8. For n = 5, 0x8b + 5 = 0x90, the value on
     * chat_wall_color_5. A name ending in _10 would sort between _1 and _2, and if its ID followed
     * name order, _2 through _8 would no longer equal _0 + n.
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
    public static final int clock_grey = 0x7f100096;
    /**
     * The 19 common_business_emoji_tab_ fields here and the 19 emoji_tab_ fields further down
     * carry the same suffixes in the same order, each group in an unbroken run. Every matching
     * pair therefore differs by one offset: emoji_tab_selected 0x7f1000ca minus
     * common_business_emoji_tab_selected 0x7f1000a5 is 0x25, or 37. The two names in a pair still
     * hold distinct IDs, so passing one where the other is expected loads a different resource.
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
    /**
     * The suffix-free selected entry lands between objects_unselected and smileys_people_selected.
     * Names compare character by character, and the 'e' in selected comes before the 'm' in
     * smileys.
     */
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
    /**
     * The previous value is 0x0b0 and this one is 0x0bb, so the ten entry numbers 0x0b1 through
     * 0x0ba fall between neighbours that sit next to each other by name.
     */
    public static final int cwedittext_delete = 0x7f1000bb;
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
     * This is the widest step in the class. From end_time at 0x7f1000d1 to 0x7f1001be is 0x1be -
     * 0xd1 = 237, so 236 entry numbers lie between these two neighbours.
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
     * Names sort by character code, and '_' (0x5f) comes before the lowercase letters (0x61 and
     * up). So ic_app_meeting_password and ic_app_refresh_contact precede ic_appbar_back, even
     * though app is a prefix of appbar.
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
    public static final int ic_chat_setting_net_work = 0x7f1001e4;
    public static final int ic_check_mark = 0x7f1001e5;
    public static final int ic_connecting_chat = 0x7f1001e7;
    public static final int ic_contact_detail_chat = 0x7f1001e8;
    public static final int ic_contact_detail_more = 0x7f1001ea;
    public static final int ic_contact_group_work_tag = 0x7f1001eb;
    public static final int ic_contact_history = 0x7f1001ec;
    public static final int ic_contact_organization_more = 0x7f1001ed;
    public static final int ic_current_loc = 0x7f1001ee;
    public static final int ic_detault_group_header_place_holder = 0x7f1001ef;
    public static final int ic_detault_header_place_holder = 0x7f1001f0;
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
    public static final int ic_forward_contacts = 0x7f100202;
    public static final int ic_group_call = 0x7f100203;
    public static final int ic_group_call_triangle = 0x7f100204;
    public static final int ic_group_default_portrait = 0x7f100205;
    public static final int ic_group_edit_portrait = 0x7f100206;
    public static final int ic_group_ex_contancts = 0x7f100207;
    public static final int ic_group_name_edit = 0x7f100208;
    public static final int ic_group_nomal_portrai = 0x7f100209;
    public static final int ic_group_org = 0x7f10020a;
    public static final int ic_inputpanel_close_link = 0x7f10020d;
    public static final int ic_invite_contact_select = 0x7f10020e;
    public static final int ic_invite_friends = 0x7f10020f;
    public static final int ic_invite_share_beem = 0x7f100210;
    public static final int ic_join_org_close = 0x7f100219;
    /**
     * A name sorts before any longer name it is a prefix of, so ic_launcher at 0x21a comes before
     * ic_launcher_domestic. Among the suffixed names, ic_launcher_domestic_round precedes
     * ic_launcher_round because 'd' comes before 'r', which leaves ic_launcher_round last at
     * 0x21e.
     */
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
    public static final int ic_main_left_add_org = 0x7f10022a;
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
    public static final int ic_message_read_icon = 0x7f100246;
    public static final int ic_new_group = 0x7f100248;
    public static final int ic_next_step = 0x7f100249;
    public static final int ic_no_schedule = 0x7f10024b;
    public static final int ic_notification_close_warn_icon = 0x7f10024c;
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
    public static final int ic_profile_in_cur_team_status = 0x7f10025d;
    public static final int ic_profile_leave_cur_team_status = 0x7f10025e;
    public static final int ic_qrcode_refresh = 0x7f10025f;
    public static final int ic_road = 0x7f100269;
    public static final int ic_robot_photo = 0x7f10026a;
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
    public static final int ic_share = 0x7f10027a;
    public static final int ic_share_beem = 0x7f10027b;
    public static final int ic_share_send_to_chat = 0x7f10027c;
    public static final int ic_share_send_to_self = 0x7f10027d;
    public static final int ic_share_whatsapp = 0x7f10027e;
    public static final int ic_store_drive = 0x7f10028a;
    /**
     * Declared without a value, so this field is not a constant variable. javac does not copy its
     * number into callers; each read goes through this class at run time, and the first such read
     * triggers class initialization and the static block below. It also cannot appear as a switch
     * case label or an annotation element value, both of which need a constant expression.
     */
    public static final int ic_switch_team_code;
    /**
     * Like the field above, this is a blank final that the static block must assign exactly once.
     * Leaving it unassigned, or assigning it twice, is a compile error.
     */
    public static final int ic_switch_team_qr_code;
    /**
     * The two blank fields above receive 0x7f10028b and 0x7f10028c in the static block. Those
     * values sit exactly between ic_store_drive at 0x7f10028a and this field at 0x7f10028d, so
     * name order and value order still agree even though the values are not written on the
     * declarations.
     */
    public static final int ic_team_invite_card_app_logo = 0x7f10028d;
    public static final int ic_title_bar_back = 0x7f10028e;
    public static final int ic_un_click = 0x7f10028f;
    public static final int ic_unselect = 0x7f100290;
    public static final int ic_up = 0x7f100291;
    /**
     * Because '_' comes before 'o', every ic_ name, ending with ic_up at 0x291, sorts ahead of
     * icon_empty_gmap. The same rule places the kit_ic_ names ahead of the kit_icon_ names further
     * down.
     */
    public static final int icon_empty_gmap = 0x7f100295;
    public static final int icon_meeting_scroll_remid_bg = 0x7f100296;
    public static final int icon_message_star_white = 0x7f10029f;
    public static final int ifc_logo = 0x7f1002a4;
    public static final int im_contact_detail_logo_cover = 0x7f1002a5;
    public static final int im_group_qr_code_background = 0x7f1002a6;
    public static final int im_join_create_org = 0x7f1002a7;
    public static final int im_pc_logout_icon = 0x7f1002a8;
    public static final int im_simple_qr_to_bitmap_background = 0x7f1002a9;
    /**
     * im_simple_qr_to_bitmap_background precedes image_team_admin because '_' sorts before 'a',
     * and image_ precedes img_ because 'a' sorts before 'g'. The values 0x2a9, 0x2b3 and 0x2b5
     * rise in the same order.
     */
    public static final int image_team_admin = 0x7f1002b3;
    public static final int img_private_info_logo = 0x7f1002b5;
    public static final int img_private_take_photo = 0x7f1002b6;
    public static final int img_welcome_team = 0x7f1002b8;
    public static final int iqc_logo = 0x7f1002ba;
    public static final int iv_album_send_button_ic = 0x7f1002bb;
    /**
     * kic_ic_input_panel_send sorts before every kit_ name because 'c' comes before 't' in the
     * third character. Its ID 0x7f1002bc differs from that of kit_ic_input_panel_send_input
     * (0x7f100302), so the two names are not interchangeable.
     */
    public static final int kic_ic_input_panel_send = 0x7f1002bc;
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
    public static final int kit_ic_file_message_pause_bg = 0x7f1002ea;
    public static final int kit_ic_file_message_start_bg = 0x7f1002eb;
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
    public static final int kit_ic_mention = 0x7f10030a;
    public static final int kit_ic_mention_selected = 0x7f10030b;
    public static final int kit_ic_more = 0x7f10030c;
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
    /**
     * The kit_icon_ run starts at 0x330, the entry right after kit_ic_warning at 0x32f. The switch
     * from the kit_ic_ prefix to kit_icon_ therefore leaves no step in the values.
     */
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
     * The 34 kit_online_file_icon_ fields form 17 pairs in which the _on_msg name sorts straight
     * after its base name. Each base takes an even entry and its _on_msg partner the next odd one,
     * so partner = base + 1. For example, apk is 0x33c and apk_on_msg is 0x33d, and the last pair,
     * zip, sits at 0x33c + 2 * 16 = 0x35c and 0x35d.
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
     * The twelve kit_share_file_icon_ fields take 0x35e through 0x369 without a break, starting
     * right after kit_online_file_icon_zip_on_msg at 0x35d.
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
     * From login_pwd_visible_icon at 0x36e the values step to 0x378, so nine entry numbers lie
     * between these two neighbours.
     */
    public static final int manual_clip_pomp_ic = 0x7f100378;
    public static final int media_download_bg = 0x7f100379;
    public static final int media_download_bg_outside = 0x7f10037a;
    public static final int media_item_img_placeholder = 0x7f10037b;
    /**
     * Values step here from 0x7f10037b to 0x7f10039c, over the 32 entry numbers 0x37c through
     * 0x39b.
     */
    public static final int more_white = 0x7f10039c;
    public static final int new_poll_option_left_icon = 0x7f10039d;
    public static final int notice_gray = 0x7f10039f;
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
    /**
     * The unsuffixed bright name comes first, and bright2 to bright6 follow at 0x3bb to 0x3c0. The
     * six dark names continue at 0x3c1 to 0x3c6, so the twelve form one unbroken run. Counting the
     * unsuffixed name as 1, bright N and dark N always differ by 6.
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
     * Word order differs between the two category groups: here the pattern is bright_category plus
     * an optional digit, and below it is category_dark plus an optional digit. As a result, the
     * bright group sorts under 'b' at 0x3c7 to 0x3cc, and the dark group sorts under 'c' at 0x3cd
     * to 0x3d2.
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
     * The part after thumb_ is compared as plain text, with digits before letters. So 6ab7e9 and
     * 89d3cb come first, and default falls between d8a0ba and fdb66d, because '8' sorts before 'e'
     * and 'd' before 'f'. The ten fields hold the unbroken run 0x3d3 through 0x3dc.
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
    public static final int setting_chat_wall_selected = 0x7f1003df;
    /**
     * setting_chat_wall_selected at 0x3df ends the setting_ names. This value, 0x3eb, steps over
     * the 11 entry numbers 0x3e0 through 0x3ea.
     */
    public static final int sticker_auto_clip_ic = 0x7f1003eb;
    public static final int sticker_auto_clip_ic_selected = 0x7f1003ec;
    public static final int sticker_eidt_background_ic = 0x7f1003ed;
    public static final int sticker_icon_close_bar = 0x7f1003ee;
    public static final int sticker_manual_clip_ic = 0x7f1003ef;
    public static final int sticker_manual_ic_selected = 0x7f1003f0;
    public static final int sticker_normal_ic = 0x7f1003f1;
    public static final int sticker_normal_ic_selected = 0x7f1003f2;
    /**
     * This is the highest value in the class: entry 0x3f3, which is 1011, or 2131756019 as a
     * decimal int. Between entry 1 and here, 507 of the 1011 entry numbers belong to a field.
     */
    public static final int sticker_power_ic = 0x7f1003f3;

    static {
        // Entry 0x28b is 651, which gives 2131755659 as a decimal int. The value must fall
        // strictly between ic_store_drive (0x28a) and the next assignment (0x28c) to keep name and
        // value order aligned.
        ic_switch_team_code = 0x7f10028b;
        // Must differ from the value assigned just above. If both fields held 0x28b, both names
        // would resolve to one resource, and nothing would flag it at compile time.
        ic_switch_team_qr_code = 0x7f10028c;
    }

    /**
     * Private and empty, so no code outside this class can call new R$mipmap(). Because the class
     * is also final, no subclass can exist, and callers use it only through its static fields.
     */
    private R$mipmap() {
    }
}
