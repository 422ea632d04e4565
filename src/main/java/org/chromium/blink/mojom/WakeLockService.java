/*
 * Declares one call, with no reply, that takes a wake-lock type, reason and description and binds
 * the given WakeLock request; Proxy is the caller-side form.
 */
package org.chromium.blink.mojom;

import org.chromium.device.mojom.WakeLock;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

public interface WakeLockService extends Interface {


    public interface Proxy extends WakeLockService, Interface.Proxy {}
    void getWakeLock(int wakeLockType, int wakeLockReason, String description, InterfaceRequest<WakeLock> wakeLock);
}
