/*
 * Reads and writes a 56-byte struct of three strings, a category int, an array of
 * ContentIconDefinition and one more string, each at a fixed offset. decode fills a new instance
 * from a Decoder and encode writes the same fields back, so every offset and boolean flag in one
 * must match the other.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class ContentDescription extends Struct {
    /**
     * The one accepted header is size 56, version 0; decode validates against i and encode starts
     * the struct with j.
     */
    public static final DataHeader[] i = new DataHeader[] {
            new DataHeader(56, 0)
    };
    public static final DataHeader j = i[0];

    public String c;
    public String d;
    public String e;
    // Value of ContentCategory.
    public int f;
    public ContentIconDefinition[] g;
    public String h;

    // Reads the struct from the decoder; a null decoder gives null.
    public static ContentDescription decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(i);
            // The version read from the header is passed on to Struct along with size 56.
            org.chromium.blink.mojom.ContentDescription result =
                    new org.chromium.blink.mojom.ContentDescription(mainDataHeader.elementsOrVersion);
            result.c = decoder0.readString(8, false);
            result.d = decoder0.readString(16, false);
            result.e = decoder0.readString(24, false);
            result.f = decoder0.readInt(32);
            // A category such as 5 throws here, abandoning the partly filled result; the finally
            // block still lowers the stack depth.
            ContentCategory.validate(result.f);
            result.f = ContentCategory.toKnownValue(result.f);
            // The icon array is a pointer at 40 read with false, and the array's own header gives
            // the element count that sizes g.
            Decoder decoder1 = decoder0.readPointer(40, false);
            DataHeader iconsHeader = decoder1.readDataHeaderForPointerArray(-1);
            result.g = new org.chromium.blink.mojom.ContentIconDefinition[iconsHeader.elementsOrVersion];
            for (int i1 = 0; i1 < iconsHeader.elementsOrVersion; ++i1) {
                // Element slots start at 8 and are 8 bytes apart. Element 2 sits at 8 + 8 * 2 =
                // 24, the same offsets encode(Encoder) writes to.
                Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                result.g[i1] = org.chromium.blink.mojom.ContentIconDefinition.decode(decoder2);
            }
            // h comes last at 48, and 48 plus its 8-byte slot gives the struct size of 56.
            result.h = decoder0.readString(48, false);
            return result;
        } finally {
            // This runs whether decoding succeeds or throws, so every increaseStackDepth() above is matched.
            decoder0.decreaseStackDepth();
        }
    }

    // Writes the fields at their offsets.
    @SuppressWarnings("unchecked")
    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(j);
        encoder0.encode(this.c, 8, false);
        encoder0.encode(this.d, 16, false);
        encoder0.encode(this.e, 24, false);
        encoder0.encode(this.f, 32);
        // A null g is written as a null pointer at 40 instead of an array.
        if (this.g == null) {
            encoder0.encodeNullPointer(40, false);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(this.g.length, 40, -1);
            for (int i0 = 0; i0 < this.g.length; ++i0) {
                encoder1.encode(this.g[i0], 8 + 8 * i0, false);
            }
        }
        encoder0.encode(this.h, 48, false);
    }

    public ContentDescription() {
        this(0);
    }

    public ContentDescription(int version) {
        super(56, version);
    }
}
