/*
 * Wire struct of eleven int fields, count0 through count10, packed 4 bytes apart from offset 8 to
 * offset 48 after the 8-byte data header. The fields end at byte 52, and STRUCT_SIZE 56 rounds the
 * struct up to a multiple of 8. decode and encode use the same offsets in the same order, so a
 * field moved in one must be moved in the other.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class LeakDetectionResult extends Struct {

    /**
     * 56 = 8 header bytes + 11 * 4 field bytes (ending at byte 52) + 4 bytes of padding.
     */
    private static final int STRUCT_SIZE = 56;
    public static final DataHeader STRUCT_INFO = new DataHeader(STRUCT_SIZE, 0);

    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {STRUCT_INFO};

    public int count0;
    public int count1;
    public int count2;
    public int count3;
    public int count4;
    public int count5;
    public int count6;
    public int count7;
    public int count8;
    public int count9;
    public int count10;

    public LeakDetectionResult(int version) {
        super(STRUCT_SIZE, version);
    }

    public LeakDetectionResult() {
        this(0);
    }

    public static LeakDetectionResult decode(Decoder decoder0) {
        // A null decoder yields null; otherwise the header is checked against the single version-0
        // entry before any field is read.
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            LeakDetectionResult result;
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            result = new LeakDetectionResult(mainDataHeader.elementsOrVersion);

            // Field n sits at 8 + 4 * n, so count5 is at offset 28 and count10 at offset 48.
            result.count0 = decoder0.readInt(8);

            result.count1 = decoder0.readInt(12);

            result.count2 = decoder0.readInt(16);

            result.count3 = decoder0.readInt(20);

            result.count4 = decoder0.readInt(24);

            result.count5 = decoder0.readInt(28);

            result.count6 = decoder0.readInt(32);

            result.count7 = decoder0.readInt(36);

            result.count8 = decoder0.readInt(40);

            result.count9 = decoder0.readInt(44);

            result.count10 = decoder0.readInt(48);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoderAtDataOffset = encoder.getEncoderAtDataOffset(STRUCT_INFO);
        encoderAtDataOffset.encode(count0, 8);
        encoderAtDataOffset.encode(count1, 12);
        encoderAtDataOffset.encode(count2, 16);
        encoderAtDataOffset.encode(count3, 20);
        encoderAtDataOffset.encode(count4, 24);
        encoderAtDataOffset.encode(count5, 28);
        encoderAtDataOffset.encode(count6, 32);
        encoderAtDataOffset.encode(count7, 36);
        encoderAtDataOffset.encode(count8, 40);
        encoderAtDataOffset.encode(count9, 44);
        encoderAtDataOffset.encode(count10, 48);
    }
}
