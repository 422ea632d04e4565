package com.qualatec.ultracalendar;

public final class R {
    private R() {}

    public static final class mipmap {
        private mipmap() {}

        public static final int add_guest = 2131755008;
        public static final int app_img_splash_new_bg = 2131755019;
        public static final int app_img_splash_new_logo = 2131755020;
        public static final int app_img_splash_new_logo_word = 2131755021;
        public static final int arrow_down = 2131755023;
        public static final int back = 2131755027;
        public static final int back_white = 2131755028;
        public static final int banner_apr = 2131755029;
        public static final int banner_aug = 2131755030;
        public static final int banner_dec = 2131755031;
        public static final int banner_feb = 2131755032;
        public static final int banner_jan = 2131755033;
        public static final int banner_jul = 2131755034;
        public static final int banner_jun = 2131755035;
        public static final int banner_mar = 2131755036;
        public static final int banner_may = 2131755037;
        public static final int banner_nov = 2131755038;
        public static final int banner_oct = 2131755039;
        public static final int banner_sep = 2131755040;
        public static final int baselib_permission_dialog2_bkg = 2131755041;
        public static final int beem_app_ic_dialog_progress = 2131755042;
        public static final int beem_contact_kit_ic_detault_header_place_holder = 2131755049;
        public static final int beem_contact_kit_ic_select_country_delete = 2131755056;
        public static final int bm_cl_attachment_delete = 2131755079;
        public static final int bm_cl_attachment_warn = 2131755080;
        public static final int bm_cl_circle_accept = 2131755081;
        public static final int bm_cl_circle_refuse = 2131755082;
        public static final int bm_cl_down_arrow = 2131755083;
        public static final int bm_cl_draw_right_more = 2131755084;
        public static final int bm_cl_gif_default = 2131755085;
        public static final int bm_cl_main_right_draw_moth = 2131755086;
        public static final int bm_cl_main_right_draw_moth_select = 2131755087;
        public static final int bm_cl_main_right_draw_subscribe = 2131755088;
        public static final int bm_cl_main_right_draw_subscribe_un_select = 2131755089;
        public static final int bm_cl_main_right_draw_three_day = 2131755090;
        public static final int bm_cl_main_right_draw_week = 2131755091;
        public static final int bm_cl_main_right_draw_week_select = 2131755092;
        public static final int bm_cl_organize_go = 2131755093;
        public static final int bm_cl_repeat_go_right = 2131755094;
        public static final int bm_cl_right_draw_day = 2131755095;
        public static final int bm_cl_right_draw_day_select = 2131755096;
        public static final int bm_cl_right_draw_schedule = 2131755097;
        public static final int bm_cl_right_draw_schedule_select = 2131755098;
        public static final int bm_cl_schedule_add = 2131755099;
        public static final int bm_cl_schedule_add_attachments = 2131755100;
        public static final int bm_cl_schedule_add_attachments_unclick = 2131755101;
        public static final int bm_cl_setting_arrow = 2131755102;
        public static final int bm_cl_setting_item_arrow = 2131755103;
        public static final int bm_cl_subscribe_purple = 2131755104;
        public static final int bm_cl_up_arrow = 2131755105;
        public static final int bmcl_actionbar_goto_current = 2131755106;
        public static final int bmcl_actionbar_left_side_icon = 2131755107;
        public static final int bmcl_actionbar_right_bar = 2131755108;
        public static final int bmcl_actionbar_search = 2131755109;
        public static final int bmcl_flow_button = 2131755110;
        public static final int bu_actionbar_local_event = 2131755111;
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
        public static final int bu_item_checked = 2131755126;
        public static final int bu_schedule_local_event = 2131755127;
        public static final int checked_circle = 2131755156;
        public static final int circle = 2131755157;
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
        public static final int create_event_add_attachments = 2131755185;
        public static final int create_event_add_people = 2131755186;
        public static final int create_event_close = 2131755187;
        public static final int create_event_description = 2131755188;
        public static final int create_event_no_video = 2131755189;
        public static final int create_event_notification = 2131755190;
        public static final int create_event_repeat = 2131755191;
        public static final int create_event_time = 2131755192;
        public static final int create_event_warn = 2131755193;
        public static final int edit_white = 2131755197;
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
        public static final int forward = 2131755453;
        public static final int forward_white = 2131755457;
        public static final int ic_appbar_back = 2131755465;
        public static final int ic_appbar_back_light = 2131755466;
        public static final int ic_baselib_album = 2131755471;
        public static final int ic_baselib_take_photo = 2131755472;
        public static final int ic_clear_edit = 2131755494;
        public static final int ic_detault_group_header_place_holder = 2131755503;
        public static final int ic_guest_cancel = 2131755531;
        public static final int ic_launcher = 2131755546;
        public static final int ic_launcher_round = 2131755550;
        public static final int ic_save_to_drive_toast = 2131755627;
        public static final int ic_scan_corner_left_bottom = 2131755629;
        public static final int ic_scan_corner_left_top = 2131755630;
        public static final int ic_scan_corner_right_bottom = 2131755631;
        public static final int ic_scan_corner_right_top = 2131755632;
        public static final int ic_title_bar_back = 2131755662;
        public static final int kit_ic_emoji_delete = 2131755750;
        public static final int more_white = 2131755932;
        public static final int next_arrow = 2131755934;
        public static final int rc_ic_sight_player_paly = 2131755939;
        public static final int schedule_detail_camera_purple = 2131755957;
        public static final int schedule_detail_copy = 2131755958;
        public static final int schedule_detail_man = 2131755959;
        public static final int schedule_detail_men = 2131755960;
        public static final int small_arrow = 2131756000;
        public static final int ultra_actionbar_down_arrow = 2131756020;
        public static final int ultra_actionbar_up_arrow = 2131756021;
    }

