/*
 * Declares 460 named int constants, each a distinct identifier value, with no behaviour of their
 * own. The fields are listed in ASCII order of their names. Their values rise by exactly one per
 * field, from 0x7f0a0fc0 for tv_qr_code to 0x7f0a118b for zxing_prewiew_size_ready. Every field is
 * a static final int set from a literal, so code that names one receives the number at compile
 * time rather than reading this class at run time. There is no shared state and no required call
 * order, and the only constructor is private, so the class is used purely through static field
 * access.
 */
package com.qualatec.im;

/**
 * Under Java's rules each field here is a compile-time constant, and javac copies its number into
 * every class that mentions it. A value changed here therefore reaches those classes only when
 * they are recompiled, and a stale copy silently names a different item. Because they are
 * constants, the fields may also serve as switch case labels. No two values in this class are
 * equal, so any set of them can share one switch without a duplicate-label compile error.
 */
public final class R$id {
  /**
   * This is the start of the sequence. Each later field holds the previous value plus one, so the
   * next field, tv_qrcode_expired, holds 0x7f0a0fc1. Every value in the class is below 0x80000000,
   * so all are positive ints, and signed comparison orders them exactly as their hex spelling
   * does.
   */
  public static final int tv_qr_code=0x7f0a0fc0;

  /**
   * tv_qr_code sorts ahead of tv_qrcode_expired because names are compared character by character
   * in ASCII. At the first difference the underscore (0x5F) is lower than the letter c (0x63).
   */
  public static final int tv_qrcode_expired=0x7f0a0fc1;

  public static final int tv_question=0x7f0a0fc2;

  public static final int tv_quick_action_title=0x7f0a0fc3;

  public static final int tv_raise_hand=0x7f0a0fc4;

  public static final int tv_raise_hand_description=0x7f0a0fc5;

  public static final int tv_raise_hand_name=0x7f0a0fc6;

  public static final int tv_read_time=0x7f0a0fc7;

  public static final int tv_receiver_voice_speed=0x7f0a0fc8;

  public static final int tv_recent_code=0x7f0a0fc9;

  public static final int tv_recipients_tips=0x7f0a0fca;

  public static final int tv_recommend_content=0x7f0a0fcb;

  public static final int tv_recommend_value=0x7f0a0fcc;

  public static final int tv_refer_content=0x7f0a0fcd;

  public static final int tv_refer_name=0x7f0a0fce;

  public static final int tv_reference_content_with_link=0x7f0a0fcf;

  public static final int tv_reload=0x7f0a0fd0;

  public static final int tv_remainder_count=0x7f0a0fd1;

  public static final int tv_remind=0x7f0a0fd2;

  public static final int tv_remind_title=0x7f0a0fd3;

  public static final int tv_reminder=0x7f0a0fd4;

  public static final int tv_reminder_send=0x7f0a0fd5;

  public static final int tv_remove=0x7f0a0fd6;

  public static final int tv_remove_user=0x7f0a0fd7;

  public static final int tv_repeat=0x7f0a0fd8;

  public static final int tv_repeat_end_time=0x7f0a0fd9;

  public static final int tv_repeat_end_warn=0x7f0a0fda;

  public static final int tv_replied_time=0x7f0a0fdb;

  public static final int tv_replied_user_name=0x7f0a0fdc;

  public static final int tv_replyed_count=0x7f0a0fdd;

  public static final int tv_replyed_txt=0x7f0a0fde;

  public static final int tv_request_permission=0x7f0a0fdf;

  public static final int tv_requesting_video_call=0x7f0a0fe0;

  public static final int tv_resend_code=0x7f0a0fe1;

  public static final int tv_reset_code=0x7f0a0fe2;

  public static final int tv_return=0x7f0a0fe3;

  public static final int tv_right=0x7f0a0fe4;

  public static final int tv_right_text=0x7f0a0fe5;

  public static final int tv_ring=0x7f0a0fe6;

  public static final int tv_ringing_subtitle=0x7f0a0fe7;

  public static final int tv_ringing_title=0x7f0a0fe8;

