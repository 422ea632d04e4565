/*
 * Receives device notifications, each carrying one HidDeviceInfo, for an added, changed or removed
 * device.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;

public interface HidManagerClient extends Interface {

    void onDeviceAdded(HidDeviceInfo device);

    void onDeviceChanged(HidDeviceInfo device);

    void onDeviceRemoved(HidDeviceInfo device);

    public interface Proxy extends HidManagerClient, Interface.Proxy {
    }
}
