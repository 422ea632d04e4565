/*
 * Holds integer identifiers for the app's mipmap image resources, one public static final int per
 * image, for Android calls that take a resource ID, such as setting an image on a view. Nothing is
 * computed at run time: each value is a constant expression, so javac copies it into every class
 * that reads it, and a caller compiled against an older copy keeps the old number until it is
 * rebuilt. No field depends on another, so the constants can be read in any order.
 */
package com.qualatec.ultrameeting;

/**
 * Fields are listed in alphabetical order of name, and their values rise strictly in that same
 * order from 0x7f10000b to 0x7f1003f6, with no value repeated. All share the upper half 0x7f10, so
 * they cannot equal a value from R$plurals (0x7f12...), R$raw (0x7f13...) or R$xml (0x7f17...).
 * None is 0, so 0 never collides with any of them.
 */
public final class R$mipmap {
  /**
   * The three splash constants (0x7f10000b, 0x7f10000c, 0x7f10000d) are independent, and a caller
   * has to reference each one by name.
   */
  public static final int app_img_splash_new_bg = 0x7f10000b;

  public static final int app_img_splash_new_logo = 0x7f10000c;

  public static final int app_img_splash_new_logo_word = 0x7f10000d;

  /**
   * The step from 0x7f10000d to 0x7f100010 is 3, not 1, so the values have gaps, and an ID cannot
   * be reached by adding an offset to its neighbour.
   */
  public static final int audio_disable_ic = 0x7f100010;

  /**
   * The plain and _dis forms happen to be one apart (0x7f100011, 0x7f100012), but nothing here
   * guarantees that, so code switching state should name the constant it wants.
   */
  public static final int audio_earphone = 0x7f100011;

  public static final int audio_earphone_dis = 0x7f100012;

  public static final int baselib_permission_dialog2_bkg = 0x7f100021;

  public static final int beem_app_ic_dialog_progress = 0x7f100022;

  public static final int beem_contact_kit_ic_detault_header_place_holder = 0x7f100029;

  public static final int beem_contact_kit_ic_select_country_delete = 0x7f100030;

  public static final int beem_ic_meeting_scroll_remind_bg = 0x7f100039;

  public static final int beem_ic_meeting_scroll_reminder = 0x7f10003a;

  /**
   * The bu_common_file_icon_ set is one unbroken run of fourteen values, from 0x7f100068 for apk
   * to 0x7f100075 for zip; code mapping a file type to an icon must pick the name itself, with
   * _else as the one not tied to a type.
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

  /**
   * call_end_meeting at 0x7f10007e is followed by call_members at 0x7f100080, skipping 0x7f10007f,
   * another place where the values are not dense.
   */
  public static final int call_audio_close = 0x7f10007b;

  public static final int call_audio_open = 0x7f10007c;

  public static final int call_chat_room = 0x7f10007d;

  public static final int call_end_meeting = 0x7f10007e;

  public static final int call_members = 0x7f100080;

  public static final int call_mic_close_lock = 0x7f100081;

  public static final int call_speaker_img = 0x7f100082;

  /**
   * The plain, _bad and _medium network-state images are separate constants from 0x7f100083 to
   * 0x7f100085; the plain one has no suffix, so each state must be mapped to its name explicitly.
   */
  public static final int call_title_netstate = 0x7f100083;

  public static final int call_title_netstate_bad = 0x7f100084;

  public static final int call_title_netstate_medium = 0x7f100085;

  public static final int call_user_mic_close = 0x7f100086;

  public static final int call_user_mic_close_lock = 0x7f100087;

  public static final int call_user_mic_open = 0x7f100088;

  public static final int call_video_close = 0x7f100089;

  public static final int call_video_open = 0x7f10008a;

  /**
   * Nineteen common_business_emoji_tab_ constants run from 0x7f100099 to 0x7f1000ab as _selected
   * and _unselected pairs per category, except common_business_emoji_tab_selected at 0x7f1000a5,
   * which has no _unselected partner, so code building names by pattern needs its own case for it.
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

  public static final int custom_video_pause_icon = 0x7f1000ba;

  /**
   * The emoji_tab_ set repeats the same nineteen suffixes with other values (0x7f1000be to
   * 0x7f1000d0), so an ID from one set never equals its namesake in the other.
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

  /**
   * ic_appbar_back, ic_appbar_back_light and ic_title_bar_back (0x7f10028e) each have their own
   * value, and nothing links them.
   */
  public static final int ic_appbar_back = 0x7f1001c9;

