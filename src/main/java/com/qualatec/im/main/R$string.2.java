/*
 * Holds a fixed table of int identifiers, one public static final field per named text entry, and
 * has no behavior of its own. The fields come in two kinds that Java treats differently. Blank
 * finals are declared without a value and assigned exactly once in the trailing static
 * initializer. The other fields get their value where they are declared, which makes them constant
 * variables. javac copies the values of constant variables into every class that reads them.
 * Reading a blank final instead loads the field from this class at runtime, and the static
 * initializer has already run by then. The numbers of both kinds form one rising series, so values
 * from the static block fall between values written inline.
 */
package com.qualatec.im.main;

/**
 * Marked final and given only a private constructor, so the type can be neither subclassed nor
 * instantiated from outside. Every member is static and is read through the class name, for
 * example R$string.app_exit.
 */
public final class R$string {

    /**
     * First of the blank finals: it has no initializer here, so its value, 2132017218, comes from
     * the static block below. Because it lacks an initializer it is not a compile-time constant.
     * That means it cannot be a case label in a switch statement or an annotation element value,
     * or appear anywhere else Java demands a constant expression.
     */
    public static final int activity_enterteamcode_tip_alreadyin;

    /**
     * Every blank final from here down to setting_wall_paper_dark_title, plus tip further down,
     * must be assigned exactly once in the static block or compilation fails. Renaming or removing
     * one of these fields means editing its assignment as well.
     */
    public static final int activity_enterteamcode_tip_cancle_text;

    /**
     * Reading any blank final, such as this one, from another class first initializes R$string and
     * runs the whole static block. The first access therefore sets every assigned field at once,
     * and later reads only load the stored int.
     */
    public static final int activity_enterteamcode_tip_confirm_text;

    public static final int activity_enterteamcode_tip_invalid_invite_code;

    public static final int activity_enterteamcode_tip_invalid_qr_code;

    public static final int activity_join_team_need_approval_tips;

    public static final int activity_scan_qr_invalid_tip;

    public static final int activity_scan_qr_no_bw_tip;

    public static final int add_team_confirm;

    public static final int app_about_beem_work;

    public static final int app_activity_chat_net_work_title_document;

    public static final int app_activity_chat_net_work_title_photo;

    public static final int app_activity_chat_net_work_title_video;

    public static final int app_activity_chat_setting_auto_media_never;

    public static final int app_activity_chat_setting_auto_media_wi_fi;

    public static final int app_activity_chat_setting_auto_media_wi_fi_and_cellular;

    public static final int app_all;

    public static final int app_beemwork_has_new_version;

    public static final int app_exit;

    public static final int app_no_content;

    public static final int app_no_new_version;

    public static final int app_string_deselect_all;

    public static final int app_string_select_all;

    public static final int app_update_later;

    public static final int app_version_name;

    public static final int app_version_update;

    public static final int auto;

    public static final int baselib_at;

    public static final int baselib_cancel;

    public static final int baselib_common_network_unavailable;

    public static final int baselib_confirm;

    public static final int baselib_feedback_limit;

    public static final int baselib_official_account_scan_failed;

    public static final int baselib_zxing_qr_can_not_recognized;

    public static final int beem_app_failed_to_save_last_seen;

    public static final int beem_app_feedback_content_limit;

    public static final int beem_app_feedback_send_error;

    public static final int beem_app_feedback_send_success;

    public static final int beem_app_feedback_time_select_limit;

    public static final int beem_app_last_seen_contacts;

    public static final int beem_app_last_seen_everyone;

    public static final int beem_app_last_seen_nobody;

    public static final int beem_app_pin_status_off;

    public static final int beem_app_pin_status_on;

    public static final int beem_arabic_en;

    public static final int beem_biological_check_error;

    public static final int beem_biological_dialog_title;

    public static final int beem_biological_set_up;

    public static final int beem_biological_set_up_guide;

    public static final int beem_business_no_valid_qr;

    public static final int beem_cancle_string;

    public static final int beem_common_discard;

    public static final int beem_common_keep_editing;

    public static final int beem_contact_select;

    public static final int beem_conversation_broadcast_default_name;

    public static final int beem_device_language;

    public static final int beem_feedback_media_image_size_limit;

    public static final int beem_feedback_media_upload_fail;

    public static final int beem_feedback_media_uploading;

