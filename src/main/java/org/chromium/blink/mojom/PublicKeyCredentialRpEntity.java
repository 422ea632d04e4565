package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.mojom.Url;

/**
 * Three fields sit at offsets 8, 16 and 24. Header size 32 must match super(32, ...) and these
 * offsets in both decode and a.
 */
public final class PublicKeyCredentialRpEntity extends Struct {

    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
        new DataHeader(32, 0)};
    public static final DataHeader DEFAULT_VERSION = VERSION_ARRAY[0];

    public String id;
    public String name;
    public Url url;

    public PublicKeyCredentialRpEntity(int version) {
        super(32, version);
    }

    public PublicKeyCredentialRpEntity() {
        this(0);
    }

    public static PublicKeyCredentialRpEntity decode(Decoder dec) {
        // A null decoder yields null.
        if (dec == null) return null;
        dec.c();
        try { PublicKeyCredentialRpEntity result;
            result = new PublicKeyCredentialRpEntity(dec.d(VERSION_ARRAY).b);
            result.id = dec.K(8, false);
            result.name = dec.K(16, false);
            // url is the only field passed true, and a also passes true for it at offset 24.
            result.url = Url.decode(dec.D(24, true));

            return result;
        } finally {
            dec.a();
        }
    }

    @Override
    public final void a(Encoder encoder) {
        Encoder encoder0 = encoder.N(DEFAULT_VERSION);

        encoder0.l(this.id, 8, false);
        encoder0.l(this.name, 16, false);
        encoder0.r(this.url, 24, true);
    }
}
