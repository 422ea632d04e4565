/*
 * Carries a CertVerifierService interface endpoint inside a struct. The 16-byte layout is the
 * 8-byte header plus the interface slot at offset 8. decode turns that slot into a
 * CertVerifierService through CertVerifierService.MANAGER, and encode writes the endpoint back
 * with the same manager, with the nullable flag set to true on both sides.
 */
package org.chromium.network.mojom;

import org.chromium.cert_verifier.mojom.CertVerifierService;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class CertVerifierServiceRemoteParams extends Struct {

    private static final int STRUCT_SIZE = 16;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public CertVerifierService certVerifierService;

    public CertVerifierServiceRemoteParams(int version) {
        super(STRUCT_SIZE, version);
    }

    public CertVerifierServiceRemoteParams() {
        this(0);
    }

    /**
     * A null decoder yields null. Otherwise the header is validated against VERSION_ARRAY before
     * the interface slot is read, and the finally block restores the stack depth even when either
     * step throws.
     */
    public static CertVerifierServiceRemoteParams decode(Decoder decoder) {
        if (decoder == null) {
          return null;
        }
        decoder.increaseStackDepth();
        try {
          DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
          CertVerifierServiceRemoteParams result = new CertVerifierServiceRemoteParams(mainDataHeader.elementsOrVersion);
          

          
          // encode(Encoder) uses the same manager, offset 8 and true flag, and the two calls must stay
          // in step.
          result.certVerifierService = decoder.readServiceInterface(8, true, CertVerifierService.MANAGER);
          return result;
        } finally {
          decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(this.certVerifierService, 8, true, CertVerifierService.MANAGER);
    }
}
