/*
 * Describes one performance mark or measure entry: its name, entry type, start time, duration and
 * optional detail buffer. It moves these through the mojo wire format, with encode(Encoder) and
 * decode(Decoder) using the same offsets in a 56-byte block. decode rejects an entry type outside
 * the range EntryType accepts before storing it.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.BigBuffer;

public final class PerformanceMarkOrMeasure extends Struct {
    private static final int STRUCT_SIZE = 56;
    public static final DataHeader[] STRUCT_VERSIONS = {
        new DataHeader(STRUCT_SIZE, 0)
    };
    public static final DataHeader DEFAULT_STRUCT_INFO = STRUCT_VERSIONS[0];

    public String name;

    /**
     * This holds the wire value of EntryType. The int takes 4 bytes at offset 16, and the next
     * field starts at 24.
     */
    public int entryType;

    public double startTime;

    public double duration;

    public BigBuffer detail;

    public PerformanceMarkOrMeasure(int version) {
        super(STRUCT_SIZE, version);
        this.entryType = 0;
        this.startTime = 0;
        this.duration = 0;
    }

    public PerformanceMarkOrMeasure() {
        this(0);
    }

    public static PerformanceMarkOrMeasure decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            PerformanceMarkOrMeasure result = new PerformanceMarkOrMeasure(decoder.readAndValidateDataHeader(STRUCT_VERSIONS).elementsOrVersion);
            result.name = decoder.readString(8, false);
            result.entryType = decoder.readInt(16);
            // An out-of-range value such as 2 throws DeserializationException here, and the
            // finally still restores the decoder's stack depth.
            EntryType.validate(result.entryType);
            result.entryType = EntryType.toValue(result.entryType);
            result.startTime = decoder.readDouble(24);
            result.duration = decoder.readDouble(32);
            // The detail buffer is read inline at offset 40 and spans 16 bytes to the struct's end
            // at 56. encode marks it nullable, while name is not.
            result.detail = BigBuffer.decode(decoder, 40);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.name, 8, false);
        encoder0.encode(this.entryType, 16);
        encoder0.encode(this.startTime, 24);
        encoder0.encode(this.duration, 32);
        encoder0.encode(this.detail, 40, true);
    }

    public static final class EntryType {
    public @interface EnumType {}

        /**
         * decode calls this after readInt, so an invalid value stops decoding before it reaches
         * toValue.
         */
        public static void validate(int value) {
            if (!isValid(value)) {
                throw new org.chromium.mojo.bindings.DeserializationException("Invalid enum value.");
            }
        }

        // Valid entry types are 0 and 1.
        public static boolean isValid(int value) {
            return value >= 0 && value <= 1;
        }

        public static int toValue(int value) {
            return value;
        }

    }
}
