/*
 * Reads and writes one struct in the mojo wire format, field by field at fixed byte offsets inside
 * an 80-byte version-0 body. decode builds the object from a Decoder, and encode writes the same
 * fields at the same offsets, so the two must change together. The body holds a required string,
 * fourteen scalar fields, four optional nested structs and a required array of
 * UsbConfigurationInfo, whose elements that class decodes in turn.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.String16;
import org.chromium.url.mojom.Url;

public final class UsbDeviceInfo extends Struct {

    /**
     * Size 80 is made up of an 8-byte header, a string pointer at 8, scalars in bytes 16 to 37,
     * two bytes of padding, and five 8-byte pointers at 40, 48, 56, 64 and 72, with 72 plus 8
     * giving 80.
     */
    public static final DataHeader[] w = new DataHeader[]{new DataHeader(80, 0)};
    public static final DataHeader x = w[0];

    public String c;
    public byte d;
    public byte e;
    public byte f;
    public byte g;
    public byte h;
    public byte i;
    public short l;
    public int j;
    public int k;
    public short m;
    public byte n;
    public byte o;
    public byte p;
    public byte u;
    public String16 q;
    public String16 r;
    public String16 s;
    public Url t;
    public UsbConfigurationInfo[] v;

    public UsbDeviceInfo() {
        super(80, 0);
    }

    public UsbDeviceInfo(int elementsOrVersion) {
        super(80, elementsOrVersion);
    }

    public static UsbDeviceInfo decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            // The version or element count read from the header is stored on the result through
            // the constructor.
            UsbDeviceInfo result = new UsbDeviceInfo(decoder.readAndValidateDataHeader(w).elementsOrVersion);

            result.c = decoder.readString(8, false);

            result.d = decoder.readByte(16);

            result.e = decoder.readByte(17);

            result.f = decoder.readByte(18);

            result.g = decoder.readByte(19);

            result.h = decoder.readByte(20);

            result.i = decoder.readByte(21);

            // The short sits at 22, right after six single bytes at 16 to 21, which keeps it
            // 2-byte aligned, and the ints after it start at 24, a multiple of 4.
            result.l = decoder.readShort(22);

            result.j = decoder.readInt(24);

            result.k = decoder.readInt(28);

            result.m = decoder.readShort(32);

            result.n = decoder.readByte(34);

            result.o = decoder.readByte(35);

            result.p = decoder.readByte(36);

            result.u = decoder.readByte(37);

            // True marks these four pointers as nullable, unlike the string at 8 and the array at
            // 72, which pass false.
            result.q = String16.decode(decoder.readPointer(40, true));

            result.r = String16.decode(decoder.readPointer(48, true));

            result.s = String16.decode(decoder.readPointer(56, true));

            result.t = Url.decode(decoder.readPointer(64, true));

            {
                Decoder decoder1 = decoder.readPointer(72, false);
                {
                    // -1 asks for no fixed length, and the count in the array header sizes the
                    // Java array.
                    DataHeader arrayHeader = decoder1.readDataHeaderForPointerArray(-1);
                    result.v = new UsbConfigurationInfo[arrayHeader.elementsOrVersion];
                    for (int i1 = 0; i1 < arrayHeader.elementsOrVersion; ++i1) {

                        // Element pointers follow the 8-byte array header, 8 bytes each, so
                        // element 0 is at 8 and element 2 at 24.
                        Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);

                        result.v[i1] = UsbConfigurationInfo.decode(decoder2);
                    }
                }
            }
            return result;
        } finally {
            // The finally block runs on return and on exception, so the depth raised before
            // decoding is always lowered again.
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(x);

        encoder1.encode(this.c, 8, false);

        encoder1.encode(this.d, 16);

        encoder1.encode(this.e, 17);

        encoder1.encode(this.f, 18);

        encoder1.encode(this.g, 19);

        encoder1.encode(this.h, 20);

        encoder1.encode(this.i, 21);

        encoder1.encode(this.l, 22);

        encoder1.encode(this.j, 24);

        encoder1.encode(this.k, 28);

        encoder1.encode(this.m, 32);

        encoder1.encode(this.n, 34);

        encoder1.encode(this.o, 35);

        encoder1.encode(this.p, 36);

        encoder1.encode(this.u, 37);

        encoder1.encode(this.q, 40, true);

        encoder1.encode(this.r, 48, true);

        encoder1.encode(this.s, 56, true);

        encoder1.encode(this.t, 64, true);

        // A null array is written as a null pointer, and an empty array as a pointer array of
        // length 0.
        if (this.v == null) {
            encoder1.encodeNullPointer(72, false);
        } else {
            Encoder encoder2 = encoder1.encodePointerArray(this.v.length, 72, -1);
            for (int i0 = 0; i0 < this.v.length; ++i0) {

                encoder2.encode(this.v[i0], 8 + (8 * i0), false);
            }
        }
    }
}
