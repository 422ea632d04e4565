/*
 * Declares the void call updateCaptureModes(int) and exposes MANAGER, taken from
 * NetLogProxySource_Internal, for building its proxy and stub.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

public interface NetLogProxySource extends Interface {
    public static final Interface.Manager<NetLogProxySource, NetLogProxySource.Proxy> MANAGER = org.chromium.network.mojom.NetLogProxySource_Internal.MANAGER;
    public interface Proxy extends NetLogProxySource, Interface.Proxy {
    }
    void updateCaptureModes(int captureModes);
}
