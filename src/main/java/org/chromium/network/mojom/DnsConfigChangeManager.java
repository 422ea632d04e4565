/*
 * Declares a mojo interface with one method, setClient, which passes a
 * DnsConfigChangeManagerClient to notify.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.Interface;

public interface DnsConfigChangeManager extends Interface {

    void setClient(
            DnsConfigChangeManagerClient notifier);

    interface Proxy extends DnsConfigChangeManager, Interface.Proxy {}
}