  public static final int tv_role=0x7f0a0fe9;

  public static final int tv_save=0x7f0a0fea;

  public static final int tv_save_card=0x7f0a0feb;

  public static final int tv_save_path=0x7f0a0fec;

  public static final int tv_scan=0x7f0a0fed;

  public static final int tv_schedule=0x7f0a0fee;

  public static final int tv_search=0x7f0a0fef;

  public static final int tv_search_history=0x7f0a0ff0;

  public static final int tv_search_result=0x7f0a0ff1;

  public static final int tv_search_team_tag=0x7f0a0ff2;

  public static final int tv_search_tip=0x7f0a0ff3;

  public static final int tv_second_item=0x7f0a0ff4;

  public static final int tv_secret_title=0x7f0a0ff5;

  public static final int tv_see_all=0x7f0a0ff6;

  public static final int tv_select_content=0x7f0a0ff7;

  public static final int tv_select_time=0x7f0a0ff8;

  public static final int tv_select_tip=0x7f0a0ff9;

  public static final int tv_selected=0x7f0a0ffa;

  public static final int tv_selected_count=0x7f0a0ffb;

  public static final int tv_send=0x7f0a0ffc;

  public static final int tv_sender_name=0x7f0a0ffd;

  public static final int tv_sender_time=0x7f0a0ffe;

  /**
   * tv_sender_voice_speed holds 0x7f0a0fff and the following tv_set_pwd_tip holds 0x7f0a1000. The
   * step is still exactly one, but the carry changes the third hex digit from the right. Code that
   * compared only the low 12 bits of these values would see the sequence drop to zero at this
   * point.
   */
  public static final int tv_sender_voice_speed=0x7f0a0fff;

  public static final int tv_set_pwd_tip=0x7f0a1000;

  public static final int tv_share=0x7f0a1001;

  public static final int tv_share_beem=0x7f0a1002;

  public static final int tv_share_btn=0x7f0a1003;

  public static final int tv_share_button=0x7f0a1004;

  public static final int tv_share_cancle_import=0x7f0a1005;

  public static final int tv_share_doc=0x7f0a1006;

  public static final int tv_share_file_name=0x7f0a1007;

  public static final int tv_share_file_txt=0x7f0a1008;

  public static final int tv_share_html_txt=0x7f0a1009;

  public static final int tv_share_import=0x7f0a100a;

  public static final int tv_share_message_title=0x7f0a100b;

  public static final int tv_share_progress=0x7f0a100c;

  public static final int tv_share_sticker_message_title=0x7f0a100d;

  public static final int tv_sight=0x7f0a100e;

  public static final int tv_sight_comment=0x7f0a100f;

  public static final int tv_sight_duration=0x7f0a1010;

  public static final int tv_sign=0x7f0a1011;

  public static final int tv_simple_expiration_time=0x7f0a1012;

  public static final int tv_simple_group_name=0x7f0a1013;

  public static final int tv_size=0x7f0a1014;

  /**
   * tv_size1 through tv_size5 are adjacent, running 0x7f0a1015 to 0x7f0a1019, so tv_size1 + 3
   * equals tv_size4 in this class. That arithmetic holds only while each value follows from the
   * field's place in the sorted list with no other name between them.
   */
  public static final int tv_size1=0x7f0a1015;

  public static final int tv_size2=0x7f0a1016;

  public static final int tv_size3=0x7f0a1017;

  public static final int tv_size4=0x7f0a1018;

  public static final int tv_size5=0x7f0a1019;

  public static final int tv_slide_to_cancel=0x7f0a101a;

  public static final int tv_snap_message_opened_tip=0x7f0a101b;

  public static final int tv_snap_message_opened_tip_container=0x7f0a101c;

  public static final int tv_snap_message_title=0x7f0a101d;

  public static final int tv_sort_completed=0x7f0a101e;

  public static final int tv_sort_create_time_to_far=0x7f0a101f;

  public static final int tv_sort_create_time_to_near=0x7f0a1020;

  public static final int tv_sort_due_time_far=0x7f0a1021;

  public static final int tv_sort_due_time_near=0x7f0a1022;

