package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.String16;

/**
 * Layout: queryOptions at offset 8 and cacheName at 16, so the struct ends at 24.
 */
public final class MultiCacheQueryOptions extends Struct {

    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public CacheQueryOptions queryOptions;
    /**
     * Name of the cache to operate on; may be null.
     */
    public String16 cacheName;

    public MultiCacheQueryOptions(int version) {
        super(STRUCT_SIZE, version);
    }

    /**
     * Default constructor.
     */
    public MultiCacheQueryOptions() {
        this(0);
    }

    /**
     * Deserialize a new struct from a decoder.
     *
     * @param decoder The decoder to read the struct from.
     * @return Struct value deserialized from the stream, or null if the decoder is null.
     */
    public static MultiCacheQueryOptions decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            MultiCacheQueryOptions result = new MultiCacheQueryOptions(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            result.queryOptions = CacheQueryOptions.decode(decoder.readPointer(8, false));
            // cacheName uses flag true on both sides and queryOptions uses false; a change to a
            // flag or offset must be made in encode(Encoder) too.
            result.cacheName = String16.decode(decoder.readPointer(16, true));
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    /** @see Struct#encode(Encoder) */
    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.queryOptions, 8, false);
        encoder0.encode(this.cacheName, 16, true);
    }
}
