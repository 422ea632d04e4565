/*
 * Wire struct holding a single UnguessableToken. decode reads a version-checked data header and
 * then the token pointer at offset 8, and encode writes the header and that pointer back.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.UnguessableToken;

public final class LocalFrameToken extends Struct {

    /**
     * 16 bytes: the 8-byte data header plus the 8-byte pointer to token.
     */
    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public UnguessableToken token;

    public LocalFrameToken(int version) {
        super(STRUCT_SIZE, version);
    }

    public static LocalFrameToken decode(Decoder decoder) {
        // A null decoder yields null rather than an exception.
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            DataHeader si = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            // Keeps the version read from the wire; the no-argument constructor uses 0.
            LocalFrameToken result = new LocalFrameToken(si.elementsOrVersion);

            // This field uses flag false, whereas the LeakDetector reply field uses true.
            // encode(Encoder) must pass the same offset and flag.
            result.token = UnguessableToken.decode(decoder.readPointer(8, false));

            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder1.encode(this.token, 8, false);
    }

    public LocalFrameToken() {
        this(0);
    }
}
