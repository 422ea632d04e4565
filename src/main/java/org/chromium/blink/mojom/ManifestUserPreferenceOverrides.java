/*
 * A Mojo struct of two booleans and two ints with no pointers, 24 bytes at version 0. decode and
 * encode use the same slots: bits 0 and 1 of byte 8 for c and e, then ints at 12 and 16.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class ManifestUserPreferenceOverrides extends Struct {
    public static final DataHeader h;
    public static final DataHeader[] g;
    public int d;
    public int f;
    public boolean e;
    public boolean c;

    static {
        DataHeader[] kVersions = new DataHeader[1];
        // 24 bytes: the 8-byte header, the boolean byte at 8, ints at 12..15 and 16..19, and
        // padding up to 24.
        kVersions[0] = new DataHeader(24, 0);
        g = kVersions;
        h = kVersions[0];
    }

    public ManifestUserPreferenceOverrides() {
        this(0);
    }

    public ManifestUserPreferenceOverrides(int version) {
        super(24, version);
    }

    public static ManifestUserPreferenceOverrides decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            ManifestUserPreferenceOverrides result = new ManifestUserPreferenceOverrides(decoder0.readAndValidateDataHeader(g).elementsOrVersion);
            // Both booleans share the byte at offset 8 as separate bits.
            result.c = decoder0.readBoolean(8, 0);
            result.e = decoder0.readBoolean(8, 1);
            // The ints are read as plain values with no range check, unlike the enum-coded ints in
            // ManifestShareTarget.
            result.d = decoder0.readInt(12);
            result.f = decoder0.readInt(16);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(h);
        // The bit numbers must match decode; swapping 0 and 1 here would exchange c and e on the
        // receiving side.
        encoder0.encode(this.c, 8, 0);
        encoder0.encode(this.e, 8, 1);
        encoder0.encode(this.d, 12);
        encoder0.encode(this.f, 16);
    }
}
