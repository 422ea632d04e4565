/*
 * Holds an opening-handshake request, made of a URL, a list of HTTP headers and a method string,
 * and converts it to and from its 32-byte wire struct. decode reads the data header and then each
 * field at its fixed offset. encode writes the same offsets, so the two must change together.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.mojom.Url;

public final class WebSocketHandshakeRequest extends Struct {

    /**
     * 32 bytes: an 8-byte data header plus three 8-byte pointers at 8, 16 and 24.
     */
    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public Url url;
    public HttpHeader[] headers;
    public String method;

    public WebSocketHandshakeRequest(int version) {
        super(STRUCT_SIZE, version);
        url = null;
        headers = null;
        method = null;
    }

    public WebSocketHandshakeRequest() {
        this(0);
    }

    public static WebSocketHandshakeRequest decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // The stack depth is lowered in finally so that a throwing nested decode does not leave
        // the count raised.
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int mainDataVersion = mainDataHeader.elementsOrVersion;
            WebSocketHandshakeRequest result = new WebSocketHandshakeRequest(mainDataVersion);

            result.url = Url.decode(decoder0.readPointer(8, false));

            {
                // The header list is a pointer to an array of pointers. The element count comes
                // from the array's own header, and element i sits at 8 + 8 * i past that header,
                // so the third entry (i = 2) is read at offset 24.
                Decoder decoder1 = decoder0.readPointer(16, false);
                DataHeader arrayHeader = decoder1.readDataHeaderForPointerArray(-1);
                result.headers = new HttpHeader[arrayHeader.elementsOrVersion];
                for (int i1 = 0; i1 < arrayHeader.elementsOrVersion; ++i1) {
                    Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                    result.headers[i1] = HttpHeader.decode(decoder2);
                }
            }

            result.method = decoder0.readString(24, false);

            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(url, 8, false);

        // A null headers array takes its own branch and is written as a null pointer at 16 marked
        // non-nullable, instead of as an array.
        if (headers == null) {
            encoder0.encodeNullPointer(16, false);
        } else {
            // Each element pointer is written at 8 + 8 * i inside the array, the same positions
            // decode reads.
            Encoder encoder1 = encoder0.encodePointerArray(headers.length, 16, -1);
            for (int i0 = 0; i0 < headers.length; ++i0) {
                encoder1.encode(headers[i0], 8 + 8 * i0, false);
            }
        }

        encoder0.encode(method, 24, false);
    }
}
