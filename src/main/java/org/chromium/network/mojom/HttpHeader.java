/*
 * Holds an HTTP header name and value and moves them to and from the Mojo wire format. decode()
 * reads and validates a version-0 data header, then reads both strings from the same offsets that
 * encode() writes them to, so the two methods must change together.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class HttpHeader extends Struct {

    /**
     * Eight bytes of data header plus two 8-byte string pointers at offsets 8 and 16 give 24.
     */
    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String name;
    public String value;

    public HttpHeader() {
        this(0);
    }

    public HttpHeader(int version) {
        super(STRUCT_SIZE, version);
    }

    public static HttpHeader decode(Decoder decoder0) {
        if (decoder0 == null) {
            // A null decoder yields a null header rather than an exception.
            return null;
        }
        decoder0.increaseStackDepth();
        // decoder0.decreaseStackDepth() is in the finally block, so it runs after increaseStackDepth() whether the reads return or
        // throw.
        try {
            HttpHeader result = new HttpHeader(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
        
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
        
        encoder0.encode(name, 8, false);
        encoder0.encode(value, 16, false);
    }
}