  public static final int tv_sort_ongoing=0x7f0a1023;

  public static final int tv_sort_overdue=0x7f0a1024;

  public static final int tv_sound_cancel=0x7f0a1025;

  public static final int tv_sound_done=0x7f0a1026;

  public static final int tv_sound_title=0x7f0a1027;

  public static final int tv_speech_to_text=0x7f0a1028;

  public static final int tv_staff_count=0x7f0a1029;

  public static final int tv_start_day=0x7f0a102a;

  public static final int tv_start_time=0x7f0a102b;

  public static final int tv_status=0x7f0a102c;

  public static final int tv_status_sieve=0x7f0a102d;

  public static final int tv_status_tip=0x7f0a102e;

  public static final int tv_sticker_comment=0x7f0a102f;

  public static final int tv_sticker_tag=0x7f0a1030;

  public static final int tv_storage=0x7f0a1031;

  public static final int tv_storage_insufficient_content=0x7f0a1032;

  /**
   * The three tv_storage_insufficient_description fields are contiguous, 0x7f0a1033 to 0x7f0a1035.
   * They sit between tv_storage_insufficient_content (0x7f0a1032) and
   * tv_storage_insufficient_title (0x7f0a1036) because c, d and t follow that order at the first
   * character where the names differ.
   */
  public static final int tv_storage_insufficient_description1=0x7f0a1033;

  public static final int tv_storage_insufficient_description2=0x7f0a1034;

  public static final int tv_storage_insufficient_description3=0x7f0a1035;

  public static final int tv_storage_insufficient_title=0x7f0a1036;

  public static final int tv_sub_content=0x7f0a1037;

  public static final int tv_sub_title=0x7f0a1038;

  public static final int tv_subtitle=0x7f0a1039;

  public static final int tv_sure_btn=0x7f0a103a;

  public static final int tv_switch_video_cancel=0x7f0a103b;

  public static final int tv_switch_video_confirm=0x7f0a103c;

  public static final int tv_tab_text=0x7f0a103d;

  public static final int tv_tab_title=0x7f0a103e;

  public static final int tv_tag=0x7f0a103f;

  public static final int tv_take_photo=0x7f0a1040;

  public static final int tv_task_status=0x7f0a1041;

  public static final int tv_team_contact_tip=0x7f0a1042;

  public static final int tv_team_disband_btn=0x7f0a1043;

  public static final int tv_team_disband_countdown=0x7f0a1044;

  public static final int tv_team_disband_text1=0x7f0a1045;

  public static final int tv_team_disband_text2=0x7f0a1046;

  public static final int tv_team_invite_btn=0x7f0a1047;

  public static final int tv_team_invite_member_descp=0x7f0a1048;

  public static final int tv_team_join_time=0x7f0a1049;

  public static final int tv_team_name=0x7f0a104a;

  public static final int tv_team_name_text=0x7f0a104b;

  public static final int tv_team_quit_btn=0x7f0a104c;

  public static final int tv_text=0x7f0a104d;

  public static final int tv_third=0x7f0a104e;

  public static final int tv_third_item=0x7f0a104f;

  public static final int tv_three=0x7f0a1050;

  public static final int tv_time=0x7f0a1051;

  public static final int tv_time_before=0x7f0a1052;

  public static final int tv_time_split_line=0x7f0a1053;

  public static final int tv_time_zone=0x7f0a1054;

  public static final int tv_timeout_on_lock=0x7f0a1055;

  public static final int tv_timer=0x7f0a1056;

  public static final int tv_tip=0x7f0a1057;

  public static final int tv_tips_progress_content=0x7f0a1058;

  public static final int tv_tips_progress_title=0x7f0a1059;

  public static final int tv_tips_title=0x7f0a105a;

  /**
   * tv_title (0x7f0a105b), tv_title_middle (0x7f0a105c) and tv_toolbar_title (0x7f0a105f) are
   * separate constants despite their shared words. A common prefix only means the names sort near
   * each other; the values carry no grouping beyond that position.
   */
  public static final int tv_title=0x7f0a105b;

