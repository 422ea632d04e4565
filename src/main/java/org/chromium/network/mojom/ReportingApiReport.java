/*
 * Serializes one report as a 72-byte struct holding pointers for the source token, URL, two
 * strings, timestamp and body, plus three int fields, at fixed offsets that decode and encode
 * share. Decoding also checks that status is one of the values ReportingApiReportStatus accepts.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.DeprecatedDictionaryValue;
import org.chromium.mojo_base.mojom.TimeTicks;
import org.chromium.mojo_base.mojom.UnguessableToken;
import org.chromium.url.mojom.Url;

public final class ReportingApiReport extends Struct {

    /**
     * 72 = 8-byte header, five 8-byte pointers at 8 to 40, two ints at 48 and 52, the body pointer
     * at 56, and status at 64 padded out to 72.
     */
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
        decoder0.increaseStackDepth();
        try {
            ReportingApiReport result = new ReportingApiReport(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            result.reportingSource = UnguessableToken.decode(decoder0.readPointer(8, false));
            result.url = Url.decode(decoder0.readPointer(16, false));
            result.userAgent = decoder0.readString(24, false);
            result.type = decoder0.readString(32, false);
            result.timestamp = TimeTicks.decode(decoder0.readPointer(40, false));
            // attempts and depth share one 8-byte word, 4 bytes each, which is why their offsets
            // differ by 4 rather than 8.
            result.attempts = decoder0.readInt(48);
            result.depth = decoder0.readInt(52);
            result.body = DeprecatedDictionaryValue.decode(decoder0.readPointer(56, false));
            result.status = decoder0.readInt(64);
            // A status outside 0 to 3 throws DeserializationException here, after every other
            // field has been read; the finally block still restores the stack depth.
            ReportingApiReportStatus.validate(result.status);
            result.status = ReportingApiReportStatus.toValue(result.status);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(reportingSource, 8, false);
        encoder0.encode(url, 16, false);
        encoder0.encode(userAgent, 24, false);
        encoder0.encode(type, 32, false);
        encoder0.encode(timestamp, 40, false);
        encoder0.encode(attempts, 48);
        encoder0.encode(depth, 52);
        encoder0.encode(body, 56, false);
        encoder0.encode(status, 64);
    }
}
