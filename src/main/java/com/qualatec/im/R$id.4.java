/*
 * Holds integer constants, one per name, used wherever an Android resource identifier of the id
 * type is expected, such as a lookup of a widget in an inflated layout or a case in a click
 * handler. The class has no methods and no state beyond these constants, so there is no call
 * order; code reads a field and passes the int on. In declaration order each value is exactly one
 * more than the previous one, running from 0x7f0a0e0c to 0x7f0a0fbf, and the names follow a plain
 * character-code sort. Each field is a static final int set to a literal, so each is a
 * compile-time constant that referencing classes copy into their own bytecode.
 */
package com.qualatec.im;

/**
 * Marked final so it cannot be subclassed, and it declares no instance fields, so an instance
 * would hold nothing; every access goes through the class name, as in R$id.tvTitle.
 */
public final class R$id {
  /**
   * First value of the sequence: 0x7f0a0e0c is 2131365388 in decimal, and because the top byte
   * 0x7f is below 0x80 the int is positive, so no field here can collide with 0 or with
   * View.NO_ID, which is -1.
   */
  public static final int tvOthersData = 0x7f0a0e0c;

  /**
   * Each field is the previous value plus one, as tvOthersData 0x7f0a0e0c, tvReview 0x7f0a0e0d,
   * tvRight 0x7f0a0e0e, so all values rise strictly and no two names share an id.
   */
  public static final int tvReview = 0x7f0a0e0d;

  public static final int tvRight = 0x7f0a0e0e;

  public static final int tvSearch = 0x7f0a0e0f;

  /**
   * tvSeeMore sorts before tvSelectedCount because at the fifth character 'e' (0x65) precedes 'l'
   * (0x6C); the names differ earlier than any capital letter, so case plays no part here.
   */
  public static final int tvSeeMore = 0x7f0a0e10;

  public static final int tvSelectedCount = 0x7f0a0e11;

  public static final int tvShare = 0x7f0a0e12;

  public static final int tvTag = 0x7f0a0e13;

  /**
   * As a compile-time constant, a class that reads tvTitle stores 0x7f0a0e14 itself; if this
   * literal changes, each class that uses it must be recompiled or it keeps the old number.
   */
  public static final int tvTitle = 0x7f0a0e14;

  public static final int tvTotalSize = 0x7f0a0e15;

  public static final int tvUnfollowDesc = 0x7f0a0e16;

  public static final int tvUsed = 0x7f0a0e17;

  public static final int tvUsedTip = 0x7f0a0e18;

  /**
   * Last name without an underscore after the prefix; such names come first because uppercase
   * letters (0x41 to 0x5A) precede the underscore (0x5F) in a character-code sort, so tvUsedTitle
   * at 0x7f0a0e19 is followed directly by tv_about at 0x7f0a0e1a.
   */
  public static final int tvUsedTitle = 0x7f0a0e19;

  public static final int tv_about = 0x7f0a0e1a;

  public static final int tv_accept = 0x7f0a0e1b;

  public static final int tv_active_session_title = 0x7f0a0e1c;

  /**
   * A name that is a prefix of a longer one sorts first, so tv_add (0x7f0a0e1d) precedes
   * tv_add_assignee (0x7f0a0e1e) and the rest of the tv_add_ group, which ends with
   * tv_add_to_contact at 0x7f0a0e29.
   */
  public static final int tv_add = 0x7f0a0e1d;

  public static final int tv_add_assignee = 0x7f0a0e1e;

  public static final int tv_add_attachments = 0x7f0a0e1f;

  public static final int tv_add_contact = 0x7f0a0e20;

  public static final int tv_add_member = 0x7f0a0e21;

  public static final int tv_add_people = 0x7f0a0e22;

  public static final int tv_add_sticker_button = 0x7f0a0e23;

  public static final int tv_add_sub = 0x7f0a0e24;

  public static final int tv_add_team_des = 0x7f0a0e25;

  public static final int tv_add_team_title = 0x7f0a0e26;

  public static final int tv_add_text = 0x7f0a0e27;

  public static final int tv_add_to = 0x7f0a0e28;

  public static final int tv_add_to_contact = 0x7f0a0e29;

  public static final int tv_address = 0x7f0a0e2a;

  public static final int tv_admin_des = 0x7f0a0e2b;

  public static final int tv_admin_link = 0x7f0a0e2c;

  public static final int tv_admin_tag = 0x7f0a0e2d;

  public static final int tv_admin_tips = 0x7f0a0e2e;

  public static final int tv_album = 0x7f0a0e2f;

  public static final int tv_album_title = 0x7f0a0e30;

