/*
 * Holds the Android resource IDs for the mipmap images that the conversation code refers to, one
 * public static final int per image. Because each field is a constant initialised with a literal,
 * Java copies its value into every class that reads it at compile time. A changed value here
 * therefore reaches other classes only after they are recompiled, and stale IDs in an old build
 * would point at other images. The class has no state and no behaviour beyond these constants.
 */
package com.qualatec.im.conversation;

/**
 * Being final, with only a private constructor, the class cannot be subclassed or instantiated
 * from outside; its only use is as a holder for the static constants below.
 */
public final class R$mipmap {
    /**
     * In this list the values rise as the names run in alphabetical order, but the run has gaps.
     * For example, app_phone_num_permission is 2131755022 and the next entry,
     * baselib_permission_dialog2_bkg, is 2131755041, a jump of 19. A value therefore cannot be
     * worked out from a name's position in the list; read it from its own field.
     */
    public static final int add_sticker_button_ic = 2131755009;
    public static final int app_contacts_storage_permission = 2131755010;
    public static final int app_ic_group_qr = 2131755011;
    public static final int app_ic_loading = 2131755012;
    public static final int app_ic_new_version = 2131755013;
    public static final int app_ic_pc_close = 2131755014;
    public static final int app_ic_pc_login = 2131755015;
    public static final int app_ic_search_gray = 2131755016;
    public static final int app_ic_setting_logo = 2131755017;
    public static final int app_im_update_background = 2131755018;
    public static final int app_img_splash_new_bg = 2131755019;
    public static final int app_img_splash_new_logo = 2131755020;
    public static final int app_img_splash_new_logo_word = 2131755021;
    public static final int app_phone_num_permission = 2131755022;
    /**
     * Here the numbering resumes after the gap that follows app_phone_num_permission (2131755022
     * to 2131755041). This shows again that neighbouring names need not hold neighbouring values.
     */
    public static final int baselib_permission_dialog2_bkg = 2131755041;
    public static final int beem_app_ic_dialog_progress = 2131755042;
    public static final int beem_app_ic_login_back = 2131755043;
    public static final int beem_contact_kit_ic_detault_header_place_holder = 2131755049;
    public static final int beem_contact_kit_ic_select_country_delete = 2131755056;
    public static final int beem_conversation_ic_org_default_logo = 2131755059;
    public static final int beem_conversation_new_contact_default_greet_image = 2131755060;
    public static final int beem_exo_ic_pause_circle_filled = 2131755061;
    public static final int beem_exo_ic_play_circle_filled = 2131755062;
    public static final int beem_ic_enable_pin = 2131755063;
    public static final int beem_ic_enter_pin_code = 2131755064;
    public static final int beem_ic_pin_code_success = 2131755067;
    public static final int beem_ic_setting_pin_code = 2131755068;
    public static final int beem_icon_invite_group_link_copy = 2131755069;
    public static final int beem_link_non_img_receive = 2131755070;
    public static final int beem_link_non_img_send = 2131755071;
    public static final int beem_qr_logo = 2131755072;
    public static final int beem_video_clip_default_left_slider_icon = 2131755075;
    public static final int beem_video_clip_default_right_slider_icon = 2131755076;
    public static final int beem_video_clip_touch_left_slider_icon = 2131755077;
    public static final int beem_video_clip_touch_right_slider_icon = 2131755078;
    public static final int bu_common_file_icon_apk = 2131755112;
    public static final int bu_common_file_icon_audio = 2131755113;
    public static final int bu_common_file_icon_else = 2131755114;
    public static final int bu_common_file_icon_excel = 2131755115;
    public static final int bu_common_file_icon_key = 2131755116;
    public static final int bu_common_file_icon_numbers = 2131755117;
    public static final int bu_common_file_icon_pages = 2131755118;
    public static final int bu_common_file_icon_pdf = 2131755119;
    public static final int bu_common_file_icon_picture = 2131755120;
    public static final int bu_common_file_icon_ppt = 2131755121;
    public static final int bu_common_file_icon_txt = 2131755122;
    public static final int bu_common_file_icon_video = 2131755123;
    public static final int bu_common_file_icon_word = 2131755124;
    public static final int bu_common_file_icon_zip = 2131755125;
    public static final int business_private_card_anim_line = 2131755128;
    public static final int business_team_card_anim_line = 2131755129;
    public static final int calander_gray = 2131755130;
    /**
     * The nine chat_wall_color entries hold consecutive values from 2131755147 to 2131755155, so
     * the digit suffix equals the offset from the _0 entry. For example, _3 is 2131755147 + 3 =
     * 2131755150. Index arithmetic on _0 holds only while this run stays unbroken; looking the
     * field up by name does not depend on that.
     */
    public static final int chat_wall_color_0 = 2131755147;
    public static final int chat_wall_color_1 = 2131755148;
    public static final int chat_wall_color_2 = 2131755149;
    public static final int chat_wall_color_3 = 2131755150;
    public static final int chat_wall_color_4 = 2131755151;
    public static final int chat_wall_color_5 = 2131755152;
    public static final int chat_wall_color_6 = 2131755153;
    public static final int chat_wall_color_7 = 2131755154;
    public static final int chat_wall_color_8 = 2131755155;
    public static final int clock_grey = 2131755158;
    public static final int cluster_select_bc = 2131755159;
    public static final int cluster_selected = 2131755160;
    /**
     * These entries are mostly selected/unselected pairs on adjacent values, with the selected one
     * lower, as in activity 2131755161 and 2131755162. Alphabetical order puts
     * common_business_emoji_tab_selected (2131755173) between the objects pair and the smileys
     * pair. After it the selected entries fall on even values, for example smileys at 2131755174.
     * Stepping by two from the first entry would therefore land on the wrong image after
     * 2131755172.
     */
    public static final int common_business_emoji_tab_activity_selected = 2131755161;
    public static final int common_business_emoji_tab_activity_unselected = 2131755162;
    public static final int common_business_emoji_tab_animals_nature_selected = 2131755163;
    public static final int common_business_emoji_tab_animals_nature_unselected = 2131755164;
    public static final int common_business_emoji_tab_flags_selected = 2131755165;
    public static final int common_business_emoji_tab_flags_unselected = 2131755166;
    public static final int common_business_emoji_tab_food_drink_selected = 2131755167;
    public static final int common_business_emoji_tab_food_drink_unselected = 2131755168;
    public static final int common_business_emoji_tab_history_selected = 2131755169;
    public static final int common_business_emoji_tab_history_unselected = 2131755170;
    public static final int common_business_emoji_tab_objects_selected = 2131755171;
    public static final int common_business_emoji_tab_objects_unselected = 2131755172;
    public static final int common_business_emoji_tab_selected = 2131755173;
    public static final int common_business_emoji_tab_smileys_people_selected = 2131755174;
    public static final int common_business_emoji_tab_smileys_people_unselected = 2131755175;
    public static final int common_business_emoji_tab_symbols_selected = 2131755176;
    public static final int common_business_emoji_tab_symbols_unselected = 2131755177;
    public static final int common_business_emoji_tab_travel_places_selected = 2131755178;
    public static final int common_business_emoji_tab_travel_places_unselected = 2131755179;
    public static final int common_business_ic_emoji_delete = 2131755180;
    public static final int common_message_vote_bubble_right = 2131755181;
    public static final int common_splash_loading = 2131755182;
    public static final int common_splash_logo = 2131755183;
    public static final int contact_empty_icon_whatsapp = 2131755184;
    public static final int cwedittext_delete = 2131755195;
    public static final int drive_guide_pop_bc = 2131755196;
    /**
     * The run mirrors the common_business_emoji_tab group, at 2131755198 to 2131755216.
     * emoji_tab_selected (2131755210) again sits between the objects pair (2131755208 and
     * 2131755209) and the smileys pair (2131755211 and 2131755212). Because of it, the
     * selected/unselected parity flips partway through the run.
     */
    public static final int emoji_tab_activity_selected = 2131755198;
    public static final int emoji_tab_activity_unselected = 2131755199;
    public static final int emoji_tab_animals_nature_selected = 2131755200;
    public static final int emoji_tab_animals_nature_unselected = 2131755201;
    public static final int emoji_tab_flags_selected = 2131755202;
    public static final int emoji_tab_flags_unselected = 2131755203;
    public static final int emoji_tab_food_drink_selected = 2131755204;
    public static final int emoji_tab_food_drink_unselected = 2131755205;
    public static final int emoji_tab_history_selected = 2131755206;
    public static final int emoji_tab_history_unselected = 2131755207;
    public static final int emoji_tab_objects_selected = 2131755208;
    public static final int emoji_tab_objects_unselected = 2131755209;
    public static final int emoji_tab_selected = 2131755210;
    public static final int emoji_tab_smileys_people_selected = 2131755211;
    public static final int emoji_tab_smileys_people_unselected = 2131755212;
    public static final int emoji_tab_symbols_selected = 2131755213;
    public static final int emoji_tab_symbols_unselected = 2131755214;
    public static final int emoji_tab_travel_places_selected = 2131755215;
    public static final int emoji_tab_travel_places_unselected = 2131755216;
    public static final int end_time = 2131755217;
    /**
     * The values jump from 2131755217 (end_time) to 2131755454 here, a gap of 237. Code must not
     * derive one of these IDs from an entry above.
     */
    public static final int forward_message_video_ic = 2131755454;
    public static final int forward_voice_message_ic = 2131755455;
    public static final int forward_voice_top_ic = 2131755456;
    public static final int ic_app_calendar_head = 2131755458;
    public static final int ic_app_calendar_id = 2131755459;
    public static final int ic_app_calendar_start = 2131755460;
    public static final int ic_app_calendar_time = 2131755461;
    public static final int ic_app_calendar_title = 2131755462;
    public static final int ic_app_meeting_password = 2131755463;
    public static final int ic_app_refresh_contact = 2131755464;
    public static final int ic_appbar_back = 2131755465;
    public static final int ic_appbar_back_light = 2131755466;
    public static final int ic_appbar_back_white = 2131755467;
    public static final int ic_back_to_bottom = 2131755469;
    public static final int ic_back_to_top = 2131755470;
    public static final int ic_baselib_album = 2131755471;
    public static final int ic_baselib_take_photo = 2131755472;
    public static final int ic_beem_default_launcher = 2131755473;
    public static final int ic_beem_launcher = 2131755474;
    public static final int ic_beem_launcher_background = 2131755475;
    public static final int ic_beem_launcher_round = 2131755476;
    public static final int ic_business_card_share = 2131755477;
    public static final int ic_business_team_card_share = 2131755478;
    public static final int ic_calendar = 2131755479;
    public static final int ic_calendar_add_schedule = 2131755480;
    public static final int ic_calendar_expand = 2131755481;
    public static final int ic_calendar_history = 2131755482;
    public static final int ic_calendar_more = 2131755483;
    public static final int ic_calendar_select = 2131755484;
    public static final int ic_calendar_shrink = 2131755485;
    /**
     * Only the day tab has a _selected variant in this group; ic_calendar_tab_month has no
     * matching selected field.
     */
    public static final int ic_calendar_tab_day = 2131755486;
    public static final int ic_calendar_tab_day_selected = 2131755487;
    public static final int ic_calendar_tab_month = 2131755488;
    public static final int ic_calendar_title_bg = 2131755489;
    public static final int ic_chat_history = 2131755490;
    public static final int ic_chat_item_time_bc = 2131755491;
    public static final int ic_chat_setting_net_work = 2131755492;
    public static final int ic_check_mark = 2131755493;
    public static final int ic_connecting_chat = 2131755495;
    public static final int ic_contact_detail_chat = 2131755496;
    public static final int ic_contact_detail_meeting = 2131755497;
    public static final int ic_contact_detail_more = 2131755498;
    public static final int ic_contact_group_work_tag = 2131755499;
    public static final int ic_contact_history = 2131755500;
    public static final int ic_contact_organization_more = 2131755501;
    public static final int ic_current_loc = 2131755502;
    public static final int ic_detault_group_header_place_holder = 2131755503;
    public static final int ic_detault_header_place_holder = 2131755504;
    public static final int ic_download = 2131755505;
    public static final int ic_drive_file_audio = 2131755506;
    public static final int ic_drive_file_folder = 2131755507;
    public static final int ic_drive_file_img = 2131755508;
    public static final int ic_drive_file_install = 2131755509;
    public static final int ic_drive_file_keynote = 2131755510;
    public static final int ic_drive_file_number = 2131755511;
    public static final int ic_drive_file_page = 2131755512;
    public static final int ic_drive_file_space = 2131755513;
    public static final int ic_drive_file_unknow = 2131755514;
    public static final int ic_drive_file_video = 2131755515;
    public static final int ic_drive_file_zip = 2131755516;
    public static final int ic_drop_down = 2131755517;
    public static final int ic_edit_brush_mosaic = 2131755518;
    public static final int ic_edit_brush_normal = 2131755519;
    public static final int ic_edit_brush_slender = 2131755520;
    public static final int ic_edit_brush_thick = 2131755521;
    public static final int ic_forward_contacts = 2131755522;
    public static final int ic_group_call = 2131755523;
    public static final int ic_group_call_triangle = 2131755524;
    public static final int ic_group_default_portrait = 2131755525;
    public static final int ic_group_edit_portrait = 2131755526;
    public static final int ic_group_ex_contancts = 2131755527;
    public static final int ic_group_name_edit = 2131755528;
    public static final int ic_group_nomal_portrai = 2131755529;
    public static final int ic_group_org = 2131755530;
    public static final int ic_guid_convert_to_text_detail = 2131755532;
    public static final int ic_inputpanel_close_link = 2131755533;
    public static final int ic_invite_contact_select = 2131755534;
    public static final int ic_invite_friends = 2131755535;
    public static final int ic_invite_share_beem = 2131755536;
    public static final int ic_join_org_close = 2131755545;
    public static final int ic_launcher = 2131755546;
    public static final int ic_launcher_domestic = 2131755547;
    public static final int ic_launcher_domestic_foreground = 2131755548;
    public static final int ic_launcher_domestic_round = 2131755549;
    public static final int ic_launcher_round = 2131755550;
    public static final int ic_left_fragment_device_gray = 2131755551;
    public static final int ic_left_fragment_favorite_gray = 2131755552;
    public static final int ic_list_cancel_pin_to_top = 2131755553;
    public static final int ic_list_delete = 2131755554;
    public static final int ic_list_pin_to_top = 2131755555;
    public static final int ic_location_poi = 2131755557;
    public static final int ic_main_contacts_item_department = 2131755559;
    public static final int ic_main_contacts_item_external_contacts = 2131755560;
    public static final int ic_main_contacts_item_org_icon = 2131755561;
    public static final int ic_main_left_fragment_about = 2131755563;
    public static final int ic_main_left_fragment_light_uncheck = 2131755564;
    public static final int ic_main_left_fragment_logout = 2131755565;
    public static final int ic_main_left_fragment_messge = 2131755566;
    public static final int ic_main_left_fragment_messge_not_disturb = 2131755567;
    public static final int ic_main_left_fragment_new_version = 2131755568;
    public static final int ic_main_left_fragment_notification = 2131755569;
    public static final int ic_main_left_fragment_privacy = 2131755570;
    public static final int ic_main_left_fragment_privacy_to_c = 2131755571;
    public static final int ic_main_left_fragment_settings = 2131755572;
    public static final int ic_main_left_org_select = 2131755573;
    public static final int ic_main_meeting_check = 2131755574;
    public static final int ic_main_meeting_uncheck = 2131755575;
    public static final int ic_map_navigation = 2131755576;
    public static final int ic_media_delete_place_holder = 2131755577;
    public static final int ic_media_loading = 2131755578;
    public static final int ic_media_preview_back = 2131755579;
    public static final int ic_media_preview_forward = 2131755580;
    public static final int ic_media_preview_more = 2131755581;
    public static final int ic_media_preview_open_drive = 2131755582;
    public static final int ic_media_preview_save_drive = 2131755583;
    public static final int ic_mention_all = 2131755587;
    public static final int ic_message_long_click_action_pin = 2131755588;
    public static final int ic_message_long_click_action_unpin = 2131755589;
    public static final int ic_message_read_icon = 2131755590;
    public static final int ic_miss_video_call = 2131755591;
    public static final int ic_new_group = 2131755592;
    public static final int ic_next_step = 2131755593;
    public static final int ic_no_access = 2131755594;
    public static final int ic_no_schedule = 2131755595;
    public static final int ic_notification_close_warn_icon = 2131755596;
    public static final int ic_official_authentication = 2131755597;
    public static final int ic_official_disable = 2131755598;
    public static final int ic_org = 2131755599;
    public static final int ic_org_group_default = 2131755600;
    public static final int ic_org_id_copy = 2131755601;
    public static final int ic_out_share_download_error = 2131755602;
    public static final int ic_out_share_download_success = 2131755603;
    public static final int ic_pc_icon = 2131755605;
    public static final int ic_pc_logout_cancel = 2131755606;
    public static final int ic_poll_add = 2131755607;
    public static final int ic_preview_delete = 2131755608;
    public static final int ic_preview_download = 2131755609;
    public static final int ic_preview_forward = 2131755610;
    public static final int ic_private_chat_setting_canceled_account_avatar = 2131755611;
    public static final int ic_private_setting_org_member_status_resign = 2131755612;
    public static final int ic_profile_in_cur_team_status = 2131755613;
    public static final int ic_profile_leave_cur_team_status = 2131755614;
    public static final int ic_qrcode_refresh = 2131755615;
    public static final int ic_receive_file_item_preview_bc = 2131755621;
    public static final int ic_reply_dialog_close = 2131755623;
    public static final int ic_retry_btn = 2131755624;
    public static final int ic_road = 2131755625;
    public static final int ic_robot_photo = 2131755626;
    public static final int ic_save_to_drive_toast = 2131755627;
    public static final int ic_scan = 2131755628;
    public static final int ic_scan_corner_left_bottom = 2131755629;
    public static final int ic_scan_corner_left_top = 2131755630;
    public static final int ic_scan_corner_right_bottom = 2131755631;
    public static final int ic_scan_corner_right_top = 2131755632;
    public static final int ic_search_contact = 2131755633;
    public static final int ic_search_country_close = 2131755634;
    public static final int ic_secret_chat = 2131755635;
    public static final int ic_secret_mention_drawable = 2131755636;
    public static final int ic_select = 2131755637;
    public static final int ic_select_country_delete = 2131755638;
    public static final int ic_select_country_down = 2131755639;
    public static final int ic_select_pc_logout = 2131755640;
    public static final int ic_send_file_item_preview_bc = 2131755641;
    public static final int ic_share = 2131755642;
    public static final int ic_share_beem = 2131755643;
    public static final int ic_share_send_to_chat = 2131755644;
    public static final int ic_share_send_to_self = 2131755645;
    public static final int ic_share_whatsapp = 2131755646;
    public static final int ic_store_drive = 2131755658;
    public static final int ic_team_invite_card_app_logo = 2131755661;
    public static final int ic_title_bar_back = 2131755662;
    public static final int ic_un_click = 2131755663;
    public static final int ic_unselect = 2131755664;
    public static final int ic_up = 2131755665;
    public static final int ic_ver_code_msg = 2131755666;
    public static final int ic_video_preview_bottom_pause = 2131755667;
    public static final int ic_video_preview_bottom_play = 2131755668;
    public static final int icon_empty_gmap = 2131755669;
    public static final int icon_meeting_scroll_remid_bg = 2131755670;
    public static final int icon_message_broadcast = 2131755674;
    public static final int icon_message_broadcast_white = 2131755675;
    public static final int icon_message_followed = 2131755676;
    public static final int icon_message_pinned = 2131755677;
    public static final int icon_message_pinned_white = 2131755678;
    public static final int icon_message_star_white = 2131755679;
    public static final int icon_message_starred = 2131755680;
    public static final int icon_miss_voice_call = 2131755681;
    public static final int icon_new_people_guide_files = 2131755682;
    public static final int icon_new_people_guide_pictures = 2131755683;
    public static final int ifc_logo = 2131755684;
    public static final int im_contact_detail_logo_cover = 2131755685;
    public static final int im_group_qr_code_background = 2131755686;
    public static final int im_join_create_org = 2131755687;
    public static final int im_pc_logout_icon = 2131755688;
    public static final int im_simple_qr_to_bitmap_background = 2131755689;
    public static final int image_ic_adjust = 2131755690;
    public static final int image_ic_cancel = 2131755691;
    public static final int image_ic_cancel_pressed = 2131755692;
    public static final int image_ic_delete = 2131755693;
    public static final int image_ic_mosaic = 2131755694;
    public static final int image_ic_ok = 2131755695;
    public static final int image_ic_ok_pressed = 2131755696;
    public static final int image_ic_undo = 2131755697;
    public static final int image_ic_undo_disable = 2131755698;
    public static final int img_private_info_logo = 2131755701;
    public static final int img_private_take_photo = 2131755702;
    public static final int img_welcome_team = 2131755704;
    public static final int iqc_logo = 2131755706;
    public static final int iv_album_send_button_ic = 2131755707;
    public static final int kic_ic_input_panel_send = 2131755708;
    /**
     * kit_file_detail_icon and kit_file_icon are separate sets with separate values. kit_file_icon
     * also carries key, numbers, pages and the share_ variants, so a file type mapped in one set
     * is not always present in the other.
     */
    public static final int kit_file_detail_icon_apk = 2131755709;
    public static final int kit_file_detail_icon_audio = 2131755710;
    public static final int kit_file_detail_icon_else = 2131755711;
    public static final int kit_file_detail_icon_excel = 2131755712;
    public static final int kit_file_detail_icon_pdf = 2131755713;
    public static final int kit_file_detail_icon_picture = 2131755714;
    public static final int kit_file_detail_icon_ppt = 2131755715;
    public static final int kit_file_detail_icon_txt = 2131755716;
    public static final int kit_file_detail_icon_video = 2131755717;
    public static final int kit_file_detail_icon_word = 2131755718;
    public static final int kit_file_detail_icon_zip = 2131755719;
    public static final int kit_file_icon_apk = 2131755720;
    public static final int kit_file_icon_audio = 2131755721;
    public static final int kit_file_icon_audio_empty = 2131755722;
    public static final int kit_file_icon_else = 2131755723;
    public static final int kit_file_icon_excel = 2131755724;
    public static final int kit_file_icon_key = 2131755725;
    public static final int kit_file_icon_numbers = 2131755726;
    public static final int kit_file_icon_pages = 2131755727;
    public static final int kit_file_icon_pdf = 2131755728;
    public static final int kit_file_icon_picture = 2131755729;
    public static final int kit_file_icon_ppt = 2131755730;
    public static final int kit_file_icon_share_docs = 2131755731;
    public static final int kit_file_icon_share_docslite = 2131755732;
    public static final int kit_file_icon_share_presentation = 2131755733;
    public static final int kit_file_icon_share_sheets = 2131755734;
    public static final int kit_file_icon_txt = 2131755735;
    public static final int kit_file_icon_video = 2131755736;
    public static final int kit_file_icon_word = 2131755737;
    public static final int kit_file_icon_zip = 2131755738;
    public static final int kit_gif_default = 2131755739;
    public static final int kit_ic_audio_file_message_play = 2131755740;
    public static final int kit_ic_conversation_list_read = 2131755741;
    public static final int kit_ic_conversation_member_count = 2131755742;
    public static final int kit_ic_conversation_read = 2131755743;
    public static final int kit_ic_conversation_unread = 2131755744;
    public static final int kit_ic_copy = 2131755745;
    public static final int kit_ic_delete = 2131755746;
    public static final int kit_ic_deliver_unread = 2131755747;
    public static final int kit_ic_download = 2131755748;
    public static final int kit_ic_emoji = 2131755749;
    public static final int kit_ic_emoji_delete = 2131755750;
    public static final int kit_ic_emoji_selected = 2131755751;
    public static final int kit_ic_file = 2131755752;
    public static final int kit_ic_file_audio_seek_button = 2131755753;
    public static final int kit_ic_file_message_pause_bg = 2131755754;
    public static final int kit_ic_file_message_start_bg = 2131755755;
    public static final int kit_ic_file_pause = 2131755756;
    public static final int kit_ic_file_play = 2131755757;
    public static final int kit_ic_file_retry_icon = 2131755758;
    public static final int kit_ic_forward_mark_receive = 2131755759;
    public static final int kit_ic_forward_mark_send = 2131755760;
    public static final int kit_ic_foward = 2131755761;
    public static final int kit_ic_gallery = 2131755762;
    public static final int kit_ic_gallery_album_background = 2131755763;
    public static final int kit_ic_gallery_camera = 2131755764;
    public static final int kit_ic_gallery_original_selected = 2131755765;
    public static final int kit_ic_gallery_original_unselect = 2131755766;
    public static final int kit_ic_gallery_selected = 2131755767;
    public static final int kit_ic_gif_search = 2131755768;
    public static final int kit_ic_gif_search_clear = 2131755769;
    public static final int kit_ic_gif_selected = 2131755770;
    public static final int kit_ic_gif_unselect = 2131755771;
    public static final int kit_ic_group_check = 2131755772;
    public static final int kit_ic_group_read_all = 2131755773;
    public static final int kit_ic_group_read_none = 2131755774;
    public static final int kit_ic_group_read_some = 2131755775;
    public static final int kit_ic_image_message_pause_bg = 2131755776;
    public static final int kit_ic_input_close_more = 2131755777;
    public static final int kit_ic_input_panel_send_input = 2131755778;
    public static final int kit_ic_input_panel_send_uninput = 2131755779;
    public static final int kit_ic_keyboard = 2131755780;
    public static final int kit_ic_loading = 2131755781;
    public static final int kit_ic_location = 2131755782;
    public static final int kit_ic_location_model = 2131755783;
    public static final int kit_ic_location_model_close = 2131755784;
    public static final int kit_ic_media_message_start_bg = 2131755785;
    public static final int kit_ic_mention = 2131755786;
    public static final int kit_ic_mention_selected = 2131755787;
    public static final int kit_ic_more = 2131755788;
    public static final int kit_ic_msg_forward_icon_normal = 2131755789;
    public static final int kit_ic_msg_forward_icon_pressed = 2131755790;
    public static final int kit_ic_multi_select = 2131755791;
    public static final int kit_ic_network_unavailable = 2131755792;
    public static final int kit_ic_picture_check_normal = 2131755793;
    public static final int kit_ic_picture_check_selected = 2131755794;
    public static final int kit_ic_plugin_sight = 2131755795;
    public static final int kit_ic_read = 2131755796;
    public static final int kit_ic_recall = 2131755797;
    public static final int kit_ic_recent_gif = 2131755798;
    public static final int kit_ic_reply = 2131755799;
    public static final int kit_ic_resend_warning = 2131755800;
    public static final int kit_ic_retry_icon = 2131755801;
    public static final int kit_ic_right_arrow = 2131755802;
    public static final int kit_ic_search = 2131755803;
    public static final int kit_ic_selected = 2131755804;
    public static final int kit_ic_send_status_sending = 2131755805;
    public static final int kit_ic_share = 2131755806;
    public static final int kit_ic_sticker_add = 2131755807;
    public static final int kit_ic_sticker_search_clear = 2131755808;
    public static final int kit_ic_tab_emoji = 2131755809;
    public static final int kit_ic_translate = 2131755810;
    public static final int kit_ic_undeliver_unread = 2131755811;
    public static final int kit_ic_unread = 2131755812;
    public static final int kit_ic_unread_count_small = 2131755813;
    public static final int kit_ic_video = 2131755814;
    public static final int kit_ic_video_play = 2131755815;
    public static final int kit_ic_vioce = 2131755816;
    public static final int kit_ic_voice_button_delete = 2131755817;
    public static final int kit_ic_voice_button_normal = 2131755818;
    public static final int kit_ic_voice_button_press = 2131755819;
    public static final int kit_ic_voice_delete_normal = 2131755820;
    public static final int kit_ic_voice_delete_press = 2131755821;
    public static final int kit_ic_voice_selected = 2131755822;
    public static final int kit_ic_warning = 2131755823;
    public static final int kit_icon_camera = 2131755824;
    public static final int kit_icon_voice_message_back = 2131755825;
    public static final int kit_icon_voice_message_front = 2131755826;
    public static final int kit_icon_voice_message_receiver_thumb = 2131755827;
    public static final int kit_icon_voice_message_sender_thumb = 2131755828;
    public static final int kit_img_gif_placeholder = 2131755829;
    public static final int kit_input_camera = 2131755830;
    public static final int kit_input_camera_selected = 2131755831;
    public static final int kit_link_preview_placeholder = 2131755832;
    public static final int kit_location_permission = 2131755833;
    public static final int kit_map_info_title = 2131755834;
    public static final int kit_msg_file_pause = 2131755835;
    /**
     * The kit_online_file_icon entries come in 17 pairs: a plain entry on an even value, and its
     * _on_msg form one higher. For example, apk is 2131755836 and apk_on_msg is 2131755837; zip is
     * 2131755868 and zip_on_msg is 2131755869. Together the pairs fill the unbroken span from
     * 2131755836 to 2131755869.
     */
    public static final int kit_online_file_icon_apk = 2131755836;
    public static final int kit_online_file_icon_apk_on_msg = 2131755837;
    public static final int kit_online_file_icon_audio = 2131755838;
    public static final int kit_online_file_icon_audio_on_msg = 2131755839;
    public static final int kit_online_file_icon_doc = 2131755840;
    public static final int kit_online_file_icon_doc_on_msg = 2131755841;
    public static final int kit_online_file_icon_else = 2131755842;
    public static final int kit_online_file_icon_else_on_msg = 2131755843;
    public static final int kit_online_file_icon_folder = 2131755844;
    public static final int kit_online_file_icon_folder_on_msg = 2131755845;
    public static final int kit_online_file_icon_image = 2131755846;
    public static final int kit_online_file_icon_image_on_msg = 2131755847;
    public static final int kit_online_file_icon_key = 2131755848;
    public static final int kit_online_file_icon_key_on_msg = 2131755849;
    public static final int kit_online_file_icon_keynote = 2131755850;
    public static final int kit_online_file_icon_keynote_on_msg = 2131755851;
    public static final int kit_online_file_icon_number = 2131755852;
    public static final int kit_online_file_icon_number_on_msg = 2131755853;
    public static final int kit_online_file_icon_page = 2131755854;
    public static final int kit_online_file_icon_page_on_msg = 2131755855;
    public static final int kit_online_file_icon_pdf = 2131755856;
    public static final int kit_online_file_icon_pdf_on_msg = 2131755857;
    public static final int kit_online_file_icon_ppt = 2131755858;
    public static final int kit_online_file_icon_ppt_on_msg = 2131755859;
    public static final int kit_online_file_icon_space = 2131755860;
    public static final int kit_online_file_icon_space_on_msg = 2131755861;
    public static final int kit_online_file_icon_table = 2131755862;
    public static final int kit_online_file_icon_table_on_msg = 2131755863;
    public static final int kit_online_file_icon_txt = 2131755864;
    public static final int kit_online_file_icon_txt_on_msg = 2131755865;
    public static final int kit_online_file_icon_video = 2131755866;
    public static final int kit_online_file_icon_video_on_msg = 2131755867;
    public static final int kit_online_file_icon_zip = 2131755868;
    public static final int kit_online_file_icon_zip_on_msg = 2131755869;
    public static final int kit_share_file_icon_apk = 2131755870;
    public static final int kit_share_file_icon_audio = 2131755871;
    public static final int kit_share_file_icon_else = 2131755872;
    public static final int kit_share_file_icon_key = 2131755873;
    public static final int kit_share_file_icon_numbers = 2131755874;
    public static final int kit_share_file_icon_pages = 2131755875;
    public static final int kit_share_file_icon_pdf = 2131755876;
    public static final int kit_share_file_icon_picture = 2131755877;
    public static final int kit_share_file_icon_txt = 2131755878;
    public static final int kit_share_file_icon_video = 2131755879;
    public static final int kit_share_file_icon_word = 2131755880;
    public static final int kit_share_file_icon_zip = 2131755881;
    public static final int kit_share_video_type = 2131755882;
    public static final int kit_sticker_empty_ic = 2131755883;
    public static final int login_pwd_clear_icon = 2131755884;
    public static final int login_pwd_invisible_icon = 2131755885;
    public static final int login_pwd_visible_icon = 2131755886;
    public static final int manual_clip_pomp_ic = 2131755896;
    public static final int media_download_bg = 2131755897;
    public static final int media_download_bg_outside = 2131755898;
    public static final int media_item_img_placeholder = 2131755899;
    public static final int more_white = 2131755932;
    public static final int new_poll_option_left_icon = 2131755933;
    public static final int notice_gray = 2131755935;
    public static final int rc_emoji_img_comment = 2131755936;
    public static final int rc_ic_location_item_default = 2131755937;
    public static final int rc_ic_multi_delete_enable = 2131755938;
    public static final int rc_ic_sight_player_paly = 2131755939;
    public static final int rc_multi_forward_enable = 2131755940;
    public static final int rc_nearby_checked = 2131755941;
    public static final int rc_secret_chat_title_drawable = 2131755942;
    public static final int rc_selected = 2131755943;
    public static final int rc_sight_upload_background = 2131755944;
    public static final int rc_sight_upload_cancel = 2131755945;
    public static final int rc_sight_upload_continue = 2131755946;
    public static final int rc_sticker_download_failed = 2131755947;
    public static final int rc_title_bar_more = 2131755948;
    public static final int rc_unread_count_bg_big = 2131755949;
    public static final int rc_unread_count_bg_normal = 2131755950;
    public static final int rc_unselected = 2131755951;
    public static final int rect_clip_pomp_ic = 2131755952;
    public static final int reply_list_button = 2131755953;
    public static final int reply_msg_list_select_bc = 2131755954;
    public static final int reply_msg_list_selected = 2131755955;
    public static final int ringtone_setting_select = 2131755956;
    /**
     * Each numbered series starts with an unsuffixed name, so the entry with suffix n holds the
     * base value plus n minus 1. For example, setting_chat_original_wall_bright3 = 2131755963 + 2
     * = 2131755965. The bright series (2131755963 to 2131755968) is followed directly by the dark
     * series (2131755969 to 2131755974).
     */
    public static final int setting_chat_original_wall_bright = 2131755963;
    public static final int setting_chat_original_wall_bright2 = 2131755964;
    public static final int setting_chat_original_wall_bright3 = 2131755965;
    public static final int setting_chat_original_wall_bright4 = 2131755966;
    public static final int setting_chat_original_wall_bright5 = 2131755967;
    public static final int setting_chat_original_wall_bright6 = 2131755968;
    public static final int setting_chat_original_wall_dark = 2131755969;
    public static final int setting_chat_original_wall_dark2 = 2131755970;
    public static final int setting_chat_original_wall_dark3 = 2131755971;
    public static final int setting_chat_original_wall_dark4 = 2131755972;
    public static final int setting_chat_original_wall_dark5 = 2131755973;
    public static final int setting_chat_original_wall_dark6 = 2131755974;
    /**
     * The two category series use different word orders, bright_category versus category_dark.
     * Code that assembles these names from parts has to handle both orders. Each series follows
     * the base-plus-(n minus 1) numbering: bright from 2131755975 to 2131755980, and dark from
     * 2131755981 to 2131755986.
     */
    public static final int setting_chat_wall_bright_category = 2131755975;
    public static final int setting_chat_wall_bright_category2 = 2131755976;
    public static final int setting_chat_wall_bright_category3 = 2131755977;
    public static final int setting_chat_wall_bright_category4 = 2131755978;
    public static final int setting_chat_wall_bright_category5 = 2131755979;
    public static final int setting_chat_wall_bright_category6 = 2131755980;
    public static final int setting_chat_wall_category_dark = 2131755981;
    public static final int setting_chat_wall_category_dark2 = 2131755982;
    public static final int setting_chat_wall_category_dark3 = 2131755983;
    public static final int setting_chat_wall_category_dark4 = 2131755984;
    public static final int setting_chat_wall_category_dark5 = 2131755985;
    public static final int setting_chat_wall_category_dark6 = 2131755986;
    /**
     * The thumb suffixes sort as plain strings, so setting_chat_wall_color_thumb_default lands
     * seventh in this run, at 2131755993. The run covers 2131755987 to 2131755996 with no gaps.
     */
    public static final int setting_chat_wall_color_thumb_6ab7e9 = 2131755987;
    public static final int setting_chat_wall_color_thumb_89d3cb = 2131755988;
    public static final int setting_chat_wall_color_thumb_a1c8a2 = 2131755989;
    public static final int setting_chat_wall_color_thumb_b3cde1 = 2131755990;
    public static final int setting_chat_wall_color_thumb_bebde7 = 2131755991;
    public static final int setting_chat_wall_color_thumb_d8a0ba = 2131755992;
    public static final int setting_chat_wall_color_thumb_default = 2131755993;
    public static final int setting_chat_wall_color_thumb_fdb66d = 2131755994;
    public static final int setting_chat_wall_color_thumb_feafae = 2131755995;
    public static final int setting_chat_wall_color_thumb_fed6ad = 2131755996;
    public static final int setting_chat_wall_preview_message1 = 2131755997;
    public static final int setting_chat_wall_preview_message2 = 2131755998;
    public static final int setting_chat_wall_selected = 2131755999;
    /**
     * Most sticker icons pair an _ic entry with a _selected entry one value higher, for example
     * 2131756011 and 2131756012. The manual pair is named sticker_manual_clip_ic and
     * sticker_manual_ic_selected, so appending _selected to a base name would not find its
     * selected form.
     */
    public static final int sticker_auto_clip_ic = 2131756011;
    public static final int sticker_auto_clip_ic_selected = 2131756012;
    public static final int sticker_eidt_background_ic = 2131756013;
    public static final int sticker_icon_close_bar = 2131756014;
    public static final int sticker_manual_clip_ic = 2131756015;
    public static final int sticker_manual_ic_selected = 2131756016;
    public static final int sticker_normal_ic = 2131756017;
    public static final int sticker_normal_ic_selected = 2131756018;
    /**
     * At 2131756019 this is the highest value in the class.
     */
    public static final int sticker_power_ic = 2131756019;

    /**
     * Declaring this constructor private stops Java from adding its implicit public no-argument
     * constructor, so no other class can create an instance.
     */
    private R$mipmap() {
    }
}
