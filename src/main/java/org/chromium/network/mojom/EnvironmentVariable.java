/*
 * Serializes a pair of strings as a 24-byte mojo struct: the 8-byte header plus two 8-byte string
 * pointer slots. decode validates the header and then reads both strings, and encode writes them
 * back in the same order.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class EnvironmentVariable extends Struct {
    public static final DataHeader[] DATA_HEADERS;
    public static final DataHeader DATA_HEADER;
    public String name;
    public String value;

    static {
        DataHeader[] dataHeaderArr = new DataHeader[1];
        DataHeader dataHeader = new DataHeader(24, 0);
        DATA_HEADER = dataHeader;
        dataHeaderArr[0] = dataHeader;
        DATA_HEADERS = dataHeaderArr;
    }

    public EnvironmentVariable(int version) {
        super(24, version);
    }

    public EnvironmentVariable() {
        this(0);
    }

    public static EnvironmentVariable decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            // The struct's version is taken from elementsOrVersion of the header validated against
            // DATA_HEADERS.
            EnvironmentVariable result = new EnvironmentVariable(decoder.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion);
            // Offsets and flags must match encode(): name at 8 and value at 16, both with flag false.
            result.name = decoder.readString(8, false);
            result.value = decoder.readString(16, false);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DATA_HEADER);
        encoder0.encode(this.name, 8, false);
        encoder0.encode(this.value, 16, false);
    }
}
