/*
 * Encodes seek-to details as a 24-byte struct: a pointer to a TimeDelta at offset 8 and a boolean
 * in bit 0 of the byte at offset 16. decode reads the same offsets inside a depth-counted section
 * that finally always closes.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeDelta;

public final class MediaSessionSeekToDetails extends Struct {
    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public TimeDelta seekTime;
    public boolean flag;

    public MediaSessionSeekToDetails(int version) {
        super(STRUCT_SIZE, version);
    }

    public MediaSessionSeekToDetails() {
        this(0);
    }

    public static MediaSessionSeekToDetails decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        MediaSessionSeekToDetails result;
        try {
            result = new MediaSessionSeekToDetails(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // The seek time pointer is non-nullable, and TimeDelta.decode reads the value through
            // the nested decoder that this pointer yields.
            result.seekTime = TimeDelta.decode(decoder0.readPointer(8, false));
            
            result.flag = decoder0.readBoolean(16, 0);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(seekTime, 8, false);
        // Byte 16, bit 0 is the same slot decode reads. An 8-byte header, an 8-byte pointer and 8
        // bytes for the padded boolean give the 24-byte size.
        encoder0.encode(flag, 16, 0);
    }

}
