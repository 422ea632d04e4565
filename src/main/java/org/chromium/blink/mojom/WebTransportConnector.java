/*
 * Declares a single connect call that takes a URL, expected certificate fingerprints and a
 * handshake client; Proxy joins this interface to the bindings proxy interface.
 */
package org.chromium.blink.mojom;

public interface WebTransportConnector extends org.chromium.mojo.bindings.Interface {



    public interface Proxy extends WebTransportConnector, org.chromium.mojo.bindings.Interface.Proxy {

    }

    void connect(org.chromium.url.mojom.Url url, org.chromium.network.mojom.WebTransportCertificateFingerprint[] expectedFingerprints, org.chromium.network.mojom.WebTransportHandshakeClient handshakeClient);

}
