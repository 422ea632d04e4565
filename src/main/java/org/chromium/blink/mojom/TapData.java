package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * Layout is int c at offset 8 and boolean d at offsets 12, 0, giving 16 bytes in all; decode() and encode()
 * must pass identical offsets or fields swap values.
 */
public final class TapData extends Struct {
    public static final DataHeader[] e = {
        new DataHeader(16, 0)
    };
    public static final DataHeader f = e[0];
    public int c;
    public boolean d;
    public TapData() {
        this(0);
    }
    public TapData(int version) {
        super(16, version);
    }
    public static TapData decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(e);
            // The version comes from the decoded header rather than the default 0.
            TapData result = new TapData(mainDataHeader.elementsOrVersion);
            result.c = decoder0.readInt(8);
            result.d = decoder0.readBoolean(12, 0);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }
    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(f);
        encoder1.encode(c, 8);
        encoder1.encode(d, 12, 0);
    }
}