    public static final int beem_feedback_media_video_duration_limit;

    public static final int beem_feedback_media_video_size_limit;

    public static final int beem_feedback_request_quit_content;

    public static final int beem_feedback_request_result_content;

    public static final int beem_feedback_result_copy;

    public static final int beem_feedback_shutdown_device_information_tips;

    public static final int beem_login_confirm_password;

    public static final int beem_login_new_password;

    public static final int beem_login_new_pwd_modify_success_tip;

    public static final int beem_login_new_pwd_modify_tip;

    public static final int beem_login_password_text;

    public static final int beem_login_please_input;

    public static final int beem_login_pwd_input_not_match_tip;

    public static final int beem_login_register_default_country_code;

    public static final int beem_login_register_default_country_name;

    public static final int beem_login_set_password;

    public static final int beem_main_current_device_offline;

    public static final int beem_main_current_device_online;

    public static final int beem_main_debug_model_input_hint;

    public static final int beem_main_log_out_error;

    public static final int beem_main_login_other_devices;

    public static final int beem_main_power_limit_setting_des;

    public static final int beem_main_scanning_qr_code;

    public static final int beem_main_setting_updated;

    public static final int beem_main_setting_updated_introduce;

    public static final int beem_main_settings;

    public static final int beem_main_settings_language;

    public static final int beem_main_team_scan_qrcode_tip1;

    public static final int beem_main_team_scan_qrcode_tip2;

    public static final int beem_media_file;

    public static final int beem_media_file_pages;

    public static final int beem_official_account_not_in_team;

    public static final int beem_ok;

    public static final int beem_setting_my_team_join_limit_hint;

    public static final int beem_setting_my_team_join_not_up_three_hint;

    public static final int beem_setting_new_contact_receive_notification_tips;

    public static final int beem_storage_cache_cleared;

    public static final int beem_storage_calculating_percent;

    public static final int beem_storage_clearing;

    public static final int beem_storage_delete_completed;

    public static final int beem_storage_delete_items;

    public static final int beem_storage_delete_items_tips;

    public static final int beem_storage_deleting;

    public static final int beem_storage_free;

    public static final int beem_storage_large_files;

    public static final int beem_storage_message_list_item_count;

    public static final int beem_storage_message_list_items_count;

    public static final int beem_storage_no_item;

    public static final int beem_storage_no_large_files;

    public static final int beem_storage_tab_photos;

    public static final int beem_storage_tab_videos;

    public static final int beem_storage_tab_voices;

    public static final int beem_tips_dialog_cancel_text;

    public static final int beem_tips_dialog_clear_text;

    public static final int beem_tips_dialog_conform_text;

    /**
     * The blank finals are declared in alphabetical order. The static block assigns them in the
     * same order and with rising values, for example 2132018460 for beem_tips_dialog_conform_text
     * and then 2132018752 for this field. A field's place among the assignments therefore matches
     * its place among these declarations.
     */
    public static final int chat_setting_auto_download_tip;

    public static final int common_business_delete_account_num_dismatch;

    public static final int common_business_state_deleting;

    public static final int common_hour;

    public static final int common_hours;

    public static final int common_network_unavailable;

    public static final int confirm_delete_account_question;

    public static final int dark;

    public static final int delete_account_confirm_remind;

    public static final int delete_account_failed_retry;

    public static final int kit_delete;

    public static final int light;

    public static final int login_choose_country_invalid_text;

    public static final int main_more_tab_calendar;

    public static final int main_more_tab_meeting;

    public static final int main_more_tab_todo;

    public static final int main_set_message_not_disturb_error_tip;

    public static final int open_browser_view_fail_tip;

    public static final int operation_failed_please_try_again;

    public static final int profile_group_not_exist;

    public static final int rc_cancel;

    public static final int rc_confirm;

    public static final int rc_cs_default;

    public static final int rc_cs_none;

    public static final int rc_fm_drive;

    public static final int rc_fm_drive_site_des;

    public static final int rc_fm_save_to;

    public static final int rc_fm_save_to_drive_set_path_failed;

    public static final int rc_fm_update;

    public static final int rc_im_conversation_private_tag;

    public static final int self_org_count_limit_tips;

    /**
     * This field and the next are declared here among the blank finals, but their numbers sit
     * inside the inline series further down. The worked numbers are at their assignments in the
     * static block.
     */
    public static final int setting_chat_wall_reset_success_tip;