  public static final int tv_all = 0x7f0a0e31;

  /**
   * tv_all (0x7f0a0e31) and tv_all_staff_tag (0x7f0a0e32) are distinct ids; a lookup with one
   * never finds a view that carries the other, even though one name begins with the other.
   */
  public static final int tv_all_staff_tag = 0x7f0a0e32;

  public static final int tv_all_type = 0x7f0a0e33;

  public static final int tv_anonymous_text = 0x7f0a0e34;

  public static final int tv_app_name_line = 0x7f0a0e35;

  public static final int tv_arrow = 0x7f0a0e36;

  public static final int tv_attachments = 0x7f0a0e37;

  /**
   * The seven tv_audio_ fields run from 0x7f0a0e38 to 0x7f0a0e3e; tv_audio_tip sorts before
   * tv_audio_title because 'p' (0x70) precedes 't' (0x74) at the third letter of the suffix.
   */
  public static final int tv_audio_duration = 0x7f0a0e38;

  public static final int tv_audio_lock_tip = 0x7f0a0e39;

  public static final int tv_audio_ring = 0x7f0a0e3a;

  public static final int tv_audio_subtitle = 0x7f0a0e3b;

  public static final int tv_audio_time = 0x7f0a0e3c;

  public static final int tv_audio_tip = 0x7f0a0e3d;

  public static final int tv_audio_title = 0x7f0a0e3e;

  public static final int tv_auto_align_content = 0x7f0a0e3f;

  public static final int tv_auto_align_title = 0x7f0a0e40;

  public static final int tv_auto_test = 0x7f0a0e41;

  public static final int tv_back = 0x7f0a0e42;

  public static final int tv_background_name = 0x7f0a0e43;

  public static final int tv_banned = 0x7f0a0e44;

  public static final int tv_battery = 0x7f0a0e45;

  public static final int tv_beem_name_key = 0x7f0a0e46;

  public static final int tv_block_contact = 0x7f0a0e47;

  public static final int tv_block_contact_private_chat_setting = 0x7f0a0e48;

  public static final int tv_bottom_content = 0x7f0a0e49;

  public static final int tv_bottom_explain = 0x7f0a0e4a;

  public static final int tv_broadcast = 0x7f0a0e4b;

  public static final int tv_broadcast_name = 0x7f0a0e4c;

  public static final int tv_browse = 0x7f0a0e4d;

  /**
   * tv_btn_1, tv_btn_2 and tv_btn_3 hold 0x7f0a0e4e, 0x7f0a0e4f and 0x7f0a0e50 only because of
   * their sort positions; naming each field, rather than computing tv_btn_1 + n, keeps the code
   * right if a name sorting between them is added and shifts the values.
   */
  public static final int tv_btn_1 = 0x7f0a0e4e;

  public static final int tv_btn_2 = 0x7f0a0e4f;

  public static final int tv_btn_3 = 0x7f0a0e50;

  public static final int tv_btn_content = 0x7f0a0e51;

  public static final int tv_btn_later = 0x7f0a0e52;

  public static final int tv_btn_ok = 0x7f0a0e53;

  public static final int tv_calendar_start_daniel = 0x7f0a0e54;

  public static final int tv_calendar_start_date = 0x7f0a0e55;

  public static final int tv_calendar_start_time = 0x7f0a0e56;

  public static final int tv_call_end_subtitle = 0x7f0a0e57;

  public static final int tv_call_end_title = 0x7f0a0e58;

  public static final int tv_call_status = 0x7f0a0e59;

  public static final int tv_call_title = 0x7f0a0e5a;

  /**
   * tv_cancel, tv_cancel_btn and tv_cancel_button are three separate ids (0x7f0a0e5b, 0x7f0a0e5c,
   * 0x7f0a0e5d); if the inflated layout has no view with the chosen one, findViewById returns null
   * instead of failing at compile time, so the exact field matters.
   */
  public static final int tv_cancel = 0x7f0a0e5b;

  public static final int tv_cancel_btn = 0x7f0a0e5c;

  public static final int tv_cancel_button = 0x7f0a0e5d;

  public static final int tv_cancel_delete_schedule = 0x7f0a0e5e;

  public static final int tv_cancel_delete_sticker = 0x7f0a0e5f;

  public static final int tv_cancel_logout_pc = 0x7f0a0e60;

  public static final int tv_cancle_edit_photo = 0x7f0a0e61;

  public static final int tv_change_pin = 0x7f0a0e62;

  public static final int tv_char = 0x7f0a0e63;

  public static final int tv_chat = 0x7f0a0e64;

  public static final int tv_choose_photo = 0x7f0a0e65;

