/*
 * Checks integer focus-type codes taken from a message: isValid accepts 0 through 7, validate
 * throws DeserializationException for anything else, and toInt returns its argument unchanged.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class FocusType {

  public @interface EnumType {}

  public static boolean isValid(int value) {
    return value >= 0 && value <= 7;
  }

  @EnumType
  public static int toInt(@EnumType int value) {
    return value;
  }

  public static void validate(@EnumType int value) {
    if (!isValid(value)) {
      throw new DeserializationException("Invalid enum value.");
    }
  }

}
