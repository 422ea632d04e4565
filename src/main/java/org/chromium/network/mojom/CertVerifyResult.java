/*
 * CertVerifyResult is a struct with no fields: its STRUCT_SIZE of 8 bytes is only the data header.
 * decode validates that header against VERSION_ARRAY and returns an empty instance carrying the
 * header's version, and encode writes the header alone.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class CertVerifyResult extends Struct {

    private static final int STRUCT_SIZE = 8;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public CertVerifyResult(int version) {
        super(STRUCT_SIZE, version);
    }

    public CertVerifyResult() {
        this(0);
    }

    public static CertVerifyResult decode(Decoder decoder) {
        if (decoder == null) {
          return null;
        }
        decoder.increaseStackDepth();
        try {
          DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
          // The version comes from elementsOrVersion in the header just read, not from the
          // no-argument constructor's default of 0.
          CertVerifyResult result = new CertVerifyResult(mainDataHeader.elementsOrVersion);
          
          return result;
        } finally {
          decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

    }
}
