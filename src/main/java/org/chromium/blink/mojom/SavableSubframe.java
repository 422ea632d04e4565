/*
 * Maps a 32-byte wire struct to two public fields and back: decode reads a Url pointer at offset 8
 * and a FrameToken starting at offset 16, and encode writes the same fields at the same offsets
 * after the header.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.mojom.Url;

public final class SavableSubframe extends Struct {
    /**
     * Only one accepted header, size 32 at version 0; decode validates the incoming header against
     * this table, and encode writes its single entry f.
     */
    public static final DataHeader[] e = {new DataHeader(32, 0)};
    public static final DataHeader f = e[0];
    public Url c;
    public FrameToken d;

    public SavableSubframe(int version) {
        super(32, version);
    }

    public SavableSubframe() {
        this(0);
    }

    /**
     * Returns null for a null decoder. Otherwise decreaseStackDepth() runs in finally, so it pairs with increaseStackDepth() even
     * when a read throws.
     */
    public static SavableSubframe decode(Decoder decoder) {
        if (decoder == null) return null;
        decoder.increaseStackDepth();
        try {
            DataHeader mapTypes = decoder.readAndValidateDataHeader(e);
            SavableSubframe result = new SavableSubframe(mapTypes.elementsOrVersion);
            result.c = Url.decode(decoder.readPointer(8, false));
            // The token sits inline in bytes 16 to 31, which fills out the 32-byte size.
            result.d = FrameToken.c(decoder, 16);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(f);
        encoder0.encode(this.c, 8, false);
        encoder0.encode(this.d, 16, false);
    }
}
