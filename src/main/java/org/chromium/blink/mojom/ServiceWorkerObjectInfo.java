/*
 * Holds the data for one service worker object and converts it to and from the Mojo wire format.
 * decode checks the struct header and then reads the five fields in offset order, validating and
 * normalizing state on the way in. encode writes the same offsets back in the same order. Both
 * associated-interface fields use the bindings' NotSupported types.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.AssociatedInterfaceRequestNotSupported;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.mojom.Url;

public final class ServiceWorkerObjectInfo extends Struct {
    /**
     * Offsets 8, 16, 20, 24 and 32 follow the 8-byte header, and the field at 32 runs up to byte
     * 40, which is STRUCT_SIZE.
     */
    private static final int STRUCT_SIZE = 40;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
            new DataHeader(STRUCT_SIZE, 0),
    };
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[VERSION_ARRAY.length - 1];
    public long versionId;
    public int state;
    public AssociatedInterfaceRequestNotSupported associatedInterfaceRequest;
    public Url url;
    public AssociatedInterfaceNotSupported associatedInterface;
    public ServiceWorkerObjectInfo(int version) {
        super(STRUCT_SIZE, version);
        // A newly built struct has versionId -1 and state 0 until they are set; decode overwrites
        // both with wire values.
        versionId = -1;
        state = 0;
    }
    public ServiceWorkerObjectInfo() {
        this(0);
    }
    public static ServiceWorkerObjectInfo decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            ServiceWorkerObjectInfo result = new ServiceWorkerObjectInfo(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            result.versionId = decoder0.readLong(8);
            result.state = decoder0.readInt(16);
            // Validation runs on the raw wire value before normalize replaces it. encode() writes state
            // as stored, without either step.
            ServiceWorkerState.validate(result.state);
            result.state = ServiceWorkerState.normalize(result.state);
            result.associatedInterfaceRequest = decoder0.readAssociatedInterfaceRequestNotSupported(20, false);
            result.url = Url.decode(decoder0.readPointer(24, false));
            result.associatedInterface = decoder0.readAssociatedServiceInterfaceNotSupported(32, false);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }
    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.versionId, 8);
        encoder0.encode(this.state, 16);
        encoder0.encode(this.associatedInterfaceRequest, 20, false);
        // url goes at offset 24 with nullable false, matching the readPointer call in decode.
        encoder0.encode(this.url, 24, false);
        encoder0.encode(this.associatedInterface, 32, false);
    }
}
