/*
 * Declares the device-list service: getDevices and getDevicesAndSetClient each answer through a
 * callback taking an InputDeviceInfo array, and Proxy joins the interface with Interface.Proxy for
 * callers.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface InputDeviceManager extends Interface {

    public interface GetDevices_Response extends Callbacks.Callback1<InputDeviceInfo[]> {

    }

    public interface GetDevicesAndSetClient_Response extends Callbacks.Callback1<InputDeviceInfo[]> {

    }

    void getDevices(GetDevices_Response callback);
    void getDevicesAndSetClient(AssociatedInterfaceNotSupported client, GetDevicesAndSetClient_Response callback);

    interface Proxy extends InputDeviceManager, Interface.Proxy {}
}
