/*
 * A Mojo struct that pairs a required Origin with one boolean in a 24-byte version-0 layout.
 * decode reads the Origin pointer at 8 and the flag bit at 16, and encode writes both to the same
 * places.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.internal.mojom.Origin;

public final class ManifestUrlHandler extends Struct {
    public static final DataHeader f;
    public static final DataHeader[] e;
    public boolean d;
    public Origin c;

    static {
        DataHeader[] kVersions = new DataHeader[1];
        // 24 bytes: the 8-byte header, the Origin pointer at 8 and the byte holding d at 16,
        // padded up to the next 8-byte boundary.
        kVersions[0] = new DataHeader(24, 0);
        e = kVersions;
        f = kVersions[0];
    }

    public ManifestUrlHandler() {
        this(0);
    }

    public ManifestUrlHandler(int version) {
        super(24, version);
    }

    public static ManifestUrlHandler decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            ManifestUrlHandler result = new ManifestUrlHandler(decoder0.readAndValidateDataHeader(e).elementsOrVersion);
            // The pointer is read with nullable false, so a message without an Origin fails to
            // decode instead of leaving c null.
            result.c = Origin.decode(decoder0.readPointer(8, false));
            // Reads bit 0 of the byte at offset 16; encode(Encoder) writes the same bit.
            result.d = decoder0.readBoolean(16, 0);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(f);
        encoder0.encode(this.c, 8, false);
        encoder0.encode(this.d, 16, 0);
    }
}
