package org.chromium.blink.mojom;

public final class BucketDurability {

  public @interface EnumType {}

  /**
   * Only 0 and 1 are valid. c throws DeserializationException for anything else, and b returns the
   * value unchanged.
   */
  public static boolean a(int value) {
    switch (value) {
      case 0:
      case 1:
        return true;
    }
    return false;
  }

  public static void c(int value) {
    if (!a(value)) {
      throw new org.chromium.mojo.bindings.DeserializationException("Invalid enum value.");
    }
  }

  public static int b(int value) {
    return value;
  }
}
