/*
 * Int resource identifiers for two tint colors; the private constructor prevents instances.
 */
package com.google.accompanist.pager.indicators;

public final class R$color {
  private R$color() {}

  public static final int vector_tint_color = 0x7f060b63;

  public static final int vector_tint_theme_color = 0x7f060b64;
}
