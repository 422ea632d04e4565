/*
 * Has no fields, so its wire form is only an 8-byte data header. decode() validates that header
 * and builds an instance with the version it carries. encode() sets up the header through
 * getEncoderAtDataOffset and writes no fields.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class HttpResponseHeaders extends Struct {

    private static final int STRUCT_SIZE = 8;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public HttpResponseHeaders() {
        this(0);
    }

    public HttpResponseHeaders(int version) {
        super(STRUCT_SIZE, version);
    }

    public static HttpResponseHeaders decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            HttpResponseHeaders result = new HttpResponseHeaders(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
        
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        // The call is still needed because it emits the struct and its header; without it decode
        // would find nothing to validate.
        encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    }
}
