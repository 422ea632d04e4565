/*
 * Checks decoded FsFileType ints: isValid accepts 0 to 2 inclusive, validate throws
 * DeserializationException otherwise, toValue returns the int unchanged, and DirectoryEntry and
 * FileInformation call both.
 */
package org.chromium.filesystem.mojom;

/**
 * The type of filesystem element this message is concerned with.
 */
public final class FsFileType {
    public @interface EnumType {
    }
    public static void validate(@EnumType int val) {
        if (!isValid(val)) {
            throw new org.chromium.mojo.bindings.DeserializationException("Invalid enum value.");
        }
    }

    public static boolean isValid(@EnumType int val) {
        return val >= 0 && val <= 2;
    }
    @EnumType
    public static int toValue(@EnumType int val) {
        return val;
    }

}
