/*
 * Declares two calls that take no reply. Each hands over an InterfaceRequest for a
 * TrustedHeaderClient, one keyed by an int factory id and one by a UrlRequest, giving the
 * receiving side the pipe end on which to serve that client.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

/**
 * Mojo interface that hands out TrustedHeaderClient receivers.
 */
public interface TrustedUrlLoaderHeaderClient extends Interface {

    Manager<TrustedUrlLoaderHeaderClient, TrustedUrlLoaderHeaderClient.Proxy> MANAGER = TrustedUrlLoaderHeaderClient_Internal.MANAGER;




    void requestHeaderClient(
            int factoryId, InterfaceRequest<TrustedHeaderClient> header_client);



    void requestHeaderClientForUrl(
            UrlRequest request, InterfaceRequest<TrustedHeaderClient> header_client);

    interface Proxy extends TrustedUrlLoaderHeaderClient, Interface.Proxy {}
}