    public static final int setting_chat_wall_select_set_tip;

    /**
     * These three title fields are blank finals set in the static block to 2132020675, 2132020676
     * and 2132020677. Those numbers lie between two fields that carry inline values below:
     * setting_notification_explain (2132020674) and setting_notification_show_notification
     * (2132020678).
     */
    public static final int setting_notification_group_sound_title;

    public static final int setting_notification_one_on_one_sound_title;

    public static final int setting_notification_ringtone_title;

    public static final int setting_wall_paper_bright_title;

    public static final int setting_wall_paper_color_title;

    /**
     * Last blank final in the alphabetical run; every field declared after it, apart from tip,
     * carries its value inline.
     */
    public static final int setting_wall_paper_dark_title;

    /**
     * From here on each field carries its value in the declaration, which makes it a constant
     * variable. javac replaces a read such as R$string.sun with the literal 2132020739 in the
     * calling class. Changing a number here has no effect on already compiled callers until they
     * are rebuilt. Reading one of these fields also does not by itself trigger this class's static
     * initializer.
     */
    public static final int sensors_analytics_visual_heatmap_sdk_fail = 2132020647;

    public static final int sensors_analytics_visual_mobile_name = 2132020648;

    public static final int sensors_analytics_visual_network_fail = 2132020649;

    public static final int sensors_analytics_visual_other_error = 2132020650;

    public static final int sensors_analytics_visual_parseProperty_error = 2132020651;

    public static final int sensors_analytics_visual_property_error = 2132020652;

    public static final int sensors_analytics_visual_property_switch_error = 2132020653;

    public static final int sensors_analytics_visual_regex_error = 2132020654;

    public static final int sensors_analytics_visual_sa_flutter_error = 2132020655;

    public static final int sensors_analytics_visual_sa_h5 = 2132020656;

    public static final int sensors_analytics_visual_sa_h5_error = 2132020657;

    public static final int sensors_analytics_visual_sa_h5_error_link = 2132020658;

    public static final int sensors_analytics_visual_sdk_fail = 2132020659;

    public static final int sensors_analytics_visual_switch_error = 2132020660;

    public static final int sensors_analytics_visual_wifi_name = 2132020661;

    /**
     * Inline values rise one by one as the names continue alphabetically.
     * sensors_analytics_visual_wifi_name is 2132020661 and this field is 2132020662, so a new
     * entry placed by name also has a fixed place in the number series.
     */
    public static final int sent_join_request_successful = 2132020662;

    public static final int set_alias = 2132020663;

    public static final int set_it_now = 2132020664;

    public static final int setting_chat_auto_download_media = 2132020665;

    public static final int setting_chat_reset_wall_paper = 2132020666;

    public static final int setting_chat_wall_paper = 2132020667;

    public static final int setting_chat_wall_paper_settings_title = 2132020668;

    /**
     * The inline series jumps from 2132020668 to 2132020671 here. The two numbers in between are
     * held by setting_chat_wall_reset_success_tip and setting_chat_wall_select_set_tip, which get
     * their values in the static block.
     */
    public static final int setting_delete_account = 2132020671;

    public static final int setting_notification_battery = 2132020672;

    public static final int setting_notification_call_notification_title = 2132020673;

    public static final int setting_notification_explain = 2132020674;

    /**
     * The inline values skip from 2132020674 to 2132020678 here. The three numbers in between
     * belong to the group sound, one-on-one sound and ringtone title fields, which are assigned in
     * the static block.
     */
    public static final int setting_notification_show_notification = 2132020678;

    public static final int setting_notification_show_notification_title = 2132020679;

    public static final int setting_notification_show_preview = 2132020680;

    public static final int setting_notification_show_preview_title = 2132020681;

    public static final int share_message_dialog_progress_text = 2132020702;

    public static final int share_message_dialog_share_fail_text = 2132020703;

    public static final int share_message_dialog_share_import_btn_txt = 2132020704;

    public static final int share_message_dialog_share_import_text = 2132020705;

    public static final int share_message_dialog_share_success_text = 2132020706;

    public static final int share_message_dialog_title = 2132020707;

    public static final int share_message_dialog_title_seding = 2132020708;

    public static final int share_message_time = 2132020709;

    public static final int share_message_title = 2132020710;

