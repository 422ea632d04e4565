package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.DeprecatedDictionaryValue;
import org.chromium.mojo_base.mojom.TimeTicks;
import org.chromium.mojo_base.mojom.UnguessableToken;
import org.chromium.url.mojom.Url;

/**
 * Fixed 72-byte struct: the 8-byte header, seven 8-byte slots from offset 8 through 56, then
 * status at 64, padded out to 72.
 */
public final class ReportingApiReport extends Struct {

    private static final int STRUCT_SIZE = 72;
    public static final DataHeader DEFAULT_STRUCT_INFO = new DataHeader(STRUCT_SIZE, 0);
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{DEFAULT_STRUCT_INFO};

    public UnguessableToken reportingSource;
    public Url url;
    public String userAgent;
    public String type;
    public TimeTicks timestamp;
    public int attempts;
    public int depth;
    public DeprecatedDictionaryValue body;
    public int status;

    public ReportingApiReport() {
        this(0);
    }

    public ReportingApiReport(int version) {
        super(STRUCT_SIZE, version);
    }

    public static ReportingApiReport decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.c();
        try {
            // Only version 0 is known.
            ReportingApiReport result = new ReportingApiReport(decoder0.d(VERSION_ARRAY).b);
            result.reportingSource = UnguessableToken.decode(decoder0.D(8, false));
            result.url = Url.decode(decoder0.D(16, false));
            result.userAgent = decoder0.K(24, false);
            result.type = decoder0.K(32, false);
            result.timestamp = TimeTicks.decode(decoder0.D(40, false));
            // attempts and depth are 4-byte values sharing the 8-byte slot at 48.
            result.attempts = decoder0.x(48);
            result.depth = decoder0.x(52);
            result.body = DeprecatedDictionaryValue.decode(decoder0.D(56, false));
            result.status = decoder0.x(64);
            // Values outside 0..3 throw here, before toValue. The finally block still runs.
            ReportingApiReportStatus.validate(result.status);
            result.status = ReportingApiReportStatus.toValue(result.status);
            return result;
        } finally {
            decoder0.a();
        }
    }

    @Override
    public final void a(Encoder encoder) {
        // Offsets must mirror decode exactly, with status last at 64.
        Encoder encoder0 = encoder.N(DEFAULT_STRUCT_INFO);
        encoder0.r(reportingSource, 8, false);
        encoder0.r(url, 16, false);
        encoder0.l(userAgent, 24, false);
        encoder0.l(type, 32, false);
        encoder0.r(timestamp, 40, false);
        encoder0.j(attempts, 48);
        encoder0.j(depth, 52);
        encoder0.r(body, 56, false);
        encoder0.j(status, 64);
    }
}
