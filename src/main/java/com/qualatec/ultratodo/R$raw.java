/*
 * Holds int identifiers for raw resource files, such as sounds and animations, each one a
 * compile-time constant.
 */
package com.qualatec.ultratodo;

public final class R$raw {
  public static final int animation_loading=0x7f130002;

  public static final int baselib_zxing_beep=0x7f130003;

  public static final int empty=0x7f130012;

  public static final int firebase_common_keep=0x7f130013;

  /**
   * Saving and saved entries come in pairs for msg_item, pic_item, preview and shimo_page, and
   * each pair takes adjacent values.
   */
  public static final int msg_item_saved_to_drive=0x7f130209;

  public static final int msg_item_saving_to_drive=0x7f13020a;

  public static final int notification_music=0x7f13020b;

  public static final int pic_item_saved_to_drive=0x7f13020c;

  public static final int pic_item_saving_to_drive=0x7f13020d;

  public static final int preview_saved_to_drive=0x7f13020f;

  public static final int preview_saving_to_drive=0x7f130210;

  public static final int shimo_page_saved_to_drive=0x7f13021a;

  public static final int shimo_page_saving_to_drive=0x7f13021b;

  private R$raw() {
  }
}