    public static final int side_sheet_accessibility_pane_title = 2132020711;

    public static final int side_sheet_behavior = 2132020712;

    /**
     * The srl_ entries take a contiguous run from 2132020715 through 2132020731. Because the names
     * are sorted, every footer name comes before every header name, and each group's numbers
     * follow the same order.
     */
    public static final int srl_component_falsify = 2132020715;

    public static final int srl_content_empty = 2132020716;

    public static final int srl_footer_failed = 2132020717;

    public static final int srl_footer_finish = 2132020718;

    public static final int srl_footer_loading = 2132020719;

    public static final int srl_footer_nothing = 2132020720;

    public static final int srl_footer_pulling = 2132020721;

    public static final int srl_footer_refreshing = 2132020722;

    public static final int srl_footer_release = 2132020723;

    public static final int srl_header_failed = 2132020724;

    public static final int srl_header_finish = 2132020725;

    public static final int srl_header_loading = 2132020726;

    public static final int srl_header_pulling = 2132020727;

    public static final int srl_header_refreshing = 2132020728;

    public static final int srl_header_release = 2132020729;

    public static final int srl_header_secondary = 2132020730;

    public static final int srl_header_update = 2132020731;

    public static final int start_beem = 2132020732;

    public static final int status_bar_notification_info_overflow = 2132020733;

    public static final int sticker_auto = 2132020734;

    public static final int sticker_manual = 2132020735;

    public static final int summary_collapsed_preference_list = 2132020738;

    public static final int sun = 2132020739;

    public static final int super_administrator = 2132020740;

    public static final int switch_role = 2132020742;

    public static final int system_default_channel = 2132020743;

    public static final int tab = 2132020744;

    public static final int team_admin_copy_cuccess = 2132020748;

    public static final int team_admin_des = 2132020749;

    public static final int team_admin_title = 2132020750;

    public static final int team_invite_expiration_time = 2132020751;

    public static final int team_string = 2132020752;

    public static final int template_percent = 2132020753;

    public static final int tenor_core_name = 2132020754;

    public static final int the_group_has_been_disbanded = 2132020762;

    public static final int the_user_has_leaved_from = 2132020763;

    /**
     * thu is 2132020764 and tips_has_call is 2132020785. The blank final tip, declared between
     * them, receives a number that lies inside that span.
     */
    public static final int thu = 2132020764;

    /**
     * tip is the only blank final among the inline fields. The static block gives it 2132020783,
     * which places it between thu and tips_has_call in the number series. Unlike its neighbours it
     * is read from this class at runtime. It cannot serve as a switch case label, so a switch over
     * these identifiers can use the inline neighbours as labels but not tip.
     */
    public static final int tip;

    /**
     * tips_has_call and tips_has_call_self_devices take consecutive values, 2132020785 and
     * 2132020786. Like the other inline fields, they are copied into callers when those callers
     * are compiled.
     */
    public static final int tips_has_call = 2132020785;

    public static final int tips_has_call_self_devices = 2132020786;

    public static final int tips_send_disappearing_exceed = 2132020790;

    public static final int tips_send_file_exceed = 2132020791;

    public static final int title_new_call = 2132020797;

    public static final int title_new_group_call = 2132020798;

    public static final int toast_login_success = 2132020799;

    public static final int toast_rightnumber = 2132020800;

    public static final int toast_upload_successful_txt = 2132020801;

    public static final int toast_verification_incorrect = 2132020802;

    public static final int todo_robot_message_action_error_code_operate_data_exception = 2132020876;

    public static final int todo_robot_message_action_error_code_operate_has_finished = 2132020877;

    public static final int todo_robot_message_action_error_code_operate_try_again = 2132020878;

    public static final int todo_robot_message_action_error_code_todo_has_deleted = 2132020879;

    public static final int track_the_area_to_cut = 2132020906;

    public static final int transfer_group_owner = 2132020907;

    public static final int transfer_group_owner_to = 2132020908;

    public static final int transfer_owner = 2132020909;

    public static final int tue = 2132020910;

    public static final int umbrella_conversation_title_defult = 2132020911;

    public static final int umbrella_conversation_title_discussion_group = 2132020912;

    public static final int umbrella_conversation_title_feedback = 2132020913;

    public static final int umbrella_conversation_title_system = 2132020914;

