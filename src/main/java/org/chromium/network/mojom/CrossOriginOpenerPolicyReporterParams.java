/*
 * Mojo struct that bundles a report type, a connection to a CrossOriginOpenerPolicyReporter, a
 * report-only flag and a required endpoint string. decode validates the report type against
 * CoopAccessReportType and reads the reporter as an interface through its MANAGER; encode writes
 * the same offsets.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * Parameters for a Cross-Origin-Opener-Policy reporter.
 */
public final class CrossOriginOpenerPolicyReporterParams extends Struct {
    public static final DataHeader[] headers;
    public static final DataHeader header;
    public String endpoint;
    public CrossOriginOpenerPolicyReporter reporter;
    public boolean reportOnly;
    public int reportType;

    static {
        // Thirty-two bytes: an 8-byte header, reportType at 8, the 8-byte interface slot at 12,
        // the boolean at byte 20 and the string pointer at 24.
        DataHeader[] dataHeaderArr = new DataHeader[]{new DataHeader(32, 0)};
        headers = dataHeaderArr;
        header = dataHeaderArr[0];
    }

    public CrossOriginOpenerPolicyReporterParams(int version) {
        super(32, version);
    }

    public CrossOriginOpenerPolicyReporterParams() {
        this(0);
    }

    public static CrossOriginOpenerPolicyReporterParams decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            CrossOriginOpenerPolicyReporterParams result = new CrossOriginOpenerPolicyReporterParams(decoder.readAndValidateDataHeader(headers).elementsOrVersion);
            result.reportType = decoder.readInt(8);
            CoopAccessReportType.validate(result.reportType);
            // The report type is stored only after validate accepts it.
            result.reportType = CoopAccessReportType.toInt(result.reportType);
            // The interface slot holds a handle plus a version, so it ends at 20; it is
            // non-nullable, so a missing pipe fails decoding.
            result.reporter = decoder.readServiceInterface(12, false, CrossOriginOpenerPolicyReporter.MANAGER);
            result.reportOnly = decoder.readBoolean(20, 0);
            // endpoint is non-nullable, unlike the endpoints in CrossOriginOpenerPolicy, so a null
            // string pointer throws.
            result.endpoint = decoder.readString(24, false);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encode = encoder.getEncoderAtDataOffset(header);
        encode.encode(this.reportType, 8);
        encode.encode(this.reporter, 12, false, CrossOriginOpenerPolicyReporter.MANAGER);
        encode.encode(this.reportOnly, 20, 0);
        encode.encode(this.endpoint, 24, false);
    }
}
