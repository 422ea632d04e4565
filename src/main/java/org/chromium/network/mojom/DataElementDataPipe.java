/*
 * Wraps one DataPipeGetter interface as a mojo struct and converts it to and from its wire form.
 * decode and encode both use offset 8 for the interface, and decode returns null when given no
 * decoder.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class DataElementDataPipe extends Struct {

    /**
     * 16 bytes: the 8-byte struct header plus the 8-byte interface slot at offset 8. Any change to
     * the field layout must update this size and both offsets.
     */
    public static final DataHeader[] headers = {new DataHeader(16, 0)};

    public static final DataHeader defaultHeader = headers[0];

    public DataPipeGetter dataPipeGetter;

    public DataElementDataPipe() {
        this(0);
    }

    public DataElementDataPipe(int version) {
        super(16, version);
    }

    public static DataElementDataPipe decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Paired with decreaseStackDepth() in the finally block, so a failed field read still runs it.
        decoder0.increaseStackDepth();
        try {
            DataElementDataPipe result = new DataElementDataPipe(
                    decoder0.readAndValidateDataHeader(headers).elementsOrVersion);

            {
                result.dataPipeGetter = decoder0.readServiceInterface(8, false, DataPipeGetter.MANAGER);
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(defaultHeader);
        encoder0.encode(dataPipeGetter, 8, false, DataPipeGetter.MANAGER);
    }
}
