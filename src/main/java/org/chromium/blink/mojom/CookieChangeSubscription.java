/*
 * Holds one cookie change subscription, made of a cookie name, a match type and a URL, and
 * converts it to and from a 32-byte mojo struct.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.network.mojom.CookieMatchType;
import org.chromium.url.mojom.Url;

public final class CookieChangeSubscription extends Struct {
    public static final DataHeader[] HEADERS = {new DataHeader(32, 0)};
    public static final DataHeader HEADER = HEADERS[0];
    public String name;
    public int matchType;
    public Url url;

    /**
     * Reads fields by offset, not in declaration order: url at 8, matchType at 16 and name at 24.
     * The 8 header bytes plus three 8-byte slots give the 32 in HEADER. The match type is checked
     * with CookieMatchType.validate, which can throw, before normalize is applied.
     */
    public static CookieChangeSubscription decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            CookieChangeSubscription result = new CookieChangeSubscription(decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion);
            result.url = Url.decode(decoder0.readPointer(8, false));
            result.matchType = decoder0.readInt(16);
            CookieMatchType.validate(result.matchType);
            result.matchType = CookieMatchType.normalize(result.matchType);
            result.name = decoder0.readString(24, false);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    public CookieChangeSubscription(int version) {
        super(32, version);
    }

    public CookieChangeSubscription() {
        this(0);
    }

    /**
     * Uses the same offsets and non-nullable flags as decode.
     */
    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
        encoder0.encode(this.url, 8, false);
        encoder0.encode(this.matchType, 16);
        encoder0.encode(this.name, 24, false);
    }
}