  public static final int tv_clear = 0x7f0a0e66;

  public static final int tv_clip_video_time_range = 0x7f0a0e67;

  public static final int tv_close = 0x7f0a0e68;

  public static final int tv_co_host_title = 0x7f0a0e69;

  public static final int tv_code = 0x7f0a0e6a;

  public static final int tv_complete = 0x7f0a0e6b;

  public static final int tv_complete_btn = 0x7f0a0e6c;

  public static final int tv_confirm = 0x7f0a0e6d;

  public static final int tv_confirm_button = 0x7f0a0e6e;

  public static final int tv_contact_card_time = 0x7f0a0e6f;

  public static final int tv_contact_organization_current = 0x7f0a0e70;

  public static final int tv_contact_organization_pre = 0x7f0a0e71;

  /**
   * The bare stem tv_content sorts ahead of its suffixed variants, giving tv_content,
   * tv_content_file, tv_content_label and tv_content_nomal the four values 0x7f0a0e72 to
   * 0x7f0a0e75.
   */
  public static final int tv_content = 0x7f0a0e72;

  public static final int tv_content_file = 0x7f0a0e73;

  public static final int tv_content_label = 0x7f0a0e74;

  public static final int tv_content_nomal = 0x7f0a0e75;

  public static final int tv_conversation_name = 0x7f0a0e76;

  public static final int tv_conversation_org_name = 0x7f0a0e77;

  public static final int tv_conversation_permission_tips = 0x7f0a0e78;

  public static final int tv_convert_tip = 0x7f0a0e79;

  public static final int tv_copy_share = 0x7f0a0e7a;

  public static final int tv_copy_ver_code = 0x7f0a0e7b;

  /**
   * Being compile-time constants, these fields may serve as case labels in a switch over a view's
   * id, as in case R$id.tv_count:; the compiler rejects two labels with the same value, which
   * cannot happen among these fields because all values differ.
   */
  public static final int tv_count = 0x7f0a0e7c;

  public static final int tv_countdown_on_lock = 0x7f0a0e7d;

  public static final int tv_countdown_on_press = 0x7f0a0e7e;

  public static final int tv_country = 0x7f0a0e7f;

  public static final int tv_country_flag = 0x7f0a0e80;

  public static final int tv_create = 0x7f0a0e81;

  public static final int tv_create_bottom_layout = 0x7f0a0e82;

  public static final int tv_create_des = 0x7f0a0e83;

  public static final int tv_create_group = 0x7f0a0e84;

  public static final int tv_create_group_forward = 0x7f0a0e85;

  public static final int tv_create_team_name = 0x7f0a0e86;

  public static final int tv_create_team_name_tip = 0x7f0a0e87;

  public static final int tv_create_team_short_name = 0x7f0a0e88;

  public static final int tv_create_team_short_name_tip = 0x7f0a0e89;

  public static final int tv_create_team_statement = 0x7f0a0e8a;

  public static final int tv_create_time = 0x7f0a0e8b;

  public static final int tv_create_title = 0x7f0a0e8c;

  public static final int tv_created = 0x7f0a0e8d;

  public static final int tv_current = 0x7f0a0e8e;

  public static final int tv_current_device = 0x7f0a0e8f;

  public static final int tv_current_follow = 0x7f0a0e90;

  public static final int tv_current_number = 0x7f0a0e91;

  public static final int tv_current_speaker = 0x7f0a0e92;

  public static final int tv_custom_title = 0x7f0a0e93;

  /**
   * tv_date sorts before tv_day because at the sixth character 't' (0x74) precedes 'y' (0x79);
   * tv_day_of_month then follows tv_day as its longer extension.
   */
  public static final int tv_date = 0x7f0a0e94;

  public static final int tv_day = 0x7f0a0e95;

  public static final int tv_day_of_month = 0x7f0a0e96;

  public static final int tv_deadline = 0x7f0a0e97;

  public static final int tv_decline = 0x7f0a0e98;

  public static final int tv_default_calendar = 0x7f0a0e99;

  public static final int tv_default_reminder = 0x7f0a0e9a;

  /**
   * The seven tv_delete names share the range 0x7f0a0e9b to 0x7f0a0ea1, from tv_delete itself to
   * tv_delete_tips, and each still needs its own lookup.
   */
  public static final int tv_delete = 0x7f0a0e9b;

  public static final int tv_delete_account = 0x7f0a0e9c;

  public static final int tv_delete_and_unpin = 0x7f0a0e9d;

  public static final int tv_delete_everyone = 0x7f0a0e9e;

  public static final int tv_delete_me = 0x7f0a0e9f;

