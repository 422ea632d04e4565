package org.chromium.blink.mojom;

public final class BucketDurability {

  public @interface EnumType {}

  /**
   * Only 0 and 1 are valid. validate throws DeserializationException for anything else, and toKnownValue returns the
   * value unchanged.
   */
  public static boolean isKnownValue(int value) {
    switch (value) {
      case 0:
      case 1:
        return true;
    }
    return false;
  }

  public static void validate(int value) {
    if (!isKnownValue(value)) {
      throw new org.chromium.mojo.bindings.DeserializationException("Invalid enum value.");
    }
  }

  public static int toKnownValue(int value) {
    return value;
  }
}
