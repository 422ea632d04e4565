/*
 * Serializes and parses a versioned struct of capture feedback values to and from the mojo wire
 * layout, with three known versions. deserialize validates the header against VERSION_ARRAY, then
 * reads fields by byte offset, reading later fields only when the header's version is high enough.
 * encode always writes the full version-2 layout. Fields left unread for older versions keep the
 * values set by the constructor.
 */
package org.chromium.media.mojom;

import org.chromium.gfx.mojom.Size;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class VideoCaptureFeedback extends Struct {

    private static final int STRUCT_SIZE = 40;
    /**
     * Version 0 is 32 bytes and ends before the sizes pointer at offset 32. Versions 1 and 2 are
     * both 40 bytes; version 2 adds only bit 1 of byte 24 and the int at 28, which lie inside the
     * size that version 0 already covers.
     */
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {
                new DataHeader(32, 0),
                new DataHeader(40, 1),
                new DataHeader(40, 2)
            };
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[2];

    public double timestamp;
    public float resourceUtilization;
    public int frameFeedbackId;
    public boolean requireMappedFrame;
    public int flags;
    public boolean overrideFlag;
    public Size[] sizes;

    /**
     * flags and overrideFlag are set here because a version-0 or version-1 message never reaches
     * the reads at byte 24 bit 1 and offset 28, so those messages decode them as 0 and false.
     */
    public VideoCaptureFeedback(int version) {
        super(STRUCT_SIZE, version);
        this.flags = 0;
        this.overrideFlag = false;
    }

    public VideoCaptureFeedback() {
        this(2);
    }

    public static VideoCaptureFeedback deserialize(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // The finally block runs decoder.decreaseStackDepth() after decoder.increaseStackDepth() both on return and when decoding
        // throws.
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            // The result keeps the version read from the header rather than the default 2.
            VideoCaptureFeedback result = new VideoCaptureFeedback(mainDataHeader.elementsOrVersion);
            result.timestamp = decoder.readDouble(8);
            result.resourceUtilization = decoder.readFloat(16);
            result.frameFeedbackId = decoder.readInt(20);
            result.requireMappedFrame = decoder.readBoolean(24, 0);
            // Fields present only in newer struct versions.
            if (mainDataHeader.elementsOrVersion >= 2) {
                result.overrideFlag = decoder.readBoolean(24, 1);
                result.flags = decoder.readInt(28);
            }
            // sizes is nullable, and a null pointer at offset 32 gives a null array, not an empty
            // one. Version 0 never reads this slot, so sizes stays null.
            if (mainDataHeader.elementsOrVersion >= 1) {
                Decoder decoder1 = decoder.readPointer(32, true);
                if (decoder1 == null) {
                    result.sizes = null;
                } else {
                    // -1 means no fixed element count is required. Each element is a non-nullable
                    // pointer at 8 + 8 * i, so three sizes sit at 8, 16 and 24 of the array.
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.sizes = new Size[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                        result.sizes[i1] = Size.decode(decoder2);
                    }
                }
            }
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        // Writes with the version-2 header whatever version the object was built with, so every
        // field through sizes is emitted.
        Encoder encoderCompleter = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoderCompleter.encode(this.timestamp, 8);
        encoderCompleter.encode(this.resourceUtilization, 16);
        encoderCompleter.encode(this.frameFeedbackId, 20);
        // requireMappedFrame and overrideFlag share the byte at 24 as bits 0 and 1, matching the
        // reads in deserialize.
        encoderCompleter.encode(this.requireMappedFrame, 24, 0);
        encoderCompleter.encode(this.overrideFlag, 24, 1);
        encoderCompleter.encode(this.flags, 28);
        if (this.sizes != null) {
            Encoder encoder1 = encoderCompleter.encodePointerArray(this.sizes.length, 32, -1);
            for (int i0 = 0; i0 < this.sizes.length; ++i0) {
                encoder1.encode(this.sizes[i0], 8 + 8 * i0, false);
            }
        } else {
            // Writes a nullable null pointer, which deserialize turns back into a null sizes
            // array.
            encoderCompleter.encodeNullPointer(32, true);
        }
    }
}
