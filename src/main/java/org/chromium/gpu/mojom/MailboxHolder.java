/*
 * Bundles a Mailbox, a SyncToken and an int into one Mojo struct, decoding each nested struct
 * through its own decode and encoding it at the same offset. Decode and encode use the offsets 8,
 * 16 and 24 in the same order and must stay in step.
 */
package org.chromium.gpu.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;

public final class MailboxHolder extends org.chromium.mojo.bindings.Struct {

    /**
     * 32 bytes: the header, pointers at 8 and 16, and the int at 24 padded out to 32.
     */
    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] f = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader g = f[0];


    public org.chromium.gpu.mojom.Mailbox c;
    public org.chromium.gpu.mojom.SyncToken d;
    public int e;

    public MailboxHolder(int version) {
        super(STRUCT_SIZE, version);
    }

    public MailboxHolder() {
        this(0);
    }

    // Decodes an instance; a null decoder gives null.
    public static MailboxHolder decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            MailboxHolder result = new MailboxHolder(decoder0.readAndValidateDataHeader(f).elementsOrVersion);


            // false marks the pointer as not nullable, so a missing Mailbox or SyncToken fails the
            // read instead of leaving a null field.
            result.c = org.chromium.gpu.mojom.Mailbox.decode(decoder0.readPointer(8, false));

            result.d = org.chromium.gpu.mojom.SyncToken.decode(decoder0.readPointer(16, false));

            result.e = decoder0.readInt(24);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(g);
        encoder0.encode(this.c, 8, false);

        encoder0.encode(this.d, 16, false);

        encoder0.encode(this.e, 24);
    }


}
