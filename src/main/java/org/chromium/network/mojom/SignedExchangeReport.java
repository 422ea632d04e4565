/*
 * Carries one report about a signed exchange in an 88-byte wire struct. The boolean success sits
 * in bit 0 of offset 8 and statusCode in the int at 12. The nine reference fields follow as 8-byte
 * slots from 16 to 80: strings are read directly, and Url, IpAddress and TimeDelta values go
 * through their own decode methods. Every reference is non-nullable on both paths, and encode
 * writes the fields in the same offset order deserialize reads them, which differs from their
 * declaration order.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeDelta;
import org.chromium.url.mojom.Url;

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
        decoder.increaseStackDepth();
        try {
            // The version is taken from a header checked against the single 88-byte, version-0
            // entry.
            SignedExchangeReport result = new SignedExchangeReport(decoder.readAndValidateDataHeader(STRUCT_INFOS).elementsOrVersion);
            // success and statusCode share the first 8 bytes, bit 0 of byte 8 and then the int at
            // 12, so bytes 9 to 11 are not read.
            result.success = decoder.readBoolean(8, 0);
            result.statusCode = decoder.readInt(12);
            result.type = decoder.readString(16, false);
            result.reportUrl = Url.decode(decoder.readPointer(24, false));
            result.originUrl = Url.decode(decoder.readPointer(32, false));
            result.referrerUrl = Url.decode(decoder.readPointer(40, false));
            result.userAgent = decoder.readString(48, false);
            result.serverIp = IpAddress.decode(decoder.readPointer(56, false));
            result.group = decoder.readString(64, false);
            result.method = decoder.readString(72, false);
            // age at 80 is the last slot, and 80 + 8 = 88 matches the struct size.
            result.age = TimeDelta.decode(decoder.readPointer(80, false));
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        // DEFAULT_STRUCT_INFO is headers[0], the same 88-byte layout deserialize validates
        // against.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.success, 8, 0);
        encoder0.encode(this.statusCode, 12);
        encoder0.encode(this.type, 16, false);
        encoder0.encode(this.reportUrl, 24, false);
        encoder0.encode(this.originUrl, 32, false);
        encoder0.encode(this.referrerUrl, 40, false);
        encoder0.encode(this.userAgent, 48, false);
        encoder0.encode(this.serverIp, 56, false);
        encoder0.encode(this.group, 64, false);
        encoder0.encode(this.method, 72, false);
        encoder0.encode(this.age, 80, false);
    }

    static {
        DataHeader[] headers = new DataHeader[1];
        headers[0] = new DataHeader(88, 0);
        STRUCT_INFOS = headers;
        DEFAULT_STRUCT_INFO = headers[0];
    }
}