  public static final int tv_title_middle=0x7f0a105c;

  public static final int tv_to_buy=0x7f0a105d;

  public static final int tv_toolbar_photo_title=0x7f0a105e;

  public static final int tv_toolbar_title=0x7f0a105f;

  public static final int tv_top=0x7f0a1060;

  public static final int tv_topic=0x7f0a1061;

  public static final int tv_total_count=0x7f0a1062;

  public static final int tv_transfer=0x7f0a1063;

  public static final int tv_translate_tip=0x7f0a1064;

  public static final int tv_trend_type=0x7f0a1065;

  public static final int tv_two_step_title=0x7f0a1066;

  public static final int tv_two_step_verification=0x7f0a1067;

  public static final int tv_type=0x7f0a1068;

  public static final int tv_typing=0x7f0a1069;

  public static final int tv_unblock=0x7f0a106a;

  public static final int tv_unblock_tip=0x7f0a106b;

  public static final int tv_unpin=0x7f0a106c;

  public static final int tv_unpin_tip=0x7f0a106d;

  public static final int tv_unread_message_count=0x7f0a106e;

  public static final int tv_unverified_tag=0x7f0a106f;

  public static final int tv_user_department=0x7f0a1070;

  public static final int tv_user_name=0x7f0a1071;

  public static final int tv_user_name_container=0x7f0a1072;

  public static final int tv_user_num=0x7f0a1073;

  public static final int tv_user_phone_number=0x7f0a1074;

  public static final int tv_value=0x7f0a1075;

  public static final int tv_value_mark=0x7f0a1076;

  public static final int tv_ver_code=0x7f0a1077;

  public static final int tv_ver_code_content=0x7f0a1078;

  public static final int tv_version=0x7f0a1079;

  public static final int tv_version_update=0x7f0a107a;

  public static final int tv_video_duration=0x7f0a107b;

  public static final int tv_video_ring=0x7f0a107c;

  public static final int tv_video_subtitle=0x7f0a107d;

  public static final int tv_video_title=0x7f0a107e;

  public static final int tv_view_all_files=0x7f0a107f;

  public static final int tv_view_calendar=0x7f0a1080;

  public static final int tv_view_message_info=0x7f0a1081;

  public static final int tv_view_mode=0x7f0a1082;

  public static final int tv_view_msg_info=0x7f0a1083;

  public static final int tv_view_user_info=0x7f0a1084;

  public static final int tv_voice_length=0x7f0a1085;

  public static final int tv_vote_num=0x7f0a1086;

  public static final int tv_waiting_for_message=0x7f0a1087;

  public static final int tv_warn_subtitle=0x7f0a1088;

  public static final int tv_warn_title=0x7f0a1089;

  public static final int tv_week=0x7f0a108a;

  public static final int tv_week_of_month=0x7f0a108b;

  public static final int tv_week_select=0x7f0a108c;

  public static final int tv_what_my_number=0x7f0a108d;

  public static final int tv_word_count=0x7f0a108e;

  public static final int tv_working_day=0x7f0a108f;

  public static final int tv_year=0x7f0a1090;

  /**
   * txt_msg follows tv_year because v (0x76) is lower than x (0x78), which closes the tv_ run.
   * That run spans 0x7f0a0fc0 to 0x7f0a1090, a difference of 0xd0 or 208, so it holds 209
   * consecutive constants.
   */
  public static final int txt_msg=0x7f0a1091;

  /**
   * uVideoView (0x7f0a1092) comes before un_block_item (0x7f0a1093) because uppercase letters sort
   * below lowercase ones: V is 0x56 and n is 0x6E. Character case, not word meaning, decides where
   * a camel-case name lands.
   */
  public static final int uVideoView=0x7f0a1092;

  public static final int un_block_item=0x7f0a1093;

  public static final int unchecked=0x7f0a1094;

  public static final int underline=0x7f0a1095;

  public static final int unfollow=0x7f0a1096;

  public static final int uniform=0x7f0a1097;

