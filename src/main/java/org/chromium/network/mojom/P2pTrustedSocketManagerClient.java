/*
 * Declares two one-way methods, one reporting a packet with its timestamp and direction and one
 * reporting an invalid port range; MANAGER exposes the binding helper.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

public interface P2pTrustedSocketManagerClient extends Interface {


    Interface.Manager<P2pTrustedSocketManagerClient, P2pTrustedSocketManagerClient.Proxy> MANAGER = P2pTrustedSocketManagerClient_Internal.MANAGER;


    public interface Proxy extends P2pTrustedSocketManagerClient, Interface.Proxy { }

    void dumpPacket(byte[] packet, long timestamp, boolean incoming);

    void invalidSocketPortRangeRequested();
}
