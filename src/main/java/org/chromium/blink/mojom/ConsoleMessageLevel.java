/*
 * Range-checks ConsoleMessageLevel codes. isValid accepts 0 through 3, validate throws
 * DeserializationException outside that range, and toKnownValue returns its input unchanged.
 */
package org.chromium.blink.mojom;

final public class ConsoleMessageLevel {
  public @interface EnumType {}

   public static boolean isValid(int value) {
        return value >= 0 && value <= 3;
    }

    public static int toKnownValue(int value) {
        return value;
    }

    public static void validate(int value) {
        if (!isValid(value)) {
            throw new org.chromium.mojo.bindings.DeserializationException("Invalid enum value.");
        }
    }
}
