/*
 * Mojo struct carrying a single double. It occupies 16 bytes: the data header, then the double at
 * offset 8. decode checks the header against the one-entry table d and reads the value, and encode
 * writes it back at that same offset.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class SensorConfiguration extends Struct {

    public static final DataHeader[] d =
            new DataHeader[] {
                new DataHeader(16, 0)
            };
    public static final DataHeader e = d[0];

    public double c;

    public SensorConfiguration(int version) {
        super(16, version);
    }

    public SensorConfiguration() {
        this(0);
    }

    public static SensorConfiguration decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // The depth counter is lowered in finally, so it stays balanced even when header
        // validation throws.
        decoder0.increaseStackDepth();
        SensorConfiguration result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(d);
            result = new SensorConfiguration(mainDataHeader.elementsOrVersion);
            result.c = decoder0.readDouble(8);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(e);
        encoder0.encode(this.c, 8);
    }
}