  /**
   * unitPicker (0x7f0a1098) and unit_picker (0x7f0a1099) differ only in spelling style, yet they
   * hold different values. Choosing the wrong one still compiles, and any use of it then refers to
   * the other identifier.
   */
  public static final int unitPicker=0x7f0a1098;

  public static final int unit_picker=0x7f0a1099;

  public static final int unknown=0x7f0a109a;

  public static final int unlabeled=0x7f0a109b;

  public static final int unpin_all_message=0x7f0a109c;

  public static final int unread_root_layout=0x7f0a109d;

  public static final int up=0x7f0a109e;

  public static final int upload_preview_image=0x7f0a109f;

  public static final int upload_preview_layout=0x7f0a10a0;

  /**
   * useLogo, userIcon and user_contact_name_divider show the full ordering rule. L (0x4C) is below
   * r, and I (0x49) is below the underscore (0x5F), so these three run 0x7f0a10a1, 0x7f0a10a2 and
   * 0x7f0a10a3.
   */
  public static final int useLogo=0x7f0a10a1;

  public static final int userIcon=0x7f0a10a2;

  public static final int user_contact_name_divider=0x7f0a10a3;

  public static final int user_content_parent=0x7f0a10a4;

  public static final int user_five=0x7f0a10a5;

  public static final int user_four=0x7f0a10a6;

  public static final int user_icon=0x7f0a10a7;

  public static final int user_is_on_the_job=0x7f0a10a8;

  public static final int user_line=0x7f0a10a9;

  public static final int user_list=0x7f0a10aa;

  public static final int user_logo=0x7f0a10ab;

  public static final int user_name=0x7f0a10ac;

  public static final int user_name_layout_root=0x7f0a10ad;

  public static final int user_one=0x7f0a10ae;

  public static final int user_org_name=0x7f0a10af;

  public static final int user_six=0x7f0a10b0;

  public static final int user_state=0x7f0a10b1;

  public static final int user_three=0x7f0a10b2;

  public static final int user_two=0x7f0a10b3;

  /**
   * The v_ fields start right after user_two (0x7f0a10b3) because u precedes v. They come before
   * vertical and the later v-words because the underscore (0x5F) is lower than e and every other
   * lowercase letter.
   */
  public static final int v_country_line=0x7f0a10b4;

  public static final int v_divider=0x7f0a10b5;

  public static final int v_dividing_line=0x7f0a10b6;

  public static final int v_docs_mesage_divider=0x7f0a10b7;

  public static final int v_info=0x7f0a10b8;

  public static final int v_join_team_split_line=0x7f0a10b9;

  public static final int v_line=0x7f0a10ba;

  public static final int v_photo_divider=0x7f0a10bb;

  public static final int v_share_progress_tip_dli=0x7f0a10bc;

  public static final int v_share_tip_dli=0x7f0a10bd;

  public static final int v_tip_view=0x7f0a10be;

  public static final int v_top_btn=0x7f0a10bf;

  public static final int verification_toolbar=0x7f0a10c0;

  public static final int version_content=0x7f0a10c1;

  public static final int version_time=0x7f0a10c2;

  public static final int vertical=0x7f0a10c3;

  public static final int vertical_only=0x7f0a10c4;

  public static final int vi_drive_btn=0x7f0a10c5;

  public static final int video_call_layout=0x7f0a10c6;

  public static final int video_call_view=0x7f0a10c7;

  public static final int video_container=0x7f0a10c8;

  public static final int video_cover=0x7f0a10c9;

  public static final int video_decoder_gl_surface_view=0x7f0a10ca;

  public static final int video_four=0x7f0a10cb;

  public static final int video_ic=0x7f0a10cc;

  public static final int video_layout=0x7f0a10cd;

  public static final int video_loading=0x7f0a10ce;

  public static final int video_one=0x7f0a10cf;

  public static final int video_parent=0x7f0a10d0;

  public static final int video_rate_loading=0x7f0a10d1;

  public static final int video_resolution=0x7f0a10d2;

  public static final int video_share_anim=0x7f0a10d3;

  public static final int video_share_layout=0x7f0a10d4;

  public static final int video_three=0x7f0a10d5;

