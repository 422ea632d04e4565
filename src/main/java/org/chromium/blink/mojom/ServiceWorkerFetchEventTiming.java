/*
 * Holds two TimeTicks values, c and d, and converts them to and from the mojo wire layout.
 * decode() validates the header, then follows the pointers at offsets 8 and 16. encode() writes
 * the header and the same two pointers. Other structs, such as the fetch-callback parameter
 * structs, embed this one by pointer and call decode() and encode() on it.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeTicks;

public final  class ServiceWorkerFetchEventTiming extends Struct {

    /**
     * 24 bytes: an 8-byte header plus two 8-byte pointer slots at offsets 8 and 16. decode() and encode()
     * must use the same offsets.
     */
    private static final int STRUCT_SIZE = 24;
    /**
     * readAndValidateDataHeader checks incoming headers against this array, whose only entry is
     * size 24, version 0; f is that entry, used by encode().
     */
    public static final DataHeader[] e = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader f = e[0];

    public TimeTicks c;
    public TimeTicks d;

    public ServiceWorkerFetchEventTiming(int version) {
        super(STRUCT_SIZE, version);
    }

    public ServiceWorkerFetchEventTiming() { this(0); }

    public static ServiceWorkerFetchEventTiming decode(Decoder decoder0) {
        if (decoder0 == null) return null;

        // The depth is raised before any nested decode and lowered in finally, so it is restored
        // even when validation or a nested decode throws.
        decoder0.increaseStackDepth();
        try {
            ServiceWorkerFetchEventTiming result;

            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(e);
            result = new ServiceWorkerFetchEventTiming(mainDataHeader.elementsOrVersion);

            // The false argument marks the slot as non-nullable, and the returned decoder is
            // positioned at the pointed-to TimeTicks data.
            Decoder decoder1 = decoder0.readPointer(8, false);
            result.c = TimeTicks.decode(decoder1);

            decoder1 = decoder0.readPointer(16, false);
            result.d = TimeTicks.decode(decoder1);

            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(f);

        encoder0.encode(c, 8, false);

        encoder0.encode(d, 16, false);

    }
}
