// A Chromium mojom type that the bindings of this tree use but its sources lack
// (mojo_base.mojom.FileError: a file operation's result, 0 for success and negative errors);
// Written in the generated style on the Mojo stand-in library; the bindings validate and pass it on.

package org.chromium.mojo_base.mojom;

import org.chromium.mojo.bindings.DeserializationException;

public final class FileError {
    public @interface EnumType {}

    public static final int OK = 0;
    public static final int FAILED = -1;
    public static final int IN_USE = -2;
    public static final int EXISTS = -3;
    public static final int NOT_FOUND = -4;
    public static final int ACCESS_DENIED = -5;
    public static final int TOO_MANY_OPENED = -6;
    public static final int NO_MEMORY = -7;
    public static final int NO_SPACE = -8;
    public static final int NOT_A_DIRECTORY = -9;
    public static final int INVALID_OPERATION = -10;
    public static final int SECURITY = -11;
    public static final int ABORT = -12;
    public static final int NOT_A_FILE = -13;
    public static final int NOT_EMPTY = -14;
    public static final int INVALID_URL = -15;
    public static final int IO = -16;
    public static final int MIN_VALUE = -16;
    public static final int MAX_VALUE = 0;

    private FileError() {}

    public static boolean isKnownValue(int value) {
        return value >= MIN_VALUE && value <= MAX_VALUE;
    }

    public static void validate(int value) {
        if (!isKnownValue(value)) {
            throw new DeserializationException("Invalid enum value.");
        }
    }

    public static int toKnownValue(int value) {
        return value;
    }
}
