/*
 * Maps raw resource names to integer identifiers as compile-time constants that the compiler
 * copies into callers, with values rising in the alphabetical order of the names.
 */
package com.qualatec.rtc.meetingkit;

public final class R$raw {
  public static final int animation_loading = 2131951618;

  public static final int baselib_zxing_beep = 2131951619;

  public static final int firebase_common_keep = 2131951635;

  /**
   * The value jumps here from 2131951635 to 2131952125, so neighbouring fields are not a fixed
   * step apart.
   */
  public static final int loading_view_dark = 2131952125;

  public static final int meeting_raise_hand = 2131952128;

  public static final int meeting_raise_hand_ar = 2131952129;

  public static final int meeting_recording_anim = 2131952130;

  public static final int meeting_start = 2131952131;

  /**
   * The saved and saving fields form pairs of consecutive numbers with saved first, for example
   * 2131952137 and 2131952138.
   */
  public static final int msg_item_saved_to_drive = 2131952137;

  public static final int msg_item_saving_to_drive = 2131952138;

  public static final int notification_music = 2131952139;

  public static final int pic_item_saved_to_drive = 2131952140;

  public static final int pic_item_saving_to_drive = 2131952141;

  public static final int preview_saved_to_drive = 2131952143;

  public static final int preview_saving_to_drive = 2131952144;

  public static final int shimo_page_saved_to_drive = 2131952154;

  public static final int shimo_page_saving_to_drive = 2131952155;

  private R$raw() {
  }
}
