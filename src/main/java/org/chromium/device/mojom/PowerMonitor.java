/*
 * Interface with one method, addClient, which takes a PowerMonitorClient; Proxy joins it with
 * Interface.Proxy for use on the caller side.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;

public interface PowerMonitor extends Interface {
    void addClient(PowerMonitorClient client);

    public interface Proxy extends PowerMonitor, Interface.Proxy {
    }
}
