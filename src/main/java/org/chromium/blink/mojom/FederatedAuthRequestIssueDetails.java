/*
 * Serializes a single FederatedAuthRequestResult value as a 16-byte struct. The struct holds an
 * 8-byte header and the result as an int at offset 8, with the rest of the 16 bytes unused.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class FederatedAuthRequestIssueDetails extends Struct {
    private static final int STRUCT_SIZE = 16;

    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(16, 0)};

    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    /**
     * Must be within FederatedAuthRequestResult's range of 0 to 24, because decode throws
     * otherwise.
     */
    @FederatedAuthRequestResult.EnumType
    public int result;

    public FederatedAuthRequestIssueDetails(int version) {
        super(STRUCT_SIZE, version);
    }

    public FederatedAuthRequestIssueDetails() {
        this(0);
    }

    public static FederatedAuthRequestIssueDetails decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            FederatedAuthRequestIssueDetails result =
                    new FederatedAuthRequestIssueDetails(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            int index1 = 8;
            int intValue0 = decoder0.readInt(index1);
            // validate throws DeserializationException for an out-of-range value such as 25, which
            // ends the decode before the field is set.
            FederatedAuthRequestResult.validate(intValue0);
            result.result = intValue0;
            result.result = FederatedAuthRequestResult.toValue(intValue0);

            return result;
        } finally {
            // This always runs, so a failed read or validation still lowers the decoder's depth.
            decoder0.decreaseStackDepth();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        // Offset 8 must match the read in decode.
        encoder0.encode(this.result, 8);
    }
}
