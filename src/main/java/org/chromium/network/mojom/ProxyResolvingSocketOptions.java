package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * Struct containing options for the newly created socket.
 */
public final class ProxyResolvingSocketOptions extends Struct {

    /**
     * Must equal the size in VERSION_ARRAY. Both flags live at offset 8, so one slot after the
     * header is enough.
     */
    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(16, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    /**
     * flag0 and flag1 share offset 8 and differ only in the second argument, 0 and 1. Decode and
     * encode() must keep the same pairs, or the two flags swap.
     */
    public boolean flag0 = false;

    public boolean flag1 = false;

    public ProxyResolvingSocketOptions(int version) {
        super(STRUCT_SIZE, version);
    }

    public ProxyResolvingSocketOptions() {
        this(0);
    }

    public static ProxyResolvingSocketOptions decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            ProxyResolvingSocketOptions result = new ProxyResolvingSocketOptions(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            result.flag0 = decoder0.readBoolean(8, 0);
            result.flag1 = decoder0.readBoolean(8, 1);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(flag0, 8, 0);
        encoder0.encode(flag1, 8, 1);
    }
}
