/*
 * Holds a ChunkedDataPipeGetter interface and an enabled flag as a mojo struct, and converts it to
 * and from its wire form. decode reads the data header, then each field at a fixed byte offset.
 * encode writes the same fields at the same offsets, so the two methods must stay in step with the
 * 24-byte size in headers.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class DataElementChunkedDataPipe extends Struct {

    /**
     * 24 bytes: 8 for the struct header, 8 for the interface slot at offset 8, and the boolean in
     * bit 0 of byte 16, padded up to 24.
     */
    public static final DataHeader[] headers = {new DataHeader(24, 0)};

    public static final DataHeader defaultHeader = headers[0];

    public ChunkedDataPipeGetter dataPipeGetter;

    public boolean enabled;

    public DataElementChunkedDataPipe() {
        this(0);
    }

    public DataElementChunkedDataPipe(int version) {
        super(24, version);
    }

    public static DataElementChunkedDataPipe decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // The matching decreaseStackDepth() call sits in the finally block, so it runs even when a field fails to
        // decode.
        decoder0.increaseStackDepth();
        try {
            DataElementChunkedDataPipe result = new DataElementChunkedDataPipe(
                    decoder0.readAndValidateDataHeader(headers).elementsOrVersion);

            {
                result.dataPipeGetter = decoder0.readServiceInterface(8, false, ChunkedDataPipeGetter.MANAGER);
            }
            {
                result.enabled = decoder0.readBoolean(16, 0);
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(defaultHeader);
        encoder0.encode(dataPipeGetter, 8, false, ChunkedDataPipeGetter.MANAGER);
        encoder0.encode(enabled, 16, 0);
    }
}
