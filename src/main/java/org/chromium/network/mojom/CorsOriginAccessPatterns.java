/*
 * Groups an Origin with an allow list and a block list of CorsOriginPattern structs in a 32-byte
 * Mojo struct. decode reads the origin and then each list as a pointer array, decoding the
 * elements one by one through CorsOriginPattern.decode. encode mirrors this: a null list becomes a
 * null pointer, and any other list becomes a pointer array with one slot per pattern. Both lists
 * use the same element layout, so the two loops differ only in their offset and target field.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.internal.mojom.Origin;

/**
 * Contains allow lists and block lists for Cross-Origin access from an origin.
 */
public final class CorsOriginAccessPatterns extends Struct {

    /**
     * The header, the origin pointer at 8 and the two array pointers at 16 and 24 add up to 32
     * bytes.
     */
    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public Origin origin;

    public CorsOriginPattern[] allowPatterns;

    public CorsOriginPattern[] blockPatterns;

    public CorsOriginAccessPatterns(int version) {
        super(STRUCT_SIZE, version);
    }
    public CorsOriginAccessPatterns() {
        this(0);
    }

    public static CorsOriginAccessPatterns decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);

            int mainDataStructVersion = mainDataHeader.elementsOrVersion;
            CorsOriginAccessPatterns result = new CorsOriginAccessPatterns(mainDataStructVersion);
            
            Decoder decoder2 = decoder0.readPointer(8, false);
            result.origin = Origin.decode(decoder2);
            
            Decoder decoder3 = decoder0.readPointer(16, false);
            {
                // The -1 accepts any array length. The result array is sized from the element
                // count in the array header, so an empty list gives a zero-length array.
                DataHeader si3 = decoder3.readDataHeaderForPointerArray(-1);
                result.allowPatterns = new CorsOriginPattern[si3.elementsOrVersion];
                for (int i3 = 0; i3 < si3.elementsOrVersion; ++i3) {
                    // Each element pointer sits 8 bytes past the array header plus 8 per index, so
                    // pattern 3 is read at 8 + 8*3 = 32.
                    Decoder decoder4 = decoder3.readPointer(8 + (8 * i3), false);
                    result.allowPatterns[i3] = CorsOriginPattern.decode(decoder4);
                }
            }
            Decoder decoder5 = decoder0.readPointer(24, false);
            {
                DataHeader si5 = decoder5.readDataHeaderForPointerArray(-1);
                result.blockPatterns = new CorsOriginPattern[si5.elementsOrVersion];
                for (int i5 = 0; i5 < si5.elementsOrVersion; ++i5) {
                    Decoder decoder6 = decoder5.readPointer(8 + (8 * i5), false);
                    result.blockPatterns[i5] = CorsOriginPattern.decode(decoder6);
                }
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) { 
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder1.encode(this.origin, 8, false);
        
        // A null list is written as a null pointer, which differs from a zero-length pointer
        // array.
        if (this.allowPatterns == null) {
            encoder1.encodeNullPointer(16, false);
        } else {
            Encoder encoder2 = encoder1.encodePointerArray(allowPatterns.length, 16, -1);
            for (int i0 = 0; i0 < this.allowPatterns.length; ++i0) {
                encoder2.encode(this.allowPatterns[i0], 8 + (8 * i0), false);
            }
        }
        
        if (this.blockPatterns == null) {
            encoder1.encodeNullPointer(24, false);
        } else {
            // This inner encoder writes into the block list's own array, so its element offsets
            // start again at 8.
            Encoder encoder2 = encoder1.encodePointerArray(blockPatterns.length, 24, -1);
            for (int i0 = 0; i0 < this.blockPatterns.length; ++i0) {
                encoder2.encode(this.blockPatterns[i0], 8 + (8 * i0), false);
            }
        }
    }

}
