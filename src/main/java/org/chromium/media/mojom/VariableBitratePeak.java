/*
 * Carries only a peak bitrate, an int that decode reads and encode writes at offset 8.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * Peak bitrate of a variable bitrate.
 */
public final class VariableBitratePeak extends Struct {

    /**
     * The header plus one int is 12 bytes, rounded up to 16 so the size stays a multiple of eight,
     * like every struct size here.
     */
    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int peakBitrate;

    public VariableBitratePeak(int version) {
        super(STRUCT_SIZE, version);
    }

    public VariableBitratePeak() {
        this(0);
    }

    public static VariableBitratePeak decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        VariableBitratePeak result;
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            result = new VariableBitratePeak(mainDataHeader.elementsOrVersion);
            
            // The null check at the top of decode lets callers such as VideoBitrateAllocation pass
            // the result of a nullable pointer read straight in.
            result.peakBitrate = decoder.readInt(8);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(peakBitrate, 8);
    }
    
}
