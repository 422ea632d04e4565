/*
 * Declares a five-method mojo interface. cancelWakeLock, requestWakeLock and addClient return
 * nothing, while changeType and hasWakeLockForTests each answer through a Callback1 carrying a
 * Boolean. addClient hands over an InterfaceRequest for another WakeLock pipe.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

public interface WakeLock extends Interface {

    public interface Proxy extends WakeLock, Interface.Proxy {
    }


    void cancelWakeLock();


    void requestWakeLock();


    void addClient(
            InterfaceRequest<WakeLock> wakeLockRequest);


    interface ChangeType_Response extends Callbacks.Callback1<Boolean> {
    }


    void changeType(
            int newType, ChangeType_Response callback);


    interface HasWakeLockForTests_Response extends Callbacks.Callback1<Boolean> {
    }


    void hasWakeLockForTests(HasWakeLockForTests_Response callback);

}
