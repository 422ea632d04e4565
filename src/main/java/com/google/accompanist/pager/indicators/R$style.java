/*
 * Int resource identifiers for three dialog window styles.
 */
package com.google.accompanist.pager.indicators;

public final class R$style {
  private R$style() {}

  public static final int DialogWindowTheme = 0x7f150145;

  public static final int FloatingDialogTheme = 0x7f150170;

  public static final int FloatingDialogWindowTheme = 0x7f150171;
}