  public static final int tv_delete_schedule = 0x7f0a0ea0;

  public static final int tv_delete_tips = 0x7f0a0ea1;

  public static final int tv_deliver = 0x7f0a0ea2;

  public static final int tv_deliver_time = 0x7f0a0ea3;

  public static final int tv_department_member_count = 0x7f0a0ea4;

  public static final int tv_department_name = 0x7f0a0ea5;

  public static final int tv_department_tag = 0x7f0a0ea6;

  public static final int tv_des = 0x7f0a0ea7;

  public static final int tv_desc = 0x7f0a0ea8;

  /**
   * tv_desc_first and the other tv_desc_ names sort before tv_describe because '_' (0x5F) precedes
   * 'r' (0x72), so tv_des, tv_desc, tv_desc_first, tv_desc_second, tv_desc_text, tv_describe and
   * tv_description take 0x7f0a0ea7 to 0x7f0a0ead in that order.
   */
  public static final int tv_desc_first = 0x7f0a0ea9;

  public static final int tv_desc_second = 0x7f0a0eaa;

  public static final int tv_desc_text = 0x7f0a0eab;

  public static final int tv_describe = 0x7f0a0eac;

  public static final int tv_description = 0x7f0a0ead;

  public static final int tv_detail = 0x7f0a0eae;

  public static final int tv_device_name = 0x7f0a0eaf;

  public static final int tv_dialog_error = 0x7f0a0eb0;

  public static final int tv_disable_pin = 0x7f0a0eb1;

  public static final int tv_disappearing_dialog_content = 0x7f0a0eb2;

  public static final int tv_disappearing_dialog_title = 0x7f0a0eb3;

  public static final int tv_disband_again = 0x7f0a0eb4;

  public static final int tv_disband_group = 0x7f0a0eb5;

  public static final int tv_disband_verify_desc = 0x7f0a0eb6;

  public static final int tv_disband_verify_title = 0x7f0a0eb7;

  public static final int tv_disconnect = 0x7f0a0eb8;

  public static final int tv_divider_message = 0x7f0a0eb9;

  public static final int tv_doc_message_file_name = 0x7f0a0eba;

  public static final int tv_done = 0x7f0a0ebb;

  public static final int tv_download = 0x7f0a0ebc;

  public static final int tv_download_size = 0x7f0a0ebd;

  public static final int tv_drive = 0x7f0a0ebe;

  public static final int tv_duration = 0x7f0a0ebf;

  public static final int tv_edit = 0x7f0a0ec0;

  public static final int tv_edit_photo = 0x7f0a0ec1;

  public static final int tv_empty = 0x7f0a0ec2;

  public static final int tv_empty_name = 0x7f0a0ec3;

  public static final int tv_empty_tip = 0x7f0a0ec4;

  public static final int tv_enable_pin = 0x7f0a0ec5;

  public static final int tv_encrypted_call_title = 0x7f0a0ec6;

  public static final int tv_end_day = 0x7f0a0ec7;

  public static final int tv_end_time = 0x7f0a0ec8;

  public static final int tv_enter_account = 0x7f0a0ec9;

  public static final int tv_enter_pin_code_tip = 0x7f0a0eca;

  public static final int tv_enter_title = 0x7f0a0ecb;

  public static final int tv_error = 0x7f0a0ecc;

  public static final int tv_event_content = 0x7f0a0ecd;

  public static final int tv_event_root = 0x7f0a0ece;

  public static final int tv_exception_status = 0x7f0a0ecf;

  public static final int tv_expiration_time = 0x7f0a0ed0;

  public static final int tv_explain = 0x7f0a0ed1;

  public static final int tv_external_contacts = 0x7f0a0ed2;

  public static final int tv_external_tag = 0x7f0a0ed3;

  /**
   * tv_file (0x7f0a0ed4) through tv_file_size (0x7f0a0eda) come before the plural tv_files
   * (0x7f0a0edb), because after the shared stem '_' (0x5F) precedes 's' (0x73).
   */
  public static final int tv_file = 0x7f0a0ed4;

  public static final int tv_file_detail_two = 0x7f0a0ed5;

  public static final int tv_file_edit_permission = 0x7f0a0ed6;

  public static final int tv_file_info = 0x7f0a0ed7;

  public static final int tv_file_msg_time = 0x7f0a0ed8;

  public static final int tv_file_name = 0x7f0a0ed9;

  public static final int tv_file_size = 0x7f0a0eda;

  public static final int tv_files = 0x7f0a0edb;

  public static final int tv_first_char = 0x7f0a0edc;

  public static final int tv_first_item = 0x7f0a0edd;

