/*
 * Holds build constants: three false boolean flags, version 1, and a one-entry native library name
 * list.
 */
package org.chromium.build;

public class NativeLibraries {
    public static final boolean nativeFlagOne = false;
    public static final boolean nativeFlagTwo = false;
    public static final boolean nativeFlagThree = false;

    public static final int version = 1;

    public static final String[] libraryNames = new String[] {"bison_view"};
}
