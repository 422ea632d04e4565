/*
 * Receives one-way reports of an IdleState and an idle flag; MANAGER builds its proxies and stubs.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface IdleMonitor extends Interface {
    Interface.Manager<IdleMonitor, IdleMonitor.Proxy> MANAGER = IdleMonitor_Internal.manager;

    void update(IdleState state, boolean idle);

    public interface Proxy extends IdleMonitor, Interface.Proxy {
    }
}
