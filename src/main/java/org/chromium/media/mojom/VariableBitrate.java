/*
 * Carries a target and a peak bitrate as two ints at offsets 8 and 12, filling a 16-byte struct.
 * decode and encode use the same offsets and do not compare the two values.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * Target and peak bitrate of a variable bitrate.
 */
public final class VariableBitrate extends Struct {

    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int targetBitrate;
    public int peakBitrate;

    public VariableBitrate(int version) {
        super(STRUCT_SIZE, version);
        this.targetBitrate = 0;
    }

    public VariableBitrate() {
        this(0);
    }

    public static VariableBitrate decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        VariableBitrate result;
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            result = new VariableBitrate(mainDataHeader.elementsOrVersion);
            
            // Both values are raw ints read without range checks, so negative bitrates pass
            // through unchanged.
            result.targetBitrate = decoder.readInt(8);
            
            result.peakBitrate = decoder.readInt(12);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        // encode writes fields in the order decode reads them, so moving one offset requires
        // changing both methods.
        encoder0.encode(targetBitrate, 8);
        encoder0.encode(peakBitrate, 12);
    }
    
}
