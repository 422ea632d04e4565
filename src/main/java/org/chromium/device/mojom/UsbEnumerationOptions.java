/*
 * Reads and writes a 16-byte version-0 mojo struct whose only field is a required pointer to an
 * array of UsbDeviceFilter pointers; each element is decoded by UsbDeviceFilter and written back
 * at the same offset.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class UsbEnumerationOptions extends Struct {

    public static final DataHeader[] d = new DataHeader[]{new DataHeader(16, 0)};
    public static final DataHeader e = d[0];

    public UsbDeviceFilter[] c;

    public UsbEnumerationOptions() {
        super(16, 0);
    }

    public UsbEnumerationOptions(int elementsOrVersion) {
        super(16, elementsOrVersion);
    }

    public static UsbEnumerationOptions decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            UsbEnumerationOptions result = new UsbEnumerationOptions(decoder.readAndValidateDataHeader(d).elementsOrVersion);

            {
                Decoder decoder1 = decoder.readPointer(8, false);
                {
                    // -1 expects no particular length, so the array header's count decides how
                    // many elements are read.
                    DataHeader arrayHeader = decoder1.readDataHeaderForPointerArray(-1);
                    result.c = new UsbDeviceFilter[arrayHeader.elementsOrVersion];
                    for (int i1 = 0; i1 < arrayHeader.elementsOrVersion; ++i1) {

                        // The array header takes 8 bytes and each element pointer 8 more, so
                        // element 0 is at 8 and element 3 at 32.
                        Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);

                        result.c[i1] = UsbDeviceFilter.decode(decoder2);
                    }
                }
            }
            return result;
        } finally {
            // The finally block runs even if an element decode throws, keeping the depth count
            // balanced.
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(e);

        // A null array becomes a null pointer, while an empty array becomes a length-0 pointer
        // array.
        if (this.c == null) {
            encoder1.encodeNullPointer(8, false);
        } else {
            Encoder encoder2 = encoder1.encodePointerArray(this.c.length, 8, -1);
            for (int i0 = 0; i0 < this.c.length; ++i0) {

                // Offsets here are relative to the array's own encoder, not to the struct body.
                encoder2.encode(this.c[i0], 8 + (8 * i0), false);
            }
        }
    }
}
