/*
 * Sends two strings, a long and a Blob interface in a 40-byte struct. decode rebuilds the
 * interface through readServiceInterface with Blob.MANAGER, and encode passes the same manager, so
 * both sides handle the interface field the same way.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class SerializedBlob extends Struct {
    /**
     * 40 bytes: the header, string pointers at 8 and 16, a long at 24, and the interface at 32 to
     * 39.
     */
    public static final DataHeader[] g = {new DataHeader(40, 0)};
    public static final DataHeader h = g[0];
    public String c;
    public String d;
    public long e;
    public Blob f;

    public SerializedBlob(int version) {
        super(40, version);
    }

    public SerializedBlob() {
        this(0);
    }

    /**
     * Returns null for a null decoder. decreaseStackDepth() in finally pairs with increaseStackDepth() even if a read throws.
     */
    public static SerializedBlob decode(Decoder decoder) {
        if (decoder == null) return null;
        decoder.increaseStackDepth();
        try {
            DataHeader mapTypes = decoder.readAndValidateDataHeader(g);
            SerializedBlob result = new SerializedBlob(mapTypes.elementsOrVersion);
            result.c = decoder.readString(8, false);
            result.d = decoder.readString(16, false);
            // The long is stored without a range check, so negative values come through as read.
            result.e = decoder.readLong(24);
            // false makes the interface required, so a missing handle fails decoding.
            result.f =
                    decoder.readServiceInterface(32, false, Blob.MANAGER);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(h);
        encoder0.encode(this.c, 8, false);
        encoder0.encode(this.d, 16, false);
        encoder0.encode(this.e, 24);
        encoder0.encode(this.f, 32, false, Blob.MANAGER);
    }
}
