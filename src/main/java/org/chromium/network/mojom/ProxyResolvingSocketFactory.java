/*
 * Declares the factory interface whose one method creates a ProxyResolvingSocket for a URL, binds
 * it to the passed InterfaceRequest and answers later through CreateProxyResolvingSocket_Response.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.system.DataPipe;
import org.chromium.url.mojom.Url;

public interface ProxyResolvingSocketFactory extends Interface {
    interface Proxy extends ProxyResolvingSocketFactory, Interface.Proxy {}

    /**
     * The reply arrives as an Integer result, two IpEndPoint values, then the consumer and
     * producer handles, and the responder and forwarder classes keep that order.
     */
    interface CreateProxyResolvingSocket_Response
            extends Callbacks.Callback5<Integer, IpEndPoint, IpEndPoint, DataPipe.ConsumerHandle, DataPipe.ProducerHandle> {
    }

    /**
     * Creates a proxy-resolving socket for the given URL.
     */
    void createProxyResolvingSocket(Url url, NetworkIsolationKey networkIsolationKey, ProxyResolvingSocketOptions options, MutableNetworkTrafficAnnotationTag trafficAnnotation, InterfaceRequest<ProxyResolvingSocket> head, SocketObserver observer, ProxyResolvingSocketFactory.CreateProxyResolvingSocket_Response callback);
}
