/*
 * Carries a fixed block of sixteen bytes as a Mojo struct: decode reads it from offset 8 and
 * encode writes it back there, both with the same length of 16.
 */
package org.chromium.gpu.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;

public final class Mailbox extends org.chromium.mojo.bindings.Struct {

    /**
     * 16 bytes: the 8-byte header plus one pointer to the byte array at offset 8.
     */
    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] d = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader e = d[0];


    public byte[] c;

    public Mailbox(int version) {
        super(STRUCT_SIZE, version);
    }

    public Mailbox() {
        this(0);
    }

    // Decodes an instance; a null decoder gives null.
    public static Mailbox decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            Mailbox result = new Mailbox(decoder0.readAndValidateDataHeader(d).elementsOrVersion);


            // 0 means neither the array nor its bytes may be null, and 16 is the required length,
            // so any other length fails to decode.
            result.c = decoder0.readBytes(8, 0, 16);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(e);
        encoder0.encode(this.c, 8, 0, 16);
    }


}
