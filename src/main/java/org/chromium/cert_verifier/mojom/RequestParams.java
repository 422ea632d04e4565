package org.chromium.cert_verifier.mojom;

/**
 * Passed by the client to the cert verifier service to validate the server's certificate.
 */
public final class RequestParams extends org.chromium.mojo.bindings.Struct {

    /**
     * Layout: header 0–7, certificate 8, hostname 16, verifyFlags 24–27, with 28–31 unused so that
     * certificateChainBytes starts at 32 and ocspResponseBytes at 40. That is 40 + 8 = 48 =
     * STRUCT_SIZE.
     */
    private static final int STRUCT_SIZE = 48;
    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public org.chromium.network.mojom.X509Certificate certificate;
    public String hostname;



    /**
     * Distinct from the verifyFlags carried beside requestParams in the verify message.
     */
    public int verifyFlags;

    public org.chromium.mojo_base.mojom.ByteString certificateChainBytes;

    public org.chromium.mojo_base.mojom.ByteString ocspResponseBytes;


    public RequestParams(int version) {
        super(STRUCT_SIZE, version);
    }

    public RequestParams() {
        this(0);
    }

    /**
     * Returns null for a null decoder. The offsets here must match those in a(), and the closing
     * call in finally runs even when a field throws.
     */
    public static RequestParams decode(org.chromium.mojo.bindings.Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.c();
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder.d(VERSION_ARRAY);
            RequestParams result = new RequestParams(mainDataHeader.b);
            {

                result.certificate = org.chromium.network.mojom.X509Certificate.e(decoder.D(8, false));
            }
            {

                result.hostname = decoder.K(16, false);
            }
            {

                result.verifyFlags = decoder.x(24);
            }
            {

                result.certificateChainBytes = org.chromium.mojo_base.mojom.ByteString.decode(decoder.D(32, false));
            }
            {

                result.ocspResponseBytes = org.chromium.mojo_base.mojom.ByteString.decode(decoder.D(40, false));
            }
            return result;
        } finally {
            decoder.a();
        }
    }

    @Override
    public final void a(org.chromium.mojo.bindings.Encoder encoder0) {
        org.chromium.mojo.bindings.Encoder encoder1 = encoder0.N(DEFAULT_STRUCT_INFO);
        encoder1.r(this.certificate, 8, false);
        encoder1.l(this.hostname, 16, false);
        encoder1.j(this.verifyFlags, 24);
        encoder1.r(this.certificateChainBytes, 32, false);
        encoder1.r(this.ocspResponseBytes, 40, false);
    }
}
