/*
 * Declares the single one-way callback that delivers received UDP data together with its source
 * endpoint and an int result.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.ReadOnlyBuffer;

public interface UdpSocketListener extends Interface {
    public static final Interface.Manager<UdpSocketListener, Proxy> MANAGER = UdpSocketListener_Internal.MANAGER;

    void onReceived(int i, IpEndPoint ipEndPoint, ReadOnlyBuffer readOnlyBuffer);

    public interface Proxy extends UdpSocketListener, Interface.Proxy {
    }
}
