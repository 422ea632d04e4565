/*
 * Serializes a struct holding an error type and a description in a 24-byte layout. The 8-byte data
 * header comes first, then the int errorType at offset 8 and a pointer to the description string
 * at offset 16. decode and encode must use the same offsets, so changing one needs the matching
 * change in the other.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class GenericIssueDetails extends Struct {
    public static final DataHeader DATA_HEADER = new DataHeader(24, 0);
    public static final DataHeader[] DATA_HEADERS = new DataHeader[]{DATA_HEADER};
    public String description;
    public int errorType;

    public static GenericIssueDetails decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            GenericIssueDetails genericIssueDetails = new GenericIssueDetails(decoder.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion);
            genericIssueDetails.errorType = decoder.readInt(8);
            // An error type that GenericIssueErrorType rejects throws DeserializationException
            // here, before the description is read.
            GenericIssueErrorType.validate(genericIssueDetails.errorType);
            genericIssueDetails.errorType = GenericIssueErrorType.toValue(genericIssueDetails.errorType);
            // The true argument lets description be null, matching the true passed in encode.
            genericIssueDetails.description = decoder.readString(16, true);
            return genericIssueDetails;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    public GenericIssueDetails(int structVersion) {
        super(24, structVersion);
    }

    public GenericIssueDetails() {
        this(0);
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder dataEncoder = encoder.getEncoderAtDataOffset(DATA_HEADER);
        dataEncoder.encode(this.errorType, 8);
        dataEncoder.encode(this.description, 16, true);
    }
}
