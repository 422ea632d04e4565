/*
 * Maps each drawable name to a public static final int, with values that climb by exactly one per
 * field, from 0x7f08041b to 0x7f08057f, in ascending name order. The class holds no methods or
 * mutable state, so callers only read these fields. Each field is a constant variable set from a
 * literal, so javac copies its value into every class that reads it, and a changed value reaches
 * such a class only after that class is recompiled. Since the values are all distinct, any mix of
 * these fields can serve as case labels in one switch without a duplicate-label error.
 */
package com.qualatec.im;

// Excerpt: this part of the generated drawable identifier class lists a run of image resource constants.
public final class R$drawable {
  /**
   * Smallest value among these constants: 0x7f08041b, or 2131231771 in decimal. Every later field
   * is one higher than the field before it, so the value of the field at zero-based position k is
   * 0x7f08041b + k.
   */
  public static final int conversation_ic_input_panel_camera=0x7f08041b;
  public static final int conversation_ic_input_panel_emoji=0x7f08041c;
  public static final int conversation_ic_input_panel_keyboard=0x7f08041d;
  public static final int conversation_ic_input_panel_more=0x7f08041e;
  public static final int conversation_ic_input_panel_record_audio=0x7f08041f;
  /**
   * Shows the hex carry: 0x7f08041f on the field above plus one gives 0x7f080420 here. Values
   * whose last digits look far apart can still be direct neighbours.
   */
  public static final int conversation_ic_input_panel_send=0x7f080420;
  public static final int conversation_ic_read_receipt_down_arrow=0x7f080421;
  public static final int conversation_ic_read_receipt_up_arrow=0x7f080422;
  public static final int conversation_ic_self_desturct=0x7f080423;
  public static final int conversation_input_cursor_drawable=0x7f080424;
  /**
   * The thirteen conversation_ names at the top span 0x7f08041b to 0x7f080427.
   * conversation_search_cursor_drawable comes before conversation_secret_icon because, after the
   * shared 'se', the letter a is below c.
   */
  public static final int conversation_search_cursor_drawable=0x7f080425;
  public static final int conversation_secret_icon=0x7f080426;
  public static final int conversation_title_secret_icon=0x7f080427;
  /**
   * copy_invitation sorts ahead of copy_invite_link because, after the shared 'invit', a precedes
   * e. The values 0x7f080428 and 0x7f080429 follow the same order.
   */
  public static final int copy_invitation=0x7f080428;
  public static final int copy_invite_link=0x7f080429;
  /**
   * corners_bg, corners_bg_mid_btn, corners_bg_mid_btn_press and corners_bg_press run in this
   * order because a prefix sorts first and m precedes p. A base image and its press variant can
   * therefore sit apart, as 0x7f08042a and 0x7f08042d show.
   */
  public static final int corners_bg=0x7f08042a;
  public static final int corners_bg_mid_btn=0x7f08042b;
  public static final int corners_bg_mid_btn_press=0x7f08042c;
  public static final int corners_bg_press=0x7f08042d;
  public static final int corners_bg_top_btn=0x7f08042e;
  public static final int corners_bg_top_btn_press=0x7f08042f;
  /**
   * The three create_ names are ordered by the first letter after 'create_' (n, s, t) and take
   * 0x7f080430, 0x7f080431 and 0x7f080432. The first of these is reached by another carry, from
   * 0x7f08042f.
   */
  public static final int create_new_contact=0x7f080430;
  public static final int create_success_invite_member_share_code_content_bg=0x7f080431;
  public static final int create_team_layout_bg=0x7f080432;
  /**
   * Every value here is a positive int, because its top byte 0x7f is below 0x80. Comparing two of
   * these constants as numbers therefore gives the same result as comparing their names, for
   * example 0x7f080433 here against 0x7f080434 on the next field.
   */
  public static final int custom_toast_background=0x7f080433;
  public static final int deeplink_loading_bg=0x7f080434;
  /**
   * default_btn_bg, default_btn_normal, default_btn_unenable and default_btn_write take 0x7f080435
   * to 0x7f080438 in the letter order b, n, u, w. default_layout_item_bg follows at 0x7f080439
   * because btn sorts before layout.
   */
  public static final int default_btn_bg=0x7f080435;
  public static final int default_btn_normal=0x7f080436;
  public static final int default_btn_unenable=0x7f080437;
  public static final int default_btn_write=0x7f080438;
  public static final int default_layout_item_bg=0x7f080439;
  /**
   * A log that prints this field as a decimal int shows 2131231802, which is 0x7f080000
   * (2131230720) plus 0x43a (1082).
   */
  public static final int design_fab_background=0x7f08043a;
  public static final int design_ic_visibility=0x7f08043b;
  public static final int design_ic_visibility_off=0x7f08043c;
  public static final int design_password_eye=0x7f08043d;
  public static final int design_snackbar_background=0x7f08043e;
  public static final int dialog_bg_baseline=0x7f08043f;
  public static final int dialog_notification_close_warn_shape_fillet=0x7f080440;
  public static final int dialog_rating_input=0x7f080441;
  /**
   * The six disappear_ names hold 0x7f080442 to 0x7f080447. disappear_time_icon comes just before
   * disappear_time_icon_bg because a name that is a prefix of another sorts first, as every such
   * pair here shows.
   */
  public static final int disappear_coversation_picture=0x7f080442;
  public static final int disappear_setting_error_dialog_bg=0x7f080443;
  public static final int disappear_time_check_mark=0x7f080444;
  public static final int disappear_time_icon=0x7f080445;
  public static final int disappear_time_icon_bg=0x7f080446;
  public static final int disappear_time_photo_wall_bg=0x7f080447;
  /**
   * drag_ precedes draw_ because g is below w. The four draw_ names then run down, left, right, up
   * at 0x7f08044a to 0x7f08044d, so their values follow the spelling of each direction and carry
   * no other order.
   */
  public static final int drag_handlebar=0x7f080448;
  public static final int drag_shadow_background=0x7f080449;
  public static final int draw_down=0x7f08044a;
  public static final int draw_left=0x7f08044b;
  public static final int draw_right=0x7f08044c;
  public static final int draw_up=0x7f08044d;
  /**
   * e2ee_conversation_profile_icon sorts ahead of emoji_reaction_background because the digit 2
   * has a lower character code than the letter m.
   */
  public static final int e2ee_conversation_profile_icon=0x7f08044e;
  public static final int emoji_reaction_background=0x7f08044f;
  public static final int enter_team_invite_code_edittext_focused_bg=0x7f080450;
  public static final int enter_team_invite_code_edittext_focused_error_bg=0x7f080451;
  public static final int eraser_normal=0x7f080452;
  public static final int eraser_seleced=0x7f080453;
  /**
   * The exo_ names fill 79 consecutive values here. A value v has this prefix exactly when
   * 0x7f080454 <= v <= 0x7f0804a2, since 0x4a2 - 0x454 = 78.
   */
  public static final int exo_controls_fastforward=0x7f080454;
  public static final int exo_controls_fullscreen_enter=0x7f080455;
  public static final int exo_controls_fullscreen_exit=0x7f080456;
  public static final int exo_controls_next=0x7f080457;
  public static final int exo_controls_pause=0x7f080458;
  public static final int exo_controls_play=0x7f080459;
  public static final int exo_controls_previous=0x7f08045a;
  public static final int exo_controls_repeat_all=0x7f08045b;
  public static final int exo_controls_repeat_off=0x7f08045c;
  public static final int exo_controls_repeat_one=0x7f08045d;
  public static final int exo_controls_rewind=0x7f08045e;
  public static final int exo_controls_shuffle_off=0x7f08045f;
  public static final int exo_controls_shuffle_on=0x7f080460;
  public static final int exo_controls_vr=0x7f080461;
  public static final int exo_edit_mode_logo=0x7f080462;
  public static final int exo_ic_audiotrack=0x7f080463;
  public static final int exo_ic_check=0x7f080464;
  public static final int exo_ic_chevron_left=0x7f080465;
  public static final int exo_ic_chevron_right=0x7f080466;
  public static final int exo_ic_default_album_image=0x7f080467;
  public static final int exo_ic_forward=0x7f080468;
  public static final int exo_ic_fullscreen_enter=0x7f080469;
  public static final int exo_ic_fullscreen_exit=0x7f08046a;
  public static final int exo_ic_pause_circle_filled=0x7f08046b;
  public static final int exo_ic_play_circle_filled=0x7f08046c;
  public static final int exo_ic_rewind=0x7f08046d;
  public static final int exo_ic_settings=0x7f08046e;
  public static final int exo_ic_skip_next=0x7f08046f;
  public static final int exo_ic_skip_previous=0x7f080470;
  public static final int exo_ic_speed=0x7f080471;
  public static final int exo_ic_subtitle_off=0x7f080472;
  public static final int exo_ic_subtitle_on=0x7f080473;
  /**
   * exo_ic_subtitle_on (0x7f080473) sits just before this field (0x7f080474) because, after
   * 'exo_ic', the underscore has a lower character code than the letter o. The same rule settles
   * several later ties between an underscore and a lowercase letter.
   */
  public static final int exo_icon_circular_play=0x7f080474;
  public static final int exo_icon_fastforward=0x7f080475;
  public static final int exo_icon_fullscreen_enter=0x7f080476;
  public static final int exo_icon_fullscreen_exit=0x7f080477;
  public static final int exo_icon_next=0x7f080478;
  public static final int exo_icon_pause=0x7f080479;
  public static final int exo_icon_play=0x7f08047a;
  public static final int exo_icon_previous=0x7f08047b;
  public static final int exo_icon_repeat_all=0x7f08047c;
  public static final int exo_icon_repeat_off=0x7f08047d;
  public static final int exo_icon_repeat_one=0x7f08047e;
  public static final int exo_icon_rewind=0x7f08047f;
  public static final int exo_icon_shuffle_off=0x7f080480;
  public static final int exo_icon_shuffle_on=0x7f080481;
  public static final int exo_icon_stop=0x7f080482;
  public static final int exo_icon_vr=0x7f080483;
  /**
   * The eight exo_notification_ names run from 0x7f080484 to 0x7f08048b and are ordered only by
   * the word after the prefix.
   */
  public static final int exo_notification_fastforward=0x7f080484;
  public static final int exo_notification_next=0x7f080485;
  public static final int exo_notification_pause=0x7f080486;
  public static final int exo_notification_play=0x7f080487;
  public static final int exo_notification_previous=0x7f080488;
  public static final int exo_notification_rewind=0x7f080489;
  public static final int exo_notification_small_icon=0x7f08048a;
  public static final int exo_notification_stop=0x7f08048b;
  public static final int exo_rounded_rectangle=0x7f08048c;
  /**
   * The 22 exo_styled_controls_ names span 0x7f08048d to 0x7f0804a2. Subtracting 0x7f08041b from
   * any of these values gives the field's zero-based position among all these constants.
   */
  public static final int exo_styled_controls_audiotrack=0x7f08048d;
  public static final int exo_styled_controls_check=0x7f08048e;
  public static final int exo_styled_controls_fastforward=0x7f08048f;
  public static final int exo_styled_controls_fullscreen_enter=0x7f080490;
  public static final int exo_styled_controls_fullscreen_exit=0x7f080491;
  public static final int exo_styled_controls_next=0x7f080492;
  public static final int exo_styled_controls_overflow_hide=0x7f080493;
  public static final int exo_styled_controls_overflow_show=0x7f080494;
  public static final int exo_styled_controls_pause=0x7f080495;
  public static final int exo_styled_controls_play=0x7f080496;
  public static final int exo_styled_controls_previous=0x7f080497;
  public static final int exo_styled_controls_repeat_all=0x7f080498;
  public static final int exo_styled_controls_repeat_off=0x7f080499;
  public static final int exo_styled_controls_repeat_one=0x7f08049a;
  public static final int exo_styled_controls_rewind=0x7f08049b;
  public static final int exo_styled_controls_settings=0x7f08049c;
  public static final int exo_styled_controls_shuffle_off=0x7f08049d;
  public static final int exo_styled_controls_shuffle_on=0x7f08049e;
  public static final int exo_styled_controls_speed=0x7f08049f;
  public static final int exo_styled_controls_subtitle_off=0x7f0804a0;
  public static final int exo_styled_controls_subtitle_on=0x7f0804a1;
  public static final int exo_styled_controls_vr=0x7f0804a2;
  /**
   * Worked position check: this is the 137th field, so its zero-based index is 136, and 0x7f08041b
   * + 136 = 0x7f0804a3, which matches its literal. Digits in a name sort below letters, which
   * places this name before every name starting with fi.
   */
  public static final int ff2dc452_8=0x7f0804a3;
  public static final int ff343434_8=0x7f0804a4;
  /**
   * fingerprint_dialog_error precedes fire_ic_background because, after the shared 'fi', the
   * letter n is below r.
   */
  public static final int fingerprint_dialog_error=0x7f0804a5;
  public static final int fingerprint_dialog_fp_icon=0x7f0804a6;
  public static final int fire_ic_background=0x7f0804a7;
  public static final int fire_ic_background_with_padding=0x7f0804a8;
  public static final int floating_popup_background=0x7f0804a9;
  public static final int forward_contain_bg=0x7f0804aa;
  public static final int forward_create_group_tv_selector=0x7f0804ab;
  public static final int forward_splash_bg=0x7f0804ac;
  /**
   * Numbers inside names, such as the two names ending in _18, are just text for sorting. Those
   * constants get 0x7f0804af and 0x7f0804b0 only from their place in the order.
   */
  public static final int get_started=0x7f0804ad;
  public static final int gif_icon_bg=0x7f0804ae;
  public static final int googleg_disabled_color_18=0x7f0804af;
  public static final int googleg_standard_color_18=0x7f0804b0;
  public static final int group_call_tip_bg=0x7f0804b1;
  public static final int group_shape_fff0e5ff_radius_2=0x7f0804b2;
  public static final int guide_2b_pop_bg=0x7f0804b3;
  public static final int guide_2b_pop_btn_bg=0x7f0804b4;
  public static final int handle_left=0x7f0804b5;
  public static final int handle_right=0x7f0804b6;
  public static final int highlight=0x7f0804b7;
  /**
   * The 200 ic_ names span 0x7f0804b8 to 0x7f08057f. ic_100tb comes first among them because the
   * digit 1 sorts below every letter.
   */
  public static final int ic_100tb=0x7f0804b8;
  public static final int ic_add_group_member=0x7f0804b9;
  public static final int ic_announce=0x7f0804ba;
  /**
   * ic_announce, ic_announce_arrow and ic_announcement_edit take 0x7f0804ba, 0x7f0804bb and
   * 0x7f0804bc. The bare name comes first as a prefix, then the underscore sorts before the letter
   * m.
   */
  public static final int ic_announce_arrow=0x7f0804bb;
  public static final int ic_announcement_edit=0x7f0804bc;
  public static final int ic_apps_blue_24dp=0x7f0804bd;
  public static final int ic_arrow_back=0x7f0804be;
  public static final int ic_arrow_back_black_24=0x7f0804bf;
  public static final int ic_arrow_back_white_24dp=0x7f0804c0;
  public static final int ic_arrow_down_24dp=0x7f0804c1;
  public static final int ic_arrow_right_cccccc_night_33ffffff=0x7f0804c2;
  public static final int ic_attach_announcement_close=0x7f0804c3;
  public static final int ic_audio_player_notification_pause=0x7f0804c4;
  public static final int ic_audio_player_notification_play=0x7f0804c5;
  public static final int ic_back=0x7f0804c6;
  public static final int ic_back_arrow_blue=0x7f0804c7;
  public static final int ic_baselib_album=0x7f0804c8;
  public static final int ic_baselib_take_photo=0x7f0804c9;
  public static final int ic_baseline_cancel_16=0x7f0804ca;
  public static final int ic_baseline_cancel_24=0x7f0804cb;
  public static final int ic_baseline_check=0x7f0804cc;
  public static final int ic_baseline_fiber_manual_record_24=0x7f0804cd;
  /**
   * The 33 ic_beem_ names occupy 0x7f0804ce to 0x7f0804ee, since 0x4ee - 0x4ce = 32.
   */
  public static final int ic_beem_contact_avatar_groups=0x7f0804ce;
  public static final int ic_beem_contact_avatar_private_contact=0x7f0804cf;
  public static final int ic_beem_contact_avatar_team=0x7f0804d0;
  public static final int ic_beem_contact_contact_btn_select_state_unselected=0x7f0804d1;
  public static final int ic_beem_contact_contact_select_call_audio=0x7f0804d2;
  public static final int ic_beem_contact_contact_select_call_audio_blue=0x7f0804d3;
  public static final int ic_beem_contact_contact_select_call_audio_white=0x7f0804d4;
  public static final int ic_beem_contact_contact_select_call_video=0x7f0804d5;
  public static final int ic_beem_contact_contact_select_call_video_blue=0x7f0804d6;
  public static final int ic_beem_contact_contact_select_call_video_white=0x7f0804d7;
  public static final int ic_beem_contact_contact_select_department_selected=0x7f0804d8;
  public static final int ic_beem_contact_contact_select_external_item_selected=0x7f0804d9;
  public static final int ic_beem_contact_contact_select_state_selected=0x7f0804da;
  /**
   * select_state_unclick at 0x7f0804db precedes select_state_unselect at 0x7f0804dc because, after
   * 'un', c is below s.
   */
  public static final int ic_beem_contact_contact_select_state_unclick=0x7f0804db;
  public static final int ic_beem_contact_contact_select_state_unselect=0x7f0804dc;
  public static final int ic_beem_contact_default_single_avatar=0x7f0804dd;
  public static final int ic_beem_contact_invite_them_icon=0x7f0804de;
  public static final int ic_beem_contact_kit_btn_next_selected_state=0x7f0804df;
  public static final int ic_beem_contact_kit_btn_next_unselected_state=0x7f0804e0;
  public static final int ic_beem_contact_select_all_unable_selected=0x7f0804e1;
  public static final int ic_beem_contact_select_contact_delete_selected=0x7f0804e2;
  public static final int ic_beem_contact_select_contact_more=0x7f0804e3;
  public static final int ic_beem_conversation_gallery_edit_keyboard=0x7f0804e4;
  public static final int ic_beem_conversation_gallery_img_add_more_clickable=0x7f0804e5;
  public static final int ic_beem_conversation_gallery_img_add_more_unclickable=0x7f0804e6;
  public static final int ic_beem_conversation_gallery_img_delete=0x7f0804e7;
  public static final int ic_beem_conversation_new_broadcast_contacts=0x7f0804e8;
  public static final int ic_beem_conversation_new_group_contacts=0x7f0804e9;
  public static final int ic_beem_conversation_video_preview_bottom_pause=0x7f0804ea;
  public static final int ic_beem_conversation_video_preview_bottom_play=0x7f0804eb;
  public static final int ic_beem_launcher=0x7f0804ec;
  public static final int ic_beem_launcher_foreground=0x7f0804ed;
  public static final int ic_beem_login_next_arrow=0x7f0804ee;
  public static final int ic_biological_error=0x7f0804ef;
  public static final int ic_biological_finger=0x7f0804f0;
  public static final int ic_biological_lock=0x7f0804f1;
  public static final int ic_biological_success=0x7f0804f2;
  /**
   * ic_bison_lib_download follows the four ic_biological_ names because bis sorts after bio. Its
   * value 0x7f0804f3 is the next integer after ic_biological_success.
   */
  public static final int ic_bison_lib_download=0x7f0804f3;
  public static final int ic_brush_bg_selector=0x7f0804f4;
  public static final int ic_brush_edit_selected_shape=0x7f0804f5;
  public static final int ic_btn_player_pause=0x7f0804f6;
  public static final int ic_btn_player_play=0x7f0804f7;
  public static final int ic_business_card_share=0x7f0804f8;
  /**
   * The 19 ic_calendar_ names run from 0x7f0804f9 to 0x7f08050b, crossing the two-digit carry at
   * 0x7f0804ff.
   */
  public static final int ic_calendar_alert=0x7f0804f9;
  public static final int ic_calendar_arrow_back=0x7f0804fa;
  public static final int ic_calendar_attachment=0x7f0804fb;
  public static final int ic_calendar_bell=0x7f0804fc;
  public static final int ic_calendar_camera=0x7f0804fd;
  public static final int ic_calendar_clock=0x7f0804fe;
  public static final int ic_calendar_comment=0x7f0804ff;
  /**
   * Here 0x7f0804ff plus one carries two hex digits and gives 0x7f080500, or 2131232000 in
   * decimal. No value is skipped at the rollover.
   */
  public static final int ic_calendar_copy=0x7f080500;
  public static final int ic_calendar_edit=0x7f080501;
  public static final int ic_calendar_file=0x7f080502;
  public static final int ic_calendar_forward=0x7f080503;
  public static final int ic_calendar_host=0x7f080504;
  public static final int ic_calendar_host_flag=0x7f080505;
  public static final int ic_calendar_invite_accept=0x7f080506;
  public static final int ic_calendar_invite_reject=0x7f080507;
  public static final int ic_calendar_member=0x7f080508;
  public static final int ic_calendar_more=0x7f080509;
  public static final int ic_calendar_phone=0x7f08050a;
  public static final int ic_calendar_repeat=0x7f08050b;
  /**
   * The 13 ic_call_ names span 0x7f08050c to 0x7f080518, and within them audio sorts before
   * camera, end, log, tips and video.
   */
  public static final int ic_call_audio_in=0x7f08050c;
  public static final int ic_call_audio_out=0x7f08050d;
  public static final int ic_call_camera_audio_disable=0x7f08050e;
  public static final int ic_call_camera_audio_enable=0x7f08050f;
  public static final int ic_call_end_accept=0x7f080510;
  public static final int ic_call_end_accept_small=0x7f080511;
  public static final int ic_call_log_detail_flag=0x7f080512;
  public static final int ic_call_tips=0x7f080513;
  public static final int ic_call_tips_hand=0x7f080514;
  public static final int ic_call_tips_right=0x7f080515;
  public static final int ic_call_video_in=0x7f080516;
  public static final int ic_call_video_in_miss=0x7f080517;
  public static final int ic_call_video_out=0x7f080518;
  /**
   * ic_cancle comes after ic_call_video_out because, after 'ic_ca', the letter n is above l.
   */
  public static final int ic_cancle=0x7f080519;
  public static final int ic_checkbox_disable=0x7f08051a;
  public static final int ic_checkbox_full=0x7f08051b;
  public static final int ic_checkbox_full_gray_disable=0x7f08051c;
  public static final int ic_circle_f8fafb=0x7f08051d;
  public static final int ic_clear_black_24=0x7f08051e;
  public static final int ic_clear_team_name=0x7f08051f;
  public static final int ic_clock_black_24dp=0x7f080520;
  /**
   * ic_clock_black_24dp at 0x7f080520 precedes ic_close at 0x7f080521 because, after 'clo', c is
   * below s.
   */
  public static final int ic_close=0x7f080521;
  public static final int ic_code_private_reload=0x7f080522;
  public static final int ic_code_reload=0x7f080523;
  public static final int ic_comment_media_edit_send=0x7f080524;
  public static final int ic_common_sight_record_submit=0x7f080525;
  public static final int ic_connecting_chat=0x7f080526;
  public static final int ic_conversation_canceled_account_avatar=0x7f080527;
  public static final int ic_create_new_team=0x7f080528;
  public static final int ic_cross=0x7f080529;
  public static final int ic_delete_account_reminder=0x7f08052a;
  public static final int ic_delete_call_log=0x7f08052b;
  public static final int ic_delete_group_member=0x7f08052c;
  public static final int ic_delete_item=0x7f08052d;
  public static final int ic_delete_password=0x7f08052e;
  /**
   * ic_delivered_flag and ic_delivered_group_flag take 0x7f08052f and 0x7f080530. The second of
   * these carries past the f digit, like the earlier rollovers.
   */
  public static final int ic_delivered_flag=0x7f08052f;
  public static final int ic_delivered_group_flag=0x7f080530;
  public static final int ic_detail_video_flag=0x7f080531;
  public static final int ic_detault_header_place_holder=0x7f080532;
  public static final int ic_dialog_back=0x7f080533;
  public static final int ic_dialog_close=0x7f080534;
  /**
   * ic_dialog_contact_video at 0x7f080536 sorts before ic_dialog_contacts at 0x7f080537 because
   * the underscore is below the letter s.
   */
  public static final int ic_dialog_contact_audio=0x7f080535;
  public static final int ic_dialog_contact_video=0x7f080536;
  public static final int ic_dialog_contacts=0x7f080537;
  public static final int ic_dialog_group_contact_video=0x7f080538;
  public static final int ic_dialog_remove_select_item=0x7f080539;
  public static final int ic_dismiss_notify=0x7f08053a;
  public static final int ic_dismiss_notify_callpage=0x7f08053b;
  public static final int ic_edit_crop_icon=0x7f08053c;
  public static final int ic_edit_recall_icon=0x7f08053d;
  public static final int ic_edit_rotate_clip=0x7f08053e;
  public static final int ic_edit_setting=0x7f08053f;
  public static final int ic_emoji_select_back_arrow=0x7f080540;
  /**
   * The eight ic_emoji_type_ names are sorted as text: eight comes first at 0x7f080541, one is at
   * 0x7f080544 and two is last at 0x7f080548. The number word in a name does not predict its
   * value.
   */
  public static final int ic_emoji_type_eight=0x7f080541;
  public static final int ic_emoji_type_five=0x7f080542;
  public static final int ic_emoji_type_four=0x7f080543;
  public static final int ic_emoji_type_one=0x7f080544;
  public static final int ic_emoji_type_seven=0x7f080545;
  public static final int ic_emoji_type_six=0x7f080546;
  public static final int ic_emoji_type_three=0x7f080547;
  public static final int ic_emoji_type_two=0x7f080548;
  /**
   * ic_empty_view_phone follows ic_emoji_type_two because, after 'em', o is below p.
   */
  public static final int ic_empty_view_phone=0x7f080549;
  public static final int ic_et_search=0x7f08054a;
  public static final int ic_exclamation_mark=0x7f08054b;
  public static final int ic_expand_less_black_24dp=0x7f08054c;
  public static final int ic_expand_more_black_24dp=0x7f08054d;
  public static final int ic_expand_more_horizontal_black_24dp=0x7f08054e;
  /**
   * The seven ic_fab_ names hold 0x7f08054f to 0x7f080555, with ic_fab_todo directly before its
   * longer ic_fab_todo_opened.
   */
  public static final int ic_fab_add=0x7f08054f;
  public static final int ic_fab_call=0x7f080550;
  public static final int ic_fab_checkmode=0x7f080551;
  public static final int ic_fab_contacts=0x7f080552;
  public static final int ic_fab_message=0x7f080553;
  public static final int ic_fab_todo=0x7f080554;
  public static final int ic_fab_todo_opened=0x7f080555;
  public static final int ic_feedback_delete_media=0x7f080556;
  public static final int ic_feedback_pic_default_placeholder=0x7f080557;
  /**
   * ic_feedback_select_no precedes ic_feedback_selected because, after 'select', the underscore is
   * below e.
   */
  public static final int ic_feedback_select_no=0x7f080558;
  public static final int ic_feedback_selected=0x7f080559;
  public static final int ic_feedback_video_default_placeholder=0x7f08055a;
  public static final int ic_globe_24dp=0x7f08055b;
  /**
   * ic_go_contact_flag and ic_go_user_detail, at 0x7f08055c and 0x7f08055d, come before
   * ic_group_call_detail_chat at 0x7f08055e because, after 'ic_g', the underscore in ic_go_ is
   * below the letter r.
   */
  public static final int ic_go_contact_flag=0x7f08055c;
  public static final int ic_go_user_detail=0x7f08055d;
  public static final int ic_group_call_detail_chat=0x7f08055e;
  public static final int ic_group_default_avatar=0x7f08055f;
  /**
   * ic_guid_convert_to_text_top sorts before ic_guide_2b_arrow because the underscore after 'guid'
   * is below e.
   */
  public static final int ic_guid_convert_to_text_top=0x7f080560;
  public static final int ic_guide_2b_arrow=0x7f080561;
  public static final int ic_image_crop=0x7f080562;
  public static final int ic_image_emoji=0x7f080563;
  public static final int ic_image_flip=0x7f080564;
  public static final int ic_image_paint=0x7f080565;
  public static final int ic_image_text=0x7f080566;
  public static final int ic_incoming_audio=0x7f080567;
  public static final int ic_incoming_miss_call=0x7f080568;
  public static final int ic_incoming_miss_video=0x7f080569;
  public static final int ic_incoming_video=0x7f08056a;
  public static final int ic_info=0x7f08056b;
  /**
   * The ic_item_member_camera entries are the bare name at 0x7f08056c, then close, force_off,
   * force_on and open at 0x7f08056d to 0x7f080570, ordered by the text after 'camera_'.
   */
  public static final int ic_item_member_camera=0x7f08056c;
  public static final int ic_item_member_camera_close=0x7f08056d;
  public static final int ic_item_member_camera_force_off=0x7f08056e;
  public static final int ic_item_member_camera_force_on=0x7f08056f;
  public static final int ic_item_member_camera_open=0x7f080570;
  public static final int ic_item_member_set_top=0x7f080571;
  public static final int ic_item_member_speak=0x7f080572;
  public static final int ic_join_new_team=0x7f080573;
  /**
   * The two 2arrows names sort before the arrow names because the digit 2 is below the letter a.
   */
  public static final int ic_keyboard_2arrows_left_black_24dp=0x7f080574;
  public static final int ic_keyboard_2arrows_right_black_24dp=0x7f080575;
  public static final int ic_keyboard_arrow_left_black_24dp=0x7f080576;
  public static final int ic_keyboard_arrow_right_black_24dp=0x7f080577;
  public static final int ic_keyboard_black_24dp=0x7f080578;
  public static final int ic_kit_file_message_pause_download=0x7f080579;
  public static final int ic_kit_file_message_pause_upload=0x7f08057a;
  public static final int ic_kit_image_message_start_state_transparent=0x7f08057b;
  /**
   * ic_launcher_background, the two ic_launcher_domestic_ names and ic_launcher_foreground run
   * 0x7f08057c to 0x7f08057f, ordered by the letters b, d, f.
   */
  public static final int ic_launcher_background=0x7f08057c;
  public static final int ic_launcher_domestic_background=0x7f08057d;
  public static final int ic_launcher_domestic_foreground=0x7f08057e;
  /**
   * Largest value here: 0x7f08057f, or 2131232127 in decimal. Its distance from the first field's
   * 2131231771 is 356, one less than the 357 fields, so no value is skipped or repeated.
   */
  public static final int ic_launcher_foreground=0x7f08057f;

}
