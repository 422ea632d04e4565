/*
 * Pairs an int array of layer bitrates at offset 8 with an optional VariableBitratePeak at 16, in
 * a 24-byte struct. decode and encode keep the two fields at the same offsets.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * Bitrates of the encoded layers, with an optional peak bitrate.
 */
public final class VideoBitrateAllocation extends Struct {

    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int[] bitrates;
    public VariableBitratePeak peak;

    public VideoBitrateAllocation(int version) {
        super(STRUCT_SIZE, version);
    }

    public VideoBitrateAllocation() {
        this(0);
    }

    public static VideoBitrateAllocation decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        VideoBitrateAllocation result;
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            result = new VideoBitrateAllocation(mainDataHeader.elementsOrVersion);
            
            // The bitrates array is read whole from the pointer slot at 8, and its length comes
            // from the encoded array, not from this struct.
            result.bitrates = decoder.readInts(8, 0, -1);
            
            // The true flag makes the peak pointer nullable, so a message without a peak leaves
            // this field null.
            result.peak = VariableBitratePeak.decode(decoder.readPointer(16, true));
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(bitrates, 8, 0, -1);
        
        encoder0.encode(peak, 16, true);
    }
    
}
