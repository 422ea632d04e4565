/*
 * Declares the P2PSocketManager mojo interface: createSocket and startNetworkNotifications are
 * one-way, while getHostAddress delivers its resolved addresses later through the
 * GetHostAddress_Response callback.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

public interface P2pSocketManager extends Interface {

    public interface GetHostAddress_Response extends Callbacks.Callback1<IpAddress[]> {
    }

    public interface Proxy extends P2pSocketManager, Interface.Proxy {
    }

    void createSocket(int socketType, IpEndPoint localAddress, P2pPortRange portRange, P2pHostAndIpEndPoint addr, P2pSocketClient client, InterfaceRequest<P2pSocket> socket);

    void getHostAddress(String hostName, boolean enableIpv6, GetHostAddress_Response callback);

    void startNetworkNotifications(P2pNetworkNotificationClient client);
}
