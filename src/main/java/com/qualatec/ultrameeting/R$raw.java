/*
 * Holds integer IDs of the app's raw resource files, for Android calls such as openRawResource
 * that return the file's bytes unchanged. Each is a compile-time constant that javac copies into
 * callers, and the private constructor blocks instances.
 */
package com.qualatec.ultrameeting;

public final class R$raw {
  public static final int animation_loading = 0x7f130002;

  public static final int baselib_zxing_beep = 0x7f130003;

  public static final int empty = 0x7f130012;

  public static final int firebase_common_keep = 0x7f130013;

  /**
   * The jump from 0x7f130013 to 0x7f1301fd is 490, so neighbouring IDs are far from consecutive
   * and none can be derived from another.
   */
  public static final int loading_view_dark = 0x7f1301fd;

  public static final int meeting_raise_hand = 0x7f130200;

  public static final int meeting_raise_hand_ar = 0x7f130201;

  public static final int meeting_recording_anim = 0x7f130202;

  public static final int meeting_start = 0x7f130203;

  public static final int msg_item_saved_to_drive = 0x7f130209;

  public static final int msg_item_saving_to_drive = 0x7f13020a;

  public static final int notification_music = 0x7f13020b;

  public static final int pic_item_saved_to_drive = 0x7f13020c;

  public static final int pic_item_saving_to_drive = 0x7f13020d;

  public static final int preview_saved_to_drive = 0x7f13020f;

  public static final int preview_saving_to_drive = 0x7f130210;

  public static final int shimo_page_saved_to_drive = 0x7f13021a;

  public static final int shimo_page_saving_to_drive = 0x7f13021b;

  private R$raw() {
  }
}
