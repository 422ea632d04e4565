/*
 * Converts log details between Java fields and the Mojo struct layout: three strings, a flag, a
 * nullable start time, a merge delay, an operator string and an array of previous-operator
 * entries. decode and encode walk the same offsets in the same order, so a change to one must be
 * mirrored in the other.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.Time;
import org.chromium.mojo_base.mojom.TimeDelta;

public final class CtLogInfo extends Struct {

    /**
     * 72 bytes = 8 header + pointers at 8, 16, 24 + the flag slot at 32 + pointers at 40, 48, 56,
     * 64.
     */
    private static final int STRUCT_SIZE = 72;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String publicKey;

    public String name;

    public String url;

    public boolean disqualified;

    public Time startTime;

    public TimeDelta maximumMergeDelay;

    public String operator;

    public PreviousOperatorEntry[] previousOperators;

    public CtLogInfo() {
        this(0);
    }

    /**
     * Only disqualified gets an explicit default; every reference starts null. startTime is the
     * only field that may stay null through encode and decode.
     */
    public CtLogInfo(int version) {
        super(STRUCT_SIZE, version);
        disqualified = false;
    }

    /**
     * Deserializes a new CtLogInfo from the given decoder.
     */
    public static CtLogInfo decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Raised here and lowered in finally, so nested Time, TimeDelta and entry decodes keep the
        // depth balanced on failure.
        decoder.increaseStackDepth();
        try {
            CtLogInfo result = new CtLogInfo(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            result.publicKey = decoder.readString(8, false);

            result.name = decoder.readString(16, false);

            result.url = decoder.readString(24, false);

            // The flag takes bit 0 of byte 32. The rest of that 8-byte slot is padding, so the
            // next pointer stays aligned at 40.
            result.disqualified = decoder.readBoolean(32, 0);

            {
                // true marks startTime as nullable, making it the one optional field. Time.decode
                // receives whatever sub-decoder this returns.
                Decoder o1 = decoder.readPointer(40, true);
                result.startTime = Time.decode(o1);
            }

            {
                // Non-nullable, unlike startTime.
                Decoder o1 = decoder.readPointer(48, false);
                result.maximumMergeDelay = TimeDelta.decode(o1);
            }

            result.operator = decoder.readString(56, false);

            {
                Decoder o1 = decoder.readPointer(64, false);
                {
                    // -1 imposes no length; the entry count comes from the array header.
                    DataHeader si1 = o1.readDataHeaderForPointerArray(-1);
                    result.previousOperators = new PreviousOperatorEntry[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        Decoder o2 = app.util3.D(8 + 8 * i1, false);
                        result.previousOperators[i1] = PreviousOperatorEntry.decode(o2);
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
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(publicKey, 8, false);

        encoder0.encode(name, 16, false);

        encoder0.encode(url, 24, false);

        encoder0.encode(this.disqualified, 32, 0);

        // The true here matches decode's nullable read at 40, so a null startTime is accepted.
        encoder0.encode(startTime, 40, true);

        encoder0.encode(maximumMergeDelay, 48, false);

        encoder0.encode(operator, 56, false);

        if (previousOperators == null) {
            encoder0.encodeNullPointer(64, false);
        } else {
            // Pointer array linked from offset 64. Each entry is written at 8 + 8*i, so entry 3
            // lands at 32.
            Encoder encoder1 = encoder0.encodePointerArray(previousOperators.length, 64, -1);
            for (int i0 = 0; i0 < previousOperators.length; ++i0) {
                encoder1.encode(previousOperators[i0], 8 + 8 * i0, false);
            }
        }
    }

}
