/*
 * Declares a one-call remote interface whose createUrlLoaderFactory hands over a request for a
 * UrlLoaderFactory; MANAGER reuses the one built in UrlLoaderFactoryConnector_Internal.
 */
package org.chromium.cert_verifier.mojom;

public interface UrlLoaderFactoryConnector extends org.chromium.mojo.bindings.Interface {


    public static final org.chromium.mojo.bindings.Interface.Manager<UrlLoaderFactoryConnector, UrlLoaderFactoryConnector.Proxy> MANAGER = org.chromium.cert_verifier.mojom.UrlLoaderFactoryConnector_Internal.MANAGER;


    interface Proxy extends UrlLoaderFactoryConnector, org.chromium.mojo.bindings.Interface.Proxy {
    }







    void createUrlLoaderFactory(org.chromium.mojo.bindings.InterfaceRequest<org.chromium.network.mojom.UrlLoaderFactory> request);

}
