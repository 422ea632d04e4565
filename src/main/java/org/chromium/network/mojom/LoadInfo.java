/*
 * Reports the progress of a load: a start time, status text, a load state, a String16 status
 * detail, and an upload position and size. decode() reads the fields in offset order and follows
 * the pointers for the TimeTicks and String16 values into child decoders. encode() writes the same
 * offsets, and every pointer and string here is passed false.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.String16;
import org.chromium.mojo_base.mojom.TimeTicks;

public final class LoadInfo extends Struct {

    /**
     * 8 header bytes, pointers at 8 and 16, an int at 24 with bytes 28 to 31 unused, a pointer at
     * 32 and two longs at 40 and 48 total 56.
     */
    private static final int STRUCT_SIZE = 56;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public TimeTicks startTime;
    public String statusText;
    public int loadState;
    public String16 statusDetails;
    public long uploadProgressPosition;
    public long uploadProgressSize;

    public LoadInfo() {
        this(0);
    }

    public LoadInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    public static LoadInfo decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            LoadInfo result = new LoadInfo(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
        
            
            Decoder decoder1 = decoder0.readPointer(8, false);
            result.startTime = TimeTicks.decode(decoder1);
            result.statusText = decoder0.readString(16, false);
            // loadState has no validate call, so any int read here is kept as it is.
            result.loadState = decoder0.readInt(24);
            
            
            Decoder decoder2 = decoder0.readPointer(32, false);
            result.statusDetails = String16.decode(decoder2);
            // Both progress values are 64-bit longs, so sizes beyond the int range round-trip
            // without truncation.
            result.uploadProgressPosition = decoder0.readLong(40);
            result.uploadProgressSize = decoder0.readLong(48);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(startTime, 8, false);
        encoder0.encode(statusText, 16, false);
        encoder0.encode(loadState, 24);
        encoder0.encode(statusDetails, 32, false);
        encoder0.encode(uploadProgressPosition, 40);
        encoder0.encode(uploadProgressSize, 48);
    }
}
