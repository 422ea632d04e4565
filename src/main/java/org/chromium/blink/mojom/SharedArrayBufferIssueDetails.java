/*
 * Mojo struct describing a SharedArrayBuffer issue: an AffectedLocation, a warning flag and an
 * issue type, packed into 24 bytes. decode and encode use the same offsets. decode also rejects
 * any issueType outside the range SharedArrayBufferIssueType allows.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class SharedArrayBufferIssueDetails extends Struct {

    /**
     * The 24 bytes break down as the 8-byte header, the location pointer at offset 8 (8 bytes),
     * the boolean in bit 0 of byte 16, and the 4-byte int at offset 20, ending at 24.
     */
    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public AffectedLocation location;
    public boolean isWarning;
    public int issueType;

    public SharedArrayBufferIssueDetails(int version) {
        super(STRUCT_SIZE, version);
    }

    public SharedArrayBufferIssueDetails() {
        this(0);
    }

    public static SharedArrayBufferIssueDetails decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader _mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            SharedArrayBufferIssueDetails result =
                    new SharedArrayBufferIssueDetails(_mainDataHeader.elementsOrVersion);
            // The location pointer is read with the true flag, the same flag encode writes it
            // with.
            result.location = AffectedLocation.decode(decoder0.readPointer(8, true));
            result.isWarning =
                    decoder0.readBoolean(16, 0);
            result.issueType = decoder0.readInt(20);
            // An issueType outside 0..1 throws DeserializationException here; for example, a 2 on
            // the wire aborts the whole decode. normalize then leaves a valid value unchanged.
            org.chromium.blink.mojom.SharedArrayBufferIssueType.validate(result.issueType);
            result.issueType = org.chromium.blink.mojom.SharedArrayBufferIssueType.normalize(result.issueType);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(location, 8, true);
        encoder1.encode(isWarning, 16, 0);
        encoder1.encode(issueType, 20);
    }
}
