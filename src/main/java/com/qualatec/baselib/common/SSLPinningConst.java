package com.qualatec.baselib.common;

import android.util.Base64;

/**
 * Certificate pins as raw SHA-256 bytes of the public key, the form that Cronet's key pinning
 * takes. They are the same three pins, in the same order, as AnXinConfig's "sha256/..." strings.
 */
public final class SSLPinningConst {

    public static final byte[] ANXIN_SHA256_1_Der = Base64.decode("KUzx8TtcIE07LlRgT3cvvip1Kz1BZciWgoDQ4+jpLK8=", Base64.NO_WRAP);

    public static final byte[] ANXIN_SHA256_2_Der = Base64.decode("vRU+17BDT2iGsXvOi76E7TQMcTLXAqj0+jGPdW7L1vM=", Base64.NO_WRAP);

    public static final byte[] ANXIN_SHA256_3_Der = Base64.decode("I6wax7AL21Sejsnn10Aj3krBMY8KLuzllaqlStYexGI=", Base64.NO_WRAP);

    private SSLPinningConst() {
    }
}