  public static final int ic_appbar_back_light = 0x7f1001ca;

  public static final int ic_audio_disable = 0x7f1001cc;

  public static final int ic_baselib_album = 0x7f1001cf;

  public static final int ic_baselib_take_photo = 0x7f1001d0;

  public static final int ic_detault_group_header_place_holder = 0x7f1001ef;

  /**
   * These eight constants form one unbroken run from 0x7f100211 to 0x7f100218, covering open and
   * close pairs for camera and speak, a speak_close_ban variant, more, and set_top with
   * set_no_top.
   */
  public static final int ic_item_member_camera_close = 0x7f100211;

  public static final int ic_item_member_camera_open = 0x7f100212;

  public static final int ic_item_member_more = 0x7f100213;

  public static final int ic_item_member_set_no_top = 0x7f100214;

  public static final int ic_item_member_set_top = 0x7f100215;

  public static final int ic_item_member_speak_close = 0x7f100216;

  public static final int ic_item_member_speak_close_ban = 0x7f100217;

  public static final int ic_item_member_speak_open = 0x7f100218;

  public static final int ic_launcher = 0x7f10021a;

  public static final int ic_launcher_round = 0x7f10021e;

  public static final int ic_loading = 0x7f100224;

  /**
   * ic_lower_hand at 0x7f100226 sits well before ic_raise_hand at 0x7f100260 only because of name
   * order, so a position in this list does not show which images go together.
   */
  public static final int ic_lower_hand = 0x7f100226;

  public static final int ic_meeting_link_copy = 0x7f100240;

  public static final int ic_meeting_more = 0x7f100241;

  public static final int ic_meeting_more_unread = 0x7f100242;

  public static final int ic_pause_recording = 0x7f100254;

  public static final int ic_raise_hand = 0x7f100260;

  public static final int ic_raise_hand_colored = 0x7f100261;

  public static final int ic_rating_cancel = 0x7f100262;

  public static final int ic_rating_pentagram = 0x7f100263;

  public static final int ic_rating_pentagram_select = 0x7f100264;

  public static final int ic_recording = 0x7f100266;

  public static final int ic_save_to_drive_toast = 0x7f10026b;

  public static final int ic_scan_corner_left_bottom = 0x7f10026d;

  public static final int ic_scan_corner_left_top = 0x7f10026e;

  public static final int ic_scan_corner_right_bottom = 0x7f10026f;

  public static final int ic_scan_corner_right_top = 0x7f100270;

  /**
   * Camera and microphone each have plain, _disable and _false images under the ic_start_ prefix
   * here and again under start_ names near the end from 0x7f1003e1; the two sets have different
   * values, so an equality check against one set does not match the other.
   */
  public static final int ic_start_camera = 0x7f10027f;

  public static final int ic_start_camera_disable = 0x7f100280;

  public static final int ic_start_camera_false = 0x7f100281;

  /**
   * This pair has only _open and _close, while the start_meeting_call_audio_ set further down also
   * has a _disable form at 0x7f1003e5.
   */
  public static final int ic_start_meeting_call_audio_close = 0x7f100282;

  public static final int ic_start_meeting_call_audio_open = 0x7f100283;

  public static final int ic_start_meeting_turn_camera = 0x7f100284;

  public static final int ic_start_microphone = 0x7f100285;

  public static final int ic_start_microphone_disable = 0x7f100286;

  public static final int ic_start_microphone_false = 0x7f100287;

  /**
   * Starting, stopping, pausing and the active state of recording are four separate IDs:
   * 0x7f100288, 0x7f100289, 0x7f100254 and 0x7f100266.
   */
  public static final int ic_start_recording = 0x7f100288;

  public static final int ic_stop_recording = 0x7f100289;

  public static final int ic_title_bar_back = 0x7f10028e;

  public static final int icon_meeting_share_file_tips = 0x7f100297;

  public static final int icon_meeting_share_start = 0x7f100298;

  public static final int icon_meeting_share_stop = 0x7f100299;

  public static final int img_placeholder = 0x7f1002b4;

