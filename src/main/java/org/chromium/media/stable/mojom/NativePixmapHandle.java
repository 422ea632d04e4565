/*
 * Mojo struct binding that carries a list of pixmap planes and a 64-bit modifier, and converts it
 * to and from a 24-byte wire struct. decode reads and checks the data header, follows the pointer
 * at offset 8 to an array of plane pointers, and decodes each plane through
 * NativePixmapPlane.decode; it then reads the modifier at offset 16. encode writes the same fields
 * at the same offsets, so the two methods must change together.
 */
package org.chromium.media.stable.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class NativePixmapHandle extends Struct {

    /**
     * An 8-byte data header, the 8-byte planes pointer and the 8-byte modifier give 24.
     */
    private static final int STRUCT_SIZE = 24;

    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public NativePixmapPlane[] planes;

    public long modifier;

    public NativePixmapHandle(int version) {
        super(STRUCT_SIZE, version);
    }

    public NativePixmapHandle() {
        this(0);
    }

    public static NativePixmapHandle decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // The depth counter limits how deeply nested structs are decoded, and the finally block
        // lowers it again even when decoding throws.
        decoder0.increaseStackDepth();
        try {
            NativePixmapHandle result = new NativePixmapHandle(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            {

                // The false argument marks the planes pointer as non-nullable on the read side.
                Decoder decoder1 = decoder0.readPointer(8, false);
                {
                    // An expected length of -1 accepts an array of any length.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.planes = new NativePixmapPlane[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {

                        // Element pointers follow the 8-byte array header at 8 bytes each, so
                        // element 2 sits at 8 + 16 = 24.
                        Decoder decoder2 = decoder1.readPointer(8 + ((8 * i1)), false);
                        result.planes[i1] = NativePixmapPlane.decode(decoder2);
                    }
                }
            }

            result.modifier = decoder0.readLong(16);

            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        // A null planes array is written as a null pointer, not as an empty array.
        if (planes == null) {
            encoder1.encodeNullPointer(8, false);
        } else {
            Encoder encoder2 = encoder1.encodePointerArray(planes.length, 8, -1);
            for (int i0 = 0; i0 < planes.length; ++i0) {
                encoder2.encode((planes[i0]), 8 + ((8 * i0)), false);
            }
        }

        encoder1.encode(modifier, 16);
    }
}