  public static final int tv_firstchar_select_member = 0x7f0a0ede;

  public static final int tv_float_view = 0x7f0a0edf;

  public static final int tv_fm_open_locally = 0x7f0a0ee0;

  public static final int tv_fm_preview_online = 0x7f0a0ee1;

  public static final int tv_folder_name = 0x7f0a0ee2;

  public static final int tv_folder_size = 0x7f0a0ee3;

  public static final int tv_gerenal = 0x7f0a0ee4;

  public static final int tv_gif_comment = 0x7f0a0ee5;

  public static final int tv_gif_tag = 0x7f0a0ee6;

  public static final int tv_got_it = 0x7f0a0ee7;

  public static final int tv_greet_content = 0x7f0a0ee8;

  public static final int tv_greet_title = 0x7f0a0ee9;

  /**
   * tv_group_announcement_text (0x7f0a0eea) and tv_group_announcement_txt (0x7f0a0eeb) are
   * different ids whose order follows from 'e' preceding 'x'; a layout tagged with one is not
   * reached through the other.
   */
  public static final int tv_group_announcement_text = 0x7f0a0eea;

  public static final int tv_group_announcement_txt = 0x7f0a0eeb;

  public static final int tv_group_create_by = 0x7f0a0eec;

  public static final int tv_group_create_time = 0x7f0a0eed;

  public static final int tv_group_member_item_name = 0x7f0a0eee;

  public static final int tv_group_member_item_tag = 0x7f0a0eef;

  public static final int tv_group_members = 0x7f0a0ef0;

  public static final int tv_group_name = 0x7f0a0ef1;

  public static final int tv_group_org_title = 0x7f0a0ef2;

  /**
   * tv_group_org_title_stop follows tv_group_org_title directly, 0x7f0a0ef2 then 0x7f0a0ef3, and
   * the same prefix rule places tv_group_org_to_stop right after tv_group_org_to.
   */
  public static final int tv_group_org_title_stop = 0x7f0a0ef3;

  public static final int tv_group_org_to = 0x7f0a0ef4;

  public static final int tv_group_org_to_stop = 0x7f0a0ef5;

  public static final int tv_group_owner = 0x7f0a0ef6;

  public static final int tv_group_root_dir = 0x7f0a0ef7;

  public static final int tv_group_root_dir_stop = 0x7f0a0ef8;

  public static final int tv_group_selected_create = 0x7f0a0ef9;

  public static final int tv_group_selected_num = 0x7f0a0efa;

  public static final int tv_group_tag = 0x7f0a0efb;

  public static final int tv_group_type_tag = 0x7f0a0efc;

  public static final int tv_groups = 0x7f0a0efd;

  public static final int tv_guest_num = 0x7f0a0efe;

  /**
   * The step from tv_guide (0x7f0a0eff) to tv_guild_btn (0x7f0a0f00) is still plus one: the low
   * byte wraps from 0xff to 0x00 and carries into the next byte, so ranges or comparisons over
   * these ids must use the whole int, not its low byte.
   */
  public static final int tv_guide = 0x7f0a0eff;

  public static final int tv_guild_btn = 0x7f0a0f00;

  public static final int tv_guild_tip = 0x7f0a0f01;

  public static final int tv_has_meeting = 0x7f0a0f02;

  public static final int tv_hint = 0x7f0a0f03;

  public static final int tv_identification = 0x7f0a0f04;

  public static final int tv_ignore = 0x7f0a0f05;

  public static final int tv_im_state = 0x7f0a0f06;

  public static final int tv_image_comment = 0x7f0a0f07;

  public static final int tv_import_share_message_tip = 0x7f0a0f08;

  public static final int tv_incoming_answer = 0x7f0a0f09;

  public static final int tv_incoming_decline = 0x7f0a0f0a;

  public static final int tv_info = 0x7f0a0f0b;

  public static final int tv_info_next = 0x7f0a0f0c;

  public static final int tv_input_error_text = 0x7f0a0f0d;

  /**
   * The eleven tv_invite_card_ fields run from 0x7f0a0f0e to 0x7f0a0f18, from tv_invite_card_des
   * to tv_invite_card_user_name, sorted by the suffix after the shared stem.
   */
  public static final int tv_invite_card_des = 0x7f0a0f0e;

  public static final int tv_invite_card_download_btn = 0x7f0a0f0f;

  public static final int tv_invite_card_download_des = 0x7f0a0f10;

  public static final int tv_invite_card_expiration_time = 0x7f0a0f11;

  public static final int tv_invite_card_invite_code = 0x7f0a0f12;

  public static final int tv_invite_card_invite_code_des = 0x7f0a0f13;

