/*
 * Struct carrying one int, bitrateValue, in a 16 byte version 0 layout: the 8 byte header followed
 * by the int at offset 8.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class ConstantBitrate extends Struct {
    /**
     * 8 header bytes plus the 4 byte int make 12, rounded up to 16.
     */
    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] HEADERS = {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader HEADER = HEADERS[0];

    /**
     * Starts at 0 for a new instance; decode overwrites it with the int read from offset 8.
     */
    public int bitrateValue = 0;

    public ConstantBitrate() {
        this(0);
    }

    public ConstantBitrate(int i) {
        super(STRUCT_SIZE, i);
    }

    /**
     * Returns null for a null decoder; otherwise it validates the header against HEADERS before
     * reading the int.
     */
    public static ConstantBitrate decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            DataHeader si = decoder.readAndValidateDataHeader(HEADERS);
            ConstantBitrate result = new ConstantBitrate(si.elementsOrVersion);
            result.bitrateValue = decoder.readInt(8);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(HEADER);
        encoder1.encode(this.bitrateValue, 8);
    }
}