    public static final class plurals {
        private plurals() {}

        public static final int bm_cl_schedule_detail_guest_num = 2131886080;
        public static final int exo_controls_fastforward_by_amount_description = 2131886081;
        public static final int exo_controls_rewind_by_amount_description = 2131886082;
        public static final int joda_time_android_abbrev_in_num_days = 2131886083;
        public static final int joda_time_android_abbrev_in_num_hours = 2131886084;
        public static final int joda_time_android_abbrev_in_num_minutes = 2131886085;
        public static final int joda_time_android_abbrev_in_num_seconds = 2131886086;
        public static final int joda_time_android_abbrev_num_days_ago = 2131886087;
        public static final int joda_time_android_abbrev_num_hours_ago = 2131886088;
        public static final int joda_time_android_abbrev_num_minutes_ago = 2131886089;
        public static final int joda_time_android_abbrev_num_seconds_ago = 2131886090;
        public static final int joda_time_android_duration_hours = 2131886091;
        public static final int joda_time_android_duration_minutes = 2131886092;
        public static final int joda_time_android_duration_seconds = 2131886093;
        public static final int joda_time_android_in_num_days = 2131886094;
        public static final int joda_time_android_in_num_hours = 2131886095;
        public static final int joda_time_android_in_num_minutes = 2131886096;
        public static final int joda_time_android_in_num_seconds = 2131886097;
        public static final int joda_time_android_num_days_ago = 2131886098;
        public static final int joda_time_android_num_hours_ago = 2131886099;
        public static final int joda_time_android_num_minutes_ago = 2131886100;
        public static final int joda_time_android_num_seconds_ago = 2131886101;
        public static final int mtrl_badge_content_description = 2131886102;
    }

    public static final class xml {
        private xml() {}

        public static final int appsflyer_backup_rules = 2132213760;
        public static final int ga_ad_services_config = 2132213765;
        public static final int network_security_config = 2132213770;
    }
}
