/*
 * Holds one policy header's string value plus two enum ints, and converts them to and from the
 * Mojo wire format, with the string pointer at byte 8 and the ints at 16 and 20. decode rejects a
 * type outside ContentSecurityPolicyType's range 0–1, or a source outside
 * ContentSecurityPolicySource's range 0–2, by throwing DeserializationException.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class ContentSecurityPolicyHeader extends Struct {

    /**
     * 24 bytes: 8-byte header, string pointer at 8–15, headerType at 16–19, headerSource at 20–23,
     * with no padding.
     */
    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] ARRAY_DATA_HEADERS = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = ARRAY_DATA_HEADERS[0];

    public ContentSecurityPolicyHeader(int version) {
        super(STRUCT_SIZE, version);
    }

    public ContentSecurityPolicyHeader() {
        this(0);
    }

    public String headerValue;

    /**
     * Defaults to 1, and headerSource to 0; both fall within the ranges decode checks.
     */
    public int headerType = 1;

    public int headerSource = 0;

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(headerValue, 8, false);
        encoder1.encode(headerType, 16);
        encoder1.encode(headerSource, 20);
    }

    public static ContentSecurityPolicyHeader decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            ContentSecurityPolicyHeader result;
            int dataHeader = decoder0.readAndValidateDataHeader(ARRAY_DATA_HEADERS).elementsOrVersion;
            result = new ContentSecurityPolicyHeader(dataHeader);
            result.headerValue = decoder0.readString(8, false);
            result.headerType = decoder0.readInt(16);
            // For example, a headerType of 2 fails checkKnownValue and aborts the whole decode;
            // normalize then leaves accepted values as they are.
            ContentSecurityPolicyType.checkKnownValue(result.headerType);
            result.headerType = ContentSecurityPolicyType.normalize(result.headerType);
            result.headerSource = decoder0.readInt(20);
            ContentSecurityPolicySource.checkKnownValue(result.headerSource);
            result.headerSource = ContentSecurityPolicySource.normalize(result.headerSource);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }
}
