/*
 * Holds integer identifiers for image resources as public static final int constants, so other
 * code can name an image by a field instead of by a raw number. Each initializer is a constant
 * expression, so the Java compiler copies the number into every class that reads the field, and a
 * changed value only reaches those classes once they are recompiled as well. The values rise
 * strictly from field to field, so no two fields share a number and a lookup by value can never
 * match two names. The class is final with a private constructor, so it serves only as a namespace
 * and never has instances.
 */
package com.qualatec.rtc.meetingkit;

/**
 * The values rise in the same order as the field names sort alphabetically, from
 * app_img_splash_new_bg at 2131755019 up to unselect_ic at 2131756022, so a new field placed by
 * name must also receive a number that fits between its neighbours.
 */
public final class R$mipmap {
  /**
   * These three fields take the consecutive values 2131755019, 2131755020 and 2131755021, but the
   * next field jumps to 2131755024, so a value can never be derived by adding an offset to a
   * neighbour and must always be read through its own field.
   */
  public static final int app_img_splash_new_bg = 2131755019;

  public static final int app_img_splash_new_logo = 2131755020;

  public static final int app_img_splash_new_logo_word = 2131755021;

  public static final int audio_disable_ic = 2131755024;

  /**
   * audio_earphone and audio_earphone_dis are separate constants with separate numbers, 2131755025
   * and 2131755026, so moving from one to the other means swapping the whole identifier, not
   * changing part of it.
   */
  public static final int audio_earphone = 2131755025;

  public static final int audio_earphone_dis = 2131755026;

  public static final int baselib_permission_dialog2_bkg = 2131755041;

  public static final int beem_app_ic_dialog_progress = 2131755042;

  public static final int beem_contact_kit_ic_detault_header_place_holder = 2131755049;

  public static final int beem_contact_kit_ic_select_country_delete = 2131755056;

  public static final int beem_ic_meeting_scroll_remind_bg = 2131755065;

  public static final int beem_ic_meeting_scroll_reminder = 2131755066;

  /**
   * The bu_common_file_icon fields run without a gap from 2131755112 (apk) to 2131755125 (zip),
   * one constant for each of the fourteen suffixes in alphabetical order, and code choosing one of
   * them has to name the field for each case.
   */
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

  /**
   * The call_ fields span 2131755131 to 2131755146 with one gap, as call_end_meeting is 2131755134
   * and call_members is 2131755136; several come as close and open pairs whose numbers are one
   * apart, close first.
   */
  public static final int call_audio_close = 2131755131;

  public static final int call_audio_open = 2131755132;

  public static final int call_chat_room = 2131755133;

  public static final int call_end_meeting = 2131755134;

  public static final int call_members = 2131755136;

  public static final int call_mic_close_lock = 2131755137;

  public static final int call_speaker_img = 2131755138;

  /**
   * call_title_netstate, call_title_netstate_bad and call_title_netstate_medium hold 2131755139,
   * 2131755140 and 2131755141; their order follows the alphabetical order of the names, not any
   * ranking the suffixes might suggest.
   */
  public static final int call_title_netstate = 2131755139;

  public static final int call_title_netstate_bad = 2131755140;

  public static final int call_title_netstate_medium = 2131755141;

  public static final int call_user_mic_close = 2131755142;

  public static final int call_user_mic_close_lock = 2131755143;

  public static final int call_user_mic_open = 2131755144;

  public static final int call_video_close = 2131755145;

  public static final int call_video_open = 2131755146;

  /**
   * The common_business_emoji_tab fields come in selected and unselected pairs of consecutive
   * numbers, selected first, for example activity at 2131755161 and 2131755162;
   * common_business_emoji_tab_selected at 2131755173 is the one field in the group without an
   * unselected partner.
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

  public static final int custom_video_pause_icon = 2131755194;

  /**
   * The emoji_tab fields repeat the suffixes of the common_business_emoji_tab group, but each one
   * has its own value, for example emoji_tab_activity_selected is 2131755198 while
   * common_business_emoji_tab_activity_selected is 2131755161, so a field from one group cannot
   * stand in for its namesake in the other.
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

  /**
   * The ic_ fields start here at 2131755465 and are not contiguous, for example ic_audio_disable
   * at 2131755468 follows ic_appbar_back_light at 2131755466.
   */
  public static final int ic_appbar_back = 2131755465;

  public static final int ic_appbar_back_light = 2131755466;

  public static final int ic_audio_disable = 2131755468;

  public static final int ic_baselib_album = 2131755471;

  public static final int ic_baselib_take_photo = 2131755472;

  public static final int ic_detault_group_header_place_holder = 2131755503;

  /**
   * The ic_item_member fields form one run without a gap from 2131755537 to 2131755544, eight
   * constants in name order.
   */
  public static final int ic_item_member_camera_close = 2131755537;

  public static final int ic_item_member_camera_open = 2131755538;

  public static final int ic_item_member_more = 2131755539;

  public static final int ic_item_member_set_no_top = 2131755540;

  public static final int ic_item_member_set_top = 2131755541;

  public static final int ic_item_member_speak_close = 2131755542;

  public static final int ic_item_member_speak_close_ban = 2131755543;

  public static final int ic_item_member_speak_open = 2131755544;

  public static final int ic_launcher = 2131755546;

  public static final int ic_launcher_round = 2131755550;

  public static final int ic_loading = 2131755556;

  public static final int ic_lower_hand = 2131755558;

  public static final int ic_meeting_link_copy = 2131755584;

  public static final int ic_meeting_more = 2131755585;

  public static final int ic_meeting_more_unread = 2131755586;

  public static final int ic_pause_recording = 2131755604;

  public static final int ic_raise_hand = 2131755616;

