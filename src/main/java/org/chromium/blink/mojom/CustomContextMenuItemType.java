/*
 * Enumeration helper that accepts 0 through 4: validate throws DeserializationException for any
 * other value, and CustomContextMenuItem.decode calls it on the type field.
 */
package org.chromium.blink.mojom;

public final class CustomContextMenuItemType {


    public @interface EnumType {}

    public static boolean isKnownValue(int value) {
        switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                return true;
        }
        return false;
    }

    public static void validate(int value) {
        if (!isKnownValue(value))
            throw new org.chromium.mojo.bindings.DeserializationException("Invalid enum value.");
    }

    /**
     * Identity mapping; it neither checks nor changes the value.
     */
    public static int getValue(int value) {
        return value;
    }
}
