/*
 * Holds the int identifier of the app's only navigation graph resource.
 */
package com.qualatec.ultratodo;

public final class R$navigation {
  public static final int nav_graph=0x7f110000;

  private R$navigation() {
  }
}
