/*
 * Reads and writes a 32-byte mojo struct with a Url array, a Referrer and a SavableSubframe array,
 * at pointer offsets 8, 16 and 24 after the 8-byte header. Each array is a pointer array: an
 * 8-byte header, then one 8-byte pointer per element, each leading to its own nested struct.
 * decode and encode walk these offsets in the same order, so any new field must use the same
 * offset in both.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.mojom.Url;

public final class GetSavableResourceLinksReply extends Struct {

    /**
     * 32 = 8-byte header + three 8-byte pointers.
     */
    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] f = new DataHeader[] {
        new DataHeader(32, 0)};
    public static final DataHeader g = f[0];

    public Url[] c;
    public Referrer d;
    public SavableSubframe[] e;

    public GetSavableResourceLinksReply(int version) {
        super(STRUCT_SIZE, version);
    }

    public GetSavableResourceLinksReply() {
        this(0);
    }

    public static GetSavableResourceLinksReply decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        GetSavableResourceLinksReply result;
        decoder0.increaseStackDepth();
        try {
            DataHeader si = decoder0.readAndValidateDataHeader(f);
            result = new GetSavableResourceLinksReply(si.elementsOrVersion);

            Url[] s = null;
            {
                Decoder decoder1 = decoder0.readPointer(8, false);
                {
                    // -1 leaves the length unchecked, and the array is sized from the count in the
                    // header.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    s = new Url[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                      // Element i's pointer sits at 8 + 8 * i, so the first is at 8 and the fourth
                      // at 32.
                      Decoder decoder2 = decoder1.readPointer(
                          8 + 8 * i1, false);
                      s[i1] = Url.decode(decoder2);
                    }
                }
            }
            result.c = s;

            result.d = Referrer.e(decoder0.readPointer(16, false));

            SavableSubframe[] t = null;
            {
                Decoder decoder1 = decoder0.readPointer(24, false);
                {
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    t = new SavableSubframe[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                      Decoder decoder2 = decoder1.readPointer(
                          8 + 8 * i1, false);
                      t[i1] = SavableSubframe.decode(decoder2);
                    }
                }
            }
            result.e = t;
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(g);

        if (this.c == null) {
            encoder0.encodeNullPointer(8, false);
        } else {
            // The length written here is this.c.length, which decode reads back as the element
            // count.
            Encoder encoder1 = encoder0.encodePointerArray(this.c.length, 8, -1);
            for (int i0 = 0; i0 < this.c.length; ++i0) {
                encoder1.encode(this.c[i0],
                                            8 + 8 * i0, false);
            }
        }
        encoder0.encode(this.d, 16, false);

        if (this.e == null) {
            encoder0.encodeNullPointer(24, false);
        } else {
            // Same pointer-array layout as the Url array above, placed behind the pointer at
            // offset 24.
            Encoder encoder1 = encoder0.encodePointerArray(this.e.length, 24, -1);
            for (int i0 = 0; i0 < this.e.length; ++i0) {
                encoder1.encode(this.e[i0],
                                            8 + 8 * i0, false);
            }
        }
    }
}
