/*
 * Mojo struct that holds a Cross-Origin-Opener-Policy: three enum ints plus two optional reporting
 * endpoint strings. decode reads each field at a fixed offset and checks every enum against
 * CrossOriginOpenerPolicyValue, so an out-of-range value makes the whole struct fail with
 * DeserializationException. encode writes the same offsets in the same layout.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * Parameters for Cross-Origin-Opener-Policy.
 */
public final class CrossOriginOpenerPolicy extends Struct {
    public static final DataHeader[] headers;
    public static final DataHeader header;
    public String reportOnlyReportingEndpoint;
    public String reportingEndpoint;
    public int mode;
    public int reportOnlyValue;
    public int value;

    static {
        // Forty bytes: an 8-byte header, value at 8 and reportOnlyValue at 12, two string pointers
        // at 16 and 24, and mode at 32, padded to 40.
        DataHeader[] dataHeaderArr = new DataHeader[]{new DataHeader(40, 0)};
        headers = dataHeaderArr;
        header = dataHeaderArr[0];
    }

    public CrossOriginOpenerPolicy(int version) {
        super(40, version);
        // All three enums start at 2, so a struct that is built and encoded without being set
        // still passes the 0 to 4 check on decode.
        this.value = 2;
        this.reportOnlyValue = 2;
        this.mode = 2;
    }

    public CrossOriginOpenerPolicy() {
        this(0);
    }

    public static CrossOriginOpenerPolicy decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            CrossOriginOpenerPolicy result = new CrossOriginOpenerPolicy(decoder.readAndValidateDataHeader(headers).elementsOrVersion);
            // Each enum is read, validated and only then stored, so a value such as 7 throws
            // before the struct is returned.
            result.value = decoder.readInt(8);
            CrossOriginOpenerPolicyValue.validate(result.value);
            result.value = CrossOriginOpenerPolicyValue.toRaw(result.value);
            result.reportOnlyValue = decoder.readInt(12);
            CrossOriginOpenerPolicyValue.validate(result.reportOnlyValue);
            result.reportOnlyValue = CrossOriginOpenerPolicyValue.toRaw(result.reportOnlyValue);
            // Both endpoint strings are nullable; a null pointer decodes as null rather than
            // failing.
            result.reportingEndpoint = decoder.readString(16, true);
            result.reportOnlyReportingEndpoint = decoder.readString(24, true);
            // mode is checked against the same CrossOriginOpenerPolicyValue range as the two
            // policy values.
            result.mode = decoder.readInt(32);
            CrossOriginOpenerPolicyValue.validate(result.mode);
            result.mode = CrossOriginOpenerPolicyValue.toRaw(result.mode);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encode = encoder.getEncoderAtDataOffset(header);
        encode.encode(this.value, 8);
        encode.encode(this.reportOnlyValue, 12);
        encode.encode(this.reportingEndpoint, 16, true);
        encode.encode(this.reportOnlyReportingEndpoint, 24, true);
        encode.encode(this.mode, 32);
    }
}