  public static final int tv_invite_card_share_btn = 0x7f0a0f14;

  public static final int tv_invite_card_team_name = 0x7f0a0f15;

  public static final int tv_invite_card_text_head = 0x7f0a0f16;

  public static final int tv_invite_card_text_tail = 0x7f0a0f17;

  public static final int tv_invite_card_user_name = 0x7f0a0f18;

  public static final int tv_invite_code = 0x7f0a0f19;

  public static final int tv_invite_code_des = 0x7f0a0f1a;

  public static final int tv_invite_contacts = 0x7f0a0f1b;

  public static final int tv_invite_friends = 0x7f0a0f1c;

  public static final int tv_invite_info_expiration_time = 0x7f0a0f1d;

  public static final int tv_invite_member_btn = 0x7f0a0f1e;

  public static final int tv_invite_new_org_contacts = 0x7f0a0f1f;

  public static final int tv_invite_summary = 0x7f0a0f20;

  /**
   * tv_invite_summary2 follows tv_invite_summary directly, 0x7f0a0f20 then 0x7f0a0f21, because a
   * name extended by one trailing character sorts right after it when no other name lies between.
   */
  public static final int tv_invite_summary2 = 0x7f0a0f21;

  public static final int tv_invite_team_code = 0x7f0a0f22;

  public static final int tv_invite_team_code_desc = 0x7f0a0f23;

  public static final int tv_invite_team_descrption = 0x7f0a0f24;

  public static final int tv_invite_team_name = 0x7f0a0f25;

  public static final int tv_invite_team_refresh_btn = 0x7f0a0f26;

  public static final int tv_invite_team_refresh_time = 0x7f0a0f27;

  public static final int tv_invite_team_save_btn = 0x7f0a0f28;

  public static final int tv_invite_team_share_btn = 0x7f0a0f29;

  public static final int tv_invite_text = 0x7f0a0f2a;

  public static final int tv_invite_text_head = 0x7f0a0f2b;

  public static final int tv_invite_text_tail = 0x7f0a0f2c;

  public static final int tv_invite_title = 0x7f0a0f2d;

  public static final int tv_invite_title_department_count = 0x7f0a0f2e;

  public static final int tv_invite_user_name = 0x7f0a0f2f;

  /**
   * tv_isGif lies between tv_invite_user_name and tv_item because at the fifth character 's'
   * (0x73) precedes 't' (0x74); its capital G has no effect on the position, since the names
   * differ earlier.
   */
  public static final int tv_isGif = 0x7f0a0f30;

  public static final int tv_item = 0x7f0a0f31;

  public static final int tv_join = 0x7f0a0f32;

  public static final int tv_join_des = 0x7f0a0f33;

  public static final int tv_join_member_join_team_cancel = 0x7f0a0f34;

  public static final int tv_join_member_join_team_confirm = 0x7f0a0f35;

  public static final int tv_join_number = 0x7f0a0f36;

  public static final int tv_join_team_des = 0x7f0a0f37;

  public static final int tv_join_team_name = 0x7f0a0f38;

  public static final int tv_join_team_title = 0x7f0a0f39;

  public static final int tv_join_title = 0x7f0a0f3a;

  public static final int tv_joined = 0x7f0a0f3b;

  public static final int tv_lastseen = 0x7f0a0f3c;

  public static final int tv_leave_group = 0x7f0a0f3d;

  public static final int tv_length_left = 0x7f0a0f3e;

  public static final int tv_limit_time = 0x7f0a0f3f;

  public static final int tv_limit_time_content_first = 0x7f0a0f40;

  public static final int tv_limit_time_content_second = 0x7f0a0f41;

  public static final int tv_limit_time_select_title = 0x7f0a0f42;

  public static final int tv_link_preview_description = 0x7f0a0f43;

  public static final int tv_link_preview_title = 0x7f0a0f44;

  public static final int tv_loading_title = 0x7f0a0f45;

  /**
   * The ten tv_login names take 0x7f0a0f46 to 0x7f0a0f4f, and tv_logout follows at 0x7f0a0f50
   * because 'u' (0x75) sorts after the 'i' of every tv_login name.
   */
  public static final int tv_login = 0x7f0a0f46;

  public static final int tv_login_device = 0x7f0a0f47;

  public static final int tv_login_forget_pwd = 0x7f0a0f48;

  public static final int tv_login_number_toast = 0x7f0a0f49;

  public static final int tv_login_pwd_title = 0x7f0a0f4a;

  public static final int tv_login_rules = 0x7f0a0f4b;

  public static final int tv_login_time = 0x7f0a0f4c;