  public static final int ic_raise_hand_colored = 2131755617;

  public static final int ic_rating_cancel = 2131755618;

  public static final int ic_rating_pentagram = 2131755619;

  public static final int ic_rating_pentagram_select = 2131755620;

  public static final int ic_recording = 2131755622;

  public static final int ic_save_to_drive_toast = 2131755627;

  /**
   * The four ic_scan_corner fields take the consecutive values 2131755629 to 2131755632, in the
   * order left_bottom, left_top, right_bottom, right_top.
   */
  public static final int ic_scan_corner_left_bottom = 2131755629;

  public static final int ic_scan_corner_left_top = 2131755630;

  public static final int ic_scan_corner_right_bottom = 2131755631;

  public static final int ic_scan_corner_right_top = 2131755632;

  /**
   * ic_start_camera, ic_start_camera_disable and ic_start_camera_false take three consecutive
   * values from 2131755647, and ic_start_microphone with the same two suffixes repeats the pattern
   * from 2131755653.
   */
  public static final int ic_start_camera = 2131755647;

  public static final int ic_start_camera_disable = 2131755648;

  public static final int ic_start_camera_false = 2131755649;

  public static final int ic_start_meeting_call_audio_close = 2131755650;

  public static final int ic_start_meeting_call_audio_open = 2131755651;

  public static final int ic_start_meeting_turn_camera = 2131755652;

  public static final int ic_start_microphone = 2131755653;

  public static final int ic_start_microphone_disable = 2131755654;

  public static final int ic_start_microphone_false = 2131755655;

  public static final int ic_start_recording = 2131755656;

  public static final int ic_stop_recording = 2131755657;

  public static final int ic_title_bar_back = 2131755662;

  public static final int icon_meeting_share_file_tips = 2131755671;

  public static final int icon_meeting_share_start = 2131755672;

  public static final int icon_meeting_share_stop = 2131755673;

  public static final int img_placeholder = 2131755700;

  public static final int img_speak = 2131755703;

  public static final int img_whiteboard_pencil_color_bg = 2131755705;

  public static final int kit_ic_emoji_delete = 2131755750;

  public static final int main_book_meeting_ic = 2131755887;

  public static final int main_join_meeting_ic = 2131755892;

  public static final int main_no_meeting_ic = 2131755893;

  public static final int main_quick_meeting_ic = 2131755894;

  public static final int main_setting_ic = 2131755895;

  /**
   * The meeting_ fields run without a gap from 2131755900 to 2131755929, and mic_close and
   * mic_open continue straight on at 2131755930 and 2131755931.
   */
  public static final int meeting_barrage_close = 2131755900;

  public static final int meeting_barrage_emoji = 2131755901;

  public static final int meeting_barrage_messages = 2131755902;

  public static final int meeting_barrage_open = 2131755903;

  public static final int meeting_host_img = 2131755904;

  public static final int meeting_ic_emoji = 2131755905;

  public static final int meeting_ic_emoji_selected = 2131755906;

  public static final int meeting_ic_group_check = 2131755907;

  public static final int meeting_ic_input_panel_send_input = 2131755908;

  public static final int meeting_ic_input_panel_send_uninput = 2131755909;

  public static final int meeting_ic_loading = 2131755910;

  public static final int meeting_ic_warning = 2131755911;

  public static final int meeting_inivite_button_ic = 2131755912;

  public static final int meeting_main_mic_close = 2131755913;

  public static final int meeting_main_mic_open = 2131755914;

  public static final int meeting_main_unmute = 2131755915;

  public static final int meeting_main_unmute_lock = 2131755916;

  public static final int meeting_member_group_indicator_down = 2131755917;

  public static final int meeting_member_group_indicator_right = 2131755918;

  public static final int meeting_member_group_waiting_more = 2131755919;

  public static final int meeting_scren_share_ic = 2131755920;

  public static final int meeting_scren_share_stop_ic = 2131755921;

  public static final int meeting_share_img = 2131755922;

  public static final int meeting_shrink = 2131755923;

  public static final int meeting_shrink_disable = 2131755924;

  public static final int meeting_switch_camera = 2131755925;

  public static final int meeting_title_more = 2131755926;

  public static final int meeting_top_title_drawable_start_ic = 2131755927;

  public static final int meeting_video_telephone_status = 2131755928;

  public static final int meeting_zhanwei = 2131755929;

  public static final int mic_close = 2131755930;

  public static final int mic_open = 2131755931;

  public static final int rc_ic_sight_player_paly = 2131755939;

  public static final int screen_share_stop_button_ic = 2131755961;

  public static final int select_ic = 2131755962;

  /**
   * The start_ fields run without a gap from 2131756001 to 2131756010, so each of these ten names
   * has exactly one number one step from its alphabetical neighbours.
   */
  public static final int start_camera_disable_ic = 2131756001;

  public static final int start_camera_false_ic = 2131756002;

  public static final int start_camera_ic = 2131756003;

  public static final int start_meeting_call_audio_close = 2131756004;

  public static final int start_meeting_call_audio_disable = 2131756005;

  public static final int start_meeting_call_audio_open = 2131756006;

  public static final int start_microphone = 2131756007;

  public static final int start_microphone_disable_ic = 2131756008;

  public static final int start_microphone_false = 2131756009;

  public static final int start_or_join_meeting_close_ic = 2131756010;

  /**
   * unselect_ic holds 2131756022, the highest value in the class, matching its place as the last
   * name alphabetically.
   */
  public static final int unselect_ic = 2131756022;

  /**
   * As the only constructor, and private, it stops other classes from creating instances, and
   * since every field is static an instance would hold no data anyway.
   */
  private R$mipmap() {
  }
}
