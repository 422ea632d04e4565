/*
 * Struct holding an int wasActivated at offset 8 and a non-nullable TimeTicks pointer at offset
 * 16, for a size of 24. decode passes the raw int through WasActivatedOption.validate and then
 * toKnownValue before it reads ticks. encode writes both fields back at the same offsets.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeTicks;

public final class PrerenderPageActivationParams extends Struct {

    /**
     * 8-byte header, the int padded to 8 bytes, and one pointer: 8 + 8 + 8 = 24.
     */
    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_VERSION = VERSION_ARRAY[0];
    public int wasActivated;

    public TimeTicks ticks;

    public PrerenderPageActivationParams(int version) {
        super(STRUCT_SIZE, version);
    }

    public PrerenderPageActivationParams() {
        this(0);
    }

    public static PrerenderPageActivationParams decode(Decoder decoder0) {

        if (decoder0 == null) {
            return null;
        }
        PrerenderPageActivationParams result;
        decoder0.increaseStackDepth();
        try {

            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            result = new PrerenderPageActivationParams(mainDataHeader.elementsOrVersion);
            result.wasActivated = decoder0.readInt(8);
            WasActivatedOption.validate(result.wasActivated);
            // The stored value is whatever toKnownValue returns, so encode later writes that
            // mapped value rather than the raw int read at offset 8.
            result.wasActivated = WasActivatedOption.toKnownValue(result.wasActivated);
            result.ticks = TimeTicks.decode(decoder0.readPointer(16, false));
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_VERSION);
        encoder1.encode(this.wasActivated, 8);

        encoder1.encode(this.ticks, 16, false);
    }
}
