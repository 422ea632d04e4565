/*
 * Pairs an UnguessableToken with an optional Decryptor interface in one 24-byte struct. The token
 * is a non-nullable pointer at offset 8, and the Decryptor at offset 16 is nullable and is
 * converted through Decryptor.MANAGER. decode and encode use the same offsets and nullability, so
 * they must change together.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.UnguessableToken;

public final class CdmContext extends Struct {

    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY =
        new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public UnguessableToken token;
    public Decryptor decryptor;

    public CdmContext(int version) {
        super(STRUCT_SIZE, version);
    }

    public CdmContext() {
        this(0);
    }

    public static CdmContext decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            CdmContext result = new CdmContext(mainDataHeader.elementsOrVersion);

            result.token =
                UnguessableToken.decode(decoder0.readPointer(8, false));

            // true marks the interface as nullable, so a message without a Decryptor still
            // decodes; MANAGER turns the received handle into a Decryptor.
            result.decryptor =
                decoder0.readServiceInterface(16, true, Decryptor.MANAGER);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(token, 8, false);

        encoder0.encode(decryptor, 16, true, Decryptor.MANAGER);
    }
}
