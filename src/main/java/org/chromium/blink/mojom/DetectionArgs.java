/*
 * Carries four longs in a 40-byte struct, each in its own 8-byte slot: first at 8, second at 16,
 * third at 24 and fourth at 32. encode and decode use the same offsets, so the two must change
 * together or values land in the wrong fields.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class DetectionArgs extends Struct {
    private static final int STRUCT_SIZE = 40;
    public static final DataHeader[] DATA_HEADERS =
            new DataHeader[] {new DataHeader(40, 0)};
    public static final DataHeader DATA_HEADER = DATA_HEADERS[0];
    public long first;
    public long second;
    public long third;
    public long fourth;
    public DetectionArgs(int version) {
        super(STRUCT_SIZE, version);
    }
    public DetectionArgs() {
        this(0);
    }
    public static DetectionArgs decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Stack depth is raised for the read and restored in finally, even when a read throws.
        decoder0.increaseStackDepth();
        try {
            // The header is checked against the single known layout, and its version number
            // becomes the version of the decoded struct.
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(DATA_HEADERS);
            DetectionArgs result = new DetectionArgs(mainDataHeader.elementsOrVersion);
            {
                
                result.first = decoder0.readLong(8);
            }
            {
                
                result.second = decoder0.readLong(16);
            }
            {
                
                result.third = decoder0.readLong(24);
            }
            {
                
                result.fourth = decoder0.readLong(32);
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }
    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DATA_HEADER);
        
        encoder1.encode(first, 8);
        
        encoder1.encode(second, 16);
        
        encoder1.encode(third, 24);
        
        encoder1.encode(fourth, 32);
    }
}
