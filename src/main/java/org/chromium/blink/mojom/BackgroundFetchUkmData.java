/*
 * Wraps one long in a 16-byte Mojo struct, an 8-byte header followed by the value at offset 8,
 * which decode reads and encode writes.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class BackgroundFetchUkmData extends Struct {
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
    public static final DataHeader VERSION_HEADER;
    public long value;

    public static BackgroundFetchUkmData decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            BackgroundFetchUkmData result = new BackgroundFetchUkmData(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            result.value = decoder0.readLong(8);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    static {
        DataHeader dataHeader = VERSION_ARRAY[0];
        VERSION_HEADER = dataHeader;
    }

    public BackgroundFetchUkmData(int i) {
        super(16, i);
        // -1 is the value of a freshly built struct; decode overwrites it with the value read from
        // the wire.
        this.value = -1;
    }

    public BackgroundFetchUkmData() {
        this(0);
    }

    @Override
    public final void encode(Encoder encoder) {
        // The header comes from getEncoderAtDataOffset, so only the long at offset 8 is written
        // here.
        encoder.getEncoderAtDataOffset(VERSION_HEADER).encode(this.value, 8);
    }
}
