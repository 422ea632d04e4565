/*
 * Holds three integer IDs of quantity-dependent strings, for Android's getQuantityString, which
 * picks the wording from a count.
 */
package com.qualatec.ultrameeting;

public final class R$plurals {
  public static final int exo_controls_fastforward_by_amount_description = 0x7f120001;

  public static final int exo_controls_rewind_by_amount_description = 0x7f120002;

  public static final int mtrl_badge_content_description = 0x7f120016;

  private R$plurals() {
  }
}
