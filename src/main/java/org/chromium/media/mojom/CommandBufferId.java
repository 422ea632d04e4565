/*
 * Struct pairing an UnguessableToken with an int bufferIndex, encoded and decoded at fixed offsets
 * in a 24 byte version 0 layout.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.UnguessableToken;

public final class CommandBufferId extends Struct {
    /**
     * 8 bytes of header, 8 for the token pointer at offset 8 and 4 for bufferIndex at offset 16
     * make 20, rounded up to 24.
     */
    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] HEADERS = {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader HEADER = HEADERS[0];

    public UnguessableToken token;
    public int bufferIndex;

    public CommandBufferId() {
        this(0);
    }

    public CommandBufferId(int i) {
        super(STRUCT_SIZE, i);
    }

    /**
     * Returns null for a null decoder; otherwise it reads the header, then the token, then
     * bufferIndex.
     */
    public static CommandBufferId decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // increaseStackDepth() and decreaseStackDepth() bracket this decode. The finally block keeps them paired if reading the
        // token throws.
        decoder.increaseStackDepth();
        try {
            DataHeader si = decoder.readAndValidateDataHeader(HEADERS);
            CommandBufferId result = new CommandBufferId(si.elementsOrVersion);
            // false makes token required; it is decoded from the nested struct the pointer leads
            // to.
            result.token = UnguessableToken.decode(decoder.readPointer(8, false));
            result.bufferIndex = decoder.readInt(16);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        // bufferIndex must stay at offset 16 in both encode and decode, or the two sides disagree.
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
        encoder1.encode(this.token, 8, false);
        encoder1.encode(this.bufferIndex, 16);
    }
}
