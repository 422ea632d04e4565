/*
 * Interface that declares onSuspend, resume and onPowerChange(boolean), none of them with a reply
 * callback; its MANAGER is taken from PowerMonitorClient_Internal.MANAGER.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;

public interface PowerMonitorClient extends Interface {
    Interface.Manager<PowerMonitorClient, PowerMonitorClient.Proxy> MANAGER = PowerMonitorClient_Internal.MANAGER;

    void onSuspend();

    void resume();

    void onPowerChange(boolean value);

    public interface Proxy extends PowerMonitorClient, Interface.Proxy {
    }
}
