/*
 * Holds enum helpers: validate accepts any int, checkedValue returns it unchanged.
 */
package org.chromium.device.mojom;

public final class WakeLockReason {

  public @interface EnumType {}


  public static void validate(int value) {
  }

  public static int checkedValue(int value) {
    return value;
  }

}
