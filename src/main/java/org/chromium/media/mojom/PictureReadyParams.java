/*
 * Carries the details of one ready picture across a Mojo pipe: two integer ids, a visible
 * rectangle, a color space and five flags. decode validates the header and then reads each field
 * at a fixed byte offset. encode writes the same fields at the same offsets, so the two methods
 * must be changed together. The five booleans share a single byte, one bit each.
 */
package org.chromium.media.mojom;

import org.chromium.gfx.mojom.ColorSpace;
import org.chromium.gfx.mojom.Rect;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class PictureReadyParams extends Struct {

    /**
     * 40 bytes: 8 for the header, 4 and 4 for the two ids at 8 and 12, 8 each for the pointers at
     * 16 and 24, and the flag byte at 32 padded to 8.
     */
    private static final int STRUCT_SIZE = 40;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int bufferId;

    public int bitstreamBufferId;

    public Rect visibleRect;

    public ColorSpace colorSpace;

    public boolean flipVertical;

    public boolean premultiplied;

    public boolean opaque;

    public boolean hasAlpha;

    public boolean isExternal;

    public PictureReadyParams(int version) {
        super(STRUCT_SIZE, version);
    }

    public PictureReadyParams() {
        this(0);
    }

    public static PictureReadyParams decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // The depth counter limits how deeply nested structs may be decoded; the finally block
        // lowers it again even when a read throws.
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            PictureReadyParams result = new PictureReadyParams(mainDataHeader.elementsOrVersion);
            int bufferId = decoder.readInt(8);
            result.bufferId = bufferId;
            result.bitstreamBufferId = decoder.readInt(12);
            // The false argument makes both pointers required: a null rect or color space fails
            // decoding instead of leaving the field null.
            result.visibleRect = Rect.decode(decoder.readPointer(16, false));
            result.colorSpace = ColorSpace.decode(decoder.readPointer(24, false));
            // Flags are bits 0 to 4 of byte 32, in the same order encode writes them.
            result.flipVertical = decoder.readBoolean(32, 0);
            result.premultiplied = decoder.readBoolean(32, 1);
            result.opaque = decoder.readBoolean(32, 2);
            result.hasAlpha = decoder.readBoolean(32, 3);
            result.isExternal = decoder.readBoolean(32, 4);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.bufferId, 8);
        encoder0.encode(this.bitstreamBufferId, 12);
        encoder0.encode(this.visibleRect, 16, false);
        encoder0.encode(this.colorSpace, 24, false);
        encoder0.encode(this.flipVertical, 32, 0);
        encoder0.encode(this.premultiplied, 32, 1);
        encoder0.encode(this.opaque, 32, 2);
        encoder0.encode(this.hasAlpha, 32, 3);
        encoder0.encode(this.isExternal, 32, 4);
    }

}
