// A Chromium mojom type that the bindings of this tree use but its sources lack (url.mojom.Origin: scheme, host, port; a nonce when opaque).
// Written in the generated style on the Mojo stand-in library, with the fields its name stands for;
// the bindings only pass it on.

package org.chromium.url.internal.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class Origin extends Struct {
    private static final int STRUCT_SIZE = 40;
    private static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    private static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String scheme;
    public String host;
    public short port;
    public org.chromium.mojo_base.mojom.UnguessableToken nonceIfOpaque;

    private Origin(int version) {
        super(STRUCT_SIZE, version);
    }

    public Origin() {
        this(0);
    }

    public static Origin decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            Origin result = new Origin(mainDataHeader.elementsOrVersion);
            result.scheme = decoder0.readString(8, false);
            result.host = decoder0.readString(16, false);
            result.port = decoder0.readShort(24);
            result.nonceIfOpaque = org.chromium.mojo_base.mojom.UnguessableToken.decode(decoder0.readPointer(32, true));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    protected final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(scheme, 8, false);
        encoder0.encode(host, 16, false);
        encoder0.encode(port, 24);
        encoder0.encode(nonceIfOpaque, 32, true);
    }
}
