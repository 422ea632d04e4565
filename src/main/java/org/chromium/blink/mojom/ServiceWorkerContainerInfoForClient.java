/*
 * Packs two associated-interface endpoints, a host and a request, into a Mojo struct. decode reads
 * them through the decoder's NotSupported readers at offsets 8 and 16, both as non-nullable, and
 * encode writes them back at the same offsets. The constructor sets no defaults, so both fields
 * stay null until assigned or decoded.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.AssociatedInterfaceRequestNotSupported;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class ServiceWorkerContainerInfoForClient extends Struct {

    /**
     * 24 bytes is the 8-byte header plus two 8-byte slots at offsets 8 and 16.
     */
    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public AssociatedInterfaceNotSupported associatedHost;
    public AssociatedInterfaceRequestNotSupported associatedRequest;

    public ServiceWorkerContainerInfoForClient(int version) {
        super(STRUCT_SIZE, version);
    }

    public ServiceWorkerContainerInfoForClient() {
        this(0);
    }

    public static ServiceWorkerContainerInfoForClient decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Depth is raised before reading and lowered in finally, even if the header check throws.
        decoder0.increaseStackDepth();
        try {
            ServiceWorkerContainerInfoForClient result = new ServiceWorkerContainerInfoForClient(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            result.associatedHost = decoder0.readAssociatedServiceInterfaceNotSupported(8, false);
            result.associatedRequest = decoder0.readAssociatedInterfaceRequestNotSupported(16, false);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.associatedHost, 8, false);
        encoder0.encode(this.associatedRequest, 16, false);
    }
}
