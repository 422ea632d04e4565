/*
 * A Mojo struct of three optional String16 values and an optional array of ManifestFileFilter, 40
 * bytes at version 0. decode reads the strings from offsets 8, 16 and 24 and the array pointer
 * from 32. encode writes the same slots, writing the array as a pointer array or, when it is null,
 * as a null pointer.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.String16;

public final class ManifestShareTargetParams extends Struct {
    public static final DataHeader h;
    public static final DataHeader[] g;
    public ManifestFileFilter[] f;
    public String16 d;
    public String16 c;
    public String16 e;

    static {
        DataHeader[] kVersions = new DataHeader[1];
        // 40 bytes: the 8-byte header and four 8-byte pointers.
        kVersions[0] = new DataHeader(40, 0);
        g = kVersions;
        h = kVersions[0];
    }

    public ManifestShareTargetParams() {
        this(0);
    }

    public ManifestShareTargetParams(int version) {
        super(40, version);
    }

    public static ManifestShareTargetParams decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            ManifestShareTargetParams result = new ManifestShareTargetParams(decoder0.readAndValidateDataHeader(g).elementsOrVersion);
            result.c = String16.decode(decoder0.readPointer(8, true));
            result.d = String16.decode(decoder0.readPointer(16, true));
            result.e = String16.decode(decoder0.readPointer(24, true));
            // The array pointer is nullable: a null decoder here means that no array was sent, and
            // f becomes null rather than an empty array.
            Decoder decoder1 = decoder0.readPointer(32, true);
            if (decoder1 == null) {
                result.f = null;
            } else {
                // -1 places no fixed length on the array, so the element count comes from the
                // array's own header.
                DataHeader si = decoder1.readDataHeaderForPointerArray(-1);
                result.f = new ManifestFileFilter[si.elementsOrVersion];
                for (int i1 = 0; i1 < si.elementsOrVersion; i1++) {
                    // Each element pointer follows the 8-byte array header, so element i sits at 8
                    // + 8*i (element 2 is at 24), and each element is read with nullable false.
                    result.f[i1] = ManifestFileFilter.e(decoder1.readPointer((i1 * 8) + 8, false));
                }
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(h);
        encoder0.encode(this.c, 8, true);
        encoder0.encode(this.d, 16, true);
        encoder0.encode(this.e, 24, true);
        ManifestFileFilter[] filters = this.f;
        if (filters != null) {
            // The length is taken once from filters. The -1 here pairs with readDataHeaderForPointerArray(-1) in the decoder.
            Encoder encoder1 = encoder0.encodePointerArray(filters.length, 32, -1);
            int i = 0;
            while (true) {
                ManifestFileFilter[] currentFilters = this.f;
                if (i < currentFilters.length) {
                    // Elements use the same 8 + 8*i offsets that the decoder reads, with nullable
                    // false.
                    encoder1.encode(currentFilters[i], (i * 8) + 8, false);
                    i++;
                } else {
                    return;
                }
            }
        } else {
            // A missing array is written as a null pointer.
            encoder0.encodeNullPointer(32, true);
        }
    }
}
