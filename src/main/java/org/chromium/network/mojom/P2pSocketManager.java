package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

/**
 * Mojo interface for creating P2P sockets, resolving host names and subscribing to network
 * notifications. Only getHostAddress replies, through its callback.
 */
public interface P2pSocketManager extends Interface {

    public interface GetHostAddress_Response extends Callbacks.Callback1<IpAddress[]> {
    }

    public interface Proxy extends P2pSocketManager, Interface.Proxy {
    }

    void createSocket(int socketType, IpEndPoint ipEndPoint, P2pPortRange p2pPortRange, P2pHostAndIpEndPoint addr, P2pSocketClient p2pSocketClient, InterfaceRequest<P2pSocket> interfaceRequest);

    void getHostAddress(String hostName, boolean enableIpv6, GetHostAddress_Response getHostAddress_Response);

    void startNetworkNotifications(P2pNetworkNotificationClient p2pNetworkNotificationClient);
}
