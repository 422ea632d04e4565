/*
 * Declares a mouse lock request that gets a reply: requestMouseLockChange takes the wanted lock
 * state and later receives an Integer result through its callback, and b1 exposes the manager from
 * PointerLockContext_Internal.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface PointerLockContext extends Interface {


    public interface RequestMouseLockChange_Response extends Callbacks.Callback1<Integer> {}

    public interface Proxy extends PointerLockContext, Interface.Proxy {
    }

    static final Interface.Manager<PointerLockContext, PointerLockContext.Proxy> b1 = PointerLockContext_Internal.a;

    void requestMouseLockChange(
            boolean lock, RequestMouseLockChange_Response callback);
}
