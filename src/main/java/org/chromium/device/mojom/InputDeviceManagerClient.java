/*
 * Declares two notifications: a device added, with its InputDeviceInfo, and a device removed, with
 * its id.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.Interface;

public interface InputDeviceManagerClient extends Interface {

    void onInputDeviceAdded(InputDeviceInfo deviceInfo);
    void onInputDeviceRemoved(String deviceId);

    interface Proxy extends InputDeviceManagerClient, Interface.Proxy {}
}
