/*
 * Holds three integer identifiers for plural string resources as ascending constants in a final
 * class whose private constructor keeps it from being instantiated.
 */
package com.qualatec.rtc.meetingkit;

public final class R$plurals {
  public static final int exo_controls_fastforward_by_amount_description = 2131886081;

  public static final int exo_controls_rewind_by_amount_description = 2131886082;

  public static final int mtrl_badge_content_description = 2131886102;

  private R$plurals() {
  }
}
