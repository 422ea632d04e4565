/*
 * Carries a URL, a violation type, a code and two optional strings in a 40-byte Mojo struct.
 * decode() reads the header, then each field at the offset encode() writes it. violationType is
 * checked against TwaQualityEnforcementViolationType, so a value outside 0 to 2 fails decoding.
 * code takes any int.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.mojom.Url;

public final class TrustedWebActivityIssueDetails extends Struct {

    private static final int STRUCT_SIZE = 40;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public Url url;
    public int violationType;
    public int code = 0;
    public String message;
    public String summary;

    public TrustedWebActivityIssueDetails(int i) {
        super(STRUCT_SIZE, i);
    }

    public TrustedWebActivityIssueDetails() {
        this(0);
    }

    /**
     * Reads each field at the offset encode() writes it. A null decoder returns null instead of
     * throwing.
     */
    public static TrustedWebActivityIssueDetails decode(Decoder decoder0) {
        if (decoder0 == null) return null;
        // The depth is raised before nested reads and lowered in the finally block, even when a
        // read throws.
        decoder0.increaseStackDepth();
        try {
            DataHeader dataHeader0 = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            TrustedWebActivityIssueDetails trustedWebActivityIssueDetails = new TrustedWebActivityIssueDetails(dataHeader0.elementsOrVersion);
            trustedWebActivityIssueDetails.url = Url.decode(decoder0.readPointer(8, false));
            trustedWebActivityIssueDetails.violationType = decoder0.readInt(16);
            // For example, violationType 3 throws DeserializationException here, before message
            // and summary are read.
            TwaQualityEnforcementViolationType.validate(trustedWebActivityIssueDetails.violationType);
            trustedWebActivityIssueDetails.violationType = TwaQualityEnforcementViolationType.toKnownValue(trustedWebActivityIssueDetails.violationType);
            trustedWebActivityIssueDetails.code = decoder0.readInt(20);
            // message and summary are read as nullable, so either may come back null. url at
            // offset 8 is read as non-nullable.
            trustedWebActivityIssueDetails.message = decoder0.readString(24, true);
            trustedWebActivityIssueDetails.summary = decoder0.readString(32, true);
            return trustedWebActivityIssueDetails;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(url, 8, false);
        // violationType is written as a raw int with no range check; the check happens in
        // decode().
        encoder1.encode(violationType, 16);
        encoder1.encode(code, 20);
        encoder1.encode(message, 24, true);
        encoder1.encode(summary, 32, true);
    }
}
