/*
 * Mojo struct holding two arrays of NavigationApiHistoryEntry. Each array is an out-of-line
 * pointer array whose elements point to entry structs. decode reads the array header's count and
 * then decodes each entry. encode writes the count and then each entry into its slot.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class NavigationApiHistoryEntryArrays extends Struct {

    /**
     * 8-byte header plus one pointer for entries at offset 8 and one for otherEntries at 16.
     */
    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(24, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public NavigationApiHistoryEntry[] entries;
    public NavigationApiHistoryEntry[] otherEntries;

    public NavigationApiHistoryEntryArrays(int version) {
        super(STRUCT_SIZE, version);
    }

    public NavigationApiHistoryEntryArrays() {
        this(0);
    }

    public static NavigationApiHistoryEntryArrays decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        NavigationApiHistoryEntryArrays result = null;
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            
            result = new NavigationApiHistoryEntryArrays(mainDataHeader.elementsOrVersion);
            {
                Decoder decoder1 = decoder0.readPointer(8, false);
                // -1 means any length is accepted. elementsOrVersion carries the element count,
                // which sizes the Java array.
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.entries = new NavigationApiHistoryEntry[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    // Element slots start after the array's own 8-byte header, so element i sits
                    // at 8 + 8i; for example, element 2 is read at 24. Each element pointer is
                    // read as non-nullable.
                    Decoder decoder2 = decoder1.readPointer(i1 * 8 + 8, false);
                    result.entries[i1] = NavigationApiHistoryEntry.decode(decoder2);
                }
            }
            {
                Decoder decoder1 = decoder0.readPointer(16, false);
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.otherEntries = new NavigationApiHistoryEntry[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    Decoder decoder2 = decoder1.readPointer(i1 * 8 + 8, false);
                    result.otherEntries[i1] = NavigationApiHistoryEntry.decode(decoder2);
                }
            }
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        if (entries == null) {
            encoder0.encodeNullPointer(8, false);
        } else {
            // Allocates a pointer array with entries.length slots, linked from offset 8 of the
            // struct; -1 imposes no fixed length.
            Encoder encoder1 = encoder0.encodePointerArray(entries.length, 8, -1);
            for (int i0 = 0; i0 < entries.length; ++i0) {
                // Uses the same slot formula as decode, 8 + 8 × index, so reading and writing stay
                // in step.
                encoder1.encode(entries[i0], 8 + 8 * (i0), false);
            }
        }
        if (otherEntries == null) {
            encoder0.encodeNullPointer(16, false);
        } else {
            // Same layout for the second array, linked from offset 16.
            Encoder encoder1 = encoder0.encodePointerArray(otherEntries.length, 16, -1);
            for (int i0 = 0; i0 < otherEntries.length; ++i0) {
                encoder1.encode(otherEntries[i0], 8 + 8 * (i0), false);
            }
        }
    }
}
