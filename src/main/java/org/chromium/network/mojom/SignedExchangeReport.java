package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeDelta;
import org.chromium.url.mojom.Url;

/**
 * 88 bytes. Wire order follows offsets, not field declaration order. success as bit 0 at 8 and
 * statusCode at 12 share the first slot, followed by nine 8-byte slots from 16 to 80.
 */
public final class SignedExchangeReport extends Struct {
    public int statusCode;
    public boolean success;
    public IpAddress serverIp;
    public String group;
    public String method;
    public String type;
    public String userAgent;
    public Url originUrl;
    public Url referrerUrl;
    public Url reportUrl;
    public TimeDelta age;
    public static final DataHeader[] STRUCT_INFOS;
    public static final DataHeader DEFAULT_STRUCT_INFO;

    public SignedExchangeReport() {
        this(0);
    }

    public SignedExchangeReport(int structVersion) {
        super(88, structVersion);
    }

    public static SignedExchangeReport deserialize(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.c();
        try {
            SignedExchangeReport result = new SignedExchangeReport(decoder.d(STRUCT_INFOS).b);
            result.success = decoder.g(8, 0);
            // statusCode is taken as any int, with no range check.
            result.statusCode = decoder.x(12);
            result.type = decoder.K(16, false);
            result.reportUrl = Url.decode(decoder.D(24, false));
            result.originUrl = Url.decode(decoder.D(32, false));
            result.referrerUrl = Url.decode(decoder.D(40, false));
            result.userAgent = decoder.K(48, false);
            // serverIp is decoded by IpAddress.deserialize from a nested decoder.
            result.serverIp = IpAddress.decode(decoder.D(56, false));
            result.group = decoder.K(64, false);
            result.method = decoder.K(72, false);
            result.age = TimeDelta.decode(decoder.D(80, false));
            return result;
        } finally {
            decoder.a();
        }
    }

    @Override
    public final void a(Encoder encoder) {
        // The offsets and bit index 0 for success must match deserialize.
        Encoder encoder0 = encoder.N(DEFAULT_STRUCT_INFO);
        encoder0.v(this.success, 8, 0);
        encoder0.j(this.statusCode, 12);
        encoder0.l(this.type, 16, false);
        encoder0.r(this.reportUrl, 24, false);
        encoder0.r(this.originUrl, 32, false);
        encoder0.r(this.referrerUrl, 40, false);
        encoder0.l(this.userAgent, 48, false);
        encoder0.r(this.serverIp, 56, false);
        encoder0.l(this.group, 64, false);
        encoder0.l(this.method, 72, false);
        encoder0.r(this.age, 80, false);
    }

    static {
        DataHeader[] headers = new DataHeader[1];
        headers[0] = new DataHeader(88, 0);
        STRUCT_INFOS = headers;
        DEFAULT_STRUCT_INFO = headers[0];
    }
}
