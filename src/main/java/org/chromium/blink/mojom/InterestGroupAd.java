/*
 * Holds a Url and a string and converts them to and from a 24-byte Mojo struct: an 8-byte header,
 * the Url pointer at offset 8 and the string pointer at offset 16. InterestGroup decodes and
 * encodes this type as the element type of its two ad arrays.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.mojom.Url;

public final class InterestGroupAd extends Struct {

    public static final DataHeader[] e = new DataHeader[] {new DataHeader(24, 0)};
    public static final DataHeader f = e[0];

    public Url c;

    public String d;

    public InterestGroupAd(int version) {
        super(24, version);
    }

    public InterestGroupAd() {
        this(0);
    }

    public static InterestGroupAd decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            InterestGroupAd result = new InterestGroupAd(decoder0.readAndValidateDataHeader(e).elementsOrVersion);

            // The Url pointer is read as not nullable, while the string at offset 16 is nullable;
            // encode uses the same two flags.
            result.c = Url.decode(decoder0.readPointer(8, false));

            result.d = decoder0.readString(16, true);

            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(f);

        encoder0.encode(c, 8, false);

        encoder0.encode(d, 16, true);
    }
}
