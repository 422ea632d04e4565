/*
 * Serializes ten string fields, c through l, as one 88-byte struct with one 8-byte pointer slot
 * per string at offsets 8 to 80. decode() validates the header against m and reads each slot as a
 * non-nullable string. encode() writes header n and then the same ten slots. Nothing in the field
 * names shows their order, so the offset beside each field is the only link to its place in the
 * message.
 */
package org.chromium.payments.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class AddressErrors extends Struct {
    public static final DataHeader[] m;
    public static final DataHeader n;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
    public String j;
    public String k;
    public String l;

    /**
     * 88 = 8 for the header + 10 × 8 for the string pointers. The version is the one read from the
     * decoded header, or 0 when the no-argument constructor is used.
     */
    public AddressErrors(int version) {
        super(88, version);
    }

    public AddressErrors() {
        this(0);
    }

    /**
     * Reads the slots in the same order and at the same offsets encode() writes them. Adding or moving
     * a field means changing both methods and the size 88 in the constructor and in the static
     * header.
     */
    public static AddressErrors decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            int elementsOrVersion = decoder.readAndValidateDataHeader(m).elementsOrVersion;
            AddressErrors result = new AddressErrors(elementsOrVersion);
            // Each read follows the pointer stored at its offset, and null is not accepted
            // (false), the same as in encode().
            result.c = decoder.readString(8, false);
            result.d = decoder.readString(16, false);
            result.e = decoder.readString(24, false);
            result.f = decoder.readString(32, false);
            result.g = decoder.readString(40, false);
            result.h = decoder.readString(48, false);
            result.i = decoder.readString(56, false);
            result.j = decoder.readString(64, false);
            result.k = decoder.readString(72, false);
            result.l = decoder.readString(80, false);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        // Header n carries version 0 no matter what version this object was built with.
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(n);
        encoder1.encode(this.c, 8, false);
        encoder1.encode(this.d, 16, false);
        encoder1.encode(this.e, 24, false);
        encoder1.encode(this.f, 32, false);
        encoder1.encode(this.g, 40, false);
        encoder1.encode(this.h, 48, false);
        encoder1.encode(this.i, 56, false);
        encoder1.encode(this.j, 64, false);
        encoder1.encode(this.k, 72, false);
        encoder1.encode(this.l, 80, false);
    }

    static {
        DataHeader[] dataHeaderArr = {new DataHeader(88, 0)};
        m = dataHeaderArr;
        n = dataHeaderArr[0];
    }
}
