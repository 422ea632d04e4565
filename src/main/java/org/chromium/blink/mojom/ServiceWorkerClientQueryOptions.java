/*
 * Holds the options for a client query (whether uncontrolled clients are included and which client
 * type to match) and converts them to and from the Mojo wire format, validating clientType through
 * ServiceWorkerClientType on decode.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class ServiceWorkerClientQueryOptions extends Struct {

    /**
     * 16 bytes covers the 8-byte header, the boolean in bit 0 of byte 8, and the int at offset 12
     * after padding.
     */
    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public boolean includeUncontrolled;
    public int clientType;

    /**
     * Both fields start at their zero values, which decode then overwrites.
     */
    public ServiceWorkerClientQueryOptions(int version) {
        super(STRUCT_SIZE, version);
        this.includeUncontrolled = false;
        this.clientType = 0;
    }

    public ServiceWorkerClientQueryOptions() {
        this(0);
    }

    public static ServiceWorkerClientQueryOptions decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            ServiceWorkerClientQueryOptions result = new ServiceWorkerClientQueryOptions(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            result.includeUncontrolled = decoder0.readBoolean(8, 0);
            // A clientType outside 0..3 makes validate throw, so decode returns no struct for it.
            result.clientType = decoder0.readInt(12);
            ServiceWorkerClientType.validate(result.clientType);
            result.clientType = ServiceWorkerClientType.normalize(result.clientType);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.includeUncontrolled, 8, 0);
        encoder0.encode(this.clientType, 12);
    }
}
