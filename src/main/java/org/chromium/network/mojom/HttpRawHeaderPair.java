/*
 * Moves a name and value string between this object and a 24-byte wire struct, with name at offset
 * 8 and value at offset 16. The struct's version comes from the validated data header, and
 * encode() and decode() must keep matching offsets and flags.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * Represents a single HTTP key-value header pair.
 */
public final class HttpRawHeaderPair extends Struct {

    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String name;
    public String value;

    public HttpRawHeaderPair() {
        this(0);
    }

    public HttpRawHeaderPair(int version) {
        super(STRUCT_SIZE, version);
    }

    public static HttpRawHeaderPair decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        // Because decoder0.decreaseStackDepth() is in finally, it runs on every path out of this block, including a
        // throw from a read.
        try {
            // The version read from the header, not a constant, goes to the constructor, so the
            // result records the version that was on the wire.
            HttpRawHeaderPair result = new HttpRawHeaderPair(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
        
            result.name = decoder0.readString(8, false);
            result.value = decoder0.readString(16, false);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        // The false argument marks name as non-nullable, the same flag decode passes to
        // readString.
        encoder0.encode(name, 8, false);
        encoder0.encode(value, 16, false);
    }
}
