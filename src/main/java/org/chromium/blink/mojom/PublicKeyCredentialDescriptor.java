/*
 * Holds a credential descriptor made of an enum int c, a byte array d and an int array e, and
 * converts it to and from a 32-byte Mojo struct with fields at offsets 8, 16 and 24.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class PublicKeyCredentialDescriptor extends Struct {
    public static final DataHeader[] f;
    public static final DataHeader g = new DataHeader(32, 0);
    public int c;
    public byte[] d;
    public int[] e;

    static {
        DataHeader[] dataHeaderArr = {g};
        f = dataHeaderArr;
    }

    public PublicKeyCredentialDescriptor(int i) {
        super(32, i);
    }

    public PublicKeyCredentialDescriptor() {
        this(0);
    }

    public static PublicKeyCredentialDescriptor decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            PublicKeyCredentialDescriptor result = new PublicKeyCredentialDescriptor(decoder0.readAndValidateDataHeader(f).elementsOrVersion);
            result.c = decoder0.readInt(8);
            PublicKeyCredentialType.validate(result.c);
            // An unknown c fails PublicKeyCredentialType.validate before normalize runs, so a bad
            // value never reaches the result.
            result.c = PublicKeyCredentialType.normalize(result.c);
            result.d = decoder0.readBytes(16, 0, -1);
            // e is required (flag 0). Each element must pass AuthenticatorTransport.validate but,
            // unlike c, is kept as read. An empty array passes with no checks.
            result.e = decoder0.readInts(24, 0, -1);
            for (int i0 = 0; i0 < result.e.length; i0++) {
                AuthenticatorTransport.validate(result.e[i0]);
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(g);
        // encode writes c as it is, without the validation decode() applies. The 4-byte int at 8
        // leaves padding before the pointer at 16.
        encoder1.encode(this.c, 8);
        encoder1.encode(this.d, 16, 0, -1);
        encoder1.encode(this.e, 24, 0, -1);
    }
}
