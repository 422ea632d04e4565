/*
 * Maps 465 names to int constants, one field per line. The values rise by exactly one from
 * 2131362703 at exo_overflow_hide to 2131363167 at iv_attachments_add, so no two fields share a
 * value. Names run in character-code order: digits before uppercase letters, uppercase letters
 * before the underscore, and the underscore before lowercase letters. The values follow that same
 * order. There are no methods and no mutable state, so callers only read a field by name. Each
 * field is static, final and set from a literal, so Java treats it as a compile-time constant and
 * copies the number into any class that reads it, which must be recompiled to see a changed value.
 */
package com.qualatec.im;

/**
 * Final, so no subclass can add fields under this type. No constructor is written, so Java
 * supplies a public no-argument one, but an instance would hold nothing of its own because all 465
 * fields are static.
 */
public final class R$id {
      /**
       * Lowest value in the table. Any later field's value is this number plus its distance in
       * fields from here, so exo_play, four fields further down, is 2131362703 + 4 = 2131362707.
       * The same offset also gives a field's position in name order.
       */
      public final static int exo_overflow_hide=2131362703;
      public final static int exo_overflow_show=2131362704;
      public final static int exo_overlay=2131362705;
      public final static int exo_pause=2131362706;
      public final static int exo_play=2131362707;
      /**
       * exo_play sorts ahead of exo_play_pause because a name that is a prefix of another comes
       * first, so exo_play holds 2131362707 and this field holds the next value, 2131362708. The
       * same rule puts exo_progress before exo_progress_placeholder below.
       */
      public final static int exo_play_pause=2131362708;
      public final static int exo_playback_speed=2131362709;
      public final static int exo_player_view=2131362710;
      public final static int exo_position=2131362711;
      public final static int exo_prev=2131362712;
      public final static int exo_progress=2131362713;
      public final static int exo_progress_placeholder=2131362714;
      public final static int exo_repeat_toggle=2131362715;
      public final static int exo_rew=2131362716;
      public final static int exo_rew_with_amount=2131362717;
      public final static int exo_settings=2131362718;
      public final static int exo_settings_listview=2131362719;
      public final static int exo_shuffle=2131362720;
      public final static int exo_shutter=2131362721;
      public final static int exo_sub_text=2131362722;
      public final static int exo_subtitle=2131362723;
      public final static int exo_subtitles=2131362724;
      public final static int exo_text=2131362725;
      public final static int exo_time=2131362726;
      public final static int exo_track_selection_view=2131362727;
      public final static int exo_vr=2131362728;
      /**
       * expand follows exo_vr because the names first differ at the third character, and 'o' (111)
       * sorts before 'p' (112). The count continues without a gap from exo_vr's 2131362728 to
       * 2131362729 here.
       */
      public final static int expand=2131362729;
      public final static int expand_activities_button=2131362730;
      public final static int expanded_menu=2131362731;
      public final static int ext_common_phrases=2131362732;
      public final static int external_contacts_empty_view=2131362733;
      public final static int external_contacts_list=2131362734;
      public final static int external_contacts_titlebar=2131362735;
      /**
       * fab_call opens the names that begin with f and sits 33 fields after the first one, which
       * matches its value: 2131362736 − 2131362703 = 33.
       */
      public final static int fab_call=2131362736;
      public final static int fab_check_mode=2131362737;
      public final static int fab_contacts=2131362738;
      public final static int fab_create=2131362739;
      public final static int fab_message=2131362740;
      public final static int fade=2131362741;
      public final static int feedback_calendar_select_date=2131362742;
      public final static int feedback_calendar_select_time=2131362743;
      public final static int feedback_device_info_select=2131362744;
      public final static int feedback_device_info_text=2131362745;
      public final static int feedback_img_one_select_wrap=2131362746;
      public final static int feedback_img_three_select_wrap=2131362747;
      public final static int feedback_img_two_select_wrap=2131362748;
      public final static int feedback_log_time_select=2131362749;
      public final static int feedback_log_time_tv=2131362750;
      public final static int feedback_media_delete=2131362751;
      public final static int feedback_pic_title=2131362752;
      public final static int feedback_picker_day=2131362753;
      public final static int feedback_picker_hours=2131362754;
      public final static int feedback_picker_month=2131362755;
      public final static int feedback_picker_title=2131362756;
      public final static int feedback_toolbar=2131362757;
      public final static int feedback_video_select_wrap=2131362758;
      public final static int feedback_video_title=2131362759;
      public final static int file_content_container=2131362760;
      public final static int file_preview_error_icon=2131362761;
      public final static int file_preview_error_layout=2131362762;
      public final static int file_preview_error_text=2131362763;
      public final static int file_preview_image=2131362764;
      public final static int file_preview_imageView=2131362765;
      public final static int file_preview_layout=2131362766;
      public final static int file_type_image=2131362767;
      /**
       * fill is a prefix of the next seven names, so it sorts first, at 2131362768. fillCenter,
       * fillEnd and fillStart come before fill_horizontal because uppercase letters (65 to 90)
       * sort below the underscore (95). filled, whose 'e' is 101, comes last at 2131362775.
       */
      public final static int fill=2131362768;
      public final static int fillCenter=2131362769;
      public final static int fillEnd=2131362770;
      public final static int fillStart=2131362771;
      public final static int fill_horizontal=2131362772;
      public final static int fill_parent=2131362773;
      public final static int fill_vertical=2131362774;
      public final static int filled=2131362775;
      public final static int finderView_placeholder=2131362776;
      public final static int fingerprint_description=2131362777;
      public final static int fingerprint_error=2131362778;
      public final static int fingerprint_icon=2131362779;
      public final static int fingerprint_subtitle=2131362780;
      public final static int fire_icon=2131362781;
      public final static int first_day_of_month=2131362782;
      public final static int first_display=2131362783;
      public final static int first_image=2131362784;
      public final static int first_line=2131362785;
      public final static int fit=2131362786;
      /**
       * fitBottomStart through fitXY are ordered by the uppercase letter after fit (B, C, E, S, T,
       * X), which gives them 2131362787 to 2131362792. All six come after fit itself, which holds
       * 2131362786.
       */
      public final static int fitBottomStart=2131362787;
      public final static int fitCenter=2131362788;
      public final static int fitEnd=2131362789;
      public final static int fitStart=2131362790;
      public final static int fitToContents=2131362791;
      public final static int fitXY=2131362792;
      public final static int fix=2131362793;
      public final static int fixed=2131362794;
      public final static int fixed_height=2131362795;
      public final static int fixed_width=2131362796;
      /**
       * Because the values are distinct compile-time constants, any mix of them, such as this fl_
       * group, can appear as case labels of one switch on an int without a duplicate-label compile
       * error.
       */
      public final static int fl_board_content=2131362797;
      public final static int fl_bottom_selection=2131362798;
      public final static int fl_contact_fragment=2131362799;
      public final static int fl_container=2131362800;
      public final static int fl_container_right=2131362801;
      public final static int fl_content=2131362802;
      public final static int fl_current_device=2131362803;
      public final static int fl_forward_layout=2131362804;
      public final static int fl_fragment_parent=2131362805;
      public final static int fl_group_read_receipt=2131362806;
      public final static int fl_header_view_container=2131362807;
      public final static int fl_left=2131362808;
      public final static int fl_loading=2131362809;
      public final static int fl_meeting_info=2131362810;
      public final static int fl_play_botton=2131362811;
      public final static int fl_reference_content=2131362812;
      public final static int fl_reminder=2131362813;
      public final static int fl_share_button=2131362814;
      /**
       * fl_speaker1, fl_speaker2 and fl_speaker3 differ only in their last digit, so they take
       * three adjacent values, 2131362815 to 2131362817, in digit order.
       */
      public final static int fl_speaker1=2131362815;
      public final static int fl_speaker2=2131362816;
      public final static int fl_speaker3=2131362817;
      public final static int fl_tab=2131362818;
      public final static int fl_top_layout=2131362819;
      public final static int fl_video=2131362820;
      public final static int fl_video_container=2131362821;
      public final static int fl_view_pager=2131362822;
      /**
       * flag comes after every fl_ name because at the third character the underscore (95) sorts
       * below 'a' (97). The whole fl_ run, ending with fl_view_pager at 2131362822, therefore
       * precedes it.
       */
      public final static int flag=2131362823;
      public final static int flex_end=2131362824;
      public final static int flex_start=2131362825;
      public final static int flip=2131362826;
      public final static int flipper=2131362827;
      public final static int floatButton=2131362828;
      public final static int floating=2131362829;
      public final static int flow_box_layout=2131362830;
      public final static int flow_button=2131362831;
      public final static int fluxion=2131362832;
      public final static int fm_preview_divider_h=2131362833;
      public final static int fm_preview_divider_v=2131362834;
      public final static int focusCrop=2131362835;
      public final static int folder_list=2131362836;
      public final static int follow=2131362837;
      public final static int follow_layout=2131362838;
      public final static int follower_layout=2131362839;
      public final static int forever=2131362840;
      public final static int forget_pwd_titlebar=2131362841;
      public final static int forward_contain=2131362842;
      public final static int forward_link_preview=2131362843;
      public final static int forward_voice_ic=2131362844;
      public final static int forward_voice_top_ic=2131362845;
      /**
       * fragment_container, fragment_container_view and fragment_container_view_tag each extend
       * the one before, so the prefix rule gives them 2131362846, 2131362847 and 2131362848 in
       * that order.
       */
      public final static int fragment_container=2131362846;
      public final static int fragment_container_view=2131362847;
      public final static int fragment_container_view_tag=2131362848;
      public final static int fragment_content_main=2131362849;
      public final static int frameContent=2131362850;
      public final static int frame_layout_list_content=2131362851;
      public final static int frost=2131362852;
      public final static int fullscreen_header=2131362853;
      public final static int func=2131362854;
      public final static int fvl_load_state=2131362855;
      public final static int gallery_view=2131362856;
      public final static int get_started=2131362857;
      public final static int ghost_view=2131362858;
      public final static int ghost_view_holder=2131362859;
      public final static int gif_contain=2131362860;
      public final static int gif_record_lock_arrow=2131362861;
      public final static int glide_custom_view_target_tag=2131362862;
      public final static int go_detail=2131362863;
      public final static int go_user_detail=2131362864;
      public final static int gone=2131362865;
      public final static int gradient=2131362866;
      public final static int gradient_border=2131362867;
      public final static int graph=2131362868;
      public final static int graph_wrap=2131362869;
      /**
       * groupFollowed sorts ahead of group_admin_avatar_iv because its uppercase 'F' (70) is below
       * the underscore (95) at the same position. That places it at 2131362870, just after the g
       * names that end before group.
       */
      public final static int groupFollowed=2131362870;
      public final static int group_admin_avatar_iv=2131362871;
      public final static int group_allow=2131362872;
      public final static int group_call_container=2131362873;
      public final static int group_call_ringing_view=2131362874;
      public final static int group_call_tip_layout=2131362875;
      public final static int group_create_time_tv=2131362876;
      public final static int group_divider=2131362877;
      public final static int group_img=2131362878;
      public final static int group_indicator=2131362879;
      public final static int group_member_count_tv=2131362880;
      public final static int group_members_layout=2131362881;
      public final static int group_more=2131362882;
      public final static int group_name=2131362883;
      public final static int group_name_tv=2131362884;
      public final static int group_owner_tv=2131362885;
      public final static int group_read_receipt_default=2131362886;
      public final static int group_read_receipt_progress=2131362887;
      public final static int group_search_result=2131362888;
      public final static int group_see_all=2131362889;
      public final static int grouping=2131362890;
      public final static int groups=2131362891;
      public final static int guide_container=2131362892;
      public final static int guide_line_h_center=2131362893;
      public final static int guide_name=2131362894;
      public final static int guideline_bottom=2131362895;
      public final static int gv_bottom_sheet=2131362896;
      public final static int gv_thumb_list=2131362897;
      /**
       * h_tip_view opens the h names at 2131362898, ahead of hardware, because the underscore at
       * its second character sorts below 'a'.
       */
      public final static int h_tip_view=2131362898;
      public final static int hardware=2131362899;
      public final static int has_host_summary=2131362900;
      public final static int head_arrowImageView=2131362901;
      public final static int head_contentLayout=2131362902;
      public final static int head_lastUpdatedTextView=2131362903;
      public final static int head_progressBar=2131362904;
      public final static int head_tipsTextView=2131362905;
      public final static int header=2131362906;
      public final static int header_date=2131362907;
      public final static int header_list=2131362908;
      public final static int header_list_layout=2131362909;
      public final static int header_list_view=2131362910;
      public final static int header_refresh_time_container=2131362911;
      public final static int header_title=2131362912;
      public final static int hide_in_inspector_tag=2131362913;
      public final static int hideable=2131362914;
      public final static int home=2131362915;
      public final static int homeAsUp=2131362916;
      public final static int honorRequest=2131362917;
      public final static int horizontal=2131362918;
      public final static int horizontal_only=2131362919;
      public final static int host_camera_access=2131362920;
      public final static int host_cancel=2131362921;
      public final static int host_end=2131362922;
      public final static int host_icon=2131362923;
      public final static int host_info=2131362924;
      public final static int host_info_layout=2131362925;
      public final static int host_info_me=2131362926;
      public final static int host_layout=2131362927;
      public final static int host_leave=2131362928;
      public final static int host_virtual_background=2131362929;
      public final static int hour=2131362930;
      /**
       * hour precedes hoursPicker because it is a prefix of it, so the two values are 2131362930
       * and 2131362931.
       */
      public final static int hoursPicker=2131362931;
      public final static int hybrid=2131362932;
      public final static int ib_add_member=2131362933;
      public final static int ib_back=2131362934;
      public final static int ib_camera=2131362935;
      public final static int ib_create_pop_window=2131362936;
      public final static int ib_hand_up=2131362937;
      public final static int ib_mic=2131362938;
      public final static int ib_show_popup_window=2131362939;
      public final static int ib_speaker=2131362940;
      public final static int ib_turn_camera=2131362941;
      public final static int ic_cont_open=2131362942;
      public final static int ic_first_day=2131362943;
      public final static int ic_media_more=2131362944;
      public final static int ic_media_more1=2131362945;
      public final static int ic_org_group_img=2131362946;
      public final static int ic_thirdParty=2131362947;
      public final static int icon=2131362948;
      public final static int icon_frame=2131362949;
      public final static int icon_group=2131362950;
      public final static int icon_layout=2131362951;
      public final static int icon_only=2131362952;
      public final static int id_for_refer_header_view_data=2131362953;
      public final static int id_for_refer_header_view_width=2131362954;
      public final static int id_image=2131362955;
      public final static int id_rv_id=2131362956;
      public final static int id_seekBarLayout=2131362957;
      public final static int ifRoom=2131362958;
      public final static int ifv_thumb_img=2131362959;
      public final static int ignore=2131362960;
      public final static int ignoreRequest=2131362961;
      public final static int im_clear_pass=2131362962;
      public final static int im_delete_people=2131362963;
      public final static int image=2131362964;
      /**
       * imageView and imageView2 share a prefix, so the shorter name comes first. Both precede
       * image_action because uppercase 'V' (86) sorts below the underscore, so the values run
       * 2131362965, 2131362966 and 2131362967.
       */
      public final static int imageView=2131362965;
      public final static int imageView2=2131362966;
      public final static int image_action=2131362967;
      public final static int image_content_container=2131362968;
      public final static int image_layout_container=2131362969;
      public final static int image_message_bubble_download_tag=2131362970;
      public final static int image_message_bubble_not_download_tag=2131362971;
      public final static int image_select_status=2131362972;
      public final static int image_src=2131362973;
      public final static int imageview_account=2131362974;
      public final static int imageview_downarrow=2131362975;
      public final static int imageview_enterteamcode=2131362976;
      public final static int imageview_scanqrcode=2131362977;
      /**
       * The run from imgAvatar to imgThumb covers 13 fields, 2131362978 to 2131362990. It sits
       * before img_add_staff at 2131362991 because each of these names has an uppercase letter
       * where the later ones have an underscore.
       */
      public final static int imgAvatar=2131362978;
      public final static int imgEmpty=2131362979;
      public final static int imgFileType=2131362980;
      public final static int imgIcon=2131362981;
      public final static int imgLargeFile1=2131362982;
      public final static int imgLargeFile2=2131362983;
      public final static int imgLargeFile3=2131362984;
      public final static int imgLargeFile4=2131362985;
      public final static int imgNoResult=2131362986;
      public final static int imgOfficialAccountAvatar=2131362987;
      public final static int imgSelected=2131362988;
      public final static int imgTag=2131362989;
      public final static int imgThumb=2131362990;
      public final static int img_add_staff=2131362991;
      public final static int img_arrow=2131362992;
      public final static int img_assignees=2131362993;
      public final static int img_attachment=2131362994;
      public final static int img_authentication=2131362995;
      public final static int img_bar_back=2131362996;
      public final static int img_business_card=2131362997;
      public final static int img_clear_deadline=2131362998;
      public final static int img_close=2131362999;
      /**
       * img_commit takes 2131363000, one above img_close. Moving into a new thousand changes
       * nothing: the step between adjacent fields stays exactly one here, as it does across the
       * whole table.
       */
      public final static int img_commit=2131363000;
      public final static int img_deadline=2131363001;
      public final static int img_delete=2131363002;
      public final static int img_delete_people_arrow=2131363003;
      public final static int img_doc_type=2131363004;
      public final static int img_empty=2131363005;
      public final static int img_error=2131363006;
      public final static int img_event_circle=2131363007;
      public final static int img_file_type=2131363008;
      public final static int img_followers=2131363009;
      public final static int img_guest=2131363010;
      public final static int img_has_doc=2131363011;
      public final static int img_host=2131363012;
      public final static int img_more=2131363013;
      public final static int img_org=2131363014;
      public final static int img_redo=2131363015;
      public final static int img_search=2131363016;
      public final static int img_selected=2131363017;
      public final static int img_sort_completed=2131363018;
      public final static int img_sort_create_time_to_far=2131363019;
      public final static int img_sort_create_time_to_near=2131363020;
      public final static int img_sort_due_time_far=2131363021;
      public final static int img_sort_due_time_near=2131363022;
      public final static int img_sort_ongoing=2131363023;
      public final static int img_sort_overdue=2131363024;
      public final static int img_status_sieve=2131363025;
      public final static int img_switch=2131363026;
      public final static int img_todo_type=2131363027;
      public final static int img_undo=2131363028;
      public final static int immediateStop=2131363029;
      public final static int immersion_fits_layout_overlap=2131363030;
      public final static int immersion_navigation_bar_view=2131363031;
      public final static int immersion_status_bar_view=2131363032;
      public final static int imv_admin_logo=2131363033;
      public final static int imv_edit_name=2131363034;
      public final static int imv_group_member_item_photo=2131363035;
      public final static int imv_invite_card_app=2131363036;
      public final static int imv_invite_card_qr_code=2131363037;
      public final static int imv_md_dept1=2131363038;
      public final static int imv_md_dept1_stop=2131363039;
      public final static int imv_md_dept2=2131363040;
      public final static int imv_md_dept2_stop=2131363041;
      public final static int imv_photo_toolbar=2131363042;
      public final static int imv_private_chat_setting_media_item_1=2131363043;
      public final static int imv_private_chat_setting_media_item_2=2131363044;
      public final static int imv_private_chat_setting_media_item_3=2131363045;
      public final static int imv_private_chat_setting_media_item_4=2131363046;
      public final static int imv_private_chat_setting_media_item_5=2131363047;
      public final static int imv_privateinfo=2131363048;
      public final static int imv_profile_photo=2131363049;
      public final static int imv_share_file_logo=2131363050;
      public final static int imv_take_photo=2131363051;
      public final static int imv_team_invite_member_app=2131363052;
      public final static int imv_team_invite_switch_area=2131363053;
      public final static int imv_team_invite_switch_btn=2131363054;
      public final static int imv_team_qr_code=2131363055;
      public final static int imv_title_bar_back=2131363056;
      public final static int imv_toolbar=2131363057;
      public final static int include=2131363058;
      /**
       * Names are compared character by character, not by numeric value, so the digit suffixes
       * from include_15 to include_5 sort as text. include_5, holding 2131363066, ends up seven
       * places after include_15 at 2131363059 even though 5 is below 15. include_30, at
       * 2131363065, sits just before it because '3' precedes '5'.
       */
      public final static int include_15=2131363059;
      public final static int include_1d=2131363060;
      public final static int include_1h=2131363061;
      public final static int include_1w=2131363062;
      public final static int include_2d=2131363063;
      public final static int include_2h=2131363064;
      public final static int include_30=2131363065;
      public final static int include_5=2131363066;
      /**
       * include_actionbar follows include_5 because digits (48 to 57) sort below lowercase
       * letters. All the digit suffixes finish before the lettered ones begin here at 2131363067.
       */
      public final static int include_actionbar=2131363067;
      public final static int include_at_time=2131363068;
      public final static int include_busy=2131363069;
      public final static int include_detail=2131363070;
      public final static int include_mon=2131363071;
      public final static int include_none=2131363072;
      public final static int include_ongoing_bottom=2131363073;
      public final static int include_schedule=2131363074;
      public final static int include_sun=2131363075;
      public final static int include_todo_sheet_behavior_sort_status=2131363076;
      public final static int include_todo_sheet_behavior_staff_list_done=2131363077;
      public final static int include_todo_sheet_behavior_staff_list_undone=2131363078;
      public final static int include_todo_sheet_behavior_staff_list_undone_part=2131363079;
      public final static int include_upcoming_bottom=2131363080;
      /**
       * included comes after the whole include_ run, which ends with include_upcoming_bottom at
       * 2131363080, because at the eighth character the underscore (95) sorts below 'd' (100).
       */
      public final static int included=2131363081;
      public final static int included_bottom_schedule_detail=2131363082;
      public final static int included_content_schedule_detail=2131363083;
      public final static int included_detail_actionbar=2131363084;
      public final static int included_schedule_normol_actionbar=2131363085;
      public final static int indeterminate=2131363086;
      public final static int info=2131363087;
      public final static int information_bg=2131363088;
      public final static int inline=2131363089;
      public final static int inner=2131363090;
      public final static int input=2131363091;
      /**
       * inputExtractAccessories and inputExtractAction fall between input at 2131363091 and
       * input_container at 2131363094. The shorter prefix comes first, and uppercase 'E' sorts
       * below the underscore.
       */
      public final static int inputExtractAccessories=2131363092;
      public final static int inputExtractAction=2131363093;
      public final static int input_container=2131363094;
      public final static int input_meeting_id=2131363095;
      public final static int input_panel=2131363096;
      public final static int input_panel_container=2131363097;
      public final static int input_panel_record_btn=2131363098;
      public final static int input_panel_send_btn=2131363099;
      public final static int inspection_slot_table_set=2131363100;
      public final static int interactive_layout=2131363101;
      public final static int intercept_click_view=2131363102;
      public final static int intro_guide_view=2131363103;
      public final static int introduction=2131363104;
      public final static int invisible=2131363105;
      public final static int invitation=2131363106;
      public final static int invitation_layout=2131363107;
      public final static int invite=2131363108;
      public final static int invite_friends=2131363109;
      public final static int invite_member=2131363110;
      public final static int invite_member_titlebar=2131363111;
      public final static int invite_more_contact_bg=2131363112;
      public final static int invited=2131363113;
      public final static int inward=2131363114;
      public final static int is_pooling_container_tag=2131363115;
      public final static int italic=2131363116;
      public final static int item_add_people=2131363117;
      public final static int item_ar=2131363118;
      public final static int item_auto=2131363119;
      public final static int item_container=2131363120;
      public final static int item_content=2131363121;
      public final static int item_dark=2131363122;
      public final static int item_divider=2131363123;
      public final static int item_edge_line=2131363124;
      public final static int item_en=2131363125;
      public final static int item_external_contact=2131363126;
      public final static int item_layout=2131363127;
      public final static int item_light=2131363128;
      public final static int item_my_account=2131363129;
      public final static int item_my_business_card=2131363130;
      public final static int item_password_protection=2131363131;
      public final static int item_recommend=2131363132;
      public final static int item_root=2131363133;
      public final static int item_selected=2131363134;
      public final static int item_setting_about=2131363135;
      public final static int item_setting_calendar=2131363136;
      public final static int item_setting_chat=2131363137;
      public final static int item_setting_chat_wall_preview=2131363138;
      public final static int item_setting_chat_wall_select_resource_iv=2131363139;
      public final static int item_setting_chat_wall_selected_iv=2131363140;
      public final static int item_setting_drive=2131363141;
      public final static int item_setting_linked_devices=2131363142;
      public final static int item_setting_notifications=2131363143;
      public final static int item_setting_privacy=2131363144;
      public final static int item_setting_text_click_bg=2131363145;
      public final static int item_share_this_record=2131363146;
      public final static int item_summary=2131363147;
      public final static int item_title=2131363148;
      public final static int item_touch_helper_previous_elevation=2131363149;
      public final static int item_view=2131363150;
      public final static int item_view_reference_divider=2131363151;
      public final static int item_viewer_can_download=2131363152;
      public final static int items=2131363153;
      /**
       * iv1 is the first iv name because the digit '1' (49) sorts below uppercase 'A' (65). It
       * therefore takes 2131363154, ahead of ivAvatar and ivPicture.
       */
      public final static int iv1=2131363154;
      public final static int ivAvatar=2131363155;
      public final static int ivPicture=2131363156;
      /**
       * iv_action_bar starts the underscore names after ivPicture at 2131363156. Every field from
       * here to the end shares the iv_ prefix and is ordered by the characters that follow it.
       */
      public final static int iv_action_bar=2131363157;
      public final static int iv_add=2131363158;
      public final static int iv_add_emoji=2131363159;
      public final static int iv_add_member=2131363160;
      public final static int iv_add_more=2131363161;
      public final static int iv_add_people=2131363162;
      public final static int iv_add_picture=2131363163;
      public final static int iv_arrow=2131363164;
      public final static int iv_arrow_icon=2131363165;
      public final static int iv_attachments=2131363166;
      /**
       * Highest value in the table. It is 464 above exo_overflow_hide, which makes this the 465th
       * field. It follows iv_attachments because the shorter name is a prefix of this one.
       */
      public final static int iv_attachments_add=2131363167;
  }
