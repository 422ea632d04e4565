/*
 * Mojo struct for a CSP hash source: an algorithm enum and a byte array holding the hash. decode
 * checks the algorithm with CspHashAlgorithm before reading the bytes, and encode writes both at
 * matching offsets.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class CspHashSource extends Struct {
    public static final DataHeader[] headers;
    public static final DataHeader header;
    public int algorithm;
    public byte[] hash;

    static {
        // Twenty-four bytes: an 8-byte header, the algorithm int at 8 with padding, and the array
        // pointer at 16.
        DataHeader[] dataHeaderArr = new DataHeader[]{new DataHeader(24, 0)};
        headers = dataHeaderArr;
        header = dataHeaderArr[0];
    }

    public CspHashSource(int version) {
        super(24, version);
    }

    public CspHashSource() {
        this(0);
    }

    public static CspHashSource decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            CspHashSource result = new CspHashSource(decoder.readAndValidateDataHeader(headers).elementsOrVersion);
            result.algorithm = decoder.readInt(8);
            CspHashAlgorithm.validate(result.algorithm);
            result.algorithm = CspHashAlgorithm.toRaw(result.algorithm);
            // The array is non-nullable (flag 0), and -1 means any length is accepted, so an empty
            // array decodes but a null pointer throws.
            result.hash = decoder.readBytes(16, 0, -1);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encode = encoder.getEncoderAtDataOffset(header);
        encode.encode(this.algorithm, 8);
        encode.encode(this.hash, 16, 0, -1);
    }
}