    public static final int umbrella_describe_alias = 2132020915;

    public static final int umbrella_describe_alias_hint = 2132020916;

    public static final int umbrella_describe_more = 2132020917;

    public static final int umbrella_describe_more_btn_complete = 2132020918;

    public static final int umbrella_describe_more_btn_set_fail = 2132020919;

    public static final int umbrella_describe_more_btn_set_success = 2132020920;

    public static final int umbrella_describe_more_hint = 2132020921;

    public static final int umbrella_describe_more_num = 2132020922;

    public static final int umbrella_describe_more_photo = 2132020923;

    public static final int umbrella_describe_more_photo_hint = 2132020924;

    public static final int umbrella_describe_more_save_tips = 2132020925;

    public static final int umbrella_describe_phone = 2132020926;

    public static final int umbrella_describe_phone_hint = 2132020927;

    public static final int umbrella_dialog_describe_more_cancel = 2132020928;

    public static final int umbrella_dialog_describe_more_delete = 2132020929;

    public static final int umbrella_dialog_describe_more_save = 2132020930;

    public static final int umbrella_dialog_describe_more_save_success = 2132020931;

    public static final int umbrella_main_title_add_friends = 2132020932;

    public static final int umbrella_main_title_create_group = 2132020933;

    public static final int umbrella_main_title_scan = 2132020934;

    public static final int umbrella_main_title_start_chat = 2132020935;

    public static final int umbrella_member_mention_all_member = 2132020936;

    public static final int umbrella_select_chat_bg_cancel = 2132020937;

    public static final int umbrella_select_chat_bg_origin = 2132020938;

    public static final int umbrella_select_chat_bg_send = 2132020939;

    public static final int umbrella_select_chat_bg_set = 2132020940;

    public static final int umbrella_select_chat_bg_title = 2132020941;

    public static final int unable_get_phone_tips = 2132020942;

    public static final int user_guide = 2132020947;

    public static final int user_is_not_in_the_group = 2132020948;

    public static final int v7_preference_off = 2132020949;

    public static final int v7_preference_on = 2132020950;

    public static final int verificat_text = 2132020951;

    public static final int vote_number_string = 2132020952;

    public static final int vote_number_string_without_s = 2132020953;

    public static final int welcome_create_team_txt = 2132020958;

    public static final int welcome_join_team_txt = 2132020959;

    public static final int welcome_login = 2132020960;

    public static final int welcome_product_info1 = 2132020961;

    public static final int welcome_product_info2 = 2132020962;

    public static final int welcome_product_info3 = 2132020963;

    public static final int welcome_product_info4 = 2132020964;

    public static final int welcome_rules = 2132020965;

    public static final int welcome_rules_privacy_policy = 2132020966;

    public static final int welcome_rules_terms_service = 2132020967;

    public static final int welcome_team_title = 2132020968;

    public static final int welcome_title = 2132020969;

    public static final int you_don_t_have_stick_yet = 2132020972;

    public static final int you_have_been_removed = 2132020973;

    public static final int you_have_invited_xxx_join_a_secret_chat = 2132020974;

    /**
     * Last and highest inline value, 2132020975. The highest number in the static block, tip's
     * 2132020783, is below it, so the blank finals and the inline fields share one interleaved
     * range rather than two separate ones.
     */
    public static final int you_have_sent_join_organization_request_to_administrator_please_wait_to_approval_you_can_continue_to_create_or_join_new_organization = 2132020975;

    /**
     * Empty private constructor: it blocks new R$string() from other classes, and nothing here
     * creates an instance. The fields are therefore reachable only as statics.
     */
    private R$string() {
    }

