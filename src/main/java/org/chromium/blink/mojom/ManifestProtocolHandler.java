/*
 * A Mojo struct that pairs a String16 (c) with a Url (d) in a 24-byte version-0 layout; decode
 * reads both pointers and encode writes them to the same two offsets. Header array e is checked
 * when decoding and header f is written when encoding.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.String16;
import org.chromium.url.mojom.Url;

public final class ManifestProtocolHandler extends Struct {
    public static final DataHeader f;
    public static final DataHeader[] e;
    public String16 c;
    public Url d;

    static {
        DataHeader[] kVersions = new DataHeader[1];
        // 24 bytes: the 8-byte header, then an 8-byte pointer for c at offset 8 and one for d at
        // 16.
        kVersions[0] = new DataHeader(24, 0);
        e = kVersions;
        f = kVersions[0];
    }

    public ManifestProtocolHandler() {
        this(0);
    }

    public ManifestProtocolHandler(int version) {
        super(24, version);
    }

    /**
     * Returns null for a null decoder. Fields are read in offset order, and each offset and flag
     * must match encode(Encoder).
     */
    public static ManifestProtocolHandler decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            ManifestProtocolHandler result = new ManifestProtocolHandler(decoder0.readAndValidateDataHeader(e).elementsOrVersion);
            // Both pointers are read with nullable false, so a message missing c or d fails to
            // decode instead of leaving the field null.
            result.c = String16.decode(decoder0.readPointer(8, false));
            result.d = Url.decode(decoder0.readPointer(16, false));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(f);
        encoder0.encode(this.c, 8, false);
        encoder0.encode(this.d, 16, false);
    }
}
