/*
 * Holds two context integers and two metadata structs for one cookie access and moves them through
 * a 32-byte Mojo struct. decode checks both integers with ContextType.validate before storing
 * them. It decodes each metadata pointer through CookieSameSiteContextMetadata.decode. encode
 * writes the fields back at the same offsets and does not validate them.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * Provides information about same-site context for a cookie access.
 */
public final class CookieSameSiteContext extends Struct {

    /**
     * Two 4-byte ints share the 8 bytes after the header at offsets 8 and 12, and two 8-byte
     * pointers follow at 16 and 24: 8 + 8 + 16 = 32.
     */
    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int context = 0;

    public int schemefulContext = 0;

    public CookieSameSiteContextMetadata metadata;

    public CookieSameSiteContextMetadata secondaryMetadata;

    public CookieSameSiteContext(int version) {
        super(STRUCT_SIZE, version);
    }
    public CookieSameSiteContext() {
        this(0);
    }

    public static CookieSameSiteContext decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);

            int mainDataStructVersion = mainDataHeader.elementsOrVersion;
            CookieSameSiteContext result = new CookieSameSiteContext(mainDataStructVersion);
            
            int intValue0 = decoder0.readInt(8);
            // validate runs before the value is stored, so an unknown integer aborts decoding with
            // an exception instead of leaving a partly filled result.
            ContextType.validate(intValue0);
            result.context = ContextType.toValue(intValue0);
            
            int intValue1 = decoder0.readInt(12);
            ContextType.validate(intValue1);
            result.schemefulContext = ContextType.toValue(intValue1);
            
            // Both metadata pointers are read as non-nullable, and each one gets its own
            // sub-decoder for the struct it points to.
            Decoder decoder2 = decoder0.readPointer(16, false);
            result.metadata = CookieSameSiteContextMetadata.decode(decoder2);
            
            Decoder decoder3 = decoder0.readPointer(24, false);
            result.secondaryMetadata = CookieSameSiteContextMetadata.decode(decoder3);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) { 
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder1.encode(this.context, 8);
        
        encoder1.encode(this.schemefulContext, 12);
        
        encoder1.encode(this.metadata, 16, false);
        
        encoder1.encode(this.secondaryMetadata, 24, false);
    }

}
