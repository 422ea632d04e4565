/*
 * Encodes a list of decode profiles and an int as a 24-byte Mojo struct: the list becomes a
 * pointer at offset 8 to an array of struct pointers, and the int goes to offset 16.
 */
package org.chromium.gpu.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;

public final class VideoDecodeAcceleratorCapabilities extends org.chromium.mojo.bindings.Struct {

    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] e = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader f = e[0];


    public org.chromium.gpu.mojom.VideoDecodeAcceleratorSupportedProfile[] c;
    public int d;

    public VideoDecodeAcceleratorCapabilities(int version) {
        super(STRUCT_SIZE, version);
    }

    public VideoDecodeAcceleratorCapabilities() {
        this(0);
    }

    @Override
    public final void encode(Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(f);


        // Passing false here means a null list is refused rather than written as an absent array.
        if (this.c == null) {
            encoder0.encodeNullPointer(8, false);
        } else {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.encodePointerArray(this.c.length, 8, -1);
            for (int i0 = 0; i0 < this.c.length; ++i0) {

                // Slot i sits at 8 + 8 * i after the array's 8-byte header, so three profiles land
                // at 8, 16 and 24; each must be non-null.
                encoder1.encode(this.c[i0], 8 + 8 * i0, false);
            }
        }

        encoder0.encode(this.d, 16);
    }


}
