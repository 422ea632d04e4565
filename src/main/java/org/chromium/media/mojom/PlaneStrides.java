/*
 * Sends plane stride values as a Mojo struct whose body is one pointer, at offset 8, to an int
 * array stored after the struct. decode and encode must use the same offset, flags and length.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class PlaneStrides extends Struct {

    /**
     * 16 bytes: the 8-byte header plus the array pointer; the array itself is not counted here.
     */
    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    /**
     * Fixed-length array of four strides.
     */
    public int[] strides;

    public PlaneStrides(int version) {
        super(STRUCT_SIZE, version);
    }

    public PlaneStrides() {
        this(0);
    }

    public static PlaneStrides decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            PlaneStrides result = new PlaneStrides(mainDataHeader.elementsOrVersion);
            // Arguments are offset 8, nullability flags 0 (array required) and expected length 4;
            // a null or differently sized array fails decoding.
            int[] strides = decoder.readInts(8, 0, 4);
            result.strides = strides;
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // The same rules apply when encoding, so strides must be a non-null four-element array
        // before the struct is sent.
        encoder0.encode(this.strides, 8, 0, 4);
    }

}
