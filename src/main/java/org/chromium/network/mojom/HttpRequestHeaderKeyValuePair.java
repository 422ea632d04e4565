/*
 * Holds one request header's name and value. decode() validates a version-0 data header and reads
 * the two strings from offsets 8 and 16, where encode() writes them. HttpRequestHeaders.decode()
 * calls it once per array element with a child decoder.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * Represents a single HTTP key-value header pair.
 */
public final class HttpRequestHeaderKeyValuePair extends Struct {

    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String name;
    public String value;

    public HttpRequestHeaderKeyValuePair() {
        this(0);
    }

    public HttpRequestHeaderKeyValuePair(int version) {
        super(STRUCT_SIZE, version);
    }

    public static HttpRequestHeaderKeyValuePair decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Pairing this with decreaseStackDepth in finally keeps the depth balanced when
        // HttpRequestHeaders decodes many of these in a row, even if one read throws.
        decoder0.increaseStackDepth();
        try {
            // The constructor gets the version read from the wire, which validation has checked
            // against VERSION_ARRAY.
            HttpRequestHeaderKeyValuePair result = new HttpRequestHeaderKeyValuePair(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
        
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
