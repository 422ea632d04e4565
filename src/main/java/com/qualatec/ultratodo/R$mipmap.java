/*
 * Holds the int identifiers of the app's mipmap image resources, one public static final constant
 * per image, for passing to Android resource lookups. The class is final and has a private
 * constructor, so it serves only as a namespace of constants. Every value shares the 0x7f10 high
 * part, and the values rise in declaration order with gaps between some neighbours.
 */
package com.qualatec.ultratodo;

public final class R$mipmap {
  /**
   * Each field is a constant variable, so classes that read it copy the number in when they are
   * compiled. Changing a value here leaves callers that are already built holding the old number
   * until they are rebuilt. Two fields sharing one value would make both names resolve to the same
   * image.
   */
  public static final int app_img_splash_new_bg=0x7f10000b;

  public static final int app_img_splash_new_logo=0x7f10000c;

  public static final int app_img_splash_new_logo_word=0x7f10000d;

  public static final int baselib_permission_dialog2_bkg=0x7f100021;

  public static final int beem_app_ic_dialog_progress=0x7f100022;

  public static final int beem_contact_kit_ic_detault_header_place_holder=0x7f100029;

  public static final int beem_contact_kit_ic_select_country_delete=0x7f100030;

  /**
   * These fourteen file-type icons take consecutive values, 0x7f100068 through 0x7f100075, one for
   * each kind named in the suffix.
   */
  public static final int bu_common_file_icon_apk=0x7f100068;

  public static final int bu_common_file_icon_audio=0x7f100069;

  public static final int bu_common_file_icon_else=0x7f10006a;

  public static final int bu_common_file_icon_excel=0x7f10006b;

  public static final int bu_common_file_icon_key=0x7f10006c;

  public static final int bu_common_file_icon_numbers=0x7f10006d;

  public static final int bu_common_file_icon_pages=0x7f10006e;

  public static final int bu_common_file_icon_pdf=0x7f10006f;

  public static final int bu_common_file_icon_picture=0x7f100070;

  public static final int bu_common_file_icon_ppt=0x7f100071;

  public static final int bu_common_file_icon_txt=0x7f100072;

  public static final int bu_common_file_icon_video=0x7f100073;

  public static final int bu_common_file_icon_word=0x7f100074;

  public static final int bu_common_file_icon_zip=0x7f100075;

  /**
   * Emoji tab images come in selected and unselected pairs, one pair per category, and each pair
   * sits on adjacent values.
   */
  public static final int common_business_emoji_tab_activity_selected=0x7f100099;

  public static final int common_business_emoji_tab_activity_unselected=0x7f10009a;

  public static final int common_business_emoji_tab_animals_nature_selected=0x7f10009b;

  public static final int common_business_emoji_tab_animals_nature_unselected=0x7f10009c;

  public static final int common_business_emoji_tab_flags_selected=0x7f10009d;

  public static final int common_business_emoji_tab_flags_unselected=0x7f10009e;

  public static final int common_business_emoji_tab_food_drink_selected=0x7f10009f;

  public static final int common_business_emoji_tab_food_drink_unselected=0x7f1000a0;

  public static final int common_business_emoji_tab_history_selected=0x7f1000a1;

  public static final int common_business_emoji_tab_history_unselected=0x7f1000a2;

  public static final int common_business_emoji_tab_objects_selected=0x7f1000a3;

  public static final int common_business_emoji_tab_objects_unselected=0x7f1000a4;

  /**
   * Unlike its neighbours, this selected image has no unselected partner in the class.
   */
  public static final int common_business_emoji_tab_selected=0x7f1000a5;

  public static final int common_business_emoji_tab_smileys_people_selected=0x7f1000a6;

  public static final int common_business_emoji_tab_smileys_people_unselected=0x7f1000a7;

  public static final int common_business_emoji_tab_symbols_selected=0x7f1000a8;

  public static final int common_business_emoji_tab_symbols_unselected=0x7f1000a9;

  public static final int common_business_emoji_tab_travel_places_selected=0x7f1000aa;

  public static final int common_business_emoji_tab_travel_places_unselected=0x7f1000ab;

  public static final int common_business_ic_emoji_delete=0x7f1000ac;

  /**
   * Repeats the categories and pairing of the common_business_emoji_tab constants under its own
   * identifiers, 0x7f1000be through 0x7f1000d0.
   */
  public static final int emoji_tab_activity_selected=0x7f1000be;

  public static final int emoji_tab_activity_unselected=0x7f1000bf;

  public static final int emoji_tab_animals_nature_selected=0x7f1000c0;

  public static final int emoji_tab_animals_nature_unselected=0x7f1000c1;

  public static final int emoji_tab_flags_selected=0x7f1000c2;

  public static final int emoji_tab_flags_unselected=0x7f1000c3;

  public static final int emoji_tab_food_drink_selected=0x7f1000c4;

  public static final int emoji_tab_food_drink_unselected=0x7f1000c5;

  public static final int emoji_tab_history_selected=0x7f1000c6;

  public static final int emoji_tab_history_unselected=0x7f1000c7;

  public static final int emoji_tab_objects_selected=0x7f1000c8;

  public static final int emoji_tab_objects_unselected=0x7f1000c9;

  /**
   * As in the other emoji set, this bare selected entry has no unselected counterpart.
   */
  public static final int emoji_tab_selected=0x7f1000ca;

  public static final int emoji_tab_smileys_people_selected=0x7f1000cb;

  public static final int emoji_tab_smileys_people_unselected=0x7f1000cc;

  public static final int emoji_tab_symbols_selected=0x7f1000cd;

  public static final int emoji_tab_symbols_unselected=0x7f1000ce;

  public static final int emoji_tab_travel_places_selected=0x7f1000cf;

  public static final int emoji_tab_travel_places_unselected=0x7f1000d0;

  public static final int ic_appbar_back=0x7f1001c9;

  public static final int ic_appbar_back_light=0x7f1001ca;

  public static final int ic_baselib_album=0x7f1001cf;

  public static final int ic_baselib_take_photo=0x7f1001d0;

  public static final int ic_detault_group_header_place_holder=0x7f1001ef;

  /**
   * The square and round launcher images are separate resources with their own identifiers.
   */
  public static final int ic_launcher=0x7f10021a;

  public static final int ic_launcher_round=0x7f10021e;

  public static final int ic_save_to_drive_toast=0x7f10026b;

  /**
   * Four consecutive identifiers, 0x7f10026d through 0x7f100270, one per corner.
   */
  public static final int ic_scan_corner_left_bottom=0x7f10026d;

  public static final int ic_scan_corner_left_top=0x7f10026e;

  public static final int ic_scan_corner_right_bottom=0x7f10026f;

  public static final int ic_scan_corner_right_top=0x7f100270;

  public static final int ic_title_bar_back=0x7f10028e;

  public static final int kit_ic_emoji_delete=0x7f1002e6;

  public static final int rc_ic_sight_player_paly=0x7f1003a3;

  /**
   * The private constructor, together with the final class, stops anyone from creating or
   * subclassing an instance, so the fields can only be read statically.
   */
  private R$mipmap() {
  }
}
