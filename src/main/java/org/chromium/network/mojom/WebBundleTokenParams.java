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
     * 40 covers the int flags at 32, rounded up to the next multiple of 8.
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
    public int flags;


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
        decoder0.c();
        try {
            WebBundleTokenParams result = new WebBundleTokenParams(decoder0.d(VERSION_ARRAY).b);
            // bundleUrl and bundleToken are passed false on both sides.
            result.bundleUrl = Url.decode(decoder0.D(8, false));
            result.bundleToken = UnguessableToken.decode(decoder0.D(16, false));
            
            // handle is passed true here and in a(), unlike the two fields above.
            result.handle = decoder0.F(24, true, WebBundleHandle.manager);
            
            // flags is stored as a raw int with no range check.
            result.flags = decoder0.x(32);
            return result;
        } finally {
            decoder0.a();
        }
    }

    @Override
    public final void a(Encoder encoder) {
        Encoder encoder0 = encoder.N(VERSION_HEADER);
        
        encoder0.r(bundleUrl, 8, false);
        
        encoder0.r(bundleToken, 16, false);
        
        encoder0.p(handle, 24, true, WebBundleHandle.manager);
        
        encoder0.j(flags, 32);
    }

}
