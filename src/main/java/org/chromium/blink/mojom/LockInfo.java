/*
 * Describes one lock as a versioned mojo struct holding a name, a client id and a LockMode value,
 * and converts it to and from its binary wire form. decode and encode must agree on the layout:
 * name's pointer at offset 8, mode at 16 and clientId's pointer at 24.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class LockInfo extends Struct {

    /**
     * 32 is the 8-byte header, plus the name pointer (8), plus the mode int padded to 8, plus the
     * clientId pointer (8).
     */
    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(32, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String clientId;
    public String name;
    public int mode;

    public LockInfo(int structVersion) {
        super(STRUCT_SIZE, structVersion);
    }

    public LockInfo() {
        this(0);
    }

    public static LockInfo decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Stack depth is raised for the decode and lowered in finally, so it is restored even when
        // validation throws.
        decoder.increaseStackDepth();
        try {
            LockInfo result = new LockInfo(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            result.name = decoder.readString(8, false);
            // The mode is range-checked against LockMode (0 or 1) before it is stored. An
            // out-of-range value raises DeserializationException, and no struct is returned.
            LockMode.validate(decoder.readInt(16));
            result.mode = LockMode.toValue(decoder.readInt(16));
            result.clientId = decoder.readString(24, false);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        // Fields are written at the same offsets that decode reads them from.
        Encoder encoderB = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoderB.encode(this.name, 8, false);
        encoderB.encode(this.mode, 16);
        encoderB.encode(this.clientId, 24, false);
    }
}
