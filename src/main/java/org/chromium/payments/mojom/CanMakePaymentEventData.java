/*
 * Serializes a 40-byte struct made of two Url structs and two arrays of structs. c and d sit at
 * offsets 8 and 16, the PaymentMethodData array at 24 and the PaymentDetailsModifier array at 32.
 * decode() follows each array pointer, reads a pointer-array header with no fixed length, and
 * decodes one element from each 8-byte slot. encode() writes the arrays with the same layout and
 * falls back to a null pointer for a null array.
 */
package org.chromium.payments.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.mojom.Url;

public final class CanMakePaymentEventData extends Struct {
    public static final DataHeader[] g;
    public static final DataHeader h;
    public PaymentMethodData[] e;
    public PaymentDetailsModifier[] f;
    public Url d;
    public Url c;

    public CanMakePaymentEventData(int version) {
        super(40, version);
    }

    public CanMakePaymentEventData() {
        this(0);
    }

    public static CanMakePaymentEventData decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            int elementsOrVersion = decoder.readAndValidateDataHeader(g).elementsOrVersion;
            CanMakePaymentEventData result = new CanMakePaymentEventData(elementsOrVersion);
            result.c = Url.decode(decoder.readPointer(8, false));
            result.d = Url.decode(decoder.readPointer(16, false));
            // Read as non-nullable, so the array pointer itself must be present.
            Decoder decoder1 = decoder.readPointer(24, false);
            // -1 puts no limit on the element count, and the count read here sizes the Java array;
            // for 3 elements, the slots at offsets 8, 16 and 24 of the array are read.
            DataHeader si = decoder1.readDataHeaderForPointerArray(-1);
            result.e = new PaymentMethodData[si.elementsOrVersion];
            for (int i0 = 0; i0 < si.elementsOrVersion; i0++) {
                // Element slots begin after the array's own 8-byte header, so element 2 comes from
                // offset 24; no element may be null.
                result.e[i0] = PaymentMethodData.e(decoder1.readPointer((i0 * 8) + 8, false));
            }
            Decoder decoder12 = decoder.readPointer(32, false);
            DataHeader si2 = decoder12.readDataHeaderForPointerArray(-1);
            result.f = new PaymentDetailsModifier[si2.elementsOrVersion];
            for (int i02 = 0; i02 < si2.elementsOrVersion; i02++) {
                result.f[i02] = PaymentDetailsModifier.e(decoder12.readPointer((i02 * 8) + 8, false));
            }
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(h);
        encoder1.encode(this.c, 8, false);
        encoder1.encode(this.d, 16, false);
        PaymentMethodData[] paymentMethodDataArr = this.e;
        // A null array is written through G instead. Otherwise its length goes to H and each
        // element is written at 8 + i × 8, matching the read in decode().
        if (paymentMethodDataArr != null) {
            // -1 leaves the length unconstrained, as in decode(); the elements are then written
            // through the encoder this returns.
            Encoder encoder12 = encoder1.encodePointerArray(paymentMethodDataArr.length, 24, -1);
            int i0 = 0;
            while (true) {
                PaymentMethodData[] paymentMethodDataArr2 = this.e;
                if (i0 >= paymentMethodDataArr2.length) {
                    break;
                }
                encoder12.encode(paymentMethodDataArr2[i0], (i0 * 8) + 8, false);
                i0++;
            }
        } else {
            encoder1.encodeNullPointer(24, false);
        }
        PaymentDetailsModifier[] paymentDetailsModifierArr = this.f;
        if (paymentDetailsModifierArr != null) {
            Encoder encoder13 = encoder1.encodePointerArray(paymentDetailsModifierArr.length, 32, -1);
            // Same layout for the modifiers: element i is written at 8 + i × 8 inside the array
            // pointed to from offset 32.
            for (int i02 = 0; i02 < this.f.length; i02++) {
                encoder13.encode(this.f[i02], (i02 * 8) + 8, false);
            }
            // Returning here means the null-pointer write below runs only when f is null.
            return;
        }
        encoder1.encodeNullPointer(32, false);
    }

    static {
        DataHeader[] dataHeaderArr = {new DataHeader(40, 0)};
        g = dataHeaderArr;
        h = dataHeaderArr[0];
    }
}
