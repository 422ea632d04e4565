/*
 * A Mojo struct of three optional fields, two String16 values and a Url, laid out in 32 bytes at
 * version 0. decode fills c, d and e from offsets 8, 16 and 24, and encode writes them back in the
 * same order. f is the header list that decode validates against, and g is the header that encode
 * writes.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.String16;
import org.chromium.url.mojom.Url;

public final class ManifestRelatedApplication extends Struct {
    public static final DataHeader g;
    public static final DataHeader[] f;
    public String16 e;
    public String16 c;
    public Url d;

    static {
        DataHeader[] kVersions = new DataHeader[1];
        // 32 bytes: the 8-byte header plus three 8-byte pointers.
        kVersions[0] = new DataHeader(32, 0);
        f = kVersions;
        g = kVersions[0];
    }

    public ManifestRelatedApplication() {
        this(0);
    }

    public ManifestRelatedApplication(int version) {
        super(32, version);
    }

    public static ManifestRelatedApplication decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            ManifestRelatedApplication result = new ManifestRelatedApplication(decoder0.readAndValidateDataHeader(f).elementsOrVersion);
            // Every pointer here is nullable, so an absent field comes back from readPointer as
            // null and is passed to the nested decode without failing the struct.
            result.c = String16.decode(decoder0.readPointer(8, true));
            result.d = Url.decode(decoder0.readPointer(16, true));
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