  public static final int video_time=0x7f0a10d6;

  public static final int video_two=0x7f0a10d7;

  public static final int video_view=0x7f0a10d8;

  public static final int view=0x7f0a10d9;

  /**
   * view1 through view12 are ordered as text, not as numbers: view1 (0x7f0a10da), view10
   * (0x7f0a10db), view11, view12, then view2 (0x7f0a10de). The digit after view1 is compared as a
   * character, so a numeric suffix does not predict which value is larger.
   */
  public static final int view1=0x7f0a10da;

  public static final int view10=0x7f0a10db;

  public static final int view11=0x7f0a10dc;

  public static final int view12=0x7f0a10dd;

  public static final int view2=0x7f0a10de;

  public static final int view3=0x7f0a10df;

  public static final int view4=0x7f0a10e0;

  public static final int view5=0x7f0a10e1;

  public static final int view6=0x7f0a10e2;

  public static final int view7=0x7f0a10e3;

  public static final int view8=0x7f0a10e4;

  public static final int view9=0x7f0a10e5;

  public static final int viewArrow=0x7f0a10e6;

  public static final int viewBackground1=0x7f0a10e7;

  public static final int viewBackground2=0x7f0a10e8;

  public static final int viewBackground3=0x7f0a10e9;

  public static final int viewBackground4=0x7f0a10ea;

  public static final int viewBottom1=0x7f0a10eb;

  public static final int viewBottom2=0x7f0a10ec;

  public static final int viewBottom3=0x7f0a10ed;

  public static final int viewBottom4=0x7f0a10ee;

  public static final int viewBottom5=0x7f0a10ef;

  public static final int viewCircle1=0x7f0a10f0;

  public static final int viewCircle2=0x7f0a10f1;

  public static final int viewMask=0x7f0a10f2;

  public static final int viewMediaMore=0x7f0a10f3;

  public static final int viewMessageType=0x7f0a10f4;

  public static final int viewOval1=0x7f0a10f5;

  public static final int viewOval2=0x7f0a10f6;

  public static final int viewOval3=0x7f0a10f7;

  public static final int viewOval4=0x7f0a10f8;

  public static final int viewOval5=0x7f0a10f9;

  /**
   * viewPager holds 0x7f0a10fa, view_pager holds 0x7f0a1126 and viewpager holds 0x7f0a113a. They
   * are three separate constants whose names differ only in case and underscores. They lie far
   * apart because uppercase, then underscore, then lowercase is the sort order after the shared
   * view prefix.
   */
  public static final int viewPager=0x7f0a10fa;

  public static final int viewProgress=0x7f0a10fb;

  public static final int viewRight1=0x7f0a10fc;

  public static final int viewRight2=0x7f0a10fd;

  public static final int viewRight3=0x7f0a10fe;

  public static final int viewRight4=0x7f0a10ff;

  public static final int viewRight5=0x7f0a1100;

  public static final int viewSecondaryProgress=0x7f0a1101;

  public static final int viewTop1=0x7f0a1102;

  public static final int viewTop2=0x7f0a1103;

  public static final int viewTop3=0x7f0a1104;

  public static final int viewTop4=0x7f0a1105;

  public static final int viewTop5=0x7f0a1106;

  public static final int view_background=0x7f0a1107;

  public static final int view_bg=0x7f0a1108;

  public static final int view_bg_view=0x7f0a1109;

  public static final int view_bottom_divider=0x7f0a110a;

  public static final int view_button_top_area=0x7f0a110b;

  public static final int view_call_again=0x7f0a110c;

  public static final int view_container_friends=0x7f0a110d;

  public static final int view_container_new_broadcast=0x7f0a110e;

  public static final int view_container_new_group=0x7f0a110f;

  public static final int view_container_scan=0x7f0a1110;

  public static final int view_ctrl_bg=0x7f0a1111;

  public static final int view_delete_area=0x7f0a1112;

  public static final int view_divider=0x7f0a1113;

  public static final int view_divider_call=0x7f0a1114;

  public static final int view_divider_horizontal=0x7f0a1115;

