/*
 * Reads and writes a 24-byte mojo struct with two enum ints and an AffectedFrame. The two ints
 * share one 8-byte slot at offsets 8 and 12, and the pointer sits at 16. decode validates each int
 * against its enum class before storing it, so one bad value stops the whole decode.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class HeavyAdIssueDetails extends Struct {

    /**
     * 24 = 8-byte header + two 4-byte ints + one 8-byte pointer.
     */
    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] f = new DataHeader[] {
        new DataHeader(24, 0)};
    public static final DataHeader g = f[0];

    @HeavyAdResolutionStatus.EnumType public int c;
    @HeavyAdReason.EnumType public int d;
    public AffectedFrame e;

    public HeavyAdIssueDetails(int version) {
        super(STRUCT_SIZE, version);
    }

    public HeavyAdIssueDetails() {
        this(0);
    }

    public static HeavyAdIssueDetails decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        HeavyAdIssueDetails result;
        decoder0.increaseStackDepth();
        try {
            DataHeader si = decoder0.readAndValidateDataHeader(f);
            result = new HeavyAdIssueDetails(si.elementsOrVersion);

            @HeavyAdResolutionStatus.EnumType int status = decoder0.readInt(8);
            // Only 0 and 1 pass, so a status of 2 throws DeserializationException and no result is
            // returned.
            HeavyAdResolutionStatus.validate(status);
            result.c = status;
            result.c = HeavyAdResolutionStatus.toKnownValue(status);

            @HeavyAdReason.EnumType int reason = decoder0.readInt(12);
            // Accepts 0 to 2; anything else throws before d is set.
            HeavyAdReason.validate(reason);
            result.d = reason;
            result.d = HeavyAdReason.toKnownValue(reason);

            result.e = AffectedFrame.e(decoder0.readPointer(16, false));
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(g);
        encoder0.encode(this.c, 8);
        // Offset 12 is the second half of the slot that starts at 8, right after c.
        encoder0.encode(this.d, 12);

        encoder0.encode(this.e, 16, false);
    }
}
