/*
 * Declares a mojo interface with one parameterless notification, onDnsConfigChanged, whose wire
 * handling MANAGER takes from DnsConfigChangeManagerClient_Internal.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

public interface DnsConfigChangeManagerClient extends Interface {

    Manager<DnsConfigChangeManagerClient, DnsConfigChangeManagerClient.Proxy> MANAGER =
            DnsConfigChangeManagerClient_Internal.MANAGER;

    void onDnsConfigChanged();

    interface Proxy extends DnsConfigChangeManagerClient, Interface.Proxy {}
}
