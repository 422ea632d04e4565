/*
 * Encodes and decodes a struct with no fields of its own, whose size of 8 covers only the struct
 * header. decode() validates the header against c and returns a new instance carrying the version
 * it read. encode() writes header d and nothing after it.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class X509Certificate extends Struct {
    public static final DataHeader[] c;
    public static final DataHeader d;

    public X509Certificate(int version) {
        super(8, version);
    }

    public X509Certificate() {
        this(0);
    }

    public static X509Certificate decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            int elementsOrVersion = decoder.readAndValidateDataHeader(c).elementsOrVersion;
            return new X509Certificate(elementsOrVersion);
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        // The returned encoder is discarded because there is no field to write.
        encoder0.getEncoderAtDataOffset(d);
    }

    static {
        DataHeader[] dataHeaderArr = {new DataHeader(8, 0)};
        c = dataHeaderArr;
        d = dataHeaderArr[0];
    }
}
