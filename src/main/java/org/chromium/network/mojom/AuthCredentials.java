/*
 * AuthCredentials is a struct with no fields on the wire: its STRUCT_SIZE of 8 bytes is only the
 * data header. decode checks that header against VERSION_ARRAY and returns an empty instance
 * tagged with the header's version. encode writes the header alone.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class AuthCredentials extends Struct {

    private static final int STRUCT_SIZE = 8;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public AuthCredentials(int version) {
        super(STRUCT_SIZE, version);
    }

    public AuthCredentials() {
        this(0);
    }

    public static AuthCredentials decode(Decoder decoder) {
        if (decoder == null) {
          return null;
        }
        decoder.increaseStackDepth();
        try {
          DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
          AuthCredentials result = new AuthCredentials(mainDataHeader.elementsOrVersion);
          
          return result;
        } finally {
          decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        // Only the header is written, because no field follows it.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

    }
}
