/*
 * Wire struct of two non-nullable byte arrays; size 24 is the 8-byte header plus two 8-byte
 * pointers at offsets 8 and 16.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class CableRegistration extends Struct {
    public static final DataHeader[] HEADERS = {new DataHeader(24, 0)};
    public static final DataHeader HEADER = HEADERS[0];
    public byte[] registrationId;
    public byte[] registrationSecret;

    public CableRegistration(int version) {
        super(24, version);
    }

    public CableRegistration() {
        this(0);
    }

    public static CableRegistration decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            CableRegistration result = new CableRegistration(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
            result.registrationId = decoder0.readBytes(8, 0, -1);
            // Nullability flag 0 makes both arrays mandatory. registrationId may have any length
            // (-1), while registrationSecret must be exactly 65 bytes, in decode and encode alike.
            result.registrationSecret = decoder0.readBytes(16, 0, 65);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
        encoder0.encode(this.registrationId, 8, 0, -1);
        encoder0.encode(this.registrationSecret, 16, 0, 65);
    }
}
