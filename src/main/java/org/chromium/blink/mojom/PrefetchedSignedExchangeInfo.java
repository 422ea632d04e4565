/*
 * Serializable struct holding five non-nullable fields, each in its own 8-byte slot after the
 * 8-byte header. The slots sit at offsets 8 through 40, so the size is 48. encode writes the
 * fields in offset order, and loaderFactory is written as an interface rather than as a struct
 * pointer.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.network.mojom.UrlLoaderFactory;
import org.chromium.network.mojom.UrlResponseHead;
import org.chromium.url.mojom.Url;

public final class PrefetchedSignedExchangeInfo extends Struct {

    private static final int STRUCT_SIZE = 48;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_VERSION = VERSION_ARRAY[0];
    public Url requestUrl;

    public Sha256HashValue hash;

    public Url fallbackUrl;

    public UrlResponseHead responseHead;

    public UrlLoaderFactory loaderFactory;

    public PrefetchedSignedExchangeInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    public PrefetchedSignedExchangeInfo() {
        this(0);
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_VERSION);
        encoder1.encode(this.requestUrl, 8, false);

        encoder1.encode(this.hash, 16, false);

        encoder1.encode(this.fallbackUrl, 24, false);

        encoder1.encode(this.responseHead, 32, false);

        // The interface slot is written with UrlLoaderFactory.manager, because that field is a
        // UrlLoaderFactory interface rather than a struct.
        encoder1.encode(this.loaderFactory, 40, false, UrlLoaderFactory.manager);
    }
}
