/*
 * Carries a list of HttpRequestHeaderKeyValuePair entries. encode() writes the list as a pointer
 * array at offset 8, with one 8-byte pointer per entry. decode() reads it back by passing each
 * element to HttpRequestHeaderKeyValuePair.decode(), so that class owns the element layout.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * Represents all http requests headers.
 */
public final class HttpRequestHeaders extends Struct {

    /**
     * Eight bytes of header plus one 8-byte pointer to the array.
     */
    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public HttpRequestHeaderKeyValuePair[] headers;

    public HttpRequestHeaders() {
        this(0);
    }

    public HttpRequestHeaders(int version) {
        super(STRUCT_SIZE, version);
    }

    public static HttpRequestHeaders decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            HttpRequestHeaders result = new HttpRequestHeaders(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
        
            {
                
                Decoder decoder1 = decoder0.readPointer(8, false);
                {
                    // The -1 matches the -1 that encode() passes to encodePointerArray, and
                    // elementsOrVersion gives the number of elements to allocate.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.headers = new HttpRequestHeaderKeyValuePair[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        // Element i sits at 8 + i * 8 in the array, after its 8-byte header; for
                        // three headers the pointers are at 8, 16 and 24.
                        Decoder decoder2 = decoder1.readPointer(8 + i1 * 8, false);
                        result.headers[i1] = HttpRequestHeaderKeyValuePair.decode(decoder2);
                    }
                }
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        if (headers == null) {
            // A null list is written as a null pointer rather than an empty array.
            encoder0.encodeNullPointer(8, false);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(headers.length, 8, -1);
            for (int i0 = 0; i0 < headers.length; ++i0) {
                encoder1.encode(headers[i0], 8 + i0 * 8, false);
            }
        }
    }
}