    static {
        // Runs once, when the class is initialized. tip is assigned first even though it is
        // declared near the end. Order inside this block does not matter, because no assignment
        // reads another field.
        tip = 2132020783;
        // After tip, the assignments follow declaration order with rising values, from 2132017218
        // here to 2132020684 at the end. A value's position in this list therefore matches its
        // field's position among the declarations.
        activity_enterteamcode_tip_alreadyin = 2132017218;
        activity_enterteamcode_tip_cancle_text = 2132017219;
        activity_enterteamcode_tip_confirm_text = 2132017220;
        activity_enterteamcode_tip_invalid_invite_code = 2132017222;
        activity_enterteamcode_tip_invalid_qr_code = 2132017223;
        activity_join_team_need_approval_tips = 2132017226;
        activity_scan_qr_invalid_tip = 2132017233;
        activity_scan_qr_no_bw_tip = 2132017234;
        add_team_confirm = 2132017246;
        app_about_beem_work = 2132017378;
        app_activity_chat_net_work_title_document = 2132017379;
        app_activity_chat_net_work_title_photo = 2132017380;
        app_activity_chat_net_work_title_video = 2132017381;
        app_activity_chat_setting_auto_media_never = 2132017382;
        app_activity_chat_setting_auto_media_wi_fi = 2132017383;
        app_activity_chat_setting_auto_media_wi_fi_and_cellular = 2132017384;
        app_all = 2132017385;
        app_beemwork_has_new_version = 2132017386;
        app_exit = 2132017399;
        app_no_content = 2132017420;
        app_no_new_version = 2132017422;
        app_string_deselect_all = 2132017440;
        app_string_select_all = 2132017464;
        app_update_later = 2132017478;
        app_version_name = 2132017480;
        app_version_update = 2132017481;
        auto = 2132017487;
        baselib_at = 2132017496;
        baselib_cancel = 2132017503;
        baselib_common_network_unavailable = 2132017508;
        baselib_confirm = 2132017509;
        baselib_feedback_limit = 2132017537;
        baselib_official_account_scan_failed = 2132017579;
        baselib_zxing_qr_can_not_recognized = 2132017673;
        beem_app_failed_to_save_last_seen = 2132017695;
        beem_app_feedback_content_limit = 2132017698;
        beem_app_feedback_send_error = 2132017708;
        beem_app_feedback_send_success = 2132017709;
        beem_app_feedback_time_select_limit = 2132017710;
        beem_app_last_seen_contacts = 2132017714;
        beem_app_last_seen_everyone = 2132017715;
        beem_app_last_seen_nobody = 2132017716;
        beem_app_pin_status_off = 2132017728;
        beem_app_pin_status_on = 2132017729;
        beem_arabic_en = 2132017741;
        beem_biological_check_error = 2132017744;
        beem_biological_dialog_title = 2132017745;
        beem_biological_set_up = 2132017747;
        beem_biological_set_up_guide = 2132017748;
        beem_business_no_valid_qr = 2132017782;
        beem_cancle_string = 2132017786;
        beem_common_discard = 2132017797;
        beem_common_keep_editing = 2132017798;
        beem_contact_select = 2132017896;
        beem_conversation_broadcast_default_name = 2132017910;
        beem_device_language = 2132018060;
        beem_feedback_media_image_size_limit = 2132018094;
        beem_feedback_media_upload_fail = 2132018095;
        beem_feedback_media_uploading = 2132018096;
        beem_feedback_media_video_duration_limit = 2132018097;
        beem_feedback_media_video_size_limit = 2132018098;
        beem_feedback_request_quit_content = 2132018099;
        beem_feedback_request_result_content = 2132018100;
        beem_feedback_result_copy = 2132018101;
        beem_feedback_shutdown_device_information_tips = 2132018102;
        beem_login_confirm_password = 2132018135;
        beem_login_new_password = 2132018152;
        beem_login_new_pwd_modify_success_tip = 2132018153;
        beem_login_new_pwd_modify_tip = 2132018154;
        beem_login_password_text = 2132018155;
        beem_login_please_input = 2132018157;
        beem_login_pwd_input_not_match_tip = 2132018167;
        beem_login_register_default_country_code = 2132018169;
        beem_login_register_default_country_name = 2132018170;
        beem_login_set_password = 2132018175;
        beem_main_current_device_offline = 2132018194;
        beem_main_current_device_online = 2132018195;
        beem_main_debug_model_input_hint = 2132018197;
        beem_main_log_out_error = 2132018206;
        beem_main_login_other_devices = 2132018207;
        beem_main_power_limit_setting_des = 2132018223;
        beem_main_scanning_qr_code = 2132018225;
        beem_main_setting_updated = 2132018226;
        beem_main_setting_updated_introduce = 2132018227;
        beem_main_settings = 2132018228;
        beem_main_settings_language = 2132018231;
        beem_main_team_scan_qrcode_tip1 = 2132018281;
        beem_main_team_scan_qrcode_tip2 = 2132018282;
        beem_media_file = 2132018290;
        beem_media_file_pages = 2132018291;
        beem_official_account_not_in_team = 2132018322;
        beem_ok = 2132018335;
        beem_setting_my_team_join_limit_hint = 2132018409;
        beem_setting_my_team_join_not_up_three_hint = 2132018410;
        beem_setting_new_contact_receive_notification_tips = 2132018414;
        beem_storage_cache_cleared = 2132018425;
        beem_storage_calculating_percent = 2132018428;
        beem_storage_clearing = 2132018431;
        beem_storage_delete_completed = 2132018432;
        beem_storage_delete_items = 2132018433;
        beem_storage_delete_items_tips = 2132018434;
        beem_storage_deleting = 2132018435;
        beem_storage_free = 2132018436;
        beem_storage_large_files = 2132018437;
        beem_storage_message_list_item_count = 2132018438;
        beem_storage_message_list_items_count = 2132018439;
        beem_storage_no_item = 2132018441;
        beem_storage_no_large_files = 2132018442;
        beem_storage_tab_photos = 2132018446;
        beem_storage_tab_videos = 2132018447;
        beem_storage_tab_voices = 2132018448;
        beem_tips_dialog_cancel_text = 2132018458;
        beem_tips_dialog_clear_text = 2132018459;
        beem_tips_dialog_conform_text = 2132018460;
        // The block follows the declarations' alphabetical order, so
        // chat_setting_auto_download_tip comes after the last beem_* entry. Its value is higher
        // than the 2132018460 before it, so alphabetical and numeric order agree here too.
        chat_setting_auto_download_tip = 2132018752;
        common_business_delete_account_num_dismatch = 2132018808;
        common_business_state_deleting = 2132018820;
        common_hour = 2132018843;
        common_hours = 2132018844;
        common_network_unavailable = 2132018848;
        confirm_delete_account_question = 2132018863;
        dark = 2132018935;
        delete_account_confirm_remind = 2132018977;
        delete_account_failed_retry = 2132018978;
        kit_delete = 2132019232;
        light = 2132019346;
        login_choose_country_invalid_text = 2132019360;
        main_more_tab_calendar = 2132019385;
        main_more_tab_meeting = 2132019386;
        main_more_tab_todo = 2132019387;
        main_set_message_not_disturb_error_tip = 2132019388;
        open_browser_view_fail_tip = 2132019827;
        operation_failed_please_try_again = 2132019830;
        profile_group_not_exist = 2132019918;
        rc_cancel = 2132019995;
        rc_confirm = 2132020011;
        rc_cs_default = 2132020044;
        rc_cs_none = 2132020051;
        rc_fm_drive = 2132020243;
        rc_fm_drive_site_des = 2132020244;
        rc_fm_save_to = 2132020248;
        rc_fm_save_to_drive_set_path_failed = 2132020251;
        rc_fm_update = 2132020253;
        rc_im_conversation_private_tag = 2132020266;
        // self_org_count_limit_tips gets 2132020556, the last assignment below the lowest inline
        // value, 2132020647 for sensors_analytics_visual_heatmap_sdk_fail. Every assignment after
        // it is above that value and interleaves with the inline fields.
        self_org_count_limit_tips = 2132020556;
        // 2132020669 and 2132020670 sit between setting_chat_wall_paper_settings_title
        // (2132020668) and setting_delete_account (2132020671), both of which are set inline. A
        // search for a field by its number must cover this block as well as the declarations.
        setting_chat_wall_reset_success_tip = 2132020669;
        setting_chat_wall_select_set_tip = 2132020670;
        // These three take the numbers just after setting_notification_explain's inline value.
        // Their fields are declared among the blank finals near the other setting_ entries, not
        // beside the inline notification fields they fall between by number.
        setting_notification_group_sound_title = 2132020675;
        setting_notification_one_on_one_sound_title = 2132020676;
        setting_notification_ringtone_title = 2132020677;
        setting_wall_paper_bright_title = 2132020682;
        setting_wall_paper_color_title = 2132020683;
        // Last assignment in the block. setting_wall_paper_bright_title,
        // setting_wall_paper_color_title and this field get 2132020682 to 2132020684, just above
        // setting_notification_show_preview_title's inline 2132020681. The next inline value after
        // that is 2132020702, for share_message_dialog_progress_text.
        setting_wall_paper_dark_title = 2132020684;
    }
}
