/*
 * A Mojo struct of storage bucket policy settings, read and written field by field at fixed
 * offsets in a 32-byte layout. The four booleans share byte 8 as bits 0 to 3, durability is an int
 * at 12, quota a long at 16, and expiration an optional nested Time behind the pointer at 24.
 * encode and decode must keep the same offsets and bits.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.Time;

public final class BucketPolicies extends Struct {

    private static final int STRUCT_SIZE = 32;

    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };

    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public boolean persistent;

    public boolean quotaEnforced = false;

    public boolean allowEviction = false;

    public boolean reportUsage = false;

    /**
     * Holds a BucketDurability value, which decode checks before storing.
     */
    public int durability;

    public long quota;

    public Time expiration;

    public BucketPolicies() {
        this(0);
    }

    public BucketPolicies(int version) {
        super(STRUCT_SIZE, version);
    }

    public static BucketPolicies decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            BucketPolicies result = new BucketPolicies(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            result.persistent = decoder0.readBoolean(8, 0);
            result.quotaEnforced = decoder0.readBoolean(8, 1);
            result.allowEviction = decoder0.readBoolean(8, 2);
            result.reportUsage = decoder0.readBoolean(8, 3);
            result.durability = decoder0.readInt(12);
            // The raw wire value is validated first; validate throws for a value BucketDurability
            // rejects, and only after that does toKnownValue replace it.
            BucketDurability.validate(result.durability);
            result.durability = BucketDurability.toKnownValue(result.durability);
            result.quota = decoder0.readLong(16);
            // The expiration pointer is nullable, so expiration may be null after decoding.
            result.expiration = Time.decode(decoder0.readPointer(24, true));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(this.persistent, 8, 0);
        encoder1.encode(this.quotaEnforced, 8, 1);
        encoder1.encode(this.allowEviction, 8, 2);
        encoder1.encode(this.reportUsage, 8, 3);
        encoder1.encode(this.durability, 12);
        encoder1.encode(this.quota, 16);
        encoder1.encode(this.expiration, 24, true);
    }
}
