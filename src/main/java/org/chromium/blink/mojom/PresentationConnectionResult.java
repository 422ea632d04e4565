/*
 * Struct bundling a PresentationInfo pointer at 8, a PresentationConnection interface at 16 and an
 * InterfaceRequest for a PresentationConnection at 24, all non-nullable, for a size of 32. decode
 * reads them in offset order between the depth increase and the decrease in finally. encode writes
 * them at the same offsets, and both directions pass PresentationConnection.manager for the
 * interface slot.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Struct;

public final class PresentationConnectionResult extends Struct {

    /**
     * 8-byte header, the pointer slot from 8, the interface slot from 16 and the request slot from
     * 24 padded to the end: 32.
     */
    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_VERSION = VERSION_ARRAY[0];
    public PresentationInfo presentationInfo;

    public PresentationConnection connection;

    public InterfaceRequest<PresentationConnection> connectionRequest;

    public PresentationConnectionResult(int version) {
        super(STRUCT_SIZE, version);
    }

    public PresentationConnectionResult() {
        this(0);
    }

    public static PresentationConnectionResult decode(Decoder decoder0) {

        if (decoder0 == null) {
            return null;
        }
        PresentationConnectionResult result;
        decoder0.increaseStackDepth();
        try {

            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            result = new PresentationConnectionResult(mainDataHeader.elementsOrVersion);
            result.presentationInfo = PresentationInfo.decode(decoder0.readPointer(8, false));
            // The manager is passed here and in encode so that both directions treat the slot at
            // 16 as a PresentationConnection interface.
            result.connection = decoder0.readServiceInterface(16, false, PresentationConnection.manager);
            result.connectionRequest = decoder0.readInterfaceRequest(24, false);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_VERSION);
        encoder1.encode(this.presentationInfo, 8, false);

        encoder1.encode(this.connection, 16, false, PresentationConnection.manager);

        encoder1.encode(this.connectionRequest, 24, false);
    }
}
