/*
 * Serializes a favicon entry, made of its URL, its kind and a list of sizes, into a 32-byte struct
 * and back. decode and encode must agree on the layout: the URL pointer at offset 8, the kind as
 * an int at 16 and the sizes pointer at 24. Nested Url and Size structs are decoded and encoded by
 * their own classes through sub-decoders and encoders at those offsets.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Size;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.mojom.Url;

public final class FaviconUrl extends Struct {
    private static final int STRUCT_SIZE = 32;

    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(32, 0)};

    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public Url iconUrl;

    public Size[] iconSizes;

    /**
     * Must hold a FaviconIconType value, because decode rejects anything else.
     */
    @FaviconIconType.EnumType
    public int iconType;

    public FaviconUrl(int version) {
        super(STRUCT_SIZE, version);
    }

    public FaviconUrl() {
        this(0);
    }

    public static FaviconUrl decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            FaviconUrl result = new FaviconUrl(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            int index1 = 8;
            result.iconUrl = Url.decode(decoder0.readPointer(index1, false));

            index1 = 16;
            int intValue0 = decoder0.readInt(index1);
            // validate throws DeserializationException for an unknown kind, so bad input stops the
            // whole decode.
            FaviconIconType.validate(intValue0);
            result.iconType = intValue0;
            result.iconType = FaviconIconType.toValue(intValue0);

            {
                index1 = 24;
                Decoder decoder1 = decoder0.readPointer(index1, false);
                {
                    // The element count comes from the array header itself, with -1 passed as the
                    // expected length.
                    DataHeader si0 = decoder1.readDataHeaderForPointerArray(-1);
                    result.iconSizes = new Size[si0.elementsOrVersion];
                }
                for (int i0 = 0; i0 < result.iconSizes.length; ++i0) {
                    // Each element is an 8-byte pointer after the 8-byte array header, so element
                    // i sits at 8 + 8 * i; element 2, for example, is at 24.
                    Decoder decoder2 = decoder1.readPointer(8 + 8 * i0, false);
                    result.iconSizes[i0] = Size.decode(decoder2);
                }
            }

            return result;
        } finally {
            // This runs even when decoding throws, which keeps the decoder's depth balanced.
            decoder0.decreaseStackDepth();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode((Struct) this.iconUrl, 8, false);

        encoder0.encode(this.iconType, 16);

        // A null array is written as a null pointer with nullable false, the same flag decode uses
        // when it reads the pointer.
        if (this.iconSizes == null) {
            encoder0.encodeNullPointer(24, false);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(this.iconSizes.length, 24, -1);
            for (int i0 = 0; i0 < this.iconSizes.length; ++i0) {
                encoder1.encode((Struct) this.iconSizes[i0], 8 + 8 * i0, false);
            }
        }
    }
}
