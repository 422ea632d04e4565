/*
 * Identifies a web bundle by URL and token, together with a handle and an int of flags, as a Mojo
 * struct. decode reads the header, the URL and token pointers, the handle as a service interface
 * through WebBundleHandle.manager, and the flags; encode writes the same fields at 8, 16, 24 and
 * 32.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.UnguessableToken;
import org.chromium.url.mojom.Url;

/**
* Parameters identifying a web bundle.
*/


public final class WebBundleTokenParams extends Struct {

    /**
     * 40 is the last offset, 32 for flags, plus 8; the 4-byte int leaves 4 bytes of padding.
     */
    private static final int STRUCT_SIZE = 40;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader VERSION_HEADER = VERSION_ARRAY[0];
    
    /**
     * Bundle URL.
     */
    public Url bundleUrl;
    public UnguessableToken bundleToken;
    /**
     * May be null.
     */
    public WebBundleHandle handle;
    /**
     * Stored and sent as a plain int with no enum helper on either side.
     */
    public int flags;


    /**
     * Sets no defaults: handle and the pointers start null and flags starts at 0 until decode or
     * the caller assigns them.
     */
    public WebBundleTokenParams(int version) {
        super(STRUCT_SIZE, version);
    }

    public WebBundleTokenParams() {
        this(0);
    }

    public static WebBundleTokenParams decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            WebBundleTokenParams result = new WebBundleTokenParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            result.bundleUrl = Url.decode(decoder0.readPointer(8, false));
            result.bundleToken = UnguessableToken.decode(decoder0.readPointer(16, false));
            
            // handle is passed true here and in encode(), unlike the two fields above.
            result.handle = decoder0.readServiceInterface(24, true, WebBundleHandle.manager);
            
            result.flags = decoder0.readInt(32);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_HEADER);
        
        encoder0.encode(bundleUrl, 8, false);
        
        encoder0.encode(bundleToken, 16, false);
        
        // The same WebBundleHandle.manager is given here and to readServiceInterface in decode.
        encoder0.encode(handle, 24, true, WebBundleHandle.manager);
        
        encoder0.encode(flags, 32);
    }

}
