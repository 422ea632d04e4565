/*
 * Struct of TLS client settings, 24 bytes: minVersion at 8 and maxVersion at 12 as ints, plus two
 * flags packed as bits of the byte at 16. The constructor sets the defaults (2 and 3, both flags
 * false), and decode overwrites them. decode also passes each version through SslVersion.validate
 * and SslVersion.toValue before storing it.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class TlsClientSocketOptions extends Struct {
    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int minVersion;
    public int maxVersion;
    public boolean sendSessionTicket;
    public boolean useSessionCache;

    public TlsClientSocketOptions(int version) {
        super(STRUCT_SIZE, version);
        this.minVersion = 2;
        this.maxVersion = 3;
        this.sendSessionTicket = false;
        this.useSessionCache = false;
    }

    public TlsClientSocketOptions() {
        this(0);
    }

    public static TlsClientSocketOptions decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            TlsClientSocketOptions result = new TlsClientSocketOptions(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            // Each version is validated before it is converted. If validate throws, no later field
            // is read.
            result.minVersion = decoder0.readInt(8);
            SslVersion.validate(result.minVersion);
            result.minVersion = SslVersion.toValue(result.minVersion);
            result.maxVersion = decoder0.readInt(12);
            SslVersion.validate(result.maxVersion);
            result.maxVersion = SslVersion.toValue(result.maxVersion);
            // Both flags share byte 16: bit 0 is sendSessionTicket and bit 1 is useSessionCache,
            // the same bits encode writes.
            result.sendSessionTicket = decoder0.readBoolean(16, 0);
            result.useSessionCache = decoder0.readBoolean(16, 1);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(minVersion, 8);
        encoder1.encode(maxVersion, 12);
        encoder1.encode(sendSessionTicket, 16, 0);
        encoder1.encode(useSessionCache, 16, 1);
    }
}
