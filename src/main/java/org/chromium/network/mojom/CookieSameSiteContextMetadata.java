/*
 * Carries a downgrade type and a redirect type as two ints in a 16-byte Mojo struct. decode checks
 * the first against CookieSameSiteContextMetadataDowngradeType and the second against its
 * redirect-type enum class before storing them. encode writes both back at offsets 8 and 12.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * Downgrade and redirect metadata of a CookieSameSiteContext.
 */
public final class CookieSameSiteContextMetadata extends Struct {

    /**
     * The 8-byte header plus two 4-byte ints at offsets 8 and 12 make 16 bytes.
     */
    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int downgradeType = 0;

    public int redirectType = 0;

    public CookieSameSiteContextMetadata(int version) {
        super(STRUCT_SIZE, version);
    }
    public CookieSameSiteContextMetadata() {
        this(0);
    }

    public static CookieSameSiteContextMetadata decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);

            int mainDataStructVersion = mainDataHeader.elementsOrVersion;
            CookieSameSiteContextMetadata result = new CookieSameSiteContextMetadata(mainDataStructVersion);
            
            int intValue0 = decoder0.readInt(8);
            // Validation throws before assignment, so an unknown downgrade value never reaches the
            // result.
            CookieSameSiteContextMetadataDowngradeType.validate(intValue0);
            result.downgradeType = CookieSameSiteContextMetadataDowngradeType.toInt(intValue0);
            
            int intValue1 = decoder0.readInt(12);
            ContextRedirectTypeBug1221316.validate(intValue1);
            result.redirectType = ContextRedirectTypeBug1221316.toValue(intValue1);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    /**
     * Fields are written without enum checks, so whatever ints are set go onto the wire as they
     * are. Only the validate calls in decode reject unknown values.
     */
    @Override
    public final void encode(Encoder encoder0) { 
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder1.encode(this.downgradeType, 8);
        
        encoder1.encode(this.redirectType, 12);
    }

}
