// Stand-in for Chromium's Mojo Java library (org.chromium.mojo.bindings), written from the calls of
// the generated mojom bindings in this tree. Constants and small helpers of the wire format.
package org.chromium.mojo.bindings;

public final class BindingsHelper {
    public static final int ALIGNMENT = 8;
    public static final int POINTER_SIZE = 8;
    public static final int SERIALIZED_HANDLE_SIZE = 4;
    public static final int SERIALIZED_INTERFACE_SIZE = 8;
    public static final int UNION_SIZE = 16;
    public static final int UNSPECIFIED_ARRAY_LENGTH = -1;
    public static final int NOTHING_NULLABLE = 0;
    public static final int ARRAY_NULLABLE = 1;
    public static final int ELEMENT_NULLABLE = 2;

    private BindingsHelper() {}

    public static boolean isArrayNullable(int arrayNullability) {
        return (arrayNullability & ARRAY_NULLABLE) != 0;
    }

    public static boolean isElementNullable(int arrayNullability) {
        return (arrayNullability & ELEMENT_NULLABLE) != 0;
    }

    public static int align(int size) {
        return (size + ALIGNMENT - 1) & ~(ALIGNMENT - 1);
    }

    public static long align(long size) {
        return (size + ALIGNMENT - 1) & ~(long) (ALIGNMENT - 1);
    }
}
