/*
 * Serializes a struct holding one UnguessableToken. encode writes the token as a non-nullable
 * pointer at offset 8, and decode reads it back from the same offset. This gives a 16-byte struct:
 * 8 bytes before the data plus one 8-byte pointer.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.UnguessableToken;

public final class DedicatedWorkerToken extends Struct {
    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] DATA_HEADERS =
            new DataHeader[] {new DataHeader(16, 0)};
    public static final DataHeader DATA_HEADER = DATA_HEADERS[0];
    public UnguessableToken token;
    public DedicatedWorkerToken(int version) {
        super(STRUCT_SIZE, version);
    }
    public DedicatedWorkerToken() {
        this(0);
    }
    public static DedicatedWorkerToken decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Depth is raised before nested data is read and lowered in finally, so a failed read
        // still leaves the decoder's depth balanced. A null decoder yields null before any of
        // this.
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(DATA_HEADERS);
            DedicatedWorkerToken result = new DedicatedWorkerToken(mainDataHeader.elementsOrVersion);
            {
                
                result.token = UnguessableToken.decode(decoder0.readPointer(8, false));
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }
    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DATA_HEADER);
        
        encoder1.encode(token, 8, false);
    }
}