  public static final int tv_login_tip = 0x7f0a0f4d;

  public static final int tv_login_title = 0x7f0a0f4e;

  public static final int tv_login_verify_code_toast = 0x7f0a0f4f;

  public static final int tv_logout = 0x7f0a0f50;

  public static final int tv_logout_pc = 0x7f0a0f51;

  public static final int tv_long_chart = 0x7f0a0f52;

  public static final int tv_lower_hand = 0x7f0a0f53;

  public static final int tv_main_search = 0x7f0a0f54;

  public static final int tv_main_user_name = 0x7f0a0f55;

  public static final int tv_major_title = 0x7f0a0f56;

  public static final int tv_mark = 0x7f0a0f57;

  public static final int tv_media_comment = 0x7f0a0f58;

  public static final int tv_media_date = 0x7f0a0f59;

  public static final int tv_meet_invite_name = 0x7f0a0f5a;

  public static final int tv_meeting = 0x7f0a0f5b;

  /**
   * The four tv_meeting_alert_dialog_ fields, cancel, confirm, description and title, hold
   * 0x7f0a0f5c to 0x7f0a0f5f; cancel precedes confirm because 'a' precedes 'o' at the second
   * letter.
   */
  public static final int tv_meeting_alert_dialog_cancel = 0x7f0a0f5c;

  public static final int tv_meeting_alert_dialog_confirm = 0x7f0a0f5d;

  public static final int tv_meeting_alert_dialog_description = 0x7f0a0f5e;

  public static final int tv_meeting_alert_dialog_title = 0x7f0a0f5f;

  public static final int tv_meeting_attendance_list_forward = 0x7f0a0f60;

  public static final int tv_meeting_bottom_lower_hand = 0x7f0a0f61;

  public static final int tv_meeting_bottom_raise_hand = 0x7f0a0f62;

  public static final int tv_meeting_calendar_forward = 0x7f0a0f63;

  public static final int tv_meeting_founder_name = 0x7f0a0f64;

  public static final int tv_meeting_id = 0x7f0a0f65;

  public static final int tv_meeting_join_btn = 0x7f0a0f66;

  public static final int tv_meeting_status = 0x7f0a0f67;

  public static final int tv_meeting_time_and_id = 0x7f0a0f68;

  public static final int tv_meeting_title = 0x7f0a0f69;

  public static final int tv_member_count = 0x7f0a0f6a;

  public static final int tv_member_more = 0x7f0a0f6b;

  public static final int tv_member_name = 0x7f0a0f6c;

  public static final int tv_member_number = 0x7f0a0f6d;

  public static final int tv_member_request_member_name = 0x7f0a0f6e;

  public static final int tv_member_request_member_name_title = 0x7f0a0f6f;

  public static final int tv_member_request_team_name = 0x7f0a0f70;

  public static final int tv_member_request_team_name_title = 0x7f0a0f71;

  public static final int tv_member_request_title = 0x7f0a0f72;

  public static final int tv_member_title = 0x7f0a0f73;

  public static final int tv_menu = 0x7f0a0f74;

  public static final int tv_menu_content = 0x7f0a0f75;

  public static final int tv_message_content = 0x7f0a0f76;

  public static final int tv_minor_title = 0x7f0a0f77;

  public static final int tv_miss_call = 0x7f0a0f78;

  public static final int tv_mobile = 0x7f0a0f79;

  public static final int tv_mobile_number = 0x7f0a0f7a;

  public static final int tv_modify_pwd_tip = 0x7f0a0f7b;

  public static final int tv_month = 0x7f0a0f7c;

  public static final int tv_month_day = 0x7f0a0f7d;

  /**
   * tv_moreCount comes after tv_month_day because at the sixth character 'r' (0x72) follows 'n'
   * (0x6E); its capital C comes later in the name and does not move it.
   */
  public static final int tv_moreCount = 0x7f0a0f7e;

  public static final int tv_msg_toast = 0x7f0a0f7f;

  public static final int tv_myself_btn = 0x7f0a0f80;

  public static final int tv_name = 0x7f0a0f81;

  /**
   * tv_name1 to tv_name5 hold 0x7f0a0f82 to 0x7f0a0f86, and tv_name_key comes after tv_name5
   * because digits (0x30 to 0x39) precede '_' (0x5F).
   */
  public static final int tv_name1 = 0x7f0a0f82;

  public static final int tv_name2 = 0x7f0a0f83;

  public static final int tv_name3 = 0x7f0a0f84;

  public static final int tv_name4 = 0x7f0a0f85;

  public static final int tv_name5 = 0x7f0a0f86;

