/*
 * Pairs a CanonicalCookie with its CookieAccessResult in a 24-byte Mojo struct that holds two
 * pointers. decode reads each pointer as non-nullable and hands the sub-decoder to the nested
 * struct's decode. encode writes both nested structs back at offsets 8 and 16.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * An individually accessed cookie and its access result.
 */
public final class CookieWithAccessResult extends Struct {

    /**
     * The 8-byte header plus two 8-byte pointer slots give 24 bytes.
     */
    private static final int STRUCT_SIZE = 24;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public CanonicalCookie cookie;

    public CookieAccessResult accessResult;

    public CookieWithAccessResult(int version) {
        super(STRUCT_SIZE, version);
    }
    public CookieWithAccessResult() {
        this(0);
    }

    public static CookieWithAccessResult decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // The depth counter is raised before the nested decodes and restored in finally, so an
        // exception from decoding CanonicalCookie or CookieAccessResult still leaves it balanced.
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);

            int mainDataStructVersion = mainDataHeader.elementsOrVersion;
            CookieWithAccessResult result = new CookieWithAccessResult(mainDataStructVersion);
            
            Decoder decoder2 = decoder0.readPointer(8, false);
            result.cookie = CanonicalCookie.decode(decoder2);
            
            Decoder decoder3 = decoder0.readPointer(16, false);
            result.accessResult = CookieAccessResult.decode(decoder3);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    /**
     * Each encode call names its own offset, so where a field lands depends on that offset and not
     * on the order of the calls.
     */
    @Override
    public final void encode(Encoder encoder0) { 
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder1.encode(this.cookie, 8, false);
        
        encoder1.encode(this.accessResult, 16, false);
    }

}
