/*
 * Stores six long usage buckets in a 56-byte Mojo struct, one per 8-byte word after the 8-byte
 * header, so bucket n sits at offset 8 * n. decode() reads them back at the offsets encode()
 * writes, and buckets never set stay 0.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class UsageBreakdown extends Struct {

    /**
     * 56 is 8 for the header plus 6 * 8 for the buckets.
     */
    private static final int STRUCT_SIZE = 56;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public long usageBucket1 = 0L;
    public long usageBucket2 = 0L;
    public long usageBucket3 = 0L;
    public long usageBucket4 = 0L;
    public long usageBucket5 = 0L;
    public long usageBucket6 = 0L;

    public UsageBreakdown(int i) {
        super(STRUCT_SIZE, i);
    }

    public UsageBreakdown() {
        this(0);
    }

    /**
     * Every bucket takes any long, negative values included, with no range check. Only the offsets
     * must match encode().
     */
    public static UsageBreakdown decode(Decoder decoder0) {
        if (decoder0 == null) return null;
        decoder0.increaseStackDepth();
        try {
            // The incoming header is checked against the single version-0 entry of VERSION_ARRAY
            // before any bucket is read.
            DataHeader dataHeader0 = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            UsageBreakdown usageBreakdown = new UsageBreakdown(dataHeader0.elementsOrVersion);
            usageBreakdown.usageBucket1 = decoder0.readLong(8);
            usageBreakdown.usageBucket2 = decoder0.readLong(16);
            usageBreakdown.usageBucket3 = decoder0.readLong(24);
            usageBreakdown.usageBucket4 = decoder0.readLong(32);
            // Bucket 5 sits at 8 * 5 = 40, matching encode().
            usageBreakdown.usageBucket5 = decoder0.readLong(40);
            usageBreakdown.usageBucket6 = decoder0.readLong(48);
            return usageBreakdown;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        // The order of these calls does not matter, since each value goes to its own fixed offset.
        encoder1.encode(usageBucket1, 8);
        encoder1.encode(usageBucket2, 16);
        encoder1.encode(usageBucket3, 24);
        encoder1.encode(usageBucket4, 32);
        encoder1.encode(usageBucket5, 40);
        encoder1.encode(usageBucket6, 48);
    }
}
