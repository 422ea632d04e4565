/*
 * Serializes a 16-byte struct that holds an enum value c and a flag d. c is a 4-byte int at offset
 * 8, and d is bit 0 of the byte at offset 12. decode() rejects a value of c outside
 * CanMakePaymentEventResponseType's range before it returns the object. encode() writes c with no
 * check.
 */
package org.chromium.payments.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class CanMakePaymentResponse extends Struct {
    public static final DataHeader[] e;
    public static final DataHeader f;
    public boolean d;
    public int c;

    public CanMakePaymentResponse(int version) {
        super(16, version);
    }

    public CanMakePaymentResponse() {
        this(0);
    }

    public static CanMakePaymentResponse decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            int elementsOrVersion = decoder.readAndValidateDataHeader(e).elementsOrVersion;
            CanMakePaymentResponse result = new CanMakePaymentResponse(elementsOrVersion);
            // The raw int is checked against CanMakePaymentEventResponseType's range 0 to 10. An
            // out-of-range value throws DeserializationException, and decoder.decreaseStackDepth() still runs in
            // finally.
            int readInt = decoder.readInt(8);
            result.c = readInt;
            CanMakePaymentEventResponseType.validate(readInt);
            result.c = CanMakePaymentEventResponseType.toKnownValue(result.c);
            // Bit 0 at offset 12 puts the boolean into the 4 bytes left after the int, so the
            // struct stays at 16 bytes.
            result.d = decoder.readBoolean(12, 0);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(f);
        // There is no range check here, so an out-of-range c is written as is and only throws when
        // it is decoded.
        encoder1.encode(this.c, 8);
        encoder1.encode(this.d, 12, 0);
    }

    static {
        DataHeader[] dataHeaderArr = {new DataHeader(16, 0)};
        e = dataHeaderArr;
        f = dataHeaderArr[0];
    }
}
