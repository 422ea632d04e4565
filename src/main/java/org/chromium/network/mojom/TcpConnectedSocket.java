/*
 * Declares the connected TCP socket interface. It has four option setters and a TLS upgrade, and
 * each delivers its answer through a response callback rather than a return value. The manager
 * comes from TcpConnectedSocket_Internal, which builds the proxies and stubs used for this
 * interface.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.system.DataPipe;

public interface TcpConnectedSocket extends Interface {
    public static final Interface.Manager<TcpConnectedSocket, Proxy> manager = TcpConnectedSocket_Internal.manager;

    public interface Proxy extends TcpConnectedSocket, Interface.Proxy {
    }

    /**
     * The keep-alive and no-delay setters report a Boolean, while the two buffer-size setters
     * report an Integer.
     */
    public interface SetKeepAlive_Response extends Callbacks.Callback1<Boolean> {
    }

    public interface SetNoDelay_Response extends Callbacks.Callback1<Boolean> {
    }

    public interface SetReceiveBufferSize_Response extends Callbacks.Callback1<Integer> {
    }

    public interface SetSendBufferSize_Response extends Callbacks.Callback1<Integer> {
    }

    /**
     * Gives an Integer result, new receive and send pipe ends, and an SslInfo.
     */
    public interface UpgradeToTls_Response extends Callbacks.Callback4<Integer, DataPipe.ConsumerHandle, DataPipe.ProducerHandle, SslInfo> {
    }

    void setKeepAlive(boolean enable, int delay, SetKeepAlive_Response setKeepAlive_Response);

    void setNoDelay(boolean noDelay, SetNoDelay_Response setNoDelay_Response);

    void setReceiveBufferSize(int receiveBufferSize, SetReceiveBufferSize_Response setReceiveBufferSize_Response);

    void setSendBufferSize(int sendBufferSize, SetSendBufferSize_Response setSendBufferSize_Response);

    /**
     * The TlsClientSocket request and the observer are handed over with the call, and the outcome
     * comes back through upgradeToTls_Response.
     */
    void upgradeToTls(HostPortPair hostPortPair, TlsClientSocketOptions tlsClientSocketOptions, MutableNetworkTrafficAnnotationTag mutableNetworkTrafficAnnotationTag, InterfaceRequest<TlsClientSocket> interfaceRequest, SocketObserver socketObserver, UpgradeToTls_Response upgradeToTls_Response);
}
