/*
 * Serializes a payment instrument record as a 48-byte Mojo struct. decode reads a header, then
 * four pointer fields and an int array at fixed offsets, and encode writes the same fields at the
 * same offsets. Every field is marked non-nullable on both sides. The icon array and the network
 * list are decoded element by element.
 */
package org.chromium.payments.mojom;

import org.chromium.blink.mojom.ManifestImageResource;
import org.chromium.mojo.bindings.DataHeader;

public final class PaymentInstrument extends org.chromium.mojo.bindings.Struct {

    /**
     * The header takes the first 8 bytes and each of the five fields takes an 8-byte slot, from
     * offset 8 up to 40, so 8 + 5 × 8 = 48.
     */
    private static final int STRUCT_SIZE = 48;
    public static final DataHeader[] MAP_STRUCT_HEADERS = {new DataHeader(48, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = MAP_STRUCT_HEADERS[0];


    public String name;

    public ManifestImageResource[] icons;

    public String label;

    public String summary;

    public int[] supportedNetworks;

    public PaymentInstrument(int version) {
        super(STRUCT_SIZE, version);
    }

    public PaymentInstrument() {
        this(0);
    }

    public static PaymentInstrument decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            PaymentInstrument result = new PaymentInstrument(decoder0.readAndValidateDataHeader(MAP_STRUCT_HEADERS).elementsOrVersion);

            result.name = decoder0.readString(8, false);

            {
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(16, false);
                {
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.icons = new ManifestImageResource[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {

                        // Element i sits at 8 + i × 8 within the array, so icons[2] is read at
                        // offset 24. encode writes it at the same place.
                        org.chromium.mojo.bindings.Decoder decoder2 =
                                decoder1.readPointer(
                                        8 + i1 * 8,
                                        false);

                        result.icons[i1] = ManifestImageResource.decode(decoder2);
                    }

                }
            }

            result.label = decoder0.readString(24, false);

            result.summary = decoder0.readString(32, false);

            result.supportedNetworks =
                    decoder0.readInts(40, 0, -1);
            // Each network value goes through BasicCardNetwork.validate before decode returns.
            // encode writes the array without this check.
            for (int i0 = 0; i0 < result.supportedNetworks.length; ++i0) {
                BasicCardNetwork.validate(result.supportedNetworks[i0]);
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
        org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder1.encode(name, 8, false);

        if (icons == null) {
            encoder1.encodeNullPointer(16, false);

        } else {
            org.chromium.mojo.bindings.Encoder encoder2 = encoder1.encodePointerArray(icons.length, 16, -1);
            for (int i0 = 0; i0 < icons.length; ++i0) {

                encoder2.encode(icons[i0],
                        8 + i0 * 8,
                        false);

            }
        }

        encoder1.encode(label, 24, false);

        encoder1.encode(summary, 32, false);

        // The 0 and -1 arguments match the ones used by readInts(40, 0, -1) in decode.
        encoder1.encode(supportedNetworks, 40, 0, -1);
    }
}
