/*
 * Wraps the memory reports of a process's isolates as an array of PerIsolateV8MemoryUsage and
 * moves it through the mojo wire format. The 16-byte block holds only the 8-byte header and one
 * pointer at offset 8 to the array. Each array slot is another pointer to a
 * PerIsolateV8MemoryUsage, whose decode in turn walks its per-context arrays, so one decode call
 * here rebuilds the whole tree.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class PerProcessV8MemoryUsage extends Struct {
    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] STRUCT_VERSIONS = {
        new DataHeader(STRUCT_SIZE, 0)
    };
    public static final DataHeader DEFAULT_STRUCT_INFO = STRUCT_VERSIONS[0];

    public PerIsolateV8MemoryUsage[] isolates;

    public PerProcessV8MemoryUsage(int version) {
        super(STRUCT_SIZE, version);
    }

    public PerProcessV8MemoryUsage() {
        this(0);
    }

    public static PerProcessV8MemoryUsage decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            PerProcessV8MemoryUsage result = new PerProcessV8MemoryUsage(decoder.readAndValidateDataHeader(STRUCT_VERSIONS).elementsOrVersion);
            {
                // The pointer is read as non-nullable. The pointer-array header gives the element
                // count, with -1 as the expected length.
                Decoder decoder1 = decoder.readPointer(8, false);
                DataHeader header = decoder1.readDataHeaderForPointerArray(-1);
                result.isolates = new PerIsolateV8MemoryUsage[header.elementsOrVersion];
                for (int i1 = 0; i1 < header.elementsOrVersion; ++i1) {
                    // Slot i sits at 8 + 8 * i past the array header, so the third isolate is at
                    // 24.
                    Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                    result.isolates[i1] = PerIsolateV8MemoryUsage.decode(decoder2);
                }
            }
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        if (this.isolates != null) {
            Encoder encoder1 = encoder0.encodePointerArray(this.isolates.length, 8, -1);
            for (int i0 = 0; i0 < this.isolates.length; ++i0) {
                encoder1.encode(this.isolates[i0], 8 + 8 * i0, false);
            }
        } else {
            // A null isolates array is written as a null pointer at offset 8.
            encoder0.encodeNullPointer(8, false);
        }
    }

}