  public static final int view_divider_lock=0x7f0a1116;

  public static final int view_divider_phone=0x7f0a1117;

  public static final int view_divider_space=0x7f0a1118;

  public static final int view_divider_vertical=0x7f0a1119;

  public static final int view_drag=0x7f0a111a;

  public static final int view_fragment_container=0x7f0a111b;

  public static final int view_highlight=0x7f0a111c;

  public static final int view_horizontal=0x7f0a111d;

  public static final int view_item=0x7f0a111e;

  public static final int view_line=0x7f0a111f;

  public static final int view_line1=0x7f0a1120;

  public static final int view_login_interactive_layout=0x7f0a1121;

  public static final int view_logo_top_area=0x7f0a1122;

  public static final int view_mcp=0x7f0a1123;

  public static final int view_model=0x7f0a1124;

  public static final int view_offset_helper=0x7f0a1125;

  public static final int view_pager=0x7f0a1126;

  public static final int view_pager_indicator=0x7f0a1127;

  public static final int view_place=0x7f0a1128;

  public static final int view_pwd_divider=0x7f0a1129;

  public static final int view_refer_divider=0x7f0a112a;

  public static final int view_reference_divider=0x7f0a112b;

  public static final int view_select_mask=0x7f0a112c;

  public static final int view_sub_content_1=0x7f0a112d;

  public static final int view_texture_fg=0x7f0a112e;

  public static final int view_time_mask=0x7f0a112f;

  public static final int view_title_bg=0x7f0a1130;

  public static final int view_top_divider=0x7f0a1131;

  public static final int view_transition=0x7f0a1132;

  /**
   * The four view_tree_ fields occupy 0x7f0a1133 to 0x7f0a1136 with nothing between them. They are
   * adjacent only because their names share that prefix; nothing else in the class ties them
   * together.
   */
  public static final int view_tree_lifecycle_owner=0x7f0a1133;

  public static final int view_tree_on_back_pressed_dispatcher_owner=0x7f0a1134;

  public static final int view_tree_saved_state_registry_owner=0x7f0a1135;

  public static final int view_tree_view_model_store_owner=0x7f0a1136;

  public static final int view_type=0x7f0a1137;

  public static final int view_unselect_mask=0x7f0a1138;

  public static final int viewpage_package=0x7f0a1139;

  public static final int viewpager=0x7f0a113a;

  public static final int viewpager_conversation=0x7f0a113b;

  public static final int viewstub_pwd_input=0x7f0a113c;

  public static final int virtual_bg_selection_container=0x7f0a113d;

  public static final int visible=0x7f0a113e;

  public static final int visible_removing_fragment_view_tag=0x7f0a113f;

  public static final int voice_wave=0x7f0a1140;

  public static final int volume_animation=0x7f0a1141;

  public static final int vote_message_line=0x7f0a1142;

  public static final int vote_progress=0x7f0a1143;

  public static final int vp_date_schedule=0x7f0a1144;

  public static final int vp_group_call=0x7f0a1145;

  public static final int vp_groups_pager=0x7f0a1146;

  public static final int vp_main_container=0x7f0a1147;

  public static final int vp_media_pager=0x7f0a1148;

  public static final int vp_month=0x7f0a1149;

  public static final int vp_pager=0x7f0a114a;

  public static final int vp_preview_pager=0x7f0a114b;

  public static final int vp_quick_action_replyed_list=0x7f0a114c;

  public static final int vp_week=0x7f0a114d;

  /**
   * vpi_indicator (0x7f0a114e) sits between vp_week (0x7f0a114d) and vs_animation_container_back
   * (0x7f0a114f). At the third character, the underscore in vp_ ranks below i, and p ranks below
   * s.
   */
  public static final int vpi_indicator=0x7f0a114e;

  public static final int vs_animation_container_back=0x7f0a114f;

  public static final int vs_animation_container_front=0x7f0a1150;

  public static final int vs_call_guide=0x7f0a1151;

  public static final int vs_date_float=0x7f0a1152;

  public static final int vs_extension=0x7f0a1153;

