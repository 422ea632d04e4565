package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.mojom.Url;

public final class ContentSecurityPolicyIssueDetails extends Struct {
    /**
     * 56 bytes, matching super(56, version). Fields sit at 8, 16, 24, 28, 32, 40 and 48, and e and
     * f share the 8 bytes from 24.
     */
    public static final DataHeader[] j = new DataHeader[] {
            new DataHeader(56, 0)
    };
    public static final DataHeader k = j[0];

    public Url c;
    public String d;
    public boolean e;
    // Value of ContentSecurityPolicyViolationType.
    public int f;
    public AffectedFrame g;
    public AffectedLocation h;
    public int i;

    // Reads the struct from the decoder; a null decoder gives null.
    public static ContentSecurityPolicyIssueDetails decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(j);
            org.chromium.blink.mojom.ContentSecurityPolicyIssueDetails result =
                    new org.chromium.blink.mojom.ContentSecurityPolicyIssueDetails(mainDataHeader.elementsOrVersion);
            // The boolean passed for each field must match the one encode(Encoder) uses at the same
            // offset: true for c, g and h, false for d.
            result.c = Url.decode(decoder0.readPointer(8, true));
            result.d = decoder0.readString(16, false);
            result.e = decoder0.readBoolean(24, 0);
            result.f = decoder0.readInt(28);
            // Values outside 0..5 throw DeserializationException, aborting the whole decode.
            ContentSecurityPolicyViolationType.validate(result.f);
            result.f = ContentSecurityPolicyViolationType.toKnownValue(result.f);
            result.g = AffectedFrame.e(decoder0.readPointer(32, true));
            result.h = AffectedLocation.e(decoder0.readPointer(40, true));
            result.i = decoder0.readInt(48);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    // Writes the fields at their offsets.
    @SuppressWarnings("unchecked")
    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(k);
        encoder0.encode(this.c, 8, true);
        encoder0.encode(this.d, 16, false);
        // e is written at offset 24 with 0 as the second argument; decode() reads it with the same
        // pair.
        encoder0.encode(this.e, 24, 0);
        encoder0.encode(this.f, 28);
        encoder0.encode(this.g, 32, true);
        encoder0.encode(this.h, 40, true);
        encoder0.encode(this.i, 48);
    }

    public ContentSecurityPolicyIssueDetails() {
        this(0);
    }

    public ContentSecurityPolicyIssueDetails(int version) {
        super(56, version);
        this.i = 0;
    }
}
