package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * Every event carries a full HidDeviceInfo, including removals.
 */
public interface HidManagerClient extends Interface {

    void onDeviceAdded(HidDeviceInfo hidDeviceInfo);

    void onDeviceChanged(HidDeviceInfo hidDeviceInfo);

    void onDeviceRemoved(HidDeviceInfo hidDeviceInfo);

    public interface Proxy extends HidManagerClient, Interface.Proxy {
    }
}