  public static final int vs_group_call=0x7f0a1154;

  public static final int vs_group_notice=0x7f0a1155;

  public static final int vs_groups_tab=0x7f0a1156;

  public static final int vs_message_unread=0x7f0a1157;

  public static final int vs_nickname_tip=0x7f0a1158;

  public static final int vs_official_status_panel=0x7f0a1159;

  public static final int vs_permission_notice=0x7f0a115a;

  public static final int vs_search=0x7f0a115b;

  public static final int vs_selected_list=0x7f0a115c;

  public static final int vs_stranger_remind=0x7f0a115d;

  public static final int vs_top_container=0x7f0a115e;

  public static final int waiting_root=0x7f0a115f;

  public static final int wallpaper=0x7f0a1160;

  public static final int warning_icon=0x7f0a1161;

  public static final int wave_view=0x7f0a1162;

  public static final int web_fragment_container_layout=0x7f0a1163;

  public static final int web_title_bar=0x7f0a1164;

  public static final int web_view=0x7f0a1165;

  public static final int week_day=0x7f0a1166;

  public static final int week_schedule_view=0x7f0a1167;

  public static final int west=0x7f0a1168;

  public static final int what_is_new_toolbar=0x7f0a1169;

  public static final int what_new=0x7f0a116a;

  public static final int when_playing=0x7f0a116b;

  public static final int wide=0x7f0a116c;

  public static final int widget_list=0x7f0a116d;

  /**
   * withText (0x7f0a116e), with_icon (0x7f0a116f) and withinBounds (0x7f0a1170) first differ at
   * the fifth character. There T (0x54), the underscore (0x5F) and i (0x69) fix their order.
   */
  public static final int withText=0x7f0a116e;

  public static final int with_icon=0x7f0a116f;

  public static final int withinBounds=0x7f0a1170;

  public static final int wiv_avatar=0x7f0a1171;

  public static final int working_title=0x7f0a1172;

  /**
   * wrap (0x7f0a1173) precedes wrap_content (0x7f0a1174), which precedes wrap_content_constrained
   * (0x7f0a1175). A name that is a whole prefix of another sorts first, because the shorter string
   * ends before any character differs.
   */
  public static final int wrap=0x7f0a1173;

  public static final int wrap_content=0x7f0a1174;

  public static final int wrap_content_constrained=0x7f0a1175;

  public static final int wrap_reverse=0x7f0a1176;

  public static final int wrap_rv_tv_group=0x7f0a1177;

  public static final int wrap_video_four=0x7f0a1178;

  public static final int wrap_video_one=0x7f0a1179;

  public static final int wrap_video_three=0x7f0a117a;

  public static final int wrap_video_two=0x7f0a117b;

  public static final int wrap_view=0x7f0a117c;

  public static final int wrapped_composition_tag=0x7f0a117d;

  public static final int x_left=0x7f0a117e;

  public static final int x_right=0x7f0a117f;

  public static final int year=0x7f0a1180;

  public static final int your_common_teams=0x7f0a1181;

  public static final int zoom=0x7f0a1182;

  public static final int zxing_back_button=0x7f0a1183;

  public static final int zxing_barcode_scanner=0x7f0a1184;

  public static final int zxing_camera_error=0x7f0a1185;

  public static final int zxing_decode=0x7f0a1186;

  public static final int zxing_decode_failed=0x7f0a1187;

  public static final int zxing_decode_succeeded=0x7f0a1188;

  public static final int zxing_possible_result_points=0x7f0a1189;

  public static final int zxing_preview_failed=0x7f0a118a;

  /**
   * This field holds the highest value, 0x7f0a118b. Subtracting the first value, 0x7f0a0fc0, gives
   * 0x1cb, which is 459 steps of one, so the class holds 460 constants with no gaps and no
   * repeats.
   */
  public static final int zxing_prewiew_size_ready=0x7f0a118b;

  /**
   * The private constructor stops code outside the class from creating instances. Since the class
   * is also final, nothing can extend it either. Every use goes through static access such as
   * R$id.tv_title, which needs no object.
   */
  private R$id() {
  }
}
