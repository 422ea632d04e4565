/*
 * Carries a message, its origin and an optional source client or source worker. They are encoded
 * as a 40-byte mojo struct of four pointers after the header. decode and encode use the same
 * offsets, and each nested value is handled by its own type's decode or encode.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.internal.mojom.Origin;

public final class ExtendableMessageEvent extends Struct {

    /**
     * The 8-byte header plus four 8-byte pointers at offsets 8, 16, 24 and 32.
     */
    private static final int STRUCT_SIZE = 40;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    
    public TransferableMessage message;
    
    public Origin origin;
    
    public ServiceWorkerClientInfo sourceClient;
    
    public ServiceWorkerObjectInfo sourceWorker;

    public ExtendableMessageEvent(int version) {
        super(STRUCT_SIZE, version);
    }

    public ExtendableMessageEvent() {
        this(0);
    }

    public static ExtendableMessageEvent decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            ExtendableMessageEvent result = new ExtendableMessageEvent(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            // message and origin are required, so a null pointer at 8 or 16 makes decoding fail.
            result.message = TransferableMessage.decode(decoder0.readPointer(8, false));

            result.origin = Origin.decode(decoder0.readPointer(16, false));

            // Both sources are nullable, so either one, both or neither may be present.
            result.sourceClient = ServiceWorkerClientInfo.decode(decoder0.readPointer(24, true));

            result.sourceWorker = ServiceWorkerObjectInfo.decode(decoder0.readPointer(32, true));
            return result;
        } finally {
            // Restores the depth counter even when a nested value fails to decode.
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        // Uses the same offsets and nullability flags as decode.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(message, 8, false);
        encoder0.encode(origin, 16, false);
        encoder0.encode(sourceClient, 24, true);
        encoder0.encode(sourceWorker, 32, true);
    }
}
