/*
 * Reports memory figures for one V8 isolate: four 64-bit counters plus two arrays of per-context
 * records. encode(Encoder) writes the counters at offsets 8 to 32 and one array pointer at each of
 * 40 and 48. Each array element is itself a pointer to a struct written by that element type's own
 * encode. decode(Decoder) follows the same pointers and calls the element types' decode methods,
 * so changing any offset means changing both methods and the element classes together.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class PerIsolateV8MemoryUsage extends Struct {
    /**
     * This is the 8-byte header, four longs at 8, 16, 24 and 32, and two array pointers at 40 and
     * 48, ending at 56.
     */
    private static final int STRUCT_SIZE = 56;
    public static final DataHeader[] STRUCT_VERSIONS = {
        new DataHeader(STRUCT_SIZE, 0)
    };
    public static final DataHeader DEFAULT_STRUCT_INFO = STRUCT_VERSIONS[0];

    public long totalHeapSize;

    public long usedHeapSize;

    public long externalMemory;

    public long mallocedMemory;

    public PerContextV8MemoryUsage[] perContextUsages;

    public PerContextCanvasMemoryUsage[] perContextCanvasUsages;

    public PerIsolateV8MemoryUsage(int version) {
        super(STRUCT_SIZE, version);
        this.totalHeapSize = 0;
        this.usedHeapSize = 0;
        this.externalMemory = 0;
        this.mallocedMemory = 0;
    }

    public PerIsolateV8MemoryUsage() {
        this(0);
    }

    public static PerIsolateV8MemoryUsage decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            // Fields are read in offset order from 8 to 48, matching the writes in encode(Encoder).
            PerIsolateV8MemoryUsage result = new PerIsolateV8MemoryUsage(decoder.readAndValidateDataHeader(STRUCT_VERSIONS).elementsOrVersion);
            result.totalHeapSize = decoder.readLong(8);
            result.usedHeapSize = decoder.readLong(16);
            result.externalMemory = decoder.readLong(24);
            result.mallocedMemory = decoder.readLong(32);
            {
                // The array pointer is read as non-nullable. After a decode that returns, the
                // field is always assigned an array, which may have zero length.
                Decoder decoder1 = decoder.readPointer(40, false);
                DataHeader header = decoder1.readDataHeaderForPointerArray(-1);
                result.perContextUsages = new PerContextV8MemoryUsage[header.elementsOrVersion];
                for (int i1 = 0; i1 < header.elementsOrVersion; ++i1) {
                    // Elements follow the 8-byte array header as 8-byte pointers, so element 2 is
                    // read at 8 + 8 * 2 = 24. Each one is non-nullable.
                    Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                    result.perContextUsages[i1] = PerContextV8MemoryUsage.decode(decoder2);
                }
            }
            {
                Decoder decoder1 = decoder.readPointer(48, false);
                DataHeader header = decoder1.readDataHeaderForPointerArray(-1);
                result.perContextCanvasUsages = new PerContextCanvasMemoryUsage[header.elementsOrVersion];
                for (int i1 = 0; i1 < header.elementsOrVersion; ++i1) {
                    Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                    result.perContextCanvasUsages[i1] = PerContextCanvasMemoryUsage.decode(decoder2);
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
        encoder0.encode(this.totalHeapSize, 8);
        encoder0.encode(this.usedHeapSize, 16);
        encoder0.encode(this.externalMemory, 24);
        encoder0.encode(this.mallocedMemory, 32);
        // A null array becomes a null pointer at offset 40. Otherwise encodePointerArray reserves
        // the array, using -1 as the expected length as decode does, and returns an encoder for
        // it.
        if (this.perContextUsages != null) {
            Encoder encoder1 = encoder0.encodePointerArray(this.perContextUsages.length, 40, -1);
            for (int i0 = 0; i0 < this.perContextUsages.length; ++i0) {
                // Each element is encoded as a non-nullable struct pointer at the same 8 + 8 * i
                // offset that decode reads.
                encoder1.encode(this.perContextUsages[i0], 8 + 8 * i0, false);
            }
        } else {
            encoder0.encodeNullPointer(40, false);
        }
        // This follows the same pattern as the first array, at offset 48.
        if (this.perContextCanvasUsages != null) {
            Encoder encoder1 = encoder0.encodePointerArray(this.perContextCanvasUsages.length, 48, -1);
            for (int i0 = 0; i0 < this.perContextCanvasUsages.length; ++i0) {
                encoder1.encode(this.perContextCanvasUsages[i0], 8 + 8 * i0, false);
            }
        } else {
            encoder0.encodeNullPointer(48, false);
        }
    }

}
