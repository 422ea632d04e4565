/*
 * Struct for the outcome of a trust-token operation, 40 bytes. The type and status ints share the
 * word at 8, issuer and topLevelOrigin are nullable pointers at 16 and 24, and count sits at 32.
 * decode checks type and status against their enum classes before keeping them, and encode writes
 * the same offsets.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.internal.mojom.Origin;

public final class TrustTokenOperationResult extends Struct {
    private static final int STRUCT_SIZE = 40;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int type;
    public int status;
    public int count;
    public Origin issuer;
    public Origin topLevelOrigin;

    public TrustTokenOperationResult(int version) {
        super(STRUCT_SIZE, version);
        // count defaults to 0, and decode replaces it with the value at offset 32.
        this.count = 0;
    }

    public TrustTokenOperationResult() {
        this(0);
    }

    public static TrustTokenOperationResult decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            TrustTokenOperationResult result = new TrustTokenOperationResult(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            result.type = decoder0.readInt(8);
            // TrustTokenOperationType.validate accepts only 0, 1 or 2 and throws
            // DeserializationException otherwise. toValue then returns its input unchanged.
            TrustTokenOperationType.validate(result.type);
            result.type = TrustTokenOperationType.toValue(result.type);
            result.status = decoder0.readInt(12);
            // Status is checked the same way against 0 through 9, so a status of 10 throws before
            // issuer is read.
            TrustTokenOperationStatus.validate(result.status);
            result.status = TrustTokenOperationStatus.toValue(result.status);
            result.issuer = Origin.decode(decoder0.readPointer(16, true));
            result.topLevelOrigin = Origin.decode(decoder0.readPointer(24, true));
            // count is read last, although it is declared before the origins, because its offset
            // 32 comes after theirs.
            result.count = decoder0.readInt(32);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(type, 8);
        encoder1.encode(status, 12);
        encoder1.encode(issuer, 16, true);
        encoder1.encode(topLevelOrigin, 24, true);
        encoder1.encode(count, 32);
    }
}
