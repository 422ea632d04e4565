/*
 * Holds one context's V8 byte count, its ExecutionContextToken and an optional label, and moves
 * them through the mojo wire format. The first 32 bytes have the same layout as
 * PerContextCanvasMemoryUsage. The label pointer follows at offset 32, giving a 40-byte block, and
 * decode(Decoder) reads each offset that encode(Encoder) writes.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class PerContextV8MemoryUsage extends Struct {
    /**
     * This is the 8-byte header plus the token (16 bytes), the count (8) and the label pointer
     * (8).
     */
    private static final int STRUCT_SIZE = 40;
    public static final DataHeader[] STRUCT_VERSIONS = {
        new DataHeader(STRUCT_SIZE, 0)
    };
    public static final DataHeader DEFAULT_STRUCT_INFO = STRUCT_VERSIONS[0];

    public ExecutionContextToken executionContext;

    public long bytes;

    public String label;

    public PerContextV8MemoryUsage(int version) {
        super(STRUCT_SIZE, version);
        this.bytes = 0;
    }

    public PerContextV8MemoryUsage() {
        this(0);
    }

    public static PerContextV8MemoryUsage decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        // decoder.decreaseStackDepth() in the finally runs even when a field fails to decode.
        try {
            PerContextV8MemoryUsage result = new PerContextV8MemoryUsage(decoder.readAndValidateDataHeader(STRUCT_VERSIONS).elementsOrVersion);
            result.executionContext = ExecutionContextToken.decode(decoder, 8);
            result.bytes = decoder.readLong(24);
            // Passing true marks the label as nullable, matching the true used in encode(Encoder),
            // so a null label survives the round trip.
            result.label = decoder.readString(32, true);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.executionContext, 8, false);
        encoder0.encode(this.bytes, 24);
        encoder0.encode(this.label, 32, true);
    }

}
