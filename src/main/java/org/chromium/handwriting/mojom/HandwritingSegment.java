/*
 * Wire form of one recognized text segment: its text, start and end integers, and an array of
 * drawing segments. encode writes a 32-byte struct. The text pointer sits at 8, start and end
 * share the 8 bytes at 16 as two 4-byte ints at 16 and 20, and the drawingSegments pointer sits at
 * 24. decode validates the header against version 0 and reads the fields back in the same order.
 */
package org.chromium.handwriting.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class HandwritingSegment extends Struct {
    public static final DataHeader[] sMapStructVersion = {new DataHeader(32, 0)};
    public static final DataHeader sMapStructHeader = sMapStructVersion[0];
    public HandwritingDrawingSegment[] drawingSegments;
    public int end;
    public int start;
    public String text;

    public HandwritingSegment() {
        this(0);
    }

    public HandwritingSegment(int version) {
        super(32, version);
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(sMapStructHeader);
        // The text is non-nullable; it is written out of line, with its pointer stored at offset
        // 8.
        encoder0.encode(this.text, 8, false);
        // start and end are plain 4-byte ints packed side by side, so no pointer or null case
        // applies to them.
        encoder0.encode(this.start, 16);
        encoder0.encode(this.end, 20);
        HandwritingDrawingSegment[] handwritingDrawingSegmentArr = this.drawingSegments;
        if (handwritingDrawingSegmentArr != null) {
            // Drawing segments are stored out of line. Element i's pointer is at 8 + 8*i in the
            // array; for example, i = 1 is at 16.
            Encoder encoder1 = encoder0.encodePointerArray(handwritingDrawingSegmentArr.length, 24, -1);
            int i = 0;
            while (true) {
                HandwritingDrawingSegment[] handwritingDrawingSegmentArr2 = this.drawingSegments;
                if (i >= handwritingDrawingSegmentArr2.length) {
                    break;
                }
                encoder1.encode(handwritingDrawingSegmentArr2[i], (i * 8) + 8, false);
                i++;
            }
        } else {
            // A null array is written with nullable false. decode has no null branch for
            // drawingSegments and always builds an array from the header's count.
            encoder0.encodeNullPointer(24, false);
        }
    }

    public static HandwritingSegment decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Nested decodes raise the depth count, which bounds recursion through the drawing
        // segments.
        decoder0.increaseStackDepth();
        try {
            // Each field is read at the offset encode() wrote it, so reordering fields requires
            // matching changes in both methods.
            HandwritingSegment result = new HandwritingSegment(decoder0.readAndValidateDataHeader(sMapStructVersion).elementsOrVersion);
            result.text = decoder0.readString(8, false);
            result.start = decoder0.readInt(16);
            result.end = decoder0.readInt(20);
            Decoder decoder1 = decoder0.readPointer(24, false);
            // The number of drawing segments is taken from the array header, not from any field of
            // this struct.
            DataHeader si = decoder1.readDataHeaderForPointerArray(-1);
            result.drawingSegments = new HandwritingDrawingSegment[si.elementsOrVersion];
            for (int i = 0; i < si.elementsOrVersion; i++) {
                Decoder decoder2 = decoder1.readPointer((i * 8) + 8, false);
                result.drawingSegments[i] = HandwritingDrawingSegment.decode(decoder2);
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }
}
