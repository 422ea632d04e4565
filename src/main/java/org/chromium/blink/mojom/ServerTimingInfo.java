/*
 * Holds a string, a double and a string in a 32-byte struct, read by decode and written by encode
 * at offsets 8, 16 and 24; both strings are non-nullable.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class ServerTimingInfo extends Struct {
    /**
     * 32 bytes: the 8-byte header, then string pointers at 8 and 24 around an 8-byte double at 16.
     */
    public static final DataHeader[] f = {new DataHeader(32, 0)};
    public static final DataHeader g = f[0];
    public String c;
    public double d;
    public String e;

    public ServerTimingInfo(int version) {
        super(32, version);
    }

    public ServerTimingInfo() {
        this(0);
    }

    /**
     * Returns null for a null decoder. decreaseStackDepth() in finally follows increaseStackDepth() even when a read throws.
     */
    public static ServerTimingInfo decode(Decoder decoder) {
        if (decoder == null) return null;
        decoder.increaseStackDepth();
        try {
            DataHeader mapTypes = decoder.readAndValidateDataHeader(f);
            ServerTimingInfo result = new ServerTimingInfo(mapTypes.elementsOrVersion);
            // false rejects a null string pointer, so c is never null after a successful decode.
            result.c = decoder.readString(8, false);
            // The double is read raw, so NaN or negative values pass through unchanged.
            result.d = decoder.readDouble(16);
            result.e = decoder.readString(24, false);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(g);
        encoder0.encode(this.c, 8, false);
        encoder0.encode(this.d, 16);
        encoder0.encode(this.e, 24, false);
    }
}
