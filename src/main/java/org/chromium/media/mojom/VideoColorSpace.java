/*
 * Holds four int color-space identifiers and converts them to and from a fixed 24-byte Mojo
 * struct. decode checks the 8-byte header against VERSION_ARRAY and reads each int at its own
 * offset. It passes each value through the matching nested class's ensureValid and normalize
 * before storing it. encode writes the same four fields back at the same offsets. The four nested
 * classes share one shape, and each one guards one field.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class VideoColorSpace extends Struct {

    /**
     * Only version 0 is accepted, with 24 bytes in all: an 8-byte header plus four 4-byte ints at
     * offsets 8, 12, 16 and 20, so the last int ends exactly at byte 24.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(24, 0)};
    public static final DataHeader VERSION_HEADER = VERSION_ARRAY[0];

    public static final class PrimaryId {

        // No value is treated as known, so validation always fails.
        public static boolean isKnown(int value) {
            return false;
        }

        /**
         * Returns its argument unchanged, so decode stores the wire value as read.
         */
        public static int normalize(int value) {
            return value;
        }

        public static void ensureValid(int value) {
            if (!isKnown(value)) {
                throw new DeserializationException("Invalid enum value.");
            }
        }

        public @interface EnumType {}
    }

    public static final class TransferId {

        // No value is treated as known, so validation always fails.
        public static boolean isKnown(int value) {
            return false;
        }

        public static int normalize(int value) {
            return value;
        }

        public static void ensureValid(int value) {
            if (!isKnown(value)) {
                throw new DeserializationException("Invalid enum value.");
            }
        }

        public @interface EnumType {}
    }

    public static final class MatrixId {

        // No value is treated as known, so validation always fails.
        public static boolean isKnown(int value) {
            return false;
        }

        public static int normalize(int value) {
            return value;
        }

        public static void ensureValid(int value) {
            if (!isKnown(value)) {
                throw new DeserializationException("Invalid enum value.");
            }
        }

        public @interface EnumType {}
    }

    public static final class RangeId {

        // No value is treated as known, so validation always fails.
        public static boolean isKnown(int value) {
            return false;
        }

        public static int normalize(int value) {
            return value;
        }

        public static void ensureValid(int value) {
            if (!isKnown(value)) {
                throw new DeserializationException("Invalid enum value.");
            }
        }

        public @interface EnumType {}
    }

    /**
     * Written at offset 8 by encode and read back from the same offset by decode; the other three
     * ids follow at 12, 16 and 20.
     */
    public int primaryId;

    public int transferId;

    public int matrixId;

    public int rangeId;

    /**
     * The size passed up is always 24, matching VERSION_ARRAY; the version comes from the decoded
     * header or defaults to 0.
     */
    public VideoColorSpace(int version) {
        super(24, version);
    }

    public VideoColorSpace() {
        this(0);
    }

    /**
     * Returns null for a null decoder. The stack depth raised here is lowered in finally, so it
     * stays balanced when header validation or a field check throws.
     */
    public static VideoColorSpace decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            // The header's elementsOrVersion becomes this object's version.
            VideoColorSpace result =
                    new VideoColorSpace(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            result.primaryId = decoder0.readInt(8);
            VideoColorSpace.PrimaryId.ensureValid(result.primaryId);
            result.primaryId = VideoColorSpace.PrimaryId.normalize(result.primaryId);

            result.transferId = decoder0.readInt(12);
            VideoColorSpace.TransferId.ensureValid(result.transferId);
            result.transferId = VideoColorSpace.TransferId.normalize(result.transferId);

            result.matrixId = decoder0.readInt(16);
            VideoColorSpace.MatrixId.ensureValid(result.matrixId);
            result.matrixId = VideoColorSpace.MatrixId.normalize(result.matrixId);

            result.rangeId = decoder0.readInt(20);
            VideoColorSpace.RangeId.ensureValid(result.rangeId);
            result.rangeId = VideoColorSpace.RangeId.normalize(result.rangeId);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        // Fields are written relative to the encoder returned for the data block, so offset 8 is
        // the first byte after the header.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_HEADER);
        encoder0.encode(this.primaryId, 8);
        encoder0.encode(this.transferId, 12);
        encoder0.encode(this.matrixId, 16);
        encoder0.encode(this.rangeId, 20);
    }
}
