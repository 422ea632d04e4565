/*
 * Pairs a boolean useNow with a double seconds value and encodes them in a 24-byte struct.
 */
package org.chromium.filesystem.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Struct;

/**
 * A struct that either has a timespec that should be set or now.
 */
public final class TimespecOrNow extends Struct {

    /**
     * 8 header + 1 byte holding useNow + 7 padding + 8 seconds = 24; seconds sits at 16 to keep
     * 8-byte alignment.
     */
    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    
    public boolean useNow;
    
    public double seconds;
    public TimespecOrNow(int version) {
        super(STRUCT_SIZE, version);
    }
    public TimespecOrNow() {
        this(0);
    }
    public static TimespecOrNow decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        TimespecOrNow result;
        try {
            result = new TimespecOrNow(decoder0.readDataHeaderForStruct(VERSION_ARRAY).elementsOrVersion);
            
            // Reads bit 0 of the byte at offset 8; encode writes the same bit, so both calls must
            // keep the offset and bit index matching.
            result.useNow = decoder0.readBoolean(8, 0);
            
            // seconds is always decoded and encoded, even when useNow is true.
            result.seconds = decoder0.readDouble(16);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }
    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(this.useNow, 8, 0);
        
        encoder0.encode(this.seconds, 16);
    }
}
