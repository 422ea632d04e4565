/*
 * Declares the calls a DevTools agent accepts: attaching a session with its host endpoints, saved
 * state and flags; asking for child targets to be reported; and inspecting the element at a point.
 * MANAGER is taken from DevToolsAgent_Internal, and Proxy joins this interface with
 * Interface.Proxy.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Point;
import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.AssociatedInterfaceRequestNotSupported;
import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceRequest;

public interface DevToolsAgent extends Interface {
    public static final Manager<DevToolsAgent, DevToolsAgent.Proxy> MANAGER = DevToolsAgent_Internal.MANAGER;
    interface Proxy extends DevToolsAgent, Interface.Proxy {}
    void attachDevToolsSession(AssociatedInterfaceNotSupported host,
            AssociatedInterfaceRequestNotSupported hostReceiver,
            InterfaceRequest<DevToolsSession> session,
            DevToolsSessionState reattachSessionState, boolean autoAttach,
            boolean restrictedSessionExpected, String sessionWaitingForDebuggerId);
    
    /**
     * Callback0 takes no arguments, so the reply carries no data, only its arrival.
     */
    interface ReportChildTargets_Response extends Callbacks.Callback0 {
    }
    
    void reportChildTargets(boolean reportDirectChildren, boolean reportUnattachedTargets,
            ReportChildTargets_Response callback);
    void inspectElement(Point point);
}
