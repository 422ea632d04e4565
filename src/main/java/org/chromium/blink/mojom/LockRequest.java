/*
 * Declares the three one-way notifications a lock request receives: granted with a handle, failed,
 * and abort with a reason string.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.Interface;

public interface LockRequest extends Interface {

    void abort(String reason);

    void failed();

    void granted(AssociatedInterfaceNotSupported handle);

    public interface Proxy extends LockRequest, Interface.Proxy {
    }
}
