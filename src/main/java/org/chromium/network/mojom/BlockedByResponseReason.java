/*
 * Checks int enum values. isValid accepts exactly 0 through 4, validate throws
 * DeserializationException for any other value, and normalize returns its input unchanged.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class BlockedByResponseReason {
  public static boolean isValid(int value) {
    switch (value) {
      case 0:
      case 1:
      case 2:
      case 3:
      case 4:
        return true;
      default:
        return false;
    }
  }

  public static void validate(int value) {
    if (!isValid(value))
        throw new DeserializationException("Invalid enum value.");
  }

  public static int normalize(int value) {
      return value;
  }

  public @interface EnumType {
  }
}
