/*
 * A Mojo struct of three optional String16 values in a 32-byte version-0 layout. decode reads c, d
 * and e from offsets 8, 16 and 24, and encode writes them to the same offsets. f is validated on
 * decode and g is written on encode.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.String16;

public final class ManifestTranslationItem extends Struct {
    public static final DataHeader g;
    public static final DataHeader[] f;
    public String16 e;
    public String16 c;
    public String16 d;

    static {
        DataHeader[] kVersions = new DataHeader[1];
        // 32 bytes: the 8-byte header and three 8-byte pointers.
        kVersions[0] = new DataHeader(32, 0);
        f = kVersions;
        g = kVersions[0];
    }

    public ManifestTranslationItem() {
        this(0);
    }

    public ManifestTranslationItem(int version) {
        super(32, version);
    }

    public static ManifestTranslationItem decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            ManifestTranslationItem result = new ManifestTranslationItem(decoder0.readAndValidateDataHeader(f).elementsOrVersion);
            // Each pointer is nullable, so any of c, d or e may be absent without failing the
            // whole struct.
            result.c = String16.decode(decoder0.readPointer(8, true));
            result.d = String16.decode(decoder0.readPointer(16, true));
            result.e = String16.decode(decoder0.readPointer(24, true));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(g);
        encoder0.encode(this.c, 8, true);
        encoder0.encode(this.d, 16, true);
        encoder0.encode(this.e, 24, true);
    }
}
