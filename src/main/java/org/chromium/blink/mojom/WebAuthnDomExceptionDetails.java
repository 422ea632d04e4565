/*
 * Two strings carried in a 24-byte Mojo struct. decode validates the header against e and reads c
 * and d as non-nullable strings at offsets 8 and 16; encode writes them back at those offsets.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class WebAuthnDomExceptionDetails extends Struct {

    public static final DataHeader[] e =
            new DataHeader[] {new DataHeader(24, 0)};
    public static final DataHeader f = e[0];

    public String c;

    public String d;

    public WebAuthnDomExceptionDetails(int version) {
        super(24, version);
    }

    public WebAuthnDomExceptionDetails() {
        this(0);
    }

    public static WebAuthnDomExceptionDetails decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            WebAuthnDomExceptionDetails result =
                    new WebAuthnDomExceptionDetails(decoder.readAndValidateDataHeader(e).elementsOrVersion);
            // Each string takes one 8-byte pointer slot, so two strings after the 8-byte header
            // give exactly the 24 bytes declared in e.
            result.c = decoder.readString(8, false);

            result.d = decoder.readString(16, false);

            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(f);
        encoder1.encode(c, 8, false);

        encoder1.encode(d, 16, false);
    }
}
