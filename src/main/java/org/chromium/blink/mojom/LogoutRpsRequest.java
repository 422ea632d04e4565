/*
 * Mojo struct carrying a Url and a session id string, laid out as two pointers after the 8-byte
 * header: url at offset 8 and sessionId at 16, for a 24-byte struct.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.mojom.Url;

public final class LogoutRpsRequest extends Struct {

    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
            new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public Url url;

    public String sessionId;

    public LogoutRpsRequest() {
        this(0);
    }

    public LogoutRpsRequest(int version) {
        super(STRUCT_SIZE, version);
    }

    public static LogoutRpsRequest decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            LogoutRpsRequest result = new LogoutRpsRequest(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            

            // The Url is decoded by its own class from the pointer at offset 8. Both fields are
            // read as non-nullable, and encode writes them at the same offsets.
            result.url = Url.decode(decoder0.readPointer(8, false));
            result.sessionId = decoder0.readString(16, false);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder1.encode(url, 8, false);
        encoder1.encode(sessionId, 16, false);
    }

}
