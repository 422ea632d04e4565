/*
 * Wire struct for one verification request: the server certificate, hostname, flags, raw chain
 * bytes and OCSP response bytes. decode reads these from a Decoder at fixed offsets, and encode
 * writes them back at the same offsets. CertVerifierServiceVerifyParams embeds this struct as a
 * non-nullable pointer.
 */
package org.chromium.cert_verifier.mojom;

/**
 * Passed by the client to the cert verifier service to validate the server's certificate.
 */
public final class RequestParams extends org.chromium.mojo.bindings.Struct {

    /**
     * After the first 8 bytes: pointers at 8 and 16, a 4-byte int at 24 padded to 32, then
     * pointers at 32 and 40, ending at 48.
     */
    private static final int STRUCT_SIZE = 48;
    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public org.chromium.network.mojom.X509Certificate certificate;
    public String hostname;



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
     * Returns null for a null decoder. The offsets here must match those in decreaseStackDepth(), and the closing
     * call in finally runs even when a field throws.
     */
    public static RequestParams decode(org.chromium.mojo.bindings.Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            // The version comes from the received header, which readAndValidateDataHeader checks
            // against the single version-0 entry.
            RequestParams result = new RequestParams(mainDataHeader.elementsOrVersion);
            {

                result.certificate = org.chromium.network.mojom.X509Certificate.decode(decoder.readPointer(8, false));
            }
            {

                // Non-nullable, like every pointer field in this struct.
                result.hostname = decoder.readString(16, false);
            }
            {

                // The int takes only the first 4 bytes of its 8-byte slot, and the next field
                // starts at 32.
                result.verifyFlags = decoder.readInt(24);
            }
            {

                result.certificateChainBytes = org.chromium.mojo_base.mojom.ByteString.decode(decoder.readPointer(32, false));
            }
            {

                result.ocspResponseBytes = org.chromium.mojo_base.mojom.ByteString.decode(decoder.readPointer(40, false));
            }
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
        // Offsets and nullability flags must stay identical to those in decode for the struct to
        // round-trip.
        org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(this.certificate, 8, false);
        encoder1.encode(this.hostname, 16, false);
        encoder1.encode(this.verifyFlags, 24);
        encoder1.encode(this.certificateChainBytes, 32, false);
        encoder1.encode(this.ocspResponseBytes, 40, false);
    }
}
