/*
 * Holds a handshake response and converts it to and from its 80-byte wire struct. The response
 * carries the URL, HTTP version, status code and text, remote endpoint, a header list, the
 * negotiated subprotocol and extensions, and an error message. decode reads the data header and
 * then each field at a fixed offset. encode writes the identical offsets in the identical order,
 * so any layout change must be made in both.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.mojom.Url;

public final class WebSocketHandshakeResponse extends Struct {

    /**
     * 80 bytes: the 8-byte header and field slots up to errorMessage at 72 (72 + 8 = 80).
     * statusCode is a 4-byte int at 24 and the next field starts at 32, leaving 4 bytes of
     * padding.
     */
    private static final int STRUCT_SIZE = 80;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public Url url;
    public HttpVersion httpVersion;
    public int statusCode;
    public String statusText;
    public IpEndPoint remoteEndpoint;
    public HttpHeader[] headers;
    public String subprotocol;
    public String extensions;
    public String errorMessage;

    public WebSocketHandshakeResponse(int version) {
        super(STRUCT_SIZE, version);
        url = null;
        httpVersion = null;
        statusCode = 0;
        statusText = null;
        remoteEndpoint = null;
        headers = null;
        subprotocol = null;
        extensions = null;
        errorMessage = null;
    }

    public WebSocketHandshakeResponse() {
        this(0);
    }

    public static WebSocketHandshakeResponse decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // The stack depth is raised here and lowered in finally, which keeps it balanced when any
        // of the nested decodes below throws.
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int mainDataVersion = mainDataHeader.elementsOrVersion;
            WebSocketHandshakeResponse result = new WebSocketHandshakeResponse(mainDataVersion);

            result.url = Url.decode(decoder0.readPointer(8, false));

            result.httpVersion = HttpVersion.decode(decoder0.readPointer(16, false));

            // The only non-pointer field; it is read directly from the struct at offset 24.
            result.statusCode = decoder0.readInt(24);

            result.statusText = decoder0.readString(32, false);

            result.remoteEndpoint = IpEndPoint.decode(decoder0.readPointer(40, false));

            {
                // Same pointer-array layout as in WebSocketHandshakeRequest, rooted at offset 48:
                // with two entries the element pointers lie at 8 and 16 inside the array.
                Decoder decoder1 = decoder0.readPointer(48, false);
                DataHeader arrayHeader = decoder1.readDataHeaderForPointerArray(-1);
                result.headers = new HttpHeader[arrayHeader.elementsOrVersion];
                for (int i1 = 0; i1 < arrayHeader.elementsOrVersion; ++i1) {
                    Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                    result.headers[i1] = HttpHeader.decode(decoder2);
                }
            }

            result.subprotocol = decoder0.readString(56, false);

            result.extensions = decoder0.readString(64, false);

            result.errorMessage = decoder0.readString(72, false);

            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(url, 8, false);

        encoder0.encode(httpVersion, 16, false);

        encoder0.encode(statusCode, 24);

        encoder0.encode(statusText, 32, false);

        encoder0.encode(remoteEndpoint, 40, false);

        // Null headers are written as a null pointer marked non-nullable rather than as an empty
        // array.
        if (headers == null) {
            encoder0.encodeNullPointer(48, false);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(headers.length, 48, -1);
            for (int i0 = 0; i0 < headers.length; ++i0) {
                encoder1.encode(headers[i0], 8 + 8 * i0, false);
            }
        }

        // The three trailing strings fill consecutive 8-byte slots at 56, 64 and 72, matching the
        // offsets decode reads.
        encoder0.encode(subprotocol, 56, false);

        encoder0.encode(extensions, 64, false);

        encoder0.encode(errorMessage, 72, false);
    }
}
