/*
 * Declares a mojo interface with a Proxy subinterface and a single void call whose parameters
 * include an InterfaceRequest for WakeLock.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

public interface WakeLockContext extends Interface {

    public interface Proxy extends WakeLockContext, Interface.Proxy {
    }


    void H(
            int type,
            int reason,
            String description,
            InterfaceRequest<WakeLock> request);

}
