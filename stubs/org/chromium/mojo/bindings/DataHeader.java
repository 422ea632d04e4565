// Stand-in for Chromium's Mojo Java library (org.chromium.mojo.bindings), written from the calls of
// the generated mojom bindings in this tree. The 8-byte header in front of every struct, array and map:
// a byte size and then the version (structs) or the number of elements (arrays).
package org.chromium.mojo.bindings;

public final class DataHeader {
    public static final int HEADER_SIZE = 8;
    public static final int SIZE_OFFSET = 0;
    public static final int ELEMENTS_OR_VERSION_OFFSET = 4;

    public final int size;
    public final int elementsOrVersion;

    public DataHeader(int size, int elementsOrVersion) {
        this.size = size;
        this.elementsOrVersion = elementsOrVersion;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DataHeader && ((DataHeader) o).size == size
                && ((DataHeader) o).elementsOrVersion == elementsOrVersion;
    }

    @Override
    public int hashCode() {
        return size * 31 + elementsOrVersion;
    }
}