  public static final int tv_name_key = 0x7f0a0f87;

  public static final int tv_name_normal = 0x7f0a0f88;

  public static final int tv_name_org = 0x7f0a0f89;

  public static final int tv_national_name = 0x7f0a0f8a;

  public static final int tv_network_disable = 0x7f0a0f8b;

  public static final int tv_network_error = 0x7f0a0f8c;

  public static final int tv_new_broadcast = 0x7f0a0f8d;

  public static final int tv_new_contact_notification_tip = 0x7f0a0f8e;

  public static final int tv_new_group = 0x7f0a0f8f;

  public static final int tv_next = 0x7f0a0f90;

  public static final int tv_no_data = 0x7f0a0f91;

  public static final int tv_no_event_remand = 0x7f0a0f92;

  public static final int tv_no_member = 0x7f0a0f93;

  public static final int tv_no_result = 0x7f0a0f94;

  public static final int tv_no_search_found = 0x7f0a0f95;

  public static final int tv_not_support_tip = 0x7f0a0f96;

  public static final int tv_notification = 0x7f0a0f97;

  public static final int tv_notification_guide = 0x7f0a0f98;

  public static final int tv_num = 0x7f0a0f99;

  public static final int tv_ok = 0x7f0a0f9a;

  /**
   * tv_on_the_phone (0x7f0a0f9b) sorts before tv_one (0x7f0a0f9c) because after "tv_on" the
   * underscore (0x5F) precedes 'e' (0x65).
   */
  public static final int tv_on_the_phone = 0x7f0a0f9b;

  public static final int tv_one = 0x7f0a0f9c;

  public static final int tv_only_pin = 0x7f0a0f9d;

  public static final int tv_operation = 0x7f0a0f9e;

  public static final int tv_operation_name = 0x7f0a0f9f;

  public static final int tv_operation_user = 0x7f0a0fa0;

  public static final int tv_option_title = 0x7f0a0fa1;

  public static final int tv_option_vote_number = 0x7f0a0fa2;

  public static final int tv_options = 0x7f0a0fa3;

  /**
   * tv_org_dept_member_count sorts ahead of tv_org_name because 'd' precedes 'n'; the tv_org_
   * group runs on to tv_org_tag at 0x7f0a0fa8, and tv_original follows at 0x7f0a0fa9 because '_'
   * precedes 'i'.
   */
  public static final int tv_org_dept_member_count = 0x7f0a0fa4;

  public static final int tv_org_name = 0x7f0a0fa5;

  public static final int tv_org_person = 0x7f0a0fa6;

  public static final int tv_org_shortname = 0x7f0a0fa7;

  public static final int tv_org_tag = 0x7f0a0fa8;

  public static final int tv_original = 0x7f0a0fa9;

  public static final int tv_pc_device_name = 0x7f0a0faa;

  public static final int tv_pc_login_tip = 0x7f0a0fab;

  public static final int tv_pc_logout_tip = 0x7f0a0fac;

  public static final int tv_phone = 0x7f0a0fad;

  public static final int tv_phone_contact = 0x7f0a0fae;

  public static final int tv_phone_number = 0x7f0a0faf;

  public static final int tv_photo = 0x7f0a0fb0;

  public static final int tv_pic_count = 0x7f0a0fb1;

  public static final int tv_picture = 0x7f0a0fb2;

  public static final int tv_picture_detail = 0x7f0a0fb3;

  /**
   * tv_pin_not_correct (0x7f0a0fb4) and tv_pin_not_match (0x7f0a0fb5) are separate ids, so code
   * that shows one message view and hides the other must look each up by its own field.
   */
  public static final int tv_pin_not_correct = 0x7f0a0fb4;

  public static final int tv_pin_not_match = 0x7f0a0fb5;

  public static final int tv_pin_notify_all = 0x7f0a0fb6;

  public static final int tv_pin_tip = 0x7f0a0fb7;

  public static final int tv_plus = 0x7f0a0fb8;

  public static final int tv_position = 0x7f0a0fb9;

  public static final int tv_privacy = 0x7f0a0fba;

  public static final int tv_private_chat_setting_media = 0x7f0a0fbb;

  public static final int tv_profile_name = 0x7f0a0fbc;

  public static final int tv_profile_team_name = 0x7f0a0fbd;

  public static final int tv_progress_download = 0x7f0a0fbe;

  /**
   * Last value of the sequence: 0x7f0a0fbf is 2131365823 in decimal, 435 above the first value
   * 0x7f0a0e0c, which matches the 436 fields declared here, one per step with no gap or repeat.
   */
  public static final int tv_prompt = 0x7f0a0fbf;
}
