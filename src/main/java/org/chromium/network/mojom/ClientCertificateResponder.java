/*
 * Declares the three one-way calls a client-certificate responder takes, and exposes the manager
 * from ClientCertificateResponder_Internal that builds its proxies and stubs.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

public interface ClientCertificateResponder extends Interface {

    Manager<ClientCertificateResponder, ClientCertificateResponder.Proxy> MANAGER = ClientCertificateResponder_Internal.manager;

    public interface Proxy extends ClientCertificateResponder, Interface.Proxy {}

    void continueWithCertificate(X509Certificate x509Certificate, String providerName, short [] algorithms, SslPrivateKey key);

    void continueWithoutCertificate();

    void cancelRequest();
}
