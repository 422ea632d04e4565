/*
 * Declares a one-method callback that receives a CertVerifyResult and an int error; MANAGER is
 * shared with CertVerifierRequest_Internal, which supplies its proxy and stub.
 */
package org.chromium.cert_verifier.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.network.mojom.CertVerifyResult;

public interface CertVerifierRequest extends Interface {





    public static final Interface.Manager<CertVerifierRequest, CertVerifierRequest.Proxy> MANAGER = CertVerifierRequest_Internal.MANAGER;




    void onComplete(CertVerifyResult result, int error);

    interface Proxy extends CertVerifierRequest, Interface.Proxy { }
}
