/*
 * Holds two ints, c and d, packed into a 16-byte Mojo struct made of an 8-byte header, c at offset
 * 8 and d at offset 12.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class PublicKeyCredentialParameters extends Struct {
    public static final DataHeader[] e;
    public static final DataHeader f = new DataHeader(16, 0);
    /**
     * d is declared before c, but the wire order follows offsets: c comes first at 8, then d at
     * 12.
     */
    public int d;
    public int c;

    static {
        DataHeader[] dataHeaderArr = {f};
        e = dataHeaderArr;
    }

    public PublicKeyCredentialParameters(int i) {
        super(16, i);
    }

    public PublicKeyCredentialParameters() {
        this(0);
    }

    public static PublicKeyCredentialParameters decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            PublicKeyCredentialParameters result = new PublicKeyCredentialParameters(decoder0.readAndValidateDataHeader(e).elementsOrVersion);
            result.c = decoder0.readInt(8);
            // Only c is checked, against PublicKeyCredentialType, and then normalized. d below is
            // accepted as any int.
            PublicKeyCredentialType.validate(result.c);
            result.c = PublicKeyCredentialType.normalize(result.c);
            result.d = decoder0.readInt(12);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(f);
        // c goes to offset 8 and d to offset 12, matching the reads in decode().
        encoder1.encode(this.c, 8);
        encoder1.encode(this.d, 12);
    }
}
