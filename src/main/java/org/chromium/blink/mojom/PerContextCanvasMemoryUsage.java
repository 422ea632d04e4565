/*
 * Carries one context's canvas byte count, tagged with an ExecutionContextToken, and moves it
 * through the mojo wire format. encode(Encoder) writes the token at offset 8 and the count at 24
 * in a 32-byte block. decode(Decoder) reads the same offsets back into a new instance whose
 * version comes from the validated header.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class PerContextCanvasMemoryUsage extends Struct {
    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] STRUCT_VERSIONS = {
        new DataHeader(STRUCT_SIZE, 0)
    };
    public static final DataHeader DEFAULT_STRUCT_INFO = STRUCT_VERSIONS[0];

    public ExecutionContextToken executionContext;

    public long bytes;

    public PerContextCanvasMemoryUsage(int version) {
        super(STRUCT_SIZE, version);
        this.bytes = 0;
    }

    public PerContextCanvasMemoryUsage() {
        this(0);
    }

    /**
     * A null decoder returns null. The offsets read here must match those written in encode(Encoder).
     */
    public static PerContextCanvasMemoryUsage decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        // The finally is reached on every exit, normal or thrown, so decoder.decreaseStackDepth() always runs.
        try {
            // The header is checked against STRUCT_VERSIONS, which lists only version 0, and its
            // version is passed to the constructor.
            PerContextCanvasMemoryUsage result = new PerContextCanvasMemoryUsage(decoder.readAndValidateDataHeader(STRUCT_VERSIONS).elementsOrVersion);
            result.executionContext = ExecutionContextToken.decode(decoder, 8);
            result.bytes = decoder.readLong(24);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // The token is written inline and not nullable, and spans offsets 8 to 23. That is why
        // bytes sits at 24 and STRUCT_SIZE is 32.
        encoder0.encode(this.executionContext, 8, false);
        encoder0.encode(this.bytes, 24);
    }

}
