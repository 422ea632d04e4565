/*
 * Carries a single Url between processes as a Mojo struct: decode reads it from a 16-byte
 * version-0 layout and encode writes it back to the same offset. The array d is what decode
 * validates the incoming header against, and e is the header that encode writes.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.mojom.Url;

public final class ManifestNoteTaking extends Struct {
    public static final DataHeader e;
    public static final DataHeader[] d;
    public Url c;

    static {
        DataHeader[] kVersions = new DataHeader[1];
        // 16 bytes is the 8-byte struct header plus one 8-byte pointer for c.
        kVersions[0] = new DataHeader(16, 0);
        d = kVersions;
        e = kVersions[0];
    }

    public ManifestNoteTaking() {
        this(0);
    }

    public ManifestNoteTaking(int version) {
        super(16, version);
    }

    /**
     * Returns null for a null decoder. The offset and flag used at 8 must stay identical to those
     * in encode(Encoder).
     */
    public static ManifestNoteTaking decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // The finally block lowers the depth again even when a read or Url.decode throws, so
        // nested decoding stays balanced.
        decoder0.increaseStackDepth();
        try {
            ManifestNoteTaking result = new ManifestNoteTaking(decoder0.readAndValidateDataHeader(d).elementsOrVersion);
            result.c = Url.decode(decoder0.readPointer(8, false));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        encoder.getEncoderAtDataOffset(e).encode(this.c, 8, false);
    }
}
