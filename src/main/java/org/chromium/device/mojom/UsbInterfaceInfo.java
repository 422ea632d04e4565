/*
 * Reads and writes a 24-byte version-0 mojo struct with two bytes at 8 and 9 and a required
 * pointer at 16 to an array of UsbAlternateInterfaceInfo pointers, each decoded and encoded by
 * that class.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class UsbInterfaceInfo extends Struct {

    /**
     * 24 bytes are an 8-byte header, two bytes at 8 and 9, six bytes of padding so the pointer
     * starts at 16, a multiple of 8, and the 8-byte pointer itself.
     */
    public static final DataHeader[] f = new DataHeader[]{new DataHeader(24, 0)};
    public static final DataHeader g = f[0];

    public byte c;
    public byte d;
    public UsbAlternateInterfaceInfo[] e;

    public UsbInterfaceInfo() {
        super(24, 0);
    }

    public UsbInterfaceInfo(int elementsOrVersion) {
        super(24, elementsOrVersion);
    }

    public static UsbInterfaceInfo decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            UsbInterfaceInfo result = new UsbInterfaceInfo(decoder.readAndValidateDataHeader(f).elementsOrVersion);

            result.c = decoder.readByte(8);


            result.d = decoder.readByte(9);


            {
                // False makes the array pointer required, matching the false used in encode.
                Decoder decoder1 = decoder.readPointer(16, false);
                {
                    // -1 means any element count is accepted.
                    DataHeader arrayHeader = decoder1.readDataHeaderForPointerArray(-1);
                    result.e = new UsbAlternateInterfaceInfo[arrayHeader.elementsOrVersion];
                    for (int i1 = 0; i1 < arrayHeader.elementsOrVersion; ++i1) {

                        // Element i's pointer is at 8 plus 8 times i, so the first is at 8 and the
                        // fourth at 32.
                        Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);

                        result.e[i1] = UsbAlternateInterfaceInfo.decode(decoder2);
                    }
                }
            }
            return result;
        } finally {
            // Always lowers the depth raised above, even when a nested decode throws.
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(g);

        encoder1.encode(this.c, 8);

        encoder1.encode(this.d, 9);

        // A null array is written as a null pointer, and an empty one as a pointer array of length
        // 0.
        if (this.e == null) {
            encoder1.encodeNullPointer(16, false);
        } else {
            Encoder encoder2 = encoder1.encodePointerArray(this.e.length, 16, -1);
            for (int i0 = 0; i0 < this.e.length; ++i0) {

                encoder2.encode(this.e[i0], 8 + (8 * i0), false);
            }
        }
    }
}
