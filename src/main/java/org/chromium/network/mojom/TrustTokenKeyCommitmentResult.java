/*
 * Struct for a key commitment result, 40 bytes: four ints packed two to a word at offsets 8, 12,
 * 16 and 20, then pointers to the verification-key array at 24 and the batch-id array at 32. This
 * class defines only encode, which writes the fields in offset order.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class TrustTokenKeyCommitmentResult extends Struct {
    private static final int STRUCT_SIZE = 40;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int protocolVersion;
    public int id;
    public int batchSize;
    public int expiryTime;
    public TrustTokenVerificationKey[] verificationKeys;
    public int[] batchIds;

    public static final class Os {
        public @interface EnumType {}
    }

    public static final class UnavailableLocalOperationFallback {
        public @interface EnumType {}
    }

    public TrustTokenKeyCommitmentResult(int version) {
        super(STRUCT_SIZE, version);
    }

    public TrustTokenKeyCommitmentResult() {
        this(0);
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(protocolVersion, 8);
        encoder1.encode(id, 12);
        encoder1.encode(batchSize, 16);
        encoder1.encode(expiryTime, 20);
        // A null key array is written as a null pointer. Otherwise each element is written with
        // nullable false at 8 + 8 * i inside the pointer array.
        if (verificationKeys != null) {
            Encoder encoder2 = encoder1.encodePointerArray(verificationKeys.length, 24, -1);
            for (int i0 = 0; i0 < verificationKeys.length; ++i0) {
                encoder2.encode(verificationKeys[i0], 8 + 8 * i0, false);
            }
        } else {
            encoder1.encodeNullPointer(24, false);
        }
        // batchIds is written by the array encoder with flags 0, and -1 as the expected length
        // leaves that length unfixed.
        encoder1.encode(batchIds, 32, 0, -1);
    }
}
