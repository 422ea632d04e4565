/*
 * Wire form of one pen stroke as an array of points, in a 16-byte struct whose only field is a
 * pointer at offset 8. encode writes each point through its own pointer slot, and decode rebuilds
 * the array from the count stored in the array header. Both sides treat the array and its elements
 * as non-nullable.
 */
package org.chromium.handwriting.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class HandwritingStroke extends Struct {
    public static final DataHeader[] sMapStructVersion = {new DataHeader(16, 0)};
    public static final DataHeader sMapStructHeader = sMapStructVersion[0];
    public HandwritingPoint[] points;

    public HandwritingStroke() {
        this(0);
    }

    public HandwritingStroke(int version) {
        super(16, version);
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(sMapStructHeader);
        HandwritingPoint[] handwritingPointArr = this.points;
        if (handwritingPointArr != null) {
            // Points are written out of line. Element i's pointer is at 8 + 8*i in the array, so
            // the fourth point (i = 3) is at 32.
            Encoder encoder1 = encoder0.encodePointerArray(handwritingPointArr.length, 8, -1);
            int i = 0;
            while (true) {
                HandwritingPoint[] handwritingPointArr2 = this.points;
                if (i >= handwritingPointArr2.length) {
                    break;
                }
                encoder1.encode(handwritingPointArr2[i], (i * 8) + 8, false);
                i++;
            }
        } else {
            // A null points array is written with nullable false, and decode has no null case for
            // it.
            encoder0.encodeNullPointer(8, false);
        }
    }

    public static HandwritingStroke decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            HandwritingStroke result = new HandwritingStroke(decoder0.readAndValidateDataHeader(sMapStructVersion).elementsOrVersion);
            // decode reads the points pointer at the same offset 8 that encode used and treats it
            // as non-nullable.
            Decoder decoder1 = decoder0.readPointer(8, false);
            DataHeader si = decoder1.readDataHeaderForPointerArray(-1);
            result.points = new HandwritingPoint[si.elementsOrVersion];
            for (int i = 0; i < si.elementsOrVersion; i++) {
                Decoder decoder2 = decoder1.readPointer((i * 8) + 8, false);
                result.points[i] = HandwritingPoint.decode(decoder2);
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }
}
