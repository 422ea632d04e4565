/*
 * Wire struct of three flags packed as bits of one byte at offset 8, so the struct is the 8-byte
 * header plus one 8-byte slot.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class CacheQueryOptions extends Struct {
    public static final DataHeader[] HEADERS = {new DataHeader(16, 0)};
    public static final DataHeader HEADER = HEADERS[0];
    public boolean ignoreMethod;
    public boolean ignoreSearch;
    public boolean ignoreVary;

    public CacheQueryOptions(int version) {
        super(16, version);
    }

    public CacheQueryOptions() {
        this(0);
    }

    public static CacheQueryOptions decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            CacheQueryOptions result = new CacheQueryOptions(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
            // Bit 0 is ignoreSearch, bit 1 ignoreMethod and bit 2 ignoreVary, which differs from
            // field declaration order. Encode must use the same bit positions, or the flags will
            // swap across the wire.
            result.ignoreSearch = decoder0.readBoolean(8, 0);
            result.ignoreMethod = decoder0.readBoolean(8, 1);
            result.ignoreVary = decoder0.readBoolean(8, 2);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
        encoder0.encode(this.ignoreSearch, 8, 0);
        encoder0.encode(this.ignoreMethod, 8, 1);
        encoder0.encode(this.ignoreVary, 8, 2);
    }
}
