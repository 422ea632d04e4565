/*
 * Converts a reported CSP violation between Java fields and the Mojo struct layout. decode
 * validates the header, then reads each field at a fixed offset: three strings, a nested Url, a
 * string array, a flag, an int policy type, a script sample string and a nested SourceLocation.
 * encode writes the same offsets. The policy type passes through ContentSecurityPolicyType helpers
 * on the way in but is written raw on the way out.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.mojom.Url;

/**
 * A reported CSP violation.
 */
public final class CspViolation extends Struct {

    /**
     * 72 bytes = 8 header + pointers at 8, 16, 24, 32, 40 + flag byte at 48 + 4-byte int at 52 +
     * pointers at 56 and 64, ending at 72.
     */
    private static final int STRUCT_SIZE = 72;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String documentUrl;

    public String blockedUrl;

    public String effectiveDirective;

    public Url sourceUrl;

    public String[] policies;

    public boolean reportOnly;

    public int policyType;

    public String scriptSample;

    public SourceLocation location;

    public CspViolation() {
        this(0);
    }

    /**
     * No defaults are set: references start null, reportOnly false and policyType 0 until decode
     * or a caller fills them.
     */
    public CspViolation(int version) {
        super(STRUCT_SIZE, version);
    }

    /**
     * Deserializes a new CspViolation from the given decoder.
     */
    public static CspViolation decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            CspViolation result = new CspViolation(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            // Every string read here passes false, so each string slot is non-nullable.
            result.documentUrl = decoder.readString(8, false);

            result.blockedUrl = decoder.readString(16, false);

            result.effectiveDirective = decoder.readString(24, false);

            {
                // The Url lives behind its own pointer and is decoded by Url.decode from that
                // sub-decoder.
                Decoder o1 = decoder.readPointer(32, false);
                result.sourceUrl = Url.decode(o1);
            }

            {
                Decoder o1 = decoder.readPointer(40, false);
                {
                    // -1 means no length is fixed in advance; the array header decides how many
                    // policies are read.
                    DataHeader si1 = o1.readDataHeaderForPointerArray(-1);
                    result.policies = new String[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        result.policies[i1] = app.util3.K(8 + 8 * i1, false);
                    }
                }
            }

            result.reportOnly = decoder.readBoolean(48, 0);

            // The int shares the 8-byte slot at 48 with the reportOnly bit, starting at byte 52
            // for 4-byte alignment.
            result.policyType = decoder.readInt(52);
            // The raw value is first passed to checkKnownValue, then replaced by what normalize
            // returns. encode writes policyType back without either step.
            ContentSecurityPolicyType.checkKnownValue(result.policyType);
            result.policyType = ContentSecurityPolicyType.normalize(result.policyType);

            result.scriptSample = decoder.readString(56, false);

            {
                Decoder o1 = decoder.readPointer(64, false);
                result.location = SourceLocation.decode(o1);
            }

            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(documentUrl, 8, false);

        encoder0.encode(blockedUrl, 16, false);

        encoder0.encode(effectiveDirective, 24, false);

        encoder0.encode(sourceUrl, 32, false);

        if (policies == null) {
            encoder0.encodeNullPointer(40, false);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(policies.length, 40, -1);
            for (int i0 = 0; i0 < policies.length; ++i0) {
                encoder1.encode(policies[i0], 8 + 8 * i0, false);
            }
        }

        encoder0.encode(this.reportOnly, 48, 0);

        // Written as a 4-byte int at 52, after the flag byte and its padding.
        encoder0.encode(policyType, 52);

        encoder0.encode(this.scriptSample, 56, false);

        encoder0.encode(location, 64, false);
    }

}