  public static final int img_speak = 0x7f1002b7;

  public static final int img_whiteboard_pencil_color_bg = 0x7f1002b9;

  public static final int kit_ic_emoji_delete = 0x7f1002e6;

  public static final int main_book_meeting_ic = 0x7f10036f;

  public static final int main_join_meeting_ic = 0x7f100374;

  public static final int main_no_meeting_ic = 0x7f100375;

  public static final int main_quick_meeting_ic = 0x7f100376;

  public static final int main_setting_ic = 0x7f100377;

  public static final int meeting_barrage_close = 0x7f10037c;

  public static final int meeting_barrage_emoji = 0x7f10037d;

  public static final int meeting_barrage_messages = 0x7f10037e;

  public static final int meeting_barrage_open = 0x7f10037f;

  public static final int meeting_host_img = 0x7f100380;

  public static final int meeting_ic_emoji = 0x7f100381;

  public static final int meeting_ic_emoji_selected = 0x7f100382;

  public static final int meeting_ic_group_check = 0x7f100383;

  public static final int meeting_ic_input_panel_send_input = 0x7f100384;

  public static final int meeting_ic_input_panel_send_uninput = 0x7f100385;

  public static final int meeting_ic_loading = 0x7f100386;

  public static final int meeting_ic_warning = 0x7f100387;

  public static final int meeting_inivite_button_ic = 0x7f100388;

  /**
   * Microphone images are spread over several prefixes, each with its own values:
   * meeting_main_mic_close is 0x7f100389, while mic_close is 0x7f10039a and call_user_mic_close is
   * 0x7f100086.
   */
  public static final int meeting_main_mic_close = 0x7f100389;

  public static final int meeting_main_mic_open = 0x7f10038a;

  public static final int meeting_main_unmute = 0x7f10038b;

  public static final int meeting_main_unmute_lock = 0x7f10038c;

  public static final int meeting_member_group_indicator_down = 0x7f10038d;

  public static final int meeting_member_group_indicator_right = 0x7f10038e;

  public static final int meeting_member_group_waiting_more = 0x7f10038f;

  public static final int meeting_scren_share_ic = 0x7f100390;

  public static final int meeting_scren_share_stop_ic = 0x7f100391;

  public static final int meeting_share_img = 0x7f100392;

  public static final int meeting_shrink = 0x7f100393;

  public static final int meeting_shrink_disable = 0x7f100394;

  public static final int meeting_switch_camera = 0x7f100395;

  public static final int meeting_title_more = 0x7f100396;

  public static final int meeting_top_title_drawable_start_ic = 0x7f100397;

  public static final int meeting_video_telephone_status = 0x7f100398;

  public static final int meeting_zhanwei = 0x7f100399;

  public static final int mic_close = 0x7f10039a;

  public static final int mic_open = 0x7f10039b;

  public static final int rc_ic_sight_player_paly = 0x7f1003a3;

  public static final int screen_share_stop_button_ic = 0x7f1003b9;

  public static final int select_ic = 0x7f1003ba;

  public static final int start_camera_disable_ic = 0x7f1003e1;

  public static final int start_camera_false_ic = 0x7f1003e2;

  public static final int start_camera_ic = 0x7f1003e3;

  /**
   * start_meeting_call_audio_disable exists only under this prefix; the
   * ic_start_meeting_call_audio_ pair has no disabled form.
   */
  public static final int start_meeting_call_audio_close = 0x7f1003e4;

  public static final int start_meeting_call_audio_disable = 0x7f1003e5;

  public static final int start_meeting_call_audio_open = 0x7f1003e6;

  public static final int start_microphone = 0x7f1003e7;

  public static final int start_microphone_disable_ic = 0x7f1003e8;

  public static final int start_microphone_false = 0x7f1003e9;

  public static final int start_or_join_meeting_close_ic = 0x7f1003ea;

  /**
   * unselect_ic holds the highest value in the class, 0x7f1003f6, far from select_ic at
   * 0x7f1003ba, so the pair cannot be stepped between by arithmetic.
   */
  public static final int unselect_ic = 0x7f1003f6;

  /**
   * The private constructor stops instances from being made outside the class; every member is
   * static, so an instance would hold nothing.
   */
  private R$mipmap() {
  }
}
