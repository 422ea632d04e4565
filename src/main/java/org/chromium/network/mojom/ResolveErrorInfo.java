/*
 * Carries a resolve error code and a cached flag as a 16-byte struct: the int sits at offset 8 and
 * the boolean in bit 0 of the byte at offset 12, with decode and encode using the same positions.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class ResolveErrorInfo extends Struct {

    /**
     * 16 = 8-byte header + 4-byte error + 1 byte holding cached, padded up to the next 8-byte
     * boundary.
     */
    private static final int STRUCT_SIZE = 16;
    public static final DataHeader DEFAULT_STRUCT_INFO = new DataHeader(STRUCT_SIZE, 0);
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{DEFAULT_STRUCT_INFO};

    public int error;
    /**
     * cached starts false on a new instance, so a struct built for sending reports not cached
     * unless set; decode overwrites it from the wire.
     */
    public boolean cached = false;

    public ResolveErrorInfo() {
        this(0);
    }

    public ResolveErrorInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    public static ResolveErrorInfo decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            ResolveErrorInfo result = new ResolveErrorInfo(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            result.error = decoder0.readInt(8);
            // Offset 12 and the argument 0 must match the encode() call in encode().
            result.cached = decoder0.readBoolean(12, 0);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(error, 8);
        encoder0.encode(cached, 12, 0);
    }
}
