/*
 * Declares the TimeZoneMonitor interface, with one method, addClient, and a Proxy type for
 * callers.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;

public interface TimeZoneMonitor
        extends Interface {

    public interface Proxy
            extends TimeZoneMonitor, Interface.Proxy {
    }

    void addClient(TimeZoneMonitorClient in_client);
}
