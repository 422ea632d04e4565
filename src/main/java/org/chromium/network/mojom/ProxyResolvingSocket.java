/*
 * Declares the socket interface whose one method, upgradeToTls, takes a TlsClientSocket request
 * and an observer and answers later through UpgradeToTls_Response.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.system.DataPipe;

public interface ProxyResolvingSocket extends Interface {
    interface Proxy extends ProxyResolvingSocket, Interface.Proxy {}

    /**
     * The reply carries an Integer followed by a consumer and a producer data pipe handle, in that
     * order.
     */
    interface UpgradeToTls_Response
            extends Callbacks.Callback3<Integer, DataPipe.ConsumerHandle, DataPipe.ProducerHandle> {
    }

    /**
     * Upgrades the connection to TLS, binding the given TlsClientSocket request.
     */
    void upgradeToTls(HostPortPair host, MutableNetworkTrafficAnnotationTag trafficAnnotation, InterfaceRequest<TlsClientSocket> socket, SocketObserver observer, ProxyResolvingSocket.UpgradeToTls_Response callback);
}
