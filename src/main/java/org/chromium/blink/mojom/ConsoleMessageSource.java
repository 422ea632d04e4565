/*
 * Range-checks ConsoleMessageSource codes. isValid accepts 0 through 12, which is thirteen values,
 * validate throws DeserializationException for any other value such as 13, and toKnownValue
 * returns its input unchanged.
 */
package org.chromium.blink.mojom;

final public class ConsoleMessageSource {
  public @interface EnumType {}

   public static boolean isValid(int value) {
        return value >= 0 && value <= 12;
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
