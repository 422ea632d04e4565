/*
 * Declares the TimeZoneMonitorClient interface, whose onTimeZoneChanged takes a time zone string;
 * MANAGER comes from TimeZoneMonitorClient_Internal and builds its proxies and stubs.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;

public interface TimeZoneMonitorClient
        extends Interface {

    public interface Proxy
            extends TimeZoneMonitorClient, Interface.Proxy {
    }

    Manager<TimeZoneMonitorClient, TimeZoneMonitorClient.Proxy> MANAGER = TimeZoneMonitorClient_Internal.MANAGER;

    void onTimeZoneChanged(String in_timezone);
}
