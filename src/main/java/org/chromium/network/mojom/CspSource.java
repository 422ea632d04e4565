/*
 * Mojo struct describing one CSP source: a scheme, a host, a port, a path and two wildcard flags.
 * decode and encode use the same fixed offsets; the three strings are required, and both booleans
 * share a single byte. No field is range-checked, so any port integer is kept as read.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class CspSource extends Struct {
    public static final DataHeader[] headers;
    public static final DataHeader header;
    public String host;
    public boolean isHostWildcard;
    public boolean isPortWildcard;
    public String path;
    public int port;
    public String scheme;

    static {
        // Forty bytes: an 8-byte header, scheme at 8, host at 16, port at 24, the flag byte at 28
        // and path at 32.
        DataHeader[] dataHeaderArr = new DataHeader[]{new DataHeader(40, 0)};
        headers = dataHeaderArr;
        header = dataHeaderArr[0];
    }

    public CspSource(int version) {
        super(40, version);
        // Port defaults to -1 and both wildcards to false for a struct built locally; decode
        // replaces these defaults with the values it reads.
        this.port = -1;
        this.isHostWildcard = false;
        this.isPortWildcard = false;
    }

    public CspSource() {
        this(0);
    }

    public static CspSource decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            CspSource result = new CspSource(decoder.readAndValidateDataHeader(headers).elementsOrVersion);
            result.scheme = decoder.readString(8, false);
            result.host = decoder.readString(16, false);
            result.port = decoder.readInt(24);
            // Both wildcards are bits of the byte at offset 28, with isHostWildcard at bit 0 and
            // isPortWildcard at bit 1, and encode must set the same bits.
            result.isHostWildcard = decoder.readBoolean(28, 0);
            result.isPortWildcard = decoder.readBoolean(28, 1);
            // path is required like scheme and host, so a null path pointer makes decoding throw.
            result.path = decoder.readString(32, false);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encode = encoder.getEncoderAtDataOffset(header);
        encode.encode(this.scheme, 8, false);
        encode.encode(this.host, 16, false);
        encode.encode(this.port, 24);
        encode.encode(this.isHostWildcard, 28, 0);
        encode.encode(this.isPortWildcard, 28, 1);
        encode.encode(this.path, 32, false);
    }
}
