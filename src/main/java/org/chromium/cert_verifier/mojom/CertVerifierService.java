/*
 * Declares a service interface whose calls carry this package's CertVerifierConfig and
 * CertVerifierRequest; verifyCertificate receives a CertVerifierRequest, the callback interface
 * whose onComplete takes a CertVerifyResult and an error code. MANAGER is supplied by
 * CertVerifierService_Internal.
 */
package org.chromium.cert_verifier.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.TimeTicks;
import org.chromium.network.mojom.UrlLoaderFactory;

public interface CertVerifierService extends Interface {



    public static final Interface.Manager<CertVerifierService, CertVerifierService.Proxy> MANAGER = CertVerifierService_Internal.MANAGER;


    void verifyCertificate(RequestParams params,
            int certVerifierParamsId,
            int flags,
            TimeTicks deadlineForRetries,
            CertVerifierRequest request);

    void reconfigure(CertVerifierConfig config);


    void setUrlLoaderFactory(
        UrlLoaderFactory loaderFactory,
        UrlLoaderFactoryConnector cb);

    interface Proxy extends CertVerifierService, Interface.Proxy { }
}
