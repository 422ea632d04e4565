/*
 * Struct holding url, triggerType, referrer and size, placed after the 8-byte header at offsets 8,
 * 16, 24 and 32 for a size of 40. decode reads each field at the offset encode writes it to. It
 * rejects a triggerType outside PrerenderTriggerType's range of 0 to 1 with a
 * DeserializationException, and finally restores the stack depth either way.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Size;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.mojom.Url;

public final class PrerenderAttributes extends Struct {

    /**
     * 8-byte header plus four 8-byte slots. The int triggerType is padded to a full slot so that
     * referrer starts 8-aligned at 24.
     */
    private static final int STRUCT_SIZE = 40;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_VERSION = VERSION_ARRAY[0];
    public Url url;

    public int triggerType;

    public Referrer referrer;

    public Size size;

    public PrerenderAttributes(int version) {
        super(STRUCT_SIZE, version);
    }

    public PrerenderAttributes() {
        this(0);
    }

    public static PrerenderAttributes decode(Decoder decoder0) {

        if (decoder0 == null) {
            return null;
        }
        PrerenderAttributes result;
        decoder0.increaseStackDepth();
        try {

            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            result = new PrerenderAttributes(mainDataHeader.elementsOrVersion);
            result.url = Url.decode(decoder0.readPointer(8, false));
            // triggerType is a 4-byte int in an 8-byte slot; a raw value of 2 fails checkValid,
            // and then neither toValue nor the later reads run.
            result.triggerType = decoder0.readInt(16);
            PrerenderTriggerType.checkValid(result.triggerType);
            result.triggerType = PrerenderTriggerType.toValue(result.triggerType);
            result.referrer = Referrer.decode(decoder0.readPointer(24, false));
            result.size = Size.decode(decoder0.readPointer(32, false));
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_VERSION);
        encoder1.encode(this.url, 8, false);

        encoder1.encode(this.triggerType, 16);

        encoder1.encode(this.referrer, 24, false);

        encoder1.encode(this.size, 32, false);
    }
}
